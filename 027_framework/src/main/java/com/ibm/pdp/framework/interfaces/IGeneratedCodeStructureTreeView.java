package com.ibm.pdp.framework.interfaces;

import com.ibm.pdp.engine.ITextChangeListener;
import com.ibm.pdp.framework.filters.CommonFoldingAction;

import java.util.List;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.custom.CaretListener;

/**
 * Structure view of generated code. It listens to editor selection, offers its own selection,
 * follows text changes and caret moves, and is rebound to whichever editor takes focus.
 */
public interface IGeneratedCodeStructureTreeView extends ISelectionChangedListener, ISelectionProvider, ITextChangeListener, CaretListener {

  /**
   * setController takes one of these lastAction values. setLastActionIssued records folding
   * actions, first when folding positions are restored at editor init, then on each user fold or
   * unfold.
   */
  public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5725-H03\n(C) Copyright Northwind Systems 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

  // The associated editor is closing
  public static final int EDITOR_CLOSING        = 0;

  // The associated editor is taking focus
  public static final int EDITOR_TAKING_FOCUS   = 1;

  /**
   * Set or change the Controller associated to this Generated Code Structure Tree View
   * @param newController, the new Controller
   * @param newEditor, the new Editor
   * @param lastAction, EDITOR_TAKING_FOCUS or EDITOR_CLOSING
   */
  public void setController(IController newController, IEditor newEditor, int lastAction);

  /**
   * Return the current Controller associated to this Generated Code Structure Tree View
   * @return the current Controller
   */
  public IController getController();
  
  /**
   * Return the current associated editor
   * @return the current associated editor
   */
  public IEditor getAssociatedEditor();  

  /**
   * Add an ISelectionChangedListener to this viewer
   * @param listener, the new listener
   */
  @Override
  public void addSelectionChangedListener(ISelectionChangedListener listener);

  /**
   * Return the List of ISelectionChangedListener
   * @return the List of ISelectionChangedListener
   */
  public List<ISelectionChangedListener> getSelectionChangedListeners();

  /**
   * Remove this ISelectionChangedListener to this viewer
   * @param listener, the listener to remove
   */
  @Override
  public void removeSelectionChangedListener(ISelectionChangedListener listener);

  /**
   * Add a folding action to this view
   * @param newAction
   */
  public void addFoldingActionToView(CommonFoldingAction newAction);

  /**
   * Set the last action issued on the editor. 
   * It was initialized during the init of the editor (restore saved folding positions)
   * and set at each user folding/unfolding actions (folding dropdown menu and keyboard shortcuts)
   * @param editor, the affected IEditor
   * @param action, the last issued action on the editor
   */
  public void setLastActionIssued(IEditor editor, CommonFoldingAction action);
  
  /**
   * Return the tree viewer
   * @return the tree viewer
   */
  public TreeViewer getTreeViewer();
}
