package com.ibm.pdp.explorer.editor;

import org.eclipse.osgi.util.NLS;

/**
 * All labels displayed in the PT editor are defined in this class.
 * 
 */
public class PTEditorLabel {
  
  /**
   * NLS.initializeMessages loads this bundle and fills each public static String field below whose
   * name matches a key. Renaming a field therefore needs the same key renamed in the properties
   * file.
   */
  private static final String _BUNDLE_NAME = "com.ibm.pdp.explorer.editor.PTEditor"; //$NON-NLS-1$

  /**
   * copyright
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
      										 "5725-H03\n" + //$NON-NLS-1$
      										 "(C) Copyright IBM Corp. 2010, 2018.   All rights reserved.\n" + //$NON-NLS-1$
      										 "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

   // Label for "(read-only)"
  public static String _READ_ONLY;
  
  // Alert header
  public static String _ALERT_HEADER;
  
  // Alert header for no alert
  public static String _NO_ALERT;
  
  // Alert header for alert description
  public static String _ALERT_DESCRIPTION;
  
	// Alert header for alert show in problem view tooltip
	public static String _TOOLTIP_SHOW_IN_PROBLEMS;
  
  // General header
  public static String _GENERAL_HEADER;
  
  // General header
  public static String _GENERAL_DESCRIPTION;  
  
  // Label for "Working context" box
  public static String _WORKING_CONTEXT;
  
  // Label for "Hierarchy" box
  public static String _HIERARCHY;
  
  // Label for "Name"
  public static String _NAME;
  
  // Label for "Label"
  public static String _LABEL;
  
  // Overview tab text
  public static String _OVERVIEW_TABTEXT;
  
  // Overview header
  public static String _OVERVIEW_HEADER;
  
  // Keyword tab text
  public static String _KEYWORD_TABTEXT;
  
  // Keyword header
  public static String _KEYWORD_HEADER;
  
  // Keyword section header
  public static String _KEYWORD_SECTION_HEADER;
  
  // Keyword section description
  public static String _KEYWORD_SECTION_DESCRIPTION;
  
  // Keyword table section header
  public static String _KEYWORD_TABLE_SECTION_HEADER;
  
  // Keyword table section description
  public static String _KEYWORD_TABLE_SECTION_DESCRIPTION;
  
  // Tree header: Name freeze column
  public static String _HEADER_NAME;
  
  // Label for "keyword"
  public static String _KEYWORD;
  
  // Documentation tab text
  public static String _DOCUMENTATION_TABTEXT;
  
  // Documentation header
  public static String _DOCUMENTATION_HEADER;
  
  // Label for "Documentation" section
  public static String _DOCUMENTATION_SECTION_HEADER;
  
  // Label for "Documentation" description
  public static String _DOCUMENTATION_SECTION_DESCRIPTION;
  
  // Label for "Technical" radio button
  public static String _TECHNICAL;
  
  // Label for "Functional" radio button
  public static String _FUNCTIONAL;
  
  // Label for "User" radio button
  public static String _USER;
  
  // Label for "More" button
  public static String _MORE_BUTTON;
  
  // Label for "More2" button
  public static String _MORE2_BUTTON;
  
  // Label for "Add" button
  public static String _ADD_BUTTON;
  
  // Label for "Remove" button
  public static String _REMOVE_BUTTON;
  
  // Label for "Replace" button
  public static String _REPLACE_BUTTON;
  
  // Label for "Change" button
  public static String _CHANGE_BUTTON;
  
  // Label for "Preview" button
  public static String _PREVIEW_BUTTON;
  
  // Label for "Choose" button
  public static String _CHOOSE_BUTTON;
  
  // Tooltip for "Add" button
  public static String _TOOLTIP_ADD;
  
  // Tooltip for "Delete" button
  public static String _TOOLTIP_DELETE;
  
  // Tooltip for "Remove" button
  public static String _TOOLTIP_REMOVE;
  
  // Tooltip for "Move Up" button
  public static String _TOOLTIP_MOVEUP;
  
  // Tooltip for "Move Down" button
  public static String _TOOLTIP_MOVEDOWN;
  
  // Tooltip for "Hierarchy" button
  public static String _TOOLTIP_HIERARCHY;
  
  // Label for open action
  public static String _OPEN_ACTION;
  
 	// Label for open failed
  public static String _OPEN_FAILED;
  
  // Label for operation failed
  public static String _OPERATION_FAILED;
  
  // Label for out of scope
  public static String _OUT_OF_SCOPE;
  
  // Label for content assist available
  public static String _CONTENT_ASSIST_AVAILABLE;

  static {
    // initialize resource bundle
    NLS.initializeMessages(_BUNDLE_NAME, PTEditorLabel.class);
  }

  /**
   * Gets the string associated to the given key
   * 
   * @param key: A key
   * @return A string
   */
  public static String getString(String key) {
    // The argument is used as the message pattern itself, not looked up in the bundle. Callers
    // pass an already loaded label such as _NAME.
    return NLS.bind(key, null);
  }

  /**
   * Gets the string associated to the given key and containing some parameters
   * 
   * @param key: A key
   * @param params: An array of parameters values
   * @return A string
   */
  public static String getString(String key, Object[] params) {
    // Placeholders {0}, {1}… in the pattern are replaced by params by index. For example, "Open
    // {0}" with {"A"} gives "Open A".
    return NLS.bind(key, params);
  }
}
