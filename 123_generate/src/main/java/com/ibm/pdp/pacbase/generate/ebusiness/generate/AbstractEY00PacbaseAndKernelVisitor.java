/*
 * Turns a model of libraries, dialogs, servers, folders and their nodes into a flat, ordered list
 * of Pacbase extraction segment lines (EY01, EY1H, EY1O, EY12, EY13, EY1C, EY22, EY28, EY2H, EY3O)
 * collected in entityLines. doSwitch reads the EMF classifier ID of an object and calls a case
 * method. The dialog case methods gather GC and GO option lines into option maps, casePacLibrary
 * writes the library line, and the root and child node cases drive the prep and format methods
 * that build segment keys and append lines. Data aggregates are expanded by a
 * SegmentCompositionPacbaseAndKernelVisitor, and the lines it returns are re-keyed here. Much of
 * the state lives in fields: the current entity definition, the current dialog objects, node
 * codes, order counters and option maps. Callers must therefore set currentEntityEbusiness,
 * currentServer, the node codes and lineDefFolder before calling the line builders that read them.
 */
package com.ibm.pdp.pacbase.generate.ebusiness.generate;

import com.ibm.pdp.pacbase.generate.dialogcs.generate.SegmentCompositionPacbaseAndKernelVisitor;
import com.ibm.pdp.explorer.model.service.IPTReference;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacChildNode;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacRootNode;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;
import com.ibm.pdp.pacbase.generate.ebusiness.model.EntityEbusinessDefinition;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.PacScreenCsLineRankOrder;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY01;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1O;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import com.ibm.pdp.trace.PTTraceManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import com.ibm.icu.util.GregorianCalendar;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import java.text.SimpleDateFormat;
import java.util.StringTokenizer;
import com.ibm.pdp.mdl.kernel.impl.DataCallImpl;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY12;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.explorer.model.service.IPTRelation;
import com.ibm.pdp.mdl.pacbase.util.RadicalEntityWrapper;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1C;
import java.util.Collections;
import org.eclipse.core.runtime.IPath;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY22;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacScreenControlBreakValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.PacScreenRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.PacServerOrganizationValues;
import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.kernel.impl.DataAggregateImpl;
import com.ibm.pdp.mdl.pacbase.PacLockOptionValues;
import com.ibm.pdp.mdl.pacbase.PacPaginationModeValues;
import com.ibm.pdp.mdl.pacbase.PacTypeNodeValues;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY3O;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacDALogicalView;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacTransferDirectionValues;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY28;
import com.ibm.pdp.pacbase.util.segment.PacbaseSegmentType;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacNodeDisplayKey;
import com.ibm.pdp.pacbase.util.PacQuoteConverter;
import com.ibm.pdp.pacbase.util.sql.SQLUtilities;

/**
 * Abstract base for the visitors. Subclasses set the current dialog objects and flags and call the
 * prep methods. Every builder appends to entityLines, so the order of calls is the order of the
 * generated lines.
 */
public abstract class AbstractEY00PacbaseAndKernelVisitor {
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor Corp. 2016, 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

	/**
	 * Orders references by ascending source id. prepW_HRLineForComMonitor sorts its reference
	 * lists with it, so the HR lines come out in a stable, repeatable order.
	 */
	class GestionnaireCompare implements Comparator<IPTReference> {

		public int compare(IPTReference o1, IPTReference o2) {
			return o1.getSourceId().compareTo(o2.getSourceId());
		}
	}

	/**
	 * Static and shared by all instances. It expands an input-aid G line into its completed detail
	 * lines (AsGLine), which the GO-line searches then filter on type "O".
	 */
	private static PacInputAidCompletedDetailManager detailManager = new PacInputAidCompletedDetailManager();

	// Model packages
	protected static final PacbasePackage modelPackagePB = PacbasePackage.eINSTANCE;
	/**
	 * doSwitch compares an EClass's container against this singleton and against modelPackagePB to
	 * choose between doSwitchKernel and doSwitchPB.
	 */
	protected static final KernelPackage modelPackageKernel = KernelPackage.eINSTANCE;

	/** Links Entities Service */
	public PacbaseLinksEntitiesService ples;

	// Variable
	protected RadicalEntity generationEntryPoint;

	/**
	 * Output of the visitor. Every prep and format method appends to it, and callers read it
	 * through getEntityLines once the traversal is done.
	 */
	protected ArrayList<PacbaseSegment> entityLines = new ArrayList<PacbaseSegment>();
	protected ArrayList<PacbaseSegment> unduplicateEntityLines = new ArrayList<PacbaseSegment>();
	
	/**
	 * Set by casePacLibrary. The library's Cobol type and delimiter are also copied into
	 * variantGenerateBib and delimGenerateBib at that point.
	 */
	protected PacLibrary currentLibrary;

	/**
	 * for dialog functions
	 */
	protected PacCommunicationMonitor currentComMonitor = null;
	protected PacFolder currentFolder = null;
	protected PacFolderView currentFolderView = null;
	/**
	 * These three are passed together to the EntityEbusinessDefinition getters (Cobol type, map
	 * type, transaction code), so they must hold the dialog context of the entity being generated
	 * before prepLineForDefinition or prepHOLineForEntity run.
	 */
	protected PacDialogCommunicationMonitor currentDialogComMonitor = null;
	protected PacDialogServer currentDialogServer = null;
	protected PacDialogFolder currentDialogFolder = null;
	protected PacDialogFolderView currentDialogFolderView = null;


// ******************* ANNEXES *****************////
	//utilisées par des méthodes de l'automate:

	// entité en cour de parcours
	protected EntityEbusinessDefinition currentEntityEbusiness = null;
	protected PacServer currentServerIT = null;
	/**
	 * True while buffer lines of a dialog server are being formatted. formatLibelForCorub reads it
	 * to give the label line the GA value "L" instead of the logical-view handling.
	 */
	boolean fromDialServer = false;
	/**
	 * True only for the duration of prepHV_2_3Line. formatLibelForCorub then applies its
	 * logical-view handling, which rewrites the label key to COCA "HE".
	 */
	boolean fromLogicalView = false;
	
	// boolean for local use only
	boolean localBuffer = false;

	/**
	 * When true, prepLineForDefinition overrides several H1 values, and the HR, label and
	 * local-buffer lines are generated for each server node.
	 */
	public boolean generationProxy = false;
	public boolean generationProxyFolderView = false;
	public boolean generationServerIT = false;

	/**
	 * Set from a LOCATION= option to the six characters after the prefix. casePacRootNode uses it
	 * to load currentComMonitor by name.
	 */
	protected String currentComMonitorName;
	protected String currentDialogComMonitorName;
	/**
	 * Set from a LOCALBUF= option to the four characters after the prefix. prepHV_LinesForServer
	 * searches a data aggregate with this name when generationProxy is on.
	 */
	protected String localBUF;

	/**
	 * Set from outside through setPriorHierarchicalNodeCode. When it is non-blank and differs from
	 * the current node, it replaces the root code in COSEGR on child HV, HR and H2 lines.
	 */
	protected String priorHierarchicalNodeCode;

	/** numéro du groupe B servant à la recherche de CLIRUBC */
	private int numGB = 0;
	/**
	 * Filled by prepLineForDefinition, from the entity's own error server or else the dialog
	 * folder's. The HO line builders write its names into ERRSRV and ERRSRW.
	 */
	protected PacServer currentErrorServer;
	// serveur en cour de parcours
	protected PacServer currentServer;
	/**
	 * Set by casePacRootNode. prepHRLine reads its logical view in proxy generation.
	 */
	protected PacRootNode currentRootNode;

	/** order number of the segment */
	protected int orderNumberForRoot = 1;

	/**
	 * Holds the code of the node being processed. When it equals currentRootNodeCode, the key
	 * builders choose the root branch ("G" prefix, 99/998/999); otherwise they choose the child
	 * branch ("L" prefix with the order number).
	 */
	protected String currentNodeCode;
	protected String currentRootNodeCode;
	protected PacChildNode currentChildNode;
	//numéro d'ordre des composants: même numéro de bloc de copy si un segment est appelé dans la R et dans la A et que l'on n'a pas de ligne d'appel d'individuel associée
	//incrément pour les bloc de copy à l'intérieur d'une SS (du genre CPTE-ALIM).
	protected int orderNumber = 0;

	/**
	 * Cobol type literal of the library with its first character removed, set in casePacLibrary.
	 * convertDelimiter uses it, with delimGenerateBib, as the target of every delimiter
	 * conversion.
	 */
	protected String variantGenerateBib;
	protected String delimGenerateBib;

	final String QUOTE = "'";
	final String DOUBLE_QUOTE = "\"";

	/* Flags : kind of dialog entity being visited */
	protected boolean dialogComMonitor = false;
	/**
	 * The four flags select which current dialog object prepHOLineForEntity revisits. Checked in
	 * order: com monitor, server, folder, folder view.
	 */
	protected boolean dialogServer = false;
	protected boolean dialogFolder = false;
	protected boolean dialogFolderView = false;
	/**
	 * H1 definition line built by prepLineForDefinition. casePacRootNode completes its LOCOME,
	 * GRNBLEC, lock and pagination values and appends it after the root's HV lines.
	 */
	protected EY1H lineDefFolder;

  /**
   * Keyed by segment code plus "R". prepMA_H2Line fills it with the formatted EY2H of every
   * segment call, so that data element calls on the same segment can inherit ORGA, DESCR, block
   * and segment values.
   */
  private HashMap<String, EY2H> allCSLinesCreated = new HashMap<String, EY2H>();
  
 //Liste des vues logiques unique
  protected ArrayList<String> listLogicalView = new ArrayList<String>();
	/**
	 * Segment codes made of the data unit name followed by each two-character suffix found in
	 * SEGMBUFF options. isSegmentBufferSelected checks membership in it.
	 */
	protected ArrayList<String> listSegmBufforServer = new ArrayList<String>();

	/**
	 * Holder for per-segment values. Of its members only getCurrentUtr is read here, by step 3 of
	 * instantiateWA_H2_Lines.
	 */
	public class AllPBSegment {
		private String currentOrganization;
		private String currentGenerationLimit;
		private String currentUtr;
		private String currentUta;

		String getCurrentOrganization() {
			return currentOrganization;
		}

		void setCurrentOrganization(String co) {
			currentOrganization = co;
		}

		String getCurrentGenerationLimit() {
			return currentGenerationLimit;
		}

		void setCurrentGenerationLimit(String glv) {
			currentGenerationLimit = glv;
		}

		public String getCurrentUtr() {
			return currentUtr;
		}

		void setCurrentUtr(String utr) {
			currentUtr = utr;
		}

		public String getCurrentUta() {
			return currentUta;
		}

		void setCurrentUta(String uta) {
			currentUta = uta;
		}
	}

  /**
   * Keyed by segment code. instantiateWA_H2_Lines looks up the prior segment here; when there is
   * no entry, the prior-segment usage stays "N".
   */
  protected HashMap<String, AllPBSegment> allPacbaseSegmt = new HashMap<String, AllPBSegment>();

	// Table for options parameters already visited
	protected boolean GOlinesDialServerAlreadyVisited = false;
	/**
	 * Upper-cased whitespace-separated tokens from the library's GO lines. As a set, a repeated
	 * token is kept once.
	 */
	protected Set<String> tabOptionsDialog = new HashSet<String>();

	/* HashMap containing the tab of Global options of a Dialog */
	protected Map<String, String> tabOptionsComMonitor = new HashMap<String, String>();
	/** tab options for MC detected */
	protected Map<String, String> tabOptionsDialogMC = new HashMap<String, String>();
	/**
	 * Replaced by a fresh map for each server in prepHOLineForEntity, then assigned to
	 * tabOptionsComMonitor so that cumulGOLines merges the server options.
	 */
	protected Map<String, String> tabOptionsServer = new HashMap<String, String>();

  /**
   * Snapshot of tabOptionsDialogMC taken when a dialog server's GO lines are first read.
   * setEY1OOption lets its INITSERV value take precedence.
   */
  protected Map<String, String> tabOptionsDialogServer = new HashMap<String, String>();

	/**
	 * Only ever set to true, once FORMAT=EXTENDED is seen in a dialog's GO options. Afterwards
	 * buffer and work-file EY13 lines get usage D, or usage 1 for signed pictures.
	 */
	boolean optFORMATEXTENDED = false;

	/* global options of the dialog communication monitor, without repetition */
	protected Set<String> tabOptionsDialogComMonitorSet = new HashSet<String>();
	
	// dialogComMonitor options by key
	protected Map<String, String> tabOptionsDialogComMonitorMap = new HashMap<String, String>();

	/**
	 * Receives the whole whitespace-stripped option string each time setTabOptionsCS meets a
	 * LOCATION key with a value.
	 */
	protected ArrayList<String> listOptionLocation = new ArrayList<String>();

	/**
	 * EY1O built by prepHOLineForEntity. prepHV_HOLine re-keys and appends it, and
	 * prepHV_HO_HRLine copies its key, so prepHV_HO_HRLine must run after prepHV_HOLine has built
	 * it.
	 */
	protected EY1O dialogComMonitorComplementCS = null;
	/**
	 * Set to the CORUB of the last EY13 with indicator U in prepH2LineForComMonitor.
	 */
	protected String nameOfKey = "";
	/**
	 * Takes the CORUB of the first work-file EY13 seen while it is still blank; later lines leave
	 * it unchanged.
	 */
	protected String nameOfKey1 = "";
	
	// detection si une rubrique avec une sous rubrique unique avec le CORUB lors du format de l'EY22 ou EY13 CORUB
	protected boolean rubWithIndicatifU = false;
	/**
	 * Reset to 100 at each GC-line scan and raised by 10 before each G line is visited, so the
	 * lines get 110, 120, 130 and so on.
	 */
	protected int nuligGG = 0;

	/**
	 * Set true only while a GC line is being visited, so case methods called from doSwitch can
	 * tell GC lines from other G lines.
	 */
	protected boolean isGCLine = false;
	protected HashMap<String, ArrayList<PacbaseSegment>> wLinesIdentifierDone = new HashMap<String, ArrayList<PacbaseSegment>>();
	/**
	 * Replaced on every caseDataAggregate call. Callers must read it right after switching on an
	 * aggregate, before another aggregate is visited.
	 */
	protected List<PacbaseSegment> descriptionAggregateLines = new ArrayList<PacbaseSegment>();

	// gestion des lignes cs
		//Map contenant les information par segment
	private HashMap<PacScreenCategoryNatureValues, ArrayList<PacScreenCsLineRankOrder.CSLineStructure>> mapOfCSLinesStructure;
	/**
	 * Rank orders from PacScreenCsLineRankOrder. initializeNumbersForCSLines overwrites them only
	 * when the rank found is non-zero, so a zero rank keeps the previous line's number.
	 */
	private int numberOfCSSegmentCall_Display;
	private int numberOfCSSegmentCall_Recept;

	/**
	 * The links service and the entry point are used by every model search
	 * (SearchRadicalEntityDuringGeneration) and by the sub-visitor built in caseDataAggregate.
	 */
	public AbstractEY00PacbaseAndKernelVisitor(PacbaseLinksEntitiesService ples, RadicalEntity re) {
		super();
		this.ples = ples;
		this.generationEntryPoint = re;
	}

	public List<PacbaseSegment> getEntityLines() {
		return entityLines;
	}

	public List<PacbaseSegment> getUnduplicateEntityLines() {
		return unduplicateEntityLines;
	}

	public List<PacbaseSegment> getDescriptionAggregateLines() {
		return descriptionAggregateLines;
	}

	// Generation Cobol ou Descriptif: Perform an analysis. Call the appropriate
	// "case" depending on the classifierID of the Eobject
	public void doSwitch(EObject theEObject) {

		// Uses the object's own EClass. The overload below performs registration and dispatch.
		doSwitch(theEObject.eClass(), theEObject);

	}

	/**
	 * Registers every radical entity with the links service before dispatching, so references are
	 * recorded even for classes without a case method.
	 */
	protected void doSwitch(EClass theEClass, EObject theEObject) {

		if (theEObject instanceof RadicalEntity) {
			getPacLinksEntitiesService().registerReference((RadicalEntity) theEObject);
		}

		// Identity comparison with the package singletons. An EClass from any other package
		// reaches neither dispatcher and is skipped without a trace.
		if (theEClass.eContainer() == modelPackagePB) {
			doSwitchPB(theEClass.getClassifierID(), theEObject);
		} else if (theEClass.eContainer() == modelPackageKernel) {
			doSwitchKernel(theEClass.getClassifierID(), theEObject);
		}
	}

	protected void doSwitchKernel(int classifierID, EObject theEObject) {
		// Classifier IDs of the kernel package; the casts below show which classes they map to.
		// Any other ID only produces a trace.
		switch (classifierID) {
		case 37: {
			DataCall kernelObject = (DataCall) theEObject;
			caseDataCall(kernelObject);
			break;
		}

		case 45: {
			DataAggregate kernelObject = (DataAggregate) theEObject;
			caseDataAggregate(kernelObject);
			break;
		}

		// The message is built only when the trace level for "com.ibm.pdp.pac" is above zero, so
		// nothing is formatted in normal runs.
		default: {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
			if (engineTraceLevel > 0) {
				String message = new StringBuilder("Kernel case not defined: ").append(theEObject.getClass().toString())
						.append(" ").append(new Date()).toString();
				traceManager.trace(AbstractEY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
			}
			break;
		}
		}
	}

	protected void doSwitchPB(int classifierID, EObject theEObject) {
		// Classifier IDs of the Pacbase package. IDs 0 and 101 both lead to casePacServer;
		// unlisted IDs only produce a trace.
		switch (classifierID) {

		case 0: {
			PacServer pacbaseObject = (PacServer) theEObject;
			casePacServer(pacbaseObject);
			break;
		}

		case 31: {
			PacLibrary pacbaseObject = (PacLibrary) theEObject;
			casePacLibrary(pacbaseObject);
			break;
		}

		case 99: {
			PacDialogServer pacbaseObject = (PacDialogServer) theEObject;
			casePacDialogServer(pacbaseObject);
			break;
		}

		case 101: {
			PacServer pacbaseObject = (PacServer) theEObject;
			casePacServer(pacbaseObject);
			break;
		}

		case 102: {
			PacCSLineServerCall pacbaseObject = (PacCSLineServerCall) theEObject;
			casePacCSLineServerCall(pacbaseObject);

			break;
		}

		case 119: {
			PacDialogFolder pacbaseObject = (PacDialogFolder) theEObject;
			casePacDialogFolder(pacbaseObject);
			break;
		}

		case 120: {
			PacFolder pacbaseObject = (PacFolder) theEObject;
			casePacFolder(pacbaseObject);
			break;
		}

		case 121: {
			PacRootNode pacbaseObject = (PacRootNode) theEObject;
			casePacRootNode(pacbaseObject);
			break;
		}

		case 123: {
			PacChildNode pacbaseObject = (PacChildNode) theEObject;
			casePacChildNode(pacbaseObject);
			break;
		}

		case 126: {
			PacDialogCommunicationMonitor pacbaseObject = (PacDialogCommunicationMonitor) theEObject;
			casePacDialogCommunicationMonitor(pacbaseObject);
			break;
		}

		case 127: {
			PacCommunicationMonitor pacbaseObject = (PacCommunicationMonitor) theEObject;
			casePacCommunicationMonitor(pacbaseObject);
			break;
		}

		case 130: {
			PacFolderView pacbaseObject = (PacFolderView) theEObject;
			casePacFolderView(pacbaseObject);
			break;
		}

		default: {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
			if (engineTraceLevel > 0) {
				String message = new StringBuilder("Pacbase case not defined: ").append(theEObject.getClass().toString())
						.append(" ").append(new Date()).toString();
				traceManager.trace(AbstractEY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
			}
			break;
		}
		}
	}

	/**
	 * @return PacbaseLinksEntitiesService
	 */
	protected PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		return ples;
	}

	/**
	 * Writes the EY01 library line first and then records the library's generation settings in
	 * fields that later conversions read.
	 */
	protected void casePacLibrary(PacLibrary aPacLibrary) {

		currentLibrary = aPacLibrary;
		EY01 screenLibrary = new EY01();

		PacbaseSegment.GRCLEEY cleEY01 = screenLibrary.get_GRCLEEY_Groupe_Value();
		// Key of the library line: GRNUTIL "0101" with GRG9 "000". The remaining fields come from
		// prepLineForLibrary.
		cleEY01.set_GRNUTIL_Value("0101");
		cleEY01.get_GRG9AB_Groupe_Value().set_GRG9_Value("000");
		// Init library EY01 line information
		screenLibrary = prepLineForLibrary(screenLibrary, aPacLibrary);

		entityLines.add(screenLibrary);
		// attribute local variable to information for cobol generation
		variantGenerateBib = aPacLibrary.getCobolType().getLiteral().substring(1);
		delimGenerateBib = aPacLibrary.getAlphanumericDelimiter();

		// Only PacGLine entries are used. Each description is split into upper-case tokens in
		// tabOptionsDialog, not into the key/value maps.
		for (Iterator<?> iterator = aPacLibrary.getGOLines().iterator(); iterator.hasNext();) {
			Object obj = iterator.next();
			if (obj instanceof PacGLine) {
				String optionsGO = ((PacGLine) obj).getDescription();
				setTabOptions(optionsGO);
			}

		}

	}

	/**
	 * GC lines are visited one by one through doSwitch, and GO options are merged into
	 * tabOptionsDialogMC, where later values replace earlier ones for the same key.
	 */
	protected void casePacDialogCommunicationMonitor(PacDialogCommunicationMonitor aPacDialMC) {

		// Search GC Lines
		Iterator<?> gcLinesIterator = aPacDialMC.getGCLines().iterator();
		searchForGCLinesForDialEntity(gcLinesIterator);

		Iterator<?> goLinesIterator = aPacDialMC.getGOLines().iterator();
		searchForGOLinesForDialEntity(goLinesIterator, tabOptionsDialogMC);

	}

	/**
	 * GC lines are scanned on every visit. GO lines are read only while
	 * GOlinesDialServerAlreadyVisited is false, and the merged dialog options are then copied into
	 * tabOptionsDialogServer.
	 */
	protected void casePacDialogServer(PacDialogServer aPacDialSrv) {

		// GC Lines
		Iterator<?> gcLinesIterator = aPacDialSrv.getGCLines().iterator();
		searchForGCLinesForDialEntity(gcLinesIterator);

		// GO Lines
		Iterator<?> goLinesIterator = aPacDialSrv.getGOLines().iterator();
		if (!GOlinesDialServerAlreadyVisited) {
			searchForGOLinesForDialEntity(goLinesIterator, tabOptionsDialogMC);
			Collection<Map.Entry<String, String>> tabOptionsCollection = tabOptionsDialogMC.entrySet();
			// Copies every entry, not only the server's own ones, since tabOptionsDialogMC may
			// already hold options from a dialog or a monitor read earlier.
			for (Iterator<Map.Entry<String, String>> optionIterator = tabOptionsCollection.iterator(); optionIterator
					.hasNext();) {
				Map.Entry<String, String> ent = optionIterator.next();
				tabOptionsDialogServer.put(ent.getKey(), ent.getValue());
			}
		}

	}

	/**
	 * Same GC and GO handling as the dialog communication monitor. Options land in the shared
	 * tabOptionsDialogMC.
	 */
	protected void casePacDialogFolder(PacDialogFolder aPacDialFd) {

		// GC Lines
		Iterator<?> gcLinesIterator = aPacDialFd.getGCLines().iterator();
		searchForGCLinesForDialEntity(gcLinesIterator);

		// GO Lines
		Iterator<?> goLinesIterator = aPacDialFd.getGOLines().iterator();
		searchForGOLinesForDialEntity(goLinesIterator, tabOptionsDialogMC);

	}

	/**
	 * Only GC lines are read for a dialog folder view; its GO options are not collected here.
	 */
	protected void casePacDialogFolderView(PacDialogFolderView aPacDialFdView) {
		// GC Lines
		Iterator<?> gcLinesIterator = aPacDialFdView.getGCLines().iterator();
		searchForGCLinesForDialEntity(gcLinesIterator);

	}

	/**
	 * Only calls whose definition is a DataAggregate are followed; data element calls are ignored.
	 */
	protected void caseDataCall(DataCall kDataCall) {
		if (kDataCall.getDataDefinition() instanceof DataAggregate) {
			doSwitch(kDataCall.getDataDefinition());
		}
	}

	/**
	 * Delegates the description of one aggregate to a new
	 * SegmentCompositionPacbaseAndKernelVisitor. Its lines replace descriptionAggregateLines, so
	 * each call discards the previous aggregate's lines.
	 */
	public void caseDataAggregate(DataAggregate kDataAggregate) {

		SegmentCompositionPacbaseAndKernelVisitor v = new SegmentCompositionPacbaseAndKernelVisitor(
				getPacLinksEntitiesService(), generationEntryPoint);

		// Without a current entity, the sub-visitor keeps its own defaults for screen code,
		// variant and delimiter.
		if (currentEntityEbusiness != null) {
			v.setScreenCodeToGenerate(currentEntityEbusiness.getName());
			v.setVariantGenerateBibForScreen(
					currentEntityEbusiness.getGenerationParameter().getCobolType().getLiteral().substring(1));
			v.setDelimGenerateBibForScreen(currentEntityEbusiness.getGenerationParameter().getAlphanumericDelimiter());
		}

		v.setSegmentCode(kDataAggregate.getName());
		v.setCurrentda(kDataAggregate);

		if (kDataAggregate != null) {
			for (Iterator<?> iterator = kDataAggregate.getExtensions().iterator(); iterator.hasNext();) {
				Object objDA = iterator.next();
				if (objDA instanceof PacDataAggregate) {
					PacDataAggregate aggregate = (PacDataAggregate) objDA;
				}
			}
		}

		// Get variante and Delimiter for Record Description (IGDS) for Report
		// searching the DataUnit
		String nameOfDataUnit = new String(kDataAggregate.getName().substring(0, 2));

		// The owning data unit is found by the first two characters of the aggregate name; for
		// example, aggregate AB01 is searched as data unit AB. A name shorter than two characters
		// makes the substring above throw.
		RadicalEntity objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,
				nameOfDataUnit, "dataunit", ples);
		DataUnit du = null;
		PacLibrary lib = null;
		PacDataUnit pdu = null;

		if (objRA instanceof DataUnit) {
			du = (DataUnit) objRA;
		}
		// When a data unit has several PacDataUnit extensions, the last one's generation parameter
		// wins.
		if (du != null) {
			for (Iterator<?> ext = du.getExtensions().iterator(); ext.hasNext();) {
				Object objDU = ext.next();

				if (objDU instanceof PacDataUnit) {
					pdu = (PacDataUnit) objDU;
					lib = pdu.getGenerationParameter();
				}
			}
		}

		// Without a library on the data unit, the sub-visitor gets no entity delimiter or variant.
		if (lib != null) {
			java.lang.String delimForEntityPda = lib.getAlphanumericDelimiter();

			java.lang.String variantForEntityPda = lib.getCobolType().getLiteral().substring(1);
			v.setDelimForEntity(delimForEntityPda);
			v.setVariantForEntity(variantForEntityPda);
		}

		// doSwitch must run before the lines are read; the assignment takes whatever list the
		// sub-visitor built.
		v.doSwitch(kDataAggregate);
		descriptionAggregateLines = v.getSegmentCompositionLines();

	}

	protected void casePacGLine(PacGLine pPacGLine) {
	}

	protected void casePacGLine(Object obj) {
	}

	/**
	 * Visits each G line through doSwitch with isGCLine set, raising nuligGG by 10 for each line
	 * before it is visited.
	 */
	protected void searchForGCLinesForDialEntity(Iterator gcLinesIterator) {
		nuligGG = 100;
		while (gcLinesIterator.hasNext()) {
			Object obj = gcLinesIterator.next();
			if (obj instanceof PacGLine) {
				// The flag is reset right after the visit, so only code reached from this doSwitch
				// call sees it true.
				setIsGCLine(true);
				nuligGG += 10;
				doSwitch((PacGLine) obj);
				setIsGCLine(false);
			}
		}
	}

	/**
	 * Fills the given option map from type "O" lines, whether they are plain G lines or the
	 * expanded details of an input-aid line, and records LOCATION and LOCALBUF values in fields.
	 */
	protected void searchForGOLinesForDialEntity(Iterator goLinesIterator, Map<String, String> tabOptionsDialogMC) {
		Iterator<PacInputAidCompletedDetailManager.AsGLine> it;
		PacInputAidCompletedDetailManager.AsGLine iacdm;
		while (goLinesIterator.hasNext()) {
			Object obj = goLinesIterator.next();

			// Options held in the details of an input aid line
			if (obj instanceof PacInputAidGLine) {

				// Expands the input-aid line into its completed detail lines; only details of type
				// "O" give options.
				List ls = detailManager.getAsGLineList((PacInputAidGLine) obj, false);

				for (it = ls.iterator(); it.hasNext();) {
					iacdm = it.next();

					if (iacdm.getType().equals("O")) {
						setTabOptionsCS(iacdm.getDescription(), tabOptionsDialogMC);
					}
				}
			}
			// A plain G line gives options only when its line type is "O".
			if (obj instanceof PacGLine) {
				String typeGOD = ((PacGLine) obj).getLineType();
				if (typeGOD.equals("O")) {
					String optionsGO = ((PacGLine) obj).getDescription();
					setTabOptionsCS(optionsGO, tabOptionsDialogMC);
					// Get Location Option if any for Dial Entity
					if (optionsGO.startsWith("LOCATION=")) {
						// A description shorter than 9 characters does not match
						// here. A LOCATION= line needs at least 15
						// characters, since the 6 characters after the prefix are taken as the
						// monitor name. For example, "LOCATION=ABCDEF" gives "ABCDEF".
						currentComMonitorName = optionsGO.substring(9, 15);
					}
					// A LOCALBUF= line needs at least 13 characters; the four after the prefix
					// name the local buffer. For example, "LOCALBUF=AB01" gives "AB01".
					if (optionsGO.startsWith("LOCALBUF=")) {
						localBUF = optionsGO.substring(9, 13);
					}
				}
			}
		}
		// After all lines are read, FORMAT=EXTENDED in the map, wherever it came from, switches on
		// extended format.
		if (tabOptionsDialogMC.containsKey("FORMAT")) {
			if (tabOptionsDialogMC.get("FORMAT").equals("EXTENDED")) {
				optFORMATEXTENDED = true;
			}
		}

	}

	/**
	 * Same option collection as searchForGOLinesForDialEntity. LOCATION and LOCALBUF are read only
	 * when the trimmed description is longer than nine characters, and the FORMAT flag is not set
	 * here.
	 */
	protected void searchForGOLinesForEntity(Iterator goLinesIterator, Map<String, String> tabOptionsComMonitor) {
		while (goLinesIterator.hasNext()) {
			Object obj = goLinesIterator.next();
			if(obj instanceof PacInputAidGLine){
				List ls = detailManager.getAsGLineList((PacInputAidGLine) obj, false);
				Iterator<PacInputAidCompletedDetailManager.AsGLine> it = ls.iterator();
				while(it.hasNext()){
					PacInputAidCompletedDetailManager.AsGLine iacdm = it.next();
					if(iacdm.getType().equals("O")){
						String optionsGO = iacdm.getDescription();
						setTabOptionsCS(optionsGO, tabOptionsComMonitor);
					}
				}
				
			}
			if (obj instanceof PacGLine) {
				String typeGOD = ((PacGLine) obj).getLineType();
				if (typeGOD.equals("O")) {
					String optionsGO = ((PacGLine) obj).getDescription();
					setTabOptionsCS(optionsGO, tabOptionsComMonitor);
					// A description of exactly nine characters after trimming, such as
					// "LOCATION=", is skipped rather than cut.
					if (optionsGO.trim().length() > 9) {
						if (optionsGO.substring(0, 9).equals("LOCATION=")) {
							currentComMonitorName = optionsGO.substring(9, 15);
						}
						if (optionsGO.substring(0, 9).equals("LOCALBUF=")) {
							localBUF = optionsGO.substring(9, 13);
						}
					}
				}
			}
		}
	}

	/**
	 * Hooks left empty in this class. Subclasses override the ones their traversal needs;
	 * doSwitchPB calls the dialog, library, node and server ones.
	 */
	protected void casePacCommunicationMonitor(PacCommunicationMonitor aPacComMonitor) {
	}

	protected void casePacFolder(PacFolder aPacFolder) {
	}

	protected void casePacFolderView(RadicalEntity aPacFolderView) {
	}

	protected void casePacServer(PacServer server) {
	}

	protected void casePacCSLineSegmentCall(PacCSLineSegmentCall aCSLineSegmentCall) {

	}

	protected void casePacCSLineDataElementCall(PacCSLineDataElementCall aCSLineDataElementCall) {

	}

	protected void casePacCSLineLogicalViewCall(PacCSLineLogicalViewCall aCSLineLogicalViewCall) {
	}

	protected void casePacCSLineServerCall(PacCSLineServerCall aCSLineServerCall) {

	}

	/**
	 * Fills the H1 definition line from a new EntityEbusinessDefinition, which becomes
	 * currentEntityEbusiness. Every later builder reads its name and G1, so this must run before
	 * them.
	 */
	protected void prepLineForDefinition(EY1H line, RadicalEntity re, boolean generationProxy) {

		EntityEbusinessDefinition entityEbusiness = new EntityEbusinessDefinition(re, generationProxy);

		currentEntityEbusiness = entityEbusiness;

		EY1H.GRPR1H ey1HPR1H = line.get_GRPR1H_Groupe_Value();
		ey1HPR1H.set_GRCOECR_Value(entityEbusiness.getName());
		ey1HPR1H.set_LIECR_Value(entityEbusiness.getLabel());

		// Message size padded to at least two characters and cut to the last two: 5 gives "005"
		// and then "05"; 123 gives "00123" and then "23".
		String sizeText = "00" + entityEbusiness.getMessageSize();
		String mesSize = sizeText.substring(sizeText.length() - 2);

		ey1HPR1H.set_GRNBLEC_Value(mesSize);

		ey1HPR1H.set_CPCOB1_Value(entityEbusiness.getExternalName());

		ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIA_Value(
				entityEbusiness.getCobolType(currentDialogComMonitor, currentDialogServer, currentDialogFolder));
		ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIB_Value(
				entityEbusiness.getMapType(currentDialogComMonitor, currentDialogServer, currentDialogFolder));

		ey1HPR1H.set_CPCOBM_Value(entityEbusiness.getCommunicationType());
		ey1HPR1H.set_CPCOBT_Value(
				entityEbusiness.getTransactionCode(currentDialogComMonitor, currentDialogServer, currentDialogFolder));
		// The entity's own error server takes precedence; the dialog folder's is used only when
		// the entity has none. If neither exists, the field keeps its earlier value.
		if (entityEbusiness.getErrorServer() != null) {
			currentErrorServer = entityEbusiness.getErrorServer();
		} else if (currentDialogFolder != null && currentDialogFolder.getErrorServer() != null) {
			currentErrorServer = currentDialogFolder.getErrorServer();
		}
		ey1HPR1H.set_TECR_Value(entityEbusiness.getTecr());
		
		
		// Proxy generation overrides the option, entity type, LOCOME and the three program names
		// that were just filled from the entity.
		if (generationProxy) {
			line.set_OPTION_Value("5");
			line.set_TYENT_Value("FV");
			ey1HPR1H.set_TECR_Value("FV");
			line.set_LOCOME_Value("");
			ey1HPR1H.set_CPCOB1_Value(entityEbusiness.getName());
			ey1HPR1H.set_CPCOBM_Value(entityEbusiness.getExternalName());
			ey1HPR1H.set_CPCOBT_Value(entityEbusiness.getName());
		}

		// Kept so casePacRootNode can complete and append the line later.
		lineDefFolder = line;
	}

	/**
	 * Null or blank input adds nothing. Otherwise each whitespace-separated token is added
	 * upper-cased, so "base=x Trace" adds "BASE=X" and "TRACE".
	 */
	protected void setTabOptions(String optionsS) {

		if (optionsS == null || optionsS.trim().length() == 0)
			return;

		String options = optionsS.trim();

		StringTokenizer tokenizer = new StringTokenizer(options.toUpperCase());

		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			tabOptionsDialog.add(token);
		}

	}

	/**
	 * Stores key/value options in the given map. Upper-cased keys replace earlier values, and the
	 * value keeps its case.
	 */
	protected void setTabOptionsCS(String optionsCS, Map<String, String> tabOptions) {

		if (optionsCS == null || optionsCS.trim().length() == 0)
			return;

		// All whitespace is removed first, so the tokenizer below sees one token. "LOCATION=ABCDEF
		// LOCALBUF=AB01" becomes "LOCATION=ABCDEFLOCALBUF=AB01", which gives key LOCATION with
		// value "ABCDEFLOCALBUF".
		String options = optionsCS.replaceAll("\\s", "");

		StringTokenizer tokenizer = new StringTokenizer(options);

		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			StringTokenizer st = new StringTokenizer(token, "=");
			// A token without "=" has no second part and stores nothing. Only the text before the
			// second "=" becomes the value.
			String key = st.nextToken().toUpperCase();
			if (st.hasMoreTokens()) {
				String value = st.nextToken();
				tabOptions.put(key, value);
				// The whole stripped string, not just the value, goes into listOptionLocation.
				if (key.equals("LOCATION")){
					listOptionLocation.add(options);
				}
			}
		}
	}

	/**
	 * Fills the EY01 library line: fixed defaults for most fields, the library's name, label,
	 * Cobol and map types, delimiters, date format and century values, plus a generation date and
	 * time stamp.
	 */
	protected EY01 prepLineForLibrary(EY01 screenLibrary, PacLibrary lib) {

		EY01.GRPR01 ey01PR01 = screenLibrary.get_GRPR01_Groupe_Value();
		EY01.GRPR01.GRNOBIB7 ey01NOBIB7 = ey01PR01.get_GRNOBIB7_Groupe_Value();
		ey01NOBIB7.set_APPLI_Value(lib.getName());
		ey01NOBIB7.set_LIBIB_Value(lib.getLabel());
		ey01NOBIB7.set_INVDA_Value(" ");
		// The enum name with its first character removed, the same trimming used for the other
		// library enums below.
		ey01NOBIB7.set_CARVE_Value(lib.getCobolType().getName().substring(1));
		ey01NOBIB7.set_OPTET_Value(" ");
		ey01NOBIB7.set_OPQUE_Value(" ");
		ey01NOBIB7.set_NLPAG_Value("60");
		ey01NOBIB7.set_SUPSA_Value("O");
		ey01NOBIB7.set_SUPCO_Value("O");
		ey01NOBIB7.set_R7_Value("N");
		ey01NOBIB7.set_OPAVP_Value(" ");
		ey01NOBIB7.set_OPAPR_Value(" ");
		ey01NOBIB7.set_LANGA_Value(String.valueOf(lib.getGeneratedLanguage()).substring(1));
		ey01NOBIB7.set_VARIA_Value(String.valueOf(lib.getCobolType().getName().substring(1)));
		ey01NOBIB7.set_TYPRO_Value("P");
		ey01NOBIB7.set_APPLIC_Value(lib.getName());
		ey01NOBIB7.set_R8_Value("N");
		ey01NOBIB7.set_NIVEAU_Value("3");
		ey01NOBIB7.set_ETABI_Value("1");
		ey01NOBIB7.set_BIPOR_Value("A0A1");
		ey01NOBIB7.set_CVEXT_Value("1");
		ey01NOBIB7.set_QUOTE_Value(String.valueOf(lib.getAlphanumericDelimiter()));
		ey01NOBIB7.set_FORDA_Value(String.valueOf(lib.getGeneratedDateFormat()).substring(1));
		ey01NOBIB7.set_DECPO_Value(String.valueOf(lib.getDecimalPointDelimiter()));
		ey01NOBIB7.set_VARIB_Value(String.valueOf(lib.getMapType()).substring(1));
		ey01NOBIB7.set_COFOR_Value(" ");
		ey01NOBIB7.set_SECUR_Value(" ");
		ey01NOBIB7.set_CARHO_Value(" ");
		ey01NOBIB7.set_FILLER1_Value(" ");
		ey01NOBIB7.set_DACTYR_Value(String.valueOf(lib.getCenturySystemDate()).substring(1));
		ey01NOBIB7.set_DACTYV_Value(String.valueOf(lib.getCenturyReferenceYear()));

		EY01.GRSESSI ke01SESSI = screenLibrary.get_GRSESSI_Groupe_Value();
		ke01SESSI.get_GRSESVR_Groupe_Value().set_NUSES_Value("9999");
		ke01SESSI.get_GRSESVR_Groupe_Value().set_NSVER_Value("000");
		ke01SESSI.set_ETSES_Value(" ");

		// Skeleton language FR gives XLANG "F"; any other language gives "A".
		String squelLang = lib.getSkeletonLanguage().getLiteral().substring(1);
		if (squelLang.equals("FR")) {
			screenLibrary.set_XLANG_Value("F");
		} else {
			screenLibrary.set_XLANG_Value("A");
		}
		screenLibrary.set_CODUTI_Value("ADMIN   ");

		// DATE
		String day = "00" + String.valueOf(GregorianCalendar.getInstance().get(GregorianCalendar.DAY_OF_MONTH));
		String month = "00" + String.valueOf(GregorianCalendar.getInstance().get(GregorianCalendar.MONTH) + 1);
		String year = "00" + String.valueOf(GregorianCalendar.getInstance().get(GregorianCalendar.YEAR));
		year = year.substring(year.length() - 2);

		String todayDate;
		// EN skeletons get month/day/year; all other languages get day/month/year.
		if (squelLang.equals("EN")) {
			todayDate = month.substring(month.length() - 2) + "/" + day.substring(day.length() - 2) + "/" + year.substring(year.length() - 2);
		} else {
			todayDate = day.substring(day.length() - 2) + "/" + month.substring(month.length() - 2) + "/" + year.substring(year.length() - 2);
		}
		screenLibrary.set_DATE_Value(todayDate);

		// TIME
		SimpleDateFormat simpleFormat = new SimpleDateFormat("HH:mm:ss");
		String hh_mm_ss = simpleFormat.format(new Date());
		screenLibrary.set_TIMGN_Value(hh_mm_ss);
		screenLibrary.set_PASUTI_Value("ADMIN   ");
		screenLibrary.set_CTRAN_Value("BVAP");
		// When this system property is set, date and time are replaced by a fixed text so that
		// repeated runs give identical output.
		if (System.getProperty("CommunicationMonitorGeneration.w1.junit.process") != null) {
			screenLibrary.set_DATE_Value("JUNIT ");
			screenLibrary.set_TIMGN_Value("JUNIT ");
		}
		return screenLibrary;
	}

	/**
	 * Adds the "E " line for the entity with GRG4A6 "  RS " and G7 "91". It does not depend on
	 * currentEntityEbusiness.
	 */
	protected void prepELineForEntity(RadicalEntity re) {
		EY1H comMonitorDefinitionE = new EY1H();
		PacbaseSegment.GRCLEEY cleEY1 = comMonitorDefinitionE.get_GRCLEEY_Groupe_Value();
		cleEY1.set_GRNUTIL_Value("0101");
		cleEY1.set_G2_Value(re.getName());
		cleEY1.set_COCA_Value("E ");
		cleEY1.get_GRG4A7_Groupe_Value().set_GRG4A6_Value("  RS ");
		cleEY1.get_GRG4A7_Groupe_Value().set_G7_Value("91");

		entityLines.add(comMonitorDefinitionE);
	}

	/**
	 * Adds the HC line. currentEntityEbusiness must already be set, since its G1 is read.
	 */
	protected void prepHCLineForEntity(RadicalEntity re) {
		EY1H comMonitorHCLine = new EY1H();
		PacbaseSegment.GRCLEEY cleEY1 = comMonitorHCLine.get_GRCLEEY_Groupe_Value();
		cleEY1.set_GRNUTIL_Value("0101");
		cleEY1.set_G1_Value(currentEntityEbusiness.getG1());
		cleEY1.set_G2_Value(re.getName());
		cleEY1.set_COCA_Value("HC");
		entityLines.add(comMonitorHCLine);

	}

	/**
	 * Generates the global (root) buffer lines from the current dialog folder's buffer aggregate.
	 * fromDialServer is raised only around that generation.
	 */
	protected void prepWG_7Line(PacFolder folder) {

		String nameOfBuffeur = currentDialogFolder.getBufferCodeInFolder();

		DataAggregate da = currentDialogFolder.getBuffer();

		fromDialServer = true;
		localBuffer = false;

		instantiateWG_WL_7_Lines(da, nameOfBuffeur, localBuffer);
		fromDialServer = false;
	}

	/**
	 * Like prepWG_7Line, but the buffer lines are produced only when the current server is the
	 * root-node server of some folder.
	 */
	protected void prepWL_7Line(PacFolder folder) {

		String nameOfBuffeur = currentDialogFolder.getBufferCodeInFolder();

		DataAggregate da = currentDialogFolder.getBuffer();

		fromDialServer = true;
		localBuffer = false;
		// currentServer must be set; the search reads its references.
		boolean roodCodeFound = searchAllFolderForServer(currentServer);

		if (roodCodeFound) {
			instantiateWG_WL_7_Lines(da, nameOfBuffeur, localBuffer);
		}

		fromDialServer = false;
	}

	/**
	 * Checks whether the current server is referenced as the root node server
	 * of a folder.
	 */
	private boolean searchAllFolderForServer(PacServer pacServer) {
		// Looks up the design references of currentServer at depth 1 and returns true as soon as
		// one carries the folder root-node server relation.
		boolean roodCodeFound = false;

		// references pointing to the current server
		String designId = currentServer.getDesignId(currentServer.getProject());
		PTModelService.getLocation(currentServer.getLocation());
		List<IPTReference> superReferences = PTModelService.getReferences(designId, 1);
		for (IPTReference reference : superReferences) {
			if (reference.getRelations().get("PacFolder(pacRootNode)/PacRootNode#pacServer") != null) {
				roodCodeFound = true;
				break;
			}
		}
		return roodCodeFound;
	}

	/**
	 * Collects SEGMBUFF segment codes from the GO lines of the root server and of child servers
	 * two levels deep. When none are found, the dialog server is tried, and then the dialog com
	 * monitor.
	 */
	private void searchAllServerForFolder(PacFolder folder, DataUnit du) {

		PacServer serverAssociated = null;

		if (folder != null) {
			// The folder's root node and each visited child must each have a server, since their
			// GO lines are read without a null check.
			PacRootNode node = folder.getPacRootNode();
			serverAssociated = node.getPacServer();
			Iterator<?> goLinesIteratorForRootNode = serverAssociated.getGOLines().iterator();
			listSegmBufforServer = searchSegmBuf(goLinesIteratorForRootNode, listSegmBufforServer, du);

			Iterator<?> childNodesIterator = node.getChildNodes().iterator();
			while (childNodesIterator.hasNext()) {
				PacChildNode nodeChild = (PacChildNode) childNodesIterator.next();
				serverAssociated = nodeChild.getPacServer();
				Iterator<?> goLinesIteratorForRootChild = serverAssociated.getGOLines().iterator();
				listSegmBufforServer = searchSegmBuf(goLinesIteratorForRootChild, listSegmBufforServer, du);

				Iterator allChildNode_Level2 = nodeChild.getChildNodes().iterator();
				while (allChildNode_Level2.hasNext()) {
					PacChildNode nodeChild_Level2 = (PacChildNode) allChildNode_Level2.next();
					serverAssociated = nodeChild_Level2.getPacServer();
					Iterator<?> goLinesIteratorForRootChild_Level2 = serverAssociated.getGOLines()
							.iterator();
					listSegmBufforServer = searchSegmBuf(goLinesIteratorForRootChild_Level2, listSegmBufforServer, du);
				}
			}
		}

		// The fallbacks apply only while nothing has been collected, so options on the folder
		// servers take precedence.
		if (listSegmBufforServer.isEmpty() && currentDialogServer != null) {
			Iterator<?> goLinesIteratorForDialogServer = currentDialogServer.getGOLines()
					.iterator();
			listSegmBufforServer = searchSegmBuf(goLinesIteratorForDialogServer, listSegmBufforServer, du);
		}

		if (listSegmBufforServer.isEmpty() && dialogComMonitor && currentDialogComMonitor != null) {
			Iterator<?> goLinesIteratorForDialogComMonitor = currentDialogComMonitor
					.getGOLines().iterator();
			listSegmBufforServer = searchSegmBuf(goLinesIteratorForDialogComMonitor, listSegmBufforServer, du);
		}
	}

	/**
	 * A segment is selected when SEGMBUFF named it or when its characters at positions 2 and 3 are
	 * "00"; for example, AB00 is always selected. The code must be at least four characters long.
	 */
	private boolean isSegmentBufferSelected(String codSegment) {
		Boolean segmentBufferSelected = false;
		if (listSegmBufforServer.contains(codSegment) || codSegment.substring(2, 4).equals("00")) {
			segmentBufferSelected = true;
		}

		return segmentBufferSelected;
	}

	/**
	 * Reads SEGMBUFF= options and appends the data unit name followed by each two-character group.
	 * With data unit AB and "SEGMBUFF=0102", AB01 and AB02 are added; duplicates are skipped.
	 */
	private ArrayList<String> searchSegmBuf(Iterator<?> goLinesIterator, ArrayList<String> listSegmBufForServer,
			DataUnit du) {
		while (goLinesIterator.hasNext()) {
			Object obj = goLinesIterator.next();
			if (obj instanceof PacGLine) {
				String typeGOD = ((PacGLine) obj).getLineType();
				if (typeGOD.equals("O")) {
					String optionsGO = ((PacGLine) obj).getDescription();
					if (optionsGO.trim().length() > 9) {
						if (optionsGO.substring(0, 9).equals("SEGMBUFF=")) {
							String allSegments = optionsGO.substring(9).trim();
							// The segment
							String codSegm = du.getName();
							int begin = 0;
							int end = 2;
							// The value after the prefix must have at least two characters, or
							// this substring throws.
							String currentSegment = allSegments.substring(begin, end).trim();
							// The loop stops when fewer than two characters remain. For "010",
							// only AB01 is added, and the odd last character is ignored.
							while (currentSegment != null && currentSegment.trim().length() > 0
									&& allSegments.trim().length() >= end) {
								String codSeg = codSegm.concat(currentSegment);
								if (!listSegmBufForServer.contains(codSeg)) {
									listSegmBufForServer.add(codSeg);
								}
								begin = end;
								end += 2;
								if (allSegments.trim().length() >= end) {
									currentSegment = allSegments.substring(begin, end).trim();

								}
							}
						}
					}

				}
			}
		}

		return listSegmBufForServer;
	}

	/**
	 * Generate EY13 (organized) and EY12 (not organized) lines of a data aggregate
	 * used as a buffer.
	 */
	protected void instantiateWG_WL_7_Lines(DataAggregate da, String nameOfBuffeur, boolean localBuffer) {
		// Switching on the aggregate refills descriptionAggregateLines with its EY12 and EY13
		// lines, which are then re-keyed for the buffer and appended.
		this.doSwitch(da);
		Iterator<PacbaseSegment> it = getDescriptionAggregateLines().iterator();
		while (it.hasNext()) {
			PacbaseSegment ps = it.next();
			// EY12 lines get buffer keys, and COMOU and COSEGR are set to the aggregate name.
			if (ps instanceof EY12) {

				formatCleEY12DialSrvCS(currentEntityEbusiness, ps, nameOfBuffeur, localBuffer);

				((EY12) ps).set_COMOU_Value(da.getName());
				((EY12) ps).set_COSEGR_Value(da.getName());

				entityLines.add(ps);
			} else if (ps instanceof EY13) {

				formatCleEY13DialSrvCS(currentEntityEbusiness, ps, nameOfBuffeur, localBuffer);
				// In extended format, usage becomes D, or 1 for a picture starting with S, whose
				// internal length grows by one; for example, LORUBI 4 becomes 5.
				if (optFORMATEXTENDED) {
					((EY13) ps).set_USAGEI_Value("D");

					String picture = ((EY13) ps).get_PICTUI_Value();
					if (picture.charAt(0) == 'S') {
						// signed fields get usage 1 and one more byte of internal length
						((EY13) ps).set_USAGEI_Value("1");
						int lgInterne = Integer.parseInt(((EY13) ps).get_LORUBI_Value());
						((EY13) ps).set_LORUBI_Value(++lgInterne);
					}
				}
				// TYDAT is copied into TYDATS on every EY13 line, whatever the format.
				String TYDAT = ((EY13) ps).get_TYDAT_Value();
				((EY13) ps).set_TYDATS_Value(TYDAT);

				entityLines.add(ps);
			}

		}
	}

	/**
	 * EY1O
	 */
	protected void prepHOLineForEntity(RadicalEntity re) {
		// Builds the EY1O options line for the entity. It collects GC and GO lines from the
		// current dialog object and the entity, merges them, and maps the merged options onto
		// GROPTION fields.
		String varia = "";
		String varib = "";

		// The first true flag decides which dialog object is revisited; switching on it reloads
		// its GC and GO lines into the shared option maps.
		if (dialogComMonitor) {
			doSwitch(currentDialogComMonitor);
		} else if (dialogServer) {
			doSwitch(currentDialogServer);
		} else if (dialogFolder) {
			doSwitch(currentDialogFolder);
		} else if (dialogFolderView) {
			doSwitch(currentDialogFolderView);
		}

		varia = currentEntityEbusiness.getCobolType(currentDialogComMonitor, currentDialogServer, currentDialogFolder);
		varib = currentEntityEbusiness.getMapType(currentDialogComMonitor, currentDialogServer, currentDialogFolder);

		/*
		 * GLOBAL OPTIONS FOR COMMUNICATION MONITOR ... GO LINES
		 */
		if (currentEntityEbusiness.getGOLines() != null && !currentEntityEbusiness.getGOLines().isEmpty()) {
			// The entity's own GO lines feed tabOptionsComMonitor, which cumulGOLines lets
			// override equal keys from the dialog options.
			Iterator<?> goLinesIterator = currentEntityEbusiness.getGOLines().iterator();

			searchForGOLinesForEntity(goLinesIterator, tabOptionsComMonitor);
		}

		// A new EY1O replaces the previous one; formatCleEY1O reads this field, so the assignment
		// must come first.
		dialogComMonitorComplementCS = new EY1O();
		formatCleEY1O(re, currentEntityEbusiness);
		cumulGOLines();
		// setEY1OOption resets every GROPTION default before applying the set, so each later call
		// rebuilds the options rather than adding to them.
		dialogComMonitorComplementCS = setEY1OOption(tabOptionsDialogComMonitorSet, dialogComMonitorComplementCS,
				varia, varib);

		/*
		 * If the current element is a folder and the entity a server, add the global
		 * options of the dialog server and of the server
		 */
		if (currentEntityEbusiness.getRadicalEntity() instanceof PacFolder && re instanceof PacServer) {
			PacServer serv = (PacServer) re;

			// The dialog server is searched again by name, and it stays the current dialog server
			// with dialogServer set after this block.
			if (!GOlinesDialServerAlreadyVisited) {
				String dialogServerName = currentDialogServer.getName();
				RadicalEntity objDS = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,
						dialogServerName, "pacdialogserver", ples);
				if (objDS instanceof PacDialogServer) {
					currentDialogServer = (PacDialogServer) objDS;
					dialogServer = true;
					doSwitch(currentDialogServer);
					cumulGOLines();
					dialogComMonitorComplementCS = setEY1OOption(tabOptionsDialogComMonitorSet,
							dialogComMonitorComplementCS, varia, varib);
				}
			}

			if (serv.getGOLines() != null && !serv.getGOLines().isEmpty()) {
				Iterator<?> goLinesIteratorS = serv.getGOLines().iterator();
				// The server options become the monitor options. The set and map are emptied so
				// the next cumulGOLines call holds only server options and tabOptionsDialogMC.
				tabOptionsServer = new HashMap<String, String>();
				searchForGOLinesForEntity(goLinesIteratorS, tabOptionsServer); // search for global options of a server
				tabOptionsComMonitor = tabOptionsServer;

				tabOptionsDialogComMonitorSet = new HashSet<String>();
				tabOptionsDialogComMonitorMap = new HashMap<String, String>();

				cumulGOLines();
				dialogComMonitorComplementCS = setEY1OOption(tabOptionsDialogComMonitorSet,
						dialogComMonitorComplementCS, varia, varib);
			}
		}

		// For a folder entity outside server handling, the communication monitor's external name
		// and communication type override NOMEXV and TYCOMM.
		if (currentComMonitor != null && currentEntityEbusiness.getRadicalEntity() instanceof PacFolder
				&& !(re instanceof PacServer)) {
			String externalNameOfComMonitor = currentComMonitor.getExternalName();
			String comTypOfComMonitor = currentComMonitor.getCommunicationType().getLiteral().substring(1);

			dialogComMonitorComplementCS.get_GROPTION_Groupe_Value().set_NOMEXV_Value(externalNameOfComMonitor);
			dialogComMonitorComplementCS.get_GROPTION_Groupe_Value().set_TYCOMM_Value(comTypOfComMonitor);
		}

		// The error server's names are written only for entities that are not folders.
		if (currentErrorServer != null && !(currentEntityEbusiness.getRadicalEntity() instanceof PacFolder)) {
			dialogComMonitorComplementCS.get_GROPTION_Groupe_Value()
					.set_ERRSRV_Value(currentErrorServer.getProgramExternalName());
			dialogComMonitorComplementCS.set_ERRSRW_Value(currentErrorServer.getName());
		}
	}

	/**
	 * EY12 and EY13 lines of the server buffer data unit (SERVBUFF option)
	 */
	protected void prep7LineForComMonitor() {
		// SERVBUFF names a data unit whose segments describe the server buffer. Without that
		// option, nothing is generated.
		if (tabOptionsDialogMC.containsKey("SERVBUFF")) {
			String valueopt = tabOptionsDialogMC.get("SERVBUFF");
			// The search result is cast without a type check; the null test below covers a missing
			// data unit.
			DataUnit du = (DataUnit) PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,
					valueopt, "dataunit", ples);

			// Fills listSegmBufforServer before the components are filtered, from the folder's
			// servers or from the dialog entities.
			if (currentFolder != null) {
				searchAllServerForFolder(currentFolder, du);
			} else if ((currentDialogServer != null) || (currentDialogComMonitor != null)) {
				searchAllServerForFolder(null, du);
			}

			if (du != null) {
				Iterator iDataCall = du.getComponents().iterator();
				String currentDataCallName = null;

				String codeCart = "";

				// Each data call of the unit is described through doSwitch, and its EY12 and EY13
				// lines are then filtered and re-keyed with the server-buffer key.
				while (iDataCall.hasNext()) {
					Object objDCImpl = iDataCall.next();

					if (objDCImpl instanceof DataCallImpl) {

						DataCallImpl aDataCall = (DataCallImpl) objDCImpl;

						currentDataCallName = aDataCall.getDataDefinition().getName();
						this.doSwitch(aDataCall);
					}

					// currentDataCallName keeps the last call's name, so a component that is not a
					// DataCallImpl re-reads the lines left by the previous call.
					if (currentDataCallName != null) {
						boolean segmentBufferSelected = isSegmentBufferSelected(currentDataCallName);

						Iterator<PacbaseSegment> it = getDescriptionAggregateLines().iterator();
						while (it.hasNext()) {
							PacbaseSegment ps = it.next();
							if (ps instanceof EY12) {

								formatCleEY12SrvBuff(currentEntityEbusiness, ps);

								((EY12) ps).get_GRCLEEY_Groupe_Value();
								((EY12) ps).set_ORGA_Value("U");

								codeCart = ((EY12) ps).get_GRCLEEY_Groupe_Value().get_G8_Value();

								// EY12 lines with G8 "2" are kept even when their segment is not
								// selected; EY13 lines need the segment to be selected.
								if (segmentBufferSelected || codeCart.equals("2")) {
									entityLines.add(ps);
								}
							} else if (ps instanceof EY13) {
								if (segmentBufferSelected) {
									formatCleEY13SrvBuff(currentEntityEbusiness, ps);
									((EY13) ps).get_GRCLEEY_Groupe_Value();
									entityLines.add(ps);
								}
							}
						}
					}
				} // End DataUnit
			}
		}
	}

	/**
	 * EY2H line of the work file
	 */
	protected void prepHBLineForComMonitor(RadicalEntity re, String codSegmForWorkFils, String nameOfKey,
			String workFilb, String workFilo) {
		// A blank work file name produces no line.
		if (workFilb.trim().length() > 0) {

			EY2H aEY2H = new EY2H();
			PacbaseSegment.GRCLEEY cle = aEY2H.get_GRCLEEY_Groupe_Value();
			cle.set_GRNUTIL_Value("0101");
			cle.set_G2_Value(re.getName());
			cle.set_G1_Value(currentEntityEbusiness.getG1());
			cle.set_GRG3BIS_Value("B   ");
			cle.set_COCA_Value("HB");
			cle.get_GRG4A7_Groupe_Value().set_GRG4A6_Value(workFilb);
			cle.get_GRG4A7_Groupe_Value().set_G7_Value("WF");
			cle.get_GRG9AB_Groupe_Value().set_GRG9_Value("00 ");
			// Organization H switches the key to GRG3BIS "C   " with G4 "WF", clears the other key
			// groups, and fills the block names from the PacBlockBase of that name.
			if (workFilo.equals("H")) {
				cle.set_GRG3BIS_Value("C   ");
				cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("WF");
				cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("00 ");
				cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("");
				cle.get_GRG4A7_Groupe_Value().set_G7_Value("");
				cle.get_GRG9AB_Groupe_Value().set_GRG9_Value("");
				cle.get_GRG9AB_Groupe_Value().set_GRGAAB_Value("");
				RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,
						workFilb, "pacblockbase", ples);
				if (obj != null && obj instanceof PacBlockBase) {
					PacBlockBase bloc = (PacBlockBase) obj;
					String externalNameBlock = bloc.getExternalName();
					aEY2H.set_NOMEXB_Value(externalNameBlock);

					// The block type literal with its first two characters removed.
					String TYBLO2 = bloc.getBlockType().getLiteral().substring(2);
					aEY2H.set_GRTYBLO2_Value(TYBLO2);
					Iterator drLinesIterator = bloc.getDRLines().iterator();
					while (drLinesIterator.hasNext()) {
						Object objDR = drLinesIterator.next();
						if (objDR instanceof PacDRLine) {
							PacDRLine drLine = (PacDRLine) objDR;
							// Only the first DR line for this segment with SQL record type T gives
							// NOMEXO; the loop stops there.
							if (drLine.getSegment() != null && codSegmForWorkFils.equals(drLine.getSegment().getName())
									&& drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL)) {
								aEY2H.get_GRNOMX27_Groupe_Value()
										.set_NOMEXO_Value(drLine.getDataBaseObjectExternalName());
								break;
							}
						}
					}
				}
			}
			aEY2H.get_GRPR2H_Groupe_Value().set_COECR_Value(re.getName());
			aEY2H.get_GRPR2H_Groupe_Value().get_GRCOSEGE_Groupe_Value().set_COFCB_Value("WF");
			aEY2H.get_GRPR2H_Groupe_Value().get_GRCOSEGE_Groupe_Value().set_NUENR_Value("00");
			aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().set_UTFIR_Value("T");
			aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().set_UTFIA_Value("A");

			aEY2H.get_GRPR2H_Groupe_Value().set_CLENM_Value(nameOfKey);

			aEY2H.get_GRPR2H_Groupe_Value().set_ORGA_Value(workFilo);
			aEY2H.get_GRPR2H_Groupe_Value().set_GRNOMEXT_Value(workFilb);
			if (codSegmForWorkFils.trim().length() > 0) {
				aEY2H.get_GRPR2H_Groupe_Value().set_GRCOSEG_Value(codSegmForWorkFils);
			}
			aEY2H.get_GRPR2H_Groupe_Value().set_ICAT_Value("R");

			entityLines.add(aEY2H);
		}
	}

	/**
	 * EY12 and EY13 lines of the work file segment
	 */
	protected void prepH2LineForComMonitor(String codSegmForWorkFils, String org1) {
		// Loads the data unit named by the first two characters of the work-file segment code,
		// describes the matching call, and appends its re-keyed EY12 and EY13 lines.
		DataUnit du = (DataUnit) PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,
				codSegmForWorkFils.substring(0, 2), "dataunit", ples);
		if (du != null) {
			Iterator iDataCall = du.getComponents().iterator();
			while (iDataCall.hasNext()) {
				Object objDCImpl = iDataCall.next();
				if (objDCImpl instanceof DataCallImpl) {

					DataCallImpl aDataCall = (DataCallImpl) objDCImpl;

					// Only the call whose usage name equals the full segment code, for example
					// AB10 in data unit AB, is described.
					if (aDataCall.getUsageName().equals(codSegmForWorkFils)) {
						this.doSwitch(aDataCall);
					}
				}
			}

			// Reads the lines left by the last doSwitch on an aggregate.
			Iterator<PacbaseSegment> it = getDescriptionAggregateLines().iterator();
			while (it.hasNext()) {
				PacbaseSegment ps = it.next();
				if (ps instanceof EY12) {

					formatCleEY12CS(currentEntityEbusiness, ps, codSegmForWorkFils, org1);

					((EY12) ps).set_ORGA_Value(org1);
					entityLines.add(ps);
				} else if (ps instanceof EY13) {
					formatCleEY13CS(currentEntityEbusiness, ps, codSegmForWorkFils, org1);

					// Organization W with extended format gives usage D, or usage 1 for signed
					// pictures. The internal length is not changed here.
					if (org1.equals("W") && optFORMATEXTENDED) {
						((EY13) ps).set_USAGEI_Value("D");

						String picture = ((EY13) ps).get_PICTUI_Value();
						if (picture.charAt(0) == 'S') {
							((EY13) ps).set_USAGEI_Value("1"); // signed fields get usage 1
						}
					}

					// Organization H copies CORUB into LIRUBC.
					if (org1.equals("H")) {
						String corubKey = ((EY13) ps).get_CORUB_Value();
						((EY13) ps).set_LIRUBC_Value(corubKey);
					}
					if (nameOfKey1.trim().length() < 1) {
						nameOfKey1 = ((EY13) ps).get_CORUB_Value();
					}
					entityLines.add(ps);

					// A line with indicator U gives the work-file key: nameOfKey is set, and the
					// IK lines are produced from this EY13.
					if (((EY13) ps).get_INDIC_Value().equals("U")) {

						nameOfKey = ((EY13) ps).get_CORUB_Value();
						prepW_IKLineForComMonitor(currentEntityEbusiness, (EY13) ps, org1);
					}
				}
			}
		}
	}

	/**
	 * Builds the IK key lines of a work file from a key EY13: one B (or C for organization H)
	 * line, plus for organization H an A copy and, for a communication monitor, a D/H5 copy.
	 */
	protected void prepW_IKLineForComMonitor(EntityEbusinessDefinition entityEbusiness, EY13 ps, String org){
		EY1C lineWB_IK = new EY1C();
		// WB
		EY13 keyForWorkFile = ps; 
		// The key's description fields are copied from the EY13, and LIRUBC is set to the key name
		// at the end, replacing the copied label.
		String nameOfKey = ps.get_CORUB_Value();
		formatcleEY1C(entityEbusiness, lineWB_IK, org);
		lineWB_IK.get_GRPR19_Groupe_Value().set_CORUB_Value(nameOfKey);
		lineWB_IK.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_GRLIRU_Value(keyForWorkFile.get_LIRUBC_Value());
		lineWB_IK.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUE_Value(keyForWorkFile.get_PICTUE_Value());
		lineWB_IK.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUI_Value(keyForWorkFile.get_PICTUI_Value());
		lineWB_IK.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_USAGEI_Value(keyForWorkFile.get_USAGEI_Value());
		lineWB_IK.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUS_Value(keyForWorkFile.get_GRPICTU_Groupe_Value().get_GRPICTUA_Groupe_Value().get_PICTUS_Value());
		lineWB_IK.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBE_Value(keyForWorkFile.get_LORUBE_Value());
		lineWB_IK.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBI_Value(keyForWorkFile.get_LORUBI_Value());
		lineWB_IK.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBS_Value(keyForWorkFile.get_LORUBS_Value());
		lineWB_IK.get_GRPR19_Groupe_Value().set_TYRUB_Value(keyForWorkFile.get_TYRUB_Value());
		lineWB_IK.get_GRUTFI_Groupe_Value().set_UTFIR_Value("T");
		lineWB_IK.get_GRUTFI_Groupe_Value().set_UTFIA_Value("A");
		lineWB_IK.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRG9_Value("R");
		lineWB_IK.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("00");
		lineWB_IK.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().get_GRLIRU_Groupe_Value().set_LIRUBC_Value(nameOfKey);
		entityLines.add(lineWB_IK);	
		// WA
		
		if(org.equals("H")){
			// The copies take the full content of the first line and change only the key fields,
			// so they share all description values.
			EY1C lineWB_IK_A=new EY1C(lineWB_IK.getCompleteContentForSegment());
			lineWB_IK_A.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("A");
			entityLines.add(lineWB_IK_A);

			if (entityEbusiness.getRadicalEntity() instanceof PacCommunicationMonitor) {
				// WD
				EY1C lineWD_H5=new EY1C(lineWB_IK.getCompleteContentForSegment());
				lineWD_H5.get_GRCLEEY_Groupe_Value().set_COCA_Value("H5");
				lineWD_H5.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("D   ");
				lineWD_H5.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("A");
				entityLines.add(lineWD_H5);
			}
		}
	}

		

	/**
	 * Adds one HR/FM line for each folder, server or dialog-linked entity of the same project
	 * whose GO options hold LOCATION=, found through the references to this communication monitor.
	 */
	protected void prepW_HRLineForComMonitor(PacCommunicationMonitor aPacComMonitor){

		// A wrapper is replaced by the communication monitor it references, so references are
		// searched on the real entity.
		if(aPacComMonitor instanceof RadicalEntityWrapper){
			RadicalEntityWrapper rew = (RadicalEntityWrapper) aPacComMonitor;
			RadicalEntity parent = rew.getReferencedRadicalEntity();
			if(parent instanceof PacCommunicationMonitor){
				aPacComMonitor=(PacCommunicationMonitor) parent;
			}
		}

		List<String> listReF = new ArrayList<String>();
		List<String> listReS = new ArrayList<String>();
		
		// References at depth 1, sorted by source id so the output order does not depend on the
		// order the service returns.
		List<IPTReference> superReferences = PTModelService.getReferences(aPacComMonitor.getDesignId(aPacComMonitor.getProject()), 1);
		Collections.sort(superReferences, new GestionnaireCompare());
		
		for (Iterator<IPTReference> ric = superReferences.iterator(); ric.hasNext();){
			IPTReference reference = ric.next();
			// location = folder, server, dialog server, dialog folder
			IPTRelation relation = reference.getRelations().get("PacFolder(GOLines[])/PacGLine#GOLines");
			if(relation != null){
				String ref = reference.getSourceId();
				IPath path = PTModelService.getPath(ref);
				RadicalEntity re = PTModelService.getResource(path);
				// Only entities of the generation entry point's project are used.
				if (re instanceof PacFolder && ((PacFolder)re).getProject().equals(generationEntryPoint.getProject() )){
					PacFolder folder = (PacFolder)re;
					List<PacGLine> pacGolinesList = ((PacFolder) re).getGOLines();
					Iterator iteratorGoLines = pacGolinesList.iterator();
					while (iteratorGoLines.hasNext()){
						Object obj = iteratorGoLines.next();
						if (obj instanceof PacGLine){
							String typeGOD = ((PacGLine)obj).getLineType();
							if(typeGOD.equals("O")){
								String optionsGO = ((PacGLine)obj).getDescription();
								if (optionsGO.startsWith("LOCATION=")){
									// One line is added for each matching GO line, so a folder
									// with two LOCATION= lines gives two lines.
									formatW_HRFMLine(folder);
								}
							}
						}
					}
				}
			}
			IPTRelation relationServ = reference.getRelations().get("PacServer(GOLines[])/PacGLine#GOLines");
			if(relationServ != null){
				String refS = reference.getSourceId();
				IPath pathS = PTModelService.getPath(refS);
				RadicalEntity reS = PTModelService.getResource(pathS);
				if (reS instanceof PacServer && ((PacServer)reS).getProject().equals(generationEntryPoint.getProject() )){
					PacServer server = (PacServer)reS;
					List<PacGLine> pacGolinesList = ((PacServer) reS).getGOLines();
					Iterator iteratorGoLines = pacGolinesList.iterator();
					while (iteratorGoLines.hasNext()){
						Object obj = iteratorGoLines.next();
						if (obj instanceof PacGLine){
							String typeGOD = ((PacGLine)obj).getLineType();
							if(typeGOD.equals("O")){
								String optionsGO = ((PacGLine)obj).getDescription();
								if (optionsGO.startsWith("LOCATION=")){
									formatW_HRFMLine(server);
								}
							}
						}
					}
				}
			}
			IPTRelation relationDialogueServer = reference.getRelations().get("PacDialogServer(GOLines[])/PacGLine#GOLines");
			if(relationDialogueServer != null){
				String refDS = reference.getSourceId();
				IPath pathDS = PTModelService.getPath(refDS);
				RadicalEntity reDS = PTModelService.getResource(pathDS);
				if (reDS instanceof PacDialogServer && ((PacDialogServer)reDS).getProject().equals(generationEntryPoint.getProject() )){
					PacDialogServer dialogServer = (PacDialogServer)reDS;
					List<PacGLine> pacGolinesList = ((PacDialogServer) reDS).getGOLines();
					Iterator iteratorGoLines = pacGolinesList.iterator();
					while (iteratorGoLines.hasNext()){
						Object obj = iteratorGoLines.next();
						if (obj instanceof PacGLine){
							String typeGOD = ((PacGLine)obj).getLineType();
							if(typeGOD.equals("O")){
								String optionsGO = ((PacGLine)obj).getDescription();
								if (optionsGO.startsWith("LOCATION=")){

									// A dialog server with LOCATION= leads to the servers that
									// reference it with the same dialog type. listReS keeps each
									// server to one line by proxy name.
									List<IPTReference> superReferencesDS = PTModelService.getReferences(dialogServer.getDesignId(dialogServer.getProject()), 1);
									Collections.sort(superReferencesDS, new GestionnaireCompare());
									for (Iterator<IPTReference> ricS = superReferencesDS.iterator(); ricS.hasNext();){
										IPTReference referenceDS = ricS.next();
										IPTRelation relationServer = referenceDS.getRelations().get("PacServer#dialog");
										if(relationServer != null){
											String refS = referenceDS.getSourceId();
											IPath pathS = PTModelService.getPath(refS);
											RadicalEntity reS = PTModelService.getResource(pathS);
											if (reS instanceof PacServer && ((PacServer)reS).getProject().equals(generationEntryPoint.getProject())){
												PacServer server = (PacServer)reS;
												if (server.getDialogType().equals(dialogServer.getDialogType())){
													if (!listReS.contains(reS.getProxyName())){
														formatW_HRFMLine(reS);
														listReS.add(reS.getProxyName());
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
			}
			IPTRelation relationDialogueFolder = reference.getRelations().get("PacDialogFolder(GOLines[])/PacGLine#GOLines");
			if(relationDialogueFolder != null){
				String refDF = reference.getSourceId();
				IPath pathDF = PTModelService.getPath(refDF);
				RadicalEntity reDF = PTModelService.getResource(pathDF);
				if (reDF instanceof PacDialogFolder && ((PacDialogFolder)reDF).getProject().equals(generationEntryPoint.getProject())){
					PacDialogFolder dialogFolder = (PacDialogFolder)reDF;
					List<PacGLine> pacGolinesList = ((PacDialogFolder) reDF).getGOLines();
					Iterator iteratorGoLines = pacGolinesList.iterator();
					while (iteratorGoLines.hasNext()){
						Object obj = iteratorGoLines.next();
						if (obj instanceof PacGLine){
							String typeGOD = ((PacGLine)obj).getLineType();
							if(typeGOD.equals("O")){
								String optionsGO = ((PacGLine)obj).getDescription();
								if (optionsGO.startsWith("LOCATION=")){

									// A dialog folder with LOCATION= leads to the folders that
									// reference it. listReF keeps each folder to one line by proxy
									// name.
									List<IPTReference> superReferencesDF = PTModelService.getReferences(dialogFolder.getDesignId(dialogFolder.getProject()), 1);
									Collections.sort(superReferencesDF, new GestionnaireCompare());
									for (Iterator<IPTReference> ricF = superReferencesDF.iterator(); ricF.hasNext();){
										IPTReference referenceDF = ricF.next();
										IPTRelation relationFolder = referenceDF.getRelations().get("PacFolder#pacDialogFolder");
										if(relationFolder != null){
											String refF = referenceDF.getSourceId();
											IPath pathF = PTModelService.getPath(refF);
											RadicalEntity reF = PTModelService.getResource(pathF);
											if (reF.getProject().equals(generationEntryPoint.getProject())){
												if (!listReF.contains(reF.getProxyName())){
													formatW_HRFMLine(reF);
													listReF.add(reF.getProxyName());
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
		}
	}

	/**
	 * Adds an HR line keyed on the current communication monitor, with FM in G4, describing a
	 * folder (TECR "F") or a server (TECR "S"). currentComMonitor and currentEntityEbusiness must
	 * be set.
	 */
	protected void formatW_HRFMLine(RadicalEntity re){
		EY1H aEY1H = new EY1H();
		PacbaseSegment.GRCLEEY cle = aEY1H.get_GRCLEEY_Groupe_Value();
		cle.set_GRNUTIL_Value("0101");
		
		cle.set_G1_Value(currentEntityEbusiness.getG1());
		cle.set_G2_Value(currentComMonitor.getName());
		cle.set_COCA_Value("HR");

		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("FM");
		aEY1H.get_GRPR1H_Groupe_Value().set_GRCOECR_Value(re.getName());
		aEY1H.get_GRPR1H_Groupe_Value().set_LIECR_Value(re.getLabel());
		if (re instanceof PacFolder){
			PacFolder folder = (PacFolder)re;
			aEY1H.get_GRPR1H_Groupe_Value().set_CPCOB1_Value(folder.getExternalName());
			// CPCOBT holds the error server's name only when the folder has one.
			if (folder.getErrorServer()!=null){
				aEY1H.get_GRPR1H_Groupe_Value().set_CPCOBT_Value(folder.getErrorServer().getName());
			}
			aEY1H.get_GRPR1H_Groupe_Value().set_TECR_Value("F");
		}
		if (re instanceof PacServer){
			PacServer server = (PacServer)re;
			aEY1H.get_GRPR1H_Groupe_Value().set_CPCOB1_Value(server.getProgramExternalName());
			aEY1H.get_GRPR1H_Groupe_Value().set_CPCOBM_Value(server.getServerExternalName());
			aEY1H.get_GRPR1H_Groupe_Value().set_TECR_Value("S");
		}
		entityLines.add(aEY1H);		
	}

	/**
	 * Server-buffer key for an EY12: COCA "7 ", G4 "99" and G5 "997", blank GRG3BIS and GA. The
	 * other key parts stay as the sub-visitor set them.
	 */
	protected void formatCleEY12SrvBuff(EntityEbusinessDefinition entityEbusiness, PacbaseSegment ps){
		// keyEY12SrvBuff
		PacbaseSegment.GRCLEEY cleEY12 = ((EY12) ps).get_GRCLEEY_Groupe_Value();
		cleEY12.set_G1_Value(entityEbusiness.getG1());
		cleEY12.set_G2_Value(entityEbusiness.getName());
		cleEY12.set_GRG3BIS_Value("    ");
		cleEY12.set_COCA_Value("7 ");
		cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("99"); 
		cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("997"); 
		cleEY12.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");
	}

	/**
	 * Same server-buffer key as formatCleEY12SrvBuff, applied to an EY13.
	 */
	protected void formatCleEY13SrvBuff(EntityEbusinessDefinition entityEbusiness, PacbaseSegment ps){
		// keyEY13SrvBuff
		PacbaseSegment.GRCLEEY cleEY13 = ((EY13) ps).get_GRCLEEY_Groupe_Value();
		cleEY13.set_G1_Value(entityEbusiness.getG1());
		cleEY13.set_G2_Value(entityEbusiness.getName());
		cleEY13.set_GRG3BIS_Value("    ");
		cleEY13.set_COCA_Value("7 ");
		cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("99"); 
		cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("997"); 
		cleEY13.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");
	}

	/**
	 * Keys dialogComMonitorComplementCS as the HO line of the entity, so that field must hold a
	 * fresh EY1O.
	 */
	protected void formatCleEY1O(RadicalEntity re, EntityEbusinessDefinition entityEbusiness){
		//EY1O
		PacbaseSegment.GRCLEEY cleEY1O = dialogComMonitorComplementCS.get_GRCLEEY_Groupe_Value();
		cleEY1O.set_GRNUTIL_Value("0101");
		cleEY1O.set_G2_Value(entityEbusiness.getName());
		cleEY1O.set_G1_Value(entityEbusiness.getG1());
		cleEY1O.set_COCA_Value("HO");
	}

	/**
	 * Work-file key for an EY12: COCA "H2", G7 "WF", GRG9 "00", with GRG3BIS "B   " or, for
	 * organization H, "C   ".
	 */
	protected void formatCleEY12CS(EntityEbusinessDefinition entityEbusiness, PacbaseSegment ps, String currentSegmentName, String org){
		//EY12
		PacbaseSegment.GRCLEEY cleEY12 = ((EY12) ps).get_GRCLEEY_Groupe_Value();
		cleEY12.set_G2_Value(entityEbusiness.getName());
		cleEY12.set_G1_Value(entityEbusiness.getG1());
		
		cleEY12.set_GRG3BIS_Value("B   ");
		if(org.equals("H")){
			cleEY12.set_GRG3BIS_Value("C   ");
		}
		cleEY12.set_COCA_Value("H2");
		cleEY12.get_GRG4A7_Groupe_Value().set_G7_Value("WF");
		cleEY12.get_GRG9AB_Groupe_Value().set_GRG9_Value("00");
		cleEY12.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");

	}

	/**
	 * Same work-file key as formatCleEY12CS, applied to an EY13.
	 */
	protected void formatCleEY13CS(EntityEbusinessDefinition entityEbusiness, PacbaseSegment ps, String currentSegmentName, String org){
		//EY13
		PacbaseSegment.GRCLEEY cleEY13 = ((EY13) ps).get_GRCLEEY_Groupe_Value();
		cleEY13.set_G2_Value(entityEbusiness.getName());
		cleEY13.set_G1_Value(entityEbusiness.getG1());
		
		cleEY13.set_GRG3BIS_Value("B   ");
		if(org.equals("H")){
			cleEY13.set_GRG3BIS_Value("C   ");
		}
		cleEY13.set_COCA_Value("H2");
		cleEY13.get_GRG4A7_Groupe_Value().set_G7_Value("WF");
		cleEY13.get_GRG9AB_Groupe_Value().set_GRG9_Value("00");
		cleEY13.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");

	}

	
	/**
	 * If search by Dialogue Server or by Logical View - formatCleEY12
	 * @param entityEbusiness
	 * @param ps
	 * @param codeSegment
	 * @param localBuffer
	 */
	protected void formatCleEY12DialSrvCS(EntityEbusinessDefinition entityEbusiness, PacbaseSegment ps, String codeSegment, boolean localBuffer)
	{
			// Buffer key for an EY12: COCA "7 ", with the segment code split between G7 and GRG9.
			// The root node gets the "G" prefix and 99/998/999, and a child gets the "L" prefix
			// and its order number.
			PacbaseSegment.GRCLEEY cleEY12 = ((EY12)ps).get_GRCLEEY_Groupe_Value();
			cleEY12.set_G2_Value(currentEntityEbusiness.getName());
			cleEY12.set_G1_Value(currentEntityEbusiness.getG1());
			cleEY12.set_COCA_Value("7 ");
			// The code is split after two characters: AB01 gives G7 "AB" and GRG9 "01".
			cleEY12.get_GRG4A7_Groupe_Value().set_G7_Value(codeSegment.substring(0,2));
			cleEY12.get_GRG9AB_Groupe_Value().set_GRG9_Value(codeSegment.substring(2));
			((EY12)ps).set_ORGA_Value("U");
			// currentNodeCode and currentRootNodeCode must be set; a null currentNodeCode throws
			// here.
			if(currentNodeCode.equals(currentRootNodeCode)){
				cleEY12.set_GRG3BIS_Value("G   ");
				cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("99");
				// A local buffer gets G5 "998" and a folder buffer gets "999".
				if (localBuffer){
					cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("998"); 
				}else{
					cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("999"); 
				}
			}else{
				cleEY12.set_GRG3BIS_Value("L   ");
				// The order number is padded to three digits: 2 gives "002", and 1234 would be cut
				// to "234".
				String numOrdreCS =  String.valueOf(orderNumberForRoot);
				String numOrdreCSDigit = "000" + numOrdreCS;
				numOrdreCSDigit = numOrdreCSDigit.substring(numOrdreCSDigit.length() - 3); 
				cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(numOrdreCSDigit);
			}
	}

	
	/**
	 * formatCleEY13
	 * @param entityEbusiness
	 * @param ps
	 * @param codeSegment
	 * @param localBuffer
	 */
	protected void formatCleEY13DialSrvCS(EntityEbusinessDefinition entityEbusiness, PacbaseSegment ps, String codeSegment, boolean localBuffer)
	{
			// Left set after the call; formatLibelForCorub reads it, and prepWG_7Line and
			// prepWL_7Line reset it afterwards.
			fromDialServer = true;
			PacbaseSegment.GRCLEEY cleEY13 = ((EY13)ps).get_GRCLEEY_Groupe_Value();
			cleEY13.set_G2_Value(entityEbusiness.getName());
			cleEY13.set_G1_Value(entityEbusiness.getG1());
			cleEY13.set_COCA_Value("7 ");
			cleEY13.get_GRG4A7_Groupe_Value().set_G7_Value(codeSegment.substring(0,2));
			cleEY13.get_GRG9AB_Groupe_Value().set_GRG9_Value(codeSegment.substring(2));
			if(currentNodeCode.equals(currentRootNodeCode)){
				cleEY13.set_GRG3BIS_Value("G   ");
				cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("99");
				if (localBuffer){
					cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("998");
				}else{
					cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("999"); 
				}
			}else{
				cleEY13.set_GRG3BIS_Value("L   ");
				String numOrdreCS =  String.valueOf(orderNumberForRoot);
				String numOrdreCSDigit = "000" + numOrdreCS;
				numOrdreCSDigit = numOrdreCSDigit.substring(numOrdreCSDigit.length() - 3); 
				cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(numOrdreCSDigit);
			}
			// Label and description lines are added only for a folder-view entity or in proxy
			// generation.
			if(this.currentEntityEbusiness.getRadicalEntity() instanceof PacFolderView
				|| this.generationProxy)
			{
				/** format of EY01 line and EY22 if requested lines */
				formatLibelForCorub(ps);
			}
	}

	
	
	/**
	 * If EY13 is a PacbaseEntityRubric,
	 * create common for the two CLEEY13 (libelle and nomenclature)
	 * @param ps
	 */
	protected void formatLibelForCorub(PacbaseSegment ps) 
	{
		// Builds, for one EY13 field, an EY01 label line and, in the logical-view case, an HE copy
		// of the EY13 plus EY22 value lines. The texts come from the data element named by CORUB,
		// its D lines and its parent.
		EY01 EY13Libel = new EY01();
		// An independent copy, so later changes to its key and level do not touch the line already
		// in entityLines.
		EY13 EY13Corub = new EY13(ps.getCompleteContentForSegment()); 
		EY22 CELineDRub = new EY22();
		EY13Libel.set_GRCLEEY_Value(ps.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());
		
		// From a dialog server, only the label key changes (GA "L"). From a logical view, fields
		// whose indicator is not E and whose STRCO1 is not S get the HE key.
		if (fromDialServer){
			EY13Libel.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("L");
		}else{
			if (fromLogicalView){
				/** classic EY0H U for libel in case of different with EY0H S */
				if (!EY13Corub.get_INDIC_Value().equals("E") && !EY13Corub.get_STRCO1_Value().equals("S")){
					EY13Libel.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("A");
					EY13Libel.get_GRCLEEY_Groupe_Value().set_COCA_Value("HE");
					EY13Libel.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("");
					EY13Libel.get_GRCLEEY_Groupe_Value().set_G8_Value("R");
					/** mettre à jour la ligne EY13 de la nomenclature */
					EY13Corub.set_GRCLEEY_Value(EY13Libel.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());
					EY13Corub.set_GRPICTU_Value("");
					/** si la rubrique associée a comme sous rubrique unique */
					if(rubWithIndicatifU){
						/** il faut décrémenter le niveau de la rub */
						int nivru9 = EY13Corub.get_NIVRU_Int_Value();
						// The level is lowered by one to undo the raise made in
						// formatCleEY13LogicalView when a unique sub-field was seen.
						nivru9--;
						EY13Corub.set_NIVRU_Value(nivru9);
					}
					EY13Libel.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("C");
					/** remplir CELineDRub de la nomenclature */
					CELineDRub.set_GRCLEEY_Value(EY13Libel.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());
				}
			}
			
		}
		
			RadicalEntity elt = null;
			/** Search the data element named by CORUB */
			String corub = ((EY13)ps).get_CORUB_Value();
			// Searched by the CORUB name during generation; if nothing is found or the result is
			// not a DataElement, the else branch below uses the nomenclature label.
			elt = PacbaseModelService.SearchRadicalEntityDuringGeneration(this.generationEntryPoint, corub, "dataelement", this.ples);
		
			
		if (elt instanceof DataElement)
		{
			// The last PacDataElement extension is kept; the cast failure on other extension types
			// is swallowed.
			Iterator<RadicalEntityExtension> extensionsElt = elt.getExtensions().iterator();
			PacDataElement pdelt = null;
			while (extensionsElt.hasNext())
			{
				try { pdelt = (PacDataElement)extensionsElt.next(); }
				catch (Exception e) {}
			}
			Iterator<EObject> DLines = pdelt.getDLines().iterator();
			/** Get wording */
			if (elt.getLabel() != null && elt.getLabel().length() > 0)
			{
				EY13Libel.get_GRPR01_Groupe_Value().set_GRNOBIB7_Value((elt).getLabel());
				((EY13)ps).set_LIRUBC_Value(elt.getLabel());
			}
			
			// pour s'assurer si les lignes ont été ou non trouvées
			boolean DlineLFound = false;
			// Track whether an L, G or D line was found on the element, so the parent's lines are
			// used only as a fallback.
			boolean DlineGFound = false;
			boolean DlineDFound = false;

			DataElement de = (DataElement)elt;
			/** get DLines */
			if (!DLines.equals(null) && DLines.hasNext())
			{
				/** get DLineL to obtain LIRUBC */
				DlineLFound = searchDlineLforLirubc(DLines, ps, DlineLFound, de, CELineDRub);
				// Each search consumes its iterator, so a fresh one is taken for each line type.
				Iterator<EObject> DLinesG = pdelt.getDLines().iterator();
				/** get DLineG to obtain LIRUBC */
				DlineGFound = searchDlineGforLirubc(DLinesG, ps, DlineGFound, de, EY13Corub);
				Iterator<EObject> DLinesD = pdelt.getDLines().iterator();
				/** get DLineD */
				DlineDFound = searchDlineDforLirubc(DLinesD, ps, DlineDFound, de, EY13Corub);
			}
			
			// Taken before numGB is reset, for the E-line search at the end, which numbers value
			// lines from 1.
			Iterator<EObject> DLinesDE = pdelt.getDLines().iterator();
			/** init numGB used to detect the rank of the B-GROUP */
			numGB = 0;
			
			// As with the element, the last PacDataElementDescription extension of the description
			// is kept.
			PacDataElementDescription pacded = null;
			/** get DataDescription */
			Iterator extensions = de.getDataDescription().getExtensions().iterator(); 
			while (extensions.hasNext()){
				try { pacded = (PacDataElementDescription) extensions.next(); }
				catch (Exception e) {}
			}
			// A parent data element supplies missing L and D lines and the label, and its value
			// lines are added under its own name.
			if (pacded.getParent() != null)
			{
				/** get parent Data Element */
				DataElement parentDataElement = pacded.getParent();
				PacDataElement PParentDataElement = null;
				if (parentDataElement instanceof DataElement)
				{
					Iterator<RadicalEntityExtension> extensionsEltP = parentDataElement.getExtensions().iterator();
					while (extensionsEltP.hasNext())
					{
						try { PParentDataElement = (PacDataElement)extensionsEltP.next(); }
						catch (Exception e) { }
					}
					// The parent's L lines are read only when the element has none of its own.
					if(PParentDataElement != null){
						if(!DlineLFound){
							/** get DLines Lines */
							Iterator<EObject> DLinesParent = PParentDataElement.getDLines().iterator();
							if (!DLinesParent.equals(null) && DLinesParent.hasNext()){
								/** get DLineL to obtain LIRUBC */
								DlineLFound = searchDlineLforLirubc(DLinesParent, ps, DlineLFound, parentDataElement, CELineDRub);
							}							
						}
						/** get DLine E for CORUB */
						Iterator<EObject> DLinesParentDE = PParentDataElement.getDLines().iterator();
						if (!DLinesParentDE.equals(null) && DLinesParentDE.hasNext())
						{
							String parentName = parentDataElement.getName();
							searchDlineforCorub(DLinesParentDE, de, CELineDRub, parentName);
						}
					}
					/** if no L line and no own label, take parent label */
					if (!DlineLFound && (elt.getLabel() == null || elt.getLabel().length() < 1)){
						((EY13)ps).set_LIRUBC_Value(parentDataElement.getLabel());
					}
					// With no label on the element, the label line takes the parent's label.
					if (elt.getLabel() == null || elt.getLabel().length() < 1){
						EY13Libel.get_GRPR01_Groupe_Value().set_GRNOBIB7_Value(parentDataElement.getLabel());
					}
					if (PParentDataElement != null && !DlineDFound){
						/** search the D lines of the parent */
						Iterator <EObject> DLinesParentD =	PParentDataElement.getDLines().iterator();
						if (!DLinesParentD.equals(null) && DLinesParentD.hasNext()){
							DlineDFound = searchDlineDforLirubc(DLinesParentD, ps, DlineDFound, parentDataElement, EY13Corub);
						}
					}
				}	
			}
			/** get DLine E for CORUB */
			if (!DLinesDE.equals(null) && DLinesDE.hasNext())
			{
				// The element's own value lines are numbered after any parent lines, since numGB
				// keeps counting.
				searchDlineforCorub(DLinesDE, de, CELineDRub, null);
			}
		}
		else
		{
			/** if not found - take Lirubc of the nomenclature */
			String label = ((EY13)ps).get_LIRUBC_Value();
			// Without a data element, the label line falls back to the LIRUBC already on the EY13.
			EY13Libel.get_GRPR01_Groupe_Value().set_GRNOBIB7_Value(label);
		}
		/** add the EY01 label line unless E or S or local buffer */
		if (!EY13Corub.get_INDIC_Value().equals("E") && !EY13Corub.get_STRCO1_Value().equals("S") && !localBuffer){
			entityLines.add(EY13Libel);
		}
		
		// Only the logical-view branch sets COCA to "HE", so this copy is added only there.
		if (EY13Corub.get_GRCLEEY_Groupe_Value().get_COCA_Value().equals("HE") && !EY13Corub.get_INDIC_Value().equals("E") && !EY13Corub.get_STRCO1_Value().equals("S")){
			entityLines.add(EY13Corub);
		}
	}

	
	/**
	 * formatCleEY12LogicalView
	 * @param entityEbusiness
	 * @param ps
	 * @param numOrd
	 */
	protected void formatCleEY12LogicalView(EntityEbusinessDefinition entityEbusiness, PacbaseSegment ps, int numOrd)
	{
			// Logical-view key for an EY12: COCA "HV", G5 the padded order number. G8 moves into
			// G6BIS before G8 is cleared, so these two steps must stay in this order.
			PacbaseSegment.GRCLEEY cleEY12 = ((EY12)ps).get_GRCLEEY_Groupe_Value();
			cleEY12.set_G2_Value(entityEbusiness.getName());
			cleEY12.set_G1_Value(entityEbusiness.getG1());
			cleEY12.set_COCA_Value("HV");
			String numOrdreCS =  String.valueOf(orderNumberForRoot);
			String numOrdreCSDigit = "000" + numOrdreCS;
			numOrdreCSDigit = numOrdreCSDigit.substring(numOrdreCSDigit.length() - 3); 
			cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String.valueOf(numOrdreCSDigit));
			cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(cleEY12.get_G8_Value());
			cleEY12.get_GRG4A7_Groupe_Value().set_G7_Value("");
			cleEY12.set_G8_Value("");
			cleEY12.get_GRG9AB_Groupe_Value().set_GRG9_Value("");
			cleEY12.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");
	}

	/**
	 * formatCleEY13LogicalView
	 * @param entityEbusiness
	 * @param ps
	 * @param numOrd
	 */
	protected void formatCleEY13LogicalView(EntityEbusinessDefinition entityEbusiness, PacbaseSegment ps, int numOrd)
	{
			// Logical-view key for an EY13: COCA "HV", order number in G5, and G8 moved into G6BIS
			// before it is cleared.
			PacbaseSegment.GRCLEEY cleEY13 = ((EY13)ps).get_GRCLEEY_Groupe_Value();
			cleEY13.set_G2_Value(entityEbusiness.getName());
			cleEY13.set_G1_Value(entityEbusiness.getG1());
			cleEY13.set_COCA_Value("HV");
			String numOrdreCS =  String.valueOf(orderNumberForRoot);
			String numOrdreCSDigit = "000" + numOrdreCS;
			numOrdreCSDigit = numOrdreCSDigit.substring(numOrdreCSDigit.length() - 3); 
			cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String.valueOf(numOrdreCSDigit));
			cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(cleEY13.get_G8_Value());
			cleEY13.get_GRG4A7_Groupe_Value().set_G7_Value("");
			cleEY13.set_G8_Value("");
			/** si elle a comme sous rubrique une rubrique unique */
			if(((EY13)ps).get_INDIC_Value().equals("U")){
				// Stays true until prepHV_2_3Line resets it; formatLibelForCorub lowers the level
				// of later fields while it is set.
				rubWithIndicatifU = true;
			}
			// For indicator other than E, GB moves into GRG9, GAAB is cleared, and the level rises
			// by one, so level 5 becomes 6. Indicator E gets GRG9 "000".
			if(!((EY13)ps).get_INDIC_Value().equals("E")){
				String GB = cleEY13.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().get_GB_Value();
				cleEY13.get_GRG9AB_Groupe_Value().set_GRG9_Value(GB);
				cleEY13.get_GRG9AB_Groupe_Value().set_GRGAAB_Value("");
				int nivru9 = ((EY13)ps).get_NIVRU_Int_Value();
				((EY13)ps).set_NIVRU_Value(++nivru9);
			}
			else{
				cleEY13.get_GRG9AB_Groupe_Value().set_GRG9_Value("000");
			}
	}

	
	/**
	 * formatEY1C
	 * @param entityEbusiness
	 * @param aEY1C
	 * @param org
	 */
	protected void formatcleEY1C(EntityEbusinessDefinition entityEbusiness, EY1C aEY1C, String org)
	{
		// Work-file IK key: "WF00" as GRG4A7, with GRG3BIS "B   " or, for organization H, "C   ".
		PacbaseSegment.GRCLEEY cle = aEY1C.get_GRCLEEY_Groupe_Value();
		cle.set_GRNUTIL_Value("0101"); 
		cle.set_G2_Value(entityEbusiness.getName());
		cle.set_G1_Value(entityEbusiness.getG1());
		cle.set_GRG3BIS_Value("B   ");
		if (org.equals("H")){
			cle.set_GRG3BIS_Value("C   ");
		}
		cle.set_COCA_Value("IK");
		cle.set_GRG4A7_Value("WF00");
	}

	
	/**
	 * cumulGOLines
	 * 
	 */
	protected void cumulGOLines()
	{
		// Monitor options replace dialog options with the same key, and both sets of entries are
		// then added to tabOptionsDialogComMonitorSet and tabOptionsDialogComMonitorMap. If the
		// dialog has FORMAT=INTERNAL and the monitor FORMAT=EXTENDED, the dialog map becomes
		// EXTENDED.
		Collection<Map.Entry<String, String>>tabOptionsCollectionMC = this.tabOptionsComMonitor.entrySet();
		Iterator<Map.Entry<String, String>> optionMCIterator = tabOptionsCollectionMC.iterator();
		while (optionMCIterator.hasNext()){
			Map.Entry<String, String> ent = optionMCIterator.next();
			if(this.tabOptionsDialogMC.get(ent.getKey()) != null ){
				this.tabOptionsDialogMC.remove(ent.getKey());
				this.tabOptionsDialogMC.put(ent.getKey(), ent.getValue());
			}
			// The set grows with each call unless reset, so "KEY=VALUE" pairs from earlier calls
			// stay in it.
			this.tabOptionsDialogComMonitorSet.add(ent.getKey()+"="+ent.getValue());
			this.tabOptionsDialogComMonitorMap.put(ent.getKey(), ent.getValue());
		}
		Collection<Map.Entry<String, String>>tabOptionsCollection = this.tabOptionsDialogMC.entrySet();
		Iterator<Map.Entry<String, String>> optionIterator = tabOptionsCollection.iterator();
		while (optionIterator.hasNext()){
			Map.Entry<String, String> ent = optionIterator.next();
			this.tabOptionsDialogComMonitorSet.add(ent.getKey()+"="+ent.getValue());
			this.tabOptionsDialogComMonitorMap.put(ent.getKey(), ent.getValue());
		}
	}


  /**
   * set GROPTION mandatory options with defaults except initialized values are set from <code>tabOptionCS</code>.
   */
  protected EY1O setEY1OOption(Set<String> tabOptionCS, EY1O ey1o, String varia, String varib)
  {
    // Variant codes concatenated; for example "0" and "1" give "01", which the MONSER branch
    // tests.
    String vari = varia.concat(varib);
    EY1O.GROPTION groption = ey1o.get_GROPTION_Groupe_Value();
    // Every GROPTION field and the EY1O extras are reset to defaults first; options not in the set
    // keep those defaults.
    initOptionCS(groption,ey1o,varia);
    int possep;
    RadicalEntity obj = null;
    PacBlockBase bloc = null;
    PacServer ps = null;
    String valueopt;
    Iterator<String> lsopt = tabOptionCS.iterator();
    while (lsopt.hasNext()) {
      String option = lsopt.next();
      // The value is whatever follows the first "="; "MONCLI=ABC" gives "ABC". Without "=",
      // indexOf is -1 and the whole option becomes the value.
      possep = option.indexOf('=');
      valueopt = option.substring(possep + 1);
      // Tests use contains and run in order, so the first match wins; "WAITINT1=5" reaches the
      // WAITINT1 branch before the shorter WAITINT test.
      if (option.contains("MONSER=")) {
        groption.set_NOMEXS_Value(valueopt);
        // The server is looked up by the trimmed value; its program external name, or its
        // transaction code for CHNG calls on variants 01, X1, 03 or X3, replaces the raw name.
        obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, valueopt.trim(), "pacserver", ples);
        if (obj != null) {
          if(obj instanceof PacServer)
          {
           ps = (PacServer)obj;
          getPacLinksEntitiesService().registerReference(obj);
          if (ps.getProgramExternalName().trim().length() > 0) {
            groption.set_NOMEXS_Value(ps.getProgramExternalName());
          }
          // TYCALL "H" is only seen if CALLTYPE=CHNG was applied earlier in the set's iteration
          // order.
          if ((vari.equals("01") || vari.equals("X1") || vari.equals("03") || vari.equals("X3"))) {
            if (groption.get_TYCALL_Value().equals("H")) {
              if (ps.getTransactionCode().trim().length() > 0) {
                groption.set_NOMEXS_Value(ps.getTransactionCode());
              }
            }
          }
        }
        }
      } else if (option.contains("MONCLI=")) {
        groption.set_NOMEXT_Value(valueopt);
      } else if (option.contains("PACTABLE=")) {
        groption.set_NOMEXPPREFIX_Value(valueopt);
      } else if (option.contains("CHECKSER")) {
        if (valueopt.equals("YES")) {
          groption.set_CONTRV_Value("Y");
        }
        if (valueopt.equals("NO")) {
          groption.set_CONTRV_Value("N");
        }
      } else if (option.contains("DATAERR=")) {
        groption.get_GRXNBERS_Groupe_Value().set_NBERRS_Value(valueopt);
      } else if (option.contains("STRCOMM=")) {
        groption.set_STRZCO_Value(valueopt);
      } else if (option.contains("CALLTYPE=")) {
        if (valueopt.equals("CALL")) {
          groption.set_TYCALL_Value("C");
        }
        if (valueopt.equals("PATHSEND")) {
          groption.set_TYCALL_Value("P");
        }
        if (valueopt.equals("LINK")) {
          groption.set_TYCALL_Value("L");
        }
        if (valueopt.equals("CHNG")) {
          groption.set_TYCALL_Value("H");
        }
        if (valueopt.equals("NTPR")) {
          groption.set_TYCALL_Value("N");
        }
      } else if (option.contains("FORMAT=")) {
        if (valueopt.equals("INTERNAL")) {
          groption.set_TYFORM_Value("I");
        }
        if (valueopt.equals("EXTENDED")) {
          groption.set_TYFORM_Value("E");
        }
      } else if (option.contains("SCLUPDT=")) {
        if (valueopt.equals("YES")) {
          groption.set_TYACC_Value("Y");
        }
        if (valueopt.equals("NO")) {
          groption.set_TYACC_Value("N");
        }
      } else if (option.contains("LGCOMM=")) {
        // Numeric options are parsed with parseInt, so a non-numeric value throws
        // NumberFormatException.
        groption.get_GRLOCOMX_Groupe_Value().set_LOCOME_Value(Integer.parseInt(valueopt));
      } else if (option.contains("LGCOMZS=")) {
        groption.set_LCOMZX_Value(valueopt);
      } else if (option.contains("ACCESERR=")) {
        groption.get_GRNBERRX_Groupe_Value().set_NBERR_Value(Integer.parseInt(valueopt));
      } else if (option.contains("CONNECT=")) {
        if (valueopt.equals("YES")) {
          groption.set_CONNCT_Value("Y");
        }
        if (valueopt.equals("NO")) {
          groption.set_CONNCT_Value("N");
        }
      } else if (option.contains("CALLSPG=")) {
        if (valueopt.equals("CALL")) {
          groption.set_TYSPGM_Value("C");
        }
        if (valueopt.equals("LINK")) {
          groption.set_TYSPGM_Value("L");
        }
      } else if (option.contains("NUVERS=")) {
        groption.set_GRSESSI_Value(valueopt);
      } else if (option.contains("LTHSCREEN=") || option.contains("TIMEOUT")) {
        groption.set_LECRANTIMEOUT_Value(Integer.parseInt(valueopt));
      } else if (option.contains("LTHENATT=") || option.contains("WAITINT1")) {
        groption.set_LENGERWAIT1_Value(Integer.parseInt(valueopt));
      } else if (option.contains("LTHREPET=") || option.contains("WAITINT")) {
        groption.set_LTHPOSWAITIN_Value(Integer.parseInt(valueopt));
      } else if (option.contains("TRAN=")) {
        if (valueopt.equals("YES")) {
          groption.set_TPTRAN_Value("Y");
        }
        if (valueopt.equals("NO")) {
          groption.set_TPTRAN_Value("N");
        }
      } else if (option.contains("VECTPRES=")) {
        if (valueopt.equals("YES")) {
          groption.set_VECPRS_Value("Y");
        }
        if (valueopt.equals("NO")) {
          groption.set_VECPRS_Value("N");
        }
      } else if (option.contains("MONCOM=")) {
        groption.set_NOMEXV_Value(valueopt);
      } else if (option.contains("TYPECOMM=") && (valueopt.equals("ECIEXT") || valueopt.equals("ECONOEXT") || valueopt.equals("IMSCPIC")
        || valueopt.equals("TUXEDOXA") || valueopt.equals("TUXEDONX") || valueopt.equals("CICSCPIC")
        || valueopt.equals("XCP2") || valueopt.equals("MQSERIES") || valueopt.equals("SOCKET") || valueopt.equals("LOCAL")
        || valueopt.equals("NOCOM") || valueopt.equals("TCIS"))) {
          groption.set_TYCOMM_Value(valueopt);
      } else if (option.contains("CHANGE=")) {
        if (valueopt.equals("YES")) {
          groption.set_TPCHNG_Value("Y");
        }
        if (valueopt.equals("NO")) {
          groption.set_TPCHNG_Value("N");
        }
      } else if (option.contains("ERRLAB=")) {
        if (valueopt.equals("YES")) {
          groption.set_ERRLAB_Value("1");
        }
        if (valueopt.equals("NO")) {
          groption.set_ERRLAB_Value("0");
        }
      } else if (option.contains("ERRSERV=")) {
        groption.set_ERRSRV_Value(valueopt);
        ey1o.set_ERRSRW_Value(valueopt);
        obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, valueopt.trim(), "pacserver", ples);
        if (obj != null) {
          if(obj instanceof PacServer)
          {
          ps = (PacServer)obj;
          getPacLinksEntitiesService().registerReference(obj);
          if (ps.getProgramExternalName().trim().length() > 0) {
            groption.set_ERRSRV_Value(ps.getProgramExternalName());
          }
        }
        }
      } else if (option.contains("LOCALBUF=")) {
        // The first four characters go to LBSEGM, and a value longer than four characters gives
        // LBCLAS from index 5 on. A value shorter than four throws.
        groption.set_LBSEGM_Value(valueopt.substring(0, 4));
        if (valueopt.trim().length() > 4) {
          groption.set_LBCLAS_Value(valueopt.substring(5));
        }
      } else if (option.contains("BASE=")) {
         obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, valueopt.trim(), "pacblockbase", ples);
        if (obj != null) {
          if(obj instanceof PacBlockBase)
         {
           bloc = (PacBlockBase)obj;
           getPacLinksEntitiesService().registerReference(obj);
           String tybase = bloc.getBlockType().getLiteral();
           // The block type literal with its first two characters removed, written only when the
           // literal has more than one character.
           if ((tybase != null) && (tybase.trim().length() > 1)) {
              ey1o.set_TYBASE_Value(tybase.substring(2));
            }
           ey1o.get_GROPTION_Groupe_Value().set_NOMEXT_Value(bloc.getExternalName());
        }
        }
      } else if (option.contains("BASELOC=")) {
        if (valueopt.equals("LOCAL")) {
          ey1o.set_LOCBAS_Value("1");
        }
        if (valueopt.equals("REMOTE")) {
          ey1o.set_LOCBAS_Value("2");
        }
      } else if (option.contains("ERRSRW=")) {
          ey1o.set_ERRSRW_Value(valueopt);
      } else if (option.contains("INISER=")) {
        ey1o.set_INISEX_Value(valueopt);
      }
      else if (option.contains("INITSERV=")) {
        ey1o.set_INISEX_Value(valueopt);
        ey1o.set_CSIIDE_Value(valueopt);
        obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, valueopt.trim(), "pacserver", ples);
        if (obj != null) {
          if(obj instanceof PacServer)
          {
            ps = (PacServer)obj;
          getPacLinksEntitiesService().registerReference(obj);
          if (ps.getProgramExternalName().trim().length() > 0) {
            ey1o.set_INISEX_Value(ps.getProgramExternalName());
          }
          // the dialog server's own INITSERV option takes precedence
          if (tabOptionsDialogServer.containsKey("INITSERV")) {
            ey1o.set_INISEX_Value(tabOptionsDialogServer.get("INITSERV"));
            ey1o.set_CSIIDE_Value(tabOptionsDialogServer.get("INITSERV"));
          }
        }
        }
      } else if (option.contains("NULLMNGT=") && valueopt.equals("YES") && currentNodeCode == null) {
          ey1o.set_NULLMN_Value("1");
          ey1o.get_GROPTION_Groupe_Value().set_VECPRS_Value("Y");
      } else if (option.contains("CURSUFF=")) {
        if (valueopt.equals("YES")) {
          ey1o.set_CURSUF_Value("1");
        }
        if (valueopt.equals("NO")) {
          ey1o.set_CURSUF_Value("0");
        }
      } else if (option.contains("CSIIDE=")) {
        ey1o.set_CSIIDE_Value(valueopt);
      } else if (option.contains("BREAKDATE=YES")) {
        ey1o.set_XBREAK_Value("1");
      }
    }
    return ey1o;
  }

  protected void initOptionCS(EY1O.GROPTION groption, EY1O ey1o, String varia)
  {
    // Defaults written before any option is applied; blank fields are filled with spaces to their
    // usual widths.
    groption.set_NOMEXS_Value("        ");
    groption.set_NOMEXT_Value("        ");
    groption.set_NOMEXPPREFIX_Value("PACTABLE");
    groption.set_CONTRV_Value("N");
    groption.get_GRXNBERS_Groupe_Value().set_NBERRS_Value(1);
    groption.set_STRZCO_Value("S");
    groption.set_TYCALL_Value("L");
    if (varia.equals("R")) {
      groption.set_TYFORM_Value("I");
    } else {
      groption.set_TYFORM_Value("I");
    }
    groption.set_TYACC_Value("Y");
    groption.get_GRLOCOMX_Groupe_Value().set_LOCOME_Value(0);
    groption.set_LCOMZX_Value("32000");
    groption.get_GRNBERRX_Groupe_Value().set_NBERR_Value(1);
    groption.set_CONNCT_Value("Y");
    groption.set_TYSPGM_Value("L");
    groption.set_GRSESSI_Value("        ");
    groption.set_LECRANTIMEOUT_Value(1800);
    groption.set_LENGERWAIT1_Value(0);
    groption.set_LTHPOSWAITIN_Value(1);
    groption.set_TPTRAN_Value("Y");
    groption.set_VECPRS_Value("N");
    groption.set_NOMEXV_Value("        ");
    groption.set_TPCHNG_Value("N");
    groption.set_TYCOMM_Value("        ");
    groption.set_ERRLAB_Value("1");
    groption.set_ERRSRV_Value("        ");
    groption.set_LBSEGM_Value("    ");
    groption.set_LBCLAS_Value("                    ");
    ey1o.set_TYBASE_Value(" ");
    ey1o.set_LOCBAS_Value("1");
    ey1o.set_ERRSRW_Value("        ");
    ey1o.set_INISEX_Value("        ");
    ey1o.set_NULLMN_Value("0");
    ey1o.set_CURSUF_Value("0");
    ey1o.set_CSIIDE_Value("      ");
    ey1o.set_XBREAK_Value(" ");
  }

  /**
   * Read by code reached from searchForGCLinesForDialEntity to tell a GC line from other G lines.
   */
  protected boolean isGCLine()
  {
    return isGCLine;
  }

  protected void setIsGCLine(boolean isGCLine)
  {
    this.isGCLine = isGCLine;
  }

  protected PacDialogCommunicationMonitor getDialogCM() {
    return currentDialogComMonitor;
  }

  
  protected boolean isDialogCM() {
    return dialogComMonitor;
  }

  
  protected PacDialogServer getDialogS() {
    return currentDialogServer;
  }

  
  protected boolean isDialogS() {
    return dialogServer;
  }

  
  protected void prepMA_H2Line(PacServer aPacserver)
  {
    // First pass over the CS lines: logical-view calls are listed, and each segment call's
    // formatted EY2H is stored under its segment code plus "R" for the data element calls read
    // later.
    Iterator<PacAbstractCSLine> csLinesAll = aPacserver.getCSLines().iterator();
    while(csLinesAll.hasNext())
    {
      Object objCS = csLinesAll.next();
      // liste unique pour l'appel
      if(objCS instanceof PacCSLineLogicalViewCall)
      {
        PacCSLineLogicalViewCall aCSLineLogicalViewCall = (PacCSLineLogicalViewCall)objCS;
        listLogicalView.add(aCSLineLogicalViewCall.getSegmentCode());
      }
      if(objCS instanceof PacCSLineSegmentCall)
      {
      PacCSLineSegmentCall aCSLineSegmentCall = (PacCSLineSegmentCall)objCS;
      EY2H aEY2H = formatEY2H((PacCSLineSegmentCall)objCS);
      aEY2H= formatEY2HSpecificSegment(aCSLineSegmentCall,aEY2H);  
      allCSLinesCreated.put(((PacCSLineSegmentCall)objCS).getSegmentCode()+"R", aEY2H);
      }
    }

    Iterator<PacAbstractCSLine> csLinesIt = aPacserver.getCSLines().iterator();
    // The rank structure must be built from all CS lines before the numbers are read in the third
    // pass.
    initializeDatasForCsLines(csLinesIt);

    Iterator<PacAbstractCSLine> csLinesIterator = aPacserver.getCSLines().iterator();
    Object obj = null;
    PacAbstractCSLine abstractCSLine= null;
    while (csLinesIterator.hasNext()){
      obj = csLinesIterator.next();
      if(obj instanceof PacCSLineSegmentCall){
        PacCSLineSegmentCall csLineSegmCall = (PacCSLineSegmentCall)obj;
        abstractCSLine= csLineSegmCall;
        // Rank numbers are refreshed before each line, since the H2 builders read them from the
        // fields.
        initializeNumbersForCSLines(abstractCSLine);
        prepMA_H2Line_SegmentCall(csLineSegmCall);
      }else if( obj instanceof PacCSLineDataElementCall){
        PacCSLineDataElementCall csLineDataEltCall = (PacCSLineDataElementCall)obj;
        abstractCSLine= csLineDataEltCall;
        initializeNumbersForCSLines(abstractCSLine);
        prepMA_H2Line_DataEltCall(csLineDataEltCall);
      }
    }
  }


	/**
	 * Creation et preparation d'une ligne EY2H (ligne AC d'appel de rubrique)
	 * @param csLineDataEltCall la ligne d'appel de rubrique
	 */
	protected void prepMA_H2Line_DataEltCall(PacCSLineDataElementCall csLineDataEltCall) {
		//R/A
		String utfic = "R";
		// The access key takes precedence; otherwise the data element's name is used. With
		// neither, cleCS stays null and the CA and SA lines are not generated.
		String cleCS = null;
		if (csLineDataEltCall.getAccessKey() != null && csLineDataEltCall.getAccessKey().trim().length() > 0) {
			cleCS = String.valueOf(csLineDataEltCall.getAccessKey());
		} else if (csLineDataEltCall.getDataElement() != null && csLineDataEltCall.getDataElement().getName().trim().length() > 0) {
			cleCS = String.valueOf(csLineDataEltCall.getDataElement().getName());
		}
		//REDEFINES
		String utfiaDataEltCall = "";
		//création et mise en donnée de la ligne associée au segmentCall
		EY2H aEY2H = formatEY2H(csLineDataEltCall);

		//dans cette boucle on ne vérifie que si nécessaire les cumuls de R et de A (ainsi que les conditions spécifiques de R et A)
		String numberForRecept = String.valueOf(numberOfCSSegmentCall_Recept);
		// Snapshot of the current ranks, taken as strings and padded to three digits in
		// instantiateWA_H2_Lines.
		String numberForDisplay = String.valueOf(numberOfCSSegmentCall_Display);

		//cas particulier du segment Call de donnee suivant un appel de segment (à ajuster par rapport au segment)
		if (allCSLinesCreated.get(csLineDataEltCall.getSegmentCode() + "R") != null) {
			EY2H.GRPR2H aEY2HFromSegm = allCSLinesCreated.get(csLineDataEltCall.getSegmentCode() + "R").get_GRPR2H_Groupe_Value();

			if (aEY2H.get_GRPR2H_Groupe_Value().get_ORGA_Value().trim().length() < 1 || aEY2H.get_GRPR2H_Groupe_Value().get_ORGA_Value().equals("N")) {
				aEY2H.get_GRPR2H_Groupe_Value().set_ORGA_Value(aEY2HFromSegm.get_ORGA_Value());
			}
			if (aEY2H.get_GRPR2H_Groupe_Value().get_DESCR_Value().trim().length() < 1 || aEY2H.get_GRPR2H_Groupe_Value().get_DESCR_Value().equals("N")) {
				aEY2H.get_GRPR2H_Groupe_Value().set_DESCR_Value(aEY2HFromSegm.get_DESCR_Value());
			}
			if (aEY2H.get_GRPR2H_Groupe_Value().get_GRNOMEXT_Groupe_Value().get_COBLOC_Value().trim().length() < 1) {
				aEY2H.get_GRPR2H_Groupe_Value().get_GRNOMEXT_Groupe_Value().set_COBLOC_Value(aEY2HFromSegm.get_GRNOMEXT_Groupe_Value().get_COBLOC_Value());
			}
			if (aEY2H.get_GRPR2H_Groupe_Value().get_GRNOMEXT_Groupe_Value().get_TYRCQ_Value().trim().length() < 1) {
				aEY2H.get_GRPR2H_Groupe_Value().get_GRNOMEXT_Groupe_Value().set_TYRCQ_Value(aEY2HFromSegm.get_GRNOMEXT_Groupe_Value().get_TYRCQ_Value());
			}
			if (aEY2H.get_GRPR2H_Groupe_Value().get_GRCOSEG_Groupe_Value().toString().trim().length() < 1) {
				aEY2H.get_GRPR2H_Groupe_Value().set_GRCOSEG_Value(aEY2HFromSegm.get_GRCOSEG_Groupe_Value().toString());
			}
		}

		String utfia = aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIA_Value();
		String utfir = aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIR_Value();
		// Because && binds tighter than ||, the counter rises when either usage holds something
		// other than N or blank.
		if (!utfia.equals("N") && !utfia.equals("")||
			!utfir.equals("N") && !utfir.equals("")) {
			orderNumber++;
		}
		//instantiation EY2H > WA01-2H-LIGNE et associées et exploitation pour la R ainsi que pour la A
		instantiateWA_H2_Lines(aEY2H, utfic, csLineDataEltCall, numberForRecept, utfiaDataEltCall, cleCS);
		// The same EY2H produces the reception (R) lines first and then the display (A) lines.
		utfic = "A";
		instantiateWA_H2_Lines(aEY2H, utfic, csLineDataEltCall, numberForDisplay, utfiaDataEltCall, cleCS);
	}

	/**
	 * Creation et preparation d'une ligne EY2H (ligne AC d'appel de segment)
	 * @param csLineSegmCall la ligne d'appel de segment
	 */
	protected void prepMA_H2Line_SegmentCall(PacCSLineSegmentCall csLineSegmCall) {
		//R/A
		String utfic = "R";
		// Same key choice as for data element calls: access key first, then the data element name.
		String cleCS = null;
		//REDEFINES
		String utfiaDataEltCall = "";
		if (csLineSegmCall.getAccessKey() != null && csLineSegmCall.getAccessKey().trim().length() > 0) {
			cleCS = String.valueOf(csLineSegmCall.getAccessKey());
		} else if (csLineSegmCall.getDataElement() != null && csLineSegmCall.getDataElement().getName().trim().length() > 0) {
			cleCS = String.valueOf(csLineSegmCall.getDataElement().getName());
		}
		//création et mise en donnée de la ligne associée au segmentCall
		EY2H aEY2H = formatEY2H(csLineSegmCall);
		aEY2H = formatEY2HSpecificSegment(csLineSegmCall, aEY2H);

		//à ce stade là (segment call), la ligne pour le segment précédent (de même clé) n'existe pas
		//dans cette boucle on ne vérifie que si nécessaire les cumuls de R et de A (ainsi que les conditions spécifiques de R et A)
		String numberForRecept = String.valueOf(numberOfCSSegmentCall_Recept);
		String numberForDisplay = String.valueOf(numberOfCSSegmentCall_Display);

		String utfia = aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIA_Value();
		String utfir = aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIR_Value();
		// For a segment call, the counter rises only when both usages hold something other than N
		// or blank.
		if (!utfia.equals("N") && !utfia.equals("") &&
			!utfir.equals("N") && !utfir.equals("")) {
			orderNumber++;
		}
		// No data element call is passed, so the line number part stays "00".
		instantiateWA_H2_Lines(aEY2H, utfic, null, numberForRecept, utfiaDataEltCall, cleCS);
		utfic = "A";
		instantiateWA_H2_Lines(aEY2H, utfic, null, numberForDisplay, utfiaDataEltCall, cleCS);
	}


	/**
	 * Mapping des données PAcbase sur l'entité EY2H
	 * @param csLine la ligne Pacbase à mapper
	 * @return EY2H : l'enité générée
	 */
	private EY2H formatEY2H(PacAbstractCSLine csLine) {
		// Maps the fields shared by all CS lines onto a new EY2H H2 line. currentEntityEbusiness
		// and currentServer must be set.
		EY2H aEY2H = new EY2H();
		//TODO préciser le numéro de la base ou prise sur les données d'environnement ?
		PacbaseSegment.GRCLEEY cle = aEY2H.get_GRCLEEY_Groupe_Value();
		cle.set_GRNUTIL_Value("0101");
		cle.set_G2_Value(currentEntityEbusiness.getName());
		cle.set_G1_Value(currentEntityEbusiness.getG1());
		cle.set_GRG3BIS_Value("A   ");
		cle.set_COCA_Value("H2");
		// A category nature other than NONE gives G7 from its literal without the first character.
		if (!csLine.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL)) {
			cle.get_GRG4A7_Groupe_Value().set_G7_Value(csLine.getCategoryNature().getLiteral().substring(1));
		}

		EY2H.GRPR2H pr2H = aEY2H.get_GRPR2H_Groupe_Value();
		pr2H.set_COECR_Value(currentServer.getName());
		pr2H.set_GRCOSEGE_Value(csLine.getSegmentCode());
		pr2H.set_NULIM_Value(csLine.getLineNumber());
		// The generation limit enum's string with its first character removed, or a blank when it
		// is NONE.
		if (!csLine.getGenerationLimit().equals(PacScreenGenerationLimitValues._NONE_LITERAL)) {
			aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(String.valueOf(csLine.getGenerationLimit()).substring(1));
		} else {
			aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(" ");
		}
		// Reception and display usage take the second character of their literals, a single
		// character.
		String utfir = csLine.getServerUsageAndOrganization().getReceptionUse().getLiteral().substring(1,2);
		pr2H.get_GRUTFI_Groupe_Value().set_UTFIR_Value(utfir);

		String utfia = csLine.getServerUsageAndOrganization().getDisplayUse().getLiteral().substring(1,2);
		pr2H.get_GRUTFI_Groupe_Value().set_UTFIA_Value(utfia);
		pr2H.set_COSEGR_Value(csLine.getPreviousSegmentCode());

		String accessKeySource = csLine.getAccessKeySource();
		pr2H.set_GRZACLE_Value(accessKeySource);
		if (csLine.getDataElement() != null) {
			pr2H.set_CLENM_Value(csLine.getDataElement().getName());
		} else {
			pr2H.set_CLENM_Value(csLine.getAccessKey());
		}
		if (!csLine.getServerUsageAndOrganization().getOrganization().equals(PacServerOrganizationValues._NONE_LITERAL)) {
			pr2H.set_ORGA_Value(String.valueOf(csLine.getServerUsageAndOrganization().getOrganization()).substring(1));
		}
		if (!csLine.getDescriptionType().equals(PacScreenDescriptionTypeValues._NONE_LITERAL)) {
			pr2H.set_DESCR_Value(String.valueOf(csLine.getDescriptionType()).substring(1));
		}
		if (csLine.getBlockBase() != null) {
			pr2H.get_GRNOMEXT_Groupe_Value().set_COBLOC_Value(csLine.getBlockBase().getName());
		}
		if (csLine.getRecordTypeValue() != null && !csLine.getRecordTypeValue().equals(PacScreenRecordTypeValues._NONE_LITERAL)) {
			pr2H.get_GRNOMEXT_Groupe_Value().set_TYRCQ_Value(csLine.getRecordTypeValue().getLiteral().substring(1, 2));
		}
		if (!csLine.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL)) {
			pr2H.set_ICAT_Value(String.valueOf(csLine.getCategoryNature()).substring(1));
		}
		if (csLine.getControlBreak().equals(PacScreenControlBreakValues._NONE_LITERAL)) {
			pr2H.set_TOPRUP_Value(" ");
		} else {
			pr2H.set_TOPRUP_Value(String.valueOf(csLine.getControlBreak()).substring(1));
		}
		// niveau sur deux caractères, complété par des zéros à gauche
		String niv = "00" + csLine.getGenerateLevel();
		// Level padded to two digits: 5 gives "005" and then "05".
		pr2H.set_NIVST_Value(niv.substring(niv.length() - 2));
		if (!csLine.getSubSchema().equals(PacScreenSubSchemaValues._NONE_LITERAL)) {
			pr2H.set_NUSSC_Value(String.valueOf(csLine.getSubSchema()).substring(1));
		}
		return aEY2H;
	}

	/**
	 * Mapping complémentaire sur l'entité EY2H, qui spécifie la colonne GRNOMEXT de la pacstructure
	 * @param csLineSegmCall la ligne d'appel de segment
	 * @param aEY2H le model préalablement instancié
	 * @return EY2H : l'enité générée
	 */
	protected EY2H formatEY2HSpecificSegment(PacCSLineSegmentCall csLineSegmCall, EY2H aEY2H) {
		// Organization H or D takes the block base name (and record type) as the external name;
		// any other organization takes the segment's external name.
		String currentOrganisation = csLineSegmCall.getServerUsageAndOrganization().getOrganization().getLiteral().substring(1);
		if (currentOrganisation.equals("H") || currentOrganisation.equals("D")) {
			if (csLineSegmCall.getBlockBase() != null && csLineSegmCall.getBlockBase().getName().length() > 0) {
				aEY2H.get_GRPR2H_Groupe_Value().set_GRNOMEXT_Value(csLineSegmCall.getBlockBase().getName());
				// Record type by enum name: anything but "_None" is written without its first
				// character.
				if (!csLineSegmCall.getRecordTypeValue().getName().equals("_None")) {
					aEY2H.get_GRPR2H_Groupe_Value().get_GRNOMEXT_Groupe_Value().set_TYRCQ_Value(csLineSegmCall.getRecordTypeValue().getName().substring(1));
				}
			}
		} else {
			aEY2H.get_GRPR2H_Groupe_Value().set_GRNOMEXT_Value(csLineSegmCall.getExternalName());
		}
		if (csLineSegmCall.getSegment().getName().trim().length() > 0) {
			aEY2H.get_GRPR2H_Groupe_Value().set_GRCOSEG_Value(csLineSegmCall.getSegment().getName().trim());
		}
		return aEY2H;
	}

	/**
	 * Built by initializeDatasForCsLines. initializeNumbersForCSLines reads it, so the structure
	 * must be built first.
	 */
	private PacScreenCsLineRankOrder pscslro = null;

	/**
	 * Étude des ordre des lignes CS
	 * @param csLinesIterator les lignes CS
	 */
	public void initializeDatasForCsLines(Iterator<PacAbstractCSLine>csLinesIterator) {
		//utiliser PacScreenCsLinerankOrder
		pscslro = new PacScreenCsLineRankOrder(PacbasePattern.SERVER);
		// Analyses all CS lines of the server at once; the map keeps the structure by category
		// nature.
		mapOfCSLinesStructure = pscslro.initializeDatasForCsLines(csLinesIterator);
	}

	/**
	 * Récupération des numéros d'ordre associés à la ligne
	 * @param csLine la ligne CS
	 */
	private void initializeNumbersForCSLines(PacAbstractCSLine csLine) {
		// A zero rank leaves the previous number in place, so lines without their own rank reuse
		// the last one.
		int tmpDisplay = pscslro.getRankOrderForSegmentCode(csLine, false);
		if (tmpDisplay != 0) numberOfCSSegmentCall_Display = tmpDisplay;
		int tmpRecept = pscslro.getRankOrderForSegmentCode(csLine, true);
		if (tmpRecept != 0) numberOfCSSegmentCall_Recept = tmpRecept;
	}

  /**
  * Generate WA_H2 lines
  * 
  * @param sourceEy2h
  * @param UTFIC
  * @param csLineCall
  * @param nuordSegm
  * @param utfiaDataEltCall
  * @param CLENM
  */
  protected void instantiateWA_H2_Lines(EY2H sourceEy2h, String UTFIC, PacCSLineDataElementCall csLineCall, String nuordSegm,
      String utfiaDataEltCall, String CLENM) {
    
    // Copies the source line, so key changes made here go to the copy. The clearing of NOMEXB,
    // GRTYBLO2 and GRNUVERB below changes sourceEy2h itself, and that also affects the display
    // call that follows.
    EY2H ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
    PacbaseSegment.GRCLEEY cleEY2H = ey2h.get_GRCLEEY_Groupe_Value();
    // G2 of the key, which formatEY2H fills with the entity name; it is compared with LE00 and
    // EM00 below.
    String currentSegmentCode =  cleEY2H.get_G2_Value();
    String currentDataElementCode = "";
    
    if (csLineCall != null) {
      currentDataElementCode = csLineCall.getSegmentCode();
    } else {
      currentDataElementCode = currentSegmentCode;
    }

    /* Step 1 - Variable initializations*/
    String numOrdre =  String.valueOf(orderNumberForRoot);
    String paddedNumOrdre = "000"+numOrdre;
    String numOrdreDigit = paddedNumOrdre.substring(paddedNumOrdre.length()-3) ;
    // Order number padded to three digits: 3 gives "003".
    cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(numOrdreDigit);
    
    // For an E dialog type, an entity named LE00 or EM00 gets G7 "R ", which later selects the
    // X999 prefix for display lines.
    if (currentServer != null && currentServer.getDialogType().equals(PacDialogServerTypeValues._E_LITERAL) && 
        (currentSegmentCode.equals("LE00") || currentSegmentCode.equals("EM00") )) {
      cleEY2H.get_GRG4A7_Groupe_Value().set_G7_Value("R ");
    }
    
    // Line number padded to two digits: 7 gives "07", and 123 would give "23". It stays "00" for
    // segment calls.
    String numLineDigitA = "00";
    if (csLineCall != null) {
      String numLineA = String.valueOf(String.valueOf(csLineCall.getLineNumber()));
      String paddedLineNumber = "00"+numLineA;
      numLineDigitA = paddedLineNumber.substring(paddedLineNumber.length()-2);
    }

    String numOrdreCS =  String.valueOf(nuordSegm);
    String paddedCSNumber = "000"+numOrdreCS;
    String numOrdreCSDigit = paddedCSNumber.substring(paddedCSNumber.length()-3) ;
    // The rank passed in becomes GRG9, padded to three digits.
    cleEY2H.get_GRG9AB_Groupe_Value().set_GRG9_Value(numOrdreCSDigit);
    cleEY2H.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("   ");

    /* Step 2 - Obtaining utfir attributes for the current segment*/
    String utfir      =  "";
    String utfirRef   =  "";
    String utfia    = "";

    String previousDataElementCode;
    if (csLineCall != null) {
      previousDataElementCode = csLineCall.getSegmentCode();
    } else {
      previousDataElementCode = currentSegmentCode;
    }
    
    // utfirRef keeps the reception usage for the CLENM section; it stays blank when the line has
    // none.
    if (ey2h.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIR_Value().trim().length() > 0) {
      utfir     = ey2h.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIR_Value();
      utfirRef = utfir;
    } else {
      utfir     = "";
      if (!currentDataElementCode.equals(previousDataElementCode) && !currentDataElementCode.equals(currentSegmentCode)) {
        utfirRef = "";
      }
    }

    if (ey2h.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIA_Value().trim().length() > 0) {
      utfia   = ey2h.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIA_Value();
      String utfiaCopy = utfia;
    } else {
      utfia    = "";
      if (!currentDataElementCode.equals(previousDataElementCode) && !currentDataElementCode.equals(currentSegmentCode)) {
      }
    }

    // Organization X or 2 changes which branches apply to E, X and U usages below.
    String organ      =  ey2h.get_GRPR2H_Groupe_Value().get_ORGA_Value();
    String utfirPriorSegment = "";
    String priorSegment = ey2h.get_GRPR2H_Groupe_Value().get_COSEGR_Value();
    
    boolean verifyUtirPriorSegm = false;
    
    if          (utfir != utfirRef) {
      if (!utfirRef.equals("N")) {
        verifyUtirPriorSegm = true;
      }
    }
    
    /* Step 3 - Collecting information about the previous segment*/
    if ( UTFIC.equals("R") &&
        (utfir.trim().length() > 0 || verifyUtirPriorSegm) && 
        ((!utfir.equals("") 
                && !utfir.equals("N")
                && priorSegment.trim().length() > 0) || verifyUtirPriorSegm && priorSegment.trim().length() > 0) && 
                !listLogicalView.contains(priorSegment)  
            ) {
      
      // The prior segment's usage defaults to "N" and is taken from allPacbaseSegmt only when that
      // segment has an entry.
      utfirPriorSegment = "N";
      
      AllPBSegment pbSegment = allPacbaseSegmt.get(priorSegment);
      
      if(pbSegment != null) {
        utfirPriorSegment = pbSegment.getCurrentUtr();
      }
    }

    
    /* Step 4 - Generation of lines related to the definition of the segment*/
    if (UTFIC.equals("R") && utfir.trim().length() > 0 ){
    
      if (ey2h.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().get_GB_Value().trim().length() > 0) {
        sourceEy2h.set_NOMEXB_Value("");
        sourceEy2h.set_GRTYBLO2_Value("");
        sourceEy2h.set_GRNUVERB_Value("");
      }

      // Lines are made by copying the source and replacing its key with a snapshot of cleEY2H.
      // Each change to cleEY2H below therefore carries into every later line of this call.
      if  (!utfir.equals("N") && utfirPriorSegment != null && utfirPriorSegment != "N")  {
        // Generate : * (UTR=modifiable)                       
        //            Remarque : la ligne cartouche Notes a une place differente de celle de Bubble             
        // EY2H
        // CLSEG <3><code segment modifie - niveau actuel>_EM00
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        // The key text of the copy is overwritten with the current key, so the new line differs
        // from the source only in its key.
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);
      }
      
      // Usage L gives five lines: G8 L with G6BIS "CC ", then M, T, E and X with the same key
      // otherwise.
      if (utfir.equals("L") && utfirPriorSegment != null && utfirPriorSegment != "N") {
        // Generer  : * (UTR=modifiable)
        //            Remarque : la ligne cartouche Notes a une place differente de celle de Bubble
        //
        // EY2H
        // CLSEG <ce segment present sur 1 ligne> 

        cleEY2H.set_G8_Value("L");
        cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("CC ");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);

        // EY2H
        // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_EM00
            cleEY2H.set_G8_Value("M");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);

            // EY2H
            // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_TA00
        cleEY2H.set_G8_Value("T");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);

            // EY2H
        // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_AL00
        cleEY2H.set_G8_Value("E");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);

        // EY2H
        // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_EI00
            cleEY2H.set_G8_Value("X");
            ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
            ey2h.set_GRCLEEY_Value(cleEY2H.toString());
            entityLines.add(ey2h);
      }

      // Usage E, or X with organization X or 2, gives lines E with "CC ", then X, M, T and L.
      if (utfir.equals("E")||(utfir.equals("X") && (organ.equals("X") || organ.equals("2")))) {
        // EY2H
        // CLSEG <ce segment present sur 1 ligne> <lorsque le segment courant a le type E 
        //                                         ou le type X avec une organisation MVS OU CICS
        //                                         cela affecte egalement son clone>            
        cleEY2H.set_G8_Value("E");
        cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("CC ");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);

        // EY2H
        // CLSEG <verbe cree ou modifie - seg courant a ce  niveau>_EI00
        // <lorsque le segment courant a le type E ou le type X avec une organisation MVS OU CICS>
        cleEY2H.set_G8_Value("X");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);

        // EY2H
        // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_EM00
        // <lorsque le segment courant a le type E ou le type X avec une organisation MVS OU CICS>
        cleEY2H.set_G8_Value("M");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);

            // EY2H
        // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_TA00
        // <lorsque le segment courant a le type E ou le type X avec une organisation MVS OU CICS>                   
        cleEY2H.set_G8_Value("T");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);

        // EY2H
        // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_AL00
        // <lorsque le segment courant a le type E ou le type X avec une organisation MVS OU CICS>                   
        cleEY2H.set_G8_Value("L");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);
      }

      // Usages C, M, S, T, or X with any other organization, give lines M with "CC ", then T, E, X
      // and L, provided the prior segment's usage is not N.
      if ((utfir.equals("C")||utfir.equals("M")||utfir.equals("S")||utfir.equals("T")||(utfir.equals("X") && ! (organ.equals("X") || organ.equals("2")))) &&
          utfirPriorSegment != null && utfirPriorSegment != "N") {
          // Generer:                                         
      //   * (UTR=modifiable)
          //     Remarque : la ligne cartouche Notes a une place differente de celle de Bubble
        //                                           
        // EY2H
        // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_EM00
        // <lorsque le segment courant a le type M, S ou T quelle que soit l'organisation 
        //  lorsque le segment courant a le type C, C2 ou >>
        //   une organisation autre que MVS ou CICS (X, X2 et deborde sont proscrits)>
        cleEY2H.set_G8_Value("M");
        cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("CC ");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);

        // EY2H
        // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_TA00
        // <lorsque le segment courant a le type M, S ou T quelle que soit l'organisation 
        //   lorsque le segment courant a le type C, C2 ou une organisation autre que MVS ou CICS (X, X2 et deborde sont proscrits>                    
        cleEY2H.set_G8_Value("T");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);

      // EY2H
      // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_AL00
      // <lorsque le segment courant a le type M, S ou T quelle que soit l'organisation 
      //   lorsque le segment courant a le type C, C2 ou une organisation autre que MVS ou CICS (X, X2 et deborde sont proscrits>
        cleEY2H.set_G8_Value("E");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);

        // EY2H
      // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_EI00
        // <lorsque le segment courant a le type U quelle que soit l'organisation OU
      //   lorsque le segment courant a le type C2 ou un type C precede d'un segment contenant 'L' en modification TC
      //       une organisation autre que MVS ou CICS (X, X2 et deborde sont proscrits>                               
        cleEY2H.set_G8_Value("X");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);

        // EY2H
        // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_EL00
         // <lorsque le segment courant a le type U quelle que soit l'organisation OU
         //   lorsque le segment courant a le type C2 ou un type C precede d'un segment contenant 'L' en modification TC
         //       une organisation autre que MVS ou CICS (X, X2 et deborde sont proscrits>                               
        cleEY2H.set_G8_Value("L");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);
          }


      // Usage U with organization X or 2 gives a single U line with "CC ".
      if (utfir.equals("U") && (organ.equals("X") || organ.equals("2"))) {
        // EY2H
        // CLSEG <ce segment present sur 1 ligne> 
        // <lorsque le segment courant a le type U OU le type C2 ou un type C precede d'un segment
        //  contenant un T en modification TC AVEC une organisation MVS ou CICS>
        cleEY2H.set_G8_Value("U");
        cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("CC ");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);
      }

    }

    // Display lines: one "A  " line for any usage but N, and an extra SC line with G8 A when the
    // usage is A and the reception usage is not E.
    if (UTFIC.equals("A") && ey2h.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIA_Value().trim().length() > 0) {

      if (utfia.trim().length() > 0 && utfia.equals("N") == false) {
        // EY2H
        // CLSEG <ce segment present sur 1 ligne> 
        // Sans localisation de chacun des niveaux, le numero de ligne est constant = 00      
        cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("A  ");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);
      }

      if  (utfia.equals("A") && ! utfir.equals("E")) {

        // EY2H
        // CLSEG <verbe actif seg courant a ce niveau>_SA00
        // <lorsqu orl applique une regle autre que celle d'etre E en cours ou en Sauve      
        // Sans localisation de chacun des niveaux, le numero de ligne est constant = 00      
        cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("SC  ");
        cleEY2H.set_G8_Value("A");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);
      }

    }

    //XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX
    //                         !($Dialog.DialogRadicalEntity instanceof PDFolder )
    //XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX
    //                           | element clef cree ou modifie        
    //                         (Clenm)                              
    //XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX
    
    if  (!(currentEntityEbusiness.getRadicalEntity() instanceof PacFolder) && UTFIC.equals("R")) {
      // The CA lines need an access key; each group stores the line number in GB.
      if (CLENM != null && CLENM.trim().length() > 0) {

        // The verb and block names are kept only on the first line; a non-zero line number clears
        // them from the source.
        if (Integer.parseInt(numLineDigitA) > 0 ) {
          // the Verb and OC of the line h2 is managed only for the first
          sourceEy2h.set_NOMEXB_Value("");
          sourceEy2h.set_GRTYBLO2_Value("");
          sourceEy2h.set_GRNUVERB_Value("");
        }

        // Reception usage L gives CA lines L, M and T.
        if (utfirRef.equals("L") && utfirPriorSegment != null && utfirPriorSegment != "N") {
          // EY2H                                                     
          // CLSEG <ce segment present sur 1 ligne> 
          // <lorsque le segment courant a le type L OU le type C2 ou un type C precede                              
          //    d'un segment contenant un L en modification TC>                            
          cleEY2H.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(numLineDigitA);
          cleEY2H.set_G8_Value("L");
          cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("CA ");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h);

          // EY2H                                               
          // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_EM00
          // <lorsque le segment courant a le type L OU le type C2 ou un type C precede d'un segment            
          //   contenant un M ou un S en modification TC>             
          cleEY2H.set_G8_Value("M");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h);

          // EY2H                                               
          // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_TA00
          // <lorsque le segment courant a le type L OU le type C2 ou un type C precede d'un segment            
          //   contenant un M ou un S en modification TC>             
          cleEY2H.set_G8_Value("T");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h);
        }


        // Reception usage E gives CA lines E, X, L, M and T.
        if  (utfirRef.equals("E")) {
          // EY2H                                                     
          //CLSEG <ce segment present sur 1 ligne> 
          // Localisation jusqu'au niveau modifie pour le numero de ligne
          // <lorsque le segment courant est en 1re modification C*>
          //localisation du niveau sous-jacent a partir de 02 et du numero d'occurrence a partir de 01         
          cleEY2H.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(numLineDigitA);
          cleEY2H.set_G8_Value("E");
          cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("CA ");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h);

          // EY2H                                                     
          // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_EI00                             
          // <lorsque le segment courant a le type E quelle que soit l'organisation (X, X2 et deborde sont proscrits)>           
          // meme localisation que EL00 (si ce numero de ligne a ete localise une fois, il reste egal a lui-meme jusqu'a ...)
          cleEY2H.set_G8_Value("X");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h);

          // EY2H                                                     
          // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_EL00                             
          // <lorsque le segment courant a le type E quelle que soit l'organisation>                   
          cleEY2H.set_G8_Value("L");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h);

          // EY2H                                                     
          // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_EM00
          // <lorsque le segment courant a le type E OU le type U quelle que soit l'organisation>        
          cleEY2H.set_G8_Value("M");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h);

          // EY2H                                                     
          // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_TA00
          // <lorsque le segment courant a le type E OU le type U quelle que soit l'organisation>        
          cleEY2H.set_G8_Value("T");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h);                   
        }

        // Reception usages C, M, S, T and X give CA lines M, T, E, X and L.
        if (utfirRef.equals("C") || utfirRef.equals("M") || utfirRef.equals("S") || utfirRef.equals("T") || utfirRef.equals("X")) {                              
          // EY2H                                                     
          // CLSEG <ce segment present sur 1 ligne> < Localisation jusqu'au niveau modifie pour le numero de ligne>
          // <lorsque le segment courant a le type M, S, T C, C2, X et X2 quelle que soit l'organisation (deborde est proscrit)>
          // localisation du niveau sous-jacent a partir de 02 et du numero d'occurrence a partir de 01         
          cleEY2H.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(numLineDigitA);
          cleEY2H.set_G8_Value("M");
          cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("CA ");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h); 

          // EY2H                                                     
          // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_TA00
          // <lorsque le segment courant a le type M, S, T C, C2, X et X2 quelle que soit l'organisation (deborde est proscrit)>
          // meme localisation que EM00
          cleEY2H.set_G8_Value("T");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h); 

          // EY2H                                                     
          // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_AL00
          // <lorsque le segment courant a le type M, S ou T quelle que soit l'organisation>
          // meme localisation que EM00
          cleEY2H.set_G8_Value("E");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h); 

          // EY2H                                                     
          // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_EI00                             
          // <lorsque le segment courant a le type U precede d'un segment contenant 'X' en modification TC
          //       une organisation autre que MVS ou CICS (X, X2 et deborde sont proscrits)>
          // meme localisation que EM00
          cleEY2H.set_G8_Value("X");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h); 

          // EY2H                                                     
          // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_EL00                             
          // <lorsque le segment courant a le type U precede d'un segment contenant 'L' en modification TC
          //       une organisation autre que MVS ou CICS (X, X2 et deborde sont proscrits)>
          // meme localisation que EM00
          cleEY2H.set_G8_Value("L");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h); 
        }

        // Reception usage U with organization X or 2 gives a single CA line U.
        if (utfirRef.equals("U") && ((organ.equals("X") || organ.equals("2")))) {
          // EY2H                                                     
          // CLSEG <ce segment present sur 1 ligne> <Localisation jusqu'au niveau modifie pour le numero de ligne>
          // <lorsque le segment courant a le type U OU le type C2 ou un type C precede d'un segment
          //   contenant un T en modification TC AVEC une organisation MVS ou CICS>
          // meme localisation que EM00
          cleEY2H.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(numLineDigitA);
          cleEY2H.set_G8_Value("U");
          cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("CA ");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h); 
        }
      }
    }

    //XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX
    //                             !($Dialog.DialogRadicalEntity instanceof PDFolder )
    //XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX
    if  (!(currentEntityEbusiness.getRadicalEntity() instanceof PacFolder) && UTFIC.equals("A") ) {
     // The same first-line rule as in the reception branch applies before the SA line.
     if (Integer.parseInt(numLineDigitA) > 0 ) {
        // the Verb and OC of the line h2 is managed only for the first
        sourceEy2h.set_NOMEXB_Value("");
        sourceEy2h.set_GRTYBLO2_Value("");
        sourceEy2h.set_GRNUVERB_Value("");
      }
      // Display usage A, or a data element usage A where neither usage is N, gives the SA line
      // keyed with the line number.
      if (utfia.equals("A") || 
          (utfiaDataEltCall.equals("A") && utfia.equals("N")==false && utfir.equals("N")==false)) {
        // EY2H                                                     
        // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_SA00   
        // <lorsqu or l applique n autre que celle d etre E en cours ou en Sauve>
        // Localisation de chacun des niveaux, le numero de ligne est tire de la ligne d'appel
        cleEY2H.set_G8_Value("A");
        cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("SA ");
        cleEY2H.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(numLineDigitA);

        // A line already marked G7 "R " with organization X or 2 gets GRG3BIS "X999".
        if (cleEY2H.get_GRG4A7_Groupe_Value().get_G7_Value().equals("R ")) {
          if ((organ.equals("X") || organ.equals("2"))) {
            cleEY2H.set_GRG3BIS_Value("X999");
          }
        }
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());

        // The SA line is added only when an access key exists.
        if (CLENM != null && CLENM.trim().length() > 0) {
          entityLines.add(ey2h);
        }
      }
    }
    
    if (csLineCall != null) {
      previousDataElementCode = csLineCall.getSegmentCode();
    } else {
      previousDataElementCode = currentSegmentCode;
    }
  }

	protected void casePacRootNode(PacRootNode aPacRootNode) {
		// Processes the root node: its server's HV lines first, then the H1 definition line is
		// completed and appended.
		currentRootNode = aPacRootNode;
		currentRootNodeCode = aPacRootNode.getNodeCode();
		currentNodeCode = aPacRootNode.getNodeCode();
		PacServer serverRootNode = aPacRootNode.getPacServer();
		DataAggregate lv = currentRootNode.getLogicalView();
		prepHV_LinesForServer(serverRootNode,lv);
		
		// if LGCOMM exists in the DialogComMonitor options, take values from currentComMonitor
        Boolean isLGCOM = false;
        // LGCOMM in the merged dialog options sets the LOCOME of folder and folder-view
        // definitions; without it, LOCOME gets "01716".
        if (tabOptionsDialogComMonitorMap.containsKey("LGCOMM")) {
        	isLGCOM = true;
        }
        if ((currentEntityEbusiness.getRadicalEntity() instanceof PacFolder) || 
        		(currentEntityEbusiness.getRadicalEntity() instanceof PacFolderView)) {
	        if (isLGCOM) {
	        	String lgLGCOMM = tabOptionsDialogComMonitorMap.get("LGCOMM");
	        	// Only a five-character value is used; any other length falls back to "01716".
	        	if (lgLGCOMM.trim().length() != 5) { // message size not filled
	        		lgLGCOMM = "01716";
	        	}
	        	// load the communication monitor
				if (currentComMonitorName != null) {
					// The communication monitor is loaded once, by the LOCATION name, and kept for
					// later nodes and HO lines.
					if (currentComMonitor == null) {		
						RadicalEntity objMC = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, currentComMonitorName, "paccommunicationmonitor",ples);
						if (objMC instanceof PacCommunicationMonitor) {
							currentComMonitor = (PacCommunicationMonitor) objMC;
						}
					}
				}
		        // lineDefFolder must already be built by prepLineForDefinition.
		        lineDefFolder.set_LOCOME_Value(lgLGCOMM);
	        	if (currentComMonitor != null) {
		            // <GR:PR1H> <GRNBLEC>
		            String str = "00" + currentComMonitor.getMessageSize();
		            String mesSize = str.substring(str.length()-2); // only the last 2 digits of the message size are kept
		            lineDefFolder.get_GRPR1H_Groupe_Value().set_GRNBLEC_Value(mesSize);

	        	}
	        } else {
	        	String lgLGCOMM = "01716"; // message size not filled
	        	lineDefFolder.set_LOCOME_Value(lgLGCOMM);
	        }        	       	
        }
		
		
		// Lock option and pagination mode come from the dialog folder, and the folder overrides
		// each when its own value is not NONE. Both take the second character of the literal.
		if (currentDialogFolder != null) {
			// lock option and pagination mode in H1
	    	lineDefFolder.get_GRPR1H_Groupe_Value().set_ATTRIL_Value(currentDialogFolder.getLockOption().getLiteral().substring(1, 2));
	    	lineDefFolder.get_GRPR1H_Groupe_Value().set_ATTRPL_Value(currentDialogFolder.getPaginationMode().getLiteral().substring(1, 2));
			if (currentFolder != null && (!currentFolder.getLockOption().equals(PacLockOptionValues._NONE_LITERAL))) {
				// value specific to folder so replace
		    	lineDefFolder.get_GRPR1H_Groupe_Value().set_ATTRIL_Value(currentFolder.getLockOption().getLiteral().substring(1, 2));
			}
			if (currentFolder != null && (!currentFolder.getPaginationMode().equals(PacPaginationModeValues._NONE_LITERAL))) {
				lineDefFolder.get_GRPR1H_Groupe_Value().set_ATTRPL_Value(currentFolder.getPaginationMode().getLiteral().substring(1, 2));
			}
		}
		
		// The H1 line follows the root's HV lines in entityLines.
		entityLines.add(lineDefFolder);
	}

	
	protected void casePacChildNode(PacChildNode childNode) {
		// Processes a child node: the order number rises first, so the first child after a root
		// with order 1 gets 2, and its HV lines and display-key H2 lines are generated.
		PacServer childServer = childNode.getPacServer();
		currentNodeCode = childNode.getNodeCode();
		currentChildNode  = childNode;
		this.orderNumberForRoot ++;
		DataAggregate lv = childNode.getLogicalView();
		prepHV_LinesForServer(childServer,lv);
		//HV_H2Line
		if (childNode.getDisplayKeys() != null) {
			// H2 lines are built only when the child has at least one display key.
			Iterator list =  childNode.getDisplayKeys().iterator();
			//list of Object elements
			if (list.hasNext()) {
				prepHV_H2Line(list);
			}
		}
	}

	
	protected void prepHV_LinesForServer(PacServer aPacserver, DataAggregate lv) {

		// dialogServer and currentDialogServer are saved and put back at the end, so a dialog
		// server found for this server does not leak into the next node.
		boolean saveDialogServer = dialogServer;
		PacDialogServer saveCurrentDialogServer = null;

			// register the reference in ples
			getPacLinksEntitiesService().registerReference(aPacserver);   	
			if (currentDialogServer != null) {
				// backup
				saveCurrentDialogServer = currentDialogServer;
			} else {
				// Without a current dialog server, one is searched by the first two characters of
				// the server name; for example, server AB10 gives AB.
				String currentDialogServerName = aPacserver.getName().substring(0,2);
				
				// search the dialogServer through the ples service
				RadicalEntity objDS = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, currentDialogServerName, "pacdialogserver",ples);
				if (objDS instanceof PacDialogServer) {	
					currentDialogServer = (PacDialogServer) objDS;
					saveCurrentDialogServer = currentDialogServer;

				}
			}
			
			dialogServer = true;
			
			// Set before the HV lines are built, since they and the H2 lines read currentServer.
			currentServer = aPacserver;
			//prepare the HV for this server
			prepHV_HLine(aPacserver, lv);
			
	
				// HR lines are added for folder-view entities or in proxy generation; only the
				// root node gets the first HR line with the buffer name.
				if (currentEntityEbusiness.getRadicalEntity() instanceof PacFolderView || generationProxy) {
					if (currentNodeCode.equals(currentRootNodeCode)) {
						prepFirstHRLine(aPacserver);
					}
					prepHRLine(aPacserver);
				}
				// The order of these calls sets the order of HV, HO, HO/HR, service user, service
				// extraction and logical-view lines in entityLines.
				prepHV_HOLine(aPacserver);
			prepHV_HO_HRLine();
				prepHV_ServiceUserLine();
			// prepare the HV for the service extraction for this server
			prepHT_ServiceExtractionLine();
				prepHV_2_3Line(lv);
			
			//HV_H2Line
			prepMA_H2Line(aPacserver);
			
			// process the Gxx if first level
			// if second level prepare a WL, the Gxx have been prepared for the top buffer			
				
				if (generationProxy && localBUF != null) {
					// currentChildNode == null if rootNode
					DataAggregate da = null;

					// In proxy generation, the local buffer aggregate named by LOCALBUF is
					// described for the root and for L-type children, with localBuffer raised only
					// during that call.
					RadicalEntity objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, localBUF, "dataaggregate",ples);
					if (objRA instanceof DataAggregateImpl) {	
						da = (DataAggregate) objRA;
					}
	
					if (da != null) {
						localBuffer = true;
						if ((currentNodeCode.equals(currentRootNodeCode)) ||
							((currentChildNode != null) && ((currentChildNode.getTypeNode().equals(PacTypeNodeValues._L_LITERAL))))) {
							instantiateWG_WL_7_Lines(da, localBUF, localBuffer);
						}
						localBuffer = false;
					}					
				}
				// The root gets the global buffer lines, and an L-type child gets local buffer
				// lines when its server is a folder root server.
				if (currentNodeCode != null) {
					// if not a topNode generate a Line WL
					if (currentNodeCode.equals(currentRootNodeCode)) {
						prepWG_7Line(currentFolder);
					} else {
						if (currentChildNode.getTypeNode().equals(PacTypeNodeValues._L_LITERAL)) {
							prepWL_7Line(currentFolder);
						}					
					}	
				}
			
		// Restores the dialog state saved at the top.
		dialogServer = saveDialogServer;
		currentDialogServer = saveCurrentDialogServer;
	}

	
	private void prepHV_HLine(PacServer s, DataAggregate lv) {
	
		EY2H HLine= new EY2H();
	
		PacbaseSegment.GRCLEEY cle = HLine.get_GRCLEEY_Groupe_Value();
		cle.set_GRNUTIL_Value("0101");
		cle.set_G2_Value(currentEntityEbusiness.getName());
		cle.set_G1_Value(currentEntityEbusiness.getG1());
		cle.set_COCA_Value("HV");
		
		// order number on 3 digits
		String numOrdreCS = String.valueOf(this.orderNumberForRoot);
		String str = "000" + numOrdreCS;
		// Order number padded to three digits: 1 gives "001".
		String numOrdreCSDigit = str.substring(str.length()-3);
		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String.valueOf(numOrdreCSDigit));
		cle.get_GRG4A7_Groupe_Value().set_G7_Value("H ");
		
		HLine.get_GRPR2H_Groupe_Value().set_COECR_Value(currentEntityEbusiness.getName());
	
		// With a node, CLENM and GRCOSEG are first set to the node code and then replaced by the
		// logical view's name, so the logical view must not be null.
		if (currentNodeCode != null) {
			// root or node exist
			HLine.get_GRPR2H_Groupe_Value().set_GRCOSEGE_Value(currentNodeCode);
			HLine.get_GRPR2H_Groupe_Value().set_CLENM_Value(currentNodeCode);
			HLine.get_GRPR2H_Groupe_Value().set_GRCOSEG_Value(currentNodeCode);
			// instead of currentNodeCode -> lv.getName
			HLine.get_GRPR2H_Groupe_Value().set_CLENM_Value(lv.getName());
			HLine.get_GRPR2H_Groupe_Value().set_GRCOSEG_Value(lv.getName());
		} else {
			// no root, par ex folder without ^ROOT 
			HLine.get_GRPR2H_Groupe_Value().set_GRCOSEGE_Value(lv.getName());
			HLine.get_GRPR2H_Groupe_Value().set_CLENM_Value(lv.getName());
			HLine.get_GRPR2H_Groupe_Value().set_GRCOSEG_Value(lv.getName());	
			//GRCLEEJ.ZACLE : CS de la PF
			if (currentDialogServer != null) {
				// PF CS
				Iterator csDialogServerIT = currentDialogServer.getCSLines().iterator();
				// Only the dialog server's first CS line is read, and only when it is a segment
				// call.
				if (csDialogServerIT.hasNext()) {
					Object obj = csDialogServerIT.next();
					if (obj instanceof PacCSLineSegmentCall) {
						PacCSLineSegmentCall csLine = (PacCSLineSegmentCall) obj;
						HLine.get_GRPR2H_Groupe_Value().get_GRZACLE_Groupe_Value().set_FIENR_Value(csLine.getSegmentCode());
					}
				}
			}
		}
		HLine.get_GRPR2H_Groupe_Value().set_NULIM_Value("00");
		HLine.set_NOMEXB_Value(s.getName());
		// The program external name replaces the server name when it is not blank.
		if (s.getProgramExternalName() != null && (s.getProgramExternalName().trim().length() > 0)) {
			HLine.set_NOMEXB_Value(s.getProgramExternalName());
		}
		HLine.get_GRPR2H_Groupe_Value().set_ORGA_Value("R");
		// An IT dialog type on a server entity changes ORGA to "2" and DESCR to "1".
		if (currentEntityEbusiness.getRadicalEntity() instanceof PacServer) {
			PacServer serv = (PacServer) currentEntityEbusiness.getRadicalEntity();
			  
			// Intelligent terminal dialog type
			if (serv.getDialogType().equals(PacDialogServerTypeValues._IT_LITERAL)) {
				HLine.get_GRPR2H_Groupe_Value().set_ORGA_Value("2");
				HLine.get_GRPR2H_Groupe_Value().set_DESCR_Value("1");
			}
		}		
		
		// <COSEGR> for child and child in child
		if (currentNodeCode != null) {
			// if root or child
			if (!currentNodeCode.equals(currentRootNodeCode)) {
				// if a child but not a child in the same level
				HLine.get_GRPR2H_Groupe_Value().set_COSEGR_Value(currentRootNodeCode);
				// The parent code defaults to the root and becomes priorHierarchicalNodeCode when
				// that code is set and is not the current node.
				if (priorHierarchicalNodeCode != null && (priorHierarchicalNodeCode.trim().length() > 0 )) {
					if (!currentNodeCode.equals(priorHierarchicalNodeCode.trim())) {
						HLine.get_GRPR2H_Groupe_Value().set_COSEGR_Value(priorHierarchicalNodeCode);
					}
				}
				if (!currentChildNode.getSubschema().equals(PacScreenSubSchemaValues._NONE_LITERAL)) {
					HLine.get_GRPR2H_Groupe_Value().set_NUSSC_Value(currentChildNode.getSubschema().getLiteral().substring(1));
				}
				HLine.get_GRPR2H_Groupe_Value().set_ORGA_Value(currentChildNode.getTypeNode().getLiteral().substring(1));
				HLine.get_GRPR2H_Groupe_Value().set_NIVST_Value(currentChildNode.getCardinality().getLiteral().substring(1));
				// Folder name found through the references of a root-node server; empty when none
				// is found.
				String nameOfReferencedRoot = searchForFolderFromReferencedRoot();
				HLine.get_GRNOMX27_Groupe_Value().set_EXOC27_Value(nameOfReferencedRoot);							
			}			
		}
		
		// The folder's buffer code replaces the FIENR value taken above from the dialog server.
		if (currentDialogFolder != null) {
			if (currentDialogFolder.getBufferCodeInFolder() != null) {
				//GRCLEEJ.ZACLE : CS de la Pag Folder
				HLine.get_GRPR2H_Groupe_Value().get_GRZACLE_Groupe_Value().set_FIENR_Value(currentDialogFolder.getBufferCodeInFolder());
				
						
			}
		}
		
		HLine.get_GRPR2H_Groupe_Value().get_GRNOMEXT_Groupe_Value().set_COBLOC_Value(s.getName());
		HLine.get_GRPR2H_Groupe_Value().set_TYDBD_Value("F");
	
		entityLines.add(HLine);
	}

	
	private void prepFirstHRLine(PacServer s) {
	
		EY3O HLine= new EY3O();
	
		PacbaseSegment.GRCLEEY cle = HLine.get_GRCLEEY_Groupe_Value();
		cle.set_GRNUTIL_Value("0101");
		cle.set_G2_Value(currentEntityEbusiness.getName());
		cle.set_G1_Value(currentEntityEbusiness.getG1());
		cle.set_COCA_Value("HR");
		
		// buffer name in <PROCSE>
		HLine.get_GROPTION_Groupe_Value().get_GRUSRCOD_Groupe_Value().set_PROCSE_Value(currentDialogFolder.getBuffer().getName());
		
		entityLines.add(HLine);
	}

	private void prepHRLine(PacServer s) {
	
		EY2H HLine= new EY2H();
	
		PacbaseSegment.GRCLEEY cle = HLine.get_GRCLEEY_Groupe_Value();
		cle.set_GRNUTIL_Value("0101");
		
		cle.set_G2_Value(currentEntityEbusiness.getName());
		cle.set_G1_Value(currentEntityEbusiness.getG1());
		cle.set_COCA_Value("HR");
		
		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("HI");
		// order number on 3 digits
		String numOrdreCS = String.valueOf(this.orderNumberForRoot);
		String str = "000" + numOrdreCS;
		String numOrdreCSDigit = str.substring(str.length()-3);
		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String.valueOf(numOrdreCSDigit));
		// The node code is split after two characters; a code shorter than two throws.
		cle.get_GRG4A7_Groupe_Value().set_G7_Value(currentNodeCode.substring(0, 2));
		cle.get_GRG9AB_Groupe_Value().set_GRG9_Value(currentNodeCode.substring(2));

		HLine.get_GRPR2H_Groupe_Value().set_COECR_Value(currentEntityEbusiness.getName());
	
		HLine.get_GRPR2H_Groupe_Value().set_GRCOSEGE_Value(currentNodeCode);
		HLine.get_GRPR2H_Groupe_Value().set_NULIM_Value("00");
		
		HLine.set_NOMEXB_Value(s.getProgramExternalName());
		
		HLine.get_GRPR2H_Groupe_Value().set_ORGA_Value("R");
	
		if (!currentNodeCode.equals(currentRootNodeCode)) {
			// if a child but not a child in the same level
			HLine.get_GRPR2H_Groupe_Value().set_COSEGR_Value(currentRootNodeCode);
			if ((priorHierarchicalNodeCode != null) && (priorHierarchicalNodeCode.trim().length() > 0 )) {
				if (!currentNodeCode.equals(priorHierarchicalNodeCode.trim())) {
					HLine.get_GRPR2H_Groupe_Value().set_COSEGR_Value(priorHierarchicalNodeCode);
				}
			}
			HLine.get_GRPR2H_Groupe_Value().set_ORGA_Value(currentChildNode.getTypeNode().getLiteral().substring(1));
			if (!currentChildNode.getSubschema().equals(PacScreenSubSchemaValues._NONE_LITERAL)) {
				HLine.get_GRPR2H_Groupe_Value().set_NUSSC_Value(currentChildNode.getSubschema().getLiteral().substring(1));
			}

		}
		HLine.get_GRPR2H_Groupe_Value().get_GRNOMEXT_Groupe_Value().set_COBLOC_Value(s.getName());
		
		//containment node												
		HLine.get_GRPR2H_Groupe_Value().set_GRCOSEG_Value(currentNodeCode);
		
		// for proxy generation the node becomes the logical view name
		if (generationProxy || generationProxyFolderView) {
			// In proxy generation, the containment segment becomes the node's logical view name,
			// the root's or the child's.
			DataAggregate lv = currentRootNode.getLogicalView();
			if (!currentNodeCode.equals(currentRootNodeCode)) {
				lv = currentChildNode.getLogicalView();
			}
			HLine.get_GRPR2H_Groupe_Value().set_GRCOSEG_Value(lv.getName());			
		}
		
		// The root has cardinality "00"; a child uses its cardinality literal without the first
		// character.
		String cardinality = "00";
		if (!currentNodeCode.equals(currentRootNodeCode)) {
			cardinality = currentChildNode.getCardinality().getLiteral().substring(1);
		}
		HLine.get_GRPR2H_Groupe_Value().set_NIVST_Value(cardinality);
		HLine.get_GRPR2H_Groupe_Value().set_TYDBD_Value("F");
		entityLines.add(HLine);
	}

	
    private void prepHV_HOLine(PacServer s) {  
        //Dialog : preparation of the HO line complement of the CS line (dialog Com Monitor)
        //Only if the dialog com monitor exists
        if (currentDialogServer != null) {
        	prepHOLineForEntity(s);
            // Re-keys the EY1O built by prepHOLineForEntity, replacing its HO key with the node's
            // HV key.
            dialogComMonitorComplementCS.get_GRCLEEY_Groupe_Value().set_G2_Value(currentEntityEbusiness.getName());
            dialogComMonitorComplementCS.get_GRCLEEY_Groupe_Value().set_COCA_Value("HV");
            String numOrdreCS = String.valueOf(orderNumberForRoot);
            String numOrdreCSDigit = new StringBuilder("000").append(numOrdreCS).toString();
            numOrdreCSDigit = numOrdreCSDigit.substring(numOrdreCSDigit.length()-3);
            dialogComMonitorComplementCS.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String.valueOf(numOrdreCSDigit));
            dialogComMonitorComplementCS.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value("HO");
 
            //GROPTION_Value can exist in the implicit inheritance of the dialog Com Monitor,
            //but we don't read this inherited dialog com monitor, its value is default
            //On la regarde donc que sur la racine si on a un dialog Com Monitor 
            if ((currentComMonitor != null) && (!(currentEntityEbusiness.getRadicalEntity() instanceof PacFolder))){
                // The monitor's external name and communication type are set only for non-folder
                // entities.
                String externalNameOfComMonitor = currentComMonitor.getExternalName();
                //Le litteral du type de communication commence par '_', qui est retire
    			String comTypOfComMonitor = currentComMonitor.getCommunicationType().getLiteral().substring(1);
                dialogComMonitorComplementCS.get_GROPTION_Groupe_Value().set_NOMEXV_Value(externalNameOfComMonitor);
                dialogComMonitorComplementCS.get_GROPTION_Groupe_Value().set_TYCOMM_Value(comTypOfComMonitor);            	
            }
            //On la regarde donc que sur la racine si on a un dialog Com Monitor 
            if ((currentErrorServer != null) && (!(currentEntityEbusiness.getRadicalEntity() instanceof PacFolder))){
               	//Le name du serveur d'erreur par defaut
            		dialogComMonitorComplementCS.get_GROPTION_Groupe_Value().set_ERRSRV_Value(currentErrorServer.getName());
               	// The error server's name is written first and replaced by its program external
               	// name when that is not blank.
               	dialogComMonitorComplementCS.set_ERRSRW_Value(currentErrorServer.getName());
            	//Si j'ai le ProgramName, il remplace le name
               	if ((currentErrorServer.getProgramExternalName() != null) && (currentErrorServer.getProgramExternalName().trim().length() > 0)) {
               		dialogComMonitorComplementCS.get_GROPTION_Groupe_Value().set_ERRSRV_Value(currentErrorServer.getProgramExternalName());
               		dialogComMonitorComplementCS.set_ERRSRW_Value(currentErrorServer.getProgramExternalName());
               	}
            }
            
            // A five-character LGCOMM goes into LOCOME; any other length gives "00000" here,
            // unlike the "01716" used for the H1 line.
            if (tabOptionsDialogComMonitorMap.containsKey("LGCOMM")) {
            	String lgLGCOMM = tabOptionsDialogComMonitorMap.get("LGCOMM");
            	if (lgLGCOMM.trim().length() != 5) {
            		lgLGCOMM = "00000";
            	}
            	dialogComMonitorComplementCS.get_GROPTION_Groupe_Value().get_GRLOCOMX_Groupe_Value().set_LOCOME_Value(lgLGCOMM);
            } 

            entityLines.add(dialogComMonitorComplementCS);
        }
    }

    
    private void prepHV_HO_HRLine() {
    	//Dialog : preparation of the HR line under the HO splite line (dialog Com Monitor)
        EY3O HO_HRLine = new EY3O();
        // Takes the key of the HO line just appended with GB "HR ", so
        // dialogComMonitorComplementCS must already hold an EY1O.
        HO_HRLine.set_GRCLEEY_Value(dialogComMonitorComplementCS.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());
        HO_HRLine.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("HR ");
        //Lorsque l'on splitte sur la racine, je renseigne le prefix dans la zone PREFIX.
        
        //Si je suis une racine entite classique, je prends le nom de la racine
        if (currentEntityEbusiness.getRadicalEntity() instanceof PacFolder) {
        	HO_HRLine.get_GROPTION_Groupe_Value().set_PREFIX_Value (currentFolder.getName());
        	//Si je suis une racine entite relationnelle, je prends le Class Prefix de la racine
        } else if (currentEntityEbusiness.getRadicalEntity() instanceof PacFolderView) {
        	HO_HRLine.get_GROPTION_Groupe_Value().set_PREFIX_Value (currentFolderView.getPrefixClass());  
        }
        entityLines.add(HO_HRLine);
    }

    /**
     * Adds an EY28 service line for each CP line of the current server whose macro has one
     * specific name, taking the function, sub-function, level and value from macro parameters 1,
     * 2, 3 and 11.
     */
    @SuppressWarnings("unused")
	private void prepHV_ServiceUserLine() {
         Iterator listeCPlines = currentServer.getCPLines().iterator();    
         loop: while (listeCPlines.hasNext()) {
            Object obj = listeCPlines.next();
            PacCPLine cpLine = (PacCPLine) obj;
            // Any other macro is skipped.
            if ( !cpLine.getMacro().getName().equals("\u00a3\u00a3USER")) {
                 continue loop;
            }
            EY28 ey28 = new EY28();
            PacbaseSegment.GRCLEEY cle = ey28.get_GRCLEEY_Groupe_Value();
            cle.set_GRNUTIL_Value("0101");
            cle.set_G2_Value(currentEntityEbusiness.getName());
            cle.set_G1_Value(currentEntityEbusiness.getG1());
            cle.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("SUS");
            cle.set_COCA_Value("P");
            // COCA is "P", or "HV" for a folder entity outside proxy generation.
            if (!generationProxy) {
            	if ((currentEntityEbusiness.getRadicalEntity() instanceof PacFolder)) {
            		cle.set_COCA_Value("HV");            		
            	}
            }
            String numOrdreCS = String.valueOf(orderNumberForRoot);
            String numOrdreCSDigit = new StringBuilder("000").append(numOrdreCS).toString();
            numOrdreCSDigit = numOrdreCSDigit.substring(numOrdreCSDigit.length()-3);
            cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String.valueOf(numOrdreCSDigit));
 
            // The parameter list must have at least eleven entries, or get(10) throws.
            PacMacroParameter param1 = (PacMacroParameter) cpLine.getParameters().get(0);
            PacMacroParameter param2 = (PacMacroParameter) cpLine.getParameters().get(1); 
            PacMacroParameter param3 = (PacMacroParameter) cpLine.getParameters().get(2);
            PacMacroParameter paramA = (PacMacroParameter) cpLine.getParameters().get(10); 
            
            String codFonction = param1.getValue();
            String codss_fct = param2.getValue();
            String level = param3.getValue();
            String userServiceValue = paramA.getValue();
            
	    	cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(codFonction);
	    	cle.get_GRG4A7_Groupe_Value().set_G7_Value(codss_fct);
	    	cle.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("SUS");
	    	ey28.get_GRI28_Groupe_Value().set_COFON_Value(codFonction);
	    	ey28.get_GRI28_Groupe_Value().set_COSFO_Value(codss_fct);
	    	// The service text is "USER " followed by the value of the eleventh parameter.
	    	String userService = "USER ".concat(userServiceValue);
	    	ey28.set_GRCOBEX_Value(userService);
	    	ey28.get_GRSTRNP_Groupe_Value().get_GRNIVST_Groupe_Value().set_NIVST9_Value(level);
	    	ey28.get_GRSTRNP_Groupe_Value().set_GRTYPST_Value("*C");
	    	entityLines.add(ey28);
        }
	}

    /**
     * Adds an EY28 extraction service line for each CP line of the current server whose macro has
     * one specific name, taking the segment, access method and value from macro parameters 2, 3
     * and 4.
     */
    @SuppressWarnings("unused")
	private void prepHT_ServiceExtractionLine() {
         Iterator listeCPlines = currentServer.getCPLines().iterator();    
         loop: while (listeCPlines.hasNext()) {
            Object obj = listeCPlines.next();
            PacCPLine cpLine = (PacCPLine) obj;
            if ( !cpLine.getMacro().getName().equals("\u00a3\u00a380EX")) {
                 continue loop;
            }
            EY28 ey28 = new EY28();
            PacbaseSegment.GRCLEEY cle = ey28.get_GRCLEEY_Groupe_Value();
            cle.set_GRNUTIL_Value("0101");
            cle.set_G2_Value(currentEntityEbusiness.getName());
            cle.set_G1_Value(currentEntityEbusiness.getG1());
            cle.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("FOL");
            // A folder gets COCA "HV", or "HT" in proxy generation; a folder view gets "HT"; other
            // entities keep the segment's default.
            if (currentEntityEbusiness.getRadicalEntity() instanceof PacFolder) {
            	cle.set_COCA_Value("HV");
            	if (generationProxy) {
            		cle.set_COCA_Value("HT");
            	}
            } else if (currentEntityEbusiness.getRadicalEntity() instanceof PacFolderView) {
            	cle.set_COCA_Value("HT");
            	//C'est Logical View	
    		}         
            String numOrdreCS = String.valueOf(orderNumberForRoot);
            String numOrdreCSDigit = new StringBuilder("000").append(numOrdreCS).toString();
            numOrdreCSDigit = numOrdreCSDigit.substring(numOrdreCSDigit.length()-3);
            cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String.valueOf(numOrdreCSDigit));
                       
            // The macro must have at least four parameters.
            PacMacroParameter param1 = (PacMacroParameter) cpLine.getParameters().get(0);
            PacMacroParameter param2 = (PacMacroParameter) cpLine.getParameters().get(1); 
            PacMacroParameter param3 = (PacMacroParameter) cpLine.getParameters().get(2);
            PacMacroParameter param4 = (PacMacroParameter) cpLine.getParameters().get(3); 
            
            param1.getValue();
            String segmCallSQL = param2.getValue();
            String methAcces = param3.getValue();
            String userServiceValue = param4.getValue();
            
	    	cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(methAcces);
	    	// The segment parameter must have at least four characters: AB01 gives G7 "AB" and
	    	// GRG9 "01".
	    	cle.get_GRG4A7_Groupe_Value().set_G7_Value(segmCallSQL.substring(0, 2));
	    	cle.get_GRG9AB_Groupe_Value().set_GRG9_Value(segmCallSQL.substring(2, 4));
	    	// The service text joins segment, access method and value with single blanks, for
	    	// example "AB01 M VAL".
	    	String userService = segmCallSQL.concat(" ").concat(methAcces).concat(" ").concat(userServiceValue);
	    	ey28.set_GRCOBEX_Value(userService);
	    	//Comme segment bidon, je prends par defaut 10
	    	ey28.get_GRSTRNP_Groupe_Value().get_GRNIVST_Groupe_Value().set_NIVST9_Value("10");
	    	ey28.get_GRSTRNP_Groupe_Value().set_GRTYPST_Value("*C");
	    	entityLines.add(ey28);
        }
	}

    
    private void prepHV_2_3Line(DataAggregate logicalView) {
    	// Describes the node's logical view and appends its EY12 and EY13 lines with HV keys.
    	// fromLogicalView is raised until the end, and an extra A line is added at the first
    	// field.
    	doSwitch(logicalView);
    	Iterator<PacbaseSegment> it = getDescriptionAggregateLines().iterator();
    	// Holds the record count of the last EY12, used as the length of the A line; it stays
    	// "00000" if no EY12 comes before.
    	String nbenrEY12 = "00000";
    	rubWithIndicatifU = false;
    	fromLogicalView = true;
    	String transfert = "";
    	boolean firstLineFromLogicalView = true;
        lineLoop: while (it.hasNext()) {
    		PacbaseSegment ps = it.next();
    		// EY12 lines get the node code as COSEGR (or the logical view name in proxy
    		// generation) and the transfer direction as COMOU.
    		if (ps instanceof EY12) {
    			formatCleEY12LogicalView(currentEntityEbusiness, ps, orderNumberForRoot);
    			ps.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("");
    			ps.get_GRCLEEY_Groupe_Value().set_G2_Value(currentEntityEbusiness.getName());   
    			if (currentNodeCode != null) {
    				((EY12)ps).set_COSEGR_Value(currentNodeCode);
    			}
    			//Si c'est de la generation Proxy, le COSEGR prend le nom de la logical view
    			if (generationProxy && logicalView != null) {
    				((EY12)ps).set_COSEGR_Value(logicalView.getName());
    			}
    			@SuppressWarnings("rawtypes")
				Iterator extLV = logicalView.getExtensions().iterator();
                // The transfer direction is kept in transfert and also becomes G7 of every EY13
                // line that follows.
                loop: while (extLV.hasNext()) {
                    Object objDA = extLV.next();
                    if (objDA instanceof PacDataAggregate) {
                         PacDataAggregate pda = (PacDataAggregate) objDA;
                         PacDALogicalView tr = pda.getLogicalViewAttributes();
                         //Evaluer la propriete "Transfer Direction" : supprimer le 1er car. et mapper avec le champ COMOU
                         if (!tr.getTransfertDirection().equals(PacTransferDirectionValues._NONE_LITERAL) ) {
                        	 transfert = tr.getTransfertDirection().getLiteral().substring(1);
                        	 ((EY12)ps).set_COMOU_Value (transfert);
        				}
                    }
                }
    			entityLines.add(ps);
    			nbenrEY12 = ((EY12)ps).get_NBENR_Value();
    		} else if (ps instanceof EY13) {
    			//Si je suis une ligne suite de picture, je ne l'ajoute pas dans le lot
    			boolean suiteLine = false;
    			// An EY13 with a blank picture that is not an aggregate line continues the
    			// previous picture and is skipped.
    			if ((((EY13)ps).get_PICTUI_Value() != null) && (((EY13)ps).get_PICTUI_Value().trim().length() < 1)) {
    				if ((ps.getPstype() == null) || ((ps.getPstype() != null) && (!ps.getPstype().equals(PacbaseSegmentType.DATA_AGGREGATE)))) {
    					suiteLine = true;
    				}
    			}
    			if (!suiteLine) {
    				formatCleEY13LogicalView(currentEntityEbusiness, ps, orderNumberForRoot);
        			ps.get_GRCLEEY_Groupe_Value().set_G2_Value(currentEntityEbusiness.getName());   
        			ps.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("");   

        			// FORMAT=EXTENDED in the merged options gives usage D. A signed picture longer
        			// than one character gets usage 1 and one more byte of internal length, and a
        			// bare "S" becomes X(8).
        			if (tabOptionsDialogComMonitorMap.containsKey("FORMAT")) {
        				String valueFormat = tabOptionsDialogComMonitorMap.get("FORMAT");
        				if (valueFormat.equals("EXTENDED")) {
        					((EY13)ps).set_USAGEI_Value("D");
        					//Si usage P, soit invalide dans Transducer, soit mise a jour sur la base, valide en mode enrichi mais pas en mode normal, d'où le choix sur conventionnel
        					((EY13)ps).get_CORUB_Value();
        					String pictureForValidation = ((EY13)ps).get_PICTUI_Value();
        					//picture commencant par S
        					if (pictureForValidation.charAt(0) == 'S') {
        						if (pictureForValidation.trim().length() > 1) {
        							//If it is an unbuffer really, put in Inst
        							((EY13)ps).set_USAGEI_Value("1");
        							//Increment longueur interne if it's an truly unbuffer
        							int lgInterne = Integer.parseInt(((EY13)ps).get_LORUBI_Value());
        							((EY13)ps).set_LORUBI_Value(++lgInterne);
        						} else {
        							//If it is a buffer, replace by X(8)
        							((EY13)ps).set_PICTUI_Value("X(8)");
        						}
        					} 
   						} //end FORMAT EXTENDED
        			}//end using tab dialog comm monitor
    				
        			//Si segment d'un SUNAGG, je formate le champs libelle
        			if ((ps.getPstype() != null) && (!ps.getPstype().equals(PacbaseSegmentType.DATA_AGGREGATE)) && (!ps.getPstype().equals(PacbaseSegmentType.DATA_AGGREGATE_DESCRIPTION)) 
        					&& ((currentEntityEbusiness.getRadicalEntity() instanceof PacFolderView) 
        					|| (((this.generationProxy) && (!localBuffer)) ))) 
        			{
	   					// Segment fields of a folder-view entity, or of a proxy generation outside
	   					// a local buffer, get their label and value lines.
	   					formatLibelForCorub (ps);
		    		}
        			
        			ps.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value(transfert);
        			entityLines.add(ps);
        			
        			//Ajout d'une ligne 13 technique dupliquee pour les rubriques d'indicatif U
        			if (((EY13)ps).get_INDIC_Value().equals("U")) {
        				// A field with indicator U is followed by a copy whose GRG9 value moves to
        				// GB, with GRG9 "000" and its level lowered by one.
        				EY13 ps1 = new EY13(ps.getCompleteContentForSegment());
        				String G9 = ps.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value().toString();
        				ps1.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(G9);
            			ps1.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRG9_Value("000");
                		int nivru9 = ps1.get_NIVRU_Int_Value();
                		nivru9 = nivru9-1;
                		ps1.set_NIVRU_Value(nivru9);
                		entityLines.add(ps1);
        			}
        			
        			//A chaque fois que l'on rentre dans une nouvelle LV, on ecrit une ligne A
        			if (firstLineFromLogicalView) {
        				// At the first field, an A line keyed like it is added, with CORUB the
        				// node code, REPET "000", NIVRU "10", INDIC "R" and length the EY12 record
        				// count.
        				EY13 ps2 = new EY13();
        				ps2.set_GRCLEEY_Value(ps.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());
        				ps2.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRG9_Value("000");      				
                    	ps2.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("A");
                    	ps2.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("");
                    	ps2.set_CORUB_Value(logicalView.getName());
                    	ps2.set_CORUB_Value(currentNodeCode);
                    	ps2.set_REPET_Value("000");
                    	//Longueur sur 5 chiffres : nombre d'enregistrements de la ligne EY12
                    	String nbenr = String.valueOf(nbenrEY12);
            			String paddedNbenr = new StringBuilder("00000").append(nbenr).toString();
            			// Record count padded to five digits: "12" gives "0000012" and then
            			// "00012".
            			String nbenrDigit = paddedNbenr.substring(paddedNbenr.length()-5);
                    	ps2.set_LORUBI_Value(nbenrDigit);
                    	ps2.set_NIVRU_Value("10");
                    	ps2.set_INDIC_Value("R");
                    	entityLines.add(ps2);
                    	firstLineFromLogicalView = false;
        			}
    			}
    		}
    	}
        // Only this method sets fromLogicalView, and it is cleared here.
        fromLogicalView = false;
    }

	/**
	 * generate the root node line with description and associated list of display key(s)
	 * @param displayKeys
	 */
	private void prepHV_H2Line(Iterator displayKeys) {
		// Builds a base H2 line for the node with line number 10, then adds one copy for each
		// display key with line numbers 11, 12 and so on. The base line itself is not appended.
		EY2H HLine = new EY2H();

		PacbaseSegment.GRCLEEY cle = HLine.get_GRCLEEY_Groupe_Value();
		cle.set_GRNUTIL_Value("0101");
		cle.set_G2_Value(currentEntityEbusiness.getName());
		cle.set_G1_Value(currentEntityEbusiness.getG1());
		cle.set_COCA_Value("HV");
		String numOrdreCS = String.valueOf(orderNumberForRoot);// sequential order 001,002...
		String paddedOrdre = "000" + numOrdreCS;
		String numOrdreCSDigit = paddedOrdre.substring(paddedOrdre.length() - 3);
		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String
		.valueOf(numOrdreCSDigit));

		cle.get_GRG4A7_Groupe_Value().set_G7_Value("H2");
		// GRG9 "10" is the base from which the display-key lines are numbered.
		cle.get_GRG9AB_Groupe_Value().set_GRG9_Value("10");

		HLine.get_GRPR2H_Groupe_Value().set_COECR_Value(currentFolder.getName());
		HLine.get_GRPR2H_Groupe_Value().set_GRCOSEGE_Value(currentNodeCode);// GRCOSEGE
		HLine.get_GRPR2H_Groupe_Value().set_NULIM_Value("10");
		if (!currentNodeCode.equals(currentRootNodeCode)) {
			HLine.get_GRPR2H_Groupe_Value().set_COSEGR_Value(currentRootNodeCode);

			if (priorHierarchicalNodeCode != null && priorHierarchicalNodeCode.trim().length() > 0 &&
			!currentNodeCode.equals(priorHierarchicalNodeCode.trim()))
				HLine.get_GRPR2H_Groupe_Value().set_COSEGR_Value(priorHierarchicalNodeCode);
		}
		HLine.get_GRPR2H_Groupe_Value().set_NIVST_Value("00");
		HLine.get_GRPR2H_Groupe_Value().set_TYDBD_Value("F");

		// Parses the GRG9 group back to its number, 10, to count the display-key lines from it.
		int numLine = Integer.parseInt(cle.get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value()
		.getCompleteContentForSegment()
		.trim());

		/******************************************
		 * each display key of the root node adds an H2 line copied from the
		 * root node line, with its own data elements and the next line number
		 ******************************************/
		while (displayKeys.hasNext()) {
			Object obj = displayKeys.next();
			if (obj instanceof PacNodeDisplayKey) {
				// Each display key gets a full copy of the base line, with its own line number,
				// source data element and key data element.
				EY2H HLineA = new EY2H(HLine.getCompleteContentForSegment());
				PacbaseSegment.GRCLEEY cleA = HLineA.get_GRCLEEY_Groupe_Value();
				numLine++;
				String numLineS = String.valueOf(numLine);
				cleA.get_GRG9AB_Groupe_Value().set_GRG9_Value(numLineS);
				HLineA.get_GRPR2H_Groupe_Value().set_NULIM_Value(numLineS);

				HLineA.get_GRPR2H_Groupe_Value().set_GRZACLE_Value( ( (PacNodeDisplayKey) obj).getDataElementSource().getName());
				HLineA.get_GRPR2H_Groupe_Value().set_CLENM_Value( ( (PacNodeDisplayKey) obj).getDataElementKey()
				.getName());
				entityLines.add(HLineA);

			}
		}

	}

	private boolean searchDlineLforLirubc(Iterator<EObject> DLines, PacbaseSegment ps, boolean DlineLFound, DataElement de,
	EY22 CELineDRub) {

		if (!DLines.equals(null)) {
			DlineLFound = false;
			while (DLines.hasNext()) {
				PacDLine pPacDLine = (PacDLine) DLines.next();
				if (CELineDRub.getCompleteContentForSegment().trim().length() > 0 && pPacDLine.getLineType().trim().length() < 1
				&& pPacDLine.getAllowedValues().trim().length() > 0) {
				}
				if (pPacDLine.getLineType().equals("L")) {
					String delim = "£";
					if (pPacDLine.getAllowedValues().trim().length() > 0) {
						delim = pPacDLine.getAllowedValues().trim();
					}

					String lirubL = pPacDLine.getDescription();
					// Only a delimiter after the first character cuts the text: with "/" as
					// delimiter, "Amount/x" gives "Amount", while "/x" is kept whole.
					int ind = lirubL.indexOf(delim);
					if (ind > 0) {
						( (EY13) ps).set_LIRUBC_Value(lirubL.substring(0, ind));
					} else {
						( (EY13) ps).set_LIRUBC_Value(lirubL);
					}
					DlineLFound = true;
				}
			}
			return DlineLFound;
		}
		return DlineLFound;
	}

	private boolean searchDlineGforLirubc(Iterator<EObject> DLines, PacbaseSegment ps, boolean DlineGFound, DataElement de,
	EY13 EY13Corub) {
		DlineGFound = false;
		if (!DLines.equals(null)) {
			// search first g
			while (DLines.hasNext() && !DlineGFound) {
				PacDLine pPacDLine = (PacDLine) DLines.next();
				if (pPacDLine.getLineType().equals("G") && pPacDLine.getDescription().trim().length() > 0) {
					EY13Corub.get_GRPICTU_Groupe_Value().get_GRPICTUA_Groupe_Value()
					.set_PICTUS_Value(pPacDLine.getDescription());
					DlineGFound = true;
				}
			}
		}
		return DlineGFound;
	}

	private boolean searchDlineDforLirubc(Iterator<EObject> DLines, PacbaseSegment ps, boolean DlineDFound, DataElement de,
	EY13 EY13Corub) {
		DlineDFound = false;
		if (!DLines.equals(null)) {
			// search first d
			while (DLines.hasNext() && !DlineDFound) {
				PacDLine pPacDLine = (PacDLine) DLines.next();
				if (pPacDLine.getLineType().equals("D") && pPacDLine.getAllowedValues().trim().length() > 0) {

					String valru = pPacDLine.getAllowedValues().trim();
					Iterator extensionsDE = de.getExtensions().iterator();
					String delimForEntityPdelt = null;
					String variantForEntityPdelt = null;
					PacDataElement pacdelt = null;

					// Each PacDataElement extension overwrites PICTUC; other extension types are
					// skipped.
					while (extensionsDE.hasNext()) {
						try {
							pacdelt = (PacDataElement) extensionsDE.next();
						} catch (Exception e) {
							continue;
						}
						delimForEntityPdelt = pacdelt.getGenerationParameter().getAlphanumericDelimiter();
						variantForEntityPdelt = pacdelt.getGenerationParameter().getCobolType().getLiteral().substring(1);
						String valru1 = convertDelimiter(delimForEntityPdelt, variantForEntityPdelt, valru);
						EY13Corub.get_GRPICTU_Groupe_Value().get_GRPICTUA_Groupe_Value().set_PICTUC_Value(valru1);
						DlineDFound = true;
					}
				}
			}
		}
		return DlineDFound;
	}

	private void searchDlineforCorub(Iterator<EObject> DLines, DataElement de, EY22 CELineDRub, String parentDataElementName) {
		// Generates a value line for each D line with a blank type and non-blank allowed values,
		// only when the EY22 key was filled by the logical-view branch. numGB counts them across
		// calls.
		while (DLines.hasNext()) {
			PacDLine pPacDLine = (PacDLine) DLines.next();
			if (CELineDRub.getCompleteContentForSegment().trim().length() > 0 && pPacDLine.getLineType().trim().length() < 1
			&& pPacDLine.getAllowedValues().trim().length() > 0) {
				numGB++;
				prepWA_HE_ELine(pPacDLine, de, CELineDRub, parentDataElementName);
			}
		}
	}

	protected void prepWA_HE_ELine(PacDLine pPacDLine, DataElement elt, EY22 EY22DRub, String parentDataElementName) {
		// Builds one EY22 value line from a D line: key copied with GA "E" and GB the padded
		// count, CORUB the element or its parent, and values converted to the library's
		// delimiters.
		EY22 CELineDRub = new EY22();
		CELineDRub.set_GRCLEEY_Value(String.valueOf(EY22DRub.get_GRCLEEY_Groupe_Value()));

		PacbaseSegment.GRCLEEY cleEY22 = CELineDRub.get_GRCLEEY_Groupe_Value();
		cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("E");
		// Count padded to three digits: 3 gives "003".
		String paddedNumGB = "000" + numGB;
		String NumGBS = paddedNumGB.substring(paddedNumGB.length() - 3);
		cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS);

		EY22.GRPR22.GRENREG ky22enreg = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value();
		ky22enreg.get_GRI22_Groupe_Value().set_CORUB_Value(elt.getName());
		// A parent name replaces the element name in CORUB, so lines taken from a parent are filed
		// under it.
		if (parentDataElementName != null) {
			ky22enreg.get_GRI22_Groupe_Value().set_CORUB_Value(parentDataElementName);
		}

		ky22enreg.get_GRI22_Groupe_Value().set_NULIG_Value(NumGBS);

		if (pPacDLine.getAllowedValues().trim().length() > 0) {
			formatKY22(pPacDLine, ky22enreg);

			Iterator extensionsDE = elt.getExtensions().iterator();
			String delimForEntityPdelt = null;
			String variantForEntityPdelt = null;
			PacDataElement pacdelt = null;

			// The last PacDataElement extension supplies the delimiter and variant.
			while (extensionsDE.hasNext()) {
				try {
					pacdelt = (PacDataElement) extensionsDE.next();
				} catch (Exception e) {
				}
			}

			String valru = ky22enreg.get_GRCARTE6_Groupe_Value().get_VALRU_Value();
			String descr = ky22enreg.get_GRCARTE6_Groupe_Value().get_GRSIGNI_Groupe_Value().toString();
			String bornei = ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().get_BORNEI_Value();
			String bornes = ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().get_BORNES_Value();

			// Conversion needs that extension and at least one non-blank value, bound or
			// description; otherwise the raw values stay.
			if (pacdelt != null
			&& (valru.trim().length() > 0 || bornei.trim().length() > 0 || bornes.trim().length() > 0
			|| descr.trim().length() > 0)) {
				delimForEntityPdelt = pacdelt.getGenerationParameter().getAlphanumericDelimiter();
				variantForEntityPdelt = pacdelt.getGenerationParameter().getCobolType().getLiteral().substring(1);

				if (valru.trim().length() > 0) {
					String valru1 = convertDelimiter(delimForEntityPdelt, variantForEntityPdelt, valru);
					ky22enreg.get_GRCARTE6_Groupe_Value().set_VALRU_Value(valru1);
				}

				if (bornei.trim().length() > 0) {
					String bornei1 = convertDelimiter(delimForEntityPdelt, variantForEntityPdelt, bornei);
					ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNEI_Value(bornei1);
				}
				if (bornes.trim().length() > 0) {
					String bornes1 = convertDelimiter(delimForEntityPdelt, variantForEntityPdelt, bornes);
					ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNES_Value(bornes1);
				}
				if (descr.trim().length() > 0) {
					String descr1 = convertDelimiter(delimForEntityPdelt, variantForEntityPdelt, descr);
					ky22enreg.get_GRCARTE6_Groupe_Value().set_GRSIGNI_Value(descr1);
				}
			}
			entityLines.add(CELineDRub);
		}
	}

	private void formatKY22(PacDLine pPacDLine, EY22.GRPR22.GRENREG ky22enreg) {
		// Splits a D line's allowed values into value, type and bounds. Brackets at the first
		// position or at the tenth (or last) position mark the lower and upper bounds.
		String allowedVal = pPacDLine.getAllowedValues();
		String allowedValTrim = pPacDLine.getAllowedValues().trim();
		EY22.GRPR22.GRENREG.GRCARTE6 KY22CART = ky22enreg.get_GRCARTE6_Groupe_Value();

		KY22CART.set_VALRU_Value(allowedVal);
		KY22CART.set_TYCOD_Value(pPacDLine.getLineType());
		KY22CART.set_SAVED_Value(pPacDLine.getMore());
		KY22CART.set_GRSIGNI_Value(pPacDLine.getDescription());
		KY22CART.get_GRXDECOD_Groupe_Value().set_TYVAL_Value("V");
		// to handle the definition type : TYVAL
		if (allowedVal.length() > 0 && allowedVal.substring(0, 1).equals("*")) {
			KY22CART.get_GRXDECOD_Groupe_Value().set_TYVAL_Value(allowedVal);
			KY22CART.get_GRXDECOD_Groupe_Value().set_BORNEI_Value(allowedVal.substring(1));
		}

		KY22CART.set_GRTABTC_Value("000000000");

		if (allowedVal != null) {
			// Any bracket in the value marks it as a range (TYVAL "B").
			if (allowedVal.contains("(") || allowedVal.contains(")")) {
				KY22CART.get_GRXDECOD_Groupe_Value().set_TYVAL_Value("B");

			}

			// The callers pass only values that are not blank after trimming, so this substring
			// has a character to take.
			String firstAllowedVal = allowedValTrim.substring(0, 1);
			String lastAllowedVal = " ";
			int lgValue = allowedVal.length();
			// The closing mark is read at index 9 when the value is longer than nine characters,
			// else at its last character.
			if (allowedVal.length() > 9) {
				lastAllowedVal = allowedVal.substring(9, 10);
			} else {
				lastAllowedVal = allowedVal.substring(lgValue - 1);
			}

			if (firstAllowedVal.equals(")") || firstAllowedVal.equals("(")) {
				KY22CART.get_GRXDECOD_Groupe_Value().set_TYBORI_Value(firstAllowedVal);

				if (lastAllowedVal.equals(")") || lastAllowedVal.equals("(")) {
					// search first blank; without one, all between the brackets is the lower bound
					int blancCar = allowedVal.indexOf(" ");
					if (blancCar < 0) blancCar = lgValue - 1;
					KY22CART.get_GRXDECOD_Groupe_Value().set_BORNEI_Value(" " + allowedVal.substring(1, blancCar));

					String blank = " ";
					String chainBlank = "";
					for (int i = 0; i < blancCar; i++) {
						chainBlank = chainBlank.concat(blank);
					}
					lgValue = lgValue - 1;
					KY22CART.get_GRXDECOD_Groupe_Value().set_BORNES_Value(chainBlank.concat(allowedVal.substring(blancCar, lgValue)));
				}

				else {
					// With only an opening bracket, the bracket becomes a blank: "(10" gives
					// BORNEI " 10".
					String allowedValWithoutParanthesis = " " + allowedVal.substring(1);
					if (firstAllowedVal.equals(")")) {
						allowedValWithoutParanthesis = allowedVal.replace(')', ' ');
					} else if (firstAllowedVal.equals("(")) {
						allowedValWithoutParanthesis = allowedVal.replace('(', ' ');
					}

					KY22CART.get_GRXDECOD_Groupe_Value().set_BORNEI_Value(allowedValWithoutParanthesis);
				}
			}

			// With only a closing bracket, the lower bound is blanked and the upper bound is the
			// value without its last character: "20)" gives BORNES "20".
			if (lastAllowedVal.equals(")") || lastAllowedVal.equals("(")) {

				KY22CART.get_GRXDECOD_Groupe_Value().set_TYBORS_Value(lastAllowedVal);
				if (!firstAllowedVal.equals(")") && !firstAllowedVal.equals("(")) {

					KY22CART.get_GRXDECOD_Groupe_Value().set_TYBORI_Value(" ");
					KY22CART.get_GRXDECOD_Groupe_Value().set_BORNEI_Value("          ");
					lgValue = lgValue - 1;
					KY22CART.get_GRXDECOD_Groupe_Value().set_BORNES_Value(allowedVal.substring(0, lgValue));
				}
			}
		}
	}

	/**
	 * Returns the code that follows SQL on a G or V line, with the blanks
	 * removed from an EX service name; empty when no such code is found.
	 * @param lineType, description
	 * @return serviceEXName
	 */
	protected String treatmentForGLine(String lineType, String description) {

		// Stays empty unless the line is type G or V, starts with SQL, and has at least two words
		// after it, for example "SQL SEL ABC DEF". "SQL EX MYSERV" has no blank after MYSERV and
		// returns empty.
		String serviceEXName = "";
		if (description.length() >= 3 && (lineType.equals("G") || lineType.equals("V"))) {

			if ( (description.substring(0, 3)).equalsIgnoreCase("SQL")) {

				String descLine = description.substring(3).trim();
				int endPosition = -1;
				for ( int i = 0; i < descLine.length(); i++) {
					char charact = descLine.charAt(i);
					if (Character.isWhitespace(charact)) {
						endPosition = i;
						break;
					}
				}
				String firstCode = "";

				// A first word of at least one character is required; text without a blank stays
				// in firstCode, and the result stays empty.
				if (endPosition > 0) {
					firstCode = descLine.substring(0, endPosition).toUpperCase();
					descLine = SQLUtilities.trimLeft(descLine.substring(firstCode.length()));
					int endPosition2 = -1;
					for ( int i = 0; i < descLine.length(); i++) {
						char charact = descLine.charAt(i);
						if (Character.isWhitespace(charact)) {
							endPosition2 = i;
							break;
						}
					}
					if (endPosition2 > 0) {
						// For EX, the remaining text is upper-cased, a leading "EX " is dropped,
						// and all whitespace is removed, so the service name becomes one word.
						if (firstCode.equals("EX")) {
							// remove whitespace in service EX name
							String line = descLine.trim().toUpperCase();
							StringBuffer sb = new StringBuffer();
							// remove EX.
							if (line.length() > 3 && line.startsWith("EX ")) {
								line = line.substring(3);
							}
							for ( int i = 0; i < line.length(); i++) {
								char charact = line.charAt(i);
								if (!Character.isWhitespace(charact))
									sb.append(charact);
							}
							firstCode = sb.toString();
						}

						serviceEXName = firstCode;
					}
				} else // just GLine EX
				{
					firstCode = descLine.toUpperCase();
				}

			}
		}
		return serviceEXName;
	}

	/**
	 * This method search the foldername from the name of root node on referenced subprojects.
	 * @return the folder name
	 */
	protected String searchForFolderFromReferencedRoot() {
		// Returns the name of the folder whose root node uses currentServer. If several folders
		// match, the last reference wins, and the result is empty when none matches.
		String nameOfFolder = "";

		String designId = currentServer.getDesignId(currentServer.getProject());

		IPTLocation location = PTModelService.getLocation(currentServer.getLocation());
		List<IPTReference> superReferences = PTModelService.getReferences(designId, 1);
		for (IPTReference reference : superReferences) {

			if (reference.getRelations().get("PacFolder(pacRootNode)/PacRootNode#pacServer") != null) {
				reference.getSourceId();
				IPTElement superElement = location.getElement(reference.getSourceId());
				// The reference carries the root-node relation, so its source is taken as a folder
				// and cast without a check.
				PacFolder folder = (PacFolder) PTEditorService.getSharedResource(superElement.getPath());
				nameOfFolder = folder.getName();
			}
		}
		return nameOfFolder;
	}

	/**
	 * Converts the delimiters of a field from those of the entity to those of the generation library.
	 * @param delimEntity
	 * @param variantEntity
	 * @param inputField
	 * @return the converted field
	 */
	protected String convertDelimiter(String delimEntity, String variantEntity, String inputField) {
		// Converts from the entity's delimiter and variant to the library's, which casePacLibrary
		// must have set.
		return PacQuoteConverter.ConvertTextWithTargetDelimiter(inputField, delimEntity, variantEntity, delimGenerateBib,
		variantGenerateBib);
	}

	/**
	 * @param pHnodeCode the priorHierarchicalNodeCode to set
	 */
	public void setPriorHierarchicalNodeCode(String pHnodeCode) {
		// Set by the caller before child nodes are processed, so their HV, HR and H2 lines point
		// to the right parent.
		this.priorHierarchicalNodeCode = pHnodeCode;
	}
}
