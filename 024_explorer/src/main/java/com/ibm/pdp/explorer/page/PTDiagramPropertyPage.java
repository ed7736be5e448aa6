/*
 * Shows and edits the design path of a location as a property page. The constructor marks the page
 * as updatable and points the preferences at the explorer's instance node. getDesignPath works on
 * a checked duplicate of the location's design path, built on first use, so edits affect the copy
 * rather than the location until the parent page applies them. It returns null when the page
 * element is not a PTLocation.
 */
package com.ibm.pdp.explorer.page;

import com.ibm.pdp.explorer.designpath.PTDesignPath;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.plugin.IPTPreferences;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.preferences.InstanceScope;

public class PTDiagramPropertyPage  extends PTAbstractDiagramPropertyPage implements IPTPreferences {

  public static final String copyright = "" + //$NON-NLS-1$
    "Licensed Materials - Property of Example Vendor" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
    "5725-H03" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
    "(C) Copyright Example Vendor 2015." + "   " + //$NON-NLS-1$ //$NON-NLS-2$
    "All rights reserved." + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
    "US Government Users Restricted Rights - " + //$NON-NLS-1$
    "Use, duplication or disclosure restricted by " + //$NON-NLS-1$
    "GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /** Page identifier */
  public static final String _ID = PTDiagramPropertyPage.class.getName() + "_ID"; //$NON-NLS-1$
  
  public PTDiagramPropertyPage() {
    super();
    // Set before any other use, so the parent page treats the path as editable.
    _isUpdatable = true;
    _prefs = InstanceScope.INSTANCE.getNode("com.ibm.pdp.explorer"); //$NON-NLS-1$
    
  }

  /**
   * getContextId : return the context id manage as help system
   * {@inheritDoc}
   */
  @Override
  protected String getContextId() {
    return "com.ibm.pdp.doc.cshelp.Location_design_path"; //$NON-NLS-1$
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected PTDesignPath getDesignPath() {

    if (_designPath == null) {
      IAdaptable adaptable = getElement();
      if (adaptable instanceof PTLocation) {
        PTLocation location = (PTLocation) adaptable;
        // Duplicated so that edits on this page do not touch the location's own path object. It is
        // checked once, when the copy is made.
        _designPath = location.getDesignPath(true).duplicate();
        // check initial design path
        _designPath.check();
      }
    }

    return _designPath;
  }


}
