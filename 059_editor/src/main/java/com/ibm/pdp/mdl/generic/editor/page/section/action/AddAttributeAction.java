/*
 * Appends one default-valued element to a many-valued attribute of the entity selected in the
 * model view, and stores the change through the editor's EMF wrapper. config stores the data set
 * and the right-hand table, reads the selected owner and feature, and enables the action only for
 * many-valued EAttributes. run reads the selection again, copies the current list, adds a new
 * value, sets the whole list back, rebuilds the right table and updates the editor's dirty state.
 * config must be called before run because run reads dataSet; dispose clears every reference.
 */
package com.ibm.pdp.mdl.generic.editor.page.section.action;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.view.action.PTSaveAction;
import com.ibm.pdp.mdl.generic.editor.GenericDesignFormEditor;
import com.ibm.pdp.mdl.generic.editor.GenericEditorMessage;
import com.ibm.pdp.mdl.generic.editor.emf.EntityModelWrapper;
import com.ibm.pdp.mdl.generic.editor.metamodel.MetaModelDataListWrapper;
import com.ibm.pdp.mdl.generic.editor.page.section.ModelViewPart;
import com.ibm.pdp.mdl.kernel.Entity;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.TableViewer;

/**
 * Add attribute action
 * 
 */
public class AddAttributeAction
		extends Action
		implements IGEAction {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/** Action id */
	public final static String _ID = PTSaveAction.class.getName() + "_ID";

	/** Editor */
	private GenericDesignFormEditor editor;
	/** Owner entity */
	private EObject owner;
	/** Feature */
	private EStructuralFeature feature;
	/** Attributes list */
	private TableViewer viewerRight;
	/** Meta model data set */
	private MetaModelDataListWrapper dataSet;

	/** Component type */
	private Class compenentType;
	/** New instance */
	private Object newInstance;
	/** List to feed */
	private EDataTypeEList<Object> newList;

	/**
	 * Constructor
	 * 
	 * @param editor
	 *            the editor
	 */
	public AddAttributeAction(GenericDesignFormEditor editor) {
		this.editor = editor;

        setText( GenericEditorMessage._NEW);
        setToolTipText( getText());
	}

	/**
	 * {@inheritDoc}
	 */
	public void run() {
		// Clear the results of any earlier run so that a run which stops early leaves no stale
		// type, instance or list.
		compenentType = null;
		newInstance = null;
		newList = null;

		// Read owner and feature again because the selection may have changed since config; when
		// no reference is selected (position -1) the previous values are kept.
		update();
		Object value = owner.eGet(feature);

		if (value instanceof EList) {
			// Work on a clone of the current list; the clone, not the live list, is passed whole
			// to the set command.
			newList = (EDataTypeEList<Object>) ((EDataTypeEList<Object>)value).clone();
			// The element type comes from the feature's classifier; primitive types report names
			// such as "int", and Class.newInstance cannot create those, so each gets an explicit
			// default below.
			compenentType = feature.getEGenericType().getEClassifier().getInstanceClass();
			try {
				// Example: an int-typed attribute gives int.class, whose name is "int", so an
				// autoboxed Integer 0 is added.
				if (compenentType.getName().equals("int")) {
					newInstance = 0;
				} else if (compenentType.getName().equals("double")) {
					newInstance = 0.0;
				} else if (compenentType.getName().equals("float")) {
					newInstance = (float) 0.0;
				} else if (compenentType.getName().equals("long")) {
					newInstance = (long) 0;
				} else if (compenentType.getName().equals("short")) {
					newInstance = (short) 0;
				} else if (compenentType.getName().equals("boolean")) {
					newInstance = false;
				} else if (compenentType.getName().equals("byte")) {
					newInstance = (byte) 0;
				} else if (compenentType.getName().equals("char")) {
					newInstance = 'c';
				} else {
					// Any other type needs an accessible no-argument constructor; for String.class
					// this yields an empty string.
					newInstance = compenentType.newInstance();
				}
			} catch (IllegalAccessException e) {
				// On failure warn the user, log the cause and return before any command is issued,
				// so the model is unchanged.
				PTMessageManager.handleWarning(GenericEditorMessage._TYPE_ERROR);
				PTMessageManager.logError(e);
				return;
			} catch (InstantiationException e) {
				PTMessageManager.handleWarning(GenericEditorMessage._TYPE_ERROR);
				PTMessageManager.logError(e);
				return;
			}
			// add returns false when the list refuses the value, as a unique list does for a
			// duplicate; the user is warned, but the set command below still runs.
			if (!newList.add(newInstance)) {
				PTMessageManager.handleWarning(GenericEditorMessage._TYPE_UNIQUE);
			}
			try {
				// The whole feature value is replaced in one call; any exception is reported
				// through handleError, not rethrown.
				editor.getEmfEditorWrapper().setCommand(owner,
						feature,
						newList);
			} catch (Exception e) {
				PTMessageManager.handleError(e, true);
			}
			// The right table is rebuilt from the model, so it shows the stored state whether or
			// not the command succeeded.
			refresh();

			// The workspace dirty marker for the editor's file follows the command stack's
			// save-needed state.
			boolean dirty = editor.getCommandStack().isSaveNeeded();
			IPath relativePath = editor.getEditorData().getPath();
			PTEditorService.dirty(relativePath, dirty);
		} else {
			PTMessageManager.handleWarning(GenericEditorMessage._TYPE_ERROR);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void config(MetaModelDataListWrapper dataSet, ModelViewPart editPart) {
		this.dataSet = dataSet;
		// Index 1 is the right-hand attribute table; this action never touches the left table.
		this.viewerRight = editPart.getTableViewers().get(1);

		update();

		// A null feature fails the instanceof test, so the action stays disabled until a
		// many-valued attribute is selected.
		setEnabled(feature instanceof EAttribute && feature.isMany());
	}

	/**
	 * {@inheritDoc}
	 */
	public void dispose() {
		editor = null;
		owner = null;
		feature = null;
		viewerRight = null;
		dataSet = null;
		compenentType = null;
		newInstance = null;
		newList = null;
	}

	/**
	 * Update values for owner/feature
	 */
	private void update() {
		// -1 means no reference node is selected, and in that case owner and feature keep their
		// earlier values.
		if (dataSet.getLastSelectedReferencePosition() != -1) {
			owner = dataSet.getNode(dataSet.getLastSelectedReferencePosition())
					.getSelectedInstance();
			feature = dataSet.getNode(dataSet.getLastSelectedReferencePosition())
					.getSelectedEReference();
		}		
	}

	/**
	 * Refresh list
	 */
	private void refresh() {
		
		// Each value becomes a row holding the feature name, the value and its position; for
		// example, values [3, 7] give rows (name, 3, 0) and (name, 7, 1).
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
	}

}
