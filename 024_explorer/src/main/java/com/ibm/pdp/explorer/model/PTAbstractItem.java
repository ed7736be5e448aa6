/*
 * Base for explorer model items that adapt to workspace resources and report problem markers.
 * getAdapter answers task-list adapter requests itself and forwards all other requests to
 * getResource. getResource returns null here unless a subclass overrides it. Marker and severity
 * queries go instead through a lazily created PTResource that wraps this item. That wrapper and
 * the task-list adapter are both cached in fields after first use.
 */
package com.ibm.pdp.explorer.model;

import com.ibm.pdp.explorer.model.service.IPTResource;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.views.tasklist.ITaskListResourceAdapter;

/**
 * A PAC Element.
 * 
 */
public abstract class PTAbstractItem implements IAdaptable, IPTResource {

  /**
   * The lic header
   */
  public final static String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  /**
   * Created on the first call to getVirtualResource and then reused for the life of the item.
   */
  private PTResource _virtualResource = null;
  private PTTaskListAdapter _taskListAdapter = null;

  /**
   * {@inheritDoc}
   */
  @SuppressWarnings("rawtypes")
  @Override
  public Object getAdapter(Class adapter) {
    // The task-list check comes first, so it is answered even when getResource returns null.
    if (adapter == ITaskListResourceAdapter.class) {
      return getTaskListAdapter();
    }
    IResource resource = getResource();
    if (resource != null) {
      return resource.getAdapter(adapter);
    }
    return null;
  }

  /**
   * @return The resource
   */
  public IResource getResource() {
    // With this default, getAdapter returns null for every type except the task-list adapter
    // unless a subclass supplies a resource.
    return null;
  }

  /**
   * @return the resource the given adaptable adapts to, or null
   */
  public IResource getAdaptedResource(IAdaptable adaptable) {
    // Relies on the adaptable's own adapter lookup and accepts only an actual IResource; a null or
    // differently typed result yields null.
    Object adapter = adaptable.getAdapter(IResource.class);
    if (adapter instanceof IResource) {
      return (IResource) adapter;
    }
    return null;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.explorer.model.service.IPTResource#getLocation()
   */
  public abstract PTLocation getLocation();
  
  /**
   * {@inheritDoc}
   */
  public abstract String getName();

  /**
   * {@inheritDoc}
   */
  public IMarker[] getMarkers(String type) {
    IResource resource = getVirtualResource();
    if (resource != null) {
      try {
        // Searches this resource and everything below it, including subtypes of the marker type; a
        // CoreException is swallowed and the method falls through to an empty array.
        return resource.findMarkers(type, true, IResource.DEPTH_INFINITE);
      } catch (CoreException e) {
      }
    }
    return new IMarker[] {};
  }

  /**
   * {@inheritDoc}
   */
  public int getMaxSeverity(String type) {
    PTResource resource = getVirtualResource();
    if (resource != null) {
      try {
        // -1 is returned both on a lookup failure and when there is no resource, so callers cannot
        // tell these two cases apart.
        return resource.findMaxProblemSeverity(type, true, IResource.DEPTH_INFINITE);
      } catch (CoreException e) {
        return -1;
      }
    }
    return -1;
  }

  /**
   * {@inheritDoc}
   */
  public PTResource getVirtualResource() {
    if (_virtualResource == null) {
      _virtualResource = new PTResource(this);
    }
    return _virtualResource;
  }

  /**
   * @return the task list adapter
   */
  public PTTaskListAdapter getTaskListAdapter() {
    if (_taskListAdapter == null) {
      _taskListAdapter = new PTTaskListAdapter();
    }
    return _taskListAdapter;
  }

}
