/*
 * Declares the single callback through which the generation links parser hands each later start
 * tag to a version-specific handler, once it has read the version attribute of the "Refs" tag.
 */
package com.ibm.pdp.mdl.link;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public interface IVersionManagedTagHandler {
  
  static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010."
      + "   All rights reserved."
      + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  /**
   * This provides particular tag handling for version managed extract file
   * @see DefaultHandler
   */
  public void startElement(String uri, String localName, String name,
      Attributes attributes) throws SAXException;

}
