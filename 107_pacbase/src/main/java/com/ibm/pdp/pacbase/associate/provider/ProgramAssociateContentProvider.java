/*
 * Supplies rows to a JFace tree viewer. A List input becomes the top-level elements, and because
 * every element reports no children and no parent, the tree shows a single flat level.
 */
package com.ibm.pdp.pacbase.associate.provider;

import com.ibm.pdp.pacbase.plugin.ProgramAssociation;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ProgramAssociateContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		// Any input that is not a List, including null, yields this empty array, so the viewer
		// shows no rows.
		Object[] returnedElements = new Object[0];
		if (inputElement instanceof List<?>) {
			returnedElements = ((List<?>) inputElement).toArray();
		}
		return returnedElements;
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		Object[] returnedElements = new Object[0];
		if (parentElement instanceof ProgramAssociation) {
		}
		return returnedElements;
	}

	@Override
	public Object getParent(Object element) {
		Object returnedElements = null;
		if (element instanceof ProgramAssociation) {
		}
		return returnedElements;
	}

	@Override
	public boolean hasChildren(Object element) {
		boolean returnedValue = false;
		return returnedValue;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

}
