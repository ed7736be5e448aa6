package com.ibm.pdp.pac.description.wizard;

import org.eclipse.osgi.util.NLS;

/**
 * Pac Description wizard label
 * 
 */
public class PacDescriptionWizardLabel
{
  /** The copyright */
  static public final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  // Labels
  public static String _EXPORT_WIZARD_DESCRIPTION_TITLE = "_EXPORT_WIZARD_DESCRIPTION_TITLE";
  public static String _EXPORT_DESCRIPTION_PAGE_TITLE = "_EXPORT_DESCRIPTION_PAGE_TITLE";
  public static String _EXPORT_DESCRIPTION_PAGE_DESC = "_EXPORT_DESCRIPTION_PAGE_DESC";
  public static String _DESCRIPTION = "_DESCRIPTION";
  public static String _ALL_SELECTED = "_ALL_SELECTED";
  public static String _NONE_SELECTED = "_NONE_SELECTED";
  public static String _DESTINATION_FOLDER = "_DESTINATION_FOLDER";
  public static String _BROWSE = "_BROWSE";

  /**
   * These three have no default text and get their values only from the message bundle.
   */
  public static String _EXPORT_DESCRIPTION_JOB;
  public static String _EXPORT_DESCRIPTION_ERROR_TITLE;
  public static String _EXPORT_DESCRIPTION_ERROR_LABEL;

  /**
   * Each public static String field is filled from the bundle entry whose key has the same name as
   * the field.
   */
  private static final String _BUNDLE_NAME = "com.ibm.pdp.pac.description.wizard.PacDescriptionWizard";

  /**
   * Formats the given message without arguments.
   * 
   * @param key the message
   * @return the formatted message
   */
  public static String getString(String key)
  {
    // The key passed in is already a resolved field value, so this only runs it through NLS.bind
    // formatting with no arguments.
    return NLS.bind(key, (Object[]) null);
  }

  /**
   * Formats the given message with the given arguments.
   * 
   * @param key the message
   * @param arguments the arguments
   * @return the formatted message
   */
  public static String getString(String key, Object[] arguments)
  {
    return NLS.bind(key, arguments);
  }

  static
  {
    // Runs when the class is first loaded, replacing the field defaults with bundle text before
    // any getString call reads them.
    NLS.initializeMessages(_BUNDLE_NAME, PacDescriptionWizardLabel.class);
  }

}
