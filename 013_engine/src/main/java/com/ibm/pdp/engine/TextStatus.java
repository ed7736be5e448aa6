package com.ibm.pdp.engine;

/**
 * Text considered in the text processor can be of different status
 * The value must be considered in the following order : 
 * <ol><li>Unchanged</li>
 * <li>Reformated</li>
 * <li>Deleted</li>
 * <li>Inserted</li>
 * <li>Modified</li>
 * </ol><br>
 * <i>The orders is important since additional methods {@link #isGeneratedText()}
 * and {@link #isUserText()} use ordinal  </i><br>
 * 
 * <u> Important note on status setting, when a transition of text status occur in the text, 
 * the new status is taken in following the value order, so deleted space after modified text
 * yields the new status deleted space. </u>
 */
public enum TextStatus {
  /**
   * isGeneratedText and isUserText compare ordinals, so constants must keep this order.
   */
  Unchanged,
  Reformated,
  /**
   * Deleted has ordinal 2, the first user-text status.
   */
  Deleted,
  Inserted,
  Modified;
  
  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2010.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
 
  public boolean isGeneratedText() {
    // Ordinals 0 and 1 are Unchanged and Reformated.
    if (ordinal() < 2) {
      return true;
    }
    return false;
  }
  
  public boolean isUserText() {
    // This is the exact complement of isGeneratedText, so every status is exactly one of the two.
    if (ordinal() >= 2) {
      return true;
    }
    return false;
  }
  
}
