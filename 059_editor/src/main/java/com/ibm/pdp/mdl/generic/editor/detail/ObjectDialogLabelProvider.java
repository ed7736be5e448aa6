package com.ibm.pdp.mdl.generic.editor.detail;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.LabelProvider;

/**
 * Labels of the objects offered in the subclass selection dialog: the name of each one's class.
 */
public class ObjectDialogLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof EObject) {
			return ((EObject) element).eClass().getName();
		}
		return super.getText(element);
	}
}
