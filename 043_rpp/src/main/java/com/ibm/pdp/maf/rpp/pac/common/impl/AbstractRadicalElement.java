/*
 * Base for wrapped model elements in this package: the constructor hands the wrapped object to
 * RadicalElement, and getGCLines throws unless a subclass overrides it, as Copybook does.
 */
package com.ibm.pdp.maf.rpp.pac.common.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElement;

import java.util.List;

public abstract class AbstractRadicalElement extends RadicalElement implements com.ibm.pdp.maf.rpp.pac.common.AbstractRadicalElement {

  public static final String copyright = "Licensed Materials - Property of IBM\n" + //
      "5724-T07\n" + //
      "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" + //
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + //
      "GSA ADP Schedule Contract with IBM Corp.";

  public AbstractRadicalElement(Object wrapperObject) {
    super(wrapperObject);
  }

  public List<com.ibm.pdp.maf.rpp.pac.common.GLine> getGCLines() {
    // Subclasses that keep this default make callers receive UnsupportedOperationException, not
    // null or an empty list.
    throw new UnsupportedOperationException();
  }
}
