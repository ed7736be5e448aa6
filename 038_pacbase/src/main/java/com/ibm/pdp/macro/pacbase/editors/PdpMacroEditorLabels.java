/*
 * Holds the editor's externalized strings, which NLS loads from the PdpMacroEditor bundle into the
 * public static fields when the class loads.
 */
package com.ibm.pdp.macro.pacbase.editors;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized Strings of Macro Editor
 */
public class PdpMacroEditorLabels extends NLS {

  public static String FILTER_VIEW;
  public static String MACROSTRUCTURE_MENU;
  public static String WITH_TAGS;
  public static String WITHOUT_TAGS;

  private static final String BUNDLE_NAME = "com.ibm.pdp.macro.pacbase.editors.PdpMacroEditor"; //$NON-NLS-1$

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, PdpMacroEditorLabels.class);
  }

}
