/*
 * Supplies a flat list to a JFace tree viewer: a List input becomes the top-level elements, and no
 * element has children or a parent, so the tree shows a single level.
 */
package com.ibm.pdp.macro.common.associate.provider;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class DesignCblmspAssociateContentProvider implements
		ITreeContentProvider {

	public DesignCblmspAssociateContentProvider() {
		super();
	}

	public void dispose() {
	}

	public Object[] getChildren(Object parent) {
		return new Object[0];
	}

	public Object[] getElements(Object object) {
		Object[] array = new Object[0];

		// Any input that is not a List, null included, yields an empty array and so an empty
		// viewer.
		if (object instanceof List<?>) {
			array = ((List<?>) object).toArray();
		}
		return array;
	}

	public Object getParent(Object object) {
		return null;
	}

	public boolean hasChildren(Object parent) {
		return false;
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public final static String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$
}
