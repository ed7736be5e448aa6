/*
 * Holds one difference as ranges on up to three texts (left, right and reference), each stored as
 * a start plus a length, together with a kind code. Ends are derived as start plus length and are
 * exclusive. The membership tests use the same half-open rule, so a zero-length range contains no
 * index.
 */
package com.ibm.pdp.util.strings.lcs;

/**
 * A record for reference and modified range information. The bounding index
 * values are obvious by the names: they are zero based and the end index is
 * one beyond the last index.
 */
public class ComponentDifference {

  /**
   * Kind codes stored in differenceKind; CHANGED and RIGHT share the value 2.
   */
  public static final int UNCHANGED = 0;
  public static final int CHANGED = 2; // same as RIGHT
  public static final int CONFLICT = 1;
  public static final int RIGHT = 2;
  public static final int LEFT = 3;
  public static final int REFERENCE = 4;
  public static final int ERROR = 5;

  int differenceKind;
  int leftStart;
  int leftLength;
  int rightStart;
  int rightLength;
  int referenceStart;
  int referenceLength;

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Inc. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$

  ComponentDifference(int dkind) {
    differenceKind = dkind;
  }

  /**
   * The arguments list the right range before the left range.
   */
  ComponentDifference(int kind, int rightStart, int rightLength, int leftStart, int leftLength) {
    this.differenceKind = kind;
    this.rightStart = rightStart;
    this.rightLength = rightLength;
    this.leftStart = leftStart;
    this.leftLength = leftLength;
  }

  ComponentDifference(int kind, int rightStart, int rightLength, int leftStart, int leftLength, int ancestorStart,
      int ancestorLength) {
    this(kind, rightStart, rightLength, leftStart, leftLength);
    this.referenceStart = ancestorStart;
    this.referenceLength = ancestorLength;
  }

  public int kind() {
    return differenceKind;
  }

  public int referenceStart() {
    return referenceStart;
  }

  public int referenceLength() {
    return referenceLength;
  }

  public int referenceEnd() {
    return referenceStart + referenceLength;
  }

  public int rightStart() {
    return rightStart;
  }

  public int rightLength() {
    return rightLength;
  }

  public int rightEnd() {
    return rightStart + rightLength;
  }

  public int leftStart() {
    return leftStart;
  }

  public int leftLength() {
    return leftLength;
  }

  public int leftEnd() {
    return leftStart + leftLength;
  }

  /**
   * The largest of the three range lengths, with the reference length counting even in two-way
   * use, where it stays 0.
   */
  public int maxLength() {
    return Math.max(rightLength, Math.max(leftLength, referenceLength));
  }

  /**
   * True for leftStart <= leftIndex < leftEnd; for example, leftStart 5 with leftLength 3 accepts
   * 5 to 7 but not 8.
   */
  public boolean includeLeftIndex(int leftIndex) {
    int distance = leftIndex - leftStart;
    if (distance >= 0 && distance < leftLength) return true;
    return false;
  }

  public boolean includeRightIndex(int rightIndex) {
    int distance = rightIndex - rightStart;
    if (distance >= 0 && distance < rightLength) return true;
    return false;
  }
}
