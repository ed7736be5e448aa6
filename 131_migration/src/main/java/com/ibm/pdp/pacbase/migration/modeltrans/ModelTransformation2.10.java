package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAttributeIndicatorTypeValues;
import com.ibm.pdp.mdl.pacbase.PacAttributeIndicatorValues;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenActionCodeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSourceTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenUpdateOptionValues;
import com.ibm.pdp.mdl.pacbase.PacSwitchIndicatorValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY1I;
import com.ibm.pdp.pacbase.migration.segments.GY1L;
import com.ibm.pdp.pacbase.migration.segments.GY1R;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import com.ibm.pdp.pacbase.util.PacGenerationElementManager;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.osgi.util.NLS;

/**
 * Turns Pacbase migration segments (GY1I, GY1L, GY1R) into model entities for the current library
 * and project.
 */
public class ModelTransformation2 extends Transformation {

	/**
	 * Code of the Pacbase type O (Dialog/Screen) in lock lines
	 */
	static String SCREEN_TYPE = "ECR";

	private OptionsMigration optionsMigration = null;
	/**
	 * The TransformedEntities object for the import
	 */
	protected TransformedEntities2 aTe;
	protected String currentLibrary;
	protected String currentProject;
	/**
	 * Level per library code; an empty map gets the current library at level 1.
	 */
	protected HashMap<String, Integer> levelLib;

	private String lastGGDxLineNumber = null;
	/**
	 * The old block types, which are not imported. The array is searched with a binary search, so it must stay
	 * sorted in ascending order.
	 */
	private static String[] oldBlockType = { // must be sorted in asc order
	"AR", "D1", "D3", "Q1", "Q4", "QA", "QD", "QG", "QI", "QO", "QV", "SE", "TI", "TR" };

	/**
	 * Create the Complement Field Indicators from the GY1I segment
	 * 
	 * @param value
	 *            the indicators, separated by blanks
	 * @param CEFie
	 *            the Complement Field Element Line to populate
	 */
	private void createCEFieInd(String value, PacCELineField CEFie) {
		// An empty levelLib is seeded with the current library at level 1 before any indicator or
		// complement is built.
		if (levelLib.isEmpty()) {
			levelLib.put(currentLibrary, 1);
		}
		// The split is on single blanks, so two blanks in a row give an empty token; that token
		// still adds an indicator with nothing set. Trailing blanks add nothing.
		String[] indicators = value.split(" ");
		PacCELineFieldIndicator pacCELineFieldIndicator = null;
		// Create Indicator for each string
		for (String indicator : indicators) {
			pacCELineFieldIndicator = PacbaseFactory.eINSTANCE.createPacCELineFieldIndicator();
			String indicatorNumber = "";
			// Each part is read only when the token runs past that position. For example, "123ABC"
			// (6 characters) sets number "123", switch "A" and type "B", but no field or data
			// attribute, since those need at least 7 characters.
			if (indicator.length() > 3) {
				indicatorNumber = indicator.substring(0, 3);
				pacCELineFieldIndicator.setIndicatorNumber(indicatorNumber);
			}
			// indicator position 4
			String switchIndicator = "";
			if (indicator.length() > 4) {
				switchIndicator = indicator.substring(3, 4);
				// The enum literal is looked up by "_" followed by the character, so the character
				// must match a literal name of the enum.
				pacCELineFieldIndicator.setSwitchIndicator(PacSwitchIndicatorValues.get("_" + switchIndicator));
			}
			// indicator position 5
			String type = "";
			if (indicator.length() > 5) {
				type = indicator.substring(4, 5);
				pacCELineFieldIndicator.setAttributeType(PacAttributeIndicatorTypeValues.get("_" + type));
			}
			// indicator position 6
			String field = "";
			if (indicator.length() > 6) {
				field = indicator.substring(5, 6);
				pacCELineFieldIndicator.setFieldAttribute(PacAttributeIndicatorValues.get("_" + field));
			}
			// indicator position 6, also used for the data attribute
			String data = "";
			if (indicator.length() > 6) {
				data = indicator.substring(5, 6);
				pacCELineFieldIndicator.setDataAttribute(PacAttributeIndicatorValues.get("_" + data));
			}
			CEFie.getIndicators().add(pacCELineFieldIndicator);
		}
	}

	/**
	 * Create the complement for field zone element lines from the GY1I segment
	 * 
	 * @param sourceCE
	 *            the source field element description GY1I used to create the complement line
	 * @param CEFie
	 *            the Complement Field Element Line to populate
	 * @param pacScreen
	 *            the screen holding the field
	 */
	private void createCEFieComp(GY1I sourceCE, PacCELineField CEFie, PacScreen pacScreen) {
		String tmp;
		PacCELineFieldComplement pacCELineFieldComplement = null;
		pacCELineFieldComplement = PacbaseFactory.eINSTANCE.createPacCELineFieldComplement();
		if (levelLib.isEmpty()) {
			levelLib.put(currentLibrary, 1);
		}
		// NIVST must hold an integer once trimmed, or parseInt throws. The generate level is set
		// only when it is positive; zero or less keeps the default.
		if (Integer.parseInt(sourceCE.get_NIVST_Value().trim()) > 0) {
			pacCELineFieldComplement.setGenerateLevel(Integer.parseInt(sourceCE.get_NIVST_Value().trim()));
		}
		PacScreenPresenceCheckValues pacScreenPresenceCheckValues = null;
		tmp = sourceCE.get_STRCE_Value().trim();
		if ((tmp != null) && (tmp.trim().length() != 0)) {
			// A blank value gives NONE. A first character outside these cases leaves the presence
			// check at its model default. The action code, update option and source type switches
			// below follow the same rule.
			switch (tmp.charAt(0)) {
			case 'E':
				pacScreenPresenceCheckValues = PacScreenPresenceCheckValues._E_LITERAL;
				pacCELineFieldComplement.setPresenceCheck(pacScreenPresenceCheckValues);
				break;
			case 'F':
				pacScreenPresenceCheckValues = PacScreenPresenceCheckValues._F_LITERAL;
				pacCELineFieldComplement.setPresenceCheck(pacScreenPresenceCheckValues);
				break;
			case 'N':
				pacScreenPresenceCheckValues = PacScreenPresenceCheckValues._N_LITERAL;
				pacCELineFieldComplement.setPresenceCheck(pacScreenPresenceCheckValues);
				break;
			case 'O':
				pacScreenPresenceCheckValues = PacScreenPresenceCheckValues._O_LITERAL;
				pacCELineFieldComplement.setPresenceCheck(pacScreenPresenceCheckValues);
				break;
			case 'P':
				pacScreenPresenceCheckValues = PacScreenPresenceCheckValues._P_LITERAL;
				pacCELineFieldComplement.setPresenceCheck(pacScreenPresenceCheckValues);
				break;
			case 'R':
				pacScreenPresenceCheckValues = PacScreenPresenceCheckValues._R_LITERAL;
				pacCELineFieldComplement.setPresenceCheck(pacScreenPresenceCheckValues);
				break;
			case 'S':
				pacScreenPresenceCheckValues = PacScreenPresenceCheckValues._S_LITERAL;
				pacCELineFieldComplement.setPresenceCheck(pacScreenPresenceCheckValues);
				break;
			}
		} else {
			pacScreenPresenceCheckValues = PacScreenPresenceCheckValues._NONE_LITERAL;
			pacCELineFieldComplement.setPresenceCheck(pacScreenPresenceCheckValues);
		}
		PacScreenActionCodeValues pacScreenActionCodeValues = null;
		tmp = sourceCE.get_OPEP_Value().trim();
		if ((tmp != null) && (tmp.trim().length() != 0)) {
			switch (tmp.charAt(0)) {
			case 'A':
				pacScreenActionCodeValues = PacScreenActionCodeValues._A_LITERAL;
				pacCELineFieldComplement.setActionCode(pacScreenActionCodeValues);
				break;
			case 'I':
				pacScreenActionCodeValues = PacScreenActionCodeValues._I_LITERAL;
				pacCELineFieldComplement.setActionCode(pacScreenActionCodeValues);
				break;
			case 'O':
				pacScreenActionCodeValues = PacScreenActionCodeValues._O_LITERAL;
				pacCELineFieldComplement.setActionCode(pacScreenActionCodeValues);
				break;
			case 'T':
				pacScreenActionCodeValues = PacScreenActionCodeValues._T_LITERAL;
				pacCELineFieldComplement.setActionCode(pacScreenActionCodeValues);
				break;
			case 'X':
				pacScreenActionCodeValues = PacScreenActionCodeValues._X_LITERAL;
				pacCELineFieldComplement.setActionCode(pacScreenActionCodeValues);
				break;
			}
		} else {
			pacScreenActionCodeValues = PacScreenActionCodeValues._NONE_LITERAL;
			pacCELineFieldComplement.setActionCode(pacScreenActionCodeValues);
		}
		PacScreenUpdateOptionValues pacScreenUpdateOptionValues = null;
		// Set only for update option V; it decides how the update segment code is built below.
		boolean isValueToControl = false;
		tmp = sourceCE.get_OPMAJ_Value().trim();
		if ((tmp != null) && (tmp.trim().length() != 0)) {
			switch (tmp.charAt(0)) {
			case '+':
				pacScreenUpdateOptionValues = PacScreenUpdateOptionValues._PLUS_LITERAL;
				pacCELineFieldComplement.setUpdateOption(pacScreenUpdateOptionValues);
				break;
			case '-':
				pacScreenUpdateOptionValues = PacScreenUpdateOptionValues._MINUS_LITERAL;
				pacCELineFieldComplement.setUpdateOption(pacScreenUpdateOptionValues);
				break;
			case 'F':
				pacScreenUpdateOptionValues = PacScreenUpdateOptionValues._F_LITERAL;
				pacCELineFieldComplement.setUpdateOption(pacScreenUpdateOptionValues);
				break;
			case 'G':
				pacScreenUpdateOptionValues = PacScreenUpdateOptionValues._G_LITERAL;
				pacCELineFieldComplement.setUpdateOption(pacScreenUpdateOptionValues);
				break;
			case 'M':
				pacScreenUpdateOptionValues = PacScreenUpdateOptionValues._M_LITERAL;
				pacCELineFieldComplement.setUpdateOption(pacScreenUpdateOptionValues);
				break;
			case 'P':
				pacScreenUpdateOptionValues = PacScreenUpdateOptionValues._P_LITERAL;
				pacCELineFieldComplement.setUpdateOption(pacScreenUpdateOptionValues);
				break;
			case 'S':
				pacScreenUpdateOptionValues = PacScreenUpdateOptionValues._S_LITERAL;
				pacCELineFieldComplement.setUpdateOption(pacScreenUpdateOptionValues);
				break;
			case 'V':
				pacScreenUpdateOptionValues = PacScreenUpdateOptionValues._V_LITERAL;
				pacCELineFieldComplement.setUpdateOption(pacScreenUpdateOptionValues);
				isValueToControl = true;
				break;
			}
		}

		if (!isValueToControl) {
			// For every option but V, the code is FIENR right-trimmed followed by CORUM trimmed;
			// for example "AB10" and "X" give "AB10X". A blank FIENR sets nothing, even when CORUM
			// is filled.
			tmp = trimRight(sourceCE.get_GRZSOURM_Groupe_Value().get_FIENR_Value());
			if ((tmp != null) && (tmp.length() != 0)) {
				String updateSegmentCode = tmp;
				tmp = sourceCE.get_GRZSOURM_Groupe_Value().get_CORUM_Value().trim();
				if ((tmp != null) && (tmp.trim().length() != 0)) {
					updateSegmentCode = updateSegmentCode + tmp.trim();
				}
				pacCELineFieldComplement.setUpdateSegmentCode(updateSegmentCode);
			}
		} else {
			// For option V, the whole group content is used, right-trimmed, and only when the
			// group has a positive length.
			if (sourceCE.get_GRZSOURM_Groupe_Value().getLengthGroup() > 0) {
				pacCELineFieldComplement.setUpdateSegmentCode(
						trimRight(sourceCE.get_GRZSOURM_Groupe_Value().getCompleteContentForSegment()));
			}
		}

		// if the code is G or S look if its a screen :
		if (sourceCE.get_OPMAJ_Value().trim().equals("G") || sourceCE.get_OPMAJ_Value().trim().equals("S")) {
			// This block runs after the update segment code was set above, so it overrides it for
			// G and S. The screen code is the first six characters of the whole group content.
			String screen = sourceCE.get_GRZSOURM_Groupe_Value().getCompleteContentForSegment().trim();
			if (screen.length() > 6) {
				screen = screen.substring(0, 6);
			}
			if (screen.trim().length() > 0) {
				// search screen
				PacAbstractDialog screenCalled = ImportMigration2.getEntitiesInfo()
						.getNewPacAbstractDialog(screen, currentProject);
				// When the screen is not found, the error is logged and the screen code is kept as
				// the update segment code. When it is found, the screen is linked and the segment
				// code is cleared to an empty string.
				if (screenCalled == null) {
					// log screen not found
					logError(NLS.bind(
							ModelTransLabel.ModelTransformation_GY1I_ECR_NF_IN_ECR,
							new String[] { screen, pacScreen.getName(), 
							currentProject }), IStatus.ERROR);
					pacCELineFieldComplement.setUpdateSegmentCode(screen);
				} else {
					// The found dialog is cast to PacScreen, so a code reaching this point must
					// name a screen and not another dialog kind.
					pacCELineFieldComplement.setScreen(((PacScreen) screenCalled));
					pacCELineFieldComplement.setUpdateSegmentCode("");
				}
			}
		}

		PacScreenSourceTypeValues pacScreenSourceTypeValues = null;
		tmp = sourceCE.get_TYSOUR_Value().trim();
		if ((tmp != null) && (tmp.trim().length() != 0)) {
			switch (tmp.trim().charAt(0)) {
			case '*':
				pacScreenSourceTypeValues = PacScreenSourceTypeValues._STAR_LITERAL;
				pacCELineFieldComplement.setSourceType(pacScreenSourceTypeValues);
				break;
			case 'D':
				pacScreenSourceTypeValues = PacScreenSourceTypeValues._D_LITERAL;
				pacCELineFieldComplement.setSourceType(pacScreenSourceTypeValues);
				break;
			case 'M':
				pacScreenSourceTypeValues = PacScreenSourceTypeValues._M_LITERAL;
				pacCELineFieldComplement.setSourceType(pacScreenSourceTypeValues);
				break;
			case 'S':
				pacScreenSourceTypeValues = PacScreenSourceTypeValues._S_LITERAL;
				pacCELineFieldComplement.setSourceType(pacScreenSourceTypeValues);
				break;
			}
		} else {
			pacScreenSourceTypeValues = PacScreenSourceTypeValues._NONE_LITERAL;
			pacCELineFieldComplement.setSourceType(pacScreenSourceTypeValues);
		}

		// The display segment code comes from the GRZSOURA group as a whole, right-trimmed; a
		// blank group leaves it unset.
		tmp = trimRight(sourceCE.get_GRZSOURA_Groupe_Value().toString());
		if ((tmp != null) && (tmp.length() != 0)) {
			String displaySegmentcode = tmp;
			pacCELineFieldComplement.setDisplaySegmentCode(displaySegmentcode);
		}

		CEFie.getComplements().add(pacCELineFieldComplement);
	}

	/**
	 * Transform a GY1L segment into Block Base
	 * 
	 * @param sourceDbb
	 *            the GY1L segment
	 */
	@Override
	public void transform(GY1L sourceDbb) {
		// Reset for every GY1L, whether or not the block is then imported.
		lastGGDxLineNumber = null;
		PacBlockBase pbb;

		String type = "PacBlockBase";
		String code = sourceDbb.get_COBLOC_Value().trim();
		if (!checkCode(code, type)) {
			return;
		}

		// Reached for every valid code, including old block types and blocks that already exist.
		savePreviousEntities(type, code);

		// Only data base that are non old types are imported
		if (Arrays.binarySearch(oldBlockType, sourceDbb.get_TYBLOC_Value().trim()) < 0) {

			// The lookup key is the block code followed by the three-character code of the current
			// library; for example "BLK1" and "ABC" give "BLK1ABC". When there is no match, the
			// block is skipped and only an INFO is logged.
			String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("DBD",
					((sourceDbb.get_COBLOC_Value().trim()).concat(getCurrentLibrary3chars())));
			if (oriLibrary == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY1L_DBD_ORI,
						new String[] { sourceDbb.get_COBLOC_Value(), currentLibrary, currentProject }), IStatus.INFO);
				return;
			}

			// A block already known in the project is left as it is; only a new block is populated
			// and added.
			pbb = aTe.searchBlockBase(sourceDbb.get_COBLOC_Value().trim(), currentProject);

			if (pbb == null) {

				pbb = PacbaseFactory.eINSTANCE.createPacBlockBase();
				pbb.setName(transformToUppercase(sourceDbb.get_COBLOC_Value().trim()));
				pbb.setLabel(sourceDbb.get_LIBLOC_Value().trim());
				pbb.setLocation(ImportMigration2.locationName);

				PacBlockBaseTypeValues pacBlockBaseTypeValues = null;
				pacBlockBaseTypeValues = PacBlockBaseTypeValues
						.get("_" + sourceDbb.get_TYBLOC_Value().trim());
				pbb.setBlockType(pacBlockBaseTypeValues);

				pbb.setExternalName(sourceDbb.get_NOMEXT_Value());
				pbb.setSchemaName(trimRight(sourceDbb.get_NOMEXS_Value()));

				// Version
				if (sourceDbb.get_GRNUVERB_Groupe_Value().get_NUVERS_Int_Value() > 0) {
					// The version is copied only when its numeric value is positive; otherwise it
					// is an empty string.
					pbb.setVersion(sourceDbb.get_GRNUVERB_Groupe_Value().get_NUVERS_Value());
				} else {
					pbb.setVersion("");
				}

				// Language 'A' gives an English skeleton; any other value gives French.
				pbb.setSkeletonLanguage(ImportMigration2.lang == 'A' ? 
						PacGeneratedSkeletonLanguageValues._EN_LITERAL : PacGeneratedSkeletonLanguageValues._FR_LITERAL);

				PacLibrary lib = ImportMigration2.getEntitiesInfo().getNewPacLibraryFor(currentLibrary);
				pbb.setGenerationParameter(lib);

				transformCommonInformations(sourceDbb.get_DEFSYN_Value().trim(), pbb, currentLibrary);

				pbb.setProject(currentProject);
				// optionsMigration starts as null, so it must be assigned before the first new
				// block reaches this line.
				pbb.setGenerationOption(optionsMigration.getDatabaseBlockGenerationOption());
				// Every element returned is cast to PacBlockBaseGenerationElement and appended to
				// the GG lines of the block.
				Collection<?> glines = PacGenerationElementManager.getNewGUIDAndVIRTFor(pbb);
				Iterator<?> it = glines.iterator();
				while (it.hasNext()) {
					PacBlockBaseGenerationElement line = (PacBlockBaseGenerationElement) it.next();
					pbb.getGGLines().add(line);
				}
				aTe.addRadicalEntityFromMemory(pbb);
			}

		} else {
			// Old block types are not created; they are only logged as errors.
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY1L_DBD_TUN,
					new String[] { sourceDbb.get_TYBLOC_Value().trim(),
					sourceDbb.get_COBLOC_Value().trim(), currentProject }), IStatus.ERROR);
		}

	}

	/**
	 * Transform a GY1R segment
	 * 
	 * @param sourceLock
	 *            the GY1R segment to transform
	 */
	@Override
	public void transform(GY1R sourceLock) {
		String typeOfLine;
		String entityCode;
		String userCode;
		RadicalEntity re = null;

		typeOfLine = sourceLock.get_TYPAF3_Value().trim();

		// Entity
		entityCode = sourceLock.get_GRCOENU_Groupe_Value().get_ENTITE_Value().trim();

		// User Code
		userCode = sourceLock.get_CODUTI_Value().trim();

		if (typeOfLine.equals("DEL") || typeOfLine.equals("RUB")) {
			re = aTe.searchDataElement(entityCode, currentProject);
			if (re == null) {
				logError(NLS.bind(
						"Project {1} - Transform Lock - Data Element {0} not found.",
						new String[] { entityCode, currentProject }), IStatus.ERROR);
				return;
			}
		}

		// Input aids
		if (typeOfLine.equals("FOG") || typeOfLine.equals("PIA")) {
			re = aTe.searchInputAid(entityCode, currentProject);
			if (re == null) {
				logError(NLS.bind(
						"Project {1} - Transform Lock - Input Aid {0} not found.",
						new String[] { entityCode, currentProject }), IStatus.ERROR);
				return;
			}
		}

		// Data Structure
		if (typeOfLine.equals("DST") || typeOfLine.equals("SDO")) {
			re = aTe.searchDataStructure(entityCode, currentProject);
			if (re == null) {
				logError(NLS.bind(
						"Project {1} - Transform Lock - Data Structure {0} not found.",
						new String[] { entityCode, currentProject }), IStatus.ERROR);
				return;
			}
		}

		// Segments
		if (typeOfLine.equals("SEG")) {
			re = aTe.searchAbstractSegment(entityCode, currentProject);
			if (re == null) {
				logError(NLS.bind(
						"Project {1} - Transform Lock - Segment {0} not found.",
						new String[] { entityCode, currentProject }), IStatus.ERROR);
				return;
			}
		}

		// Program and Macro
		if (typeOfLine.equals("PGM")) {
			re = aTe.searchProgram(entityCode, currentProject);
			if (re == null) {
				logError(NLS.bind(
						"Project {1} - Transform Lock - Program or Macro {0} not found.",
						new String[] { entityCode, currentProject }), IStatus.ERROR);
				return;
			}
		}

		// Reports
		if (typeOfLine.equals("RPT") || typeOfLine.equals("ETA")) {
			re = aTe.searchReport(entityCode, currentProject);
			if (re == null) {
				logError(NLS.bind(
						"Project {1} - Transform Lock - Report {0} not found.",
						new String[] { entityCode, currentProject }), IStatus.ERROR);
				return;
			}
		}

		// Libraries
		if (typeOfLine.equals("LIB") || typeOfLine.equals("BIB")) {
			// Libraries are searched by code alone, without the project.
			re = aTe.searchLibrary(entityCode);
			if (re == null) {
				logError(NLS.bind(
						"Project {1} - Transform Lock - Library {0} not found.",
						new String[] { entityCode, currentProject }), IStatus.ERROR);
				return;
			}
		}

		// Dialogs and Screens
		if (typeOfLine.equals("SCR") || typeOfLine.equals(SCREEN_TYPE)) {
			// Dialogs and screens are searched within the three-character code of the current
			// library as well as the project.
			re = aTe.searchEntityForTypeO(entityCode, getCurrentLibrary3chars(), currentProject);
			if (re == null) {
				logError(NLS.bind(
						"Project {1} - Transform Lock - Dialog/Screen {0} not found.",
						new String[] { entityCode, currentProject }), IStatus.ERROR);
				return;
			}
		}

		// Database Blocks
		if (typeOfLine.equals("DBD") || typeOfLine.equals("BDD")) {
			String blockCode = entityCode;
			re = aTe.searchBlockBase(blockCode, currentProject);
			if (re == null) {
				logError(NLS.bind(
						"Project {1} - Transform Lock - Database Block {0} not found.",
						new String[] { entityCode, currentProject }), IStatus.ERROR);
				return;
			}
		}

		// Text
		if (typeOfLine.equals("TXT")) {
			re = aTe.searchText(entityCode, currentProject);
			if (re == null) {
				logError(NLS.bind(
						"Project {1} - Transform Lock - Text {0} not found.",
						new String[] { entityCode, currentProject }), IStatus.ERROR);
				return;
			}
		}

		// User entities
		if (typeOfLine.startsWith("$")) {
			String userEntityCode = entityCode;
			re = aTe.searchUserEntity(userEntityCode, currentProject);
			if (re == null) {
				logError(NLS.bind(
						"Project {1} - Transform Lock - User Entity {0} not found.",
						new String[] { entityCode, currentProject }), IStatus.ERROR);
				return;
			}
		}

		//	 Meta Entities
		if (typeOfLine.equals("MEC") || typeOfLine.equals("CME")) {
			String metaEntityCode = entityCode;
			re = aTe.searchMeta(metaEntityCode, currentProject);
			if (re == null) {
				logError(NLS.bind(
						"Project {1} - Transform Lock - Meta Entity {0} not found.",
						new String[] { entityCode, currentProject }), IStatus.ERROR);
				return;
			}
		}

		//	 Volumes
		if (typeOfLine.equals("RAP") || typeOfLine.equals("VOL")) {
			re = aTe.searchVolume(entityCode, currentProject);
			if (re == null) {
				logError(NLS.bind(
						"Project {1} - Transform Lock - Volume {0} not found.",
						new String[] { entityCode, currentProject }), IStatus.ERROR);
				return;
			}
		}

		EntitiesInformation.LockedEntity lockedEntity;

		// A lock is recorded only when one of the types above matched and its entity was found.
		if (re != null) {
			lockedEntity = createLockedEntity(re, userCode, true);
			ImportMigration2.getEntitiesInfo().addLockedEntityInfo(lockedEntity);
		} 
	}

}
