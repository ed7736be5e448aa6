/*
 * Adapts a PTRowComparator, built from a sort mode and a direction, to a JFace viewer, so viewer
 * sorting and direct list sorting share one ordering.
 */
package com.ibm.pdp.explorer.view.tool;

import com.ibm.pdp.explorer.model.tool.PTRowComparator;

import java.util.Comparator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class PTRowViewerSorter extends ViewerComparator {
	
	public static final String copyright =
			"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2018, 2021.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  private PTRowComparator _rowComparator;
  
  public PTRowViewerSorter(String sortMode, boolean ascent) {
    _rowComparator = new PTRowComparator(sortMode, ascent);
  }

  /**
   * Exposes the same comparator instance that compare delegates to, for callers that sort outside
   * the viewer.
   */
  public Comparator<Object> getComparator() {
    return  _rowComparator;
  }
  
  @Override
  public int compare(Viewer viewer, Object e1, Object e2) {
    return _rowComparator.compare(e1, e2);
  }
  
}
