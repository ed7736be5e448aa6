package com.ibm.pdp.pacbase.extension.organize;

/**
 * Different possibilities for the insertion of Functions.
 * <br>
 * Equivalence of attributes:
 * <li>The attribute <code>insertName</code> is equivalent to the location given
 * for insertion in the .ow text for function List.
 * <li>The attribute <code>insertMspName</code> is equivalent to the location given
 * for insertion in the .msp text for function List.
 * <li>The attribute <code>comment</code> is equivalent to the suffix "@BEFORE",
 * "@AFTER", "@REPLACE", ... used in a function cursor when insertion is not by default.
 * 
 */
public enum Location
{
    /** The function is placed before the originFunction in the Function List. */
    BEFORE("A", "*A", "@BEFORE"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    /** The function is placed after the originFunction in the Function List. */
    AFTER("P", "*P", "@AFTER"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    /** The function replaces the originFunction in the Function List. */
    REPLACE("R", "*R", "@REPLACE"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    /** The function is placed at the beginning of the Function List. */
    BEGINNING("B", "*B", "@BEGINNING"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    /** The function is a node placed at the beginning of its Functions List. */
    ATTACH("C", "*C", "@ATTACH"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

  /**
   * Each constant has three spellings: insertName for .ow text, insertMspName with a * prefix for
   * .msp text, and comment as the @ suffix. The dialog cursor's location() matches only
   * insertMspName.
   */
  String insertName = "";    //$NON-NLS-1$
  String insertMspName = ""; //$NON-NLS-1$
  String comment = "";       //$NON-NLS-1$

  /** Copyright notice. */
  public static final String copyright =
                                           "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
                                               + "5725-H03\n" //$NON-NLS-1$
                                               + "(C) Copyright Example Vendor 2014, 2017.   All rights reserved.\n" //$NON-NLS-1$
                                               + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Constructor.
   * 
   * @param insertName the insertion name.
   * @param insertMspName the insertion name in .msp sN text lines.
   * @param comment .msp suffix.
   */
  Location(String insertName, String insertMspName, String comment) {
    // Example: BEFORE maps to "A" in .ow, "*A" in .msp and "@BEFORE" as suffix. Lookups compare
    // exact strings, so case and the * prefix matter.
    this.insertName = insertName;
    this.insertMspName = insertMspName;
    this.comment = comment;
  }

  /**
   * Return insertName.
   * 
   * @return the insertName
   */
  public String getInsertName() {
    return insertName;
  }

  /**
   * Return insertMspName.
   * 
   * @return the insertMspName
   */
  public String getInsertMspName() {
    return insertMspName;
  }

  /**
   * Return comment.
   * 
   * @return the comment
   */
  public String getComment() {
    return comment;
  }
}
