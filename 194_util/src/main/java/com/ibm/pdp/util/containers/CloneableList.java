/*
 * Joins the standard List contract with CloneableCollection, so list implementations also carry
 * its cloning, lookup, two-form equality and hashing and offset array copy.
 */
package com.ibm.pdp.util.containers;

import java.util.List;

public interface CloneableList<E> extends List<E>, CloneableCollection<E> {
  public static final String copyright =
      "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights -" //$NON-NLS-1$
      + " Use, duplication or disclosure restricted by GSA ADP Schedule" //$NON-NLS-1$
      + " Contract with IBM Corp." //$NON-NLS-1$
      ;

}
