/*
 * Declares a String-like API over CharSequence. The search, region, prefix, suffix and substring
 * operations take CharSequence arguments where String takes a String. The regex operations take
 * the pattern as a plain String, but replacements are Str and results come back as Str or Str
 * arrays. Ordering against any CharSequence comes from Comparable, and case-insensitive equality
 * and ordering are declared separately. Implementations can therefore mix with String and other
 * sequences without first converting them.
 */
package com.ibm.pdp.util.strings;

/**
 * Interface for <code>String</code>-like objects.
 */
public interface Str extends CharSequence, Comparable<CharSequence> {

  public static final String copyright = "Licensed Materials - Property of Examplesoft\n"
      + "5724-T07\n(C) Copyright Examplesoft Ltd. 2010, 2011.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted "
      + "by GSA ADP Schedule Contract with Examplesoft Ltd.";

  void getChars(int srcBegin, int srcEnd, char[] dst, int dstBegin);

  char[] toCharArray();

  boolean matches(String regex);

  Str replaceFirst(String regex, Str replacement);

  Str replaceAll(String regex, Str replacement);

  Str[] split(String regex, int limit);

  Str[] split(String regex);

  Str toLowerCase();

  Str toUpperCase();

  Str trim();

  boolean regionMatches(int toffset, CharSequence other, int ooffset, int len);

  boolean regionMatches(boolean ignoreCase, int toffset, CharSequence other, int ooffset, int len);

  boolean startsWith(CharSequence prefix, int toffset);

  boolean startsWith(CharSequence prefix);

  boolean endsWith(CharSequence suffix);

  int indexOf(int ch);

  int indexOf(int ch, int fromIndex);

  int lastIndexOf(int ch);

  int lastIndexOf(int ch, int fromIndex);

  int indexOf(CharSequence str);

  int indexOf(CharSequence str, int fromIndex);

  int lastIndexOf(CharSequence str);

  int lastIndexOf(CharSequence str, int fromIndex);

  Str substring(int beginIndex);

  Str substring(int beginIndex, int endIndex);

  Str concat(CharSequence str);

  Str replace(char oldChar, char newChar);

  boolean equalsIgnoreCase(CharSequence anotherStr);

  int compareToIgnoreCase(CharSequence str);
}
