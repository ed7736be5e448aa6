package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.explorer.model.service.PTMigrationService;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacColorAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLockOptionValues;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacPaginationModeValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY1H;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.util.HashMap;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.osgi.util.NLS;

public class ModelTransformation2 extends Transformation {

	/**
	 * File extensions passed to PTModelService.resolveResource when looking up existing entities
	 * on disk.
	 */
	private static String DIALOG_FOLDER_EXTENSION 	= "pacdialogfolder";
	private static String SERVER_EXTENSION 			= "pacserver";
	private static String FOLDER_EXTENSION 			= "pacfolder";

	
	protected TransformedEntities2 aTe;
	protected String currentLibrary;

	protected String currentProject;


	/**
	 * Together with ImportMigration2.multiSessionImport, this enables the comparison with entities
	 * already on disk.
	 */
	private boolean isJournalImport;
	private HashMap<String, ServerDialogExtension> dialogServerExtension;

	/**
	 * Create an abstract dialog folder from a GY1H
	 * 
	 * @param sourceDialog
	 * @param dialogSup
	 * @param currentPackage
	 */
	private void createPacAbstractDialogFolder(GY1H sourceDialog, RadicalEntity dialogSup, String currentPackage){

		// An entity is built only when none of that name exists yet in the current project. A
		// repeated GY1H for the same code is ignored, so the first one wins.
		PacAbstractDialogFolder padf = aTe.searchDialogFolderOrFolder(sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);
		if (padf == null){
			// A two-character code makes a dialog folder. Any other length makes a folder (screen)
			// under dialogSup. A screen's first two characters name its dialog, as the lookup
			// further down relies on.
			if (sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim().length() == 2) { // it is a dialog folder
				padf = PacbaseFactory.eINSTANCE.createPacDialogFolder();
				padf.setCobolType(PacCobolTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIA_Value().trim()));
				// The on-disk check runs only in multi-session or journal imports. If the new
				// dialog folder has type N and the one already on disk does not, the elements tied
				// to its design id are deleted.
				if (padf.getCobolType().equals(PacCobolTypeValues._N_LITERAL ) && (ImportMigration2.multiSessionImport || isJournalImport)){
					String splitProject = getSplitProject(padf);
					// getSplitProject may return null, and the current project is used instead.
					if (splitProject == null){
						splitProject = currentProject;
					}
					PacDialogFolder dialogFromDisk = (PacDialogFolder) PTModelService.resolveResource(splitProject, "",  padf.getName(), DIALOG_FOLDER_EXTENSION);
					if (dialogFromDisk != null  && ! (dialogFromDisk.getCobolType()).equals(PacCobolTypeValues._N_LITERAL )) {
						// must delete the associated elements
						String designId = padf.getDesignId(splitProject);
						PTMigrationService.deleteAssociatedElements(designId);					
					}
				}
			} else { // it is a folder
				PacFolder pf = PacbaseFactory.eINSTANCE.createPacFolder();
				padf = pf;
				if (dialogSup instanceof PacDialogFolder)
					pf.setPacDialogFolder((PacDialogFolder)dialogSup);
				padf.setCobolType(PacCobolTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIA_Value().trim()));
				PacCobolTypeValues val = null;
				// An empty VARIA stores the folder as NONE (inherited). The type used for the
				// deletion check then comes from the parent dialog, looked up first among entities
				// already transformed in this run, then on disk. If neither is found, val stays
				// null and the check is skipped.
				if (sourceDialog.get_GRVARI_Groupe_Value().get_VARIA_Value().trim().length() == 0){
					padf.setCobolType(PacCobolTypeValues._NONE_LITERAL);		
					PacDialogFolder pdial = (PacDialogFolder) aTe.searchDialogFolderOrFolder(dialogSup.getName(), currentProject);
					if (pdial != null){
						val = pdial.getCobolType();
					} else {
						String splitProject = getSplitProject(padf);
						if (splitProject == null){
							splitProject = currentProject;
						}
						PacDialogFolder dialogFromDisk  = (PacDialogFolder) PTModelService.resolveResource(splitProject, "", dialogSup.getName(), DIALOG_FOLDER_EXTENSION);
						if (dialogFromDisk != null){
							val = dialogFromDisk.getCobolType();
						}
					}
				} else {
					padf.setCobolType(PacCobolTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIA_Value().trim()));
					val = padf.getCobolType();
				}
				if (val != null && val.equals(PacCobolTypeValues._N_LITERAL ) && (ImportMigration2.multiSessionImport || isJournalImport)){
					String splitProject = getSplitProject(padf);
					if (splitProject == null){
						splitProject = currentProject;
					}
					PacFolder screenFromDisk  = (PacFolder) PTModelService.resolveResource(splitProject, "", padf.getName(), FOLDER_EXTENSION);
					if (screenFromDisk != null){
						PacCobolTypeValues valFromDisk =  screenFromDisk.getCobolType();
						// A disk folder with type NONE inherits its type, so its dialog is
						// resolved from the first two characters of its name. Folder names
						// therefore must have at least two characters here.
						if (valFromDisk.equals(PacCobolTypeValues._NONE_LITERAL)){
							PacDialogFolder dialogFromDisk = (PacDialogFolder)PTModelService.resolveResource(splitProject, "", screenFromDisk.getName().substring(0, 2), DIALOG_FOLDER_EXTENSION);
							if (dialogFromDisk != null) {
								valFromDisk = dialogFromDisk.getCobolType();
							}
						}
						// Deletion happens only when the effective disk type, after any
						// inheritance, is not N.
						if (! valFromDisk.equals(PacCobolTypeValues._N_LITERAL )) {
							// must delete the associated elements
							String designId = padf.getDesignId(splitProject);
							PTMigrationService.deleteAssociatedElements(designId);
						}
					}
				}
			}
			padf.setName(transformToUppercase(sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim()));
			padf.setLabel(sourceDialog.get_LIECR_Value().trim());
			padf.setLocation(ImportMigration2.locationName); 
			padf.setLockOption(PacLockOptionValues.get("_" + sourceDialog.get_ATTRIL_Value()));
			padf.setPaginationMode(PacPaginationModeValues.get("_" + sourceDialog.get_ATTRPL_Value()));
			padf.setExternalName(sourceDialog.get_CPCOB1_Value().trim());
			String errorServer =  sourceDialog.get_CPCOBT_Value().trim();
			// The error server is set only when the name resolves to a PacServer. Otherwise it is
			// left unset.
			RadicalEntity entityO = ImportMigration2.getEntitiesInfo().getNewScreenFor(errorServer, currentProject);
			if (entityO instanceof PacServer){
				padf.setErrorServer((PacServer)entityO);
			}
			padf.setMapType(PacMapTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIB_Value().trim()));
			// Skeleton language is English only for 'A'. Every other value gives French.
			padf.setSkeletonLanguage((ImportMigration2.lang == 'A' ? PacGeneratedSkeletonLanguageValues._EN_LITERAL : PacGeneratedSkeletonLanguageValues._FR_LITERAL ));
			padf.setProject(currentProject);
			PacLibrary lib = ImportMigration2.getEntitiesInfo().getNewPacLibraryFor(currentLibrary);
			padf.setGenerationParameter(lib);
			transformCommonInformations(sourceDialog.get_DEFSYN_Value().trim(), padf, currentLibrary);
			// Registering here lets later lookups of child screens find this parent in memory
			// before falling back to disk.
			aTe.addRadicalEntityFromMemory(padf);
		}
	}


	/**
	 * Builds a dialog server for a two-character code, or a server attached to padCSSup otherwise.
	 * Nothing is created when an entity with that code already exists in the current project.
	 */
	public void createPacServerAbstractDialog(GY1H sourceDialog, PacAbstractDialogServer padCSSup, String currentPackage){
		PacAbstractDialogServer pads = aTe.searchDialogServerOrServer(sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);
		if (pads == null){
			if (sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim().length() == 2) { // it is a dialog
				pads = PacbaseFactory.eINSTANCE.createPacDialogServer();
				PacDialogServer pds = (PacDialogServer)pads;
				pds.setName(transformToUppercase(sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim()));
				pds.setLabel(sourceDialog.get_LIECR_Value().trim());
				pds.setLocation(ImportMigration2.locationName);
				if (pads.getCobolType().equals(PacCobolTypeValues._N_LITERAL) && (ImportMigration2.multiSessionImport||isJournalImport)){
					String splitProject = getSplitProject(pads);
					if (splitProject == null){
						splitProject = currentProject;
					}
					PacDialogServer dialogServerFromDisk  = (PacDialogServer) PTModelService.resolveResource(splitProject, "", pds.getName(), "pacdialogserver");
					if (dialogServerFromDisk != null) {
						if ( !dialogServerFromDisk.getCobolType().equals( PacCobolTypeValues._N_LITERAL)){
							// must delete the associated elements
							String designId = pds.getDesignId(splitProject);
							PTMigrationService.deleteAssociatedElements(designId);							
						}
					}
				}
				if (pads.getCobolType().equals(PacCobolTypeValues._N_LITERAL) && (ImportMigration2.multiSessionImport||isJournalImport)){
					String splitProject = getSplitProject(pads);
					if (splitProject == null){
						splitProject = currentProject;
					}
					PacDialogServer dialogServerFromDisk  = (PacDialogServer) PTModelService.resolveResource(splitProject, "", pds.getName(), "pacdialogserver");
					if (dialogServerFromDisk != null) {
						if ( !dialogServerFromDisk.getCobolType().equals( PacCobolTypeValues._N_LITERAL)){
							// must delete the associated elements
							String designId = pds.getDesignId(splitProject);
							PTMigrationService.deleteAssociatedElements(designId);							
						}
					}
				}
				pads.setCobolType(PacCobolTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIA_Value().trim()));
				pads.setMapType(PacMapTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIB_Value().trim()));
				pads.setTransactionCode(sourceDialog.get_CPCOBT_Value().trim());
				pads.setSkeletonLanguage((ImportMigration2.lang == 'A' ? PacGeneratedSkeletonLanguageValues._EN_LITERAL : PacGeneratedSkeletonLanguageValues._FR_LITERAL ));
				createDialogServerExtension( sourceDialog, pds);
			} else { // it is a server screen
				pads = PacbaseFactory.eINSTANCE.createPacServer();
				PacServer ps = (PacServer)pads;
				ps.setName(transformToUppercase(sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim()));
				ps.setLabel(sourceDialog.get_LIECR_Value().trim());
				ps.setLocation(ImportMigration2.locationName);
				// For a server screen, padCSSup must be a PacDialogServer or this cast fails.
				ps.setDialog((PacDialogServer)padCSSup);
				ps.setServerExternalName(sourceDialog.get_CPCOBM_Value().trim());
				ps.setSkeletonLanguage((ImportMigration2.lang == 'A' ? PacGeneratedSkeletonLanguageValues._EN_LITERAL : PacGeneratedSkeletonLanguageValues._FR_LITERAL ));
				PacCobolTypeValues val = null;
				if (sourceDialog.get_GRVARI_Groupe_Value().get_VARIA_Value().trim().length() == 0){
					pads.setCobolType(PacCobolTypeValues._NONE_LITERAL);				
					// Same rule as for folders: an empty VARIA stores NONE, and the effective type
					// comes from the parent dialog in memory, then on disk. It stays null when
					// neither exists.
					PacDialogServer pdial = (PacDialogServer) aTe.searchDialogServerOrServer(padCSSup.getName(), currentProject);
					if (pdial != null){
						val = pdial.getCobolType();
					} else {
						String splitProject = getSplitProject(ps);
						if (splitProject == null){
							splitProject = currentProject;
						}
						PacDialogServer dialogFromDisk  = (PacDialogServer) PTModelService.resolveResource(splitProject, "", padCSSup.getName(), "pacdialogserver");
						if (dialogFromDisk != null){
							val = dialogFromDisk.getCobolType();
						}
					}
				} else {
					pads.setCobolType(PacCobolTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIA_Value().trim()));
					val = ps.getCobolType();
				}
				if (val != null && val.equals(PacCobolTypeValues._N_LITERAL) && (ImportMigration2.multiSessionImport||isJournalImport)){
					String splitProject = getSplitProject(ps);
					if (splitProject == null){
						splitProject = currentProject;
					}
					PacServer serverFromDisk  = (PacServer) PTModelService.resolveResource(splitProject, "", ps.getName(), SERVER_EXTENSION);
					if (serverFromDisk != null) {
						PacCobolTypeValues valFromDisk =  serverFromDisk.getCobolType();
						if (valFromDisk.equals(PacCobolTypeValues._NONE_LITERAL)){
							// A server of type NONE inherits from its dialog, found through the
							// first two characters of the server name.
							PacDialogServer dialogFromDisk = (PacDialogServer)PTModelService.resolveResource(splitProject, "", serverFromDisk.getName().substring(0, 2), "pacdialogserver");
							if (dialogFromDisk != null) {
								valFromDisk = dialogFromDisk.getCobolType();
							}
						}
						if (! valFromDisk.equals(PacCobolTypeValues._N_LITERAL)) {
							// must delete the associated elements
							String designId = ps.getDesignId(splitProject);
							PTMigrationService.deleteAssociatedElements(designId);
						}
					}
				}
				// An empty VARIB becomes NONE rather than being looked up as a literal.
				if (sourceDialog.get_GRVARI_Groupe_Value().get_VARIB_Value().trim().length() == 0){
					pads.setMapType(PacMapTypeValues._NONE_LITERAL);
				} else {
					pads.setMapType(PacMapTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIB_Value().trim()));
				}
				if (sourceDialog.get_CPCOBT_Value().trim().length() == 0){
					pads.setTransactionCode("");
				} else {
					pads.setTransactionCode(sourceDialog.get_CPCOBT_Value().trim());
				}
				String dialogType = sourceDialog.get_TECR_Value().trim();
				// An empty TECR means the type is inherited from the dialog. Only the listed codes
				// are accepted.
				if (dialogType.length() == 0) {
					pads.setDialogType(PacDialogServerTypeValues._INHERITED_LITERAL);
				}
				else if ("E".equals(dialogType)) {
					pads.setDialogType(PacDialogServerTypeValues._E_LITERAL);
				}
				else if ("IT".equals(dialogType)) {
					pads.setDialogType(PacDialogServerTypeValues._IT_LITERAL);
				}
				else if ("MS".equals(dialogType)) {
					pads.setDialogType(PacDialogServerTypeValues._MS_LITERAL);
				}
				else if ("MV".equals(dialogType)) {
					pads.setDialogType(PacDialogServerTypeValues._MV_LITERAL);
				}
				else if ("S".equals(dialogType)) {
					pads.setDialogType(PacDialogServerTypeValues._S_LITERAL);
				}
				else if ("SI".equals(dialogType)) {
					pads.setDialogType(PacDialogServerTypeValues._SI_LITERAL);
				}
				else if ("ST".equals(dialogType)) {
					pads.setDialogType(PacDialogServerTypeValues._ST_LITERAL);
				}
				else {
					// An unknown code is logged as an error. The entity is still created, with its
					// label replaced by fixed text and no dialog type set.
					logError(NLS.bind(ModelTransLabel.ModelTransformation_GY1H_ECR_NAV, sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim(),currentProject ), IStatus.ERROR);
					pads.setLabel("This type of screen is not available");
				}
			}
			pads.setProject(currentProject);

			createMagicalMacro(null,pads, null);
			initNoMapAndSrvMgrOption( sourceDialog, pads, padCSSup);

			pads.setProgramExternalName(sourceDialog.get_CPCOB1_Value().trim());
			PacLibrary lib = ImportMigration2.getEntitiesInfo().getNewPacLibraryFor(currentLibrary);
			pads.setGenerationParameter(lib);
			transformCommonInformations(sourceDialog.get_DEFSYN_Value().trim(), pads, currentLibrary);
			aTe.addRadicalEntityFromMemory(pads);
		}
	}


	/**
	 * Stores the screen attributes of a dialog server, keyed by dialog name and current library.
	 */
	private void createDialogServerExtension(GY1H sourceDialog, PacDialogServer pds) {
		ServerDialogExtension sde = new  ServerDialogExtension();

		// parseInt is applied without trimming. Blank, padded or non-numeric line and column
		// counts throw NumberFormatException.
		sde.setScreenLineNumber(Integer.parseInt(sourceDialog.get_NBLEC_Value()));
		sde.setScreenColumnNumber(Integer.parseInt(sourceDialog.get_NBCEC_Value()));
		sde.setTabs(sourceDialog.get_GRNBPTL_Groupe_Value().get_NBPTL9_Int_Value());
		sde.setLabelPresentation(PacLabelPresentationValues.get("_" + sourceDialog.get_PRRUB_Value().trim()));
		sde.setInitialCharacter(sourceDialog.get_CINIT_Value().trim());
		sde.setHelpCharacterScreen(sourceDialog.get_CDOCE_Value().trim());
		sde.setHelpCharacterElement(sourceDialog.get_CDOCR_Value().trim());
		// Each attribute field must be non-empty, since charAt(0) throws on an empty string. Only
		// its first character is used to pick the literal.
		sde.setLabelIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIL_Value().charAt(0)));
		sde.setDisplayIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIF_Value().charAt(0)));
		sde.setInputIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIV_Value().charAt(0)));
		sde.setErrMessIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIM_Value().charAt(0)));
		sde.setErrFieldIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIE_Value().charAt(0)));
		sde.setLabelPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPL_Value().charAt(0)));
		sde.setDisplayPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPF_Value().charAt(0)));
		sde.setInputPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPV_Value().charAt(0)));
		sde.setErrMessPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPM_Value().charAt(0)));
		sde.setErrFieldPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPE_Value().charAt(0)));
		sde.setLabelColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCL_Value().charAt(0)));
		sde.setDisplayColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCF_Value().charAt(0)));
		sde.setInputColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCV_Value().charAt(0)));
		sde.setErrMessColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCM_Value().charAt(0)));
		sde.setErrFieldColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCE_Value().charAt(0)));

		// The map is created lazily on the first dialog server.
		if (dialogServerExtension == null){
			dialogServerExtension = new HashMap<String, ServerDialogExtension>();
		}

		// The key is the dialog name followed by getCurrentLibrary3chars(). A second dialog with
		// the same name in the same library replaces the earlier entry.
		dialogServerExtension.put(pds.getName() + getCurrentLibrary3chars(), sde);
	}


}
