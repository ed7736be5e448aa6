package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.explorer.model.service.PTMigrationService;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacCommunicationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacErrorMessageSentValues;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacMergePriorityValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY1H;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import com.ibm.pdp.util.containers.HashedSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Model to model transformation of migrated entities.
 */
public class ModelTransformation2 extends Transformation {

    /**
     * Resource extensions passed to PTModelService.resolveResource when reading stored entities.
     */
    private static String DIALOG_COMMUNICATION_MONITOR_EXTENSION = "pacdialogcommunicationmonitor";
    private static String COMMUNICATION_MONITOR_EXTENSION = "paccommunicationmonitor";

    protected TransformedEntities2 aTe;

    protected String currentLibrary;

    protected String currentProject;
    
    private boolean isScreenWithMagicalMacro;
    
    private HashMap<String, String> magicalMacroRealProject;

    private boolean isJournalImport;
	
	/**
	 * NoMap results per "project#name" key, recorded by initNoMapAndSrvMgrOption.
	 */
	private Set<String> noMapDialogYes = new HashedSet<String>();
    private Set<String> noMapScreenYes = new HashedSet<String>();
    private Set<String> noMapScreenNo = new HashedSet<String>();

    /**
     * Server-manager results, recorded alongside the NoMap sets using the same keys.
     */
    private Set<String> srvMgrPacDialogServerNo = new HashedSet<String>();
    private Set<String> srvMgrPacServerNo = new HashedSet<String>();
    private Set<String> srvMgrPacServerYes = new HashedSet<String>();

	/**
	 * Returns false when the parent is already in memory, because this run has already recorded
	 * its option. Otherwise the parent's GO lines are read from disk, in the split project if
	 * there is one, else in the current project.
	 */
	private boolean isNoMapOptionInDialog(RadicalEntity dialog, RadicalEntity parentDialog) {
		RadicalEntity parentDialogInMemory = null;
		if (parentDialog instanceof PacDialog) {
			parentDialogInMemory = aTe.searchDialogOrScreen(parentDialog.getName(), currentProject);
		} else {
			parentDialogInMemory = aTe.searchDialogServerOrServer(parentDialog.getName(), currentProject);
		}
		if (parentDialogInMemory != null) {  // parent dialog is already in memory
			return false;
		}
    	String splitProject = getSplitProject(dialog);
    	if (splitProject == null) {
    		splitProject = currentProject;
    	}
    	
    	Iterator<?> iter = null;
    	if (parentDialog instanceof PacDialog) {
    		PacDialog dialogFromDisk = (PacDialog) PTModelService.resolveResource(splitProject, "", parentDialog.getName(), "pacdialog");
    		iter = dialogFromDisk.getGOLines().iterator();
    	} else {
    		PacDialogServer dialogServerFromDisk = (PacDialogServer) PTModelService.resolveResource(splitProject, "",
				parentDialog.getName(), "pacdialogserver");
    		iter = dialogServerFromDisk.getGOLines().iterator();
    	}
		if (iter != null) {
			return isNoMapOptionPresents(iter, true);
		}
		return false;
	}
	
	/**
	 * Every key in the option sets is "project#name". A first character of '$' marks NoMap. At
	 * dialog level this also turns the server manager off. A screen records NoMap only when its
	 * parent dialog does not already have it. A first character that is neither '$' nor blank,
	 * under a NoMap parent, records NoMap off and server manager on. A blank first character
	 * records nothing.
	 */
	private void initNoMapAndSrvMgrOption(GY1H sourceDialog, RadicalEntity dialog, RadicalEntity parentDialog) {
        // Search NoMap and Server-Manager options
        String carteAvAp = sourceDialog.get_GROPAM_Groupe_Value() == null ? null : sourceDialog.get_GROPAM_Groupe_Value().toString();
        if (carteAvAp != null && carteAvAp.length() >= 1) {
        	if ('$' == carteAvAp.charAt(0)) {
        		if (dialog instanceof PacDialog || dialog instanceof PacDialogServer) {
        			noMapDialogYes.add(dialog.getProject() + "#" + dialog.getName());
        			srvMgrPacDialogServerNo.add(dialog.getProject() + "#" + dialog.getName());
        		} else {
        			String keyDialog = "";
        			if (parentDialog != null) {
        				keyDialog = parentDialog.getProject() + '#' + parentDialog.getName();
        			}
        			if (!noMapDialogYes.contains(keyDialog)) {
	        			// In a journal import the parent may not have been read in this run, so
	        			// its option is checked on disk and cached for later screens.
	        			if (isImportFromJournal() && isNoMapOptionInDialog(dialog, parentDialog)) {
	        				noMapDialogYes.add(keyDialog);
	        			}
        			}
        			if (!noMapDialogYes.contains(keyDialog)) {
	                    noMapScreenYes.add(dialog.getProject() + "#" + dialog.getName());
	                    srvMgrPacServerNo.add(dialog.getProject() + "#" + dialog.getName());
        			}
        		}
        	} else if (' ' != carteAvAp.charAt(0) && parentDialog != null) {
				boolean isParentNoMapOption = noMapDialogYes.contains(parentDialog.getProject() + "#"
						+ parentDialog.getName());
        		if (!isParentNoMapOption && isImportFromJournal()) {
        			isParentNoMapOption = isNoMapOptionInDialog(dialog, parentDialog);
        		}
        		if (isParentNoMapOption) {
					noMapScreenNo.add(dialog.getProject() + "#" + dialog.getName());
					srvMgrPacServerYes.add(dialog.getProject() + "#" + dialog.getName());
				}
        	}
        }
    }

	/**
	 * Does nothing unless isScreenWithMagicalMacro is set. Exactly one of the three arguments is
	 * expected to be non-null; the first non-null one, in argument order, owns the macro.
	 */
	private void createMagicalMacro(PacAbstractDialog pad, PacAbstractDialogServer pads, PacAbstractDialogCommunicationMonitor padcm) {
    	if (!isScreenWithMagicalMacro) {
			return;
		}
    	RadicalEntity re = null;
    	if (pad != null) {
    		re = pad;
    	} else if (pads != null) {
    		re = pads;
    	} else if (padcm != null) {
    		re = padcm;
    	}
    	// A two-character name is a dialog-level entity and is looked up under a "DIA" key. Longer
    	// names are screens and use "ECR". For example, name "AB" gives "DIA" + the three library
    	// characters + "AB".
    	if (re.getName().length() == 2) {
	    	String key = "DIA" + getCurrentLibrary3chars() + re.getName();
	        // When the entity is not marked for regeneration, no macro is created. Only the line
	        // "<name>SP(<library>)" is appended, so "AB" in library "LIB" gives "ABSP(LIB)".
	        if (!ImportMigration2.getEntitiesInfo().isScreenToRegenerate(key)) {
	        	String macroCode = re.getName() + "SP" + "(" + currentLibrary + ")";
	        	if (ImportMigration2.notCreatedMacroSP == null) {
	        		ImportMigration2.notCreatedMacroSP = new StringBuilder();
	        	}
	        	ImportMigration2.notCreatedMacroSP.append(macroCode);
	        	ImportMigration2.notCreatedMacroSP.append("\n");
	            return;
	        }
    	} else {
    		String key = "ECR" + getCurrentLibrary3chars() + re.getName();
	        if (!ImportMigration2.getEntitiesInfo().isScreenToRegenerate(key)) {
	        	String macroCode = re.getName() + "SP" + "(" + currentLibrary + ")";
	        	if (ImportMigration2.notCreatedMacroSP == null) {
	        		ImportMigration2.notCreatedMacroSP = new StringBuilder();
	        	}
	        	ImportMigration2.notCreatedMacroSP.append(macroCode);
	        	ImportMigration2.notCreatedMacroSP.append("\n");
	            return;
	        }
    	}
    	// The macro is named after the entity plus "SP", takes the entity's label and gets merge
    	// priority H.
    	PacMacro magicalMacro = PacbaseFactory.eINSTANCE.createPacMacro();
    	String macroCode = re.getName() + "SP";
      	magicalMacro.setLabel(re.getLabel());
      	magicalMacro.setName(macroCode);
        magicalMacro.setMergePriority(PacMergePriorityValues._H_LITERAL);
        magicalMacro.setLocation(ImportMigration2.locationName);
        String nameLibrary = currentLibrary;
        PacLibrary lib = ImportMigration2.getEntitiesInfo().getNewPacLibraryFor(nameLibrary);
        magicalMacro.setGenerationParameter(lib);
      	magicalMacro.setProject(currentProject);
      	
        // The CP line goes on whichever entity was passed, which ties the new macro to it.
        PacCPLine callMsp = PacbaseFactory.eINSTANCE.createPacCPLine();
        if (pad != null) {
        	pad.getCPLines().add(callMsp);
        } else if (pads != null) {
        	pads.getCPLines().add(callMsp);
        } else {
        	padcm.getCPLines().add(callMsp);
        }
        callMsp.setMacro(magicalMacro);
        
       	aTe.addRadicalEntityFromMemory(magicalMacro);
       	
    	// The real project is recorded only for split entities, keyed by project name followed
    	// directly by the macro name. Project "P" with macro "ABSP" gives "PABSP".
    	String splitProject = getSplitProject(re);
    	if (splitProject != null) {
    		if (magicalMacroRealProject == null) {
    			magicalMacroRealProject = new HashMap<String, String>();
    		}
    		magicalMacroRealProject.put(currentProject + macroCode, splitProject);
    	}
    }

	/**
	 * The entity is created only if no entity with the trimmed code already exists in memory for
	 * the current project. A two-character code gives a dialog communication monitor, and a longer
	 * one gives a screen-level communication monitor.
	 */
	private void createPacAbstractDialogCommunicationMonitor(GY1H sourceDialog, RadicalEntity dialogSup, String currentPackage) {
		PacAbstractDialogCommunicationMonitor padcm = aTe.searchDialogCommunicationMonitorOrCommunicationMonitor(sourceDialog
				.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);
		if (padcm == null) {
			PacAbstractDialogCommunicationMonitor objCommunicationMonitor;
			if (sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim().length() == 2) {
				objCommunicationMonitor = PacbaseFactory.eINSTANCE.createPacDialogCommunicationMonitor();
				objCommunicationMonitor.setCobolType(PacCobolTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIA_Value().trim()));
				
				// In a multi-session or journal import, a dialog now typed N whose stored copy has
				// another type has its associated design elements deleted.
				if (objCommunicationMonitor.getCobolType().equals(PacCobolTypeValues._N_LITERAL)
						&& (ImportMigration2.multiSessionImport || isJournalImport)) {
					String splitProject = getSplitProject(objCommunicationMonitor);
					if (splitProject == null) {
						splitProject = currentProject;
					}
					PacDialogCommunicationMonitor dialogFromDisk = (PacDialogCommunicationMonitor) PTModelService.resolveResource(splitProject,
						"", objCommunicationMonitor.getName(), DIALOG_COMMUNICATION_MONITOR_EXTENSION);
					if (dialogFromDisk != null && !dialogFromDisk.getCobolType().equals(PacCobolTypeValues._N_LITERAL)) {
						String designId = objCommunicationMonitor.getDesignId(splitProject);    		                		
		            	PTMigrationService.deleteAssociatedElements(designId);
					}
				}
			} else {
				PacCommunicationMonitor pcm = PacbaseFactory.eINSTANCE.createPacCommunicationMonitor();
				objCommunicationMonitor = pcm;
				if (dialogSup instanceof PacDialogServer) {
					pcm.setPacDialogServer((PacDialogServer) dialogSup);
				} else if (dialogSup instanceof PacDialogCommunicationMonitor) {
					pcm.setPacDialogCommunicationMonitor((PacDialogCommunicationMonitor) dialogSup);
				}
				PacCobolTypeValues val = null;
				// A blank type on a screen is stored as NONE. The effective type is then inherited
				// from the parent dialog, looked up in memory first and then on disk.
				if (sourceDialog.get_GRVARI_Groupe_Value().get_VARIA_Value().trim().length() == 0) {
					objCommunicationMonitor.setCobolType(PacCobolTypeValues._NONE_LITERAL);
					if (dialogSup instanceof PacDialogServer) {
						PacDialogServer pdialServer = (PacDialogServer) aTe.searchDialogServerOrServer(dialogSup.getName(), currentProject);
						if (pdialServer != null) {
							val = pdialServer.getCobolType();
						} else {
							String splitProject = getSplitProject(objCommunicationMonitor);
							if (splitProject == null) {
								splitProject = currentProject;
							}
							PacDialogServer dialogFromDisk = (PacDialogServer) PTModelService.resolveResource(splitProject,
									"", dialogSup.getName(), "pacdialogserver");
							if (dialogFromDisk != null) {
								val = dialogFromDisk.getCobolType();
							}
						}
					} else if (dialogSup instanceof PacDialogCommunicationMonitor) {
						PacDialogCommunicationMonitor pdialcom = (PacDialogCommunicationMonitor) aTe
						.searchDialogCommunicationMonitorOrCommunicationMonitor(dialogSup.getName(), currentProject);
						if (pdialcom != null) {
							val = pdialcom.getCobolType();
						} else {
							String splitProject = getSplitProject(objCommunicationMonitor);
							if (splitProject == null) {
								splitProject = currentProject;
							}
							PacDialogCommunicationMonitor dialogFromDisk = (PacDialogCommunicationMonitor) PTModelService.resolveResource(splitProject,
								"", dialogSup.getName(), DIALOG_COMMUNICATION_MONITOR_EXTENSION);
							if (dialogFromDisk != null) {
								val = dialogFromDisk.getCobolType();
							}
						}
					}
				} else {
					objCommunicationMonitor.setCobolType(PacCobolTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIA_Value().trim()));
					val = objCommunicationMonitor.getCobolType();
				}

				if (val != null && val.equals(PacCobolTypeValues._N_LITERAL)
						&& (ImportMigration2.multiSessionImport || isJournalImport)) {
					String splitProject = getSplitProject(objCommunicationMonitor);
					if (splitProject == null) {
						splitProject = currentProject;
					}
					PacCommunicationMonitor screenFromDisk = (PacCommunicationMonitor) PTModelService.resolveResource(splitProject,
						"", objCommunicationMonitor.getName(), COMMUNICATION_MONITOR_EXTENSION);
					if (screenFromDisk != null) {
						PacCobolTypeValues valFromDisk = screenFromDisk.getCobolType();
						// A stored screen typed NONE inherits from its dialog. The dialog is found
						// by the first two characters of the screen name, so "AB0001" resolves
						// "AB".
						if (valFromDisk.equals(PacCobolTypeValues._NONE_LITERAL)) {
							if (dialogSup instanceof PacDialogCommunicationMonitor) {
								PacDialogCommunicationMonitor dialogFromDisk = (PacDialogCommunicationMonitor) PTModelService.resolveResource(
									splitProject, "", screenFromDisk.getName().substring(0, 2), DIALOG_COMMUNICATION_MONITOR_EXTENSION);
								if (dialogFromDisk != null) {
									valFromDisk = dialogFromDisk.getCobolType();
								}
							} else {
								PacDialogServer dialogFromDisk = (PacDialogServer) PTModelService.resolveResource(splitProject,
									"", screenFromDisk.getName().substring(0, 2), "pacdialogserver");
								if (dialogFromDisk != null) {
									valFromDisk = dialogFromDisk.getCobolType();
								}
							}
						}
						// Associated design elements are deleted when the effective stored type
						// differs from N while the incoming type is N.
						if (!valFromDisk.equals(PacCobolTypeValues._N_LITERAL)) {
							String designId = objCommunicationMonitor.getDesignId(splitProject);
			            	PTMigrationService.deleteAssociatedElements(designId);
						}
					}
				}
			}
			objCommunicationMonitor.setName(transformToUppercase(sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim()));
			objCommunicationMonitor.setLabel(sourceDialog.get_LIECR_Value().trim());
			objCommunicationMonitor.setLocation(ImportMigration2.locationName);
			String nbChars = sourceDialog.get_NBLEC_Value();
			// The value is not trimmed, and a blank or non-numeric count makes parseInt throw
			// NumberFormatException.
			objCommunicationMonitor.setMessageSize(Integer.parseInt(nbChars));

			String errorMessageSent = sourceDialog.get_ATTRIL_Value();
			// The match is exact and untrimmed. Any value other than "Y" or "N" is stored as NONE.
			if (errorMessageSent.equals("Y")) {
				objCommunicationMonitor.setErrorMessageSent(PacErrorMessageSentValues._Y_LITERAL);
			} else if (errorMessageSent.equals("N")) {
				objCommunicationMonitor.setErrorMessageSent(PacErrorMessageSentValues._N_LITERAL);
			} else {
				objCommunicationMonitor.setErrorMessageSent(PacErrorMessageSentValues._NONE_LITERAL);
			}


			String communicationType = sourceDialog.get_CPCOBM_Value().trim();
			objCommunicationMonitor.setCommunicationType(PacCommunicationTypeValues.get("_" + communicationType));

			objCommunicationMonitor.setExternalName(sourceDialog.get_CPCOB1_Value().trim());
			
			objCommunicationMonitor.setMapType(PacMapTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIB_Value().trim()));
			
			objCommunicationMonitor.setTransactionCode(sourceDialog.get_CPCOBT_Value().trim());
			// 'A' selects English skeletons, and every other language code selects French.
			objCommunicationMonitor.setSkeletonLanguage(
			    ImportMigration2.lang == 'A' ? PacGeneratedSkeletonLanguageValues._EN_LITERAL : PacGeneratedSkeletonLanguageValues._FR_LITERAL);
			objCommunicationMonitor.setProject(currentProject);
			
	    	// This must follow setName and setLabel, because the macro takes its name and label
	    	// from this entity.
	    	createMagicalMacro(null, null, objCommunicationMonitor);
	    	
	        PacLibrary lib = ImportMigration2.getEntitiesInfo().getNewPacLibraryFor(currentLibrary);
	        objCommunicationMonitor.setGenerationParameter(lib);
	        
	    	transformCommonInformations(sourceDialog.get_DEFSYN_Value().trim(), objCommunicationMonitor, currentLibrary);

			aTe.addRadicalEntityFromMemory(objCommunicationMonitor);
		}
	}

    /**
     * Like the communication monitor, a folder view is created only when it is not already in
     * memory, and a two-character code gives the dialog-level variant.
     */
    private void createPacAbstractDialogFolderView(GY1H sourceDialog, RadicalEntity dialogSup, String currentPackage) {
        PacAbstractDialogFolderView padfv =
            aTe.searchDialogFolderViewOrFolderView(sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);
        if (padfv == null) {
            PacAbstractDialogFolderView objFolderView = null;
            if (sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim().length() == 2) {
            	objFolderView = PacbaseFactory.eINSTANCE.createPacDialogFolderView();
            } else {
            	PacFolderView pfv = PacbaseFactory.eINSTANCE.createPacFolderView();
                objFolderView = pfv;
                // The screen-level view is linked to its parent only when the parent is a dialog
                // folder view. For any other parent the link is left unset.
                if (dialogSup instanceof PacDialogFolderView) {
                    pfv.setPacDialogFolderView((PacDialogFolderView) dialogSup);
                }
            }
            objFolderView.setName(transformToUppercase(sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim()));
            objFolderView.setLabel(sourceDialog.get_LIECR_Value().trim());
            objFolderView.setLocation(ImportMigration2.locationName);
            
            String prefixClass = sourceDialog.get_CPCOB1_Value().trim();
            objFolderView.setPrefixClass(prefixClass);
           
            String folder = sourceDialog.get_CPCOBT_Value().trim();
            // The folder is set only when the code resolves to a PacFolder. Anything else leaves
            // the folder unset.
            RadicalEntity entityO = ImportMigration2.getEntitiesInfo().getNewScreenFor(folder, currentProject);
            if (entityO instanceof PacFolder) {
	        	objFolderView.setFolder((PacFolder) entityO);
	        }
            objFolderView.setProject(currentProject);
	        
	        PacLibrary lib = ImportMigration2.getEntitiesInfo().getNewPacLibraryFor(currentLibrary);
	        objFolderView.setGenerationParameter(lib);
	        
	    	transformCommonInformations(sourceDialog.get_DEFSYN_Value().trim(), objFolderView, currentLibrary);
        	aTe.addRadicalEntityFromMemory(objFolderView);
	
        }
    }
}
