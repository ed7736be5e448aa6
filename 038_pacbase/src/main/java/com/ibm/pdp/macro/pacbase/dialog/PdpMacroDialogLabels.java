/*
 * Holds the dialog's externalized strings: when the class loads, NLS fills each public static
 * field from the matching key of the PdpMacroDialog bundle.
 */
package com.ibm.pdp.macro.pacbase.dialog;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized Strings of Macro Dialog
 */
public class PdpMacroDialogLabels extends NLS {

  public static String CREATE_FUNC;
  public static String UPDATE_LEVEL;
  public static String NO_GENERATE;
  public static String CREATE_FUNCTION_TITLE;
  public static String CREATE_LEVEL_TITLE;
  public static String FUNCTION_CODE;
  public static String SUB_FUNCTION_CODE;
  public static String LEVEL;
  public static String FUNCTION_CODE_REQUIRED;
  public static String LEVEL_INVALID;
  public static String MUST_BE_NUMERIC;
  public static String LENGTH_INVALID;
  public static String TAG_ALREADY_EXISTS;
  
  /**
   * Bundle base name; each field name above must match a key in it, such as CREATE_FUNC or
   * TAG_ALREADY_EXISTS.
   */
  private static final String BUNDLE_NAME = "com.ibm.pdp.macro.pacbase.dialog.PdpMacroDialog"; //$NON-NLS-1$

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, PdpMacroDialogLabels.class);
  }

}
