package com.ibm.pdp.server.query;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.core.adapter.PTSparseQueryAdapter;
import com.ibm.pdp.server.response.PTDocumentResponse;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;

/**
 * Server Sparse querying.
 * 
 */
public class PTSparseQuery implements IPTServerConstants {
 
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  
  // Server query adapter
  private PTSparseQueryAdapter _queryAdapter = null;

  // Context: project name to book in design capture.
  private String _context = null;

  /**
   * The project name is the default context; a "context" property on the document overrides it,
   * even when that property's value is null.
   */
  private static String getContext(Document metaDocument) {
    String context = metaDocument.getProject();
    Property metaProperty = metaDocument.getProperty("context");
    if (metaProperty != null) {
      context = metaProperty.getValue();
    }
    return context;
  }

  /**
   * Constructor.
   */
  public PTSparseQuery(String streamID) {
    _queryAdapter = new PTSparseQueryAdapter(streamID);
  }

  /**
   * Gets retained projects.
   * 
   * @return the retained projects
   */
  public Set<String> getRetainedProjects() {
    return _queryAdapter.getRetainedProjects();
  }

  /**
   * Runs the artifacts querying.
   * 
   * @param artifactIds the artifact IDs
   * @param loadDependencies loads dependencies
   * @param loadGeneratedFiles includes generated files
   * @param monitor the progress monitor
   * @throws TeamRepositoryException the team repository exception
   */
  public void runArtifacts(Set<String> artifactIds, boolean loadDependencies, boolean loadGeneratedFiles, IProgressMonitor monitor) throws TeamRepositoryException {
    // Returns before the file item cache is cleared, so a null or empty set keeps the results of
    // the previous run.
    if (artifactIds == null || artifactIds.size() == 0) {
      return;
    }
    _context = null;
    // Clear fileItem cache
    _queryAdapter.getFileItems().clear();

    // Retrieve entry points
    List<PTDocumentResponse> responseItems = _queryAdapter.retrieveEntryPoints(artifactIds, monitor);
    
    if (loadGeneratedFiles) {
      // Compute generated file entry points from generable artifacts
      PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
      Set<String> generableIds = new HashSet<String>();
      // only keep artifacts whose type is generable
      for (String artifactId : artifactIds) {
        // Each artifact ID must split into at least five tokens, because the fifth token is what
        // gets tested.
        String[] tokens = MetadataService.getTokens(artifactId);
        if (facet.isGenerable(tokens[4])) {
          generableIds.add(artifactId);
        }
      }
      // Retrieve super entry points
      if (generableIds.size() > 0) {
        // Super references are added after the entry points, so in the put loop below they replace
        // any entry point with the same file item ID.
        responseItems.addAll(_queryAdapter.retrieveSuperRefs(generableIds, monitor));
      }
    }
    
    if (responseItems != null && responseItems.size() > 0) {
      // Compute retained projects
      Set<String> retainedProjects = new HashSet<String>();
      for (PTDocumentResponse responseItem : responseItems) {
        // The set removes duplicates, so ten entry points from one context add a single project.
        retainedProjects.add(getContext(responseItem.getDocument()));
      }
      if (loadDependencies) {
        // Retained projects are only ever added to here, never cleared, so they build up across
        // runs.
        computeRequiredPath(retainedProjects, monitor);
      } else {
        _queryAdapter.getRetainedProjects().addAll(retainedProjects);
      }
    }

    // Book entry points in fileItem cache
    if (responseItems != null && responseItems.size() > 0) {
      for (PTDocumentResponse response : responseItems) {
        _queryAdapter.getFileItems().put(response.getFileItemID(), response);
      }
      if (loadDependencies) {
        // Dependencies start from every booked file item, including the super references.
        _queryAdapter.computeDependencies(_queryAdapter.getFileItems().keySet(), monitor);
      }
    }
  }
  
  /**
   * Runs the design-project querying.
   * 
   * @param documentName the document name (project name) used as entry point
   * @param monitor the progress monitor
   * @throws TeamRepositoryException the team repository exception
   */
  public void runDesignProject(String documentName, IProgressMonitor monitor) throws TeamRepositoryException {
    // Kept after this run, so it keeps filtering getRequiredItemIDs until the next
    // run resets or replaces it.
    _context = documentName;
    // Clear fileItem cache
    _queryAdapter.getFileItems().clear();

    // Retrieve entry points
    List<PTDocumentResponse> responseItems = _queryAdapter.retrieveEntryPoints(documentName, monitor);
    
    // Book entry points in fileItem cache
    if (responseItems != null && responseItems.size() > 0) {
      for (PTDocumentResponse response : responseItems) {
        _queryAdapter.getFileItems().put(response.getFileItemID(), response);
      }
      // Dependencies are always loaded in this mode; there is no flag to turn them off.
      _queryAdapter.computeDependencies(_queryAdapter.getFileItems().keySet(), monitor);
    }
  }

  /**
   * Compute required path from entry point projects.
   * 
   * @param retainedProjects
   *          the retained projects (entry points are capture in their context, not their sub-context)
   * @param monitor
   *          the monitor
   * @throws TeamRepositoryException
   *           the team repository exception
   */
  private void computeRequiredPath(Set<String> retainedProjects, IProgressMonitor monitor) throws TeamRepositoryException {
    
    if (retainedProjects == null || retainedProjects.size() == 0) {
      return;
    }
    // Compute transitive closure from entry points
    List<PTPath> requiredPath = Collections.emptyList();
    try {
      requiredPath = _queryAdapter.retrieveRequiredPath(retainedProjects, monitor);
    } catch (TeamRepositoryException e) {
      // The checked exception becomes an unchecked cancellation. Nothing has been merged yet, so
      // the retained projects are left unchanged.
      throw new OperationCanceledException(e.getMessage() + "\n");
    }
    
    // Merge entry point projects and required projects into the retained projects.
    _queryAdapter.getRetainedProjects().addAll(retainedProjects);
    for (PTPath path : requiredPath) {
      _queryAdapter.getRetainedProjects().addAll(path.getRequires());
    }
  }
  
  /**
   * Gets the fileItem IDs of the required artifacts of the design capture.
   * 
   * @return the Map<component ID, Set<fileItem ID>>
   */
  public Map<String, Set<String>> getRequiredItemIDs() {
    Map<String, Set<String>> sortedItemIDs = new HashMap<String, Set<String>>();
    // Sort itemIDS by components
    for (Map.Entry<String, PTDocumentResponse> entry : _queryAdapter.getFileItems().entrySet()) {
      String fileItemID = entry.getKey();
      PTDocumentResponse fileItem = entry.getValue();
      // skip items whose project is the context itself
      if (_context != null && _context.equals(fileItem.getDocument().getProject())){
        continue;
      }
      // The key is the component ID, and the set holds file item IDs. An ID seen twice under one
      // component is stored once.
      Set<String> itemIDs = sortedItemIDs.get(fileItem.getComponentID());
      if (itemIDs == null) {
        itemIDs = new HashSet<String>();
        sortedItemIDs.put(fileItem.getComponentID(), itemIDs);
      }
      itemIDs.add(fileItemID);
    }
    return sortedItemIDs;
  }
  
}
