/*
 * Base for the design-view JFace actions: keeps the view given to its constructor for subclasses
 * to read the selection from, and turns short icon names into GIF image descriptors loaded through
 * the plugin.
 */
package com.ibm.pdp.pacbase.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;

public abstract class GuiCommonAction extends Action {

  protected static final String ADD_ICON = "add_obj";

  protected static final String SET_ICON = "define_set_obj";

  protected static final String DELETE_ICON = "delete_obj";

  /**
   * OPEN_ICON and OPENDESIGN_ICON name the same file, so both give the same image.
   */
  protected static final String OPEN_ICON = "topic_open_obj";

  protected static final String OPENDESIGN_ICON = "topic_open_obj";

  protected PdpDesignView _view;

  public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n"
      + "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, "
      + "duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Constructor
   * 
   * @param view the viewer
   */
  public GuiCommonAction(PdpDesignView view) {

    _view = view;
  }

  /**
   * Get an image descriptor
   * 
   * @param name the icon name
   * @return the image descriptor
   */
  protected ImageDescriptor getGIFImageDescriptor(String name) {
    // For example ADD_ICON becomes the path icons/designview/add_obj.gif.
    return PdpPacbasePlugin.getImageDescriptor("icons/designview/" + name + "." + "gif");
  }

}
