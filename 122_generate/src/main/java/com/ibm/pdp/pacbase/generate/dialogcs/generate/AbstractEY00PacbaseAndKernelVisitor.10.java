package com.ibm.pdp.pacbase.generate.dialogcs.generate;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacTransferDirectionValues;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY12;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Base for visitors that turn screen or server CS lines into EY12 and EY13 segment lines. For
 * servers, optional "M" manager copies carry the three-digit view order number.
 */
public abstract class AbstractEY00PacbaseAndKernelVisitor {
	/**
	 * Lines generated for the current screen or server.
	 */
	protected ArrayList<PacbaseSegment> screenLines = new ArrayList<PacbaseSegment>();

	protected PacScreen currentScreen = null;
	protected PacServer currentServer = null;
	protected String scrOrSrv;
	protected String currentSegmentCode;

	/**
	 * Current LogicalView code
	 */
	protected String currentLogicalViewCode;

	/**
	 * Current logical view DataAggregate
	 */
	protected DataAggregate davl = null;

	/**
	 * Codes of all LogicalViews met during the first call
	 */
	protected ArrayList<String> listLogicalView = new ArrayList<String>();

	/**
	 * Boolean option to manage service mgr lines
	 */
	protected boolean optSRVMGR = true;
	
	boolean TYENTWF = false;
	boolean XF2ITECRF = false;

	/**
	 * Order number of the current logicalView
	 */
	protected int orderNumberVL = 0;
	protected String orderNumberVLX = "000";

	/**
	 * Boolean option CHECKSER
	 */
	protected boolean optCHECKSER = false;

	/**
	 * Boolean option to manage extended format of PIC
	 */
	protected boolean optFORMATEXTENDED = false;

	/**
	 * Boolean option to manage first logicalView in dialog
	 */
	protected boolean firstCall = false;

	boolean serviceGenerate = false;

	private boolean priorWAH2 = false;

	int nbGroup = 0;
	int nbElem = 0;
	boolean groupWithRedefines = false;

	public PacbaseLinksEntitiesService ples;

	/**
	 * the generation entry point
	 */
	protected RadicalEntity generationEntryPoint;

	/**
	 * Handles one logical view call. When firstCall is set, it only registers the view. Otherwise
	 * it turns the view's EY12 and EY13 composition into header, W, L, H4, H6, IJ and H2 lines in
	 * screenLines.
	 */
	protected void casePacCSLineLogicalViewCall(PacCSLineLogicalViewCall aCSLineLogicalViewCall) {
		if (aCSLineLogicalViewCall.getLogicalView() != null) {
			// WA H2 tracking restarts for each logical view.
			priorWAH2 = false;
			SegmentCompositionPacbaseAndKernelVisitor v = new SegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService(),
							generationEntryPoint);
			v.setScreenCodeToGenerate(scrOrSrv);
			if (currentScreen != null) {
				v.setVariantGenerateBibForScreen(currentScreen
						.getGenerationParameter().getCobolType().getLiteral()
						.substring(1));
				v.setDelimGenerateBibForScreen(currentScreen
						.getGenerationParameter().getAlphanumericDelimiter());
				v.setIsServer(false);
			} else {
				v.setVariantGenerateBibForScreen(currentServer
						.getGenerationParameter().getCobolType().getLiteral()
						.substring(1));
				v.setDelimGenerateBibForScreen(currentServer
						.getGenerationParameter().getAlphanumericDelimiter());
				v.setIsServer(true);
			}
			DataAggregate da = aCSLineLogicalViewCall.getLogicalView();
			v.setCurrentda(da);
			currentSegmentCode = aCSLineLogicalViewCall.getSegmentCode();
			v.setCurrentScreen(currentScreen);
			
			// Both codes come from the call's segment code, while the visitor gets the aggregate
			// name.
			currentLogicalViewCode = aCSLineLogicalViewCall.getSegmentCode();
			v.setSegmentCode(da.getName());
			
			if (da != null) {
				Iterator<RadicalEntityExtension> extensionsDA = da.getExtensions().iterator();
				while (extensionsDA.hasNext()) {
					Object objDA = (Object) extensionsDA.next();
					if (objDA instanceof PacDataAggregate) {
						PacDataAggregate aggregate = (PacDataAggregate) objDA;
					}
				}
			}
			
			String typeEntite = "dataunit";
			// The first two characters of the view name give the data unit code. A name shorter
			// than two characters throws StringIndexOutOfBoundsException.
			String nameOfDataUnit = da.getName().substring(0,2);
			RadicalEntity objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, nameOfDataUnit, typeEntite, ples);
			DataUnit du = null;
			PacLibrary lib = null;
			PacDataUnit pdu = null;

			if (objRA instanceof DataUnit) {
				du = (DataUnit) objRA;
			}
			Iterator<?> ext = du.getExtensions().iterator();
			while (ext.hasNext()) {
				Object extDU = (Object) ext.next();
				if (extDU instanceof PacDataUnit) {
					pdu = (PacDataUnit) extDU;
				}
				lib = pdu.getGenerationParameter();
			}
			String delimForEntityPda = lib.getAlphanumericDelimiter();
			String variantForEntityPda = lib.getCobolType().getLiteral().substring(1);
			v.setDelimForEntity(delimForEntityPda);
			v.setVariantForEntity(variantForEntityPda);
			
			// The variant is the first character of the COBOL type literal after its leading
			// character is dropped.
			v.setVariant(lib.getCobolType().getLiteral().substring(1).charAt(0));
			
			v.doSwitch(da);
			// The first pass only records view codes and numbers server views. Lines are built on
			// the second pass.
			if (firstCall	) {
				listLogicalView.add(currentLogicalViewCode);
				if (currentScreen == null) {
					orderNumberVL++;
					String numOrdreVL = String.valueOf(orderNumberVL);
					String str = "000"+numOrdreVL;
					// Keeps the last three digits of the zero-padded order number: 7 gives "0007"
					// and then "007", 42 gives "042", and 1234 gives "234".
					orderNumberVLX = str.substring(str.length()-3);
				}
			}
			
			String STRCO1ForDAg = "";
			if (!firstCall) {
				Iterator<?> extDa = da.getExtensions().iterator();
				while (extDa.hasNext()) {
					
					
					Object extDA = (Object) extDa.next();

					if (extDA instanceof PacDataAggregate) {
						PacDataAggregate pda = (PacDataAggregate) extDA;
						if (pda.getLogicalViewAttributes() != null) {
							PacTransferDirectionValues transfertDirection = pda	.getLogicalViewAttributes().getTransfertDirection();
							// The direction literal loses its first character. NONE leaves it
							// empty, and the last extension with attributes wins.
							if (!transfertDirection.equals(PacTransferDirectionValues._NONE_LITERAL)) {
								STRCO1ForDAg = transfertDirection.getLiteral().substring(1);
						}
						}
					}
				}
			}
			Iterator<PacbaseSegment> it = v.getSegmentCompositionLines().iterator();
			String orgServ = aCSLineLogicalViewCall.getServerUsageAndOrganization().getOrganization().getLiteral().substring(1);

			boolean firstEY13 = true;
			boolean incrementNivruLV = false;

			int EY12Nbenr = 0;
			String EY12Save = null;

			if (firstCall) {
				initializePacbaseSegmtLines	(aCSLineLogicalViewCall);
			}
			if (!firstCall) {
				String WWY13TREPET = "";
				int WWY13NIVRU = 0;
				String WWY13STRCO1 = "";
				String currentCorub = "";
				Integer fillerNumber = 0;

				String priorCorub = "";
				boolean firstIdentForPagin = true;
				boolean modifyFirstIdentForPagin = false;

				// Initialisation de toutes les
				// WD,H6,AE,WVHV,WHV000M,WHVNNN,VHVnnnM
				HashMap<String, EY13> listWDH6U = new HashMap<String, EY13>();
				// H6 lines for separate zones are keyed by CORUB, so a second line with the same
				// CORUB replaces the first. HashMap and HashSet iteration order is not fixed, so
				// lines appended from these collections come out in no set order.
				HashMap<String, EY13> listWXH6U = new HashMap<String, EY13>();
				Set<EY13> listWAHE = new HashSet<EY13>();
				ArrayList<EY13> listWHV000 = new ArrayList<EY13>();
				ArrayList<EY13> listWHV000M = new ArrayList<EY13>();
				ArrayList<EY13> listWHVnnn = new ArrayList<EY13>();
				ArrayList<EY13> listWHVnnnM = new ArrayList<EY13>();

				// The redefinition counters restart for each logical view.
				nbGroup = 0;
				nbElem = 0;
				groupWithRedefines = false;

				// Index HV_nnn line
				boolean formatedHV_nnn_line = false;

				while (it.hasNext()) {
					PacbaseSegment ps = (PacbaseSegment) it.next();
					boolean writeHVW3 = false;

					if (ps instanceof EY12) {

						formatCleEY12SrvCS_S(ps,aCSLineLogicalViewCall);

						// The snapshot is taken after the key is formatted but before ORGA and
						// COMOU are set, so the IJ and H2 lines built after the loop carry this
						// key without those two values.
						EY12Save = ps.getCompleteContentForSegment();
						((EY12) ps).set_ORGA_Value(orgServ);
						EY12Nbenr = ((EY12) ps).get_NBENR_Int_Value();
						((EY12) ps).set_COMOU_Value(STRCO1ForDAg);
						screenLines.add(ps);


						if (currentScreen == null && !isProxy() && optSRVMGR) {
							// The manager copy is taken after ORGA and COMOU are set. G1 "M", a
							// blank G4 and the view order number in G5 mark it.
							EY12 ps12M = new EY12(ps.getCompleteContentForSegment());
							ps12M.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
							ps12M.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()	.get_GRG4A6_Groupe_Value().set_G4_Value("");
							ps12M.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()	.get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
							screenLines.add(ps12M);		
							
							
							// The HV, HT and service lines are prepared once per call, even if
							// several EY12 lines appear.
							if (!formatedHV_nnn_line) {
							
							prepHV_HLine(ps12M,aCSLineLogicalViewCall);
							prepHV_HO_Line(ps12M);
							prepHV_HO_HRLine(ps12M);
							formatedHV_nnn_line = true;
							prepHT_ServiceExtractionLine(orderNumberVLX);
							prepHV_ServiceUserLine(orderNumberVLX);
							}
							
						}
					} else if (ps instanceof EY13) {

						// Test repetition
						int nivru9 = Integer.parseInt(((EY13) ps).get_NIVRU_Value());

						// The repetition ends at the first line whose level is not deeper than the
						// level that opened it.
						if (WWY13TREPET.equals("1")) {
							if (nivru9 <= WWY13NIVRU) {
								WWY13TREPET = "";
							}
						}

						String indic = ((EY13) ps).get_INDIC_Value();
						String strco1 = ((EY13) ps).get_STRCO1_Value();

						// A repetition starts on an R indicator only while no repetition level is
						// recorded. The level is never set back to 0 here, so later R lines in the
						// same view do not restart it.
						if (indic.equals("R")) {
							if (WWY13NIVRU == 0) {
								WWY13TREPET = "1";
								WWY13NIVRU = nivru9;
								WWY13STRCO1 = strco1;
							}
						}
						// Si EY12NBENR > 0 la repetition devient vraie au niveau 10
						if (EY12Nbenr > 0) {
							WWY13TREPET = "1";
							WWY13NIVRU = 10;
							WWY13STRCO1 = STRCO1ForDAg;
						}


						formatCleEY13SrvCS_S(ps,currentSegmentCode);
						// Inside a repetition, the repetition's transfer direction replaces the
						// field's own. "N" leaves G7 as it is.
						if (WWY13TREPET.equals("1")) {
							strco1 = WWY13STRCO1;
						}
						if (!strco1.trim().equals("N")) {
							ps.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value(strco1);
						}
						// The GB value moves into GRG9 and GB is blanked to three spaces.
						ps.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRG9_Value(ps.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().get_GB_Value());
						ps.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("   ");
						if (!((EY13) ps).get_INDIC_Value().equals("E")) {
							writeHVW3 = true;
						}
						// Forcage en DISPLAY-1 pour les organisations S, X et 2
						if (orgServ.equals("S")	|| orgServ.equals("X") || orgServ.equals("2")) {
							if (optFORMATEXTENDED) {

								((EY13) ps).set_USAGEI_Value("D");
								String picture = ((EY13) ps).get_PICTUI_Value();

								if (picture.charAt(0) == 'S') {
									if (picture.trim().length() > 1) {
										((EY13) ps).set_USAGEI_Value("1");
									} else {
										((EY13) ps).set_PICTUI_Value("X(8)");
									}
								}
							}
						}
						// Creation EY13W et EY13L

						EY13 ps1 = new EY13(ps.getCompleteContentForSegment());
						ps1.setPstype(ps.getPstype());
						String psG9 = String.valueOf(ps.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value());
						ps1.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(psG9);
						ps1.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRG9_Value("000");
						ps1.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value("");
						int psNIVRU = Integer.parseInt(((EY13) ps).get_NIVRU_Value());
						ps1.set_NIVRU_Value(psNIVRU);
						// EY13W : PICTUI : USAGE PICTURE format
						if (ps1.get_PICTUI_Value().trim().length() < 1) {
							ps1.set_PICTUI_Value(ps1.get_PICTUE_Value());
						}
						// EY13L : Conversion DISPLAY-1 if needed when old filler
						if (optFORMATEXTENDED && ps1.get_LORUBI_Int_Value() == 0) {
							ps1.set_USAGEI_Value("D");
							String picture = ps1.get_PICTUI_Value();
							if (picture.trim().length() > 0) {
								if (picture.charAt(0) == 'S') {
									ps1.set_USAGEI_Value("1");
								}
							}
						}

						boolean nivruIncremented = false;
						// Only E and U lines of a repeated part go into the W list.
						if (WWY13TREPET.equals("1")	&&	(((EY13) ps).get_INDIC_Value().equals("E") || ((EY13) ps).get_INDIC_Value().equals("U"))) {

							// Test premier repeat et si NIVRU sup 10 -1 pour
							// indiquer ident suivant
							currentCorub = ps1.get_CORUB_Value();
							if (((EY13) ps).get_INDIC_Value().equals("U")) {
								if (writeHVW3 && EY12Nbenr > 0) {
									psNIVRU++;
									nivruIncremented = true;
								}
								// In a repeated view, the first U line above level 10 is shifted
								// up one level, and later U lines are shifted only if that first
								// one was. With a header count, level 12 becomes 13 and is stored
								// back as 12. Without one, level 12 is stored as 11.
								if (psNIVRU > 10) {
									if (firstIdentForPagin) {
										ps1.set_NIVRU_Value(psNIVRU - 1);
										modifyFirstIdentForPagin = true;
									}
									if (!firstIdentForPagin	&& modifyFirstIdentForPagin) {
										ps1.set_NIVRU_Value(psNIVRU - 1);
									}
								}
								firstIdentForPagin = false;
							}
							// Generer EY13W
							listWHV000.add(ps1);

							// Manager copies of repeated fields exist only for non-proxy servers
							// with the manager option, and only if TYENTWF is set or XF2ITECRF is
							// not.
							if (currentScreen == null && !isProxy()	&& optSRVMGR && (TYENTWF || !XF2ITECRF)) {
								EY13 psWHV000M = new EY13(ps1.getCompleteContentForSegment());
								psWHV000M.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
								psWHV000M.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("");
								psWHV000M.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
								// Manager copies are kept only when both the internal and external
								// lengths are above 0.
								if (ps1.get_LORUBI_Int_Value() > 0 && ps1.get_LORUBE_Int_Value() > 0) {
									listWHV000M.add(psWHV000M);
								}
							}

						}
						// Only the first EY13 of the view builds the repetition line (indicator R,
						// REPET "000", LORUBI = header record count). It is written only when that
						// count is above 0.
						if (firstEY13) {
							firstEY13 = false;
							EY13 ps2 = new EY13(ps1.getCompleteContentForSegment());
							ps2.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("A");
							ps2.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("   ");

							// Ligne de repetition de la vue logique
							EY13 aEY13 = new EY13();
							aEY13.set_GRCLEEY_Value(ps2.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());
							aEY13.set_CORUB_Value(currentSegmentCode);
							aEY13.set_INDIC_Value("R");
							aEY13.set_REPET_Value("000");

							// Undo the increment made for a U line, so the repetition line stays
							// at the field's original level.
							int psNIVRU2 = psNIVRU;
							if (nivruIncremented) {
								psNIVRU2 = psNIVRU - 1;
							}
							aEY13.set_NIVRU_Value(psNIVRU2);
							aEY13.set_LORUBI_Value(EY12Nbenr);

							if (EY12Nbenr > 0) {
								incrementNivruLV = true;
								screenLines.add(aEY13);

								if (currentScreen == null && !isProxy() && optSRVMGR) {
									EY13 aEY13M = new EY13(	aEY13.getCompleteContentForSegment());
									aEY13M.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
									aEY13M.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("");
									aEY13M.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
									screenLines.add(aEY13M);
								}
							}

						}

						// Generation EY13 avec clef
						if (writeHVW3) {

							// Once the view repetition line has been written, every later keyed
							// line is pushed one level deeper so it nests under that line. Only ps
							// is changed, not the copy ps1 taken earlier.
							if (incrementNivruLV) {
								int psNIVRUa = Integer.parseInt(((EY13) ps).get_NIVRU_Value());
								((EY13) ps).set_NIVRU_Value(psNIVRUa + 1);
							}

							// Rajout corub suffixe pour eviter deux
							// zones de meme nom
							currentCorub = ps1.get_CORUB_Value();
							// Fillers are numbered FILLER1, FILLER2 and so on within one call, so
							// two fillers never share a name.
							if (currentCorub.equals("FILLER")) {
								fillerNumber = fillerNumber + 1;
								currentCorub = currentCorub + fillerNumber.toString();
							}


							if (optFORMATEXTENDED && ps1.get_LORUBI_Int_Value() == 0) {
								((EY13) ps).set_USAGEI_Value("D");
								String picture = ((EY13) ps).get_PICTUI_Value();
								String pictureE = ((EY13) ps).get_PICTUE_Value();
								// && binds tighter than ||. Usage becomes "1" when either the
								// internal or the external picture starts with 'S' and is longer
								// than one character.
								if (picture.trim().length() > 1	&& picture.charAt(0) == 'S' || pictureE.trim().length() > 1	&& pictureE.charAt(0) == 'S') {
									((EY13) ps).set_USAGEI_Value("1");
								}
							}
							EY13 psWHVnnn = new EY13(ps.getCompleteContentForSegment());
							// EY13L : PICTUI : USAGE PICTURE format
							if (psWHVnnn.get_PICTUI_Value().trim().length() < 1) {
								psWHVnnn.set_PICTUI_Value(psWHVnnn.get_PICTUE_Value());
							}
							// A detail line is kept only when the internal, external and S lengths
							// are all nonzero.
							if (psWHVnnn.get_LORUBI_Int_Value() != 0 &&
									psWHVnnn.get_LORUBE_Int_Value() != 0 &&
									psWHVnnn.get_LORUBS_Int_Value() != 0)
								listWHVnnn.add(psWHVnnn);

							if (currentScreen == null && !isProxy() && optSRVMGR	&& (TYENTWF || !serviceGenerate)) {
								EY13 psWHVnnnM = new EY13(psWHVnnn.getCompleteContentForSegment());
								psWHVnnnM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
								psWHVnnnM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("");
								psWHVnnnM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
								if (ps1.get_LORUBI_Int_Value() > 0 && ps1.get_LORUBE_Int_Value() > 0) {
									listWHVnnnM.add(psWHVnnnM);
								}
							}
						}
					}
					if (ps instanceof EY13) {
						ps.get_GRCLEEY_Groupe_Value()
								.get_GRG4A7_Groupe_Value()
								.get_GRG4A6_Groupe_Value()
								.get_GRG5A6_Groupe_Value().get_G5_Value();

						EY13 psH4WD = new EY13(ps.getCompleteContentForSegment());
						// Fillers are not handled inside direct or array DE
						if (!psH4WD.get_CORUB_Value().trim().equals("FILLER") 
								&& psH4WD.get_GRCOFIM3_Groupe_Value() != null 
								&& String.valueOf(psH4WD.get_GRCOFIM3_Groupe_Value()).trim().length() > 0 
								&& !psH4WD.get_GRCOFIM3_Groupe_Value().get_COFIM_Value().equals("R*")
								) {
							if (!psH4WD.get_INDIC_Value().equals("E")) {
								psH4WD.get_GRCLEEY_Groupe_Value().set_G8_Value(" ");
								boolean ZG8 = false;
								String segmForTransfert = psH4WD.get_GRCOFIM3_Groupe_Value().toString();

								// The Z marker is searched only outside a repetition. Z server CS
								// lines are matched on the first four characters of the transfer
								// segment, by segment name for segment calls and by segment code
								// for data element calls. Inside a repetition G8 becomes "R"
								// instead.
								if (!WWY13TREPET.equals("1")) {
									Iterator<?> csLinesServer = currentServer
											.getCSLines().iterator();
									while (csLinesServer.hasNext()
											&& !ZG8) {
										Object objCS = csLinesServer.next();
										if (objCS instanceof PacCSLineSegmentCall) {
											PacCSLineSegmentCall pacCS = (PacCSLineSegmentCall) objCS;
											if (pacCS
													.getCategoryNature()
													.equals(
															PacScreenCategoryNatureValues._Z_LITERAL)
													&& pacCS
															.getSegment()
															.getName()
															.equals(
																	segmForTransfert
																			.substring(
																					0,
																					4))) {
												ZG8 = true;
											}
										}
										if (objCS instanceof PacCSLineDataElementCall) {
											PacCSLineDataElementCall pacCSDE = (PacCSLineDataElementCall) objCS;
											if (pacCSDE
													.getCategoryNature()
													.equals(
															PacScreenCategoryNatureValues._Z_LITERAL)
													&& pacCSDE
															.getSegmentCode()
															.equals(
																	segmForTransfert
																			.substring(
																					0,
																					4))) {
												ZG8 = true;
											}
										}

									}
									if (ZG8) {
										psH4WD.get_GRCLEEY_Groupe_Value()
												.set_G8_Value("Z");
									}

								}

								if (WWY13TREPET.equals("1")) {
									psH4WD.get_GRCLEEY_Groupe_Value()
											.set_G8_Value("R");
								}

								String strco1 = ps
										.get_GRCLEEY_Groupe_Value()
										.get_GRG4A7_Groupe_Value()
										.get_G7_Value();
								String sensTransfert = psH4WD.get_STRCO1_Value();

								// Pour tester si zone DIRECT ou ARRAY
								if (psH4WD.get_PICTUI_Value().trim().length() > 0
										|| (sensTransfert.trim().equals("C") || sensTransfert
												.trim().equals("N"))
										&& psH4WD.get_PICTUI_Value().trim()
												.length() < 1) {

									psH4WD.get_GRCLEEY_Groupe_Value()
											.set_COCA_Value("H4");
									psH4WD.get_GRCLEEY_Groupe_Value()
											.get_GRG3BIS_Groupe_Value()
											.set_G3_Value("D");
									psH4WD.get_GRCLEEY_Groupe_Value()
											.get_GRG4A7_Groupe_Value()
											.get_GRG4A6_Groupe_Value()
											.get_GRG5A6_Groupe_Value()
											.set_G6BIS_Value(
													psH4WD
															.get_GRCOFIM3_Groupe_Value()
															.get_COFIM_Value()
															.substring(0, 2));
									psH4WD
											.get_GRCLEEY_Groupe_Value()
											.get_GRG4A7_Groupe_Value()
											.set_G7_Value(
													psH4WD
															.get_GRCOFIM3_Groupe_Value()
															.get_GRCOLRUB_Groupe_Value()
															.get_NUENM_Value());

									if (psH4WD.get_PICTUI_Value().trim()
											.length() < 1) {

										psH4WD.set_INDIC_Value("");

									}

									// If existing PICTUI keep zone
									if (psH4WD.get_PICTUI_Value().trim().length() > 0) {
										// Outside a repetition, direction S suppresses the H4
										// line. Inside one, an S value in G7 suppresses it for
										// directions N and S.
										boolean WDH4_Write = true;
										if (!WWY13TREPET.equals("1")
												&& sensTransfert.trim().equals(
														"S")) {
											WDH4_Write = false;
										}
										if (WWY13TREPET.equals("1")
												&& sensTransfert.trim().equals(
														"N")
												&& strco1.trim()
														.equals(
																"S")) {
											WDH4_Write = false;
										}
										if (WWY13TREPET.equals("1")
												&& sensTransfert.trim().equals(
														"S")
												&& strco1.trim()
														.equals(
																"S")) {
											WDH4_Write = false;
										}

										if (WDH4_Write) {
											screenLines.add(psH4WD);
										}
									}

									if (sensTransfert.trim().equals("C")
											&& psH4WD.get_PICTUI_Value().trim()
													.length() < 1) {
										screenLines.add(psH4WD);
									}
									// Test si transfert N contient du fichier
									if (sensTransfert.trim().equals("N")
											&& psH4WD.get_PICTUI_Value().trim()
													.length() < 1
											&& psH4WD
													.get_GRCOFIM3_Groupe_Value()
													.getCompleteContentForSegment()
													.trim().length() > 2) {
										screenLines.add(psH4WD);
									}
								}

								EY13 psH6WD = new EY13(psH4WD.getCompleteContentForSegment());
								psH6WD.get_GRCLEEY_Groupe_Value().set_COCA_Value("H6");
								psH6WD.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("D");
								psH6WD.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(psH4WD.get_GRCOFIM3_Groupe_Value().get_COFIM_Value().substring(0, 2));
								psH6WD.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value(psH4WD.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value().get_NUENM_Value());

								// Cas des zones separees
								boolean WDH6U = false;

								// Only U lines are checked against R-category server CS lines. A
								// match routes the H6 and H6 X lines into the keyed maps instead
								// of writing them now.
								if (psH6WD.get_INDIC_Value().equals("U")) {
									Iterator<?> csLinesServer2 = currentServer.getCSLines().iterator();
									while (csLinesServer2.hasNext() && !WDH6U	) {
										Object objCS = csLinesServer2.next();
										if (objCS instanceof PacCSLineSegmentCall) {
											PacCSLineSegmentCall pacCS = (PacCSLineSegmentCall) objCS;
											if (pacCS.getCategoryNature().equals(PacScreenCategoryNatureValues._R_LITERAL) && pacCS.getSegmentCode().equals(segmForTransfert.substring(0, 4))) {
												WDH6U = true;
											}
										}
										if (objCS instanceof PacCSLineDataElementCall) {
											PacCSLineDataElementCall pacCSDE = (PacCSLineDataElementCall) objCS;
											if (pacCSDE.getCategoryNature().equals(PacScreenCategoryNatureValues._R_LITERAL) && pacCSDE.getSegmentCode().equals(segmForTransfert.substring(0, 4))) {
												WDH6U = true;
											}
										}

									}
								}
								EY13 psH6WDU = new EY13(psH6WD.getCompleteContentForSegment());
								if (WDH6U) {

									psH6WDU.get_GRCLEEY_Groupe_Value().set_G8_Value("U");
								}

								if (WDH6U) {
									if (WWY13TREPET.equals("1")) {
										psH6WDU.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("R");
									}
								}
								// Stockage des H6U en fonction du corub courant
								currentCorub = psH6WDU.get_CORUB_Value();
								// A separate-zone H6 line is kept only when it has an internal
								// picture and G7 is not C for direction C or N.
								if (WDH6U) {
									if (psH6WDU.get_PICTUI_Value().trim().length() > 0) {
										boolean WDH6U_Write = true;
										if (sensTransfert.trim().equals("C")
												&& strco1.trim().equals("C")) {
											WDH6U_Write = false;
										}
										if (sensTransfert.trim().equals("N")
												&& strco1.trim().equals("C")) {
											WDH6U_Write = false;
										}
										if (WDH6U_Write) {
											listWDH6U.put(currentCorub, psH6WDU);
										}
									}
								}

								else {
									String sensTransfertH6WDU = psH6WDU.get_STRCO1_Value();

									if (psH6WDU.get_PICTUI_Value().trim().length() > 0) {
										boolean WDH6_Write = true;
										if (sensTransfert.trim().equals("N")
												&& strco1.trim().equals("C")) {
											WDH6_Write = false;
										}
										if (sensTransfert.trim().equals("C")
												&& strco1.trim().equals("C")) {
											WDH6_Write = false;
										}
										if (WDH6_Write) {
											screenLines.add(psH6WDU);
										}
									}
									// Generation si STRCO1=S sans PICTUI
									if (sensTransfertH6WDU.trim().equals("S")
											&& psH6WDU.get_PICTUI_Value()
													.trim().length() < 1) {
										screenLines.add(psH6WDU);
									}
									// Test si transfert N contient du fichier
									if (sensTransfertH6WDU.trim().equals("N")
											&& psH6WDU.get_PICTUI_Value()
													.trim().length() < 1
											&& psH6WDU
													.get_GRCOFIM3_Groupe_Value()
													.getCompleteContentForSegment()
													.trim().length() > 2) {
										screenLines.add(psH6WDU);
									}
								}

								// H6 X
								EY13 psH6WX = new EY13(psH6WDU.getCompleteContentForSegment());
								psH6WX.get_GRCLEEY_Groupe_Value().set_COCA_Value("H6");
								psH6WX.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("X");
								psH6WX.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_FILLER0_Value("999");
								psH6WX.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(psH4WD.get_GRCOFIM3_Groupe_Value().get_COFIM_Value().substring(0, 2));
								psH6WX.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value(psH4WD.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value().get_NUENM_Value());
								// Conditions for generating H6X
								if (WDH6U) {
									if (psH6WX.get_PICTUI_Value().trim().length() > 0) {
										listWXH6U.put(currentCorub, psH6WX);
									}
								}
								else {
									String sensTransfertH6WX = psH6WX.get_STRCO1_Value();
									//X
									if (psH6WX.get_PICTUI_Value().trim().length() > 0) {
										screenLines.add(psH6WX);
									}
									//S
									if (sensTransfertH6WX.trim().equals("S") && psH6WX.get_PICTUI_Value().trim().length() < 1) {
										screenLines.add(psH6WX);
									}
									//C
									if (sensTransfertH6WX.trim().equals("C") && psH6WX.get_PICTUI_Value().trim().length() < 1) {
										screenLines.add(psH6WX);
									}
									//N
									if (sensTransfertH6WX.trim().equals("N") && psH6WX.get_PICTUI_Value().trim().length() < 1 && psH6WX.get_GRCOFIM3_Groupe_Value().getCompleteContentForSegment().trim().length() > 2) {
										screenLines.add(psH6WX);
									}
								}

								//Creation H6 R dans le cas de U
								if (WDH6U) {
									if (WWY13TREPET.equals("1")) {
										//H6WDUR
										EY13 psH6WDUR = new EY13(psH6WDU.getCompleteContentForSegment());
										psH6WDUR.get_GRCLEEY_Groupe_Value().set_G8_Value("R");
										psH6WDUR.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");
										screenLines.add(psH6WDUR);
										// H6X9
										EY13 psH6WX9 = new EY13(psH6WDUR.getCompleteContentForSegment());
										psH6WX9.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("X");
										psH6WX9.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_FILLER0_Value("999");
										screenLines.add(psH6WX9);		
									}
								}							
							}

						}
						// Under CHECKSER, elements are counted until they reach nbGroup. Then the
						// redefining group closes and the count restarts.
						if(groupWithRedefines){
							nbElem++;
						}
						instantiateWA_HE(ps, WWY13TREPET, currentCorub, priorCorub,	listWAHE);
						priorCorub = currentCorub;

						if(optCHECKSER){
							if(groupWithRedefines	){
								if(nbGroup==nbElem){
									groupWithRedefines = false;
									nbElem = 0;
								}
							}
						}
					}
				}

				// Remplissage de tous les EY13W,EY13L de type multiple

				Collection<EY13> coWDH6 = listWDH6U.values();
				Iterator<EY13> itWDH6 = coWDH6.iterator();
				while (itWDH6.hasNext()) {
					screenLines.add(itWDH6.next());
				}
				Collection<EY13> coWXH6 = listWXH6U.values();
				Iterator<EY13> itWXH6 = coWXH6.iterator();
				while (itWXH6.hasNext()) {
					screenLines.add(itWXH6.next());
				}
				Iterator<EY13> itWAHE = listWAHE.iterator();
				while (itWAHE.hasNext()) {
					screenLines.add(itWAHE.next());
				}
				Iterator<EY13> itWVHV = listWHV000.iterator();
				while (itWVHV.hasNext()) {
					screenLines.add(itWVHV.next());
				}
				// Manager lists are filled only when the manager option is on. This re-checks only
				// for a server that is not a proxy.
				if (currentScreen == null && !isProxy()) {
					Iterator<EY13> itWVHVM = listWHV000M.iterator();
					while (itWVHVM.hasNext()) {
						screenLines.add(itWVHVM.next());
					}
				}
				Iterator<EY13> itWVHVn = listWHVnnn.iterator();
				while (itWVHVn.hasNext()) {
					screenLines.add(itWVHVn.next());
				}
				if (currentScreen == null && !isProxy()) {
					Iterator<EY13> itWVHVnM = listWHVnnnM.iterator();
					while (itWVHVnM.hasNext()) {
						screenLines.add(itWVHVnM.next());
					}
				}

				// Without an EY12 line in the composition, no IJ or H2 line is written for this
				// view.
				if (EY12Save != null) {
					EY13 lv = new EY13(EY12Save);
					EY13 vlEY13 = new EY13();
					lv.get_GRCLEEY_Groupe_Value().set_COCA_Value("IJ");
					lv.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("N   ");
					if (currentScreen == null  && currentLogicalViewCode != null) {
						// davl must be set before searchAllFolderForServer is called, since it is
						// assigned just before that call. For screens, the IJ key keeps "N   ".
						davl = aCSLineLogicalViewCall.getLogicalView();
						String TOPDOS = searchAllFolderForServer();
						lv.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(TOPDOS);
					}

					vlEY13.set_GRCLEEY_Value(lv.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());

					screenLines.add(vlEY13);

					// The same key is reused for the H2 line with G3 "A" and G6BIS " U ". vlEY13
					// and lvEY13 carry only the key, so their other fields are not taken from the
					// EY12 line.
					lv.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("A");
					lv.get_GRCLEEY_Groupe_Value().set_COCA_Value("H2");
					lv.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(" U ");

					EY13 lvEY13 = new EY13();
					lvEY13.set_GRCLEEY_Value(lv.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());

					screenLines.add(lvEY13);
				}
			}

		}
	}
}
