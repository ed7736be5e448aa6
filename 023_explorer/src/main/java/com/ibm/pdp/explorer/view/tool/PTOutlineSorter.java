/*
 * Orders outline items by a lowercase key that puts attributes first, then single-valued
 * references, then multi-valued references, each group sorted alphabetically by feature name.
 */
package com.ibm.pdp.explorer.view.tool;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class PTOutlineSorter extends ViewerComparator {
  
  public static final String copyright =
    "Licensed Materials - Property of IBM\n" +  //$NON-NLS-1$
    "5725-H03\n" +  //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2010, 2021.   All rights reserved.\n" +  //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  
  public PTOutlineSorter() {
    
  }

  /**
   * When either object is not an outline item, the pair compares as equal (0).
   */
  public int compare(Viewer viewer, Object o1, Object o2) {
    int result = 0;
    if (o1 instanceof PTOutlineItem && o2 instanceof PTOutlineItem) {
      // sort on name (lower case)
      String name1 = getCriteria((PTOutlineItem) o1);
      String name2  = getCriteria((PTOutlineItem) o2);
      return name1.compareTo(name2);
    }
    return result;
  }
  
  // build the comparison text
  private String getCriteria(PTOutlineItem outlineItem) {
    StringBuilder buffer = new StringBuilder();
    // The leading digit fixes the group order. An attribute named "Name" gives "1name", which
    // sorts before a multi-valued reference "Items" giving "3items". An item with neither feature
    // gets an empty key, which sorts before both.
    if (outlineItem.getEAttribute() != null) {
      buffer.append("1").append(outlineItem.getEAttribute().getName()); //$NON-NLS-1$
    }
    else if (outlineItem.getEReference() != null) {
      if (outlineItem.getEReference().isMany() == false) {
        buffer.append("2"); //$NON-NLS-1$
      }
      else {
        buffer.append("3"); //$NON-NLS-1$
      }
      buffer.append(outlineItem.getEReference().getName());
    }
    return buffer.toString().toLowerCase();
  }
}
