/*
 * Menu action that opens the batch generator's function dialog and, once the dialog is confirmed,
 * inserts a function or sub-function into the editor text. Callers set the codes, offsets, text
 * node indexes, level, cursor position and detail text through the setters before the label is
 * requested or run executes, because getText and run read only these fields. The integer type
 * given at construction drives both the label that getText builds and the mode that run puts the
 * dialog in.
 */
package com.ibm.pdp.pacbase.batch.editors;

import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.pacbase.dialogs.FunctionDialog;
import com.ibm.pdp.pacbase.extension.ProcedureLineConstants;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Action opening the dialog for functions creation and modifications.
 * 
 */
public class ShowFunction extends Action implements ProcedureLineConstants {

	/**
	 * Editor this action was built for; run does nothing unless it is the active editor of the
	 * active workbench page.
	 */
	private IEditor iEditor;

	private String selectedFunctionCode;

	private String selectedSubFunctionCode;

	private int startOffset;

	private int endOffset;

	private int detailBeginIndex;

	private int detailEndIndex;

	/**
	 * Action code that selects the label message in getText and the dialog mode in run.
	 */
	private int type;

	private int levelToDisplay;

	private String detailText;

	private boolean subAtFirstLevel;

	/**
	 * Cursor position for insertion; -1 means unset, and run then leaves the dialog's cursor
	 * untouched.
	 */
	private int cursorInsert;

	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" //$NON-NLS-1$
			+ "5724-T07\n" + "(C) Copyright Sample Vendor 2010, 2011.   All rights reserved.\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/**
	 * Instantiates a new show function for batch.
	 *  
	 * @param iEditor_p
	 *            the editor
	 * @param type_p
	 *            the action type code
	 */
	public ShowFunction(IEditor iEditor_p, int type_p) {
		// Defaults are empty codes, -1 for offsets, indexes and cursor to mark them unset, and
		// level 5 until setLevel overrides it.
		selectedFunctionCode = ""; //$NON-NLS-1$
		selectedSubFunctionCode = ""; //$NON-NLS-1$
		iEditor = iEditor_p;
		type = type_p;
		startOffset = -1;
		endOffset = -1;
		detailBeginIndex = -1;
		detailEndIndex = -1;
		levelToDisplay = 5;
		detailText = ""; //$NON-NLS-1$
		subAtFirstLevel = false;
		cursorInsert = -1;
	}

	/**
	 * Sets the detailed text.
	 * 
	 * @param text_p
	 *            the detailed text
	 */
	public void setDetailedText(String text_p) {
		detailText = text_p;
	}

	/**
	 * Gets the text.
	 * 
	 * @return the text
	 */
	public String getText() {
		// The single message argument is the detail text when set, otherwise F followed by both
		// codes; for example, function 10 with sub-function BA gives F10BA.
		Object[] messageArgs = new Object[1];
		if (detailText.length() > 0) {
			messageArgs[0] = detailText;
		} else {
			messageArgs[0] = "F" + selectedFunctionCode + selectedSubFunctionCode; //$NON-NLS-1$
		}
		// Type 3 labels with the detail text only; without it the fixed ADD_FUNCTION_BEGIN message
		// is returned and the default argument is dropped.
		if (type == 3) {
			if (detailText.length() > 0) {
				messageArgs[0] = detailText;
				return NLS.bind(BatchNodesEditorMessages.ADD_FUNCTION, messageArgs);
			} else {
				return BatchNodesEditorMessages.ADD_FUNCTION_BEGIN;
			}
		} else if (type == 4) {
			return BatchNodesEditorMessages.ADD_AFTER_COMMENT;
		} else if (type == 0) {
			// An empty sub-function code picks the function wording, otherwise the sub-function
			// wording; types 1 and 2 follow the same rule.
			if (selectedSubFunctionCode.length() == 0) {
				return NLS.bind(BatchNodesEditorMessages.ADD_FUNCTION_BEFORE, messageArgs);
			}
			return NLS.bind(BatchNodesEditorMessages.ADD_SUB_FUNCTION_BEFORE, messageArgs);
		} else if (type == 1) {
			if (selectedSubFunctionCode.length() == 0) {
				return NLS.bind(BatchNodesEditorMessages.MODIFY_FUNCTION, messageArgs);
			}
			return NLS.bind(BatchNodesEditorMessages.MODIFY_SUB_FUNCTION, messageArgs);
		} else if (type == 2) {
			if (selectedSubFunctionCode.length() == 0) {
				return NLS.bind(BatchNodesEditorMessages.ADD_FUNCTION_AFTER, messageArgs);
			}
			return NLS.bind(BatchNodesEditorMessages.ADD_SUB_FUNCTION_AFTER, messageArgs);
		} else if (type == 5) {
			if (detailText.length() > 0) {
				messageArgs[0] = detailText;
			} else {
				messageArgs[0] = "F" + selectedFunctionCode + selectedSubFunctionCode; //$NON-NLS-1$
			}
			return NLS.bind(BatchNodesEditorMessages.ADD_FUNCTION, messageArgs);
		} else if (type == 6) {
			return NLS.bind(BatchNodesEditorMessages.ADD_SUB_FUNCTION, messageArgs);
		} else if (type == 8) {
			return NLS.bind(BatchNodesEditorMessages.INSERT_SUB_FUNCTION_AFTER_LINE, messageArgs);
		} else if (type == 9) {
			return NLS.bind(BatchNodesEditorMessages.INSERT_SUB_FUNCTION_AFTER_POINT, messageArgs);
		} else if (type == 10) {
			return NLS.bind(BatchNodesEditorMessages.INSERT_SUB_FUNCTION_AFTER_COMMENT, messageArgs);
		} else if (type == 11) {
			return NLS.bind(BatchNodesEditorMessages.INSERT_SUB_FUNCTION_AFTER_CURSOR, messageArgs);
		} else if (type == 12) {
			return NLS.bind(BatchNodesEditorMessages.ENCAPSULATE_LINES_INSIDE, messageArgs);
		}
		// Any other type code, such as 7, yields an empty label.
		return ""; //$NON-NLS-1$
	}

	/**
	 * Sets the level.
	 * 
	 * @param level_p
	 *            the level to display
	 */
	public void setLevel(int level_p) {
		levelToDisplay = level_p;
	}

	/**
	 * Sets the codes.
	 * 
	 * @param functionCode_p
	 *            the function code
	 * @param subFunctionCode_p
	 *            the sub-function code
	 */
	public void setCodes(String functionCode_p, String subFunctionCode_p) {
		selectedFunctionCode = functionCode_p;
		selectedSubFunctionCode = subFunctionCode_p;
	}

	/**
	 * Sets the offsets.
	 * 
	 * @param beginIndex_p
	 *            the start offset
	 * @param endIndex_p
	 *            the end offset
	 */
	public void setOffsets(int beginIndex_p, int endIndex_p) {
		startOffset = beginIndex_p;
		endOffset = endIndex_p;
	}

	/**
	 * Sets the indexes.
	 * 
	 * @param detailBeginIndex_p
	 *            the detail begin index
	 * @param detailEndIndex_p
	 *            the detail end index
	 */
	public void setIndexes(int detailBeginIndex_p, int detailEndIndex_p) {
		detailBeginIndex = detailBeginIndex_p;
		detailEndIndex = detailEndIndex_p;
	}

	/**
	 * Sets the sub at first level.
	 */
	public void setSubAtFirstLevel() {
		subAtFirstLevel = true;
	}

	/**
	 * Sets the cursor insert.
	 * 
	 * @param cursorInsert_p
	 *            the cursor insert
	 */
	public void setCursorInsert(int cursorInsert_p) {
		cursorInsert = cursorInsert_p;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public void run() {
		IWorkbenchWindow wbWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage wbPage = wbWindow.getActivePage();
		// With no active page there is no editor to work on, so the action stops silently.
		if (wbPage == null) {
			return;
		}
		IEditorPart editor = wbPage.getActiveEditor();
		if (editor == null || !editor.equals(iEditor)) {
			return;
		}

		// Types 8 to 11 are the insert-after variants (line, point, comment, cursor) and open the
		// dialog in insert mode.
		boolean insert = type == 8
				|| type == 9
				|| type == 10
				|| type == 11;
		FunctionDialog dialog = new FunctionDialog(iEditor, insert);
		dialog.setForBatchGenerator();
		// Types 0, 1 and 2 are positions relative to the selected function and pass the type code
		// through; every other type uses absolute insertion.
		if (type == 0 || type == 1
				|| type == 2) {
			dialog.setRelativePosition(type);
		} else {
			dialog.setAbsoluteInsertionMode();
		}
		// Type 3, or type 4 with no selected function code, places the new function at the start.
		if (type == 3
				|| (type == 4 && selectedFunctionCode.length() == 0)) {
			dialog.setAtBeginning();
		}
		// For type 5, a two-character sub-function code forces the first-level sub-function mode,
		// as does an earlier setSubAtFirstLevel call.
		if (type == 5 && selectedSubFunctionCode.length() == 2) {
			dialog.setSubAtFirstLevel();
		}
		if (subAtFirstLevel) {
			dialog.setSubAtFirstLevel();
		}
		if (type == 12) {
			dialog.setForEncapsulation();
		}
		dialog.setLevel(levelToDisplay);
		dialog.setOffsets(startOffset, endOffset);
		if (cursorInsert != -1) {
			dialog.setCursorInsert(cursorInsert);
		}
		dialog.setTextNodeIndexes(detailBeginIndex, detailEndIndex);
		dialog.setDetailedTitle(detailText);
		// The dialog is fully configured and its proposed codes are computed from the selection
		// before it opens.
		dialog.findBestNextCodes(selectedFunctionCode, selectedSubFunctionCode);
		dialog.open();
		// Text changes only when the dialog found an insertion position and the user confirmed
		// with OK; cancelling leaves the editor unchanged.
		if (dialog.isInsertionPositionFound() && dialog.getReturnCode() == Dialog.OK) {
			dialog.insertFunction();
		}
	}
}
