/*
 * Expands nodes of the generated-code structure tree view: with nothing selected the whole tree is
 * expanded, otherwise each selected node and every descendant that has children. getChildren walks
 * the content provider recursively to collect those nodes, and run merges them with the elements
 * already expanded so earlier expansions are kept, then applies the union in one
 * setExpandedElements call. init must be called first to store the view.
 */
package com.ibm.pdp.framework.views;

import com.ibm.pdp.engine.tree.ITextNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Action that expands selected (or all) nodes in the tree
 *
 */
public class ExpandAllAction extends Action implements IViewActionDelegate
{
  public static final String copyright =
    "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  private GeneratedCodeStructureTreeView _view = null;
  /**
    * @see IViewActionDelegate#init(IViewPart)
    */
  public void init(IViewPart view) 
  {
    _view = (GeneratedCodeStructureTreeView) view;
  }  
  
  /**
   * Collects the given node and all its descendants that have children, or null for a leaf
   */
  private List<Object> getChildren(Object parent, GeneratedCodeStructureTreeViewContentProvider treeContentProvider) {
    Object[] treeNodes = treeContentProvider.getChildren(parent);
	// A leaf yields null rather than an empty list, so leaves never enter the expanded set.
	if (treeNodes.length == 0) {
	  return null;
	}
	List<Object> result = new ArrayList<Object>();
	for (int i = 0; i  < treeNodes.length; i++) {
	  // The cast assumes the content provider only returns ITextNode children.
	  List<Object> children = getChildren((ITextNode)treeNodes[i], treeContentProvider);
	  if (children != null)
	    result.addAll(children);
	}
	// The parent is added after its descendants, giving post-order: root A with child B, where B
	// has child C, gives [B, A].
	result.add(parent);
	return result;
  }
  
  /**
    * Expands children of selected (or all) nodes in the tree
    * 
    * @see org.eclipse.ui.IViewActionDelegate#run(org.eclipse.jface.action.IAction)
    */
  public void run(IAction action) 
  {
    TreeViewer viewer      = _view.getTreeViewer();
    IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
    GeneratedCodeStructureTreeViewContentProvider gcstcp =
      (GeneratedCodeStructureTreeViewContentProvider) viewer.getContentProvider();
 
    Iterator <?> iter = selection.iterator();
    if (!iter.hasNext ())
    { 
    	viewer.expandAll();
    }
    else
    {
      List<Object> result = null;
      while (iter.hasNext()) {
        ITextNode node = (ITextNode) iter.next ();
        List<Object> list = getChildren (node, gcstcp) ;
        // Selected leaves contribute nothing; if every selected node is a leaf, result stays null
        // and the viewer is left untouched.
        if (list == null)
          continue;
        if (result == null) {
          result = list;
        } else {
          result.addAll(list);
        }
      }
      if (result != null) {
        // setExpandedElements replaces the whole expanded set, so nodes already expanded are
        // appended to keep them open, and contains avoids adding duplicates.
        Object[] alreadyExpanded = viewer.getExpandedElements();
        for (int i = 0; i < alreadyExpanded.length; i++) {
          Object ob = alreadyExpanded[i];
          if (!result.contains(ob)) {
            result.add(alreadyExpanded[i]);
          }
        }
        viewer.setExpandedElements(result.toArray());
        viewer.refresh();
      }
    }
  }
  /**
    * @see org.eclipse.ui.IViewActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
    */
  public void selectionChanged(IAction action, ISelection selection) 
  {
    // Nothing to do
  }
}
