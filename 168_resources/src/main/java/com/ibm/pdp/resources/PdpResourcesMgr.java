package com.ibm.pdp.resources;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.link.PdpFileGenerationLinksParser;
import com.ibm.pdp.mdl.link.PdpFileGenerationLinksParserResult;
import com.ibm.pdp.mdl.link.design.MacrosCrossRefsCaller;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.meta.io.MetadataContext;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Iterators;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.performance.PerformanceManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.lucene.search.BooleanClause;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * Pdp File Generation Links Handler
 */
public class PdpResourcesMgr {
	
	// ==================================================================================================================
	// CONSTRUCTOR and INSTANCE RETRIEVAL
	// ==================================================================================================================
	
	/**
	 * Private access to the singleton
	 */
	private PdpResourcesMgr() {
		_generatedEntryPointsMap = new HashMap<String,Set<String>>();
		_metadataAccess = MetadataAccess.getMetadataAccess();
		_generatedResourcesGlobalMap = new HashMap<String, Map<String, Document>>();
		// These static sets are filled here, so they stay empty until getInstance() has run once;
		// they must be filled before any metadata is written.
		PUBLIC_GENERATION_CAT_SET.add("public");
		PUBLIC_GENERATION_CAT_SET.add("generatedResource");
		
		PUBLIC_ENTRYPOINT_CAT_SET.add("public");
		PUBLIC_ENTRYPOINT_CAT_SET.add("entrypoint");
		
		PRIVATE_GENERATION_CAT_SET.add("private");
		PRIVATE_GENERATION_CAT_SET.add("generation");
		
		PUBLIC_DATAELEMENT_USAGE_CAT_SET.add("public");
		PUBLIC_DATAELEMENT_USAGE_CAT_SET.add("usage");
		
		PUBLIC_MICROPATTERN_CAT_SET.add("public");
		PUBLIC_MICROPATTERN_CAT_SET.add("micropattern");
		
		ALL_GENERATION_REFERENCES_CAT_SET.add("entrypoint");
		ALL_GENERATION_REFERENCES_CAT_SET.add("generation");
		
		ALL_REFERENCES_PRODUCED_BY_CBL.add("generation");
		ALL_REFERENCES_PRODUCED_BY_CBL.add("entrypoint");
		ALL_REFERENCES_PRODUCED_BY_CBL.add("micropattern");
		ALL_REFERENCES_PRODUCED_BY_CBL.add("usage");
		
		// Runs before initEntryPointsWithGeneratedMap; both return at once in batch mode, leaving
		// the caches empty.
		loadWorkspaceData();
		initEntryPointsWithGeneratedMap();
	}

	/**
	 * Public access to the singleton
	 * 
	 * @return the unique PdpResourcesMgr
	 */
	public static PdpResourcesMgr getInstance() {
		// The first call builds the instance and loads the workspace metadata and the entry point
		// cache.
		if (_instance == null) {
			_instance = new PdpResourcesMgr();
		}
		return _instance;
	}
	
	
	// ==================================================================================================================
	// FIELD METHODS
	// ==================================================================================================================
	
	/**
	 * Register the entry point found in references into the _generatedEntryPointsMap
	 * 
	 * @param references -- the references holding the entry point to register
	 * @return true is add is successful, false otherwise
	 */
	private boolean addItemInEntryPointsMap(List<Reference> references) {
		if (references == null || references.size() == 0) 
			return false;
		
		// The key is the project of the entry point target id; a repeated id is kept once by the
		// set.
		String designId = getEntryPointId(references);
		if (designId != null) {
			String prjName = getProjectName(designId);
			Set<String> entryPointsSet = _generatedEntryPointsMap.get(prjName);
			if (entryPointsSet == null) {
				entryPointsSet = new HashSet<String>();
				_generatedEntryPointsMap.put(prjName,entryPointsSet);
			}
			
			entryPointsSet.add(designId);
			return true;
		}
		
		return false;
	}
	
	/**
	 * Add all Pdp files found beginning by aMember into the _workspacePdpFilesNames
	 * The procedure is recursive and follow the workspace tree structure
	 * Monitor the cancel event
	 * 
	 * @param aMember -- only IContainer instance will really observed by this method
	 * @param progress -- a IProgressMonitor instance
	 * @throws CoreException
	 */
	private void addAllPdpFilesOf(IResource aMember, IProgressMonitor progress) throws CoreException {
		if (progress.isCanceled()) return;
		
		if (aMember instanceof IContainer) {
			// Closed projects are skipped because their members cannot be listed.
			if (aMember instanceof IProject && !((IProject)aMember).isOpen()) 
				return;
			IResource[] members = ((IContainer)aMember).members();
			for (IResource aRes : members) {
				addAllPdpFilesOf(aRes, progress);
			}
		} else {
			IPath path = aMember.getFullPath();
			// Matches any extension ending in "pdp"; stores the absolute file system location
			// because the parser reads files from disk.
			if (path.getFileExtension() != null && path.getFileExtension().endsWith("pdp")) {
				_workspacePdpFilesNames.add(aMember.getLocation().toOSString());
			}
		}
	}
	
	/**
	 * Add all Macros files found beginning by aMember into the _workspaceMacrosFilesNames
	 * The procedure is recursive and follow the workspace tree structure
	 * Monitor the cancel event
	 * 
	 * @param aMember -- only IContainer instance will really observed by this method
	 * @param progress -- a IProgressMonitor instance
	 * @throws CoreException
	 */
	private void addAllMacrosFilesOf(IResource aMember, IProgressMonitor progress) throws CoreException {
		if (progress.isCanceled()) return;
		
		if (aMember instanceof IContainer) {
			if (aMember instanceof IProject && !((IProject)aMember).isOpen()) 
				return;
			IResource[] members = ((IContainer)aMember).members();
			for (IResource aRes : members) {
				addAllMacrosFilesOf(aRes, progress);
			}
		} else {
			IPath path = aMember.getFullPath();
			if (path.getFileExtension() != null && path.getFileExtension().endsWith("pacmacro")) {
				// Stores workspace full paths, since they are later turned back into Path objects
				// for the model service.
				_workspaceMacrosFilesNames.add(aMember.getFullPath().toString());
			}
		}
	}
	
	
	private void clearPropertiesFrom(Map<String,List<Reference>> de_usagesRefs) {
		Set<String> docs = de_usagesRefs.keySet();
		for (String aDoc : docs) {
			// Each list must be non-null; the properties of the references are cleared in place
			// before they are written.
			List<Reference> refs = de_usagesRefs.get(aDoc);
			for(Reference aRef : refs) {
				aRef.forgetProperties();
			}
		}
	}
	
	/**
	 * Does the given resourceURI did pointed on a registered GeneratedDocument ?
	 * If true, return the registered file id, else return the designId for the given resourceURI
	 * @param generatedResourceURI
	 * @return the designId or null if the generatedResourceURI do not point on a GeneratedDocument
	 */
	public String getRelativeFileIdFromURI(String generatedResourceURI) {
		// Needs a URI starting with '/': "/P/gen/a.cbl" is first looked up as "/%P/gen/a.cbl" and
		// returned unchanged if registered.
		String fileId = new StringBuilder("/%").append(generatedResourceURI.substring(1)).toString();
		Document genRes = getResource(fileId);
		if (genRes != null) 
			return fileId;
		
		// The URI must contain a second '/', otherwise indexOf returns -1 and substring throws.
		int endOfProject = generatedResourceURI.indexOf("/",1);
		String projectName = generatedResourceURI.substring(1,endOfProject);
		String resourceURIWithoutproject = generatedResourceURI.substring(endOfProject+1);
		
		String genRoot = PdpPathService.getGenRootFolder(projectName);
		String relativeFileId;
		if (genRoot == null || genRoot.length() == 0) 
			relativeFileId = generatedResourceURI; /* there is no path root in this theory... */
		else {
			// E.g. genRoot "gen" turns "/P/gen/a.cbl" into "/P/a.cbl"; a URI outside the
			// generation root yields null.
			if (resourceURIWithoutproject.startsWith(genRoot)) {
				relativeFileId = new StringBuilder("/").append(projectName).append(resourceURIWithoutproject.substring(genRoot.length())).toString();
			} else 
				relativeFileId = null; /* the generatedResourceURI is not in a generation area... */
		}
		
		return relativeFileId;
	}

	/**
	 * Search in the fileURI for the project name
	 * 
	 * @param fileURI
	 * @return the project name
	 */
	public static String getProjectName(String fileURI) {
		// Strips the leading '/' and, when a '%' appears, one more character: "/%P/a.cbl" and
		// "/P/a.cbl" both give "P". Null for strings shorter than 3 or without a second '/'.
		if (fileURI == null || fileURI.length() < 3) return null;
		int index = fileURI.indexOf('/', 1);
		if (index == -1) return null;
		String s;
		if (fileURI.indexOf('%',1) != -1) {
			s = fileURI.substring(2,index);
		} else {
			s = fileURI.substring(1,index);
		}
		return s;
	}
	
	/**
	 * Return the Document registered with the given fileURI
	 * 
	 * @param fileURI
	 * @return the Document registered with the given fileURI or null if unregistered resource
	 */
	public Document getResource(String fileURI) {
		String projectName = getProjectName(fileURI);
		Map<String, Document> internalMap = _generatedResourcesGlobalMap.get(projectName);
		if (internalMap != null)
			return internalMap.get(fileURI);
		
		return null;
	}

	/**
	 * Return the first entry point reference registered for the given documentId
	 * 
	 * @param documentId
	 * @return the entry point reference or null if none is registered
	 */
	public Reference getEntryPoint(String documentId) {
		if (documentId == null || documentId.length() == 0) return null;
		// Only the first entry point reference read for the document is returned.
		List<Reference> ep = _metadataAccess.readReferences("entrypoint",documentId,0);
		if (ep == null || ep.size() <= 0) return null;
		return ep.get(0);
	}
	
	/**
	 * Return iterator on GeneratedResources in the workspace
	 * 
	 * @return iterator on GeneratedResources in the workspace
	 */
	public Iterator<String> getAllRegisteredEntities() {
		Iterator<Map<String, Document>> internalMaps = _generatedResourcesGlobalMap.values().iterator();
		// A snapshot of the keys; later changes to the maps are not reflected.
		List<String> entitiesList = new ArrayList<String>();
		while (internalMaps.hasNext()) {
			Map<String, Document> aMap = internalMaps.next();
			entitiesList.addAll(aMap.keySet());
		}
		return entitiesList.iterator();
	}

	/**
	 * Return iterator of right sub-references of the registered generation relationship for sourceId
	 * 
	 * @param sourceId -- left Id of generation reference searched
	 * @return iterator on (virtual) Reference
	 */
	public Iterator<Reference> getGenerationSubReferences(String sourceId) {
		// Returns empty in batch mode; direction 0 reads sub-references, and the SHOULD clause
		// matches either the entrypoint or the generation category.
		if (isRPPInBatchMode() || sourceId == null) return EMPTY_ITERATOR;
		MetadataContext context = new MetadataContext(ALL_GENERATION_REFERENCES_CAT_SET, BooleanClause.Occur.SHOULD, null);
		List<Reference> subReferences = _metadataAccess.readReferences(context, sourceId, 0);
		return subReferences.iterator();
	}
	
	/**
	 * Return list of right sub-references of the registered generation relationship for sourceId
	 * 
	 * @param sourceId -- left Id of generation reference searched
	 * @return list of (virtual) Reference
	 */
	public List<Reference> getGenerationSubReferences2(String sourceId) {
		// Returns an immutable empty list in batch mode.
		if (isRPPInBatchMode() || sourceId == null) return Collections.emptyList();
		MetadataContext context = new MetadataContext(ALL_GENERATION_REFERENCES_CAT_SET, BooleanClause.Occur.SHOULD, null);
		return _metadataAccess.readReferences(context, sourceId, 0);
	}
	
	/**
	 * Return iterator of left super-references of the registered generation relationship for sourceId
	 * 
	 * @param sourceId -- left Id of generation reference searched
	 * @return right Ids iterator on (virtual) Reference
	 */
	public Iterator<Reference> getGenerationSuperReferences(String sourceId) {
		if (isRPPInBatchMode() || sourceId == null) return EMPTY_ITERATOR;
		MetadataContext context = new MetadataContext(ALL_GENERATION_REFERENCES_CAT_SET, BooleanClause.Occur.SHOULD, null);
		// Direction 1 reads super-references.
		List<Reference> subReferences = _metadataAccess.readReferences(context, sourceId, 1);
		return subReferences.iterator();
	}
	
	/**
	 * Return iterator of all sub-references registered for sourceId
	 * 
	 * @param sourceId -- left Id of reference searched
	 * @return iterator on (virtual) Reference
	 */
	public Iterator<Reference> getAllSubReferences(String sourceId) {
		if (isRPPInBatchMode() || sourceId == null) return EMPTY_ITERATOR;
		List<Reference> subReferences = _metadataAccess.readReferences(sourceId, 0);
		return subReferences.iterator();
	}
	
	/**
	 * Return iterator of all super-references for sourceId, entry points sorted by rank
	 * 
	 * @param sourceId -- Id of reference searched
	 * @return iterator on (virtual) Reference
	 */
	public Iterator<Reference> getSuperReferences(String sourceId) {
		// Unlike the sub-reference readers, this one also reads in batch mode.
		if (sourceId == null) return EMPTY_ITERATOR;
		List<Reference> superReferences = _metadataAccess.readReferences(sourceId, 1);
		// Sorting happens only when there are at least two references and the first one is an
		// entry point relation; otherwise the store order is kept.
		if (superReferences.size() > 1 && superReferences.get(0).getRelation().endsWith("entrypoint")) {
			Reference[] ref = new Reference[superReferences.size()];
			ref = superReferences.toArray(ref );
			// Orders entry points by ascending rank; a reference without a rank (not a Reference
			// or not an entry point) compares as greater.
			Arrays.sort(ref, new Comparator<Object>() {
				@Override
				public int compare(Object first, Object second) {
					int rank1 = getRankFor(first);
					int rank2 = getRankFor(second);
					if (rank1 < 0)
						return rank2 < 0 ? 0 : 1;
					
					if (rank2 < 0)
						return -1;
					
					return rank1 - rank2;
				}
			});
			
			superReferences.clear();
			for (Reference reference : ref) {
				superReferences.add(reference);
			}
		}
		return superReferences.iterator();
	}

	int getRankFor(Object obj) {
		if (! (obj instanceof Reference))
			return -1;
		
		Reference ref = (Reference) obj;
		if (ref.getRelation().endsWith("entrypoint")) {
			// The relation must end in "<prefix>_<rank>_entrypoint" (one separator character
			// before "entrypoint"); e.g. "x_2_entrypoint" cuts to "x_2", then keeps "2". Any other
			// shape makes Integer.parseInt throw NumberFormatException.
			String rank = ref.getRelation().substring(0, ref.getRelation().indexOf("entrypoint") - 1);
			rank = rank.substring(rank.lastIndexOf("_") + 1);
			return Integer.parseInt(rank);
		} else
			return -1;
	}

	/**
	 * Return iterator of all super-references for the virtual id of sourceId
	 * 
	 * @param sourceId -- Id of reference searched
	 * @return iterator on (virtual) Reference
	 */
	public Iterator<Reference> getAllSuperReferencesExceptGenerationRelations(String sourceId) {
		if (sourceId == null) return EMPTY_ITERATOR;
		// The store is read with the virtual id of sourceId, not with sourceId itself.
		String virtualId = PTElement.getVirtualId(sourceId);
		List<Reference> superReferences = _metadataAccess.readReferences(virtualId, 1);
		return superReferences.iterator();
	}
	
	/**
	 * Return true if designId has already been generated
	 * 
	 * @param designId
	 * @return true if designId has already been generated
	 */
	public boolean hasDesignEntryPointBeenGenerated(String designId) {
		String prjName = getProjectName(designId);
		// Answers from the in-memory cache only, without reading the store.
		Set<String> entryPointsSet = _generatedEntryPointsMap.get(prjName);
		
		if (entryPointsSet == null)  
			return false;
		else {
			return entryPointsSet.contains(designId);
		}
	}
	
	// ==================================================================================================================
	// PRIVATE
	// ==================================================================================================================
	
	/**
	 * Initialize the entry points map
	 * Load all entry point references of the workspace 
	 */
	private void initEntryPointsWithGeneratedMap() {
		if (isRPPInBatchMode()) return;
		long debut = System.currentTimeMillis();
		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.framework");
		if (engineTraceLevel > 0) {
			String message = CR + "Enter initEntryPointsWithGeneratedSet." + CR;
			traceManager.trace(getClass(),"com.ibm.pdp.framework",1, message);
		}
		
		int nbOfEntryPointsRegistered = 0;
		try {
			// Reads all entry point references grouped by document; an exception is only traced,
			// so the cache may be left partly filled.
			MetadataContext context = new MetadataContext("entrypoint", (Set<String>)null);

			Map<String, List<Reference>> refs = _metadataAccess.readReferences(context);
			
			Iterator<List<Reference>> iter = refs.values().iterator();
			while (iter.hasNext()) {
				List<Reference> rList = iter.next();
				if (addItemInEntryPointsMap(rList))
					nbOfEntryPointsRegistered++;
			}
		} catch(Exception e) {
			if (engineTraceLevel > 0) {
				String message = e.getMessage();
				traceManager.trace(getClass(),"com.ibm.pdp.framework",1, message);
			}
		}
					
		long fin = System.currentTimeMillis();
		if (engineTraceLevel > 0) {
			String message = CR + "Number of instances loaded : " + nbOfEntryPointsRegistered + CR;
			message += "Exit initEntryPointsWithGeneratedMap. " + "Time elapsed = " + (fin - debut) + CR;
			traceManager.trace(getClass(),"com.ibm.pdp.framework",1, message);
		}		
	}
	
	/**
	 * Return true if the RPP executes in batch mode
	 */
	private boolean isRPPInBatchMode() {
		return Util.isRPPInBatchMode();
	}
	
	/**
	 * Populate the generated resources map
	 * Load all documents of the workspace from the metadatas
	 */
	private void loadWorkspaceData() {
		if (isRPPInBatchMode()) return ;
		long debut = System.currentTimeMillis();
		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.framework");
		if (engineTraceLevel > 0) {
			String message = CR + "Enter loadWorkspaceData." + CR;
			traceManager.trace(getClass(),"com.ibm.pdp.framework",1, message);
		}
		try {
			PdpResourceParser.loadAllDocumentsFromLucene(_metadataAccess, _generatedResourcesGlobalMap);
		} catch(Exception e) {
			if (engineTraceLevel > 0) {
				String message = e.getMessage();
				traceManager.trace(getClass(),"com.ibm.pdp.framework",1, message);
			}
		}
					
		long fin = System.currentTimeMillis();
		// The document count is computed only when tracing is on.
		int nbOfDocs = 0;
		if (engineTraceLevel > 0) {
			Iterator<Map<String, Document>> iter = _generatedResourcesGlobalMap.values().iterator();
			while (iter.hasNext()) {
				Map<String, Document> aMap = iter.next();
				nbOfDocs += aMap.values().size();
			}
			String message = CR + "Number of instances loaded : " + nbOfDocs + CR;
			message += "Exit loadWorkspaceData. " + "Time elapsed = " + (fin - debut) + CR;
			traceManager.trace(getClass(),"com.ibm.pdp.framework",1, message);
		}				
	}
	
	/**
	 * Return the resourceID for the given generatedFileId
	 * 
	 * @param generatedFileId
	 * @return the resourceID for the given generatedFileId
	 */
	public static String getURIFromGeneratedDocument(String generatedFileId) {
		// A "/%..." id maps back to a platform path just by dropping the '%'.
		if (generatedFileId.startsWith("/%")) return new StringBuilder("/").append(generatedFileId.substring(2)).toString();
		// Tokens are project, package, name, an unused fourth token, and type; any other count
		// throws RuntimeException.
		String[] tokens = MetadataService.getTokens(generatedFileId);
		// Nous avons 5 elts
		if (tokens.length != 5)
			throw new RuntimeException(new StringBuilder("PdpResourcesMgr.getURIFromGeneratedDocument : Invalid designID = ").append(generatedFileId).toString());
		String project = tokens[0];
		String packagee = tokens[1];
		String name = tokens[2];
		String type = tokens[4];
		
		String genRoot = PdpPathService.getGenRootFolder(project);	
		StringBuilder sb = new StringBuilder();
		sb.append("/");
		sb.append(project);
		sb.append("/");
		
		if (genRoot == null || genRoot.length() == 0) {
			// no path prefix
		} else {
			sb.append(genRoot);
			sb.append("/");
		}

		// E.g. project P, package "a.b", name N, type cbl and genRoot "src" give
		// "/P/src/a/b/N.cbl".
		if (packagee != null && packagee.length() != 0) {
			String pack = packagee;
			pack = pack.replace(PACKAGE_DELIMITER,FOLDER_DELIMITER);
			sb.append(pack);
			sb.append(FOLDER_DELIMITER);
		}
		
		sb.append(name);
		sb.append(EXTENSION_DELIMITER);
		sb.append(type);
		return sb.toString();	
	}
	
	/**
	 * Return the resourceID for the given designId
	 * 
	 * @param designId
	 * @return the resourceID for the given designId
	 */
	public static String getURIFromDocument(String designId) {
		String[] tokens = MetadataService.getTokens(designId);
		
		// Nous avons 5 elts
		if (tokens.length != 5)
			throw new RuntimeException(new StringBuilder("PdpResourcesMgr.getURIFromGeneratedDocument : Invalid designID = ").append(designId).toString());
		String project = tokens[0];
		String packagee = tokens[1];
		String name = tokens[2];
		String metatype = tokens[3];
		String type = tokens[4];

		// Hypothese : si type design -> platform par design
		boolean isDesign = isDesignDocument(type);
		String platformURI = null;
		// Design types resolve through the model service, using the metatype only when it is
		// non-empty; other types are built as generated paths.
		if (isDesign) {
			IPath path = null;
			if (metatype != null && metatype.length() > 0)
				path = PTModelService.getPath(project, packagee, name, metatype, type);
			else
				path = PTModelService.getPath(project, packagee, name, type); // theorique
			platformURI = path.toString();
		} else {
			platformURI = getURIFromGeneratedDocument(designId);
		}

		return platformURI;	
	}

	/**
	 * Return true if type is not a generated document type
	 * 
	 * @param type
	 * @return true for a design document type
	 */
	public static boolean isDesignDocument(String type) {
		return !(PdpFileGenerationLinksParser.isGeneratedDocument(type));
	}

	private String getEntryPointId(List<Reference> references) {
		for (Reference aRef : references) {
			if (aRef.getRelation().indexOf("entrypoint") != -1)
				return aRef.getTargetId();
		}
		return null;
	}
	
	/**
	 * Does nothing
	 */
	public void unregisterResourcesOfProject(String projectName) {
	}
	
	/**
	 * Unregister all generated resources of the given projects
	 */
	public void unregisterResourcesOfProjectV2(Set<String> projectsNames) {
		if (isRPPInBatchMode() || projectsNames == null || projectsNames.size() == 0) return;

		Set<String> aProjectNamesSet = new HashSet<String>(projectsNames.size()*2);
		Iterator<String> projectNamesIter = projectsNames.iterator();
		while (projectNamesIter.hasNext()) {
			String projectName = projectNamesIter.next();
			aProjectNamesSet.add(projectName); // fileId path
			// Ids come as "/proj/..." or "/%proj/...", so both forms of each project name are
			// searched.
			aProjectNamesSet.add(new StringBuilder(String.valueOf('%')).append(projectName).toString()); // fileGen URI
		}
		MetadataContext aCtx = new MetadataContext(PUBLIC_GENERATION_CAT_SET, BooleanClause.Occur.SHOULD, aProjectNamesSet);
		List<Document> documents = _metadataAccess.readDocuments(aCtx, true);
		Set<String> documentsIds = new HashSet<String>();
		for (int i = 0; i < documents.size(); i++) {
			Document doc = documents.get(i);
			documentsIds.add(doc.getId());
			// A batch is flushed once it holds more than BUFFER_SIZE ids, i.e. at 4001 with the
			// default value.
			if (documentsIds.size() > BUFFER_SIZE) {
				this.unregisterResourcesSubProcess(documentsIds);
				documentsIds = new HashSet<String>();
			}
		}
		
		if (documentsIds.size() > 0) {
			this.unregisterResourcesSubProcess(documentsIds);
		}

		projectNamesIter = projectsNames.iterator();
		while (projectNamesIter.hasNext()) {
			String projectName = projectNamesIter.next();
			// getProjectName strips the '%', so the in-memory map is keyed by the plain project
			// name.
			this._generatedResourcesGlobalMap.remove(projectName);
		}
		
	}	

	/** 
	 * Rebuild the generatedResources Map from the workspace
	 * All PDP files of the workspace are loaded and the map is rebuild, globally and locally
	 * 
	 * @param progress -- a IProgressMonitor to display the work
	 */
	public void rebuildWorkspaceGenerationLinks(IProgressMonitor progress) {
		// The units add up to the 100 given to beginTask: 40 for the scan, 50 for the files and 6
		// + 4 for saving.
		final int STEP1 = 40;
		final int STEP2 = 50;
		final int STEP3_1 = 6;
		final int STEP3_2 = 4;
		final int MAX_REF_WITHOUT_WRITING = 1000000;
		final int MAX_DOC_WITHOUT_WRITING = 20000;
		
		int nbOfDocsRegistered = 0;
		long debut = System.currentTimeMillis();
		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.framework");
		if (engineTraceLevel > 0) {
			String message = CR + "Enter rebuildWorkspaceGenerationLinks : " + CR;
			traceManager.trace(getClass(),"com.ibm.pdp.framework",1, message);
		}
		
		try {
			progress.beginTask(DESIGNS_GENERATED_LINKS_RECOMPUTE, 100);
			
			float step = 0;
			float cumul = 0;
			int cumul2 = 0;
			int done = 0;
			
			// STEP [1] 
			progress.setTaskName(SEARCH_OF_ALL_PDP_FILES);
			_workspacePdpFilesNames = new ArrayList<String>();
			try {
				IResource[] members = ResourcesPlugin.getWorkspace().getRoot().members();
				if (members.length > 0) {
					// Fractional steps accumulate and only their rounded difference is reported;
					// e.g. 3 members give 13.33 each, so worked() receives 13, 14 and 13, a total
					// of 40.
					step = (float) STEP1 / members.length;
					for (IResource aMember : members) {
						addAllPdpFilesOf(aMember, progress);
						if (progress.isCanceled()) return;
					
						// update the main progress monitor
						cumul += step;
						cumul2 = Math.round(cumul);
						if (cumul2 != done) {
							progress.worked(cumul2 - done);
							done = cumul2;
						}
					}
				}	
			} catch (CoreException e) {
				throw new RuntimeException(e);
			}
			
			//On efface tous les liens qui vont etre recalcules
			MetadataContext context = new MetadataContext(ALL_REFERENCES_PRODUCED_BY_CBL, BooleanClause.Occur.SHOULD, null);
			_metadataAccess.deleteReferences(context);
			MetadataContext contextDocs = new MetadataContext("generatedResource", (Set<String>)null);
			_metadataAccess.deleteDocuments(contextDocs);
			
			// Clear in memory caches
			_generatedResourcesGlobalMap = new HashMap<String, Map<String, Document>>();
			_generatedEntryPointsMap = new HashMap<String,Set<String>>();
			
			// STEP [2]
			int nbFiles = _workspacePdpFilesNames.size();
			if (nbFiles > 0) {
				progress.setTaskName(FILES_PROCESSING);
				Map<String, Document> allDocuments = new HashMap<String, Document>(nbFiles);
				Map<String, List<Reference>> allEntryPointsReferences = new HashMap<String, List<Reference>>(nbFiles);
				Map<String, List<Reference>> allOthersReferences = new HashMap<String, List<Reference>>(nbFiles);
				Map<String, List<Reference>> mpReferences = new HashMap<String, List<Reference>>(nbFiles);
				Map<String, List<Reference>> usagesReferences = new HashMap<String, List<Reference>>(nbFiles);
				
				int currentFile = 0;
				step = (float) STEP2 / nbFiles;
				StringBuilder subTaskName = null;
				int totalNbOfRefs = 0;
				for (String afilename : _workspacePdpFilesNames) {
					nbOfDocsRegistered++;
					// retrieveMetadatas throws for a file that yields no document or no generation
					// references; that ends the whole rebuild, with progress.done() still called
					// by the finally block.
					int nbRefs = retrieveMetadatas(afilename, allDocuments, allEntryPointsReferences, allOthersReferences, mpReferences, usagesReferences);
					totalNbOfRefs += nbRefs;
					if (progress.isCanceled()) break;
					
					// currentFile is incremented later, so the label counts from 0, as in "(0/N)".
					subTaskName = new StringBuilder("(");
					subTaskName.append(currentFile).append("/").append(nbFiles);
					subTaskName.append(") : ").append(afilename);
					// Checked after the current file is added, so the flushed batch includes it; a
					// flush happens at the first file that takes refs above 1,000,000 or documents
					// above 20,000.
					if (totalNbOfRefs > MAX_REF_WITHOUT_WRITING || allDocuments.size() > MAX_DOC_WITHOUT_WRITING) {
						saveMetadatas(allDocuments, allEntryPointsReferences, allOthersReferences, mpReferences, usagesReferences);
						allDocuments.clear();
						allEntryPointsReferences.clear();
						allOthersReferences.clear();
						mpReferences.clear();
						usagesReferences.clear();
						totalNbOfRefs = 0;
					}
					
					progress.subTask(subTaskName.toString());
					
					currentFile++;
					cumul += step;
					cumul2 = Math.round(cumul);
					if (cumul2 != done){
						progress.worked(cumul2 - done);
						done = cumul2;
					}
				}
				
				// save metadatas
				progress.setTaskName(LINKS_SAVING);
				progress.subTask("");
				progress.worked(STEP3_1);
				
				saveMetadatas(allDocuments, allEntryPointsReferences, allOthersReferences, mpReferences, usagesReferences);
				
				progress.worked(STEP3_2);
			}
		} finally {
			progress.done();	
		}
		
		long fin = System.currentTimeMillis();
		if (engineTraceLevel > 0) {
			String message = "Nb of doc registered = " + nbOfDocsRegistered + CR +
			                 "Time elapsed = " + (fin - debut) + CR + 
			                 "Exit rebuildWorkspaceGenerationLinks : " + CR;
			traceManager.trace(getClass(),"com.ibm.pdp.framework",1, message);
		}				
	}
	
	/** 
	 * Rebuild the macro links from the workspace
	 * All Macros of the workspace are loaded and their links are rebuilt
	 * 
	 * @param progress -- a IProgressMonitor to display the work
	 */
	@SuppressWarnings("resource")
	public void rebuildWorkspaceMacroLinks(IProgressMonitor progress) {
		final int STEP1 = 40;
		final int STEP2 = 50;
		final int STEP3_1 = 6;
		final int STEP3_2 = 4;
		final int MAX_REF_WITHOUT_WRITING = 1000000;
			
		int nbOfDocsRegistered = 0;
		long debut = System.currentTimeMillis();
		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.framework");
		if (engineTraceLevel > 0) {
			String message = CR + "Enter rebuildWorkspaceMacroLinks : " + CR;
			traceManager.trace(getClass(),"com.ibm.pdp.framework",1, message);
		}
		
		try {
			progress.beginTask(MACROS_LINKS_RECOMPUTE, 100);
			
			float step = 0;
			float cumul = 0;
			int cumul2 = 0;
			int done = 0;
			
			// STEP [1] 
			progress.setTaskName(SEARCH_OF_ALL_MACROS_FILES);
			// A HashSet drops duplicate paths, and the files are processed in no fixed order.
			_workspaceMacrosFilesNames = new HashSet<String>();
			try {
				IResource[] members = ResourcesPlugin.getWorkspace().getRoot().members();
				if (members.length > 0) {
					step = (float) STEP1 / members.length;
					for (IResource aMember : members) {
						addAllMacrosFilesOf(aMember, progress);
						if (progress.isCanceled()) return;
					
						// update the main progress monitor
						cumul += step;
						cumul2 = Math.round(cumul);
						if (cumul2 != done) {
							progress.worked(cumul2 - done);
							done = cumul2;
						}
					}
				}	
			} catch (CoreException e) {
				throw new RuntimeException(e);
			}
			
			// On supprime les anciens liens
			deleteMacrosDesignAndUsageSubReferences(_workspaceMacrosFilesNames);

			// STEP [2]
			int nbFiles = _workspaceMacrosFilesNames.size();
			if (nbFiles > 0) {
				progress.setTaskName(MACROS_PROCESSING);
				Map<String, List<Reference>> designSubRefs = new HashMap<String, List<Reference>>();
				Map<String, List<Reference>> usageSubRefs = new HashMap<String, List<Reference>>();
				
				int currentFile = 0;
				step = (float) STEP2 / nbFiles;
				StringBuilder subTaskName = null;
				int totalNbOfRefs = 0;
				for (String afilename : _workspaceMacrosFilesNames) {
					nbOfDocsRegistered++;
					RadicalEntity radicalEntity = PTModelService.getResource(new Path(afilename));
					InputStream macrosContents = com.ibm.pdp.mdl.link.design.Util.getMacroSourceCodeAttribute(radicalEntity);
					String documentId = null;
					try {
						documentId = com.ibm.pdp.mdl.link.design.Util.getMacroDocumentId(afilename, radicalEntity);
					} catch (Exception e) {
						String mess = new StringBuilder("Macro could not be processed correctly : ").append(afilename).toString();
						Status status = new Status(IStatus.ERROR, "com.ibm.pdp.resources", mess, e);
						Bundle bundle = Platform.getBundle("com.ibm.pdp.resources");
						ILog log = Platform.getLog(bundle);
						log.log(status);
					}
					// A macro with no source code or no document id is skipped, and neither
					// currentFile nor the progress is advanced for it.
					if (macrosContents != null && documentId != null) {
						MacrosCrossRefsCaller.searchForMacroSubReferences(documentId,macrosContents,designSubRefs,usageSubRefs);
						// usageSubRefs.size() counts map entries collected since the last flush,
						// not references; e.g. with sizes 1, 2 and 3 after three macros the total
						// is 11 + 12 + 13 = 36.
						totalNbOfRefs += usageSubRefs.size() + 10 /* +10 for approximation purpose */;
						if (progress.isCanceled()) break;
						
						subTaskName = new StringBuilder("(");
						subTaskName.append(currentFile).append("/").append(nbFiles);
						subTaskName.append(") : ").append(afilename);
						if (totalNbOfRefs > MAX_REF_WITHOUT_WRITING) {
							// anciens liens effaces ...
							
							registerMacro(designSubRefs, usageSubRefs);
							designSubRefs.clear();
							usageSubRefs.clear();
							totalNbOfRefs = 0;
						}
						
						progress.subTask(subTaskName.toString());
						
						currentFile++;
						cumul += step;
						cumul2 = Math.round(cumul);
						if (cumul2 != done){
							progress.worked(cumul2 - done);
							done = cumul2;
						}
						
					}
				}
				
				// save metadatas
				progress.setTaskName(MACROS_LINKS_SAVING);
				progress.subTask("");
				progress.worked(STEP3_1);
				
				registerMacro(designSubRefs, usageSubRefs);
				
				progress.worked(STEP3_2);
			}
		} finally {
			progress.done();	
		}
		
		long fin = System.currentTimeMillis();
		if (engineTraceLevel > 0) {
			String message = "Nb of doc registered = " + nbOfDocsRegistered + CR +
			                 "Time elapsed = " + (fin - debut) + CR + 
			                 "Exit rebuildWorkspaceMacrosLinks : " + CR;
			traceManager.trace(getClass(),"com.ibm.pdp.framework",1, message);
		}				
	}
	
	
	/**
	 * Add the list of pdpFileNames to the generated resources map
	 * 
	 * @param pdpFileNames -- file names are workspace relative paths
	 */
	public void registerResources(List<String> pdpFileNames) {
		if (isRPPInBatchMode()) return;
		long start = performanceManager.isEnabled() ? System.currentTimeMillis() : -1;
		if (pdpFileNames == null || pdpFileNames.size() == 0) return;
		
		Map<String, Document> addedDocuments = new HashMap<String, Document>();
		Map<String, List<Reference>> addedPrimaryReferences = new HashMap<String, List<Reference>>();
		Map<String, List<Reference>> addedSecondaryReferences = new HashMap<String, List<Reference>>();
		Map<String, List<Reference>> addedMPReferences = new HashMap<String, List<Reference>>();
		Map<String, List<Reference>> addedUsagesReferences = new HashMap<String, List<Reference>>();
		// Workspace-relative paths are converted to disk locations for the parser; missing files
		// are skipped, and everything is saved in one call.
		for (String resourcePath : pdpFileNames) {
			IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(resourcePath));
			if (!file.exists()) continue;
			String location = file.getLocation().toOSString();
			retrieveMetadatas(location, addedDocuments, addedPrimaryReferences, addedSecondaryReferences, addedMPReferences, addedUsagesReferences);
		}
		saveMetadatas(addedDocuments, addedPrimaryReferences, addedSecondaryReferences, addedMPReferences, addedUsagesReferences);
		addedDocuments.clear();
		addedPrimaryReferences.clear();
		addedSecondaryReferences.clear();
		addedMPReferences.clear();
		addedUsagesReferences.clear();
		
		if (performanceManager.isEnabled()) performanceManager.addTotalTimeMillis("PDP_RESOURCE_MANAGER_REG_RESOURCES", System.currentTimeMillis() - start);
	}

	public void deleteMacrosDesignAndUsageSubReferences(Set<String> documents) {
		Set<String> categ = new HashSet<String>();
		categ.add("usage");
		categ.add("micropattern");
		// Only usage and micropattern references of the given documents are deleted.
		MetadataContext context = new MetadataContext(categ, BooleanClause.Occur.SHOULD, null);
		_metadataAccess.deleteReferences(context, documents);
	}
	
	public void registerMacro(Map<String, List<Reference>> designSubRef, Map<String, List<Reference>> usageSubRefs) {
		// Macro design references are written as micropatterns; usage properties are cleared
		// before writing.
		_metadataAccess.writeReferences(PUBLIC_MICROPATTERN_CAT_SET, designSubRef);
		clearPropertiesFrom(usageSubRefs);
		_metadataAccess.writeReferences(PUBLIC_DATAELEMENT_USAGE_CAT_SET, usageSubRefs);
	}
	/**
	 * Add the pdpFileName pdp file to the generated resources map
	 * 
	 * @param pdpFileName -- a file name is workspace relative path
	 */
	public void registerResource(String pdpFileName) {
		if (isRPPInBatchMode()) return;
		if (pdpFileName == null || pdpFileName.length() == 0) return;
		String location = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(pdpFileName)).getLocation().toOSString();
		Map<String, Document> documents = new HashMap<String, Document>();
		Map<String, List<Reference>> primaryRef = new HashMap<String, List<Reference>>();
		Map<String, List<Reference>> secondaryRef = new HashMap<String, List<Reference>>();
		Map<String, List<Reference>> mpRef = new HashMap<String, List<Reference>>();
		Map<String, List<Reference>> usagesRef = new HashMap<String, List<Reference>>();
		retrieveMetadatas(location, documents, primaryRef, secondaryRef, mpRef, usagesRef);
		Iterator<String> docsKeys = documents.keySet().iterator();
		// Nothing is written when the parse produced no document.
		if (!docsKeys.hasNext()) return;
		saveMetadatas(documents, primaryRef, secondaryRef, mpRef, usagesRef);
	}


	public int retrieveMetadatas(String pdpFileName, Map<String, Document> documents, Map<String, List<Reference>> primaryReferences, Map<String, List<Reference>> secondaryReferences, Map<String, List<Reference>> mpReferences, Map<String, List<Reference>> usagesReferences) {
		if (isRPPInBatchMode()) return 0;
		if (pdpFileName == null || pdpFileName.length() == 0) return 0;
		PdpFileGenerationLinksParser parser = new PdpFileGenerationLinksParser();
		PdpFileGenerationLinksParserResult genLinks = parser.parse(pdpFileName, _generatedResourcesGlobalMap, false);
		if (genLinks == null || genLinks.getDocument() == null || genLinks.getGenerationRefs() == null || genLinks.getGenerationRefs().size() == 0) {
			throw new RuntimeException(new StringBuilder("Invalid data for :").append(pdpFileName).toString());
		} 
		long start = performanceManager.isEnabled() ? System.currentTimeMillis() : -1;
		int totalNbOfRefs = 0;
		Document aDoc = genLinks.getDocument();
		if (aDoc != null) {
			List<Reference> metaRefs = genLinks.getGenerationRefs();
			String docId = aDoc.getId();
			documents.put(docId, aDoc);
			
			List<List<Reference>> ref = splitReferences(metaRefs);
			primaryReferences.put(docId, ref.get(0));
			secondaryReferences.put(docId, ref.get(1));
			// The entry point cache is updated here, before the metadata is saved.
			addItemInEntryPointsMap(ref.get(0));
			
			List<Reference> mpRefs = genLinks.getMicroPatternRefs();
			// Empty micropattern and usage lists are not put into the maps, so those maps never
			// hold empty lists.
			if (mpRefs != null && mpRefs.size() > 0) mpReferences.put(docId, genLinks.getMicroPatternRefs());
			List<Reference> de_usagesRefs = genLinks.getDetailedUsages();
			if (de_usagesRefs != null && de_usagesRefs.size() > 0) {
				usagesReferences.put(docId, de_usagesRefs);
			}
			// The returned count is the number of generation, micropattern and usage references,
			// used by callers to decide when to flush.
			totalNbOfRefs = metaRefs.size() + (mpRefs != null ? mpRefs.size() : 0) + (de_usagesRefs != null ? de_usagesRefs.size() : 0);
		}
		if (performanceManager.isEnabled()) performanceManager.addTotalTimeMillis("PDP_RESOURCE_MANAGER_RET_METADATAS", System.currentTimeMillis() - start);
		return totalNbOfRefs;
	}


	/**
	 * Index 0 holds the references whose relation contains "entrypoint", index 1 all the others,
	 * each in input order.
	 */
	private List<List<Reference>> splitReferences(List<Reference> references) {
		List<List<Reference>> result = new ArrayList<List<Reference>>(2);
		List<Reference> entryPointList = new ArrayList<Reference>(1);
		// Capacity size()-1 is -1 for an empty list, which throws IllegalArgumentException;
		// retrieveMetadatas only calls this with a non-empty list.
		List<Reference> othersList = new ArrayList<Reference>(references.size() - 1);
		result.add(entryPointList);
		result.add(othersList);
		for (Reference aRef : references) {
			if (aRef.getRelation().indexOf("entrypoint") != -1)
				entryPointList.add(aRef);
			else
				othersList.add(aRef);
		}
		return result;
	}


	public void saveMetadatas(Map<String, Document> documents, Map<String, List<Reference>> primaryRef, Map<String, List<Reference>> secondaryRef, Map<String, List<Reference>> mpRef, Map<String, List<Reference>> usagesRef) {
		if (isRPPInBatchMode()) return;
		long start = performanceManager.isEnabled() ? System.currentTimeMillis() : -1;
		// Existing documents and all their references are deleted before writing, so a
		// re-registered document keeps none of its previous references.
		_metadataAccess.deleteDocuments(documents.keySet());
		// Categories written: documents public+generatedResource, entry points public+entrypoint,
		// others private+generation, micropatterns public+micropattern, usages public+usage.
		_metadataAccess.writeDocuments(PUBLIC_GENERATION_CAT_SET, new ArrayList<Document>(documents.values()));
		_metadataAccess.deleteReferences(documents.keySet());
		_metadataAccess.writeReferences(PUBLIC_ENTRYPOINT_CAT_SET, primaryRef);
		_metadataAccess.writeReferences(PRIVATE_GENERATION_CAT_SET, secondaryRef);
		_metadataAccess.writeReferences(PUBLIC_MICROPATTERN_CAT_SET, mpRef);
		clearPropertiesFrom(usagesRef);
		_metadataAccess.writeReferences(PUBLIC_DATAELEMENT_USAGE_CAT_SET, usagesRef);
		
		if (performanceManager.isEnabled()) performanceManager.addTotalTimeMillis("PDP_RESOURCE_MANAGER_SAVE_METADATAS", System.currentTimeMillis() - start);
	}

	
	
	/**
	 * Remove the entry point found in references from the _generatedEntryPointsMap
	 * 
	 * @param references -- the references holding the entry point to unregister
	 * @return true is remove is successful, false otherwise
	 */
	private boolean removeItemInEntryPointsMap(List<Reference> references) {
		String designId = getEntryPointId(references);
		if (designId != null) {
			String prjName = getProjectName(designId);
			Set<String> entryPointsSet = _generatedEntryPointsMap.get(prjName);
			if (entryPointsSet != null) {
				entryPointsSet.remove(designId);
				// An emptied project set is removed, so hasDesignEntryPointBeenGenerated then
				// returns false through the null path.
				if (entryPointsSet.size() == 0) 
					_generatedEntryPointsMap.remove(prjName);
				// Returns true whenever the project has a set, even if the id was not in it.
				return true;
			}
			
		}
		return false;
	}
	
	/**
	 * Sub-references are read before deleteReferences runs; in the reverse order there would be
	 * nothing left to find the entry points to drop from the cache.
	 */
	private void unregisterResourcesSubProcess(Set<String> documentsIds) {
		Map<String, List<Reference>> subReferences = _metadataAccess.readReferences(documentsIds, 0);
		Iterator<String> iter = subReferences.keySet().iterator();
		while (iter.hasNext()) {
			String docId = iter.next();
			List<Reference> subRefs = subReferences.get(docId);
			removeItemInEntryPointsMap(subRefs);
		}
		_metadataAccess.deleteReferences(documentsIds);
		_metadataAccess.deleteDocuments(documentsIds);
	}
	
	/**
	 * Remove the generatedResources from the generated map
	 * 
	 * @param generatedResourceURIs -- a generatedResourceURI is a platform file identifier
	 */
	public void unregisterResources(List<String> generatedResourceURIs) {
		if (isRPPInBatchMode() || generatedResourceURIs == null) return;
		Set<String> documentsIds = new HashSet<String>();
		for (String generatedResourceURI : generatedResourceURIs) {
			String projectName = getProjectName(generatedResourceURI);
			Map<String, Document> internalMap = _generatedResourcesGlobalMap.get(projectName);
			// URIs of projects with no in-memory map are skipped without touching the store.
			if (internalMap == null) continue;
			String fileId = getRelativeFileIdFromURI(generatedResourceURI);
			Document genRes = getResource(fileId);
			if (genRes != null) {
				documentsIds.add(genRes.getId());
				// Same batching as unregisterResourcesOfProjectV2: flushes above BUFFER_SIZE ids,
				// then flushes the rest.
				if (documentsIds.size() > BUFFER_SIZE) {
					this.unregisterResourcesSubProcess(documentsIds);
					removeFromGeneratedResourcesMap(documentsIds);
					documentsIds = new HashSet<String>();
				}
			}
		}	
		
		if (documentsIds.size() > 0) {
			this.unregisterResourcesSubProcess(documentsIds);
			removeFromGeneratedResourcesMap(documentsIds);
		}
	}

	/**
	 * Documents leave the generated map only once their references have left the store, the reverse
	 * of registration, so that no reader finds a reference whose document the map no longer holds.
	 */
	private void removeFromGeneratedResourcesMap(Set<String> documentsIds) {
		for (String generatedResourceID : documentsIds) {
			String projectName = getProjectName(generatedResourceID);
			Map<String, Document> internalMap = _generatedResourcesGlobalMap.get(projectName);
			internalMap.remove(generatedResourceID);
			// An emptied project map is dropped from the global map.
			if (internalMap.size() == 0)
				_generatedResourcesGlobalMap.remove(projectName);
		}
	}
	
	/**
	 * Remove the generatedResource from the generated map
	 * 
	 * @param generatedResourceURI -- a generatedResourceURI is a platform file identifier
	 */
	public void unregisterResource(String generatedResourceURI) {
		if (isRPPInBatchMode()) return;
		if (generatedResourceURI == null || generatedResourceURI.length() == 0) return;
		List<String> l = new ArrayList<String>();
		l.add(generatedResourceURI);
		unregisterResources(l);
	}
	

	// ==================================================================================================================
	// SERVICES
	// ==================================================================================================================
	
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";
	
	/** Category sets for modification of the metadatas */
	public static final Set<String> PUBLIC_GENERATION_CAT_SET  = new HashSet<String>(2);
	public static final Set<String> PRIVATE_GENERATION_CAT_SET = new HashSet<String>(2);
	public static final Set<String> PUBLIC_ENTRYPOINT_CAT_SET  = new HashSet<String>(2);
	public static final Set<String> PUBLIC_MICROPATTERN_CAT_SET = new HashSet<String>(2);
	public static final Set<String> PUBLIC_DATAELEMENT_USAGE_CAT_SET = new HashSet<String>(2);
	public static final Set<String> ALL_GENERATION_REFERENCES_CAT_SET = new HashSet<String>(2);
	
	public static final Set<String> ALL_REFERENCES_PRODUCED_BY_CBL = new HashSet<String>(4);
	
	
	// ==================================================================================================================
	// UTILS
	// ==================================================================================================================

	private static final String FOLDER_DELIMITER = "/";                                                            
	private static final String PACKAGE_DELIMITER = ".";                                                                                                   
	private static final String EXTENSION_DELIMITER = ".";	
	
	private static final String CR = System.getProperty("line.separator");
	
	// NLS 
	private static final String DESIGNS_GENERATED_LINKS_RECOMPUTE = Messages.PdpResourcesMgr_DESIGNS_GENERATED_LINKS_RECOMPUTE;
	private static final String FILES_PROCESSING = Messages.PdpResourcesMgr_FILES_PROCESSING;
	private static final String SEARCH_OF_ALL_PDP_FILES = Messages.PdpResourcesMgr_SEARCH_OF_ALL_PDP_FILES;
	private static final String LINKS_SAVING = Messages.PdpResourcesMgr_LINKS_SAVING;
	private static final String MACROS_LINKS_RECOMPUTE = Messages.PdpResourcesMgr_MACROS_LINKS_RECOMPUTE;
	private static final String MACROS_PROCESSING = Messages.PdpResourcesMgr_MACROS_PROCESSING;
	private static final String SEARCH_OF_ALL_MACROS_FILES = Messages.PdpResourcesMgr_SEARCH_OF_ALL_MACROS_FILES;
	private static final String MACROS_LINKS_SAVING = Messages.PdpResourcesMgr_MACROS_LINKS_SAVING;
	
	
	// -----------------------------------------------------------
	// private state of PdpResourcesMgr                    
	// -----------------------------------------------------------
	
	/** The implementation of MetadataAccess gives API to manage metadatas of the store */
	private MetadataAccess _metadataAccess = null;
	
	/** a reference to all allPdpFiles of the workspace during rebuild action */
	private static List<String> _workspacePdpFilesNames;
	
	/** a reference to all allMacrosFiles of the workspace during rebuild action */
	private static Set<String> _workspaceMacrosFilesNames;
	
	/**
	 * One shared empty iterator, returned by the reference readers for a null id or batch mode.
	 */
	private static Iterator<Reference> EMPTY_ITERATOR = Iterators.emptyIterator();
	
	/**
	 * Number of ids above which the unregister methods flush a batch to the store.
	 */
	private static int BUFFER_SIZE = 4000;
	
	/** a global workspace reference : project name -> (resource id -> Document) */
	private static Map<String, Map<String, Document>> _generatedResourcesGlobalMap;
	
	// -----------------------------------------------------------
	// caches
	// -----------------------------------------------------------
	
	/*
	 * this memory cache contains all designObjectId that have been generated (what entry point have been generated)
	 * organised as : ProjectName -> set of DesignObjectId
	 */
	private static Map<String,Set<String>> _generatedEntryPointsMap;
	

	/**
	 * The singleton instance
	 */
	private static PdpResourcesMgr _instance = null;
	
	
	private static PerformanceManager performanceManager = PerformanceManager.getInstance();
}
