/*
 * Defines an action on the generated-code structure tree view whose label and dialog setup depend
 * on an integer type code. Callers set the codes, text node indexes, level, tag, detail text and
 * flags through setters before the label is shown or the action runs, because getText and run both
 * read those fields. getText picks a message and binds the visible tag into it. run configures a
 * FunctionDialog from the same state, opens it, and inserts the function only when the dialog
 * found a position and was closed with OK.
 */
package com.ibm.pdp.pacbase.batch.nodesview;

import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.framework.views.GeneratedCodeStructureTreeView;
import com.ibm.pdp.pacbase.dialogs.FunctionDialog;
import com.ibm.pdp.pacbase.extension.ProcedureLineConstants;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Batch Generator : Function to display the input Function dialog
 */
public class ShowFunction extends Action implements ProcedureLineConstants {
	GeneratedCodeStructureTreeView _view;
	private String selectedFunctionCode    = "";
	private String selectedSubFunctionCode = "";
	private int textNodeBeginIndex, textNodeEndIndex;
	private int type;
	private int levelToDisplay;
	private String visibleTag;
	private String detailText;
	private boolean subAtFirstLevel;
	private boolean forgetSubFunction;

	public static final String copyright = 
	"Licensed Materials - Property of Example Corp\n" +
	"5724-T07\n" +
	"(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	public ShowFunction(IGeneratedCodeStructureTreeView view, int ty) {
		// The cast means the view passed in must be a GeneratedCodeStructureTreeView, otherwise
		// construction throws ClassCastException.
		this._view = (GeneratedCodeStructureTreeView) view;
		this.type = ty;
		// The indexes stay at -1 and are handed to the dialog unchanged unless setTextNodeIndexes
		// is called.
		textNodeBeginIndex = -1;
		textNodeEndIndex = -1;
		// Five is the level given to the dialog when setLevel is never called.
		levelToDisplay = 5;
		visibleTag = "";
		detailText = "";
		subAtFirstLevel = false;
		forgetSubFunction = false;
	}

	/**
	 * Set text to be displayed below the Selection's text
	 */

	public void setDetailedText(String txt) {
		detailText = txt;
	}

	/**
	 * Set the Selection's text
	 */
	public void setVisibleTag(String txt) {
		visibleTag = txt;
	}

	public String getText() {
		// 3: add a function at the beginning
		if (type == 3) {
			return BatchNodesViewMessages.ADD_FUNCTION_BEGIN;
		}
		else {
			String ret=getNotBeginText();
			// For type 3 the message is returned without binding. For every other type the visible
			// tag fills the first placeholder, and an unknown type yields the empty string.
			return NLS.bind(ret, visibleTag);
		}
	}

	// Types: 0 before, 1 modify, 2 after the selection; 5 add function, 6 add sub-function, 7 insert sub-function inside
	private String getNotBeginText() {
		// The length of the sub-function code chooses the message for types 0 to 2: zero means
		// function and two means sub-function. Any other length, such as 1, falls through to the
		// empty string. Types 5 to 7 ignore the sub-function code.
		if (type == 0 && selectedSubFunctionCode.length() == 0) {
			return BatchNodesViewMessages.ADD_FUNCTION_BEFORE;
		}
		else if (type == 0 && selectedSubFunctionCode.length() == 2) {
			return BatchNodesViewMessages.ADD_SUB_FUNCTION_BEFORE;
		}
		else if (type == 1 && selectedSubFunctionCode.length() == 0) {
			return BatchNodesViewMessages.MODIFY_FUNCTION;
		}
		else if (type == 1 && selectedSubFunctionCode.length() == 2) {
			return BatchNodesViewMessages.MODIFY_SUB_FUNCTION;
		}
		else if (type == 2 && selectedSubFunctionCode.length() == 0) {
			return BatchNodesViewMessages.ADD_FUNCTION_AFTER;
		}
		else if (type == 2 && selectedSubFunctionCode.length() == 2) {
			return BatchNodesViewMessages.ADD_SUB_FUNCTION_AFTER;
		}
		else if (type == 5) {
			return BatchNodesViewMessages.ADD_FUNCTION;
		}
		else if (type == 6) {
			return BatchNodesViewMessages.ADD_SUB_FUNCTION;
		}
		else if (type == 7) {
			return BatchNodesViewMessages.INSERT_SUB_FUNCTION_INSIDE;
		}

		return "";
	}

	public void setLevel(int l) {
		levelToDisplay = l ;
	}

	public void setCodes(String code, String subCode) {
		selectedFunctionCode    = code;
		selectedSubFunctionCode = subCode;
	}

	public void setTextNodeIndexes(int bi, int ei) {
		textNodeBeginIndex = bi;
		textNodeEndIndex = ei;
	}

	public void setSubAtFirstLevel() {
		this.subAtFirstLevel = true;
	}

	public void forgetSubFunction() {
		this.forgetSubFunction = true;
	}

	/**
	 * This method displays the Function dialog
	 */
	public void run() {
		IWorkbenchWindow wbWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		
		IWorkbenchPage wbPage = wbWindow.getActivePage();
		// With no active page the action does nothing, and the dialog is never built.
		if (wbPage == null) {
			return;
		}
		// The second dialog argument is true only for type 7.
		FunctionDialog dialog = new FunctionDialog(_view, type==7);
		dialog.setForBatchGenerator();
		// Types 0 to 2 pass their own value as the relative position. Every other type, including
		// 3, uses absolute insertion.
		if (type == 0 || type == 1 || type == 2) {
			dialog.setRelativePosition(type);
		}
		else
			dialog.setAbsoluteInsertionMode();
		dialog.setLevel(levelToDisplay);
		if (type == 3) {
			dialog.setAtBeginning();
		}
		// Type 5 with a two-character sub-function code sets the same dialog flag that
		// setSubAtFirstLevel requests explicitly.
		if (type == 5 && selectedSubFunctionCode.length() == 2) {
			dialog.setSubAtFirstLevel();
		}
		if (subAtFirstLevel) {
			dialog.setSubAtFirstLevel();
		}
		if (forgetSubFunction) {
			dialog.forgetSubFunction();
		}
		dialog.setTextNodeIndexes(textNodeBeginIndex, textNodeEndIndex);
		dialog.findBestNextCodes(selectedFunctionCode, selectedSubFunctionCode);
		dialog.setDetailedTitle(detailText);
		dialog.open();

		// Both conditions are required: cancelling, or OK without a found position, inserts
		// nothing.
		if (dialog.isInsertionPositionFound() && dialog.getReturnCode() == IDialogConstants.OK_ID) {
			dialog.insertFunction();
		}
	}
}
