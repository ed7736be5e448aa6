/*
 * Holds translatable page labels as public static String fields that NLS.initializeMessages fills
 * from the "com.ibm.pdp.explorer.page.PTPage" bundle when the class loads, matching each field to
 * a bundle key of the same name. The two getString methods format a message string with NLS.bind,
 * with no arguments or with an array of them.
 */
package com.ibm.pdp.explorer.page;

import org.eclipse.osgi.util.NLS;

public class PTPageLabel {
  
  public static final String copyright = "" + //$NON-NLS-1$
    "Licensed Materials - Property of Example Vendor" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
    "5725-H03" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
    "(C) Copyright Example Vendor 2010, 2018." + "   " + //$NON-NLS-1$ //$NON-NLS-2$
    "All rights reserved." + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
    "US Government Users Restricted Rights - " + //$NON-NLS-1$
    "Use, duplication or disclosure restricted by " + //$NON-NLS-1$
    "GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Each label field is assigned by the static initializer below, so a field name has to match its
   * bundle key exactly. Renaming a field without its key breaks that match.
   */
  public static String _SEARCH_EXPRESSION;

  public static String _CASE_SENSITIVE;

  public static String _SEARCH_FOR;

  public static String _ALL_SELECTED;

  public static String _NONE_SELECTED;

  public static String _SEARCH_IN;

  public static String _CHECKING_MODE;

  public static String _TOOLTIP_CHECKING_MODE_ONE;

  public static String _NONE_PROJECT_SELECTED;

  public static String _PROJECTS_SELECTED;

  public static String _ALL_PROJECTS_SELECTED;

  public static String _LIMIT_TO;

  public static String _NAME_SEARCH;

  public static String _PROJECT_SEARCH;

  public static String _PACKAGE_SEARCH;

  public static String _KEYWORD_SEARCH;

  public static String _SYNONYM_SEARCH;

  public static String _LABEL_SEARCH;

  public static String _LOCATION_SCOPE;

  public static String _ALL_LOCATIONS;

  public static String _OPENED_LOCATION;

  public static String _SEARCH_FOR_ERROR;

  public static String _DIAGRAM_SCOPE;

  public static String _DOMAIN;

  public static String _LEVEL;

  public static String _ASYNC_TASK_IN_PROGRESS;

  public static String _ACTIVE_FACET_GRP;

  public static String _PREFERRED_FACET;

  public static String _PROJECT_REQUIRED;

  public static String _DOMAINS;

  public static String _PROJECT_LABEL;

  public static String _SERVER_STATUS_GRP;

  public static String _SERVER_DISCONNECTED;

  public static String _PROJECTS_HIERARCHY;

  public static String _ORGANIZATION;

  public static String _DOMAIN_FILTER;

  public static String _LEVEL_COLUMN;

  public static String _NAME_COLUMN;

  public static String _PROJECT_LABEL_COLUMN;

  public static String _DOMAINS_COLUMN;

  public static String _LAYER_LABEL;
  
  public static String _ADD;
  
  public static String _REMOVE;
  
  public static String _PROPERTIES;

  public static String _PATH_MODE;
  
  public static String _ACCEPT_DESIGN_PATH;
  
  public static String _SERVER_DESIGN_PATH_EMPTY;
  
  public static String _LOCATION_REFACTORING;
  
  public static String _PROJECT_REFACTORING;
  
  public static String _ORGANIZATION_TREE;
  
  public static String _ORGANIZATION_LAYER;
  
  public static String _PATH_MODE_NORMAL;

  public static String _PATH_MODE_FLOATING;
  
  public static String _ACTION_CONTROL_GROUP_LABEL;
  
  public static String _MOVE_ACTION_CONTROL_LABEL;
  
  public static String _DELETE_ACTION_CONTROL_LABEL;
  

	
  /**
   * Base name of the message bundle. It is resolved in the same package as this class.
   */
  private static final String BUNDLE_NAME = "com.ibm.pdp.explorer.page.PTPage"; //$NON-NLS-1$
  static //necessary to initialize the constants
  {
    // Runs once, when the class is first loaded, before any label field is read.
    NLS.initializeMessages(BUNDLE_NAME, PTPageLabel.class);
  }

  /**
   * Binds no arguments into the given message.
   * 
   * @param key
   *          String
   * @return The formatted message
   */
  public static String getString(String key) {
    // The key argument is the message text itself, not a bundle key. With no arguments, the text
    // comes back unformatted.
    return NLS.bind(key, null);
  }

  /**
   * Binds the given arguments into the given message.
   * 
   * @param key
   *          String
   * @param objects
   *          Object[] : objects to put into the result string
   * @return The formatted message
   */
  public static String getString(String key, Object[] objects) {
    // Replaces the {0}, {1} and other placeholders in the text with the objects, in order. For
    // example, "Found {0}" with an array holding 3 gives "Found 3".
    return NLS.bind(key, objects);
  }

}
