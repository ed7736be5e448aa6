package com.ibm.pdp.macro.common.interfaces;

import com.ibm.pdp.macro.common.UndoElement;
import com.ibm.pdp.macro.common.merge.NodeTree;

import java.util.Stack;
import com.ibm.pdp.macro.common.views.TagsTreeView;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;

/**
 * Parent interface to share information between linked (macro completion and structured) editors.
 */ 
public interface IEditorLink extends ISelectionChangedListener {

  /**
   * Several editors can share one link: they are added when they take focus and removed when their
   * window or tab closes. The link also receives selection changes as an
   * ISelectionChangedListener.
   */
  public final static String copyright = 
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2012, 2017.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * SkeletonAction reaches the desynchronized flag through controler.getEditorLink(), so a
   * controler and its link refer to each other.
   */
  public IControler getControler();

  /**
   * Add an editor to the link when it's getting focus
   * @param editor
   */
  public void addEditor(IEditor editor);
 
  /**
   * @return The label provider of the link (when a tree is used)
   */
  public ILabelProvider getLabelProvider();

  /**
   * @return The structured view
   */
  public TagsTreeView getStructuredView();

  /**
   * @return The new node tree after alterations (needed to avoid to lose changes made during 
   * the merge of the node tree and the modified model)
   */
  public NodeTree getNewNodeTree();
  
  /**
   * Remove an editor from the link when the window is closed or the tab is closed
   * @param editor
   */
  public void removeEditor(IEditor editor);

  /**
   * State that the editor takes the focus 
   * @param editor
   */
  public void editorIsTakingFocus(IEditor editor);

  /**
   * Return the number of IEditor opened in the current link
   * @return
   */
  public int numberOfIEditorOpened();

  /**
   * @return True when the model in the editor and the one in the structure view are not synchronized
   */
  public boolean isEditorDesynchronized();

  /**
   * Set the label provider (when a tree is used in the macro view)
   * @param labelProvider
   */
  public void setLabelProvider(ILabelProvider labelProvider);
  
  /**
   * Set the state if the model in the editor and the one in the structure view are not synchronized
   * @param isDesynchronized
   */
  public void setEditorDesynchronized(boolean isDesynchronized);
  
  /**
   * Enable or not the link listener (a part of the listener is no more effective)
   * @param enableListener
   */
  public void setEnableListener(boolean enableListener);
  
  /**
   * Set the new node tree after alterations (needed to avoid to lose changes made during 
   * the merge of the node tree and the modified model)
   * @param newNodeTree 
   */
  public void setNewNodeTree(NodeTree newNodeTree);

  public Stack<UndoElement> getUndoStack();

  public Stack<UndoElement> getRedoStack();

  public void setUndoAction(boolean undoAction);

  public void setRedoAction(boolean redoAction);

  public void setLastActionIsUndo(boolean lastActionIsUndo);

  public boolean isCurrentUpdateInTree();

  public void setCurrentUpdateInTree(boolean currentUpdateInTree);

  /**
   * Writes the node tree changed by an action of the outline into the document of the editor
   */
  public void update();

  /**
   * Keeps the tree before an action of the outline on the undo stack; a new action empties the redo stack
   */
  public void updateStacks(UndoElement undoElement);
}
