/*
 * Defines an editor action that opens a FunctionDialog to add, modify, insert or encapsulate a
 * procedure function or sub-function. A caller builds it with an editor and a position code, then
 * sets codes, offsets, indexes, level, detail text and flags through setters before the action
 * runs. getText turns the position code and codes into a localized menu label. run applies the
 * same state to the dialog, opens it and inserts the function only when the dialog accepts.
 */
package com.ibm.pdp.pacbase.csserver.editors;

import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.pacbase.dialogs.FunctionDialog;
import com.ibm.pdp.pacbase.extension.ProcedureLineConstants;

import org.eclipse.jface.action.Action;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ShowFunction extends Action implements ProcedureLineConstants
{
	private IEditor	iEditor;
	private String	selectedFunctionCode;
	private String	selectedSubFunctionCode;
	private int		position;
	private int		startOffset;
	private int		endOffset;
	private int		detailBeginIndex;
	private int		detailEndIndex;
	private int		levelToDisplay;
	private String	detailText;
	private boolean	subAtFirstLevel;
	private boolean activateIndexes;
	private int     cursorInsert;
			
	public static final String copyright =
			"Licensed Materials - Property of IBM\n" +
			"5724-T07\n" +
			"(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 

	/**
	 * Offsets, indexes and cursorInsert start at -1 as "unset"; the display level defaults to 5.
	 */
	public ShowFunction(IEditor editor,int pos)
	{
		selectedFunctionCode    = ""; //$NON-NLS-1$
		selectedSubFunctionCode = ""; //$NON-NLS-1$
		this.iEditor            = editor;
		this.position           = pos;
		this.startOffset        = -1;
		this.endOffset          = -1;
		this.detailBeginIndex	= -1;
		this.detailEndIndex		= -1;
		this.levelToDisplay		= 5;
		this.detailText			= ""; //$NON-NLS-1$
		this.subAtFirstLevel	= false;
		this.cursorInsert       = -1;
	}

	public void setDetailedText (String txt)
	{
		this.detailText = txt;
	}

	/**
	 * Once set, it cannot be turned off; run passes it to the dialog.
	 */
	public void activateIndexes()
	{
	   activateIndexes=true;	
	}
	
	/**
	 * Positions 3 and 4 give fixed labels, the others bind a label argument, and an unknown
	 * position gives an empty string.
	 */
	public String getText()
	{
		// 3: add at beginning, 4: add after comment
		if (position == 3)
			return CSServerNodesEditorMessages.ADD_FUNCTION_BEGIN;
		if (position == 4)
			return CSServerNodesEditorMessages.ADD_AFTER_COMMENT;

		// Detail text wins when it is not empty; otherwise the label is built from the codes, for
		// example code "10" and sub-code "AA" give "F10AA".
		Object dataToDisplay[] = new Object[1];
		if (this.detailText.length () > 0)
			dataToDisplay[0] = this.detailText;
		else
			dataToDisplay[0] = "F" + selectedFunctionCode + selectedSubFunctionCode;

		String result = ""; //$NON-NLS-1$
		// 0: before, 1: modify, 2: after
		if (position == 0)
		{
			// The sub-function wording is used only when a sub-code is set and the sub-function is
			// not marked as first level.
			if ((selectedSubFunctionCode.length() != 0) && (!this.subAtFirstLevel))
				result = NLS.bind (CSServerNodesEditorMessages.ADD_SUB_FUNCTION_BEFORE, dataToDisplay);
			else
				result = NLS.bind (CSServerNodesEditorMessages.ADD_FUNCTION_BEFORE, dataToDisplay);
		}
		else if (position == 1)
		{
			if ((selectedSubFunctionCode.length() != 0) && (!this.subAtFirstLevel))
				result = NLS.bind (CSServerNodesEditorMessages.MODIFY_SUB_FUNCTION, dataToDisplay);
			else
				result = NLS.bind (CSServerNodesEditorMessages.MODIFY_FUNCTION, dataToDisplay);
		}
		else if (position == 2)
		{
			if ((selectedSubFunctionCode.length() != 0) && (!this.subAtFirstLevel))
				result = NLS.bind (CSServerNodesEditorMessages.ADD_SUB_FUNCTION_AFTER, dataToDisplay);
			else
				result = NLS.bind (CSServerNodesEditorMessages.ADD_FUNCTION_AFTER, dataToDisplay);
		}
		else if (position == 5)
			result = NLS.bind (CSServerNodesEditorMessages.ADD_FUNCTION, dataToDisplay);
		else if (position == 6)
			result = NLS.bind (CSServerNodesEditorMessages.ADD_SUB_FUNCTION, dataToDisplay);
		else if (this.position == 8)
			result = NLS.bind (CSServerNodesEditorMessages.INSERT_SUB_FUNCTION_AFTER_LINE, dataToDisplay);
		else if (this.position == 9)
			result = NLS.bind (CSServerNodesEditorMessages.INSERT_SUB_FUNCTION_AFTER_POINT, dataToDisplay);
		else if (this.position == 10)
			result = NLS.bind (CSServerNodesEditorMessages.INSERT_SUB_FUNCTION_AFTER_COMMENT, dataToDisplay);
		else if (this.position == 11)
			result = NLS.bind (CSServerNodesEditorMessages.INSERT_SUB_FUNCTION_AFTER_CURSOR, dataToDisplay);
		else if (this.position == 12)
			result = NLS.bind (CSServerNodesEditorMessages.ENCAPSULATE_LINES_INSIDE, dataToDisplay);
		return result;
	}

	public void setLevel (int l)
	{
		this.levelToDisplay = l;
	}

	public void setCodes (String code,String subCode)
	{
		this.selectedFunctionCode    = code;
		this.selectedSubFunctionCode = subCode;
	}

	public void setOffsets (int start,int end)
	{
		this.startOffset = start;
		this.endOffset   = end;
	}

	public void setIndexes (int start,int end)
	{
		this.detailBeginIndex = start;
		this.detailEndIndex   = end;
	}

	public void setSubAtFirstLevel ()
	{
		this.subAtFirstLevel = true;
	}
	
	/**
	 * Any value other than -1 is handed to the dialog in run.
	 */
	public void  setCursorInsert(int insert){
		this.cursorInsert = insert;
	}

	@Override
	public void run()
	{
		// Works on the active workbench page and does nothing when there is none.
		IWorkbenchWindow wbWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage wbPage = wbWindow.getActivePage();
		if (wbPage == null)
			return;
		IEditorPart editor           = wbPage.getActiveEditor();
		// The dialog opens only if the active editor is the editor this action was built for.
		if ((editor != null) && (editor.equals(this.iEditor)))
		{
			// positions 8 to 11 are sub function insertions
			boolean insert = false;
			if (   (this.position == 8)
					|| (this.position == 9)
					|| (this.position == 10)
					|| (this.position == 11) )
				insert = true;
			FunctionDialog dialog = new FunctionDialog (this.iEditor,insert);
			// Positions 0 to 2 are relative to the selected function; every other position uses
			// absolute insertion.
			if (   (this.position == 0)
					|| (this.position == 1)
					|| (this.position == 2) )
				dialog.setRelativePosition (this.position);
			else
				dialog.setAbsoluteInsertionMode ();
			// Position 4 inserts at the beginning only when no function code is selected.
			if (   (this.position == 3)
					|| ((this.position == 4) && (selectedFunctionCode.length() == 0)) )
				dialog.setAtBeginning ();
			if (this.subAtFirstLevel)
				dialog.setSubAtFirstLevel ();
			if (this.position == 12)
				dialog.setForEncapsulation ();
			dialog.setLevel (levelToDisplay);
			dialog.setOffsets(startOffset,endOffset);
			// -1 means no cursor position was given, so the dialog keeps its own default.
			if (cursorInsert != -1){
				dialog.setCursorInsert (cursorInsert);
			}
			if (activateIndexes){
				dialog.activateIndexes();
			}
			dialog.setTextNodeIndexes (this.detailBeginIndex,this.detailEndIndex);
			dialog.setDetailedTitle (this.detailText);
			dialog.setForCSServer ();
			// The selected codes seed the dialog's choice of the next function codes.
			dialog.findBestNextCodes (selectedFunctionCode, selectedSubFunctionCode);
			dialog.open ();
			// Insertion happens only when the dialog found a position and closed with return code
			// 0.
			if (   (dialog.isInsertionPositionFound ())
					&& (dialog.getReturnCode() == 0) )
				dialog.insertFunction ();
		}
	}
}
