package com.ibm.pdp.explorer.model.marker;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.util.Util;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

/**
 * Resource markers manager
 */
public class PTMarkerManager {
	
	
  /**
   * Copyright
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
      "5725-H03\n" + //$NON-NLS-1$
      "(C) Copyright IBM Corp. 2013, 2016.   All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  
	
	
	
  /**
   * Add synchronization marker to a generated file
   * 
   * @param relativePath generated file path
   * @param masterPath master path
   * @return synchronization marker
   */
  public static IMarker addSyncMarker(IPath relativePath, IPath masterPath) {
    // Returns null when either the generated file or the master file is missing.
    IMarker marker = null;
    IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
    IFile file = workspaceRoot.getFile(relativePath);
    if (!file.exists()) {
      return null;
    }
    IFile masterFile = workspaceRoot.getFile(masterPath);
    if (!masterFile.exists()) {
      return null;
    }
    String subordinateId = PTElement.getDesignId(relativePath);
    // The design ID must split into at least five tokens. Token 4 gives the display type, token 2
    // and the master project fill the message, and token 0 becomes the marker location.
    String[] tokens = MetadataService.getTokens(subordinateId);
    PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
    String displayType = facet.getTypeDisplayName(tokens[4]);
    String masterProject = masterFile.getProject().getName();
    String[] messageParams = new String[] {displayType, tokens[2], masterProject};
    String message = PTModelLabel.getString(PTModelLabel._DESIGN_OUT_OF_SYNC, messageParams);
    marker = addMarker(file, "com.ibm.pdp.explorer.sync.marker", message, IMarker.SEVERITY_WARNING, tokens[0]); //$NON-NLS-1$
    return marker;
  }
  
  
  /** Add a PDP marker to a resource file */
  public static IMarker addMarker(IFile file, String markerType, String message, int severity, Object location) {
    // Returns null when the file is null or missing. A CoreException is passed through
    // Util.rethrow and the result is thrown.
    if ((file != null) && file.exists()) {
      IMarker marker = null;
      try {
        marker = file.createMarker(markerType);
        marker.setAttribute(IMarker.MESSAGE, message);
        marker.setAttribute(IMarker.SEVERITY, severity);
        marker.setAttribute(IMarker.PRIORITY, IMarker.PRIORITY_HIGH);
        marker.setAttribute(IMarker.LOCATION, location);
      }
      catch (CoreException e) {
        throw Util.rethrow(e);
      }
      return marker;
    }
    return null;
  }
  
  
  /** Delete synchronization marker from a generated file */
  public static void deleteSyncMarker(IPath relativePath) {
    IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
    IFile file = workspaceRoot.getFile(relativePath);
    if (!file.exists()) {
      return;
    }
    deleteMarker(file, "com.ibm.pdp.explorer.sync.marker"); //$NON-NLS-1$
  }
  
  
  /**
   * Remove all design markers attached to a resource file
   * 
   * @param file
   */
  public static void deleteDesignMarkers(IFile file) {
    // Removes the common design marker type plus the marker type of every registered marker facet.
    deleteMarker(file, "com.ibm.pdp.explorer.design.marker"); //$NON-NLS-1$
    for (IPTMarkerFacet markerFacet : PTModelManager.getMarkerFacetImplementors().values()) {
      deleteMarker(file, markerFacet.getMarkerType());
    }
  }
  
  
  /**
   * Remove the markers of a given type attached to a resource file
   * 
   * @param file
   */
  public static void deleteMarker(IFile file, String markerType) {
    if ((file != null) && file.exists()) {
      try {
        // Subtypes are not included, and DEPTH_ZERO limits removal to markers on this file itself.
        file.deleteMarkers(markerType, false, IResource.DEPTH_ZERO);
      }
      catch (CoreException e) {
        throw Util.rethrow(e);
      }
    }
  }
  
  
  /**
   * Check PDP design, synchronization and business rule marker associated to a PDP element
   * 
   * @param radicalObject root PDP element
   * @param markResource
   * @param paths model object paths
   * @return highest marker severity level matching with the PDP element
   */
  public static int checkMarkers(RadicalEntity radicalObject, boolean markResource, List<String> paths) {
    // Always checks recursively and collects no marker list.
    return PTMarkerManager.checkMarkers(radicalObject, true, markResource, paths, null);
  }
  
  
  /**
   * Check PDP design, synchronization and business rule marker associated to a PDP element
   * 
   * @param eObject root PDP element
   * @param isRecursive if true perform recursive marker check on the PDP element sub-tree
   * @param markResource
   * @param paths model object paths
   * @param markerList list collecting the marker attached to the PDP element
   * @return highest marker severity level matching with the PDP element
   */
  public static int checkMarkers(Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markerList) {
    // Stays -1 when no marker facet accepts the object. Otherwise it is the highest severity
    // returned by the accepting facets.
    int severity = -1;
    
    // Check model object markers
    for (IPTMarkerFacet markerFacet : PTModelManager.getMarkerFacetImplementors().values()) {
      if (markerFacet.accept(eObject)) { // check eObject target type in markerFacet applicable model
        severity = Math.max(severity, markerFacet.checkMarkers(eObject, isRecursive, markResource, paths, markerList));
      }
    }
    
    return severity;
  }
  
}
