/*
 * Supplies a flat, single-level list of rows to a JFace viewer: only a List input yields elements,
 * converted to an array in list order. No row ever has children or a parent, so the tree never
 * expands.
 */
package com.ibm.pdp.explorer.view.provider;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for elements rows
 */
public class PTElementRowContentProvider implements ITreeContentProvider {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	public Object[] getElements(Object inputElement) {
      Object[] elements = new Object[0];
      // Any input that is not a List, including null, gives an empty array and so no rows.
      if (inputElement instanceof List) {
        elements = ((List<?>) inputElement).toArray();
      }
      return elements;
	}

	public Object[] getChildren(Object parentElement) {
		return null;
	}

	public Object getParent(Object element) {
		return null;
	}

	/**
	 * Always false, which keeps every row a leaf.
	 */
	public boolean hasChildren(Object element) {
		return false;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer,
	                         Object oldInput,
	                         Object newInput) {
	}

}
