/*
 * Turns an EMF data model of a segment, made of kernel objects and their Pacbase extensions, into
 * fixed-format output records collected in segmentCompositionLines. These are mainly EL13 lines,
 * plus EL22 label and value lines and one EL2L length line. doSwitch dispatches each object by the
 * package and classifier ID of its EClass to a case method, and the case methods call doSwitch
 * again on the objects they contain. The first DataAggregate visited runs a
 * LengthAndPositionVisitor to build lalList, a flat list of length and position entries. Each EL13
 * created afterwards claims the next entry through numberOfCorub, which InstanciateEL13
 * increments. The fabloc code ("C", "H", "M", "S") and the block type choose the key layout and
 * which lines isWritableDataCall keeps, while flags such as isRedefines and isGroupOccurs carry
 * that decision across calls. The setters must run before the first visit, because InstanciateEL13
 * reads baseCodeToGenerate and segmentCodeToUse.
 */
package com.ibm.pdp.pacbase.generate.dataBaseBlock.generate;

import com.ibm.pdp.dataBaseBlock.model.EL13;
import com.ibm.pdp.dataBaseBlock.model.EL22;
import com.ibm.pdp.dataBaseBlock.model.EL2L;
import com.ibm.pdp.dataBaseBlock.model.PacbaseSegment;
import com.ibm.pdp.dataBaseBlock.model.XB20;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnion;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.DataElementImpl;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacFiller;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;
import com.ibm.pdp.mdl.pacbase.impl.PacBlockBaseImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacDLineImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacDataElementDescriptionImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacDataElementImpl;
import com.ibm.pdp.mdl.pacbase.lal.util.GenerationContext;
import com.ibm.pdp.mdl.pacbase.lal.util.LengthAndPositionVisitor;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationBlockBaseType;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * firstTime and firstTimeForDataAggregate are never set back to true, so only the first
 * description and the first aggregate an instance visits take the initial paths; a later segment
 * would continue numbering from the old lalList.
 */
public class SegmentCompositionPacbaseAndKernelVisitor {
	public static final String copyright =
		"Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure" +
				" restricted by GSA ADP Schedule Contract with Example Corp.";
	
		/**
		 * Package singletons that doSwitch compares with the container of an EClass, to pick the
		 * Pacbase or the kernel dispatch table.
		 */
		protected static final PacbasePackage modelPackagePB = PacbasePackage.eINSTANCE;	
		protected static final KernelPackage modelPackageKernel = KernelPackage.eINSTANCE;
		/**
		 * Prefix matched at the start of D-line descriptions to spot range lines, and put in front
		 * of the lower bound when a range is built from a parenthesised value.
		 */
		protected String  borne="BORNE=DE ";
		/**
		 * Prefix of the value-count line; a D-line whose description starts with it resets the
		 * computed count, and the generated count line uses it followed by the number.
		 */
		protected String  nbVal ="NBVAL=";
		/**
		 * Marker for a redefining item: updateValues writes its first two characters into COFIM,
		 * and isWritableDataCall compares COFIM with it to start redefines suppression.
		 */
		private String  redefines ="R*";

		private PacBlockBaseImpl baseCodeToGenerate;
		private String segmentCodeToUse;
		private int nuligToUse;
		/**
		 * Goes into the last key field (NUMERF) of EL22 and Socrate-style lines, and into NUMERE
		 * of the generated value-count line.
		 */
		private int numer;
		private char variant;
		private String fabloc;
		private String libName;
		private String subSchema;
		private DataElement dataElt;
		
		private PacbaseLinksEntitiesService ples;
		private DataCall  currentDataCall;
		private String nameOfProject;
		/**
		 * Ordinal of the line being built; it is also the index plus one of its entry in lalList,
		 * and getNumberCorubDigit turns it into a three-digit number.
		 */
		private int numberOfCorub = 0;
		private ArrayList<PacbaseSegment> segmentCompositionLines = new ArrayList<PacbaseSegment>();
		/**
		 * True only until the first DataAggregateDescription is visited; that top description
		 * produces no header line, only its components.
		 */
		private boolean firstTime = true;
		private boolean firstTimeForDataAggregate = true;
		/**
		 * Set when lalList is built and cleared once the EL2L length line has been added, so that
		 * line is written at most once.
		 */
		private boolean writeLengthRecord = false;
		/**
		 * Flattened length and position entries of the top aggregate, in the order the visit
		 * creates lines.
		 */
		private ArrayList <PacbaseLalDescription> lalList = new ArrayList<PacbaseLalDescription>();
		/**
		 * Total internal length of the top aggregate, written into the EL2L line.
		 */
		private int maxLth = 0;
		/**
		 * Union whose redefines are being iterated, or null outside caseDataUnionDescription;
		 * initFromLalDescription and updateValues read it.
		 */
		private DataUnionDescription _currentDataUnionDescription = null;
		/**
		 * False while the first redefine of a union is visited and true for the ones after it;
		 * updateValues uses it to mark the later ones with the redefines marker.
		 */
		private boolean dataForRedefines = false;
		/**
		 * When true in "M", isWritableDataCall drops every line until the number of remaining
		 * components in nbDERedefines falls to zero.
		 */
		private boolean isRedefines = false;
		private int nbDERedefines = 0;		// Number of data not attached to the Redefines clause
		/**
		 * While true in "M", lines inside a repeating group are dropped; doSwitchKernel clears it
		 * when the next entry comes back to memoLevelGroupOccurs.
		 */
		private boolean isGroupOccurs = false;
		private int memoLevelGroupOccurs = 0;

	/**
	 * The service is used to register every RadicalEntity visited and to look up data elements by
	 * name during generation.
	 */
	public SegmentCompositionPacbaseAndKernelVisitor (PacbaseLinksEntitiesService ples) {
		this.ples = ples ; 
	}

	public void doSwitch(EObject theEObject)
	{
		doSwitch(theEObject.eClass(), theEObject);
	}
	
	/**
	 * Objects from packages other than the two known ones are registered if they are
	 * RadicalEntities, and otherwise ignored.
	 */
	protected void doSwitch(EClass theEClass, EObject theEObject)
	{
		//manages references
		if (theEObject instanceof RadicalEntity){
			getPacLinksEntitiesService().registerReference((RadicalEntity)theEObject);
		}
		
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
	 * Before dispatching, ends group-occurs suppression once the entry for the next line (index
	 * numberOfCorub, since InstanciateEL13 increments before reading) is back at the level of the
	 * repeating group; for example a group at level 5 stays suppressed through its level 10
	 * children until the next level 5 entry.
	 */
	protected void doSwitchKernel(int classifierID, EObject theEObject)
	{
		if (isGroupOccurs) {
			PacbaseLalDescription lal = lalList.get (numberOfCorub);
			if (lal.getLevel () == memoLevelGroupOccurs) {
				isGroupOccurs = false;
			}
		}
		// Each classifier ID is tied to a type by the cast in its branch; unknown IDs only print a
		// message to standard output and produce no line.
		switch (classifierID) {
			case 18 :
			{
				DataAggregateDescription kernelObject = (DataAggregateDescription)theEObject;
				caseDataAggregateDescription (kernelObject);
				break;
			}
			case 33 :
			{
				DataElementDescription kernelObject = (DataElementDescription)theEObject;
				caseDataElementDescription (kernelObject);
				break;
			}
			case 35 :
			{
				DataUnionDescription kernelObject = (DataUnionDescription)theEObject;
				caseDataUnionDescription (kernelObject);
				break;
			}
			case 37 :
			{
				DataCall kernelObject = (DataCall)theEObject;
				caseDataCall (kernelObject);
				break;
			}
			case 43 :
			{
				Filler kernelObject = (Filler)theEObject;
				caseFiller (kernelObject);
				break;
			}
			case 44 :
			{
				DataElement kernelObject = (DataElement)theEObject;
				caseDataElement (kernelObject);
				break;
			}
			case 45 :
			{
				DataAggregate kernelObject = (DataAggregate)theEObject;
				caseDataAggregate (kernelObject);
				break;
			}
			case 46 :
			{
				DataUnion kernelObject = (DataUnion)theEObject;
				caseDataUnion (kernelObject);
				break;
			}
			default:
			{
				System.out.println("Kernel case not defined: " + theEObject.getClass().toString());
				break;
			}
		}
	}
	
	protected void doSwitchPB(int classifierID, EObject theEObject)
	{
		// Only PacDataElement and PacDataCall objects are handled; PacDataElement produces
		// nothing.
		switch (classifierID) {
			case 56 :
			{
				PacDataElement pacbaseObject = (PacDataElement)theEObject;
				casePacDataElement (pacbaseObject);
				break;
			}
			case 59 :
			{
				PacDataCall pacbaseObject = (PacDataCall)theEObject;
				casePacDataCall (pacbaseObject);
				break;
			}
			default:
			{
				System.out.println("Pacbase case not defined: " + theEObject.getClass().toString());
				break;
			}
		}
	}
	
	/**
	 * Keeps the call in currentDataCall so the lines created below can read its PacDataCall
	 * extension and cardinality; a definition of element, aggregate or union type wins over an
	 * inline description.
	 */
	public void caseDataCall(DataCall kDataCall) {
	
		// currentDataCall is not restored when this call finishes, so later siblings see the last
		// call visited until another DataCall or a filler replaces it.
		currentDataCall = kDataCall;
		
		if (kDataCall.getDataDefinition() !=null) {
			if (kDataCall.getDataDefinition() instanceof DataElement) {
				doSwitch(kDataCall.getDataDefinition());
			}
			if (kDataCall.getDataDefinition() instanceof DataAggregate) {
				doSwitch(kDataCall.getDataDefinition());
			}
			if (kDataCall.getDataDefinition() instanceof DataUnion) {
				doSwitch(kDataCall.getDataDefinition());
			}
		} else if (kDataCall.getDataDescription() !=null) {
			doSwitch(kDataCall.getDataDescription());
		}
	}
	
	/**
	 * The first aggregate visited only builds lalList and then visits its description; every later
	 * aggregate emits an "A" header line before visiting its own description.
	 */
	public void caseDataAggregate(DataAggregate kDataAggregate) {
			
		if (!firstTimeForDataAggregate)	 {
			// Once the counter has reached the size of lalList, no entry is left for a new line,
			// so the aggregate and its whole description are skipped.
			if (lalList.size() == numberOfCorub) return;
			
			EL13 el13DataAggregateC = InstanciateEL13 ();
			
			if (currentDataCall != null) {
				List extensions = currentDataCall.getExtensions();
				updateDataCall(extensions,el13DataAggregateC ,kDataAggregate.getName()) ;		
			}

			// Header lines take level, name, labels and repeat count from the entry, then get zero
			// lengths and "**" as their element count, which isWritableDataCall treats as an
			// aggregate header.
			el13DataAggregateC = initFromLalDescription (el13DataAggregateC);
			el13DataAggregateC.get_GRPR13_Groupe_Value().get_GRI13_Groupe_Value().get_GRNULI8_Groupe_Value()
				.set_NULIG_Value(getNumberCorubDigit());
			el13DataAggregateC.get_GRPR13_Groupe_Value().get_GR3LORUS_Groupe_Value().set_LORUBS_Value(0);
			el13DataAggregateC.get_GRPR13_Groupe_Value().set_LORUBI_Value(0);
			el13DataAggregateC.get_GRPR13_Groupe_Value().set_LORUBE_Value(0);
			el13DataAggregateC.get_GRPR13_Groupe_Value().get_GRNRURE_Groupe_Value().set_NRUR9_Value("**");				
			el13DataAggregateC.get_GRPR13_Groupe_Value().set_TYAPP_Value("A");

			// "M" and literal block types rebuild the line through XB20; "S" does the same and
			// then applies the Socrate key and record type.
			if (getFabloc().equals("M") || getBasecodeToGenerate().getBlockType() == PacBlockBaseTypeValues._TD_LITERAL) {
				el13DataAggregateC = FormatEL13FromXB20 (el13DataAggregateC , InstanciateXB20 (el13DataAggregateC));				
			} else if ( getFabloc().equals("S")) {
				el13DataAggregateC = FormatEL13FromXB20 (el13DataAggregateC , InstanciateXB20 (el13DataAggregateC));
				el13DataAggregateC = prepLineForSocrateData ( el13DataAggregateC);
			}
			if (isWritableDataCall(el13DataAggregateC ,false)) {
				segmentCompositionLines.add(el13DataAggregateC );
			}	
		} else 	{										// INITIATE THE LAL ARRAY	
			// The visitor resolves references through the paths of the named project and the
			// variant in the generation context.
			LengthAndPositionVisitor lpvisitor = new LengthAndPositionVisitor(getPaths(), new GenerationContext(getVariant()));

			lpvisitor.doSwitch(kDataAggregate);			
			
			// Flattens the tree under the top entry into the list that numberOfCorub indexes.
			lalList = lpvisitor.defineMatchingArray(lpvisitor.getTopParentLal()); 
						
			// The total length is held as a string; Integer.parseInt throws NumberFormatException
			// if it is not a plain integer.
			maxLth = Integer.parseInt(lpvisitor.getTopParentLal().getTotalInternalLength());
			// Starts the count at zero so the first line created afterwards claims entry 0 and
			// number "001".
			numberOfCorub = 0;
			firstTimeForDataAggregate = false;
			writeLengthRecord = true;
		}		
		// The description is visited after the header, so the header comes before the lines of its
		// components in the output.
		doSwitch(kDataAggregate.getDataDescription());
		
		// Redefines suppression started inside this aggregate does not reach past it.
		isRedefines = false;
		
		// In "H" the length line is added after all lines of the top aggregate, so it comes last.
		if (writeLengthRecord && getFabloc().equals("H")) {
			EL2L el2lDataAggregate = InstanciateEL2L ();
			segmentCompositionLines.add(el2lDataAggregate );
			writeLengthRecord = false;
		}	
				
	}
	
	
	/**
	 * The top description only visits its components; any other description with a non-empty name
	 * also gets a header line built from its entry and the enclosing call.
	 */
	public void caseDataAggregateDescription(DataAggregateDescription kDataAggregateDescription) {	
		
		if (firstTime) { 
			firstTime = false;

			Iterator <DataComponent> dataElementsOfSegment = kDataAggregateDescription.getComponents().iterator();

			while (dataElementsOfSegment.hasNext()) { // iterate through data aggregates & elements
				EObject da = dataElementsOfSegment.next();
				doSwitch(da);
			}
			return;
		}
		
		EL13 detailForDataElt = null;
		
		if ( (kDataAggregateDescription.getName() != null) && (kDataAggregateDescription.getName().length() > 0) ) {
			
			detailForDataElt = InstanciateEL13 ();
			detailForDataElt = initFromLalDescription (detailForDataElt);
			detailForDataElt.get_GRPR13_Groupe_Value().get_GRI13_Groupe_Value().get_GRNULI8_Groupe_Value()
				.set_NULIG_Value( getNumberCorubDigit());	
			detailForDataElt.get_GRPR13_Groupe_Value().set_TYAPP_Value("C");

			// Depends on currentDataCall being set by a DataCall visited earlier.
			List extCDC = currentDataCall.getExtensions();
			updateDataCall(extCDC,detailForDataElt,kDataAggregateDescription.getName()) ;
			// Looks up a data element of the same name; when none is found, the picture, usage and
			// lengths are blanked below.
			RadicalEntity re = PacbaseModelService.SearchRadicalEntityDuringGeneration(getBasecodeToGenerate (), kDataAggregateDescription.getName(),"dataelement",ples);
			Boolean isValidData = true ; 

			// In "H" a sort key of "U" or "M" keeps the picture and lengths even when no data
			// element is found.
			if (getFabloc ().equals("H")) 
				if ( detailForDataElt.get_GRPR13_Groupe_Value ().get_INDIC_Value ().equals("U") || detailForDataElt.get_GRPR13_Groupe_Value ().get_INDIC_Value ().equals("M") ) {
					isValidData = false ;
				}
			
			if (getFabloc().equals("M") || getBasecodeToGenerate().getBlockType() == PacBlockBaseTypeValues._TD_LITERAL) {
				detailForDataElt = FormatEL13FromXB20 (detailForDataElt , InstanciateXB20 (detailForDataElt));				
			} else if ( getFabloc().equals("S")) {
				detailForDataElt = FormatEL13FromXB20 (detailForDataElt , InstanciateXB20 (detailForDataElt));
				detailForDataElt = prepLineForSocrateData ( detailForDataElt);
			}
			if ( re == null && isValidData) {	// No DATAELEMENT exists in the Base
				detailForDataElt.get_GRPR13_Groupe_Value().set_PICTUI_Value("");
				detailForDataElt.get_GRPR13_Groupe_Value().set_USAGEI_Value("");
				detailForDataElt.get_GRPR13_Groupe_Value().get_GR3LORUS_Groupe_Value().set_LORUBS_Value(0);
				detailForDataElt.get_GRPR13_Groupe_Value().set_LORUBI_Value(0);
				detailForDataElt.get_GRPR13_Groupe_Value().set_LORUBE_Value(0);
			}
			
			if (detailForDataElt != null) {
				if ( (kDataAggregateDescription.getName() != null) && (kDataAggregateDescription.getName().length() > 0) ) {
					if (isWritableDataCall(detailForDataElt ,false)) {
						segmentCompositionLines.add(detailForDataElt );
					}
				}
			}
		}
		// process for data Aggregate
		Iterator <DataComponent> dataElementsOfSegment = kDataAggregateDescription.getComponents().iterator();

		while (dataElementsOfSegment.hasNext()) {           // iterate through data aggregates & elements
			EObject da = dataElementsOfSegment.next();
			doSwitch(da);
			// Each component with a data definition and each filler counts down the components of
			// an open redefines; for example a redefining group with element count 3 sets
			// nbDERedefines to 3, and after three such children isRedefines goes back to false.
			if (da instanceof DataCall) {        // number not attached to the Redefines clause
				DataCall dc = (DataCall) da;
				if (dc.getDataDefinition() != null)
					nbDERedefines--;
			}
			
			if (da instanceof Filler)         // number not attached to the Redefines clause
				nbDERedefines--;

			if (nbDERedefines == 0)
				isRedefines = false;
						
		}
		
	}
	
	/**
	 * Builds the element line from its entry and the enclosing call, then adds, depending on
	 * fabloc, a column-label line ("M") or value and range lines ("S") before the element line
	 * itself.
	 */
	public void caseDataElement(DataElement kDataElement) {		
		
		EL13 linesForDataElt = InstanciateEL13 ();
		
		linesForDataElt = prepLineDataElt (linesForDataElt, kDataElement);
		linesForDataElt.get_GRPR13_Groupe_Value().get_GRI13_Groupe_Value().get_GRNULI8_Groupe_Value()
			.set_NULIG_Value(getNumberCorubDigit());		
		
		if (getFabloc().equals("M") || getBasecodeToGenerate().getBlockType() == PacBlockBaseTypeValues._TD_LITERAL) {
			// InstanciateXB20 also sets the parent data through initXB20FromLalDescription, so
			// getMotherData below is only meaningful after this call.
			XB20 xb20 = InstanciateXB20 (linesForDataElt);
			linesForDataElt = FormatEL13FromXB20 (linesForDataElt , xb20);
			// The label comes from the last D-line of type "C"; if the element has none and XB20
			// names a parent element in CORUG, the parent's label is used and the line is keyed by
			// the parent name.
			if (getFabloc().equals("M")) {
				String label = "";
				String corub = kDataElement.getName();
				
				List dLines = getDLines(kDataElement.getExtensions().iterator()); 
				
				label = searchForColumnLabel (dLines);				
				if (label.trim().length() == 0 && xb20.get_GRXB36_Groupe_Value().get_CORUG_Value().trim().length() > 0 ) {				
					label = searchForColumnLabel (getDLines(getMotherData().getExtensions().iterator()));
					corub = xb20.get_GRXB36_Groupe_Value().get_CORUG_Value();				
				}

				if (label.trim().length() > 0 ) {
					EL22 el22 = InstanciateEL22 ();
					el22.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRI22_Groupe_Value().
						set_CORUB_Value(corub);
					EL22.GRPR22.GRENREG.GRCARTE6 grCarte6 = el22.get_GRPR22_Groupe_Value().
						get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value();
					grCarte6.set_TYCOD_Value("C");	
					grCarte6.set_GRSIGNI_Value(label);
					
					// The label line is added only if the element line would pass the same check,
					// which runs again at the end for the element line itself.
					if (isWritableDataCall(linesForDataElt ,true)) {
						segmentCompositionLines.add(el22);
					}
				}
			}
		} else if ( getFabloc().equals("S")) {
			XB20 xb20 = InstanciateXB20 (linesForDataElt);
			linesForDataElt = FormatEL13FromXB20 (linesForDataElt , xb20);
			// prepLineForSocrateData changes the line in place, so its return value is not needed
			// here.
			prepLineForSocrateData ( linesForDataElt);
			List dLines = getDLines(kDataElement.getExtensions().iterator()); 
			String corub = kDataElement.getName();
			// An element without a PacDataElement extension falls back to the D-lines of its
			// parent and is keyed by the parent name from XB20.
			if (dLines == null) {
				dLines = getDLines(getMotherData().getExtensions().iterator());
				corub = xb20.get_GRXB36_Groupe_Value().get_CORUG_Value();				
			}
			// Counts single values written as "LV" lines, so a value-count line can be added after
			// the loop.
			int valuesNb = 0;
			
			if (dLines != null) {				
				int numere = 0;
				EL22 el22 = new EL22 ();
				el22 = InstanciateEL22 ();
				EL22.GRCLEEL cleEL22 = el22.get_GRCLEEL_Groupe_Value();
				EL22.GRPR22.GRENREG.GRCARTE6 grCarte6 = el22.get_GRPR22_Groupe_Value().
						get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value();
				for (int i=0; i< dLines.size(); i++) { 
					PacDLineImpl pdli = ((PacDLineImpl)dLines.get(i));
					String value = pdli.getAllowedValues().trim();
					// A new EL22 starts for each D-line except a closing range half, a value that
					// ends with ")" without starting with "("; that line reuses the EL22 of the
					// line before, which holds the opening half.
					if (value.length() <= 0 || ! value.endsWith(")") || value.startsWith("(")) {
						el22 = new EL22();
						el22 = InstanciateEL22();
						el22.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRI22_Groupe_Value().
						set_CORUB_Value(corub);
						grCarte6 = el22.get_GRPR22_Groupe_Value().
						get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value();
						grCarte6.set_VALRU_Value(value);
						grCarte6.set_GRSIGNI_Value(pdli.getDescription());
						grCarte6.set_TYCOD_Value(pdli.getLineType());

					}
					
					// A plain single value (no line type, not empty, not *B, *Z or *9, not
					// parenthesised) becomes an "LV" line keyed 340 with a running NUMERE, and the
					// element line is switched to "LV" too.
					if (grCarte6.get_TYCOD_Value().trim().length() == 0 && value.length() > 0 && ! value.equals("*B") && ! value.equals("*Z") && ! value.equals("*9")  && ! value.startsWith("(") && ! value.endsWith(")") ) {
						el22.set_NUENR_Value("LV");
						cleEL22 = el22.get_GRCLEEL_Groupe_Value();
						cleEL22.set_NUMERD_Value(340);
						cleEL22.set_NUMERE_Value(numere);
						linesForDataElt.set_NUENR_Value("LV");
						segmentCompositionLines.add(el22);
						numere ++;
						valuesNb ++;
					} else if (pdli.getDescription().startsWith(borne) || value.startsWith("(") || value.endsWith(")")) {
							el22.set_NUENR_Value("RB");
							el22.get_GRCLEEL_Groupe_Value().set_NUMERD_Value(320);			
							if ( pdli.getDescription().startsWith(borne)) {
								segmentCompositionLines.add(el22);
								numere ++;
								
								
							} else {
								// Bounds are built from the parentheses; for "(A Z)" the lower
								// bound runs from index 1 to the space at 2, start moves to 3, and
								// the text becomes "BORNE=DE A A Z". Split over two D-lines, "(A"
								// stores "BORNE=DE A" without adding a line, and "Z)" on the next
								// one appends " A Z" and adds it.
								int start = 0;
								int end = value.length();
								if (value.startsWith("(")) {
									start = 1;
									if (value.endsWith(")")) {
										// Without a space, as in "(A)", the end becomes the index
										// of ")", so both bounds are "A".
										end = value.indexOf(" ") ;
										if (end < 0) {
											end = value.length() - 1 ;
										}
									}
									grCarte6.set_GRSIGNI_Value(borne + value.substring(start, end));
									start = end < value.length() - 1 ? end + 1 : start ;
								} 
								if (value.endsWith(")")) {
									end = (value.length() - 1 ) ;
									// The substring covers start to end, which is the text after
									// the space, or after "(" when there is no space, up to the
									// closing parenthesis.
									grCarte6.set_GRSIGNI_Value(grCarte6.get_GRSIGNI_Groupe_Value().toString().trim() + " A " + value.substring(end - (end - start), end ));

									segmentCompositionLines.add(el22);
									numere ++;
								}
								
							}
							
							
					} else if ( pdli.getDescription().startsWith(nbVal)) {
						el22.set_NUENR_Value("LV");
						el22.get_GRCLEEL_Groupe_Value().set_NUMERD_Value(330);							
						segmentCompositionLines.add(el22);
						numere ++;
						valuesNb = 0 ;
					}
				}
			}
			// The computed count line is keyed 330, and its text is the prefix followed by the
			// number, for example "NBVAL=3" after three single values.
			if (valuesNb > 0) {
				EL22 el22 = new EL22 ();
				el22 = InstanciateEL22 ();
				EL22.GRCLEEL cleEL22 = el22.get_GRCLEEL_Groupe_Value();

				cleEL22.set_NUMERA_Value(getNuligToUse());
				cleEL22.set_NUMERB_Value(200);
				cleEL22.set_NUMERC_Value(getNumberCorubDigit());
				cleEL22.set_NUMERD_Value(330);			
				cleEL22.set_NUMERE_Value(0);
				// The second set wins, so NUMERE holds numer.
				cleEL22.set_NUMERE_Value(getNumer());
				el22.set_COCA_Value("10");
				el22.set_NUENR_Value("LV");			
				EL22.GRPR22.GRENREG.GRCARTE6 grCarte6 = el22.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value();
				grCarte6.set_GRSIGNI_Value(nbVal+ valuesNb);
				segmentCompositionLines.add(el22);
				
			}
			
		}
		if (isWritableDataCall(linesForDataElt ,true)) {
			segmentCompositionLines.add(linesForDataElt);
		}
	}

	
	/**
	 * An element described inline, with no definition behind it, gets its name from the
	 * description and "00" as element count, then takes the same formatting and checks as a
	 * defined element.
	 */
	public void caseDataElementDescription(DataElementDescription kDataElementDescription) {		
		
		EL13 linesForDataElt = InstanciateEL13 ();
		
		linesForDataElt = prepLineDataEltNODefined (linesForDataElt, kDataElementDescription);
		linesForDataElt.get_GRPR13_Groupe_Value().get_GRI13_Groupe_Value().get_GRNULI8_Groupe_Value()
				.set_NULIG_Value(getNumberCorubDigit());
		if (getFabloc().equals("M") || getBasecodeToGenerate().getBlockType() == PacBlockBaseTypeValues._TD_LITERAL) {
			linesForDataElt = FormatEL13FromXB20 (linesForDataElt , InstanciateXB20 (linesForDataElt));	
		} else if ( getFabloc().equals("S")) {
			linesForDataElt = FormatEL13FromXB20 (linesForDataElt , InstanciateXB20 (linesForDataElt));	
			linesForDataElt = prepLineForSocrateData ( linesForDataElt);
		}
		if (isWritableDataCall(linesForDataElt ,true)) {
			segmentCompositionLines.add(linesForDataElt );
		}
	}
	
	public void caseDataUnion (DataUnion kDataUnion) {
		doSwitch(kDataUnion.getDataDescription());
	}
	
	/**
	 * Visits each redefine in order; dataForRedefines is false for the first and true for the ones
	 * after it, so updateValues can mark only the later ones as redefining.
	 */
	public void caseDataUnionDescription (DataUnionDescription kDataUnionDescription) {
		Iterator dataComponents = kDataUnionDescription.getRedefines().iterator();
		
		_currentDataUnionDescription = kDataUnionDescription;
		dataForRedefines = false;
		while (dataComponents.hasNext()) {
			DataComponent aDataComponent = (DataComponent) dataComponents.next();
			doSwitch (aDataComponent);
			dataForRedefines = true;
		}
		_currentDataUnionDescription = null;
	}
	
	// Not case CONSTANT - MACRO - SOCRATE
	public void caseFiller(Filler kDataFiller) {	
		if (getFabloc().equals("C") || getFabloc().equals("M") || getFabloc().equals("S") || getBasecodeToGenerate().getBlockType() == PacBlockBaseTypeValues._TD_LITERAL ) {
			EL13 linesForDataElt = InstanciateEL13 ();
			linesForDataElt = prepLineFillerDataElt (linesForDataElt, kDataFiller);
			linesForDataElt.get_GRPR13_Groupe_Value().get_GRI13_Groupe_Value().get_GRNULI8_Groupe_Value()
				.set_NULIG_Value(getNumberCorubDigit());
			if (getFabloc().equals("M") || getBasecodeToGenerate().getBlockType() == PacBlockBaseTypeValues._TD_LITERAL) {
				linesForDataElt = FormatEL13FromXB20 (linesForDataElt , InstanciateXB20 (linesForDataElt));	
			} else if ( getFabloc().equals("S")) {
				linesForDataElt = FormatEL13FromXB20 (linesForDataElt , InstanciateXB20 (linesForDataElt));	
				linesForDataElt = prepLineForSocrateData ( linesForDataElt);
			}
			// A filler placed directly in an aggregate, or in a call with maximum cardinality 0,
			// clears currentDataCall, so the check below and the lines after it run as if there
			// were no enclosing call.
			if ( kDataFiller.eContainer() instanceof DataAggregateDescription) {
				DataAggregateDescription dad = (DataAggregateDescription)kDataFiller.eContainer();
				if (dad.eContainer () instanceof DataAggregate) {
					currentDataCall = null;
				}
				if (dad.eContainer () instanceof DataCall) {
					DataCall dc = (DataCall)dad.eContainer();
					if (dc.getMaximumCardinality() == 0) 
						currentDataCall = null;
				}
			} 
			if (isWritableDataCall(linesForDataElt ,true)) {
				segmentCompositionLines.add(linesForDataElt);
			}
		} else {
			numberOfCorub++;
		}

	}
	
	/**
	 * Visits each extra line of the call; an exception from one of them is caught so the others
	 * are still visited.
	 */
	public void casePacDataCall (PacDataCall pPacDataCall) {
		Iterator <EObject> moreLines = pPacDataCall.getMoreLines().iterator();		
		if (moreLines != null) {
			while (moreLines.hasNext()) {
				try {
					doSwitch(moreLines.next());
				} 
				catch (Exception e) {
					
				}
			}
		}
	}
	
	
	public void casePacDataElement (PacDataElement pPacDataElement) {
		
	}
	
	
	/*************************************************************************
	 *                                                                       *
	 *                  Private fonctions                                    *
	 *                                                                       *
	 *************************************************************************/
	private EL13 InstanciateEL13 () {
		
		// Each call increments numberOfCorub, so every EL13 claims one entry and one three-digit
		// number; initFromLalDescription must run after this to read the matching entry at
		// numberOfCorub-1.
		EL13 aEL13 = new EL13();
		EL13.GRCLEEL cleEL13 = aEL13.get_GRCLEEL_Groupe_Value();
		cleEL13.set_NUBIB_Value(1);
		cleEL13.set_COBLOC_Value(baseCodeToGenerate.getName());
		cleEL13.set_NUMERA_Value(700);
		cleEL13.set_NUMERB_Value(0);
		cleEL13.set_NUMERC_Value(getNuligToUse());		
		cleEL13.set_NUMERD_Value(700);
		cleEL13.set_NUMERE_Value(0);
		cleEL13.set_NUMERF_Value(0);
		aEL13.set_COCA_Value("3 ");
		aEL13.set_NUENR_Value("20");  
		// NUMERF is first set to 0 and then replaced here by the zero-padded number.
		numberOfCorub ++;
		String nulig = getNumberCorubDigit();
		cleEL13.set_NUMERF_Value(nulig);
		
		// In "C" the record type is "21" and NUMERA is 650, or 750 when the block type value is 9;
		// block type value 18 also sets NUMERB to 100.
		if (getFabloc().equals("C")) {
			aEL13.set_NUENR_Value("21");
			cleEL13.set_NUMERA_Value(750);			
			if (baseCodeToGenerate.getBlockType().getValue() != 9)
			{
				cleEL13.set_NUMERA_Value(650);
			}
			if (baseCodeToGenerate.getBlockType().getValue() == 18)
			{
				cleEL13.set_NUMERB_Value(100);
			}
		}
		
		aEL13.set_XOPEUR_Value("1");
		aEL13.set_GRTYBLOC_Value (PacTransformationBlockBaseType.transformBlockBaseType (getBasecodeToGenerate().getBlockType() ));
		aEL13.set_FABLOC_Value(getFabloc());
		// The segment code is split into its first two characters and the rest, so "CL10" gives
		// "CL" and "10"; a code shorter than two characters makes substring throw.
		aEL13.get_GRPR13_Groupe_Value().get_GRI13_Groupe_Value().get_GRNOMSEG_Groupe_Value().get_GRFIENR_Groupe_Value()
		.set_COFIC_Value(segmentCodeToUse.substring(0, 2));
		aEL13.get_GRPR13_Groupe_Value().get_GRI13_Groupe_Value().get_GRNOMSEG_Groupe_Value().get_GRFIENR_Groupe_Value()
		.set_NUENR_Value(segmentCodeToUse.substring(2));
		
		return aEL13;
	}
	
	private EL22 InstanciateEL22 () {
		
		EL22 aEL22 = null; 
		aEL22 = new EL22();
		EL22.GRCLEEL cleEL22 = aEL22.get_GRCLEEL_Groupe_Value();
		cleEL22.set_NUBIB_Value(1);
		cleEL22.set_COBLOC_Value(baseCodeToGenerate.getName());
		aEL22.set_XOPEUR_Value("1");
		// Drops the first character of the block type text, puts the second into TYBLO1 and the
		// rest into TYBLO2.
		aEL22.get_GRTYBLOC_Groupe_Value().set_TYBLO1_Value(getBasecodeToGenerate().getBlockType ().toString().substring(1,2));
		aEL22.get_GRTYBLOC_Groupe_Value().set_TYBLO2_Value(getBasecodeToGenerate().getBlockType ().toString().substring(2));
		aEL22.set_FABLOC_Value(getFabloc());
		aEL22.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRI22_Groupe_Value().set_NULIG_Value(100);
		
		
		// "M" uses a key with fixed 100, 200 and 300 parts around the line and element numbers;
		// other fablocs key by line number, element number and numer.
		if (getFabloc().equals("M")) {
			aEL22.set_COCA_Value("E");	
			aEL22.set_NUENR_Value("RB");
			cleEL22.set_NUMERA_Value(100);
			cleEL22.set_NUMERB_Value(getNuligToUse());
			cleEL22.set_NUMERC_Value(200);
			cleEL22.set_NUMERD_Value(getNumberCorubDigit());
			cleEL22.set_NUMERE_Value(200);
			cleEL22.set_NUMERF_Value(300);
		} else {
			aEL22.set_COCA_Value("10");	
			cleEL22.set_NUMERA_Value(getNuligToUse());
			cleEL22.set_NUMERB_Value(200);
			cleEL22.set_NUMERC_Value(getNumberCorubDigit());
			cleEL22.set_NUMERD_Value(200);
			cleEL22.set_NUMERE_Value(0);
			cleEL22.set_NUMERF_Value(getNumer());
		}
		
		return aEL22;
	}	
	
	
	/**
	 * Builds the length line for "H"; its length field is filled only when at least one line has
	 * been numbered.
	 */
	private EL2L InstanciateEL2L () {

		EL2L aEL2L = new EL2L();
		EL2L.GRCLEEL cleEL2L = aEL2L.get_GRCLEEL_Groupe_Value();
		cleEL2L.set_NUBIB_Value(1);
		cleEL2L.set_COBLOC_Value(baseCodeToGenerate.getName());
		cleEL2L.set_NUMERA_Value(700);
		cleEL2L.set_NUMERB_Value(0);
		cleEL2L.set_NUMERC_Value(getNuligToUse());
		cleEL2L.set_NUMERD_Value(140);
		cleEL2L.set_NUMERE_Value(0);
		cleEL2L.set_NUMERF_Value(0);
		aEL2L.set_COCA_Value("L2");	
		aEL2L.set_NUENR_Value("13");
		aEL2L.set_XOPEUR_Value("0");
		aEL2L.get_GRTYBLOC_Groupe_Value().set_TYBLO1_Value(getBasecodeToGenerate().getBlockType ().toString().substring(1,2));
		aEL2L.get_GRTYBLOC_Groupe_Value().set_TYBLO2_Value(getBasecodeToGenerate().getBlockType ().toString().substring(2));
		aEL2L.set_FABLOC_Value(getFabloc());
		if (numberOfCorub != 0)
			aEL2L.set_LOENR_Value(maxLth);
		return aEL2L;
	}

	private XB20 InstanciateXB20 (EL13 el13) {
		// Default usage "D" and picture "X" are written into the EL13 itself before its GRPR13
		// group is copied into the XB20, so the caller's line keeps them too.
		if (el13.get_GRPR13_Groupe_Value().get_USAGEI_Value().trim().length() == 0) el13.get_GRPR13_Groupe_Value().set_USAGEI_Value("D");
		if (el13.get_GRPR13_Groupe_Value().get_PICTUI_Value().trim().length() == 0) el13.get_GRPR13_Groupe_Value().set_PICTUI_Value("X");
		XB20 aXB20 = new XB20();			
		aXB20.set_GRPR13_Value(el13.get_GRPR13_Groupe_Value().toString());
		aXB20.get_GRXB36_Groupe_Value().set_NIVRU_Value(el13.get_NIVRU_Value());
		aXB20.get_GRXB36_Groupe_Value().set_GRNUMERX_Value(getNumberCorubDigit());
		//Fill aXB20 with extra data from LAL
		initXB20FromLalDescription (aXB20);
		return aXB20;
	}
	
	/**
	 * Concatenates the key, record type, card code, block type, fabloc, operation code and full
	 * XB20 content into one string and loads it into two new EL13 objects: the output line and a
	 * copy used for an extra key line.
	 */
	private EL13 FormatEL13FromXB20 (EL13 el13, XB20 aXB20) {
		EL13 newEL13 = new EL13 ();
		EL13 el13Key = new EL13 ();
		String s = el13.get_GRCLEEL_Groupe_Value().toString() + el13.get_NUENR_Value() + el13.get_COCA_Value() + el13.get_GRTYBLOC_Groupe_Value() + el13.get_FABLOC_Value() + 
		(el13.get_XOPEUR_Value() + aXB20.getCompleteContentForSegment());
		newEL13.setIntContentFor(1,s.length(),s,s.length());
		el13Key.setIntContentFor(1,s.length(),s,s.length());
		EL13.GRCLEEL cleEL13 = newEL13.get_GRCLEEL_Groupe_Value();
		
		// For literal block types the key is rebuilt; a "U" sort key also adds the copy as a "VA"
		// line keyed 700, if the output line passes the check.
		if (getBasecodeToGenerate().getBlockType ()  == PacBlockBaseTypeValues._TD_LITERAL){
			EL13.GRCLEEL cleEL13K = el13Key.get_GRCLEEL_Groupe_Value();
			
			cleEL13K.set_NUMERA_Value(nuligToUse);
			cleEL13K.set_NUMERD_Value(0);
			cleEL13K.set_NUMERE_Value(0);
			cleEL13K.set_NUMERF_Value(0);
			el13Key.set_COCA_Value("");			
			if (el13Key.get_GRPR13_Groupe_Value().get_INDIC_Value().equals("U")) {
				cleEL13K.set_NUMERB_Value(700);
				cleEL13K.set_NUMERC_Value(0);
				el13Key.set_NUENR_Value("VA");
				if (isWritableDataCall(newEL13 ,false)) {
					segmentCompositionLines.add(el13Key);
				}
			}
			cleEL13.set_NUMERA_Value(nuligToUse);
			cleEL13.set_NUMERB_Value(400);
			cleEL13.set_NUMERC_Value(getNumberCorubDigit());
			cleEL13.set_NUMERD_Value(0);
			cleEL13.set_NUMERE_Value(0);
			cleEL13.set_NUMERF_Value(0);
			newEL13.set_COCA_Value("");
		} else if (getFabloc().equals("S")) {	
			cleEL13.set_NUMERA_Value(nuligToUse);
			cleEL13.set_NUMERB_Value(200);
			cleEL13.set_NUMERC_Value(getNumberCorubDigit());
			cleEL13.set_NUMERD_Value(200);
			cleEL13.set_NUMERE_Value(0);
			cleEL13.set_NUMERF_Value(0);
			newEL13.set_COCA_Value("10");
		} else {
			cleEL13.set_NUMERA_Value(100);
			cleEL13.set_NUMERB_Value(nuligToUse);
			cleEL13.set_NUMERC_Value(200);
			cleEL13.set_NUMERD_Value(getNumberCorubDigit());
			cleEL13.set_NUMERE_Value(100);	
			cleEL13.set_NUMERF_Value(0);
		}
		
		// Every returned line has record type "RB"; "S" callers then pick the final record type in
		// prepLineForSocrateData.
		newEL13.set_NUENR_Value("RB");			
		return newEL13;	
	}
	
	/**
	 * Copies the entry of the line just created (index numberOfCorub-1) into it; when the counter
	 * is 0 the line is returned unchanged.
	 */
	private EL13 initFromLalDescription (EL13 outputLine) {
		if (numberOfCorub != 0) {
			PacbaseLalDescription lal = lalList.get(numberOfCorub-1);
			int nivru = lal.getLevel();
			// In "C" the level is shifted down by 8, so entry level 10 is written as 2.
			if (getFabloc().equals("C") ) {
				nivru = nivru-8;
			}		
			outputLine.set_NIVRU_Value(nivru);
			// The numbers are recalculated before address, lengths and formats are read from the
			// entry.
			lal.calculateNumbers();
			outputLine.set_ADRUBI_Value(lal.getInternalAddress());
			outputLine.get_GRPR13_Groupe_Value().get_GRI13_Groupe_Value().set_CORUB_Value(lal.getName());		
			outputLine.get_GRPR13_Groupe_Value().set_REPET_Value(lal.getOccurs());
			outputLine.get_GRPR13_Groupe_Value().get_GRNRURE_Groupe_Value().set_NRUR9_Value(lal.getNbDataElementsInGroup());			
			String[] labels = getLabelsFromDataLabel (lal.getLabel());
			outputLine.get_GRPR13_Groupe_Value().set_GRLIRUB_Value(labels[0]);
			outputLine.get_GRPR13_Groupe_Value().set_LIRUBC_Value(labels[1]);	
			// Date formats are replaced by an alphanumeric picture of the internal length.
			outputLine.get_GRPR13_Groupe_Value().set_PICTUI_Value(GetCobolPicture(lal.getInternalFormat(),lal.getInternalLength()));
			outputLine.get_GRPR13_Groupe_Value().get_GR3LORUS_Groupe_Value().set_LORUBS_Value(lal.getOutputLength());
			outputLine.get_GRPR13_Groupe_Value().set_USAGEI_Value(lal.getUsage());
			outputLine.get_GRPR13_Groupe_Value().set_LORUBI_Value(lal.getInternalLength());
			outputLine.get_GRPR13_Groupe_Value().set_LORUBE_Value(lal.getInputLength());
			outputLine.set_TYRUB_Value(lal.getTyrub());
			
			// A redefining entry inside a union whose first redefine is a DataCall gets the name
			// of that first component, the redefined item, in CORUM.
			if (lal.getRedefines () && _currentDataUnionDescription != null && _currentDataUnionDescription.getRedefines().get(0) instanceof DataCall) {
				DataCall dc = (DataCall) _currentDataUnionDescription.getRedefines().get(0);
				String name = "";
				if (dc.getDataDefinition() != null)
					name = dc.getDataDefinition().getName();
				else if (dc.getDataDescription() != null)
					name = dc.getDataDescription().getName();
				outputLine.get_GRPR13_Groupe_Value().get_GRCOFIM3_Groupe_Value().set_CORUM_Value(name);
			}			
		}
		return outputLine;
	}
	
	/**
	 * Fills the XB20 extension from the same entry as the EL13; CORUG and the parent data are
	 * cleared first so a parent found for an earlier line does not carry over.
	 */
	private XB20 initXB20FromLalDescription (XB20 outputLine) {
		if (numberOfCorub != 0) {
			PacbaseLalDescription lal = lalList.get (numberOfCorub-1);
			XB20.GRXB36 grxb36 = outputLine.get_GRXB36_Groupe_Value();
			grxb36.set_PICTUE_Value(lal.getInputFormat());
			grxb36.get_GRPICTU_Groupe_Value().set_GRPICTUA_Value(lal.getOutputFormat());
			grxb36.set_NIVAN_Value(0);
			grxb36.set_APPLI_Value(getLibName());
			grxb36.get_GRSESSI_Groupe_Value().set_NUSES_Value(9999);
			grxb36.get_GRSESSI_Groupe_Value().set_NSVER_Value(0);
			grxb36.get_GRSESSI_Groupe_Value().set_ETSES_Value("Z");
			grxb36.set_CORUG_Value("");
			setMotherData (null);
			if ((Object) lal.getEntity() instanceof DataElementImpl) {
				Iterator <DataDescriptionExtension> extensionsElt = ((DataElementImpl) (Object) lal.getEntity()).getDataDescription().getExtensions().iterator();		
				PacDataElementDescriptionImpl pdedi = null ;
				// Extensions that are not PacDataElementDescriptionImpl throw on the cast and are
				// skipped; if several have a parent, the last one wins.
				while (extensionsElt.hasNext()) {
					try { 
						pdedi = (PacDataElementDescriptionImpl) extensionsElt.next();
					}
					catch (Exception e) {

						continue;
					}
					if (pdedi.getParent() != null) {
						setMotherData (pdedi.getParent()) ;			
						grxb36.set_CORUG_Value(pdedi.getParent().getName());
					}
				}
			}
			grxb36.set_NIVRUR_Value(lal.getLevel());
			grxb36.set_TYRUB_Value(lal.getTyrub());	
			grxb36.set_TREDEF_Value("0");
			if (lal.getRedefines ()) {
				grxb36.set_TREDEF_Value("1");
			}	
		}
		return outputLine;
	}
	
	/**
	 * In "M" a first stage filters redefines, repeating groups and group headers and may start
	 * suppression; the second stage filters by enclosing call, block type and sub-schema.
	 */
	private boolean isWritableDataCall(EL13 detailForDataCall ,boolean forDataElement ) {
		if (getFabloc().equals("M")) {
			if (isRedefines )
				return false;
			if (isGroupOccurs )
				return false;
			
			// A line marked "R*" is never written; for a group line (forDataElement false) it also
			// starts redefines suppression, and when its element count is not "**" it sets how
			// many components remain.
			if (detailForDataCall.get_GRPR13_Groupe_Value().get_GRCOFIM3_Groupe_Value().get_COFIM_Value().equals(redefines)) {
				if (!forDataElement) {  // number not attached to the Redefines clause
					isRedefines = true;
					if (!"**".equals(detailForDataCall.get_GRPR13_Groupe_Value().get_GRNRURE_Groupe_Value().get_NRUR9_Value()))
						nbDERedefines = detailForDataCall.get_GRPR13_Groupe_Value().get_GRNRURE_Groupe_Value().get_NRUR9_Int_Value();
				}
				return false;
			}
			else if (detailForDataCall.get_GRPR13_Groupe_Value().get_GRNRURE_Groupe_Value().get_NRUR9_Value().equals("**")) {
				if (detailForDataCall.get_GRPR13_Groupe_Value().get_REPET_Int_Value() > 0) {
					isGroupOccurs = true;
					PacbaseLalDescription lal = lalList.get (numberOfCorub-1);
					memoLevelGroupOccurs = lal.getLevel ();
					detailForDataCall.get_GRPR13_Groupe_Value().set_GRLIRUB_Value("");
					detailForDataCall.get_GRPR13_Groupe_Value().set_LIRUBC_Value("");
					detailForDataCall.get_GRPR13_Groupe_Value().set_PICTUI_Value(" ");
					detailForDataCall.get_GRPR13_Groupe_Value().set_USAGEI_Value(" ");
					return true;
				} else {
					return false;
				}
			} else if (detailForDataCall.get_GRPR13_Groupe_Value().get_GRNRURE_Groupe_Value().get_NRUR9_Int_Value() > 0 && detailForDataCall.get_GRPR13_Groupe_Value().get_REPET_Int_Value() == 0) {
				return false;
			}
		}
		// Reached for "C", "M", lines without an enclosing call, or calls with maximum cardinality
		// 0 or less; other fablocs with a repeating call return false.
		if (getFabloc().equals("C") || getFabloc().equals("M") || currentDataCall == null || currentDataCall.getMaximumCardinality() <= 0) {	
			// A line whose call lies in a description held by a repeating DataCall is dropped.
			if (currentDataCall != null && currentDataCall.eContainer() instanceof DataAggregateDescription) {
				DataAggregateDescription dad = (DataAggregateDescription)currentDataCall.eContainer();
				if (dad.eContainer () instanceof DataCall) {
					if (((DataCall)dad.eContainer()).getMaximumCardinality() > 0) {
						return false;
					}
				}
			}
			// For block type value 1 only lines with a sort key are kept.
			if (getBasecodeToGenerate().getBlockType ().getValue() == 1 
				&& detailForDataCall.get_GRPR13_Groupe_Value().get_INDIC_Value().trim().length() == 0) {
				return false;
			} else if ((getBasecodeToGenerate().getBlockType ().getValue() == 18 
						|| getBasecodeToGenerate().getBlockType ().getValue() == 16 )
					&& getSubSchema() != null) {
				if (detailForDataCall.get_GRPR13_Groupe_Value().get_INDIC_Value ().equals("U")) {
				} else if (!detailForDataCall.get_GRPR13_Groupe_Value().get_GRCONT_Groupe_Value().get_GRCONTR_Groupe_Value().get_SCONT_Value().equals("S")) {
					return false;
				} else {
					int subSchema = 0;
					try {
						subSchema = Integer.parseInt(getSubSchema());
					} catch (NumberFormatException nfe) {
						return false;
					}
					if (subSchema<=0) {
						return false;
					}
					String vcont = detailForDataCall.get_GRPR13_Groupe_Value().get_GRCONT_Groupe_Value().get_VCONT_Value();			
					// one flag character per sub-schema
					if (subSchema > vcont.length() || !vcont.substring(subSchema-1,subSchema).equals("O")) {
						return false;
					}
				}
			}
			return true; 
		}
		else {
			return false;
		}
	}
	
	private PacBlockBaseImpl getBasecodeToGenerate() {
		return baseCodeToGenerate;
	}
	
	/**
	 * A date picture becomes an alphanumeric one of the given length, for example length 8 gives
	 * "X(8)"; any other format is returned unchanged.
	 */
	public static String GetCobolPicture(String format, int length) {
		String realFormat = format;		

		PacPictureParser pictureparser= new PacPictureParser(format);
		if (pictureparser.isDate()) {
			return "X(" + length + ")";
		}
		
		return realFormat;
	}
	
	private String getFabloc () {
		return fabloc;
	}
	
	private String getLibName () {
		return libName;
	}
	
	private DataElement getMotherData () {
		return dataElt;
	}
	
	/**
	 * Splits a label into the first 18 characters and the rest; a 25-character label gives 18 and
	 * 7 characters, and a blank one two empty strings.
	 */
	private static String[] getLabelsFromDataLabel (String label) {
		String [] labels = {"",""};
		if (label.trim() != null && label.trim().length() > 0 ) {			
			int end = label.length() < 19 ? label.length() : 18; 
			labels[0] = label.substring(0,end);
			if (label.length() > 18) {
				labels[1] = label.substring(18,label.length());
			}
		}
		return labels;
	}

	
	private String getNameOfProject() {
		return nameOfProject;
	}
	
	private int getNuligToUse() {
		return nuligToUse;
	}
	
	/**
	 * Keeps the last three digits, zero padded: 7 gives "007" and 1234 gives "234".
	 */
	private String getNumberCorubDigit() {
		String nbCorubValue = String.valueOf(numberOfCorub);
		String str = "000" + nbCorubValue;
		return str.substring(str.length() - 3);
	}
	
	private int getNumer() {
		return numer;
	}

	private PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		return ples;
	}
	
	public String getSubSchema() {
		return subSchema;
	}
	
	/**
	 * Returns an empty list when no project name is set.
	 */
	private List<String> getPaths() {
		List<String> paths = new ArrayList<String>();
		if (getNameOfProject() != null) {
			paths.addAll(PTNature.getPaths(getNameOfProject()));
		}
		return paths;
	}
	
	private char getVariant() {
		return variant;
	}

	/**
	 * Returns the field itself, so callers see and can change the live list.
	 */
	public List<PacbaseSegment> getSegmentCompositionLines() {
		return segmentCompositionLines;
	}
	
	void setBasecodeToGenerate(PacBlockBaseImpl baseCode) {
		this.baseCodeToGenerate = baseCode;
	}
	
	void setFabloc (String fabloc) {
		this.fabloc = fabloc;
	}
	
	void setLibName (String libName) {
		this.libName = libName;
	}
	
	private void setMotherData (DataElement dataElt) {
		this.dataElt = dataElt;
	}
	
	void setNameOfProject(String projectName) {
		this.nameOfProject = projectName;
	}
	
	public void setNuligToUse(int nuligToUse) {
		this.nuligToUse = nuligToUse;
	}
	
	public void setNumer (int numer) {
		this.numer = numer;
	}
	
	public void setSubSchema(String subSchema) {
		this.subSchema = subSchema;
	}
	
	void setSegmentCode(String segmentCode) {
		this.segmentCodeToUse = segmentCode;
	}
	
	public void setVariant(char variant) {
		this.variant = variant;
	}
	
	/**
	 * Sets the Socrate key and the record type: "RB" by default, "BL" for groups, then the sort
	 * key can override it ("R" gives "RA" with a target item, or blank with only a target file;
	 * "I" gives "IN", "A" gives "AN", "L" gives "RL" or "RM"), and otherwise repeating elements
	 * get "TX".
	 */
	private EL13 prepLineForSocrateData ( EL13 lineForData ) {
		EL13.GRCLEEL cleEL13 = lineForData.get_GRCLEEL_Groupe_Value();
		EL13.GRPR13 grPr13 = lineForData.get_GRPR13_Groupe_Value();
		cleEL13.set_NUMERA_Value(getNuligToUse());
		cleEL13.set_NUMERB_Value(200);
		cleEL13.set_NUMERC_Value(getNumberCorubDigit());
		cleEL13.set_NUMERD_Value(200);
		// NUMERE is not set here, so it keeps the value set earlier on the line.
		cleEL13.set_NUMERF_Value(getNumer());
		lineForData.set_NUENR_Value("RB");
		lineForData.set_COCA_Value("10");
		
		if (grPr13.get_GRNRURE_Groupe_Value().get_NRUR9_Int_Value() != 0) {
			lineForData.set_NUENR_Value("BL");
		}
		if (grPr13.get_INDIC_Value().equals("R")) {
			if (grPr13.get_GRCOFIM3_Groupe_Value().get_CORUM_Value().trim().length() > 0 ) {
				lineForData.set_NUENR_Value("RA");			}
			else if (grPr13.get_GRCOFIM3_Groupe_Value().get_COFIM_Value().trim().length() > 0 ) {
				lineForData.set_NUENR_Value("");
			}
		} else if (grPr13.get_INDIC_Value().equals("I")) {
			lineForData.set_NUENR_Value("IN");
		} else if (grPr13.get_INDIC_Value().equals("A")) {
			lineForData.set_NUENR_Value("AN");
		} else if (grPr13.get_INDIC_Value().equals("L")) {
			if (grPr13.get_GRNRURE_Groupe_Value().get_NRUR9_Int_Value() == 0)  {
				lineForData.set_NUENR_Value("RL");
			} else {
				lineForData.set_NUENR_Value("RM");
			}
		} else if (grPr13.get_GRNRURE_Groupe_Value().get_NRUR9_Int_Value() == 0 && grPr13.get_REPET_Int_Value() != 0) {
			lineForData.set_NUENR_Value("TX");
		}
		
		return lineForData;
	}

	/**
	 * Fills the line from its entry, marks it as a "C" line and applies the enclosing call's sort
	 * key, controls and update target under the element's name.
	 */
	private EL13 prepLineDataElt(EL13 lineForDataElt , DataElement kDataElement) {
		EL13 detailForDataElt = initFromLalDescription (lineForDataElt);
		detailForDataElt.get_GRPR13_Groupe_Value().set_TYAPP_Value("C");
		if (currentDataCall != null) {
			List extensions = currentDataCall.getExtensions();
			updateDataCall(extensions,detailForDataElt ,kDataElement.getName()) ;
		}
		return detailForDataElt;
	
	}
	
	private EL13 prepLineDataEltNODefined(EL13 lineForDataElt, DataElementDescription DEDescription) {
		EL13 detailForDataElt = initFromLalDescription (lineForDataElt);
		detailForDataElt.get_GRPR13_Groupe_Value().get_GRI13_Groupe_Value().set_CORUB_Value(DEDescription.getName());
		detailForDataElt.get_GRPR13_Groupe_Value().get_GRNRURE_Groupe_Value().set_NRUR9_Value("00");
		detailForDataElt.get_GRPR13_Groupe_Value().set_TYAPP_Value("C");
		if (currentDataCall != null) {
			List extensions = currentDataCall.getExtensions();
			updateDataCall(extensions,detailForDataElt ,DEDescription.getName()) ;
		}
		return detailForDataElt;
	}

	/**
	 * Uses the last PacFiller extension of the filler, so the filler must carry one; its extra
	 * lines fill controls and update target under the name "FILLER".
	 */
	private EL13 prepLineFillerDataElt(EL13 lineForDataElt , Filler kDataFiller) {
		EL13 detailForDataElt = initFromLalDescription (lineForDataElt);
		detailForDataElt.get_GRPR13_Groupe_Value().get_GRI13_Groupe_Value().set_CORUB_Value("FILLER");
		detailForDataElt.get_GRPR13_Groupe_Value().get_GRNRURE_Groupe_Value().set_NRUR9_Value("00");
		detailForDataElt.get_GRPR13_Groupe_Value().set_TYAPP_Value("F");
		PacFiller pacFiller = null;
		List extensions = kDataFiller.getExtensions();
		for (int i=0; i<extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacFiller) {
				pacFiller = (PacFiller)object;
			}
		}
		updateValues ( pacFiller.getMoreLines() ,detailForDataElt, "FILLER");
		return detailForDataElt;
	}
	
	/**
	 * Returns the D-lines of the first PacDataElementImpl extension, or null when there is none,
	 * which callers test for.
	 */
	private List getDLines(Iterator extensionsElt) {
		List dLines=null;
		while (extensionsElt.hasNext()) {
			 Object obj = extensionsElt.next();
				if (obj instanceof PacDataElementImpl) {
					dLines = ((PacDataElementImpl)obj).getDLines();
					break;
				}
		}
		return dLines;
	}

	/**
	 * The last D-line of type "C" wins; with no such line or a null list the result is empty.
	 */
	private String searchForColumnLabel (List dLines) {
		String label = "";
		if (dLines != null) {
			for (int i=0; i< dLines.size(); i++) { 
				if (((PacDLineImpl)dLines.get(i)).getLineType().equals("C")) {
					label = ((PacDLineImpl)dLines.get(i)).getDescription();
				}
			}
			return label;
		}
		return label;
	}
	
	/**
	 * Only the first PacDataCall extension is used; without one the line is left unchanged.
	 */
	private void updateDataCall(List extensions,EL13 detailForDataElt ,String kDataElementName) {
		PacDataCall pacDataCall = null;
		for (int i=0; i<extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataCall) {
				pacDataCall = (PacDataCall)object;
				break;
			}
		}

		if (pacDataCall != null) {
			if (pacDataCall.getSortKey() != null) {
				detailForDataElt.get_GRPR13_Groupe_Value().set_INDIC_Value (pacDataCall.getSortKey());
				// In "H" a "U" or "M" sort key sets NUMERF back to 0.
				if (getFabloc ().equals("H") && (pacDataCall.getSortKey().equals("U") || pacDataCall.getSortKey().equals("M"))) {
					detailForDataElt.get_GRCLEEL_Groupe_Value ().set_NUMERF_Value(0); 
				}
			}
			if (pacDataCall.getClassControl() != null && pacDataCall.getClassControl().getValue () > 0) {
				detailForDataElt.get_GRPR13_Groupe_Value().get_GRCONT_Groupe_Value().get_GRCONTR_Groupe_Value().get_GRCONTC_Groupe_Value().
					set_CLASC_Value(pacDataCall.getClassControl().getLiteral().substring(1));
			}
			if (pacDataCall.getPresenceCheck() != null) {
				// Each presence flag drops the first character of its literal, and "F" becomes a
				// blank.
				String ctlCreat = pacDataCall.getPresenceCheck().getInCreation().toString().substring(1);
				String ctlModi  = pacDataCall.getPresenceCheck().getInModification().toString().substring(1);
				String ctlDele  = pacDataCall.getPresenceCheck().getInDeletion().toString().substring(1);
				String ctlTyp4  = pacDataCall.getPresenceCheck().getInType4().toString().substring(1);
				String ctlTyp5  = pacDataCall.getPresenceCheck().getInType5().toString().substring(1);
				String ctlTyp6  = pacDataCall.getPresenceCheck().getInType6().toString().substring(1);

				if ( String.valueOf(ctlCreat).equals("F") ) ctlCreat = " ";
				if ( String.valueOf(ctlModi).equals("F") ) ctlModi = " ";
				if ( String.valueOf(ctlDele).equals("F") ) ctlDele = " ";
				if ( String.valueOf(ctlTyp4).equals("F") ) ctlTyp4 = " ";
				if ( String.valueOf(ctlTyp5).equals("F") ) ctlTyp5 = " ";
				if ( String.valueOf(ctlTyp6).equals("F") ) ctlTyp6 = " ";
				
				detailForDataElt.get_GRPR13_Groupe_Value().get_GRCONT_Groupe_Value().get_GRSTRCO_Groupe_Value().
					set_STRCO1_Value(ctlCreat);
				detailForDataElt.get_GRPR13_Groupe_Value().get_GRCONT_Groupe_Value().get_GRSTRCO_Groupe_Value().
					set_STRCO2_Value(ctlModi);
				detailForDataElt.get_GRPR13_Groupe_Value().get_GRCONT_Groupe_Value().get_GRSTRCO_Groupe_Value().
					set_STRCO3_Value(ctlDele);
				detailForDataElt.get_GRPR13_Groupe_Value().get_GRCONT_Groupe_Value().get_GRSTRCO_Groupe_Value().
					set_STRCO4_Value(ctlTyp4);
				detailForDataElt.get_GRPR13_Groupe_Value().get_GRCONT_Groupe_Value().get_GRSTRCO_Groupe_Value().
					set_STRCO5_Value(ctlTyp5);
				detailForDataElt.get_GRPR13_Groupe_Value().get_GRCONT_Groupe_Value().get_GRSTRCO_Groupe_Value().
					set_STRCO6_Value(ctlTyp6);
			}			
			updateValues ( pacDataCall.getMoreLines() ,detailForDataElt, kDataElementName); 
		}
	}
	
	/**
	 * Uses only the first extra line for control type, control value and update target; a null
	 * list leaves the line unchanged.
	 */
	private void updateValues ( List extensMoreLine ,EL13 detailForDataElt, String name) {
		PacDataCallMore pacDataCallMor = null;

		if (extensMoreLine != null) {
			// A redefine after the first, with no extra lines, is marked "R*" here, and the flag
			// is cleared so only one line per redefine gets the mark.
			if (extensMoreLine.isEmpty() && _currentDataUnionDescription != null && dataForRedefines) {
				String uptTarget = redefines;
				dataForRedefines = false;				
				detailForDataElt.get_GRPR13_Groupe_Value().get_GRCOFIM3_Groupe_Value().set_COFIM_Value(uptTarget.substring(0,2));
			}
			Iterator it = extensMoreLine.iterator();		

			if (it.hasNext()) {
				pacDataCallMor = ((PacDataCallMore)it.next());		
				detailForDataElt.get_GRPR13_Groupe_Value().get_GRCONT_Groupe_Value().get_GRCONTR_Groupe_Value().
					set_SCONT_Value(pacDataCallMor.getControlType ().toString());
				detailForDataElt.get_GRPR13_Groupe_Value().get_GRCONT_Groupe_Value().
					set_VCONT_Value(pacDataCallMor.getControlValue ().toString());	
				// The update target is split as two characters of file code, two of record code,
				// and the rest as item name; "AB12XYZ" gives "AB", "12" and "XYZ". With exactly
				// four characters the item name is the name passed in.
				if (pacDataCallMor.getUpdateTarget().trim().length() > 0) {
					String uptTarget = pacDataCallMor.getUpdateTarget().trim();	
					if (_currentDataUnionDescription != null && !dataForRedefines && uptTarget.trim().length() == 0 ) {
						uptTarget = redefines;
					}
					dataForRedefines = false;
					detailForDataElt.get_GRPR13_Groupe_Value().get_GRCOFIM3_Groupe_Value().set_COFIM_Value(uptTarget.substring(0,2));
					if (pacDataCallMor.getUpdateTarget().trim().length() > 3) {
						detailForDataElt.get_GRPR13_Groupe_Value().get_GRCOFIM3_Groupe_Value().set_NUENM_Value(uptTarget.substring(2,4));
						if (pacDataCallMor.getUpdateTarget().trim().length() > 4) {
							detailForDataElt.get_GRPR13_Groupe_Value().get_GRCOFIM3_Groupe_Value().set_CORUM_Value(uptTarget.substring(4, uptTarget.length()));
						} else if (name != null) {
							detailForDataElt.get_GRPR13_Groupe_Value().get_GRCOFIM3_Groupe_Value().set_CORUM_Value(name);	
						}
					}					
				}
			}
		}
	}
}
