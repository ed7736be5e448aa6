package com.ibm.pdp.pacbase.actionpolicy;

import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.IPTProject;
import com.ibm.pdp.explorer.model.service.PTActionResult;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.model.service.PTSearchPattern;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTActionPolicy;
import com.ibm.pdp.explorer.plugin.PTActionPolicy;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.MigrationHelpTool;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.util.CharsetUtil;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl;
import com.ibm.pdp.mdl.link.design.MacrosMicroPatternsAndDEUsagesParser;
import com.ibm.pdp.mdl.link.design.MicroPatternsAndDEUsagesResults;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDataUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.pacbase.xrefs.CobolMicroPatternsAndDEUsagesParser;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.util.Util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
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

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Display;

/**
 * Service to control actions on Cobol artifacts.
 * 
 */
public class PacActionPolicy extends PTActionPolicy implements IPTActionPolicy
{
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n" +
		"5725-H03\n" +
		"(C) Copyright Example Corp. 2015, 2019.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * a PC file line separator
	 */
	private static final String CRLF = "\r\n";
	/**
	 * a UNIX file line separator
	 */
	private static final String LF = "\n";
	/**
	 * a Mac file line separator
	 */
	private static final String CR= "\r";
	/**
	 * a LF followed by CR line separator
	 */
	private static final String LFCR= "\n\r";
	
	/**
	 * Constant for substring "REF="
	 */
	private static final String REF = "REF=";
	/**
	 * Constant for property "begin" of a Reference element
	 */
	private static final String BEGIN_OFFSET = "begin";
	/**
	 * Constant for property "end" of a Reference element
	 */
	private static final String END_OFFSET = "end";
	/**
	 * Constant for property "lineOff" of a Reference element
	 */
	private static final String LINE_OFFSET = "lineOff";
	/**
	 * Constant for property "ctx" of a Reference element
	 */
	private static final String CONTEXTUAL_LINE = "ctx";
	/**
	 * Constant for property "offset" of a Reference element
	 */
	private static final String OFFSET = "offset";
	/**
	 * Constant for "££USER" Pacbase macro library 
	 */
	public static final String _MSP_USER = "££USER";
	/**
	 * Constant for "££80EX" Pacbase macro library 
	 */
	public static final String _MSP_80EX = "££80EX";
	/**
	 * The original right margin
	 */
	private static final int COBOL_RIGHT_MARGIN=72;
	/**
	 * keep the list origin and generated designs of pdp facet to regenerate
	 */
	private HashMap<String,String> designToRegenerate;
	
	/**
	 * List of cobol source from pdp facet to modify
	 */
	private ArrayList<String> cobolsToModify;
	
	/**
	 * List of macro from pdp facet to modify
	 */
	private ArrayList<String> macrosToModify;
	
	/**
	 * List of screen/dialog from pdp facet to modify
	 */
	private ArrayList<String> screensToModify;
	
	/**
	 * List of server/communication monitor from pdp facet to modify
	 */
	private ArrayList<String> serversToModify;
	
	/**
	 * List of program from pdp facet to modify
	 */
	private ArrayList<String> programsToModify;
	/**
	 * List of PDP file from pdp facet corresponding to cobol source for which 
	 * migration control was not validated
	 */
	private ArrayList<String> noValidatedGeneratedFiles;
	
	/**
	 * This holds the design id the cached reference lists and unvalidated files belong to, and is
	 * null when nothing is cached.
	 */
	private String currentDesignID;
	
	/**
	 * {@inheritDoc}
	 */
	public String getFacetName()
	{
		return "pacbase";
	}
	 
	/**
	 * {@inheritDoc}
	 */
	public boolean acceptAction (PTActionKind actionKind, String designId)
	{
		if (actionKind == PTActionKind.Create || actionKind == PTActionKind.Copy ||actionKind == PTActionKind.Paste || actionKind == PTActionKind.Rename || actionKind == PTActionKind.Move || actionKind == PTActionKind.Delete)
		{
			String[] tokens = MetadataService.getTokens(designId);
			// Token 4 is the type and token 2 the name. Macros named ££USER or ££80EX cannot be
			// created, copied, pasted, renamed, moved or deleted.
			if (tokens[4].equalsIgnoreCase(PacbasePackage.eINSTANCE.getPacMacro().getName()))
			{
				if (tokens[2].equalsIgnoreCase(_MSP_USER) || tokens[2].equalsIgnoreCase(_MSP_80EX))	return false;
			}
		}
		return super.acceptAction(actionKind, designId);
	}
	
	/**
	 * Cleanup temp arrays
	 */
	public void cancelAction(PTActionKind actionKind, String designId)
	{
		// The cache is cleared so the next acceptRename gathers references again; the screen,
		// server and program lists are left as they are.
		if(actionKind == PTActionKind.Rename)
		{
			cobolsToModify = null;
			macrosToModify = null;
			noValidatedGeneratedFiles = null;
			currentDesignID = null;
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void postProcessAdd(String designId, Set<String> addedIds, IProgressMonitor monitor) 
	{
		// A null set is treated as no added ids.
		if (addedIds == null) addedIds = Collections.emptySet();
		String type = MetadataService.getType(designId);
		if (KernelPackage.eINSTANCE.getDataAggregate().getName().equalsIgnoreCase(type))
		{
			// A segment created empty is attached to the data structure named by its first 2
			// characters, which is created if missing.
			if (addedIds.isEmpty()) // when created empty
			{
				String[] tokens = MetadataService.getTokens(designId);
				// A name shorter than 2 characters has no structure code.
				if (tokens[2].length() < 2) return;
				String dsName = tokens[2].substring(0, 2);
				DataUnit dataStructure =  retrieveDataStructure(tokens[0], dsName);
				if (dataStructure != null) 
				{
					DataAggregate segment = addSegmentCall(dataStructure, tokens[2]);
			        try {
						dataStructure.save();
					} catch (IOException e) {
						Util.rethrow(e);
					}
					// Markers are refreshed on the segment, the structure, and structures of the
					// same name in projects that require this one.
					PTModelService.deleteMarkers(segment);
					PTModelService.checkMarkers(dataStructure, true);
			        checkLowerHierarchy(dataStructure, tokens[2]); 
				}
			}
		}
		else if (KernelPackage.eINSTANCE.getDataUnit().getName().equalsIgnoreCase(type)) 
		{
			// A structure added with contents triggers a check of the segments named after it,
			// excluding those just added.
			if (! addedIds.isEmpty())
			{
				String[] tokens = MetadataService.getTokens(designId);
				checkOrphanSegments(tokens[0], tokens[2], addedIds);
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void postProcessUpdate(String designId, Set<String> updatedIds, IProgressMonitor monitor)
	{
		String[] tokens = MetadataService.getTokens(designId);
		if (KernelPackage.eINSTANCE.getDataUnit().getName().equalsIgnoreCase(tokens[4])) {
			checkOrphanSegments(tokens[0], tokens[2], updatedIds);
		}
	}
	/**
	 * Check orphan segment records (with a scan of segment repository)
	 */
	private void checkOrphanSegments(String dsProject, String dsName, Set<String> excludedIds) 
	{
		if (excludedIds == null) excludedIds = Collections.emptySet(); // normalization
		
		// compute dependencies
		PTNature nature = PTNature.getNature(dsProject);
		if (nature == null) return;
		IPTLocation location = PTModelService.getLocation(nature.getLocation());
		Set<String> upperProjects = new HashSet<String>();
		upperProjects.addAll(PTNature.getPaths(dsProject));

		// compute segments to check (scan of repository)
		Set<IPTElement> toCheckSegments = new HashSet<IPTElement>();
		IPTFolder segmentFolder = location.getFolder(KernelPackage.eINSTANCE.getDataAggregate().getName().toLowerCase());
    	Iterator<IPTElement> allSegments = segmentFolder.elements();
		while(allSegments.hasNext()) {
			IPTElement segment = allSegments.next();
			// A segment is checked when its project is on this project's path, its name starts
			// with the structure name, and it is not among the excluded ids.
			if (upperProjects.contains(segment.getProject().getName()) && segment.getName().startsWith(dsName) && ! excludedIds.contains(segment.getDocument().getId())) {
				toCheckSegments.add(segment);
			}
		}
		
		// check markers on segments
		for (IPTElement segment : toCheckSegments) {
			RadicalEntity radicalObject = PTModelService.getResource(
			     segment.getDocument().getProject(), 
			     segment.getDocument().getPackage(), 
			     segment.getName(), 
			     KernelPackage.eINSTANCE.getDataAggregate().getName().toLowerCase());
			if (radicalObject != null)	{
				PTModelService.checkMarkers(radicalObject, true);
			}
		}
		
    }
	/**
	 * Get or create data structure.
	 */
    private DataUnit retrieveDataStructure(String projectName, String dsName) 
    {
    		// compute dependencies
    		PTNature nature = PTNature.getNature(projectName);
    		if (nature == null) return null;
    		
    		IPath relativePath = PTModelService.getPath(projectName, "", dsName, KernelPackage.eINSTANCE.getDataUnit().getName().toLowerCase());
    		DataUnit dsObject = (DataUnit) PTModelService.getResource(relativePath); // Data structure in same package
    	    DataUnit upperObject = null;
    	    // Only the first required project holding a structure of that name is used.
    	    List<String> upperProjects = nature.getRequiredPaths();
    	    for (String upperProject : upperProjects) {
    	    	relativePath = PTModelService.getPath(upperProject, "", dsName, KernelPackage.eINSTANCE.getDataUnit().getName().toLowerCase());
    	    	upperObject = (DataUnit) PTModelService.getResource(relativePath);  // Data structure in upper packages or libraries
    	    	if (upperObject != null) break;
    		}
    	    if (dsObject == null) {
    	    	// A brand new structure gets the placeholder label "..." and its name as alias.
    	    	if (upperObject == null) { // new data structure (non existing)	
        	    	dsObject = KernelFactory.eINSTANCE.createDataUnit();
        	    	dsObject.setProject(projectName);
        	    	dsObject.setName(dsName);
        	    	dsObject.setLabel("...");
        	    	dsObject.setLocation(nature.getLocation());
        	    	PacDataUnit pacDefinition = PacbaseFactory.eINSTANCE.createPacDataUnit();
        	    	pacDefinition.setAlias(dsName); 
        	    	dsObject.getExtensions().add(pacDefinition);
    	    	}
    	    	else { // data structure in upper package
    	    		// A structure from a required project is retargeted to this project, and its
    	    		// state id is kept as master state id.
    	    		String masterStateId = upperObject.getStateId();
    	    		upperObject.setProject(projectName);
    	    		dsObject = upperObject;
    	    		dsObject.setMasterStateId(masterStateId);
    	    	}
    	    	
    	    	// fill default generation
    	    	PacLibrary pacLibrary = searchPacLibrary(projectName);
    	    	// Generation settings are set only on a structure created or taken over here,
    	    	// never on one already in the project.
    	    	if (pacLibrary != null)
    	    	{
        	    	// Only the first PacDataUnit extension is updated.
        	    	for (RadicalEntityExtension extension : dsObject.getExtensions()) {
        	    		if (extension instanceof PacDataUnit) {
        	    			PacDataUnit pacDefinition = (PacDataUnit) extension;
	    	    			pacDefinition.setGenerationParameter(pacLibrary);
	    	    			pacDefinition.setSkeletonLanguage(pacLibrary.getSkeletonLanguage());
        	    			break;
        	    		}
        	    	}
    	    	}
    	    }

    	    return dsObject;
    }

    /**
     * Add call if needed.
     */
    private DataAggregate addSegmentCall(DataUnit dataStructure, String segmentName) 
    {
    	DataAggregate segment = (DataAggregate) PTModelService.getResource(dataStructure.getProject(), "", segmentName, KernelPackage.eINSTANCE.getDataAggregate().getName().toLowerCase());
    	// If no segment of that name exists in the structure's project, nothing is added.
    	if (segment == null) return null;
    	
    	DataCall dataCall = KernelFactory.eINSTANCE.createDataCall();
    	dataCall.setDataDefinition(segment);
		// add call in alphabetical order
    	if (dataStructure.getComponents().size() > 0) {
	    	for (int index = 0; index <= dataStructure.getComponents().size(); index++) {
	    		if (index < dataStructure.getComponents().size()) {
    				DataComponent component = dataStructure.getComponents().get(index);
    				if (component instanceof DataCall) {
                        DataDescription description = ((DataCall) component).getDataDescription();
    				    DataDefinition definition = ((DataCall) component).getDataDefinition();
    				    // A call with neither description nor definition keeps an empty name, so a
    				    // new call is never inserted before it.
    				    String callName = "";
    				    if (description != null) callName = description.getName();
    				    else if (definition != null) {
    				    	callName = definition.getProxyName();
    				    	// Only calls known through their definition are checked for an
    				    	// existing call to this segment.
    				    	if (segmentName.equals(callName)) return segment; // call already exists
    				    }
    				    if (segmentName.compareTo(callName) < 0) {
    				    	dataStructure.getComponents().add(index, dataCall);
    				    	return segment;
    				    }
    				}
	    		}
	    		else {
	    			dataStructure.getComponents().add(dataCall);
	    			return segment;
	    		}
	    	}
	    	// The structure type is not touched when the structure already had calls.
	    	return segment;
    	}
    	else {
    		dataStructure.getComponents().add(dataCall);
    	}
    	
    	// This is reached only for the structure's first call. The structure type then follows a
    	// segment type of G or V; other types leave it unchanged.
    	PacDataAggregateTypeValues segTypeValue = PacDataAggregateTypeValues._NONE_LITERAL; // default value
		for (RadicalEntityExtension extension : segment.getExtensions()) {
			if (extension instanceof PacDataAggregate) {
				PacDataAggregate segExtension = (PacDataAggregate) extension;
				segTypeValue = segExtension.getDataAggregateType();
				break;
			}
    	}
    	
    	if (segTypeValue != PacDataAggregateTypeValues._NONE_LITERAL) {
    		for (RadicalEntityExtension extension : dataStructure.getExtensions()) {
    			if (extension instanceof PacDataUnit) {
	    			PacDataUnit dsExtension = (PacDataUnit) extension;
	    			if (segTypeValue == PacDataAggregateTypeValues._G_LITERAL) dsExtension.setDataStructureType(PacDataUnitTypeValues._G_LITERAL);
	    			else if (segTypeValue == PacDataAggregateTypeValues._V_LITERAL) dsExtension.setDataStructureType(PacDataUnitTypeValues._V_LITERAL);
	    			break;
    			}
    		}
    	}
    	return segment;

    }
    
    /**
     * Check to mark data structure in lower hierarchy.
     */
    private void checkLowerHierarchy(DataUnit dataStructure, String segmentName) 
    {
    		IPTLocation location = PTModelService.getLocation(dataStructure.getLocation());
    		Iterator<IPTProject> projects = location.projects();
    		while (projects.hasNext()) {
    			IPTProject project = projects.next();
    			// Every project in the location that requires this structure's project is checked
    			// for a structure of the same name.
    			if (PTNature.getRequiredPaths(project.getName()).contains(dataStructure.getProject())) {
                    IPath relativePath = PTModelService.getPath(project.getName(), "", dataStructure.getName(), KernelPackage.eINSTANCE.getDataUnit().getName().toLowerCase());
                    DataUnit lowerObject = (DataUnit) PTModelService.getResource(relativePath);
    			    if (lowerObject != null){
    			    	PTModelService.checkMarkers(lowerObject, true);
    			    }
    			}
    		}

     }
    /**
     * {@inheritDoc}
     */
    public PTActionResult acceptRename(String designId, String newName)
    {
		String[] tokens = MetadataService.getTokens(designId);
		if (tokens[4].equalsIgnoreCase(DataElement.class.getSimpleName()) 
			|| tokens[4].equalsIgnoreCase(DataAggregate.class.getSimpleName())
			|| tokens[4].equalsIgnoreCase(DataUnit.class.getSimpleName())) {
					
			String name = tokens[2];
			String type = tokens[4];
			if (KernelPackage.eINSTANCE.getDataAggregate().getName().equalsIgnoreCase(type)) 
				{
				// A segment's first 2 characters are its data structure code and cannot change.
				// Example: "CL10" to "CL20" passes, while "CL10" to "AB10" is refused.
				if (!newName.substring(0,2).equals(name.substring(0,2))) 
					{
						StringBuilder sb = new StringBuilder();
						sb.append(Messages.getString(Messages._RENAME_FIRST_2_CHARACTERS_SEGMENT_FORBIDDEN));
					return new PTActionResult(IStatus.ERROR, sb.toString());
					}
				}
		
			//retrieve all of super references from PDP file relative to the segment/data and checks if PDP file is validated
			if (cobolsToModify == null && macrosToModify == null || currentDesignID == null || !currentDesignID.equals(designId)) {
		
				// This is cleared so that an earlier element's unvalidated files are not reported
				// for this one.
				noValidatedGeneratedFiles = null;
				//Initialize references
				cobolsToModify = new ArrayList<String>();
				macrosToModify = new ArrayList<String>();
				screensToModify = new ArrayList<String>();
				serversToModify = new ArrayList<String>();
				programsToModify = new ArrayList<String>();
				
				findSuperRefs(designId, cobolsToModify, macrosToModify, screensToModify, serversToModify, programsToModify);
				if (cobolsToModify != null && cobolsToModify.size() != 0) {		
					Iterator<String> cobolsToModifyIter = cobolsToModify.iterator();
					while(cobolsToModifyIter.hasNext()) {
						String cobolId = cobolsToModifyIter.next();
						String fullCobolId = GenerationManager.getFullPathFromLogicalGeneratedPath(cobolId);
						String pdpPath = PdpTool.computePdpFileLocationFromSourceFileLocation(fullCobolId);				
						try {
								// A cobol source whose pdp file still has migration help active
								// blocks the rename.
								boolean activated = MigrationHelpTool.isMigrationHelpActivated(pdpPath);
								if(activated) {
									if(noValidatedGeneratedFiles == null) {
										noValidatedGeneratedFiles = new ArrayList<String>();
									}
									noValidatedGeneratedFiles.add(cobolId);
								}
						} catch(RuntimeException e) {
							return new PTActionResult(IStatus.ERROR, e.getMessage());
						}
					}
				}
				currentDesignID = designId;
			}
			if(noValidatedGeneratedFiles != null && noValidatedGeneratedFiles.size() != 0) {
					StringBuilder sb = new StringBuilder();
					sb.append(Messages.PacActionPolicy_Migration_Control_not_validated);
					Iterator<String> noValidatedFilesIter = noValidatedGeneratedFiles.iterator();
					int i = 0;
					// Example: 13 unvalidated files show the first 10 and a count of 3 more.
					final int MAX_PRINTABLE_UNVALIDATED_FILE = 10;
					while(noValidatedFilesIter.hasNext()) {
						String noValidatedFile = noValidatedFilesIter.next();
						if(++i <= MAX_PRINTABLE_UNVALIDATED_FILE) {
							sb.append(LF);
							sb.append(noValidatedFile);
						}
					}
					if(i > MAX_PRINTABLE_UNVALIDATED_FILE) {
						sb.append(LF);
						String more = String.valueOf(i - MAX_PRINTABLE_UNVALIDATED_FILE);
						String[] array = {more};
						sb.append(Messages.getString(Messages.PacActionPolicy_and_more, array));
					}
					return new PTActionResult(IStatus.ERROR, sb.toString());
			}
		}
		// A null result means there is no objection to the rename.
		return null;
	}
    
    /**
	 * {@inheritDoc}
	 */
	public Set<String> getRenamedArtifactIds(String designId) {
		Set<String> renamedArtifactIds = new HashSet<String>();
		// The result always contains the renamed id itself.
		renamedArtifactIds.add(designId);

		String[] tokens = MetadataService.getTokens(designId);
		if (tokens[4].equalsIgnoreCase(DataUnit.class.getSimpleName())) {
			PTSearchPattern searchPattern = new PTSearchPattern();
			// This is a case-insensitive search for segments whose names start with the structure
			// name.
			searchPattern.setExpression(tokens[2]+"*");
			searchPattern.setCaseSensitive(false);
			searchPattern.setLimitTo(0);
			searchPattern.setSearchFor(1);
			searchPattern.getSearchForTypes().add(DataAggregate.class.getSimpleName().toLowerCase());
				
			List<IPTElement> elements = PTModelService.search(searchPattern);
			Set<String> accessiblePaths = new HashSet<String>();
			accessiblePaths.addAll(PTNature.getPaths(tokens[0]));

			for (IPTElement element : elements) {
				// Only segments of the structure's own project are renamed with it.
				if (tokens[0].equals(element.getDocument().getProject())) { 
					renamedArtifactIds.add(element.getDocument().getId());
				}
			}
			return renamedArtifactIds;
		}
		return renamedArtifactIds;
	}

	/**
	 * {@inheritDoc}
	 */
	public Set<String> getChangedArtifactIds(String designId, String newName)
	{
		Set<String> set = super.getChangedArtifactIds(designId, newName);
		Set<String> setToRemove = new HashSet<String>();
		
		// Ignore the description of selected element (if selected in the same project)
		String projectName = MetadataService.getProject(designId);
		Set<String> selectedDA = super.getIdsToKeep();
		for (String sourceId : set)
		{
			String[] sourceTokens = MetadataService.getTokens(sourceId);
			// Segments in the keep set are dropped when their project sees the renamed element's
			// project.
			if (sourceTokens[4].equalsIgnoreCase(DataAggregate.class.getSimpleName()) && selectedDA.contains(sourceId))
			{
				if (PTNature.getPaths(sourceTokens[0]).contains(projectName))
				{
					setToRemove.add(sourceId);
				}
			}
		}
		set.removeAll(setToRemove);
		
		// Macros called from screens or servers are added only once acceptRename has filled those
		// lists.
		if (this.screensToModify != null || this.serversToModify != null) {
			addMacroRelativeReferences(designId, set);
		}
		
		return set;
		
	}
	
	/**
	 * Add macro refactoring regarding the modifs made in screens/servers
	 * 
	 * @param designId
	 * @param set
	 */
	private void addMacroRelativeReferences(String designId, Set<String> set) {
		String[] tokens = MetadataService.getTokens(designId);
		if(!tokens[4].equalsIgnoreCase(DataElement.class.getSimpleName()) 
				&& !tokens[4].equalsIgnoreCase(DataAggregate.class.getSimpleName())
				&& !tokens[4].equalsIgnoreCase(DataUnit.class.getSimpleName())) {
			return ;
		}
		
		ArrayList<String> screensOrServersToModify = new ArrayList<String>();
		
		if (this.screensToModify != null && this.screensToModify.size() != 0) {		
			Iterator<String> cobolsToModifyIter = this.screensToModify.iterator();
			while(cobolsToModifyIter.hasNext()) {
				String cobolId = cobolsToModifyIter.next();
					screensOrServersToModify.add(cobolId);
			}
		}
		
		if (this.serversToModify != null && this.serversToModify.size() != 0) {		
			Iterator<String> cobolsToModifyIter = this.serversToModify.iterator();
			while(cobolsToModifyIter.hasNext()) {
				String cobolId = cobolsToModifyIter.next();
					screensOrServersToModify.add(cobolId);
			}
		}
		
		Iterator<?> iter = null;
		
		for(String screenDesignId : screensOrServersToModify) {
						
			String oldName = tokens[2];
			
			int resolMode = PTEditorService.getResolvingMode();
			// The mode is restored in finally for each screen or server.
			PTEditorService.setResolvingMode(3);
			
			try {
				IPath path = PTModelService.getPath(screenDesignId);
				RadicalEntity radicalObject = PTEditorService.getSharedResource(path);
				
				if(!(radicalObject instanceof PacScreen) && !(radicalObject instanceof PacServer)) {
					continue;
				}
				
				if(radicalObject instanceof PacScreen) {
					PacScreen screen = (PacScreen) radicalObject;			
					iter =  screen.getCPLines().iterator();
				}
				if(radicalObject instanceof PacServer) {
					PacServer server = (PacServer) radicalObject;
					iter =  server.getCPLines().iterator();
				}
				while(iter.hasNext()) {
					Object obj = iter.next();
					if(obj instanceof PacCPLine) {
						PacCPLine cpLine = (PacCPLine) obj;
						PacStructuredLanguageEntity psle = cpLine.getMacro();
						
						if(!(psle instanceof PacMacro)) {
							continue;
						}
						
						PacMacro pacMacro = (PacMacro) psle;
						String source = pacMacro.getSource();
						boolean modifiedSource = false;
			
						int endOfLineIndex;
						// This walks each "REF=" line. The loop ends after the last line or at the
						// first line naming the old name.
						for(int refIndex = source.indexOf(REF); refIndex != -1; refIndex = endOfLineIndex == -1 ? -1 : source.indexOf(REF, endOfLineIndex)) {
							
							endOfLineIndex = source.indexOf(LF.charAt(0), refIndex);
							
							String line =  endOfLineIndex == -1 ? source.substring(refIndex) : source.substring(refIndex, endOfLineIndex);
								
							int oldNameIndex = line.indexOf(oldName);
							
							if(oldNameIndex != -1) {
								modifiedSource = true;
								break;
							}
						}
		
						// The macro is added by its design id in its own project.
						if(modifiedSource) {
							set.add(pacMacro.getDesignId(pacMacro.getProject()));
						}
					}
				}
			} finally {
				PTEditorService.setResolvingMode(resolMode);
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Map<String, List<PTActionResult>> processRename(String designId,
			String newName, boolean updateReferences, IProgressMonitor monitor)
	{
		Map<String, List<PTActionResult>> actionResults = null;
		// This exposes the design id and new name to code that runs during the rename. It is
		// replaced for each cascaded segment and removed at the end.
		System.getProperties().put("PTActionPolicyRenameContext", new String[] { designId, newName });
		newName = normalizeName(designId, newName);	
		// This map is filled by the cobol source updates of this rename.
		designToRegenerate = new HashMap<String, String>();
		String projectName = MetadataService.getProject(designId);
		
		String[] tokens = MetadataService.getTokens(designId);
		String name = tokens[2];
		String type = tokens[4];
		
		if (KernelPackage.eINSTANCE.getDataAggregate().getName().equalsIgnoreCase(type)) {
			// A segment moved to another data structure (its first 2 characters changed) is
			// renamed without updating references. Example: "CL10" to "AB10".
			if (!newName.substring(0,2).equals(name.substring(0,2)))
				updateReferences = false;
			actionResults = super.processRename(designId, newName, updateReferences, monitor);
		}
		else if (type.equalsIgnoreCase(DataUnit.class.getSimpleName())) {
			actionResults = new HashMap<String, List<PTActionResult>>();

			// This is computed before the structure itself is renamed, so the segment search still
			// uses the old name.
			Set<String> renamedArtifactIds = getRenamedArtifactIds(designId);
			Map<String, List<PTActionResult>> results = super.processRename(designId, newName, updateReferences, monitor);
			if (results != null) actionResults.putAll(results);
			
			for (String renamedId : renamedArtifactIds)
			{
				if (!renamedId.equals(designId))
				{
					String[] segmentTokens = MetadataService.getTokens(renamedId);
					String newSegmentName = newName;
					// Only segments with a number after the 2-character code are renamed, and only
					// in the structure's own project.
					if (segmentTokens[2].length() > 2) {
						if (segmentTokens[0].equals(projectName)) 
						{
							// Example: structure CL renamed AB turns segment "CL10" into "AB10".
							newSegmentName = newName + segmentTokens[2].substring(2);
							System.getProperties().put("PTActionPolicyRenameContext", new String[] { renamedId, newSegmentName });
							results = super.processRename(renamedId, newSegmentName, updateReferences, monitor);
							if (results != null) actionResults.putAll(results);
						}
					}
				}
			}
			
		} else {
			 // Free references are rewritten before the superclass rename.
			 if(canHaveFreeReferences(type)) {
				renameFreeReferences(designId, type, name, newName); // rename free references
			 }
			 actionResults = super.processRename(designId, newName, updateReferences, monitor);
			 // Entry points of the generated files take the new name.
			 modifyAllEntryPoints(null, null, newName, designId);			 
		}
		
		//modify PACBASE component
		if (type.equalsIgnoreCase(DataElement.class.getSimpleName())) {	
			renameData(designId, newName, tokens);
		}
		
		if (type.equalsIgnoreCase(DataAggregate.class.getSimpleName())) {		
			renameData(designId, newName, tokens);
		}
		
		if (type.equalsIgnoreCase(DataUnit.class.getSimpleName())) {		
			renameData(designId, newName, tokens);
		}

		System.getProperties().remove("PTActionPolicyRenameContext"); // remove this information
		return actionResults;
	}
	
	/**
	 * Define the type containing references without element in their context
	 * 
	 * @param type
	 * @return true if returned references have not their element in their context
	 * 
	 */
	private boolean canHaveFreeReferences(String type) {
		if(type.equalsIgnoreCase(PacCommunicationMonitor.class.getSimpleName())
				|| type.equalsIgnoreCase(PacServer.class.getSimpleName())
				|| type.equalsIgnoreCase(DataElement.class.getSimpleName())) {
			return true;
		}
		return false;
	}
	
	/**
	 * Update macros, screens, servers, programs and cobol sources referencing the renamed data
	 * 
	 * @param designId The id of the renamed component
	 * @param newName The name of the component after rename
	 * @param tokens The document tokens
     *
	 */
	private void renameData(String designId, String newName, String[] tokens) {
		// Resolving mode 3 is kept for the whole update and restored in finally, even when an
		// update throws.
		int resolMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);
		
		String deProject = MetadataService.getProject(designId);	
		try {
			String oldName = tokens[2];
			
			//Update macros
			for(String macroDesignId : macrosToModify)
			{
				String macroProject = MetadataService.getProject(macroDesignId);	
				List<String> macroRequires = PTNature.getPaths(macroProject);
				// A macro is updated only when its project sees the renamed element's project.
				if (macroRequires.contains(deProject)) 
				{
					renameDataIntoPacMacro(newName, tokens, oldName, macroDesignId);
				}
			}
			
			for(String screenDesignId : screensToModify) {
				renameDataIntoPacScreen(newName, tokens, oldName, screenDesignId);
			
			}
			for(String serverDesignId : serversToModify) {
				renameDataIntoPacServer(newName, tokens, oldName, serverDesignId);
			}
			for(String programDesignId : programsToModify) {
				renameDataIntoPacProgram(newName, tokens, oldName, programDesignId);
			}
			// update cobol	
			for(String cobolSourceId : cobolsToModify)
				{
					if (tokens[4].equalsIgnoreCase(DataElement.class.getSimpleName()))
					{	
						renameDataElementIntoCobolSource(newName, tokens, oldName, cobolSourceId);
					}
					
					if (tokens[4].equalsIgnoreCase(DataAggregate.class.getSimpleName()))
					{
							renameDataAggregateIntoCobolSource(newName, tokens, oldName, cobolSourceId);
					}
					
					if (tokens[4].equalsIgnoreCase(DataUnit.class.getSimpleName()))
					{
						renameDataUnitIntoCobolSource(newName, tokens, oldName, cobolSourceId);
					}
				}
			return ;
		}
		finally
		{
			PTEditorService.setResolvingMode(resolMode);
		}
	}
	/**
	 * Get all free references and replace their value
	 * @param designId The id of the renamed component 
	 * @param type The type of the component
	 * @param oldName The old name of the component
	 * @param newName The new name of the component
	 */
	private void renameFreeReferences(String designId, String type, String oldName,
			String newName) {
		Iterator<Reference> iter = PdpResourcesMgr.getInstance().getAllSuperReferencesExceptGenerationRelations(designId);
		String projectName = MetadataService.getProject(designId);
		
		while(iter.hasNext()) 
		{
			Reference reference = iter.next();

			// only update free references
			if(reference.getType() == 4) 
			{
				String referenceSourceId = reference.getSourceId();
				String[] referenceSourceTokens = MetadataService.getTokens(referenceSourceId);

				// check if in modification scope
				if (PTModelManager.accept(referenceSourceTokens[4])) 
				{
					if (!PTNature.getPaths(referenceSourceTokens[0]).contains(projectName))
					{
						continue;
					}
				}

				int resolvingMode = PTEditorService.getResolvingMode();
				PTEditorService.setResolvingMode(3);
				try
				{
					IPath path = PTModelService.getPath(referenceSourceId);
					RadicalEntity radicalObject = PTEditorService.getSharedResource(path);
					// change all free references context
					if(radicalObject instanceof RadicalEntityImpl) {
						boolean renamed = ((RadicalEntityImpl)radicalObject).renameFreeReferences(type, oldName, newName); // rename free references if needed
						if(renamed) {
							try
							{
								// Listeners are off during the save and switched back on in
								// finally, even when the save fails.
								PTModelManager.enableResourceChangeListeners(false);
								radicalObject.save();
							}
							catch (IOException e)
							{
								// A failed save aborts the rename as an unchecked exception.
								throw new RuntimeException(e);
							}
							finally
							{
								PTModelManager.enableResourceChangeListeners(true);
							}
						}
					}
				}
				finally 
				{
					PTEditorService.setResolvingMode(resolvingMode);
				}
			}
		}
	}

	/**
	 * retrieve super references
	 * 
	 * @param designId The id of the design
	 * @param cobolsToModify Collection that will contains cobol design ids to modify
	 * @param macrosToModify Collection that will contains macro design ids to modify
	 * @param screensToModify Collection that will contains screen design ids to modify
	 * @param serversToModify Collection that will contains server design ids to modify
	 * @param programsToModify Collection that will contains program design ids to modify
	 *
	 */
	private void findSuperRefs(String designId, ArrayList<String> cobolsToModify, ArrayList<String> macrosToModify, ArrayList<String> screensToModify, ArrayList<String> serversToModify, ArrayList<String> programsToModify) 
	{
		Iterator<Reference> iter = PdpResourcesMgr.getInstance().getAllSuperReferencesExceptGenerationRelations(designId);
		
		while(iter.hasNext()) 
		{
			Reference reference = iter.next();
			String referenceSourceId = reference.getSourceId();
			// Dispatch the reference source according to its file type
			if(referenceSourceId.endsWith("cbl")) {
				if(!cobolsToModify.contains(referenceSourceId)) {
					cobolsToModify.add(referenceSourceId);
				}
			}
			else if(referenceSourceId.endsWith("pacmacro")) {
				if(!macrosToModify.contains(referenceSourceId)) {
					macrosToModify.add(referenceSourceId);
				}			
			} else if(referenceSourceId.endsWith("pacscreen")) {
				if(!screensToModify.contains(referenceSourceId)) {
					screensToModify.add(referenceSourceId);
				}			
			} else if(referenceSourceId.endsWith("pacserver")) {
				if(!serversToModify.contains(referenceSourceId)) {
					serversToModify.add(referenceSourceId);
				}			
			} else if(referenceSourceId.endsWith("pacprogram")) {
				if(!programsToModify.contains(referenceSourceId)) {
					programsToModify.add(referenceSourceId);
				}			
			}
			
		}
	}
	
	/**
	 * Rename the data element into the cobol source
	 * 
	 * @param newName The name of the data element after rename
	 * @param tokens The document tokens
	 * @param oldName The name of the data element before rename
	 * @param cobolSourceId The id of the cobol source to modify with the data element rename
	 */
	private void renameDataElementIntoCobolSource(String newName, String[] tokens, String oldName, String cobolSourceId) {
		CobolMicroPatternsAndDEUsagesParser cobolParser = new CobolMicroPatternsAndDEUsagesParser();
		
		String cobolSourcePath = GenerationManager.getFullPathFromLogicalGeneratedPath(cobolSourceId);
		IController controler = ControllerFactory.getInstance().getController(cobolSourcePath);
		try {
			MicroPatternsAndDEUsagesResults results = cobolParser.parse(cobolSourcePath, controler);
		
			List<Reference> usageRef = results.getDetailedUsages();
			usageRef = filterReferences(tokens, usageRef);
		
			//filter de-reference that have a relation to macro
			List<Reference> usageRefWithoutMacro = filterSourceFromMacro(oldName, controler, usageRef, BEGIN_OFFSET);
			Object[] usages = sortReferences(usageRefWithoutMacro, BEGIN_OFFSET);
		
			String source = controler.getTextProcessor().getText().toString();
			String newLineDelimiter = determineDelimiterOfV2(source);
		
			List<Reference> mpRefs = results.getMicroPatternRefs();
			mpRefs = filterReferences(tokens, mpRefs);		
			List<Reference> mpRefsWithoutMacro = filterSourceFromMacro(oldName, controler, mpRefs, OFFSET);
			Object[] mpRef = sortReferences(mpRefsWithoutMacro, OFFSET);
		
			// Usages and micro-pattern references are renamed together from the last offset back, so
			// each offset still matches the parsed text. Those in the procedure division go first; the
			// length change of the others then moves the procedure division offset.
			int offsetForProc = cobolParser.getProcDivOffset();
			Object[] refs = mergeReferences(usages, mpRef);
			int firstInProc = 0;
			while (firstInProc < refs.length && referenceOffset(refs[firstInProc]) < offsetForProc) {
				firstInProc++;
			}
			source = renameDataElementInSource(newName, oldName, source, newLineDelimiter, Arrays.copyOfRange(refs, firstInProc, refs.length));
			int lengthBeforeProcRename = source.length();
			source = renameDataElementInSource(newName, oldName, source, newLineDelimiter, Arrays.copyOf(refs, firstInProc));
			offsetForProc += source.length() - lengthBeforeProcRename;
		
			String sourceBeforeProc = source.substring(0,offsetForProc);
			String sourceProc = source.substring(offsetForProc);
			// Marker lines are searched only from the procedure division offset onward.
			sourceProc = renameEntityAfter(sourceProc, oldName, newName, controler);
			// rename old name after "@BEFORE"/"@REPLACE"/"@AFTER"
			source = sourceBeforeProc.concat(sourceProc);
		
			// Text is written back only when a reference outside macro-produced text was found;
			// renameEntityAfter has already saved its own change.
			if(mpRef.length != 0  || usageRefWithoutMacro.size() != 0 ) { // entity is used
				// update text		
				controler.getTextProcessor().setText(source);
				GenerationManager.saveSrcResource(controler);
			}		
		
			// The design is recorded for every cobol source, whether it changed or not.
			String designFileId = controler.getDesignLink().getFileId();
			String patternName = controler.getPattern().getName();
			designToRegenerate.put(designFileId, patternName);
		} finally {
			// The controller is disposed after each source.
			ControllerFactory.getInstance().dispose(controler);
		}
	}
	
	/**
	 * Merges usages sorted by begin offset and micro-pattern references sorted by offset
	 */
	private Object[] mergeReferences(Object[] usages, Object[] mpRefs) {
		Object[] merged = new Object[usages.length + mpRefs.length];
		int u = 0;
		int m = 0;
		for (int k = 0; k < merged.length; k++) {
			if (m >= mpRefs.length || u < usages.length && referenceOffset(usages[u]) <= referenceOffset(mpRefs[m])) {
				merged[k] = usages[u++];
			} else {
				merged[k] = mpRefs[m++];
			}
		}
		return merged;
	}
	
	private int referenceOffset(Object reference) {
		Property prop = ((Reference) reference).getProperty(BEGIN_OFFSET);
		return Integer.parseInt((prop != null ? prop : ((Reference) reference).getProperty(OFFSET)).getValue());
	}
	
	/**
	 * @param source
	 * @param oldName 
	 * @param newName 
	 * @param controler 
	 * @return an updated source
	 */
	private String renameEntityAfter(String source, String oldName, String newName, IController controler) {
		 // Lines are rejoined with the platform separator, so the procedure part may end up with
		 // other line endings than the part before it.
		 String EOL = System.getProperty("line.separator");
		 String[] lines = PdpTool.splitTextIntoArrayLines(source);
		 StringBuilder sb = new StringBuilder();
		 for (String aLine : lines) {
			  // Only lines with a "*@BEFORE", "*@AFTER" or "*@REPLACE" marker preceded by six
			  // blanks are rewritten.
			  int markerIndex = aLine.indexOf("      *@BEFORE ");
			  if (markerIndex == -1) {
			      markerIndex = aLine.indexOf("      *@AFTER ");
			      if (markerIndex == -1) {
			          markerIndex = aLine.indexOf("      *@REPLACE ");
			      }
			  }
			  if (markerIndex != -1) {  
				  	// replace every occurrence of the old name in the marker line
				  	int searchStart = 0;
				  	int matchIndex = 0;
				  	StringBuffer newText = new StringBuffer();
				  	// Every occurrence is replaced as plain text, including one inside a longer
				  	// name. Example: with old name AB1, "AB12" becomes the new name followed by
				  	// "2".
				  	while ((matchIndex = aLine.indexOf(oldName, searchStart)) >= 0) {
				  		newText.append(aLine.substring(searchStart, matchIndex));
				  		newText.append(newName);
				  		searchStart = matchIndex + oldName.length();
				  	}
				  	newText.append(aLine.substring(searchStart));
				  	aLine = newText.toString();
			  }
			  sb.append(aLine).append(EOL);
		 }
		 source = sb.toString();
		 // The controller text and file are updated here, before the caller finishes.
		 controler.getTextProcessor().setText(source);
		 GenerationManager.saveSrcResource(controler);
		return source;
	}
	/**
	 * Rename the data aggregate into the cobol source
	 * 
	 * @param newName The name of the data aggregate after rename
	 * @param tokens The document tokens
	 * @param oldName The name of the data aggregate before rename
	 * @param cobolSourceId The id of the cobol source to modify with the data aggregate rename
	 */
	private void renameDataAggregateIntoCobolSource(String newName, String[] tokens, String oldName, String cobolSourceId) {
		CobolMicroPatternsAndDEUsagesParser cobolParser = new CobolMicroPatternsAndDEUsagesParser();
		
		String cobolSourcePath = GenerationManager.getFullPathFromLogicalGeneratedPath(cobolSourceId);
		IController controler = ControllerFactory.getInstance().getController(cobolSourcePath);
		try {
			MicroPatternsAndDEUsagesResults results = cobolParser.parse(cobolSourcePath, controler);
		
			String source = controler.getTextProcessor().getText().toString();
			String newLineDelimiter = determineDelimiterOfV2(source);
		
			List<Reference> mpRefs = results.getMicroPatternRefs();
			mpRefs = filterReferences(tokens, mpRefs);
			List<Reference> mpRefsWithoutMacro = filterSourceFromMacro(oldName, controler, mpRefs, OFFSET);

			Object[] mpRef = sortReferences(mpRefsWithoutMacro, OFFSET);
			if(mpRef.length != 0) { // entity is used
				source = renameDataAggregateInSource(newName, oldName, source, newLineDelimiter, mpRef);
			
				// update text		
				controler.getTextProcessor().setText(source);
				GenerationManager.saveSrcResource(controler);
			}
		
			String designFileId = controler.getDesignLink().getFileId();
			String patternName = controler.getPattern().getName();
			designToRegenerate.put(designFileId, patternName);
		} finally {
			ControllerFactory.getInstance().dispose(controler);
		}
	}
	
	/**
	 * Rename the data unit into the cobol source
	 * 
	 * @param newName The name of the data unit after rename
	 * @param tokens The document tokens
	 * @param oldName The name of the data unit before rename
	 * @param cobolSourceId The id of the cobol source to modify with the data unit rename
	 */
	private void renameDataUnitIntoCobolSource(String newName, String[] tokens, String oldName, String cobolSourceId) {
		CobolMicroPatternsAndDEUsagesParser cobolParser = new CobolMicroPatternsAndDEUsagesParser();
		
		String cobolSourcePath = GenerationManager.getFullPathFromLogicalGeneratedPath(cobolSourceId);
		IController controler = ControllerFactory.getInstance().getController(cobolSourcePath);
		try {
			MicroPatternsAndDEUsagesResults results = cobolParser.parse(cobolSourcePath, controler);
		
			String source = controler.getTextProcessor().getText().toString();
			String newLineDelimiter = determineDelimiterOfV2(source);

			List<Reference> mpRefs = results.getMicroPatternRefs();
			mpRefs = filterReferences(tokens, mpRefs);
			List<Reference> mpRefsWithoutMacro = filterSourceFromMacro(oldName, controler, mpRefs, OFFSET);
		
			Object[] mpRef = sortReferences(mpRefsWithoutMacro, OFFSET);
			if(mpRef.length != 0) { // entity is used
				source = renameDataUnitInSource(newName, oldName, source,newLineDelimiter, mpRef);
			
				// update text		
				controler.getTextProcessor().setText(source);
				GenerationManager.saveSrcResource(controler);
			}
		
			String designFileId = controler.getDesignLink().getFileId();
			String patternName = controler.getPattern().getName();
			designToRegenerate.put(designFileId, patternName);
		} finally {
			ControllerFactory.getInstance().dispose(controler);
		}
	}
	
	/**
	 * Filter Cobol source references present in macro 
	 * 
	 * @param oldName The old name of the PACbase component
	 * @param controler Used to retrieve text segments
	 * @param mpRefs Collection of Cobol source references
	 * @param offset The offset of a reference in Cobol source
	 * @return a collection of filtered references
	 */
	private List<Reference> filterSourceFromMacro(String oldName,
			IController controler, List<Reference> mpRefs, String offset) {
		Iterator<Reference> mpRefIter = mpRefs.iterator();
		List<Reference> mpRefsWithoutMacro = new ArrayList<Reference>();
		while(mpRefIter.hasNext()) {
			Reference reference = mpRefIter.next();
			
			Property property = reference.getProperty(offset);
			
			String offsetStrBegin = property.getValue();
			int offsetBegin = Integer.parseInt(offsetStrBegin);
			// These are the segments covering the exact offset of the reference.
			Iterator<ITextSegment> segmentsIter = controler.getTextProcessor().segments(offsetBegin, offsetBegin);
			
			while(segmentsIter.hasNext()) {
				com.ibm.pdp.engine.internal.ITextSegment iTextSegment = (com.ibm.pdp.engine.internal.ITextSegment)segmentsIter.next();
				// A reference is kept once for each covering segment not produced by a macro.
				// Macro-produced text is left to the macro update done in renameData.
				if(!iTextSegment.isFromMacro()) {
					mpRefsWithoutMacro.add(reference);	
				}
			}
		}
		return mpRefsWithoutMacro;
	}
	
	
	/**
	 * Rename the data entity into the pac macro
	 * 
	 * @param newName The name of the data after rename
	 * @param tokens The document tokens
	 * @param oldName The name of the data unit before rename
	 * @param macroDesignId The id of the macro to modify with the data rename
	 */
	private void renameDataIntoPacMacro(String newName, String[] tokens, String oldName, String macroDesignId) {
	
		IPath path = PTModelService.getPath(macroDesignId);
		RadicalEntity radicalObject = PTEditorService.getSharedResource(path);
		PacMacro macro = (PacMacro) radicalObject;
		
		String source = macro.getSource();
		String newLine = determineDelimiterOfV2(source);
		
		InputStream sourceStream = new ByteArrayInputStream(source.getBytes());
		
		// Exactly one branch matches the element type, and the stream is read once by its parser.
		if (tokens[4].equalsIgnoreCase(DataElement.class.getSimpleName()))
		{	
				MacrosMicroPatternsAndDEUsagesParser parser = new MacrosMicroPatternsAndDEUsagesParser();
				MicroPatternsAndDEUsagesResults parserResult = parser.parse(macroDesignId, sourceStream);
				List<Reference> allDetailedUsages = parserResult.getDetailedUsages();
				List<Reference> detailedUsages  = filterReferences(tokens, allDetailedUsages);
				Object[] usages = sortReferences(detailedUsages, BEGIN_OFFSET);
				
				// Detailed usages are renamed first, then micro-pattern references on the updated
				// text.
				source = renameDataElementInSource(newName, oldName, source, newLine, usages);
				
				List<Reference> allMicroPatternRefs = parserResult.getMicroPatternRefs();
				List<Reference> detailedMP = filterReferences(tokens, allMicroPatternRefs);
				Object[] usagesMP = sortReferences(detailedMP, OFFSET);
				
				source = renameDataElementInSource(newName, oldName, source,newLine, usagesMP);
				
				((PacMacro)radicalObject).setSource(source);
		}
		
		if (tokens[4].equalsIgnoreCase(DataAggregate.class.getSimpleName()))
		{
				MacrosMicroPatternsAndDEUsagesParser parser = new MacrosMicroPatternsAndDEUsagesParser();
				MicroPatternsAndDEUsagesResults parserResult = parser.parse(macroDesignId, sourceStream);
				List<Reference> allMicroPatternRefs = parserResult.getMicroPatternRefs();
				List<Reference> detailedMP = filterReferences(tokens, allMicroPatternRefs);
				Object[] usagesMP = sortReferences(detailedMP, OFFSET);
				
				source = renameDataAggregateInSource(newName, oldName, source, newLine, usagesMP);
				
				((PacMacro)radicalObject).setSource(source);
		}
		
		if (tokens[4].equalsIgnoreCase(DataUnit.class.getSimpleName()))
		{
				MacrosMicroPatternsAndDEUsagesParser parser = new MacrosMicroPatternsAndDEUsagesParser();
				MicroPatternsAndDEUsagesResults parserResult = parser.parse(macroDesignId, sourceStream);
				List<Reference> allMicroPatternRefs = parserResult.getMicroPatternRefs();
				List<Reference> detailedMP = filterReferences(tokens, allMicroPatternRefs);
				Object[] usagesMP = sortReferences(detailedMP, OFFSET);
				
				source = renameDataUnitInSource(newName, oldName, source, newLine, usagesMP);
				
				((PacMacro)radicalObject).setSource(source);
		}
		
		try {
			// The macro is saved even when no reference matched.
			radicalObject.save();
		} catch (IOException e) {
			// A failed save aborts the rename as an unchecked exception.
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Rename the data entity into the pac screen
	 * 
	 * @param newName The name of the data after rename
	 * @param tokens The document tokens
	 * @param oldName The name of the data unit before rename
	 * @param screenDesignId The id of the screen to modify with the data rename
	 */
	private void renameDataIntoPacScreen(String newName, String[] tokens, String oldName, String screenDesignId) {
		
		IPath path = PTModelService.getPath(screenDesignId);
		RadicalEntity radicalObject = PTEditorService.getSharedResource(path);
		
		// Ids that do not resolve to a screen are skipped.
		if(!(radicalObject instanceof PacScreen)) {
			return;
		}
		
		PacScreen screen = (PacScreen) radicalObject;
		Iterator<?> cpLineIter = screen.getCPLines().iterator();
		
		if (tokens[4].equalsIgnoreCase(DataElement.class.getSimpleName()))
		{	
			renameDataElementIntoCPlines(newName, oldName, screen, cpLineIter);
		}
		if (tokens[4].equalsIgnoreCase(DataAggregate.class.getSimpleName()))
		{
			renameDataAggregateIntoCPlines(newName, oldName, screen, cpLineIter);
		}
	
		if (tokens[4].equalsIgnoreCase(DataUnit.class.getSimpleName()))
		{
			renameDataUnitIntoCPlines(newName, oldName, screen, cpLineIter);
		}
		

		// A new iterator is needed because the first one was consumed by the CP line rename.
		Iterator<?> iter = screen.getCPLines().iterator();
		while(iter.hasNext()) {
			Object obj = iter.next();
			
			if(obj instanceof PacCPLine) {
				PacCPLine cpLine = (PacCPLine) obj;
				PacStructuredLanguageEntity psle = cpLine.getMacro();
				
				if(!(psle instanceof PacMacro)) {
					continue;
				}
				
				PacMacro pacMacro = (PacMacro) psle;
				String source = pacMacro.getSource();
				boolean modifiedSource = false;
				
				// Macros called from CP lines may name the renamed element on lines starting at
				// "REF=", and each such line is checked.
				int refIndex = source.indexOf(REF);
				while(refIndex != -1) {
					
					int endOfLineIndex = source.indexOf(LF.charAt(0), refIndex);
					
					String line =  endOfLineIndex == -1 ? source.substring(refIndex) : source.substring(refIndex, endOfLineIndex);
						
					int oldNameIndex = line.indexOf(oldName);
					
					if(oldNameIndex == -1) {
						if(endOfLineIndex == -1) {
							break;
						}
						// The scan moves to the next "REF=" after this line.
						refIndex = source.indexOf(REF, endOfLineIndex);
						continue;
					}
					
					// The old name is replaced where it stands on the line.
					source = source.substring(0, refIndex + oldNameIndex) + newName + source.substring(refIndex + oldNameIndex + oldName.length());
					
					modifiedSource = true;
					
					if(endOfLineIndex == -1) {
						break;
					}
					
					refIndex = source.indexOf(REF, endOfLineIndex + newName.length() - oldName.length());
				}
				
				// The macro is saved only when one of its lines changed.
				if(modifiedSource) {
					pacMacro.setSource(source);
					try {
						pacMacro.save();
					} catch (IOException e) {
						e.printStackTrace();
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
	
	/**
	 * Rename the data entity into the pac server
	 * 
	 * @param newName The name of the data after rename
	 * @param tokens The document tokens
	 * @param oldName The name of the data unit before rename
	 * @param serverDesignId The id of the server to modify with the data rename
	 */
	private void renameDataIntoPacServer(String newName, String[] tokens, String oldName, String serverDesignId) {
		IPath path = PTModelService.getPath(serverDesignId);
		RadicalEntity radicalObject = PTEditorService.getSharedResource(path);
		
		// Ids that do not resolve to a server are skipped.
		if(!(radicalObject instanceof PacServer)) {
			return;
		}
		
		PacServer server = (PacServer) radicalObject;
		Iterator<?> cpLineIter = server.getCPLines().iterator();
		
		if (tokens[4].equalsIgnoreCase(DataElement.class.getSimpleName()))
		{	
			renameDataElementIntoCPlines(newName, oldName, server, cpLineIter);
		}
		if (tokens[4].equalsIgnoreCase(DataAggregate.class.getSimpleName()))
		{
			renameDataAggregateIntoCPlines(newName, oldName, server, cpLineIter);
		}
	
		if (tokens[4].equalsIgnoreCase(DataUnit.class.getSimpleName()))
		{
			renameDataUnitIntoCPlines(newName, oldName, server, cpLineIter);
		}
		

		Iterator<?> iter = server.getCPLines().iterator();
		while(iter.hasNext()) {
			Object obj = iter.next();
			
			if(obj instanceof PacCPLine) {
				PacCPLine cpLine = (PacCPLine) obj;
				PacStructuredLanguageEntity psle = cpLine.getMacro();
				
				if(!(psle instanceof PacMacro)) {
					continue;
				}
				
				PacMacro pacMacro = (PacMacro) psle;
				String source = pacMacro.getSource();
				boolean modifiedSource = false;
				
				int refIndex = source.indexOf(REF);
				while(refIndex != -1) {
					
					int endOfLineIndex = source.indexOf(LF.charAt(0), refIndex);
					
					String line =  endOfLineIndex == -1 ? source.substring(refIndex) : source.substring(refIndex, endOfLineIndex);
						
					int oldNameIndex = line.indexOf(oldName);
					
					if(oldNameIndex == -1) {
						if(endOfLineIndex == -1) {
							break;
						}
						refIndex = source.indexOf(REF, endOfLineIndex);
						continue;
					}
					
					// This uses the same "REF=" replacement as for screens.
					source = source.substring(0, refIndex + oldNameIndex) + newName + source.substring(refIndex + oldNameIndex + oldName.length());
					
					modifiedSource = true;
					
					if(endOfLineIndex == -1) {
						break;
					}
					
					refIndex = source.indexOf(REF, endOfLineIndex + newName.length() - oldName.length());
				}
				
				if(modifiedSource) {
					pacMacro.setSource(source);
					try {
						pacMacro.save();
					} catch (IOException e) {
						e.printStackTrace();
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
	
	
	
	/**
	 * Rename the data entity into the pac program
	 * 
	 * @param newName The name of the data after rename
	 * @param tokens The document tokens
	 * @param oldName The name of the data unit before rename
	 * @param screenDesignId The id of the program to modify with the data rename
	 */
	private void renameDataIntoPacProgram(String newName, String[] tokens, String oldName, String screenDesignId) {
		
		IPath path = PTModelService.getPath(screenDesignId);
		RadicalEntity radicalObject = PTEditorService.getSharedResource(path);
		
		// Ids that do not resolve to a program are skipped.
		if(!(radicalObject instanceof PacProgram)) {
			return;
		}
		
		PacProgram program = (PacProgram) radicalObject;
		Iterator<?> cpLineIter = program.getCPLines().iterator();
		
		if (tokens[4].equalsIgnoreCase(DataElement.class.getSimpleName()))
		{	
			renameDataElementIntoCPlines(newName, oldName, program, cpLineIter);
		}
	
		if (tokens[4].equalsIgnoreCase(DataUnit.class.getSimpleName()))
		{
			renameDataUnitIntoCPlines(newName, oldName, program, cpLineIter);
		}
		if (tokens[4].equalsIgnoreCase(DataAggregate.class.getSimpleName()))
		{
			renameDataAggregateIntoCPlines(newName, oldName, program, cpLineIter);
		}
		
		Iterator<?> iter = program.getCPLines().iterator();
		while(iter.hasNext()) {
			Object obj = iter.next();
			
			if(obj instanceof PacCPLine) {
				PacCPLine cpLine = (PacCPLine) obj;
				PacStructuredLanguageEntity psle = cpLine.getMacro();
				
				if(!(psle instanceof PacMacro)) {
					continue;
				}
				
				PacMacro pacMacro = (PacMacro) psle;
				String source = pacMacro.getSource();
				boolean modifiedSource = false;
				
				int refIndex = source.indexOf(REF);
				while(refIndex != -1) {
					
					int endOfLineIndex = source.indexOf(LF.charAt(0), refIndex);
					
					String line =  endOfLineIndex == -1 ? source.substring(refIndex) : source.substring(refIndex, endOfLineIndex);
						
					int oldNameIndex = line.indexOf(oldName);
					
					if(oldNameIndex == -1) {
						if(endOfLineIndex == -1) {
							break;
						}
						refIndex = source.indexOf(REF, endOfLineIndex);
						continue;
					}
					
					// This uses the same "REF=" replacement as for screens.
					source = source.substring(0, refIndex + oldNameIndex) + newName + source.substring(refIndex + oldNameIndex + oldName.length());
					
					modifiedSource = true;
					
					if(endOfLineIndex == -1) {
						break;
					}
					
					refIndex = source.indexOf(REF, endOfLineIndex + newName.length() - oldName.length());
				}
				
				if(modifiedSource) {
					pacMacro.setSource(source);
					try {
						pacMacro.save();
					} catch (IOException e) {
						e.printStackTrace();
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
	
	/**
	 * Update parameter of CP lines for data element rename
	 * 
	 * @param newName The name of the data element after rename
	 * @param oldName The name of the data element before rename
	 * @param re The current entity
	 * @param cpLineIter Iterator on the entity cp lines
	 */
	private void renameDataElementIntoCPlines(String newName,
			String oldName, RadicalEntity re, Iterator<?> cpLineIter) {
		boolean cpLineModified = false;
		
		while(cpLineIter.hasNext()) {
			Object obj = cpLineIter.next();
			if(obj instanceof PacCPLine) {
				PacCPLine cpLine = (PacCPLine) obj;
				Iterator<?> paramsIter = cpLine.getParameters().iterator();
				
				while(paramsIter.hasNext()) {
					Object param = paramsIter.next();

					if(param instanceof PacMacroParameter) {
						PacMacroParameter pmp = (PacMacroParameter) param;	
						
						// Only "E=" parameters are rewritten, and only when their value still
						// shows the old name while their linked data element already carries the
						// new one.
						if(!pmp.getValue().startsWith("E=")  || !pmp.getValue().contains(oldName) || !pmp.getDataElement().getName().equals(newName)) {
							continue;
						}
					
						String oldValue = pmp.getValue();
						int oldNameIndex = oldValue.indexOf(oldName);
						// Only the first occurrence of the old name is replaced. Example:
						// "E=NAME1", with NAME1 renamed NAME2, gives "E=NAME2".
						String newValue = oldValue.substring(0, oldNameIndex) + newName + oldValue.substring(oldNameIndex + oldName.length());
				
						pmp.setValue(newValue);
						cpLineModified = true;
					}
				}
			}
		}
		// The owning entity is saved once, after all its CP lines.
		if(cpLineModified) {
			try {
				re.save();
			} catch (IOException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		}
	}
	
	/**
	 * Update parameter of CP lines for data aggregate rename
	 * 
	 * @param newName The name of the data aggregate after rename
	 * @param oldName The name of the data aggregate before rename
	 * @param re The current entity
	 * @param cpLineIter Iterator on the entity cp lines
	 */
	private void renameDataAggregateIntoCPlines(String newName,
			String oldName, RadicalEntity re, Iterator<?> cpLineIter) {
		boolean cpLineModified = false;
		
		while(cpLineIter.hasNext()) {
			Object obj = cpLineIter.next();
			if(obj instanceof PacCPLine) {
				PacCPLine cpLine = (PacCPLine) obj;
				Iterator<?> paramsIter = cpLine.getParameters().iterator();
				
				while(paramsIter.hasNext()) {
					Object param = paramsIter.next();

					if(param instanceof PacMacroParameter) {
						PacMacroParameter pmp = (PacMacroParameter) param;	
						
						// The same rule applies to "S=" parameters of segments.
						if(!pmp.getValue().startsWith("S=")  || !pmp.getValue().contains(oldName) || !pmp.getDataAggregate().getName().equals(newName)) {
							continue;
						}
					
						String oldValue = pmp.getValue();
						int oldNameIndex = oldValue.indexOf(oldName);
						String newValue = oldValue.substring(0, oldNameIndex) + newName + oldValue.substring(oldNameIndex + oldName.length());
				
						pmp.setValue(newValue);
						cpLineModified = true;
					}
				}
			}
		}
		if(cpLineModified) {
			try {
				re.save();
			} catch (IOException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		}
	}
	
	/**
	 * Update parameter of CP lines for data unit rename
	 * 
	 * @param newName The name of the data unit after rename
	 * @param oldName The name of the data unit before rename
	 * @param re The current entity
	 * @param cpLineIter Iterator on the entity cp lines
	 */
	private void renameDataUnitIntoCPlines(String newName,
			String oldName, RadicalEntity re, Iterator<?> cpLineIter) {
		boolean cpLineModified = false;
		
		while(cpLineIter.hasNext()) {
			Object obj = cpLineIter.next();
			if(obj instanceof PacCPLine) {
				PacCPLine cpLine = (PacCPLine) obj;
				Iterator<?> paramsIter = cpLine.getParameters().iterator();
				
				while(paramsIter.hasNext()) {
					Object param = paramsIter.next();

					if(param instanceof PacMacroParameter) {
						PacMacroParameter pmp = (PacMacroParameter) param;	
						
						// "D=" parameters name the data structure itself.
						if(pmp.getValue().startsWith("D=") && pmp.getValue().contains(oldName) && pmp.getDataUnit().getName().equals(newName)) {
							String oldValue = pmp.getValue();
							int oldNameIndex = oldValue.indexOf(oldName);
							String newValue = oldValue.substring(0, oldNameIndex) + newName + oldValue.substring(oldNameIndex + oldName.length());
				
							pmp.setValue(newValue);
							cpLineModified = true;
						}
						// This targets "S=" parameters of segments in the renamed structure whose
						// linked segment already starts with the new code. Example: "S=CL10" with
						// structure CL renamed AB becomes "S=AB10".
						if(pmp.getValue().startsWith("S=") && pmp.getValue().contains(oldName.substring(0, 2)) && pmp.getDataAggregate().getName().substring(0, 2).equals(newName)) {
							String oldValue = pmp.getValue();
							int oldNameIndex = oldValue.indexOf(oldName);
							String newValue = oldValue.substring(0, oldNameIndex) + newName + oldValue.substring(oldNameIndex + oldName.length());
				
							pmp.setValue(newValue);
							cpLineModified = true;
						}
					}
				}
			}
		}
		if(cpLineModified) {
			try {
				re.save();
			} catch (IOException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		}
	}
	
	/**
	 * Rename the data entity into the source
	 * 
	 * @param newName The name of the data unit after rename
	 * @param oldName The name of the data unit before rename
	 * @param source The source to modify
	 * @param newLineDelimiter The string in the source specifying the end of the line
	 * @param references The references to the data in the source
	 * @return the modified source
	 */
	private String renameDataElementInSource(String newName, String oldName, String source, String newLineDelimiter,  Object[] references) {
		// This is positive when the new name is longer. Example: an old name of 6 characters and a
		// new one of 8 give 2, and every column after the replaced name moves 2 to the right.
		int deltaChars = newName.length() - oldName.length();
		// References are sorted by ascending offset, so walking them from last to first means each
		// edit only shifts text after the offsets still to be processed. The earlier offsets stay
		// valid.
		for (int i = references.length - 1; i >= 0; i--) {
			Reference ref = (Reference) references[i];
			Property prop = ref.getProperty(BEGIN_OFFSET);
			// Detailed usages carry "begin", "end", "lineOff" and "ctx". Micro-pattern references
			// carry only "offset", so their line bounds and end are recomputed from the current
			// source.
			boolean isMPReference = prop == null;
			int start, lineOff;
			String beginS = isMPReference ? ref.getProperty(OFFSET).getValue(): prop.getValue();
			start = Integer.parseInt(beginS);
			if (isMPReference) {
				// compute start of line positions only when required (if isPMReference)
				lineOff = PdpTool.getLineStartOffset(source, start);
			} else {
				String lineOffS = ref.getProperty(LINE_OFFSET).getValue();
				lineOff = Integer.parseInt(lineOffS);
			}
			
			int end;
			String line; 
			
			// compute line's end and line's value only when required (if isPMReference)
			if (isMPReference) {
				// compute end of line position
				int endOfLine = PdpTool.getLineEndOffset(source, start);
				line = source.substring(lineOff, endOfLine-newLineDelimiter.length());
			} else {
				line = ref.getProperty(CONTEXTUAL_LINE).getValue();
			}
			String lineCtx = line;
			
			if (isMPReference) {
				// do manual computing of the end offset, instead of assuming that ctx value is meaningful
				// take only the first part of line as the rest is treated as comments and not considered
				String shortLine = line;
				// Only columns 1 to 72 hold code. Anything after them is the right part of the
				// line and must not be taken as part of the token.
				if (shortLine.length() > COBOL_RIGHT_MARGIN) shortLine = shortLine.substring(0, COBOL_RIGHT_MARGIN);
				// compute  where begin offset is located in shortLine
				int startInLine = start-lineOff;
				// compute end of token
				int nextBlankInLine = shortLine.indexOf(" ", startInLine); 
				if (nextBlankInLine != -1) {
					end = lineOff + nextBlankInLine;
				} else {
					end = lineOff + shortLine.length();
				}
			} else {
				String endS = ref.getProperty(END_OFFSET).getValue();
				end = Integer.parseInt(endS);
			}
			// The old name may sit anywhere inside the referenced text, hence the search for its
			// position.
			String parsedString = source.substring(start, end);
			
			// check that the referenced text contains the old name
			int position = parsedString.indexOf(oldName);
			
			// A reference whose text no longer contains the old name is left untouched.
			if(position != -1) {
				if (deltaChars != 0) {
					// some lines have right part, move right margin to the right
					line = trimRight(line);
					int blankNumberBeforeRightmargin = 0;
					String rightMargin ="";
					// A line longer than 73 characters is split at column 72. The right part is
					// kept aside and put back at the same column afterwards. Example: an
					// 80-character line gives an 8-character right part and at most 72 characters
					// of code.
					if (line.length() > 73) { // the right part of line is present
						rightMargin = line.substring(COBOL_RIGHT_MARGIN);
						line = trimRight(line.substring(0, COBOL_RIGHT_MARGIN));
						// This is the number of blanks between the end of the code and column 72.
						// Example: code trimmed to 60 characters leaves 12.
						blankNumberBeforeRightmargin = COBOL_RIGHT_MARGIN - line.length();
					}
					
					// The renamed code would pass column 72, so the line is cut before its last
					// words and those words go to a new continuation line.
					if(line.length()+deltaChars > COBOL_RIGHT_MARGIN) { 
						// the line length would be greater than 72 => insert new line 
						String lineWithReplacment = line.substring(0, start+position-lineOff) + newName + line.substring(start+position+oldName.length()-lineOff);
						// This measures how far the renamed line goes beyond column 72. Example: a
						// 70-character line where a 6-character name becomes a 10-character one
						// reaches 74, so 2 characters must move.
						int extraChar = lineWithReplacment.length() - COBOL_RIGHT_MARGIN;
						// This is the start of the trailing words that, once moved, take at least
						// extraChar characters off the line.
						int lastWordIndex = getLastWordIndex(lineWithReplacment, extraChar);
						StringBuilder blankBeforeRightMargin = new StringBuilder();
						if (rightMargin.length() != 0) { // the right part of line is present
							// The shortened first line is padded back to column 72 so the right
							// part keeps its column.
							for (int j = 0; j < COBOL_RIGHT_MARGIN - lastWordIndex; j++) {
								blankBeforeRightMargin.append(' ');
							}
						}
						StringBuilder newSource = new StringBuilder();
						newSource.append(source.substring(0,lineOff));
						newSource.append(lineWithReplacment.substring(0, lastWordIndex));
						newSource.append(blankBeforeRightMargin);
						newSource.append(rightMargin);
						newSource.append(newLineDelimiter);
						// The continuation line starts with 11 blanks, whatever the indentation of
						// the original line.
						newSource.append("           "); // do not respect the line position
						newSource.append(lineWithReplacment.substring(lastWordIndex));
						// Copying resumes after the whole original line, measured on the untrimmed
						// line, so its trailing blanks and right part are not repeated.
						newSource.append(source.substring(lineOff+lineCtx.length()));
						source = newSource.toString();
					} else {
						StringBuilder newSource = new StringBuilder();
						newSource.append(source.substring(0, start+position));
						newSource.append(newName);
						if (rightMargin.length() != 0) { // the right part of line is present
							StringBuilder blankBeforeRightMargin = new StringBuilder();
							// The gap before the right part shrinks by deltaChars so the right
							// part stays at column 72. Example: 12 blanks and a name 3 characters
							// longer leave 9 blanks.
							for (int j = 0; j < blankNumberBeforeRightmargin - deltaChars; j++) {
								blankBeforeRightMargin.append(' ');
							}
							newSource.append(source.substring(start+position+oldName.length(), lineOff+line.length()));
							newSource.append(blankBeforeRightMargin);
							// The original right part starts at column 72 of the unmodified line.
							newSource.append(source.substring(lineOff+COBOL_RIGHT_MARGIN));
							source = newSource.toString();
						} else {
							// no right part
							newSource.append(source.substring(start+position+oldName.length()));
							source = newSource.toString();
						}
					}
				} else {
					// same size: replace oldName string by newName (build a new source)
					source = source.substring(0, start+position) + newName + source.substring(start+position+oldName.length());
				}
			}
		}
		return source;
	}
	
	/**
	 * Rename the data unit into the cobol source
	 * 
	 * @param newName The name of the data unit after rename
	 * @param oldName The name of the data unit before rename
	 * @param source The source to modify
	 * @param newLineDelimiter The string in the source specifying the end of the line
	 * @param references The references to the data unit in the source
	 * @return the modified source
	 */
	private String renameDataUnitInSource(String newName, String oldName,String source, String newLineDelimiter,  Object[] references) {
		
		for (int i = references.length - 1; i >= 0; i--) {
			Reference ref = (Reference) references[i];
			Property prop = ref.getProperty(BEGIN_OFFSET);
			boolean isMPReference = prop == null;
			int start, lineOff;
			String beginS = isMPReference ? ref.getProperty(OFFSET).getValue(): prop.getValue();
			start = Integer.parseInt(beginS);
			if (isMPReference) {
				// compute start of line positions only when required (if isPMReference)
				lineOff = PdpTool.getLineStartOffset(source, start);
			} else {
				String lineOffS = ref.getProperty(LINE_OFFSET).getValue();
				lineOff = Integer.parseInt(lineOffS);
			}
			
			int end;
			String line; 
			
			// compute line's end and line's value only when required (if isPMReference)
			if (isMPReference) {
				// compute end of line position
				int endOfLine = PdpTool.getLineEndOffset(source, start);
				line = source.substring(lineOff, endOfLine-newLineDelimiter.length());
			} else {
				line = ref.getProperty(CONTEXTUAL_LINE).getValue();
			}
			
			if (isMPReference) {
				// do manual computing of the end offset, instead of assuming that ctx value is meaningful
				// take only the first part of line as the rest is treated as comments and not considered
				String shortLine = line;
				if (shortLine.length() > COBOL_RIGHT_MARGIN) shortLine = shortLine.substring(0, COBOL_RIGHT_MARGIN);
				// compute  where begin offset is located in shortLine
				int startInLine = start-lineOff;
				// compute end of token
				int nextBlankInLine = shortLine.indexOf(" ", startInLine); 
				if (nextBlankInLine != -1) {
					end = lineOff + nextBlankInLine;
				} else {
					end = lineOff + shortLine.length();
				}
			} else {
				String endS = ref.getProperty(END_OFFSET).getValue();
				end = Integer.parseInt(endS);
			}
			
			// This is always 0 because the data structure code is the first 2 characters of the
			// referenced token.
			int indexForSegToModify = 0;
			
			String oldSDSequence = source.substring(start, end);
			String newSDName = newName;
			if(oldSDSequence.trim().length() >= 1) { // the first 2 characters are replaced
				if(indexForSegToModify != -1) {
					// The first 2 characters of the token are replaced with the new name. Example:
					// token "CL10" with new name "AB" becomes "AB10".
					source = source.substring(0, start + indexForSegToModify) + newSDName + source.substring(start + indexForSegToModify+ 2);
				}
			}
		}
		return source;
	}
	
	/**
	 * Rename the data aggregate into the cobol source
	 * 
	 * @param newName The name of the data aggregate after rename
	 * @param oldName The name of the data aggregate before rename
	 * @param source The source to modify
	 * @param newLineDelimiter The string in the source specifying the end of the line
	 * @param references The references to the data aggregate in the source
	 * @return the modified source
	 */
	private String renameDataAggregateInSource(String newName, String oldName,String source, String newLineDelimiter,  Object[] references) {
		for (int i = references.length - 1; i >= 0; i--) {
			Reference ref = (Reference) references[i];
			Property prop = ref.getProperty(BEGIN_OFFSET);
			boolean isMPReference = prop == null;
			int start, lineOff;
			String beginS = isMPReference ? ref.getProperty(OFFSET).getValue(): prop.getValue();
			start = Integer.parseInt(beginS);
			if (isMPReference) {
				// compute start of line positions only when required (if isPMReference)
				lineOff = PdpTool.getLineStartOffset(source, start);
			} else {
				String lineOffS = ref.getProperty(LINE_OFFSET).getValue();
				lineOff = Integer.parseInt(lineOffS);
			}
			
			int end;
			String line; 
			
			// compute line's end and line's value only when required (if isPMReference)
			if (isMPReference) {
				// compute end of line position
				int endOfLine = PdpTool.getLineEndOffset(source, start);
				line = source.substring(lineOff, endOfLine-newLineDelimiter.length());
			} else {
				line = ref.getProperty(CONTEXTUAL_LINE).getValue();
			}
			
			if (isMPReference) {
				// do manual computing of the end offset, instead of assuming that ctx value is meaningful
				// take only the first part of line as the rest is treated as comments and not considered
				String shortLine = line;
				if (shortLine.length() > COBOL_RIGHT_MARGIN) shortLine = shortLine.substring(0, COBOL_RIGHT_MARGIN);
				// compute  where begin offset is located in shortLine
				int startInLine = start-lineOff;
				// compute end of token
				int nextBlankInLine = shortLine.indexOf(" ", startInLine); 
				if (nextBlankInLine != -1) {
					end = lineOff + nextBlankInLine;
				} else {
					end = lineOff + shortLine.length();
				}
			} else {
				String endS = ref.getProperty(END_OFFSET).getValue();
				end = Integer.parseInt(endS);
			}
			
			// The index stays 0 when the referenced token is only the segment number itself.
			int indexForSegToModify = 0;
			
			String oldSegmentSequence = source.substring(start, end);
			// A segment name is the 2-character data structure code followed by the segment
			// number. Example: "CL10" renamed "CL20" gives "20".
			String newSegmentNumber = newName.substring(2);
			// Blank tokens are skipped.
			if(oldSegmentSequence.trim().length() >= 1) { // the 2 characters of the segment number are replaced
				// A token longer than 2 characters also holds the structure code or other text, so
				// the old segment number is searched for inside it. Example: token "CL10" with old
				// number "10" gives index 2.
				if(oldSegmentSequence.trim().length() > 2) {
					String segmentNumberToRename = oldName.substring(2);
					indexForSegToModify = oldSegmentSequence.indexOf(segmentNumberToRename);
				}
				if(indexForSegToModify != -1) {
					// Exactly 2 characters are replaced, so the segment number is taken to be 2
					// characters long. Example: "CL10" becomes "CL20".
					source = source.substring(0, start + indexForSegToModify) + newSegmentNumber + source.substring(start + indexForSegToModify+ 2);
				}
			}
		}
		return source;
	}
	
	
	/**
	 * Sort references in the source according to the value of the given property.
	 * @param referencesToSort Collection of references to sort
	 * @param sortProperty The property holding the offset to sort on
	 * @return sorted references
	 */
	private Object[] sortReferences(List<Reference> referencesToSort, final String sortProperty) {
			Object[] usages = referencesToSort.toArray();
			// This gives ascending offset order, which the rename loops rely on when walking the
			// array backwards.
			Arrays.sort(usages, 
					new Comparator<Object>() 
			        {
			            String sortProp = sortProperty;
			            public int compare(Object a, Object b) 
			            {
			                String begin1 = ((Reference)a).getProperty(sortProp).getValue();
			                String begin2 = ((Reference)b).getProperty(sortProp).getValue();
			                int ind1 = Integer.parseInt(begin1);
			                int ind2 = Integer.parseInt(begin2);
			                // Offsets are parsed as decimal integers; a non-numeric value throws
			                // NumberFormatException.
			                return (ind1 - ind2);
			            }
			        }
					);
			return usages;
	}
	
	/**
	 * Get references corresponding to a section of the document corresponding to tokens.
	 * @param tokens The document tokens
	 * @param allReferences References from the document.
	 * @return Filtered references for concerned section of the document.
	 */
	private List<Reference> filterReferences(String[] tokens, List<Reference> allReferences) 
	{
			List<Reference> detailedUsages = new ArrayList<Reference>();
			
			for(Reference detailedReference : allReferences) {
				String[] detailstokens = MetadataService.getTokens(detailedReference.getTargetId());
				
				// Tokens 2, 3 and 4 are compared case-sensitively. The project (token 0) and token
				// 1 are not compared.
				if(!(tokens[2].equals(detailstokens[2])  && tokens[3].equals(detailstokens[3]) && tokens[4].equals(detailstokens[4]))) {
					continue;
				}
				
				detailedUsages.add(detailedReference);
			}
		
			return detailedUsages;
	}
	
	/**
	 * Returns the last index of a word in a string
	 * 
	 * @param line the line in which last word index is searched.
	 * @param minimumLength The length occupied by the word to search.
	 * @return The last index of a word in the line.
	 */
	private int getLastWordIndex(String line, int minimumLength) {
			// The scan starts at the last character and moves left one blank run and one word at a
			// time.
			int lastWordIndex = line.length() - 1;
			char[] value = line.toCharArray();
			// The scan stops as soon as the characters after lastWordIndex number at least
			// minimumLength. Example: "MOVE A TO BBBB" with minimumLength 2: one pass skips "BBBB"
			// and stops on the blank at index 9, leaving 4 characters after it.
			while(line.length() - (lastWordIndex+1) < minimumLength) {
				// skip the blanks, then the word before them
				while(lastWordIndex >= 0 && value[lastWordIndex] <= ' ') lastWordIndex--;
				while(lastWordIndex >= 0 && value[lastWordIndex] > ' ') lastWordIndex--;
			}
			// This moves from the blank to the first character of the word, 10 in the example
			// above.
			lastWordIndex++;
			return lastWordIndex;
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	public void postProcessRename(String designId, String newName, IProgressMonitor monitor) {
		super.postProcessRename(designId, newName, monitor);
	
		String[] tokens = MetadataService.getTokens(designId);
		// A segment moved to another structure is handled like a segment created empty under its
		// new name, which attaches it to that structure.
		if (KernelPackage.eINSTANCE.getDataAggregate().getName().equalsIgnoreCase(tokens[4]) && !newName.substring(0,2).equals(tokens[2].substring(0,2))) { // renamed, check markers on segment      	
      		String refactoredId = MetadataService.getId(tokens[0], tokens[1], newName, tokens[3], tokens[4]);
			postProcessAdd(refactoredId, null, monitor);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void processDelete(final Set<String> artifactIds, PTArtifactKind artifactKind,
			IProgressMonitor monitor) 
	{
		ControllerFactory controllerFactory = (ControllerFactory)ControllerFactory.getInstance();
		// The factory is retained for the whole delete and released at the end.
		controllerFactory.retain();
		try {
			if (artifactKind == PTArtifactKind.Location)
			{
				super.processDelete(artifactIds, artifactKind, monitor);
			}
			else if (artifactKind == PTArtifactKind.Design)
			{
				final Set<String> ignoredItemIds = new HashSet<String>();
				for (String designId : artifactIds)
				{
					String[] tokens = MetadataService.getTokens(designId);
					if (tokens[4].equalsIgnoreCase(PacbasePackage.eINSTANCE.getPacMacro().getName()))
					{
						// Macros named ££USER or ££80EX are never deleted.
						if (tokens[2].equalsIgnoreCase(_MSP_USER) || tokens[2].equalsIgnoreCase(_MSP_80EX))
						{
							ignoredItemIds.add(designId);
						}
					}
				}
				if (ignoredItemIds.size() > 0)
				{
					// The error dialog is shown later on the UI thread, so the delete does not wait
					// for it.
					Display.getDefault().asyncExec(new Runnable() {
					
						public void run() {
							String dialogLabel = Messages.getString(Messages._DELETION_ERROR_LABEL);
							MultiStatus statusList = new MultiStatus("org.eclipse.ui", IStatus.OK, dialogLabel, null);
					
							for (String ignoredId : ignoredItemIds)
							{
								statusList.add(new Status(IStatus.ERROR, "org.eclipse.ui", IStatus.OK, ignoredId, null));
							}		
				
							String dialogTitle = Messages.getString(Messages._DELETION_ERROR_TITLE);
							PTMessageManager.handleErrors(dialogTitle, statusList);
						}
					});

				
					// The caller's set is changed in place, with protected macros removed from it.
					artifactIds.removeAll(ignoredItemIds);
				}
			
				// When nothing is left to delete, the superclass is not called.
				if (artifactIds.size() > 0)
				{
					super.processDelete(artifactIds, artifactKind, monitor);
				}
			}
		} finally {
			controllerFactory.release();	
		}

	}
	
	
	 /**
     * {@inheritDoc}
     */
    public void postProcessDelete(Set<String> artifactIds, PTArtifactKind artifactKind,IProgressMonitor monitor)
    {
    	if (artifactKind == PTArtifactKind.Location) return;
    	for (String designId : artifactIds){
			String type = MetadataService.getType(designId);
			if (KernelPackage.eINSTANCE.getDataUnit().getName().equalsIgnoreCase(type)) 
			{
					String[] tokens = MetadataService.getTokens(designId);
					// Segments named after a deleted structure get their markers checked again.
					checkOrphanSegments(tokens[0], tokens[2], null);
			}
    	}
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Set<String> processMove(Set<String> designIds, String newProject,String newPackage, IProgressMonitor monitor) {
		 Set<String> designMoved = super.processMove(designIds, newProject, newPackage, monitor);
		 Iterator<String> iter = designMoved.iterator();
		while(iter.hasNext()) {
			String designId = iter.next();
			String[] tokens = MetadataService.getTokens(designId);
			
			// Only these types get their generation parameter and entry points updated.
			if(!(tokens[4].equalsIgnoreCase(PacProgram.class.getSimpleName()) || tokens[4].equalsIgnoreCase(PacMacro.class.getSimpleName()) || tokens[4].equalsIgnoreCase(PacScreen.class.getSimpleName()) 
					|| tokens[4].equalsIgnoreCase(PacDialog.class.getSimpleName()) || tokens[4].equalsIgnoreCase(DataElement.class.getSimpleName()) || tokens[4].equalsIgnoreCase(DataUnit.class.getSimpleName())
					|| tokens[4].equalsIgnoreCase(PacBlockBase.class.getSimpleName()) || tokens[4].equalsIgnoreCase(PacReport.class.getSimpleName()) || tokens[4].equalsIgnoreCase(PacServer.class.getSimpleName())
					|| tokens[4].equalsIgnoreCase(PacDialogServer.class.getSimpleName()) || tokens[4].equalsIgnoreCase(PacErrorLabel.class.getSimpleName()) || tokens[4].equalsIgnoreCase(PacCommunicationMonitor.class.getSimpleName())
					|| tokens[4].equalsIgnoreCase(PacDialogCommunicationMonitor.class.getSimpleName()) || tokens[4].equalsIgnoreCase(PacFolder.class.getSimpleName()) || tokens[4].equalsIgnoreCase(PacDialogFolder.class.getSimpleName())
					|| tokens[4].equalsIgnoreCase(PacFolderView.class.getSimpleName()) || tokens[4].equalsIgnoreCase(PacDialogFolderView.class.getSimpleName()))) {
				continue;
			}
			
			// The moved element's id: the same name and types in the new project and package.
			String newDesignId = MetadataService.getId(newProject, newPackage, tokens[2], tokens[3], tokens[4]);
			IPath path = PTModelService.getPath(newDesignId);
			RadicalEntity radicalObject = PTEditorService.getSharedResource(path);
			// This may be null when neither the new project nor its required projects hold a
			// library.
			PacLibrary lib = searchPacLibrary(newProject);
			
			 //Update generation parameter
		
			if (radicalObject instanceof PacStructuredLanguageEntity) {
				PacStructuredLanguageEntity psle = (PacStructuredLanguageEntity) radicalObject;
				psle.setGenerationParameter(lib);
			}

			else if(radicalObject instanceof PacAbstractDialog) {
				PacAbstractDialog pad = (PacAbstractDialog) radicalObject;
				pad.setGenerationParameter(lib);
			}
			else if(radicalObject instanceof PacAbstractDialogServer) {
				PacAbstractDialogServer psle = (PacAbstractDialogServer) radicalObject;
				psle.setGenerationParameter(lib);
			}
			
			else if(radicalObject instanceof PacAbstractDialogCommunicationMonitor) {
				PacAbstractDialogCommunicationMonitor pacCommMon = (PacAbstractDialogCommunicationMonitor) radicalObject;
				pacCommMon.setGenerationParameter(lib);
			}
			
			else if(radicalObject instanceof PacAbstractDialogFolder) {
				PacAbstractDialogFolder psle = (PacAbstractDialogFolder) radicalObject;
				psle.setGenerationParameter(lib);
			}
			
			else if(radicalObject instanceof PacAbstractDialogFolderView) {
				PacAbstractDialogFolderView psle = (PacAbstractDialogFolderView) radicalObject;
				psle.setGenerationParameter(lib);
			}
			
			else if(radicalObject instanceof DataElement) {
				DataElement de = (DataElement) radicalObject;
				for (RadicalEntityExtension ree : de.getExtensions()) {
					if(ree instanceof PacDataElement) {
						PacDataElement pacde = (PacDataElement)ree;
						pacde.setGenerationParameter(lib);
						break;
					}
				}
			}
			
			else if(radicalObject instanceof DataUnit) {
				DataUnit du = (DataUnit) radicalObject;
				for (RadicalEntityExtension ree : du.getExtensions()) {
					if(ree instanceof PacDataUnit) {
						PacDataUnit pacdu = (PacDataUnit)ree;
						// All PacDataUnit extensions get the library, unlike data elements, where
						// only the first does.
						pacdu.setGenerationParameter(lib);
					}
				}
			}
			
			else if(radicalObject instanceof PacBlockBase) {
				PacBlockBase pacPrompt = (PacBlockBase) radicalObject;
				pacPrompt.setGenerationParameter(lib);
			}
			
			else if(radicalObject instanceof PacReport) {
				PacReport pacPrompt = (PacReport) radicalObject;
				pacPrompt.setGenerationParameter(lib);
			}
			
			else if(radicalObject instanceof PacErrorLabel) {
				PacErrorLabel pacLabel = (PacErrorLabel) radicalObject;
				pacLabel.setGenerationParameter(lib);
			}
			
			// The old design id finds the generated files, while the new project and package
			// become the values.
			modifyAllEntryPoints(newProject, newPackage, null, designId);
			
			try {
				radicalObject.save();
			} catch (IOException e) {
				// A failed save is rethrown.
				Util.rethrow(e);
			}

		}		
		return designMoved;
	}
	
/**
 * Replace entry points into the pdp files generated from the PacS artifact
 * @param newProject The new project location
 * @param newPackage The new package
 * @param newName The new name of the PacS artifact
 * @param designId Design id of the PacS artifact
 */
	private void modifyAllEntryPoints(String newProject, String newPackage,
			String newName, String designId) {
		
		List<GenerationManager.SuperRef> super_refs = GenerationManager.getGenerationOutputsFromSuperRef(designId, null);
		// When there is no generated output, nothing changes.
		if(super_refs != null){
			for(GenerationManager.SuperRef superRef : super_refs){
				String deletedId = superRef.getDocumentId();										
				String uri = PdpResourcesMgr.getURIFromGeneratedDocument(deletedId);
				String pdpFileURI = PdpTool.computePdpFileLocationFromSourceFileLocation(uri);
				modifyEntryPointIntoPdpFile(newProject, newPackage, newName, pdpFileURI);
			}
		}
	}
/**
 * Modify entry point depending on the parameter given
 * @param newProject New Pacbase project
 * @param newPackage New Pacbase package
 * @param newName New PacBase name
 * @param pdpFileURI Pdp file to modify
 */
	private void modifyEntryPointIntoPdpFile(String newProject,String newPackage, String newName, String pdpFileURI) {
		String oldCblPdpContents = null;
		String wksRoot = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();		
		try
		{
			// The file is first read through the workspace location with the workspace charset. On
			// CoreException, the URI is read as given.
			oldCblPdpContents = PdpTool.readFileContents(wksRoot + pdpFileURI, CharsetUtil.getWorkspaceCharset());
		}
		catch (CoreException e)
		{
			oldCblPdpContents = PdpTool.readFileContents(pdpFileURI);
		}
		
		String newCblPdpContents = modifyEntryPoint(oldCblPdpContents, newProject,newPackage, newName);
		PdpTool.writeEclipseFileContents(newCblPdpContents, pdpFileURI);
	}
	
	/**
	 * Replace entry point references contained in cbl.pdp files
	 * @param oldString String containing old information
	 * @param newProject New Pacbase project to modify entry point
	 * @param newPackage New Pacbase package to modify entry point
	 * @param newName New Pacbase name to modify entry point, or null to modify project and package
	 * @return entry point modified
	 */
	private String modifyEntryPoint(String oldString, String newProject, String newPackage, String newName) {
		if(newName == null) {
			return modifyEntryPoint(oldString, newProject, newPackage);	
		} else {
			return modifyEntryPoint(oldString, newName);
		}
		
	}
	
/**
 *  Replace entry point references contained in cbl.pdp files
 * @param oldString String containing old information
 * @param newProject New Pacbase project to modify entry point
 * @param newPackage New Pacbase package to modify entry point
 * @return String containing modified entry point
 */
	private String modifyEntryPoint(String oldString, String newProject,String newPackage) {
		String ENTRY_POINT1= "_entrypoint\"></subRef>";
		String SUBREF_STARTING="<subRef project=\"";
		int SUBREF_STARTING_LEN=SUBREF_STARTING.length();
		String PACKAGE=" package=\"";
		int PACKAGE_LEN=PACKAGE.length();
		// Only the first entry point of the file is rewritten.
		int idx1=oldString.indexOf(ENTRY_POINT1);
		// This goes back to the subRef element owning the entry point and replaces its project and
		// package values. Example: `<subRef project="P1" package="K1"` with P2 and K2 becomes
		// `<subRef project="P2" package="K2"`.
		int idx2=oldString.lastIndexOf(SUBREF_STARTING, idx1);
		int idx2_prime=oldString.indexOf('"', idx2+SUBREF_STARTING_LEN);
		int idx3=oldString.indexOf(PACKAGE,idx2);
		int idx4=oldString.indexOf('"',idx3+PACKAGE_LEN);
		return oldString.substring(0,idx2+SUBREF_STARTING_LEN)+newProject+oldString.substring(idx2_prime,idx3+PACKAGE_LEN)+newPackage+oldString.substring(idx4);
	}
	
	/**
	 * Replace entry point references contained in cbl.pdp files
	 * @param oldString String containing old information
	 * @param newName New Pacbase name to modify entry point
	 * @return String containing modified entry point
	 */
		private String modifyEntryPoint(String oldString, String newName) {
			String ENTRY_POINT1= "_entrypoint\"></subRef>";
			String STARTING_NAME= "name=\"";
			int STARTING_NAME_LEN=STARTING_NAME.length();
			int idx1=oldString.indexOf(ENTRY_POINT1);
			// This replaces the value of the last name attribute before the marker, up to its
			// closing quote.
			int idx2=oldString.lastIndexOf(STARTING_NAME, idx1);
			int idx2_prime=oldString.indexOf('"', idx2+STARTING_NAME_LEN);
			return oldString.substring(0,idx2+STARTING_NAME_LEN)+newName+oldString.substring(idx2_prime);
		}
		
		
	/**
	 * Returns the default library of the Pacbase project or of its required projects
	 * @return Library
	 */
	private PacLibrary searchPacLibrary(String newProject) {
		if(newProject == null) {
			return null;
		}
		String pacLibraryName = null;
		int dotIndex = newProject.lastIndexOf('.');
		// The library name is the part of the project name after the last dot. Example: project
		// "a.b.LIB" looks for library "LIB". A project name without a dot looks up a null name.
		if (dotIndex != -1) pacLibraryName = newProject.substring(dotIndex + 1);
		
		PacLibrary libraryFromDisk = (PacLibrary)PTModelService.getResource(newProject, "", pacLibraryName, "paclibrary");
				
		if (libraryFromDisk != null) return libraryFromDisk;
		
		List<String> paths = PTNature.getPaths(newProject);
		for(String project : paths) {
			pacLibraryName = null;
			dotIndex = project.lastIndexOf('.');
			
			if(dotIndex != -1) {
				pacLibraryName = project.substring(dotIndex+1);
			}
			
			// Required projects without a dot are skipped.
			if(pacLibraryName != null) {
				libraryFromDisk = (PacLibrary) PTModelService.getResource(project, "", pacLibraryName, "paclibrary");
				if(libraryFromDisk != null) {
					return libraryFromDisk;
				}
			}
			
		}
		// Reaching this point means no library was found, and the value is null.
		return libraryFromDisk;
	}
	
	/**
	 * trim right characters of a string
	 * @param name
	 * @return
	 */
	public static String trimRight(String name) {
		int end = name.length() - 1;
		char[] value = name.toCharArray();
		while(end >= 0 && value[end] <= ' ') end--;
		return new String(value, 0, end + 1);
	}
	
	/**
	 * Returns the line separator used in source is this separator is CRLF, LF or CR
	 * @param txt the source to check
	 * @return the line separator: CRLF, LFCR, LF or CR
	 */
	public static String determineDelimiterOfV2(CharSequence txt)
	{
		boolean foundCR= false; // observed occurrence of CR
		boolean foundLF= false; // observed occurrence of LF
		
		int i= 0;
		int lngth= txt.length();
		// iterate all characters of text block, break at first delimiter observed 
		for(;i<lngth;i++) {
			char chr= txt.charAt(i);
			if (chr == '\r') {foundCR=true; break;} // CR observed, break, proceed with examine the search result
			if (chr == '\n') {foundLF=true; break;} //  LF observed, break
		}
		
		// check if any delimiter has been observed, if so, perform further analyzis
		if(foundCR)
		{
			// CR observed, check whether there is any further char observable
			if(i+1 < lngth)
			{
				// Example: "A\r\nB" gives CRLF, and "A\rB" gives CR.
				if (txt.charAt(i+1)=='\n') // CR is followed by LF, so line delimiter is CRLF
					return CRLF;
			}
			// single CR
			return  CR;
		}
		else {
			// no CR observed, check if there was LF observed
			if(foundLF)
				{
					// LF observed, test if there is some further char:
					if(i+1 < lngth)
					{
						// Example: "A\n\rB" gives LFCR.
						if (txt.charAt(i+1)=='\r') // LF is followed by CR
						{
							return LFCR;
						}
					}
				return LF;
				}
		}
		// Text without any line break is treated as using CR.
		return CR; // no delimiter found
	}

	 
	/**
	 * Control the value of the name after renaming for DataAggregate elements
	 * @param dag DataAggregate to rename
	 * @param name Name after renaming
	 * @return The error message if name not correct
	 */
	public String controlDagNameForRename(DataAggregate dag, String name) {
		// The segment code is what follows the 2-character structure code.
		String segmentCode = name.substring(2);
		PacDataAggregate pacDag = getPacDataAggregate(dag);
		// Only 4-character names are checked. A code starting with a non-digit, or with 0 followed
		// by a non-digit, is refused. Example: "CL05" and "CL12" pass, while "CLA1" and "CL0A"
		// fail. The message depends on segment type G, V or none.
		if (name.trim().length() == 4 && (!isNumeric(segmentCode.substring(0,1))|| (isNumeric(segmentCode.substring(0,1)) && 
			(segmentCode.substring(0,1).equals("0") && !isNumeric(segmentCode.substring(1))))) && pacDag.getDataAggregateType().equals(PacDataAggregateTypeValues._G_LITERAL)) {
			return Messages.getString(Messages._INVALID_SEGMENT_FOR_PACTABLE);
		}
		if (name.trim().length() == 4 && (!isNumeric(segmentCode.substring(0,1))|| (isNumeric(segmentCode.substring(0,1)) && 
			(segmentCode.substring(0,1).equals("0") && !isNumeric(segmentCode.substring(1))))) && pacDag.getDataAggregateType().equals(PacDataAggregateTypeValues._V_LITERAL)) {
			return Messages.getString(Messages._INVALID_SEGMENT_FOR_LOGICALVIEW);
		}
		if (name.trim().length() == 4 && (!isNumeric(segmentCode.substring(0,1))|| (isNumeric(segmentCode.substring(0,1)) && 
			(segmentCode.substring(0,1).equals("0") && !isNumeric(segmentCode.substring(1))))) && pacDag.getDataAggregateType().equals(PacDataAggregateTypeValues._NONE_LITERAL) ) {
			return Messages.getString(Messages._INVALID_SEGMENT_FOR_SEGMENT);
		}
		// An empty string means the name is accepted.
		return "";
	}
	
	/**
	 * Test if the given string is only a number
	 * @param value String to test
	 * @return True if the given string is only a number, false otherwise
	 */
	private boolean isNumeric (String value) {
		  try {
		    StringBuilder s = new StringBuilder(value);
		    if(value.indexOf('*') > -1) {
		    	value  = value.substring(value.indexOf('*'));
		    }
		    Integer.parseInt (value);
		    return true;
		  } catch (NumberFormatException e) {
		    return false;
		  }
		}
	
	/**
	 * Get the PacDataAggregate on the dag
	 * @param re RadicalEntity to get PacDataAggregate
	 * @return The PacDataAggregate on the dag
	 */
	private PacDataAggregate getPacDataAggregate(DataAggregate re) {
		  PacDataAggregate pacDefinition = null;
		  Object object;
	
		  for(int i=0, extensions=re.getExtensions().size(); i < extensions; i++){
		  	object = re.getExtensions().get(i);
		  	if(object instanceof PacDataAggregate){
		  		pacDefinition = (PacDataAggregate)object;
		  		break;
		  	}
		  }	
		  // The result is null when the segment has no PacDataAggregate extension.
		  return pacDefinition;
	}

	/**
	 * {@inheritDoc}
	 */
	protected void modifyEntity(String projectName, String packageName, String name, String locationName, RadicalEntity clone) {
		super.modifyEntity(projectName, packageName, name, locationName, clone);
		if (clone instanceof DataAggregate) {
			DataAggregate da = (DataAggregate) clone;
			PacDataAggregate pda = getPacDataAggregate(da);
			if (pda != null) {
				// A copied segment keeps no generation parameter, while other types keep what the
				// superclass set.
				pda.setGenerationParameter(null);
			}
		}
	}
}
