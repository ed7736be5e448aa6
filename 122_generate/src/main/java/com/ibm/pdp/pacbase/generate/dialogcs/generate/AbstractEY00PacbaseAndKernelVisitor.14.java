package com.ibm.pdp.pacbase.generate.dialogcs.generate;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacClientDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenControlBreakValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacServerDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerReceptionUseValues;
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
 * Abstract visitor that turns the CS lines of one screen or server into EY00 lines appended to
 * screenLines. Much of its state carries over from one call to the next (category, organisation,
 * uses, prior segment code, write flags), so the lines must be visited in CS line order and the
 * output depends on that order.
 */
public abstract class AbstractEY00PacbaseAndKernelVisitor {

	/** lines built for the dialog **/
	protected ArrayList<PacbaseSegment> screenLines = new ArrayList<>();

	/** current pacbase screen being treated **/
	protected PacScreen currentScreen = null;

	/** current pacbase server being treated **/
	protected PacServer currentServer = null;

	/**
	 * Compared from its third character on against the first four characters of access key
	 * sources.
	 */
	protected String scrOrSrv;

	/** current category retrieved from History **/
	protected String currentCategory;
	/** current organisation retrieved from History **/
	protected String currentOrganisation = "";
	/** current generationLImit retrieved from History **/
	protected String currentGenerationLimit;

	/** DataAggregate for VL **/
	protected DataAggregate davl = null;

	protected String cosegrSegCall;
	protected int numberOfCSSegmentCall_Recept = 0;
	protected int numberOfCSSegmentCall_Display = 0;
	protected ArrayList<String> listLogicalView = new ArrayList<>();
	/**
	 * Keyed by segment code plus "R" or "D".
	 */
	private HashMap<String, EY2H> allCSLinesCreated = new HashMap<>();
	private HashMap<String, EY2H> allCSLinesSegment = new HashMap<>();
	private HashMap<String, EY2H> allCSLinesH = new HashMap<>();
	/**
	 * The last B line built by the logical view substitution, used to skip identical repeats.
	 */
	protected EY2H bEY2HSave = new EY2H();
	/**
	 * Defaults to N, and may keep a previous call's value on screens.
	 */
	String currentDisplayUse = "N";
	String currentReceptionUse = "N";
	String aGRUTFIFromPacCSLineSegmentCall;
	protected String rattachedLogicalCode = null;
	/**
	 * When true, lines are still built and stored, but most are not added to screenLines.
	 */
	protected boolean firstCall = false;
	private String LIRUBCforDE = null;
	/**
	 * Write decision and segment code of the previous call, reused for consecutive calls on the
	 * same segment.
	 */
	private boolean priorWAH2 = false;
	private String priorSegmentcode = "";
	boolean WBH2LineWrited = true;
	String dataEltSegmentCode = "";
	public PacbaseLinksEntitiesService ples;
	protected RadicalEntity generationEntryPoint;
	public HashMap<String, PacbaseGeneratorForSQL.SQLDag> lsSQLAccess;
	public HashMap<String, String> lsSQLDisplayUseForDag;
	public HashMap<String, String> lsSQLReceptionUseForDag;

	/**
	 * organization, generation limit and uses of a pacbase segment
	 *
	 */
	public class AllPBSegment {

	    /**
	     * Set only through the setters. An unset generation limit stays null, which the generation
	     * limit checks treat like NONE.
	     */
	    private String currentOrganization;
	    private String currentGenerationLimit;
	    private String currentUtr;
	    private String currentUta;

	    /** get organization **/
	    String getCurrentOrganization() {
		return currentOrganization;
	    }

	    /** set organization **/
	    void setCurrentOrganization(String co) {
		currentOrganization = co;
	    }

	    /** get currentGenerationLimit **/
	    String getCurrentGenerationLimit() {
		return currentGenerationLimit;
	    }

	    /** set currentGenerationLimit **/
	    void setCurrentGenerationLimit(String glv) {
		currentGenerationLimit = glv;
	    }

	    /** currentUtr **/
	    public String getCurrentUtr() {
		return currentUtr;
	    }

	    /** set currentUtr **/
	    void setCurrentUtr(String utr) {
		currentUtr = utr;
	    }

	    /** currentUta **/
	    public String getCurrentUta() {
		return currentUta;
	    }

	    /** set currentUta **/
	    void setCurrentUta(String uta) {
		currentUta = uta;
	    }

	}

	/** list all pacbase segment to read it and write it in dag (U) **/
	protected HashMap<String, AllPBSegment> allPacbaseSegmt = new HashMap<>();

	/**
	 * An empty value for a segment code ends the display walk for category-NONE data element
	 * calls. A missing entry has no effect.
	 */
	private HashMap<String, String> listAllCSLinesWithPriorSegm = new HashMap<>();

	/**
	 * Handles one data element call of a screen or server, appending the resulting H1, H2, E and
	 * EY1C lines to screenLines and updating the stored lines and state used by later calls.
	 */
	protected void casePacCSLineDataElementCall(PacCSLineDataElementCall aCSLineDataElementCall) {
	    EY2H aEY2H = null;
	    EY2H anotheraEY2H = null;
	    EY2H bEY2H = null;
	    initializeNumbersForCSLines(aCSLineDataElementCall);

	    String displayUse;
	    String receptionUse;
	    // data from screen History or server
	    if (currentScreen == null) {
		// server
		PacServerDisplayUseValues serverDisplayValue = aCSLineDataElementCall.getServerUsageAndOrganization()
			.getDisplayUse();
		PacServerReceptionUseValues serverReceptionValue = aCSLineDataElementCall.getServerUsageAndOrganization()
			.getReceptionUse();
		// substring(1, 2) keeps only the second character of the enum literal, so each use becomes
		// a single character. On a server both uses are overwritten on every call, even when they
		// are NONE.
		currentDisplayUse = serverDisplayValue.getLiteral().substring(1, 2);
		currentReceptionUse = serverReceptionValue.getLiteral().substring(1, 2);

		// complete sql access list
		if (!serverDisplayValue.equals(PacServerDisplayUseValues._NONE_LITERAL)
			&& lsSQLDisplayUseForDag.get(aCSLineDataElementCall.getSegmentCode()) != null) {
		    lsSQLDisplayUseForDag.remove(aCSLineDataElementCall.getSegmentCode());
		    lsSQLDisplayUseForDag.put(aCSLineDataElementCall.getSegmentCode(),
			    serverDisplayValue.getLiteral().substring(1, 2));
		}

		if (!serverReceptionValue.equals(PacServerReceptionUseValues._NONE_LITERAL)
			&& lsSQLReceptionUseForDag.get(aCSLineDataElementCall.getSegmentCode()) != null) {
		    lsSQLReceptionUseForDag.remove(aCSLineDataElementCall.getSegmentCode());
		    lsSQLReceptionUseForDag.put(aCSLineDataElementCall.getSegmentCode(),
			    serverReceptionValue.getLiteral().substring(1, 2));
		}

		displayUse = serverDisplayValue.getLiteral().substring(1, 2);
		receptionUse = serverReceptionValue.getLiteral().substring(1, 2);

		AllPBSegment pbSegment = allPacbaseSegmt.get(aCSLineDataElementCall.getSegmentCode());
		// Requires an allPacbaseSegmt entry for every segment code that is called. A missing entry
		// throws NullPointerException here and in the organisation and generation limit lookups
		// below.
		currentGenerationLimit = pbSegment.getCurrentGenerationLimit();
	    } else {
		// pacbase screen
		PacClientDisplayUseValues clientDisplayValue = aCSLineDataElementCall.getClientUsageAndOrganization()
			.getDisplayUse();
		PacClientReceptionUseValues clientReceptionValue = aCSLineDataElementCall
			.getClientUsageAndOrganization().getReceptionUse();
		// On a screen, an N use leaves currentDisplayUse as it was after the previous call. The
		// local displayUse, however, always takes this line's value.
		if (!clientDisplayValue.equals(PacClientDisplayUseValues._N_LITERAL)) {
		    currentDisplayUse = clientDisplayValue.getLiteral().substring(1, 2);

		    // complete sql access list
		    if (lsSQLDisplayUseForDag.get(aCSLineDataElementCall.getSegmentCode()) != null) {
			lsSQLDisplayUseForDag.remove(aCSLineDataElementCall.getSegmentCode());
			lsSQLDisplayUseForDag.put(aCSLineDataElementCall.getSegmentCode(),
				clientDisplayValue.getLiteral().substring(1, 2));
		    }
		}

		if (!clientReceptionValue.equals(PacClientReceptionUseValues._N_LITERAL)) {
		    currentReceptionUse = clientReceptionValue.getLiteral().substring(1, 2);

		    // complete sql access list
		    if (lsSQLReceptionUseForDag.get(aCSLineDataElementCall.getSegmentCode()) != null) {
			lsSQLReceptionUseForDag.remove(aCSLineDataElementCall.getSegmentCode());
			lsSQLReceptionUseForDag.put(aCSLineDataElementCall.getSegmentCode(),
				clientReceptionValue.getLiteral().substring(1, 2));
		    }
		}

		displayUse = clientDisplayValue.getLiteral().substring(1, 2);
		receptionUse = clientReceptionValue.getLiteral().substring(1, 2);

	    }

	    // currentCategory persists across calls. On the first call it is null, so changeOfCateg is
	    // true. Only the server branch below uses the category change to force a new line.
	    boolean changeOfCateg = false;
	    if (!aCSLineDataElementCall.getCategoryNature().getLiteral().equals(currentCategory)) {
		currentCategory = aCSLineDataElementCall.getCategoryNature().getLiteral();
		changeOfCateg = true;
	    }

	    String accessKey = "";
	    if (aCSLineDataElementCall.getDataElement() != null) {
		accessKey = aCSLineDataElementCall.getDataElement().getName();
	    } else {
		accessKey = aCSLineDataElementCall.getAccessKey();
	    }

	    // fill sql access list
	    if (lsSQLAccess.get(aCSLineDataElementCall.getSegmentCode()) != null) {
		PacbaseGeneratorForSQL.SQLDag sqldag = lsSQLAccess.get(aCSLineDataElementCall.getSegmentCode());
		sqldag.setReceptionUse(lsSQLReceptionUseForDag.get(aCSLineDataElementCall.getSegmentCode()));
		sqldag.setDisplayUse(lsSQLDisplayUseForDag.get(aCSLineDataElementCall.getSegmentCode()));
		sqldag.setCategory(currentCategory.substring(1, 2));
		// Once previousVL is true it is never recomputed for that SQLDag. It is computed only when
		// the call names a previous segment.
		if (!sqldag.isPreviousVL()) {
		    if (aCSLineDataElementCall.getPreviousSegmentCode().trim().length() > 0) {
			sqldag.setPreviousVL(isPrevVL(aCSLineDataElementCall.getPreviousSegmentCode()));
		    }
		}
	    }
	    /**
	     * if segment type is organisation=no(n) or none then we get it from screen or
	     * serveur
	     *
	     */
	    if (aCSLineDataElementCall.getOrganization().equals(PacScreenOrganizationValues._N_LITERAL)
		    || aCSLineDataElementCall.getOrganization().equals(PacScreenOrganizationValues._NONE_LITERAL)) {
		/** Retrieve Organisation from segment **/
		AllPBSegment pbSegment = allPacbaseSegmt.get(aCSLineDataElementCall.getSegmentCode());
		currentOrganisation = pbSegment.getCurrentOrganization();
	    }

	    /**
	     * if segment type is generationLimit=none then we get it from screen or serveur
	     *
	     */
	    if (aCSLineDataElementCall.getGenerationLimit().equals(PacScreenGenerationLimitValues._NONE_LITERAL)) {
		/** Retrieve GenerationLimit from segment **/
		AllPBSegment pbSegment = allPacbaseSegmt.get(aCSLineDataElementCall.getSegmentCode());
		currentGenerationLimit = pbSegment.getCurrentGenerationLimit();
	    }

	    /**
	     * key and uses taken from the segment call line, only for client organization
	     * other than H, D or S
	     *
	     */
	    String clenm = accessKey;
	    if (!currentOrganisation.equals("H") && !currentOrganisation.equals("D") && !currentOrganisation.equals("S")) {

		if (accessKey.trim().length() == 0) {
		    // The CS line maps are keyed by segment code plus a suffix, "R" for the B line and "D"
		    // for the derived E line. For example, segment "XY10" uses "XY10R" and "XY10D". The
		    // entry must exist when the key is blank.
		    clenm = allCSLinesSegment.get(aCSLineDataElementCall.getSegmentCode() + "R").get_GRPR2H_Groupe_Value()
			    .get_CLENM_Value();
		}

		aGRUTFIFromPacCSLineSegmentCall = allCSLinesSegment.get(aCSLineDataElementCall.getSegmentCode() + "R")
			.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().getCompleteContentForSegment();
	    }

	    /**
	     * key and uses taken from the created lines, only for client organization = yes
	     * or DB
	     *
	     */
	    if (currentOrganisation.equals("H") || currentOrganisation.equals("D")) {

		// The H lines take precedence whenever any exist. Otherwise the created lines are used.
		if (allCSLinesH != null && !allCSLinesH.isEmpty()) {
		    if (accessKey.trim().length() == 0) {
			clenm = allCSLinesH.get(aCSLineDataElementCall.getSegmentCode() + "R").get_GRPR2H_Groupe_Value()
				.get_CLENM_Value();
		    }

		    aGRUTFIFromPacCSLineSegmentCall = allCSLinesH.get(aCSLineDataElementCall.getSegmentCode() + "R")
			    .get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().getCompleteContentForSegment();
		} else {
		    if (accessKey.trim().length() == 0) {
			clenm = allCSLinesCreated.get(aCSLineDataElementCall.getSegmentCode() + "R")
				.get_GRPR2H_Groupe_Value().get_CLENM_Value();
		    }

		    aGRUTFIFromPacCSLineSegmentCall = allCSLinesCreated
			    .get(aCSLineDataElementCall.getSegmentCode() + "R").get_GRPR2H_Groupe_Value()
			    .get_GRUTFI_Groupe_Value().getCompleteContentForSegment();
		}

	    }
	    // Everything below runs only when an R line already exists for this segment code in
	    // allCSLinesCreated. Without one, a data element call adds nothing, and only
	    // priorSegmentcode is updated at the end. aEY2HFromCS is used throughout the block for
	    // segment-level fields.
	    if (allCSLinesCreated.get(aCSLineDataElementCall.getSegmentCode() + "R") != null) {
		EY2H.GRPR2H aEY2HFromCS = allCSLinesCreated.get(aCSLineDataElementCall.getSegmentCode() + "R")
			.get_GRPR2H_Groupe_Value();
		// On a server, a change of category alone is enough to rebuild the line. On a screen, at
		// least one client use must be set.
		if ((currentScreen == null
			&& ((!aCSLineDataElementCall.getServerUsageAndOrganization().getReceptionUse()
				.equals(PacServerReceptionUseValues._NONE_LITERAL))
				|| (!aCSLineDataElementCall.getServerUsageAndOrganization().getDisplayUse()
					.equals(PacServerDisplayUseValues._NONE_LITERAL)) || (changeOfCateg)))
		    || (currentScreen != null
			    && ((!aCSLineDataElementCall.getClientUsageAndOrganization().getReceptionUse()
				    .equals(PacClientReceptionUseValues._NONE_LITERAL))
				    || (!aCSLineDataElementCall.getClientUsageAndOrganization().getDisplayUse()
					    .equals(PacClientDisplayUseValues._NONE_LITERAL))))) {

		    // Works on a copy made from the stored line's full content. The copy then replaces the
		    // stored R entry, so the next data element call on the same segment starts from this
		    // edited line.
		    aEY2H = new EY2H(allCSLinesCreated.get(aCSLineDataElementCall.getSegmentCode() + "R")
			    .getCompleteContentForSegment());
		    // Left-pads the reception counter to three digits by keeping the last three
		    // characters. For example, 7 gives "0007", which becomes "007", and 1234 gives
		    // "0001234", which becomes "234".
		    String numOrdreCS = String.valueOf(numberOfCSSegmentCall_Recept);
		    String str = "000" + numOrdreCS;
		    String numOrdreCSDigit = str.substring(str.length() - 3);
		    aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
			    .get_GRG5A6_Groupe_Value().set_G5_Value(numOrdreCSDigit);
		    aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().set_UTFIR_Value(currentReceptionUse);
		    aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().set_UTFIA_Value(currentDisplayUse);
		    // A null, "None" or "NONE" generation limit gives a blank ACCESS value.
		    if ((currentGenerationLimit == null) || (currentGenerationLimit.equals("None"))
			    || (currentGenerationLimit.equals("NONE"))) {
			aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(" ");
		    } else {
			aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(currentGenerationLimit);

		    }
		    // The category code is the literal without its first character. NONE gives a blank.
		    String cat = aCSLineDataElementCall.getCategoryNature()
			    .equals(PacScreenCategoryNatureValues._NONE_LITERAL) ? " "
				    : aCSLineDataElementCall.getCategoryNature().getLiteral().substring(1);
		    aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(cat);
		    aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()
			    .set_G7_Value(String.valueOf(aCSLineDataElementCall.getLineNumber()));
		    aEY2H.get_GRPR2H_Groupe_Value().set_ICAT_Value(cat);

		    aEY2H.get_GRPR2H_Groupe_Value().set_COSEGR_Value(aCSLineDataElementCall.getPreviousSegmentCode());
		    aEY2H.get_GRPR2H_Groupe_Value().set_GRZACLE_Value(aCSLineDataElementCall.getAccessKeySource());
		    String corum = "";
		    if (aCSLineDataElementCall.getDataElement() != null) {
			corum = aCSLineDataElementCall.getDataElement().getName();
		    } else {
			corum = aCSLineDataElementCall.getAccessKey();
		    }
		    aEY2H.get_GRPR2H_Groupe_Value().set_CLENM_Value(corum);
		    aEY2H.get_GRPR2H_Groupe_Value().set_CORUM_Value("");
		    // CORUM gets the key only when the first four characters of the access key source
		    // equal scrOrSrv from its third character on. A match is only possible when that
		    // remainder is four characters long.
		    if (aCSLineDataElementCall.getAccessKeySource().trim().length() > 3
			    && aCSLineDataElementCall.getAccessKeySource().substring(0, 4)
				    .equals(scrOrSrv.substring(2))) {
			aEY2H.get_GRPR2H_Groupe_Value().set_CORUM_Value(corum);
		    }
		    // Level 5 gives "005", which becomes "05". Only the last two digits are kept.
		    str = "00" + String.valueOf(aCSLineDataElementCall.getGenerateLevel());
		    aEY2H.get_GRPR2H_Groupe_Value().set_NIVST_Value(str.substring(str.length() - 2));
		    if (((aCSLineDataElementCall.getControlBreak()).equals(PacScreenControlBreakValues._NONE_LITERAL))) {
			aEY2H.get_GRPR2H_Groupe_Value().set_TOPRUP_Value(" ");
		    } else {
			aEY2H.get_GRPR2H_Groupe_Value()
				.set_TOPRUP_Value(aCSLineDataElementCall.getControlBreak().getLiteral().substring(1));
		    }
		    if (aCSLineDataElementCall.getSubSchema() != null) {
			aEY2H.get_GRPR2H_Groupe_Value()
				.set_NUSSC_Value(aCSLineDataElementCall.getSubSchema().getLiteral().substring(1));
		    }
		    allCSLinesCreated.put(aCSLineDataElementCall.getSegmentCode() + "R", aEY2H);

		    /** creation of an WH2_H line **/
		    if (firstCall != true) {
			if (currentOrganisation.equals("H") || currentOrganisation.equals("D")) {

			    if (allCSLinesH != null && !allCSLinesH.isEmpty()) {
				anotheraEY2H = new EY2H(allCSLinesH.get(aCSLineDataElementCall.getSegmentCode() + "R")
					.getCompleteContentForSegment());
			    } else {
				anotheraEY2H = new EY2H(
					allCSLinesCreated.get(aCSLineDataElementCall.getSegmentCode() + "R")
						.getCompleteContentForSegment());
			    }

			    anotheraEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value()
				    .set_UTFIA_Value(currentDisplayUse);
			    anotheraEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value()
				    .set_UTFIR_Value(currentReceptionUse);
			    anotheraEY2H.get_GRPR2H_Groupe_Value()
				    .set_COSEGR_Value(aCSLineDataElementCall.getPreviousSegmentCode());
			    anotheraEY2H.get_GRPR2H_Groupe_Value()
				    .set_GRZACLE_Value(aCSLineDataElementCall.getAccessKeySource());
			    anotheraEY2H.get_GRPR2H_Groupe_Value().set_ICAT_Value(cat);
			    if (aCSLineDataElementCall.getDataElement() != null) {
				corum = aCSLineDataElementCall.getDataElement().getName();
			    } else {
				corum = aCSLineDataElementCall.getAccessKey();
			    }
			    anotheraEY2H.get_GRPR2H_Groupe_Value().set_CLENM_Value(corum);

			    if (aCSLineDataElementCall.getAccessKeySource().trim().length() > 3
				    && aCSLineDataElementCall.getAccessKeySource().substring(0, 4)
					    .equals(scrOrSrv.substring(2))) {
				anotheraEY2H.get_GRPR2H_Groupe_Value().set_CORUM_Value(corum);
			    } else {
				anotheraEY2H.get_GRPR2H_Groupe_Value().set_CORUM_Value("");
			    }

			    anotheraEY2H.get_GRPR2H_Groupe_Value().set_TYDBD_Value(" ");
			    anotheraEY2H.get_GRPR2H_Groupe_Value().set_NULIM_Value(aCSLineDataElementCall.getLineNumber());

			    screenLines.addAll(createH1Line(aCSLineDataElementCall, anotheraEY2H));

			} else {

			    // sub schema 2 or 3 on a logical view
			    boolean issubschema = false;
			    if (currentOrganisation.equals("V")
				    && ((aCSLineDataElementCall.getSubSchema().getLiteral().substring(1).equals("2"))
					    || (aCSLineDataElementCall.getSubSchema().getLiteral().substring(1).equals("3")))) {
				issubschema = true;
			    }

			    // key taken from the segment call line when its uses are NN or blank
			    if (((currentOrganisation.equals("V") && (issubschema == false)) || (currentOrganisation.equals("X")))
				    && ((aGRUTFIFromPacCSLineSegmentCall.equals("NN"))
					    || (aGRUTFIFromPacCSLineSegmentCall.equals("  ")))
				    && (changeOfCateg == false)
				    && ((!currentDisplayUse.equals("N")) || (!currentReceptionUse.equals("N")))) {
				if (currentScreen != null) {
				    // The access key source is cleared only when both uses are set.
				    if ((!currentDisplayUse.equals("N")) && (!currentReceptionUse.equals("N"))) {
					aEY2H.get_GRPR2H_Groupe_Value().set_GRZACLE_Value("");
				    }
				    clenm = allCSLinesSegment.get(aCSLineDataElementCall.getSegmentCode() + "R")
					    .get_GRPR2H_Groupe_Value().get_CLENM_Value();
				    if (currentOrganisation.equals("V")) {
					aEY2H.get_GRPR2H_Groupe_Value().set_CLENM_Value(clenm);
					aEY2H.get_GRPR2H_Groupe_Value().set_CORUM_Value("");
				    }
				} else {
				    aEY2H.get_GRPR2H_Groupe_Value().set_CLENM_Value(clenm);
				    aEY2H.get_GRPR2H_Groupe_Value().set_CORUM_Value("");
				}
			    }

			    /**
			     * creation of an line WH2_H only for client organization = No(N) or Flat(X)
			     **/
			    if (currentScreen == null
				    || ((currentScreen != null
					    && (!aCSLineDataElementCall.getClientUsageAndOrganization().getReceptionUse()
						    .equals(PacClientReceptionUseValues._NONE_LITERAL))
					    || (!aCSLineDataElementCall.getClientUsageAndOrganization().getDisplayUse()
						    .equals(PacClientDisplayUseValues._NONE_LITERAL))))) {

				screenLines.addAll(createH1Line(aCSLineDataElementCall, aEY2H));
			    }
			}

		    }

		    allCSLinesCreated.put(aCSLineDataElementCall.getSegmentCode() + "D",
			    instanciateH2_E_lineFrom_B_line(aEY2H));
		}

		/**
		 * creation of an EY1C line if client organization = yes (H), updating of GB
		 * with CS-number, updating of BB by category
		 */
		if ((currentOrganisation.equals("H"))) {
		    EY1C aEY1C = createEY1Cline(aCSLineDataElementCall);
		    // GRUTFI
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

		    if (((aCSLineDataElementCall.getControlBreak()).equals(PacScreenControlBreakValues._NONE_LITERAL))) {
			aEY1C.set_TOPRUP_Value(" ");
		    } else {
			aEY1C.set_TOPRUP_Value(aCSLineDataElementCall.getControlBreak().getLiteral().substring(1));
		    }

		    if (allCSLinesH != null && !allCSLinesH.isEmpty()) {
			anotheraEY2H = new EY2H(allCSLinesH.get(aCSLineDataElementCall.getSegmentCode() + "R")
				.getCompleteContentForSegment());
		    } else {
			anotheraEY2H = new EY2H(allCSLinesCreated.get(aCSLineDataElementCall.getSegmentCode() + "R")
				.getCompleteContentForSegment());
		    }

		    anotheraEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().set_UTFIA_Value(currentDisplayUse);
		    anotheraEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().set_UTFIR_Value(currentReceptionUse);

		    anotheraEY2H.get_GRPR2H_Groupe_Value()
			    .set_GRZACLE_Value(aCSLineDataElementCall.getAccessKeySource());
		    anotheraEY2H.get_GRPR2H_Groupe_Value().set_TYDBD_Value(" ");
		    String catr = aCSLineDataElementCall.getCategoryNature()
			    .equals(PacScreenCategoryNatureValues._NONE_LITERAL) ? " "
				    : aCSLineDataElementCall.getCategoryNature().getLiteral().substring(1);
		    anotheraEY2H.get_GRPR2H_Groupe_Value().set_ICAT_Value(catr);
		    anotheraEY2H.get_GRPR2H_Groupe_Value().set_NULIM_Value(aCSLineDataElementCall.getLineNumber());

		    String corum = "";
		    if (aCSLineDataElementCall.getDataElement() != null) {
			corum = aCSLineDataElementCall.getDataElement().getName();
		    } else {
			corum = aCSLineDataElementCall.getAccessKey();
		    }
		    anotheraEY2H.get_GRPR2H_Groupe_Value().set_CLENM_Value(corum);

		    if (aCSLineDataElementCall.getAccessKeySource().trim().length() > 0) {
			if (aCSLineDataElementCall.getAccessKeySource().startsWith("'")
				|| aCSLineDataElementCall.getAccessKeySource().endsWith("'")
				|| aCSLineDataElementCall.getAccessKeySource().startsWith("\"")
				|| aCSLineDataElementCall.getAccessKeySource().endsWith("\"")) {
			    anotheraEY2H.get_GRPR2H_Groupe_Value()
				    .set_CORUM_Value(aCSLineDataElementCall.getAccessKeySource());
			} else {
			    if (aCSLineDataElementCall.getAccessKeySource().length() > 3
				    && aCSLineDataElementCall.getAccessKeySource().substring(0, 4)
					    .equals(scrOrSrv.substring(2))) {
				anotheraEY2H.get_GRPR2H_Groupe_Value().set_CORUM_Value(corum);
			    } else {
				anotheraEY2H.get_GRPR2H_Groupe_Value().set_CORUM_Value("");
			    }
			}
		    }

		    if (firstCall != true) {

			// new GB
			String numLineDigitA = "00";
			if (aCSLineDataElementCall != null) {
			    // Pads the line number to two digits. For example, 3 gives "003", which becomes
			    // "03", and 123 gives "00123", which becomes "23".
			    String numLineA = String.valueOf(String.valueOf(aCSLineDataElementCall.getLineNumber()));
			    String strLineA = "00" + numLineA;
			    numLineDigitA = strLineA.substring(strLineA.length() - 2);
			}
			aEY1C.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value()
				.set_GB_Value(numLineDigitA);
			if (!currentCategory.equals(String.valueOf(PacScreenCategoryNatureValues._NONE_LITERAL))) {
			    // new BB
			    aEY1C.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value()
				    .set_G91_Value(currentCategory.substring(1));
			} else {
			    aEY1C.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value()
				    .set_G91_Value("  ");
			}

			// LIRUBC
			DataElement de = aCSLineDataElementCall.getDataElement();
			// LIRUBCforDE is read right after prepDLineTypeRForElt. When it is null, the label
			// falls back to the line's own CORUB.
			prepDLineTypeRForElt(de, null);

			if (LIRUBCforDE != null) {
			    aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().get_GRLIRU_Groupe_Value()
				    .set_LIRUBC_Value(LIRUBCforDE);
			} else {
			    aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().get_GRLIRU_Groupe_Value()
				    .set_LIRUBC_Value(aEY1C.get_GRPR19_Groupe_Value().get_CORUB_Value());
			}

			// COSEGR
			String segmPrecedent = aCSLineDataElementCall.getPreviousSegmentCode();
			// A blank previous segment falls back to cosegrSegCall, which must not be null here.
			if ((segmPrecedent.trim().length() < 1) && (cosegrSegCall.trim().length() > 0)) {
			    segmPrecedent = cosegrSegCall;
			}

			if (((aCSLineDataElementCall.getControlBreak())
				.equals(PacScreenControlBreakValues._NONE_LITERAL))) {
			    aEY1C.set_TOPRUP_Value(" ");
			    anotheraEY2H.get_GRPR2H_Groupe_Value().set_TOPRUP_Value(" ");
			} else {
			    aEY1C.set_TOPRUP_Value(aCSLineDataElementCall.getControlBreak().getLiteral().substring(1));
			    anotheraEY2H.get_GRPR2H_Groupe_Value()
				    .set_TOPRUP_Value(aCSLineDataElementCall.getControlBreak().getLiteral()
					    .substring(1));
			}

			String TOPDOS = "O";
			if ((currentOrganisation != null) && (currentOrganisation.equals("H"))) {

			    // TOPDOS is only computed for an R control break with a logical view found.
			    // Otherwise it keeps the default "O".
			    if ((((aCSLineDataElementCall.getControlBreak())
				    .equals(PacScreenControlBreakValues._R_LITERAL)))) {
				// davl is looked up once, from the first logical view in listLogicalView, and then
				// kept for later calls.
				if (davl == null) {
				    if (!listLogicalView.isEmpty()) {
					String codVl = listLogicalView.get(0);
					RadicalEntity objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,
						codVl, "dataaggregate", ples);
					if (objRA instanceof DataAggregate) {
					    davl = (DataAggregate) objRA;
					}
				    }
				}
				if (davl != null) {
				    TOPDOS = searchAllFolderForServer();
				}
			    }

			}

			if (TOPDOS != "O") {
			    aEY1C.set_TOPRUP_Value("E");
			    anotheraEY2H.get_GRPR2H_Groupe_Value().set_TOPRUP_Value("E");
			}

			EY1C bEY1C = (EY1C) instanciateIK_lineFromHK_line(aEY1C, segmPrecedent);
			bEY1C.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value()
				.set_GB_Value(numLineDigitA);
			if (corum.trim().length() > 0) {
			    screenLines.add(bEY1C);
			}
			aEY1C.set_GRCOSEGR_Value(bEY1C.get_GRCOSEGR_Groupe_Value().toString());

			if (corum.trim().length() > 0) {
			    screenLines.add(aEY1C);
			}
			anotheraEY2H.get_GRPR2H_Groupe_Value().set_COSEGR_Value(aCSLineDataElementCall.getPreviousSegmentCode());

			if (aEY1C.get_TOPRUP_Value().equals("R")) {
			    EY1C xEY1C = new EY1C(bEY1C.getCompleteContentForSegment());
			    xEY1C.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("    ");
			    screenLines.add(xEY1C);
			}

			instanciateEY2HForHOrg(anotheraEY2H, aCSLineDataElementCall.getSegmentCode(), null);
		    }
		}
		// control break on a screen without organization H: H0 line
		else {
		    if (!(aCSLineDataElementCall.getControlBreak()).equals(PacScreenControlBreakValues._NONE_LITERAL)) {
			if (!firstCall) {
			    if (currentScreen != null) {
				EY1C aEY1C = createEY1Cline(aCSLineDataElementCall);
				screenLines.add(instanciateH0_lineFromHK_line(aEY1C));
			    }
			}
		    }
		}

		/**
		 * GESTION HISTORY Logical view
		 **/
		int numberOfCSSCBefore = numberOfCSSegmentCall_Recept;
		if ((aCSLineDataElementCall.getAccessKey().trim().length() > 0)
			|| (aCSLineDataElementCall.getDataElement() != null)) {
		    if ((currentOrganisation.equals("V")
			    && (((aCSLineDataElementCall.getSubSchema()).equals(PacScreenSubSchemaValues._2_LITERAL))
				    || ((aCSLineDataElementCall.getSubSchema())
					    .equals(PacScreenSubSchemaValues._3_LITERAL))))
			    || (currentOrganisation.equals("X")
				    && ((displayUse.equals("A") || (displayUse.equals("U")))))) {

			EY1C aEY1C = createEY1Cline(aCSLineDataElementCall);
			if (!((aCSLineDataElementCall.getControlBreak()).equals(PacScreenControlBreakValues._NONE_LITERAL))) {
			    if (aCSLineDataElementCall.getPreviousSegmentCode().trim().length() == 0) {
				if (currentReceptionUse.equals("A")) {
				    if (!firstCall) {
					screenLines.add(instanciateH0_lineFromHK_line(aEY1C));
				    }
				}
			    }

			}

			if (((aCSLineDataElementCall.getControlBreak()).equals(PacScreenControlBreakValues._NONE_LITERAL))) {
			    aEY1C.set_TOPRUP_Value(" ");
			} else {
			    aEY1C.set_TOPRUP_Value(aCSLineDataElementCall.getControlBreak().getLiteral().substring(1));
			}
			if (currentScreen != null) {
			    screenLines.add(aEY1C);
			}
		    }
		}

		// From here on aEY2H is a fresh line built from the call. The edited copy was already
		// stored under the R key.
		aEY2H = instanciateEY2Hfrom(aCSLineDataElementCall);

		EY2H.GRPR2H pr2H = aEY2H.get_GRPR2H_Groupe_Value();

		if (currentScreen == null) {
		    if ((!aCSLineDataElementCall.getServerUsageAndOrganization().getReceptionUse()
			    .equals(PacServerReceptionUseValues._NONE_LITERAL))
			    || (!aCSLineDataElementCall.getServerUsageAndOrganization().getDisplayUse()
				    .equals(PacServerDisplayUseValues._NONE_LITERAL))) {
			pr2H.get_GRUTFI_Groupe_Value().set_UTFIR_Value(currentReceptionUse);
			pr2H.get_GRUTFI_Groupe_Value().set_UTFIA_Value(currentDisplayUse);
		    }
		} else {
		    if ((!aCSLineDataElementCall.getClientUsageAndOrganization().getReceptionUse()
			    .equals(PacClientReceptionUseValues._NONE_LITERAL))
			    || (!aCSLineDataElementCall.getClientUsageAndOrganization().getDisplayUse()
				    .equals(PacClientDisplayUseValues._NONE_LITERAL))) {
			pr2H.get_GRUTFI_Groupe_Value().set_UTFIR_Value(currentReceptionUse);
			pr2H.get_GRUTFI_Groupe_Value().set_UTFIA_Value(currentDisplayUse);
		    }
		}

		// These segment-level fields are always copied from the stored R line, regardless of which
		// branch ran above.
		pr2H.set_GRCOSEG_Value(aEY2HFromCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment());
		pr2H.set_GRNOMEXT_Value(aEY2HFromCS.get_GRNOMEXT_Groupe_Value().getCompleteContentForSegment());
		pr2H.set_ORGA_Value(aEY2HFromCS.get_ORGA_Value());
		pr2H.set_DESCR_Value(aEY2HFromCS.get_DESCR_Value());

		/**
		 * substitution de la LV = V par Data_Elt
		 **/
		if (currentScreen != null) {
		    if (((currentOrganisation.equals("V")) || (currentOrganisation.equals("X")))
			    && ((aGRUTFIFromPacCSLineSegmentCall.equals("NN"))
				    || (aGRUTFIFromPacCSLineSegmentCall.equals("  ")))) {

			if ((aCSLineDataElementCall.getSubSchema()).getLiteral().equals("_None")) {
			    if (!currentDisplayUse.equals("N")
				    && aCSLineDataElementCall.getPreviousSegmentCode().trim().length() == 0) {
				bEY2H = new EY2H(allCSLinesCreated.get(
					aCSLineDataElementCall.getSegmentCode() + "R")
					.getCompleteContentForSegment());
				bEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value("00");
				bEY2H.get_GRPR2H_Groupe_Value().set_GRZACLE_Value("");
				bEY2H.get_GRPR2H_Groupe_Value().set_CLENM_Value(clenm);
				if (bEY2H.get_GRPR2H_Groupe_Value().get_NUSSC_Value().equals("N")) {
				    bEY2H.get_GRPR2H_Groupe_Value().set_NUSSC_Value(" ");
				}
				// Repeats are suppressed: the B and E pair is written only when it differs from
				// the last pair built. bEY2HSave is updated even when nothing is written because
				// the key is blank.
				if (!bEY2HSave.getCompleteContentForSegment()
					.equals(bEY2H.getCompleteContentForSegment())) {
				    if (bEY2H.get_GRPR2H_Groupe_Value().get_CLENM_Value().trim().length() > 0) {
					screenLines.add(bEY2H);
					screenLines.add(instanciateH2_E_lineFrom_B_line(bEY2H));
				    }
				}
				bEY2HSave = bEY2H;
			    }
			}
		    }
		}

		if ((currentScreen == null) && (currentOrganisation.equals("H") == false)) {

		    // TOPRUP and key line of the data element
		    pr2H.set_TOPRUP_Value(" ");
		    if (((aCSLineDataElementCall.getControlBreak()).equals(PacScreenControlBreakValues._NONE_LITERAL)) == false) {
			pr2H.set_TOPRUP_Value(aCSLineDataElementCall.getControlBreak().getLiteral().substring(1));
			EY1C aEY1Cline = createEY1CLine(aCSLineDataElementCall.getDataElement());
			aEY1Cline.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()
				.set_G7_Value(aCSLineDataElementCall.getSegmentCode().substring(0, 2));
			aEY1Cline.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value()
				.set_GRG9_Value(aCSLineDataElementCall.getSegmentCode().substring(2));

			screenLines.add(aEY1Cline);
		    }

		}

		// ================CREATION H2 B ==========

		if (currentScreen != null) {
		    // The flag stays false only while consecutive calls keep the segment code that cleared
		    // it. Any other code resets it to true.
		    if ((WBH2LineWrited != true)
			    && aCSLineDataElementCall.getSegmentCode().equals(dataEltSegmentCode)) {
			WBH2LineWrited = false;
		    } else {
			WBH2LineWrited = true;
		    }
		    if (((currentOrganisation.equals("H") == false) && (WBH2LineWrited == true)
			    && (aCSLineDataElementCall.getPreviousSegmentCode().trim().length() > 0))
			    && ((!aCSLineDataElementCall.getClientUsageAndOrganization().getReceptionUse()
				    .equals(PacClientReceptionUseValues._NONE_LITERAL))
				    || (!aCSLineDataElementCall.getClientUsageAndOrganization().getDisplayUse()
					    .equals(PacClientDisplayUseValues._NONE_LITERAL)))) {
			WBH2LineWrited = false;
			dataEltSegmentCode = aCSLineDataElementCall.getSegmentCode();
		    }
		    // if GRUTFI not equal NN alors WBH2LineWrited = FALSE
		    boolean GRUTFIequalNN = true;
		    if ((!aCSLineDataElementCall.getClientUsageAndOrganization().getReceptionUse()
			    .equals(PacClientReceptionUseValues._NONE_LITERAL))
			    || (!aCSLineDataElementCall.getClientUsageAndOrganization().getDisplayUse()
				    .equals(PacClientDisplayUseValues._NONE_LITERAL))) {
			GRUTFIequalNN = false;
		    }
		    // WH2 not written without key or when GO TO is client
		    if (aEY2HFromCS.get_ORGA_Value().equals("V") == false) {
			String nomextWB_H2 = aEY2HFromCS.get_GRNOMEXT_Groupe_Value()
				.getCompleteContentForSegment();
			if ((nomextWB_H2 != null) && (nomextWB_H2.trim().length() > 0)
				&& ((clenm.trim().length() < 1) || (GRUTFIequalNN != true))) {
			    WBH2LineWrited = false;
			}
		    }
		    if (GRUTFIequalNN == false) { // GO TO
			if ((clenm.trim().length() > 0) || (currentOrganisation.equals("X") == true)) {
			    WBH2LineWrited = true;
			}
		    }
		    // Organisation X always writes the B line, whatever the flag says.
		    if (WBH2LineWrited == true || (currentOrganisation.equals("X"))) {
			screenLines.add(aEY2H);
		    }
		}
		// ============fin création H2 B ==========

		numberOfCSSegmentCall_Recept = numberOfCSSCBefore;
		numberOfCSSCBefore = numberOfCSSegmentCall_Display;
		// The E line decision re-runs the B line rules, starting from the flag value that block
		// left.
		if (firstCall != true) {
		    if (currentScreen != null) {
			if ((WBH2LineWrited != true)
				&& aCSLineDataElementCall.getSegmentCode().equals(dataEltSegmentCode)) {
			    WBH2LineWrited = false;
			} else {
			    WBH2LineWrited = true;
			}
			if (((currentOrganisation.equals("H") == false) && (WBH2LineWrited == true)
				&& (aCSLineDataElementCall.getPreviousSegmentCode().trim().length() > 0))
				&& ((!aCSLineDataElementCall.getClientUsageAndOrganization().getReceptionUse()
					.equals(PacClientReceptionUseValues._NONE_LITERAL))
					|| (!aCSLineDataElementCall.getClientUsageAndOrganization().getDisplayUse()
						.equals(PacClientDisplayUseValues._NONE_LITERAL)))) {
			    WBH2LineWrited = false;
			    dataEltSegmentCode = aCSLineDataElementCall.getSegmentCode();
			}
			// if GRUTFI not equal NN alors WBH2LineWrited = FALSE
			boolean GRUTFIequalNN = true;
			if ((!aCSLineDataElementCall.getClientUsageAndOrganization().getReceptionUse()
				.equals(PacClientReceptionUseValues._NONE_LITERAL))
				|| (!aCSLineDataElementCall.getClientUsageAndOrganization().getDisplayUse()
					.equals(PacClientDisplayUseValues._NONE_LITERAL))) {
			    GRUTFIequalNN = false;
			}
			// WH2 not written without key or when GO TO is client
			if (aEY2HFromCS.get_ORGA_Value().equals("V") == false) {
			    String nomextWB_H2 = aEY2HFromCS.get_GRNOMEXT_Groupe_Value()
				    .getCompleteContentForSegment();
			    if ((nomextWB_H2 != null) && (nomextWB_H2.trim().length() > 0)
				    && ((clenm.trim().length() < 1) || (GRUTFIequalNN != true))) {
				WBH2LineWrited = false;
			    }
			}
			if (GRUTFIequalNN == false) { // GO TO
			    if ((clenm.trim().length() > 0) || (currentOrganisation.equals("X") == true)) {
				WBH2LineWrited = true;
			    }
			}
			if (WBH2LineWrited == true || (currentOrganisation.equals("X"))) {
			    screenLines.add(instanciateH2_E_lineFrom_B_line(aEY2H));
			}

			/**
			 * creation of line HV_H2 only if organization flat
			 **/
			if ((currentOrganisation.equals("X"))
				&& ((currentReceptionUse.equals("T")) || (currentReceptionUse.equals("M")))) {

			    screenLines.add(instanciateHV_H2_line(aCSLineDataElementCall, aEY2H));
			}
		    }
		}

		numberOfCSSegmentCall_Display = numberOfCSSCBefore;

		if (currentScreen == null) {

		    String utfic = "R";
		    aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()
			    .get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().get_G5_Value();

		    if ((currentGenerationLimit == null) || (currentGenerationLimit.equals("None"))
			    || (currentGenerationLimit.equals("NONE"))) {
			aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(" ");
		    } else {
			aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(currentGenerationLimit);
		    }
		    String numOrdreR = String.valueOf(numberOfCSSegmentCall_Recept);
		    String strR = "000" + numOrdreR;
		    String numOrdreRecept = strR.substring(strR.length() - 3);

		    String utfirDataEltCall = "";
		    String utfiaDataEltCall = "";
		    boolean writeWAH2 = true;

		    // For the same segment code as the previous call, the earlier write decision is
		    // inherited.
		    if (aCSLineDataElementCall.getSegmentCode().equals(priorSegmentcode)) {
			// keep previous result from the same segment code
			writeWAH2 = priorWAH2;
		    }

		    // When the segment call's display use is A and the call has no reception use, G4 and
		    // G5 come from the logical view attached on an earlier call. For example, "LV01" gives
		    // G4 "LV" and G5 "01".
		    if ((aEY2HFromCS.get_GRUTFI_Groupe_Value().get_UTFIA_Value()
			    .equals(PacServerDisplayUseValues._A_LITERAL.getLiteral().substring(1)))) {

			utfirDataEltCall = aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value()
				.get_UTFIR_Value();
			if ((utfirDataEltCall.trim().length() < 1) || (utfirDataEltCall.equals("N"))) {
			    utfiaDataEltCall = "A";
			    if (rattachedLogicalCode != null) {
				aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
					.set_G4_Value(rattachedLogicalCode.substring(0, 2));
				aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
					.get_GRG5A6_Groupe_Value().set_G5_Value(rattachedLogicalCode.substring(2));
			    }
			}

		    }

		    // fill block values from the other line
		    if (anotheraEY2H != null && anotheraEY2H.get_NOMEXB_Value() != null
			    && anotheraEY2H.get_NOMEXB_Value().trim().length() > 0) {
			aEY2H.set_NOMEXB_Value(anotheraEY2H.get_NOMEXB_Value());
			aEY2H.set_GRTYBLO2_Value(anotheraEY2H.get_GRTYBLO2_Groupe_Value().toString());
			aEY2H.set_GRNUVERB_Value(anotheraEY2H.get_GRNUVERB_Groupe_Value().toString());
		    }

		    String cosegr = aEY2H.get_GRPR2H_Groupe_Value().get_COSEGR_Value();

		    // A data element call with both server uses NONE reuses the previous decision for its
		    // segment. A new segment code clears priorWAH2, which allows the walk below to run.
		    if ((cosegr.trim().length() > 0)
			    && (aCSLineDataElementCall.getServerUsageAndOrganization().getReceptionUse()
				    .equals(PacServerReceptionUseValues._NONE_LITERAL))
			    && (aCSLineDataElementCall.getServerUsageAndOrganization().getDisplayUse()
				    .equals(PacServerDisplayUseValues._NONE_LITERAL))
			    && (aCSLineDataElementCall.getSegmentCode().equals(priorSegmentcode))) {

			writeWAH2 = priorWAH2;

		    } else {
			if (!aCSLineDataElementCall.getSegmentCode().equals(priorSegmentcode)) {
			    priorWAH2 = false;
			}
		    }

		    // Server only: follows the chain of previous segment codes through the server CS lines
		    // until a logical view call is reached. The iterator is restarted each time cosegrVL
		    // moves to a new previous segment. If the list runs out without a logical view,
		    // writeWAH2 stays false and no WA H2 lines are written.
		    if ((cosegr.trim().length() > 0) && (priorWAH2 == false)) {

			Iterator csLinesAll = currentServer.getCSLines().iterator();

			String ps;
			String cosegrVL = cosegr;
			rattachedLogicalCode = null;
			String utilizationForCslineWithPreviousSegCodeA = "";
			String utilizationForCslineWithPreviousSegCodeR = "";

			writeWAH2 = false;
			if (!aCSLineDataElementCall.getServerUsageAndOrganization().getDisplayUse()
				.equals(PacServerDisplayUseValues._NONE_LITERAL)) {
			    // The loop also stops once cosegr is blanked, which happens for a category-NONE
			    // segment call whose entry in listAllCSLinesWithPriorSegm is empty.
			    while ((csLinesAll.hasNext()) && (cosegr.trim().length() > 0)) {
				Object objCS = csLinesAll.next();
				if (objCS instanceof PacCSLineLogicalViewCall) {
				    PacCSLineLogicalViewCall csLine = (PacCSLineLogicalViewCall) objCS;
				    if (csLine.getSegmentCode().equals(cosegrVL)) {
					// found an logical view call as attach
					aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()
						.get_GRG4A6_Groupe_Value().set_G4_Value(cosegrVL.substring(0, 2));
					aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()
						.get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
						.set_G5_Value(cosegrVL.substring(2));
					rattachedLogicalCode = cosegrVL;
					writeWAH2 = true;
					priorWAH2 = true;
					break;
				    }
				}
				if (objCS instanceof PacCSLineSegmentCall) {
				    PacCSLineSegmentCall csLine = (PacCSLineSegmentCall) objCS;
				    if (csLine.getSegmentCode().equals(cosegrVL)) {
					// found an segment call as attach
					utilizationForCslineWithPreviousSegCodeA = "";
					if (!csLine.getServerUsageAndOrganization().getDisplayUse()
						.equals(PacServerDisplayUseValues._NONE_LITERAL)) {
					    utilizationForCslineWithPreviousSegCodeA = csLine
						    .getServerUsageAndOrganization().getDisplayUse().getLiteral()
						    .substring(1, 2);
					}
					// A segment call is followed to its own previous segment only when it has both
					// a previous segment code and a display use. Otherwise the walk continues over
					// the rest of the list with the same code.
					if ((csLine.getPreviousSegmentCode().trim().length() > 0) && (utilizationForCslineWithPreviousSegCodeA.trim().length() > 0)) {
					    // found an segment call as attach
					    cosegrVL = csLine.getPreviousSegmentCode();
					    csLinesAll = currentServer.getCSLines().iterator();
					} else {
					    // aggregate call w/o previous segment code
					    if ((aCSLineDataElementCall.getCategoryNature())
						    .equals(PacScreenCategoryNatureValues._NONE_LITERAL)) {
						if ((aCSLineDataElementCall.getCategoryNature())
							.equals(csLine.getCategoryNature())) {
						    if (csLine.getPreviousSegmentCode().trim().length() == 0) {
							ps = listAllCSLinesWithPriorSegm.get(csLine.getSegmentCode());
							if (ps != null) {
							    if (ps.length() == 0) {
								cosegr = "";
							    }
							}
						    }
						}
					    }
					}
				    }
				}
				if (objCS instanceof PacCSLineDataElementCall) {
				    PacCSLineDataElementCall csLine = (PacCSLineDataElementCall) objCS;
				    if (csLine.getSegmentCode().equals(cosegrVL)) {
					// found an data_elt call as attach
					utilizationForCslineWithPreviousSegCodeA = "";
					if (!csLine.getServerUsageAndOrganization().getDisplayUse()
						.equals(PacServerDisplayUseValues._NONE_LITERAL)) {
					    utilizationForCslineWithPreviousSegCodeA = csLine
						    .getServerUsageAndOrganization().getDisplayUse().getLiteral()
						    .substring(1, 2);
					}
					if ((csLine.getPreviousSegmentCode().trim().length() > 0)
						&& (utilizationForCslineWithPreviousSegCodeA.trim().length() > 0)) {
					    // A data element call is followed only when its category matches the
					    // current call's category. Otherwise it is passed over.
					    if ((aCSLineDataElementCall.getCategoryNature())
						    .equals(csLine.getCategoryNature())) {
						cosegrVL = csLine.getPreviousSegmentCode();
						csLinesAll = currentServer.getCSLines().iterator();
					    }
					}
				    }
				}
				if (objCS instanceof PacCSLineServerCall) {
				    PacCSLineServerCall csLine = (PacCSLineServerCall) objCS;
				    if (csLine.getSegmentCode().equals(cosegrVL)) {
					// found an server call as attach
					utilizationForCslineWithPreviousSegCodeA = "";
					if (!csLine.getServerUsageAndOrganization().getDisplayUse()
						.equals(PacServerDisplayUseValues._NONE_LITERAL)) {
					    utilizationForCslineWithPreviousSegCodeA = csLine
						    .getServerUsageAndOrganization().getDisplayUse().getLiteral()
						    .substring(1, 2);
					}
					if ((csLine.getPreviousSegmentCode().trim().length() > 0)
						&& (utilizationForCslineWithPreviousSegCodeA.trim().length() > 0)) {
					    cosegrVL = csLine.getPreviousSegmentCode();
					    csLinesAll = currentServer.getCSLines().iterator();
					}
				    }
				}
			    }
			}
			// The reception walk starts from wherever the display walk left cosegrVL, not from
			// cosegr again. When the display walk already found a logical view, it searches for
			// that same code.
			if (!aCSLineDataElementCall.getServerUsageAndOrganization().getReceptionUse()
				.equals(PacServerReceptionUseValues._NONE_LITERAL)) {
			    csLinesAll = currentServer.getCSLines().iterator();
			    while (csLinesAll.hasNext()) {
				Object objCS = csLinesAll.next();
				if (objCS instanceof PacCSLineLogicalViewCall) {
				    PacCSLineLogicalViewCall csLine = (PacCSLineLogicalViewCall) objCS;
				    if (csLine.getSegmentCode().equals(cosegrVL)) {
					// found an logical view call as attach
					aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()
						.get_GRG4A6_Groupe_Value().set_G4_Value(cosegrVL.substring(0, 2));
					aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()
						.get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
						.set_G5_Value(cosegrVL.substring(2));
					rattachedLogicalCode = cosegrVL;
					writeWAH2 = true;
					priorWAH2 = true;
					break;
				    }
				}
				if (objCS instanceof PacCSLineSegmentCall) {
				    PacCSLineSegmentCall csLine = (PacCSLineSegmentCall) objCS;
				    if (csLine.getSegmentCode().equals(cosegrVL)) {
					// found an segment call as attach
					utilizationForCslineWithPreviousSegCodeR = "";
					if (!csLine.getServerUsageAndOrganization().getReceptionUse()
						.equals(PacServerReceptionUseValues._NONE_LITERAL)) {
					    utilizationForCslineWithPreviousSegCodeR = csLine
						    .getServerUsageAndOrganization().getReceptionUse().getLiteral()
						    .substring(1, 2);
					}
					if ((csLine.getPreviousSegmentCode().trim().length() > 0)
						&& (utilizationForCslineWithPreviousSegCodeR.trim().length() > 0)) {
					    cosegrVL = csLine.getPreviousSegmentCode();
					    csLinesAll = currentServer.getCSLines().iterator();
					}
				    }
				}
				if (objCS instanceof PacCSLineDataElementCall) {
				    PacCSLineDataElementCall csLine = (PacCSLineDataElementCall) objCS;
				    if (csLine.getSegmentCode().equals(cosegrVL)) {
					// found an data_elt call as attach
					utilizationForCslineWithPreviousSegCodeR = "";
					if (!csLine.getServerUsageAndOrganization().getReceptionUse()
						.equals(PacServerReceptionUseValues._NONE_LITERAL)) {
					    utilizationForCslineWithPreviousSegCodeR = csLine
						    .getServerUsageAndOrganization().getReceptionUse().getLiteral()
						    .substring(1, 2);
					}
					if ((csLine.getPreviousSegmentCode().trim().length() > 0)
						&& (utilizationForCslineWithPreviousSegCodeR.trim().length() > 0)) {
					    cosegrVL = csLine.getPreviousSegmentCode();
					    csLinesAll = currentServer.getCSLines().iterator();
					}
				    }
				}
				if (objCS instanceof PacCSLineServerCall) {
				    PacCSLineServerCall csLine = (PacCSLineServerCall) objCS;
				    if (csLine.getSegmentCode().equals(cosegrVL)) {
					// found an server call as attach
					utilizationForCslineWithPreviousSegCodeR = "";
					if (!csLine.getServerUsageAndOrganization().getReceptionUse()
						.equals(PacServerReceptionUseValues._NONE_LITERAL)) {
					    utilizationForCslineWithPreviousSegCodeR = csLine
						    .getServerUsageAndOrganization().getReceptionUse().getLiteral()
						    .substring(1, 2);
					}
					if ((csLine.getPreviousSegmentCode().trim().length() > 0)
						&& (utilizationForCslineWithPreviousSegCodeR.trim().length() > 0)) {
					    cosegrVL = csLine.getPreviousSegmentCode();
					    csLinesAll = currentServer.getCSLines().iterator();
					}
				    }
				}
			    }
			}
		    }

		    if ((cosegr.trim().length() < 1) && (cosegrSegCall.trim().length() > 0)) {
			aEY2H.get_GRPR2H_Groupe_Value().set_COSEGR_Value(cosegrSegCall);
		    }

		    // add for client organisation 2
		    if (currentOrganisation.equals("2")) {
			aEY2H.set_INDCLE_Value("2");
		    }

		    // recherche MDL du TYBLO et du nom externe
		    boolean BLOC = false;
		    String nomexb = "";
		    String tyblo2 = "";

		    // Only the first segment call with this code that has a block base supplies the block
		    // name and type. The type literal loses its first two characters.
		    Iterator<?> csLinesServer = currentServer.getCSLines().iterator();

		    while ((csLinesServer.hasNext()) && (BLOC != true)) {
			Object objCS = csLinesServer.next();
			if (objCS instanceof PacCSLineSegmentCall) {
			    PacCSLineSegmentCall pacCS = (PacCSLineSegmentCall) objCS;
			    if (pacCS.getSegmentCode().equals(aCSLineDataElementCall.getSegmentCode())) {
				PacBlockBase bb = pacCS.getBlockBase();
				if (bb != null) {
				    if (bb.getExternalName().trim().length() > 0) {
					nomexb = bb.getExternalName();
					aEY2H.set_NOMEXB_Value(nomexb);
				    }

				    tyblo2 = bb.getBlockType().getLiteral().substring(2);
				    aEY2H.set_GRTYBLO2_Value(tyblo2);
				    BLOC = true;
				}
			    }
			}
		    }

		    // reception line then display line
		    if (writeWAH2 == true) {
			// The key is the access key when it is not blank, otherwise the data element name,
			// otherwise null.
			String cleCS = null;
			if (aCSLineDataElementCall.getAccessKey() != null
				&& aCSLineDataElementCall.getAccessKey().trim().length() > 0) {
			    cleCS = String.valueOf(aCSLineDataElementCall.getAccessKey());
			} else {
			    if (aCSLineDataElementCall.getDataElement() != null
				    && aCSLineDataElementCall.getDataElement().getName().trim().length() > 0) {
				cleCS = String.valueOf(aCSLineDataElementCall.getDataElement().getName());
			    }
			}
			instantiateWA_H2_Lines(aEY2H, utfic, aCSLineDataElementCall, numOrdreRecept,
				utfiaDataEltCall, cleCS);
			utfic = "A";
			String numOrdreA = String.valueOf(numberOfCSSegmentCall_Display);
			String strA = "000" + numOrdreA;
			String numOrdreDisplay = strA.substring(strA.length() - 3);
			aEY2H.set_NOMEXB_Value(nomexb);
			aEY2H.set_GRTYBLO2_Value(tyblo2);
			instantiateWA_H2_Lines(aEY2H, utfic, aCSLineDataElementCall, numOrdreDisplay, utfiaDataEltCall,
				cleCS);

		    }
		    // Records this call's decision for the next call on the same segment.
		    priorWAH2 = writeWAH2;
		}

		// end logical view
	    }
	    // Updated on every call, including calls that created no line.
	    priorSegmentcode = aCSLineDataElementCall.getSegmentCode();

	}

}
