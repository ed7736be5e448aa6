package com.ibm.pdp.macro.pacbase.view;

/**
 * Object for a Param 
 */
public class MacroParameter {

  /**
   * A null value is replaced by an empty string and kept, so this getter never returns null and
   * later calls see the same empty string.
   */
  public static final String copyright =
    "Licensed Materials - Property of IBM\n" + "5725-H03\n" + "(C) Copyright IBM Corp. 2015." + "   All rights reserved." + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  private String _value;
  private String _comment;

  /**
   * Constructor
   * @param value
   * @param comment
   */
  public MacroParameter(String value, String comment) {
    _value = value;
    _comment = comment;
  }

  /***
   * get value
   * @return String value 
   */
  public String getValue() {
  	if (_value== null){
  	  _value="";
  	}
    return _value;
  }

  /**
   * get comment
   * @return String comment
   */
  public String getComment() {
    // Same rule as the value: a null comment becomes, and stays, an empty string.
    if (_comment== null){
      _comment="";
    }
    return _comment;
  }  

}
