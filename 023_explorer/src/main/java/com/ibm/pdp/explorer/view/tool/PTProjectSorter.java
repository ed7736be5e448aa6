/*
 * Orders project criteria in a viewer by name using plain String comparison, which is
 * case-sensitive: "Zeta" sorts before "alpha" because uppercase letters come first.
 */
package com.ibm.pdp.explorer.view.tool;

import com.ibm.pdp.explorer.model.tool.PTProjectCriterion;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class PTProjectSorter extends ViewerComparator {
  
  public static final String copyright =
	    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	    "5725-H03\n" + //$NON-NLS-1$
	    "(C) Copyright IBM Corp. 2015, 2021.   All rights reserved.\n" + //$NON-NLS-1$
	    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	public int compare(Viewer viewer, Object o1, Object o2) {
		int result = 0;
		// Only pairs of project criteria are ordered; any other pair keeps 0 and is treated as
		// equal.
		if (o1 instanceof PTProjectCriterion && o2 instanceof PTProjectCriterion){
			PTProjectCriterion pdcriterion1 = (PTProjectCriterion) o1;
			PTProjectCriterion pdcriterion2 = (PTProjectCriterion) o2;
			// Order by name
      result = pdcriterion1.getName().compareTo(pdcriterion2.getName());
		}
		return result;
	}
	
}
