/*
 * Creates or updates a function's header line in the COBOL macro editor through a wizard. For an
 * update, run first calls saveDataToModel, which reads the concerned tag and its header and body
 * tags into the model, recording the text range [_beginIndex, _endIndex) to replace and the line
 * number; a copy of these values becomes oldModel. A create action skips that step, so the range
 * comes from the indexes as they stand (0 to 0 on a new action). When the wizard returns OK with
 * changed values, run builds the new header text, splices it into the document text, reparses the
 * whole text into a NodeTree and replaces the document while the editor link holds that tree. It
 * then places the caret on the function label and refreshes the tag view.
 */
package com.ibm.pdp.pdpeditor.macroeditor;

import com.ibm.pdp.macro.common.interfaces.IEditor;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.common.views.TagsTreeView;
import com.ibm.pdp.macro.pacbase.InitCblgenFromCbltxt;
import com.ibm.pdp.pacbase.wizards.FunctionModel;
import com.ibm.pdp.pacbase.wizards.FunctionWizard;
import com.ibm.pdp.pacbase.wizards.FunctionWizardDialog;
import com.ibm.pdp.util.Util;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.part.WorkbenchPart;

/**
 * FunctionAction class.
 * 
 */
public class FunctionAction
    extends AbstractFunctionAction
{
    /**
     * The copyright
     */
    final static public String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2012, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * The function model
     */
    private FunctionModel _model;

    /** The details line starting */
    private static String cobolLineStarting = "      *";

    /** The begin tag index in the std source text */
    private int _beginIndex = 0;

    /** The end tag index in the std source text */
    private int _endIndex = 0;

    /** The PacGen line number */
    private String _lineNb = "000";

    /** Special condition values array */
    private final static String[] CONDITION_VALUES_ARRAY =
    {
    "IT", "EL", "DO", "DW", "DU"
    };

    /**
     * Creates a FunctionAction object.
     */
    public FunctionAction()
    {
        super();
    }

    /**
     * Creates a FunctionAction object.
     * 
     * @param editor the PDP COBOL macro editor
     * @param text the action name
     */
    public FunctionAction(PdpCobolMacroEditor editor, String text)
    {
        // Initializing here makes the action type and model ready at once; an action built with
        // the no-argument constructor needs initialize before run.
        initialize(editor, text, null);
    }

    /**
     * Initialize the action with the editor, its text and its function tag, and create the function model.
     */
    @Override
    public void initialize(IEditor editor, String text, NodeTag node)
    {
        // A fresh model on each initialize drops values read during an earlier run.
        super.initialize(editor, text, node);
        // Initialize model
        _model = new FunctionModel(true);
    }

    /**
     * @see java.lang.Runnable#run()
     */
    public void run()
    {
        FunctionModel oldModel = null;

        // Only updates build an old model; a create passes null as oldModel to the wizard and to
        // isUpdatedModel.
        if (_actionType != ActionType.CREATE_ACTION)
        {
            // Get data from desktop
            saveDataToModel();

            // Keep the old model to test modifications
            oldModel = new FunctionModel(false);

            // Values are copied into a separate object so that wizard edits to _model leave this
            // snapshot unchanged for the comparison after the dialog.
            oldModel.setFunction(_model.getFunction());
            oldModel.setSubFunction(_model.getSubFunction());
            oldModel.setCondition(_model.getCondition());
            oldModel.setLevel(_model.getLevel());
            oldModel.setTitles(_model.getTitle());
            oldModel.setReference(_model.getReference());
            oldModel.setAction(_model.getAction());
        }

        // Open the function wizard
        FunctionWizardDialog dialog =
            new FunctionWizardDialog(((WorkbenchPart) _editor).getSite().getShell(), new FunctionWizard(_model,
                new FunctionControls(_editor), oldModel));

        dialog.open();

        // Cancelling the wizard, or confirming it with unchanged values, leaves the document
        // untouched.
        if (dialog.getReturnCode() == Window.OK)
        {
            if (_model.isUpdatedModel(oldModel))
            {
                String newLine = System.getProperty("line.separator");
                // Generate details line
                StringBuilder line = new StringBuilder("");
                // Header text: "F" plus function and subfunction, a line break, the line number
                // and three spaces; function "10" with subfunction "20" and the default number
                // gives "F1020", then "000   ".
                line.append("F" + _model.getFunction() + _model.getSubFunction());
                line.append(newLine);
                line.append(getLineNumber() + "   ");

                // With a title, the keywords go on a new line starting with the comment prefix;
                // without one, a "*" follows the spaces, e.g. "000   *IT LV=10 " for condition IT
                // and level 10.
                if (_model.getFormattedTitle().trim().length() > 0)
                {
                    line.append(_model.getFormattedTitle());
                    line.append(newLine + cobolLineStarting);
                }
                else
                {
                    line.append('*');
                }

                // Each non-blank keyword is appended with a trailing space, always in the order
                // condition, LV=, ACTION=, REF=.
                if (_model.getCondition().trim().length() > 0)
                {
                    line.append(_model.getCondition() + " ");
                }
                if (_model.getLevel().trim().length() > 0)
                {
                    line.append("LV=" + _model.getLevel() + " ");
                }
                if (_model.getAction().trim().length() > 0)
                {
                    line.append("ACTION=" + _model.getAction() + " ");
                }
                if (_model.getReference().trim().length() > 0)
                {
                    line.append("REF=" + _model.getReference() + " ");
                }

                String text = _editor.getDocument().get();

                StringBuilder cobolLine = new StringBuilder(5);
                cobolLine.append("F").append(_model.getFunction()).append(_model.getSubFunction());

                StringBuilder newText = new StringBuilder();
                // The text from the begin index up to the end index is replaced by the new header;
                // with equal indexes, the header is inserted there instead.
                newText.append(text.substring(0, getBeginIndex()));
                newText.append(line.toString());

                String endText = text.substring(getEndIndex());
                // Adds a line separator only when the remaining text does not start with one, so
                // the following text stays on its own line.
                if (!endText.startsWith(newLine))
                {
                    newText.append(newLine);
                }
                newText.append(endText);

                // Create temporary tree
                NodeTree nodeTree = null;

                try
                {
                    // The whole edited text is reparsed; any exception is swallowed and leaves
                    // nodeTree null.
                    nodeTree =
                        InitCblgenFromCbltxt.createStringIGIFromSource(newText.toString(),
                            ((PdpCobolMacroProvider) _editor.getDocumentProvider()).getMacroName(), null,
                            ((PdpCobolMacroProvider) _editor.getDocumentProvider()).getMergePriority());
                }
                catch (Exception e)
                {
                    // Nothing to do
                }

                // The editor link holds the new tree only while the document content is replaced
                // and is reset afterwards.
                try
                {
                    // Initialize setNewNodeTree in the EditorLink to specify nodetree from editor import
                    _editor.getControler().getEditorLink().setNewNodeTree(nodeTree);

                    // Replace document content
                    _editor.getDocument()
                        .replace(0, _editor.getDocument().getLength(), nodeTree.getAllText().toString());

                    // Reset setNewNodeTree in the EditorLink
                    _editor.getControler().getEditorLink().setNewNodeTree(null);
                }
                catch (BadLocationException e)
                {
                    Util.rethrow(e);
                }
                // The text is read again because the replacement comes from the reparsed tree
                // rather than from the spliced text.
                text = _editor.getDocument().get();

                // Caret goes to the first occurrence of the function label in the new text.
                int index =
                    text.indexOf("F" + _model.getFunction() + _model.getSubFunction());

                // Select the function in the editor and refresh the structured view
                _editor.getSelectionProvider().setSelection(new TextSelection(index, 0));
                TagsTreeView view = _editor.getControler().getEditorLink().getStructuredView();

                // The refresh is skipped when there is no tag view or its control is already
                // disposed.
                if (view != null && !view.getTreeViewer().getControl().isDisposed())
                    _editor.getControler().getEditorLink().getStructuredView().getTreeViewer().refresh();
            }
        }
    }

    /**
     * 
     * Save the initial data of the concerned function tag into the function model
     */
    private void saveDataToModel()
    {
        // Only a concerned tag whose sort key starts with "9" fills the model; otherwise the model
        // and indexes keep their values.
        Node node = searchTheConcernedNode();
        String sortKey;

        if (node != null && ((NodeTag) node).getProperty("sort").startsWith("9"))
        {
            // Characters 1 and 2 of the tag name give the function code.
            String function = ((NodeTag) node).getName().substring(1, 3);
            String subfunction = "";
            String sort, s, label;
            // Get subfunction value
            sortKey = ((NodeTag) node).getProperty("sort");
            // The subfunction is taken from sort-key positions 4–5, and only when the trimmed key
            // is longer than five characters.
            if (sortKey.trim().length() > 5)
                subfunction = sortKey.substring(4, 6).trim();

            // Builds the sort key and label of the function's header tag: function "10",
            // subfunction "20" gives "91020A" and "F1020"; with no subfunction it gives "910  A"
            // and "F10".
            sort = "9" + function + "0";
            label = "F" + function;
            if (subfunction.length() > 0)
            {
                sort += subfunction;
                label += subfunction;
                s = "";
            }
            else
                s = "  ";
            sort += s + "A";

            NodeTag nTag = _editor.getControler().getNodeTree().getRootTag().findTag(sort, label);

            _model.setFunction(function);
            if (subfunction.length() > 0)
                _model.setSubFunction(subfunction);

            // The default range is empty and sits at the start of the concerned tag's text, so a
            // new header would be inserted there if no header tag is found.
            if (((NodeTag) node).getFirstNodeText() != null)
            {
                setBeginIndex(((NodeTag) node).getFirstNodeText().getBeginIndex());
                setEndIndex(getBeginIndex());
            }

            if (nTag != null)
            {
                // When the header tag exists, replacement starts at its first text instead.
                setBeginIndex(nTag.getFirstNodeText().getBeginIndex());
                nTag = nTag.getFirstNodeTag();
                sortKey = nTag.getProperty("sort");
                // The three characters after "A*" in the first child's sort key give the line
                // number, e.g. "A*120" gives "120"; the title is that child's text with its first
                // six characters replaced by six spaces.
                if (sortKey.contains("A*"))
                {
                    int index = sortKey.indexOf("A*");
                    setLineNumber(sortKey.substring(index + 2, index + 5));
                    StringBuilder sb = new StringBuilder();
                    sb.append("      ").append(nTag.getFirstNodeText().getContent().substring(6));
                    _model.setFormattedTitles(sb.toString());
                }

                node = nTag;

                // Search the body tag among the next siblings
                while (node != null && (!(node instanceof NodeTag) || !((NodeTag) node).getName().endsWith("-BODY")))
                {
                    node = node.getNextSibling();
                }
                if (node != null)
                {
                    nTag = (NodeTag) node;
                    String line = nTag.getFirstNodeText().getContent();
                    String newLine = System.getProperty("line.separator");
                    String[] lines = line.split(newLine);

                    // Text of eight characters or fewer is not parsed; otherwise the first seven
                    // characters are dropped and the condition is the first code from the array
                    // that the rest starts with.
                    if (line.length() > 8)
                    {
                        line = line.substring(7);
                        // Get condition value
                        for (int i = 0; i < CONDITION_VALUES_ARRAY.length; i++)
                        {
                            if (line.startsWith(CONDITION_VALUES_ARRAY[i]))
                            {
                                _model.setCondition(CONDITION_VALUES_ARRAY[i]);
                                break;
                            }
                        }
                        // Get level
                        int index;
                        String ref;
                        if (line.contains("LV="))
                        {
                            // Level and action are read as exactly two characters after "LV=" and
                            // "ACTION=".
                            index = line.indexOf("LV=") + 3;
                            _model.setLevel(line.substring(index, index + 2));
                        }
                        // Get action
                        if (line.contains("ACTION="))
                        {
                            index = line.indexOf("ACTION=") + 7;
                            _model.setAction(line.substring(index, index + 2));
                        }
                        // Get reference
                        if (line.contains("REF="))
                        {
                            // The reference runs from "REF=" to the next line separator, or to the
                            // end of the text, and is right-trimmed: "REF=ABC  " followed by a
                            // line break gives "ABC".
                            index = line.indexOf("REF=") + 4;
                            int ind = line.substring(index).indexOf(newLine);
                            if (ind < 0)
                                ind = line.length() - index;
                            ref = trimRight(line.substring(index, index + ind));
                            _model.setReference(ref);
                        }
                        // Only when a level was read does the range end at the body's first text,
                        // or at the end of its first line when that text has several lines;
                        // otherwise the end stays at the start of the concerned tag's text.
                        if (_model.getLevel().length() > 0)
                        {
                            int endIndex = nTag.getFirstNodeText().getEndIndex();
                            if (lines.length > 1)
                                endIndex = nTag.getFirstNodeText().getBeginIndex() + lines[0].length();
                            setEndIndex(endIndex);
                        }
                    }
                }
            }
        }
    }

    /**
     * Return the begin index.
     * 
     * @return the begin index
     */
    private int getBeginIndex()
    {
        return _beginIndex;
    }

    /**
     * Return the end index.
     * 
     * @return the end index
     */
    private int getEndIndex()
    {
        return _endIndex;
    }

    /**
     * Return the line number.
     * 
     * @return the line number
     */
    private String getLineNumber()
    {
        return _lineNb;
    }

    /**
     * Set the begin index.
     * 
     * @param beginIndex the begin index
     */
    private void setBeginIndex(int beginIndex)
    {
        _beginIndex = beginIndex;
    }

    /**
     * Set the end index.
     * 
     * @param endIndex the end index
     */
    private void setEndIndex(int endIndex)
    {
        _endIndex = endIndex;
    }

    /**
     * Set the line number.
     * 
     * @param lineNb the line number
     */
    private void setLineNumber(String lineNb)
    {
        _lineNb = lineNb;
    }

    /**
     * Trim whitespace and control characters at the end of the string
     * 
     * @param name the string to trim
     * @return the trimmed string
     */
    private static String trimRight(String name)
    {
        // Drops every trailing character at or below a space, control characters included; "ABC
        // \r" becomes "ABC", and an all-blank string becomes empty.
        int end = name.length() - 1;
        char[] value = name.toCharArray();
        while (end >= 0 && value[end] <= ' ')
        {
            end--;
        }
        return new String(value, 0, end + 1);
    }
}
