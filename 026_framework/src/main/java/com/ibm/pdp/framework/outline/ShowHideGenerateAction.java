/*
 * Toggles the outline tree between showing every node and only user-changed nodes: run passes the
 * action's checked state to the content provider's filter flag and refreshes the tree, and init
 * must run first to supply the view.
 */
package com.ibm.pdp.framework.outline;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class ShowHideGenerateAction extends Action implements IViewActionDelegate{

	private GeneratedCodeStructureView view = null;
	
	public void run(IAction action) {
		IContentProvider cp = view.getTreeViewer().getContentProvider();
		// Expansion is captured before the refresh and restored after it, so toggling the filter
		// keeps the tree's open branches.
		Object[] expandedElements = view.getTreeViewer().getExpandedElements();
		if (cp instanceof PdpOutlineTreeContentProvider){
			((PdpOutlineTreeContentProvider) cp).setShowOnlyUserNodes(action.isChecked());
		}
		view.getTreeViewer().refresh();
		view.getTreeViewer().setExpandedElements(expandedElements);
	}

	public void init(IViewPart view) {
		this.view = (GeneratedCodeStructureView) view;
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}

}
