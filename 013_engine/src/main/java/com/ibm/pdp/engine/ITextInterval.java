package com.ibm.pdp.engine;

/**
 * Interface common to text interval. Mainly a begin index and end index.
 */
public interface ITextInterval {

  /**
   * With the half-open [begin, end[ form, length is endIndex minus beginIndex, so [3, 8[ has
   * length 5.
   */
  String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2010.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Begin index.
   * 
   * @return begin index.
   */
  int beginIndex();

  /**
   * End index.
   * 
   * @return end index.
   */
  int endIndex();

  /**
   * This interval length
   * 
   * @return length.
   */
  int length();
}
