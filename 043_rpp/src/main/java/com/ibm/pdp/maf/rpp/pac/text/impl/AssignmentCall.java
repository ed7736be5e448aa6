/*
 * Exposes a model assignment call's radical entity as an API element, resolving it lazily and
 * caching the result.
 */
package com.ibm.pdp.maf.rpp.pac.text.impl;

import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.kernel.impl.Element;

/**
 * The assignment call.
 *
 */
public class AssignmentCall extends Element implements com.ibm.pdp.maf.rpp.pac.text.AssignmentCall {

  /**
   * Stays null until the first successful resolution, then is reused.
   */
  RadicalElement entity = null;

  /**
   * Get the entity of the call.
   *
   * @return the entity.
   */
  public RadicalElement getRadicalEntity() {
    // Once cached, later changes to the model's entity are not seen; while the model entity is
    // null, each call returns null.
    if (entity == null && ((com.ibm.pdp.mdl.pacbase.AssignmentCall)getWrapperObject()).getRadicalEntity() != null) {
      entity = getRadicalElement(((com.ibm.pdp.mdl.pacbase.AssignmentCall)getWrapperObject()).getRadicalEntity());
    }
    return entity;
  }
}
