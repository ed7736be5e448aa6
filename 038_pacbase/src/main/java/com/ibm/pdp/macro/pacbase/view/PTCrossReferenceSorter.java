/*
 * Adapts PTCrossRefComparator to the JFace ViewerSorter contract: the viewer argument is ignored,
 * and each comparison goes to one comparator built from the initial sort mode.
 */
package com.ibm.pdp.macro.pacbase.view;

import java.util.Comparator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class PTCrossReferenceSorter extends ViewerSorter {
  
  public static final String copyright =
    "Licensed Materials - Property of IBM\n"+ //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2012." + "   All rights reserved." + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private PTCrossRefComparator _comparator;

  public PTCrossReferenceSorter(int sortMode) {
  	_comparator = new PTCrossRefComparator(sortMode);
  }
  
	/**
	 * Returns the same comparator instance, so a caller can change its mode through setSortMode.
	 */
	public Comparator<Object> getComparator(){
		return _comparator;
	}
	 
	public int compare(Viewer viewer, Object object1, Object object2) {
		return _comparator.compare(object1, object2);
	}
	
}
