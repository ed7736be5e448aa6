/*
 * Menu action that opens the part-of-text find dialog over a Pdp COBOL editor. The find/replace
 * target is resolved from the editor when the action is built and again on each update call. run
 * hands that cached target to a new dialog each time.
 */
package com.ibm.pdp.pdpeditor.editor;

import com.ibm.pdp.pacbase.wizards.ActionType;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.ui.part.WorkbenchPart;

public class PdpEditorFindPartTextAction extends Action
{
	public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme 2018, 2021.   All rights reserved.\n"
	+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme.";
	
	protected PdpCobolEditor2 _editor;
    protected ActionType       _actionType;
    
    private IFindReplaceTarget fTarget; 

	public PdpEditorFindPartTextAction(PdpCobolEditor2 editor, String title, ActionType actionType) 
	{
		super();
		_editor     = editor;
		setText(title);
		_actionType = actionType;
		update();
	}
	public void update() 
	{
		if (_editor != null) 
		{
			// Resolved through the editor's adapter; it stays null when there is no editor.
			fTarget = _editor.getAdapter(IFindReplaceTarget.class);
		}
		else 
		{
			fTarget = null;
		}
	}
	
	@Override
	public void run() 
	{
		// The cast requires the editor to be a WorkbenchPart, so its site shell can parent the
		// dialog.
		FindPartTextDialog dialog = new FindPartTextDialog(((WorkbenchPart) _editor).getSite().getShell(),_editor);
		dialog.updateTarget(fTarget, true, true);
		dialog.open();
	}
}
