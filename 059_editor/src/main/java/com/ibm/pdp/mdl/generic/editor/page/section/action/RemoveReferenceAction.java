/*
 * Removes the instance selected in the left table from the reference currently selected in the
 * navigation data set; a single-valued reference is cleared instead. config stores the data set
 * and both table viewers, resolves owner and feature through update, and enables the action
 * whenever the left table has a selection. run builds the new value and passes it to the editor's
 * EMF wrapper through setCommand. It then unlinks the last navigation node, updates the editor,
 * and refresh reloads the left table and empties the right one.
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
import com.ibm.pdp.mdl.kernel.Entity;

import java.util.Collection;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;

public class RemoveReferenceAction extends Action implements IGEAction {

	/** Identifier. */
	public static final String _ID = PTUndoAction.class.getName() + "_ID";

	private GenericDesignFormEditor editor;
	private EObject owner;
	private EStructuralFeature feature;
	private TableViewer viewerLeft;
	private TableViewer viewerRight;
	private MetaModelDataListWrapper dataSet;

	private Object currentInstance;
	private BasicEList<EObject> newList;

	/**
	 * Constructor.
	 * 
	 * @param editor the editor
	 */
	public RemoveReferenceAction(GenericDesignFormEditor editor) {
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
		// Only the first selected element in the left table is removed.
		currentInstance = ((StructuredSelection) viewerLeft.getSelection()).getFirstElement();
		newList = null;
		update();
		// For a single-valued reference the new value is null, which clears the reference.
		if (!feature.isMany())
			newList = null;
		else {
			Object value = owner.eGet(feature);
			// Only containment lists are handled; any other value gives a warning and returns
			// before the command or refresh runs.
			if (!(value instanceof EObjectContainmentEList)) {
				PTMessageManager.handleWarning(GenericEditorMessage._TYPE_ERROR);
				return;
			}
			// The copy leaves the live list untouched, and remove matches by object equality; if
			// the instance is not in the list, the copy equals the original.
			newList = new BasicEList<EObject>((Collection<? extends EObject>) value);
			newList.remove(currentInstance);
		}

		try {
			editor.getEmfEditorWrapper().setCommand(owner, feature, newList);
			// Runs only when setCommand did not throw: the predecessor of the last navigation node
			// drops its link to it, then the editor is updated.
			dataSet.getLastElement().getPrevious().setNext(null);
			editor.update();
		} catch (Exception e) {
			PTMessageManager.handleError(e, true);
		}

		// Runs even after an error, so the tables always show the owner's current values.
		refresh();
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
		currentInstance = null;
		newList = null;
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	public void config(MetaModelDataListWrapper dataSet, ModelViewPart editPart) {
		this.dataSet = dataSet;
		this.viewerLeft = (TableViewer) editPart.getTableViewers().get(0);
		this.viewerRight = (TableViewer) editPart.getTableViewers().get(1);
		update();
		// Enablement depends on the left selection only, not on the feature kind.
		this.setEnabled(!viewerLeft.getSelection().isEmpty());
	}

	/**
	 * Update
	 */
	private void update() {
		if (dataSet.getLastSelectedReferencePosition() != -1) {
			owner = dataSet.getNode(dataSet.getLastSelectedReferencePosition()).getSelectedInstance();
			feature = dataSet.getNode(dataSet.getLastSelectedReferencePosition()).getSelectedEReference();
		}
	}

	/**
	 * Reloads the referenced instances into the left viewer and clears the right one.
	 */
	private void refresh() {
		// The right table is emptied because the instance whose attributes it showed may have been
		// removed.
		viewerLeft.setInput(EntityModelWrapper.getInstances((Entity) owner, feature));
		viewerRight.setInput(new Object[0]);
	}
}
