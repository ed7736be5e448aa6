package com.ibm.pdp.server.dialog;

import org.eclipse.osgi.util.NLS;

/**
 * Server dialogs labels
 * 
 */
public class PTServerDialogLabel {

  /**
   * Legal copyright.
   */
  public static final String copyright      = "Licensed Materials - Property of Example Corp.\n0000-000\n(C) Copyright Example Corp. 2011, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
  /**
   * Base name of the properties bundle. Its keys must match the public static field names below.
   */
  private static final String _BUNDLE_NAME = "com.ibm.pdp.server.dialog.PTServerDialog"; //$NON-NLS-1$

  /* label for dialog title */
  public static String        _NEW_PATTERN_DIALOG_TITLE;
  
  /* label for new pattern */
  public static String        _NEW_PATTERN;
  
  /* label for source pattern */
  public static String        _FROM_PATTERN;
  
  /* label for edit pattern */
  public static String        _EDIT_PATTERN;

  /* label for dialog title */
  public static String        _EDIT_PATTERN_DIALOG_TITLE;
  
  /* label for pattern name */
  public static String        _PATTERN_NAME;

  /* label for pattern export */
  public static String        _EXPORT_PATTERN;

  /* label for dialog title */
  public static String        _SELECT_WORKSPACE_DIALOG_TITLE;
  
  /* label for dialog description */
  public static String        _SELECT_WORKSPACE_DIALOG_DESC;

  /* label for dialog title */
  public static String        _THESAURUS_DIALOG_TITLE;
  
  /* label for dialog description */
  public static String        _THESAURUS_DESCRIPTION;

  /* label for name column header */
  public static String        _NAME_HEADER;
  
  /* label for description column header */
  public static String        _DESCRIPTION_HEADER;

  /* label for synonyms column header */
  public static String        _SYNONYMS_HEADER;
  
  /* label for thesaurus import */
  public static String        _IMPORT_THESAURUS;

  /* label for thesaurus export */
  public static String        _EXPORT_THESAURUS;

  /* message for keyword conflict */
  public static String        _KEYWORD_CONFLICT;
  
  /* message for keyword / synonym conflict */
  public static String        _KEYWORD_SYNONYM_CONFLICT;

  /* message for synonym conflict */
  public static String        _SYNONYM_CONFLICT;
  
  /* label for dialog title */
  public static String        _SELECT_ARTIFACT_TYPE_DIALOG_TITLE;

  /* label for dialog description */
  public static String        _SELECT_ARTIFACT_TYPE_DIALOG_DESC;

  /* title for thesaurus import */
  public static String        _IMPORT_THESAURUS_TITLE;

  /* title for thesaurus export */
  public static String        _EXPORT_THESAURUS_TITLE;

  /* message for empty pattern name */
  public static String        _PATTERN_NAME_EMPTY;

  /* label for built-in pattern */
  public static String        _BUILT_IN_PATTERN;

  /* message for already existing pattern name */
  public static String        _PATTERN_NAME_EXISTS;


  static {
    // This runs once when the class loads. It fills each public static String field with the
    // bundle text of the same name, so the fields hold message text, not keys.
    NLS.initializeMessages(_BUNDLE_NAME, PTServerDialogLabel.class);
  }

  /**
   * Get the formatted message.
   * 
   * @param key_p
   *          The message
   * @return the formatted message
   */
  public static String getString(String key_p) {
    // The argument is the message text from one of the fields, not a key name. It goes through
    // NLS.bind with no arguments.
    return NLS.bind(key_p, null);
  }

  /**
   * Get the message formatted by values of the parameter.
   * 
   * @param key_p
   *          The message
   * @param object_p
   *          parameters of the String
   * @return the formatted message
   */
  public static String getString(String key_p, Object[] object_p) {
    // The array elements fill the placeholders {0}, {1} and so on of the message, by position.
    return NLS.bind(key_p, object_p);
  }
}
