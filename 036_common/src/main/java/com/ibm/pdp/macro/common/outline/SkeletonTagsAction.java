/*
 * Switches skeleton mode for the tags tree view. Turning it on merges a clone of the node tree
 * into a clone of the skeleton. Turning it off reuses the current tree. Either way the tree is
 * cleaned and installed in the controller and in the view.
 */
package com.ibm.pdp.macro.common.outline;

import com.ibm.pdp.macro.common.interfaces.IControler;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.common.views.TagsTreeView;

import java.util.ArrayList;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class SkeletonTagsAction extends Action implements IViewActionDelegate {
	private TagsTreeView view = null;

	public SkeletonTagsAction() {
	}

	public void init(IViewPart part) {
		this.view = (TagsTreeView) part;
	}

	public void run(IAction action) {

		NodeTree projectTree = null;

		IControler controler = view.getControler();

		// In skeleton mode the current node tree is reused with no merge, and only the flag is
		// cleared.
		if (controler.isSkeleton()) {
			projectTree = view.getControler().getNodeTree();
			controler.setIsSkeleton(false);
		} else {
			NodeTree skeleton = (NodeTree) controler.getSkeleton().clone();
			NodeTree nodeTree = (NodeTree) view.getControler().getNodeTree()
					.clone();
			ArrayList<NodeTree> trees = new ArrayList<NodeTree>();
			trees.add(nodeTree);
			projectTree = controler.getMerger().mergeFromTrees(skeleton, trees);
			controler.setIsSkeleton(true);
		}
		// Null when the controller has no node tree or the merger returns none; then nothing is
		// installed and the view is not updated.
		if (projectTree != null) {
			projectTree.clean(true);
			view.getControler().setNodeTreeWithSkeleton(projectTree);
			view.setNodeTree(projectTree);
			view.update();
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}
}
