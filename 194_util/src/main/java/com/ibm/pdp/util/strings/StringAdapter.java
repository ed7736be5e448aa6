package com.ibm.pdp.util.strings;

import com.ibm.pdp.util.Strings;

/**
 * {@link LightString} that adapts a <code>String</code>.
 */
public class StringAdapter implements LightString {
  private static final long serialVersionUID = 3817139219444687242L;

  /**
   * The adapted String
   */
  protected String string;

  public static final String copyright = "Licensed Materials - Property of Examplesoft\n"
      + "5724-T07\n(C) Copyright Examplesoft Ltd. 2010, 2011.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted "
      + "by GSA ADP Schedule Contract with Examplesoft Ltd.";

  public StringAdapter() {
  }

  /**
   * The String is kept as given; it is immutable, so no copy is needed.
   */
  public StringAdapter(String str) {
    string = str;
  }

  public char charAt(int idx) {
    return string.charAt(idx);
  }

  public int length() {
    return string.length();
  }

  public CharSequence subSequence(int start, int end) {
    return start == 0 && end == string.length() ? this : Strings.lightString(string, start, end);
  }

  /**
   * <code>StringAdapter1.compareTo(StringAdapter2)</code> returns:
   * <ul>
   * <li>negative integer if the value represented by <code>StringAdapter1</code> is lexicographically
   * less than the value represented by <code>StringAdapter2</code>.</li>
   * <li>zero of the two values are equal.</li>
   * <li>positive integer if the value represented by <code>StringAdapter1</code> is lexicographically
   * greater than the value represented by <code>StringAdapter2</code>.</li>
   * </ul>
   * 
   */
  public int compareTo(CharSequence o) {
    if (o == this)
      return 0;
    // An exact String or StringAdapter delegates to String.compareTo, which returns a length
    // difference on a common prefix. The loop below returns only -1 or 1 there, so callers may
    // rely on the sign alone.
    Class<?> clazz = o.getClass();
    if (clazz == String.class)
      return string.compareTo((String) o);
    if (clazz == StringAdapter.class)
      return string.compareTo(((StringAdapter) o).string);
    String stg = string;
    int l1 = stg.length();
    int l2 = o.length();
    int result;
    if (l1 < l2) {
      for (int i = 0; i < l1; i++)
        if ((result = stg.charAt(i) - o.charAt(i)) != 0)
          return result;
      return -1;
    }
    if (l1 > l2) {
      for (int i = 0; i < l2; i++)
        if ((result = stg.charAt(i) - o.charAt(i)) != 0)
          return result;
      return 1;
    }
    for (int i = 0; i < l2; i++)
      if ((result = stg.charAt(i) - o.charAt(i)) != 0)
        return result;
    return 0;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o == null)
      return false;
    Class<?> clazz = o.getClass();
    if (clazz == String.class)
      return string.equals(o);
    if (clazz == StringAdapter.class)
      return string.equals(((StringAdapter) o).string);
    if (!(o instanceof CharSequence))
      return false;
    // contentEquals compares chars with any CharSequence, so another LightString with the same
    // text is equal.
    if (string.contentEquals((CharSequence) o))
      return true;
    else
      return false;
  }

  public int hashCode() {
    // Same value as the wrapped String's hash, matching the other LightStrings, which compute
    // String's formula.
    return string.hashCode();
  }

  public String toString() {
    // Returns the wrapped instance itself, not a copy.
    return string;
  }
}
