/*
 * Saves the editor through doSave with a NullProgressMonitor, so no progress is shown. config
 * ignores both arguments and enables the action only while the editor's command stack reports that
 * a save is needed, so the action keeps no model state.
 */
package com.ibm.pdp.mdl.generic.editor.page.section.action;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.action.PTSaveAction;
import com.ibm.pdp.mdl.generic.editor.GenericDesignFormEditor;
import com.ibm.pdp.mdl.generic.editor.GenericEditorMessage;
import com.ibm.pdp.mdl.generic.editor.metamodel.MetaModelDataListWrapper;
import com.ibm.pdp.mdl.generic.editor.page.section.ModelViewPart;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.Action;

/**
 * Save action.
 */
public class SaveAction extends Action implements IGEAction {

	/** Identifier. */
	public static final String _ID = PTSaveAction.class.getName() + "_ID";

	private GenericDesignFormEditor editor;
	private NullProgressMonitor nullProgressMonitor;

	/**
	 * Constructor.
	 * 
	 * @param editor the editor
	 */
	public SaveAction(GenericDesignFormEditor editor) {
		this.editor = editor;
		setText(GenericEditorMessage._SAVE);
		setToolTipText(getText());
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("save"));
	}

	/**
	 * {@inheritDoc}
	 */
	public void run() {
		// A new monitor is created on each run and kept only until dispose.
		nullProgressMonitor = new NullProgressMonitor();
		editor.doSave(nullProgressMonitor);
	}

	/**
	 * {@inheritDoc}
	 */
	public void config(MetaModelDataListWrapper dataSet, ModelViewPart editPart) {
		// Enablement is read from the command stack each time config is called, so it becomes
		// stale if config is not called again after later edits.
		setEnabled(editor.getCommandStack().isSaveNeeded());
	}

	/**
	 * {@inheritDoc}
	 */
	public void dispose() {
		editor = null;
		nullProgressMonitor = null;
	}
}
