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
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.kernel.impl.DataCallImpl;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY3V;
import java.util.StringTokenizer;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacServerOrganizationValues;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY01;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1C;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1L;
import com.ibm.pdp.mdl.pacbase.PacClientOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacScreenControlBreakValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacServerDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerReceptionUseValues;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacClientDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacTimestampFractionValues;
import com.ibm.pdp.mdl.pacbase.PacTimezoneValues;
import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;
import com.ibm.pdp.mdl.pacbase.util.PacExtensionsUtilities;
import com.ibm.pdp.pacbase.generate.util.ExtractUtil;
import com.ibm.pdp.pacbase.util.segment.PacbaseSegmentType;
import com.ibm.pdp.mdl.pacbase.PacTransferDirectionValues;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY28;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY3O;
import com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues;
import com.ibm.icu.util.GregorianCalendar;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import java.text.SimpleDateFormat;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.pacbase.util.PacQuoteConverter;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2L;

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
     
 //--------------------------------------------------------------------
 // list of the logical views found in PB
 //--------------------------------------------------------------------
  protected ArrayList<String> listLogicalView = new ArrayList<String>();
  
  /**
   * The list of dialog server lines.
   */
  private HashMap<String,EY2H> allCSLinesCreated = new HashMap<String,EY2H>();
	
	/**
	 * HashMap to store all CS lines of segment composition
	 */
	private HashMap<String,EY2H> allCSLinesSegment = new HashMap<String,EY2H>();
	
	/**
	 * HashMap to store all CS lines of H and D organisations
	 */
	private HashMap<String,EY2H> allCSLinesH = new HashMap<String,EY2H>();
	
	/**
	 * HashMap to store all communication area lines
	 */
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
	
	/**
	 * Options of the dialog server, as "key=value" strings
	 */
	protected Set<String> tabOptionsDialogServer = new HashSet<String>();
	
	/**
	 * Map - Options of the dialog server and of the server
	 *  	- key : option name
	 *  	- value : option value
	 */
	protected Map<String, String> tabOptionsDialogServerCS = new HashMap<String, String>();
  
  
  /**
   * Complement of dialog
   */
  protected EY1O dialogComplementCS = null;
  
  /**
   * Server complement
   */
  protected EY4H dialogServerComplement = null;

	/** The server definition line. */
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

	/**
	 * The current reception use being generated
	 */
	String currentReceptionUse = "N";
		
	/**
	 * Default "N" stands for server declaration and maps to a blank G8.
	 */
	String currentDisplayUse = "N";
	/**
	 * Set to true by client calls with an update reception use; never reset in this class.
	 */
	boolean isUpdateUse = false;
  String aGRUTFIFromPacCSLineSegmentCall ;
  /**
   * Set when a server call is attached to a logical view, either by the fallback to the first
   * entry of listLogicalView or by the COSEGR chain walk. The walk resets it to null before
   * searching. It is the second choice for the H2 logical view, after currentLogicalViewCode.
   */
  protected String rattachedLogicalCode = null;

	/**
	 * To know if it's first call or not
	 */
	protected boolean firstCall= false;
	
	/** 
	 * True when the LOCATION option is set
	 */
	boolean serviceGenerate = false;
  
  /**
   * Reset to 100 before the DH lines of a block base are written.
   */
  private int pcbline=0;
	/**
	 * Read when filling LIRUBC on extension lines; null means CORUB is used.
	 */
	private String LIRUBCforDE = null;

PacScreenSubSchemaValues currentSubSchemaValue = PacScreenSubSchemaValues._NONE_LITERAL;
 
  //--------------------------------------------------------------------
  //state of the previous call, used for the WA/...H2 lines
  //--------------------------------------------------------------------
  private boolean priorWAH2 = false;

//Manage here the prior segmentCode
private String priorSegmentcode="";


  //Variables for generation properties that will be part of the bib mapped for each screen
  protected String variantGenerateBib ;

  /** Target delimiter used for delimiter conversion */
  protected String delimGenerateBib ;
  
  final String QUOTE = "'";
  final String DOUBLE_QUOTE = "\"";

	/** The number redefined elements. */
	int nbGroup = 0;

	/** The number elements. */
	int nbElem = 0;

	/** The group has redefined elements. */
	boolean groupWithRedefines = false;

boolean WBH2LineWrited = true;
String dataEltSegmentCode= "";

	/** The pacbase relation management service. */
	public PacbaseLinksEntitiesService ples; 
	
	/** the first element in resource  model */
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
      String nameOfComposantApplicatif = i.next();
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
  
  //manage the Pacbase segments, found in the PB segments list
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
			PacbaseSegment ps = it.next();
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
	
	/** SQL entities reception access for a Dag */
	public HashMap<String, String> lsSQLReceptionUseForDag;
   
   //description lines of the current aggregate
   List<PacbaseSegment> descriptionAggregateLines = new ArrayList<PacbaseSegment>();

	
   /**
    * Dispatches a Pacbase model object, by its classifier ID, to the matching visit method.
    */
   protected void doSwitchPB( int classifierID, EObject theEObject ) {
      // The IDs are fixed classifier numbers. Each cast assumes its ID matches the model type, so
      // a mismatched ID throws ClassCastException before any case method runs.
      switch (classifierID) {
         case 72:
            PacDialog pacDialog = (PacDialog)theEObject;
            casePacDialog(pacDialog);
            break;
         case 12:
         // Both IDs are handled as PacGLine, so objects with either ID must be PacGLine instances.
         case 92:
            PacGLine pacbaseObject = (PacGLine)theEObject;
            casePacGLine(pacbaseObject);
            break;
         case 70:
         {
            PacScreen pacScreen = (PacScreen)theEObject;
            casePacScreen(pacScreen);
            break;
         }
         case 78:
         {
        	 PacCELineField pacbaseFieldObject = (PacCELineField)theEObject;
        	 // Referenced entities are registered before the case method runs, and only when not
        	 // null.
        	 if (pacbaseFieldObject.getDataElement() != null) {
                 getPacLinksEntitiesService().registerReference(pacbaseFieldObject.getDataElement());
              }
        	 casePacCELineField(pacbaseFieldObject);
            break;
         }
         case 99:
         {
            PacDialogServer dialogserverObject = (PacDialogServer)theEObject;
            casePacDialogServer(dialogserverObject);
            break;
         }
         case 77:
         {
        	 PacCELineScreenCall pacbaseScreenObject = (PacCELineScreenCall)theEObject;
            if (pacbaseScreenObject.getScreen() != null) {
               // created exception for the case when the called screen is the current one 
               if (pacbaseScreenObject.getScreen() != this.currentScreen) {
                  getPacLinksEntitiesService().registerReference(pacbaseScreenObject.getScreen());
               }
            }
            casePacCELineScreenCall(pacbaseScreenObject);
            break;
         }
         case 75:
         {
        	 PacCELineLabel pacbaseELABObject = (PacCELineLabel)theEObject;
            // A data element takes precedence. The screen is checked only when there is no data
            // element, so a label never registers both.
            if (pacbaseELABObject.getDataElement() != null) {
               getPacLinksEntitiesService().registerReference(pacbaseELABObject.getDataElement());
            }
            else if (pacbaseELABObject.getScreen() != null) {
               // Same rule as for screen calls: a label pointing at the screen being visited does
               // not register it.
               if ((pacbaseELABObject.getScreen() != this.currentScreen)) {
                  getPacLinksEntitiesService().registerReference(pacbaseELABObject.getScreen());
               }
            }
            casePacCELineLabel(pacbaseELABObject);
            break;
         }
         case 76:
         {
            PacCELineCategory pacbaseCATEObject = (PacCELineCategory)theEObject;
            casePacCELineCategory(pacbaseCATEObject);
            break;
         }
         case 101:
         {
        	 PacServer pacServer = (PacServer)theEObject;
            casePacServer(pacServer);
            break;
         }
         case 81:
         {
        	 PacCSLineSegmentCall segmentcallObject = (PacCSLineSegmentCall)theEObject;
         	 if (segmentcallObject.getBlockBase() != null) {
                getPacLinksEntitiesService().registerReference(segmentcallObject.getBlockBase());
         	 }
            casePacCSLineSegmentCall(segmentcallObject);
            break;
         }
         case 82:
         {
        	 PacCSLineDataElementCall dataelementcallObject = (PacCSLineDataElementCall)theEObject;
            casePacCSLineDataElementCall(dataelementcallObject);
            break;
         }
         case 103:
         {
        	 PacCSLineLogicalViewCall csLineLogicalViewCallObject = (PacCSLineLogicalViewCall)theEObject;
            casePacCSLineLogicalViewCall(csLineLogicalViewCallObject);
            break;
         }
         case 102:
         {
        	 PacCSLineServerCall csLineServerCallObject = (PacCSLineServerCall)theEObject;
            casePacCSLineServerCall(csLineServerCallObject);
            break;
         }
         case 31:
         {
            PacLibrary pacLibrary = (PacLibrary)theEObject;
            casePacLibrary(pacLibrary);
            break;
         }
         // Unknown IDs are skipped without an exception. They are traced only when the
         // "com.ibm.pdp.pac" trace level is above zero.
         default:
         {
            PTTraceManager traceManager = PTTraceManager.getInstance();
            int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
            if (engineTraceLevel > 0) {
               String message = "Pacbase case not defined: " + theEObject.getClass().toString() + " " + new Date();
               traceManager.trace(AbstractEY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
            }
         }
      }
   }

   /**
    * These hooks are empty by default, so a subclass overrides only the line types it generates.
    */
   protected void casePacCELineScreenCall(PacCELineScreenCall pacbaseScreenObject) {
   }

   protected void casePacCELineLabel(PacCELineLabel pacbaseELABObject) {
   }

   protected void casePacCELineField(PacCELineField pacbaseFieldObject) {
   }

   protected void casePacCELineCategory(PacCELineCategory pacbaseCATEObject) {
   }

   protected void casePacScreen(PacScreen aPacScr) {}


	
	/**
	 * Adds the lines of one server to screenLines in this order: the EY1H definition, the E lines
	 * and the EY1O options. When no screen is current, it then adds EY4H, EY3V for SEGMBUFF, the
	 * SERVBUFF data calls and the MG7 lines. The GG lines follow. Last, when no screen is current
	 * and a service manager is used, come the "M" copies and the work file lines. The SQL maps
	 * start empty for each server.
	 */
	protected void casePacServer(PacServer aPacSrv) {
		dialogServerComplement = new EY4H();
		dialogServerComplementCS = new EY1O();
		lsSQLAccess = new HashMap<String, PacbaseGeneratorForSQL.SQLDag>();
		lsSQLDisplayUseForDag = new HashMap<String, String>();
		lsSQLReceptionUseForDag = new HashMap<String, String>();
		PacServer serverToGenerate = aPacSrv;
		
		currentServer = serverToGenerate;
		EY1H serverDefinition = new EY1H();
		formatCleEY1H(serverDefinition, aPacSrv);
		serverDefinition = prepLineForDefinition(serverDefinition, aPacSrv,aPacSrv.getDialog());
		((ArrayList) screenLines).add(serverDefinition);
		prepELineForServer(aPacSrv);

		Map<String, String> tabOptionsServerCS = new HashMap<String,String>();
		String varia = "";
		String varib = "";
		
		// Server options are read only when no CS server is set or when it has the current
		// server's name. Otherwise tabOptionsServerCS stays empty, and varia and varib stay empty.
		if( currentServerInCS==null || currentServer.getName().equals(currentServerInCS.getName())) {
			tabOptionsServerCS.clear();
			// The dialog server code is the first two characters of the server name, so a shorter
			// name throws. varia and varib are filled only on this path, that is, when the dialog
			// server changes.
			if( currentDialogServer == null || !currentDialogServer.getName().equals(aPacSrv.getName().substring(0, 2))  ) {//Look up the dialog server only when it changes
				RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, aPacSrv.getName().substring(0, 2), "pacdialogserver", ples);				
				if (obj instanceof PacDialogServer) {
					currentDialogServer = (PacDialogServer) obj;
					doSwitch(currentDialogServer);
				}
				// The first character of the literal is dropped. The server's own COBOL type wins
				// over the dialog server's unless it is _NONE. The map type below follows the same
				// rule.
				varia = String.valueOf(currentDialogServer.getCobolType()).substring(1);
				if (!(aPacSrv.getCobolType()).equals(PacCobolTypeValues._NONE_LITERAL))
					varia = String.valueOf(aPacSrv.getCobolType()).substring(1);
				
				varib = String.valueOf(currentDialogServer.getMapType()).substring(1);
				if (!(aPacSrv.getMapType()).equals(PacMapTypeValues._NONE_LITERAL))
					varib = String.valueOf(aPacSrv.getMapType()).substring(1);			
			
			}
			
			Iterator<?> goLinesIterator = aPacSrv.getGOLines().iterator();
			while (goLinesIterator.hasNext()) {//Collect the options of the server's GO lines
				Object objGO = goLinesIterator.next();
				if (objGO instanceof PacInputAidGLine ) {
					List ls = detailManager.getAsGLineList((PacInputAidGLine)objGO, false);
					for(Iterator<PacInputAidCompletedDetailManager.AsGLine> it = ls.iterator(); it.hasNext(); ) {
						PacInputAidCompletedDetailManager.AsGLine iacdm = it.next();
						if( iacdm.getType().equals("O") ) {
							String optionsGO = iacdm.getDescription();
							if (optionsGO != null && optionsGO.trim().length() != 0) {//if an option exists...
								String options = optionsGO.trim();
								// Options are upper-cased and split on blanks, and each token is
								// split at '=' into key and value. For "segmbuff=ab01 workfils"
								// this stores SEGMBUFF=AB01 and skips WORKFILS. A later duplicate
								// key overwrites an earlier one.
								StringTokenizer tokenizer = new StringTokenizer(	options	.toUpperCase());
								while (tokenizer.hasMoreTokens()) {
									String token = tokenizer.nextToken();
									StringTokenizer st = new StringTokenizer(token,"=");
									String key = st.nextToken();
									if( st.hasMoreTokens() ) {//options without value are skipped
										String value = st.nextToken();
										tabOptionsServerCS.put(key, value);
									}
								}
							}
						}
					}		
				} else
					if (objGO instanceof PacGLine)   {
						String typeGO = ((PacGLine)objGO).getLineType();
						if( typeGO.equals("O") ) {
							String optionsGO = ((PacGLine)objGO).getDescription();
							if (optionsGO != null && optionsGO.trim().length() != 0) {//if an option exists...
								String options = optionsGO.trim();
								StringTokenizer tokenizer = new StringTokenizer(	options	.toUpperCase());
								while (tokenizer.hasMoreTokens()) {
									String token = tokenizer.nextToken();
									StringTokenizer st = new StringTokenizer(token,"=");
									if( st.hasMoreTokens() ) {
										String key = st.nextToken();
										if( st.hasMoreTokens() ) {//options without value are skipped
											String value = st.nextToken();
											tabOptionsServerCS.put(key, value);
										}
									}
								}
							}
						}		
					}
			} //end loop of the lines G0
			
		} //endif
		
		if(currentScreen == null) {
			//Checks on format and variant
			getPacLinksEntitiesService().checkValidityVariant(aPacSrv);
			getPacLinksEntitiesService().checkValidityType(aPacSrv);
		}
		
		//Preparing a line EY1O (option)
		formatCleEY1O(dialogServerComplementCS);
		Set<String> tabOptionsDialogServerCSSet = new HashSet<String>();

		//Server options override the dialog server options with the same key
		Collection<Map.Entry<String, String>> tabOptionsCollectionServer = tabOptionsServerCS.entrySet();
		Iterator<Map.Entry<String, String>> optionServerIterator = tabOptionsCollectionServer.iterator();
		while (optionServerIterator.hasNext()) {
			Map.Entry<String, String> ent = optionServerIterator.next();
			// A shared key takes the server's value in the dialog server map as well, so the set
			// below holds it once, with the server's value. This changes the field itself, and the
			// change stays for later servers.
			if (tabOptionsDialogServerCS.get(ent.getKey()) != null) {
				tabOptionsDialogServerCS.remove(ent.getKey());
				tabOptionsDialogServerCS.put(ent.getKey(), ent.getValue());
			}
			tabOptionsDialogServerCSSet.add(ent.getKey() + "=" + ent.getValue());
		}
		
		Collection<Map.Entry<String, String>> tabOptionsCollection = tabOptionsDialogServerCS.entrySet();
		Iterator<Map.Entry<String, String>> optionIterator = tabOptionsCollection.iterator();
		while (optionIterator.hasNext()) {//insert the options of the dialog server
			Map.Entry<String, String> ent = optionIterator.next();
			tabOptionsDialogServerCSSet.add(ent.getKey() + "=" + ent.getValue());
		}
		
		//Fill the option line with all the collected options
		dialogServerComplementCS = setEY1OOption(tabOptionsDialogServerCSSet, dialogServerComplementCS,varia,varib);
		((ArrayList) screenLines).add(dialogServerComplementCS);
		
		if(currentScreen == null) {
			
			// Server-only keys reach the map only here, after the EY1O line, so that the checks
			// below (SEGMBUFF, SERVBUFF, WORKFILS, CHECKSER, FORMAT, SRVMGR, LOCATION) see them.
			tabOptionsDialogServerCS.putAll(tabOptionsServerCS);
	
			formatCleEY4H(dialogServerComplement);
			//Fill the option line with the options of the dialog server
			dialogServerComplement = setEY4HOption(tabOptionsDialogServer, dialogServerComplement,varia,varib);
			dialogServerComplement.get_GRCOECR_Groupe_Value().set_COECR1_Value(currentDialogServer.getName());
			if (currentDialogServer.getCommonArea() != null)
			dialogServerComplement.set_COFID_Value(currentDialogServer.getCommonArea().getName());
			if (currentDialogServer.getErrorMessageFileOrganization() != null)
			dialogServerComplement.set_ORGA_Value(currentDialogServer.getErrorMessageFileOrganization().getLiteral().substring(1));
			if (currentDialogServer.getErrorMessageFileExternalName() != null)
			dialogServerComplement.set_NOMEXT_Value(currentDialogServer.getErrorMessageFileExternalName());
			dialogServerComplement.set_LOCONV_Value("0000");
			dialogServerComplement.set_LOMMID_Value("0000");
			dialogServerComplement.set_LOMMOD_Value("0000");
	
			((ArrayList) screenLines).add(dialogServerComplement);

			// Create the complementary line (EY3V) for the server option SEGMBUFF
			if (tabOptionsDialogServerCS.containsKey("SEGMBUFF")) {
				String valueoptSegm = tabOptionsDialogServerCS
						.get("SEGMBUFF");
				EY3V lineSegmBuff = new EY3V();
				lineSegmBuff.set_GRCLEEY_Value(serverDefinition
						.get_GRCLEEY_Groupe_Value().toString());
				// The EY3V line reuses the key of the server definition, with COCA set to "HG".
				lineSegmBuff.get_GRCLEEY_Groupe_Value().set_COCA_Value("HG");
				lineSegmBuff
						.get_GRPR3V_Groupe_Value()
						.get_GRLIB1PR_Groupe_Value()
						.get_GRDEBLIB_Groupe_Value()
						.set_GRSYNGR_Value("SEGMBUFF=" + valueoptSegm);
				((ArrayList) screenLines).add(lineSegmBuff);

			}

			// Visit the data calls of the data unit named by the
			// server option SERVBUFF
			if (tabOptionsDialogServerCS.containsKey("SERVBUFF")) {
				String valueopt = tabOptionsDialogServerCS
						.get("SERVBUFF");
				// The search result must be a DataUnit or null, or the cast throws.
				DataUnit du = (DataUnit) PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, valueopt, "dataunit", ples);
				if (du != null) {
					Iterator iDataCall = du.getComponents().iterator();
					while (iDataCall.hasNext()) {
						Object objDCImpl = iDataCall.next();
						if (objDCImpl instanceof DataCallImpl) {
							DataCallImpl aDataCall = (DataCallImpl) objDCImpl;
							doSwitch(aDataCall);
						}
					}
				}
			}
			
			//Option WORKFILS
			if (!isProxy() && tabOptionsDialogServerCS.containsKey("WORKFILS")) {
				optWORKFILS = true;
			
			}
			
			if (tabOptionsDialogServerCS.containsKey("CHECKSER")) {
				String valueopt = tabOptionsDialogServerCS
						.get("CHECKSER");
				// Only YES sets the flag, and nothing here sets it back to false. FORMAT=EXTENDED
				// below works the same way.
				if( valueopt.equals("YES") )
					optCHECKSER = true ;
			}
			
			if (tabOptionsDialogServerCS.containsKey("FORMAT")) {
				String valueoptF = tabOptionsDialogServerCS
						.get("FORMAT");
				if( valueoptF.equals("EXTENDED") )
					optFORMATEXTENDED = true ;
			}

			//Option SRVMGR
			if (hasServiceManager() && (tabOptionsDialogServerCS
					.get("SRVMGR") == null || !(tabOptionsDialogServerCS
					.get("SRVMGR").equals("NO")))) {
				optSRVMGR = true;
			} 
			else {
				optSRVMGR= false;
			}
			//Service manager lines (MG7)
			if(optSRVMGR) {
				screenLines.addAll(listForMG7);
				
			}	
			
	} //end test if screen null
		
	//Manage GG lines under Server
 		Iterator<?> ggLinesIterator = aPacSrv.getGGLines().iterator();
		
 		while (ggLinesIterator.hasNext()) {
 			Object objsrv = ggLinesIterator.next();
 			if (objsrv instanceof PacGLine) {
 				
 				// The GG flags are raised only while casePacGLine runs.
 				setIsGGLine(true);
 				setIsGGLineServer(true);
 				// nuligGG grows by 10 per GG line and is not reset here, so numbering continues
 				// from its last value. Starting at 0, three lines get 10, 20 and 30.
 				nuligGG=nuligGG+10;
 				casePacGLine(objsrv);
 				setIsGGLine(false);
 				setIsGGLineServer(false);
 			}
 		}
		
 		if(currentScreen == null) {
 			//Service manager: the options come from the communication monitor named by LOCATION
 			if (optSRVMGR && !isProxy()) {
 				Map<String, String> tabOptionsComMonitor = new HashMap<String, String>();
 				if (!tabOptionsDialogServerCS.containsKey("LOCATION")) {
 					serviceGenerate = false;
 				}else {
 					serviceGenerate = true;
 					String locationValue = tabOptionsDialogServerCS.get("LOCATION");
 	 				// The communication monitor code is the first six characters of LOCATION, so a
 	 				// shorter value throws.
 	 				String currentComMonit = locationValue.substring(0, 6);
 	 				RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, currentComMonit, "PacCommunicationMonitor", ples);		
 	 				if (obj instanceof PacCommunicationMonitor) {
 	 					PacCommunicationMonitor comMonitor = (PacCommunicationMonitor) obj; 
 	 					Iterator<?> goLinesIterator = comMonitor.getGOLines().iterator();
 	 					while (goLinesIterator.hasNext()) {
 	 						Object objGO = goLinesIterator.next();
 	 						// Only PacGLine lines are read here; input-aid lines of the monitor
 	 						// are ignored.
 	 						if (objGO instanceof PacGLine) {
 	 							String typeGO = ((PacGLine)objGO).getLineType();
 	 							if( typeGO.equals("O") ) {
 	 								String optionsGO = ((PacGLine)objGO).getDescription();
 	 								if (optionsGO != null && optionsGO.trim().length() != 0) {//if an option exists...
 	 									String options = optionsGO.trim();
 	 									StringTokenizer tokenizer = new StringTokenizer(	options	.toUpperCase());
 	 									while (tokenizer.hasMoreTokens()) {
 	 										String token = tokenizer.nextToken();
 	 										StringTokenizer st = new StringTokenizer(token,"=");
 	 										if( st.hasMoreTokens() ) {
 	 											String key = st.nextToken();
 	 											if( st.hasMoreTokens() ) {//options without value are skipped
 	 												String value = st.nextToken();
 	 												tabOptionsComMonitor.put(key, value);
 	 											}
 	 										}
 	 									}
 	 								}
 	 							}		
 	 						}
 	 					} //end loop of the lines G0 
 	 				}
 				}
			
				//Option WORKFILS of the communication monitor
				if (!isProxy() && tabOptionsComMonitor.containsKey("WORKFILS")) {
					optWORKFILS = true;
				
				}
				
				// XF2ITECRF needs LOCATION and SRVMGR, and TYENTWF also needs WORKFILS. Neither
				// flag is cleared here once set.
				if (!isProxy() && serviceGenerate && optSRVMGR) {
					XF2ITECRF = true;
				}
			
				if (!isProxy() && optWORKFILS && XF2ITECRF) {
					TYENTWF = true;
				}
				
				
				if(XF2ITECRF) {
					// The "M" lines are copies of the EY1H, EY4H and EY1O lines already built,
					// with G1 set to M, so those lines must be complete before this point.
					EY1H serverDefinitionM = new EY1H(serverDefinition.getCompleteContentForSegment());
					serverDefinitionM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
					serverDefinitionM.get_GRPR1H_Groupe_Value().set_CPCOB1_Value(	currentServer.														getServerExternalName());
					serverDefinitionM.get_GRPR1H_Groupe_Value().set_GRNBLEC_Value("08");
					serverDefinitionM.get_GRPR1H_Groupe_Value().set_ATTRIL_Value("N");
					serverDefinitionM.get_GRPR1H_Groupe_Value().set_ATTRPL_Value("N");
					
					if(optSRVMGR ) {
						if (tabOptionsDialogServerCS.containsKey("LGCOMM")) {
							String valueopt = tabOptionsDialogServerCS.get("LGCOMM");
							serverDefinitionM.set_LOCOME_Value(valueopt);
						}
						serverDefinitionM.set_TYENT_Value("F ");
					}
					((ArrayList) screenLines).add(serverDefinitionM);
				}
				if(optSRVMGR) {
					//EY4H
					EY4H dialogServerComplementM = new EY4H(dialogServerComplement.getCompleteContentForSegment());
					dialogServerComplementM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
					((ArrayList) screenLines).add(dialogServerComplementM);
				}
				
				if(optSRVMGR) {
					//EY1O
					EY1O dialogServerComplementCSM= new EY1O(dialogServerComplementCS.getCompleteContentForSegment());
					dialogServerComplementCSM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
					((ArrayList) screenLines).add(dialogServerComplementCSM);
				}
				
				if(optSRVMGR && optWORKFILS) {					
					String codSegmForWorkFils = "";
					// The segment code comes only from the communication monitor's WORKFILS value.
					// When WORKFILS is set only on the server or dialog server, this is null and
					// no work file lines are written.
					codSegmForWorkFils = tabOptionsComMonitor.get("WORKFILS");
					if(codSegmForWorkFils != null && codSegmForWorkFils.trim().length() > 0) {
						//Work file lines: the H2 lines give the key used by the HB line
						String nomExt = "";
						String org1 = "";
						
						if (tabOptionsComMonitor.containsKey("WORKFILB")) {
							nomExt = tabOptionsComMonitor.get("WORKFILB");
						}
						
						if (tabOptionsComMonitor.containsKey("WORKFILO")) {
							org1 = tabOptionsComMonitor.get("WORKFILO");							
						}
						
						// prepH2LineForWKFile sets nameOfKey and nameOfKey1, so it must run first.
						// When no field has indicator U, the first field's name is used as the
						// key.
						prepH2LineForWKFile(codSegmForWorkFils,org1);
						if(nameOfKey.trim().length() < 1){
							nameOfKey = nameOfKey1;
						}
						prepHBLineForWKFile(aPacSrv,codSegmForWorkFils,nameOfKey,nomExt, org1);
					}
				}
 			}
 		}
	}


	/** Tell if the server is a service (LOCATION option and dialog type S) */
	private boolean hasServiceManager() {
		
		// True only for a non-proxy with the LOCATION option and a current server of dialog type
		// S.
		if (!isProxy() && tabOptionsDialogServerCS.containsKey("LOCATION") && currentServer !=null && currentServer.getDialogType().equals(PacDialogServerTypeValues._S_LITERAL)) { 
								return true;
							}
		 
		return false;
	}


	protected void prepH2LineForWKFile(String codSegmForWorkFils,	String org1) {
		
		// The data unit code is the first two characters of the segment code, so "XY10" gives
		// "XY". The data call used is the one whose usage name equals the full code and whose
		// definition is a DataAggregate. The data unit, that aggregate and a PacDataUnit extension
		// must all exist, since they are used below without a check.
		DataUnit du =(DataUnit) PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, codSegmForWorkFils.substring(0,2), "dataunit", ples);	
		DataAggregate da = null;
		if (du != null) {
			Iterator iDataCall = du.getComponents().iterator();
			while (iDataCall.hasNext()) {
				Object objDCImpl = iDataCall.next();
				if (objDCImpl instanceof DataCallImpl) {
					DataCallImpl aDataCall = (DataCallImpl) objDCImpl;
					if (aDataCall.getUsageName().equals(codSegmForWorkFils) && aDataCall.getDataDefinition() instanceof DataAggregate) {
						da = (DataAggregate) aDataCall.getDataDefinition();
						break;
					}
				}
				
			}
		}
		
		SegmentCompositionPacbaseAndKernelVisitor v = new SegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService(), generationEntryPoint);
		v.setScreenCodeToGenerate(scrOrSrv);
		v.setVariantGenerateBibForScreen(currentServer.getGenerationParameter().getCobolType().getLiteral().substring(1));
		v.setDelimGenerateBibForScreen(currentServer.getGenerationParameter().getAlphanumericDelimiter());
		v.setIsServer(true);
		v.setSegmentCode(da.getName());
		v.setCurrentda(da);
		v.setCurrentScreen(currentScreen);

		PacLibrary lib = null;
		PacDataUnit pdu = null;
		Iterator<?> ext = du.getExtensions().iterator();
		while (ext.hasNext()) {
			Object objDU = ext.next();
			if (objDU instanceof PacDataUnit) {
				// When there are several PacDataUnit extensions, the last one gives the library.
				pdu = (PacDataUnit) objDU;
				lib = pdu.getGenerationParameter();
			}
		}
		
		String delimForEntityPda = lib.getAlphanumericDelimiter();
		String variantForEntityPda = lib.getCobolType().getLiteral().substring(1);
		v.setDelimForEntity(delimForEntityPda);
		v.setVariantForEntity(variantForEntityPda);	
		// The variant letter is the literal's second character.
		v.setVariant(lib.getCobolType().getLiteral().substring(1).charAt(0));
		
		if(!da.equals(null)) {
		v.doSwitch(da);
		for (PacbaseSegment ps : v.getSegmentCompositionLines()) {
			if ((Object) ps instanceof EY12) {
				formatCleEY12WKF(currentServer, ps,codSegmForWorkFils);
				((EY12) (Object) ps).set_ORGA_Value(	org1);
				screenLines.add(ps);
			}else if ((Object) ps instanceof EY13) {
				formatCleEY13WKF(currentServer, ps,codSegmForWorkFils);
				// For organization W with FORMAT=EXTENDED, fields get usage D, or 1 when the
				// picture starts with S.
				if( org1.equals("W")) {
					if(optFORMATEXTENDED) {
						((EY13) (Object) ps).set_USAGEI_Value("D");
						String picture = ((EY13) (Object) ps).get_PICTUI_Value();
						if(picture.charAt(0) == 'S') {
							((EY13) (Object) ps).set_USAGEI_Value("1");
						}
					}
				}
				
				//The first field is the default key name; a field with indicator U is the key
				if(nameOfKey1.trim().length() < 1){
					nameOfKey1 = ((EY13) (Object) ps).get_CORUB_Value();
				}
				
				screenLines.add(ps);	
				// When several fields have indicator U, the last one becomes the key. Each such
				// field also gets a communication monitor line, written after its field line.
				if(((EY13) (Object) ps).get_INDIC_Value().equals("U")) {
					nameOfKey = ((EY13) (Object) ps).get_CORUB_Value();
					prepW_IKLineForComMonitor(currentServer,(EY13) (Object) ps);
				}
			}
		}
		}
	}

  
  
  
  protected void prepW_IKLineForComMonitor(PacServer server, EY13 ps) {
    EY1C lineWB_IK = new EY1C();
    EY13 keyForWorkFile = ps;
    String nameOfKey = ps.get_CORUB_Value();
    // The key is filled first, then the body is copied field by field from the work-file key line.
    formatcleEY1CForM(server, lineWB_IK);
    lineWB_IK.get_GRPR19_Groupe_Value().set_CORUB_Value(nameOfKey);
    lineWB_IK.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_GRLIRU_Value(keyForWorkFile.get_LIRUBC_Value());
    lineWB_IK.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUE_Value(keyForWorkFile.get_PICTUE_Value());
    lineWB_IK.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUI_Value(keyForWorkFile.get_PICTUI_Value());
    lineWB_IK.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_USAGEI_Value(keyForWorkFile.get_USAGEI_Value());
    lineWB_IK.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUS_Value(
        keyForWorkFile.get_GRPICTU_Groupe_Value().get_GRPICTUA_Groupe_Value().get_PICTUS_Value());
    lineWB_IK.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBE_Value(keyForWorkFile.get_LORUBE_Value());
    lineWB_IK.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBI_Value(keyForWorkFile.get_LORUBI_Value());
    lineWB_IK.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBS_Value(keyForWorkFile.get_LORUBS_Value());
    
    
    lineWB_IK.get_GRPR19_Groupe_Value().set_TYRUB_Value(keyForWorkFile.get_TYRUB_Value());
    // Usage T and access A mark the line as a work-file key.
    lineWB_IK.get_GRUTFI_Groupe_Value().set_UTFIR_Value("T");
    lineWB_IK.get_GRUTFI_Groupe_Value().set_UTFIA_Value("A");
    screenLines.add(lineWB_IK);
  }

  /**
   * Management of the M (monitor store) key of a Ebusiness entity
   * @param entityEbusiness
   * @param aEY1C
   */
  protected void formatcleEY1CForM (PacServer entityEbusiness, EY1C aEY1C) {
    PacbaseSegment.GRCLEEY cle = aEY1C.get_GRCLEEY_Groupe_Value();
    cle.set_GRNUTIL_Value("0101");
    cle.set_G2_Value(entityEbusiness.getName());

    cle.set_G1_Value("M");
    // The value is kept at four characters, trailing spaces included.
    cle.set_GRG3BIS_Value("B   ");
    cle.set_COCA_Value("IK");
    cle.set_GRG4A7_Value("WF00");
  }

  
  /**
   * Management of the WORK data base declaration line
   * 
   * @param re (radical entity for current code entity)
   * @param codSegmForWorkFils segment code mentioned on SEG clause for the data base
   * @param workFilb (LinkedData mentioned on segment)
   * @param workFilo (Organization mentioned on segment)
   */
  protected void prepHBLineForWKFile(RadicalEntity re, String codSegmForWorkFils, String nameOfKey, String workFilb, String workFilo) {
    
    // workFilb must not be null. A blank value writes no database line at all.
    if (workFilb.trim().length() > 0) {
      EY2H aEY2H = new EY2H();
      PacbaseSegment.GRCLEEY cle = aEY2H.get_GRCLEEY_Groupe_Value();
      cle.set_GRNUTIL_Value("0101");
      cle.set_G2_Value(re.getName());
      cle.set_G1_Value("M");
      cle.set_GRG3BIS_Value("B   ");
      cle.set_COCA_Value("HB");
      // The same workFilb value fills both the key and the external name.
      cle.get_GRG4A7_Groupe_Value().set_GRG4A6_Value(workFilb);
      cle.get_GRG4A7_Groupe_Value().set_G7_Value("WF");
      cle.get_GRG9AB_Groupe_Value().set_GRG9_Value("00 ");
      
      aEY2H.get_GRPR2H_Groupe_Value().set_COECR_Value(re.getName());
      aEY2H.get_GRPR2H_Groupe_Value().get_GRCOSEGE_Groupe_Value().set_COFCB_Value("WF");
      aEY2H.get_GRPR2H_Groupe_Value().get_GRCOSEGE_Groupe_Value().set_NUENR_Value("00");
      aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().set_UTFIR_Value("T");
      aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().set_UTFIA_Value("A");
      aEY2H.get_GRPR2H_Groupe_Value().set_CLENM_Value(nameOfKey);
      aEY2H.get_GRPR2H_Groupe_Value().set_ORGA_Value(workFilo);
      aEY2H.get_GRPR2H_Groupe_Value().set_GRNOMEXT_Value(workFilb);
      // A blank segment code leaves the segment code field unset.
      if (codSegmForWorkFils.trim().length() > 0) {
        aEY2H.get_GRPR2H_Groupe_Value().set_GRCOSEG_Value(codSegmForWorkFils);
      }
      aEY2H.get_GRPR2H_Groupe_Value().set_ICAT_Value("R");
      screenLines.add(aEY2H);
    }
  }

  
  /**
   * Management of the WORK key for a given entity
   *  
   * @param entityEbusiness
   * @param ps
   * @param currentSegmentName
   */
  protected void formatCleEY12WKF (PacServer entityEbusiness, PacbaseSegment ps, String currentSegmentName) {
    // ps must be an EY12, or the cast throws. Unlike the other keys, GRNUTIL is not set here.
    PacbaseSegment.GRCLEEY cleEY12 = ((EY12) ps).get_GRCLEEY_Groupe_Value();
    cleEY12.set_G2_Value(entityEbusiness.getName());
    cleEY12.set_G1_Value("M");
    cleEY12.set_GRG3BIS_Value("B   ");
    cleEY12.set_COCA_Value("H2");
    cleEY12.get_GRG4A7_Groupe_Value().set_G7_Value("WF");
    cleEY12.get_GRG9AB_Groupe_Value().set_GRG9_Value("00");
    cleEY12.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");
  }

  
  /**
   * Same key as formatCleEY12WKF, but ps must be an EY13.
   */
  protected void formatCleEY13WKF (PacServer entityEbusiness, PacbaseSegment ps, String currentSegmentName) {
    PacbaseSegment.GRCLEEY cleEY13 = ((EY13) ps).get_GRCLEEY_Groupe_Value();
    cleEY13.set_G2_Value(entityEbusiness.getName());
    cleEY13.set_G1_Value("M");
    cleEY13.set_GRG3BIS_Value("B   ");
    cleEY13.set_COCA_Value("H2");
    cleEY13.get_GRG4A7_Groupe_Value().set_G7_Value("WF");
    cleEY13.get_GRG9AB_Groupe_Value().set_GRG9_Value("00");
    cleEY13.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");
  }

  
  protected void casePacDialog(PacDialog aPacDial) {
  }

  /**
   * Conception : visitent également les lignes GG et CS
   *
   */
  protected void casePacDialogServer(PacDialogServer aPacDialSrv)
  {
    // When no screen is current, currentServer must be set, or the name cannot be read.
    if (currentScreen != null) {
      scrOrSrv = currentScreen.getName();
    } else {
      scrOrSrv = currentServer.getName();
    }
    
    Iterator gcLinesIterator = aPacDialSrv.getGCLines().iterator();
    
    // GC lines are numbered from 110 in steps of 10, so the third GC line gets 130. Objects that
    // are not PacGLine take no number.
    nuligGG = 100;
    
    //Analyze GC lines :
    while (gcLinesIterator.hasNext()) {
      Object obj = gcLinesIterator.next();
      if (obj instanceof PacGLine) {
        // The GC flag is set only around this one dispatch and cleared right after it.
        setIsGCLine(true);
        nuligGG += 10;
        doSwitch((PacGLine) obj);
        setIsGCLine(false);
      }
    }

    // Analyze the options for the PacDialog or PacDialogServer
    Iterator goLinesIterator = aPacDialSrv.getGOLines().iterator();
    // Analyze the option List for the PacDialogServer
    while (goLinesIterator.hasNext()) {
      Object obj = goLinesIterator.next();
      
      if (obj instanceof PacInputAidGLine) {
    	  // Only entries of type O feed the option table. Other detail types are ignored.
    	  List ls = detailManager.getAsGLineList((PacInputAidGLine) obj, false) ; 
    	  for (Iterator<PacInputAidCompletedDetailManager.AsGLine> it = ls.iterator(); it.hasNext();) {
      		PacInputAidCompletedDetailManager.AsGLine iacdm = it.next();
      		if (iacdm.getType().equals("O")) {
      			setTabOptionsCS(iacdm.getDescription());
      		}
      	}
      }
     // This is a separate test, not an else, so an object matching both types is read twice.
     if (obj instanceof PacGLine) {
    	    String typeGOD = ((PacGLine) obj).getLineType();
    	   	if (typeGOD.equals("O") ) {
    	   		String optionsGO = ((PacGLine) obj).getDescription();
    	   		setTabOptionsCS(optionsGO);
    	   	}
      }
    }
    
    
    // GG lines to be analyzed
    Iterator ggLinesIterator = aPacDialSrv.getGGLines().iterator();
    while (ggLinesIterator.hasNext()) {
      Object obj = ggLinesIterator.next();
      if (obj instanceof PacGLine) {
        // In the case where the associated object is a GLine
        setIsGGLine(true);
        //Conception : Specifie the GG Lines of PacDialogServer
        setIsGGLineDialSrv(true);
        casePacGLine(obj);
        setIsGGLine(false);
        //Conception : Reset the GG Lines of PacDialogServer
        setIsGGLineDialSrv(false);
      } 
    }
    
    //Add OPT FORMAT EXTENDED <= DialogServer option
    if (currentScreen == null && tabOptionsDialogServerCS.containsKey("FORMAT") && tabOptionsDialogServerCS.get("FORMAT").equals("EXTENDED")) {
    	optFORMATEXTENDED = true;
    }

    
    // Compute the variant of the Dialog Server
    String varia = String.valueOf(currentDialogServer.getCobolType()).substring(1);
    if (!currentDialogServer.getCobolType().equals(PacCobolTypeValues._NONE_LITERAL)) {
      varia = String.valueOf(currentDialogServer.getCobolType()).substring(1);    
    }
    // In the case of 0/1/X => Potential creation of a PacBlockBase (Stored in the Dialog Server !)
    if ((varia.equals("0") || varia.contains("1") || varia.equals("X"))  && aPacDialSrv.getPacBlockBase() != null) {
      PacBlockBase bb = aPacDialSrv.getPacBlockBase();
      
      getPacLinksEntitiesService().registerReference(bb);
      // dialogServerComplement starts null and must be set before a dialog server with a block
      // base is visited.
      dialogServerComplement.set_COBLOC_Value(bb.getName());
      dialogServerComplement.set_NOMEXB_Value(bb.getExternalName());
      // The block type literal loses its first two characters.
      dialogServerComplement.set_GRFABLOC_Value(bb.getBlockType().getLiteral().substring(2));
      //In the EY1L Line/ write the Parent/Child structure of the bseg
      EY1L dhParentLine = writeEY1L(bb);
      // The EY1L parent line is added before the EY2L child lines of the same block.
      screenLines.add(dhParentLine);
      //In the EY2L Lines / write the Parent/Child structure of the bseg
      pcbline = 100;

      // Analyze the PCB Lines under the PacBlockBase
      Iterator<PacDHLine> dhLinesIterator = bb.getDHLines().iterator();
      while (dhLinesIterator.hasNext()) {
        PacDHLine dhLine = dhLinesIterator.next();
        screenLines.add(writeEY2L(bb, dhLine));
      }
    }

    // Analyze the CS lines and component lines under the PacDialogServer
    Iterator csLinesIterator = aPacDialSrv.getCSLines().iterator();
    while (csLinesIterator.hasNext()) {
      Object obj = csLinesIterator.next();
      if (obj instanceof PacCSLineDataElementCall) {
    	doSwitch((PacCSLineDataElementCall) obj);	
      }
      if (obj instanceof PacCSLineLogicalViewCall) {
    	  doSwitch((PacCSLineLogicalViewCall) obj);	
      }
      if (obj instanceof PacCSLineSegmentCall) {
          // In the case where the associated object is a CSLine
    	  PacCSLineSegmentCall aCSLineSegmentCallDia = (PacCSLineSegmentCall) obj; 
		// Segment calls without a segment produce nothing.
		if (aCSLineSegmentCallDia.getSegment() != null) {
          // A fresh visitor is made for each segment call, so no composition lines carry over
          // between calls.
          SegmentCompositionPacbaseAndKernelVisitor v = new SegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService(), generationEntryPoint);
          v.setScreenCodeToGenerate(scrOrSrv);
        	// A screen uses its own generation parameters; otherwise those of the server apply.
        	if (currentScreen != null ) {
        		v.setVariantGenerateBibForScreen(currentScreen.getGenerationParameter().getCobolType().getLiteral().substring(1));
                v.setDelimGenerateBibForScreen(currentScreen.getGenerationParameter().getAlphanumericDelimiter());
                v.setIsServer(false);
        	} else {
                v.setVariantGenerateBibForScreen(currentServer.getGenerationParameter().getCobolType().getLiteral().substring(1));
                v.setDelimGenerateBibForScreen(currentServer.getGenerationParameter().getAlphanumericDelimiter());
                v.setIsServer(true);
        	}

          DataAggregate da = aCSLineSegmentCallDia.getSegment();
          v.setCurrentScreen(currentScreen);
          v.setCurrentda(da);
          //Store the current segment code of the Dialog Server
          currentSegmentCode = aCSLineSegmentCallDia.getSegmentCode();
          v.setSegmentCode(da.getName());
          
          
          // Search the data unit of the segment (first two characters of its name)
          String typeEntite = "dataunit";
          // The data unit code is the first two characters of the segment name, so "CL10" searches
          // "CL". The name must have at least two characters.
          String nameOfDataUnit = da.getName().substring(0, 2);
          RadicalEntity objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration (generationEntryPoint, nameOfDataUnit, typeEntite, ples);
          DataUnit du = null;
          PacLibrary lib = null;
          PacDataUnit pdu = null;
          
          // The search must resolve to a DataUnit that carries a PacDataUnit extension. Otherwise
          // du or lib stays null for the steps below.
          if (objRA instanceof DataUnit) {
        	  du = (DataUnit) objRA; 
          }
          
          // Scanner les extensions de cette du a la recherche de la PacDataUnit
          Iterator<?> ext = du.getExtensions().iterator();
          while (ext.hasNext()) {
        	Object objDU = ext.next();
        	// If several PacDataUnit extensions exist, the last one supplies the library.
        	if (objDU instanceof PacDataUnit) {
        		pdu = (PacDataUnit) objDU;
        		lib = pdu.getGenerationParameter();
        	}
        	
          }

          // Read lib properties
          String delimForEntityPda = lib.getAlphanumericDelimiter();
          String variantForEntityPda = lib.getCobolType().getLiteral().substring(1);
          
          v.setDelimForEntity(delimForEntityPda);
          v.setVariantForEntity(variantForEntityPda);
          // The variant passed is the first character of the literal after its leading character
          // is dropped.
          v.setVariant(lib.getCobolType().getLiteral().substring(1).charAt(0));
          v.doSwitch(da);

          Iterator<PacbaseSegment> it = v.getSegmentCompositionLines()
              .iterator();
          //Analyze the Usage and the organization
          String orga = "";
          // For an MS dialog server no segment line is added. currentServer is read here even when
          // a screen is current, so it must be set.
          if (!currentServer.getDialogType().equals(PacDialogServerTypeValues._MS_LITERAL)) {
          while(it.hasNext()) {
              
              PacbaseSegment ps = it.next();
              
              // Actions on 1st segment resources => EY12 Line
              if (ps instanceof EY12) {
                formatCleEY12DialSrvCS(ps, aCSLineSegmentCallDia);
                // The organization W becomes U on the EY12 line, and orga remembers W for the EY13
                // lines that follow in the same call. Any other organization keeps the second
                // character of its literal.
                if (aCSLineSegmentCallDia.getServerUsageAndOrganization().getOrganization().equals(PacServerOrganizationValues._W_LITERAL)) {
                  //NB, the organization W should be mapped to the code U in the EY ebusiness Model
                  ((EY12) ps).set_ORGA_Value("U");
                  orga = "W";
                } else {
                  ((EY12) ps).set_ORGA_Value(aCSLineSegmentCallDia.getServerUsageAndOrganization().getOrganization().getLiteral().substring(1,2));
                }
              }

              
              if (ps instanceof EY13) {
                
                formatCleEY13DialSrvCS(ps, currentSegmentCode);

                // Organization W with OPT FORMAT EXTENDED: display usage, signed pictures get usage 1
                if (orga.equals("W") && optFORMATEXTENDED) {
                  ((EY13) ps).set_USAGEI_Value("D");
                  String picture = ((EY13) ps).get_PICTUI_Value();
                  // For example a picture S9(5) gets usage 1, while 9(5) keeps D.
                  if (picture.contains("S")) {
                    ((EY13) ps).set_USAGEI_Value("1");
                  }
                }
              }
              //Add the line corresponding to the Server in the Dialog service definition
              screenLines.add(ps);
              
              // Compute the Option SRVMGR
              if (hasServiceManager() && (tabOptionsDialogServerCS.get("SRVMGR") == null || !tabOptionsDialogServerCS.get("SRVMGR").equals("NO"))) {
            	  // Reached when a service manager exists and SRVMGR is absent or anything other
            	  // than NO, so SRVMGR=NO forces false below. The value is recomputed for every
            	  // segment line.
            	  optSRVMGR = true;
              } else { 
            	  optSRVMGR = false;
              }
              
              //Store the current segment code of the Screen to consider it in the WRITE Lines
              currentSegmentCodeDialogServeur = currentSegmentCode;
              
              // Potential Analyze of the Read/Write for a M Entity Server 
              if (currentScreen == null) {
                // Proxies get no M copies. Only servers, which have no current screen, feed
                // listForMG7.
                if (!isProxy()) {
                  if (ps instanceof EY12) {
                    // The M copy is a separate line rebuilt from the full content, so setting G1
                    // to M affects only the entry in listForMG7, not ps already added to
                    // screenLines.
                    EY12 ps12M = new EY12(ps.getCompleteContentForSegment());
                    ps12M.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
                    listForMG7.add(ps12M);
                  }
                  if (ps instanceof EY13) {
                    EY13 ps13M = new EY13(ps.getCompleteContentForSegment());
                    ps13M.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
                    listForMG7.add(ps13M);
                  }                
                }
              }
            }
          }
        }
      }
      
       // Case PacCSLineServerCall : do not consider for LE00 / EM00
       if (obj instanceof PacCSLineServerCall) {
          PacCSLineServerCall aCSLineServerCall = (PacCSLineServerCall) obj;
          String codSeg = aCSLineServerCall.getSegmentCode();
          // For a server, the LE00 and EM00 calls are skipped. For a screen every server call is
          // visited.
          if (currentServer != null && (codSeg.equals("LE00") || codSeg.equals("EM00"))) {
            continue;
          }
          doSwitch((PacCSLineServerCall) obj);   
        }
    }
  }

  /**
   * Writes the library line and reads the generation parameters and GO options of the library
   */
  protected void casePacLibrary(PacLibrary aPacLibrary) {
    // The library is recorded before its line is built.
    currentLibrary = aPacLibrary;
    
    EY01 screenLibrary = new EY01();
    PacbaseSegment.GRCLEEY cleEY01 = screenLibrary.get_GRCLEEY_Groupe_Value();
    cleEY01.set_GRNUTIL_Value("0101");
    cleEY01.get_GRG9AB_Groupe_Value().set_GRG9_Value("000");
    // The prepared line returned replaces the local reference before it is added.
    screenLibrary = prepLineForLibrary(screenLibrary, aPacLibrary);
    screenLines.add(screenLibrary);
            
    // Stockage des parametres de generation de la lib
    variantGenerateBib = aPacLibrary.getCobolType().getLiteral().substring(1);
    delimGenerateBib = aPacLibrary.getAlphanumericDelimiter();
    
    //GO Lines to be analyzed
    Iterator<?> goLinesIterator = aPacLibrary.getGOLines().iterator();
    while (goLinesIterator.hasNext()) {
      Object obj = goLinesIterator.next();
      // Only PacGLine objects are read. Library options go to setTabOptions, not the CS option
      // table.
      if (obj instanceof PacGLine) {
        // In the case where the associated object is a GLine
          String optionsGO = ((PacGLine) obj).getDescription();
          setTabOptions(optionsGO);
      }
    }
  }

  
  protected void casePacGLine(PacGLine pPacGLine) {
  }

  protected void casePacGLine(Object obj) {
  }

  
  /**
   * Liste des lignes CS : code segment -> code du segment precedent
   */
  private HashMap<String, String> listAllCSLinesWithPriorSegm = new HashMap<String, String>();

	
	/**
	 * Maps the first two characters of a segment code to the name of its 00 aggregate.
	 */
	private HashMap<String, String> listAllCSLinesWithLibrarySegm = new HashMap<String, String>();

  /** screenLines saved while the lines of a macro are generated */
  ArrayList<PacbaseSegment> screenLinesBeforeWLines;

  /**
   * Enregistre le code segment de la ligne CS avec le code du segment precedent
   * @param PacAbstractCSLine aCSLine
   * @return HashMap<String, String>
   */
  public HashMap<String, String> initializeAllCSLinesWithPriorSegm(PacAbstractCSLine aCSLine) {
    // Keyed by segment code, so a repeated code overwrites its earlier prior segment. The returned
    // map is the field itself.
    listAllCSLinesWithPriorSegm.put(aCSLine.getSegmentCode(), aCSLine.getPreviousSegmentCode());
    return listAllCSLinesWithPriorSegm;
  }

	
	public HashMap<PacScreenCategoryNatureValues,ArrayList<PacScreenCsLineRankOrder.CSLineStructure>> initializeDatasForCsLines(Iterator<PacAbstractCSLine> csLinesIterator){
		// A null current screen selects the server pattern and anything else the client pattern.
		PacScreenCsLineRankOrder csLineRO = new PacScreenCsLineRankOrder(currentScreen == null ? PacbasePattern.SERVER : PacbasePattern.CLIENT);
		
		mapOfCSLinesStructure =  csLineRO.initializeDatasForCsLines(csLinesIterator);
		return mapOfCSLinesStructure;
		
	}

	
	
	protected void initializeNumbersForCSLines(PacAbstractCSLine csLine){

		// Requires initializeDatasForCsLines to have run and to hold a list for this line's
		// category nature.
		ArrayList<PacScreenCsLineRankOrder.CSLineStructure> l = mapOfCSLinesStructure.get(csLine.getCategoryNature());
		Iterator<PacScreenCsLineRankOrder.CSLineStructure> it = l.iterator();
		
		PacScreenCsLineRankOrder.CSLineStructure cs = null;
		// Linear search that stops at the first structure whose CS line equals csLine.
		while(cs == null && it.hasNext()){
			cs = it.next();
			if(!cs.getCSLine().equals(csLine)) {
				cs = null;
			}
			
		}
		if(cs != null){
			// A zero count in the structure keeps the value left by the previous line, so counts
			// carry over between lines.
			numberOfCSSegmentCall_Display =  cs.getNumberDisplay() != 0 ? cs.getNumberDisplay() : numberOfCSSegmentCall_Display;
			numberOfCSSegmentCall_Recept =  cs.getNumberRecept() != 0 ? cs.getNumberRecept() : numberOfCSSegmentCall_Recept;
		}
		
		// Both counters are at least 1 afterwards, so the padded order is never "000".
		numberOfCSSegmentCall_Display = numberOfCSSegmentCall_Display != 0 ? numberOfCSSegmentCall_Display : 1;
		numberOfCSSegmentCall_Recept = numberOfCSSegmentCall_Recept != 0 ? numberOfCSSegmentCall_Recept : 1 ;
		
		// Only for a server (no current screen). Each segment name plus segment code is recorded
		// once, keeping the first server name seen for it.
		if((currentScreen == null) && (csLine instanceof PacCSLineServerCall)){
			
			PacCSLineServerCall CSLineServerCall = (PacCSLineServerCall) csLine; 
			
			String serverCodeName = CSLineServerCall.getSegment().getName().concat(CSLineServerCall.getSegmentCode());
			if(!listCodeServer.contains(serverCodeName)){
				listCodeServer.add(serverCodeName);
			}
			if(!listApplicatifComposant.containsKey(serverCodeName)){
				listApplicatifComposant.put(serverCodeName, CSLineServerCall.getServer().getName());
				
			}
			
		}
	}

	
	/**
	 * Copies a B line into an E line that carries the display order instead of the receive order.
	 */
	protected EY2H instanciateH2_E_lineFrom_B_line(EY2H aEY2H) {

		EY2H anotherEY2H = new EY2H(aEY2H.getCompleteContentForSegment());

		anotherEY2H.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("E   ");
		// gestion de l'ordre du call
		String numOrdreCS = String.valueOf(numberOfCSSegmentCall_Display);
		// Left-pads the display order to three digits and keeps only the last three. For example,
		// 7 gives "007" and 1234 gives "234".
		String paddedValue = "000" + numOrdreCS;
		String numOrdreCSDigit = paddedValue.substring(paddedValue.length() - 3);
		anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()
				.get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(numOrdreCSDigit);
		return anotherEY2H;
	}

	protected EY2H instanciateHV_H2_line(PacAbstractCSLine csLine, EY2H aEY2H) {

		EY2H anotherEY2H = new EY2H(aEY2H.getCompleteContentForSegment());
		anotherEY2H.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("    ");
		anotherEY2H.get_GRCLEEY_Groupe_Value().set_COCA_Value("HV");
		if(csLine instanceof PacCSLineServerCall){
			anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()
			.set_GRG4A6_Value(((PacCSLineServerCall) csLine).getServer().getName());
		}
		if(csLine instanceof PacCSLineDataElementCall){
			anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()
			.set_GRG4A6_Value(aEY2H.get_GRPR2H_Groupe_Value().get_GRNOMEXT_Groupe_Value().getCompleteContentForSegment());
		}

		// The segment code is split: its first two characters go to G7 and the rest to GRG9, so it
		// needs at least two characters.
		anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()
				.set_G7_Value(csLine.getSegmentCode().substring(0, 2));
		anotherEY2H.get_GRCLEEY_Groupe_Value().set_G8_Value("3");
		anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value()
				.set_GRG9_Value(csLine.getSegmentCode().substring(2));
		
		anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRGAAB_Value("  H2");
		// UTFIA is blanked only while currentDisplayUse keeps its "N" default.
		if(currentDisplayUse.equals("N")){
			anotherEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().set_UTFIA_Value(" ");
		}
		return anotherEY2H;
	}

	protected abstract void instanciateEY2HForHOrg(EY2H ey2h, String cocsegx, PacCSLineSegmentCall csLine);

	protected abstract void instanciateEY2HForHOrgHB(EY2H ey2h, String cocsegx);

	
	/**
	 * Builds the B line of H2 type for a CS line, filling the key group and then the PR2H group.
	 */
	protected EY2H instanciateEY2Hfrom(PacAbstractCSLine csLine) {
		
		EY2H aEY2H = new EY2H();
		
		/* ****************
		 * Table des clés *  
		 * ****************/
		
		/*GRCLEEY*/
		PacbaseSegment.GRCLEEY cle = aEY2H.get_GRCLEEY_Groupe_Value();
		cle.set_GRNUTIL_Value("0101");
		cle.set_G2_Value(scrOrSrv);		
		cle.set_G1_Value("W");			
		cle.set_GRG3BIS_Value("B   ");
		cle.set_COCA_Value("H2");	
		if(!csLine.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL)){
			// Drops the first character of the enum's string form. The _NONE_LITERAL guard leaves
			// the field unset.
			cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(String.valueOf(csLine.getCategoryNature()).substring(1));
		}
		
		// gestion de l'ordre du call
		String numOrdreCS = String.valueOf(numberOfCSSegmentCall_Recept);
		// Uses the receive order, padded the same way as the display order in
		// instanciateH2_E_lineFrom_B_line.
		String paddedValue = "000" + numOrdreCS;
		String numOrdreCSDigit = paddedValue.substring(paddedValue.length() - 3);
		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(numOrdreCSDigit);
		
		String numLigneCS = String.valueOf(csLine.getLineNumber());
		// Line number kept as two digits. For example, 5 gives "05" and 123 gives "23".
		paddedValue = "00" + numLigneCS;
		String numLigneCSDigit = paddedValue.substring(paddedValue.length() - 2);
		cle.get_GRG4A7_Groupe_Value().set_G7_Value(numLigneCSDigit);
		

		/* PR2H */
		EY2H.GRPR2H pr2H = aEY2H.get_GRPR2H_Groupe_Value();
	
		pr2H.set_COECR_Value(scrOrSrv);
		
		pr2H.set_GRCOSEGE_Value(csLine.getSegmentCode());
		
		pr2H.set_NULIM_Value(csLine.getLineNumber());
		
		// ACCESS gets a single blank when no generation limit is set.
		if(!csLine.getGenerationLimit().equals(PacScreenGenerationLimitValues._NONE_LITERAL))
			aEY2H.get_GRPR2H_Groupe_Value()
					.set_ACCESS_Value(String.valueOf(csLine.getGenerationLimit()).substring(1));
		else aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(" ");
		
		pr2H.set_COSEGR_Value(csLine.getPreviousSegmentCode());
		
		String accessKeySource = csLine.getAccessKeySource();
		pr2H.set_GRZACLE_Value(accessKeySource);
		// when the access key source starts with the current screen/server code, keep only what follows it
		if(accessKeySource.length() > 3){
			String aks = accessKeySource.substring(0, 4);
			if(scrOrSrv.endsWith(aks)){
				aks = accessKeySource.length() > 4 ? accessKeySource.substring(5) : "";
				pr2H.set_CORUM_Value(aks);
			}
		}
		// The data element name takes precedence over the access key.
		if(csLine.getDataElement() != null){
			pr2H.set_CLENM_Value(csLine.getDataElement().getName());
		}else{
			pr2H.set_CLENM_Value(csLine.getAccessKey());
		}

		// For a screen, the container type picks client or server organization. A server always
		// uses the server organization.
		if(currentScreen != null){
			if((csLine.eContainer() instanceof PacDialog || csLine.eContainer() instanceof PacScreen)){
				if(!csLine.getClientUsageAndOrganization().getOrganization().equals(PacClientOrganizationValues._NONE_LITERAL)){
					pr2H.set_ORGA_Value(String.valueOf(csLine.getClientUsageAndOrganization().getOrganization()).substring(1));
				}
			}
			
			if((csLine.eContainer() instanceof PacServer || csLine.eContainer() instanceof PacDialogServer)){
				if(!csLine.getServerUsageAndOrganization().getOrganization().equals(PacServerOrganizationValues._NONE_LITERAL)){
					pr2H.set_ORGA_Value(String.valueOf(csLine.getServerUsageAndOrganization().getOrganization()).substring(1));
				}
			}	

		}
		if(currentScreen == null){
			if(!csLine.getServerUsageAndOrganization().getOrganization().equals(PacServerOrganizationValues._NONE_LITERAL)){
				pr2H.set_ORGA_Value(String.valueOf(csLine.getServerUsageAndOrganization().getOrganization()).substring(1));
			}
		}
		
		if(!csLine.getDescriptionType().equals(PacScreenDescriptionTypeValues._NONE_LITERAL)){
			pr2H.set_DESCR_Value(String.valueOf(csLine.getDescriptionType()).substring(1));
		}
		if(!csLine.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL)){
			pr2H.set_ICAT_Value(String.valueOf(csLine.getCategoryNature()).substring(1));
		}
		
		// Generate level is padded to two digits the same way as the line number.
		paddedValue = "00" + String.valueOf(csLine.getGenerateLevel());
		pr2H.set_NIVST_Value(paddedValue.substring((paddedValue.length()-2)));
		
		if(!csLine.getSubSchema().equals(PacScreenSubSchemaValues._NONE_LITERAL)){
			pr2H.set_NUSSC_Value(String.valueOf(csLine.getSubSchema()).substring(1));
		}
		
		// TOPRUP is blank when no control break is set.
		if(csLine.getControlBreak().equals(PacScreenControlBreakValues._NONE_LITERAL)){
			pr2H.set_TOPRUP_Value(" ");
		}else{
			pr2H.set_TOPRUP_Value(String.valueOf(csLine.getControlBreak()).substring(1));
		}
		
		return aEY2H;
	}

  /**
   * Builds the H1/HB lines (and the related WA lines) for a CS line.
   * 
   * @param aCSLineSegmentOrServerCall the CS line of the screen or server
   * @param aEY2H_ref contains segment info read 
   *          - a) in the server,
   *          - b) in the screen,
   *          - c) in the segment (reference) 
   * @return the generated lines
   */
  protected ArrayList<PacbaseSegment> createH1Line(PacAbstractCSLine aCSLineSegmentOrServerCall, EY2H aEY2H_ref) {
    // Lines are added in pairs, second line (anotherEY2H) before first line (aEY2H). Server calls
    // may then add the XL, WB and H2 lines after them, in that order.
    ArrayList<PacbaseSegment> list = new ArrayList<PacbaseSegment>();

    // instantiate the EY2H for the run XDC
    EY2H aEY2H = new EY2H (aEY2H_ref.getCompleteContentForSegment());    
    
    PacbaseSegment.GRCLEEY cle = aEY2H.get_GRCLEEY_Groupe_Value();
    cle.set_GRNUTIL_Value("0101");
    cle.set_G2_Value(scrOrSrv);
    if (currentScreen != null) {
      cle.set_G1_Value("W");

      cle.set_GRG3BIS_Value("A   ");
      cle.set_COCA_Value("H1");
    } 
    else {
      cle.set_G1_Value("W");
      cle.set_GRG3BIS_Value("B   ");
      if (currentOrganisation.equals("H")){
        cle.set_GRG3BIS_Value("C   ");
      }    
      cle.set_COCA_Value("HB");
    }
    
    if (aCSLineSegmentOrServerCall instanceof PacCSLineSegmentCall &&
       aCSLineSegmentOrServerCall.getBlockBase() != null) { // Bloc de zones
      // Padding with seven spaces and then cutting to seven characters gives a fixed-width name.
      // "AB" becomes "AB" followed by five spaces, and longer names are truncated to their first
      // seven characters.
      String paddedName = aCSLineSegmentOrServerCall.getBlockBase().getName() + "       "; //$NON-NLS-1$
      String strName = paddedName.substring(0,7);
      String externalName = strName; 
      if (aCSLineSegmentOrServerCall.getRecordTypeValue().getName().equals("_None") == false ) {
        // The first character of the record type name is dropped before appending. "_None" means
        // no record type, and then only the seven-character block name is used.
        externalName = strName + aCSLineSegmentOrServerCall.getRecordTypeValue().getName().substring(1);
      }
      cle.get_GRG4A7_Groupe_Value().set_GRG4A6_Value(externalName);
    }
    
    cle.set_GRG4A7_Value(aEY2H_ref.get_GRPR2H_Groupe_Value().get_GRNOMEXT_Groupe_Value().getCompleteContentForSegment());
    // The segment code is split after two characters: "XDC7" gives "XD" for G7 and "C7" for GRG9.
    // A code shorter than two characters throws here.
    cle.get_GRG4A7_Groupe_Value().set_G7_Value(aCSLineSegmentOrServerCall.getSegmentCode().substring(0,2));
    cle.get_GRG9AB_Groupe_Value().set_GRG9_Value(aCSLineSegmentOrServerCall.getSegmentCode().substring(2));
    if (!aCSLineSegmentOrServerCall.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL)) {
      cle.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(String.valueOf(aCSLineSegmentOrServerCall.getCategoryNature()).substring(1));
    }
    // Zero-padded to the last three digits: 7 gives "0007" and then "007". Counts above 999 keep
    // only their last three digits, so 1234 gives "234".
    String numOrdreCS = String.valueOf(numberOfCSSegmentCall_Recept);
    String paddedNum = "000" + numOrdreCS; //$NON-NLS-1$
    String numOrdreCSDigit = paddedNum.substring(paddedNum.length() - 3);
    cle.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(numOrdreCSDigit);

    // Add XL for specific organization
    if (currentScreen == null && (currentOrganisation.equals("X") || currentOrganisation.equals("2"))) {
      if (aCSLineSegmentOrServerCall instanceof PacCSLineServerCall) {
        cle.get_GRG4A7_Groupe_Value().set_GRG4A6_Value(aEY2H_ref.get_GRPR2H_Groupe_Value().get_GRCOSEG_Groupe_Value().getCompleteContentForSegment());
        cle.set_GRG3BIS_Value("X   ");
        String rattachedLogicalCodeVL = null;
        // The logical view is chosen in this order: the one attached to the previous segment code,
        // then the first entry of listLogicalView, then the "??" placeholder.
        if (aCSLineSegmentOrServerCall.getPreviousSegmentCode() != null 
            && aCSLineSegmentOrServerCall.getPreviousSegmentCode().trim().length() > 0) {
          rattachedLogicalCodeVL =  getRattachedLogicalValueForServerCall(aCSLineSegmentOrServerCall.getPreviousSegmentCode());
          if (rattachedLogicalCodeVL != null) {
            cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(rattachedLogicalCodeVL.substring(0, 2));
            cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(rattachedLogicalCodeVL.substring(2));
          }
        }
        if (rattachedLogicalCodeVL == null) { 
          if (listLogicalView.isEmpty()==false) {
            // This also sets the currentLogicalViewCode and rattachedLogicalCode fields, which the
            // WB, H2 and XL lines built later in the same call read.
            currentLogicalViewCode = listLogicalView.get(0);
            cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(currentLogicalViewCode.substring(0, 2));
            cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(currentLogicalViewCode.substring(2));
            rattachedLogicalCode = currentLogicalViewCode;
          }
          else {
            // A "??" G4 later sends this pair to listForWXHB instead of the returned list.
            cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("??");
            cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("??");
          }
        }
        // This shifts the key left by one position. The former G7 moves to G6BIS, GRG9 moves to
        // G7, and GRG9 is blanked.
        String G6Bis = aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_G7_Value();
        cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(G6Bis);
        String G9 = aEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value().getCompleteContentForSegment();
        cle.get_GRG4A7_Groupe_Value().set_G7_Value(G9);         
        cle.get_GRG9AB_Groupe_Value().set_GRG9_Value("");          
      }
      if (currentScreen == null && currentOrganisation.equals("2")) {  
        // The changes are made on both records because aEY2H is rebuilt just below from its own
        // key plus the reference's GRPR2H. Changing only aEY2H's GRPR2H would be lost.
        aEY2H_ref.get_GRPR2H_Groupe_Value().set_ORGA_Value("X");   
        aEY2H_ref.set_INDCLE_Value("2");   
        aEY2H_ref.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(aEY2H.get_GRPR2H_Groupe_Value().get_NULIM_Value());     
        aEY2H.get_GRPR2H_Groupe_Value().set_ORGA_Value("X");   
        aEY2H.set_INDCLE_Value("2");   
        aEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(aEY2H.get_GRPR2H_Groupe_Value().get_NULIM_Value()); 
      }
      // From here aEY2H's GRPR2H part comes from aEY2H_ref. Only the key built above is kept from
      // the copy.
      aEY2H = new EY2H(aEY2H.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment() +
                       aEY2H_ref.get_GRPR2H_Groupe_Value().getCompleteContentForSegment()); 
    }
    
    // Add HB info
    if (currentOrganisation.equals("H")){

      // get value for NOMX27 in the segment from screen/server DRLine
      aEY2H.set_GRNOMX27_Value(aEY2H_ref.get_GRNOMX27_Groupe_Value().getCompleteContentForSegment());
      //give default value in case the CSLine does not match an entry of in the segment dialog zone
      String NOMEXB = aEY2H_ref.get_NOMEXB_Value();
      String TYBLO2 = aEY2H_ref.get_GRTYBLO2_Groupe_Value().getCompleteContentForSegment();
      aEY2H.set_NOMEXB_Value(NOMEXB);
      aEY2H.set_GRNUVERB_Value(aEY2H_ref.get_GRNUVERB_Groupe_Value().getCompleteContentForSegment());
      aEY2H.set_GRTYBLO2_Value(TYBLO2);
      
      // Bloc de zones
      if (aCSLineSegmentOrServerCall.getBlockBase() != null) { 
        // Bloc de zones locales
        if (currentScreen == null) { // case of a server
          //get data for the Block of data field                 
          NOMEXB = aCSLineSegmentOrServerCall.getBlockBase().getExternalName();
          // The first two characters of the block type literal are dropped.
          TYBLO2 = aCSLineSegmentOrServerCall.getBlockBase().getBlockType().getLiteral().substring(2);
          aEY2H.set_NOMEXB_Value(NOMEXB);
          aEY2H.set_GRNUVERB_Value(aEY2H_ref.get_GRNUVERB_Groupe_Value().getCompleteContentForSegment());
          aEY2H.set_GRTYBLO2_Value(TYBLO2);
          String recordTypeCS = aCSLineSegmentOrServerCall.getRecordTypeValue().getLiteral().substring(1);
          boolean viewTableFound = false;
          // A DR line matches only when its segment name equals COSEG. A CS record type of "V"
          // accepts only V DR lines, and any other record type accepts V or T. The first matching
          // DR line wins.
          for (Iterator<?> drLinesIterator = aCSLineSegmentOrServerCall.getBlockBase().getDRLines().iterator(); drLinesIterator.hasNext();) {
            Object obj = drLinesIterator.next();
            if (obj instanceof PacDRLine) {
              PacDRLine drLine = (PacDRLine)obj;
              if (((recordTypeCS.equals("V") && drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL)) ||
                  (!recordTypeCS.equals("V") && (drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL) || drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL)))) &&
                   aEY2H.get_GRPR2H_Groupe_Value().get_GRCOSEG_Groupe_Value().toString().equals(drLine.getSegment().getName())) {
                aEY2H.set_GRNOMX27_Value(drLine.getDataBaseObjectExternalName());
                viewTableFound = true;
                break;
              } 
            }
          }
          // When no DR line matches, COSEGE is used as the database object name.
          if (viewTableFound==false) {
            aEY2H.set_GRNOMX27_Value(aEY2H.get_GRPR2H_Groupe_Value().get_GRCOSEGE_Groupe_Value().toString()); 
          }
          
        }
        
        //keep information for the links manager
        getPacLinksEntitiesService().registerReference(aCSLineSegmentOrServerCall.getBlockBase());
        
        String optionsGO;
        for (Iterator<?> goLinesIterator = aCSLineSegmentOrServerCall.getBlockBase().getGOLines().iterator(); goLinesIterator.hasNext();) {
          Object obj = goLinesIterator.next();
          if (obj instanceof PacGLine) {
            optionsGO = ((PacGLine)obj).getDescription();
            // The GO options are matched as substrings anywhere in the description. DESCR=ALL
            // counts only for block type "2". Both flags are moved to the second line further
            // down.
            if (optionsGO.contains("PREFIX=NO")) { //$NON-NLS-1$
              aEY2H.set_PRFNO_Value("N");
            }
            if (TYBLO2.equals("2") && optionsGO.contains("DESCR=ALL")) { //$NON-NLS-1$ //$NON-NLS-2$
              aEY2H.set_DESCA_Value("1");
            }
          }
        }
      } 
      else if (currentScreen == null) { // server: look for the block in the other segment calls
        //get data Block of data field                 
        boolean BLOC = false;
        String nomexb = "";
        String tyblo2 = "";
        PacBlockBase bb = null; //bb = block bases
        String recordTypeCS = aCSLineSegmentOrServerCall.getRecordTypeValue().getLiteral().substring(1); // 'blank' or "V" 
        // The loop stops at the first such call that has a block base. That call's record type
        // then replaces the current line's record type in the DR matching.
        for (Iterator<?> csLinesServer =currentServer.getCSLines().iterator(); csLinesServer.hasNext() && BLOC == false;) {
          Object objCS = csLinesServer.next();
          if (objCS instanceof PacCSLineSegmentCall) {
            PacCSLineSegmentCall pacCS = (PacCSLineSegmentCall)objCS;
          
            if (pacCS.getSegmentCode().equals(aCSLineSegmentOrServerCall.getSegmentCode())) {
              bb = pacCS.getBlockBase();
              if (bb != null) {
                // A blank external name on the borrowed block keeps the reference's NOMEXB.
                if (bb.getExternalName().trim().length() > 0) {
                  nomexb = bb.getExternalName();
                  aEY2H.set_NOMEXB_Value(nomexb);
                }
                tyblo2 = bb.getBlockType().getLiteral().substring(2);
                aEY2H.set_GRTYBLO2_Value(tyblo2);
                BLOC = true;
                recordTypeCS = pacCS.getRecordTypeValue().getLiteral().substring(1); // 'blank' or "V" 
              }
            }
          }
        }
        // The name is chosen in this order: a V/T match as above, then the last T line for the
        // segment when V was requested, then COSEGE.
        if (BLOC == true) {
          boolean viewTableFound = false;
          String externalNameFromTypeT = "";
          for (Iterator<?> drLinesIterator = bb.getDRLines().iterator(); drLinesIterator.hasNext();) {
            Object obj = drLinesIterator.next();
            if (obj instanceof PacDRLine) {
              PacDRLine drLine = (PacDRLine)obj;
              if (((recordTypeCS.equals("V") && drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL)) ||
                  (!recordTypeCS.equals("V") && (drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL) || drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL)))) &&
                   aEY2H.get_GRPR2H_Groupe_Value().get_GRCOSEG_Groupe_Value().toString().equals(drLine.getSegment().getName())) { 
                aEY2H.set_GRNOMX27_Value(drLine.getDataBaseObjectExternalName());
                viewTableFound = true;
                break;
              } 
              else {
                if (recordTypeCS.equals("V") && drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL) &&
                    aEY2H.get_GRPR2H_Groupe_Value().get_GRCOSEG_Groupe_Value().toString().equals(drLine.getSegment().getName()) ) {
                  externalNameFromTypeT = drLine.getDataBaseObjectExternalName();
                }
              }
            }
          }
          if (viewTableFound==false) {          
            aEY2H.set_GRNOMX27_Value(aEY2H.get_GRPR2H_Groupe_Value().get_GRCOSEGE_Groupe_Value().toString()); 
            if (externalNameFromTypeT.trim().length() > 0) {
              aEY2H.set_GRNOMX27_Value(externalNameFromTypeT);
            }
          }
        }     
      }

      // TYDBD is blank for data element calls and "B" for all other calls.
      if (aCSLineSegmentOrServerCall instanceof PacCSLineDataElementCall){
        aEY2H.get_GRPR2H_Groupe_Value().set_TYDBD_Value(" ");
      }
      else {
        aEY2H.get_GRPR2H_Groupe_Value().set_TYDBD_Value("B");
      }          
    }
    
    // The first character of the generation limit literal is dropped. When there is no limit,
    // segment calls get a blank ACCESS and other call kinds keep the copied value.
    if (!aCSLineSegmentOrServerCall.getGenerationLimit().equals(PacScreenGenerationLimitValues._NONE_LITERAL)) {
      aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(String.valueOf(aCSLineSegmentOrServerCall.getGenerationLimit()).substring(1));
    }
    else if (aCSLineSegmentOrServerCall instanceof PacCSLineSegmentCall){
      aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(" ");
    }    
    
    // For servers, the Pacbase segment's generation limit replaces the value above. A null, "NONE"
    // or "None" limit gives a blank ACCESS.
    if (currentScreen == null) {
      //overwrite information for ACCESS from Pacbase segment
      AllPBSegment pbSegment = allPacbaseSegmt.get(aCSLineSegmentOrServerCall.getSegmentCode());
      currentGenerationLimit = pbSegment.getCurrentGenerationLimit();
      if (currentGenerationLimit != null && !currentGenerationLimit.equals("NONE") && !currentGenerationLimit.equals("None")
          && (aCSLineSegmentOrServerCall instanceof PacCSLineSegmentCall || aCSLineSegmentOrServerCall instanceof PacCSLineDataElementCallImpl
            || aCSLineSegmentOrServerCall instanceof PacCSLineServerCall)) {
        aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(currentGenerationLimit);
      }
      else {
        aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(" ");
      }
    }
     
    // create a 2nd EY2H for HB organization
    String begOfEY2H = aEY2H.getCompleteContentForSegment().substring(0,110);
    String endOfEY1C = "";
    
    EY2H anotherEY2H = new EY2H(begOfEY2H + endOfEY1C);

    // recomputed numOrdreCSDigit for display
    String numOrdreCS4Display = String.valueOf(numberOfCSSegmentCall_Display);   
    String paddedNum4Display = "000" + numOrdreCS4Display; //$NON-NLS-1$
    String numOrdreCSDigit4Display = paddedNum4Display.substring(paddedNum4Display.length() - 3);

    cle = anotherEY2H.get_GRCLEEY_Groupe_Value();
    cle.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(numOrdreCSDigit4Display);
    
    if (currentScreen == null) {      
      anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");
      aEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");
      
      if (currentOrganisation.equals("2")) {  
        aEY2H.set_INDCLE_Value("2");
        anotherEY2H.set_INDCLE_Value("2");
      }

      if ( currentServer != null 
         && currentServer.getDialogType().equals(PacDialogServerTypeValues._E_LITERAL)
         && (currentSegmentCode.equals("LE00") || currentSegmentCode.equals("EM00"))) {
        aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().set_UTFIR_Value("L");
        aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().set_UTFIA_Value("A");
        aEY2H.get_GRPR2H_Groupe_Value().set_ICAT_Value("R");
        
        anotherEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().set_UTFIR_Value("L");
        anotherEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().set_UTFIA_Value("A");
        anotherEY2H.get_GRPR2H_Groupe_Value().set_ICAT_Value("R");
      }
      
      // Data element calls take GB and NULIM from the line number, padded to two digits: 5 gives
      // "005" and then "05". Other calls take GB from NULIM. Either way, the counter values set
      // above are replaced.
      if (aCSLineSegmentOrServerCall instanceof PacCSLineDataElementCall) {
        
        PacCSLineDataElementCall de = (PacCSLineDataElementCall)aCSLineSegmentOrServerCall;
        
        String numLine = String.valueOf(de.getLineNumber());   
        String strLine = "00" + numLine; //$NON-NLS-1$
        String numLineDigit = strLine.substring(strLine.length() - 2);
        anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(numLineDigit);
        anotherEY2H.get_GRPR2H_Groupe_Value().set_NULIM_Value(numLineDigit); 
        
        aEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(numLineDigit);
        aEY2H.get_GRPR2H_Groupe_Value().set_NULIM_Value(numLineDigit);
      }
      else {
        anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(aEY2H.get_GRPR2H_Groupe_Value().get_NULIM_Value());
        aEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(aEY2H.get_GRPR2H_Groupe_Value().get_NULIM_Value());
      }
      
      // case of an implicit call of the segment definition   => C is given in the KERNEL
      String cosegr =aEY2H.get_GRPR2H_Groupe_Value().get_COSEGR_Value();
      if (cosegr.trim().length() > 0) {        
        Iterator<?> csLinesAll = currentServer.getCSLines().iterator();
        boolean priorSegmentVL = false;
        while (csLinesAll.hasNext()) {
        Object objCS = csLinesAll.next(); 
          if (objCS instanceof PacCSLineLogicalViewCall) {
            PacCSLineLogicalViewCall csLine = (PacCSLineLogicalViewCall)objCS;
        
            if (csLine.getSegmentCode().equals(cosegr) ) {
              priorSegmentVL = true;
              break;
            }
          }
        }
        if (priorSegmentVL == false) {
          String GB = aEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().get_GB_Value();
          aEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(GB.trim().concat("S"));
          anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(GB.trim().concat("S"));        
        }
      }      
    }
    else {//case of a screen
      if (aCSLineSegmentOrServerCall instanceof PacCSLineDataElementCall) {
        
        PacCSLineDataElementCall de = (PacCSLineDataElementCall)aCSLineSegmentOrServerCall;
       
        // Screens take NULIM from the raw line number, with no padding.
        anotherEY2H.get_GRPR2H_Groupe_Value().set_NULIM_Value(de.getLineNumber());
        aEY2H.get_GRPR2H_Groupe_Value().set_NULIM_Value(de.getLineNumber());
      }
    }
      
    if (currentScreen != null && currentOrganisation.equals("H")){    
      // to manage Block and DR for the 'HB' line

      // get value for NOMEXB and NOMX27 in the segment from screen/server DRLine
      anotherEY2H.set_GRNOMX27_Value(aEY2H_ref.get_GRNOMX27_Groupe_Value().getCompleteContentForSegment());
      anotherEY2H.set_NOMEXB_Value(aEY2H_ref.get_NOMEXB_Value());
      anotherEY2H.set_GRNUVERB_Value(aEY2H_ref.get_GRNUVERB_Groupe_Value().getCompleteContentForSegment());
      anotherEY2H.set_GRTYBLO2_Value(aEY2H_ref.get_GRTYBLO2_Groupe_Value().getCompleteContentForSegment());
      if (aCSLineSegmentOrServerCall instanceof PacCSLineDataElementCall){
        anotherEY2H.get_GRPR2H_Groupe_Value().set_TYDBD_Value(" ");
      }
      else {
        anotherEY2H.get_GRPR2H_Groupe_Value().set_TYDBD_Value("B");
      }    
    }
    
    // Server, organisation H: the helper rebuilds the second line's key, and the first line then
    // takes that same key, so both lines of the pair share one key.
    if (currentScreen == null && currentOrganisation.equals("H")) {
      instanciateEY2HForHOrgHB(anotherEY2H, currentSegmentCode);      
      aEY2H.set_GRCLEEY_Value(anotherEY2H.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());
      
      if (aCSLineSegmentOrServerCall instanceof PacCSLineDataElementCall) {
        aEY2H.get_GRCLEEY_Groupe_Value().set_GRG4A7_Value(aCSLineSegmentOrServerCall.getSegmentCode());
        anotherEY2H.get_GRCLEEY_Groupe_Value().set_GRG4A7_Value(aCSLineSegmentOrServerCall.getSegmentCode());
      }
      anotherEY2H.set_GRNOMX27_Value(aEY2H.get_GRNOMX27_Groupe_Value().getCompleteContentForSegment());
      anotherEY2H.set_NOMEXB_Value(aEY2H.get_NOMEXB_Value());
      anotherEY2H.set_GRNUVERB_Value(aEY2H.get_GRNUVERB_Groupe_Value().getCompleteContentForSegment());
      anotherEY2H.set_GRTYBLO2_Value(aEY2H.get_GRTYBLO2_Groupe_Value().getCompleteContentForSegment());
      anotherEY2H.get_GRPR2H_Groupe_Value().set_TYDBD_Value("B");
    }
    
    // clear NUSSC "N", move the prefix and description options to the second line
    
    if (aEY2H.get_GRPR2H_Groupe_Value().get_NUSSC_Value().equals("N")) { 
      aEY2H.get_GRPR2H_Groupe_Value().set_NUSSC_Value(" ");
    }
    if (anotherEY2H.get_GRPR2H_Groupe_Value().get_NUSSC_Value().equals("N")) { 
      anotherEY2H.get_GRPR2H_Groupe_Value().set_NUSSC_Value(" ");
    }
    
    // The prefix and description flags end up only on the second line. This must run after the GO
    // option loop that sets them.
    anotherEY2H.set_DESCA_Value(aEY2H.get_DESCA_Value());
    anotherEY2H.set_PRFNO_Value(aEY2H.get_PRFNO_Value());
    
    aEY2H.set_DESCA_Value("");
    aEY2H.set_PRFNO_Value("");    
    
    
    if (currentScreen == null) {
      String G4 = anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_G4_Value();
      // TOPRUP "R" becomes "E" on both lines unless the folder search returns "O". This applies
      // only when both records carry "R" and the logical view code has more than three non-blank
      // characters.
      if (aEY2H_ref.get_GRPR2H_Groupe_Value().get_TOPRUP_Value().equals("R") && currentLogicalViewCode != null 
          && currentLogicalViewCode.trim().length() > 3 && aEY2H.get_GRPR2H_Groupe_Value().get_TOPRUP_Value().equals("R")) {
        //get data from all folder        
        String TOPDOS = searchAllFolderForServer();
        if (! TOPDOS.equals("O")) {
          aEY2H.get_GRPR2H_Groupe_Value().set_TOPRUP_Value("E");
          anotherEY2H.get_GRPR2H_Groupe_Value().set_TOPRUP_Value("E");
        }
      }
      // Pairs left with the "??" placeholder are held back in listForWXHB, which must already be
      // assigned before a server call reaches this point.
      if (G4.equals("??") == false) {//for all WX00 with correct logical view 
        list.add(anotherEY2H);
        list.add(aEY2H);
      }
      else {
        listForWXHB.add(anotherEY2H);
        listForWXHB.add(aEY2H);
      }
    }
    else {// screen      
      list.add(anotherEY2H);
      list.add(aEY2H);    
    }
      
    // Add 2nd XDC WA line for XL organization for WX00
    if (currentScreen == null && (currentOrganisation.equals("X") || currentOrganisation.equals("2")) 
          && aCSLineSegmentOrServerCall instanceof PacCSLineDataElementCall) {
      EY2H EY2HWXHB = new EY2H(aEY2H.getCompleteContentForSegment());
      EY2HWXHB.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("X   ");

      EY2HWXHB.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(
          aCSLineSegmentOrServerCall.getPreviousSegmentCode().substring(0, 2));
      EY2HWXHB.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
          .set_G5_Value(aCSLineSegmentOrServerCall.getPreviousSegmentCode().substring(2));
      if (currentLogicalViewCode != null) {
        EY2HWXHB.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(
            currentLogicalViewCode.substring(0, 2));
        EY2HWXHB.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
            .set_G5_Value(currentLogicalViewCode.substring(2));
      }
      String G6Bis = aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_G7_Value();
      EY2HWXHB.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
          .set_G6BIS_Value(G6Bis);
      String G9 = aEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value().getCompleteContentForSegment();
      EY2HWXHB.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value(G9);
      EY2HWXHB.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRG9_Value("");

      EY2HWXHB.set_NOMEXB_Value(EY2HWXHB.get_GRPR2H_Groupe_Value().get_GRNOMEXT_Groupe_Value().get_COBLOC_Value());
      
      list.add(EY2HWXHB);
      
      EY2H anotherEY2HWCHB = new EY2H(EY2HWXHB.getCompleteContentForSegment());
      list.add(anotherEY2HWCHB);
      
      //to manage WA//HB H in case of the repetitive data field for same routine, need to write same WA singatures
      boolean firstWXHB = true;
      // Held-back pairs may be emitted here again. The first one taken gets a blank G4 and G5, and
      // later ones take the previous segment code. The whole held-back list is emptied afterwards.
      for (Iterator<?> ItWXHB = listForWXHB.iterator(); ItWXHB.hasNext();) {
        Object objWXHB = ItWXHB.next();
        if (objWXHB instanceof EY2H) {
          if (aCSLineSegmentOrServerCall.getSegmentCode().equals(((EY2H)objWXHB).get_GRPR2H_Groupe_Value().get_GRCOSEGE_Groupe_Value().toString())) {
            EY2H EY2HWXHBprem = new EY2H(((EY2H)objWXHB).getCompleteContentForSegment());
            if (firstWXHB) { //same code number in WA, same //HB, same XDC
              EY2HWXHBprem.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("");          
              EY2HWXHBprem.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("");          
            }
            else {
              EY2HWXHBprem.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(
                  aCSLineSegmentOrServerCall.getPreviousSegmentCode().substring(0, 2));
              EY2HWXHBprem.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
                  .set_G5_Value(aCSLineSegmentOrServerCall.getPreviousSegmentCode().substring(2));
            }

            EY2HWXHBprem.set_NOMEXB_Value(EY2HWXHBprem.get_GRPR2H_Groupe_Value().get_GRNOMEXT_Groupe_Value().get_COBLOC_Value());
            list.add(EY2HWXHBprem);
            firstWXHB = false;
          }
        }
      }        
      //clean up list for next CS Data Element
      listForWXHB.clear();
    }
    
    // keep the implicit segment code of the call
    String cosegr = aEY2H.get_GRPR2H_Groupe_Value().get_COSEGR_Value();
    // This is reset on every call, so it holds the COSEGR of the latest call only, or "" when that
    // is blank.
    cosegrSegCall = "";
    if (cosegr.trim().length() > 0) {        
      cosegrSegCall = cosegr;
    }
    
    if (currentScreen == null) {
      EY2H EY2HWB = new EY2H(aEY2H.getCompleteContentForSegment());
      
      // A data element call on the same segment as the prior call reuses the prior decision
      // instead of the default true.
      boolean writeWAH2 = true;
      
      if (aCSLineSegmentOrServerCall instanceof PacCSLineDataElementCall) {
        if (aCSLineSegmentOrServerCall.getSegmentCode().equals(priorSegmentcode)) { 
          writeWAH2 = priorWAH2; 
        }
      }
      
      // For these organisations the WB line is marked "A" and takes the current logical view when
      // one is known.
      if ( currentOrganisation.equals("V") || currentOrganisation.equals("Y") 
           || currentOrganisation.equals("G") || currentOrganisation.equals("W") || currentOrganisation.equals("H")) {
        EY2HWB.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("A   ");            
        if (currentLogicalViewCode != null) {
          EY2HWB.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(currentLogicalViewCode.substring(0, 2));
          EY2HWB.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(currentLogicalViewCode.substring(2));
        }
      }    
      
      // When COSEGR is set, the H2 lines are written only if the chain of previous segments
      // reaches a logical view call in this server.
      if (cosegr.trim().length() > 0) {        
        Iterator<?> csLinesAll = currentServer.getCSLines().iterator();
        String cosegrVL = cosegr;
        rattachedLogicalCode = null;
        String utilizationForCslineA = "";
        String utilizationForCslineWithPreviousSegCodeA = "";
        String utilizationForCslineR = "";
        String utilizationForCslineWithPreviousSegCodeR = "";

        writeWAH2 = false;
        if (!aCSLineSegmentOrServerCall.getServerUsageAndOrganization().getDisplayUse().equals(PacServerDisplayUseValues._NONE_LITERAL)) {
          // The usage letter is the second character of the literal. Display use takes precedence,
          // so at most one of the two letters is set.
          utilizationForCslineA = aCSLineSegmentOrServerCall.getServerUsageAndOrganization().getDisplayUse().getLiteral().substring(1, 2);
        }
        else if (!aCSLineSegmentOrServerCall.getServerUsageAndOrganization().getReceptionUse().equals(PacServerReceptionUseValues._NONE_LITERAL)){
          utilizationForCslineR = aCSLineSegmentOrServerCall.getServerUsageAndOrganization().getReceptionUse().getLiteral().substring(1, 2);
        }        

        // follow the chain of previous segments up to the logical view
        while (csLinesAll.hasNext() && cosegrVL.trim().length() > 0) {
          Object objCS = csLinesAll.next(); 
          if (objCS instanceof PacCSLineLogicalViewCall) {
            PacCSLineLogicalViewCall csLine = (PacCSLineLogicalViewCall)objCS;
        
            if (csLine.getSegmentCode().equals(cosegrVL) ) {
              EY2HWB.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(cosegrVL.substring(0, 2));
              EY2HWB.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(cosegrVL.substring(2));
              rattachedLogicalCode = cosegrVL;
              writeWAH2 = true;
              break;
            }
          }
          if (objCS instanceof PacCSLineSegmentCall || objCS instanceof PacCSLineServerCall) { 
            PacAbstractCSLine csLine1;
            if (objCS instanceof PacCSLineSegmentCall) {
              csLine1 = (PacCSLineSegmentCall)objCS;
            }
            else {
              csLine1 = (PacCSLineServerCall)objCS;
            }
            if (csLine1.getSegmentCode().equals(cosegrVL) ) {
              utilizationForCslineWithPreviousSegCodeA = "";
              utilizationForCslineWithPreviousSegCodeR = "";
              if (!csLine1.getServerUsageAndOrganization().getDisplayUse().equals(PacServerDisplayUseValues._NONE_LITERAL)) {
                utilizationForCslineWithPreviousSegCodeA = csLine1.getServerUsageAndOrganization().getDisplayUse().getLiteral().substring(1, 2);
              }
              else if (!csLine1.getServerUsageAndOrganization().getReceptionUse().equals(PacServerReceptionUseValues._NONE_LITERAL)){
                utilizationForCslineWithPreviousSegCodeR = csLine1.getServerUsageAndOrganization().getReceptionUse().getLiteral().substring(1, 2);
              }        
              if (csLine1.getPreviousSegmentCode().trim().length() > 0 && 
                  (utilizationForCslineA.equals(utilizationForCslineWithPreviousSegCodeA) ||
                   utilizationForCslineR.equals(utilizationForCslineWithPreviousSegCodeR))) {
                cosegrVL = csLine1.getPreviousSegmentCode();              
                csLinesAll = currentServer.getCSLines().iterator();
              }
              // add to manage repetitive segments XYAL, XXAL
              else { 
                // The walk stops early for repetitive segments when three conditions hold: both
                // lines have no category, the matching line has no previous segment code, and the
                // map records an empty prior segment for it.
                if (aCSLineSegmentOrServerCall.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL) &&
                    aCSLineSegmentOrServerCall.getCategoryNature().equals(csLine1.getCategoryNature()) &&
                    csLine1.getPreviousSegmentCode().trim().length() == 0) {
                  String ps = listAllCSLinesWithPriorSegm.get(csLine1.getSegmentCode());
                  if (ps != null && ps.length() == 0) {              
                    cosegrVL = "";
                  }
                }
              }
            }
          }
          if (objCS instanceof PacCSLineDataElementCall) { 
            PacCSLineDataElementCall csLine1 = (PacCSLineDataElementCall)objCS;
            if (csLine1.getSegmentCode().equals(cosegrVL) ) {
              utilizationForCslineWithPreviousSegCodeA = "";
              utilizationForCslineWithPreviousSegCodeR = "";
              if (!csLine1.getServerUsageAndOrganization().getDisplayUse().equals(PacServerDisplayUseValues._NONE_LITERAL)) {
                utilizationForCslineWithPreviousSegCodeA = csLine1.getServerUsageAndOrganization().getDisplayUse().getLiteral().substring(1, 2);
              }
              else if (!csLine1.getServerUsageAndOrganization().getReceptionUse().equals(PacServerReceptionUseValues._NONE_LITERAL)){
                utilizationForCslineWithPreviousSegCodeR = csLine1.getServerUsageAndOrganization().getReceptionUse().getLiteral().substring(1, 2);
              }        
              if (csLine1.getPreviousSegmentCode().trim().length() > 0 && 
                  (utilizationForCslineA.equals(utilizationForCslineWithPreviousSegCodeA) ||
                   utilizationForCslineR.equals(utilizationForCslineWithPreviousSegCodeR))) {

                // Data element calls are followed only when their category is the same as the
                // current line's.
                if (aCSLineSegmentOrServerCall.getCategoryNature().equals(csLine1.getCategoryNature())) {
                  cosegrVL = csLine1.getPreviousSegmentCode();              
                  csLinesAll = currentServer.getCSLines().iterator();
                }
              }
            }
          }
        }
      }
      
      // The WB pair is written only for "HB" keys with G3 "A", and only when the organisation is
      // not W or H and COSEGR is set, or when the server is an E-type dialog server.
      if ((EY2HWB.get_GRCLEEY_Groupe_Value().get_COCA_Value().equals("HB")) 
        && (EY2HWB.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().get_G3_Value().equals("A"))
        && ((!currentOrganisation.equals("W") && !currentOrganisation.equals("H") && cosegr.trim().length() > 0) 
             || (currentServer != null && currentServer.getDialogType().equals(PacDialogServerTypeValues._E_LITERAL)))
          ) {

        // When the chain found no logical view, COSEGR itself supplies G4 and G5.
        if (cosegr.trim().length() > 0 && writeWAH2 == false) {
          EY2HWB.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(cosegr.substring(0, 2));
          EY2HWB.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(cosegr.substring(2));
        }        
        EY2HWB.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
            .set_G6BIS_Value(aEY2H.get_GRPR2H_Groupe_Value().get_GRCOSEGE_Groupe_Value().get_COFCB_Value());
        EY2HWB.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value(
            aEY2H.get_GRPR2H_Groupe_Value().get_GRCOSEGE_Groupe_Value().get_NUENR_Value());
        EY2HWB.get_GRCLEEY_Groupe_Value().set_G8_Value(" ");
        EY2HWB.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRG9_Value("   "); 
        EY2HWB.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");
      
        list.add(EY2HWB);
        EY2H anotherEY2HWB = new EY2H(EY2HWB.getCompleteContentForSegment());
        list.add(anotherEY2HWB);
      }
      
      // to manage WA//li H2
      if (aCSLineSegmentOrServerCall instanceof PacCSLineSegmentCall || aCSLineSegmentOrServerCall instanceof PacCSLineServerCall) {
        EY2H EY2HWAH2 = new EY2H(aEY2H.getCompleteContentForSegment());  
        EY2HWAH2.get_GRCLEEY_Groupe_Value().set_COCA_Value("H2");        
        EY2HWAH2.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("A   ");
        
        EY2HWAH2.get_GRPR2H_Groupe_Value().set_ACCESS_Value(" ");
        // The logical view is chosen in this order: currentLogicalViewCode, then
        // rattachedLogicalCode. With neither set, the copied key is kept.
        if (currentLogicalViewCode != null) {
          EY2HWAH2.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(currentLogicalViewCode.substring(0, 2));
          EY2HWAH2.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(currentLogicalViewCode.substring(2));
        }
        else if (rattachedLogicalCode != null) {
          EY2HWAH2.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(rattachedLogicalCode.substring(0, 2));
          EY2HWAH2.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(rattachedLogicalCode.substring(2));
        }

        EY2HWAH2.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value(
            aEY2H.get_GRPR2H_Groupe_Value().get_GRCOSEGE_Groupe_Value().get_NUENR_Value());

        EY2HWAH2.get_GRCLEEY_Groupe_Value().set_G8_Value(" ");
        EY2HWAH2.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRG9_Value("   "); 

        EY2HWAH2.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("   ");
        EY2HWAH2.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRGAAB_Value("    ");
      
        // E-type dialog servers on LE00 or EM00 use fixed key and usage values.
        if (currentServer != null 
           && currentServer.getDialogType().equals(PacDialogServerTypeValues._E_LITERAL)
           && (currentSegmentCode.equals("LE00") 
               || currentSegmentCode.equals("EM00"))) {
          EY2HWAH2.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("VW");
          EY2HWAH2.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("ER");           
          EY2HWAH2.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value("R");
          EY2HWAH2.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().set_UTFIR_Value("L");
          EY2HWAH2.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().set_UTFIA_Value("A");
          EY2HWAH2.get_GRPR2H_Groupe_Value().set_ICAT_Value("R");
        }
        String utfic = "R";
        
        // aEY2H may already be in the returned list, so resetting its ACCESS here also changes the
        // line that is emitted.
        if (!aCSLineSegmentOrServerCall.getGenerationLimit().equals(PacScreenGenerationLimitValues._NONE_LITERAL)) {
          aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(String.valueOf(aCSLineSegmentOrServerCall.getGenerationLimit()).substring(1));
        }
        else if (aCSLineSegmentOrServerCall instanceof PacCSLineSegmentCall){
          aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(" ");
        }    
        
        // A non-blank Pacbase generation limit replaces the blank ACCESS of the H2 line.
        if (currentGenerationLimit != null && !currentGenerationLimit.equals("NONE") && !currentGenerationLimit.equals("None") 
            && currentGenerationLimit.trim().length() > 0) {
          if (aCSLineSegmentOrServerCall instanceof PacCSLineSegmentCall || aCSLineSegmentOrServerCall instanceof PacCSLineDataElementCall
              || aCSLineSegmentOrServerCall instanceof PacCSLineServerCall) {
            EY2HWAH2.get_GRPR2H_Groupe_Value().set_ACCESS_Value(currentGenerationLimit);
          }
        }
               
        if (writeWAH2 ) {//if not repetitive
          String cleCS = null;
          // The key is the access key when it is non-blank, otherwise the data element name,
          // otherwise null.
          if (aCSLineSegmentOrServerCall.getAccessKey() != null && aCSLineSegmentOrServerCall.getAccessKey().trim().length() > 0) {
            cleCS = String.valueOf(aCSLineSegmentOrServerCall.getAccessKey());
          }
          else if (aCSLineSegmentOrServerCall.getDataElement() != null && aCSLineSegmentOrServerCall.getDataElement().getName().trim().length() > 0){
            cleCS = String.valueOf(aCSLineSegmentOrServerCall.getDataElement().getName());
          }
      
          String utfiaDataEltCall = "";
          String numOrdreR = String.valueOf(numberOfCSSegmentCall_Recept);
          String strR = "000" + numOrdreR; 
          String numOrdreRecept = strR.substring(strR.length() - 3);
      
          // Two H2 lines are built from the same template. The reception line uses "R" and the
          // reception counter, and the display line uses "A" and the display counter.
          instantiateWA_H2_Lines(EY2HWAH2, utfic, null, numOrdreRecept, utfiaDataEltCall, cleCS);
        
          utfic = "A";
          String numOrdreA = String.valueOf(numberOfCSSegmentCall_Display);
          String strA = "000" + numOrdreA; //$NON-NLS-1$
          String numOrdreDisplay = strA.substring(strA.length() - 3);
       
          instantiateWA_H2_Lines(EY2HWAH2, utfic, null, numOrdreDisplay, utfiaDataEltCall, cleCS);
        }
      }
    }
  
    return list;
  }

	
	
	/*
	 * Cree une nouvelle ligne EY1C pour la rubrique donnee
	 */
	protected EY1C createEY1CLine(DataElement de){		
		EY13 temp = new EY13();
		SegmentCompositionPacbaseAndKernelVisitor v = new SegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService(),generationEntryPoint);			
		// Fills temp from the data description. Its picture, usage, length and type values are
		// copied into the line below, so this must run first.
		v.InitDataDescriptionFromDE(de.getDataDescription(), temp);
		v.setVariant(searchVariant(de));
		v.setCurrentScreen(currentScreen);
		
		EY1C line = new EY1C();		
		PacbaseSegment.GRCLEEY cle = line.get_GRCLEEY_Groupe_Value();
		cle.set_GRNUTIL_Value("0101");
		cle.set_G2_Value(scrOrSrv);
		cle.set_G1_Value("W");
		cle.set_GRG3BIS_Value("A   ");
		cle.set_COCA_Value("H0");		
		cle.set_GRG4A7_Value(de.getName());
		
	// A null currentScreen marks server generation. Only then is currentDisplayUse copied into G8,
	// and its default "N" still gives a blank.
	if(currentScreen ==null){//serveur
			v.setIsServer(true);						
			if(this.currentDisplayUse.equals("N")){
				cle.set_G8_Value(" ");//zone serveur
			}
			else{
				cle.set_G8_Value(this.currentDisplayUse);
			}
		}else{
			v.setIsServer(false);
			cle.set_G8_Value(" ");
		}
		
		PacDataElementDescription pacded = null;
		// If several extensions are PacDataElementDescription, the last one found is kept.
		Iterator<DataDescriptionExtension> extensions = de.getDataDescription().getExtensions().iterator();
		while (extensions.hasNext()) {
			Object extNext = extensions.next();
			if (extNext instanceof PacDataElementDescription){
				pacded = (PacDataElementDescription) extNext;
			}
		}
		
		if (pacded.getParent() !=null){
			DataElement parentDataElement = pacded.getParent();		
			Iterator<DataDescriptionExtension> extensionsPar = parentDataElement.getDataDescription().getExtensions().iterator();
			while (extensionsPar.hasNext()) {
				Object extParNext = extensionsPar.next();
				if (extParNext instanceof PacDataElementDescription) {
					PacDataElementDescription description = (PacDataElementDescription) extParNext;	
				}
			}
		}

		
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_GRLIRU_Value(de.getLabel());
		
		// With a parent, an own label that is empty or only spaces is replaced by the parent's
		// label, and CORUG gets the parent's name. Without a parent, CORUG is left unset.
		if (pacded.getParent() != null){
			if (de.getLabel().trim().length() == 0){				
				line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_GRLIRU_Value(pacded.getParent().getLabel());
			}
			line.get_GRPR19_Groupe_Value().set_CORUG_Value( pacded.getParent().getName());
		}
		line.get_GRPR19_Groupe_Value().set_CORUB_Value (de.getName());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUE_Value(temp.get_PICTUE_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUI_Value(temp.get_PICTUI_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_USAGEI_Value(temp.get_USAGEI_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUS_Value(temp.get_GRPICTU_Groupe_Value().get_GRPICTUA_Groupe_Value().get_PICTUS_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUC_Value(temp.get_GRPICTU_Groupe_Value().get_GRPICTUA_Groupe_Value().get_PICTUC_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBE_Value(temp.get_LORUBE_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBI_Value(temp.get_LORUBI_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBS_Value(temp.get_LORUBS_Value());
		line.get_GRPR19_Groupe_Value().set_TYRUB_Value(temp.get_TYRUB_Value());
		
		return line;
	}

	
	/**
	 * CS line segment call
	 * 
	 * @param aCSLineSegmentCall
	 */
	protected void casePacCSLineSegmentCall(PacCSLineSegmentCall aCSLineSegmentCall) {
		// Builds the lines for one CS line segment call and appends them to screenLines; a null
		// currentScreen means a server call. priorWAH2 is reset for each call.
		priorWAH2 = false;
		// Initialize new generation member lines for CS lines
		initializeNumbersForCSLines(aCSLineSegmentCall);
		currentCategory = aCSLineSegmentCall.getCategoryNature().getLiteral(); // gestion
																				// client/serveur
		PacScreenSubSchemaValues subSchema = aCSLineSegmentCall.getSubSchema();
		// No subschema is stored as 0, so later checks treat both alike.
		if (subSchema != PacScreenSubSchemaValues._NONE_LITERAL) {
			currentSubSchemaValue = subSchema;
		} else {
			currentSubSchemaValue = PacScreenSubSchemaValues._0_LITERAL;
		}

		String displayUse;
		String receptionUse;
		if (currentScreen == null) {

			PacServerDisplayUseValues _serverDisplayValue = aCSLineSegmentCall.getServerUsageAndOrganization()
					.getDisplayUse();
			PacServerReceptionUseValues _serverReceptionValue = aCSLineSegmentCall.getServerUsageAndOrganization()
					.getReceptionUse();
			
			// Keeps only the second character of the literal, which must have at least two
			// characters.
			currentDisplayUse = _serverDisplayValue.getLiteral().substring(1, 2);
			currentReceptionUse = _serverReceptionValue.getLiteral().substring(1, 2);
			lsSQLDisplayUseForDag.put(aCSLineSegmentCall.getSegmentCode(),
					_serverDisplayValue.getLiteral().substring(1, 2));
			lsSQLReceptionUseForDag.put(aCSLineSegmentCall.getSegmentCode(),
					_serverReceptionValue.getLiteral().substring(1, 2));
			
			displayUse = _serverDisplayValue.getLiteral().substring(1, 2);
			receptionUse = _serverReceptionValue.getLiteral().substring(1, 2);
			// The server organisation keeps everything after the first character, the client
			// organisation only the second character.
			currentOrganisation = aCSLineSegmentCall.getServerUsageAndOrganization().getOrganization().getLiteral()
					.substring(1);
			// No generation limit becomes an empty string.
			if (!aCSLineSegmentCall.getGenerationLimit().equals(PacScreenGenerationLimitValues._NONE_LITERAL)) {
				currentGenerationLimit = aCSLineSegmentCall.getGenerationLimit().getLiteral().substring(1);
			} else {
				currentGenerationLimit = "";
			}
		}

		else {
			PacClientDisplayUseValues _clientDisplayValue = aCSLineSegmentCall.getClientUsageAndOrganization()
					.getDisplayUse();
			PacClientReceptionUseValues _clientReceptionValue = aCSLineSegmentCall.getClientUsageAndOrganization()
					.getReceptionUse();
			
			// A client value of N leaves currentDisplayUse and currentReceptionUse as the previous
			// call set them, while the per-segment maps and the local displayUse and receptionUse
			// below still receive N.
			if (!_clientDisplayValue.equals(PacClientDisplayUseValues._N_LITERAL))
				currentDisplayUse = _clientDisplayValue.getLiteral().substring(1, 2);
			if (!_clientReceptionValue.equals(PacClientReceptionUseValues._N_LITERAL))
				currentReceptionUse = _clientReceptionValue.getLiteral().substring(1, 2);

			lsSQLDisplayUseForDag.put(aCSLineSegmentCall.getSegmentCode(),
					_clientDisplayValue.getLiteral().substring(1, 2));
			lsSQLReceptionUseForDag.put(aCSLineSegmentCall.getSegmentCode(),
					_clientReceptionValue.getLiteral().substring(1, 2));
			
			// isUpdateUse becomes true when the reception use is one of C, M, S, X or T and is
			// never reset in this class, so it stays true for all later calls.
			String updateUse = "CMSXT";
			if (updateUse.contains(currentReceptionUse) ) {
				isUpdateUse = true;
			}
			
			displayUse = _clientDisplayValue.getLiteral().substring(1, 2);
			receptionUse = _clientReceptionValue.getLiteral().substring(1, 2);
			currentOrganisation = aCSLineSegmentCall.getClientUsageAndOrganization().getOrganization().getLiteral()
					.substring(1, 2);
		}
		// With firstCall set, lines are initialized and GG lines memorized, and most line creation
		// below is skipped.
		if (firstCall) {
			initializePacbaseSegmtLines(aCSLineSegmentCall);
			memorizeGGLines(aCSLineSegmentCall);
		}
		
		currentDescriptionType = aCSLineSegmentCall.getDescriptionType().getLiteral().substring(1);
		ArrayList<PacbaseSegment> listCorubToRemove = new ArrayList<PacbaseSegment>();

		// on cherche les communcations
		if (!firstCall && aCSLineSegmentCall.getSegment() != null) {
			SegmentCompositionPacbaseAndKernelVisitor segmentVisitor = new SegmentCompositionPacbaseAndKernelVisitor(
					getPacLinksEntitiesService(), generationEntryPoint);

			segmentVisitor.setScreenCodeToGenerate(scrOrSrv);

			if (currentScreen != null) {
				segmentVisitor.setVariantGenerateBibForScreen(
						currentScreen.getGenerationParameter().getCobolType().getLiteral().substring(1));
				segmentVisitor.setDelimGenerateBibForScreen(
						currentScreen.getGenerationParameter().getAlphanumericDelimiter());
				segmentVisitor.setIsServer(false);
			}else{
				segmentVisitor.setVariantGenerateBibForScreen(
						currentServer.getGenerationParameter().getCobolType().getLiteral().substring(1));
				segmentVisitor.setDelimGenerateBibForScreen(
						currentServer.getGenerationParameter().getAlphanumericDelimiter());
				segmentVisitor.setIsServer(true);
			}

			DataAggregate da = aCSLineSegmentCall.getSegment();
			segmentVisitor.setCurrentScreen(currentScreen);
			segmentVisitor.setCurrentda(da);
			// currentSegmentCode is set only here, on calls that build segment lines; later steps
			// read it.
			currentSegmentCode = aCSLineSegmentCall.getSegmentCode();
			segmentVisitor.setSegmentCode(da.getName());

			if (da != null) {
				Iterator<RadicalEntityExtension> extensionsDA = da.getExtensions().iterator();
				while (extensionsDA.hasNext()) {
					Object objDA = extensionsDA.next();
					if (objDA instanceof PacDataAggregate) {
						PacDataAggregate aggregate = (PacDataAggregate) objDA;
					}
				}
			}

			// The first two characters of the aggregate name are the data unit code, so AB10
			// belongs to AB; that unit's library supplies the delimiter and COBOL type below.
			String nameOfDataUnit = da.getName().substring(0, 2);
			RadicalEntity objRA = com.ibm.pdp.pacbase.generate.util.PacbaseModelService.SearchRadicalEntityDuringGeneration(
					generationEntryPoint, nameOfDataUnit, "dataunit", ples);
			DataUnit du = null;
			PacLibrary lib = null;
			PacDataUnit pdu = null;

			if (objRA instanceof DataUnit) {
				du = (DataUnit) objRA;
			}
			Iterator<?> ext = du.getExtensions().iterator();
			while (ext.hasNext()) {
				Object objDU = ext.next();
				if (objDU instanceof PacDataUnit) {
					pdu = (PacDataUnit) objDU;
					lib = pdu.getGenerationParameter();
				}
			}

			String delimForEntityPda = lib.getAlphanumericDelimiter();
			String variantForEntityPda = lib.getCobolType().getLiteral().substring(1);
			segmentVisitor.setDelimForEntity(delimForEntityPda);
			segmentVisitor.setVariantForEntity(variantForEntityPda);
			// The variant is the first character after the literal's first character.
			segmentVisitor.setVariant(lib.getCobolType().getLiteral().substring(1).charAt(0));

			segmentVisitor.doSwitch(da);
			List<PacbaseSegment> segmentLines = segmentVisitor.getSegmentCompositionLines();
			Iterator<PacbaseSegment> segmentLinesIterator = segmentLines.iterator();
			// Lines of this segment are added to screenLines only when it has at least one EY13
			// line; the scan uses its own iterator so segmentLinesIterator still starts at the
			// first line.
			boolean dataEltForSegment = false;
			List<PacbaseSegment> lBis = new ArrayList<PacbaseSegment>(segmentLines);
			Iterator<PacbaseSegment> itBis = lBis.iterator();
			while (itBis.hasNext()) {
				PacbaseSegment pseg = itBis.next();
				if (pseg instanceof EY13) {
					dataEltForSegment = true;
					break;
				}
			}
			if (currentScreen != null || (currentScreen == null && (currentOrganisation.equals("V")
					|| currentOrganisation.equals("G") || currentOrganisation.equals("W") || currentOrganisation.equals("Y")
					|| currentOrganisation.equals("A") || currentOrganisation.equals("D") || currentOrganisation.equals("H")))){
				while (segmentLinesIterator.hasNext()) {
					PacbaseSegment ps = segmentLinesIterator.next();
					if (ps instanceof EY12) {
						formatCleEY12CS(ps, currentOrganisation, currentSegmentCode);
						((EY12) ps).set_ORGA_Value(currentOrganisation);
										
						// An aggregate named with a 00 suffix is its data unit's communication
						// part; storing its EY12 and the AB to AB00 mapping keeps the block
						// further down from generating it again.
						if (aCSLineSegmentCall.getSegment().getName().endsWith("00")) {
							allCSLinesPartComm.put(aCSLineSegmentCall.getSegment().getName(), (EY12) ps);
							listAllCSLinesWithLibrarySegm.put(aCSLineSegmentCall.getSegmentCode().substring(0, 2),aCSLineSegmentCall.getSegment().getName());
						}
					} else if (ps instanceof EY13) {
						formatCleEY13CS(ps, currentOrganisation, currentSegmentCode);
						String formatI = ((EY13) ps).get_PICTUI_Value();
						String formatE = ((EY13) ps).get_PICTUE_Value();
						String formatA = ((EY13) ps).get_GRPICTU_Groupe_Value().get_GRPICTUA_Groupe_Value().get_PICTUC_Value();
						// When any picture is TS, every non-empty format is recomputed from the
						// data element's own description.
						if (formatI.trim().equals("TS") || formatE.trim().equals("TS") || formatA.trim().equals("TS")){
							String newCorub1 = ((EY13) ps).get_CORUB_Value().trim();
							RadicalEntity objNewDE1 = com.ibm.pdp.pacbase.generate.util.PacbaseModelService.SearchRadicalEntityDuringGeneration(
									generationEntryPoint, newCorub1, "dataelement", ples);
							if (objNewDE1 instanceof DataElement) {
								PacDataElementDescription pacded1 = null;
								DataElement de = (DataElement) objNewDE1;
								pacded1 = PacExtensionsUtilities.GetPacDataElementDescription(de);
								String internalFormat = null;
								String inputFormat = null;
								String outputFormat = null;
								if (pacded1.getInternalFormat().length() > 0) {
									internalFormat = ExtractUtil.GetCobolPicture(pacded1, "I", 'D');
									((EY13) ps).set_PICTUI_Value(internalFormat);
								}
								if (pacded1.getInputFormat().length() > 0) {
									inputFormat = ExtractUtil.GetCobolPicture(pacded1, "E", 'D');
									((EY13) ps).set_PICTUE_Value(inputFormat);
								}
								if (pacded1.getOutputFormat().length() > 0) {
									outputFormat = ExtractUtil.GetCobolPicture(pacded1, "S", 'D');
									((EY13) ps).get_GRPICTU_Groupe_Value().set_GRPICTUA_Value(outputFormat);
								}
							}
						}
					}
					// Organisation H marks the key with C for servers and A for screens, padded to
					// four characters.
					if (currentOrganisation.equals("H")){
						if (currentScreen == null ) {
							ps.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("C   ");
						} else {
							ps.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("A   ");
						}
						
						if (ps instanceof EY13) {
							// LIRUBC keeps CORUB untrimmed, while the lookup uses the trimmed
							// name.
							String nameOfCorub = ((EY13) ps).get_CORUB_Value();
							String newCorub = ((EY13) ps).get_CORUB_Value().trim();
							RadicalEntity objNewDE = com.ibm.pdp.pacbase.generate.util.PacbaseModelService.SearchRadicalEntityDuringGeneration(
									generationEntryPoint, newCorub, "dataelement", ples);
							((EY13) ps).set_LIRUBC_Value(nameOfCorub);
							String realFormat = ((EY13) ps).get_PICTUI_Value();
							
							PacDataElementDescription ded = null;
							if (objNewDE instanceof DataElement) {
								DataElement de = (DataElement) objNewDE;
								ded = PacExtensionsUtilities.GetPacDataElementDescription(de);
								
								// Defaults used when the element has no internal timestamp:
								// fraction 6 and no timezone.
								PacTimestampFractionValues nbSec = PacTimestampFractionValues._6_LITERAL;
								PacTimezoneValues timezone = PacTimezoneValues._FALSE_LITERAL;
								
								if (ded.getInternalTimestamp() != null ) {
									 nbSec = ded.getInternalTimestamp().getFraction();
									 timezone = ded.getInternalTimestamp().getTimezone();
								}
								PacPictureParser pictureparser = new PacPictureParser(realFormat, nbSec, timezone);
								// Date pictures are replaced by an alphanumeric picture of the
								// same length in all three formats; a length of 10 gives X(10).
								if (pictureparser.isDate()) {
									int len = ExtractUtil.GetLength(pictureparser, 'D', 'X');
									((EY13) ps).set_PICTUI_Value("X(" + len + ")");
									((EY13) ps).set_PICTUE_Value("X(" + len + ")");
									((EY13) ps).get_GRPICTU_Groupe_Value().set_GRPICTUA_Value("X(" + len + ")");
								}
								prepDLineTypeRForElt(de,(EY13) ps);
								prepDLineTypeEForElt(de,(EY13) ps);
							}	
							// A subschema other than none or 0 selects the elements directly;
							// otherwise the block base DR lines decide.
							if (currentSubSchemaValue != null && currentSubSchemaValue != PacScreenSubSchemaValues._NONE_LITERAL && currentSubSchemaValue != PacScreenSubSchemaValues._0_LITERAL ) {
								selectDEForSubschema((EY13) ps, listCorubToRemove, currentSubSchemaValue.getLiteral().substring(1));
							} else {
								PacBlockBase bb = aCSLineSegmentCall.getBlockBase();
								if (bb != null) {
									String recordTypeCS = aCSLineSegmentCall.getRecordTypeValue().getLiteral()
											.substring(1);
									// Only record type V is kept, so DR lines are matched only for
									// V calls, and only the first DR line of this segment with a
									// digit key type is used.
									if (!recordTypeCS.equals("V"))
										recordTypeCS = "";
									boolean segmentFoundOnDR = false;
									Iterator<PacDRLine> drLinesIterator = bb.getDRLines().iterator();
									while (drLinesIterator.hasNext()) {
										final Object obj = drLinesIterator.next();
										if (obj instanceof PacDRLine) {
											PacDRLine drLine = (PacDRLine) obj;
											String lsSubSchema = "0123456789";
											String subSch = drLine.getKeyType().getLiteral().substring(1);
											if (recordTypeCS.equals("V") && drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL)) {
												if (aCSLineSegmentCall.getSegment().getName().equals(drLine.getSegment().getName()) && lsSubSchema.contains(subSch) && segmentFoundOnDR == false) { 
													segmentFoundOnDR = true;
													selectDEForSubschema((EY13) ps, listCorubToRemove, subSch);
												}
											}
										}
									}

									// In this path the aggregate lines are queued for removal from
									// screenLines.
									if (((EY13) ps).getPstype().equals(PacbaseSegmentType.DATA_AGGREGATE)
											|| ((EY13) ps).getPstype()
													.equals(PacbaseSegmentType.DATA_AGGREGATE_DESCRIPTION)) 
										listCorubToRemove.add((EY13) ps);
									}
							}			
							// Screens also write an H5WB line for each H element.
							if (currentScreen != null) writeH5WB((EY13) ps);	
						} 
					}

					if (dataEltForSegment) {
						screenLines.add(ps);
					}

					// Runs after every line, right after the add above, so aggregate lines queued
					// for removal never stay in screenLines; removeAll drops every element equal
					// to a queued line, including ones added by earlier calls.
					if (listCorubToRemove != null && !listCorubToRemove.isEmpty()) {
						screenLines.removeAll(listCorubToRemove);
					}
					// For a server with organisation H, an EY13 whose STRCO1 is O or P gets an
					// extra H5 line built from its content: for segment code AB10, G4 is AB and G5
					// is 10, G6BIS, G7 and G8 are blanked, and GB moves into GRG9 before GRGAAB is
					// cleared.
					if (currentScreen == null && currentOrganisation.equals("H") && ps instanceof EY13) {
						EY13 psH5WD = new EY13(ps.getCompleteContentForSegment());
						
						if (psH5WD.get_STRCO1_Value().equals("O") || psH5WD.get_STRCO1_Value().equals("P")){
							psH5WD.get_GRCLEEY_Groupe_Value().set_COCA_Value("H5");
							psH5WD.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("D");
							psH5WD.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
									.set_G4_Value(currentSegmentCode.substring(0, 2));
							psH5WD.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
									.get_GRG5A6_Groupe_Value().set_G5_Value(currentSegmentCode.substring(2));

							psH5WD.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
									.get_GRG5A6_Groupe_Value().set_G6BIS_Value("   ");
							psH5WD.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value("  ");
							psH5WD.get_GRCLEEY_Groupe_Value().set_G8_Value(" ");

							psH5WD.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value()
									.set_GRG9_Value(psH5WD.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value()
											.get_GRGAAB_Groupe_Value().get_GB_Value());
							
							psH5WD.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRGAAB_Value("    ");
							screenLines.add(psH5WD);
						}
					}
				}
			}
			
			// Ensures the lines of the data unit's 00 aggregate exist: for a call on AB10, segCode
			// becomes AB00, and its lines are generated once unless an earlier call already stored
			// its EY12 and mapped AB to it.
			if ((aCSLineSegmentCall.getDescriptionType().equals(PacScreenDescriptionTypeValues._2_LITERAL) && currentOrganisation.equals("V"))
					|| aCSLineSegmentCall.getDescriptionType().equals(PacScreenDescriptionTypeValues._NONE_LITERAL)) {
				
				if (!aCSLineSegmentCall.getSegment().getName().endsWith("00")) {
					String segCode = aCSLineSegmentCall.getSegment().getName();
					segCode = segCode.substring(0, 2) + "00";
					
					EY12 commEY12 = allCSLinesPartComm.get(segCode);
					String SDForScreenNotFound = null;
					if (commEY12 != null)
						SDForScreenNotFound = listAllCSLinesWithLibrarySegm.get(aCSLineSegmentCall.getSegmentCode().substring(0, 2));
					if (commEY12 == null || (commEY12 != null && SDForScreenNotFound == null)) {
						RadicalEntity re = com.ibm.pdp.pacbase.generate.util.PacbaseModelService.SearchRadicalEntityDuringGeneration(
								generationEntryPoint, segCode, "dataaggregate", ples);
					
						if (re != null) {
							segmentVisitor = new SegmentCompositionPacbaseAndKernelVisitor(
									getPacLinksEntitiesService(), generationEntryPoint);

							segmentVisitor.setScreenCodeToGenerate(scrOrSrv);
							if (currentScreen  != null) {
								segmentVisitor.setVariantGenerateBibForScreen(
										currentScreen.getGenerationParameter().getCobolType().getLiteral().substring(1));
								segmentVisitor.setDelimGenerateBibForScreen(
										currentScreen.getGenerationParameter().getAlphanumericDelimiter());
								segmentVisitor.setIsServer(false);
							} else {
								segmentVisitor.setVariantGenerateBibForScreen(
										currentServer.getGenerationParameter().getCobolType().getLiteral().substring(1));
								segmentVisitor.setDelimGenerateBibForScreen(
										currentServer.getGenerationParameter().getAlphanumericDelimiter());
								segmentVisitor.setIsServer(true);
							}
							
							DataAggregate dre = (DataAggregate) re;
							segmentVisitor.setCurrentScreen(currentScreen);
							segmentVisitor.setCurrentda(dre);
							segmentVisitor.setSegmentCode(aCSLineSegmentCall.getSegmentCode().substring(0, 2) + "00");

							String nameOfDataUnitDre = re.getName().substring(0, 2);
							RadicalEntity objRADre = com.ibm.pdp.pacbase.generate.util.PacbaseModelService
									.SearchRadicalEntityDuringGeneration(generationEntryPoint, nameOfDataUnitDre,"dataunit", ples);
							DataUnit duDre = null;
							PacLibrary libDre = null;
							PacDataUnit pduDre = null;
	
							if (objRADre instanceof DataUnit) {
								duDre = (DataUnit) objRADre;
							}
							Iterator<?> extDre = duDre.getExtensions().iterator();
							while (extDre.hasNext()) {
								Object objPdu = extDre.next();
								if (objPdu instanceof PacDataUnit) {
									pduDre = (PacDataUnit) objPdu;
									libDre = pduDre.getGenerationParameter();
								}
							}
							String delimForEntityDre = libDre.getAlphanumericDelimiter();
							String variantForEntityDre = libDre.getCobolType().getLiteral().substring(1);
							segmentVisitor.setDelimForEntity(delimForEntityDre);
							segmentVisitor.setVariantForEntity(variantForEntityDre);
							segmentVisitor.setVariant(lib.getCobolType().getLiteral().substring(1).charAt(0));
	
							segmentVisitor.doSwitch(re);
							
							Iterator<PacbaseSegment> itcom = segmentVisitor.getSegmentCompositionLines().iterator();

							while (itcom.hasNext()) {
								PacbaseSegment ps = itcom.next();
								if (ps instanceof EY12) {
									formatCleEY12CS(ps, currentOrganisation, aCSLineSegmentCall.getSegmentCode().substring(0, 2) + "00");
									((EY12) ps).set_ORGA_Value(currentOrganisation);
									allCSLinesPartComm.put(segCode, (EY12) ps);
									listAllCSLinesWithLibrarySegm.put(aCSLineSegmentCall.getSegmentCode().substring(0, 2),segCode);
								} else if (ps instanceof EY13) {
										formatCleEY13CS(ps, currentOrganisation, aCSLineSegmentCall.getSegmentCode().substring(0, 2) + "00");
								}
								// Unlike the segment's own lines, every line of the 00 aggregate
								// is added, whether or not it has an EY13.
								screenLines.add(ps);								
							}
						}
					}
				}
			}		
		}
		// Create extension lines
		EY1C aEY1C = createEY1Cline(aCSLineSegmentCall);
		// An H0 line needs a control break and firstCall unset; screens always add it, servers
		// only outside organisation H with display use A and break C or E.
		if (!aCSLineSegmentCall.getControlBreak().equals(PacScreenControlBreakValues._NONE_LITERAL) && !firstCall) {
			// Create H0 line
			PacbaseSegment ps = instanciateH0_lineFromHK_line(aEY1C);
			if (currentScreen == null) {
				if (!currentOrganisation.equals("H") && displayUse
						.equals(PacServerDisplayUseValues._A_LITERAL.getLiteral().substring(1))
						&& (aCSLineSegmentCall.getControlBreak().equals(PacScreenControlBreakValues._C_LITERAL)
								|| aCSLineSegmentCall.getControlBreak().equals(PacScreenControlBreakValues._E_LITERAL))) {
					screenLines.add(ps);
				}
			} else
				screenLines.add(ps);
		}

		// N is written as a blank; other values come from the current uses, which for clients may
		// date from an earlier call.
		if (receptionUse.equals("N")) {
			aEY1C.get_GRUTFI_Groupe_Value().set_UTFIR_Value(" ");
		} else {
			aEY1C.get_GRUTFI_Groupe_Value().set_UTFIR_Value(currentReceptionUse);
		}

		if (displayUse.equals("N")) {
			aEY1C.get_GRUTFI_Groupe_Value().set_UTFIA_Value(" ");
		} else {
			aEY1C.get_GRUTFI_Groupe_Value().set_UTFIA_Value(currentDisplayUse);
		}

		// No control break is written as a blank.
		if (aCSLineSegmentCall.getControlBreak().equals(PacScreenControlBreakValues._NONE_LITERAL)) {
			aEY1C.set_TOPRUP_Value(" ");
		} else {
			aEY1C.set_TOPRUP_Value(aCSLineSegmentCall.getControlBreak().getLiteral().substring(1));
		}

		if (!firstCall) {
			if (currentScreen != null) {
				// Screen extension lines need an access key or a data element.
				if ( aCSLineSegmentCall.getAccessKey().trim().length() > 0 || aCSLineSegmentCall.getDataElement() != null) {
					if (currentOrganisation.equals("H")) {
						DataElement de = aCSLineSegmentCall.getDataElement();
						prepDLineTypeRForElt(de, null);
						
						// Same fallback as for servers: CORUB is used when LIRUBCforDE is null.
						if (LIRUBCforDE != null ) 
							aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().get_GRLIRU_Groupe_Value()
							.set_LIRUBC_Value(LIRUBCforDE);
						else 
							aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().get_GRLIRU_Groupe_Value()
							.set_LIRUBC_Value(aEY1C.get_GRPR19_Groupe_Value().get_CORUB_Value());
					} 
					screenLines.add(aEY1C);
				}
			} else {
				// Servers skip organisations S and X, and need an access key or a non-blank CORUB
				// on line number 0.
				if (!currentOrganisation.equals("S") && !currentOrganisation.equals("X")) {
					if ( aCSLineSegmentCall.getAccessKey() != null && (aCSLineSegmentCall.getAccessKey().trim().length() > 0
							|| aEY1C.get_GRPR19_Groupe_Value().get_CORUB_Value().trim().length() > 0)
							&& aCSLineSegmentCall.getLineNumber() == 0) {
						String numLineDigitA = "00";
						aEY1C.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value()
								.set_GB_Value("   ");
	
						if (!currentCategory.equals(String.valueOf(PacScreenCategoryNatureValues._NONE_LITERAL))
								&& currentOrganisation.equals("H")) {
							aEY1C.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value()
									.set_G91_Value(currentCategory.substring(1));
							aEY1C.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value()
									.set_GB_Value(numLineDigitA);
	
							String previousSegmCall = aCSLineSegmentCall.getPreviousSegmentCode();
							alim_GRCOSEGR(aEY1C, previousSegmCall);
						}
						else {
						aEY1C.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value()
						.set_G91_Value("  ");
						}
						// G5 takes the segment code from its third character (AB10 gives 10) for
						// description types 1 and E, and for 2 under organisation H; otherwise it
						// is 00.
						if (aCSLineSegmentCall.getDescriptionType().getLiteral().substring(1).equals("1")
								|| aCSLineSegmentCall.getDescriptionType().getLiteral().substring(1).equals("E")
								|| (aCSLineSegmentCall.getDescriptionType().getLiteral().substring(1).equals("2")
										&& currentOrganisation.equals("H"))) {
							aEY1C.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
									.get_GRG5A6_Groupe_Value().set_G5_Value(aCSLineSegmentCall.getSegmentCode().substring(2));
						} else {
							aEY1C.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
									.get_GRG5A6_Groupe_Value().set_G5_Value("00");
						}
						aEY1C.get_GRCLEEY_Groupe_Value().set_G8_Value(" ");
						aEY1C.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("   ");
						DataElement de = aCSLineSegmentCall.getDataElement();
						prepDLineTypeRForElt(de, null);
						// When LIRUBCforDE is null after prepDLineTypeRForElt, the label falls
						// back to the CORUB value.
						if (LIRUBCforDE != null ) 
							aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().get_GRLIRU_Groupe_Value()
							.set_LIRUBC_Value(LIRUBCforDE);
						else 
							aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().get_GRLIRU_Groupe_Value()
							.set_LIRUBC_Value(aEY1C.get_GRPR19_Groupe_Value().get_CORUB_Value());
						// For dialog type E servers, LE00 and EM00 segments get GRG9 "R  " and
						// GRUTFI "LA".
						if (currentServer != null && currentServer.getDialogType().equals(PacDialogServerTypeValues._E_LITERAL)) {
							if (currentSegmentCode.equals("LE00") || currentSegmentCode.equals("EM00")) {
								aEY1C.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRG9_Value("R  ");
								aEY1C.set_GRUTFI_Value("LA");
							}
						}
						screenLines.add(aEY1C);
					}
				}
			}
		}
		// Create Server/screen CS line
		EY2H aEY2H = instanciateEY2Hfrom(aCSLineSegmentCall);
		// Screen lines carry the current uses, which may come from an earlier call when this one
		// is N; server lines take this call's own values.
		EY2H.GRPR2H pr2H = aEY2H.get_GRPR2H_Groupe_Value();
		pr2H.get_GRUTFI_Groupe_Value().set_UTFIR_Value(currentReceptionUse);
		pr2H.get_GRUTFI_Groupe_Value().set_UTFIA_Value(currentDisplayUse);
		if(currentScreen == null){
			pr2H.get_GRUTFI_Groupe_Value().set_UTFIR_Value(receptionUse);
			pr2H.get_GRUTFI_Groupe_Value().set_UTFIA_Value(displayUse);
		}
		pr2H.set_GRCOSEG_Value(aCSLineSegmentCall.getSegment().getName());
		// Organisations other than H and D take the call's external name; their segment
		// composition lines are only built when firstCall is unset.
		if (!currentOrganisation.equals("H") && !currentOrganisation.equals("D")) {
			pr2H.set_GRNOMEXT_Value(aCSLineSegmentCall.getExternalName());
			if (!firstCall) {
				// Create H1,H2,H2(E) for "Segment Composition" section
				boolean accessKeyOK = aCSLineSegmentCall.getAccessKey().trim().length() > 0
						|| aCSLineSegmentCall.getDataElement() != null;
				if (currentScreen != null && accessKeyOK && !currentOrganisation.equals("X")) {
					// case currentScreen == null is treated after block record OK
					screenLines.add(aEY2H);
				}
				// H1Lines
				screenLines.addAll(createH1Line(aCSLineSegmentCall, aEY2H));
				if (currentScreen != null && accessKeyOK && !currentOrganisation.equals("X")) {
					// case currentScreen == null is treated after block record OK
					// H2(E) Line
					screenLines.add(instanciateH2_E_lineFrom_B_line(aEY2H));
				}
			}
			// Keyed by segment code plus R, so a repeated code keeps only the last line.
			allCSLinesSegment.put(aCSLineSegmentCall.getSegmentCode() + "R", aEY2H);

		} else {
			// For H and D organisations the external name is the block base name, and TYRCQ gets
			// the record type name without its first character unless it is _None.
			if (aCSLineSegmentCall.getBlockBase() != null
					&& aCSLineSegmentCall.getBlockBase().getName().length() > 0) {
				pr2H.set_GRNOMEXT_Value(aCSLineSegmentCall.getBlockBase().getName());
				if (!aCSLineSegmentCall.getRecordTypeValue().getName().equals("_None"))
					pr2H.get_GRNOMEXT_Groupe_Value()
							.set_TYRCQ_Value(aCSLineSegmentCall.getRecordTypeValue().getName().substring(1));
			}
			// Create B
			EY2H anotherEY2H = new EY2H(aEY2H.getCompleteContentForSegment());
																										
			// The copy is marked B when the reception use is neither blank nor N.
			if (!aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIR_Value().equals(" ")
					&& !aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIR_Value().equals("N"))
				anotherEY2H.get_GRPR2H_Groupe_Value().set_TYDBD_Value("B");

			if (!firstCall) {
				PacBlockBase bb = aCSLineSegmentCall.getBlockBase();
				if (bb != null) {
					if (bb.getExternalName().trim().length() > 0) {
						aEY2H.set_NOMEXB_Value(bb.getExternalName());
					} else {
						aEY2H.set_NOMEXB_Value(aCSLineSegmentCall.getBlockBase().getName());
					}
					aEY2H.get_GRPR2H_Groupe_Value().set_TYDBD_Value("B");

					String recordTypeCS = aCSLineSegmentCall.getRecordTypeValue().getLiteral().substring(1);
					if (!recordTypeCS.equals("V"))
						recordTypeCS = "";
					boolean segmentFoundOnDR = false;
					Iterator drLinesIterator = bb.getDRLines().iterator();
					while (drLinesIterator.hasNext()) {
						final Object obj = drLinesIterator.next();
						if (obj instanceof PacDRLine) {
							PacDRLine drLine = (PacDRLine) obj;
							String recordTypeDR = drLine.getSqlRecordType().getLiteral().substring(1);
							if (!recordTypeDR.equals("V"))
								recordTypeDR = "";
							// Only T or V DR lines for the same segment are considered, and only
							// the first whose record type matches the call's: both V, or both not
							// V, since every other type is reduced to an empty string.
							if (drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL) || drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL)) {
								if (aCSLineSegmentCall.getSegment().getName().equals(drLine.getSegment().getName()) 
										&& segmentFoundOnDR == false) {
									if (recordTypeCS.equals(recordTypeDR)) {
										segmentFoundOnDR = true;
										anotherEY2H.set_GRNOMX27_Value(drLine.getDataBaseObjectExternalName());
										if (bb.getExternalName().trim().length() > 0) { 
											anotherEY2H.set_NOMEXB_Value(bb.getExternalName());
										}else{
											// NOMEXB falls back to the block base name; for T or V
											// calls a space and the record type are appended.
											if (!aCSLineSegmentCall.getRecordTypeValue().equals(PacScreenRecordTypeValues._T_LITERAL) 
													&& !aCSLineSegmentCall.getRecordTypeValue().equals(PacScreenRecordTypeValues._V_LITERAL)) {
												anotherEY2H.set_NOMEXB_Value(aCSLineSegmentCall.getBlockBase().getName());
											}else{
												StringBuilder sb = new StringBuilder(aCSLineSegmentCall.getBlockBase().getName());
												sb.append(" ");
												sb.append(aCSLineSegmentCall.getRecordTypeValue().getLiteral().substring(1));
												anotherEY2H.set_NOMEXB_Value(sb.toString());
											}
										}
										anotherEY2H.get_GRPR2H_Groupe_Value().set_TYDBD_Value("B");
										if (bb.getVersion().trim().length() == 0) {
											anotherEY2H.set_GRNUVERB_Value("0000");
										} else {
											anotherEY2H.set_GRNUVERB_Value(bb.getVersion());
										}
										anotherEY2H.set_GRTYBLO2_Value(bb.getBlockType().getLiteral().substring(2));
										if (aCSLineSegmentCall.getControlBreak().equals(PacScreenControlBreakValues._NONE_LITERAL)) {
											anotherEY2H.get_GRPR2H_Groupe_Value().set_TOPRUP_Value(" ");
										} else {
											anotherEY2H.get_GRPR2H_Groupe_Value().set_TOPRUP_Value(
													aCSLineSegmentCall.getControlBreak().getLiteral().substring(1));
										}
										instanciateEY2HForHOrg(anotherEY2H, aCSLineSegmentCall.getSegmentCode(), aCSLineSegmentCall);
									}
								}
							}
						}
					}
				}

				// An IK line is added for screens outside organisation H, and for organisation H
				// whenever an access key or data element is set, on screens and servers alike.
				if (currentScreen != null && !currentOrganisation.equals("H")){
					screenLines.add(instanciateIK_lineFromHK_line(aEY1C, aCSLineSegmentCall.getPreviousSegmentCode()));
				}
				
				if (currentOrganisation.equals("H") && (aCSLineSegmentCall.getAccessKey().trim().length() > 0
						|| aCSLineSegmentCall.getDataElement() != null)){
					screenLines.add(instanciateIK_lineFromHK_line(aEY1C, aCSLineSegmentCall.getPreviousSegmentCode()));
				}

				// HT line only for a screen, when the call belongs to the dialog being generated
				// and its segment code is LE00 or EM00.
				if (currentScreen != null && aCSLineSegmentCall.getOwner().getName().equals(currentDialog.getName()) 
						&& (aCSLineSegmentCall.getSegmentCode().equals("LE00") || aCSLineSegmentCall.getSegmentCode().equals("EM00") ) ) {
					
					screenLines.add(instanciateHT_line(aCSLineSegmentCall));
				}
				// Create H1 lines
				screenLines.addAll(createH1Line(aCSLineSegmentCall, anotherEY2H));
								
				boolean accessKeyOK = aCSLineSegmentCall.getAccessKey().trim().length() > 0
						|| aCSLineSegmentCall.getDataElement() != null;
				if (!currentOrganisation.equals("H") && !currentOrganisation.equals("D") && accessKeyOK){
					screenLines.add(aEY2H);
					// Create H2(E)
					screenLines.add(instanciateH2_E_lineFrom_B_line(aEY2H));
				}
				// For an H screen, both uses set blanks NOMEXB and adds nothing; exactly one set,
				// with an access key or data element, adds the line and its H2(E); both N adds
				// nothing.
				if (currentScreen != null && currentOrganisation.equals("H")){
					
					boolean nn = false;
					if (currentDisplayUse.equals("N") && currentReceptionUse.equals("N"))
						nn = true;
					if (!currentDisplayUse.equals("N") && !currentReceptionUse.equals("N")) 
						aEY2H.set_NOMEXB_Value(" ");
					else if (!nn && accessKeyOK){
						screenLines.add(aEY2H);
						// Create H2(E)
						screenLines.add(instanciateH2_E_lineFrom_B_line(aEY2H));
					}
				}

				// The H and D map keeps the B copy holding the DR-matched values, not aEY2H.
				allCSLinesH.put(aCSLineSegmentCall.getSegmentCode() + "R", anotherEY2H);

			}
		}
		// Every call records its line under the segment code plus R and an H2(E) line under the
		// code plus D; a later call with the same segment code replaces both entries.
		allCSLinesCreated.put(aCSLineSegmentCall.getSegmentCode() + "R", aEY2H);
		allCSLinesCreated.put(aCSLineSegmentCall.getSegmentCode() + "D", instanciateH2_E_lineFrom_B_line(aEY2H));
	}

  /**
   * Complete the GRCOSEGR field with V if previous segment is a Logical View; else with S
   * @param anotherEY1C line to complete
   * @param previousSegmCall the Previous Segment of the called segment
   */
  private void alim_GRCOSEGR(EY1C anotherEY1C, String previousSegmCall) {
    boolean priorSegmentVL = false;
    // look if previous segment is a Logical View
    if (previousSegmCall.trim().length() > 0) {
      // search into the list of CS lines
      Iterator<?> csLinesAll = currentServer.getCSLines().iterator();
      while (csLinesAll.hasNext()) {
        Object objCS = (Object) csLinesAll.next();
        if (objCS instanceof PacCSLineLogicalViewCall) {
          PacCSLineLogicalViewCall csLine= (PacCSLineLogicalViewCall)objCS;
          // The code is compared exactly as passed; only the emptiness test above uses the trimmed
          // value.
          if (csLine.getSegmentCode().equals(previousSegmCall)) {
            priorSegmentVL = true;
            break;
          }
        }
      }
    }
    
    // S is the default when there is no previous segment or it is not among the logical view
    // calls.
    if (!priorSegmentVL) {
      anotherEY1C.set_GRCOSEGR_Value("S");
    } else {
      anotherEY1C.set_GRCOSEGR_Value("V");
    }
  }

  /**
   * Extract GG line of a CS segment call to store SQL DaG
   * @param aCSLineSegmentCall CS Line segment call
   */
  private void memorizeGGLines(PacCSLineSegmentCall aCSLineSegmentCall) {
    // search pacdataaggregate of segment called
    PacDataAggregate pacdag = null;
    DataAggregate da = aCSLineSegmentCall.getSegment();
    if (da != null) {
      Iterator<RadicalEntityExtension> extensionsDA = da.getExtensions().iterator();
      Object objDA;
      // List of all extensions of the segment
      while (extensionsDA.hasNext()) {
        objDA = extensionsDA.next();
        // There is no break, so if several PacDataAggregate extensions exist, the last one wins.
        if (objDA instanceof PacDataAggregate) {
          pacdag = (PacDataAggregate)objDA;
        }
      }
    }
      
    // search GG line with an AC and return them into a list
    if ((pacdag != null) && (aCSLineSegmentCall.getBlockBase() != null)) {
      // Starts empty so that a segment not of organization H leaves nothing to store.
      List<PacbaseGeneratorForSQL.SQLGGLineForDag> lsSQLAccessForDag = new ArrayList<>();
      if (currentScreen != null) {
        // category H for segment called
        if (aCSLineSegmentCall.getClientUsageAndOrganization().getOrganization().getLiteral().substring(1, 2).equals("H")) {
          lsSQLAccessForDag = PacbaseGeneratorForSQL.extractGGLineForDag(currentScreen, pacdag, aCSLineSegmentCall.getSegmentCode(), aCSLineSegmentCall.getClientUsageAndOrganization().getOrganization().getLiteral().substring(1, 2), aCSLineSegmentCall.getBlockBase());
        }
      } else {
        // category H for segment called
        if (aCSLineSegmentCall.getServerUsageAndOrganization().getOrganization().getLiteral().substring(1, 2).equals("H")) {
          lsSQLAccessForDag = PacbaseGeneratorForSQL.extractGGLineForDag(currentServer, pacdag, aCSLineSegmentCall.getSegmentCode(), aCSLineSegmentCall.getServerUsageAndOrganization().getOrganization().getLiteral().substring(1, 2), aCSLineSegmentCall.getBlockBase());
        }
      }
      if (!lsSQLAccessForDag.isEmpty()) {
        PacbaseGeneratorForSQL.SQLDag sqldag = new PacbaseGeneratorForSQL.SQLDag(aCSLineSegmentCall.getSegmentCode());
        sqldag.setReceptionUse(currentReceptionUse);
        sqldag.setDisplayUse(currentDisplayUse);
        // currentCategory must hold at least two characters.
        sqldag.setCategory(currentCategory.substring(1, 2));
        sqldag.getLsgg().addAll(lsSQLAccessForDag);
        sqldag.setPreviousVL(isPrevVL(aCSLineSegmentCall.getPreviousSegmentCode()));
        // The first DAG stored for a segment code is kept, and later calls with the same code are
        // ignored. lsSQLAccess must be assigned before this runs.
        if (lsSQLAccess.get(aCSLineSegmentCall.getSegmentCode()) == null) {
          lsSQLAccess.put(aCSLineSegmentCall.getSegmentCode(), sqldag);
        }
      }
    }
  }

  
  /**
   * Create a list with DECORUB Lines not used by sub-schema
   * @param ey13Obj first de.Corub line to compare with
   * @param listCorubToRemove list to store all DE.Corub that do not be used by sub-schema
   * @param subschema the sub-schema in use
   */
  private void selectDEForSubschema(EY13 ey13Obj, ArrayList<PacbaseSegment> listCorubToRemove, String subschema) {
    String grvcont = ey13Obj.get_GRVCONT_Groupe_Value().get_CA_Value();
    int ssSchemaNumber = Integer.parseInt(subschema);
    // subschema is 1-based, so "3" reads the third character of GRVCONT (index 2). A non-numeric
    // value makes parseInt throw, and a number longer than GRVCONT makes charAt throw.
    ssSchemaNumber--;
    char schemaFlag = grvcont.charAt(ssSchemaNumber);
    
    // Any flag other than 'O', including a blank, counts as not used by the sub-schema.
    if (schemaFlag != 'O') {
      // correspond DE Corub line not used by subschema
      listCorubToRemove.add(ey13Obj);
    } 
  }

  /**
   * Writes the H5/WB line for the given line
   * @param ey13 the line to write
   */
  public abstract void writeH5WB(EY13 ey13);

  /** generates HT line with the GRG4A6 attribute set to the name of the called segment */
  public PacbaseSegment instanciateHT_line(PacCSLineSegmentCall aCSLineSegmentCall) {
    EY2H aEY00 = new EY2H();
    PacbaseSegment.GRCLEEY cle = aEY00.get_GRCLEEY_Groupe_Value();
    cle.set_GRNUTIL_Value("0101");
    // scrOrSrv must be set before this is called.
    cle.set_G2_Value(scrOrSrv);
    cle.set_G1_Value("W");
    cle.set_COCA_Value("HT");
    // getSegment() must be non-null here, since its name becomes GRG4A6.
    cle.get_GRG4A7_Groupe_Value().set_GRG4A6_Value(aCSLineSegmentCall.getSegment().getName());
    cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("R");
    cle.get_GRG4A7_Groupe_Value().set_G7_Value("G");
    
    return aEY00;
  }

  
  /**
   * generates an WC/HT line with the GRG4A6 attribute with DAG of a SQL Record
   * @param SQLAccessLine SQL access line to add
   */
  public void instanciateWC_HTForGGSegment(PacbaseGeneratorForSQL.SQLGGLineForDag SQLAccessLine) {
    EY1C aEY00 = new EY1C();
    PacbaseSegment.GRCLEEY cle = aEY00.get_GRCLEEY_Groupe_Value();
    cle.set_GRNUTIL_Value("0101");
    // A current screen takes precedence; only the server branch sets GRG3BIS to "C".
    if (currentScreen != null) {
      cle.set_G2_Value(currentScreen.getName());
    } else {
      cle.set_GRG3BIS_Value("C");
      cle.set_G2_Value(currentServer.getName());
    }
    cle.set_G1_Value("W");
    cle.set_COCA_Value("HT");
    StringBuilder sb = new StringBuilder(SQLAccessLine.getSegmentCodeInCS());
    sb.append(" ").append(SQLAccessLine.getAccessCode());
    cle.get_GRG4A7_Groupe_Value().set_GRG4A6_Value(sb.toString());
    cle.get_GRG4A7_Groupe_Value().set_G7_Value(String.valueOf(SQLAccessLine.getOrdre()));
    if (SQLAccessLine.isAdd()) {
      cle.set_G8_Value("C");
    } else {
      cle.set_G8_Value("R");
    }
    StringBuffer lineToFormat = new StringBuffer();
    // instruction line
    if (SQLAccessLine.getOrdre() == 'W') {
      // Column and host variable are joined without a separator. A null host variable appends
      // "null".
      lineToFormat.append(SQLAccessLine.getColumn()).append(SQLAccessLine.getHostvariable());
      // The padding never truncates. "AB" gets 77 blanks, and a text of 79 or more characters is
      // returned unchanged.
      String completedLine = completeWithBlanks(lineToFormat.toString(), 79);
      aEY00.set_GRPR19_Value(completedLine);
    } else if (SQLAccessLine.getOrdre() == 'O' || SQLAccessLine.getOrdre() == 'P') {
      // comment ($*xxx$)
      lineToFormat.append(SQLAccessLine.getDescription());
      String completedLine = completeWithBlanks(lineToFormat.toString(), 79);
      aEY00.set_GRPR19_Value(completedLine);
    } else if (SQLAccessLine.getColumn() != null) {
      lineToFormat.append(SQLAccessLine.getColumn());
      String completedLine = completeWithBlanks(lineToFormat.toString(), 79);
      aEY00.set_GRPR19_Value(completedLine);
      if (SQLAccessLine.getHostvariable() != null && !SQLAccessLine.getHostvariable().trim().isEmpty()) {
        // Do not add ORs Or RN, DC, CL if not in Interface
        EY1C bEY00 = new EY1C(aEY00.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());
        PacbaseSegment.GRCLEEY cleb = bEY00.get_GRCLEEY_Groupe_Value();
        cleb.get_GRG4A7_Groupe_Value().set_G7_Value("H");
        bEY00.set_GRPR19_Value(completeWithBlanks(SQLAccessLine.getHostvariable(), 79));
        // In category _R every line is kept. Otherwise lines for access codes RN, DC and CL are
        // dropped.
        if (currentCategory.equals("_R")) {
          screenLines.add(bEY00);
        } else {
          if (SQLAccessLine.getAccessCode().equals("RN") || SQLAccessLine.getAccessCode().equals("DC") || SQLAccessLine.getAccessCode().equals("CL")) {
            // no ORs
          } else {
            screenLines.add(bEY00);
          }
        }
      }
   } else {
      if (SQLAccessLine.getOrdre() == ' ') {
        // Comment ($$)
        cle.set_G8_Value(" ");
      } else {
        aEY00.set_GRPR19_Value(completeWithBlanks(SQLAccessLine.getDescription(), 79));
      }
    }
    // Do not add WC if linkage not in interface
    if (currentCategory.equals("_R")) {
      screenLines.add(aEY00);
    } else {
      if (SQLAccessLine.getAccessCode().equals("RN") || SQLAccessLine.getAccessCode().equals("DC") || SQLAccessLine.getAccessCode().equals("CL")) {
        // no WC line
      } else {
        // Do not add empty WC line (>35 characters)
        if (aEY00.getCompleteContentForSegment().trim().length() > 35) {
          screenLines.add(aEY00);
        }
      }
    }
  }

  
  /** Fill tableCode to maxLength with following white characters */
  private static String completeWithBlanks(final String tableCode, final int maxLength) {
    StringBuffer sb = new StringBuffer(tableCode);
    // Appends nothing when tableCode is already maxLength or longer. A null tableCode throws.
    for (int i = tableCode.length(); i < maxLength; i++) {
      sb.append(" ");
    }
    return sb.toString();
  }

  
  /**
   * generates an IK line as a copy of the given line
   * @param aey1c TYP-F line (HK if local)
   * @param previousSegmCall the Previous Segment of the called segment
   */
  public PacbaseSegment instanciateIK_lineFromHK_line(EY1C aey1c, String previousSegmCall) {
    // Built from the content string, so the changes below do not touch aey1c.
    EY1C anotherEY1C = new EY1C(aey1c.getCompleteContentForSegment());
    anotherEY1C.get_GRCLEEY_Groupe_Value().set_COCA_Value("IK");
    // value R is changed A
    anotherEY1C.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("A   ");
    
    // substring(1) drops the first character of the category for G91.
    if (!currentCategory.equals(String.valueOf(PacScreenCategoryNatureValues._NONE_LITERAL))) {
      anotherEY1C.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value().set_G91_Value(currentCategory.substring(1));
    } else {
      anotherEY1C.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value().set_G91_Value("  ");
    }
    if (currentCategory.equals(String.valueOf(PacScreenCategoryNatureValues._R_LITERAL))) {
      // Only reached for category R. With a non-blank previous segment, currentServer must be
      // non-null, because alim_GRCOSEGR walks its CS lines.
      alim_GRCOSEGR(anotherEY1C, previousSegmCall);
    }

    // Case linkage local with E server (LE00 and EM00)
    if (currentServer != null && currentServer.getDialogType().equals(PacDialogServerTypeValues._E_LITERAL) 
        && (currentSegmentCode.equals("LE00") || currentSegmentCode.equals("EM00"))) {
      anotherEY1C.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRG9_Value("R  ");
      anotherEY1C.set_GRUTFI_Value("LA");
      // GRCOSEGR linked with GRUTFI
      anotherEY1C.set_GRCOSEGR_Value("V");
    }
    anotherEY1C.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("00");

    return anotherEY1C;
  }

  
  /**
   * generates an H0 line as a copy of the given line, with the field name taken from the GRPR19 attribute
   * Changes the category to A
   * @param aey1c EY1C line
   * @return new EY1c line
   */
  private PacbaseSegment instanciateH0_lineFromHK_line(EY1C aey1c) {
    EY1C anotherEY1C = new EY1C(aey1c.getCompleteContentForSegment());
    anotherEY1C.get_GRCLEEY_Groupe_Value().set_COCA_Value("H0");
    // extract field name from PR19 attribute
    anotherEY1C.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_GRG4A6_Value(aey1c.get_GRPR19_Groupe_Value().get_CORUB_Value());
    // The source G4 becomes G7, and the source G5 becomes GRG9.
    anotherEY1C.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value(aey1c.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_G4_Value());
    anotherEY1C.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRG9_Value(aey1c.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().get_G5_Value());
    anotherEY1C.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("A   ");

    return anotherEY1C;
  }

	/**
	 * Handles one logical view call. When firstCall is set, it only registers the view. Otherwise
	 * it turns the view's EY12 and EY13 composition into header, W, L, H4, H6, IJ and H2 lines in
	 * screenLines.
	 */
	protected void casePacCSLineLogicalViewCall(PacCSLineLogicalViewCall aCSLineLogicalViewCall) {
		if (aCSLineLogicalViewCall.getLogicalView() != null) {
			// WA H2 tracking restarts for each logical view.
			priorWAH2 = false;
			SegmentCompositionPacbaseAndKernelVisitor v = new SegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService(),
							generationEntryPoint);
			v.setScreenCodeToGenerate(scrOrSrv);
			if (currentScreen != null) {
				v.setVariantGenerateBibForScreen(currentScreen
						.getGenerationParameter().getCobolType().getLiteral()
						.substring(1));
				v.setDelimGenerateBibForScreen(currentScreen
						.getGenerationParameter().getAlphanumericDelimiter());
				v.setIsServer(false);
			} else {
				v.setVariantGenerateBibForScreen(currentServer
						.getGenerationParameter().getCobolType().getLiteral()
						.substring(1));
				v.setDelimGenerateBibForScreen(currentServer
						.getGenerationParameter().getAlphanumericDelimiter());
				v.setIsServer(true);
			}
			DataAggregate da = aCSLineLogicalViewCall.getLogicalView();
			v.setCurrentda(da);
			currentSegmentCode = aCSLineLogicalViewCall.getSegmentCode();
			v.setCurrentScreen(currentScreen);
			
			// Both codes come from the call's segment code, while the visitor gets the aggregate
			// name.
			currentLogicalViewCode = aCSLineLogicalViewCall.getSegmentCode();
			v.setSegmentCode(da.getName());
			
			if (da != null) {
				Iterator<RadicalEntityExtension> extensionsDA = da.getExtensions().iterator();
				while (extensionsDA.hasNext()) {
					Object objDA = (Object) extensionsDA.next();
					if (objDA instanceof PacDataAggregate) {
						PacDataAggregate aggregate = (PacDataAggregate) objDA;
					}
				}
			}
			
			String typeEntite = "dataunit";
			// The first two characters of the view name give the data unit code. A name shorter
			// than two characters throws StringIndexOutOfBoundsException.
			String nameOfDataUnit = da.getName().substring(0,2);
			RadicalEntity objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, nameOfDataUnit, typeEntite, ples);
			DataUnit du = null;
			PacLibrary lib = null;
			PacDataUnit pdu = null;

			if (objRA instanceof DataUnit) {
				du = (DataUnit) objRA;
			}
			Iterator<?> ext = du.getExtensions().iterator();
			while (ext.hasNext()) {
				Object extDU = (Object) ext.next();
				if (extDU instanceof PacDataUnit) {
					pdu = (PacDataUnit) extDU;
					lib = pdu.getGenerationParameter();
				}
			}
			String delimForEntityPda = lib.getAlphanumericDelimiter();
			String variantForEntityPda = lib.getCobolType().getLiteral().substring(1);
			v.setDelimForEntity(delimForEntityPda);
			v.setVariantForEntity(variantForEntityPda);
			
			// The variant is the first character of the COBOL type literal after its leading
			// character is dropped.
			v.setVariant(lib.getCobolType().getLiteral().substring(1).charAt(0));
			
			v.doSwitch(da);
			// The first pass only records view codes and numbers server views. Lines are built on
			// the second pass.
			if (firstCall	) {
				listLogicalView.add(currentLogicalViewCode);
				if (currentScreen == null) {
					orderNumberVL++;
					String numOrdreVL = String.valueOf(orderNumberVL);
					String str = "000"+numOrdreVL;
					// Keeps the last three digits of the zero-padded order number: 7 gives "0007"
					// and then "007", 42 gives "042", and 1234 gives "234".
					orderNumberVLX = str.substring(str.length()-3);
				}
			}
			
			String STRCO1ForDAg = "";
			if (!firstCall) {
				Iterator<?> extDa = da.getExtensions().iterator();
				while (extDa.hasNext()) {
					
					
					Object extDA = (Object) extDa.next();

					if (extDA instanceof PacDataAggregate) {
						PacDataAggregate pda = (PacDataAggregate) extDA;
						if (pda.getLogicalViewAttributes() != null) {
							PacTransferDirectionValues transfertDirection = pda	.getLogicalViewAttributes().getTransfertDirection();
							// The direction literal loses its first character. NONE leaves it
							// empty, and the last extension with attributes wins.
							if (!transfertDirection.equals(PacTransferDirectionValues._NONE_LITERAL)) {
								STRCO1ForDAg = transfertDirection.getLiteral().substring(1);
						}
						}
					}
				}
			}
			Iterator<PacbaseSegment> it = v.getSegmentCompositionLines().iterator();
			String orgServ = aCSLineLogicalViewCall.getServerUsageAndOrganization().getOrganization().getLiteral().substring(1);

			boolean firstEY13 = true;
			boolean incrementNivruLV = false;

			int EY12Nbenr = 0;
			String EY12Save = null;

			if (firstCall) {
				initializePacbaseSegmtLines	(aCSLineLogicalViewCall);
			}
			if (!firstCall) {
				String WWY13TREPET = "";
				int WWY13NIVRU = 0;
				String WWY13STRCO1 = "";
				String currentCorub = "";
				Integer fillerNumber = 0;

				String priorCorub = "";
				boolean firstIdentForPagin = true;
				boolean modifyFirstIdentForPagin = false;

				// Initialisation de toutes les
				// WD,H6,AE,WVHV,WHV000M,WHVNNN,VHVnnnM
				HashMap<String, EY13> listWDH6U = new HashMap<String, EY13>();
				// H6 lines for separate zones are keyed by CORUB, so a second line with the same
				// CORUB replaces the first. HashMap and HashSet iteration order is not fixed, so
				// lines appended from these collections come out in no set order.
				HashMap<String, EY13> listWXH6U = new HashMap<String, EY13>();
				Set<EY13> listWAHE = new HashSet<EY13>();
				ArrayList<EY13> listWHV000 = new ArrayList<EY13>();
				ArrayList<EY13> listWHV000M = new ArrayList<EY13>();
				ArrayList<EY13> listWHVnnn = new ArrayList<EY13>();
				ArrayList<EY13> listWHVnnnM = new ArrayList<EY13>();

				// The redefinition counters restart for each logical view.
				nbGroup = 0;
				nbElem = 0;
				groupWithRedefines = false;

				// Index HV_nnn line
				boolean formatedHV_nnn_line = false;

				while (it.hasNext()) {
					PacbaseSegment ps = it.next();
					boolean writeHVW3 = false;

					if (ps instanceof EY12) {

						formatCleEY12SrvCS_S(ps,aCSLineLogicalViewCall);

						// The snapshot is taken after the key is formatted but before ORGA and
						// COMOU are set, so the IJ and H2 lines built after the loop carry this
						// key without those two values.
						EY12Save = ps.getCompleteContentForSegment();
						((EY12) ps).set_ORGA_Value(orgServ);
						EY12Nbenr = ((EY12) ps).get_NBENR_Int_Value();
						((EY12) ps).set_COMOU_Value(STRCO1ForDAg);
						screenLines.add(ps);


						if (currentScreen == null && !isProxy() && optSRVMGR) {
							// The manager copy is taken after ORGA and COMOU are set. G1 "M", a
							// blank G4 and the view order number in G5 mark it.
							EY12 ps12M = new EY12(ps.getCompleteContentForSegment());
							ps12M.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
							ps12M.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()	.get_GRG4A6_Groupe_Value().set_G4_Value("");
							ps12M.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()	.get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
							screenLines.add(ps12M);		
							
							
							// The HV, HT and service lines are prepared once per call, even if
							// several EY12 lines appear.
							if (!formatedHV_nnn_line) {
							
							prepHV_HLine(ps12M,aCSLineLogicalViewCall);
							prepHV_HO_Line(ps12M);
							prepHV_HO_HRLine(ps12M);
							formatedHV_nnn_line = true;
							prepHT_ServiceExtractionLine(orderNumberVLX);
							prepHV_ServiceUserLine(orderNumberVLX);
							}
							
						}
					} else if (ps instanceof EY13) {

						// Test repetition
						int nivru9 = Integer.parseInt(((EY13) ps).get_NIVRU_Value());

						// The repetition ends at the first line whose level is not deeper than the
						// level that opened it.
						if (WWY13TREPET.equals("1")) {
							if (nivru9 <= WWY13NIVRU) {
								WWY13TREPET = "";
							}
						}

						String indic = ((EY13) ps).get_INDIC_Value();
						String strco1 = ((EY13) ps).get_STRCO1_Value();

						// A repetition starts on an R indicator only while no repetition level is
						// recorded. The level is never set back to 0 here, so later R lines in the
						// same view do not restart it.
						if (indic.equals("R")) {
							if (WWY13NIVRU == 0) {
								WWY13TREPET = "1";
								WWY13NIVRU = nivru9;
								WWY13STRCO1 = strco1;
							}
						}
						// Si EY12NBENR > 0 la repetition devient vraie au niveau 10
						if (EY12Nbenr > 0) {
							WWY13TREPET = "1";
							WWY13NIVRU = 10;
							WWY13STRCO1 = STRCO1ForDAg;
						}


						formatCleEY13SrvCS_S(ps,currentSegmentCode);
						// Inside a repetition, the repetition's transfer direction replaces the
						// field's own. "N" leaves G7 as it is.
						if (WWY13TREPET.equals("1")) {
							strco1 = WWY13STRCO1;
						}
						if (!strco1.trim().equals("N")) {
							ps.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value(strco1);
						}
						// The GB value moves into GRG9 and GB is blanked to three spaces.
						ps.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRG9_Value(ps.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().get_GB_Value());
						ps.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("   ");
						if (!((EY13) ps).get_INDIC_Value().equals("E")) {
							writeHVW3 = true;
						}
						// Forcage en DISPLAY-1 pour les organisations S, X et 2
						if (orgServ.equals("S")	|| orgServ.equals("X") || orgServ.equals("2")) {
							if (optFORMATEXTENDED) {

								((EY13) ps).set_USAGEI_Value("D");
								String picture = ((EY13) ps).get_PICTUI_Value();

								if (picture.charAt(0) == 'S') {
									if (picture.trim().length() > 1) {
										((EY13) ps).set_USAGEI_Value("1");
									} else {
										((EY13) ps).set_PICTUI_Value("X(8)");
									}
								}
							}
						}
						// Creation EY13W et EY13L

						EY13 ps1 = new EY13(ps.getCompleteContentForSegment());
						ps1.setPstype(ps.getPstype());
						String psG9 = String.valueOf(ps.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value());
						ps1.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(psG9);
						ps1.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRG9_Value("000");
						ps1.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value("");
						int psNIVRU = Integer.parseInt(((EY13) ps).get_NIVRU_Value());
						ps1.set_NIVRU_Value(psNIVRU);
						// EY13W : PICTUI : USAGE PICTURE format
						if (ps1.get_PICTUI_Value().trim().length() < 1) {
							ps1.set_PICTUI_Value(ps1.get_PICTUE_Value());
						}
						// EY13L : Conversion DISPLAY-1 if needed when old filler
						if (optFORMATEXTENDED && ps1.get_LORUBI_Int_Value() == 0) {
							ps1.set_USAGEI_Value("D");
							String picture = ps1.get_PICTUI_Value();
							if (picture.trim().length() > 0) {
								if (picture.charAt(0) == 'S') {
									ps1.set_USAGEI_Value("1");
								}
							}
						}

						boolean nivruIncremented = false;
						// Only E and U lines of a repeated part go into the W list.
						if (WWY13TREPET.equals("1")	&&	(((EY13) ps).get_INDIC_Value().equals("E") || ((EY13) ps).get_INDIC_Value().equals("U"))) {

							// Test premier repeat et si NIVRU sup 10 -1 pour
							// indiquer ident suivant
							currentCorub = ps1.get_CORUB_Value();
							if (((EY13) ps).get_INDIC_Value().equals("U")) {
								if (writeHVW3 && EY12Nbenr > 0) {
									psNIVRU++;
									nivruIncremented = true;
								}
								// In a repeated view, the first U line above level 10 is shifted
								// up one level, and later U lines are shifted only if that first
								// one was. With a header count, level 12 becomes 13 and is stored
								// back as 12. Without one, level 12 is stored as 11.
								if (psNIVRU > 10) {
									if (firstIdentForPagin) {
										ps1.set_NIVRU_Value(psNIVRU - 1);
										modifyFirstIdentForPagin = true;
									}
									if (!firstIdentForPagin	&& modifyFirstIdentForPagin) {
										ps1.set_NIVRU_Value(psNIVRU - 1);
									}
								}
								firstIdentForPagin = false;
							}
							// Generer EY13W
							listWHV000.add(ps1);

							// Manager copies of repeated fields exist only for non-proxy servers
							// with the manager option, and only if TYENTWF is set or XF2ITECRF is
							// not.
							if (currentScreen == null && !isProxy()	&& optSRVMGR && (TYENTWF || !XF2ITECRF)) {
								EY13 psWHV000M = new EY13(ps1.getCompleteContentForSegment());
								psWHV000M.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
								psWHV000M.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("");
								psWHV000M.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
								// Manager copies are kept only when both the internal and external
								// lengths are above 0.
								if (ps1.get_LORUBI_Int_Value() > 0 && ps1.get_LORUBE_Int_Value() > 0) {
									listWHV000M.add(psWHV000M);
								}
							}

						}
						// Only the first EY13 of the view builds the repetition line (indicator R,
						// REPET "000", LORUBI = header record count). It is written only when that
						// count is above 0.
						if (firstEY13) {
							firstEY13 = false;
							EY13 ps2 = new EY13(ps1.getCompleteContentForSegment());
							ps2.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("A");
							ps2.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("   ");

							// Ligne de repetition de la vue logique
							EY13 aEY13 = new EY13();
							aEY13.set_GRCLEEY_Value(ps2.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());
							aEY13.set_CORUB_Value(currentSegmentCode);
							aEY13.set_INDIC_Value("R");
							aEY13.set_REPET_Value("000");

							// Undo the increment made for a U line, so the repetition line stays
							// at the field's original level.
							int psNIVRU2 = psNIVRU;
							if (nivruIncremented) {
								psNIVRU2 = psNIVRU - 1;
							}
							aEY13.set_NIVRU_Value(psNIVRU2);
							aEY13.set_LORUBI_Value(EY12Nbenr);

							if (EY12Nbenr > 0) {
								incrementNivruLV = true;
								screenLines.add(aEY13);

								if (currentScreen == null && !isProxy() && optSRVMGR) {
									EY13 aEY13M = new EY13(	aEY13.getCompleteContentForSegment());
									aEY13M.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
									aEY13M.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("");
									aEY13M.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
									screenLines.add(aEY13M);
								}
							}

						}

						// Generation EY13 avec clef
						if (writeHVW3) {

							// Once the view repetition line has been written, every later keyed
							// line is pushed one level deeper so it nests under that line. Only ps
							// is changed, not the copy ps1 taken earlier.
							if (incrementNivruLV) {
								int psNIVRUa = Integer.parseInt(((EY13) ps).get_NIVRU_Value());
								((EY13) ps).set_NIVRU_Value(psNIVRUa + 1);
							}

							// Rajout corub suffixe pour eviter deux
							// zones de meme nom
							currentCorub = ps1.get_CORUB_Value();
							// Fillers are numbered FILLER1, FILLER2 and so on within one call, so
							// two fillers never share a name.
							if (currentCorub.equals("FILLER")) {
								fillerNumber = fillerNumber + 1;
								currentCorub = currentCorub + fillerNumber.toString();
							}


							if (optFORMATEXTENDED && ps1.get_LORUBI_Int_Value() == 0) {
								((EY13) ps).set_USAGEI_Value("D");
								String picture = ((EY13) ps).get_PICTUI_Value();
								String pictureE = ((EY13) ps).get_PICTUE_Value();
								// && binds tighter than ||. Usage becomes "1" when either the
								// internal or the external picture starts with 'S' and is longer
								// than one character.
								if (picture.trim().length() > 1	&& picture.charAt(0) == 'S' || pictureE.trim().length() > 1	&& pictureE.charAt(0) == 'S') {
									((EY13) ps).set_USAGEI_Value("1");
								}
							}
							EY13 psWHVnnn = new EY13(ps.getCompleteContentForSegment());
							// EY13L : PICTUI : USAGE PICTURE format
							if (psWHVnnn.get_PICTUI_Value().trim().length() < 1) {
								psWHVnnn.set_PICTUI_Value(psWHVnnn.get_PICTUE_Value());
							}
							// A detail line is kept only when the internal, external and S lengths
							// are all nonzero.
							if (psWHVnnn.get_LORUBI_Int_Value() != 0 &&
									psWHVnnn.get_LORUBE_Int_Value() != 0 &&
									psWHVnnn.get_LORUBS_Int_Value() != 0)
								listWHVnnn.add(psWHVnnn);

							if (currentScreen == null && !isProxy() && optSRVMGR	&& (TYENTWF || !serviceGenerate)) {
								EY13 psWHVnnnM = new EY13(psWHVnnn.getCompleteContentForSegment());
								psWHVnnnM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
								psWHVnnnM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("");
								psWHVnnnM.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(orderNumberVLX);
								if (ps1.get_LORUBI_Int_Value() > 0 && ps1.get_LORUBE_Int_Value() > 0) {
									listWHVnnnM.add(psWHVnnnM);
								}
							}
						}
					}
					if (ps instanceof EY13) {
						ps.get_GRCLEEY_Groupe_Value()
								.get_GRG4A7_Groupe_Value()
								.get_GRG4A6_Groupe_Value()
								.get_GRG5A6_Groupe_Value().get_G5_Value();

						EY13 psH4WD = new EY13(ps.getCompleteContentForSegment());
						// Fillers are not handled inside direct or array DE
						if (!psH4WD.get_CORUB_Value().trim().equals("FILLER") 
								&& psH4WD.get_GRCOFIM3_Groupe_Value() != null 
								&& String.valueOf(psH4WD.get_GRCOFIM3_Groupe_Value()).trim().length() > 0 
								&& !psH4WD.get_GRCOFIM3_Groupe_Value().get_COFIM_Value().equals("R*")
								) {
							if (!psH4WD.get_INDIC_Value().equals("E")) {
								psH4WD.get_GRCLEEY_Groupe_Value().set_G8_Value(" ");
								boolean ZG8 = false;
								String segmForTransfert = psH4WD.get_GRCOFIM3_Groupe_Value().toString();

								// The Z marker is searched only outside a repetition. Z server CS
								// lines are matched on the first four characters of the transfer
								// segment, by segment name for segment calls and by segment code
								// for data element calls. Inside a repetition G8 becomes "R"
								// instead.
								if (!WWY13TREPET.equals("1")) {
									Iterator<?> csLinesServer = currentServer
											.getCSLines().iterator();
									while (csLinesServer.hasNext()
											&& !ZG8) {
										Object objCS = csLinesServer.next();
										if (objCS instanceof PacCSLineSegmentCall) {
											PacCSLineSegmentCall pacCS = (PacCSLineSegmentCall) objCS;
											if (pacCS
													.getCategoryNature()
													.equals(
															PacScreenCategoryNatureValues._Z_LITERAL)
													&& pacCS
															.getSegment()
															.getName()
															.equals(
																	segmForTransfert
																			.substring(
																					0,
																					4))) {
												ZG8 = true;
											}
										}
										if (objCS instanceof PacCSLineDataElementCall) {
											PacCSLineDataElementCall pacCSDE = (PacCSLineDataElementCall) objCS;
											if (pacCSDE
													.getCategoryNature()
													.equals(
															PacScreenCategoryNatureValues._Z_LITERAL)
													&& pacCSDE
															.getSegmentCode()
															.equals(
																	segmForTransfert
																			.substring(
																					0,
																					4))) {
												ZG8 = true;
											}
										}

									}
									if (ZG8) {
										psH4WD.get_GRCLEEY_Groupe_Value()
												.set_G8_Value("Z");
									}

								}

								if (WWY13TREPET.equals("1")) {
									psH4WD.get_GRCLEEY_Groupe_Value()
											.set_G8_Value("R");
								}

								String strco1 = ps
										.get_GRCLEEY_Groupe_Value()
										.get_GRG4A7_Groupe_Value()
										.get_G7_Value();
								String sensTransfert = psH4WD.get_STRCO1_Value();

								// Pour tester si zone DIRECT ou ARRAY
								if (psH4WD.get_PICTUI_Value().trim().length() > 0
										|| (sensTransfert.trim().equals("C") || sensTransfert
												.trim().equals("N"))
										&& psH4WD.get_PICTUI_Value().trim()
												.length() < 1) {

									psH4WD.get_GRCLEEY_Groupe_Value()
											.set_COCA_Value("H4");
									psH4WD.get_GRCLEEY_Groupe_Value()
											.get_GRG3BIS_Groupe_Value()
											.set_G3_Value("D");
									psH4WD.get_GRCLEEY_Groupe_Value()
											.get_GRG4A7_Groupe_Value()
											.get_GRG4A6_Groupe_Value()
											.get_GRG5A6_Groupe_Value()
											.set_G6BIS_Value(
													psH4WD
															.get_GRCOFIM3_Groupe_Value()
															.get_COFIM_Value()
															.substring(0, 2));
									psH4WD
											.get_GRCLEEY_Groupe_Value()
											.get_GRG4A7_Groupe_Value()
											.set_G7_Value(
													psH4WD
															.get_GRCOFIM3_Groupe_Value()
															.get_GRCOLRUB_Groupe_Value()
															.get_NUENM_Value());

									if (psH4WD.get_PICTUI_Value().trim()
											.length() < 1) {

										psH4WD.set_INDIC_Value("");

									}

									// If existing PICTUI keep zone
									if (psH4WD.get_PICTUI_Value().trim().length() > 0) {
										// Outside a repetition, direction S suppresses the H4
										// line. Inside one, an S value in G7 suppresses it for
										// directions N and S.
										boolean WDH4_Write = true;
										if (!WWY13TREPET.equals("1")
												&& sensTransfert.trim().equals(
														"S")) {
											WDH4_Write = false;
										}
										if (WWY13TREPET.equals("1")
												&& sensTransfert.trim().equals(
														"N")
												&& strco1.trim()
														.equals(
																"S")) {
											WDH4_Write = false;
										}
										if (WWY13TREPET.equals("1")
												&& sensTransfert.trim().equals(
														"S")
												&& strco1.trim()
														.equals(
																"S")) {
											WDH4_Write = false;
										}

										if (WDH4_Write) {
											screenLines.add(psH4WD);
										}
									}

									if (sensTransfert.trim().equals("C")
											&& psH4WD.get_PICTUI_Value().trim()
													.length() < 1) {
										screenLines.add(psH4WD);
									}
									// Test si transfert N contient du fichier
									if (sensTransfert.trim().equals("N")
											&& psH4WD.get_PICTUI_Value().trim()
													.length() < 1
											&& psH4WD
													.get_GRCOFIM3_Groupe_Value()
													.getCompleteContentForSegment()
													.trim().length() > 2) {
										screenLines.add(psH4WD);
									}
								}

								EY13 psH6WD = new EY13(psH4WD.getCompleteContentForSegment());
								psH6WD.get_GRCLEEY_Groupe_Value().set_COCA_Value("H6");
								psH6WD.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("D");
								psH6WD.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(psH4WD.get_GRCOFIM3_Groupe_Value().get_COFIM_Value().substring(0, 2));
								psH6WD.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value(psH4WD.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value().get_NUENM_Value());

								// Cas des zones separees
								boolean WDH6U = false;

								// Only U lines are checked against R-category server CS lines. A
								// match routes the H6 and H6 X lines into the keyed maps instead
								// of writing them now.
								if (psH6WD.get_INDIC_Value().equals("U")) {
									Iterator<?> csLinesServer2 = currentServer.getCSLines().iterator();
									while (csLinesServer2.hasNext() && !WDH6U	) {
										Object objCS = csLinesServer2.next();
										if (objCS instanceof PacCSLineSegmentCall) {
											PacCSLineSegmentCall pacCS = (PacCSLineSegmentCall) objCS;
											if (pacCS.getCategoryNature().equals(PacScreenCategoryNatureValues._R_LITERAL) && pacCS.getSegmentCode().equals(segmForTransfert.substring(0, 4))) {
												WDH6U = true;
											}
										}
										if (objCS instanceof PacCSLineDataElementCall) {
											PacCSLineDataElementCall pacCSDE = (PacCSLineDataElementCall) objCS;
											if (pacCSDE.getCategoryNature().equals(PacScreenCategoryNatureValues._R_LITERAL) && pacCSDE.getSegmentCode().equals(segmForTransfert.substring(0, 4))) {
												WDH6U = true;
											}
										}

									}
								}
								EY13 psH6WDU = new EY13(psH6WD.getCompleteContentForSegment());
								if (WDH6U) {

									psH6WDU.get_GRCLEEY_Groupe_Value().set_G8_Value("U");
								}

								if (WDH6U) {
									if (WWY13TREPET.equals("1")) {
										psH6WDU.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("R");
									}
								}
								// Stockage des H6U en fonction du corub courant
								currentCorub = psH6WDU.get_CORUB_Value();
								// A separate-zone H6 line is kept only when it has an internal
								// picture and G7 is not C for direction C or N.
								if (WDH6U) {
									if (psH6WDU.get_PICTUI_Value().trim().length() > 0) {
										boolean WDH6U_Write = true;
										if (sensTransfert.trim().equals("C")
												&& strco1.trim().equals("C")) {
											WDH6U_Write = false;
										}
										if (sensTransfert.trim().equals("N")
												&& strco1.trim().equals("C")) {
											WDH6U_Write = false;
										}
										if (WDH6U_Write) {
											listWDH6U.put(currentCorub, psH6WDU);
										}
									}
								}

								else {
									String sensTransfertH6WDU = psH6WDU.get_STRCO1_Value();

									if (psH6WDU.get_PICTUI_Value().trim().length() > 0) {
										boolean WDH6_Write = true;
										if (sensTransfert.trim().equals("N")
												&& strco1.trim().equals("C")) {
											WDH6_Write = false;
										}
										if (sensTransfert.trim().equals("C")
												&& strco1.trim().equals("C")) {
											WDH6_Write = false;
										}
										if (WDH6_Write) {
											screenLines.add(psH6WDU);
										}
									}
									// Generation si STRCO1=S sans PICTUI
									if (sensTransfertH6WDU.trim().equals("S")
											&& psH6WDU.get_PICTUI_Value()
													.trim().length() < 1) {
										screenLines.add(psH6WDU);
									}
									// Test si transfert N contient du fichier
									if (sensTransfertH6WDU.trim().equals("N")
											&& psH6WDU.get_PICTUI_Value()
													.trim().length() < 1
											&& psH6WDU
													.get_GRCOFIM3_Groupe_Value()
													.getCompleteContentForSegment()
													.trim().length() > 2) {
										screenLines.add(psH6WDU);
									}
								}

								// H6 X
								EY13 psH6WX = new EY13(psH6WDU.getCompleteContentForSegment());
								psH6WX.get_GRCLEEY_Groupe_Value().set_COCA_Value("H6");
								psH6WX.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("X");
								psH6WX.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_FILLER0_Value("999");
								psH6WX.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(psH4WD.get_GRCOFIM3_Groupe_Value().get_COFIM_Value().substring(0, 2));
								psH6WX.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value(psH4WD.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value().get_NUENM_Value());
								// Conditions for generating H6X
								if (WDH6U) {
									if (psH6WX.get_PICTUI_Value().trim().length() > 0) {
										listWXH6U.put(currentCorub, psH6WX);
									}
								}
								else {
									String sensTransfertH6WX = psH6WX.get_STRCO1_Value();
									//X
									if (psH6WX.get_PICTUI_Value().trim().length() > 0) {
										screenLines.add(psH6WX);
									}
									//S
									if (sensTransfertH6WX.trim().equals("S") && psH6WX.get_PICTUI_Value().trim().length() < 1) {
										screenLines.add(psH6WX);
									}
									//C
									if (sensTransfertH6WX.trim().equals("C") && psH6WX.get_PICTUI_Value().trim().length() < 1) {
										screenLines.add(psH6WX);
									}
									//N
									if (sensTransfertH6WX.trim().equals("N") && psH6WX.get_PICTUI_Value().trim().length() < 1 && psH6WX.get_GRCOFIM3_Groupe_Value().getCompleteContentForSegment().trim().length() > 2) {
										screenLines.add(psH6WX);
									}
								}

								//Creation H6 R dans le cas de U
								if (WDH6U) {
									if (WWY13TREPET.equals("1")) {
										//H6WDUR
										EY13 psH6WDUR = new EY13(psH6WDU.getCompleteContentForSegment());
										psH6WDUR.get_GRCLEEY_Groupe_Value().set_G8_Value("R");
										psH6WDUR.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");
										screenLines.add(psH6WDUR);
										// H6X9
										EY13 psH6WX9 = new EY13(psH6WDUR.getCompleteContentForSegment());
										psH6WX9.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("X");
										psH6WX9.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_FILLER0_Value("999");
										screenLines.add(psH6WX9);		
									}
								}							
							}

						}
						// Under CHECKSER, elements are counted until they reach nbGroup. Then the
						// redefining group closes and the count restarts.
						if(groupWithRedefines){
							nbElem++;
						}
						instantiateWA_HE(ps, WWY13TREPET, currentCorub, priorCorub,	listWAHE);
						priorCorub = currentCorub;

						if(optCHECKSER){
							if(groupWithRedefines	){
								if(nbGroup==nbElem){
									groupWithRedefines = false;
									nbElem = 0;
								}
							}
						}
					}
				}

				// Remplissage de tous les EY13W,EY13L de type multiple

				Collection<EY13> coWDH6 = listWDH6U.values();
				Iterator<EY13> itWDH6 = coWDH6.iterator();
				while (itWDH6.hasNext()) {
					screenLines.add(itWDH6.next());
				}
				Collection<EY13> coWXH6 = listWXH6U.values();
				Iterator<EY13> itWXH6 = coWXH6.iterator();
				while (itWXH6.hasNext()) {
					screenLines.add(itWXH6.next());
				}
				Iterator<EY13> itWAHE = listWAHE.iterator();
				while (itWAHE.hasNext()) {
					screenLines.add(itWAHE.next());
				}
				Iterator<EY13> itWVHV = listWHV000.iterator();
				while (itWVHV.hasNext()) {
					screenLines.add(itWVHV.next());
				}
				// Manager lists are filled only when the manager option is on. This re-checks only
				// for a server that is not a proxy.
				if (currentScreen == null && !isProxy()) {
					Iterator<EY13> itWVHVM = listWHV000M.iterator();
					while (itWVHVM.hasNext()) {
						screenLines.add(itWVHVM.next());
					}
				}
				Iterator<EY13> itWVHVn = listWHVnnn.iterator();
				while (itWVHVn.hasNext()) {
					screenLines.add(itWVHVn.next());
				}
				if (currentScreen == null && !isProxy()) {
					Iterator<EY13> itWVHVnM = listWHVnnnM.iterator();
					while (itWVHVnM.hasNext()) {
						screenLines.add(itWVHVnM.next());
					}
				}

				// Without an EY12 line in the composition, no IJ or H2 line is written for this
				// view.
				if (EY12Save != null) {
					EY13 lv = new EY13(EY12Save);
					EY13 vlEY13 = new EY13();
					lv.get_GRCLEEY_Groupe_Value().set_COCA_Value("IJ");
					lv.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("N   ");
					if (currentScreen == null  && currentLogicalViewCode != null) {
						// davl must be set before searchAllFolderForServer is called, since it is
						// assigned just before that call. For screens, the IJ key keeps "N   ".
						davl = aCSLineLogicalViewCall.getLogicalView();
						String TOPDOS = searchAllFolderForServer();
						lv.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(TOPDOS);
					}

					vlEY13.set_GRCLEEY_Value(lv.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());

					screenLines.add(vlEY13);

					// The same key is reused for the H2 line with G3 "A" and G6BIS " U ". vlEY13
					// and lvEY13 carry only the key, so their other fields are not taken from the
					// EY12 line.
					lv.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("A");
					lv.get_GRCLEEY_Groupe_Value().set_COCA_Value("H2");
					lv.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(" U ");

					EY13 lvEY13 = new EY13();
					lvEY13.set_GRCLEEY_Value(lv.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());

					screenLines.add(lvEY13);
				}
			}

		}
	}

	/**
	 * Prep h t_ service extraction line.
	 *
	 * @param orderNumberVLX         the order number V LX
	 */
	private void prepHT_ServiceExtractionLine(String orderNumberVLX) {
			// Each CP line whose macro name matches exactly adds one EY28, in CP line order.
			Iterator listeCPlines = currentServer.getCPLines().iterator(); 
			while(listeCPlines.hasNext()) { 
				Object obj = listeCPlines.next();  
				PacCPLine cpLine = (PacCPLine) obj;
				if(cpLine.getMacro().getName().equals("££80EX")){
					EY28 aEY28 = new EY28();
					PacbaseSegment.GRCLEEY cle = aEY28.get_GRCLEEY_Groupe_Value();
					cle.set_GRNUTIL_Value("0101");
					cle.set_G2_Value(currentServer.getName());
					cle.set_G1_Value("M");
					cle.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("FOL");
					cle.set_COCA_Value("HV");
					
					String numOrdreCS=String.valueOf(orderNumberVLX);
					String str="000"+numOrdreCS;
					// Left-pads the order number to three digits: "7" gives "007" and "12" gives
					// "012". Longer values keep only their last three digits, so "1234" gives
					// "234".
					String numOrdreCSDigit=str.substring(str.length()-3);
					cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String.valueOf(numOrdreCSDigit));
					
					// The macro line must carry at least four parameters, or get throws. The first
					// one is read but not used.
					PacMacroParameter param1 = (PacMacroParameter)cpLine.getParameters().get(0);
					PacMacroParameter param2 = (PacMacroParameter)cpLine.getParameters().get(1);
					PacMacroParameter param3 = (PacMacroParameter)cpLine.getParameters().get(2);			
					PacMacroParameter param4 = (PacMacroParameter)cpLine.getParameters().get(3);	
					param1.getValue();
					String segmCallSQL=param2.getValue();
					String methAcces=param3.getValue();
					String userServiceValue=param4.getValue();
					
					cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(methAcces);
					// segmCallSQL must have at least four characters. For "AB12", G7 gets "AB" and
					// GRG9 gets "12".
					cle.get_GRG4A7_Groupe_Value().set_G7_Value(segmCallSQL.substring(0, 2));
					cle.get_GRG9AB_Groupe_Value().set_GRG9_Value(segmCallSQL.substring(2, 4));
					
					String userService="";
					// GRCOBEX joins the three values with single blanks, e.g. "AB12 R XYZ".
					userService=userService.concat(segmCallSQL).concat(" ").concat(methAcces).concat(" ").concat(userServiceValue);
					aEY28.set_GRCOBEX_Value(userService);
					aEY28.get_GRSTRNP_Groupe_Value().get_GRNIVST_Groupe_Value().set_NIVST9_Value("10");
					aEY28.get_GRSTRNP_Groupe_Value().set_GRTYPST_Value("*C");
					screenLines.add(aEY28);										
				}  
			}
	}

	/**
	 * Prep HV service user line.
	 *
	 * @param orderNumberVLX         the order number V LX
	 */
	private void prepHV_ServiceUserLine(String orderNumberVLX) {
		Iterator listeCPlines = currentServer.getCPLines().iterator(); 
		while(listeCPlines.hasNext()) { 
			Object obj = listeCPlines.next();  
			PacCPLine cpLine = (PacCPLine) obj;
			if(cpLine.getMacro().getName().equals("££USER")){
				EY28 aEY28 = new EY28();
				PacbaseSegment.GRCLEEY cle = aEY28.get_GRCLEEY_Groupe_Value();
				cle.set_GRNUTIL_Value("0101");
				cle.set_G2_Value(currentServer.getName());
				cle.set_G1_Value("M");
				cle.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("SUS");
				cle.set_COCA_Value("HV");
				
				String numOrdreCS=String.valueOf(orderNumberVLX);
				String str="000"+numOrdreCS;
				String numOrdreCSDigit=str.substring(str.length()-3);
				cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String.valueOf(numOrdreCSDigit));
				
				PacMacroParameter param1 = (PacMacroParameter)cpLine.getParameters().get(0);
				PacMacroParameter param2 = (PacMacroParameter)cpLine.getParameters().get(1);
				PacMacroParameter param3 = (PacMacroParameter)cpLine.getParameters().get(2);			
				// Index 10 is the eleventh parameter, so a ££USER line must carry at least eleven
				// parameters.
				PacMacroParameter paramA = (PacMacroParameter)cpLine.getParameters().get(10);	
				String codFonction=param1.getValue();
				String codss_fct=param2.getValue();
				String level=param3.getValue();
				String userServiceValue=paramA.getValue();
				
				cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(codFonction);
				cle.get_GRG4A7_Groupe_Value().set_G7_Value(codss_fct);
				cle.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("SUS");
				
				aEY28.get_GRI28_Groupe_Value().set_COFON_Value(codFonction);
				aEY28.get_GRI28_Groupe_Value().set_COSFO_Value(codss_fct);

				String userService="USER ";
				userService=userService.concat(userServiceValue);
				aEY28.set_GRCOBEX_Value(userService);
				// Unlike the extraction line, which is fixed at level 10, the level here comes
				// from the third macro parameter.
				aEY28.get_GRSTRNP_Groupe_Value().get_GRNIVST_Groupe_Value().set_NIVST9_Value(level);
				aEY28.get_GRSTRNP_Groupe_Value().set_GRTYPST_Value("*C");
				screenLines.add(aEY28);										
			}  
		}
	}

	/**
	 * Prep H vue logique line.
	 *
	 * @param ps12M             the ps12M
	 * @param lv            logical view
	 */
	private void prepHV_HLine(EY12 ps12M, PacCSLineLogicalViewCall lv){
		EY2H HV_HLine = new EY2H();

		/* #GR1-0 key copied from the EY12 line */
		HV_HLine.set_GRCLEEY_Value(ps12M.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());
		/* #GR7-G8 Feature = H */
		HV_HLine.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(""); //#GR6BIS-G7 Element Feature
		HV_HLine.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value("H"); //#GR7-G8 Element Sub-Feature
		HV_HLine.get_GRPR2H_Groupe_Value().set_COECR_Value(currentServer.getName());
		HV_HLine.get_GRPR2H_Groupe_Value().set_GRCOSEGE_Value(lv.getLogicalView().getName());
		// FIENR is written only when a segment code is known; otherwise the EY2H keeps its initial
		// value.
		if (currentSegmentCodeDialogServeur != null) {
			HV_HLine.get_GRPR2H_Groupe_Value().get_GRZACLE_Groupe_Value().set_FIENR_Value(currentSegmentCodeDialogServeur);
		}
		// Logical View
		HV_HLine.get_GRPR2H_Groupe_Value().set_CLENM_Value(lv.getLogicalView().getName());
		HV_HLine.get_GRPR2H_Groupe_Value().set_ORGA_Value("R");
		// Logical View Type
		HV_HLine.get_GRPR2H_Groupe_Value().set_DESCR_Value(lv.getDescriptionType().getLiteral().substring(1));
		HV_HLine.get_GRPR2H_Groupe_Value().set_GRNOMEXT_Value(lv.getExternalName());
		HV_HLine.get_GRPR2H_Groupe_Value().set_GRCOSEG_Value(lv.getLogicalView().getName());
		// ICAT is filled only when a category nature is set and is not the NONE value.
		if (lv.getCategoryNature()!=null && !lv.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL)) {
			HV_HLine.get_GRPR2H_Groupe_Value().set_ICAT_Value(lv.getCategoryNature().getLiteral().substring(1));
		}
		HV_HLine.get_GRPR2H_Groupe_Value().set_NIVST_Value("00");
		HV_HLine.set_NOMEXB_Value(currentServer.getProgramExternalName());
		screenLines.add(HV_HLine);

	}

	/**
	 * Prep H vue logique management part line.
	 *
	 * @param ps12M             the ps12M
	 */
	private void prepHV_HO_Line(EY12 ps12M) {
		EY1O HV_HOLine = new EY1O();
		/* #GR1-0 key copied from the EY12 line */
		HV_HOLine.set_GRCLEEY_Value(ps12M.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());

		/* #GR7-G8 Feature = HO */
		HV_HOLine.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(""); //#GR6BIS-G7 Element	Feature
		HV_HOLine.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value("HO"); //#GR7-G8 Element Sub-Feature
		// dialogServerComplementCS must be set before this runs; its whole option group is copied
		// into the HO line.
		HV_HOLine.set_GROPTION_Value(dialogServerComplementCS.get_GROPTION_Groupe_Value().getCompleteContentForSegment());
		screenLines.add(HV_HOLine);
	}

	/**
	 * Prep H vue logique management part option line.
	 *
	 * @param ps12M             the ps12M
	 */
	private void prepHV_HO_HRLine(EY12 ps12M) {

		EY3O HV_HO_HRLine = new EY3O();

		/* #GR1-0 key copied from the EY12 line */
		HV_HO_HRLine.set_GRCLEEY_Value(ps12M.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());
		/* #GR7-G8 Feature = HO */
		HV_HO_HRLine.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(""); //#GR6BIS-G7 Element	Feature
		HV_HO_HRLine.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value("HO"); //#GR7-G8 Element Sub-Feature
		/* #GRG9-GB = HR */
		HV_HO_HRLine.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("HR ");
				
		screenLines.add(HV_HO_HRLine);
	}

	/**
	 * Checks if is proxy.
	 *
	 * @return true, if is proxy
	 */
	protected boolean isProxy()
	{
		// Subclasses that return true get HE elements built even without the CHECKSER option.
		return false;
	}

	/**
	 * Instantiate WA h e.
	 *
	 * @param ps          the ps
	 * @param WWY13TREPET          the WW y13 repet
	 * @param currentCorub          the current corub
	 * @param priorCorub          the prior corub
	 * @param listWAHE          the list WA he
	 * @return the eY13
	 */
	protected EY13 instantiateWA_HE(PacbaseSegment ps, String WWY13TREPET, String currentCorub, String priorCorub, Set<EY13> listWAHE) {
		// All key changes below go to this new EY13, which is built from the complete content of
		// ps.
		EY13 psHEWA = new EY13(ps.getCompleteContentForSegment());
		String cofim = psHEWA.get_GRCOFIM3_Groupe_Value().get_COFIM_Value();
		String nrur9 = psHEWA.get_GRNRURE_Groupe_Value().get_NRUR9_Value();
		String repet = psHEWA.get_REPET_Value();
		String indic = psHEWA.get_INDIC_Value();
		String strco1 = psHEWA.get_STRCO1_Value();
		String newCorub = psHEWA.get_CORUB_Value().trim();
		// HE elements are only built with the CHECKSER option or for a proxy
		if(  optCHECKSER || isProxy())
		{
			// Only rows that are not FILLER, not R*, have NRUR9 "00" and REPET "000", have an
			// INDIC other than E and a STRCO1 of C, N or blank qualify. While groupWithRedefines
			// is true, every element fails this test.
			if(!newCorub.equals("FILLER") && !cofim.equals("R*") && nrur9.equals("00") && repet.equals("000") // Keep only rows without R*
					&& !indic.equals("E") && (strco1.equals("C")||strco1.equals(" ")|| strco1.equals("N"))
					&&	(!indic.equals("U") || WWY13TREPET.equals("1") ) // U indicator kept only with repetition code 1
					&& !groupWithRedefines) // no generation of redefined elements
			{
				/* #GR1-0 Client Application Code = HE */
				psHEWA.get_GRCLEEY_Groupe_Value().set_COCA_Value("HE");
				/* #GR3BIS-G4 Subsystem	= A */
				psHEWA.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("A");
				/* #GR7-G8			= (Blanks) */
				psHEWA.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("   "); //#GR6BIS-G7 Element	Feature	= three blanks
				psHEWA.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value("  ");
				/* G8 = A, or R for repetition code 1 */
				psHEWA.get_GRCLEEY_Groupe_Value().set_G8_Value("A");
				if(WWY13TREPET.equals("1") ) {
					psHEWA.get_GRCLEEY_Groupe_Value().set_G8_Value("R");
				}

				// NIVRU must parse as an integer (no blanks), and the level is lowered by one,
				// e.g. "05" becomes 4.
				int psNIVRU = Integer.parseInt(psHEWA.get_NIVRU_Value());			
				psHEWA.set_NIVRU_Value(psNIVRU - 1);
				currentCorub = psHEWA.get_CORUB_Value();

				// Keep elements that have a picture
				if (psHEWA.get_PICTUI_Value().trim().length() > 0) {
					listWAHE.add(psHEWA);
				}

				RadicalEntity objNewDE = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, newCorub,"dataelement", ples);


				// A lookup that returns no DataElement, including null, produces no D line.
				if(objNewDE instanceof DataElement)
				{ // It's a DataElement, use prepDLineForElt service. Do not generate the same poste twice
					DataElement de = (DataElement)objNewDE;
					
					// The D line is built only when this element's code differs from priorCorub as
					// passed in. Both codes are compared untrimmed, while the FILLER test and the
					// lookup use the trimmed code.
					if(!currentCorub.equals(priorCorub))
					{
						prepDLineForElt(de,psHEWA);
						priorCorub = currentCorub;
					}
				}
			}
			else // Unused element
			{
				// A R* row with a positive NRUR9 starts a redefined group: nbGroup takes its NRUR9
				// count and nbElem restarts at 0. NRUR9 must be numeric here, or parseInt throws.
				if (optCHECKSER && cofim.equals("R*") && Integer.parseInt(nrur9) > 0) {
					groupWithRedefines = true;
					nbGroup = Integer.parseInt(nrur9);
					nbElem = 0;
				}
			}
		}
		// Returned in every case; when the option is off or the filter fails, the row keeps the
		// key it was built with.
		return psHEWA;
	}

	
	/**
	 * This method is used to handle PacCSLineServerCall model.<br>
	 * 
	 * Output C Syntax in EventGenerationData<br>
	 * - "H1" (lines 1 et 2)<br>
	 * - "H" (for lines segment's identification)<br>
	 * - "E01"<br>
	 * - "E" (for parameters data transfer identification /field)  <br>
	 * - "HA" (for lines segment's transfer,transfer keys or M)	 <br> 
	 * - "HT" (for dialog-id or transaction id) <br>
	 * - "HX" (for translation indentification) <br>
	 * - "HB" (for server call/file used identification) (output when screen is empty or screen is not empty)  
	 * 
	 * @param aCSLineServerCall
	 *          the passed <b>PacCSLineServerCall</b> element
	 */	
	protected void casePacCSLineServerCall(PacCSLineServerCall aCSLineServerCall)
	{	
		// Cleared at the start of every call so nothing from the previous call line carries over.
		priorWAH2 = false;
		PacServer serverCalled = aCSLineServerCall.getServer() ;
		currentServerInCS = serverCalled ;
		// The called server is visited only for screens, and only outside the first-call pass.
		if ( (!firstCall) && (currentScreen != null )) {
			doSwitch (serverCalled );  
		}
		initializeNumbersForCSLines (aCSLineServerCall) ;
		currentCategory = aCSLineServerCall.getCategoryNature().getLiteral();
		if (currentScreen == null) { //value of current DISPLAY-USE and RECEPTION-USE for servers
				PacServerDisplayUseValues         serverDisplayValue = aCSLineServerCall.getServerUsageAndOrganization().getDisplayUse();	
				PacServerReceptionUseValues       serverReceptionValue = aCSLineServerCall.getServerUsageAndOrganization().getReceptionUse();  	 	
				// Only the second character of the literal is kept.
				currentDisplayUse = serverDisplayValue.getLiteral().substring(1,2);
				currentReceptionUse = serverReceptionValue.getLiteral().substring(1,2);
				// Unlike the screen branch, the organisation keeps every character after the
				// first.
				currentOrganisation = aCSLineServerCall.getServerUsageAndOrganization().getOrganization().getLiteral().substring(1) ;
				// Both maps must be assigned before this runs. A later call with the same segment
				// code overwrites the entry.
				lsSQLDisplayUseForDag.put(aCSLineServerCall.getSegmentCode(),currentDisplayUse);
				lsSQLReceptionUseForDag.put(aCSLineServerCall.getSegmentCode(),currentReceptionUse);
		} else { //value of current DISPLAY-USE and RECEPTION-USE for screens
			// When the container is none of these types, the use and organisation values from the
			// previous call stay in effect.
			if  ((aCSLineServerCall.eContainer() instanceof PacScreen) ||  (aCSLineServerCall.eContainer() instanceof PacDialog)) {
				PacClientDisplayUseValues          clientDisplayValue = aCSLineServerCall.getClientUsageAndOrganization().getDisplayUse();
				PacClientReceptionUseValues        clientReceptionValue = aCSLineServerCall.getClientUsageAndOrganization().getReceptionUse();
				currentDisplayUse = clientDisplayValue.getLiteral().substring(1,2);
				currentReceptionUse = clientReceptionValue.getLiteral().substring(1,2);
				currentOrganisation = aCSLineServerCall.getClientUsageAndOrganization().getOrganization().getLiteral().substring(1,2) ;	
			}
			if  ((aCSLineServerCall.eContainer() instanceof PacServer) || (aCSLineServerCall.eContainer() instanceof PacDialogServer)) {
				PacServerDisplayUseValues         serverDisplayValue = aCSLineServerCall.getServerUsageAndOrganization().getDisplayUse();
				PacServerReceptionUseValues            serverReceptionValue = aCSLineServerCall.getServerUsageAndOrganization().getReceptionUse();	
				currentDisplayUse = serverDisplayValue.getLiteral().substring(1,2);
				currentReceptionUse = serverReceptionValue.getLiteral().substring(1,2);
				currentOrganisation = aCSLineServerCall.getServerUsageAndOrganization().getOrganization().getLiteral().substring(1,2) ;			
			}
			lsSQLDisplayUseForDag.put(aCSLineServerCall.getSegmentCode(),currentDisplayUse);
			lsSQLReceptionUseForDag.put(aCSLineServerCall.getSegmentCode(),currentReceptionUse);
		}
		
		/*****    Lines cumused for firstCall    *****/   	
		if (firstCall) {
			initializePacbaseSegmtLines(aCSLineServerCall);
		}
		/*****    Lines serving to create E12/E13 lines    *****/
		int EY12Nbenr = 0 ;
		//line which allows when there is a box line and the fields we put A-A in E13
		boolean firstEY13S = true ;
		boolean incrementNivru = false;
		if (firstCall == false){
			boolean firstIdentForPagin = true;
			boolean modifyFirstIdentForPagin = false ;
			boolean firstIdentForPaginWXHX = true;
			boolean indicR = false ;
			boolean modifyFirstIdentForPaginWXHX = false;
			
			if (aCSLineServerCall.getSegment() != null)
			{
				String currentCorub = "";
				HashMap <String,EY13> listWXHX000 = new HashMap <String,EY13> () ; 
				HashMap <String,EY13> listWXHXnnn = new HashMap <String,EY13> () ; 
				String orgServCall = "" ;
				if (currentScreen !=null){ //for screens
					if ((aCSLineServerCall.eContainer() instanceof PacScreen)||(aCSLineServerCall.eContainer() instanceof PacDialog))
					{
						orgServCall = aCSLineServerCall.getClientUsageAndOrganization().getOrganization().getLiteral().substring(1) ;	
					}
					if  ((aCSLineServerCall.eContainer() instanceof PacServer)||(aCSLineServerCall.eContainer() instanceof PacDialogServer))
					{
						orgServCall = aCSLineServerCall.getServerUsageAndOrganization().getOrganization().getLiteral().substring(1) ;	
					}
				}
				if (currentScreen == null) {  //for server's
					orgServCall = aCSLineServerCall.getServerUsageAndOrganization().getOrganization().getLiteral().substring(1) ;
					String compAppliName = aCSLineServerCall.getServer().getName();
					// When the server name is not in listServerAndIndex, numberOfCSServerCode
					// keeps its previous value.
					if (listServerAndIndex.containsKey(compAppliName) ) {
						numberOfCSServerCode = listServerAndIndex.get(compAppliName);
					}   
				}
				// outputs EY12 and EY13 lines
				SegmentCompositionPacbaseAndKernelVisitor v = new SegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService(),generationEntryPoint);
				v.setScreenCodeToGenerate(scrOrSrv);
				if (currentScreen != null) {
					v.setVariantGenerateBibForScreen(currentScreen.getGenerationParameter().getCobolType().getLiteral().substring(1)) ;	
					v.setDelimGenerateBibForScreen(currentScreen.getGenerationParameter().getAlphanumericDelimiter());
					v.setIsServer(false);
				}else {
					v.setVariantGenerateBibForScreen(currentServer.getGenerationParameter().getCobolType().getLiteral().substring(1)) ;	
					v.setDelimGenerateBibForScreen(currentServer.getGenerationParameter().getAlphanumericDelimiter());
					v.setIsServer(true);    			
				}
				
				DataAggregate da = aCSLineServerCall.getSegment();
				v.setCurrentScreen(currentScreen); 
				v.setCurrentda(da);  
				currentSegmentCode = aCSLineServerCall.getSegmentCode() ;  
				v.setSegmentCode(da.getName());
				PacDataAggregate pacdag = null;
					String senstrf = "";
					if (da!=null) {
						Iterator<RadicalEntityExtension> extensionsDA = da.getExtensions().iterator();
						while (extensionsDA.hasNext()) {
							Object objDA = extensionsDA.next();
							if (objDA instanceof PacDataAggregate) {
								pacdag = (PacDataAggregate) objDA;
								if (pacdag.getLogicalViewAttributes() != null) {
									senstrf = pacdag.getLogicalViewAttributes().getTransfertDirection().getLiteral().substring(1,2);
									} // LogicalViewAttributes not null	  	
							}
						}// while
					} //da (!=null)
					// recherche du parmVarByPdaGen et delimitateur de entité pda pour les E21 : VALdc
					String typeEntite = "dataunit";
					// The data unit is looked up by the first two characters of the aggregate
					// name, so the name needs at least two characters. For example, aggregate
					// "CL10" gives data unit "CL".
					String nameOfDataUnit = da.getName().substring(0, 2);
					RadicalEntity objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,nameOfDataUnit,typeEntite,ples);
					DataUnit du = null;
					PacLibrary lib = null;
					PacDataUnit pdu = null;
					if (objRA instanceof DataUnit) {
						du = (DataUnit) objRA;
					}
					// The generation parameter comes from the last PacDataUnit extension of the
					// data unit. It supplies the delimiter and variant passed to the composition
					// visitor.
					Iterator<?> itext = du.getExtensions().iterator();
					while (itext.hasNext()) {
						Object objPDU = itext.next();
						if (objPDU instanceof PacDataUnit) {
							pdu = ((PacDataUnit) objPDU);
							lib = pdu.getGenerationParameter();
						}
					}
					String delimForEntityPda = lib.getAlphanumericDelimiter();	
					String variantForEntityPda = lib.getCobolType().getLiteral().substring(1);
					v.setDelimForEntity(delimForEntityPda);
					v.setVariantForEntity(variantForEntityPda);	
					v.setVariant(lib.getCobolType().getLiteral().substring(1).charAt(0));	
					v.doSwitch(da);    			
					Iterator<PacbaseSegment> it = v.getSegmentCompositionLines().iterator(); 
					String WY13TREPET = "" ;
					int  WY13NIVRU = 0;
					String WY13STRCO1 = "" ;
					String WY13CLE = "";
					boolean alreadyWHVwrited = false;
					while (it.hasNext()) {
						PacbaseSegment ps = it.next();
						if (ps instanceof EY12) {
							formatCleEY12CallSrv(ps,currentSegmentCode);
							EY12Nbenr = ((EY12)ps).get_NBENR_Int_Value() ; 
							((EY12)ps).set_ORGA_Value(currentOrganisation) ;
							if (currentScreen == null) {
								// The server order number is padded to three digits and prefixed
								// with "X". For example, 7 gives "X007". From 1000 up only the
								// last three digits are kept, so 1234 gives "X234".
								String numOrdreCSe = String.valueOf(numberOfCSServerCode);
								String str = "000" + numOrdreCSe;
								String numOrdreCSeDigit = str.substring(str.length() - 3);
								((EY12)ps).get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("X"+numOrdreCSeDigit);	
								String G6Bis = ((EY12)ps).get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().get_G6BIS_Value() ;
								// G6BIS holds a three-character code, so the trailing spaces are
								// needed for the match.
								if (G6Bis.equals("3  ")) {
									if (!senstrf.equals("N")) {
										((EY12)ps).set_COMOU_Value(senstrf);
									}
								}	
								if (G6Bis.equals("2  ")) {
									if  (serverCalled.getProgramExternalName().trim().length() > 0) {
										((EY12)ps).set_VALST_Value(serverCalled.getProgramExternalName());
									} else {
										((EY12)ps).set_VALST_Value(aCSLineServerCall.getServer().getName());
									}							
									((EY12)ps).set_COMOU_Value(aCSLineServerCall.getServer().getName());
									((EY12)ps).set_COSEGR_Value(aCSLineServerCall.getSegment().getName());
									String rattachedLogicalCodeVL1 = null ;
									// COSEGR starts as the previous segment code. When no attached
									// logical code is found, it is replaced by the first logical
									// view or, failing that, by the recorded prior segment of this
									// segment code.
									if (aCSLineServerCall.getPreviousSegmentCode().trim().length() > 0) {
										rattachedLogicalCodeVL1 = getRattachedLogicalValueForServerCall(aCSLineServerCall.getPreviousSegmentCode());
										((EY12)ps).set_COSEGR_Value(aCSLineServerCall.getPreviousSegmentCode()); 
									}
										
									if (rattachedLogicalCodeVL1 == null) {	
										if (!listLogicalView.isEmpty()) {						
											currentLogicalViewCode = listLogicalView.get(0);
											((EY12)ps).set_COSEGR_Value(currentLogicalViewCode); 
										} else {
											String segPrec = listAllCSLinesWithPriorSegm.get(aCSLineServerCall.getSegmentCode());
											if (segPrec != null) {
												((EY12)ps).set_COSEGR_Value(segPrec);
										}
									}
								  } 
								}  //End G6BIS = 2
							}			   	
							screenLines.add(ps) ;		
						} else if (ps instanceof EY13) {
							//create a list containing the WXHX and WXHB for the concatanation in HB line and in HX line (if server call)
							if (currentScreen != null ) {
								// Only screens track repeated keys. For servers alreadyWHVwrited
								// stays false for the whole call.
								if (((EY13)ps).get_GRCLEEY_Groupe_Value().getCompleteContentForSegment().trim().equals(WY13CLE))	 {
									alreadyWHVwrited = true ;
								} else {
									alreadyWHVwrited = false ;
								}
							}	
							// Updated after the comparison, so WY13CLE always holds the key of the
							// previous E13 line.
							WY13CLE = ((EY13)ps).get_GRCLEEY_Groupe_Value().getCompleteContentForSegment().trim() ;	 
							String strco1 = ((EY13)ps).get_STRCO1_Value().trim();
							int nivru9 = Integer.parseInt(((EY13)ps).get_NIVRU_Value());
							// A repetition opened by an R line ends at the first later line whose
							// level is at or above the R line's level (NIVRU not greater).
							if ((WY13TREPET.equals("1")) && (nivru9 <= WY13NIVRU ) && !alreadyWHVwrited){		
								WY13TREPET = "" ;
								indicR = false;
							}
							String indic = ((EY13)ps).get_INDIC_Value(); // for pagination
							// Only the first R line of the segment opens a repetition. WY13NIVRU
							// is never reset to 0 afterwards, so later R lines do not reopen one.
							if ((indic.equals("R")) && (WY13NIVRU == 0)&& !alreadyWHVwrited) {
								WY13TREPET = "1" ;
								WY13NIVRU = nivru9;
								WY13STRCO1 = strco1;
								indicR = true;
							}		
							// A positive E12 record count puts every E13 line in repetition. The
							// level is 10 for servers and 3 for screens.
							if (EY12Nbenr > 0) {
								WY13TREPET = "1" ;
								if (currentScreen == null) {
									WY13NIVRU = 10;
								} else {
									WY13NIVRU = 3;
								}
							}	
							else if (currentScreen != null) {
								if ((WY13TREPET.equals("")) && (!alreadyWHVwrited)) {
									WY13STRCO1 = strco1;
								}
							}
							formatCleEY13CallSrv(ps,currentSegmentCode);		    		
		
							/** add specific processing when extended elt parm are present : 
		    				 * Create a specific E13 for each file containing a "S" (or "X","2") in the organization of DIalog Server Call Line
		    			 * */
		    				if ((orgServCall.equals("S")|| (orgServCall.equals("X")||(orgServCall.equals("2")))) && (optFORMATEXTENDED)) {
		    					String usage = ((EY13)ps).get_USAGEI_Value();
		    					String formatI = ((EY13)ps).get_PICTUI_Value();
		    					// Usage is forced to "D", then to "1" when the picture starts with
		    					// S. The second test runs last and wins.
		    					if (!formatI.equals("S")) {		    					
		    						char usageC = usage.charAt(0);
		    						if (!usage.equals("D")) {		    					
		    							((EY13)ps).set_USAGEI_Value("D");
		    							usageC = 'D';
		    						}
		    						// verify that usage is only DISP or NUMBER
		    						if (formatI.substring(0,1).equals("S")) { 
		    							((EY13)ps).set_USAGEI_Value("1");
		    							usageC = '1';
		    						}
		    						PacPictureParser pictureparser = null;
		    						// For a "TS" picture the fraction defaults to 6 and the
		    						// timezone to false, unless the element's internal timestamp
		    						// supplies them.
		    						if (formatI.trim().equals("TS")){
		    							String newCorub = ((EY13)ps).get_CORUB_Value().trim(); 	
		    							RadicalEntity objNewDE = PacbaseModelService.SearchRadicalEntityDuringGeneration
		    							    (generationEntryPoint,newCorub, "dataelement", ples);			
		    							PacTimestampFractionValues nbSec = PacTimestampFractionValues._6_LITERAL;
		    				            PacTimezoneValues       timezone = PacTimezoneValues._FALSE_LITERAL;
		    				            if  ( (objNewDE != null) && (objNewDE instanceof DataElement) ) {
		    								DataElement de =  (DataElement) objNewDE;
		    								PacDataElementDescription ded =  PacExtensionsUtilities.GetPacDataElementDescription(de);	
		    								if ((ded.getInternalTimestamp()) != null){
		    									nbSec = ded.getInternalTimestamp().getFraction();	
		    									timezone = ded.getInternalTimestamp().getTimezone();	
		    								}
		    								pictureparser = new PacPictureParser(formatI,nbSec,timezone);
		    								 if (pictureparser.isDate()){	
		    					            		// Date pictures become alphanumeric of the same
		    					            		// length in all three picture fields. For example, a
		    					            		// length of 10 gives "X(10)".
		    					            		int len = ExtractUtil.GetLength(pictureparser, 'D', 'X');
		    					            		((EY13)ps).set_PICTUI_Value("X("+len+")");
		    										((EY13)ps).set_PICTUE_Value("X("+len+")");										
		    										((EY13)ps).get_GRPICTU_Groupe_Value().set_GRPICTUA_Value("X("+len+")");
		    								} // isDate  					                  
		    				            }	 						
		    						} else { //S			    				
		    							pictureparser = new PacPictureParser(formatI);		    	         	        	        	  
		    						}   	        	          
		    						int len = ExtractUtil.GetLength(pictureparser, usageC, 'X');
		    						((EY13)ps).set_LORUBI_Value(len);  // lorubi 
		    					}
		    				}            
		    				if (currentScreen == null) {
		    					String ctlPres = ((EY13)ps).get_STRCO1_Value();  //pres controle
		    					if (WY13TREPET.equals("1")) {
		    						ctlPres = WY13STRCO1 ;
		    					}
		    					// A control presence of "N" is written as blank.
		    					if (ctlPres.equals("N")) {  ctlPres = "";}		    					 		            
		    					((EY13)ps).get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value(ctlPres);		    					
		    					if (pacdag.getLogicalViewAttributes() != null) {
		    						// A transfer direction other than N or S overrides the control
		    						// presence in G7.
		    						if (!(senstrf.equals("N"))&& (!(senstrf.equals("S")))){
		    							((EY13)ps).get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value(senstrf);
		    						}
		    					}	
		    					String numOrdreCSe = String.valueOf(numberOfCSServerCode);
		    					String str = "000" + numOrdreCSe;
		    					String numOrdreCSeDigit = str.substring(str.length() - 3);
		    					((EY13)ps).get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("X"+numOrdreCSeDigit);
		    					// The copy moves the G9 value into GB and sets G9 to "000". It
		    					// feeds the translation (000) list.
		    					EY13 ps1 =	new EY13(ps.getCompleteContentForSegment()); 
		    					String psG9 = String.valueOf(ps.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value());
		    					ps1.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(psG9);
		    					ps1.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRG9_Value("000");
		    					int psNIVRU = Integer.parseInt(((EY13)ps).get_NIVRU_Value());
		    					ps1.set_NIVRU_Value(psNIVRU);
		    					currentCorub = ps1.get_CORUB_Value();
		    					// Read as (repetition and INDIC E) or INDIC U. A U line qualifies
		    					// even outside a repetition.
		    					if ((WY13TREPET.equals("1")&& (((EY13)ps).get_INDIC_Value().equals("E"))) || (((EY13)ps).get_INDIC_Value().equals("U"))) {
		    						((EY13)ps).set_STRCO1_Value("");
		    						ps1.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value("");
		    						// Inside an R-opened repetition, U lines above level 10 go
		    						// down one level in the copy, for example 12 to 11. Once the
		    						// first U line has been lowered, all later ones are lowered
		    						// too. The first-line flag clears after the first U line
		    						// either way.
		    						if ((((EY13)ps).get_INDIC_Value().equals("U")) && indicR){   //for dialog translation	  
		    							if (psNIVRU > 10) {
		    								if (firstIdentForPaginWXHX) {
		    									ps1.set_NIVRU_Value(psNIVRU - 1);
		    									modifyFirstIdentForPaginWXHX = true ;
		    								}
		    								if (!firstIdentForPaginWXHX && modifyFirstIdentForPaginWXHX) {
		    									ps1.set_NIVRU_Value(psNIVRU - 1);
		    								}
		    							}
		    							firstIdentForPaginWXHX = false ;
		    						}	
		    						// Keyed by field code plus G9, so a later line with the same
		    						// key replaces the earlier one.
		    						listWXHX000.put(currentCorub.trim()+psG9,ps1);
		    					}
		    					//test des lignes box permettant d'en créer une E13 S et E
		   					if (firstEY13S) {
		    						firstEY13S = false;	
		    						EY13 ps2 = new EY13(ps1.getCompleteContentForSegment());     
		    						ps2.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("A");				    	     
		    						ps2.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("   ");			       	     	
		    						EY13 aEY13 = new EY13() ;
		    						aEY13.set_GRCLEEY_Value(ps2.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());				
		    						aEY13.set_CORUB_Value(currentSegmentCode);
		    						aEY13.set_INDIC_Value("R");	
		    						aEY13.set_REPET_Value("000");			
		    						aEY13.set_NIVRU_Value(psNIVRU);	
		    						aEY13.set_LORUBI_Value(EY12Nbenr);
		    						if (EY12Nbenr > 0) {
			    						incrementNivru = true;
		    							screenLines.add(aEY13);
		    						} 	    			  
		    					}    				   		    	  	
		    					// E lines are left out of the nnn list.
		    					if (!((EY13)ps).get_INDIC_Value().equals("E")) {
		    						listWXHXnnn.put(currentCorub.trim()+psG9,((EY13)ps));
		    					}
		    	          }else {  //screens
		    	        		/** OUTPUT Line WE13 only if no prior key with the same code */
		    	        		if (!alreadyWHVwrited) {
		    	        			// The GA and STRCO1 values come from the repetition's control
		    	        			// value when it is set and not "N". Otherwise they are "A", or
		    	        			// the transfer direction when that direction is C.
		    	        			if (!WY13STRCO1.equals("") && !WY13STRCO1.equals("N")){
		    	        				((EY13)ps).get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(WY13STRCO1);
		    	        				((EY13)ps).set_STRCO1_Value(WY13STRCO1);
		    	        			}else {
		    	        				((EY13)ps).get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("A");  
		    	        				if (pacdag.getLogicalViewAttributes() != null
		    	        						&& pacdag.getLogicalViewAttributes().getTransfertDirection().equals(PacTransferDirectionValues._C_LITERAL)) {
		    	        					String transfer = pacdag.getLogicalViewAttributes().getTransfertDirection().getLiteral().substring(1);
		    	        					((EY13)ps).set_STRCO1_Value(transfer);
		    	        					((EY13)ps).get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(transfer);
		    	        				} else {
		    	        					((EY13)ps).set_STRCO1_Value("A");   
		    	        				}
		    	        			}
		    	        			// E lines are not output here; they can still appear through
		    	        			// the copy below.
		    	        			if (!((EY13)ps).get_INDIC_Value().equals("E")) {
		    	        				screenLines.add(ps);
		    	        			}                   	
		    	        		}	
		    	        		
		    	        		/** create nivru - 1 doublons of WYE13A to avoid negative nivru */
		    	              	EY13 ps1x = new EY13(ps.getCompleteContentForSegment());	
		    		        	ps1x.setPstype(ps.getPstype());
		    		        	ps1x.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");  	        	 	       	  	 					 
		    	        		ps1x.set_STRCO1_Value(" ");
		    					int psNIVRU = Integer.parseInt(((EY13)ps).get_NIVRU_Value());	
		    					ps1x.set_NIVRU_Value(psNIVRU);	
		    					if ((WY13TREPET.equals("1")&& ((((EY13)ps).get_INDIC_Value().equals("E")) || (((EY13)ps).get_INDIC_Value().equals("U"))))) {	
		    						if (!alreadyWHVwrited) {
		    							if (psNIVRU > 10) {
		    								boolean dataElt = false ;
		    								if (ps1x.getPstype() != null){
			    								// Only aggregate lines, or U data elements with
			    								// control S, start the level decrement. After that,
			    								// every later qualifying copy is lowered too.
			    								if (ps1x.getPstype().equals(PacbaseSegmentType.DATA_AGGREGATE) || ps1x.getPstype().equals(PacbaseSegmentType.DATA_AGGREGATE_DESCRIPTION)){
			    									dataElt = true ;
			    								}
			    								if (ps1x.getPstype().equals(PacbaseSegmentType.DATA_ELEMENT)){
			    									if (((EY13)ps).get_INDIC_Value().equals("U") && strco1.equals("S")){
			    										dataElt = true;
			    									}
			    								}
		    								}
		    								if (firstIdentForPagin && dataElt) {
		    									ps1x.set_NIVRU_Value(psNIVRU - 1);
		    									modifyFirstIdentForPagin = true ;
		    								}
		    								if (!firstIdentForPagin && modifyFirstIdentForPagin) {
		    									ps1x.set_NIVRU_Value(psNIVRU - 1);
		    								}
		    							}
			    						firstIdentForPagin = false ;
		    						}	
		    						screenLines.add(ps1x);
		    					}	 	    			 		    
		    	        	  }
		    			    
						}
					}			 	    			
					// For servers, all 000 lines are output before all nnn lines. HashMap order is
					// unspecified, so within each group the order need not follow the segment.
					if (currentScreen == null) {				  
						Collection<EY13> coWXHX = listWXHX000.values();
						Iterator <EY13> itWXHX = coWXHX.iterator();
						EY13 ps;
						while ( itWXHX.hasNext()){
							ps = itWXHX.next();
							screenLines.add(ps);
						}	
						
						Collection<EY13> coWXHXn = listWXHXnnn.values();
						Iterator <EY13> itWXHXn = coWXHXn.iterator();
						while ( itWXHXn.hasNext()){
							ps = itWXHXn.next();
							if (incrementNivru) {
								// Raised by one because the R header line added above sits at the
								// original level.
								int psNIVRUa  = Integer.parseInt(ps.get_NIVRU_Value());	
								ps.set_NIVRU_Value(psNIVRUa+1);
							}
							screenLines.add(ps);
						}	
					} 
			}//FIN DAG une composition par DAG		  
		}  //End Call First Test (Extended elt parm)
		//creating EY1C line
		EY1C aEY1C = createEY1Cline(aCSLineServerCall);	
		//creating H0 line client-server
		if (!(aCSLineServerCall.getControlBreak().equals(PacScreenControlBreakValues._NONE_LITERAL))&&!firstCall){
			screenLines.add(instanciateH0_lineFromHK_line(aEY1C));	
		}	
		//process H0-line postfix
		if (currentReceptionUse.equals("N")) {
			aEY1C.get_GRUTFI_Groupe_Value().set_UTFIR_Value(" ");
		}else {
			aEY1C.get_GRUTFI_Groupe_Value().set_UTFIR_Value(currentReceptionUse);
		}
		if (currentDisplayUse.equals("N")) {
			aEY1C.get_GRUTFI_Groupe_Value().set_UTFIA_Value(" ");
		} else {
			aEY1C.get_GRUTFI_Groupe_Value().set_UTFIA_Value(currentDisplayUse);
		}
		if ((aCSLineServerCall.getControlBreak().equals(PacScreenControlBreakValues._NONE_LITERAL))) {
			aEY1C.set_TOPRUP_Value(" ");
		}else {
			// The control break is stored without the first character of its literal.
			aEY1C.set_TOPRUP_Value(aCSLineServerCall.getControlBreak().getLiteral().substring(1));
		}		
		if (!firstCall && currentScreen != null) {
			// The EY1C line is written only for screens, and only when an access key or a data
			// element is present.
			if (!((aCSLineServerCall.getAccessKey().trim().length() <= 0) && (aCSLineServerCall.getDataElement() == null))) {
				screenLines.add(aEY1C);	
			} 
		}    				
		EY2H aEY2H = instanciateEY2Hfrom(aCSLineServerCall);
		EY2H.GRPR2H pr2H = aEY2H.get_GRPR2H_Groupe_Value() ;
		pr2H.get_GRUTFI_Groupe_Value().set_UTFIR_Value(currentReceptionUse);
		pr2H.get_GRUTFI_Groupe_Value().set_UTFIA_Value(currentDisplayUse);
		pr2H.set_GRNOMEXT_Value(aCSLineServerCall.getServer().getName());
		pr2H.set_GRCOSEG_Value(aCSLineServerCall.getSegment().getName());
    				
		if (firstCall == false){
			//process H-line postfix
			if (currentScreen == null ) {
				// The server HB key splits the segment code into its first two characters and the
				// rest. For example, "CL10" gives "CL" and "10".
				aEY2H.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("B  ");
				aEY2H.get_GRCLEEY_Groupe_Value().set_COCA_Value("HB");
				aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_GRG4A6_Value(aCSLineServerCall.getServer().getName());
				aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value(aCSLineServerCall.getSegmentCode().substring(0,2));			
				aEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRG9_Value(aCSLineServerCall.getSegmentCode().substring(2));   
				// GB is "00S" when there is no previous segment code or it differs from
				// rattachedLogicalCode. It is "00 " otherwise.
				if (aCSLineServerCall.getPreviousSegmentCode() != null && aCSLineServerCall.getPreviousSegmentCode().trim().length() == 0){			
					aEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("00S");
				}	
				else if (aCSLineServerCall.getPreviousSegmentCode() != null && aCSLineServerCall.getPreviousSegmentCode().trim().length() > 0 && !aCSLineServerCall.getPreviousSegmentCode().equals(rattachedLogicalCode))
				{
					aEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("00S");
				} else {
					aEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("00 ");
				}	
			} //End HB line for servers
			// With reception use U, the HB line is written only when there is no previous segment
			// code.
			if (!currentReceptionUse.equals("U")) 	{  	//TEST for update (if prior key = "" we must have the HB line which is synthetic)
				screenLines.add(aEY2H);
			} else if (aCSLineServerCall.getPreviousSegmentCode().trim().length() == 0) {
				screenLines.add(aEY2H);
			}	
 		//if is not the first HB (a list with the WHX and WHB which are putting after the Entry-HB starts to branch
 			if (listForWXHB != null ){
 				Iterator ItWXHB = listForWXHB.iterator();
 				boolean firstWXHB = true ;
 				while (ItWXHB.hasNext()) {
 					Object objWXHB = ItWXHB.next();
 					if (objWXHB instanceof EY2H) {	   					
 						EY2H EY2HWXHBprem = new EY2H(((EY2H)objWXHB).getCompleteContentForSegment());
 						if (firstWXHB) {
 							EY2HWXHBprem.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("");
 							EY2HWXHBprem.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("");
 						}else if  (aCSLineServerCall.getPreviousSegmentCode() != null && aCSLineServerCall.getPreviousSegmentCode().trim().length() > 0) {
 							EY2HWXHBprem.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(aCSLineServerCall.getPreviousSegmentCode().substring(0,2)) ;		
 							EY2HWXHBprem.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(aCSLineServerCall.getPreviousSegmentCode().substring(2));	
 						}	
 						// NOMEXB is copied from the COBLOC part of the external name.
 						EY2HWXHBprem.set_NOMEXB_Value(EY2HWXHBprem.get_GRPR2H_Groupe_Value().get_GRNOMEXT_Groupe_Value().get_COBLOC_Value());  
 						firstWXHB = false ;
 						screenLines.add(EY2HWXHBprem);
 					}
 				}
 				listForWXHB = new ArrayList <EY2H>();	
 				
 			}	
 			// Makes sure the list exists so later lines can be queued after this B line.
 			if (listForWXHB == null ){ listForWXHB = new ArrayList <EY2H>();	}		
 			
 			//adding H1 line
 			screenLines.addAll(createH1Line(aCSLineServerCall,aEY2H));
 			//creating a new E2H line in order to output the HE2H
 			EY2H bEY2H =instanciateH2_E_lineFrom_B_line(aEY2H);
 			if (currentScreen == null) {
 				bEY2H.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("B  ");
 				bEY2H.get_GRCLEEY_Groupe_Value().set_COCA_Value("HB");
 				bEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_GRG4A6_Value(aCSLineServerCall.getServer().getName());
 				bEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value(aCSLineServerCall.getSegmentCode().substring(0,2));			
 				bEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRG9_Value(aCSLineServerCall.getSegmentCode().substring(2));   
 			}	
 			screenLines.add(bEY2H);  
 			if (currentScreen != null ){
 				// An HV line is added for screens only, when reception use is M or T.
 				if ((currentReceptionUse.equals("M")) || (currentReceptionUse.equals("T"))) {// for the fourth-quadrant M  
 					screenLines.add(instanciateHV_H2_line(aCSLineServerCall,aEY2H));	
 				}
 			}
    } // End call if firstCall
    // Registered even in the first-call pass. The key is the segment code plus "R" for the B line
    // and plus "D" for a new E line. A later call with the same segment code replaces these
    // entries.
    allCSLinesCreated.put(aCSLineServerCall.getSegmentCode()+"R",aEY2H);
    allCSLinesCreated.put(aCSLineServerCall.getSegmentCode()+"D",instanciateH2_E_lineFrom_B_line(aEY2H));
    allCSLinesSegment.put(aCSLineServerCall.getSegmentCode()+"R",aEY2H);
  }

	protected EY1C createEY1Cline(PacAbstractCSLine aCSLine) {
		EY1C aEY1C = new EY1C();
		formatcleEY1C(aEY1C, aCSLine);
		DataElement currentDataElement = aCSLine.getDataElement();
		// line without data element: access key and zero lengths only
		if (currentDataElement == null) {
			aEY1C.get_GRPR19_Groupe_Value().set_CORUB_Value(
					aCSLine.getAccessKey());
			aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value()
					.set_LORUBS_Value("00000");
			aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value()
					.set_LORUBI_Value("00000");
			aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value()
					.set_LORUBE_Value("00000");
			return aEY1C;
		}
		aEY1C.get_GRPR19_Groupe_Value()
				.set_CORUB_Value(currentDataElement.getName());
		EY1C.GRPR19.GRLIRUB9 grLibelAndFormat = aEY1C.get_GRPR19_Groupe_Value()
				.get_GRLIRUB9_Groupe_Value();
		grLibelAndFormat.set_GRLIRU_Value(currentDataElement.getLabel());
		// looking for pacdataElementdescription
		PacDataElementDescription pacded = null;
		if (aCSLine.getDataElement().getDataDescription() != null
				&& aCSLine.getDataElement().getDataDescription()
						.getExtensions() != null) {
			Iterator<DataDescriptionExtension> extensions = aCSLine
					.getDataElement().getDataDescription().getExtensions()
					.iterator();
			while (extensions.hasNext()) {
				// When several extensions are PacDataElementDescription, the last one found wins.
				Object extNext = extensions.next();
				if (extNext instanceof PacDataElementDescription) {
					pacded = (PacDataElementDescription) extNext;
				}
			}
		}
		// Looking for data element's parent
		PacDataElementDescription pacdedPar = null;
		if (pacded != null && pacded.getParent() != null) {
			DataElement parentDataElement = pacded.getParent();
			aEY1C.get_GRPR19_Groupe_Value()
					.set_CORUG_Value(parentDataElement.getName());
			// A blank own label falls back to the parent's label.
			if (currentDataElement.getLabel().trim().length() == 0) {
				grLibelAndFormat
						.set_GRLIRU_Value(parentDataElement.getLabel());
			}
			// The parent's extensions are scanned the same way, the last match winning.
			Iterator<DataDescriptionExtension> extensionsPar = 
					parentDataElement.getDataDescription().getExtensions().iterator();
			while (extensionsPar.hasNext()) {
				Object extParNext = extensionsPar.next();
				if (extParNext instanceof PacDataElementDescription) {
					pacdedPar = (PacDataElementDescription) extParNext;
				}
			}
		}
		// Without a Pac description only the name and label are filled in.
		if (pacded != null) {
			return prepLineForDataElementAndHisMother(pacded, pacdedPar,
					aEY1C, currentDataElement);
		}
	
		return aEY1C;
	}

	protected String getRattachedLogicalValueForServerCall(String previousSeg) {
		// Reset on every call, so null is returned when the segment is not a known logical view.
		rattachedLogicalCode = null;
		// keeps the segment code when it is a known logical view
		if (listLogicalView.contains(previousSeg)) {
			rattachedLogicalCode = previousSeg;
		}
		return rattachedLogicalCode;
	}

	protected EY1C prepLineForDataElementAndHisMother(
			PacDataElementDescription pacded,
			PacDataElementDescription pacdedPar, EY1C aEY1C,
			DataElement currentDataElement) {
		EY1C.GRPR19.GRLIRUB9 grLibelAndFormat = aEY1C.get_GRPR19_Groupe_Value()
				.get_GRLIRUB9_Groupe_Value();
		// The element's own format wins; the parent's is used only when the element's is empty.
		if (pacded.getInputFormat().length() > 0) {
			grLibelAndFormat.set_PICTUE_Value(pacded.getInputFormat());
		} else if (pacdedPar != null && pacdedPar.getInputFormat() != null) {
			grLibelAndFormat.set_PICTUE_Value(pacdedPar.getInputFormat());
		}
		if (pacded.getInternalFormat().length() > 0) {
			grLibelAndFormat.set_PICTUI_Value(pacded.getInternalFormat());
		} else if (pacdedPar != null && pacdedPar.getInternalFormat() != null) {
			grLibelAndFormat.set_PICTUI_Value(pacdedPar.getInternalFormat());
		}
		grLibelAndFormat.set_USAGEI_Value(pacded.getInternalUsage()
				.getLiteral().substring(1));
		if (pacded.getOutputFormat().length() > 0) {
			grLibelAndFormat.set_PICTUS_Value(pacded.getOutputFormat());
			// The part of the output format from index 14 on also goes to PICTUC; a 20-character
			// format gives 6 characters there.
			if (pacded.getOutputFormat().length() > 14) {
				grLibelAndFormat.set_PICTUC_Value(pacded.getOutputFormat()
						.substring(14));
			}
		} else if (pacdedPar != null && pacdedPar.getOutputFormat() != null) {
			grLibelAndFormat.set_PICTUS_Value(pacdedPar.getOutputFormat());
			if (pacdedPar.getOutputFormat().length() > 14) {
				grLibelAndFormat.set_PICTUC_Value(pacdedPar.getOutputFormat()
						.substring(14));
			}
		}
		SegmentCompositionPacbaseAndKernelVisitor v = new SegmentCompositionPacbaseAndKernelVisitor(
				getPacLinksEntitiesService(), generationEntryPoint);
		v.setVariant(this.searchVariant(currentDataElement));
		v.setCurrentScreen(currentScreen);
		if (currentScreen != null) {
			v.setIsServer(false);
		} else {
			v.setIsServer(true);
		}
	
		// Second character of the usage literal, the same character USAGEI received from
		// substring(1): for a literal "xY", USAGEI is "Y" and this char is 'Y'.
		char usageDEChar = pacded.getInternalUsage().getLiteral().charAt(1);
		
		grLibelAndFormat.set_LORUBS_Value(String.valueOf(ExtractUtil
				.GetCobolLength(pacded, "S", 'D')));
		grLibelAndFormat.set_LORUBI_Value(String.valueOf(ExtractUtil
				.GetCobolLength(pacded, "I", usageDEChar)));
		grLibelAndFormat.set_LORUBE_Value(String.valueOf(ExtractUtil
				.GetCobolLength(pacded, "E", 'D')));
		aEY1C.get_GRPR19_Groupe_Value().set_TYRUB_Value(
				pacded.getType().getLiteral().substring(1));
		if (pacded.getBlkWhenZero().equals(PacBlankWhenZeroValues._TRUE_LITERAL)) {
			aEY1C.get_GRPR19_Groupe_Value().set_SUPIC_Value("Z");
		}
		// With a parent, each length left empty by the element's own format is recomputed from the
		// parent, and the type always comes from the parent, replacing the one set above.
		if (pacdedPar != null) {
			if (pacded.getOutputFormat().length() < 1) {
				grLibelAndFormat.set_LORUBS_Value(String.valueOf(ExtractUtil
						.GetCobolLength(pacdedPar, "S", 'D')));
			}
			if (pacded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL)) {
				grLibelAndFormat.set_USAGEI_Value(pacdedPar
						.getInternalUsage().getLiteral().substring(1));
			}
			// This must follow the USAGEI inheritance just above, so the internal length uses the
			// resolved usage rather than the element's own.
			if (pacded.getInternalFormat().length() < 1) {
				char usage = grLibelAndFormat.get_USAGEI_Value().charAt(0);
				grLibelAndFormat.set_LORUBI_Value(String.valueOf(ExtractUtil
						.GetCobolLength(pacdedPar, "I", usage)));
			}
			if (pacded.getInputFormat().length() < 1) {
				grLibelAndFormat.set_LORUBE_Value(String.valueOf(ExtractUtil
						.GetCobolLength(pacdedPar, "E", 'D')));
			}
			aEY1C.get_GRPR19_Groupe_Value().set_TYRUB_Value(
					pacdedPar.getType().getLiteral().substring(1));
			// Blank-when-zero is also set when the element inherits it and the parent has it true.
			if (pacded.getBlkWhenZero().equals(PacBlankWhenZeroValues._INHERITED_LITERAL)
					&& pacdedPar.getBlkWhenZero().equals(
							PacBlankWhenZeroValues._TRUE_LITERAL)) {
				aEY1C.get_GRPR19_Groupe_Value().set_SUPIC_Value("Z");
			}
		}
		return aEY1C;
	
	}

	/**
	 * Handles one data element call of a screen or server, appending the resulting H1, H2, E and
	 * EY1C lines to screenLines and updating the stored lines and state used by later calls.
	 */
	protected void casePacCSLineDataElementCall(PacCSLineDataElementCall aCSLineDataElementCall) {
	    EY2H aEY2H = null;
	    EY2H anotheraEY2H = null;
	    EY2H bEY2H = null;
	    initializeNumbersForCSLines(aCSLineDataElementCall);

	    String displayUse;
	    String receptionUse;
	    // data from screen History or server
	    if (currentScreen == null) {
		// server
		PacServerDisplayUseValues serverDisplayValue = aCSLineDataElementCall.getServerUsageAndOrganization()
			.getDisplayUse();
		PacServerReceptionUseValues serverReceptionValue = aCSLineDataElementCall.getServerUsageAndOrganization()
			.getReceptionUse();
		// substring(1, 2) keeps only the second character of the enum literal, so each use becomes
		// a single character. On a server both uses are overwritten on every call, even when they
		// are NONE.
		currentDisplayUse = serverDisplayValue.getLiteral().substring(1, 2);
		currentReceptionUse = serverReceptionValue.getLiteral().substring(1, 2);

		// complete sql access list
		if (!serverDisplayValue.equals(PacServerDisplayUseValues._NONE_LITERAL)
			&& lsSQLDisplayUseForDag.get(aCSLineDataElementCall.getSegmentCode()) != null) {
		    lsSQLDisplayUseForDag.remove(aCSLineDataElementCall.getSegmentCode());
		    lsSQLDisplayUseForDag.put(aCSLineDataElementCall.getSegmentCode(),
			    serverDisplayValue.getLiteral().substring(1, 2));
		}

		if (!serverReceptionValue.equals(PacServerReceptionUseValues._NONE_LITERAL)
			&& lsSQLReceptionUseForDag.get(aCSLineDataElementCall.getSegmentCode()) != null) {
		    lsSQLReceptionUseForDag.remove(aCSLineDataElementCall.getSegmentCode());
		    lsSQLReceptionUseForDag.put(aCSLineDataElementCall.getSegmentCode(),
			    serverReceptionValue.getLiteral().substring(1, 2));
		}

		displayUse = serverDisplayValue.getLiteral().substring(1, 2);
		receptionUse = serverReceptionValue.getLiteral().substring(1, 2);

		AllPBSegment pbSegment = allPacbaseSegmt.get(aCSLineDataElementCall.getSegmentCode());
		// Requires an allPacbaseSegmt entry for every segment code that is called. A missing entry
		// throws NullPointerException here and in the organisation and generation limit lookups
		// below.
		currentGenerationLimit = pbSegment.getCurrentGenerationLimit();
	    } else {
		// pacbase screen
		PacClientDisplayUseValues clientDisplayValue = aCSLineDataElementCall.getClientUsageAndOrganization()
			.getDisplayUse();
		PacClientReceptionUseValues clientReceptionValue = aCSLineDataElementCall
			.getClientUsageAndOrganization().getReceptionUse();
		// On a screen, an N use leaves currentDisplayUse as it was after the previous call. The
		// local displayUse, however, always takes this line's value.
		if (!clientDisplayValue.equals(PacClientDisplayUseValues._N_LITERAL)) {
		    currentDisplayUse = clientDisplayValue.getLiteral().substring(1, 2);

		    // complete sql access list
		    if (lsSQLDisplayUseForDag.get(aCSLineDataElementCall.getSegmentCode()) != null) {
			lsSQLDisplayUseForDag.remove(aCSLineDataElementCall.getSegmentCode());
			lsSQLDisplayUseForDag.put(aCSLineDataElementCall.getSegmentCode(),
				clientDisplayValue.getLiteral().substring(1, 2));
		    }
		}

		if (!clientReceptionValue.equals(PacClientReceptionUseValues._N_LITERAL)) {
		    currentReceptionUse = clientReceptionValue.getLiteral().substring(1, 2);

		    // complete sql access list
		    if (lsSQLReceptionUseForDag.get(aCSLineDataElementCall.getSegmentCode()) != null) {
			lsSQLReceptionUseForDag.remove(aCSLineDataElementCall.getSegmentCode());
			lsSQLReceptionUseForDag.put(aCSLineDataElementCall.getSegmentCode(),
				clientReceptionValue.getLiteral().substring(1, 2));
		    }
		}

		displayUse = clientDisplayValue.getLiteral().substring(1, 2);
		receptionUse = clientReceptionValue.getLiteral().substring(1, 2);

	    }

	    // currentCategory persists across calls. On the first call it is null, so changeOfCateg is
	    // true. Only the server branch below uses the category change to force a new line.
	    boolean changeOfCateg = false;
	    if (!aCSLineDataElementCall.getCategoryNature().getLiteral().equals(currentCategory)) {
		currentCategory = aCSLineDataElementCall.getCategoryNature().getLiteral();
		changeOfCateg = true;
	    }

	    String accessKey = "";
	    if (aCSLineDataElementCall.getDataElement() != null) {
		accessKey = aCSLineDataElementCall.getDataElement().getName();
	    } else {
		accessKey = aCSLineDataElementCall.getAccessKey();
	    }

	    // fill sql access list
	    if (lsSQLAccess.get(aCSLineDataElementCall.getSegmentCode()) != null) {
		PacbaseGeneratorForSQL.SQLDag sqldag = lsSQLAccess.get(aCSLineDataElementCall.getSegmentCode());
		sqldag.setReceptionUse(lsSQLReceptionUseForDag.get(aCSLineDataElementCall.getSegmentCode()));
		sqldag.setDisplayUse(lsSQLDisplayUseForDag.get(aCSLineDataElementCall.getSegmentCode()));
		sqldag.setCategory(currentCategory.substring(1, 2));
		// Once previousVL is true it is never recomputed for that SQLDag. It is computed only when
		// the call names a previous segment.
		if (!sqldag.isPreviousVL()) {
		    if (aCSLineDataElementCall.getPreviousSegmentCode().trim().length() > 0) {
			sqldag.setPreviousVL(isPrevVL(aCSLineDataElementCall.getPreviousSegmentCode()));
		    }
		}
	    }
	    /**
	     * if segment type is organisation=no(n) or none then we get it from screen or
	     * serveur
	     *
	     */
	    if (aCSLineDataElementCall.getOrganization().equals(PacScreenOrganizationValues._N_LITERAL)
		    || aCSLineDataElementCall.getOrganization().equals(PacScreenOrganizationValues._NONE_LITERAL)) {
		/** Retrieve Organisation from segment **/
		AllPBSegment pbSegment = allPacbaseSegmt.get(aCSLineDataElementCall.getSegmentCode());
		currentOrganisation = pbSegment.getCurrentOrganization();
	    }

	    /**
	     * if segment type is generationLimit=none then we get it from screen or serveur
	     *
	     */
	    if (aCSLineDataElementCall.getGenerationLimit().equals(PacScreenGenerationLimitValues._NONE_LITERAL)) {
		/** Retrieve GenerationLimit from segment **/
		AllPBSegment pbSegment = allPacbaseSegmt.get(aCSLineDataElementCall.getSegmentCode());
		currentGenerationLimit = pbSegment.getCurrentGenerationLimit();
	    }

	    /**
	     * key and uses taken from the segment call line, only for client organization
	     * other than H, D or S
	     *
	     */
	    String clenm = accessKey;
	    if (!currentOrganisation.equals("H") && !currentOrganisation.equals("D") && !currentOrganisation.equals("S")) {

		if (accessKey.trim().length() == 0) {
		    // The CS line maps are keyed by segment code plus a suffix, "R" for the B line and "D"
		    // for the derived E line. For example, segment "XY10" uses "XY10R" and "XY10D". The
		    // entry must exist when the key is blank.
		    clenm = allCSLinesSegment.get(aCSLineDataElementCall.getSegmentCode() + "R").get_GRPR2H_Groupe_Value()
			    .get_CLENM_Value();
		}

		aGRUTFIFromPacCSLineSegmentCall = allCSLinesSegment.get(aCSLineDataElementCall.getSegmentCode() + "R")
			.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().getCompleteContentForSegment();
	    }

	    /**
	     * key and uses taken from the created lines, only for client organization = yes
	     * or DB
	     *
	     */
	    if (currentOrganisation.equals("H") || currentOrganisation.equals("D")) {

		// The H lines take precedence whenever any exist. Otherwise the created lines are used.
		if (allCSLinesH != null && !allCSLinesH.isEmpty()) {
		    if (accessKey.trim().length() == 0) {
			clenm = allCSLinesH.get(aCSLineDataElementCall.getSegmentCode() + "R").get_GRPR2H_Groupe_Value()
				.get_CLENM_Value();
		    }

		    aGRUTFIFromPacCSLineSegmentCall = allCSLinesH.get(aCSLineDataElementCall.getSegmentCode() + "R")
			    .get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().getCompleteContentForSegment();
		} else {
		    if (accessKey.trim().length() == 0) {
			clenm = allCSLinesCreated.get(aCSLineDataElementCall.getSegmentCode() + "R")
				.get_GRPR2H_Groupe_Value().get_CLENM_Value();
		    }

		    aGRUTFIFromPacCSLineSegmentCall = allCSLinesCreated
			    .get(aCSLineDataElementCall.getSegmentCode() + "R").get_GRPR2H_Groupe_Value()
			    .get_GRUTFI_Groupe_Value().getCompleteContentForSegment();
		}

	    }
	    // Everything below runs only when an R line already exists for this segment code in
	    // allCSLinesCreated. Without one, a data element call adds nothing, and only
	    // priorSegmentcode is updated at the end. aEY2HFromCS is used throughout the block for
	    // segment-level fields.
	    if (allCSLinesCreated.get(aCSLineDataElementCall.getSegmentCode() + "R") != null) {
		EY2H.GRPR2H aEY2HFromCS = allCSLinesCreated.get(aCSLineDataElementCall.getSegmentCode() + "R")
			.get_GRPR2H_Groupe_Value();
		// On a server, a change of category alone is enough to rebuild the line. On a screen, at
		// least one client use must be set.
		if ((currentScreen == null
			&& ((!aCSLineDataElementCall.getServerUsageAndOrganization().getReceptionUse()
				.equals(PacServerReceptionUseValues._NONE_LITERAL))
				|| (!aCSLineDataElementCall.getServerUsageAndOrganization().getDisplayUse()
					.equals(PacServerDisplayUseValues._NONE_LITERAL)) || (changeOfCateg)))
		    || (currentScreen != null
			    && ((!aCSLineDataElementCall.getClientUsageAndOrganization().getReceptionUse()
				    .equals(PacClientReceptionUseValues._NONE_LITERAL))
				    || (!aCSLineDataElementCall.getClientUsageAndOrganization().getDisplayUse()
					    .equals(PacClientDisplayUseValues._NONE_LITERAL))))) {

		    // Works on a copy made from the stored line's full content. The copy then replaces the
		    // stored R entry, so the next data element call on the same segment starts from this
		    // edited line.
		    aEY2H = new EY2H(allCSLinesCreated.get(aCSLineDataElementCall.getSegmentCode() + "R")
			    .getCompleteContentForSegment());
		    // Left-pads the reception counter to three digits by keeping the last three
		    // characters. For example, 7 gives "0007", which becomes "007", and 1234 gives
		    // "0001234", which becomes "234".
		    String numOrdreCS = String.valueOf(numberOfCSSegmentCall_Recept);
		    String str = "000" + numOrdreCS;
		    String numOrdreCSDigit = str.substring(str.length() - 3);
		    aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
			    .get_GRG5A6_Groupe_Value().set_G5_Value(numOrdreCSDigit);
		    aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().set_UTFIR_Value(currentReceptionUse);
		    aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().set_UTFIA_Value(currentDisplayUse);
		    // A null, "None" or "NONE" generation limit gives a blank ACCESS value.
		    if ((currentGenerationLimit == null) || (currentGenerationLimit.equals("None"))
			    || (currentGenerationLimit.equals("NONE"))) {
			aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(" ");
		    } else {
			aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(currentGenerationLimit);

		    }
		    // The category code is the literal without its first character. NONE gives a blank.
		    String cat = aCSLineDataElementCall.getCategoryNature()
			    .equals(PacScreenCategoryNatureValues._NONE_LITERAL) ? " "
				    : aCSLineDataElementCall.getCategoryNature().getLiteral().substring(1);
		    aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(cat);
		    aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()
			    .set_G7_Value(String.valueOf(aCSLineDataElementCall.getLineNumber()));
		    aEY2H.get_GRPR2H_Groupe_Value().set_ICAT_Value(cat);

		    aEY2H.get_GRPR2H_Groupe_Value().set_COSEGR_Value(aCSLineDataElementCall.getPreviousSegmentCode());
		    aEY2H.get_GRPR2H_Groupe_Value().set_GRZACLE_Value(aCSLineDataElementCall.getAccessKeySource());
		    String corum = "";
		    if (aCSLineDataElementCall.getDataElement() != null) {
			corum = aCSLineDataElementCall.getDataElement().getName();
		    } else {
			corum = aCSLineDataElementCall.getAccessKey();
		    }
		    aEY2H.get_GRPR2H_Groupe_Value().set_CLENM_Value(corum);
		    aEY2H.get_GRPR2H_Groupe_Value().set_CORUM_Value("");
		    // CORUM gets the key only when the first four characters of the access key source
		    // equal scrOrSrv from its third character on. A match is only possible when that
		    // remainder is four characters long.
		    if (aCSLineDataElementCall.getAccessKeySource().trim().length() > 3
			    && aCSLineDataElementCall.getAccessKeySource().substring(0, 4)
				    .equals(scrOrSrv.substring(2))) {
			aEY2H.get_GRPR2H_Groupe_Value().set_CORUM_Value(corum);
		    }
		    // Level 5 gives "005", which becomes "05". Only the last two digits are kept.
		    str = "00" + String.valueOf(aCSLineDataElementCall.getGenerateLevel());
		    aEY2H.get_GRPR2H_Groupe_Value().set_NIVST_Value(str.substring(str.length() - 2));
		    if (((aCSLineDataElementCall.getControlBreak()).equals(PacScreenControlBreakValues._NONE_LITERAL))) {
			aEY2H.get_GRPR2H_Groupe_Value().set_TOPRUP_Value(" ");
		    } else {
			aEY2H.get_GRPR2H_Groupe_Value()
				.set_TOPRUP_Value(aCSLineDataElementCall.getControlBreak().getLiteral().substring(1));
		    }
		    if (aCSLineDataElementCall.getSubSchema() != null) {
			aEY2H.get_GRPR2H_Groupe_Value()
				.set_NUSSC_Value(aCSLineDataElementCall.getSubSchema().getLiteral().substring(1));
		    }
		    allCSLinesCreated.put(aCSLineDataElementCall.getSegmentCode() + "R", aEY2H);

		    /** creation of an WH2_H line **/
		    if (firstCall != true) {
			if (currentOrganisation.equals("H") || currentOrganisation.equals("D")) {

			    if (allCSLinesH != null && !allCSLinesH.isEmpty()) {
				anotheraEY2H = new EY2H(allCSLinesH.get(aCSLineDataElementCall.getSegmentCode() + "R")
					.getCompleteContentForSegment());
			    } else {
				anotheraEY2H = new EY2H(
					allCSLinesCreated.get(aCSLineDataElementCall.getSegmentCode() + "R")
						.getCompleteContentForSegment());
			    }

			    anotheraEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value()
				    .set_UTFIA_Value(currentDisplayUse);
			    anotheraEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value()
				    .set_UTFIR_Value(currentReceptionUse);
			    anotheraEY2H.get_GRPR2H_Groupe_Value()
				    .set_COSEGR_Value(aCSLineDataElementCall.getPreviousSegmentCode());
			    anotheraEY2H.get_GRPR2H_Groupe_Value()
				    .set_GRZACLE_Value(aCSLineDataElementCall.getAccessKeySource());
			    anotheraEY2H.get_GRPR2H_Groupe_Value().set_ICAT_Value(cat);
			    if (aCSLineDataElementCall.getDataElement() != null) {
				corum = aCSLineDataElementCall.getDataElement().getName();
			    } else {
				corum = aCSLineDataElementCall.getAccessKey();
			    }
			    anotheraEY2H.get_GRPR2H_Groupe_Value().set_CLENM_Value(corum);

			    if (aCSLineDataElementCall.getAccessKeySource().trim().length() > 3
				    && aCSLineDataElementCall.getAccessKeySource().substring(0, 4)
					    .equals(scrOrSrv.substring(2))) {
				anotheraEY2H.get_GRPR2H_Groupe_Value().set_CORUM_Value(corum);
			    } else {
				anotheraEY2H.get_GRPR2H_Groupe_Value().set_CORUM_Value("");
			    }

			    anotheraEY2H.get_GRPR2H_Groupe_Value().set_TYDBD_Value(" ");
			    anotheraEY2H.get_GRPR2H_Groupe_Value().set_NULIM_Value(aCSLineDataElementCall.getLineNumber());

			    screenLines.addAll(createH1Line(aCSLineDataElementCall, anotheraEY2H));

			} else {

			    // sub schema 2 or 3 on a logical view
			    boolean issubschema = false;
			    if (currentOrganisation.equals("V")
				    && ((aCSLineDataElementCall.getSubSchema().getLiteral().substring(1).equals("2"))
					    || (aCSLineDataElementCall.getSubSchema().getLiteral().substring(1).equals("3")))) {
				issubschema = true;
			    }

			    // key taken from the segment call line when its uses are NN or blank
			    if (((currentOrganisation.equals("V") && (issubschema == false)) || (currentOrganisation.equals("X")))
				    && ((aGRUTFIFromPacCSLineSegmentCall.equals("NN"))
					    || (aGRUTFIFromPacCSLineSegmentCall.equals("  ")))
				    && (changeOfCateg == false)
				    && ((!currentDisplayUse.equals("N")) || (!currentReceptionUse.equals("N")))) {
				if (currentScreen != null) {
				    // The access key source is cleared only when both uses are set.
				    if ((!currentDisplayUse.equals("N")) && (!currentReceptionUse.equals("N"))) {
					aEY2H.get_GRPR2H_Groupe_Value().set_GRZACLE_Value("");
				    }
				    clenm = allCSLinesSegment.get(aCSLineDataElementCall.getSegmentCode() + "R")
					    .get_GRPR2H_Groupe_Value().get_CLENM_Value();
				    if (currentOrganisation.equals("V")) {
					aEY2H.get_GRPR2H_Groupe_Value().set_CLENM_Value(clenm);
					aEY2H.get_GRPR2H_Groupe_Value().set_CORUM_Value("");
				    }
				} else {
				    aEY2H.get_GRPR2H_Groupe_Value().set_CLENM_Value(clenm);
				    aEY2H.get_GRPR2H_Groupe_Value().set_CORUM_Value("");
				}
			    }

			    /**
			     * creation of an line WH2_H only for client organization = No(N) or Flat(X)
			     **/
			    if (currentScreen == null
				    || ((currentScreen != null
					    && (!aCSLineDataElementCall.getClientUsageAndOrganization().getReceptionUse()
						    .equals(PacClientReceptionUseValues._NONE_LITERAL))
					    || (!aCSLineDataElementCall.getClientUsageAndOrganization().getDisplayUse()
						    .equals(PacClientDisplayUseValues._NONE_LITERAL))))) {

				screenLines.addAll(createH1Line(aCSLineDataElementCall, aEY2H));
			    }
			}

		    }

		    allCSLinesCreated.put(aCSLineDataElementCall.getSegmentCode() + "D",
			    instanciateH2_E_lineFrom_B_line(aEY2H));
		}

		/**
		 * creation of an EY1C line if client organization = yes (H), updating of GB
		 * with CS-number, updating of BB by category
		 */
		if ((currentOrganisation.equals("H"))) {
		    EY1C aEY1C = createEY1Cline(aCSLineDataElementCall);
		    // GRUTFI
		    if (receptionUse.equals("N")) {
			aEY1C.get_GRUTFI_Groupe_Value().set_UTFIR_Value(" ");
		    } else {
			aEY1C.get_GRUTFI_Groupe_Value().set_UTFIR_Value(currentReceptionUse);
		    }
		    if (displayUse.equals("N")) {
			aEY1C.get_GRUTFI_Groupe_Value().set_UTFIA_Value(" ");
		    } else {
			aEY1C.get_GRUTFI_Groupe_Value().set_UTFIA_Value(currentDisplayUse);
		    }

		    if (((aCSLineDataElementCall.getControlBreak()).equals(PacScreenControlBreakValues._NONE_LITERAL))) {
			aEY1C.set_TOPRUP_Value(" ");
		    } else {
			aEY1C.set_TOPRUP_Value(aCSLineDataElementCall.getControlBreak().getLiteral().substring(1));
		    }

		    if (allCSLinesH != null && !allCSLinesH.isEmpty()) {
			anotheraEY2H = new EY2H(allCSLinesH.get(aCSLineDataElementCall.getSegmentCode() + "R")
				.getCompleteContentForSegment());
		    } else {
			anotheraEY2H = new EY2H(allCSLinesCreated.get(aCSLineDataElementCall.getSegmentCode() + "R")
				.getCompleteContentForSegment());
		    }

		    anotheraEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().set_UTFIA_Value(currentDisplayUse);
		    anotheraEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().set_UTFIR_Value(currentReceptionUse);

		    anotheraEY2H.get_GRPR2H_Groupe_Value()
			    .set_GRZACLE_Value(aCSLineDataElementCall.getAccessKeySource());
		    anotheraEY2H.get_GRPR2H_Groupe_Value().set_TYDBD_Value(" ");
		    String catr = aCSLineDataElementCall.getCategoryNature()
			    .equals(PacScreenCategoryNatureValues._NONE_LITERAL) ? " "
				    : aCSLineDataElementCall.getCategoryNature().getLiteral().substring(1);
		    anotheraEY2H.get_GRPR2H_Groupe_Value().set_ICAT_Value(catr);
		    anotheraEY2H.get_GRPR2H_Groupe_Value().set_NULIM_Value(aCSLineDataElementCall.getLineNumber());

		    String corum = "";
		    if (aCSLineDataElementCall.getDataElement() != null) {
			corum = aCSLineDataElementCall.getDataElement().getName();
		    } else {
			corum = aCSLineDataElementCall.getAccessKey();
		    }
		    anotheraEY2H.get_GRPR2H_Groupe_Value().set_CLENM_Value(corum);

		    if (aCSLineDataElementCall.getAccessKeySource().trim().length() > 0) {
			if (aCSLineDataElementCall.getAccessKeySource().startsWith("'")
				|| aCSLineDataElementCall.getAccessKeySource().endsWith("'")
				|| aCSLineDataElementCall.getAccessKeySource().startsWith("\"")
				|| aCSLineDataElementCall.getAccessKeySource().endsWith("\"")) {
			    anotheraEY2H.get_GRPR2H_Groupe_Value()
				    .set_CORUM_Value(aCSLineDataElementCall.getAccessKeySource());
			} else {
			    if (aCSLineDataElementCall.getAccessKeySource().length() > 3
				    && aCSLineDataElementCall.getAccessKeySource().substring(0, 4)
					    .equals(scrOrSrv.substring(2))) {
				anotheraEY2H.get_GRPR2H_Groupe_Value().set_CORUM_Value(corum);
			    } else {
				anotheraEY2H.get_GRPR2H_Groupe_Value().set_CORUM_Value("");
			    }
			}
		    }

		    if (firstCall != true) {

			// new GB
			String numLineDigitA = "00";
			if (aCSLineDataElementCall != null) {
			    // Pads the line number to two digits. For example, 3 gives "003", which becomes
			    // "03", and 123 gives "00123", which becomes "23".
			    String numLineA = String.valueOf(String.valueOf(aCSLineDataElementCall.getLineNumber()));
			    String strLineA = "00" + numLineA;
			    numLineDigitA = strLineA.substring(strLineA.length() - 2);
			}
			aEY1C.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value()
				.set_GB_Value(numLineDigitA);
			if (!currentCategory.equals(String.valueOf(PacScreenCategoryNatureValues._NONE_LITERAL))) {
			    // new BB
			    aEY1C.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value()
				    .set_G91_Value(currentCategory.substring(1));
			} else {
			    aEY1C.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value()
				    .set_G91_Value("  ");
			}

			// LIRUBC
			DataElement de = aCSLineDataElementCall.getDataElement();
			// LIRUBCforDE is read right after prepDLineTypeRForElt. When it is null, the label
			// falls back to the line's own CORUB.
			prepDLineTypeRForElt(de, null);

			if (LIRUBCforDE != null) {
			    aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().get_GRLIRU_Groupe_Value()
				    .set_LIRUBC_Value(LIRUBCforDE);
			} else {
			    aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().get_GRLIRU_Groupe_Value()
				    .set_LIRUBC_Value(aEY1C.get_GRPR19_Groupe_Value().get_CORUB_Value());
			}

			// COSEGR
			String segmPrecedent = aCSLineDataElementCall.getPreviousSegmentCode();
			// A blank previous segment falls back to cosegrSegCall, which must not be null here.
			if ((segmPrecedent.trim().length() < 1) && (cosegrSegCall.trim().length() > 0)) {
			    segmPrecedent = cosegrSegCall;
			}

			if (((aCSLineDataElementCall.getControlBreak())
				.equals(PacScreenControlBreakValues._NONE_LITERAL))) {
			    aEY1C.set_TOPRUP_Value(" ");
			    anotheraEY2H.get_GRPR2H_Groupe_Value().set_TOPRUP_Value(" ");
			} else {
			    aEY1C.set_TOPRUP_Value(aCSLineDataElementCall.getControlBreak().getLiteral().substring(1));
			    anotheraEY2H.get_GRPR2H_Groupe_Value()
				    .set_TOPRUP_Value(aCSLineDataElementCall.getControlBreak().getLiteral()
					    .substring(1));
			}

			String TOPDOS = "O";
			if ((currentOrganisation != null) && (currentOrganisation.equals("H"))) {

			    // TOPDOS is only computed for an R control break with a logical view found.
			    // Otherwise it keeps the default "O".
			    if ((((aCSLineDataElementCall.getControlBreak())
				    .equals(PacScreenControlBreakValues._R_LITERAL)))) {
				// davl is looked up once, from the first logical view in listLogicalView, and then
				// kept for later calls.
				if (davl == null) {
				    if (!listLogicalView.isEmpty()) {
					String codVl = listLogicalView.get(0);
					RadicalEntity objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,
						codVl, "dataaggregate", ples);
					if (objRA instanceof DataAggregate) {
					    davl = (DataAggregate) objRA;
					}
				    }
				}
				if (davl != null) {
				    TOPDOS = searchAllFolderForServer();
				}
			    }

			}

			if (TOPDOS != "O") {
			    aEY1C.set_TOPRUP_Value("E");
			    anotheraEY2H.get_GRPR2H_Groupe_Value().set_TOPRUP_Value("E");
			}

			EY1C bEY1C = (EY1C) instanciateIK_lineFromHK_line(aEY1C, segmPrecedent);
			bEY1C.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value()
				.set_GB_Value(numLineDigitA);
			if (corum.trim().length() > 0) {
			    screenLines.add(bEY1C);
			}
			aEY1C.set_GRCOSEGR_Value(bEY1C.get_GRCOSEGR_Groupe_Value().toString());

			if (corum.trim().length() > 0) {
			    screenLines.add(aEY1C);
			}
			anotheraEY2H.get_GRPR2H_Groupe_Value().set_COSEGR_Value(aCSLineDataElementCall.getPreviousSegmentCode());

			if (aEY1C.get_TOPRUP_Value().equals("R")) {
			    EY1C xEY1C = new EY1C(bEY1C.getCompleteContentForSegment());
			    xEY1C.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("    ");
			    screenLines.add(xEY1C);
			}

			instanciateEY2HForHOrg(anotheraEY2H, aCSLineDataElementCall.getSegmentCode(), null);
		    }
		}
		// control break on a screen without organization H: H0 line
		else {
		    if (!(aCSLineDataElementCall.getControlBreak()).equals(PacScreenControlBreakValues._NONE_LITERAL)) {
			if (!firstCall) {
			    if (currentScreen != null) {
				EY1C aEY1C = createEY1Cline(aCSLineDataElementCall);
				screenLines.add(instanciateH0_lineFromHK_line(aEY1C));
			    }
			}
		    }
		}

		/**
		 * GESTION HISTORY Logical view
		 **/
		int numberOfCSSCBefore = numberOfCSSegmentCall_Recept;
		if ((aCSLineDataElementCall.getAccessKey().trim().length() > 0)
			|| (aCSLineDataElementCall.getDataElement() != null)) {
		    if ((currentOrganisation.equals("V")
			    && (((aCSLineDataElementCall.getSubSchema()).equals(PacScreenSubSchemaValues._2_LITERAL))
				    || ((aCSLineDataElementCall.getSubSchema())
					    .equals(PacScreenSubSchemaValues._3_LITERAL))))
			    || (currentOrganisation.equals("X")
				    && ((displayUse.equals("A") || (displayUse.equals("U")))))) {

			EY1C aEY1C = createEY1Cline(aCSLineDataElementCall);
			if (!((aCSLineDataElementCall.getControlBreak()).equals(PacScreenControlBreakValues._NONE_LITERAL))) {
			    if (aCSLineDataElementCall.getPreviousSegmentCode().trim().length() == 0) {
				if (currentReceptionUse.equals("A")) {
				    if (!firstCall) {
					screenLines.add(instanciateH0_lineFromHK_line(aEY1C));
				    }
				}
			    }

			}

			if (((aCSLineDataElementCall.getControlBreak()).equals(PacScreenControlBreakValues._NONE_LITERAL))) {
			    aEY1C.set_TOPRUP_Value(" ");
			} else {
			    aEY1C.set_TOPRUP_Value(aCSLineDataElementCall.getControlBreak().getLiteral().substring(1));
			}
			if (currentScreen != null) {
			    screenLines.add(aEY1C);
			}
		    }
		}

		// From here on aEY2H is a fresh line built from the call. The edited copy was already
		// stored under the R key.
		aEY2H = instanciateEY2Hfrom(aCSLineDataElementCall);

		EY2H.GRPR2H pr2H = aEY2H.get_GRPR2H_Groupe_Value();

		if (currentScreen == null) {
		    if ((!aCSLineDataElementCall.getServerUsageAndOrganization().getReceptionUse()
			    .equals(PacServerReceptionUseValues._NONE_LITERAL))
			    || (!aCSLineDataElementCall.getServerUsageAndOrganization().getDisplayUse()
				    .equals(PacServerDisplayUseValues._NONE_LITERAL))) {
			pr2H.get_GRUTFI_Groupe_Value().set_UTFIR_Value(currentReceptionUse);
			pr2H.get_GRUTFI_Groupe_Value().set_UTFIA_Value(currentDisplayUse);
		    }
		} else {
		    if ((!aCSLineDataElementCall.getClientUsageAndOrganization().getReceptionUse()
			    .equals(PacClientReceptionUseValues._NONE_LITERAL))
			    || (!aCSLineDataElementCall.getClientUsageAndOrganization().getDisplayUse()
				    .equals(PacClientDisplayUseValues._NONE_LITERAL))) {
			pr2H.get_GRUTFI_Groupe_Value().set_UTFIR_Value(currentReceptionUse);
			pr2H.get_GRUTFI_Groupe_Value().set_UTFIA_Value(currentDisplayUse);
		    }
		}

		// These segment-level fields are always copied from the stored R line, regardless of which
		// branch ran above.
		pr2H.set_GRCOSEG_Value(aEY2HFromCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment());
		pr2H.set_GRNOMEXT_Value(aEY2HFromCS.get_GRNOMEXT_Groupe_Value().getCompleteContentForSegment());
		pr2H.set_ORGA_Value(aEY2HFromCS.get_ORGA_Value());
		pr2H.set_DESCR_Value(aEY2HFromCS.get_DESCR_Value());

		/**
		 * substitution de la LV = V par Data_Elt
		 **/
		if (currentScreen != null) {
		    if (((currentOrganisation.equals("V")) || (currentOrganisation.equals("X")))
			    && ((aGRUTFIFromPacCSLineSegmentCall.equals("NN"))
				    || (aGRUTFIFromPacCSLineSegmentCall.equals("  ")))) {

			if ((aCSLineDataElementCall.getSubSchema()).getLiteral().equals("_None")) {
			    if (!currentDisplayUse.equals("N")
				    && aCSLineDataElementCall.getPreviousSegmentCode().trim().length() == 0) {
				bEY2H = new EY2H(allCSLinesCreated.get(
					aCSLineDataElementCall.getSegmentCode() + "R")
					.getCompleteContentForSegment());
				bEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value("00");
				bEY2H.get_GRPR2H_Groupe_Value().set_GRZACLE_Value("");
				bEY2H.get_GRPR2H_Groupe_Value().set_CLENM_Value(clenm);
				if (bEY2H.get_GRPR2H_Groupe_Value().get_NUSSC_Value().equals("N")) {
				    bEY2H.get_GRPR2H_Groupe_Value().set_NUSSC_Value(" ");
				}
				// Repeats are suppressed: the B and E pair is written only when it differs from
				// the last pair built. bEY2HSave is updated even when nothing is written because
				// the key is blank.
				if (!bEY2HSave.getCompleteContentForSegment()
					.equals(bEY2H.getCompleteContentForSegment())) {
				    if (bEY2H.get_GRPR2H_Groupe_Value().get_CLENM_Value().trim().length() > 0) {
					screenLines.add(bEY2H);
					screenLines.add(instanciateH2_E_lineFrom_B_line(bEY2H));
				    }
				}
				bEY2HSave = bEY2H;
			    }
			}
		    }
		}

		if ((currentScreen == null) && (currentOrganisation.equals("H") == false)) {

		    // TOPRUP and key line of the data element
		    pr2H.set_TOPRUP_Value(" ");
		    if (((aCSLineDataElementCall.getControlBreak()).equals(PacScreenControlBreakValues._NONE_LITERAL)) == false) {
			pr2H.set_TOPRUP_Value(aCSLineDataElementCall.getControlBreak().getLiteral().substring(1));
			EY1C aEY1Cline = createEY1CLine(aCSLineDataElementCall.getDataElement());
			aEY1Cline.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()
				.set_G7_Value(aCSLineDataElementCall.getSegmentCode().substring(0, 2));
			aEY1Cline.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value()
				.set_GRG9_Value(aCSLineDataElementCall.getSegmentCode().substring(2));

			screenLines.add(aEY1Cline);
		    }

		}

		// ================CREATION H2 B ==========

		if (currentScreen != null) {
		    // The flag stays false only while consecutive calls keep the segment code that cleared
		    // it. Any other code resets it to true.
		    if ((WBH2LineWrited != true)
			    && aCSLineDataElementCall.getSegmentCode().equals(dataEltSegmentCode)) {
			WBH2LineWrited = false;
		    } else {
			WBH2LineWrited = true;
		    }
		    if (((currentOrganisation.equals("H") == false) && (WBH2LineWrited == true)
			    && (aCSLineDataElementCall.getPreviousSegmentCode().trim().length() > 0))
			    && ((!aCSLineDataElementCall.getClientUsageAndOrganization().getReceptionUse()
				    .equals(PacClientReceptionUseValues._NONE_LITERAL))
				    || (!aCSLineDataElementCall.getClientUsageAndOrganization().getDisplayUse()
					    .equals(PacClientDisplayUseValues._NONE_LITERAL)))) {
			WBH2LineWrited = false;
			dataEltSegmentCode = aCSLineDataElementCall.getSegmentCode();
		    }
		    // if GRUTFI not equal NN alors WBH2LineWrited = FALSE
		    boolean GRUTFIequalNN = true;
		    if ((!aCSLineDataElementCall.getClientUsageAndOrganization().getReceptionUse()
			    .equals(PacClientReceptionUseValues._NONE_LITERAL))
			    || (!aCSLineDataElementCall.getClientUsageAndOrganization().getDisplayUse()
				    .equals(PacClientDisplayUseValues._NONE_LITERAL))) {
			GRUTFIequalNN = false;
		    }
		    // WH2 not written without key or when GO TO is client
		    if (aEY2HFromCS.get_ORGA_Value().equals("V") == false) {
			String nomextWB_H2 = aEY2HFromCS.get_GRNOMEXT_Groupe_Value()
				.getCompleteContentForSegment();
			if ((nomextWB_H2 != null) && (nomextWB_H2.trim().length() > 0)
				&& ((clenm.trim().length() < 1) || (GRUTFIequalNN != true))) {
			    WBH2LineWrited = false;
			}
		    }
		    if (GRUTFIequalNN == false) { // GO TO
			if ((clenm.trim().length() > 0) || (currentOrganisation.equals("X") == true)) {
			    WBH2LineWrited = true;
			}
		    }
		    // Organisation X always writes the B line, whatever the flag says.
		    if (WBH2LineWrited == true || (currentOrganisation.equals("X"))) {
			screenLines.add(aEY2H);
		    }
		}
		// ============fin création H2 B ==========

		numberOfCSSegmentCall_Recept = numberOfCSSCBefore;
		numberOfCSSCBefore = numberOfCSSegmentCall_Display;
		// The E line decision re-runs the B line rules, starting from the flag value that block
		// left.
		if (firstCall != true) {
		    if (currentScreen != null) {
			if ((WBH2LineWrited != true)
				&& aCSLineDataElementCall.getSegmentCode().equals(dataEltSegmentCode)) {
			    WBH2LineWrited = false;
			} else {
			    WBH2LineWrited = true;
			}
			if (((currentOrganisation.equals("H") == false) && (WBH2LineWrited == true)
				&& (aCSLineDataElementCall.getPreviousSegmentCode().trim().length() > 0))
				&& ((!aCSLineDataElementCall.getClientUsageAndOrganization().getReceptionUse()
					.equals(PacClientReceptionUseValues._NONE_LITERAL))
					|| (!aCSLineDataElementCall.getClientUsageAndOrganization().getDisplayUse()
						.equals(PacClientDisplayUseValues._NONE_LITERAL)))) {
			    WBH2LineWrited = false;
			    dataEltSegmentCode = aCSLineDataElementCall.getSegmentCode();
			}
			// if GRUTFI not equal NN alors WBH2LineWrited = FALSE
			boolean GRUTFIequalNN = true;
			if ((!aCSLineDataElementCall.getClientUsageAndOrganization().getReceptionUse()
				.equals(PacClientReceptionUseValues._NONE_LITERAL))
				|| (!aCSLineDataElementCall.getClientUsageAndOrganization().getDisplayUse()
					.equals(PacClientDisplayUseValues._NONE_LITERAL))) {
			    GRUTFIequalNN = false;
			}
			// WH2 not written without key or when GO TO is client
			if (aEY2HFromCS.get_ORGA_Value().equals("V") == false) {
			    String nomextWB_H2 = aEY2HFromCS.get_GRNOMEXT_Groupe_Value()
				    .getCompleteContentForSegment();
			    if ((nomextWB_H2 != null) && (nomextWB_H2.trim().length() > 0)
				    && ((clenm.trim().length() < 1) || (GRUTFIequalNN != true))) {
				WBH2LineWrited = false;
			    }
			}
			if (GRUTFIequalNN == false) { // GO TO
			    if ((clenm.trim().length() > 0) || (currentOrganisation.equals("X") == true)) {
				WBH2LineWrited = true;
			    }
			}
			if (WBH2LineWrited == true || (currentOrganisation.equals("X"))) {
			    screenLines.add(instanciateH2_E_lineFrom_B_line(aEY2H));
			}

			/**
			 * creation of line HV_H2 only if organization flat
			 **/
			if ((currentOrganisation.equals("X"))
				&& ((currentReceptionUse.equals("T")) || (currentReceptionUse.equals("M")))) {

			    screenLines.add(instanciateHV_H2_line(aCSLineDataElementCall, aEY2H));
			}
		    }
		}

		numberOfCSSegmentCall_Display = numberOfCSSCBefore;

		if (currentScreen == null) {

		    String utfic = "R";
		    aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()
			    .get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().get_G5_Value();

		    if ((currentGenerationLimit == null) || (currentGenerationLimit.equals("None"))
			    || (currentGenerationLimit.equals("NONE"))) {
			aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(" ");
		    } else {
			aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(currentGenerationLimit);
		    }
		    String numOrdreR = String.valueOf(numberOfCSSegmentCall_Recept);
		    String strR = "000" + numOrdreR;
		    String numOrdreRecept = strR.substring(strR.length() - 3);

		    String utfirDataEltCall = "";
		    String utfiaDataEltCall = "";
		    boolean writeWAH2 = true;

		    // For the same segment code as the previous call, the earlier write decision is
		    // inherited.
		    if (aCSLineDataElementCall.getSegmentCode().equals(priorSegmentcode)) {
			// keep previous result from the same segment code
			writeWAH2 = priorWAH2;
		    }

		    // When the segment call's display use is A and the call has no reception use, G4 and
		    // G5 come from the logical view attached on an earlier call. For example, "LV01" gives
		    // G4 "LV" and G5 "01".
		    if ((aEY2HFromCS.get_GRUTFI_Groupe_Value().get_UTFIA_Value()
			    .equals(PacServerDisplayUseValues._A_LITERAL.getLiteral().substring(1)))) {

			utfirDataEltCall = aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value()
				.get_UTFIR_Value();
			if ((utfirDataEltCall.trim().length() < 1) || (utfirDataEltCall.equals("N"))) {
			    utfiaDataEltCall = "A";
			    if (rattachedLogicalCode != null) {
				aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
					.set_G4_Value(rattachedLogicalCode.substring(0, 2));
				aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
					.get_GRG5A6_Groupe_Value().set_G5_Value(rattachedLogicalCode.substring(2));
			    }
			}

		    }

		    // fill block values from the other line
		    if (anotheraEY2H != null && anotheraEY2H.get_NOMEXB_Value() != null
			    && anotheraEY2H.get_NOMEXB_Value().trim().length() > 0) {
			aEY2H.set_NOMEXB_Value(anotheraEY2H.get_NOMEXB_Value());
			aEY2H.set_GRTYBLO2_Value(anotheraEY2H.get_GRTYBLO2_Groupe_Value().toString());
			aEY2H.set_GRNUVERB_Value(anotheraEY2H.get_GRNUVERB_Groupe_Value().toString());
		    }

		    String cosegr = aEY2H.get_GRPR2H_Groupe_Value().get_COSEGR_Value();

		    // A data element call with both server uses NONE reuses the previous decision for its
		    // segment. A new segment code clears priorWAH2, which allows the walk below to run.
		    if ((cosegr.trim().length() > 0)
			    && (aCSLineDataElementCall.getServerUsageAndOrganization().getReceptionUse()
				    .equals(PacServerReceptionUseValues._NONE_LITERAL))
			    && (aCSLineDataElementCall.getServerUsageAndOrganization().getDisplayUse()
				    .equals(PacServerDisplayUseValues._NONE_LITERAL))
			    && (aCSLineDataElementCall.getSegmentCode().equals(priorSegmentcode))) {

			writeWAH2 = priorWAH2;

		    } else {
			if (!aCSLineDataElementCall.getSegmentCode().equals(priorSegmentcode)) {
			    priorWAH2 = false;
			}
		    }

		    // Server only: follows the chain of previous segment codes through the server CS lines
		    // until a logical view call is reached. The iterator is restarted each time cosegrVL
		    // moves to a new previous segment. If the list runs out without a logical view,
		    // writeWAH2 stays false and no WA H2 lines are written.
		    if ((cosegr.trim().length() > 0) && (priorWAH2 == false)) {

			Iterator csLinesAll = currentServer.getCSLines().iterator();

			String ps;
			String cosegrVL = cosegr;
			rattachedLogicalCode = null;
			String utilizationForCslineWithPreviousSegCodeA = "";
			String utilizationForCslineWithPreviousSegCodeR = "";

			writeWAH2 = false;
			if (!aCSLineDataElementCall.getServerUsageAndOrganization().getDisplayUse()
				.equals(PacServerDisplayUseValues._NONE_LITERAL)) {
			    // The loop also stops once cosegr is blanked, which happens for a category-NONE
			    // segment call whose entry in listAllCSLinesWithPriorSegm is empty.
			    while ((csLinesAll.hasNext()) && (cosegr.trim().length() > 0)) {
				Object objCS = csLinesAll.next();
				if (objCS instanceof PacCSLineLogicalViewCall) {
				    PacCSLineLogicalViewCall csLine = (PacCSLineLogicalViewCall) objCS;
				    if (csLine.getSegmentCode().equals(cosegrVL)) {
					// found an logical view call as attach
					aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()
						.get_GRG4A6_Groupe_Value().set_G4_Value(cosegrVL.substring(0, 2));
					aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()
						.get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
						.set_G5_Value(cosegrVL.substring(2));
					rattachedLogicalCode = cosegrVL;
					writeWAH2 = true;
					priorWAH2 = true;
					break;
				    }
				}
				if (objCS instanceof PacCSLineSegmentCall) {
				    PacCSLineSegmentCall csLine = (PacCSLineSegmentCall) objCS;
				    if (csLine.getSegmentCode().equals(cosegrVL)) {
					// found an segment call as attach
					utilizationForCslineWithPreviousSegCodeA = "";
					if (!csLine.getServerUsageAndOrganization().getDisplayUse()
						.equals(PacServerDisplayUseValues._NONE_LITERAL)) {
					    utilizationForCslineWithPreviousSegCodeA = csLine
						    .getServerUsageAndOrganization().getDisplayUse().getLiteral()
						    .substring(1, 2);
					}
					// A segment call is followed to its own previous segment only when it has both
					// a previous segment code and a display use. Otherwise the walk continues over
					// the rest of the list with the same code.
					if ((csLine.getPreviousSegmentCode().trim().length() > 0) && (utilizationForCslineWithPreviousSegCodeA.trim().length() > 0)) {
					    // found an segment call as attach
					    cosegrVL = csLine.getPreviousSegmentCode();
					    csLinesAll = currentServer.getCSLines().iterator();
					} else {
					    // aggregate call w/o previous segment code
					    if ((aCSLineDataElementCall.getCategoryNature())
						    .equals(PacScreenCategoryNatureValues._NONE_LITERAL)) {
						if ((aCSLineDataElementCall.getCategoryNature())
							.equals(csLine.getCategoryNature())) {
						    if (csLine.getPreviousSegmentCode().trim().length() == 0) {
							ps = listAllCSLinesWithPriorSegm.get(csLine.getSegmentCode());
							if (ps != null) {
							    if (ps.length() == 0) {
								cosegr = "";
							    }
							}
						    }
						}
					    }
					}
				    }
				}
				if (objCS instanceof PacCSLineDataElementCall) {
				    PacCSLineDataElementCall csLine = (PacCSLineDataElementCall) objCS;
				    if (csLine.getSegmentCode().equals(cosegrVL)) {
					// found an data_elt call as attach
					utilizationForCslineWithPreviousSegCodeA = "";
					if (!csLine.getServerUsageAndOrganization().getDisplayUse()
						.equals(PacServerDisplayUseValues._NONE_LITERAL)) {
					    utilizationForCslineWithPreviousSegCodeA = csLine
						    .getServerUsageAndOrganization().getDisplayUse().getLiteral()
						    .substring(1, 2);
					}
					if ((csLine.getPreviousSegmentCode().trim().length() > 0)
						&& (utilizationForCslineWithPreviousSegCodeA.trim().length() > 0)) {
					    // A data element call is followed only when its category matches the
					    // current call's category. Otherwise it is passed over.
					    if ((aCSLineDataElementCall.getCategoryNature())
						    .equals(csLine.getCategoryNature())) {
						cosegrVL = csLine.getPreviousSegmentCode();
						csLinesAll = currentServer.getCSLines().iterator();
					    }
					}
				    }
				}
				if (objCS instanceof PacCSLineServerCall) {
				    PacCSLineServerCall csLine = (PacCSLineServerCall) objCS;
				    if (csLine.getSegmentCode().equals(cosegrVL)) {
					// found an server call as attach
					utilizationForCslineWithPreviousSegCodeA = "";
					if (!csLine.getServerUsageAndOrganization().getDisplayUse()
						.equals(PacServerDisplayUseValues._NONE_LITERAL)) {
					    utilizationForCslineWithPreviousSegCodeA = csLine
						    .getServerUsageAndOrganization().getDisplayUse().getLiteral()
						    .substring(1, 2);
					}
					if ((csLine.getPreviousSegmentCode().trim().length() > 0)
						&& (utilizationForCslineWithPreviousSegCodeA.trim().length() > 0)) {
					    cosegrVL = csLine.getPreviousSegmentCode();
					    csLinesAll = currentServer.getCSLines().iterator();
					}
				    }
				}
			    }
			}
			// The reception walk starts from wherever the display walk left cosegrVL, not from
			// cosegr again. When the display walk already found a logical view, it searches for
			// that same code.
			if (!aCSLineDataElementCall.getServerUsageAndOrganization().getReceptionUse()
				.equals(PacServerReceptionUseValues._NONE_LITERAL)) {
			    csLinesAll = currentServer.getCSLines().iterator();
			    while (csLinesAll.hasNext()) {
				Object objCS = csLinesAll.next();
				if (objCS instanceof PacCSLineLogicalViewCall) {
				    PacCSLineLogicalViewCall csLine = (PacCSLineLogicalViewCall) objCS;
				    if (csLine.getSegmentCode().equals(cosegrVL)) {
					// found an logical view call as attach
					aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()
						.get_GRG4A6_Groupe_Value().set_G4_Value(cosegrVL.substring(0, 2));
					aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()
						.get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
						.set_G5_Value(cosegrVL.substring(2));
					rattachedLogicalCode = cosegrVL;
					writeWAH2 = true;
					priorWAH2 = true;
					break;
				    }
				}
				if (objCS instanceof PacCSLineSegmentCall) {
				    PacCSLineSegmentCall csLine = (PacCSLineSegmentCall) objCS;
				    if (csLine.getSegmentCode().equals(cosegrVL)) {
					// found an segment call as attach
					utilizationForCslineWithPreviousSegCodeR = "";
					if (!csLine.getServerUsageAndOrganization().getReceptionUse()
						.equals(PacServerReceptionUseValues._NONE_LITERAL)) {
					    utilizationForCslineWithPreviousSegCodeR = csLine
						    .getServerUsageAndOrganization().getReceptionUse().getLiteral()
						    .substring(1, 2);
					}
					if ((csLine.getPreviousSegmentCode().trim().length() > 0)
						&& (utilizationForCslineWithPreviousSegCodeR.trim().length() > 0)) {
					    cosegrVL = csLine.getPreviousSegmentCode();
					    csLinesAll = currentServer.getCSLines().iterator();
					}
				    }
				}
				if (objCS instanceof PacCSLineDataElementCall) {
				    PacCSLineDataElementCall csLine = (PacCSLineDataElementCall) objCS;
				    if (csLine.getSegmentCode().equals(cosegrVL)) {
					// found an data_elt call as attach
					utilizationForCslineWithPreviousSegCodeR = "";
					if (!csLine.getServerUsageAndOrganization().getReceptionUse()
						.equals(PacServerReceptionUseValues._NONE_LITERAL)) {
					    utilizationForCslineWithPreviousSegCodeR = csLine
						    .getServerUsageAndOrganization().getReceptionUse().getLiteral()
						    .substring(1, 2);
					}
					if ((csLine.getPreviousSegmentCode().trim().length() > 0)
						&& (utilizationForCslineWithPreviousSegCodeR.trim().length() > 0)) {
					    cosegrVL = csLine.getPreviousSegmentCode();
					    csLinesAll = currentServer.getCSLines().iterator();
					}
				    }
				}
				if (objCS instanceof PacCSLineServerCall) {
				    PacCSLineServerCall csLine = (PacCSLineServerCall) objCS;
				    if (csLine.getSegmentCode().equals(cosegrVL)) {
					// found an server call as attach
					utilizationForCslineWithPreviousSegCodeR = "";
					if (!csLine.getServerUsageAndOrganization().getReceptionUse()
						.equals(PacServerReceptionUseValues._NONE_LITERAL)) {
					    utilizationForCslineWithPreviousSegCodeR = csLine
						    .getServerUsageAndOrganization().getReceptionUse().getLiteral()
						    .substring(1, 2);
					}
					if ((csLine.getPreviousSegmentCode().trim().length() > 0)
						&& (utilizationForCslineWithPreviousSegCodeR.trim().length() > 0)) {
					    cosegrVL = csLine.getPreviousSegmentCode();
					    csLinesAll = currentServer.getCSLines().iterator();
					}
				    }
				}
			    }
			}
		    }

		    if ((cosegr.trim().length() < 1) && (cosegrSegCall.trim().length() > 0)) {
			aEY2H.get_GRPR2H_Groupe_Value().set_COSEGR_Value(cosegrSegCall);
		    }

		    // add for client organisation 2
		    if (currentOrganisation.equals("2")) {
			aEY2H.set_INDCLE_Value("2");
		    }

		    // recherche MDL du TYBLO et du nom externe
		    boolean BLOC = false;
		    String nomexb = "";
		    String tyblo2 = "";

		    // Only the first segment call with this code that has a block base supplies the block
		    // name and type. The type literal loses its first two characters.
		    Iterator<?> csLinesServer = currentServer.getCSLines().iterator();

		    while ((csLinesServer.hasNext()) && (BLOC != true)) {
			Object objCS = csLinesServer.next();
			if (objCS instanceof PacCSLineSegmentCall) {
			    PacCSLineSegmentCall pacCS = (PacCSLineSegmentCall) objCS;
			    if (pacCS.getSegmentCode().equals(aCSLineDataElementCall.getSegmentCode())) {
				PacBlockBase bb = pacCS.getBlockBase();
				if (bb != null) {
				    if (bb.getExternalName().trim().length() > 0) {
					nomexb = bb.getExternalName();
					aEY2H.set_NOMEXB_Value(nomexb);
				    }

				    tyblo2 = bb.getBlockType().getLiteral().substring(2);
				    aEY2H.set_GRTYBLO2_Value(tyblo2);
				    BLOC = true;
				}
			    }
			}
		    }

		    // reception line then display line
		    if (writeWAH2 == true) {
			// The key is the access key when it is not blank, otherwise the data element name,
			// otherwise null.
			String cleCS = null;
			if (aCSLineDataElementCall.getAccessKey() != null
				&& aCSLineDataElementCall.getAccessKey().trim().length() > 0) {
			    cleCS = String.valueOf(aCSLineDataElementCall.getAccessKey());
			} else {
			    if (aCSLineDataElementCall.getDataElement() != null
				    && aCSLineDataElementCall.getDataElement().getName().trim().length() > 0) {
				cleCS = String.valueOf(aCSLineDataElementCall.getDataElement().getName());
			    }
			}
			instantiateWA_H2_Lines(aEY2H, utfic, aCSLineDataElementCall, numOrdreRecept,
				utfiaDataEltCall, cleCS);
			utfic = "A";
			String numOrdreA = String.valueOf(numberOfCSSegmentCall_Display);
			String strA = "000" + numOrdreA;
			String numOrdreDisplay = strA.substring(strA.length() - 3);
			aEY2H.set_NOMEXB_Value(nomexb);
			aEY2H.set_GRTYBLO2_Value(tyblo2);
			instantiateWA_H2_Lines(aEY2H, utfic, aCSLineDataElementCall, numOrdreDisplay, utfiaDataEltCall,
				cleCS);

		    }
		    // Records this call's decision for the next call on the same segment.
		    priorWAH2 = writeWAH2;
		}

		// end logical view
	    }
	    // Updated on every call, including calls that created no line.
	    priorSegmentcode = aCSLineDataElementCall.getSegmentCode();

	}

	/*
	 * Checks whether a Logical View call on the given segment precedes this.
	 */
	private boolean isPrevVL(String previousSegmentCode) {
		// A blank or whitespace-only code returns false without scanning; otherwise the match is
		// exact, untrimmed and case-sensitive against each logical view call's segment code.
		// currentServer must be set, and a null code throws.
		if (previousSegmentCode.trim().length() > 0) {
			for (Object objCS : currentServer.getCSLines()) {
				if (objCS instanceof PacCSLineLogicalViewCall) {
					PacCSLineLogicalViewCall csLine = (PacCSLineLogicalViewCall) objCS;
					if (csLine.getSegmentCode().equals(previousSegmentCode)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * @return "O" when the server is only referenced from a child folder node, "N" otherwise
	 */
	protected String searchAllFolderForServer() {
		String TOPDOS = "N";
		String designId = currentServer.getDesignId(currentServer.getProject());
		PTModelService.getLocation(currentServer.getLocation());
		List<IPTReference> superReferences = PTModelService.getReferences(designId, 1);
		Iterator<IPTReference> it = superReferences.iterator();
		while (it.hasNext()) {
			IPTReference reference = it.next();
			if (reference.getRelations().get("PacFolder(pacRootNode)/PacRootNode#pacServer") != null) {
				TOPDOS = "N";
				return TOPDOS;
			}
			if (reference.getRelations().get(
					"PacFolder(pacRootNode)/PacRootNode(childNodes[])/PacChildNode#pacServer") != null) {
				TOPDOS = "O";
			}
		}
		return TOPDOS;
	}

	/**
	 * @param screenLibrary
	 * @param lib
	 * @return screenLibrary
	 */
	protected EY01 prepLineForLibrary(EY01 screenLibrary, PacLibrary lib) {

		EY01.GRPR01 ey01PR01 = screenLibrary.get_GRPR01_Groupe_Value();
		EY01.GRPR01.GRNOBIB7 ey01NOBIB7 = ey01PR01.get_GRNOBIB7_Groupe_Value();

		/*
		 * get infos from imported NOBIB each time we generate
		 */
		ey01NOBIB7.set_APPLI_Value(lib.getName());
		ey01NOBIB7.set_LIBIB_Value(lib.getLabel());
		ey01NOBIB7.set_INVDA_Value(" ");
		// substring(1) drops the first character of the type name, e.g. "_X" becomes "X". Every
		// substring(1) below follows the same rule and throws on an empty string.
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

		// The first character of the literal is dropped before comparing, so the comparisons below
		// see the remainder.
		String squelLang = lib.getSkeletonLanguage().getLiteral().substring(1);
		// Only "FR" gives "F"; every other skeleton language, "EN" included, gives "A".
		if (squelLang.equals("FR")) {
			screenLibrary.set_XLANG_Value("F");
		} else {
			screenLibrary.set_XLANG_Value("A");
		}
		// The user code is padded with spaces to eight characters; PASUTI below uses the same
		// padded value.
		screenLibrary.set_CODUTI_Value("ADMIN   ");

		// Each part is left-padded and later cut to its last two digits, e.g. day 5 becomes "005"
		// and then "05", and year 2024 becomes "002024" and then "24". MONTH is zero-based, hence
		// the +1.
		String day = "00" + String.valueOf(GregorianCalendar.getInstance().get(GregorianCalendar.DATE));
		String month = "00" + String.valueOf(GregorianCalendar.getInstance().get(GregorianCalendar.MONTH) + 1);
		String year = "00" + String.valueOf(GregorianCalendar.getInstance().get(GregorianCalendar.YEAR));
		year = year.substring(year.length() - 2);
		String todayDate;

		// Only "EN" gives MM/DD/YY; every other skeleton language, "FR" included, gives DD/MM/YY.
		if (squelLang.equals("EN")) {
			todayDate = month.substring(month.length() - 2) + "/" + day.substring(day.length() - 2) + "/" + year.substring(year.length() - 2);
		} else {
			todayDate = day.substring(day.length() - 2) + "/" + month.substring(month.length() - 2) + "/" + year.substring(year.length() - 2);
		}
		screenLibrary.set_DATE_Value(todayDate);
		SimpleDateFormat simpleFormat = new SimpleDateFormat("HH:mm:ss");
		String hh_mm_ss = simpleFormat.format(new Date());
		screenLibrary.set_TIMGN_Value(hh_mm_ss);
		screenLibrary.set_PASUTI_Value("ADMIN   ");
		screenLibrary.set_CTRAN_Value("BVAP");

		/*
		 * fixed date and time so that junit tests can check the result
		 */
		if (System.getProperty("DialogGeneration.w1.junit.process") != null) {
			screenLibrary.set_DATE_Value("JUNIT ");
			screenLibrary.set_TIMGN_Value("JUNIT ");
		}
		if (System.getProperty("DialogServerGeneration.w1.junit.process") != null) {
			screenLibrary.set_DATE_Value("JUNIT ");
			screenLibrary.set_TIMGN_Value("JUNIT ");
		}

		return screenLibrary;
	}

	/**
	 * @param screenDefinition
	 * @param aPacScr
	 * @param dialog
	 * @return screenDefinition
	 */
	protected EY1H prepLineForDefinition(EY1H screenDefinition, PacScreen aPacScr, PacDialog dialog) {

		/*
		 * with Library Substitution, we use another screen
		 */
		PacScreen screenToGenerate = aPacScr;
		// With a library-substitution header, the substituted radical entity supplies most of the
		// fields below. Any other header, or none, keeps aPacScr.
		PacGenerationHeader generationHeader = aPacScr.getGenerationHeader();
		if (generationHeader != null) {
			if (generationHeader instanceof PacLibrarySubstitutionGenerationHeader) {
				PacLibrarySubstitutionGenerationHeader libSubstHeader = (PacLibrarySubstitutionGenerationHeader) generationHeader;
				screenToGenerate =
						(PacScreen) libSubstHeader.getGeneratedRadicalEntity();
			}
		}

		EY1H.GRPR1H ey1HPR1H = screenDefinition.get_GRPR1H_Groupe_Value();
		ey1HPR1H.set_GRCOECR_Value(screenToGenerate.getName());
		ey1HPR1H.set_LIECR_Value(screenToGenerate.getLabel());

		// When both the screen and the dialog type are "_None", TECR is set to two spaces.
		if (String.valueOf(screenToGenerate.getDialogType()).equals("_None")) {
			if (!String.valueOf(dialog.getDialogType()).equals("_None")) {
				ey1HPR1H.set_TECR_Value(String.valueOf(dialog.getDialogType()).substring(1));
			} else {
				ey1HPR1H.set_TECR_Value("  ");
			}
		} else {
			ey1HPR1H.set_TECR_Value(String.valueOf(screenToGenerate.getDialogType()).substring(1));
		}

		// A line count of 0 means that the dialog's value is used. Unlike the column count, it is
		// written without padding.
		if (screenToGenerate.getScreenLineNumber() == 0) {
			ey1HPR1H.set_GRNBLEC_Value(String.valueOf(dialog.getScreenLineNumber()));
		} else {
			ey1HPR1H.set_GRNBLEC_Value(String.valueOf(screenToGenerate.getScreenLineNumber()));
		}
		if (screenToGenerate.getScreenColumnNumber() == 0) {
			String colPosValueNew = String.valueOf(dialog.getScreenColumnNumber());
			// The column count is padded to three digits and cut to the last three, e.g. 80
			// becomes "080". A value above 999 keeps only its last three digits, e.g. 1024 becomes
			// "024".
			String strColNew = "000" + colPosValueNew;
			String colPosNew = strColNew.substring(strColNew.length() - 3);
			ey1HPR1H.set_GRNBCEC_Value(colPosNew);
		} else {
			String colPosValueNew = String.valueOf(screenToGenerate.getScreenColumnNumber());
			String strColNew = "000" + colPosValueNew;
			String colPosNew = strColNew.substring(strColNew.length() - 3);
			ey1HPR1H.set_GRNBCEC_Value(colPosNew);
		}

		if (String.valueOf(screenToGenerate.getLabelPresentation()).equals("_None")) {
			ey1HPR1H.set_PRRUB_Value(String.valueOf(dialog.getLabelPresentation()).substring(1));
		} else {
			ey1HPR1H.set_PRRUB_Value(String.valueOf(screenToGenerate.getLabelPresentation()).substring(1));
		}
		// The screen's tabs are taken when set above the default 1, otherwise the dialog's. The
		// value is padded to two digits, e.g. 7 becomes "07", and 123 keeps only "23".
		if (screenToGenerate.getTabs() < 2) {
			String initValNew = String.valueOf(dialog.getTabs());
			String strInitValueNew = "00" + initValNew;
			String initValue = strInitValueNew.substring(strInitValueNew.length() - 2);
			ey1HPR1H.set_GRNBPTL_Value(initValue);
		} else {
			String initValNew = String.valueOf(screenToGenerate.getTabs());
			String strInitValueNew = "00" + initValNew;
			String initValue = strInitValueNew.substring(strInitValueNew.length() - 2);
			ey1HPR1H.set_GRNBPTL_Value(initValue);
		}
		if (screenToGenerate.getHelpCharacterScreen().length() < 1) {
			ey1HPR1H.set_CDOCE_Value(dialog.getHelpCharacterScreen());
		} else {
			ey1HPR1H.set_CDOCE_Value(screenToGenerate.getHelpCharacterScreen());
		}

		if (screenToGenerate.getHelpCharacterElement().length() < 1) {
			ey1HPR1H.set_CDOCR_Value(dialog.getHelpCharacterElement());
		} else {
			ey1HPR1H.set_CDOCR_Value(screenToGenerate.getHelpCharacterElement());
		}

		if (String.valueOf(screenToGenerate.getLabelIntensityAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRIL_Value(String.valueOf(dialog.getLabelIntensityAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRIL_Value(String.valueOf(screenToGenerate.getLabelIntensityAtt()).substring(1));
		}
		if (String.valueOf(screenToGenerate.getDisplayIntensityAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRIF_Value(String.valueOf(dialog.getDisplayIntensityAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRIF_Value(String.valueOf(screenToGenerate.getDisplayIntensityAtt()).substring(1));
		}
		if (String.valueOf(screenToGenerate.getInputIntensityAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRIV_Value(String.valueOf(dialog.getInputIntensityAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRIV_Value(String.valueOf(screenToGenerate.getInputIntensityAtt()).substring(1));
		}
		if (String.valueOf(screenToGenerate.getErrMessIntensityAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRIM_Value(String.valueOf(dialog.getErrMessIntensityAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRIM_Value(String.valueOf(screenToGenerate.getErrMessIntensityAtt()).substring(1));
		}
		if (String.valueOf(screenToGenerate.getErrFieldIntensityAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRIE_Value(String.valueOf(dialog.getErrFieldIntensityAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRIE_Value(String.valueOf(screenToGenerate.getErrFieldIntensityAtt()).substring(1));
		}

		if (String.valueOf(screenToGenerate.getLabelPresentationAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRPL_Value(String.valueOf(dialog.getLabelPresentationAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRPL_Value(String.valueOf(screenToGenerate.getLabelPresentationAtt()).substring(1));
		}
		if (String.valueOf(screenToGenerate.getDisplayPresentationAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRPF_Value(String.valueOf(dialog.getDisplayPresentationAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRPF_Value(String.valueOf(screenToGenerate.getDisplayPresentationAtt()).substring(1));
		}
		if (String.valueOf(screenToGenerate.getInputPresentationAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRPV_Value(String.valueOf(dialog.getInputPresentationAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRPV_Value(String.valueOf(screenToGenerate.getInputPresentationAtt()).substring(1));
		}
		if (String.valueOf(screenToGenerate.getErrMessPresentationAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRPM_Value(String.valueOf(dialog.getErrMessPresentationAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRPM_Value(String.valueOf(screenToGenerate.getErrMessPresentationAtt()).substring(1));
		}
		if (String.valueOf(screenToGenerate.getErrFieldPresentationAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRPE_Value(String.valueOf(dialog.getErrFieldPresentationAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRPE_Value(String.valueOf(screenToGenerate.getErrFieldPresentationAtt()).substring(1));
		}

		if (String.valueOf(screenToGenerate.getLabelColorAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRCL_Value(String.valueOf(dialog.getLabelColorAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRCL_Value(String.valueOf(screenToGenerate.getLabelColorAtt()).substring(1));
		}
		if (String.valueOf(screenToGenerate.getDisplayColorAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRCF_Value(String.valueOf(dialog.getDisplayColorAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRCF_Value(String.valueOf(screenToGenerate.getDisplayColorAtt()).substring(1));
		}
		if (String.valueOf(screenToGenerate.getInputColorAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRCV_Value(String.valueOf(dialog.getInputColorAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRCV_Value(String.valueOf(screenToGenerate.getInputColorAtt()).substring(1));
		}
		if (String.valueOf(screenToGenerate.getErrMessColorAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRCM_Value(String.valueOf(dialog.getErrMessColorAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRCM_Value(String.valueOf(screenToGenerate.getErrMessColorAtt()).substring(1));
		}
		if (String.valueOf(screenToGenerate.getErrFieldColorAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRCE_Value(String.valueOf(dialog.getErrFieldColorAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRCE_Value(String.valueOf(screenToGenerate.getErrFieldColorAtt()).substring(1));
		}

		// Cobol type and map type are read from aPacScr, not from the substituted
		// screenToGenerate, so library substitution does not change them.
		if (String.valueOf(aPacScr.getCobolType()).equals("_None")) {
			ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIA_Value(String.valueOf(dialog.getCobolType()).substring(1));
		} else {
			ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIA_Value(String.valueOf(aPacScr.getCobolType()).substring(1));
		}
		if (String.valueOf(aPacScr.getMapType()).equals("_None")) {
			ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIB_Value(String.valueOf(dialog.getMapType()).substring(1));
		} else {
			ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIB_Value(String.valueOf(aPacScr.getMapType()).substring(1));
		}

		// currentScreen, not aPacScr, decides this. A name whose text from the third character on
		// is exactly "HELP", e.g. "XXHELP", leaves CINIT and CINITD unset. currentScreen must be
		// set, and a name shorter than two characters throws.
		if (!currentScreen.getName().substring(2).equals(("HELP"))) {
			// This test trims, unlike the one for tabs. A whitespace-only initial character
			// therefore takes tabs from the screen but CINIT from the dialog.
			if (screenToGenerate.getInitialCharacter().trim().length() > 0) {
				ey1HPR1H.set_CINIT_Value(screenToGenerate.getInitialCharacter());
				screenDefinition.set_CINITD_Value(screenToGenerate.getInitialCharacter());
			} else {
				ey1HPR1H.set_CINIT_Value(dialog.getInitialCharacter());
				screenDefinition.set_CINITD_Value(dialog.getInitialCharacter());
			}
		}
		
		// A blank external program name leaves CPCOB1 at whatever value the record already holds.
		if (screenToGenerate.getProgramExternalName().trim().length() > 0) {
			ey1HPR1H.set_CPCOB1_Value(screenToGenerate.getProgramExternalName());
		}

		ey1HPR1H.set_CPCOBM_Value(screenToGenerate.getScreenExternalName());
		// Only an empty transaction code falls back to the dialog; a code made of spaces is kept
		// as it is.
		if (screenToGenerate.getTransactionCode().length() < 1) {
			ey1HPR1H.set_CPCOBT_Value(dialog.getTransactionCode());
		} else {
			ey1HPR1H.set_CPCOBT_Value(screenToGenerate.getTransactionCode());
		}

		return screenDefinition;
	}

	/**
	 * @param serverDefinition
	 * @param aPacSrv
	 * @param dialogSrv
	 * @return serverDefinition
	 */
	protected EY1H prepLineForDefinition(EY1H serverDefinition, PacServer aPacSrv, PacDialogServer dialogSrv) {

		// Servers have no library substitution here, so the server passed in is used directly.
		PacServer serverToCall = aPacSrv;

		EY1H.GRPR1H ey1HPR1H = serverDefinition.get_GRPR1H_Groupe_Value();
		ey1HPR1H.set_GRCOECR_Value(serverToCall.getName());
		ey1HPR1H.set_LIECR_Value(serverToCall.getLabel());

		if (String.valueOf(serverToCall.getDialogType()).equals("_None")) {
			if (!String.valueOf(dialogSrv.getDialogType()).equals("_None")) {
				ey1HPR1H.set_TECR_Value(String.valueOf(dialogSrv.getDialogType()).substring(1));
			} else {
				ey1HPR1H.set_TECR_Value("  ");
			}
		} else {
			ey1HPR1H.set_TECR_Value(String.valueOf(serverToCall.getDialogType()).substring(1));
		}

		if (String.valueOf(serverToCall.getCobolType()).equals("_None")) {
			ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIA_Value(String.valueOf(dialogSrv.getCobolType()).substring(1));
		} else {
			ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIA_Value(String.valueOf(serverToCall.getCobolType()).substring(1));
		}
		if (String.valueOf(serverToCall.getMapType()).equals("_None")) {
			ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIB_Value(String.valueOf(dialogSrv.getMapType()).substring(1));
		} else {
			ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIB_Value(String.valueOf(serverToCall.getMapType()).substring(1));
		}

		if (serverToCall.getProgramExternalName().trim().length() > 0) {
			ey1HPR1H.set_CPCOB1_Value(serverToCall.getProgramExternalName());
		}

		ey1HPR1H.set_CPCOBM_Value(serverToCall.getServerExternalName());
		// Only an empty transaction code falls back to the dialog server; a code made of spaces is
		// kept.
		if (serverToCall.getTransactionCode().length() < 1) {
			ey1HPR1H.set_CPCOBT_Value(dialogSrv.getTransactionCode());
		} else {
			ey1HPR1H.set_CPCOBT_Value(serverToCall.getTransactionCode());
		}

		return serverDefinition;
	}

	/** PacDialog methods **/

	protected EY4H prepLineForDialogComplement(EY4H dialogComplement, PacDialog aPacDial) {
		dialogComplement.get_GRCOECR_Groupe_Value().set_COECR1_Value(aPacDial.getName());
		//Name of Common area
		if (aPacDial.getCommonArea() != null) {
			dialogComplement.set_COFID_Value(aPacDial.getCommonArea().getName());
		}
		//First screen
		if ( aPacDial.getFirstScreenCode() != null) {
			dialogComplement.set_COECRD_Value(aPacDial.getFirstScreenCode());
		}
		//Error message file : the organization
		if (aPacDial.getErrorMessageFileClientOrganization() != null 
				&& ! String.valueOf(aPacDial.getErrorMessageFileClientOrganization()).equals("_None")) {
			// The first character of the organization's string form is dropped; the "_None" value
			// is excluded before that.
			dialogComplement.set_ORGA_Value(String.valueOf(aPacDial.getErrorMessageFileClientOrganization()).substring(1));
		}
		//Error message file : filename
		if (aPacDial.getErrorMessageFileExternalName() != null 
				&& aPacDial.getErrorMessageFileExternalName().trim().length() > 0){
			dialogComplement.set_NOMEXT_Value(aPacDial.getErrorMessageFileExternalName());
		}
		//lenght of the complement common area of dialog
		if (aPacDial.getComplementCommonAreaLength() > 0) {
			dialogComplement.set_LOCONV_Value(aPacDial.getComplementCommonAreaLength());
		}
		else {
			dialogComplement.set_LOCONV_Value("0000");
		}
		dialogComplement.set_LOMMID_Value("0000");
		dialogComplement.set_LOMMOD_Value("0000");
		//renseigner 2 zones d'écran courant
		if ( aPacDial.getFirstScreenCode() != null && aPacDial.getFirstScreenCode().length() > 0) {
			String firstScreenCode = aPacDial.getFirstScreenCode(); 
			// The screen entity name is the dialog name followed by the screen code, for example
			// "AB" + "10" gives "AB10".
			String firstScreenName = aPacDial.getName().concat(firstScreenCode);
			RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, firstScreenName, "pacscreen", ples);

			// currentFirstScreen is only replaced when a PacScreen is found; otherwise it keeps
			// its earlier value.
			if (obj instanceof PacScreen) {
				currentFirstScreen = (PacScreen) obj;
				// A blank external name falls back to the entity name; the same rule applies to
				// the screen external name.
				if (currentFirstScreen.getProgramExternalName().trim().length() > 0){
					dialogComplement.set_CPCOB1_Value(currentFirstScreen.getProgramExternalName());
				}
				else {
					dialogComplement.set_CPCOB1_Value(currentFirstScreen.getName());
				}
				if (currentFirstScreen.getScreenExternalName().trim().length() > 0){
					dialogComplement.set_CPCOBM_Value(currentFirstScreen.getScreenExternalName());
				}
				else {
					dialogComplement.set_CPCOBM_Value(currentFirstScreen.getName());
				}
			}
		}
		return dialogComplement;
	}

	/** PacDialogServer methods **/

	protected EY4H prepLineForDialogComplement(EY4H dialogComplement, PacDialogServer aPacDialSrv) {
		dialogComplement.get_GRCOECR_Groupe_Value().set_COECR1_Value(aPacDialSrv.getName());
		//Name of Common area
		if (aPacDialSrv.getCommonArea() != null) {
			dialogComplement.set_COFID_Value(aPacDialSrv.getCommonArea().getName());
		}
		//Error message file : the organization
		if (aPacDialSrv.getErrorMessageFileOrganization() != null 
				&& ! String.valueOf(aPacDialSrv.getErrorMessageFileOrganization()).equals("_None")) {
			dialogComplement.set_ORGA_Value(String.valueOf(aPacDialSrv.getErrorMessageFileOrganization()).substring(1));
		}
		//Error message file : filename
		if (aPacDialSrv.getErrorMessageFileExternalName() != null 
				&& aPacDialSrv.getErrorMessageFileExternalName().trim().length() > 0){
			dialogComplement.set_NOMEXT_Value(aPacDialSrv.getErrorMessageFileExternalName());
		}

		dialogComplement.set_LOMMID_Value("0000");
		dialogComplement.set_LOMMOD_Value("0000");
		return dialogComplement;
	}

	
	/** Specific GLine fields **/
            
	protected EY3V prepLineForGLine(EY3V GLine, String typ, String desc, boolean isGCLine, boolean isGOLine, boolean isGGLine, String dialogName, String screenName) {
		// The line is filled only when the instance GG flag is set; otherwise it is returned
		// unchanged.
		if (isGGLine()){
			// The counter is written as a decimal string, for example 3 becomes "3".
			GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().set_GRNULIGX_Value(String.valueOf(nuligGG));
			GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().set_DOCAP_Value(typ);
			// ENTITE defaults to the dialog name, and the screen or server flag replaces it with
			// screenName.
			GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRV3SITE_Groupe_Value().set_ENTITE_Value(dialogName);
			if (isGGLineScreen) 
				GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRV3SITE_Groupe_Value().set_ENTITE_Value(screenName);
			if (isGGLineServer) 
				GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRV3SITE_Groupe_Value().set_ENTITE_Value(screenName);
			GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRV3SITE_Groupe_Value().set_GRVGUIDE_Value("H  O A H  ");
			GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().set_GRDEBLIB_Value(desc);

		}
		return GLine;
	}

	public void setNameOfProject(String projectName){
		nameOfProject = projectName;
	}

	
	public String getNameOfProject(){
		return nameOfProject;
	}

	protected PacbaseLinksEntitiesService getPacLinksEntitiesService() {			
		return ples;	
	}

	
	public List<PacbaseSegment> getScreenLines() {
		return screenLines;
	}

	protected boolean isGCLine() {
		return isGCLine;
	}

	protected void setIsGCLine(boolean isGCLine) {
		this.isGCLine = isGCLine;
	}

	protected boolean isGOLine() {
		return isGOLine;
	}

	protected void setIsGOLine(boolean isGOLine) {
		this.isGOLine = isGOLine;
	}

	protected boolean isGGLine() {
		return isGGLine;
	}

	protected void setIsGGLine(boolean isGGLine) {
		this.isGGLine = isGGLine;
	}

	protected boolean isGGLineDial() {
		return isGGLineDial;
	}

	protected void setIsGGLineDial(boolean isGGLineDial) {
		this.isGGLineDial = isGGLineDial;
	}

	protected boolean isGGLineDialSrv() {
		return isGGLineDialSrv;
	}

	protected void setIsGGLineDialSrv(boolean isGGLineDialSrv) {
		this.isGGLineDialSrv = isGGLineDialSrv;
	}

	protected boolean isGGLineScreen() {
		return isGGLineScreen;
	}

	protected void setIsGGLineScreen(boolean isGGLineScreen) {
		this.isGGLineScreen = isGGLineScreen;
	}

	protected boolean isGGLineServer() {
		return isGGLineServer;
	}

	protected void setIsGGLineServer(boolean isGGLineServer) {
		this.isGGLineServer = isGGLineServer;
	}

	//setter of optionFORMATEXTENDED
	protected void setOptFORMATEXTENDED(boolean isFORMATEXTENDED){
		this.optFORMATEXTENDED = isFORMATEXTENDED;
	}

	/**
	 * Fill the set with the dialog pacbase options.
	 */
	protected void setTabOptions(String optionsS) {
		if (optionsS == null || optionsS.trim().length() == 0 ) return;
		String options = optionsS.trim();
		// Tokens are split on whitespace and upper-cased, so later contains() checks must use
		// upper-case text; duplicates collapse in the set.
		StringTokenizer tokenizer = new StringTokenizer(options.toUpperCase());
		while( tokenizer.hasMoreTokens() ) {
			String token = tokenizer.nextToken();
			tabOptionsDialog.add(token);
		}
	}

	/**
	 * Set a map with an option dialogserver pacbase.
	 */
	protected void setTabOptionsCS(String optionsCS) {
		if (optionsCS == null || optionsCS.trim().length() == 0 ) return;
		String options = optionsCS.trim();
		StringTokenizer tokenizer = new StringTokenizer(options.toUpperCase());
		while( tokenizer.hasMoreTokens() ) {
			String token = tokenizer.nextToken();
			// Only the text between the first and second '=' is kept: "A=B=C" stores A to B. A
			// token with no value, such as "A" or "A=", is dropped. A repeated key keeps its last
			// value.
			StringTokenizer st = new StringTokenizer(token,"=");
			String key = st.nextToken();
			if (st.hasMoreTokens()){
				String value = st.nextToken();
				tabOptionsDialogServerCS.put(key, value);
			}
			
		}
	}

	
	/** Options - EY4H pacbase **/
	
	protected EY4H setEY4HOption(Set tabOption , EY4H ey4H, String varia, String varib){
			
		// Variant code, for example "X" + "1" gives "X1"; the TRACE, NOATTR and TS rules test this
		// pair.
		String vari = varia.concat(varib);
		EY4H.GROPTION groption = ey4H.get_GROPTION_Groupe_Value();
		
		//Set TRACE option EY4H
		if ((tabOption.contains("NOTRAC") || tabOption.contains("NOTRAC=YES")) &&
			(vari.equals("01") || vari.equals("X1"))){
			groption.set_XTRAC_Value("1");
		}
		//Set OFF option EY4H
		if ((tabOption.contains("OFF") || tabOption.contains("OFF=YES")) && (!varia.equals("R"))){
			groption.set_XOFF_Value("1");
		}
		// ON is checked after OFF, so when both are present XOFF ends as "0".
		if (tabOption.contains("ON") || tabOption.contains("ON=YES")){
			groption.set_XOFF_Value("0");
		}
		//Set NORPT option EY4H
		if (tabOption.contains("NORPT") || tabOption.contains("NORPT=YES")){
			groption.set_XNOREP_Value("1");
		}
		//Set OCF option EY4H
		groption.set_OCF_Value("1");
		if (tabOption.contains("NOOCF") || tabOption.contains("NOOCF=YES")){
			groption.set_OCF_Value("0");
		}
		//Set NOSAVE option EY4H
		if (tabOption.contains("NOSAV") || tabOption.contains("NOSAV=YES")){
			groption.set_NOSAV_Value("1");
		}
		//Set NOATTR option EY4H
		if ((tabOption.contains("NOATTR") || tabOption.contains("NOATTR=YES")) &&
			(vari.equals("01") || vari.equals("X1"))){
			groption.set_NOATTR_Value("1");
		}								
		//Set TS option EY4H
		if ((tabOption.contains("TS") || tabOption.contains("TS=YES")) &&
			(vari.equals("00") || vari.equals("0C") || vari.equals("02") || vari.equals("X0") || vari.equals("XC") ||vari.equals("X2"))){
			groption.set_XTS_Value("1");
		}
		//Set MONIT option EY4H
		if ((tabOption.contains("MONIT") || tabOption.contains("MONIT=YES")) && (!varia.equals("R"))){
			groption.set_XMONIT_Value("1");
		}
		//Set TMF option EY4H
		if ((tabOption.contains("TMF") || tabOption.contains("TMF=YES"))&&
			(varia.equals("R"))){
			groption.set_XTMF_Value("1");
		}
		//Set Server option EY4H
		if ((tabOption.contains("SERVER") || tabOption.contains("SERVER=YES")) &&
			(varia.equals("Q") || varia.equals("3"))){
			groption.set_CLSERV_Value("1");
		}
		//Set HOSTCP option EY4H
		if (tabOption.contains("HOSTCP=037")){
			ey4H.set_HOSTCP_Value("1");
		}
		return ey4H;
	}

	
	/** Options - EY1O pacbase **/
	
	protected EY1O setEY1OOption(Set<String> tabOptionCS , EY1O ey1o, String varia, String varib){
		boolean isvecpres = false;
		String vari = varia.concat(varib);
		EY1O.GROPTION groption = ey1o.get_GROPTION_Groupe_Value();	
		// Defaults come from initOptionCS first, so every branch below only overrides them.
		// Options are handled in set iteration order, which is not fixed, and the first matching
		// branch wins.
		initOptionCS(groption, ey1o, varia) ;
				
		Iterator<String> lsopt = tabOptionCS.iterator();
		while (lsopt.hasNext()){
			String option = lsopt.next();
			// An option without '=' gives indexOf -1, so valueopt becomes the whole option text;
			// branches that test a value then find no match and leave the field alone.
			int possep = option.indexOf('=');
			String valueopt = option.substring(possep+1);
			//MONSER, NOMEX S
			if (option.contains("MONSER=")){
				groption.set_NOMEXS_Value(valueopt);
				// A found server is registered as a referenced entity before its names are used.
				RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, valueopt.trim(), "pacserver" , ples);
				if (obj != null && obj instanceof PacServer) {
					PacServer ps = (PacServer) obj;
					getPacLinksEntitiesService().registerReference(obj);
					if (ps.getProgramExternalName().trim().length() > 0){
						groption.set_NOMEXS_Value(ps.getProgramExternalName());
					}											
					// TYCALL is read at this point, so it reflects initOptionCS or a CALLTYPE
					// option already handled. When several conditions hold, the last value set
					// wins: raw option value, then program external name, then transaction code.
					if ((vari.equals("01") || vari.equals("X1") ||vari.equals("03") || vari.equals("X3")) && 
						(groption.get_TYCALL_Value().equals("H")) && (ps.getTransactionCode().trim().length() > 0)) {
							groption.set_NOMEXS_Value(ps.getTransactionCode());
					}
				}
			}
			//MONCLI, NOMEX T
			else if (option.contains("MONCLI=")){
				groption.set_NOMEXT_Value(valueopt);
			}
			//PACTABLE, NOMEXPPREFIX
			else if (option.contains("PACTABLE=")){
				groption.set_NOMEXPPREFIX_Value(valueopt);
			}
			//CHECKSER, CONTRV
			else if (option.contains("CHECKSER")){
				if (valueopt.equals("YES")){
					groption.set_CONTRV_Value("Y");
				}
				if (valueopt.equals("NO")){
					groption.set_CONTRV_Value("N");
				}
			}
			//DATAERR, NBERRS
			else if (option.contains("DATAERR=")){
				groption.get_GRXNBERS_Groupe_Value().set_NBERRS_Value(valueopt);
			}
			//STRCOMM, STRZCO
			else if (option.contains("STRCOMM=")){
				groption.set_STRZCO_Value(valueopt);
			}
			//CALLTYPE, TYCALL
			else if (option.contains("CALLTYPE=")){
				if (valueopt.equals("CALL")){
					groption.set_TYCALL_Value("C");
				}
				if (valueopt.equals("PATHSEND")){
					groption.set_TYCALL_Value("P");
				}
				if (valueopt.equals("LINK")){
					groption.set_TYCALL_Value("L");
				}
				if (valueopt.equals("CHNG")){
					groption.set_TYCALL_Value("H");
				}
				if (valueopt.equals("NTPR")){
					groption.set_TYCALL_Value("N");
				}		
			}
			//FORMAT, TYFORM
			else if (option.contains("FORMAT=")){
				if (valueopt.equals("INTERNAL")){
					groption.set_TYFORM_Value("I");
				}
				if (valueopt.equals("EXTENDED")){
					groption.set_TYFORM_Value("E");
				}		
			}
			//SCLUPDT, TYACC
			else if (option.contains("SCLUPDT=")){
				if (valueopt.equals("YES")){
					groption.set_TYACC_Value("Y");
				}
				if (valueopt.equals("NO")){
					groption.set_TYACC_Value("N");
				}		
			}
			//LGCOMM, LOCOME
			else if (option.contains("LGCOMM=")){
				// The parsed number is kept only when the raw value has exactly five characters.
				// For example "01000" stays as 1000, while "100" becomes "00000".
				groption.get_GRLOCOMX_Groupe_Value().set_LOCOME_Value(Integer.parseInt(valueopt));
				if (valueopt.trim().length() != 5){
					groption.get_GRLOCOMX_Groupe_Value().set_LOCOME_Value("00000");
				}						
			}
			//LGCOMZS, LCOMZX
			else if (option.contains("LGCOMZS=")){
				groption.set_LCOMZX_Value(valueopt);
			}
			//ACCESERR, NBERR
			else if (option.contains("ACCESERR=")){
				groption.get_GRNBERRX_Groupe_Value().set_NBERR_Value(Integer.parseInt(valueopt));
			}
			//CONNECT, CONNCT
			else if (option.contains("CONNECT=")){
				if (valueopt.equals("YES")){
					groption.set_CONNCT_Value("Y");
				}
				if (valueopt.equals("NO")){
					groption.set_CONNCT_Value("N");
				}		
			}
			//CALLSPG, TYSPGM
			else if (option.contains("CALLSPG=")){
				if (valueopt.equals("CALL")){
					groption.set_TYSPGM_Value("C");
				}
				if (valueopt.equals("LINK")){
					groption.set_TYSPGM_Value("L");
				}		
			}
			//NUVERS, GRSESSI
			else if (option.contains("NUVERS=")){
				groption.set_GRSESSI_Value(valueopt);
			}
			//LTHSCREEN, LECRANTIMEOUT
			else if (option.contains("LTHSCREEN=") || option.contains("TIMEOUT")){
				groption.set_LECRANTIMEOUT_Value(Integer.parseInt(valueopt));
			}
			//LTHENATT, LENGERWAIT1
			else if (option.contains("LTHENATT=") || option.contains("WAITINT1")) {
				groption.set_LENGERWAIT1_Value(Integer.parseInt(valueopt));
			}
			//LTHREPET, LTHPOSWAITIN
			else if (option.contains("LTHREPET=") || option.contains("WAITINT")) {
				groption.set_LTHPOSWAITIN_Value(Integer.parseInt(valueopt));
			}
			//TRAN, TPTRAN
			else if (option.contains("TRAN=")){
				if (valueopt.equals("YES")){
					groption.set_TPTRAN_Value("Y");
				}
				if (valueopt.equals("NO")){
					groption.set_TPTRAN_Value("N");
				}
			}
			//VECTPRES, VECPRS
			else if (option.contains("VECTPRES=")){
				if (valueopt.equals("YES")){
					groption.set_VECPRS_Value("Y");
					isvecpres = true;
				}
				if (valueopt.equals("NO")){
					groption.set_VECPRS_Value("N");
				}
			}
			//MONCOM, NOMEXV
			else if (option.contains("MONCOM=")){
				groption.set_NOMEXV_Value(valueopt);
			}
			//TYPECOMM, TYCOMM	
			else if (option.contains("TYPECOMM=") && (valueopt.equals("ECIEXT") || valueopt.equals("ECONOEXT") 
						|| valueopt.equals("IMSCPIC") || valueopt.equals("TUXEDOXA") 
						|| valueopt.equals("TUXEDONX") || valueopt.equals("CICSCPIC") || valueopt.equals("XCP2") || 
						valueopt.equals("MQSERIES") || valueopt.equals("SOCKET") || valueopt.equals("LOCAL") 
						|| valueopt.equals("NOCOM") || valueopt.equals("TCIS"))){
			   	groption.set_TYCOMM_Value(valueopt);
			}
			//CHANGE, TPCHNG
			else if (option.contains("CHANGE=")){
				if (valueopt.equals("YES")){
					groption.set_TPCHNG_Value("Y");
				}
				if (valueopt.equals("NO")){
					groption.set_TPCHNG_Value("N");
				}
			}
			//ERRLAB, ERRLAB
			else if (option.contains("ERRLAB=")){
				if (valueopt.equals("YES")){
					groption.set_ERRLAB_Value("1");
				}
				if (valueopt.equals("NO")){
					groption.set_ERRLAB_Value("0");
				}
			}
			//ERRSERV, ERRSRV
			else if (option.contains("ERRSERV=")){
				// ERRSRV and ERRSRW both start from the raw value. Only ERRSRV is then replaced by
				// the server's program external name, and only when the server is found and that
				// name is not blank.
				groption.set_ERRSRV_Value(valueopt);
				ey1o.set_ERRSRW_Value(valueopt);
				RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, valueopt.trim(), "pacserver" , ples);
				if (obj != null && obj instanceof PacServer) {
					PacServer ps = (PacServer) obj;
					getPacLinksEntitiesService().registerReference(obj);
					if (ps.getProgramExternalName().trim().length() > 0){
						groption.set_ERRSRV_Value(ps.getProgramExternalName());
					}
				}
			}
			//LOCALBUF, LBSEGM/LBCLAS
			else if (option.contains("LOCALBUF=")){
				// The value needs at least five characters, or substring throws
				// StringIndexOutOfBoundsException. The character at index 4 is skipped: "ABCD,XY"
				// gives LBSEGM "ABCD" and LBCLAS "XY".
				groption.set_LBSEGM_Value(valueopt.substring(0, 4));
				groption.set_LBCLAS_Value(valueopt.substring(5));
			}
			//BASE, TYBASE
			else if (option.contains("BASE=")){
				ey1o.set_TYBASE_Value(valueopt);
			}
			//BASELOC, LOCBAS
			else if (option.contains("BASELOC=")){
				if (valueopt.equals("LOCAL")){
					ey1o.set_LOCBAS_Value("1");
				}
				if (valueopt.equals("REMOTE")){
					ey1o.set_LOCBAS_Value("2");
				}
			}
			//ERRSRW, ERRSRW
			else if (option.contains("ERRSRW=")){
				ey1o.set_ERRSRW_Value(valueopt);
			}
			//INISER, INISEX
			else if (option.contains("INISER=")){
				ey1o.set_INISEX_Value(valueopt);
			}
			//INITSERV, INISEX/ CSIIDE
			else if (option.contains("INITSERV=")){
				ey1o.set_INISEX_Value(valueopt);
				ey1o.set_CSIIDE_Value(valueopt);
			}										
			//NULLMNGT, NULLMN
			else if ((option.contains("NULLMNGT=") && valueopt.equals("YES")) && isvecpres) {
				ey1o.set_NULLMN_Value("1");
			}										
			//CURSUFF, CURSUF
			else if (option.contains("CURSUFF=")){
				if (valueopt.equals("YES")){
					ey1o.set_CURSUF_Value("1");
				}
				if (valueopt.equals("NO")){
					ey1o.set_CURSUF_Value("0");
				}
			}
			//CSIIDE, CSIIDE
			else if (option.contains("CSIIDE=")){
				ey1o.set_CSIIDE_Value(valueopt);
			}
			else if (option.contains("BREAKDATE=YES")){
				ey1o.set_XBREAK_Value("1");
			}
		}
		return ey1o;
	}

  /**
   * Initialize the OPTION Control statement with default values.
   */
  protected void initOptionCS(EY1O.GROPTION groption, EY1O ey1o, String varia) {
    // Every field listed here is overwritten, so a caller's own values must be set after this
    // call. The blank strings match the widths used for each field: 8 spaces for names, 4 for
    // LBSEGM, 20 for LBCLAS.
    groption.set_NOMEXS_Value("        ");// cs option line
    groption.set_NOMEXT_Value("        ");// cs option line
    groption.set_NOMEXPPREFIX_Value("PACTABLE");// cs option line
    groption.set_CONTRV_Value("N");// cs option line
    groption.get_GRXNBERS_Groupe_Value().set_NBERRS_Value(1);// cs option line
    groption.set_STRZCO_Value("S");// cs option line
    groption.set_TYCALL_Value("L");// cs option line
    groption.set_TYFORM_Value("I");// cs option line
    groption.set_TYACC_Value("Y");// cs option line
    groption.get_GRLOCOMX_Groupe_Value().set_LOCOME_Value(0);// cs option line
    groption.set_LCOMZX_Value("32000");// cs option line
    groption.get_GRNBERRX_Groupe_Value().set_NBERR_Value(1);// cs option line
    groption.set_CONNCT_Value("Y");// cs option line
    groption.set_TYSPGM_Value("L");// cs option line
    groption.set_GRSESSI_Value("        ");
    groption.set_LECRANTIMEOUT_Value(6000);// cs option line
    groption.set_LENGERWAIT1_Value(2000);
    groption.set_LTHPOSWAITIN_Value(1000);
    groption.set_TPTRAN_Value("Y");// cs option line
    groption.set_VECPRS_Value("N");// cs option line
    groption.set_NOMEXV_Value("        ");// cs option line
    groption.set_TPCHNG_Value("N");// cs option line
    groption.set_TYCOMM_Value("        ");// cs option line
    groption.set_ERRLAB_Value("1");// cs option line
    groption.set_ERRSRV_Value("        ");// cs option line
    groption.set_LBSEGM_Value("    ");// cs option line
    groption.set_LBCLAS_Value("                    ");// cs option line
    ey1o.set_TYBASE_Value(" ");// cs option line
    ey1o.set_LOCBAS_Value("1");// cs option line
    ey1o.set_ERRSRW_Value("        ");// cs option line
    ey1o.set_INISEX_Value("        ");// cs option line
    ey1o.set_NULLMN_Value("0");// cs option line
    ey1o.set_CURSUF_Value("0");// cs option line
    ey1o.set_CSIIDE_Value("      ");// cs option line
    ey1o.set_XBREAK_Value(" ");// cs option line
  }

  /**
   * Replaces every non-overlapping occurrence, scanning left to right and resuming just after each
   * replaced match. For example, replace("aaa", "aa", "b") gives "ba", because the last "a" cannot
   * start a new match.
   */
  public static String replace(String originalText, String subStringToFind, String subStringToReplaceWith) {
    int s = 0;
    int e = 0;
    StringBuilder newText = new StringBuilder();
    while ((e = originalText.indexOf(subStringToFind, s)) >= 0) {
      newText.append(originalText.substring(s, e));
      newText.append(subStringToReplaceWith);
      s = e + subStringToFind.length();
    }
    newText.append(originalText.substring(s));
    return newText.toString();
  }

  /**
   * writes the line EY1L.
   * 
   * @param bb
   */
  private EY1L writeEY1L(PacBlockBase bb) {
    EY1L aEY1L = new EY1L();

    PacbaseSegment.GRCLEEY cle = aEY1L.get_GRCLEEY_Groupe_Value();
    cle.set_GRNUTIL_Value("0101");
    cle.set_G2_Value(scrOrSrv);
    cle.set_G1_Value("W");
    cle.set_COCA_Value("HP");
    aEY1L.get_GRPR1L_Groupe_Value().set_COBLOC_Value(bb.getName());
    aEY1L.get_GRPR1L_Groupe_Value().set_LIBLOC_Value(bb.getLabel());
    aEY1L.get_GRPR1L_Groupe_Value().set_NOMEXT_Value(bb.getExternalName());
    // GRTYBLOC takes the block type literal without its first character, and FABLOC takes only its
    // second character. A literal shorter than two characters throws
    // StringIndexOutOfBoundsException.
    aEY1L.get_GRPR1L_Groupe_Value().set_GRTYBLOC_Value(bb.getBlockType().getLiteral().substring(1));
    aEY1L.get_GRPR1L_Groupe_Value().set_NULIG_Value("000");
    aEY1L.get_GRPR1L_Groupe_Value().set_FABLOC_Value(bb.getBlockType().getLiteral().substring(1, 2));

    // A version made only of spaces is written as "0000".
    if (bb.getVersion().trim().length() > 0) {
      aEY1L.get_GRPR1L_Groupe_Value().set_GRNUVERB_Value(bb.getVersion());
    } else {
      aEY1L.get_GRPR1L_Groupe_Value().set_GRNUVERB_Value("0000");
    }
    return aEY1L;
  }

  /**
   * writes the line EY2L.
   * 
   * @param bb
   * @param dhLine
   * @return
   */
  private EY2L writeEY2L(PacBlockBase bb, PacDHLine dhLine) {
    EY2L aEY2L = new EY2L();
    PacbaseSegment.GRCLEEY cle = aEY2L.get_GRCLEEY_Groupe_Value();
    cle.set_GRNUTIL_Value("0101");
    cle.set_G2_Value(scrOrSrv);
    cle.set_G1_Value("W");
    cle.set_COCA_Value("HP");

    // The same counter value goes into the key (GB) and into NULIG. It is not padded, so 3 becomes
    // "3".
    cle.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(Integer.toString(pcbline));
    aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().get_GRIL2_Groupe_Value()
        .set_COBLOC_Value(bb.getName());
    aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().get_GRIL2_Groupe_Value()
        .set_NULIG_Value(Integer.toString(pcbline));

    aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().set_COPCB_Value(dhLine.getPsbOrPcb().getName());
    aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().set_NBCAZ_Value("00000");
    aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value()
        .set_FABLOC_Value(bb.getBlockType().getLiteral().substring(1, 2));

    // Incremented after use, so the first EY2L gets 0, the next 1, and so on. Nothing in this
    // class resets it, so numbering runs across every call on this instance.
    pcbline++;
    return aEY2L;
  }

  /**
   * Updates the key of line EY1H.
   * 
   * @param segment
   * @param screen
   */
  protected abstract void formatCleEY1H(EY1H segment, PacServer screen);

  protected abstract void formatCleEY127(PacbaseSegment segment);

  protected abstract void formatCleEY137(PacbaseSegment segment);

  protected abstract void formatCleEY12DialSrvCS(PacbaseSegment segment, PacCSLineSegmentCall dialLine);

  protected abstract void formatCleEY13DialSrvCS(PacbaseSegment segment, String name);

  protected abstract void formatCleEY12CS(PacbaseSegment segment, String name, String type);

  protected abstract void formatCleEY13CS(PacbaseSegment segment, String name, String data);

  protected abstract void formatCleEY12SrvCS_S(PacbaseSegment segment, PacCSLineLogicalViewCall clc);

  protected abstract void formatCleEY13SrvCS_S(PacbaseSegment segment, String text);

  /**
   * Prepares the E lines of the server.
   * 
   * @param scr
   */
  protected abstract void prepELineForServer(PacServer scr);

  protected abstract void formatCleEY1O(EY1O segment);

  protected abstract void formatCleEY4H(EY4H segment);

  /**
   * Updates the key of line EY1C for the given CS line.
   * 
   * @param segment
   * @param csLine PacAbstractCSLine
   */
  protected abstract void formatcleEY1C(EY1C segment, PacAbstractCSLine csLine);

  protected abstract void formatCleEY12CallSrv(PacbaseSegment segment, String callEy12Srv);

  protected abstract void formatCleEY13CallSrv(PacbaseSegment segment, String callEy13Srv);

  protected abstract void formatCleEY12SrvBuff(PacbaseSegment segment);

  protected abstract void formatCleEY13SrvBuff(PacbaseSegment segment);

  /**
   * Prepares the D lines of the element.
   * 
   * @param elt
   * @param ps
   */
  protected abstract void prepDLineForElt(DataElement elt, EY13 ps);

  /**
   * Takes the description of the R line of the element.
   * 
   * @param elt
   * @param ps
   */
  protected void prepDLineTypeRForElt(DataElement elt, EY13 ps) {
    // Cleared first so that a description found for an earlier element does not carry over when
    // this one has none.
    LIRUBCforDE = null;
    // True exactly when ps is non-null and its COFIM is "A*". In that case the description comes
    // from the segment's own GRCOLRUB content and the D lines are not read.
    if (!((ps == null) || (!ps.get_GRCOFIM3_Groupe_Value().get_COFIM_Value().equals("A*")))) {
      // to manage EY13.LIRUBC
      ps.set_LIRUBC_Value(ps.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value().getCompleteContentForSegment());
    } else {
      PacDataElement pdelt = null;
      if (elt instanceof DataElement) {
        // When several PacDataElement extensions exist, the last one wins.
        for (Iterator<RadicalEntityExtension> extensionsElt = elt.getExtensions().iterator(); extensionsElt
            .hasNext();) {
          Object objPDE = extensionsElt.next();
          if (objPDE instanceof PacDataElement) {
            pdelt = (PacDataElement) objPDE;
          }
        }

        Iterator<EObject> DLines = pdelt.getDLines().iterator();
        if (!DLines.equals(null)) {
          while (DLines.hasNext()) {
            Object objD = DLines.next();
            if (objD instanceof PacDLine) {
              PacDLine pPacDLine = (PacDLine) objD;
              // Each R line overwrites the previous value, so the last R line wins.
              if (!pPacDLine.getLineType().equals("R")) {
                continue;
              }
              if (ps != null) {
                ps.set_LIRUBC_Value(pPacDLine.getDescription());
              } else {
                LIRUBCforDE = pPacDLine.getDescription();
              }
            }
          }
        }
        // True when ps is non-null and LIRUBC is still blank. In that case CORUB is used as the
        // description.
        if (!((ps == null) || (ps.get_LIRUBC_Value().trim().length() >= 1))) {
          // to manage EY13.CODRUB we have to do that
          ps.set_LIRUBC_Value(ps.get_CORUB_Value());
        }
      }
    }

  }

  /**
   * Takes the picture from the E line of the element, or else of its parent element.
   * 
   * @param elt
   * @param ps
   */
  protected void prepDLineTypeEForElt(DataElement elt, EY13 ps) {
    PacDataElement pdelt = null;
    PacDataElementDescription pacded = null;
    boolean DLineTypeE = false;
    if (elt instanceof DataElement) {
      for (Iterator<RadicalEntityExtension> extensionsElt = elt.getExtensions().iterator(); extensionsElt
          .hasNext();) {
        Object objDE = extensionsElt.next();
        if (objDE instanceof PacDataElement) {
          pdelt = (PacDataElement) objDE;
        }
      } // la pdelt est le pac du DE
      // The last PacDataElement extension found is the one whose D lines are read.
      Iterator<EObject> DLines = pdelt.getDLines().iterator();
      if (!(DLines == null)) {
        while (DLines.hasNext()) {
          Object objD = DLines.next();
          if (objD instanceof PacDLine) {
            PacDLine pPacDLine = (PacDLine) objD;
            if (!pPacDLine.getLineType().equals("E")) {
              continue;
            }
            DLineTypeE = true;
            // Each E line overwrites the picture, so the last E line wins. ps must be non-null as
            // soon as an E line exists.
            ps.set_GRPICTU_Value(pPacDLine.getDescription());
            ps.set_TYDAT_Value("*");
          }
        }
      }
      // The parent element is only looked at when the element itself has no E line. Only one
      // parent level is searched.
      if (DLineTypeE) {
        return;
      }

      else {
        pacded = null;
        // The parent is taken from the last PacDataElementDescription extension of the element's
        // data description.
        for (Iterator extensions = elt.getDataDescription().getExtensions().iterator(); extensions.hasNext();) {
          Object objDED = extensions.next();
          if (objDED instanceof PacDataElementDescription) {
            pacded = (PacDataElementDescription) objDED;
          }
        }
        if (!(pacded.getParent() == null)) {
          DataElement parentDataElement = pacded.getParent();
          PacDataElement PParentDataElement = null;
          if (parentDataElement instanceof DataElement) {
            for (Iterator<RadicalEntityExtension> extensionsEltP = parentDataElement.getExtensions()
                .iterator(); extensionsEltP.hasNext();) {
              Object objPDE = extensionsEltP.next();
              if (objPDE instanceof PacDataElement) {
                PParentDataElement = (PacDataElement) objPDE;
              }
            } // la PParentDataElement est le pac du Parent Element
            if (!(PParentDataElement == null)) {
              Iterator<EObject> DLinesParent = PParentDataElement.getDLines().iterator();
              if (!(DLinesParent == null)) {
                while (DLinesParent.hasNext()) {
                  Object objDline = DLinesParent.next();
                  if (objDline instanceof PacDLine) {
                    PacDLine pPacDLine = (PacDLine) objDline;
                    if (!pPacDLine.getLineType().equals("E")) {
                      continue;
                    }
                    // As for the element, the last E line of the parent wins.
                    ps.set_GRPICTU_Value(pPacDLine.getDescription());
                    ps.set_TYDAT_Value("*");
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
   * Instantiates the WA lines from an EY2H segment.
   * 
   * @param generator
   * @param generationEntryPoint
   * @param dlCall
   * @param str2
   * @param fieldRep
   * @param variantGenerateBib
   */
  protected abstract void instantiateWA_H2_Lines(EY2H generator, String generationEntryPoint,
      PacCSLineDataElementCall dlCall, String str2, String fieldRep, String variantGenerateBib);

  /**
   * If lines were already generated for the identifier, their list is cleared and true is returned.
   * Otherwise screenLines is saved and replaced by a new list, and false is returned.
   * 
   * @param nameOfFile identifier of the generated lines
   */
  private boolean wLinesFromMacro_before(String nameOfFile) {
    // When the identifier is already known, its stored list is emptied and screenLines is left as
    // it is.
    if (wLinesIdentifierDone.containsKey(nameOfFile)) {
      wLinesIdentifierDone.get(nameOfFile).clear();
      return true;
    }
    // first call: save the current lines and collect the new ones apart
    screenLinesBeforeWLines = screenLines;
    // Only one saved list is kept, so before/after calls must be paired and not nested with
    // different identifiers.
    screenLines = new ArrayList<PacbaseSegment>();
    return false;
  }

  /**
   * Stores the lines generated for the identifier, or clears them if already stored, then restores
   * screenLines.
   * 
   * @param nameOfFile identifier of the generated lines
   */
  private void wLinesFromMacro_after(String nameOfFile) {
    if (wLinesIdentifierDone.containsKey(nameOfFile)) {
      wLinesIdentifierDone.get(nameOfFile).clear();
    } else {
      // The collected list itself is stored, not a copy. A later clear() on it therefore empties
      // what wLinesFromMacro_EndOfgeneration appends.
      wLinesIdentifierDone.put(nameOfFile, screenLines);
    }
    // restore the lines saved before
    screenLines = screenLinesBeforeWLines;
  }

  /**
   * Appends all the lines stored per identifier to screenLines.
   */
  public void wLinesFromMacro_EndOfgeneration() {
    // HashMap iteration order is unspecified, so the per-identifier blocks are appended in no
    // guaranteed order, though each block keeps its internal order. Calling this twice appends
    // everything twice.
    Iterator<ArrayList<PacbaseSegment>> itArray = wLinesIdentifierDone.values().iterator();
    while (itArray.hasNext()) {
      ArrayList<PacbaseSegment> list = itArray.next();
      screenLines.addAll(list);
    }
  }

  /**
   * Search variant in GenerationParameter
   * 
   * @param da
   */
  public char searchVariant(DataAggregate da) {
    char variant = 'X';
    PacLibrary lib = PacbaseModelService.getInstance().searchForGenerationParameter(da,
        generationEntryPoint.getProject());
    // The variant is the second character of the Cobol type name; a name "abc" gives 'b'. The name
    // must have at least two characters. The initial 'X' is always replaced here.
    variant = lib.getCobolType().getName().substring(1).charAt(0);
    return variant;
  }

  /**
   * Search variant in GenerationParameter
   * 
   * @param de
   */
  public char searchVariant(DataElement de) {
    char variant = 'X'; // Value defined in case we don't find GenerationParameter
    // 'X' stays only when there is no PacDataElement extension. When several exist, the last one
    // wins.
    for (Iterator extensions = de.getExtensions().iterator(); extensions.hasNext();) {
      Object extension = extensions.next();
      if (extension instanceof PacDataElement) {
        PacDataElement pde = (PacDataElement) extension;
        variant = pde.getGenerationParameter().getCobolType().getName().substring(1).charAt(0);
      }
    }
    return variant;
  }

  /**
   * Search variant in GenerationParameter
   * 
   * @param du
   * @return
   */
  public char searchVariant(DataUnit du) {
    char variant = 'X'; // Value defined in case we don't find GenerationParameter
    // 'X' stays only when there is no PacDataUnit extension. When several exist, the last one
    // wins.
    for (Iterator extensions = du.getExtensions().iterator(); extensions.hasNext();) {
      Object extension = extensions.next();
      if (extension instanceof PacDataUnit) {
        PacDataUnit pdu = (PacDataUnit) extension;
        variant = pdu.getGenerationParameter().getCobolType().getName().substring(1).charAt(0);
      }
    }
    return variant;
  }

  /**
   * Converts the delimiters of the text from those of the entity to the target ones.
   * 
   * @param name delimiter of the entity
   * @param value variant of the entity
   * @param fieldRep text to convert
   * 
   * @return the converted text
   */
  protected String convertDelimiter(String name, String value, String fieldRep) {
    // The text is passed first, then the entity delimiter and variant. The target values come from
    // delimGenerateBib and variantGenerateBib, which must be set before this call.
    return PacQuoteConverter.ConvertTextWithTargetDelimiter(fieldRep, name, value, delimGenerateBib, variantGenerateBib);
  }

  public List<PacbaseSegment> getDescriptionAggregateLines() {
    return descriptionAggregateLines;
  }
}
