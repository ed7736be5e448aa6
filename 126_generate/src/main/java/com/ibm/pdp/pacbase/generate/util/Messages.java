/*
 * Holds the localized text for generation messages as public static String fields. When the class
 * loads, NLS.initializeMessages fills each field from the properties bundle named by BUNDLE_NAME,
 * matching each field name to a key in that bundle.
 */
package com.ibm.pdp.pacbase.generate.util;

import org.eclipse.osgi.util.NLS;

public class Messages {
    public static final String copyright = "Licensed Materials - Property of Acme Software\n" 
        + "5725-H03\n"
        + "(C) Copyright Acme Software 2017, 2018.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software";  

    // Message bundle
    
  public static String _ERROR;
  /**
   * Each field name must match a key in the bundle exactly, leading underscore included.
   */
  public static String _LINE;
  public static String _COLUMN;
  public static String _LENGTH;
  public static String _FIELD_TYPE;
  public static String _FIELD_CODE;
  public static String _CATEGORY_REPEAT;
  public static String _FIELD_HORIZONTAL_REPEAT;
  public static String _FIELD_VERTICAL_REPEAT;
  public static String _LABEL;
  public static String _WRONG_FIELD_LENGTH;
  public static String _WRONG_FIELD_ROW;
  public static String _WRONG_FIELD_COLUMN;
  public static String _WRONG_FIELD_COLUMN_LENGTH;
  public static String _WRONG_FIELD_OVERLAP;
  public static String _WRONG_FIELD_TITLE;
  public static String _WRONG_FIELD_MESSAGE;
  public static String _WRONG_ADR_MESSAGE;
  public static String _WRONG_ADR_GEN_MESSAGE;
  public static String _VIEW_ADR_TOOLTIP;
  public static String _VIEW_ADR_ONLY_ERROR_TOOLTIP;
  public static String _MISSING_MSVCR71_DLL_MESG;
  public static String _REFUSED;
  /**
   * The numbered fields follow the same rule, so the bundle needs keys with these exact names.
   */
  public static String _1;
  public static String _2;
  public static String _3;
  public static String _4;
  public static String _5;
  public static String _6;
  public static String _7;
  public static String _8;
  public static String _9;
  public static String _KEY_KO;
  public static String _FOR_SEGMENT;
  

  private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.generate.util.messages";//$NON-NLS-1$

    static {
        // This runs once, when the class first loads, so every field is filled before any code can
        // read it.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

}
