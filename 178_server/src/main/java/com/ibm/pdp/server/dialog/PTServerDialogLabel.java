package com.ibm.pdp.server.dialog;

import org.eclipse.osgi.util.NLS;

/**
 * The dialog labels
 */
public class PTServerDialogLabel {

  @SuppressWarnings("unused")
  public static final String copyright = "" +//
      "Licensed Materials - Property of IBM\n" +//
      "5725-H03\n" +//
      "(C) Copyright IBM Corp. 2011, 2016.   All rights reserved.\n" +//
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /** the labels */
  public static String _SELECT_WORKSPACE_DIALOG_TITLE, _SELECT_WORKSPACE_DIALOG_DESC;

  public static String _THESAURUS_DIALOG_TITLE, _THESAURUS_DESCRIPTION, _NAME_HEADER, _DESCRIPTION_HEADER,
                       _SYNONYMS_HEADER, _IMPORT_THESAURUS, _EXPORT_THESAURUS, _KEYWORD_CONFLICT,
                       _KEYWORD_SYNONYM_CONFLICT, _SYNONYM_CONFLICT;

  public static String _SELECT_ARTIFACT_TYPE_DIALOG_TITLE, _SELECT_ARTIFACT_TYPE_DIALOG_DESC;

  public static String _IMPORT_THESAURUS_TITLE, _EXPORT_THESAURUS_TITLE;

  public static String _NEW_PATTERN_DIALOG_TITLE, _NEW_PATTERN, _FROM_PATTERN, _EDIT_PATTERN, _EDIT_PATTERN_DIALOG_TITLE,
                       _PATTERN_NAME, _EXPORT_PATTERN, _PATTERN_NAME_EMPTY, _BUILT_IN_PATTERN, _PATTERN_NAME_EXISTS;

  /** The bundle's name */
  private final static String _BUNDLE_NAME = "com.ibm.pdp.server.dialog.PTServerDialog"; //$NON-NLS-1$

  // load message values from bundle file
  static {
    // At class load, each public static String field is filled from the bundle entry with the same
    // name. A field without a matching key gets no bundle text, so field names must match the
    // keys.
    NLS.initializeMessages(_BUNDLE_NAME, PTServerDialogLabel.class);
  }

  /**
   * get the string from the internationalized file
   * 
   * @param key_ap
   * 
   * @return the string
   */
  public static String getString(String key_ap) {
    // The argument is an already-loaded field such as _NAME_HEADER, not a key name. The null
    // argument resolves to the Object[] overload of NLS.bind.
    return NLS.bind(key_ap, null);
  }

  /**
   * get the string from the internationalized file, bound with the given parameters.
   * 
   * @param key_ap
   * @param parameters_ap
   * 
   * @return the string
   */
  public static String getString(String key_ap,
                                 Object[] parameters_ap) {
    // The parameters replace the {0}, {1}, ... placeholders in the message, in array order.
    return NLS.<String> bind(key_ap, parameters_ap);
  }

}
