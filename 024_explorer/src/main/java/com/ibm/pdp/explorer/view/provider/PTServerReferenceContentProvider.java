/*
 * Feeds a tree viewer with reference items. The input list gives the roots, and each
 * PTServerReferenceItem expands into its element's references in the direction fixed at
 * construction. getParent always returns null.
 */
package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.view.tool.PTServerReferenceItem;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The server reference content provider.
 */
public class PTServerReferenceContentProvider implements ITreeContentProvider {

	/** The reference direction. */
	private int _direction;

	
	/**
	 * Constructor.
	 * 
	 * @param direction the reference direction.
	 */
	public PTServerReferenceContentProvider(int direction) {
		_direction = direction;
	}

	
	public Object[] getElements(Object inputElement) {
		// The input must be a List, or the cast throws ClassCastException.
		return ((List<?>) inputElement).toArray();
	}


	public Object[] getChildren(Object parentElement) {
		if ( parentElement instanceof PTServerReferenceItem ) {
			return ((PTServerReferenceItem) parentElement).getElement().getReferences(_direction).toArray();
		}
		return new Object[0];
	}


	public Object getParent(Object element) {
		return null;
	}


	public boolean hasChildren(Object element) {
		if (element instanceof PTServerReferenceItem) {
			// Asks hasReferences instead of building the children array, which avoids copying the
			// reference list just to test for emptiness.
			return ((PTServerReferenceItem) element).getElement().hasReferences(_direction);
		}
		return false;
	}

	public void dispose() {
		// nothing to do
	}


	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// nothing to do
	}

}
