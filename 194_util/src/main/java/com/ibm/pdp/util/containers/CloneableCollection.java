/*
 * Extends the standard Collection with CloneEnabled and adds an element lookup, paired equality
 * and hash methods in an any-order and a same-order form, and an array copy that takes a starting
 * offset.
 */
package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.CloneEnabled;

import java.util.Collection;

public interface CloneableCollection<E> extends Collection<E>, CloneEnabled {
  public static final String copyright =
      "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights -" //$NON-NLS-1$
      + " Use, duplication or disclosure restricted by GSA ADP Schedule" //$NON-NLS-1$
      + " Contract with IBM Corp." //$NON-NLS-1$
      ;

  E get(Object e);
  
  boolean equalsAnyOrder(Collection<?> other);
  
  int hashCodeAnyOrder();
  
  boolean equalsSameOrder(Collection<?> other);
  
  int hashCodeSameOrder();

  <T> T[] toArray(T[] a, final int offset);
}
