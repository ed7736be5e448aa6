/*
 * Walks a copybook model and its kernel data structure and turns them into two lists of
 * fixed-format segment records: the main copybook lines and the alias lines. The walk starts with
 * doSwitch on a PacCopybook. Its generation type (DC1, DC3 or DSQC1), or an input-aid lookup,
 * fills the generation parameters. The data unit then writes header lines, and each top-level data
 * call walks its aggregate, elements, fillers and unions. All cases share state kept in fields:
 * the current call, element and segment name, the line counters and lalList. The number and order
 * of KY13 lines written must therefore match lalList. Callers read the result through
 * getCopyBookLines and getAliasCopyBookLines.
 */
package com.ibm.pdp.pacbase.copybook.dataUnit;

import com.ibm.icu.util.GregorianCalendar;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.IPTReference;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataComponentExtension;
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
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacCopybookDSCodeTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybookEntitiesSelected;
import com.ibm.pdp.mdl.pacbase.PacCopybookGenerationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacFiller;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.lal.util.GenerationContext;
import com.ibm.pdp.mdl.pacbase.lal.util.LengthAndPositionVisitor;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDataElementType;
import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;
import com.ibm.pdp.pacbase.coopybook.model.KE19;
import com.ibm.pdp.pacbase.coopybook.model.KE22;
import com.ibm.pdp.pacbase.coopybook.model.KE3V;
import com.ibm.pdp.pacbase.coopybook.model.KY01;
import com.ibm.pdp.pacbase.coopybook.model.KY12;
import com.ibm.pdp.pacbase.coopybook.model.KY13;
import com.ibm.pdp.pacbase.coopybook.model.KY1A;
import com.ibm.pdp.pacbase.coopybook.model.KY1C;
import com.ibm.pdp.pacbase.coopybook.model.KY22;
import com.ibm.pdp.pacbase.coopybook.model.PacbaseSegment;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.PacCopyBookUtilities;
import com.ibm.pdp.trace.PTTraceManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Visitor to create linear cpy
 */
public class KY00PacbaseAndKernelVisitor {

	public final static String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
											"5725-H03\n" + //$NON-NLS-1$
											"(C) Copyright Example Corp. 2010,2020.   All rights reserved.\n" + //$NON-NLS-1$
											"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

																				/** Pacbase model package. */
	protected final static PacbasePackage	modelPackagePB	= PacbasePackage.eINSTANCE;

																				/** Kernel model package. */
	protected final static KernelPackage	modelPackageKernel				= KernelPackage.eINSTANCE;

																				/* the copybooks created */
	private ArrayList<PacbaseSegment>		copyBookLines					= new ArrayList<PacbaseSegment>();

																				/* the alias copybooks created */
	private ArrayList<PacbaseSegment>		aliasCopyBookLines				= new ArrayList<PacbaseSegment>();

																				/* generation parameters */
	private String							piaTyp;																				
	/**
	 * Data structure code copied into every record key built here. casePacCopybook sets A* or A'
	 * for those DS code types and the model's own code otherwise, and input-aid parameters may
	 * replace it. Alias lines are produced only when it equals exactly A.
	 */
	private String							dsCode;
	/**
	 * External name; setExtnam stores an empty string instead of null, so getExtnam().trim() in
	 * initFromInputAid does not meet a null once the setter has run.
	 */
	private String							extNam;
	private String							desLoc;
	/**
	 * Its first character seeds every GenerationContext built in caseDataAggregate and
	 * initFromLalDescription, so it must be a non-empty string before any aggregate is visited;
	 * charAt(0) throws on null or empty.
	 */
	private String							cobTyp;
	private String							forTyp;
	private String							recTyp;
	/**
	 * Record level; setLevNum turns null or blank into 1.
	 */
	private String							levNum;
	/**
	 * Block used only by the DSQC1 generation type; it may stay null when the input-aid search
	 * finds no PacBlockBase, in which case the main KY1A line leaves block type and block name
	 * unset.
	 */
	private PacBlockBase					codBloc;
	/**
	 * When this equals Y, every KY13, KY1C and KY22 line is followed by a copy of itself whose key
	 * has B3 set to 7.
	 */
	private String							indPresence;
	/**
	 * Copied from the copybook in casePacCopybook; when true, caseDataUnit first fills the
	 * parameters from initFromInputAid and skips the data unit entirely if no parameters are
	 * found.
	 */
	private boolean 						isInputAidParameter = false;
	/**
	 * Selected segment codes in insertion order, duplicates kept. An empty list means every
	 * segment is selected (see isSelectedSegment), and getSegSel concatenates the entries for the
	 * SEGSEL parameter.
	 */
	private List<String>			listOfSelectedSeg		= new ArrayList<String>();
	/**
	 * Name of the segment now being written, set when a top-level aggregate passes the check in
	 * caseDataAggregate. Its first two characters and the rest are split into the record keys, so
	 * it must be set, and at least two characters long, before any KY13, KY1C or KY22 line is
	 * built.
	 */
	private String                          dataAggregateName;
	
	/**
	 * Last DataCall entered through caseDataCall. instanciateKY13 reads its maximum cardinality,
	 * and the prep methods read its extensions, so nested calls overwrite it before their own
	 * lines are built.
	 */
	private DataCall                        currentDataCall;
	
	/**
	 * Element whose lines are being built, set at the start of caseDataElement;
	 * casePacDataElementDLine reads its name for the KY22 lines.
	 */
	private DataElement						currentDataElement;
	
	/**
	 * Project whose paths feed the LengthAndPositionVisitor; when null, getPaths returns an empty
	 * list.
	 */
	private String                          nameOfProject;

	/** To Numbering the "CO RUB" */
	private int				                         numberOfCorub               = 0;

	/**
	 * Sequence string for the KY13 keys. It restarts at AAA with each segment header and advances
	 * by nextString in instanciateKY13, alongside the int numberOfCorub that indexes lalList. KY1C
	 * and KY22 lines reuse currentString, so they carry the key of the most recent KY13 line.
	 */
	private IncrementString                          numberOfCorubS;

	/** To Numbering the "D lines" */
	private int				                         numberOfDLine              = 0;

	/** To Numbering the "D lines" */
	private int				                         numberOfDLineAlias              = 0;	
	
	/** To Numbering the "G line" */
	private int				                         numberOfGCLine              = 0;
	
	/**
	 * True until the first DataAggregateDescription of a segment is reached; that top-level
	 * description only visits its children and writes no header line of its own.
	 */
	private boolean							firstTime = true;
	
	/**
	 * These three flags make casePacDataElementDLine keep only the first G, D and L line of an
	 * element. caseDataElement resets them per element, and the DC3 branch tests them to decide
	 * whether the parent element must be searched.
	 */
	private boolean							lineFormatG = false;
	
	private boolean							lineFormatD = false;
	private boolean							lineFormatL = false;
	
	/**
	 * Description from the first L line of the element; when non-blank it replaces the
	 * 18-character label in LIRUBC just before the KY13 line is added.
	 */
	private String							libCDLine;
	
	/** copybook DED Line C creation */
	private KY1C				             copyBookDEDLineC;


	/** Useful Pacbase service, like entity search. */
	private PacbaseLinksEntitiesService			ples;	
	
	/**
	 * The copybook being generated; initFromInputAid uses it as the start point of the search for
	 * the DSQC1 block base.
	 */
	private  RadicalEntity generationEntryPoint;
	
	/**
	 * Set back to true for each component of the data unit, so the first aggregate reached from
	 * each top-level call is treated as a segment. caseDataAggregate clears it once the segment
	 * header is written, and deeper aggregates then become ordinary KY13 group lines.
	 */
	private boolean  firstTimeForDataAggregate = true;
    /**
     * Length-and-position descriptions of the current segment, in the order their KY13 lines are
     * expected; entry n-1 describes the nth KY13 line counted by numberOfCorub.
     */
    private ArrayList<PacbaseLalDescription>		lalList = new ArrayList<PacbaseLalDescription>();


	/**
	 * The service is kept for reference registration in doSwitch and for the entity search in
	 * initFromInputAid.
	 */
	public KY00PacbaseAndKernelVisitor(PacbaseLinksEntitiesService ples) {
		this.ples = ples;
	}

	/**
	 * Entry point: resolves the object's EClass and dispatches on it.
	 */
	public void doSwitch (EObject theEObject)
	{
		doSwitch(theEObject.eClass(), theEObject);
	}

			/**
			 * Kernel visit method switch.
			 * @param theEClass traversed EClass.
			 * @param theEObject visited object.
			 */
	protected void doSwitch(EClass theEClass, EObject theEObject)
	{
		// Every RadicalEntity met during the walk is registered with the links service before it
		// is handled, whether or not a case method exists for it.
		if (theEObject instanceof RadicalEntity)
		{
			getPacLinksEntitiesService().registerReference((RadicalEntity) theEObject);
		}
		
		// The EClass's owning package chooses which switch reads its classifier ID. Objects whose
		// class belongs to neither package are ignored without a trace.
		if (theEClass.eContainer() == modelPackagePB)
		{
			doSwitchPB(theEClass.getClassifierID(), theEObject);
		}
		else if (theEClass.eContainer() == modelPackageKernel)
		{
			doSwitchKernel(theEClass.getClassifierID(), theEObject);
		}
	}

			/**
			 * Kernel visit method switch based on indice number.
			 * Kernel visitor model based on visitor chain of responsability design pattern with callback (eclass case).
			 * @param classifierID eclass indice number.
			 * @param theEObject visited object.
			 */
	protected void doSwitchKernel(int classifierID, EObject theEObject)
	{
		// Each classifier ID is mapped to the type it casts to; IDs not listed fall to the default
		// branch, which only writes a trace message.
		switch (classifierID)
		{
			// Two classifier IDs lead to caseDataUnit, both casting to DataUnit.
			case 2:
			{
				com.ibm.pdp.mdl.kernel.DataUnit		kernelObject	= (com.ibm.pdp.mdl.kernel.DataUnit) theEObject;
				caseDataUnit(kernelObject);
				break;
			}

			case 18:
			{
				com.ibm.pdp.mdl.kernel.DataAggregateDescription		kernelObject	= (com.ibm.pdp.mdl.kernel.DataAggregateDescription) theEObject;
				caseDataAggregateDescription(kernelObject);
				break;
			}

			case 36:
			{
				com.ibm.pdp.mdl.kernel.DataUnit		kernelObject	= (com.ibm.pdp.mdl.kernel.DataUnit) theEObject;
				caseDataUnit(kernelObject);
				break;
			}

			case 37:
			{
				com.ibm.pdp.mdl.kernel.DataCall		kernelObject	= (com.ibm.pdp.mdl.kernel.DataCall) theEObject;
				caseDataCall(kernelObject);
				break;
			}
			
			case 44:
			{
				com.ibm.pdp.mdl.kernel.DataElement		kernelObject	= (com.ibm.pdp.mdl.kernel.DataElement) theEObject;
				caseDataElement(kernelObject);
				break;
			}
			
			case 33:
			{
				com.ibm.pdp.mdl.kernel.DataElementDescription		kernelObject	= (com.ibm.pdp.mdl.kernel.DataElementDescription) theEObject;
				caseDataElementDescription(kernelObject);
				break;
			}
			
			case 45:
			{
				com.ibm.pdp.mdl.kernel.DataAggregate		kernelObject	= (com.ibm.pdp.mdl.kernel.DataAggregate) theEObject;
				caseDataAggregate(kernelObject);
				break;
			}
			
			case 46:
			{
				com.ibm.pdp.mdl.kernel.DataUnion		kernelObject	= (com.ibm.pdp.mdl.kernel.DataUnion) theEObject;
				caseDataUnion(kernelObject);
				break;
			}
			
			case 35:
			{
				com.ibm.pdp.mdl.kernel.DataUnionDescription		kernelObject	= (com.ibm.pdp.mdl.kernel.DataUnionDescription) theEObject;
				caseDataUnionDescription(kernelObject);
				break;
			}

			case 43:
			{
				com.ibm.pdp.mdl.kernel.Filler		kernelObject	= (com.ibm.pdp.mdl.kernel.Filler) theEObject;
				caseFiller(kernelObject);
				break;
			}
			
			default:
			{
				// The message is built only when the trace level for com.ibm.pdp.pac is above
				// zero, so unhandled classes cost nothing when tracing is off; the same pattern
				// opens each case method below.
				PTTraceManager traceManager = PTTraceManager.getInstance();
		        int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
		        if (engineTraceLevel > 0) {
		            String message = "Kernel case not defined: " + theEObject.getClass().toString() + " " + new Date(); //$NON-NLS-1$ 
		            traceManager.trace(KY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message); //$NON-NLS-1$
		        }
			}
		}
	}

	/**
	 * Visit the dataUnit from PACBASE copybook description
	 * @param copyBook the pacCopyBook
	 */
	public void casePacCopybook( PacCopybook copyBook )
	{
		// The input-aid flag and entry point are stored first because caseDataUnit and
		// initFromInputAid read them when the data structure is visited below.
		isInputAidParameter = copyBook.isInputAidParameter();
		generationEntryPoint = copyBook;
		// Drops the first character of the literal; the rest is compared later with DC1, DC3 and
		// DSQC1 to pick the layout of the main KY1A line.
		setPiaTyp(copyBook.getGenerationType().getLiteral().substring(1));
		// For the two fixed DS code types, the code is a constant and the COBOL type is not set
		// here; otherwise the model's code is used and the COBOL type is copied unless it is the N
		// variant.
		if (copyBook.getDSCodeType().equals(PacCopybookDSCodeTypeValues._ASTAR_LITERAL)) {
			setDsCode("A*");
		}
		else if (copyBook.getDSCodeType().equals(PacCopybookDSCodeTypeValues._AQUOTE_LITERAL)) {
			setDsCode("A'");
		}
		else {
			setDsCode(copyBook.getDatastructureCode());
			if (!copyBook.getCobolType().equals(PacProgramVariantValues._N_LITERAL))
				setCobTyp(copyBook.getCobolType().getLiteral().substring(1));
		}
		// The generation parameter is dispatched first, so if it is a PacLibrary its KY01 record
		// is added to copyBookLines before any data-unit line.
		doSwitch(copyBook.getGenerationParameter());
		// With input aid, only the external name comes from the copybook; the other parameters are
		// filled from initFromInputAid when caseDataUnit runs. Without it, DC1 and DC3 share one
		// initializer and DSQC1 has its own. Any other generation type visits no data structure
		// and yields only the lines from the generation parameter.
		if (isInputAidParameter) {
			setExtnam(copyBook.getExternalName());
			doSwitch(copyBook.getDataStructure());
		}
		else if (copyBook.getGenerationType().equals(PacCopybookGenerationTypeValues._DC1_LITERAL) ||
				 copyBook.getGenerationType().equals(PacCopybookGenerationTypeValues._DC3_LITERAL)) {
			initFromCopybookInputsDCn( copyBook );
		}
		else {
			if (copyBook.getGenerationType().equals(PacCopybookGenerationTypeValues._DSQC1_LITERAL)) {
				initFromCopybookInputsDSQC1( copyBook );
			}
		}
	}
	
	/**
	 * Looks up the input-aid parameters for the external name and the data unit and copies them
	 * into the fields; returns false and changes nothing when the lookup yields null.
	 */
	private boolean initFromInputAid (DataUnit du) {
		// On met à jour les données concernant le pacCopybook en fonction des informations du input aid		
		String[] params = PacCopyBookUtilities.getParamsForInputAid(getExtnam().trim(), du);
		if (params != null ) {
			// Index 1 holds the external name and index 3 the COBOL type for every generation
			// type; the meaning of the other indexes depends on the generation type, as the
			// branches below show.
			setExtnam(params[1].toString().trim());

			setCobTyp(params[3]);

			// A blank DS code in the parameters leaves the code set from the copybook unchanged.
			if (params[0].trim().length()>0) {
				setDsCode(params[0]);
			}

			String segmentCodes = "";
			
			// DC1 and DC3 read location, format, record type and level from indexes 2, 4, 5 and 6
			// and segment codes from index 8. DSQC1 reads a block name from 2, the presence
			// indicator from 4 and segment codes from 6.
			if ("DC1".equals(getPiaTyp()) || "DC3".equals(getPiaTyp())) {
				setDesLoc(params[2]);
				setForTyp(params[4]);
				setRecTyp(params[5]);
				setLevNum(params[6]);
				segmentCodes = params[8];
			}
			else if ("DSQC1".equals(getPiaTyp())) {
				PacBlockBase CodBloc = null;
				String codBlocName = params[2];
				// The block base is found by name among the entities reachable from the copybook;
				// anything other than a PacBlockBase leaves the block null.
				RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, codBlocName, "pacblockbase", ples); //$NON-NLS-1$

				if (obj instanceof PacBlockBase) {
					CodBloc = (PacBlockBase) obj;
				}
	
				setCodBloc(CodBloc);
				setIndicPresence(params[4]);
				segmentCodes = params[6];
			}
			
			// Splits the codes into two-character pieces; for AABBC this yields AA and BB, and the
			// last lone character makes substring throw, which the catch turns into a skip.
			for (int i = 0; i < segmentCodes.length(); i = i + 2) {	
				String segmentCode = null;
				try {
					segmentCode = segmentCodes.substring(i,i+2);
				} catch (Exception e) {
					continue;
				}
				setSegSel(segmentCode);
			}
		}
		if (params != null) {
			return true;
		}
		return false;
	}
	

	/**
	 * Copies the DC1/DC3 parameters from the copybook enumerations, each literal without its first
	 * character, then visits the data structure.
	 */
	private void initFromCopybookInputsDCn( PacCopybook copyBook )
	{
		setExtnam(copyBook.getExternalName());
		setDesLoc(copyBook.getCobolLocationCode().getLiteral().substring(1));
		setCobTyp(copyBook.getCobolType().getLiteral().substring(1));
		setForTyp(copyBook.getFormatType().getLiteral().substring(1));
		// The NONE record type is stored as an empty string rather than a literal.
		if (!copyBook.getRecordType().equals(PacGeneratedDescriptionTypeValues._NONE_LITERAL)) { 
	    	setRecTyp(copyBook.getRecordType().getLiteral().substring(1));
		}
		else {
			setRecTyp("");
		}
		setLevNum(copyBook.getRecordLevel().getLiteral().substring(1));
			
		// Each selected aggregate contributes its name from the third character on as a segment
		// code, the same form isSelectedSegment compares against.
		if( !copyBook.getEntitiesSelected().equals(null) &&
		     !copyBook.getEntitiesSelected().isEmpty()) {
			Iterator<PacCopybookEntitiesSelected> listDA = copyBook.getEntitiesSelected().iterator();
			while (listDA.hasNext()) {
				PacCopybookEntitiesSelected obj = listDA.next();
				DataAggregate da = obj.getDataAggregate();
				setSegSel(da.getName().substring(2));
			}
		}
		
		// The data structure is visited only after all parameters are set, because caseDataUnit
		// writes them into the header lines.
		doSwitch(copyBook.getDataStructure());
	}
	
	/**
	 * Same shape as the DC1/DC3 initializer, but the DSQC1 parameters are the block base and
	 * presence indicator instead of location, format, record type and level.
	 */
	private void initFromCopybookInputsDSQC1( PacCopybook copyBook )
	{
		setExtnam(copyBook.getExternalName());
		setCobTyp(copyBook.getCobolType().getLiteral().substring(1));
		setCodBloc(copyBook.getPacBlockBase());
		
		setIndicPresence(copyBook.getPresIndicator().getLiteral().substring(1));		

		if( !copyBook.getEntitiesSelected().equals(null) &&
		     !copyBook.getEntitiesSelected().isEmpty()) {
			Iterator<PacCopybookEntitiesSelected> listDA = copyBook.getEntitiesSelected().iterator();
			while (listDA.hasNext()) {
				PacCopybookEntitiesSelected obj = listDA.next();
				DataAggregate da = obj.getDataAggregate();
				setSegSel(da.getName().substring(2));
			}
		}
		
		doSwitch(copyBook.getDataStructure());
	}
	/**
	 * Visit the dataUnit from Kernel copybook description
	 * @param kDataUnit kernel dataUnit
	 */
	public void caseDataUnit(DataUnit kDataUnit)
	{
        // Writes the data-unit header lines, then visits each component as a segment; with input
        // aid it writes nothing when no parameters are found.
        PTTraceManager traceManager = PTTraceManager.getInstance();
        int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
        if (engineTraceLevel > 0) {
            String message = "caseDataUnit: " + kDataUnit.getName()  + " - " + kDataUnit.getLabel() + " " + new Date(); //$NON-NLS-1$ 
            traceManager.trace(KY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message); //$NON-NLS-1$
        }
        
		// On enrichit le copybook avec les informations complementaires si besoin
		if (isInputAidParameter) {
			boolean found = initFromInputAid(kDataUnit);
			if (!found) {
				return;
			}
		}
		
		// Three KY1A lines numbered 1, 2 and 3 carry the parameter text from formatParametersLine1
		// to 3, keyed by the data unit name.
		KY1A copyBookLinesForDataStruct = instanciateKY1A(kDataUnit.getName());
		
		copyBookLinesForDataStruct.get_GRCLEKY_Groupe_Value().set_B7_Value("1  ");
		copyBookLinesForDataStruct.set_LIBEDS_Value( formatParametersLine1() );
		copyBookLines.add(copyBookLinesForDataStruct);

		copyBookLinesForDataStruct = instanciateKY1A(kDataUnit.getName());
		
		copyBookLinesForDataStruct.get_GRCLEKY_Groupe_Value().set_B7_Value("2  ");
		copyBookLinesForDataStruct.set_LIBEDS_Value(formatParametersLine2());
		copyBookLines.add(copyBookLinesForDataStruct);

		copyBookLinesForDataStruct = instanciateKY1A(kDataUnit.getName());
		
		copyBookLinesForDataStruct.get_GRCLEKY_Groupe_Value().set_B7_Value("3  ");
		copyBookLinesForDataStruct.set_LIBEDS_Value(formatParametersLine3());
		copyBookLines.add(copyBookLinesForDataStruct);
		
		// The fourth KY1A line carries the parameters as separate fields; which fields are set
		// depends on the generation type.
		copyBookLinesForDataStruct = instanciateKY1A(kDataUnit.getName());
		
		KY1A.GRCLEKY cleKY = copyBookLinesForDataStruct.get_GRCLEKY_Groupe_Value();
		cleKY.set_GRD3_Value("100");
		cleKY.set_B2_Value(getDsCode());
		
		copyBookLinesForDataStruct.set_COFCB_Value(getDsCode());
		
		copyBookLinesForDataStruct.set_GRNOEXT_Value(getExtnam());
		
		copyBookLinesForDataStruct.set_VARIA_Value(getCobTyp());
		
		// DC1 and DC3 differ only in the OPTION value, 1 or 3.
		if ("DC1".equals(getPiaTyp()) || "DC3".equals(getPiaTyp())) {
			copyBookLinesForDataStruct.set_GREMPLA_Value(getDesLoc());
			copyBookLinesForDataStruct.set_TYPIC_Value(getForTyp());
			copyBookLinesForDataStruct.set_TYDES_Value(getRecTyp());
			copyBookLinesForDataStruct.set_NIVEN_Value(getLevNum());
			copyBookLinesForDataStruct.set_GRGROUP_Value(getSegSel());
			if ("DC1".equals(getPiaTyp())) {
				copyBookLinesForDataStruct.set_OPTION_Value("1");
			}
			else if ("DC3".equals(getPiaTyp())) {
				copyBookLinesForDataStruct.set_OPTION_Value("3");
			}
		}
		else if ("DSQC1".equals(getPiaTyp())) {
			// DSQC1 lines get location H. Block type and block name are filled only when a block
			// was found, and block type takes the literal from its third character.
			copyBookLinesForDataStruct.set_GREMPLA_Value("H");
			if (getCodBloc() != null) {
				copyBookLinesForDataStruct.set_TYPIC_Value(getCodBloc().getBlockType().getLiteral().substring(2));
				copyBookLinesForDataStruct.set_COBLOC_Value(getCodBloc().getName());
			}
			copyBookLinesForDataStruct.set_TYDES_Value(getIndicPresence());
			copyBookLinesForDataStruct.set_NIVEN_Value("");
		}
		// Concatenates the NULIG value inside the GRD3 group just set with COFIC, which
		// instanciateKY1A set to the data unit name.
		copyBookLinesForDataStruct.set_GRWSGENE_Value( new StringBuilder(String.valueOf(cleKY.get_GRD3_Groupe_Value().get_NULIG_Value())).append(cleKY.get_COFIC_Value()).toString());
		
		copyBookLines.add(copyBookLinesForDataStruct);
		
		// Each component is cast to DataCallImpl, so a component of another type throws
		// ClassCastException. The aggregate flag is reset before each call so every top-level call
		// can start a new segment.
		Iterator<DataComponent> iDataCall = kDataUnit.getComponents().iterator();
		while(iDataCall.hasNext())
		{
			DataCallImpl aDataCall = (DataCallImpl)iDataCall.next();
			firstTimeForDataAggregate =  true;
	        doSwitch(aDataCall);
		}
	}
	
	public void caseDataCall( com.ibm.pdp.mdl.kernel.DataCall kDataCall)
	{
		// Recorded before any branch so lines built during this visit use this call's cardinality
		// and extensions.
		currentDataCall = kDataCall;
        if (kDataCall.getDataDefinition() != null) {
			if(kDataCall.getDataDefinition() instanceof com.ibm.pdp.mdl.kernel.DataElement) {
		        doSwitch(kDataCall.getDataDefinition());
			}
			// Only the first aggregate of a top-level call is filtered by the segment selection;
			// nested aggregates reached after the segment header are always visited.
			if( kDataCall.getDataDefinition() instanceof com.ibm.pdp.mdl.kernel.DataAggregate) {
				// tester si l'objet est dans la sélection, si oui appeler doSwitch
				boolean doSwitch = true;
				
				// caseDataAggregate uniquement du premier de la liste
				if ( firstTimeForDataAggregate )
				{
					if (! isSelectedSegment ((com.ibm.pdp.mdl.kernel.DataAggregate)kDataCall.getDataDefinition())) {
						doSwitch = false;
					}				
				}
				if( doSwitch ) {
					doSwitch(kDataCall.getDataDefinition());
				}
			}
			// Unions are always visited; caseDataUnion forwards to their description and redefined
			// components.
			if( kDataCall.getDataDefinition() instanceof com.ibm.pdp.mdl.kernel.DataUnion) {
		        doSwitch(kDataCall.getDataDefinition());
			}
        }
        else if (kDataCall.getDataDescription() != null)
        {
        	// A call with no definition is visited through its description, whatever its type.
        	if(kDataCall.getDataDescription() instanceof com.ibm.pdp.mdl.kernel.DataElementDescription) {
		        doSwitch(kDataCall.getDataDescription());
        	} else {
        		doSwitch (kDataCall.getDataDescription());
        	}
        }
	}
	
	
	/**
	 * Returns a new list, filled from the project's nature paths when a project name is set and
	 * empty otherwise.
	 */
	private List<String> getPaths() {
		List<String> paths = new ArrayList<String>();
		if (getNameOfProject()!=null) {
			paths.addAll(PTNature.getPaths(getNameOfProject()));
		}
		return paths;
	}
	
	/**
	 * Compares the aggregate name from its third character on with each selected code; with
	 * selection AB, an aggregate named XXAB matches.
	 */
	private boolean isSelectedSegment( com.ibm.pdp.mdl.kernel.DataAggregate kDataAggregate) {
		for (int i = 0; i < listOfSelectedSeg.size(); i++) {
			String codSeg = listOfSelectedSeg.get(i); 
			if ( codSeg.equals(kDataAggregate.getName().substring(2)))
			{
				return true;
			}
		}
		// No selection at all means every segment is accepted.
		if (listOfSelectedSeg.isEmpty()) return true;
		
		return false;
	}
	
	public void caseDataAggregate( com.ibm.pdp.mdl.kernel.DataAggregate kDataAggregate)
	{
        // For the first aggregate of a call it computes lalList and writes the segment header; for
        // nested aggregates it writes one KY13 group line, then visits the description in both
        // cases.
        PTTraceManager traceManager = PTTraceManager.getInstance();
        int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
        if (engineTraceLevel > 0) {
            String message = "caseDataAggregate " + kDataAggregate.getName()  + " - " + kDataAggregate.getLabel() + new Date(); //$NON-NLS-1$ 
            traceManager.trace(KY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message); //$NON-NLS-1$
        }
        
        // caseDataAggregate uniquement du premier de la liste
        if ( firstTimeForDataAggregate )
        {
        	// On recherche les infos CorubPacGroup
            LengthAndPositionVisitor lpvisitor = new LengthAndPositionVisitor(getPaths(), new GenerationContext(getCobTyp().charAt(0)));
            // The visitor built above from the project paths and the COBOL type walks the
            // aggregate, and defineMatchingArray flattens the tree under its top parent into
            // lalList in the order the KY13 lines will be written.
            lpvisitor.doSwitch( kDataAggregate );
            lalList = lpvisitor.defineMatchingArray( lpvisitor.getTopParentLal());
            // The segment is processed when lengths were found or when characters three and four
            // of the name are 00; the name must have at least four characters here. Otherwise
            // nothing is written and the flag stays true.
            if (lalList.size() > 0 || kDataAggregate.getName().substring(2,4).equals("00")) { // Cas problematique, non segment On facilite pour ne plus avoir à gerer le cas du top
            	// Counters, the sequence string and firstTime are reset per segment, so the first
            	// KY13 line written is numbered 1 and reads lalList entry 0.
            	numberOfCorub = 0;
            	firstTime = true;
                firstTimeForDataAggregate = false;
            	numberOfCorubS = new IncrementString("AAA");
            	dataAggregateName = kDataAggregate.getName();
            	// Two KY12 lines of types 2 and 3 head the segment. Type 3 also visits the
            	// aggregate's GC lines, which may add KE3V alias lines.
            	writeEnregKY12("2",kDataAggregate);
            	writeEnregKY12("3",kDataAggregate);
            	doSwitch(kDataAggregate.getDataDescription());
            }
        }
        else
        {
            // Nested aggregate: the group line gets placeholder counts and zero lengths, and
            // level, addresses and redefinition come from lalList at the index of this KY13 line.
            KY13 copyBookLinesForDataAggregateC = instanciateKY13();
            KY13.GREY13 EY13 = copyBookLinesForDataAggregateC.get_GREY13_Groupe_Value();
            
            EY13.set_CORUB_Value(kDataAggregate.getName());
            EY13.get_GRNRURE_Groupe_Value().set_NRUR9_Value("**");
            EY13.set_LORUBI_Value("00000");
            EY13.set_LORUBE_Value("00000");
            // instanciateKY13 has just incremented the counter, so this reads the entry for this
            // group line.
            if (numberOfCorub > 0) {
            	PacbaseLalDescription lal =  lalList.get(numberOfCorub-1);
            	EY13.set_ADRUBI_Value(lal.getInternalAddress());
            	EY13.set_ADRUBE_Value(lal.getInputAddress());
            	EY13.set_NIVRU_Value(lal.getLevel());
            	if(lal.getRedefines()) {
            		// A redefining group names the earlier field it redefines, found by
            		// searchRedefines, and is marked R*.
            		EY13.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value().set_CORUM_Value(searchRedefines(lal));
            		EY13.get_GRCOFIM3_Groupe_Value().set_COFIM_Value("R*");
            	}
            }
   
            copyBookLines.add(copyBookLinesForDataAggregateC);
            
            // The presence-indicator copy is built from the complete content of the line already
            // added, so later changes to the original do not reach it.
            if (getIndicPresence() != null && getIndicPresence().equals("Y")) {
				KY13 copyBookLinesForDataAggregateC7 = new KY13( copyBookLinesForDataAggregateC.getCompleteContentForSegment());
				KY13.GRCLEKY cleKYdeC7 = copyBookLinesForDataAggregateC7.get_GRCLEKY_Groupe_Value();
				cleKYdeC7.set_B3_Value("7");
				copyBookLines.add(copyBookLinesForDataAggregateC7);
            }
        	// The description is visited after the group line so its children follow it in
        	// copyBookLines.
        	doSwitch(kDataAggregate.getDataDescription());
        }
	}

	/**
	 * Builds a KY12 segment line of the given type from dataAggregateName, which must already be
	 * set, and the table size and structure code of the aggregate's PacDataAggregate extensions.
	 */
	private void writeEnregKY12( String typeEnreg, com.ibm.pdp.mdl.kernel.DataAggregate kDataAggregate)
	{
		KY12 copyBookLinesForDataAggregate = new KY12();
			KY12.GRCLEKY cleKY12 = copyBookLinesForDataAggregate.get_GRCLEKY_Groupe_Value();
			cleKY12.set_GRD1_Value("01");
			cleKY12.set_COFIC_Value(dataAggregateName.substring(0,2));
			cleKY12.set_GRD3_Value("100");
			cleKY12.set_B2_Value(getDsCode());
			cleKY12.set_B3_Value(typeEnreg);
			cleKY12.set_B4_Value(dataAggregateName.substring(2));
			if (kDataAggregate != null && kDataAggregate.getLabel() != null) {
				copyBookLinesForDataAggregate.get_GREY12_Groupe_Value().set_LIBSEG_Value(kDataAggregate.getLabel());
			}
			// Only PacDataAggregate extensions are used; if several exist, the last one's values
			// remain in the line.
			Iterator<RadicalEntityExtension> extensions = kDataAggregate.getExtensions().iterator();
	        while( extensions.hasNext() ) {
	          Object object = extensions.next();
	          //Rough use, if not equal to data aggregate
	          if (! (object instanceof PacDataAggregate) ) {
	        	  continue;
	          }
	          PacDataAggregate pacDag = (PacDataAggregate ) object;
	          copyBookLinesForDataAggregate.get_GREY12_Groupe_Value().set_NBENR_Value(pacDag.getTableSize());
	          copyBookLinesForDataAggregate.get_GREY12_Groupe_Value().set_VALST_Value(pacDag.getStructureCodeValue());
	          
	          // GC lines are walked only for the type 3 line, so the KE3V alias lines are produced
	          // once per segment.
	          if ("3".equals(typeEnreg) ) {
		          Iterator<?> gcLinesIterator = pacDag.getGCLines().iterator();
		          // The for-initializer resets the GC counter for each PacDataAggregate extension,
		          // so casePacGLine numbers the A lines from 001.
		          for (numberOfGCLine = 0; gcLinesIterator.hasNext();) {
		        	  Object obj = gcLinesIterator.next();
		        	  if (obj instanceof PacGLine) {
		        		  doSwitch((PacGLine) obj);
		        	  }
		          }
	          }		         
	        }	
	        // Field count and record length are written as zero strings after the extension loop.
	        copyBookLinesForDataAggregate.get_GREY12_Groupe_Value().set_NBRUB1_Value("000");
	        copyBookLinesForDataAggregate.get_GREY12_Groupe_Value().set_LOENR_Value("00000000000000000000");
	        
	        copyBookLines.add(copyBookLinesForDataAggregate);
	}
	
	public void caseDataAggregateDescription( DataAggregateDescription kDataAggregateDescription)
	{
        // The top-level description of a segment writes nothing itself; later, named descriptions
        // write a KY13 group line before their children.
        PTTraceManager traceManager = PTTraceManager.getInstance();
        int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
        if (engineTraceLevel > 0) {
            String message = "caseDataAggregateDescription Entree : " + new Date(); //$NON-NLS-1$ 
            traceManager.trace(KY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message); //$NON-NLS-1$
        }
		// first time no bufferisation => we should travel dataElements
		if (firstTime) {
			// Cleared before the children are visited, so nested aggregate descriptions take the
			// header path.
			firstTime = false;
			Iterator<DataComponent> dataElementsOfSegment = kDataAggregateDescription.getComponents().iterator();
			while(dataElementsOfSegment.hasNext())
			{
			    EObject da = dataElementsOfSegment.next();
			    doSwitch(da);
			}
			return;
		}

		// Traitement d'entête du segment
		if (kDataAggregateDescription.getName() != null && kDataAggregateDescription.getName().length() > 0)
		{
	        if (engineTraceLevel > 0) {
	            String message = "caseDataAggregateDescription Debut : " + kDataAggregateDescription.getName() + new Date(); //$NON-NLS-1$ 
	            traceManager.trace(KY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message); //$NON-NLS-1$
	        }
			// prepLineDataAgregateCpBook fills the group line from lalList and the current call's
			// extensions; an unnamed description writes no line but its children are still
			// visited.
			KY13 copyBookLinesForDataEltGroup = instanciateKY13();
			prepLineDataAgregateCpBook(copyBookLinesForDataEltGroup, kDataAggregateDescription);
			copyBookLines.add(copyBookLinesForDataEltGroup);
			
			if (getIndicPresence() != null && getIndicPresence().equals("Y")) {
				KY13 copyBookLinesForDataEltGroup7 = new KY13( copyBookLinesForDataEltGroup.getCompleteContentForSegment());
				KY13.GRCLEKY cleKYdeC7 = copyBookLinesForDataEltGroup7.get_GRCLEKY_Groupe_Value();
				cleKYdeC7.set_B3_Value("7");
				copyBookLines.add(copyBookLinesForDataEltGroup7);
			}
		}
		
		// Traitement des enfants
		Iterator<DataComponent> dataElementsOfSegment = kDataAggregateDescription.getComponents().iterator();
		// Children are visited after the header so their lines follow it.
		while(dataElementsOfSegment.hasNext())
		{
		    EObject da = dataElementsOfSegment.next();
	        if (engineTraceLevel > 0) {
	            String message = "caseDataAggregateDescription traitement Dataelement : " + new Date(); //$NON-NLS-1$ 
	            traceManager.trace(KY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message); //$NON-NLS-1$
	        }
			doSwitch(da);
			
		}
	}
	
	public void caseDataElement(com.ibm.pdp.mdl.kernel.DataElement kDataElement)
	{
        // Builds the KY13 line for an element and, depending on DS code and generation type, its
        // alias lines and its KY1C line with D-line details.
        PTTraceManager traceManager = PTTraceManager.getInstance();
        int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
        if (engineTraceLevel > 0) {
            String message = "caseDataElement: " + kDataElement.getName() + new Date(); //$NON-NLS-1$ 
            traceManager.trace(KY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message); //$NON-NLS-1$
        }
        // On définit l'élément en cours
        currentDataElement = kDataElement;

		// Creating the line advances numberOfCorub, so prepLineDataEltCpBook reads the lalList
		// entry for this element.
		KY13 copyBookLinesForDataElt = instanciateKY13();
		
		KY13.GRCLEKY cleKYde = copyBookLinesForDataElt.get_GRCLEKY_Groupe_Value();
		// Replaces the key group with the first 30 characters of its own content.
		copyBookLinesForDataElt.set_GRCLEKY_Value(cleKYde.getCompleteContentForSegment().substring(0,30));
		prepLineDataEltCpBook(copyBookLinesForDataElt, kDataElement);	
		
		String libDataEltL="";
		String libDataEltS="";
		// LIRUBC takes at most 18 characters of the label; a 25-character label is cut to its
		// first 18, while libDataEltL keeps it whole for the KY1C line.
		if (kDataElement.getLabel() != null) {
			libDataEltL=kDataElement.getLabel();
			libDataEltS=libDataEltL;
			if (kDataElement.getLabel().length() > 18) {
				libDataEltS=kDataElement.getLabel().substring(0,18);
			}

			copyBookLinesForDataElt.get_GREY13_Groupe_Value().set_LIRUBC_Value(libDataEltS);
		}
				
		// Per-element reset so the G, D and L lines of the previous element do not carry over.
		libCDLine="";
		lineFormatG=false;
		lineFormatD=false;
		lineFormatL=false;
		// Get ALIAS object description
		if ("A".equals(getDsCode())) { //$NON-NLS-1$
			boolean isSelectedDaughter = false;	// au niveau des relations du dataelement on verifie si c'est une alias d'objet en relation avec le segment
			// Pads the current line number to six digits: 12 becomes 00000012, cut to 000012.
			String nbCorubValue6 = String.valueOf(numberOfCorub);
			String str6 = new StringBuilder("000000").append(nbCorubValue6).toString(); //$NON-NLS-1$
			String nbCorubDigit6 = str6.substring(str6.length() - 6);
			
			// The element is looked up in its location by design id; only when it is found are its
			// parent references searched for alias lines.
			Object objS = PTModelService.getLocation(currentDataElement.getLocation()).getElement(currentDataElement.getDesignId(currentDataElement.getProject()));
			if (objS instanceof IPTElement) {
				String designId = currentDataElement.getDesignId(currentDataElement.getProject());
				IPTLocation location = PTModelService.getLocation(currentDataElement.getLocation());
				List<IPTReference> superReferences = PTModelService.getReferences(designId, 1);
				for (IPTReference reference : superReferences) {
					// Only references with a parent relation lead to an alias source element,
					// loaded as a shared resource.
					if (reference.getRelations().containsKey("parent")) { //$NON-NLS-1$
						IPTElement superElement = location.getElement(reference.getSourceId());
						DataElement refDE = (DataElement) PTEditorService.getSharedResource(superElement.getPath());
						// Extensions that are not PacDataElement throw ClassCastException and are
						// skipped; the last PacDataElement found supplies the D lines.
						Iterator<RadicalEntityExtension> extensionsDE = refDE.getExtensions().iterator();
						PacDataElement PDE = null;
						while (extensionsDE.hasNext()) {
							try {
								PDE = (PacDataElement) extensionsDE.next();
							} catch (ClassCastException ce) {
								continue;
							}
						}
						// D lines are numbered from 1 per alias source, counting every line read,
						// including the one consumed after a type 8 line.
						Iterator<EObject> DLines = PDE.getDLines().iterator();
						numberOfDLineAlias = 0;
						String nbDLineValue ="";
						
						if (DLines != null) {
							while (DLines.hasNext()) {
									
								PacDLine pPacDLine = (PacDLine) DLines.next();
								nbDLineValue = String.valueOf(++numberOfDLineAlias);
							   // An A line whose description is the current segment name makes a
							   // KE19 C line that names the alias source element, with its label
							   // and its type converted by PacTransformationDataElementType.
							   if (pPacDLine.getLineType().equals("A") && // Alias
								   pPacDLine.getDescription().equals(dataAggregateName)) { // et qu'elle comporte au nom du segment on va retoucher la
																							// ligne c par la ligne donnée par le nom du segment
									isSelectedDaughter = true;
									KE19 aliasCLine = new KE19();
									aliasCLine.set_COCA_Value("C ");
									aliasCLine.get_GRCLESY_Groupe_Value().set_GRCLEKE_Value(dataAggregateName);
									aliasCLine.get_GRCLESY_Groupe_Value().get_GRB09_Groupe_Value().set_GRB2_Value(nbCorubDigit6);
									aliasCLine.get_GRCLESY_Groupe_Value().get_GRB09_Groupe_Value().set_B4_Value(currentDataElement.getName());
									
									aliasCLine.get_GRPR19_Groupe_Value().set_CORUB_Value(refDE.getName());
									aliasCLine.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_GRLIRU_Value(refDE.getLabel());
									aliasCLine.get_GRPR19_Groupe_Value().set_CORUG_Value(currentDataElement.getName());
	
									PacDataElementDescription pacdedDE = null;
									Iterator<DataDescriptionExtension> extensionsPar = refDE.getDataDescription().getExtensions().iterator();
									while( extensionsPar.hasNext() ) {
										try {
											pacdedDE = (PacDataElementDescription) extensionsPar.next();
										} catch (ClassCastException ce) {
											continue;
										}				
									}
									String type = PacTransformationDataElementType.transformDataElementType(pacdedDE.getType());
									aliasCLine.get_GRPR19_Groupe_Value().set_TYRUB_Value(type);
									aliasCopyBookLines.add(aliasCLine);

								}
							    if (pPacDLine.getLineType().equals("8") && DLines.hasNext()) {
							    	pPacDLine = (PacDLine) DLines.next();
									nbDLineValue = String.valueOf(++numberOfDLineAlias);
									if (pPacDLine.getLineType().equals(" ") && 
											pPacDLine.getAllowedValues().trim().length() > 0 &&
											pPacDLine.getDescription().trim().length() > 0) {
										KE22 aliasELine = new KE22();
										aliasELine.set_COCA_Value("E ");
										aliasELine.get_GRCLESY_Groupe_Value().set_GRCLEKE_Value(dataAggregateName);
										aliasELine.get_GRCLESY_Groupe_Value().get_GRB09_Groupe_Value().set_GRB2_Value(nbCorubDigit6);
										aliasELine.get_GRCLESY_Groupe_Value().get_GRB09_Groupe_Value().set_B4_Value(currentDataElement.getName());
										aliasELine.get_GRCLESY_Groupe_Value().get_GRB09_Groupe_Value().get_GRB67_Groupe_Value().set_GRB6_Value("E");
										aliasELine.get_GRCLESY_Groupe_Value().get_GRB09_Groupe_Value().set_GRB8_Value(refDE.getName());
										String strD = new StringBuilder("000").append(nbDLineValue).toString(); //$NON-NLS-1$
										String nbDLineDigit = strD.substring(strD.length() - 3);
										aliasELine.get_GRCLESY_Groupe_Value().get_GRB09_Groupe_Value().set_GRB9_Value(String.valueOf(nbDLineDigit));
	
										aliasELine.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_TYCOD_Value("8");
										aliasELine.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_VALRU_Value(pPacDLine.getAllowedValues());
										aliasELine.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_GRSIGNI_Value(pPacDLine.getDescription());
	
										aliasCopyBookLines.add(aliasELine);

									}
		
							    }
									
							}
						}
						
					}
 
				}
			}			
		// Without a matching A line, the C line describes the current element itself, its type
		// taken from the last PacDataElementDescription extension.
		if (!isSelectedDaughter) {
			// Traitement d'une nouvelle ligne C puisque Pas de ligne V
			KE19 aliasCLine = new KE19();
			aliasCLine.set_COCA_Value("C ");
			aliasCLine.get_GRCLESY_Groupe_Value().set_GRCLEKE_Value(dataAggregateName);
			aliasCLine.get_GRCLESY_Groupe_Value().get_GRB09_Groupe_Value().set_GRB2_Value(nbCorubDigit6);
			aliasCLine.get_GRCLESY_Groupe_Value().get_GRB09_Groupe_Value().set_B4_Value(currentDataElement.getName());
			aliasCLine.get_GRPR19_Groupe_Value().set_CORUB_Value(currentDataElement.getName());
			aliasCLine.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_GRLIRU_Value(currentDataElement.getLabel());
			PacDataElementDescription pacdedDElt = null;
			Iterator<DataDescriptionExtension> extensionsPar = currentDataElement.getDataDescription().getExtensions().iterator();
			while( extensionsPar.hasNext() ) {
				try {
					pacdedDElt = (PacDataElementDescription) extensionsPar.next();
				} catch (ClassCastException ce) {
					continue;
				}				
			}
			String type = PacTransformationDataElementType.transformDataElementType(pacdedDElt.getType());
			aliasCLine.get_GRPR19_Groupe_Value().set_TYRUB_Value(type);
			aliasCopyBookLines.add(aliasCLine);
		}
			
		}
		// Only DC3 writes the KY1C line with element details and the KY22 lines from the D lines.
		if ("DC3".equals(getPiaTyp())) {	
			Iterator<DataDescriptionExtension> extensionsPar = null;
			PacDataElementDescription pacded = null;

			// On charge pacded (pour avoir le parent si besoin) 
			extensionsPar = kDataElement.getDataDescription().getExtensions().iterator();
			// Keeps the last extension that casts to PacDataElementDescription; its parent is used
			// below for a missing label and for missing G, D or L lines.
			while( extensionsPar.hasNext() ) {
				try {
	        		pacded = (PacDataElementDescription) extensionsPar.next();
				} catch (ClassCastException ce) {
					continue;
				}				
			}
			// On genere la ligne de tete C si L etait à blanc
			if (pacded.getParent() != null) {
				DataElement parentDataElement = pacded.getParent();
				
				// A blank element label is replaced by the parent's label, cut to 18 characters
				// for LIRUBC.
				if (libDataEltL.trim().length()<1) {
					if(parentDataElement.getLabel() != null) {
						libDataEltL=parentDataElement.getLabel();
						libDataEltS=libDataEltL;
						if (libDataEltL.length() > 18) {
							libDataEltS=libDataEltL.substring(0,18);
						}

						copyBookLinesForDataElt.get_GREY13_Groupe_Value().set_LIRUBC_Value(libDataEltS);
					}
						
				}
			}
			// This KY1C line must exist before the D lines are visited, because
			// casePacDataElementDLine writes the G and D values into it.
			copyBookDEDLineC = new KY1C();
			
			KY1C.GRCLEKY cleKYdeC = copyBookDEDLineC.get_GRCLEKY_Groupe_Value();
			cleKYdeC.set_GRD1_Value("01");
			cleKYdeC.set_COFIC_Value(dataAggregateName.substring(0,2));
			cleKYdeC.set_GRD3_Value("100");
			cleKYdeC.set_B2_Value(getDsCode());
			cleKYdeC.set_B3_Value("3");
			cleKYdeC.set_B4_Value(dataAggregateName.substring(2));
			cleKYdeC.set_B7_Value(numberOfCorubS.currentString);
			cleKYdeC.set_TYLIG_Value("C");
			
			// The key is cut to 30 characters; its sequence part is currentString, so it matches
			// the KY13 line created above.
			copyBookDEDLineC.set_GRCLEKY_Value(cleKYdeC.getCompleteContentForSegment().substring(0,30));

			// Lib
			copyBookDEDLineC.set_GRLIRU_Value(libDataEltL);

			// On parcourt les ligne du dataelement pour rechercher L et G
			Iterator<RadicalEntityExtension> extensionsA = kDataElement.getExtensions().iterator();
			// Each extension is cast directly to PacDataElement and dispatched to
			// casePacDataElement, which visits its D lines.
			while( extensionsA.hasNext() ) {
				PacDataElement pacdedPDE = (PacDataElement) extensionsA.next();
				doSwitch(pacdedPDE);
			}

			// Si L ou G manque on les rechercher dans le element pere donné par pacded
			if (pacded.getParent() != null) {
				// The parent's D lines are visited only if one of G, D or L is still missing; the
				// flags keep values already found on the element. casePacDataElement restarts the
				// KY22 numbering at 001 for the parent's lines.
				if (!lineFormatD || !lineFormatG || !lineFormatL) {
					DataElement parentDataElement = pacded.getParent();
					extensionsA = parentDataElement.getExtensions().iterator();
					while( extensionsA.hasNext() ) {
						PacDataElement pacdedPDE = (PacDataElement) extensionsA.next();
						doSwitch(pacdedPDE);
					}
				}
			}			
			// copyBookLines now holds the KY22 lines added during the D-line visit, then this KY1C
			// line, then the element's KY13 line below.
			copyBookLines.add(copyBookDEDLineC);
			
			if (getIndicPresence() != null && getIndicPresence().equals("Y")) {
				KY1C copyBookDEDLineC7 = new KY1C( copyBookDEDLineC.getCompleteContentForSegment());
				KY1C.GRCLEKY cleKYdeC7 = copyBookDEDLineC7.get_GRCLEKY_Groupe_Value();
				cleKYdeC7.set_B3_Value("7");
				copyBookLines.add(copyBookDEDLineC7);
			}
		}
		
			
		// A non-blank L-line description replaces the label-based LIRUBC.
		if (libCDLine.trim().length()>0)
		{
			copyBookLinesForDataElt.get_GREY13_Groupe_Value().set_LIRUBC_Value(libCDLine);
		}
		copyBookLines.add(copyBookLinesForDataElt);
		
		if (getIndicPresence() != null && getIndicPresence().equals("Y")) {
			KY13 copyBookLinesForDataElt7 = new KY13( copyBookLinesForDataElt.getCompleteContentForSegment());
			KY13.GRCLEKY cleKYdeC7 = copyBookLinesForDataElt7.get_GRCLEKY_Groupe_Value();
			cleKYdeC7.set_B3_Value("7");
			copyBookLines.add(copyBookLinesForDataElt7);
		}
	}
	/**
	 * Fills a KY13 detail from lalList entry numberOfCorub-1: levels, occurs, child count,
	 * pictures, usage, lengths, addresses and redefinition. With a zero counter it returns the
	 * detail unchanged.
	 */
	private   KY13.GREY13  initFromLalDescription(KY13.GREY13  copyBookDetailForDataElt) {
		String LORUBI;
		String LORUBE;
		String LORUBS;
		if (numberOfCorub > 0) {
			PacbaseLalDescription lal =  lalList.get(numberOfCorub-1);
			copyBookDetailForDataElt.set_NIVRU_Value(lal.getLevel());
			copyBookDetailForDataElt.set_NIVRUR_Value(lal.getLevel());
			copyBookDetailForDataElt.set_REPET_Value(lal.getOccurs());
			// The child count of the entry is written as the NRUR9 value; callers that build
			// element lines set 00 afterwards.
			copyBookDetailForDataElt.get_GRNRURE_Groupe_Value().set_NRUR9_Value(String.valueOf(lal.getChildren().size()));
			// calculateNumbers runs before the formats and lengths are read from the entry.
			lal.calculateNumbers();
			copyBookDetailForDataElt.set_PICTUI_Value( lal.getInternalFormat());
			copyBookDetailForDataElt.set_PICTUE_Value( lal.getInputFormat());
	     	  KY13.GREY13.GRPICTU grPictu = copyBookDetailForDataElt.get_GRPICTU_Groupe_Value();
	     	 KY13.GREY13.GRPICTU.GRPICTUA grPictuA =  copyBookDetailForDataElt.get_GRPICTU_Groupe_Value().get_GRPICTUA_Groupe_Value();
			// The output picture and blank-when-zero flag are set only for a non-empty output
			// format; past 14 characters the remainder also goes into PICTUC.
			if (lal.getOutputFormat().length()>0) {
				grPictuA.set_PICTUS_Value(lal.getOutputFormat());

				if (lal.getOutputFormat().length() > 14) {
					grPictuA.set_PICTUC_Value(lal.getOutputFormat().substring(14));
				}

				
				// Blank-when-zero is checked in a BATCH pattern context with the current COBOL
				// type.
				GenerationContext gc = new GenerationContext(getCobTyp().charAt(0));
				gc.setPattern(PacbasePattern.BATCH);
				if (lal.isBlankWhenZero(gc)) {
					grPictu.set_SUPIC_Value("Z");
				}
				
			}
			String label = lal.getLabel();
			// GRCORTOT takes at most the first four characters of the entry's label.
			if (label.trim() != null && label.trim().length() > 0) {
				copyBookDetailForDataElt.get_GRLIRUB_Groupe_Value().set_GRCORTOT_Value((label.length()>4)? label.substring(0, 4) : label);
			}
			copyBookDetailForDataElt.set_USAGEI_Value( lal.getUsage());
			copyBookDetailForDataElt.set_LORUBI_Value( lal.getInternalLength());
			copyBookDetailForDataElt.set_LORUBE_Value( lal.getInputLength());
			copyBookDetailForDataElt.set_LORUBS_Value( lal.getOutputLength());
			copyBookDetailForDataElt.set_TYRUB_Value(lal.getTyrub());
			
			// Lengths are read back from the line and stripped of leading zeros for the X(n)
			// pictures below.
			LORUBI = trimLeft(copyBookDetailForDataElt.get_LORUBI_Value().trim());
			LORUBE = trimLeft(copyBookDetailForDataElt.get_LORUBE_Value().trim());
			LORUBS = trimLeft(copyBookDetailForDataElt.get_LORUBS_Value().trim());
			
			// A TS picture whose length is not 26 becomes alphanumeric of that length; for
			// example, a stored internal length of 00010 turns TS into X(10).
			if (copyBookDetailForDataElt.get_PICTUI_Value().trim().equals("TS") && lal.getInternalLength() != 26) {
				copyBookDetailForDataElt.set_PICTUI_Value(new StringBuilder("X(").append(LORUBI).append(")").toString()); //$NON-NLS-1$
			}
			if (copyBookDetailForDataElt.get_PICTUE_Value().trim().equals("TS") && lal.getInputLength() != 26) {
				copyBookDetailForDataElt.set_PICTUE_Value(new StringBuilder("X(").append(LORUBE).append(")").toString()); //$NON-NLS-1$
			}
			if (copyBookDetailForDataElt.get_GRPICTU_Groupe_Value().get_GRPICTUA_Groupe_Value().get_PICTUS_Value().trim().equals("TS") && lal.getOutputLength() != 26) {
				copyBookDetailForDataElt.get_GRPICTU_Groupe_Value().get_GRPICTUA_Groupe_Value().set_PICTUS_Value(new StringBuilder("X(").append(LORUBS).append(")").toString()); //$NON-NLS-1$
			}
			
			copyBookDetailForDataElt.set_ADRUBI_Value(lal.getInternalAddress());
			copyBookDetailForDataElt.set_ADRUBE_Value(lal.getInputAddress());
			copyBookDetailForDataElt.set_ADRUBS_Value(lal.getOutputAddress());
			// A redefining field names the field it redefines and is marked R*.
			if(lal.getRedefines()) {
				copyBookDetailForDataElt.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value().set_CORUM_Value(searchRedefines(lal));
				copyBookDetailForDataElt.get_GRCOFIM3_Groupe_Value().set_COFIM_Value("R*");
			}
		}
		
		return copyBookDetailForDataElt;
	}
	
	/**
	 * Strips leading zero characters only: 00012 gives 12, and 000 gives an empty string.
	 */
	public static String trimLeft(String s) {
	    int i = 0;
	    while (i < s.length() && s.charAt(i) == '0') {
	        i++;
	    }
	    return s.substring(i);
	}

	/**
	 * Scans lalList backwards from the entry before the current one for the nearest non-redefining
	 * entry at the same level. With A, B, C at one level and B, C redefining, C finds A; with no
	 * match it returns an empty string.
	 */
	private String searchRedefines( PacbaseLalDescription lal) {
		String candidat="";
		for (int i = numberOfCorub - 2; i >= 0; i--) {
			PacbaseLalDescription lalCandidat =  lalList.get(i);
			if (!lalCandidat.getRedefines() && lal.getLevel()==lalList.get(i).getLevel()) {
				return lalList.get(i).getName();
			}

		}
		return candidat;
	}
	
	public void caseDataElementDescription( DataElementDescription kDataElementDescription )
	{
        // Writes a KY13 line and a KY1C C line for an element defined only by a description,
        // taking names and labels from its owner; no D lines are read here.
        PTTraceManager traceManager = PTTraceManager.getInstance();
        int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
        if (engineTraceLevel > 0) {
            String message = "caseDataElementDescription: " + kDataElementDescription.getName() + new Date(); //$NON-NLS-1$ 
            traceManager.trace(KY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message); //$NON-NLS-1$
        }
		KY13 copyBookLinesForDataElt = instanciateKY13();
		
		KY13.GRCLEKY cleKYde = copyBookLinesForDataElt.get_GRCLEKY_Groupe_Value();
		copyBookLinesForDataElt.set_GRCLEKY_Value(cleKYde.getCompleteContentForSegment().substring(0,30));
		
		KY13.GREY13  copyBookDetailForDataElt = prepLineDataEltNODefinedCpBook(copyBookLinesForDataElt, kDataElementDescription);

		// The lal values are applied again after prepLineDataEltNODefinedCpBook has applied them
		// and set the name.
		initFromLalDescription(copyBookDetailForDataElt);
		
		String labelDEL=null;
		String labelDES = null;
		// The owner's label goes whole into the KY1C line and cut to 18 characters into the KY13
		// line.
		if (kDataElementDescription.getOwner().getLabel() != null) {
			labelDEL=kDataElementDescription.getOwner().getLabel();
			labelDES=labelDEL;
			if (kDataElementDescription.getOwner().getLabel().length() > 18) {
				labelDES=kDataElementDescription.getOwner().getLabel().substring(0,18);
			}

			copyBookLinesForDataElt.get_GREY13_Groupe_Value().set_LIRUBC_Value(labelDES);
		}
		
		copyBookLines.add(copyBookLinesForDataElt);
		
		if (getIndicPresence() != null && getIndicPresence().equals("Y")) {
			KY13 copyBookLinesForDataElt7 = new KY13( copyBookLinesForDataElt.getCompleteContentForSegment());
			KY13.GRCLEKY cleKYdeC7 = copyBookLinesForDataElt7.get_GRCLEKY_Groupe_Value();
			cleKYdeC7.set_B3_Value("7");
			copyBookLines.add(copyBookLinesForDataElt7);
		}

        // On traite une ligne 3C
		copyBookDEDLineC = new KY1C();
		
		// Same KY1C key as in caseDataElement, so it carries the sequence of the KY13 line just
		// added.
		KY1C.GRCLEKY cleKYdeC = copyBookDEDLineC.get_GRCLEKY_Groupe_Value();
		cleKYdeC.set_GRD1_Value("01");
		cleKYdeC.set_COFIC_Value(dataAggregateName.substring(0,2));
		cleKYdeC.set_GRD3_Value("100");
		cleKYdeC.set_B2_Value(getDsCode());
		cleKYdeC.set_B3_Value("3");
		cleKYdeC.set_B4_Value(dataAggregateName.substring(2));
		cleKYdeC.set_B7_Value(numberOfCorubS.currentString);
		cleKYdeC.set_TYLIG_Value("C");
		
		copyBookDEDLineC.set_GRCLEKY_Value(cleKYdeC.getCompleteContentForSegment().substring(0,30));
		
		// Lib
		if (labelDEL!=null)
		{
			// Without an owner label, the KY1C line keeps its default label.
			copyBookDEDLineC.set_GRLIRU_Value(labelDEL);
		}
		copyBookLines.add(copyBookDEDLineC);
		if (getIndicPresence() != null && getIndicPresence().equals("Y")) {
			KY1C copyBookDEDLineC7 = new KY1C( copyBookDEDLineC.getCompleteContentForSegment());
			KY1C.GRCLEKY cleKYdeC7 = copyBookDEDLineC7.get_GRCLEKY_Groupe_Value();
			cleKYdeC7.set_B3_Value("7");
			copyBookLines.add(copyBookDEDLineC7);
		}
		

	}
	
	public void caseFiller(com.ibm.pdp.mdl.kernel.Filler kDataFiller)
	{
        // Writes a KY13 FILLER line with its lal values and the more-line values of its PacFiller
        // extension, plus the presence-indicator copy.
        PTTraceManager traceManager = PTTraceManager.getInstance();
        int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
        if (engineTraceLevel > 0) {
            String message = "caseDataElement: kDataFiller" + new Date(); //$NON-NLS-1$ 
            traceManager.trace(KY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message); //$NON-NLS-1$
        }
		KY13 copyBookLinesForDataElt = instanciateKY13();
		
		KY13.GRCLEKY cleKYde = copyBookLinesForDataElt.get_GRCLEKY_Groupe_Value();
		copyBookLinesForDataElt.set_GRCLEKY_Value(cleKYde.getCompleteContentForSegment().substring(0,30));
		
		// The line was created first, so the counter points at this filler's lalList entry.
		prepLineFillerCpBook(copyBookLinesForDataElt, kDataFiller);		
		
		copyBookLines.add(copyBookLinesForDataElt);	
		
		if (getIndicPresence() != null && getIndicPresence().equals("Y")) {
			KY13 copyBookLinesForDataElt7 = new KY13( copyBookLinesForDataElt.getCompleteContentForSegment());
			KY13.GRCLEKY cleKYdeC7 = copyBookLinesForDataElt7.get_GRCLEKY_Groupe_Value();
			cleKYdeC7.set_B3_Value("7");
			copyBookLines.add(copyBookLinesForDataElt7);	
		}
	}
	
	public void caseDataUnion( DataUnion kDataUnion)
	{
        // A union writes no line; only its description is visited.
        PTTraceManager traceManager = PTTraceManager.getInstance();
        int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
        if (engineTraceLevel > 0) {
            String message = "caseDataUnion: " + kDataUnion.getName()  + " - " + kDataUnion.getLabel() + " " + new Date(); //$NON-NLS-1$ 
            traceManager.trace(KY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message); //$NON-NLS-1$
        }
        
		// Description
		doSwitch(kDataUnion.getDataDescription());
	}
	
	public void caseDataUnionDescription( DataUnionDescription kDataUnionDescription)
	{
        // Visits each redefined component in list order; the union description itself writes no
        // line.
        PTTraceManager traceManager = PTTraceManager.getInstance();
        int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
        if (engineTraceLevel > 0) {
            String message = "caseDataUnionDescription: " + kDataUnionDescription.getName()  + " - " + kDataUnionDescription.getLabel() + " " + new Date(); //$NON-NLS-1$ 
            traceManager.trace(KY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message); //$NON-NLS-1$
        }
        
		// Composants redefines
        Iterator<DataComponent> dataComponents = kDataUnionDescription.getRedefines().iterator();       
        while(dataComponents.hasNext())
        {
            DataComponent aDataComponent = dataComponents.next();
            doSwitch(aDataComponent);
        }
	}
	
			/**	
			 * Entity visit methods.
			 * Pacbase visitor model based on visitor chain of responsability design pattern with callback (eclass case).
			 * @param classifierID eclass indice number.
			 * @param theEObject visited object.
			 */
	protected void doSwitchPB(int classifierID, EObject theEObject)
	{
		// Handles the model classes of modelPackagePB: copybook, data call, data element, D line,
		// library and G line. Two IDs are accepted and skipped, and all others are only traced.
		switch (classifierID)
		{
			case 115:
			{
				PacCopybook		pacbaseObject	= (PacCopybook) theEObject;
				casePacCopybook(pacbaseObject);
				break;
			}
	
			case 59:
			{
				PacDataCall pacbaseObject	= (PacDataCall) theEObject;
				casePacDataCall(pacbaseObject);
				break;
			}
	
			case 56:
			{
				PacDataElement pacbaseObject	= (PacDataElement) theEObject;
				casePacDataElement(pacbaseObject);
				break;
			}
			
			case 57:
			{
				PacDLine pacbaseObject	= (PacDLine) theEObject;
				casePacDataElementDLine(pacbaseObject);
				break;
			}
			
			case 31:
			{
				PacLibrary pacbaseObject	= (PacLibrary) theEObject;
				casePacLibrary(pacbaseObject);
				break;
			}
			
			case 12:
			{
				PacGLine pacbaseObject	= (PacGLine) theEObject;
				casePacGLine(pacbaseObject);
				break;
			}
	
			// These two classifier IDs are matched on purpose so they are not traced as undefined.
			case 3:
			case 61:
			{
				break;
			}
	
			default:
			{
		        PTTraceManager traceManager = PTTraceManager.getInstance();
		        int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
		        if (engineTraceLevel > 0) {
		            String message = "Pacbase case not defined: " + theEObject.getClass().toString() + " " + new Date(); //$NON-NLS-1$ 
		            traceManager.trace(KY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message); //$NON-NLS-1$
		        }
			}
		}
	}
	
	private void casePacLibrary(PacLibrary aPacLibrary)
	{
		// Builds a KY01 library record from the library's settings and adds it to copyBookLines.
		KY01 copyBookLibrary = new KY01();
		
		copyBookLibrary = prepLineForLibrary( copyBookLibrary, aPacLibrary);
    	
    	KY01.GRCLEKY cleKY = copyBookLibrary.get_GRCLEKY_Groupe_Value();
    	cleKY.set_GRD1_Value("01");
    	
    	KY01.GRPR01 ky01PR01 = copyBookLibrary.get_GRPR01_Groupe_Value();

    	KY01.GRPR01.GRNOBIB7 ky01NOBIB7 = ky01PR01.get_GRNOBIB7_Groupe_Value();

    	ky01NOBIB7.set_APPLI_Value(aPacLibrary.getName());
    	ky01NOBIB7.set_LIBIB_Value(aPacLibrary.getLabel());
    	
    	copyBookLines.add(copyBookLibrary);
	}
	
	public void casePacDataCall(PacDataCall pPacDataCall)
	{
		// Visits the more lines of a data call, each through the generic dispatch.
		Iterator<EObject> moreLines = pPacDataCall.getMoreLines().iterator();
		if (moreLines != null)
		{
			while (moreLines.hasNext())
			{
				doSwitch(moreLines.next());
			}
		}
	}
	
	public void casePacDataElement(PacDataElement pPacDataElement)
	{
		
		// The D-line counter restarts for each PacDataElement, so KY22 numbering starts at 001 for
		// each element's D lines.
		Iterator<EObject> DLines = pPacDataElement.getDLines().iterator();
		numberOfDLine= 0;
		if (DLines != null) {
			while (DLines.hasNext()) {
				doSwitch(DLines.next());
			}
		}
	}	
	private void casePacGLine(PacGLine pPacGLine)
	{
		// Only A lines produce a KE3V alias line; each one increments the GC counter, so the first
		// is numbered 001.
		if (pPacGLine.getLineType().equals("A")) {
			KE3V aliasGCLine = new KE3V();
			aliasGCLine.set_COCA_Value("V3");
			aliasGCLine.get_GRCLESY_Groupe_Value().set_GRCLEKE_Value(dataAggregateName);
			String nbDLineValue = String.valueOf(++numberOfGCLine);
			String str = new StringBuilder("000").append(nbDLineValue).toString(); //$NON-NLS-1$
			String nbDLineDigit = str.substring(str.length() - 3);
			aliasGCLine.get_GRCLESY_Groupe_Value().get_GRB09_Groupe_Value().set_GRB9_Value(nbDLineDigit);
			aliasGCLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().set_DOCAP_Value(pPacGLine.getLineType());
			aliasGCLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRDEBLIB_Groupe_Value().set_GRSYNGR_Value(pPacGLine.getDescription());
			aliasCopyBookLines.add(aliasGCLine);
		
		}
	}	
	private void casePacDataElementDLine(PacDLine pPacDLine)
	{
		
		// The first L, G and D line of an element are kept, and later ones of the same type are
		// ignored until caseDataElement resets the flags.
		if (!lineFormatL &&  pPacDLine.getLineType().equals("L")) {
			libCDLine = pPacDLine.getDescription();
			lineFormatL=true;
		}
		if (!lineFormatG &&  pPacDLine.getLineType().equals("G")) {
			// G and D lines write into copyBookDEDLineC, which must already exist; caseDataElement
			// creates it in the DC3 branch before visiting.
			copyBookDEDLineC.set_TYOBJG_Value( pPacDLine.getDescription());
			lineFormatG=true;
		}
		if (!lineFormatD &&  pPacDLine.getLineType().equals("D")) {
			copyBookDEDLineC.set_VALRU_Value( pPacDLine.getAllowedValues());
			lineFormatD=true;
		}
		// A line with blank type becomes a KY22 E line keyed like the segment's lines, with a
		// three-digit number that also goes into NULIG.
		if ( pPacDLine.getLineType().trim().length()<1) {
			KY22 copyBookDEDLine = new KY22();
			KY22.GRCLEKY cleKYde = copyBookDEDLine.get_GRCLEKY_Groupe_Value();
			cleKYde.set_GRD1_Value("01");
			cleKYde.set_COFIC_Value(dataAggregateName.substring(0,2));
			cleKYde.set_GRD3_Value("100");
			cleKYde.set_B2_Value(getDsCode());
			cleKYde.set_B3_Value("3");
			cleKYde.set_B4_Value(dataAggregateName.substring(2));
			cleKYde.set_B7_Value(numberOfCorubS.currentString);
			cleKYde.set_TYLIG_Value("E");
			// The counter advances only for blank-type lines; the fourth one gives 004.
			String nbDLineValue = String.valueOf(++numberOfDLine);
			String str = new StringBuilder("000").append(nbDLineValue).toString(); //$NON-NLS-1$
			String nbDLineDigit = str.substring(str.length() - 3);
			cleKYde.set_B9_Value(String.valueOf(nbDLineDigit));
			
			copyBookDEDLine.set_GRCLEKY_Value(cleKYde.getCompleteContentForSegment().substring(0,30));
			
			KY22.GRPR22.GRENREG ky22enreg = copyBookDEDLine.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value();
			ky22enreg.get_GRI22_Groupe_Value().set_CORUB_Value(currentDataElement.getName());
			ky22enreg.get_GRI22_Groupe_Value().set_NULIG_Value(nbDLineDigit);
			formatKY22(pPacDLine, ky22enreg);
			copyBookLines.add(copyBookDEDLine);
			// With presence indicator Y, the copy is built as a KY1C from the KY22 content and its
			// key gets 7.
			if (getIndicPresence() != null && getIndicPresence().equals("Y")) {
				KY1C copyBookDEDLine7 = new KY1C( copyBookDEDLine.getCompleteContentForSegment());
				KY1C.GRCLEKY cleKYde7 = copyBookDEDLine7.get_GRCLEKY_Groupe_Value();
				cleKYde7.set_B3_Value("7");
				copyBookLines.add(copyBookDEDLine7);
			}
		}
	}
 	
	/**
	 * gets the copyBook
	 */
	public List<PacbaseSegment> getCopyBookLines()
	{
		// Returns the list itself, not a copy, so later visits keep appending to what the caller
		// holds.
		return copyBookLines;
	}
	/**
	 * gets the alias copyBook
	 */
	public List<PacbaseSegment> getAliasCopyBookLines()
	{
		// Same live list semantics as getCopyBookLines.
		return aliasCopyBookLines;
	}
	/**
	 * Sets the type of pia to pacCopyBook
	 */
	void setPiaTyp( String piaTyp )
	{
		this.piaTyp = piaTyp;
	}
	/**
	 * Gets the type of pia to pacCopyBook
	 */
	String getPiaTyp()
	{
		return piaTyp;
	}
	/**
	 * Sets the data structure code
	 */
	void setDsCode( String dsCode )
	{
		this.dsCode = dsCode;
	}
	/**
	 * Gets the data structure code
	 */
	String getDsCode()
	{
		return dsCode;
	}
	/**
	 * Sets the external name, empty when null
	 */
	void setExtnam( String extNam )
	{
		// Null becomes an empty string so callers can trim and print it safely.
		if (extNam != null) {
			this.extNam = extNam;
		}
		else {
			this.extNam = "";
		}
	}
	/**
	 * Gets the external name
	 */
	String getExtnam()
	{
		return extNam;
	}
	
	/**
	 * Sets the COBOL location code
	 */
	void setDesLoc( String desLoc )
	{
		this.desLoc = desLoc;
	}
	/**
	 * Gets the COBOL location code
	 */
	String getDesLoc()
	{
		return desLoc;
	}
	/**
	 * Sets the COBOL type
	 */
	void setCobTyp( String cobTyp )
	{
		this.cobTyp = cobTyp;
	}
	/**
	 * Gets the COBOL type
	 */
	String getCobTyp()
	{
		return cobTyp;
	}
	/**
	 * Sets the format type
	 */
	void setForTyp( String forTyp )
	{
		this.forTyp = forTyp;
	}
	/**
	 * Gets the format type
	 */
	String getForTyp()
	{
		return forTyp;
	}
	
	/**
	 * Sets the record type
	 */
	void setRecTyp( String recTyp )
	{
		this.recTyp = recTyp;
	}
	/**
	 * Gets the record type
	 */
	String getRecTyp()
	{
		return recTyp;
	}
	/**
	 * Sets the record level, "1" when empty
	 */
	void setLevNum( String levNum )
	{
		// Null or blank levels default to 1.
		this.levNum = levNum;
		if ( levNum == null || levNum.trim().length() == 0) {
			this.levNum = "1";
		}
	}
	/**
	 * Gets the record level
	 */
	String getLevNum()
	{
		return levNum;
	}
	/**
	 * Sets the block base
	 */
	void setCodBloc( PacBlockBase CodBl )
	{
		codBloc = CodBl;
	}
	
	/**
	 * Gets the block base
	 */
	PacBlockBase getCodBloc() {
		return codBloc;
	}
	
	/**
	 * Sets the presence indicator
	 */
	void setIndicPresence( String IndicPresence )
	{
		indPresence = IndicPresence;
	}
	/**
	 * Gets the presence indicator
	 */
	String getIndicPresence()
	{
		return indPresence;
	}
	

	/**
	 * Adds a selected segment code
	 */
	void setSegSel( String segSel )
	{
		// Null codes are ignored; repeated codes are kept and appear twice in SEGSEL.
		if (segSel != null)
			listOfSelectedSeg.add(segSel);
	}
	/**
	 * Gets the selected segment codes, concatenated
	 */
	private String getSegSel()
	{
		// Concatenates the selected codes in order: AB and CD give ABCD, and an empty list gives
		// an empty string.
		StringBuilder selection = new StringBuilder();
		for (int i = 0; i < listOfSelectedSeg.size(); i++) {
			selection.append(listOfSelectedSeg.get(i));
		}
		return selection.toString();
	}
	
	/**
	 * Left-pads to three digits, keeping only the last three: 7 gives 007, and 1234 gives 234.
	 */
	private  String getStringFromInt( int value) { 
		String nbCorubValue = String.valueOf(value);
		String str = new StringBuilder("000").append(nbCorubValue).toString(); //$NON-NLS-1$
		return str.substring(str.length() - 3);
	}
	
	/**
	 * Joins the non-null parameters as NAME=value pairs; with all set it reads
	 * PIATYP=..,DSCODE=..,EXTNAM=..,DESLOC=...
	 */
	private String formatParametersLine1( ) {
		StringBuilder param = new StringBuilder();
		
		if (getPiaTyp() != null) {
			param.append("PIATYP=").append(getPiaTyp()); //$NON-NLS-1$
		}
        if (getDsCode() != null) {
         param.append(",DSCODE=").append(getDsCode()); //$NON-NLS-1$
        }
        if (getExtnam() != null) {
         param.append(",EXTNAM=").append(getExtnam()); //$NON-NLS-1$
        }
        if (getDesLoc() != null) {
         param.append(",DESLOC=").append(getDesLoc()); //$NON-NLS-1$
        }

		return param.toString();
	}
	
	/**
	 * COBTYP, FORTYP and RECTYP come from the DC parameters, and SQLBLO and PREIND from DSQC1; a
	 * null field is left out.
	 */
	private String formatParametersLine2( ) {
		StringBuilder param = new StringBuilder();
		
		if (getCobTyp() != null) {
			param.append("COBTYP=").append(getCobTyp()); //$NON-NLS-1$
		}
		if (getForTyp() != null) {
         param.append(",FORTYP=").append(getForTyp()); //$NON-NLS-1$
        }
        if (getRecTyp() != null) {
         param.append(",RECTYP=").append(getRecTyp()); //$NON-NLS-1$
        }
        if (getCodBloc() != null) {
         param.append(",SQLBLO=").append(getCodBloc().getName()); //$NON-NLS-1$
        }
        if (getIndicPresence() != null) {
         param.append(",PREIND=").append(getIndicPresence()); //$NON-NLS-1$
        }

		return param.toString();
	}
	
	/**
	 * getSegSel never returns null, so SEGSEL is always present, empty when nothing was selected.
	 */
	private String formatParametersLine3( ) {
		StringBuilder param = new StringBuilder();
		
		if (getLevNum() != null) {
			param.append("LEVNUM=").append(getLevNum()); //$NON-NLS-1$
		}
		if (getSegSel() != null) {
         param.append(",SEGSEL=").append(getSegSel()); //$NON-NLS-1$
        }

		return param.toString();
	}
	
	private KY13.GREY13 prepLineDataEltCpBook( KY13 copyBookLineForDataElt, com.ibm.pdp.mdl.kernel.DataElement kDataElement ) {

		// Applies the lal values first, then writes the element name and a zero child count over
		// them, and copies sort key, presence checks and more-line values from the current call.
		KY13.GREY13 copyBookDetailForDataElt = copyBookLineForDataElt.get_GREY13_Groupe_Value();		
		initFromLalDescription(copyBookDetailForDataElt);
		
		copyBookDetailForDataElt.set_CORUB_Value(kDataElement.getName());
		copyBookDetailForDataElt.get_GRNRURE_Groupe_Value().set_NRUR9_Value("00");
		if (currentDataCall != null) {
			List<DataComponentExtension> extensions = ((DataComponent)currentDataCall).getExtensions();
			updateDataCall(extensions,copyBookDetailForDataElt, kDataElement.getName());
		}

		// The variant comes from the COBOL type name, without its first character, of each
		// PacDataElement's generation parameter; non-matching extensions are skipped, and the last
		// match wins.
		Iterator extensionsA = kDataElement.getExtensions().iterator();
		while( extensionsA.hasNext() ) {
			try {
				PacDataElement pde = (PacDataElement) extensionsA.next();
		    	String variant = pde.getGenerationParameter().getCobolType().getName().substring(1);
		    	copyBookLineForDataElt.set_VARIA_Value(variant);
			} catch (ClassCastException ce) {
				continue;
			}
		}

		return copyBookDetailForDataElt;
	}

	
	private KY13.GREY13 prepLineDataEltNODefinedCpBook( KY13 copyBookLineForDataElt, DataElementDescription DEDescription ) {
		
		// Same as for a defined element, but the more-line values are keyed by the description's
		// owner name.
		KY13.GREY13 copyBookDetailForDataElt = copyBookLineForDataElt.get_GREY13_Groupe_Value();
		initFromLalDescription(copyBookDetailForDataElt);
		
		copyBookDetailForDataElt.set_CORUB_Value(DEDescription.getName());
		copyBookDetailForDataElt.get_GRNRURE_Groupe_Value().set_NRUR9_Value("00");
		if (currentDataCall != null) {
			List<DataComponentExtension> extensions = ((DataComponent)currentDataCall).getExtensions();
			updateDataCall(extensions,copyBookDetailForDataElt, DEDescription.getOwner().getName());
		}

		return copyBookDetailForDataElt;
	}


	private KY13.GREY13 prepLineDataAgregateCpBook( KY13 copyBookLineForDataAgr, DataAggregateDescription DADescription ) {
		
		// Group lines get usage D after the lal values, whatever usage the entry gave.
		KY13.GREY13 copyBookDetailForDataAgg = copyBookLineForDataAgr.get_GREY13_Groupe_Value();		
		initFromLalDescription(copyBookDetailForDataAgg);
		
		copyBookDetailForDataAgg.set_CORUB_Value(DADescription.getName());
		copyBookDetailForDataAgg.set_USAGEI_Value("D");
		
		if (currentDataCall != null) {
			List<DataComponentExtension> extensions = ((DataComponent)currentDataCall).getExtensions();
			updateDataCall(extensions, copyBookDetailForDataAgg, DADescription.getOwner().getName());
		}

		return copyBookDetailForDataAgg;
	}
	
	private KY13.GREY13 prepLineFillerCpBook( KY13 copyBookLineForDataElt, com.ibm.pdp.mdl.kernel.Filler kFiller ) {
				
		// The filler's values come from its last PacFiller extension, which must exist because its
		// more lines are read below.
		KY13.GREY13 copyBookDetailForFiller = copyBookLineForDataElt.get_GREY13_Groupe_Value();
		initFromLalDescription(copyBookDetailForFiller);
		
		copyBookDetailForFiller.set_CORUB_Value("FILLER");
		copyBookDetailForFiller.get_GRNRURE_Groupe_Value().set_NRUR9_Value("00");
		PacFiller pacFiller = null;
		List<?> extensions = kFiller.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacFiller) {
				pacFiller = (PacFiller)object;
			}
		}
		updateValues(  pacFiller.getMoreLines(), copyBookDetailForFiller, "FILLER");
		return copyBookDetailForFiller;
	}
	
	private void updateDataCall(List<DataComponentExtension> extensions,KY13.GREY13 copyBookDetailForDataElt, String kDataElementName) {

		// Only the first PacDataCall extension is used. It supplies the sort key, the creation and
		// modification presence checks, and the more-line values.
		PacDataCall pacDataCall = null;
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataCall) {
				pacDataCall = (PacDataCall)object;
				break;
			}
		}
		if (pacDataCall != null && pacDataCall.getSortKey() != null) {
			copyBookDetailForDataElt.set_INDIC_Value(pacDataCall.getSortKey());
		}
		
	
		if (pacDataCall != null && pacDataCall.getPresenceCheck() != null) {
			
			// Each check's text loses its first character; a None value becomes a single blank.
			String ctlCreat = pacDataCall.getPresenceCheck().getInCreation().toString().substring(1);
			String ctlModi  = pacDataCall.getPresenceCheck().getInModification().toString().substring(1);
			String ctlDele  = pacDataCall.getPresenceCheck().getInDeletion().toString().substring(1);
			String ctlTyp4  = pacDataCall.getPresenceCheck().getInType4().toString().substring(1);
			String ctlTyp5  = pacDataCall.getPresenceCheck().getInType5().toString().substring(1);
			String ctlTyp6  = pacDataCall.getPresenceCheck().getInType6().toString().substring(1);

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
		if ( pacDataCall != null) {
			updateValues( pacDataCall.getMoreLines(), copyBookDetailForDataElt, kDataElementName);
		}
	}
	
	private void updateValues(List<?> extensMoreLine, KY13.GREY13 copyBookDetailForDataElt, String name) {
		// Uses only the first more line, which must be a PacDataCallMore. Its control type and
		// value are always written, and a non-empty update target replaces the GRCOFIM3 group.
		PacDataCallMore pacDataCallMor = null;

		if (extensMoreLine!=null && extensMoreLine.size()>0) {
			pacDataCallMor = (PacDataCallMore)extensMoreLine.get(0);  //only one value			
			if (pacDataCallMor != null)
			{
				copyBookDetailForDataElt.set_SCONT_Value(pacDataCallMor.getControlType().toString());
				copyBookDetailForDataElt.get_GRVCONT_Groupe_Value().set_CA_Value(pacDataCallMor.getControlValue().toString());
				if (pacDataCallMor.getUpdateTarget().length() > 0) {
					copyBookDetailForDataElt.set_GRCOFIM3_Value(pacDataCallMor.getUpdateTarget());
				}
			} 
		}
	}

	private KY01 prepLineForLibrary( KY01 copyBookLibrary, PacLibrary lib ) {

    	// Fills the KY01 record from the library's COBOL type, languages, delimiters, date format,
    	// map type and century year, with fixed values for the other fields.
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
    	// Builds today's date as dd/mm/yyyy by padding and keeping the last digits: day 5 gives
    	// 05, and the 0-based month 2 gives 03.
    	String day = new StringBuilder("00").append(String.valueOf(GregorianCalendar.getInstance().get(GregorianCalendar.DAY_OF_MONTH))).toString(); //$NON-NLS-1$
    	String month = new StringBuilder("00").append(String.valueOf(GregorianCalendar.getInstance().get(GregorianCalendar.MONTH) + 1)).toString(); //$NON-NLS-1$
    	String year = new StringBuilder("0000").append(String.valueOf(GregorianCalendar.getInstance().get(GregorianCalendar.YEAR))).toString(); //$NON-NLS-1$

    	String todayDate = new StringBuilder(String.valueOf(day.substring(day.length() - 2))).append("/").append(month.substring(month.length() - 2)).append("/").append(year.substring(year.length() - 4)).toString(); //$NON-NLS-1$
    	
    	KY01.GRSESSI ky01SESSI = copyBookLibrary.get_GRSESSI_Groupe_Value();
    	ky01SESSI.set_NUSES_Value("9999");
    	ky01SESSI.set_NSVER_Value("000");
    	ky01SESSI.set_ETSES_Value(" ");
    	
    	PacGeneratedSkeletonLanguageValues generationLang = lib.getSkeletonLanguage();    	
    	// Only an EN skeleton language gives E; every other value gives F.
    	copyBookLibrary.set_XLANG_Value((generationLang == PacGeneratedSkeletonLanguageValues._EN_LITERAL) ? "E":"F");
    	
    	copyBookLibrary.set_CODUTI_Value("ADMIN   ");
    	copyBookLibrary.set_DATEC_Value(todayDate);
    	copyBookLibrary.set_PASUTI_Value("ADMIN   ");
    	copyBookLibrary.set_CTRAN_Value("BVAP");
    	
    	//For JUnit test to be OK
        if(System.getProperty("CopyBookGeneration.W1.junit.process") != null) //$NON-NLS-1$
        {
        	// When this system property is set, the date and language are fixed so generated
        	// output stays the same from run to run.
        	copyBookLibrary.set_DATEC_Value("JUNIT ");
        	copyBookLibrary.set_XLANG_Value("E");
            
        }
		return copyBookLibrary;
	}
	
	private KY1A instanciateKY1A(String name) {
		// Creates a KY1A line whose key carries the given name; callers set the line number and
		// content.
		KY1A copyBookLinesForDataStruct = new KY1A();
		
		KY1A.GRCLEKY cleKY = copyBookLinesForDataStruct.get_GRCLEKY_Groupe_Value();
		cleKY.set_GRD1_Value("01");
		cleKY.set_COFIC_Value(name);
		cleKY.set_B3_Value("A ");
			
		return copyBookLinesForDataStruct;
	}
	
	private KY13 instanciateKY13() {
		// Every KY13 line is created here, so this increment keeps numberOfCorub equal to the
		// count of KY13 lines in the segment and to the lalList index plus one.
		numberOfCorub++;
		KY13 copyBookLinesForDataAggregateC = new KY13();
		
		KY13.GRCLEKY cleKY13C = copyBookLinesForDataAggregateC.get_GRCLEKY_Groupe_Value();
		cleKY13C.set_GRD1_Value("01");
		cleKY13C.set_COFIC_Value(dataAggregateName.substring(0,2));
		cleKY13C.set_GRD3_Value("100");
		cleKY13C.set_B2_Value(getDsCode());
		cleKY13C.set_B3_Value("3 ");
		cleKY13C.set_B4_Value(dataAggregateName.substring(2));
		// Advances the sequence string; KY1C and KY22 lines built afterwards reuse this value
		// through currentString.
		cleKY13C.set_B7_Value(numberOfCorubS.nextString());
		
		KY13.GREY13 EY13 = copyBookLinesForDataAggregateC.get_GREY13_Groupe_Value();
		// The current call's maximum cardinality, padded to three digits, is the occurs value;
		// currentDataCall must be set before any KY13 line is created.
		EY13.set_REPET_Value(getStringFromInt(currentDataCall.getMaximumCardinality()));
		EY13.set_NUMER_Value(numberOfCorub);
		
		return copyBookLinesForDataAggregateC;
	}
    /**
     * Must be called before the visit so getPaths can find the project's paths.
     */
    void setNameOfProject(String projectName) {
    	nameOfProject = projectName;
    }

    String getNameOfProject() {
    	return nameOfProject;
    }
    
			/**
			 * @return Links entities service.
			 */
	private PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		return ples;
	}
	
	private void formatKY22(PacDLine pPacDLine, KY22.GRPR22.GRENREG ky22enreg ) {
		
		// Fills card 6 of a KY22 line from a D line: allowed values, type, extra text and
		// description, then the value kind and bounds.
		String allowedVal = pPacDLine.getAllowedValues();
		ky22enreg.get_GRCARTE6_Groupe_Value().set_VALRU_Value(allowedVal);
		ky22enreg.get_GRCARTE6_Groupe_Value().set_TYCOD_Value(pPacDLine.getLineType());
		ky22enreg.get_GRCARTE6_Groupe_Value().set_SAVED_Value(pPacDLine.getMore());
		ky22enreg.get_GRCARTE6_Groupe_Value().set_GRSIGNI_Value(pPacDLine.getDescription());
		
		// Defaults to a V value kind; a bracket anywhere in the allowed values switches it to B.
		ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_TYVAL_Value("V");
		ky22enreg.get_GRCARTE6_Groupe_Value().set_GRTABTC_Value("000000000");
		
		// Code necessaire pour le formatage de la carte 6
		if (allowedVal != null && allowedVal.length() > 0)
		{
			String firstAllowedVal;
			String lastAllowedVal;
			if (allowedVal.contains("(") || allowedVal.contains(")"))
			{
				ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_TYVAL_Value("B");
			}
			
			// Bounds are read from the first character and from the last one, or from the tenth
			// when the text is longer than ten characters.
			firstAllowedVal = allowedVal.substring(0, 1);
		
	        int lgValue = allowedVal.length();
	        
	        lastAllowedVal = " ";
			// For text longer than nine characters, the tenth character is the upper marker, not
			// the real last one.
			if (allowedVal.length() > 9)  {
				lastAllowedVal = allowedVal.substring(9, 10);
			} else {
		        lastAllowedVal = allowedVal.substring(lgValue - 1);
			}

        
			// A leading bracket sets the lower bound marker; the lower bound is the rest of the
			// text, prefixed by a blank, unless the last character is also a bracket.
			if(firstAllowedVal.equals(")") || firstAllowedVal.equals("(")) 
			{
				ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_TYBORI_Value(firstAllowedVal);
				if (lastAllowedVal.equals(")") || lastAllowedVal.equals("("))
				{
					// When both ends are brackets, the bounds are split at the first blank. For
					// example, "(10 20)" gives lower "10" and upper "20"; without a blank, all between
					// the brackets is the lower bound.
					int blancCar = allowedVal.indexOf(" ");
					if (blancCar < 0) blancCar = lgValue - 1;
					ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNEI_Value(allowedVal.substring(1, blancCar));
					
					KY22.GRPR22.GRENREG.GRCARTE6.GRXDECOD grxdecod = ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value();
					blancCar++;
					lgValue--;
					grxdecod.set_BORNES_Value(allowedVal.substring(Math.min(blancCar, lgValue), lgValue));
				} else {
					// For (5 the lower bound becomes a blank followed by 5.
					ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNEI_Value(" " + allowedVal.substring(1));
				}
			} 
			// A trailing bracket sets the upper bound marker; without a leading bracket, the upper
			// bound is the text before it.
			if(lastAllowedVal.equals(")") || lastAllowedVal.equals("("))
			{   
				ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_TYBORS_Value(lastAllowedVal);
				if (!(firstAllowedVal.equals(")") || firstAllowedVal.equals("(")))
				{
					KY22.GRPR22.GRENREG.GRCARTE6.GRXDECOD grxdecod = ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value();
					// For 10) the length drops from 3 to 2, so the upper bound is 10.
					lgValue--;
					grxdecod.set_BORNES_Value(allowedVal.substring(0, lgValue));
				} 

			} 
		
		}
	}
}
