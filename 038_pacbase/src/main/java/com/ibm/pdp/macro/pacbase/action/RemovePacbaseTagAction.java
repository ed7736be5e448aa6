/*
 * Removes Pacbase tags from the tags tree and handles the sub-function tags that follow them.
 * selectionChanged enables the action only outside server usage and only when no selected tag that
 * has an msp property is a body, a function end, or a typed tag. specificRun first gathers the run
 * of sub-function tags that follow each selected tag. After the base removal succeeds, it detaches
 * those tags and passes each to the node tree for updating.
 */
package com.ibm.pdp.macro.pacbase.action;

import com.ibm.pdp.macro.common.action.RemoveTagAction;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.pacbase.merge.PacbaseComparator;
import com.ibm.pdp.macro.pacbase.merge.PacbaseNodeTag;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;

public class RemovePacbaseTagAction extends RemoveTagAction{

	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if(isServerUsage()){
			action.setEnabled(false);
		}else{
			super.selectionChanged(action, selection);

			if (selection instanceof TreeSelection && ! isServerUsage()) {
				List<NodeTag> nodesT = ((TreeSelection) selection).toList();
				for(int i = 0; i < nodesT.size(); i++){
					NodeTag nodeTag = nodesT.get(i);
					// A tag without msp leaves the enabled state unchanged, so the state from the
					// base class or an earlier tag stays.
					if(nodeTag.getProperty("msp") == null)
						;
					else if(nodeTag.getName().endsWith("-BODY") || nodeTag.getName().endsWith("-FN") || nodeTag.getProperty("type") != null){
						action.setEnabled(false);
						break;
					}else{
						action.setEnabled(true);
					}
				}
			}
		}
	}

	@Override
	protected boolean specificRun(String actionId) {
		ISelection selection = _view.getTreeViewer().getSelection();
		ArrayList<Node> toUpdate = new ArrayList<Node>();
		if (selection instanceof TreeSelection) {
			List<Node> it = ((TreeSelection) selection).toList();
			for(int j = 0; j < it.size(); j++)
				if((it.get(j) instanceof NodeTag)){
					NodeTag nodeTag = (NodeTag) it.get(j);
					int ind = nodeTag.getParentNode().getChildren().indexOf(nodeTag);
					ArrayList<Node> itNodes = nodeTag.getParentNode().getChildren();
					// Collect the following sub-function tags that must be moved after the removal
					for(int i = ind + 1; i < itNodes.size(); i++){
						// Siblings that are not tags, or that are removed themselves, are skipped
						// without ending the run.
						if(!(itNodes.get(i) instanceof NodeTag) || it.contains(itNodes.get(i))){
							;
						}else{ 
							// Two selected tags under one parent can reach the same sibling;
							// removing it first keeps it listed once.
							if(toUpdate.contains(itNodes.get(i))){
								toUpdate.remove(itNodes.get(i));
							}
							PacbaseNodeTag tag = (PacbaseNodeTag)itNodes.get(i);
							// Continues only while the sibling has a sort starting with 9, a
							// non-blank sub-function, no -FN suffix and no ref; any other tag ends
							// the collection for this selected tag. Each sibling tag is cast to
							// PacbaseNodeTag.
							if((tag.getProperty("sort").startsWith("9")
									&& tag.getPacbaseSort(new PacbaseComparator()).getSubFunction().trim().length() > 0)
									&& ! (tag.getName().endsWith("-FN")) && tag.getProperty("ref") == null)
								toUpdate.add(itNodes.get(i));
							else
								break;
							}
					}
				}
		}

		// The collected tags are touched only if the base removal succeeds; otherwise they stay
		// where they were.
		if (super.specificRun(actionId)){
			if(! toUpdate.isEmpty()){
				NodeTree nt = _view.getControler().getNodeTree();
				for(int i = 0; i < toUpdate.size(); i++){
					// Detaches every collected tag from each parent before any update, so no
					// update sees a collected tag still in place.
					toUpdate.get(i).getParentNode().getChildren().removeAll(toUpdate);
				}
				for(int i = 0; i < toUpdate.size(); i++){
					nt.updateNode(toUpdate.get(i).getParentNode(), (NodeTag) toUpdate.get(i), false);
				}
				// Cleanup runs once, after all updates.
				nt.cleanWithoutSNT();
			}
			return true;
		} else
			return false;
	}

}
