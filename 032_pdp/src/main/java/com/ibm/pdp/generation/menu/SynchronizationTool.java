package com.ibm.pdp.generation.menu;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.generation.manager.EquivalentStateId;
import com.ibm.pdp.generation.manager.EquivalentStateIdCache;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.ArtifactState;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.pdppath.stateid.StateIDUtil;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.swt.widgets.Display;

/**
 * This tool manages the synchronization between a meta Document and the files existing in the workspace :
 * 2 points are checked :
 * <ul>
 *     <li> The existence of all required files
 *     <li> The state id of all linked pure design artifacts :<br> 
 *          The state id stored in the links is compared with the state id computed for the design.
 * </ul>
 * To check them :
 * <br>- The generation sub references of the generated resource are read and the state id of each referenced resource is recomputed
 * <br>- If some fail, a desynchronization marker is set on the generated file and its message is updated.<br>
 */

public class SynchronizationTool {

	/** Message indicating a problem of synchronization between files. */
	private static final String REGENERATION_REQUIRED_MESS = Messages.SynchronizationTool_REGENERATION_REQUIRED_MESS;
	/** the extensions managed by model. */
	private static List<String> _modelExtensions = null;
	/**	The copyright. */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/** The artifact states kept while all sources are synchronized, by design id; null when not kept. */
	private static Map<String, List<ArtifactState>> _artifactStateCache = null;

	/** Starts keeping the artifact states in an empty cache. */
	public static void initArtifactStateCache() {
		_artifactStateCache = new HashMap<String, List<ArtifactState>>();
	}

	/** @return the artifact states kept since initArtifactStateCache, by design id */
	public static Map<String, List<ArtifactState>> getArtifactStateCache() {
		return _artifactStateCache;
	}

	/** Stops keeping the artifact states. */
	public static void forgetArtifactStateCache() {
		_artifactStateCache = null;
	}

	/**
	 * Checks the synchronization of the generated logical entity and its source(s).
	 * Its linked resources aren't present anymore OR their state id doesn't correspond to these stored in links.
	 * @param logicalPathOfTheGenerated the logical path of the generated entity
	 * @param physicalPathOfTheGeneratedFile the physical path of generated file
	 * 
	 * @return true if the generated code is not synchronized with model and linked entities
	 */
	public static boolean checkIfTheGeneratedResourceNeedsRegeneration(String logicalPathOfTheGenerated
			                                                         , String physicalPathOfTheGeneratedFile) {
		// A null result covers both an unknown resource and an up-to-date one, so both give false.
		// Only a non-empty list means regeneration is needed.
		ArrayList<String> modifiedDesigns = getModifiedDesignSinceLastGeneration(logicalPathOfTheGenerated
																				,physicalPathOfTheGeneratedFile);
		if (modifiedDesigns == null) {
			return false;
		} else {
			if (modifiedDesigns.size() > 0) {
				return true;
			} // else this resource is up to date
			return false;
		}
	}
	
	/**
	 * Checks the synchronization of the generated logical entity and its source(s) AND returns the list of paths for all these)
	 * Its linked resources aren't present anymore OR their state id doesn't correspond to these stored in links.
	 * @param logicalPathOfTheGenerated the logical path of the generated entity
	 * @param physicalPathOfTheGeneratedFile the physical path of generated file
	 * 
	 * @return the names of the desynchronized referenced resources, or null if there are none
	 */
	public static ArrayList<String> getModifiedDesignSinceLastGeneration(String logicalPathOfTheGenerated
							                                    ,String physicalPathOfTheGeneratedFile) {
		
		PdpResourcesMgr resourcesMgr = PdpResourcesMgr.getInstance();
		ArrayList<String> notSynchronizedFilesNames = null;
		//Checks if the resource exists in meta Document.
		Iterator<Reference> subRefs = resourcesMgr.getGenerationSubReferences(logicalPathOfTheGenerated);
		// With no generation sub references, this returns null at once: no marker is added or
		// removed and no view refresh is posted. The in-memory variant returns true in the same
		// case.
		if (! subRefs.hasNext()) {
			// The resource is not present.
			return null;
		}
		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager
				                               .getTraceLevel("com.ibm.pdp.framework");
		// The extra re-read of the file in computeRealTimeStateId happens only when the framework
		// trace level is above zero.
		boolean isTraceOn = engineTraceLevel > 0;
		while (subRefs.hasNext()) {
			//there is at least one reference
			Reference aReference = subRefs.next();
			String[] tokens = MetadataService.getTokens(aReference.getTargetId());
			String stateIdStoredInLinks = aReference.getStateId();
			String referencedDocName = PdpResourcesMgr.getURIFromDocument(aReference.getTargetId());
			IFile refFile = PdpTool.getFile(referencedDocName);
			boolean refFileExists = false;
			String stateId_ComputedOnFileOnDisk = "";
			if (refFile.exists()) {
				refFileExists = true;
				// The fifth token of the target id is taken as the extension and looked up among
				// the model class names.
				String fileExtension = tokens[4];
				if (isAPureDesignExtension(fileExtension)) {
					stateId_ComputedOnFileOnDisk = PTModelService.getStateId(new Path(referencedDocName));
					if (stateId_ComputedOnFileOnDisk == null) {
						// For a model file, a null state id aborts the whole check instead of
						// counting as desynchronized.
						throw new RuntimeException("StateId null for : " + referencedDocName + " while checking desynchronization of : " + physicalPathOfTheGeneratedFile);
					}
					if (isTraceOn && ! stateId_ComputedOnFileOnDisk.equals(stateIdStoredInLinks)) {
						String realTimeValue = computeRealTimeStateId(refFile);
						// The model service disagrees with the link, but hashing the current
						// content matches it, so the meta Document holds a stale id. This only
						// adds a trace; the reference is still reported as modified.
						if (stateIdStoredInLinks.equals(realTimeValue)) {
							//There is an inconsistency of the model
							String message = referencedDocName + " : StateId stored in meta Document is no longer up to date. \r\n" +
									"To fix the problem, Rebuild the workspace and the links.\r\n";
							traceManager.trace(SynchronizationTool.class, 
					    			               "com.ibm.pdp.framework", 1, message);
						}
					}
				} else {
					stateId_ComputedOnFileOnDisk = StateIDUtil.computeStateIdOfFile(refFile);
				}
			}
			// A reference counts as synchronized only when its file exists and both ids match, so
			// a deleted file is always reported. The stored state id is dereferenced, so a
			// reference without one throws.
			if (stateIdStoredInLinks.equals(stateId_ComputedOnFileOnDisk)
					&& refFileExists) {
				continue;
			} else {
				// The generation is desynchronized with these resources 
				if (notSynchronizedFilesNames == null) {
					// The list is created on the first mismatch, so the method returns null rather
					// than an empty list when every reference matches.
					notSynchronizedFilesNames = new ArrayList<String>();					
				}
				notSynchronizedFilesNames.add(referencedDocName);
			}
		} //end of while
		//if the size = 0 => mark the generation artifact as not modified
		//else set as modified
		if (notSynchronizedFilesNames == null || notSynchronizedFilesNames.size() == 0) {
			removeDesynchronisationWarning(new Path(physicalPathOfTheGeneratedFile));
		} else {
			//createMarker
			String modifiedDesign = notSynchronizedFilesNames.get(0);
			// The message names only the first resource and a count of the rest: three modified
			// designs A, B and C give "A(+2)".
			if (notSynchronizedFilesNames.size() >1) {
				modifiedDesign += "(+" + (notSynchronizedFilesNames.size() -1) + ")";
			}
			createDesynchronizationMarkerOf(new Path(physicalPathOfTheGeneratedFile), modifiedDesign);
		}
		// The refresh is posted asynchronously to the display thread, so this method can run off
		// the UI thread, and views refresh after it returns.
		Display.getDefault().asyncExec( new Runnable() {
			public void run() {
				PTViewService.refresh();
			}
		});		
		return notSynchronizedFilesNames;
	}
	
	/**
	 * Computes the state id of the passed resource
	 * @param iFile the wanted file
	 * @return the stateId of the file computed in real-time way
	 */
	private static String computeRealTimeStateId(IFile iFile) {
		String stateId = "";
		InputStream inputStream = null;
		try {
			inputStream = iFile.getContents();
		
	    int _BUFFER_SIZE = 10000;
	    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream),
	            _BUFFER_SIZE);

	    StringBuilder buffer = new StringBuilder();
	    int c;
	    while ((c = reader.read()) != -1) {
	        buffer.append((char) c);
	    }
	    String fileContent = buffer.toString();
	    // The real-time id is String.hashCode of the trimmed content, in decimal. For example,
	    // "ab\n" trims to "ab", giving 97*31+98 = 3105, so the id is "3105". The bytes are decoded
	    // with the platform default charset.
	    Integer hashCode = new Integer(fileContent.trim().hashCode());
	    stateId = hashCode.toString();
		} catch (CoreException e) {
		} catch (IOException e) {
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}
		}
	    // On a CoreException or IOException nothing is assigned, so the result stays the initial
	    // empty string.
	    return stateId;
	}

	/**
	 * Checks the synchronization of the generated logical entity and its source(s).
	 * Its linked resources aren't present anymore OR their state id doesn't correspond to these stored in links.
	 * The state id of pure design artifacts is taken from their shared resource in memory.
	 * @param logicalPathOfTheGenerated the logical path of the generated entity
	 * 
	 * @return true if the generated code is not synchronized with model and linked entities
	 */
	public static boolean checkInTheMemoryIfTheGeneratedResourceNeedsRegeneration(String logicalPathOfTheGenerated) {
		
		PdpResourcesMgr resourcesMgr = PdpResourcesMgr.getInstance();
		//Checks if the resource exists in meta Document.
		Iterator<Reference> subRefs = resourcesMgr.getGenerationSubReferences(logicalPathOfTheGenerated);
		// Unlike the file-based check, a resource with no references is treated as needing
		// regeneration.
		if (! subRefs.hasNext()) {
			// The resource is not present.
			return true;
		}
		// This variant stops at the first mismatch and never touches markers or views.
		while (subRefs.hasNext()) {
			//there is at least one reference
			Reference aReference = subRefs.next();
			String stateIdStoredInLinks = aReference.getStateId();
			String[] tokens = MetadataService.getTokens(aReference.getTargetId());
			String referencedDocName = PdpResourcesMgr.getURIFromDocument(aReference.getTargetId());
			IFile refFile = PdpTool.getFile(referencedDocName);
			boolean refFileExists = false;
			String stateId_ComputedOnFileInMemory = "";
			if (refFile.exists()) {
				refFileExists = true;
				String fileExtension = tokens[4];
				if (isAPureDesignExtension(fileExtension)) {
					// uses the shared resource to get the stateId
					RadicalEntity rad = PTEditorService.getSharedResource(new Path(referencedDocName));
					// Without a shared resource, the id stays empty, so the null check below fires
					// only when the shared resource itself has no state id.
					if (rad != null) {
						stateId_ComputedOnFileInMemory = rad.getStateId();
					}
					if (stateId_ComputedOnFileInMemory == null) {
						throw new RuntimeException("StateId null for : " + referencedDocName);
					}
				} else {
					//TODO: to improves, put case of non Pure extension with shared resource
					stateId_ComputedOnFileInMemory = PdpTool.computeStateIdOfFile(refFile);
				}
			}
			if (stateIdStoredInLinks.equals(stateId_ComputedOnFileInMemory)
					&& refFileExists) {
				continue;
			} else {
				// The generation is desynchronized with this resources 
				return true;
			}
		} //end of while
		return false;
	}
	
	/**
	 * Tells whether the state id kept in a link stands for the current state id of the design: the
	 * same id, or one that the equivalent state ids recorded for the design lead to. The work items
	 * of the equivalences followed are added to workItems as "number:title".
	 * @param linkStateId the state id kept in the link
	 * @param designName the design
	 * @param currentStateId the current state id of the design
	 * @param workItems receives the work items of the equivalences followed
	 * @return true if the state ids are equivalent
	 */
	public static boolean checkEquivalentId(String linkStateId, String designName, String currentStateId, List<String> workItems) {
		if (linkStateId == null || currentStateId == null) {
			return false;
		}
		EquivalentStateIdCache cache = EquivalentStateIdCache.getCurrentEquivalentStateIdCache();
		String stateId = linkStateId;
		List<String> followed = new ArrayList<String>();
		Set<String> seen = new HashSet<String>();
		seen.add(stateId);
		boolean found = true;
		while (found && !stateId.equals(currentStateId) && cache != null) {
			found = false;
			Iterator<EquivalentStateId> it = cache.getEquivalentStateIdForDesignId(designName);
			while (it != null && it.hasNext() && !found) {
				EquivalentStateId esi = it.next();
				if (stateId.equals(esi.getBeforeStateId()) && seen.add(esi.getAfterStateId())) {
					stateId = esi.getAfterStateId();
					followed.add(esi.getWorkItemNumber() + ":" + esi.getWorkItemTitle()); //$NON-NLS-1$
					found = true;
				}
			}
		}
		if (!stateId.equals(currentStateId)) {
			return false;
		}
		workItems.addAll(followed);
		return true;
	}

	/**
	 * Checks if the passed extension is managed by semanticEngine
	 * By using EPackage.
	 * @param extension the passed extension
	 * @return true if it is the case
	 */
	private static boolean isAPureDesignExtension(String extension) {
		// The list is built once, on first use, and kept for the life of the class, so packages
		// registered later are not seen. The lookup is case-sensitive against lower-case names.
		if (_modelExtensions == null) {
			// Collects the lower-case names of all concrete EClasses deriving from RadicalEntity
			_modelExtensions = new ArrayList<String>();
			for (Object object : EPackage.Registry.INSTANCE.values()) {
				if (object instanceof EPackage) {
					EPackage ePackage = (EPackage) object;
					ePackage.getESuperPackage();
					for (EClassifier eClassifier : ePackage.getEClassifiers()) {
						if (eClassifier instanceof EClass) {
							EClass eClass = (EClass) eClassifier;
							if (! eClass.isAbstract()) {
								for (EClass eSuperClass : eClass.getEAllSuperTypes()) {
									// The match is by simple name, not by class identity, so any
									// supertype named RadicalEntity qualifies.
									if (eSuperClass != null && RadicalEntity.class.getSimpleName().equals(eSuperClass.getName())) {
										_modelExtensions.add(eClass.getName().toLowerCase());
									}
								}
							}
						}
					}
				}
			}
		}
		return _modelExtensions.contains(extension);
	}
	
	/**
	 * Creates Markers to inform the user that the desynchronization is detected for this element
	 * and the reasons, ie names of all modified design elements.
	 * <br>
	 * NOTE: for each desynchronized element, only one message is displayed that's is the first in the list of all desynchronized elements. We add the number of the other 
	 * desynchronized ones in the message.
	 * @param filePath the path to the artifact
	 * @param modifiedDesign one of the name of design if needed
	 */
	private static void createDesynchronizationMarkerOf(IPath filePath, String modifiedDesign) {
		IFile file = PdpTool.getFile(filePath);
		// A generated file that no longer exists gets no marker, and nothing is reported.
		if (file.exists()) {
			IMarker existingMarkerForThatFile = null;
			try {
				// Only markers of exactly this type are found (subtypes excluded), and only on
				// this file. An existing marker just has its message replaced; its severity is
				// left as is.
				IMarker[] markers = file.findMarkers("com.ibm.pdp.desynchronized_generated_file_marker", false, IResource.DEPTH_ZERO);
				if (markers.length > 0) {
					existingMarkerForThatFile = markers[0];
					if (existingMarkerForThatFile.exists()) {
						existingMarkerForThatFile.setAttribute(IMarker.MESSAGE, REGENERATION_REQUIRED_MESS + " : " + modifiedDesign);
					}
				}else {
					IMarker m = file.createMarker("com.ibm.pdp.desynchronized_generated_file_marker");
					m.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_WARNING);
					m.setAttribute(IMarker.MESSAGE, REGENERATION_REQUIRED_MESS + " : " + modifiedDesign);
				}
			} catch (CoreException e) {
				Util.rethrow(e);
			}		
		}
	}
	
	/**
	 * Removes all desynchronisation markers from an artifact
	 * @param filePath the path to the artifact
	 */
	private static void removeDesynchronisationWarning(IPath filePath) {
		IFile file = PdpTool.getFile(filePath);
		try {
			if (file.exists()) {
				// Every marker of this type on the file is removed, not just the first.
				file.deleteMarkers("com.ibm.pdp.desynchronized_generated_file_marker", false, IResource.DEPTH_ZERO);
			}
		} catch (CoreException e) {
			Util.rethrow(e);
		}
	}
}
