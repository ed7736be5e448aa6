/*
 * Handles the properties command by building a new property action for the explorer view of the
 * active perspective and running it at once; nothing is kept between calls.
 */
package com.ibm.pdp.explorer.handler;

import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.action.PTPropertyAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class PTPropertiesHandler extends AbstractHandler {
  /**
   * The lic header
   */
  public final static String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  /**
   * {@inheritDoc}
   */
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {
    // A new action is created on each execution, so it works on the view as it is at that moment.
    PTPropertyAction propertyAction = new PTPropertyAction(PTExplorerView.getFromActivePerspective());
    propertyAction.run();
    return null;
  }

}
