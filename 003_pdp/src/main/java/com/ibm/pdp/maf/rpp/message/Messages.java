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

  /*
   * The labels of the new plug-in templates (micro-pattern handler and Design Explorer menu)
   */
  public static String _CLASS_NAME;
  public static String _REF_ID_TYPE;
  public static String _REF_ID_TYPE_BATCH;
  public static String _REF_ID_TYPE_DIALOG;
  public static String _REF_ID_TYPE_CSCLIENT;
  public static String _REF_ID_TYPE_CSSERVER;
  public static String _COBOL_WIZARD_TITLE;
  public static String _COBOL_PAGE_TITLE;
  public static String _COBOL_PAGE_DESCRIPTION;
  public static String _REF_MENU_TYPE;
  public static String _REF_MENU_NAME;
  public static String _REF_ENTITY_TYPES;
  public static String _EXPLORER_MENUL_WIZARD_TITLE;
  public static String _EXPLORER_MENUL_WIZARD_DESCRIPTION;

}
