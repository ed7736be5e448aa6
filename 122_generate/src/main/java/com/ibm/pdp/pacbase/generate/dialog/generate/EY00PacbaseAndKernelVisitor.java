/*
 * Builds the ordered list of PacbaseSegment lines that describe a Pacbase dialog or screen, kept
 * in screenLines and read through getScreenLines. doSwitch registers referenced radical entities
 * with the links service and dispatches Pacbase classifiers to the case methods, while Kernel
 * classifiers are only traced. casePacScreen visits its dialog first, so currentDialog, the option
 * set and the EY4H complement in the shared VariableForCELine exist before screen, G, CE and CS
 * lines are built. CE lines go to a CELineVisitor that writes into that same context. CS line
 * handlers rely on maps filled while firstCall is true, which beforeVisitingCSLines flips at each
 * call, and afterVisitingCSLines turns memorised SQL accesses into HT lines.
 */
package com.ibm.pdp.pacbase.generate.dialog.generate;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;
import com.ibm.pdp.pacbase.generate.CELine.CELineVisitor;
import com.ibm.pdp.pacbase.generate.CELine.VariableForCELine;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import com.ibm.pdp.pacbase.util.sql.PacbaseGeneratorForSQL;
import com.ibm.pdp.trace.PTTraceManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogMonitor;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenCalledMonitor;
import com.ibm.pdp.mdl.pacbase.impl.PacScreenCalledMonitorImpl;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY3V;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY4H;
import java.util.StringTokenizer;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationValues;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY12;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1L;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2L;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY01;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY17;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenControlBreakValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;
import com.ibm.pdp.pacbase.util.PacScreenCsLineRankOrder;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1C;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacKLine;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import java.util.Collections;
import java.util.Comparator;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDataElementType;
import com.ibm.pdp.pacbase.generate.util.ExtractUtil;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1I;
import com.ibm.pdp.pacbase.util.segment.PacbaseSegmentType;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromGuideInputAid;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromVirtualInputAid;
import com.ibm.pdp.mdl.pacbase.impl.PacGenElemFromGuideInputAidImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGenElemFromVirtualInputAidImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacInputAidGLineImpl;
import com.ibm.pdp.mdl.pacbase.lal.util.LengthAndPositionVisitor;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager.AsGLine;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY4S;
import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.GregorianCalendar;
import java.text.SimpleDateFormat;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;

/*
 * Holds the shared state and the entry points that dispatch Pacbase and Kernel
 * model objects to their case handlers during dialog generation.
 */
public class EY00PacbaseAndKernelVisitor {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	// Model package PacBase
	protected static final PacbasePackage modelPackagePB = PacbasePackage.eINSTANCE;

	// Model package Kernel
	protected static final KernelPackage modelPackageKernel = KernelPackage.eINSTANCE;

	
	// PACBASE SCREEN AND KERNAL COMPONENTS
	
	/** The CELine visitor (EY2C to EY4E) */
	private CELineVisitor ceLineVisitor;
	
	/** The class that keeps the context information for the generation of the CE lines */
	private VariableForCELine varForCELine;
	
	/** Current PacDialog */
	private PacDialog currentDialog;
	
	/** Current PacScreen */
	private PacScreen currentScreen;
	/**
	 * Output of the whole visit. Every case method appends here in generation order, and
	 * getScreenLines returns this same list object, so a caller holding it also sees later appends
	 * and the removeAll done for excluded data elements.
	 */
	private ArrayList<PacbaseSegment> screenLines = new ArrayList<PacbaseSegment>();

	private String nameOfProject;
	// provide informations for multi-screens
	private PacScreen currentFirstScreen;
	
	/** Current PacScreen of HELP */
	private PacScreen currentHelpScreen;


	/**
	 * The current datagroup called in the linkage
	 */
	private DataAggregate currentDag = null;

	/**
	 * The current organisation called in the Screen Call line
	 */
	private PacScreenOrganizationValues currentOrganisation = null;
	/**
	 * Block base of the segment call being handled. casePacCSLineSegmentCall resets it to null
	 * each time, then takes it from the call itself or, for organisation S, from
	 * listCodeSegmentBlockBase. createH1Line derives the block name and the DR line lookup from
	 * it, and a null value skips that whole part.
	 */
	private PacBlockBase currentDBD = null;

	/**
	 * The current subschema called in the Screen Call line
	 */
	private PacScreenSubSchemaValues currentSubSchema = null;


	/**
	 * The current recordType called in the Screen Call line
	 */
	private PacScreenRecordTypeValues currentRecordType = null;

	/** line number for GG lines */
	private int nuligGG = 0;

	// --for preprocessor
	boolean dialogOptionUpdate = false;
	/**
	 * Generation ranks of the current CS line for reception and display.
	 * initializeNumbersForCSLines copies them from the CSLineStructure entry when that entry has a
	 * non-zero number, otherwise the last value stays; beforeVisitingCSLines zeroes them. They go
	 * into the G5 key of H2 lines padded to three digits, so 7 becomes "007".
	 */
	private int numberOfCSSegmentCall_Recept = 0;
	private int numberOfCSSegmentCall_Display = 0;

	/**
	 * Number of Screen Call segments
	 */
	private int numberOfCSSegmentCall_Recept_ForWAH1 = 0;
	/**
	 * Same ranks, used for the W A H1 lines built by createH1Line and to decide whether an H2 D
	 * line follows. Unlike the plain counters they drop to 0 when the structure entry has no
	 * number of its own and marks a preceding segment.
	 */
	private int numberOfCSSegmentCall_Display_ForWAH1 = 0;
	/**
	 * Last data element call that had no segment call with the same code and category. A following
	 * data element call with the same segment code is treated as a continuation of it rather than
	 * as a new orphan.
	 */
	private PacCSLineDataElementCall dataEltCallPrior = null;
	/**
	 * Copied from CSLineStructure.isSegPrec when the structure entry carries a display or
	 * reception number; createHCline then writes "P" into FILLER3 of the HC line.
	 */
	private boolean previousSegment = false;

	// List of CS line already generate (Code_segment + (R or D))
	private HashMap<String, EY2H> allCSLinesCreated = new HashMap<String, EY2H>();

	// --for screen
	public static final char DISPLAY_USAGE = 'D';

	public static final String INTERNAL_FORMAT = "I";
	public static final String INPUT_FORMAT = "E"; // externe
	public static final String OUTPUT_FORMAT = "S";
	// --for GG line treatment
	public static final char VARIANT = 'X';
		
	/** Variant for Cobol loading : 01, 02, 04, 05 or ".." (for PSC, X0, UC, H1, V1) */
	public String currentVaria;
	
	/** Variant for Map format (for PAS) */
	public String currentVarib;
	
	/** flag to wtite an MI2 if param21OnGGLine**/
	boolean param21OnGGLine = false;
	boolean noRepeatLabel = false;
	/**
	 * Groups of lines keyed by an identifier; wLinesFromMacro_EndOfgeneration appends every group
	 * to screenLines at the end.
	 */
	private HashMap<String, ArrayList<PacbaseSegment>> wLinesIdentifierDone = new HashMap<String, ArrayList<PacbaseSegment>>();
	/**
	 * The G line context flags are set true by the caller just before casePacGLine or doSwitch and
	 * false right after. formatGline and prepLineForGLine read them to tell GC lines from GG lines
	 * and screen GG lines from dialog ones; formatGline writes nothing unless isGGLine is true.
	 */
	private boolean isGCLine = false;
	private boolean isGOLine = false;
	private boolean isGGLine = false;
	private boolean isGGLineDial = false;
	private boolean isGGLineScreen = false;
	
	/** flag to not write several W lineFor H5 */
	private boolean lineWH5HWrited = false;
	/**
	 * Shared by searchKeyInCELine and searchCElinesForScreenCalled. The outer search resets it,
	 * the nested search of a called screen sets it when it meets the field, and the outer search
	 * then reads it to stop counting.
	 */
	private boolean ceLineFieldFound = false;

	/** List SB lines for write */
	private ArrayList<PacbaseSegment> WHELineForDialog = new ArrayList<PacbaseSegment>();
	
	/** flag for Line PSB present on a GG Line (=no MG lines)*/
	boolean psbLineOnGGLine = false;
	
	/** the block name for DH Line */
	private String PY3H_COBLOC = null;

	/** boolean indicating if Screen Organization is D*/
	boolean organD = false;
	// for *OPTION-EG
	private Set<String> tabOptionsDialog = new HashSet<String>();

	/**
	 * Line number of the next DH line written by writeEY2L. Callers reset it to 100 before the DH
	 * lines of a block and writeEY2L increments it after use, so a block with three DH lines
	 * numbers them 100, 101 and 102.
	 */
	private int pcbline = 0;

	/**
	 * Position of the last nested DH line handled by casePacDHLineFromDHBlockBase: -1 until the
	 * first one, which gets 100, then 20 more for each following line, giving 100, 120, 140 over
	 * the whole visit.
	 */
	int nuliDH2 = -1;

	/** indicator of the first segment composition*/
	private boolean alreadyInit = false;

	/**
	 * Rank of the key data element in the CE lines
	 */
	private int rangDE = 0;

	/**
	 * Macro line number stored by setNumberOfLineOfMacro and returned by getNumberOfLineOfMacro.
	 */
	private int numberOfLine;
	private String codeMacroEnCours;
	private PacCPLine currentPacCPLine;
	
	/** Pacbase Links Entities */
	private PacbaseLinksEntitiesService ples;
	
	/**
	 * The current radical entity (pacdialog or pacshort) at the origin of the
	 * generation
	 */
	private RadicalEntity generationEntryPoint;

	/**
	 * Set by a NOMAP or NOMAP=YES token and cleared by NOMAP=NO on the GO lines of the dialog or
	 * screen, the last such token winning. When true, the M copies of the EY1H definition and EY4H
	 * complement are not written and the definition carries "$" in OPAPM and OPAVM.
	 */
	boolean nomap = false;

	/**
	 * flag donnant l'info de présence de PSS Monitor ou pas
	 */
	boolean ssmon = false;
	/** flag used to generate DAG for SQL */
	private boolean isPacSQL = false;
	/**
	 * Decide, for the segment call written in the second pass, whether its WA and H1 lines and its
	 * H2 B line are written. casePacCSLineSegmentCall resets both to true and may clear them after
	 * the previous-segment checks; data element calls reuse the values left by the last segment
	 * call.
	 */
	boolean writeWBWA = true;
	boolean writeWBH2 = true;
	/**
	 * Uses found on a previous segment by searchForUseForPrior; NONE means that no prior line with
	 * that use was found on the last search.
	 */
	PacScreenDisplayUseValues displayUseForPriorSegment = PacScreenDisplayUseValues._NONE_LITERAL;
	PacScreenReceptionUseValues receptionUseForPriorSegment = PacScreenReceptionUseValues._NONE_LITERAL;

    /**
     * SQL accesses per segment code, rebuilt empty for each screen. memorizeGGLines adds one
     * SQLDag per segment code and keeps the first one, data element calls refresh its uses and
     * category, and afterVisitingCSLines reads it to build HT lines.
     */
    public HashMap<String, PacbaseGeneratorForSQL.SQLDag> lsSQLAccess;
	/**
	 * Validity of the last SQL access line that had a description; a line without a description is
	 * judged with the value computed for an earlier line.
	 */
	public boolean isLineValid = false;
	/**
	 * Display and reception use letters per segment code, parallel to lsSQLAccess. A segment call
	 * sets both; a data element call replaces an existing entry only when it sets that use itself.
	 */
	public HashMap<String, String> lsSQLDisplayUseForDag; // parelle aux
	public HashMap<String, String> lsSQLReceptionUseForDag; // lsSQLAccess
	/**
	 * Shared by all instances; expands input-aid G lines into lists of AsGLine detail lines.
	 */
	private static PacInputAidCompletedDetailManager detailManager = new PacInputAidCompletedDetailManager();

	/**
	 * Collects, per segment name, what initforHSLine learns over several calls: the dialog's block
	 * base used as PSB, the PCB and database description called for the segment, the search fields
	 * with their formats, and whether its HS line was already written.
	 */
	private class genInfosForHSLine {
		private String segmentCode;
		private PacBlockBase psb;
		private PacBlockBase pcb;
		private PacBlockBase databaseDescription;
		private String qnmseg;
		private boolean isHSWrited = false;

		/**
		 * One entry per search field, added by findPacded in the order name, internal format,
		 * length, usage; createHSLine reads indexes 0 to 3 of at most five entries.
		 */
		private ArrayList<ArrayList<String>> lsRub = new ArrayList<ArrayList<String>>();

		public ArrayList<ArrayList<String>> getLsRub() {
			return lsRub;
		}

		public void setLsRub(ArrayList<ArrayList<String>> lsRub) {
			this.lsRub = lsRub;
		}

		public String getQnmseg() {
			return qnmseg;
		}

		public void setQnmseg(String qnmseg) {
			this.qnmseg = qnmseg;
		}

		public List<String> getLsCorub() {
			return lsCorub;
		}

		public void setLsCorub(List<String> lsCorub) {
			this.lsCorub = lsCorub;
		}

		private List<String> lsCorub = new ArrayList<String>();

		public genInfosForHSLine(PacBlockBase psb) {
			this.psb = psb;
		}

		public PacBlockBase getPsb() {
			return psb;
		}

		public PacBlockBase getPcb() {
			return pcb;
		}

		public void setPcb(PacBlockBase pcb) {
			this.pcb = pcb;
		}

		public PacBlockBase getDatabaseDescription() {
			return databaseDescription;
		}

		public void setDatabaseDescription(PacBlockBase databaseDescription) {
			this.databaseDescription = databaseDescription;
		}

		public String getSegmentCode() {
			return segmentCode;
		}

		public void setSegmentCode(String segmentCode) {
			this.segmentCode = segmentCode;
		}

		public boolean isHSWrited() {
			return isHSWrited;
		}

		public void setHSWrited(boolean isHSWrited) {
			this.isHSWrited = isHSWrited;
		}
	};

	/**
	 * HS line information keyed by segment name; the first segment call for a name only creates
	 * the entry, later calls complete it and may write the line.
	 */
	private HashMap<String, genInfosForHSLine> lsBlocs = new HashMap<String, genInfosForHSLine>();

	/**
	 * Constructor
	 *
	 * @param ples PacbaseLinksEntitiesService
	 * @param ps   PacScreen
	 */
	public EY00PacbaseAndKernelVisitor(final PacbaseLinksEntitiesService ples, final PacScreen ps) {
		// Screen entry point. ceLineVisitor receives the same VariableForCELine, so the CE lines
		// it formats land in varForCELine and are copied to screenLines by the CE case methods.
		// currentScreen stays null here until casePacScreen runs.
		this.ples = ples;
		this.generationEntryPoint = ps;
		varForCELine = new VariableForCELine(generationEntryPoint);
		ceLineVisitor = new CELineVisitor(varForCELine, ples, ps);
		ceLineVisitor.setCurrentScreen(ps);
	}

	/**
	 * Constructor
	 *
	 * @param ples PacbaseLinksEntitiesService
	 * @param dia  PacDialog
	 */
	public EY00PacbaseAndKernelVisitor(final PacbaseLinksEntitiesService ples, final PacDialog dia) {
		// Dialog entry point. As for screens, the CE line visitor shares varForCELine;
		// currentDialog is set later by casePacDialog.
		this.ples = ples;
		this.generationEntryPoint = dia;
		varForCELine = new VariableForCELine(generationEntryPoint);
		ceLineVisitor = new CELineVisitor(varForCELine, ples, dia);
		ceLineVisitor.setCurrentDialog(dia);
	}

	/**
	 * Flipped by beforeVisitingCSLines. While true, CS line handlers fill the lookup maps (segment
	 * calls by code and category, block bases, CS lines, SQL accesses); while false they write the
	 * lines that need those maps.
	 */
	boolean firstCall = false;

	/**
	 * Called before each visit of the CS lines. Starting from false, the first call makes
	 * firstCall true and the next makes it false, so two calls give a filling pass followed by a
	 * writing pass. The plain display and reception counters restart from 0 for every pass.
	 */
	public void beforeVisitingCSLines() {
		SegmentCompositionPacbaseAndKernelVisitor.InitVisitedEntities(true);

		this.numberOfCSSegmentCall_Display = 0;
		this.numberOfCSSegmentCall_Recept = 0;
		this.firstCall = !firstCall;
	}

	/**
	 * Runs after the CS lines: for every memorised SQL segment it walks the G and V access lines
	 * and writes HT lines for the valid ones.
	 */
	public void afterVisitingCSLines() {
		// gestion des access sql pour un ensemble de segments sql
		SegmentCompositionPacbaseAndKernelVisitor.InitVisitedEntities(false);
		ArrayList<PacbaseGeneratorForSQL.SQLGGLineForDag> lsgg = new ArrayList<PacbaseGeneratorForSQL.SQLGGLineForDag>();
		if (lsSQLAccess != null) {
// genere les acces sql next cad les WH//SEGMEN-ACCESS qui existe pour 1 segment sql
			Collection c = lsSQLAccess.values();
			for (Iterator it = c.iterator(); it.hasNext();) {
				PacbaseGeneratorForSQL.SQLDag sqldag = (PacbaseGeneratorForSQL.SQLDag) it.next();
				for (Iterator it2 = sqldag.getLsgg().iterator(); it2.hasNext();) {

					PacbaseGeneratorForSQL.SQLGGLineForDag line = (PacbaseGeneratorForSQL.SQLGGLineForDag) it2.next();
					String lineType = line.getTypeLine();
					String desc = line.getDescription();
					// Validity is computed only for lines with a description, from the reception
					// use, display use and first letter of the category stored in the SQLDag,
					// which data element calls may have updated.
					if (desc.length() > 0) {// la regle de validite de l'access est calculee uniquement pour les lignes
											// ayant une description
						PacbaseGeneratorForSQL.SQLValidityAccess validity = new PacbaseGeneratorForSQL.SQLValidityAccess(
								sqldag.getReceptionUse(), sqldag.getDisplayUse(), line.getAccessCode(),
								generationEntryPoint, sqldag.getCategory().charAt(0), false);
						isLineValid = PacbaseGeneratorForSQL.checkValidity(validity);
					}

					// Only G and V access lines produce lines, and only when the last computed
					// validity holds; analyseSQLDesc prepares the line before
					// instanciateWC_HTForGGSegment formats it.
					if (lineType.equals("G") || lineType.equals("V")) {
						if (isLineValid) {
							PacbaseGeneratorForSQL.analyseSQLDesc(line);

							instanciateWC_HTForGGSegment(line);
						}
					}
				}
			}
		}
	}

	/**
	 * @param theEObject EObject
	 */
	public void doSwitch(final EObject theEObject) {
		// Entry point for any model object: its EClass selects the handler.
		EClass theEClass = theEObject.eClass();
		doSwitch(theEClass, theEObject);
	}

	/**
	 * @param theEClass  EClass
	 * @param theEObject EObject
	 */
	protected void doSwitch(final EClass theEClass, final EObject theEObject) {
		// A referenced dialog is registered only while a screen is being visited; any other
		// radical entity is registered at once, before its case method runs.
		if (theEObject instanceof RadicalEntity) {
			if (theEObject instanceof PacDialog) {
				// a dialog is registered only while a screen is being visited
				if (theEObject instanceof PacDialog && currentScreen != null) {
					getPacLinksEntitiesService().registerReference((RadicalEntity) theEObject);
				}
			} else {
				getPacLinksEntitiesService().registerReference((RadicalEntity) theEObject);
			}
		}
		// A classifier ID is only meaningful inside its own package, so the containing EPackage
		// chooses between the Pacbase and Kernel switches; objects of other packages are ignored.
		if (theEClass.eContainer() == modelPackagePB) {
			doSwitchPB(theEClass.getClassifierID(), theEObject);
		} else if (theEClass.eContainer() == modelPackageKernel) {
			doSwitchKernel(theEClass.getClassifierID(), theEObject);
		}
	}

	/**
	 * @param classifierID int
	 * @param theEObject   EObject
	 */
	protected void doSwitchKernel(final int classifierID, final EObject theEObject) {
		// Nothing for Kernel objects
		PTTraceManager traceManager = PTTraceManager.getInstance();
		// Kernel objects produce no lines; they are traced only when the trace level of
		// com.ibm.pdp.pac is above 0.
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
		if (engineTraceLevel > 0) {
			String message = "Kernel case not defined: " + theEObject.getClass().toString() + " " + new Date();
			traceManager.trace(EY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac",
					1, message);
		}
	}

	/**
	 * @param classifierID int
	 * @param theEObject   EObject
	 */
	protected void doSwitchPB(final int classifierID, final EObject theEObject) {
		// Classifier IDs of the Pacbase package mapped to case methods; IDs 12 and 92 both go to
		// casePacGLine. Some cases register a referenced entity first, so the links service knows
		// it before lines name it. Other IDs are traced when tracing is on and otherwise ignored.
		switch (classifierID) {
		case 72: {
			PacDialog pacbaseObject = (PacDialog) theEObject;
			casePacDialog(pacbaseObject);
			break;
		}
		case 70: {
			PacScreen pacbaseObject = (PacScreen) theEObject;
			casePacScreen(pacbaseObject);
			break;
		}
		case 12: {
			PacGLine pacbaseObject = (PacGLine) theEObject;
			casePacGLine(pacbaseObject);
			break;
		}
		case 92: {
			PacGLine pacbaseObject = (PacGLine) theEObject;
			casePacGLine(pacbaseObject);
			break;
		}
		case 31: {
			PacLibrary pacbaseObject = (PacLibrary) theEObject;
			casePacLibrary(pacbaseObject);
			break;
		}
		case 81: {
			PacCSLineSegmentCall pacbaseObject = (PacCSLineSegmentCall) theEObject;
			// The block base of a segment call is registered before the call is handled.
			if (pacbaseObject.getBlockBase() != null) {
				getPacLinksEntitiesService().registerReference(pacbaseObject.getBlockBase());
			}
			casePacCSLineSegmentCall(pacbaseObject);
			break;
		}
		case 82: {
			PacCSLineDataElementCall pacbaseObject = (PacCSLineDataElementCall) theEObject;
			casePacCSLineDataElementCall(pacbaseObject);
			break;
		}
		case 75: {
			PacCELineLabel pacbaseObject = (PacCELineLabel) theEObject;
			// A label registers its data element, or else its screen when that screen is not the
			// one being generated.
			if (pacbaseObject.getDataElement() != null) {
				getPacLinksEntitiesService().registerReference(pacbaseObject.getDataElement());
			} else if ((pacbaseObject.getScreen() != null) && (pacbaseObject.getScreen() != currentScreen)) {
				getPacLinksEntitiesService().registerReference(pacbaseObject.getScreen());
			}
			casePacCELineLabel(pacbaseObject);
			break;
		}
		case 76: {
			PacCELineCategory pacbaseObject = (PacCELineCategory) theEObject;
			casePacCELineCategory(pacbaseObject);
			break;

		}

		case 78: {
			PacCELineField pacbaseObject = (PacCELineField) theEObject;
			if (pacbaseObject.getDataElement() != null) {
				getPacLinksEntitiesService().registerReference(pacbaseObject.getDataElement());
			}
			casePacCELineField(pacbaseObject);
			break;
		}

		case 77: {
			PacCELineScreenCall pacbaseObject = (PacCELineScreenCall) theEObject;
			// Called screens other than the current one are registered.
			if ((pacbaseObject.getScreen() != null) && (pacbaseObject.getScreen() != currentScreen)) {
				getPacLinksEntitiesService().registerReference(pacbaseObject.getScreen());
			}
			casePacCELineScreenCall(pacbaseObject);
			break;
		}
		default: {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
			if (engineTraceLevel > 0) {
				String message = "Pacbase case not defined: " + theEObject.getClass().toString() + " " + new Date();
				traceManager.trace(EY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac",
						1, message);
			}
			return;
		}
		}
	}

	
	
	/**
	 * Case PacScreen<BR>
	 */
	private void casePacScreen(PacScreen aPacScr) {
		
		// Fresh SQL maps for each screen, so accesses, uses and categories of a previous screen
		// are not turned into lines for this one.
		lsSQLAccess = new HashMap<String, PacbaseGeneratorForSQL.SQLDag>();
		lsSQLDisplayUseForDag = new HashMap<String, String>();
		lsSQLReceptionUseForDag = new HashMap<String, String>();

		
		// Set first: the dialog visited below tests currentScreen, and prepLineForDefinition and
		// the CE and CS handlers read it.
		currentScreen = aPacScr;
		
		// No category is current at the start of a screen; segment and data element calls set it
		// later.
		varForCELine.currentCategory = " ";
		
		varForCELine.currentLabelPresentationScreen = String
				.valueOf(aPacScr.getLabelPresentation());
		
		// Screen layout values override the context only when set: a non-empty initial character,
		// more than one column, more than one tab stop. Otherwise the values already in
		// varForCELine stay, and casePacDialog may supply them.
		if (aPacScr.getInitialCharacter() != null && aPacScr.getInitialCharacter().length() > 0 ) {
			varForCELine.currentScreenInitialCharac = aPacScr.getInitialCharacter();
		}
		if (aPacScr.getScreenColumnNumber() > 1) {
			varForCELine.currentScreenColumnNumber = aPacScr.getScreenColumnNumber();
		}
		if (aPacScr.getTabs() > 1) {
			varForCELine.currentScreenTab = aPacScr.getTabs();
			if (varForCELine.currentScreenColumnNumber > 1 && 
					varForCELine.currentScreenColumnNumber > varForCELine.currentScreenTab) {
				// The tab step is columns divided by tab stops, e.g. 80 columns and 4 tabs give
				// 20. It is computed only when the column count is above 1 and larger than the tab
				// count.
				varForCELine.pasForTabulPoint = varForCELine.currentScreenColumnNumber / varForCELine.currentScreenTab;
			}
		}
		if (aPacScr.getScreenLineNumber() > 0) {
			// Line count right-aligned on two digits: 24 gives "0024" then "24", 5 gives "005"
			// then "05"; a value of 100 or more keeps only its last two digits, 100 giving "00".
			String mlNumber = "00" + aPacScr.getScreenLineNumber();
			varForCELine.maxiLineNumberForScreen = mlNumber.substring(mlNumber.length() - 2);
		}
		
		// Start with EY1H
		EY1H screenDefinitionE = new EY1H();
		// E line of the screen, written before anything else for it.
		PacbaseSegment.GRCLEEY cleEY1 = screenDefinitionE.get_GRCLEEY_Groupe_Value();
		cleEY1.set_GRNUTIL_Value("0101");
		cleEY1.set_G2_Value(aPacScr.getName());
		cleEY1.set_COCA_Value("E ");

		cleEY1.get_GRG4A7_Groupe_Value().set_GRG4A6_Value("01RJ ");
		cleEY1.get_GRG4A7_Groupe_Value().set_G7_Value("91");

		// Set EY1 in List
		screenLines.add(screenDefinitionE);
		
		// The dialog is searched by the first two characters of the screen name, e.g. screen
		// "AB0010" looks for dialog "AB". Visiting it through doSwitch runs casePacDialog with
		// currentScreen already set, which fills the EY4H complement and option set used below. A
		// second screen on the same visitor keeps the dialog already found and skips this block.
		if ( currentDialog == null ) {
			RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, 
					aPacScr.getName().substring(0, 2), "pacdialog", ples);
			if ( obj instanceof PacDialog) {
				currentDialog = (PacDialog) obj;
				doSwitch(currentDialog);
				ceLineVisitor.setCurrentDialog(currentDialog);
				// Grows with the file code and three-digit rowset of each MULTIROW= option on the
				// screen's GO lines; setEY4HOption stores it in GRGRP.
				String groupForMultiRow = "";
				Iterator<?> goLinesIterator = aPacScr.getGOLines().iterator();
				Object obj2;
				while (goLinesIterator.hasNext()) {
					obj2 = goLinesIterator.next();
					// Input aids are expanded into their detail lines; among their tokens only the
					// exact MULTIROW=YES is added to the options.
					if ( obj2 instanceof PacInputAidGLine ) {
						List ls = detailManager.getAsGLineList( (PacInputAidGLine) obj2 , false);
						
			    		Iterator<PacInputAidCompletedDetailManager.AsGLine> it = ls.iterator();
			    	    while (it.hasNext()) {
			    	    	PacInputAidCompletedDetailManager.AsGLine iacdm = it.next();
			    	    	String optionsGO = iacdm.getDescription();
			    	    	if ( optionsGO != null && optionsGO.trim().length() != 0 ) {
								String options = optionsGO.trim();
								StringTokenizer tokenizer = new StringTokenizer(options.toUpperCase());
								
								while (tokenizer.hasMoreTokens()) {
									String token = tokenizer.nextToken();	
									if ( token.equals("MULTIROW=YES") ) {
										tabOptionsDialog.add(token); // no tab for NO MULTIROW
									}
								}
							}
			    	    }
					}
					else  if ( obj2 instanceof PacGLine ) {
						String optionsGO = ((PacGLine) obj2).getDescription();
						if ( optionsGO != null && optionsGO.trim().length() != 0 ) {
							String options = optionsGO.trim();
							StringTokenizer tokenizer = new StringTokenizer(options.toUpperCase());
							
							while (tokenizer.hasMoreTokens()) {
								String token = tokenizer.nextToken();
								// NOMAP=NO clears and NOMAP or NOMAP=YES sets nomap, so the last
								// such token on the GO lines decides.
								if ( token.length() >= 5 && token.equals("NOMAP=NO") ) {
									nomap = false;
								}
								if ( token.length() >= 5 && (token.equals("NOMAP") || token.equals("NOMAP=YES")) ) {
									nomap = true;
								}
								// A token such as "MULTIROW=AB10,5" (15 characters) adds
								// "MULTIROW" to the options, takes characters 9 to 12, "AB10", as
								// the file code and everything from index 14, "5", as the rowset
								// padded to three digits, "005"; the group grows by "AB10005".
								// Tokens of 13 characters or fewer are ignored here.
								if ( token.length() > 13 && token.substring(0, 9).equals("MULTIROW=")) {
									tabOptionsDialog.add(token.substring(0, 8));
									String fienr = token.substring(9, 13);
									String rowsetS = token.substring(14);
									String rowset3 = "000" + rowsetS;
									String rowset = rowset3.substring(rowset3.length() - 3);
									groupForMultiRow = groupForMultiRow.concat(fienr).concat(rowset);
								}
							}
						}
					}
				} // end while GLines
				// Variant letters are the string form of the type enum without its first
				// character. The screen's Cobol and map types replace the dialog's when they are
				// not NONE.
				String varia = String.valueOf(currentDialog.getCobolType()).substring(1);
				
				if ( !aPacScr.getCobolType().equals(PacCobolTypeValues._NONE_LITERAL) ) {
					varia = String.valueOf(aPacScr.getCobolType()).substring(1); // take screen cobol type by priority
					currentVaria = varia; // for MI kernel line
				} 
				String varib = String.valueOf(currentDialog.getMapType()).substring(1);
				if ( !aPacScr.getMapType().equals(PacMapTypeValues._NONE_LITERAL) ) {
					varib = String.valueOf(aPacScr.getMapType()).substring(1); // take screen map type by priority
					currentVarib = varib;
				} 
				// currentVari joins the fields, which hold the screen's own type when it overrides
				// the dialog's and the dialog's type otherwise. The values reach setEY4HOption
				// through varia and varib.
				currentVaria = varia;
				currentVarib = varib;
				varForCELine.currentVari = currentVaria.concat(currentVarib);
				// The screen's variant is checked by the links service before the complement is
				// filled from the options.
				getPacLinksEntitiesService().checkValidityVariant(aPacScr);
					// Modification of current CELIne context 
				varForCELine.dialogComplement = setEY4HOption(tabOptionsDialog, varForCELine.dialogComplement, varia, varib, groupForMultiRow);
				dialogOptionUpdate = true;

				// The complement is written twice: first as the M line, skipped with nomap, then
				// as an independent W copy rebuilt from the M line's full content, so changing the
				// W copy cannot alter the M line already in screenLines.
				varForCELine.dialogComplement.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
				if ( ! nomap ) {
					screenLines.add(varForCELine.dialogComplement);
				}
				//we use a temp variable to create the W line with same option
				varForCELine.dialogComplement=new EY4H(varForCELine.dialogComplement.getCompleteContentForSegment());
				varForCELine.dialogComplement.get_GRCLEEY_Groupe_Value().set_G1_Value("W");
				// For variant X1, an empty CPCOB1 or CPCOBM of the W copy is filled with COECR1
				// followed by the first screen code COECRD, e.g. dialog "AB" and first screen "10"
				// give "AB10".
				if (varForCELine.currentVari.equals("X1")&&varForCELine.dialogComplement.get_CPCOB1_Value().trim().length()<1&&(varForCELine.dialogComplement.get_COECRD_Value().trim().length()>0)) {
					varForCELine.dialogComplement.set_CPCOB1_Value(varForCELine.dialogComplement.get_GRCOECR_Groupe_Value().get_COECR1_Value()+varForCELine.dialogComplement.get_COECRD_Value());
				}
				if (varForCELine.currentVari.equals("X1")&&varForCELine.dialogComplement.get_CPCOBM_Value().trim().length()<1&&(varForCELine.dialogComplement.get_COECRD_Value().trim().length()>0)) {
					varForCELine.dialogComplement.set_CPCOBM_Value(varForCELine.dialogComplement.get_GRCOECR_Groupe_Value().get_COECR1_Value()+varForCELine.dialogComplement.get_COECRD_Value());
				}
				screenLines.add(varForCELine.dialogComplement);
			}

		}
		
		// Start with EY1H
		EY1H screenDefinition = new EY1H();
		// H definition line of the screen. Fields left unset on the screen fall back to the dialog
		// in prepLineForDefinition, which needs currentDialog to be set.
		PacbaseSegment.GRCLEEY cleEY1H = screenDefinition.get_GRCLEEY_Groupe_Value();
		cleEY1H.set_GRNUTIL_Value("0101");
		cleEY1H.set_G2_Value(aPacScr.getName());
		cleEY1H.set_G1_Value("M");
		cleEY1H.set_COCA_Value("H ");
		cleEY1H.get_GRG4A7_Groupe_Value().set_G7_Value("00");
		cleEY1H.get_GRG9AB_Groupe_Value().set_GRG9_Value("000");
		screenDefinition = prepLineForDefinition( screenDefinition, aPacScr, currentDialog );
		// With nomap the M definition is still prepared but not written, and the "$" marks travel
		// into the W copy built from it.
		if ( nomap ) {
			screenDefinition.get_GRPR1H_Groupe_Value().get_GROPAM_Groupe_Value().set_OPAPM_Value("$");
			screenDefinition.get_GRPR1H_Groupe_Value().get_GROPAM_Groupe_Value().set_OPAVM_Value("$");
		}
		if ( ! nomap ) {
			screenLines.add(screenDefinition);
		}
		//we use a temp variable to create the W line with same option
		screenDefinition=new EY1H(screenDefinition.getCompleteContentForSegment());
		cleEY1H = screenDefinition.get_GRCLEEY_Groupe_Value();
		cleEY1H.set_G1_Value("W");
		screenLines.add(screenDefinition);
		
		// GG Lines	
		
		Iterator<?> ggLinesIterator = aPacScr.getGGLines().iterator();
		// W H5 line pointing to the HELP screen of the dialog, written only once
		if (aPacScr.getGGLines().isEmpty() && currentScreen != null && !currentScreen.getName().substring(2).equals("HELP") && lineWH5HWrited == false ) {
			// With no GG lines on a non-HELP screen, and no W H5 help line written yet, the help
			// line is built here; with GG lines formatGline does it instead. The help screen is
			// the dialog name followed by "HELP".
			String nameOfHelpScreen =  currentDialog.getName().concat("HELP");
			RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, 
					nameOfHelpScreen, "pacscreen", ples);
			if ( obj instanceof PacScreen) {
				currentHelpScreen = (PacScreen) obj;
				// With NMONIT at "1" the help screen needs a transaction code and SYNOP receives
				// it; otherwise it needs a program external name and SYNOP receives that. The line
				// is numbered 999 with code "03", and lineWH5HWrited keeps it from being written
				// twice.
				if ( 
						( currentHelpScreen.getProgramExternalName().trim().length() > 0 || varForCELine.dialogComplement.get_GROPTION_Groupe_Value().get_NMONIT_Value().equals("1") )
						&& 
						( currentHelpScreen.getTransactionCode().length() > 0 || ! (varForCELine.dialogComplement.get_GROPTION_Groupe_Value().get_NMONIT_Value().equals("1") ) )
				) {
					EY3V GLine = new EY3V();
					PacbaseSegment.GRCLEEY cleEY3V = GLine.get_GRCLEEY_Groupe_Value();
					cleEY3V.set_GRNUTIL_Value("0101");
					cleEY3V.set_G2_Value(currentScreen.getName());
					cleEY3V.set_G1_Value("W");
					cleEY3V.set_COCA_Value("H5");
					cleEY3V.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("H");
					cleEY3V.set_GRG9AB_Value("03");
					GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRNULIGX_Groupe_Value().set_NULIG_Value("999");
					GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRDEBLIB_Groupe_Value().get_GRSYNGR_Groupe_Value().set_SYNMO_Value("03");
					if ( ! (varForCELine.dialogComplement.get_GROPTION_Groupe_Value().get_NMONIT_Value().equals("1")) )
						GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRDEBLIB_Groupe_Value().get_GRSYNGR_Groupe_Value().set_SYNOP_Value(currentHelpScreen.getProgramExternalName());
					else
						GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRDEBLIB_Groupe_Value().get_GRSYNGR_Groupe_Value().set_SYNOP_Value(currentHelpScreen.getTransactionCode());
					screenLines.add(GLine);
					lineWH5HWrited = true;
				}
			}
		}
		
		// Starts false; instantiateWA_HELine sets it when a PSB= GG line applies.
		psbLineOnGGLine  = false;
		while (ggLinesIterator.hasNext()) {
			Object obj = ggLinesIterator.next();
			setIsGGLine(true);
			setIsGGLineScreen(true);
			// Each screen GG line gets a line number 10 above the previous one; the flags around
			// the call make formatGline write screen GG lines.
			nuligGG = nuligGG + 10;
			casePacGLine(obj);
			setIsGGLine(false);
			setIsGGLineScreen(false);
		}
		
		// The block lines prepared by casePacDialog in WHELineForDialog are written only when no
		// PSB= line among the screen's GG lines produced its own block lines.
		if ( psbLineOnGGLine == false) { //"no MG lines"
			screenLines.addAll(WHELineForDialog);	
		}
		
		// PACDIALOG OPTIONS
		
		// MI2
		if (varForCELine.currentVari.equals("4F") || varForCELine.currentVari.equals("FR") || varForCELine.currentVari.equals("4C") || varForCELine.currentVari.equals("5C") || varForCELine.currentVari.equals("6C") 
				|| varForCELine.currentVari.equals("KC")
		|| varForCELine.currentVari.equals("RR") || currentVaria.equals("M") || currentVaria.equals("Y")|| currentVaria.equals("O") || (currentVaria.equals("8")) || (currentVaria.equals("3"))|| (currentVaria.equals("Q"))|| (currentVaria.equals("I"))|| (currentVaria.equals("2"))|| (currentVaria.equals("7"))
		|| ((varForCELine.currentVari.equals("FS")||varForCELine.currentVari.equals("UC")) && (tabOptionsDialog.contains("LOGMES") || tabOptionsDialog.contains("LOGMES=YES"))) || (param21OnGGLine && (varForCELine.currentVari.equals("00") || varForCELine.currentVari.equals("X0") || varForCELine.currentVari.equals("U0") || varForCELine.currentVari.equals("02") || varForCELine.currentVari.equals("X2"))) ) {
			// MI2 is requested for the listed variants, for FS and UC with the LOGMES option, and
			// for variants 00, X0, U0, 02 and X2 when a GG line carried parameter 21 with TABLE or
			// ARRAY.
			varForCELine.writeMI2 = true;
		}
		
		// W H7 LINE SERVICE
		if (varForCELine.currentVari.equals("04") || varForCELine.currentVari.equals("X4") || varForCELine.currentVari.equals("05") || varForCELine.currentVari.equals("X5")) {
		  // H7 monitor lines are written only for variants 04, X4, 05 and X5.
		  instantiateW_H7(currentDialog,currentScreen,currentVarib);	
		}
		
		// SS/MON SECTION
		if ( ssmon && ! (varForCELine.dialogComplement.get_GROPTION_Groupe_Value().get_NOPSB_Value().equals("1") )) {
			// With the SSMON option and no NOPSB flag, each monitor whose called screens include
			// this screen has its own screen's GG lines visited, so PSB= lines declared there
			// produce block lines for this screen.
			if ( currentDialog.getMonitors() != null ) {
				PacDialogMonitor monitorLine;
				Iterator<PacDialogMonitor> monitorLinesIterator = currentDialog.getMonitors().iterator();
				while (monitorLinesIterator.hasNext()) {
					monitorLine = monitorLinesIterator.next();
					PacScreenCalledMonitorImpl screenCalledLine;
					Iterator<PacScreenCalledMonitor> screenCalledLinesIterator = monitorLine.getPacScreensCalled().iterator();
					while (screenCalledLinesIterator.hasNext()) {
						screenCalledLine = (PacScreenCalledMonitorImpl) screenCalledLinesIterator.next();
						if ( currentScreen.getName().equals(screenCalledLine.getPacScreen().getName()) ) {
							PacDialogMonitor monitorLineAssociated = monitorLine;
							PacScreen screenAssMonit;
							RadicalEntity objSc = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, 
									monitorLineAssociated.getMonitor().getName(), "pacscreen", ples);
							if ( objSc instanceof PacScreen) {
								screenAssMonit = (PacScreen) objSc;
								Object obj;
								Iterator<?> ggLinesIteratorAssMonit = screenAssMonit.getGGLines().iterator();
								// Reset before the monitor screen's GG lines, so only a PSB= line
								// among them sets it again.
								psbLineOnGGLine  = false;
								while (ggLinesIteratorAssMonit.hasNext()) {
									obj = ggLinesIteratorAssMonit.next();
									setIsGGLine(true);
									setIsGGLineScreen(true);
									nuligGG = nuligGG + 10;
									casePacGLine(obj);
									setIsGGLine(false);
									setIsGGLineScreen(false);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Case of the PacDialog objects.
	 * 
	 * @param aPacDial the object to treat
	 */
	private void casePacDialog(PacDialog aPacDial) {

		// Creation of EY1H (Dialog definition) if not screen and no other dialog
		if (currentScreen == null && currentDialog==null ) {
			// E line of the dialog only when neither a screen nor another dialog is being
			// generated; when reached from casePacScreen the screen has already written its own E
			// line.
			EY1H dialogDefinitionE = new EY1H();
			PacbaseSegment.GRCLEEY cleEY1 = dialogDefinitionE.get_GRCLEEY_Groupe_Value();
			cleEY1.set_GRNUTIL_Value("0101");
			cleEY1.set_G2_Value(aPacDial.getName());

			cleEY1.set_COCA_Value("E ");
			cleEY1.get_GRG4A7_Groupe_Value().set_GRG4A6_Value("01RJ ");
			cleEY1.get_GRG4A7_Groupe_Value().set_G7_Value("91");

			screenLines.add(dialogDefinitionE);
		}

		// HC dialog Complement Line indicator M
		varForCELine.dialogComplement = new EY4H();

		// The first dialog seen stays current; its options and names are used below even when
		// another dialog object is visited.
		if (currentDialog==null) {
			currentDialog =aPacDial;	
		}

		// dialog Label Presentation
		varForCELine.currentLabelPresentationDialog = String.valueOf(aPacDial.getLabelPresentation());

		// dialog Complement Initial Character
		if (aPacDial.getInitialCharacter() != null && aPacDial.getInitialCharacter().length() > 0) {
			// The dialog's initial character replaces the context value whenever it is non-empty,
			// even after a screen set its own.
			varForCELine.currentScreenInitialCharac = aPacDial.getInitialCharacter();
		}

		// dialog Screen Column Number
		if (varForCELine.currentScreenColumnNumber < 2 && aPacDial.getScreenColumnNumber() > 1) {
			// Dialog columns and tabs are used only when the screen left them at 0 or 1.
			varForCELine.currentScreenColumnNumber = aPacDial.getScreenColumnNumber();
		}

		// dialog Tabs
		if (varForCELine.currentScreenTab < 2 && aPacDial.getTabs() > 1) {
			varForCELine.currentScreenTab = aPacDial.getTabs();
		}

		// Tab step recomputed as columns divided by tabs, e.g. 80 and 5 give 16.
		if (varForCELine.currentScreenColumnNumber > varForCELine.currentScreenTab) {
			varForCELine.pasForTabulPoint = (varForCELine.currentScreenColumnNumber / varForCELine.currentScreenTab);
		}

		if (currentScreen != null 
				&& aPacDial.getScreenLineNumber() > 0) {

			// The dialog's line count reaches the screen only when the screen has none, padded to
			// two digits as in casePacScreen.
			if (currentScreen.getScreenLineNumber() < 1 ) {
				String mlNumber = "00"+aPacDial.getScreenLineNumber();			
				varForCELine.maxiLineNumberForScreen = mlNumber.substring(mlNumber.length()-2);
			}
		}

		// The first call passes false and later calls pass true.
		SegmentCompositionPacbaseAndKernelVisitor.InitlistSegment00ForWAH2(alreadyInit);

		alreadyInit = true;

		PacbaseSegment.GRCLEEY cleEY4H = varForCELine.dialogComplement.get_GRCLEEY_Groupe_Value();
		cleEY4H.set_GRNUTIL_Value("0101");

		// Complement key: the screen name when a screen is generated, else the dialog name, with
		// line code M and type HC.
		if (currentScreen != null) {
			cleEY4H.set_G2_Value(currentScreen.getName());
		}
		else {
			cleEY4H.set_G2_Value(currentDialog.getName());
		}
		cleEY4H.set_G1_Value("M");
		cleEY4H.set_COCA_Value("HC");

		// Dialog names, common area, error file and first screen programs go into the complement;
		// setEY4HOption adds the option flags later.
		varForCELine.dialogComplement = prepLineForDialogComplement(varForCELine.dialogComplement, aPacDial);

		// Register the options of the dialog and of its GO lines

		String optionsS = currentDialog.getOptions();

		// Options of the dialog and of its GO lines, input aids expanded, join tabOptionsDialog as
		// upper-case tokens. No method of this class removes entries, so options accumulate for
		// the whole visit.
		setTabOptions(optionsS);

		Iterator<?> goLinesIterator = aPacDial.getGOLines().iterator();

		while (goLinesIterator.hasNext()) {
			Object obj = goLinesIterator.next();
			if(obj instanceof PacInputAidGLine){					    	
				// Retrieve the detail lines of the input aid
				List ls = detailManager.getAsGLineList(((PacInputAidGLine)obj), false);

				Iterator<PacInputAidCompletedDetailManager.AsGLine> it = ls.iterator();
				while (it.hasNext()) {
					PacInputAidCompletedDetailManager.AsGLine iacdm = it.next();
					setTabOptions(iacdm.getDescription());
				}				  					
			}
			else {
				if (obj instanceof PacGLine) {
					String optionsGO = ((PacGLine) obj).getDescription();
					setTabOptions(optionsGO);

					// nomap ?
					if (optionsGO != null && optionsGO.trim().length() != 0) {
						String options = optionsGO.trim();

						StringTokenizer tokenizer = new StringTokenizer(options.toUpperCase());

						while (tokenizer.hasMoreTokens()) {
							String token = tokenizer.nextToken();

							// Same NOMAP rule as for screens: the last NOMAP token on the dialog's
							// GO lines decides.
							if (token.length()>=5 && token.equals("NOMAP=NO")) {
								nomap = false;
							}
							if (token.length()>=5 && (
									token.equals("NOMAP") || token.equals("NOMAP=YES")
							)) {
								nomap = true;
							}
						}
					}
				}
			}
		}

		// Dialog generated alone: the complement is written only as a W line, followed by the W H
		// definition built from the dialog's own values.
		if (currentScreen == null) {

			String varia = String.valueOf(currentDialog.getCobolType()).substring(1);
			String varib = String.valueOf(currentDialog.getMapType()).substring(1);

			getPacLinksEntitiesService().checkValidityVariant(currentDialog);

			varForCELine.dialogComplement = setEY4HOption(tabOptionsDialog, varForCELine.dialogComplement, varia, varib, null);

			varForCELine.dialogComplement.get_GRCLEEY_Groupe_Value().set_G1_Value("W");

			screenLines.add(varForCELine.dialogComplement);

			// Creation of an EY1H (Dialog definition) at first level
			EY1H dialogDefinition = new EY1H();
			PacbaseSegment.GRCLEEY cleEY1H = dialogDefinition.get_GRCLEEY_Groupe_Value();
			cleEY1H.set_GRNUTIL_Value("0101");
			cleEY1H.set_G2_Value(aPacDial.getName());
			cleEY1H.set_G1_Value("W");
			cleEY1H.set_COCA_Value("H ");
			cleEY1H.get_GRG4A7_Groupe_Value().set_G7_Value("00");
			cleEY1H.get_GRG9AB_Groupe_Value().set_GRG9_Value("000");

			// Fill the dialog definition
			dialogDefinition = prepLineForDefinitionDialog(dialogDefinition, currentDialog);

			// With nomap the dialog definition carries "$" in OPAPM and OPAVM.
			if (nomap==true) {
				dialogDefinition.get_GRPR1H_Groupe_Value().get_GROPAM_Groupe_Value().set_OPAPM_Value("$");
				dialogDefinition.get_GRPR1H_Groupe_Value().get_GROPAM_Groupe_Value().set_OPAVM_Value("$");
			}
			screenLines.add(dialogDefinition);
		}

		// treatment of common Area
		if (aPacDial.getCommonArea() != null) {

			// The common area is expanded through a SegmentCompositionPacbaseAndKernelVisitor with
			// the dialog's delimiter and variant; its EY12 and EY13 lines are rekeyed with "F   ",
			// type "7 ", G4 "99" and G5 "999" before being written.
			SegmentCompositionPacbaseAndKernelVisitor v = new SegmentCompositionPacbaseAndKernelVisitor(
					getPacLinksEntitiesService(),
					generationEntryPoint);

			instanciateSegmentVisitor(v);

			// Search for the segment for Visitor
			v.setSegmentCode(aPacDial.getCommonArea().getName());
			// Delimiter and variant come from the dialog's generation parameter, the variant being
			// the Cobol type literal without its first character.
			String delimForEntity = aPacDial.getGenerationParameter().getAlphanumericDelimiter();
			String variantForEntity	= aPacDial.getGenerationParameter().getCobolType().getLiteral().substring(1);

			v.setDelimForEntity(delimForEntity);
			v.setVariantForEntity(variantForEntity);
			v.doSwitch(aPacDial.getCommonArea());

			Iterator<PacbaseSegment> it = v.getSegmentCompositionLines().iterator();

			while (it.hasNext()) {
				PacbaseSegment ps = it.next();
				if (ps instanceof EY12) {
					PacbaseSegment.GRCLEEY cleEY12 = ((EY12) ps).get_GRCLEEY_Groupe_Value();
					cleEY12.set_GRG3BIS_Value("F   ");
					cleEY12.set_COCA_Value("7 ");
					cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("99");
					cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("999");
				}
				else if (ps instanceof EY13) {
					PacbaseSegment.GRCLEEY cleEY13 = ((EY13) ps).get_GRCLEEY_Groupe_Value();
					cleEY13.set_GRG3BIS_Value("F   ");
					cleEY13.set_COCA_Value("7 ");
					cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("99");
					cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("999");
				}
				screenLines.add(ps);
			}
		}

		if (currentScreen != null) {

			// True when any segment call of the current screen has organisation D; the search
			// stops at the first one. It feeds the block base condition below and the PSB= test in
			// casePacGLine.
			organD = false;

			Iterator<?> csLinesIterator = currentScreen.getCSLines().iterator();

			while (csLinesIterator.hasNext()) {
				Object obj = csLinesIterator.next();

				if (obj instanceof PacCSLineSegmentCall) {
					PacCSLineSegmentCall csLine = (PacCSLineSegmentCall) obj;

					if (csLine.getOrganization() != null){
						if (csLine.getOrganization().equals(PacScreenOrganizationValues._D_LITERAL)) {
							organD = true;
							break;
						}
					}
				}
			}
		}

		// Block base
		if( currentDialog.getPacBlockBase() != null ) {

			// Block name kept for instantiateWA_HELine, which writes a PSB= block's lines when its
			// name matches.
			PY3H_COBLOC = currentDialog.getPacBlockBase().getName();

			String varia = String.valueOf(currentDialog.getCobolType()).substring(1);
			String varib = String.valueOf(currentDialog.getMapType()).substring(1);
			PacErrorFileOrganizationValues OrgLibErr = currentDialog.getErrorMessageFileOrganization();

			// Block lines are prepared only for variant letter 0 or X with map type 1, 3 or 4, or
			// with map type 0, C, 5 or 2 when the error file organisation is D or a segment call
			// has organisation D. For example varia "0" with varib "1" qualifies, while varia "0"
			// with varib "0" needs the D organisation.
			if (	(varia.equals("0") || varia.equals("X"))	&& 
					(
							( varib.equals("1") || varib.equals("3") || varib.equals("4")		)	||
							(
									(
											( varib.equals("0") || varib.equals("C") || varib.equals("5")   || varib.equals("2")  )
											&& ( 
													( OrgLibErr.equals(PacErrorFileOrganizationValues._D_LITERAL) )
													||
													organD
											)
									)
							)
					)
					) {
				// Cleared here so that only a later PSB= GG line can suppress these lines.
				psbLineOnGGLine = false;

				PacBlockBase bb = currentDialog.getPacBlockBase();

				// The block is registered before the complement and the lines name it.
				getPacLinksEntitiesService().registerReference(bb);

				// Base block name
				varForCELine.dialogComplement.set_COBLOC_Value( bb.getName());

				// Block external name
				varForCELine.dialogComplement.set_NOMEXB_Value( bb.getExternalName());

				// Block type
				varForCELine.dialogComplement.set_GRFABLOC_Value( bb.getBlockType().getLiteral().substring(2));

				// Creation of the EY1L/EY2L lines - Block definition
				EY1L dhParentLine = writeEY1L(bb);		
				// Block lines go to WHELineForDialog rather than screenLines; casePacScreen writes
				// them after the GG lines unless a PSB= GG line wrote its own.
				WHELineForDialog.add(dhParentLine);

				// DH lines of this block are numbered from 100.
				pcbline = 100;

				Iterator<PacDHLine> dhLinesIterator = bb.getDHLines().iterator();
				while (dhLinesIterator.hasNext()) {
					PacDHLine dhLine = dhLinesIterator.next();

					EY2L dhToWrite1 = writeEY2L(bb, dhLine);

					WHELineForDialog.add(dhToWrite1);

					// NOPSB suppresses the nested DH lines only for variants 01, 03, 04, X1, X3
					// and X4.
					boolean nopsb=false;
					String vari=varia.concat(varib);

					if ((tabOptionsDialog.contains("NOPSB") || tabOptionsDialog.contains("NOPSB=YES")) &&
							(vari.equals("01") || vari.equals("03") || vari.equals("04") || vari.equals("X1") || vari.equals("X3") || vari.equals("X4"))) {
						nopsb=true;
					}

					// For a PS block each DH line names a PSB or PCB block, whose own DH lines are
					// expanded into segment composition lines.
					if (nopsb==false && bb.getBlockType().equals(PacBlockBaseTypeValues._PS_LITERAL)) {
						PacBlockBase base = dhLine.getPsbOrPcb();

						Iterator<PacDHLine> dhLinesIterator2 = base.getDHLines().iterator();

						while (dhLinesIterator2.hasNext()) {
							PacDHLine pdhl = dhLinesIterator2.next();
							casePacDHLineFromDHBlockBase(dhParentLine, pdhl);
						}
					}
				}
			}
		}

		Iterator<?> gcLinesIterator = aPacDial.getGCLines().iterator();
		// GC lines are numbered from 110 in steps of 10. They pass through doSwitch with isGCLine
		// set and isGGLine false, so formatGline writes nothing for them and only the PSB= and
		// parameter 21 checks of casePacGLine act.
		nuligGG = 100;
		while (gcLinesIterator.hasNext()) {
			Object obj = gcLinesIterator.next();
			if (obj instanceof PacGLine) {
				setIsGCLine(true);
				nuligGG += 10;
				doSwitch((PacGLine) obj);
				setIsGCLine(false);
			}
		}

		Iterator<?> ggLinesIterator = aPacDial.getGGLines().iterator();
		// Dialog GG lines are formatted with the dialog flag; nuligGG is not advanced for them, so
		// they carry the last number reached.
		while (ggLinesIterator.hasNext()) {
			Object obj = ggLinesIterator.next();
			setIsGGLine(true);
			setIsGGLineDial(true);
			casePacGLine(obj);
			setIsGGLine(false);
			setIsGGLineDial(false);
		}
	}

	/**
	 * Writes a EY1L segment
	 * 
	 * @param bb The related bloc base
	 * @return the EY1L line of the block base
	 */
	private EY1L writeEY1L(PacBlockBase bb) {
		// Block definition line W HE. The key names the screen when there is one, else the dialog;
		// the body takes the block's name, label, external name, type code and version, "0000"
		// when the version is blank.
		EY1L aEY1L = new EY1L();
		PacbaseSegment.GRCLEEY cle = aEY1L.get_GRCLEEY_Groupe_Value();
		cle.set_GRNUTIL_Value("0101");

		if (currentScreen != null) {
			cle.set_G2_Value(currentScreen.getName());
		}
		else {
			cle.set_G2_Value(currentDialog.getName());
		}

		cle.set_G1_Value("W"); 	
		cle.set_COCA_Value("HE");

		aEY1L.get_GRPR1L_Groupe_Value().set_COBLOC_Value(bb.getName());
		aEY1L.get_GRPR1L_Groupe_Value().set_LIBLOC_Value(bb.getLabel());
		aEY1L.get_GRPR1L_Groupe_Value().set_NOMEXT_Value(bb.getExternalName());
		// The block type literal without its first character fills the type group, and the single
		// character after that first one fills FABLOC.
		aEY1L.get_GRPR1L_Groupe_Value().set_GRTYBLOC_Value(bb.getBlockType().getLiteral().substring(1));
		aEY1L.get_GRPR1L_Groupe_Value().set_NULIG_Value("000");
		aEY1L.get_GRPR1L_Groupe_Value().set_FABLOC_Value(bb.getBlockType().getLiteral().substring(1,2));

		if (bb.getVersion().trim().length() > 0) {
			aEY1L.get_GRPR1L_Groupe_Value().set_GRNUVERB_Value(bb.getVersion());
		}
		else {
			aEY1L.get_GRPR1L_Groupe_Value().set_GRNUVERB_Value("0000");
		}

		return aEY1L;
	}

	/**
	 * Writes a EY2L segment for a DH line of the block base.
	 * 
	 * @param bb The related bloc base
	 * @param dhLine the DH line to treat
	 * @return the EY2L line of the DH line
	 */
	private EY2L writeEY2L(PacBlockBase bb, PacDHLine dhLine) {
		// One W HE line per DH line of a block, numbered with pcbline both in the G5 key and in
		// NULIG. pcbline is advanced afterwards, so callers reset it before each block.
		EY2L aEY2L = new EY2L();
		PacbaseSegment.GRCLEEY cle = aEY2L.get_GRCLEEY_Groupe_Value();
		cle.set_GRNUTIL_Value("0101");

		if (currentScreen != null) {
			cle.set_G2_Value(currentScreen.getName());
		}
		else {
			cle.set_G2_Value(currentDialog.getName());
		}

		cle.set_G1_Value("W"); 	
		cle.set_COCA_Value("HE");

		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(Integer.toString(pcbline));

		aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().get_GRIL2_Groupe_Value().set_COBLOC_Value(bb.getName());
		aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().get_GRIL2_Groupe_Value().set_NULIG_Value(Integer.toString(pcbline));

		// A PS block line names the PSB or PCB block of the DH line; a PC block line names the
		// segment and its parent when present, with family "H".
		if (bb.getBlockType().equals(PacBlockBaseTypeValues._PS_LITERAL)) {
			aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().set_COPCB_Value(dhLine.getPsbOrPcb().getName());
			aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().set_FABLOC_Value(bb.getBlockType().getLiteral().substring(1,2));	
		}
		else if (bb.getBlockType().equals(PacBlockBaseTypeValues._PC_LITERAL)) {
			if (dhLine.getSegment() != null) {
				aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().set_COSEGF_Value(dhLine.getSegment().getName());
			}
			if (dhLine.getParent() != null) {
				aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().set_COSEGP_Value(dhLine.getParent().getName());
			}
			aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().set_FABLOC_Value("H");	
		}

		aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().set_INDCLE_Value(dhLine.getKeyIndicatorOrOption());

		aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().set_COMME_Value(dhLine.getCommentRelatKeyLength());
		aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().set_NBCAZ_Value("00000");

		pcbline ++;

		return aEY2L;
	}

	/**
	 * Case of the PacDHLine objects.
	 * 
	 * @param DHParentLine the EY1L line of the block base
	 * @param aPacDHLine the object to treat
	 */
	private void casePacDHLineFromDHBlockBase( EY1L DHParentLine, PacDHLine aPacDHLine) {

		// Nested DH lines take position 100 for the first, then 20 more each time for the rest of
		// the visit.
		if (nuliDH2 == -1) {
			nuliDH2 = 100;
		}
		else {
			nuliDH2 += 20;
		}

		// Only DH lines with a segment produce lines; the segment is composed by a
		// SegmentCompositionPacbaseAndKernelVisitor set up for the screen or dialog.
		if (aPacDHLine.getSegment() != null) {
			SegmentCompositionPacbaseAndKernelVisitor v = new SegmentCompositionPacbaseAndKernelVisitor(
					getPacLinksEntitiesService(),
					generationEntryPoint);

			v.setSegmentCode(aPacDHLine.getSegment().getName());

			instanciateSegmentVisitor(v);

			// Search for the Data Aggregate for Visitor (if exists)
			Iterator<RadicalEntityExtension> extensionsDA = aPacDHLine.getSegment().getExtensions().iterator();

			while (extensionsDA.hasNext()) {
				try {
					PacDataAggregate aggregate = (PacDataAggregate) extensionsDA.next();
				}
				catch (Exception e) {}
			}

			// search for the data unit related to the segment
			String nameOfDataUnit = aPacDHLine.getSegment().getName().substring(0, 2);
			// The data unit is found from the first two characters of the segment name, e.g.
			// "AB10" gives "AB"; the library of its last PacDataUnit extension supplies the
			// delimiter and variant that shape the composition.
			RadicalEntity objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, nameOfDataUnit, "dataunit", ples);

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
			v.doSwitch(aPacDHLine.getSegment());

			Iterator<PacbaseSegment> it = v.getSegmentCompositionLines().iterator();

			while (it.hasNext()) {
				PacbaseSegment ps = it.next();
				// Composition lines are rekeyed with a blank GRG3BIS, type "7 " and G5 "998", and
				// go to screenLines for a screen or to WHELineForDialog for a dialog alone, where
				// casePacScreen or nothing writes them.
				if (ps instanceof EY12) {
					PacbaseSegment.GRCLEEY cleEY12 = ((EY12) ps).get_GRCLEEY_Groupe_Value();
					cleEY12.set_GRG3BIS_Value("    ");
					cleEY12.set_COCA_Value("7 ");
					cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("998");
				}
				else if (ps instanceof EY13) {
					PacbaseSegment.GRCLEEY cleEY13 = ((EY13) ps).get_GRCLEEY_Groupe_Value();
					cleEY13.set_GRG3BIS_Value("    ");
					cleEY13.set_COCA_Value("7 ");
					cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("998");
				}

				if (currentScreen != null) {
					screenLines.add(ps);
				}
				else {
					WHELineForDialog.add(ps);
				}
			}
		}
	}

	/**
	 * this method instantiates EY01 Library Line
	 * @param aPacLibrary : the library to write
	 */
	private void casePacLibrary(PacLibrary aPacLibrary) {
	    // Library line EY01 written straight to screenLines; the library's variant and delimiter
	    // are also kept in varForCELine for the CE line formatting.
	    EY01 screenLibrary = new EY01();
	    PacbaseSegment.GRCLEEY cleEY01 = screenLibrary.get_GRCLEEY_Groupe_Value();

	    cleEY01.set_GRNUTIL_Value("0101");
	    cleEY01.get_GRG9AB_Groupe_Value().set_GRG9_Value("000");

	    screenLibrary = prepLineForLibrary (screenLibrary, aPacLibrary);
	    screenLines.add(screenLibrary);
	    // Variant letter: the Cobol type literal without its first character.
	    varForCELine.variantGenerateBib = aPacLibrary.getCobolType().getLiteral().substring(1);
	    varForCELine.delimGenerateBib = aPacLibrary.getAlphanumericDelimiter();

	    // GO line options of the library join the dialog option set.
	    Iterator<?> goLinesIterator = aPacLibrary.getGOLines().iterator();
	    while (goLinesIterator.hasNext()) {
	    	Object obj = goLinesIterator.next();
	    	if (obj instanceof PacGLine) {
	    		String optionsGO = ((PacGLine)obj).getDescription();
	    		setTabOptions(optionsGO);
	    	}
	    }
	}

	/**
	 * this method instantiates G1 Lines
	 * @param obj : a PacGLine or a PacInputAidGLine
	 */
	private void casePacGLine(Object obj) {
		// Accepts either a plain G line or an input aid, which is first expanded into its detail
		// lines; each resulting line goes through formatGline.
		if (obj instanceof PacInputAidGLine) {
			List ls = detailManager.getAsGLineList((PacInputAidGLine) obj, false);
			Iterator<PacInputAidCompletedDetailManager.AsGLine> it = ls.iterator();
			while (it.hasNext()) {
				PacInputAidCompletedDetailManager.AsGLine pPacGLine = it.next();
				String typ = pPacGLine.getType();
				String desc = pPacGLine.getDescription();
				formatGline(typ, desc);

				// A description that starts with "PSB=" after trimming leads to block lines when
				// the variant condition used for the dialog block base holds. An input aid line
				// has no linked entity, so its block is searched by name.
				if (desc.trim().length() >= 4 && desc.trim().substring(0,4).equals("PSB=")) {
					PacErrorFileOrganizationValues OrgLibErr = currentDialog.getErrorMessageFileOrganization();
					if ((currentVaria.equals("0") || currentVaria.equals("X")) &&
							(currentVarib.equals("1") || currentVarib.equals("3") || currentVarib.equals("4") || ((currentVarib.equals("0") || currentVarib.equals("C") || currentVarib.equals("5") || currentVarib.equals("2")) && (OrgLibErr.equals(PacErrorFileOrganizationValues._D_LITERAL) || organD)))) {
						instantiateWA_HELine (null, typ, desc, pPacGLine);
					}
				}
			}
		} else if (obj instanceof PacGLine) {
			// A plain G line gives its type and description directly, and its linked entity gives
			// the PSB block.
			PacGLine pPacGLine = (PacGLine) obj;
		    String typ = pPacGLine.getLineType();
			String desc = pPacGLine.getDescription();
			formatGline(typ, desc);

			if (desc.trim().length() >= 4 && desc.trim().substring(0,4).equals("PSB=")) {
				PacErrorFileOrganizationValues OrgLibErr = currentDialog.getErrorMessageFileOrganization();
				if ((currentVaria.equals("0") || currentVaria.equals("X")) &&
						(currentVarib.equals("1") || currentVarib.equals("3") || currentVarib.equals("4") || ((currentVarib.equals("0") || currentVarib.equals("C") || currentVarib.equals("5") || currentVarib.equals("2")) && (OrgLibErr.equals(PacErrorFileOrganizationValues._D_LITERAL) || organD)))) {
					instantiateWA_HELine (pPacGLine, typ, desc, null);
				}
			}

			// 	Trouver sous "param="21" zone le mot-clé 'TABLE' ou 'ARRAY' (espace devant et apres)
			if (desc.trim().length() > 0 && desc.startsWith("21")) {
				// A description starting with "21" is scanned after those two characters; a token
				// TABLE or ARRAY sets param21OnGGLine, which later requests MI2 for some variants.
				// Scanning stops at the first match or when tokens run out.
				StringTokenizer tokenizer = new StringTokenizer (desc.substring(2).toUpperCase());
				String token;
				do {
					if (tokenizer.hasMoreTokens()) {
						token = tokenizer.nextToken();
						if (token.length() >= 5 && token.equals("TABLE")) {
							param21OnGGLine = true;
							break;
						}
						if (token.length() >= 5 && token.equals("ARRAY")) {
							param21OnGGLine = true;
							break;
						}
					}
					else {
						break;
					}
				} while (true);
			}
		}
	}

	/**
	 * this method instantiates EY17 W H7 Monitor lines
	 */
	private void instantiateW_H7(PacDialog currentDialog, PacScreen currentScreen, String currentVarib) {
		// Writes a header H7 line for the screen or dialog, then for each dialog monitor a monitor
		// line followed by one line per screen that monitor calls. Nothing is written when the
		// dialog reports no monitor list.
		if (currentDialog.getMonitors() != null) {
			EY17 dialogMonitor = new EY17();
			String XK17_DECLA = "";
			String XK17_COECR = "      ";
			String XK17_FILLER1 = " ";
			String XK17_TCALL = " ";
			String XK17_FILLER9 = "         ";
			String XK17_CPCOB1 = "        ";
			String XK17_CPCOBT = "        ";

			PacbaseSegment.GRCLEEY cleEY17 = dialogMonitor.get_GRCLEEY_Groupe_Value();
			cleEY17.set_GRNUTIL_Value("0101");

			if (currentScreen != null) {		//Monitor line declared on a screen
				cleEY17.set_G2_Value(currentScreen.getName());
				// For a screen only the first two characters of its name form the code, padded to
				// six, e.g. "AB" becomes "AB    ".
				XK17_COECR = currentScreen.getName().substring(0,2);
			} else {							//Monitor line declared on a dialog
				cleEY17.set_G2_Value(currentDialog.getName());
				XK17_COECR = currentDialog.getName();
			}

			cleEY17.set_G1_Value("W");		//H7 Monitor
			cleEY17.set_COCA_Value("H7");
			dialogMonitor.get_GRPR17_Groupe_Value().get_GRCARTE7_Groupe_Value().set_SUITE_Value("M");

			String COECR6c = XK17_COECR + "      ";
			String COECR6 = COECR6c.substring(0, 6);

			// DECLA has a fixed layout: code on 6, filler 1, call type 1, filler 9, program 8,
			// filler 1, transaction 8, 34 characters in all.
			XK17_DECLA = COECR6.concat(XK17_FILLER1).concat(XK17_TCALL).concat(XK17_FILLER9).concat(XK17_CPCOB1).concat(XK17_FILLER1).concat(XK17_CPCOBT);
			dialogMonitor.get_GRPR17_Groupe_Value().get_GRCARTE7_Groupe_Value().set_GRPARAG7_Value(XK17_DECLA);
			screenLines.add(dialogMonitor);

			//Monitor line displayed on a dialog
			Iterator<PacDialogMonitor> monitorLinesIterator = currentDialog.getMonitors().iterator();
			// Monitor lines are numbered from 101; writeEY17Monitor adds one to the number it
			// receives and returns it in its G5 key, read back below.
			int nulig = 100;
			String codTrans = "        ";
			while (monitorLinesIterator.hasNext()) {
				PacDialogMonitor monitorLine = monitorLinesIterator.next();
				EY17 monitorLineToWrite = writeEY17Monitor (monitorLine, nulig);
				if (monitorLineToWrite != null) {
					nulig = Integer.parseInt(monitorLineToWrite.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().get_G5_Value());
					String DECLA = monitorLineToWrite.get_GRPR17_Groupe_Value().get_GRCARTE7_Groupe_Value().get_GRPARAG7_Groupe_Value().toString();
					// Characters 26 to 33 of DECLA are the transaction field (6+1+1+9+8+1 = 26);
					// the called screen lines below repeat it.
					codTrans =  DECLA.substring(26, 34);
					screenLines.add(monitorLineToWrite);
				}

				//Screen called line displayed on a dialog
				Iterator<PacScreenCalledMonitor> screenCalledLinesIterator = monitorLine.getPacScreensCalled().iterator();
				while (screenCalledLinesIterator.hasNext()) {
					PacScreenCalledMonitorImpl screenCalledLines = (PacScreenCalledMonitorImpl) screenCalledLinesIterator.next();
					EY17 screenCalledLinesToWrite = writeEY17ScreenCalled (screenCalledLines, nulig, codTrans);
					if (screenCalledLinesToWrite != null) {
						screenLines.add(screenCalledLinesToWrite);
					}
				}
			}
		}

	}

	/**
	 * this method manages EY17 W H7 Monitor lines displayed on a dialog or on a screen
	 */
	private EY17 writeEY17Monitor (PacDialogMonitor ml, int nulig) {
		// Returns null when no screen is being generated or when the monitor's screen cannot be
		// found, and the caller then writes no monitor line.
		EY17 aEY17 = new EY17();
		PacbaseSegment.GRCLEEY cle = aEY17.get_GRCLEEY_Groupe_Value();

		cle.set_GRNUTIL_Value("0101");

		if (currentScreen != null) {		//Monitor line declared on a screen
			cle.set_G2_Value(currentScreen.getName());
		} else {							//Monitor line declared on a dialog
			cle.set_G2_Value(currentDialog.getName());
		}

		cle.set_G1_Value("W");		//Specific impl. for H7 Monitor
		cle.set_COCA_Value("H7");
		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("BB");
		aEY17.get_GRPR17_Groupe_Value().get_GRCARTE7_Groupe_Value().get_GRNLWSS_Groupe_Value().get_GRNLWS1_Groupe_Value().set_NULIM_Value("BB");
		// The number received is used plus one, in the G5 key and in NULI8.
		nulig = nulig + 1;
		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String.valueOf(nulig));
		aEY17.get_GRPR17_Groupe_Value().get_GRCARTE7_Groupe_Value().get_GRNLWSS_Groupe_Value().set_NULI8_Value(String.valueOf(nulig));
		aEY17.get_GRPR17_Groupe_Value().get_GRCARTE7_Groupe_Value().set_SUITE_Value("M");

		String XK17_DECLA = "";
		String XK17_COECR = "      ";
		String XK17_FILLER1 = " ";
		String XK17_TCALL = " ";
		String XK17_FILLER9 = "         ";
		String XK17_CPCOB1 = "        ";
		String XK17_CPCOBT = "        ";

		// The monitor's name is the code; program and transaction come from the monitor's screen,
		// each padded or cut to 8 characters, e.g. "PGM1" becomes "PGM1    ".
		XK17_COECR = ml.getMonitor().getName();

		String COECR6c = XK17_COECR + "      ";
		String COECR6 = COECR6c.substring(0, 6);

		if (currentScreen != null) {	//Searching for program name & trx code (H linked with the monitor)
			RadicalEntity objSc = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, XK17_COECR, "pacscreen", ples);
			if (objSc instanceof PacScreen) {
				PacScreen screen = (PacScreen)objSc;

				if (screen.getProgramExternalName() != null && screen.getProgramExternalName().trim().length() > 0) {
					String CPCOB1 = screen.getProgramExternalName();
					String CPCOB1c = CPCOB1 + "        ";
					XK17_CPCOB1 = CPCOB1c.substring(0, 8);
				}
				if (screen.getTransactionCode() != null && screen.getTransactionCode().trim().length() > 0) {
					String CPCOBT = screen.getTransactionCode();
					String CPCOBTc = CPCOBT + "        ";
					XK17_CPCOBT = CPCOBTc.substring(0, 8);
				}

				// For a monitor "MON1" with program "PGM1" and transaction "TR01" the result is
				// "MON1  ", two blanks, nine blanks, "PGM1    ", a blank and "TR01    ".
				XK17_DECLA = COECR6.concat(XK17_FILLER1).concat(XK17_TCALL).concat(XK17_FILLER9).concat(XK17_CPCOB1).concat(XK17_FILLER1).concat(XK17_CPCOBT);
				aEY17.get_GRPR17_Groupe_Value().get_GRCARTE7_Groupe_Value().set_GRPARAG7_Value(XK17_DECLA);
				return aEY17;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * this method manages EY17 W H7 Screen Called lines displayed on a dialog
	 */
	private EY17 writeEY17ScreenCalled (PacScreenCalledMonitorImpl scm, int nulig, String codTrans) {
		// Same layout as the monitor line but with SUITE "C", the call type letter and the
		// transaction code of the monitor line; null under the same conditions.
		EY17 aEY17 = new EY17();
		PacbaseSegment.GRCLEEY cle = aEY17.get_GRCLEEY_Groupe_Value();

		cle.set_GRNUTIL_Value("0101");

		if (currentScreen != null) {
			cle.set_G2_Value(currentScreen.getName());
		} else {
			cle.set_G2_Value(currentDialog.getName());
		}

		cle.set_G1_Value("W");
		cle.set_COCA_Value("H7");
		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("BB");
		aEY17.get_GRPR17_Groupe_Value().get_GRCARTE7_Groupe_Value().get_GRNLWSS_Groupe_Value().get_GRNLWS1_Groupe_Value().set_NULIM_Value("BB");
		nulig = nulig + 1;
		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String.valueOf(nulig));
		aEY17.get_GRPR17_Groupe_Value().get_GRCARTE7_Groupe_Value().get_GRNLWSS_Groupe_Value().set_NULI8_Value(String.valueOf(nulig));
		aEY17.get_GRPR17_Groupe_Value().get_GRCARTE7_Groupe_Value().set_SUITE_Value("C"); //Specific format for Screen called line

		String XK17_DECLA = "";
		String XK17_COECR = "      ";
		String XK17_FILLER1 = " ";
		String XK17_TCALL = " ";		//Specifc format for screen called line
		String XK17_FILLER9 = "         ";
		String XK17_CPCOB1 = "        ";
		String XK17_CPCOBT = "        ";

		XK17_COECR = scm.getPacScreen().getName();

		String COECR6c = XK17_COECR + "      ";
		String COECR6 = COECR6c.substring(0, 6);

		if (currentScreen != null) {
			RadicalEntity objSc = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, XK17_COECR, "pacscreen", ples);
			if (objSc instanceof PacScreen) {
				PacScreen screen = (PacScreen)objSc;

				// The program field falls back to the called screen's own name when it has no
				// program external name.
				if (screen.getProgramExternalName() != null && screen.getProgramExternalName().trim().length() > 0) {
					String CPCOB1 = screen.getProgramExternalName();
					String CPCOB1c = CPCOB1 + "        ";
					XK17_CPCOB1 = CPCOB1c.substring(0, 8);
				} else {
					String CPCOB1 = screen.getName();
					String CPCOB1c = CPCOB1 + "        ";
					XK17_CPCOB1 = CPCOB1c.substring(0, 8);
				}

				// Transaction taken from the monitor line's DECLA; the call type is its literal
				// without the first character.
				XK17_CPCOBT = codTrans;
				XK17_TCALL = scm.getCallType().getLiteral().substring(1);

				XK17_DECLA = COECR6.concat(XK17_FILLER1).concat(XK17_TCALL).concat(XK17_FILLER9).concat(XK17_CPCOB1).concat(XK17_FILLER1).concat(XK17_CPCOBT);
				aEY17.get_GRPR17_Groupe_Value().get_GRCARTE7_Groupe_Value().set_GRPARAG7_Value(XK17_DECLA);
				return aEY17;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * this method instantiates the DH lines of the PSB block named on a PSB= line,
	 * together with the DH lines of its PSB or PCB blocks.
	 */
	private void instantiateWA_HELine(PacGLine pPacGLine, String typ, String desc, PacInputAidCompletedDetailManager.AsGLine asPacGLine) {
		// Finds the block of a PSB= line: a plain G line gives its linked entity, an input aid
		// line is searched by the text after "PSB=", e.g. "PSB= BLK1" gives "BLK1".
		RadicalEntity obj = null;
		if (pPacGLine != null){
			obj = pPacGLine.getLinkedEntity();
		}
		else {
			if (asPacGLine != null){
				String codblk = desc.substring(4).trim();
				obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, codblk, "pacblockbase", ples);
			}
		}
		if (obj != null) {
			if (obj instanceof PacBlockBase) {
				PacBlockBase bb = (PacBlockBase)obj;
				// The block is registered before lines naming it are written.
				getPacLinksEntitiesService().registerReference(bb);

				// For variants 00, X0, 0C, 02 and X2, for 01, 03, X1 and X3 when NMONIT is "1",
				// and for 04 and X4 with SSMON, this PSB takes over: psbLineOnGGLine, tested by
				// casePacScreen after the screen's GG lines, then keeps WHELineForDialog out.
				if (varForCELine.currentVari.equals("00") || varForCELine.currentVari.equals("X0") || varForCELine.currentVari.equals("0C") || varForCELine.currentVari.equals("02") || varForCELine.currentVari.equals("X2") || (varForCELine.currentVari.equals("01") || varForCELine.currentVari.equals("03") || varForCELine.currentVari.equals("X1") || varForCELine.currentVari.equals("X3")) && varForCELine.dialogComplement.get_GROPTION_Groupe_Value().get_NMONIT_Value().equals("1") || ((varForCELine.currentVari.equals("04") || varForCELine.currentVari.equals("X4")) && ssmon)) {
					psbLineOnGGLine = true;
					PY3H_COBLOC = bb.getName();
				}

				// Lines are written when this block is the current block name, or when SSMON is on
				// and the dialog has monitors; they go straight to screenLines, not to
				// WHELineForDialog.
				if (PY3H_COBLOC != null && PY3H_COBLOC.equals(bb.getName()) || (ssmon && !currentDialog.getMonitors().isEmpty())) {
					EY1L dhParentLine = writeEY1L (bb);
					screenLines.add(dhParentLine);

					// DH lines numbered from 100; the nested DH lines of each PSB or PCB block are
					// expanded unless NOPSB is "1".
					pcbline = 100;
					Iterator<PacDHLine> dhLinesIterator = bb.getDHLines().iterator();
					while (dhLinesIterator.hasNext()) {
						PacDHLine dhLine = dhLinesIterator.next();
						EY2L dhToWrite1 = writeEY2L (bb, dhLine);
						screenLines.add(dhToWrite1);

						if (!varForCELine.dialogComplement.get_GROPTION_Groupe_Value().get_NOPSB_Value().equals("1")) {
							PacBlockBase base = dhLine.getPsbOrPcb();
							Iterator<PacDHLine> dhLinesIterator2 = base.getDHLines().iterator();
							while (dhLinesIterator2.hasNext()) {
								PacDHLine pdhl = dhLinesIterator2.next();
								casePacDHLineFromDHBlockBase (dhParentLine, pdhl);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Writes H5 lines for GG lines only; calls for other G lines leave everything untouched.
	 */
	private void formatGline(String typ, String desc) {
		if (isGGLine) {
			EY3V GLine = new EY3V();
	        PacbaseSegment.GRCLEEY  cleEY3V = GLine.get_GRCLEEY_Groupe_Value();
	        cleEY3V.set_GRNUTIL_Value("0101");
	        // Screen GG lines carry "A" in G6BIS, which dialog GG lines leave unset.
	        if(isGGLineScreen ) {
	        	cleEY3V.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("A");
	        }
	        if (currentScreen != null) {
	        	cleEY3V.set_G2_Value(currentScreen.getName());
			} else {
				cleEY3V.set_G2_Value(currentDialog.getName());
			}
	        cleEY3V.set_G1_Value("M");
	        cleEY3V.set_COCA_Value("H5");
	        // The first two characters of the description form the G9AB key; with "01" and at
	        // least four characters, the fourth one becomes GA, e.g. "01 X..." gives "X".
	        if (desc != null && desc.length() >= 2){
	        	String codeMat = desc.substring(0,2); 
	    		cleEY3V.set_GRG9AB_Value(codeMat);
	    		if (desc.length() >= 4 && codeMat.equals("01")){//entry code is MAT with a zone in its description 
	    			cleEY3V.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(desc.substring(3,4));								
				}
	    	}
	        GLine = prepLineForGLine(GLine, typ, desc, isGCLine, isGOLine, isGGLine);

	        // Only type "G" lines are written, as an M line and then a W copy rebuilt from its
	        // full content.
	        if (typ.equals("G")) {
	        	screenLines.add(GLine);
	        }

	        GLine = new EY3V(GLine.getCompleteContentForSegment());
			cleEY3V = GLine.get_GRCLEEY_Groupe_Value();
			cleEY3V.set_G1_Value("W");
			if (typ.equals("G")) {
				screenLines.add(GLine);
			}
			// After a GG line of a non-HELP screen, once the dialog options are known, the W H5
			// help line is written once, as in casePacScreen.
			if (currentScreen != null) {
				if(!currentScreen.getName().substring(2).equals("HELP") && !lineWH5HWrited && dialogOptionUpdate){
					
					// Search the help screen in the generation perimeter
					String nameOfHelpScreen = currentDialog.getName().concat("HELP");
					RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, nameOfHelpScreen, "pacscreen", ples);
					if(obj instanceof PacScreen){
						currentHelpScreen = (PacScreen)obj;

						if((currentHelpScreen.getProgramExternalName().trim().length() > 0 
								|| varForCELine.dialogComplement.get_GROPTION_Groupe_Value().get_NMONIT_Value().equals("1"))
								&& (currentHelpScreen.getTransactionCode().length()>0 
										|| !varForCELine.dialogComplement.get_GROPTION_Groupe_Value().get_NMONIT_Value().equals("1"))){
									 GLine = new EY3V(GLine.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());
									 cleEY3V = GLine.get_GRCLEEY_Groupe_Value();
									 cleEY3V.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("H");

									 cleEY3V.set_GRG9AB_Value("03");

									 GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRNULIGX_Groupe_Value().set_NULIG_Value("999");
									 GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRDEBLIB_Groupe_Value().get_GRSYNGR_Groupe_Value().set_SYNMO_Value("03");
									 // SYNOP follows the same rule as in casePacScreen: the
									 // transaction code with NMONIT "1", else the program external
									 // name.
									 if (varForCELine.dialogComplement.get_GROPTION_Groupe_Value().get_NMONIT_Value().equals("1")) {
										 GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRDEBLIB_Groupe_Value().get_GRSYNGR_Groupe_Value().set_SYNOP_Value(currentHelpScreen.getTransactionCode());
									 } else {
										 GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRDEBLIB_Groupe_Value().get_GRSYNGR_Groupe_Value().set_SYNOP_Value(currentHelpScreen.getProgramExternalName());
									 }

									 screenLines.add(GLine);
									 lineWH5HWrited=true;
						}
					}
				}
			} 

		}
	}

	/* 
	 * CE Lines  
	 */
	
	private void casePacCELineScreenCall(
			PacCELineScreenCall aPacCElineScreen) {
		// CE lines are skipped for HELP screens, whose name after its first two characters is
		// "HELP", such as "ABHELP". The context's lines are cleared, filled by the CE line
		// visitor, then copied to screenLines.
		if(!currentScreen.getName().substring(2).equals("HELP")){
			varForCELine.initScreenLines();
			ceLineVisitor.doSwitch(aPacCElineScreen);
			screenLines.addAll(varForCELine.getScreenLines());
		}
		
	}

	// Manage display and sub-schema of current Category
	PacScreenDisplayUseValues currentDisplayUseValue = PacScreenDisplayUseValues._NONE_LITERAL;

	/**
	 * Display use and sub-schema of the latest segment call: a NONE display use does not replace
	 * an earlier one, and a NONE sub-schema is stored as _0.
	 */
	PacScreenSubSchemaValues currentSubSchemaValue = PacScreenSubSchemaValues._NONE_LITERAL;

	
	private void casePacCELineCategory(PacCELineCategory aPacCElineCat) {
		if(!currentScreen.getName().substring(2).equals("HELP")){
			varForCELine.initScreenLines();
			ceLineVisitor.doSwitch(aPacCElineCat);
			screenLines.addAll(varForCELine.getScreenLines());
		}
	}

	private void casePacCELineField(PacCELineField aPacCElineField) {
		if(!currentScreen.getName().substring(2).equals("HELP")){
			varForCELine.initScreenLines();
			ceLineVisitor.doSwitch(aPacCElineField);
			screenLines.addAll(varForCELine.getScreenLines());
			// Fields get a second pass for the specific standard screen and indicator lines,
			// written after the field's own lines.
			varForCELine.initScreenLines();
			ceLineVisitor.formatCElineFieldSpecificStandartScreen(aPacCElineField);
			ceLineVisitor.formatCElineFieldIndicator(aPacCElineField);
			screenLines.addAll(varForCELine.getScreenLines());
		}
	}

	
	private void casePacCELineLabel(PacCELineLabel aPacCElineLab) {
		if(!currentScreen.getName().substring(2).equals("HELP")){
			varForCELine.initScreenLines();
			ceLineVisitor.doSwitch(aPacCElineLab);
			screenLines.addAll(varForCELine.getScreenLines());
		}
	}

	
	/*
	 * CS Lines
	 */
	
	/**
	 * Private class which keeps the block base, sub-schema and record type of a CS line segment call
	 */
	private class ExternalNameCSline {
		/**
		 * Block base, sub-schema and record type of a segment call that has a block base.
		 */
		private PacBlockBase blockBaseCSline;
		private PacScreenSubSchemaValues subSchemaCSLine;
		private PacScreenRecordTypeValues recordTypeCSLine;
		
		PacBlockBase getBlockBase() {
			return blockBaseCSline;
		}
		void setBlockBase(PacBlockBase bbCSline) {
			blockBaseCSline=bbCSline;
		}
		
		PacScreenSubSchemaValues getSubSchemaCSLine() {
			return subSchemaCSLine;
		}
		void setSubSchemaCSLine(PacScreenSubSchemaValues ssCSLine) {
			subSchemaCSLine = ssCSLine;			
		}
		
		PacScreenRecordTypeValues getRecordTypeCSLine() {
			return recordTypeCSLine;
		}
		void setRecordTypeCSLine(PacScreenRecordTypeValues rtCSLine) {
			recordTypeCSLine=rtCSLine;
		}
		
		
	}

	/**
	 * Define the hashmap(key: Code_segment) to store External Name information from CS_LINE_SEGMENT_CALL during
	 * generation of CS_LINE_SEGMENT_CALL
	 */
	private HashMap<String, ExternalNameCSline> listCodeSegmentBlockBase = new HashMap<String, ExternalNameCSline>();

	
	/**
	 * Read CS line and fill only the listCodeSegmentBlockBase when the blockBase is not null
	 * @param aCSLineSegmentCall
	 * @return listCodeSegmentBlockBase
	 */
	private HashMap<String, ExternalNameCSline> initializeBlocBaseForCSLines(PacCSLineSegmentCall aCSLineSegmentCall) {
		// Stores the block base, sub-schema and record type of a segment call under its segment
		// code; a later call with the same code replaces the entry. Data element calls and
		// organisation S segment calls without a block base read it back.
		if (aCSLineSegmentCall.getBlockBase()!=null){
			ExternalNameCSline externalName = new ExternalNameCSline();
			externalName.setBlockBase(aCSLineSegmentCall.getBlockBase());
			externalName.setSubSchemaCSLine(aCSLineSegmentCall.getSubSchema());
			externalName.setRecordTypeCSLine(aCSLineSegmentCall.getRecordTypeValue());
			listCodeSegmentBlockBase.put(aCSLineSegmentCall.getSegmentCode(), externalName);
		}
		return listCodeSegmentBlockBase;
	}

    /** segment call lines, keyed by segment code followed by category nature */
    private HashMap<String, PacCSLineSegmentCall> listPacCSLineSegmentCall = new HashMap<String, PacCSLineSegmentCall>();

	
	/**
	 * Read CS line and fill only the listPacCSLineSegmentCall when the categoryNature is not null
	 * @param aCSLineSegmentCall
	 * @return listPacCSLineSegmentCall
	 */
	public HashMap<String, PacCSLineSegmentCall> initializePacCSLineSegmentCall(PacCSLineSegmentCall aCSLineSegmentCall) {
		if (aCSLineSegmentCall.getCategoryNature()!=null){
			// Key is the segment code followed by the category literal, e.g. "AB10" and "_R" give
			// "AB10_R"; createHCline and the data element handler look calls up by code and
			// category to reuse their organisation.
			listPacCSLineSegmentCall.put(aCSLineSegmentCall.getSegmentCode()+aCSLineSegmentCall.getCategoryNature().getLiteral(), aCSLineSegmentCall);
		}
		return listPacCSLineSegmentCall;
	}

	
	/**
	 * List of the CS lines with a category nature (_H,_I...) not null
	 */
	private HashMap<String, PacAbstractCSLine> listAllPacCSLine = new HashMap<String, PacAbstractCSLine>();

	
	/**
	 * Récupération de toutes les lignes CS, segment 2F avec une catégorie
	 * @param aCSLine
	 * @return
	 */
	public HashMap<String, PacAbstractCSLine> initializeAllPacCSLine(PacAbstractCSLine aCSLine) {
		if (aCSLine.getCategoryNature()!=null){
			// Keyed like listPacCSLineSegmentCall; the segment call handler checks whether a line
			// with the previous segment code and the same category is present.
			listAllPacCSLine.put(aCSLine.getSegmentCode()+aCSLine.getCategoryNature().getLiteral(), aCSLine);
		}
		return listAllPacCSLine;
	}

	
	/**
	 * List of the CS lines (segment 2F)
	 */
	private ArrayList<PacAbstractCSLine> listAllCSLines = new ArrayList<PacAbstractCSLine>();

	
	/**
	 * Adds the CS line to the list when its category nature is not null
	 * @param aCSLine
	 * @return
	 */
	public ArrayList<PacAbstractCSLine> initializeAllCSLines(PacAbstractCSLine aCSLine) {
		if (aCSLine.getCategoryNature()!=null){
			// Every CS line with a category, in visiting order; searchForUseForPrior and the data
			// element handler scan it.
			listAllCSLines.add(aCSLine);
		}
		return listAllCSLines;
	}

	
		
	/**
	 * The map of the CS lines Structure
	 */
	private HashMap <PacScreenCategoryNatureValues, ArrayList<PacScreenCsLineRankOrder.CSLineStructure>> mapOfCSLinesStructure;

		
	/**
	 * Temporary list of Screne lines with the lines CS
	 */
	ArrayList<PacbaseSegment> screenLinesBeforeWLines;

	
	/**
	 * Initialise the CSLineStructure object to keep the values of the list Iterator of the CS lines 
	 * @param csLinesIterator
	 * @return a map of CS lines
	 */
	public HashMap <PacScreenCategoryNatureValues, ArrayList<PacScreenCsLineRankOrder.CSLineStructure>> initializeDatasForCsLines (Iterator<PacAbstractCSLine> csLinesIterator) {
		// Builds, with the dialog pattern, the per-category structure holding each CS line's
		// display and reception numbers. It must run before any CS line is handled, since
		// initializeNumbersForCSLines reads the map.
		PacScreenCsLineRankOrder csLineRO = new PacScreenCsLineRankOrder(PacbasePattern.DIALOG);
		mapOfCSLinesStructure = csLineRO.initializeDatasForCsLines(csLinesIterator);
		return mapOfCSLinesStructure;
	}

	/**
	 * Initialise the values number display of recept of the CS line 
	 * @param csLine
	 */
	private void initializeNumbersForCSLines(PacAbstractCSLine csLine){
		// Finds the structure entry whose CS line equals this one within its category's list.
		ArrayList<PacScreenCsLineRankOrder.CSLineStructure> l = mapOfCSLinesStructure.get(csLine.getCategoryNature());
		Iterator<PacScreenCsLineRankOrder.CSLineStructure> it = l.iterator();
		PacScreenCsLineRankOrder.CSLineStructure cs = null;
		while (cs == null && it.hasNext()){
			cs = it.next();
			if (!cs.getCSLine().equals(csLine)){
				cs = null;
			}
		}
		if (cs != null){
			// A non-zero number from the entry becomes current. With no number, the WA H1 counters
			// drop to 0 when the entry marks a preceding segment and keep their value otherwise,
			// while the plain counters always keep theirs. Display 3 gives 3 to both display
			// counters; display 0 with a preceding segment gives 0 to the WA H1 counter only.
			numberOfCSSegmentCall_Display_ForWAH1 = (cs.getNumberDisplay() != 0) ? cs.getNumberDisplay()  : (cs.isSegPrec() ? 0 : numberOfCSSegmentCall_Display_ForWAH1);
			numberOfCSSegmentCall_Recept_ForWAH1 = (cs.getNumberRecept() != 0) ? cs.getNumberRecept()  : (cs.isSegPrec() ? 0 : numberOfCSSegmentCall_Recept_ForWAH1);
			numberOfCSSegmentCall_Display = (cs.getNumberDisplay() != 0) ? cs.getNumberDisplay() : numberOfCSSegmentCall_Display;
			numberOfCSSegmentCall_Recept = (cs.getNumberRecept() != 0) ? cs.getNumberRecept() : numberOfCSSegmentCall_Recept;
		}
		// previousSegment changes only for entries that carry a display or reception number.
		if (cs != null && ((cs.getNumberDisplay() != 0) || (cs.getNumberRecept() != 0))) previousSegment = cs.isSegPrec();
	}

		
		
	/**
	 * Instantiate a H2 D line from a H2 B line
	 * @param aEY2H
	 * @return EY2H
	 */
	private EY2H instanciateH2_D_lineFrom_B_line(
			EY2H aEY2H) {
		// The D line is a full copy of the B line with GRG3BIS "D   " and G5 set to the display
		// rank, e.g. 12 gives "012".
		EY2H anotherEY2H = new EY2H(aEY2H.getCompleteContentForSegment());
		anotherEY2H.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("D   ");
		// Get number CS segment call and format right
		String numOrdreCS = String.valueOf(numberOfCSSegmentCall_Display);
        String str = "000" + numOrdreCS;			        
        String numOrdreCSDigit  = (str.substring (str.length() - 3));
        anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value( numOrdreCSDigit);
		return anotherEY2H;
	}

	
	/**
	 * Instantiate WC or HT from a line GC or GG
	 * HT exist per column
	 * @param line
	 */
	public void instanciateWC_HTForGGSegment(PacbaseGeneratorForSQL.SQLGGLineForDag line) {
		// One W A HT line per SQL access line. Its G4A6 key is the segment code, a blank and the
		// access code, e.g. "AB10" and "XY" give "AB10 XY"; G7 holds the order character and G8
		// "C" or "R" depending on isAdd.
		EY1C aEY00 = new EY1C();
		
		PacbaseSegment.GRCLEEY cle = aEY00.get_GRCLEEY_Groupe_Value();
		cle.set_GRNUTIL_Value("0101");
		cle.set_G2_Value(currentScreen.getName());
		cle.set_G1_Value("W");
		cle.set_GRG3BIS_Value("A");
		cle.set_COCA_Value("HT");
		
		StringBuilder sb = new StringBuilder(line.getSegmentCodeInCS());
		sb.append(' ').append(line.getAccessCode());
		
		cle.get_GRG4A7_Groupe_Value().set_GRG4A6_Value(sb.toString());
		cle.get_GRG4A7_Groupe_Value().set_G7_Value(String.valueOf(line.getOrdre()));
		if(line.isAdd()){
			cle.set_G8_Value("C");
		}else{
			cle.set_G8_Value("R");
		}
		// Orders W, O and P put the column followed by the host variable in the body.
		if (line.getOrdre()=='W' || line.getOrdre()=='O' || line.getOrdre()=='P'){
			aEY00.set_GRPR19_Value(line.getColumn()+line.getHostvariable());
		}else{
			if (line.getColumn()!=null){//HT Line
				 aEY00.set_GRPR19_Value(line.getColumn());
				 // A column with a host variable adds a second line copied from the key with G7
				 // "H" and the host variable as body; it follows the same writing rule as the main
				 // line and comes before it.
				 if(line.getHostvariable()!=null && line.getHostvariable().trim().length()>0){
					 
					//Creation d'une ligne B
					EY1C bEY00 = new EY1C(aEY00.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());
					PacbaseSegment.GRCLEEY cleb = bEY00.get_GRCLEEY_Groupe_Value();
					cleb.get_GRG4A7_Groupe_Value().set_G7_Value("H");
					bEY00.set_GRPR19_Value(line.getHostvariable());
					
					if (varForCELine.currentCategory.equals("_R")) {
						screenLines.add(bEY00);
					} else if (line.getAccessCode().equals(
							"RN")
							|| line.getAccessCode().equals(
									"DC")
							|| line.getAccessCode().equals(
									"CL")) {
						// Do nothing
					} else {
						screenLines.add(bEY00);
					}
				 }
			 }else {
				 
				 // A line with a blank order and no column carries the display rank on three
				 // digits in G9 and the organisation in GAAB, with the description as body.
				 if (line.getOrdre()==' '){
					cle.set_G8_Value(" ");
					// Get number CS segment call and format right
					String numOrdreCS = String.valueOf(numberOfCSSegmentCall_Display);
			        String str = "000" + numOrdreCS;			        
			        String numOrdreCSDigit  = (str.substring (str.length() - 3));
					cle.get_GRG9AB_Groupe_Value().set_GRG9_Value( numOrdreCSDigit);
					cle.get_GRG9AB_Groupe_Value().set_GRGAAB_Value(line.getOrg());							
				 }
				aEY00.set_GRPR19_Value(line.getDescription());
			}
		}
		
		// In category _R every line is written; in other categories lines with access code RN, DC
		// or CL are dropped.
		if (varForCELine.currentCategory.equals("_R")) {
			screenLines.add(aEY00);
		} else if (line.getAccessCode().equals(
				"RN")
				|| line.getAccessCode().equals(
						"DC")
				|| line.getAccessCode().equals(
						"CL")) {
			// Do nothing
		} else {
			screenLines.add(aEY00);
		}
	}

	
	
	/**
	 * Instantiate CS lines with an equivalent DL1 segment
	 * Instantiate a H2 B line from the CS line with category
	 * @param csLine
	 * @return a H2 Line
	 */
	private EY2H instanciateEY2Hfrom(PacAbstractCSLine csLine) {
		EY2H aEY2H = new EY2H();
		PacbaseSegment.GRCLEEY cle = aEY2H.get_GRCLEEY_Groupe_Value();
    	cle.set_GRNUTIL_Value("0101");
 		if (currentScreen!=null) {
			cle.set_G2_Value(currentScreen.getName());
 		} else {
 			cle.set_G2_Value(currentDialog.getName());
 		}
    	cle.set_G1_Value("W");
    	cle.set_GRG3BIS_Value("B   ");
    	cle.set_COCA_Value("H2");
    	if (!csLine.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL)) {
    		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(String.valueOf(csLine.getCategoryNature()).substring(1));
    	}
		String numOrdreCS = String.valueOf(numberOfCSSegmentCall_Recept);
        String str = "000" + numOrdreCS;			        
        String numOrdreCSDigit  = (str.substring (str.length() - 3));
		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value( numOrdreCSDigit);
		String numLigneCS = String.valueOf(csLine.getLineNumber()); 
        str = "00" + numLigneCS;
        String numLigneCSDigit  = (str.substring (str.length() - 2));    				
		cle.get_GRG4A7_Groupe_Value().set_G7_Value(numLigneCSDigit);
 
		EY2H.GRPR2H pr2H = aEY2H.get_GRPR2H_Groupe_Value();
		if (currentScreen!=null) {
	    	pr2H.set_COECR_Value(currentScreen.getName());
 		} else {
 			pr2H.set_COECR_Value(currentDialog.getName());
 		}
		pr2H.set_GRCOSEGE_Value(csLine.getSegmentCode());
    	pr2H.set_NULIM_Value(csLine.getLineNumber());
    	// Generation limit letter, or a blank when NONE.
    	if (!csLine.getGenerationLimit().equals(PacScreenGenerationLimitValues._NONE_LITERAL)) {
    		aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(String.valueOf(csLine.getGenerationLimit()).substring(1));
    	}else {
    		aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(" ");
    	}
    	pr2H.set_COSEGR_Value(csLine.getPreviousSegmentCode());
    	String accessKeySource = csLine.getAccessKeySource();
    	pr2H.set_GRZACLE_Value(accessKeySource);

		// When the first four characters of the access key source end the screen name, the rest
		// from index 5 becomes CORUM: screen "XY0010" and source "0010 CLIENT" give "CLIENT".
		// Sources shorter than four characters leave it unset, and a matching four-character
		// source gives an empty CORUM.
		if (accessKeySource.length() > 3 && currentScreen != null) {
			String aks = accessKeySource.substring(0,4);		
			if (currentScreen.getName().endsWith(aks)) {
				aks = accessKeySource.length() > 4 ? accessKeySource.substring(5) : "";
				pr2H.set_CORUM_Value(aks);	
			}	
		}
    			
    	// CLENM takes the data element name, else the access key text.
    	if (csLine.getDataElement()!=null) {
        	pr2H.set_CLENM_Value(csLine.getDataElement().getName());
    	}else {
    		pr2H.set_CLENM_Value(csLine.getAccessKey());
    	}    	
 
    	if (!csLine.getOrganization().equals(PacScreenOrganizationValues._NONE_LITERAL)) {
    		pr2H.set_ORGA_Value(String.valueOf(csLine.getOrganization()).substring(1));
    	}
    	if (!csLine.getDescriptionType().equals(PacScreenDescriptionTypeValues._NONE_LITERAL)) {
    		pr2H.set_DESCR_Value(String.valueOf(csLine.getDescriptionType()).substring(1));
    	}
    	if (!csLine.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL)) {
    		pr2H.set_ICAT_Value(String.valueOf(csLine.getCategoryNature()).substring(1));
    	} 
    	if (!csLine.getControlBreak().equals(PacScreenControlBreakValues._NONE_LITERAL)) {
    		pr2H.set_TOPRUP_Value(String.valueOf(csLine.getControlBreak()).substring(1));
    	}
    	// Generate level on two digits, e.g. 3 gives "03".
    	String gl ="00" +String.valueOf((csLine.getGenerateLevel()));
		pr2H.set_NIVST_Value(gl.substring(gl.length()-2));
    	if (!csLine.getSubSchema().equals(PacScreenSubSchemaValues._NONE_LITERAL)) {
    		pr2H.set_NUSSC_Value(String.valueOf(csLine.getSubSchema()).substring(1));
    	}
    	if (csLine.getExternalName()!=null) {
    		pr2H.set_GRNOMEXT_Value(csLine.getExternalName());
    	}
		
    	return aEY2H;
	}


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
		// Returns the lines for a segment or data element call: W A H1 lines for reception and
		// display and, depending on organisation, H2 lines for SQL join records, DH hierarchy
		// lines and segment composition lines. The caller adds them all to screenLines in this
		// order.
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

		// The G4A7 key starts as the external-name group of the reference H2 line and is replaced
		// below when a block base is known.
		cle.set_GRG4A7_Value(aEY2H_ref.get_GRPR2H_Groupe_Value().get_GRNOMEXT_Groupe_Value()
				.getCompleteContentForSegment());

		if (currentDBD != null) {
			// Without an external name from the caller, the block name padded to six is used, or
			// its external name padded to eight when the trimmed names differ, e.g. block "BASE"
			// gives "BASE  ".
			if (externalName == null) {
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
				// A record type other than NONE follows after a blank, e.g. "BASE  " and type "_T"
				// give "BASE T".
				if (!currentRecordType.getLiteral().equals("_None")) {
					externalName = externalName.trim() + " " + currentRecordType.getLiteral().substring(1);
				}
				cle.set_GRG4A7_Value(externalName);
			}
		}

		// The segment code is split into G7 and G9, e.g. "AB10" gives "AB" and "10"; the category
		// letter goes in GA and the WA H1 reception rank on three digits in GB.
		cle.get_GRG4A7_Groupe_Value().set_G7_Value(aCSLineSegmentCall.getSegmentCode().substring(0, 2));

		cle.get_GRG9AB_Groupe_Value().set_GRG9_Value(aCSLineSegmentCall.getSegmentCode().substring(2));

		if (!aCSLineSegmentCall.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL)) {
			cle.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value()
					.set_GA_Value(String.valueOf(aCSLineSegmentCall.getCategoryNature()).substring(1));
		}

		String numOrdreCS = String.valueOf(numberOfCSSegmentCall_Recept_ForWAH1);
		String str = "000" + numOrdreCS;
		String numOrdreCSDigit = str.substring(str.length() - 3);

		cle.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(numOrdreCSDigit);

		// Add the EY2H part to the cle part
		aEY2H = new EY2H(aEY2H.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment()
				+ aEY2H_ref.get_GRPR2H_Groupe_Value().getCompleteContentForSegment());

		// The rebuilt line takes the call's own generation limit rather than the one copied from
		// the reference line.
		if (!aCSLineSegmentCall.getGenerationLimit().equals(PacScreenGenerationLimitValues._NONE_LITERAL)) {
			aEY2H.get_GRPR2H_Groupe_Value()
					.set_ACCESS_Value(String.valueOf(aCSLineSegmentCall.getGenerationLimit()).substring(1));
		} else {
			aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(" ");
		}

		// The reception line's text is fixed here; the display line is a copy whose GB holds the
		// display rank. Fields set afterwards on only one of them, such as PRFNO and DESCA, make
		// them differ further.
		String begOfEY2H = aEY2H.getCompleteContentForSegment();

		EY2H anotherEY2H = new EY2H(begOfEY2H);
		numOrdreCS = String.valueOf(numberOfCSSegmentCall_Display_ForWAH1);
		str = "000" + numOrdreCS;
		numOrdreCSDigit = str.substring(str.length() - 3);

		// Set the W A H1 segment CLE
		cle = anotherEY2H.get_GRCLEEY_Groupe_Value();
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
			// For block organisations with a block base, the block is registered, its GO options
			// set the PREFIX and DESCR flags, and its DR lines give the data base names.
			getPacLinksEntitiesService().registerReference(currentDBD);
			Iterator<?> goLinesIterator = currentDBD.getGOLines().iterator();
			String TYDBD = " ";
			while (goLinesIterator.hasNext()) {
				Object obj = goLinesIterator.next();
				if (obj instanceof PacGLine) {
					String optionsGO = ((PacGLine) obj).getDescription();
					// PREFIX=NO marks the display line unless the organisation is 2; DESCR=ALL
					// sets DESCA only for organisation 2 or S.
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
				// Organisation letters map to a block kind: the listed ones to "B", 2 to "2", 7 to
				// "7", others to a blank.
				TYDBD = "B";
			} else if (currentOrganisation.equals(PacScreenOrganizationValues._2_LITERAL)) {
				TYDBD = "2";
			} else if (currentOrganisation.equals(PacScreenOrganizationValues._7_LITERAL)) {
				TYDBD = "7";
			}
			if (TYDBD != "2") {
				if (currentDBD != null) {
					Iterator<PacDRLine> drLinesIterator1 = currentDBD.getDRLines().iterator();
					boolean segmentFoundOnDR = false;
					// K lines by segment name, used below to find the key of a referenced table.
					HashMap<String, PacKLine> listKlines = instantiateListKlines(drLinesIterator1);
					PacKLine objK = null;
					// A fresh iterator is needed, since instantiateListKlines consumed the first
					// one.
					Iterator<PacDRLine> drLinesIterator = currentDBD.getDRLines().iterator();
					while (drLinesIterator.hasNext()) {
						Object obj = drLinesIterator.next();
						if (obj instanceof PacDRLine) {
							PacDRLine drLine = (PacDRLine) obj;
							// A DR line applies when its SQL record type equals the call's type T
							// or V, or when the call has no record type and the DR line's type is
							// T or V.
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
									// The first applying DR line of the called segment fixes the
									// names, provided the sub-schema is NONE, the record type is
									// NONE, or the sub-schema literal equals the DR key type
									// literal; segmentFoundOnDR keeps later DR lines from changing
									// them.
									if (currentSubSchema.equals(PacScreenSubSchemaValues._NONE_LITERAL)
											|| aCSLineSegmentCall.getRecordTypeValue().getLiteral().equals("_None")
											|| subSchemaForCSLine.equals(keyTypeDRLine)) {
										segmentFoundOnDR = true;
										aEY2H.set_GRNOMX27_Value(drLine.getDataBaseObjectExternalName());
										anotherEY2H.set_GRNOMX27_Value(drLine.getDataBaseObjectExternalName());
										// Block name of the H1 lines: the block's external name on
										// eight characters, else the call's own block name on
										// eight, else the external name computed above; a record
										// type name other than "_None" is appended without its
										// first character.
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

										// Version "0000" when blank; block type literal without
										// its first two characters.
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
								// While the called segment has not been found, an applying DR line
								// of another segment sets the aggregate name and the block name as
								// names.
								if (!currentDag.getName().equals(drLine.getSegment().getName()) && !segmentFoundOnDR) {
									aEY2H.set_GRNOMX27_Value(currentDag.getName());
									anotherEY2H.set_GRNOMX27_Value(currentDag.getName());
									aEY2H.set_NOMEXB_Value(currentDBD.getName());
									anotherEY2H.set_NOMEXB_Value(currentDBD.getName());
								}
							}
							// With organisation S, J-type DR lines tied to the called segment, as
							// referenced table or as own segment, produce an extra H2 line naming
							// the constraint.
							if (currentOrganisation.equals(PacScreenOrganizationValues._S_LITERAL)
									&& aCSLineSegmentCall instanceof PacCSLineSegmentCall
									&& drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._J_LITERAL)) {
								String referencedTable = "";
								String constraintName = "";
								if (drLine.getReferencedTable() != null) {
									referencedTable = drLine.getReferencedTable().getName();
									constraintName = drLine.getDataBaseObjectExternalName();
								} else if (drLine.getDataBaseObjectExternalName() != null) {
									// Without a referenced table, the object external name holds
									// the constraint in its first eight characters and the table
									// from index 9, e.g. "CONSTR01 TABLE1" gives "CONSTR01" and
									// "TABLE1".
									referencedTable = drLine.getDataBaseObjectExternalName().substring(9);
									constraintName = drLine.getDataBaseObjectExternalName().substring(0, 8);
								}
								if (currentDag.getName().equals(referencedTable)
										|| currentDag.getName().equals(drLine.getSegment().getName())) {
									// Built from the key text only, so its body holds just the
									// fields set below.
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
									// The rank of the referenced table's key field among the
									// screen's variable fields goes in NUERR9 on three digits,
									// e.g. 7 gives "007"; it is 0 when not found, when no K line
									// exists or when the aggregate is not the referenced table.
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
										// When a table refers to itself, a copy with rank "000" is
										// added before the ranked line.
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
					// Two sorts in EBCDIC order: first by the first 44 characters, then by
					// characters 128 to 134. Collections.sort is stable, so the result is ordered
					// by the second range with ties kept in the order of the first. At this point
					// the list holds only the join lines.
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

		// With organisation D, each DH line of the call's block that matches the segment produces
		// an H2 line numbered 15, followed by one line per ancestor found in the same block,
		// numbered 14, 13 and so on.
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
					// PS blocks are skipped, and matching uses the segment name of each DH line.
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
							// The climb stops at a parent with no name or with no DH line in the
							// block.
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

		// For organisation D, blank-G3 copies of both H1 lines follow. When the segment's name
		// differs from its code, its composition lines are added, EY12 and EY13 ones rekeyed as
		// type "7 " with G5 "999", then A H2 copies of those EY12 and EY13 lines, all keyed with
		// the call's segment code.
		if (currentOrganisation.equals(PacScreenOrganizationValues._D_LITERAL)
				&& aCSLineSegmentCall instanceof PacCSLineSegmentCall) {
			EY2H aEY2HforOrgD = new EY2H(aEY2H.getCompleteContentForSegment());
			aEY2HforOrgD.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value(" ");
			list.add(aEY2HforOrgD);

			EY2H anotherEY2HforOrgD = new EY2H(anotherEY2H.getCompleteContentForSegment());
			anotherEY2HforOrgD.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value(" ");
			list.add(anotherEY2HforOrgD);

			PacCSLineSegmentCall pacSegment = (PacCSLineSegmentCall) aCSLineSegmentCall;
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
				// Data unit and library are found as in casePacDHLineFromDHBlockBase.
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
						// The EY12 copies also carry the organisation letter, the literal without
						// its first character.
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
		return list;
	}

    /**
	 * Utility to build the HC screen line, filling it in according to a Cobol screen line
	 * 
	 * @param aCSLine
	 *            the Cobol screen line
	 */
	private EY1C createHCline(PacAbstractCSLine aCSLine) {

		// Builds the W A HC line of a CS line: G4 holds the first two characters of the segment
		// code and G5 "000" by default. The body gives uses, the data element or access key,
		// formats and lengths. Segment calls write it in the second pass; data element calls write
		// it for block organisations.
		EY1C aEY1C = new EY1C();

		PacbaseSegment.GRCLEEY cle = aEY1C.get_GRCLEEY_Groupe_Value();

		cle.set_GRNUTIL_Value("0101");

		// screen/dialog code
		if (currentScreen != null) {
			cle.set_G2_Value(currentScreen.getName());
		} else {
			cle.set_G2_Value(currentDialog.getName());
		}

		// screen line code
		cle.set_G1_Value("W");

		cle.set_GRG3BIS_Value("A   ");
		cle.set_COCA_Value("HC");

		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(aCSLine.getSegmentCode().substring(0, 2));
		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("000");

		// A key exists when the line has a non-blank access key or a data element.
		boolean keyOK = aCSLine.getAccessKey() != null && aCSLine.getAccessKey().trim().length() > 0
				|| aCSLine.getDataElement() != null;
		String segCode = aCSLine.getSegmentCode().substring(2);
		if (segCode.equals("00")) {
			segCode = "000";
		}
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

		// Line number on two digits, "00" when 0.
		if (aCSLine.getLineNumber() > 0) {
			String lineNumber1 = String.valueOf(aCSLine.getLineNumber());
			String paddedLineNumber = "00" + lineNumber1;
			lineNumber = paddedLineNumber.substring(paddedLineNumber.length() - 2);
		}

		String TYDBD = " ";
		PacScreenOrganizationValues currentOrganisationA = null;
		if (!aCSLine.getOrganization().equals(PacScreenOrganizationValues._NONE_LITERAL)) {
			currentOrganisationA = aCSLine.getOrganization();
		} else {
			// A data element call without organisation borrows it from a segment call with the
			// same code: same category first, then for NONE the R and Z calls, for R the NONE and
			// Z calls, for Z the R and NONE calls.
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

		// For block kinds B and 7, G9 holds the category letter and the two-digit line number,
		// e.g. R and 3 give "R03", or a blank and the number when there is no category.
		if (TYDBD.equals("B") || TYDBD.equals("7")) {
			if (!aCSLine.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL)) {
				String paddedLineNumber = "00" + lineNumber;
				String lineNumberS = paddedLineNumber.substring(paddedLineNumber.length() - 2);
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

		// Without a data element, the access key stands as the field name and all three lengths
		// are "00000"; nothing more is filled.
		if (currentDataElement == null) {
			aEY1C.get_GRPR19_Groupe_Value().set_CORUB_Value(aCSLine.getAccessKey());
			aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBS_Value("00000");
			aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBI_Value("00000");
			aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBE_Value("00000");

			return aEY1C;
		}

		aEY1C.get_GRPR19_Groupe_Value().set_CORUB_Value(currentDataElement.getName());

		// "P" marks a line that follows a preceding segment, as recorded by
		// initializeNumbersForCSLines.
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
		Iterator<DataDescriptionExtension> extensions;
		// The last PacDataElementDescription among the description's extensions is used; its
		// parent, when present, gives CORUG and the label when the element's own label is blank.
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
		// The element's own Cobol type gives VARIA as the second character of its name.
		if (aCSLine.getDataElement() != null && aCSLine.getDataElement().getExtensions() != null) {

			extensions2 = aCSLine.getDataElement().getExtensions().iterator();

			while (extensions2.hasNext()) {
				try {
					pacde = (PacDataElement) extensions2.next();
				} catch (Exception e) {
				}
			}
			PacProgramVariantValues cobolType = pacde.getGenerationParameter().getCobolType();
			if (cobolType != null && cobolType.getName().length() > 1)
				aEY1C.set_VARIA_Value(pacde.getGenerationParameter().getCobolType().getName().substring(1, 2));
		}

		// Formats, lengths and type are filled only when a description extension was found.
		if (pacded != null) {
			return prepLineForDataElementAndHisMother(pacded, pacdedPar, aEY1C);
		}
		return aEY1C;
	}

	private EY1C prepLineForDataElementAndHisMother(PacDataElementDescription pacded, PacDataElementDescription pacdedPar,
			EY1C aEY1C) {

		// Fills formats, usage, lengths, type and blank-when-zero from the element's description,
		// using the parent's description for any format the element leaves empty.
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

		if (pacded.getOutputFormat().length() > 0) {
			grLibelAndFormat.set_PICTUS_Value(pacded.getOutputFormat());
			// Characters from index 14 of the output format go in PICTUC.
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

		char usageDEChar = pacded.getInternalUsage().getLiteral().charAt(1);

		// Lengths come from ExtractUtil.GetCobolLength for the output (S), internal (I) and input
		// (E) formats; only the internal one uses the element's usage character, the one after the
		// literal's first character.
		grLibelAndFormat.set_LORUBS_Value(String.valueOf(ExtractUtil.GetCobolLength(pacded, "S", 'D')));
		grLibelAndFormat.set_LORUBI_Value(String.valueOf(ExtractUtil.GetCobolLength(pacded, "I", usageDEChar)));
		grLibelAndFormat.set_LORUBE_Value(String.valueOf(ExtractUtil.GetCobolLength(pacded, "E", 'D')));

		// type
		String type = PacTransformationDataElementType.transformDataElementType(pacded.getType());
		aEY1C.get_GRPR19_Groupe_Value().set_TYRUB_Value(type);

		if (pacded.getBlkWhenZero().equals(PacBlankWhenZeroValues._TRUE_LITERAL)) {
			aEY1C.get_GRPR19_Groupe_Value().set_SUPIC_Value("Z");
		}

		// With a parent, the lengths of empty formats are recomputed from the parent, an inherited
		// usage is replaced by the parent's, and TYRUB is always taken from the parent's type.
		if (pacdedPar != null) {

			if (pacded.getOutputFormat().length() < 1)
				grLibelAndFormat.set_LORUBS_Value(String.valueOf(ExtractUtil.GetCobolLength(pacdedPar, "S", 'D')));

			// usage
			if (pacded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL)) {
				grLibelAndFormat.set_USAGEI_Value(String.valueOf(pacdedPar.getInternalUsage().getLiteral().substring(1)));
			}

			// The internal length uses the usage already decided above, so an inherited usage
			// yields the parent's length under the parent's usage.
			if (pacded.getInternalFormat().length() < 1) {
				char usage = grLibelAndFormat.get_USAGEI_Value().charAt(0);
				grLibelAndFormat.set_LORUBI_Value(String.valueOf(ExtractUtil.GetCobolLength(pacdedPar, "I", usage)));
			}

			if (pacded.getInputFormat().length() < 1) {
				grLibelAndFormat.set_LORUBE_Value(String.valueOf(ExtractUtil.GetCobolLength(pacdedPar, "E", 'D')));
			}

			type = PacTransformationDataElementType.transformDataElementType(pacdedPar.getType());
			aEY1C.get_GRPR19_Groupe_Value().set_TYRUB_Value(type);

			// An inherited blank-when-zero follows the parent's setting.
			if (pacded.getBlkWhenZero().equals(PacBlankWhenZeroValues._INHERITED_LITERAL)
					&& pacdedPar.getBlkWhenZero().equals(PacBlankWhenZeroValues._TRUE_LITERAL)) {
				aEY1C.get_GRPR19_Groupe_Value().set_SUPIC_Value("Z");
			}

		}
		return aEY1C;
	}

	/**
	 * Records, in the first pass, the SQL access lines of a segment call so afterVisitingCSLines
	 * can write them. Nothing is recorded without a PacDataAggregate extension of the segment or
	 * without a block base.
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

			// Access lines are extracted only for a screen, with the PACSQL option, and for block
			// organisations; the organisation letter passed is the character after the literal's
			// first.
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

				lsSQLAccessForDag = PacbaseGeneratorForSQL.extractGGLineForDag(currentScreen, pacdag,
						aCSLineSegmentCall.getSegmentCode(), aCSLineSegmentCall.getOrganization().getLiteral()
								.substring(1, 2), aCSLineSegmentCall.getBlockBase());
			}
			// The SQLDag keeps the call's uses and category; an existing entry for the segment
			// code is kept, so the first call of a code wins.
			if (!lsSQLAccessForDag.isEmpty()) {
				PacbaseGeneratorForSQL.SQLDag sqldag = new PacbaseGeneratorForSQL.SQLDag(aCSLineSegmentCall.getSegmentCode());
				sqldag.setReceptionUse(aCSLineSegmentCall.getReceptionUse().getLiteral().substring(1, 2));
				sqldag.setDisplayUse(aCSLineSegmentCall.getDisplayUse().getLiteral().substring(1, 2));
				sqldag.setCategory(aCSLineSegmentCall.getCategoryNature().getLiteral().substring(1, 2));
				sqldag.getLsgg().addAll(lsSQLAccessForDag);

				if (lsSQLAccess.get(aCSLineSegmentCall.getSegmentCode()) == null)
					lsSQLAccess.put(aCSLineSegmentCall.getSegmentCode(), sqldag);
			}
		}
	}

	/**
	 * Handles a segment call in both passes. The first records the call in the lookup maps; the
	 * second writes composition, HQ and H5 lines, the HC line, the H2 B, H1 and H2 D lines. In
	 * both passes it stores this call's H2 lines for later data element calls and prepares the HS
	 * line for organisation D.
	 */
	private void casePacCSLineSegmentCall(PacCSLineSegmentCall aCSLineSegmentCall) {
		// Ranks are taken first, so every line built below uses this call's numbers.
		initializeNumbersForCSLines(aCSLineSegmentCall);
		varForCELine.currentCategory = aCSLineSegmentCall.getCategoryNature().getLiteral();

		if (firstCall) {
			if (aCSLineSegmentCall.getBlockBase() != null) {
				initializeBlocBaseForCSLines(aCSLineSegmentCall);
			}
			initializePacCSLineSegmentCall(aCSLineSegmentCall);
			memorizeGGLines(aCSLineSegmentCall);
		}

		// Use letters per segment code for the SQL validity check: the character after the
		// literal's first.
		lsSQLDisplayUseForDag.put(aCSLineSegmentCall.getSegmentCode(), aCSLineSegmentCall.getDisplayUse().getLiteral()
				.substring(1, 2));

		lsSQLReceptionUseForDag.put(aCSLineSegmentCall.getSegmentCode(), aCSLineSegmentCall.getReceptionUse()
				.getLiteral().substring(1, 2));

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

		// Organisation maps to a block kind: the listed letters to "B", 2 to "2", 7 to "7", others
		// to a blank.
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

		// The called segment becomes currentDag, read later by createH1Line and by data element
		// calls.
		currentDag = aCSLineSegmentCall.getSegment();

		if (firstCall == false) {
			SegmentCompositionPacbaseAndKernelVisitor segmentVisitor = new SegmentCompositionPacbaseAndKernelVisitor(
					getPacLinksEntitiesService(), generationEntryPoint);

			// The composition visitor is configured for the screen, or for the dialog when no
			// screen is generated, and told the segment code of the CS line.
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
			// Data unit from the first two characters of the segment name; the library of its last
			// PacDataUnit extension gives the delimiter and variant.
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

			// The common part of a segment code ends in "00", e.g. "AB10" gives "AB00". It counts
			// as called when allCSLinesCreated holds a line for that code followed by a blank, "R"
			// or "Z".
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
			// For block kinds B and 2 the composition lines are adjusted: EY12 lines get
			// organisation "S" for kind B, and EY13 lines get their labels, formats and sub-schema
			// filtering.
			if (TYDBD == "B" || TYDBD == "2") {
				for (Iterator<?> segmentsComp1 = segmentVisitor.getSegmentCompositionLines().iterator(); segmentsComp1
						.hasNext();) {
					Object obj = segmentsComp1.next();
					if (obj instanceof EY12) {
						EY12 ey12Obj = (EY12) obj;
						if (TYDBD == "B") {
							ey12Obj.set_ORGA_Value("S");
							// For a segment outside the common part, copies of the G8 "2" and "3"
							// EY12 lines are kept; they are written later with G9 "00 " when no
							// common segment exists.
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

						// The field is looked up as a data element; its R and E D lines give the
						// label and picture, otherwise the field code stands as label. Kind 2
						// clears the label.
						RadicalEntity objNewDE = PacbaseModelService.SearchRadicalEntityDuringGeneration(
								generationEntryPoint, nameOfCorub, "dataelement", ples);

						if (objNewDE instanceof DataElement) {
							prepDLineTypeRForElt((DataElement) objNewDE, ey13Obj);
							prepDLineTypeEForElt((DataElement) objNewDE, ey13Obj);
						} else {
							ey13Obj.set_LIRUBC_Value(ey13Obj.get_CORUB_Value());
						}

						if (TYDBD == "2") {
							ey13Obj.set_LIRUBC_Value("");
						}

						// With a sub-schema other than NONE and _0, fields not sent in it are
						// marked for removal.
						if (currentSubSchemaValue != null && currentSubSchemaValue != PacScreenSubSchemaValues._NONE_LITERAL && currentSubSchemaValue != PacScreenSubSchemaValues._0_LITERAL) {
							selectDEForSubschema(ey13Obj, listCorubToRemove,
									currentSubSchemaValue.getLiteral().substring(1));
						} else {
							PacBlockBase bb = aCSLineSegmentCall.getBlockBase();
							if (bb != null) {
								// Otherwise, for record type V, the first V DR line of the block
								// for this segment whose key type is a digit selects the
								// sub-schema used to filter fields.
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
								// Without a called common part, aggregate fields of a segment
								// whose name or code ends in "00" are removed, except those whose
								// COFIM is "R*".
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

			// Organisation D adds no composition lines here; createH1Line supplies them.
			if (!currentOrganisation.equals(PacScreenOrganizationValues._D_LITERAL)) {
				screenLines.addAll(listSegment);
			}

			// Marked fields are removed from screenLines once the composition lines are in.
			if (listCorubToRemove != null) {
				screenLines.removeAll(listCorubToRemove);
			}

			// Lignes H5 pour les lignes CD à déporter sur l'écran
			if ((TYDBD == "B" || TYDBD == "7")
					&& varForCELine.dialogComplement.get_GROPTION_Groupe_Value().get_XSQLIN_Value().equals("1")) {
				// With the SQLIND option and kind B or 7, fields whose STRCO1 is "O" or "P" and
				// whose segment and field code are a key of listCorubForWBH5 get a W B H5 line,
				// copied from the listed line and rekeyed on this screen.
				for (Iterator<?> segmentsComp = segmentVisitor.getSegmentCompositionLines().iterator(); segmentsComp
						.hasNext();) {
					Object obj = segmentsComp.next();
					if (obj instanceof EY13) {
						EY13 ey13Obj = (EY13) obj;
						EY13 aEY13 = new EY13(ey13Obj.getCompleteContentForSegment().toString());

						// Pour la structure sélectionnée, on rajoute les
						// lignes H5 selon les lignes CD à déporter
						if (aEY13.get_STRCO1_Value().equals("O") || aEY13.get_STRCO1_Value().equals("P")) {

							// Segment code rebuilt from G7 and the trimmed G9, e.g. "AB" and "10"
							// give "AB10"; followed by the field code it forms the key into
							// listCorubForWBH5.
							String cosege1 = aEY13.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_G7_Value();
							String cosege2 = aEY13.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value()
									.get_GRG9_Groupe_Value().toString().trim();
							String cosege = cosege1.concat(cosege2);

							String cosegeAndCorub = cosege.concat(ey13Obj.get_CORUB_Value());
							boolean writeWBH5 = varForCELine.listCorubForWBH5.containsKey(cosegeAndCorub);

							if (writeWBH5) {

								EY1I existingLine = (varForCELine.listCorubForWBH5.get(cosegeAndCorub));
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

			// For block organisations every field also gets an HQ copy; a field flagged "U" has
			// both its levels lowered by one.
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
							int psNIVRU = Integer.parseInt(aEY13.get_NIVRU_Value());
							aEY13.set_NIVRU_Value(psNIVRU - 1);
							aEY13.set_NIVRUR_Value(psNIVRU - 1);
						}
						
						// With a sub-schema n other than NONE and _0, the copy is written only
						// when character n-1 of the CA value is "O", e.g. sub-schema 3 reads the
						// third character.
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
				// For description type NONE or 2 outside the common part, the common segment of
				// the same prefix is composed too when it exists, e.g. "AB10" adds "AB00".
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

					// Without a common segment the kept G8 "2" and "3" lines are written with G9
					// "00 ".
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

		// Block base, sub-schema and record type are reset, then taken from this call or, for
		// organisation S without a block base, from the call recorded earlier under the same code.
		currentDBD = null;
		currentSubSchema = null;
		currentRecordType = null;

		if (aCSLineSegmentCall.getBlockBase() != null) {
			currentDBD = aCSLineSegmentCall.getBlockBase();
			currentSubSchema = aCSLineSegmentCall.getSubSchema();
			currentRecordType = aCSLineSegmentCall.getRecordTypeValue();
		} else if (currentOrganisation.equals(PacScreenOrganizationValues._S_LITERAL)
				&& listCodeSegmentBlockBase.get(aCSLineSegmentCall.getSegmentCode()) != null) {
			ExternalNameCSline extNameCSLine = listCodeSegmentBlockBase.get(aCSLineSegmentCall.getSegmentCode());
			currentDBD = extNameCSLine.getBlockBase();
			currentSubSchema = extNameCSLine.getSubSchemaCSLine();
			currentRecordType = extNameCSLine.getRecordTypeCSLine();
		}

		// HC Line
		EY1C aEY1C = createHCline(aCSLineSegmentCall);
		// On ne met pas EY1C lors du premier appel
		if (firstCall == false) {
			// The HC line is built in both passes but written only in the second.
			screenLines.add(aEY1C);
		}
		// HA Line
		EY2H aEY2H = instanciateEY2Hfrom(aCSLineSegmentCall);
		// Uses and names of the H2 line: the block base name replaces the external name when both
		// are given, with the record type in TYRCQ.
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

		if (aCSLineSegmentCall.getBlockBase() != null && aCSLineSegmentCall.getBlockBase().getName().length() > 0) {
			pr2H.set_GRNOMEXT_Value(aCSLineSegmentCall.getBlockBase().getName());
			if (!aCSLineSegmentCall.getRecordTypeValue().getName().equals("_None")) {
				pr2H.get_GRNOMEXT_Groupe_Value().set_TYRCQ_Value(
						aCSLineSegmentCall.getRecordTypeValue().getName().substring(1));
			}
		}
		pr2H.set_GRCOSEG_Value(aCSLineSegmentCall.getSegment().getName());
		pr2H.set_TYDBD_Value(TYDBD);

		// Organisation D names the block in COBLOC.
		if (currentDBD != null && currentOrganisation.equals(PacScreenOrganizationValues._D_LITERAL)) {
			pr2H.get_GRNOMEXT_Groupe_Value().set_COBLOC_Value(currentDBD.getName());
		}

		if (firstCall == false) {
			// Second pass: both write flags restart true for each segment call. WA is suppressed
			// when a previous segment code is given but listAllPacCSLine holds no line under it
			// with this category.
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
						while (currentSegmentCall != null && currentSegmentCall.getPreviousSegmentCode() != null
								&& currentSegmentCall.getPreviousSegmentCode().length() > 0) {
							displayUseForPriorSegment = PacScreenDisplayUseValues._NONE_LITERAL;
							receptionUseForPriorSegment = PacScreenReceptionUseValues._NONE_LITERAL;

							priorSegmentCall = searchForUseForPrior(currentSegmentCall, true, false);
							currentSegmentCall = priorSegmentCall;
						}

					}
					// The reception chain is walked back while each previous segment has a
					// reception use; H2 is suppressed unless the walk ends on a segment without a
					// previous code that has one. If B follows A and A has a reception use and no
					// previous code, the loop finds A, stops and keeps H2; if A had none, the
					// search fails and H2 is suppressed.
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
							if (receptionUseForPriorSegment.equals(PacScreenReceptionUseValues._NONE_LITERAL)) {
								setWriteWBH2(false);
							}
						}
					}
				}

				// H2R
				if (isWriteWBH2()) {
					// H2 B line of the segment call.
					screenLines.add(aEY2H);
				}

				// External name cut or padded to eight characters, e.g. "CUSTOMERFILE" gives
				// "CUSTOMER" and "ABC" gives "ABC     ".
				String externalName = null;
				if (aCSLineSegmentCall.getExternalName() != null && aCSLineSegmentCall.getExternalName().length() > 0) {
					String paddedExternalName = aCSLineSegmentCall.getExternalName() + "        "; //$NON-NLS-1$
					externalName = paddedExternalName.substring(0, 8);
				}

				screenLines.addAll(createH1Line(aCSLineSegmentCall, aEY1C, aEY2H, currentDBD, externalName));

				// H2D
				if (numberOfCSSegmentCall_Display_ForWAH1 != 0) {

					// An H2 D copy is written when the call has a WA H1 display rank; with control
					// break C or E an H0 line of the call's data element follows.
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

		// Stored in both passes: data element calls copy the "R" line of their segment code, so
		// the segment call must have been handled before them.
		allCSLinesCreated.put(aCSLineSegmentCall.getSegmentCode() + "R", aEY2H);
		allCSLinesCreated.put(aCSLineSegmentCall.getSegmentCode() + "D", instanciateH2_D_lineFrom_B_line(aEY2H));

		// Initialisation d'un HS potentiel si Ecran Composite
		if (currentOrganisation.equals(PacScreenOrganizationValues._D_LITERAL)) {
			// For organisation D with a dialog block base and the INDEXS option, the call is
			// recorded for the HS line.
			if (currentDialog.getPacBlockBase() != null
					&& varForCELine.dialogComplement.get_GROPTION_Groupe_Value().get_INDEXS_Value().equals("1")) {
				initforHSLine(aCSLineSegmentCall);
			}
		}
	}

  
  /**
   * Search for display or receipt for the previous segment
   * @param aCSLineSegmentCall Current pacAbstractCSLine
   * @param searchForDisplay A boolean that indicates we search for a display
   * @param searchForRecept A boolean that indicates we search for a receipt
   * @return The previous segment that contains display or receipt (null of evry other cases)
   */
  private PacAbstractCSLine searchForUseForPrior(PacAbstractCSLine aCSLineSegmentCall,boolean searchForDisplay,boolean searchForRecept){
    // Scans listAllCSLines for the first line whose code is this line's previous segment code,
    // with the same category and the requested use other than NONE and N; it stores that use and
    // returns the line, otherwise null. The use fields are set here but not reset, so
    // casePacCSLineSegmentCall resets them before each call.
    PacAbstractCSLine priorSegment = null;
    Iterator<PacAbstractCSLine> csl = listAllCSLines.iterator();
    PacAbstractCSLine csLineForPriorSegment = null;
    while(csl.hasNext()){
      Object objCSL = csl.next();
      csLineForPriorSegment= (PacAbstractCSLine)objCSL;
      if(aCSLineSegmentCall.getPreviousSegmentCode().equals(csLineForPriorSegment.getSegmentCode()) && 
          aCSLineSegmentCall.getCategoryNature().equals(csLineForPriorSegment.getCategoryNature())){
        if(searchForDisplay && !csLineForPriorSegment.getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL)
              && !csLineForPriorSegment.getDisplayUse().equals(PacScreenDisplayUseValues._N_LITERAL)){
            displayUseForPriorSegment =  csLineForPriorSegment.getDisplayUse();
            break;
          }else if(searchForRecept && !csLineForPriorSegment.getReceptionUse().equals(PacScreenReceptionUseValues._NONE_LITERAL)
              && !csLineForPriorSegment.getReceptionUse().equals(PacScreenReceptionUseValues._N_LITERAL)){
            receptionUseForPriorSegment =  csLineForPriorSegment.getReceptionUse();
            break;
        } 
      }
    }  
    if(csLineForPriorSegment != null && (searchForDisplay && !displayUseForPriorSegment.equals(PacScreenDisplayUseValues._NONE_LITERAL) || (searchForRecept && !receptionUseForPriorSegment.equals(PacScreenReceptionUseValues._NONE_LITERAL)))){
      if(csLineForPriorSegment instanceof PacCSLineSegmentCall){
        return csLineForPriorSegment;
      }else if(csLineForPriorSegment instanceof PacCSLineDataElementCall){
        return csLineForPriorSegment;
      }
    }
    return priorSegment;
  }

  
  /**
   * Records the PCB or database description block of the called segment and,
   * once the segment is known, reads the G lines of the PSB to build its HS line.
   * @param csline The segment call line.
   */
  private void initforHSLine(PacCSLineSegmentCall csline){
    // The first call for a segment only records the PCB or database description of the call. Later
    // calls complete the entry and scan the PSB's DH lines: the PCB's line gives PROCSEQ, and the
    // database description's DH line for the segment gives the LCHILD, XDFLD and SRCH values.
    if(lsBlocs.get(csline.getSegment().getName()) == null){
      genInfosForHSLine genInfos = new genInfosForHSLine(currentDialog.getPacBlockBase());
      genInfos.setSegmentCode(csline.getSegment().getName());
      // A PC block is the PCB; DR, DP and DL blocks are the database description.
      if(csline.getBlockBase().getBlockType().equals(PacBlockBaseTypeValues._PC_LITERAL)){
        genInfos.setPcb(csline.getBlockBase());
      }
      if(csline.getBlockBase().getBlockType().equals(PacBlockBaseTypeValues._DR_LITERAL) || csline.getBlockBase().getBlockType().equals(PacBlockBaseTypeValues._DP_LITERAL)
          || csline.getBlockBase().getBlockType().equals(PacBlockBaseTypeValues._DL_LITERAL)){
        genInfos.setDatabaseDescription(csline.getBlockBase());
      }
      lsBlocs.put(csline.getSegment().getName(), genInfos);
    }else{
      genInfosForHSLine genInfos = lsBlocs.get(csline.getSegment().getName());
      if(csline.getBlockBase().getBlockType().equals(PacBlockBaseTypeValues._PC_LITERAL)){
        genInfos.setPcb(csline.getBlockBase());
      }
      if(csline.getBlockBase().getBlockType().equals(PacBlockBaseTypeValues._DR_LITERAL) || csline.getBlockBase().getBlockType().equals(PacBlockBaseTypeValues._DP_LITERAL)
          || csline.getBlockBase().getBlockType().equals(PacBlockBaseTypeValues._DL_LITERAL)){
        genInfos.setDatabaseDescription(csline.getBlockBase());
      }
      if(!genInfos.getPsb().getDHLines().isEmpty()){
        Iterator it = genInfos.getPsb().getDHLines().iterator();
        String extPCB = "";
        String extDes = "";
        String procseq = "";
        String qnmseg = "";
        List<String> lscorub = new ArrayList<String>();
        boolean lchildName = false;
        while(it.hasNext()){
          PacDHLine dhlinePSB = (PacDHLine)it.next();
          if(dhlinePSB.getPsbOrPcb().equals(genInfos.getPcb())){
            extPCB = genInfos.getPcb().getExternalName();
            if(!dhlinePSB.getGGLines().isEmpty()){
              Iterator itGGPcb = dhlinePSB.getGGLines().iterator();
              while(itGGPcb.hasNext()){
                PacGLine gline = (PacGLine)itGGPcb.next();
                List<AsGLine> list = formatGLines(gline);
                if(!list.isEmpty()){
                  Iterator itlines = list.iterator();
                  while(itlines.hasNext()){
                    AsGLine line = (AsGLine)itlines.next();
                    if(line.getType().equals("G")){
                      // The PROCSEQ value is the rest of the description after "PROCSEQ=", trimmed
                      // on the right.
                      if(line.getDescription().contains("PROCSEQ=")){
                        procseq = LengthAndPositionVisitor.trimRight(line.getDescription().substring(line.getDescription().indexOf("PROCSEQ=")+8));
                      }
                    }
                  }
                }
              }
            }
          }
          if(dhlinePSB.getPsbOrPcb().equals(genInfos.getDatabaseDescription())){
            extDes = genInfos.getDatabaseDescription().getExternalName();
            if(!genInfos.getDatabaseDescription().getDHLines().isEmpty()){
              Iterator itDHDatabaseDescription = genInfos.getDatabaseDescription().getDHLines().iterator();
              while(itDHDatabaseDescription.hasNext()){
                PacDHLine dhlineDD = (PacDHLine)itDHDatabaseDescription.next();

                if(dhlineDD.getSegment().getName().equals(genInfos.getSegmentCode()) && !dhlineDD.getGGLines().isEmpty()){
                  Iterator itGGDHDD = dhlineDD.getGGLines().iterator();
                  while(itGGDHDD.hasNext()){
                    PacGLine gline = (PacGLine)itGGDHDD.next();
                    List<AsGLine> list = formatGLines(gline);
                    if(!list.isEmpty()){
                      boolean xdfld = false;
                      Iterator itlines = list.iterator();
                      while(itlines.hasNext()){
                        AsGLine line = (AsGLine)itlines.next();
                        if(line.getType().equals("G")){
                          // LCHILD must carry the PROCSEQ in its second parameter; XDFLD gives the
                          // name after "NAME="; a SRCH in a G line after its XDFLD gives the
                          // search field codes.
                          if(line.getDescription().contains("LCHILD")){
                            lchildName = foundParamNameOnLchild(line.getDescription() ,procseq);
                          }
                          if(line.getDescription().contains("XDFLD")){
                            qnmseg = LengthAndPositionVisitor.trimRight(line.getDescription().substring(line.getDescription().indexOf("NAME=")+5));
                            xdfld = true;
                          }
                          if(xdfld && line.getDescription().contains("SRCH")){
                            lscorub = foundLsRubonSrch(line.getDescription());
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // The HS line is written only when the PCB and the database description share an external
        // name, the LCHILD check passed and search fields were found.
        if(extDes.equals(extPCB) && lchildName && !lscorub.isEmpty()){
          genInfos.setQnmseg(qnmseg);
          genInfos.getLsCorub().addAll(lscorub);
          createHSLine(genInfos);
        }
      }
    }
  }

  /**
   * Builds the HS line of the segment and adds it once to the screen lines.
   * @param genInfos The collected informations of the segment.
   */
  private void createHSLine(genInfosForHSLine genInfos){
    // Key on the screen with the PCB name in G4A6 and the segment code split into G7 and G9. Each
    // search field that is a data element adds its format through findPacded, and the first five
    // entries fill CORUB to CORUB5. The line is written once per segment.
    EY4S ey4s = new EY4S();
    PacbaseSegment.GRCLEEY cle = ey4s.get_GRCLEEY_Groupe_Value();
    cle.set_GRNUTIL_Value("0101");
    cle.set_G2_Value(currentScreen.getName());
    cle.set_G1_Value("W");
    cle.set_COCA_Value("HS");
    cle.get_GRG4A7_Groupe_Value().set_GRG4A6_Value(genInfos.getPcb().getName());
    cle.get_GRG4A7_Groupe_Value().set_G7_Value(genInfos.getSegmentCode().substring(0,2));
    cle.get_GRG9AB_Groupe_Value().set_GRG9_Value(genInfos.getSegmentCode().substring(2));
    for(int i = 0; i<genInfos.getLsCorub().size();i++){
      String corub = genInfos.getLsCorub().get(i);
      if(corub.trim().length() > 0 ){
        RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, corub, "dataelement", ples);
        if(obj != null && obj instanceof DataElement){
          findPacded((DataElement)obj ,genInfos);
        }
      }
    }
    for(int i = 0;i < genInfos.getLsRub().size();i++){
      ArrayList<String> list = genInfos.getLsRub().get(i);
      if(i==0){
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB_Groupe_Value().set_QRUBDL_Value(list.get(0));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB_Groupe_Value().set_PICTUI_Value(list.get(1));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB_Groupe_Value().set_LORUBI_Value(list.get(2));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB_Groupe_Value().set_USAGEI_Value(list.get(3));
      }
      if(i==1){
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB2_Groupe_Value().set_QRUBDL_Value(list.get(0));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB2_Groupe_Value().set_PICTUI_Value(list.get(1));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB2_Groupe_Value().set_LORUBI_Value(list.get(2));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB2_Groupe_Value().set_USAGEI_Value(list.get(3));
      }
      if(i==2){
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB3_Groupe_Value().set_QRUBDL_Value(list.get(0));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB3_Groupe_Value().set_PICTUI_Value(list.get(1));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB3_Groupe_Value().set_LORUBI_Value(list.get(2));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB3_Groupe_Value().set_USAGEI_Value(list.get(3));
      }
      if(i==3){
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB4_Groupe_Value().set_QRUBDL_Value(list.get(0));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB4_Groupe_Value().set_PICTUI_Value(list.get(1));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB4_Groupe_Value().set_LORUBI_Value(list.get(2));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB4_Groupe_Value().set_USAGEI_Value(list.get(3));
      }
      if(i==4){
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB5_Groupe_Value().set_QRUBDL_Value(list.get(0));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB5_Groupe_Value().set_PICTUI_Value(list.get(1));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB5_Groupe_Value().set_LORUBI_Value(list.get(2));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB5_Groupe_Value().set_USAGEI_Value(list.get(3));
      }
    }
    ey4s.set_QNMSEG_Value(genInfos.getQnmseg());
    ey4s.set_COSEG_Value(genInfos.getSegmentCode());
    if(!genInfos.isHSWrited()){
      screenLines.add(ey4s);
      genInfos.setHSWrited(true);
    }
  }

  /**
   * Adds the name, internal format, length and usage of the data element
   * (or of its parent) to the segment's list of search fields.
   * @param de The data element.
   * @param genInfos The collected informations of the segment.
   */
  private void findPacded(DataElement de,genInfosForHSLine genInfos){
    // Collects the name, the internal format of the element or else its parent, then the internal
    // length and usage of the element when its usage is not N. When it is N, length and usage come
    // from the parent only if the parent's usage is N too.
    PacDataElementDescription pacded = null;
    if(de.getDataDescription() != null && de.getDataDescription().getExtensions() != null){
      Iterator<DataDescriptionExtension> extensions = de.getDataDescription().getExtensions().iterator();
      while(extensions.hasNext()){
        try{
          pacded = (PacDataElementDescription)extensions.next();
        }catch(Exception e){}
      }
    }
    PacDataElementDescription pacdedPar = null;
    if(pacded != null && pacded.getParent() != null){
      DataElement parentDataElement = pacded.getParent();
      Iterator<DataDescriptionExtension> extensionsPar = parentDataElement.getDataDescription().getExtensions().iterator();
      while(extensionsPar.hasNext()){
        try{
          pacdedPar = (PacDataElementDescription)extensionsPar.next();
        }catch(Exception e){}
      }
    }
    ArrayList<String> infosRub = new ArrayList<String>();
    infosRub.add(de.getName());
    if(pacded.getInternalFormat().length() > 0){
      infosRub.add(pacded.getInternalFormat());
    }else if(pacdedPar != null && pacdedPar.getInternalFormat() != null){
      infosRub.add(pacdedPar.getInternalFormat());
    }
    char usageDEChar = pacded.getInternalUsage().getLiteral().charAt(1);
    if(!pacded.getInternalUsage().equals(PacDataElementInternalUsageValues._N_LITERAL)){
      infosRub.add(String.valueOf(ExtractUtil.GetCobolLength(pacded ,"I", usageDEChar)));
      infosRub.add(pacded.getInternalUsage().getLiteral().substring(1));
    }else if(pacdedPar != null && pacdedPar.getInternalUsage().equals(PacDataElementInternalUsageValues._N_LITERAL)){
      infosRub.add(String.valueOf(ExtractUtil.GetCobolLength(pacdedPar ,"I", usageDEChar)));
      infosRub.add(pacdedPar.getInternalUsage().getLiteral().substring(1));
    }
    genInfos.getLsRub().add(infosRub);
  }

  
  private List<String> foundLsRubonSrch(String description) {
    List<String> list = new ArrayList<String>();
    // Takes the text between "SRCH=(" and the first ")" and splits it on commas, e.g.
    // "SRCH=(F1,F2)" gives F1 and F2.
    String lsrub = description.substring(description.indexOf("SRCH=(")+6,description.indexOf(")"));
    StringTokenizer st = new StringTokenizer(lsrub,",");  
    while(st.hasMoreTokens()) {  
      String token  = st.nextToken();
      if(!token.equals(",")){
        list.add(token);
      }
    }  
    return list;
  }

  private boolean foundParamNameOnLchild(String description, String procseq) {
    // For NAME=(SEG1,DBD1) the text after the first comma, "DBD1", is tested; the result is true
    // when it contains procseq, so an empty procseq always matches.
    String name = description.substring(description.indexOf("NAME=(")+1,description.indexOf(")"));
    String param = "";
    int index = name.indexOf(",");
    if( index > 0 ){
      param = name.substring(index+1);
    }
    if(param.contains(procseq)){
      return true;
    }
    return false;
  }

  /**
   * Format all the G lines in different lines.
   * The format creates one line by PCB, LCHILD, XDFLD...
   * @param gline A gline represents a Generation Line.
   * @return A list of gLines.
   */
  private List<AsGLine> formatGLines(PacGLine gline) {
    // A plain type G line gives one AsGLine with its description; input aids and lines generated
    // from virtual or guided input aids are replaced by the detail manager's expansion.
    List<AsGLine> list = new ArrayList<AsGLine>();
    StringBuffer buffer = new StringBuffer();
    // For all non input aid, we put description in a list
    if(gline.getLineType().equals("G")){
      AsGLine line = new AsGLine(gline.getLineType());
      line.setDescription(gline.getDescription());
      list.add(line);
    }
    
    // Different cases is the GLine is a InputAid, a GenerationFromVirtualInputAid or a GenerationFromGuidedInputAid
    if(gline instanceof PacInputAidGLineImpl){
      list = detailManager.getAsGLineList((PacInputAidGLine) gline, true);
    }else if(gline instanceof PacGenElemFromVirtualInputAidImpl){
      PacGenElemFromVirtualInputAidImpl impl = (PacGenElemFromVirtualInputAidImpl)gline;
      list = detailManager.getAsGLineList((PacGenElemFromVirtualInputAid) gline, true);
    }else if(gline instanceof PacGenElemFromGuideInputAidImpl){
      PacGenElemFromGuideInputAidImpl impl = (PacGenElemFromGuideInputAidImpl)gline;
      list = detailManager.getAsGLineList((PacGenElemFromGuideInputAid) gline, true);
    }
    return list;
  }

	/**
	 * Cases for CS_LINES
	 */
	private void casePacCSLineDataElementCall(PacCSLineDataElementCall aCsLineDataElementCall) {

		// Handles a data element call. Besides recording it while firstCall is true, it writes in
		// every pass: the segment's H2 B and H1 lines and an H2 D line when the call opens a new
		// group, an HC line for block organisations, then its own H2 line and its D copy.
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

		// Without a segment call for the same code and category the call is an orphan: a new one
		// when the previous orphan had another code, a continuation when it had the same.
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
			// Ranks are refreshed for new orphans and for calls with a use of their own.
			initializeNumbersForCSLines(aCsLineDataElementCall);
		}

		// Catch display use for DAG List
		PacScreenDisplayUseValues displayValue = aCsLineDataElementCall.getDisplayUse();
		if (displayValue != PacScreenDisplayUseValues._NONE_LITERAL) {
			this.currentDisplayUseValue = displayValue;

			// Use letters are replaced only for segment codes already recorded by a segment call.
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
		// A change of category also forces the segment's H2 line to be repeated.
		if (!aCsLineDataElementCall.getCategoryNature().getLiteral().equals(varForCELine.currentCategory)) {
			varForCELine.currentCategory = aCsLineDataElementCall.getCategoryNature().getLiteral();
			changeOfCateg = true;
		}

		// Update the current sqlDag if it exists
		if (lsSQLAccess.get(aCsLineDataElementCall.getSegmentCode()) != null) {
			// The SQLDag of the segment takes the latest uses and category, e.g. category literal
			// "_R" gives "R".
			PacbaseGeneratorForSQL.SQLDag sqldag = lsSQLAccess.get(aCsLineDataElementCall.getSegmentCode());
			sqldag.setReceptionUse(lsSQLReceptionUseForDag.get(aCsLineDataElementCall.getSegmentCode()));
			sqldag.setDisplayUse(lsSQLDisplayUseForDag.get(aCsLineDataElementCall.getSegmentCode()));
			sqldag.setCategory(varForCELine.currentCategory.substring(1, 2));
		}

		// Generate first CS_LINE with level M/S
		String externalNameCSLineSegmentCall = null;
		if (!aCsLineDataElementCall.getReceptionUse().equals(PacScreenReceptionUseValues._NONE_LITERAL) ||
				!aCsLineDataElementCall.getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL) ||
				changeOfCateg || noPacCSLineSegmentCall) {

			// The segment's stored "R" line is copied and given this call's reception rank and
			// uses; a segment call with this code must already have stored it.
			aEY2H = new EY2H(allCSLinesCreated.get(aCsLineDataElementCall.getSegmentCode() + "R")
					.getCompleteContentForSegment());

			// Complete Generation rank field(G5) of PACRTDSG line
			String numOrdreCS = String.valueOf(numberOfCSSegmentCall_Recept);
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
					// A new orphan takes the organisation stored in the copied line, looked up as
					// "_" plus the letter, and finds the segment's aggregate through the segment
					// calls with the same code; such a call's external name is kept when the data
					// element call has none.
					currentOrganisation = PacScreenOrganizationValues.get("_" + orgaS);

					// Retrieve the corresponding DAG
					String codSegBib = aCsLineDataElementCall.getSegmentCode();

					Iterator<PacAbstractCSLine> csl = listAllCSLines.iterator();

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

					RadicalEntity objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,
							codSegBib, "dataaggregate", ples);

					if (objRA instanceof DataAggregate) {
						currentDag = (DataAggregate) objRA;
					}

				}

			}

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
			// For organisation V with sub-schema 2 or 3, key fields and sub-schema are taken from
			// the data element call.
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
						aks = accessKeySource.length() > 4 ? accessKeySource.substring(5) : "";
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
			// The stored "R" line is replaced, so later calls of the same segment start from this
			// one.
			allCSLinesCreated.put(aCsLineDataElementCall.getSegmentCode() + "R", aEY2H);

			// Retrive the DBD Name from listCodeSegmentBlockBase
			currentDBD = null;

			if (listCodeSegmentBlockBase != null) {

				// Block base, sub-schema and record type of the segment call recorded under the
				// same code.
				ExternalNameCSline ecsl = listCodeSegmentBlockBase.get(aCsLineDataElementCall.getSegmentCode());
				if (ecsl != null) {
					currentDBD = ecsl.getBlockBase();
					currentSubSchema = ecsl.getSubSchemaCSLine();
					currentRecordType = ecsl.getRecordTypeCSLine();
				}
			}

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
				// External name order: the call's own, the matching segment call's, then the one
				// found for orphans and continuations, each cut or padded to eight characters.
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
						if (aCsLineDataElementCall.getControlBreak().equals(PacScreenControlBreakValues._C_LITERAL) ||
								aCsLineDataElementCall.getControlBreak().equals(PacScreenControlBreakValues._E_LITERAL)) {
							EY1C aEY1Cline = createEY1CLine(currentDataElement);
							screenLines.add(aEY1Cline);
						}
					}
				}
			}

			// The D line of the segment code is stored whenever the group is written.
			allCSLinesCreated.put(aCsLineDataElementCall.getSegmentCode() + "D",
					instanciateH2_D_lineFrom_B_line(aEY2H));
		}

		// Take a copy of numberOfCSSegmentCallRecept before possible change
		int numberOfCSSCBefore = numberOfCSSegmentCall_Recept;
		int numberOfCSSCBefore_ForWAH1 = numberOfCSSegmentCall_Recept_ForWAH1;

		EY2H.GRPR2H aEY2HFromCS = allCSLinesCreated.get(aCsLineDataElementCall.getSegmentCode() + "R")
				.get_GRPR2H_Groupe_Value();

		// Take the current ORGA from PR line
		String ORGA = aEY2HFromCS.get_ORGA_Value();

		// Transform ORGA to TYDBD
		String TYDBD = " ";
		// The ORGA letter of the stored line gives the block kind as for segment calls.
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
			// HC line for organisations 2 and 7, the block letters, and V with sub-schema 2 or 3.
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

		if (aCsLineDataElementCall.getExternalName() != null) {
			pr2H.set_GRNOMEXT_Value(aCsLineDataElementCall.getExternalName());
		}

		// The call's own H2 line is written only when both WA and H2 were allowed for the last
		// segment call.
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
				// Display copy of the call's own line when a WA H1 display rank is current;
				// control break C or E adds an H0 line.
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

	

	private EY1C createEY1CLine(DataElement de) {
		// create EY13 segment
		EY13 temp = new EY13();
		// Builds a W A H0 line for a data element: its description is laid out into a temporary
		// EY13 whose formats, lengths and type are copied; G8 holds the current display use
		// letter. A current screen is needed for the key.
		SegmentCompositionPacbaseAndKernelVisitor.InitDataDescriptionFromDE(de.getDataDescription(), temp);
		EY1C line = new EY1C();
		// add a Specificities line with "W" value and "H0" coca
		PacbaseSegment.GRCLEEY cle = line.get_GRCLEEY_Groupe_Value();
		cle.set_GRNUTIL_Value("0101");
		cle.set_G2_Value(currentScreen.getName());
		cle.set_G1_Value("W");
		cle.set_GRG3BIS_Value("A   ");
		cle.set_COCA_Value("H0");
		cle.set_GRG4A7_Value(de.getName());
		cle.set_G8_Value(currentDisplayUseValue.getLiteral().substring(1));
		line.get_GRPR19_Groupe_Value().set_CORUB_Value(de.getName());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_GRLIRU_Value(de.getLabel());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUE_Value(temp.get_PICTUE_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUI_Value(temp.get_PICTUI_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_USAGEI_Value(temp.get_USAGEI_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUS_Value(temp.get_GRPICTU_Groupe_Value().get_GRPICTUA_Groupe_Value().get_PICTUS_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUC_Value(temp.get_GRPICTU_Groupe_Value().get_GRPICTUA_Groupe_Value().get_PICTUC_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBE_Value(temp.get_LORUBE_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBI_Value(temp.get_LORUBI_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBS_Value(temp.get_LORUBS_Value());
		line.get_GRPR19_Groupe_Value().set_TYRUB_Value(temp.get_TYRUB_Value());
		return line;
	}

			
	
	public void wLinesFromMacro_EndOfgeneration() {
		// Groups are appended in HashMap iteration order, which is not their insertion order.
		for (Iterator <ArrayList<PacbaseSegment>> itArray = wLinesIdentifierDone.values().iterator(); itArray.hasNext();) {
			ArrayList<PacbaseSegment> list = itArray.next();
			screenLines.addAll(list);
		}	
	}

	


	
	/**
	 * Prepare EY01 line for the library.
	 * 
	 * @param lib the library
	 */
	private EY01 prepLineForLibrary(EY01 screenLibrary, PacLibrary lib) {
		// Fills the EY01 library line from the library's name, label, types, delimiters and date
		// settings, with fixed values for the rest, then stamps it with the current date and time.
		EY01.GRPR01 ey01PR01 = screenLibrary.get_GRPR01_Groupe_Value();
		EY01.GRPR01.GRNOBIB7 ey01NOBIB7 =  ey01PR01.get_GRNOBIB7_Groupe_Value();
		ey01NOBIB7.set_APPLI_Value(lib.getName());
		ey01NOBIB7.set_LIBIB_Value(lib.getLabel());
		ey01NOBIB7.set_INVDA_Value(" ");
		ey01NOBIB7.set_CARVE_Value(lib.getCobolType().getName().substring(1));
		ey01NOBIB7.set_OPTET_Value(" ");
		ey01NOBIB7.set_OPQUE_Value(" ");
		ey01NOBIB7.set_NLPAG_Value("60");  // hard-coded again
		ey01NOBIB7.set_SUPSA_Value("O");  // hard-coded again
		ey01NOBIB7.set_SUPCO_Value("O");  // hard-coded again
		ey01NOBIB7.set_R7_Value("N");
		ey01NOBIB7.set_OPAVP_Value(" ");
		ey01NOBIB7.set_OPAPR_Value(" ");
		ey01NOBIB7.set_LANGA_Value(String.valueOf(lib.getGeneratedLanguage()).substring(1)); 
		ey01NOBIB7.set_VARIA_Value(String.valueOf(lib.getCobolType().getName().substring(1)));			
		ey01NOBIB7.set_TYPRO_Value("P");
		ey01NOBIB7.set_APPLIC_Value(lib.getName());
		ey01NOBIB7.set_R8_Value("N");
		ey01NOBIB7.set_NIVEAU_Value("3");  // hard-coded
		ey01NOBIB7.set_ETABI_Value("1"); // hard-coded
		ey01NOBIB7.set_BIPOR_Value("A0A1"); // hard-coded
		ey01NOBIB7.set_CVEXT_Value("1"); // hard-coded
		ey01NOBIB7.set_QUOTE_Value(String.valueOf(lib.getAlphanumericDelimiter()));
		ey01NOBIB7.set_FORDA_Value(String.valueOf(lib.getGeneratedDateFormat()).substring(1));	
		ey01NOBIB7.set_DECPO_Value(String.valueOf(lib.getDecimalPointDelimiter()));
		ey01NOBIB7.set_VARIB_Value(String.valueOf(lib.getMapType()).substring(1));
		ey01NOBIB7.set_COFOR_Value(" ");
		if (lib.isCobolFormatting()){
           ey01NOBIB7.set_COFOR_Value("Y");
		}
		ey01NOBIB7.set_SECUR_Value(" ");
        ey01NOBIB7.set_CARHO_Value(" ");
        ey01NOBIB7.set_FILLER1_Value(" ");
		ey01NOBIB7.set_DACTYR_Value(String.valueOf(lib.getCenturySystemDate()).substring(1));
		ey01NOBIB7.set_DACTYV_Value(String.valueOf(lib.getCenturyReferenceYear()));	
		EY01.GRSESSI ke01SESSI = screenLibrary.get_GRSESSI_Groupe_Value();
		ke01SESSI.get_GRSESVR_Groupe_Value().set_NUSES_Value("9999"); // hard-coded
		ke01SESSI.get_GRSESVR_Groupe_Value().set_NSVER_Value("000"); // hard-coded again
		
		//XLANG depends on the skeleton language of the library
		String squelLang = lib.getSkeletonLanguage().getLiteral().substring(1);
		// XLANG is "F" for skeleton language FR and "A" for any other.
		if (squelLang.equals("FR")) { // skeleton language value
			screenLibrary.set_XLANG_Value("F"); 
		}
		else {
			screenLibrary.set_XLANG_Value("A"); 
		}
		
		screenLibrary.set_CODUTI_Value("ADMIN   "); 
		
		//dd/mm/yy (mm/dd/yy for EN) for DATE value.
		String day = "00" + String.valueOf(GregorianCalendar.getInstance().get(Calendar.DATE)); 
		// Day, month and year are padded to two digits, the month adding 1 because Calendar months
		// start at 0. Skeleton language EN gives month/day/year, others day/month/year, e.g. day 5
		// and month 3 give "03/05/yy" or "05/03/yy".
		String month = "00" + String.valueOf(GregorianCalendar.getInstance().get(Calendar.MONTH) + 1); 
		String year = "00" + String.valueOf(GregorianCalendar.getInstance().get(Calendar.YEAR));
		year = year.substring(year.length()-2); //keep 2 last numbers
		String todayDate;
		if (squelLang.equals("EN")) { 
			todayDate = month.substring(month.length()-2) + "/" + day.substring(day.length()-2) + "/" + year.substring(year.length()-2);
		}
		else {  // other skeleton languages
			todayDate = day.substring(day.length()-2) + "/" + month.substring(month.length()-2) + "/" + year.substring(year.length()-2);
		}
		screenLibrary.set_DATE_Value(todayDate); 
		
		//hh:mm:ss for TIMGN value.
		SimpleDateFormat simpleFormat = new SimpleDateFormat("HH:mm:ss");
	    String hh_mm_ss = simpleFormat.format(new Date());
	    screenLibrary.set_TIMGN_Value(hh_mm_ss); 
		
		screenLibrary.set_PASUTI_Value("ADMIN   "); 
		screenLibrary.set_CTRAN_Value("BVAP"); // hard-coded
		
		// When the system property is set, date and time become "JUNIT " so the line does not
		// depend on the moment of generation.
		if (System.getProperty("DialogGeneration.w1.junit.process") != null) {
			screenLibrary.set_DATE_Value("JUNIT ");
			screenLibrary.set_TIMGN_Value("JUNIT ");
		}
		
		return screenLibrary;
	}

	
	
	 /**
	  * Prepare line EY1H for a screen definition
	  */
   private EY1H prepLineForDefinition(EY1H screenDefinition, PacScreen aPacScr, PacDialog dialog)
   {
	// Each field takes the screen's value, or the dialog's when the screen's is "_None", 0 or
	// empty; enum values lose their first character.
	EY1H.GRPR1H ey1HPR1H = screenDefinition.get_GRPR1H_Groupe_Value();
	ey1HPR1H.set_GRCOECR_Value(aPacScr.getName());
	ey1HPR1H.set_LIECR_Value(aPacScr.getLabel());
	if (String.valueOf(aPacScr.getDialogType()).equals("_None")) {// if screen field passed as _None
		if (!String.valueOf(dialog.getDialogType()).equals("_None")) {// if dialog field not passed as None 
			ey1HPR1H.set_TECR_Value(String.valueOf(dialog.getDialogType()).substring(1));
		} else {
			ey1HPR1H.set_TECR_Value("  ");
		}
	} else { // this screen field passed
		ey1HPR1H.set_TECR_Value(String.valueOf(aPacScr.getDialogType()).substring(1));
	}
	// Line count on two digits and column count on three, e.g. 80 columns give "00080" then "080".
	if (aPacScr.getScreenLineNumber() == 0) { // if line number 0 for screen
		// take the line number of dialog
		String linPosValueNew = String.valueOf(dialog.getScreenLineNumber());
		String strLinNew = "00" + linPosValueNew;
		String linPosNew = strLinNew.substring(strLinNew.length() - 2);
		ey1HPR1H.set_GRNBLEC_Value(linPosNew);
	} else {
		String linPosValueNew = String.valueOf(aPacScr.getScreenLineNumber());
		String strLinNew = "00" + linPosValueNew;
		String linPosNew = strLinNew.substring(strLinNew.length() - 2);
		ey1HPR1H.set_GRNBLEC_Value(linPosNew);
	}
	if (aPacScr.getScreenColumnNumber() == 0) {
		// 0 for this screen -> take dialog's
		String colPosValueNew = String.valueOf(dialog.getScreenColumnNumber());
		String strColNew = "000" + colPosValueNew;
		String colPosNew = strColNew.substring(strColNew.length() - 3);
		ey1HPR1H.set_GRNBCEC_Value(colPosNew);
	} else {
		String colPosValueNew = String.valueOf(aPacScr.getScreenColumnNumber());
		String strColNew = "000" + colPosValueNew;
		String colPosNew = strColNew.substring(strColNew.length() - 3);
		ey1HPR1H.set_GRNBCEC_Value(colPosNew);
	}
	
	
	if (String.valueOf(aPacScr.getLabelPresentation()).equals("_None")) {
		// if _None for this screen -> take dialog LabelPresentation
		ey1HPR1H.set_PRRUB_Value(String.valueOf(dialog.getLabelPresentation()).substring(1));
	} else {// if one is defined : take it
		ey1HPR1H.set_PRRUB_Value(String.valueOf(aPacScr.getLabelPresentation()).substring(1));
	}

	

	// The screen's tabs are taken when set above the default 1, as for the CE line layout. The
	// value is padded to two digits: 4 gives "004" and then "04".
	if (aPacScr.getTabs() < 2) {// if screen tabs are not set, use dialog tabs
		String initValNew = String.valueOf(dialog.getTabs());
		String strInitValueNew = "00" + initValNew;
		String initValue = strInitValueNew.substring(strInitValueNew.length() - 2);
		ey1HPR1H.set_GRNBPTL_Value(initValue);
	} else {
		String initValNew = String.valueOf(aPacScr.getTabs());
		String strInitValueNew = "00" + initValNew;
		String initValue = strInitValueNew.substring(strInitValueNew.length() - 2);
		ey1HPR1H.set_GRNBPTL_Value(initValue);
	}
	
	if (aPacScr.getHelpCharacterScreen().length() < 1) {// no help character for this screen -> take dialog's
		ey1HPR1H.set_CDOCE_Value(dialog.getHelpCharacterScreen());
	} else {
		ey1HPR1H.set_CDOCE_Value(aPacScr.getHelpCharacterScreen());
	}
	if (aPacScr.getHelpCharacterElement().length() < 1) { // element help character, ditto
		ey1HPR1H.set_CDOCR_Value(dialog.getHelpCharacterElement());
	} else {
		ey1HPR1H.set_CDOCR_Value(aPacScr.getHelpCharacterElement());
	}

	if (String.valueOf(aPacScr.getLabelIntensityAtt()).equals("_None")) { // if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRIL_Value(String.valueOf(dialog.getLabelIntensityAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRIL_Value(String.valueOf(aPacScr.getLabelIntensityAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getDisplayIntensityAtt()).equals("_None")) {// if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRIF_Value(String.valueOf(dialog.getDisplayIntensityAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRIF_Value(String.valueOf(aPacScr.getDisplayIntensityAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getInputIntensityAtt()).equals("_None")) {// if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRIV_Value(String.valueOf(dialog.getInputIntensityAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRIV_Value(String.valueOf(aPacScr.getInputIntensityAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getErrMessIntensityAtt()).equals("_None")) { // if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRIM_Value(String.valueOf(dialog.getErrMessIntensityAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRIM_Value(String.valueOf(aPacScr.getErrMessIntensityAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getErrFieldIntensityAtt()).equals("_None")) {// if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRIE_Value(String.valueOf(dialog.getErrFieldIntensityAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRIE_Value(String.valueOf(aPacScr.getErrFieldIntensityAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getLabelPresentationAtt()).equals("_None")) {// if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRPL_Value(String.valueOf(dialog.getLabelPresentationAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRPL_Value(String.valueOf(aPacScr.getLabelPresentationAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getDisplayPresentationAtt()).equals("_None")) {// if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRPF_Value(String.valueOf(dialog.getDisplayPresentationAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRPF_Value(String.valueOf(aPacScr.getDisplayPresentationAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getInputPresentationAtt()).equals("_None")) { // if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRPV_Value(String.valueOf(dialog.getInputPresentationAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRPV_Value(String.valueOf(aPacScr.getInputPresentationAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getErrMessPresentationAtt()).equals("_None")) { // if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRPM_Value(String.valueOf(dialog.getErrMessPresentationAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRPM_Value(String.valueOf(aPacScr.getErrMessPresentationAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getErrFieldPresentationAtt()).equals("_None")) { // if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRPE_Value(String.valueOf(dialog.getErrFieldPresentationAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRPE_Value(String.valueOf(aPacScr.getErrFieldPresentationAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getLabelColorAtt()).equals("_None")) { // if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRCL_Value(String.valueOf(dialog.getLabelColorAtt()).substring(1));
	} else{
		ey1HPR1H.set_ATTRCL_Value(String.valueOf(aPacScr.getLabelColorAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getDisplayColorAtt()).equals("_None")) { // if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRCF_Value(String.valueOf(dialog.getDisplayColorAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRCF_Value(String.valueOf(aPacScr.getDisplayColorAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getInputColorAtt()).equals("_None")) { // if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRCV_Value(String.valueOf(dialog.getInputColorAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRCV_Value(String.valueOf(aPacScr.getInputColorAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getErrMessColorAtt()).equals("_None")) { // if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRCM_Value(String.valueOf(dialog.getErrMessColorAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRCM_Value(String.valueOf(aPacScr.getErrMessColorAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getErrFieldColorAtt()).equals("_None")) { // if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRCE_Value(String.valueOf(dialog.getErrFieldColorAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRCE_Value(String.valueOf(aPacScr.getErrFieldColorAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getCobolType()).equals("_None")) { // if nothing for this screen, take dialog's one
		ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIA_Value(String.valueOf(dialog.getCobolType()).substring(1));
	} else {
		ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIA_Value(String.valueOf(aPacScr.getCobolType()).substring(1));
	}
	if (String.valueOf(aPacScr.getMapType()).equals("_None")) { // if nothing for this screen, take dialog's one
		ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIB_Value(String.valueOf(dialog.getMapType()).substring(1));
	} else {
		ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIB_Value(String.valueOf(aPacScr.getMapType()).substring(1));
	}
	// Initial characters are not set for HELP screens; the test reads currentScreen, which
	// casePacScreen sets to this screen before the call.
	if (!currentScreen.getName().substring(2).equals("HELP")) {// for the name of the screens !!! other than HELP.
		if (aPacScr.getInitialCharacter().trim().length() > 0) {// if this screen for dialog changes Init Character
			ey1HPR1H.set_CINIT_Value (aPacScr.getInitialCharacter());
			screenDefinition.set_CINITD_Value (aPacScr.getInitialCharacter());
		} else {
			ey1HPR1H.set_CINIT_Value (dialog.getInitialCharacter());
			screenDefinition.set_CINITD_Value (dialog.getInitialCharacter());
		}
	}

	if (aPacScr.getProgramExternalName().trim().length() > 0) { // if name of the program is defined for/in this screen
		ey1HPR1H.set_CPCOB1_Value(aPacScr.getProgramExternalName());
	}

	ey1HPR1H.set_CPCOBM_Value(aPacScr.getScreenExternalName());
	if (aPacScr.getTransactionCode().length() < 1) { // use length in case empty
		ey1HPR1H.set_CPCOBT_Value(dialog.getTransactionCode());
	} else {
		ey1HPR1H.set_CPCOBT_Value(aPacScr.getTransactionCode());
	}

	// HELP screens without their own names get PACHELP and PACHELM, and PACH as transaction when
	// neither screen nor dialog has one.
	if (currentScreen.getName().substring(2).equals("HELP")) {
		if (aPacScr.getProgramExternalName().trim().length() < 1) { // if no program name is defined for/in this screen
			ey1HPR1H.set_CPCOB1_Value("PACHELP"); // set HELP value
		}
		if (aPacScr.getScreenExternalName().trim().length() < 1) { 
			ey1HPR1H.set_CPCOBM_Value("PACHELM");// set HELP value
		}
		if (aPacScr.getTransactionCode().trim().length() < 1) { 
			if (dialog.getTransactionCode().trim().length() < 1) {
				ey1HPR1H.set_CPCOBT_Value("PACH");// set HELP value
			} else {
				ey1HPR1H.set_CPCOBT_Value(dialog.getTransactionCode());
			}

		}
	}
	return screenDefinition;
}

	/**
	 * Preparing modified line for DialogDefinition file
	 * 
	 * @param dialogDefinition
	 *            line dialog
	 * @param dialog
	 *            dialog giving the values
	 * @return
	 */
	private EY1H prepLineForDefinitionDialog(EY1H dialogDefinition, PacDialog dialog) {

		// All fields come from the dialog; the line count is written as is, while columns and tabs
		// are padded to three and two digits.
		EY1H.GRPR1H ey1HPR1H =  dialogDefinition.get_GRPR1H_Groupe_Value();
			ey1HPR1H.set_GRCOECR_Value(dialog.getName());
			ey1HPR1H.set_LIECR_Value(dialog.getLabel());
			if (!String.valueOf(dialog.getDialogType()).equals("_None")) {
				ey1HPR1H.set_TECR_Value(String.valueOf(dialog.getDialogType()).substring(1));
			} else {
				/*Default value*/
				ey1HPR1H.set_TECR_Value("  ");				
			}
			ey1HPR1H.set_GRNBLEC_Value(String.valueOf(dialog.getScreenLineNumber()));

			String colPosValueNew = String.valueOf(dialog.getScreenColumnNumber());
			String strColNew = "000" + colPosValueNew;
			String colPosNew = strColNew.substring(strColNew.length() - 3);
			ey1HPR1H.set_GRNBCEC_Value(colPosNew);

			ey1HPR1H.set_PRRUB_Value(String.valueOf(dialog.getLabelPresentation()).substring(1)); // remove leading '_'

			String initValNew = String.valueOf(dialog.getTabs());	
			String strInitValueNew = "00" + initValNew;
			String initValue = strInitValueNew.substring(strInitValueNew.length() - 2);
			ey1HPR1H.set_GRNBPTL_Value(initValue);

			ey1HPR1H.set_CDOCE_Value(dialog.getHelpCharacterScreen());
			ey1HPR1H.set_CDOCR_Value(dialog.getHelpCharacterElement());
			ey1HPR1H.set_ATTRIL_Value(String.valueOf(dialog.getLabelIntensityAtt()).substring(1));
			ey1HPR1H.set_ATTRIF_Value(String.valueOf(dialog.getDisplayIntensityAtt()).substring(1));
			ey1HPR1H.set_ATTRIV_Value(String.valueOf(dialog.getInputIntensityAtt()).substring(1));
			ey1HPR1H.set_ATTRIM_Value(String.valueOf(dialog.getErrMessIntensityAtt()).substring(1));
			ey1HPR1H.set_ATTRIE_Value(String.valueOf(dialog.getErrFieldIntensityAtt()).substring(1));
			ey1HPR1H.set_ATTRPL_Value(String.valueOf(dialog.getLabelPresentationAtt()).substring(1));
			ey1HPR1H.set_ATTRPF_Value(String.valueOf(dialog.getDisplayPresentationAtt()).substring(1));
			ey1HPR1H.set_ATTRPV_Value(String.valueOf(dialog.getInputPresentationAtt()).substring(1));
			ey1HPR1H.set_ATTRPM_Value(String.valueOf(dialog.getErrMessPresentationAtt()).substring(1));
			ey1HPR1H.set_ATTRPE_Value(String.valueOf(dialog.getErrFieldPresentationAtt()).substring(1));
			ey1HPR1H.set_ATTRCL_Value(String.valueOf(dialog.getLabelColorAtt()).substring(1));
			ey1HPR1H.set_ATTRCF_Value(String.valueOf(dialog.getDisplayColorAtt()).substring(1));
			ey1HPR1H.set_ATTRCV_Value(String.valueOf(dialog.getInputColorAtt()).substring(1));
			ey1HPR1H.set_ATTRCM_Value(String.valueOf(dialog.getErrMessColorAtt()).substring(1));
			ey1HPR1H.set_ATTRCE_Value(String.valueOf(dialog.getErrFieldColorAtt()).substring(1));

			ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIA_Value(String.valueOf(dialog.getCobolType()).substring(1));

			ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIB_Value(String.valueOf(dialog.getMapType()).substring(1));

			ey1HPR1H.set_CINIT_Value(dialog.getInitialCharacter());

			dialogDefinition.set_CINITD_Value(dialog.getInitialCharacter());

			ey1HPR1H.set_CPCOB1_Value(dialog.getProgramExternalName());
			ey1HPR1H.set_CPCOBT_Value(dialog.getTransactionCode());

		return dialogDefinition;
	}

	/**
	 * Preparing modified line for DialogComplement file
	 * 
	 * @param dialogComplement
	 *            line dialog
	 * @param aPacDial
	 *            to add name and values 
	 * @return
	 */
	@SuppressWarnings("null")
	private EY4H prepLineForDialogComplement(EY4H dialogComplement, PacDialog aPacDial) {

		// Fills the dialog part of the complement: names, common area, error file, lengths and
		// first screen programs.
		dialogComplement.get_GRCOECR_Groupe_Value().set_COECR1_Value(aPacDial.getName());

		if (aPacDial.getCommonArea() != null) {
			dialogComplement.set_COFID_Value(aPacDial.getCommonArea().getName());
		}
		if (aPacDial.getFirstScreenCode() != null) {
			dialogComplement.set_COECRD_Value(aPacDial.getFirstScreenCode());
		}
		
		
		// A dialog type other than NONE and MW selects the client error file organisation, others
		// the server one; a missing or "_None" value leaves ORGA unset.
		boolean isDialogClient = ((aPacDial != null) && ((!(aPacDial.getDialogType().equals(PacDialogTypeValues._NONE_LITERAL)))
				&& (!(aPacDial.getDialogType().equals(PacDialogTypeValues._MW_LITERAL))))) ;
		
		if (!isDialogClient) {
			/* Server dialog */
			if (aPacDial.getErrorMessageFileOrganization() != null) {
				if (!(String.valueOf(aPacDial.getErrorMessageFileOrganization()).equals("_None"))) {
					dialogComplement.set_ORGA_Value(String.valueOf(aPacDial.getErrorMessageFileOrganization())
					        .substring(1));
				}
			} 
		} else {
			/* Client dialog */
			if (aPacDial.getErrorMessageFileClientOrganization() != null) {
				if (!(String.valueOf(aPacDial.getErrorMessageFileClientOrganization()).equals("_None"))) {
					dialogComplement.set_ORGA_Value(String.valueOf(aPacDial.getErrorMessageFileClientOrganization())
				        .substring(1));					
				}
			}
		}

		if (aPacDial.getErrorMessageFileExternalName() != null) {
			if (aPacDial.getErrorMessageFileExternalName().trim().length() > 0) {
				dialogComplement.set_NOMEXT_Value(aPacDial.getErrorMessageFileExternalName());
			}			
		}

		// Complement length, or "0000" when not positive.
		if (aPacDial.getComplementCommonAreaLength()>0) {
			
			dialogComplement.set_LOCONV_Value(aPacDial.getComplementCommonAreaLength());
		} else {
			dialogComplement.set_LOCONV_Value("0000");
		}

		/* Default and not taken into account */
		dialogComplement.set_LOMMID_Value("0000");
		dialogComplement.set_LOMMOD_Value("0000");

		/* Names */
		if ((aPacDial.getFirstScreenCode()!= null) && (aPacDial.getFirstScreenCode().length()>0)) {
			// The first screen name is the dialog name plus the first screen code, e.g. "AB" and
			// "10" give "AB10". When that screen exists its program and map external names replace
			// it, or its name when they are blank.
			String firstScreenCode = aPacDial.getFirstScreenCode();
			String firstScreenName = aPacDial.getName().concat(firstScreenCode);
			dialogComplement.set_CPCOB1_Value(firstScreenName);
			dialogComplement.set_CPCOBM_Value(firstScreenName);
			// Searching for the Screen element from current Dialog
			RadicalEntity searchedEntity = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, firstScreenName, "pacscreen", ples); //$NON-NLS-1$
			if (searchedEntity instanceof PacScreen) {
				currentFirstScreen = (PacScreen) searchedEntity;
				
				if (currentFirstScreen.getProgramExternalName().trim().length() > 0) {
					dialogComplement.set_CPCOB1_Value(currentFirstScreen.getProgramExternalName());
				} else {				
					dialogComplement.set_CPCOB1_Value(currentFirstScreen.getName());
				}
				if (currentFirstScreen.getScreenExternalName().trim().length() > 0) {
					dialogComplement.set_CPCOBM_Value(currentFirstScreen.getScreenExternalName());
					
				} else {				
				dialogComplement.set_CPCOBM_Value(currentFirstScreen.getName());
				}
			}
		} 
		return dialogComplement;
	}


	/**
	 * Preparing modified line for GLINE 
	 * 
	 * @param GLine
	 *            line line GLINE
	 * @return
	 */
	private EY3V prepLineForGLine(EY3V GLine, String typ, String desc, boolean isGCLine, boolean isGOLine, boolean isGGLine) {

		// Only GG lines get a body: line number, type, owning entity (the screen for screen GG
		// lines, else the dialog), a fixed guide value and the description.
		if (isGGLine() == true){
			GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().set_GRNULIGX_Value(String.valueOf(nuligGG));
			GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().set_DOCAP_Value(typ);	
			GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRV3SITE_Groupe_Value().set_ENTITE_Value(currentDialog.getName());
			/* See "G-Lines" in each screen name */
			if (isGGLineScreen == true) {
				GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRV3SITE_Groupe_Value().set_ENTITE_Value(currentScreen.getName());
			}
			GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRV3SITE_Groupe_Value().set_GRVGUIDE_Value("H  O A H  ");
			GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().set_GRDEBLIB_Value(desc);
		}

		return GLine;
	}

	void setNameOfProject(String projectName) {
		nameOfProject = projectName;
	}

	String getNameOfProject() {
		return nameOfProject;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<PacbaseSegment> getScreenLines() {
		return screenLines;
	}

	boolean isGCLine() {
		return isGCLine;
	}

	void setWriteWBWA(boolean writeWBWAline) {
		writeWBWA = writeWBWAline;
	}

	boolean isWriteWBWA() {
		return writeWBWA;
	}

	void setWriteWBH2(boolean writeWBH2line) {
		writeWBH2 = writeWBH2line;
	}

	boolean isWriteWBH2() {
		return writeWBH2;
	}

	void setIsGCLine(boolean isGCLine) {
		this.isGCLine = isGCLine;
	}

	boolean isGOLine() {
		return isGOLine;
	}

	void setIsGOLine(boolean isGOLine) {
		this.isGOLine = isGOLine;
	}

	boolean isGGLine() {
		return isGGLine;
	}

	void setIsGGLine(boolean isGGLine) {
		this.isGGLine = isGGLine;
	}

	boolean isGGLineDial() {
		return isGGLineDial;
	}

	void setIsGGLineDial(boolean isGGLineDial) {
		this.isGGLineDial = isGGLineDial;
	}

	boolean isGGLineScreen() {
		return isGGLineScreen;
	}

	void setIsGGLineScreen(boolean isGGLineScreen) {
		this.isGGLineScreen = isGGLineScreen;
	}

	void setNumberOfLineOfMacro(int numberLine) {
		numberOfLine = numberLine;
	}

	int getNumberOfLineOfMacro() {
		return numberOfLine;
	}

	private PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		return ples;
	}

	/* Adds each blank-separated option, upper-cased, to the dialog options */
	private void setTabOptions(String optionsS) {
		// Null or blank text adds nothing; tokens are upper-cased, so "nomap" and "NOMAP" are the
		// same option, and the set drops duplicates.
		if (optionsS != null && optionsS.trim().length() != 0) {
			String options = optionsS.trim();
			StringTokenizer tokenizer = new StringTokenizer(options.toUpperCase());
			while (tokenizer.hasMoreTokens()) {
				String token = tokenizer.nextToken();
				tabOptionsDialog.add(token);
			}
			return;
		}
	}

	
	/*
	 * set the field of the object ey4H
	 * according to the option of the dialog.
	 */
	private EY4H setEY4HOption(Set<String> tabOption, EY4H ey4H, String varia, String varib, String groupForMultiRow) {
		// varia and varib are concatenated to get the whole variant
		String vari = varia.concat(varib);

		// The whole variant is the two letters joined, e.g. "0" and "1" give "01". Each option
		// sets its flag, often only for listed variants; tokens match exactly, so "NOTRAC" and
		// "NOTRAC=YES" are accepted and "NOTRAC=NO" is not.
		EY4H.GROPTION groption = ey4H.get_GROPTION_Groupe_Value();

		if (tabOption.contains("MID=MOD") || tabOption.contains("MOD=MID"))
			groption.set_XMID_Value("1");

		if (tabOption.contains("NOTRAC") || tabOption.contains("NOTRAC=YES"))
			groption.set_XTRAC_Value("1");

		// MONITOFF sets NMONIT only for variants 01, 03, X1 and X3; LPAGE below sets the same flag
		// for 04 and X4 as well.
		if ((tabOption.contains("MONITOFF") || tabOption.contains("MOFF") || (tabOption.contains("MONITOFF=YES")
				|| tabOption.contains("MOFF=YES")))
				&& ((vari.equals("01") || vari.equals("03") 
				|| (vari.equals("X1") || vari.equals("X3")))))
			groption.set_NMONIT_Value("1");


		if (tabOption.contains("HLPI") || tabOption.contains("HLPI=YES"))
			groption.set_THLPI_Value("1");

		if ((tabOption.contains("FOR") || tabOption.contains("FOR=YES")) )
			groption.set_FORCOB_Value("Z");

		// OFF is ignored for the listed variants; ON, tested after, resets XOFF to "0" even when
		// OFF was given.
		if ((tabOption.contains("OFF") || (tabOption.contains("OFF=YES")))
				&& !vari.equals("10") && !vari.equals("21") && !vari.equals("20") 
				&& !varia.equals("3") && !varia.equals("Q") && !varia.equals("8")
				&& !varia.equals("R") )
			groption.set_XOFF_Value("1");

		if (tabOption.contains("ON") || (tabOption.contains("ON=YES")))
			groption.set_XOFF_Value("0");

		if ((tabOption.contains("OCF") || (tabOption.contains("OCF=YES"))))
			groption.set_OCF_Value("1");

		// XNOREP is always written: "0" with REPET or RPT, "1" otherwise.
		if ((tabOption.contains("REPET") || tabOption.contains("RPT") || (tabOption.contains("REPET=YES")
				|| tabOption.contains("RPT=YES"))))
			groption.set_XNOREP_Value("0");
		else
			groption.set_XNOREP_Value("1");

		if ((tabOption.contains("NOSAV") || tabOption.contains("NOSAV=YES")))
			groption.set_NOSAV_Value("1");

		if ((tabOption.contains("NOATTR") || tabOption.contains("NOATTR=YES")))
			groption.set_NOATTR_Value("1");

		if ((tabOption.contains("CSSA") || tabOption.contains("CSSA=YES")) )
			groption.set_CSSA_Value("1");

		if ((tabOption.contains("NOPSB") || tabOption.contains("NOPSB=YES")) 
				&& ((vari.equals("01") || vari.equals("03") || vari.equals("04"))
						        || (vari.equals("X1") || vari.equals("X3") || vari.equals("X4"))))
			groption.set_NOPSB_Value("1");

		// SSMON sets no line flag but turns on ssmon, which enables the monitor sections of
		// casePacScreen and instantiateWA_HELine.
		if ((tabOption.contains("SSMON") || tabOption.contains("SSMON=YES")) 
				&& ((vari.equals("01") || vari.equals("03") || vari.equals("04"))
						        || (vari.equals("X1") || vari.equals("X3") || vari.equals("X4"))))
				ssmon = true;

		if ((tabOption.contains("INDEXS") || tabOption.contains("INDEXS=YES"))
				&& ((varia.equals("0") || (varia.equals("X")))) )
			groption.set_INDEXS_Value("1");

		// SWAP also informs the CE line context through isOptionSWAP; TBUR, tested after, sets
		// SWAP to "2" for M0.
		if ((tabOption.contains("SWAP") || tabOption.contains("SWAP=YES")) 
				&& ((vari.equals("01") || vari.equals("03") || vari.equals("04"))
						        || (vari.equals("X1") || vari.equals("X3") || vari.equals("X4"))))
		{
			groption.set_SWAP_Value("1");	
			varForCELine.isOptionSWAP  = true;
		}
			

		if ((tabOption.contains("TBUR") || tabOption.contains("TBUR=YES")) 
				&& vari.equals("M0"))
			groption.set_SWAP_Value("2");

		if ((tabOption.contains("LPAGE") || tabOption.contains("LPA") || (tabOption.contains("LPAGE=YES")
				|| tabOption.contains("LPA=YES"))) 
				&& ((vari.equals("01") || vari.equals("03") || vari.equals("04"))
								|| vari.equals("X1") || vari.equals("X3") || vari.equals("X4")))
			groption.set_NMONIT_Value("1");

		if ((tabOption.contains("TS") || tabOption.contains("TS=YES"))
				&& ((vari.equals("00") || vari.equals("0C") || vari.equals("02") || vari.equals("05")) 
						|| (vari.equals("X0") || vari.equals("XC") || vari.equals("X2") || vari.equals("X5"))))
			groption.set_XTS_Value("1");

		if ((tabOption.contains("SQLALL") || tabOption.contains("SQA") || (tabOption.contains("SQLALL=YES")
				|| tabOption.contains("SQA=YES"))))
			groption.set_XSQLA_Value("1");

		if ((tabOption.contains("F10") || (tabOption.contains("F10=YES"))))
			groption.set_XF10_Value("1");

		if ((tabOption.contains("MONIT") || (tabOption.contains("MONIT=YES")))
				&& (varia.equals("8") || varib.equals("5") 
						|| vari.equals("00") || vari.equals("0C") || vari.equals("02") 
						|| vari.equals("X0") || vari.equals("XC") || vari.equals("X2")))
		{
			groption.set_XMONIT_Value("1");
		}

		if (((tabOption.contains("HEXVAL") || tabOption.contains("HEXVAL=YES")) && vari.equals("80"))
				|| ((tabOption.contains("ZNUM") || tabOption.contains("ZNUM=YES")) 
						&& (varia.equals("4") || varia.equals("5") || varia.equals("6"))))
			groption.set_XZNUM_Value("1");

		if ((tabOption.contains("SQLCA") || tabOption.contains("SQC") || (tabOption.contains("SQLCA=YES")
				|| tabOption.contains("SQC=YES"))))
			groption.set_XSQLCA_Value("1");

		if ((tabOption.contains("SQLREF") || tabOption.contains("SQR") || (tabOption.contains("SQLREF=YES")
				|| tabOption.contains("SQR=YES"))))
			groption.set_XSQLRE_Value("1");

		if ((tabOption.contains("SQLIND") || tabOption.contains("SQI") || (tabOption.contains("SQLIND=YES")
				|| tabOption.contains("SQI=YES"))))
			groption.set_XSQLIN_Value("1");

		if ((tabOption.contains("REV") || (tabOption.contains("REV=YES"))))
			groption.set_REV_Value("1");

		if (((tabOption.contains("ATTRE") || tabOption.contains("ATTRE=YES")) && varia.equals("U"))
				|| ((tabOption.contains("NO-HU") || (tabOption.contains("NO-HU=YES"))) && vari.equals("M0")))
			groption.set_ATTRIE_Value("1");

		if (((tabOption.contains("TZVAR") || (tabOption.contains("TZVAR=YES"))) && (varia.equals("4") || varia.equals("5") || varia.equals("6")) && varib.equals("C")) )
			groption.set_TZVAR_Value("1");

		if (((tabOption.contains("TMF") || (tabOption.contains("TMF=YES"))) && (varia.equals("F") || varia.equals("R"))))
			groption.set_XTMF_Value("1");

		if (((tabOption.contains("PSBINIT") || tabOption.contains("PSBINIT=YES"))
				&& ((vari.equals("00") || vari.equals("02") || vari.equals("0C") || vari.equals("05")) 
								|| (vari.equals("X0") || vari.equals("XC") || vari.equals("X2") || vari.equals("X5"))))
				|| ((tabOption.contains("NOOPEN") || tabOption.contains("NOOPEN=YES"))
						&& (varia.equals("3") || varia.equals("Q") || varia.equals("I"))))
			groption.set_NOOPEN_Value("1");

		if ((tabOption.contains("NOLOCK") || (tabOption.contains("NOLOCK=YES"))))
			groption.set_NOLOCK_Value("1");

		if ((tabOption.contains("NOOPENB") || (tabOption.contains("NOOPENB=YES"))))
			groption.set_NOPENB_Value("1");

		if (((tabOption.contains("NOSDERR") || (tabOption.contains("NOSDERR=YES"))) && varia.equals("U")))
			groption.set_XSDERR_Value("1");

		if ((tabOption.contains("DYNPRT") || (tabOption.contains("DYNPRT=YES"))))
			groption.set_DYNPRT_Value("1");

		if ((tabOption.contains("CLSERV") || tabOption.contains("CLSERV=YES")) && varia.equals("R"))
			groption.set_CLSERV_Value("1");

		if (((tabOption.contains("ATTRIB") || tabOption.contains("ATTRIB=YES")) && (varia.equals("U") || vari.equals("02") || vari.equals("X2")))
				|| ((tabOption.contains("CVISION") || tabOption.contains("CVISION=YES")) && vari.equals("M0")))
			groption.set_XCVISI_Value("1");

		if ((tabOption.contains("DFHAID") || (tabOption.contains("DFHAID=YES")))
				&& (vari.equals("00") || vari.equals("0C") || vari.equals("02") 
						|| vari.equals("X0") || vari.equals("XC") || vari.equals("X2")))
			groption.set_XDFHAI_Value("1");

		if ((tabOption.contains("ERUC") || (tabOption.contains("ERUC=YES"))))
			groption.set_XERUC_Value("1");

		// PACSQL also sets isPacSQL, which memorizeGGLines requires before extracting SQL
		// accesses.
		if (tabOption.contains("PACSQL") || tabOption.contains("PACSQL=YES"))
		{
			groption.set_XPASQL_Value("1");
			isPacSQL = true;
		}
			

		if (tabOption.contains("DCPROC") || tabOption.contains("DCPROC=YES"))
			groption.set_DCPROC_Value("1");

		if (tabOption.contains("BREAKDATE=YES"))
			groption.set_XBREAK_Value("1");
		
		// LOGMES always informs the CE line context, but sets the complement flag only for the
		// listed variant letters.
		if (tabOption.contains("LOGMES") || tabOption.contains("LOGMES=YES"))
			varForCELine.isOptionLOGMES = true;
		
		if (((tabOption.contains("LOGMES") || (tabOption.contains("LOGMES=YES"))) &&
				(varia.equals("3") || varia.equals("F") || varia.equals("O") || varia.equals("Q") 
									|| varib.equals("C") || varib.equals("1"))) )
			ey4H.get_GROPTIO2_Groupe_Value().set_LOGMES_Value("1");
		
		
		if ( ((tabOption.contains("DYNAM") || (tabOption.contains("DYNAM=YES")))
				&& (varia.equals("0") || varia.equals("X"))) )
			ey4H.get_GROPTIO2_Groupe_Value().set_XDYNAM_Value("1");
		
		if ((tabOption.contains("IMSME") || (tabOption.contains("IMSME=YES")))
				&& (vari.equals("01") || vari.equals("X1")))
			ey4H.get_GROPTIO2_Groupe_Value().set_IMSME_Value("1");
		
		// MULTIROW stores the group built by casePacScreen, each part a file code and a
		// three-digit rowset.
		if (tabOption.contains("MULTIROW") || tabOption.contains("MULTIROW=YES")) {
			groption.set_MULROW_Value("1") ;
			ey4H.set_GRGRP_Value(groupForMultiRow);
		}

		// Rules applied after all options: NMONIT cancels XTRAC, and variant 80 without XMONIT
		// forces NOSAV.
		if (ey4H.get_GROPTION_Groupe_Value().get_NMONIT_Value().equals("1") 
				&& ey4H.get_GROPTION_Groupe_Value().get_XTRAC_Value().equals("1")
		) 
			groption.set_XTRAC_Value(" ");

		if ((!ey4H.get_GROPTION_Groupe_Value().get_XMONIT_Value().equals("1")) 
				&& vari.equals("80"))
			groption.set_NOSAV_Value("1");

		if (tabOption.contains("HOSTCP=037"))
			ey4H.set_HOSTCP_Value("1");

		// Marks the options as known, which formatGline requires before writing the help line.
		dialogOptionUpdate = true;
		

		return ey4H;
	}

	/**
	 * From a description of W line, return the dataElementCode
	 * Right 6 caracteres must be a dataElementCode
	 * Or the code following a sign E=
	 * In other case return Null
	 */
	public static String getDataElementCodeForWLineDescription(String wLineDescription) {
		// The text is cut at the first character after the first "-" that is not a letter, digit,
		// "$", "-" or "="; the code follows the last "-", skipping an "E=" prefix, and is
		// upper-cased. "MOVE W-CLIENT TO X" is cut at the blank at 13 and gives "CLIENT";
		// "W-E=ABC" gives "ABC"; no "-", an empty code or "W-ABCDEFG" give null.
		String dataElementCode = null;
		// Get start position or -1
		int startPosition= wLineDescription.indexOf('-');
		if (startPosition==-1) return null;// no DE begining by -
		
		//  Get the last position 
		int endPosition = -1;
		for (int i=startPosition;i<wLineDescription.length();i++) {
			char charact = wLineDescription.charAt(i);
			if (!Character.isLetterOrDigit(charact) && charact!='$' && charact!='-' && charact!='=') {
				endPosition=i;
				break;
			}
		}
		// if exist trunc description
		if (endPosition!=-1) {
			wLineDescription = wLineDescription.substring(0,endPosition);
		}
		// Begin at last -
		endPosition =wLineDescription.lastIndexOf('-')+1;
		int dataElementCodeLength = wLineDescription.length()-endPosition;
		// Get ending, is there a sign E=
		String dataElementCodeToAnalize = wLineDescription.substring(endPosition);
		if (dataElementCodeToAnalize.length()>1 && dataElementCodeToAnalize.charAt(1)=='=' && dataElementCodeToAnalize.charAt(0)=='E') {
			endPosition+=2;
			dataElementCodeLength = wLineDescription.length()-endPosition;
		}
		// Test length
		if (dataElementCodeLength<1) return null;
		if (dataElementCodeLength>6) return null;

		// Dataelement found
		dataElementCode = wLineDescription.substring(endPosition);
		if (dataElementCode==null) return null;
		dataElementCode = dataElementCode.toUpperCase();

		return dataElementCode;
	}

	
	public static String replace(String originalText, String subStringToFind, String subStringToReplaceWith) {
		// Replaces every non-overlapping occurrence from left to right, e.g. replace("AAA", "AA",
		// "B") gives "BA".
		int searchStart = 0;
		int foundIndex = 0;
		StringBuffer newText = new StringBuffer();
		
		/* Walk through the entire string, replacing the sub-string. */
		while ((foundIndex = originalText.indexOf(subStringToFind, searchStart)) >= 0) {

			newText.append(originalText.substring(searchStart, foundIndex));
			newText.append(subStringToReplaceWith);
			searchStart = foundIndex + subStringToFind.length();
		}
		
		/* Append anything left in the original string */
		newText.append(originalText.substring(searchStart));
		return newText.toString();
	}

	protected void prepDLineTypeRForElt(DataElement elt, EY13 ps) {
		// With COFIM "A*" the label comes from the COLRUB group; otherwise from the last R-type D
		// line of the element, or the field code when that leaves it blank.
		if (ps.get_GRCOFIM3_Groupe_Value().get_COFIM_Value().equals("A*")) {
			ps.set_LIRUBC_Value(ps.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value().getCompleteContentForSegment());
		}
		else 	
		{
			PacDataElement pdelt = null;
			if (elt instanceof DataElement) {
				Iterator<RadicalEntityExtension> extensionsElt = elt.getExtensions().iterator();
				while (extensionsElt.hasNext()) {
					try {pdelt = (PacDataElement)extensionsElt.next();										
					}
					catch (Exception e) {}
				}
				Iterator<EObject> DLines = pdelt.getDLines().iterator();
				if (!DLines.equals(null)) {
					while(DLines.hasNext()) {
						PacDLine pPacDLine = (PacDLine)DLines.next();
						if (pPacDLine.getLineType().equals("R")) {
							ps.set_LIRUBC_Value((pPacDLine.getDescription()));
						}
					}
				}
				if (ps.get_LIRUBC_Value().trim().length() < 1) {
					ps.set_LIRUBC_Value(ps.get_CORUB_Value());
				}
				
			}
		}
	}

	protected void prepDLineTypeEForElt(DataElement elt, EY13 ps) {
		// The last E-type D line of the element sets the picture and TYDAT "*"; without one, the
		// parent's E-type D lines are used the same way.
		PacDataElement pdelt = null;
		com.ibm.pdp.mdl.pacbase.PacDataElementDescription pacded = null;
		boolean DLineTypeE = false;
		if (elt instanceof DataElement) {
			Iterator<RadicalEntityExtension> extensionsElt = elt.getExtensions().iterator();
			while (extensionsElt.hasNext()) {
				try {pdelt = (PacDataElement)extensionsElt.next();										
				}
				catch (Exception e) {}
			}
			Iterator<EObject> DLines = pdelt.getDLines().iterator();
			if (!DLines.equals(null)) {
				while(DLines.hasNext()) {
					PacDLine pPacDLine = (PacDLine)DLines.next();
					if (pPacDLine.getLineType().equals("E")) {
						DLineTypeE = true;
						ps.set_GRPICTU_Value((pPacDLine.getDescription()));
						ps.set_TYDAT_Value("*");
					}
				}
			}
			if (DLineTypeE == false) {
				pacded=null;
				Iterator<DataDescriptionExtension> extensions = elt.getDataDescription().getExtensions().iterator();
				while (extensions.hasNext()) {
					try {pacded = (PacDataElementDescription)extensions.next();}
					catch (Exception e) {}
				}
				if (pacded.getParent()!=null)	{
					DataElement parentDataElement = pacded.getParent();
					PacDataElement PParentDataElement = null;
					if (parentDataElement instanceof DataElement) {
						Iterator<RadicalEntityExtension> extensionsEltP = parentDataElement.getExtensions().iterator();
						while (extensionsEltP.hasNext()) {
							try {PParentDataElement = (PacDataElement)extensionsEltP.next();										
							}
							catch (Exception e) {}
						}
						if (PParentDataElement != null) {
							Iterator<EObject> DLinesParent = PParentDataElement.getDLines().iterator();
							if (!DLinesParent.equals(null)) {
								while(DLinesParent.hasNext()) {
									PacDLine pPacDLine = (PacDLine)DLinesParent.next();
									if (pPacDLine.getLineType().equals("E")) {
										ps.set_GRPICTU_Value((pPacDLine.getDescription()));
										ps.set_TYDAT_Value("*");
									}
								}
							}
						}
					}
					
				}
			}
		}
	}

	public static String CleanEndOfField(String name) {
	    // Drops trailing characters up to and including the blank, control characters among them;
	    // "AB \t" gives "AB" and an all-blank or empty name gives "".
	    int end = name.length() - 1;
	    char val[] = name.toCharArray();
	    while ((end >= 0) && (val[end] <= ' ')) {
		end--;
	    }
	    return new String(val,0,end+1);
	}

	boolean getOptionForGeneratedMap(){
		return nomap;
	}

	

	/**
	 * select DE which can be sent 
	 */
	private void selectDEForSubschema(EY13 ey13Obj, ArrayList<PacbaseSegment> listCorubToRemove, String subschema
			 ) {
		
		// Character n-1 of the CA value tells whether the field is sent in sub-schema n; anything
		// but "O" marks it for removal, e.g. sub-schema "2" reads the second character.
		String grvcont = ey13Obj.get_GRVCONT_Groupe_Value().get_CA_Value();
		int ssSchemaNumber = Integer.parseInt(subschema);
		ssSchemaNumber--; // 1 => 0th element
		char subschemaChar = grvcont.charAt(ssSchemaNumber);
		if (subschemaChar != 'O') // 'O' represents that DE has to be sent
			listCorubToRemove.add(ey13Obj);
	}

	private void instanciateSegmentVisitor(SegmentCompositionPacbaseAndKernelVisitor segmentVisitor){
		// Gives the composition visitor the code, variant and delimiter of the screen, or of the
		// dialog when no screen is generated.
		if (currentScreen!=null) {
			segmentVisitor.setScreenCodeToGenerate(currentScreen.getName());
			segmentVisitor.setVariantGenerateBibForScreen(currentScreen.getGenerationParameter().getCobolType().getLiteral().substring(1));
			segmentVisitor.setDelimGenerateBibForScreen(currentScreen.getGenerationParameter().getAlphanumericDelimiter());
		}else {
			segmentVisitor.setDialogCodeToGenerate(currentDialog.getName());
			segmentVisitor.setVariantGenerateBibForScreen(currentDialog.getGenerationParameter().getCobolType().getLiteral().substring(1));
			segmentVisitor.setDelimGenerateBibForScreen(currentDialog.getGenerationParameter().getAlphanumericDelimiter());
		}
		
	}

	/**
	 * Search the number of the key of this DataElement in the current screen 
	 * @return the rank of the field, or 0 when it is not found
	 */
	private int searchKeyInCELine(DataElement dataEl1) {
		// Returns the 1-based position of the variable field using this data element among the
		// screen's variable fields, counting each field's repetitions, or 0 when it is not found.
		// A first field repeated 2 by 3 takes positions 1 to 6, so a matching second field is at
		// 7.
		rangDE = 0;
		
		int IXF2BR=1;
		int IXF1BR=1;
		
		int REPETV = 1;
		int REPETH=1;
		int XF2BREPETV=1;
		setCeLineFieldFound(false);
		
		Iterator<?> ceLinesIterator = currentScreen.getCELines().iterator();
		while (ceLinesIterator.hasNext()) {
			Object obj = ceLinesIterator.next();
			
			if(obj instanceof PacCELineCategory) {
				PacCELineCategory ceLinecategory = (PacCELineCategory)obj;
				if (ceLinecategory.getCategoryNature().equals(PacScreenCategoryNatureValues._R_LITERAL)) {
					// An R category records where the repeated block starts and its vertical
					// repetition; the Z category scales the positions counted inside as (end -
					// start) × repetition + start. A block starting at 5 with two single fields
					// ends at 7, and with repetition 3 it becomes 11.
					IXF1BR = IXF2BR;	
					XF2BREPETV = ceLinecategory.getVerticalRepetition();
				}
				// end of the repeated category: XF2BR = (XF2BR - XF1BR) * REPETV + XF1BR
				if (ceLinecategory.getCategoryNature().equals(PacScreenCategoryNatureValues._Z_LITERAL)) {
					IXF2BR = (IXF2BR - IXF1BR) * XF2BREPETV + IXF1BR;
				}

				if (ceLinecategory.getVerticalRepetition() < 1)
					REPETV = 1;
		
				if (ceLinecategory.getHorizontalRepetition() < 1)
					REPETH = 1;
				continue;
			}
			if(obj instanceof PacCELineField) {
				
				PacCELineField ceLineField = ((PacCELineField)obj);
				
				// Only variable fields count; PF key fields never match but are still counted.
				if (!ceLineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
					continue;
				}
				
				if (!ceLineField.getFieldType().equals(PacScreenFieldTypeValues._PF_KEY_LITERAL)
						&& ceLineField.getDataElement().getName().equals(dataEl1.getName())) {  
					// This field is associated with current DE
					ceLineFieldFound = true;
					break;
				}
				
				if (ceLineField.getVerticalRepetition() < 1)
					REPETV = 1;
				else
					REPETV = ceLineField.getVerticalRepetition();
				if (ceLineField.getHorizontalRepetition() < 1)
					REPETH = 1;
				else
					REPETH = ceLineField.getHorizontalRepetition();
				IXF2BR += (REPETV * REPETH);
				continue;
			}
			
			if (obj instanceof PacCELineLabel) {
				continue;
			}
			
			// A called screen adds the positions counted in it. When the field was found there,
			// the returned position already includes the field's own place, hence the decrement:
			// at 4 with the field second in the called screen, 4 + 2 - 1 gives 5.
			if (obj instanceof PacCELineScreenCall) {
				PacCELineScreenCall pacbaseObject = (PacCELineScreenCall)obj;
				PacScreen screenCalled = pacbaseObject.getScreen();
				int nbCelineV = searchCElinesForScreenCalled(screenCalled, dataEl1);
				IXF2BR += nbCelineV;
				if (!isCeLineFieldFound()) {
					continue;
				}
				else{
					IXF2BR--;
					break;
				}
			} else
				continue;

		}

		if (!ceLineFieldFound)
			IXF2BR = 0;
		return IXF2BR;
	}

	
	/**
	 * Walks the CE lines of the called screen and counts the variable fields
	 * (taking repeated categories into account) up to the field that uses the
	 * given data element.
	 */
	private int searchCElinesForScreenCalled(PacScreen screenCalled, DataElement dataElement) {
		// Same count as searchKeyInCELine inside a called screen, starting at 1. When the field is
		// found it returns its position; otherwise it returns the number of positions counted,
		// e.g. three single fields give 4 - 1 = 3.
		int ceLineNumber = 1;
		int firstLine = 1;
		int verticalRepetition = 1;
		int horizontalRepetition = 1;
		int catVerticalRepetition = 1;
		
		Iterator<?> itceLines = screenCalled.getCELines().iterator();		
		while (itceLines.hasNext()) {								
			Object objCe = itceLines.next();
			if (objCe instanceof PacCELineCategory) {				
				PacCELineCategory objCE = (PacCELineCategory) objCe;
				if (objCE.getCategoryNature().equals(PacScreenCategoryNatureValues._R_LITERAL)) {
					firstLine = ceLineNumber;
					catVerticalRepetition = objCE.getVerticalRepetition();
				} 					
				if (objCE.getCategoryNature().equals(PacScreenCategoryNatureValues._Z_LITERAL)){					
					ceLineNumber = (ceLineNumber - firstLine) * catVerticalRepetition + firstLine;
				}					
				if (objCE.getVerticalRepetition() < 1) {
					verticalRepetition = 1;
				}
				if (objCE.getHorizontalRepetition() < 1) {
					horizontalRepetition = 1;
				}
				continue;
			} else {
				if (objCe instanceof PacCELineField) {
					PacCELineField objCE = (PacCELineField) objCe;
					if (objCE.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
						if (!objCE.getFieldType().equals(PacScreenFieldTypeValues._PF_KEY_LITERAL) &&
							objCE.getDataElement().getName().equals(dataElement.getName())) {
							setCeLineFieldFound(true);
							break;
						}						
					} else {
						continue;
					}
					
					if (objCE.getVerticalRepetition() < 1) {
						verticalRepetition = 1;
					} else {
						verticalRepetition = objCE.getVerticalRepetition();
					}
					if (objCE.getHorizontalRepetition() < 1) {
						horizontalRepetition = 1;
					} else {
						horizontalRepetition = objCE.getHorizontalRepetition();
					}
					// Each field adds vertical times horizontal repetition, e.g. 2 by 3 adds 6.
					ceLineNumber++;					
					ceLineNumber = ceLineNumber + verticalRepetition * horizontalRepetition - 1;
					continue;
				} else {
					if (objCe instanceof PacCELineLabel) {
						continue;
					} else {
						if (objCe instanceof PacCELineScreenCall) {
							continue;
						} else {
							continue;
						}
					}
				}
			}
			
		}
		
		if (!ceLineFieldFound) {
			ceLineNumber-- ;
		}
		return ceLineNumber;
	}

	
	/**
	 * @return the ceLineFieldFound
	 */
	boolean isCeLineFieldFound() {
		return ceLineFieldFound;
	}

	/**
	 * @param ceLineFieldFound the ceLineFieldFound to set
	 */
	void setCeLineFieldFound(boolean ceLineFieldFound) {
		this.ceLineFieldFound = ceLineFieldFound;
	}

	
	/**
	 * Maps each segment name of the K-type DR lines to the first K line of that DR line.
	 */
	private HashMap<String, PacKLine> instantiateListKlines(Iterator<PacDRLine> itdrLines) {
		// Maps the segment name of each K-type DR line that has K lines to its first K line; a
		// later DR line for the same segment replaces the entry.
		HashMap<String, PacKLine> listKlines = new HashMap<>();
		PacKLine objK = null;		
		
		while (itdrLines.hasNext()) {
			Object objDR = itdrLines.next();
			if (objDR instanceof PacDRLine) {
				PacDRLine objDrLine = (PacDRLine) objDR;
				if (objDrLine.getSqlRecordType().equals(PacSQLRecordTypeValues._K_LITERAL)) {
					if (!objDrLine.getKLines().isEmpty()) {
						objK = (PacKLine) objDrLine.getKLines().get(0);
						listKlines.put(objDrLine.getSegment().getName(), objK);
					}
				}				
			}
		}
		return listKlines;
	}
}
