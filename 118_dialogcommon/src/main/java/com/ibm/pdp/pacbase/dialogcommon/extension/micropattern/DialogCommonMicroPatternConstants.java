package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

/**
 * Contains the constants used for all Dialog MP
 */
public interface DialogCommonMicroPatternConstants {

  /**
   * This property indicates the copyright notice for this class.
   */
  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
      + "5725-H03\n"
      + "(C) Copyright Sample Vendor 2015.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  /**
   * The value is the same as the constant name. Changing it changes the string seen wherever this
   * constant is used.
   */
  public static final String CS_LINE_INFORMATIONS = "CS_LINE_INFORMATIONS";

}
