/*
 * Copies the selected msp tags of the tag tree to the system clipboard through
 * LocalSelectionTransfer. init picks a language copy hook. selectionChanged then sets the current
 * node and the enablement, calling that hook before and after. specificRun stores the selection
 * and reselects the current node. It returns the base result of false, so MacroAction.run records
 * no undo step and refreshes nothing.
 */
package com.ibm.pdp.macro.common.action;

import com.ibm.pdp.macro.common.ActionManager;
import com.ibm.pdp.macro.common.merge.NodeTag;

import java.util.Iterator;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;

/**
 * This class implements the action for copying item
 */
public class CopyTagAction extends MacroAction {

    /**
     * Copy action
     */
    private ICopy _copyAction;

    /**********************************************************************************************
     * This method defines the copy action implementor
     * @param view
     */
    public void init(IViewPart view) {
        // super.init stores the view first, because specificRun later uses _view.
        super.init(view);
        _copyAction = null;
        // Keeps only the first registered ICopy, and _copyAction stays null when none is
        // registered.
        for (Iterator<ICopy> it = ActionManager.getCopyImplementors().iterator(); it.hasNext()
                && _copyAction == null;) {
            _copyAction = it.next();
        }
    }

    /**********************************************************************************************
     * This method is called to copy a NodeTag
     * Method specificRun
     * @see com.ibm.pdp.macro.common.action.MacroAction#specificRun(java.lang.String)
     */
    protected boolean specificRun(String actionDefinitionId) {
        // The Clipboard is disposed as soon as its contents are set, which frees its native
        // resources.
        Clipboard clipboard = new Clipboard(Display.getDefault());
        LocalSelectionTransfer transfer = LocalSelectionTransfer.getTransfer();

        // The transfer holds the selection object itself, and the clipboard entry is registered
        // under that transfer type.
        transfer.setSelection(getSelection());
        clipboard.setContents(new Object[] { getSelection() }, new Transfer[] { transfer });
        clipboard.dispose();

        // the selected node is now the original copied node
        _view.setSelection(new StructuredSelection(getNode()));
        // MacroAction.specificRun returns false, so this action never counts as a document change.
        return super.specificRun(actionDefinitionId);
    }

    /**********************************************************************************************
     * This method is called if the selection is changed in the tree view
     * Method selectionChanged
     * @see com.ibm.pdp.macro.common.action.MacroAction#selectionChanged(org.eclipse.jface.action.IAction,
     *      org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(IAction action, ISelection selection) {
        if (isServerUsage()) action.setEnabled(false);
        else {
            if (_copyAction != null) _copyAction.beforeSelectionChanged(action, selection);
            if (selection instanceof TreeSelection && !isServerUsage()) {
                if (!selection.isEmpty()) {
                    Iterator<Object> it = ((TreeSelection) selection).iterator();
                    while (it.hasNext()) {
                        Object obj = it.next();
                        // Each NodeTag becomes the current node in turn, and other elements are
                        // skipped. The first tag without an msp property disables the action and
                        // stops the loop, so the current node ends up as the last tag checked.
                        if (obj instanceof NodeTag) {
                            setNode((NodeTag) obj);
                            // allow copy only for msp tags
                            if (getNode().getProperty("msp") == null) {
                                action.setEnabled(false);
                                break;
                            }
                        }
                    }
                } else action.setEnabled(false);
                // The base method records the selection only when its first element is a NodeTag;
                // specificRun later copies that selection.
                super.selectionChanged(action, selection);
            }
            // The after hook also runs for selections that are not tree selections.
            if (_copyAction != null) _copyAction.afterSelectionChanged(action, selection);
        }
    }
}
