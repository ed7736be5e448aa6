/*
 * Declares a lookup that returns the IControler for a resource identified by a URI string, leaving
 * creation and reuse of controllers to implementations.
 */
package com.ibm.pdp.macro.common.interfaces;

public interface IControlerFactory {

  public static final String copyright = 
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2012.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * @return The current controler
   */
  public IControler getControler(String uri); 
}
