package com.ibm.pdp.pacbase.generate.dialog.generate;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenControlBreakValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.pacbase.generate.CELine.VariableForCELine;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1C;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import com.ibm.pdp.pacbase.util.sql.PacbaseGeneratorForSQL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * This visitor generate model of screen from pacbase newly model and kernel models
 * 
 * 
 */
public class EY00PacbaseAndKernelVisitor {

	private VariableForCELine varForCELine;

	private PacScreen currentScreen;

	private ArrayList<PacbaseSegment> screenLines = new ArrayList<PacbaseSegment>();

	private DataAggregate currentDag = null;

	private PacScreenOrganizationValues currentOrganisation = null;

	private PacBlockBase currentDBD = null;
	private PacScreenSubSchemaValues currentSubSchema = null;
	private PacScreenRecordTypeValues currentRecordType = null;

	private int numberOfCSSegmentCall_Recept = 0;

	private int numberOfCSSegmentCall_Display = 0;

	private int numberOfCSSegmentCall_Recept_ForWAH1 = 0;

	private int numberOfCSSegmentCall_Display_ForWAH1 = 0;

	private PacCSLineDataElementCall dataEltCallPrior = null;

	// List of CS line already generate (Code_segment + (R or D))
	private HashMap<String, EY2H> allCSLinesCreated = new HashMap<String, EY2H>();

	private PacbaseLinksEntitiesService ples;

	private RadicalEntity generationEntryPoint;

	public HashMap<String, PacbaseGeneratorForSQL.SQLDag> lsSQLAccess;

	public HashMap<String, String> lsSQLDisplayUseForDag;

	public HashMap<String, String> lsSQLReceptionUseForDag;

	boolean firstCall = false;

	PacScreenDisplayUseValues currentDisplayUseValue = PacScreenDisplayUseValues._NONE_LITERAL;

	/**
	 * Define object to hold External Name and DBD information during generation of CS_LINE_SEGMENT_CALL
	 */
	private class ExternalNameCSline {

		private PacBlockBase blockBaseCSline;
		private PacScreenSubSchemaValues subSchemaCSLine;
		private PacScreenRecordTypeValues recordTypeCSLine;

		PacBlockBase getBlockBase() {
			return blockBaseCSline;
		}

		void setBlockBase(PacBlockBase bbCSline) {
			this.blockBaseCSline = bbCSline;
		}

		PacScreenSubSchemaValues getSubSchemaCSLine() {
			return subSchemaCSLine;
		}

		void setSubSchemaCSLine(PacScreenSubSchemaValues ssCSLine) {
			this.subSchemaCSLine = ssCSLine;
		}

		PacScreenRecordTypeValues getRecordTypeCSLine() {
			return recordTypeCSLine;
		}

		void setRecordTypeCSLine(PacScreenRecordTypeValues rtCSLine) {
			this.recordTypeCSLine = rtCSLine;
		}
	}

	/**
	 * Define the hashmap(key: Code_segment) to store External Name information from CS_LINE_SEGMENT_CALL during
	 * generation of CS_LINE_SEGMENT_CALL
	 */
	private HashMap<String, ExternalNameCSline> listCodeSegmentBlockBase = new HashMap<String, ExternalNameCSline>();

	/**
	 * Define the hashmap(key: Code_segment + category nature)
	 */
	private HashMap<String, PacCSLineSegmentCall> listPacCSLineSegmentCall = new HashMap<String, PacCSLineSegmentCall>();

	/**
	 * All CS lines of the screen
	 */

	private ArrayList<PacAbstractCSLine> listAllCSLines = new ArrayList<PacAbstractCSLine>();

	/**
	 * Cases for CS_LINES
	 */
	private void casePacCSLineDataElementCall(PacCSLineDataElementCall aCsLineDataElementCall) {

		EY2H aEY2H = null;

		// Initialize all necessary structures for generate all CS_LINES of a screen
		if (firstCall) {
			initializeAllPacCSLine(aCsLineDataElementCall);
			initializeAllCSLines(aCsLineDataElementCall);
		}

		boolean noPacCSLineSegmentCall = false;
		boolean pacCsDataElementCallPriorExist = false;

		// Search if PacCSLineSegmentCall exists
		PacCSLineSegmentCall segCall =
				listPacCSLineSegmentCall.get(aCsLineDataElementCall.getSegmentCode()
						+ aCsLineDataElementCall.getCategoryNature());

		// With no segment call for this code and category, the call counts as a new segment when
		// the previous data element call is absent or has another segment code. It counts as a
		// follow-on of that segment when the codes match. dataEltCallPrior only advances in this
		// case.
		if (segCall == null) {

			// Check if there is no PacBaseCSLineSegmentCall with the same segment_code has not been generated
			if (dataEltCallPrior == null || dataEltCallPrior != null &&
					!aCsLineDataElementCall.getSegmentCode().equals(dataEltCallPrior.getSegmentCode())) {
				noPacCSLineSegmentCall = true;
			}

			// Check if a PacCSLineDataElementCall with same segment code not null has already been generate
			if (!noPacCSLineSegmentCall && dataEltCallPrior != null &&
					aCsLineDataElementCall.getSegmentCode().equals(dataEltCallPrior.getSegmentCode())) {
				pacCsDataElementCallPriorExist = true;
			}

			// Capture all PacCSLineDataElementCall generate
			dataEltCallPrior = aCsLineDataElementCall;
		}

		// Update of Screen's line statistics
		if (noPacCSLineSegmentCall ||
				!aCsLineDataElementCall.getReceptionUse().equals(PacScreenReceptionUseValues._NONE_LITERAL) ||
				!aCsLineDataElementCall.getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL)) {
			initializeNumbersForCSLines(aCsLineDataElementCall);
		}

		// Catch display use for DAG List
		PacScreenDisplayUseValues displayValue = aCsLineDataElementCall.getDisplayUse();
		if (displayValue != PacScreenDisplayUseValues._NONE_LITERAL) {
			this.currentDisplayUseValue = displayValue;

			// Only segment codes already in the map are updated, and none are added. The stored
			// value is the second character of the literal, so a literal "_X" stores "X".
			if (lsSQLDisplayUseForDag.get(aCsLineDataElementCall.getSegmentCode()) != null) {
				lsSQLDisplayUseForDag.remove(aCsLineDataElementCall.getSegmentCode());
				lsSQLDisplayUseForDag.put(aCsLineDataElementCall.getSegmentCode(), aCsLineDataElementCall.getDisplayUse()
						.getLiteral().substring(1, 2));
			}
		}

		// Catch reception use for DAG List
		PacScreenReceptionUseValues receptionValue = aCsLineDataElementCall.getReceptionUse();
		if (receptionValue != PacScreenReceptionUseValues._NONE_LITERAL) {
			if (lsSQLReceptionUseForDag.get(aCsLineDataElementCall.getSegmentCode()) != null) {
				lsSQLReceptionUseForDag.remove(aCsLineDataElementCall.getSegmentCode());
				lsSQLReceptionUseForDag.put(aCsLineDataElementCall.getSegmentCode(),
						aCsLineDataElementCall.getReceptionUse().getLiteral().substring(1, 2));
			}
		}

		// Level of categ has changed
		boolean changeOfCateg = false;
		// The category is shared through varForCELine, so a change is detected against the last
		// call, whatever its segment.
		if (!aCsLineDataElementCall.getCategoryNature().getLiteral().equals(varForCELine.currentCategory)) {
			varForCELine.currentCategory = aCsLineDataElementCall.getCategoryNature().getLiteral();
			changeOfCateg = true;
		}

		// Update the current sqlDag if it exists
		if (lsSQLAccess.get(aCsLineDataElementCall.getSegmentCode()) != null) {
			PacbaseGeneratorForSQL.SQLDag sqldag = lsSQLAccess.get(aCsLineDataElementCall.getSegmentCode());
			sqldag.setReceptionUse(lsSQLReceptionUseForDag.get(aCsLineDataElementCall.getSegmentCode()));
			sqldag.setDisplayUse(lsSQLDisplayUseForDag.get(aCsLineDataElementCall.getSegmentCode()));
			// This takes the second character of the category literal and needs a literal of at
			// least two characters.
			sqldag.setCategory(varForCELine.currentCategory.substring(1, 2));
		}

		// Generate first CS_LINE with level M/S
		String externalNameCSLineSegmentCall = null;
		// A copied R line is produced under the same conditions, or also when the category
		// changes.
		if (!aCsLineDataElementCall.getReceptionUse().equals(PacScreenReceptionUseValues._NONE_LITERAL) ||
				!aCsLineDataElementCall.getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL) ||
				changeOfCateg || noPacCSLineSegmentCall) {

			// Precondition: an "R" entry for this segment code must already be in
			// allCSLinesCreated, or this throws NullPointerException. The new R line is a copy of
			// that entry's content, so it inherits its ORGA and other fields.
			aEY2H = new EY2H(allCSLinesCreated.get(aCsLineDataElementCall.getSegmentCode() + "R")
					.getCompleteContentForSegment());

			// Complete Generation rank field(G5) of PACRTDSG line
			String numOrdreCS = String.valueOf(numberOfCSSegmentCall_Recept);
			// Keeps the last three digits. For example, 7 gives "0007", then "007", and 1234 gives
			// "234".
			String paddedText = "000" + numOrdreCS;
			String numOrdreCSDigit = paddedText.substring(paddedText.length() - 3);
			aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
					.get_GRG5A6_Groupe_Value().set_G5_Value(numOrdreCSDigit);

			// ORGA characteristics (utfi)
			aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value()
					.set_UTFIR_Value(String.valueOf(aCsLineDataElementCall.getReceptionUse()).substring(1));
			aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value()
					.set_UTFIA_Value(String.valueOf(aCsLineDataElementCall.getDisplayUse()).substring(1));

			if ((!aCsLineDataElementCall.getReceptionUse().equals(PacScreenReceptionUseValues._NONE_LITERAL) ||
					!aCsLineDataElementCall.getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL) || noPacCSLineSegmentCall)) {

				if (noPacCSLineSegmentCall) {

					// Retrieve the ORGA
					String orgaS = aEY2H.get_GRPR2H_Groupe_Value().get_ORGA_Value();
					// The ORGA letter gets a leading "_" to form the enum literal, the same prefix
					// that substring(1) strips elsewhere.
					currentOrganisation = PacScreenOrganizationValues.get("_" + orgaS);

					// Retrieve the corresponding DAG
					String codSegBib = aCsLineDataElementCall.getSegmentCode();

					Iterator<PacAbstractCSLine> csl = listAllCSLines.iterator();

					// Every matching segment call is visited, so the last match sets codSegBib.
					// Its external name is taken only when this data element call has no external
					// name of its own.
					while (csl.hasNext()) {
						Object objCSL = csl.next();
						PacAbstractCSLine csLineForPriorSegment = (PacAbstractCSLine) objCSL;
						if (aCsLineDataElementCall.getSegmentCode().equals(
								csLineForPriorSegment.getSegmentCode())) {
							if (csLineForPriorSegment instanceof PacCSLineSegmentCall) {
								PacCSLineSegmentCall seg = (PacCSLineSegmentCall) csLineForPriorSegment;
								if (!seg.equals(null)) {
									codSegBib = seg.getSegment().getName();

									if (aCsLineDataElementCall.getExternalName() != null
											&& aCsLineDataElementCall.getExternalName().length() >= 1) {
										continue;
									} else {
										externalNameCSLineSegmentCall = seg.getExternalName();
									}
								}
							}
						}
					}

					// If no segment call matched, codSegBib is still this call's own segment code.
					RadicalEntity objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,
							codSegBib, "dataaggregate", ples);

					if (objRA instanceof DataAggregate) {
						currentDag = (DataAggregate) objRA;
					}

				}

			}

			// GRZACLE is blanked and refilled only for organization V with subschema 2 or 3.
			aEY2H.get_GRPR2H_Groupe_Value().set_GRZACLE_Value("");

			// CS_LINE_CALL_SEGMENT RELATED
			if (!aCsLineDataElementCall.getGenerationLimit().equals(PacScreenGenerationLimitValues._NONE_LITERAL)) {
				aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(
						String.valueOf(aCsLineDataElementCall.getGenerationLimit()).substring(1));
			} else {
				aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(" ");
			}

			// Categorynature management
			String cat =
					aCsLineDataElementCall.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL) ? " "
							: aCsLineDataElementCall.getCategoryNature().getLiteral().substring(1);
			aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(cat);

			aEY2H.get_GRPR2H_Groupe_Value().set_ICAT_Value(cat);

			// Add previous segment code
			aEY2H.get_GRPR2H_Groupe_Value().set_COSEGR_Value(aCsLineDataElementCall.getPreviousSegmentCode());

			// Add generate level
			paddedText = "00" + String.valueOf(aCsLineDataElementCall.getGenerateLevel());
			aEY2H.get_GRPR2H_Groupe_Value().set_NIVST_Value(paddedText.substring(paddedText.length() - 2));
			if (currentOrganisation.equals(PacScreenOrganizationValues._V_LITERAL) &&
					(aCsLineDataElementCall.getSubSchema().equals(PacScreenSubSchemaValues._2_LITERAL) || aCsLineDataElementCall
							.getSubSchema().equals(PacScreenSubSchemaValues._3_LITERAL))) {

				// Set CLENM with dataelt code
				if (aCsLineDataElementCall.getDataElement() != null) {
					aEY2H.get_GRPR2H_Groupe_Value().set_CLENM_Value(aCsLineDataElementCall.getDataElement().getName());
				} else {
					aEY2H.get_GRPR2H_Groupe_Value().set_CLENM_Value(aCsLineDataElementCall.getAccessKey());
				}

				// Set GRZACLE
				String accessKeySource = aCsLineDataElementCall.getAccessKeySource();
				aEY2H.get_GRPR2H_Groupe_Value().set_GRZACLE_Value(accessKeySource);

				// If the AccessKeySource recall the ScreenCode, extract corum
				if (accessKeySource.length() > 3 && currentScreen != null) {
					String aks = accessKeySource.substring(0, 4);
					if (currentScreen.getName().endsWith(aks)) {
						aks = accessKeySource.substring(5);
						aEY2H.get_GRPR2H_Groupe_Value().set_CORUM_Value(aks);
					}
				}

				// Set the csline related to subschema
				if (!aCsLineDataElementCall.getSubSchema().equals(PacScreenSubSchemaValues._NONE_LITERAL)) {
					aEY2H.get_GRPR2H_Groupe_Value().set_NUSSC_Value(
							String.valueOf(aCsLineDataElementCall.getSubSchema()).substring(1));
				}
			}

			// Add the CS line R
			screenLines.add(aEY2H);
			// The stored R entry is replaced, so later calls for this segment copy from this line.
			allCSLinesCreated.put(aCsLineDataElementCall.getSegmentCode() + "R", aEY2H);

			// Retrive the DBD Name from listCodeSegmentBlockBase
			currentDBD = null;

			if (listCodeSegmentBlockBase != null) {

				ExternalNameCSline ecsl = listCodeSegmentBlockBase.get(aCsLineDataElementCall.getSegmentCode());
				if (ecsl != null) {
					currentDBD = ecsl.getBlockBase();
					currentSubSchema = ecsl.getSubSchemaCSLine();
					currentRecordType = ecsl.getRecordTypeCSLine();
				}
			}

			// This is a second search, for a follow-on call of the same segment that has no
			// external name yet.
			if (pacCsDataElementCallPriorExist &&
					(externalNameCSLineSegmentCall == null || externalNameCSLineSegmentCall.trim().length() < 1)) {

				Iterator<PacAbstractCSLine> csl = listAllCSLines.iterator();

				while (csl.hasNext()) {
					Object objCSL = csl.next();
					PacAbstractCSLine csLineForPriorSegment = (PacAbstractCSLine) objCSL;
					if (aCsLineDataElementCall.getSegmentCode().equals(
							csLineForPriorSegment.getSegmentCode())) {
						if (csLineForPriorSegment instanceof PacCSLineSegmentCall) {
							PacCSLineSegmentCall seg = (PacCSLineSegmentCall) csLineForPriorSegment;
							if (!seg.equals(null)) {

								if (aCsLineDataElementCall.getExternalName() == null
										|| aCsLineDataElementCall.getExternalName().length() < 1) {
									externalNameCSLineSegmentCall = seg.getExternalName();
								}

							}
						}
					}
				}
			}

			if (isWriteWBWA()) {

				// Compute the external name of the H line (8 characters)
				String externalName = null;
				if (aCsLineDataElementCall.getExternalName() != null
						&& aCsLineDataElementCall.getExternalName().length() > 0) {
					String paddedName = aCsLineDataElementCall.getExternalName() + "        ";
					externalName = paddedName.substring(0, 8);
				} else if (segCall != null && segCall.getExternalName() != null
						&& segCall.getExternalName().length() > 0) {
					String paddedName = segCall.getExternalName() + "        ";
					externalName = paddedName.substring(0, 8);
				} else if ((noPacCSLineSegmentCall || pacCsDataElementCallPriorExist) &&
						externalNameCSLineSegmentCall != null) {
					String paddedExternal = externalNameCSLineSegmentCall + "        ";
					externalName = paddedExternal.substring(0, 8);
				}

				// Generation of the H line (WA)
				screenLines.addAll(createH1Line(aCsLineDataElementCall, null, aEY2H, currentDBD,
						externalName));

				// Generate the lines D
				if (numberOfCSSegmentCall_Display != 0) {
					screenLines.add(instanciateH2_D_lineFrom_B_line(aEY2H));

					DataElement currentDataElement = aCsLineDataElementCall.getDataElement();
					if (currentDataElement != null) {
						// An EY1C line follows only for control break C or E, and only when a data
						// element is linked.
						if (aCsLineDataElementCall.getControlBreak().equals(PacScreenControlBreakValues._C_LITERAL) ||
								aCsLineDataElementCall.getControlBreak().equals(PacScreenControlBreakValues._E_LITERAL)) {
							EY1C aEY1Cline = createEY1CLine(currentDataElement);
							screenLines.add(aEY1Cline);
						}
					}
				}
			}

			// The D entry is derived from the B line as it stands after all the settings above.
			allCSLinesCreated.put(aCsLineDataElementCall.getSegmentCode() + "D",
					instanciateH2_D_lineFrom_B_line(aEY2H));
		}

		// Take a copy of numberOfCSSegmentCallRecept before possible change
		int numberOfCSSCBefore = numberOfCSSegmentCall_Recept;
		int numberOfCSSCBefore_ForWAH1 = numberOfCSSegmentCall_Recept_ForWAH1;

		// Same precondition as the R template above. When the block above ran, this entry is the
		// line just stored at the put below, not the original template.
		EY2H.GRPR2H aEY2HFromCS = allCSLinesCreated.get(aCsLineDataElementCall.getSegmentCode() + "R")
				.get_GRPR2H_Groupe_Value();

		// Take the current ORGA from PR line
		String ORGA = aEY2HFromCS.get_ORGA_Value();

		// Transform ORGA to TYDBD
		String TYDBD = " ";
		// These ORGA codes count as DBD type "B".
		if (ORGA.equals("S") ||
				ORGA.equals("C") ||
				ORGA.equals("Q") ||
				ORGA.equals("R") ||
				ORGA.equals("O") ||
				ORGA.equals("4") ||
				ORGA.equals("M") ||
				ORGA.equals("N") ||
				ORGA.equals("P") ||
				ORGA.equals("I")) {
			TYDBD = "B";
		}

		// Generate H line (dbd name and segment name)
		if (ORGA.equals("2") || ORGA.equals("7") || TYDBD.equals("B") ||
				ORGA.equals("V") &&
						(aCsLineDataElementCall.getSubSchema().equals(PacScreenSubSchemaValues._2_LITERAL) || aCsLineDataElementCall
								.getSubSchema().equals(PacScreenSubSchemaValues._3_LITERAL))) {
			EY1C aEY1C = createHCline(aCsLineDataElementCall);
			screenLines.add(aEY1C);
		}

		// Generate the CS line of the data element call
		aEY2H = instanciateEY2Hfrom(aCsLineDataElementCall);

		EY2H.GRPR2H pr2H = aEY2H.get_GRPR2H_Groupe_Value();
		// Set the utfi when a reception or display use is given
		if (!aCsLineDataElementCall.getReceptionUse().equals(
				PacScreenReceptionUseValues._NONE_LITERAL) ||
				!aCsLineDataElementCall.getDisplayUse().equals(
						PacScreenDisplayUseValues._NONE_LITERAL)) {
			pr2H.get_GRUTFI_Groupe_Value().set_UTFIR_Value(
					String.valueOf(aCsLineDataElementCall.getReceptionUse()).substring(1));
			pr2H.get_GRUTFI_Groupe_Value().set_UTFIA_Value(
					String.valueOf(aCsLineDataElementCall.getDisplayUse()).substring(1));
		}

		// An empty external name still overwrites GRNOMEXT, and only null leaves it as built.
		if (aCsLineDataElementCall.getExternalName() != null) {
			pr2H.set_GRNOMEXT_Value(aCsLineDataElementCall.getExternalName());
		}

		// The data element line is emitted only when both the WA and H2 switches are on.
		if (isWriteWBWA() && isWriteWBH2()) {
			screenLines.add(aEY2H);
		}

		// Restore the reception counters
		numberOfCSSegmentCall_Recept = numberOfCSSCBefore;
		numberOfCSSegmentCall_Recept_ForWAH1 = numberOfCSSCBefore_ForWAH1;

		// Take a copy of numberOfCSSegmentCallDisplay before possible change
		numberOfCSSCBefore = numberOfCSSegmentCall_Display;
		numberOfCSSCBefore_ForWAH1 = numberOfCSSegmentCall_Display_ForWAH1;

		if (isWriteWBWA()) {
			// Generate the lines D (using the previous result of the B line generation)
			if (numberOfCSSegmentCall_Display_ForWAH1 != 0) {
				screenLines.add(instanciateH2_D_lineFrom_B_line(aEY2H));

				DataElement currentDataElement = aCsLineDataElementCall.getDataElement();

				if (currentDataElement != null) {
					if (aCsLineDataElementCall.getControlBreak().equals(PacScreenControlBreakValues._C_LITERAL) ||
							aCsLineDataElementCall.getControlBreak().equals(PacScreenControlBreakValues._E_LITERAL)) {
						EY1C aEY1Cline = createEY1CLine(currentDataElement);
						screenLines.add(aEY1Cline);
					}
				}

			}
		}

		numberOfCSSegmentCall_Display = numberOfCSSCBefore;
		numberOfCSSegmentCall_Display_ForWAH1 = numberOfCSSCBefore_ForWAH1;
	}

}
