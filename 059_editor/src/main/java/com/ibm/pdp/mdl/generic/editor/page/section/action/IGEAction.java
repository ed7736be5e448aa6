package com.ibm.pdp.mdl.generic.editor.page.section.action;

import com.ibm.pdp.mdl.generic.editor.metamodel.MetaModelDataListWrapper;
import com.ibm.pdp.mdl.generic.editor.page.section.ModelViewPart;

import org.eclipse.jface.action.IAction;

/**
 * An action of the generic editor's context menus, set up for the current selection before it is
 * shown.
 */
public interface IGEAction extends IAction {

	/**
	 * Sets the action up for the selection of the data set and the model view part.
	 */
	public void config(MetaModelDataListWrapper dataSet, ModelViewPart editPart);

	/**
	 * Lets go of the editor and the data the action holds.
	 */
	public void dispose();
}
