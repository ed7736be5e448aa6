package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.explorer.model.service.PTMigrationService;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacColorAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY1H;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import com.ibm.pdp.util.containers.HashedSet;
import java.util.Set;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.osgi.util.NLS;

public class ModelTransformation2 extends Transformation {

	/**
	 * File extension used to resolve an existing screen from disk.
	 */
	private static String SCREEN_EXTENSION = "pacscreen";

	/** Container of all transformed entities.
	 * RadicalEntity of the new model are created only the first time they are encountered, and stored temporary for reuse. */
	protected TransformedEntities2 aTe;

	protected String currentLibrary;
	protected String currentProject;
	/**
	 * Together with ImportMigration2.multiSessionImport, this enables reconciliation with entities
	 * already stored on disk.
	 */
	private boolean isJournalImport;

	/**
	 * Transformation of a GY1H segment into a dialog or a screen.
	 */
	public void createPacAbstractDialog(GY1H sourceDialog, PacAbstractDialog padSup, String currentPackage) {
		// look for an already transformed dialog or screen
		PacAbstractDialog pad = aTe.searchDialogOrScreen(sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);
		// Only the first occurrence of a code is transformed. A dialog or screen already held in
		// aTe for this project is left unchanged. A trimmed code of exactly two characters becomes
		// a PacDialog, and any other length becomes a PacScreen.
		if (pad == null) {
			//create
			if (sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim().length() == 2) {
				// PacDialog
				pad = PacbaseFactory.eINSTANCE.createPacDialog();
				PacDialog pd = (PacDialog) pad;
				pd.setName(transformToUppercase(sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim()));
				pd.setLabel(trimRight(sourceDialog.get_LIECR_Value()));
				pd.setLocation(ImportMigration2.locationName);
				// The COBOL type is looked up from "_" plus the trimmed VARIA. For example, "N"
				// looks up "_N", which is the value compared below.
				pad.setCobolType(PacCobolTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIA_Value().trim()));
				// In a multi-session or journal import, a dialog imported with COBOL type N
				// replaces one on disk. If the stored dialog has any other type, the elements
				// associated with its design id are deleted first.
				if (pd.getCobolType().equals(PacCobolTypeValues._N_LITERAL) && (ImportMigration2.multiSessionImport  || isJournalImport)) {
					// A null split project falls back to the current project for the disk lookup.
					String splitProject = getSplitProject(pd);
					if (splitProject == null) {
						splitProject = currentProject;
					}
					PacDialog dialogFromDisk = (PacDialog)PTModelService.resolveResource(splitProject, "", pd.getName(), "pacdialog");
					if (dialogFromDisk != null && !dialogFromDisk.getCobolType().equals(PacCobolTypeValues._N_LITERAL)) {
						String designId = pd.getDesignId(splitProject);
						PTMigrationService.deleteAssociatedElements(designId);
					}
				}
				pad.setMapType(PacMapTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIB_Value().trim()));
				pad.setTransactionCode(sourceDialog.get_CPCOBT_Value().trim());
				// The dialog branch parses these fields and reads charAt(0) without a blank check.
				// Non-numeric or empty values throw here, while the screen branch maps blanks to 0
				// or None.
				pad.setScreenLineNumber(Integer.parseInt(sourceDialog.get_NBLEC_Value()));
				pad.setScreenColumnNumber(Integer.parseInt(sourceDialog.get_NBCEC_Value()));
				pad.setTabs(sourceDialog.get_GRNBPTL_Groupe_Value().get_NBPTL9_Int_Value());
				pad.setLabelPresentation(PacLabelPresentationValues.get("_" + sourceDialog.get_PRRUB_Value().trim()));
				pad.setInitialCharacter(sourceDialog.get_CINIT_Value().trim());
				pad.setHelpCharacterScreen(sourceDialog.get_CDOCE_Value().trim());
				pad.setHelpCharacterElement(sourceDialog.get_CDOCR_Value().trim());
				// Language 'A' selects English skeletons, and any other value selects French.
				pad.setSkeletonLanguage(ImportMigration2.lang == 'A' ? PacGeneratedSkeletonLanguageValues._EN_LITERAL : PacGeneratedSkeletonLanguageValues._FR_LITERAL);
				// Enum literals are looked up by an underscore followed by the first source
				// character. For example, 'B' looks up "_B".
				pad.setLabelIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIL_Value().charAt(0)));
				pad.setDisplayIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIF_Value().charAt(0)));
				pad.setInputIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIV_Value().charAt(0)));
				pad.setErrMessIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIM_Value().charAt(0)));
				pad.setErrFieldIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIE_Value().charAt(0)));
				pad.setLabelPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPL_Value().charAt(0)));
				pad.setDisplayPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPF_Value().charAt(0)));
				pad.setInputPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPV_Value().charAt(0)));
				pad.setErrMessPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPM_Value().charAt(0)));
				pad.setErrFieldPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPE_Value().charAt(0)));
				pad.setLabelColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCL_Value().charAt(0)));
				pad.setDisplayColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCF_Value().charAt(0)));
				pad.setInputColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCV_Value().charAt(0)));
				pad.setErrMessColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCM_Value().charAt(0)));
				pad.setErrFieldColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCE_Value().charAt(0)));
			} else {
				// PacScreen
				pad = PacbaseFactory.eINSTANCE.createPacScreen();
				PacScreen ps = (PacScreen) pad;
				ps.setName(transformToUppercase(sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim()));
				ps.setLabel(trimRight(sourceDialog.get_LIECR_Value()));
				ps.setLocation(ImportMigration2.locationName);
				// Screens require padSup to be a PacDialog. It is cast here and dereferenced for
				// the inherited COBOL type and dialog type.
				ps.setDialog((PacDialog) padSup);
				ps.setScreenExternalName(sourceDialog.get_CPCOBM_Value().trim());
				ps.setSkeletonLanguage(ImportMigration2.lang == 'A' ? PacGeneratedSkeletonLanguageValues._EN_LITERAL : PacGeneratedSkeletonLanguageValues._FR_LITERAL);
				PacCobolTypeValues val = null;
				// A blank VARIA stores None on the screen. The dialog's COBOL type is still read
				// into val so the disk check below uses the inherited value, looked up first among
				// transformed entities and then on disk.
				if (sourceDialog.get_GRVARI_Groupe_Value().get_VARIA_Value().trim().length() == 0) {
					pad.setCobolType(PacCobolTypeValues._NONE_LITERAL);
					PacDialog pdial = ((PacDialog) aTe.searchDialogOrScreen(padSup.getName(), currentProject));
					if (pdial != null) {
						val = pdial.getCobolType();
					} else { // search dialog in model to find inherited value
						String splitProject = getSplitProject(ps);
						if (splitProject == null) {
							splitProject = currentProject;
						}
						PacDialog dialogFromDisk = (PacDialog)PTModelService.resolveResource(splitProject, "", padSup.getName(), "pacdialog");
						if (dialogFromDisk != null) {
							val = dialogFromDisk.getCobolType();
						}
					}
				} else {
					pad.setCobolType(PacCobolTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIA_Value().trim()));
					val = ps.getCobolType();
				}
				// Reconciliation runs only in a multi-session or journal import, and only when the
				// screen's own or inherited COBOL type is N. A null val, meaning no dialog was
				// found in memory or on disk, skips this block.
				if (val != null && val.equals(PacCobolTypeValues._N_LITERAL) && (ImportMigration2.multiSessionImport || isJournalImport)) {
					String splitProject = getSplitProject(ps);
					if (splitProject == null) {
						splitProject = currentProject;
					}
					PacScreen screenFromDisk = (PacScreen)PTModelService.resolveResource(splitProject, "", ps.getName(), SCREEN_EXTENSION);
					if (screenFromDisk != null) {
						PacCobolTypeValues valFromDisk = screenFromDisk.getCobolType();
						if (valFromDisk.equals(PacCobolTypeValues._NONE_LITERAL)) { // search dialog in model to find inherited value
							// The owning dialog is looked up by the first two characters of the
							// screen name, matching the rule that a two-character code is a
							// dialog. For example, screen "AB01" resolves dialog "AB". Screen
							// names must therefore be at least two characters long.
							PacDialog dialogFromDisk = (PacDialog)PTModelService.resolveResource(splitProject, "", screenFromDisk.getName().substring(0,2), "pacdialog");
							if (dialogFromDisk != null) {
								valFromDisk = dialogFromDisk.getCobolType();
							}
						}
						// When the screen on disk still has type None and its dialog is not found
						// on disk, valFromDisk stays None, which is not N, so the associated
						// elements are deleted.
						if (!valFromDisk.equals(PacCobolTypeValues._N_LITERAL)) {
							String designId = ps.getDesignId(splitProject);
							PTMigrationService.deleteAssociatedElements(designId);
						}
					}
				}				
				if (sourceDialog.get_GRVARI_Groupe_Value().get_VARIB_Value().trim().length() == 0) {
					pad.setMapType(PacMapTypeValues._NONE_LITERAL);
				} else {
					pad.setMapType(PacMapTypeValues.get("_" + sourceDialog.get_GRVARI_Groupe_Value().get_VARIB_Value().trim()));
				}
				if (sourceDialog.get_CPCOBT_Value().trim().length() == 0) {
					pad.setTransactionCode("");
				} else {
					pad.setTransactionCode(sourceDialog.get_CPCOBT_Value().trim());
				}
				if (sourceDialog.get_NBLEC_Value().trim().length() == 0) {
					pad.setScreenLineNumber(0);
				} else {
					pad.setScreenLineNumber(Integer.parseInt(sourceDialog.get_NBLEC_Value().trim()));
				}
				if (sourceDialog.get_NBCEC_Value().trim().length() == 0) {
					pad.setScreenColumnNumber(0);
				} else {
					pad.setScreenColumnNumber(Integer.parseInt(sourceDialog.get_NBCEC_Value().trim()));
				}
				// A blank tab group defaults to 1 tab, unlike blank line and column counts, which
				// default to 0.
				if (sourceDialog.get_GRNBPTL_Groupe_Value().getCompleteContentForSegment().trim().length() == 0) {
					pad.setTabs(1);
				} else {
					pad.setTabs(Integer.parseInt(sourceDialog.get_GRNBPTL_Groupe_Value().get_NBPTL9_Value()));
				}
				if (sourceDialog.get_PRRUB_Value().trim().length() == 0) {
					pad.setLabelPresentation(PacLabelPresentationValues._NONE_LITERAL);
				} else {
					pad.setLabelPresentation(PacLabelPresentationValues.get("_" + sourceDialog.get_PRRUB_Value().trim()));
				}
				pad.setInitialCharacter(sourceDialog.get_CINIT_Value().trim());
				pad.setHelpCharacterScreen(sourceDialog.get_CDOCE_Value().trim());
				pad.setHelpCharacterElement(sourceDialog.get_CDOCR_Value().trim());
				if (sourceDialog.get_ATTRIL_Value().trim().length() == 0) {
					pad.setLabelIntensityAtt(PacIntensityAttributeValues._NONE_LITERAL);
				} else {
					pad.setLabelIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIL_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRIF_Value().trim().length() == 0) {
					pad.setDisplayIntensityAtt(PacIntensityAttributeValues._NONE_LITERAL);
				} else {
					pad.setDisplayIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIF_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRIV_Value().trim().length() == 0) {
					pad.setInputIntensityAtt(PacIntensityAttributeValues._NONE_LITERAL);
				} else {
					pad.setInputIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIV_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRIM_Value().trim().length() == 0) {
					pad.setErrMessIntensityAtt(PacIntensityAttributeValues._NONE_LITERAL);
				} else {
					pad.setErrMessIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIM_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRIE_Value().trim().length() == 0) {
					pad.setErrFieldIntensityAtt(PacIntensityAttributeValues._NONE_LITERAL);
				} else {
					pad.setErrFieldIntensityAtt(PacIntensityAttributeValues.get("_" + sourceDialog.get_ATTRIE_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRPL_Value().trim().length() == 0) {
					pad.setLabelPresentationAtt(PacPresentationAttributeValues._NONE_LITERAL);
				} else {
					pad.setLabelPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPL_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRPF_Value().trim().length() == 0) {
					pad.setDisplayPresentationAtt(PacPresentationAttributeValues._NONE_LITERAL);
				} else {
					pad.setDisplayPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPF_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRPV_Value().trim().length() == 0) {
					pad.setInputPresentationAtt(PacPresentationAttributeValues._NONE_LITERAL);
				} else {
					pad.setInputPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPV_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRPM_Value().trim().length() == 0) {
					pad.setErrMessPresentationAtt(PacPresentationAttributeValues._NONE_LITERAL);
				} else {
					pad.setErrMessPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPM_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRPE_Value().trim().length() == 0) {
					pad.setErrFieldPresentationAtt(PacPresentationAttributeValues._NONE_LITERAL);
				} else {
					pad.setErrFieldPresentationAtt(PacPresentationAttributeValues.get("_" + sourceDialog.get_ATTRPE_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRCL_Value().trim().length() == 0) {
					pad.setLabelColorAtt(PacColorAttributeValues._NONE_LITERAL);
				} else {
					pad.setLabelColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCL_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRCF_Value().trim().length() == 0) {
					pad.setDisplayColorAtt(PacColorAttributeValues._NONE_LITERAL);
				} else {
					pad.setDisplayColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCF_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRCV_Value().trim().length() == 0) {
					pad.setInputColorAtt(PacColorAttributeValues._NONE_LITERAL);
				} else {
					pad.setInputColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCV_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRCM_Value().trim().length() == 0) {
					pad.setErrMessColorAtt(PacColorAttributeValues._NONE_LITERAL);
				} else {
					pad.setErrMessColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCM_Value().charAt(0)));
				}
				if (sourceDialog.get_ATTRCE_Value().trim().length() == 0) {
					pad.setErrFieldColorAtt(PacColorAttributeValues._NONE_LITERAL);
				} else {
					pad.setErrFieldColorAtt(PacColorAttributeValues.get("_" + sourceDialog.get_ATTRCE_Value().charAt(0)));
				}
			}
			//format dialog
			pad.setProject(currentProject);
			createMagicalMacro(pad, null, null);
			initNoMapAndSrvMgrOption(sourceDialog, pad, padSup);
			String dialogType = sourceDialog.get_TECR_Value().trim();
			if (pad instanceof PacDialog) {
				if (dialogType.length() == 0) {
					pad.setDialogType(PacDialogTypeValues._NONE_LITERAL);
				} else if ("MW".equals(dialogType)) {
					pad.setDialogType(PacDialogTypeValues._MW_LITERAL);
				} else if ("C".equals(dialogType)) {
					pad.setDialogType(PacDialogTypeValues._C_LITERAL);
				} else if ("MC".equals(dialogType)) {
					pad.setDialogType(PacDialogTypeValues._MC_LITERAL);
				} else if ("SC".equals(dialogType)) {
					pad.setDialogType(PacDialogTypeValues._SC_LITERAL);
				} else {
					logError(NLS.bind(ModelTransLabel.ModelTransformation_GY1H_ECR_NAV,
							new String[]{
									sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim(),
									currentProject}),
							IStatus.ERROR);
					// Returning here leaves the entity out of aTe, so the external name, library
					// and common information are never set. A later call with the same code builds
					// it again.
					return;
				}
			} else {
				// The parent's literal loses its leading underscore, so "_MW" becomes "MW" and
				// "_None" becomes "". A screen whose type equals its dialog's, including both
				// blank, is stored as INHERITED. This check runs before the explicit values.
				String dialogTypeSup = padSup.getDialogType().getLiteral().substring(1);
				if (dialogTypeSup.equals("None"))
					dialogTypeSup = "";
				if (dialogType.equals(dialogTypeSup)) {
					pad.setDialogType(PacDialogTypeValues._INHERITED_LITERAL);
				} else if (dialogType.length() == 0) {
					pad.setDialogType(PacDialogTypeValues._NONE_LITERAL);
				} else if ("MW".equals(dialogType)) {
					pad.setDialogType(PacDialogTypeValues._MW_LITERAL);
				} else if ("C".equals(dialogType)) {
					pad.setDialogType(PacDialogTypeValues._C_LITERAL);
				} else if ("MC".equals(dialogType)) {
					pad.setDialogType(PacDialogTypeValues._MC_LITERAL);
				} else if ("SC".equals(dialogType)) {
					pad.setDialogType(PacDialogTypeValues._SC_LITERAL);
				} else {
					logError(NLS.bind(ModelTransLabel.ModelTransformation_GY1H_ECR_NAV,
							new String[]{
									sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment().trim(),
									currentProject}),
							IStatus.ERROR);
					return;
				}
			}
			pad.setProgramExternalName(sourceDialog.get_CPCOB1_Value().trim());
			// The generation parameter is the new library registered for currentLibrary.
			PacLibrary lib = ImportMigration2.getEntitiesInfo().getNewPacLibraryFor(currentLibrary);
			pad.setGenerationParameter(lib);
			transformCommonInformations(sourceDialog.get_DEFSYN_Value().trim(), pad, currentLibrary);

			// Registering the entity lets the lookups at the top of this method and the inherited
			// COBOL type search find it on later calls.
			aTe.addRadicalEntityFromMemory(pad);
		}
	}

	private Set<String> noMapDialogYes = new HashedSet();
	private Set<String> noMapScreenYes = new HashedSet();
	private Set<String> noMapScreenNo = new HashedSet();
	private Set<String> srvMgrPacDialogServerNo = new HashedSet();
	private Set<String> srvMgrPacServerNo = new HashedSet();
	private Set<String> srvMgrPacServerYes = new HashedSet();

}
