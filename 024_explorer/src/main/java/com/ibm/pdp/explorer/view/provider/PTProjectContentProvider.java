/*
 * Feeds a tree viewer with project criteria. The input collection gives the top-level criteria,
 * and each criterion supplies its own children and parent.
 */
package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.model.tool.PTProjectCriterion;

import java.util.Collection;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Project content provider
 */
@SuppressWarnings("unchecked")
public class PTProjectContentProvider implements ITreeContentProvider {
	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Ltd.\n5725-H03\n(C) Copyright Example Ltd. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Ltd.";
    
	@Override
	public Object[] getElements(Object object) {
		// Any input other than a Collection yields no root elements.
		Object[] array = new Object[0];
		if (object instanceof Collection) {
			array = ((Collection<PTProjectCriterion>)object).toArray();
		} 
		return array;
	}

	@Override
	public Object[] getChildren(Object object) {
		Object[] array = new Object[0];
		if (object instanceof PTProjectCriterion) {
			PTProjectCriterion projectCriterion = (PTProjectCriterion) object;
			// Children are fetched only when the criterion reports having some; otherwise an empty
			// array is returned.
			if (projectCriterion.hasChildren()) {
				array = projectCriterion.getChildren().toArray();
			}
		}
		return array;
	}

	@Override
	public Object getParent(Object object) {
		Object parent = null;
		// Objects that are not criteria have no parent here.
		if (object instanceof PTProjectCriterion) {
			parent = ((PTProjectCriterion) object).getParent();
		}
		return parent;
	}

	@Override
	public boolean hasChildren(Object object) {
		// Objects that are not criteria are treated as leaves.
		if (object instanceof PTProjectCriterion) {
			return ((PTProjectCriterion) object).hasChildren();
		}
		return false;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
