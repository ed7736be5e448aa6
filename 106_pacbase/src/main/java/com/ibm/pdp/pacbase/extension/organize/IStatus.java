package com.ibm.pdp.pacbase.extension.organize;

/**
 * Simple Interface used for returning information on the result of an action on the tree tab
 * For instance when deleting a function, if it fails, it gives information on the reasons of the
 * failure.
 *
 */
public interface IStatus {

  /** Copyright notice. */
  static final String copyright =
                                   "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
                                       + "5725-H03\n" //$NON-NLS-1$
                                       + "(C) Copyright Example Vendor 2014, 2015.   All rights reserved.\n" //$NON-NLS-1$
                                       + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
  /**
   * Returns the message string associated with the status.
   * 
   * @return a human-readable message string (localized); this value could be null
   */
  String getMessage();

  /**
   * Returns the return code associated with the status.
   * 
   * @return the return code
   */
  int getReturnCode();
}
