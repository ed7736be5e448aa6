package com.ibm.pdp.framework.interfaces;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.viewers.ISelectionProvider;

/**
 * Editor on a generated-code document that can gray code, fold regions and switch controllers.
 */
public interface IEditor 
{
  /**
   * grayGeneratedCode takes caretOffset first and width second, whatever order its parameter tags
   * list. replace may throw, so callers must handle failure.
   */
  public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5725-H03\n(C) Copyright Northwind Systems 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
  
  /**
   * The controller may be swapped by replaceCurrentControllerWith, so fetch it again rather than
   * keep it.
   */
  public IController getController();

  /**
   * Selection source that viewers and links listen to.
   */
  public ISelectionProvider getSelectionProvider();
  
  /**
   * Changes made outside a platform operation must be followed by setDirty. The firstOne flag of
   * setRegenerationStatus marks the call made while the editor opens.
   */
  public IDocument getDocument();
  
  /**
   * Color the parts that are not generated with a grayedStyle
   * @param width 
   * @param caretOffset 
   */
  public void grayGeneratedCode(int caretOffset, int width);

  /**
   * Rollback to saved
   */
  public void doRevertToSaved();
  
  /**
   * The document is modified outside a modification operation from the platform
   */
  public void setDirty();

  /**
   * Replace a text in the document
   * @param offset
   * @param length
   * @param replaceText
   * @throws Exception 
   */
  public void replace(int offset, int length, String replaceText) throws Exception;
  
  /**
   * Update the folding regions following the folding positions
   * @param foldingPositions
   * @param preserveCaret 
   */
  public void updatePdpFoldingRegions(List<Position> foldingPositions, boolean preserveCaret);

  /**
   * Return the annotation model
   * @return the annotation model
   */
  public IAnnotationModel getAnnotationModel();

  /**
   * Perform a save and terminate correctly
   * @param progressMonitor
   */
  public void doSave(IProgressMonitor progressMonitor);

  /**
   * Set the Regeneration Status
   * @param newRegenerationStatus
   * @param firstOne To detect a first entry (at the opening of editor) and thus apply or not specific initializations
   */
  public void setRegenerationStatus(RegenerationStatus newRegenerationStatus, boolean firstOne);

  /**
   * Replace the current Controller of the editor with the given one
   * @param controller
   * @return true if the Controller has been replaced
   */
  public boolean replaceCurrentControllerWith(IController controller);
}
