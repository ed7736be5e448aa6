package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.explorer.model.service.PTMigrationService;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.AggregateValue;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.ExportInfo;
import com.ibm.pdp.mdl.kernel.MetaEntityType;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMacroComment;
import com.ibm.pdp.mdl.pacbase.PacMergePriorityValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import com.ibm.pdp.util.containers.ArraySortedSet;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;

public class ModelTransformation2 extends Transformation {		

	private static String DATA_ELEMENT_EXTENSION = "dataelement";

	protected TransformedEntities2 aTe;
		
	protected String currentProject;
	private String lastDefinitionType = null;		
	private AggregateValue currentAggregateValue;
	
	private HashMap<String, ServerDialogExtension> dialogServerExtension;
	
	private boolean isJournalImport;
	
	private HashMap<String, List<String>> dataElementToResynchronize;

	/**
	 * Runs when a definition type ends. For DataElement it copies master state ids down each
	 * package chain gathered in dataElementToResynchronize. It then finalises and drops the
	 * current aggregate value. It does nothing when no type has been recorded yet.
	 */
	private void endOfType() {
		if (lastDefinitionType == null) {
			 return;
		}
		if (lastDefinitionType.equals("DataUnit")) {
		} else if (lastDefinitionType.equals("DataElement")) {
			//traitement de synchro lors de l import en multisession					
			if (dataElementToResynchronize == null) {
				return;
			}
			Iterator<String> deCodeIter = dataElementToResynchronize.keySet().iterator();
			while (deCodeIter.hasNext()) {
				String deCode = deCodeIter.next();
				List<String> packs = dataElementToResynchronize.get(deCode);
				// Holds entities resolved from disk, indexed like packs, so a master resolved for
				// one child is reused for later children.
				RadicalEntity[] loadedEntities = new RadicalEntity[packs.size()];
				//for each list packs, assign nearest parent if exist
				for (int i = 1; i < packs.size(); i++) {
					//search nearest parent for packs[i]
					String currentChildPack = packs.get(i);
					int masterIndex = -1;
					// Scans backwards, so the nearest earlier pack that is a string prefix of the
					// child wins. With packs ["A","AB","ABC"], "ABC" gets "AB" as its master, not
					// "A". Packs must therefore list parents before children, and i starts at 1
					// because the first pack has no earlier candidate.
					for (int j = i - 1; j >= 0; j--) {
						String candidatePack = packs.get(j);
						if (currentChildPack.startsWith(candidatePack)) {
							masterIndex = j;
							break;
						}
					}
					//resolve
					if (masterIndex != -1) {
						RadicalEntity master = loadedEntities[masterIndex];
						if (master == null) {
							String library = EntitiesInformation.getLibrary(packs.get(masterIndex));
							String projectName = ImportMigration2.locationName + "." + library;
							master = aTe.searchDataElement(deCode, projectName);
							if (master == null) {
								projectName = getSplitProject(projectName, "RUB", deCode);
								master = PTModelService.resolveResource(
										projectName, "", deCode, DATA_ELEMENT_EXTENSION);	
								loadedEntities[masterIndex] = master;
							}
						}
						
						String library = EntitiesInformation.getLibrary(packs.get(i));
						String projectName = ImportMigration2.locationName + "." + library;
						RadicalEntity subordonnate = aTe.searchDataElement(deCode, projectName);
						// Only a subordinate resolved from disk is saved here. One found in aTe is
						// only updated in memory.
						boolean loadedFromDisk = false;
						if (subordonnate == null) {
							projectName = getSplitProject(projectName, "RUB", deCode);
							subordonnate = PTModelService.resolveResource(
									projectName, "", deCode, DATA_ELEMENT_EXTENSION);
							loadedEntities[i] = subordonnate;
							loadedFromDisk = true;
						}
						
						if (master != null && subordonnate != null ) {
							String masterStateId = master.getStateId();
							// The subordinate is rewritten only when the master has a state id
							// that differs from the one already recorded. A failed save is logged
							// and the loop goes on.
							if (masterStateId != null 
								&& !masterStateId.equals(subordonnate.getMasterStateId())) {
								subordonnate.setMasterStateId(master.getStateId());
								if (loadedFromDisk) {
									try {
										subordonnate.save();
									} catch (IOException e) {
										logError(e.getMessage(), IStatus.ERROR);	
										e.printStackTrace();									
									}
								}
							}
						}
					}
				}	
			}
			// Reset so the next DataElement block starts with no pending resynchronization.
			dataElementToResynchronize = null;							
		}
		initUnspecifiedFieldsForCurrentAggregateValue();
		currentAggregateValue = null;
	}
	
	

	private DataComponent findDataComponentInSegment(DataDescription description) {
		return null;
	}
	
	/**
	 * Writes every entity of the given type to the workspace, skipping excluded ones and ones
	 * whose content is unchanged, and updates the ImportMigration2 counters. "DIAL" stands for the
	 * five dialog types, and "PacLibrary" takes its own path. DataUnit is followed by
	 * DataAggregate and UserEntity by Meta.
	 */
	private void saveAndRemove(String type) {
		if (ImportMigration2.onlyScanRQandBIBRES) return;
		if ("DIAL".equals(type)) {
			saveAndRemove("PacDialog");
			saveAndRemove("PacDialogServer");
			saveAndRemove("PacDialogMonitor");
			saveAndRemove("PacDialogFolder");
			saveAndRemove("PacDialogFolderView");
			if (dialogServerExtension != null) {
				dialogServerExtension.clear();
			}
			return;
		}
		if ("PacLibrary".equals(type)) {
			// The INTER project, programs and the cr meta entity type are written before any
			// library.
			createInterLibraryProjectAndContent();
			List<RadicalEntity> libs = aTe.getEntityList("PacLibrary");
			if (libs == null) return; // No library to save
			Iterator<RadicalEntity> iter = libs.iterator();
			while (iter.hasNext()) {
				RadicalEntity re = iter.next();
				ExportInfo ei = re.getExportInfo();
				// Without export info on the entity or its project, the library takes the else
				// branch, which builds the project from its own project name.
				if (ei == null) {
					ei = getExportInfo(re.getProject());
				}
				IProject proj = null;
				if (ei != null) {
					try {
						proj = PTMigrationService.createProject(ei.getProject(), ImportMigration2.locationName, re.getLabel());
						List<String> projects = new ArrayList<String>();
						for (Object eInfo : ei.getPaths()) {
							projects.add(((ExportInfo)eInfo).getProject());
						}
						PTMigrationService.setDesignPath(proj, projects);	
						
						String designId = re.getDesignId(ei.getProject());
						re.setProject(ei.getProject());

						// Counted before the exclusion test, so excluded libraries are included in
						// the total.
						ImportMigration2.totalCountEntities++;
						if (ImportMigration2.excludes != null && ImportMigration2.excludes.contains(designId)) {
							continue;
						}	
						if (isJournalImport) {
							EntitiesInformation.LockedEntity lo = createLockedEntity(re, null, false);
							ImportMigration2.getEntitiesInfo().addEntitiesToUnlock(lo);		
						}	
						//deja migre ?
						if (ImportMigration2.multiSessionImport
							|| ImportMigration2.overwrite
							|| !PTMigrationService.exists(designId)) {																
							Path path = new Path(getPlatformURI(designId));
							if (ResourcesPlugin.getWorkspace().getRoot().exists(path)) {
								ExportInfo exportInfo = re.getExportInfo();
								// Export info is detached so it takes no part in the content
								// comparison, then restored on both outcomes.
								re.setExportInfo(null);
								if (ImportMigration2.multiSessionImport) {
									if (ImportMigration2.existingDesigns != null) {
										ImportMigration2.existingDesigns.remove(path.toString());
									}
									if (ImportMigration2.multiSessionMapProject != null) {
										ImportMigration2.multiSessionMapProject.add("/" + re.getProject());
									}
								}
								
								//comparaison du contenu 
								try {
									if (MigrationModelUtil.isSameEntityContents(path, re, true, true)) {
										re.setExportInfo(exportInfo);
										continue;
									}									
								} catch (IOException e) {			
									// A failed comparison propagates, while a failed write below
									// is only logged.
									com.ibm.pdp.util.Util.rethrow(e);
								}				
								re.setExportInfo(exportInfo);
								ImportMigration2.modifiedCountEntities++;
							}
							else {
								ImportMigration2.createdCountEntities++;
							}
												
							try {		
								ImportMigration2.writedCountEntities++;							
								PTMigrationService.createFile(re, true);		
								ImportMigration2.writedEntities.add(designId);
							} catch (IOException e) {
								logError(e.getMessage(), IStatus.ERROR);	
								e.printStackTrace();
							}
							continue;
						}
					} catch (CoreException e) {
						logError(e.getMessage(), IStatus.ERROR);	
						e.printStackTrace();
						continue;
					}
				} else {	
					try {	
						proj = PTMigrationService.createProject(re.getProject(), ImportMigration2.locationName, re.getProject());

						String designId = re.getDesignId(re.getProject());
						if (ImportMigration2.excludes != null && ImportMigration2.excludes.contains(designId)) {
							continue;
						}
						if (isJournalImport) {
							EntitiesInformation.LockedEntity lo = createLockedEntity(re, null, false);
							ImportMigration2.getEntitiesInfo().addEntitiesToUnlock(lo);		
						}
						//deja migre ?
						if (!ImportMigration2.overwrite
							&& PTMigrationService.exists(designId)) {
							continue;
						}
						try {
							PTMigrationService.createFile(re, true);
							ImportMigration2.writedEntities.add(designId);
						} catch (IOException e) {
							logError(e.getMessage(), IStatus.ERROR);
							e.printStackTrace();
						}
					} catch (CoreException e) {
						logError(e.getMessage(), IStatus.ERROR);
						e.printStackTrace();
					}
				}
			}
			// Runs after all libraries are written, since it reads each root library through
			// aTe.searchLibrary.
			createSplitProjects();
			return;		
		}
		List<RadicalEntity> libs = aTe.getEntityList(type);
		if (libs == null) return; // No entity to save
		// Sorting groups entities by package and then by name, which is the order findMaster scans
		// backwards over.
		List<RadicalEntity> sortedList = getSortedListByProject(libs);		
		int lenght = sortedList.size();
		int i = 0;		
		while (i < lenght) {
			RadicalEntity re = sortedList.get(i);	
			// The master's in-memory state id is set before the split project is adjusted and
			// before the design id is computed.
			RadicalEntity master = findMaster(sortedList, i);
			String stateIDFromMemory = null;
			if (master != null) {				
				stateIDFromMemory = master.getStateId();
				re.setMasterStateId(stateIDFromMemory);
			}
			modifySplitProject(re);

			String designId = re.getDesignId(re.getProject());
			ImportMigration2.totalCountEntities++;
			if (ImportMigration2.excludes != null && ImportMigration2.excludes.contains(designId)) {
				++i;
				continue;
			}			
			//deja migre ?
			if (ImportMigration2.multiSessionImport																			
				|| ImportMigration2.overwrite
				|| !PTMigrationService.exists(designId)) {																
				Path path = new Path(getPlatformURI(designId));
				if (ResourcesPlugin.getWorkspace().getRoot().exists(path)) {

					if (isJournalImport) {
						EntitiesInformation.LockedEntity lo = createLockedEntity(re, null, false);
						ImportMigration2.getEntitiesInfo().addEntitiesToUnlock(lo);		
					}

					//comparaison du contenu 
					ExportInfo exportInfo = re.getExportInfo();
					re.setExportInfo(null);
					re.setExportInfo(exportInfo);
					
					if (ImportMigration2.existingDesigns != null) {
						ImportMigration2.existingDesigns.remove(path.toString());
					}
					try {
						if (MigrationModelUtil.isSameEntityContents(path, re, true, true)) {
							aTe.clearEntityList(type);			
							++i;
							continue;
						}									
					} catch (IOException e) {			
						com.ibm.pdp.util.Util.rethrow(e);
					} catch (CoreException e) {
						com.ibm.pdp.util.Util.rethrow(e);
					}				
					ImportMigration2.modifiedCountEntities++;
				}
				else {
					ImportMigration2.createdCountEntities++;
				}
									
				try {		
					ImportMigration2.writedCountEntities++;			
					PTMigrationService.createFile(re, true);				
					ImportMigration2.writedEntities.add(designId);
					aTe.clearEntityList(type);					
				} catch (IOException e) {
					logError(e.getMessage(), IStatus.ERROR);	
					e.printStackTrace();
				}				
			}
			++i;
		}
		// Recursion writes the dependent type right after its owner type.
		if ("DataUnit".equals(type)) {			 
			saveAndRemove("DataAggregate");
		}
		if ("UserEntity".equals(type)) {			 
			saveAndRemove("Meta");
		}
	}

	/**
	 * Returns the nearest earlier entity in sortedList that has a different project and either an
	 * empty converted library, or a package contained in this entity's package together with the
	 * same name. Returns null when none matches. sortedList must come from getSortedListByProject,
	 * and getPackageForLib must return non-null for this entity's library.
	 */
	public RadicalEntity findMaster(List<RadicalEntity> sortedList, int i) {
		RadicalEntity re = sortedList.get(i);					
		String reProject = re.getProject();
		//recupere la library depuis le project de l'element courant
		int reBeginIndex = re.getProject().lastIndexOf('.')+1;
		// The library is the text after the last '.', e.g. "LOC.ABC" gives "ABC". A project
		// without a dot is used whole.
		String reLib = ((String)re.getProject().substring(reBeginIndex)).trim();
		reLib = convertProjectToOriginProject(reLib);
		String rePack = ImportMigration2.getEntitiesInfo().getPackageForLib(reLib);
		RadicalEntity master = null;
		for (int j = (i - 1); j >= 0; j--) {
			RadicalEntity masterCandidate = sortedList.get(j);
			String masterCandidateProject = masterCandidate.getProject();
			if (!reProject.equals(masterCandidateProject)) {
				int mcBeginIndex = masterCandidate.getProject().lastIndexOf('.')+1;
				String mcLib = ((String)masterCandidate.getProject().substring(mcBeginIndex)).trim();	
				mcLib = convertProjectToOriginProject(mcLib);
				// A candidate whose library converts to empty is taken as master regardless of its
				// name.
				if (mcLib.length() == 0) {
					master = masterCandidate;
					break;
				}
				String mcPack = ImportMigration2.getEntitiesInfo().getPackageForLib(mcLib);
				if (rePack.indexOf(mcPack) != -1
					&& re.getName().equals(masterCandidate.getName())) {
					master = masterCandidate;
					break;
				}
			}
		}
		return master;
	}
	
	/**
	 * Entities in different projects compare by the package of their library. Within one project
	 * they compare by name, then by class name.
	 */
	public static List<RadicalEntity> getSortedListByProject(List<RadicalEntity> libs) {
		// tri par package, puis par code, puis par nom de classe
		Comparator<RadicalEntity> projectComp = new Comparator<RadicalEntity>() {

			public int compare(RadicalEntity re1, RadicalEntity re2) {					
				String re1Project = re1.getProject() ;
				String re2project = re2.getProject();
				if (!re1Project.equals(re2project)) {				
					// recupere la library depuis le project de l'element courant
					int re1BeginIndex = re1.getProject().lastIndexOf('.') + 1;
					String re1Lib = ((String) re1.getProject().substring(re1BeginIndex)).trim();
					// INTER is looked up under the key "***". Only PacErrorLabel libraries go
					// through convertProjectToOriginProject.
					if (re1Lib.equals("INTER")) {
						re1Lib = "***";
					}
					if (re1 instanceof PacErrorLabel) {
						re1Lib = ModelTransformation2.getInstance().convertProjectToOriginProject(re1Lib);							
					}
					// recupere la library depuis le project de l'element suivant
					int re2BeginIndex = re2.getProject().lastIndexOf('.') + 1;
					String re2Lib = ((String) re2.getProject().substring(re2BeginIndex)).trim();	
					if (re2Lib.equals("INTER")) {
						re2Lib = "***";
					}
					if (re2 instanceof PacErrorLabel) {
						re2Lib = ModelTransformation2.getInstance().convertProjectToOriginProject(re2Lib);							
					}
					
					// recupere les packages correspondant aux librairies
					String re1Pack = ImportMigration2.getEntitiesInfo().getPackageForLib(re1Lib);
					String re2Pack = ImportMigration2.getEntitiesInfo().getPackageForLib(re2Lib);
					return re1Pack.compareTo(re2Pack);
				}
				String re1Code = re1.getName();
				String re2Code = re2.getName();
				int codeCompare = re1Code.compareTo(re2Code);
				if (codeCompare != 0) {
					return codeCompare;
				}
				return re1.getClass().getName().compareTo(re2.getClass().getName());
			}	
		};	
		ArraySortedSet<RadicalEntity> sortedRadicalEntity = new ArraySortedSet<RadicalEntity>(projectComp);
		sortedRadicalEntity.addAll(libs);
		List<RadicalEntity> sortedList = sortedRadicalEntity.asList();
		return sortedList;	
	}
	
	/**
	 * For each hierarchy key that is not a package, creates its project with a design path of its
	 * parents, nearest first, followed by the root library's export paths. With C->B and B->A, C
	 * gets [loc.B, loc.A] plus A's paths. The table must be acyclic and the root must be a library
	 * known to aTe.
	 */
	private void createSplitProjects() {
		HashMap<String, String> projectHierarchy = ImportMigration2.getEntitiesInfo().getProjetHierarchyTable();

		if (projectHierarchy == null) return; //Nothing to build
		
		Iterator<String> keyIter = projectHierarchy.keySet().iterator();		
		while (keyIter.hasNext()) {
			String key = keyIter.next();
			String pack = ImportMigration2.getEntitiesInfo().getPackageForLib(key);
			if (pack != null) {
				// Keys that map to a package are not projects and get no split project.
				continue; // This is a package, not a project, so skip
			}
			List<String> projects = new ArrayList<String>();
			String parentProject = (String) projectHierarchy.get(key);
			String currentProject = key;
			while (parentProject != null) {
				projects.add(ImportMigration2.locationName + "." + parentProject);
				currentProject = parentProject;
				parentProject = (String) projectHierarchy.get(parentProject);
			}
			PacLibrary lib = aTe.searchLibrary(currentProject);
			ExportInfo ei = lib.getExportInfo();
			if (ei == null) {
				ei = getExportInfo(ImportMigration2.locationName + "." + currentProject);
			}
			IProject proj = null;
			if (ei != null) {
				for (Object eInfo : ei.getPaths()) {
					projects.add(((ExportInfo)eInfo).getProject());
				}
			}
			try {
				proj = PTMigrationService.createProject(ImportMigration2.locationName + "." + key, ImportMigration2.locationName, "");
				PTMigrationService.setDesignPath(proj, projects);	
			} catch (CoreException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Creates the INTER project, where a failure is only printed, and saves the programs. It then
	 * writes the cr meta entity type into INTER unless it is excluded, already exists without
	 * overwrite, or has the same trimmed content as the file on disk.
	 */
	private void createInterLibraryProjectAndContent() {		
		String projectName = ImportMigration2.locationName + "." + "INTER";
		try {
			PTMigrationService.createProject(projectName, ImportMigration2.locationName, "");
		} catch (CoreException e1) {
			e1.printStackTrace();
		}

		//migre les programmes
		saveAndRemove("PacProgram");
		
		//recuperation de la crMetaEntityType
		MetaEntityType metaEntityType = ImportMigration2.getEntitiesInfo().getCrMetaEntityType();
		String designId = metaEntityType.getDesignId(projectName);
		metaEntityType.setProject(projectName);
		if (ImportMigration2.excludes != null && ImportMigration2.excludes.contains(designId)) {
			return;
		}	
		//deja migre ?
		if (ImportMigration2.overwrite
			|| !PTMigrationService.exists(designId)) {	
			
			Path path = new Path(getPlatformURI(designId));
			if (ResourcesPlugin.getWorkspace().getRoot().exists(path)) {
				//comparaison du contenu 
				String contentFromDisk = MigrationModelUtil.getContent(path).trim();
				
				ExportInfo exportInfo = metaEntityType.getExportInfo();
				// Detached so export info does not affect the text comparison, and restored right
				// after.
				metaEntityType.setExportInfo(null);
				String contentFromRe = null;
				try {					
					contentFromRe = PTMigrationService.getContents(metaEntityType, true).trim();
				} catch (IOException e1) {
					com.ibm.pdp.util.Util.rethrow(e1);
				}
				metaEntityType.setExportInfo(exportInfo);
				
				if (ImportMigration2.existingDesigns != null) {
					ImportMigration2.existingDesigns.remove(path.toString());
				}
				
				if (contentFromDisk.equals(contentFromRe)) {
					return;
				}									
			}
						
			try {							
				PTMigrationService.createFile(metaEntityType, true);	
				ImportMigration2.writedEntities.add(designId);
			} catch (IOException e) {
				logError(e.getMessage(), IStatus.ERROR);	
				e.printStackTrace();
			}
		}				
	}
	
	//Extraction method for server
	public PacMacro createPacMacroForExtractionMethod() {
		PacMacro macro = PacbaseFactory.eINSTANCE.createPacMacro();
		macro.setName("££80EX");
		macro.setMergePriority(PacMergePriorityValues._H_LITERAL);
		macro.setLabel("Extraction method for Server");
		
		PacMacroComment pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("Extraction method for server");
		macro.getComments().add(pcm);
		
		pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("Parameters :");
		macro.getComments().add(pcm);
		
		pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("$1 : Sub function code");
		macro.getComments().add(pcm);
		
		pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("$2 : Segment code");
		macro.getComments().add(pcm);		
		
		pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("$3 : Access mode");
		macro.getComments().add(pcm);	
		
		pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("$4 : Extraction method name");
		macro.getComments().add(pcm);
		
		pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("$A : Title");
		macro.getComments().add(pcm);
		
		// Source lines are separated by CRLF.
		String source = "F80$1\r\n000000*!SQL \"$2 $3 $4\"\r\n      *$A\r\n";
		macro.setSource(source);
		
		String key = "PGM££80EX***";
		ImportMigration2.getEntitiesInfo().addEntityInformation(key, "", null);
		ImportMigration2.getEntitiesInfo().addTypeInformation(key, "M");		
		aTe.addRadicalEntityFromMemory(macro);
		
		String projectName = ImportMigration2.locationName + "." + "INTER";
		macro.setProject(projectName);
		return macro;
	}
}
