package com.ibm.pdp.framework.interfaces;

import java.util.Iterator;

import org.eclipse.jface.viewers.ISelectionChangedListener;

/**
 * The link is a selection listener, so it follows selection changes of the editors it tracks.
 */
public interface IEditorLink extends ISelectionChangedListener {
	
  /**
   * While traversing editors(), remove entries only through removeEditor. numberOfIEditorOpened
   * counts editors open on the same resource.
   */
  public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07\n(C) Copyright Northwind Systems 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
	
	/**
	 * Access to the parent Controller object
	 * @return the parent Controller
	 */
	public IController getController();	

	/**
	 * Add an editor with which the parent controller is opened
	 * @param editor
	 */
	public void addEditor(IEditor editor);
	
	/**
	 * Remove the editor from the list of opened editors with which the parent controller is opened
	 * @param editor
	 */
	public void removeEditor(IEditor editor);

	/**
	 * Returns an iterator over the Editors opened with this Controller.
   * use removeEditor to remove an editor when traversing the list
	 * @return an iterator over the Editors opened with this Controller
	 */
	public Iterator<IEditor> editors();
  
  /**
   * Return the number of IEditor opened over the same resource
   * @return the number of IEditor opened over the same resource
   */
  public int numberOfIEditorOpened();

  /**
   * Process the editor switch
   * @param newEditor
   */
  public void editorIsTakingFocus(IEditor newEditor);

  /**
   * Update the annotations of all the open editors with this Controller.
   */
  public void updateAnnotations();

  /**
   * Return the GeneratedCodeStructureView associated to this resource
   * @return the GSV view
   */
  public IGeneratedCodeStructureTreeView getGeneratedCodeStructureView();
}
