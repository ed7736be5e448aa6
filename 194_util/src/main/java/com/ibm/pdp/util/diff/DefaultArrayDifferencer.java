package com.ibm.pdp.util.diff;

/**
 * This implementation allows arrays differencer.
 * 
 * @param <T> type of elements
 */
public class DefaultArrayDifferencer<T> extends AbstractDifferencer implements ArrayDifferencer<T> {

  /**
   * The first array
   */
  protected T[] reference;

  /**
   * The second array
   */
  protected T[] modified1;

  /**
   * The third array
   */
  protected T[] modified2;

  public static final String copyright = "Licensed Materials - Property of Example Vendor" + "\n"
      + //
      "5724-T07" + "\n"
      + //
      "(C) Copyright Example Vendor 2010, 2011." + "   " + "All rights reserved." + "\n"
      + //
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";


  /**
   * Constructor doing nothing. Use setReference, setModified and setModified2 to define arrays.
   */
  public DefaultArrayDifferencer() {
  }


  /**
   * Use an encapsulation of the comparison algorithms
   * 
   * @param reference the reference array
   * @param modified the modified array
   */
  public DefaultArrayDifferencer(T[] reference, T[] modified) {
    // The two-array form leaves modified2 null. Both arrays must be non-null, since their lengths
    // are read.
    this.reference = reference;
    this.referenceBeginIndex = 0;
    this.referenceEndIndex = reference.length;
    this.modified1 = modified;
    this.modified1BeginIndex = 0;
    this.modified1EndIndex = modified.length;
  }


  /**
   * Use an encapsulation of the comparison algorithms
   * 
   * @param reference the reference array
   * @param modified1 the first modified array
   * @param modified2 the second modified array
   */
  public DefaultArrayDifferencer(T[] reference, T[] modified1, T[] modified2) {
    this.reference = reference;
    this.referenceBeginIndex = 0;
    this.referenceEndIndex = reference.length;
    this.modified1 = modified1;
    this.modified1BeginIndex = 0;
    this.modified1EndIndex = modified1.length;
    this.modified2 = modified2;
    this.modified2BeginIndex = 0;
    this.modified2EndIndex = modified2.length;
  }


  @Override
  public T[] getReference() {
    return this.reference;
  }


  @Override
  public void setReference(T[] value) {
    // Both difference results are taken against the reference, so both are cleared. The range is
    // reset to the whole new array.
    this.differences1 = null;
    this.differences2 = null;
    this.referenceBeginIndex = 0;
    this.referenceEndIndex = value.length;
    this.reference = value;
  }


  @Override
  public T[] getModified() {
    return this.modified1;
  }


  @Override
  public void setModified(T[] value) {
    // Only the first difference result involves modified1.
    this.differences1 = null;
    this.modified1BeginIndex = 0;
    this.modified1EndIndex = value.length;
    this.modified1 = value;
  }


  @Override
  public T[] getModified2() {
    return this.modified2;
  }


  @Override
  public void setModified2(T[] value) {
    // Only differences2 involves modified2.
    this.differences2 = null;
    this.modified2BeginIndex = 0;
    this.modified2EndIndex = value.length;
    this.modified2 = value;
  }


  @Override
  protected DiffEngine newDiffEngine1() {
    // Engine 1 pairs the reference with modified1, and engine 2 pairs it with modified2.
    return new ArrayDiffEngine<T>(this.reference, this.modified1);
  }


  @Override
  protected DiffEngine newDiffEngine2() {
    return new ArrayDiffEngine<T>(this.reference, this.modified2);
  }
}
