package com.ibm.pdp.pacbase.errorLabel.pattern;

import org.eclipse.osgi.util.NLS;

/**
 * <p>
 * Messages utility class for NLS control
 */
public class Messages {

  /** Copyright. */
  public static final String copyright =
      "Licensed Materials - Property of ExampleSoft\n5725-H03\n" + "(C) Copyright ExampleSoft 2010,2014.   All rights reserved.\n"
          + "US Government Users Restricted Rights - Use, duplication or disclosure " + "restricted by GSA ADP Schedule Contract with ExampleSoft.";

  // ------------------------------------------
  // CONSTANTS
  // ------------------------------------------
  private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.errorLabel.pattern.messages"; //$NON-NLS-1$

  // ------------------------------------------
  // MESSAGES
  // ------------------------------------------
  public static String PacbaseErrorLabelPattern_ERRORLABEL_GENERATION;

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  // ------------------------------------------
  // INITIALIZE
  // ------------------------------------------
  private Messages() {}
}
