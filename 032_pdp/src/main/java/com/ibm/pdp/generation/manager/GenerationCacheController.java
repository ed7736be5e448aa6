/*
 * Builds and uses an in-memory generation state cache, with one GenerationCacheData entry per .pdp
 * file in the workspace, and regenerates entries the user selects. Every method shares the static
 * generationCache, which getCache creates on first use. createGenerationCacheDatas loads the
 * persisted ArtifactStates and parses each .pdp file's generation references. It compares each
 * reference with the current state of its design, fills the cache, and writes newly computed
 * states back in one batch at the end. generateAll groups the selection by design and pattern
 * through getExtendedSelection, regenerates one file per group, then updates the entries and the
 * view.
 */
package com.ibm.pdp.generation.manager;

import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.framework.MigrationHelpTool;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.pattern.PdpPatternGenStatesExceptions;
import com.ibm.pdp.generation.manager.view.GenerationManagerView;
import com.ibm.pdp.generation.menu.SynchronizationTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.ArtifactState;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.io.MetadataStateAccess;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.lucene.search.MatchAllDocsQuery;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.progress.IProgressService;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * This class contains all the business behind the generation state and the
 * interface with GenerationCache
 * 
 * 
 */
public class GenerationCacheController {
	
	/**
	 * The copyright
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2014, 2017.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Local cache
     */
	private static GenerationCache generationCache;
	
	/**
	 * Singleton
	 * 
	 * @return the cache
	 */
	public static GenerationCache getCache(){
		// The cache object is created once and then kept; rebuilding replaces only its data list,
		// so callers holding the cache see the new data.
		if(generationCache == null) {
			generationCache = new GenerationCache();
		}
		return generationCache;
	}
	
	/**
	 * Create the generation cache data
	 * 
	 * @param monitor the progress monitor
	 */
	public static void createGenerationCacheDatas(IProgressMonitor monitor) {
		// Delegates with cacheDesignsIds true, so each entry keeps its list of modified design
		// ids.
		createGenerationCacheDatas(true, monitor);
		
	}

	/**
	 * Create the generation cache data
	 * @param cacheDesignsIds True if cache design names
	 * @param monitor the progress monitor
	 */
	public static void createGenerationCacheDatas(boolean cacheDesignsIds, IProgressMonitor monitor) {
		
		// getCache never returns null, so the old list is always dropped here; a new list is made
		// only when the first entry is added, so a scan that finds no .pdp file leaves the data
		// null.
		if (GenerationCacheController.getCache() != null)
			GenerationCacheController.getCache().setGenerationCacheDatas(null);
		
		if (monitor != null) {
			monitor.setTaskName(Messages.GenerationCacheController_Finding_all_pdp);
		}
		
		// get ArtifactStates
		MetadataStateAccess metadataStateAccess = MetadataStateAccess.getMetadataStateAccess();
		// MatchAllDocsQuery returns every ArtifactState in the metadata index.
		List<ArtifactState> existingArtifactStates = metadataStateAccess.queryArtifactStates(new MatchAllDocsQuery());

		// Keys have the form artifactId,rank,patternId,versionId, so artifact "D", rank 2, pattern
		// "P" and version "v1" give "D,2,P,v1". The composite key built in the reference loop uses
		// the same form, so it finds these entries. States computed during the scan are added here
		// too.
		HashMap<String, String> genStateIDByLogicalName = new HashMap<String, String>();
		
		
			
		for (ArtifactState existingArtifactState : existingArtifactStates) {
			String artifactLogicalName = existingArtifactState.getArtifactId() + ","+existingArtifactState.getRank()+","+existingArtifactState.getPatternId()+","+existingArtifactState.getVersionId(); //$NON-NLS-1$
			String existingArtifactStateId = existingArtifactState.getStateId();
			genStateIDByLogicalName.put(artifactLogicalName, existingArtifactStateId);
		}

		// New states are collected here and written only after the last file; returning on
		// cancellation skips that write.
		List<ArtifactState> toBeWrittenArtifactStates = new ArrayList<ArtifactState>();
		List<IFile> pdpFiles = PdpTool.findAllPDPFiles(monitor);
		// Cancelling during the file search returns before any entry is built.
		if (monitor != null && monitor.isCanceled()){
			return;
		}
		
		int iTotal = pdpFiles.size();
		if (monitor != null) {
			monitor.beginTask("", iTotal); //$NON-NLS-1$
			monitor.setTaskName(Messages.GenerationCacheController_Computing_generation_state);
		}
		int iWorked = 0;
		// Progress is reported in chunks. With 250 files the step is 2; with 50 files 50/100 is 0,
		// so the step becomes 5; with 7 files both divisions give 0, so the step is 1.
		int step = iTotal/100;
		if (step == 0)
			step = iTotal/10;
		if (step == 0)
			step = 1;
		// Maps designID to the design's current stateId across all files, so a design shared by
		// many .pdp files is fetched from the model only while no non-null value is stored.
		HashMap<String, String> stateIdMap = new HashMap<String, String>();
		for (Iterator<IFile> iterator = pdpFiles.iterator(); iterator.hasNext();) {
			IFile pdpFile = iterator.next();
			
			iWorked++;
			
			String logicalPdpFile = pdpFile.getFullPath().toString();
			// The generated source location is derived from the .pdp file's workspace path.
			String generatedArtifactName = PdpTool.computeSourceFileLocationFromPdpFileLocation(logicalPdpFile);
			
			String designName = null;
			String pattern = null;
			
			// Both lists stay null until the first hit, so a file with no changes keeps null
			// lists; later code treats null and empty alike.
			ArrayList<String> modifiedDesigns = null;
			ArrayList<String> reActivateSynchronizationWorkItems = null;
			
			// Zero means no generation date was recorded; getPrintableLastGenerationDate shows
			// such entries with an empty date.
			long generationTimeStamp = 0;
			
			InputStream contents = null;
			try {
				PdpFileGenerationLinksParser parser = new PdpFileGenerationLinksParser();
				contents = pdpFile.getContents();
				 
				// first generation links extraction
				PdpFileGenerationLinksParserResult parserResult = parser.parse(contents, null, true /* searching for all references */);
	
				designName = parserResult.getMainRef().getTargetId();
				pattern = parserResult.getPatternName();
				if (parserResult.getLastGenerationDate() != null) {
					// The date text must be a decimal millisecond count; parseLong rejects
					// anything else with NumberFormatException, which is not caught by the
					// CoreException handler below.
					generationTimeStamp = Long.parseLong(parserResult.getLastGenerationDate());
				}
				
				// analyze generation references
				Iterator<Reference> generatedRefIter = parserResult.getGenerationRefs().iterator(); 
				while (generatedRefIter.hasNext()) {
					Reference ref = generatedRefIter.next();
					String designID = ref.getTargetId();
					
					String tempRefId = ref.getStateId();
					String tempStateId = null;
					
					// A reference carrying a genId property is checked by generation state id when
					// that feature is activated; otherwise only the stateId check in the else
					// branch applies.
					Property prop_genId = ref.getProperty("genId"); //$NON-NLS-1$
					String refGenId = (prop_genId == null)?null:prop_genId.getValue();
					
					if (refGenId != null && PdpPatternGenStatesExceptions.isGenStateIDActivated) {
						// Here the concept of genStateID is implemented
						String _pattern_VersionUsed = parserResult.getPatternGenStateVersion();
						String rank = parserResult.getRank();
						
						// The plain designID is the key unless the pattern has a last gen-state
						// version. In that case the composite key in the persisted format is used.
						String mapKey = designID;
						String patternLastVersion = PdpPatternGenStatesExceptions.getPatternGenStateLastVersion(pattern);
		        		if (patternLastVersion != null) {
		        			mapKey = designID+","+rank+","+pattern+","+_pattern_VersionUsed; //$NON-NLS-1$
		        		}
		        		// check if current state has already been calculated or not
		        		String localGenStateId = genStateIDByLogicalName.get(mapKey);
		        		String localGenStateId_ComputedOnFileOnDisk = null;
		        		RadicalEntity re = null;
		        		if (localGenStateId != null) {
		        			localGenStateId_ComputedOnFileOnDisk = localGenStateId;
		        		} else {
		        			// When the pattern has no last version nothing is computed, so null is
		        			// stored for the key. Because refGenId is non-null, the comparison
		        			// below then always falls through to the stateId check.
		        			String _RPP_designID = PdpTool.addRPPFolderToFileName(designID);
		        			if (patternLastVersion != null) {
		        				re = PTModelService.getResource(new Path(_RPP_designID));
		        				// A design that cannot be loaded counts as modified. continue
		        				// moves to the next reference without storing anything under the
		        				// key, so a later reference with the same key tries the load
		        				// again.
		        				if (re == null) {
		        					if (modifiedDesigns == null)
		        						modifiedDesigns = new ArrayList<String>();
		        					modifiedDesigns.add(designID.intern());
		        					continue;
		        				}
		        				
		        				// A null genStateId is logged as an error and stored as null; get
		        				// then reads it back as a miss, so the next reference with this
		        				// key computes it again.
		        				localGenStateId_ComputedOnFileOnDisk = PdpPatternGenStatesExceptions.getGenStateId(re, pattern, false, _pattern_VersionUsed, rank);
		        				if (localGenStateId_ComputedOnFileOnDisk == null) {
		        					StatusManager.getManager().handle(new Status(IStatus.ERROR, "com.ibm.pdp.references", "genStateId is null for " + _RPP_designID+" with pattern :"+pattern+":"+_pattern_VersionUsed));    		//$NON-NLS-1$ //$NON-NLS-2$
		        				} else {
		        					// Add this state entry to re-write it in ArtifactState
		    						ArtifactState toBeWrittenArtifactState = MetaFactory.eINSTANCE.createArtifactState();
		    						// The new state's fields match the parts of the composite key,
		    						// so the next scan finds it in the index; the rank text is
		    						// parsed as an int.
		    						toBeWrittenArtifactState.setArtifactId(re.getDesignId(re.getProject()));
		    						toBeWrittenArtifactState.setPatternId(pattern);
		    						toBeWrittenArtifactState.setVersionId(_pattern_VersionUsed);
		    						int iRank = Integer.parseInt(rank);
		    																	
		    						toBeWrittenArtifactState.setRank(iRank);
		    						toBeWrittenArtifactState.setStateId(localGenStateId_ComputedOnFileOnDisk);
		    						toBeWrittenArtifactStates.add(toBeWrittenArtifactState);
		        				}
		        				
		        			}
		        			// Caching the result here lets later references and files with the
		        			// same key skip the model load, as long as the value is non-null.
		        			genStateIDByLogicalName.put(mapKey, localGenStateId_ComputedOnFileOnDisk);
		        		}
						
						// A matching genId means this reference is in sync. A mismatch does not
						// mark the design modified yet: the stateId check below decides that.
						if (!refGenId.equals(localGenStateId_ComputedOnFileOnDisk)) { // modification detected
							String _RPP_DesignName = PdpTool.addRPPFolderToFileName(designID);
							// Memoised per designID through stateIdMap, as in the else branch.
							tempStateId = stateIdMap.get(designID);
							if(tempStateId == null) {
								tempStateId = PTModelService.getStateId(new Path(_RPP_DesignName));
								stateIdMap.put(designID, tempStateId);
							}
							// Check stateId hasn't been modified externally 
							ArrayList<String> reActivateSynchronizationWorkItemsForOneReference = new ArrayList<String>();
							// checkEquivalentId compares the reference's recorded stateId with the
							// design's current one and may fill the work items list; a false
							// result marks the design as modified.
							boolean equivalentStateId = SynchronizationTool.checkEquivalentId(tempRefId, _RPP_DesignName, tempStateId, reActivateSynchronizationWorkItemsForOneReference);
							// Work items from each reference are merged into the file's list
							// without duplicates.
							if (reActivateSynchronizationWorkItemsForOneReference != null && reActivateSynchronizationWorkItemsForOneReference.size() != 0) {
								if (reActivateSynchronizationWorkItems == null)
									reActivateSynchronizationWorkItems = new ArrayList<String>();
								for (String reActivateSynchronizationWorkItem:reActivateSynchronizationWorkItemsForOneReference) {
									if (!reActivateSynchronizationWorkItems.contains(reActivateSynchronizationWorkItem)) {
										reActivateSynchronizationWorkItems.add(reActivateSynchronizationWorkItem);
									}
								}
							}
							if (!equivalentStateId) { // stateId modification detected: add modifications design
								if (modifiedDesigns == null)
									modifiedDesigns = new ArrayList<String>();
								modifiedDesigns.add(designID.intern());
							}
						}
						
					} else {
						
						// Without a genId, or with gen states off, the design's current stateId
						// alone decides whether it changed since generation.
						String _RPP_DesignName = PdpTool.addRPPFolderToFileName(designID);
						tempStateId = stateIdMap.get(designID);
						if(tempStateId == null) {
							tempStateId = PTModelService.getStateId(new Path(_RPP_DesignName));
							stateIdMap.put(designID, tempStateId);
						}
						// Check stateId hasn't been modified externally 
						ArrayList<String> reActivateSynchronizationWorkItemsForOneReference = new ArrayList<String>();
						boolean equivalentStateId = SynchronizationTool.checkEquivalentId(tempRefId, _RPP_DesignName, tempStateId, reActivateSynchronizationWorkItemsForOneReference);
						if (reActivateSynchronizationWorkItemsForOneReference != null && reActivateSynchronizationWorkItemsForOneReference.size() != 0) {
							if (reActivateSynchronizationWorkItems == null)
								reActivateSynchronizationWorkItems = new ArrayList<String>();
							for (String reActivateSynchronizationWorkItem:reActivateSynchronizationWorkItemsForOneReference) {
								if (!reActivateSynchronizationWorkItems.contains(reActivateSynchronizationWorkItem)) {
									reActivateSynchronizationWorkItems.add(reActivateSynchronizationWorkItem);
								}
							}
						}
						if (!equivalentStateId) { // stateId modification detected: add modifications design
							if (modifiedDesigns == null)
								modifiedDesigns = new ArrayList<String>();
							modifiedDesigns.add(designID.intern());
						}
					}
				}
			} catch (CoreException e) {
				// An unreadable .pdp file names no design: it is reported and left out of the cache.
				StatusManager.getManager().handle(new Status(IStatus.ERROR, "com.ibm.pdp.references", logicalPdpFile, e)); //$NON-NLS-1$
				continue;
			} finally {
				// The finally block closes the stream whether parsing ended normally, by exception
				// or by continue; a failure while closing is ignored.
				if (contents != null) {
					try {
						contents.close();
					} catch (IOException e) {
					}
				}
			}

			// The summary shows the first modified design plus a count of the rest, so
			// ["A","B","C"] gives "A (+2)"; it is empty when the file is in sync.
			boolean synchronizedPdp = modifiedDesigns == null || modifiedDesigns.size() == 0;
			String desynchronizationMessage = ""; //$NON-NLS-1$
			if (!synchronizedPdp) {
				desynchronizationMessage = modifiedDesigns.get(0);
				if (modifiedDesigns.size() > 1) {
					desynchronizationMessage += " (+" + (modifiedDesigns.size() - 1) + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			}
			// The design file is resolved from its qualified name so its error markers can be
			// read.
			IPath pathFromFullyQualifiedName = PTModelService.getPath(designName);
			IFile iFile = PdpTool.getFile(pathFromFullyQualifiedName);

			boolean inError = false;
			try {
				// DEPTH_ZERO checks markers on the design file itself only. A CoreException leaves
				// inError false.
				int maxProblemSeverity = iFile.findMaxProblemSeverity(null, false, IResource.DEPTH_ZERO);
				inError = maxProblemSeverity == IMarker.SEVERITY_ERROR;
			} catch (CoreException e) {
			}

					
			// remplir le tableau qui sera construit au lancement du cache
			GenerationCacheData gcd = new GenerationCacheData();
			gcd.setDesignName(designName);
			gcd.setGeneratedProductFullName(generatedArtifactName);
			gcd.setPatternName(pattern);
			gcd.setDesynchroMessage(desynchronizationMessage);
			gcd.setLastGenerationDate(generationTimeStamp);
			gcd.setDesignInError(inError);
			// An entry is marked for regeneration exactly when at least one design was found
			// modified.
			gcd.setToReGenerate(!synchronizedPdp);
			if (reActivateSynchronizationWorkItems != null && reActivateSynchronizationWorkItems.size() != 0) {
				// The entry gets its own copy of the merged work items; it stays null when there
				// are none.
				List<String> listReActivateSynchronizationWorkItems = new ArrayList<String>();
				for (String reActivateSynchronizationWorkItem:reActivateSynchronizationWorkItems) {
					listReActivateSynchronizationWorkItems.add(reActivateSynchronizationWorkItem);
				}
				gcd.setReActivateSynchronizationWorkItems(listReActivateSynchronizationWorkItems);
			}
			// With cacheDesignsIds false the entry keeps no modified design list, only the summary
			// message.
			if (cacheDesignsIds)
				gcd.setModifiedDesigns(modifiedDesigns);
			// The data list is created on the first entry and attached to the shared cache, so
			// entries added so far stay visible if a later cancellation returns early.
			ArrayList<GenerationCacheData> generationCacheDatas = GenerationCacheController.getCache().getGenerationCacheDatas();
			if (generationCacheDatas == null) {
				generationCacheDatas = new ArrayList<GenerationCacheData>();
				GenerationCacheController.getCache().setGenerationCacheDatas(
						generationCacheDatas);
			}
			generationCacheDatas.add(gcd);

			// Ticks by step units every step-th file.
			if (monitor != null && iWorked%step == 0) {
				monitor.worked(step);
			}
			
			// Cancelling between files returns with the entries built so far but writes none of
			// the collected states.
			if (monitor != null && monitor.isCanceled()){
				return;
			}
		}

		// Update ArtifactStates database with all states compute for this extraction
		metadataStateAccess.writeArtifactStates(toBeWrittenArtifactStates);
	}

	/**
	 * Regenerates the selected datas and the datas sharing their design and pattern
	 * 
	 * @param list
	 * @param monitor 
	 * @param view
	 * @throws Exception 
	 */
	public static void generateAll(final List<?> list,
			IProgressMonitor monitor, final GenerationManagerView view)
			throws Exception {

		// Runs regeneration as a WorkspaceModifyOperation. sb collects the names of failed designs
		// and is read later by the UI runnable.
		class GenerateAll extends WorkspaceModifyOperation {
			
			List<?> myList;
			GenerationManagerView myView;
			StringBuilder sb;
			
			GenerateAll(List<?> list, GenerationManagerView gmv) {
				myList = list;
				myView = gmv;
			}
			
			protected void execute(IProgressMonitor monitor) throws CoreException,
					InvocationTargetException, InterruptedException {
								
				// Groups the selection by design and pattern; a null map, from an empty selection,
				// makes the operation do nothing.
				final HashMap<String, List<GenerationCacheData>> map = GenerationCacheController
				.getExtendedSelection(myList);

		if (map != null) {

			Iterator<String> iter = map.keySet().iterator();
			// One unit of work per design and pattern group.
			monitor.beginTask(Messages.GenerationCacheController_Multiple_generation, map.size());
			IController controller = null;
			
			sb = new StringBuilder();
			
			while (iter.hasNext()) {
				String name = iter.next();
				List<GenerationCacheData> list = map.get(name);
				
				// Only the first entry of each group is regenerated. getExtendedSelection puts
				// non-CBL entries from the cache at the front, so one of those is chosen when
				// present; otherwise the first selected entry is used.
				GenerationCacheData gcd = list.get(0); 
				String generatedFile = gcd.getGeneratedProductFullName();
				
				// A null controller means regeneration failed. The design name is added to the
				// error text, and the header is added only before the first name.
				controller = MigrationHelpTool.reGenerate(generatedFile,
						new SubProgressMonitor(monitor, 1));
				
				if (controller == null) {
					
					if (sb.length() == 0) {
						sb.append(Messages.DEFAULT_MESS);
						sb.append("\r\n");
					}
					sb.append(gcd.getDesignName());
					sb.append("\r\n");
					
				} else {
				
					// After success the whole group is marked as in sync. Other entries take the
					// new timestamp only if they already had one, so an entry with date 0 still
					// shows no date.
					gcd.setDesynchroMessage("");
					gcd.setToReGenerate(false);
					long generationTimeStamp = controller.getGenerationLink().getGenerationTimeStamp();
					gcd.setLastGenerationDate(generationTimeStamp);
					
					if (list.size() > 1) {
						for (int i=1; i<list.size(); i++) {
							gcd = list.get(i);
							gcd.setDesynchroMessage("");
							gcd.setToReGenerate(false);
							if (gcd.getLastGenerationDate() != 0)
								gcd.setLastGenerationDate(generationTimeStamp);
						}
					}
				}
			}
			
			// The hint to see the error log is added only when at least one design failed.
			if (sb.length() != 0) {
				sb.append("\r\n");
				sb.append(Messages.SEE_ERROR_LOG_FOR_DETAILS);
			}
			
			if (myView != null) {
				// The dialog and the view refresh are posted to the display thread, because SWT
				// widgets may be used only there. The view is refreshed whether or not anything
				// failed.
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						if (sb.length() != 0) {
							String title = com.ibm.pdp.generation.menu.Messages.PacGeneratorLabels_GENERATION_PROCESS;
							MessageDialog.openError(null, title, sb.toString());
							PdpTool.openErrorLog();
						}
						myView.refresh(false);
					}
				});
			}
		}
			}	
		}

		GenerateAll operation = new GenerateAll(list, view);
		// Inside a running workbench the progress service supplies its own monitor and busy
		// cursor. Otherwise the operation runs directly with the caller's monitor. Either way, any
		// exception is rethrown wrapped in a RuntimeException.
		if (PlatformUI.isWorkbenchRunning()) {
			IWorkbench wb = PlatformUI.getWorkbench();
			IProgressService ps = wb.getProgressService();
			try {
			ps.busyCursorWhile(operation);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		} else {
			try {
				operation.execute(monitor);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}	
	}

	/**
	 * @param datas
	 * 
	 * @return selected datas and all other datas based on same pattern and same
	 *         design
	 */
	static HashMap<String, List<GenerationCacheData>> getExtendedSelection(List<?> datas) {
		// An empty or null selection returns null, which generateAll treats as nothing to do.
		if (datas == null || datas.size() == 0) // return null if selection is empty
			return null;
		// Groups the selected entries under getIdentifierForGeneration, which has the form
		// "design:pattern".
		HashMap<String, List<GenerationCacheData>> result = new HashMap<String, List<GenerationCacheData>>(datas.size());
		
		Iterator<?> iter = datas.iterator();
		
		while (iter.hasNext()) {
			GenerationCacheData gcd = (GenerationCacheData) iter.next();
			String key = gcd.getIdentifierForGeneration();
			List<GenerationCacheData> list = result.get(key);
			if (list == null) {
				list = new ArrayList<GenerationCacheData>();
				result.put(key, list);
			}
			list.add(gcd);
		}
		
		// The field is read directly rather than through getCache, so when no cache exists only
		// the selected entries are returned.
		if (generationCache == null)
			return result;
		
		Iterator<GenerationCacheData> iter2 = generationCache.getGenerationCacheDatas().iterator();
		
		while (iter2.hasNext()) { 
			GenerationCacheData gcd = iter2.next();
			String key = gcd.getIdentifierForGeneration();
			List<GenerationCacheData> list = result.get(key);			
			 
			// GenerationCacheData defines no equals, so contains compares identity. Cached entries
			// sharing a selected key join the group: non-CBL ones at the front and CBL ones at the
			// end. For a selected X.cbl with Y.map cached under the same key, the group becomes
			// [Y.map, X.cbl].
			if (list != null && !list.contains(gcd)) { // add others (duplication assumed)
				if (!gcd.getGeneratedProductFullName().toUpperCase().endsWith("CBL")) //$NON-NLS-1$
					list.add(0, gcd);
				else
					list.add(gcd);
			}
		}

		return result;
	}

}
