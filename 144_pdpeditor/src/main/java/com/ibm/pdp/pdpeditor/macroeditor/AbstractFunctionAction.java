/*
 * Base for editor actions that create or update a function tag in the COBOL macro editor.
 * initialize must run before isEnabled or searchTheConcernedNode: it keeps the editor only when it
 * is a PdpCobolMacroEditor, stores the given tag and derives the action type from the label text.
 * isEnabled lets a create action run on any editable, file-backed editor; an update further needs
 * a synchronized editor link and a concerned tag whose sort key starts with "9", and for a
 * subfunction the same function and subfunction as its nearest enclosing tag whose sort ends in
 * "A". searchTheConcernedNode prefers the tag given at initialization and otherwise finds the tag
 * whose text holds the current selection.
 */
package com.ibm.pdp.pdpeditor.macroeditor;

import com.ibm.pdp.macro.common.interfaces.IEditor;
import com.ibm.pdp.macro.common.interfaces.ITagsTreeViewAction;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.pacbase.merge.PacbaseEditorComparator;
import com.ibm.pdp.macro.pacbase.merge.PacbaseNodeTag;
import com.ibm.pdp.macro.pacbase.merge.PacbaseSort;
import com.ibm.pdp.mdl.pacbase.util.IPacFunctionConstants;

import java.util.ArrayList;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.ui.IFileEditorInput;

/**
 * Abstract class for function actions
 */
public abstract class AbstractFunctionAction
    extends Action
    implements IPacFunctionConstants, ITagsTreeViewAction
{
    /**
     * The copyright
     */
    final static public String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * The PDP COBOL macro editor
     */
    protected PdpCobolMacroEditor _editor;

    /**
     * The action type
     */
    protected ActionType _actionType;

    /**
     * The function tag of the action
     */
    protected NodeTag _node;

    /**
     * Enumeration ActionType
     */
    protected enum ActionType
    {
        /**
         * Create function tag.
         */
        CREATE_ACTION,

        /**
         * Update function tag.
         */
        UPDATE_ACTION
    };

    /**
     * Initialize the action with the editor, its text and its function tag.
     */
    public void initialize(IEditor editor, String text, NodeTag node)
    {
        // the outline also follows the LPEX macro editor, on which the function actions do not apply
        _editor = editor instanceof PdpCobolMacroEditor ? (PdpCobolMacroEditor) editor : null;
        // The label also selects the action type below: exactly CREATE_FUNCTION gives a create
        // action, any other text an update action.
        setText(text);
        _node = node;

        _actionType = ActionType.UPDATE_ACTION;
        if (text.equals(MessagesLabels.CREATE_FUNCTION))
            _actionType = ActionType.CREATE_ACTION;
    }

    /**
     * @see org.eclipse.jface.action.Action#isEnabled()
     */
    public boolean isEnabled()
    {
        // A null editor (any editor other than PdpCobolMacroEditor), a read-only editor or a
        // non-file input disables both action types.
        if (_editor != null && _editor.isEditable() && _editor.getEditorInput() instanceof IFileEditorInput)
        {
            if (_actionType == ActionType.UPDATE_ACTION)
            {
                // An update is refused while the editor link reports the editor as desynchronized
                // from its tag tree.
                if (!_editor.getControler().getEditorLink().isEditorDesynchronized())
                {
                    // Is node a Pacbase function tag ?
                    PacbaseNodeTag node = (PacbaseNodeTag) searchTheConcernedNode();
                    if (node != null)
                    {
                        PacbaseSort sort = node.getPacbaseSort(new PacbaseEditorComparator());
                        // Only tags whose sort key starts with "9" are treated as function tags
                        // that can be updated.
                        if (sort.getBeginTag().startsWith("9"))
                        {
                            // We can't modify subfunction if its parent is not a function
                            if (node.getName().length() > 5)
                            {
                                NodeTag parentTag = node.getParentNode();
                                // Climbs the ancestors until it reaches "Root" or a tag whose
                                // "sort" property ends with "A".
                                while (!parentTag.getName().equals("Root")
                                    && !parentTag.getProperty("sort").endsWith("A"))
                                {
                                    parentTag = parentTag.getParentNode();
                                }
                                // If the climb stops on a tag that is not a PacbaseNodeTag, the
                                // update stays disabled.
                                if (parentTag instanceof PacbaseNodeTag)
                                {
                                    PacbaseSort parentSort = ((PacbaseNodeTag) parentTag)
                                        .getPacbaseSort(new PacbaseEditorComparator());
                                    // Enabled only when the subfunction shares both the function
                                    // and subfunction codes of the enclosing tag found above.
                                    if (sort.getFunction().equals(parentSort.getFunction())
                                        && sort.getSubFunction().equals(parentSort.getSubFunction()))
                                        return true;
                                }
                            }
                            else
                                return true;
                        }
                    }
                }
                // Reached whenever one of the update checks fails.
                return false;
            }
            else
                return true;
        }
        return false;
    }
    
    /**
     * 
     * Search for the function tag which concerns the function action.
     * 
     * @return the function tag if found, else null
     */
    protected NodeTag searchTheConcernedNode()
    {
        // A tag given at initialization takes precedence, and the text selection is then ignored.
        if (_node != null)
            return _node;
        ITextSelection sel = (ITextSelection) _editor.getSelectionProvider().getSelection();
        NodeTree nTree = _editor.getControler().getNodeTree();
        NodeTag node = null;
        if (!sel.isEmpty() && nTree != null)
        {
            // Selection range as [start, stop); for example offset 150 with length 10 gives 150
            // and 160.
            int start = sel.getOffset(), stop = start + sel.getLength();

            ArrayList<NodeText> nodeTexts = nTree.getRootTag().getNodeTexts(true);
            for (int i = 0; i < nodeTexts.size(); i++)
            {
                NodeText nt = nodeTexts.get(i);
                // Texts with end index -1 are skipped; a text must begin at or before the
                // selection start and end strictly after its end, so a text spanning 100 to 200
                // matches the 150–160 selection, and the first such text in list order wins.
                if (nt.getEndIndex() != -1 && nt.getBeginIndex() <= start && nt.getEndIndex() > stop)
                {
                    node = nt.getParentNode();
                    break;
                }
            }
        }
        // Null when the selection is empty, there is no tree, or no text covers the selection.
        return node;
    }
}
