/*
 * Publishes the undo, redo and revert actions of the active flat editor as the workbench's global
 * action handlers, so the shared menu entries act on that editor. Both setActiveEditor and dispose
 * go through doSetActiveEditor, which remembers the current part.
 */
package com.ibm.pdp.explorer.editor.tool;

import com.ibm.pdp.explorer.editor.PTFlatEditor;

import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.EditorActionBarContributor;

/**
 * Contributor associated to flat editor
 * 
 *
 */
public class PTEditorActionBarContributor extends EditorActionBarContributor {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + 
    "5725-H03\n" + 
    "(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\n" + 
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
    /**
	 * Actions managed by contributor 
	 */
	private static final String[] _ACTIONS = { 
		ActionFactory.UNDO.getId(),
		ActionFactory.REDO.getId(),
		ActionFactory.REVERT.getId() };
	
	private IEditorPart	_activeEditorPart;	

	/**
	 * Constructor
	 */
	public PTEditorActionBarContributor() {
		super();
	}

	public void setActiveEditor(IEditorPart part) {
		doSetActiveEditor(part);
	}

	private void doSetActiveEditor(IEditorPart part) {

		// Activating the same part again does nothing, so its handlers are not set a second time.
		if (_activeEditorPart == part) { return; }

		_activeEditorPart = part;

		if (_activeEditorPart instanceof PTFlatEditor) {
			PTFlatEditor flatEditor = (PTFlatEditor) _activeEditorPart;
			IActionBars actionBars = getActionBars();

			for (int i = 0; i < _ACTIONS.length; i++) {
				IAction action = flatEditor.getAction(_ACTIONS[i]);

				// An action id the editor does not provide is skipped, and the handler set earlier
				// for that id stays in place.
				if (action != null) {
					actionBars.setGlobalActionHandler(_ACTIONS[i], flatEditor.getAction(_ACTIONS[i]));
				}
			}
		}
	}

	@Override
	public void dispose() {
		// Passing null drops the reference to the last editor before the base class disposes, and
		// no handler is set for null.
		doSetActiveEditor(null);
		super.dispose();
	}
}
