/*
 * Expands every node of the tag tree shown in a TagsTreeView when this view action delegate runs.
 * Eclipse first calls init with the owning view, which is cast and kept in the view field. Run
 * then asks that view's tree viewer to expand all levels. Selection changes are ignored.
 */
package com.ibm.pdp.macro.common.action;

import com.ibm.pdp.macro.common.views.TagsTreeView;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Expand all tree node tags action
 */
public class ExpandAllAction extends Action implements IViewActionDelegate {

  /** the structured view */
  private TagsTreeView view = null;
  
  public static final String copyright = 
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2012.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	       
  /**
   * {@inheritDoc}
   * @see org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
   */
  public void init(IViewPart viewPart) {
    // The cast requires this delegate to be contributed to a TagsTreeView. Any other view part
    // throws ClassCastException here.
    view = (TagsTreeView) viewPart;
  }

  /**
   * {@inheritDoc}
   * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
   */
  public void run(IAction action) {
    // This call needs init to have run first, since view stays null until then.
    view.getTreeViewer().expandAll();
  }

  /**
   * {@inheritDoc}
   * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
   */
  public void selectionChanged(IAction action, ISelection selection) {
  }

}
