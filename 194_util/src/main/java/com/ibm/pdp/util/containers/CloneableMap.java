/*
 * Extends the standard Map with CloneEnabled and declares equality and hash methods in two forms,
 * one named for any entry order and one for the same order, each equality paired with its hash.
 */
package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.CloneEnabled;

import java.util.Map;

public interface CloneableMap<K,V> extends Map<K,V>, CloneEnabled {
  public static final String copyright =
      "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights -" //$NON-NLS-1$
      + " Use, duplication or disclosure restricted by GSA ADP Schedule" //$NON-NLS-1$
      + " Contract with IBM Corp." //$NON-NLS-1$
      ;

  boolean equalsAnyOrder(Map<?, ?> other);
  
  int hashCodeAnyOrder();
  
  boolean equalsSameOrder(Map<?, ?> other);
  
  int hashCodeSameOrder();
}
