/*
 * Undoes the last command on the editor's command stack, reports the resulting dirty state, and
 * reloads the two tables for the current feature. The constructor caches the command stack and
 * starts the action disabled. config stores the data set and both viewers and enables the action
 * when an undo is possible. run resolves owner and feature through update, shows a wait cursor,
 * undoes when possible, and passes the save-needed flag to PTEditorService under the editor's
 * path. It then calls refresh and restores the cursor. refresh fills the right table with indexed
 * attribute rows, or for a reference fills the left table with the referenced objects and the
 * right table with the attributes of the previously selected instance.
 */
package com.ibm.pdp.mdl.generic.editor.page.section.action;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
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
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Shell;

/**
 * Undo action.
 */
public class UndoAction extends Action implements IGEAction {

	/** Identifier. */
	public static final String _ID = PTUndoAction.class.getName() + "_ID";

	private GenericDesignFormEditor editor;
	private BasicCommandStack commandStack;
	private TableViewer viewerLeft;
	private TableViewer viewerRight;

	private EObject owner;
	private EStructuralFeature feature;
	private MetaModelDataListWrapper dataSet;
	private List<?> listOfObj;

	/**
	 * Constructor.
	 * 
	 * @param editor the editor
	 */
	public UndoAction(GenericDesignFormEditor editor) {
		this.editor = editor;
		// The stack is captured once here, and run always undoes on this instance.
		commandStack = editor.getCommandStack();
		setEnabled(false);
		setText(GenericEditorMessage._UNDO);
		setToolTipText(getText());
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("undo"));
	}

	/**
	 * {@inheritDoc}
	 */
	public void config(MetaModelDataListWrapper dataSet, ModelViewPart editPart) {
		this.dataSet = dataSet;
		this.viewerLeft = (TableViewer) editPart.getTableViewers().get(0);
		this.viewerRight = (TableViewer) editPart.getTableViewers().get(1);
		setEnabled(editor.getCommandStack().canUndo());
	}

	/**
	 * {@inheritDoc}
	 */
	public void run() {
		update();

		Shell shell = editor.getSite().getShell();
		Cursor cursor = shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
		shell.setCursor(cursor);
		// The check is repeated because the stack can change between config and run; refresh still
		// runs when nothing is undone.
		if (commandStack.canUndo()) {
			commandStack.undo();
			// After the undo, isSaveNeeded tells whether the model is back at its saved state; for
			// example, one edit after a save followed by one undo gives false, and the editor is
			// marked clean.
			boolean dirty = commandStack.isSaveNeeded();
			IPath relativePath = editor.getEditorData().getPath();
			PTEditorService.dirty(relativePath, dirty);
		}
		refresh();

		// Setting the cursor to null restores the shell's default cursor.
		shell.setCursor(null);
	}

	/**
	 * {@inheritDoc}
	 */
	public void dispose() {
		editor = null;
		commandStack = null;
		viewerLeft = null;
		viewerRight = null;
		owner = null;
		feature = null;
		dataSet = null;
		listOfObj = null;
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
	 * Reloads the viewers according to the kind of the current feature.
	 */
	private void refresh() {
		// If the feature is neither an attribute nor a reference, for example null because no
		// reference was ever selected, neither table is reloaded.
		if (feature instanceof EAttribute) {
			Object[] objects = EntityModelWrapper.getInstances((Entity) owner, feature);
			List<Attribute> attributes = new ArrayList<Attribute>();
			// Rows are numbered from 0 in model order, matching the positions that the attribute
			// removal uses.
			int index = 0;
			for (Object o : objects) {
				Attribute attribute = new Attribute();
				attribute.name = feature.getName();
				attribute.value = o;
				attribute.index = index++;
				attributes.add(attribute);
			}
			viewerRight.setInput(attributes);
		} else if (feature instanceof EReference) {
			Object obj = owner.eGet(feature);
			listOfObj = null;
			// The value is normalized to a list: a List is used as it is, null becomes an empty
			// list, and a single object becomes a one-element list.
			if (obj instanceof List) listOfObj = (List<?>) obj;
			else if (obj == null) listOfObj = new ArrayList<Object>();
			else listOfObj = Arrays.asList(obj);
			// The selection is read before deselectAll and setInput clear it; that instance, the
			// editor's radical object and the facet flag then drive the right table's attributes.
			Object selectedInstance = ((StructuredSelection) viewerLeft.getSelection()).getFirstElement();
			viewerLeft.getTable().deselectAll();
			viewerLeft.setInput(listOfObj);
			viewerRight.setInput(EntityModelWrapper.getSimpleAllAttributes(editor.getEditorData().getRadicalObject(),
					(Entity) selectedInstance, editor.getFacetIsChecked()));
		}
	}
}
