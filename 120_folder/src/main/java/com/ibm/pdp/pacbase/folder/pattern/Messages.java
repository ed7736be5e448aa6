package com.ibm.pdp.pacbase.folder.pattern;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized messages for the folder patterns
 */
public class Messages {
  /**
   * NLS assigns each public static field from the bundle key of the same name; rename both
   * together.
   */
  private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.folder.pattern.messages"; //$NON-NLS-1$
  public static String Pattern_GENERATION;
  public static String Pattern_GENERATION_PROXY;

  static {
    // initialize resource bundle

    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  /**
   * Constructor
   */
  private Messages() {
    super();
  }
}
