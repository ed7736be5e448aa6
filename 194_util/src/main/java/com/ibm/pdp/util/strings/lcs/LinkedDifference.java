/*
 * Abstract cell of a linked chain of differences: each cell keeps where it begins in the reference
 * sequence, where it begins in the modified sequence and the next cell, and subclasses answer
 * isInsertion and isDeletion.
 */
package com.ibm.pdp.util.strings.lcs;

/**
 * Cell of a difference linked list, linked to the next cell of the path
 * 
 */
public abstract class LinkedDifference {

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Inc. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$

  protected LinkedDifference next;

  protected int refBeginIdx;

  protected int modBeginIdx;

  /**
   * Stores its three arguments as given, with no check on the indexes or on the next cell.
   */
  protected LinkedDifference(LinkedDifference nextDifference, int referenceBeginIndex, int modifiedBeginIndex) {
    next = nextDifference;
    refBeginIdx = referenceBeginIndex;
    modBeginIdx = modifiedBeginIndex;
  }

  protected abstract boolean isInsertion();

  protected abstract boolean isDeletion();

}
