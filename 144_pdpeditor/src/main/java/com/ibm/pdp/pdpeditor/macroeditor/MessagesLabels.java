/*
 * Holds the localized texts of the macro editor as public static strings. The static block calls
 * NLS.initializeMessages, which reads the bundle named by BUNDLE_NAME and fills each field whose
 * name matches a key in it. Nothing else sets these fields, so code elsewhere reads them directly,
 * for example MACRO_SOURCE as the source page title and CREATE_FUNCTION as a menu label.
 */
package com.ibm.pdp.pdpeditor.macroeditor;

import org.eclipse.osgi.util.NLS;

public class MessagesLabels
  extends NLS {
  public static final String copyright =
    "Licensed Materials - Property of Example\n5725-H03\n" +
    "(C) Copyright Example Corp. 2012, 2016.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
    "by GSA ADP Schedule Contract with Example Corp.";
  /**
   * The bundle is resolved as a properties file named Messages in this package.
   */
  private static final String BUNDLE_NAME = "com.ibm.pdp.pdpeditor.macroeditor.Messages"; //$NON-NLS-1$

  /**
   * Each field name must equal its key in the bundle; renaming a field without renaming its key
   * leaves NLS's missing-message text in it.
   */
  public static String BUILD_TREE_ERROR;
  public static String DUPLICATE_IDENT;
  public static String DUPLICATE_IDENT_W;
  public static String DUPLICATE_LINE_NB;
  public static String DETAIL_LINES;
  public static String INSERTION_NOT_AUTHORIZED;
  public static String LINE_NUMBER_NOT_AUTHORIZED;
  public static String MISPLACED_DOLLAR_PARAMETER;
  public static String MISPLACED_PARAMETER;
  public static String MISSING_CONDITION_LINE;
  public static String MISSING_IDENT;
  public static String MISSING_LEVEL;
  public static String MISSING_LINE_NUMBER;
  public static String MISSING_PARAMETER_FOR_LOCATION;
  public static String PARAMETER_LINE_NOT_AUTHORIZED;
  public static String RELATIVE_LOC_NOT_AUTHORIZED;
  public static String WRONG_ACTION;
  public static String WRONG_DOLLAR_PARAMETER;
  public static String WRONG_IDENT;
  public static String WRONG_LEVEL;
  public static String WRONG_LINE_NUMBER;
  public static String WRONG_LINE_NUMBER_LENGTH;
  public static String WRONG_LINE_NUMBER_NUMERIC;
  public static String WRONG_PARAMETERS;
  public static String WRONG_PARAMETER_FOR_BLINE;
  public static String WRONG_REFERENCE;
  public static String WRONG_STRUCTURE_PARAM_LINE;
  public static String WRONG_STRUCTURE_ONLY_ONE_PARAM_LINE;

  /**
   * Labels for the source page and the function actions; the fields above hold messages about the
   * macro source.
   */
  public static String MACRO_SOURCE;
  public static String CREATE_FUNCTION;
  public static String UPDATE_FUNCTION;
  public static String DELETE_FUNCTION_ACTION;
  public static String DELETE_FUNCTION_ACTION_QUESTION;
  public static String DELETE_SUBFUNCTION_ACTION;
  public static String DELETE_SUBFUNCTION_ACTION_QUESTION;
  public static String DELETE_WITH_DEPENDENTS;

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, MessagesLabels.class);
  }

}
