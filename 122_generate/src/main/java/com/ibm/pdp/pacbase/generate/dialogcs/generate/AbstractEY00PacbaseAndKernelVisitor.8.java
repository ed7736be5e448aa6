package com.ibm.pdp.pacbase.generate.dialogcs.generate;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacClientDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenControlBreakValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.PacScreenRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacServerDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacTimestampFractionValues;
import com.ibm.pdp.mdl.pacbase.PacTimezoneValues;
import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;
import com.ibm.pdp.mdl.pacbase.util.PacExtensionsUtilities;
import com.ibm.pdp.pacbase.generate.util.ExtractUtil;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY12;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1C;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import com.ibm.pdp.pacbase.util.segment.PacbaseSegmentType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Shared state and CS line handling for dialog screen and server generation. The current uses,
 * organisation and segment code persist between calls, so the order of casePacCSLineSegmentCall
 * calls affects the output.
 */
public abstract class AbstractEY00PacbaseAndKernelVisitor {

	/**
	 * Generation member lines
	 */
	protected ArrayList<PacbaseSegment> screenLines = new ArrayList<PacbaseSegment>();

	/**
	 * The current dialog being generated
	 */
	protected PacDialog currentDialog;

	/**
	 * Null means the current call is for a server, and currentServer is used instead.
	 */
	protected PacScreen currentScreen = null;
	
	protected PacServer currentServer = null;
	/**
	 * The current Screen or Server being generated
	 */
	protected String scrOrSrv;

	/**
	 * The current category nature being generated
	 */
	protected String currentCategory;

	/**
	 * The current organisation being generated
	 */
	protected String currentOrganisation = "";

	/**
	 * The current description type being generated
	 */
	protected String currentDescriptionType;

	/**
	 * The current current generation limit being generated
	 */
	protected String currentGenerationLimit;

	/**
	 * The current segmentCode being generated
	 */
	protected String currentSegmentCode;

	/**
	 * HashMap to store all created CS lines
	 */
	private HashMap<String, EY2H> allCSLinesCreated = new HashMap<String, EY2H>();
	
	/**
	 * HashMap to store all CS lines of segment composition
	 */
	private HashMap<String, EY2H> allCSLinesSegment = new HashMap<>();
	
	/**
	 * HashMap to store all CS lines of H and D organisations
	 */
	private HashMap<String, EY2H> allCSLinesH = new HashMap<>();
	
	/**
	 * HashMap to store all communication area lines
	 */
	protected HashMap<String, EY12> allCSLinesPartComm = new HashMap<>();

	/**
	 * The current display use being generated
	 */
	String currentDisplayUse = "N";
	/**
	 * Set to true by client calls with an update reception use; never reset in this class.
	 */
	boolean isUpdateUse = false;

	/**
	 * The current reception use being generated
	 */
	String currentReceptionUse = "N";

	/**
	 * To know if it's first call or not
	 */
	protected boolean firstCall = false;
	/**
	 * Read when filling LIRUBC on extension lines; null means CORUB is used.
	 */
	private String LIRUBCforDE = null;
	PacScreenSubSchemaValues currentSubSchemaValue = PacScreenSubSchemaValues._NONE_LITERAL;
	private boolean priorWAH2 = false;
	public PacbaseLinksEntitiesService ples;
	protected RadicalEntity generationEntryPoint;
	/**
	 * Not created here; must be assigned before casePacCSLineSegmentCall, which stores one display
	 * use per segment code.
	 */
	public HashMap<String, String> lsSQLDisplayUseForDag;
	/**
	 * Not created here; must be assigned before casePacCSLineSegmentCall, which stores one
	 * reception use per segment code.
	 */
	public HashMap<String, String> lsSQLReceptionUseForDag;
	
	/**
	 * Maps the first two characters of a segment code to the name of its 00 aggregate.
	 */
	private HashMap<String, String> listAllCSLinesWithLibrarySegm = new HashMap<String, String>();
	
	/**
	 * CS line segment call
	 * 
	 * @param aCSLineSegmentCall
	 */
	protected void casePacCSLineSegmentCall(PacCSLineSegmentCall aCSLineSegmentCall) {
		// Builds the lines for one CS line segment call and appends them to screenLines; a null
		// currentScreen means a server call. priorWAH2 is reset for each call.
		priorWAH2 = false;
		// Initialize new generation member lines for CS lines
		initializeNumbersForCSLines(aCSLineSegmentCall);
		currentCategory = aCSLineSegmentCall.getCategoryNature().getLiteral(); // gestion
																				// client/serveur
		PacScreenSubSchemaValues subSchema = aCSLineSegmentCall.getSubSchema();
		// No subschema is stored as 0, so later checks treat both alike.
		if (subSchema != PacScreenSubSchemaValues._NONE_LITERAL) {
			currentSubSchemaValue = subSchema;
		} else {
			currentSubSchemaValue = PacScreenSubSchemaValues._0_LITERAL;
		}

		String displayUse;
		String receptionUse;
		if (currentScreen == null) {

			PacServerDisplayUseValues _serverDisplayValue = aCSLineSegmentCall.getServerUsageAndOrganization()
					.getDisplayUse();
			PacServerReceptionUseValues _serverReceptionValue = aCSLineSegmentCall.getServerUsageAndOrganization()
					.getReceptionUse();
			
			// Keeps only the second character of the literal, which must have at least two
			// characters.
			currentDisplayUse = _serverDisplayValue.getLiteral().substring(1, 2);
			currentReceptionUse = _serverReceptionValue.getLiteral().substring(1, 2);
			lsSQLDisplayUseForDag.put(aCSLineSegmentCall.getSegmentCode(),
					_serverDisplayValue.getLiteral().substring(1, 2));
			lsSQLReceptionUseForDag.put(aCSLineSegmentCall.getSegmentCode(),
					_serverReceptionValue.getLiteral().substring(1, 2));
			
			displayUse = _serverDisplayValue.getLiteral().substring(1, 2);
			receptionUse = _serverReceptionValue.getLiteral().substring(1, 2);
			// The server organisation keeps everything after the first character, the client
			// organisation only the second character.
			currentOrganisation = aCSLineSegmentCall.getServerUsageAndOrganization().getOrganization().getLiteral()
					.substring(1);
			// No generation limit becomes an empty string.
			if (!aCSLineSegmentCall.getGenerationLimit().equals(PacScreenGenerationLimitValues._NONE_LITERAL)) {
				currentGenerationLimit = aCSLineSegmentCall.getGenerationLimit().getLiteral().substring(1);
			} else {
				currentGenerationLimit = "";
			}
		}

		else {
			PacClientDisplayUseValues _clientDisplayValue = aCSLineSegmentCall.getClientUsageAndOrganization()
					.getDisplayUse();
			PacClientReceptionUseValues _clientReceptionValue = aCSLineSegmentCall.getClientUsageAndOrganization()
					.getReceptionUse();
			
			// A client value of N leaves currentDisplayUse and currentReceptionUse as the previous
			// call set them, while the per-segment maps and the local displayUse and receptionUse
			// below still receive N.
			if (!_clientDisplayValue.equals(PacClientDisplayUseValues._N_LITERAL))
				currentDisplayUse = _clientDisplayValue.getLiteral().substring(1, 2);
			if (!_clientReceptionValue.equals(PacClientReceptionUseValues._N_LITERAL))
				currentReceptionUse = _clientReceptionValue.getLiteral().substring(1, 2);

			lsSQLDisplayUseForDag.put(aCSLineSegmentCall.getSegmentCode(),
					_clientDisplayValue.getLiteral().substring(1, 2));
			lsSQLReceptionUseForDag.put(aCSLineSegmentCall.getSegmentCode(),
					_clientReceptionValue.getLiteral().substring(1, 2));
			
			// isUpdateUse becomes true when the reception use is one of C, M, S, X or T and is
			// never reset in this class, so it stays true for all later calls.
			String updateUse = "CMSXT";
			if (updateUse.contains(currentReceptionUse) ) {
				isUpdateUse = true;
			}
			
			displayUse = _clientDisplayValue.getLiteral().substring(1, 2);
			receptionUse = _clientReceptionValue.getLiteral().substring(1, 2);
			currentOrganisation = aCSLineSegmentCall.getClientUsageAndOrganization().getOrganization().getLiteral()
					.substring(1, 2);
		}
		// With firstCall set, lines are initialized and GG lines memorized, and most line creation
		// below is skipped.
		if (firstCall) {
			initializePacbaseSegmtLines(aCSLineSegmentCall);
			memorizeGGLines(aCSLineSegmentCall);
		}
		
		currentDescriptionType = aCSLineSegmentCall.getDescriptionType().getLiteral().substring(1);
		ArrayList<PacbaseSegment> listCorubToRemove = new ArrayList<PacbaseSegment>();

		// on cherche les communcations
		if (!firstCall && aCSLineSegmentCall.getSegment() != null) {
			SegmentCompositionPacbaseAndKernelVisitor segmentVisitor = new SegmentCompositionPacbaseAndKernelVisitor(
					getPacLinksEntitiesService(), generationEntryPoint);

			segmentVisitor.setScreenCodeToGenerate(scrOrSrv);

			if (currentScreen != null) {
				segmentVisitor.setVariantGenerateBibForScreen(
						currentScreen.getGenerationParameter().getCobolType().getLiteral().substring(1));
				segmentVisitor.setDelimGenerateBibForScreen(
						currentScreen.getGenerationParameter().getAlphanumericDelimiter());
				segmentVisitor.setIsServer(false);
			}else{
				segmentVisitor.setVariantGenerateBibForScreen(
						currentServer.getGenerationParameter().getCobolType().getLiteral().substring(1));
				segmentVisitor.setDelimGenerateBibForScreen(
						currentServer.getGenerationParameter().getAlphanumericDelimiter());
				segmentVisitor.setIsServer(true);
			}

			DataAggregate da = aCSLineSegmentCall.getSegment();
			segmentVisitor.setCurrentScreen(currentScreen);
			segmentVisitor.setCurrentda(da);
			// currentSegmentCode is set only here, on calls that build segment lines; later steps
			// read it.
			currentSegmentCode = aCSLineSegmentCall.getSegmentCode();
			segmentVisitor.setSegmentCode(da.getName());

			if (da != null) {
				Iterator<RadicalEntityExtension> extensionsDA = da.getExtensions().iterator();
				while (extensionsDA.hasNext()) {
					Object objDA = extensionsDA.next();
					if (objDA instanceof PacDataAggregate) {
						PacDataAggregate aggregate = (PacDataAggregate) objDA;
					}
				}
			}

			// The first two characters of the aggregate name are the data unit code, so AB10
			// belongs to AB; that unit's library supplies the delimiter and COBOL type below.
			String nameOfDataUnit = da.getName().substring(0, 2);
			RadicalEntity objRA = com.ibm.pdp.pacbase.generate.util.PacbaseModelService.SearchRadicalEntityDuringGeneration(
					generationEntryPoint, nameOfDataUnit, "dataunit", ples);
			DataUnit du = null;
			PacLibrary lib = null;
			PacDataUnit pdu = null;

			if (objRA instanceof DataUnit) {
				du = (DataUnit) objRA;
			}
			Iterator<?> ext = du.getExtensions().iterator();
			while (ext.hasNext()) {
				Object objDU = ext.next();
				if (objDU instanceof PacDataUnit) {
					pdu = (PacDataUnit) objDU;
				}
				lib = pdu.getGenerationParameter();
			}

			String delimForEntityPda = lib.getAlphanumericDelimiter();
			String variantForEntityPda = lib.getCobolType().getLiteral().substring(1);
			segmentVisitor.setDelimForEntity(delimForEntityPda);
			segmentVisitor.setVariantForEntity(variantForEntityPda);
			// The variant is the first character after the literal's first character.
			segmentVisitor.setVariant(lib.getCobolType().getLiteral().substring(1).charAt(0));

			segmentVisitor.doSwitch(da);
			List<PacbaseSegment> segmentLines = segmentVisitor.getSegmentCompositionLines();
			Iterator<PacbaseSegment> segmentLinesIterator = segmentLines.iterator();
			// Lines of this segment are added to screenLines only when it has at least one EY13
			// line; the scan uses its own iterator so segmentLinesIterator still starts at the
			// first line.
			boolean dataEltForSegment = false;
			List<PacbaseSegment> lBis = new ArrayList<PacbaseSegment>(segmentLines);
			Iterator<PacbaseSegment> itBis = lBis.iterator();
			while (itBis.hasNext()) {
				PacbaseSegment pseg = itBis.next();
				if (pseg instanceof EY13) {
					dataEltForSegment = true;
					break;
				}
			}
			if (currentScreen != null || (currentScreen == null && (currentOrganisation.equals("V")
					|| currentOrganisation.equals("G") || currentOrganisation.equals("W") || currentOrganisation.equals("Y")
					|| currentOrganisation.equals("A") || currentOrganisation.equals("D") || currentOrganisation.equals("H")))){
				while (segmentLinesIterator.hasNext()) {
					PacbaseSegment ps = segmentLinesIterator.next();
					if (ps instanceof EY12) {
						formatCleEY12CS(ps, currentOrganisation, currentSegmentCode);
						((EY12) ps).set_ORGA_Value(currentOrganisation);
										
						// An aggregate named with a 00 suffix is its data unit's communication
						// part; storing its EY12 and the AB to AB00 mapping keeps the block
						// further down from generating it again.
						if (aCSLineSegmentCall.getSegment().getName().endsWith("00")) {
							allCSLinesPartComm.put(aCSLineSegmentCall.getSegment().getName(), (EY12) ps);
							listAllCSLinesWithLibrarySegm.put(aCSLineSegmentCall.getSegmentCode().substring(0, 2),aCSLineSegmentCall.getSegment().getName());
						}
					} else if (ps instanceof EY13) {
						formatCleEY13CS(ps, currentOrganisation, currentSegmentCode);
						String formatI = ((EY13) ps).get_PICTUI_Value();
						String formatE = ((EY13) ps).get_PICTUE_Value();
						String formatA = ((EY13) ps).get_GRPICTU_Groupe_Value().get_GRPICTUA_Groupe_Value().get_PICTUC_Value();
						// When any picture is TS, every non-empty format is recomputed from the
						// data element's own description.
						if (formatI.trim().equals("TS") || formatE.trim().equals("TS") || formatA.trim().equals("TS")){
							String newCorub1 = ((EY13) ps).get_CORUB_Value().trim();
							RadicalEntity objNewDE1 = com.ibm.pdp.pacbase.generate.util.PacbaseModelService.SearchRadicalEntityDuringGeneration(
									generationEntryPoint, newCorub1, "dataelement", ples);
							if (objNewDE1 instanceof DataElement) {
								PacDataElementDescription pacded1 = null;
								DataElement de = (DataElement) objNewDE1;
								pacded1 = PacExtensionsUtilities.GetPacDataElementDescription(de);
								String internalFormat = null;
								String inputFormat = null;
								String outputFormat = null;
								if (pacded1.getInternalFormat().length() > 0) {
									internalFormat = ExtractUtil.GetCobolPicture(pacded1, "I", 'D');
									((EY13) ps).set_PICTUI_Value(internalFormat);
								}
								if (pacded1.getInputFormat().length() > 0) {
									inputFormat = ExtractUtil.GetCobolPicture(pacded1, "E", 'D');
									((EY13) ps).set_PICTUE_Value(inputFormat);
								}
								if (pacded1.getOutputFormat().length() > 0) {
									outputFormat = ExtractUtil.GetCobolPicture(pacded1, "S", 'D');
									((EY13) ps).get_GRPICTU_Groupe_Value().set_GRPICTUA_Value(outputFormat);
								}
							}
						}
					}
					// Organisation H marks the key with C for servers and A for screens, padded to
					// four characters.
					if (currentOrganisation.equals("H")){
						if (currentScreen == null ) {
							ps.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("C   ");
						} else {
							ps.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("A   ");
						}
						
						if (ps instanceof EY13) {
							// LIRUBC keeps CORUB untrimmed, while the lookup uses the trimmed
							// name.
							String nameOfCorub = ((EY13) ps).get_CORUB_Value();
							String newCorub = ((EY13) ps).get_CORUB_Value().trim();
							RadicalEntity objNewDE = com.ibm.pdp.pacbase.generate.util.PacbaseModelService.SearchRadicalEntityDuringGeneration(
									generationEntryPoint, newCorub, "dataelement", ples);
							((EY13) ps).set_LIRUBC_Value(nameOfCorub);
							String realFormat = ((EY13) ps).get_PICTUI_Value();
							
							PacDataElementDescription ded = null;
							if (objNewDE instanceof DataElement) {
								DataElement de = (DataElement) objNewDE;
								ded = PacExtensionsUtilities.GetPacDataElementDescription(de);
								
								// Defaults used when the element has no internal timestamp:
								// fraction 6 and no timezone.
								PacTimestampFractionValues nbSec = PacTimestampFractionValues._6_LITERAL;
								PacTimezoneValues timezone = PacTimezoneValues._FALSE_LITERAL;
								
								if (ded.getInternalTimestamp() != null ) {
									 nbSec = ded.getInternalTimestamp().getFraction();
									 timezone = ded.getInternalTimestamp().getTimezone();
								}
								PacPictureParser pictureparser = new PacPictureParser(realFormat, nbSec, timezone);
								// Date pictures are replaced by an alphanumeric picture of the
								// same length in all three formats; a length of 10 gives X(10).
								if (pictureparser.isDate()) {
									int len = ExtractUtil.GetLength(pictureparser, 'D', 'X');
									((EY13) ps).set_PICTUI_Value("X(" + len + ")");
									((EY13) ps).set_PICTUE_Value("X(" + len + ")");
									((EY13) ps).get_GRPICTU_Groupe_Value().set_GRPICTUA_Value("X(" + len + ")");
								}
								prepDLineTypeRForElt(de,(EY13) ps);
								prepDLineTypeEForElt(de,(EY13) ps);
							}	
							// A subschema other than none or 0 selects the elements directly;
							// otherwise the block base DR lines decide.
							if (currentSubSchemaValue != null && currentSubSchemaValue != PacScreenSubSchemaValues._NONE_LITERAL && currentSubSchemaValue != PacScreenSubSchemaValues._0_LITERAL ) {
								selectDEForSubschema((EY13) ps, listCorubToRemove, currentSubSchemaValue.getLiteral().substring(1));
							} else {
								PacBlockBase bb = aCSLineSegmentCall.getBlockBase();
								if (bb != null) {
									String recordTypeCS = aCSLineSegmentCall.getRecordTypeValue().getLiteral()
											.substring(1);
									// Only record type V is kept, so DR lines are matched only for
									// V calls, and only the first DR line of this segment with a
									// digit key type is used.
									if (!recordTypeCS.equals("V"))
										recordTypeCS = "";
									boolean segmentFoundOnDR = false;
									Iterator<PacDRLine> drLinesIterator = bb.getDRLines().iterator();
									while (drLinesIterator.hasNext()) {
										final Object obj = drLinesIterator.next();
										if (obj instanceof PacDRLine) {
											PacDRLine drLine = (PacDRLine) obj;
											String lsSubSchema = "0123456789";
											String subSch = drLine.getKeyType().getLiteral().substring(1);
											if (recordTypeCS.equals("V") && drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL)) {
												if (aCSLineSegmentCall.getSegment().getName().equals(drLine.getSegment().getName()) && lsSubSchema.contains(subSch) && segmentFoundOnDR == false) { 
													segmentFoundOnDR = true;
													selectDEForSubschema((EY13) ps, listCorubToRemove, subSch);
												}
											}
										}
									}

									// In this path the aggregate lines are queued for removal from
									// screenLines.
									if (((EY13) ps).getPstype().equals(PacbaseSegmentType.DATA_AGGREGATE)
											|| ((EY13) ps).getPstype()
													.equals(PacbaseSegmentType.DATA_AGGREGATE_DESCRIPTION)) 
										listCorubToRemove.add((EY13) ps);
									}
							}			
							// Screens also write an H5WB line for each H element.
							if (currentScreen != null) writeH5WB((EY13) ps);	
						} 
					}

					if (dataEltForSegment) {
						screenLines.add(ps);
					}

					// Runs after every line, right after the add above, so aggregate lines queued
					// for removal never stay in screenLines; removeAll drops every element equal
					// to a queued line, including ones added by earlier calls.
					if (listCorubToRemove != null && !listCorubToRemove.isEmpty()) {
						screenLines.removeAll(listCorubToRemove);
					}
					// For a server with organisation H, an EY13 whose STRCO1 is O or P gets an
					// extra H5 line built from its content: for segment code AB10, G4 is AB and G5
					// is 10, G6BIS, G7 and G8 are blanked, and GB moves into GRG9 before GRGAAB is
					// cleared.
					if (currentScreen == null && currentOrganisation.equals("H") && ps instanceof EY13) {
						EY13 psH5WD = new EY13(ps.getCompleteContentForSegment());
						
						if (psH5WD.get_STRCO1_Value().equals("O") || psH5WD.get_STRCO1_Value().equals("P")){
							psH5WD.get_GRCLEEY_Groupe_Value().set_COCA_Value("H5");
							psH5WD.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("D");
							psH5WD.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
									.set_G4_Value(currentSegmentCode.substring(0, 2));
							psH5WD.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
									.get_GRG5A6_Groupe_Value().set_G5_Value(currentSegmentCode.substring(2));

							psH5WD.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
									.get_GRG5A6_Groupe_Value().set_G6BIS_Value("   ");
							psH5WD.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value("  ");
							psH5WD.get_GRCLEEY_Groupe_Value().set_G8_Value(" ");

							psH5WD.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value()
									.set_GRG9_Value(psH5WD.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value()
											.get_GRGAAB_Groupe_Value().get_GB_Value());
							
							psH5WD.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRGAAB_Value("    ");
							screenLines.add(psH5WD);
						}
					}
				}
			}
			
			// Ensures the lines of the data unit's 00 aggregate exist: for a call on AB10, segCode
			// becomes AB00, and its lines are generated once unless an earlier call already stored
			// its EY12 and mapped AB to it.
			if ((aCSLineSegmentCall.getDescriptionType().equals(PacScreenDescriptionTypeValues._2_LITERAL) && currentOrganisation.equals("V"))
					|| aCSLineSegmentCall.getDescriptionType().equals(PacScreenDescriptionTypeValues._NONE_LITERAL)) {
				
				if (!aCSLineSegmentCall.getSegment().getName().endsWith("00")) {
					String segCode = aCSLineSegmentCall.getSegment().getName();
					segCode = segCode.substring(0, 2) + "00";
					
					EY12 commEY12 = allCSLinesPartComm.get(segCode);
					String SDForScreenNotFound = null;
					if (commEY12 != null)
						SDForScreenNotFound = listAllCSLinesWithLibrarySegm.get(aCSLineSegmentCall.getSegmentCode().substring(0, 2));
					if (commEY12 == null || (commEY12 != null && SDForScreenNotFound == null)) {
						RadicalEntity re = com.ibm.pdp.pacbase.generate.util.PacbaseModelService.SearchRadicalEntityDuringGeneration(
								generationEntryPoint, segCode, "dataaggregate", ples);
					
						if (re != null) {
							segmentVisitor = new SegmentCompositionPacbaseAndKernelVisitor(
									getPacLinksEntitiesService(), generationEntryPoint);

							segmentVisitor.setScreenCodeToGenerate(scrOrSrv);
							if (currentScreen  != null) {
								segmentVisitor.setVariantGenerateBibForScreen(
										currentScreen.getGenerationParameter().getCobolType().getLiteral().substring(1));
								segmentVisitor.setDelimGenerateBibForScreen(
										currentScreen.getGenerationParameter().getAlphanumericDelimiter());
								segmentVisitor.setIsServer(false);
							} else {
								segmentVisitor.setVariantGenerateBibForScreen(
										currentServer.getGenerationParameter().getCobolType().getLiteral().substring(1));
								segmentVisitor.setDelimGenerateBibForScreen(
										currentServer.getGenerationParameter().getAlphanumericDelimiter());
								segmentVisitor.setIsServer(true);
							}
							
							DataAggregate dre = (DataAggregate) re;
							segmentVisitor.setCurrentScreen(currentScreen);
							segmentVisitor.setCurrentda(dre);
							segmentVisitor.setSegmentCode(aCSLineSegmentCall.getSegmentCode().substring(0, 2) + "00");

							String nameOfDataUnitDre = re.getName().substring(0, 2);
							RadicalEntity objRADre = com.ibm.pdp.pacbase.generate.util.PacbaseModelService
									.SearchRadicalEntityDuringGeneration(generationEntryPoint, nameOfDataUnitDre,"dataunit", ples);
							DataUnit duDre = null;
							PacLibrary libDre = null;
							PacDataUnit pduDre = null;
	
							if (objRADre instanceof DataUnit) {
								duDre = (DataUnit) objRADre;
							}
							Iterator<?> extDre = duDre.getExtensions().iterator();
							while (extDre.hasNext()) {
								Object objPdu = extDre.next();
								if (objPdu instanceof PacDataUnit) {
									pduDre = (PacDataUnit) objPdu;
								}
								libDre = pduDre.getGenerationParameter();
							}
							String delimForEntityDre = libDre.getAlphanumericDelimiter();
							String variantForEntityDre = libDre.getCobolType().getLiteral().substring(1);
							segmentVisitor.setDelimForEntity(delimForEntityDre);
							segmentVisitor.setVariantForEntity(variantForEntityDre);
							segmentVisitor.setVariant(lib.getCobolType().getLiteral().substring(1).charAt(0));
	
							segmentVisitor.doSwitch(re);
							
							Iterator<PacbaseSegment> itcom = segmentVisitor.getSegmentCompositionLines().iterator();

							while (itcom.hasNext()) {
								PacbaseSegment ps = itcom.next();
								if (ps instanceof EY12) {
									formatCleEY12CS(ps, currentOrganisation, aCSLineSegmentCall.getSegmentCode().substring(0, 2) + "00");
									((EY12) ps).set_ORGA_Value(currentOrganisation);
									allCSLinesPartComm.put(segCode, (EY12) ps);
									listAllCSLinesWithLibrarySegm.put(aCSLineSegmentCall.getSegmentCode().substring(0, 2),segCode);
								} else if (ps instanceof EY13) {
										formatCleEY13CS(ps, currentOrganisation, aCSLineSegmentCall.getSegmentCode().substring(0, 2) + "00");
								}
								// Unlike the segment's own lines, every line of the 00 aggregate
								// is added, whether or not it has an EY13.
								screenLines.add(ps);								
							}
						}
					}
				}
			}		
		}
		// Create extension lines
		EY1C aEY1C = createEY1Cline(aCSLineSegmentCall);
		// An H0 line needs a control break and firstCall unset; screens always add it, servers
		// only outside organisation H with display use A and break C or E.
		if (!aCSLineSegmentCall.getControlBreak().equals(PacScreenControlBreakValues._NONE_LITERAL) && !firstCall) {
			// Create H0 line
			PacbaseSegment ps = instanciateH0_lineFromHK_line(aEY1C);
			if (currentScreen == null) {
				if (!currentOrganisation.equals("H") && displayUse
						.equals(PacServerDisplayUseValues._A_LITERAL.getLiteral().substring(1))
						&& (aCSLineSegmentCall.getControlBreak().equals(PacScreenControlBreakValues._C_LITERAL)
								|| aCSLineSegmentCall.getControlBreak().equals(PacScreenControlBreakValues._E_LITERAL))) {
					screenLines.add(ps);
				}
			} else
				screenLines.add(ps);
		}

		// N is written as a blank; other values come from the current uses, which for clients may
		// date from an earlier call.
		if (receptionUse.equals("N")) {
			aEY1C.get_GRUTFI_Groupe_Value().set_UTFIR_Value(" ");
		} else {
			aEY1C.get_GRUTFI_Groupe_Value().set_UTFIR_Value(currentReceptionUse);
		}

		if (displayUse.equals("N")) {
			aEY1C.get_GRUTFI_Groupe_Value().set_UTFIA_Value(" ");
		} else {
			aEY1C.get_GRUTFI_Groupe_Value().set_UTFIA_Value(currentDisplayUse);
		}

		// No control break is written as a blank.
		if (aCSLineSegmentCall.getControlBreak().equals(PacScreenControlBreakValues._NONE_LITERAL)) {
			aEY1C.set_TOPRUP_Value(" ");
		} else {
			aEY1C.set_TOPRUP_Value(aCSLineSegmentCall.getControlBreak().getLiteral().substring(1));
		}

		if (!firstCall) {
			if (currentScreen != null) {
				// Screen extension lines need an access key or a data element.
				if ( aCSLineSegmentCall.getAccessKey().trim().length() > 0 || aCSLineSegmentCall.getDataElement() != null) {
					if (currentOrganisation.equals("H")) {
						DataElement de = aCSLineSegmentCall.getDataElement();
						prepDLineTypeRForElt(de, null);
						
						// Same fallback as for servers: CORUB is used when LIRUBCforDE is null.
						if (LIRUBCforDE != null ) 
							aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().get_GRLIRU_Groupe_Value()
							.set_LIRUBC_Value(LIRUBCforDE);
						else 
							aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().get_GRLIRU_Groupe_Value()
							.set_LIRUBC_Value(aEY1C.get_GRPR19_Groupe_Value().get_CORUB_Value());
					} 
					screenLines.add(aEY1C);
				}
			} else {
				// Servers skip organisations S and X, and need an access key or a non-blank CORUB
				// on line number 0.
				if (!currentOrganisation.equals("S") && !currentOrganisation.equals("X")) {
					if ( aCSLineSegmentCall.getAccessKey() != null && (aCSLineSegmentCall.getAccessKey().trim().length() > 0
							|| aEY1C.get_GRPR19_Groupe_Value().get_CORUB_Value().trim().length() > 0)
							&& aCSLineSegmentCall.getLineNumber() == 0) {
						String numLineDigitA = "00";
						aEY1C.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value()
								.set_GB_Value("   ");
	
						if (!currentCategory.equals(String.valueOf(PacScreenCategoryNatureValues._NONE_LITERAL))
								&& currentOrganisation.equals("H")) {
							aEY1C.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value()
									.set_G91_Value(currentCategory.substring(1));
							aEY1C.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value()
									.set_GB_Value(numLineDigitA);
	
							String previousSegmCall = aCSLineSegmentCall.getPreviousSegmentCode();
							alim_GRCOSEGR(aEY1C, previousSegmCall);
						}
						else {
						aEY1C.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value()
						.set_G91_Value("  ");
						}
						// G5 takes the segment code from its third character (AB10 gives 10) for
						// description types 1 and E, and for 2 under organisation H; otherwise it
						// is 00.
						if (aCSLineSegmentCall.getDescriptionType().getLiteral().substring(1).equals("1")
								|| aCSLineSegmentCall.getDescriptionType().getLiteral().substring(1).equals("E")
								|| (aCSLineSegmentCall.getDescriptionType().getLiteral().substring(1).equals("2")
										&& currentOrganisation.equals("H"))) {
							aEY1C.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
									.get_GRG5A6_Groupe_Value().set_G5_Value(aCSLineSegmentCall.getSegmentCode().substring(2));
						} else {
							aEY1C.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
									.get_GRG5A6_Groupe_Value().set_G5_Value("00");
						}
						aEY1C.get_GRCLEEY_Groupe_Value().set_G8_Value(" ");
						aEY1C.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("   ");
						DataElement de = aCSLineSegmentCall.getDataElement();
						prepDLineTypeRForElt(de, null);
						// When LIRUBCforDE is null after prepDLineTypeRForElt, the label falls
						// back to the CORUB value.
						if (LIRUBCforDE != null ) 
							aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().get_GRLIRU_Groupe_Value()
							.set_LIRUBC_Value(LIRUBCforDE);
						else 
							aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().get_GRLIRU_Groupe_Value()
							.set_LIRUBC_Value(aEY1C.get_GRPR19_Groupe_Value().get_CORUB_Value());
						// For dialog type E servers, LE00 and EM00 segments get GRG9 "R  " and
						// GRUTFI "LA".
						if (currentServer != null && currentServer.getDialogType().equals(PacDialogServerTypeValues._E_LITERAL)) {
							if (currentSegmentCode.equals("LE00") || currentSegmentCode.equals("EM00")) {
								aEY1C.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRG9_Value("R  ");
								aEY1C.set_GRUTFI_Value("LA");
							}
						}
						screenLines.add(aEY1C);
					}
				}
			}
		}
		// Create Server/screen CS line
		EY2H aEY2H = instanciateEY2Hfrom(aCSLineSegmentCall);
		// Screen lines carry the current uses, which may come from an earlier call when this one
		// is N; server lines take this call's own values.
		EY2H.GRPR2H pr2H = aEY2H.get_GRPR2H_Groupe_Value();
		pr2H.get_GRUTFI_Groupe_Value().set_UTFIR_Value(currentReceptionUse);
		pr2H.get_GRUTFI_Groupe_Value().set_UTFIA_Value(currentDisplayUse);
		if(currentScreen == null){
			pr2H.get_GRUTFI_Groupe_Value().set_UTFIR_Value(receptionUse);
			pr2H.get_GRUTFI_Groupe_Value().set_UTFIA_Value(displayUse);
		}
		pr2H.set_GRCOSEG_Value(aCSLineSegmentCall.getSegment().getName());
		// Organisations other than H and D take the call's external name; their segment
		// composition lines are only built when firstCall is unset.
		if (!currentOrganisation.equals("H") && !currentOrganisation.equals("D")) {
			pr2H.set_GRNOMEXT_Value(aCSLineSegmentCall.getExternalName());
			if (!firstCall) {
				// Create H1,H2,H2(E) for "Segment Composition" section
				boolean accessKeyOK = aCSLineSegmentCall.getAccessKey().trim().length() > 0
						|| aCSLineSegmentCall.getDataElement() != null;
				if (currentScreen != null && accessKeyOK && !currentOrganisation.equals("X")) {
					// case currentScreen == null is treated after block record OK
					screenLines.add(aEY2H);
				}
				// H1Lines
				screenLines.addAll(createH1Line(aCSLineSegmentCall, aEY2H));
				if (currentScreen != null && accessKeyOK && !currentOrganisation.equals("X")) {
					// case currentScreen == null is treated after block record OK
					// H2(E) Line
					screenLines.add(instanciateH2_E_lineFrom_B_line(aEY2H));
				}
			}
			// Keyed by segment code plus R, so a repeated code keeps only the last line.
			allCSLinesSegment.put(aCSLineSegmentCall.getSegmentCode() + "R", aEY2H);

		} else {
			// For H and D organisations the external name is the block base name, and TYRCQ gets
			// the record type name without its first character unless it is _None.
			if (aCSLineSegmentCall.getBlockBase() != null
					&& aCSLineSegmentCall.getBlockBase().getName().length() > 0) {
				pr2H.set_GRNOMEXT_Value(aCSLineSegmentCall.getBlockBase().getName());
				if (!aCSLineSegmentCall.getRecordTypeValue().getName().equals("_None"))
					pr2H.get_GRNOMEXT_Groupe_Value()
							.set_TYRCQ_Value(aCSLineSegmentCall.getRecordTypeValue().getName().substring(1));
			}
			// Create B
			EY2H anotherEY2H = new EY2H(aEY2H.getCompleteContentForSegment());
																										
			// The copy is marked B when the reception use is neither blank nor N.
			if (!aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIR_Value().equals(" ")
					&& !aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIR_Value().equals("N"))
				anotherEY2H.get_GRPR2H_Groupe_Value().set_TYDBD_Value("B");

			if (!firstCall) {
				PacBlockBase bb = aCSLineSegmentCall.getBlockBase();
				if (bb != null) {
					if (bb.getExternalName().trim().length() > 0) {
						aEY2H.set_NOMEXB_Value(bb.getExternalName());
					} else {
						aEY2H.set_NOMEXB_Value(aCSLineSegmentCall.getBlockBase().getName());
					}
					aEY2H.get_GRPR2H_Groupe_Value().set_TYDBD_Value("B");

					String recordTypeCS = aCSLineSegmentCall.getRecordTypeValue().getLiteral().substring(1);
					if (!recordTypeCS.equals("V"))
						recordTypeCS = "";
					boolean segmentFoundOnDR = false;
					Iterator drLinesIterator = bb.getDRLines().iterator();
					while (drLinesIterator.hasNext()) {
						final Object obj = drLinesIterator.next();
						if (obj instanceof PacDRLine) {
							PacDRLine drLine = (PacDRLine) obj;
							String recordTypeDR = drLine.getSqlRecordType().getLiteral().substring(1);
							if (!recordTypeDR.equals("V"))
								recordTypeDR = "";
							// Only T or V DR lines for the same segment are considered, and only
							// the first whose record type matches the call's: both V, or both not
							// V, since every other type is reduced to an empty string.
							if (drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL) || drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL)) {
								if (aCSLineSegmentCall.getSegment().getName().equals(drLine.getSegment().getName()) 
										&& segmentFoundOnDR == false) {
									if (recordTypeCS.equals(recordTypeDR)) {
										segmentFoundOnDR = true;
										anotherEY2H.set_GRNOMX27_Value(drLine.getDataBaseObjectExternalName());
										if (bb.getExternalName().trim().length() > 0) { 
											anotherEY2H.set_NOMEXB_Value(bb.getExternalName());
										}else{
											// NOMEXB falls back to the block base name; for T or V
											// calls a space and the record type are appended.
											if (!aCSLineSegmentCall.getRecordTypeValue().equals(PacScreenRecordTypeValues._T_LITERAL) 
													&& !aCSLineSegmentCall.getRecordTypeValue().equals(PacScreenRecordTypeValues._V_LITERAL)) {
												anotherEY2H.set_NOMEXB_Value(aCSLineSegmentCall.getBlockBase().getName());
											}else{
												StringBuilder sb = new StringBuilder(aCSLineSegmentCall.getBlockBase().getName());
												sb.append(" ");
												sb.append(aCSLineSegmentCall.getRecordTypeValue().getLiteral().substring(1));
												anotherEY2H.set_NOMEXB_Value(sb.toString());
											}
										}
										anotherEY2H.get_GRPR2H_Groupe_Value().set_TYDBD_Value("B");
										if (bb.getVersion().trim().length() == 0) {
											anotherEY2H.set_GRNUVERB_Value("0000");
										} else {
											anotherEY2H.set_GRNUVERB_Value(bb.getVersion());
										}
										anotherEY2H.set_GRTYBLO2_Value(bb.getBlockType().getLiteral().substring(2));
										if (aCSLineSegmentCall.getControlBreak().equals(PacScreenControlBreakValues._NONE_LITERAL)) {
											anotherEY2H.get_GRPR2H_Groupe_Value().set_TOPRUP_Value(" ");
										} else {
											anotherEY2H.get_GRPR2H_Groupe_Value().set_TOPRUP_Value(
													aCSLineSegmentCall.getControlBreak().getLiteral().substring(1));
										}
										instanciateEY2HForHOrg(anotherEY2H, aCSLineSegmentCall.getSegmentCode(), aCSLineSegmentCall);
									}
								}
							}
						}
					}
				}

				// An IK line is added for screens outside organisation H, and for organisation H
				// whenever an access key or data element is set, on screens and servers alike.
				if (currentScreen != null && !currentOrganisation.equals("H")){
					screenLines.add(instanciateIK_lineFromHK_line(aEY1C, aCSLineSegmentCall.getPreviousSegmentCode()));
				}
				
				if (currentOrganisation.equals("H") && (aCSLineSegmentCall.getAccessKey().trim().length() > 0
						|| aCSLineSegmentCall.getDataElement() != null)){
					screenLines.add(instanciateIK_lineFromHK_line(aEY1C, aCSLineSegmentCall.getPreviousSegmentCode()));
				}

				// HT line only for a screen, when the call belongs to the dialog being generated
				// and its segment code is LE00 or EM00.
				if (currentScreen != null && aCSLineSegmentCall.getOwner().getName().equals(currentDialog.getName()) 
						&& (aCSLineSegmentCall.getSegmentCode().equals("LE00") || aCSLineSegmentCall.getSegmentCode().equals("EM00") ) ) {
					
					screenLines.add(instanciateHT_line(aCSLineSegmentCall));
				}
				// Create H1 lines
				screenLines.addAll(createH1Line(aCSLineSegmentCall, anotherEY2H));
								
				boolean accessKeyOK = aCSLineSegmentCall.getAccessKey().trim().length() > 0
						|| aCSLineSegmentCall.getDataElement() != null;
				if (!currentOrganisation.equals("H") && !currentOrganisation.equals("D") && accessKeyOK){
					screenLines.add(aEY2H);
					// Create H2(E)
					screenLines.add(instanciateH2_E_lineFrom_B_line(aEY2H));
				}
				// For an H screen, both uses set blanks NOMEXB and adds nothing; exactly one set,
				// with an access key or data element, adds the line and its H2(E); both N adds
				// nothing.
				if (currentScreen != null && currentOrganisation.equals("H")){
					
					boolean nn = false;
					if (currentDisplayUse.equals("N") && currentReceptionUse.equals("N"))
						nn = true;
					if (!currentDisplayUse.equals("N") && !currentReceptionUse.equals("N")) 
						aEY2H.set_NOMEXB_Value(" ");
					else if (!nn && accessKeyOK){
						screenLines.add(aEY2H);
						// Create H2(E)
						screenLines.add(instanciateH2_E_lineFrom_B_line(aEY2H));
					}
				}

				// The H and D map keeps the B copy holding the DR-matched values, not aEY2H.
				allCSLinesH.put(aCSLineSegmentCall.getSegmentCode() + "R", anotherEY2H);

			}
		}
		// Every call records its line under the segment code plus R and an H2(E) line under the
		// code plus D; a later call with the same segment code replaces both entries.
		allCSLinesCreated.put(aCSLineSegmentCall.getSegmentCode() + "R", aEY2H);
		allCSLinesCreated.put(aCSLineSegmentCall.getSegmentCode() + "D", instanciateH2_E_lineFrom_B_line(aEY2H));
	}

}
