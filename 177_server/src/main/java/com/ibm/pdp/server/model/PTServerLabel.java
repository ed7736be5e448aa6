package com.ibm.pdp.server.model;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized labels for the server model.
 * 
 */
public class PTServerLabel {

  /** For file version. */
  public final static String copyright = "Licensed Materials - Property of IBM\n"
                                         + "5725-H03\n"
                                         + "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n"
                                         + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  // Externalized Strings
  public static String _DEFAULT;
  /**
   * Filled by NLS from the bundle when the class loads. Each field name must match a key in the
   * bundle, and the fields must stay public, static and non-final for NLS to assign them.
   */
  public static String _NO_INDEX;
  public static String _MULTIPLE_INDEX;
  public static String _NOT_VISIBLE_ARTIFACT;
  public static String _NOT_SHARED_RESOURCE;
  public static String _NO_LOGGED_REPOSITORY;
  public static String _NO_LOGGED_REPOSITORY_MORE;
  public static String _THESAURUS_ERROR;
  public static String _RPP_VERSION_MISMATCH_TITLE;
  public static String _RPP_VERSION_MISMATCH_MESSAGE;
  public static String _RPP_VERSION_LOWER;

  // Message file name
  private final static String _BUNDLE_NAME = 
    "com.ibm.pdp.server.model.PTServer"; //$NON-NLS-1$

  /***************************************************/
  /*                                                 */
  /*              Static Initializer                 */
  /*          Update String into Message             */
  /*                                                 */
  /***************************************************/
  
  /**
   * Static initializer.
   * Update the message objects for the Externalized Strings 
   */
  static {
    // Runs once when the class is loaded, before any field is read.
    NLS.initializeMessages(_BUNDLE_NAME, PTServerLabel.class);
  }

  /**
   * Gets the string associated with the id
   * 
   * @param id the message
   * @return the bound message
   */
  public static String getString (String id){
    // The id is the message text, normally one of the fields above, not a bundle key. No arguments
    // are substituted.
    return NLS.bind(id, null);
  }

  /**
   * Gets the string associated with the id
   * 
   * @param id the message
   * @param messageArguments the message arguments
   * @return the bound message
   */
  public static String getString (String id, Object[] messageArguments){
    // The arguments replace {0}, {1} and so on, in order.
    return NLS.bind(id, messageArguments);
  }

}
