/*
 * Redo action for a flat editor, driven by the editor's EMF command stack. It starts disabled, and
 * the editor calls update to enable it whenever the stack can redo. run redoes the last undone
 * command, refreshes the editor's actions and display, then reports the new dirty state for the
 * edited path. dispose drops the editor reference.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * PTRedoAction
 */
public class PTRedoAction extends Action implements IPTUpdatableAction {
	/*
	 * Constants 
	 */
	//ID
	public static final String _ID = PTRedoAction.class.getName() + "_ID";
	
	//Copyright
    public static final String copyright =
		 "Licensed Materials - Property of Sample Vendor\n" +
    	 "5725-H03\n" + 
    	 "(C) Copyright Sample Vendor Co. 2010, 2014.   All rights reserved.\n" +
         "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Co.";

	/*
	 * Class attributes 
	 */
	//Flat editor
	private PTFlatEditor _flatEditor;
	
	/*
     * Constructor
     */
	public PTRedoAction(PTFlatEditor flatEditor) {
		_flatEditor = flatEditor;	
		// Stays disabled until the first update call finds something to redo.
		this.setEnabled(false);
		this.setText(PTViewLabel.getString(PTViewLabel._REDO));
		this.setToolTipText(this.getText());
		this.setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("redo"));
	}
	
	/*
     * Run action
     */
	public void run() {
		Shell shell = _flatEditor.getSite().getShell();
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));	
		BasicCommandStack commandStack = _flatEditor.getCommandStack();
		// Checked again here because the stack may have changed since the last update.
		if (commandStack.canRedo()) {
			commandStack.redo();
			_flatEditor.updateActions();
			_flatEditor.refresh(false);
			
			// isSaveNeeded compares the stack with its last saved point, so redoing back to the
			// saved state reports the editor as clean again.
			boolean isDirty = commandStack.isSaveNeeded();
			IPath relativePath = _flatEditor.getEditorData().getPath();
			PTEditorService.dirty(relativePath, isDirty);
		}	
		// Restores the default cursor whether or not a redo happened.
		shell.setCursor(null);
		
	}

	/*
     * Update action 
     */
	@Override
	public void update() {
		setEnabled(_flatEditor.getCommandStack().canRedo());
	}
	
	/*
	 * Action dispose
	 */
	@Override
	public void dispose() {
		// After dispose, run and update would dereference a null editor, so the action must not be
		// used again.
		_flatEditor = null;
	}

}
