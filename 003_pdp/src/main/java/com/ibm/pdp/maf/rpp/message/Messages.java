package com.ibm.pdp.maf.rpp.message;

import org.eclipse.osgi.util.NLS;

/**
 * <p>
 * The messages class
 * </p>
 */
public class Messages extends NLS {

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2011, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  /**
   * Let make the constructor private
   */
  private Messages() {
  }

  /**
   * NLS fills each public static String field from the key of the same name in the messages
   * properties file of this package, for example _MENU_MAF.
   */
  private static final String BUNDLE_NAME = "com.ibm.pdp.maf.rpp.message.messages"; //$NON-NLS-1$
  static {
    // Initialize messages
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  /*
   * The MAF menu label
   */
  public static String _MENU_MAF;

}
