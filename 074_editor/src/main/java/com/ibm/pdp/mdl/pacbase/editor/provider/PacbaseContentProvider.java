/*
 * Supplies a JFace tree viewer with the children of a data unit. getChildren walks the unit's
 * components and keeps the data definition of each call that is an aggregate, and hasChildren
 * reuses that walk. Any other element yields no children, and the provider keeps no state between
 * calls.
 */
package com.ibm.pdp.mdl.pacbase.editor.provider;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataUnit;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree content provider listing the data aggregates called by a data unit.
 * 
 */
public class PacbaseContentProvider implements ITreeContentProvider {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Corp. 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP " + //$NON-NLS-1$
			"Schedule Contract with Example Corp.";

	/**
	 * Children follow the component order, and duplicates are kept. For example, components [call
	 * to aggregate A, call to a non-aggregate, a non-call] give [A].
	 */
	public Object[] getChildren(Object element) {
		List<Object> children = new ArrayList<Object>();
		// one level
		if (element instanceof DataUnit) {
			EList<?> components = ((DataUnit) element).getComponents();
			for (int component = 0; component < components.size(); component++) {
				Object lObject = components.get(component);
				if (lObject instanceof DataCall) {
					DataDefinition dataDefinition = ((DataCall) lObject).getDataDefinition();
					// The instanceof check also skips a call whose definition is null.
					if (dataDefinition instanceof DataAggregate)
						children.add(dataDefinition);
				}
			}
		}
		// Input that is not a DataUnit gives an empty array, never null.
		return children.toArray();
	}

	public void dispose() {
	}

	public Object[] getElements(Object inputElement) {
		// Returns no roots for any input, independent of getChildren.
		return new Object[0];
	}

	public Object getParent(Object element) {
		// No parent links are kept, so every element reports a null parent.
		return null;
	}

	public boolean hasChildren(Object element) {
		// Builds the whole child list only to test whether it is empty, so this costs as much as a
		// getChildren call.
		return getChildren(element).length > 0;
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

}
