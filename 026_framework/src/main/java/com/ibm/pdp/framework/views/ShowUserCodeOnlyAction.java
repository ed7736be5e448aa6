/*
 * Toggles the user-code-only filter of the generated code structure view. init stores the view,
 * and run adds or removes a ShowUserCodeNodesFilter in the view's compound node filter, depending
 * on the action's checked state. It then refreshes the tree and restores its expansion. isEnabled
 * returns false while the view has no controller, and init must come before run or isEnabled since
 * both read the stored view.
 */
package com.ibm.pdp.framework.views;

import com.ibm.pdp.engine.util.tree.ITextNodeFilter;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Toggles a filter showing only the nodes that contain user code.
 */
public class ShowUserCodeOnlyAction extends Action implements IViewActionDelegate {

  private GeneratedCodeStructureTreeView _view = null;

  public static final String copyright = "Licensed Materials - Property of Acme Software\n" //$NON-NLS-1$
    + "5724-T07\n" //$NON-NLS-1$
    + "(C) Copyright Acme Software 2010, 2011.   All rights reserved.\n" //$NON-NLS-1$
    + "US Government Users Restricted Rights - Use, " //$NON-NLS-1$
    + "duplication or disclosure restricted by GSA ADP " //$NON-NLS-1$
    + "Schedule Contract with Acme Software."; //$NON-NLS-1$

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
   */
  public void run(IAction action) {
    // The expanded elements are saved before the filter changes so they can be reapplied after the
    // refresh at the end of run.
    Object[] expandedElements = _view.getTreeViewer().getExpandedElements();
    if (action.isChecked()) {
      ITextNodeFilter newFilter = _view.get_editTreeFilter().getNodeFilter();
      if (newFilter == null) {
        // With no node filter yet, a new compound filter is built around this one; otherwise the
        // existing filter is cast to CompoundTextNodeFilter and given another one.
        newFilter = new CompoundTextNodeFilter(new ShowUserCodeNodesFilter());
      } else {
        ((CompoundTextNodeFilter) newFilter).addFilter(new ShowUserCodeNodesFilter());
      }
      _view.get_editTreeFilter().setNodeFilter(newFilter);
    } else {
      ITextNodeFilter newFilter = _view.get_editTreeFilter().getNodeFilter();
      if (newFilter != null) {
        ((CompoundTextNodeFilter) newFilter).removeFilter(new ShowUserCodeNodesFilter());
      }
      // When removal leaves the compound filter with no filters, null is set instead, so the view
      // runs with no node filter at all.
      if (newFilter != null && ((CompoundTextNodeFilter) newFilter).hasFilters()) {
        _view.get_editTreeFilter().setNodeFilter(newFilter);
      } else {
        _view.get_editTreeFilter().setNodeFilter(null);
      }
    }
    _view.getTreeViewer().refresh();
    _view.getTreeViewer().setExpandedElements(expandedElements);
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
   */
  public void init(IViewPart view) {

    _view = (GeneratedCodeStructureTreeView)view;

  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
   * org.eclipse.jface.viewers.ISelection)
   */
  public void selectionChanged(IAction arg0, ISelection arg1) {
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.action.Action#isEnabled()
   */
  @Override
  public boolean isEnabled() {
    // With no controller, the action reports itself disabled whatever its own enabled state says.
    if (_view.getController() == null) {
      return false;
    }
    return super.isEnabled();
  }

}
