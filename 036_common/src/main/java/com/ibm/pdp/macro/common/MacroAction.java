/*
 * Base class for actions on the tags tree view. Eclipse calls init with the view, then run and
 * selectionChanged, which subclasses override. mergeWithSkeleton merges a clone of the
 * controller's node tree into a clone of its skeleton, then installs the result in both the
 * controller and the view.
 */
package com.ibm.pdp.macro.common;

import com.ibm.pdp.macro.common.interfaces.IControler;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.common.views.TagsTreeView;

import java.util.ArrayList;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * 
 * Base class for macro actions on the tags tree view
 */

public class MacroAction extends Action implements IViewActionDelegate {
	/**
	 * Set only by init, and every other method uses it, so init must run first.
	 */
	protected TagsTreeView view = null;

	public MacroAction() {
	}

	public void init(IViewPart part) {
		view = (TagsTreeView) part;
	}

	public void run(IAction action) {
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}

	protected void mergeWithSkeleton() {
		IControler controler = this.view.getControler();
		NodeTree skeleton = (NodeTree) controler.getSkeleton().clone();
		NodeTree nodeTree = (NodeTree) this.view.getControler().getNodeTree().clone();
		ArrayList<NodeTree> trees = new ArrayList<NodeTree>();
		trees.add(nodeTree);
		NodeTree mergedTree = controler.getMerger().mergeFromTrees(skeleton, trees);
		this.view.getControler().setNodeTreeWithSkeleton(mergedTree);
		mergedTree.clean(true);
		this.view.setNodeTree(mergedTree);
		this.view.update();
	}
}
