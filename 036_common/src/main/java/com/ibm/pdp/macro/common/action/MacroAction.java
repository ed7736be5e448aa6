package com.ibm.pdp.macro.common.action;

import com.ibm.pdp.macro.common.PdpMacroConstants;
import com.ibm.pdp.macro.common.UndoElement;
import com.ibm.pdp.macro.common.interfaces.IEditor;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeRootTag;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.macro.common.merge.NodeTreePublication;
import com.ibm.pdp.macro.common.views.TagsTreeView;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IStorageEditorInput;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * This class implements a generic action on a macro project document. <br>
 * This action is called on the selection in the tree view. <br>
 * It modifies the current node according to the needs of the specific action.
 */
public class MacroAction extends Action implements IViewActionDelegate {

    /**
     * The view containing the action
     */
    protected TagsTreeView _view = null;

    /**
     * The current selected node on which the action is executed
     */
    protected NodeTag _node = null;

    /**
     * Replaced by a new snapshot at the start of every run().
     */
    protected UndoElement undoElement;

    /**
     * The current selection
     */
    protected ISelection _selection;

    /**********************************************************************************************
     * This method stores the view containing the action.
     * @param view
     *            the view implementing the action
     */
    public void init(IViewPart view) {
        // Throws ClassCastException if the action is contributed to a view that is not a
        // TagsTreeView.
        _view = (TagsTreeView) view;
    }

    /*********************************************************************************************
     * This method retrieves the name of the units
     * Method getMspName
     * @return 
     */
    protected String getMspName() {
        // Falls back to the resource name: the part after the last "/" up to "." plus
        // CBLMSP_EXTENSION[0]. For an extension X, "src/PGM.X" gives "PGM". The name must contain
        // ".X" after the last slash, or substring throws StringIndexOutOfBoundsException.
        String msp = _view.getControler().getNodeTree().getMSPName();
        if (msp == null) {
            String resourceName = _view.getControler().getResourceName();
            msp = resourceName.substring(resourceName.lastIndexOf("/") + 1, resourceName.indexOf("."
                    + PdpMacroConstants.CBLMSP_EXTENSION[0]));
        }
        return msp;
    }

    /*********************************************************************************************
     * This method retrieves the node on which the action is executed
     * Method getNode
     * @return 
     */
    protected NodeTag getNode() {
        return _node;
    }

    /*********************************************************************************************
     * This method retrieves the selection in the tree viewer
     * Method getSelection
     * @return 
     */
    protected ISelection getSelection() {
        return _selection;
    }

    /*********************************************************************************************
     * This method returns true if the active editor works on a storage input that is not a file
     * Method isServerUsage
     * @return 
     */
    protected boolean isServerUsage() {
        IWorkbench iw = PlatformUI.getWorkbench();
        IWorkbenchPage iwp = iw.getActiveWorkbenchWindow().getActivePage();
        if (iwp != null && iwp.getActiveEditor() != null) {
            // File input is tested first because IFileEditorInput extends IStorageEditorInput.
            // Swapping the tests would treat every workspace file as server usage.
            if (iwp.getActiveEditor().getEditorInput() instanceof IFileEditorInput) {
                return false;
            }
            else if (iwp.getActiveEditor().getEditorInput() instanceof IStorageEditorInput) {
                return true;
            }
        }
        // No active page, no active editor, or another input kind all count as local usage.
        return false;
    }

    /*********************************************************************************************
     * This method is the invoked upon some action
     * Method run
     * @see org.eclipse.ui.IViewActionDelegate#run(org.eclipse.jface.action.IAction)
     */
    public void run(IAction action) {
        // Without a controller, nothing runs, not even specificRun.
        if (_view.getControler() != null) {
            // keep the current Cblgen program for undo
            undoElement = new UndoElement();
            // The snapshot must be taken before specificRun changes the tree, so undo can restore
            // the text from before the action.
            undoElement.setCblgen(_view.getControler().getNodeTree().publish(new NodeTreePublication()));

            boolean update = specificRun(action.getActionDefinitionId());
            if (update) {
                IEditor editor = _view.getLastEditorMonitored();
                int nbChanges = editor.getCurrentNumberOfChanges();
                undoElement.setNbChanges(nbChanges);
                // Pushed before the editor link's update() below, together with the change count
                // read after specificRun.
                _view.getControler().getEditorLink().updateStacks(undoElement);

                // Refresh the viewer to display the new changes
                TreeViewer tv = _view.getTreeViewer();
                tv.refresh();

                NodeTag nTag = this.getNode();
                _view.getControler().getEditorLink().update();

                // Stays 0 when there is no node or no usable text, which puts the caret at the
                // start of the document.
                int index = 0;
                if (nTag != null) {
                    NodeText nText = nTag.getFirstNodeText();
                    // A missing or blank first text is replaced by the nearest preceding text, so
                    // the caret lands on real content.
                    if (nText == null || nText.getContent().trim().length() == 0) {
                        nText = searchPreviousNodeText(nTag);
                    }
                    if (nText != null) {
                        int lgth = nText.getContent().length();
                        if (nText.getContent().endsWith("\r\n")) lgth = nText.getContent().length() - 2;
                        else if (nText.getContent().endsWith("\r") || nText.getContent().endsWith("\n"))
                            lgth = nText.getContent().length() - 1;
                        // The caret goes to the end of the text, before its line terminator.
                        // Content "ABC\r\n" starting at 100 gives 100 + 3 = 103.
                        index = nText.getBeginIndex() + lgth;
                    }
                }
                // set the editor focus on the end of the first modified text part.
                editor.getSelectionProvider().setSelection(new TextSelection(index, 0));
            }
        }

    }

    /**
     * Searches backwards for the text before nTag. It takes the last text of the previous sibling
     * tag (descending into it), or a previous sibling text, or climbs to the parent; it returns
     * null at the root. A previous sibling NodeText is returned even when blank.
     */
    private NodeText searchPreviousNodeText(NodeTag nTag) {
        NodeText nText = null;
        if (nTag instanceof NodeRootTag) {
            // it's the end, we've reached the "root"
            nText = null;
            return nText;
        }
        else {
            Node node = nTag.getPreviousSibling();
            if (node != null) {
                if (node instanceof NodeTag) {
                    nText = ((NodeTag) node).getLastNodeText();
                    if (nText == null) {
                        nText = searchPreviousNodeText((NodeTag) node);
                    }
                    // A blank last text restarts the search from that text's parent tag, which
                    // then looks at that tag's own previous sibling.
                    if (nText != null && nText.getContent().trim().length() == 0) nText = searchPreviousNodeText(nText.getParentNode());
                }
                else if (node instanceof NodeText) {
                    nText = (NodeText) node;
                }
            }
            else {
                nText = searchPreviousNodeText(nTag.getParentNode());
            }
        }
        return nText;
    }

    /*********************************************************************************************
     * This method execute the action
     * Method specificRun
     * @param actionDefinitionId
     * @return 
     */
    protected boolean specificRun(String actionDefinitionId) {
        // The base action changes nothing and returns false, so run() skips all post-processing.
        // Overrides return true when the tree changed.
        return false;
    }

    /**********************************************************************************************
     * This method is invoked upon a tree view selection
     * Method selectionChanged
     * @see org.eclipse.ui.IViewActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
     *      org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(IAction action, ISelection sel) {
        if (sel instanceof TreeSelection) {
            // Only a non-empty selection whose first element is a NodeTag replaces the stored one;
            // otherwise the previous selection is kept.
            if (!sel.isEmpty() && ((TreeSelection) sel).getFirstElement() instanceof NodeTag) {
                setSelection(sel);
            }
        }
        // This only disables; subclasses decide when to enable.
        if (isServerUsage()) action.setEnabled(false);
    }

    /**********************************************************************************************
     * This method is invoked upon a tree view selection on the current node
     * Method setNode
     * @param node the current selected node
     */
    public void setNode(NodeTag node) {
        _node = node;
    }

    /**********************************************************************************************
     * This method is invoked upon a tree view selection
     * Method setSelection
     * @param sel the new selection
     */
    private void setSelection(ISelection sel) {
        _selection = sel;
    }
}
