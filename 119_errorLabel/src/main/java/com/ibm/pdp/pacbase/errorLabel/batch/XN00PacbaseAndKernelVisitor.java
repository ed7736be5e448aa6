/*
 * Walks a Pacbase error-label generation model and builds a list of W300 error-label records,
 * which getLibelLines returns. doSwitch is the single entry point. It registers each radical
 * entity with the links service, then routes the object by its EMF package and classifier ID to a
 * case method, and the case methods recurse through doSwitch over data units, data calls, segments
 * and data elements. The error-label entity must be visited first, because it sets
 * generationEntryPoint and the C1/C2 option, and then a library, because later records take its
 * name. Shared fields carry the current segment name, libraries, flags and line counters between
 * calls, and the record list is never cleared.
 */
package com.ibm.pdp.pacbase.errorLabel.batch;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.DataCallImpl;
import com.ibm.pdp.mdl.pacbase.PacClassControlValues;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationOptionValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacLVPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacPresenceCheck;
import com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacTextLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacTextSection;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.converter.PacTextConverter;
import com.ibm.pdp.mdl.pacbase.converter.PacTextConverter.PacTextLineCommonModel;
import com.ibm.pdp.mdl.pacbase.impl.PacDLineImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGLineImpl;
import com.ibm.pdp.pacbase.errorLabel.PacErrorLabelUtil;
import com.ibm.pdp.pacbase.errorLabel.model.W300;
import com.ibm.pdp.pacbase.errorLabel.model.W300.GRLITAC.GRLIER;
import com.ibm.pdp.pacbase.errorLabel.model.W300.GRXUTPR;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.trace.PTTraceManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class XN00PacbaseAndKernelVisitor {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + "5725-H03\n" +
			"(C) Copyright Example Corp. 2010, 2019.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * EMF package singletons; doSwitch compares an EClass's container against them to choose
	 * between the Pacbase dispatcher and the Kernel dispatcher.
	 */
	protected static final PacbasePackage modelPackagePB = PacbasePackage.eINSTANCE;
	protected static final KernelPackage modelPackageKernel = KernelPackage.eINSTANCE;
	
	/**
	 * Every record produced by the traversal, in the order written; getLibelLines returns it as is
	 * and nothing clears it.
	 */
	private List<W300> libelLines = new ArrayList<W300>();

	/**
	 * Library whose name fills APPLI in every record; it is set by the first PacLibrary visited
	 * and never replaced afterwards.
	 */
	private PacLibrary currentGenerateLibrary;

	/**
	 * Library of the entity being processed, passed with currentGenerateLibrary to
	 * PacErrorLabelUtil.ConvertLabel; data units, segments, elements and program lookups reassign
	 * it, and program lookups restore it afterwards.
	 */
	private PacLibrary currentLibrary;
	
	/**
	 * The PacErrorLabel visited by casePacErrorLabel; used as the root for entity searches and for
	 * the project lookup in caseDataAggregate, and cast back to PacErrorLabel to fetch default
	 * labels.
	 */
	private RadicalEntity generationEntryPoint;
	

	/**
	 * Entity name written into GRENTITE for segment, element and documentation records; a segment
	 * reached through a call from inside another segment keeps the enclosing segment's name.
	 */
	public String currentNameDataAggregate;

	/**
	 * Data unit visited last; writeA700LibErrPgm puts its name in COFIC for U-line records.
	 */
	public DataUnit currentDataUnit;

	/**
	 * Record for the element or local field visited most recently; caseDataCall passes it to
	 * prep2LineForDataElement as the template for type 2 to 5 records, and DLineCorub copies it
	 * for D-line records.
	 */
	private W300 libelLineForDataElement;

	/**
	 * Set by the Pacbase extension of a data call when that extension carries a class control,
	 * presence check, S or D line, or invalid-value control; caseDataCall resets it before and
	 * after each call.
	 */
	private boolean writeLine = false;

	/**
	 * Whether libelLineForDataElement is already in libelLines; it stops caseDataElement,
	 * DLineCorub and prep2LineForDataElement from adding the element record twice.
	 */
	private boolean writeDataElementLine = false;

	/**
	 * Current depth of nested segment visits; zero means the segment was reached directly, and
	 * caseDataAggregate stops descending past five levels.
	 */
	private int numberOfdataAggregate;

	/**
	 * Class-control string forms compared with the string form of PacClassControlValues; _9, _B
	 * and _Z lead to a type-4 record with default key 4Z, and the _A, _L and _U constants below
	 * lead to key 4A.
	 */
	public static final String CLASS_NON_ALPHABETIC9 = "_9";

	public static final String CLASS_NON_ALPHABETICB = "_B";

	public static final String CLASS_NON_ALPHABETICZ = "_Z";
	
	public static final String CLASS_NON_NUMERICA = "_A";

	public static final String CLASS_NON_NUMERICL = "_L";
	
	public static final String CLASS_NON_NUMERICU = "_U";

	/**
	 * Presence-check values: either of the first two in any slot of a PacPresenceCheck yields a
	 * type-2 record, and the third yields a type-3 record.
	 */
	public static final PacPresenceCheckValues INVALID_ABSENCE = PacPresenceCheckValues._O_LITERAL;

	public static final PacPresenceCheckValues INVALID_ABSENCE2 = PacPresenceCheckValues._P_LITERAL;

	public static final PacPresenceCheckValues INVALID_PRESENCE = PacPresenceCheckValues._I_LITERAL;

	/**
	 * Control types of PacDataCallMore lines that VerifyType accepts; the first matching more line
	 * of a call produces one type-5 record.
	 */
	public static final String INVALID_VALUE_Equal = "=";

	public static final String INVALID_VALUE_E = "E";

	public static final String INVALID_VALUE_P = "P";

	public static final String INVALID_VALUE_Inf = "<";

	public static final String INVALID_VALUE_Sup = ">";

	public static final String INVALID_VALUE_T = "T";

	/**
	 * Generation options set by casePacErrorLabel, never both true; C2 enables documentation
	 * records, D-line records and writing the segment header after its fields.
	 */
	private boolean selectedC1Opt = false;
	private boolean selectedC2Opt = false;
	/**
	 * Line number of the documentation section being written; it comes from currentNuLigForDoc,
	 * which keeps increasing, so each matching text section takes the next number across the whole
	 * run.
	 */
	private int nulig = 0;

	private int currentNuLigForDoc = 0;

	/**
	 * Number for the next C2 comment record of an element, starting from 1; caseDataElement resets
	 * it.
	 */
	private int nuligCESeg = 1;

	/**
	 * Line number for segment-level D-line records; it is reset for each segment and incremented
	 * before use, so the first record is 001.
	 */
	private int nuligSeg = 0;

	/**
	 * Counter used by prepEnteteForNiemeLigne; caseDataCall sets it to zero before writing each
	 * element's extra records.
	 */
	private int nuligComm = 0;

	/**
	 * Rubric number of the current field within the top-level segment, printed as three digits in
	 * GRNUERRR; every element and local field except GRPR, ENPR and ERUT increments it, whether or
	 * not a record is written.
	 */
	private int nurub = 0;
	

	private ArrayList<W300> listComment;

	private boolean isAfterDLine=false;

	/**
	 * Links service given to the constructor; it receives each radical entity visited and each
	 * text used, and is passed to entity searches.
	 */
	private PacbaseLinksEntitiesService ples;
	
	/**
	 * Set just before visiting a call whose definition is a segment, so caseDataAggregate keeps
	 * currentNameDataAggregate; caseDataAggregate and the description loop clear it.
	 */
	private boolean segmentCalled = false;
	
	/**
	 * Only the links service is injected; the libraries, entry point and option arrive later
	 * through doSwitch.
	 */
	public XN00PacbaseAndKernelVisitor(PacbaseLinksEntitiesService ples){
		this.ples = ples;
	}
		
	public void doSwitch (EObject theEObject) {
		doSwitch(theEObject.eClass(), theEObject);
	}


	/**
	 * Registers radical entities before dispatching; an object whose class belongs to neither the
	 * Pacbase package nor the Kernel package is ignored without any trace.
	 */
	protected void doSwitch (EClass theEClass, EObject theEObject) {
		if (theEObject instanceof RadicalEntity) {
			ples.registerReference((RadicalEntity) theEObject);
		}
		if (theEClass.eContainer() == modelPackagePB){
			doSwitchPB(theEClass.getClassifierID(), theEObject);
		} else if (theEClass.eContainer() == modelPackageKernel){
			doSwitchKernel(theEClass.getClassifierID(), theEObject);
		}
	}

	/**
	 * Maps kernel classifier IDs to case methods; IDs 2 and 36 both go to caseDataUnit, 43 is
	 * accepted and skipped, and any other ID is only traced, and only when the engine trace level
	 * is above zero.
	 */
	protected void doSwitchKernel (int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 18: {
				DataAggregateDescription kernelObject = (DataAggregateDescription)theEObject;
				caseDataAggregateDescription(	kernelObject );
				break;
			}
			case 33: {
				DataElementDescription kernelObject = (DataElementDescription)theEObject;
				caseDataElementDescription(	kernelObject );
				break;
			}
			case 44: {
				DataElement kernelObject = (DataElement)theEObject;
				caseDataElement(	kernelObject );
				break;
			}
			case 45: {
				DataAggregate kernelObject = (DataAggregate)theEObject;
				caseDataAggregate(	kernelObject );
				break;
			}
			case 35: {
				DataUnionDescription kernelObject = (DataUnionDescription)theEObject;
				caseDataUnionDescription(	kernelObject );
				break;
			}
			case 2: {
				DataUnit kernelObject = (DataUnit)theEObject;
				caseDataUnit(	kernelObject );
				break;
			}
			case 36: {
				DataUnit kernelObject = (DataUnit)theEObject;
				caseDataUnit(	kernelObject );
				break;
			}
			case 37: {
				DataCall kernelObject = (DataCall)theEObject;
				caseDataCall(	kernelObject );
				break;
			}
			// Known kernel class that needs no processing
			case 43:
				break;
			default: {
				PTTraceManager traceManager = PTTraceManager.getInstance();
				int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); 
				if (engineTraceLevel > 0) {
					String message = "Kernel case not defined: " + theEObject.getClass().toString() + " " + new Date();
					traceManager.trace(XN00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
				}				
				break;
			}
		}
		
	}
	public void caseDataUnionDescription(DataUnionDescription dud) {
		// Only the first redefining component is visited; when it calls a segment, segmentCalled
		// makes that segment's fields report under the enclosing segment's name.
		Iterator<DataComponent> itdud = dud.getRedefines().iterator();
		DataComponent dc = itdud.next();
		if (dc instanceof DataCall) {
			DataDefinition dcdef = ((DataCall) dc).getDataDefinition();
			if (dcdef instanceof DataAggregate) {
				segmentCalled = true;
			}
		}
		doSwitch(dc);
	}

	public void caseDataUnit(DataUnit kDataUnit) {
		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); 
		if (engineTraceLevel > 0) {
			String message = "caseDataUnit: " + kDataUnit.getName() + " - "	+ kDataUnit.getLabel()+ " " + new Date();
			traceManager.trace(XN00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
		}				

		currentDataUnit = kDataUnit;

		W300 libelLineForDataStruct = new W300();
		String commentOfDataUnit = null;
		// The Pacbase extension is optional; without it there is no comment, and currentLibrary
		// keeps its previous value.
		PacDataUnit pdu = PacErrorLabelUtil.GetPacDataUnit(kDataUnit);
		if (pdu != null) {
			commentOfDataUnit = pdu.getComments();
			currentLibrary = pdu.getGenerationParameter();
		}
		// currentGenerateLibrary must already be set by casePacLibrary; APPLI always names the
		// generation library, while currentLibrary only steers label conversion.
		libelLineForDataStruct.set_APPLI_Value(currentGenerateLibrary.getName());
		libelLineForDataStruct.set_TYPEN_Value("A");
		libelLineForDataStruct.set_GRENTITE_Value(kDataUnit.getName());
		libelLineForDataStruct.get_GRNULI8_Groupe_Value().set_NULIG_Value("000");
		GRLIER lier = libelLineForDataStruct.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
		lier.set_LIERR_Value(PacErrorLabelUtil.ConvertLabel(kDataUnit.getLabel(), currentLibrary,
				currentGenerateLibrary));
		libelLines.add(libelLineForDataStruct);
		if (engineTraceLevel > 0) {
			String message = "caseDataUnit: " + kDataUnit.getName() + " "+ new Date();
			traceManager.trace(XN00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
		}				

		// A comment starting with " E" names up to two programs whose U lines are added
		if (commentOfDataUnit != null && commentOfDataUnit.trim().length() > 0
				&& commentOfDataUnit.startsWith(" E")) {
			// Columns 2 to 7 hold the first program name and column 8 onward holds the second; "
			// EPGM001PGM002" gives PGM001 and PGM002, while a comment of eight characters or fewer
			// yields one name taken from column 2 to the end.
			String nameOfpgm1 = commentOfDataUnit.substring(2).trim();
			if (commentOfDataUnit.length() > 8) {
				nameOfpgm1 = commentOfDataUnit.substring(2, 8).trim();
			}
			generate_UT_linesFromPgm(nameOfpgm1);
			if (commentOfDataUnit.length() > 8) {
				String nameOfpgm2 = commentOfDataUnit.substring(8).trim();
				generate_UT_linesFromPgm(nameOfpgm2);
			}
		}
		for (Iterator iDataCall = kDataUnit.getComponents().iterator(); iDataCall
				.hasNext(); ) {
			DataCallImpl aDataCall = (DataCallImpl) iDataCall.next();
			doSwitch(aDataCall);
		}
	}

	private void generate_UT_linesFromPgm(String nameOfPgm) {
		// Looks the name up as a program, then as a macro; a name found as neither yields no
		// records.
		RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, nameOfPgm,
				"pacprogram", ples);
		if (obj == null) {
			obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, nameOfPgm, "pacmacro", ples);
		}
		// The found entity's library replaces currentLibrary only while its U lines are converted,
		// and is restored afterwards so the data unit's components see the unit's own library.
		PacLibrary saveLib = currentLibrary;

		if (obj instanceof PacStructuredLanguageEntity) {
			PacStructuredLanguageEntity psle = (PacStructuredLanguageEntity) obj;
			currentLibrary = psle.getGenerationParameter();
			// prepLineForPgm drains the iterator itself, so this loop body runs at most once.
			for (Iterator GELinesPgm = psle.getGELines().iterator(); GELinesPgm.hasNext();) {
				prepLineForPgm(GELinesPgm);
			}
		}

		currentLibrary = saveLib;
	}

	/**
	 * Evaluates the Pacbase extension first so that writeLine is known before the element is
	 * visited. It then visits the called definition or local description, and finally, if
	 * writeLine still holds, emits the extra type 2 to 5 records from the element record built
	 * during the visit.
	 */
	public void caseDataCall(DataCall kDataCall) {
		// Reset so that a flag left by a previous call or by a nested segment does not carry into
		// this call.
		writeLine = false;

		PacDataCall pacdac = PacErrorLabelUtil.GetPacDataCall(kDataCall);
		PacLogicalViewCall pacLVcall = null;
		if (pacdac != null){
			doSwitch(pacdac);
		} else{
			pacLVcall = PacErrorLabelUtil.GetPacLogicalViewCall(kDataCall);
			if (pacLVcall != null){
				doSwitch(pacLVcall);
			}				
		}	
			
		// A definition takes precedence over a description; both definition branches dispatch the
		// same way, and the element branch only adds tracing.
		if (kDataCall.getDataDefinition() != null) {
			if ((kDataCall.getDataDefinition() instanceof DataElement)) {
				PTTraceManager traceManager = PTTraceManager.getInstance();
				int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); 
				if (engineTraceLevel > 0) {
					String message = " caseDataCall - DataElement: " + kDataCall.getDataDefinition().getName() 
							+ " - " + kDataCall.getDataDefinition().getLabel() + " " + new Date();
					traceManager.trace(XN00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
				}				
				
				doSwitch(kDataCall.getDataDefinition());
			} else {
				doSwitch(kDataCall.getDataDefinition());
			}
		} else if (kDataCall.getDataDescription() != null) {
			doSwitch(kDataCall.getDataDescription());
		}
		
		if (writeLine) {
			if (pacdac != null){
				Iterator<EObject> GELinesDeb = pacdac.getGELines().iterator(); 
				Iterator<EObject> moreLinesDeb = pacdac.getMoreLines().iterator() ;
				nuligComm = 0;
				listComment =new ArrayList<W300>() ;
				isAfterDLine=false;
				// The class control is passed in its string form so that it can be matched against
				// the CLASS_ constants.
				prep2LineForDataElement(pacdac.getClassControl().toString(), pacdac.getPresenceCheck(), null,
						GELinesDeb, moreLinesDeb, libelLineForDataElement);
				writeLine = false;
				if(isAfterDLine) libelLines.addAll(listComment);
				
			} else if (pacLVcall != null){
				Iterator<EObject> GELinesDeb = pacLVcall.getGELines().iterator(); 
				Iterator<EObject> moreLinesDeb = pacLVcall.getMoreLines().iterator() ;
				nuligComm = 0;
				listComment =new ArrayList<W300>() ;
				isAfterDLine=false;
				// A logical view call has no class control and no PacPresenceCheck; instead, its
				// presence string is compared with "_O", "_P" and "_I".
				prep2LineForDataElement(null, null, pacLVcall.getPresence().toString(),
						GELinesDeb, moreLinesDeb, libelLineForDataElement);
				writeLine = false;
				if(isAfterDLine) libelLines.addAll(listComment);
			}
			
		}
	}

	/**
	 * Sets the depth to zero so the segment is treated as top level: its name becomes current and
	 * rubric numbering restarts.
	 */
	public void casePacSegmentCall(PacSegmentCall pPacSegmentCall) {
		numberOfdataAggregate = 0;
		DataAggregate aDataAggregate = pPacSegmentCall.getSegment();
		doSwitch(aDataAggregate);
	}

	/**
	 * Sets writeLine when the class control is not _None, or when any presence slot holds one of
	 * the three checked values. It then visits the GE lines and more lines, each of which may also
	 * set the flag; this method never clears it.
	 */
	public void casePacDataCall(PacDataCall pPacDataCall) {
		PacClassControlValues controlClass = pPacDataCall.getClassControl();
		if (!String.valueOf(controlClass).equals("_None"))
			writeLine = true;

		PacPresenceCheck presenceCheck = pPacDataCall.getPresenceCheck();
		if (presenceCheck != null) {
			writeLine = writeLine
					|| VerifyPresenceCheck(presenceCheck, INVALID_ABSENCE)
					|| VerifyPresenceCheck(presenceCheck, INVALID_ABSENCE2)
					|| VerifyPresenceCheck(presenceCheck, INVALID_PRESENCE);
		}

		Iterator<?> geLines = pPacDataCall.getGELines().iterator();
		if (geLines != null) {
			while (geLines.hasNext())
				doSwitch((EObject) geLines.next());
		}
		Iterator<?> moreLines = pPacDataCall.getMoreLines().iterator();
		if (moreLines != null) {
			while (moreLines.hasNext())
				doSwitch((EObject) moreLines.next());
		}

	}

	/**
	 * For a logical view call, only the O and P presence values set writeLine.
	 */
	public void casePacLogicalViewCall(PacLogicalViewCall pPacLVCall) {
		PacLVPresenceCheckValues presenceCheck = pPacLVCall.getPresence();
		if(presenceCheck!=null){
			writeLine = writeLine ||
				presenceCheck== PacLVPresenceCheckValues._O_LITERAL || presenceCheck == PacLVPresenceCheckValues._P_LITERAL;
		}
		
	}

	/**
	 * A more line whose control type VerifyType accepts forces the element's records to be
	 * written.
	 */
	public void casePacDataCallMore(PacDataCallMore pPacDataCallMore) {
		String typeDCMore = pPacDataCallMore.getControlType();
		if (VerifyType(typeDCMore)) {
			writeLine = true;
		}		
	}

	/**
	 * An S or D GE line on the call forces the element's records to be written.
	 */
	public void casePacGLineImpl(PacGLineImpl pPacGLineMore) {
		String lineType = pPacGLineMore.getLineType();
		if (VerifyLineType(lineType)) {
			writeLine = true;
		}		
	}
	
	/**
	 * Only the first library visited becomes the generation library, but every library visited
	 * adds a header record with its own label. A label longer than 30 characters also puts its
	 * tail in LIER30; a 36-character label sends characters 30 to 35 there.
	 */
	private void casePacLibrary (PacLibrary aPacLibrary) {
		if (currentGenerateLibrary == null) {
			currentGenerateLibrary = aPacLibrary;
		}

		W300 libelLineForDataStruct = new W300();
		libelLineForDataStruct.set_APPLI_Value(currentGenerateLibrary.getName());
		libelLineForDataStruct.set_GRNULI8_Value("000");
		GRLIER lier = libelLineForDataStruct.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
		lier.set_LIERR_Value(aPacLibrary.getLabel());
		if (aPacLibrary.getLabel().length() > 30){
			lier.set_LIER30_Value(aPacLibrary.getLabel().substring(30));
		}
		libelLines.add(libelLineForDataStruct);
	}


	
	
	/**
	 * Writes the segment header and, in C2, the segment's D-line records, then visits the
	 * segment's description one level deeper. Outside C2, the header is added before the fields,
	 * and only for a top-level segment not reached through segmentCalled. In C2, it is added after
	 * the fields, once the depth is back to zero.
	 */
	public void caseDataAggregate(DataAggregate kDataAggregate) {
		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); 
		if (engineTraceLevel > 0) {
			String message = "caseDataAggregate " + kDataAggregate.getName() + " - " + kDataAggregate.getLabel() + " " + new Date();
			traceManager.trace(XN00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
		}				
		nuligSeg = 0;

		// Rubric numbering restarts only for a top-level segment, so the fields of nested segments
		// continue the parent's numbering.
		if (numberOfdataAggregate == 0)
			nurub = 0;

		PacDataAggregate pacdag = PacErrorLabelUtil.GetPacDataAggregate(kDataAggregate);

		// generationEntryPoint must already be set, by visiting the error label first, before any
		// segment is processed.
		currentLibrary = PacbaseModelService.getInstance().searchForGenerationParameter(kDataAggregate, generationEntryPoint.getProject());

		W300 libelLineForDataAggregate = new W300();
		libelLineForDataAggregate.set_APPLI_Value(currentGenerateLibrary.getName());
		libelLineForDataAggregate.set_TYPEN_Value("A");
		
		// A nested segment reached through a call keeps the enclosing name; segmentCalled is
		// consumed here.
		if (!segmentCalled || numberOfdataAggregate == 0){
			currentNameDataAggregate = kDataAggregate.getName();
			segmentCalled = false;
		}
		
		libelLineForDataAggregate.set_GRENTITE_Value(currentNameDataAggregate);
		libelLineForDataAggregate.set_GRNULI8_Value("000");
		if (engineTraceLevel > 0) {
			String message =  "caseDataAggregateDescription: " + kDataAggregate.getName() + " " + new Date();
			traceManager.trace(XN00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
		}		
		libelLineForDataAggregate.get_GRLITAC_Groupe_Value().set_GRLIER_Value(PacErrorLabelUtil.ConvertLabel(kDataAggregate
				.getLabel(), currentLibrary, currentGenerateLibrary));
		
		if (!isC2option() && !segmentCalled && numberOfdataAggregate == 0) {
			libelLines.add(libelLineForDataAggregate);
		} 
		// C2 only: a D line longer than one character that starts with 0 or 1 pulls documentation
		// text, and any other D line becomes a segment-level record numbered by nuligSeg.
		if (isC2option() && !pacdag.getGELines().isEmpty()) {
				for (Iterator<?> geLines = pacdag.getGELines().iterator(); geLines != null
				&& geLines.hasNext();) {
					PacGLine geLine = (PacGLine) geLines.next();
					if (String.valueOf(geLine.getLineType()).equals("D") && geLine.getDescription().length() > 1) {
						String descript1 = geLine.getDescription().substring(0, 1);
						if ((descript1.equals("0") || descript1.equals("1"))) {

							writeA700LibErrDoc(geLine.getDescription());

						} else {
							writeA700LibErrSeg(geLine.getDescription());
						}
					}
				}
			}
		
		// The depth is raised before the test, so descriptions are followed while the new depth is
		// 1 to 5, and a sixth nested level contributes no fields.
		numberOfdataAggregate++;
		
		// Nested segment calls are only followed up to five levels deep
		if (numberOfdataAggregate < 6){
			doSwitch(kDataAggregate.getDataDescription());
		}
		numberOfdataAggregate--;
				
		if (isC2option() && numberOfdataAggregate == 0) {
			libelLines.add(libelLineForDataAggregate);
		} 
		
	}

	/**
	 * GRPR, ENPR and ERUT groups are skipped entirely, and their fields are not counted. A FILLER
	 * group's components are not visited, so its fields get no rubric number, but segmentCalled is
	 * still set and cleared for each of them.
	 */
	public void caseDataAggregateDescription(DataAggregateDescription kDataAggregateDescription) {
		if ((kDataAggregateDescription.getName().equals("GRPR"))
				|| (kDataAggregateDescription.getName().equals("ENPR"))
				|| (kDataAggregateDescription.getName().equals("ERUT"))) {
			return;
		}
		boolean inFiller = kDataAggregateDescription.getName().equals("FILLER");

		for (Iterator<DataComponent> dataElementsOfSegment = kDataAggregateDescription
				.getComponents().iterator(); dataElementsOfSegment.hasNext();) {
			EObject da = (EObject) dataElementsOfSegment.next();
			if (da instanceof DataCall) {
				DataCall dc = (DataCall) da;
				EObject dcdef = dc.getDataDefinition();
				if (dcdef instanceof DataAggregate) {
					segmentCalled = true;
				}
			}
			if (!inFiller)
				doSwitch(da);
			// Cleared after each component so that only the call which set it is affected.
			if (segmentCalled) segmentCalled = false;
		}

	}


	/**
	 * Counts the rubric and, when writeLine or C2 holds, builds the element record; outside C2 the
	 * record is added at once, and in C2 it is added later. It then writes the D-line records of
	 * each element returned by GetAllDataElementsForDlines, numbered continuously.
	 */
	public void caseDataElement(DataElement kDataElement) {
		if (!kDataElement.getName().equals("GRPR") && !kDataElement.getName().equals("ENPR")
				&& !kDataElement.getName().equals("ERUT")) {
			nurub++;
		}

		// Outside C2, records are written only when the call's extension set writeLine; the rubric
		// number was still counted above.
		if (!writeLine && !isC2option()) {
			return;
		}
		
		
		PacDataElement pacde = PacErrorLabelUtil.GetPacDataElement(kDataElement);
		currentLibrary = pacde.getGenerationParameter();
		
		// Comment records of this element start again from 001.
		nuligCESeg = 1;
		
		writeDataElementLine = false;
		libelLineForDataElement = new W300();

		libelLineForDataElement.set_APPLI_Value(currentGenerateLibrary.getName());
		libelLineForDataElement.set_TYPEN_Value("A");
		libelLineForDataElement.set_GRENTITE_Value(currentNameDataAggregate);

		GRXUTPR xutpr = libelLineForDataElement.get_GRXUTPR_Groupe_Value();
		// Pads nurub to three digits: 7 gives "0007" and then "007"; a value above 999 keeps only
		// its last three digits, so 1234 prints as "234".
		String lig = "000" + nurub;
		String nuligR = lig.substring(lig.length() - 3);
		xutpr.set_GRNUERRR_Value(nuligR);
		libelLineForDataElement.set_GRNULI8_Value("000");
		        
		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); 
		if (engineTraceLevel > 0) {
			String message = "caseDataElement: " +  kDataElement.getName() + " " + new Date();
			traceManager.trace(XN00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
		}				

		GRLIER lier = libelLineForDataElement.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();

		// A blank element label falls back to the parent element's label, converted with the
		// parent's own library; with no parent, LIER30 stays unset.
		if (kDataElement.getLabel().trim().length() > 0) {
			lier.set_LIER30_Value(PacErrorLabelUtil.ConvertLabel(kDataElement.getLabel(), currentLibrary,
					currentGenerateLibrary));
		} else {
			PacDataElementDescription pacded = PacErrorLabelUtil.GetPacDataElementDescription(kDataElement);
			if (pacded.getParent() != null) {
				DataElement parentDataElement = pacded.getParent();
				lier.set_LIER30_Value(PacErrorLabelUtil.ConvertLabel(parentDataElement.getLabel(),
						PacErrorLabelUtil.GetPacDataElement(parentDataElement)
								.getGenerationParameter(), currentGenerateLibrary));
			}
		}
		// The record is added here only outside C2; in C2, DLineCorub adds it before the first
		// D-line record, or prep2LineForDataElement adds it when writeLine held, otherwise the
		// element has no record.
		if (writeLine && !isC2option()) {
			libelLines.add(libelLineForDataElement);
			writeDataElementLine = true;
		}
		
		int nuligDRub = 0;
		// nuligDRub is passed through all elements so that their D-line records share one
		// numbering.
		List<DataElement> allDEtoIterate = PacErrorLabelUtil.GetAllDataElementsForDlines(kDataElement, generationEntryPoint, ples); 
		Iterator<DataElement> itde = allDEtoIterate.iterator();
		while(itde.hasNext()){
			DataElement currentDE = itde.next();
			nuligDRub = writeAllDlines(currentDE, nuligDRub);
		}
			
	}
	
	/**
	 * Handles a local field of a segment description. It is counted like an element, FILLER
	 * included, and written only when writeLine holds. It keeps currentLibrary from the enclosing
	 * segment and has no D lines or parent-label fallback.
	 */
	public void caseDataElementDescription(DataElementDescription kDataElementDescription) {
		if ((kDataElementDescription.getName().equals("GRPR"))
				|| (kDataElementDescription.getName().equals("ENPR"))
				|| (kDataElementDescription.getName().equals("ERUT"))) {
			return;
		}
		nurub++;

		if (!"FILLER".equals(kDataElementDescription.getName()) && writeLine) {
			libelLineForDataElement = new W300();
			
			libelLineForDataElement.set_APPLI_Value(currentGenerateLibrary.getName());
			libelLineForDataElement.set_TYPEN_Value("A");
			libelLineForDataElement.set_GRENTITE_Value(currentNameDataAggregate);
	
			GRXUTPR xutpr = libelLineForDataElement.get_GRXUTPR_Groupe_Value();
			String lig = "000" + nurub;
			String nuligR = lig.substring(lig.length() - 3);
			xutpr.set_GRNUERRR_Value(nuligR);
			libelLineForDataElement.set_GRNULI8_Value("000");
			 
			GRLIER lier = libelLineForDataElement.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
				
				// A blank label leaves LIER30 unset, but the record is still added.
				if (kDataElementDescription.getLabel().trim().length() > 0) {
					lier.set_LIER30_Value(PacErrorLabelUtil.ConvertLabel(kDataElementDescription.getLabel(), currentLibrary,
							currentGenerateLibrary));
				}
				libelLines.add(libelLineForDataElement);
			
		}
	}
	
	
	/**
	 * Maps Pacbase classifier IDs to case methods; IDs 3 and 61 both go to casePacDataCallMore,
	 * and unknown IDs are only traced.
	 */
	protected void doSwitchPB (int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 31: {
				PacLibrary pacbaseObject = (PacLibrary)theEObject;
				casePacLibrary(	pacbaseObject );
				break;
			}
			case 3: {
				PacDataCallMore pacbaseObject = (PacDataCallMore)theEObject;
				casePacDataCallMore(	pacbaseObject );
				break;
			}
			case 61: {
				PacDataCallMore pacbaseObject = (PacDataCallMore)theEObject;
				casePacDataCallMore(	pacbaseObject );
				break;
			}
			case 12: {
				PacGLineImpl pacbaseObject = (PacGLineImpl)theEObject;
				casePacGLineImpl(	pacbaseObject );
				break;
			}
			case 59: {
				PacDataCall pacbaseObject = (PacDataCall)theEObject;
				casePacDataCall(	pacbaseObject );
				break;
			}
			case 98: {
				PacLogicalViewCall pacbaseObject = (PacLogicalViewCall)theEObject;
				casePacLogicalViewCall(	pacbaseObject );
				break;
			}
			case 113: {
				PacErrorLabel pacbaseObject = (PacErrorLabel)theEObject;
				casePacErrorLabel(	pacbaseObject );
				break;
			}
			
			default: {
				PTTraceManager traceManager = PTTraceManager.getInstance();
				int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); 
				if (engineTraceLevel > 0) {
					String message = "Pacbase case not defined: " + theEObject.getClass().toString() + " " + new Date();
					traceManager.trace(XN00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
				}				
				break;
			}
		}
		
	}


	/**
	 * Must run before any data is visited, because it supplies the search root and the source of
	 * default labels. An option other than C1 or C2 leaves both flags as they were.
	 */
	private void casePacErrorLabel(PacErrorLabel currentErrorLabel) {
		generationEntryPoint = currentErrorLabel;
		
		
		if (((Object) currentErrorLabel.getGenerationOption()).equals( PacErrorLabelGenerationOptionValues._C1_LITERAL) ) {
			selectedC1Opt = true;
			selectedC2Opt = false;
		} else if (((Object) currentErrorLabel.getGenerationOption()).equals( PacErrorLabelGenerationOptionValues._C2_LITERAL) ) {
			selectedC2Opt = true;
			selectedC1Opt = false;
		}

	}




	/**
	 * Returns the field itself, so records added by later traversal steps appear in the list
	 * already returned.
	 */
	public List<W300> getLibelLines() {
		return libelLines;
	}

	/**
	 * Only U lines of the program or macro produce records; all other line types are ignored.
	 */
	private void prepLineForPgm(Iterator pgmGELine) {
		while (pgmGELine.hasNext()) {
			PacGLine pacGLine = (PacGLine) pgmGELine.next();
			if (String.valueOf(pacGLine.getLineType()).equals("U")) {
				writeA700LibErrPgm(pacGLine.getDescription());
			}
		}

	}

	/**
	 * Emits the extra records for one element from its GE lines, class control, presence and
	 * more-line settings, then makes sure the element record itself is in the list. S lines
	 * starting with 2, 3, 4 or 5 are written as given and suppress the default-labelled record of
	 * the same type built below.
	 */
	private void prep2LineForDataElement(String classControlValue, PacPresenceCheck presenceCheckValue,
			String presenceValue, Iterator extensGELine,
			Iterator extensMoreLine, W300 libelLineForDataElement) {
				PacGLine pacGLine = null;
				boolean label2 = false;
				boolean label3 = false;
				boolean label4 = false;
				boolean label5 = false;

				if (extensGELine != null) {
					while (extensGELine.hasNext()) {
						pacGLine = (PacGLine) extensGELine.next();
						String lineType = pacGLine.getLineType();
						boolean lineTypeYes = VerifyLineType(lineType);

						// Only S or D lines longer than four characters count; column 0 holds the
						// error type and column 2 the gravity.
						if (lineTypeYes && pacGLine.getDescription().length() > 4) {
							char descript1 = pacGLine.getDescription().charAt(0);
							char graer = pacGLine.getDescription().charAt(2);

							// In C2, a D line starting with 0 or 1 whose column 2 is blank or T
							// pulls documentation text. A D line whose column 2 is C, E, W or
							// blank becomes a numbered comment record, so a line starting with 0
							// or 1 with a blank column 2 does both.
							if (isC2option() && lineType.equals("D")) {
								char txtOrComm = pacGLine.getDescription().charAt(2);
								if ((descript1 == '0' || descript1 == '1') 
										&& (txtOrComm == ' ' || txtOrComm == 'T')  ) {
									writeA700LibErrDoc(pacGLine.getDescription());
								}

								if (txtOrComm != 'T' && (graer == 'C' || graer == 'E' || graer == 'W' || graer == ' ') ) {
									writeA700CommOnLibErrCESeg(pacGLine.getDescription());
								}
							}

							// S lines are written in every option, with line number 000.
							if (lineType.equals("S")) {
								writeA700LibErrCESeg(pacGLine.getDescription());
								if (descript1 == '2') {
									label2 = true;
								}
								if (descript1 == '3') {
									label3 = true;
								}
								if (descript1 == '4') {
									label4 = true;
								}
								if (descript1 == '5') {
									label5 = true;
								}
							}
							
						}
					}

				}

				// Type-4 default record for the class control, unless an S line of type 4 replaced
				// it; the record copies the element record and takes its label from the error
				// label's key 4Z or 4A.
				if (classControlValue != null && !label4) {
					if (CLASS_NON_ALPHABETIC9.equals(classControlValue)
							|| CLASS_NON_ALPHABETICZ.equals(classControlValue)
							|| CLASS_NON_ALPHABETICB.equals(classControlValue)) {
						W300 libelLine2ForDataElement = prepEnteteForNiemeLigne(libelLineForDataElement, "4");
						libelLine2ForDataElement.set_GRNULI8_Value("000");
						GRLIER lier = libelLine2ForDataElement.get_GRLITAC_Groupe_Value()
								.get_GRLIER_Groupe_Value();
						lier.set_LIERR_Value(PacErrorLabelUtil.GetErrorLabelForKey("4Z",
								(PacErrorLabel) generationEntryPoint));
						libelLines.add(libelLine2ForDataElement);
					}

					if (CLASS_NON_NUMERICA.equals(classControlValue)
							|| CLASS_NON_NUMERICL.equals(classControlValue) 
							|| CLASS_NON_NUMERICU.equals(classControlValue) ) {
						W300 libelLine2ForDataElement = prepEnteteForNiemeLigne(libelLineForDataElement, "4");
						libelLine2ForDataElement.set_GRNULI8_Value("000");
						GRLIER lier = libelLine2ForDataElement.get_GRLITAC_Groupe_Value()
								.get_GRLIER_Groupe_Value();
						lier.set_LIERR_Value(PacErrorLabelUtil.GetErrorLabelForKey("4A",
								(PacErrorLabel) generationEntryPoint));
						libelLines.add(libelLine2ForDataElement);
					}
				}

				// Presence records need either a PacPresenceCheck or a logical-view presence
				// string.
				if (!(presenceCheckValue == null && presenceValue == null)) {
					if (!label2) {
						boolean presenceCheckYes = VerifyPresenceCheck(presenceCheckValue,
								INVALID_ABSENCE)
								|| "_O".equals(presenceValue);
						boolean presenceCheck2Yes = VerifyPresenceCheck(presenceCheckValue,
								INVALID_ABSENCE2)
								|| "_P".equals(presenceValue);
						if (presenceCheckYes || presenceCheck2Yes) {
							W300 libelLine2ForDataElement = prepEnteteForNiemeLigne(libelLineForDataElement,
									"2");
							GRLIER lier = libelLine2ForDataElement.get_GRLITAC_Groupe_Value()
									.get_GRLIER_Groupe_Value();
							libelLine2ForDataElement.set_GRNULI8_Value("000");
							// prepEnteteForNiemeLigne sets gravity E; when the P value is present
							// but O is not, C replaces it.
							if (presenceCheck2Yes && !presenceCheckYes) {
								libelLine2ForDataElement.set_GRGRAER_Value("C");
							}
							lier.set_LIERR_Value(PacErrorLabelUtil.GetErrorLabelForKey("2",
									(PacErrorLabel) generationEntryPoint));
							libelLines.add(libelLine2ForDataElement);
						}
					}

					if (!label3) {
						boolean absenceCheckYes = VerifyPresenceCheck(presenceCheckValue,
								INVALID_PRESENCE)
								|| "_I".equals(presenceValue);
						if (absenceCheckYes) {
							W300 libelLine2ForDataElement = prepEnteteForNiemeLigne(libelLineForDataElement,
									"3");
							libelLine2ForDataElement.set_GRNULI8_Value("000");
							GRLIER lier = libelLine2ForDataElement.get_GRLITAC_Groupe_Value()
									.get_GRLIER_Groupe_Value();
							lier.set_LIERR_Value(PacErrorLabelUtil.GetErrorLabelForKey("3",
									(PacErrorLabel) generationEntryPoint));
							libelLines.add(libelLine2ForDataElement);
						}
					}
				}

				// At most one type-5 record is written: the loop stops at the first more line
				// whose control type VerifyType accepts.
				if (!label5) {
				PacDataCallMore pacDataCallMor = null;
				boolean invalidValueWrite = false;
				if (extensMoreLine != null) {
					while (extensMoreLine.hasNext() && !invalidValueWrite) {
						pacDataCallMor = (PacDataCallMore) extensMoreLine.next();
						String controlType = pacDataCallMor.getControlType();
						boolean controlTypeYes = VerifyType(controlType);
						if (controlTypeYes) {
							W300 libelLine2ForDataElement = prepEnteteForNiemeLigne(libelLineForDataElement,
									"5");

							libelLine2ForDataElement.set_GRNULI8_Value("000");
							GRLIER lier = libelLine2ForDataElement.get_GRLITAC_Groupe_Value()
									.get_GRLIER_Groupe_Value();
							lier.set_LIERR_Value(PacErrorLabelUtil.GetErrorLabelForKey("5",
									(PacErrorLabel) generationEntryPoint));
							libelLines.add(libelLine2ForDataElement);
							invalidValueWrite = true;
						}
					}
				}}
				// Adds the element record if it is not yet in the list; when it is added here, it
				// comes after the type 2 to 5 records written above.
				if (!writeDataElementLine) {
					libelLines.add(libelLineForDataElement);
					writeDataElementLine = true;
				}
			}
		
	/**
	 * Builds a C2 comment record from a D line: type from column 0, gravity from column 2, text
	 * from column 4, rubric from nurub and line number from nuligCESeg. For "2 E Missing value",
	 * the type is 2, the gravity E and the label "Missing value".
	 */
	private void writeA700CommOnLibErrCESeg(String GELineDescription) {
		W300 libelLineForCESeg = new W300();
		libelLineForCESeg.set_APPLI_Value(currentGenerateLibrary.getName());
		libelLineForCESeg.set_TYPEN_Value("A");
		libelLineForCESeg.set_GRENTITE_Value(currentNameDataAggregate);
		String liga = "000" + nurub;
		String nuligrub = liga.substring(liga.length() - 3);
		libelLineForCESeg.get_GRXUTPR_Groupe_Value().set_GRNUERRR_Value(nuligrub);
		libelLineForCESeg.set_TYERR_Value(GELineDescription.substring(0, 1));
		String lig = "000" + nuligCESeg;
		String nuligS = lig.substring(lig.length() - 3);
		libelLineForCESeg.set_GRNULI8_Value(nuligS);
		nuligCESeg++;
		libelLineForCESeg.get_GRGRAER_Groupe_Value().set_SAVED_Value(String.valueOf(GELineDescription.charAt(2)));
		libelLineForCESeg.get_GRLITAC_Groupe_Value().set_GRLIER_Value(GELineDescription.substring(4));
		libelLines.add(libelLineForCESeg);
	}
	
	/**
	 * Builds a new W300 from the element record's complete content, sets the error type and
	 * gravity E, and takes a line number from nuligComm; every caller in this class then sets the
	 * line number to 000.
	 */
	private W300 prepEnteteForNiemeLigne(W300 libelLineForDataElement, String tyErr) {
		W300 libelLine2ForDataElement = new W300(libelLineForDataElement.getCompleteContentForSegment());
		libelLine2ForDataElement.set_TYERR_Value(tyErr);
		String lig = "000" + nuligComm;
		String nuligS = lig.substring(lig.length() - 3);
		libelLine2ForDataElement.set_GRNULI8_Value(nuligS);
		nuligComm++;
		libelLine2ForDataElement.set_GRGRAER_Value("E");
		return libelLine2ForDataElement;
	}

	/**
	 * True when any of the six slots (creation, modification, deletion and types 4 to 6) equals
	 * the wanted value; a null check gives false.
	 */
	public static boolean VerifyPresenceCheck(PacPresenceCheck presence,
			PacPresenceCheckValues desiredValue) {
		if (!(presence == null)) {
			if ((presence.getInCreation() == desiredValue)
					|| (presence.getInModification() == desiredValue)
					|| (presence.getInDeletion() == desiredValue)
					|| (presence.getInType4() == desiredValue)
					|| (presence.getInType5() == desiredValue)
					|| (presence.getInType6() == desiredValue)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Accepts exactly E, =, <, >, T and P.
	 */
	private static boolean VerifyType(String type) {
		if (!(type.equals(INVALID_VALUE_E) || type.equals(INVALID_VALUE_Equal)
				|| type.equals(INVALID_VALUE_Inf)
				|| type.equals(INVALID_VALUE_Sup)
				|| type.equals(INVALID_VALUE_T) || type.equals(INVALID_VALUE_P))) {
			return false;
		}
		return true;
	}

	/**
	 * Compares from the literal side, so a null line type is rejected rather than failing.
	 */
	private static boolean VerifyLineType(String type) {
		if (!("S".equals(type) || "D".equals(type))) {
			return false;
		}
		return true;
	}
	
	public boolean isC1option() {
		return selectedC1Opt;
	}

	public boolean isC2option() {
		return selectedC2Opt;
	}
	
	/**
	 * Copies the lines of a text into documentation records. The text is found by its trimmed
	 * code; "**" selects every section, any other code selects only the section with that code,
	 * and "++" sections are always skipped. Each selected section takes the next value of
	 * currentNuLigForDoc as its line number, and its lines are numbered 00001, 00002 and so on in
	 * NUPAG.
	 */
	private void setErrorLabelDoc(W300 libelLineForDoc, String codText, String codParag, String lineType) {
		RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, codText
				.trim(), "pactext", ples);
		// An unknown text code writes nothing.
		if (obj == null)
			return;
		if (obj instanceof PacText) {
			PacText currentText = (PacText) obj;
			ples.registerReference(obj);
			for (Iterator sectionsCodeIterator = currentText.getSections()
					.iterator(); sectionsCodeIterator.hasNext();) {
				Object objSC = sectionsCodeIterator.next();
				if (objSC instanceof PacTextSection) {
					PacTextSection parag = (PacTextSection) objSC;

					if (parag.getSectionCode().equals("++")) {
						continue;
					}

					if (codParag.equals("**")
							|| parag.getSectionCode().equals(codParag)) {
						int nupag = 0;
						nulig = ++currentNuLigForDoc;
						for (Iterator linesParagIterator = PacTextConverter.CutSectionToLine(parag, currentText).iterator(); linesParagIterator.hasNext();) {
							PacTextLineCommonModel line = (PacTextLineCommonModel) linesParagIterator.next();

							// A new W300 is built for each line from the previous record's
							// content, so each list entry is a separate object.
							libelLineForDoc = new W300(libelLineForDoc.getCompleteContentForSegment());
							boolean lineNumeric = false;
							// A line whose trimmed text parses as a number is skipped, as is any
							// line of type D or F.
							try {
								Double.parseDouble(line.getLineText().trim());
								lineNumeric = true;
							} catch (NumberFormatException nfe) {
							}
							if ((!lineNumeric)
									&& !((Object) line.getLineType())
											.equals(PacTextLineTypeValues._D_LITERAL)
									&& !((Object) line.getLineType())
											.equals(PacTextLineTypeValues._F_LITERAL)) {

								{
									libelLineForDoc.set_TYERR_Value(lineType);

									String lig = "000" + nulig;
									String nuligS = lig.substring(lig.length() - 3);
									libelLineForDoc.set_GRNULI8_Value(nuligS);

									// nupag counts only the lines actually written, so skipped
									// lines leave no gaps.
									String str = "00000" + ++nupag;
									String nupagS = str.substring(str.length() - 5);
									String saved = " ";
									if (((Object) line.getLineType()).equals(PacTextLineTypeValues._NONE_LITERAL)) {
										saved = " ";
									} else if (((Object) line.getLineType()).equals(PacTextLineTypeValues._MINUS_LITERAL)) {
										saved = "-";
									} else if (((Object) line.getLineType()).equals(PacTextLineTypeValues._EQUAL_LITERAL)) {
										saved = "=";
									} else if (((Object) line.getLineType()).equals(PacTextLineTypeValues._PLUS_LITERAL)) {
										saved = "+";
									} else if (((Object) line.getLineType()).equals(PacTextLineTypeValues._STAR_LITERAL)) {
										saved = "*";
									} else if (((Object) line.getLineType()).equals(PacTextLineTypeValues._UNDER_LITERAL)) {
										saved = "_";
									} else {
										saved = String.valueOf(line.getLineType())
												.substring(1);
									}

									libelLineForDoc.set_NUPAG_Value(nupagS);
									libelLineForDoc.get_GRGRAER_Groupe_Value().set_SAVED_Value(saved);
									libelLineForDoc.get_GRLITAC_Groupe_Value().set_GRLIER_Value(line.getLineText());
									libelLines.add(libelLineForDoc);
								}
							}
						}
						currentNuLigForDoc = nulig;
					}
				}
			}
		}
	}

	/**
	 * Builds the documentation template for a D line and hands it to setErrorLabelDoc. The
	 * description holds the error type in column 0, the text code in columns 4 to 9 and the
	 * section code from column 10; "1   TXT001**" gives type 1, text TXT001 and every section.
	 */
	private void writeA700LibErrDoc(String GELineDescription) {
		W300 libelLineForDoc = new W300();

		libelLineForDoc.set_APPLI_Value(currentGenerateLibrary.getName());
		libelLineForDoc.set_TYPEN_Value("A");
		libelLineForDoc.set_GRENTITE_Value(currentNameDataAggregate);

		String lig = "000" + nurub;
		String nuligS = lig.substring(lig.length() - 3);
		libelLineForDoc.get_GRXUTPR_Groupe_Value().set_GRNUERRR_Value(nuligS);
		String lineType = GELineDescription.substring(0, 1);
		// Pads a short description to ten characters so the substring calls below cannot run past
		// its end.
		if (GELineDescription.length() < 10) {
			GELineDescription = String.format("%-10s", GELineDescription);
		}
		String codText = GELineDescription.substring(4, 10);
		String codParag = GELineDescription.substring(10);
		libelLineForDoc.set_TYERR_Value(lineType);
		setErrorLabelDoc(libelLineForDoc, codText, codParag, lineType);
	}

	/**
	 * Builds the U-line record for a data unit, keyed by the unit name in COFIC and UT in NUENR.
	 * Column 0 holds the error type, columns 1 to 3 the error number, column 4 the gravity and
	 * column 5 onward the label.
	 */
	private void writeA700LibErrPgm(String GELineDescription) {
		W300 libelLineForPgm = new W300();

		libelLineForPgm.set_APPLI_Value(currentGenerateLibrary.getName());
		libelLineForPgm.set_TYPEN_Value("A");
		libelLineForPgm.get_GRENTITE_Groupe_Value().set_COFIC_Value(currentDataUnit.getName());

		libelLineForPgm.get_GRENTITE_Groupe_Value().get_GRCOECR2_Groupe_Value().set_NUENR_Value("UT");
		libelLineForPgm.set_TYERR_Value(GELineDescription.substring(0, 1));
		libelLineForPgm.set_GRNULI8_Value("000");
		if (GELineDescription.length() > 4) {
			libelLineForPgm.get_GRXUTPR_Groupe_Value().set_GRNUERRR_Value(GELineDescription.substring(1, 4));
			libelLineForPgm.get_GRGRAER_Groupe_Value().set_SAVED_Value(GELineDescription.substring(4, 5));
			if (GELineDescription.length() > 5) {
				String desc = GELineDescription.substring(5);
				// When the trimmed description exceeds 31 characters, three spaces are inserted
				// after column 31: characters 5 to 31 are kept, then "   ", then the rest from
				// column 32, before the label is converted.
				if (GELineDescription.trim().length() > 31) {
					desc = GELineDescription.substring(5, 32).concat("   ")
							.concat(GELineDescription.substring(32));
				}
				desc = PacErrorLabelUtil.ConvertLabel(desc, currentLibrary, currentGenerateLibrary);
				
				libelLineForPgm.get_GRLITAC_Groupe_Value().set_GRLIER_Value(desc);
			}
		}

		libelLines.add(libelLineForPgm);
	}

	/**
	 * Builds a segment-level record from a segment D line in C2: the whole description becomes the
	 * label, with gravity E and a line number from nuligSeg.
	 */
	private void writeA700LibErrSeg(String GELineDescription) {
		W300 libelLineForSeg = new W300();

		libelLineForSeg.set_APPLI_Value(currentGenerateLibrary.getName());
		libelLineForSeg.set_TYPEN_Value("A");
		libelLineForSeg.set_GRENTITE_Value(currentNameDataAggregate);
		libelLineForSeg.get_GRGRAER_Groupe_Value().set_SAVED_Value("E");
		libelLineForSeg.get_GRLITAC_Groupe_Value().set_GRLIER_Value(GELineDescription);

		nuligSeg++;
		String lig = "000" + nuligSeg;
		String nuligS = lig.substring(lig.length() - 3);
		libelLineForSeg.set_GRNULI8_Value(nuligS);

		libelLines.add(libelLineForSeg);
	}

	/**
	 * Same layout as writeA700CommOnLibErrCESeg, but with line number 000 and no counter; used for
	 * S lines in every option.
	 */
	private void writeA700LibErrCESeg(String GELineDescription) {
		W300 libelLineForCESeg = new W300();
		libelLineForCESeg.set_APPLI_Value(currentGenerateLibrary.getName());
		libelLineForCESeg.set_TYPEN_Value("A");
		libelLineForCESeg.set_GRENTITE_Value(currentNameDataAggregate);
		String liga = "000" + nurub; 
		String nuligrub = liga.substring(liga.length() - 3);
		libelLineForCESeg.get_GRXUTPR_Groupe_Value().set_GRNUERRR_Value(nuligrub);
		libelLineForCESeg.set_TYERR_Value(GELineDescription.substring(0, 1));
		libelLineForCESeg.set_GRNULI8_Value("000");
		libelLineForCESeg.get_GRGRAER_Groupe_Value().set_SAVED_Value(String.valueOf(GELineDescription.charAt(2)));
		libelLineForCESeg.get_GRLITAC_Groupe_Value().set_GRLIER_Value(GELineDescription.substring(4));

		libelLines.add(libelLineForCESeg);
	}

	/**
	 * Switches currentLibrary to the element's own library before its D lines are converted, and
	 * returns the updated line counter.
	 */
	private int writeAllDlines(DataElement dataElement, int nuligDRub) {
		PacDataElement pacde = PacErrorLabelUtil.GetPacDataElement(dataElement);

		currentLibrary = pacde.getGenerationParameter();
		nuligDRub = DLineCorub(pacde.getDLines(), nuligDRub);
		return nuligDRub;
		

	}
	
	/**
	 * In C2 only, turns each D line of blank or D type into a type-1 record copied from the
	 * element record, adding the element record first if it is not yet in the list. Lines
	 * containing $on, $off, $ON or $OFF are skipped and take no number. The label is the converted
	 * allowed values followed by the converted description.
	 */
	private int DLineCorub(EList docRub, int nuligDRub) {
		for (int i = 0; i < docRub.size(); i++) {
			PacDLineImpl pPacDLine = (PacDLineImpl) docRub.get(i);

			if (isC2option()
					&& (pPacDLine.getLineType().trim().length() < 1 || pPacDLine
							.getLineType().equals("D"))) {
				
				if (!writeDataElementLine) {
					libelLines.add(libelLineForDataElement);
					writeDataElementLine = true;
				}
				
				if (!pPacDLine.getDescription().contains("$on") && !pPacDLine.getDescription().contains("$off")
				 && !pPacDLine.getDescription().contains("$ON") && !pPacDLine.getDescription().contains("$OFF")) {
					W300 libelLineForDLine;
					libelLineForDLine = new W300(libelLineForDataElement.getCompleteContentForSegment());
					libelLineForDLine.set_TYERR_Value("1");

					// The counter continues from the value passed in, so after two earlier D-line
					// records, the next element's first D line is numbered 003.
					nuligDRub++;
					String strRub = "000" + nuligDRub;
					String nuligDRubS = strRub.substring(strRub.length() - 3);
					libelLineForDLine.set_GRNULI8_Value(nuligDRubS);

					String lier = "";
					String allowedValSS = PacErrorLabelUtil.ConvertAllowedValue(pPacDLine.getAllowedValues(),
							currentLibrary, currentGenerateLibrary);

					String desc = PacErrorLabelUtil.ConvertLabel(pPacDLine.getDescription(),
							currentLibrary, currentGenerateLibrary);
					lier = allowedValSS.concat(desc);

					libelLineForDLine.get_GRLITAC_Groupe_Value().set_GRLIER_Value(lier);

					libelLines.add(libelLineForDLine);

				}
			}
		}
		return nuligDRub;

	}
	
	/**
	 * Strips trailing characters at or below the space character, control characters included; "AB
	 * " gives "AB", and an all-blank name gives an empty string.
	 */
	public static String trimRight(String name) {
		int end = name.length() - 1;
		char[] value = name.toCharArray();
		while ((end >= 0) && (value[end] <= ' ')) {
			end--;
		}
		return new String(value, 0, end + 1);
	}	
}
