/*
 * Walks a data aggregate model and turns it into a flat list of segment composition records. Entry
 * is doSwitch, which dispatches each model object by its package and classifier to a case method,
 * and data calls lead on to the element, aggregate, union or description they point at. Each
 * selected top-level aggregate first yields an EY12 header, built after a LengthAndPositionVisitor
 * has computed a flat list of length and position descriptions. Each nested component then yields
 * an A833 line. A running counter (numberOfCorub) numbers these lines and also indexes that list,
 * so lines must be created in the same order as the list. Callers set the segment code, selection
 * and variant before visiting, then read getSegmentCompositionLines.
 */
package com.ibm.pdp.pacbase.tablesegment.dataaggregate;

import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnion;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacDLineImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacDataElementImpl;
import com.ibm.pdp.mdl.pacbase.lal.util.GenerationContext;
import com.ibm.pdp.mdl.pacbase.lal.util.LengthAndPositionVisitor;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.tablesegment.model.A833;
import com.ibm.pdp.pacbase.tablesegment.model.EY12;
import com.ibm.pdp.pacbase.tablesegment.model.PacbaseSegment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class SegmentCompositionPacbaseAndKernelVisitor {
	
	
    public static final String copyright = 
    	"Licensed Materials - Property of Northwind Tools\n0000-X00\n(C) Copyright Northwind Tools 2010, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Tools.";

	protected static final PacbasePackage modelPackagePB = PacbasePackage.eINSTANCE;
	protected static final KernelPackage modelPackageKernel = KernelPackage.eINSTANCE;
	protected String borne = "BORNE=DE ";
	protected String notCoded = "-NC-";
	protected String nbVal    = "NBVAL=";
	
	/**
	 * Marker written into COFIM (its first two characters) for a union component that redefines an
	 * earlier one.
	 */
	private String redefines  = "R*";
	/**
	 * Four-character segment code: the first two characters go to COFIC and the rest to NUENR of
	 * every A833 line, so it must be set (directly or through segmentCodefromCSLine) before any
	 * line is created.
	 */
	private String segmentCodeToUse;
	private int nuligToUse;
	private int numer;
	/**
	 * Output of the whole visit, in creation order: EY12 headers and A833 lines share this list.
	 */
	private ArrayList<PacbaseSegment> segmentCompositionLines 		= new ArrayList<PacbaseSegment>();
	/**
	 * Last data call visited; it is never cleared, so lines for nested descriptions read their
	 * control data from the most recent call seen.
	 */
	private DataCall currentDataCall;
	/**
	 * One-based number of the current line within its aggregate; reset to 0 on each header, and
	 * line N reads lalList entry N-1.
	 */
	private int numberOfCorub=0;
	/**
	 * Set once per instance: only the first aggregate description visited is treated as the top
	 * one and produces no line of its own.
	 */
	private	boolean firstTime               = true;
	/**
	 * True while no header has been written for the current top-level aggregate; caseDataAggregate
	 * restores its previous value on exit, so it returns to true after a top-level aggregate is
	 * fully visited.
	 */
	private boolean firstTimeForDataAggregate = true;
	private boolean writeLengthRecord 		= false;
	private char variant;
	private String libName;
	private	String subSchema;
	/**
	 * Flattened length and position descriptions of the current top-level aggregate, replaced for
	 * each new header.
	 */
	private	ArrayList<PacbaseLalDescription> lalList = new ArrayList<PacbaseLalDescription>();
	
	/**
	 * Union whose redefining components are being visited, or null outside any union.
	 */
	private DataUnionDescription  _currentDataUnionDescription = null;
	// True once the first component of the current union has been visited
	private boolean	dataForRedefines = false;
	
	private DataElement dataElt;
	private PacbaseLinksEntitiesService ples;
	private RadicalEntity generationEntryPoint;
	private String SEGSEL;
	
	/**
	 * Two-character segment codes parsed by setSegSel; only consulted when the selection string is
	 * non-empty.
	 */
	private ArrayList<String> listOfSelectedSeg;
	
	/**
	 * Segment code taken when segmentCodeToUse is still null at the first aggregate.
	 */
	public String segmentCodefromCSLine;
	
	/**
	 * Segment code fixed by the first header; later aggregates reuse it instead of composing a new
	 * one.
	 */
	private String currentSegmentCode; 
	
	public SegmentCompositionPacbaseAndKernelVisitor(PacbaseLinksEntitiesService ples, RadicalEntity re){
		this.ples = ples;
		this.generationEntryPoint = re;
	}
	
	/**
	 * Public entry point: dispatches on the object's own EClass.
	 */
	public void doSwitch(EObject theEObject){
		
		doSwitch(theEObject.eClass(), theEObject);
		
	}
	

	protected void doSwitch(EClass theEClass, EObject theEObject){
		
		// Every radical entity passed through here is registered with the links service before its
		// content is visited; caseDataAggregate may later remove the reference of an unselected
		// aggregate.
		if (theEObject instanceof RadicalEntity){
			getPacLinksEntitiesService().registerReference((RadicalEntity) theEObject);
		}
		
		// Objects whose class belongs to neither the Pacbase nor the Kernel package are ignored
		// without output.
		if(theEClass.eContainer() == modelPackagePB) {
			doSwitchPB(theEClass.getClassifierID(), theEObject);
		}
		else if(theEClass.eContainer() == modelPackageKernel) {
			doSwitchKernel(theEClass.getClassifierID(), theEObject);
		}
		
	}

	

	/**
	 * Each classifier ID is matched to the type it is cast to in that branch; an ID that does not
	 * match the object's type would throw a ClassCastException.
	 */
	protected void doSwitchKernel(int classifierID, EObject theEObject) {
		switch (classifierID) {
		case 18: {
			com.ibm.pdp.mdl.kernel.DataAggregateDescription kernelObject = (com.ibm.pdp.mdl.kernel.DataAggregateDescription) theEObject;
			caseDataAggregateDescription(kernelObject);
			break;
		}
		case 33: {
			DataElementDescription  kernelObject = (DataElementDescription) theEObject;
			caseDataElementDescription(kernelObject);
			break;
		}
		case 35: {
			DataUnionDescription kernelObject = (DataUnionDescription) theEObject;
			caseDataUnionDescription(kernelObject);
			break;
		}
		case 37: {
			DataCall kernelObject = (DataCall) theEObject;
			caseDataCall(kernelObject);
			break;
		}
		case 43: {
			Filler kernelObject = (Filler) theEObject;
			caseFiller(kernelObject);
			break;
		}
		case 44: {
			DataElement kernelObject = (DataElement) theEObject;
			caseDataElement(kernelObject);
			break;
		}
		case 45: {
			DataAggregate kernelObject = (DataAggregate) theEObject;
			caseDataAggregate(kernelObject);
			break;
		}
		case 46: {
			DataUnion kernelObject = (DataUnion) theEObject;
			caseDataUnion(kernelObject);
			break;
		}
		
		// Unknown kernel classes are only reported on the console; the visit goes on.
		default :
			System.out.println("Kernel case not defined: " + theEObject.getClass().toString());
			break;
		}
		
	}
	
	protected void doSwitchPB(int classifierID, EObject theEObject) {
		switch (classifierID) {
		case 56: {
			PacDataElement pacbaseObject = (PacDataElement) theEObject;
			casePacDataElement(pacbaseObject);
			break;
		}
		case 59: {
			PacDataCall pacbaseObject = (PacDataCall) theEObject;
			casePacDataCall(pacbaseObject);
			break;
		}
		
		// Classes without a case, including any extension object reached through casePacDataCall,
		// are only reported here.
		default :
			System.out.println("Pacbase case not defined: " + theEObject.getClass().toString());
			break;
		}
		
	}
	
	
	/**
	 * Visits a data call
	 * Prepare the line to be written
	 * @param kDataCall
	 */
	public void caseDataCall(DataCall kDataCall){
		
		
		// Stored before dispatch so that the line built for the target can read this call's
		// Pacbase extensions.
		currentDataCall= kDataCall;
		// Check the type of data (DataElement or DataAggregate or DataUnion)
		if (kDataCall.getDataDefinition() != null){
			
			// A definition takes priority over a description; a definition of any other type is
			// not visited at all.
			if(kDataCall.getDataDefinition() instanceof DataElement)
				doSwitch(kDataCall.getDataDefinition());
			
			if(kDataCall.getDataDefinition() instanceof DataAggregate)
				doSwitch(kDataCall.getDataDefinition());
			
			if(kDataCall.getDataDefinition() instanceof DataUnion)
				doSwitch(kDataCall.getDataDefinition());
		} else if(kDataCall.getDataDescription() != null){
			if(kDataCall.getDataDescription() instanceof DataElementDescription){
				doSwitch(kDataCall.getDataDescription());
			} else {// any other data description
				doSwitch(kDataCall.getDataDescription());
			}
				
		}
			
		
	}
	
	/*
	 * case on DataAggregate
	 */
	public void caseDataAggregate(DataAggregate kDataAggregate){
		
		// Remembered so that, after the whole subtree is visited, the flag goes back to what the
		// caller had, which is true again once a top-level aggregate is done.
		boolean writeLine = false;
		boolean firstTimeForDABefore = firstTimeForDataAggregate;
				
		// With no selection every aggregate is written; with a selection only the top-level
		// aggregate is filtered, and nested ones are always written.
		if(getSegSel().length() < 1) {
			writeLine = true;
		} else {
			if(firstTimeForDataAggregate){
				// check if the segment selected in the segment generation is linked with this data aggregate list
				for(int i = 0 ; i < listOfSelectedSeg.size(); i++) {
					
					String codSeg = listOfSelectedSeg.get(i);
		
						// The name must have at least two characters; e.g. selected code "CD"
						// matches an aggregate named "XXCD", but not "XXCD1".
						if(codSeg.equals(kDataAggregate.getName().substring(2))) {
							writeLine = true;
							break;
						}				
				}
			} else {
				writeLine = true;
			}
		}
		
		// An unselected aggregate gets its reference removed, and nothing below it is visited.
		if(!writeLine){
			getPacLinksEntitiesService().deleteReference(kDataAggregate);
			return;
		}
		
		else {
		
		// Code choice, e.g. with segmentCodeToUse "AB01" and no header yet, aggregate "XXCD" gives
		// "AB" + "CD" = "ABCD"; after a header, the header's code is reused.
		if(segmentCodeToUse == null) {
			segmentCodeToUse = segmentCodefromCSLine;
		}
		else {
			
			if(currentSegmentCode == null) {
				// Compose the segment code from the current file code and the DA name
				segmentCodeToUse =segmentCodeToUse.substring(0,2)+ kDataAggregate.getName().substring(2);
			}
			else {
				// We save the segment code name from the DA
				segmentCodeToUse = currentSegmentCode;
			}
		}
		
		if (firstTimeForDataAggregate){
			// Lengths and positions are computed once for the whole top-level aggregate; the
			// nested lines later read them by index.
			LengthAndPositionVisitor lpvisitor = new LengthAndPositionVisitor(PTNature.getPaths(generationEntryPoint.getProject()), new GenerationContext(getVariant()));
			lpvisitor.doSwitch(kDataAggregate);
			lalList = lpvisitor.defineMatchingArray(lpvisitor.getTopParentLal());
			// Numbering restarts for each header, so the next A833 created gets number 001 and
			// lalList entry 0.
			numberOfCorub = 0;
			firstTimeForDataAggregate = false;
			writeLengthRecord =true;
			EY12 ey12ForDataAggregate =new EY12();
			currentSegmentCode = segmentCodeToUse;
			if ((kDataAggregate != null) && (kDataAggregate.getLabel() != null)) {
				ey12ForDataAggregate.set_LIBSEG_Value(kDataAggregate.getLabel());
			}
			
			// Attributes
			Iterator extensions = kDataAggregate.getExtensions().iterator();
			
			// Each extension is cast to PacDataAggregate; other extension kinds throw and are
			// skipped by the empty catch, and a later matching extension overwrites values set by
			// an earlier one.
			while (extensions.hasNext()) {
				try {

					PacDataAggregate pacDag = (PacDataAggregate) extensions.next();
					ey12ForDataAggregate.set_NBENR_Value(pacDag.getTableSize());					
					ey12ForDataAggregate.set_VALST_Value(pacDag.getStructureCodeValue());
					ey12ForDataAggregate.set_COMOU_Value(pacDag.getActionCode());
					ey12ForDataAggregate.set_NBRUB1_Value(0);
					ey12ForDataAggregate.set_LOENR_Value(lpvisitor.getTopParentLal().getTotalInternalLength());
					ey12ForDataAggregate.set_LOENR1_Value(lpvisitor.getTopParentLal().getTotalInputLength());
					ey12ForDataAggregate.set_LOENR2_Value(lpvisitor.getTopParentLal().getTotalOutputLength());
					ey12ForDataAggregate.set_LOENR3_Value(0);
					if(pacDag.getTableAttributes() != null){
						// When table attributes exist, the table number replaces the structure
						// code value set just above.
						ey12ForDataAggregate.set_VALST_Value(pacDag.getTableAttributes().getTableNumber());
					}
				} catch (final Exception e) {
					}
			}
			// The header is added before any detail line, so it precedes them in the output.
			segmentCompositionLines.add(ey12ForDataAggregate);
			
		} else {
			// Once every computed description has been used, a further nested aggregate adds no
			// line and its content is not visited.
			if(lalList.size() == numberOfCorub) {
				return;
			}
			
			// Creating the line increments the counter, so it reads the description at the new
			// index minus one.
			A833 dataAggregateLine = InstanciateA833();
			if(currentDataCall != null){
				List extensions = ((DataComponent)currentDataCall).getExtensions();
				updateDataCall(extensions, dataAggregateLine, kDataAggregate.getName());
			}
			// Filled after updateDataCall, so for a redefining aggregate the CORUM set from the
			// union overrides one set from the update target.
			initFromLalDescription(dataAggregateLine);
			dataAggregateLine.get_GRPR13_Groupe_Value().get_GRI13_Groupe_Value().get_GRNULI8_Groupe_Value()
							.set_NULIG_Value(getNumberCorubDigit());		
			dataAggregateLine.get_GRPR13_Groupe_Value().get_GR3LORUS_Groupe_Value().set_LORUBS_Value(0);
			dataAggregateLine.get_GRPR13_Groupe_Value().set_LORUBI_Value(0);
			dataAggregateLine.get_GRPR13_Groupe_Value().set_LORUBE_Value(0);
			
			// Set the type of the DataAggregate
				dataAggregateLine.get_GRPR13_Groupe_Value().get_GRNRURE_Groupe_Value().set_NRUR9_Value("**");
				// Aggregate lines carry zero lengths, "**" as NRUR9 and type "A", instead of the
				// values of an elementary field.
				dataAggregateLine.get_GRPR13_Groupe_Value().set_TYAPP_Value("A");
			segmentCompositionLines.add(dataAggregateLine);
		}
		
		// Visits the aggregate's content with the flag still false, so nested aggregates produce
		// A833 lines instead of headers.
		doSwitch(kDataAggregate.getDataDescription());	
		firstTimeForDataAggregate = firstTimeForDABefore;	
		}	
	}
	
	/**
	 * Prepare the data aggregate data for writing
	 * @param kDataAggregateDescription 
	 */
	public void caseDataAggregateDescription(DataAggregateDescription kDataAggregateDescription){
		// Prepare the data of the aggregate
		if (firstTime){
			// The first description visited (the top aggregate's own) only has its components
			// visited; it adds no line.
			firstTime = false;
			Iterator<DataComponent> dataElementsOfSegment = kDataAggregateDescription.getComponents().iterator();			
			while(dataElementsOfSegment.hasNext()){
				EObject da = (EObject) dataElementsOfSegment.next();
				doSwitch(da);	
			}
			return;
		}
		else {
			// A later, unnamed description adds no line, but its components are still visited
			// below.
			if ((kDataAggregateDescription.getName() != null) && (kDataAggregateDescription.getName().length() > 0)){
				
				A833 detailForDataElt = InstanciateA833();
				detailForDataElt = initFromLalDescription(detailForDataElt);
				detailForDataElt.get_GRPR13_Groupe_Value().get_GRI13_Groupe_Value().get_GRNULI8_Groupe_Value()
								.set_NULIG_Value(getNumberCorubDigit());
				detailForDataElt.get_GRPR13_Groupe_Value().set_TYAPP_Value("C");
				
				
				// Needs a data call to have been visited already; with currentDataCall still null
				// this throws a NullPointerException.
				List extCDC = currentDataCall.getExtensions();
				updateDataCall(extCDC, detailForDataElt, kDataAggregateDescription.getName());
				// Looks the name up as a data element entity; when none is found, picture, usage
				// and length fields are blanked, so the group keeps only its name and control
				// data.
				RadicalEntity re = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, kDataAggregateDescription.getName(), "dataelement", ples);
				Boolean isValidData  = true;
				if(re==null && isValidData) {
					detailForDataElt.get_GRPR13_Groupe_Value().set_PICTUI_Value("");	
					detailForDataElt.set_PICTUE_Value("");
					detailForDataElt.get_GRPR13_Groupe_Value().set_USAGEI_Value("");
					detailForDataElt.get_GRPR13_Groupe_Value().get_GR3LORUS_Groupe_Value().set_LORUBS_Value(0);
					detailForDataElt.get_GRPR13_Groupe_Value().set_LORUBI_Value(0);
					detailForDataElt.get_GRPR13_Groupe_Value().set_LORUBE_Value(0);
				}
				segmentCompositionLines.add(detailForDataElt);
			}
		}
		// Components are visited after the group line is added, so the group precedes its fields
		// in the output.
		Iterator<DataComponent> dataElementsOfSegment = kDataAggregateDescription.getComponents().iterator();
		while(dataElementsOfSegment.hasNext()){
			EObject da = (EObject) dataElementsOfSegment.next();
			doSwitch(da);	
		}
		
	}

	/**
	 * Prepare the data element data for writing
	 * Visits a data element
	 * @param kDataElement
	 */
	public void caseDataElement(DataElement kDataElement){
		
		// Definition-based element: name, picture and lengths come from the computed description
		// at the current index.
		A833 linesForDataElt = InstanciateA833();
		linesForDataElt = prepLineDataElt(linesForDataElt, kDataElement);
		linesForDataElt.get_GRPR13_Groupe_Value().get_GRI13_Groupe_Value().get_GRNULI8_Groupe_Value()
						.set_NULIG_Value(getNumberCorubDigit());
	
		segmentCompositionLines.add(linesForDataElt);
		
	}

	/**
	 * Prepare the data element data for writing
	 * Visits a data element
	 * @param kDataElementDescription
	 */
	public void caseDataElementDescription(DataElementDescription kDataElementDescription){
		// Element defined only by a description: its own name replaces the computed CORUM, and
		// NRUR9 is "00".
		A833 linesForDataElt = InstanciateA833();
		linesForDataElt = prepLineDataEltNODefined(linesForDataElt, kDataElementDescription);
		linesForDataElt.get_GRPR13_Groupe_Value().get_GRI13_Groupe_Value().get_GRNULI8_Groupe_Value()
						.set_NULIG_Value(getNumberCorubDigit());
		segmentCompositionLines.add(linesForDataElt);
	}

	public void caseDataUnion(DataUnion kDataUnion){
		// A union adds no line itself; its description drives the redefines handling.
		doSwitch(kDataUnion.getDataDescription());
	}

	@SuppressWarnings("unchecked")
	public void caseDataUnionDescription(DataUnionDescription kDataUnionDescription){
		// Each redefining component is visited in list order while this union is set as current,
		// so lines built meanwhile can be flagged as redefines.
		Iterator dataComponents = kDataUnionDescription.getRedefines().iterator();
		_currentDataUnionDescription = kDataUnionDescription;
		// False for the first component and true for each later one; updateDataCall clears it when
		// it uses it, so only the first line of a redefining component gets the "R*" marker.
		dataForRedefines = false;
		while(dataComponents.hasNext()){
			DataComponent aDataComponent = (DataComponent) dataComponents.next();
			doSwitch(aDataComponent);
			//When doSwitch(aDataComponent) is done, update is done in the A833 line
			dataForRedefines = true;
		}
		// Cleared on exit, so lines built after the union are no longer treated as redefines.
		_currentDataUnionDescription = null;
	}

	public void caseFiller(Filler kDataFiller){
		
		// Fillers take CORUM "FILLER", NRUR9 "00" and type "F".
		A833 linesForDataElt = InstanciateA833();
		linesForDataElt = prepLineFillerDataElt(linesForDataElt, kDataFiller);
		linesForDataElt.get_GRPR13_Groupe_Value().get_GRI13_Groupe_Value().get_GRNULI8_Groupe_Value()
						.set_NULIG_Value(getNumberCorubDigit());
		segmentCompositionLines.add(linesForDataElt);
		// Second increment for a filler (InstanciateA833 already did one), so the next line's
		// number and description index move on by two.
		numberOfCorub++;
	}


	public void casePacDataCall(PacDataCall pPacDataCall){
		
		// Extra control lines are dispatched one by one; an exception on one line is swallowed so
		// the rest are still tried.
		Iterator<EObject> moreLines = pPacDataCall.getMoreLines().iterator();
		if (moreLines == null)
			return;
		while(moreLines.hasNext()){
			try{
				doSwitch(moreLines.next());				
			}
			catch(Exception e) {
			}
			continue;
		}
		
	}
	
	
	
	public void casePacDataElement(PacDataElement pPacDataElement){
		// Pacbase element extensions add nothing to the output.
		return;
	}

	

	/**
	 * Increments the counter before the line is used, so the first line after a header is number
	 * 1; the result of getNumberCorubDigit here is discarded and callers set NULIG themselves.
	 */
	private A833 InstanciateA833() {
		A833 line = new A833();
		numberOfCorub++;
		getNumberCorubDigit();
		// Splits the segment code, e.g. "ABCD" gives COFIC "AB" and NUENR "CD"; the code must have
		// at least two characters.
		line.get_GRPR13_Groupe_Value().get_GRI13_Groupe_Value().get_GRNOMSEG_Groupe_Value().
				get_GRFIENR_Groupe_Value().set_COFIC_Value(segmentCodeToUse.substring(0, 2));
		line.get_GRPR13_Groupe_Value().get_GRI13_Groupe_Value().get_GRNOMSEG_Groupe_Value().
				get_GRFIENR_Groupe_Value().set_NUENR_Value(segmentCodeToUse.substring(2));
		return line;
	}

	
	private	A833 initFromLalDescription(A833	outputLine){
		// At counter 0 the line is returned untouched; otherwise lalList must hold at least
		// numberOfCorub entries, or get throws IndexOutOfBoundsException.
		if(numberOfCorub != 0) {
			PacbaseLalDescription lal = lalList.get(numberOfCorub-1);
			int		nivru	= lal.getLevel();
				
			// Computes the description's derived numbers before its values are copied into the
			// line.
			lal.calculateNumbers();
			
			// NIVRU = Level Number.
			outputLine.set_NIVRU_Value(nivru);
			
			// CORUB = Valid data name of the schema.
			outputLine.get_GRPR13_Groupe_Value().get_GRI13_Groupe_Value().set_CORUB_Value(lal.getName());
			
			// LIBELLE = Label.
			// The label is linked to CORUB (A833 field called CORUB) : 
			// split into a first part of 18 characters and the rest. 
			outputLine.get_GRPR13_Groupe_Value().set_REPET_Value(lal.getOccurs());
			outputLine.get_GRPR13_Groupe_Value().get_GRNRURE_Groupe_Value().set_NRUR9_Value(lal.getNbElementaryFields());
			String[] labels = getLabelsFromDataLabel(lal.getLabel());
			outputLine.get_GRPR13_Groupe_Value().set_GRLIRUB_Value(labels[0]);
			outputLine.get_GRPR13_Groupe_Value().set_LIRUBC_Value(labels[1]);
			
			// PICTURE = In program format.
			outputLine.get_GRPR13_Groupe_Value().set_PICTUI_Value(lal.getInternalFormat());
			
			// PICTURE = In ext. format.
			outputLine.set_PICTUE_Value(lal.getInputFormat());
			
			// Field Length.
			outputLine.get_GRPR13_Groupe_Value().get_GR3LORUS_Groupe_Value().set_LORUBS_Value(lal.getOutputLength());
			outputLine.get_GRPR13_Groupe_Value().set_USAGEI_Value(lal.getUsage());
			outputLine.get_GRPR13_Groupe_Value().set_LORUBI_Value(lal.getInternalLength());
			outputLine.get_GRPR13_Groupe_Value().set_LORUBE_Value(lal.getInputLength());			
			outputLine.set_TYRUB_Value(lal.getTyrub());
			
			// A redefining field inside a union takes as CORUM the name of the union's first
			// component (definition name first, then description name, else empty).
			if(lal.getRedefines() && _currentDataUnionDescription != null) {
				DataCall dc = (DataCall) _currentDataUnionDescription.getRedefines().get(0);
				String name = "";
				if(dc.getDataDefinition() != null) {
					name = dc.getDataDefinition().getName();
				}else if(dc.getDataDescription() != null) {
					name = dc.getDataDescription().getName();
				}
				// Redefines case if needed
				outputLine.get_GRPR13_Groupe_Value().get_GRCOFIM3_Groupe_Value().
				set_CORUM_Value(name);
			}
		}
		
		return outputLine;
	}
	
	
	private String getLibName() {
		return libName;
	}
	
	private DataElement getMotherData() {
		return dataElt;
	}
	
	
	/**
	 * @param label DataElement or DataAggregate label
	 * @return an array of 2 Strings: the first 18 characters of the label
	 *         and the remaining characters (empty if none)
	 */
	private	static	String[]	getLabelsFromDataLabel(String label) {
		// Returns two empty strings for a blank label; a null label throws a NullPointerException
		// on trim.
		String[] labels = {"", ""};
		if(label.trim() != null && label.trim().length() > 0) {
			// First part of the field
			int end = (label.length() < 19 ? label.length() : 18);
			labels[0] = label.substring(0, end);
			
			// Second part of the field
			if(label.length() > 18) {
				labels[1] = label.substring(18, label.length());
			}
		}
			
		
		return labels;
	}
	

	/**
	 * Pads the counter to three digits, e.g. 7 gives "007"; values over 999 keep only their last
	 * three digits, so 1234 gives "234".
	 */
	private String getNumberCorubDigit() {
		String nbCorubValue = String.valueOf(numberOfCorub);
		String str = "000" + nbCorubValue;// concat
		return str.substring(str.length()-3);
	}



	
	
	private	PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		return ples;	
	}
	
	public	String getSubSchema() {
		return subSchema;
	}
	
	
	private	char getVariant() {
		return variant;
	}
	/**
	 * Returns the live list, not a copy, so later visits keep appending to what the caller holds.
	 */
	public List<PacbaseSegment> getSegmentCompositionLines() {
		return segmentCompositionLines;
	}
	
	
	void  setLibName(String libName) {
		this.libName = libName;
	}
	
	private	void  setMotherData(DataElement dataElt) {
		this.dataElt = dataElt;
	}
	public void setNuligToUse(int nuligToUse) {
		this.nuligToUse = nuligToUse;
	}

	
	public   void setNumer(int numer) {
		this.numer = numer;
	}
	
	public	void	setSubSchema(String subSchema) {
		this.subSchema = subSchema;
	}
	
	/**
	 * Sets the code that InstanciateA833 splits; it must be set before the first aggregate unless
	 * segmentCodefromCSLine is used.
	 */
	void  setSegmentCode(String segmentCode) {
		this.segmentCodeToUse = segmentCode;
	}
	

	

	public	void	setVariant(char variant) {
		this.variant = variant;
	}
	
	
	private A833 prepLineDataElt(A833 lineForDataElt, DataElement kDataElement){
		
		// Fills from the computed description first, then applies the call's Pacbase control data
		// on top.
		A833	detailForDataElt	= initFromLalDescription(lineForDataElt);
		detailForDataElt.get_GRPR13_Groupe_Value().set_TYAPP_Value("C");
		if(currentDataCall != null){
			List extensions = ((DataComponent)currentDataCall).getExtensions();
			updateDataCall(extensions, detailForDataElt, kDataElement.getName());
		}
	    return detailForDataElt;
	}
	private A833 prepLineDataEltNODefined(A833 lineForDataElt, DataElementDescription DEDescription){
		
		A833	detailForDataElt	= initFromLalDescription(lineForDataElt);
			
		// The description's own name replaces the computed CORUM that initFromLalDescription set.
		detailForDataElt.get_GRPR13_Groupe_Value().get_GRI13_Groupe_Value().set_CORUB_Value(DEDescription.getName());
		
		detailForDataElt.get_GRPR13_Groupe_Value().get_GRNRURE_Groupe_Value().set_NRUR9_Value("00");
		detailForDataElt.get_GRPR13_Groupe_Value().set_TYAPP_Value("C");
		if(currentDataCall != null){
			List extensions = ((DataComponent)currentDataCall).getExtensions();
			updateDataCall(extensions, detailForDataElt, DEDescription.getName());
		}
		
	    return detailForDataElt;
	}

	private A833 prepLineFillerDataElt(A833 lineForDataElt, Filler kDataFiller){
		
		A833	detailForDataElt	= initFromLalDescription(lineForDataElt);
		// Name and type are fixed for fillers; updateDataCall gets "FILLER" as the name for a
		// CORUM default.
		detailForDataElt.get_GRPR13_Groupe_Value().get_GRI13_Groupe_Value().set_CORUB_Value("FILLER");
		
		detailForDataElt.get_GRPR13_Groupe_Value().get_GRNRURE_Groupe_Value().set_NRUR9_Value("00");
		
		detailForDataElt.get_GRPR13_Groupe_Value().set_TYAPP_Value("F");
			
		if(currentDataCall != null){
			List extensions = ((DataComponent)currentDataCall).getExtensions();
			updateDataCall(extensions, detailForDataElt, "FILLER");
		}
		
	    return detailForDataElt;
	}

	private List getDLines(Iterator extensionsElt){
		while(extensionsElt.hasNext()){
			Object obj = extensionsElt.next();
			if(obj instanceof PacDataElementImpl){
				return ((PacDataElementImpl)obj).getDLines();
			}
		}
		return null;
	}
	
	
	private String searchForColumnLabel(List dLines){
		String label = "";
		if(dLines != null){
			for(int i=0;i<dLines.size();i++) {
				if(((PacDLineImpl)dLines.get(i)).getLineType().equals("C")){					
					label = ((PacDLineImpl)dLines.get(i)).getDescription();
				}
			}
			return label;
		}
		return label;
	}
	

	@SuppressWarnings("unchecked")
	private void updateDataCall(List extensions, A833 detailForDataElt,
			String kDataElementName) {
		// Only the first PacDataCall among the extensions is used; without one the line keeps only
		// the values already filled.
		PacDataCall pacDataCall = null;
		
		for(int i = 0; i<extensions.size(); i++) {
			Object object = extensions.get(i);
			if(object instanceof PacDataCall){
				pacDataCall = (PacDataCall)object;
				break;
			}
		}
		
		if(pacDataCall != null){
			if(pacDataCall.getSortKey() != null){
				detailForDataElt.get_GRPR13_Groupe_Value().set_INDIC_Value(pacDataCall.getSortKey());
			}
				
			// Class control is written only for a value above 0, and without the literal's first
			// character.
			if((pacDataCall.getClassControl() != null) && (pacDataCall.getClassControl().getValue()>0)){
				detailForDataElt.get_GRPR13_Groupe_Value().get_GRCONT_Groupe_Value().get_GRCONTR_Groupe_Value().
				get_GRCONTC_Groupe_Value().set_CLASC_Value(pacDataCall.getClassControl().getLiteral().substring(1));
    		}
			
			if(pacDataCall.getPresenceCheck() != null){
				// Each presence flag's literal is written without its first character, and a
				// remaining "F" becomes a blank.
				String ctlCreat = pacDataCall.getPresenceCheck().getInCreation().toString().substring(1);
				String ctlModi  = pacDataCall.getPresenceCheck().getInModification().toString().substring(1);
				String ctlDele  = pacDataCall.getPresenceCheck().getInDeletion().toString().substring(1);
				String ctlTyp4  = pacDataCall.getPresenceCheck().getInType4().toString().substring(1);
				String ctlTyp5  = pacDataCall.getPresenceCheck().getInType5().toString().substring(1);
				String ctlTyp6  = pacDataCall.getPresenceCheck().getInType6().toString().substring(1);
				
				if(String.valueOf(ctlCreat).equals("F"))
					ctlCreat=" ";
				if(String.valueOf(ctlModi).equals("F"))
					ctlModi=" ";
				if(String.valueOf(ctlDele).equals("F"))
					ctlDele=" ";
				if(String.valueOf(ctlTyp4).equals("F"))
					ctlTyp4=" ";
				if(String.valueOf(ctlTyp5).equals("F"))
					ctlTyp5=" ";
				if(String.valueOf(ctlTyp6).equals("F"))
					ctlTyp6=" ";
				
				detailForDataElt.get_GRPR13_Groupe_Value().get_GRCONT_Groupe_Value().get_GRSTRCO_Groupe_Value().set_STRCO1_Value(ctlCreat);
				detailForDataElt.get_GRPR13_Groupe_Value().get_GRCONT_Groupe_Value().get_GRSTRCO_Groupe_Value().set_STRCO2_Value(ctlModi);
				detailForDataElt.get_GRPR13_Groupe_Value().get_GRCONT_Groupe_Value().get_GRSTRCO_Groupe_Value().set_STRCO3_Value(ctlDele);
				detailForDataElt.get_GRPR13_Groupe_Value().get_GRCONT_Groupe_Value().get_GRSTRCO_Groupe_Value().set_STRCO4_Value(ctlTyp4);
				detailForDataElt.get_GRPR13_Groupe_Value().get_GRCONT_Groupe_Value().get_GRSTRCO_Groupe_Value().set_STRCO5_Value(ctlTyp5);
				detailForDataElt.get_GRPR13_Groupe_Value().get_GRCONT_Groupe_Value().get_GRSTRCO_Groupe_Value().set_STRCO6_Value(ctlTyp6);
			}
			PacDataCallMore pacDataCallMor = null;
			
			List extensMoreLine =pacDataCall.getMoreLines();
			int nb = 0;
			// A null more-lines list skips both the redefines marker and the extra controls.
			if (extensMoreLine != null){
				// Redefining component without more lines: flag it as a redefines
				if((extensMoreLine.isEmpty()) && 
				  (_currentDataUnionDescription != null) &&
				  (dataForRedefines)){
					// A later union component with no more lines is flagged "R*", and the flag is
					// cleared so its nested lines are not flagged too.
					String uptTarget = redefines;			
					dataForRedefines = false;
					detailForDataElt.get_GRPR13_Groupe_Value().get_GRCOFIM3_Groupe_Value().
					set_COFIM_Value(uptTarget.substring(0,2));
			   }
			   // Only the first two more lines are read; any further ones are ignored.
			   Iterator it = extensMoreLine.iterator();
				while (true) {
					if (it.hasNext() == false){
						break;
					}
					nb++;
					pacDataCallMor = (PacDataCallMore) it.next();
					// First more line: control type and value, plus the update target if it is not
					// blank.
					if( nb == 1) {
						detailForDataElt.get_GRPR13_Groupe_Value().get_GRCONT_Groupe_Value().get_GRCONTR_Groupe_Value().set_SCONT_Value(pacDataCallMor.getControlType().toString());
						detailForDataElt.get_GRPR13_Groupe_Value().get_GRCONT_Groupe_Value().set_VCONT_Value(pacDataCallMor.getControlValue().toString());
						if (pacDataCallMor.getUpdateTarget().trim().length() > 0){
							String uptTarget = pacDataCallMor.getUpdateTarget().trim();			
							// Check if the DataElement is a redefines of an aggregate
							// if yes then flag the redefines here. If update target is already
							// set, do not set it.
							// but always set the update target
							if(_currentDataUnionDescription != null &&
							   !dataForRedefines &&
							    uptTarget.trim().length() == 0){
								uptTarget = redefines;							
							} 
							// Setting the update target also consumes the pending redefines flag.
							dataForRedefines = false;
							// Split of the trimmed target, e.g. "ABCDEF" gives COFIM "AB", NUENM
							// "CD" and CORUM "EF"; "ABCD" gives CORUM the element name; "ABC" sets
							// only COFIM; a one-character target throws
							// StringIndexOutOfBoundsException.
							detailForDataElt.get_GRPR13_Groupe_Value().get_GRCOFIM3_Groupe_Value().
							set_COFIM_Value(uptTarget.substring(0,2));
							if(pacDataCallMor.getUpdateTarget().trim().length() > 3){
								detailForDataElt.get_GRPR13_Groupe_Value().get_GRCOFIM3_Groupe_Value().
								set_NUENM_Value(uptTarget.substring(2, 4));
								if(pacDataCallMor.getUpdateTarget().trim().length() > 4){
									detailForDataElt.get_GRPR13_Groupe_Value().get_GRCOFIM3_Groupe_Value().
									set_CORUM_Value(uptTarget.substring(4, uptTarget.length()));
								} else if (kDataElementName != null){
									detailForDataElt.get_GRPR13_Groupe_Value().get_GRCOFIM3_Groupe_Value().
									set_CORUM_Value(kDataElementName);
								}
							}
						}
					} else if (nb == 2){
						// Second more line: a second control with operator, negation, type and
						// value, after which the loop ends.
						detailForDataElt.set_LCONT2_Value(pacDataCallMor.getOperator());
						detailForDataElt.set_NEGAT2_Value(pacDataCallMor.getNegation());
						detailForDataElt.set_SCONT2_Value(pacDataCallMor.getControlType());
						detailForDataElt.set_VCONT2_Value(pacDataCallMor.getControlValue());
						break;
					} if( nb > 2	){
						break;
					}				
				}				
			}						
		}
	}

	// Segment selection
	// set accessor
	public void setSegSel(String segSel) {
		// Parses two-character codes, each optionally followed by "=" and two skipped characters,
		// e.g. "AA=XYBB" gives [AA, BB]; a trailing single character is ignored.
		if (segSel != null) {
			SEGSEL = segSel.trim();
			// 2-character codes, each one may be followed by "=" and 2 skipped characters.
			listOfSelectedSeg = new ArrayList<String>();
			for (int beg = 0; beg + 2 <= SEGSEL.length(); beg += SEGSEL.startsWith("=", beg + 2) ? 5 : 2) {
				listOfSelectedSeg.add(SEGSEL.substring(beg, beg + 2));
			}
		}
		else {
			// With null the selection becomes empty, so every aggregate is written and the code
			// list is not consulted.
			SEGSEL = "";
		}
	}
	// get accessor
	String getSegSel() {
		// Never returns null, so callers can test the length directly.
		if (SEGSEL == null) {
			SEGSEL = "";
		}
		return SEGSEL;
	}

}
