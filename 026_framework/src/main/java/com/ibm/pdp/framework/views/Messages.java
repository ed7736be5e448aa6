package com.ibm.pdp.framework.views;

import org.eclipse.osgi.util.NLS;

/**
 * PDP framework messages utility class
 */
public class Messages extends NLS {

  /**
   * Bundle name
   */
  private static final String BUNDLE_NAME = "com.ibm.pdp.framework.views.messages"; //$NON-NLS-1$

  /**
   * GeneratedCodeStructureTreeView menu label
   */
  public static String GeneratedCodeStructureTreeView_FILTERING_MENU_LABEL;

  /**
   * GeneratedCodeStructureTreeView action label
   */
  public static String GeneratedCodeStructureTreeView_REGENERATE_ACTION_LABEL;

  /**
   * GeneratedCodeStructureTreeView action label
   */
  public static String GeneratedCodeStructureTreeView_RESTORE_ACTION_LABEL;

  /**
   * GeneratedCodeStructureTreeView action label
   */
  public static String GeneratedCodeStructureTreeView_VALIDATE_ACTION_LABEL;

  public static final String copyright = "Licensed Materials - Property of Acme Software\n"
    + "5725-H03\n" //$NON-NLS-1$
    + "(C) Copyright Acme Software 2010, 2015.   All rights reserved.\n" //$NON-NLS-1$
    + "US Government Users Restricted Rights - Use, " //$NON-NLS-1$
    + "duplication or disclosure restricted by GSA ADP " //$NON-NLS-1$
    + "Schedule Contract with Acme Software."; //$NON-NLS-1$

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  /**
   * Not instantiable. NLS.initializeMessages fills the public static String fields when the class
   * loads, matching each field name to a key in the bundle, so a renamed field needs a matching
   * key.
   */
  private Messages() {}
}
