/*
 * Resolves a design element id into a metadata Document and uses it to query the server.
 * getReferences runs a reference search from that element and folds the results into one
 * IPTServerReference per related element. retrieveFileContents finds the element's repository file
 * and returns its bytes. Both methods are static, share no state and parse the id the same way
 * before building their query.
 */
package com.ibm.pdp.server.service;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.IPTRelation;
import com.ibm.pdp.explorer.model.service.internal.PTRelation;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.server.editor.PTRemoteQuery;
import com.ibm.pdp.server.model.reference.PTServerReferenceItem;
import com.ibm.pdp.server.query.PTServerSearchRefQuery;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.result.PTServerSearchRefResult;
import com.ibm.pdp.server.service.internal.PTServerReference;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * PDP Server Eclipse services
 */
public class PTServerService {

  /** Copyright */
  public static final String copyright = "" +
      "Licensed Materials - Property of Northwind Systems\n" +
      "5725-H03\n" +
      "(C) Copyright Northwind Systems 2015, 2016. All rights reserved.\n" +
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
      "GSA ADP Schedule Contract with Northwind Systems.";
  
  /**
   * Gets the references from this anchor.
   *
   * @param workspaceId the workspace id
   * @param componentId the component id
   * @param anchorId the anchor id
   * @param direction the search direction (0: out, 1: in)
   * @param monitor the monitor
   * @return the references
   * @throws TeamRepositoryException the team repository exception
   */
  static public List<IPTServerReference> getReferences(
      String workspaceId, 
      String componentId, 
      String  anchorId, 
      int     direction, 
      IProgressMonitor monitor) throws TeamRepositoryException {

    // The anchor id must yield at least five tokens. The first five fill project, package, name,
    // meta type and type, in that order, and a shorter array throws
    // ArrayIndexOutOfBoundsException.
    String[] tokens = MetadataService.getTokens (anchorId);
    Document metaDocument = MetaFactory.eINSTANCE.createDocument ();
    metaDocument.setProject (tokens [0]);
    metaDocument.setPackage (tokens [1]);
    metaDocument.setName (tokens [2]);
    metaDocument.setMetaType (tokens [3]);
    metaDocument.setType (tokens [4]);
    
    PTServerSearchRefQuery query = new PTServerSearchRefQuery (workspaceId, componentId, metaDocument);
    // The direction is set before run so the search goes outward from the anchor (0) or inward to
    // it (1).
    query.setDirection (direction);    
    query.run (monitor);
    PTServerReferenceItem rootRefItem = ((PTServerSearchRefResult) query.getSearchResult ()).getServerReferenceItem ();
    // The map is keyed by target anchor id, so several reference items pointing at the same
    // element merge into one reference.
    Map<String, IPTServerReference> references = new HashMap <> (1);
    for (PTServerReferenceItem refItem: rootRefItem.getReferences ()) {
      // Items whose document type the model manager does not accept are skipped and contribute no
      // relations.
      if (PTModelManager.accept (refItem.getDocument ().getType ())) {
        String targetComponentID = refItem.getComponentID ();
        String targetAnchorId = refItem.getDocument ().getId ();
        IPTServerReference reference = references.get (targetAnchorId);
        if (reference == null) {
          // Direction 0 keeps the given anchor and component as the source. Direction 1 swaps
          // them, so the found element becomes the source and the given anchor the target.
          if (direction == 0) {
            reference = new PTServerReference (workspaceId, componentId, targetComponentID, anchorId, targetAnchorId);
          } else 
          if (direction == 1) {
            reference = new PTServerReference (workspaceId, targetComponentID, componentId, targetAnchorId, anchorId);
          }
          references.put (targetAnchorId, reference);
        }
        for (Map.Entry<String, Integer> entry: refItem.getRelations ().entrySet ()) {
          String linkName = entry.getKey();
          int cardinality = entry.getValue();
          // Counts for the same link name add up across merged items. If two items for one target
          // carry link x with counts 2 and 3, the single relation x gains 2 + 3 = 5 on top of its
          // starting value.
          IPTRelation relation = ((PTServerReference) reference).getRelations ().get (linkName);
          if (relation == null) {
            relation = new PTRelation (linkName);
            ((PTServerReference) reference).getRelations ().put (linkName, relation);
          }
          ((PTRelation) relation).setCardinality (relation.getCardinality () + cardinality);
        }
      }
    }
    // The result is a fresh list of the map values in HashMap order, so callers cannot rely on any
    // ordering.
    return new ArrayList <> (references.values ());
  }

  /**
   * Retrieve file contents.
   *
   * @param workspaceId the workspace id
   * @param componentId the component id
   * @param designId the design id (not the file id)
   * @param monitor the monitor
   * @return the byte[]
   * @throws TeamRepositoryException the team repository exception
   */
  public static byte[] retrieveFileContents(
      String           workspaceId, 
      String           componentId,
      String           designId,
      IProgressMonitor monitor) throws TeamRepositoryException {
    
    // The design id is parsed exactly as in getReferences. It names the design element, and the
    // file's path is looked up on the server rather than taken from the id.
    String[] tokens = MetadataService.getTokens (designId);
    Document metaDocument = MetaFactory.eINSTANCE.createDocument ();
    metaDocument.setProject (tokens [0]);
    metaDocument.setPackage (tokens [1]);
    metaDocument.setName (tokens [2]);
    metaDocument.setMetaType (tokens [3]);
    metaDocument.setType (tokens [4]);

    PTRemoteQuery remoteQuery = new PTRemoteQuery (workspaceId, componentId, metaDocument, null);
    IPath remoteFilePath = remoteQuery.retrieveFilePath (monitor);
    // Contents are read from the resolved remote path, in the same workspace and component that
    // were used to locate it.
    return PTRepositoryManager.retrieveFileContents (workspaceId, componentId, remoteFilePath, monitor);
  }
}
