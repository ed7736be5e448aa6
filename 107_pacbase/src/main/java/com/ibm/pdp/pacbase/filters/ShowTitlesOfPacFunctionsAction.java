/*
 * Collects character offsets in the generated COBOL text, which the inherited convertList turns
 * into folding positions. It records the four division headers, then the begin of each PacBase
 * function tag with a three-character name found after PROCEDURE DIVISION, and finally the text
 * length. Unlike the data-structure variant, it records no level 01 lines. Most offsets are added
 * twice in a row; how the pairs are read is up to convertList.
 */
package com.ibm.pdp.pacbase.filters;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.extension.IEditTreeExtension;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.text.Position;

/**
 * An action to display titles of Pacbase functions
 * 
 */
public class ShowTitlesOfPacFunctionsAction extends CommonPacFoldingAction {

  final static public String copyright = "Licensed Materials - Property of IBM\n" 
                                      + "5725-H03\n" 
                                      + "(C) Copyright IBM Corp. 2011, 2014.   All rights reserved.\n" 
                                      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  private static String TITLES_OF_FUNCTIONS = Messages.ShowTitlesOfPacFunctionsAction_TITLES_OF_FUNCTIONS;

  /**
   * Constructor.
   * 
   * @param gsv the Generated Structure view
   */
  public ShowTitlesOfPacFunctionsAction(IGeneratedCodeStructureTreeView gsv) {
    super(gsv);
  }

  /**
   * Finds the indexes of PacBase functions
   * 
   * @return the indexes
   */
  protected List<Integer> findIndexes() {
    List<Integer> hiddenBlocksOffsets = new ArrayList<Integer>();
    ITextProcessor textProcessor = _gsv.getController().getTextProcessor();

    CharSequence cs = textProcessor.getText();
    // Running offset, the summed lengths of the lines already passed; it is the start of the
    // current line as long as the split lines together make up the text.
    int index = 0;
    List<String> lines = PdpTool.splitsInLine(cs);
    int linesSize = lines.size();
    boolean finished = false;
    for (int i = 0; i < linesSize && !finished; i++) {
      String aLine = lines.get(i);
      // Only the first matching marker counts for a line; IDENTIFICATION DIVISION is added once
      // and the others twice.
      if (aLine.indexOf(IDENTIFICATION_DIVISION) != -1) {
        hiddenBlocksOffsets.add(new Integer(index));
      }
      else if (aLine.indexOf(ENVIRONMENT_DIVISION) != -1) {
        hiddenBlocksOffsets.add(new Integer(index));
        hiddenBlocksOffsets.add(new Integer(index));
      }
      else if (aLine.indexOf(DATA_DIVISION) != -1) {
        hiddenBlocksOffsets.add(new Integer(index));
        hiddenBlocksOffsets.add(new Integer(index));
      }
      else if (aLine.indexOf(PROCEDURE_DIVISION) != -1) {
        hiddenBlocksOffsets.add(new Integer(index));
        hiddenBlocksOffsets.add(new Integer(index));
        // Index still grows by this line, so the function scan starts after the PROCEDURE DIVISION
        // line; with no such line every line is passed and the scan range is empty.
        finished = true;
      }
      index += aLine.length();
    }
    // Manage pac functions
    String fileName = _gsv.getController().getResourceName();
    // The controller found by resource name supplies the pattern's edit-tree extension, while the
    // text and edit tree come from the view's own text processor.
    IController controler =
                          ControllerFactory.getInstance().getController(fileName);
    IEditTreeExtension iete =
                            controler.getPattern().getTextProcessorExtension().getEditTreeExtension();
    ITextAnalyzer psta = iete.newTextAnalyzer();
    psta.setEditTree(textProcessor.getEditTree());
    psta.setText(textProcessor.getText());
    ITextScanner scanner = psta.newScanner(index, textProcessor.getTextLength());
    while (scanner.scan()) {
      Map<String, String> properties = scanner.getTagProperties();
      if (properties != null) {
        String value = properties.get("category");
        if (value != null && value.equals("pac_function")) {
          String tagName = scanner.getTagName();
          // Tags whose names are not three characters long are skipped.
          if (tagName.length() != 3)
            continue;
          boolean b = scanner.isBeginIndex();
          if (b) {
            int idx = scanner.index();
            // When present, this property replaces the scanner position; it must be an integer, or
            // parseInt throws NumberFormatException.
            String value1 = properties.get("StartingOffsetWithoutComment");
            if (value1 != null) {
              idx = Integer.parseInt(value1);
            }
            hiddenBlocksOffsets.add(new Integer(idx));
            hiddenBlocksOffsets.add(new Integer(idx));
          }
        }
      }
    }
    // A single final entry at the text length closes the last block.
    hiddenBlocksOffsets.add(Integer.valueOf(textProcessor.getTextLength()));
    return hiddenBlocksOffsets;
  }

  /**
   * {@inheritDoc}
   * 
   */
  protected List<Position> computeIndexes() {
    List<Integer> values = findIndexes();
    List<Position> positions = convertList(values);
    return positions;
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public String getText() {
    return TITLES_OF_FUNCTIONS;
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public String getToolTipText() {
    return TITLES_OF_FUNCTIONS;
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public boolean isEnabled() {
    return true;
  }
}
