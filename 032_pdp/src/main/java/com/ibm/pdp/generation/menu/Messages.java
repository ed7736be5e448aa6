/*
 * Holds the localized strings of the generation menu. When the class is loaded, the static block
 * has NLS fill each public static String field from the entry with the same key in the
 * com.ibm.pdp.generation.menu.messages bundle. A field name must therefore match its key exactly.
 * The private constructor keeps the class from being instantiated.
 */
package com.ibm.pdp.generation.menu;

import org.eclipse.osgi.util.NLS;

/**
 * Messages of the generation menu.
 */
public class Messages extends NLS {

  public static final String copyright = "Licensed Materials - Property of Example Corp\n"
                                          + "5724-T07\n"
                                          + "(C) Copyright Example Corp. 2010.   All rights reserved.\n"
                                          + "US Government Users Restricted Rights - Use, duplication or "
                                          + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  private static final String BUNDLE_NAME = "com.ibm.pdp.generation.menu.messages"; //$NON-NLS-1$

  static {
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  private Messages() {
  }

  public static String GenerationResultListDialog_Deselect_all;

  public static String GenerationResultListDialog_Following_files;

  public static String GenerationResultListDialog_Generation_results;

  public static String GenerationResultListDialog_Select_a_file;

  public static String GenerationResultListDialog_Select_all;


  public static String PacGeneratorLabels_GENERATION_PROCESS;

  public static String SynchronizationTool_REGENERATION_REQUIRED_MESS;
}
