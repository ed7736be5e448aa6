package com.ibm.pdp.pacbase.analyzeCobols;

import org.eclipse.osgi.util.NLS;

/**
 * Labels for the Analyze cobols result
 */
public class PTAnalyzeCblLabel extends NLS {

  public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2022.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  ///////////////////////////////////////////////////////////////////////////
  // locales
  ///////////////////////////////////////////////////////////////////////////

  /** Analyze Cobols Page title */
  public static String _ANALYZE_PAGE_TITLE;

  /** Analyze Cobols Page description */
  public static String _ANALYZE_PAGE_DESC;

  /** Location Scope used to show selectable locations in projects tree **/
  public static String _LOCATION_SCOPE;

  /** Effective scope if All locations scope is selected as default or manualy selected from tree settings **/
  public static String _ALL_LOCATIONS;

  /** Effective scope if default or manualy selected from tree settings **/
  public static String _OPENED_LOCATION;

  /** Label : "Search cobols in" */
  public static String _SEARCH_IN;

  /** Selection states :name of All selected (none excluded) */
  public static String _ALL_SELECTED;

  /** Selection states :name of none selected (no one excluded) */
  public static String _NONE_SELECTED;

  /** Tip : Analyze Cobols Projects */
  public static String _ANALYZE_PROJECTS;

  /** Label : Search cobol */
  public static String _SEARCH_CBL;

  /** Label : Analyze cobols in progress */
  public static String _ANALYZE_IN_PROGRESS;

  /** Label : Asynchronous Analyze task in progress **/
  public static String _ASYNC_TASK_IN_PROGRESS;

  /** Label : Analyze cobols with opened/unsaved editors */
  public static String _ANALYZE_OPENED_EDITORS;

  ///////////////////////////////////////////////////////////////////////////

  // Initialize nls
  private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.analyzeCobols.PTAnalyzeCblLabel"; //$NON-NLS-1$

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, PTAnalyzeCblLabel.class);
  }

  /**
   * @param key
   *          key
   * @return the string value
   */
  public static String getString(String key) {
    // The argument is the loaded label text, such as PTAnalyzeCblLabel._ANALYZE_PAGE_TITLE, not a
    // key from the PTAnalyzeCblLabel properties file.
    return NLS.bind(key, (Object[]) null);
  }

  /**
   * @param key
   *          key
   * @param arguments
   *          arguments
   * @return the string value
   */
  public static String getString(String key, Object[] arguments) {
    // Arguments replace {0}, {1}, ... in order. For example, "({0}/{1})" with {2, 7} gives
    // "(2/7)".
    return NLS.bind(key, arguments);
  }

}
