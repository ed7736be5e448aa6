package com.ibm.pdp.explorer.dialog;

import org.eclipse.osgi.util.NLS;

/**
 * Dialog Labels management
 */
public class PTDialogLabel {

  /**
   * The copyright
   */
  public static final String copyright =
    "Licensed Materials - Property of Sample Vendor" + "\n" +
    "5725-H03"                                      + "\n" +
    "(C) Copyright Sample Vendor 2010, 2017.   All rights reserved." + "\n" +
    "US Government Users Restricted Rights - "    +
    "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
  
  /*
   * Rename dialog
   */
  /** Rename dialog : title, {0} type, {1} name **/
  public static String _RENAME_DIALOG_TITLE;
  /** Rename dialog : new name **/
  public static String _NEW_NAME_LABEL;
  /** Rename dialog : renames */
  public static String _RENAMES;
  /** Rename dialog : renames label */
  public static String _RENAMES_LABEL;
  /** Rename dialog : changes */
  public static String _CHANGES;
  /** Rename dialog : changes label */
  public static String _CHANGES_LABEL;
  /** Rename dialog : {0} type, {1} name, {2} result messages */
  public static String _RESULT_ACTION_LABEL;
  /**
   * These suffixes follow each non-zero count in the action result summary.
   */
  public static String _RESULT_ACTION_ERROR;
  public static String _RESULT_ACTION_WARNING;
  public static String _RESULT_ACTION_INFO;

  public static String _MOVE_DIALOG_TITLE;
  public static String _NEW_PROJECT_LABEL;
  public static String _NEW_PACKAGE_LABEL;

  public static String _PASTE_DIALOG_TITLE;
  public static String _PASTE_LABEL;
  public static String _PROJECT_NAME;
  public static String _PACKAGE_NAME;
  public static String _ENTITY_NAME;
  
  public static String _SAVE_RESOURCE_DIALOG_TITLE;
  public static String _SAVE_RESOURCES_DIALOG_TITLE;
  public static String _SAVE_RESOURCE_DIALOG_DESC;
  public static String _SAVE_RESOURCES_DIALOG_DESC;

  // Select project dialog
  public static String _SELECT_PROJECT_DIALOG_TITLE;
  public static String _SELECT_PROJECT_DIALOG_DESC;
  public static String _SELECT_ALL;
  public static String _DESELECT_ALL;
  
  // Project path dialog
  public static String _PROJECT_PATH_DIALOG_TITLE;
  public static String _PROJECT_PATH_DIALOG_DESC;
  
  //Filter criteria dialog
  /** Filter criteria : title */
  public static String _FILTER_DIALOG_TITLE;
  
  //Context
  /** Filter criteria : context group */
  public static String _FILTER_CONTEXT_GROUP;
  /** Filter criteria : paths field */
  public static String _FILTER_PROJECT;
  /** Filter criteria : external references option */
  public static String _FILTER_WITH_SUB_REF;
  /** Filter criteria : domain field */
  public static String _FILTER_DOMAIN;
  /** Filter criteria : level field */
  public static String _FILTER_LEVEL;
  
  //Criteria
  /** Filter criteria : criteria group */
  public static String _FILTER_CRITERIA_GROUP;
  /** Filter criteria : expression field */
  public static String _FILTER_EXPRESSION;
  /** Filter criteria : case sensitive option */
  public static String _FILTER_CASE_SENSITIVE;
  /** Filter criteria : expression note */
  public static String _FILTER_EXPRESSION_COMMENT;
  /** Filter criteria : type field */
  public static String _FILTER_TYPE;
  
  //Maximum number of visible results
  /** Filter criteria : visible number group **/
  public static String _FILTER_VISIBLE_NUMBER_GROUP;
  /** Filter criteria : limit enabled option */
  public static String _FILTER_LIMIT_ENABLED;
  
  public static String _FILTER_SHOW_ALERT;
  
  public static String _CONFIGURE_LIMIT_TITLE;
  public static String _RESTORE_DEFAULT;
  
  public static String _REFERENCE_FILTER_DIALOG_TITLE;
  
  public static String _ARTIFACT_TYPES;
  public static String _RELATIONS;
  public static String _ADD_QUERY_COLUMN_TITLE;
  public static String _NO_LOGGED_REPOSITORY;
  public static String _NO_LOGGED_REPOSITORY_MORE;
  public static String _CHECK_SRV_XREFS;
  public static String _CHECK_SRV_XREFS_DIALOG_TITLE;
  public static String _CHECK_SRV_XREFS_DIALOG_MSG;
  public static String _CHECK_SRV_XREFS_ERROR;
  public static String _SRV_XREFS_ACCESS_ERROR;
  public static String _OVERWRITE_TITLE;
  public static String _OVERWRITE_ELEMENT_QUESTION;

  /**
   * Every field needs a matching key in the bundle, because only names are tied together.
   */
  public static String _FILTER_ALERT;
  public static String _FILTER_ALERT_NO_PROMPT;
  public static String _FILTER_LIMIT_CONFIGURE;
  
  public static String _ACTION_NOT_AUTHORIZED;

  
  /**
   * NLS fills every public static String field from this bundle by matching field names to keys.
   * Renaming a field therefore requires renaming its key, and the fields must stay non-final.
   */
  private static final String _BUNDLE_NAME = "com.ibm.pdp.explorer.dialog.PTDialog"; //$NON-NLS-1$

  static {
    // Load Eclipse file
    NLS.initializeMessages(_BUNDLE_NAME, PTDialogLabel.class);
  }

  /**
   * The argument is the already-loaded message text, the field value, not a key name. It is passed
   * through NLS.bind with no arguments.
   */
  public static String getString(String key){
    return NLS.bind(key, (Object[])null);
  }

  /**
   * Substitutes {0}, {1} and so on in order. For example, _RESULT_ACTION_LABEL takes type, name
   * and result summary.
   */
  public static String getString(String key, Object[] arguments){
    return NLS.bind(key, arguments);
  }
}
