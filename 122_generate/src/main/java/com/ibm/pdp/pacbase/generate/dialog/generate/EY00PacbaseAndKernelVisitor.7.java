package com.ibm.pdp.pacbase.generate.dialog.generate;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenControlBreakValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDataElementType;
import com.ibm.pdp.pacbase.generate.util.ExtractUtil;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1C;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import com.ibm.pdp.pacbase.util.sql.PacbaseGeneratorForSQL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Builds EY1C "HC" lines from Cobol screen lines and collects SQL DAG data per segment call, for
 * either the current screen or, without one, the current dialog.
 */
public class EY00PacbaseAndKernelVisitor {

    private PacDialog currentDialog;
    private PacScreen currentScreen;

    private boolean previousSegment = false;
	/** flag used to generate DAG for SQL */
	private boolean isPacSQL = false;

    /**
     * Keyed by segment code; memorizeGGLines keeps only the first DAG stored for a code and needs
     * this map to be non-null whenever extraction yields lines.
     */
    public HashMap<String, PacbaseGeneratorForSQL.SQLDag> lsSQLAccess;

    /** segment call lines, keyed by segment code followed by category nature */
    private HashMap<String, PacCSLineSegmentCall> listPacCSLineSegmentCall = new HashMap<>();

    /**
	 * Utility to build the HC screen line, filling it in according to a Cobol screen line
	 * 
	 * @param aCSLine
	 *            the Cobol screen line
	 */
	private EY1C createHCline(PacAbstractCSLine aCSLine) {

		EY1C aEY1C = new EY1C();

		PacbaseSegment.GRCLEEY cle = aEY1C.get_GRCLEEY_Groupe_Value();

		cle.set_GRNUTIL_Value("0101");

		// screen/dialog code
		if (currentScreen != null) {
			// The screen name wins; without a screen, currentDialog must be non-null.
			cle.set_G2_Value(currentScreen.getName());
		} else {
			cle.set_G2_Value(currentDialog.getName());
		}

		// screen line code
		cle.set_G1_Value("W");

		cle.set_GRG3BIS_Value("A   ");
		cle.set_COCA_Value("HC");

		// Segment codes need at least two characters; "CL10" gives G4 "CL" and segment part "10",
		// and "CL00" gives "000".
		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(aCSLine.getSegmentCode().substring(0, 2));
		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("000");

		// && binds tighter than ||, so the key counts as present when the access key is non-blank
		// or a data element is set.
		boolean keyOK = aCSLine.getAccessKey() != null && aCSLine.getAccessKey().trim().length() > 0
				|| aCSLine.getDataElement() != null;
		String segCode = aCSLine.getSegmentCode().substring(2);
		if (segCode.equals("00")) {
			segCode = "000";
		}
		// A line number of 0 sets G5 only for description type 1 or E, or for type 2 with
		// organization P or I; otherwise G5 stays "000".
		if (aCSLine.getLineNumber() == 0 && keyOK) {
			if (aCSLine.getDescriptionType().equals(PacScreenDescriptionTypeValues._1_LITERAL)
					|| aCSLine.getDescriptionType().equals(PacScreenDescriptionTypeValues._E_LITERAL)) {
				cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(segCode);
			} else if (aCSLine.getDescriptionType().equals(PacScreenDescriptionTypeValues._2_LITERAL)
					&& (aCSLine.getOrganization().equals(PacScreenOrganizationValues._P_LITERAL) || aCSLine
							.getOrganization().equals(PacScreenOrganizationValues._I_LITERAL))) {
				cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(segCode);
			}
		} else if (aCSLine.getLineNumber() > 0 && keyOK) {
			cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(segCode);
		}

		String G9 = "";
		String lineNumber = "00";

		// Keeps the last two digits: 7 becomes "07", 123 becomes "23".
		if (aCSLine.getLineNumber() > 0) {
			String lineNumber1 = String.valueOf(aCSLine.getLineNumber());
			String paddedLineNumber = "00" + lineNumber1;
			lineNumber = paddedLineNumber.substring(paddedLineNumber.length() - 2);
		}

		String TYDBD = " ";
		// Stays null when nothing is resolved; TYDBD then stays blank and no G9 is written.
		PacScreenOrganizationValues currentOrganisationA = null;
		// For a data element call without its own organization, the organization is borrowed from
		// a segment call with the same segment code. The exact category nature is tried first,
		// then a fixed fallback order: none goes to R then Z, R goes to none then Z, and Z goes to
		// R then none. Lookup keys must be built by the same concatenation as the map keys.
		if (!aCSLine.getOrganization().equals(PacScreenOrganizationValues._NONE_LITERAL)) {
			currentOrganisationA = aCSLine.getOrganization();
		} else {
			if (aCSLine instanceof PacCSLineDataElementCall) {
				// loop on list of possible nature
				PacCSLineSegmentCall segCall = listPacCSLineSegmentCall.get(aCSLine.getSegmentCode()
						+ aCSLine.getCategoryNature());
				if (segCall != null) {
					currentOrganisationA = segCall.getOrganization();

				} else {
					if (aCSLine.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL)) {

						segCall = listPacCSLineSegmentCall.get(aCSLine.getSegmentCode()
								+ PacScreenCategoryNatureValues._R_LITERAL);
						if (segCall != null) {
							currentOrganisationA = segCall.getOrganization();
						} else {
							segCall = listPacCSLineSegmentCall.get(aCSLine.getSegmentCode()
									+ PacScreenCategoryNatureValues._Z_LITERAL);
							if (segCall != null) {
								currentOrganisationA = segCall.getOrganization();
							}
						}
					} else if (aCSLine.getCategoryNature().equals(PacScreenCategoryNatureValues._R_LITERAL)) {

						segCall = listPacCSLineSegmentCall.get(aCSLine.getSegmentCode()
								+ PacScreenCategoryNatureValues._NONE_LITERAL);
						if (segCall != null) {
							currentOrganisationA = segCall.getOrganization();
						} else {
							segCall = listPacCSLineSegmentCall.get(aCSLine.getSegmentCode()
									+ PacScreenCategoryNatureValues._Z_LITERAL);
							if (segCall != null) {
								currentOrganisationA = segCall.getOrganization();
							}
						}
					} else if (aCSLine.getCategoryNature().equals(PacScreenCategoryNatureValues._Z_LITERAL)) {

						segCall = listPacCSLineSegmentCall.get(aCSLine.getSegmentCode()
								+ PacScreenCategoryNatureValues._R_LITERAL);
						if (segCall != null) {
							currentOrganisationA = segCall.getOrganization();
						} else {
							segCall = listPacCSLineSegmentCall.get(aCSLine.getSegmentCode()
									+ PacScreenCategoryNatureValues._NONE_LITERAL);
							if (segCall != null) {
								currentOrganisationA = segCall.getOrganization();
							}
						}
					}
				}
			}
		}

		if (currentOrganisationA != null) {
			if (currentOrganisationA.equals(PacScreenOrganizationValues._S_LITERAL)
					|| currentOrganisationA.equals(PacScreenOrganizationValues._C_LITERAL)
					|| currentOrganisationA.equals(PacScreenOrganizationValues._Q_LITERAL)
					|| currentOrganisationA.equals(PacScreenOrganizationValues._R_LITERAL)
					|| currentOrganisationA.equals(PacScreenOrganizationValues._O_LITERAL)
					|| currentOrganisationA.equals(PacScreenOrganizationValues._4_LITERAL)
					|| currentOrganisationA.equals(PacScreenOrganizationValues._M_LITERAL)
					|| currentOrganisationA.equals(PacScreenOrganizationValues._N_LITERAL)
					|| currentOrganisationA.equals(PacScreenOrganizationValues._P_LITERAL)
					|| currentOrganisationA.equals(PacScreenOrganizationValues._I_LITERAL)) {
				TYDBD = "B";

			} else if (currentOrganisationA.equals(PacScreenOrganizationValues._2_LITERAL)) {
				TYDBD = "2";

			} else if (currentOrganisationA.equals(PacScreenOrganizationValues._7_LITERAL)) {
				TYDBD = "7";

			}
		}

		// G9 is set only for organization types B and 7, never for 2.
		if (TYDBD.equals("B") || TYDBD.equals("7")) {
			if (!aCSLine.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL)) {
				// lineNumber already has two characters, so this padding leaves it unchanged.
				String paddedLineNumber = "00" + lineNumber;
				String lineNumberS = paddedLineNumber.substring(paddedLineNumber.length() - 2);
				// The first character of the nature string is dropped, so an "_R" nature with line
				// "07" gives "R07".
				G9 = String.valueOf(aCSLine.getCategoryNature()).substring(1).concat(lineNumberS);
			} else {
				G9 = " ".concat(lineNumber);
			}
			cle.set_GRG9AB_Value(G9);
		}

		DataElement currentDataElement = aCSLine.getDataElement();

		if (!aCSLine.getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL)) {
			aEY1C.get_GRUTFI_Groupe_Value().set_UTFIA_Value(String.valueOf(aCSLine.getDisplayUse()).substring(1));
		}
		if (!aCSLine.getReceptionUse().equals(PacScreenReceptionUseValues._NONE_LITERAL)) {
			aEY1C.get_GRUTFI_Groupe_Value().set_UTFIR_Value(String.valueOf(aCSLine.getReceptionUse()).substring(1));
		}

		// Without a data element, the access key becomes the item code with zero lengths, and the
		// method returns before the control break and the previous segment flag are applied.
		if (currentDataElement == null) {
			aEY1C.get_GRPR19_Groupe_Value().set_CORUB_Value(aCSLine.getAccessKey());
			aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBS_Value("00000");
			aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBI_Value("00000");
			aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBE_Value("00000");

			return aEY1C;
		}

		aEY1C.get_GRPR19_Groupe_Value().set_CORUB_Value(currentDataElement.getName());

		if (previousSegment) {
			aEY1C.get_GRCOSEGR_Groupe_Value().set_FILLER3_Value("P");
		}

		if (!aCSLine.getControlBreak().equals(PacScreenControlBreakValues._NONE_LITERAL)) {
			aEY1C.set_TOPRUP_Value(String.valueOf(aCSLine.getControlBreak()).substring(1));
		}

		EY1C.GRPR19.GRLIRUB9 grLibelAndFormat = aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value();

		grLibelAndFormat.set_GRLIRU_Value(currentDataElement.getLabel());

		// format et label /mere
		PacDataElementDescription pacded = null;
		// Only the last extension that casts to PacDataElementDescription is kept; extensions of
		// other types are skipped through the caught cast failure.
		Iterator<DataDescriptionExtension> extensions;
		if (aCSLine.getDataElement().getDataDescription() != null
				&& aCSLine.getDataElement().getDataDescription().getExtensions() != null) {

			extensions = aCSLine.getDataElement().getDataDescription().getExtensions().iterator();
			while (extensions.hasNext()) {
				try {
					pacded = (PacDataElementDescription) extensions.next();
				} catch (Exception e) {
				}
			}
		}

		PacDataElementDescription pacdedPar = null;
		// With a parent, CORUG gets the parent's name and the parent's label replaces a blank
		// label.
		if (pacded != null && pacded.getParent() != null) {
			DataElement parentDataElement = pacded.getParent();
			aEY1C.get_GRPR19_Groupe_Value().set_CORUG_Value(parentDataElement.getName());
			if (currentDataElement.getLabel().trim().length() == 0)
				grLibelAndFormat.set_GRLIRU_Value(parentDataElement.getLabel());

			Iterator<DataDescriptionExtension> extensionsPar = parentDataElement.getDataDescription()
					.getExtensions().iterator();
			while (extensionsPar.hasNext()) {
				try {
					pacdedPar = (PacDataElementDescription) extensionsPar.next();
				} catch (Exception e) {
				}
			}
		}

		// Cobol type variant of the data element
		PacDataElement pacde = null;
		Iterator<RadicalEntityExtension> extensions2;
		if (aCSLine.getDataElement() != null && aCSLine.getDataElement().getExtensions() != null) {

			extensions2 = aCSLine.getDataElement().getExtensions().iterator();

			while (extensions2.hasNext()) {
				try {
					pacde = (PacDataElement) extensions2.next();
				} catch (Exception e) {
				}
			}
			PacProgramVariantValues cobolType = pacde.getGenerationParameter().getCobolType();
			// Only the second character of the Cobol type name is written; names of one character
			// or fewer are ignored.
			if (cobolType != null && cobolType.getName().length() > 1)
				aEY1C.set_VARIA_Value(pacde.getGenerationParameter().getCobolType().getName().substring(1, 2));
		}

		if (pacded != null) {
			return prepLineForDataElementAndHisMother(pacded, pacdedPar, aEY1C);
		}
		return aEY1C;
	}

	/**
	 * Fills formats, lengths, type and blank-when-zero, preferring the element's own values and
	 * falling back to the parent's when its own are empty or inherited.
	 */
	private EY1C prepLineForDataElementAndHisMother(PacDataElementDescription pacded, PacDataElementDescription pacdedPar,
			EY1C aEY1C) {

		EY1C.GRPR19.GRLIRUB9 grLibelAndFormat = aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value();

		if (pacded.getInputFormat().length() > 0) {
			grLibelAndFormat.set_PICTUE_Value(pacded.getInputFormat());
		} else {
			if (pacdedPar != null && pacdedPar.getInputFormat() != null)
				grLibelAndFormat.set_PICTUE_Value(pacdedPar.getInputFormat());
		}

		if (pacded.getInternalFormat().length() > 0) {
			grLibelAndFormat.set_PICTUI_Value(pacded.getInternalFormat());
		} else {
			if (pacdedPar != null && pacdedPar.getInternalFormat() != null)
				grLibelAndFormat.set_PICTUI_Value(pacdedPar.getInternalFormat());
		}

		grLibelAndFormat.set_USAGEI_Value(pacded.getInternalUsage().getLiteral().substring(1));

		// Output formats longer than 14 characters also go to PICTUC from index 14; a 20-character
		// format puts its last 6 characters there.
		if (pacded.getOutputFormat().length() > 0) {
			grLibelAndFormat.set_PICTUS_Value(pacded.getOutputFormat());
			if (pacded.getOutputFormat().length() > 14) {
				grLibelAndFormat.set_PICTUC_Value(pacded.getOutputFormat().substring(14));
			}
		} else {
			if (pacdedPar != null && pacdedPar.getOutputFormat() != null) {
				grLibelAndFormat.set_PICTUS_Value(pacdedPar.getOutputFormat());
				if (pacdedPar.getOutputFormat().length() > 14) {
					grLibelAndFormat.set_PICTUC_Value(pacdedPar.getOutputFormat().substring(14));
				}
			}
		}

		// Usage is read as the character after the literal's first one, matching the substring(1)
		// used for USAGEI.
		char usageDEChar = pacded.getInternalUsage().getLiteral().charAt(1);

		grLibelAndFormat.set_LORUBS_Value(String.valueOf(ExtractUtil.GetCobolLength(pacded, "S", 'D')));
		grLibelAndFormat.set_LORUBI_Value(String.valueOf(ExtractUtil.GetCobolLength(pacded, "I", usageDEChar)));
		grLibelAndFormat.set_LORUBE_Value(String.valueOf(ExtractUtil.GetCobolLength(pacded, "E", 'D')));

		// type
		String type = PacTransformationDataElementType.transformDataElementType(pacded.getType());
		aEY1C.get_GRPR19_Groupe_Value().set_TYRUB_Value(type);

		if (pacded.getBlkWhenZero().equals(PacBlankWhenZeroValues._TRUE_LITERAL)) {
			aEY1C.get_GRPR19_Groupe_Value().set_SUPIC_Value("Z");
		}

		// With a parent, empty formats take their lengths from the parent, and the type is always
		// taken from the parent, replacing the one set above.
		if (pacdedPar != null) {

			if (pacded.getOutputFormat().length() < 1)
				grLibelAndFormat.set_LORUBS_Value(String.valueOf(ExtractUtil.GetCobolLength(pacdedPar, "S", 'D')));

			// usage
			if (pacded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL)) {
				grLibelAndFormat.set_USAGEI_Value(String.valueOf(pacdedPar.getInternalUsage().getLiteral().substring(1)));
			}

			// Must come after the usage inheritance above, because the length uses whatever USAGEI
			// holds at this point.
			if (pacded.getInternalFormat().length() < 1) {
				char usage = grLibelAndFormat.get_USAGEI_Value().charAt(0);
				grLibelAndFormat.set_LORUBI_Value(String.valueOf(ExtractUtil.GetCobolLength(pacdedPar, "I", usage)));
			}

			if (pacded.getInputFormat().length() < 1) {
				grLibelAndFormat.set_LORUBE_Value(String.valueOf(ExtractUtil.GetCobolLength(pacdedPar, "E", 'D')));
			}

			type = PacTransformationDataElementType.transformDataElementType(pacdedPar.getType());
			aEY1C.get_GRPR19_Groupe_Value().set_TYRUB_Value(type);

			// Blank when zero is inherited only when the element says inherited and the parent
			// says true.
			if (pacded.getBlkWhenZero().equals(PacBlankWhenZeroValues._INHERITED_LITERAL)
					&& pacdedPar.getBlkWhenZero().equals(PacBlankWhenZeroValues._TRUE_LITERAL)) {
				aEY1C.get_GRPR19_Groupe_Value().set_SUPIC_Value("Z");
			}

		}
		return aEY1C;
	}

	/**
	 * Finds the last PacDataAggregate extension of the called segment. When the screen is in SQL
	 * mode and the organization is one of the B types, it stores a DAG for the segment code, but
	 * only if none is stored yet. Returns early when there is no block base.
	 */
	private void memorizeGGLines(PacCSLineSegmentCall aCSLineSegmentCall) {

		DataAggregate da = aCSLineSegmentCall.getSegment();
		PacDataAggregate pacdag = null;
		if (da != null) {
			Iterator<RadicalEntityExtension> extensionsDA = da.getExtensions().iterator();
			while (extensionsDA.hasNext()) {
				Object objDA = extensionsDA.next();
				if (objDA instanceof PacDataAggregate) {
					pacdag = (PacDataAggregate) objDA;
				}
			}
		}
		if (pacdag != null) {

			if (aCSLineSegmentCall.getBlockBase() == null)
				return;

			List<PacbaseGeneratorForSQL.SQLGGLineForDag> lsSQLAccessForDag = new ArrayList<PacbaseGeneratorForSQL.SQLGGLineForDag>();

			if (currentScreen != null && isPacSQL
					&& (aCSLineSegmentCall.getOrganization().equals(PacScreenOrganizationValues._S_LITERAL)
					|| aCSLineSegmentCall.getOrganization().equals(PacScreenOrganizationValues._C_LITERAL)
					|| aCSLineSegmentCall.getOrganization().equals(PacScreenOrganizationValues._Q_LITERAL)
					|| aCSLineSegmentCall.getOrganization().equals(PacScreenOrganizationValues._R_LITERAL)
					|| aCSLineSegmentCall.getOrganization().equals(PacScreenOrganizationValues._O_LITERAL)
					|| aCSLineSegmentCall.getOrganization().equals(PacScreenOrganizationValues._4_LITERAL)
					|| aCSLineSegmentCall.getOrganization().equals(PacScreenOrganizationValues._M_LITERAL)
					|| aCSLineSegmentCall.getOrganization().equals(PacScreenOrganizationValues._N_LITERAL)
					|| aCSLineSegmentCall.getOrganization().equals(PacScreenOrganizationValues._P_LITERAL)
					|| aCSLineSegmentCall.getOrganization().equals(PacScreenOrganizationValues._I_LITERAL))) {

				// The organization is passed as the single character after the literal's first
				// one.
				lsSQLAccessForDag = PacbaseGeneratorForSQL.extractGGLineForDag(currentScreen, pacdag,
						aCSLineSegmentCall.getSegmentCode(), aCSLineSegmentCall.getOrganization().getLiteral()
								.substring(1, 2), aCSLineSegmentCall.getBlockBase());
			}
			if (!lsSQLAccessForDag.isEmpty()) {
				PacbaseGeneratorForSQL.SQLDag sqldag = new PacbaseGeneratorForSQL.SQLDag(aCSLineSegmentCall.getSegmentCode());
				// Reception use, display use and category are each stored as the second character
				// of their literals.
				sqldag.setReceptionUse(aCSLineSegmentCall.getReceptionUse().getLiteral().substring(1, 2));
				sqldag.setDisplayUse(aCSLineSegmentCall.getDisplayUse().getLiteral().substring(1, 2));
				sqldag.setCategory(aCSLineSegmentCall.getCategoryNature().getLiteral().substring(1, 2));
				sqldag.getLsgg().addAll(lsSQLAccessForDag);

				if (lsSQLAccess.get(aCSLineSegmentCall.getSegmentCode()) == null)
					lsSQLAccess.put(aCSLineSegmentCall.getSegmentCode(), sqldag);
			}
		}
	}
}
