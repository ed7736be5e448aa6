/*
 * Renames the one selected tag. init picks the first IRename implementor whose context is valid
 * for the view. Such an implementor supplies the dialog, performs the update, and can adjust
 * enabling before and after the generic checks. Without one, the dialog's name is set directly on
 * the current node, which selectionChanged stores.
 */
package com.ibm.pdp.macro.common.action;

import com.ibm.pdp.macro.common.ActionManager;
import com.ibm.pdp.macro.common.dialog.CommonDialog;
import com.ibm.pdp.macro.common.dialog.RenameTagDialog;
import com.ibm.pdp.macro.common.merge.NodeTag;

import java.util.Iterator;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.IViewPart;

public class RenameTagAction
    extends MacroAction
{

	/**
	 * Stays null when no implementor accepts the view's context.
	 */
	private IRename _renameAction = null;

    public void init(IViewPart view) {
        super.init(view);
        _renameAction = null;
	  	Iterator<IRename> it = ActionManager.getRenameImplementors().iterator();
		while (it.hasNext()) {
			_renameAction = it.next();
			if (_renameAction.isContextValid(_view)) {
				break;
			}
			// Cleared so that an implementor that rejected the context is not kept once the loop
			// ends.
			_renameAction = null;
	  	}
    }
    
	private Dialog getDialog() {
		Dialog dialog = new RenameTagDialog(_view, getNode(), getActionDefinitionId());
		if (_renameAction != null) {
			dialog = _renameAction.getSpecificDialog(_view, getNode());
		}
		return dialog;
	}

    @Override
    protected boolean specificRun(String actionId) {
    	// The id is stored before the dialog is built because the default RenameTagDialog receives
    	// it. An implementor's dialog must be a CommonDialog, or the cast below fails.
    	setActionDefinitionId(actionId);
        CommonDialog dialog = (CommonDialog)getDialog();
        // A cancelled dialog leaves the tree unchanged, and the run still returns true.
        boolean updt = true;
		dialog.open();
        if (dialog.getReturnCode() == Dialog.OK) {
        	if (_renameAction != null) {
        		updt = _renameAction.specificLanguageUpdate(actionId, getNode(),
            			dialog.getName(), dialog.getSort());
        		setNode(_renameAction.getNode());
        	} else {
        		updt = specificLanguageUpdate(dialog.getName());
        	}
        }
    	return updt;
    }
    
    private boolean specificLanguageUpdate(String newName) {
        getNode().setName(newName);
        return true;
    }

    @Override
    public void selectionChanged(IAction action, ISelection selection) {
    	if (isServerUsage()) {
			action.setEnabled(false);
		} else {
			// Enabled first so that beforeSelectionChanged can disable it. The generic checks and
			// afterSelectionChanged then run only while it stays enabled.
			action.setEnabled(true);
			if (_renameAction != null) {
				_renameAction.beforeSelectionChanged(action, selection);
			}
			if (action.isEnabled()) {
			    if (selection instanceof TreeSelection) {
			        if (selection.isEmpty()) {
			            action.setEnabled(false);
			        } else if (((TreeSelection) selection).size() > 1) {
			            action.setEnabled(false);
			        } else {
			            if (((TreeSelection) selection).getFirstElement() instanceof NodeTag) {
			            	NodeTag nodeTag = 
			                    (NodeTag) ((TreeSelection) selection).getFirstElement();
			                // Stored even when the action then ends disabled; this is the node
			                // that specificRun renames.
			                setNode(nodeTag);
			                if (nodeTag.getProperty("msp") != null) {
			                    action.setEnabled(true);
			                } else {
			                    action.setEnabled(false);
			                }
			            }
			        }
			    }
			}
			if (_renameAction != null && action.isEnabled()) {
				_renameAction.afterSelectionChanged(action, selection);
			}
		}
    }

}
