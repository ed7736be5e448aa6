/*
 * Expands every node of the tags tree view's viewer; init must store the view before run is
 * called.
 */
package com.ibm.pdp.macro.common.outline;

import com.ibm.pdp.macro.common.views.TagsTreeView;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class ExpandAllAction extends Action implements IViewActionDelegate {
	private TagsTreeView view = null;

	public void init(IViewPart part) {
		this.view = (TagsTreeView) part;
	}

	public void run(IAction action) {
		this.view.getTreeViewer().expandAll();
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}
}
