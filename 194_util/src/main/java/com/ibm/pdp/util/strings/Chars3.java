/*
 * Holds three characters in separate char fields and implements LightString over them. subSequence
 * builds shorter results through Strings factory methods, and hashCode follows the String hash
 * formula. equals and compareTo accept any CharSequence and compare it char by char.
 */
package com.ibm.pdp.util.strings;

import com.ibm.pdp.util.Strings;

public class Chars3 implements LightString {

  /**
   * For serialization.
   */
  private static final long serialVersionUID = -3668555884771486518L;

  public static final String copyright       = "Licensed Materials - Property of Example Software\n" //
                                             + "5724-T07\n" //
                                             + "(C) Copyright Example Software Inc. 2010, 2011.   All rights reserved.\n" //
                                             + "US Government Users Restricted Rights - Use, duplication or disclosure " + //
                                             "restricted by GSA ADP Schedule Contract with Example Software Inc.";
  protected char             chr0;
  protected char             chr1;
  protected char             chr2;

  public Chars3(final char char0, final char char1, final char char2) {
    this.chr0 = char0;
    this.chr1 = char1;
    this.chr2 = char2;
  }

  @Override
  public char charAt(final int index) {
    if (index == 0) {
      return this.chr0;
    } else if (index == 1) {
      return this.chr1;
    } else if (index == 2) {
      return this.chr2;
    } else {
      throw new IndexOutOfBoundsException("Wrong index in Chars3");
    }
  }

  @Override
  public int length() {
    return 3;
  }

  @Override
  public CharSequence subSequence(final int start, final int end) {

    final int length = end - start;

    // Empty ranges return the empty result without validating start.
    if (length == 0) {
      return Strings.lightString();
    } else if (length == 1) {
      if (start == 0) {
        return Strings.lightString(this.chr0);
      } else if (start == 1) {
        return Strings.lightString(this.chr1);
      } else if (start == 2) {
        return Strings.lightString(this.chr2);
      }
    } else if (length == 2) {
      // Two-char slices exist only at starts 0 and 1; any other start drops to the exception at
      // the end.
      if (start == 0) {
        return Strings.lightString(this.chr0, this.chr1);
      } else if (start == 1) {
        return Strings.lightString(this.chr1, this.chr2);
      }
    } else {
      if (length == 3 && start == 0) {
        return this;
      }
    }

    // Reached for negative lengths, for out-of-range starts, and for any length of 3 or more other
    // than the whole 0-to-3 range.
    throw new IndexOutOfBoundsException("Wrong index in Chars3");
  }

  @Override
  public String toString() {
    return new String(new char[] {
        this.chr0, this.chr1, this.chr2
    });
  }

  @Override
  public int hashCode() {
    // Matches String.hashCode for the same three chars, e.g. "abc" gives 99 + 31*98 + 961*97 =
    // 96354.
    return (this.chr2 + 31 * this.chr1 + 31 * 31 * this.chr0);
  }

  @Override
  public boolean equals(final Object anObject) {
    // A null argument fails the instanceof test, so the result is false.
    if (!(anObject instanceof CharSequence)) {
      return false;
    }
    final CharSequence aString = (CharSequence) anObject;
    if (aString.length() == 3 && aString.charAt(0) == this.chr0 && aString.charAt(1) == this.chr1 &&
        aString.charAt(2) == this.chr2) {
      return true;
    }
    return false;
  }

  @Override
  public int compareTo(final CharSequence lightString) {
    if (lightString == this) {
      return 0;
    }
    final int length = lightString.length();
    if (length == 0) {
      return 1;
    }
    // Each position is compared by char subtraction, stopping at the first difference. When the
    // argument runs out first, this sequence is greater (1). When the argument is longer and its
    // first three chars are equal, this one is smaller (-1).
    int cmp = this.chr0 - lightString.charAt(0);
    if (cmp != 0) {
      return cmp;
    }
    if (length == 1) {
      return 1;
    }
    cmp = this.chr1 - lightString.charAt(1);
    if (cmp != 0) {
      return cmp;
    }
    if (length == 2) {
      return 1;
    }
    cmp = this.chr2 - lightString.charAt(2);
    if (cmp != 0) {
      return cmp;
    }
    if (length == 3) {
      return 0;
    }
    return -1;
  }

}
