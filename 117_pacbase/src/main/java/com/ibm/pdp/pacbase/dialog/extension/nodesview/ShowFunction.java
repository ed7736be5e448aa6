/*
 * A context-menu action of the generated code structure tree view that opens a FunctionDialog to
 * add or modify a function or sub-function. Callers build it with a position code and configure it
 * through the setters. Eclipse then reads getText for the menu label and calls run when the entry
 * is chosen. The position code selects both the label and the dialog's insertion mode: 0, 1 and 2
 * mean before, modify and after relative to a function, 3 the beginning, 5 and 6 adding a function
 * or sub-function, and 7 inserting inside.
 */
package com.ibm.pdp.pacbase.dialog.extension.nodesview;

import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.framework.views.GeneratedCodeStructureTreeView;
import com.ibm.pdp.pacbase.dialogs.FunctionDialog;
import com.ibm.pdp.pacbase.extension.ProcedureLineConstants;

import org.eclipse.jface.action.Action;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * ContextualMenu Action at cursor location.
 * 
 */
public class ShowFunction extends Action implements ProcedureLineConstants {

	// Attributes
	GeneratedCodeStructureTreeView _view;
	/**
	 * Position code fixed at construction; values other than 0 to 3 and 5 to 7 get an empty label.
	 */
	private int position;
	private String selectedFunctionCode= "";
	private String selectedSubFunctionCode= "";
	/**
	 * Text node bounds, -1 until setTextNodeIndexes is called; run passes them to the dialog
	 * unchanged.
	 */
	private int textNodeBeginIndex;
	private int textNodeEndIndex;
	/**
	 * -1 means no offset. Run forwards the offset, as both start and end, only when it differs
	 * from -1.
	 */
	private int offset;
	private int levelToDisplay;
	/**
	 * Substituted for the first argument placeholder of the chosen label by NLS.bind.
	 */
	private String visibleTag;
	private String detailText;
	private boolean subAtFirstLevel;
	private boolean forgetSubFunction;
	private boolean activateIndexes;
	private boolean useDetailForDialogTitle;
	
	public static final String copyright = "Licensed Materials - Property of IBM\n"
	+ "5724-T07\n"
	+ "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n"
	+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Constructor
	 * 
	 * @param view the generated code structure tree view
	 * @param pos the position
	 */
	public ShowFunction(IGeneratedCodeStructureTreeView view, int pos) {

		// The view must be a GeneratedCodeStructureTreeView; any other implementation makes this
		// cast throw ClassCastException.
		_view = (GeneratedCodeStructureTreeView) view;
		position = pos;
		textNodeBeginIndex=-1;
		textNodeEndIndex=-1;
		offset=-1;
		levelToDisplay=5;
		visibleTag= "";
		detailText= "";
		subAtFirstLevel= false;
		forgetSubFunction= false;
		activateIndexes= false;
		useDetailForDialogTitle= false;
	}

	public void setDetailedText(String txt) {
		detailText= txt;
	}
	
	public void setVisibleTag(String txt) {
		visibleTag= txt;
	}
	
	public void setLevel(int level) {
		levelToDisplay= level;
	}
	
	public void setCodes(String code, String subCode) {
		selectedFunctionCode= code;
		selectedSubFunctionCode= subCode;
	}
	
	public void setTextNodeIndexes(int beginIndex,int endIndex) {
		textNodeBeginIndex= beginIndex;
		textNodeEndIndex= endIndex;
	}
	
	public void setOffset(int offsetValue) {
		offset= offsetValue;
	}
	
	public void setSubAtFirstLevel() {
		subAtFirstLevel= true;
	}

	public void forgetSubFunction() {
		forgetSubFunction= true;
	}
	
	public void activateIndexes() {
		activateIndexes= true;
	}
	
	public void useDetailForDialogTitle() {
		useDetailForDialogTitle= true;
	}
	
	/**
	 * @see IAction#getText()
	 */
	public String getText() {
		// Position 3 has a fixed label with no tag. Every other position binds visibleTag into the
		// label from getNotBeginText.
		if (position == 3) {
			return DialogNodesViewMessages.ADD_FUNCTION_BEGIN;
		} else {
			String ret= getNotBeginText();
			return NLS.bind(ret, new Object [] {visibleTag});
		}
	}
	
	private String getNotBeginText() {
		// For positions 0 to 2, an empty sub-function code or subAtFirstLevel picks the function
		// label, otherwise the sub-function one. E.g. position 2 with code AB and subAtFirstLevel
		// false gives ADD_SUB_FUNCTION_AFTER.
		if (position == 0 && (selectedSubFunctionCode.length() == 0 || subAtFirstLevel)) {
			// Add function before
			return DialogNodesViewMessages.ADD_FUNCTION_BEFORE;
		} else if (position == 0 && selectedSubFunctionCode.length() > 0) {
			// Add sub-function before
			return DialogNodesViewMessages.ADD_SUB_FUNCTION_BEFORE;
		} else if (position == 1 && (selectedSubFunctionCode.length() == 0 || subAtFirstLevel)) {
			// Modify function
			return DialogNodesViewMessages.MODIFY_FUNCTION;
		} else if (position == 1 && selectedSubFunctionCode.length() > 0) {
			// Modify sub-function
			return DialogNodesViewMessages.MODIFY_SUB_FUNCTION;
		} else if (position == 2 && (selectedSubFunctionCode.length() == 0 || subAtFirstLevel)) {
			// Add function after
			return DialogNodesViewMessages.ADD_FUNCTION_AFTER;			
		} else if (position == 2 && selectedSubFunctionCode.length() > 0) {
			// Add sub-function after
			return DialogNodesViewMessages.ADD_SUB_FUNCTION_AFTER;			
		} else if (position == 5) {
			// Add function
			return DialogNodesViewMessages.ADD_FUNCTION;			
		} else if (position == 6) {
			// Add sub-function
			return DialogNodesViewMessages.ADD_SUB_FUNCTION;			
		} else if (position == 7) {
			// Insert sub-function within
			return DialogNodesViewMessages.INSERT_SUB_FUNCTION_INSIDE;			
		}
		return "";
	}
	
	/**
	 * @see IAction#run()
	 */
	public void run() {
		
		// nothing to do without an active page
		IWorkbenchWindow wbWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage wbPage = wbWindow.getActivePage();
		if (wbPage == null)
			return;

		// The second argument is true only for position 7, the insert-inside case.
		FunctionDialog dialog= new FunctionDialog(_view, position == 7);
		// Relative positions pass their code to the dialog; all others, including 3, use absolute
		// insertion.
		if (position == 0 || position == 1 || position == 2) {
			dialog.setRelativePosition(position); // Before(0), Modify(1), After(2) relative to a function
		} else {
			dialog.setAbsoluteInsertionMode();
		}
		dialog.setLevel(levelToDisplay);
		if (position == 3) {
			dialog.setAtBeginning();
		}
		else if (position == 5 && selectedSubFunctionCode.length() == 2) {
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
		dialog.setTextNodeIndexes(textNodeBeginIndex,textNodeEndIndex);
		if (offset!=-1) {
			dialog.setOffsets(offset, offset);
		} 
		// Called after the level, modes, indexes and offsets are set, with the selected codes as
		// the starting point.
		dialog.findBestNextCodes(selectedFunctionCode, selectedSubFunctionCode);
		dialog.setDetailedTitle(detailText);
		if (useDetailForDialogTitle) { 
			dialog.useDetailedTitle();
			}
		dialog.open();

		// Insertion also requires the dialog to report that it found an insertion position.
		if (dialog.isInsertionPositionFound()) {
			// 0 is the dialog's OK return code
			if (dialog.getReturnCode()==0) {
				dialog.insertFunction();
			}
		}
	}

}
