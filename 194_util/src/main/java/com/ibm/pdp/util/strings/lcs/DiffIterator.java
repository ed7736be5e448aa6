/*
 * Walks an array of component differences one element at a time and keeps each passed element in a
 * list, so getCount tells how many steps were taken since the last removeAll. The current element
 * is held in componentDifference, which becomes null once the array is exhausted.
 */
package com.ibm.pdp.util.strings.lcs;

import java.util.ArrayList;
import java.util.List;

/*
 * Iterates over component differences and keeps the ones already passed,
 * so that their number can be known.
 */
class DiffIterator {
  List<ComponentDifference> list;
  int index;
  ComponentDifference[] componentDifferences;
  ComponentDifference componentDifference;

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Inc. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$

  DiffIterator(ComponentDifference[] differenceRanges) {
    this.componentDifferences = differenceRanges;
    this.index = 0;
    list = new ArrayList<ComponentDifference>();
    if (index < componentDifferences.length) {
      componentDifference = componentDifferences[index++];
    } else {
      componentDifference = null;
    }
  }

  int getCount() {
    return list.size();
  }

  void next() {
    // The current element is recorded even when null, so calls past the end still raise the count.
    list.add(componentDifference);
    if (componentDifference != null) {
      if (index < componentDifferences.length) {
        componentDifference = componentDifferences[index++];
      } else {
        componentDifference = null;
      }
    }
  }

  /**
   * Returns whichever of the pair is not this one; if this is neither, right is returned.
   */
  DiffIterator getOtherIterator(DiffIterator right, DiffIterator left) {
    return (this == right ? left : right);
  }

  void removeAll() {
    list.clear();
  }

}
