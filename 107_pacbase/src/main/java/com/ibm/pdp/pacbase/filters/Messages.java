/*
 * Holds localized action labels that Eclipse NLS fills from this package's messages bundle when
 * the class loads.
 */
package com.ibm.pdp.pacbase.filters;

import org.eclipse.osgi.util.NLS;

/**
 * Localized messages
 * 
 * NLS initialized here.
 *  
 */
public class Messages extends NLS {

  final static public String copyright = "Licensed Materials - Property of IBM\n" 
      + "5724-T07\n" 
      + "(C) Copyright IBM Corp. 2011.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.filters.messages"; //$NON-NLS-1$

  //@formatter:off
  public static String ResetOriginalCOBOLFoldingAction_RESET_DEFAULT_FOLDING;
  /**
   * Each field name must match a key in that bundle for NLS to assign it.
   */
  public static String ShowTitlesOfPacDSandFunctionsAction_TITLES_OF_DS_AND_FUNCTIONS;
  public static String ShowTitlesOfPacFunctionsAction_TITLES_OF_FUNCTIONS;
  //@formatter:on

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  /**
   * Private, so the class is only used through its static fields.
   */
  private Messages() {

  }
}
