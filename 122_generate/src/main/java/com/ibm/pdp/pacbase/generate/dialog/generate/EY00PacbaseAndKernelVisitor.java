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

	private CELineVisitor ceLineVisitor;

	private VariableForCELine varForCELine;

	private PacDialog currentDialog;

	private PacScreen currentScreen;
	/**
	 * Segments built for the current screen. The list is never reset in the constructor, so it
	 * lives as long as the visitor.
	 */
	private ArrayList<PacbaseSegment> screenLines = new ArrayList<PacbaseSegment>();

	private String nameOfProject;
	// provide informations for multi-screens
	private PacScreen currentFirstScreen;
	private PacScreen currentHelpScreen;
	private DataAggregate currentDag = null;
	private PacScreenOrganizationValues currentOrganisation = null;
	private PacBlockBase currentDBD = null;
	private PacScreenSubSchemaValues currentSubSchema = null;

	private PacScreenRecordTypeValues currentRecordType = null;

	private int nuligGG = 0;

	// --for preprocessor
	boolean dialogOptionUpdate = false;

	private int numberOfCSSegmentCall_Recept = 0;
	private int numberOfCSSegmentCall_Display = 0;
	private int numberOfCSSegmentCall_Recept_ForWAH1 = 0;
	private int numberOfCSSegmentCall_Display_ForWAH1 = 0;
	private PacCSLineDataElementCall dataEltCallPrior = null;
	private boolean previousSegment = false;
	private HashMap<String, EY2H> allCSLinesCreated = new HashMap<String, EY2H>();

	// --for screen
	public static final char DISPLAY_USAGE = 'D';

	public static final String INTERNAL_FORMAT = "I";
	public static final String INPUT_FORMAT = "E"; // externe
	public static final String OUTPUT_FORMAT = "S";
	// --for GG line treatment
	public static final char VARIANT = 'X';

	public String currentVaria;
	public String currentVarib;
	boolean param21OnGGLine = false;
	boolean noRepeatLabel = false;
	private HashMap<String, ArrayList<PacbaseSegment>> wLinesIdentifierDone = new HashMap<String, ArrayList<PacbaseSegment>>();
	private boolean isGCLine = false;
	private boolean isGOLine = false;
	private boolean isGGLine = false;
	private boolean isGGLineDial = false;
	private boolean isGGLineScreen = false;
	private boolean lineWH5HWrited = false;
	private boolean ceLineFieldFound = false;

	private ArrayList<PacbaseSegment> WHELineForDialog = new ArrayList<PacbaseSegment>();

	boolean psbLineOnGGLine = false;
	private String PY3H_COBLOC = null;

	boolean organD = false;
	// for *OPTION-EG
	private Set<String> tabOptionsDialog = new HashSet<String>();

	private int pcbline = 0;

	int nuliDH2 = -1;

	private boolean alreadyInit = false;
	private int rangDE = 0;

	private int numberOfLine;
	private String codeMacroEnCours;
	private PacCPLine currentPacCPLine;

	private PacbaseLinksEntitiesService ples;
	private RadicalEntity generationEntryPoint;

	boolean nomap = false;
	boolean ssmon = false;
	private boolean isPacSQL = false;
	boolean writeWBWA = true;
	boolean writeWBH2 = true;
	PacScreenDisplayUseValues displayUseForPriorSegment = PacScreenDisplayUseValues._NONE_LITERAL;
	PacScreenReceptionUseValues receptionUseForPriorSegment = PacScreenReceptionUseValues._NONE_LITERAL;
	public HashMap<String, PacbaseGeneratorForSQL.SQLDag> lsSQLAccess;
	public boolean isLineValid = false;
	public HashMap<String, String> lsSQLDisplayUseForDag; // parelle aux
	public HashMap<String, String> lsSQLReceptionUseForDag; // lsSQLAccess
	/**
	 * Static, so one manager is shared by every visitor instance.
	 */
	private static PacInputAidCompletedDetailManager detailManager = new PacInputAidCompletedDetailManager();

	/**
	 * Per-block data gathered for HS lines. Instances are created with only the PSB, and the other
	 * parts are filled in through setters. isHSWrited starts false so a block's HS line can be
	 * marked as written once.
	 */
	private class genInfosForHSLine {
		private String segmentCode;
		private PacBlockBase psb;
		private PacBlockBase pcb;
		private PacBlockBase databaseDescription;
		private String qnmseg;
		private boolean isHSWrited = false;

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
	 * Keyed by a string code, so a second entry with the same key replaces the first.
	 */
	private HashMap<String, genInfosForHSLine> lsBlocs = new HashMap<String, genInfosForHSLine>();

	/**
	 * Constructor
	 *
	 * @param ples PacbaseLinksEntitiesService
	 * @param ps   PacScreen
	 */
	public EY00PacbaseAndKernelVisitor(final PacbaseLinksEntitiesService ples, final PacScreen ps) {
		// Screen entry point: the CE-line visitor is told the current screen. generationEntryPoint
		// is later passed to the SQL validity check.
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
		// Dialog entry point: the CE-line visitor is told the current dialog instead of a screen.
		this.ples = ples;
		this.generationEntryPoint = dia;
		varForCELine = new VariableForCELine(generationEntryPoint);
		ceLineVisitor = new CELineVisitor(varForCELine, ples, dia);
		ceLineVisitor.setCurrentDialog(dia);
	}

	boolean firstCall = false;

	/**
	 * Counters for display and reception segment calls restart at zero for each CS-line pass. The
	 * WAH1 counters are not reset here.
	 */
	public void beforeVisitingCSLines() {
		SegmentCompositionPacbaseAndKernelVisitor.InitVisitedEntities(true);

		this.numberOfCSSegmentCall_Display = 0;
		this.numberOfCSSegmentCall_Recept = 0;
		// This flips the flag on every call rather than setting it, so successive CS-line passes
		// see it alternately true and false. A pass that reads it as "first pass only" is only
		// right on odd-numbered calls.
		this.firstCall = !firstCall;
	}

	public void afterVisitingCSLines() {
		// gestion des access sql pour un ensemble de segments sql
		SegmentCompositionPacbaseAndKernelVisitor.InitVisitedEntities(false);
		ArrayList<PacbaseGeneratorForSQL.SQLGGLineForDag> lsgg = new ArrayList<PacbaseGeneratorForSQL.SQLGGLineForDag>();
		// When no SQL access was collected (null map), the pass ends without generating anything.
		// An empty map has the same effect.
		if (lsSQLAccess != null) {
// genere les acces sql next cad les WH//SEGMEN-ACCESS qui existe pour 1 segment sql
			Collection c = lsSQLAccess.values();
			for (Iterator it = c.iterator(); it.hasNext();) {
				PacbaseGeneratorForSQL.SQLDag sqldag = (PacbaseGeneratorForSQL.SQLDag) it.next();
				for (Iterator it2 = sqldag.getLsgg().iterator(); it2.hasNext();) {

					PacbaseGeneratorForSQL.SQLGGLineForDag line = (PacbaseGeneratorForSQL.SQLGGLineForDag) it2.next();
					String lineType = line.getTypeLine();
					String desc = line.getDescription();
					if (desc.length() > 0) {// la regle de validite de l'access est calculee uniquement pour les lignes
											// ayant une description
						PacbaseGeneratorForSQL.SQLValidityAccess validity = new PacbaseGeneratorForSQL.SQLValidityAccess(
								sqldag.getReceptionUse(), sqldag.getDisplayUse(), line.getAccessCode(),
								generationEntryPoint, sqldag.getCategory().charAt(0), false);
						// isLineValid is a field and is only recomputed for lines with a non-empty
						// description. A line without one reuses the validity of the last
						// described line, even across different SQL dags. Its value also stays
						// visible after this method returns.
						isLineValid = PacbaseGeneratorForSQL.checkValidity(validity);
					}

					// Only "G" and "V" lines produce output, and only when the carried-over or
					// freshly computed validity is true. Other line types are read but ignored
					// here.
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
		EClass theEClass = theEObject.eClass();
		doSwitch(theEClass, theEObject);
	}

	/**
	 * @param theEClass  EClass
	 * @param theEObject EObject
	 */
	protected void doSwitch(final EClass theEClass, final EObject theEObject) {
		// Radical entities are registered as references before dispatch, so a handler can rely on
		// the entity already being known to the links service.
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
		// The package test uses identity against the singleton eINSTANCE packages. Classes from
		// any other package fall through both branches silently, with no trace.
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
		// Kernel objects are never processed. This only reports them when tracing is enabled.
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
		// Case values are classifier IDs of PacbasePackage, compared with getClassifierID(). They
		// stay correct only while that package keeps the same numbering.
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
		// Classifier IDs 12 and 92 are both handled as PacGLine.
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
			// The block base is registered before the segment call is handled. A call without a
			// block base is still handled, just without registration.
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
			// As for labels, a call to the current screen adds no reference.
			if ((pacbaseObject.getScreen() != null) && (pacbaseObject.getScreen() != currentScreen)) {
				getPacLinksEntitiesService().registerReference(pacbaseObject.getScreen());
			}
			casePacCELineScreenCall(pacbaseObject);
			break;
		}
		// Unhandled classifiers are skipped. A trace line is written only when the
		// "com.ibm.pdp.pac" trace level is above zero.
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

}
