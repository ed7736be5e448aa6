package com.ibm.pdp.macro.pacbase.view;

/**
 * Parameter for cross-reference view
 *
 */
public class MacroParameter {

  /**
   * Copyright message
   */
  public final static String copyright = "Licensed Materials - Property of IBM\n"
      + "5725-H03\n"
      + "(C) Copyright IBM Corp. 2015.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Construction constructor
   */
  public MacroParameter(String value, String comment) {
    _value = value;
    _comment = comment;
  }

  /**
   * Getter on _value
   * 
   * @return a non null value
   */
  public String getValue() {
    // A null value is replaced by "" and stored, so callers never receive null.
    if (_value == null) {
      _value = "";
    }
    return _value;
  }

  /**
   * Getter on _comment
   * 
   * @return a non null comment
   */
  public String getComment() {
    // A null comment is handled the same way, becoming "".
    if (_comment == null) {
      _comment = "";
    }
    return _comment;
  }

  private String _value;
  private String _comment;
}
