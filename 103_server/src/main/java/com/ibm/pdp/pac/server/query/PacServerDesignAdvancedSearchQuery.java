package com.ibm.pdp.pac.server.query;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.model.pattern.PTAdvancedSearchPatternColumn;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.plugin.IPTAdvancedSearchPattern;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.maf.rpp.util.impl.MAFResolver;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.pac.explorer.model.PacModelManager;
import com.ibm.pdp.pac.explorer.page.PacPageLabel;
import com.ibm.pdp.pac.server.pattern.PacServerDesignAdvancedSearchPattern;
import com.ibm.pdp.pac.server.result.PacServerDesignAdvancedSearchResult;
import com.ibm.pdp.pac.server.view.PacServerViewLabel;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.core.adapter.PTServerDesignAdvancedSearchQueryAdapter;
import com.ibm.pdp.server.core.adapter.PTServerDesignSearchQueryAdapter;
import com.ibm.pdp.server.core.pattern.PTServerDesignSearchPattern;
import com.ibm.pdp.server.model.PTServerElement;
import com.ibm.pdp.server.model.PTServerLocation;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.response.PTDocumentResponse;
import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.filesystem.common.IFileItemHandle;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IWorkspace;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;

/**
 * PacServerDesignAdvancedSearchQuery implementation
 * 
 * A query for design advanced search
 *
 */
public class PacServerDesignAdvancedSearchQuery implements ISearchQuery, IPTServerConstants {

	public static final String copyright = 
			"Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Corp. 2018, 2023.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/** Page size : number of design fetched in one request */
	private final int _PAGE_SIZE = 512;
	
	private PacServerDesignAdvancedSearchPattern _advancedSearchPattern = null;
	private PacServerDesignAdvancedSearchResult _advancedSearchResult = null;
	/**
	 * The value stays -1 until a run passes the type and pattern checks.
	 */
	private int _matches = -1;

	private Map<String, IWorkspace> _streams;
	private Set<IWorkspace> _fetchedStreams;
	private IWorkspaceConnection _connection = null;
	/** Cache to store components : key is component id, value is component handle */
	private Map<String, IComponentHandle> _hComponents = new HashMap<String, IComponentHandle>();

	/**
	 * Constructor
	 * 
	 * @param advancedSearchPattern 
	 * @param streams 
	 */
	public PacServerDesignAdvancedSearchQuery(PacServerDesignAdvancedSearchPattern advancedSearchPattern, Map<String, IWorkspace> streams) {
		super();
		_advancedSearchPattern = advancedSearchPattern;
		_streams = streams;
		_fetchedStreams = new HashSet<IWorkspace>();
		_advancedSearchResult = new PacServerDesignAdvancedSearchResult(this);
		
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean canRerun() {
		// Rerunning works because run resets matches and results once the initial checks pass.
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean canRunInBackground() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getLabel() {
		return PacServerViewLabel._SERVER_ADVANCED_DESIGN_SEARCH_TITLE;
	}

	/**
	 * Get the advanced search pattern
	 * 
	 * @return the advanced search pattern (can be null)
	 */
	public PacServerDesignAdvancedSearchPattern getSearchPattern() {
		return _advancedSearchPattern;
	}

	/**
	 * {@inheritDoc}
	 */
	public ISearchResult getSearchResult() {
		return _advancedSearchResult;
	}

	/**
	 * Get matches number
	 * 
	 * @return the number of matches
	 */
	public int getMatches() {
		return _matches;
	}

	/**
	 * {@inheritDoc}
	 */
	public IStatus run(IProgressMonitor monitor) throws OperationCanceledException {
		// Check accepted type
		if (!PTModelManager.getAcceptedTypes(PTModelManager.getPreferredFacet()).contains(getSearchPattern()._designType) 
				&& !getSearchPattern()._designType.equals("*")) { //$NON-NLS-1$
			// Nothing is searched and the result is not reset. _matches stays -1, which tells
			// callers that the search never started.
			return new Status(IStatus.OK, "org.eclipse.ui", 0, "", null); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Get search pattern
		IPTAdvancedSearchPattern searchPattern = PacModelManager.getAdvancedSearchPatterns().get(getSearchPattern().getSearchPatternId());
		if (searchPattern == null) {
			return new Status(IStatus.OK, "org.eclipse.ui", 0, "", null); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// The reset happens before the parameters are checked, so a rejected parameter set leaves
		// an empty result and 0 matches.
		_matches = 0;
		_advancedSearchResult.reset();
		// check parameters
		Map<String, Object> patternParameters = getSearchPattern().getAcceptParameters();
		StringBuilder errorMessage = new StringBuilder();
		if (!searchPattern.checkParameters(patternParameters, errorMessage)) {
			// A failed check with no message ends the run silently with OK.
			if (errorMessage.length() > 0) {
				return new Status(IStatus.ERROR, "org.eclipse.ui", 0, errorMessage.toString(), null); //$NON-NLS-1$
			}
			else {
				return new Status(IStatus.OK, "org.eclipse.ui", 0, "", null); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		
		/** error status */
		String message = PTViewLabel.getString(PTViewLabel._SEARCH_ERROR_LABEL, new String[] {searchPattern.getDescription()});
		// The second argument is the status code, not the severity. The severity starts at OK and
		// only rises when a child with a higher severity is added, so the OK-severity load
		// messages added below leave it at OK.
		MultiStatus resultStatus = new MultiStatus("org.eclipse.ui", IStatus.ERROR, message, null); //$NON-NLS-1$
		// Get stream Ids to be analyzed
		Map<String, String> streamIDs = getRetainedStreamIDs();
		for (String streamID : streamIDs.keySet()) {
			String streamDisplayName = streamIDs.get(streamID);
			// The connection is bound to one stream, so it is cleared for each stream and
			// re-created on the first retrieval.
			_connection = null;
			// UI feedback
			monitor.beginTask(PacServerViewLabel.getString(PacServerViewLabel._SERVER_ADVANCED_DESIGN_SEARCH_TITLE), IProgressMonitor.UNKNOWN);
			String folderDisplayName = ""; //$NON-NLS-1$
			if (getSearchPattern()._designType.equals("*")) { //$NON-NLS-1$
				folderDisplayName = PacPageLabel.getString(PacPageLabel._ALL_ENTITIES);
			}
			else {
				folderDisplayName = getFolderDisplayName(getSearchPattern()._designType);
			}
			String[] array = {folderDisplayName, streamDisplayName};
			String title = PacServerViewLabel.getString(PacServerViewLabel._SERVER_ADVANCED_DESIGN_SEARCH_JOB1, array);
			monitor.setTaskName(title);
			Map<String, PTPath> allPaths = queryPaths(streamID, monitor);
			// populate all projects requires
			Set<String> projectNames = new HashSet<String>(getSearchPattern()._checkedProjects);
			if (getSearchPattern()._projectScope == 1) {
				for (String checkedProject : getSearchPattern()._checkedProjects) {
					PTPath path = allPaths.get(checkedProject);
					if (path != null) {
						projectNames.addAll(path.getRequires());
					}
				}
			}
			// Get design documents properties and store in a map
			Map<String, List<PTDocumentResponse>> allDocResponses = queryFileProperties(streamID, getSearchPattern()._checkedProjects, monitor);
			// Get parent documents properties and store in a map
			Map<String, List<PTDocumentResponse>> allParentDocResponses = queryParentFileProperties(streamID, projectNames, allDocResponses, monitor);
			// loop on each project
			monitor.beginTask(PacServerViewLabel.getString(PacServerViewLabel._SERVER_ADVANCED_DESIGN_SEARCH_JOB1, array), allDocResponses.size());
			for (Map.Entry<String, List<PTDocumentResponse>> entry : allDocResponses.entrySet()) {
				String projectName = entry.getKey();
				List<PTDocumentResponse> docResponses = entry.getValue();
				// Get path
				List<String> requires = new ArrayList<String>();
				requires.add(projectName);
				PTPath path = allPaths.get(projectName);
				if (path != null) {
					requires.addAll(path.getRequires());
				}
				// check path accepted
				if (getSearchPattern()._projectScope == 1 &&
						!getSearchPattern()._checkedProjects.contains(projectName)) {
					// With project scope 1, documents of projects outside the checked set are not
					// analysed and do not advance the progress bar.
					continue;
				}
				// UI feedback
				array = new String[] {folderDisplayName, streamDisplayName, projectName};
				title = PacServerViewLabel.getString(PacServerViewLabel._SERVER_ADVANCED_DESIGN_SEARCH_JOB2, array);
				monitor.setTaskName(title);
				monitor.subTask(""); //$NON-NLS-1$
				// Loop on design document properties to get design content
				int nbDesign = 0;
				Map<String, PTDocumentResponse> pageResponses = new HashMap<String, PTDocumentResponse>();
				for (int i = 0; i < docResponses.size(); i++) {
					PTDocumentResponse docResponse = docResponses.get(i);
					// Responses are keyed by file item ID, so a repeated ID replaces the earlier
					// response and the page holds one entry fewer.
					pageResponses.put(docResponse.getFileItemID(), docResponse);
					// A page is flushed when it holds 512 responses or when the last response is
					// reached. For example, 1300 responses are fetched as pages of 512, 512 and
					// 276. Every file in the page is fetched with the component ID of the response
					// that closes the page.
					if ((pageResponses.size() == _PAGE_SIZE) || (i == (docResponses.size() - 1))) {
						Map<String, byte[]> pageContents = new HashMap<String, byte[]>();
						try {
							// When retrieval throws, the empty map is kept. Each file in the page
							// then has null content and is reported as a load message instead of
							// being analysed.
							pageContents = retrieveDesignFileContents(streamID, docResponse.getComponentID(), pageResponses.keySet(), monitor);
						} catch (TeamRepositoryException exception) {
							// report the page retrieval error
							resultStatus.add(new Status(IStatus.ERROR, "org.eclipse.ui", 0, String.valueOf(exception.getMessage()), exception)); //$NON-NLS-1$
						}
						// resolve page
						for (String fileItemID : pageResponses.keySet()) {
							PTDocumentResponse response = pageResponses.get(fileItemID);
							byte[] designContent = pageContents.get(fileItemID);
							// get radical
							RadicalEntity radicalObject = getRadicalEntity(designContent);
							String metaType = ""; //$NON-NLS-1$
							if (radicalObject instanceof UserEntity) {
								URI uri = ((UserEntity) radicalObject).getMetaEntity().getDesignURI();
								// Only the last URI segment is kept, without its extension. For
								// example, the segment "Foo.bar" gives "Foo".
								for (int j = 0; j < uri.segmentCount(); j++) {
									String segment = uri.segment(j);
									if (j < uri.segmentCount() - 1) {
										continue;
									}
									metaType = segment.substring(0, segment.lastIndexOf("."));
								}
							}
							if (getSearchPattern()._designType.equals("*") && radicalObject != null) { //$NON-NLS-1$
								// The extension is the text after the last dot of the file path.
								// For example, "dir/Name.ext" gives "ext".
								String extension = response.getFilePath().substring(response.getFilePath().lastIndexOf(".") + 1);
								radicalObject = PTModelService.resolveResource(response.getDocument().getProject(), null, 
										radicalObject.getName(), metaType, extension);
							}
							RadicalElement radicalElement = null;
							if (radicalObject != null) {
								radicalElement = MAFModelManager.getInstance().getRadicalElement(radicalObject);
							}
							if (radicalElement != null) {
								// resolve proxy
								RadicalEntity proxyObject = MAFResolver.getInstance().getParent(radicalObject);
								// populateRegistry
								if (proxyObject != null && !getSearchPattern()._designType.equals("*")) { //$NON-NLS-1$
									populateRegistry(requires, allParentDocResponses, proxyObject);
								}
								// analyze element
								analyzeElement(searchPattern, response, radicalElement);
							}
							else {
								String msg = PacPageLabel.getString(PacPageLabel._LOAD_ARTIFACT, new String[] {response.getFilePath()});
								resultStatus.add(new Status(IStatus.OK, "org.eclipse.ui", 0, msg, null)); //$NON-NLS-1$
							}
							// UI feedback
							nbDesign += 1;
							array = new String[] {Integer.toString(nbDesign), Integer.toString(docResponses.size())};
							monitor.subTask(PTModelLabel.getString(PTModelLabel._SUB_TASK, array));
							if (monitor.isCanceled()) {
								// This only leaves the page loop. The checks below carry the
								// cancel out to the document, project and stream loops.
								break;
							}
						}
						pageResponses = new HashMap<String, PTDocumentResponse>();
						if (monitor.isCanceled()) {
							break;
						}
					}
				}
				if (monitor.isCanceled()) {
					break;
				}
				monitor.worked(1);
			}
			if (monitor.isCanceled()) {
				// send cancel status
				return resultStatus;
			}
		}
		return resultStatus;
	}

	/**
	 * Analyze element per location using pattern parameters
	 * 
	 * @param searchPattern 
	 * @param docResponse 
	 * @param radicalElement 
	 */
	private void analyzeElement(IPTAdvancedSearchPattern searchPattern, PTDocumentResponse docResponse, RadicalElement radicalElement ) {
		// check element
		StringBuilder decoration = new StringBuilder(""); //$NON-NLS-1$
		boolean accept = searchPattern.accept(radicalElement, getSearchPattern().getAcceptParameters(), decoration);
		// The flip only applies to BOOLEAN patterns. Other kinds keep the pattern's own answer.
		if ("BOOLEAN".equals(getSearchPattern()._searchPatternKind)) { //$NON-NLS-1$
			if (getSearchPattern()._flip) {
				accept = !accept;
			}
		}
		if (accept) {
			Map<String, String > columnValues = new HashMap<String, String>();
			for (PTAdvancedSearchPatternColumn advancedSearchColumn : searchPattern.getColumns()) {
				String columnValue = searchPattern.getColumnText(radicalElement, advancedSearchColumn.getId());
				columnValues.put(advancedSearchColumn.getId(), columnValue);
			}
			// Create server element
			PTServerElement element = new PTServerElement(docResponse);
			// Get location
			String locationID = element.getLocationName() + "/" + element.getStreamID(); //$NON-NLS-1$
			// Locations are keyed by location name and stream ID. For example, name "LOC" in
			// stream "S1" gives "LOC/S1".
			PTServerLocation location = _advancedSearchResult.getLocations().get(locationID);
			if (location == null) {
				IWorkspace workspace = _streams.get(element.getStreamID());
				// A stream that is missing from _streams gets no location. Its element still has
				// its document updated but is neither added nor counted.
				if (workspace != null) {
					if (!_fetchedStreams.contains(workspace)) {
						// fetch all components
						PTRepositoryManager.fetchComponentNames(workspace);
					}
					location = new PTServerLocation(element.getLocationName(), workspace);
					_advancedSearchResult.getLocations().put(locationID, location);
				}
			}
			/** Update Meta document with RADICAL element */
			Document metaDocument = docResponse.getDocument();
			// The response's document is updated in place after the element has been built from
			// that response.
			metaDocument.setPackage(radicalElement.getPackage());
			metaDocument.setName(radicalElement.getName());
			if (getSearchPattern()._designType.equals("*")) { //$NON-NLS-1$
				String extension = docResponse.getFilePath().substring(docResponse.getFilePath().lastIndexOf(".") + 1);
				metaDocument.setType(extension);
			}
			else {
				metaDocument.setType(getSearchPattern()._designType);
			}
			if (radicalElement instanceof com.ibm.pdp.maf.rpp.kernel.impl.UserEntity) {
				metaDocument.setMetaType(((com.ibm.pdp.maf.rpp.kernel.impl.UserEntity) radicalElement).getMetaEntity().getName());
			}
			metaDocument.setLabel(radicalElement.getLabel());
			// decoration
			if (decoration.length() > 0) {
				// Add properties
				Property metaProperty = MetaFactory.eINSTANCE.createProperty();
				// The decoration property is added before the column properties. Column properties
				// follow in HashMap order, which is unspecified.
				metaProperty.setName("decoration"); //$NON-NLS-1$
				metaProperty.setValue(decoration.toString());
				metaDocument.getProperties().add(metaProperty);
			}
			// all column values
			for (Map.Entry<String, String> entry : columnValues.entrySet()) {
				// Add properties
				Property metaProperty = MetaFactory.eINSTANCE.createProperty();
				metaProperty.setName(entry.getKey());
				metaProperty.setValue(entry.getValue());
				metaDocument.getProperties().add(metaProperty);
			}
			// Update search result
			if (location != null) {
				location.addElement(element);
				// Only elements added to a location are counted.
				_matches += 1;
			}
		}
	}

	/**
	 * Gets the deisgn folder display name.
	 *
	 * @param designType the design type
	 * @return the deisgn folder display name
	 */
	private String getFolderDisplayName(String designType) {
		// Get Explorer facet
		PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
		for (Object folder : facet.getFolders()) {
			// Every folder of the facet is assumed to be a predefined folder.
			PTPredefinedFolder predefinedFolder = (PTPredefinedFolder) folder;
			if (predefinedFolder.getName().equals(designType)) {
				return predefinedFolder.getDisplayName();
			}
		}
		// "?" is shown when no folder of the preferred facet has this name.
		return "?"; //$NON-NLS-1$
	}

	/**
	 * Gets the retained stream Ids.
	 *
	 * @return the retained stream Ids
	 */
	private Map<String, String> getRetainedStreamIDs() {
		/** Map: key streamID value */
		Map<String, String> streamIDs = new HashMap<String, String>();
		// Scope 1 keeps only the selected stream, and its display name is null if that stream is
		// not in _streamIDs. Scope 0 keeps all streams. Any other scope gives an empty map, so run
		// searches nothing.
		if (getSearchPattern()._streamScope == 1) {
			String streamID = getSearchPattern()._streamID;
			String displayName = getSearchPattern()._streamIDs.get(streamID);
			streamIDs.put(streamID, displayName);
		}
		else if (getSearchPattern()._streamScope == 0) {
			streamIDs.putAll(getSearchPattern()._streamIDs);
		}
		return streamIDs;
	}
	
	/**
	 * Get paths from Delivery service
	 * 
	 * @param streamID 
	 * @param monitor 
	 * 
	 * @return a map with key: project name and value the PTPath
	 */
	private Map<String, PTPath> queryPaths(String streamID, IProgressMonitor monitor)  {
		/** All paths */
		Map<String, PTPath> allPaths = new HashMap<String, PTPath>();
		// get all paths
		try {
			List<PTPath> paths = Collections.emptyList();
			// Quick Filter possible conditions (domain criterion, projects)
			if (getSearchPattern() != null) {
				// An empty project set asks for the paths of every project.
				Set<String> emptySet = Collections.emptySet();
				// basic conditions
				PTServerDesignSearchPattern basicSearchPattern = getSearchPattern().getBasicSearchPattern(streamID, emptySet);
				paths = PTServerDesignSearchQueryAdapter.retrievePaths(streamID, basicSearchPattern, monitor);
			}
			for (PTPath path : paths) {
				// The stream ID must be set before the path is added to the result, because
				// getRetainedPaths later reads the result's paths by stream. So queryPaths must
				// run before queryFileProperties.
				path.setStreamID(streamID);
				_advancedSearchResult.addPath(path);
				// A later path with the same project name replaces an earlier one.
				allPaths.put(path.getProjectName(), path);
			}
		} catch (TeamRepositoryException exception) {
			// A repository failure aborts the whole run as a cancel carrying the repository
			// message.
			throw new OperationCanceledException(exception.getMessage() + "\n"); //$NON-NLS-1$
		}
		return allPaths;
	}

	/**
	 * Get document properties from dtatbase
	 * 
	 * @param streamID 
	 * @param projectNames 
	 * @param monitor 
	 * @return all documents properties order by project
	 */
	private Map<String, List<PTDocumentResponse>> queryFileProperties(String streamID, Set<String> projectNames, IProgressMonitor monitor) {
		/** all properties */
		List<PTDocumentResponse> allDocResponses = Collections.emptyList();
		// Quick Filter possible conditions (domain criterion, projects)
		try {
			if (getSearchPattern() != null) {
				PTServerDesignSearchPattern basicSearchPattern = getSearchPattern().getBasicSearchPattern(streamID, projectNames);
				allDocResponses = PTServerDesignAdvancedSearchQueryAdapter.retrieveFileProperties(streamID, basicSearchPattern, monitor);
			}
		} catch (TeamRepositoryException exception) {
			throw new OperationCanceledException(exception.getMessage() + "\n"); //$NON-NLS-1$
		}
		// Determine paths
		Map<String, PTPath> retainedPaths = getRetainedPaths(streamID);
		// Order by project
		Map<String, List<PTDocumentResponse>> byProjectDocResponses = new HashMap<String, List<PTDocumentResponse>>();
		for (PTDocumentResponse docResponse : allDocResponses) {
			Document metaDocument = docResponse.getDocument();
			PTPath path = retainedPaths.get(metaDocument.getProject());
			// Documents whose project has no retained path, because of the domain or level filter,
			// are dropped.
			if (path == null) {
				continue;
			}
			docResponse.setStreamID(streamID);
			docResponse.setLocation(path.getLocationName());
			// process by project
			List<PTDocumentResponse> docResponses = byProjectDocResponses.get(metaDocument.getProject());
			if (docResponses == null) {
				docResponses = new ArrayList<PTDocumentResponse>();
				byProjectDocResponses.put(metaDocument.getProject(), docResponses);
			}
			docResponses.add(docResponse);
		}
		return byProjectDocResponses;
	}

	/**
	 * Get parent document properties from delivery service or from all document if searchpattern type is data element
	 * 
	 * @param streamID 
	 * @param projectNames 
	 * @param allDocResponses 
	 * @param monitor 
	 * @return all parent documents properties order by project
	 */
	private Map<String, List<PTDocumentResponse>> queryParentFileProperties(String streamID, Set<String> projectNames, Map<String, List<PTDocumentResponse>> allDocResponses, IProgressMonitor monitor) {
		/** map : key path, value : list of parent document responses */
		Map<String, List<PTDocumentResponse>> byProjectParentDocResponses = new HashMap<String, List<PTDocumentResponse>>();
		// Take in account DataElementUsage proxy
		if (DataElement.class.getSimpleName().equalsIgnoreCase(getSearchPattern()._designType)) {
			// For a data element search, the searched documents also serve as parent documents.
			// The caller's projectNames set loses its checked projects, and if none remain no
			// parent query is made.
			byProjectParentDocResponses.putAll(allDocResponses);
			projectNames.removeAll(getSearchPattern()._checkedProjects);
			if (projectNames.size() == 0) {
				// nothing more
				return byProjectParentDocResponses;
			}
		}
		List<PTDocumentResponse> allParentDocResponses = Collections.emptyList();
		try {
			if (getSearchPattern() != null) {
				PTServerDesignSearchPattern parentBasicSearchPattern = getSearchPattern().getParentBasicSearchPattern(streamID, projectNames);
				// A null parent pattern means no parent query, and only the data element entries,
				// if any, are returned.
				if (parentBasicSearchPattern != null) {
					allParentDocResponses = PTServerDesignAdvancedSearchQueryAdapter.retrieveFileProperties(streamID, parentBasicSearchPattern, monitor);
				}
			}
		} catch (TeamRepositoryException exception) {
			throw new OperationCanceledException(exception.getMessage() + "\n"); //$NON-NLS-1$
		}
		for (PTDocumentResponse parentDocResponse : allParentDocResponses) {
			Document metaDocument = parentDocResponse.getDocument();
			// Parent responses get a stream ID but no location.
			parentDocResponse.setStreamID(streamID);
			// process by project
			List<PTDocumentResponse> parentDocResponses = byProjectParentDocResponses.get(metaDocument.getProject());
			if (parentDocResponses == null) {
				parentDocResponses = new ArrayList<PTDocumentResponse>();
				byProjectParentDocResponses.put(metaDocument.getProject(), parentDocResponses);
			}
			parentDocResponses.add(parentDocResponse);
		}
		return byProjectParentDocResponses;
	}
	
	/**
	 * Fetch a design file to the content
	 * 
	 * @param streamID 
	 * @param componentID 
	 * @param fileItemID 
	 * @param filePath 
	 * @param monitor 
	 * 
	 * @return the design content
	 * 
	 * @throws TeamRepositoryException 
	 */
	private byte[] retrieveDesignFileContent(String streamID, String componentID, String fileItemID, String filePath, IProgressMonitor monitor ) throws TeamRepositoryException {
		/** For content */
		byte[] contents = null;
		// get repository
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository(streamID, monitor);
		if (teamRepository != null) {
			// connect
			if (_connection == null) {
				_connection = PTRepositoryManager.getConnection(teamRepository, streamID, monitor);
			}
		}
		if (_connection == null) {
			// Null is returned when neither a repository nor a connection is available. The caller
			// then treats the file as not loadable.
			return null;
		}
		IComponentHandle hComponent = getComponent(_connection, componentID);
		// create configuration
		IConfiguration configuration = _connection.configuration(hComponent);
		if (configuration != null) {
			// create file handle
			IFileItemHandle hFile =  (IFileItemHandle) IFileItem.ITEM_TYPE.createItemHandle(UUID.valueOf(fileItemID), null);
			// get file content
			contents = PTRepositoryManager.getFileContent(teamRepository, configuration, hFile);
		}
		return contents;
	}

	/**
	 * Fetch a series of design files to the content
	 * 
	 * @param streamID 
	 * @param componentID 
	 * @param fileItemIDs 
	 * @param monitor 
	 * 
	 * @return the design content, key is file itemID
	 * 
	 * @throws TeamRepositoryException 
	 */
	private Map<String, byte[]> retrieveDesignFileContents(String streamID, String componentID, Collection<String> fileItemIDs, IProgressMonitor monitor) throws TeamRepositoryException {
		/** For contents */
		Map<String, byte[]> allContents = Collections.emptyMap();
		// get repository
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository(streamID, monitor);
		if (teamRepository != null) {
			// connect
			if (_connection == null) {
				_connection = PTRepositoryManager.getConnection(teamRepository, streamID, monitor);
			}
		}
		if (_connection == null) {
			// This empty map cannot be modified. It makes every file of the page be reported as
			// not loaded.
			return allContents;
		}
		IComponentHandle hComponent = getComponent(_connection, componentID);
		// create configuration
		IConfiguration configuration = _connection.configuration(hComponent);
		if (configuration != null) {
			// create file handle
			List<IFileItemHandle> hFiles = new ArrayList<IFileItemHandle>(fileItemIDs.size());
			for (String fileItemID : fileItemIDs) {
				IFileItemHandle hFile =  (IFileItemHandle) IFileItem.ITEM_TYPE.createItemHandle(UUID.valueOf(fileItemID), null);
				hFiles.add(hFile);
			}
			// get file content
			allContents = PTRepositoryManager.getFileContents(teamRepository, configuration, hFiles);
		}
		return allContents;
	}
	
	/**
	 * Get components handle
	 * 
	 * @param connection
	 * @param componentID
	 * @return component handle
	 * @throws TeamRepositoryException
	 */
	private IComponentHandle getComponent(IWorkspaceConnection connection, String componentID) throws TeamRepositoryException {
		// The cache is keyed by component ID only and is kept across streams. A component that is
		// not found is not cached, so its lookup is repeated.
		IComponentHandle hComponent = _hComponents.get(componentID);
		if (hComponent == null) {
			List<?> components = connection.getComponents();
			for (Object object : components) {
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
	 * Get RadicalEntity from design file content
	 *
	 * @param designFileContent 
	 * 
	 * @return the radical entity (can be null)
	 */
	private RadicalEntity getRadicalEntity(byte[] designFileContent) {
		// build entity
		if (designFileContent != null) {
			InputStream inputStream = new ByteArrayInputStream(designFileContent);
			// resolve the entity
			return PTModelService.getResource(inputStream);
		}
		// Null content gives a null entity, which run reports as a load message.
		return null;
	}

	/**
	 * Populate MAF registry with the parent resource
	 * 
	 * @param paths 
	 * @param allParentDocResponses 
	 * @param proxyObject  the proxy object
	 */
	private void populateRegistry(List<String> paths, Map<String, List<PTDocumentResponse>> allParentDocResponses, RadicalEntity proxyObject) {
		String proxyURI = proxyObject.getProxyURI().lastSegment();
		// reset path
		MAFResolver.getInstance().getMAFPaths().clear();
		MAFResolver.getInstance().getMAFPaths().addAll(paths);
		for (String path : paths) {
			List<PTDocumentResponse> parentDocResponses = allParentDocResponses.get(path);
			if (parentDocResponses == null) {
				continue;
			}
			for (PTDocumentResponse docResponse : parentDocResponses) {
				// Only the last segment of the proxy URI is compared, so a parent file is found by
				// name anywhere under its project.
				if (docResponse.getFilePath().endsWith("/" + proxyURI)) { //$NON-NLS-1$
					// found
					try {
						byte[] designContent = retrieveDesignFileContent(docResponse.getStreamID(), 
								docResponse.getComponentID(), docResponse.getFileItemID(), docResponse.getFilePath(), new NullProgressMonitor());
						RadicalEntity parentObject = getRadicalEntity(designContent);
						if (parentObject != null) {
							// The registry key is built from the path, the proxy name and the
							// lower-cased EClass name of the proxy.
							String designId = MetadataService.getId(path, 
									"", //$NON-NLS-1$
									proxyObject.getProxyName(), "", //$NON-NLS-1$
									proxyObject.eClass().getName().toLowerCase());
							MAFResolver.getInstance().getMAFRegistry().put(designId, parentObject);
							// The search stops at the first parent that loads, so a parent in a
							// later path is never registered.
							return;
						}
					} catch (TeamRepositoryException e) {
						// no process
					}
				}
			}
		}
	}
	
	/**
	 * Get retained paths
	 * 
	 * @param streamID 
	 * @return the paths (key is project name, value is the Path)
	 */
	@SuppressWarnings("unchecked")
	private Map<String, PTPath> getRetainedPaths(String streamID) {
		/** Paths */
		Map<String, PTPath> retainedPaths = new HashMap<String, PTPath>();
		// The cached structure maps stream ID to location, then to project name, then to path.
		Map<String, Map<String, PTPath>> byLocationPaths = _advancedSearchResult.getByStreamPaths().get(streamID);
		if (byLocationPaths != null) {
			for (Map<String, PTPath> paths : byLocationPaths.values()) {
				for (PTPath path : paths.values()) {
					if (isPathRetained(path)) {
						// A project present in several locations keeps the path seen last.
						retainedPaths.put(path.getProjectName(), path);
					}
				}
			}
		}
		return retainedPaths;
	}
	
	/**
	 * Filter a path
	 * 
	 * @param path 
	 * @return true if the path is valid
	 */
	private boolean isPathRetained(PTPath path) {
		boolean retain = false;
		// domain criterion
		if (getSearchPattern()._domain.length() > 0 && !path.getDomainCriterion().contains(getSearchPattern()._domain)) {
			return retain;
		}
		// level
		int level = path.getLevel();
		// For example, a path at level 3 checked against pattern level 5 is retained with "<" or
		// "<=". An unknown operand never retains a path.
		if (level < getSearchPattern()._level) {
			if (getSearchPattern()._levelOperand.equals("<") || getSearchPattern()._levelOperand.equals("<=")) { //$NON-NLS-1$ //$NON-NLS-2$
				retain = true;
			}
		}
		else if (level == getSearchPattern()._level) {
			if (getSearchPattern()._levelOperand.equals("<=") || getSearchPattern()._levelOperand.equals("=") || getSearchPattern()._levelOperand.equals(">=")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				retain = true;
			}
		}
		else if (level > getSearchPattern()._level) {
			if (getSearchPattern()._levelOperand.equals(">") || getSearchPattern()._levelOperand.equals(">=")) { //$NON-NLS-1$ //$NON-NLS-2$
				retain = true;
			}
		}
		return retain;
	}
}
