/*
 * Collapses every node of a generated code structure view's tree when the action runs; init must
 * be called first, because run uses the view it stores.
 */
package com.ibm.pdp.framework.outline;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class CollapseAllAction extends Action implements IViewActionDelegate {

	private GeneratedCodeStructureView _view = null;

	/**
	 * {@inheritDoc}
	 */
	public void init(IViewPart view) {
		// The cast fails with ClassCastException if the action is attached to any other view type.
		_view = (GeneratedCodeStructureView) view;
	}

	/**
	 * {@inheritDoc}
	 */
	public void run(IAction action) {

		_view.getTreeViewer().collapseAll();

		return;
	}

	/**
	 * {@inheritDoc}
	 */
	public void selectionChanged(IAction action, ISelection selection) {

		// Selection changes are ignored, so the action works the same whatever is selected.
		return;
	}

}
