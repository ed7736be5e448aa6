package com.ibm.pdp.explorer.model;

import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Implementations must handle a refresh with no delta as well as a delta-carrying resource change,
 * plus perspective activation and location selection.
 */
public interface IPTManagerListener {
  /**
   * The lic header
   */
  public final static String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  /**
   * Resource manager refresh
   */
  public void resourceChanged();

  /**
   * @param resourceDelta the resource delta
   */
  public void resourceChanged(IResourceDelta resourceDelta);

  /**
   * Perspective Activated
   * 
   * @param workbenchPage the workbench page
   * @param perspectiveDescriptor the activated perspective
   * 
   */
  public void perspectiveActivated(IWorkbenchPage workbenchPage, IPerspectiveDescriptor perspectiveDescriptor);

  /**
   * the location selected
   * 
   * @param pdpLocation the location to select
   */
  public void locationSelected(PTLocation pdpLocation);

}
