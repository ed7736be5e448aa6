package com.ibm.pdp.framework.interfaces;

import com.ibm.pdp.engine.ITextChangeListener;
import com.ibm.pdp.framework.filters.CommonFoldingAction;

import java.util.List;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.TreeViewer;

/**
 * Tree view over the structure of generated code. It is both a selection source and a selection
 * listener, and it also reacts to text changes.
 */
public interface IGeneratedCodeStructureTreeView extends ISelectionChangedListener, ISelectionProvider, ITextChangeListener {
	  /**
	   * Tell the copyright of this class
	   */
	  public static final String copyright =
	    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	    "5724-T07\n"+ //$NON-NLS-1$
	    "(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
	    "US Government Users Restricted Rights - "+ //$NON-NLS-1$
	    "Use, duplication or disclosure restricted " +//$NON-NLS-1$
	    "by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$
	  
	  /**
	   * Tell the document listener than the editor is closing
	   */
	  public static int EDITOR_CLOSING = 0;
	  
	  /**
	   * Tell the document listener than the editor is taking focus
	   */
	  public static int EDITOR_TAKING_FOCUS = 1;
	  
	/**
	 * 
	 * @param controller
	 * @param editor
	 * @param requestsNotification
	 */
	public void setController(IController controller, IEditor editor, int requestsNotification);

	/**
	 * Controller given to setController.
	 */
	public IController getController();
	
	/**
	 * Editor given to setController.
	 */
	public IEditor getAssociatedEditor();

	/**
	 * Add a listener to the viewer
	 * 
	 * @param listener
	 */
	public void addSelectionChangedListener(ISelectionChangedListener listener);
	
	/**
	 * Give go the list of listeners to the view
	 * 
	 * @return
	 */
	public List<ISelectionChangedListener> getSelectionChangedListeners();

	/**
	 * Remove a listener from the vier
	 * 
	 * @param listener
	 */
	public void removeSelectionChangedListener(ISelectionChangedListener listener);

	/**
	 * Registers a folding action in this view.
	 */
	public void addFoldingActionToView(CommonFoldingAction commonFoldingAction);

	/**
	 * Records the last folding action issued for the given editor.
	 */
	public void setLastActionIssued(IEditor editor, CommonFoldingAction commonFoldingAction);
	
	/**
	 * Underlying JFace viewer of this view.
	 */
	public TreeViewer getTreeViewer();
}
