/*
 * Removes the selected tags from the node tree being edited. selectionChanged enables the action
 * from the first selected node only. run then removes every selected NodeTag, merges with the
 * skeleton again in skeleton mode, and refreshes the viewer and the editor link.
 */
package com.ibm.pdp.macro.common.outline;

import com.ibm.pdp.macro.common.MacroAction;
import com.ibm.pdp.macro.common.merge.NodeTag;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;

public class RemoveTagAction extends MacroAction {

	/**
	 * Node to Remove
	 */
	private NodeTag nodeTag;

	public RemoveTagAction() {
	}

	public void run(IAction action) {

		ISelection selection = view.getTreeViewer().getSelection();
		if (selection instanceof TreeSelection) {
			TreeSelection treeSelection = (TreeSelection) selection;
			for (Object obj : treeSelection) {
				if (obj instanceof NodeTag) {
					nodeTag = (NodeTag) obj;
					view.getControler().getNodeTree().removeNodeInEdition(nodeTag);
				}
			}
			if (this.view.getControler().isSkeleton())
				mergeWithSkeleton();
		}
		view.getTreeViewer().refresh();
		this.view.getControler().getEditorLink().update(this.view);

	}

	public void selectionChanged(IAction action, ISelection selection) {
		if (selection instanceof TreeSelection) {
			if (((TreeSelection) selection).getFirstElement() instanceof NodeTag) {
				NodeTag node = (NodeTag) ((TreeSelection) selection).getFirstElement();
				// Enabled only for a node with an "msp" property whose name ends neither in
				// "-BODY" nor in "-FN"; if the first element is not a NodeTag, the state is left
				// as it was.
				if (node.getProperty("msp") != null && !node.getName().endsWith("-BODY") && !node.getName().endsWith("-FN")) {
					action.setEnabled(true);
				} else {
					action.setEnabled(false);
				}
			}
		}
	}
}
