/*
 * Turns a metadata identifier into a document descriptor, runs a server query on it and reshapes
 * the result. getReferences runs a reference search from an anchor in a given direction and merges
 * the hits into one IPTServerReference per referenced document id, summing relation cardinalities.
 * retrieveFileContents resolves the remote file path of a design id and downloads its bytes
 * through PTRepositoryManager. No state is kept between calls; each call builds a fresh query.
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
 * Server services
 * 
 */
public class PTServerService {

	/**
	 * This is the copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2015. All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Gets references for an anchor
	 * 
	 * @param streamID
	 * @param componentID
	 * @param anchorId
	 * @param direction 0 or 1
	 * @param monitor
	 * @return list of references
	 * @throws TeamRepositoryException
	 */
	public static List<IPTServerReference> getReferences(String streamID, String componentID, String anchorId, int direction, IProgressMonitor monitor)
			throws TeamRepositoryException {
		// getting the anchor document
		String[] tokens = MetadataService.getTokens(anchorId);
		// The tokens are read by position as project, package, name, meta type and type, so the
		// anchor id must split into at least five tokens, or array indexing throws.
		Document metaDocument = MetaFactory.eINSTANCE.createDocument();
		metaDocument.setProject(tokens[0]);
		metaDocument.setPackage(tokens[1]);
		metaDocument.setName(tokens[2]);
		metaDocument.setMetaType(tokens[3]);
		metaDocument.setType(tokens[4]);

		// running search query
		PTServerSearchRefQuery searchQuery = new PTServerSearchRefQuery(streamID, componentID, metaDocument);
		// The direction is set before run, and the result is read as soon as run returns, so the
		// query is expected to have finished its work inside run.
		searchQuery.setDirection(direction);
		searchQuery.run(monitor);

		// getting result
		PTServerSearchRefResult searchResult = (PTServerSearchRefResult) searchQuery.getSearchResult();
		PTServerReferenceItem anchorItem = searchResult.getServerReferenceItem();
		// Keyed by referenced document id, so several server items for the same document merge
		// into one reference.
		Map<String, IPTServerReference> references = new HashMap<String, IPTServerReference>(1);
		for (PTServerReferenceItem referenceItem : anchorItem.getReferences()) {
			// Only documents whose type PTModelManager accepts are turned into references.
			if (PTModelManager.accept(referenceItem.getDocument().getType())) {
				// building all references
				String referenceComponentID = referenceItem.getComponentID();
				String referenceId = referenceItem.getDocument().getId();
				IPTServerReference reference = references.get(referenceId);
				if (reference == null) {
					// Direction 0 makes the anchor the source and the referenced document the
					// target; direction 1 swaps both the component ids and the document ids.
					if (direction == 0) {
						reference = new PTServerReference(streamID, componentID, referenceComponentID, anchorId, referenceId);
					} else if (direction == 1) {
						reference = new PTServerReference(streamID, referenceComponentID, componentID, referenceId, anchorId);
					}
					references.put(referenceId, reference);
				}
				// Cardinalities add up per relation name across items with the same document id:
				// two items each carrying "uses" with 2 and 3 give one "uses" relation of
				// cardinality 5.
				for (Map.Entry<String, Integer> entry : referenceItem.getRelations().entrySet()) {
					String relationName = entry.getKey();
					int cardinality = entry.getValue();
					// updating relations number from temp server reference item
					Object o = ((PTServerReference) reference).getRelations().get(relationName);
					IPTRelation relation = (IPTRelation) o;
					if (relation == null) {
						relation = new PTRelation(relationName);
						((PTServerReference) reference).getRelations().put(relationName, relation);
					}
					((PTRelation) relation).setCardinality(relation.getCardinality() + cardinality);
				}
			}
		}

		// The list follows HashMap order and is not sorted.
		return new ArrayList<IPTServerReference>(references.values());
	}
	
	/**
	 * Retrieve the contents of a remote file
	 * 
	 * @param streamID
	 * @param componentID
	 * @param designId
	 * @param monitor
	 * @return byte[]
	 * @throws TeamRepositoryException
	 */
	public static byte[] retrieveFileContents(String streamID, String componentID, String designId, IProgressMonitor monitor) throws TeamRepositoryException {
		// getting the document
		String[] tokens = MetadataService.getTokens(designId);
		Document metaDocument = MetaFactory.eINSTANCE.createDocument();
		metaDocument.setProject(tokens[0]);
		metaDocument.setPackage(tokens[1]);
		metaDocument.setName(tokens[2]);
		metaDocument.setMetaType(tokens[3]);
		metaDocument.setType(tokens[4]);
		// retrieveFilePath locates the document inside the component; the bytes are then read from
		// the repository at that path.
		PTRemoteQuery remoteQuery = new PTRemoteQuery(streamID, componentID, metaDocument, null);
		IPath filePath = remoteQuery.retrieveFilePath();
		byte[] contents = PTRepositoryManager.retrieveFileContents(streamID, componentID, filePath, monitor);
		return contents;
	}

}
