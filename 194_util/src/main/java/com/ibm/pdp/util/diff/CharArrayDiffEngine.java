package com.ibm.pdp.util.diff;

/**
 * Diff engine comparing two character arrays.
 */
public class CharArrayDiffEngine extends DefaultDiffEngine {

  /**
   * The first character array
   */
  protected char[] left;

  /**
   * The second character array
   */
  protected char[] right;

  public static final String copyright = "Licensed Materials - Property of Example Vendor" + "\n" + //
      "5724-T07" + "\n" + //
      "(C) Copyright Example Vendor 2010, 2011." + "   " + "All rights reserved." + "\n" + //
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";


  /**
   * @param reference the reference array
   * @param modified the modified array
   */
  public CharArrayDiffEngine(char[] reference, char[] modified) {
    // The arrays are kept by reference, not copied, so later changes to them show in the
    // comparison.
    this.left = reference;
    this.right = modified;
  }


  /**
   * Compute the differences between both character arrays
   * @return the differences (can be empty)
   */
  @Override
  public Difference[] computeDifferences() {
    // Compares the whole arrays; a null array throws NullPointerException here.
    return computeDifferences(0, this.left.length, 0, this.right.length);
  }

  @Override
  protected boolean swapLeftRight() {
    // Exchanges the left and right arrays, then returns true to report that the swap was done.
    char[] tmp = this.right;
    this.right = this.left;
    this.left = tmp;
    return true;
  }


  @Override
  protected boolean elementsEqual(int leftIdx, int rightIdx) {
    if (this.left[leftIdx] == this.right[rightIdx]) {
      return true;
    }
    return false;
  }


  @Override
  protected int leftElementHashCode(int leftIdx) {
    // The char value itself is the hash, so equal characters always hash equal.
    return this.left[leftIdx];
  }


  @Override
  protected int rightElementHashCode(int rightIdx) {
    return this.right[rightIdx];
  }


  @Override
  protected boolean leftElementsEqual(int leftIdx1, int leftIdx2) {
    if (this.left[leftIdx1] == this.left[leftIdx2]) {
      return true;
    }
    return false;
  }


  @Override
  protected boolean rightElementsEqual(int rightIdx1, int rightIdx2) {
    if (this.right[rightIdx1] == this.right[rightIdx2]) {
      return true;
    }
    return false;
  }
}
