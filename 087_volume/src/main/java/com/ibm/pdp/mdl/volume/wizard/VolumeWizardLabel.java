package com.ibm.pdp.mdl.volume.wizard;

import org.eclipse.osgi.util.NLS;

/**
 * Labels 
 * 
 */
public class VolumeWizardLabel {

  public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Filter wizard title
   */
  public static String _FILTER_WIZARD_TITLE;

  /**
   * Filter class page title
   */
  public static String _FILTER_CLASS_PAGE_TITLE;
  
  /**
   * Filter class page description
   */
  public static String _FILTER_CLASS_PAGE_DESC;
  
  /**
   * Input classes
   */
  public static String _FILTER_CLASSES;
  
  /**
   * Filter feature page title
   */
  public static String _FILTER_FEATURE_PAGE_TITLE;
  
  /**
   * Filter feature page description
   */
  public static String _FILTER_FEATURE_PAGE_DESC;
  
  /**
   * Input feature
   */
  public static String _FILTER_FEATURES;
  
  /**
   * BUNDLE_NAME = package and properties file identifier
   */
  private static final String _BUNDLE_NAME =
    "com.ibm.pdp.mdl.volume.wizard.VolumeWizard"; //$NON-NLS-1$

  static {
    // Fills each public static String field from the bundle entry whose key equals the field name.
    // A renamed field loses its text.
    NLS.initializeMessages(_BUNDLE_NAME, VolumeWizardLabel.class);
  }

  /**
   * Get the string corresponding this key
   * 
   * @param key - the bundle key
   * @return the string value coded by this key
   */
  public static String getString(String key) {
    // The key is the already-loaded message text, such as _FILTER_WIZARD_TITLE, not the property
    // name.
    return NLS.bind(key, (Object[]) null);
  }

  /**
   * Get the string corresponding this key
   * 
   * @param key - the bundle key
   * @param arguments - arguments to replace {0} {1}... by their values
   * @return the string value coded by this key
   */
  public static String getString(String key, Object[] arguments) {
    // arguments[0] replaces {0}, arguments[1] replaces {1}, and so on.
    return NLS.bind(key, arguments);
  }

}
