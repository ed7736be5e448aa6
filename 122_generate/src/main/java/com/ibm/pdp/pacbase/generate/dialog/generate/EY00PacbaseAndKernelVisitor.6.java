package com.ibm.pdp.pacbase.generate.dialog.generate;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacKLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacScreenRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY12;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1C;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Builds the "W A H1" lines of a Pacbase dialog or screen for a segment call, together with the H2
 * lines that come with some organisations. The state fields describe the call line being handled
 * and must be set before createH1Line is called.
 */
public class EY00PacbaseAndKernelVisitor {

	/**
	 * The current dialog
	 */
	private PacDialog currentDialog;

	/**
	 * The current screen
	 */
	private PacScreen currentScreen;


	/**
	 * The current datagroup called in the linkage
	 */
	private DataAggregate currentDag = null;

	/**
	 * The current organisation called in the Screen Call line
	 */
	private PacScreenOrganizationValues currentOrganisation = null;

	/**
	 * The current subschema called in the Screen Call line
	 */
	private PacScreenSubSchemaValues currentSubSchema = null;


	/**
	 * The current recordType called in the Screen Call line
	 */
	private PacScreenRecordTypeValues currentRecordType = null;

	/**
	 * Number of Screen Call segments
	 */
	private int numberOfCSSegmentCall_Recept_ForWAH1 = 0;
	private int numberOfCSSegmentCall_Display_ForWAH1 = 0;

	/**
	 * Rank of the key data element in the CE lines
	 */
	private int rangDE = 0;
	
	/**
	 * Used to find elements to be expanded in the list of used DAG and DE
	 */
	private PacbaseLinksEntitiesService ples;

	/**
	 * The Radical Entity at the Generation Entry point of the Pacbase Program
	 */
	private RadicalEntity generationEntryPoint;


	/**
	 * Create H1 line for the segment call
	 * 
	 * @param aCSLineSegmentCall the Screen call line of type Segment
	 * @param aEY1C_ref the EY1C line that references this call line
	 * @param aEY2H_ref the EY2H line that references this call line
	 * @param currentDBD the DataBase
	 * @param externalName the external name, computed from the DataBase when null
	 */
	private ArrayList<PacbaseSegment> createH1Line(PacAbstractCSLine aCSLineSegmentCall, EY1C aEY1C_ref,
			EY2H aEY2H_ref, PacBlockBase currentDBD, String externalName) {
		ArrayList<PacbaseSegment> list = new ArrayList<>();
		EY2H aEY2H = new EY2H();

		// Fill EY2H
		PacbaseSegment.GRCLEEY cle = aEY2H.get_GRCLEEY_Groupe_Value();

		cle.set_GRNUTIL_Value("0101");

		if (currentScreen != null)
			cle.set_G2_Value(currentScreen.getName());
		else
			cle.set_G2_Value(currentDialog.getName());

		cle.set_G1_Value("W");

		cle.set_GRG3BIS_Value("A   ");

		cle.set_COCA_Value("H1");

		cle.set_GRG4A7_Value(aEY2H_ref.get_GRPR2H_Groupe_Value().get_GRNOMEXT_Groupe_Value()
				.getCompleteContentForSegment());

		if (currentDBD != null) {
			if (externalName == null) {
				// The DBD name is padded and cut to exactly 6 characters, so "AB" gives "AB    ".
				// If the external name differs from the name (ignoring surrounding spaces), the
				// external name padded and cut to 8 characters is used instead.
				String str = currentDBD.getName() + "      ";
				String strName = str.substring(0, 6);
				externalName = strName;
				if (!currentDBD.getName().trim().equals(currentDBD.getExternalName().trim())) {
					String strE = currentDBD.getExternalName() + "        ";
					String strNameE = strE.substring(0, 8);
					externalName = strNameE;
				}
			}
			if (externalName != null) {
				// The record type literal drops its leading underscore. For example, name "ABC"
				// and literal "_X" give "ABC X". "_None" means no record type and adds nothing.
				if (!currentRecordType.getLiteral().equals("_None")) {
					externalName = externalName.trim() + " " + currentRecordType.getLiteral().substring(1);
				}
				cle.set_GRG4A7_Value(externalName);
			}
		}

		// G7 lies inside GRG4A7, so it must be set after the whole group. Otherwise the value
		// written at 146 would overwrite it. The segment code needs at least 2 characters.
		cle.get_GRG4A7_Groupe_Value().set_G7_Value(aCSLineSegmentCall.getSegmentCode().substring(0, 2));

		cle.get_GRG9AB_Groupe_Value().set_GRG9_Value(aCSLineSegmentCall.getSegmentCode().substring(2));

		if (!aCSLineSegmentCall.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL)) {
			cle.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value()
					.set_GA_Value(String.valueOf(aCSLineSegmentCall.getCategoryNature()).substring(1));
		}

		// The counter is left-padded with zeros and only its last 3 digits are kept: 7 gives "007"
		// and 1234 gives "234". This method reads both counters and never changes them.
		String numOrdreCS = String.valueOf(numberOfCSSegmentCall_Recept_ForWAH1);
		String str = "000" + numOrdreCS;
		String numOrdreCSDigit = str.substring(str.length() - 3);

		cle.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(numOrdreCSDigit);

		// Add the EY2H part to the cle part
		aEY2H = new EY2H(aEY2H.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment()
				+ aEY2H_ref.get_GRPR2H_Groupe_Value().getCompleteContentForSegment());

		if (!aCSLineSegmentCall.getGenerationLimit().equals(PacScreenGenerationLimitValues._NONE_LITERAL)) {
			aEY2H.get_GRPR2H_Groupe_Value()
					.set_ACCESS_Value(String.valueOf(aCSLineSegmentCall.getGenerationLimit()).substring(1));
		} else {
			aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(" ");
		}

		// anotherEY2H is a copy of aEY2H as it stands here. That is why every later field is set
		// on both objects: a change to one is not seen by the other.
		String begOfEY2H = aEY2H.getCompleteContentForSegment();

		EY2H anotherEY2H = new EY2H(begOfEY2H);
		numOrdreCS = String.valueOf(numberOfCSSegmentCall_Display_ForWAH1);
		str = "000" + numOrdreCS;
		numOrdreCSDigit = str.substring(str.length() - 3);

		// Set the W A H1 segment CLE
		cle = anotherEY2H.get_GRCLEEY_Groupe_Value();
		// The two H1 lines differ in GB only: the reception counter is used above and the display
		// counter here.
		cle.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(numOrdreCSDigit);

		// DAG or WS
		if ((currentOrganisation.equals(PacScreenOrganizationValues._S_LITERAL)
				|| currentOrganisation.equals(PacScreenOrganizationValues._C_LITERAL)
				|| currentOrganisation.equals(PacScreenOrganizationValues._Q_LITERAL)
				|| currentOrganisation.equals(PacScreenOrganizationValues._R_LITERAL)
				|| currentOrganisation.equals(PacScreenOrganizationValues._O_LITERAL)
				|| currentOrganisation.equals(PacScreenOrganizationValues._4_LITERAL)
				|| currentOrganisation.equals(PacScreenOrganizationValues._M_LITERAL)
				|| currentOrganisation.equals(PacScreenOrganizationValues._N_LITERAL)
				|| currentOrganisation.equals(PacScreenOrganizationValues._P_LITERAL)
				|| currentOrganisation.equals(PacScreenOrganizationValues._I_LITERAL)
				|| currentOrganisation.equals(PacScreenOrganizationValues._2_LITERAL)) && currentDBD != null) {
			getPacLinksEntitiesService().registerReference(currentDBD);
			Iterator<?> goLinesIterator = currentDBD.getGOLines().iterator();
			String TYDBD = " ";
			while (goLinesIterator.hasNext()) {
				Object obj = goLinesIterator.next();
				if (obj instanceof PacGLine) {
					String optionsGO = ((PacGLine) obj).getDescription();
					// Every G line is checked, and each flag is only ever set, never cleared.
					// PREFIX=NO applies to all organisations except 2. DESCR=ALL applies only to
					// organisations 2 and S.
					if (!currentOrganisation.equals(PacScreenOrganizationValues._2_LITERAL)
							&& optionsGO.contains("PREFIX=NO")) {
						anotherEY2H.set_PRFNO_Value("N");
					}
					if ((!currentOrganisation.equals(PacScreenOrganizationValues._2_LITERAL)
							&& !currentOrganisation.equals(PacScreenOrganizationValues._S_LITERAL))
							|| !optionsGO.contains("DESCR=ALL")) {
						continue;
					}
					anotherEY2H.set_DESCA_Value("1");
				}
			}
			if (currentOrganisation.equals(PacScreenOrganizationValues._S_LITERAL)
					|| currentOrganisation.equals(PacScreenOrganizationValues._C_LITERAL)
					|| currentOrganisation.equals(PacScreenOrganizationValues._Q_LITERAL)
					|| currentOrganisation.equals(PacScreenOrganizationValues._R_LITERAL)
					|| currentOrganisation.equals(PacScreenOrganizationValues._O_LITERAL)
					|| currentOrganisation.equals(PacScreenOrganizationValues._4_LITERAL)
					|| currentOrganisation.equals(PacScreenOrganizationValues._M_LITERAL)
					|| currentOrganisation.equals(PacScreenOrganizationValues._N_LITERAL)
					|| currentOrganisation.equals(PacScreenOrganizationValues._P_LITERAL)
					|| currentOrganisation.equals(PacScreenOrganizationValues._I_LITERAL)) {
				TYDBD = "B";
			} else if (currentOrganisation.equals(PacScreenOrganizationValues._2_LITERAL)) {
				TYDBD = "2";
			} else if (currentOrganisation.equals(PacScreenOrganizationValues._7_LITERAL)) {
				TYDBD = "7";
			}
			// Organisation 2 skips the DR lines, so no H2 line and no sort happen for it.
			if (TYDBD != "2") {
				if (currentDBD != null) {
					Iterator<PacDRLine> drLinesIterator1 = currentDBD.getDRLines().iterator();
					boolean segmentFoundOnDR = false;
					HashMap<String, PacKLine> listKlines = instantiateListKlines(drLinesIterator1);
					PacKLine objK = null;
					// A fresh iterator is taken so the loop starts at the first DR line, whatever
					// instantiateListKlines did with the first one.
					Iterator<PacDRLine> drLinesIterator = currentDBD.getDRLines().iterator();
					while (drLinesIterator.hasNext()) {
						Object obj = drLinesIterator.next();
						if (obj instanceof PacDRLine) {
							PacDRLine drLine = (PacDRLine) obj;
							// && binds tighter than ||. The test matches when the call's record
							// type is T or V and equals the DR line's type, or when the call has
							// no record type ("_None") and the DR line is of type T or V.
							if ((aCSLineSegmentCall.getRecordTypeValue().getLiteral()
									.equals(PacSQLRecordTypeValues._T_LITERAL.getLiteral())
									|| aCSLineSegmentCall.getRecordTypeValue().getLiteral()
											.equals(PacSQLRecordTypeValues._V_LITERAL.getLiteral()))
									&& drLine.getSqlRecordType().getLiteral()
											.equals(aCSLineSegmentCall.getRecordTypeValue().getLiteral())
									|| aCSLineSegmentCall.getRecordTypeValue().getLiteral().equals("_None")
											&& (drLine.getSqlRecordType().getLiteral()
													.equals(PacSQLRecordTypeValues._T_LITERAL.getLiteral())
													|| drLine.getSqlRecordType().getLiteral()
															.equals(PacSQLRecordTypeValues._V_LITERAL
																	.getLiteral()))) {

								// The segment is inside the dag
								if (currentDag.getName().equals(drLine.getSegment().getName()) && !segmentFoundOnDR) {
									String subSchemaForCSLine = currentSubSchema.getLiteral();
									String keyTypeDRLine = drLine.getKeyType().getLiteral();
									// The DR line is accepted when the call has no subschema, or
									// no record type, or the subschema literal equals the DR
									// line's key type literal. Only the first accepted DR line for
									// the dag is used.
									if (currentSubSchema.equals(PacScreenSubSchemaValues._NONE_LITERAL)
											|| aCSLineSegmentCall.getRecordTypeValue().getLiteral().equals("_None")
											|| subSchemaForCSLine.equals(keyTypeDRLine)) {
										segmentFoundOnDR = true;
										aEY2H.set_GRNOMX27_Value(drLine.getDataBaseObjectExternalName());
										anotherEY2H.set_GRNOMX27_Value(drLine.getDataBaseObjectExternalName());
										// NOMEXB is chosen in this order: the DBD external name
										// padded to 8, then the call line's block base name padded
										// to 8, then externalName. The first two also get the
										// record type name without its first character appended,
										// unless it is "_None".
										if (currentDBD.getExternalName().trim().length() > 0) {
											String strB = currentDBD.getExternalName() + "        ";
											String strNameB = strB.substring(0, 8);
											String externalNameB = strNameB;
											if (!aCSLineSegmentCall.getRecordTypeValue().getName().equals("_None")) {
												externalNameB = strNameB + aCSLineSegmentCall.getRecordTypeValue()
														.getName().substring(1);
											}
											aEY2H.set_NOMEXB_Value(externalNameB);
											anotherEY2H.set_NOMEXB_Value(externalNameB);
										} else if (aCSLineSegmentCall.getBlockBase() != null) {
											String strA = aCSLineSegmentCall.getBlockBase().getName() + "        ";
											String strNameA = strA.substring(0, 8);
											String externalNameA = strNameA;
											if (!aCSLineSegmentCall.getRecordTypeValue().getName().equals("_None")) {
												externalNameA = strNameA + aCSLineSegmentCall.getRecordTypeValue()
														.getName().substring(1);
											}
											aEY2H.set_NOMEXB_Value(externalNameA);
											anotherEY2H.set_NOMEXB_Value(externalNameA);
										} else if (externalName != null) {
											aEY2H.set_NOMEXB_Value(externalName);
											anotherEY2H.set_NOMEXB_Value(externalName);
										}
										aEY2H.get_GRPR2H_Groupe_Value().set_TYDBD_Value(TYDBD);
										anotherEY2H.get_GRPR2H_Groupe_Value().set_TYDBD_Value(TYDBD);

										if (currentDBD.getVersion().trim().length() == 0) {
											aEY2H.set_GRNUVERB_Value("0000");
											anotherEY2H.set_GRNUVERB_Value("0000");
										} else {
											aEY2H.set_GRNUVERB_Value(currentDBD.getVersion());
											anotherEY2H.set_GRNUVERB_Value(currentDBD.getVersion());
										}
										aEY2H.set_GRTYBLO2_Value(currentDBD.getBlockType().getLiteral().substring(2));
										anotherEY2H.set_GRTYBLO2_Value(
												currentDBD.getBlockType().getLiteral().substring(2));
									}
								}
								// This fallback runs for every DR line whose segment is not the
								// dag, until a matching line is found. A later matching DR line
								// still overwrites these values, because segmentFoundOnDR is still
								// false.
								if (!currentDag.getName().equals(drLine.getSegment().getName()) && !segmentFoundOnDR) {
									aEY2H.set_GRNOMX27_Value(currentDag.getName());
									anotherEY2H.set_GRNOMX27_Value(currentDag.getName());
									aEY2H.set_NOMEXB_Value(currentDBD.getName());
									anotherEY2H.set_NOMEXB_Value(currentDBD.getName());
								}
							}
							if (currentOrganisation.equals(PacScreenOrganizationValues._S_LITERAL)
									&& aCSLineSegmentCall instanceof PacCSLineSegmentCall
									&& drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._J_LITERAL)) {
								String referencedTable = "";
								String constraintName = "";
								if (drLine.getReferencedTable() != null) {
									referencedTable = drLine.getReferencedTable().getName();
									constraintName = drLine.getDataBaseObjectExternalName();
								} else if (drLine.getDataBaseObjectExternalName() != null) {
									referencedTable = drLine.getDataBaseObjectExternalName().substring(9);
									constraintName = drLine.getDataBaseObjectExternalName().substring(0, 8);
								}
								if (currentDag.getName().equals(referencedTable)
										|| currentDag.getName().equals(drLine.getSegment().getName())) {
									EY2H anotherEY2HWH2 = new EY2H(aEY2H.get_GRCLEEY_Groupe_Value().toString());
									anotherEY2HWH2.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value(" ");
									anotherEY2HWH2.get_GRCLEEY_Groupe_Value().set_COCA_Value("H2");

									anotherEY2HWH2.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()
											.set_GRG4A6_Value(aCSLineSegmentCall.getExternalName());
									anotherEY2HWH2.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value()
											.set_GRGAAB_Value("");
									anotherEY2HWH2.get_GRPR2H_Groupe_Value()
											.set_GRCOSEGE_Value(aCSLineSegmentCall.getSegmentCode());
									anotherEY2HWH2.get_GRPR2H_Groupe_Value()
											.set_GRNOMEXT_Value(currentDBD.getExternalName());	// EXTNAME
									anotherEY2HWH2.get_GRPR2H_Groupe_Value().set_TYDBD_Value(TYDBD);
									anotherEY2HWH2.set_NOMEXB_Value(constraintName);	// CONSTRAINT
									anotherEY2HWH2.set_LIBSEG_Value(currentDag.getLabel());
									anotherEY2HWH2.set_NUERR9_Value("000");

									// Search of no of the key attribute
									objK = listKlines.get(currentDag.getName());
									// rangDE is reset for each H2 line. The key rank is looked up
									// only when a K line exists for the dag and the dag is the
									// referenced table. Otherwise NUERR9 stays "000".
									rangDE = 0;
									if (objK != null && currentDag.getName().equals(referencedTable)) {
										DataElement dataEl1 = objK.getDataElement();
										rangDE = searchKeyInCELine(dataEl1);
									}

									String rangDES = String.valueOf(rangDE);
									String str3 = "000" + rangDES;
									String rangDES3 = str3.substring(str3.length() - 3);
									anotherEY2HWH2.set_NUERR9_Value(rangDES3);

									// Generate a segment associated to the segment Code
									// followed by the dag key
									if (referencedTable.equals(drLine.getSegment().getName())) {
										EY2H anotherEY2HWH2Bis = new EY2H(
												anotherEY2HWH2.getCompleteContentForSegment());
										anotherEY2HWH2Bis.set_NUERR9_Value("000");
										list.add(anotherEY2HWH2Bis);
									}

									list.add(anotherEY2HWH2);
								}
							}
						}
					}
					
					// Sort first on the first 44 characters of the line
					Comparator<PacbaseSegment> ebcdicC1 = new Comparator<PacbaseSegment>() {
						@Override
						public int compare(PacbaseSegment object1, PacbaseSegment object2) {
							return EBCDICCompare.stringCompare(object1.toString().substring(0,44), object2.toString().substring(0,44));
						}
					};
					Collections.sort(list, ebcdicC1);

					// Sort second on the characters 128 to 135 of the line
					Comparator<PacbaseSegment> ebcdicC2 = new Comparator<PacbaseSegment>() {
						@Override
						public int compare(PacbaseSegment object1, PacbaseSegment object2) {
							return EBCDICCompare.stringCompare(object1.toString().substring(128,135), object2.toString().substring(128,135));
						}
					};
					Collections.sort(list, ebcdicC2);
				}
			}
		}

		// For organisation D, one H2 line is written for each DH line of the called segment,
		// starting at limit 15. Block type PS writes nothing here.
		if (currentOrganisation.equals(PacScreenOrganizationValues._D_LITERAL)
				&& aCSLineSegmentCall instanceof PacCSLineSegmentCall) {
			EY2H anotherEY2HWH2 = new EY2H(aEY2H.get_GRCLEEY_Groupe_Value().toString());
			anotherEY2HWH2.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value(" ");
			anotherEY2HWH2.get_GRCLEEY_Groupe_Value().set_COCA_Value("H2");
			PacCSLineSegmentCall pacSegment = (PacCSLineSegmentCall) aCSLineSegmentCall;
			if (aCSLineSegmentCall.getBlockBase() != null) {
				PacBlockBase bbD = aCSLineSegmentCall.getBlockBase();
				anotherEY2HWH2.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()
						.set_GRG4A6_Value(aCSLineSegmentCall.getExternalName());
				anotherEY2HWH2.get_GRPR2H_Groupe_Value().get_GRNOMEXT_Groupe_Value()
						.set_COBLOC_Value(bbD.getExternalName());
				Iterator<PacDHLine> dhLinesIterator = bbD.getDHLines().iterator();
				while (dhLinesIterator.hasNext()) {
					PacDHLine dhLine = dhLinesIterator.next();
					if (!bbD.getBlockType().equals(PacBlockBaseTypeValues._PS_LITERAL)
							&& dhLine.getSegment().getName().equals(pacSegment.getSegment().getName())) {
						anotherEY2HWH2.get_GRPR2H_Groupe_Value()
								.set_ACCESS_Value(dhLine.getKeyIndicatorOrOption());
						anotherEY2HWH2.get_GRPR2H_Groupe_Value().set_GRCOSEGE_Value(pacSegment.getSegmentCode());
						int nulim = 15;
						anotherEY2HWH2.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value()
								.set_GB_Value(String.valueOf(nulim) + " ");
						anotherEY2HWH2.get_GRPR2H_Groupe_Value().set_NULIM_Value(String.valueOf(nulim));
						anotherEY2HWH2.get_GRPR2H_Groupe_Value().get_GRNOMEXT_Groupe_Value()
								.set_COBLOC_Value("");
						list.add(anotherEY2HWH2);
						
						// write parent line (if exists)
						if (dhLine.getParent() != null) {
							DataAggregate parent = dhLine.getParent();
							// Each parent found among the DH lines adds one line with the limit
							// lowered by one (15, then 14, then 13 and so on). The walk stops at a
							// null or blank parent, or at a parent that has no DH line.
							while (parent != null && parent.getName().trim().length() > 0) {
								EY2H anotherEY2HWH2P = new EY2H(anotherEY2HWH2.getCompleteContentForSegment());
								Iterator<PacDHLine> dhLinesIteratorP = bbD.getDHLines().iterator();
								boolean parentWritedP = false;
								while (dhLinesIteratorP.hasNext()) {
									PacDHLine dhLineP = dhLinesIteratorP.next();
									if (parent != null && dhLineP.getSegment().getName().equals(parent.getName())) {
										anotherEY2HWH2P.get_GRPR2H_Groupe_Value()
												.set_ACCESS_Value(dhLineP.getKeyIndicatorOrOption());
										anotherEY2HWH2P.get_GRPR2H_Groupe_Value().set_GRCOSEGE_Value(parent.getName());
										nulim--; 
										anotherEY2HWH2P.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value()
												.get_GRGAAB_Groupe_Value().set_GB_Value(String.valueOf(nulim) + " ");
										anotherEY2HWH2P.get_GRPR2H_Groupe_Value().set_NULIM_Value(String.valueOf(nulim));
										anotherEY2HWH2P.get_GRPR2H_Groupe_Value().get_GRNOMEXT_Groupe_Value()
												.set_COBLOC_Value("");
										list.add(anotherEY2HWH2P);
										// continue search on parent (if exists)
										parent = dhLineP.getParent();
										parentWritedP = true;
										break;
									} 
								}
								if (!parentWritedP)
									break;
							}
						}
					}
				}
			}
		}

		// Adding an H1 line
		if (!anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().get_GB_Value()
				.equals("000"))
			list.add(anotherEY2H);

		// Adding the H1 line built from the reference EY2H line
		list.add(aEY2H);

		if (currentOrganisation.equals(PacScreenOrganizationValues._D_LITERAL)
				&& aCSLineSegmentCall instanceof PacCSLineSegmentCall) {
			EY2H aEY2HforOrgD = new EY2H(aEY2H.getCompleteContentForSegment());
			aEY2HforOrgD.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value(" ");
			list.add(aEY2HforOrgD);

			EY2H anotherEY2HforOrgD = new EY2H(anotherEY2H.getCompleteContentForSegment());
			anotherEY2HforOrgD.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value(" ");
			list.add(anotherEY2HforOrgD);

			PacCSLineSegmentCall pacSegment = (PacCSLineSegmentCall) aCSLineSegmentCall;
			// Composition lines are produced only when the segment name differs from the segment
			// code given on the call line.
			if (!pacSegment.getSegment().getName().equals(aCSLineSegmentCall.getSegmentCode())) {
				SegmentCompositionPacbaseAndKernelVisitor v = new SegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService(),
						generationEntryPoint);
				v.setSegmentCode(pacSegment.getSegment().getName());
				v.setsegCodefromCSLine(aCSLineSegmentCall.getSegmentCode());
				instanciateSegmentVisitor(v);

				Iterator<RadicalEntityExtension> extensionsDA = pacSegment.getSegment().getExtensions().iterator();
				while (extensionsDA.hasNext()) {
					try {
						PacDataAggregate aggregate = (PacDataAggregate) extensionsDA.next();
					} catch (Exception ex) {
					}
				}
				// The data unit is looked up by the first two characters of the segment name. It
				// must exist and have at least one extension, because the delimiter and COBOL type
				// come from the generation parameter of its last extension.
				String nameOfDataUnit = pacSegment.getSegment().getName().substring(0, 2);
				RadicalEntity objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,
						nameOfDataUnit, "dataunit", ples);

				DataUnit du = null;
				PacLibrary lib = null;
				PacDataUnit pdu = null;
				if (objRA instanceof DataUnit) {
					du = (DataUnit) objRA;
				}
				Iterator<?> ext = du.getExtensions().iterator();
				while (ext.hasNext()) {
					pdu = (PacDataUnit) ext.next();
					lib = pdu.getGenerationParameter();
				}
				String delimForEntityPda = lib.getAlphanumericDelimiter();
				String variantForEntityPda = lib.getCobolType().getLiteral().substring(1);

				v.setDelimForEntity(delimForEntityPda);
				v.setVariantForEntity(variantForEntityPda);

				v.doSwitch(pacSegment.getSegment());
				// The composition lines are added twice. This first pass rewrites the key of each
				// EY12 or EY13 line in place ("7 ", G5 "999") and adds every line whatever its
				// type. The second pass adds "H2" copies of the EY12 and EY13 lines only, and sets
				// ORGA only on the EY12 copy.
				Iterator<PacbaseSegment> it = v.getSegmentCompositionLines().iterator();
				while (it.hasNext()) {
					PacbaseSegment ps = it.next();
					if ((Object) ps instanceof EY12) {
						PacbaseSegment.GRCLEEY cleEY12 = ((EY12) (Object) ps).get_GRCLEEY_Groupe_Value();
						cleEY12.set_GRG3BIS_Value("    ");
						cleEY12.set_COCA_Value("7 ");
						cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
								.set_G5_Value("999");
						cleEY12.get_GRG4A7_Groupe_Value().set_G7_Value(pacSegment.getSegmentCode().substring(0, 2));
						cleEY12.get_GRG9AB_Groupe_Value().set_GRG9_Value(pacSegment.getSegmentCode().substring(2));
					} else if ((Object) ps instanceof EY13) {
						PacbaseSegment.GRCLEEY cleEY13 = ((EY13) (Object) ps).get_GRCLEEY_Groupe_Value();
						cleEY13.set_GRG3BIS_Value("    ");
						cleEY13.set_COCA_Value("7 ");
						cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
								.set_G5_Value("999");
						cleEY13.get_GRG4A7_Groupe_Value().set_G7_Value(pacSegment.getSegmentCode().substring(0, 2));
						cleEY13.get_GRG9AB_Groupe_Value().set_GRG9_Value(pacSegment.getSegmentCode().substring(2));
					}
					list.add(ps);
				}
				Iterator<PacbaseSegment> itWAH2 = v.getSegmentCompositionLines().iterator();
				while (itWAH2.hasNext()) {
					PacbaseSegment psWAH2 = itWAH2.next();
					if ((Object) psWAH2 instanceof EY12) {
						EY12 aEY12 = new EY12(psWAH2.getCompleteContentForSegment());
						PacbaseSegment.GRCLEEY cleEY12WAH2 = aEY12.get_GRCLEEY_Groupe_Value();
						cleEY12WAH2.set_GRG3BIS_Value("A  ");
						cleEY12WAH2.set_COCA_Value("H2");
						cleEY12WAH2.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
								.set_G5_Value("  ");
						cleEY12WAH2.get_GRG4A7_Groupe_Value().set_G7_Value(pacSegment.getSegmentCode().substring(0, 2));
						cleEY12WAH2.get_GRG9AB_Groupe_Value().set_GRG9_Value(pacSegment.getSegmentCode().substring(2));
						aEY12.set_ORGA_Value(currentOrganisation.getLiteral().substring(1));
						((ArrayList) list).add((Object) aEY12);
					} else if ((Object) psWAH2 instanceof EY13) {
						EY13 aEY13 = new EY13(psWAH2.getCompleteContentForSegment());
						PacbaseSegment.GRCLEEY cleEY13WAH2 = aEY13.get_GRCLEEY_Groupe_Value();
						cleEY13WAH2.set_GRG3BIS_Value("A  ");
						cleEY13WAH2.set_COCA_Value("H2");
						cleEY13WAH2.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
								.set_G5_Value("  ");
						cleEY13WAH2.get_GRG4A7_Groupe_Value().set_G7_Value(pacSegment.getSegmentCode().substring(0, 2));
						cleEY13WAH2.get_GRG9AB_Groupe_Value().set_GRG9_Value(pacSegment.getSegmentCode().substring(2));
						((ArrayList) list).add((Object) aEY13);
					}
				}
			}
		}
		// The returned order is: the sorted H2 lines, then the H2 lines for organisation D, the
		// display H1, the reception H1, then the organisation D copies and composition lines.
		return list;
	}

}
