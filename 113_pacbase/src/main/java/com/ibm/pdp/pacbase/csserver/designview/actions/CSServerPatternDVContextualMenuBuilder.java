/*
 * Builds the contextual menu for the server pattern's design view by reusing the dialog common
 * builder unchanged, since its only override passes each call straight to the parent.
 */
package com.ibm.pdp.pacbase.csserver.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.pacbase.dialogcommon.designview.actions.DialogCommonPatternDVContextualMenuBuilder;

import org.eclipse.jface.action.IMenuManager;

public class CSServerPatternDVContextualMenuBuilder extends
    DialogCommonPatternDVContextualMenuBuilder {

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  /**
   * Fills the contextual menu of the design view
   */
  public void fillContextMenu(IMenuManager menuManager, PdpDesignView designView,
      IDesignViewNode targetNode) {
    // Every menu entry, and its order, comes from the parent builder, because nothing is added
    // before or after this call.
    super.fillContextMenu(menuManager, designView, targetNode);

  }

}
