package com.ibm.pdp.explorer.model;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.views.tasklist.ITaskListResourceAdapter;

/**
 * PDP Path Task List adapter
 */
public class PTTaskListAdapter implements ITaskListResourceAdapter {
	
	
  /**
   * Copyright
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
      "5724-T07\n" + //$NON-NLS-1$
      "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  
  
  /** Get the resource to which the markers created by the Factory should be associated */
  public IResource getAffectedResource(IAdaptable adaptable) {
    // Only PTAbstractItem adaptables map to a resource, namely their virtual resource. Anything
    // else yields null, so no marker resource is chosen for it.
    IResource resource = null;
    if (adaptable instanceof PTAbstractItem) {
      PTAbstractItem item = (PTAbstractItem)adaptable;
      resource = item.getVirtualResource();
    }
    return resource;
  }
  
}
