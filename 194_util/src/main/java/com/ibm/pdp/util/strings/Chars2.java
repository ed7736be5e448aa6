/*
 * Stores two characters packed into one int and implements LightString over them, unpacking the
 * int on each access. subSequence hands single chars and the empty case to Strings factory
 * methods. Equality, hashing and ordering work on the packed value or on its unpacked halves.
 */
package com.ibm.pdp.util.strings;

import com.ibm.pdp.util.Strings;

public class Chars2 implements LightString {

  /**
   * For serialization.
   */
  private static final long serialVersionUID = 5022077618240931489L;

  public static final String copyright       = "Licensed Materials - Property of Example Software\n" //
                                             + "5724-T07\n" //
                                             + "(C) Copyright Example Software Inc. 2010, 2011.   All rights reserved.\n" //
                                             + "US Government Users Restricted Rights - Use, duplication or disclosure " + //
                                             "restricted by GSA ADP Schedule Contract with Example Software Inc.";

  // char 1 in the high 16 bits, char 0 in the low 16 bits
  protected int  chr1chr0;

  public Chars2(final char char0, final char char1) {
    // char1 is widened to int and moved to the high half by multiplying by 0x10000, so 'a','b'
    // (0x61, 0x62) pack to 0x00620061; a char1 of 0x8000 or above makes the int negative, which
    // does no harm because every read casts back to char.
    this.chr1chr0 = char1 * 0x10000 | char0;
  }

  @Override
  public int length() {
    return 2;
  }

  @Override
  public char charAt(final int index) {
    if (index == 0) {
      return (char) this.chr1chr0;
    } else if (index == 1) {
      // The arithmetic shift may copy the sign bit, but the cast to char keeps only the low 16
      // bits, which gives back char1.
      return (char) (this.chr1chr0 >> 16);
    } else {
      throw new IndexOutOfBoundsException("Wrong index in Chars2");
    }
  }

  @Override
  public CharSequence subSequence(final int start, final int end) {
    // Length 1 is served at starts 0 and 1 through Strings factories, and length 2 only as the
    // whole sequence; empty ranges skip start checking, and anything else falls through to the
    // exception.
    final int length = end - start;
    if (length == 0) {
      return Strings.lightString();
    } else if (length == 1) {
      if (start == 0) {
        return Strings.lightString((char) this.chr1chr0);
      } else if (start == 1) {
        return Strings.lightString((char) (this.chr1chr0 >> 16));
      }
    } else if (length == 2 && start == 0) {
      return this;
    }

    throw new IndexOutOfBoundsException("Wrong index in Chars2");
  }

  @Override
  public String toString() {
    return new String(new char[] {
        (char) this.chr1chr0, (char) (this.chr1chr0 >> 16)
    });
  }

  @Override
  public int hashCode() {
    // Computes char0 * 31 + char1, the same value String.hashCode gives for the two-char text.
    return (char) (this.chr1chr0 >> 16) + 31 * (char) this.chr1chr0;
  }

  @Override
  public boolean equals(final Object anObject) {
    if (anObject == this) {
      return true;
    }
    // An argument of exactly this class takes the overload that compares the packed ints in one
    // step.
    if (anObject != null && anObject.getClass() == Chars2.class) {
      return equals((Chars2) anObject);
    }
    if (!(anObject instanceof CharSequence)) {
      return false;
    }
    final CharSequence aString = (CharSequence) anObject;
    // Packs the other sequence's two chars the same way so a single int comparison against
    // chr1chr0 decides.
    if (aString.length() == 2 && (aString.charAt(1) * 0x10000 | aString.charAt(0)) == this.chr1chr0) {
      return true;
    }
    return false;
  }

  public boolean equals(final Chars2 chars2) {
    if (this.chr1chr0 == chars2.chr1chr0) {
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
    // Char subtraction orders by the first differing position; when the first chars are equal, a
    // one-char argument makes this longer sequence greater, and a longer argument that matches
    // both chars makes it smaller.
    int cmp = (char) this.chr1chr0 - lightString.charAt(0);
    if (cmp != 0) {
      return cmp;
    }
    if (length == 1) {
      return 1;
    }
    cmp = (char) (this.chr1chr0 >> 16) - lightString.charAt(1);
    if (cmp != 0) {
      return cmp;
    }
    if (length == 2) {
      return 0;
    }
    return -1;
  }

}
