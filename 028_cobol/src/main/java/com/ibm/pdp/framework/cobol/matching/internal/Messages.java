/*
 * Holds localized message strings for this package. Its static initializer has NLS load the
 * resource bundle and assign each value to the public static String field whose name matches the
 * value's key.
 */
package com.ibm.pdp.framework.cobol.matching.internal;

import org.eclipse.osgi.util.NLS;

/**
 * External strings
 */
public class Messages extends NLS {
  
  public static final String copyright = 
    "Licensed Materials - Property of Acme Software\n" +
    "5725-H03\n" +
    "(C) Copyright Acme Software 2012, 2016.  " +
    " All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

  /**
   * NLS resolves this base name to the messages properties file in this package.
   */
  private static final String BUNDLE_NAME = "com.ibm.pdp.framework.cobol.matching.internal.messages"; //$NON-NLS-1$

  /**
   * The field name must match a bundle key, or NLS will not fill it from the bundle.
   */
  public static String RPPProblemScanner_NOT_MACRO_DETAIL_LINE;

  public static String RPPProblemScanner_MP_GENCODE_OVERWRITTEN;

  public static String RPPProblemScanner_MP_NESTED;

  /**
   * Constructs a new Messages object.
   */
  private Messages() {
    // Do not instantiate
  }

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

}
