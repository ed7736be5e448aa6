package com.ibm.pdp.pacbase.migration.modeltrans;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGeneratedLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationLibrary;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationMapType;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY01;
import com.ibm.pdp.pacbase.migration.segments.GY1B;
import com.ibm.pdp.pacbase.migration.segments.GY1H;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.util.ArrayList;
import java.util.HashMap;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.osgi.util.NLS;

/**
 * Transforms library, library-reference and screen/dialog segments into model
 * entities, choosing and creating the right dialog kind for each screen.
 */
public class ModelTransformation2 extends Transformation {

	/*------------------------
	 * INSTANCE VARIABLES
	 *------------------------*/
	// Memory with the entities which are generated. 
	//All entities are resarched in this object
	protected TransformedEntities2 aTe;
	
	// the library currently being transformed
	protected String currentLibrary;
	protected String currentProject;
		
	// The type code of screen entities
	static String SCREEN_TYPE = "ECR";

	/**
	 * Library code mapped to its level; the first value stored for a code is kept.
	 */
	protected HashMap<String, Integer> levelLib;
	
	private boolean stopScan = false; //Set when only RQ and BIBRES segments are scanned
	
	//The previous element processed
	private String previousCorub;
	private String lastDefinitionType = null;
	private String lastDefinitionCode = null;
	
	//Import from a journal
	private boolean isJournalImport;
	private ArrayList<String> duplicatedDataUnitMessages;
	private ArrayList<String> duplicatedDialogMessages;
		
	
	/**
	 * Transforms a library segment into a PacLibrary.
	 * 
	 * @param sourceLib
	 *            the library segment
	 */
	@Override
	public void transform(GY01 sourceLib) {		
		// This is set before the code check, so a rejected library still ends the previous
		// definition type.
		lastDefinitionType = PacLibrary.class.getSimpleName(); 
		String code = sourceLib.get_APPLI_Value().trim(); 
		if (!checkCode(code,PacLibrary.class.getSimpleName())){
			return;
		}

		// An existing library is left unchanged; a repeated library segment adds nothing.
		PacLibrary pacLib = aTe.searchLibrary(code);
		if (pacLib == null) {
			pacLib = PacbaseFactory.eINSTANCE.createPacLibrary();			
			
			String name = ModelTransformation2.transformToUppercase(sourceLib.get_APPLI_Value().trim());
			pacLib.setName(name);
			pacLib.setLabel(sourceLib.get_LIBIB_Value().trim());
			pacLib.setLocation(ImportMigration2.locationName);
						
			// Patch for AlphanumericDelimiter
				pacLib.setAlphanumericDelimiter("" + sourceLib.get_QUOTE_Value());
			
			// Patch for CenturySystemDate
				pacLib.setCenturySystemDate(PacTransformationLibrary.getCenturySystemDate(sourceLib.get_DACTYR_Value() + ""));
			
			// Patch for CobolType
				pacLib.setCobolType(PacProgramVariantValues.get("_" + sourceLib.get_VARIA_Value()));
				
			// Patch for GeneratedLanguage
				pacLib.setGeneratedLanguage(PacGeneratedLanguageValues.get("_" + sourceLib.get_LANGA_Value()));
			
			// Patch for CommentsInsertionOption
				pacLib.setCommentsInsertionOption(PacTransformationLibrary.getCommentsInsertionOption(sourceLib.get_SUPCO_Value() + ""));
				
			// Patch for GeneratedDateFormat de la librairie
				pacLib.setGeneratedDateFormat(PacTransformationLibrary.getGeneratedDateFormat(sourceLib.get_FORDA_Value() + ""));
				// The date format is kept per library name for later use by other transformations.
				ImportMigration2.getEntitiesInfo().getDayMonthPositionForLibForLib().put(name, sourceLib.get_FORDA_Value()
						+ "");
			
			// Patch for DecimalPointDelimiter
				pacLib.setDecimalPointDelimiter(sourceLib.get_DECPO_Value() + "");
			
			// Patch for MapType
				pacLib.setMapType(PacTransformationMapType.getMapType(sourceLib.get_VARIB_Value() + ""));
			
			// Patch for CobolFormatting
				pacLib.setCobolFormatting("Y".equals(sourceLib.get_COFOR_Value()));
			
			// Patch for CenturyReferenceYear
				if (!(sourceLib.get_DACTYV_Value().trim()).isEmpty()) {
					// The century reference year must be numeric when present, or parseInt throws.
					pacLib.setCenturyReferenceYear(Integer.parseInt(sourceLib.get_DACTYV_Value().trim()));
				}
				
			// Skeleton language
				pacLib.setSkeletonLanguage((ImportMigration2.lang == 'A')?PacGeneratedSkeletonLanguageValues._EN_LITERAL: 
					PacGeneratedSkeletonLanguageValues._FR_LITERAL );
	
				pacLib.setProject(ImportMigration2.locationName + "." + sourceLib.get_APPLI_Value().trim());
		
				aTe.addRadicalEntityFromMemory(pacLib);
				//Keep in memory the package. If a libref references this library a "." will be added on the last package
				String pack = (String) ImportMigration2.getEntitiesInfo().getPackageForLib().get(code);
				// Only a default is stored here, so a package computed earlier from the library
				// references is not overwritten.
				if (pack == null) {
					ImportMigration2.getEntitiesInfo().getPackageForLib().put(code, code);					
				}
				
				if (ImportMigration2.HOSTCP037){
					//Add a GO line for the host code page
					PacGLine  gline = PacbaseFactory.eINSTANCE.createPacGLine();
					gline .setLineType("O");
					gline .setDescription("HOSTCP=037");				
					pacLib.getGOLines().add(gline );					
				}
		}
	}

	/*
	 * Computes the package of a library from its library references
	 * and records the level of each library.
	 * */
	@Override
	public void transform(GY1B bibres) {
		String pack = transformToUppercase(bibres.get_GRBIBRES_Groupe_Value().getCompleteContentForSegment()).trim();
		
		// Without references no package is computed; the library keeps the default package set
		// when it was created.
		if (pack.length() == 0) {
			return;
		}
		
		//Parcours pour calculer le niveau de chaque repository
		StringBuilder sb = new StringBuilder();
		
		//Cas particulier ou le libib est dans level
		Object objcurrent = levelLib.get(bibres.get_APPLI_Value());
		if (objcurrent == null) {
			// The current library sits one level above its first reference: with "AAA1..." it gets
			// level 2. A level already recorded is never replaced.
			Integer highlevel = Integer.parseInt(pack.substring(3,4)) + 1;
			
			levelLib.put(bibres.get_APPLI_Value().trim(), highlevel);
		}
		
		
		// The references are read as 4-character groups, a 3-character library code followed by a
		// 1-digit level, so the length must be a multiple of 4 and every fourth character a digit,
		// or substring/parseInt throws. Each code is inserted at the front, which reverses the
		// order: "AAA1BBB2" for library CCC gives the package "BBB.AAA.CCC".
		while (pack.length() > 0){
			Object obj = levelLib.get(pack.substring(0,3).trim());
			if (obj == null) {
				levelLib.put(pack.substring(0,3).trim(), Integer.parseInt(pack.substring(3,4).trim())) ;
			}
			String toinsert = pack.substring(0,3).trim().concat(".");
			sb.insert(0, toinsert);
			pack = pack.substring(4);
		}
		sb.append(bibres.get_APPLI_Value().trim());
		String currentPackage = sb.toString();
						
		//Save the Package for get the real code of library to build the string
		
		String libCode = bibres.get_APPLI_Value().trim() ;
		PacLibrary pacLib = aTe.searchLibrary(libCode);
		if (pacLib != null) {
			ImportMigration2.getEntitiesInfo().getPackageForLib().put(libCode , currentPackage);
				
			//EXPORT
			//Init export info
			pacLib.setExportInfo(getExportInfo(ImportMigration2.locationName + "." + bibres.get_APPLI_Value().trim()));

			pacLib.setProject(pacLib.getExportInfo().getProject());
		}
	}


	@Override
	public void transform(GY1H sourceDialog) {
		previousCorub = null;
		// In the scan-only mode screens are not transformed; the flag records that scanning
		// stopped here.
		if (ImportMigration2.onlyScanRQandBIBRES){
			stopScan = true;
			return;
		}
		String type1 = ModelTransformation2.SCREEN_TYPE;
		String code = sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim();
		if (!checkCode(code, "PacScreen")){
			return;
		}
		
		// Consecutive screen segments form one family. A new 2-character code starts a new dialog,
		// so the previous family is closed and saved first.
		if ( type1.equals(lastDefinitionType)){
			if (!code.equals(lastDefinitionCode) && code.length() == 2) {
				endOfFamilyElement();				
				saveAndRemove("DIAL");
				lastDefinitionCode = code;
			}
		} else {
			savePreviousDifferentTypeEntities();
			lastDefinitionType = type1;
			lastDefinitionCode = code;
		}		
		
		String type = null; 
		String diaType = null;
		String screenType = null;
		RadicalEntity dialogSup = null;
		
		// A 2-character code is a dialog; a longer one is a screen whose first part (COECR1) names
		// its dialog.
		if (sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim().length() == 2){
			type = "DIA";
			diaType = sourceDialog.get_TECR_Value().trim();
			
		} else {
			type = SCREEN_TYPE;
			screenType = sourceDialog.get_TECR_Value().trim();
			String scrCode = sourceDialog.get_GRCOECR_Groupe_Value().get_COECR2_Value().trim();
			String diaCode = sourceDialog.get_GRCOECR_Groupe_Value().get_COECR1_Value().trim();
			if (scrCode.length() > 0) {
				
				dialogSup = ImportMigration2.getEntitiesInfo().getNewDialogFor(diaCode, currentProject);
				if (dialogSup instanceof PacAbstractDialogServer) {
					// The first character of the literal is dropped to get the dialog type code.
					diaType = ((PacAbstractDialogServer) dialogSup).getDialogType().getLiteral().substring(1);
				} else if (dialogSup instanceof PacAbstractDialog){
					diaType = ((PacAbstractDialog) dialogSup).getDialogType().getLiteral().substring(1);
				} else if (dialogSup instanceof PacAbstractDialogCommunicationMonitor){
					diaType = "FM";
				} else if (dialogSup instanceof PacAbstractDialogFolder){
					diaType = "F";
				} else if (dialogSup instanceof PacAbstractDialogFolderView){
					diaType = "FV";
				}
				// A screen whose dialog is not known yet is skipped with an error.
				if (dialogSup == null) {
					logError(NLS.bind(ModelTransLabel.ModelTransformation_GY1H_DIA_NF, new String[] { 
							sourceDialog.get_GRCOECR_Groupe_Value().get_COECR1_Value().trim(), currentProject }), IStatus.ERROR);
					return;
				}				

			}
		}				
		
		// The lookup key is the trimmed code followed by the 3 characters of the current library.
		// If nothing is found, the segment is skipped with an INFO message.
		String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode(type, sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim().concat(this.getCurrentLibrary3chars()));
		
		if (oriLibrary == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY1H_ECR_ORI, new String[] { 
					sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment(), currentLibrary, currentProject }), IStatus.INFO);
			return;
		}

		// Recuperation du package en utilisant la code radical/libref
		String currentPackage = getCurrentPackage(oriLibrary); 
		// With no library references seen, the current library is treated as level 1.
		if (levelLib.isEmpty()) {
			levelLib.put(currentLibrary, 1);
		}
		
		// This is a reference comparison. It holds only because type was assigned SCREEN_TYPE
		// itself and not an equal copy.
		if (SCREEN_TYPE == type) {
			dialogSup = manageMixedDialog(diaType, screenType, dialogSup, sourceDialog, currentPackage);
			if (dialogSup == null) {
				String message =  ModelTransLabel.ModelTransformation_GY1H_NOTCOMP_TYPES;
				message = NLS.bind(message, new String[] {sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment(),
						screenType, diaType, currentProject });
				logError(message , IStatus.ERROR);
			} else if(dialogSup instanceof PacAbstractDialog) {
				transformClientDialog(sourceDialog, (PacAbstractDialog) dialogSup, currentPackage);
			} else if (dialogSup instanceof PacAbstractDialogServer) {
				// An FM screen under a server dialog becomes a communication monitor, not a server
				// screen.
				if ("FM".equals(screenType)) {
					createPacAbstractDialogCommunicationMonitor(sourceDialog, dialogSup, currentPackage);
				} else {
					transformServerDialog(sourceDialog, (PacAbstractDialogServer) dialogSup, currentPackage);
				}
			} else if (dialogSup instanceof PacAbstractDialogCommunicationMonitor) {
				createPacAbstractDialogCommunicationMonitor(sourceDialog, dialogSup, currentPackage);
			} else if (dialogSup instanceof PacAbstractDialogFolder) {
				createPacAbstractDialogFolder(sourceDialog, dialogSup, currentPackage);
			} else if (dialogSup instanceof PacAbstractDialogFolderView) {
				createPacAbstractDialogFolderView(sourceDialog, dialogSup, currentPackage);
			}
			return;
		}
		// For a dialog the entity kind follows its type: FM, F and FV first, then the server
		// types, and everything else is a client dialog.
		if ("FM".equals(diaType)) {
			createPacAbstractDialogCommunicationMonitor(sourceDialog, null, currentPackage);
		} else if ("F".equals(diaType)) {
			createPacAbstractDialogFolder(sourceDialog, null, currentPackage);
		} else if ("FV".equals(diaType)) {
			createPacAbstractDialogFolderView(sourceDialog, null, currentPackage);
		} else if (isServerDialog(diaType)){
			transformServerDialog(sourceDialog, null, currentPackage);
		} else {
			transformClientDialog(sourceDialog, null, currentPackage);
		}


	}


	
	/**
	 * Checks that the screen type fits the dialog type and returns the dialog the screen belongs
	 * to. This may be a counterpart of the other kind, created here. It returns null when the two
	 * types are not compatible; the caller logs that.
	 */
	private RadicalEntity manageMixedDialog(String diaType, String screenType, RadicalEntity dialogSup, GY1H sourceDialog, 
			String currentPackage) {
		boolean isServerDialog = isServerDialog(diaType);
		// An FM screen accepts an FM or server dialog as it is and rejects F and FV. For a client
		// dialog it uses, or duplicates, a server counterpart.
		if ("FM".equals(screenType)){
			if ("FM".equals(diaType) || isServerDialog) {
				return dialogSup;
			} else if ("F".equals(diaType)){
				return null;
			} else if ("FV".equals(diaType)){
				return null;
			} else {
			String diaCode =sourceDialog.get_GRCOECR_Groupe_Value().get_COECR1_Value().trim();
			PacAbstractDialogServer dialogServer = aTe.searchDialogServerOrServer(diaCode, dialogSup.getProject());
			//Not yet create
				if (dialogServer == null) {
					PacAbstractDialog padSup =  aTe.searchDialogOrScreen(diaCode, dialogSup.getProject());
						dialogServer = (PacDialogServer) getDuplicateServerDialogFrom((PacDialog) padSup);					
						aTe.addRadicalEntityFromMemory(dialogServer);					
				} 
				return dialogServer; 
			}
		} else if ("F".equals(screenType)){
			if ("F".equals(diaType)) {
				return dialogSup;
			} else {
				return null;
			}
		} else if ("FV".equals(screenType)) {
			if ("FV".equals(diaType)) {
				return dialogSup;
			} else {
				return null;
			}			
		}		

		// From here the screen is an ordinary one, so FM, F and FV dialogs are all rejected.
		boolean isServerScreen = isServerDialog(screenType); // ecran serveur
		if ("FM".equals(diaType)) {
			return null;// FM sur Dialog
		}else if ("F".equals(diaType)){
			return null;
		} else if ("FV".equals(diaType)) {
			return null;
		}
		
		// When the screen and the dialog differ in being server or client, a counterpart of the
		// screen's kind is looked up in memory. For a journal import the workspace is searched
		// next. Failing both, it is duplicated from the other kind. It is then added to memory so
		// later screens of the same dialog find it.
		if (isServerScreen != isServerDialog) {
			String diaCode = sourceDialog.get_GRCOECR_Groupe_Value().get_COECR1_Value().trim();
			if (isServerScreen) {
				PacAbstractDialogServer dialogServer =  aTe.searchDialogServerOrServer(diaCode, dialogSup.getProject());
					if (dialogServer == null) {
						if (isJournalImport) {
							dialogServer = (PacAbstractDialogServer) PTModelService.resolveResource(
									dialogSup.getProject(), "", diaCode, "pacdialogserver");
						}
						if (dialogServer == null) {
							PacAbstractDialog padSup =  aTe.searchDialogOrScreen(diaCode, dialogSup.getProject());
							if (padSup == null && isJournalImport){
								padSup = (PacAbstractDialog) PTModelService.resolveResource(
										dialogSup.getProject(), "", diaCode, "pacdialog");
							}
							dialogServer = (PacDialogServer) getDuplicateServerDialogFrom((PacDialog) padSup);
						}						
						aTe.addRadicalEntityFromMemory(dialogServer);					
					}
					return dialogServer;
				} else {
					PacAbstractDialog dialog =  aTe.searchDialogOrScreen(diaCode, dialogSup.getProject());
					if (dialog == null) {
						if (isJournalImport) {
							dialog = (PacAbstractDialog) PTModelService.resolveResource(
									dialogSup.getProject(), "", diaCode, "pacdialog");
						}
						if (dialog == null) {
							PacAbstractDialogServer padCSSup = aTe.searchDialogServerOrServer(diaCode, dialogSup.getProject());
							if (padCSSup == null && isJournalImport) {
								padCSSup = (PacAbstractDialogServer) PTModelService.resolveResource(
										dialogSup.getProject(), "", diaCode, "pacdialogserver");
							}
							dialog = (PacDialog) getDuplicateDialogFrom((PacDialogServer) padCSSup);
						}						
						aTe.addRadicalEntityFromMemory(dialog);					
					}
					return dialog;
				}	
		}
		// Same kind: the screen stays under the dialog found.
		return dialogSup;
	}

	/**
	 * Null or any code outside this list counts as a client dialog.
	 */
	public static boolean isServerDialog(String diaType) {
		String[] lsServerDial = { "E", "IT", "MS", "MV", "S", "SI", "ST" }; // Type
																			// de
																			// DIA
		for (int i = 0; i < lsServerDial.length; i++) {
			if (lsServerDial[i].equals(diaType)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Created on first use, so callers never get null.
	 */
	public ArrayList<String> getDuplicatedDataUnitMessages() {
		if (duplicatedDataUnitMessages == null){
			duplicatedDataUnitMessages = new ArrayList<String>();
		}
		return duplicatedDataUnitMessages; 
	}
	
	public ArrayList<String> getDuplicatedDialogMessages() {
		if (duplicatedDialogMessages == null){
			duplicatedDialogMessages = new ArrayList<String>();
		}
		return duplicatedDialogMessages; 
	}
	
	

}
