/*
 * Redoes the last undone command on the editor's command stack and redraws the two tables of the
 * model view. The constructor keeps the stack and leaves the action disabled; config stores the
 * data set and both tables and enables the action only when the stack can redo. run reads the
 * selected owner and feature again, shows a wait cursor, redoes and updates the dirty state if
 * possible, then refreshes. Attribute features rebuild the right table's rows, while reference
 * features reload the left table with the referenced objects and the right table with the
 * attributes of the previously selected instance.
 */
package com.ibm.pdp.mdl.generic.editor.page.section.action;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.action.PTRedoAction;
import com.ibm.pdp.mdl.generic.editor.GenericDesignFormEditor;
import com.ibm.pdp.mdl.generic.editor.GenericEditorMessage;
import com.ibm.pdp.mdl.generic.editor.emf.EntityModelWrapper;
import com.ibm.pdp.mdl.generic.editor.metamodel.MetaModelDataListWrapper;
import com.ibm.pdp.mdl.generic.editor.page.section.ModelViewPart;
import com.ibm.pdp.mdl.kernel.Entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Redo action
 * 
 */
public class RedoAction
		extends Action
		implements IGEAction {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/** Action id */
	public final static String _ID = PTRedoAction.class.getName() + "_ID";

	/** Editor */
	private GenericDesignFormEditor editor;
	/** Owner entity */
	private EObject owner;
	/** Feature */
	private EStructuralFeature feature;
	/** Instances list */
	private TableViewer viewerLeft;
	/** Attributes list */
	private TableViewer viewerRight;
	/** Command stack */
	private BasicCommandStack commandStack;
	/** Meta model data set */
	private MetaModelDataListWrapper dataSet;

	/** List to feed */
	private List<?> listOfObj;

	/**
	 * Constructor
	 * 
	 * @param editor
	 *            the editor
	 */
	public RedoAction(final GenericDesignFormEditor editor) {
		this.editor = editor;
		// The stack kept here is the one run redoes on; config asks the editor for its stack again
		// only to compute enablement.
		commandStack = editor.getCommandStack();

		setEnabled(false);

        setText( GenericEditorMessage._REDO);
        setToolTipText( getText());
        ImageDescriptor imgDesc = PTExplorerPlugin.getDefault().getImageDescriptor("redo");
        setImageDescriptor(imgDesc);
	}

	/**
	 * {@inheritDoc}
	 */
	public void run() {
		update();
		Shell shell = editor.getSite().getShell();
        // The wait cursor is shown during the redo and refresh, and resetting to null restores the
        // default cursor.
        shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

		// The canRedo guard makes run harmless when nothing can be redone; the refresh still
		// happens.
		if (commandStack.canRedo()) {
			commandStack.redo();

			boolean dirty = commandStack.isSaveNeeded();
			IPath relativePath = editor.getEditorData().getPath();
			PTEditorService.dirty(relativePath, dirty);
		}
		refresh();

        shell.setCursor(null);
	}

	/**
	 * {@inheritDoc}
	 */
	public void dispose() {
		editor = null;
		owner = null;
		feature = null;
		viewerLeft = null;
		viewerRight = null;
		dataSet = null;
		commandStack = null;
		listOfObj = null;
	}

	/**
	 * {@inheritDoc}
	 */
	public void config(MetaModelDataListWrapper dataSet,
			ModelViewPart editPart) {
		this.dataSet = dataSet;
		this.viewerLeft = editPart.getTableViewers().get(0);
		this.viewerRight = editPart.getTableViewers().get(1);

		setEnabled(editor.getCommandStack().canRedo());
	}

	/**
	 * Update values for owner/feature
	 */
	private void update() {
		if (dataSet.getLastSelectedReferencePosition() != -1) {
			owner =dataSet.getNode(dataSet.getLastSelectedReferencePosition()).getSelectedInstance();
			feature = dataSet.getNode(dataSet.getLastSelectedReferencePosition()).getSelectedEReference();
		}
	}

	/**
	 * Refresh list
	 */
	private void refresh() {
		
		// Attribute rows are built as feature name, value and position, so values [a, b] give
		// indexes 0 and 1.
		if (feature instanceof EAttribute) {
			Object[] objects = EntityModelWrapper.getInstances((Entity) owner,
					feature);
			List<ModelViewPart.Attribute> attributes = new ArrayList<ModelViewPart.Attribute>();
			int index = 0;

			for (Object object : objects) {
		        ModelViewPart.Attribute attribute = new ModelViewPart.Attribute();
		        attribute.name = feature.getName();
		        attribute.value = object;
		        attribute.index = index++;
		        attributes.add(attribute);
			}
			viewerRight.setInput(attributes);
			
			return;
		}
		
		if (feature instanceof EReference) {
			Object obj = owner.eGet(feature);
			listOfObj = null;

			// The reference value is normalized to a list: a list is used as is, null becomes an
			// empty list, and a single object becomes a one-element list.
			if (obj instanceof List<?>) {
				listOfObj = (List<?>) obj;
			} else if (obj == null) {
				listOfObj = new ArrayList<Object>();
			} else {
				listOfObj = Arrays.asList(obj);
			}

			// The first selected element is captured before deselectAll and setInput discard the
			// selection, so that the right table can show its attributes.
			Object selectedInstance = ((StructuredSelection) viewerLeft
					.getSelection()).getFirstElement();
			viewerLeft.getTable().deselectAll();
			viewerLeft.setInput(listOfObj);
			viewerRight.setInput(EntityModelWrapper.getSimpleAllAttributes(editor.getEditorData().getRadicalObject(), (Entity) selectedInstance, 
					editor.getFacetIsChecked()));
		}
	}
}
