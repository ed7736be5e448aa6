/*
 * Refreshes the tree viewer of the generated-code structure view it was initialised with whenever
 * the action runs.
 */
package com.ibm.pdp.pacbase.actions;

import com.ibm.pdp.framework.outline.GeneratedCodeStructureView;
import com.ibm.pdp.framework.outline.PdpOutlineTreeContentProvider;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class FunctionViewAction extends Action implements
		IViewActionDelegate {

	/**
	 * Set only by init and dereferenced by run, so init must be called before run.
	 */
	private GeneratedCodeStructureView view = null;

	public FunctionViewAction() {
		super();
	}

	public void init(IViewPart view) {
		// The cast throws ClassCastException if the action is contributed to any other kind of
		// view.
		this.view = (GeneratedCodeStructureView) view;
	}

	public void run(IAction action) {
		boolean test = (view.getTreeViewer()
				.getContentProvider() instanceof PdpOutlineTreeContentProvider);

		// A JFace refresh makes the viewer query its content provider again, rebuilding the
		// displayed tree.
		view.getTreeViewer().refresh();
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}

}
