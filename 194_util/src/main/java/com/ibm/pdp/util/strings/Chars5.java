/*
 * Stores five characters as one char plus two ints that each pack two chars, and implements
 * LightString over that layout. Each accessor unpacks a pair by casting the int for the
 * lower-index char, or by shifting it right 16 bits and then casting for the higher one.
 * subSequence lists each valid start for each length and routes every shorter result through
 * Strings factory methods. equals, hashCode and compareTo follow the Chars2 to Chars4 versions,
 * extended to five positions.
 */
package com.ibm.pdp.util.strings;

import com.ibm.pdp.util.Strings;

public class Chars5 implements LightString {

  /**
   * For serialization.
   */
  private static final long serialVersionUID = 848846837020450971L;

  public static final String copyright       = "Licensed Materials - Property of Example Software\n" //
                                             + "5724-T07\n" //
                                             + "(C) Copyright Example Software Inc. 2010, 2011.   All rights reserved.\n" //
                                             + "US Government Users Restricted Rights - Use, duplication or disclosure " + //
                                             "restricted by GSA ADP Schedule Contract with Example Software Inc.";
  protected char             chr0;

  // higher index char in the high 16 bits, lower index char in the low 16 bits
  protected int              chr2chr1;
  /**
   * Holds chars 3 and 4 the same way chr2chr1 holds chars 1 and 2, with the higher index in the
   * high half.
   */
  protected int              chr4chr3;

  public Chars5(final char char0, final char char1, final char char2, final char char3, final char char4) {
    this.chr0 = char0;

    // E.g. 'b' (0x62) at index 1 and 'c' (0x63) at index 2 pack to 0x00630062.
    this.chr2chr1 = char2 * 0x10000 | char1;
    this.chr4chr3 = char4 * 0x10000 | char3;
  }

  @Override
  public char charAt(final int index) {
    if (index == 0) {
      return this.chr0;
    } else if (index == 1) {
      return (char) this.chr2chr1;
    } else if (index == 2) {
      return (char) (this.chr2chr1 >> 16);
    } else if (index == 3) {
      return (char) this.chr4chr3;
    } else if (index == 4) {
      return (char) (this.chr4chr3 >> 16);
    } else {
      throw new IndexOutOfBoundsException("Wrong index in Chars5");
    }
  }

  @Override
  public int length() {
    return 5;
  }

  @Override
  public CharSequence subSequence(final int start, final int end) {

    final int length = end - start;

    if (length == 0) {
      // Unlike the other lengths, an empty range still checks start, so subSequence(6, 6) throws
      // while subSequence(5, 5) returns the empty result.
      if (start < 0 || start > 5) {
        throw new IndexOutOfBoundsException("Wrong index in Chars5");
      } else {
        return Strings.lightString();
      }
    } else if (length == 1) {
      // Only starts with start + length at most 5 are listed for each length; an unlisted start
      // falls through to the exception.
      if (start == 0) {
        return Strings.lightString(this.chr0);
      } else if (start == 1) {
        return Strings.lightString((char) this.chr2chr1);
      } else if (start == 2) {
        return Strings.lightString((char) (this.chr2chr1 >> 16));
      } else if (start == 3) {
        return Strings.lightString((char) this.chr4chr3);
      } else if (start == 4) {
        return Strings.lightString((char) (this.chr4chr3 >> 16));
      }
    } else if (length == 2) {
      if (start == 0) {
        return Strings.lightString(this.chr0, (char) this.chr2chr1);
      } else if (start == 1) {
        return Strings.lightString((char) this.chr2chr1, (char) (this.chr2chr1 >> 16));
      } else if (start == 2) {
        return Strings.lightString((char) (this.chr2chr1 >> 16), (char) this.chr4chr3);
      } else if (start == 3) {
        return Strings.lightString((char) this.chr4chr3, (char) (this.chr4chr3 >> 16));
      }
    } else if (length == 3) {
      if (start == 0) {
        return Strings.lightString(this.chr0, (char) this.chr2chr1, (char) (this.chr2chr1 >> 16));
      } else if (start == 1) {
        return Strings.lightString((char) this.chr2chr1, (char) (this.chr2chr1 >> 16), (char) this.chr4chr3);
      } else if (start == 2) {
        return Strings.lightString((char) (this.chr2chr1 >> 16), (char) this.chr4chr3, (char) (this.chr4chr3 >> 16));
      }
    } else if (length == 4) {
      // Length 4 allows only starts 0 and 1.
      if (start == 0) {
        return Strings
            .lightString(this.chr0, (char) this.chr2chr1, (char) (this.chr2chr1 >> 16), (char) this.chr4chr3);
      } else if (start == 1) {
        return Strings.lightString((char) this.chr2chr1, (char) (this.chr2chr1 >> 16), (char) this.chr4chr3, (char) (this.chr4chr3 >> 16));
      }
    } else {
      if (length == 5 && start == 0) {
        return this;
      }
    }
    // Also reached for negative lengths, for lengths over 5, and for length 5 with a nonzero
    // start.
    throw new IndexOutOfBoundsException("Wrong index in Chars5");
  }

  @Override
  public String toString() {
    return new String(new char[] {
        this.chr0, (char) this.chr2chr1, (char) (this.chr2chr1 >> 16), (char) this.chr4chr3, (char) (this.chr4chr3 >> 16)
    });
  }

  @Override
  public int hashCode() {
    // Uses the String.hashCode formula over indexes 0 to 4; with the weight 31^4 = 923521 on chr0,
    // the int sum can overflow and wrap, just as the String version does.
    return (char) (this.chr4chr3 >> 16) + 31 * (char) this.chr4chr3 + 31 * 31 * (char) (this.chr2chr1 >> 16) + 31 * 31 * 31 *
        (char) this.chr2chr1 + 31 * 31 * 31 * 31 * this.chr0;
  }

  @Override
  public boolean equals(final Object anObject) {
    if (anObject == this) {
      return true;
    }
    // An argument of exactly this class takes the overload that compares three fields instead of
    // five chars.
    if (anObject != null && anObject.getClass() == Chars5.class) {
      return equals((Chars5) anObject);
    }
    if (!(anObject instanceof CharSequence)) {
      return false;
    }
    final CharSequence aString = (CharSequence) anObject;
    // Rebuilds the other sequence's packed pairs, char 2 over char 1 and char 4 over char 3, so
    // two int comparisons cover four chars.
    if (aString.length() == 5
        && aString.charAt(0) == this.chr0 && (aString.charAt(2) * 0x10000 | aString.charAt(1)) == this.chr2chr1 &&
        (aString.charAt(4) * 0x10000 | aString.charAt(3)) == this.chr4chr3) {
      return true;
    }
    return false;
  }

  public boolean equals(final Chars5 chars5) {
    // Compares the packed fields first; any difference ends the check.
    if (this.chr4chr3 == chars5.chr4chr3 && this.chr2chr1 == chars5.chr2chr1 && this.chr0 == chars5.chr0) {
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
    // Walks positions 0 to 4 by char subtraction. An argument that is shorter but matches so far
    // gives 1, and one that is longer and matches all five gives -1; e.g. "abcde" compared with
    // "abc" returns 1.
    int cmp = this.chr0 - lightString.charAt(0);
    if (cmp != 0) {
      return cmp;
    }
    if (length == 1) {
      return 1;
    }
    cmp = (char) this.chr2chr1 - lightString.charAt(1);
    if (cmp != 0) {
      return cmp;
    }
    if (length == 2) {
      return 1;
    }
    cmp = (char) (this.chr2chr1 >> 16) - lightString.charAt(2);
    if (cmp != 0) {
      return cmp;
    }
    if (length == 3) {
      return 1;
    }
    cmp = (char) this.chr4chr3 - lightString.charAt(3);
    if (cmp != 0) {
      return cmp;
    }
    if (length == 4) {
      return 1;
    }
    cmp = (char) (this.chr4chr3 >> 16) - lightString.charAt(4);
    if (cmp != 0) {
      return cmp;
    }
    if (length == 5) {
      return 0;
    }
    return -1;
  }

}
