/*
 * Holds the translated user-visible strings: the static initializer has Eclipse NLS fill each
 * public static String field from the messages bundle by matching field names to keys, so the
 * fields are ready once the class is first used.
 */
package com.ibm.pdp.pacbase.batch.pattern;

import org.eclipse.osgi.util.NLS;

/**
 * Translatable Messages with N.L.S
 */
public class Messages {
  /**
   * Copyright
   */
  public static final String copyright =
      "Licensed Materials - Property of IBM\n" + "5724-T07\n" + "(C) Copyright IBM Corp. 2010.   All rights reserved.\n"
          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /** Bundle name */
  private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.batch.pattern.messages"; //$NON-NLS-1$

  public static String PacbaseBatchPattern_PROGRAM_GENERATION;

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  /**
   * Empty Constructor
   */
  private Messages() {}
}
