/*
 * Workbench view action that expands every node of the tree viewer in the view it was given.
 * `init` must run before `run` and casts that view to `GeneratedCodeStructureView`.
 */
package com.ibm.pdp.framework.outline;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class ExpandAllAction extends Action implements IViewActionDelegate {

	private GeneratedCodeStructureView _view = null;

	@Override
	public void init(IViewPart view) {
		_view = (GeneratedCodeStructureView) view;

	}

	@Override
	public void run(IAction action) {
		_view.getTreeViewer().expandAll();
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}

}
