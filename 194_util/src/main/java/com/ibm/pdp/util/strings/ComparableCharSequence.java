/*
 * Joins CharSequence with Comparable<CharSequence>, so implementations can be ordered against any
 * char sequence.
 */
package com.ibm.pdp.util.strings;

/**
 * <code>CharSequence</code> that can be compared to other <code>CharSequence</code>s.
 */
public interface ComparableCharSequence extends CharSequence, Comparable<CharSequence> {

  public static final String copyright = "Licensed Materials - Property of Examplesoft\n"
      + "5724-T07\n(C) Copyright Examplesoft Ltd. 2010.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted "
      + "by GSA ADP Schedule Contract with Examplesoft Ltd.";

  /**
   * Redeclaring hashCode and equals here does not force an override, because the Object versions
   * already satisfy them.
   */
  int hashCode();

  boolean equals(Object obj);
}
