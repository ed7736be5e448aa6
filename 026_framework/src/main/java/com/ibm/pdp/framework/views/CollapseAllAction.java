/*
 * Collapses nodes of the generated-code structure tree: init stores the view, and run reads that
 * view's tree viewer selection each time it fires. With an empty selection the whole tree
 * collapses; otherwise only the first selected node is collapsed and any other selected nodes are
 * left as they are. init must run before run, since run dereferences the stored view.
 */
package com.ibm.pdp.framework.views;

import com.ibm.pdp.engine.tree.ITextNode;

import java.util.Iterator;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Action that collapses the tree of the view
 *
 */
public class CollapseAllAction extends Action implements IViewActionDelegate
{  
  /**
   * Set by init and null until then.
   */
  private GeneratedCodeStructureTreeView _view = null;
  public static final String copyright =
    "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
  /**
    * @see IViewActionDelegate#init(IViewPart)
    */
  public void init(IViewPart view) 
  {
    _view = (GeneratedCodeStructureTreeView) view;
  }
  /**
    * Collapses the first selected node, or all nodes when nothing is selected
    * 
    * @see org.eclipse.ui.IViewActionDelegate#run(org.eclipse.jface.action.IAction)
    */
  public void run(IAction action) 
  {
    TreeViewer viewer = _view.getTreeViewer ();
    // The cast assumes the viewer reports a structured selection.
    IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
    Iterator <?> iter = selection.iterator();
    if (!iter.hasNext ())
    { 
    	viewer.collapseAll();
    }
    else
    {
    	// Only the first selected element is used, and it must be an ITextNode or the cast fails.
    	ITextNode node = (ITextNode) iter.next ();
	    viewer.setExpandedState(node, false);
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
