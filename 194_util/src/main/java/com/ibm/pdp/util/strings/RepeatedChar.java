package com.ibm.pdp.util.strings;

import com.ibm.pdp.util.Strings;

/**
 * Light CharSequence that holds some repeated chars.
 */
public class RepeatedChar implements LightString {
  private static final long serialVersionUID = 775979167643502567L;

  /**
   * The repeated char
   */
  protected char chr;
  /**
   * The number of times
   */
  protected int length;
  /**
   * Cached hashCode, computed as in the Java default implementation of String.
   */
  protected int hash;

  /**
   * hashFactor[n] is 1 + 31 + ... + 31^(n-1), the String hash of n copies of a char divided by
   * that char; e.g. "aaa" hashes to 97 * 993 = 96321. multiplier5 is 31^4.
   */
  protected static final int[] hashFactor = new int[] {0, 1, 32, 993, 30784};
  protected static final int multiplier5 = 923521;

  public static final String copyright = "Licensed Materials - Property of Examplesoft\n"
      + "5725-H03\n(C) Copyright Examplesoft Ltd. 2010, 2015.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted "
      + "by GSA ADP Schedule Contract with Examplesoft Ltd.";

  public RepeatedChar(char chr, int times) {
    this.chr = chr;
    length = times;
  }

  public char charAt(int idx) {
    if (idx < 0 || idx >= length)
      throw new IndexOutOfBoundsException("Wrong index in char sequence");
    else
      return chr;
  }

  public int length() {
    return length;
  }

  /**
   * Every char is the same, so only the range length matters, never start.
   */
  public CharSequence subSequence(int start, int end) {
    if (start < 0 || start > length || end > length || end < start)
      throw new IndexOutOfBoundsException("Wrong index in char sequence");
    int len = end - start;
    if (len == 0)
      return Strings.lightString();
    if (len == length)
      return this;
    return new RepeatedChar(chr, len);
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
  public int compareTo(CharSequence other) {
    if (other == this)
      return 0;
    if (other instanceof RepeatedChar)
      return compareTo((RepeatedChar) other);
    char ch = chr;
    int l1 = length;
    int l2 = other.length();
    int result;
    if (l1 < l2) {
      for (int i = 0; i < l1; i++)
        if ((result = ch - other.charAt(i)) != 0)
          return result;
      return -1;
    }
    if (l1 > l2) {
      for (int i = 0; i < l2; i++)
        if ((result = ch - other.charAt(i)) != 0)
          return result;
      return 1;
    }
    for (int i = 0; i < l2; i++)
      if ((result = ch - other.charAt(i)) != 0)
        return result;
    return 0;
  }

  public int compareTo(RepeatedChar repeatedChar) {
    // Equal chars make the shorter sequence a prefix of the longer, so the length difference
    // orders them.
    if (chr == repeatedChar.chr)
      return length - repeatedChar.length;
    else
      return chr - repeatedChar.chr;
  }

  /**
   * Calculates this object's hash code. Be aware of <code>RepeatedChar</code> equality to String
   * and to <code>RepeatedChars</code>.
   */
  public int hashCode() {
    // Zero marks an uncached hash. Sequences that hash to zero, such as empty ones or char 0, are
    // recomputed on every call.
    if (hash != 0)
      return hash;
    char chr = this.chr;
    int len = length;
    if (len <= 4) {
      return hash = hashFactor[len] * chr;
    } else {
      if (chr == 0)
        return 0;
      // Starts from the length-5 sum, (31^4 + 30784) * chr. Each loop step multiplies by 31 and
      // adds the next power, wrapping on overflow just as String.hashCode does.
      int hash = multiplier5 * chr;
      hash += hashFactor[4] * chr;
      int multiplier = multiplier5;
      for (int i = 6; i <= len; i++) {
        multiplier = (multiplier << 5) - multiplier;
        hash += chr * multiplier;
      }
      return this.hash = hash;
    }
  }

  public boolean equals(Object anObject) {
    if (anObject == this)
      return true;
    if (anObject instanceof RepeatedChar)
      return equalsRepeatedChar((RepeatedChar) anObject);
    if (!(anObject instanceof CharSequence))
      return false;
    int len = length;
    CharSequence chars = (CharSequence) anObject;
    // Length is checked first, so the loop only calls charAt on valid indexes.
    if (chars.length() != len)
      return false;
    char chr = this.chr;
    for (int i = 0; i < len; i++)
      if (chars.charAt(i) != chr)
        return false;
    return true;
  }

  protected boolean equalsRepeatedChar(RepeatedChar repeatedChar) {
    if (length == repeatedChar.length && chr == repeatedChar.chr)
      return true;
    else
      return false;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(length);
    char chr = this.chr;
    for (int i = length - 1; i >= 0; i--) {
      builder.append(chr);
    }
    return builder.toString();
  }
}
