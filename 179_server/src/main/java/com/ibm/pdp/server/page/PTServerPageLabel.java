/*
 * Holds the localized texts of the server pages as public static fields. The static block hands
 * this class to Eclipse NLS, which fills each field from the entry with the same key in the bundle
 * named by _BUNDLE_NAME. Reading any field first runs that block, so callers need no setup of
 * their own. getString then formats an already loaded text through NLS.bind, with or without
 * arguments.
 */
package com.ibm.pdp.server.page;

import org.eclipse.osgi.util.NLS;

public class PTServerPageLabel {

  public static final String copyright = "Licensed Materials - Property of Example\n" + // 
      "5725-H03\n" + // 
      "(C) Copyright Example Corp. 2016. " + //
      "  All rights reserved.\n" + //
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + //
      "GSA ADP Schedule Contract with Example Corp.";

  /**
   * Each field name must match a key in the bundle's properties file, so renaming only a field or
   * only a key breaks the link between them.
   */
  public static String _ARTIFACT_NAME_PATTERN;
  public static String _CHOOSE;
  public static String _FILE_NAME_COMMENT;
  public static String _KEYWORD_NAME_PATTERN;
  public static String _KEYWORD_NAME_COMMENT;

  public static String _KEYWORD_EXPORT_TASK;
  public static String _KEYWORD_EXPORT_STEP1;
  public static String _KEYWORD_EXPORT_SUB_TASK;

  public static String _ALL_PROJECTS;
  public static String _SERVER_SCOPE;
  public static String _ALL_STREAMS;
  public static String _STREAM;
  public static String _PATTERN_LIST;
  public static String _EDIT;
  public static String _REMOVE;
  public static String _NEW;
  public static String _IMPORT_PATTERN;
  public static String _INDEX_HEADER;
  public static String _VALUE_HEADER;
  public static String _FORMATTED;
  public static String _FREE_FORM;
  public static String _SEARCH_TASK;
  public static String _SEARCH_STEP1;
  public static String _SEARCH_STEP2;
  public static String _SERVER_TASK_IN_PROGRESS;
  public static String _OPEN_EDITOR_TASK;
  public static String _REBUILD_TASK;
  public static String _URL;
  public static String _QUERY;
  public static String _TURTLE;
  public static String _RESPONSE;

  public static String _LOGGED_REPOSITORIES;
  public static String _DEFAULT;
  public static String _IMPORT_PATTERN_TITLE;
  public static String _EXPORT_PATTERN_TITLE;
  public static String _CONSUMER_SECRET;
  public static String _CONSUMER_KEY;

  /**
   * Package-qualified base name of the properties bundle, given without a file extension.
   */
  private static final String _BUNDLE_NAME = "com.ibm.pdp.server.page.PTServerPage"; //$NON-NLS-1$

  static {
    // initialize resource bundle
    NLS.initializeMessages(_BUNDLE_NAME, PTServerPageLabel.class);
  }

  /**
   * The argument is the already loaded text, such as the value of _DEFAULT, not a bundle key; it
   * is bound with no arguments.
   */
  public static String getString(String key) {
    return NLS.bind(key, null);
  }

  public static String getString(String key, Object[] binding) {
    return NLS.bind(key, binding);
  }
}
