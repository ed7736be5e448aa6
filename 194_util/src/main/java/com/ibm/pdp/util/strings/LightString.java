/*
 * Groups CharSequence, Comparable<CharSequence> and Serializable for compact String-like values.
 * Chars6, for one, computes hashCode exactly as String does and treats any CharSequence with the
 * same chars as equal, so either can find the other in a hashed collection.
 */
package com.ibm.pdp.util.strings;

import java.io.Serializable;

/**
 * Interface for immutable <code>String</code>-like objects with a hashCode calculated as in
 * String.
 */
public interface LightString extends CharSequence, Comparable<CharSequence>, Serializable {

  public static final String copyright = "Licensed Materials - Property of Examplesoft\n"
      + "5724-T07\n(C) Copyright Examplesoft Ltd. 2010, 2011.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted "
      + "by GSA ADP Schedule Contract with Examplesoft Ltd.";

  String toString();

  int hashCode();

  boolean equals(Object obj);
}
