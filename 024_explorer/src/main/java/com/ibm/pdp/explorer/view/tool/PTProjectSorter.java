/*
 * Orders project criteria by name with String.compareTo, which is case-sensitive, so "Zeta"
 * precedes "alpha". Any pair that is not two criteria compares as equal.
 */
package com.ibm.pdp.explorer.view.tool;

import com.ibm.pdp.explorer.model.tool.PTProjectCriterion;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Explorer project sorter used to display the projects
 * 
 */
public class PTProjectSorter extends ViewerSorter {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer,
	 * java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(Viewer viewer, Object object1, Object object2) {
		if (object1 instanceof PTProjectCriterion && object2 instanceof PTProjectCriterion) {
			return ((PTProjectCriterion) object1).getName().compareTo(((PTProjectCriterion) object2).getName());
		}
		return 0;
	}
}
