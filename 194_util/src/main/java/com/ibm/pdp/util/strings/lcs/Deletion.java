/*
 * Marks a cell of the linked difference list as a deletion. The constructor passes the next link
 * and both begin indexes to LinkedDifference, and the overrides make isDeletion true and
 * isInsertion false.
 */
package com.ibm.pdp.util.strings.lcs;

/**
 * Cell use to build difference linked list for deletion
 * 
 */
public final class Deletion extends LinkedDifference {

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Inc. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$

  protected Deletion(LinkedDifference nextDifference, int referenceBeginIndex, int modifiedBeginIndex) {
    super(nextDifference, referenceBeginIndex, modifiedBeginIndex);
  }

  @Override
  protected boolean isInsertion() {
    return false;
  }

  @Override
  protected boolean isDeletion() {
    return true;
  }

}
