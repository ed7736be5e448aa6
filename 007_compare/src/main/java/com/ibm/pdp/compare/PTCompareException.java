package com.ibm.pdp.compare;

/**
 * Checked exception for comparison failures. When it is built from a cause, its message is the
 * cause's toString(), as the Throwable constructor sets it.
 */
public class PTCompareException extends Exception {

  @SuppressWarnings("hiding")
	  public static final String copyright = "Licensed Materials - Property of Example Vendor Inc.\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor Inc. 2012." //$NON-NLS-1$
      + "   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$

  private static final long serialVersionUID = 1L;

  /**
   * Create a pdp exception.
   * @param message the message
   */
  public PTCompareException(String message) {
    super(message);
  }

  /**
   * Create a pdp exception.
   * @param exception the cause exception
   */
  public PTCompareException(Throwable exception) {
    super(exception);
  }

}
