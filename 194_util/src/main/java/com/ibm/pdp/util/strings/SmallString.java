package com.ibm.pdp.util.strings;

import com.ibm.pdp.util.Strings;

import java.util.Arrays;

/**
 * {@link LightString} that holds a char array.
 */
public class SmallString implements LightString {
  private static final long serialVersionUID = -4610556595618255341L;

  /**
   * The char array
   */
  protected char[] chars;

  public static final String copyright = "Licensed Materials - Property of Examplesoft\n"
      + "5724-T07\n(C) Copyright Examplesoft Ltd. 2010, 2011.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted "
      + "by GSA ADP Schedule Contract with Examplesoft Ltd.";

  /**
   * Leaves chars null, so it must be set before any other method is called.
   */
  public SmallString() {
  }

  public SmallString(String str) {
    chars = str.toCharArray();
  }

  /**
   * Copies len chars from start; String.getChars throws IndexOutOfBoundsException when that range
   * falls outside str.
   */
  public SmallString(String str, int start, int len) {
    chars = new char[len];
    str.getChars(start, start + len, chars, 0);
  }

  public SmallString(char[] charArray, int start, int len) {
    chars = new char[len];
    System.arraycopy(charArray, start, chars, 0, len);
  }

  /**
   * The array is copied, so later writes to the caller's array cannot change this instance.
   */
  public SmallString(char[] charArray) {
    chars = charArray.clone();
  }

  public char charAt(int idx) {
    return chars[idx];
  }

  public int length() {
    return chars.length;
  }

  public CharSequence subSequence(int start, int end) {
    return start == 0 && end == chars.length ? this : Strings.lightString(chars, start, end);
  }

  /**
   * <code>SmallString1.compareTo(lightString2)</code> returns:
   * <ul>
   * <li>negative integer if the value represented by <code>SmallString1</code> is lexicographically
   * less than the value represented by <code>SmallString2</code>.</li>
   * <li>zero of the two values are equal.</li>
   * <li>positive integer if the value represented by <code>SmallString1</code> is lexicographically
   * greater than the value represented by <code>SmallString2</code>.</li>
   * </ul>
   * 
   */
  public int compareTo(CharSequence o) {
    if (o == this)
      return 0;
    char[] chrs = chars;
    int l1 = chrs.length;
    int l2 = o.length();
    int result;
    // Only the common prefix is compared. When it matches, the shorter side sorts first, returning
    // -1 or 1 rather than the length difference.
    if (l1 < l2) {
      for (int i = 0; i < l1; i++)
        if ((result = chrs[i] - o.charAt(i)) != 0)
          return result;
      return -1;
    }
    if (l1 > l2) {
      for (int i = 0; i < l2; i++)
        if ((result = chrs[i] - o.charAt(i)) != 0)
          return result;
      return 1;
    }
    for (int i = 0; i < l1; i++)
      if ((result = chrs[i] - o.charAt(i)) != 0)
        return result;
    return 0;
  }

  /**
   * Calculates this object's hash code. Be aware of <code>SmallString</code> equality to String
   * and to <code>RepeatedChars</code>.
   */
  public int hashCode() {
    // Walks from the last char with multiplier 31^k and gives String.hashCode's value, e.g. "ab" =
    // 98 + 97 * 31 = 3105. It is not cached and is recomputed on each call.
    int hash = 0;
    int multiplier = 1;
    char[] chrs = chars;
    for (int i = chars.length - 1; i >= 0; i--) {
      hash += chrs[i] * multiplier;
      multiplier = (multiplier << 5) - multiplier;
    }
    return hash;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true;
    // Only an exact class match takes this shortcut; subclasses go through the general
    // CharSequence path below.
    if (o != null && o.getClass() == SmallString.class)
      return equals((SmallString) o);
    if (!(o instanceof CharSequence))
      return false;
    CharSequence cs = (CharSequence) o;
    char[] chrs = chars;
    int i = cs.length();
    if (i != chrs.length)
      return false;
    for (i--; i >= 0; i--)
      if (chrs[i] != cs.charAt(i))
        return false;
    return true;
  }

  public boolean equals(SmallString smallString) {
    return Arrays.equals(chars, smallString.chars);
  }

  public String toString() {
    return String.valueOf(chars);
  }
}
