/*
 * Compares two character sequences char by char by giving the inherited diff machinery index-based
 * callbacks: equality across sides, equality within one side, and a hash per position.
 * computeDifferences runs over both full lengths, and swapLeftRight exchanges the two sequences so
 * that every later callback reads the other side.
 */
package com.ibm.pdp.util.diff;

/**
 * Diff engine comparing two character sequences.
 */
public class CharSequenceDiffEngine extends DefaultDiffEngine {

  /**
   * The first string
   */
  protected CharSequence left;

  /**
   * The second string
   */
  protected CharSequence right;

  public static final String copyright = "Licensed Materials - Property of Example Vendor" + "\n" + //
      "5724-T07" + "\n" + //
      "(C) Copyright Example Vendor 2010, 2011." + "   " + "All rights reserved." + "\n" + //
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";


  /**
   * @param reference the reference String
   * @param modified the modified String
   */
  public CharSequenceDiffEngine(CharSequence reference, CharSequence modified) {
    // The sequences are stored as given, not copied, so later changes to a mutable sequence change
    // what gets compared.
    this.left = reference;
    this.right = modified;
  }


  /**
   * Compute the differences between both strings
   * @return the differences (can be empty)
   */
  @Override
  public Difference[] computeDifferences() {
    // Begin indexes are inclusive and ends are exclusive, so an empty sequence gives the range 0
    // to 0.
    return computeDifferences(0, this.left.length(), 0, this.right.length());
  }

  @Override
  protected boolean swapLeftRight() {
    // Exchanging the fields themselves makes left-index callbacks read the former right sequence;
    // returning true reports that the swap took place.
    CharSequence tmp = this.right;
    this.right = this.left;
    this.left = tmp;
    return true;
  }


  @Override
  protected boolean elementsEqual(int leftIdx, int rightIdx) {
    if (this.left.charAt(leftIdx) == this.right.charAt(rightIdx)) {
      return true;
    }
    return false;
  }


  @Override
  protected int leftElementHashCode(int leftIdx) {
    // The char widens to its code as the hash, e.g. 'A' gives 65, so equal chars always hash
    // alike, matching elementsEqual.
    return this.left.charAt(leftIdx);
  }


  @Override
  protected int rightElementHashCode(int rightIdx) {
    return this.right.charAt(rightIdx);
  }


  @Override
  protected boolean leftElementsEqual(int leftIdx1, int leftIdx2) {
    if (this.left.charAt(leftIdx1) == this.left.charAt(leftIdx2)) {
      return true;
    }
    return false;
  }


  @Override
  protected boolean rightElementsEqual(int rightIdx1, int rightIdx2) {
    if (this.right.charAt(rightIdx1) == this.right.charAt(rightIdx2)) {
      return true;
    }
    return false;
  }
}
