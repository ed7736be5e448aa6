/*
 * Removes one value from a many-valued attribute of the model element that is currently selected
 * in the editor's navigation data set, then reloads the right-hand table. config must run before
 * run: it stores the data set and the second table viewer, resolves owner and feature through
 * update, and enables the action only for a many-valued EAttribute with a row selected. run reads
 * the selected row as an Attribute, copies the attribute's current list without that row's
 * position, and passes the copy to the editor's EMF wrapper through setCommand. refresh then
 * rebuilds the rows so that their indexes match the new list positions.
 */
package com.ibm.pdp.mdl.generic.editor.page.section.action;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.action.PTUndoAction;
import com.ibm.pdp.mdl.generic.editor.GenericDesignFormEditor;
import com.ibm.pdp.mdl.generic.editor.GenericEditorMessage;
import com.ibm.pdp.mdl.generic.editor.emf.EntityModelWrapper;
import com.ibm.pdp.mdl.generic.editor.metamodel.MetaModelDataListWrapper;
import com.ibm.pdp.mdl.generic.editor.page.section.ModelViewPart;
import com.ibm.pdp.mdl.generic.editor.page.section.ModelViewPart.Attribute;
import com.ibm.pdp.mdl.kernel.Entity;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;

public class RemoveAttributeAction extends Action implements IGEAction {

	/** Identifier. */
	public static final String _ID = PTUndoAction.class.getName() + "_ID";

	private GenericDesignFormEditor editor;
	private EObject owner;
	private EStructuralFeature feature;
	private TableViewer viewerRight;
	private MetaModelDataListWrapper dataSet;

	private Object currentInstance;
	/**
	 * Holds the list last computed by run; run resets it to null before each removal.
	 */
	private EDataTypeEList<Object> newList;

	/**
	 * Constructor.
	 * 
	 * @param editor the editor
	 */
	public RemoveAttributeAction(GenericDesignFormEditor editor) {
		this.editor = editor;
		setText(GenericEditorMessage._DELETE);
		setToolTipText(getText());
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("delete"));
		setId(_ID);
	}

	/**
	 * {@inheritDoc}
	 */
	public void run() {
		// Only the first selected row is used, and its index field is the position removed from
		// the attribute list.
		currentInstance = ((StructuredSelection) viewerRight.getSelection()).getFirstElement();
		newList = null;
		// Re-resolves owner and feature, because the navigation selection can change after config;
		// when no reference position is selected, the previous owner and feature stay in use.
		update();
		Object value = owner.eGet(feature);
		if (value instanceof EList) {
			// The clone keeps the live list unchanged, so the model changes only through
			// setCommand; for example, values [a, b, c] with row index 1 give [a, c].
			newList = (EDataTypeEList<Object>) ((EDataTypeEList<Object>) value).clone();
			newList.remove(((Attribute) currentInstance).index);
			try {
				// Errors from the command are reported through handleError, and refresh still runs
				// afterwards.
				editor.getEmfEditorWrapper().setCommand(owner, feature, newList);
			} catch (Exception e) {
				PTMessageManager.handleError(e, true);
			}
			refresh();
		} else PTMessageManager.handleWarning(GenericEditorMessage._TYPE_ERROR);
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
		currentInstance = null;
		newList = null;
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	public void config(MetaModelDataListWrapper dataSet, ModelViewPart editPart) {
		this.dataSet = dataSet;
		this.viewerRight = (TableViewer) editPart.getTableViewers().get(1);
		update();
		// A single-valued attribute, a reference, or an empty right-hand selection leaves the
		// action disabled.
		this.setEnabled(((feature instanceof EAttribute) && feature.isMany() && !viewerRight.getSelection().isEmpty()));
	}

	/**
	 * Update
	 */
	private void update() {
		// A position of -1 means no reference is selected, so owner and feature are left as they
		// were.
		if (dataSet.getLastSelectedReferencePosition() != -1) {
			owner = dataSet.getNode(dataSet.getLastSelectedReferencePosition()).getSelectedInstance();
			feature = dataSet.getNode(dataSet.getLastSelectedReferencePosition()).getSelectedEReference();
		}
	}

	/**
	 * Reloads the attribute values of the current feature into the right viewer.
	 */
	private void refresh() {
		Object[] objects = EntityModelWrapper.getInstances((Entity) owner, feature);
		List<Attribute> attributes = new ArrayList<Attribute>();
		int index = 0;
		// Indexes restart at 0 and follow model order, so each row's index equals its list
		// position for the next removal.
		for (Object o : objects) {
			Attribute attribute = new Attribute();
			attribute.name = feature.getName();
			attribute.value = o;
			attribute.index = index++;
			attributes.add(attribute);
		}
		viewerRight.setInput(attributes);
	}
}
