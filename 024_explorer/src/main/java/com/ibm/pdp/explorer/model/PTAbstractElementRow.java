package com.ibm.pdp.explorer.model;

import com.ibm.pdp.explorer.associate.IPTDocumentWrapper;
import com.ibm.pdp.mdl.meta.Document;

import java.util.HashMap;
import java.util.Map;

/**
 * A PAC element.
 * 
 */

public abstract class PTAbstractElementRow implements IPTElementRow, IPTDocumentWrapper {

  /**
   * The lic header
   */
  public final static String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  /**
   * The element fields
   */
  protected Map<String, String> _fields = null;
  /**
   * The meta document
   */
  protected Document _metaDocument = null;

  /**
   * Create a PTAbstractElementRow.
   * 
   * @param metaDocument : the meta document
   */
  public PTAbstractElementRow(Document metaDocument) {
    _metaDocument = metaDocument;
  }

  /**
   * Getter of fields
   * 
   * @return the fields
   */
  protected Map<String, String> getFields() {
    // The field map stays null until first use, so subclasses should go through getFields rather
    // than read _fields directly.
    if (_fields == null) {
      _fields = new HashMap<String, String>();
    }
    return _fields;
  }

  /**
   * {@inheritDoc}
   */
  public String getFieldValue(String fieldKey) {
    String value = getFields().get(fieldKey);
    // Missing keys and keys mapped to null both read as an empty string, so callers never get
    // null.
    if (value == null) {
      value = "";
    }
    return value;
  }

  /**
   * {@inheritDoc}
   */
  public Document getDocument() {
    return _metaDocument;
  }

}
