package com.ibm.pdp.pacbase.generate.ebusiness.generate;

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

public abstract class AbstractEY00PacbaseAndKernelVisitor {
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor Corp. 2016, 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

	class GestionnaireCompare implements Comparator<IPTReference> {

		/**
		 * Orders references by source id. A null source id on the first argument throws.
		 */
		public int compare(IPTReference o1, IPTReference o2) {
			return o1.getSourceId().compareTo(o2.getSourceId());
		}
	}

	/**
	 * This is static, so all visitor instances share one detail manager.
	 */
	private static PacInputAidCompletedDetailManager detailManager = new PacInputAidCompletedDetailManager();

	// Model packages
	protected static final PacbasePackage modelPackagePB = PacbasePackage.eINSTANCE;
	protected static final KernelPackage modelPackageKernel = KernelPackage.eINSTANCE;

	/** Links Entities Service */
	public PacbaseLinksEntitiesService ples;

	// Variable
	protected RadicalEntity generationEntryPoint;
	protected ArrayList<PacbaseSegment> entityLines = new ArrayList<PacbaseSegment>();
	protected ArrayList<PacbaseSegment> unduplicateEntityLines = new ArrayList<PacbaseSegment>();
	
	protected PacLibrary currentLibrary;
	protected PacCommunicationMonitor currentComMonitor = null;
	protected PacFolder currentFolder = null;
	protected PacFolderView currentFolderView = null;
	protected PacDialogCommunicationMonitor currentDialogComMonitor = null;
	protected PacDialogServer currentDialogServer = null;
	protected PacDialogFolder currentDialogFolder = null;
	protected PacDialogFolderView currentDialogFolderView = null;
	protected EntityEbusinessDefinition currentEntityEbusiness = null;
	protected PacServer currentServerIT = null;
	boolean fromDialServer = false;
	boolean fromLogicalView = false;
	boolean localBuffer = false;
	public boolean generationProxy = false;
	public boolean generationProxyFolderView = false;
	public boolean generationServerIT = false;

	protected String currentComMonitorName;
	protected String currentDialogComMonitorName;
	protected String localBUF;

	protected String priorHierarchicalNodeCode;

	private int numGB = 0;
	protected PacServer currentErrorServer;
	protected PacServer currentServer;
	protected PacRootNode currentRootNode;
	protected int orderNumberForRoot = 1;
	protected String currentNodeCode;
	protected String currentRootNodeCode;
	protected PacChildNode currentChildNode;
	protected int orderNumber = 0;

	protected String variantGenerateBib;
	protected String delimGenerateBib;

	final String QUOTE = "'";
	final String DOUBLE_QUOTE = "\"";
	protected boolean dialogComMonitor = false;
	protected boolean dialogServer = false;
	protected boolean dialogFolder = false;
	protected boolean dialogFolderView = false;
	protected EY1H lineDefFolder;
	private HashMap<String, EY2H> allCSLinesCreated = new HashMap<String, EY2H>();
	protected ArrayList<String> listLogicalView = new ArrayList<String>();
	protected ArrayList<String> listSegmBufforServer = new ArrayList<String>();

	/**
	 * Holds per-key values for organization, generation limit and the two user codes, stored in
	 * allPacbaseSegmt.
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

	protected HashMap<String, AllPBSegment> allPacbaseSegmt = new HashMap<String, AllPBSegment>();

	// Table for options parameters already visited
	protected boolean GOlinesDialServerAlreadyVisited = false;
	protected Set<String> tabOptionsDialog = new HashSet<String>();
	protected Map<String, String> tabOptionsComMonitor = new HashMap<String, String>();
	protected Map<String, String> tabOptionsDialogMC = new HashMap<String, String>();
	protected Map<String, String> tabOptionsServer = new HashMap<String, String>();
	protected Map<String, String> tabOptionsDialogServer = new HashMap<String, String>();
	boolean optFORMATEXTENDED = false;
	protected Set<String> tabOptionsDialogComMonitorSet = new HashSet<String>();
	protected Map<String, String> tabOptionsDialogComMonitorMap = new HashMap<String, String>();

	protected ArrayList<String> listOptionLocation = new ArrayList<String>();

	protected EY1O dialogComMonitorComplementCS = null;
	protected String nameOfKey = "";
	protected String nameOfKey1 = "";
	protected boolean rubWithIndicatifU = false;
	protected int nuligGG = 0;

	protected boolean isGCLine = false;
	protected HashMap<String, ArrayList<PacbaseSegment>> wLinesIdentifierDone = new HashMap<String, ArrayList<PacbaseSegment>>();
	protected List<PacbaseSegment> descriptionAggregateLines = new ArrayList<PacbaseSegment>();

	private HashMap<PacScreenCategoryNatureValues, ArrayList<PacScreenCsLineRankOrder.CSLineStructure>> mapOfCSLinesStructure;
	private int numberOfCSSegmentCall_Display;
	private int numberOfCSSegmentCall_Recept;

	/**
	 * The links service and the entry point are used by later lookups, for example the data unit
	 * search in caseDataAggregate.
	 */
	public AbstractEY00PacbaseAndKernelVisitor(PacbaseLinksEntitiesService ples, RadicalEntity re) {
		super();
		this.ples = ples;
		this.generationEntryPoint = re;
	}

	/**
	 * Returns the live list, so callers see and affect later additions.
	 */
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

		doSwitch(theEObject.eClass(), theEObject);

	}

	/**
	 * Dispatches first by the package that owns the EClass, then by classifier ID.
	 */
	protected void doSwitch(EClass theEClass, EObject theEObject) {

		// References are registered before dispatch, so every visited entity is recorded even if
		// its class has no case.
		if (theEObject instanceof RadicalEntity) {
			getPacLinksEntitiesService().registerReference((RadicalEntity) theEObject);
		}

		// Classifier IDs are only unique within one package, so the owning package must be checked
		// before the ID is used. Objects from any other package are ignored.
		if (theEClass.eContainer() == modelPackagePB) {
			doSwitchPB(theEClass.getClassifierID(), theEObject);
		} else if (theEClass.eContainer() == modelPackageKernel) {
			doSwitchKernel(theEClass.getClassifierID(), theEObject);
		}
	}

	protected void doSwitchKernel(int classifierID, EObject theEObject) {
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

		// Unhandled kernel classes are dropped. They are traced only when the trace level is above
		// 0.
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
		switch (classifierID) {

		// Each classifier ID must match the cast below it, or a ClassCastException follows. Two
		// IDs, 0 and 101, both lead to the server handler.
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

		// Unhandled classes are dropped. They are traced only when the trace level is above 0.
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

	protected void casePacLibrary(PacLibrary aPacLibrary) {

		currentLibrary = aPacLibrary;
		EY01 screenLibrary = new EY01();

		PacbaseSegment.GRCLEEY cleEY01 = screenLibrary.get_GRCLEEY_Groupe_Value();
		cleEY01.set_GRNUTIL_Value("0101");
		cleEY01.get_GRG9AB_Groupe_Value().set_GRG9_Value("000");
		// Init library EY01 line information
		screenLibrary = prepLineForLibrary(screenLibrary, aPacLibrary);

		// The library line goes into the entity lines after it is prepared, ahead of anything
		// added by later visits.
		entityLines.add(screenLibrary);
		// attribute local variable to information for cobol generation
		variantGenerateBib = aPacLibrary.getCobolType().getLiteral().substring(1);
		delimGenerateBib = aPacLibrary.getAlphanumericDelimiter();

		// Only PacGLine entries contribute options. Other GO-line objects are skipped.
		for (Iterator<?> iterator = aPacLibrary.getGOLines().iterator(); iterator.hasNext();) {
			Object obj = iterator.next();
			if (obj instanceof PacGLine) {
				String optionsGO = ((PacGLine) obj).getDescription();
				setTabOptions(optionsGO);
			}

		}

	}

	/**
	 * GC lines are handled before GO lines. Options go into the shared dialog option map.
	 */
	protected void casePacDialogCommunicationMonitor(PacDialogCommunicationMonitor aPacDialMC) {

		// Search GC Lines
		Iterator<?> gcLinesIterator = aPacDialMC.getGCLines().iterator();
		searchForGCLinesForDialEntity(gcLinesIterator);

		Iterator<?> goLinesIterator = aPacDialMC.getGOLines().iterator();
		searchForGOLinesForDialEntity(goLinesIterator, tabOptionsDialogMC);

	}

	protected void casePacDialogServer(PacDialogServer aPacDialSrv) {

		// GC Lines
		Iterator<?> gcLinesIterator = aPacDialSrv.getGCLines().iterator();
		searchForGCLinesForDialEntity(gcLinesIterator);

		// GO Lines
		Iterator<?> goLinesIterator = aPacDialSrv.getGOLines().iterator();
		// GO lines of a dialog server are collected only while this flag is false.
		if (!GOlinesDialServerAlreadyVisited) {
			searchForGOLinesForDialEntity(goLinesIterator, tabOptionsDialogMC);
			// The map is shared with other dialog entities, so entries collected from earlier
			// communication monitors or folders are copied too.
			Collection<Map.Entry<String, String>> tabOptionsCollection = tabOptionsDialogMC.entrySet();
			for (Iterator<Map.Entry<String, String>> optionIterator = tabOptionsCollection.iterator(); optionIterator
					.hasNext();) {
				Map.Entry<String, String> ent = optionIterator.next();
				tabOptionsDialogServer.put(ent.getKey(), ent.getValue());
			}
		}

	}

	protected void casePacDialogFolder(PacDialogFolder aPacDialFd) {

		// GC Lines
		Iterator<?> gcLinesIterator = aPacDialFd.getGCLines().iterator();
		searchForGCLinesForDialEntity(gcLinesIterator);

		// GO Lines
		Iterator<?> goLinesIterator = aPacDialFd.getGOLines().iterator();
		searchForGOLinesForDialEntity(goLinesIterator, tabOptionsDialogMC);

	}

	protected void casePacDialogFolderView(PacDialogFolderView aPacDialFdView) {
		// GC Lines
		Iterator<?> gcLinesIterator = aPacDialFdView.getGCLines().iterator();
		searchForGCLinesForDialEntity(gcLinesIterator);

	}

	protected void caseDataCall(DataCall kDataCall) {
		// Only calls to data aggregates are followed. Other data definitions are skipped.
		if (kDataCall.getDataDefinition() instanceof DataAggregate) {
			doSwitch(kDataCall.getDataDefinition());
		}
	}

	public void caseDataAggregate(DataAggregate kDataAggregate) {

		SegmentCompositionPacbaseAndKernelVisitor v = new SegmentCompositionPacbaseAndKernelVisitor(
				getPacLinksEntitiesService(), generationEntryPoint);

		// Screen-level variant and delimiter are passed on only while an e-business entity is
		// current.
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

		RadicalEntity objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,
				nameOfDataUnit, "dataunit", ples);
		DataUnit du = null;
		PacLibrary lib = null;
		PacDataUnit pdu = null;

		if (objRA instanceof DataUnit) {
			du = (DataUnit) objRA;
		}
		for (Iterator<?> ext = du.getExtensions().iterator(); ext.hasNext();) {
			Object objDU = ext.next();

			if (objDU instanceof PacDataUnit) {
				pdu = (PacDataUnit) objDU;
				// If several PacDataUnit extensions exist, the last one supplies the library.
				lib = pdu.getGenerationParameter();
			}
		}

		java.lang.String delimForEntityPda = lib.getAlphanumericDelimiter();

		java.lang.String variantForEntityPda = lib.getCobolType().getLiteral().substring(1);
		v.setDelimForEntity(delimForEntityPda);
		v.setVariantForEntity(variantForEntityPda);

		v.doSwitch(kDataAggregate);
		// The lines are replaced, not appended, so only the most recently visited aggregate is
		// kept.
		descriptionAggregateLines = v.getSegmentCompositionLines();

	}

	protected void casePacGLine(PacGLine pPacGLine) {
	}

	protected void casePacGLine(Object obj) {
	}

	protected void searchForGCLinesForDialEntity(Iterator gcLinesIterator) {
		nuligGG = 100;
		while (gcLinesIterator.hasNext()) {
			Object obj = gcLinesIterator.next();
			if (obj instanceof PacGLine) {
				// The GC flag is true only while one line is being dispatched, so handlers can
				// tell GC lines from other G lines.
				setIsGCLine(true);
				// The counter restarts at 100 for each dialog entity and rises by 10 before each
				// dispatch, so the first GC line sees 110 and the second sees 120.
				nuligGG += 10;
				doSwitch((PacGLine) obj);
				setIsGCLine(false);
			}
		}
	}

	/**
	 * The map parameter shadows the field of the same name. Options go into whatever map the
	 * caller passes. Input-aid lines contribute only their detail lines of type "O".
	 */
	protected void searchForGOLinesForDialEntity(Iterator goLinesIterator, Map<String, String> tabOptionsDialogMC) {
		Iterator<PacInputAidCompletedDetailManager.AsGLine> it;
		PacInputAidCompletedDetailManager.AsGLine iacdm;
		while (goLinesIterator.hasNext()) {
			Object obj = goLinesIterator.next();

			// Options held in the details of an input aid line
			if (obj instanceof PacInputAidGLine) {

				List ls = detailManager.getAsGLineList((PacInputAidGLine) obj, false);

				for (it = ls.iterator(); it.hasNext();) {
					iacdm = it.next();

					if (iacdm.getType().equals("O")) {
						setTabOptionsCS(iacdm.getDescription(), tabOptionsDialogMC);
					}
				}
			}
			if (obj instanceof PacGLine) {
				String typeGOD = ((PacGLine) obj).getLineType();
				if (typeGOD.equals("O")) {
					String optionsGO = ((PacGLine) obj).getDescription();
					setTabOptionsCS(optionsGO, tabOptionsDialogMC);
					// Get Location Option if any for Dial Entity
					if (optionsGO.substring(0, 9).equals("LOCATION=")) {
						// A description shorter than 9 characters throws
						// StringIndexOutOfBoundsException here. A LOCATION= line needs at least 15
						// characters, since the 6 characters after the prefix are taken as the
						// monitor name. For example, "LOCATION=ABCDEF" gives "ABCDEF".
						currentComMonitorName = optionsGO.substring(9, 15);
					}
					if (optionsGO.substring(0, 9).equals("LOCALBUF=")) {
						// LOCALBUF= keeps the 4 characters after the prefix, so the description
						// must be at least 13 characters long.
						localBUF = optionsGO.substring(9, 13);
					}
				}
			}
		}
		// This is checked once, after all lines, against the whole map, so FORMAT=EXTENDED from an
		// earlier entity also sets the flag. The flag is never reset to false here.
		if (tabOptionsDialogMC.containsKey("FORMAT")) {
			if (tabOptionsDialogMC.get("FORMAT").equals("EXTENDED")) {
				optFORMATEXTENDED = true;
			}
		}

	}

}
