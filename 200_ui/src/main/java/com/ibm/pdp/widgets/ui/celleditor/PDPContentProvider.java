package com.ibm.pdp.widgets.ui.celleditor;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * PDP abstract implementation of ITreeContentProvider
 * Viewer specific ITreeContentProvider must extend this class
 */
public abstract class PDPContentProvider implements ITreeContentProvider {
    public static final String copyright = 
    	"Licensed Materials - Property of Northwind\n" +
	    "5724-T07\n" +
	    "(C) Copyright Northwind Ltd. 2010, 2011.   All rights reserved.\n" +
	    "US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
	    "by GSA ADP Schedule Contract with Northwind Ltd.";

	/**
	 * Only a List input yields elements; any other input, null included, gives an empty array.
	 */
	@SuppressWarnings("rawtypes")
	public Object[] getElements(Object element) {
		Object[] array = new Object[0];
		if (element instanceof List) {
			array = ((List) element).toArray();
		}
		return array;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean hasChildren(Object parent) {
		// getChildren() is called for every element checked, so subclasses must return an array,
		// not null.
		if (getChildren(parent).length > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void dispose() {
		// there is no configuration to unregister
	}

	/**
	 * {@inheritDoc}
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// there is no configuration input for this viewer
	}

	public abstract Object getParent(Object object);

	public abstract Object getOwner(Object object);

	public abstract Object[] getAllElements(Object object);

}
