/*
 * Loads localized message strings: the static initializer asks NLS to fill each public static
 * String field from the dataBaseBlock properties bundle in this package, matching bundle keys to
 * field names.
 */
package com.ibm.pdp.pacbase.dataBaseBlock.nls;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized strings.
 */
public class DataBaseBlockLabels extends NLS {

  /**
   * Base name of the properties bundle; NLS prefers locale-specific variants of it when present.
   */
  private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.dataBaseBlock.nls.dataBaseBlock"; //$NON-NLS-1$
  
  /**
   * Each field name here must equal a key in the bundle, or NLS cannot fill it with a message when
   * the class is loaded.
   */
  public static String ERROR_MESS;
  public static String ERROR_WINDOW_TITLE;
  public static String UNAVAILABLE_GENERATION;
  public static String MODEL_ANALYSIS;
  public static String GENERATION_CODE;
  public static String DATABASE_BLOCK_GENERATION;
  public static String GENERATION_PROCESS;
  public static String ONE_FILE_HAS_BEEN_GENERATED;
  public static String NO_FILE_HAS_BEEN_GENERATED;
  public static String GENERATION_FAILED_FOR;
  public static String SEE_ERROR_LOG_FOR_DETAILS;
  public static String _OPEN_WITH;
  public static String UNSUPPORTED_BLOCK_TYPE;
  public static String DEPRECATED_BLOCK_TYPE;
  
  public static final String copyright = "Licensed Materials - Property of IBM\n" +
                                         "5724-T07\n" +
                                         "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" +
                                         "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, DataBaseBlockLabels.class);
  }
}
