/*
 * Groups adjacent sibling tags of the view's tree through NodeTree.regroupTag. selectionChanged
 * enables the action only for two or more selected NodeTags that follow each other as siblings, in
 * selection order, and that the tree accepts for grouping. specificRun then hands the selected
 * tags to the tree and makes the first one the current node.
 */
package com.ibm.pdp.macro.common.action;

import com.ibm.pdp.macro.common.merge.NodeTag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;

public class RegroupTagsAction
    extends MacroAction
{
	private ArrayList<NodeTag> nodes;

    @Override
    protected boolean specificRun(String actionId) {
        // Rebuilt on each run. Non-NodeTag elements are dropped, and the selection order is kept.
        nodes = new ArrayList<NodeTag>();
        ISelection selection = _view.getTreeViewer().getSelection();
        if (selection instanceof TreeSelection) {
            Iterator<Object> it = ((TreeSelection) selection).iterator();
            while (it.hasNext()) {
                Object obj = it.next();
                if (obj instanceof NodeTag) {
                    NodeTag n = (NodeTag)obj;
                    nodes.add(n);
                }
            }
            _view.getControler().getNodeTree().regroupTag(nodes);
        }
        setNode(nodes.get(0));
        return true;
    }

    @Override
    public void selectionChanged(IAction action, ISelection selection) {
    	if (isServerUsage()) {
			action.setEnabled(false);
		} else {
	        if (selection instanceof TreeSelection) {
	            if (selection.isEmpty()) {
	                action.setEnabled(false);
	            }
	        	// Each element after the first must have the previous element as its previous
	        	// sibling, and each element before the last must have the next element as its next
	        	// sibling. Example: siblings A, B, C with A and C selected; C's previous sibling
	        	// is B, not A, so the action is disabled. An empty selection also ends in the else
	        	// branch.
	        	if (((TreeSelection)selection).size() >= 2) {
	        		List<NodeTag> nodesT = ((TreeSelection)selection).toList();
	        		for (int i = 0; i < nodesT.size(); i++) {
	        			NodeTag nodeTag = nodesT.get(i);
	        			if (i > 0) {
		        			if (nodeTag.getPreviousSiblingWithoutSNT() == null) {
		        				action.setEnabled(false);
		        				return;
		        			} else if (!nodeTag.getPreviousSiblingWithoutSNT().equals(nodesT.get(i - 1))) {
		        				action.setEnabled(false);
		        				return;
		        			}
	        			}
	        			if (i < nodesT.size() - 1) {
		        			if (nodeTag.getNextSiblingWithoutSNT() == null) {
		        				action.setEnabled(false);
		        				return;
		        			} else if (!nodeTag.getNextSiblingWithoutSNT().equals(nodesT.get(i + 1))) {
		        				action.setEnabled(false);
		        				return;
		        			}
	        			}
	        			if (!_view.getControler().getNodeTree().isGroupingPossibleFor(nodeTag)) {
	        				action.setEnabled(false);
	        				return;
	        			}
		        		// Set after each element passes, so it ends true only when no element
		        		// failed.
		        		action.setEnabled(true);
	        		}
		        } else {
	    			action.setEnabled(false);
	    		}
	        }
		}
    }

}
