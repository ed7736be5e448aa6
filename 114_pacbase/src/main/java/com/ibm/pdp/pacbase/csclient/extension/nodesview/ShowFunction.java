/*
 * An Eclipse action that opens a FunctionDialog to add or modify a function or sub-function at a
 * node of the generated code structure tree view. The integer position given to the constructor
 * selects both the menu label in getText and the dialog's insertion mode in run. The setters must
 * be called before run, because run copies their values into a new dialog each time. The dialog
 * inserts only when it found an insertion position and the user confirmed with OK.
 */
package com.ibm.pdp.pacbase.csclient.extension.nodesview;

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

public class ShowFunction extends Action implements ProcedureLineConstants {

	/**
	 * Set by a cast in the constructor, so the view passed in must be a
	 * GeneratedCodeStructureTreeView or construction throws ClassCastException.
	 */
	GeneratedCodeStructureTreeView _view;
	private String selectedFunctionCode = "";     //$NON-NLS-1$
	private String selectedSubFunctionCode = "";  //$NON-NLS-1$
	/**
	 * Position codes: 0, 1 and 2 are relative to the selected node, 3 is at the beginning, and 5,
	 * 6 and 7 have their own labels; any other value gives an empty label.
	 */
	private int position;
	private int textNodeBeginIndex;
	private int textNodeEndIndex;
	private int offset;
	private int levelToDisplay;
	private String visibleTag;
	private String detailText;
	private boolean subAtFirstLevel;
	private boolean forgetSubFunction;
	private boolean activateIndexes;
	private boolean useDetailForDialogTitle;
	
	public final static String copyright =
			"Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Examplesoft 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure "  //$NON-NLS-1$
					+ "restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	
	public ShowFunction(IGeneratedCodeStructureTreeView view, int pos) {
		_view = (GeneratedCodeStructureTreeView) view;
		position = pos;
		// -1 marks an unset value; run skips the offset while it is -1, but always passes the text
		// node indexes, even when they are -1.
		textNodeBeginIndex = -1;
		textNodeEndIndex = -1;
		offset = -1;
		levelToDisplay = 5;
		visibleTag = "";           //$NON-NLS-1$
		detailText = "";           //$NON-NLS-1$
		subAtFirstLevel = false;
		forgetSubFunction = false;
		activateIndexes = false;
		useDetailForDialogTitle = false;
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
	
	
	public String getText() {
		// Position 3 returns its label without binding; every other label gets visibleTag bound
		// into its {0} placeholder by NLS.bind.
		if (position == 3) {
			return CSClientNodesViewMessages.ADD_FUNCTION_BEGIN;
		}
		String ret = getNotBeginText();

		return NLS.bind(ret, visibleTag);
	}
	
	public void useDetailForDialogTitle() {
		useDetailForDialogTitle = true;
	}
	
	private String getNotBeginText() {
		
		// Example: position 0 with sub-function code "" gives ADD_FUNCTION_BEFORE; with code "10"
		// it gives ADD_SUB_FUNCTION_BEFORE, unless subAtFirstLevel is set, which forces the
		// function label.
		if (position == 0 && (selectedSubFunctionCode.length() == 0 || subAtFirstLevel)) {
			return CSClientNodesViewMessages.ADD_FUNCTION_BEFORE;
		}
		if (position == 0 && selectedSubFunctionCode.length() > 0) {
			return CSClientNodesViewMessages.ADD_SUB_FUNCTION_BEFORE;
		}
		if (position == 1 && (selectedSubFunctionCode.length() == 0 || subAtFirstLevel)) {
			return CSClientNodesViewMessages.MODIFY_FUNCTION;
		}
		if (position == 1 && selectedSubFunctionCode.length() > 0) {
			return CSClientNodesViewMessages.MODIFY_SUB_FUNCTION;
		}
		if (position == 2 && (selectedSubFunctionCode.length() == 0 || subAtFirstLevel)) {
			return CSClientNodesViewMessages.ADD_FUNCTION_AFTER;
		}
		if (position == 2 && selectedSubFunctionCode.length() > 0) {
			return CSClientNodesViewMessages.ADD_SUB_FUNCTION_AFTER;
		}
		if (position == 5) {
			return CSClientNodesViewMessages.ADD_FUNCTION;
		}
		if (position == 6) {
			return CSClientNodesViewMessages.ADD_SUB_FUNCTION;
		}
		if (position == 7) {
			return CSClientNodesViewMessages.INSERT_SUB_FUNCTION_INSIDE;
		}
		return ""; //$NON-NLS-1$
	}
	
	
	
	public void run() {
		IWorkbenchWindow wbWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage   wbPage = wbWindow.getActivePage();
		
		// Without an active page, no dialog is created.
		if (null == wbPage) return;

		// The second argument is true only for position 7, the insert-inside case.
		FunctionDialog dialog = new FunctionDialog(_view, position == 7);
		// Positions 0 to 2 use relative insertion; all others use absolute mode, and position 3
		// also anchors at the beginning.
		if (position == 0 || position == 1 || position == 2) {
			dialog.setRelativePosition(position);
		} else {
			dialog.setAbsoluteInsertionMode();
		}
		dialog.setLevel(levelToDisplay);
		
		if (position == 3) {
			dialog.setAtBeginning();
		}
		
		// Position 5 with a two-character sub-function code is treated like subAtFirstLevel, even
		// if that flag was never set.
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
		
		// The single offset is passed as both the begin and the end offset.
		if (offset != -1) {
			dialog.setOffsets(offset, offset);
		}
		dialog.findBestNextCodes(selectedFunctionCode, selectedSubFunctionCode);	
		dialog.setDetailedTitle(detailText);
		
		if (useDetailForDialogTitle) {
			dialog.useDetailedTitle();
		}
		
		dialog.open();
		// Both conditions are needed: OK alone does not insert if the dialog found no position.
		if (dialog.isInsertionPositionFound() && dialog.getReturnCode() == Window.OK) {
			
			dialog.insertFunction();
		}
	}

}
