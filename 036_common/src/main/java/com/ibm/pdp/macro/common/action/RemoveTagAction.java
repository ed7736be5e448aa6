/*
 * Removes the selected tags from the edited tag tree, then merges in a copy of any tag with the
 * same sort and name from the skeleton tree. Afterwards the current node is the parent of the text
 * just before the removed text, or null. selectionChanged enables the action when the first
 * selected element is a NodeTag with an msp property.
 */
package com.ibm.pdp.macro.common.action;

import com.ibm.pdp.macro.common.PdpMacroPlugin;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeTree;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;

public class RemoveTagAction
    extends MacroAction
{

    @Override
    protected boolean specificRun(String actionId) {
        ISelection selection = _view.getTreeViewer().getSelection();
        // Begin index of the first text node of the last selected tag that has one; 0 means no
        // position is known.
        int pos = 0;
        if (selection instanceof TreeSelection) {
        	Iterator<Object> it = ((TreeSelection) selection).iterator();
        	NodeTree nt = _view.getControler().getNodeTree();
        	ArrayList<NodeTag> alNT = new ArrayList<NodeTag>();
        	ArrayList<NodeTag> alClone = new ArrayList<NodeTag>();
            while (it.hasNext()) {
            	Object obj = it.next();
                if (obj instanceof NodeTag) {
                	NodeTag nodeTag = (NodeTag)obj;
                    if (nodeTag.getFirstNodeText() != null) {
                    	pos = nodeTag.getFirstNodeText().getBeginIndex();
                    }
                    // The match in the skeleton tree is cloned, so the node merged below is a copy
                    // and not the skeleton tree's own node.
                    NodeTag nTag = _view.getControler().getSkeletonTree().getRootTag().findTag(
                            nodeTag.getProperty("sort"), nodeTag.getName());
                    if (nTag != null) {
                        alClone.add((NodeTag)nTag.clone());
                    }
                    alNT.add(nodeTag);
                }
            }
            // For the rename action id, a tag with a child tag goes through
            // removeNodeTagOnlyInEdition and any other tag is removed with its children. Otherwise
            // the whole list is removed with children in one call.
            if (actionId.equals(PdpMacroPlugin.actionDefinitionForRename)) {
            	for (int i = 0; i < alNT.size(); i++) {
                	if (alNT.get(i).getFirstNodeTag() != null) {
                		nt.removeNodeTagOnlyInEdition(alNT.get(i));
                	} else {
                		nt.removeNodeTagAndHisChildrenInEdition(alNT.get(i));
                	}
                }
            } else {
                nt.removeNodeTagAndHisChildrenInEdition(alNT);
            }
            // Each skeleton copy is merged into the root tag only after all removals.
            for (int i = 0; i < alClone.size(); i++) {
                nt.updateNode(nt.getRootTag(), alClone.get(i), false);
            }
            // Example: the removed text began at 120, so the text node at 119 is looked up and its
            // parent becomes current. When pos is 0, no node is set.
            if (pos > 0) {
            	setNode(nt.findNodeTextConcerned(pos-1).getParentNode());
            } else {
            	setNode(null);
            }
            return true;
        }
        // Both paths return true, including when the selection is not a TreeSelection and nothing
        // changed.
        return true;
    }

    @Override
    public void selectionChanged(IAction action, ISelection selection) {
        super.selectionChanged(action, selection);
    	// These checks run after super, so they take precedence over what it set.
    	if (isServerUsage()) {
			action.setEnabled(false);
		} else {
	        if (selection instanceof TreeSelection) {
	            if (selection.isEmpty()) {
	                action.setEnabled(false);
	            } 
	            // On an empty selection getFirstElement is null, so this test fails and the action
	            // stays disabled.
	            if (((TreeSelection) selection).getFirstElement() instanceof NodeTag) {
	            	NodeTag nodeTag = 
	                    (NodeTag) ((TreeSelection) selection).getFirstElement();
	                if (nodeTag.getProperty("msp") != null) {
	                    action.setEnabled(true);
	                } else {
	                    action.setEnabled(false);
	                }
	            }
	        }
		}
    }

}
