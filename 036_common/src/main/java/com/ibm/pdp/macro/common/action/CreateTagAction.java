package com.ibm.pdp.macro.common.action;

import com.ibm.pdp.macro.common.dialog.CommonDialog;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.common.merge.SpecialNodeText;

import java.util.ArrayList;
import java.util.Properties;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;

/**
 * This class implements the action to create a tag asking the user for tag sort and name.
 */
public class CreateTagAction extends MacroAction {

    /**************************
     * INSTANCE VARIABLES
     **************************/

    /**
     * The parent node of the node to create
     */
    protected NodeTag _parentNode;

    /**
     * The tag sorts that cannot have children
     */
    protected static ArrayList<String> notParentTags = new ArrayList<String>();

    /**
     * the code that the action will insert in the edit file
     */
    public String _initLine = new String();

    /**
     * The dialog
     */
    protected CommonDialog dialog;

    /**********************************************************************************************
     * This method creates a NodeTag according to name, sort and settings of the dialog. Please note that the default
     * properties "sort" and "msp" are set.<br>
     * Note that only <b>one</b> node is constructed, the sons are left untouched.
     * Method createNodeTag
     * @param sort
     *            the tag sort
     * @param name
     *            the tag name
     * @param nt
     *            the node tree
     * @return the new node
     */
    protected NodeTag createChildNodeTag(String sort, String name, NodeTree nt) {
        // Subclass hook; by default a child is built exactly as createNodeTag builds it.
        return createNodeTag(sort, name, nt);
    }

    /**********************************************************************************************
     * This method creates a NodeTag according to name, sort and settings of the dialog. Please note that the default
     * properties "sort" and "msp" are set.<br>
     * Note that only <b>one</b> node is constructed, the sons are left untouched.
     * Method createNodeTag
     * @param sort
     *            the tag sort
     * @param name
     *            the tag name
     * @param nt
     *            the node tree
     * @return the new node
     */
    protected NodeTag createNodeTag(String sort, String name, NodeTree nt) {
        NodeTag nTag = nt.instanciateNodeTag();
        Properties properties = new Properties();
        // A new Properties replaces whatever the instance had, so only "sort" and "msp" are
        // present afterwards.
        properties.setProperty("sort", sort);
        properties.setProperty("msp", getMspName());
        nTag.setProperties(properties);
        nTag.setName(name);
        // Gives the fresh tag an initial NodeText holding getInitLine(), so the user has text to
        // edit. The tag is not attached to the tree until specificRun calls updateNode.
        updateText(nTag);
        return nTag;
    }

    /**********************************************************************************************
     * This method is used to know which parent cannot have some children
     * Method getNotParentTags
     * @return 
     */
    protected ArrayList<String> getNotParentTags() {
        // Static list shared by every instance and subclass. While it is empty, every sort may
        // receive children.
        return notParentTags;
    }

    /**********************************************************************************************
     * This method is called to execute the action
     * Method specificRun
     * @see com.ibm.pdp.macro.common.action.MacroAction#specificRun(java.lang.String)
     */
    protected boolean specificRun(String actionId) {
        // A new dialog is built on each run around the current node.
        dialog = (CommonDialog) getDialog();
        boolean update = false;
        dialog.open();

        if (dialog.getReturnCode() == Dialog.OK) {
            update = true; // a change will occur
            NodeTree nt = _view.getControler().getNodeTree();
            NodeTag nTag = createChildNodeTag(dialog.getSort(), dialog.getName(), nt);
            // With no parent set, the new tag goes directly under the tree's root tag.
            if (getParentNode() != null) nt.updateNode(getParentNode(), nTag, false);
            else nt.updateNode(nt.getRootTag(), nTag, false);
            nt.cleanWithoutSNT();
            // The new tag becomes the current node, so MacroAction.run places the caret at the end
            // of its text.
            setNode(nTag);
        }
        // False on cancel, so run() skips the undo stack, refresh and caret move.
        return update;
    }

    /**********************************************************************************************
     * This method retrieve the code that will be inserted by the action
     * Method getInitLine
     * @return
     */
    protected String getInitLine() {
        // Empty until setInitLine is called, so new tags get empty initial content by default.
        return _initLine;
    }

    /**********************************************************************************************
     * This method returns the parent of the current node
     * Method getParentNode
     * @return the parent node
     */
    protected NodeTag getParentNode() {
        return _parentNode;
    }

    /**********************************************************************************************
     * This method returns the dialog used by this action
     * Method getDialog
     * @return 
     */
    protected Dialog getDialog() {
        return new CommonDialog(_view, getNode());
    }

    /**********************************************************************************************
     * This method is called if the selection is changed in the tree view
     * Method selectionChanged
     * @see com.ibm.pdp.macro.common.action.MacroAction#selectionChanged(org.eclipse.jface.action.IAction,
     *      org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(IAction action, ISelection selection) {
        if (isServerUsage()) {
            action.setEnabled(false);
            return;
        }
        if (selection instanceof TreeSelection) {
            if (((TreeSelection) selection).isEmpty()) action.setEnabled(false);
            // An empty selection falls through to the instanceof test with a null element and
            // stays disabled. A single element that is not a NodeTag leaves the enabled state
            // unchanged.
            if (((TreeSelection) selection).size() > 1) action.setEnabled(false);
            else if (((TreeSelection) selection).getFirstElement() instanceof NodeTag) {
                setNode((NodeTag) ((TreeSelection) selection).getFirstElement());
                // A missing "sort" gives null, which the list does not contain, so the action is
                // enabled.
                String sort = getNode().getProperty("sort");
                // deactivate the action if this selected node can't have children
                if (getNotParentTags().contains(sort)) action.setEnabled(false);
                else action.setEnabled(true);
            }
        }
    }

    /**********************************************************************************************
     * This method defines the code that will be inserted by the action
     * Method setInitLine
     * @param initLine
     */
    protected void setInitLine(String initLine) {
        _initLine = initLine;
    }

    /**********************************************************************************************
     * This method changes the parent node of the current node
     * Method setParentNode
     * @param nTag the parent node
     */
    protected void setParentNode(NodeTag nTag) {
        _parentNode = nTag;
    }

    /**********************************************************************************************
     * This method change the text associated with a node
     * Method updateNode
     * @param node
     */
    public void updateNode(NodeTag node) {
        // create an empty TAG : insert a node text to receive user input
        updateText(node);
    }

    private void updateText(NodeTag node) {
        NodeText nText = node.getNodeText();
        // A missing text, or a SpecialNodeText, gets a new NodeText inserted before the current
        // first son. The SpecialNodeText itself is kept; an existing plain text just has its
        // initial content overwritten.
        if (nText == null || nText instanceof SpecialNodeText) {
            nText = new NodeText();
            node.addSonBefore(nText, node.getFirstNode());
        }
        nText.setInitContent(getInitLine());

    }
}
