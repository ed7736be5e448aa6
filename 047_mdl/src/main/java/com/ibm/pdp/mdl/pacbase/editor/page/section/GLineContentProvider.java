package com.ibm.pdp.mdl.pacbase.editor.page.section;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * Content of a G-line tree: the lines of its input, a list of lines or the object that holds
 * them in its G&lt;kind&gt;Lines feature (kind 'C' for GC lines, 'E' for GE lines). Lines have
 * no children.
 */
public class GLineContentProvider implements ITreeContentProvider {

	private final char _kind;

	public GLineContentProvider(char kind) {
		_kind = kind;
	}

	public Object[] getElements(Object inputElement) {
		Object lines = inputElement;
		if (inputElement instanceof EObject) {
			EStructuralFeature feature = ((EObject) inputElement).eClass().getEStructuralFeature("G" + _kind + "Lines"); //$NON-NLS-1$ //$NON-NLS-2$
			lines = feature == null ? null : ((EObject) inputElement).eGet(feature);
		}
		return lines instanceof List ? ((List<?>) lines).toArray() : new Object[0];
	}

	public Object[] getChildren(Object parentElement) {
		return new Object[0];
	}

	public Object getParent(Object element) {
		return null;
	}

	public boolean hasChildren(Object element) {
		return false;
	}
}
