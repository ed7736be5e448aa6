/*
 * Walks a model of a data structure and turns it into fixed-format copybook records: a DataUnit,
 * its DataCalls, the DataAggregates (segments) they reach, nested descriptions, data elements and
 * fillers. doSwitch routes each EObject, by the package that owns its EClass and its classifier
 * ID, to a case method. Each case method builds its record and recurses through doSwitch into
 * children. Main records go to copyBookLines and alias records to aliasCopyBookLines. Numbering,
 * running positions, level and redefines state live in shared fields, so record content depends on
 * visiting order. Callers set the parameter fields (setPiaTyp, setDsCode, setSegSel and the
 * others) before visiting a DataUnit, then read both lists.
 */
package com.ibm.pdp.liberr.generate;

import com.ibm.icu.util.GregorianCalendar;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.IPTReference;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.pacbase.lal.util.converter.PacDateFormat;
import com.ibm.pdp.pacbase.coopybook.model.KE19;
import com.ibm.pdp.pacbase.coopybook.model.KE22;
import com.ibm.pdp.pacbase.coopybook.model.KE3V;
import com.ibm.pdp.pacbase.coopybook.model.KY01;
import com.ibm.pdp.pacbase.coopybook.model.KY12;
import com.ibm.pdp.pacbase.coopybook.model.KY13;
import com.ibm.pdp.pacbase.coopybook.model.KY1A;
import com.ibm.pdp.pacbase.coopybook.model.KY1C;
import com.ibm.pdp.pacbase.coopybook.model.KY22;
import com.ibm.pdp.mdl.pacbase.lal.util.converter.PacNumericFormat;
import com.ibm.pdp.pacbase.coopybook.model.PacbaseSegment;
import com.ibm.pdp.dialogLiberr.model.PictureParser;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataComponentExtension;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnion;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.kernel.impl.DataCallImpl;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacFiller;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDataElementType;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.trace.PTTraceManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * One instance carries all traversal state for a run. Neither output list is ever cleared, and
 * caseDataUnit appends to listOfSelectedSeg on each call, so each DataUnit should get its own
 * instance.
 */
public class KY00PacbaseAndKernelVisitor {

	/**
	 * model package for Pacbase
	 */
	static protected PacbasePackage modelPackagePB = PacbasePackage.eINSTANCE;

	/**
	 * model package for Kernel
	 */
	static protected KernelPackage modelPackageKernel = KernelPackage.eINSTANCE;

	/**
	 * Aggregates currently being visited. An empty stack marks the next accepted aggregate as a
	 * top-level segment, which resets numbering and positions and emits the KY12 header lines. A
	 * non-empty stack marks a nested aggregate, which emits one KY13 line instead. Every push in
	 * caseDataAggregate is matched by a pop before that method returns.
	 */
	private Stack<DataAggregate> dataAggregateStack = new Stack<DataAggregate>();

	/**
	 * set of dad lines generate from data aggregates
	 */
	private ArrayList<PacbaseSegment> copyBookLines = new ArrayList<PacbaseSegment>();

	/**
	 * Alias records (KE19, KE22 and KE3V) built by caseDataElement when DSCODE is "A*" and by
	 * casePacGLine. They are kept apart from copyBookLines and returned by getAliasCopyBookLines.
	 */
	private ArrayList<PacbaseSegment> aliasCopyBookLines = new ArrayList<PacbaseSegment>();

	/**
	 * Compared with "DC3" in caseDataElement and setLine2CpBook through equals, so it must be set
	 * before a DataUnit is visited. "DC3" turns on the KY1C and KY22 element detail lines and
	 * OPTION "3" on the second header line.
	 */
	private String PIATYP;

	/**
	 * Written into the B2 key field of nearly every record. The value "A*" also turns on alias
	 * record generation in caseDataElement, which calls equals on it, so it must be set first.
	 */
	private String DSCODE;

	/**
	 * setExtnam stores "" for null, so this is never null once set.
	 */
	private String EXTNAM;

	/**
	 * DESLOC, COBTYP, FORTYP, RECTYP and LEVNUM are only echoed into the KY1A header lines by
	 * setLine11CpBook, setLine12CpBook, setLine13CpBook and setLine2CpBook.
	 */
	private String DESLOC;

	private String COBTYP;

	private String FORTYP;

	private String RECTYP;

	private String LEVNUM;

	/**
	 * Concatenated two-character segment codes, cut into listOfSelectedSeg by caseDataUnit. For
	 * example "A1B2" selects "A1" and "B2". The length must be even, because each cut reads two
	 * characters. setSegSel stores "" for null, and an empty value accepts every top-level
	 * aggregate.
	 */
	private String SEGSEL;

	/**
	 * Whether the aggregate being entered was accepted. caseDataAggregate sets it; when it is
	 * false the aggregate's reference is deleted and nothing is generated or descended.
	 */
	private boolean writeLine = false;

	/**
	 * list of selected segments in the field of copybook to be generated
	 */
	private List listOfSelectedSeg = new ArrayList();

	/**
	 * name of the processed data aggregate 
	 */
	private String dataAggregateName;

	// current data call
	private DataCall currentDataCall;

	// current data element
	private DataElement currentDataElement;

	/**
	 * name of the project
	 */
	private String nameOfProject;

	/**
	 * number of Corubricks for current data aggregate
	 */
	private int numberOfCorub = 0;

	/**
	 * Incremented string
	 */
	private IncrementString numberOfCorubS;

	/**
	 * number of Data Elements for current data aggregate
	 */
	private int numberOfDataElt = 0;

	/**
	 * number of lines (D lines) for current data element
	 */
	private int numberOfDLine = 0;

	/**
	 * number of lines (D lines) for variable name in the navigator
	 */
	private int numberOfDLineAlias = 0;

	/**
	 * number of lines for current alias
	 */
	private int numberOfGCLine = 0;

	/**
	 * Length of a group 
	 */
	private int lengthOfGroup = 0;

	/**
	 * REPET of the previous nested aggregate line, taken from the field repetGDigit.
	 * caseDataAggregate uses it to scale priorLengthDaI and priorLengthDaE when placing the next
	 * nested aggregate.
	 */
	int priorCardinalityDa = 0;
	/**
	 * Internal and input lengths accumulated since the last nested aggregate began.
	 * initFromDataDescrOfDataDef, prepLineFillerCpBook and the redefines branches add to them;
	 * caseDataAggregate zeroes them after placing a nested aggregate.
	 */
	int priorLengthDaI = 0;
	int priorLengthDaE = 0;

	/**
	 * ADRUBI and ADRUBE of the latest nested aggregate line. manageRedefines and the
	 * redefining-group branch subtract them from a position to turn it back into a length measured
	 * from that aggregate's start.
	 */
	int priorLengthDaISave = 0;

	int priorLengthDaESave = 0;
	/**
	 * Start address of the previous nested aggregate; each top-level segment resets it to 1.
	 */
	int priorAdrubi = 0;

	/**
	 * Position of data element in variable name in the selected format
	 */
	private int positionOfDataEltI = 1;

	/**
	 * Position of data element in the selected format
	 */

	private int positionOfDataEltE = 1;

	/**
	 * Running output-format address. Unlike the internal and input positions, nested aggregate
	 * lines and redefines never reset it.
	 */
	private int positionOfDataEltS = 1;

	/**
	 * Level given to a top-level segment's direct components. Each nested aggregate and each named
	 * group adds one while its children are visited. Because it is static, all instances share it.
	 */
	private static int currentLevelinitialvalue = 10;

	private int currentLevel = currentLevelinitialvalue;

	/**
	 * First 30 characters of the latest group line's complete content, which is the key part. It
	 * is stored in dad together with grEY13.
	 */
	private String grCLEKY;

	private String grEY13;

	/**
	 * grEY13 as it stood before a named group began, put back once the group line is written so
	 * that an enclosing group sees its own content again.
	 */
	private String grEY13Save;

	/**
	 * Set to true when a top-level segment starts. caseDataAggregateDescription clears it on the
	 * first description it sees, which is the segment's own.
	 */
	private boolean firstTime = true;

	/**
	 * True while redefining components are visited; it also stops positions and prior lengths from
	 * advancing while the first of them is laid out. firstTimeForRedefines marks that first
	 * component, which records the shared base through manageRedefines. Later ones, seen with the
	 * flag false, are placed at that base with COFIM "R*" and CORUM set to the base name.
	 */
	private boolean manageForRedefines = false;

	private boolean firstTimeForRedefines = false;

	/**
	 * These flags keep only the first G, D and L line met for the current element, including any
	 * from its parent. caseDataElement resets all three.
	 */
	private boolean lineFormatG = false;

	private boolean lineFormatD = false;

	private boolean lineFormatL = false;

	/**
	 * Description of the element's first L line. When it is non-blank, it replaces the short label
	 * LIRUBC on the element's KY13 line.
	 */
	private String libCDLine;

	/**
	 * KY1C line of the element being visited. casePacDataElementDLine writes G and D line values
	 * into it, so it must be created before the element's D lines are visited.
	 */
	KY1C copyBookDEDLineC;

	/**
	 * Base of the current redefines: the first redefining item's name and its internal and input
	 * addresses, recorded by manageRedefines.
	 */
	private String nameForRedefines;

	private int adrubiForRedefines;

	private int adrubeForRedefines;

	public static final String copyright = "Licensed Materials - Property of Example Vendor" //$NON-NLS-1$
			+ "\n5724-T07" //$NON-NLS-1$
			+ "\n(C) Copyright Example Vendor 2010,2013.   All rights reserved." //$NON-NLS-1$
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor." //$NON-NLS-1$

	;

	/**
	 * Repet from G line
	 */
	String repetGDigit;

	/**
	 * Dad table
	 */
	private HashMap<DataAggregateDescription, String> dad = new HashMap<DataAggregateDescription, String>();

	/**
	 * Names of nested aggregates already emitted under the current top-level segment. It is
	 * renewed for each accepted top-level segment, so a repeated nested aggregate is emitted once
	 * per segment. Because it is static, all instances share it.
	 */
	private static ArrayList<String> VisitedEntities;

	/**
	 * Format codes for getCobolLength, compared ignoring case. "I" selects the internal picture,
	 * "E" the input picture, and anything else the output picture.
	 */
	public static String INTERNAL_FORMAT = "I";
	public static String INPUT_FORMAT = "E";
	public static String OUTPUT_FORMAT = "S";

	/**
	 * VARIANT is always passed as the variant to getLength. DISPLAY_USAGE is the usage used for
	 * input and output lengths.
	 */
	public static char VARIANT = 'X';
	public static char DISPLAY_USAGE = 'D';
	

	
	/**
	 * Link service. doSwitch registers every RadicalEntity with it, and caseDataAggregate deletes
	 * the reference of an aggregate that is not selected.
	 */
	private PacbaseLinksEntitiesService ples;
	
	/**
	 * Constructor
	 * @param ples 
	 * 
	 */
	public KY00PacbaseAndKernelVisitor(PacbaseLinksEntitiesService ples) {

	this.ples=ples;
	}


	/**
	 * switch entry point : check if the current EObject has to be visited
	 * @param theEObject EObject to be visited
	 */
	public void doSwitch(EObject theEObject) {
		// Delegates with the object's own EClass, so dispatch follows the runtime class.
		doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * @param theEClass
	 * @param theEObject
	 */
	protected void doSwitch(EClass theEClass, EObject theEObject) {
		//register links
		if (theEObject instanceof RadicalEntity) {
			// Registration happens before dispatch, so an aggregate that is later rejected is
			// registered first and then removed again by caseDataAggregate.
			getPacLinksEntitiesService().registerReference((RadicalEntity)theEObject);	
		}
		// The owning package of the EClass is compared by identity with the two package
		// singletons. Objects from any other package are ignored without a trace.
		if (theEClass.eContainer() == modelPackagePB) {
			doSwitchPB(theEClass.getClassifierID(), theEObject);
		} else if (theEClass.eContainer() == modelPackageKernel) {
			doSwitchKernel(theEClass.getClassifierID(), theEObject);
		}
	}

	/**
	 * 
	 * @param classifierID ID of the current kernel object
	 * @param theEObject the current kernell object
	 */
	protected void doSwitchKernel(int classifierID, EObject theEObject) {
		// Each known classifier ID casts the object to the type its case method expects and calls
		// that method; two IDs both lead to caseDataUnit. An unknown ID is only traced, and only
		// when the trace level is above 0.
		switch (classifierID) {

			case 33: {
				DataElementDescription kernelObject = (DataElementDescription) theEObject;
				caseDataElementDescription(kernelObject);
				break;
			}
			case 35: {
				DataUnionDescription kernelObject = (DataUnionDescription) theEObject;
				caseDataUnionDescription(kernelObject);
				break;
			}
			case 46: {
				DataUnion kernelObject = (DataUnion) theEObject;
				caseDataUnion(kernelObject);
				break;
			}
			case 18: {
				DataAggregateDescription kernelObject = (DataAggregateDescription) theEObject;
				caseDataAggregateDescription(kernelObject);
				break;
			}
			case 45: {
				DataAggregate kernelObject = (DataAggregate) theEObject;
				caseDataAggregate(kernelObject);
				break;
			}
			case 44: {
				DataElement kernelObject = (DataElement) theEObject;
				caseDataElement(kernelObject);
				break;
			}
			case 43: {
				Filler kernelObject = (Filler) theEObject;
				caseFiller(kernelObject);
				break;
			}
			case 2: {
				DataUnit kernelObject = (DataUnit) theEObject;
				caseDataUnit(kernelObject);
				break;
			}
			case 36: {
				DataUnit kernelObject = (DataUnit) theEObject;
				caseDataUnit(kernelObject);
				break;
			}
			case 37: {
				DataCall kernelObject = (DataCall) theEObject;
				caseDataCall(kernelObject);
				break;
			}
			default:
				// Tracing is reached only through this check, so with the level at 0 an unhandled
				// kind passes silently.
				PTTraceManager traceManager = PTTraceManager.getInstance();
				int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
				if (engineTraceLevel > 0) {
					String message = "Kernel case not defined: " + theEObject.getClass().toString() + " "
							+ new Date();
					traceManager.trace(KY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac",
							1, message);
				}
				break;
		}
	}

	/**
	 * case DataUnit: builds the copybook header lines and visits the components
	 * @param kDataUnit DataUnit
	 */
	public void caseDataUnit(DataUnit kDataUnit) {

		// Every case method logs its entry this way, only when the "com.ibm.pdp.pac" trace level
		// is above 0.
		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
		if (engineTraceLevel > 0) {
			String message = "caseDataUnit: " + kDataUnit.getName() + " - " + kDataUnit.getLabel() + " " + new Date();
			traceManager.trace(KY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1,
					message);
		}

		// Preparation copybook header (line 1.1 lines from CL)
		KY1A copyBookLinesForDataStruct1 = new KY1A();
		// Three KY1A lines with B7 "1  ", "2  " and "3  " carry the parameter text from
		// setLine11CpBook to setLine13CpBook. A fourth KY1A line with GRD3 "100" carries the raw
		// parameters. All four are keyed by the DataUnit name and are added before anything else,
		// so they head copyBookLines.
		KY1A.GRCLEKY cleKY = copyBookLinesForDataStruct1.get_GRCLEKY_Groupe_Value();

		cleKY.set_GRD1_Value("01");
		cleKY.set_COFIC_Value(kDataUnit.getName());
		cleKY.set_B3_Value("A ");
		cleKY.set_B7_Value("1  ");

		//Line 11 scalar
		setLine11CpBook(copyBookLinesForDataStruct1);
		// Each KY1A line is added only after its LIBEDS text is set, so the list holds finished
		// records.
		copyBookLines.add(copyBookLinesForDataStruct1);

		// Preparation copybook header (line 1.2 lines from CL)
		KY1A copyBookLinesForDataStruct12 = new KY1A();
		KY1A.GRCLEKY cleKY12 = copyBookLinesForDataStruct12.get_GRCLEKY_Groupe_Value();

		cleKY12.set_GRD1_Value("01");
		cleKY12.set_COFIC_Value(kDataUnit.getName());
		cleKY12.set_B3_Value("A ");
		cleKY12.set_B7_Value("2  ");

		//Line 12 scalar
		setLine12CpBook(copyBookLinesForDataStruct12);
		copyBookLines.add(copyBookLinesForDataStruct12);

		// Preparation copybook header (line 1.3 lines from CL)
		KY1A copyBookLinesForDataStruct13 = new KY1A();
		KY1A.GRCLEKY cleKY13 = copyBookLinesForDataStruct13.get_GRCLEKY_Groupe_Value();

		cleKY13.set_GRD1_Value("01");
		cleKY13.set_COFIC_Value(kDataUnit.getName());
		cleKY13.set_B3_Value("A ");
		cleKY13.set_B7_Value("3  ");

		//Line 13 scalar
		setLine13CpBook(copyBookLinesForDataStruct13);
		copyBookLines.add(copyBookLinesForDataStruct13);

		// Preparation copybook header (line 2)

		KY1A copyBookLinesForDataStruct2 = new KY1A();
		KY1A.GRCLEKY cleKY2 = copyBookLinesForDataStruct2.get_GRCLEKY_Groupe_Value();

		cleKY2.set_GRD1_Value("01");
		cleKY2.set_COFIC_Value(kDataUnit.getName());
		// The key must be filled before setLine2CpBook, because that method reads GRD3 and COFIC
		// back to build GRWSGENE.
		cleKY2.set_GRD3_Value("100");
		cleKY2.set_B2_Value(this.getDsCode());
		cleKY2.set_B3_Value("A");

		//Line 2 scalar
		setLine2CpBook(copyBookLinesForDataStruct2);
		copyBookLines.add(copyBookLinesForDataStruct2);

		// Selected segments cutting (two characters per segment code)

		int segSelLength = this.getSegSel().length();
		int beg = 0;

		// init of the listOfSelectedSeg
		for (beg = 0; beg < segSelLength; beg += 2) {
			listOfSelectedSeg.add(this.getSegSel().substring(beg, beg + 2));
		}
		// Reset so that no acceptance state survives from an earlier run.
		writeLine = false;
		Iterator iDataCall = kDataUnit.getComponents().iterator();
		while (iDataCall.hasNext()) {
			// Components are cast to DataCallImpl, so every component must be one. They are
			// visited in list order, and that order fixes record order and numbering.
			DataCallImpl aDataCall = (DataCallImpl) iDataCall.next();
			doSwitch(aDataCall);
		}
	}

	/**
	 * case a Data Call
	 * @param kDataCall data call
	 */
	public void caseDataCall(DataCall kDataCall) {

		// Read by the prepLine methods, by caseDataAggregateDescription and by caseDataAggregate
		// for cardinality and extensions. It is not restored on return, so once a nested call has
		// been visited it holds that nested call.
		currentDataCall = kDataCall;

		// A data definition takes precedence over a data description. Of the definitions, only
		// DataElement, DataAggregate and DataUnion are visited.
		if (kDataCall.getDataDefinition() != null) { // If there is a DCF
			if (kDataCall.getDataDefinition() instanceof DataElement)
				doSwitch(kDataCall.getDataDefinition());
			if (kDataCall.getDataDefinition() instanceof DataAggregate)
				doSwitch(kDataCall.getDataDefinition());
			if (kDataCall.getDataDefinition() instanceof DataUnion)
				doSwitch(kDataCall.getDataDefinition());
		} else if (kDataCall.getDataDescription() != null) { // If there is a
			// reference to a
			// dderic
			// entity
			if (kDataCall.getDataDescription() instanceof DataElementDescription) {
				// Both branches visit the description the same way; doSwitch picks the handler
				// from its class.
				doSwitch(kDataCall.getDataDescription());
			} else {
				doSwitch(kDataCall.getDataDescription());
			}
		}
	}

	/**
	 * This function is called upon encoutering an entity.
	 * Checks if it corresponds to a segment selected by user,
	 * builds copy lines for segment (KY12 - KY13).
	 * @param kDataAggregate entity to be treated
	 */
	@SuppressWarnings("unchecked")
	public void caseDataAggregate(DataAggregate kDataAggregate) {

		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
		if (engineTraceLevel > 0) {
			String message = "caseDataAggregate " + kDataAggregate.getName() + " - " + kDataAggregate.getLabel() + new Date();
			traceManager.trace(KY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1,
					message);
		}

		// Cleared first, so a rejected aggregate leaves writeLine false.
		writeLine = false;

		boolean changeDataAggregateName = false;

		// we verify if the entity must be considered
		changeDataAggregateName = dataAggregateStack.isEmpty();
		if ((getSegSel().equals(null)) || (getSegSel().length() < 1)) {
			// With no selection, every aggregate is accepted and pushed.
			dataAggregateStack.push(kDataAggregate);
			writeLine = true;
			if (changeDataAggregateName) {
				dataAggregateName = kDataAggregate.getName();
				VisitedEntities = new ArrayList<String>();
				// Per-segment reset: B7 keys restart from "AAA", numbering restarts at 1, all
				// three positions restart at 1, priorAdrubi becomes 1 and the level returns to 10.
				numberOfCorub = 0;
				numberOfCorubS = new IncrementString("AAA");
				positionOfDataEltI = 1;
				positionOfDataEltE = 1;
				positionOfDataEltS = 1;
				lengthOfGroup = 0;
				numberOfDataElt = 0;
				priorCardinalityDa = 0;
				priorLengthDaI = 0;
				priorLengthDaE = 0;
				priorAdrubi = 1;
				currentLevel = currentLevelinitialvalue;

			}
		} else {
			if (changeDataAggregateName) {
				// With a selection, a top-level aggregate is accepted only if its name from index
				// 2 equals a selected code. For example "XX10" is compared as "10". The name must
				// be at least two characters long.
				for (int i = 0; i < listOfSelectedSeg.size(); i++) {
					String codSeg = (String) listOfSelectedSeg.get(i);
					if (codSeg.equals(kDataAggregate.getName().substring(2))) {
						writeLine = true;
						dataAggregateStack.push(kDataAggregate);
						if (changeDataAggregateName) {
							VisitedEntities = new ArrayList<String>();
							dataAggregateName = kDataAggregate.getName();
							numberOfCorub = 0;
							numberOfCorubS = new IncrementString("AAA");
							positionOfDataEltI = 1;
							positionOfDataEltE = 1;
							positionOfDataEltS = 1;
							lengthOfGroup = 0;
							numberOfDataElt = 0;
							priorCardinalityDa = 0;
							priorLengthDaI = 0;
							priorLengthDaE = 0;
							priorAdrubi = 1;
							currentLevel = currentLevelinitialvalue;
						}
						break;
					}
				}
			} else {
				// Nested aggregates under an accepted segment are always accepted.
				writeLine = true;
				dataAggregateStack.push(kDataAggregate);
			}
		}

		if (!writeLine) {
			// The reference registered in doSwitch is removed. Nothing was pushed, so no pop is
			// needed.
			getPacLinksEntitiesService().deleteReference(kDataAggregate);
			return;
		}

		// Preparation of copybook lines for current data aggregate
		if (changeDataAggregateName) {
			// Lets caseDataAggregateDescription take the segment's own description without a group
			// line.
			firstTime = true;
			// First KY12 header with B3 "2 ". COFIC is the first two characters of the segment
			// name and B4 the rest; for example "XX10" gives "XX" and "10".
			KY12 copyBookLinesForDataAggregate = new KY12();
			KY12.GRCLEKY cleKY12 = copyBookLinesForDataAggregate.get_GRCLEKY_Groupe_Value();

			cleKY12.set_GRD1_Value("01");
			cleKY12.set_COFIC_Value(dataAggregateName.substring(0, 2));
			cleKY12.set_GRD3_Value("100");
			cleKY12.set_B2_Value(this.getDsCode());
			cleKY12.set_B3_Value("2 ");
			cleKY12.set_B4_Value(dataAggregateName.substring(2));

			if (kDataAggregate != null && kDataAggregate.getLabel() != null) {
				copyBookLinesForDataAggregate.get_GREY12_Groupe_Value().set_LIBSEG_Value(kDataAggregate.getLabel());
			}
			PacDataAggregate pacDag;
			// Every extension is cast to PacDataAggregate. If there are several, the last one's
			// table size and structure code remain.
			Iterator<?> extensions = kDataAggregate.getExtensions().iterator();
			while (extensions.hasNext()) {
				pacDag = (PacDataAggregate) extensions.next();
				copyBookLinesForDataAggregate.get_GREY12_Groupe_Value().set_NBENR_Value(pacDag.getTableSize());
				copyBookLinesForDataAggregate.get_GREY12_Groupe_Value().set_VALST_Value(
						pacDag.getStructureCodeValue());
				copyBookLinesForDataAggregate.get_GREY12_Groupe_Value().set_NBRUB1_Value("000");
				// NBRUB1 and LOENR are zero-filled, not computed from the segment's content.
				copyBookLinesForDataAggregate.get_GREY12_Groupe_Value().set_LOENR_Value("00000000000000000000");

			}

			copyBookLines.add(copyBookLinesForDataAggregate);

			// Second KY12 header with B3 "3 ". Only this one also visits the G/C lines.
			KY12 copyBookLinesForDataAggregateB = new KY12();
			KY12.GRCLEKY cleKY12B = copyBookLinesForDataAggregateB.get_GRCLEKY_Groupe_Value();

			cleKY12B.set_GRD1_Value("01");
			cleKY12B.set_COFIC_Value(dataAggregateName.substring(0, 2));
			cleKY12B.set_GRD3_Value("100");
			cleKY12B.set_B2_Value(this.getDsCode());
			cleKY12B.set_B3_Value("3 ");
			cleKY12B.set_B4_Value(dataAggregateName.substring(2));

			if (kDataAggregate != null && kDataAggregate.getLabel() != null) {
				copyBookLinesForDataAggregateB.get_GREY12_Groupe_Value().set_LIBSEG_Value(kDataAggregate.getLabel());
			}
			PacDataAggregate pacDagB;
			Iterator<?> extensionsB = kDataAggregate.getExtensions().iterator();
			while (extensionsB.hasNext()) {
				pacDagB = (PacDataAggregate) extensionsB.next();

				copyBookLinesForDataAggregateB.get_GREY12_Groupe_Value().set_NBENR_Value(pacDagB.getTableSize());
				copyBookLinesForDataAggregateB.get_GREY12_Groupe_Value().set_VALST_Value(
						pacDagB.getStructureCodeValue());

				copyBookLinesForDataAggregateB.get_GREY12_Groupe_Value().set_NBRUB1_Value("000");
				copyBookLinesForDataAggregateB.get_GREY12_Groupe_Value().set_LOENR_Value("00000000000000000000");

				// Only PacGLine entries are visited; they go to casePacGLine, which builds KE3V
				// alias lines. The counter restarts so those lines are numbered from 001 for each
				// segment.
				Iterator<?> gcLinesIterator = pacDagB.getGCLines().iterator();
				numberOfGCLine = 0;
				while (gcLinesIterator.hasNext()) {
					Object obj = gcLinesIterator.next();
					if (obj instanceof PacGLine)
						doSwitch((PacGLine) obj);

				}

			}

			// Added after its G lines are processed, but those lines go to the alias list, so
			// copyBookLines order is still the "2 " header, then the "3 " header.
			copyBookLines.add(copyBookLinesForDataAggregateB);

		}

		if (!changeDataAggregateName) {

			// A nested aggregate whose name was already emitted under this segment is popped and
			// skipped: no line, no descent. The first visit records the name.
			if (DataAggregateAlreadyVisited(kDataAggregate, "", kDataAggregate.getName(), "")) {
				dataAggregateStack.pop();
				return;
			}
			KY13 copyBookLinesForDataAggregateC = new KY13();
			KY13.GRCLEKY cleKY13C = copyBookLinesForDataAggregateC.get_GRCLEKY_Groupe_Value();

			cleKY13C.set_GRD1_Value("01");
			cleKY13C.set_COFIC_Value(dataAggregateName.substring(0, 2));
			cleKY13C.set_GRD3_Value("100");
			cleKY13C.set_B2_Value(this.getDsCode());
			cleKY13C.set_B3_Value("3 ");
			cleKY13C.set_B4_Value(dataAggregateName.substring(2));
			// B7 takes the next key from numberOfCorubS. NUMER below takes the next numeric count;
			// both advance once per emitted line.
			cleKY13C.set_B7_Value(numberOfCorubS.nextString());

			KY13.GREY13 EY13 = copyBookLinesForDataAggregateC.get_GREY13_Groupe_Value();

			EY13.set_CORUB_Value(kDataAggregate.getName());

			// The field repetGDigit still holds the previous nested aggregate's REPET, which
			// becomes priorCardinalityDa before it is overwritten. caseDataAggregateDescription
			// uses a local of the same name, so it does not touch this field.
			if (repetGDigit != null)
				priorCardinalityDa = Integer.parseInt(repetGDigit);
			// Keeps the last three digits of the cardinality. For example 5 gives "0005", then
			// "005", while 1234 gives "234".
			String repetGS = "000" + currentDataCall.getMaximumCardinality();
			repetGDigit = repetGS.substring(repetGS.length() - 3);
			EY13.set_REPET_Value(repetGDigit);

			// Nested aggregate lines carry "**" in NRUR9 and zero lengths; no length is summed for
			// them.
			EY13.get_GRNRURE_Groupe_Value().set_NRUR9_Value("**");

			EY13.set_LORUBI_Value("00000");
			EY13.set_LORUBE_Value("00000");

			EY13.set_NIVRU_Value(currentLevel);

			// Example: with numberOfCorub at 6 it becomes 7, then "0007", then NUMER "007".
			String nbCorubValue = String.valueOf(++numberOfCorub);
			String paddedValue = "000" + nbCorubValue;
			String nbCorubDigit = paddedValue.substring(paddedValue.length() - 3);

			EY13.set_NUMER_Value(nbCorubDigit);

			// The nested aggregate starts after the previous one, repeated by its cardinality.
			// Example: priorAdrubi 1, priorLengthDaI 20 and priorCardinalityDa 3 give ADRUBI 61;
			// with cardinality 0 it would be 21.
			if (priorCardinalityDa > 0) {
				EY13.set_ADRUBI_Value(priorAdrubi + (priorLengthDaI * priorCardinalityDa));
				EY13.set_ADRUBE_Value(priorAdrubi + (priorLengthDaE * priorCardinalityDa));
			} else {
				EY13.set_ADRUBI_Value(priorAdrubi + priorLengthDaI);
				EY13.set_ADRUBE_Value(priorAdrubi + priorLengthDaE);
			}
			// The new start becomes the base for the next nested aggregate and for redefines. The
			// running positions jump to it, and the prior lengths restart so they measure only
			// this aggregate's content.
			priorAdrubi = EY13.get_ADRUBI_Int_Value();

			positionOfDataEltI = EY13.get_ADRUBI_Int_Value();
			positionOfDataEltE = EY13.get_ADRUBE_Int_Value();

			priorLengthDaISave = positionOfDataEltI;
			priorLengthDaESave = positionOfDataEltE;

			priorLengthDaI = 0;
			priorLengthDaE = 0;

			copyBookLines.add(copyBookLinesForDataAggregateC);

			// Children are one level deeper; the decrement after the description visit restores
			// the level.
			currentLevel++;
		}

		// Only the segment's own description reaches the firstTime branch. A nested aggregate's
		// description takes the group branch and gets its own group line if it is named.
		doSwitch(kDataAggregate.getDataDescription());

		if (!changeDataAggregateName) {
			currentLevel--;
			// After a nested aggregate, both redefines flags are set and manageRedefines records
			// its name and the current positions as a redefines base. It also rebases
			// priorLengthDaI and priorLengthDaE against the aggregate's start. The flags stay set
			// after this method returns.
			manageForRedefines = true;
			firstTimeForRedefines = true;
			manageRedefines(kDataAggregate.getName());
		}

		// Pop in every accepted path, keeping the stack in step with nesting.
		dataAggregateStack.pop();
	}

	/**
	 * case a data aggregate description
	 * @param kDataAggregateDescription the description of the data aggregate
	 */
	@SuppressWarnings("unchecked")
	public void caseDataAggregateDescription(DataAggregateDescription kDataAggregateDescription) {
		// firstTime is set again for each segment. Only the first description visited under a
		// segment, its own, has its components visited without a group line; every later
		// description takes the else branch.
		if (firstTime) {
			// Each top-level component starts with zero count and length. Afterwards the two
			// fields hold only the last component's values.
			firstTime = false;
			Iterator<DataComponent> dataElementsOfSegment = kDataAggregateDescription.getComponents().iterator();
			while (dataElementsOfSegment.hasNext()) {
				EObject da = (EObject) dataElementsOfSegment.next();
				numberOfDataElt = 0;
				lengthOfGroup = 0;
				doSwitch(da);
			}
		} else {
			// Totals for this group: the count of elements and the summed internal length of its
			// children.
			boolean dataEltgroup = false;
			int numberOfDataEltForThisDAD = 0;
			int lengthOfDataEltForThisDAD = 0;

			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
			if (engineTraceLevel > 0) {
				String message = "caseDataAggregateDescription Entree : " + new Date();
				traceManager.trace(KY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac",
						1, message);
			}

			// Created whether or not the description is named. It is added only when the
			// description is named and its children produced elements.
			KY13 copyBookLinesForDataEltGroup = new KY13();
			if ((kDataAggregateDescription.getName() != null) && (kDataAggregateDescription.getName().length() > 0)) {

				if (engineTraceLevel > 0) {
					String message = "caseDataAggregateDescription Debut : " + kDataAggregateDescription.getName()
							+ new Date();
					traceManager.trace(KY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac",
							1, message);
				}
				numberOfDataElt = 0;
				dataEltgroup = true;
				lengthOfGroup = 0;

				// Saved so the enclosing group's content can be put back after this group's line
				// is written.
				grEY13Save = grEY13;
				KY13.GRCLEKY cleKYde = copyBookLinesForDataEltGroup.get_GRCLEKY_Groupe_Value();
				KY13.GREY13 EY13 = copyBookLinesForDataEltGroup.get_GREY13_Groupe_Value();
				cleKYde.set_GRD1_Value("01");
				cleKYde.set_COFIC_Value(dataAggregateName.substring(0, 2));
				cleKYde.set_GRD3_Value("100");
				cleKYde.set_B2_Value(this.getDsCode());
				cleKYde.set_B3_Value("3");
				cleKYde.set_B4_Value(dataAggregateName.substring(2));

				String nbCorubValue = String.valueOf(++numberOfCorub);
				String paddedValue = "000" + nbCorubValue;
				String nbCorubDigit = paddedValue.substring(paddedValue.length() - 3);

				cleKYde.set_B7_Value(numberOfCorubS.nextString());
				EY13.set_NUMER_Value(nbCorubDigit);

				// The first 30 characters of the complete content are the key part. It is stored
				// in dad with the EY13 content, because nested groups overwrite grCLEKY and grEY13
				// before this group's line is finished.
				grCLEKY = cleKYde.getCompleteContentForSegment().substring(0, 30);

				String repetGS = "000" + currentDataCall.getMaximumCardinality();
				String repetGDigit = repetGS.substring(repetGS.length() - 3);
				EY13.set_REPET_Value(repetGDigit);

				// The group starts at the current running positions, before its children advance
				// them.
				EY13.set_ADRUBI_Value(positionOfDataEltI);
				EY13.set_ADRUBE_Value(positionOfDataEltE);
				EY13.set_ADRUBS_Value(positionOfDataEltS);
				List extCDC = currentDataCall.getExtensions();
				PacDataCall pacDCall = null;
				// only the first extension of the data call is considered
				for (int i = 0; i < extCDC.size(); i++) {
					Object object = extCDC.get(i);
					if (object instanceof PacDataCall) {
						pacDCall = (PacDataCall) object;
						PacDataCallMore pacDataCallMor = null;
						List extensMoreLine = pacDCall.getMoreLines();
						if (extensMoreLine != null
								&& extensMoreLine.size() > 0) {
							pacDataCallMor = (PacDataCallMore) extensMoreLine.get(0);
							if (pacDataCallMor != null) {
								// The first two characters of the update target go to COFIM. For
								// example "AB12XYZ" gives "AB", and the else branch below gives
								// NUENM "12" and CORUM "XYZ".
								if (pacDataCallMor.getUpdateTarget().trim().length() > 0)
									EY13.get_GRCOFIM3_Groupe_Value().set_COFIM_Value(
											pacDataCallMor.getUpdateTarget().substring(0, 2));
								manageRedefines(EY13.get_CORUB_Value());
								// A later redefining group takes the base name, "R*" and the base
								// addresses, and its running positions restart there. The prior
								// lengths are recomputed as the distance from the latest nested
								// aggregate's start.
								if (manageForRedefines && !firstTimeForRedefines) {
									EY13.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value().set_CORUM_Value(
											nameForRedefines);
									EY13.get_GRCOFIM3_Groupe_Value().set_COFIM_Value("R*");
									EY13.set_ADRUBI_Value(adrubiForRedefines);
									EY13.set_ADRUBE_Value(adrubeForRedefines);
									positionOfDataEltI = adrubiForRedefines;
									positionOfDataEltE = adrubeForRedefines;
									priorLengthDaI = positionOfDataEltI - priorLengthDaISave;
									priorLengthDaE = positionOfDataEltE - priorLengthDaESave;
									manageForRedefines = false;
								} else {
									if (pacDataCallMor.getUpdateTarget().trim().length() > 2)
										EY13.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value().set_NUENM_Value(
												pacDataCallMor.getUpdateTarget().substring(2, Math.min(4, pacDataCallMor.getUpdateTarget().length())));
									if (pacDataCallMor.getUpdateTarget().trim().length() > 4)
										EY13.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value().set_CORUM_Value(
												pacDataCallMor.getUpdateTarget().substring(4));
								}
							}
						}
						// grEY13 is refreshed only here. If the call has no PacDataCall extension,
						// the dad entry below pairs this key with whatever grEY13 held before.
						if (pacDCall != null) {
							EY13.set_INDIC_Value(pacDCall.getSortKey());
							grEY13 = EY13.getCompleteContentForSegment();
						}
					}
					break;
				}
				// Keyed by the description object and read back when the group line is finished.
				dad.put(kDataAggregateDescription, grCLEKY + grEY13);
			}
			Iterator<DataComponent> dataElementsOfSegment = kDataAggregateDescription.getComponents().iterator();

			// Redefines state and the starting positions are captured before the children run,
			// because children change them.
			boolean manageForRedefinesBefore = manageForRedefines;
			boolean firstTimeForRedefinesBefore = firstTimeForRedefines;
			String nameForRedefinesBefore = nameForRedefines;
			int adrubiForRedefinesBefore = adrubiForRedefines;
			int adrubeForRedefinesBefore = adrubeForRedefines;
			int positionOfDataEltIBefore = positionOfDataEltI;
			int positionOfDataEltEBefore = positionOfDataEltE;

			// Children of a named group are one level deeper, and manageForRedefines is cleared so
			// their positions advance normally.
			if (dataEltgroup) {
				currentLevel++;
				manageForRedefines = false;
			}
			while (dataElementsOfSegment.hasNext()) {
				EObject da = (EObject) dataElementsOfSegment.next();
				if (engineTraceLevel > 0) {
					String message = "caseDataAggregateDescription traitement Dataelement : " + new Date();
					traceManager.trace(KY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac",
							1, message);
				}
				doSwitch(da);			
				// After each child, numberOfDataElt and lengthOfGroup hold that child's count and
				// length: 1 and its LORUBI for an element, or the totals of a nested group.
				// Example: children of lengths 10 and 5 give a count of 2 and a length of 15.
				if (dataEltgroup) {
					numberOfDataEltForThisDAD = numberOfDataEltForThisDAD + numberOfDataElt;
					lengthOfDataEltForThisDAD = lengthOfDataEltForThisDAD + lengthOfGroup;
				}
			}
			// The level decrement and the restore of the saved state apply to every named group.
			if (dataEltgroup) {
				// Restoring the redefines state makes the group, not its children, the item that
				// redefines or is redefined. The positions are not restored, so the children's
				// advance stands.
				currentLevel--;
				manageForRedefines = manageForRedefinesBefore;
				firstTimeForRedefines = firstTimeForRedefinesBefore;
				nameForRedefines = nameForRedefinesBefore;
				adrubiForRedefines = adrubiForRedefinesBefore;
				adrubeForRedefines = adrubeForRedefinesBefore;
			}
			// Only a group whose children produced elements gets a line.
			if (dataEltgroup && numberOfDataEltForThisDAD > 0) {

				if (engineTraceLevel > 0) {
					String message = "caseDataAggregateDescription Fin : " + kDataAggregateDescription.getName()
							+ new Date();
					traceManager.trace(KY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac",
							1, message);
				}

				KY13.GREY13 copyBookDetailForDataEltGroup = copyBookLinesForDataEltGroup
						.get_GREY13_Groupe_Value();

				// The line is rebuilt from the dad entry: the first 30 characters are the key and
				// the rest is the EY13 content. An earlier entry for the same description is
				// overwritten.
				String grcleky = dad.get(kDataAggregateDescription);

				String grCleKYEY13 = dad.get(kDataAggregateDescription);
				grEY13 = grCleKYEY13.substring(30);

				copyBookLinesForDataEltGroup.set_GRCLEKY_Value(grcleky.substring(0, 30));
				copyBookLinesForDataEltGroup.set_GREY13_Value(grEY13);

				copyBookDetailForDataEltGroup.set_CORUB_Value(kDataAggregateDescription.getName());
				copyBookDetailForDataEltGroup.set_USAGEI_Value("D");

				KY13.GREY13.GRNRURE grnrure = copyBookDetailForDataEltGroup.get_GRNRURE_Groupe_Value();
				// NRUR9 holds the element count. For example, two children give "2".
				grnrure.set_NRUR9_Value(String.valueOf(numberOfDataEltForThisDAD));

				// Padded to five digits and cut from the right. For example 15 gives "00015", and
				// LORUBS keeps the last three, "015". A length above 99999 loses its leading
				// digits.
				String lengthGS = "00000" + lengthOfDataEltForThisDAD;
				String lengthGDigit = lengthGS.substring(lengthGS.length() - 5);
				copyBookDetailForDataEltGroup.set_LORUBI_Value(lengthGDigit);
				copyBookDetailForDataEltGroup.set_LORUBE_Value(lengthGDigit);
				copyBookDetailForDataEltGroup.set_LORUBS_Value(lengthGDigit.substring(2));
				copyBookDetailForDataEltGroup.set_NIVRU_Value(currentLevel);
				copyBookDetailForDataEltGroup.set_NIVRUR_Value(currentLevel);

				copyBookDetailForDataEltGroup.set_TYRUB_Value("R");

				KY13.GREY13.GRLIRUB.GRCORTOT lirub = copyBookDetailForDataEltGroup
						.get_GRLIRUB_Groupe_Value().get_GRCORTOT_Groupe_Value();
				// The label's first two characters go to CORADA and characters 2 to 4 go to
				// FILLER0. A shorter label leaves the missing part unset.
				if (kDataAggregateDescription.getLabel().length() > 1)
					lirub.set_CORADA_Value(kDataAggregateDescription.getLabel().substring(0, 2));
				if (kDataAggregateDescription.getLabel().length() > 3)
					lirub.set_FILLER0_Value(kDataAggregateDescription.getLabel().substring(2, 4));

				// Passes the positions from before the children, so a first redefining group
				// records its start, not its end.
				manageRedefines(copyBookDetailForDataEltGroup.get_CORUB_Value(), positionOfDataEltIBefore, positionOfDataEltEBefore);

				// A later redefining group sits at the base, and the running positions become the
				// base plus its length.
				if (manageForRedefines && !firstTimeForRedefines) {
					copyBookDetailForDataEltGroup.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value().set_CORUM_Value(
							nameForRedefines);
					copyBookDetailForDataEltGroup.set_ADRUBI_Value(adrubiForRedefines);
					copyBookDetailForDataEltGroup.set_ADRUBE_Value(adrubeForRedefines);

					copyBookDetailForDataEltGroup.get_GRCOFIM3_Groupe_Value().set_COFIM_Value("R*");
					positionOfDataEltI = adrubiForRedefines + copyBookDetailForDataEltGroup.get_LORUBI_Int_Value();
					positionOfDataEltE = adrubeForRedefines + copyBookDetailForDataEltGroup.get_LORUBE_Int_Value();
					manageForRedefines = false;
				}

				// The group line is added after all its children's lines, so in copyBookLines a
				// group follows its content.
				copyBookLines.add(copyBookLinesForDataEltGroup);
				dataEltgroup = false;
				// The totals are exposed to the enclosing loop through the same fields that an
				// element sets.
				lengthOfGroup = lengthOfDataEltForThisDAD;
				numberOfDataElt = numberOfDataEltForThisDAD;
				grEY13 = grEY13Save;

				// Children advanced the positions by one occurrence, so a group with REPET above 1
				// adds the remaining occurrences. Example: a 10-byte group at 21 with REPET 3
				// leaves positions at 31, which become 31 + 30 - 10 = 51.
				if (!manageForRedefines) {
					if (copyBookDetailForDataEltGroup.get_REPET_Int_Value() > 1) {
						positionOfDataEltI = positionOfDataEltI + copyBookDetailForDataEltGroup.get_LORUBI_Int_Value()
								* copyBookDetailForDataEltGroup.get_REPET_Int_Value()
								- copyBookDetailForDataEltGroup.get_LORUBI_Int_Value();
						positionOfDataEltE = positionOfDataEltE + copyBookDetailForDataEltGroup.get_LORUBE_Int_Value()
								* copyBookDetailForDataEltGroup.get_REPET_Int_Value()
								- copyBookDetailForDataEltGroup.get_LORUBE_Int_Value();
						positionOfDataEltS = positionOfDataEltS + copyBookDetailForDataEltGroup.get_LORUBS_Int_Value()
								* copyBookDetailForDataEltGroup.get_REPET_Int_Value()
								- copyBookDetailForDataEltGroup.get_LORUBS_Int_Value();
					} else {
						positionOfDataEltI = positionOfDataEltI;
					}
				}
			}
		}
	}

	/**
	 * case of Data Element
	 * @param kDataElement data element
	 */
	@SuppressWarnings("unchecked")
	public void caseDataElement(DataElement kDataElement) {
		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
		if (engineTraceLevel > 0) {
			String message = "caseDataElement: " + kDataElement.getName() + new Date();
			traceManager.trace(KY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1,
					message);
		}
		// Read by casePacDataElementDLine for CORUB and by the alias lookup below.
		currentDataElement = kDataElement;

		KY13 copyBookLinesForDataElt = new KY13();
		KY13.GRCLEKY cleKYde = copyBookLinesForDataElt.get_GRCLEKY_Groupe_Value();

		cleKYde.set_GRD1_Value("01");
		cleKYde.set_COFIC_Value(dataAggregateName.substring(0, 2));
		cleKYde.set_GRD3_Value("100");
		cleKYde.set_B2_Value(this.getDsCode());
		cleKYde.set_B3_Value("3");
		cleKYde.set_B4_Value(dataAggregateName.substring(2));

		String nbCorubValue = String.valueOf(++numberOfCorub);
		String paddedValue = "000" + nbCorubValue;
		String nbCorubDigit = paddedValue.substring(paddedValue.length() - 3);

		cleKYde.set_B7_Value(numberOfCorubS.nextString());

		// Only the first 30 characters of the complete content are kept as the key.
		copyBookLinesForDataElt.set_GRCLEKY_Value(cleKYde.getCompleteContentForSegment().substring(0, 30));

		// Fills the detail fields and advances the running positions, unless redefines are being
		// handled.
		KY13.GREY13 detailForDataElt = prepLineDataEltCpBook(copyBookLinesForDataElt, kDataElement);
		lengthOfGroup = detailForDataElt.get_LORUBI_Int_Value();

		// Tells the enclosing group loop that this child counts as one element of length LORUBI.
		numberOfDataElt = 1;
		manageRedefines(copyBookLinesForDataElt.get_GREY13_Groupe_Value().get_CORUB_Value());

		// A later redefining element is placed at the base, and the running positions become the
		// base plus its length. Its length is also added to the prior lengths.
		if (manageForRedefines && !firstTimeForRedefines) {
			copyBookLinesForDataElt.get_GREY13_Groupe_Value().get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value().set_CORUM_Value(
					nameForRedefines);
			copyBookLinesForDataElt.get_GREY13_Groupe_Value().get_GRCOFIM3_Groupe_Value().set_COFIM_Value("R*");

			copyBookLinesForDataElt.get_GREY13_Groupe_Value().set_ADRUBI_Value(adrubiForRedefines);
			copyBookLinesForDataElt.get_GREY13_Groupe_Value().set_ADRUBE_Value(adrubeForRedefines);
			positionOfDataEltI = adrubiForRedefines
					+ copyBookLinesForDataElt.get_GREY13_Groupe_Value().get_LORUBI_Int_Value();
			positionOfDataEltE = adrubeForRedefines
					+ copyBookLinesForDataElt.get_GREY13_Groupe_Value().get_LORUBE_Int_Value();
			priorLengthDaI = priorLengthDaI
					+ copyBookLinesForDataElt.get_GREY13_Groupe_Value().get_LORUBI_Int_Value();
			priorLengthDaE = priorLengthDaE
					+ copyBookLinesForDataElt.get_GREY13_Groupe_Value().get_LORUBE_Int_Value();
			manageForRedefines = false;
		}

		// NUMER is set after the redefines handling, using the number taken before
		// prepLineDataEltCpBook.
		copyBookLinesForDataElt.get_GREY13_Groupe_Value().set_NUMER_Value(nbCorubDigit);

		String libDataEltL = "";
		String libDataEltS = "";
		if (kDataElement.getLabel() != null) {
			libDataEltL = kDataElement.getLabel();
			libDataEltS = libDataEltL;

			// The short label is capped at 18 characters. For example, a 25-character label keeps
			// its first 18.
			if (kDataElement.getLabel().length() > 18) {
				libDataEltS = kDataElement.getLabel().substring(0, 18);
			}
			copyBookLinesForDataElt.get_GREY13_Groupe_Value().set_LIRUBC_Value(libDataEltS);

		}
		// Per-element reset, so G, D and L values from the previous element do not carry over.
		libCDLine = "";
		lineFormatG = false;
		lineFormatD = false;
		lineFormatL = false;
		if (DSCODE.equals("A*")) {
			boolean isSelectedDaughter = false;
			String nbCorubValue6 = String.valueOf(numberOfCorub);
			String paddedValue6 = "000000" + nbCorubValue6;
			// The current count padded to six digits. For example 7 gives "000007".
			String nbCorubDigit6 = paddedValue6.substring(paddedValue6.length() - 6);

			// The element is looked up in its model location by design id. Each reference returned
			// for it with a "parent" relation gives a referring DataElement, loaded through the
			// editor's shared resource; the last PacDataElement extension of that element supplies
			// the D lines.
			Object objS = PTModelService.getLocation(currentDataElement.getLocation()).getElement(
					currentDataElement.getDesignId(currentDataElement.getProject()));
			if (objS instanceof IPTElement) {
				IPTElement element = (IPTElement) objS;
				element.getDocument();
				// search elements referencing the current element
				String designId = currentDataElement.getDesignId(currentDataElement.getProject());
				IPTLocation location = PTModelService.getLocation(currentDataElement.getLocation());
				List<IPTReference> superReferences = PTModelService.getReferences(designId, 1);
				for (IPTReference reference : superReferences) {
					if (reference.getRelations().containsKey("parent")) {
						IPTElement superElement = location.getElement(reference.getSourceId());
						DataElement refDE = (DataElement) PTEditorService.getSharedResource(superElement.getPath());

						Iterator extensionsDE = refDE.getExtensions().iterator();
						PacDataElement PDE = null;
						while (extensionsDE.hasNext()) {
							PDE = (PacDataElement) extensionsDE.next();
						}
						Iterator<EObject> DLines = PDE.getDLines().iterator();
						numberOfDLineAlias = 0;
						String nbDLineValue = "";
						if (DLines != null) {
							while (DLines.hasNext()) {
								PacDLine pPacDLine = (PacDLine) DLines.next();
								nbDLineValue = String.valueOf(++numberOfDLineAlias);

								// An "A" D line whose description equals the current segment name
								// makes this element a selected daughter. The KE19 line names the
								// referring element in CORUB, its label in GRLIRU and the current
								// element in CORUG, with a type derived from the referring
								// element's description.
								if (pPacDLine.getLineType().equals("A")
										&& pPacDLine.getDescription().equals(dataAggregateName)) {
									isSelectedDaughter = true;
									KE19 aliasCLine = new KE19();
									aliasCLine.set_COCA_Value("C ");
									aliasCLine.get_GRCLESY_Groupe_Value().set_GRCLEKE_Value(dataAggregateName);
									aliasCLine.get_GRCLESY_Groupe_Value().get_GRB09_Groupe_Value().set_GRB2_Value(
											nbCorubDigit6);

									aliasCLine.get_GRCLESY_Groupe_Value().get_GRB09_Groupe_Value().set_B4_Value(
											currentDataElement.getName());

									aliasCLine.get_GRPR19_Groupe_Value().set_CORUB_Value(refDE.getName());

									aliasCLine.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_GRLIRU_Value(
											refDE.getLabel());
									aliasCLine.get_GRPR19_Groupe_Value().set_CORUG_Value(currentDataElement.getName());

									PacDataElementDescription pacdedDE = null;

									Iterator<DataDescriptionExtension> extensionsPar = refDE.getDataDescription().getExtensions().iterator();
									while (extensionsPar.hasNext()) {
										pacdedDE = (PacDataElementDescription) extensionsPar.next();
									}
									String type = PacTransformationDataElementType.transformDataElementType(pacdedDE.getType());
									aliasCLine.get_GRPR19_Groupe_Value().set_TYRUB_Value(type);
									aliasCopyBookLines.add(aliasCLine);

								}
								// A line of type "8" consumes the next D line. If that line has a
								// blank type and both non-blank allowed values and a description,
								// a KE22 "E" line is built. Its B9 is that line's position among
								// the D lines read; for example the third line gives "003".
								if (pPacDLine.getLineType().equals("8")) {
									if (DLines.hasNext()) {
										pPacDLine = (PacDLine) DLines.next();
										nbDLineValue = String.valueOf(++numberOfDLineAlias);

										if (pPacDLine.getLineType().equals(" ")
												&& pPacDLine.getAllowedValues().trim().length() > 0
												&& pPacDLine.getDescription().trim().length() > 0) {
											KE22 aliasELine = new KE22();
											aliasELine.set_COCA_Value("E ");
											aliasELine.get_GRCLESY_Groupe_Value().set_GRCLEKE_Value(dataAggregateName);
											aliasELine.get_GRCLESY_Groupe_Value().get_GRB09_Groupe_Value().set_GRB2_Value(
													nbCorubDigit6);
											aliasELine.get_GRCLESY_Groupe_Value().get_GRB09_Groupe_Value().set_B4_Value(
													currentDataElement.getName());
											aliasELine.get_GRCLESY_Groupe_Value().get_GRB09_Groupe_Value().get_GRB67_Groupe_Value().set_GRB6_Value(
													"E");
											aliasELine.get_GRCLESY_Groupe_Value().get_GRB09_Groupe_Value().set_GRB8_Value(
													refDE.getName());

											String paddedDLineValue = "000" + nbDLineValue;
											String nbDLineDigit = paddedDLineValue.substring(paddedDLineValue
													.length() - 3);
											aliasELine.get_GRCLESY_Groupe_Value().get_GRB09_Groupe_Value().set_GRB9_Value(
													String.valueOf(nbDLineDigit));
											aliasELine.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_TYCOD_Value(
													"8");
											aliasELine.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_VALRU_Value(
													pPacDLine.getAllowedValues());
											aliasELine.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_GRSIGNI_Value(
													pPacDLine.getDescription());
											aliasCopyBookLines.add(aliasELine);

										}
									}
								}
							}
						}
					}
				}
			}

			// Without a matching "A" line, the KE19 line describes the current element itself.
			if (!isSelectedDaughter) {
				KE19 aliasCLine = new KE19();
				aliasCLine.set_COCA_Value("C ");
				aliasCLine.get_GRCLESY_Groupe_Value().set_GRCLEKE_Value(dataAggregateName);
				aliasCLine.get_GRCLESY_Groupe_Value().get_GRB09_Groupe_Value().set_GRB2_Value(nbCorubDigit6);

				aliasCLine.get_GRCLESY_Groupe_Value().get_GRB09_Groupe_Value().set_B4_Value(
						currentDataElement.getName());

				aliasCLine.get_GRPR19_Groupe_Value().set_CORUB_Value(currentDataElement.getName());

				aliasCLine.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_GRLIRU_Value(
						currentDataElement.getLabel());

				PacDataElementDescription pacdedDElt = null;
				Iterator<DataDescriptionExtension> extensionsPar = currentDataElement.getDataDescription().getExtensions().iterator();
				while (extensionsPar.hasNext()) {
					pacdedDElt = (PacDataElementDescription) extensionsPar.next();
				}
				String type = PacTransformationDataElementType.transformDataElementType(pacdedDElt.getType());
				aliasCLine.get_GRPR19_Groupe_Value().set_TYRUB_Value(type);

				aliasCopyBookLines.add(aliasCLine);
			}
		}
		if (PIATYP.equals("DC3")) {
			Iterator<RadicalEntityExtension> extensionsPar = null;
			PacDataElementDescription pacded = null;
			Iterator<DataDescriptionExtension> extensionsD = kDataElement.getDataDescription().getExtensions().iterator();
			while (extensionsD.hasNext()) {
				pacded = (PacDataElementDescription) extensionsD.next();
			}
			// When the element's own label is blank, its parent's label fills both the long and
			// the short label.
			if (pacded.getParent() != null) {
				DataElement parentDataElement = pacded.getParent();
				if (libDataEltL.trim().length() < 1 && parentDataElement.getLabel() != null) {
					libDataEltL = parentDataElement.getLabel();
					libDataEltS = libDataEltL;

					if (libDataEltL.length() > 18) {
						libDataEltS = libDataEltL.substring(0, 18);
					}
					copyBookLinesForDataElt.get_GREY13_Groupe_Value().set_LIRUBC_Value(libDataEltS);

				}
			}
			copyBookDEDLineC = new KY1C();
			KY1C.GRCLEKY cleKYdeC = copyBookDEDLineC.get_GRCLEKY_Groupe_Value();

			cleKYdeC.set_GRD1_Value("01");
			cleKYdeC.set_COFIC_Value(dataAggregateName.substring(0, 2));
			cleKYdeC.set_GRD3_Value("100");
			cleKYdeC.set_B2_Value(this.getDsCode());
			cleKYdeC.set_B3_Value("3");
			cleKYdeC.set_B4_Value(dataAggregateName.substring(2));

			// currentString reuses the B7 key just given to this element's KY13 line, so the KY1C
			// line and any KY22 lines share it.
			cleKYdeC.set_B7_Value(numberOfCorubS.currentString);
			cleKYdeC.set_TYLIG_Value("C");

			copyBookDEDLineC.set_GRCLEKY_Value(cleKYdeC.getCompleteContentForSegment().substring(0, 30));

			// Unlike LIRUBC, GRLIRU keeps the full label.
			copyBookDEDLineC.set_GRLIRU_Value(libDataEltL);
			// Each PacDataElement extension goes through casePacDataElement to
			// casePacDataElementDLine. That fills G and D values into copyBookDEDLineC and adds
			// KY22 lines at once, so they come before this KY1C and KY13 line in the list.
			extensionsPar = kDataElement.getExtensions().iterator();
			while (extensionsPar.hasNext()) {
				PacDataElement pacdedPDE;
				pacdedPDE = (PacDataElement) extensionsPar.next();
				doSwitch(pacdedPDE);
			}
			// The parent's D lines are visited too. The lineFormat flags keep any G, D or L value
			// already taken from the element, and the parent's blank-type lines add KY22 lines
			// numbered again from 001.
			if (pacded.getParent() != null) {
				if(!lineFormatD || !lineFormatG || !lineFormatL) {
					DataElement parentDataElement = pacded.getParent();
					extensionsPar = parentDataElement.getExtensions().iterator();
					while (extensionsPar.hasNext()) {
						PacDataElement pacdedPDE;
						pacdedPDE = (PacDataElement) extensionsPar.next();
						doSwitch(pacdedPDE);
					}
				}
			}

			// For DC3 the order is: the KY22 lines, then the KY1C line, then the element's KY13
			// line.
			copyBookLines.add(copyBookDEDLineC);
		}
		// A non-blank L line description overrides the 18-character label and is not cut here.
		if (libCDLine.trim().length() > 0)
			copyBookLinesForDataElt.get_GREY13_Groupe_Value().set_LIRUBC_Value(libCDLine);

		copyBookLines.add(copyBookLinesForDataElt);
	}

	/**
	 * case of alpha description
	 * @param kDataElementDescription data element description
	 */
	public void caseDataElementDescription(DataElementDescription kDataElementDescription) {

		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
		if (engineTraceLevel > 0) {
			String message = "caseDataElementDescription: " + kDataElementDescription.getName() + new Date();
			traceManager.trace(KY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1,
					message);
		}

		KY13 copyBookLinesForDataElt = new KY13();
		KY13.GRCLEKY cleKYde = copyBookLinesForDataElt.get_GRCLEKY_Groupe_Value();

		cleKYde.set_GRD1_Value("01");
		cleKYde.set_COFIC_Value(dataAggregateName.substring(0, 2));
		cleKYde.set_GRD3_Value("100");
		cleKYde.set_B2_Value(this.getDsCode());
		cleKYde.set_B3_Value("3");
		cleKYde.set_B4_Value(dataAggregateName.substring(2));

		String nbCorubValue = String.valueOf(++numberOfCorub);
		String paddedValue = "000" + nbCorubValue;
		String nbCorubDigit = paddedValue.substring(paddedValue.length() - 3);

		cleKYde.set_B7_Value(numberOfCorubS.nextString());

		copyBookLinesForDataElt.set_GRCLEKY_Value(cleKYde.getCompleteContentForSegment().substring(0, 30));

		// Builds the line for a description that has no element definition. Its input and output
		// lengths are forced to the internal length.
		KY13.GREY13 detailForDataElt = prepLineDataEltNODefinedCpBook(copyBookLinesForDataElt,
				kDataElementDescription);
		lengthOfGroup = detailForDataElt.get_LORUBI_Int_Value();

		numberOfDataElt = 1;
		manageRedefines(copyBookLinesForDataElt.get_GREY13_Groupe_Value().get_CORUB_Value());
		// Same base placement as for a defined element, but the prior lengths are not increased
		// here.
		if (manageForRedefines && !firstTimeForRedefines) {
			copyBookLinesForDataElt.get_GREY13_Groupe_Value().get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value().set_CORUM_Value(
					nameForRedefines);
			copyBookLinesForDataElt.get_GREY13_Groupe_Value().set_ADRUBI_Value(adrubiForRedefines);
			copyBookLinesForDataElt.get_GREY13_Groupe_Value().set_ADRUBE_Value(adrubeForRedefines);

			positionOfDataEltI = adrubiForRedefines
					+ copyBookLinesForDataElt.get_GREY13_Groupe_Value().get_LORUBI_Int_Value();
			positionOfDataEltE = adrubeForRedefines
					+ copyBookLinesForDataElt.get_GREY13_Groupe_Value().get_LORUBE_Int_Value();
			manageForRedefines = false;
		}

		copyBookLinesForDataElt.get_GREY13_Groupe_Value().set_NUMER_Value(nbCorubDigit);

		String labelDEL = null;
		String labelDES = null;
		// The label comes from the description's owner and is capped at 18 characters for LIRUBC.
		if (kDataElementDescription.getOwner().getLabel() != null) {
			labelDEL = kDataElementDescription.getOwner().getLabel();
			labelDES = labelDEL;

			if (kDataElementDescription.getOwner().getLabel().length() > 18) {
				labelDES = kDataElementDescription.getOwner().getLabel().substring(0, 18);
			}
			copyBookLinesForDataElt.get_GREY13_Groupe_Value().set_LIRUBC_Value(labelDES);

		}

		// Here the KY13 line precedes its KY1C line, the reverse of the defined-element order. The
		// KY1C line is built whatever PIATYP is.
		copyBookLines.add(copyBookLinesForDataElt);

		copyBookDEDLineC = new KY1C();
		KY1C.GRCLEKY cleKYdeC = copyBookDEDLineC.get_GRCLEKY_Groupe_Value();

		cleKYdeC.set_GRD1_Value("01");
		cleKYdeC.set_COFIC_Value(dataAggregateName.substring(0, 2));
		cleKYdeC.set_GRD3_Value("100");
		cleKYdeC.set_B2_Value(this.getDsCode());
		cleKYdeC.set_B3_Value("3");
		cleKYdeC.set_B4_Value(dataAggregateName.substring(2));

		cleKYdeC.set_B7_Value(numberOfCorubS.currentString);
		cleKYdeC.set_TYLIG_Value("C");

		copyBookDEDLineC.set_GRCLEKY_Value(cleKYdeC.getCompleteContentForSegment().substring(0, 30));
		if (labelDEL != null)
			copyBookDEDLineC.set_GRLIRU_Value(labelDEL);
		copyBookLines.add(copyBookDEDLineC);
	}

	/**
	 * Data Filler
	 * @param kDataFiller data filler
	 */
	public void caseFiller(Filler kDataFiller) {

		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
		if (engineTraceLevel > 0) {
			String message = "caseDataElement: " + "kDataFiller" + new Date();
			traceManager.trace(KY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1,
					message);
		}

		KY13 copyBookLinesForDataElt = new KY13();
		KY13.GRCLEKY cleKYde = copyBookLinesForDataElt.get_GRCLEKY_Groupe_Value();

		cleKYde.set_GRD1_Value("01");
		cleKYde.set_COFIC_Value(dataAggregateName.substring(0, 2));
		cleKYde.set_GRD3_Value("100");
		cleKYde.set_B2_Value(this.getDsCode());
		cleKYde.set_B3_Value("3");
		cleKYde.set_B4_Value(dataAggregateName.substring(2));

		String nbCorubValue = String.valueOf(++numberOfCorub);
		String paddedValue = "000" + nbCorubValue;
		String nbCorubDigit = paddedValue.substring(paddedValue.length() - 3);

		cleKYde.set_B7_Value(numberOfCorubS.nextString());

		copyBookLinesForDataElt.set_GRCLEKY_Value(cleKYde.getCompleteContentForSegment().substring(0, 30));

		// Fills the filler's detail from its own PacFiller extension and cardinality, not from the
		// current data call.
		KY13.GREY13 detailForDataElt = prepLineFillerCpBook(copyBookLinesForDataElt, kDataFiller);
		lengthOfGroup = detailForDataElt.get_LORUBI_Int_Value();

		numberOfDataElt = 1;
		manageRedefines(copyBookLinesForDataElt.get_GREY13_Groupe_Value().get_CORUB_Value());
		// Same base placement as for a defined element, including the addition to the prior
		// lengths.
		if (manageForRedefines && !firstTimeForRedefines) {
			copyBookLinesForDataElt.get_GREY13_Groupe_Value().get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value().set_CORUM_Value(
					nameForRedefines);

			copyBookLinesForDataElt.get_GREY13_Groupe_Value().set_ADRUBI_Value(adrubiForRedefines);
			copyBookLinesForDataElt.get_GREY13_Groupe_Value().set_ADRUBE_Value(adrubeForRedefines);
			positionOfDataEltI = adrubiForRedefines
					+ copyBookLinesForDataElt.get_GREY13_Groupe_Value().get_LORUBI_Int_Value();
			positionOfDataEltE = adrubeForRedefines
					+ copyBookLinesForDataElt.get_GREY13_Groupe_Value().get_LORUBE_Int_Value();
			priorLengthDaI = priorLengthDaI
					+ copyBookLinesForDataElt.get_GREY13_Groupe_Value().get_LORUBI_Int_Value();
			priorLengthDaE = priorLengthDaE
					+ copyBookLinesForDataElt.get_GREY13_Groupe_Value().get_LORUBE_Int_Value();
			manageForRedefines = false;
		}

		copyBookLinesForDataElt.get_GREY13_Groupe_Value().set_NUMER_Value(nbCorubDigit);

		copyBookLines.add(copyBookLinesForDataElt);
	}

	/**
	 * case of union : processed only for selected aggregate.
	 * @param kDataUnion data union
	 */
	public void caseDataUnion(DataUnion kDataUnion) {

		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
		if (engineTraceLevel > 0) {
			String message = "caseDataUnion: " + kDataUnion.getName() + " - " + kDataUnion.getLabel() + " "
					+ new Date();
			traceManager.trace(KY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1,
					message);
		}
		// A union adds no line of its own; its description handles the redefining components.
		doSwitch(kDataUnion.getDataDescription());
	}

	/**
	 * case of union description : processed only for selected aggregate.
	 * @param kDataUnionDescription description of data union
	 */
	@SuppressWarnings("unchecked")
	public void caseDataUnionDescription(DataUnionDescription kDataUnionDescription) {

		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
		if (engineTraceLevel > 0) {
			String message = "caseDataUnionDescription: " + kDataUnionDescription.getName() + " - "
					+ kDataUnionDescription.getLabel() + " " + new Date();
			traceManager.trace(KY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1,
					message);
		}
		// Cleared first, then set for each component. Only the first component has
		// firstTimeForRedefines true, so only it records the base. Example with two data elements
		// of lengths 10 and 4 from position 21: both get ADRUBI 21, and the running position ends
		// at 25.
		manageForRedefines = false;
		Iterator dataComponents = kDataUnionDescription.getRedefines().iterator();
		int i = 0;
		while (dataComponents.hasNext()) {
			i++;
			manageForRedefines = true;
			if (i == 1)
				firstTimeForRedefines = true;

			DataComponent aDataComponent = (DataComponent) dataComponents.next();
			doSwitch(aDataComponent);
			// Cleared after each component, so later ones see a recorded base.
			firstTimeForRedefines = false;

		}
	}

	/**
	 * switches on PB objects
	 * @param classifierID identifier of the current object
	 * @param theEObject the current EObject
	 */
	protected void doSwitchPB(int classifierID, EObject theEObject) {
		// Cases use the PacbasePackage classifier constants. Data call "more" lines are accepted
		// but produce nothing.
		switch (classifierID) {

			case PacbasePackage.PAC_LIBRARY: {
				PacLibrary pacbaseObject = (PacLibrary) theEObject;
				casePacLibrary(pacbaseObject);
				break;
			}
			case PacbasePackage.PAC_DATA_ELEMENT: {
				PacDataElement pacbaseObject = (PacDataElement) theEObject;
				casePacDataElement(pacbaseObject);
				break;
			}
			case PacbasePackage.PAC_GLINE: {
				PacGLine pacbaseObject = (PacGLine) theEObject;
				casePacGLine(pacbaseObject);
				break;
			}
			case PacbasePackage.PAC_DLINE: {
				PacDLine pacbaseObject = (PacDLine) theEObject;
				casePacDataElementDLine(pacbaseObject);
				break;
			}

			case PacbasePackage.PAC_DATA_CALL: {
				PacDataCall pacbaseObject = (PacDataCall) theEObject;
				casePacDataCall(pacbaseObject);
				break;
			}
			case 3: {
				PacDataCallMore more = (PacDataCallMore) theEObject;
				break;
			}
			case PacbasePackage.PAC_DATA_CALL_MORE: {
				PacDataCallMore more = (PacDataCallMore) theEObject;
				break;
			}
			default:
				// Unhandled kinds are only traced, when the trace level is above 0.
				PTTraceManager traceManager = PTTraceManager.getInstance();
				int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
				if (engineTraceLevel > 0) {
					String message = "Pacbase case not defined: " + theEObject.getClass().toString() + " "
							+ new Date();
					traceManager.trace(KY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac",	1, message);
				}
				break;
		}
	}

	/**
	 * case of Pacbase library
	 * @param aPacLibrary Pacbase library
	 */
	private void casePacLibrary(PacLibrary aPacLibrary) {

		KY01 copyBookLibrary = new KY01();
		// prepLineForLibrary fills the whole record. The key and the name and label lines below
		// set the same values again.
		copyBookLibrary = prepLineForLibrary(copyBookLibrary, aPacLibrary);
		KY01.GRCLEKY cleKY = copyBookLibrary.get_GRCLEKY_Groupe_Value();
		cleKY.set_GRD1_Value("01");
		KY01.GRPR01 ky01PR01 = copyBookLibrary.get_GRPR01_Groupe_Value();
		KY01.GRPR01.GRNOBIB7 ky01NOBIB7 = ky01PR01.get_GRNOBIB7_Groupe_Value();
		ky01NOBIB7.set_APPLI_Value(aPacLibrary.getName());
		ky01NOBIB7.set_LIBIB_Value(aPacLibrary.getLabel());

		// The library line is appended wherever the library is visited in the traversal.
		copyBookLines.add(copyBookLibrary);
	}

	/**
	 * case of data call, processed only for selected aggegate 
	 * @param pPacDataCall data call
	 */

	public void casePacDataCall(PacDataCall pPacDataCall) {

		pPacDataCall.getClassControl();
		// Each more line is dispatched; doSwitchPB accepts PacDataCallMore and generates nothing
		// for it.
		Iterator<EObject> moreLines = pPacDataCall.getMoreLines().iterator();
		if (moreLines != null) {
			
			while (moreLines.hasNext()) {
				doSwitch(moreLines.next());
			}
		}
	}

	/**
	 * case of data element 
	 * @param pPacDataElement data element to be processed
	 */
	public void casePacDataElement(PacDataElement pPacDataElement) {
		//Execute processing for DLine Entity
		Iterator<EObject> DLines = pPacDataElement.getDLines().iterator();
		// Restarts KY22 numbering at 001 for each extension visited, including the parent's.
		numberOfDLine = 0;

		if (DLines != null) {
			while (DLines.hasNext()) {
				doSwitch(DLines.next());
			}
		}
	}

	/**
	 * process gline
	 * @param pPacGLine gline pacbase object
	 */
	private void casePacGLine(PacGLine pPacGLine) {
		// Only "A" G/C lines give a KE3V alias line. GRB9 numbers them per segment, and DOCAP and
		// GRSYNGR take the line type and description.
		if (pPacGLine.getLineType().equals("A")) {
			KE3V aliasGCLine = new KE3V();

			aliasGCLine.set_COCA_Value("V3");
			aliasGCLine.get_GRCLESY_Groupe_Value().set_GRCLEKE_Value(dataAggregateName);

			String nbDLineValue = String.valueOf(++numberOfGCLine);
			String paddedValue = "000" + nbDLineValue;
			String nbDLineDigit = paddedValue.substring(paddedValue.length() - 3);

			aliasGCLine.get_GRCLESY_Groupe_Value().get_GRB09_Groupe_Value().set_GRB9_Value(nbDLineDigit);

			aliasGCLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().set_DOCAP_Value(
					pPacGLine.getLineType());
			aliasGCLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRDEBLIB_Groupe_Value().set_GRSYNGR_Value(
					pPacGLine.getDescription());

			aliasCopyBookLines.add(aliasGCLine);
		}
	}

	/**
	 * DLine processing according to modelling type.
	 * @param pPacDLine Pacbase DLine object
	 */
	private void casePacDataElementDLine(PacDLine pPacDLine) {

		// L, G and D lines each count once per element; the first one met wins. G and D write into
		// the KY1C line created by caseDataElement.
		if (!lineFormatL && pPacDLine.getLineType().equals("L")) {
			libCDLine = pPacDLine.getDescription();
			lineFormatL = true;
		}
		if (!lineFormatG && pPacDLine.getLineType().equals("G")) {
			copyBookDEDLineC.set_TYOBJG_Value(pPacDLine.getDescription());
			lineFormatG = true;
		}

		if (!lineFormatD && pPacDLine.getLineType().equals("D")) {
			copyBookDEDLineC.set_VALRU_Value(pPacDLine.getAllowedValues());
			lineFormatD = true;
		}

		// A blank line type produces a KY22 "E" line. It shares the element's B7 key and has its
		// own three-digit line number, for example "001" for the first.
		if (pPacDLine.getLineType().trim().length() < 1) {
			KY22 copyBookDEDLine = new KY22();
			KY22.GRCLEKY cleKYde = copyBookDEDLine.get_GRCLEKY_Groupe_Value();

			cleKYde.set_GRD1_Value("01");
			cleKYde.set_COFIC_Value(dataAggregateName.substring(0, 2));
			cleKYde.set_GRD3_Value("100");
			cleKYde.set_B2_Value(this.getDsCode());
			cleKYde.set_B3_Value("3");
			cleKYde.set_B4_Value(dataAggregateName.substring(2));

			cleKYde.set_B7_Value(numberOfCorubS.currentString);

			cleKYde.set_TYLIG_Value("E");

			String nbDLineValue = String.valueOf(++numberOfDLine);
			String paddedValue = "000" + nbDLineValue;
			String nbDLineDigit = paddedValue.substring(paddedValue.length() - 3);

			cleKYde.set_B9_Value(String.valueOf(nbDLineDigit));

			copyBookDEDLine.set_GRCLEKY_Value(cleKYde.getCompleteContentForSegment().substring(0, 30));

			KY22.GRPR22.GRENREG ky22enreg = copyBookDEDLine.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value();

			// CORUB comes from currentDataElement, so a data element must have been visited first.
			ky22enreg.get_GRI22_Groupe_Value().set_CORUB_Value(currentDataElement.getName());
			ky22enreg.get_GRI22_Groupe_Value().set_NULIG_Value(nbDLineDigit);
			// The remaining fields, including the bounds parsed from the allowed values, are
			// filled by formatKY22.
			formatKY22(pPacDLine, ky22enreg);

			copyBookLines.add(copyBookDEDLine);
		}
	}

	public List getCopyBookLines() {
		// Returns the field itself, so later visits keep adding to the list the caller holds.
		return copyBookLines;
	}

	public List getAliasCopyBookLines() {
		return aliasCopyBookLines;
	}

	void setPiaTyp(String piaTyp) {

		PIATYP = piaTyp;
	}

	String getPiaTyp() {
		return PIATYP;
	}

	void setDsCode(String dsCode) {

		DSCODE = dsCode;
	}

	String getDsCode() {
		return DSCODE;
	}

	void setExtnam(String extNam) {
		if (extNam != null) {
			EXTNAM = extNam;
		} else {
			EXTNAM = "";
		}
	}

	String getExtnam() {
		return EXTNAM;
	}

	void setDesLoc(String desloc) {

		DESLOC = desloc;
	}

	String getDesLoc() {
		return DESLOC;
	}

	void setCobTyp(String cobTyp) {

		COBTYP = cobTyp;
	}

	String getCobTyp() {
		return COBTYP;
	}

	void setForTyp(String forTyp) {

		FORTYP = forTyp;
	}

	String getForTyp() {
		return FORTYP;
	}

	void setRecTyp(String recTyp) {

		RECTYP = recTyp;
	}

	String getRecTyp() {
		return RECTYP;
	}

	void setLevNum(String levNum) {

		LEVNUM = levNum;
	}

	String getLevNum() {
		return LEVNUM;
	}

	void setSegSel(String segSel) {
		if (segSel != null) {
			SEGSEL = segSel;
		} else {
			SEGSEL = "";
		}

	}

	String getSegSel() {
		return SEGSEL;
	}

	/**
	 * First lines of the CopyBook KY1A LIBED filed
	 * @param copyBookLinesForDataStruct structure data to copy into KY1A
	 */
	void setLine11CpBook(KY1A copyBookLinesForDataStruct) {

		// Builds "PIATYP=x,DSCODE=y,EXTNAM=z,DSLOC=w", leaving out null parts. If PIATYP is null
		// the text starts with a comma.
		String valLibeds = "";

		if (this.getPiaTyp() != null) {
			String valPiatyp = "PIATYP=".concat(this.getPiaTyp());
			valLibeds = valLibeds.concat(valPiatyp);
		}

		if (this.getDsCode() != null) {
			String valDscode = ",DSCODE=".concat(this.getDsCode());
			valLibeds = valLibeds.concat(valDscode);
		}

		if (this.getExtnam() != null) {
			String valExtnam = ",EXTNAM=".concat(this.getExtnam());
			valLibeds = valLibeds.concat(valExtnam);
		}

		if (this.getDesLoc() != null) {
			String valDesloc = ",DSLOC=".concat(this.getDesLoc());
			valLibeds = valLibeds.concat(valDesloc);
		}

		copyBookLinesForDataStruct.set_LIBEDS_Value(valLibeds);

	}

	/**
	 * First lines of the CopyBook KY1A LIBED filed
	 * @param copyBookLinesForDataStruct structure data to copy into KY1A
	 */
	void setLine12CpBook(KY1A copyBookLinesForDataStruct) {

		// Builds "COBTYP=x,FORTYP=y,RECTYP=z" the same way.
		String valLibeds = "";

		if (this.getCobTyp() != null) {
			String valCobtyp = "COBTYP=".concat(this.getCobTyp());
			valLibeds = valLibeds.concat(valCobtyp);
		}

		if (this.getForTyp() != null) {
			String valFortyp = ",FORTYP=".concat(this.getForTyp());
			valLibeds = valLibeds.concat(valFortyp);
		}

		if (this.getRecTyp() != null) {
			String valRectyp = ",RECTYP=".concat(this.getRecTyp());
			valLibeds = valLibeds.concat(valRectyp);
		}

		copyBookLinesForDataStruct.set_LIBEDS_Value(valLibeds);

	}

	/**
	 * First lines of the CopyBook KY1A LIBED filed
	 * @param copyBookLinesForDataStruct structure data to copy into KY1A
	 */
	void setLine13CpBook(KY1A copyBookLinesForDataStruct) {

		// Builds "LEVNUM=x,SEGSEL=y"; after setSegSel, SEGSEL is never null.
		String valLibeds = "";

		if (this.getLevNum() != null) {
			String valLevnum = "LEVNUM=".concat(this.getLevNum());
			valLibeds = valLibeds.concat(valLevnum);
		}

		if (this.getSegSel() != null) {
			String valSegsel = ",SEGSEL=".concat(this.getSegSel());
			valLibeds = valLibeds.concat(valSegsel);
		}

		copyBookLinesForDataStruct.set_LIBEDS_Value(valLibeds);

	}

	/**
	 * Second lines of the CopyBook KY1A LIBED field
	 * @param copyBookLinesForDataStruct2 structure data to copy into KY1A
	 */
	void setLine2CpBook(KY1A copyBookLinesForDataStruct2) {

		// Copies the raw parameter values into their own fields, where the first three header
		// lines hold them as text.
		copyBookLinesForDataStruct2.set_COFCB_Value(this.getDsCode());
		copyBookLinesForDataStruct2.set_GRNOEXT_Value(this.getExtnam());
		copyBookLinesForDataStruct2.set_GREMPLA_Value(this.getDesLoc());
		copyBookLinesForDataStruct2.set_VARIA_Value(this.getCobTyp());
		copyBookLinesForDataStruct2.set_TYPIC_Value(this.getForTyp());
		copyBookLinesForDataStruct2.set_TYDES_Value(this.getRecTyp());
		copyBookLinesForDataStruct2.set_NIVEN_Value(this.getLevNum());
		copyBookLinesForDataStruct2.set_GRGROUP_Value(this.getSegSel());
		if (PIATYP.equals("DC3")) {
			copyBookLinesForDataStruct2.set_OPTION_Value("3");
		}

		KY1A.GRCLEKY cleKY = copyBookLinesForDataStruct2.get_GRCLEKY_Groupe_Value();

		// Reads the line number and COFIC back from the key, so the caller must fill the key
		// before this call.
		copyBookLinesForDataStruct2.set_GRWSGENE_Value(String.valueOf(cleKY.get_GRD3_Groupe_Value().get_NULIG_Value())
				+ cleKY.get_COFIC_Value());
	}

	/**
	 * prepare entity line for copybook; manages only the entity name field
	 * and the data content field
	 * @param copyBookLineForDataElt New alpha Line 
	 * @param kDataElement dataelement source
	 */
	private KY13.GREY13 prepLineDataEltCpBook(KY13 copyBookLineForDataElt, DataElement kDataElement) {

		// Default init
		KY13.GREY13 copyBookDetailForDataElt = copyBookLineForDataElt.get_GREY13_Groupe_Value();
		copyBookDetailForDataElt.set_CORUB_Value(kDataElement.getName()); // Control needed for size <= 30

		// REPET is the last three digits of the current call's maximum cardinality, so
		// currentDataCall must already be set.
		String repetS = "000" + currentDataCall.getMaximumCardinality();
		String repetDigit = repetS.substring(repetS.length() - 3);

		copyBookDetailForDataElt.set_REPET_Value(repetDigit);

		KY13.GREY13.GRNRURE grnrure = copyBookDetailForDataElt.get_GRNRURE_Groupe_Value();
		grnrure.set_NRUR9_Value("00");

		if (currentDataCall != null) {
			List extensions = ((DataComponent) currentDataCall).getExtensions();
			// Applies the first PacDataCall extension's sort key, presence checks and update
			// target.
			updateDataCall(extensions, copyBookDetailForDataElt, kDataElement.getName());
		}

		// Sets pictures, lengths, type and start addresses, and advances the running positions.
		if (kDataElement.getDataDescription() != null)
			initFromDataDescrOfDataDef(kDataElement.getDataDescription(), copyBookDetailForDataElt);

		copyBookDetailForDataElt.set_NIVRU_Value(currentLevel);
		copyBookDetailForDataElt.set_NIVRUR_Value(currentLevel);
		// VARIA comes from each PacDataElement extension's COBOL type name without its first
		// character; the last extension wins.
		Iterator extensionsA = kDataElement.getExtensions().iterator();
		while (extensionsA.hasNext()) {
			PacDataElement pde = (PacDataElement) extensionsA.next();
			String variant = pde.getGenerationParameter().getCobolType().getName().substring(1);
			copyBookLineForDataElt.set_VARIA_Value(variant);
		}
		return copyBookDetailForDataElt;
	}

	/**
	 * prepare l line for element without DE definition for copybook; manages only the entity name field
	 * and the data content field
	 * @param copyBookLineForDataElt New alpha Line 
	 * @param DEDescription data element description source
	 */
	private KY13.GREY13 prepLineDataEltNODefinedCpBook(KY13 copyBookLineForDataElt,
	                                                     DataElementDescription DEDescription) {

		// Default init
		KY13.GREY13 copyBookDetailForDataElt = copyBookLineForDataElt.get_GREY13_Groupe_Value();

		copyBookDetailForDataElt.set_CORUB_Value(DEDescription.getName()); // Control needed for size <= 30

		String repetS = "000" + currentDataCall.getMaximumCardinality();
		String repetDigit = repetS.substring(repetS.length() - 3);

		copyBookDetailForDataElt.set_REPET_Value(repetDigit);

		KY13.GREY13.GRNRURE grnrure = copyBookDetailForDataElt.get_GRNRURE_Groupe_Value();
		grnrure.set_NRUR9_Value("00");

		if (currentDataCall != null) {
			List extensions = ((DataComponent) currentDataCall).getExtensions();
			// The owner's name is passed as the default CORUM, since a description has no element
			// of its own.
			updateDataCall(extensions, copyBookDetailForDataElt, DEDescription.getOwner().getName());
		}

		if (DEDescription != null) {
			initFromDataDescrOfDataDef(DEDescription, copyBookDetailForDataElt);
			// The input and output lengths are set equal to the internal length.
			copyBookDetailForDataElt.set_LORUBE_Value(copyBookDetailForDataElt.get_LORUBI_Value());
			copyBookDetailForDataElt.set_LORUBS_Value(copyBookDetailForDataElt.get_LORUBI_Value());
			// initFromDataDescrOfDataDef has advanced the positions once; E and S, whose lengths are
			// now the internal one, end where I does.
			positionOfDataEltE = copyBookDetailForDataElt.get_ADRUBE_Int_Value() + positionOfDataEltI - copyBookDetailForDataElt.get_ADRUBI_Int_Value();
			positionOfDataEltS = copyBookDetailForDataElt.get_ADRUBS_Int_Value() + positionOfDataEltI - copyBookDetailForDataElt.get_ADRUBI_Int_Value();
		}

		copyBookDetailForDataElt.set_NIVRU_Value(currentLevel);
		copyBookDetailForDataElt.set_NIVRUR_Value(currentLevel);

		return copyBookDetailForDataElt;
	}

	/**
	 * prepare data filler line
	 * @param copyBookLineForDataElt Original Line 
	 * @param kFiller data filler
	 */
	private KY13.GREY13 prepLineFillerCpBook(KY13 copyBookLineForDataElt, Filler kFiller) {

		// Default init

		KY13.GREY13 copyBookDetailForFiller = copyBookLineForDataElt.get_GREY13_Groupe_Value();

		copyBookDetailForFiller.set_CORUB_Value("FILLER"); // Control needed for size <= 30

		KY13.GREY13.GRNRURE grnrure = copyBookDetailForFiller.get_GRNRURE_Groupe_Value();
		grnrure.set_NRUR9_Value("00");
		PacFiller pacfil = null;
		// Every extension is cast to PacFiller and the last one is used, so a filler needs at
		// least one.
		Iterator<DataComponentExtension> extensions = kFiller.getExtensions().iterator();
		while (extensions.hasNext()) {
			pacfil = (PacFiller) extensions.next();
		}
		// Cardinality comes from the filler itself, with its last three digits kept.
		String repetS = "000" + kFiller.getMaximumCardinality();
		String repetDigit = repetS.substring(repetS.length() - 3);

		copyBookDetailForFiller.set_REPET_Value(repetDigit);

		// One format value fills the internal, input and output pictures.
		copyBookDetailForFiller.set_PICTUI_Value(String.valueOf(pacfil.getFormat()));
		copyBookDetailForFiller.set_PICTUE_Value(String.valueOf(pacfil.getFormat()));
		KY13.GREY13.GRPICTU grPictu = copyBookDetailForFiller.get_GRPICTU_Groupe_Value();
		KY13.GREY13.GRPICTU.GRPICTUA grPictuA = grPictu.get_GRPICTUA_Groupe_Value();
		grPictuA.set_PICTUS_Value(String.valueOf(pacfil.getFormat()));

		copyBookDetailForFiller.set_USAGEI_Value(pacfil.getUsage().getLiteral().substring(1));

		// The filler's length is padded to five digits for LORUBI and LORUBE, and LORUBS keeps the
		// last three. For example 8 gives "00008" and "008".
		String lorubiS = "00000" + kFiller.getLength();
		String lorubDigit = lorubiS.substring(lorubiS.length() - 5);

		copyBookDetailForFiller.set_LORUBI_Value(lorubDigit);
		copyBookDetailForFiller.set_LORUBE_Value(lorubDigit);
		copyBookDetailForFiller.set_LORUBS_Value(lorubDigit.substring(2));

		copyBookDetailForFiller.set_NIVRU_Value(currentLevel);
		copyBookDetailForFiller.set_NIVRUR_Value(currentLevel);

		copyBookDetailForFiller.set_TYRUB_Value("R");
		copyBookDetailForFiller.set_ADRUBI_Value(positionOfDataEltI);
		copyBookDetailForFiller.set_ADRUBE_Value(positionOfDataEltE);
		copyBookDetailForFiller.set_ADRUBS_Value(positionOfDataEltS);

		// Positions advance by length times REPET when REPET is above 1, otherwise by length.
		// Example: length 8 with REPET 4 from 11 gives 43. Nothing advances while
		// manageForRedefines is true.
		if (!manageForRedefines) {
			if (copyBookDetailForFiller.get_REPET_Int_Value() > 1) {
				positionOfDataEltI = positionOfDataEltI + copyBookDetailForFiller.get_LORUBI_Int_Value()
						* copyBookDetailForFiller.get_REPET_Int_Value();
				positionOfDataEltE = positionOfDataEltE + copyBookDetailForFiller.get_LORUBE_Int_Value()
						* copyBookDetailForFiller.get_REPET_Int_Value();
				positionOfDataEltS = positionOfDataEltS + copyBookDetailForFiller.get_LORUBS_Int_Value()
						* copyBookDetailForFiller.get_REPET_Int_Value();
			}

			else {
				positionOfDataEltI = positionOfDataEltI + copyBookDetailForFiller.get_LORUBI_Int_Value();
				positionOfDataEltE = positionOfDataEltE + copyBookDetailForFiller.get_LORUBE_Int_Value();
				positionOfDataEltS = positionOfDataEltS + copyBookDetailForFiller.get_LORUBS_Int_Value();
			}
		}

		// The prior lengths grow the same way, so the next nested aggregate's start includes this
		// filler.
		if (!manageForRedefines) {
			if (copyBookDetailForFiller.get_REPET_Int_Value() > 1) {
				priorLengthDaI = priorLengthDaI + copyBookDetailForFiller.get_LORUBI_Int_Value()
						* copyBookDetailForFiller.get_REPET_Int_Value();
				priorLengthDaE = priorLengthDaE + copyBookDetailForFiller.get_LORUBE_Int_Value()
						* copyBookDetailForFiller.get_REPET_Int_Value();
			} else {
				priorLengthDaI = priorLengthDaI + copyBookDetailForFiller.get_LORUBI_Int_Value();
				priorLengthDaE = priorLengthDaE + copyBookDetailForFiller.get_LORUBE_Int_Value();
			}
		}
		return copyBookDetailForFiller;
	}

	/**
	 * Fills pictures, label, usage, lengths and type from the last PacDataElementDescription
	 * extension, falling back to its parent's description. It then places the item at the running
	 * positions and advances them.
	 */
	private void initFromDataDescrOfDataDef(DataDescription deDesc, KY13.GREY13 copyBookDetailForDataElt) {
		String label;

		PacDataElementDescription pacded = null;
		Iterator<DataDescriptionExtension> extensions = deDesc.getExtensions().iterator();
		while (extensions.hasNext()) {
			pacded = (PacDataElementDescription) extensions.next();
		}
		PacDataElementDescription pacdedPar = null;
		// pacdedPar stays null when there is no parent, and every fallback below checks for that.
		if (pacded.getParent() != null) {
			DataElement parentDataElement = pacded.getParent();

			Iterator<DataDescriptionExtension> extensionsPar = parentDataElement.getDataDescription().getExtensions().iterator();
			while (extensionsPar.hasNext()) {
				pacdedPar = (PacDataElementDescription) extensionsPar.next();
			}
		}

		KY13.GREY13.GRLIRUB.GRCORTOT lirub = copyBookDetailForDataElt.get_GRLIRUB_Groupe_Value().get_GRCORTOT_Groupe_Value();
		// Label characters 0 to 2 go to CORADA and 2 to 4 go to FILLER0. If the owner's label is
		// blank, the parent's label is used instead.
		label = deDesc.getOwner().getLabel();
		if (label.trim() != null && label.trim().length() > 0) {
			if (label.length() > 1)
				lirub.set_CORADA_Value(label.substring(0, 2));
			if (label.length() > 3)
				lirub.set_FILLER0_Value(label.substring(2, 4));
		} else {
			if (pacded.getParent().getLabel().trim() != null && pacded.getParent().getLabel().trim().length() > 0) {
				if (pacded.getParent().getLabel().trim().length() > 1)
					lirub.set_CORADA_Value(pacded.getParent().getLabel().substring(0, 2));
				if (pacded.getParent().getLabel().trim().length() > 3)
					lirub.set_FILLER0_Value(pacded.getParent().getLabel().substring(2, 4));
			}
		}
		KY13.GREY13.GRPICTU grPictu = copyBookDetailForDataElt.get_GRPICTU_Groupe_Value();
		KY13.GREY13.GRPICTU.GRPICTUA grPictuA = grPictu.get_GRPICTUA_Groupe_Value();

		// The output picture is the item's own if it is non-empty, otherwise the parent's.
		// Characters from index 14 also go to PICTUC; for example a 20-character picture puts its
		// last six there.
		if (pacded.getOutputFormat().length() > 0) {
			grPictuA.set_PICTUS_Value(pacded.getOutputFormat());
			if (pacded.getOutputFormat().length() > 14)
				grPictuA.set_PICTUC_Value(pacded.getOutputFormat().substring(14));
		}

		else {
			if (pacdedPar != null && pacdedPar.getOutputFormat() != null) {
				grPictuA.set_PICTUS_Value(pacdedPar.getOutputFormat());
				if (pacdedPar.getOutputFormat().length() > 14)
					grPictuA.set_PICTUC_Value(pacdedPar.getOutputFormat().substring(14));
			}
		}

		if (pacded.getInternalFormat().length() > 0) {
			copyBookDetailForDataElt.set_PICTUI_Value(pacded.getInternalFormat());
		}

		else {
			if (pacdedPar != null && pacdedPar.getInternalFormat() != null) {
				copyBookDetailForDataElt.set_PICTUI_Value(pacdedPar.getInternalFormat());
			}
		}

		if (pacded.getInputFormat().length() > 0) {
			copyBookDetailForDataElt.set_PICTUE_Value(pacded.getInputFormat());
		}

		else {
			if (pacdedPar != null && pacdedPar.getInputFormat() != null) {
				copyBookDetailForDataElt.set_PICTUE_Value(pacdedPar.getInputFormat());
			}
		}

		// Lengths come from the pictures: output and input with display usage, internal with the
		// usage character at index 1 of the internal usage literal.
		copyBookDetailForDataElt.set_LORUBS_Value(String.valueOf(getCobolLength(pacded, OUTPUT_FORMAT, DISPLAY_USAGE)));

		char usageDEChar = pacded.getInternalUsage().getLiteral().charAt(1);
		String usadeDE = String.valueOf(usageDEChar);
		copyBookDetailForDataElt.set_USAGEI_Value(usadeDE);

		copyBookDetailForDataElt.set_LORUBI_Value(String.valueOf(getCobolLength(pacded, INTERNAL_FORMAT, usageDEChar)));

		copyBookDetailForDataElt.set_LORUBE_Value(String.valueOf(getCobolLength(pacded, INPUT_FORMAT, DISPLAY_USAGE)));

		String type = PacTransformationDataElementType.transformDataElementType(pacded.getType());
		copyBookDetailForDataElt.set_TYRUB_Value(type);

		// With a parent, each empty format takes the parent's length, an inherited usage takes the
		// parent's usage, and the type always becomes the parent's.
		if (pacdedPar != null) {
			if (pacded.getOutputFormat().length() < 1) {
				copyBookDetailForDataElt.set_LORUBS_Value(String.valueOf(getCobolLength(pacdedPar, OUTPUT_FORMAT,
						DISPLAY_USAGE)));
			}

			if (pacded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL)) {
				copyBookDetailForDataElt.set_USAGEI_Value(String.valueOf(pacdedPar.getInternalUsage().getLiteral().substring(1)));	
			}

			if (pacded.getInternalFormat().length() < 1) {
				// The recomputed internal length uses USAGEI as it stands now, which may already
				// be the parent's usage.
				char usage = copyBookDetailForDataElt.get_USAGEI_Value().charAt(0);
				copyBookDetailForDataElt.set_LORUBI_Value(String.valueOf(getCobolLength(pacdedPar, INTERNAL_FORMAT,
					usage)));
			}

			if (pacded.getInputFormat().length() < 1) {
				copyBookDetailForDataElt.set_LORUBE_Value(String.valueOf(getCobolLength(pacdedPar, INPUT_FORMAT,
						DISPLAY_USAGE)));
			}

			type = PacTransformationDataElementType.transformDataElementType(pacdedPar.getType());
			copyBookDetailForDataElt.set_TYRUB_Value(type);
		}

		// The item starts at the current running positions.
		copyBookDetailForDataElt.set_ADRUBI_Value(positionOfDataEltI);
		copyBookDetailForDataElt.set_ADRUBE_Value(positionOfDataEltE);
		copyBookDetailForDataElt.set_ADRUBS_Value(positionOfDataEltS);

		// Example: LORUBI 5 with REPET 3 from position 1 moves the internal position to 16; with
		// REPET 1 it would move to 6.
		if (!manageForRedefines) {
			if (copyBookDetailForDataElt.get_REPET_Int_Value() > 1) {
				positionOfDataEltI = positionOfDataEltI + copyBookDetailForDataElt.get_LORUBI_Int_Value()
						* copyBookDetailForDataElt.get_REPET_Int_Value();
				positionOfDataEltE = positionOfDataEltE + copyBookDetailForDataElt.get_LORUBE_Int_Value()
						* copyBookDetailForDataElt.get_REPET_Int_Value();
				positionOfDataEltS = positionOfDataEltS + copyBookDetailForDataElt.get_LORUBS_Int_Value()
						* copyBookDetailForDataElt.get_REPET_Int_Value();
			} else {
				positionOfDataEltI = positionOfDataEltI + copyBookDetailForDataElt.get_LORUBI_Int_Value();
				positionOfDataEltE = positionOfDataEltE + copyBookDetailForDataElt.get_LORUBE_Int_Value();
				positionOfDataEltS = positionOfDataEltS + copyBookDetailForDataElt.get_LORUBS_Int_Value();
			}
		}
		// The prior lengths grow the same way, for placing the next nested aggregate.
		if (!manageForRedefines) {
			if (copyBookDetailForDataElt.get_REPET_Int_Value() > 1) {
				priorLengthDaI = priorLengthDaI + copyBookDetailForDataElt.get_LORUBI_Int_Value()
						* copyBookDetailForDataElt.get_REPET_Int_Value();
				priorLengthDaE = priorLengthDaE + copyBookDetailForDataElt.get_LORUBE_Int_Value()
						* copyBookDetailForDataElt.get_REPET_Int_Value();
			} else {
				priorLengthDaI = priorLengthDaI + copyBookDetailForDataElt.get_LORUBI_Int_Value();
				priorLengthDaE = priorLengthDaE + copyBookDetailForDataElt.get_LORUBE_Int_Value();
			}
		}
	}

	/**
	 * 
	 * @param extensions
	 * @param copyBookDetailForDataElt
	 */
	private void updateDataCall(List extensions, KY13.GREY13 copyBookDetailForDataElt, String kDataElementName) {
		PacDataCall pacDataCall = null;
		// Only the first PacDataCall extension is used.
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataCall) {
				pacDataCall = (PacDataCall) object;
				break;
			}
		}

		if (pacDataCall != null && pacDataCall.getSortKey() != null) {
			copyBookDetailForDataElt.set_INDIC_Value(pacDataCall.getSortKey());
		}

		// Presence-check literals lose their first character, and "None" becomes a blank. STRCO1
		// gets the creation value and STRCO2 the modification value.
		if (pacDataCall != null && pacDataCall.getPresenceCheck() != null) {
			String ctlCreat = pacDataCall.getPresenceCheck().getInCreation().toString().substring(1);
			String ctlModi = pacDataCall.getPresenceCheck().getInModification().toString().substring(1);
			;
			String ctlDele = pacDataCall.getPresenceCheck().getInDeletion().toString().substring(1);
			;
			String ctlTyp4 = pacDataCall.getPresenceCheck().getInType4().toString().substring(1);
			;
			String ctlTyp5 = pacDataCall.getPresenceCheck().getInType5().toString().substring(1);
			;
			String ctlTyp6 = pacDataCall.getPresenceCheck().getInType6().toString().substring(1);
			;

			if (String.valueOf(ctlCreat).equals("None")) {
				ctlCreat = " ";
			}
			if (String.valueOf(ctlModi).equals("None")) {
				ctlModi = " ";
			}
			if (String.valueOf(ctlDele).equals("None")) {
				ctlDele = " ";
			}
			if (String.valueOf(ctlTyp4).equals("None")) {
				ctlTyp4 = " ";
			}
			if (String.valueOf(ctlTyp5).equals("None")) {
				ctlTyp5 = " ";
			}
			if (String.valueOf(ctlTyp6).equals("None")) {
				ctlTyp6 = " ";
			}

			copyBookDetailForDataElt.set_STRCO1_Value(ctlCreat);
			copyBookDetailForDataElt.set_STRCO2_Value(ctlModi);

		}

		if (pacDataCall != null) {
			PacDataCallMore pacDataCallMor = null;
			List extensMoreLine = pacDataCall.getMoreLines();
			if (extensMoreLine != null && extensMoreLine.size() > 0) {
				// Only the first more line is read: its control type goes to SCONT and its control
				// value to CA.
				pacDataCallMor = (PacDataCallMore) extensMoreLine.get(0);
				if (pacDataCallMor != null) {
					copyBookDetailForDataElt.set_SCONT_Value(pacDataCallMor.getControlType().toString());
					copyBookDetailForDataElt.get_GRVCONT_Groupe_Value().set_CA_Value(
							pacDataCallMor.getControlValue().toString());

					// Example: "AB12" gives COFIM "AB" and NUENM "12". Since nothing follows index
					// 4, CORUM defaults to the element name unless COFIM is Y*, C* or A* or SCONT
					// is W, C, R or I.
					if (pacDataCallMor.getUpdateTarget().trim().length() > 0)
						copyBookDetailForDataElt.get_GRCOFIM3_Groupe_Value().set_COFIM_Value(
								pacDataCallMor.getUpdateTarget().substring(0, 2));
					if (pacDataCallMor.getUpdateTarget().trim().length() > 2) {
						copyBookDetailForDataElt.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value().set_NUENM_Value(
								pacDataCallMor.getUpdateTarget().substring(2, Math.min(4, pacDataCallMor.getUpdateTarget().length())));
						if (pacDataCallMor.getUpdateTarget().trim().length() > 4)
							copyBookDetailForDataElt.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value().set_CORUM_Value(
									pacDataCallMor.getUpdateTarget().substring(4));
						else {
							// Update of corubrick : field not available in pacbase
							// but Corubrick name equal to data element name for the generation
							// of baratin
							String cofim = copyBookDetailForDataElt.get_GRCOFIM3_Groupe_Value().get_COFIM_Value();
							String scont = copyBookDetailForDataElt.get_SCONT_Value();

							if (!cofim.equals("Y*") && !cofim.equals("C*") && !cofim.equals("A*")
									&& !scont.equals("W") && !scont.equals("C") && !scont.equals("R")
									&& !scont.equals("I")) {
								if (kDataElementName != null)
									copyBookDetailForDataElt.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value().set_CORUM_Value(
											kDataElementName);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * prepare library line for file installation bibliotheque normale
	 * @param copyBookLibrary New elements to copy into KY01 
	 * @param lib library source
	 */
	private KY01 prepLineForLibrary(KY01 copyBookLibrary, PacLibrary lib) {

		// Fills a KY01 line with fixed defaults plus the library's name, label, COBOL type,
		// language, delimiters, date format, map type and century year. Enum-derived values drop
		// their first character.
		KY01.GRCLEKY cleKY = copyBookLibrary.get_GRCLEKY_Groupe_Value();
		cleKY.set_GRD1_Value("01");
		KY01.GRPR01 ky01PR01 = copyBookLibrary.get_GRPR01_Groupe_Value();
		KY01.GRPR01.GRNOBIB7 ky01NOBIB7 = ky01PR01.get_GRNOBIB7_Groupe_Value();
		ky01NOBIB7.set_APPLI_Value(lib.getName());
		ky01NOBIB7.set_LIBIB_Value(lib.getLabel());
		ky01NOBIB7.set_INVDA_Value(" ");
		ky01NOBIB7.set_CARVE_Value(lib.getCobolType().getName().substring(1));
		ky01NOBIB7.set_OPTET_Value("*");
		ky01NOBIB7.set_OPTET_Value(" ");
		ky01NOBIB7.set_NLPAG_Value("60");
		ky01NOBIB7.set_SUPSA_Value("O");
		ky01NOBIB7.set_SUPCO_Value("O");
		ky01NOBIB7.set_R7_Value("N");
		ky01NOBIB7.set_OPAVP_Value(" ");
		ky01NOBIB7.set_OPAPR_Value(" ");
		ky01NOBIB7.set_LANGA_Value(String.valueOf(lib.getGeneratedLanguage()).substring(1));
		ky01NOBIB7.set_VARIA_Value(String.valueOf(lib.getCobolType().getName().substring(1)));
		ky01NOBIB7.set_TYPRO_Value("P");
		ky01NOBIB7.set_APPLIC_Value(lib.getName());
		ky01NOBIB7.set_R8_Value("N");
		ky01NOBIB7.set_NIVEAU_Value("3");
		ky01NOBIB7.set_ETABI_Value("1");
		ky01NOBIB7.set_BIPOR_Value("A0A1");
		ky01NOBIB7.set_CVEXT_Value("1");
		ky01NOBIB7.set_QUOTE_Value(String.valueOf(lib.getAlphanumericDelimiter()));
		ky01NOBIB7.set_FORDA_Value(String.valueOf(lib.getGeneratedDateFormat()).substring(1));
		ky01NOBIB7.set_DECPO_Value(String.valueOf(lib.getDecimalPointDelimiter()));
		ky01NOBIB7.set_VARIB_Value(String.valueOf(lib.getMapType()).substring(1));
		ky01NOBIB7.set_COFOR_Value(" ");
		ky01NOBIB7.set_SECUR_Value(" ");
		ky01NOBIB7.set_CARHO_Value(" ");
		ky01NOBIB7.set_FILLER0_Value(" ");
		ky01NOBIB7.set_DACTYR_Value("N");
		ky01NOBIB7.set_DACTYV_Value(String.valueOf(lib.getCenturyReferenceYear()));

		// The calendar month is zero-based, hence the +1. Each part is padded and cut from the
		// right, so 5 March gives "05/03/" followed by the four-digit year.
		String day = "00" + String.valueOf(GregorianCalendar.getInstance().get(GregorianCalendar.DAY_OF_MONTH));
		String month = "00" + String.valueOf(GregorianCalendar.getInstance().get(GregorianCalendar.MONTH) + 1);
		String year = "0000" + String.valueOf(GregorianCalendar.getInstance().get(GregorianCalendar.YEAR));

		String todayDate = day.substring(day.length() - 2) + "/" + month.substring(month.length() - 2) + "/"
				+ year.substring(year.length() - 4);
		KY01.GRSESSI ky01SESSI = copyBookLibrary.get_GRSESSI_Groupe_Value();
		ky01SESSI.set_NUSES_Value("9999");
		ky01SESSI.set_NSVER_Value("000");
		ky01SESSI.set_ETSES_Value(" ");
		PacGeneratedSkeletonLanguageValues generationLang = lib.getSkeletonLanguage();
		// "E" only when the skeleton language is the English literal, otherwise "F".
		copyBookLibrary.set_XLANG_Value(generationLang == PacGeneratedSkeletonLanguageValues._EN_LITERAL ? "E" : "F");
		copyBookLibrary.set_CODUTI_Value("ADMIN   ");
		copyBookLibrary.set_DATEC_Value(todayDate);
		copyBookLibrary.set_PASUTI_Value("ADMIN   ");
		copyBookLibrary.set_CTRAN_Value("BVAP");

		// When this system property is set, the date becomes "JUNIT " and the language "E", so the
		// output does not depend on the day or the library setting.
		if (System.getProperty("CopyBookGeneration.W1.junit.process") != null) {
			copyBookLibrary.set_DATEC_Value("JUNIT ");
			copyBookLibrary.set_XLANG_Value("E");
		}
		return copyBookLibrary;
	}

	private int getCobolLength(PacDataElementDescription kde,
	                           String formattype, char usage) {

		// The format code picks the picture. Only the internal picture uses the given usage; input
		// and output use display usage. All three use VARIANT.
		int len = 0;
		PictureParser pictureparser = null;

		if (formattype.equalsIgnoreCase(INTERNAL_FORMAT)) {
			pictureparser = new PictureParser(kde.getInternalFormat());
			len = getLength(pictureparser, usage, VARIANT);

		} else if (formattype.equalsIgnoreCase(INPUT_FORMAT)) {
			pictureparser = new PictureParser(kde.getInputFormat());
			len = getLength(pictureparser, DISPLAY_USAGE, VARIANT);
		} else {
			pictureparser = new PictureParser(kde.getOutputFormat());
			len = getLength(pictureparser, DISPLAY_USAGE, VARIANT);
		}
		return len;
	}

	/**
	 * A numeric picture is sized through PacNumericFormat with the usage and variant, and a date
	 * through PacDateFormat. An alphanumeric picture is its capacity; anything else counts as 0.
	 */
	public static int getLength(PictureParser pictureparser, char usg, char varia) {
		if (pictureparser.isNumeric()) {

			PacNumericFormat nf = new PacNumericFormat(pictureparser.getCapacity(), pictureparser.getDecimals(), pictureparser.hasSign(), usg, varia);

			return nf.getTotalLength();
		}

		else if (pictureparser.isDate()) {

			PacDateFormat df;

			df = new PacDateFormat(pictureparser.getDateFormat(), pictureparser.getDateSeparator(), varia);
			return df.getTotalLength();
		} else if (pictureparser.isAlphanumeric()) {

			return pictureparser.getCapacity();

		}
		// A picture that is neither numeric, date nor alphanumeric has length 0 and does not move
		// the positions.
		return 0;
	}

	void setNameOfProject(String projectName) {
		nameOfProject = projectName;
	}

	String getNameOfProject() {
		return nameOfProject;
	}

	/**
	 * @return the ples
	 */
	private PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		return ples;
	}

	private void manageRedefines(String nameForRedef) {
		// Uses the current running positions as the base.
		manageRedefines(nameForRedef, positionOfDataEltI, positionOfDataEltE);
	}

	/**
	 * The same, with the base at the given positions.
	 */
	private void manageRedefines(String nameForRedef, int positionI, int positionE) {

		// Acts only on the first redefining item. It records its name and addresses as the base
		// and sets the prior lengths to the distance from the latest nested aggregate's start.
		// Example: aggregate at 21 and base at 31 give priorLengthDaI 10.
		if (manageForRedefines && firstTimeForRedefines)
			{
				nameForRedefines = nameForRedef;
				adrubiForRedefines = positionI;
				adrubeForRedefines = positionE;
				priorLengthDaI = positionI - priorLengthDaISave;
				priorLengthDaE = positionE - priorLengthDaESave;
		    }
	}

	/**
	 * Complete the fields of the KY22 record from a D line
	 * @param pPacDLine D line of the data element
	 * @param ky22enreg KY22 record to be completed
	 */
	private void formatKY22(PacDLine pPacDLine, KY22.GRPR22.GRENREG ky22enreg) {

		String allowedVal;
		allowedVal = pPacDLine.getAllowedValues();
		// Allowed values, line type, more text and description are copied as they are. TYVAL
		// defaults to "V" and GRTABTC to zeros.
		ky22enreg.get_GRCARTE6_Groupe_Value().set_VALRU_Value(allowedVal);

		//	case 1
		ky22enreg.get_GRCARTE6_Groupe_Value().set_TYCOD_Value(pPacDLine.getLineType());

		ky22enreg.get_GRCARTE6_Groupe_Value().set_SAVED_Value(pPacDLine.getMore());

		ky22enreg.get_GRCARTE6_Groupe_Value().set_GRSIGNI_Value(pPacDLine.getDescription());
		//	case 2
		// TYVAL des variables
		ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_TYVAL_Value("V");
		//	case 3
		ky22enreg.get_GRCARTE6_Groupe_Value().set_GRTABTC_Value("000000000");

		if (allowedVal != null) {
			// Any bracket in the value marks TYVAL "B".
			if (allowedVal.contains("(") || allowedVal.contains(")")) {
				ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_TYVAL_Value("B");
			}

			//     	 borne
			// en fonction du premier char
			String firstAllowedVal = allowedVal.substring(0, 1);


			String lastAllowedVal = " ";
			int lgValue = allowedVal.length();

			// The closing character is the tenth when the value is longer than nine characters,
			// otherwise the last one. For example "(1 10)" has six characters, so it is ")".
			if (allowedVal.length() > 9) {
				lastAllowedVal = allowedVal.substring(9, 10);
			} else {
				lastAllowedVal = allowedVal.substring(lgValue - 1);
			}

			// With brackets at both ends, the lower bound runs from index 1 to the first space and
			// the upper bound from after that space to the last character. Example: "(1 10)" gives
			// BORNEI "1" and BORNES "10". Without a space, all between the brackets is BORNEI.
			if (firstAllowedVal.equals(")") || firstAllowedVal.equals("(")) {
				//     		cas 5
				ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_TYBORI_Value(firstAllowedVal);
				// When both ends are brackets, the lower and upper bounds are split at the first
				// space, as the comment above shows.
				if (lastAllowedVal.equals(")") || lastAllowedVal.equals("(")) {
					//     			cas 4
					int blancCar = allowedVal.indexOf(" ");
					if (blancCar < 0) blancCar = lgValue - 1;
					ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNEI_Value(
							allowedVal.substring(1, blancCar));
					ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNES_Value(
							allowedVal.substring(Math.min(1 + blancCar, lgValue - 1), lgValue - 1));
				} else
					ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNEI_Value(
							" " + allowedVal.substring(1));
			}

			// A closing bracket sets TYBORS. If the value does not open with a bracket, BORNES is
			// everything before the last character; for example "10)" gives "10".
			if (lastAllowedVal.equals(")") || lastAllowedVal.equals("(")) {
				//     		cas 6
				ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_TYBORS_Value(lastAllowedVal);
				if (!firstAllowedVal.equals(")") && (!firstAllowedVal.equals("("))) {
					ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNES_Value(
							allowedVal.substring(0, lgValue - 1));
				}
			}
		}
	}

	private static boolean DataAggregateAlreadyVisited(DataAggregate da, String screenCode, String segCode_To_Use, String segCode_From_CS_Line) {
		// Before any top-level segment has reset the list, nothing counts as visited.
		if (VisitedEntities == null)
			return false;
		String ref = segCode_To_Use;
		// The first call with a name stores it and returns false; every later call with that name
		// returns true until the list is renewed.
		if (VisitedEntities.contains(ref)) {
			return true;
		} else {
			VisitedEntities.add(ref);
			return false;
		}
	}

}
