package com.ibm.pdp.pdpeditor.macroeditor;

import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.pacbase.InitCblgenFromCbltxt;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.TextSelection;

/**
 * Deletes a function or subfunction tag from the macro text after confirmation, then reparses the
 * whole document and refreshes the structured view.
 */
public class DeleteFunctionAction
    extends AbstractFunctionAction
{
    /**
     * The copyright
     */
    final static public String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /** 
     * Init code tags name
     */
    String[] initTagNames = new String[] { "Fffnn", "Fffnn-FN", "Fffnn-BODY", "Nffnn000" };

    /**
     * @see java.lang.Runnable#run()
     */
    public void run()
    {
        String title = " " + _node.getName();
        String question = "";
        // Tag names longer than 3 characters are treated as subfunctions, for example "F1020";
        // "F10" is a function.
        if (_node.getName().length() > 3)
        {
            title = MessagesLabels.DELETE_SUBFUNCTION_ACTION + title;
            question = MessagesLabels.DELETE_SUBFUNCTION_ACTION_QUESTION;
        }
        else
        {
            title = MessagesLabels.DELETE_FUNCTION_ACTION + title;
            question = MessagesLabels.DELETE_FUNCTION_ACTION_QUESTION;
        }

        // Display a popup with confirmation message and a toggle state
        MessageDialogWithToggle dialogWithToggle = createDialog(_node, title, question);

        int returnCode = dialogWithToggle.open();

        boolean choice = false;
        boolean deleteDpdts = false;

        // open returns the index of the pressed button, and index 0 is OK. The toggle state is
        // only read on OK.
        if (returnCode == 0)
        {
            choice = true;
            deleteDpdts = dialogWithToggle.getToggleState();
        }

        // On cancel, start and end stay 0, so the document is rebuilt from unchanged text.
        int start = 0, end = 0;
        if (choice)
        {
            // This is true only when dependents are kept and the tag has children. Then only the
            // tag's own init text is removed. Otherwise the current selection range is removed.
            if (!deleteDpdts && (deleteDpdts || !_node.getChildren().isEmpty()))
            {
                int[] indexes = searchTextToDelete();
                start = indexes[0];
                end = indexes[1];
            }
            else
            {
                TextSelection sel = (TextSelection) _editor.getSelectionProvider().getSelection();
                start = sel.getOffset();
                end = start + sel.getLength();
            }
        }
        String text = _editor.getDocument().get();
        StringBuilder newText = new StringBuilder();
        // The text between start and end is cut out before the reparse.
        newText.append(text.substring(0, start));
        newText.append(text.substring(end));

        // Create temporary tree
        NodeTree nodeTree = null;

        try
        {
            nodeTree = InitCblgenFromCbltxt.createStringIGIFromSource(newText.toString(),
                ((PdpCobolMacroProvider) _editor.getDocumentProvider()).getMacroName(), null,
                ((PdpCobolMacroProvider) _editor.getDocumentProvider()).getMergePriority());
        }
        catch (Exception e)
        {
            // Nothing to do
        }
        if (nodeTree == null)
            return;

        try
        {
            // Initialize setNewNodeTree in the EditorLink to specify nodetree from editor import
            _editor.getControler().getEditorLink().setNewNodeTree(nodeTree);

            // Replace document content
            _editor.getDocument().replace(0, _editor.getDocument().getLength(), nodeTree.getAllText().toString());

            // Reset setNewNodeTree in the EditorLink
            _editor.getControler().getEditorLink().setNewNodeTree(null);
        }
        catch (BadLocationException e)
        {
            Util.rethrow(e);
        }

        // Refresh the structured view
        _editor.getControler().getEditorLink().getStructuredView().getTreeViewer().refresh();
    }

    /**
     * 
     * Create the dialog based on current tag
     * 
     * @param tag the tag
     * @param title the dialog title
     * @param question the question
     * @return a messagedialogwithtoggle
     */
    private MessageDialogWithToggle createDialog(NodeTag tag, String title, String question)
    {
        return new MessageDialogWithToggle(_editor.getSite().getShell(), title,
            null, question, MessageDialog.QUESTION, new String[] { IDialogConstants.OK_LABEL,
                IDialogConstants.CANCEL_LABEL }, 0, MessagesLabels.DELETE_WITH_DEPENDENTS, false)
        {
            // No additionnal processing
        };
    }

    /**
     * 
     * Search text to delete for the current function tag
     * 
     * @return an array of int {begin index, end index}
     */
    private int[] searchTextToDelete()
    {
        // Function and subfunction part of the tag name
        String name = _node.getName().substring(1);
        // Keeps at most four characters of function and subfunction after the leading letter. For
        // example, "F1020" gives "1020", so the tag names are F1020, F1020-FN, F1020-BODY and
        // N1020000.
        name = name.length() > 3 ? name.substring(0, 4) : name;

        ArrayList<String> tagNames = new ArrayList<String>();
        for (String tagName : initTagNames)
            tagNames.add(tagName.replace("ffnn", name));

        int start = 0;
        int end = 0;

        ArrayList<Node> nodes = _node.getChildren();
        boolean first = true;
        // The start is the begin index of the first text child. The end is the end of the last
        // matching init tag; if no init tag matches, the start is returned as the end.
        for (Node node : nodes)
        {
            if (node instanceof NodeText && first)
            {
                start = ((NodeText) node).getBeginIndex();
                first = false;
            }
            if (node instanceof NodeTag)
            {
                NodeTag tag = (NodeTag) node;
                if (tagNames.contains(tag.getName()) && tag.getLastNodeText() != null)
                {
                    end = tag.getLastNodeText().getEndIndex();
                }
            }
        }
        return new int[] { start, Math.max(start, end) };
    }
}
