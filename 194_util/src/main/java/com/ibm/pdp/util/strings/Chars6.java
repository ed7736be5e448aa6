/*
 * Stores exactly six chars packed two per int, with the lower-index char in the low 16 bits.
 * charAt, toString and subSequence unpack them by casting to char for the low half and by shifting
 * right 16 before the cast for the high half. hashCode equals String.hashCode of the same chars,
 * and equals accepts any length-6 CharSequence holding those chars, so the two stay consistent.
 * compareTo orders lexicographically and puts a proper prefix first.
 */
package com.ibm.pdp.util.strings;

import com.ibm.pdp.util.Strings;

/**
 * Specialized CharSequence implementation that holds 6 characters.
 */
public class Chars6 implements LightString {
  private static final long serialVersionUID = 9093779305479735805L;

  /**
   * The two first characters that are stored into an int
   */
  protected int chr1chr0;
  /**
   * The 3rd an the 4th characters
   */
  protected int chr3chr2;
  /**
   * The 5th an the 6th characters
   */
  protected int chr5chr4;

  public static final String copyright = "Licensed Materials - Property of Examplesoft\n"
      + "5724-T07\n(C) Copyright Examplesoft Ltd. 2010, 2011.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted "
      + "by GSA ADP Schedule Contract with Examplesoft Ltd.";

  public Chars6(char c0, char c1, char c2, char c3, char c4, char c5) {
    // c1 is promoted to int before the shift, so it fills bits 16 to 31, and c0 is zero-extended,
    // so the OR never touches the high half; for c0 'A' (0x41) and c1 'B' (0x42) the int is
    // 0x00420041.
    chr1chr0 = (c1 << 16) | c0;
    chr3chr2 = (c3 << 16) | c2;
    chr5chr4 = (c5 << 16) | c4;
  }

  public char charAt(int idx) {
    // Negative indexes also enter this branch, match none of its tests and reach the exception
    // below, as does any index above 5.
    if (idx <= 2) {
      if (idx == 0)
        return (char) chr1chr0;
      else if (idx == 1)
        return (char) (chr1chr0 >> 16);
      else if (idx == 2)
        return (char) chr3chr2;
    } else if (idx == 3)
      return (char) (chr3chr2 >> 16);
    else if (idx == 4)
      return (char) chr5chr4;
    else if (idx == 5)
      return (char) (chr5chr4 >> 16);
    throw new IndexOutOfBoundsException("Wrong index in Chars6");
  }

  public int length() {
    return 6;
  }

  public CharSequence subSequence(int start, int end) {
    // The case is picked by the requested length, and within it only start values that keep end at
    // or below 6 return; any other combination, including negative or reversed bounds, breaks out
    // to the exception after the switch. For example, subSequence(1, 4) takes case 3 with start 1
    // and returns chars 1, 2 and 3.
    switch (end - start) {
    case 6:
      // Returning this for the full range works because no method here changes the packed fields.
      if (start == 0)
        return this;
      else
        break;
    case 5:
      if (start == 0)
        return Strings.lightString((char) chr1chr0, (char) (chr1chr0 >> 16), (char) chr3chr2,
            (char) (chr3chr2 >> 16), (char) chr5chr4);
      else if (start == 1)
        return Strings.lightString((char) (chr1chr0 >> 16), (char) chr3chr2,
            (char) (chr3chr2 >> 16), (char) chr5chr4, (char) (chr5chr4 >> 16));
      else
        break;
    case 4:
      if (start == 0)
        return Strings.lightString((char) chr1chr0, (char) (chr1chr0 >> 16), (char) chr3chr2,
            (char) (chr3chr2 >> 16));
      else if (start == 1)
        return Strings.lightString((char) (chr1chr0 >> 16), (char) chr3chr2,
            (char) (chr3chr2 >> 16), (char) chr5chr4);
      else if (start == 2)
        return Strings.lightString((char) chr3chr2, (char) (chr3chr2 >> 16), (char) chr5chr4,
            (char) (chr5chr4 >> 16));
      else
        break;
    case 3:
      if (start == 0)
        return Strings.lightString((char) chr1chr0, (char) (chr1chr0 >> 16), (char) chr3chr2);
      else if (start == 1)
        return Strings.lightString((char) (chr1chr0 >> 16), (char) chr3chr2,
            (char) (chr3chr2 >> 16));
      else if (start == 2)
        return Strings.lightString((char) chr3chr2, (char) (chr3chr2 >> 16), (char) chr5chr4);
      else if (start == 3)
        return Strings.lightString((char) (chr3chr2 >> 16), (char) chr5chr4,
            (char) (chr5chr4 >> 16));
      else
        break;
    case 2:
      if (start == 0)
        return Strings.lightString((char) chr1chr0, (char) (chr1chr0 >> 16));
      else if (start == 1)
        return Strings.lightString((char) (chr1chr0 >> 16), (char) chr3chr2);
      else if (start == 2)
        return Strings.lightString((char) chr3chr2, (char) (chr3chr2 >> 16));
      else if (start == 3)
        return Strings.lightString((char) (chr3chr2 >> 16), (char) chr5chr4);
      else if (start == 4)
        return Strings.lightString((char) chr5chr4, (char) (chr5chr4 >> 16));
      else
        break;
    case 1:
      if (start <= 2) {
        if (start == 0)
          return Strings.lightString((char) chr1chr0);
        else if (start == 1)
          return Strings.lightString((char) (chr1chr0 >> 16));
        else if (start == 2)
          return Strings.lightString((char) chr3chr2);
      } else if (start == 3)
        return Strings.lightString((char) (chr3chr2 >> 16));
      else if (start == 4)
        return Strings.lightString((char) chr5chr4);
      else if (start == 5)
        return Strings.lightString((char) (chr5chr4 >> 16));
      else
        break;
    // An empty range is accepted at any start from 0 to 6, both ends inclusive.
    case 0:
      if (start >= 0 && start <= 6)
        return Strings.lightString();
      else
        break;
    }
    throw new IndexOutOfBoundsException("Wrong index in Chars6");
  }

  @Override
  public String toString() {
    return new String(new char[] {(char) chr1chr0, (char) (chr1chr0 >> 16), (char) chr3chr2,
        (char) (chr3chr2 >> 16), (char) chr5chr4, (char) (chr5chr4 >> 16)});
  }

  @Override
  public int hashCode() {
    // The constants are 31^5 down to 31^0, applied to chars 0 through 5, which is the expanded
    // form of String's 31*h+c loop; int overflow wraps the same way, so the result equals
    // toString().hashCode().
    return ((char) (chr5chr4 >> 16)) + 31 * ((char) chr5chr4) + 961 * ((char) (chr3chr2 >> 16)) + 29791
        * ((char) chr3chr2) + 923521 * ((char) (chr1chr0 >> 16)) + 28629151 * ((char) chr1chr0);
  }

  public boolean equals(Object obj) {
    if (obj == this)
      return true;
    // The exact class test sends only Chars6 itself to the packed-int comparison, while subclasses
    // and other CharSequences take the char-by-char check below.
    if (obj != null && obj.getClass() == Chars6.class)
      return equals((Chars6) obj);
    if (!(obj instanceof CharSequence))
      return false;
    CharSequence chars = (CharSequence) obj;
    // Adding a char to another shifted left by 16 rebuilds the same int the constructor packs,
    // because the halves never overlap; a high char of 0x8000 or more makes the int negative on
    // both sides, so the test still holds.
    if (chars.length() == 6 && chars.charAt(0) + (chars.charAt(1) << 16) == chr1chr0
        && chars.charAt(2) + (chars.charAt(3) << 16) == chr3chr2
        && chars.charAt(4) + (chars.charAt(5) << 16) == chr5chr4)
      return true;
    else
      return false;
  }

  public boolean equals(Chars6 charSeq) {
    if (chr1chr0 == charSeq.chr1chr0 && chr3chr2 == charSeq.chr3chr2 && chr5chr4 == charSeq.chr5chr4)
      return true;
    else
      return false;
  }

  /**
   * <code>lightString1.compareTo(lightString2)</code> returns:
   * <ul>
   * <li>negative integer if the value represented by <code>lightString1</code> is lexicographically
   * less than the value represented by <code>lightString2</code>.</li>
   * <li>zero of the two values are equal.</li>
   * <li>positive integer if the value represented by <code>lightString1</code> is lexicographically
   * greater than the value represented by <code>lightString2</code>.</li>
   * </ul>
   * 
   */
  @Override
  public int compareTo(CharSequence o) {
    if (o == this)
      return 0;
    // After each matching char, an o that ends there is a prefix of this, so 1 is returned;
    // comparing "abcdef" with "abc" returns 1 after three equal chars.
    int length = o.length();
    if (length == 0)
      return 1;
    // A difference of two chars always fits in an int, so the plain subtraction gives the sign:
    // 'a' against 'c' returns -2.
    int result = ((char)chr1chr0) - o.charAt(0);
    if (result != 0)
      return result;
    if (length == 1)
      return 1;
    result = ((char)(chr1chr0 >> 16)) - o.charAt(1);
    if (result != 0)
      return result;
    if (length == 2)
      return 1;
    result = ((char)(chr3chr2)) - o.charAt(2);
    if (result != 0)
      return result;
    if (length == 3)
      return 1;
    result = ((char)(chr3chr2 >> 16)) - o.charAt(3);
    if (result != 0)
      return result;
    if (length == 4)
      return 1;
    result = ((char) chr5chr4) - o.charAt(4);
    if (result != 0)
      return result;
    if (length == 5)
      return 1;
    result = ((char) (chr5chr4 >> 16)) - o.charAt(5);
    if (result != 0)
      return result;
    if (length == 6)
      return 0;
    // All six chars matched and o is longer, so this is a prefix of o and sorts first.
    return -1;
  }
}
