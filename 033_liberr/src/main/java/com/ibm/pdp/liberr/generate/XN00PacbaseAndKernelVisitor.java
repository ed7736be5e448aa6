/*
 * Walks an EMF model of data units, segments and data elements and turns their labels, checks and
 * documentation lines into W300 error-label records collected in libelLines. doSwitch routes each
 * object by the identity of its EClass's package and its classifier ID to a case method.
 * caseDataUnit visits a unit's calls, and caseDataAggregate and caseDataAggregateDescription
 * descend through segments. caseDataCall dispatches a call's PacDataCall first, so
 * casePacDataCall, casePacDataCallMore and casePacGLineImpl can set writeLine before
 * caseDataElement builds the element record; prep2LineForDataElement then adds numbered check
 * records whose texts come from a properties file, while setErrorLabelDoc, DLineCorub and the
 * writeA700 methods add documentation and anomaly records. All of this runs on instance fields
 * (current names, line counters, written flags), so records depend on visit order, and the label
 * file and options must be set through the package-private setters before visiting.
 */
package com.ibm.pdp.liberr.generate;

import com.ibm.pdp.pacbase.errorLabel.model.W300;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataComponentExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.kernel.impl.DataCallImpl;
import com.ibm.pdp.mdl.pacbase.PacClassControlValues;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacPresenceCheck;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacTextLine;
import com.ibm.pdp.mdl.pacbase.PacTextLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacTextSection;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacDLineImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGLineImpl;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.trace.PTTraceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.PropertyResourceBundle;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * Visitor to generate W300 LIBELERREUR rules 
 * for Pacbase and Kernel models which needs to convert strings of labels 
 * into W300 LIBELERREUR strings
 * 
 */
public class XN00PacbaseAndKernelVisitor {
	
	/** Pacbase Switch parameter */
	protected static PacbasePackage modelPackagePB=PacbasePackage.eINSTANCE;
	/** Kernel Switch parameter */
	protected static KernelPackage modelPackageKernel=KernelPackage.eINSTANCE;

	/**
	 * Output of the whole visit: every W300 record built here is appended in visit order, and
	 * getLibelLines hands out this same list.
	 */
	private ArrayList <W300> libelLines = new ArrayList<W300>();
	/**
	 * Library code copied into the APPLI field of every record; casePacLibrary sets it only while
	 * it is still null, so the first library visited wins and records built before any library
	 * carry null.
	 */
	private String currentGenerateLibrary;
	/** current application */
	public String currentAppli;
	/** current segment */
	public String currentNameDataAggregate;
	/** current file */
	public DataUnit currentDataUnit;
	/**
	 * Aggregate most recently visited; setErrorLabelDoc searches texts relative to it only when no
	 * data unit has been visited.
	 */
	private DataAggregate currentDataAggregate;
	/** current DataElement line */
	private W300 libelLineForDataElement;
	/** current DataAggregate line */
	private W300 libelLineForDataAggregate;
	/**
	 * Set by casePacDataCall, casePacDataCallMore and casePacGLineImpl when a data call carries a
	 * check that needs error labels; caseDataCall clears it before and after each element, and
	 * caseDataElement reads it.
	 */
	private boolean writeLine=false;
	/**
	 * True once the current aggregate's header record is in libelLines; DLineCorub and the end of
	 * caseDataAggregate test it so the header is added at most once per aggregate in C2 mode.
	 */
	private boolean writeDataAggregateLine=false;
	/**
	 * True once libelLineForDataElement is in libelLines; caseDataElement clears it for each new
	 * element, and DLineCorub and prep2LineForDataElement test it before adding.
	 */
	private boolean writeDataElementLine=false;
	/**
	 * Nesting depth of caseDataAggregate calls; casePacSegmentCall resets it, and descent stops
	 * once it would pass 5.
	 */
	private int numberOfdataAggregate;
	
	/** Pacbase Error Class/type value */
	public static String CLASS_NON_ALPHABETIC9 = "_9";
	/** Pacbase Error Class/type value */
	public static String CLASS_NON_ALPHABETICB = "_B";
	/** Pacbase Error Class/type value */
	public static String CLASS_NON_ALPHABETICZ = "_Z";
	/** Pacbase Error Class/type value */
	public static String CLASS_NON_NUMERICA = "_A";
	/** Pacbase Error Class/type value */
	public static String CLASS_NON_NUMERICL = "_L";
	/** Pacbase Error Class/type value */
	public static String CLASS_NON_NUMERICU = "_U";
	/** Pacbase Error Class/type value */
	public static String INVALID_ABSENCE = "_O";
	/** Pacbase Error Class/type value */
	public static String INVALID_ABSENCE2 = "_P";
	/** Pacbase Error Class/type value */
	public static String INVALID_PRESENCE = "_I";
	/** Pacbase Error Class/type value */
	public static String INVALID_VALUE_Equal = "=";
	/** Pacbase Error Class/type value */
	public static String INVALID_VALUE_E = "E";
	/** Pacbase Error Class/type value */
	public static String INVALID_VALUE_P = "P";
	/** Pacbase Error Class/type value */
	public static String INVALID_VALUE_Inf = "<";
	/** Pacbase Error Class/type value */
	public static String INVALID_VALUE_Sup = ">";
	/** Pacbase Error Class/type value */
	public static String INVALID_VALUE_T = "T";
	
	/** Name of the label error file */
	private String LABELERRORFILE;
	/** Whether the label error file is a specific file */
	public boolean isSpecificErrorFile;
	
	/** option parameter value */
	public static String VALUE_S = "S";
	/** option parameter value */
	public static String VALUE_D = "D";
	
  	/**
  	 * Reset to 0 for each aggregate and raised by one for each element that caseDataElement builds
  	 * a record for.
  	 */
  	int i = 0;
  	
  	static final String _ZERO = new String("000");
  	
	/**
	 * trimRight uses only the first character of this string, a blank, as the highest character
	 * code it strips.
	 */
	static final String _BLANC = new String ( "                                     " ) ;
	
	 /** Generation Option */
	private boolean selectedC1Opt = false;
	/** Generation Option */
	private boolean selectedC2Opt= false;
	/** current Error W300 Line */
	private int nulig = 0; //library error W300 lines, must have a unique NULIG (line number)
	/** current W300 lines for Documentation */
	private int currentNuLigForDoc = 0;
	/** last W300 line number used for Documentation */
	private int currentNuLigForDocSave = 0;
	/** current Error W300 Line */
	private int nuligDRub = 0; //library error W300 lines, must have a unique NULIG (line number)
	/** current W300 SEG line */
	private int nuligCESeg = 1;
	/** current W300 SEG Line for writeA700LibErrSeg(String GELineDescription)*/
	private int nuligSeg = 0;
	/** current W300 Comment Line */
	private int nuligComm = 0; //library error W300 lines, must have a unique NULIG (line number)
	/** current W300 line */
	private int nurub = 0; //library error W300 lines, must have a unique NULIG (line number)
	/**
	 * Type-1 documentation records for the current element whose text was not found; recreated for
	 * each element in caseDataCall and appended to libelLines only if isAfterDLine is still true
	 * afterwards.
	 */
	private ArrayList<W300> listComment; //comment saved in case there is an error on Label 1
	private ArrayList<W300> listCommentOnLabel2;
	private ArrayList<W300> listCommentOnLabel3;
	private ArrayList<W300> listCommentOnLabel4;
	private ArrayList<W300> listCommentOnLabel5;
	/**
	 * Set true when setErrorLabelDoc queues a type-1 record in listComment and false when it
	 * writes a type-0 record, so the last kind seen decides whether listComment is flushed.
	 */
	private boolean isAfterDLine = false;
	private boolean commForLabel2=false;
	private boolean commForLabel3=false;
	private boolean commForLabel4=false;
	private boolean commForLabel5=false;
	/** Segment Called True or False */
	private boolean segmentCalled = false;
	/** Delimiter of Alphanumeric Fields */
	private String Delimiteur;
	
	/**
	 * Registry that receives every RadicalEntity passed to doSwitch and every PacText found by
	 * setErrorLabelDoc.
	 */
	private PacbaseLinksEntitiesService ples;

	
	
	/**
	 * Constructor
	 */
	public XN00PacbaseAndKernelVisitor(PacbaseLinksEntitiesService ples) {
		// Only the service is set here; the label file, the specific-file flag and the C1/C2
		// options come from the package-private setters and must be set before a visit.
		this.ples = ples;
	}
	
	/**
	 * Get radical entity
	 * @param fromRadicalEntity
	 * @param entityCodeToSearch
	 * @param entityTypeToSearch
	 * @return
	 */
	public static RadicalEntity SearchRadicalEntity(RadicalEntity fromRadicalEntity, String entityCodeToSearch, String entityTypeToSearch) {
		// The search is scoped to the project and package of the starting entity, so only entities
		// stored alongside it are found.
		String proj = fromRadicalEntity.getProject();
		String bib = fromRadicalEntity.getPackage();
		return PacbaseModelService.getInstance().searchRadicalEntity(proj, bib, entityCodeToSearch, entityTypeToSearch);
	}
	
	/**
	 * switch
	 * @param object
	 */
	public void doSwitch(EObject theEObject)
	{
		// Entry point: dispatch uses the object's runtime EClass, so each object is routed by its
		// own classifier ID.
		doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Switch
	 * @param theEClass
	 * @param theEObject
	 */
	protected void doSwitch(EClass theEClass, EObject theEObject)
	{
		// Every radical entity is registered before dispatch, including those whose package
		// matches neither branch below.
		if (theEObject instanceof RadicalEntity) {
			getPacLinksEntitiesService().registerReference((RadicalEntity)theEObject);
		}
		// The EClass's owning package is compared by identity with the two singletons; objects
		// from any other package are registered at most and otherwise ignored.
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
	 * To process a Kernel Object
	 * @param classifierID
	 * @param theEObject
	 */
	protected void doSwitchKernel(int classifierID, EObject theEObject)
	{

		// The literal IDs are matched directly against getClassifierID(), so they must agree with
		// the IDs KernelPackage assigns; IDs 2 and 36 both reach caseDataUnit.
		switch (classifierID) {

			case 37: {
				DataCall kernelObject = (DataCall)theEObject;
				caseDataCall(kernelObject);
				break;
			}

			case 2: {
				DataUnit kernelObject = (DataUnit)theEObject;
				caseDataUnit(kernelObject);
				break;
			}

			case 44: {
				DataElement kernelObject = (DataElement)theEObject;
				caseDataElement(kernelObject);
				break;
			}

			case 33: {
				DataElementDescription kernelObject = (DataElementDescription)theEObject;
				caseDataElementDescription(kernelObject);
				break;
			}

			case 18: {
				DataAggregateDescription kernelObject = (DataAggregateDescription)theEObject;
				caseDataAggregateDescription(kernelObject);
				break;
			}

			case 36: {
				DataUnit kernelObject = (DataUnit)theEObject;
				caseDataUnit(kernelObject);
				break;
			}

			case 45: {
				DataAggregate kernelObject = (DataAggregate)theEObject;
				caseDataAggregate(kernelObject);
				break;
			}

			case 43: {
				// ID 43 only prints a message to standard output; nothing is added to libelLines.
				System.out.println("FILLER non Traité: ");
				break;
			}

			default: {
				// Unhandled classifiers are dropped; they leave a trace only when the engine trace
				// level is above 0.
				PTTraceManager traceManager = PTTraceManager.getInstance();
				int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
				if (engineTraceLevel > 0) {
					String message = new StringBuilder().append("Kernel case not defined: ").append(theEObject.getClass().toString()).append(" ").append(new Date()).toString();
					traceManager.trace(XN00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
				}
			}
		}
	}
	
	
	/** 
	 * case object DataUnit
	 * @param kDataUnit
	 */
	public void caseDataUnit(DataUnit kDataUnit) {
	    PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
		if (engineTraceLevel > 0) {
			String message = new StringBuilder().append("caseDataUnit: ").append(kDataUnit.getName()).append(" - ").append(kDataUnit.getLabel()).append(" ").append(new Date()).toString();
			traceManager.trace(XN00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
		}
		// Kept for the rest of the visit: writeA700LibErrPgm builds its entity from this unit's
		// name and setErrorLabelDoc searches texts relative to it.
		currentDataUnit = kDataUnit;
		W300 libelLineForDataStruct = new W300();
		// Each extension is cast to PacDataUnit, and the last one seen supplies currentAppli and
		// the comment.
		Iterator extDU = kDataUnit.getExtensions().iterator();
		String commentOfDataUnit = null;
		while (extDU.hasNext()) {
			PacDataUnit pdu = (PacDataUnit) extDU.next();
			currentAppli = pdu.getGenerationParameter().getName();
			commentOfDataUnit = pdu.getComments();
		}	
		// Header record for the unit: library code, entity type A, the unit name, line number 000
		// and the unit's label.
		libelLineForDataStruct.set_APPLI_Value(currentGenerateLibrary);
		libelLineForDataStruct.set_TYPEN_Value("A");
		libelLineForDataStruct.set_GRENTITE_Value(kDataUnit.getName());
		libelLineForDataStruct.get_GRNULI8_Groupe_Value().set_NULIG_Value("000");
		W300.GRLITAC.GRLIER lier = libelLineForDataStruct.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
		lier.set_LIERR_Value(kDataUnit.getLabel());
		libelLines.add(libelLineForDataStruct);
		
		// inspect objects to create the W300 Error rule
		if (engineTraceLevel > 0) {
			String message = new StringBuilder().append("caseDataUnit: ").append(kDataUnit.getName()).append(" ").append(new Date()).toString();
			traceManager.trace(XN00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
		}
		
		// COMMENT PART
		if (commentOfDataUnit != null && commentOfDataUnit.trim().length() > 0 && commentOfDataUnit.startsWith(" E")) {
			String nameOfpgm1 = commentOfDataUnit.substring(2, Math.min(8, commentOfDataUnit.length()));
			RadicalEntity objbl1 = SearchRadicalEntity(currentDataUnit, nameOfpgm1,"pacprogram");
			if (objbl1 instanceof PacProgram) {
				PacProgram pgm1 = (PacProgram)objbl1;
				Iterator GELinesPgm1 = pgm1.getGELines().iterator();
				// Programs are searched in the unit's project and package, and a program with no
				// GE lines adds nothing.
				if (GELinesPgm1.hasNext()) {
					prepLineForPgm(GELinesPgm1);
				}
			}
			// The second code is read only when the comment is longer than 8 characters, and the
			// whole remainder from index 8 is used untrimmed.
			if (commentOfDataUnit.length()>8) {
				String nameOfpgm2 = commentOfDataUnit.substring(8);
				RadicalEntity objbl2 = SearchRadicalEntity(currentDataUnit, nameOfpgm2,"pacprogram");
				if (objbl2 instanceof PacProgram) {
					PacProgram pgm2 = (PacProgram)objbl2;
					Iterator GELinesPgm2 = pgm2.getGELines().iterator();
					if (GELinesPgm2.hasNext()) {
						prepLineForPgm(GELinesPgm2);
					}	
				}
			}
		}
		// Components are cast to DataCallImpl and each goes back through doSwitch, which reaches
		// caseDataCall for them.
		Iterator iDataCall = kDataUnit.getComponents().iterator();
		while (iDataCall.hasNext()) {
			DataCallImpl aDataCall = (DataCallImpl) iDataCall.next();
			doSwitch(aDataCall);
		}
	}
	
	/**
	 * case Object DataCall
	 * @param kDataCall
	 */
	public void caseDataCall(DataCall kDataCall) {
		// With a definition, elements get the check handling below and anything else, such as an
		// aggregate, is dispatched directly; without one, the data description is dispatched
		// instead.
		if (kDataCall.getDataDefinition() != null) {
			if (kDataCall.getDataDefinition() instanceof DataElement) {
			// inspect objects to create the W300 Error rule
				PTTraceManager traceManager = PTTraceManager.getInstance();
				int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
				if (engineTraceLevel > 0) {
					String message = new StringBuilder().append(" caseDataCall - DataElement: ").append(kDataCall.getDataDefinition().getName()).append(" - ").append(kDataCall.getDataDefinition().getLabel()).append(" ").append(new Date()).toString();
					traceManager.trace(XN00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
				}
				// Cleared so that a flag left by the previous element cannot trigger records for
				// this one.
				writeLine=false;			
				// A called element with no extensions is not visited at all, so it produces no
				// record.
				if (!kDataCall.getExtensions().isEmpty()) {
					Iterator<DataComponentExtension> extensionsDA= kDataCall.getExtensions().iterator();
					PacDataCall pacdac=null;
					// For each extension the PacDataCall is dispatched first so that writeLine
					// reflects its checks when the definition is then visited; caseDataElement
					// builds libelLineForDataElement only if writeLine or the C2 option is set.
					while (extensionsDA.hasNext()) {
						try {
						pacdac = (PacDataCall)extensionsDA.next();
						doSwitch(pacdac);
						} catch (Exception failedCast){}
						//   caseDataElement(type elementary) or caseDataAggregate(type group)
						doSwitch(kDataCall.getDataDefinition());
						if (writeLine){
							Iterator<EObject>GELinesDeb = pacdac.getGELines().iterator();
							Iterator<EObject>moreLinesDeb= pacdac.getMoreLines().iterator();
							// Per-element state is reset here: nuligComm restarts so the extra
							// check records number from 000, and the comment lists start empty.
							nuligComm=0;
							listComment = new ArrayList<W300>();
							listCommentOnLabel2 = new ArrayList<W300>();
							listCommentOnLabel3 = new ArrayList<W300>();
							listCommentOnLabel4 = new ArrayList<W300>();
							listCommentOnLabel5 = new ArrayList<W300>();
							isAfterDLine = false;
							prep2LineForDataElement(pacdac, GELinesDeb,moreLinesDeb,libelLineForDataElement);
							writeLine=false;
							// Type-1 records queued by setErrorLabelDoc are kept only if the last
							// documentation record handled was of type 1.
							if (isAfterDLine) {
								libelLines.addAll(listComment);
							}		
						}				
	 				}
					return;
				}	
			}	
			else {
				doSwitch(kDataCall.getDataDefinition());
			}
		}
		else if (kDataCall.getDataDescription() != null) {
			doSwitch(kDataCall.getDataDescription());
		}	
	}
	
	/** 
	 * case PacSegmentCall for SEG name
	 * @param pPacSegmentCall
	 */
	public void casePacSegmentCall(PacSegmentCall pPacSegmentCall) {
		// Depth restarts at 0, so a called segment gets the full nesting limit of
		// caseDataAggregate.
		numberOfdataAggregate = 0;
		DataAggregate aDataAggregate =  pPacSegmentCall.getSegment();
		doSwitch(aDataAggregate);
	}
	
	/**
	 * case object PacDataCall
	 * @param pPacDataCall
	 */
	public void casePacDataCall(PacDataCall pPacDataCall) {
		// Any class control other than _None marks the element for records.
		PacClassControlValues controlClass = pPacDataCall.getClassControl();
		if (!(String.valueOf(controlClass).equals("_None"))) { 	
			writeLine=true;
		}
		PacPresenceCheck presenceCheck = pPacDataCall.getPresenceCheck();
		// Absence checks _O or _P and the presence check _I, in any of the six presence modes,
		// also mark it.
		if (presenceCheck!=null) {
			if (verifyPresenceCheck(presenceCheck,INVALID_ABSENCE)) {
				writeLine=true;
			}
			if (verifyPresenceCheck(presenceCheck,INVALID_ABSENCE2)) {
				writeLine=true;
			}
			if (verifyPresenceCheck(presenceCheck,INVALID_PRESENCE)) {
				writeLine=true;
			}	
		}
		// GE lines of type S or D mark it through casePacGLineImpl; an item that is not a PacGLine
		// throws on the cast and is skipped.
		Iterator<EObject> geLines  = pPacDataCall.getGELines().iterator();
		if (geLines != null) {
			while (geLines.hasNext()) {
				try {
					PacGLine geLine = (PacGLine) geLines.next();
					doSwitch(geLine);
				} catch (Exception failedCast){}
			}
		}
		// Each more line goes through casePacDataCallMore, which marks the element for value-check
		// types; exceptions during that dispatch are swallowed.
		Iterator<EObject> moreLines= pPacDataCall.getMoreLines().iterator();
		if (moreLines != null) {	
			while (moreLines.hasNext()) {
			try {
					doSwitch(moreLines.next());
				} catch (Exception failedCast){}
			}
			return;
		}
	}
	
	/**
	 * Get more informations about DataCall
	 * @param  pPacDataCallMore
	 */
	public void casePacDataCallMore(PacDataCallMore pPacDataCallMore) {
		// Control types E, =, <, >, T and P count as value checks.
		String typeDCMore= pPacDataCallMore.getControlType();
		if (verifyType(typeDCMore)) {
			writeLine=true;
		}
	}
	
	/**
	 * Get more informations about GLine
	 * @param  pPacGLineMore
	 */
	public void casePacGLineImpl(PacGLineImpl pPacGLineMore) {
		// Line types S and D count; the same test filters GE lines in prep2LineForDataElement.
		String lineType = pPacGLineMore.getLineType();
		if (verifyLineType(lineType)) {
			writeLine=true;
		}
	}
	
	/**
	 * case Object PacLibrary
	 * @param aPacLibrary
	 */
	private void casePacLibrary(PacLibrary aPacLibrary) {
		// Only the first library visited fixes the library code, while each library still
		// refreshes the delimiter and adds its own header.
		if (currentGenerateLibrary == null) {
			currentGenerateLibrary = aPacLibrary.getName();
		}
		// DLineCorub replaces this delimiter with a blank in allowed values.
		Delimiteur=aPacLibrary.getAlphanumericDelimiter();
		W300 libelLineForDataStruct = new W300();
		libelLineForDataStruct.set_APPLI_Value(currentGenerateLibrary);
		// This header has no entity type or entity code, only library code, line number 000 and
		// the library label.
		libelLineForDataStruct.set_GRNULI8_Value("000");
		W300.GRLITAC.GRLIER lier = libelLineForDataStruct.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
		lier.set_LIERR_Value(aPacLibrary.getLabel());
		libelLines.add(libelLineForDataStruct);
	}
	
	/**
	 * case Object DataAggregate
	 * @param kDataAggregate
	 */
	public void caseDataAggregate(DataAggregate kDataAggregate) {
		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
		if (engineTraceLevel > 0) {
			String message = new StringBuilder().append("caseDataAggregate ").append(kDataAggregate.getName()).append(" - ").append(kDataAggregate.getLabel()).append(" ").append(new Date()).toString();
			traceManager.trace(XN00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
		}
		// The enclosing aggregate's header and its written flag are saved because the fields below
		// are overwritten for this aggregate and restored at the end when it is nested.
		W300 outerAggregateLine = libelLineForDataAggregate;
		boolean outerAggregateLineWritten = writeDataAggregateLine;
		// Segment line numbers and element numbers restart for each aggregate, nested ones
		// included, and nurub is not restored afterwards.
		nuligSeg=0;
		nurub=0;
		writeDataAggregateLine=false;
		libelLineForDataAggregate = new W300();
		i=0;
		libelLineForDataAggregate.set_APPLI_Value(currentGenerateLibrary);
		libelLineForDataAggregate.set_TYPEN_Value("A");
		// When the enclosing description calls a segment, records keep the enclosing segment's
		// name as entity.
		if (!segmentCalled) {
		currentNameDataAggregate=kDataAggregate.getName();
		}
		libelLineForDataAggregate.set_GRENTITE_Value(currentNameDataAggregate);
		libelLineForDataAggregate.set_GRNULI8_Value("000");
		if (engineTraceLevel > 0) {
			String message = new StringBuilder().append("caseDataAggregateDescription: ").append(kDataAggregate.getName()).append(" ").append(new Date()).toString();
			traceManager.trace(XN00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
		}
		libelLineForDataAggregate.get_GRLITAC_Groupe_Value().set_GRLIER_Value(kDataAggregate.getLabel());	
		// Without C2 the header is added at once unless this aggregate was reached as a called
		// segment; with C2 it is held back until DLineCorub or the end of this method needs it.
		if (!(getSelectedC2Option())&&(!(segmentCalled))) {
			libelLines.add(libelLineForDataAggregate);		
		} 
		// In C2 mode, D-type GE lines of the aggregate become records: a first character other
		// than 0 or 1 gives a segment anomaly line, 0 or 1 a documentation line built from a text;
		// lines too short for the substring throw and are skipped by the catch.
		if (getSelectedC2Option()){
			Iterator<RadicalEntityExtension> extensionsDA= kDataAggregate.getExtensions().iterator();
			PacDataAggregate pacdag=null;
			while (extensionsDA.hasNext()) {
				try {
					pacdag = (PacDataAggregate)extensionsDA.next();
					if (!pacdag.getGELines().isEmpty()) {
						Iterator<EObject> geLines  = pacdag.getGELines().iterator();
						if (geLines != null) {	
							while (geLines.hasNext()) {
								try {
									PacGLine geLine = (PacGLine) geLines.next();
									String descript1 = geLine.getDescription().substring(0, 1);
									if (String.valueOf(geLine.getLineType()).equals("D")) {
										if (!descript1.equals("0")&&(!descript1.equals("1"))) {
											writeA700LibErrSeg(geLine.getDescription());
										}
										else {
											writeA700LibErrDoc(geLine.getDescription());
										}		
									}
								} catch (Exception failedCast){}
							}
						}
					}	
				} catch (Exception failedCast){}
			}
		}
		currentDataAggregate = kDataAggregate;
		
		// Depth counts this call while its description is visited; an aggregate nested inside five
		// others reaches 6, so its description is skipped and only a trace is printed.
		numberOfdataAggregate++;
		if (numberOfdataAggregate < 6) {
			doSwitch(kDataAggregate.getDataDescription());
		} else {
			printTrace(new StringBuilder("caseDataAggregate ").append(kDataAggregate.getName()).append(" - ").append(kDataAggregate.getLabel()).append(" : Level > 5").toString()) ;
		}
		numberOfdataAggregate--;
		
		// In C2 mode a header that nothing triggered is still added here, after the records of its
		// elements.
		if (getSelectedC2Option() && !writeDataAggregateLine) {
			libelLines.add(libelLineForDataAggregate); 
			writeDataAggregateLine=true;
		} 
		// A nested aggregate hands the enclosing segment's header and its state back.
		if (numberOfdataAggregate > 0) {
			libelLineForDataAggregate = outerAggregateLine;
			writeDataAggregateLine = outerAggregateLineWritten;
		}
	}

	/**
	 * case Object DataAggregateDescription
	 * @param kDataAggregateDescription
	 */
	public void caseDataAggregateDescription(DataAggregateDescription kDataAggregateDescription) {
		// The flag is reset for each description and stays true for the remaining components once
		// one component calls an aggregate.
		segmentCalled = false;
		// Descriptions named GRPR, ENPR or ERUT are skipped together with all their components.
		if (kDataAggregateDescription.getName().equals("GRPR")||(kDataAggregateDescription.getName().equals("ENPR"))||(kDataAggregateDescription.getName().equals("ERUT"))) {
			return;
		}
		
		Iterator<DataComponent> dataElementsOfSegment = kDataAggregateDescription.getComponents().iterator();
		while (dataElementsOfSegment.hasNext()) {
			EObject da = dataElementsOfSegment.next();
			if (da instanceof DataCall) {
				DataCall dc = (DataCall)da;
				EObject dcdef = dc.getDataDefinition();
				if (dcdef instanceof DataAggregate) {
					segmentCalled = true;
				}
			}
			// Every component is dispatched, whether or not it calls an aggregate.
			doSwitch(da);
		}
	}
	
	/**
	 * case Object DataElement
	 * @param kDataElement
	 */
	public void caseDataElement(DataElement kDataElement) {
		// Records are built only for elements whose call carries checks, or for every element in
		// C2 mode.
		if ((writeLine||((getSelectedC2Option())))) {
			// Per-element counters and flags start over, so comment lines from
			// writeA700CommOnLibErrCESeg number from 001 again.
			nuligCESeg=1;
			writeDataElementLine=false;
			libelLineForDataElement = new W300();
			i=i+1;
			libelLineForDataElement.set_APPLI_Value(currentGenerateLibrary);
			libelLineForDataElement.set_TYPEN_Value("A");
			libelLineForDataElement.set_GRENTITE_Value(currentNameDataAggregate);
			W300.GRXUTPR xutpr = libelLineForDataElement.get_GRXUTPR_Groupe_Value();
			// GRPR, ENPR and ERUT do not take an element number; caseDataElementDescription
			// applies the same rule.
			if (!(kDataElement.getName().equals("GRPR")||(kDataElement.getName().equals("ENPR"))||(kDataElement.getName().equals("ERUT")))) {
				nurub=nurub+1;
			}
			// Zero-pads and keeps the last three digits: nurub 7 gives "0007", then "007"; 1234
			// would give "234".
			String lig= "000".concat(String.valueOf(nurub));
			String nuligR = lig.substring(lig.length() - 3);
			xutpr.set_GRNUERRR_Value(nuligR);
			libelLineForDataElement.set_GRNULI8_Value("000");
			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
			if (engineTraceLevel > 0) {
				String message = new StringBuilder().append("caseDataElement: ").append(kDataElement.getName()).append(" ").append(new Date()).toString();
				traceManager.trace(XN00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
			}
					
			W300.GRLITAC.GRLIER lier = libelLineForDataElement.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
			// A blank label falls back to the label of the parent element named by the last
			// PacDataElementDescription extension; with no parent the label stays unset.
			if (kDataElement.getLabel().trim().length() > 0) {
				lier.set_LIER30_Value(kDataElement.getLabel());
			} else {
				PacDataElementDescription pacded=null;
				Iterator extensionsP = kDataElement.getDataDescription().getExtensions().iterator();
				while (extensionsP.hasNext()) {
				  pacded = (PacDataElementDescription)extensionsP.next();
				}
				
				if (pacded.getParent() != null) {
					DataElement parentDataElement = pacded.getParent();
					lier.set_LIER30_Value(parentDataElement.getLabel());			
				}
			}
			
			EList docRub;
			PacDataElement pacdedParEle;
			PacDataElement pacdedFilEle;
			
			// Without C2 the element record goes out now; in C2 mode it is added by DLineCorub or
			// at the end of prep2LineForDataElement, and not at all if neither reaches that point.
			if (writeLine && !getSelectedC2Option()) {
				libelLines.add(libelLineForDataElement);
				writeDataElementLine=true;
			}
		
			PacDataElementDescription pacded=null;
			Iterator extensions = kDataElement.getDataDescription().getExtensions().iterator();
			Iterator<RadicalEntityExtension> extensionsPar= null;
			while (extensions.hasNext()) {
				pacded = (PacDataElementDescription)extensions.next();
			}
			extensionsPar = null;
			pacdedParEle=null;
			pacdedFilEle=null;
			docRub = null;
			// nuligDRub is the documentation counter that setErrorLabelDoc also advances for
			// type-1 records of this element.
			nuligDRub=0;
			int nuligDRubF=0;
			// For an element with a parent, the element's own D-lines are numbered first and the
			// parent's continue the count: two own lines take 001 and 002, the parent's first
			// takes 003. Without a parent only the element's own extensions are read.
			if (pacded.getParent() != null) {
				DataElement parentDataElement = pacded.getParent();
				extensionsPar = (parentDataElement).getExtensions().iterator();
				Iterator<RadicalEntityExtension> extensionsFil= null;
				extensionsFil = kDataElement.getExtensions().iterator();
				while (extensionsFil.hasNext()) {
					pacdedFilEle = (PacDataElement)extensionsFil.next();
					EList docRubF = pacdedFilEle.getDLines();
					nuligDRubF = DLineCorub(docRubF,nuligDRubF);
					nuligDRub=nuligDRubF;
				}
			} else {
				extensionsPar = kDataElement.getExtensions().iterator();	
			}
			while (extensionsPar.hasNext()) {
				pacdedParEle = (PacDataElement)extensionsPar.next();
				docRub = pacdedParEle.getDLines();
				nuligDRub = DLineCorub(docRub,nuligDRub);
			}
		}
	}
	
	/**
	 * case Object DataElementDescription
	 * @param kDataElementDescription
	 */
	public void caseDataElementDescription(DataElementDescription kDataElementDescription) {
		// Elements reached by description rather than by a DataElement definition still advance
		// the element number, except the three reserved names.
		if (!(kDataElementDescription.getName().equals("GRPR")||(kDataElementDescription.getName().equals("ENPR"))||(kDataElementDescription.getName().equals("ERUT")))) {
			nurub=nurub+1;		
		}
	}
		 
	
	/**
	 * To process a Pacbase Object
	 * @param classifierID
	 * @param theEObject
	 */
	protected void doSwitchPB(int classifierID, EObject theEObject)
	{
		// IDs 3 and PAC_DATA_CALL_MORE both lead to casePacDataCallMore.
		switch (classifierID) {
	
			case PacbasePackage.PAC_DATA_CALL: {
				PacDataCall pacbaseObject = (PacDataCall)theEObject;
				casePacDataCall(pacbaseObject);
				break;
			}
	
			case PacbasePackage.PAC_LIBRARY: {
				PacLibrary pacbaseObject = (PacLibrary)theEObject;
				casePacLibrary(pacbaseObject);
				break;
			}
	
			case 3: {
				PacDataCallMore pacbaseObject = (PacDataCallMore)theEObject;
				casePacDataCallMore(pacbaseObject);
				break;
			}
	
			case PacbasePackage.PAC_DATA_CALL_MORE: {
				PacDataCallMore pacbaseObject = (PacDataCallMore)theEObject;
				casePacDataCallMore(pacbaseObject);
				break;
			}
	
			// GE lines must be PacGLineImpl instances; anything else fails this cast, which
			// casePacDataCall swallows.
			case PacbasePackage.PAC_GLINE: {
				PacGLineImpl pacbaseObject = (PacGLineImpl)theEObject;
				casePacGLineImpl(pacbaseObject);
				break;
			}

			default: {
				PTTraceManager traceManager = PTTraceManager.getInstance();
				int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
				if (engineTraceLevel > 0) {
					String message = new StringBuilder().append("Pacbase case not defined: ").append(theEObject.getClass().toString()).append(" ").append(new Date()).toString();
					traceManager.trace(XN00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
				}
			}
		}
	}
	
	/**
	 * get libelLine
	 * @return
	 */
	public List getLibelLines() {
		// Returns the field itself, so later visits keep appending to the list a caller already
		// holds.
		return libelLines;
	}
	
	/**
	 * get PacbaseLinksEntitiesService
	 * @return get PacbaseLinksEntitiesService
	 */
	private PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		return ples;
	}
	
	/** 
	 * case pacgline with lineType U
	 * @param pgmGELine
	 */
	private void prepLineForPgm(Iterator pgmGELine) {
		// Only U-type lines of the program become records; the iterator is consumed.
		while (pgmGELine.hasNext()) {
			PacGLine pacGLine = (PacGLine) pgmGELine.next();
			if (String.valueOf(pacGLine.getLineType()).equals("U")) {
				writeA700LibErrPgm(pacGLine.getDescription());
			}
		}	
	}
	
	/** 
	 * case DataElement with anomaly
	 * @param pacdac
	 * @param extensGELine
	 * @param extensMoreLine
	 * @param libelLineForDataElement
	 */
	private void prep2LineForDataElement(PacDataCall pacdac, Iterator extensGELine, Iterator extensMoreLine, W300 libelLineForDataElement){
		PacGLine pacGLine = null;
		boolean presenceCheckYes= false;
		boolean label2= false;
		boolean label3= false;
		boolean absenceCheckYes= false;
		boolean controlTypeYes= false;
		boolean label4= false;
		boolean label5= false;
		boolean lineTypeYes = false;
		String lineType;
		String controlType;
		
		// Each GE description needs at least four characters: character 0 is the label number, 2
		// the text or comment marker and 3 the error grade; shorter descriptions throw here.
		if (extensGELine != null) {
			while (extensGELine.hasNext()) {
				pacGLine = (PacGLine) extensGELine.next(); 
				lineType= pacGLine.getLineType();
				lineTypeYes = verifyLineType(lineType);
				String descript1 = pacGLine.getDescription().substring(0, 1);
				String graer = pacGLine.getDescription().substring(3,4);
				String txtorcomm = pacGLine.getDescription().substring(2,3);
				if (lineTypeYes) {
					// In C2 mode one D line can yield both a documentation record and a comment
					// record, for example a description whose first four characters are 0, blank,
					// blank, C.
					if (getSelectedC2Option()&&lineType.equals("D")) {
						if ((descript1.equals("0")||descript1.equals("1"))&&(txtorcomm.equals(" ")||(txtorcomm.equals("T")))) { 
								writeA700LibErrDoc(pacGLine.getDescription());							
						}
						if ((!txtorcomm.equals("T"))&&((graer.equals("C")||graer.equals("E")||graer.equals("W")||graer.equals(" ")))) {
							writeA700CommOnLibErrCESeg(pacGLine.getDescription());
						}  
					}
					// An S line graded C, E or W is written as an explicit label, and a first
					// character of 2 to 5 marks that label number as given, which suppresses the
					// default record of the same number below.
					if (lineType.equals("S")&&((graer.equals("C")||graer.equals("E")||graer.equals("W")))) {
								writeA700LibErrCESeg(pacGLine.getDescription());
								if (descript1.equals("2")) {
									label2 = true;
								}
								if (descript1.equals("3")) {
									label3 = true;
								}
								if (descript1.equals("4")) {
									label4 = true;
								}
								if (descript1.equals("5")) {
									label5 = true;
								}
							}
				}
			}
		}
		W300 libelLine2ForDataElement;
		// The file name only guards the 4Z branch; the other branches look the text up even when
		// it is absent.
		String currentErrorLabel = getLabelErrorFile();
		// Class controls 9, Z and B produce a type-4 record with key 4Z, and A, L and U one with
		// key 4A; the records come out in the order 4, 2, 3, 5, each numbered by
		// prepEnteteForNiemeLigne from nuligComm.
		if (pacdac.getClassControl() != null&&(!label4)) { 
			if (((String.valueOf(pacdac.getClassControl())==CLASS_NON_ALPHABETIC9)||(String.valueOf(pacdac.getClassControl())==CLASS_NON_ALPHABETICZ)||(String.valueOf(pacdac.getClassControl())==CLASS_NON_ALPHABETICB))){
				String newLabelError; 
				libelLine2ForDataElement = prepEnteteForNiemeLigne(libelLineForDataElement, "4");
				libelLine2ForDataElement.set_GRNULI8_Value("000");
				W300.GRLITAC.GRLIER lier = libelLine2ForDataElement.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
				if (currentErrorLabel != null && currentErrorLabel.length() > 1) {
					if (isSpecificErrorFile()) {
						newLabelError = setSpecificLabelError("4Z");
					} else { 
						newLabelError = setStandartLabelError("4Z");
					}
					lier.set_LIERR_Value(newLabelError);
				}
				libelLines.add(libelLine2ForDataElement);
			}
			if (((String.valueOf(pacdac.getClassControl())==CLASS_NON_NUMERICA)||(String.valueOf(pacdac.getClassControl())==CLASS_NON_NUMERICL)||(String.valueOf(pacdac.getClassControl())==CLASS_NON_NUMERICU))) {
				String newLabelError;
				libelLine2ForDataElement = prepEnteteForNiemeLigne(libelLineForDataElement, "4");
				libelLine2ForDataElement.set_GRNULI8_Value("000");
				W300.GRLITAC.GRLIER lier = libelLine2ForDataElement.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
				if (isSpecificErrorFile()) {
					newLabelError = setSpecificLabelError("4A");
				} else { 
					newLabelError = setStandartLabelError("4A");
				}
				lier.set_LIERR_Value(newLabelError);	
				libelLines.add(libelLine2ForDataElement);
			}
		}	
		// Absence checks _O or _P give a type-2 record; for _P the grade E set by
		// prepEnteteForNiemeLigne is replaced by C.
		if (pacdac.getPresenceCheck() != null) {
			if (!label2) { 
				presenceCheckYes= verifyPresenceCheck(pacdac.getPresenceCheck(),INVALID_ABSENCE);
				boolean presenceCheck2Yes= verifyPresenceCheck(pacdac.getPresenceCheck(),INVALID_ABSENCE2);
				if (presenceCheckYes||presenceCheck2Yes) { 
					String newLabelError;
					libelLine2ForDataElement = prepEnteteForNiemeLigne(libelLineForDataElement, "2");
					W300.GRLITAC.GRLIER lier = libelLine2ForDataElement.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
					libelLine2ForDataElement.set_GRNULI8_Value("000");
					if (presenceCheck2Yes) {
						libelLine2ForDataElement.set_GRGRAER_Value("C");
					} 
					if (isSpecificErrorFile()) {
						newLabelError = setSpecificLabelError("2");
					} else { 
						newLabelError = setStandartLabelError("2");
					}
					lier.set_LIERR_Value(newLabelError);
					libelLines.add(libelLine2ForDataElement);
				}
			}
			// A presence check _I gives a type-3 record.
			if (!label3) {
				absenceCheckYes= verifyPresenceCheck(pacdac.getPresenceCheck(),INVALID_PRESENCE);
				if (absenceCheckYes) { 
					String newLabelError;
					libelLine2ForDataElement = prepEnteteForNiemeLigne(libelLineForDataElement, "3");
					libelLine2ForDataElement.set_GRNULI8_Value("000");
					W300.GRLITAC.GRLIER lier = libelLine2ForDataElement.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
					if (isSpecificErrorFile()) {
						newLabelError = setSpecificLabelError("3");
					} else { 
						newLabelError = setStandartLabelError("3");
					}
					lier.set_LIERR_Value(newLabelError);	
					libelLines.add(libelLine2ForDataElement);
				}
			}
		}
		// Only the first more line with a value-check type produces a type-5 record; the loop
		// stops after it.
		if (!label5) {
		PacDataCallMore pacDataCallMor = null;
		boolean invalidValueWrite = false;
		if (extensMoreLine != null) {
			while (extensMoreLine.hasNext()&&!(invalidValueWrite)) {
				pacDataCallMor = (PacDataCallMore) extensMoreLine.next(); 
				controlType= pacDataCallMor.getControlType();
				controlTypeYes = verifyType(controlType);
				if (controlTypeYes){
					String newLabelError;
					libelLine2ForDataElement = prepEnteteForNiemeLigne(libelLineForDataElement, "5");
					libelLine2ForDataElement.set_GRNULI8_Value("000");
					W300.GRLITAC.GRLIER lier = libelLine2ForDataElement.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
					if (isSpecificErrorFile()) {
						newLabelError = setSpecificLabelError("5");
					} else { 
						newLabelError = setStandartLabelError("5");
					}
					lier.set_LIERR_Value(newLabelError);
					libelLines.add(libelLine2ForDataElement);	
					invalidValueWrite=true;
				}		
			}
		}
		}
		// The element record is added last if nothing wrote it yet, which in C2 mode places it
		// after its check records.
		if (!writeDataElementLine) {
			libelLines.add(libelLineForDataElement);
			writeDataElementLine=true;
		}
	}
	
	
	/**
	 * case Object DataAggregate but without error on a Data Element
	 * @param GELineDescription
	 */
	private void writeA700CommOnLibErrCESeg(String GELineDescription) {
		// Comment record for a D line: entity and element number as for the current element, type
		// from character 0, text from character 4, and a line number from nuligCESeg that rises
		// per call, 001, 002 and so on within one element.
		W300 libelLineForCESeg = new W300();
		libelLineForCESeg.set_APPLI_Value(currentGenerateLibrary);
		libelLineForCESeg.set_TYPEN_Value("A");
		libelLineForCESeg.set_GRENTITE_Value(currentNameDataAggregate);
		String liga= "000".concat(String.valueOf(nurub));
		String nuligrub = liga.substring(liga.length()-3);
		libelLineForCESeg.get_GRXUTPR_Groupe_Value().set_GRNUERRR_Value(nuligrub);
		libelLineForCESeg.set_TYERR_Value(GELineDescription.substring(0, 1));
		String lig= "000".concat(String.valueOf(nuligCESeg));
		String nuligS = lig.substring(lig.length()-3);
		libelLineForCESeg.set_GRNULI8_Value(nuligS);
		nuligCESeg+=1;
		libelLineForCESeg.get_GRGRAER_Groupe_Value().set_SAVED_Value(" ");
		libelLineForCESeg.get_GRLITAC_Groupe_Value().set_GRLIER_Value(GELineDescription.substring(4));
		libelLines.add(libelLineForCESeg);	
	}
	
	/** 
	 * Prepares line for a new error label but without duplicating the non error labels
	 * @param libelLineForDataElement
	 * @param tyErr
	 * @return libelLine2ForDataElement
	 */
	private W300 prepEnteteForNiemeLigne(W300 libelLineForDataElement, String tyErr) {
		// The new record starts from the element record's complete content, so library, entity,
		// element number and label carry over; only type, line number and grade are changed.
		W300 libelLine2ForDataElement = new W300(libelLineForDataElement.getCompleteContentForSegment());
		libelLine2ForDataElement.set_TYERR_Value(tyErr);	
		// nuligComm 0 gives 000 and is then raised, so the first extra record of an element is
		// numbered 000.
		String lig= "000".concat(String.valueOf(nuligComm));
		String nuligS = lig.substring(lig.length()-3);
		libelLine2ForDataElement.set_GRNULI8_Value(nuligS);
		nuligComm+=1;	
		libelLine2ForDataElement.set_GRGRAER_Value("E");
		return libelLine2ForDataElement;
	}
	
	/**
	 * To verify if there is a error on Presence Check
	 * @param presence
	 * @param desiredValue
	 * @return boolean
	 */
	private static boolean verifyPresenceCheck(PacPresenceCheck presence, String desiredValue) {
		// True if any of the six presence modes (creation, modification, deletion and types 4 to
		// 6) holds the given value.
		if ((String.valueOf((presence.getInCreation()))==desiredValue)||(String.valueOf(presence.getInModification())==(desiredValue))||(String.valueOf((presence.getInDeletion()))==desiredValue)||(String.valueOf(presence.getInType4())==desiredValue)||(String.valueOf(presence.getInType5())==desiredValue)||(String.valueOf(presence.getInType6())==desiredValue)) {
			return true;
		}
		return false;
	}
	
	/**
	 * To verify if there is a error on more informations about DataCall
	 * @param type
	 * @return boolean
	 */
	private static boolean verifyType(String type) {
		if (type.equals(INVALID_VALUE_E)||type.equals(INVALID_VALUE_Equal)||type.equals(INVALID_VALUE_Inf)||type.equals(INVALID_VALUE_Sup)||type.equals(INVALID_VALUE_T)||type.equals(INVALID_VALUE_P)) {	
			return true;
		}
		return false;
	}
	
	/**
	 * To verify if there is a error on GLine
	 * @param typeL
	 * @return boolean
	 */
	private static boolean verifyLineType(String typeL) {
		if (typeL.equals(VALUE_S)||typeL.equals(VALUE_D)) {	
			return true;
		}
		return false;
	}

	

	/**
	 * Set the labelErrorFile
	 * @param LabelErrorFile : Name of the label error file
	 */
	void setLabelErrorFile(String LabelErrorFile){
		// In standard mode the name is read as a class-path resource, in specific mode as a
		// file-system path.
		LABELERRORFILE=LabelErrorFile;
	}
	
	/**
	 * Get the labelErrorFile
	 * @return LABELERRORFILE : Name of the label error file
	 */
	String getLabelErrorFile(){
		return LABELERRORFILE ;
	}
	
	/**
	 * Set the specificException value
	 * @param isSpec
	 */
	void setSpecificErrorFile(boolean isSpec){
		isSpecificErrorFile=isSpec ;
	}
	
	/**
	 * Get the specificException 
	 * @return isSpecificException
	 */
	Boolean isSpecificErrorFile(){
		return isSpecificErrorFile ;
	}
	
	/**
	 * Set the c1Option
	 * @param so (selectedOption)
	 */
	void setSelectedC1option(Boolean so){
		selectedC1Opt=so;
	}
	
	/**
	 * Set the C2Option
	 * @param so (selectedOption)
	 */
	void setSelectedC2option(Boolean so){
		// C2 switches caseDataAggregate, caseDataElement and DLineCorub to documentation output
		// with deferred header records.
		selectedC2Opt=so;
	}
	
	/**
	 * Get the c1Option
	 * @return selectedC1Opt
	 */
	Boolean getSelectedC1Option(){
		return selectedC1Opt ;
	}

	/**
	 * Get the c2Option
	 * @return selectedC2Opt
	 */
	Boolean getSelectedC2Option(){
		return selectedC2Opt ;
	}
	
	/**
	 * get Standart Label Error
	 * @param labelError
	 * @return StandartLabelError
	 */
	private String setStandartLabelError(String labelError) 
	{
		String libelNonNumericPRB ;
		InputStream myStream = null ;
		String currentErrorLabel = getLabelErrorFile();
		try {
			// getResourceAsStream resolves a name without a leading slash relative to this class's
			// package.
			myStream = getClass().getResourceAsStream(currentErrorLabel);
			if (myStream == null) {
				throw new FileNotFoundException(currentErrorLabel);
			}
        	// The bundle is reloaded on every call; a key absent from it makes getString throw
        	// MissingResourceException, which is not caught here.
        	PropertyResourceBundle myB = new PropertyResourceBundle(myStream);
        	libelNonNumericPRB = myB.getString(labelError);
		} catch (FileNotFoundException e) {
			// A missing resource or a read failure is traced and yields null, which the caller
			// stores as the label.
			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
			if (engineTraceLevel > 0) {
				String message = new StringBuilder().append("FileNotFoundException: ").append(currentErrorLabel).append(" ").append(new Date()).toString();
				traceManager.trace(XN00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
			}
	        return null;
		} catch (IOException e) {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
			if (engineTraceLevel > 0) {
				String message = new StringBuilder().append("FileNotFoundException: ").append(currentErrorLabel).append(" ").append(new Date()).toString();
				traceManager.trace(XN00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
			}
			return null;
		} finally {
			// The stream is closed on every path, including the early returns.
			closeStream(myStream);
		}
		return libelNonNumericPRB;
	}
	
	/**
	 * get Specific Label Error
	 * @param labelError
	 * @return SpecificLabelError
	 */
	private String setSpecificLabelError(String labelError) 
	{
		String libelNonNumericPRB ;
		FileInputStream myStream = null ;
		String currentErrorLabel = getLabelErrorFile();
		// The name is taken as a file-system path, resolved against the working directory when not
		// absolute.
		File myFile = new File(currentErrorLabel);
		try {
			myStream = new FileInputStream(myFile);
        	PropertyResourceBundle myB = new PropertyResourceBundle(myStream);
        	libelNonNumericPRB = myB.getString(labelError);
		} catch (FileNotFoundException e) {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
			if (engineTraceLevel > 0) {
				String message = new StringBuilder().append("FileNotFoundException: ").append(myFile).append(" ").append(new Date()).toString();
				traceManager.trace(XN00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
			}
	        return null;
		} catch (IOException e) {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
			if (engineTraceLevel > 0) {
				String message = new StringBuilder().append("FileNotFoundException: ").append(myFile).append(" ").append(new Date()).toString();
				traceManager.trace(XN00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
			}
			return null;
		} finally {
			closeStream(myStream);
		}
		return libelNonNumericPRB;
	}
	
	/**
	 * Close a stream, ignoring errors
	 * @param stream
	 */
	private static void closeStream(InputStream stream) {
		// A null stream, as left when opening failed, is ignored.
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
			}
		}
	}
	

	/** 
	 * case DataElement to prepare line with anomaly
	 * @param libelLineForDoc
	 * @param codText
	 * @param codParag
	 * @param lineType
	 */
	private void setErrorLabelDoc(W300 libelLineForDoc, String codText, String codParag, String lineType) {
		String typeEntiteBL = "pactext";
		PacText currentText = null;	
		RadicalEntity obj = null;
		// Texts are looked up in the project and package of the current data unit, or of the
		// current aggregate when no unit was visited; with neither, obj stays null.
		if (currentDataUnit != null) {
			obj = LibelGeneration.SearchRadicalEntity(currentDataUnit, codText.trim(),typeEntiteBL);
		} else if (currentDataAggregate != null) {
			obj = LibelGeneration.SearchRadicalEntity(currentDataAggregate, codText.trim(),typeEntiteBL);
		}
		// Text not found: a single record whose label is the text code followed by the paragraph
		// code.
		if (obj == null) { 
			libelLineForDoc = new W300(libelLineForDoc.getCompleteContentForSegment());
			libelLineForDoc.set_TYERR_Value(lineType);
			libelLineForDoc.get_GRLITAC_Groupe_Value().set_GRLIER_Value(codText.concat(codParag));
			// Type 1 continues the element's documentation counter and is queued in listComment:
			// with nuligDRub at 2 the record gets 003.
			if (lineType.equals("1")) {
				nulig = ++nuligDRub;
				String lig = "000".concat(String.valueOf(nulig));
	        	String nuligS = lig.substring(lig.length() - 3);
	        	libelLineForDoc.set_GRNULI8_Value(nuligS);
				listComment.add(libelLineForDoc);
				isAfterDLine = true;
			} 
			// Type 0 continues the documentation counter kept across the visit and goes straight
			// into libelLines.
			if (lineType.equals("0")) {
				nulig = ++currentNuLigForDoc;
				String lig = "000".concat(String.valueOf(nulig));
				String nuligS = lig.substring(lig.length() - 3);
				libelLineForDoc.set_GRNULI8_Value(nuligS);
				libelLines.add(libelLineForDoc);
				isAfterDLine = false;
			}
		}	
		// Text found: it is registered, and each section other than ++ that matches the paragraph
		// code, or every such section for **, becomes a group of records.
		if (obj instanceof PacText) {
			currentText = (PacText) obj;
			getPacLinksEntitiesService().registerReference(obj);
			Iterator sectionsCodeIterator = currentText.getSections().iterator();
			while (sectionsCodeIterator.hasNext()) {
				Object objSC = sectionsCodeIterator.next();
				if (objSC instanceof PacTextSection){ 
					PacTextSection parag = (PacTextSection)objSC;
					if (!(parag.getSectionCode().equals("++"))) { 
						if (codParag.equals("**")||(parag.getSectionCode()).equals(codParag)) { 
							int nupag = 0;
							// Each matching section takes one new line number, and its lines are
							// numbered by NUPAG from 00001.
							nulig = ++currentNuLigForDoc;
							Iterator linesParagIterator = parag.getLines().iterator();
							String saved = null ;
							while (linesParagIterator.hasNext()) {
								Object objL = linesParagIterator.next();
								if (objL instanceof PacTextLine){ 
									libelLineForDoc = new  W300(libelLineForDoc.getCompleteContentForSegment());
									PacTextLine line = (PacTextLine)objL; 
									boolean lineNumeric = false;
									// Lines whose trimmed text parses as a number are skipped, and
									// so are lines of types D and F.
									try {
										Double.parseDouble(line.getLineText().trim());
										lineNumeric = true;
									} catch(NumberFormatException ex) {
										lineNumeric = false; 
									}
									if (!lineNumeric) {			
										if (!line.getLineType().equals(PacTextLineTypeValues._D_LITERAL) && !line.getLineType().equals(PacTextLineTypeValues._F_LITERAL)) {
												libelLineForDoc.set_TYERR_Value(lineType);
												String lig = "000".concat(String.valueOf(nulig));
												String nuligS = lig.substring(lig.length() - 3);
												libelLineForDoc.set_GRNULI8_Value(nuligS);
												String str = "00000".concat(String.valueOf(++nupag));
												String nupagS = str.substring(str.length() - 5);
												// The line type is mapped to one character for
												// SAVED; types outside the listed ones use their
												// string form without its first character.
												if (line.getLineType().equals(PacTextLineTypeValues._NONE_LITERAL)) {
													saved = " ";
												} else if (line.getLineType().equals(PacTextLineTypeValues._MINUS_LITERAL)) {
													saved="-";
												} else if (line.getLineType().equals(PacTextLineTypeValues._EQUAL_LITERAL)) {
													saved = "=";
												} else if (line.getLineType().equals(PacTextLineTypeValues._PLUS_LITERAL)) {
													saved = "+";
												} else if (line.getLineType().equals(PacTextLineTypeValues._STAR_LITERAL)) {
													saved = "*";
												}else if (line.getLineType().equals(PacTextLineTypeValues._UNDER_LITERAL)){
													saved = "_";
												} else {
													saved = String.valueOf(line.getLineType()).substring(1);
												}
												libelLineForDoc.set_NUPAG_Value(nupagS);
												libelLineForDoc.get_GRGRAER_Groupe_Value().set_SAVED_Value(saved);
												libelLineForDoc.get_GRLITAC_Groupe_Value().set_GRLIER_Value(line.getLineText());
												libelLines.add(libelLineForDoc);
										}
									}
								}
							}
							currentNuLigForDoc = nulig;
						}
					}
				}
			}
			currentNuLigForDocSave = nulig;
		}
	}
	
	/**
	 * case Object DataAggregate with error on a Data Element
	 * @param GELineDescription
	 */
	private void writeA700LibErrDoc(String GELineDescription) {
		W300 libelLineForDoc = new W300();
		libelLineForDoc.set_APPLI_Value(currentGenerateLibrary);
		libelLineForDoc.set_TYPEN_Value("A");
		libelLineForDoc.set_GRENTITE_Value(currentNameDataAggregate);
		// Element number from nurub, padded to three digits as elsewhere.
		String lig= "000".concat(String.valueOf(nurub));
		String nuligS = lig.substring(lig.length()-3);
		libelLineForDoc.get_GRXUTPR_Groupe_Value().set_GRNUERRR_Value(nuligS);
		// Layout of the description: character 0 is the record type, characters 4 to 9 the text
		// code and the rest the paragraph code, so it needs at least ten characters; "0
		// MYTEXT**" gives type 0, text MYTEXT and paragraph **, meaning every section.
		String lineType= GELineDescription.substring(0, 1);
		String codText = GELineDescription.substring(4, 10);
		String codParag = GELineDescription.substring(10);
		libelLineForDoc.set_TYERR_Value(lineType);
		setErrorLabelDoc(libelLineForDoc, codText, codParag, lineType);
	}
	
	/**
	 * case Object ENPR without Program name
	 * @param GELineDescription
	 */
	private void writeA700LibErrPgm(String GELineDescription) {
		W300 libelLineForPgm = new W300();
		libelLineForPgm.set_APPLI_Value(currentGenerateLibrary);
		libelLineForPgm.set_TYPEN_Value("A");
		// The entity is built from the data unit's name with record code UT rather than from a
		// segment name.
		libelLineForPgm.get_GRENTITE_Groupe_Value().set_COFIC_Value(currentDataUnit.getName());
		libelLineForPgm.get_GRENTITE_Groupe_Value().get_GRCOECR2_Groupe_Value().set_NUENR_Value("UT");
		// Characters 1 to 3 give the error number, 0 the type and 4 the grade; the text starts at
		// character 5.
		libelLineForPgm.get_GRXUTPR_Groupe_Value().set_GRNUERRR_Value(GELineDescription.substring(1,4)); 
		libelLineForPgm.set_TYERR_Value(GELineDescription.substring(0, 1));
		libelLineForPgm.set_GRNULI8_Value("000");
		libelLineForPgm.get_GRGRAER_Groupe_Value().set_SAVED_Value(GELineDescription.substring(4, 5));
		// Long texts get three blanks inserted before character 32: for a 40-character description
		// the label is characters 5 to 31, three blanks, then characters 32 to 39.
		if (GELineDescription.trim().length() > 31) {
			libelLineForPgm.get_GRLITAC_Groupe_Value().set_GRLIER_Value(GELineDescription.substring(5,32).concat("   ").concat(GELineDescription.substring(32)));
		} else {
			libelLineForPgm.get_GRLITAC_Groupe_Value().set_GRLIER_Value(GELineDescription.substring(5));
		}
		libelLines.add(libelLineForPgm);
	}
	
	/**
	 * case Object DataAggregate with an anomaly in the description
	 * @param GELineDescription
	 */
	private void writeA700LibErrSeg(String GELineDescription) {
		W300 libelLineForSeg = new W300();
		libelLineForSeg.set_APPLI_Value(currentGenerateLibrary);
		libelLineForSeg.set_TYPEN_Value("A");
		libelLineForSeg.set_GRENTITE_Value(currentNameDataAggregate);
		// Segment anomaly records have grade E and carry the whole description as label.
		libelLineForSeg.get_GRGRAER_Groupe_Value().set_SAVED_Value("E");
		libelLineForSeg.get_GRLITAC_Groupe_Value().set_GRLIER_Value(GELineDescription);
		// The counter is raised before use, so the first anomaly of an aggregate is numbered 001;
		// caseDataAggregate resets it.
		nuligSeg+=1;	
		String lig= "000".concat(String.valueOf(nuligSeg));
		String nuligS = lig.substring(lig.length()-3);
		libelLineForSeg.set_GRNULI8_Value(nuligS);
		libelLines.add(libelLineForSeg);
	}
	
	/**
	 * case Object DataAggregate with an anomaly in the description
	 * @param GELineDescription
	 */
	private void writeA700LibErrCESeg(String GELineDescription) {
		W300 libelLineForCESeg = new W300();
		libelLineForCESeg.set_APPLI_Value(currentGenerateLibrary);
		libelLineForCESeg.set_TYPEN_Value("A");
		libelLineForCESeg.set_GRENTITE_Value(currentNameDataAggregate);
		String liga= "000".concat(String.valueOf(nurub));
		String nuligrub = liga.substring(liga.length()-3);
		libelLineForCESeg.get_GRXUTPR_Groupe_Value().set_GRNUERRR_Value(nuligrub);
		libelLineForCESeg.set_TYERR_Value(GELineDescription.substring(0, 1));
		// Unlike writeA700CommOnLibErrCESeg, every record written here is numbered 000.
		libelLineForCESeg.set_GRNULI8_Value("000");
		libelLineForCESeg.get_GRGRAER_Groupe_Value().set_SAVED_Value(" ");
		libelLineForCESeg.get_GRLITAC_Groupe_Value().set_GRLIER_Value(GELineDescription.substring(4));
		libelLines.add(libelLineForCESeg);	
	}


	/**
	 * Get DLine
	 * @param docRub
	 * @param  nuligDRub
	 */
	private int DLineCorub(EList docRub, int nuligDRub){
		// The loop index shadows the field i and the parameter shadows the nuligDRub field, so the
		// caller must store the returned count.
		for (int i = 0; i < docRub.size(); i++) {
			PacDLineImpl pPacDLine = (PacDLineImpl) docRub.get(i);
			// Only in C2 mode, and only for D-lines whose type is blank or D.
			if (getSelectedC2Option()&&(pPacDLine.getLineType().trim().length() < 1 || pPacDLine.getLineType().equals("D"))) {
				// The first such line puts the element record and then the aggregate header into
				// libelLines if either is missing.
				if (!writeDataElementLine) {
					libelLines.add(libelLineForDataElement);
					writeDataElementLine=true;
				}
				if (!writeDataAggregateLine) {
					libelLines.add(libelLineForDataAggregate); 
					writeDataAggregateLine=true;
				}
				// Lines containing the markers $on, $off, $ON or $OFF produce no record of their
				// own, though they still trigger the header records above.
				if (!(pPacDLine.getDescription().contains("$on"))&&!(pPacDLine.getDescription().contains("$off"))&&(!(pPacDLine.getDescription().contains("$ON")))&&!(pPacDLine.getDescription().contains("$OFF"))) {
					// Detail records start from the element record's content and take type 1 and
					// the next documentation number.
					W300 libelLineForDLine = new W300(libelLineForDataElement.getCompleteContentForSegment());
					libelLineForDLine.set_TYERR_Value("1");
					nuligDRub+=1;
					String strRub= "000".concat(String.valueOf(nuligDRub));
					String nuligDRubS = strRub.substring(strRub.length()-3);
					libelLineForDLine.set_GRNULI8_Value(nuligDRubS);
					String allowedVal= pPacDLine.getAllowedValues();
					// Delimiters in allowed values become blanks, then the value is padded and cut
					// to 12 characters before the description is appended: with delimiter ' the
					// value 'A' becomes " A " plus nine blanks.
					if (pPacDLine.getAllowedValues().contains(Delimiteur)){
						allowedVal= (pPacDLine.getAllowedValues()).replace(Delimiteur, " ");
					}
					allowedVal=(allowedVal+"            ");
					String allowedValSS= allowedVal.substring(0,12);
					String lier= allowedValSS.concat(pPacDLine.getDescription());
					libelLineForDLine.get_GRLITAC_Groupe_Value().set_GRLIER_Value(lier);
					libelLines.add(libelLineForDLine);
				}
			}
		}
		return nuligDRub;
	} 
	
	/**
	 * Enleve les espaces à droite de la chaine en entrée
	 * @param name
	 * @return String sans les espaces.
	 */
	public static String trimRight(String name) {
		// Strips trailing characters whose code is at most that of a blank, control characters
		// included: "AB  " gives "AB", and an all-blank string gives an empty one.
		int end = name.length() - 1;
		final char[] value = name.toCharArray();
		while ((end >= 0) && (value[end] <= _BLANC.charAt(0))) {
			end--;
		}
		return new String(value, 0, end + 1);
	}
	
	/**
	 * Print trace only if trace option is ON
	 * @param label
	 */
	private void printTrace(String label) {
		// Gated by the trace switch of LibelGeneration rather than by PTTraceManager, and printed
		// to standard output.
		if (LibelGeneration.isTrace()) {
			System.out.println(label);
		}
	}
	
}
