/*
 * Discards the unsaved changes of a flat editor. The action starts disabled and follows the
 * editor's dirty state each time update is called. Running it empties the editor's command stack
 * and asks the editor service to revert the file at the editor's path. dispose drops the editor
 * reference, so run and update must not be called afterwards.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.view.PTViewLabel;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * PTRevertAction
 */
public class PTRevertAction extends Action implements IPTUpdatableAction {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	// Action id
	public static final String _ID = new StringBuilder(
			String.valueOf(PTRevertAction.class.getName())).append("_ID")
			.toString();

	// Attributes
	private PTFlatEditor _flatEditor;

	/**
	 * Creates an object of PTRevertAction
	 * 
	 * @param flatEditor_
	 *            Flat editor on which the action is applied
	 */
	public PTRevertAction(PTFlatEditor flatEditor_) {
		// The editor is held until dispose; run and update both read it.
		_flatEditor = flatEditor_;
		// The action stays disabled until an update call finds the editor dirty.
		setEnabled(false);
		setText(PTViewLabel.getString(PTViewLabel._REVERT));
		setToolTipText(getText());
	}

	@Override
	public void run() {
		Shell shell_ = _flatEditor.getSite().getShell();
		shell_.setCursor(shell_.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		try {

		// Flush the editor command stack and revert the editor's file
		_flatEditor.getCommandStack().flush();
		// The command stack is flushed before the revert, so no undo entries for the discarded
		// edits remain.
		IPath path_ = _flatEditor.getEditorData().getPath();
		PTEditorService.revertFile(path_);

		} finally {
			shell_.setCursor(null);
		}
	}

	@Override
	public void update() {
		// The enabled state changes only when a caller invokes update; it does not track the
		// editor by itself.
		setEnabled(_flatEditor.isDirty());
	}

	@Override
	public void dispose() {
		_flatEditor = null;
	}

}
