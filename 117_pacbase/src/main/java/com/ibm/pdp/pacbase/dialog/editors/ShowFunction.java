package com.ibm.pdp.pacbase.dialog.editors;

import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.pacbase.dialogs.FunctionDialog;
import com.ibm.pdp.pacbase.extension.ProcedureLineConstants;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * This class is for showing dialog function
 */
public class ShowFunction extends Action implements ProcedureLineConstants {

	private IEditor iEditor;
	private String selectedFunctionCode;
	private String selectedSubFunctionCode;
	private int startOffset, endOffset;
	private int position;
	private int detailBeginIndex;
	private int detailEndIndex;
	private int levelToDisplay;
    private String detailText;
    private boolean subAtFirstLevel;
    private int cursorInsert;
	
	/**
	 * The copyright string
	 */
	public static final String copyright = 
		"Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";
	
	/**
	 * Ctor
	 */
	public ShowFunction(IEditor iEditor, int position) {
		// Empty codes make the default label just "F". The value -1 marks offsets, indexes and the
		// cursor as not set.
		this.selectedFunctionCode = "";
		this.selectedSubFunctionCode = "";
		this.iEditor = iEditor;
		this.position = position;
		startOffset = -1;
		endOffset = -1;
		detailBeginIndex = -1;
		detailEndIndex = -1;
		// Level 5 is kept unless setLevel is called, and it is passed to the dialog in run().
		levelToDisplay = 5;
		detailText = "";
		subAtFirstLevel = false;
		cursorInsert = -1;
	}
	/**
	 *  Set the string representing the detailed view of the Function
	 */
	public void setDetailedText(String txt) {
		detailText = txt;
	}
	
	/**
	 * Gets the text of this action.
	 * @return the text of this action.
	 */
	public String getText() {
		Object [] obj = new Object[1];
		// A non-empty detailed text replaces the "F" + code + sub-code argument. For example,
		// codes "10" and "BB" give "F10BB".
		if (detailText.length() > 0 ) {
			obj[0]= detailText;
		}
		else {
		    obj[0]= "F" + selectedFunctionCode + selectedSubFunctionCode;
		}
		String txt;
		
		// Position codes: 0 before, 1 modify, 2 after, 3 beginning, 4 after comment, 5 function, 6
		// sub-function, 8 to 11 inserts, 12 encapsulation. Position 7 and any other value give an
		// empty label.
		if (position == 3) { // add function at beginning
			if (detailText.length() > 0 ) {
			    obj[0] = detailText;
			    txt = NLS.bind(DialogNodesEditorMessages.ADD_FUNCTION, obj);
			}
			else {
				// This message is used as is, with no bound argument.
				txt = DialogNodesEditorMessages.ADD_FUNCTION_BEGIN;
			}
		}
		else if (position == 4) { // add function after comment
			txt = DialogNodesEditorMessages.ADD_AFTER_COMMENT; 
		}
		else if (position == 0) { // add function before
			// The function wording is used when there is no sub-function code or
			// setSubAtFirstLevel was called. A null sub-code passed to setCodes throws
			// NullPointerException here.
			if (selectedSubFunctionCode.length() == 0 || subAtFirstLevel) {
				txt = NLS.bind(DialogNodesEditorMessages.ADD_FUNCTION_BEFORE, obj);			
			}			
			else {
				txt = NLS.bind(DialogNodesEditorMessages.ADD_SUB_FUNCTION_BEFORE, obj);
			}
		}
		else if (position == 1) { // modify function
			if (selectedSubFunctionCode.length() == 0|| subAtFirstLevel) {
				txt = NLS.bind(DialogNodesEditorMessages.MODIFY_FUNCTION, obj);			
			}			
			else {
				txt = NLS.bind(DialogNodesEditorMessages.MODIFY_SUB_FUNCTION, obj);
			}
		}
		else if (position == 2) { // add function after
			if (selectedSubFunctionCode.length() == 0 || subAtFirstLevel) {
				txt = NLS.bind(DialogNodesEditorMessages.ADD_FUNCTION_AFTER, obj);			
			}			
			else {
				txt = NLS.bind(DialogNodesEditorMessages.ADD_SUB_FUNCTION_AFTER, obj);
			}
		}
		else if (position == 5) { // add function
			txt = NLS.bind(DialogNodesEditorMessages.ADD_FUNCTION, obj);
		}
		else if (position == 6) { // add sub function
			txt = NLS.bind(DialogNodesEditorMessages.ADD_SUB_FUNCTION, obj);
		}		
		else if (position == 8) { // insert sub function after line
			txt = NLS.bind(DialogNodesEditorMessages.INSERT_SUB_FUNCTION_AFTER_LINE, obj);
		}
		else if (position == 9) { // insert sub function after point
			txt = NLS.bind(DialogNodesEditorMessages.INSERT_SUB_FUNCTION_AFTER_POINT, obj);
		}	
		else if (position == 10) { // insert sub function after comment
			txt = NLS.bind(DialogNodesEditorMessages.INSERT_SUB_FUNCTION_AFTER_COMMENT, obj);
		}
		else if (position == 11) { // insert sub function after cursor
			txt = NLS.bind(DialogNodesEditorMessages.INSERT_SUB_FUNCTION_AFTER_CURSOR, obj);
		}
		else if (position == 12) { // encapsulate lines inside block
			txt = NLS.bind(DialogNodesEditorMessages.ENCAPSULATE_LINES_INSIDE, obj);
		}
		else {
			txt = "";
		}
		return txt;
	}
	
	public void setLevel(int level) {
		levelToDisplay = level;
	}
	
	/**
	 * Set the function and sub function codes on which the dialog should be positionned
	 * @param code
	 * @param subCode
	 */
	public void setCodes(String code, String subCode) {
		selectedFunctionCode = code;
		selectedSubFunctionCode = subCode;
	}
	
	/**
	 * Used to set the offsets inside the Syntax Tree for Absolute insertion
	 * @param start
	 * @param end
	 */
	public void setOffsets(int start, int end) {
		startOffset = start;
		endOffset = end;		
	}
	
	/**
	 * Used to set the offsets inside the text node of the selected function line
	 * for text editing
	 * @param start
	 * @param end
	 */
	public void setIndexes(int start, int end) {
		detailBeginIndex = start;
		detailEndIndex = end;
	}
	
	/**
	 * Once set, the flag cannot be cleared on this instance.
	 */
	public void setSubAtFirstLevel() {
		subAtFirstLevel = true;
	}
	
	public void setCursorInsert(int cursorInsert) {
		this.cursorInsert = cursorInsert;
	}
	
	/**
	 * 	Executes the action.
	 */
	public void run() {
		
		IWorkbenchWindow wbWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		
		IWorkbenchPage wbPage = wbWindow.getActivePage();
	         
		// With no active page the action does nothing.
		if (wbPage == null)
			return;
			
		//Determine the current editor.
		IEditorPart editor = wbPage.getActiveEditor();
	
		//The editor sent in the constructor is the active editor
		if (editor != null && editor.equals(iEditor)) {
			// insertion of a sub function after line, point, comment or cursor
			boolean absoluteInsertion = 
				((position == 8) || 
				 (position == 9) ||
				 (position == 10) ||
				 (position == 11)) ;
			// The dialog opens only when the active editor equals the one given to the
			// constructor. Positions 8 to 11 open it for absolute insertion.
			FunctionDialog dial = new FunctionDialog(iEditor, absoluteInsertion);
			// add before, modify or add after
			if ((position == 0) ||
					 (position == 1) ||
	                 (position == 2)) {
				// Only 0, 1 and 2 are passed as a relative position; every other position,
				// including 3, 4 and 12, switches to absolute insertion mode.
				dial.setRelativePosition(position);
			}
			else {
				dial.setAbsoluteInsertionMode();
			}
			
			// Because && binds tighter than ||, position 3 always sets the beginning mode, while
			// position 4 sets it only when no function code was set.
			if ((position == 3) ||
				(position == 4)
				    && this.selectedFunctionCode.length() == 0) {
				dial.setAtBeginning();
			}
			if (subAtFirstLevel) {
				dial.setSubAtFirstLevel();
			}
			if (position == 12) {
			    dial.setForEncapsulation();	
			}
 		    dial.setLevel(levelToDisplay);
			dial.setOffsets(startOffset, endOffset);
			// The cursor position is passed only after setCursorInsert gave a value other than -1.
			if (cursorInsert != -1) {
				dial.setCursorInsert(cursorInsert);
			}
			dial.setTextNodeIndexes(detailBeginIndex, detailEndIndex);
		    dial.setDetailedTitle(detailText);
		    // All settings are applied to the dialog before open().
		    dial.findBestNextCodes(selectedFunctionCode, selectedSubFunctionCode);
			dial.open();
			// insertFunction is called only when the dialog found an insertion position and was
			// closed with OK.
			if (dial.isInsertionPositionFound() && 
				dial.getReturnCode() == IDialogConstants.OK_ID) {
				dial.insertFunction();
			}
		}
	}
}
