/*
 * Walks a Pacbase program model built from EMF objects of the pacbase and kernel packages, turning
 * each visited object into W3 line objects that are appended to the lists of the current
 * W3ProgramLine. doSwitch registers each visited radical entity with the links service and then
 * dispatches by the object's package and classifier ID to a case method; segment calls, data
 * calls, aggregates and unions recurse back through doSwitch. The case methods share mutable
 * state: the current program and W3 program, the current CD line, segment call and data call, the
 * level and group rank, a stack of unions being walked, and several line counters. casePacProgram
 * must run before any case that appends lines, because it creates the W3 program that every other
 * case writes into. casePacCDLineDataStructure, casePacCDLineReport and casePacSegmentCall reset
 * the per-line state, and casePacLibrary captures the target delimiter and variant that every
 * convertDelimiter call converts towards.
 */
package com.ibm.pdp.w3.generate.analyser.pacmodeltow3model;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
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
import com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCategory;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacEditionLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacLabel;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacReportCall;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacSourceLine;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.mdl.pacbase.PacTimestampFractionValues;
import com.ibm.pdp.mdl.pacbase.PacTimezoneValues;
import com.ibm.pdp.mdl.pacbase.PacUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.PacWLineDataElement;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.PacWLineText;
import com.ibm.pdp.mdl.pacbase.PacWLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;
import com.ibm.pdp.mdl.pacbase.impl.PacDLineImpl;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDataElementType;
import com.ibm.pdp.pacbase.generate.util.ExtractUtil;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.PacQuoteConverter;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.w3.generate.analyser.w3LineDescription.IncrementString;
import com.ibm.pdp.w3.generate.analyser.w3LineDescription.W3CDLine;
import com.ibm.pdp.w3.generate.analyser.w3LineDescription.W3CPLine;
import com.ibm.pdp.w3.generate.analyser.w3LineDescription.W3CommonDescription;
import com.ibm.pdp.w3.generate.analyser.w3LineDescription.W3DataElement;
import com.ibm.pdp.w3.generate.analyser.w3LineDescription.W3DataElementDocumentation;
import com.ibm.pdp.w3.generate.analyser.w3LineDescription.W3DataItemWorkingLine;
import com.ibm.pdp.w3.generate.analyser.w3LineDescription.W3DataStructureLine;
import com.ibm.pdp.w3.generate.analyser.w3LineDescription.W3GLine;
import com.ibm.pdp.w3.generate.analyser.w3LineDescription.W3Interface;
import com.ibm.pdp.w3.generate.analyser.w3LineDescription.W3LibraryLine;
import com.ibm.pdp.w3.generate.analyser.w3LineDescription.W3ProgramLine;
import com.ibm.pdp.w3.generate.analyser.w3LineDescription.W3ReportDescriptionLine;
import com.ibm.pdp.w3.generate.analyser.w3LineDescription.W3ReportElementCall;
import com.ibm.pdp.w3.generate.analyser.w3LineDescription.W3ReportLayoutLine;
import com.ibm.pdp.w3.generate.analyser.w3LineDescription.W3ReportLine;
import com.ibm.pdp.w3.generate.analyser.w3LineDescription.W3SegmentLine;
import com.ibm.pdp.w3.generate.analyser.w3LineDescription.W3TextWorkingLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3Library;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.StringTokenizer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class W3PacbaseAndKernelVisitor implements W3Interface
{

	
	/**
	 * Package singletons compared with an EClass's container in doSwitch to decide whether an
	 * object goes to the pacbase or the kernel dispatcher.
	 */
	protected static final PacbasePackage modelPackagePB = PacbasePackage.eINSTANCE;
	protected static final KernelPackage modelPackageKernel = KernelPackage.eINSTANCE;

	/**
	 * Default usage for an element built from a bare data element description;
	 * instanciateW3DataElementFromDataElementDescription replaces it with the usage read from the
	 * element's Pacbase extension.
	 */
	public static final char DISPLAY_USAGE = 'D';
	/**
	 * Created by casePacProgram; every case method appends its lines to lists held by this object,
	 * so it is null until a program has been visited.
	 */
	private W3ProgramLine currentW3program;
	/**
	 * Segment line returned by instanciateW3PacSegmentCall for the segment call being walked;
	 * replaced on each casePacSegmentCall.
	 */
	private W3SegmentLine currentW3SegmentLine;
	/**
	 * Indexed by rankOfGroup: the entry at a rank is the group element that receives the children
	 * visited at that depth of nested aggregate descriptions under a data call. A fresh empty list
	 * is made per segment call, so slots are filled in caseDataAggregateDescription by add when
	 * absent and by set when present.
	 */
	private ArrayList<W3DataElement> currentW3dataelementGroup = new ArrayList<W3DataElement>();
	/**
	 * Every data element built from a data element or description is appended here by
	 * saveDataElementForLevel; a fresh list is made per segment call.
	 */
	private ArrayList<W3DataElement> currentW3dataelementForRedefines = new ArrayList<W3DataElement>();
	
	/**
	 * Names of data structures called without segments, filled by casePacCDLineDataStructure.
	 * doSwitch registers a visited DataUnit only when its name is in this list, and
	 * instanciateW3PacSegmentCall passes the links service to its lookup only for listed names.
	 */
	public ArrayList<String> listOfDataUnitToBeReferenced = new ArrayList<String>();
	
	private PacProgram currentprogram;
	/**
	 * PROGR of the latest called macro line, set by casePacCPLine; working-line cases copy it into
	 * PROGR and CORUM when set.
	 */
	private String codeMacroEnCours;
	/**
	 * Set by casePacCDLineDataStructure and cleared by casePacWLineF, so the data elements built
	 * afterwards use whichever of the CD line or the W line F was seen last.
	 */
	private PacCDLineDataStructure currentCDLineDS;
	private PacCDLineReport currentCDLineReport;
	private	PacWLineF currentWLineF;
	private DataAggregateDescription currentDataAggregateDesc;
	private PacSegmentCall currentSegmentCall;
	private PacReportCall currentReportCall;
	private DataCall currentDataCall ;
	/**
	 * Stack of the unions currently being walked, one entry per nested caseDataUnionDescription;
	 * its top drives manageRedefines and getRedefinedItem.
	 */
	private Stack<W3PacbaseAndKernelVisitor.DudInRank> stdud = new Stack<DudInRank>();
	private int currentPosition = 1;
	
	/**
	 * Level given to data elements built directly under a segment; each nested aggregate
	 * description opened under a data call raises currentLevel by one for its components and
	 * lowers it afterwards.
	 */
	private int currentLevelinitialvalue = 10;
	private int currentLevel = currentLevelinitialvalue ;
	/**
	 * Rank of the open group in currentW3dataelementGroup; -1 means no group is open, so new
	 * elements are not attached as children.
	 */
	private int rankOfGroup = -1;
	/**
	 * While true, each data element built gets COCA "31" in its header; caseDataUnionDescription
	 * sets it per union branch and restores the previous value on exit.
	 */
	private boolean cocaTo31 = false;
	
	/**
	 * Numeric line counter passed to W3DataElement constructors; zeroed per segment call and
	 * incremented once per element, filler or group built.
	 */
	private int	currentLineNumber = -1 ;
	/**
	 * String counter started at "LAA" for each segment call and passed to every W3DataElement;
	 * caseDataElement reads its current value.
	 */
	private IncrementString currentlinenumberS ;

	/**
	 * NULIG value given to every data element of a segment. casePacSegmentCall increments it per
	 * segment call and puts it back to 100 for a segment whose name has "00" from its third
	 * character; CD data-structure lines also put it back to 100.
	 */
	private int numLineForDElt = 100;
	
	
	/**
	 * Set by callers through setIsWLineF and passed into segment and data element constructors.
	 */
	private boolean isWLineF = false;
	/**
	 * Set through setIsGCLine and passed to each W3GLine built.
	 */
	private boolean isGCLine = false;

	private String nameOfProject;

	/**
	 * Macro line number set through setNumberOfLineOfMacro and passed to the working-line
	 * constructors.
	 */
	private int numberOfLine;
	/**
	 * Running count of comment lines; each G line and each expanded input-aid line pre-increments
	 * it, so the first one gets 1.
	 */
	public int numberOFLine;
	
	/**
	 * Current nesting depth of data aggregates inside the segment being walked; reset to 0 per
	 * segment call.
	 */
	private int numberOfdataAggregate;
	
	
	public PacbaseLinksEntitiesService ples ;
	
	
	
	/**
	 * Target COBOL variant and alphanumeric delimiter taken from the library in casePacLibrary;
	 * both are null until a library has been visited, and convertDelimiter converts every value
	 * towards them.
	 */
	private String variantGenerateBib;
	
	private String delimGenerateBib;
	
	public W3PacbaseAndKernelVisitor(PacbaseLinksEntitiesService _ples) {
		
		this.ples = _ples;
	}

	/**
	 * Returns the first extension of the description that is a PacDataElementDescription, or null
	 * when none is; the loop stops at the first match.
	 */
	public static PacDataElementDescription getPacDEExtension (DataElementDescription kded){
		Iterator extensions = kded.getExtensions().iterator();
		PacDataElementDescription pacExt = null;
		while (extensions.hasNext()){
			Object obj = extensions.next();
			if (obj instanceof PacDataElementDescription){
				pacExt = (PacDataElementDescription) obj;
				break;
			}
		}
		return pacExt;
	}
	
	/**
	 * Entry point of the visitor: takes the object's own EClass and hands both to the two-argument
	 * dispatcher.
	 */
	public void doSwitch(EObject theEObject)
	{
		
		doSwitch(theEObject.eClass(), theEObject);
	}
	
	/**
	 * Proxies are skipped entirely, so unresolved references produce neither a registration nor
	 * any W3 line.
	 */
	protected void doSwitch(EClass theEClass, EObject theEObject)
	{
		
		if ( ! theEObject.eIsProxy()){
			if ( theEObject instanceof RadicalEntity )
			{
				if (theEObject instanceof DataUnit)
				{
					// A DataUnit is registered only when casePacCDLineDataStructure listed its
					// name as a structure called without segments; every other radical entity is
					// registered unconditionally.
					if (!listOfDataUnitToBeReferenced.isEmpty() && listOfDataUnitToBeReferenced.contains(((RadicalEntity) theEObject).getName())   )
					{
						getPacLinksEntitiesService().registerReference((RadicalEntity)theEObject);
					}
				}
				else	
				{
					getPacLinksEntitiesService().registerReference((RadicalEntity)theEObject);
				}
			}
			
			// The EClass's containing package selects the dispatcher; an object whose class
			// belongs to neither package is visited without producing anything.
			if (theEClass.eContainer() == modelPackagePB){
				doSwitchPB(theEClass.getClassifierID(), theEObject);
			}
			else if (theEClass.eContainer() == modelPackageKernel){
				doSwitchKernel(theEClass.getClassifierID(), theEObject);
			}
		}
	}


	/**
	 * Dispatches on the kernel classifier ID, casting to the type each case handles; an unhandled
	 * ID is only printed to standard output.
	 */
	protected void doSwitchKernel(int classifierID, EObject theEObject) 
	{
		
		if ( ! theEObject.eIsProxy()){
			switch (classifierID) {
				case 18: {
					DataAggregateDescription kernelObject = (DataAggregateDescription)theEObject;
					caseDataAggregateDescription(kernelObject);
					break;
				}
				case 33: {
					DataElementDescription kernelObject = (DataElementDescription)theEObject;
					caseDataElementDescription(kernelObject);
					break;
				}
				case 35: {
					DataUnionDescription kernelObject = (DataUnionDescription)theEObject;
					caseDataUnionDescription(kernelObject);
					break;
				}
				case 36: {
					DataUnit kernelObject = (DataUnit)theEObject;
					caseDataUnit(kernelObject);
					break;
				}
				case 37: {
					DataCall kernelObject = (DataCall)theEObject;
					caseDataCall(kernelObject);
					break;
				}

				case 43: {
					Filler kernelObject = (Filler)theEObject;
					caseFiller(kernelObject);
					break;
				}
				case 44: {
					DataElement kernelObject = (DataElement)theEObject;
					caseDataElement(kernelObject);
					break;
				}
				case 45: {
					DataAggregate kernelObject = (DataAggregate)theEObject;
					caseDataAggregate(kernelObject);
					break;
				}
				case 46: {
					DataUnion kernelObject = (DataUnion)theEObject;
					caseDataUnion(kernelObject);
					break;
				}
				default:
					System.out.println("Kernel case not defined: " + theEObject.getClass().toString());
			}
		}
	}

	/**
	 * Adds one data-structure line built from the current program and the data unit.
	 */
	public void caseDataUnit(DataUnit kDataUnit)
	{ 
		printTrace("caseDataUnit: " + kDataUnit.getName() + " - " + kDataUnit.getLabel() );

		W3DataStructureLine w3DSLine = new W3DataStructureLine(currentprogram,kDataUnit);
		currentW3program.getW3datastructure().add(w3DSLine);
		
	}

	
	/**
	 * Builds the W3 data element for a defined data element, attaches it to the open group if any,
	 * and adds it to the program's element list; SCONT "E" also triggers documentation lines
	 * through prepareCarteE. When the current data call carries a PacDataCall as its last
	 * extension, one extra element is built for each continuation line after the first.
	 */
	public void caseDataElement(DataElement kDataElement)
	{
		
		printTrace("caseDataElement : " + kDataElement.getName() + " - " + kDataElement.getLabel());

		String currentLineNumDE = currentlinenumberS.getCurrentString();
		// While the segment's string counter currently reads "ZWA", the element is skipped and no
		// line at all is produced for it.
		if (currentLineNumDE==null ||  !currentLineNumDE.equals("ZWA"))
		{
		
			W3DataElement w3de = instanciateW3DataElementFromDataElement( kDataElement,0 ) ;
			// rankOfGroup above -1 means a group opened by caseDataAggregateDescription is still
			// open, so the element also becomes one of that group's children.
			if ((rankOfGroup>-1) && (currentW3dataelementGroup.get(rankOfGroup)!=null ) )
			{
				currentW3dataelementGroup.get(rankOfGroup).getW3dechildren().add(w3de);
				printTrace ( "currentW3dataelementGroup : " + currentW3dataelementGroup.get(rankOfGroup).getCORUB() +" ajout de : "+w3de.getCORUB() );
			}
			
			currentW3program.getW3dataelement().add( w3de );
	
			if (w3de.getSCONT().equals("E")) prepareCarteE (w3de,kDataElement);

			
			// Only the last extension of the data call is examined; when it is not a PacDataCall
			// no continuation elements are made.
			if (currentDataCall != null)
			{
				PacDataCall pacDataCall =null;
				List extensions = ((DataComponent)currentDataCall).getExtensions();
				int idc=extensions.size()-1;
				Object object = extensions.get(idc);
				if ( object instanceof PacDataCall)
				{
					pacDataCall =(PacDataCall) object;
					// one extra data element line per continuation line of the call
					List extensMoreLine = pacDataCall.getMoreLines();
					// Index 0 is skipped: with three more-lines, two extra elements are built and
					// passed i=1 and i=2; entries that are not PacDataCallMore are ignored.
					for (int i=1 ;i<extensMoreLine.size(); i++ )
					{
						Object objectL = extensMoreLine.get(i);
						if (objectL instanceof PacDataCallMore)
						{
						
							W3DataElement w3deSuit = instanciateW3DataElementFromDataElement( kDataElement,i) ;
							if ((rankOfGroup>-1) && (currentW3dataelementGroup.get(rankOfGroup)!=null ) )
							{
								currentW3dataelementGroup.get(rankOfGroup).getW3dechildren().add(w3deSuit);
								printTrace ( "currentW3dataelementGroup : " + currentW3dataelementGroup.get(rankOfGroup).getCORUB() +" ajout de : "+w3deSuit.getCORUB() );
							}
							currentW3program.getW3dataelement().add(w3deSuit);
			
							if (w3deSuit.getSCONT().equals("E")) prepareCarteE (w3deSuit,kDataElement);
							
						}
					}	
				} 
			}
			
		}
	}

	
	public void caseDataAggregate(DataAggregate kDataAggregate)
	{
		// nested aggregates are only described down to five levels
		numberOfdataAggregate++;		
		// The counter is incremented before the test and decremented after, so it holds the
		// current depth: aggregates at depths 1 to 5 are walked, while one at depth 6 is only
		// traced and its description is not visited.
		if (numberOfdataAggregate < 6)
		{
			printTrace("caseDataAggregate " + kDataAggregate.getName() + " - " + kDataAggregate.getLabel() );
		
			doSwitch(kDataAggregate.getDataDescription());
			
		}
		else
			printTrace("caseDataAggregate " + kDataAggregate.getName() + " - " + kDataAggregate.getLabel() +" : Level > 5" ); 
		numberOfdataAggregate--;
	}

	
	/**
	 * Visits the union's description, which caseDataUnionDescription walks branch by branch.
	 */
	public void caseDataUnion(DataUnion kDataUnion)
	{
		printTrace("caseDataUnion: " + kDataUnion.getName() + " - " + kDataUnion.getLabel());
		doSwitch(kDataUnion.getDataDescription());
	}

	
	/**
	 * Builds an element from a description that has no data element definition and attaches it
	 * like caseDataElement, but with no continuation or documentation lines.
	 */
	public void caseDataElementDescription(DataElementDescription kDataElementDescription)
	{

		printTrace("caseDataElementDescription " + kDataElementDescription.getName() + " - " + kDataElementDescription.getLabel());

		W3DataElement w3de = instanciateW3DataElementFromDataElementDescription( kDataElementDescription  ) ;
		if ((rankOfGroup>-1) && (currentW3dataelementGroup.get(rankOfGroup)!=null ) )
		{
			currentW3dataelementGroup.get(rankOfGroup).getW3dechildren().add(w3de);
			printTrace ( "currentW3dataelementGroup : " + currentW3dataelementGroup.get(rankOfGroup).getCORUB() +" ajout de : "+w3de.getCORUB() );
		}		
		currentW3program.getW3dataelement().add( w3de );
		
	}

	/**
	 * Walks an aggregate description's components. Under a data call it first opens a group: it
	 * raises rankOfGroup, stores a new group element at that rank, links it to the enclosing
	 * group, adds it to the program list and raises currentLevel; after the components it lowers
	 * the level and rank again. Without a data call, as for a segment's own description, the
	 * components are visited at the current level with no group.
	 */
	public void caseDataAggregateDescription(DataAggregateDescription  kDataAggregateDescription)
	{
		printTrace("caseDataAggregateDescription: " + kDataAggregateDescription.getName() + " - " + kDataAggregateDescription.getLabel());
		currentDataAggregateDesc = kDataAggregateDescription ;
		
		if (currentDataCall != null)
		{
			rankOfGroup++;
			// get throws when the slot at this rank does not exist yet, and the catch then appends
			// the group instead; the ensureCapacity calls in casePacSegmentCall do not create
			// slots, so the first group at each rank takes the catch path.
			try{
				currentW3dataelementGroup.get(rankOfGroup);
				currentW3dataelementGroup.set(rankOfGroup, instanciateW3DataElementFromDataAggregateDescription(kDataAggregateDescription) ) ;
			}catch (Exception e)
			{  currentW3dataelementGroup.add(rankOfGroup, instanciateW3DataElementFromDataAggregateDescription(kDataAggregateDescription) ); }
			// Offsets the increment made inside
			// instanciateW3DataElementFromDataAggregateDescription, so the first component built
			// after the group header receives the same line number the header got.
			currentLineNumber--;
			if (currentW3dataelementGroup.get(rankOfGroup) != null) printTrace ( " nouveau currentW3dataelementGroup : " + currentW3dataelementGroup.get(rankOfGroup).getCORUB());
			if ( (rankOfGroup>0) &&  ( currentW3dataelementGroup.get(rankOfGroup-1)!=null ) ) 
					{
						currentW3dataelementGroup.get(rankOfGroup-1).getW3dechildren().add(currentW3dataelementGroup.get(rankOfGroup));
					}
			currentW3program.getW3dataelement().add(currentW3dataelementGroup.get(rankOfGroup) );
			
			currentLevel++;
		}
		
		Iterator dataComponents = currentDataAggregateDesc.getComponents().iterator();
		while (dataComponents.hasNext())
		{
			DataComponent aDataComponent = (DataComponent) dataComponents.next();
			doSwitch(aDataComponent);
		}
		
		if (currentDataCall != null)
		{
			currentLevel--;
		}
		// Before the rank is lowered, the slot at this rank is overwritten with the enclosing
		// group, so it refers to the parent until another group opens at the same rank and
		// replaces it.
		if (rankOfGroup>0) currentW3dataelementGroup.set(rankOfGroup, currentW3dataelementGroup.get(rankOfGroup-1) ) ;
		 
		if (currentDataCall != null)
		{
			rankOfGroup--;
		}		
		
	}

	/**
	 * State of one union being walked: the level at which it was entered, the index of the branch
	 * being visited, whether a branch has already been visited, and the names already matched as
	 * redefinitions.
	 */
	public class DudInRank{
		private DataUnionDescription dud; 
		private boolean isCurrentCoca;
		
		/**
		 * Keys are a component name followed by the branch index, for example "filler2", so each
		 * name is matched at most once per branch.
		 */
		Set<String> alreadyUsedCorub = new HashSet<String>();

		private int redefinesNumber;
		private int currentLevel = 0 ;
		
		public DudInRank(DataUnionDescription kDataUnionDescription, int currentLevel)
		{
			dud = kDataUnionDescription; 
			isCurrentCoca = false;
			redefinesNumber = 0;
			this.currentLevel=currentLevel;
		}
		public int getCurrentLevel(){return currentLevel;}
		public boolean isCurrentCoca()
		{ 
			return isCurrentCoca;
		}
		/**
		 * One-way flag: set after each branch is visited, or at entry when the enclosing union
		 * already has it, and never cleared.
		 */
		public void switchParentCoca()
		{
			 isCurrentCoca=true;
		}
		public boolean isAlreadyUsed(String corub) {
			return alreadyUsedCorub.contains(corub);
		}
		public void switchAlreadyUsed(String corub) {
			alreadyUsedCorub.add(corub);
		}
		protected DataUnionDescription getDud() {
			return dud;
		}
		public int getRedefinesNumber() 
		{
			return redefinesNumber;
		}
		public void setRedefinesNumber(int rn) 
		{
			 this.redefinesNumber=rn;
		}
		
	}
	
	/**
	 * Pushes an entry for the union, visits each redefines branch with its index 0, 1, 2 and so
	 * on, and pops it afterwards. cocaTo31 is set per branch to whether an earlier branch has been
	 * visited: a top-level union with three branches gives false for branch 0 and true for
	 * branches 1 and 2, so elements of later branches get COCA "31". A union nested in such a
	 * later branch starts flagged, so all of its branches get "31".
	 */
	public void caseDataUnionDescription(DataUnionDescription kDataUnionDescription)
	{
		printTrace("caseDataUnionDescription: " + kDataUnionDescription.getName() + " - " + kDataUnionDescription.getLabel());
		
		boolean previousCocaTo31 = cocaTo31;

		DudInRank rk = new DudInRank(kDataUnionDescription, currentLevel);
		if (!stdud.isEmpty() && stdud.peek().isCurrentCoca()) rk.switchParentCoca();
		stdud.push(rk);

		int rn=0 ;
		Iterator dataComponents = kDataUnionDescription.getRedefines().iterator();
		while (dataComponents.hasNext())
		{
			DataComponent aDataComponent = (DataComponent) dataComponents.next();
			rk.setRedefinesNumber(rn++);
			cocaTo31 = rk.isCurrentCoca();
			doSwitch(aDataComponent);
			rk.switchParentCoca();
		}
		stdud.pop();
		
		// Restoring the saved flag keeps the state of the last branch from leaking into siblings
		// that follow the union.
		cocaTo31 = previousCocaTo31;
	}	
	
	
	/**
	 * Records the call as current before descending; it stays current for everything visited
	 * afterwards until casePacSegmentCall sets it back to null. A data definition is preferred;
	 * the description is used only when the definition is null, and other definition or
	 * description types are not visited.
	 */
	public void caseDataCall(DataCall kDataCall)
	{
		currentDataCall = kDataCall ;
		
		if (kDataCall.getDataDefinition() != null)
		{
			printTrace("caseDataCall - Data Definition: ");
			if (kDataCall.getDataDefinition() instanceof DataElement)
			{
				printTrace("     caseDataCall - DataElement: " + kDataCall.getDataDefinition().getName() + " - " + kDataCall.getDataDefinition().getLabel());
				doSwitch(kDataCall.getDataDefinition() );
			}
			else if (kDataCall.getDataDefinition() instanceof DataAggregate)
			{
				printTrace("     caseDataCall - DataAggregate: " + kDataCall.getDataDefinition().getName() + " - " + kDataCall.getDataDefinition().getLabel());
				doSwitch(kDataCall.getDataDefinition() );
			}
			else if (kDataCall.getDataDefinition() instanceof DataUnion)
			{
				printTrace("     caseDataCall - DataUnion: " + kDataCall.getDataDefinition().getName() + " - " + kDataCall.getDataDefinition().getLabel());
				doSwitch(kDataCall.getDataDefinition() );
			}
		}
		else if ( kDataCall.getDataDescription() != null )
		{
			printTrace("caseDataCall - Data Description: ");
			if (kDataCall.getDataDescription() instanceof DataElementDescription)
			{
				printTrace("\tcaseDataCall - DataElementDescription: " + kDataCall.getDataDescription().getName() + " - " + kDataCall.getDataDescription().getLabel());

				printTrace("Rubrique non definie au dictionnaire: " + kDataCall.getDataDescription().getName()  );
				doSwitch(kDataCall.getDataDescription() ); 
			}
			else if (kDataCall.getDataDescription() instanceof DataAggregateDescription)
			{
				printTrace("\tcaseDataCall - DataAggregateDescription: " + kDataCall.getDataDescription().getName() + " - " + kDataCall.getDataDescription().getLabel()  );
				printTrace("Rubrique GROUP : " + kDataCall.getDataDescription().getName()  );
				doSwitch(kDataCall.getDataDescription() );
			}
			else if (kDataCall.getDataDescription() instanceof DataUnionDescription)
			{
				printTrace("\tcaseDataCall - DataUnionDescription: " + kDataCall.getDataDescription().getName() + " - " + kDataCall.getDataDescription().getLabel());
				doSwitch(kDataCall.getDataDescription() );				
			}
			
		}
	}

	/**
	 * Increments the line counter before building, because instanciateW3DataElementFromFiller does
	 * not increment it itself, then attaches the filler element like any other component.
	 */
	public void caseFiller(Filler kFiller)
	{
		printTrace("caseFiller : " + kFiller.getLength());		

		currentLineNumber++;
		int i =0;
		W3DataElement w3de = instanciateW3DataElementFromFiller(kFiller,i) ;
		if ((rankOfGroup>-1) && ((currentW3dataelementGroup.get(rankOfGroup)!=null ) ))
		{
			currentW3dataelementGroup.get(rankOfGroup).getW3dechildren().add(w3de);
			printTrace ( "currentW3dataelementGroup : " + currentW3dataelementGroup.get(rankOfGroup).getCORUB() +" ajout de : "+w3de.getCORUB() );
		}		
		currentW3program.getW3dataelement().add( w3de );
		

	}


	/**
	 * Dispatches on the pacbase classifier ID, casting to the type each case handles; some cases
	 * also register the referenced report, macro or data element first, and IDs 12 and 92 both
	 * lead to casePacGLine. An unhandled ID is only printed.
	 */
	protected void doSwitchPB(int classifierID, EObject theEObject)
	{
		switch (classifierID) {
			case 12: {
				PacGLine pacbaseObject = (PacGLine)theEObject;
				casePacGLine(pacbaseObject);
				break;
			}
			case 16: {
				PacCDLineDataStructure pacbaseObject = (PacCDLineDataStructure)theEObject;
				casePacCDLineDataStructure(pacbaseObject);
				break;
			}
			case 19: {
				PacSegmentCall pacbaseObject = (PacSegmentCall)theEObject;
				casePacSegmentCall(pacbaseObject);
				break;
			}
			case 20: {
				PacCDLineReport pacbaseObject = (PacCDLineReport)theEObject;
				casePacCDLineReport(pacbaseObject);
				break;
			}
			case 21: {
				PacReportCall pacbaseObject = (PacReportCall)theEObject;
				// A report call whose report is a proxy is dropped without registration or any
				// report lines.
				if ( pacbaseObject.getReport().eIsProxy()  ) break ;
				if (pacbaseObject.getReport() != null) {
					getPacLinksEntitiesService().registerReference(pacbaseObject.getReport());
				}
				casePacReportCall(pacbaseObject);
				break;
			}
			case 31: {
				PacLibrary pacbaseObject = (PacLibrary)theEObject;
				casePacLibrary(pacbaseObject);
				break;
			}
			case 33: {
				PacCPLine pacbaseObject = (PacCPLine)theEObject;
				getPacLinksEntitiesService().registerReference(pacbaseObject.getMacro());
				casePacCPLine(pacbaseObject);
				break;
			}
			case 39: {
				PacProgram pacbaseObject = (PacProgram)theEObject;
				casePacProgram(pacbaseObject);
				break;
			}


			case 40: {
				PacWLineDataElement pacbaseObject = (PacWLineDataElement)theEObject;
				if (pacbaseObject.getDataElement() != null) {
					getPacLinksEntitiesService().registerReference(pacbaseObject.getDataElement());
				}
				casePacWLineDataElement(pacbaseObject);
				break;
			}
			case 41: {
				PacWLineF pacbaseObject = (PacWLineF)theEObject;
				casePacWLineF(pacbaseObject);
				break;
			}
			case 47: {
				PacWLineText pacbaseObject = (PacWLineText)theEObject;
				casePacWLineText(pacbaseObject);
				break;
			}
			case 92: {
					PacGLine pacbaseObject = (PacGLine)theEObject;
					casePacGLine(pacbaseObject);
					break;
			}

			
			case 110: {
					PacInputAidGLine pacbaseObject = (PacInputAidGLine)theEObject;
					casePacIAGLine(pacbaseObject);
					break;
			}			
			
			default:
				System.out.println("Pacbase case not defined: " + theEObject.getClass().toString());
		}
	}

	/**
	 * Adds two macro-call lines. The first is the line as constructed, and its PROGR becomes the
	 * current macro code. The second is rebuilt from the same CP line: header B5 takes NULIM,
	 * PROGR takes header B4 and NOMEN header B2, the parameters are packed by infoParam, fixed
	 * indicator values are set, and the common part is regenerated last so it reflects the header
	 * changes.
	 */
	private void casePacCPLine(PacCPLine pPacCPLine)
	{
		printTrace("casePacCPLine");
		
		
		W3CPLine cpline = new W3CPLine(currentprogram,pPacCPLine);
		currentW3program.getW3calledmacro().add(cpline);
		codeMacroEnCours = cpline.getPROGR();
		
		W3CPLine cpline2 = new W3CPLine(currentprogram,pPacCPLine);
		cpline2.getW3Header().setB5_Value(cpline2.getNULIM());
		cpline2.setPROGR(cpline2.getW3Header().getB4()); cpline2.setNOMEN(cpline2.getW3Header().getB2());
		cpline2 = infoParam(pPacCPLine,cpline2);
		cpline2.setXINDM("P");
		cpline2.setB1UNB("X");
		cpline2.setB1UN("K"); 
		cpline2.setB3UN("B");
		cpline2.setB3UNB("K");
		cpline2.setPartieCommune(cpline2.getW3Header().getCommonSegmentValue().toString());
		currentW3program.getW3calledmacro().add( cpline2);

	}
	
	/**
	 * Starts a new program: later cases append to the W3ProgramLine created here, and the links
	 * service checks the program's variant.
	 */
	private void casePacProgram(PacProgram aPacPgm)
	{
		printTrace("casePacProgram");
		
		currentprogram = aPacPgm ;
		getPacLinksEntitiesService().checkValidityVariant( aPacPgm);
		currentW3program = new W3ProgramLine (aPacPgm);
		

		
	}

	/**
	 * Adds a library line and captures the target variant and delimiter. Both the variant literal
	 * and the COBOL type name lose their first character through substring(1).
	 */
	private void casePacLibrary(PacLibrary aPacLibrary)
	{

		printTrace("casePacLibrary");
		W3Library wlibrary = new W3LibraryLine (currentprogram,aPacLibrary);
		wlibrary.setAPPLI (aPacLibrary.getName());
		variantGenerateBib = aPacLibrary.getCobolType().getLiteral().substring(1);
		delimGenerateBib = aPacLibrary.getAlphanumericDelimiter();
		
		wlibrary.setCARVE( aPacLibrary.getCobolType().getName().substring(1));
		currentW3program.getW3library().add (wlibrary);
	}
	
	
	/**
	 * Pre-increments the shared comment counter, so G lines and expanded input-aid lines share one
	 * running numbering starting at 1.
	 */
	private void casePacGLine(PacGLine pPacGLine)
	{
		printTrace("casePacGLine");

		W3GLine wgline = new W3GLine(currentprogram,pPacGLine,isGCLine(),++numberOFLine);
		currentW3program.getW3commentline().add(wgline);

	}
	
	/**
	 * Expands an input-aid G line into one W3GLine per entry returned by the detail manager, each
	 * numbered from the same counter as plain G lines.
	 */
	private void casePacIAGLine(PacInputAidGLine pPacIALine)
	{
		printTrace("casePacIALine");
		List ls = new PacInputAidCompletedDetailManager().getAsGLineList(pPacIALine,false);
		
		Iterator<PacInputAidCompletedDetailManager.AsGLine> it = ls.iterator();
		
		while (it.hasNext()) 
		{
			PacInputAidCompletedDetailManager.AsGLine iagl = it.next();
			
			W3GLine wgline = new W3GLine(currentprogram,iagl.getType(),iagl.getDescription(),isGCLine(),++numberOFLine);

			currentW3program.getW3commentline().add(wgline);
		}
	}
	
	/**
	 * Produces the CD lines of a data-structure call in three passes over the data structure
	 * calls: header lines (B3A "H"), R lines (B1 "F", B3A "R") and "1" lines (B1 "Q", B3A "1"),
	 * with one X line between the second and third passes. Organization Y produces only the header
	 * line; organization X builds the R, X and "1" lines but the add calls guard most of them out.
	 * The per-line state is reset first.
	 */
	public void casePacCDLineDataStructure(PacCDLineDataStructure pPacCDLineDataStructure)
	{
		printTrace("casePacCDLineDataStructure");

		currentWLineF=null;
		currentCDLineDS = pPacCDLineDataStructure;
		currentPosition = 1;
		currentLevel = currentLevelinitialvalue ;
		rankOfGroup = -1;
		boolean lignSuit = false;
		numLineForDElt =100;
		boolean firstLineWritedH = false;
		String firstEmpla1 = "00";
		
		W3CDLine wcdline1H = prepCDLine1H(pPacCDLineDataStructure);
		// The first header line is written only when its ARGUM is non-blank or the organization is
		// Y; otherwise the first segment or structure line reuses this object later.
		if ((wcdline1H.getARGUM() != null && wcdline1H.getARGUM().trim().length()> 0)
				|| pPacCDLineDataStructure.getCommonDescription().getOrganization().equals(PacOrganizationValues._Y_LITERAL) )
		{
			currentW3program.getW3cdline().add(wcdline1H);
			firstLineWritedH = true;
		}
		
		if (!pPacCDLineDataStructure.getCommonDescription().getOrganization().equals(PacOrganizationValues._Y_LITERAL))
		{
			Iterator dataStruct = pPacCDLineDataStructure.getDataStructureCalls().iterator();
			// nbEnr starts at 10 and rises by one per data structure, plus one more for every
			// extra line the prep methods build. Example: a first structure with one segment and
			// no header written gives 11 and reuses the header line; a second one-segment
			// structure gives 12, the helper makes a new line numbered 13 with SUIT1 "13", and
			// lignSuit becomes true.
			int nbEnr=10;
			String fileCodInPgm = "";
			while (dataStruct.hasNext())
			{
				PacDataStructureCall aDsCall = (PacDataStructureCall) dataStruct.next();
				fileCodInPgm = aDsCall.getDataStructure().getName() ;
				firstEmpla1 = aDsCall.getCobolPosition();
				if (firstEmpla1.trim().length() < 1) firstEmpla1="00";
				Iterator segm = aDsCall.getSegmentCalls().iterator();
				if (segm.hasNext())
				{
					nbEnr = nbEnr+1;
					// While no header line has been written, a blank or "00" structure position is
					// replaced by the position of the structure's first segment call.
					if (!firstLineWritedH)
					{
						Iterator segm1 = aDsCall.getSegmentCalls().iterator();
						PacSegmentCall segSelect = (PacSegmentCall) segm1.next();
						if (firstEmpla1.equals("00")) firstEmpla1 = segSelect.getCobolPosition() ;
					}
					nbEnr = prepCDLineN1HSegment(pPacCDLineDataStructure,segm,nbEnr,fileCodInPgm,
															firstLineWritedH,wcdline1H, firstEmpla1 );
					firstLineWritedH=true;
				}
				else
				{
					// Structures with no segment calls are remembered so that the DataUnit visit
					// registers them with the links service.
					listOfDataUnitToBeReferenced.add(aDsCall.getDataStructure().getName());
					
					// A segmentless structure already named by the written header line's COFCB is
					// skipped, so it does not get a second line.
					if (firstLineWritedH  && wcdline1H.getCOFCB().equals(fileCodInPgm) ) continue;
					nbEnr = nbEnr+1;
					DataUnit dsH = aDsCall.getDataStructure();
					nbEnr = prepCDLineN1HWithoutSegment(pPacCDLineDataStructure,dsH,nbEnr,firstLineWritedH, wcdline1H);
					firstLineWritedH=true;

					
				}
			}
			if (nbEnr>11) lignSuit  = true;
			

			boolean firstLineWritedR = false;
			W3CDLine wcdline1R = prepCDLine1R(pPacCDLineDataStructure);
			String nameOfBloc =null; String typeBlocS=null; String versionBlocS = null;	String descaS = null; 
			
			// For these organization codes the R line's NOEXT names a block base. When the lookup
			// finds one, it is registered and its type, minus the first two characters of
			// toString, and its version go on the line; a G-O line reading exactly "DESCR=ALL"
			// also sets DESCA "1" and turns a blank version into "0000", and the search stops at
			// that line.
			if (wcdline1R.getORGAN().equals("Q")||
					wcdline1R.getORGAN().equals("2")||
					wcdline1R.getORGAN().equals("4")||
					wcdline1R.getORGAN().equals("N")||
					wcdline1R.getORGAN().equals("9")||
					wcdline1R.getORGAN().equals("M")||
					wcdline1R.getORGAN().equals("O")||
					wcdline1R.getORGAN().equals("P"))
			{
				nameOfBloc = wcdline1R.getNOEXT().trim();
				
					RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(currentprogram, nameOfBloc, "pacblockbase", ples);
					if ( obj instanceof PacBlockBase){
						PacBlockBase bb = (PacBlockBase)obj;
					getPacLinksEntitiesService().registerReference(bb);
					typeBlocS = bb.getBlockType().toString().substring(2);
					versionBlocS = bb.getVersion();
					wcdline1R.setTYBLO2(typeBlocS);
					wcdline1R.setNUVERB(versionBlocS);
					
					Iterator GOLines = bb.getGOLines().iterator();
					while (GOLines.hasNext()){
						Object objGO = GOLines.next();
						if (objGO instanceof PacGLine){
							String descOfGOLine = ((PacGLine)objGO).getDescription();
							if (descOfGOLine.trim().equals("DESCR=ALL")){
								wcdline1R.setDESCA("1");
								wcdline1R.setTYBLO2(typeBlocS);
								if (versionBlocS.trim().length()>0) wcdline1R.setNUVERB(versionBlocS);
								else {
										versionBlocS = "0000"; wcdline1R.setNUVERB(versionBlocS);
									}
								descaS = "1";
								break;
							}
						}
					}
				}
			}
			String firstEmpla = "00";
			// When the R line has a non-blank ARGUM it is marked continued if lignSuit, appended
			// to the CD lines, and the current structure position becomes the X line's EMPLA.
			if (wcdline1R.getARGUM() != null && wcdline1R.getARGUM().trim().length()> 0)
			{
				if (lignSuit) wcdline1R.setSUIT1("*");
				currentW3program.getW3cdline().add(wcdline1R);
				firstEmpla = firstEmpla1;
				firstLineWritedR = true;
			}
 
			// prepCDLine1R put the first structure's name into header B2, so the X line built
			// below uses that name for its header and COFCB.
			String codeOfSegment = wcdline1R.getW3Header().getB2() ; 
			Iterator dataStructR = pPacCDLineDataStructure.getDataStructureCalls().iterator();
			int nbEnrR=10;
			String fileCodInPgmR = "";
			while (dataStructR.hasNext())
			{
				PacDataStructureCall aDsCall = (PacDataStructureCall) dataStructR.next();
				fileCodInPgmR = aDsCall.getDataStructure().getName() ;
				firstEmpla1 = aDsCall.getCobolPosition();
				if (firstEmpla1.trim().length() < 1) firstEmpla1="00";

				
				Iterator segmR = aDsCall.getSegmentCalls().iterator();
				if (segmR.hasNext())
				{
					nbEnrR =  nbEnrR+1;
					if (!firstLineWritedR)
					{
						Iterator segm1R = aDsCall.getSegmentCalls().iterator();
						PacSegmentCall segSelect = (PacSegmentCall) segm1R.next();
						if (firstEmpla1.equals("00")) firstEmpla1 = segSelect.getCobolPosition();
					}
					
					nbEnrR = prepCDLineN1RSegment(pPacCDLineDataStructure, segmR,nbEnrR,fileCodInPgmR,
																	firstLineWritedR,wcdline1R,lignSuit, firstEmpla1);
					// When no R line had been written before this structure, the X line's position
					// is taken from the line the helper filled in.
					if (!firstLineWritedR) firstEmpla = wcdline1R.getEMPLA();
					firstLineWritedR=true;
				}
				else 
				{
					if (firstLineWritedR && wcdline1R.getCOFCB().equals(fileCodInPgmR) ) continue;
					nbEnrR=nbEnrR+1;
					DataUnit dsHR = aDsCall.getDataStructure();
					nbEnrR = prepCDLineN1RWithoutSegment(pPacCDLineDataStructure, dsHR,nbEnrR,firstLineWritedR, wcdline1R,lignSuit);
					firstEmpla = firstEmpla1;
					firstLineWritedR=true;
				}
			}
			if (nbEnrR>11) lignSuit  = true;

			
			// The X line: B1 "F", B4 takes the original B2, B2 the first structure name, B3A "X"
			// and B6 the code in program. The block type, version and DESCA found above are copied
			// only when the lookup succeeded.
			W3CDLine wcdline = new W3CDLine(currentprogram,pPacCDLineDataStructure,ples);
			wcdline.getW3Header().setB1_Value("F");
			wcdline.getW3Header().setB4_Value(wcdline.getW3Header().getB2());
			wcdline.getW3Header().setB2_Value(codeOfSegment);
			wcdline.getW3Header().setB3A_Value("X");

			wcdline.getW3Header().setB5_Value("  ");
			wcdline.getW3Header().setB6_Value(pPacCDLineDataStructure.getCommonDescription().getCodeInProgram());
			wcdline.getW3Header().setIED_Value("00");  
			wcdline.setPartieCommune(wcdline.getW3Header().getCommonSegmentValue().toString());
			wcdline.setNOMEN(wcdline.getPROGR());
			wcdline.setETPRO("S");
			wcdline.setCOFCB(codeOfSegment);
			if (nameOfBloc != null && typeBlocS != null && versionBlocS != null)
			{
				wcdline.setTYBLO2(typeBlocS);
				wcdline.setNUVERB(versionBlocS);
			}
			if (nameOfBloc != null && descaS != null) wcdline.setDESCA(descaS);
			wcdline.setFICHP(currentW3program.getPermanentFiles().toString());
			// For organization X the X line is not added, although it is still built.
			if (!pPacCDLineDataStructure.getCommonDescription().getOrganization().equals(PacOrganizationValues._X_LITERAL))
			{
				wcdline.setEMPLA(firstEmpla);
				currentW3program.getW3cdline().add (wcdline);
			}
			
			boolean firstLineWrited1 = false;
			// The "1" line gets the same block information as the X line; prepCDLine1R and
			// prepCDLine11 have already added their own first lines unless the organization is X.
			W3CDLine wcdline11 = prepCDLine11(pPacCDLineDataStructure);
			if (nameOfBloc != null && typeBlocS != null && versionBlocS != null)
			{
				wcdline11.setTYBLO2(typeBlocS);
				wcdline11.setNUVERB(versionBlocS);
			}
	
			if (nameOfBloc != null && descaS != null) wcdline11.setDESCA(descaS);
			if (wcdline11.getARGUM() != null && wcdline11.getARGUM().trim().length()> 0)
			{
				if (lignSuit) wcdline11.setSUIT1("*");
				if (! pPacCDLineDataStructure.getCommonDescription().getOrganization().equals(PacOrganizationValues._X_LITERAL))
				{
					currentW3program.getW3cdline().add (wcdline11);
				}
				firstLineWrited1=true;
			}
		
			// Third pass, mirroring the first two with its own counter starting at 10 and the same
			// rules for skipping a structure already named by the first line.
			Iterator dataStruct1 = pPacCDLineDataStructure.getDataStructureCalls().iterator();
			int nbEnr1=10; 
			String fileCodInPgm1 = "" ;
			while (dataStruct1.hasNext())
			{
				PacDataStructureCall aDsCall = (PacDataStructureCall) dataStruct1.next();
				fileCodInPgm1 = aDsCall.getDataStructure().getName() ;
				firstEmpla1 = aDsCall.getCobolPosition();
				if (firstEmpla1.trim().length() < 1) firstEmpla1="00";
				Iterator segm1 = aDsCall.getSegmentCalls().iterator();
				if (segm1.hasNext())
				{
					nbEnr1 =  nbEnr1+1;
					if (!firstLineWrited1)
					{
						Iterator segm11 = aDsCall.getSegmentCalls().iterator();
						PacSegmentCall segSelect = (PacSegmentCall) segm11.next();
						if (firstEmpla1.equals("00")) firstEmpla1 = segSelect.getCobolPosition();
					}
					nbEnr1 = prepCDLineN11Segment(pPacCDLineDataStructure,segm1,nbEnr1,fileCodInPgm1,
																firstLineWrited1,wcdline11,lignSuit, firstEmpla1);
					firstLineWrited1 = true;
				}
				else
				{
					if (firstLineWrited1  && wcdline11.getCOFCB().equals(fileCodInPgm1)  ) continue;
					
					DataUnit dsH = aDsCall.getDataStructure();
					
					nbEnr1 = nbEnr1+1;
					nbEnr1 = prepCDLineN11WithoutSegment(pPacCDLineDataStructure, dsH,nbEnr1,firstLineWrited1, wcdline11,lignSuit);
					firstLineWrited1 = true;
				}
			}
			if (nbEnr1>11 ) lignSuit  = true;

			
		     
		}
	}
	
	/**
	 * For each report call, unless the organization is X, it adds an H line, an R line, one X line
	 * for the first call only, and a "1" line. After the first call lignSuit is true, so later
	 * calls are numbered: the second call's H line gets 11 and its R and "1" lines both get 12,
	 * because the R helper's result is not kept; the third call gets 12, then 13 and 13.
	 */
	public void casePacCDLineReport(PacCDLineReport pPacCDLineReport)
	{
		printTrace("casePacCDLineReport");
		
		currentWLineF=null;
		currentCDLineReport  = pPacCDLineReport;
		currentPosition = 1;
		currentLevel = currentLevelinitialvalue;
		rankOfGroup = -1;
		boolean lignSuit = false;
		int nbEnr = 10;
		if (!pPacCDLineReport.getCommonDescription().getOrganization().equals(PacOrganizationValues._X_LITERAL))
		{
			Iterator listReport = pPacCDLineReport.getReportCalls().iterator();
			while ( listReport.hasNext() ) {
				PacReportCall aReportCall = ( PacReportCall ) listReport.next();
				
				nbEnr = prepCDLineN1HReport(pPacCDLineReport,aReportCall,lignSuit, nbEnr);
				
				prepCDLineN1RReport(pPacCDLineReport,aReportCall,lignSuit, nbEnr);
				
				if (!lignSuit )
				{
				W3CDLine wcdline = new W3CDLine(currentprogram,pPacCDLineReport,aReportCall);
				wcdline.getW3Header().setB1_Value("F");
				wcdline.getW3Header().setB3A_Value("X");
				wcdline.getW3Header().setB5_Value("  ");
				wcdline.getW3Header().setB6_Value(pPacCDLineReport.getCommonDescription().getCodeInProgram());
				wcdline.getW3Header().setIED_Value("00");
				wcdline.setPartieCommune(wcdline.getW3Header().getCommonSegmentValue().toString());
				wcdline.setNOMEN(wcdline.getPROGR());
				wcdline.setETPRO("S");
				currentW3program.getW3cdline().add (wcdline);
				}		
			
				prepCDLineN11Report(pPacCDLineReport,aReportCall,lignSuit, nbEnr);
				lignSuit=true;
			}
			
		}
		
	}
	
	
	/**
	 * Starts a new segment: clears the data call, level, group rank and line counters, starts the
	 * string counter at "LAA", resets the aggregate depth, builds the segment lines and then walks
	 * the segment's aggregate.
	 */
	public void casePacSegmentCall(PacSegmentCall pPacSegmentCall)
	{
		currentSegmentCall=pPacSegmentCall;
		printTrace("casePacSegmentCall code in program: " + pPacSegmentCall.getCodeInProgram());
		
		
		currentDataCall = null;
		currentLevel = currentLevelinitialvalue ;
		rankOfGroup= -1;
		currentLineNumber=0 ;
		currentlinenumberS = new IncrementString("LAA");
		
		// NULIG numbering per segment: a segment named "AB00" resets it to 100, and a following
		// "AB10" gets 101. A name of two characters or fewer never resets it.
		numLineForDElt++;
		if (pPacSegmentCall.getSegment().getName().length()>2 && pPacSegmentCall.getSegment().getName().substring(2).equals("00"))
		{ numLineForDElt=100; }
	 
		numberOfdataAggregate=0;
		
		DataAggregate aDataAggregate = currentSegmentCall.getSegment();
		
		if (aDataAggregate != null)
		{
			currentW3SegmentLine = instanciateW3PacSegmentCall ( aDataAggregate) ;
			// Fresh group and redefines lists per segment; ensureCapacity reserves room without
			// creating slots, so list size stays 0.
			currentW3SegmentLine.setCompositionLines(new ArrayList<>());
			currentW3dataelementGroup = new ArrayList<W3DataElement>();
			currentW3dataelementGroup.ensureCapacity(999);
			currentW3dataelementForRedefines = new ArrayList<W3DataElement>();
			currentW3dataelementForRedefines.ensureCapacity(999);
			doSwitch(aDataAggregate);
			
		} else System.out.println("\t*** ATTENTION : casePacSegmentCall code in program: " + pPacSegmentCall.getCodeInProgram()+ " aDataAggregate est NUL !!! ");
		

		
	}
	
	
	/**
	 * Builds all lines of one called report in order: a report line, layout lines from its label
	 * lines, description lines for its edition condition, description lines per category, and
	 * element-call lines per structure target and source line. Conditions, category conditions and
	 * sources are converted from the report's own delimiter and variant to the library's.
	 */
	public void casePacReportCall(PacReportCall pPacReportCall)
	{
		currentReportCall = pPacReportCall;
		
		PacReport rep = currentReportCall.getReport();
		
		String delimForEntity = rep.getGenerationParameter().getAlphanumericDelimiter();
		// The variant is the COBOL type literal without its first character, matching the other
		// conversions in this visitor.
		String variantForEntity = rep.getGenerationParameter().getCobolType().getLiteral().substring(1);
		
		W3ReportLine reportBLine = new W3ReportLine(currentprogram,rep);
		
		currentW3program.getW3report().add(reportBLine);
		
		Iterator listLabel = rep.getLLines().iterator();
		String condi;
		int lineNumberC;
		int lineNumber = 0;
		int lgLibel66 = 66;
		// labels are split into lines of at most 66 characters
		while ( listLabel.hasNext()){
			PacLabel reportLabel = ( PacLabel ) listLabel.next();
			int nbLines = 0; 
			int lengthOfLabel = reportLabel.getLabel().length();
			// Labels longer than 66 characters are split into 66-character pieces, each on its own
			// layout line with B9A 1, 2, 3 and so on. A 150-character label gives 150/66 = 2 with
			// 18 left over, so 3 lines holding characters 0-66, 66-132 and 132-150.
			if ( lengthOfLabel > lgLibel66) {
				nbLines = ( lengthOfLabel / lgLibel66 );
				int reste = lengthOfLabel % lgLibel66 ;
				if (reste > 0) nbLines++ ;
			} else nbLines = 1;
			int startLibel = 0;
			int endLibel = 0;
			for ( int i=0; i<nbLines; i++) {
				W3ReportLayoutLine reportLayoutLine = new W3ReportLayoutLine(currentprogram,rep,reportLabel);
				reportLayoutLine.getW3Header().setB9A_Value(String.valueOf(i+1));
				// A layout line whose NULIB starts with "00" is not written. The line number
				// increases only on a label's first piece and keeps its last two digits: 7 gives
				// "07" and 123 gives "23".
				if (! reportLayoutLine.getNULIB().substring(0, 2).equals("00")) {
					if ( i==0) lineNumber++;
					String lineNumberValue = String.valueOf(lineNumber);
					String str = "00".concat(lineNumberValue);
					String lineNumber2Digit = str.substring(str.length()-2);
					reportLayoutLine.getW3Header().setB7_Value(lineNumber2Digit);
					reportLayoutLine.setNULI4(lineNumber2Digit);
					reportLayoutLine.setPartieCommune(reportLayoutLine.getW3Header().getCommonSegmentValue().toString());
					
					endLibel += lgLibel66;
					if ( endLibel < lengthOfLabel)
						reportLayoutLine.setLIBELL(reportLabel.getLabel().substring(startLibel,endLibel));
					else 
						reportLayoutLine.setLIBELL(reportLabel.getLabel().substring(startLibel,lengthOfLabel));
					startLibel = endLibel;
					currentW3program.getW3reportlayout().add(reportLayoutLine);
				}
			}
		}
		
		Iterator listCategory = rep.getDLines().iterator();
		List listElementCallL = rep.getCELines();
		boolean is00Cat = false;
		// Without D lines, a description header is still wanted when the unit type is R or a
		// section priority or edition condition is present.
		if (rep.getDLines().isEmpty() && ( currentCDLineReport.getUnitType().equals(PacUnitTypeValues._R_LITERAL)
											|| rep.getSectionPriority().trim().length()>0
											|| rep.getEditionCondition().trim().length()>0 )) is00Cat = true;
		
		if ( listCategory.hasNext() || listElementCallL.size() > 0 || is00Cat )
		{		
		
			W3ReportDescriptionLine reportDescriptionLine1 = new W3ReportDescriptionLine(currentprogram,rep);
			condi = rep.getEditionCondition();
			ArrayList<String> lines= new ArrayList<String>();
			
			if (condi != null) 
				{
					// The condition is split on CR and LF; StringTokenizer returns no empty
					// tokens, so blank lines are dropped. The first line goes into the header's
					// CONDI and each further line gets a continuation line numbered 001, 002 and
					// so on.
					StringTokenizer tokenizer = new StringTokenizer(condi,"\r\n");
					while (tokenizer.hasMoreTokens()) 
					{
						lines.add(tokenizer.nextToken());
					}
					if ( lines.size()>0 && lines.get(0).trim().length()>0  )  {
						String result = convertDelimiter (delimForEntity,variantForEntity,lines.get(0));
						reportDescriptionLine1.setCONDI(result);
					}
				}

			
			currentW3program.getW3reportdescription().add(reportDescriptionLine1);
	
			lineNumberC=0;
			for (int j=1; j < lines.size(); j++ )
			{
				reportDescriptionLine1 = new W3ReportDescriptionLine(currentprogram,rep);
				reportDescriptionLine1.setCARAC(_BLANCS); reportDescriptionLine1.setTYSAU(_BLANCS);
				reportDescriptionLine1.setLIMAX("00"); reportDescriptionLine1.setPERFF(_BLANCS);
				reportDescriptionLine1.setPERFS(_BLANCS);reportDescriptionLine1.setSECTI("00");
				reportDescriptionLine1.setBLANC3(_BLANCS);
				
				lineNumberC++;
				String lineNumberValue = String.valueOf(lineNumberC);
				String str = "000".concat(lineNumberValue);
				String lineNumber3Digit = str.substring(str.length()-3);
				reportDescriptionLine1.getW3Header().setB7_Value(lineNumber3Digit);	
				reportDescriptionLine1.setNULIG(lineNumber3Digit);
				
				reportDescriptionLine1.setPartieCommune(reportDescriptionLine1.getW3Header().getCommonSegmentValue().toString());
				
				if ( lines.get(j).length()>0  )  {
					String result = convertDelimiter (delimForEntity,variantForEntity,lines.get(j));
					reportDescriptionLine1.setCONDI(result);
				}
				
				currentW3program.getW3reportdescription().add( reportDescriptionLine1 );
			}
		}
		
		// The category iterator has not been advanced by the hasNext test above, so all categories
		// are walked here, whether or not the header was written.
		while ( listCategory.hasNext())
		{
			PacCategory reportCategory = (PacCategory) listCategory.next();
			Iterator editionLines = reportCategory.getEditionLines().iterator();
			
			int lineNumberForCat= 0 ;
			int numberOfLineCateg = 0;
			ArrayList<String> linesCateg= new ArrayList<String>();
			if (reportCategory.getCategoryCondition() != null) 
			{
				StringTokenizer tokenizer = new StringTokenizer(reportCategory.getCategoryCondition(),"\r\n");
				while (tokenizer.hasMoreTokens()) 
				{
					linesCateg.add(tokenizer.nextToken());
				}
				numberOfLineCateg = linesCateg.size();
			}
			
			PacEditionLine reportEditionLine =null;
			PacEditionLine reportEditionLinesv =null;
			Boolean last = false;
			while (editionLines.hasNext() || lineNumberForCat < numberOfLineCateg)
			{
				if (editionLines.hasNext())
				{
					reportEditionLine = ( PacEditionLine ) editionLines.next();
				}
				else
				{
					reportEditionLine = reportEditionLinesv;
					last = true;
				}
				
				W3ReportDescriptionLine reportDescriptionLineN = new W3ReportDescriptionLine(currentprogram,rep,reportCategory);    
				
				// Only a category's first line carries the category type, repetition and comment
				// and the first condition line; the type loses its first character and falls back
				// to the edition line's totalisation type when it reads "_None".
				if (lineNumberForCat==0)
				{
					String categTypeS = String.valueOf(reportCategory.getCategoryType());
					
					if (categTypeS!=null && !categTypeS.equals("_None")) reportDescriptionLineN.setTYCAT(categTypeS.substring(1));
					else
					{
						if (reportEditionLine != null)
						{
							String totalisationtype = String.valueOf ( reportEditionLine.getTotalisationType() );
							if (totalisationtype != null )
							{
								if (totalisationtype == "_STAR") reportDescriptionLineN.setTYCAT("*");
								else if ( totalisationtype == "_None" ) reportDescriptionLineN.setTYCAT(" ");
								else reportDescriptionLineN.setTYCAT(totalisationtype.substring(1, 2));
							}
						}
					}
					
					String categRepetS = String.valueOf ( reportCategory.getRepetition() );
					if ( categRepetS != null ) { 
						// Repetition is zero-padded to three digits and truncated from the left: 5
						// gives "005".
						String strRepetCat = "000".concat(categRepetS);
						String repetCat3Digit = strRepetCat.substring(strRepetCat.length()-3);
						reportDescriptionLineN.setCARAC(repetCat3Digit);
					}
					
					reportDescriptionLineN.setBLANC3(reportCategory.getComment());
					
					if (linesCateg.size()>0 && linesCateg.get(0).length()>0  )  {
						String result = convertDelimiter (delimForEntity,variantForEntity,linesCateg.get(0));
						reportDescriptionLineN.setCONDI(result);
					}
				}
				// Later lines take the edition line's comment and the condition line at the same
				// position, when one exists and is not empty.
				if (lineNumberForCat>0)
				{
					if ( reportEditionLine != null ) {
						reportDescriptionLineN.setBLANC3(reportEditionLine.getComment());
						}
					if (lineNumberForCat < numberOfLineCateg && linesCateg.get(lineNumberForCat) != null && linesCateg.get(lineNumberForCat).length()>0  )  {
						String result = convertDelimiter (delimForEntity,variantForEntity,linesCateg.get(lineNumberForCat));
						reportDescriptionLineN.setCONDI(result);
					}
				}
				lineNumberForCat++;
				
				String lineNumberValueCat = String.valueOf(lineNumberForCat);
				String strCat = "000".concat(lineNumberValueCat);
				String lineNumber3Digit = strCat.substring(strCat.length()-3);
				reportDescriptionLineN.getW3Header().setB7_Value(lineNumber3Digit);	
				reportDescriptionLineN.setNULIG(lineNumber3Digit);
				
				// Real edition lines fill the function, structure, label, jump and foreign total;
				// the function's first two characters go to PERFF and the rest to PERFS. Lines
				// past the last edition line get "00" and blank defaults instead.
				if ( !(last) && (reportEditionLine!= null) )
				{
					if (reportEditionLine.getFunctionToPerform().trim().length()>0) reportDescriptionLineN.setPERFF(reportEditionLine.getFunctionToPerform().substring(0,2));
					if ( reportEditionLine.getFunctionToPerform().trim().length()>2)reportDescriptionLineN.setPERFS(reportEditionLine.getFunctionToPerform().substring(2));
					
					String ForeignTotalStructure = reportEditionLine.getForeignTotalStructure();
					if ( ForeignTotalStructure != null ) { 
						reportDescriptionLineN.setCARAC(ForeignTotalStructure);
					}
					
					if (reportDescriptionLineN.getTYCAT().trim().length()<1)
					{
						String totalisationtype = String.valueOf ( reportEditionLine.getTotalisationType() );
						if (totalisationtype != null )
						{
							if (totalisationtype == "_STAR") reportDescriptionLineN.setTYCAT("*");
							else if ( totalisationtype == "_None" ) reportDescriptionLineN.setTYCAT(" ");
							else reportDescriptionLineN.setTYCAT(totalisationtype.substring(1, 2));
						}
					}
					
					// A structure or label ID of zero or less is written as "00".
					if ( reportEditionLine.getStructureID() > 0) reportDescriptionLineN.setSTRUC(String.valueOf(reportEditionLine.getStructureID()));
					else reportDescriptionLineN.setSTRUC("00");
					if ( reportEditionLine.getLabelID() > 0) reportDescriptionLineN.setNLIB5(String.valueOf(reportEditionLine.getLabelID()));
					else reportDescriptionLineN.setNLIB5("00");
					reportDescriptionLineN.setSAUT(String.valueOf(reportEditionLine.getJump()));  
					String jumpType =  String.valueOf(reportEditionLine.getJumpType());
					if (jumpType != null && jumpType != "_None")
					{
						if (jumpType  == "_STAR")  reportDescriptionLineN.setTYSAU("*");
						else reportDescriptionLineN.setTYSAU(jumpType.substring(1,2));
						
					} else reportDescriptionLineN.setTYSAU(" ");
					
				}
				else 
				{
					reportDescriptionLineN.setSTRUC("00");
					reportDescriptionLineN.setNLIB5("00");
					reportDescriptionLineN.setSAUT("00"); 
					reportDescriptionLineN.setTYSAU(" ");
					reportDescriptionLineN.setLIMAX("00");
					reportDescriptionLineN.setSECTI("00");
				}
				reportDescriptionLineN.setPartieCommune(reportDescriptionLineN.getW3Header().getCommonSegmentValue().toString());
			
				currentW3program.getW3reportdescription().add( reportDescriptionLineN );
				reportEditionLinesv = reportEditionLine ;
			}
		}	
	
		// One element-call line per source line of each target. The B9 counter restarts at "A"
		// whenever the structure ID or column differs from the previous line's, so lines sharing
		// both are lettered in sequence.
		Iterator listElementCall = rep.getCELines().iterator();
		while (listElementCall.hasNext())
		{
			PacStructure reportElementCall = (PacStructure) listElementCall.next();
			
			Iterator editionElemntLine = reportElementCall.getTargets().iterator();
			
			IncrementString currentB9 = new IncrementString("A");
			String B6ValuePrior, B7ValuePrior;
			B6ValuePrior="";
			B7ValuePrior="";

			while (editionElemntLine.hasNext())
			{

				PacTarget structureEditionLine = (PacTarget) editionElemntLine.next();
				
				
				Iterator listSources = structureEditionLine.getSourceLines().iterator();
				while (listSources.hasNext())
				{
					W3ReportElementCall reportStructureLine = new W3ReportElementCall(currentprogram,rep,structureEditionLine);
					Iterator extensions = null;
					
					if (structureEditionLine.getDataDefinition() != null)
					{
						DataElement objDE =  structureEditionLine.getDataDefinition();
						reportStructureLine.setCORUB(objDE.getName()); 
						extensions = objDE.getDataDescription().getExtensions().iterator();
						getPacLinksEntitiesService().registerReference(objDE);
					}
					else 
					{
						DataElementDescription objDED = structureEditionLine.getDataDescription();
						reportStructureLine.setCORUB(structureEditionLine.getDataDescription().getName());
						extensions = objDED.getExtensions().iterator();
					}
					
					// Keeps the last extension that casts to PacDataElementDescription; extensions
					// of other types throw ClassCastException and are skipped.
					PacDataElementDescription pacded = null;
					while(extensions.hasNext()){
						try {
							pacded = (PacDataElementDescription) extensions.next();
						} catch ( ClassCastException e){
						}
					}
					String pictuOutput = " ";
					PacTimestampFractionValues nbSec = PacTimestampFractionValues._6_LITERAL;
					PacTimezoneValues timezone = PacTimezoneValues._FALSE_LITERAL;
					if (pacded != null) 
					{
						// With a parent data element, the element's own output format wins when
						// non-empty, otherwise the parent's. Either is split at 14 characters: a
						// 20-character format gives PICTUS chars 0-14 and PICTUC chars 14-20.
						// SUPIC becomes "Z" when the element's blank-when-zero is TRUE, or
						// INHERITED with the parent's TRUE; && binds tighter than ||.
						if (pacded.getParent() != null) {
	
							DataElement parentDataElement = pacded.getParent();
							PacDataElementDescription pacdedPar = null;
							Iterator <DataDescriptionExtension> extensionsPar = parentDataElement.getDataDescription().getExtensions().iterator();
							while(extensionsPar.hasNext()){
								Object object = (Object) extensionsPar.next();
								if (object instanceof PacDataElementDescription){
									pacdedPar = (PacDataElementDescription) object;
								
									if (pacded.getOutputFormat().length()>0)
									{
										pictuOutput = pacded.getOutputFormat();
										if ( pacded.getOutputTimestamp() != null)
										{
											nbSec = pacded.getOutputTimestamp().getFraction();
											timezone  = pacded.getOutputTimestamp().getTimezone();
										}
										int lngFormatF = pacded.getOutputFormat().length();
										String pictuS14F = " ";
										String pictuC13F = " ";
										if (lngFormatF > 14)
										{
											pictuS14F = pacded.getOutputFormat().substring(0 ,14);
											pictuC13F = pacded.getOutputFormat().substring(14);
										}
										else { pictuS14F = pacded.getOutputFormat();}
										reportStructureLine.setPICTUS(pictuS14F);
										reportStructureLine.setPICTUC(pictuC13F);
																			}
									else  {
											if (pacdedPar!= null && pacdedPar.getOutputFormat() != null){
												pictuOutput = pacdedPar.getOutputFormat();
												if ( pacdedPar.getOutputTimestamp() != null)
												{
													nbSec = pacdedPar.getOutputTimestamp().getFraction();
													timezone  = pacdedPar.getOutputTimestamp().getTimezone();
												}
												int lngFormatM = pacdedPar.getOutputFormat().length();
												String pictuS14M = " ";
												String pictuC13M = " ";
												if (lngFormatM > 14)
												{
													pictuS14M = pacdedPar.getOutputFormat().substring(0 ,14);
													pictuC13M = pacdedPar.getOutputFormat().substring(14);
												}
												else { pictuS14M = pacdedPar.getOutputFormat();}
												reportStructureLine.setPICTUS(pictuS14M);
												reportStructureLine.setPICTUC(pictuC13M);
											}
									}
									if (pacdedPar!= null 
												&& (pacded.getBlkWhenZero().equals(  PacBlankWhenZeroValues._TRUE_LITERAL )
													|| pacded.getBlkWhenZero().equals(  PacBlankWhenZeroValues._INHERITED_LITERAL )  
														&& pacdedPar.getBlkWhenZero().equals(  PacBlankWhenZeroValues._TRUE_LITERAL )
												))  {
										reportStructureLine.setSUPIC("Z");
									}		
								}
						    }
						}
						else
						{							
							// Without a parent, the element's own output format, timestamp
							// settings and blank-when-zero flag are used directly.
							int lngFormat = pacded.getOutputFormat().length();
							String pictuS14 = " ";
							String pictuC13 = " ";
							
								pictuOutput = pacded.getOutputFormat();
								if ( pacded.getOutputTimestamp() != null)
								{
									nbSec = pacded.getOutputTimestamp().getFraction();
									timezone  = pacded.getOutputTimestamp().getTimezone();
								}
								if (lngFormat > 14)
								{
									pictuS14 = pacded.getOutputFormat().substring(0 ,14);
									pictuC13 = pacded.getOutputFormat().substring(14);
								}
								else { pictuS14 = pacded.getOutputFormat();}
	
								reportStructureLine.setPICTUS(pictuS14);
								reportStructureLine.setPICTUC(pictuC13);
								
								if ( pacded.getBlkWhenZero().equals(  PacBlankWhenZeroValues._TRUE_LITERAL  )) {
									reportStructureLine.setSUPIC("Z");
								}
						}
					}					
	
					// The length is derived from the chosen picture with the timestamp fraction
					// and timezone and zero-padded to three digits, for example 26 gives "026".
					PacPictureParser pictureparser = new PacPictureParser(pictuOutput,nbSec,timezone);
					int len = ExtractUtil.GetLength(pictureparser,'D','X');
					String strLen = "000".concat(String.valueOf(len));
					String length3 = strLen.substring(strLen.length()-3);
					reportStructureLine.setLORUBS(length3);
					
					// A picture of "TS" is replaced by an alphanumeric picture of the computed
					// length: LORUBS "026" gives "X(26)".
					if (reportStructureLine.getPICTUS().trim().equals("TS"))
					{
						String LORUBS = trimLeft (reportStructureLine.getLORUBS().trim());
						reportStructureLine.setPICTUS("X(" + LORUBS + ")");
					}
					
					// The structure ID keeps its last two digits and the column its last three,
					// each zero-padded, for header B6 and B7 and the STRUC and DEBRU fields.
					String B6Value = String.valueOf(reportElementCall.getStructureID());
					String strNum = "00".concat(B6Value);
					String structureNumber = strNum.substring(strNum.length()-2);
					reportStructureLine.getW3Header().setB6_Value(structureNumber);
					reportStructureLine.setSTRUC(structureNumber);
					
					String B7Value = String.valueOf(structureEditionLine.getColumn());
					String debCol = "000".concat(B7Value);
					String debColomn = debCol.substring(debCol.length()-3);
					reportStructureLine.getW3Header().setB7_Value(debColomn);
					reportStructureLine.setDEBRU(debColomn);
					
					if ( !B6Value.equals( B6ValuePrior ) || !B7Value.equals( B7ValuePrior )) currentB9 = new IncrementString("A");
					B6ValuePrior = B6Value; B7ValuePrior = B7Value;
				
					int maxCarac2 = 2;
					int maxCarac4 = 4;
					int maxCarac10 = 10;
					int maxCarac13 = 13;
					
					int lengthRUSOUR=0; int lengthRUSOUE=0; int lengthRUSOUF=0;int lengthRUSOUI=0;
					
					// The source line is read here, after the element-call line has been built, so
					// each loop turn consumes exactly one source.
					PacSourceLine source = (PacSourceLine ) listSources.next();
					
					reportStructureLine.setOPERA(source.getOperation());
					reportStructureLine.setRUSOUW((source.getWsPrefix()));
					 
					// the source field is split into its file, record, data element and index parts
					if (source.getSource() != null)
					{ 
						
						// The source is cut into four fields by position: chars 0-2 to RUSOUF, 2-4
						// to RUSOUE, 4-10 to RUSOUR and 10-13 to RUSOUI, each end clipped to the
						// source length. An 11-character source fills all four, the last with one
						// character. The cuts are taken from the converted text, with lengths
						// measured on the original.
						int lngLine = source.getSource().length();
						
						String result = convertDelimiter ( delimForEntity,variantForEntity,source.getSource() );
						
						if (source.getSource().length()>0)
						{	
							if ( lngLine < maxCarac2 ) lengthRUSOUF = lngLine; 
							else lengthRUSOUF= maxCarac2;
							reportStructureLine.setRUSOUF( result.substring( 0 , lengthRUSOUF ) );
						}
						if (source.getSource().length()>2)
						{	
							if ( lngLine < maxCarac4) lengthRUSOUE = lngLine; 
							else lengthRUSOUE=maxCarac4;
							reportStructureLine.setRUSOUE( result.substring(  2 , lengthRUSOUE ) );
						}
						if (source.getSource().length()>4)
						{	
							if ( lngLine < maxCarac10 ) lengthRUSOUR = lngLine;
							else lengthRUSOUR = maxCarac10;
							reportStructureLine.setRUSOUR( result.substring( 4 , lengthRUSOUR ));
						}
						if (source.getSource().length()>10)
						{	
							if ( lngLine < maxCarac13 ) lengthRUSOUI = lngLine;
							else lengthRUSOUI = maxCarac13;
							reportStructureLine.setRUSOUI( result.substring(10, lengthRUSOUI));
						}
					}
					if ( source.getCondition().length()>0 ) { 
						String result = convertDelimiter ( delimForEntity,variantForEntity,source.getCondition() );
						reportStructureLine.setCONDIE(result);
					}
					
					// The B9 letter is followed by a space in the header's B9AB value.
					String B9Value = currentB9.nextString1() ;
					reportStructureLine.getW3Header().setB9AB_Value(B9Value + " ");
					reportStructureLine.setSUCON(source.getContinued());   
					reportStructureLine.setPartieCommune(reportStructureLine.getW3Header().getCommonSegmentValue().toString());
					currentW3program.getW3reportelementcall().add (reportStructureLine );
				}
			}
		}
	}
	
	/**
	 * Strips leading '0' characters only: "026" gives "26" and "000" gives an empty string.
	 */
	public static String trimLeft(String s) {  
        int i = 0;  
        while (i < s.length() && s.charAt(i) == '0') {  
            i++;  
        }  
        return s.substring(i);  
    }  

	
	public void casePacWLineDataElement(PacWLineDataElement pacWLineDataElement)
	{
		printTrace("casePacWLineDataElement");
		
		W3DataItemWorkingLine diwl = new W3DataItemWorkingLine(currentprogram,pacWLineDataElement,codeMacroEnCours,numberOfLine);
		
				
		PacDataElement pdelt = null;
		PacDataElementDescription pacded = null;
		
		String pdeltS = diwl.getCORUB().trim();
		RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(currentprogram, pdeltS, "dataelement",ples);
		
		if ( obj instanceof DataElement ) 
		{
				
				Iterator <RadicalEntityExtension> extensionsElt = obj.getExtensions().iterator();
				while(extensionsElt.hasNext()){
					try{
						pdelt =  (PacDataElement) extensionsElt.next();
					} catch ( ClassCastException e){} 
				}
				
				pacded = null;
				DataElement objDE = (DataElement)obj; 
				Iterator extensions = objDE.getDataDescription().getExtensions().iterator();
				while(extensions.hasNext()){
					try{
						pacded = (PacDataElementDescription) extensions.next();
					} catch ( ClassCastException e){}
				}
		} else System.out.println ("casePacWLineDataElement PROBLEME LOADRESOURCE1: "  );
	

		if (pdelt != null) 
	  	{
			// VARIA is the element's COBOL type name without its first character.
			String variantGeneration  = pdelt.getGenerationParameter().getCobolType().getName().substring(1);
			diwl.setVARIA(variantGeneration);
	  	}
		
		if (pacded!=null)
		{
			String format = "";
			if ( pacded.getBlkWhenZero().equals(PacBlankWhenZeroValues._TRUE_LITERAL)){
				diwl.setUSAGEI("Z");
			}
			if (pacded.getParent() != null) {
				
				DataElement parentDataElement = pacded.getParent();
				
				PacDataElementDescription pacdedPar = null;
				Iterator <DataDescriptionExtension> extensionsPar = parentDataElement.getDataDescription().getExtensions().iterator();
				while(extensionsPar.hasNext()){
					try { pacdedPar =  (PacDataElementDescription)extensionsPar.next();}
					catch ( ClassCastException e){}
				}
				diwl.setTYRUB(PacTransformationDataElementType.transformDataElementType(pacdedPar.getType()));
				
				
				diwl.setUSAGEI(" ");
				
				char usage;
				if (pacded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL)){
					// The usage is the second character of the usage literal, taken from the
					// parent when the element's own usage is INHERITED.
					usage = pacdedPar.getInternalUsage().getLiteral().charAt(1);
				}else {
					usage = pacded.getInternalUsage().getLiteral().charAt(1);
				}
				if ( pacWLineDataElement.getType() == PacWLineTypeValues._I_LITERAL)
				{
					diwl.setUSAGEI( String.valueOf(usage) );
					if ( pacded.getInternalFormat().length() > 0 ) {
						format = pacded.getInternalFormat();
					} else if ( pacdedPar!= null && pacdedPar.getInternalFormat() != null ) {
						format = pacdedPar.getInternalFormat();
					}
				}
				else if ( pacWLineDataElement.getType() == PacWLineTypeValues._E_LITERAL)
				{
					if ( pacded.getInputFormat().length() > 0 ) {
						format = pacded.getInputFormat();
					} else if ( pacdedPar!= null && pacdedPar.getInputFormat() != null ) {
						format = pacdedPar.getInputFormat();
					}
				}
				else if ( pacWLineDataElement.getType() == PacWLineTypeValues._S_LITERAL)
				{
					if ( pacded.getOutputFormat().length() > 0 ) {
						format = pacded.getOutputFormat();
						if (pacdedPar!= null 
								&& ( pacded.getBlkWhenZero().equals(  PacBlankWhenZeroValues._TRUE_LITERAL  )
									|| pacded.getBlkWhenZero().equals(  PacBlankWhenZeroValues._INHERITED_LITERAL  )  
										&& pacdedPar.getBlkWhenZero().equals(  PacBlankWhenZeroValues._TRUE_LITERAL  )
								))  {
									diwl.setUSAGEI("Z");
						}
					} else if ( pacdedPar!= null && pacdedPar.getOutputFormat() != null ) {
						format = pacdedPar.getOutputFormat();
						if ( pacded.getBlkWhenZero().equals(  PacBlankWhenZeroValues._TRUE_LITERAL  )  
								|| (pacded.getBlkWhenZero().equals(  PacBlankWhenZeroValues._INHERITED_LITERAL  )  
										&& pacdedPar.getBlkWhenZero().equals(  PacBlankWhenZeroValues._TRUE_LITERAL  )
								))  {
									diwl.setUSAGEI("Z");
						}
					}
				}
			} else {
				diwl.setTYRUB(PacTransformationDataElementType.transformDataElementType(pacded.getType()));
				if ( pacWLineDataElement.getType() == PacWLineTypeValues._I_LITERAL)
				{
					format = pacded.getInternalFormat();
					diwl.setUSAGEI( pacded.getInternalUsage().getLiteral().substring(1) );
				}
				else if ( pacWLineDataElement.getType() == PacWLineTypeValues._E_LITERAL)
				{
					format = pacded.getInputFormat();
				}
				else if ( pacWLineDataElement.getType() == PacWLineTypeValues._S_LITERAL)
				{
					format = pacded.getOutputFormat();
				}
			}	
			diwl.setCORUM(format);
			// A 20-character format gives FILLER_A from character 6 and PICTUC from character 14;
			// a format of 6 characters or fewer sets neither.
			if ( format.length() > 6){
				diwl.setFILLER_A(format.substring(6));
			}
			if ( format.length() > 14){
				diwl.setPICTUC(format.substring(14));
			}
			
		}
		
		currentW3program.getW3dataelementworkingline().add(diwl);
		
	}


	/**
	 * Adds one text working line whose DIMTA is the occurs count as a string; PROGR is the current
	 * macro code when one has been seen.
	 */
	public void casePacWLineText(PacWLineText pacWLineText)
	{
		printTrace("casePacWLineText");
		
		W3TextWorkingLine wtl = new W3TextWorkingLine(currentprogram,pacWLineText );
		String occurs = String.valueOf(pacWLineText.getOccurs());
		wtl.setDIMTA(occurs);
		
		if (codeMacroEnCours != null)  {wtl.setPROGR(codeMacroEnCours);}
		currentW3program.getW3textworkingline().add(wtl);
		
	}


	/**
	 * Makes the W line F the current structure context by clearing the CD line, then adds four
	 * text working lines: the line as constructed, then copies with B1/B3A of F/R, F/X and Q/W.
	 * Each copy's header B4 takes the original B2, B2 takes characters 12-14 of TEXT, B5 is "R",
	 * and PROGR comes from header B4.
	 */
	public void casePacWLineF(PacWLineF pacWLineF)
	{
		printTrace("casePacWLineF");
		
		currentCDLineDS = null;
		currentWLineF = pacWLineF;
		W3TextWorkingLine wlf = new W3TextWorkingLine(currentprogram,currentWLineF,codeMacroEnCours,numberOfLine);
		if (codeMacroEnCours != null)  {wlf.setCORUM(codeMacroEnCours);wlf.setPROGR(codeMacroEnCours);}
		currentW3program.getW3textworkingline().add(wlf);
		
		wlf = new W3TextWorkingLine(currentprogram,currentWLineF,codeMacroEnCours,numberOfLine);
		wlf.getW3Header().setB1_Value("F");wlf.getW3Header().setB4_Value(wlf.getW3Header().getB2()); 
		wlf.getText(); 
		wlf.getW3Header().setB2_Value(wlf.getTEXT().substring(12,14));
		
		wlf.getW3Header().setB3A_Value("R");
		wlf.getW3Header().setB5_Value("R");
		wlf.setPartieCommune(wlf.getW3Header().getCommonSegmentValue().toString());
		wlf.setPROGR(wlf.getW3Header().getB4());
		if (codeMacroEnCours != null)  {wlf.setCORUM(codeMacroEnCours); }

		String nameOfBloc =null;
		String typeBlocS=null;
		String versionBlocS = null;
		String descaS=null;
		
		// A referenced block base supplies type, minus the first two characters of toString, and
		// version; only for organization 2 does a G-O line reading "DESCR=ALL" set DESCA "1" and
		// turn a blank version into "0000". The later copies repeat these values only when the
		// lookup succeeded.
		if (currentWLineF.getPacBlockBase() != null)
		{
			
			nameOfBloc = currentWLineF.getPacBlockBase().getName();
			RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(currentprogram, nameOfBloc, "pacblockbase",ples);
			if ( obj instanceof PacBlockBase){
				PacBlockBase bb = (PacBlockBase)obj;
				typeBlocS = bb.getBlockType().toString().substring(2);
				versionBlocS = bb.getVersion();
				wlf.setTYBLO2(typeBlocS);
				wlf.setNUVERB(versionBlocS);
			
				if  (currentWLineF.getCommonDescription().getOrganization().equals(PacOrganizationValues._2_LITERAL)){
					Iterator GOLines = bb.getGOLines().iterator();
					while (GOLines.hasNext()){
						Object objGO = GOLines.next();
						if (objGO instanceof PacGLine){
							String descOfGOLine = ((PacGLine)objGO).getDescription();
							if (descOfGOLine.trim().equals("DESCR=ALL")){
								wlf.setDESCA("1");
								wlf.setTYBLO2(typeBlocS);
								if (versionBlocS.trim().length()>0) wlf.setNUVERB(versionBlocS);
								else {
										versionBlocS = "0000"; wlf.setNUVERB(versionBlocS);
									}
								descaS = "1";
								break;
							}
						}
					}
				}
			}
		}
		currentW3program.getW3textworkingline().add(wlf);
		
		wlf = new W3TextWorkingLine(currentprogram,currentWLineF,codeMacroEnCours,numberOfLine);
		wlf.getW3Header().setB1_Value("F");
		wlf.getW3Header().setB4_Value(wlf.getW3Header().getB2());
		wlf.getW3Header().setB2_Value(wlf.getTEXT().substring(12,14));
		wlf.getW3Header().setB3A_Value("X");
		wlf.getW3Header().setB5_Value("R");
		wlf.setPartieCommune(wlf.getW3Header().getCommonSegmentValue().toString());
		wlf.setPROGR(wlf.getW3Header().getB4());
		if (codeMacroEnCours != null)  {wlf.setCORUM(codeMacroEnCours);}
		
		
		if (nameOfBloc != null && typeBlocS != null && versionBlocS != null){
			wlf.setTYBLO2(typeBlocS);
			wlf.setNUVERB(versionBlocS);
		}
		if (nameOfBloc != null && descaS != null) wlf.setDESCA(descaS);
		
		currentW3program.getW3textworkingline().add(wlf);
		
		wlf = new W3TextWorkingLine(currentprogram,currentWLineF,codeMacroEnCours,numberOfLine);
		wlf.getW3Header().setB1_Value("Q");
		wlf.getW3Header().setB4_Value(wlf.getW3Header().getB2());
		wlf.getW3Header().setB2_Value(wlf.getTEXT().substring(12,14));
		wlf.getW3Header().setB3A_Value("W");
		wlf.getW3Header().setB5_Value("R");
		wlf.setPartieCommune(wlf.getW3Header().getCommonSegmentValue().toString());
		wlf.setPROGR(wlf.getW3Header().getB4());
		if (codeMacroEnCours != null)  {wlf.setCORUM(codeMacroEnCours);}
		wlf.setVARIA(currentW3program.getVARIA());
		
		
		if (nameOfBloc != null && typeBlocS != null && versionBlocS != null){
			wlf.setTYBLO2(typeBlocS);
			wlf.setNUVERB(versionBlocS);
		}
		if (nameOfBloc != null && descaS != null) wlf.setDESCA(descaS);
		
		currentW3program.getW3textworkingline().add(wlf);
		
	}


	/**
	 * Builds the segment line keyed by the first two characters of the aggregate name, which
	 * become header B2 and B4 and COFIC. When the aggregate has a PacDataAggregate extension, the
	 * values VALST and VALMO1 to VALMO6 are converted with the data unit's library and a second
	 * copy with B3A "U" and a blank B7 is built; that copy is what gets added at the end and
	 * returned. Otherwise only the first line is added and returned.
	 */
	W3SegmentLine instanciateW3PacSegmentCall ( DataAggregate aDataAggregate ){
		
		String B2String = aDataAggregate.getName().substring(0, 2);
		W3SegmentLine sl = new W3SegmentLine(currentprogram,currentCDLineDS,currentSegmentCall,0,isWLineF(),currentWLineF,aDataAggregate);
		sl.getW3Header().setB2_Value(B2String); sl.getW3Header().setB4_Value(B2String);
		sl.setCOFIC(B2String);
		sl.setPartieCommune(sl.getW3Header().getCommonSegmentValue().toString());
		
		Iterator extensionsDA = aDataAggregate.getExtensions().iterator();
		PacDataAggregate pacdag = null;
		while(extensionsDA.hasNext())
		{
			try {  pacdag = (PacDataAggregate) extensionsDA.next(); }
			catch ( ClassCastException e){}
		}
		if (pacdag != null)
		{	

			String nameOfDataUnit = aDataAggregate.getName().substring(0, 2) ;
		
			RadicalEntity obj;
			
			// The links service is passed to the lookup only for data units that are listed as
			// referenced.
			if (!listOfDataUnitToBeReferenced.isEmpty() && listOfDataUnitToBeReferenced.contains(nameOfDataUnit) )
			{
				obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(currentprogram, nameOfDataUnit, "dataunit",ples);
			} else {
				obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(currentprogram, nameOfDataUnit, "dataunit", null);
			}
			DataUnit du = null ;
			PacLibrary lib = null;
			PacDataUnit pdu = null;
			if ( obj instanceof DataUnit ) {
				du = (DataUnit)obj;
			} 
			
			// The library comes from the generation parameter of the last PacDataUnit extension of
			// the data unit.
			Iterator  ext  = du.getExtensions().iterator();
			while ( ext.hasNext()){
				pdu = ( PacDataUnit )ext.next();
				lib  = pdu.getGenerationParameter();
			}	
			
			String delimForEntityPda = lib.getAlphanumericDelimiter();
			String variantForEntityPda = lib.getCobolType().getLiteral().substring(1);
			
			if ( sl.getVALST().trim().length() > 0  ){
				String valst1 = convertDelimiter (delimForEntityPda,variantForEntityPda,sl.getVALST());
				sl.setVALST(valst1);
			}
			if ( sl.getVALMO1().trim().length() > 0  ){
				String val1 = convertDelimiter (delimForEntityPda,variantForEntityPda,sl.getVALMO1());
				sl.setVALMO1(val1);
			}
			if ( sl.getVALMO2().trim().length() > 0  ){
				String val2 = convertDelimiter (delimForEntityPda,variantForEntityPda,sl.getVALMO2());
				sl.setVALMO2(val2);
			}
			if ( sl.getVALMO3().trim().length() > 0  ){
				String val3 = convertDelimiter (delimForEntityPda,variantForEntityPda,sl.getVALMO3());
				sl.setVALMO3(val3);
			}
			if ( sl.getVALMO4().trim().length() > 0  ){
				String val4 = convertDelimiter (delimForEntityPda,variantForEntityPda,sl.getVALMO4());
				sl.setVALMO4(val4);
			}
			if ( sl.getVALMO5().trim().length() > 0  ){
				String val5 = convertDelimiter (delimForEntityPda,variantForEntityPda,sl.getVALMO5());
				sl.setVALMO5(val5);
			}
			if ( sl.getVALMO6().trim().length() > 0  ){
				String val6 = convertDelimiter (delimForEntityPda,variantForEntityPda,sl.getVALMO6());
				sl.setVALMO6(val6);
			}
			currentW3program.getW3segment().add( sl );

			sl = new W3SegmentLine(currentprogram,currentCDLineDS,currentSegmentCall,0,isWLineF(),currentWLineF,aDataAggregate);
			sl.getW3Header().setB2_Value(B2String);
			sl.getW3Header().setB4_Value(B2String);
			sl.setCOFIC(B2String);
			sl.getW3Header().setB3A_Value("U");
			sl.getW3Header().setB7_Value("   " );
			sl.setPartieCommune(sl.getW3Header().getCommonSegmentValue().toString());
			if ( sl.getVALST().trim().length() > 0  ){
				String valst1 = convertDelimiter (delimForEntityPda,variantForEntityPda,sl.getVALST());
				sl.setVALST(valst1);
			}
			if ( sl.getVALMO1().trim().length() > 0  ){
				String val1 = convertDelimiter (delimForEntityPda,variantForEntityPda,sl.getVALMO1());
				sl.setVALMO1(val1);
			}
			if ( sl.getVALMO2().trim().length() > 0  ){
				String val2 = convertDelimiter (delimForEntityPda,variantForEntityPda,sl.getVALMO2());
				sl.setVALMO2(val2);
			}
			if ( sl.getVALMO3().trim().length() > 0  ){
				String val3 = convertDelimiter (delimForEntityPda,variantForEntityPda,sl.getVALMO3());
				sl.setVALMO3(val3);
			}
			if ( sl.getVALMO4().trim().length() > 0  ){
				String val4 = convertDelimiter (delimForEntityPda,variantForEntityPda,sl.getVALMO4());
				sl.setVALMO4(val4);
			}
			if ( sl.getVALMO5().trim().length() > 0  ){
				String val5 = convertDelimiter (delimForEntityPda,variantForEntityPda,sl.getVALMO5());
				sl.setVALMO5(val5);
			}
			if ( sl.getVALMO6().trim().length() > 0  ){
				String val6 = convertDelimiter (delimForEntityPda,variantForEntityPda,sl.getVALMO6());
				sl.setVALMO6(val6);
			}
		}
		
		currentW3program.getW3segment().add( sl );
		return sl;
	}

	/**
	 * Builds a documentation line and fills its common part from its header.
	 */
	W3DataElementDocumentation instanciateW3DataElementDocumentation (DataElement kDataElement,String headerForE,PacDLineImpl dLine, int NoLigDoc )
	{
		W3DataElementDocumentation w3ded = new W3DataElementDocumentation(currentprogram, kDataElement,headerForE, dLine, NoLigDoc);
		w3ded.setPartieCommune(w3ded.getW3Header().getCommonSegmentValue().toString());
		return w3ded;
	}
	
	
	/**
	 * Builds the element for a filler at the current level and line number; the filler takes part
	 * in redefinition matching under the name "filler".
	 */
	W3DataElement instanciateW3DataElementFromFiller(Filler kFiller,int i)
	{
		printTrace("instanciateW3DataElementFromFiller ");
		
		W3DataElement w3de = new W3DataElement (currentprogram,currentCDLineDS,currentSegmentCall,null, currentLineNumber, currentlinenumberS,kFiller,isWLineF(),currentWLineF,currentLevel,i);
		String fileCodInPgm = currentSegmentCall.getSegment().getName().substring(0, 2);
		w3de.getW3Header().setB2_Value(fileCodInPgm);w3de.getW3Header().setB4_Value(fileCodInPgm);
		w3de.setCOFIC(fileCodInPgm);

		manageRedefines(kFiller,w3de);
		
		if (cocaTo31) w3de.getW3Header().setCOCA_Value("31");
		w3de.setPartieCommune(w3de.getW3Header().getCommonSegmentValue().toString());
		
		w3de.setNULIG(String.valueOf(numLineForDElt));
		return w3de;
	}
	
	/**
	 * Builds the element for a defined data element: it increments the line counter, takes the
	 * file code from the segment name, fills VCONT from a D line when SCONT is "V" and VCONT is
	 * blank, converts VCONT and the concatenated COFIM, NUENM and CORUM with the segment's
	 * library, then applies redefinition, COCA and NULIG.
	 */
	W3DataElement instanciateW3DataElementFromDataElement(DataElement kDataElement,int i)
	{
		printTrace("instanciateW3DataElementFromDataElement : "+kDataElement.getName() );
			
		currentLineNumber++ ;
		W3DataElement w3de = new W3DataElement (currentprogram,currentCDLineDS,currentSegmentCall,currentDataCall, currentLineNumber,  currentlinenumberS,isWLineF(),currentWLineF,currentLevel,i);
		String fileCodInPgm = currentSegmentCall.getSegment().getName().substring(0, 2);
		w3de.getW3Header().setB2_Value(fileCodInPgm);w3de.getW3Header().setB4_Value(fileCodInPgm);
		w3de.setCOFIC(fileCodInPgm);

		// Both values are read before searchDline runs, so a VCONT filled from a D line is not
		// converted again here; searchDline converts it itself.
		String VCONCT = w3de.getVCONT();
		String COFIM3 = w3de.getCOFIM().concat(w3de.getNUENM()).concat(w3de.getCORUM());
		if (w3de.getSCONT().equals("V") && VCONCT.trim().length()<1)
		{
			String val = "";
			val = searchDline(kDataElement);
			w3de.setVCONT(val);
			
		}

		if (COFIM3.trim().length()>0 || VCONCT.trim().length() > 0)
		{
			PacDataAggregate pacdag = null;
			if (this.currentSegmentCall.getSegment() != null)
			{
				Iterator <RadicalEntityExtension> extensionsDA = this.currentSegmentCall.getSegment().getExtensions().iterator();
				
				while(extensionsDA.hasNext())
				{
					try {  pacdag = (PacDataAggregate) extensionsDA.next(); }
					catch ( ClassCastException e){}
				} 
			}

			if (pacdag != null)
			{
				
				DataAggregate dataAgg =  this.currentSegmentCall.getSegment();
				
				PacLibrary lib = PacbaseModelService.getInstance().searchForGenerationParameter(dataAgg, currentprogram.getProject());
				String delimForEntity = lib.getAlphanumericDelimiter();
				String variantForEntity = lib.getCobolType().getLiteral().substring(1);
				
				if (VCONCT.trim().length()>0)
				{ 
					String result = convertDelimiter (delimForEntity,variantForEntity,VCONCT);
					if (result.trim().length() > 0){
						w3de.setVCONT(result);
					} 
				}
				if (COFIM3.trim().length()>0)
				{
					String result = convertDelimiter (delimForEntity,variantForEntity,COFIM3);
					if (result.trim().length() > 0 ){
						// The converted concatenation is split back by position: a 9-character
						// result gives COFIM chars 0-2, NUENM chars 2-4 and CORUM chars 4-9.
						w3de.setCOFIM(result.substring(0,2));
					}
					if (result.trim().length() > 2){
						w3de.setNUENM(result.substring(2,4));
						if (result.trim().length() > 4){
							w3de.setCORUM(result.substring(4));
						}
					}
				}
			}
		}



		saveDataElementForLevel(w3de);
		
		// manageRedefines runs after the conversion, so for a matched redefinition its COFIM "R*"
		// and CORUM overwrite the converted values.
		manageRedefines(kDataElement,w3de);

		if (cocaTo31) w3de.getW3Header().setCOCA_Value("31");
		w3de.setPartieCommune(w3de.getW3Header().getCommonSegmentValue().toString());
		w3de.setNULIG(String.valueOf(numLineForDElt));
		
		return w3de;
	}
	
	/**
	 * Returns the allowed values of the last D line whose type starts with "D", searching the
	 * parent element's PacDataElement extensions first and the element's own after them, so the
	 * element's own line wins. A non-blank value is converted with the generation parameter of the
	 * last PacDataElement examined; otherwise the empty string is returned.
	 */
	private String searchDline(DataElement de){
		
		PacDataElementDescription pacded = null;
		PacDataElement pacdedParEle = null;
		Iterator <RadicalEntityExtension> extensionsPar = null;
		Iterator <DataDescriptionExtension> extensionsD = de.getDataDescription().getExtensions().iterator();
		String valueDline = "";
		while(extensionsD.hasNext())
		{
			try { pacded = (PacDataElementDescription) extensionsD.next(); }
			catch ( ClassCastException e){}
		} 
		List<RadicalEntityExtension> tmpL = new ArrayList<RadicalEntityExtension>(); 
		if (pacded.getParent() != null)
		{
			DataElement parentDataElement = pacded.getParent();
			tmpL.addAll(parentDataElement.getExtensions());
		}
		tmpL.addAll(de.getExtensions());
		
		extensionsPar = tmpL.iterator();
		while(extensionsPar.hasNext())
		{ 
			Object object = (Object) extensionsPar.next();
			if ( object instanceof PacDataElement )
			{
				pacdedParEle  =  (PacDataElement)object;
				EList<PacDLine> docRub = pacdedParEle.getDLines();
				for ( int i = 0; i < docRub.size(); i++){
					PacDLineImpl dLine = (PacDLineImpl)docRub.get(i);
					if ( dLine.getLineType().substring(0,1).equals("D")){
						valueDline = dLine.getAllowedValues();
					}
				}
				
			}
		}
		
		if (pacdedParEle!= null && valueDline.trim().length() > 0 )
		{
			String delimForEntityPdelt = pacdedParEle.getGenerationParameter().getAlphanumericDelimiter();
			String variantForEntityPdelt = pacdedParEle.getGenerationParameter().getCobolType().getLiteral().substring(1);
			
			valueDline = convertDelimiter (delimForEntityPdelt,variantForEntityPdelt,valueDline.trim());		
		}
		return valueDline;
	}
	
	/**
	 * Builds the element for a data description. Usage starts as "D" and is replaced by the
	 * internal usage literal minus its first character, or, when a parent exists, by the owner's
	 * usage from the model service. The last usage character feeds the COBOL length computation
	 * for LORUBI, and a non-blank VCONT is converted with the segment's library.
	 */
	W3DataElement instanciateW3DataElementFromDataElementDescription(DataElementDescription kDataElementDescr)
	{
		printTrace("instanciateW3DataElementFromDataElementdescript : "+kDataElementDescr.getName() );
			
		currentLineNumber++ ;
		int i = 0;
		W3DataElement w3de = new W3DataElement (currentprogram,currentCDLineDS,currentSegmentCall,currentDataCall, currentLineNumber,  currentlinenumberS, isWLineF(),currentWLineF,currentLevel,i);
		String fileCodInPgm = currentSegmentCall.getSegment().getName().substring(0, 2);
		w3de.getW3Header().setB2_Value(fileCodInPgm);w3de.getW3Header().setB4_Value(fileCodInPgm);
		w3de.setCOFIC(fileCodInPgm);
		String usage = String.valueOf(DISPLAY_USAGE);
		PacDataElementDescription pacExt = getPacDEExtension(kDataElementDescr);
		if ( pacExt.getParent() == null){
			usage  = (pacExt.getInternalUsage()).getLiteral().substring(1); 
		}else{
			usage = PacbaseModelService.GetUsage((DataElement)pacExt.getOwner()).getLiteral().substring(1);		
		}
	    char usageC = usage.charAt(usage.length()-1);
		int lorubi = ExtractUtil.GetCobolLength(pacExt, String.valueOf("I"),usageC);
		w3de.setLORUBI(String.valueOf(lorubi));
		w3de.setUSAGEI(usage);
		if ( w3de.getVCONT().trim().length()>0 )
		{
			DataAggregate dataAgg =  this.currentSegmentCall.getSegment();
			
			PacLibrary lib = PacbaseModelService.getInstance().searchForGenerationParameter(dataAgg, currentprogram.getProject());
			String delimForEntity = lib.getAlphanumericDelimiter();
			String variantForEntity = lib.getCobolType().getLiteral().substring(1);
			String result = convertDelimiter (delimForEntity,variantForEntity,w3de.getVCONT());
			if (result.trim().length() > 0 ){
				w3de.setVCONT(result);
			}
		}
		saveDataElementForLevel(w3de);
		manageRedefines(kDataElementDescr,w3de);

		if (cocaTo31) { w3de.getW3Header().setCOCA_Value("31"); }
		w3de.setPartieCommune(w3de.getW3Header().getCommonSegmentValue().toString());
		w3de.setNULIG(String.valueOf(numLineForDElt));
		return w3de;
	}
	
	/**
	 * Returns null without a current data call, so group headers exist only under data calls; the
	 * caller always has one when it calls this.
	 */
	W3DataElement instanciateW3DataElementFromDataAggregateDescription(DataAggregateDescription kDataAggregateDescr)
	{
		if (currentDataCall==null) return null;
		printTrace("instanciateW3DataElementFromDataAggregateDescription : "+kDataAggregateDescr.getName() );
			
		currentLineNumber++ ; 
		int i=0;
		W3DataElement w3de = new W3DataElement (currentprogram,currentCDLineDS,currentSegmentCall,currentDataCall, currentLineNumber,  currentlinenumberS, isWLineF(),currentWLineF,currentLevel,i);
		String fileCodInPgm = currentSegmentCall.getSegment().getName().substring(0, 2);
		w3de.getW3Header().setB2_Value(fileCodInPgm);w3de.getW3Header().setB4_Value(fileCodInPgm);
		w3de.setCOFIC(fileCodInPgm);

		
		manageRedefines(kDataAggregateDescr,w3de);
		
		if (cocaTo31) w3de.getW3Header().setCOCA_Value("31");
		w3de.setPartieCommune(w3de.getW3Header().getCommonSegmentValue().toString());
		w3de.setNULIG(String.valueOf(numLineForDElt));
		return w3de;
	}

	W3ProgramLine getCurrentW3program()
	{
		return currentW3program;
	}
	
	boolean isWLineF()
	{
		return isWLineF;
	}

	void setIsWLineF(boolean isWLineF)
	{
		this.isWLineF = isWLineF;
	}

	
	boolean isGCLine()
	{
		return isGCLine;
	}

	void setIsGCLine(boolean isGCLine)
	{
		this.isGCLine = isGCLine;
	}

	void setNameOfProject(String projectName )
	{
		 this.nameOfProject = projectName;
	}

	String getNameOfProject()
	{
		 return this.nameOfProject ;
	}

	void setNumberOfLineOfMacro(int numberLine )
	{
		 this.numberOfLine = numberLine;
	}

	int getNumberOfLineOfMacro()
	{
		 return this.numberOfLine ;
	}	


	private PacbaseLinksEntitiesService getPacLinksEntitiesService()
	{
		return ples;
	}
	
	/**
	 * Marks w3de as a redefinition only when the top union was entered at the current level, the
	 * branch index is above 0, and getRedefinedItem finds a match. Example: a union at level 10
	 * with branches A and B: visiting B at level 10 in branch 1 sets COFIM "R*" and CORUM "A".
	 */
	private void manageRedefines(String corub, W3DataElement w3de){
		if (!stdud.isEmpty())
		{
			DudInRank dud = stdud.peek();
			if (dud.getCurrentLevel() == currentLevel)
			{
				String dataitem = getRedefinedItem(corub);
				if (dataitem.trim().length()!= 0 && stdud.peek().getRedefinesNumber()>0)
				{
					w3de.setCOFIM("R*");
					w3de.setCORUM(dataitem);
				}
			}
		}
				
	}
	
	private void manageRedefines(DataElement dataelement, W3DataElement w3de){
		manageRedefines(dataelement.getName(),w3de);
	}
	
	private void manageRedefines(DataAggregateDescription dataaggregatedescr, W3DataElement w3de){
		// A description with a blank name is matched under its owner's name.
		manageRedefines(dataaggregatedescr.getName().trim().length()>0?dataaggregatedescr.getName():dataaggregatedescr.getOwner().getName(),w3de);
	}
	
	private void manageRedefines(DataElementDescription dataelementdescr, W3DataElement w3de){
		manageRedefines(dataelementdescr.getName(),w3de);
	}	
	
	private void manageRedefines(Filler kFiller, W3DataElement w3de){
		manageRedefines("filler",w3de);
	}
	
	// returns the name of the first component of the current union when corub is one of its later components, once per redefinition
	private String getRedefinedItem(String corub)
	{
			// Matching needs an earlier branch to have been visited and the name-plus-branch key
			// to be unused. Branch names come from fillers, as "filler", or from data calls; the
			// first branch's name is kept, and the first later branch with the same trimmed name
			// as corub marks the key and returns that first name in upper case.
			if (!stdud.isEmpty() && stdud.peek().isCurrentCoca() && !stdud.peek().isAlreadyUsed(corub+stdud.peek().getRedefinesNumber()))
			{
				DataUnionDescription dud = stdud.peek().getDud();
				Iterator datacomponents = dud.getRedefines().iterator();
				String dataItem = "";
				String corum;
				int nb=0;
				while (datacomponents.hasNext())
				{
					corum = "";
					DataComponent datacomponent = (DataComponent) datacomponents.next();
					nb++;
					if (datacomponent instanceof Filler)
					{
						corum = "filler";
					}
					else if (datacomponent instanceof DataCall){
						DataCall datacall = (DataCall)datacomponent;
						if ( datacall.getDataDefinition() !=null){
							corum = datacall.getDataDefinition().getName();
						}
						else if (datacall.getDataDescription() != null){
							corum = datacall.getDataDescription().getName();
						}
					}
					if(nb==1)
						dataItem=corum;
					else if (nb>1 && (corum.trim().equals(corub.trim()))) 
						{
							stdud.peek().switchAlreadyUsed(corum+stdud.peek().getRedefinesNumber());
							return dataItem.toUpperCase();
						}
				}
			}
			return "";		
	}
	
	/**
	 * Appends to the per-segment list; it is only added to here.
	 */
	private void saveDataElementForLevel(W3DataElement w3de)
	{
		currentW3dataelementForRedefines.add(w3de);
	}	
	
	/**
	 * Traces only when the engine trace level for "com.ibm.pdp.pac" is above 0.
	 */
	private void printTrace(String label)
	{
		PTTraceManager traceManager =	PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel ("com.ibm.pdp.pac");
		if ( engineTraceLevel > 0 )
			traceManager.trace("W3PacbaseAndKernelVisitor","com.ibm.pdp.pac", 1, label);
	}

	/**
	 * Builds documentation lines for an element whose SCONT is "E", reusing the element's common
	 * part as the header. D lines of the parent's PacDataElement extensions come first and then
	 * the element's own, and a line is kept only when its allowed values are non-blank, do not
	 * start with "*" and its type does not start with "F". Kept lines are numbered 1, 2, 3 and so
	 * on, take the owning element's alias as CORUB, and have VALRU converted with the element's
	 * own generation parameter.
	 */
	private void prepareCarteE (W3DataElement w3de, DataElement kDataElement)
	{
		String headerForE = w3de.getPartieCommune(); 
		PacDataElementDescription pacded = null; 
		PacDataElement pacdedParEle = null;  
		Iterator <RadicalEntityExtension> extensionsPar = null;
		Iterator <DataDescriptionExtension> extensionsD = kDataElement.getDataDescription().getExtensions().iterator();
		while(extensionsD.hasNext())
		{
			try { pacded = (PacDataElementDescription) extensionsD.next(); }
			catch ( ClassCastException e){}
		} 
		List<RadicalEntityExtension> tmpL = new ArrayList<RadicalEntityExtension>();
		if (pacded.getParent() != null)
		{
			DataElement parentDataElement = pacded.getParent();
			tmpL.addAll(parentDataElement.getExtensions());
		}
		tmpL.addAll(kDataElement.getExtensions());
		extensionsPar = tmpL.iterator();
		int nulig=0;
		int noLigDoc=0;
		while(extensionsPar.hasNext()){
			Object object = (Object) extensionsPar.next();
			if ( object instanceof PacDataElement){
				pacdedParEle  =  (PacDataElement)object;
				EList<PacDLine> docRub = pacdedParEle.getDLines();
				for (int i=0; i < docRub.size(); i++ ) {
					PacDLineImpl dLine = (PacDLineImpl)docRub.get(i);
					if ( dLine.getAllowedValues().trim().length()>0 &&
							   ! dLine.getAllowedValues().substring(0,1).equals("*") &&
							   ! dLine.getLineType().substring(0,1).equals("F") )
					{	 
						
							noLigDoc++;
							W3DataElementDocumentation w3ded = instanciateW3DataElementDocumentation(kDataElement,headerForE,dLine,noLigDoc);
							
							w3ded.setCORUB(pacdedParEle.getAlias());
							nulig=nulig+1;
							w3ded.setNULIG(String.valueOf(nulig));
		
							
							Iterator <RadicalEntityExtension> extensionsDE = kDataElement.getExtensions().iterator();
							
							PacDataElement pacdelt = null;
							while(extensionsDE.hasNext())
							{
								try { 
									  pacdelt = (PacDataElement) extensionsDE.next();
									}
								catch ( ClassCastException e){}
							} 	
							
							if (pacdelt != null && w3ded.getVALRU().trim().length()>0)
							{
								String delimForEntityPdelt = pacdelt.getGenerationParameter().getAlphanumericDelimiter();
								String variantForEntityPdelt = pacdelt.getGenerationParameter().getCobolType().getLiteral().substring(1);
								String valru1 = convertDelimiter (delimForEntityPdelt,variantForEntityPdelt,w3ded.getVALRU().trim());
								w3ded.setVALRU(valru1);
							}
							
							String nuligForB9 = w3ded.getNULIG();
							// Header B9AB takes the first two characters of NULIG as read back
							// from the line and B9C the rest, and the common part is regenerated
							// afterwards.
							w3ded.getW3Header().setB9AB_Value(nuligForB9.substring(0,2));
							w3ded.getW3Header().setB9C_Value(nuligForB9.substring(2));
							w3ded.setPartieCommune(w3ded.getW3Header().getCommonSegmentValue().toString());
							currentW3program.getW3dataelementdocumentation().add(w3ded);
						}
				}
				
				
			}
		}

		
		
	}

	/**
	 * Builds the first header line from the first data structure call, which must exist; its COFCB
	 * is that structure's name and EMPLA its position. The line is not added here.
	 */
	private W3CDLine prepCDLine1H(PacCDLineDataStructure pPacCDLineDataStructure)
	{
		W3CDLine wcdline = new W3CDLine(currentprogram,pPacCDLineDataStructure,ples);
		wcdline.getW3Header().setB3A_Value("H"); 
		wcdline.getW3Header().setB5_Value(pPacCDLineDataStructure.getCommonDescription().getCodeInProgram());
		wcdline.setPartieCommune(wcdline.getW3Header().getCommonSegmentValue().toString());
		Iterator dataStructH = pPacCDLineDataStructure.getDataStructureCalls().iterator();
		
		String codeOfSegmentH = "";
		PacDataStructureCall aDsCallH = (PacDataStructureCall) dataStructH.next();
		DataUnit ds = aDsCallH.getDataStructure();
		codeOfSegmentH = ds.getName();
		wcdline.setCOFCB(codeOfSegmentH);
		wcdline.setEMPLA(aDsCallH.getCobolPosition());
		return wcdline;
	}
	
	/**
	 * Writes one header line per remaining segment call. The first, while no header line exists,
	 * reuses the passed line with a blank B7; later ones are new lines whose B6 is the next nbEnr.
	 * A proxy segment gets ARGUM "*00"; EMPLA is the segment's position, replaced by firstEmpla1
	 * on later lines when the segment reads "00". SUIT1 carries nbEnr once it exceeds 11. The flag
	 * parameter is local, so the caller sets its own after the call.
	 */
	private int prepCDLineN1HSegment (PacCDLineDataStructure pPacCDLineDataStructure,
			Iterator segm,
			int nbEnr,
			String fileCodInPgm,
			boolean firstLineWritedH,
			W3CDLine wcdline,
			String firstEmpla1)
			{

		while (segm.hasNext())
		{
			PacSegmentCall segSelect = (PacSegmentCall) segm.next();
			
			if (firstLineWritedH)
			{
				wcdline = new W3CDLine(currentprogram,pPacCDLineDataStructure,ples);
				wcdline.getW3Header().setB3A_Value("H"); 
				wcdline.getW3Header().setB5_Value(pPacCDLineDataStructure.getCommonDescription().getCodeInProgram());
				W3CommonDescription w3Header = wcdline.getW3Header();
				nbEnr = nbEnr+1 ;
				w3Header.setB6_Value(String.valueOf(nbEnr));
				wcdline.setNOEXT(_BLANCS);
				wcdline.setACCES(_BLANCS);
				wcdline.setRECMO(_BLANCS);
				wcdline.setOUVER(_BLANCS);
				wcdline.setUNITE(_BLANCS);
				wcdline.setNBCOU("0");
				wcdline.setNBSYN("0");
			}
			else
			{
				wcdline.getW3Header().setB7_Value(_BLANCS);
			}
			wcdline.setEMPLA("00");
			if (segSelect.getSegment() !=null) {
				if (! segSelect.getSegment().eIsProxy() )
				{
					updateArgumForCDLine(segSelect,wcdline);
				}
				else {
					wcdline.setARGUM("*".concat("00")); 
				}
				wcdline.setEMPLA(segSelect.getCobolPosition());
				if (firstLineWritedH  && !(firstEmpla1.equals("00")) && (segSelect.getCobolPosition().equals("00"))  )
				{
					wcdline.setEMPLA(firstEmpla1);
				}
			}
				wcdline.setCOFCB(fileCodInPgm);
				wcdline.setSUIT1(_BLANCS);
				if (nbEnr > 11)
				{  wcdline.setSUIT1(String.valueOf(nbEnr)); }
			wcdline.setPartieCommune(wcdline.getW3Header().getCommonSegmentValue().toString());
				
			
				currentW3program.getW3cdline().add (wcdline);
				firstLineWritedH = true;
			}
		return nbEnr;
	}
	
	
	/**
	 * Header line for a structure without segments: the passed line is reused while none is
	 * written, otherwise a new line numbered with the next nbEnr; COFCB is the structure name and
	 * the line is not added for organization X.
	 */
	private int prepCDLineN1HWithoutSegment (PacCDLineDataStructure pPacCDLineDataStructure,DataUnit dsH,int nbEnr,boolean firstLineWritedH,W3CDLine wcdline)
	{
		if (firstLineWritedH)
		{
			wcdline = new W3CDLine(currentprogram,pPacCDLineDataStructure,ples);
			wcdline.getW3Header().setB3A_Value("H"); 
			wcdline.getW3Header().setB5_Value(pPacCDLineDataStructure.getCommonDescription().getCodeInProgram());
			W3CommonDescription w3Header = wcdline.getW3Header();
			nbEnr = nbEnr+1 ;
			w3Header.setB6_Value(String.valueOf(nbEnr));
			wcdline.setNOEXT(_BLANCS);
			wcdline.setACCES(_BLANCS);
			wcdline.setRECMO(_BLANCS);
			wcdline.setOUVER(_BLANCS);
			wcdline.setUNITE(_BLANCS);
			wcdline.setNBCOU("0");
			wcdline.setNBSYN("0");
		}
		else
		{
			wcdline.getW3Header().setB7_Value(_BLANCS);
		}
		String fileCodInPgm = dsH.getName() ;
		wcdline.setCOFCB(fileCodInPgm);
		wcdline.setSUIT1(_BLANCS);
		if (nbEnr > 11)
		{  wcdline.setSUIT1(String.valueOf(nbEnr)); }
		wcdline.setPartieCommune(wcdline.getW3Header().getCommonSegmentValue().toString());
		
		if (!pPacCDLineDataStructure.getCommonDescription().getOrganization().equals(PacOrganizationValues._X_LITERAL))
		{
			currentW3program.getW3cdline().add (wcdline);
		}
		firstLineWritedH = true;
		return nbEnr;
	}
	

	/**
	 * Sets ARGUM from the last PacDataAggregate extension's alias minus its first two characters.
	 * Example with alias "DD10": an empty code gives "*10", code "10" gives "*10", code "DD20"
	 * gives "*10=20" because a code longer than two characters loses its first two, and code "20"
	 * also gives "*10=20". Without such an extension ARGUM is left as built.
	 */
	private void updateArgumForCDLine(PacSegmentCall segSelect,W3CDLine wcdline)
	{
		PacDataAggregate pacdag = null;
		if (segSelect.getSegment() != null)
		{
			Iterator <RadicalEntityExtension> extensionsDA = segSelect.getSegment().getExtensions().iterator();
			while(extensionsDA.hasNext())
			{
				try {pacdag = (PacDataAggregate) extensionsDA.next(); }
				catch ( ClassCastException e){}
			} 
			
			String codInpgm = segSelect.getCodeInProgram();
			if (pacdag != null)
			{
				
				
				String copyOfSeg = pacdag.getAlias().substring(2);
				if (codInpgm.length()>0)
				{
					if (!codInpgm.equals(copyOfSeg))
					{
						if (codInpgm.length() > 2)
						{ 
							wcdline.setARGUM("*".concat(copyOfSeg).concat("=").concat(codInpgm.substring(2)));
						}else {wcdline.setARGUM("*".concat(copyOfSeg).concat("=").concat(codInpgm));}
					}
					else
					{wcdline.setARGUM("*".concat(segSelect.getCodeInProgram()));}
				} 
				else {wcdline.setARGUM("*".concat(pacdag.getAlias().substring(2)));}
			}
		}
	}
	
	/**
	 * Builds the first R line from the first data structure call, which must exist, and adds it
	 * unless the organization is X; the caller may use the returned object as its first segment
	 * line.
	 */
	private W3CDLine prepCDLine1R(PacCDLineDataStructure pPacCDLineDataStructure)
	{
		W3CDLine wcdline = new W3CDLine(currentprogram,pPacCDLineDataStructure,ples);
		wcdline.getW3Header().setB1_Value("F"); wcdline.getW3Header().setB4_Value(wcdline.getW3Header().getB2()); 
		Iterator dataStruct2 = pPacCDLineDataStructure.getDataStructureCalls().iterator();
		String codeOfSegment = "";
		PacDataStructureCall aDsCall1 = (PacDataStructureCall) dataStruct2.next();
		DataUnit dsH = aDsCall1.getDataStructure();
		codeOfSegment = dsH.getName();
		wcdline.getW3Header().setB2_Value(codeOfSegment);
		wcdline.getW3Header().setB3A_Value("R");
		wcdline.getW3Header().setB5_Value(_BLANCS);
		wcdline.getW3Header().setB6_Value(pPacCDLineDataStructure.getCommonDescription().getCodeInProgram());
		wcdline.getW3Header().setIED_Value("00");
		wcdline.setPartieCommune(wcdline.getW3Header().getCommonSegmentValue().toString());
		wcdline.setNOMEN(wcdline.getPROGR());
		wcdline.setETPRO("S");
		wcdline.setCOFCB(codeOfSegment);
		wcdline.setEMPLA(aDsCall1.getCobolPosition());
		wcdline.setFICHP(currentW3program.getPermanentFiles().toString());
		if (!pPacCDLineDataStructure.getCommonDescription().getOrganization().equals(PacOrganizationValues._X_LITERAL)){
			currentW3program.getW3cdline().add (wcdline);
		}
		return wcdline;
	}
	
	/**
	 * Writes one R line per segment call, numbered in B7 for every line after the first. A proxy
	 * segment gets ARGUM "*00", and such a line is not written once an earlier R line exists;
	 * lines are not written for organization X.
	 */
	private int prepCDLineN1RSegment (PacCDLineDataStructure pPacCDLineDataStructure,
			Iterator segm,
			int nbEnr,
			String fileCodInPgm,
			boolean firstLineWritedR,
			W3CDLine wcdline,
			boolean lignSuit,
			String firstEmpla1)
			{
		while (segm.hasNext()) {
			
			boolean writeLine = true;
			if (firstLineWritedR)
			{
				wcdline = new W3CDLine(currentprogram,pPacCDLineDataStructure,ples);
				wcdline.getW3Header().setB1_Value("F"); wcdline.getW3Header().setB4_Value(wcdline.getW3Header().getB2());
				String B2String = fileCodInPgm;  
				wcdline.getW3Header().setB2_Value(B2String);
				wcdline.getW3Header().setB3A_Value("R");
				wcdline.getW3Header().setB5_Value(_BLANCS); 
				wcdline.getW3Header().setB6_Value(pPacCDLineDataStructure.getCommonDescription().getCodeInProgram());
				W3CommonDescription w3Header = wcdline.getW3Header();
				nbEnr = nbEnr + 1 ;
				w3Header.setB7_Value(String.valueOf(nbEnr));
				wcdline.setNBCOU("0"); 
				wcdline.setNBSYN("0");
				wcdline.setCOFCB(B2String);
				wcdline.setNOEXT(_BLANCS);
				wcdline.setACCES(_BLANCS);
				wcdline.setRECMO(_BLANCS);
				wcdline.setOUVER(_BLANCS);
				wcdline.setUNITE(_BLANCS);
			}
			else {
				wcdline.getW3Header().setB7_Value(_BLANCS);
			}
			wcdline.setSUIT1(_BLANCS);
			if (nbEnr > 11)
			{  wcdline.setSUIT1(String.valueOf(nbEnr)); }
			wcdline.setEMPLA("00");
			wcdline.getW3Header().setIED_Value("00");
			wcdline.setNOMEN(wcdline.getPROGR());
			wcdline.setETPRO("S");
			wcdline.setPartieCommune(wcdline.getW3Header().getCommonSegmentValue().toString());
			wcdline.setFICHP(currentW3program.getPermanentFiles().toString());
			
			PacSegmentCall segSelect = (PacSegmentCall) segm.next();
			if (segSelect.getSegment() !=null) {
				if (! segSelect.getSegment().eIsProxy() )
				{
					updateArgumForCDLine(segSelect,wcdline);
				}
				else 
				{
					wcdline.setARGUM("*".concat("00"));
					if (firstLineWritedR) writeLine = false;
				}
				
				wcdline.setEMPLA(segSelect.getCobolPosition());
				if (firstLineWritedR  && !(firstEmpla1.equals("00")) && (segSelect.getCobolPosition().equals("00"))  )
				{
					wcdline.setEMPLA(firstEmpla1);
				}
			}
			if (! pPacCDLineDataStructure.getCommonDescription().getOrganization().equals(PacOrganizationValues._X_LITERAL)
					&& writeLine)
			{
				currentW3program.getW3cdline().add (wcdline);
			}
			firstLineWritedR = true;
		}
		return nbEnr;
	}
	
	
	/**
	 * R line for a structure without segments, reused or numbered like the header variant, with
	 * COFCB and B2 taken from the structure name.
	 */
	private int prepCDLineN1RWithoutSegment (PacCDLineDataStructure pPacCDLineDataStructure,DataUnit dsR,int nbEnr,boolean firstLineWritedR,W3CDLine wcdline,boolean lignSuit)
	{
		if (firstLineWritedR)
		{
			wcdline = new W3CDLine(currentprogram,pPacCDLineDataStructure,ples);
			wcdline.getW3Header().setB1_Value("F"); wcdline.getW3Header().setB4_Value(wcdline.getW3Header().getB2());
			String B2String = dsR.getName();  
			wcdline.getW3Header().setB2_Value(B2String);
			wcdline.getW3Header().setB3A_Value("R");
			wcdline.getW3Header().setB5_Value(_BLANCS); 
			wcdline.getW3Header().setB6_Value(pPacCDLineDataStructure.getCommonDescription().getCodeInProgram());
			W3CommonDescription w3Header = wcdline.getW3Header();
			nbEnr = nbEnr + 1 ;
			w3Header.setB7_Value(String.valueOf(nbEnr));
			wcdline.setNBCOU("0"); 
			wcdline.setNBSYN("0");
			wcdline.setCOFCB(B2String);
			wcdline.setNOEXT(_BLANCS);
			wcdline.setACCES(_BLANCS);
			wcdline.setRECMO(_BLANCS);
			wcdline.setOUVER(_BLANCS);
			wcdline.setUNITE(_BLANCS);
		}
		else {
			wcdline.getW3Header().setB7_Value(_BLANCS);
		}

		wcdline.setSUIT1(_BLANCS);  
		if (nbEnr > 11) { wcdline.setSUIT1(String.valueOf(nbEnr)); }
		wcdline.getW3Header().setIED_Value("00");
		wcdline.setNOMEN(wcdline.getPROGR());
		wcdline.setETPRO("S");
		wcdline.setPartieCommune(wcdline.getW3Header().getCommonSegmentValue().toString());
		wcdline.setFICHP(currentW3program.getPermanentFiles().toString());
		if (! pPacCDLineDataStructure.getCommonDescription().getOrganization().equals(PacOrganizationValues._X_LITERAL)){
			currentW3program.getW3cdline().add (wcdline);
		}
		firstLineWritedR = true;
		return nbEnr;
	}
		
	/**
	 * Builds the first "1" line from the first data structure call, which must exist: B1 "Q", B3A
	 * "1", B4 from PROGR and FICHP from the external name. It is added unless the organization is
	 * X.
	 */
	private W3CDLine prepCDLine11(PacCDLineDataStructure pPacCDLineDataStructure)
	{
		W3CDLine wcdline = new W3CDLine(currentprogram,pPacCDLineDataStructure,ples);
		wcdline.getW3Header().setB1_Value("Q");
		String codeOfSegment = "";
		Iterator dataStruct1 = pPacCDLineDataStructure.getDataStructureCalls().iterator();
		PacDataStructureCall aDsCall1 = (PacDataStructureCall) dataStruct1.next();
		DataUnit ds1 = aDsCall1.getDataStructure();
		codeOfSegment = ds1.getName();
		wcdline.getW3Header().setB2_Value(codeOfSegment);
		wcdline.getW3Header().setB3A_Value("1");
		wcdline.getW3Header().setB4_Value(wcdline.getPROGR());
		wcdline.getW3Header().setB5_Value(_BLANCS);
		wcdline.getW3Header().setB6_Value(pPacCDLineDataStructure.getCommonDescription().getCodeInProgram());
		wcdline.getW3Header().setIED_Value("00");
		wcdline.setPartieCommune(wcdline.getW3Header().getCommonSegmentValue().toString());
		wcdline.setNOMEN(wcdline.getPROGR());
		wcdline.setFICHP(pPacCDLineDataStructure.getExternalName());
		wcdline.setETPRO("S");
		wcdline.setCOFCB(codeOfSegment);
		wcdline.setVARIA(currentW3program.getVARIA());
		wcdline.setEMPLA(aDsCall1.getCobolPosition());
		if (!pPacCDLineDataStructure.getCommonDescription().getOrganization().equals(PacOrganizationValues._X_LITERAL)){
			currentW3program.getW3cdline().add (wcdline);
		}
		return wcdline;
	}
	
	/**
	 * One "1" line per segment call, numbered in B7 after the first; ARGUM is updated whenever the
	 * segment is non-null, with no proxy check, and EMPLA is set from the call's position even
	 * when the segment is null.
	 */
	private int prepCDLineN11Segment (PacCDLineDataStructure pPacCDLineDataStructure,
			Iterator segm,
			int nbEnr,
			String fileCodInPgm,
			boolean firstLineWrited1,
			W3CDLine wcdline,
			boolean lignSuit,
			String firstEmpla1)
			{
		while (segm.hasNext()) {
			if (firstLineWrited1)
			{
				wcdline = new W3CDLine(currentprogram,pPacCDLineDataStructure,ples);
				wcdline.getW3Header().setB1_Value("Q"); wcdline.getW3Header().setB4_Value(wcdline.getW3Header().getB2());
				wcdline.getW3Header().setB2_Value(fileCodInPgm);
				wcdline.getW3Header().setB3A_Value("1");
				wcdline.getW3Header().setB4_Value(wcdline.getPROGR());
				wcdline.getW3Header().setB5_Value(_BLANCS);
				wcdline.getW3Header().setB6_Value(pPacCDLineDataStructure.getCommonDescription().getCodeInProgram());
				W3CommonDescription w3Header = wcdline.getW3Header();
				nbEnr = nbEnr + 1 ;
				w3Header.setB7_Value(String.valueOf(nbEnr));
				wcdline.setNBCOU("0"); 
				wcdline.setNBSYN("0");
				wcdline.setCOFCB(fileCodInPgm);
				wcdline.setNOEXT(_BLANCS);
				wcdline.setACCES(_BLANCS);
				wcdline.setRECMO(_BLANCS);
				wcdline.setOUVER(_BLANCS);
				wcdline.setUNITE(_BLANCS);
			}
			else {
				wcdline.getW3Header().setB7_Value(_BLANCS);
			}
			wcdline.setSUIT1(_BLANCS);
			if (nbEnr > 11)
			{  wcdline.setSUIT1(String.valueOf(nbEnr)); }
			wcdline.setEMPLA("00");
			wcdline.setNOMEN(wcdline.getPROGR());
			wcdline.setETPRO("S");
			wcdline.setVARIA(currentW3program.getVARIA());
			wcdline.getW3Header().setIED_Value("00");
			wcdline.setPartieCommune(wcdline.getW3Header().getCommonSegmentValue().toString());

			wcdline.setFICHP(pPacCDLineDataStructure.getExternalName());
			
			
			
			PacSegmentCall segSelect = (PacSegmentCall) segm.next();
			
			if (segSelect.getSegment() !=null) {
				updateArgumForCDLine(segSelect,wcdline);
			}
				wcdline.setEMPLA(segSelect.getCobolPosition());
				if (firstLineWrited1  && !(firstEmpla1.equals("00")) && (segSelect.getCobolPosition().equals("00"))  )
				{
					wcdline.setEMPLA(firstEmpla1);
				}
			if (!pPacCDLineDataStructure.getCommonDescription().getOrganization().equals(PacOrganizationValues._X_LITERAL)){
				currentW3program.getW3cdline().add (wcdline);
			}
			firstLineWrited1 = true;
		    }
		return nbEnr;
	}
	
	/**
	 * "1" line for a structure without segments; when lignSuit is set, SUIT1 carries nbEnr above
	 * 11 and "* " otherwise.
	 */
	private int prepCDLineN11WithoutSegment (PacCDLineDataStructure pPacCDLineDataStructure,DataUnit ds1,int nbEnr,boolean firstLineWrited1, W3CDLine wcdline,boolean lignSuit)
	{
		
		if (firstLineWrited1)
		{
			wcdline = new W3CDLine(currentprogram,pPacCDLineDataStructure,ples);
			wcdline.getW3Header().setB1_Value("Q"); wcdline.getW3Header().setB4_Value(wcdline.getW3Header().getB2());
			String B2String = ds1.getName();
			wcdline.getW3Header().setB2_Value(B2String);
			wcdline.getW3Header().setB3A_Value("1");
			wcdline.getW3Header().setB5_Value(_BLANCS); 
			wcdline.getW3Header().setB6_Value(pPacCDLineDataStructure.getCommonDescription().getCodeInProgram());
			W3CommonDescription w3Header = wcdline.getW3Header();
			nbEnr = nbEnr + 1 ;
			w3Header.setB7_Value(String.valueOf(nbEnr));
			wcdline.setNBCOU("0"); 
			wcdline.setNBSYN("0");
			wcdline.setCOFCB(B2String);
			wcdline.setNOEXT(_BLANCS);
			wcdline.setACCES(_BLANCS);
			wcdline.setRECMO(_BLANCS);
			wcdline.setOUVER(_BLANCS);
			wcdline.setUNITE(_BLANCS);
		}
		else {
			wcdline.getW3Header().setB7_Value(_BLANCS);
		}
		wcdline.setSUIT1(_BLANCS);
		if (lignSuit)
		{ if (nbEnr > 11)
		{  wcdline.setSUIT1(String.valueOf(nbEnr)); }
		else wcdline.setSUIT1("* "); }
		
		wcdline.setNOMEN(wcdline.getPROGR());
		wcdline.setETPRO("S");
		wcdline.setFICHP(pPacCDLineDataStructure.getExternalName());
		wcdline.setVARIA(currentW3program.getVARIA());
		wcdline.getW3Header().setIED_Value("00");
		wcdline.setPartieCommune(wcdline.getW3Header().getCommonSegmentValue().toString());
		if (!pPacCDLineDataStructure.getCommonDescription().getOrganization().equals(PacOrganizationValues._X_LITERAL)){
			currentW3program.getW3cdline().add (wcdline);
		}	
		firstLineWrited1=true;
		return nbEnr;
		
	}
	
	/**
	 * Packs the macro parameters into ZOPAR, each value followed by "/", and records a two-digit
	 * entry per parameter in TVPAR: "00" for an empty value, otherwise ZOPAR's running length.
	 * Values "AB", "" and "CDE" give ZOPAR "AB//CDE/" and TVPAR "030008". A running length above
	 * 99 keeps only its last two digits.
	 */
	private W3CPLine infoParam(PacCPLine pPacCPLine, W3CPLine cplineP)
	{
		Iterator parameterForLine = pPacCPLine.getParameters().iterator();
		String zonPar = "";
		int lngParamN = 0;
		String lngParam = "";
		int priorLength = 0;
		int nextLength = 0;
		while (parameterForLine.hasNext())
		{
			PacMacroParameter param = (PacMacroParameter) parameterForLine.next();
			zonPar = zonPar.concat(param.getValue()).concat("/");
			lngParamN = param.getValue().length(); 
			nextLength = priorLength + lngParamN;
			if (priorLength == nextLength) { lngParam = lngParam.concat("00"); }
			else { 
					String lengthWithoutZero = String.valueOf(zonPar.length());
					String str = "00".concat(lengthWithoutZero);
					String lengthWithZero = str.substring(str.length()-2);
					lngParam = lngParam.concat(lengthWithZero);
			}
			priorLength = zonPar.length();
		}
		cplineP.setZOPAR(zonPar);
		cplineP.setTVPAR(lngParam);
		cplineP.setXINDM("P");
		return cplineP;
	}
	
	/**
	 * Header CD line for a report call: header B2 is the program name and B4 is blank; when
	 * lignSuit is set, nbEnr is incremented and written to B6 and SUIT1.
	 */
	private int prepCDLineN1HReport(PacCDLineReport pPacCDLineReport,PacReportCall aReportCall, boolean lignSuit, int nbEnr)
	{
		W3CDLine wcdline = new W3CDLine(currentprogram,pPacCDLineReport,aReportCall);
		wcdline.getW3Header().setB2_Value(currentprogram.getName());wcdline.getW3Header().setB4_Value(_BLANCS);
		wcdline.setPartieCommune(wcdline.getW3Header().getCommonSegmentValue().toString());
		if (lignSuit)
		{
			nbEnr = nbEnr+1;
			wcdline.getW3Header().setB6_Value(String.valueOf(nbEnr));
			wcdline.setSUIT1(String.valueOf(nbEnr));
		}
		wcdline.setPartieCommune(wcdline.getW3Header().getCommonSegmentValue().toString());
		currentW3program.getW3cdline().add (wcdline);
		return nbEnr;
	}
	
	/**
	 * R line for a report call; when lignSuit is set, the incremented nbEnr goes to B7 and SUIT1,
	 * and the incremented value is returned.
	 */
	private int prepCDLineN1RReport(PacCDLineReport pPacCDLineReport,PacReportCall aReportCall, boolean lignSuit, int nbEnr)
	{
		W3CDLine wcdline = new W3CDLine(currentprogram,pPacCDLineReport,aReportCall);
		wcdline.getW3Header().setB1_Value("H");wcdline.getW3Header().setB3A_Value("R");
		wcdline.getW3Header().setB5_Value(_BLANCS);wcdline.getW3Header().setB6_Value(pPacCDLineReport.getCommonDescription().getCodeInProgram());
		wcdline.setNOMEN(wcdline.getPROGR());wcdline.setETPRO("S");wcdline.getW3Header().setIED_Value("00");
		if (lignSuit)
		{
			nbEnr = nbEnr+1;
			wcdline.getW3Header().setB7_Value(String.valueOf(nbEnr));
			wcdline.setSUIT1(String.valueOf(nbEnr));
		}
		wcdline.setPartieCommune(wcdline.getW3Header().getCommonSegmentValue().toString());
		currentW3program.getW3cdline().add (wcdline);
		return nbEnr;
	}
	
	/**
	 * "1" line for a report call with FICHP from the external name and VARIA from the program;
	 * numbered like the R line when lignSuit is set.
	 */
	private int prepCDLineN11Report(PacCDLineReport pPacCDLineReport,PacReportCall aReportCall, boolean lignSuit, int nbEnr)
	{
		W3CDLine wcdline = new W3CDLine(currentprogram,pPacCDLineReport,aReportCall);
		
		wcdline.getW3Header().setB1_Value("Q");wcdline.getW3Header().setB3A_Value("1");
		wcdline.getW3Header().setB5_Value(_BLANCS);wcdline.getW3Header().setB6_Value(pPacCDLineReport.getCommonDescription().getCodeInProgram());
		wcdline.setFICHP(pPacCDLineReport.getExternalName());
		wcdline.setNOMEN(wcdline.getPROGR());wcdline.setETPRO("S");
		wcdline.setVARIA(currentW3program.getVARIA());wcdline.getW3Header().setIED_Value("00");
		if (lignSuit)
		{
			nbEnr = nbEnr+1;
			wcdline.getW3Header().setB7_Value(String.valueOf(nbEnr));
			wcdline.setSUIT1(String.valueOf(nbEnr));
		}
		wcdline.setPartieCommune(wcdline.getW3Header().getCommonSegmentValue().toString());
		currentW3program.getW3cdline().add (wcdline);
		return nbEnr;
	}
	
	/**
	 * Converts a text from the entity's delimiter and variant to those captured by casePacLibrary,
	 * which must have run before any conversion.
	 */
	private String convertDelimiter (String delimEntity, String variantEntity, String inputField) {
		return PacQuoteConverter.ConvertTextWithTargetDelimiter(inputField, delimEntity, variantEntity, delimGenerateBib, variantGenerateBib );
	}
	
}
