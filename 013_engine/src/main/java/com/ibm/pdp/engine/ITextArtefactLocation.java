package com.ibm.pdp.engine;

/**
 * To identify a location in the artefact. 
 */
public interface ITextArtefactLocation {
  
  /**
   * shift moves only the begin index and shiftEnd only the end index. Shifting [10, 20[ by 3 with
   * shift alone gives [13, 20[, which is 3 characters shorter. Moving the whole location needs
   * both calls.
   */
  String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Return the begin index of the location
   * @return The begin index of the text artefact
   */
  int getBeginIndex();
  
  /**
   * Gets the end index of the text artefact
   * 
   * @return Return The end index of the text artefact
   */
  int getEndIndex();
  
  /**
   * Translates begin index by offset (may be negative).
   * @param offset offset to apply (positive or negative)
   */
  void shift(int offset);
  
  /**
   * Translates end index by offset (may be negative).
   * @param offset offset to apply (positive or negative)
   */
  void shiftEnd(int offset);
}
