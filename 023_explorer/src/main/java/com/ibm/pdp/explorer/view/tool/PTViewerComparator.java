/*
 * Wraps a PTComparator created from an integer sort mode so a JFace viewer sorts with it, and
 * exposes the same instance through getComparator for sorting outside the viewer.
 */
package com.ibm.pdp.explorer.view.tool;

import com.ibm.pdp.explorer.model.tool.PTComparator;

import java.util.Comparator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class PTViewerComparator extends ViewerComparator {
  
  private PTComparator _comparator;
  
  public static final String copyright =
    "Licensed Materials - Property of IBM\n" +  //$NON-NLS-1$
    "5725-H03\n" +  //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2010, 2021.   All rights reserved.\n" +  //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  
  public PTViewerComparator(int sortMode) {
    _comparator = new PTComparator(sortMode);
  }

  public Comparator<Object> getComparator() {
    return  _comparator;
  }

  /**
   * The viewer argument plays no part; the ordering depends only on the sort mode given at
   * construction.
   */
  public int compare(Viewer viewer, Object o1, Object o2) {
    
  	// Call the common comparator to perform the operation
  	int result = _comparator.compare(o1, o2);

  	return result;
  }
}
