/*
 * Feeds a JFace viewer a flat list. Only a List input produces rows, one per entry in list order,
 * and any other input shows nothing. Rows have no children, and the provider holds no state.
 */
package com.ibm.pdp.server.view.provider;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for a flat list of server element rows.
 * 
 *
 */
public class PTServerElementRowContentProvider implements ITreeContentProvider {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
            "5725-H03\n" +
            "(C) Copyright Example Vendor 2018.   All rights reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure " +
            "restricted by GSA ADP Schedule Contract with Example Vendor.";

    /* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		Object[] elements = new Object[0];
		if ( inputElement instanceof List<?> ) {
			elements = ((List<?>) inputElement).toArray();
		}
		return elements;
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		// Rows are reported as leaves by hasChildren, and null is returned here instead of an
		// array.
		return null;
	}

	@Override
	public Object getParent(Object element) {
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		return false;
	}

	@Override
	public void dispose() {

	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}

}
