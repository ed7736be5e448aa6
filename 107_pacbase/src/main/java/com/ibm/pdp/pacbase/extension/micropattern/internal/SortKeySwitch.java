package com.ibm.pdp.pacbase.extension.micropattern.internal;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataComponentExtension;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.util.KernelSwitch;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;

import java.util.Iterator;

/**
 * Class SortKeySwitch
 */
public class SortKeySwitch extends KernelSwitch<Object> {

  /** The copyright. */
  public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Co. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Co.";

  private String valueToSearch = null;

  /**
   * The search value is compared with trimmed sort keys but is not trimmed itself, so pass it
   * without padding. It must not be null, since equals is called on it.
   */
  public SortKeySwitch(String sortKeyValue) {
    super();
    this.valueToSearch = sortKeyValue;
  }

  /**
   * The <code>caseDataAggregate</code> method will <br>
   * Search the sort key into the data description.
   * 
   * @param object - DataAggregate
   * @return the matching PacDataComponent or null
   */
  public Object caseDataAggregate(DataAggregate object) {
    // A null result means no sort key in this aggregate's description matched.
    return doSwitch(object.getDataDescription());
  }

  /**
   * The <code>caseDataAggregateDescription</code> method will <br>
   * Search the sort key into all the inside group items
   * 
   * @param object DataAggregateDescription
   * @return the matching PacDataComponent or null
   */
  public Object caseDataAggregateDescription(DataAggregateDescription object) {
    // Depth-first search over the components in order. The first match wins and ends the search,
    // so the order of components decides which item is returned when two share a key.
    Object returnValue = null;
    for (Iterator<DataComponent> it = object.getComponents().iterator(); it.hasNext();) {
      DataComponent dc = it.next();
      returnValue = doSwitch(dc);
      if (returnValue != null)
        return returnValue;
    }
    return null;
  }

  /**
   * The <code>caseDataCall</code> method will <br>
   * Search the sort key into the list of the extensions and into the description that can be a
   * Overlay Description.
   * 
   * @param object - DataCall
   * @return the matching PacDataComponent or null
   */
  public Object caseDataCall(DataCall object) {
    Object returnValue = null;
    // The call's own extensions are checked before its description, so a match on the call takes
    // precedence over any nested item.
    for (Iterator<DataComponentExtension> it = object.getExtensions().iterator(); it.hasNext();) {
      DataComponentExtension dce = it.next();
      if (dce instanceof PacDataComponent) {
        returnValue = switchPacDataComponent((PacDataComponent) dce);
        if (returnValue != null)
          return returnValue;
      }
    }
    if (object.getDataDescription() != null)
      return doSwitch(object.getDataDescription());
    return null;
  }

  /**
   * The <code>caseDataUnionDescription</code> method will <br>
   * Search the sort key into all the inside overlayed group items
   * 
   * @param object DataUnionDescription
   * @return the matching PacDataComponent or null
   */
  public Object caseDataUnionDescription(DataUnionDescription object) {
    Object returnValue = null;
    // Redefining items are searched in order, in the same way as ordinary components.
    for (Iterator<DataComponent> it = object.getRedefines().iterator(); it.hasNext();) {
      DataComponent dc = it.next();
      returnValue = doSwitch(dc);
      if (returnValue != null)
        return returnValue;
    }
    return null;
  }

  /**
   * The <code>switchPacDataComponent</code> method will <br>
   * Compare the sort key of the PacDataComponent with the searched value
   * 
   * @param pdc -
   * @return the PacDataComponent if its sort key matches, else null
   */
  protected Object switchPacDataComponent(PacDataComponent pdc) {
    // Only the stored key is trimmed. For example, key "AB  " matches "AB", but key "AB" does not
    // match "AB ".
    if (valueToSearch.equals(pdc.getSortKey().trim())) {
      return pdc;
    }
    return null;
  }
}
