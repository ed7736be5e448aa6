/*
 * Holds four characters, two in char fields and two packed into one int, and implements
 * LightString over that layout. subSequence checks the range once and then builds the empty and
 * one-char results through Strings factories and the two- and three-char results directly as
 * Chars2 and Chars3. equals, hashCode and compareTo follow the same rules as the smaller classes,
 * extended to four positions.
 */
package com.ibm.pdp.util.strings;

import com.ibm.pdp.util.Strings;

public class Chars4 implements LightString {

  /**
   * For serialization.
   */
  private static final long serialVersionUID = 5178056716119652550L;

  public static final String copyright       = "Licensed Materials - Property of Example Software\n" //
                                             + "5724-T07\n" //
                                             + "(C) Copyright Example Software Inc. 2010, 2011.   All rights reserved.\n" //
                                             + "US Government Users Restricted Rights - Use, duplication or disclosure " + //
                                             "restricted by GSA ADP Schedule Contract with Example Software Inc.";
  protected char             chr0;
  protected char             chr1;

  // char 2 in the high 16 bits, char 3 in the low 16 bits
  protected int              chr2chr3;

  public Chars4(final char char0, final char char1, final char char2, final char char3) {
    this.chr0 = char0;
    this.chr1 = char1;

    // Unlike Chars2 and Chars5, the lower-index char2 goes in the high half and char3 in the low
    // half, so charAt(2) shifts and charAt(3) only casts.
    this.chr2chr3 = char2 * 0x10000 | char3;
  }

  @Override
  public char charAt(final int index) {
    if (index == 0) {
      return this.chr0;
    } else if (index == 1) {
      return this.chr1;
    } else if (index == 2) {
      return (char) (this.chr2chr3 >> 16);
    } else if (index == 3) {
      return (char) this.chr2chr3;
    } else {
      throw new IndexOutOfBoundsException("Wrong index in Chars4");
    }
  }

  @Override
  public int length() {
    return 4;
  }

  @Override
  public CharSequence subSequence(final int start, final int end) {

    // Validates the range once so the branches below need no checks; e.g. start 3, end 5 fails
    // because end exceeds 4.
    if (start >= 0 && start <= 4 && end <= 4 && end >= start) {
      final int length = end - start;

      if (length < 2) {
        // Lengths 0 and 1 go to the Strings factories, and for a single char the nested choice
        // picks chr0, chr1, the high half or the low half by start.
        return length == 0 ? Strings.lightString() : Strings.lightString(start < 2 ? start == 0 ? this.chr0 : this.chr1
            : start == 2 ? (char) (this.chr2chr3 >> 16) : (char) this.chr2chr3);
      } else if (length == 2) {
        // Start 1, end 3 yields Chars2(chr1, char2 taken from the high half); start 2 takes both
        // halves of the packed int, high first.
        return start == 0 ? new Chars2(this.chr0, this.chr1) : start == 1 ? new Chars2(this.chr1, (char) (this.chr2chr3 >> 16))
            : new Chars2((char) (this.chr2chr3 >> 16), (char) this.chr2chr3);
      } else if (length == 3) {
        // With length 3 inside the validated range, start can only be 0 or 1.
        return start == 0 ? new Chars3(this.chr0, this.chr1, (char) (this.chr2chr3 >> 16)) : new Chars3(this.chr1, (char) (this.chr2chr3 >> 16),
            (char) this.chr2chr3);
      } else {
        // Only start 0 with end 4 reaches here, because the range check caps length at 4.
        return this; // 4 and start = 0
      }
    }
    throw new IndexOutOfBoundsException("Wrong index in Chars4");
  }

  @Override
  public String toString() {
    return new String(new char[] {
        this.chr0, this.chr1, (char) (this.chr2chr3 >> 16), (char) this.chr2chr3
    });
  }

  @Override
  public int hashCode() {
    // Uses the String.hashCode formula over the four chars in index order, so chr0 carries the
    // weight 31*31*31.
    return (char) this.chr2chr3 + 31 * (char) (this.chr2chr3 >> 16) + 31 * 31 * this.chr1 + 31 * 31 * 31 * this.chr0;
  }

  @Override
  public boolean equals(final Object anObject) {
    if (anObject == this) {
      return true;
    }
    if (anObject != null && anObject.getClass() == Chars4.class) {
      return equals((Chars4) anObject);
    }
    if (!(anObject instanceof CharSequence)) {
      return false;
    }
    final CharSequence aString = (CharSequence) anObject;
    // Packs the other sequence's chars 2 and 3 in this class's order, char 2 high, before
    // comparing with chr2chr3.
    if (aString.length() == 4 && aString.charAt(0) == this.chr0 && aString.charAt(1) == this.chr1 &&
        (aString.charAt(2) * 0x10000 | aString.charAt(3)) == this.chr2chr3) {
      return true;
    }
    return false;
  }

  public boolean equals(final Chars4 chars4) {
    // Compares the packed field first, then the two single chars.
    if (this.chr2chr3 == chars4.chr2chr3 && this.chr1 == chars4.chr1 && this.chr0 == chars4.chr0) {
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
    // Walks positions 0 to 3 by char subtraction. An argument that is shorter but matches so far
    // gives 1, and one that is longer and matches all four chars gives -1.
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
    cmp = (char) (this.chr2chr3 >> 16) - lightString.charAt(2);
    if (cmp != 0) {
      return cmp;
    }
    if (length == 3) {
      return 1;
    }
    cmp = (char) this.chr2chr3 - lightString.charAt(3);
    if (cmp != 0) {
      return cmp;
    }
    if (length == 4) {
      return 0;
    }
    return -1;
  }

}
