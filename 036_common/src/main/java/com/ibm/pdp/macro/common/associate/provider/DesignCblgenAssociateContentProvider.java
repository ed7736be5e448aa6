package com.ibm.pdp.macro.common.associate.provider;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * This class is the association content provider.
 */
public class DesignCblgenAssociateContentProvider implements ITreeContentProvider {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Build a new content provider
	 */
	public DesignCblgenAssociateContentProvider() {
	}

	public void dispose() {
	}

	/**
	 * get the children of the parent object
	 * 
	 * @param parent
	 *            the parent object
	 * @return always an empty array, associations have no children
	 */

	public Object[] getChildren(Object parent) {
		return new Object[0];
	}

	/**
	 * Only a List input yields elements, in list order. Any other input, including null, gives an
	 * empty array and an empty viewer.
	 */
	public Object[] getElements(Object object) {
		Object[] array = new Object[0];
		if (object instanceof List) {
			array = ((List) object).toArray();
		}
		return array;
	}

	/**
	 * Associations are shown as a flat list, so no element reports a parent and none has children.
	 */
	public Object getParent(Object object) {
		Object parent = null;

		return parent;
	}

	public boolean hasChildren(Object object) {
		return false;

	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

}
