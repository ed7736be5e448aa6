/*
 * Switches the tag view between including and leaving out skeleton tags. Each run flips the
 * controller's node filter between MSP_ALL_NODES and MSP_ALL_NODES_EXCEPT_SKELETON and refreshes
 * the view.
 */
package com.ibm.pdp.macro.common.action;

import com.ibm.pdp.macro.common.interfaces.IControler;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.common.views.TagsTreeView;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Shows skeleton tags in edition / remove them from the edition
 */
public class SkeletonTagsAction extends Action implements IViewActionDelegate {

	private TagsTreeView view = null;

	/**
	 * @see IViewActionDelegate#init(IViewPart)
	 */
	public void init(
					 IViewPart view) {
		// The view must be a TagsTreeView, or this cast throws.
		this.view = (TagsTreeView) view;
	}

	/**
	 * @see IActionDelegate#run(IAction)
	 */
	public void run(
					IAction action) {
		IControler controler = view.getControler();
		// Any value other than MSP_ALL_NODES switches the filter back to all nodes.
		if (controler.getSelectedNodes() == NodeTree.MSP_ALL_NODES) {
			controler.setSelectedNodes(NodeTree.MSP_ALL_NODES_EXCEPT_SKELETON);
		} else {
			controler.setSelectedNodes(NodeTree.MSP_ALL_NODES);
		}
		
		view.update();
	}
	
	/**
	 * Enabling does not depend on the selection.
	 */
	public void selectionChanged(
								 IAction action,
								 ISelection selection) {
	}
}
