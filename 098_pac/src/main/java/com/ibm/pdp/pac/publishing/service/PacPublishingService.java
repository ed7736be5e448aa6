package com.ibm.pdp.pac.publishing.service;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.pac.publishing.model.PacPublishingPattern;
import com.ibm.pdp.pac.publishing.serializer.PacPublishingSerializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Publishing service
 */
public class PacPublishingService {
	
	/** Copyright */
	public static final String copyright =
		  "Licensed Materials - Property of Acme Labs\n"
		+ "5725-H03\n"
		+ "(C) Copyright Acme Labs 2020. All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure " 
		+ "restricted by GSA ADP Schedule Contract with Acme Labs.";

	/** XML OutputFOrmat */
	public static final int _XML = 0;
	
	/** HTML OutputFOrmat */
	public static final int _HTML = 1;


	/**
	 * Publishes a PTElement into XML or HTML file
	 * 
	 * @param location             the location of the contained element
	 * @param designId             the designId of the element to publish 
	 * @param outputFormat         XML (0) or HTML (1)
	 * @param serializeReferences  true to also publish the transitive dependencies
	 * @param fileName             the name of the output file to generate
	 */
	public static List<IStatus> publish(IPTLocation location, 
										String designId, 
										int outputFormat, 
										boolean serializeReferences, 
										String fileName) {
		// Get the location
		if (!(location instanceof PTLocation)) {
			// An empty list is returned instead of null. computeDependencies casts the location to
			// PTLocation, so other location types are rejected here.
			return Collections.emptyList();
		}
		// Get the top-level element
		IPTElement element = location.getElement(designId);
		if (element == null) {
			// An unknown designId returns an empty list, and nothing is written.
			return Collections.emptyList();
		}

		// Create and initialize publication preferences
		List<Document> metaDocuments = new ArrayList<Document>();
		metaDocuments.add(element.getDocument());
		PacPublishingPattern pattern = new PacPublishingPattern();
		pattern._metaDocuments = metaDocuments;
		if (outputFormat==_XML)
			pattern._outputFormat = PacPublishingPattern.OutputFormat._XML;
		else if (outputFormat==_HTML)
			pattern._outputFormat =  PacPublishingPattern.OutputFormat._HTML_FORM;
		else
			System.out.println("");
		pattern._serializeRef = serializeReferences;
		
		// if serialize dependencies 
		if (serializeReferences) {
			// Compute the set of involved projects
			Set<String> retainedProjects = computeRequiredPath(pattern._metaDocuments);
			// Set involved metadata documents before dependency step
			Set<String> sourceIds = new HashSet<String>();
			// sourceIds holds the ids of the starting documents, so the loop after the dependency
			// step adds only documents reached through references.
			for (Document metaDocument : pattern._metaDocuments) {
				sourceIds.add(metaDocument.getId()); 
			}
			// processedIds collects every visited id, including the starting ones.
			Set<String> processedIds = new HashSet<String>();
			computeDependencies(location, sourceIds, retainedProjects, processedIds);
			// The newly involved metadata documents are added for treatment	
			for (String sourceId : processedIds) {	
				if (!sourceIds.contains(sourceId)) {	
					element = location.getElement(sourceId);	
					if (element != null) {	
						pattern._metaDocuments.add(element.getDocument());	
					}	
				}	
			}
		}
				
		//default settings
		pattern._outputTarget  = PacPublishingPattern.OutputTarget._EXTERNAL;
		// The output is always a single external file named fileName, with an empty title.
		pattern._outputStructure  =PacPublishingPattern.OutputStructure._FILE;		
		pattern._fileExternalName = fileName;
		pattern._title = "";

		
		PacPublishingSerializer serializer = new PacPublishingSerializer(pattern);
		// With a NullProgressMonitor, serialization reports no progress and cannot be cancelled.
		return serializer.serialize(new NullProgressMonitor());
		
	}


	
	/**
	 * Compute the list of the projects involved in the publication
	 * The purpose is to dismiss projects out of the provided paths or the required paths
	 * Only elements of pathes will be included into the aggregation
	 * 
	 * @param metaDocuments
	 * 		 The list of metadata documents
	 * @return A set of project names potentially empty
	 */
	private static Set<String> computeRequiredPath(List<Document> metaDocuments) {
		
		// For each document's project, all projects of that project's path are retained. The
		// contains check skips a project that an earlier path already brought in. Example: a
		// document in A, where A's path is {A, B}, retains A and B. A later document in B is then
		// skipped.
		Set<String> retainedProjects = new HashSet<String>();
		// Compute the involved projects from the given metadata documents
		for (Document metaDocument : metaDocuments) {
			if (!retainedProjects.contains(metaDocument.getProject())) {
				retainedProjects.addAll(PTNature.getPaths(metaDocument.getProject()));
			}
		}
		return retainedProjects;
	}

	/**
	 * Compute the transitive involved metadata documents iterating over the dependencies for a given set of metadata documents
	 * 
	 * @param location the location of the contained element 
	 * @param sourceIds
	 *        The source document ids 
	 * @param retainedProjects
	 *        The set of involved projects
	 * @param processedIds
	 *        The ids of the metadata documents involved in the transitive dependencies
	 */
	private static void computeDependencies(IPTLocation location, 
											Set<String> sourceIds, 
											Set<String> retainedProjects, 
											Set<String> processedIds) {
		// This is the base case of the recursion. An empty or null id set ends the walk.
		if ((sourceIds == null) || (sourceIds.size() == 0)) {
			return;
		}
		// Read references from the metadata documents
		Map<String, List<Reference>> subReferences = MetadataAccess.getMetadataAccess().readReferences(sourceIds, 0);
		// The ids are marked as processed before their references are scanned. Self-references and
		// cycles therefore never queue an id again.
		processedIds.addAll(sourceIds);
		// Compute new ids for design element of the pool location
		Set<String> addedIds = new HashSet<String>();
		for (List<Reference> metaReferences : subReferences.values()) {
			for (Reference metaReference : metaReferences) {
				String targetId = metaReference.getTargetId();
				// Tokens 1 to 4 of the target id build the design URI, so every target id must
				// yield at least five tokens.
				String[] targetTokens = MetadataService.getTokens(targetId);
				String designURI = PTElement.getDesignURI(
						targetTokens[1], 
						targetTokens[2],
						targetTokens[3], 
						targetTokens[4]
				);
				// The cast relies on publish having returned early for any other location type.
				List<PTElement> elements = ((PTLocation) location).getByDesignURI(designURI);
				for (PTElement element : elements) {
					// Only elements that have a file, belong to a retained project and have not
					// been processed yet are followed.
					if ((element.getFile() != null) && retainedProjects.contains(element.getProjectName())) {
						String concreteId = element.getDocument().getId();
						if (!processedIds.contains(concreteId)) {
							addedIds.add(concreteId);
						}
					}
				}
			}
		}
		// Invoke recursive computation of dependencies
		if (addedIds.size() > 0) {
			// Each call handles one wave of newly found documents. The walk ends because
			// processedIds only grows and only unprocessed ids are passed on.
			computeDependencies(location, addedIds, retainedProjects, processedIds);
		}
	}

}
