/*
 * Holds the translatable messages of the organize package as public static String fields. Eclipse
 * NLS fills these fields from a properties bundle when the class is loaded. Each field is matched
 * to a bundle key of exactly the same name, so renaming a field needs the same key change in every
 * translation file.
 */
package com.ibm.pdp.pacbase.extension.organize;

import org.eclipse.osgi.util.NLS;

/**
 * Useful for managing the files with the translations of the strings appearing
 * in the extensions.
 * 
 */
public class Messages
    extends NLS
{

  /** Copyright notice. */
  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2011, 2021.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Base name of the bundle: messages.properties in this package, plus its locale variants.
   */
  private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.extension.organize.messages"; //$NON-NLS-1$

  public static String DUPLICATE_LABEL;

  public static String ENDTAG_BEFORE_BEGINTAG;

  public static String FOUND_BOTH_F9099;

  public static String FOUND_SEVERAL_BEGIN_TAGS;

  public static String FOUND_SEVERAL_END_TAGS;

  public static String FREE_CODE;

  public static String WRONG_NESTING;

  public static String WRONG_NESTING_WITH_LEVELS;

  public static String WRONG_ORDER;

  public static String WRONG_UPDATE;

  public static String MANDATORY_COA;
  
  public static String MANDATORY_LEVEL;

  public static String MISSING_BEGINNING_LABEL;

  public static String MISSING_END_LABEL;

  public static String WRONG_LEVEL;

  public static String WRONG_VALUE_IN_MARGIN;

  public static String WRONG_NESTING_FUNCTION;

  public static String WRONG_LINE_LENGTH;

  public static String REMOVE_EMPTY_LINES;

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  /**
   * Private constructor, because the class is used only through its static fields.
   */
  private Messages() {
  }
}
