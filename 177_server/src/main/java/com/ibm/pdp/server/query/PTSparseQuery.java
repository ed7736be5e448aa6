/*
 * Finds the repository file items needed for a set of design artifacts, or for a whole design
 * project, by building SPARQL text and running it through SPARQLQuery against the stream URL.
 * runArtifacts and runDesignProject each reset the file item map and run an entry-point query.
 * When asked, runArtifacts then widens the retained projects through required paths, and both
 * methods follow dependencies recursively with computeDependencies. Sets of 30 or more IDs are not
 * inlined as UNION groups; their values are sent instead as an RDF/XML document under a per-user
 * resource name. The retained project set persists on the instance across runs, and
 * getRequiredItemIDs reads the map afterwards, grouped by component.
 */
package com.ibm.pdp.server.query;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.parser.PTDocumentResponse;
import com.ibm.pdp.server.pattern.PTServerSearchPattern;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.view.PTServerViewLabel;
import com.ibm.pdp.util.Util;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.io.ByteArrayOutputStream;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;

/**
 * RPP requests
 */
public class PTSparseQuery implements IPTServerConstants {

	/**
	 * Property copyright
	 */
	public static final String copyright = "Licensed Materials - Property of IBM" //$NON-NLS-1$
			+ "\n5725-H03"
			+ "\n(C) Copyright IBM Corp. 2010, 2017.   All rights reserved." //$NON-NLS-1$
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** maximum UNION */
	private static final int _NB_MAX_UNION = 30;
	/** stream ID */
	private String _streamID = null;
	/** retained projects */
	private Set<String> _retainedProjects = null;
	/** file item Prefix header */
	private String _fileItemPrefixHeader = null;
	/** file item select clause */
	private String _fileItemSelectClause = null;
	/** required path select clause */
	private String _requiredPathSelectClause = null;
	/** sparql query */
	private SPARQLQuery _sparqlQuery = null;
	/** context */
	private String _context = null;
	/** debug */
	private boolean _debug = false;

	/**
	 * file items
	 */
	private Map<String, PTDocumentResponse> _fileItems = null;

	/**
	 *  Get the context of a document
	 * 
	 * @param metaDocument the meta document
	 * @return the context property value if exists, otherwise the project
	 */
	private static String getContext(Document metaDocument) {
		// The project is the fallback. A "context" property on the document, when present,
		// overrides it whatever its value.
		String context = metaDocument.getProject();
		Property metaProperty = metaDocument.getProperty("context"); //$NON-NLS-1$
		if (metaProperty != null) {
			context = metaProperty.getValue();
		}
		return context;
	}

	/**
	 * @return the XML resource
	 */
	public static String getXMLResource() {
		// The name is the fixed prefix followed by the hash code of the repository user ID. For
		// example, a hash of 1234 gives rpp_query_resource1234, and a negative hash adds a minus
		// sign. Without a team repository, the bare prefix is returned.
		StringBuilder buffer = new StringBuilder("rpp_query_resource"); //$NON-NLS-1$
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		if (teamRepository != null) {
			buffer.append(teamRepository.getUserId().hashCode());
		}
		return buffer.toString();
	}

	/**
	 * @param designIds
	 * @return the XML entry point
	 */
	public static String getEntryPointXML(Set<String> designIds) {
		// Serializes the design IDs as RDF/XML for the large-set path. It writes an empty
		// placeholder description, then one resource description whose union:artifact children
		// carry the tokens of each ID.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();
		try {
		    XMLStreamWriter xmlWriter = outputFactory.createXMLStreamWriter(baos, "UTF-8");
		    xmlWriter.writeStartDocument("UTF-8", "1.0");
		    xmlWriter.writeStartElement("rdf", "RDF", "");
		    xmlWriter.writeNamespace("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#");
		    xmlWriter.writeNamespace("dcterms", "http://purl.org/dc/terms/");
		    xmlWriter.writeNamespace("union", "http://www.ibm.com/teampdp/query/union/");
		    
			xmlWriter.writeStartElement("rdf", "Description", "");
			xmlWriter.writeAttribute("rdf", "", "about", "");
			xmlWriter.writeStartElement("dcterms", "references", "");
			xmlWriter.writeAttribute("rdf", "", "resource", "");
			xmlWriter.writeEndElement();
			xmlWriter.writeEndElement();
			
		    xmlWriter.writeStartElement("rdf", "Description", "");
		    xmlWriter.writeAttribute("rdf", "", "about", "http://www.ibm.com/teampdp/query/union/resource");
			// Token i of a design ID is written under indexArray[i]. The tokens are therefore
			// taken as project, package, name, metaType and type in that order, matching tokens[0]
			// to tokens[4] in getEntryPointWhereClause. getTokens must return at most five tokens.
			String[] indexArray = { "project", "package", "name", "metaType", "type" } ;
		    for (String designId : designIds) {
			    xmlWriter.writeStartElement("union", "artifact", "");
			    xmlWriter.writeAttribute("rdf", "", "parseType", "Resource");
			    String[] tokens = MetadataService.getTokens(designId);
			    for (int i = 0; i < tokens.length; i++) {
					// An empty token, such as a missing package or metaType, produces no element
					// at all for that artifact.
					if (tokens[i].length() > 0) {
						xmlWriter.writeStartElement("union", indexArray[i], "");
						xmlWriter.writeCharacters(tokens[i]);
						xmlWriter.writeEndElement();
					}
				}
			    xmlWriter.writeEndElement();
			}
		    
		    xmlWriter.writeEndDocument();
		    xmlWriter.flush();
		    xmlWriter.close();
		}
		catch (XMLStreamException e) {
			Util.rethrow(e);
		}
		String xmlContent = baos.toString();
		return xmlContent;
	}
	
	/**
	 * Constructor
	 * 
	 * @param streamID
	 */
	public PTSparseQuery(String streamID) {
		// The retained project set starts empty and is only ever added to, so it accumulates
		// across successive runs on the same instance.
		_streamID = streamID;
		_retainedProjects = new HashSet<String>();
	}

	/**
	 * @return the stream ID
	 */
	private String getStreamID() {
		// A null stream ID is normalized to the empty string once and kept, so every stream URL
		// below is built from a non-null value.
		if (_streamID == null) {
			_streamID = ""; //$NON-NLS-1$
		}
		return _streamID;
	}

	/**
	 * @return the file item prefix header
	 */
	private String getFileItemPrefixHeader() {
		// The prefix header is fetched from SPARQLQuery once and reused by every query this
		// instance builds.
		if (_fileItemPrefixHeader == null) {
			_fileItemPrefixHeader = SPARQLQuery.getDynamicPrefixHeader();
		}
		return _fileItemPrefixHeader;
	}

	/**
	 * @return the file item select clause
	 */
	private String getFileItemSelectClause() {
		// The select variables must be bound by the conclusions of each where clause. Name and
		// type are added only in debug mode, which the where-clause builders also check. The
		// clause is cached on first use, so a later change to _debug does not alter it.
		if (_fileItemSelectClause == null) {
			StringBuilder buffer = new StringBuilder();
			buffer.append(" ?").append("componentId"); //$NON-NLS-1$ //$NON-NLS-2$
			buffer.append(" ?").append("fileItemId"); //$NON-NLS-1$ //$NON-NLS-2$
			buffer.append(" ?").append("context"); //$NON-NLS-1$ //$NON-NLS-2$
			buffer.append(" ?").append("project"); //$NON-NLS-1$ //$NON-NLS-2$
			if (_debug) {
				buffer.append(" ?").append("name"); //$NON-NLS-1$ //$NON-NLS-2$
				buffer.append(" ?").append("type"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			_fileItemSelectClause = buffer.toString();
		}
		return _fileItemSelectClause;
	}

	/**
	 * @return the path select clause
	 */
	private String getRequiredPathSelectClause() {
		// Selects each project with the projects it requires, the two variables bound at the end
		// of getRequiredPathWhereClause.
		if (_requiredPathSelectClause == null) {
			StringBuilder buffer = new StringBuilder();
			buffer.append(" ?").append("project"); //$NON-NLS-1$ //$NON-NLS-2$
			buffer.append(" ?").append("requires"); //$NON-NLS-1$ //$NON-NLS-2$
			_requiredPathSelectClause = buffer.toString();
		}
		return _requiredPathSelectClause;
	}

	/**
	 * @return sparql request
	 */
	private SPARQLQuery getSparqlQuery() {
		// The SPARQLQuery runner is created lazily and shared by every query of this instance.
		if (_sparqlQuery == null) {
			_sparqlQuery = new SPARQLQuery();
		}
		return _sparqlQuery;
	}

	/**
	 * Run list of artifacts
	 * 
	 * @param artifactIds list of artifact IDs
	 * @param loadDependencies recursive loading of dependencies
	 * @param loadGeneratedFiles load generated files
	 * @param monitor
	 * @throws TeamRepositoryException
	 */
	public void runArtifacts(Set<String> artifactIds, boolean loadDependencies, boolean loadGeneratedFiles,
			IProgressMonitor monitor) throws TeamRepositoryException {
		// A null or empty set returns before the map is reset, so the results of an earlier run
		// stay readable through getRequiredItemIDs.
		if ( artifactIds == null || artifactIds.size() == 0) {
			return;
		}
		_fileItems = new HashMap<String, PTDocumentResponse>();

		// Run sparql request
		StringBuilder queryBuffer = new StringBuilder(getFileItemPrefixHeader());
		queryBuffer.append("SELECT DISTINCT ").append(getFileItemSelectClause()).append(" \n"); //$NON-NLS-1$ //$NON-NLS-2$
		queryBuffer.append("WHERE {\n"); //$NON-NLS-1$
		// Passing a null project name makes the where clause select by the given artifact IDs.
		queryBuffer.append(getEntryPointWhereClause(artifactIds, null));
		queryBuffer.append("}\n"); //$NON-NLS-1$
		String streamURL = PTServerSearchPattern.getStreamURL(getStreamID());
		List<PTDocumentResponse> fileItems = null;
		// This threshold must match the one in getEntryPointWhereClause. Below 30 IDs, the values
		// are inlined in the query; for example, 29 IDs give 29 braced groups joined by 28 UNIONs.
		// At 30 or more, the clause reads them from the XML document sent alongside under the
		// per-user resource name.
		if ( artifactIds.size() < _NB_MAX_UNION) {
			fileItems = getSparqlQuery().queryFileItems(streamURL, queryBuffer.toString(), monitor);
		} else {
			String xmlResource = getXMLResource();
			String xmlContent = getEntryPointXML(artifactIds);
			fileItems = getSparqlQuery().queryFileItems(streamURL, queryBuffer.toString(), xmlResource, xmlContent, monitor);
		}

		// Concat super (if required)
		if (loadGeneratedFiles) {
			// Filter generableIds
			PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
			// Only artifacts whose fifth token, the type, is generable for the preferred facet are
			// looked up as super references.
			Set<String> generableIds = new HashSet<String>();
			for (String artifactId : artifactIds) {
				String[] tokens = MetadataService.getTokens(artifactId);
				if ( facet.isGenerable(tokens[4])) {
					generableIds.add(artifactId);
				}
			}
			// Run sparql request
			if (generableIds.size() > 0) {
				// Super-reference results are appended to the entry-point results, so they also
				// feed the retained projects and the dependency walk below.
				fileItems.addAll(retrieveSuperRefs(streamURL, generableIds, monitor));
			}
		}
		
		// Retained projects
		if (fileItems != null && fileItems.size() > 0) {
			// The retained project of a file item is its context property when set, otherwise its
			// project, as computed by getContext.
			Set<String> retainedProjects = new HashSet<String>();
			for (PTDocumentResponse fileItem : fileItems) {
				retainedProjects.add(getContext(fileItem.getDocument()));
			}
			// Compute required paths only when dependencies are loaded
			if (loadDependencies) {
				// With dependencies, the projects required by these projects are retained as well,
				// which widens the project filter applied in computeDependencies. Without
				// dependencies, only the projects themselves are retained.
				computeRequiredPath(retainedProjects, monitor);
			} else {
				getRetainedProjects().addAll(retainedProjects);
			}
		}

		// Compute dependencies
		if (fileItems != null && fileItems.size() > 0) {
			for (PTDocumentResponse fileItem : fileItems) {
				// Keying by file item ID removes duplicates between entry points and super
				// references. For a repeated ID, the later response replaces the earlier one.
				_fileItems.put(fileItem.getFileItemID(), fileItem);
			}
			if (loadDependencies) {
				// The key set is a live view, but computeDependencies builds its query text and
				// size test from it before putting any new entries.
				computeDependencies(_fileItems.keySet(), monitor);
			}
		}
	}

	/**
	 * Run design project
	 * 
	 * @param projectName
	 * @param monitor
	 * @throws TeamRepositoryException
	 */
	public void runDesignProject(String projectName, IProgressMonitor monitor) throws TeamRepositoryException {
		// _context is set to the project name so that getRequiredItemIDs later leaves out the
		// items of the project itself.
		_fileItems = new HashMap<String, PTDocumentResponse>();
		_context = projectName;

		// Run sparql request
		StringBuilder queryBuffer = new StringBuilder(getFileItemPrefixHeader() + "\n"); //$NON-NLS-1$
		queryBuffer.append("SELECT DISTINCT ").append(getFileItemSelectClause()).append(" \n"); //$NON-NLS-1$ //$NON-NLS-2$
		queryBuffer.append("WHERE {\n"); //$NON-NLS-1$
		// A null ID set makes the where clause select every item of the named project.
		queryBuffer.append(getEntryPointWhereClause(null, projectName));
		queryBuffer.append("}\n"); //$NON-NLS-1$
		String streamURL = PTServerSearchPattern.getStreamURL(getStreamID());
		// There is no size test here because the project query carries a single project criterion
		// and no ID list.
		List<PTDocumentResponse> fileItems = getSparqlQuery().queryFileItems(streamURL, queryBuffer.toString(), monitor);

		// Compute dependencies
		if (fileItems != null && fileItems.size() > 0) {
			for (PTDocumentResponse fileItem : fileItems) {
				_fileItems.put(fileItem.getFileItemID(), fileItem);
			}
			// Unlike runArtifacts, this method does not extend the retained project set.
			// Dependencies are kept only for projects already retained by earlier runs on this
			// instance.
			computeDependencies(_fileItems.keySet(), monitor);
		}
	}

	/**
	 * Compute dependencies
	 * 
	 * @param sourceIDs
	 * @param monitor
	 * @throws TeamRepositoryException
	 */
	private void computeDependencies(Set<String> sourceIDs, IProgressMonitor monitor) throws TeamRepositoryException {
		if (sourceIDs == null || sourceIDs.size() == 0) return;

		// Update monitor message
		String[] array = { Integer.toString(_fileItems.size()) };
		// The progress text reports the total number of file items gathered so far, not the size
		// of this batch.
		monitor.subTask(PTServerViewLabel.getString(PTServerViewLabel._NB_REQUIRED_ARTIFACTS, array));
		// Cancelling stops the walk and leaves the items gathered so far in the map.
		if (monitor.isCanceled()) {
			return;
		}

		// Run sparql request
		StringBuilder queryBuffer = new StringBuilder(getFileItemPrefixHeader() + "\n"); //$NON-NLS-1$
		queryBuffer.append("SELECT DISTINCT ").append(getFileItemSelectClause()).append(" \n"); //$NON-NLS-1$ //$NON-NLS-2$
		queryBuffer.append("WHERE {\n"); //$NON-NLS-1$
		queryBuffer.append(getDependencyWhereClause(sourceIDs));
		queryBuffer.append("}\n");  //$NON-NLS-1$
		String streamURL = PTServerSearchPattern.getStreamURL(getStreamID());
		List<PTDocumentResponse> fileItems = null;
		// This uses the same 30-ID threshold as getDependencyWhereClause. In the large case,
		// getDependencyXML supplies the IDs as fieldId elements.
		if ( sourceIDs.size() < _NB_MAX_UNION) {
			fileItems = getSparqlQuery().queryFileItems(streamURL, queryBuffer.toString(), monitor);
		} else {
			String xmlResource = getXMLResource();
			String xmlContent = getDependencyXML(sourceIDs);
			fileItems = getSparqlQuery().queryFileItems(streamURL, queryBuffer.toString(), xmlResource, xmlContent, monitor);
		}

		// Update new dependencies
		Set<String> addedTargetIDs = new HashSet<String>();
		// A result is kept only if its project, not its context, is retained and its file item is
		// not yet in the map. For example, with retained projects {A}, a matching item of project
		// B is dropped.
		for (PTDocumentResponse fileItem : fileItems) {
			if (getRetainedProjects().contains(fileItem.getDocument().getProject())) {
				if (!_fileItems.containsKey(fileItem.getFileItemID())) {
					_fileItems.put(fileItem.getFileItemID(), fileItem);
					addedTargetIDs.add(fileItem.getFileItemID());
				}
			}
		}

		// Recurse on the new dependencies
		if ( addedTargetIDs.size() > 0) {
			// Each level queries only the newly added IDs. Because an ID is added at most once,
			// the recursion ends at the first level that adds nothing, and the number of levels
			// cannot exceed the number of distinct file items.
			computeDependencies(addedTargetIDs, monitor);
		}
	}

	/**
	 * Compute required paths - Complete retainedProjects
	 * 
	 * @param retainedProjects
	 * @param monitor
	 * @throws TeamRepositoryException
	 */
	private void computeRequiredPath(Set<String> retainedProjects, IProgressMonitor monitor) throws TeamRepositoryException {
		if (retainedProjects == null || retainedProjects.size() == 0) return;

		// Run sparql request
		String selectClause = getRequiredPathSelectClause();
		StringBuilder whereClause = getRequiredPathWhereClause(retainedProjects);
		String streamURL = PTServerSearchPattern.getStreamURL(getStreamID());
		List<PTPath> paths = null;
		try {
			// A repository failure becomes an unchecked OperationCanceledException carrying the
			// message, and the input projects are then never stored. They are added to the
			// retained set only after the query succeeds.
			paths = getSparqlQuery().queryPaths(streamURL, selectClause, whereClause.toString(), monitor);
		}
		catch (TeamRepositoryException e) {
			throw new OperationCanceledException(e.getMessage() + "\n");
		}

		// Store retained projects
		getRetainedProjects().addAll(retainedProjects);

		// Update retained projects
		for (PTPath path : paths) {
			// Only one level of requirements is followed: the required projects of each returned
			// path are added, but their own requirements are not queried.
			getRetainedProjects().addAll(path.getRequires());
		}
	}

	/**
	 * @return the retained projects
	 */
	public Set<String> getRetainedProjects() {
		if (_retainedProjects == null) {
			_retainedProjects = new HashSet<String>();
		}
		return _retainedProjects;
	}

	/**
	 * @return the item IDs grouped by component ID (excluding context)
	 */
	public Map<String, Set<String>> getRequiredItemIDs() {
		// A new map is built on each call and is empty before any run.
		Map<String, Set<String>> sortedItemIDs = new HashMap<String, Set<String>>();
		if (_fileItems == null) return sortedItemIDs;

		for (Map.Entry<String, PTDocumentResponse> entry : _fileItems.entrySet()) {
			String fileItemID = entry.getKey();
			PTDocumentResponse fileItem = entry.getValue();
			// Exclude context
			if (_context == null || !_context.equals(fileItem.getDocument().getProject())) {
				// For example, items f1 and f2 in component c1 and item f3 in c2 give {c1=[f1,
				// f2], c2=[f3]}.
				Set<String> itemIDs = sortedItemIDs.get(fileItem.getComponentID());
				if (itemIDs == null) {
					itemIDs = new HashSet<String>();
					sortedItemIDs.put(fileItem.getComponentID(), itemIDs);
				}
				itemIDs.add(fileItemID);
			}
		}
		return sortedItemIDs;
	}

	/**
	 * Retrieve super refs
	 * 
	 * @param streamURL
	 * @param artifactIds
	 * @param monitor
	 * @return the entry points
	 * @throws TeamRepositoryException
	 */
	private List<PTDocumentResponse> retrieveSuperRefs(String streamURL, Set<String> artifactIds, IProgressMonitor monitor) throws TeamRepositoryException {
		// Run sparql request
		StringBuilder queryBuffer = new StringBuilder(getFileItemPrefixHeader());
		queryBuffer.append("SELECT DISTINCT ").append(getFileItemSelectClause()).append("\n"); //$NON-NLS-1$ //$NON-NLS-2$
		queryBuffer.append("WHERE {\n"); //$NON-NLS-1$
		queryBuffer.append(getSuperRefsWhereClause(artifactIds));
		queryBuffer.append("}\n"); //$NON-NLS-1$
		List<PTDocumentResponse> entryPoints = Collections.emptyList();
		// This uses the same 30-ID threshold as getSuperRefsWhereClause, whose large-set branch
		// reads its values from getSuperRefsXML.
		if ( artifactIds.size() < _NB_MAX_UNION) {
			entryPoints = getSparqlQuery().queryFileItems(streamURL, queryBuffer.toString(), monitor);
		} else {
			String xmlResource = getXMLResource();
			String xmlContent = getSuperRefsXML(artifactIds);
			entryPoints = getSparqlQuery().queryFileItems(streamURL, queryBuffer.toString(), xmlResource, xmlContent, monitor);
		}
		return entryPoints;
	}

	/**
	 * @param designIds
	 * @return the where clause for super refs
	 */
	private StringBuilder getSuperRefsWhereClause(Set<String> designIds) {
		// Finds dependency records of reference type entrypoint that point at the given artifacts,
		// then binds the items whose dependency is such a record. A null set yields an empty
		// clause.
		StringBuilder whereClause = new StringBuilder();
		if (designIds != null) {
			if ( designIds.size() < _NB_MAX_UNION) {
				int itemIndex = 0;
				for (String designId : designIds) {
					// Braces and UNION separators are added only for two or more IDs; a single ID
					// yields a plain group of criteria.
					if (designIds.size() > 1) {
						if (itemIndex > 0) {
							whereClause.append(" UNION\n"); //$NON-NLS-1$
						}
						whereClause.append("{"); //$NON-NLS-1$
					}
					String[] tokens = MetadataService.getTokens(designId);
					// The first criterion introduces the dependency variable and the later ones
					// reuse it. The metaType and package criteria are skipped when their tokens
					// are empty.
					SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyLogicalName", tokens[2], true, false);
					if (tokens[3].length() > 0) {
						SPARQLQuery.appendCriteria(whereClause, "dep", "dependencyMetaType", tokens[3]);
					}
					SPARQLQuery.appendCriteria(whereClause, "dep", "dependencyFileType", tokens[4]);
					SPARQLQuery.appendCriteria(whereClause, "dep", "dependencyProject", tokens[0]);
					if (tokens[1].length() > 0) {
						SPARQLQuery.appendCriteria(whereClause, "dep", "dependencyPackage", tokens[1]);
					}
					if (designIds.size() > 1) {
						whereClause.append("}"); //$NON-NLS-1$
					}
					itemIndex++;
				}
				// The entrypoint reference-type criterion follows the whole UNION, so it applies
				// to whichever branch matched.
				whereClause.append(" .\n"); //$NON-NLS-1$
				SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyReferenceType", "entrypoint", true, true);
			} else {
				// UNION
				SPARQLQuery.appendCriteria(whereClause, "unionVar", "union", "dependencyLogicalName", "dependencyLogicalName", false, false);
				SPARQLQuery.appendCriteria(whereClause, "union", "dependencyFileType", "dependencyFileType", false);
				SPARQLQuery.appendCriteria(whereClause, "union", "dependencyProject", "dependencyProject", false);
				whereClause.append(" .\n"); //$NON-NLS-1$
				SPARQLQuery.appendOptionalCriteria(whereClause, "unionVar", "union", "dependencyMetaType", "dependencyMetaType", false, false);
				SPARQLQuery.appendCriteria(whereClause, "union", "dependencyPackage", "dependencyPackage", false);
				whereClause.append("} .\n\n"); //$NON-NLS-1$
				// Entry Point
				SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyLogicalName", "dependencyLogicalName");
				SPARQLQuery.appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyMetaType", "dependencyMetaType");
				SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyFileType", "dependencyFileType");
				SPARQLQuery.appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyPackage", "dependencyPackage");
				SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyReferenceType", "entrypoint", true, true);
			}

			// Conclusions
			whereClause.append("\n"); //$NON-NLS-1$
			// The conclusions join the matched dependency record to the item that holds it and
			// bind the select variables. Name is bound only in debug mode, while type is always
			// bound here.
			SPARQLQuery.appendCriteria(whereClause, "rppVar", "dep", "dependency", "dependencyVar");
			SPARQLQuery.appendCriteria(whereClause, "rppVar", "scm", "componentId", "componentId");
			SPARQLQuery.appendCriteria(whereClause, "rppVar", "scm", "fileItemId", "fileItemId");
			SPARQLQuery.appendOptionalCriteria(whereClause, "rppVar", "rpp", "context", "context");
			SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "project", "project");
			if (_debug) {
				SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "name", "name");
			}
			SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "type", "type");
		}
		return whereClause;
	}

	/**
	 * @param designIds
	 * @return the XML request (containing the lookup values)
	 */
	public static String getSuperRefsXML(Set<String> designIds) {
		// Uses the same layout as getEntryPointXML but with dependency-prefixed element names, as
		// read by the large-set branch of getSuperRefsWhereClause.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();
		try {
		    XMLStreamWriter xmlWriter = outputFactory.createXMLStreamWriter(baos);
		    xmlWriter.writeStartDocument("UTF-8", "1.0");
		    xmlWriter.writeStartElement("rdf", "RDF", "");
		    xmlWriter.writeNamespace("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#");
		    xmlWriter.writeNamespace("dcterms", "http://purl.org/dc/terms/");
		    xmlWriter.writeNamespace("union", "http://www.ibm.com/teampdp/query/union/");
		    
			xmlWriter.writeStartElement("rdf", "Description", "");
			xmlWriter.writeAttribute("rdf", "", "about", "");
			xmlWriter.writeStartElement("dcterms", "references", "");
			xmlWriter.writeAttribute("rdf", "", "resource", "");
			xmlWriter.writeEndElement();
			xmlWriter.writeEndElement();
		    
		    xmlWriter.writeStartElement("rdf", "Description", "");
		    xmlWriter.writeAttribute("rdf", "", "about", "http://www.ibm.com/teampdp/query/union/resource");
			String[] indexArray = { "dependencyProject", "dependencyPackage", "dependencyLogicalName", "dependencyMetaType", "dependencyFileType" } ;
		    for (String designId : designIds) {
			    xmlWriter.writeStartElement("union", "artifact", "");
			    xmlWriter.writeAttribute("rdf", "", "parseType", "Resource");
			    String[] tokens = MetadataService.getTokens(designId);
			    for (int i = 0; i < tokens.length; i++) {
					if (tokens[i].length() > 0) {
						xmlWriter.writeStartElement("union", indexArray[i], "");
						xmlWriter.writeCharacters(tokens[i]);
						xmlWriter.writeEndElement();
					}
				}
			    xmlWriter.writeEndElement();
			}
		    
		    xmlWriter.writeEndDocument();
		    xmlWriter.flush();
		    xmlWriter.close();
		}
		catch (XMLStreamException e) {
			Util.rethrow(e);
		}
		String xmlContent = baos.toString();
		return xmlContent;
	}

	/**
	 * @param designIds
	 * @param projectName
	 * @return the where clause for entry points: <br>
	 *         retrieve scm, metadata items for the designIds <br>
	 */
	private StringBuilder getEntryPointWhereClause(Set<String> designIds, String projectName) {
		// With IDs, it matches items by name, type and project, plus metaType and package when
		// those tokens are not empty. With only a project name, it matches every item of that
		// project. With neither, only the conclusions are emitted.
		StringBuilder whereClause = new StringBuilder();
		if (designIds != null) {
			if ( designIds.size() < _NB_MAX_UNION) {
				int itemIndex = 0;
				for (String designId : designIds) {
					if (designIds.size() > 1) {
						if (itemIndex > 0) {
							whereClause.append(" UNION\n"); //$NON-NLS-1$
						}
						whereClause.append("{"); //$NON-NLS-1$
					}
					String[] tokens = MetadataService.getTokens(designId);
					// The token order is project, package, name, metaType, type. For example, a
					// design ID with an empty package token adds no package criterion.
					SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "name", tokens[2], true, false);
					if (tokens[3].length() > 0) {
						SPARQLQuery.appendCriteria(whereClause, "rpp", "metaType", tokens[3]);
					}
					SPARQLQuery.appendCriteria(whereClause, "rpp", "type", tokens[4]);
					SPARQLQuery.appendCriteria(whereClause, "rpp", "project", tokens[0]);
					if (tokens[1].length() > 0) {
						SPARQLQuery.appendCriteria(whereClause, "rpp", "package", tokens[1]);
					}
					if (designIds.size() > 1) {
						whereClause.append("}"); //$NON-NLS-1$
					}
					itemIndex++;
				}
				whereClause.append(" .\n"); //$NON-NLS-1$
			} else {
				// UNION
				SPARQLQuery.appendCriteria(whereClause, "unionVar", "union", "name", "name", false, false);
				SPARQLQuery.appendCriteria(whereClause, "union", "type", "type", false);
				SPARQLQuery.appendCriteria(whereClause, "union", "project", "project", false);
				whereClause.append(" .\n"); //$NON-NLS-1$
				SPARQLQuery.appendOptionalCriteria(whereClause, "unionVar", "union", "metaType", "metaType", false, false);
				SPARQLQuery.appendCriteria(whereClause, "union", "package", "package", false);
				whereClause.append("} .\n\n"); //$NON-NLS-1$
				//Entry Point
				SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "name", "name");
				SPARQLQuery.appendOptionalCriteria(whereClause, "rppVar", "rpp", "metaType", "metaType");
				SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "type", "type");
				SPARQLQuery.appendOptionalCriteria(whereClause, "rppVar", "rpp", "package", "package");
			}
		} else if (projectName != null) {
			// The project name is the only criterion, so every item of that project is an entry
			// point.
			SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "project", projectName, true, true);
		}

		// Conclusions
		whereClause.append("\n"); //$NON-NLS-1$
		// The conclusions bind the variables named in getFileItemSelectClause. Context is bound
		// optionally so that items lacking it still match.
		SPARQLQuery.appendCriteria(whereClause, "rppVar", "scm", "componentId", "componentId");
		SPARQLQuery.appendCriteria(whereClause, "rppVar", "scm", "fileItemId", "fileItemId");
		SPARQLQuery.appendOptionalCriteria(whereClause, "rppVar", "rpp", "context", "context");
		SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "project", "project");
		if (_debug) {
			SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "name", "name");
			SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "type", "type");
		}
		return whereClause;
	}

	/**
	 * @param fileItemIDs
	 * @return the where clause for dependencies: <br>
	 *         retrieve fileItem, metadata, dependencies, scm, metadata items for the fileItemIDs <br>
	 */
	private StringBuilder getDependencyWhereClause(Set<String> fileItemIDs) {
		StringBuilder whereClause = new StringBuilder();
		// Below 30 IDs, each file item is inlined; at 30 or more, the IDs come from
		// getDependencyXML.
		if ( fileItemIDs.size() < _NB_MAX_UNION) {
			int itemIndex = 0;
			for (String fileItemID : fileItemIDs) {
				if (fileItemIDs.size() > 1) {
					if (itemIndex > 0) {
						whereClause.append(" UNION\n"); //$NON-NLS-1$
					}
					whereClause.append("{"); //$NON-NLS-1$
				}
				// Each file item ID is placed into an item URL, and the criterion binds that
				// item's dependency records to dependencyVar.
				String fileURL = MessageFormat.format("<http://www.ibm.com/xmlns/prod/rational/rtc/scd/file/_itemId={0}>", fileItemID); //$NON-NLS-1$
				SPARQLQuery.appendUrlCriteria(whereClause, fileURL, "dep", "dependency", "dependencyVar");
				if (fileItemIDs.size() > 1) {
					whereClause.append("}"); //$NON-NLS-1$
				}
				itemIndex++;
			}
			whereClause.append(" .\n"); //$NON-NLS-1$
		} else {
			// UNION
			SPARQLQuery.appendCriteria(whereClause, "unionVar", "union", "fieldId", "fieldId");
			whereClause.append("\n"); //$NON-NLS-1$
			SPARQLQuery.appendCriteria(whereClause, "itemVar", "scm", "fileItemId", "fieldId");
			SPARQLQuery.appendCriteria(whereClause, "itemVar", "dep", "dependency", "dependencyVar");
		}
		// Conclusions: dependencies
		whereClause.append("\n"); //$NON-NLS-1$
		// The logical name and file type of the dependency record are bound as required; its
		// metaType, project and package are bound optionally.
		SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyLogicalName", "dname");
		SPARQLQuery.appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyMetaType", "dmetaType");
		SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyFileType", "dtype");
		SPARQLQuery.appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyProject", "dproject");
		SPARQLQuery.appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyPackage", "dpackage");
		// Conclusions: rpp 
		whereClause.append("\n"); //$NON-NLS-1$
		// Target items are found by matching their name, type, metaType, project and package
		// against the values bound from the dependency record.
		SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "name", "dname");
		SPARQLQuery.appendOptionalCriteria(whereClause, "rppVar", "rpp", "metaType", "dmetaType");
		SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "type", "dtype");
		SPARQLQuery.appendOptionalCriteria(whereClause, "rppVar", "rpp", "project", "dproject");
		SPARQLQuery.appendOptionalCriteria(whereClause, "rppVar", "rpp", "package", "dpackage");
		// Filter metaType
		whereClause.append("\n"); //$NON-NLS-1$
		// Together with the UNION below, this keeps target items that either have no metaType or
		// have a metaType equal to the dependency's.
		SPARQLQuery.appendOptionalCriteria(whereClause, "rppVar", "rpp", "metaType", "metaType");
		whereClause.append("{").append("FILTER (!BOUND(?").append("metaType").append("))}"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		whereClause.append(" UNION ").append("{"); //$NON-NLS-1$ //$NON-NLS-2$
		SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "metaType", "dmetaType", false, false);
		whereClause.append("} .").append("\n"); //$NON-NLS-1$ //$NON-NLS-2$

		// Conclusions
		whereClause.append("\n"); //$NON-NLS-1$
		// These bind the component, file item and project of each target, which
		// computeDependencies uses for keying and for its project filter.
		SPARQLQuery.appendCriteria(whereClause, "rppVar", "scm", "componentId", "componentId");
		SPARQLQuery.appendCriteria(whereClause, "rppVar", "scm", "fileItemId", "fileItemId");
		SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "project", "project");
		if (_debug) {
			SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "name", "name");
			SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "type", "type");
		}
		return whereClause;
	}
	
	/**
	 * @param sourceIDs
	 * @return the XML request (containing the lookup values)
	 */
	private String getDependencyXML(Set<String> sourceIDs) {
		// Writes each source file item ID as a union:fieldId element of the resource description,
		// as read by the large-set branch of getDependencyWhereClause.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();
		try {
		    XMLStreamWriter xmlWriter = outputFactory.createXMLStreamWriter(baos);
		    xmlWriter.writeStartDocument("UTF-8", "1.0");
		    xmlWriter.writeStartElement("rdf", "RDF", "");
		    xmlWriter.writeNamespace("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#");
		    xmlWriter.writeNamespace("dcterms", "http://purl.org/dc/terms/");
		    xmlWriter.writeNamespace("union", "http://www.ibm.com/teampdp/query/union/");
		    
			xmlWriter.writeStartElement("rdf", "Description", "");
			xmlWriter.writeAttribute("rdf", "", "about", "");
			xmlWriter.writeStartElement("dcterms", "references", "");
			xmlWriter.writeAttribute("rdf", "", "resource", "");
			xmlWriter.writeEndElement();
			xmlWriter.writeEndElement();
			
		    xmlWriter.writeStartElement("rdf", "Description", "");
			xmlWriter.writeAttribute("rdf", "", "about", "http://www.ibm.com/teampdp/query/union/resource");
		    for (String sourceID : sourceIDs) {
			    xmlWriter.writeStartElement("union", "fieldId", "");
				xmlWriter.writeCharacters(sourceID);
				xmlWriter.writeEndElement();
			}
		    
		    xmlWriter.writeEndDocument();
		    xmlWriter.flush();
		    xmlWriter.close();
		}
		catch (XMLStreamException e) {
			Util.rethrow(e);
		}
		String xmlContent = baos.toString();
		return xmlContent;
	}

	/**
	 * @param retainedProjects
	 * @return the where clause for required projects: <br>
	 *         retrieve retainedProject path and required projects <br>
	 */
	private StringBuilder getRequiredPathWhereClause(Set<String> retainedProjects) {
		// Every matched path record needs a location. The retained projects are then matched one
		// per UNION group; for example, {A, B} gives {A} UNION {B}, and a single project needs no
		// braces.
		StringBuilder whereClause = new StringBuilder();
		SPARQLQuery.appendCriteria(whereClause, "pathVar", "rpp", "location", "location");
		int pathIndex = 0;
		for (String retainedProject : retainedProjects) {
			if (retainedProjects.size() > 1) {
				if (pathIndex > 0) {
					whereClause.append(" UNION\n"); //$NON-NLS-1$
				}
				whereClause.append("{"); //$NON-NLS-1$
			}
			SPARQLQuery.appendCriteria(whereClause, "pathVar", "rpp", "project", retainedProject, true, false);
			if (retainedProjects.size() > 1) {
				whereClause.append("}"); //$NON-NLS-1$
			}
			pathIndex++;
		}
		whereClause.append(" .\n\n"); //$NON-NLS-1$
		// Binds project and requires, the two variables selected by getRequiredPathSelectClause.
		SPARQLQuery.appendCriteria(whereClause, "pathVar", "rpp", "project", "project");
		SPARQLQuery.appendCriteria(whereClause, "pathVar", "rpp", "requires", "requires");
		return whereClause;
	}

}
