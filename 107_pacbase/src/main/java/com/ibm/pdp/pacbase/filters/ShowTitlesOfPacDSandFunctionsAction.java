/*
 * Collects character offsets in the generated COBOL text, which the inherited convertList turns
 * into folding positions. It records the division headers up to DATA DIVISION, each level 01 line
 * after that, and the PROCEDURE DIVISION header. It then adds the begin of each PacBase function
 * tag with a three-character name, and finally the text length. Most offsets are added twice in a
 * row; how the pairs are read is up to convertList.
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
 * An action to force the unfolding of PacBase Data Structures and functions
 * 
 */
public class ShowTitlesOfPacDSandFunctionsAction extends CommonPacFoldingAction {

  final static public String copyright = "Licensed Materials - Property of IBM\n" 
        + "5725-H03\n" 
        + "(C) Copyright IBM Corp. 2011, 2014.   All rights reserved.\n" 
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private static String TITLES_OF_DS_AND_FUNCTIONS = Messages.ShowTitlesOfPacDSandFunctionsAction_TITLES_OF_DS_AND_FUNCTIONS;

  /**
   * Constructor.
   * 
   * @param gsv the Generated Structure view
   */
  public ShowTitlesOfPacDSandFunctionsAction(IGeneratedCodeStructureTreeView gsv) {
    super(gsv);
  }

  /**
   * Finds the offsets of the COBOL divisions, of the 01 level data structures and of the
   * PacBase functions.
   * 
   * @return the offsets.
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
    // Declared outside the loop so the second loop resumes on the line after DATA DIVISION,
    // because the loop increment runs once more before finished is tested.
    int i = 0;
    for (; i < linesSize && !finished; i++) {
      String aLine = lines.get(i);
      // Only the first matching marker counts for a line; IDENTIFICATION DIVISION is added once
      // and the other headers twice.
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
        finished = true;
      }
      index += aLine.length();
    }
    for (; i < linesSize; i++) {
      String aLine = lines.get(i);
      if (aLine.length() > 6) {
        String subStr = aLine.substring(6);
        // Column 7 must be blank, which rejects comment lines, and the rest must start with 01.
        // For example, '000100 01  W-AREA.' qualifies.
        if (subStr.charAt(0) == ' ' && subStr.trim().startsWith("01 ")){
          hiddenBlocksOffsets.add(new Integer(index));
          hiddenBlocksOffsets.add(new Integer(index));
        }
        if (aLine.indexOf(PROCEDURE_DIVISION) != -1) {
          hiddenBlocksOffsets.add(new Integer(index));
          hiddenBlocksOffsets.add(new Integer(index));
          // Leaves before index grows, so the function scan below starts at the PROCEDURE DIVISION
          // line itself; with no such line every line is passed and the scan range is empty.
          break;
        }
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
    // Only tags between that offset and the end of the text are scanned.
    ITextScanner scanner = psta.newScanner(index, textProcessor.getTextLength());
    while (scanner.scan()) {
      Map<String, String> properties = scanner.getTagProperties();
      if (properties != null) {
        String value = properties.get("category");
        if (value != null && value.equals("pac_function")) {
          String tagName = scanner.getTagName();
          // Tags of other categories, or with names not three characters long, are skipped.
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
    return TITLES_OF_DS_AND_FUNCTIONS;
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public String getToolTipText() {
    return TITLES_OF_DS_AND_FUNCTIONS;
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
