package com.ibm.pdp.server.plugin;

import com.ibm.pdp.explorer.designpath.PTDesignPath;
import com.ibm.pdp.explorer.dialog.PTDialogLabel;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.tool.PTProjectScope;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTActionPolicyServer;
import com.ibm.pdp.explorer.plugin.IPTServerContributor;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.server.core.adapter.PTServerReferenceItemAdapter;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.response.PTDocumentResponse;
import com.ibm.pdp.util.Util;
import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.filesystem.client.IShare;
import com.ibm.team.filesystem.client.IShareable;
import com.ibm.team.filesystem.client.ISharingDescriptor;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Manage the design search with server references policy
 */
public class PTActionPolicyServer implements IPTActionPolicyServer { 
  /** The copyright */
  static final public String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2017, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  /** The collection of design paths of all locations, by stream */
  private Map<String,Map<String,PTDesignPath>> _byStreamDiagrams = null;
  
	 /**
	   * {@inheritDoc}
	   */
  @Override
  public Set<String> withServerReferences(Set<String> designIds, int direction, IProgressMonitor monitor) {
  	// Retain the design ids having server references
  	Set<String> withReferences = new HashSet<String>();
  	// Only be implemented for references...
  	if (direction != 1) {
  		// Only direction 1 is handled; any other direction returns an empty set, not null.
  		return withReferences;	
  	}
  	// The location diagram cache is cleared on every call, so diagrams are reused across the
  	// design ids of one call but never across calls.
  	_byStreamDiagrams = null;
  	for (String designId : designIds) {
    	monitor.setTaskName(PTDialogLabel.getString(PTDialogLabel._CHECK_SRV_XREFS, new String[] {designId}));
  		if (isShared(designId)) {
  			// Retrieve stream id and project name for this design id
  			IPath path = PTElement.getPath(designId);
        IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(path);
        Map<String, UUID> properties = PTRepositoryManager.getServerProperties(resource);
        // A shared resource without server properties aborts the whole call with null, dropping
        // ids already retained; callers must handle null.
        if (properties == null)
        	return null;
        
        // Get the stream id
        String streamID = properties.get("_PROPS_STREAM_ID").getUuidValue();
        if (streamID == null || streamID.length() == 0)
        	return null; // this failure should never happen!
        String projectName = MetadataService.getProject(designId);
        
        // The nature is looked up by project name; the location name picks the cached location
        // diagram and scopes the retained projects.
        PTNature nature = PTNature.getNature(MetadataService.getProject(designId));
  			String locationName = nature.getLocation();
  			
  			PTDesignPath designPath = null;
  			if (designIds.size() > 0) {
  				// A single design id uses its project diagram (kind 1); several ids share one
  				// location diagram (kind 0), cached per stream and location so it is fetched once.
  				if (designIds.size() == 1)
  					designPath = getProjectDiagram(streamID, projectName, monitor);
  				else
  					designPath = getLocationDiagram(streamID, locationName, monitor);
  			}
  			// Retrieve context projects for this design path
  			Set<String> diagramContext = new HashSet<String>();
  			// Without a diagram the context stays empty, so no reference can match and this design
  			// id is not retained.
  			if (designPath != null) {
  		  	// The scope is built from the diagram's elementary paths, centred on this design's
  		  	// project; only the projects it retains count as context.
  		  	PTProjectScope projectScope = new PTProjectScope(streamID, locationName, designPath.getElementaryPaths());
  		  	projectScope.setContext(projectName);
  		  	projectScope.setVision(2);
  		  	diagramContext = projectScope.getRetainedProjects(streamID, locationName);
  			}
  			// Retrieve server references from this project that are in the diagram context
      	Document anchorDocument = createDocument(designId);
    		try {
    			// References are searched in the stream of the design, from a meta document built
    			// out of the design id.
    			List<PTDocumentResponse> docResponses = PTServerReferenceItemAdapter.retrieveReferences(streamID, anchorDocument, direction, monitor);
    			for (PTDocumentResponse docResponse : docResponses) {
    				Document d = docResponse.getDocument();
    				String p = d.getProject();
    				// The design id is kept on the first reference whose project is in context;
    				// the remaining responses are not examined.
    				if (diagramContext.contains(p)) {
    					// Retain this artifact in selection
    					withReferences.add(designId);
    					break;
    				}
    			}
    		} catch (TeamRepositoryException e) {
    			// Repository failures are not swallowed here; they propagate through Util.rethrow.
    			Util.rethrow(e);
    		}  			
  		}
      // Stop operation if required...
      if (monitor.isCanceled()) {
        break;
      }
  	}
    return withReferences;
  }  
  
  /**
   * Check if the resource of a design id is shared
   * 
   * @param designId - the design id
   * 
   * @return a boolean
   */
  private boolean isShared (String designId) {
    IPath path = PTElement.getPath(designId);
    // 1 - Get the resource
    IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(path);
    
    // 2 - Check if the repository is connected
    ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
    // An unresolved resource or no connected repository both mean not shared.
    if (resource == null || teamRepository == null)
      return false;
    
    // 3 - Check the connected repository id
    IShareable target = (IShareable) resource.getAdapter(IShareable.class);
    try {
      IShare share = target.getShare(new NullProgressMonitor());
      if (share == null)
        return false;
      ISharingDescriptor sharingDescriptor = share.getSharingDescriptor();
      // A resource shared into a repository other than the connected one counts as not shared.
      if (!sharingDescriptor.getRepositoryId().equals(teamRepository.getId()))
        return false;
    } catch (FileSystemException e) {
      // A file system failure while reading the share is treated as not shared rather than
      // propagated.
      return false;
    }
    return true;
  }
  
  /**
   * Get the diagram of a project
   * 
   * @param streamID - the stream id
   * @param projectName - the project name
   * @param monitor - the progress monitor
   * 
   * @return a design path
   */
  private PTDesignPath getProjectDiagram (String streamID, String projectName, IProgressMonitor monitor) {
    // The first registered server contributor is always used; kind 1 requests the diagram of a
    // single project.
    IPTServerContributor serverContributor = PTModelManager.getServerContributors().get(0);
    return serverContributor.getDiagram(streamID, projectName, 1, monitor);
  }
  
  /**
   * Get the diagram of a location
   * 
   * @param streamID - the stream id
   * @param locationName - the location name
   * @param monitor - the progress monitor
   * 
   * @return a design path
   */
  private PTDesignPath getLocationDiagram (String streamID, String locationName, IProgressMonitor monitor) {
    // Two-level cache: stream id, then location name, then diagram.
    if (_byStreamDiagrams == null)
    	_byStreamDiagrams = new HashMap<String, Map<String,PTDesignPath>>();
    Map<String, PTDesignPath> byLocationDiagrams = _byStreamDiagrams.get(streamID);
    if (byLocationDiagrams == null) {
    	byLocationDiagrams = new HashMap<String, PTDesignPath>();
    	_byStreamDiagrams.put(streamID, byLocationDiagrams);
    }
    PTDesignPath diagram = byLocationDiagrams.get(locationName);
    // A null diagram is stored but reads back as null, so it is fetched again on the next lookup.
    if (diagram == null) {
      IPTServerContributor serverContributor = PTModelManager.getServerContributors().get(0);
    	diagram = serverContributor.getDiagram(streamID, locationName, 0, monitor);
    	byLocationDiagrams.put(locationName, diagram);
    }
  	return diagram;
  }
  
  /**
   * create a document from a design id
   * 
   * @param designId - the design id
   * 
   * @return a meta document
   */
  private Document createDocument (String designId) {
  	Document metaDocument = MetaFactory.eINSTANCE.createDocument();
    // Tokens are read as project, package, name, meta type, type; the design id must yield at
    // least five.
    String[] tokens = MetadataService.getTokens(designId);
    metaDocument.setProject(tokens[0]);
    metaDocument.setPackage(tokens[1]);
    metaDocument.setName(tokens[2]);
    metaDocument.setMetaType(tokens[3]);
    metaDocument.setType(tokens[4]);
    
    return metaDocument;
  }

}
