/*
 * Stands for the empty character sequence: length and hashCode are 0, toString gives "", and every
 * index access throws IndexOutOfBoundsException except subSequence(0, 0), which returns this same
 * object. It is equal to, and compares as equal with, any CharSequence of length 0.
 */
package com.ibm.pdp.util.strings;

/**
 * Light string of no char: the empty string returned by Strings.lightString().
 */
public class Chars0 implements LightString {
  /**
   * For serialization.
   */
  private static final long serialVersionUID = 2615937845163928744L;

  public static final String copyright       = "Licensed Materials - Property of Example Software\n" //
                                             + "5724-T07\n" //
                                             + "(C) Copyright Example Software Inc. 2010, 2011.   All rights reserved.\n" //
                                             + "US Government Users Restricted Rights - Use, duplication or disclosure " + //
                                             "restricted by GSA ADP Schedule Contract with Example Software Inc.";

  public char charAt(final int index) {
    // No index is valid in a sequence of length 0, so every call throws, 0 included.
    throw new IndexOutOfBoundsException("Wrong index in Chars0");
  }

  public int length() {
    return 0;
  }

  public CharSequence subSequence(final int start, final int end) {
    if (start == 0 && end == 0) {
      return this;
    }
    throw new IndexOutOfBoundsException("Wrong index in Chars0");
  }

  /**
   * Any non-empty argument sorts after this one (-1).
   */
  public int compareTo(final CharSequence lightString) {
    // Never positive: an empty argument gives 0 and any other gives -1, while a null argument
    // throws NullPointerException on length().
    return lightString.length() == 0 ? 0 : -1;
  }

  public boolean equals(final Object anObject) {
    return anObject instanceof CharSequence && ((CharSequence) anObject).length() == 0;
  }

  public int hashCode() {
    return 0;
  }

  public String toString() {
    return "";
  }
}
