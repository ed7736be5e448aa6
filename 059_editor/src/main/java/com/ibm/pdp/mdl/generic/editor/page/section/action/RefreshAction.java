/*
 * Reloads the left table of the model view with the current instances of the selected owner's
 * feature. config stores the data set and the left table and enables the action; run reads the
 * selection again and resets the table input under a wait cursor. Here the owner field is typed as
 * Entity, so the selected instance is passed to the instance lookup without a cast.
 */
package com.ibm.pdp.mdl.generic.editor.page.section.action;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.action.PTRedoAction;
import com.ibm.pdp.mdl.generic.editor.GenericDesignFormEditor;
import com.ibm.pdp.mdl.generic.editor.GenericEditorMessage;
import com.ibm.pdp.mdl.generic.editor.emf.EntityModelWrapper;
import com.ibm.pdp.mdl.generic.editor.metamodel.MetaModelDataListWrapper;
import com.ibm.pdp.mdl.generic.editor.page.section.ModelViewPart;
import com.ibm.pdp.mdl.kernel.Entity;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Refresh action
 * 
 */
public class RefreshAction
		extends Action
		implements IGEAction {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/** Action id */
	public final static String _ID = PTRedoAction.class.getName() + "_ID";

	/** Editor */
	private GenericDesignFormEditor editor;
	/** Owner entity */
	private Entity owner;
	/** Feature */
	private EStructuralFeature feature;
	/** Instances list */
	private TableViewer viewerLeft;
	/** Meta model data set */
	private MetaModelDataListWrapper dataSet;

	/**
	 * Constructor
	 * 
	 * @param editor
	 *            the editor
	 */
	public RefreshAction(final GenericDesignFormEditor editor) {
		this.editor = editor;

		// The action stays disabled until config has supplied the data set and the table that run
		// needs.
		setEnabled(false);

        setText( GenericEditorMessage._REFRESH);
        setToolTipText( getText());
        ImageDescriptor imgDesc = PTExplorerPlugin.getDefault().getImageDescriptor("refresh");
        setImageDescriptor(imgDesc);
	}

	/**
	 * {@inheritDoc}
	 */
	public void run() {
		update();
		Shell shell = editor.getSite().getShell();
        shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

		// The instances are queried from the model again, so changes made elsewhere appear in the
		// table.
		viewerLeft.setInput(EntityModelWrapper.getInstances(owner, feature));

        shell.setCursor(null);
	}
	
	/**
	 * Update values for owner/feature
	 */
	private void update() {
		// -1 means no reference node is selected, so the previous owner and feature are reused.
		if (dataSet.getLastSelectedReferencePosition() != -1) {
			owner = dataSet.getNode(dataSet.getLastSelectedReferencePosition()).getSelectedInstance();
			feature = dataSet.getNode(dataSet.getLastSelectedReferencePosition()).getSelectedEReference();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void config(MetaModelDataListWrapper dataSet, ModelViewPart editPart) {
		this.dataSet = dataSet;
		this.viewerLeft = editPart.getTableViewers().get(0);

		// Once configured, the action is enabled whatever is currently selected.
		setEnabled(true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void dispose() {
		editor = null;
		owner = null;
		feature = null;
		viewerLeft = null;
		dataSet = null;
	}

}
