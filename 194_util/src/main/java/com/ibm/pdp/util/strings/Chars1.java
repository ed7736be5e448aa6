/*
 * Stores a single character as an interned one-character String and serves it through the
 * LightString interface with a fixed length of 1.
 */
package com.ibm.pdp.util.strings;

import com.ibm.pdp.util.Strings;

public class Chars1 implements LightString {
  /**
   * For serialization.
   */
  private static final long serialVersionUID = -8092839353610779717L;
  protected String          internString1;

  public static final String copyright       = "Licensed Materials - Property of Example Software\n" //
                                             + "5724-T07\n" //
                                             + "(C) Copyright Example Software Inc. 2010, 2011.   All rights reserved.\n" //
                                             + "US Government Users Restricted Rights - Use, duplication or disclosure " + //
                                             "restricted by GSA ADP Schedule Contract with Example Software Inc.";

  public Chars1(final char char0) {
    // Interning makes every Chars1 built from the same char share one String instance, which
    // toString returns directly.
    this.internString1 = String.valueOf(char0).intern();
  }

  public char charAt(final int index) {
    return this.internString1.charAt(index);
  }

  public int length() {
    return 1;
  }

  public CharSequence subSequence(final int start, final int end) {

    final int length = end - start;
    // An empty range returns the empty result from Strings without checking start; the only other
    // accepted range is 0 to 1, which returns this object itself.
    if (length == 0) {
      return Strings.lightString();
    } else if (length == 1 && start == 0) {
      return this;
    } else {
      throw new IndexOutOfBoundsException("Wrong index in Chars1");
    }
  }

  public int compareTo(final CharSequence lightString) {

    if (lightString == this) {
      return 0;
    }
    final int length = lightString.length();
    if (length == 0) {
      return 1;
    }
    // Compares the first chars by subtraction, and a tie is then settled by length, so a longer
    // sequence starting with the same char sorts after this one: 'a' against "ab" gives -1.
    int cmp = this.internString1.charAt(0) - lightString.charAt(0);
    if (cmp != 0) {
      return cmp;
    }
    if (length == 1) {
      return 0;
    }
    return -1;
  }

  public boolean equals(final Object anObject) {
    if (anObject == this) {
      return true;
    }
    if (!(anObject instanceof CharSequence)) {
      return false;
    }
    final CharSequence aString = (CharSequence) anObject;
    // Accepts any CharSequence of length 1 holding the same char, not only Chars1 instances.
    if (aString.length() == 1 && this.internString1.charAt(0) == ((CharSequence) anObject).charAt(0)) {
      return true;
    }
    return false;
  }

  public int hashCode() {
    // Equals the char's code, which is also what String.hashCode gives for a one-char string.
    return this.internString1.charAt(0);
  }

  public String toString() {
    return this.internString1;
  }
}
