package com.ibm.pdp.server.view.tool;

import com.ibm.pdp.explorer.view.tool.IPTReferenceItem;
import com.ibm.pdp.server.model.PTServerElement;

/**
 * Server-based PL reference item
 */
public class PTServerReferenceItem implements IPTReferenceItem {

  /**
   * Set once in the constructor; no setter is shown, so the item keeps this element for its whole
   * life.
   */
  private PTServerElement _element;

  /**
   * Constructor
   * 
   * @param element_p the server element
   */
  public PTServerReferenceItem(PTServerElement element_p) {
    _element = element_p;
  }

  /**
   * @return the server element
   */
  public PTServerElement getElement() {
    return _element;
  }
}
