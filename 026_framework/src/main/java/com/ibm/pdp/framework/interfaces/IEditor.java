package com.ibm.pdp.framework.interfaces;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.viewers.ISelectionProvider;

/**
 * An editor bound to one controller. grayGeneratedCode works on the region from start to end.
 * replace edits the document by offset and length and may throw any Exception. doSave reloads the
 * core design only, not the generated code. replaceCurrentControllerWith returns false when the
 * editor could not be rebound.
 */
public interface IEditor {
	
  /**
   * Tells the copyright of this class
   */
  public static final String copyright =
	"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	"5725-H03\n"+ //$NON-NLS-1$
	"(C) Copyright Example Vendor 2010, 2016.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - "+ //$NON-NLS-1$
	"Use, duplication or disclosure restricted " +//$NON-NLS-1$
	"by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$
	
	/**
	 * @return the associated Contoller
	 */
	public IController getController();
	
	/**
	 * @return the SelectionProvider for the Editor content.
	 */
	public ISelectionProvider getSelectionProvider() ;
	
	/**
	 * @return the Document for the Editor content.
	 */
	public IDocument getDocument() ;
	
	/**
	 * Asks the editor to gray generated elements during region [start,end]
	 * 
	 * @param start
	 * @param end
	 */
	public void grayGeneratedCode(int start, int end);
	
	/**
	 * Clean all the Undo Redo operations
	 * Tell the editor the revert to saved has been performed
	 */
	public void doRevertToSaved() ;
	
	/**
	 * Tell the editor there are some changes not saved
	 */
	public void setDirty();
	
	/**
	 * 
	 * @param offset
	 * @param length
	 * @param replacement
	 * @throws Exception 
	 */
	public void replace(int offset, int length, String replacement) throws Exception;
	
	/**
	 * update the folding regions of the editor
	 * 
	 * @param foldingRegions
	 * @param reset
	 */
	public void updatePdpFoldingRegions(List<Position> foldingRegions,boolean reset);
	
	/**
	 * give back the annotation model
	 * @return
	 */
	public IAnnotationModel getAnnotationModel();
	
	/**
	 * Ask the editor to do save to reload the content, just for the core design, not the generated code
	 */
	public void doSave(IProgressMonitor monitor);

	/**
	 * Ask the editor to change Presentation depending on regeneration status
	 * Set or reset PropertyValue IS_REGENERATING
	 * 
	 * @param value
	 */
	public void setRegenerationStatus(boolean value);
	
	/**
	 * Ask the editor to change the matching between the itself and the associated controller
	 * 
	 * @param controller
	 * @return true on success
	 */
	public boolean replaceCurrentControllerWith(IController controller);
}
