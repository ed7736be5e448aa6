/*
 * Builds the contextual menu for a design view node by passing the menu manager, view and node
 * unchanged to the inherited dialog-common builder, adding no entries of its own.
 */
package com.ibm.pdp.pacbase.dialog.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.pacbase.dialogcommon.designview.actions.DialogCommonPatternDVContextualMenuBuilder;

import org.eclipse.jface.action.IMenuManager;

public class CSClientPatternDVContextualMenuBuilder extends DialogCommonPatternDVContextualMenuBuilder {
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  @Override
  public void fillContextMenu(IMenuManager menuManager, PdpDesignView designView, IDesignViewNode viewNode) {
    // All menu entries come from the superclass here.
    super.fillContextMenu(menuManager, designView, viewNode);
  }

}
