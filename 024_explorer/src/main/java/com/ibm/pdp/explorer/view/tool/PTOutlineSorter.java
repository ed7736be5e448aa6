/*
 * Orders outline items with attributes first, then single-valued references, then many-valued
 * ones, each group sorted by name regardless of case.
 */
package com.ibm.pdp.explorer.view.tool;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Explorer outline sorter used to display the members of an EObject
 */
public class PTOutlineSorter extends ViewerSorter {

	@Override
	public int compare(Viewer viewer, Object object1, Object object2) {
		
		int result = 0;

		// Anything other than two outline items compares as equal.
		if (object1 instanceof PTOutlineItem && object2 instanceof PTOutlineItem) {
			String criteria1 = getCriteria((PTOutlineItem) object1);
			String criteria2 = getCriteria((PTOutlineItem) object2);
			return criteria1.compareTo(criteria2);
		}
		return result;
	}

	private String getCriteria(PTOutlineItem outlineItem) {
		// The digit prefix sets the group, so "1name" sorts before "2owner" and "3children". An
		// item with neither an attribute nor a reference gets an empty key and sorts first.
		StringBuilder buffer = new StringBuilder();
		if (outlineItem.getEAttribute() != null) {
			buffer.append("1").append(outlineItem.getEAttribute().getName()); //$NON-NLS-1$
		} else if (outlineItem.getEReference() != null) {
			if (!outlineItem.getEReference().isMany()) {
				buffer.append("2"); //$NON-NLS-1$
			} else {
				buffer.append("3"); //$NON-NLS-1$
			}
			buffer.append(outlineItem.getEReference().getName());
		}
		return buffer.toString().toLowerCase();
	}
}
