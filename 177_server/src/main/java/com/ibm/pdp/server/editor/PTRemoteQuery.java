/*
 * Resolves a design document held in a remote stream into artifacts. It sends SPARQL queries to
 * the stream's metadata endpoint to find the anchor file item, the projects its project requires,
 * and the file items it depends on, then reads their contents through a workspace connection.
 * runArtifact and runDependencies each reset the depth state, run the work on a background Eclipse
 * Job and block until it ends. Results land in _anchorArtifact and _dependencyArtifacts, which are
 * also cached in PTRemoteResolver under the stream ID and design ID. The connection, component
 * handles and query helper are created lazily and shared by every call on one instance.
 */
package com.ibm.pdp.server.editor;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.pdppath.nature.PDPPath;
import com.ibm.pdp.pdppath.nature.PDPPathParser;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.model.tool.PTRemoteArtifact;
import com.ibm.pdp.server.model.tool.PTRemoteResolver;
import com.ibm.pdp.server.response.PTDocumentResponse;
import com.ibm.pdp.server.pattern.PTServerSearchPattern;
import com.ibm.pdp.server.query.SPARQLQuery;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.view.PTServerViewLabel;
import com.ibm.pdp.util.Util;
import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.filesystem.common.IFileItemHandle;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.common.IComponentHandle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Server query
 *
 *
 */
public class PTRemoteQuery implements IPTServerConstants {
	/**
	 * The copyright string
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n0000-000\n(C) Copyright Example Corp. 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * Switch point for dependency queries: with fewer than 30 source IDs, one pattern per ID is
	 * written inline and joined by UNION. With 30 or more, the IDs are sent as an uploaded XML
	 * resource and joined through union:fieldId.
	 */
	private static final int _NB_MAX_UNION = 30;
	
	/**
	 * The depth level meaning all levels
	 */
	public static final int _ALL_LEVEL = -1;
	
	/**
	 * Stream and component IDs scope every query and content fetch; their getters turn null into
	 * an empty string.
	 */
	private String _streamID = null;
	private String _componentID = null;
	/**
	 * Its name, type, metaType, project and package are the criteria that locate the anchor file
	 * item.
	 */
	private Document _metaDocument = null;
	
	/**
	 * Query fragments built on first use and reused by every later query of this instance.
	 */
	private String _fileItemPrefixHeader = null;
	private String _fileItemSelectClause = null;
	/**
	 * Shared by the anchor, file path and dependency queries; computeRequiredPaths creates its own
	 * instance instead.
	 */
	private SPARQLQuery _sparqlQuery = null;
	
	/**
	 * Taken from the first row of the anchor query; they stay unchanged when nothing matches,
	 * which is null on a fresh instance.
	 */
	private String _anchorItemID = null;
	private String _anchorPath = null;
	/**
	 * Only dependencies whose project is in this list are kept, so an empty list keeps no
	 * dependency at all.
	 */
	private List<String> _retainedProjects = null;
	/**
	 * Dependency responses keyed by file item ID, recreated at the start of each run; it also
	 * stops an item from being visited twice during recursion.
	 */
	private Map<String, PTDocumentResponse> _fileItems = null;
	
	//Depth level
	private int _depthLevel;
	
	//Current level
	private int _currentLevel;
	
	//Workspace connection
	private IWorkspaceConnection _connection = null;
	
	//Map of components
	private Map<String, IComponentHandle> _hComponents = new HashMap<String, IComponentHandle>();

	//The anchor artifact
	private PTRemoteArtifact _anchorArtifact = null;

	//The dependency artifacts
	private Map<String, PTRemoteArtifact> _dependencyArtifacts = null;
	
	/**
	 * Set by the run methods and retrieveFilePath; the job body reads progress and cancellation
	 * from it, not from the monitor the job receives.
	 */
	private IProgressMonitor _monitor;
	
	/**
	 * Builds the design ID of a dependency from its file path. The first segment gives the project
	 * and the document gives the package. The last segment, split on dots, gives the first part,
	 * the optional middle part and the last part. For "P/src/A.B.c" the tokens are P, package, A,
	 * B, c; for "P/src/A.c" the middle token stays null. A last segment without a dot leaves those
	 * three tokens null.
	 */
	private static String getDesignId(PTDocumentResponse dependency) {
		Path path = new Path(dependency.getFilePath());
		// Slots are filled in the order MetadataService.getId takes them, so the middle slot is
		// left null when the file name has only two parts.
		String[] tokens = new String[5];
		tokens[1] = dependency.getDocument().getPackage();
		for ( int i = 0; i < path.segmentCount(); i++) {
			if (i == 0) {
				// A one-segment path only sets the project, because the last-segment branch is
				// checked after the first-segment one.
				tokens[0] = path.segment(0);
			} else if (i == path.segmentCount() - 1) {
				String[] array = path.segment(i).split("[.]");
				if (array.length >= 2){
					tokens[2] = array[0];
					tokens[4] = array[array.length - 1];
					if (array.length == 3) {
						tokens[3] = array[1];
					}
				}
			}
		}
		return MetadataService.getId(tokens[0], tokens[1], tokens[2], tokens[3], tokens[4]);
	}

	/**
	 * Constructor
	 * 
	 * @param streamID	the stream ID
	 * @param componentID		the component ID
	 * @param metaDocument		the document intended to compute its artifact
	 * @param retainedProjects	the retained projects
	 */
	public PTRemoteQuery(String streamID, String componentID, Document metaDocument, List<String> retainedProjects) {
		// The caller's list is copied into this instance's own list, so later changes to the
		// caller's list are not seen here.
		_streamID = streamID;
		_componentID = componentID;
		_metaDocument = metaDocument;
		if (retainedProjects != null) {
			getRetainedProjects().addAll(retainedProjects);
		}
	}
		
	/**
	 * Get the stream ID
	 * 
	 * @return the stream ID
	 */
	public String getStreamID() {
		// Null is stored as "" so that every query and cache key gets a string.
		if (_streamID == null) {
			_streamID = "";
		}
		return _streamID;
	}
	
	/**
	 * Get the component ID
	 * 
	 * @return the component ID
	 */
	private String getComponentID() {
		if (_componentID == null) {
			_componentID = "";
		}
		return _componentID;
	}
	
	/**
	 * Get the document intended to compute its artifact
	 * 
	 * @return the document
	 */
	public Document getDocument() {
		return _metaDocument;
	}
	
	/**
	 * Get the retained projects
	 * 
	 * @return the retained projects
	 */
	public List<String> getRetainedProjects() {
		// Created on first use and returned by reference; computeRequiredPaths appends to this
		// same list.
		if (_retainedProjects == null) {
			_retainedProjects = new ArrayList<String>();
		}
		return _retainedProjects;
	}
	
	/**
	 * Get the anchor artifact
	 * 
	 * @return the anchor artifact
	 */
	public PTRemoteArtifact getAnchorArtifact() {
		return _anchorArtifact;
	}
	
	/**
	 * Get the anchor item ID
	 * 
	 * @return the anchor item ID
	 */
	public String getAnchorItemID() {
		if(_anchorItemID == null) {
			_anchorItemID ="";
		}
		return _anchorItemID;
	}
	
	/**
	 * Get the anchor file path
	 * 
	 * @return the anchor file path
	 */
	public Path getAnchorPath() {
		// A new Path is built on each call; null means no anchor was found or none has been
		// computed yet.
		if(_anchorPath == null) {
			return null;
		}
		return new Path(_anchorPath);
	}
	
	/**
	 * Get the dependency artifacts
	 * 
	 * @return the dependency artifacts
	 */
	public Map<String, PTRemoteArtifact> getDependencyArtifacts() {
		return _dependencyArtifacts;
	}
	
	/**
	 * Get the file item prefix header
	 * 
	 * @return the file item prefix header
	 */
	private String getFileItemPrefixHeader() {
		// Declares the four namespace prefixes used by the queries; the union namespace must equal
		// the one written by getDependencyXML.
		if (_fileItemPrefixHeader == null) {
			StringBuilder buffer = new StringBuilder();
			buffer.append("PREFIX ").append("scm").append(": <").append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scm/").append(">\n");
			buffer.append("PREFIX ").append("dep").append(": <").append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/dependency/").append(">\n");
			buffer.append("PREFIX ").append("rpp").append(": <").append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scanner/rpp/").append(">\n");
			buffer.append("PREFIX ").append("union").append(": <").append("http://www.ibm.com/teampdp/query/union/").append(">\n");
			_fileItemPrefixHeader = buffer.toString();
		}
		return _fileItemPrefixHeader;
	}
	
	/**
	 * Get the file item select clause
	 * 
	 * @return the select clause for file items
	 */
	private String getFileItemSelectClause() {
		// These variable names must match the ones bound at the end of getDependencyWhereClause,
		// otherwise the rows come back empty.
		if (_fileItemSelectClause == null) {
			StringBuilder buffer = new StringBuilder();
			buffer.append(" ?").append("componentId");
			buffer.append(" ?").append("fileItemId");
			buffer.append(" ?").append("filePath");
			buffer.append(" ?").append("project");
			buffer.append(" ?").append("package");
			_fileItemSelectClause = buffer.toString();
		}
		return _fileItemSelectClause;
	}
	
	/**
	 * Get the SPARQL query;
	 * @return the SPARQL query
	 */
	private SPARQLQuery getSparqlQuery() {
		if (_sparqlQuery == null) {
			_sparqlQuery = new SPARQLQuery();
		}
		return _sparqlQuery;
	}
	
	/**
	 * Run artifact
	 * 
	 * @param depthLevel - the depth level
	 * @param monitor - the progress monitor
	 * 
	 * @throws TeamRepositoryException 
	 */
	public void runArtifact(int depthLevel, IProgressMonitor monitor) throws TeamRepositoryException{
		// Resets the level counter and the visited map so a second run on the same instance starts
		// fresh.
		_depthLevel = depthLevel;
		_currentLevel = 0;
		_fileItems = new HashMap<String, PTDocumentResponse>();
		// Order matters: the anchor ID must be known before the dependency query. Required
		// projects are computed only when the caller gave none, and only one level of dependencies
		// is queried. retrieveArtifacts runs even for types the model manager rejects. Repository
		// errors are logged and the job still reports OK.
		Job internJob = new Job("PTRemoteQuery#runArtifact Job...") {
			protected IStatus run(IProgressMonitor monitor) {
				try {
					computeAnchorProperties();
					if (PTModelManager.accept(getDocument().getType())) {
						if (getRetainedProjects().size() == 0) {
							computeRequiredPaths();
						}
						Set<String> sourceIDs = new HashSet<String>();
						sourceIDs.add(_anchorItemID);
						computeDependencies(sourceIDs, false);					
					}
					retrieveArtifacts();
				} catch (TeamRepositoryException e) {
					PTMessageManager.logError(e);
				}
				return Status.OK_STATUS;
			}
		};
		// The monitor is stored before the job is scheduled, because the job body reads _monitor.
		monitor.subTask(PTServerViewLabel.getString(PTServerViewLabel._SPARSE_QUERY));
		_monitor = monitor;
		// A non-user job, and join blocks the caller until the job ends; an interrupt is rethrown
		// through Util.rethrow.
		internJob.setUser(false);
		internJob.schedule();
		try {
			internJob.join();
		} catch (InterruptedException e) {
			throw Util.rethrow(e);
		}
	}
	
	/**
	 * Run dependencies
	 * 
	 * @param depthLevel - the depth level
	 * @param monitor - the progress monitor
	 * @throws TeamRepositoryException 
	 */
	public void runDependencies(int depthLevel, IProgressMonitor monitor) throws TeamRepositoryException{
		// Unlike runArtifact, this skips the anchor lookup and the required projects. It relies on
		// the anchor item ID and retained projects that an earlier runArtifact or the constructor
		// left on this instance, and follows dependencies recursively up to the depth level.
		_depthLevel = depthLevel;
		_currentLevel = 0;
		_fileItems = new HashMap<String, PTDocumentResponse>();
		Job internJob = new Job("PTRemoteQuery#runDependencies Job...") {
			protected IStatus run(IProgressMonitor monitor) {
				try {
					Set<String> sourceIDs = new HashSet<String>();
					sourceIDs.add(_anchorItemID);
					//Avoid computing required paths
					computeDependencies(sourceIDs, true);	
					retrieveArtifacts();
				} catch (TeamRepositoryException e) {
					PTMessageManager.logError(e);
				}
				return Status.OK_STATUS;
			}
		};
		monitor.subTask(PTServerViewLabel.getString(PTServerViewLabel._SPARSE_QUERY));
		_monitor = monitor;
		internJob.setUser(false);
		internJob.schedule();
		try {
			internJob.join();
		} catch (InterruptedException e) {
			throw Util.rethrow(e);
		}
	}

	/**
	 * Retreive the file path of the current document
	 * @param monitor the progress monitor
	 * @return the file path of the current document
	 * @throws TeamRepositoryException 
	 */
	public IPath retrieveFilePath(IProgressMonitor monitor) throws TeamRepositoryException {
		// Runs synchronously rather than in a job. It uses the same document criteria as
		// computeAnchorProperties but selects only filePath, so the first row wins, and it returns
		// null when no row matches.
		_monitor = monitor;
		StringBuilder selectClause = new StringBuilder();
		selectClause.append(" ?").append("filePath");
		StringBuilder whereClause = new StringBuilder();
		SPARQLQuery.appendCriteria(whereClause,
			"rppVar", "rpp",
			"name", getDocument().getName(), true, false);
		
		// metaType and package are added only when they are non-empty, so documents without them
		// are not restricted on those properties.
		if (getDocument().getMetaType().length() > 0) {
			SPARQLQuery.appendCriteria(whereClause,
				"rpp", "metaType",
				getDocument().getMetaType());
		}

		SPARQLQuery.appendCriteria(whereClause,
			"rpp", "type",
			getDocument().getType());

		SPARQLQuery.appendCriteria(whereClause,
			"rpp", "project",
			getDocument().getProject());

		if (getDocument().getPackage().length() > 0) {
			SPARQLQuery.appendCriteria(whereClause,
				"rpp", "package",
				getDocument().getPackage());
		}

		SPARQLQuery.appendCriteria(whereClause,
			"scm", "componentId",
				getComponentID());
		// Ends the rpp triple pattern before the scm pattern that joins the same subject to its
		// file path.
		whereClause.append(" .\n");
		whereClause.append("\n");
		SPARQLQuery.appendCriteria(whereClause,
			"rppVar", "scm",
			"filePath", "filePath");
		
		StringBuilder queryBuffer = new StringBuilder(getFileItemPrefixHeader()  + "\n");
		queryBuffer.append("SELECT DISTINCT ").append(selectClause).append(" \n");

		queryBuffer.append("WHERE {\n");
		queryBuffer.append(whereClause);
		queryBuffer.append("}\n");

		// The stream ID is turned into the metadata endpoint URL that the query is posted to.
		String streamURL = PTServerSearchPattern.getStreamURL(getStreamID());
		List<PTDocumentResponse> fileItems = getSparqlQuery().queryFileItems(streamURL, queryBuffer.toString(), _monitor);
		IPath filePath = null;
		if (fileItems.size() > 0) {
			filePath = new Path(fileItems.get(0).getFilePath());
		}
		return filePath;
	}
	
	/**
	 * Compute the anchor properties
	 * @throws TeamRepositoryException 
	 */
	private void computeAnchorProperties() throws TeamRepositoryException {
		// Finds the anchor file item by matching the document's name, type, project and component,
		// plus metaType and package when set.
		StringBuilder selectClause = new StringBuilder();
		selectClause.append(" ?").append("fileItemId");
		selectClause.append(" ?").append("filePath");
		StringBuilder whereClause = new StringBuilder();
		SPARQLQuery.appendCriteria(whereClause,
			"rppVar", "rpp",
			"name", getDocument().getName(), true, false);

		if (getDocument().getMetaType().length() > 0) {
			SPARQLQuery.appendCriteria(whereClause,
				"rpp", "metaType",
				getDocument().getMetaType());
		}

		SPARQLQuery.appendCriteria(whereClause,
			"rpp", "type",
			getDocument().getType());

		SPARQLQuery.appendCriteria(whereClause,
			"rpp", "project",
			getDocument().getProject());
		if (getDocument().getPackage().length() > 0) {
			SPARQLQuery.appendCriteria(whereClause,
				"rpp", "package",
				getDocument().getPackage());
		}
		SPARQLQuery.appendCriteria(whereClause,
			"scm", "componentId",
				getComponentID());
		whereClause.append(" .\n");
		whereClause.append("\n");
		SPARQLQuery.appendCriteria(whereClause,
			"rppVar", "scm",
			"fileItemId", "fileItemId");
		SPARQLQuery.appendCriteria(whereClause,
			"rppVar", "scm",
			"filePath", "filePath");
	
		StringBuilder queryBuffer = new StringBuilder(getFileItemPrefixHeader()  + "\n");
		queryBuffer.append("SELECT DISTINCT ").append(selectClause).append(" \n");

		queryBuffer.append("WHERE {\n");
		queryBuffer.append(whereClause);
		queryBuffer.append("}\n");
		
		String streamURL = PTServerSearchPattern.getStreamURL(getStreamID());
		List<PTDocumentResponse> fileItems = getSparqlQuery().queryFileItems(streamURL, queryBuffer.toString(), _monitor);
		// Only the first row is used when several file items match.
		if (fileItems.size() > 0) {
			_anchorItemID = fileItems.get(0).getFileItemID();
			_anchorPath = fileItems.get(0).getFilePath();
		}
	}
	
	/**
	 * Compute the required paths
	 * 
	 * @throws TeamRepositoryException 
	 */
	private void computeRequiredPaths() throws TeamRepositoryException {
		// Asks for the required projects of the document's project. The project itself is added,
		// then every project any path requires. The list may hold duplicates; computeDependencies
		// copies it into a set.
		StringBuilder selectClause = new StringBuilder();
		selectClause.append(" ?").append("requires");
		StringBuilder whereClause = new StringBuilder();
		SPARQLQuery.appendCriteria(whereClause,
			"pathVar", "rpp",
			"project", getDocument().getProject(), true, true);
		SPARQLQuery.appendCriteria(whereClause,
				"pathVar", "rpp",
				"requires", "requires");
		String streamURL = PTServerSearchPattern.getStreamURL(getStreamID());
		SPARQLQuery sparqlQuery = new SPARQLQuery();
		List<PTPath> paths =
			sparqlQuery.queryPaths(streamURL, selectClause.toString(), whereClause.toString(), _monitor);
		getRetainedProjects().add(getDocument().getProject());
		for (PTPath path : paths) {
			getRetainedProjects().addAll(path.getRequires());
		}
	}
	
	/**
	 * Compute file item dependencies for a given set of fileItems
	 * @param sourceIDs - the source file item IDs
	 * @param isRecursive - true if computation is recursive, false otherwise
	 * @throws TeamRepositoryException 
	 */
	private void computeDependencies(Set<String> sourceIDs, boolean isRecursive) throws TeamRepositoryException {
		// With _ALL_LEVEL there is no limit. Otherwise the call stops once _currentLevel reaches
		// the depth. For example, depth 2 allows level 0 to 1 and then 1 to 2, and the third call
		// returns at once; depth 0 runs no query.
		if(_depthLevel != _ALL_LEVEL && _currentLevel >= _depthLevel){
			return;
		}
		_currentLevel++;
		
		StringBuilder queryBuffer = new StringBuilder(getFileItemPrefixHeader()  + "\n");
		queryBuffer.append("SELECT DISTINCT ").append(getFileItemSelectClause()).append(" \n");
		queryBuffer.append("WHERE {\n");
		queryBuffer.append(getDependencyWhereClause(sourceIDs));
		queryBuffer.append("}\n");
		
		String streamURL = PTServerSearchPattern.getStreamURL(getStreamID());
		List<PTDocumentResponse> fileItems = null;
		// Small sets inline their IDs in the WHERE clause; large sets send them as an XML resource
		// that the where clause joins against.
		if (sourceIDs.size() < _NB_MAX_UNION) {
			fileItems = getSparqlQuery().queryFileItems(streamURL, queryBuffer.toString(), _monitor);
		} else {
			String xmlResource = getXMLResource();
			String xmlContent = getDependencyXML(sourceIDs);
			fileItems = getSparqlQuery().queryFileItems(streamURL, queryBuffer.toString(), xmlResource, xmlContent, _monitor);
		}

		// Copied into a set for fast membership tests; duplicates in the retained list do no harm.
		Set<String> projects = new HashSet<String>();
		projects.addAll(getRetainedProjects());
		
		Set<String> addedTargetIDs = new HashSet<String>();
		// A row is kept only if its project is retained and its ID is new. The new IDs form the
		// next frontier, so cycles between files end because seen items are never added again.
		for (PTDocumentResponse fileItem : fileItems) {
			if (projects.contains(fileItem.getDocument().getProject()) &&
				!_fileItems.containsKey(fileItem.getFileItemID())) {
				//Select the fileItem
				_fileItems.put(fileItem.getFileItemID(), fileItem);
				addedTargetIDs.add(fileItem.getFileItemID());
			}
		}
		// Recursion goes on only from items found at this level; an empty frontier ends it.
		if (isRecursive && addedTargetIDs.size() > 0){
			computeDependencies(addedTargetIDs, isRecursive);
		}
	}
	
	/**
	 * The dependency where clause
	 * 
	 * @return the where clause
	 */
	private StringBuilder getDependencyWhereClause(Set<String> fileItemIDs) {
		// Builds the WHERE clause linking source items to the file items they depend on. Below the
		// switch point, each source ID gets its own dependency pattern, wrapped in braces and
		// joined by UNION when there is more than one. For three IDs this gives {a} UNION {b}
		// UNION {c} followed by " .". At the switch point or above, fieldId values from the
		// uploaded union resource are joined to scm:fileItemId.
		StringBuilder whereClause = new StringBuilder();
		if (fileItemIDs.size() < _NB_MAX_UNION) {
			int itemIndex = 0;
			for (String fileItemID : fileItemIDs) {
				if(fileItemIDs.size() > 1){
					if(itemIndex > 0){
						whereClause.append(" UNION\n");
					}
					whereClause.append("{");
				}
				// Each source ID becomes the file URI that serves as the subject of its dependency
				// triples.
				String fileURL = MessageFormat.format("<http://www.ibm.com/xmlns/prod/rational/rtc/scd/file/_itemId={0}>", fileItemID);
				SPARQLQuery.appendUrlCriteria(whereClause,
						fileURL, "dep",
						"dependency", "dependencyVar");
				if(fileItemIDs.size() > 1){
					whereClause.append("}");
				}
				itemIndex++;
			}
			whereClause.append(" .\n");
		} else {
			SPARQLQuery.appendCriteria(whereClause,
					"unionVar", "union",
					"fieldId", "fieldId");
			whereClause.append("\n");
			SPARQLQuery.appendCriteria(whereClause,
					"itemVar",
					"scm",
					"fileItemId", "fieldId");
				SPARQLQuery.appendCriteria(whereClause,
					"itemVar",
					"dep",
					"dependency", "dependencyVar");
		}
		// Logical name and file type of a dependency are required; metaType, project and package
		// are optional.
		whereClause.append("\n");
		SPARQLQuery.appendCriteria(whereClause,
			"dependencyVar", "dep",
			"dependencyLogicalName", "dname");
		SPARQLQuery.appendOptionalCriteria(whereClause,
			"dependencyVar", "dep",
			"dependencyMetaType", "dmetaType");
		SPARQLQuery.appendCriteria(whereClause,
			"dependencyVar", "dep",
			"dependencyFileType", "dtype");
		SPARQLQuery.appendOptionalCriteria(whereClause,
			"dependencyVar", "dep",
			"dependencyProject", "dproject");
		SPARQLQuery.appendOptionalCriteria(whereClause,
			"dependencyVar", "dep",
			"dependencyPackage", "dpackage");
		whereClause.append("\n");
		
		// The target file must share the dependency's name and type; metaType, project and package
		// must also match when they are bound.
		SPARQLQuery.appendCriteria(whereClause,
			"rppVar", "rpp",
			"name", "dname");
		SPARQLQuery.appendOptionalCriteria(whereClause,
			"rppVar", "rpp",
			"metaType", "dmetaType");
		SPARQLQuery.appendCriteria(whereClause,
			"rppVar", "rpp",
			"type", "dtype");
		SPARQLQuery.appendOptionalCriteria(whereClause,
			"rppVar", "rpp",
			"project", "dproject");
		SPARQLQuery.appendOptionalCriteria(whereClause,
			"rppVar", "rpp",
			"package", "dpackage");
		whereClause.append("\n");
		// Accepts targets with no metaType, or those whose metaType equals the dependency's,
		// through a UNION of an unbound filter and an equality pattern.
		SPARQLQuery.appendOptionalCriteria(whereClause,
			"rppVar", "rpp",
			"metaType", "metaType");
		whereClause.append("{").append("FILTER (!BOUND(?").append("metaType").append("))}");
		whereClause.append(" UNION ").append("{");
		SPARQLQuery.appendCriteria(whereClause,
			"rppVar", "rpp",
			"metaType", "dmetaType", false, false);
		whereClause.append("} .").append("\n");
		whereClause.append("\n");
		
		// Binds the five variables of getFileItemSelectClause for each matching target.
		SPARQLQuery.appendCriteria(whereClause,
			"rppVar", "scm",
			"componentId", "componentId");
		SPARQLQuery.appendCriteria(whereClause,
			"rppVar", "scm",
			"fileItemId", "fileItemId");
		SPARQLQuery.appendCriteria(whereClause,
			"rppVar", "scm",
			"filePath", "filePath");
		SPARQLQuery.appendCriteria(whereClause,
			"rppVar", "rpp",
			"project", "project");
		SPARQLQuery.appendOptionalCriteria(whereClause,
			"rppVar", "rpp",
			"package", "package");
		return whereClause;
	}
	
	/**
	 * Find the XML resource name
	 * 
	 * @return the XML resource name
	 */
	private String getXMLResource() {
		// When a repository is available, the hash of the current user ID is appended to the base
		// name.
		StringBuilder buffer = new StringBuilder("rpp_query_resource");
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		if (teamRepository != null) {
			buffer.append(teamRepository.getUserId().hashCode());
		}
		return buffer.toString();
	}
	
	/**
	 * Get the dependency XML as a string
	 * @param sourceIDs - the source ids
	 * 
	 * @return the XML as a string
	 */
	private String getDependencyXML(Set<String> sourceIDs) {
		// Writes an RDF/XML document with an empty Description and, about the union resource, one
		// union:fieldId element per source ID. writeEndDocument closes the elements still open.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();
		XMLStreamWriter xmlWriter;
		String xmlContent = null;
		try {
			xmlWriter = outputFactory.createXMLStreamWriter(baos);
			xmlWriter.writeStartDocument("UTF-8", "1.0");
			xmlWriter.writeStartElement("rdf", "RDF", "");
			xmlWriter.writeNamespace("rdf",
				"http://www.w3.org/1999/02/22-rdf-syntax-ns#");
			xmlWriter.writeNamespace("dcterms",
				"http://purl.org/dc/terms/");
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
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}
		xmlContent = baos.toString();
		return xmlContent;
	}
	
	/**
	 * Retrieve the artifacts
	 * 
	 * @throws TeamRepositoryException 
	 */
	private void retrieveArtifacts() throws TeamRepositoryException {
		// If the run was cancelled before this point, the anchor and dependency fields keep their
		// earlier values.
		if(_monitor.isCanceled()){
			return;
		}
		
		PTRemoteResolver remoteResolver = PTRemoteResolver.getInstance();
		
		String anchorId = getDocument().getId();
		// The cache is checked by stream and document ID, and contents are fetched and stored only
		// on a miss.
		_anchorArtifact = remoteResolver.getArtifact(getStreamID(), anchorId);
		if (_anchorArtifact == null) {
			// Rejected types carry two contents: the generated file at index 0 and the design file
			// at index 1, matching the order in retrieveGeneratedFileContents. A null list means
			// no connection was available.
			if (! PTModelManager.accept(getDocument().getType())) {
				List<byte[]> allContents =
					retrieveGeneratedFileContents(getComponentID(), _anchorItemID, _anchorPath);
				_anchorArtifact = new PTRemoteArtifact(getStreamID(), getComponentID(), getAnchorItemID(), anchorId, allContents == null ? null : allContents.get(0), allContents == null ? null : allContents.get(1));
			} else {
				byte[] anchorContents = retrieveDesignFileContents(getComponentID(), _anchorItemID, _anchorPath);
				_anchorArtifact = new PTRemoteArtifact(getStreamID(), getComponentID(), getAnchorItemID(), anchorId, anchorContents);
			}
			remoteResolver.putArtifact(getStreamID(), anchorId, _anchorArtifact);
		}

		// A new map is built on each run; if cancelled mid-loop it holds only the dependencies
		// processed so far.
		_dependencyArtifacts = new HashMap<String, PTRemoteArtifact>();
		for (PTDocumentResponse dependency : _fileItems.values()) {
			if(_monitor.isCanceled()){
				break;
			}
			// The key comes from the file path through getDesignId, so it is also the cache key
			// for this dependency.
			String dependencyId = getDesignId(dependency);
			PTRemoteArtifact dependencyArtifact = remoteResolver.getArtifact(getStreamID(), dependencyId);
			if (dependencyArtifact == null) {
				byte[] dependencyContents =
					retrieveDesignFileContents(dependency.getComponentID(), dependency.getFileItemID(), dependency.getFilePath());
				dependencyArtifact = new PTRemoteArtifact(getStreamID(), dependency.getComponentID(), dependency.getFileItemID(), dependencyId, dependencyContents);
				remoteResolver.putArtifact(getStreamID(), dependencyId, dependencyArtifact);
			}
			_dependencyArtifacts.put(dependencyId, dependencyArtifact);
		}
	}
	
	/**
	 * Reads one design file's bytes. The workspace connection is opened once and reused for later
	 * calls. It returns null without a connection, and also when the component has no
	 * configuration.
	 */
	private byte[] retrieveDesignFileContents(String componentID, String fileItemID, String filePath) throws TeamRepositoryException {
		String[] array = {filePath.toString()};
		_monitor.subTask(PTServerViewLabel.getString(PTServerViewLabel._REMOTE_CONTENT, array));
		byte[] contents = null;
        ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository(getStreamID(), _monitor);
        if(teamRepository != null && _connection == null){
        	_connection = PTRepositoryManager.getConnection(teamRepository, getStreamID(), _monitor);
        }
		if(_connection == null){
			return null;
		}
		
	    IComponentHandle hComponent = getComponent(_connection, componentID);
	    IConfiguration configuration =
	        _connection.configuration(hComponent);
		if(configuration != null){
			// The file item ID must be a valid UUID string for the handle to be built.
			IFileItemHandle hFile = (IFileItemHandle)IFileItem.ITEM_TYPE.createItemHandle(UUID.valueOf(fileItemID), null);
			contents = PTRepositoryManager.getFileContent(teamRepository, configuration, hFile);
		}
		return contents;
	}
	
	/**
	 * Returns a two-entry list: generated contents, then design contents, either of which may be
	 * null. The generated file is read only if the monitor is not cancelled after the design file
	 * is read. Null is returned only when there is no connection.
	 */
	private List<byte[]> retrieveGeneratedFileContents(String componentID, String fileItemID, String pdpFilePath) throws TeamRepositoryException {
		byte[] generatedContents = null;
		byte[] pdpContents = null;
        ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository(getStreamID(), _monitor);
        if(teamRepository != null && _connection == null){
        	_connection = PTRepositoryManager.getConnection(teamRepository, getStreamID(), _monitor);
        }
		if(_connection == null){
			return null;
		}
		
	    IComponentHandle hComponent = getComponent(_connection, componentID);
	    IConfiguration configuration =
	        _connection.configuration(hComponent);
		if(configuration != null){
			_monitor.subTask(PTServerViewLabel.getString(PTServerViewLabel._REMOTE_CONTENT, new String[]{pdpFilePath.toString()}));
			//get PDP path contents
			IFileItemHandle hPdpFile = (IFileItemHandle)IFileItem.ITEM_TYPE.createItemHandle(UUID.valueOf(fileItemID), null);
			pdpContents = PTRepositoryManager.getFileContent(teamRepository, configuration, hPdpFile);
			if(! _monitor.isCanceled()){
				//get Generated contents
				String generatedFilePath = getGeneratedFilePath(teamRepository, configuration, hComponent, pdpFilePath);
				_monitor.subTask(PTServerViewLabel.getString(PTServerViewLabel._REMOTE_CONTENT, new String[]{generatedFilePath.toString()}));
				IFileItemHandle hFile = PTRepositoryManager.getFile(configuration, new Path(generatedFilePath));
				if(hFile != null){
					generatedContents = PTRepositoryManager.getFileContent(teamRepository, configuration, hFile);
				}
			}
		}
		List<byte[]> allContents = new ArrayList<byte[]>();
		allContents.add(generatedContents);
		allContents.add(pdpContents);
		return allContents;
	}
	
	/**
	 * Get the component handle for a given workspace connection
	 * 
	 * @param connection		the workspace connection
	 * @param componentID		the component ID
	 * @return the component handle
	 * @throws TeamRepositoryException
	 */
	private IComponentHandle getComponent(IWorkspaceConnection connection, String componentID) throws TeamRepositoryException {
		// Component handles are cached by ID. On a miss, the connection's components are searched
		// for a matching item UUID; a component that is not found is not cached and null is
		// returned.
		IComponentHandle hComponent = _hComponents.get(componentID);
		if (hComponent == null) {
			for (Object object : connection.getComponents()) {
				if (object instanceof IComponentHandle) {
					IComponentHandle handle = (IComponentHandle) object;
					if (handle.getItemId().equals(UUID.valueOf(componentID))) {
						hComponent = handle;
						_hComponents.put(componentID, hComponent);
						break;
					}
				}
			}
		}
		return hComponent;
	}
	
	/**
	 * @param teamRepository
	 * @param configuration
	 * @param hComponent
	 * @param filePath
	 * @return the path of the generated file matching the given design file path
	 */
	private String getGeneratedFilePath(ITeamRepository teamRepository, IConfiguration configuration, IComponentHandle hComponent, String filePath) {
		// Replaces the design file's extension with the document type; for example "/P/meta/A.x"
		// with type "cbl" becomes "/P/meta/A.cbl". A path whose only dot is at index 0, or that
		// has none, yields "".
		String generatedFilePath = "";
		int index = filePath.lastIndexOf('.');
		if(index > 0){
			StringBuilder buffer = new StringBuilder(filePath.substring(0, index));
			buffer.append(".").append(getDocument().getType());
			generatedFilePath = buffer.toString();
		}
		StringBuilder pdppathFileBuffer = new StringBuilder("");
		String projectName = getDocument().getProject();
		// A project name beginning with '%' is read without that character when locating its
		// .pdppath file.
		if(projectName.length() > 0 && projectName.charAt(0) == '%'){
			projectName = projectName.substring(1);
		}
	    pdppathFileBuffer.append('/')
		    .append(projectName)
		    .append('/')
		    .append(".pdppath");
		Path pdppathFilePath = new Path(pdppathFileBuffer.toString());
		IFileItemHandle hFile = PTRepositoryManager.getFile(configuration, pdppathFilePath);
		if(hFile != null){
			byte[] bytes = PTRepositoryManager.getFileContent(teamRepository, configuration, hFile);
	    	InputStream inputStream = new ByteArrayInputStream(bytes);
	    	if (inputStream != null) {
	    		PDPPathParser parser = new PDPPathParser();
	    		PDPPath pdpPath = parser.parse(inputStream);
	    		// The path is rewritten only when the meta and generation roots differ. The second
	    		// segment is then dropped if it equals the meta root, so "/P/meta/A.cbl" with meta
	    		// root "meta" becomes "P/A.cbl" with no leading slash.
	    		if(pdpPath != null && !pdpPath.getMetaRootPath().equals(pdpPath.getGenRootPath())){
	    			Path path = new Path(generatedFilePath);
	    			StringBuilder buffer = new StringBuilder(path.segment(0));
	    			// Drop the meta root folder when it follows the project segment
	    			for (int i = 1; i < path.segmentCount(); i++) {
	    				if (! (i == 1 && path.segment(1).equals(pdpPath.getMetaRootPath()))) {
	    					buffer.append('/').append(path.segment(i));
	    				}
					}
	    			generatedFilePath = buffer.toString();
					return generatedFilePath;
	    		}
	    	}
		}
		return generatedFilePath;
	}
}
