/*
 * Holds the editor's localized strings: on class load the static block has NLS fill each public
 * static String field from the properties bundle named by _BUNDLE_NAME, matching fields to keys by
 * name. The getString helpers format a pattern given by the caller instead of looking it up in the
 * bundle.
 */
package com.ibm.pdp.mdl.generic.editor;

import org.eclipse.osgi.util.NLS;

public class GenericEditorMessage {

  public static String _DEFINITION_FORM_PAGE;
  public static String _VIEW_FORM_PAGE;
  public static String _DEFINITION_FORM_PAGE_TEXT;
  public static String _VIEW_FORM_PAGE_TEXT;
  public static String _PROPERTY;
  public static String _VALUE;
  public static String _CLASS;
  public static String _INSTANCE;
  public static String _NEW;
  public static String _SAVE;
  public static String _UNDO;
  public static String _REDO;
  public static String _DELETE;
  public static String _NEXT;
  public static String _PREVIOUS;
  public static String _METAMODEL;
  public static String _MODEL;
  public static String _TYPE;
  public static String _TYPE_ERROR;
  public static String _OBJECT_NOT_EXIST;
  public static String _REFRESH;
  public static String _ADD;
  public static String _SET;
  public static String _SELECT;
  public static String _SIMPLEPROPERTY;
  public static String _TYPE_UNIQUE;
  public static String _CHOOSE_ADVISE_1;
  public static String _CHOOSE_ADVISE_2;
  public static String _REFERENCE;
  public static String _SHOW_ONLY_FACET_FEATURES;
  public static String _ATTRIBUTE;
  public static String _ENTITY_EXTENSION;
  public static String _GENERIC_EDITOR_NAME;
  
  public static final String copyright = "Licensed Materials - Property of Example Corp.\n"
                                          + "5725-H03\n(C) Copyright Example Corp. 2014, 2015. All rights reserved.\n"
                                          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
                                          + "GSA ADP Schedule Contract with Example Corp.";

  /**
   * Base name of the properties bundle, resolved through this class's loader.
   */
  private static final String _BUNDLE_NAME = "com.ibm.pdp.mdl.generic.editor.generic_editor_messages"; //$NON-NLS-1$

  public static String getString(String key) {
    // The key itself serves as the pattern, so with no bindings the text is returned as given.
    return NLS.bind(key, (Object[]) null);
  }

  /**
   * For example, a pattern of Open {0} with bindings {"x"} yields Open x.
   */
  public static String getString(String key, Object[] bindings) {
    return NLS.bind(key, bindings);
  }

  static {
    // Fields without a matching key get a missing-message text from NLS rather than staying null.
    NLS.initializeMessages(_BUNDLE_NAME, GenericEditorMessage.class);
  }
}
