/*
 * Undo action for a PTFlatEditor, driven by the editor's EMF BasicCommandStack. It starts
 * disabled, and update enables it only while the stack can undo. run undoes one command,
 * recomputes the editor's actions, refreshes its content, then reports the dirty state for the
 * editor's path to PTEditorService. dispose drops the editor reference, after which run or update
 * would throw NullPointerException.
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
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Shell;

/**
 * 
 * Undo action in flat view editor
 */

public class PTUndoAction extends Action implements IPTUpdatableAction {
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	public static final String _ID = PTUndoAction.class.getName() + "_ID"; //$NON-NLS-1$

	private PTFlatEditor _flatEditor;

	public PTUndoAction(PTFlatEditor flatEditor_p) {
		_flatEditor = flatEditor_p;
		// The action stays disabled until an update call finds an undoable command.
		setEnabled(false);
		setText(PTViewLabel.getString(PTViewLabel._UNDO));
		setToolTipText(getText());
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("undo")); //$NON-NLS-1$
	}

	@Override
	public void run() {
		Shell shell = _flatEditor.getSite().getShell();
		Cursor waitCursor = shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
		shell.setCursor(waitCursor);
		BasicCommandStack stack = _flatEditor.getCommandStack();
		// When the stack has nothing to undo, run only sets and resets the cursor.
		if (stack.canUndo()) {
			stack.undo();
			// updateActions follows the undo so enabled states are recomputed from the changed
			// stack.
			_flatEditor.updateActions();
			_flatEditor.refresh(false);
			// isSaveNeeded compares the stack with its last save point, so undoing back to the
			// saved state reports the editor as clean.
			boolean isDirty = stack.isSaveNeeded();
			IPath relativePath = _flatEditor.getEditorData().getPath();
			PTEditorService.dirty(relativePath, isDirty);
		}
		shell.setCursor(null);
	}

	@Override
	public void update() {
		setEnabled(_flatEditor.getCommandStack().canUndo());
	}

	@Override
	public void dispose() {
		_flatEditor = null;
	}
}
