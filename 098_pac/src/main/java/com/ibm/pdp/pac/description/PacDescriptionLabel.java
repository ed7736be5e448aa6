/*
 * Holds the localized strings of the description export: the static block loads the PacDescription
 * bundle into the public static String fields by field name through Eclipse NLS, and getString
 * passes a message through NLS.bind with or without arguments.
 */
package com.ibm.pdp.pac.description;

import org.eclipse.osgi.util.NLS;

/**
 * NLS Labels
 */
public class PacDescriptionLabel {

  /** Copyright */
  public static final String copyright = "Licensed Materials - Property of Example\n5725-H03\n(C) Copyright Example Corp. 2017, 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  private static final String _BUNDLE_NAME = "com.ibm.pdp.pac.description.PacDescription"; //$NON-NLS-1$

  /**
   * The fields are public, static and non-final so NLS can overwrite each one with the bundle
   * entry of the same name; until then each holds its own name.
   */
  public static String _CSV_SEPARATOR = "_CSV_SEPARATOR";

  public static String _EXPORT_THE_DESCRIPTIONS_SUBMENU = "_EXPORT_THE_DESCRIPTIONS_SUBMENU";

  public static String _EXPORT_SCREEN_PREFIX = "_EXPORT_SCREEN_PREFIX";

  public static String _EXPORT_DATAELEMENT_PREFIX = "_EXPORT_DATAELEMENT_PREFIX";

  public static String _EXPORT_REPORT_PREFIX = "_EXPORT_REPORT_PREFIX";

  public static String _LAL_ADDRESS = "_LAL_ADDRESS";

  public static String _LAL_LENGTH = "_LAL_LENGTH";

  public static String _LAL_REL_LABEL = "_LAL_REL_LABEL";

  static {
    // initialize resource bundle
    NLS.initializeMessages(_BUNDLE_NAME, PacDescriptionLabel.class);
  }

  /**
   * Binds the given message with no arguments.
   */
  public static String getString(String key) {
    return NLS.bind(key, null);
  }

  /**
   * Binds the given message with the given arguments.
   */
  public static String getString(String key, Object[] array) {
    return NLS.bind(key, array);
  }
}
