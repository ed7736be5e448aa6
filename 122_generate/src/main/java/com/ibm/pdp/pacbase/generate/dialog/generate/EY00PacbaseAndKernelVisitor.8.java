package com.ibm.pdp.pacbase.generate.dialog.generate;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenControlBreakValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.pacbase.generate.CELine.VariableForCELine;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY12;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1C;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1I;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import com.ibm.pdp.pacbase.util.segment.PacbaseSegmentType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class EY00PacbaseAndKernelVisitor {

	//The object that handles the common variables for screen generation
	private VariableForCELine varForCELine;

	//The raw PACBASE line for the current dialog
	private PacDialog currentDialog;

	//The raw PACBASE line for the current screen
	private PacScreen currentScreen;

	// Lines that will be generated for the target screen.
	private ArrayList<PacbaseSegment> screenLines = new ArrayList<PacbaseSegment>();

	// variables de memorisation PACBASE -> DK
	private DataAggregate currentDag = null;

	private PacScreenOrganizationValues currentOrganisation = null;

	private PacBlockBase currentDBD = null;

	private PacScreenSubSchemaValues currentSubSchema = null;

	private PacScreenRecordTypeValues currentRecordType = null;

	private int numberOfCSSegmentCall_Display_ForWAH1 = 0;

	private HashMap<String, EY2H> allCSLinesCreated = new HashMap<String, EY2H>();

	//The object that allows querying the Pacbase DAL
	private PacbaseLinksEntitiesService ples;

	//The entry point for the generation
	private RadicalEntity generationEntryPoint;

	PacScreenDisplayUseValues displayUseForPriorSegment = PacScreenDisplayUseValues._NONE_LITERAL;

	PacScreenReceptionUseValues receptionUseForPriorSegment = PacScreenReceptionUseValues._NONE_LITERAL;

	public HashMap<String, String> lsSQLDisplayUseForDag;

	public HashMap<String, String> lsSQLReceptionUseForDag;

	boolean firstCall = false;

	PacScreenDisplayUseValues currentDisplayUseValue = PacScreenDisplayUseValues._NONE_LITERAL;

	PacScreenSubSchemaValues currentSubSchemaValue = PacScreenSubSchemaValues._NONE_LITERAL;

	/**
	 * Block base, subschema and record type remembered for one CS line, keyed by segment code in
	 * listCodeSegmentBlockBase.
	 */
	private class ExternalNameCSline {

		private PacBlockBase blockBaseCSline;

		private PacScreenSubSchemaValues subSchemaCSLine;

		private PacScreenRecordTypeValues recordTypeCSLine;

		/**
		 * @return PacBlockBase
		 */
		PacBlockBase getBlockBase() {
			return blockBaseCSline;
		}

		/**
		 * @param bbCSline
		 */
		void setBlockBase(PacBlockBase bbCSline) {
			this.blockBaseCSline = bbCSline;
		}

		/**
		 * @return Pacscreensubschemavalues
		 */
		PacScreenSubSchemaValues getSubSchemaCSLine() {
			return subSchemaCSLine;
		}

		/**
		 * @param ssCSLine
		 */
		void setSubSchemaCSLine(PacScreenSubSchemaValues ssCSLine) {
			this.subSchemaCSLine = ssCSLine;
		}

		/**
		 * @return PacScreenRecordTypeValues
		 */
		PacScreenRecordTypeValues getRecordTypeCSLine() {
			return recordTypeCSLine;
		}

		/**
		 * @param rtCSLine
		 */
		void setRecordTypeCSLine(PacScreenRecordTypeValues rtCSLine) {
			this.recordTypeCSLine = rtCSLine;
		}
	}

	private HashMap<String, ExternalNameCSline> listCodeSegmentBlockBase = new HashMap<String, ExternalNameCSline>();

	/**
	 * Keyed by segment code followed by the category, as the previous-segment check builds it.
	 */
	private HashMap<String, PacAbstractCSLine> listAllPacCSLine = new HashMap<String, PacAbstractCSLine>();

	/**
	 * Handles one segment-call line in one of two passes. With firstCall true it only records
	 * block-base data, segment-call state and GG lines. With firstCall false it builds the
	 * composition, HQ, H5, HC, HA, H1 and H2 lines into screenLines. The use tables, the R/D
	 * entries of allCSLinesCreated and the HS setup are done in both passes.
	 */
	private void casePacCSLineSegmentCall(PacCSLineSegmentCall aCSLineSegmentCall) {
		initializeNumbersForCSLines(aCSLineSegmentCall);
		varForCELine.currentCategory = aCSLineSegmentCall.getCategoryNature().getLiteral();

		if (firstCall) {
			if (aCSLineSegmentCall.getBlockBase() != null) {
				initializeBlocBaseForCSLines(aCSLineSegmentCall);
			}
			initializePacCSLineSegmentCall(aCSLineSegmentCall);
			memorizeGGLines(aCSLineSegmentCall);
		}

		// Use tables keep the second character of each literal per segment code. A repeated code
		// overwrites the earlier entry.
		lsSQLDisplayUseForDag.put(aCSLineSegmentCall.getSegmentCode(), aCSLineSegmentCall.getDisplayUse().getLiteral()
				.substring(1, 2));

		lsSQLReceptionUseForDag.put(aCSLineSegmentCall.getSegmentCode(), aCSLineSegmentCall.getReceptionUse()
				.getLiteral().substring(1, 2));

		// The display use sticks across calls until a non-none value replaces it. A none subschema
		// is stored as 0, so later tests treat both alike.
		PacScreenDisplayUseValues displayValue = aCSLineSegmentCall.getDisplayUse();
		if (displayValue != PacScreenDisplayUseValues._NONE_LITERAL) {
			currentDisplayUseValue = displayValue;
		}
		PacScreenSubSchemaValues subSchema = aCSLineSegmentCall.getSubSchema();
		if (subSchema != PacScreenSubSchemaValues._NONE_LITERAL) {
			currentSubSchemaValue = subSchema;
		} else {
			currentSubSchemaValue = PacScreenSubSchemaValues._0_LITERAL;
		}

		// On commence par définir le type de bloc de données : TYDBD
		String TYDBD = " ";

		currentOrganisation = aCSLineSegmentCall.getOrganization();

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

		currentDag = aCSLineSegmentCall.getSegment();

		if (firstCall == false) {
			SegmentCompositionPacbaseAndKernelVisitor segmentVisitor = new SegmentCompositionPacbaseAndKernelVisitor(
					getPacLinksEntitiesService(), generationEntryPoint);

			if (currentScreen != null) {
				segmentVisitor.setScreenCodeToGenerate(currentScreen.getName());
				segmentVisitor.setVariantGenerateBibForScreen(currentScreen.getGenerationParameter().getCobolType()
						.getLiteral().substring(1));
				segmentVisitor.setDelimGenerateBibForScreen(currentScreen.getGenerationParameter()
						.getAlphanumericDelimiter());
			} else {
				segmentVisitor.setDialogCodeToGenerate(currentDialog.getName());
				segmentVisitor.setVariantGenerateBibForScreen(currentDialog.getGenerationParameter().getCobolType()
						.getLiteral().substring(1));
				segmentVisitor.setDelimGenerateBibForScreen(currentDialog.getGenerationParameter()
						.getAlphanumericDelimiter());
			}
			segmentVisitor.segmentCodefromCSLine = aCSLineSegmentCall.getSegmentCode();

			if(currentDag != null) {
				for (@SuppressWarnings("unchecked")
				Iterator<RadicalEntityExtension> extensionsDA = currentDag.getExtensions().iterator(); extensionsDA.hasNext();) {
					try {
					PacDataAggregate aggregate = (PacDataAggregate) extensionsDA.next();
					} catch (Exception e) { }
				}
				
			}
			
			String typeEntite = "dataunit";
			// The data unit code is the first two characters of the aggregate name, e.g. "AB10"
			// gives "AB". When the data unit has several extensions, the last one supplies the
			// delimiter and COBOL variant.
			String nameOfDataUnit = currentDag.getName().substring(0, 2);
			RadicalEntity objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, nameOfDataUnit, typeEntite, ples);
			DataUnit du = null;
			PacLibrary lib = null;
			PacDataUnit pdu = null;
			if (objRA instanceof DataUnit) {
				du = (DataUnit) objRA;
			}
			Iterator<?> ext;
			for (ext = du.getExtensions().iterator(); ext.hasNext();) {
				pdu = (PacDataUnit) ext.next();
				lib = pdu.getGenerationParameter();
			}			
			String delimForEntityPda = lib.getAlphanumericDelimiter();
			String variantForEntityPda = lib.getCobolType().getLiteral().substring(1);
			segmentVisitor.setDelimForEntity(delimForEntityPda);
			segmentVisitor.setVariantForEntity(variantForEntityPda);
			segmentVisitor.setTypDescription(aCSLineSegmentCall.getDescriptionType());
			segmentVisitor.setsegCodefromCSLine(aCSLineSegmentCall.getSegmentCode());
			segmentVisitor.doSwitch(currentDag);

			// Common-part key from the first two characters of the segment code, e.g. "AB10" gives
			// "AB00". It counts as called when an entry exists under that key plus " ", "R" or
			// "Z".
			String commonCode = aCSLineSegmentCall.getSegmentCode().substring(0, 2).concat("00");
			boolean isCommonPartCalled = false;
			if (allCSLinesCreated.get(commonCode + " ") != null || allCSLinesCreated.get(commonCode + "R") != null
					|| allCSLinesCreated.get(commonCode + "Z") != null) {
				isCommonPartCalled = true;
			}
			
			List<PacbaseSegment> listSegment = segmentVisitor.getSegmentCompositionLines();
			ArrayList<PacbaseSegment> listCorubToRemove = new ArrayList<PacbaseSegment>();
			EY12 ey12Obj2S = null;
			EY12 ey12Obj3S = null;
			// The == tests on TYDBD compare references. They hold only while TYDBD is assigned
			// nothing but string literals, which Java interns.
			if (TYDBD == "B" || TYDBD == "2") {
				for (Iterator<?> segmentsComp1 = segmentVisitor.getSegmentCompositionLines().iterator(); segmentsComp1
						.hasNext();) {
					Object obj = segmentsComp1.next();
					if (obj instanceof EY12) {
						EY12 ey12Obj = (EY12) obj;
						if (TYDBD == "B") {
							// Every "B" block forces organization "S". Copies of the level "2" and
							// "3" lines of a non-common segment are kept as a fallback for when no
							// common aggregate exists.
							ey12Obj.set_ORGA_Value("S");
							if (ey12Obj.get_GRCLEEY_Groupe_Value().get_G8_Value().equals("2")
									&& !currentDag.getName().endsWith("00")
									&& !aCSLineSegmentCall.getSegmentCode().endsWith("00")) {
								ey12Obj2S = new EY12(ey12Obj.getCompleteContentForSegment());

							}

							if (ey12Obj.get_GRCLEEY_Groupe_Value().get_G8_Value().equals("3")
									&& !currentDag.getName().endsWith("00")
									&& !aCSLineSegmentCall.getSegmentCode().endsWith("00")) {
								ey12Obj3S = new EY12(ey12Obj.getCompleteContentForSegment());
							}
						}
					}

					if (obj instanceof EY13) {
						EY13 ey13Obj = (EY13) obj;

						String nameOfCorub = ey13Obj.get_CORUB_Value();

						RadicalEntity objNewDE = PacbaseModelService.SearchRadicalEntityDuringGeneration(
								generationEntryPoint, nameOfCorub, "dataelement", ples);

						// The label comes from the data element when the code resolves to one,
						// otherwise the code itself is used. Blocks of type "2" always end with an
						// empty label.
						if (objNewDE instanceof DataElement) {
							prepDLineTypeRForElt((DataElement) objNewDE, ey13Obj);
							prepDLineTypeEForElt((DataElement) objNewDE, ey13Obj);
						} else {
							ey13Obj.set_LIRUBC_Value(ey13Obj.get_CORUB_Value());
						}

						if (TYDBD == "2") {
							ey13Obj.set_LIRUBC_Value("");
						}

						// A subschema other than none or 0 selects elements directly. Otherwise
						// the subschema comes from the block base's DR lines.
						if (currentSubSchemaValue != null && currentSubSchemaValue != PacScreenSubSchemaValues._NONE_LITERAL && currentSubSchemaValue != PacScreenSubSchemaValues._0_LITERAL) {
							selectDEForSubschema(ey13Obj, listCorubToRemove,
									currentSubSchemaValue.getLiteral().substring(1));
						} else {
							PacBlockBase bb = aCSLineSegmentCall.getBlockBase();
							if (bb != null) {
								String recordTypeCS = aCSLineSegmentCall.getRecordTypeValue().getLiteral().substring(1);
								if (!recordTypeCS.equals("V")) {
									recordTypeCS = ""; //$NON-NLS-1$
								}

								boolean segmentFoundOnDR = false;
								for (Iterator<PacDRLine> drLinesIterator = bb.getDRLines().iterator(); drLinesIterator
										.hasNext();) {
									Object obj2 = drLinesIterator.next();
									if (obj2 instanceof PacDRLine) {
										PacDRLine drLine = (PacDRLine) obj2;
										// Only a DR line for the same segment with SQL record type
										// V and a key type digit is used. The segmentFoundOnDR
										// flag stops the search at the first match.
										String lsSubSchema = "0123456789";
										String subSch = drLine.getKeyType().getLiteral().substring(1);
										if (recordTypeCS.equals("V")
												&& drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL)
												&& aCSLineSegmentCall.getSegment().getName()
														.equals(drLine.getSegment().getName())
												&& lsSubSchema.contains(subSch) && !segmentFoundOnDR) {
											segmentFoundOnDR = true;
											selectDEForSubschema(ey13Obj, listCorubToRemove, subSch);
										}
									}
								}
								// With no subschema, a line of a common-part segment (name or code
								// ending in "00") is dropped unless its COFIM is "R*". It is also
								// kept if it is not a data aggregate or aggregate description
								// line, or if a common part was already recorded.
								if (!((EY13) obj).get_GRCOFIM3_Groupe_Value().get_COFIM_Value().equals("R*")
										&& (((EY13) obj).getPstype().equals(PacbaseSegmentType.DATA_AGGREGATE)
												|| ((EY13) obj).getPstype().equals(
														PacbaseSegmentType.DATA_AGGREGATE_DESCRIPTION))
										&& !isCommonPartCalled
										&& (currentDag.getName().endsWith("00") || aCSLineSegmentCall.getSegmentCode()
												.endsWith("00"))) {
									listCorubToRemove.add(ey13Obj);
								}
							}
						}
					}
				}
			}

			// Composite organization D adds no composition lines here. The removals below still
			// run on whatever screenLines already holds.
			if (!currentOrganisation.equals(PacScreenOrganizationValues._D_LITERAL)) {
				screenLines.addAll(listSegment);
			}

			// Never null, so the removal always runs, and runs as a no-op when the list is empty.
			if (listCorubToRemove != null) {
				screenLines.removeAll(listCorubToRemove);
			}

			// Lignes H5 pour les lignes CD à déporter sur l'écran
			if ((TYDBD == "B" || TYDBD == "7")
					&& varForCELine.dialogComplement.get_GROPTION_Groupe_Value().get_XSQLIN_Value().equals("1")) {
				for (Iterator<?> segmentsComp = segmentVisitor.getSegmentCompositionLines().iterator(); segmentsComp
						.hasNext();) {
					Object obj = segmentsComp.next();
					if (obj instanceof EY13) {
						EY13 ey13Obj = (EY13) obj;
						EY13 aEY13 = new EY13(ey13Obj.getCompleteContentForSegment().toString());

						// Pour la structure sélectionnée, on rajoute les
						// lignes H5 selon les lignes CD à déporter
						if (aEY13.get_STRCO1_Value().equals("O") || aEY13.get_STRCO1_Value().equals("P")) {

							String cosege1 = aEY13.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_G7_Value();
							String cosege2 = aEY13.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value()
									.get_GRG9_Groupe_Value().toString().trim();
							// The lookup key is G7 followed by the trimmed G9 group, then the
							// element code.
							String cosege = cosege1.concat(cosege2);

							String cosegeAndCorub = cosege.concat(ey13Obj.get_CORUB_Value());
							boolean writeWBH5 = varForCELine.listCorubForWBH5.containsKey(cosegeAndCorub);

							if (writeWBH5) {

								EY1I existingLine = (varForCELine.listCorubForWBH5.get(cosegeAndCorub));
								// The H5 line is built from a copy, so the entry stored in
								// listCorubForWBH5 keeps its own key fields.
								EY1I CELineWBH5 = new EY1I(varForCELine.listCorubForWBH5.get(cosegeAndCorub)
										.getCompleteContentForSegment());

								CELineWBH5.get_GRCLEEY_Groupe_Value().set_GRNUTIL_Value("0101");
								CELineWBH5.get_GRCLEEY_Groupe_Value().set_G1_Value("W");
								CELineWBH5.get_GRCLEEY_Groupe_Value().set_G2_Value(currentScreen.getName());
								CELineWBH5.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("B");
								CELineWBH5.get_GRCLEEY_Groupe_Value().set_COCA_Value("H5");
								CELineWBH5.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value("00");
								CELineWBH5.set_FIENR_Value(cosege);
								CELineWBH5.set_CORUM_Value(ey13Obj.get_CORUB_Value());
								screenLines.add(CELineWBH5);
							}
						}
					}
				}
			}

			// Same organization set that gives TYDBD "B". Each composition element is re-emitted
			// as an HQ copy.
			if (currentOrganisation.equals(PacScreenOrganizationValues._S_LITERAL)
					|| currentOrganisation.equals(PacScreenOrganizationValues._C_LITERAL)
					|| currentOrganisation.equals(PacScreenOrganizationValues._R_LITERAL)
					|| currentOrganisation.equals(PacScreenOrganizationValues._Q_LITERAL)
					|| currentOrganisation.equals(PacScreenOrganizationValues._O_LITERAL)
					|| currentOrganisation.equals(PacScreenOrganizationValues._4_LITERAL)
					|| currentOrganisation.equals(PacScreenOrganizationValues._N_LITERAL)
					|| currentOrganisation.equals(PacScreenOrganizationValues._M_LITERAL)
					|| currentOrganisation.equals(PacScreenOrganizationValues._P_LITERAL)
					|| currentOrganisation.equals(PacScreenOrganizationValues._I_LITERAL)) {
				for (Iterator<?> segmentsComp = segmentVisitor.getSegmentCompositionLines().iterator(); segmentsComp
						.hasNext();) {
					Object obj = segmentsComp.next();
					if (obj instanceof EY13) {
						EY13 ey13Obj = (EY13) obj;
						EY13 aEY13 = new EY13(ey13Obj.getCompleteContentForSegment().toString());
						aEY13.get_GRCLEEY_Groupe_Value().set_COCA_Value("HQ");
						if (aEY13.get_INDIC_Value().equals("U")) {
							// A "U" indicator lowers the level by one, e.g. NIVRU "03" becomes 2.
							// NIVRU must parse as an integer.
							int psNIVRU = Integer.parseInt(aEY13.get_NIVRU_Value());
							aEY13.set_NIVRU_Value(psNIVRU - 1);
							aEY13.set_NIVRUR_Value(psNIVRU - 1);
						}
						
						// Subschema n reads character n-1 of CA, e.g. subschema 3 reads index 2.
						// Only an 'O' there keeps the line. CA must be at least n characters long.
						if (currentSubSchemaValue != null && currentSubSchemaValue != PacScreenSubSchemaValues._NONE_LITERAL && currentSubSchemaValue != PacScreenSubSchemaValues._0_LITERAL) {
							String grvcont = aEY13.get_GRVCONT_Groupe_Value().get_CA_Value();
							String subSchemaLiteral = currentSubSchemaValue.getLiteral().substring(1);
							int ssSchemaNumber = Integer.parseInt(subSchemaLiteral);
							ssSchemaNumber--;
							char number2 = grvcont.charAt(ssSchemaNumber);
							if (number2 == 'O') {
								screenLines.add(aEY13);
							}
						} else {
							screenLines.add(aEY13);
						}
					}
				}
			}

			// descriptions particulieres
			if ((aCSLineSegmentCall.getDescriptionType()
					.equals(PacScreenDescriptionTypeValues._NONE_LITERAL) || aCSLineSegmentCall
					.getDescriptionType().equals(PacScreenDescriptionTypeValues._2_LITERAL))
					&& !currentDag.getName().endsWith("00")
					&& !aCSLineSegmentCall.getSegmentCode().endsWith("00")) {
				String segCode = currentDag.getName();
				segCode = segCode.substring(0, 2) + "00"; //$NON-NLS-1$

				RadicalEntity re = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,
						segCode, "dataaggregate", ples);
				if (re != null) {

					segmentVisitor = new SegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService(),
							generationEntryPoint);
					instanciateSegmentVisitor(segmentVisitor);
					segmentVisitor.segmentCodefromCSLine = aCSLineSegmentCall.getSegmentCode().substring(0, 2) + "00";

					nameOfDataUnit = currentDag.getName().substring(0, 2);
					objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, nameOfDataUnit,
							"dataunit", ples);
					du = null;
					lib = null;
					pdu = null;
					if (objRA instanceof DataUnit) {
						du = (DataUnit) objRA;
					}
					for (ext = du.getExtensions().iterator(); ext.hasNext();) {
						pdu = (PacDataUnit) ext.next();
						lib = pdu.getGenerationParameter();
					}			
					delimForEntityPda = lib.getAlphanumericDelimiter();
					variantForEntityPda = lib.getCobolType().getLiteral().substring(1);
					segmentVisitor.setDelimForEntity(delimForEntityPda);
					segmentVisitor.setVariantForEntity(variantForEntityPda);
					
					segmentVisitor.doSwitch(re);

					screenLines.addAll(segmentVisitor.getSegmentCompositionLines());

				} else {

					if (ey12Obj2S != null) {
						ey12Obj2S.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRG9_Value("00 ");
						screenLines.add(ey12Obj2S);
					}
					if (ey12Obj3S != null) {
						ey12Obj3S.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRG9_Value("00 ");
						screenLines.add(ey12Obj3S);
					}
				}
			}
		}

		// Block-base state is reset on every call, so nothing from a previous segment leaks into
		// this one.
		currentDBD = null;
		currentSubSchema = null;
		currentRecordType = null;

		if (aCSLineSegmentCall.getBlockBase() != null) {
			currentDBD = aCSLineSegmentCall.getBlockBase();
			currentSubSchema = aCSLineSegmentCall.getSubSchema();
			currentRecordType = aCSLineSegmentCall.getRecordTypeValue();
		} else if (currentOrganisation.equals(PacScreenOrganizationValues._S_LITERAL)) {
			ExternalNameCSline extNameCSLine = listCodeSegmentBlockBase.get(aCSLineSegmentCall.getSegmentCode());
			currentDBD = extNameCSLine.getBlockBase();
			currentSubSchema = extNameCSLine.getSubSchemaCSLine();
			currentRecordType = extNameCSLine.getRecordTypeCSLine();
		}

		// HC Line
		EY1C aEY1C = createHCline(aCSLineSegmentCall);
		// On ne met pas EY1C lors du premier appel
		if (firstCall == false) {
			screenLines.add(aEY1C);
		}
		// HA Line
		EY2H aEY2H = instanciateEY2Hfrom(aCSLineSegmentCall);
		EY2H.GRPR2H pr2H = aEY2H.get_GRPR2H_Groupe_Value();

		// UTFIx
		pr2H.get_GRUTFI_Groupe_Value().set_UTFIR_Value(
				String.valueOf(aCSLineSegmentCall.getReceptionUse()).substring(1));
		pr2H.get_GRUTFI_Groupe_Value()
				.set_UTFIA_Value(String.valueOf(aCSLineSegmentCall.getDisplayUse()).substring(1));

		// External name
		if (aCSLineSegmentCall.getExternalName() != null && aCSLineSegmentCall.getExternalName().length() > 0) {
			pr2H.set_GRNOMEXT_Value(aCSLineSegmentCall.getExternalName());
		}

		// A block-base name overrides any external name. The record type is appended only when it
		// is not "_None".
		if (aCSLineSegmentCall.getBlockBase() != null && aCSLineSegmentCall.getBlockBase().getName().length() > 0) {
			pr2H.set_GRNOMEXT_Value(aCSLineSegmentCall.getBlockBase().getName());
			if (!aCSLineSegmentCall.getRecordTypeValue().getName().equals("_None")) {
				pr2H.get_GRNOMEXT_Groupe_Value().set_TYRCQ_Value(
						aCSLineSegmentCall.getRecordTypeValue().getName().substring(1));
			}
		}
		pr2H.set_GRCOSEG_Value(aCSLineSegmentCall.getSegment().getName());
		pr2H.set_TYDBD_Value(TYDBD);

		if (currentDBD != null && currentOrganisation.equals(PacScreenOrganizationValues._D_LITERAL)) {
			pr2H.get_GRNOMEXT_Groupe_Value().set_COBLOC_Value(currentDBD.getName());
		}

		// WA/H1 generation assumes the previous segment, if one is named, was already seen with
		// the same category. Otherwise WA and H1 are skipped for this line.
		if (firstCall == false) {
			setWriteWBWA(true);
			setWriteWBH2(true);
			displayUseForPriorSegment = PacScreenDisplayUseValues._NONE_LITERAL;
			receptionUseForPriorSegment = PacScreenReceptionUseValues._NONE_LITERAL;
			if (aCSLineSegmentCall.getPreviousSegmentCode() != null
					&& aCSLineSegmentCall.getPreviousSegmentCode().length() > 0
					&& !listAllPacCSLine.containsKey(aCSLineSegmentCall.getPreviousSegmentCode()
							+ String.valueOf(aCSLineSegmentCall.getCategoryNature()))) {
				setWriteWBWA(false);
			}

			// WA & H1
			if (isWriteWBWA()) {

				if (aCSLineSegmentCall.getPreviousSegmentCode() != null
						&& aCSLineSegmentCall.getPreviousSegmentCode().length() > 0) {
					if (!aCSLineSegmentCall.getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL)
							&& !aCSLineSegmentCall.getDisplayUse().equals(PacScreenDisplayUseValues._N_LITERAL)) {
						PacAbstractCSLine priorSegmentCall = null;
						PacAbstractCSLine currentSegmentCall = aCSLineSegmentCall;
						// Walks back through the previous-segment chain, clearing both prior-use
						// fields before each step. The walk ends when a line has no previous code
						// or the search returns null.
						while (currentSegmentCall != null && currentSegmentCall.getPreviousSegmentCode() != null
								&& currentSegmentCall.getPreviousSegmentCode().length() > 0) {
							displayUseForPriorSegment = PacScreenDisplayUseValues._NONE_LITERAL;
							receptionUseForPriorSegment = PacScreenReceptionUseValues._NONE_LITERAL;

							priorSegmentCall = searchForUseForPrior(currentSegmentCall, true, false);
							currentSegmentCall = priorSegmentCall;
						}

					}
					if (isWriteWBH2()
							&& aCSLineSegmentCall.getPreviousSegmentCode() != null
							&& aCSLineSegmentCall.getPreviousSegmentCode().length() > 0
							&& !aCSLineSegmentCall.getReceptionUse().equals(PacScreenReceptionUseValues._NONE_LITERAL)
							&& !aCSLineSegmentCall.getReceptionUse().equals(PacScreenReceptionUseValues._N_LITERAL)) {
						PacAbstractCSLine priorSegmentCallR = null;
						PacAbstractCSLine currentSegmentCallR = aCSLineSegmentCall;
						while (currentSegmentCallR != null && currentSegmentCallR.getPreviousSegmentCode() != null
								&& currentSegmentCallR.getPreviousSegmentCode().length() > 0) {
							displayUseForPriorSegment = PacScreenDisplayUseValues._NONE_LITERAL;
							receptionUseForPriorSegment = PacScreenReceptionUseValues._NONE_LITERAL;
							priorSegmentCallR = searchForUseForPrior(currentSegmentCallR, false, true);
							currentSegmentCallR = priorSegmentCallR;
						}
						if (!aCSLineSegmentCall.getReceptionUse().equals(PacScreenReceptionUseValues._NONE_LITERAL)
								&& !aCSLineSegmentCall.getReceptionUse().equals(PacScreenReceptionUseValues._N_LITERAL)) {
							// The H2 line is suppressed when the reception use left after the walk
							// is still none.
							if (receptionUseForPriorSegment.equals(PacScreenReceptionUseValues._NONE_LITERAL)) {
								setWriteWBH2(false);
							}
						}
					}
				}

				// H2R
				if (isWriteWBH2()) {
					screenLines.add(aEY2H);
				}

				String externalName = null;
				if (aCSLineSegmentCall.getExternalName() != null && aCSLineSegmentCall.getExternalName().length() > 0) {
					// The external name is padded or cut to exactly 8 characters, e.g. "ABC"
					// becomes "ABC     " and "ABCDEFGHIJ" becomes "ABCDEFGH".
					String paddedExternalName = aCSLineSegmentCall.getExternalName() + "        "; //$NON-NLS-1$
					externalName = paddedExternalName.substring(0, 8);
				}

				screenLines.addAll(createH1Line(aCSLineSegmentCall, aEY1C, aEY2H, currentDBD, externalName));

				// H2D
				if (numberOfCSSegmentCall_Display_ForWAH1 != 0) {

					screenLines.add(instanciateH2_D_lineFrom_B_line(aEY2H));

					DataElement currentDataElement = aCSLineSegmentCall.getDataElement();
					if (currentDataElement != null
							&& (aCSLineSegmentCall.getControlBreak().equals(PacScreenControlBreakValues._C_LITERAL) || aCSLineSegmentCall
									.getControlBreak().equals(PacScreenControlBreakValues._E_LITERAL))) {
						EY1C aEY1Cline = createEY1CLine(currentDataElement);
						screenLines.add(aEY1Cline);
					}

				}
			}
		}

		// Recorded in both passes under code plus "R" and code plus "D". The common-part check
		// above reads these keys on later calls.
		allCSLinesCreated.put(aCSLineSegmentCall.getSegmentCode() + "R", aEY2H);
		allCSLinesCreated.put(aCSLineSegmentCall.getSegmentCode() + "D", instanciateH2_D_lineFrom_B_line(aEY2H));

		// Initialisation d'un HS potentiel si Ecran Composite
		if (currentOrganisation.equals(PacScreenOrganizationValues._D_LITERAL)) {
			if (currentDialog.getPacBlockBase() != null
					&& varForCELine.dialogComplement.get_GROPTION_Groupe_Value().get_INDEXS_Value().equals("1")) {
				initforHSLine(aCSLineSegmentCall);
			}
		}
	}

}
