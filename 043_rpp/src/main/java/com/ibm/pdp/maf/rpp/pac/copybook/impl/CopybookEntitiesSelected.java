/*
 * Wraps one selected entity of a copybook. Copybook.getEntitiesSelected creates it with no
 * arguments and then sets its wrapper object. getDataAggregate casts that wrapper to
 * PacCopybookEntitiesSelected, converts its data aggregate through getRadicalElement and caches
 * the result.
 */
package com.ibm.pdp.maf.rpp.pac.copybook.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;
import com.ibm.pdp.mdl.pacbase.PacCopybookEntitiesSelected;

public class CopybookEntitiesSelected extends Element implements com.ibm.pdp.maf.rpp.pac.copybook.CopybookEntitiesSelected {

  public static final String copyright = "Licensed Materials - Property of IBM\n" + //
      "5725-H03\n" + //
      "(C) Copyright IBM Corp. 2014.   All rights reserved.\n" + //
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + //
      "GSA ADP Schedule Contract with IBM Corp.";

  /**
   * the data aggregate selected
   */
  AbstractSegment radicalElement = null;

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.maf.rpp.pac.copybook.CopybookEntitiesSelected#getDataAggregate()
   */
  @Override
  public AbstractSegment getDataAggregate() {
    // The wrapper must already be set and must be a PacCopybookEntitiesSelected, or this cast
    // fails; a null aggregate leaves the cache empty and is checked again on the next call.
    if (radicalElement == null && ((PacCopybookEntitiesSelected) getWrapperObject()).getDataAggregate() != null) {
      radicalElement = (AbstractSegment) getRadicalElement(((PacCopybookEntitiesSelected) getWrapperObject()).getDataAggregate());
    }
    return radicalElement;
  }

}
