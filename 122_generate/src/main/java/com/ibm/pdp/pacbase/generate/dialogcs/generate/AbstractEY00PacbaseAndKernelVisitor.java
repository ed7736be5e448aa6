package com.ibm.pdp.pacbase.generate.dialogcs.generate;
import com.ibm.pdp.explorer.model.service.IPTReference;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacCSLineDataElementCallImpl;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.pacbase.util.PacScreenCsLineRankOrder;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY12;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1O;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY4H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import com.ibm.pdp.pacbase.util.sql.PacbaseGeneratorForSQL;
import com.ibm.pdp.trace.PTTraceManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.TreeMap;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Shared state and visitor logic for the Pacbase and kernel model elements,
 * including the handling of CS lines, segment initialisation and aggregate processing.
 */
public abstract class AbstractEY00PacbaseAndKernelVisitor
{
  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n0000-X00\n(C) Copyright Sample Vendor 2010, 2020.   All rights reserved.";

  /** the model package keeping the pacbase meta data.*/
  protected static final PacbasePackage modelPackagePB = PacbasePackage.eINSTANCE;
  
  /** the model package keeping the kernel meta data.*/
  protected static final KernelPackage modelPackageKernel = KernelPackage.eINSTANCE;
  
  //screen lines 
  protected ArrayList< PacbaseSegment> screenLines = new ArrayList<PacbaseSegment>();
  //mg7 lines
  protected ArrayList< PacbaseSegment> listForMG7 = new ArrayList<PacbaseSegment>(); // list for MG7 lines
  /** list for WXHB lines */
  protected ArrayList<EY2H> listForWXHB;
  
  /** Name of the project being generated*/
  protected String nameOfProject;
  
  /** Current dialog PacDialog element being processed by the visitor.*/
  protected PacDialog currentDialog;
  
  /** Current dialog PacDialogServer element being processed by the visitor.*/
  protected PacDialogServer currentDialogServer;
  
  //protected flag :true if dia-> virtual screen exists
  protected boolean isCSDiaResolved=false;
  
  /** Current PacLibrary element being processed by the visitor.*/
  protected PacLibrary currentLibrary;
  
  /** Current PacScreen element being processed by the visitor.*/
  protected PacScreen currentScreen = null;
  
  /** Current PacServer element being processed by the visitor.*/
  protected PacServer currentServer = null ;
  
  protected PacServer currentServerInCS= null;
  
  /** Current screen or Server service being processed by the visitor.*/
  protected String scrOrSrv;

  /** The first screen of the current DialogServer.*/
  protected PacScreen currentFirstScreen;
  
  /** The help screen of the current DialogServer.*/
  protected PacScreen currentHelpScreen;
  
  /** property for GG line management */
  protected int nuligGG=0 ;
  /** category of the current Dialog*/
  protected String  currentCategory; 
  
  /** Current label presentation of PacScreen element being processed by the visitor.*/
  protected String currentLabelPresentationScreen;  
  
  /** Current screen initial characteristic of PacScreen element being processed by the visitor.*/
  protected String currentScreenInitialCharac;
  
  /** Current label presentation of the dialog.*/
  protected String currentLabelPresentationDialog;
  
  /** The current organization on a PacDialogServer object */
  protected String currentOrganisation = "";
  
  /** The current description type of the dialog or dialogServer. */
  protected String currentDescriptionType;
  
  /** The current generation limit of the dialog or dialogServer. */
  protected String currentGenerationLimit;
  
  /** From DialogServer segment : ex JDB, ...*/
  protected String currentSegmentCodeDialogServeur;
  
  /** The segment code.*/
  protected String currentSegmentCode;
  
  /** The current logical view code (CS) */
  protected String currentLogicalViewCode;
  
  /** The current data aggregate.*/
  protected DataAggregate davl = null;
  
  /** The segment being processed by the visitor.*/
  protected String cosegrSegCall;
  
  boolean formatIML;
  
  boolean firstIML;
  
  boolean typeCFound = false;
  
  /**
   * number of CS segment description analyzed for screen
   */
  protected int numberOfCSSegmentCall_Recept= 0;
  protected int numberOfCSSegmentCall_Display= 0;
  
  /**
   * number of CS server call analysed
   */
  protected int numberOfCSServerCall = 0;
  
  /**
   * number of CS server code found
   */
  protected int numberOfCSServerCode = 0;
  
  private HashMap<String,String> listApplicatifComposant = new HashMap<String,String>();
  private HashMap<String, Integer> listServerAndIndex = new HashMap<String,Integer>();
  private ArrayList<String> listCodeServer = new ArrayList<String>();
  
  protected ArrayList<String> listLogicalView = new ArrayList<String>();
  
  /**
   * The list of dialog server lines.
   */
  private HashMap<String,EY2H> allCSLinesCreated = new HashMap<String,EY2H>();
  private HashMap<String,EY2H> allCSLinesSegment = new HashMap<String,EY2H>();
  private HashMap<String,EY2H> allCSLinesH = new HashMap<String,EY2H>();
  protected HashMap<String,EY12> allCSLinesPartComm = new HashMap<String,EY12>();
  
  public static final char DISPLAY_USAGE = 'D';
  public static final String INTERNAL_FORMAT = "I";
  public static final String INPUT_FORMAT = "E";
  public static final String OUTPUT_FORMAT = "S";
  public static final char VARIANT = 'X';
  /**
   * Shared by all visitor instances because it is static.
   */
  private static PacInputAidCompletedDetailManager detailManager = new PacInputAidCompletedDetailManager();


  // list of lines created for a segment
  protected HashMap<String,ArrayList<PacbaseSegment>> wLinesIdentifierDone = new HashMap<String,ArrayList<PacbaseSegment>>();
  

  /**
   * option for using DDELT identifier for condition on Data Elements
   */
  protected boolean useDDataEltForControl = true;
  
  /**
   * constants
   */
  public static final String S_PRESENCECHECK = "_S";
  public static final String F_PRESENCECHECK = "_F";
  public static final String N_PRESENCECHECK = "_N";
  public static final String O_PRESENCECHECK = "O";
  public static final String P_PRESENCECHECK = "P";
  
  
  protected boolean formatInterneEtendu= false;

  //Boolean use to identify type of GG line
  protected boolean isGCLine=false;
  protected boolean isGOLine=false;
  protected boolean isGGLine=false;
  protected boolean isGGLineDial=false;
  protected boolean isGGLineScreen=false;
  protected boolean isGGLineDialSrv = false;
  protected boolean isGGLineServer=false;
  
  /**
   * keep the information of option of the dialog.
   */
  protected Set<String> tabOptionsDialog = new HashSet<String>();
  protected Set<String> tabOptionsDialogCS = new HashSet<String>();
  protected Set<String> tabOptionsDialogServer = new HashSet<String>();
  protected Map<String, String> tabOptionsDialogServerCS = new HashMap<String, String>();
  
  
  /**
   * Complement of dialog
   */
  protected EY1O dialogComplementCS = null;
  
  /**
   * Server complement
   */
  protected EY4H dialogServerComplement = null;
  protected EY1O dialogServerComplementCS = null;

  
  /**
   * Option HEADER=Y management
   */
  protected EY2H bEY2HSave = new EY2H();
  
  /**
   * the key used in the name of the screen segment EY13 lines.
   */
  protected String nameOfKey = "";

  /**
   * the key used in the name of the screen segment EY13 lines.
   */
  protected String nameOfKey1 = "";
  
  /**
   *option WORKFILE used for TYENTWF
   */
  boolean optWORKFILS = false;
  
  /**
   * option SERVER-MANAGEMENT
   */
  protected boolean optSRVMGR = true;
  
  /**
   * option TYENTWF
   */
  boolean TYENTWF = false;
  
  /**
   * option : F2ITECRF
   */
  boolean XF2ITECRF = false;
  
  /**
   * option : FORMAT-EXTENDED
   */
  protected boolean optFORMATEXTENDED = false;
  
  /**
   * number for the logical view call.
   */
  protected int orderNumberVL = 0;
  
  /**
   * logical view call order number first 3 characters (used during the %XIFOR2 interpretation) 
   */
  protected String orderNumberVLX = "000";
  
  /**
   * option Dialog Server called Logical Views
   */
  protected boolean optCHECKSER = false;
  
  /**
   *a four characters width used for the field code in the CS. 
   */
  protected String csLines_FIENR = "    ";      
  
  /**
   * field code used in the CS lines
   */
  protected Stack<String> csLines_al = new Stack<String>();
  
  /**
   * The map containing all CS lines of a screen or server sorted by nature (INP, OUT, ...) and rank.
   */
  protected HashMap<PacScreenCategoryNatureValues, ArrayList<PacScreenCsLineRankOrder.CSLineStructure>> mapOfCSLinesStructure;
  
  String currentReceptionUse = "N";
  String currentDisplayUse = "N";
  boolean isUpdateUse = false;
  String aGRUTFIFromPacCSLineSegmentCall ;
  
  protected String rattachedLogicalCode = null;
  protected boolean firstCall= false;

boolean serviceGenerate = false;

private int pcbline=0;

private String LIRUBCforDE = null;

PacScreenSubSchemaValues currentSubSchemaValue = PacScreenSubSchemaValues._NONE_LITERAL;

private boolean priorWAH2 = false;

//Manage here the prior segmentCode
private String priorSegmentcode="";


  //Variables for generation properties that will be part of the bib mapped for each screen
  protected String variantGenerateBib ;
  protected String delimGenerateBib ;
  
  final String QUOTE = "'";
  final String DOUBLE_QUOTE = "\"";
  

int nbGroup = 0;
int nbElem = 0;
boolean groupWithRedefines = false;

boolean WBH2LineWrited = true;
String dataEltSegmentCode= "";

public PacbaseLinksEntitiesService ples; 
protected RadicalEntity generationEntryPoint  ;

/**
 * Orders references by the natural String order of their source ids.
 */
class GestionnaireCompare implements Comparator<IPTReference> {
   public int compare( IPTReference o1, IPTReference o2 ) {
      return o1.getSourceId().compareTo(o2.getSourceId());
   }
}

/**
 * The service and entry point are kept for every lookup and for the nested visitors created per
 * aggregate.
 */
public AbstractEY00PacbaseAndKernelVisitor(PacbaseLinksEntitiesService ples, RadicalEntity re){
	this.ples = ples;
	this.generationEntryPoint = re;
}



public void beforeVisitingCSLines()
{
	numberOfCSSegmentCall_Display = 0 ;	
	numberOfCSSegmentCall_Recept = 0 ;
	// This flips on every call rather than being set, so successive CS-line passes alternate
	// between true and false. No other shown code resets it.
	firstCall = (!firstCall);
	currentLogicalViewCode = null;
  if ((listCodeServer != null) && (listCodeServer.size() > 0)){
    Collections.sort(listCodeServer);
  }
  if ((listApplicatifComposant != null) && (listApplicatifComposant.size() > 0)){
  // Keys are ordered with epCmp, so index numbering follows the EBCDICCompare ordering of the keys
  // rather than String.compareTo.
  TreeMap<String,String> listApplicatifComposantSorted = new TreeMap<String,String>(epCmp);
  listApplicatifComposantSorted.putAll(listApplicatifComposant);
    Integer index = 0;
    Iterator<String> i = listApplicatifComposantSorted.values().iterator();
    while (i.hasNext()){
      String nameOfComposantApplicatif = (String)i.next();
      // Names already present keep their index, even from an earlier pass, because this map is
      // never cleared here. Indexes start at 1 because the counter is incremented before the put.
      // A component listed under several keys gets the index of its first key in EBCDIC order.
      if (!listServerAndIndex.containsKey(nameOfComposantApplicatif)){
        listServerAndIndex.put(nameOfComposantApplicatif, index=index+1);
      }
    }
  }
  

}

 
 /**
  * This is a raw Comparator whose Object overload casts both arguments to String. It may only be
  * given String keys, or it throws ClassCastException.
  */
 final Comparator epCmp = new Comparator() {
	public int compare(String st1, String st2) 
	{ 
	  return EBCDICCompare.stringCompare(st1,st2); 
	} 
	
	@Override
	public int compare(Object o1, Object o2) {
		return this.compare((String)o1, (String)o2);
	}
	}; 


public void afterVisitingCSLines()
{
	// Nothing is done while no SQL accesses have been recorded.
	if (lsSQLAccess != null){
		//Determine if the SQLDag is usable or not.
		 Collection c = lsSQLAccess.values();
		 Iterator it = c.iterator();
		 while (it.hasNext())
		 {
			 PacbaseGeneratorForSQL.SQLDag sqldag = (PacbaseGeneratorForSQL.SQLDag)it.next();
			 Iterator it2 = sqldag.getLsgg().iterator();
			 while (it2.hasNext())
			 {
				 PacbaseGeneratorForSQL.SQLGGLineForDag line = (PacbaseGeneratorForSQL.SQLGGLineForDag)it2.next();
				 String lineType = line.getTypeLine();
				 String desc = line.getDescription();
				 // isLineValid is a field and is recomputed only for lines with a non-empty
				 // description, so a line with an empty description is judged by the value left by
				 // the previous line, or by an earlier call.
				 if (desc.length() > 0)
				 {
					 PacbaseGeneratorForSQL.SQLValidityAccess validity = new PacbaseGeneratorForSQL.SQLValidityAccess(sqldag.getReceptionUse(),sqldag.getDisplayUse(),
							 								line.getAccessCode(), generationEntryPoint,
							 								sqldag.getCategory().charAt(0),sqldag.isPreviousVL());
					isLineValid =PacbaseGeneratorForSQL.checkValidity(validity);
				 }
				 // Only valid lines of type G or V are used. Each is analysed before the segment
				 // is instantiated from it.
				 if ((lineType.equals("G")||lineType.equals("V")) && isLineValid){
					 PacbaseGeneratorForSQL.analyseSQLDesc(line);
					 instanciateWC_HTForGGSegment(line);
				 }
			 }
		 }		
	}
}


/**
 * Per segment code values collected from CS lines. Organization and generation limit come from the
 * segment call, and the reception and display uses may also come from data element calls.
 */
public class AllPBSegment {
	  private String  currentOrganization;
	  
	  /** The current generation limit of the dialog or dialogServer. */
	  private String  currentGenerationLimit;
	  
	  private String currentUtr;
	  
	  private String currentUta;
	  
	  
	  String getCurrentOrganization() {
	    return currentOrganization;
	  }
	  
	  void setCurrentOrganization(String co) {
	    this.currentOrganization = co;
	  }
	  
	  String getCurrentGenerationLimit() {
	    return currentGenerationLimit;
	  }
	  
	  void setCurrentGenerationLimit(String glv) {
	    this.currentGenerationLimit = glv;
	  }


	  public String getCurrentUtr() {
		return currentUtr;
	}


	void setCurrentUtr(String utr) {
		this.currentUtr = utr;
	}


	public String getCurrentUta() {
		return currentUta;
	}


	void setCurrentUta(String uta) {
		this.currentUta = uta;
	}


	
	
  }

protected HashMap<String, AllPBSegment> allPacbaseSegmt = new HashMap<String, AllPBSegment>();


/**
 * Returns the shared map itself, not a copy. A null line leaves it unchanged.
 */
public HashMap<String, AllPBSegment> initializePacbaseSegmtLines(PacAbstractCSLine aCSLineSegmentCall)
{
	if (aCSLineSegmentCall != null)
	{
		boolean DEltCall = false;
		boolean noSegmentCallFound = false;
		AllPBSegment pbSegment;
		
		// A data element call records nothing of its own. It only enriches the entry left by an
		// earlier segment call with the same segment code. If no such entry exists, the call is
		// ignored.
		if (aCSLineSegmentCall instanceof PacCSLineDataElementCallImpl)
		{
			pbSegment = allPacbaseSegmt.get(aCSLineSegmentCall.getSegmentCode());
			if (pbSegment != null)
				DEltCall = true;
			else
				noSegmentCallFound = true;
		}
		else
			pbSegment = new AllPBSegment();
		if (noSegmentCallFound != true)
		{
			String co;
			String glv;
			String utRecept = "";
			String utAffich = "";
			
			// With no current screen the line is read from the server side, otherwise from the
			// client side. The organization literal loses its first character, and each use keeps
			// only its second character.
			if (currentScreen == null)
			{
				if (!DEltCall)
				{
					co = aCSLineSegmentCall.getServerUsageAndOrganization().getOrganization().getLiteral().substring(1);
					pbSegment.setCurrentOrganization(co);
				}

				utRecept = aCSLineSegmentCall.getServerUsageAndOrganization().getReceptionUse().getLiteral().substring(1, 2);
				utAffich = aCSLineSegmentCall.getServerUsageAndOrganization().getDisplayUse().getLiteral().substring(1, 2);
				
			} else
			{
				if (!DEltCall)
				{
					co = aCSLineSegmentCall.getClientUsageAndOrganization().getOrganization().getLiteral().substring(1);
					pbSegment.setCurrentOrganization(co);
				}
				
				utRecept = aCSLineSegmentCall.getClientUsageAndOrganization().getReceptionUse().getLiteral().substring(1, 2);
				utAffich = aCSLineSegmentCall.getClientUsageAndOrganization().getDisplayUse().getLiteral().substring(1, 2);
			}
			if (!DEltCall)
			{
				glv = aCSLineSegmentCall.getGenerationLimit().getLiteral().substring(1);
				pbSegment.setCurrentGenerationLimit(glv);
			}
			
			// A use of "N" leaves the stored value untouched, so a data element call cannot clear
			// a use set by its segment call.
			if ( !utRecept.equals("N")){
			    pbSegment.setCurrentUtr(utRecept);
			} 
			if (!utAffich.equals("N")) { 
			    pbSegment.setCurrentUta(utAffich);
			}
			// A segment call always stores a fresh AllPBSegment, replacing any previous entry for
			// the same code. A data element call stores back the object it updated.
			allPacbaseSegmt.put(aCSLineSegmentCall.getSegmentCode(), pbSegment);
		}
		
	}
	return allPacbaseSegmt;
}


/**
  * Dispatches the element according to its EClass.
  */
 public void doSwitch(EObject theEObject)
 {
   doSwitch(theEObject.eClass(), theEObject);
 }
 
 
 /**
  * dispatch to the correct case method. We dispatch according to the decomposition of the defined model as follows:<br/>
  * The model is decomposed as follows:<br/>
  * <li>
  * 		<ul>the pacbase meta objects</ul>
  *     	<ul>the kernel meta objects</ul>
  * </li>
  * 
  * @param theEClass
  *            the EClass of the element to process.
  * @param theEObject
  *            the element to process.
  */
 protected void doSwitch(EClass theEClass, EObject theEObject)
 {
	 
   //register the reference to the generated file
   if ( theEObject instanceof RadicalEntity)
   {
	     // Every RadicalEntity is registered before dispatch, even when no case method handles its
	     // class.
	     getPacLinksEntitiesService().registerReference( (RadicalEntity)theEObject);
   }
   
   
   // Classes from any package other than the Pacbase and kernel packages fall through both tests
   // and are ignored without trace.
   if (theEClass.eContainer() == modelPackagePB)
   {
     doSwitchPB(theEClass.getClassifierID(),theEObject);
   }
   else if (theEClass.eContainer() == modelPackageKernel)
   {
     doSwitchKernel(theEClass.getClassifierID(),theEObject);
   }
 }

 /**
  * dispatch to the correct case method. We dispatch according to the unique id of the eclass.
  * 
  * @param classifierID
  *            the case identifier to dispatch to the correct case method.
  * @param theEObject
  *            the element to process.
  */
 protected void doSwitchKernel(int classifierID, EObject theEObject)
 {
   boolean caseProceeded = true;
   EObject kernelObject;

   // Only DataCall and DataAggregate are handled. Any other kernel class produces a trace message
   // when the trace level is above 0, and is otherwise skipped.
   switch (classifierID)
   {
     // DataCall
     case 37:
       kernelObject = (DataCall) theEObject;
       caseDataCall((DataCall) kernelObject);
       break;
       
   
     // DataAggregate
     case 45:
       kernelObject = (DataAggregate) theEObject;
       caseDataAggregate((DataAggregate) kernelObject);
       break;
  
       
     default:
     {
       caseProceeded = false;
     }
   }

   if (!caseProceeded)
   {
     PTTraceManager traceManager = PTTraceManager.getInstance();
     int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
     if (engineTraceLevel > 0)
     {
       String message = "Kernel case not defined: " + theEObject.getClass().toString() + " "
           + new Date();
       traceManager.trace(AbstractEY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
     }
   }

 }
 
 
 
 //**********************************************************************************************************
 /** Manage the Kernel meta data elements.*/
 
 /**
  *  This method processes the identification of the data element in the dataAggregate.
  * 
  * @param DataCall<b> kDataCall </b>: the DataCall object instance.
  */
 protected void caseDataCall(DataCall kDataCall)
 {
   // Only aggregate definitions recurse. Going through doSwitch also registers the aggregate as a
   // reference.
   if (kDataCall.getDataDefinition() instanceof DataAggregate)
   {
	   doSwitch(kDataCall.getDataDefinition());
   }

 }

 
 //*******************************************************************************************************************
 /**
  * This method processes the identification of the data Aggregate in the dataAggregate tables.
  * 
  * @param DataAggregate<b> kDataAggregate </b>: the DataAggregate object instance.
  */
public void caseDataAggregate(DataAggregate kDataAggregate)
{
	// A new visitor is built for each aggregate, so no composition state is carried from one
	// aggregate to the next.
	SegmentCompositionPacbaseAndKernelVisitor v = new SegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService(),generationEntryPoint);
	//Transmit required information.
	v.setScreenCodeToGenerate(scrOrSrv);
	// When no screen is current, the server supplies the generation parameters. Having neither set
	// leads to a NullPointerException.
	if (currentScreen !=null)
    {
      v.setVariantGenerateBibForScreen(currentScreen.getGenerationParameter().getCobolType().getLiteral().substring(1));
      v.setDelimGenerateBibForScreen(currentScreen.getGenerationParameter().getAlphanumericDelimiter());
      v.setIsServer(false);
    }
    else
    {
      v.setVariantGenerateBibForScreen(currentServer.getGenerationParameter().getCobolType().getLiteral().substring(1));
      v.setDelimGenerateBibForScreen(currentServer.getGenerationParameter().getAlphanumericDelimiter());
      v.setIsServer(true);
    }
	v.setSegmentCode(kDataAggregate.getName());
	v.setCurrentda(kDataAggregate);
	v.setCurrentScreen(currentScreen);
	if (kDataAggregate != null)
	{
		Iterator<RadicalEntityExtension> extensionsDA = kDataAggregate.getExtensions().iterator();
		while (extensionsDA.hasNext())
		{
			Object objDA = extensionsDA.next();
			if (objDA instanceof PacDataAggregate)
			{
				PacDataAggregate aggregate = (PacDataAggregate)objDA;
			}
		}
	}
	/*First extract the PacLibrary information*/
	 String nameOfDataUnit =kDataAggregate.getName().substring(0,2);
	 
	RadicalEntity objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,nameOfDataUnit,"dataunit", ples);
      DataUnit du = null ;
      PacLibrary lib = null ;
      PacDataUnit pdu = null ;
      if (objRA instanceof DataUnit)
      {
        du = (DataUnit)objRA;
      } 
      // du is null when the lookup returns anything other than a DataUnit, and this dereference
      // then fails.
      Iterator<?> ext = du.getExtensions().iterator();
      while (ext.hasNext()) 
      {
	      Object objDU = ext.next();
	      if (objDU instanceof PacDataUnit) 
	      {
	        pdu = (PacDataUnit)objDU;
	        // If several PacDataUnit extensions exist, the last one wins. If none exists, lib
	        // stays null and the delimiter read below fails.
	        lib = pdu.getGenerationParameter();
	      } 
	   }
      
    	String delimForEntityPda  = lib.getAlphanumericDelimiter();
    	String variantForEntityPda = lib.getCobolType().getLiteral().substring(1);
		v.setDelimForEntity(delimForEntityPda);
		v.setVariantForEntity(variantForEntityPda);
    	/*
		 * Search requested Variant
		 */
		v.setVariant(searchVariant(kDataAggregate));
		// Must run after every setter above. The composition lines are read from the visitor only
		// once this has run.
		v.doSwitch(kDataAggregate); 
		
		descriptionAggregateLines = v.getSegmentCompositionLines();
		
		Iterator<PacbaseSegment> it = v.getSegmentCompositionLines().iterator();
		while (it.hasNext())
		{
			PacbaseSegment ps = (PacbaseSegment)it.next();
			// EY12 and EY13 lines get their key formatted before being appended, in the visitor's
			// order. Other segment types are not added to screenLines.
			if (ps instanceof EY12)
			{
				
	            if(((EY12)ps).get_GRCLEEY_Groupe_Value().get_G8_Value().equals("2"))
	            {
	            	formatCleEY12SrvBuff(ps);
	            	((EY12)ps).get_GRCLEEY_Groupe_Value();
	            	screenLines.add(ps);
	            }
	            else
	            {
	            	formatCleEY12SrvBuff(ps);
	            	((EY12)ps).get_GRCLEEY_Groupe_Value();
	            	screenLines.add(ps);
	            }
			}
			else
				if (ps instanceof EY13)
				{
					formatCleEY13SrvBuff(ps);
		            ((EY13)ps).get_GRCLEEY_Groupe_Value();
		            screenLines.add(ps);
				}
		}

}


//*******************************************************************************************************************	 

 // list of all SQL accesses
   public HashMap<String,PacbaseGeneratorForSQL.SQLDag> lsSQLAccess;
   
   // to manage isValid parameter
   public boolean isLineValid = false; 
   
   /**
    * Reception and display uses keyed by SQL access. They are null until assigned.
    */
   public HashMap<String, String> lsSQLDisplayUseForDag;
   public HashMap<String, String> lsSQLReceptionUseForDag;
   
   //description lines of the current aggregate
   List<PacbaseSegment> descriptionAggregateLines = new ArrayList<PacbaseSegment>();
   
   
 }
