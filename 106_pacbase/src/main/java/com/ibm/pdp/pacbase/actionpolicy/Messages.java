package com.ibm.pdp.pacbase.actionpolicy;

import org.eclipse.osgi.util.NLS;

/**
 * Pac Action Policy availables messages
 */
public class Messages extends NLS {

  public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2015, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  /**
   * NLS loads the properties file with this base name and fills each public static String field
   * from the key of the same name, so field names and keys must stay identical.
   */
  private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.actionpolicy.messages"; //$NON-NLS-1$

  /** Label Missing DataStructure **/
  public static String MissingDataStructure;

  /** Label PacActionPolicy and more **/
  public static String PacActionPolicy_and_more;

  /** Label PacActionPolicy Migration Control not validated **/
  public static String PacActionPolicy_Migration_Control_not_validated;

  /** Deletion Error title **/
  public static String _DELETION_ERROR_TITLE;

  /** Deletion Error label **/
  public static String _DELETION_ERROR_LABEL;

  /** Invalid Segment name For Pactable **/
  public static String _INVALID_SEGMENT_FOR_PACTABLE;

  /** Invalid Segment name for dts **/
  public static String _INVALID_SEGMENT_FOR_LOGICALVIEW;

  /** Invalid Segment name for segment **/
  public static String _INVALID_SEGMENT_FOR_SEGMENT;

  /** Renaming the first 2 characters of a segment is forbidden **/
  public static String _RENAME_FIRST_2_CHARACTERS_SEGMENT_FORBIDDEN;

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  /**
   * Private constructor
   */
  private Messages() {
  }

  /**
   * @param key
   *          key
   * @return the string value
   */
  public static String getString(String key) {
    // The argument is the loaded message text, such as Messages.MissingDataStructure, not a
    // property key. With no arguments, only the text itself comes back from bind.
    return NLS.bind(key, (Object[]) null);
  }

  /**
   * @param key
   *          key
   * @param arguments
   *          arguments
   * @return the string value
   */
  public static String getString(String key, Object[] arguments) {
    // Arguments fill {0}, {1}, ... in order. For example, "{0} of {1}" with {3, 10} gives "3 of
    // 10".
    return NLS.bind(key, arguments);
  }
}
