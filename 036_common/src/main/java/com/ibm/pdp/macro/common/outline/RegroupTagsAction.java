/*
 * Regroups a contiguous run of selected tags. selectionChanged enables the action only for two or
 * more selected nodes that are adjacent siblings in selection order and that isGroupingPossibleFor
 * accepts. run passes the selected NodeTag items to regroupTag, merges with the skeleton again in
 * skeleton mode, and then refreshes the viewer and the editor link.
 */
package com.ibm.pdp.macro.common.outline;

import com.ibm.pdp.macro.common.MacroAction;
import com.ibm.pdp.macro.common.merge.NodeTag;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;

public class RegroupTagsAction extends MacroAction {

	/**
	 * List of nodes to regroup
	 */
	private ArrayList<NodeTag> nodes;

	public RegroupTagsAction() {
	}

	public void run(IAction action) {
		// Rebuilt on each run, so tags from an earlier run are not regrouped again.
		this.nodes = new ArrayList<NodeTag>();
		ISelection selection = view.getTreeViewer().getSelection();
		if (selection instanceof TreeSelection) {
			TreeSelection treeSelection = (TreeSelection) selection;
			for (Object obj : treeSelection) {
				if (obj instanceof NodeTag) {
					nodes.add((NodeTag) obj);
				}
			}
			view.getControler().getNodeTree().regroupTag(nodes);
			if (this.view.getControler().isSkeleton())
				mergeWithSkeleton();
		}
		view.getTreeViewer().refresh();
		this.view.getControler().getEditorLink().update(this.view);

	}

	/**
	 * Example: for the selection A, B, C, the previous sibling of B must be A and its next sibling
	 * must be C; a gap or a reversed order disables the action. One selected item also disables
	 * it, and a selection that is not a tree selection leaves the state unchanged.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		if (selection instanceof TreeSelection) {
			if (((TreeSelection) selection).size() >= 2) {
				List<NodeTag> nodes = ((TreeSelection) selection).toList();
				for (int i = 0; i < nodes.size(); i++) {
					NodeTag node = nodes.get(i);
					if (i > 0) {
						if (node.getPreviousSiblingWithoutSNT() == null) {
							action.setEnabled(false);	
							return ;
							} else
						if (!node.getPreviousSiblingWithoutSNT().equals(nodes.get(i - 1))) {
							action.setEnabled(false);
							return ;
						}
					}
					if (i < nodes.size() - 1) {
						if (node.getNextSiblingWithoutSNT() == null) {
							action.setEnabled(false);
							return ;
						} else
							if (!node.getNextSiblingWithoutSNT().equals(nodes.get(i + 1))) {
							action.setEnabled(false);
							return;
						}
					}

					boolean b = view.getControler().getNodeTree().isGroupingPossibleFor(node);
					if (!b) {
						action.setEnabled(false);
						return ;
					} else
						action.setEnabled(true);
				}
			} else
				action.setEnabled(false);
		}
	}
}
