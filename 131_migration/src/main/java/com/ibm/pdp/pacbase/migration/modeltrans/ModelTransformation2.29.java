package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationServerValues;
import com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY31;
import com.ibm.pdp.pacbase.migration.segments.GY3H;
import com.ibm.pdp.pacbase.migration.segments.GY3L;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.util.HashMap;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * Applies GY31 common-information lines, GY3H dialog complements and GY3L block description lines
 * to the model entities of the current project and library.
 */
public class ModelTransformation2 extends Transformation {
	private String lastGGDxLineNumber;

	/**
	 * This is the alternative code accepted alongside "SCR" for screen lines.
	 */
	static String SCREEN_TYPE = "ECR";

	protected TransformedEntities2 aTe;

	protected String currentProject;

	protected String currentLibrary;

	protected HashMap<String, Integer> levelLib;

	/**
	 * Last definition type
	 */
	private String lastDefinitionType = null;

	/**
	 * Last definition code
	 */
	private String lastDefinitionCode = null;

	/**
	 * Server dialog extensions, keyed by dialog name and library code
	 */
	private HashMap<String, ServerDialogExtension> dialogServerExtension;

	/**
	 * Chooses where a new CP line goes. For the ££80EX and ££USER entities, the result is the
	 * index of the first PacCPLine whose macro is neither macroSpName nor one of those two, so the
	 * new line lands before it. With no such line, or for any other entity, the line is appended.
	 * An empty list always gives 0.
	 */
	private int computeInsertionIndexForCPline(PacStructuredLanguageEntity pslem, String macroSpName, EList cpLines) {
		if (cpLines.isEmpty()) {
			return 0;
		}
		if ("££80EX".equals(pslem.getName()) || "££USER".equals(pslem.getName())) {
			for (int i = 0; i < cpLines.size(); i++) {
				Object ob = cpLines.get(i);
				if (ob instanceof PacCPLine) {
					String macroCalled = ((PacCPLine) ob).getMacro().getName();
					if (!macroCalled.equals(macroSpName) && !macroCalled.equals("££80EX") && !macroCalled.equals("££USER")) {
						return i;
					}
				}
			}
			return cpLines.size();
		}
		return cpLines.size();
	}

	/**
	 * Transforms GY31 into Model
	 * 
	 * @param kwd
	 */
	@Override
	public void transform(GY31 kwd) {
		// This is the entity type code of the line. Each branch accepts the codes that denote one
		// kind of entity, and a target that cannot be found is logged at severity 4 without
		// stopping the import.
		String typeOfLine = kwd.get_GRPAFTAB_Groupe_Value().get_GRTYENT3_Groupe_Value().getCompleteContentForSegment()
				.trim();
		if (typeOfLine.equals("DEL") || typeOfLine.equals("RUB")) {
			DataElement targetDataElement = aTe.searchDataElement(kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value()
					.trim(), currentProject);
			if (targetDataElement == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_DEL_NF, new String[] { kwd.get_GRCOENU_Groupe_Value()
						.get_ENTITE_Value().trim(), currentProject }), 4);
			} else {
				transformCommonInformations(kwd.get_DEFSYN_Value().trim(), targetDataElement, currentLibrary);
			}
		} else if (typeOfLine.equals("DST") || typeOfLine.equals("SDO")) {
			DataUnit targetDataStructure = aTe.searchDataStructure(kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value()
					.trim(), currentProject);
			if (targetDataStructure == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_DST_NF, new String[] { kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value()
						.trim(), currentProject }), 4);
			} else {
				transformCommonInformations(kwd.get_DEFSYN_Value().trim(), targetDataStructure, currentLibrary);
			}
		} else if (typeOfLine.equals("SEG")) { // only handled when the segment belongs to a package library
			// The lookup key is the segment code followed by the three-character library code.
			// Segments without a package library code are ignored with no message.
			String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("SEG",
					kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value().trim().concat(getCurrentLibrary3chars()));
			if (oriLibrary != null) {
				DataAggregate targetSegment = aTe.searchAbstractSegment(kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value()
						.trim(), currentProject);
				if (targetSegment == null) {
					logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_SEG_NF, new String[] { kwd.get_GRCOENU_Groupe_Value()
							.get_ENTITE_Value().trim(), currentProject }), 4);
				} else {
					transformCommonInformations(kwd.get_DEFSYN_Value().trim(), targetSegment, currentLibrary);
				}
			}
		} else if (typeOfLine.equals("PGM")) {
			PacStructuredLanguageEntity psle = aTe.searchProgram(kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value()
					.trim(), currentProject);
			if (psle == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_PGM_NF, new String[] { kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value()
						.trim(), currentProject }), 4);
			} else {
				transformCommonInformations(kwd.get_DEFSYN_Value().trim(), psle, currentLibrary);
			}
		} else if (typeOfLine.equals("RPT") || typeOfLine.equals("ETA")) {
			PacReport targetReport = aTe.searchReport(kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value().trim(),
					currentProject);
			if (targetReport == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_RPT_NF, new String[] { kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value()
						.trim(), currentProject }), 4);
			} else {
				transformCommonInformations(kwd.get_DEFSYN_Value().trim(), targetReport, currentLibrary);
			}
		} else if (typeOfLine.equals("LIB") || typeOfLine.equals("BIB")) {
			PacLibrary targetBib = aTe.searchLibrary(kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value().trim());
			if (targetBib == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_LIB_NF, new String[] { kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value()
						.trim(), currentProject }), 4);
			} else {
				transformCommonInformations(kwd.get_DEFSYN_Value().trim(), targetBib, currentLibrary);
			}
		} else if (typeOfLine.equals("SCR") || typeOfLine.equals(SCREEN_TYPE)) {
			RadicalEntity entityO = aTe.searchEntityForTypeO(kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value().trim(),
					getCurrentLibrary3chars(), currentProject); // with type = 'O'
			if (entityO == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_ECR_NF, new String[] { kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value()
						.trim(), currentProject }), 4);
			} else {
				transformCommonInformations(kwd.get_DEFSYN_Value().trim(), entityO, currentLibrary);
			}
		} else if (typeOfLine.equals("DBD") || typeOfLine.equals("BDD")) {
			String blockCode = kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value().trim();
			PacBlockBase pbb = aTe.searchBlockBase(blockCode, currentProject);
			if (pbb == null) {
				// When the block cannot be found but it is the one named by the last definition,
				// the line is dropped without logging. Any other missing block is reported at
				// severity 4.
				if (lastDefinitionCode != null && lastDefinitionCode.equals(blockCode) && lastDefinitionType != null
						&& lastDefinitionType.equals("PacBlockBase")) {
					// the last definition was this block => continue
					return;
				}
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_DBD_NF, new String[] { kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value().trim(),
						currentProject }), 4);
			} else {
				transformCommonInformations(kwd.get_DEFSYN_Value().trim(), pbb, currentLibrary);
			}
		} else if (typeOfLine.equals("TXT")) {
			PacText txt = aTe.searchText(kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value().trim(), currentProject);
			if (txt == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_TXT_NF, new String[] { kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value()
						.trim(), currentProject }), 4);
			} else {
				transformCommonInformations(kwd.get_DEFSYN_Value().trim(), txt, currentLibrary);
			}
		} else if (typeOfLine.equals("FOG") || typeOfLine.equals("PIA")) {
			PacInputAid pia = aTe.searchInputAid(kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value().trim(), currentProject);
			if (pia == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_FOG_NF, new String[] { kwd
						.get_GRCOENU_Groupe_Value().get_ENTITE_Value().trim(), currentProject }), 4);
			} else {
				transformCommonInformations(kwd.get_DEFSYN_Value().trim(), pia, currentLibrary);
			}
		} else if (typeOfLine.equals("VOL") || typeOfLine.equals("RAP")) {
			PacVolume targetVolume = aTe.searchVolume(kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value().trim(),
					currentProject);
			if (targetVolume == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_RAP_NF, new String[] { kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value()
						.trim(), currentProject }), 4);
			} else {
				transformCommonInformations(kwd.get_DEFSYN_Value().trim(), targetVolume, currentLibrary);
			}
		} else if (typeOfLine.startsWith("$")) {
			// The user entity code spans ENTITE and FILLER0. Only trailing blanks are removed, so
			// leading ones stay part of the code.
			String userEntityCode = trimRight(kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value()
					+ kwd.get_GRCOENU_Groupe_Value().get_FILLER0_Value());
			UserEntity ue = aTe.searchUserEntity(userEntityCode, currentProject);
			if (ue == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_$_NF, new String[] { userEntityCode, currentProject }), 4);
			} else {
				transformCommonInformations(kwd.get_DEFSYN_Value().trim(), ue, currentLibrary);
			}
		} else if (typeOfLine.equals("MEC") || typeOfLine.equals("CME")) {
			// Only trailing blanks are removed here, unlike the other branches, which trim both
			// ends.
			String metaEntityCode = trimRight(kwd.get_GRCOENU_Groupe_Value().get_ENTITE_Value());
			MetaEntity me = aTe.searchMeta(metaEntityCode, currentProject);
			if (me == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_MEC_NF, new String[] { metaEntityCode, currentProject }), 4);
			} else {
				transformCommonInformations(kwd.get_DEFSYN_Value().trim(), me, currentLibrary);
			}
		} else if (typeOfLine.equals("RLC")) {
			// meta entity link
			return;
		} else {
			// other entity types are not handled
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY31_OTH_NA, new String[] { kwd.get_GRCOENU_Groupe_Value()
					.get_ENTITE_Value().trim(), currentProject }), 4);
		}
	}

	/**
	 * Transforms GY3H into Model
	 * 
	 * @param sourceComp
	 */
	@Override
	public void transform(GY3H sourceComp) {
		String code = sourceComp.get_COECR1_Value().trim();
		RadicalEntity entityO = aTe.searchEntityForTypeO(code, getCurrentLibrary3chars(), currentProject);
		if (entityO == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3H_DIA_NF, new String[] { code, currentProject }), 4);
			return;
		}
		// Dialogs are tested before servers, and the first match handles the whole line.
		if (entityO instanceof PacAbstractDialog) {
			updateDialog(sourceComp, (PacAbstractDialog) entityO);
			return;
		}
		if (entityO instanceof PacAbstractDialogServer) {
			updateDialog(sourceComp, (PacAbstractDialogServer) entityO);
			return;
		}
		// An entity of type O that is neither kind of dialog is reported at severity 1 and left
		// unchanged.
		String message = NLS.bind(ModelTransLabel.ModelTransformation_GY3H_DIA_COMPL_ERROR, new String[] { code, currentProject });
		logError(message, 1);
	}

	/**
	 * Updates a dialog
	 * 
	 * @param sourceComp
	 * @param pad
	 */
	private void updateDialog(GY3H sourceComp, PacAbstractDialog pad) {
		// This cast requires every PacAbstractDialog reaching here to be a PacDialog; any other
		// subtype throws ClassCastException.
		PacDialog pd = (PacDialog) pad;
		// This seeds the level map with the current library at level 1 only when nothing is
		// recorded yet. An existing mapping is left as is.
		if (levelLib.isEmpty()) {
			levelLib.put(currentLibrary, 1);
		}
		if (sourceComp.get_COFID_Value().trim().length() > 0) {
			String dataStructureCode = sourceComp.get_COFID_Value().trim();
			DataUnit targetDataStructure = ImportMigration2.getEntitiesInfo().getNewDataUnitFor(dataStructureCode,
					currentProject);
			if (targetDataStructure == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3H_DST_NF_IN_DIA, new String[] { dataStructureCode, sourceComp
						.get_COECR1_Value(), currentProject }), 4);
			} else {
				pd.setCommonArea(targetDataStructure);
			}
		}
		// This is copied on every call, even when zero, whereas the other fields are only set from
		// non-blank values.
		pd.setComplementCommonAreaLength(sourceComp.get_LOCONV_Int_Value());

		if (sourceComp.get_COBLOC_Value().trim().length() > 0) {
			String psbOrSubSchemaCode = sourceComp.get_COBLOC_Value().trim();
			// psb or subschema
			PacBlockBase targetPbb = ImportMigration2.getEntitiesInfo().getNewPacBlockBaseFor(psbOrSubSchemaCode, currentProject);
			if (targetPbb == null) {
				logError(NLS.bind("", new String[] { psbOrSubSchemaCode, sourceComp.get_COECR1_Value(), currentProject }), 4);
			} else {
				pd.setPacBlockBase(targetPbb);
			}
		}

		if (sourceComp.get_ORGA_Value().trim().length() > 0) {
			// For dialog types other than NONE and MW, the organization goes to the client setting
			// and is looked up in the server value set. NONE and MW use the plain error-file
			// organization values.
			if (!pd.getDialogType().equals(PacDialogTypeValues._NONE_LITERAL)
					&& !pd.getDialogType().equals(PacDialogTypeValues._MW_LITERAL)) {
				// The looked-up name is "_" followed by the ORGA field as read, without the
				// trimming used in the blank test above.
				pd.setErrorMessageFileClientOrganization(PacErrorFileOrganizationServerValues.get("_"
						+ sourceComp.get_ORGA_Value()));
			} else {
				pd.setErrorMessageFileOrganization(PacErrorFileOrganizationValues.get("_" + sourceComp.get_ORGA_Value()));
			}
		}
		if (sourceComp.get_NOMEXT_Value().trim().length() > 0) {
			pd.setErrorMessageFileExternalName(sourceComp.get_NOMEXT_Value().trim());
		}
		if (sourceComp.get_COECRD_Value().trim().length() > 0) {
			pd.setFirstScreenCode(sourceComp.get_COECRD_Value().trim());
		}
		if (sourceComp.get_OPT_Value().trim().length() > 0) {
			pd.setOptions(trimRight(sourceComp.get_OPT_Value()));
		}
	}

	/**
	 * Updates a server dialog
	 * 
	 * @param sourceComp
	 * @param padCS
	 */
	private void updateDialog(GY3H sourceComp, PacAbstractDialogServer padCS) {
		PacDialogServer pds = (PacDialogServer) padCS;
		if (levelLib.isEmpty()) {
			levelLib.put(currentLibrary, 1);
		}
		if (sourceComp.get_COFID_Value().trim().length() > 0) {
			String dataStructureCode = sourceComp.get_COFID_Value().trim();
			DataUnit targetDataStructure = ImportMigration2.getEntitiesInfo().getNewDataUnitFor(dataStructureCode,
					currentProject);
			if (targetDataStructure == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3H_DST_NF_IN_SRV, new String[] { dataStructureCode, sourceComp
						.get_COECR1_Value(), currentProject }), 4);
			} else {
				pds.setCommonArea(targetDataStructure);
			}
		}
		if (sourceComp.get_ORGA_Value().trim().length() > 0) {
			pds.setErrorMessageFileOrganization(PacErrorFileOrganizationServerValues.get("_"
					+ sourceComp.get_ORGA_Value()));
		}
		if (sourceComp.get_NOMEXT_Value().trim().length() > 0) {
			pds.setErrorMessageFileExternalName(sourceComp.get_NOMEXT_Value().trim());
		}
		if (sourceComp.get_COBLOC_Value().trim().length() > 0) {
			String psbOrSubSchemaCode = sourceComp.get_COBLOC_Value().trim();
			// psb or subschema
			PacBlockBase targetPbb = ImportMigration2.getEntitiesInfo().getNewPacBlockBaseFor(psbOrSubSchemaCode, currentProject);
			if (targetPbb == null) {
				logError(NLS.bind("", new String[] { psbOrSubSchemaCode, sourceComp.get_COECR1_Value(), currentProject }), 4);
			} else {
				pds.setPacBlockBase(targetPbb);
			}
		}
		if (sourceComp.get_OPT_Value().trim().length() > 0) {
			pds.setOptions(trimRight(sourceComp.get_OPT_Value()));
		}
		// The map is created on first use, so it stays null until a server dialog complement is
		// seen.
		if (dialogServerExtension == null) {
			dialogServerExtension = new HashMap<String, ServerDialogExtension>();
		}
		// The key is the dialog name plus the three-character library code. The same dialog in two
		// libraries therefore gets separate extensions, while a repeated GY3H for one dialog and
		// library reuses and overwrites the same entry.
		String key = padCS.getName() + getCurrentLibrary3chars();
		ServerDialogExtension sde = dialogServerExtension.get(key);
		if (sde == null) {
			sde = new ServerDialogExtension();
			dialogServerExtension.put(key, sde);
		}
		// This is set on every call, even when zero. The fields above are only copied when the
		// source value is not blank.
		sde.setComplementCommonAreaLength(sourceComp.get_LOCONV_Int_Value());
		if (sourceComp.get_COECRD_Value().trim().length() > 0) {
			sde.setFirstScreenCode(sourceComp.get_COECRD_Value().trim());
		}

	}

	/**
	 * Transforms GY3L into Model
	 * 
	 * @param sourceDes
	 */
	@Override
	public void transform(GY3L sourceDes) {
		String blockCode = sourceDes.get_GRIMAG77_Groupe_Value().get_COBLOC_Value().trim();
		PacBlockBase pbb = aTe.searchBlockBase(blockCode, currentProject);
		// This is recorded before the lookup, so it reflects this line even when the block is
		// missing or the line is skipped.
		lastGGDxLineNumber = sourceDes.get_GRIMAG77_Groupe_Value().get_GR9NULIG_Groupe_Value().get_NULIG_Value();
		if (pbb == null) {
			// This follows the same rule as DBD lines in the GY31 transform: a missing block
			// matching the last definition is skipped silently.
			if (lastDefinitionCode != null && lastDefinitionCode.equals(blockCode) && lastDefinitionType != null
					&& lastDefinitionType.equals("PacBlockBase")) {
				// the last definition was this block => continue
				return;
			}
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3L_DBD_NF, new String[] { sourceDes.get_GRIMAG77_Groupe_Value().get_COBLOC_Value()
					.trim(), currentProject }), 4);
		} else {
			createDCLines(sourceDes, pbb);
		}
	}

}
