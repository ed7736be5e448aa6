package com.ibm.pdp.framework.interfaces;

import java.util.Iterator;

import org.eclipse.jface.viewers.ISelectionChangedListener;

/**
 * Tracks the editors open on one controller's resource. As a selection listener it also receives
 * selection changes.
 */
public interface IEditorLink extends ISelectionChangedListener {
	
  /**
   * Tell the copyright of this class
   */
	public static final String copyright =
	    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	    "5724-T07\n"+ //$NON-NLS-1$
	    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
	    "US Government Users Restricted Rights - "+ //$NON-NLS-1$
	    "Use, duplication or disclosure restricted " +//$NON-NLS-1$
	    "by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$
	
	/**
	 * @return the associated Controller
	 */
	public IController getController();
	
	/**
	 * addEditor and removeEditor change what editors() iterates over and what
	 * numberOfIEditorOpened counts.
	 */
	public void addEditor(IEditor editor);
	
	public void removeEditor(IEditor editor);
	
	public Iterator<IEditor> editors();
	
	public int numberOfIEditorOpened();
	
	/**
	 * Tell the listener that the associated editor has Focus
	 */
	public void editorIsTakingFocus(IEditor editor);
	
	/**
	 * Refreshes annotations in the linked editors.
	 */
	public void updateAnnotations();
	
	/**
	 * if there are one, give back an opened GSV
	 * 
	 * @return
	 */
	public IGeneratedCodeStructureTreeView getGeneratedCodeStructureView();

}
