package com.ibm.pdp.mdl.generic.editor.page.section.controller;

import com.ibm.pdp.mdl.generic.editor.detail.PropertyTableViewer;
import com.ibm.pdp.mdl.generic.editor.emf.EntityModelWrapper;
import com.ibm.pdp.mdl.generic.editor.metamodel.MetaModelDataListWrapper;
import com.ibm.pdp.mdl.generic.editor.page.section.AbstractViewPart;
import com.ibm.pdp.mdl.generic.editor.page.section.ModelViewPart;
import com.ibm.pdp.mdl.kernel.Entity;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TableViewer;

/**
 * detail view management for EntityModel and MetamodelInstances
 */
public class ModelViewPartWindowController extends AbstractWindowController {
	public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Ltd. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	/**
	 * 
	 * Model management variables update: update of the list of objects (Entity or EInstance) displayed in list i.e
	 * Select table viewers
	 * 
	 * @param readFrom, first window to refresh, 0 by default
	 * @param dataSet, data providing the lists and selections of each window
	 * @param viewPart, receiver of the Select tables list updated
	 * 
	 */
	@Override
	public void refresh(int readFrom, MetaModelDataListWrapper dataSet, AbstractViewPart viewPart) {

		if (!(viewPart instanceof ModelViewPart)) {
			return;
		}

		// Only two windows here, for data set positions readFrom and readFrom + 1, so the view
		// part needs at least two table viewers.
		for (int i = 0; i < 2; i++) {
			TableViewer tableViewer = (TableViewer) viewPart.getTableViewers().get(i);

			tableViewer.getTable().deselectAll();
			tableViewer.setInput(dataSet.getEReferenceList(readFrom + i));
			Object obj = null;

			if ((obj = dataSet.getSelectedEReference(readFrom + i)) != null) {
				// Unlike the metamodel controller, the stored object is used as the selection
				// itself. It must therefore already be an ISelection, or the cast fails.
				tableViewer.setSelection((ISelection) obj);
				tableViewer.getTable().showSelection();
			}
		}
	}

	/**
	 * reset windows and its context to first Item
	 */
	public void resetWindowsContext(int begin, ModelViewPart viewPart) {
		// Blanks the windows from begin up to getMaxWindows() - 1. A begin at or past that limit
		// changes nothing.
		for (int i = begin; i < viewPart.getMaxWindows(); i++) {
			viewPart.getTableViewers().get(i).setInput(new Object[0]);
		}
	}

	/**
	 * 
	 * Add new edits of an new EMF Feature (Reference or Attribute) when details in the LHS has been clicked Sample of
	 * callers: ACE Model case: first click in model clicks and so on
	 * 
	 * @param indexInWindowsList
	 *            : position of the window in the list of displayed windows
	 * @param dataSet
	 *            : data providing the selected instance of each window
	 * @param viewPart
	 *            : receiver of the attributes list
	 */
	@Override
	public void showModel(int indexInWindowsList, MetaModelDataListWrapper dataSet, AbstractViewPart viewPart) {

		if (!(viewPart instanceof ModelViewPart)) {
			return;
		}

		int indexInMap = indexInWindowsList + dataSet.getFirstWindowPosition();
		// Only an EObject updates the viewer. Null or any other object leaves the shown attributes
		// as they were.
		Object source_Entity = dataSet.getSelectedEInstance(indexInMap);
		if (source_Entity instanceof EObject) {
			// Attributes always go to the second viewer, whichever window was clicked.
			TableViewer viewer = (TableViewer) viewPart.getTableViewers().get(1);
			List<EAttribute> atts = new ArrayList<EAttribute>();
			// An EObject that is not an Entity leaves atts empty, so the viewer is cleared.
			if (source_Entity instanceof Entity) {
				atts.addAll(EntityModelWrapper.getSimpleAllAttributes(viewPart.getEditor().getEditorData()
						.getRadicalObject(), (Entity) source_Entity, viewPart.getEditor().getFacetIsChecked()));
			}
			viewer.setInput(atts);
		}
	}
}
