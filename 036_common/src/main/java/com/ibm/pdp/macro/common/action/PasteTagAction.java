/*
 * Pastes tag nodes that were copied to the local-selection clipboard into the view's tag tree.
 * selectionChanged enables the action from the clipboard content. specificRun reads the clipboard
 * again and clones each copied NodeTag. A tag from the current msp gets a new name and sort from a
 * dialog; for a tag from another msp, clashes with tags already in the tree are resolved first.
 * The tag is then merged into the NodeTree. An IPaste implementor picked in init can replace the
 * dialog, refuse single tags and do the update itself.
 */
package com.ibm.pdp.macro.common.action;

import com.ibm.pdp.macro.common.ActionManager;
import com.ibm.pdp.macro.common.dialog.CommonDialog;
import com.ibm.pdp.macro.common.dialog.PasteTagDialog;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.common.nls.MacroLabels;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;

public class PasteTagAction
    extends MacroAction
{
	/**
	 * First IPaste implementor from ActionManager, or null when there is none; isSingleTag,
	 * getDialog and specificRun all consult it.
	 */
	private IPaste _pasteAction;

	protected NodeTag _parentNode;

    public void init(
            IViewPart viewPart)
    {
        super.init(viewPart);
        _pasteAction = null;
	  	Iterator<IPaste> itPaste = ActionManager.getPasteImplementors().iterator();
	  	// The loop ends at the first non-null implementor, so later ones are ignored.
	  	while (itPaste.hasNext() && _pasteAction == null) {
	  		 _pasteAction= itPaste.next();
	  	}
    }
    
    
    public boolean isSingleTag(NodeTag node) {
    	boolean isSingleTag = false;
    	// With no implementor, no tag counts as single, so a paste is never refused on that
    	// ground.
    	if (_pasteAction != null) {
	    	isSingleTag = _pasteAction.isSingleTag(node);
    	}
    	return isSingleTag;
    }

	private CommonDialog getDialog(NodeTag nTag) {
		CommonDialog dialog = new PasteTagDialog(_view, this, nTag);
		if (_pasteAction != null) {
			// The default PasteTagDialog built above is replaced by the implementor's own dialog
			// when there is one.
			dialog = _pasteAction.getSpecificDialog(_view, nTag);
		}
		return dialog;
	}

    public void selectionChanged(
            IAction action, 
            ISelection selection)
    {
    	if (isServerUsage()) {
			action.setEnabled(false);
		} else {
		    action.setEnabled(true);
		    // The selection argument is replaced by the clipboard content, because enabling
		    // depends on what was copied, not on what is selected in the view. The SWT Clipboard
		    // holds native resources and is disposed right after reading.
		    Clipboard clipboard = new Clipboard(Display.getDefault());
		    LocalSelectionTransfer transfer = LocalSelectionTransfer.getTransfer();
		    selection = (ISelection) clipboard.getContents(transfer);
		    clipboard.dispose();
	        // The action stays enabled only when the clipboard holds a non-empty TreeSelection
	        // whose first element is a NodeTag; every other case ends disabled.
	        if (selection == null || selection.isEmpty()) {
	            action.setEnabled(false);
	        } else {
	            if (selection instanceof TreeSelection) {
	                if (!(((TreeSelection) selection).getFirstElement() instanceof NodeTag)) {
	                    action.setEnabled(false);
	                }
	            } else {
	                action.setEnabled(false);
	            }
	        }
	    }
    }

    @Override
    protected boolean specificRun(String actionId) {
    	boolean paste = false;
    	Clipboard clipboard = new Clipboard(Display.getDefault());
	    LocalSelectionTransfer transfer = LocalSelectionTransfer.getTransfer();
	    ISelection selection = (ISelection) clipboard.getContents(transfer);
	    clipboard.dispose();
	    if (selection instanceof TreeSelection) {
	    	Iterator<Object> it = ((TreeSelection) selection).iterator();
	        while (it.hasNext()) {
	        	Object obj = it.next();
	        	if (obj instanceof NodeTag) {
	            	NodeTag clipboardTag = (NodeTag)obj;
            		// The clone takes the name, sort and msp changes below, so the copied tag on
            		// the clipboard stays as it was and can be pasted again.
            		NodeTag nTag = (NodeTag)clipboardTag.clone();
	        		setNode(nTag);
	        		NodeTree nt = _view.getControler().getNodeTree();
	        		// A copy from the current msp needs a new name and sort, which come from the
	        		// dialog.
	        		if (getMspName().equals(nTag.getProperty("msp"))) {
	        			if (isSingleTag(nTag)) {
	        				MessageDialog.openError(_view.getSite().getShell(), MacroLabels.SINGLE_TAG_TITLE, 
	        						MacroLabels.PASTE_NOT_AUTHORIZED);
	        				// A single tag aborts the whole run, so the remaining clipboard
	        				// elements are not pasted.
	        				return false;
	        			}
	        			CommonDialog dialog = getDialog(nTag);
	        			dialog.open();
	        			if (dialog.getReturnCode() != Dialog.OK) {
	        				// Cancelling the dialog skips only this element.
	        				continue;
	        			} else {
	        				if (_pasteAction != null) {
	        					// The implementor does the update, and continue skips the generic
	        					// merge below; paste takes the implementor's result.
	        					paste = _pasteAction.specificLanguageUpdate(actionId, nTag, dialog.getName(), dialog.getSort());
	        					setNode(_pasteAction.getNode());
	        					continue;
	        				} else {
	        					nTag.getProperties().setProperty("sort", dialog.getSort());
	        					nTag.setName(dialog.getName());
	        				}
	        			}
	        		} else {
                        // A tag from another msp: look for a tag with the same sort and name in
                        // the current tree.
                        NodeTag n = _view.getControler().getNodeTree().getRootTag().findTag(
                            nTag.getProperty("sort"), nTag.getName());
                        if (n != null && n.getProperty("msp") != null) {
                            boolean confirm = MessageDialog.openConfirm(_view.getSite().getShell(), 
                                MacroLabels.NAME_CONFLICT, MacroLabels.OVERRIDE_NODE);
                            // Declining aborts the run. Accepting removes the existing tag and its
                            // subtree before the merge.
                            if (!confirm) {
                                return false;
                            } else {
                                nt.getRootTag().removeNodeTagAndHisChildren(n);
                            }
                        } else {
                            // The tag itself does not clash, so existing tags that match its
                            // descendants are collected. Declining here keeps them, and the paste
                            // still goes ahead.
                            ArrayList<NodeTag> removeNodes = getChildrenToRemove(nTag, new ArrayList<NodeTag>(), nt);
                            if (!removeNodes.isEmpty()) {
                                boolean confirm = MessageDialog.openConfirm(_view.getSite().getShell(), 
                                        MacroLabels.NAME_CONFLICT, MacroLabels.OVERRIDE_NODE);
                                if (confirm) {
                                    for (int i = 0; i < removeNodes.size(); i++) {
                                        nt.getRootTag().removeNodeTagAndHisChildren(removeNodes.get(i));
                                    }
                                }
                            }
                        }
	        		}
	        		// getNode() is nTag here. It and its tag descendants get the current msp
	        		// before being merged into the root tag; the tree is then cleaned.
	        		updateProperties(getNode());
		    		nt.updateNode(nt.getRootTag(), getNode(), false);
		    		nt.cleanWithoutSNT();
		    		setNode(nTag);
		    		paste = true;
	        	}
	        }
	    }
    	return paste;
    }

    /**
     * Walks nTag depth first and appends to removeTags each tag of nt that has the same sort and
     * name as a descendant; the list is returned. The children of a matched descendant are not
     * searched. Example: pasted A has children B and C, and C has child D; if the tree holds B and
     * D, the result is the tree's B and D.
     */
    private ArrayList<NodeTag> getChildrenToRemove(NodeTag nTag, ArrayList<NodeTag> removeTags, NodeTree nt) {
        ArrayList<Node> nodes = nTag.getChildren(NodeTree.MSP_ONLY_WITHOUT_MODEL);
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i) instanceof NodeTag) {
                NodeTag nodeT = (NodeTag)nodes.get(i);
                NodeTag nodeInPasteTree = nt.getRootTag().findTag(
                        nodeT.getProperty("sort"), nodeT.getName());
                if (nodeInPasteTree != null) {
                    removeTags.add(nodeInPasteTree);
                } else {
                    getChildrenToRemove(nodeT, removeTags, nt);
                }
            }
        }
        return removeTags;
    }

	private void updateProperties(NodeTag nTag) {
		// Sets the current msp name on nTag and then, recursively, on each tag child that
		// getChildren returns with MSP_ONLY_WITHOUT_MODEL.
		nTag.getProperties().setProperty("msp", getMspName());
		ArrayList<Node> nodes = nTag.getChildren(NodeTree.MSP_ONLY_WITHOUT_MODEL);
		for (int i = 0; i < nodes.size(); i++) {
			if (nodes.get(i) instanceof NodeTag) {
				NodeTag nodeT = (NodeTag)nodes.get(i);
				nodeT.getProperties().setProperty("msp", getMspName());
				updateProperties(nodeT);
			}
		}
	}

}
