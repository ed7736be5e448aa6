/*
 * Menu action that opens a FunctionDialog to add or modify a function or sub-function next to a
 * node of the generated code structure tree view, then inserts the result. The caller creates it
 * with a position code and configures it through the setters: codes, text node indexes, offset,
 * level and flags. The action framework then calls getText for the label and run when the action
 * is chosen. getText picks a message from the position and whether a sub-function code is set, and
 * run copies that same state into the dialog before opening it.
 */
package com.ibm.pdp.pacbase.csserver.extension.nodesview;

import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.framework.views.GeneratedCodeStructureTreeView;
import com.ibm.pdp.pacbase.dialogs.FunctionDialog;
import com.ibm.pdp.pacbase.extension.ProcedureLineConstants;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ShowFunction
    extends Action
    implements ProcedureLineConstants {

    /**
     * Target of the dialog created in run, cast from the interface passed to the constructor.
     */
    GeneratedCodeStructureTreeView _view;

    /**
     * An empty string means no sub-function is selected. Both getNotBeginText and run call length
     * on these, so setCodes must not pass null.
     */
    private String selectedFunctionCode = "";
    private String selectedSubFunctionCode = "";

    /**
     * Position code, labelled by getNotBeginText and getText: 0, 1 and 2 add before, modify and
     * add after the selection; 3 adds at the beginning; 5, 6 and 7 add a function, add a
     * sub-function and insert inside.
     */
    private int position;
    /**
     * Both stay -1 until setTextNodeIndexes is called, and run passes them to the dialog either
     * way.
     */
    private int textNodeBeginIndex;
    private int textNodeEndIndex;
    /**
     * -1 means unset, and run then skips setOffsets.
     */
    private int offset;
    private int levelToDisplay;
    private String visibleTag;
    private String detailText;
    private boolean subAtFirstLevel;
    private boolean forgetSubFunction;
    private boolean activateIndexes;
    private boolean useDetailForDialogTitle;

    public static final String copyright = 
    "Licensed Materials - Property of IBM\n5724-T07\n" +
    "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure " +
    "restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * The cast through Object compiles for any implementation of the interface, but it throws
     * ClassCastException unless view really is a GeneratedCodeStructureTreeView.
     */
    public ShowFunction(IGeneratedCodeStructureTreeView view, int pos) {
        _view = (GeneratedCodeStructureTreeView) (Object) view;
        position = pos;
        textNodeBeginIndex = -1;
        textNodeEndIndex = -1;
        offset = -1;
        levelToDisplay = 5;
        visibleTag = "";
        detailText = "";
        subAtFirstLevel = false;
        forgetSubFunction = false;
        activateIndexes = false;
        useDetailForDialogTitle = true;
    }

    public void setDetailedText(String txt) {
        detailText = txt;
    }
    
    public void setVisibleTag(String txt) {
        visibleTag = txt;
    }

    public void setLevel(int l) {
        levelToDisplay = l;
    }

    public void setCodes(String code, String subCode) {
        selectedFunctionCode = code;
        selectedSubFunctionCode = subCode;
    }

    public void setTextNodeIndexes(int bi, int ei) {
        textNodeBeginIndex = bi;
        textNodeEndIndex = ei;
    }

    public void setOffset(int off) {
        offset = off;
    }

    public void setSubAtFirstLevel() {
        subAtFirstLevel = true;
    }

    public void forgetSubFunction() {
        forgetSubFunction = true;
    }

    public void activateIndexes() {
        activateIndexes = true;
    }

    public void useDetailForDialogTitle() {
        useDetailForDialogTitle = true;
    }

    /**
     * Position 3 returns its label as is. Every other position goes through getNotBeginText, and
     * any {0} placeholder in that message is replaced by visibleTag.
     */
    public String getText() {
        if (position == 3) {
            return CSServerNodesViewMessages.ADD_FUNCTION_BEGIN;
        }
        String ret = getNotBeginText();
        return NLS.bind(ret, visibleTag);
    }

    /**
     * For positions 0, 1 and 2, the function label is chosen when no sub-function code is set or
     * subAtFirstLevel is on; otherwise the sub-function label is chosen. For example, position 2
     * with sub-code "10" and subAtFirstLevel off gives ADD_SUB_FUNCTION_AFTER. Positions 5, 6 and
     * 7 ignore the codes, and any other position yields an empty label.
     */
    private String getNotBeginText() {
        if (position == 0 && (selectedSubFunctionCode.length() == 0 || subAtFirstLevel)) {
            return CSServerNodesViewMessages.ADD_FUNCTION_BEFORE;
        }
        if (position == 0 && selectedSubFunctionCode.length() > 0) {
            return CSServerNodesViewMessages.ADD_SUB_FUNCTION_BEFORE;
        }
        if (position == 1 && (selectedSubFunctionCode.length() == 0 || subAtFirstLevel)) {
            return CSServerNodesViewMessages.MODIFY_FUNCTION;
        }
        if (position == 1 && selectedSubFunctionCode.length() > 0) {
            return CSServerNodesViewMessages.MODIFY_SUB_FUNCTION;
        }
        if (position == 2 && (selectedSubFunctionCode.length() == 0 || subAtFirstLevel)) {
            return CSServerNodesViewMessages.ADD_FUNCTION_AFTER;
        }
        if (position == 2 && selectedSubFunctionCode.length() > 0) {
            return CSServerNodesViewMessages.ADD_SUB_FUNCTION_AFTER;
        }
        if (position == 5) {
            return CSServerNodesViewMessages.ADD_FUNCTION;
        }
        if (position == 6) {
            return CSServerNodesViewMessages.ADD_SUB_FUNCTION; 
        }
        if (position == 7) {
            return CSServerNodesViewMessages.INSERT_SUB_FUNCTION_INSIDE;
        }
        return "";
    }

    public void run() {
        IWorkbenchWindow wbWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        // Without an active page, the action does nothing.
        IWorkbenchPage wbPage = wbWindow.getActivePage();
        if (wbPage == null) {
            return;
        }
        // The second argument is true only for position 7.
        FunctionDialog dialog = new FunctionDialog(_view, position == 7);
        // Only positions 0 to 2 are relative. Every other position, including 3, switches the
        // dialog to absolute insertion.
        if (position == 0 || position == 1 || position == 2) {
            dialog.setRelativePosition(position);
        }
        else {
            dialog.setAbsoluteInsertionMode();
        }
        dialog.setLevel(levelToDisplay);
        if (position == 3) {
            dialog.setAtBeginning();
        }
        // For position 5, a two-character sub-function code turns on sub-at-first-level mode even
        // when setSubAtFirstLevel was never called.
        if (position == 5 && selectedSubFunctionCode.length() == 2) {
            dialog.setSubAtFirstLevel();
        }
        if (subAtFirstLevel) {
            dialog.setSubAtFirstLevel();
        }
        if (forgetSubFunction) {
            dialog.forgetSubFunction();
        }
        if (activateIndexes) {
            dialog.activateIndexes();
        }
        dialog.setTextNodeIndexes(textNodeBeginIndex, textNodeEndIndex);
        // A set offset is used as both the start and the end offset.
        if (offset != -1) {
            dialog.setOffsets(offset, offset);
        }
        dialog.setForCSServer();
        dialog.findBestNextCodes(selectedFunctionCode, selectedSubFunctionCode);
        dialog.setDetailedTitle(detailText);
        if (useDetailForDialogTitle) {
            dialog.useDetailedTitle();
        }
        dialog.open();
        // Inserts only when the dialog found an insertion position and was closed with OK. Cancel,
        // or no position found, leaves the code unchanged.
        if (dialog.isInsertionPositionFound() && dialog.getReturnCode() == Window.OK) {
            dialog.insertFunction();
        }
    }
}
