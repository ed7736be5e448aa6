/*
 * Walks a data model depth-first through KernelSwitch dispatch, looking for the first
 * PacDataComponent extension whose trimmed sort key equals the string given to the constructor,
 * and returns it or null. Aggregates descend into their description, aggregate descriptions into
 * their components, and unions into their redefines. Calls check their own extensions before
 * descending into their data description. The first non-null result ends the whole search.
 */
package com.ibm.pdp.pacbase.extension.micropattern.internal;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataComponentExtension;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.util.KernelSwitch;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;

/**
 * this class allows to find a component sort key in the declaration
 */
public class SortKeySwitch extends KernelSwitch<Object> {

  public static final String copyright =
      "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
          "5725-H03\n" //$NON-NLS-1$
          + "(C) Copyright Acme Ltd. 2015.   All rights reserved.\n" //$NON-NLS-1$
          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

  /**
   * Must be non-null, since switchPacDataComponent calls equals on it.
   */
  private String                 valueToSearch = null;

  /**
   * Constructor
   */
  public SortKeySwitch(String sortKeyValue) {
    super();
    valueToSearch = sortKeyValue;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.mdl.kernel.util.KernelSwitch#caseDataAggregate(com.ibm.pdp.mdl.kernel.DataAggregate)
   */
  public Object caseDataAggregate(DataAggregate object) {

    return doSwitch(object.getDataDescription());
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.mdl.kernel.util.KernelSwitch#caseDataAggregateDescription(com.ibm.pdp.mdl.kernel.
   * DataAggregateDescription)
   */
  public Object caseDataAggregateDescription(DataAggregateDescription object) {
    Object returnValue = null;

    // Components are visited in list order, so when two components match, the earlier one (or
    // anything beneath it) is returned.
    for (DataComponent dc : object.getComponents()) {
      returnValue = doSwitch(dc);
      if (returnValue != null) {
        return returnValue;
      }
    }
    return null;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.mdl.kernel.util.KernelSwitch#caseDataCall(com.ibm.pdp.mdl.kernel.DataCall)
   */
  public Object caseDataCall(DataCall object) {
    Object returnValue = null;

    // The call's own extensions are checked before its description, so a match on the call wins
    // over a deeper one.
    for (DataComponentExtension dce : object.getExtensions()) {
      if (dce instanceof PacDataComponent) {
        returnValue = switchPacDataComponent((PacDataComponent) dce);
      }
      // Extensions that are not PacDataComponent leave returnValue null, so the loop simply moves
      // on to the next extension.
      if (returnValue != null) {
        return returnValue;
      }
    }
    // A call without a data description stops here with null.
    if (object.getDataDescription() != null) {
      return doSwitch(object.getDataDescription());
    }
    return null;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.mdl.kernel.util.KernelSwitch#caseDataUnionDescription(com.ibm.pdp.mdl.kernel.
   * DataUnionDescription)
   */
  public Object caseDataUnionDescription(DataUnionDescription object) {
    Object returnValue = null;

    for (DataComponent dc : object.getRedefines()) {
      returnValue = doSwitch(dc);
      if (returnValue != null) {
        return returnValue;
      }
    }
    return null;
  }

  /**
   * Switch.
   * @param pdc - Data Component
   * @return Object switch
   */
  protected Object switchPacDataComponent(PacDataComponent pdc) {
    // Only the stored key is trimmed: with valueToSearch "AB", a key "AB  " matches, but a search
    // for "AB " never matches key "AB".
    if (valueToSearch.equals(pdc.getSortKey().trim())) {
      return pdc;
    }

    return null;
  }
}
