package com.ibm.pdp.pacbase.filters;

import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.pacbase.PacTool;

import java.util.List;

import org.eclipse.jface.text.Position;

/**
 * This class resets the folding default to COBOL divisions
 */
public class ResetOriginalCOBOLFoldingAction extends CommonPacFoldingAction {

  final static public String copyright = "Licensed Materials - Property of IBM\n" 
                                      + "5725-H03\n" 
                                      + "(C) Copyright IBM Corp. 2011, 2014.   All rights reserved.\n" 
                                      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Read once when the class loads, after Messages has filled its fields.
   */
  private static final String RESET_DEFAULT_FOLDING = Messages.ResetOriginalCOBOLFoldingAction_RESET_DEFAULT_FOLDING;

  /**
   * Constructor.
   * 
   * @param gsv the Generated Structure view
   */
  public ResetOriginalCOBOLFoldingAction(IGeneratedCodeStructureTreeView gsv) {
    super(gsv);
  }

  /**
   * Finds the indexes of the COBOL divisions in the document of the associated editor.
   * 
   * @return the offsets.
   */
  protected List<Integer> findIndexes() {
    // Offsets come from the editor's document text, unlike the title actions, which read the text
    // processor.
    CharSequence cs = _gsv.getAssociatedEditor().getDocument().get();
    List<Integer> hiddenBlocksOffsets = PacTool.findCOBOLDivisionsIndexes(cs);
    return hiddenBlocksOffsets;
  }

  /**
   * {@inheritDoc}
   * 
   */
  protected List<Position> computeIndexes() {
    List<Integer> values = findIndexes();
    // The raw offsets are turned into positions by convertList from the base class.
    List<Position> positions = convertList(values);
    return positions;
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public String getText() {
    return RESET_DEFAULT_FOLDING;
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public String getToolTipText() {
    return RESET_DEFAULT_FOLDING;
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  protected boolean areBlocksToBeCollapsed() {
    // Returning false means the recomputed blocks are not collapsed by this action.
    return false;
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public boolean isEnabled() {
    // Always enabled, whatever the document holds.
    return true;
  }

}
