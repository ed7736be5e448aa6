/*
 * Feeds a JFace tree viewer the data aggregates that a data unit calls. The children of a DataUnit
 * are the DataAggregate definitions reached through its DataCall components, and any other element
 * has no children. hasChildren reuses getChildren, so the two always agree. Roots and parents are
 * never computed here: getElements always returns an empty array and getParent returns null.
 */
package com.ibm.pdp.mdl.pacbase.editor.provider;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataUnit;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Pacbase content provider in the Pacbase editor.
 */
public class PacbaseContentProvider implements ITreeContentProvider {

	/**
	 * Copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object parent) {
		List children = new ArrayList();
	    if (parent instanceof DataUnit) {
	    	List components = ((DataUnit)parent).getComponents();
	    	for (int i=0; i<components.size(); i++) {
	    		Object object = components.get(i);
	    		// Components that are not DataCall instances are skipped, as are calls whose
	    		// definition is not a DataAggregate. The children keep the order of the components
	    		// list.
	    		if (object instanceof DataCall) {
	    			DataDefinition definition = ((DataCall)object).getDataDefinition();
	    			if (definition instanceof DataAggregate) {
	    	    		children.add(definition);
	    			}
	    		}
	    	}
	    }
	    // Any parent that is not a DataUnit gets an empty array, never null, so hasChildren
	    // reports false for it.
	    return children.toArray();
	}
	
	/**
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object object) {		
		// Always null, so lookups that walk up from a child find no parent.
		return null;
	}

	/**
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object parent) {
		// Reports true when getChildren returns at least one element for the parent.
		return getChildren(parent).length > 0;
	}

	/**
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object object) {		
		return new Object[]{};
	}

	/**
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {}

	/**
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}

}
