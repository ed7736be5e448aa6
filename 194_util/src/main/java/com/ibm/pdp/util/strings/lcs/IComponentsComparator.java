/*
 * Declares an indexed set of comparable elements: its element count, and a test comparing the
 * element at rightIndex here with the element at leftIndex of another comparator.
 */
package com.ibm.pdp.util.strings.lcs;

public interface IComponentsComparator {
  int getComparableElementsCount();

  boolean match(int rightIndex, IComponentsComparator leftBuffer, int leftIndex);

  static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Inc. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$
}
