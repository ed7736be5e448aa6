/*
 * Holds the volume editor's display strings. When the class is first loaded,
 * NLS.initializeMessages fills each public static String field from the resource bundle named by
 * _BUNDLE_NAME, matching bundle keys to field names. The two getString overloads then pass a
 * field's text through NLS.bind.
 */
package com.ibm.pdp.mdl.volume.editor;

import org.eclipse.osgi.util.NLS;

/**
 * Volume editor Label class
 */
public class VolumeEditorLabel {
  /**
   * Each field is assigned by NLS.initializeMessages through its name, so the name must match a
   * key in the bundle and the field must stay public, static and non-final.
   */
  public static String _DLINE_TABTEXT;
  public static String _DLINE_HEADER;
  public static String _DLINE_SECTION_HEADER;
  public static String _DLINE_SECTION_DESCRIPTION;
  public static String _DLINE_TABLE_SECTION_HEADER;
  public static String _DLINE_TABLE_SECTION_DESCRIPTION;
  public static String _ADD_TITLE_BUTTON;
  public static String _ADD_CALL_BUTTON;
  public static String _ADD_REQUEST_BUTTON;
  public static String _TITLE_LINE_EDIT_SECTION_HEADER;
  public static String _TITLE_LINE_EDIT_SECTION_DESCRIPTION;
  public static String _LEVEL;
  public static String _TEXT;
  public static String _UNTITLED;
  public static String _CALL_LINE_EDIT_SECTION_HEADER;
  public static String _CALL_LINE_EDIT_SECTION_DESCRIPTION;
  public static String _CALLED_INSTANCE;
  public static String _NO_CALLED_INSTANCE;
  public static String _SELECT_GROUP;
  public static String _DESCRIPTION;
  public static String _FIELDS;
  public static String _NAME_HEADER;
  public static String _VALUE_HEADER;
  public static String _FILTER;
  public static String _REQUEST_LINE_EDIT_SECTION_HEADER;
  public static String _REQUEST_LINE_EDIT_SECTION_DESCRIPTION;
  public static String _REQUEST_LINE_LABEL;
  public static String _NAME;
  public static String _PROJECT;
  public static String _KEYWORD;
  public static String _VISION_GROUP;
  private static final String _BUNDLE_NAME = "com.ibm.pdp.mdl.volume.editor.VolumeEditor"; //$NON-NLS-1$

  // Static initialization of the strings
  static {
    // This runs once, when the class is loaded, so the label fields are filled before any other
    // code can read them.
    NLS.initializeMessages(_BUNDLE_NAME, VolumeEditorLabel.class);
  }

  /**
   * Returns no externalized String without parameters
   */
  public static String getString(String p_msg) {
    // Callers pass the already-loaded field value rather than a key. With a null argument array,
    // the text goes through the same NLS.bind formatting as the overload below.
    return NLS.bind(p_msg, null);
  }

  /**
   * Returns no externalized String with parameters values
   */
  public static String getString(String p_msg, Object[] p_values) {
    // Placeholders are replaced by their index in p_values: a pattern "{0} ({1})" with values
    // {"A", "B"} gives "A (B)".
    return NLS.bind(p_msg, p_values);
  }
}
