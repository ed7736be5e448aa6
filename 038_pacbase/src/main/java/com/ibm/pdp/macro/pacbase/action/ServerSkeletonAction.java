package com.ibm.pdp.macro.pacbase.action;

/**
 * Action to merge source and skeleton
 */
public class ServerSkeletonAction extends PacbaseSkeletonAction {

  /** Copyright */
  public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2012.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Constructor.
   */
  public ServerSkeletonAction() {
    super();

  }

  /**
   * Get the model name
   * @return "server"
   */
  public String getModel() {
    // Selects the "server" skeleton and comparator in the base class methods.
    return "server";
  }
}
