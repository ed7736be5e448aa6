package com.ibm.pdp.pacbase.csclient.editors;

import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.pacbase.dialogs.FunctionDialog;
import com.ibm.pdp.pacbase.extension.ProcedureLineConstants;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Action giving function and subfunction
 * 
 * Describes the action to do and, for nodes, the position
 * 
 */
public class ShowFunction extends Action implements ProcedureLineConstants {

	private IEditor iEditor;

	// function and subfunction codes of the selected node
	private String selectedFunctionCode = "";
	private String selectedSubFunctionCode = "";

	// offsets
	private int startOffset;
	private int endOffset;
	private int position;
	
	private int detailBeginIndex;
	private int detailEndIndex;
	
	private int levelToDisplay;
	private String detailText;
	private boolean subAtFirstLevel;
	private int cursorInsert;

	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * pos selects both the menu label and the dialog mode. 0, 1 and 2 are before, modify and
	 * after. 3 is the beginning, 4 is after a comment, 5 and 6 add a function or sub-function. 8
	 * to 11 are insertions and 12 is encapsulation. Offsets, indexes and cursor start at -1,
	 * meaning not set.
	 */
	public ShowFunction(IEditor iEditor, int pos) {
		super();
		this.iEditor = iEditor;
		position = pos;
		startOffset = -1;
		endOffset = -1;
		detailBeginIndex = -1;
		detailEndIndex = -1;
		// Level 5 is passed to the dialog unless setLevel is called.
		levelToDisplay = 5;
		detailText = "";
		subAtFirstLevel = false;
		cursorInsert = -1;
	}

	
	/**
	 * A non-empty text replaces the F-code argument in the label and becomes the dialog's detailed
	 * title.
	 */
	public void setDetailedText(String txt) {
		detailText = txt;
	}

	public void setLevel(int l) {
		levelToDisplay = l;
	}

	/**
	 * Initialize the codes of the selected function and sub-function.
	 * 
	 * @param code
	 *            the function code
	 * @param subCode
	 *            the sub-function code
	 */
	public void setCodes(String code, String subCode) {
		selectedFunctionCode = code;
		selectedSubFunctionCode = subCode;

	}

	/**
	 * Initialize the start and the end of the currently selected node
	 * 
	 * @param start
	 *            beginning of the selected node
	 * @param end
	 *            end of the selected node
	 */
	public void setOffsets(int start, int end) {
		startOffset = start;
		endOffset = end;
	}
	
	/**
	 * These are passed unchanged to the dialog as text node indexes.
	 */
	public void setIndexes(int start, int end) {
		detailBeginIndex = start;
		detailEndIndex = end;
	}

	/**
	 * This is one-way, with no setter to clear it. When set, labels use function wording even if a
	 * sub-function code is present.
	 */
	public void setSubAtFirstLevel () {
		subAtFirstLevel = true;
	}

	/**
	 * -1 is the "not set" value. run passes the cursor to the dialog only for other values.
	 */
	public void setCursorInsert(int insert) {
		cursorInsert = insert;
	}
	
	/**
	 * Compute the label to display in the menu
	 * 
	 * @return label for menu
	 */
	public String getText() {
		// The single element fills the {0} placeholder of the bound messages.
		Object[] objs = new Object[1];
		if (detailText.length() > 0) {
			objs[0] = detailText;
		} else {
			// For example, code "10" and sub-code "BA" give "F10BA". Codes are never null-checked,
			// so a null code would appear as the text "null".
			objs[0] = "F" + selectedFunctionCode + selectedSubFunctionCode; //$NON-NLS-1$
		}

		// With detail text, position 3 binds ADD_FUNCTION to it. Otherwise it returns
		// ADD_FUNCTION_BEGIN, which takes no argument.
		if (position == 3) {
			if (detailText.length() > 0) {
				objs[0] = detailText;
				return NLS.bind(CSClientNodesEditorMessages.ADD_FUNCTION,
						objs);
			}
			return CSClientNodesEditorMessages.ADD_FUNCTION_BEGIN;
		} else if (position == 4) {
			return CSClientNodesEditorMessages.ADD_AFTER_COMMENT;
		} else if (position == 0) {
			// Sub-function wording needs a non-empty sub-code and subAtFirstLevel unset. The same
			// rule applies to positions 1 and 2.
			if ((selectedSubFunctionCode.length() != 0) && (!(subAtFirstLevel))) {
				return NLS.bind(CSClientNodesEditorMessages.ADD_SUB_FUNCTION_BEFORE,
						objs);
			}
			return NLS.bind(CSClientNodesEditorMessages.ADD_FUNCTION_BEFORE,
					objs);
		} else if (position == 1) {
			if ((selectedSubFunctionCode.length() != 0) && (!(subAtFirstLevel))) {
				return NLS.bind(CSClientNodesEditorMessages.MODIFY_SUB_FUNCTION,
					objs);
			}
			return NLS.bind(CSClientNodesEditorMessages.MODIFY_FUNCTION,
					objs);
		} else if (position == 2) {
			if ((selectedSubFunctionCode.length() != 0) && (!(subAtFirstLevel))) {
				return NLS.bind(
						CSClientNodesEditorMessages.ADD_SUB_FUNCTION_AFTER, objs);
			}
			return NLS.bind(CSClientNodesEditorMessages.ADD_FUNCTION_AFTER,
					objs);
		} else if (position == 5) {
			return NLS.bind(CSClientNodesEditorMessages.ADD_FUNCTION,
					objs);
		} else if (position == 6) {
			return NLS.bind(CSClientNodesEditorMessages.ADD_SUB_FUNCTION,
					objs);
		} else if (position == 8) {
			return NLS.bind(
					CSClientNodesEditorMessages.INSERT_SUB_FUNCTION_AFTER_LINE, objs);
		} else if (position == 9) {
			return NLS.bind(
					CSClientNodesEditorMessages.INSERT_SUB_FUNCTION_AFTER_POINT, objs);
		} else if (position == 10) {
			return NLS.bind(
					CSClientNodesEditorMessages.INSERT_SUB_FUNCTION_AFTER_COMMENT, objs);
		} else if (position == 11) {
			return NLS.bind(
					CSClientNodesEditorMessages.INSERT_SUB_FUNCTION_AFTER_CURSOR, objs);
		} else if (position == 12) {
			return NLS.bind(
					CSClientNodesEditorMessages.ENCAPSULATE_LINES_INSIDE, objs);
		}

		// Any position not listed, such as 7, gives an empty label.
		return ""; //$NON-NLS-1$
	}

	/**
	 * Run the selected action.
	 * 
	 * Find two codes corresponding to the next best place for addition
	 */
	@Override
	public void run() {
		IWorkbenchWindow wbWindow = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		// Without an active page there is no editor to check, so nothing happens.
		IWorkbenchPage wbPage = wbWindow.getActivePage();
		if (wbPage == null)
			return;
		
		IEditorPart editor = wbPage.getActiveEditor();
		// The action works only while the editor it was built for is the active one. Otherwise it
		// does nothing.
		if (editor != null && editor.equals(iEditor)) {
			
			// insertion after a line, after a point, after a comment or at the cursor
			boolean insert = position==8
					|| position==9
					|| position==10
					|| position == 11;
			
			FunctionDialog dialog = new FunctionDialog(iEditor, insert);

			// relative addition: before, modify or after
			if (position == 0 
					||position == 1 
					|| position == 2) {
				// Only positions 0 to 2 are relative to the selected node. Every other position
				// uses absolute insertion.
				dialog.setRelativePosition(position);
			}
			else {
				 // Default mode.
				dialog.setAbsoluteInsertionMode();
			}

			// An after-comment addition with no selected function code is also placed at the
			// beginning.
			if (position == 3 || (position == 4 && selectedFunctionCode.length() == 0)) {
					dialog.setAtBeginning();
			}
			if (subAtFirstLevel) {
				dialog.setSubAtFirstLevel();
			}
			if (position == 12)
				dialog.setForEncapsulation();
			// All settings must be in place before findBestNextCodes, which runs before the dialog
			// opens.
			dialog.setLevel(levelToDisplay);
			dialog.setOffsets(startOffset, endOffset);
			if (cursorInsert != -1){
				dialog.setCursorInsert(cursorInsert);
			}
			dialog.setTextNodeIndexes(detailBeginIndex, detailEndIndex);
			dialog.setDetailedTitle(detailText);
			dialog.findBestNextCodes(selectedFunctionCode, selectedSubFunctionCode);
			dialog.open();
			// Insertion needs both a position found and confirmation with OK. Cancelling, or
			// finding no position, leaves the text unchanged.
			if (dialog.isInsertionPositionFound() && dialog.getReturnCode() == Window.OK) {
				dialog.insertFunction();
			}		
		}
	}

}
