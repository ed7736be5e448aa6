/*
 * Abstract base for design-view menu actions that act on a CS line. Subclasses supply run and the
 * menu text, while this class fixes the icon shared by its variants and holds a _node field that
 * subclasses fill from the selection before run uses it.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.pacbase.designview.DesignViewNode;
import com.ibm.pdp.pacbase.designview.actions.GuiCommonAction;

import org.eclipse.jface.resource.ImageDescriptor;

public abstract class GuiSetRefInCSLine extends GuiCommonAction {
  
  /**
   * Selected design-view node, left for subclasses to set; nothing in this class assigns it.
   */
  protected DesignViewNode _node;
  
  public static final String copyright = "Licensed Materials - Property of Example Corp\n" +
                                         "5724-T07\n" +
                                         "(C) Copyright Example Corp. 2010.   All rights reserved.\n" +
                                         "US Government Users Restricted Rights - " +
                                         "Use, duplication or disclosure restricted by GSA ADP Schedule " +
                                         "Contract with Example Corp.";
  
  public GuiSetRefInCSLine(PdpDesignView view) {
    super(view);
  }
  
  @Override
  public abstract void run();
  
  @Override
  public abstract String getText();
  
  @Override
  public ImageDescriptor getImageDescriptor() {
    return getGIFImageDescriptor("define_set_obj");
  }

}
