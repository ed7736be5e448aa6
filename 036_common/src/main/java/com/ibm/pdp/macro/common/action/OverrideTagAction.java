package com.ibm.pdp.macro.common.action;

import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.macro.common.merge.SpecialNodeText;
import com.ibm.pdp.macro.common.nls.MacroLabels;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;

/**
 * This class implements the action to override a tag by another one. <br>
 * The new node takes all the properties of the selected node except msp which is updated
 */
public class OverrideTagAction extends MacroAction {

    /**************************
     * STATIC VARIABLES
     **************************/
    // Node that cannot be override
    public static ArrayList<String> notCrushableTags = new ArrayList<String>();

    /**
     * the code that the action will insert in the edit file
     */
    public static String initLine = new String();

    /**************************
     * Methods
     **************************/

    /**********************************************************************************************
     * This method retrieves the tag sorts that cannot be overridden
     * Method getNotCrushableTags
     * @return 
     */
    protected ArrayList<String> getNotCrushableTags() {
        // Static list shared by all instances. While it is empty, every sort can be overridden.
        return notCrushableTags;
    }

    /**********************************************************************************************
     * This method overrides the selected node and its sons that are not in a msp
     * Method specificRun
     * @see com.ibm.pdp.macro.common.action.MacroAction#specificRun(java.lang.String)
     */
    public boolean specificRun(String actionDefinitionId) {

        // Properties are changed in place on the live node, so the tree is already modified when
        // the loop below starts.
        getNode().getProperties().setProperty("msp", getMspName());

        // add new Content to the node
        updateNode(getNode());
        // add new Content to the sons if they don't be in a msp
        for (Iterator<Node> itNodes = getNode().getChildren().iterator(); itNodes.hasNext();) {
            // Only direct children without an msp get new text; deeper descendants and children
            // already in an msp keep theirs.
            Node n = itNodes.next();
            if ((n instanceof NodeTag) && (((NodeTag) n).getProperty("msp") == null)) {
                updateNode((NodeTag) n);
            }
        }
        _view.getControler().getNodeTree().cleanWithoutSNT();
        // Always reports a change, so run() always records undo, refreshes and moves the caret.
        return true;
    }

    /**********************************************************************************************
     * This method is invoked upon a tree view selection
     * Method selectionChanged
     * @see com.ibm.pdp.macro.common.action.MacroAction#selectionChanged(org.eclipse.jface.action.IAction,
     *      org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(IAction action, ISelection selection) {
        if (isServerUsage()) {
            action.setEnabled(false);
            return;
        }
        else if (selection instanceof TreeSelection) {
            if (((TreeSelection) selection).isEmpty()) action.setEnabled(false);
            if (((TreeSelection) selection).size() > 1) action.setEnabled(false);
            else if (((TreeSelection) selection).getFirstElement() instanceof NodeTag) {
                // The node must carry a "sort" property when it has no msp, since trim() on a
                // missing value throws NullPointerException.
                setNode((NodeTag) ((TreeSelection) selection).getFirstElement());
                // disable this action if the node was already crushed
                if (getNode().getProperty("msp") != null) {
                    // A node that already has an msp has been overridden and cannot be overridden
                    // again.
                    action.setEnabled(false);
                }
                else {
                    // disable this action if the node is not crushable
                    String sort = getNode().getProperty("sort").trim();
                    if (getNotCrushableTags().contains(sort)) action.setEnabled(false);
                    else action.setEnabled(true);
                }
            }
        }
    }

    /**********************************************************************************************
     * This method change the text associated with a node
     * Method updateNode
     * @param node
     */
    public void updateNode(NodeTag node) {
        node.getProperties().setProperty("msp", getMspName());
        updateText(node);
    }

    /**********************************************************************************************
     * This method replaces the text inside a tag with the code to insert
     * Method updateText
     * @param node
     */
    private void updateText(NodeTag node) {
        NodeText nText = node.getNodeText();
        if (nText == null || nText instanceof SpecialNodeText) {
            nText = new NodeText();
            node.addSonBefore(nText, node.getFirstNode());

        }
        // Static initLine followed by the INSERT_CODE label, so the inserted text always ends with
        // that label.
        nText.setInitContent(initLine + MacroLabels.INSERT_CODE);
    }
}
