/*
 * Holds one difference as an index range in a reference sequence and another in a modified
 * sequence, and derives both lengths and a DifferenceNature from which of the two ranges are
 * empty.
 */
package com.ibm.pdp.util.strings.lcs;

import com.ibm.pdp.util.strings.diff.DifferenceNature;

public
class Difference
{
  protected int refBeginIdx ;
  protected int refEndIdx ;
  protected int modBeginIdx ;
  protected int modEndIdx ;

  public static final String
    copyright =
      "Licensed Materials - Property of Example Software Ltd.\n" +
      "5724-T07\n" +
      "(C) Copyright Example Software Ltd. 2010, 2011.   " +
      "All rights reserved.\n" +
      "US Government Users Restricted Rights - " +
      "Use, duplication or disclosure " +
      "restricted by GSA ADP Schedule Contract with Example Software Ltd.";

  /**
   * Leaves all four indices at 0, so both ranges are empty and getDifferenceNature returns
   * Identical.
   */
  public Difference()
  {
    super() ;
  }

  public Difference(
      int referenceBeginIndex,
      int referenceEndIndex,
      int modifiedBeginIndex,
      int modifiedEndIndex)
  {
    super() ;
    // Indices are stored as given, and nothing checks that begin <= end or that they are within
    // bounds.
    this.refBeginIdx = referenceBeginIndex ;
    this.refEndIdx = referenceEndIndex ;
    this.modBeginIdx = modifiedBeginIndex ;
    this.modEndIdx = modifiedEndIndex ;
  }

  public
  int
  getReferenceLength()
  {
    // Computed as end minus begin, so each range is half-open; for example, begin 3 and end 7 give
    // a length of 4.
    return refEndIdx - refBeginIdx ;

  }

  public
  int
  getReferenceBeginIndex()
  {
    return refBeginIdx ;
  }

  public
  int
  getReferenceEndIndex()
  {
    return refEndIdx ;
  }

  public
  int
  getModifiedLength()
  {
    return modEndIdx - modBeginIdx ;
  }

  public
  int
  getModifiedBeginIndex()
  {
    return modBeginIdx ;
  }

  public
  int
  getModifiedEndIndex()
  {
    return modEndIdx ;
  }

  public
  boolean
  isInsertion()
  {
    // True for any empty reference range, including the case that getDifferenceNature calls
    // Identical.
    if (refBeginIdx == refEndIdx) { return true ; }

    return false ;
  }

  public
  boolean
  isDeletion()
  {
    // Like isInsertion, this is also true when both ranges are empty.
    if (modBeginIdx == modEndIdx) { return true ; }

    return false ;
  }

  public
  boolean
  isReplacement()
  {
    // Both ranges must be non-empty: reference 2..5 with modified 2..4 qualifies, while reference
    // 2..2 does not.
    if (   (refBeginIdx != refEndIdx)
        && (modBeginIdx != modEndIdx)
       )
    { return true ; }

    return false ;
  }

  public
  DifferenceNature
  getDifferenceNature()
  {
    return (refBeginIdx == refEndIdx)   ?
             (modBeginIdx == modEndIdx) ?
               DifferenceNature.Identical
               :
               DifferenceNature.Insertion
             :
             (modBeginIdx == modEndIdx) ?
               DifferenceNature.Deletion
               :
               DifferenceNature.Replacement ;

  }
}
