/*
 * Turns one data aggregate and the entities it reaches into a list of fixed-width extract lines
 * held in extractLines. doSwitch registers each RadicalEntity with the links service, then
 * dispatches on the model package and classifier ID; only libraries and data aggregates produce
 * output. caseDataAggregate runs a SegmentCompositionPacbaseAndKernelVisitor. For each segment it
 * returns, it writes data unit, aggregate, EY13 and data element label or description lines, then
 * comment, text and sub-schema lines. The counters, table number and names are shared across the
 * format methods, so setNameOfProject must be called before visiting and getExtractLines read
 * afterwards.
 */
package com.ibm.pdp.pacbase.tablesegment.dataaggregate;

import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.GregorianCalendar;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaSubSystemDefinition;
import com.ibm.pdp.mdl.pacbase.PacTableLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacTextLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacTextSection;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.converter.PacTextConverter;
import com.ibm.pdp.mdl.pacbase.impl.PacGLineImpl;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.tablesegment.model.A801;
import com.ibm.pdp.pacbase.tablesegment.model.A812;
import com.ibm.pdp.pacbase.tablesegment.model.A820;
import com.ibm.pdp.pacbase.tablesegment.model.A82G;
import com.ibm.pdp.pacbase.tablesegment.model.A833;
import com.ibm.pdp.pacbase.tablesegment.model.DT80;
import com.ibm.pdp.pacbase.tablesegment.model.EY12;
import com.ibm.pdp.pacbase.tablesegment.model.NR00;
import com.ibm.pdp.pacbase.tablesegment.model.PacbaseSegment;
import com.ibm.pdp.trace.PTTraceManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Holds per-instance state across visits: the output list and several line counters. numberOfCorub
 * and nuligCommentDA are never reset in this class, so numbering continues across every aggregate
 * visited by the same instance.
 */
public class DT00PacbaseAndKernelVisitor {

  public static final String copyright =  "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
                                        +"5725-H03\n" //$NON-NLS-1$
                                        +"(C) Copyright Example Corp. 2015, 2018.   All rights reserved.\n" //$NON-NLS-1$
                                        +"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  /**
   * the Pacbase links and entities service
   */
  private PacbaseLinksEntitiesService             ples;

  /**
   * the entry point of the generation process 
  */
  private RadicalEntity                           generationEntryPoint;
  
  /**
   * Pacbase meta model package
   */
  protected static final PacbasePackage           modelPackagePB     = PacbasePackage.eINSTANCE;

  /**
   * Kernel model package
   */
  protected static final KernelPackage            modelPackageKernel = KernelPackage.eINSTANCE;

  /**
   * Every format method appends exactly one line here per call, so the list order is the order in
   * which the visit reached each line.
   */
  private ArrayList<String>                       extractLines       = new ArrayList<String>();

  /**
   * Only the first PacLibrary visited sets this; later libraries still get a library line but
   * leave this name unchanged.
   */
  private String                                  currentGenerateLibrary;
  
  /**
   * the current sign constant
   */
  public static final String                      SIGN         = "S";
  
  /**
   * Class number, 
   */
  public static final String                      CLASNUM      = "9";

  /**
   * Class not number, 
   */
  public static final String                      CLASNOTNUM   = "X";

  /**
   * Internal format, 
   */
  public static final String                      INTERNAL_FORMAT = "I";

  /**
   * Input format, 
   */
  public static final String                      INPUT_FORMAT = "E";
  
  /**
   * Output format, 
   */
  public static final String                      OUTPUT_FORMAT = "S";
  
  /**
   * the default variant
   */
  public static final char                      VARIANT         = 'X';
  
  
  /**
   * the current display usage value
   */
  public static final char                      DISPLAY_USAGE    = 'D';
  
  
  /**
   * the name of the current project
   */
  protected String                                 nameOfProject;

  /**
   * the name of the dataAggregate used to generate a DT00
   */
  private String                                 nameDataAggregate;
  
  /**
   * the number of the corub used to generate the column 26 in each NR00 encountered in the DT00
   */
  private int                                 numberOfCorub = 0; 
  
  /**
   * the table number of the Data Aggregate
   */
  private String tableNumber;

  /**
   * Table number right-padded with spaces and cut to exactly six characters, written as NUTAB in
   * every DT80 comment, text and description line; set in caseDataAggregate before any of those
   * lines is formatted.
   */
  private String tableNumber06;

  /**
   * Numbers the description lines of one data element; initLabelForDataElt resets it to 0 for each
   * element.
   */
  private int nuligDescDE = 0;

  /**
   * Shared by formatCommentDataAgg and formatTextLine, so comment and text lines form one
   * numbering sequence.
   */
  private int nuligCommentDA = 0;
  
  /**
   * CORUB of the most recent A833 segment, written as ENTITE in each description line formatted
   * afterwards.
   */
  private String nameDataElement;

  /**
   * Numbers sub-schema lines; reset to 0 at the start of each aggregate's SS-line pass.
   */
  private int nuligSs = 0;

  int WPR22NBLTC = 0;

  int WPR22LONTC = 0;

  int[] WPR22ADRC = new int[3];
  /**
   * 
   * @param ples the Pacbase links and entities service
   * @param generationEntryPoint the entry point of the generation
   */
  public DT00PacbaseAndKernelVisitor(PacbaseLinksEntitiesService  ples,
                     DataAggregate generationEntryPoint) {
    this.ples = ples;
    // The entry point is passed to every SearchRadicalEntityDuringGeneration lookup in this class.
    this.generationEntryPoint = generationEntryPoint;
  }

  /**
   * Uses the object's own EClass, so dispatch follows its runtime metaclass.
   */
  public void doSwitch(EObject theEObject) {
    doSwitch(theEObject.eClass(), theEObject);
  }

  /**
   * Registration happens before dispatch, so every RadicalEntity reaching this method is recorded
   * even when no case handles its class.
   */
  protected void doSwitch(EClass theEClass, EObject theEObject) {
    if (theEObject instanceof RadicalEntity) {
      getPacLinksEntitiesService().registerReference((RadicalEntity) theEObject);
    }
    
    // The metaclass's container is compared by identity with the two package singletons; classes
    // from any other package are ignored without a trace.
    if (theEClass.eContainer() == modelPackagePB) {
      doSwitchPB(theEClass.getClassifierID(), theEObject);
    } else if (theEClass.eContainer() == modelPackageKernel) {      
      doSwitchKernel(theEClass.getClassifierID(), theEObject);
    }
  }

  /**
   * Maps classifier IDs of the Pacbase package to handlers by casting; an ID paired with the wrong
   * runtime class would throw ClassCastException. Of these handlers, only the library case writes
   * a line.
   */
  protected void doSwitchPB(int classifierID, EObject theEObject) {
    PacDataCall pacbaseObject;
    PacDataCallMore pacbaseObjectMore; 

    switch (classifierID) {
    case 59: {
      pacbaseObject = (PacDataCall) theEObject;
      casePacDataCall(pacbaseObject);
      break;
     }

     // Both IDs are handled as PacDataCallMore.
     case 3:
     case 61: {
       pacbaseObjectMore = (PacDataCallMore) theEObject;
       casePacDataCallMore(pacbaseObjectMore);
       break;
      }  

     case 12: {
       PacGLineImpl pacbaseObjectGLine;
       pacbaseObjectGLine = (PacGLineImpl) theEObject;
       casePacGLineImpl(pacbaseObjectGLine);
       break;
      }
     
     case 31: {
      PacLibrary pacbaseObjectPacLibr;
      pacbaseObjectPacLibr = (PacLibrary) theEObject;
      casePacLibrary(pacbaseObjectPacLibr);
      break;
      } 
     
     // Unhandled classes are only traced, with their class name and the current time, when the
     // engine trace level is above 0; nothing is thrown.
     default: {
        PTTraceManager traceManager = PTTraceManager.getInstance();
        int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
        if (engineTraceLevel > 0) {
          String message = "Pacbase case not defined: " //$NON-NLS-1$
                                +theEObject.getClass().toString() + " " //$NON-NLS-1$
                                +new Date();
          traceManager.trace(DT00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message); //$NON-NLS-1$
        }
      }   
    }
  }
  
  /**
   * Kernel counterpart of doSwitchPB; ID 45, the data aggregate, is the branch that builds most of
   * the extract.
   */
  protected void doSwitchKernel(int classifierID, EObject theEObject) {
    DataAggregate kernelObject;

    switch (classifierID) {    
    case 45: {
      kernelObject = (DataAggregate) theEObject;
      caseDataAggregate(kernelObject);
      break;
     }
      
     case 18: {
      DataAggregateDescription kernelObjectAD;
      kernelObjectAD = (DataAggregateDescription) theEObject;
      caseDataAggregateDescription(kernelObjectAD);
      break;
       }
      
      case 37: {
        DataCall kernelObjectDC;
        kernelObjectDC = (DataCall) theEObject;
        caseDataCall(kernelObjectDC);
        break;
       }
     
     case 44: {
      DataElement kernelObjectDE;
      kernelObjectDE = (DataElement) theEObject;
      caseDataElement(kernelObjectDE);
      break;
     }
     
     case 33: {
      DataElementDescription kernelObjectDED;
      kernelObjectDED = (DataElementDescription) theEObject;
      caseDataElementDescription(kernelObjectDED);
      break;
       }
     // This ID is accepted silently, so it produces neither output nor a trace message.
     case 43: {
        break;
         }
      
     // Same trace-only fallback as in doSwitchPB.
     default: {
        PTTraceManager traceManager = PTTraceManager.getInstance();
        int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
        if (engineTraceLevel > 0) {
          String message = "Kernel case not defined: " //$NON-NLS-1$
                                +theEObject.getClass().toString() + " " //$NON-NLS-1$
                                +new Date();
          traceManager.trace(DT00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message); //$NON-NLS-1$
        }
      }   
    }
  }


  private PacbaseLinksEntitiesService getPacLinksEntitiesService() {
    return this.ples;
  }
  
  /**
   * Records the first library name and then always formats a library line, so visiting two
   * libraries appends two A801 lines.
   */
  private void casePacLibrary(PacLibrary aPacLibrary) {

    if (this.currentGenerateLibrary == null) {
      this.currentGenerateLibrary = aPacLibrary.getName();
    }
    
      // Format library line here
      formatLibraryLine(aPacLibrary);
      
    }   

  
  /**
   * Whatever kind of entity the definition is, it is sent back through doSwitch; the description
   * is visited only when there is no definition. With neither, nothing happens.
   */
  public void caseDataCall(DataCall kDataCall){
  
  if (kDataCall.getDataDefinition()!=null){
    if (kDataCall.getDataDefinition() instanceof DataElement){
      doSwitch(kDataCall.getDataDefinition());
      }
    else {
      doSwitch(kDataCall.getDataDefinition());
          }
      }
  else if (kDataCall.getDataDescription() !=null){
      doSwitch(kDataCall.getDataDescription());
      }
  }

  /**
   * Main output path: builds the segment lines, then, for each EY12 and A833 segment, writes
   * definition lines, then GE comment and text lines, then SS lines, all in that order.
   */
  public void caseDataAggregate(DataAggregate kDataAggregate) {

    //For each dataAggregate, searching extensions
    Iterator<RadicalEntityExtension> extensionsDA;
    //creating the object PacDataAggregate
    PacDataAggregate pacdag = null;
    
    // Stored because formatDefinitionDataUnit takes its first two characters and formatSsLines
    // writes it in every SS line.
    this.nameDataAggregate = kDataAggregate.getName();
    
    // treatment of segments/data aggregates
    SegmentCompositionPacbaseAndKernelVisitor seThisVisitor = 
                                              new SegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService(),kDataAggregate);
    // searchVariant looks up the library in nameOfProject, so setNameOfProject must be called
    // before a data aggregate is visited.
    seThisVisitor.setVariant(this.searchVariant(kDataAggregate));
    // The aggregate name doubles as the segment code for the segment visitor.
    seThisVisitor.setSegmentCode(kDataAggregate.getName());
    
    if(kDataAggregate != null){
            
      // Extensions that are not PacDataAggregate fail the cast and are skipped by the empty catch,
      // so pacdag ends as the last extension that casts.
      for(extensionsDA = (kDataAggregate).getExtensions().iterator(); extensionsDA.hasNext();){
        try{
          pacdag = (PacDataAggregate)extensionsDA.next();
          }
        catch(Exception e){
          }
        }
      
      //getting table number of data aggregate
      this.tableNumber = pacdag.getTableAttributes().getTableNumber();
      // Padding then cutting gives a fixed width: "T1" becomes "T1" plus four spaces, and
      // "ABCDEFGH" becomes "ABCDEF".
      String betweenNumberAndSegmentCode = "      ";
      tableNumber06 = tableNumber + betweenNumberAndSegmentCode;
      this.tableNumber06 = tableNumber06.substring(0,6);
      
      //getting variant of  the model
      RadicalEntity objRA;
      DataUnit du;
      PacLibrary lib;
      PacDataUnit pdu;
      
      // The data unit code is the first two characters of the aggregate name, e.g. "CL10" gives
      // "CL"; a shorter name throws StringIndexOutOfBoundsException.
      String nameOfDataUnit = (kDataAggregate).getName().substring(0, 2);
 
      objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,
            nameOfDataUnit,
            "dataunit", //$NON-NLS-1$
            ples);
      du = null;
      lib = null;
      pdu = null;

        // Segment processing runs only when a DataUnit is found; otherwise no definition or EY13
        // lines are written, but comments, texts and SS lines still are.
        if(objRA != null &&
            objRA instanceof DataUnit){
          du = (DataUnit)objRA;
          
          // Each extension overwrites lib, so the generation parameter of the last PacDataUnit
          // extension is used.
          Iterator<?> ext = du.getExtensions().iterator();
          while(ext.hasNext()){
          pdu  = (PacDataUnit) ext.next();
          lib = pdu.getGenerationParameter();
             }
          

          // The variant is the COBOL type literal without its first character, later written into
          // each A833 segment.
          String variantForBibPda = lib.getCobolType().getLiteral().substring(1);

          //processing
          seThisVisitor.doSwitch(kDataAggregate);
          
          //for each segment of the Data Aggregate, calling the right format
          for(Iterator<PacbaseSegment> it = seThisVisitor.getSegmentCompositionLines().iterator() ; it.hasNext();){
            PacbaseSegment ps = it.next();
         
            
            // An EY12 segment yields two lines in fixed order: data unit definition first, then
            // aggregate definition.
            if (ps instanceof EY12) {
                formatDefinitionDataUnit(kDataAggregate);
                formatDefinitionDataAggregate(kDataAggregate,pacdag);
              }
            
            else if (ps instanceof A833){

              ((A833)ps).set_VARIA_Value(variantForBibPda);
              // formatEY13 increments numberOfCorub, so the label and description lines written
              // for this element below carry the same number.
              formatEY13(ps);
              
              //Getting nameDataElement and newCorub 
              nameDataElement = ((A833)ps).get_GRPR13_Groupe_Value().get_GRI13_Groupe_Value().
                  get_CORUB_Value();
              
              // Same value as nameDataElement; used as the key for the data element lookup.
              String newCorub = ((A833)ps).get_GRPR13_Groupe_Value().get_GRI13_Groupe_Value().
                  get_CORUB_Value();
              
              RadicalEntity objNewDE = null;
              
              objNewDE = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,
                  newCorub,
                      "dataelement", //$NON-NLS-1$
                      ples);
              // Label and description lines are written only when the CORUB resolves to a
              // DataElement.
              if(objNewDE instanceof DataElement){
                DataElement kDataElement = (DataElement)objNewDE;
                
                initLabelForDataElt(kDataElement);
                
              }           

              }
                 
            }
       }
      
      //Treatment of comments/texts and annexes
      if (!pacdag.getGELines().isEmpty()){
        // GE lines are handled in model order: type C gives one comment line, type T gives the
        // lines of the linked text, and other types are ignored.
        Iterator<EObject> geLines = pacdag.getGELines().iterator();
      
        // parse Comments
        if (geLines != null)
        { 
          while(geLines.hasNext()) 
          {
            PacGLine geLine = (PacGLine)geLines.next(); 
            // String.valueOf turns the line type into text so it can be compared with the
            // one-letter codes.
            if (String.valueOf(geLine.getLineType()).equals("C")){
              formatCommentDataAgg(geLine);
            }
              
            if (String.valueOf(geLine.getLineType()).equals("T")){
              treatmentTextDataAgg(geLine);
            }
          }
        }
      }
                
      //Data aggregate SS Lines
      if (!pacdag.getSsLines().isEmpty()){
        Iterator<EObject> SsLines = pacdag.getSsLines().iterator();     
        // Reset so each aggregate's SS lines are numbered from 1.
        this.nuligSs = 0;
        
        if (SsLines != null)
        { 
          while(SsLines.hasNext()) 
          {
            PacSubSchemaSubSystemDefinition ssLine = (PacSubSchemaSubSystemDefinition)SsLines.next(); 
            // Only table line types S and Y produce SS lines; others are skipped.
            if ((ssLine.getTableLineType().equals(PacTableLineTypeValues._S_LITERAL)) 
                 || (ssLine.getTableLineType().equals(PacTableLineTypeValues._Y_LITERAL))){              
              
              formatSsLines(ssLine);
            }
          }
        }
      }
      
    }
  }
    /**
     * Visiting an aggregate description writes nothing.
     */
    public void caseDataAggregateDescription(DataAggregateDescription kDataAggregateDescription) {
    }
    
    /**
     * Visiting a data element description writes nothing.
     */
    public void caseDataElementDescription(DataElementDescription kDataElementDescription) {
      
    }
    
    /**
     * Visiting a PacDataCall writes nothing.
     */
    public void casePacDataCall(PacDataCall pPacDataCall) {
    }
    
    /**
     * Visiting a PacDataCallMore writes nothing.
     */
    public void casePacDataCallMore(PacDataCallMore pPacDataCallMore) {
    }
    
    /**
     * Visiting a GLine directly writes nothing; GE lines are written only through
     * caseDataAggregate.
     */
    public void casePacGLineImpl(PacGLineImpl pPacGLineMore) {   
    }
    
  /**
   * Visiting a data element directly writes nothing; element lines come from initLabelForDataElt.
   */
  public void caseDataElement(DataElement kDataElement) {
    }
 
/**
 * Builds one A801 library line behind a 26-character NR00 prefix; the body mixes library
 * attributes with fixed values and the current date.
 */
public void formatLibraryLine(PacLibrary aPacLibrary) {
   
    NR00 prefixLine = new NR00();
    prefixLine.set_GRNULI8_Value("000"); //$NON-NLS-1$
    prefixLine.set_COSNM_Value(CLASNOTNUM);

    prefixLine.get_GRDT00_Groupe_Value().get_GRCLEDT_Groupe_Value().get_GRCLEDTP_Groupe_Value().
        get_GRRANR_Groupe_Value().set_RANRU_Value("00");
    
    A801 libraryLine = new A801();
    A801.GRKY01.GRPR01.GRNOBIB7 ky01NOBIB7 = libraryLine.
        get_GRKY01_Groupe_Value().get_GRPR01_Groupe_Value().get_GRNOBIB7_Groupe_Value();
    
    ky01NOBIB7.set_APPLI_Value(aPacLibrary.getName());
    ky01NOBIB7.set_LIBIB_Value(aPacLibrary.getLabel());
    ky01NOBIB7.set_INVDA_Value(" ");
    // Enum names and literals in this method drop their first character before being written.
    ky01NOBIB7.set_CARVE_Value(aPacLibrary.getCobolType().getName().substring(1));
    ky01NOBIB7.set_OPTET_Value("*");
    ky01NOBIB7.set_OPTET_Value(" ");
    ky01NOBIB7.set_NLPAG_Value("60");
    ky01NOBIB7.set_SUPSA_Value("O");
    ky01NOBIB7.set_SUPCO_Value("O");
    ky01NOBIB7.set_R7_Value("N");
    ky01NOBIB7.set_OPAVP_Value(" ");
    ky01NOBIB7.set_OPAPR_Value(" ");
    ky01NOBIB7.set_LANGA_Value(String.valueOf(aPacLibrary.getGeneratedLanguage()).substring(1));
    ky01NOBIB7.set_VARIA_Value(String.valueOf(aPacLibrary.getCobolType().getName().substring(1)));
    ky01NOBIB7.set_TYPRO_Value("P");
    ky01NOBIB7.set_APPLIC_Value(aPacLibrary.getName());
    ky01NOBIB7.set_R8_Value("N");
    ky01NOBIB7.set_NIVEAU_Value("3");
    ky01NOBIB7.set_ETABI_Value("1");
    ky01NOBIB7.set_BIPOR_Value("A0A1");
    ky01NOBIB7.set_CVEXT_Value("1");
    ky01NOBIB7.set_QUOTE_Value(String.valueOf(aPacLibrary.getAlphanumericDelimiter()));
    ky01NOBIB7.set_FORDA_Value(String.valueOf(aPacLibrary.getGeneratedDateFormat()).substring(1));
    ky01NOBIB7.set_DECPO_Value(String.valueOf(aPacLibrary.getDecimalPointDelimiter()));
    ky01NOBIB7.set_VARIB_Value(String.valueOf(aPacLibrary.getMapType()).substring(1));
    ky01NOBIB7.set_COFOR_Value(" ");
    ky01NOBIB7.set_SECUR_Value(" ");
    ky01NOBIB7.set_CARHO_Value(" ");
    ky01NOBIB7.set_FILLER0_Value(" ");
    ky01NOBIB7.set_DACTYR_Value("N");
    ky01NOBIB7.set_DACTYV_Value(String.valueOf(aPacLibrary.getCenturyReferenceYear()));
     
    // Each date part is left-padded with zeros and its last digits are kept. Day 5 gives "005",
    // then "05". Calendar.MONTH is zero-based, so +1 is needed: index 2 gives "03".
    String day = "00" + String.valueOf(GregorianCalendar.getInstance().get(Calendar.DAY_OF_MONTH));
    String month = "00"+String.valueOf(GregorianCalendar.getInstance().get(Calendar.MONTH) + 1);
    String year = "0000"+String.valueOf(GregorianCalendar.getInstance().get(Calendar.YEAR));
    String todayDate = day.substring(day.length() - 2)+"/"
                             +month.substring(month.length() - 2)+"/"
                             +year.substring(year.length() - 4);
    
    A801.GRKY01.GRSESSI ky01SESSI = libraryLine.get_GRKY01_Groupe_Value().get_GRSESSI_Groupe_Value();
    ky01SESSI.set_NUSES_Value("9999");
    ky01SESSI.set_NSVER_Value("000");
    ky01SESSI.set_ETSES_Value(" ");

    PacGeneratedSkeletonLanguageValues generationLang = aPacLibrary.getSkeletonLanguage();
    
    // E is written only for the English skeleton language; every other value gives F.
    libraryLine.get_GRKY01_Groupe_Value().set_XLANG_Value(generationLang==(PacGeneratedSkeletonLanguageValues._EN_LITERAL)?"E":"F");
    libraryLine.get_GRKY01_Groupe_Value().set_CODUTI_Value("ADMIN   ");
    libraryLine.get_GRKY01_Groupe_Value().set_DATEC_Value(todayDate);
    libraryLine.get_GRKY01_Groupe_Value().set_PASUTI_Value("ADMIN   ");
    libraryLine.get_GRKY01_Groupe_Value().set_CTRAN_Value("BVAP");
    // When this system property is set, DATEC is replaced by a fixed text and XLANG forced to E,
    // so the line does not depend on the current date or library language.
    if (System.getProperty("pactableGeneration.W1.junit.process")!= null){ //$NON-NLS-1$
      libraryLine.get_GRKY01_Groupe_Value().set_DATEC_Value("JUNIT ");
      libraryLine.get_GRKY01_Groupe_Value().set_XLANG_Value("E");
       }

    // Only the first 26 characters of the NR00 content are kept as prefix; the segment body
    // follows directly.
    this.extractLines.add(prefixLine.getCompleteContentForSegment().substring(0,26).concat(libraryLine.getCompleteContentForSegment()));
      } 
    
/**
 * Writes an A833 segment as an EY13 line; the cast means it must only receive A833 segments.
 */
protected void formatEY13(PacbaseSegment ps) {
    
    NR00 prefixLine = new NR00();
    prefixLine.set_GRNULI8_Value("000"); //$NON-NLS-1$
    prefixLine.set_COSNM_Value("3"); //$NON-NLS-1$

    prefixLine.get_GRDT00_Groupe_Value().get_GRCLEDT_Groupe_Value().get_GRCLEDTP_Groupe_Value().
        get_GRRANR_Groupe_Value().set_RANRU_Value("00");

    
    // Pre-increment, so the first element gets 1. The number is padded to three digits: 7 gives
    // "0007" and then "007". From 1000 only the last three digits remain, so 1000 gives "000".
    String nbCorubValue = String.valueOf(++this.numberOfCorub);
    String nbCorubDigit = ("000" + nbCorubValue).substring(("000" + nbCorubValue).length() - 3);
    prefixLine.get_GRDT00_Groupe_Value().get_GRCLEDT_Groupe_Value().get_GRNULDTX_Groupe_Value().
        set_NULDT_Value(nbCorubDigit);
    
    String ey13Content = ((A833)ps).getCompleteContentForSegment();
    this.extractLines.add(prefixLine.getCompleteContentForSegment().substring(0,26).concat(ey13Content));
  }
  
/**
 * Writes one A820 line for the data unit named by the first two characters of the aggregate name.
 * The line is written even if the lookup fails, and then carries only that code.
 */
public void formatDefinitionDataUnit(DataAggregate kDataAggregate) {
    
    //Create NR00 prefix
    NR00 prefixLine = new NR00();
    prefixLine.set_GRNULI8_Value("000");
    prefixLine.set_COSNM_Value("A");
    prefixLine.get_GRDT00_Groupe_Value().get_GRCLEDT_Groupe_Value().get_GRCLEDTP_Groupe_Value().
        get_GRRANR_Groupe_Value().set_RANRU_Value("00");

    //creating the object A820
    A820 definitionForSD = new A820();
      
    definitionForSD.get_GRPR20_Groupe_Value().set_COFIC_Value(this.nameDataAggregate.substring(0, 2));
    
    RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, 
        this.nameDataAggregate.substring(0,  2),
        "dataUnit", //$NON-NLS-1$
        ples);

      if (obj instanceof DataUnit) {
        DataUnit du = (DataUnit)obj;
        
        definitionForSD.get_GRPR20_Groupe_Value().set_LIFIC_Value(du.getLabel());
        
        //Searching extensions DataUnits
        Iterator<RadicalEntityExtension> extensionsDU;   
        PacDataUnit pacdu = null;
        
        // Each PacDataUnit extension overwrites comments and NATEC, so the last one wins; an
        // extension that fails the cast or throws while being read is skipped.
        for(extensionsDU = (du).getExtensions().iterator(); extensionsDU.hasNext();){
          try{
          pacdu = (PacDataUnit)extensionsDU.next();
  
          definitionForSD.get_GRPR20_Groupe_Value().get_GRCARTEA_Groupe_Value().
            set_FICOM_Value(pacdu.getComments());
        
          // NATEC is the data structure type literal without its first character.
          String natec = pacdu.getDataStructureType().getLiteral().substring(1);
        
          definitionForSD.get_GRPR20_Groupe_Value().get_GRCARTEA_Groupe_Value().
            set_NATEC_Value(natec);
          }
          catch(Exception e){
            }
          }
          
        }
   
    this.extractLines.add(prefixLine.getCompleteContentForSegment().substring(0, 26).concat(definitionForSD.getCompleteContentForSegment()));
    
    }

/**
 * Writes one A812 line describing the aggregate: table number, action and update codes, presence
 * checks, table size, occurrences and label.
 */
public void formatDefinitionDataAggregate(DataAggregate kDataAggregate,PacDataAggregate pacdag) {
    
    //Create NR00 prefix
    NR00 prefixLine = new NR00();
    prefixLine.set_GRNULI8_Value("000");
    prefixLine.set_COSNM_Value("2");
    prefixLine.get_GRDT00_Groupe_Value().get_GRCLEDT_Groupe_Value().get_GRCLEDTP_Groupe_Value().
        get_GRRANR_Groupe_Value().set_RANRU_Value("00");
  
    // creating the object A812
    A812 definitionForDA = new A812();

    definitionForDA.get_GRPR12_Groupe_Value().set_GRNOMSEG_Value(kDataAggregate.getName());
    
    if (pacdag.getTableAttributes() != null){
      // These locals shadow the fields of the same name, so the fields set in caseDataAggregate
      // are left unchanged; padding works as there.
      String tableNumber = pacdag.getTableAttributes().getTableNumber();
      String betweenNumberAndSegmentCode = "      ";
      String tableNumber06 = tableNumber + betweenNumberAndSegmentCode;
      tableNumber06 = tableNumber06.substring(0,6);
    
      definitionForDA.get_GRPR12_Groupe_Value().get_GRLOLIB2_Groupe_Value().
          set_VALST_Value(tableNumber06);
    }
    
    definitionForDA.get_GRPR12_Groupe_Value().get_GRLOLIB2_Groupe_Value().
        set_COMOU_Value(pacdag.getActionCode());
     
    A812.GRPR12.GRLOLIB2.GRVALMO GRVALMO1 = definitionForDA.
        get_GRPR12_Groupe_Value().get_GRLOLIB2_Groupe_Value().get_GRVALMO_Groupe_Value();
    // Blank codes leave their field unset; a non-blank code is wrapped in single quotes, e.g. C
    // becomes 'C'.
    if (pacdag.getCreationCode().trim().length()>0){
      GRVALMO1.set_VALMO1_Value(("'").concat(pacdag.getCreationCode()).concat("'"));
      }
    if (pacdag.getModificationCode().trim().length()>0){
      GRVALMO1.set_VALMO2_Value(("'").concat(pacdag.getModificationCode()).concat("'"));
      }
    if (pacdag.getDeletionCode().trim().length()>0){
      GRVALMO1.set_VALMO3_Value(("'").concat(pacdag.getDeletionCode()).concat("'"));
      }
    
    if (pacdag.getInType4Code().trim().length()>0){
      GRVALMO1.set_VALMO4_Value(("'").concat(pacdag.getInType4Code()).concat("'"));
      }
    if (pacdag.getInType5Code().trim().length()>0){
      GRVALMO1.set_VALMO5_Value(("'").concat(pacdag.getInType5Code()).concat("'"));
      }
    if (pacdag.getInType6Code().trim().length()>0){
      GRVALMO1.set_VALMO6_Value(("'").concat(pacdag.getInType6Code()).concat("'"));
      }

    A812.GRPR12.GRLOLIB2.GRSTECO GRSTECO1 = definitionForDA.get_GRPR12_Groupe_Value().get_GRLOLIB2_Groupe_Value().
        get_GRSTECO_Groupe_Value();
    
    // Each presence check is written as its enum name without the first character.
    if (pacdag.getPresenceCheck() != null){
      GRSTECO1.set_STECO1_Value(pacdag.getPresenceCheck().getInCreation().getName().substring(1));
      GRSTECO1.set_STECO2_Value(pacdag.getPresenceCheck().getInModification().getName().substring(1));
      GRSTECO1.set_STECO3_Value(pacdag.getPresenceCheck().getInDeletion().getName().substring(1));
    
      GRSTECO1.set_STECO4_Value(pacdag.getPresenceCheck().getInType4().getName().substring(1));
      GRSTECO1.set_STECO5_Value(pacdag.getPresenceCheck().getInType5().getName().substring(1));
      GRSTECO1.set_STECO6_Value(pacdag.getPresenceCheck().getInType6().getName().substring(1));
      }
    
    // Table size is zero-padded to four digits: 25 gives "0025". Above 9999, only the last four
    // digits remain. A size of 0 or less gives "0000".
    if (pacdag.getTableSize()>0){
      String tableSizeValue = String.valueOf(pacdag.getTableSize());
      String tableSizeDigit = ("0000" + tableSizeValue).substring(("0000" + tableSizeValue).length() - 4);
      definitionForDA.get_GRPR12_Groupe_Value().get_GRLOLIB2_Groupe_Value().
        set_NBENR_Value(tableSizeDigit);
      }
    else {
      definitionForDA.get_GRPR12_Groupe_Value().get_GRLOLIB2_Groupe_Value().
      set_NBENR_Value("0000");
    }
    
    
    // A positive count keeps the last nine digits of ten zeros plus the number: 150 gives
    // "000000150".
    if (pacdag.getOccurencesNumber()>0){
      String occNumber = String.valueOf(pacdag.getOccurencesNumber());
      String occurenceNumber = ("0000000000" + occNumber).substring(("0000000000" + occNumber).length() - 9);
      definitionForDA.get_GRPR12_Groupe_Value().get_GRLOLIB2_Groupe_Value().
        set_NBOCC_Value(occurenceNumber);
      }
    else
      definitionForDA.get_GRPR12_Groupe_Value().get_GRLOLIB2_Groupe_Value().
      set_NBOCC_Value("0000000000");
    
    definitionForDA.get_GRPR12_Groupe_Value().get_GRLOLIB2_Groupe_Value().
        set_GRLIBSEG_Value(kDataAggregate.getLabel());
    
    this.extractLines.add(prefixLine.getCompleteContentForSegment().substring(0,26).concat(definitionForDA.getCompleteContentForSegment()));
    
    }

/**
 * Writes the label lines (types L and C) and description lines (type blank) of one data element.
 * It falls back to the parent element for a label type the element itself lacks.
 */
private void initLabelForDataElt(DataElement kDataElement) {

  DT80 labelForDataElement = new DT80();
  
  //get DataElement extensions
  PacDataElement pdelt = null;
  PacDataElementDescription pacded = null;
  Iterator<RadicalEntityExtension> extensionsElt;
  Iterator<EObject> DLines;
  PacDLine pPacDLine;
  String aliasDE;
  String lirub = "";    
  String delim = null; 
  boolean lirubCFound = false;
  boolean lirubLFound = false;
  // Reset so each element's description lines are numbered from 1.
  nuligDescDE = 0;    
  
  if(kDataElement instanceof DataElement){
  
    // Extensions that fail the cast are skipped, so the last PacDataElement extension is used.
    for(extensionsElt = (kDataElement).getExtensions().iterator(); extensionsElt.hasNext();){
      try{
        pdelt = (PacDataElement)extensionsElt.next();
      }
      catch(Exception e){
      }
    }
    // Likewise keeps the last PacDataElementDescription, which supplies the parent for the
    // fallback search.
    Iterator<DataDescriptionExtension> extensions = kDataElement.getDataDescription().getExtensions().iterator();
    while(extensions.hasNext()){
    try{
    pacded = (PacDataElementDescription)extensions.next();
    }
    catch(Exception e){
    }
    }
    
    //for each data element, parse the DLines : check if there is a description. If no, take parent's description
    DLines = pdelt.getDLines().iterator();
    
    aliasDE = pdelt.getAlias();
    
    //we look in the first level
      if (DLines!= null){
        while(DLines.hasNext()) 
        {
          pPacDLine = (PacDLine)DLines.next();
          
          // The same DT80 object is reused for L and C lines; each match overwrites alias, label
          // and allowed values before that line is written.
          if ((pPacDLine.getLineType().equals("L")) || (pPacDLine.getLineType().equals("C"))){ 
                     
            labelForDataElement.set_ENTITE_Value(aliasDE);
            lirub = pPacDLine.getDescription();
            delim = pPacDLine.getAllowedValues().trim();
            labelForDataElement.set_SYNGR_Value(lirub);
            labelForDataElement.set_VALRU_Value(delim);
            if (pPacDLine.getLineType().equals("L"))
                lirubLFound = true;
            else 
              lirubCFound = true;
          
          // One label line is written per matching D line, so repeated L or C lines each produce a
          // line.
          formatLine3L3C(labelForDataElement,pPacDLine.getLineType());

            }
          
          // Lines whose type is a single blank are written as description lines numbered by
          // nuligDescDE.
          if ((pPacDLine.getLineType().equals(" "))) {
            formatDescriptionDE(pPacDLine);
          }
          }
        }

    //if we are not satisfied, we look in the parent
    if (!((lirubCFound)&&(lirubLFound))){ 
      searchForMotherDataElement(pacded, kDataElement, aliasDE, lirubLFound, lirubCFound);
      }
    }
  }

/**
 * Writes one label line: COSDT is L for type L and C for any other type, with the current
 * numberOfCorub (not incremented) as a three-digit NULDT, e.g. 7 gives "007".
 */
public void formatLine3L3C(DT80 labelForDataElement,String lineType) {
  
    NR00 prefixLine = new NR00();
    prefixLine.set_GRNULI8_Value("000"); //$NON-NLS-1$
    prefixLine.set_COSNM_Value("3"); //$NON-NLS-1$
    
    if (lineType.equals("L"))
      prefixLine.get_GRDT00_Groupe_Value().get_GRCLEDT_Groupe_Value().get_GRCLEDTP_Groupe_Value().
          set_COSDT_Value("L");
    else 
        prefixLine.get_GRDT00_Groupe_Value().get_GRCLEDT_Groupe_Value().get_GRCLEDTP_Groupe_Value().
            set_COSDT_Value("C");
    
    prefixLine.get_GRDT00_Groupe_Value().get_GRCLEDT_Groupe_Value().get_GRCLEDTP_Groupe_Value().
        get_GRRANR_Groupe_Value().set_RANRU_Value("00");
    
    
    String nbCorubValue = String.valueOf(this.numberOfCorub);
    String nbCorubDigit = ("000" + nbCorubValue).substring(("000" + nbCorubValue).length() - 3);
    prefixLine.get_GRDT00_Groupe_Value().get_GRCLEDT_Groupe_Value().get_GRNULDTX_Groupe_Value().
        set_NULDT_Value(nbCorubDigit);


    
    // The first 22 characters of the DT80 content are dropped, and the rest follows the
    // 26-character NR00 prefix.
    this.extractLines.add(prefixLine.getCompleteContentForSegment().substring(0,26).concat(labelForDataElement.getCompleteContentForSegment().substring(22)));
  }

/**
 * Writes label lines from the parent data element for the types not found on the element itself;
 * nothing happens when the description has no parent.
 */
public void searchForMotherDataElement(PacDataElementDescription pacded,
                                       DataElement kDataElement,
                                       String aliasDE,
                                       boolean lirubLFound,
                                       boolean lirubCFound) {
  
  DataElement parentDataElement = null;
  Iterator<DataDescriptionExtension> extensionsPar;
  Iterator<RadicalEntityExtension> extensionsEltP;
  PacDataElement pdeltP;
  Iterator<EObject> DLines;
  PacDLine pPacDLine;
  String lirub = "";    
  String delim = "";
  String lineType = "";

  if (pacded.getParent() != null){
    parentDataElement = pacded.getParent();
   
    for (extensionsPar = parentDataElement.getDataDescription().
        getExtensions().iterator(); extensionsPar.hasNext();){
      try{
        PacDataElementDescription description = (PacDataElementDescription)extensionsPar.next();
      }
      catch(Exception e){
      }
    }

  
    pdeltP = null;
    if(parentDataElement instanceof DataElement){
       
      // As in initLabelForDataElt, the last extension that casts to PacDataElement is used.
      for(extensionsEltP = (parentDataElement).getExtensions().iterator(); extensionsEltP.hasNext();){
        try{
          pdeltP = (PacDataElement)extensionsEltP.next();
          }
        catch(Exception e){
          }
        }
      
      //for each data element, parse the DLines.
      DLines = pdeltP.getDLines().iterator();
      
        if (DLines!= null){
          while(DLines.hasNext()) 
          {
          pPacDLine = (PacDLine)DLines.next();
          
          // Since && binds tighter than ||, a line matches when it is an L line and no L was
          // found, or a C line and no C was found. The flags are not updated here, so every
          // matching parent line is written.
          if ((!lirubLFound)&&(pPacDLine.getLineType().equals("L"))||
             (!lirubCFound)&&(pPacDLine.getLineType().equals("C"))){
            lirub = pPacDLine.getDescription();
            delim = pPacDLine.getAllowedValues().trim();
            lineType = pPacDLine.getLineType();
  
           
            DT80 labelForDataElement = new DT80();
            labelForDataElement.set_ENTITE_Value(aliasDE);
            labelForDataElement.set_SYNGR_Value(lirub);
            labelForDataElement.set_VALRU_Value(delim);
            formatLine3L3C(labelForDataElement,lineType);
            }
          }
        }
      }
    }
  }

/**
 * Writes a description line whose prefix is the literal "002G", not an NR00 prefix, followed by
 * the whole DT80 content.
 */
public void formatDescriptionDE(PacDLine pPacDLine) {

      DT80 descriptionDE = new DT80();
      
      String rangDataAggregate03 = "002";
      String debEnreg = rangDataAggregate03.concat("G");
      
      descriptionDE.get_GRCLEDT_Groupe_Value().get_GRCLEDTP_Groupe_Value().set_COSDT_Value("X");
      descriptionDE.get_GRCLEDT_Groupe_Value().get_GRCLEDTP_Groupe_Value().set_NUTAB_Value(this.tableNumber06);
      
      String nbCorubValue = String.valueOf(this.numberOfCorub);
      // The element number is cut to two digits: 7 gives "07", and 123 gives "23".
      String nurub02 = ("00" + nbCorubValue).substring(("00" + nbCorubValue).length() - 2);
      descriptionDE.get_GRCLEDT_Groupe_Value().get_GRCLEDTP_Groupe_Value().get_GRRANR_Groupe_Value().
      set_RANRU_Value(nurub02);
      
      descriptionDE.get_GRCLEDT_Groupe_Value().set_CLHTA_Value("99999999");
      
      this.nuligDescDE++;
      // Four zeros are prepended but only two digits kept: the third line gives "03", the
      // hundredth "00".
      String nuldt = ("0000" + nuligDescDE).substring(("0000" + nuligDescDE).length() - 2);
      descriptionDE.get_GRCLEDT_Groupe_Value().get_GRNULDTX_Groupe_Value().set_NULDT_Value(nuldt);
        
      descriptionDE.set_CODDT_Value("C");
      
      // ENTITE comes from the most recent A833 segment, set before initLabelForDataElt runs.
      descriptionDE.set_ENTITE_Value(this.nameDataElement);
      
      descriptionDE.set_SAVED_Value(pPacDLine.getMore());
      descriptionDE.set_SYNGR_Value(pPacDLine.getDescription());
      descriptionDE.set_VALRU_Value(pPacDLine.getAllowedValues());
      
      String alldescriptionDE = debEnreg.concat(descriptionDE.getCompleteContentForSegment());
      this.extractLines.add(alldescriptionDE); 
  
  }

/**
 * Writes a GE comment line with the same "002G" prefix and layout as description lines, but RANRU
 * is fixed at "00" and no ENTITE is set.
 */
public void formatCommentDataAgg(PacGLine geLine) {
  
    String rangDataAggregate03 = "002";
    String debEnreg = rangDataAggregate03.concat("G");
    
    DT80 descriptionDA = new DT80();
    descriptionDA.get_GRCLEDT_Groupe_Value().get_GRCLEDTP_Groupe_Value().set_COSDT_Value("X");
    descriptionDA.get_GRCLEDT_Groupe_Value().get_GRCLEDTP_Groupe_Value().set_NUTAB_Value(this.tableNumber06);
    descriptionDA.get_GRCLEDT_Groupe_Value().get_GRCLEDTP_Groupe_Value().get_GRRANR_Groupe_Value().
      set_RANRU_Value("00");
    descriptionDA.get_GRCLEDT_Groupe_Value().set_CLHTA_Value("99999999");
    
    this.nuligCommentDA++;
    // Two-digit numbering from the shared counter, e.g. 4 gives "04"; it wraps to "00" at 100.
    String nuldt = ("0000" + nuligCommentDA).substring(("0000" + nuligCommentDA).length() - 2);
    descriptionDA.get_GRCLEDT_Groupe_Value().get_GRNULDTX_Groupe_Value().set_NULDT_Value(nuldt);
      
    descriptionDA.set_CODDT_Value("C");
    
    descriptionDA.set_SYNGR_Value(geLine.getDescription());
      
    String alldescriptionDA = debEnreg.concat(descriptionDA.getCompleteContentForSegment());
    this.extractLines.add(alldescriptionDA);  
  
  }

/**
 * Expands a GE text reference into text lines. The section code is everything after the first six
 * characters of the trimmed description; a shorter description throws
 * StringIndexOutOfBoundsException.
 */
public void treatmentTextDataAgg(PacGLine geLine) {
  
    String geLineDescription = geLine.getDescription().trim();
    String codParag = geLineDescription.substring(6);
    Iterator sectionsCodeIterator;
    RadicalEntity linkedEntity = geLine.getLinkedEntity();
    // Only a linked PacText is expanded; any other or missing linked entity produces no lines.
    if (linkedEntity instanceof PacText) {
      PacText currentText = (PacText)linkedEntity;
      PacTextSection parag;
      for (sectionsCodeIterator = currentText.getSections().iterator(); sectionsCodeIterator.hasNext(); ) {
        Object objSC = sectionsCodeIterator.next();
        if (objSC instanceof PacTextSection) {
          parag = (PacTextSection) objSC;
          // The code "**" selects every section of the text; otherwise only sections whose code
          // matches exactly.
          if (codParag.equals(parag.getSectionCode()) || codParag.equals("**")) {
          
            List<PacTextConverter.PacTextLineCommonModel> linesParag = PacTextConverter.CutSectionToLine(parag, currentText);
            
            for (Iterator<PacTextConverter.PacTextLineCommonModel> linesParagIterator = linesParag.iterator(); linesParagIterator.hasNext(); ) {
              PacTextConverter.PacTextLineCommonModel textLine = linesParagIterator.next();
              if (!textLine.getLineType().equals(PacTextLineTypeValues._I_LITERAL))
                  if (!textLine.getLineType().equals(PacTextLineTypeValues._J_LITERAL))
                  formatTextLine(textLine);
                  }
            }
          }
      }
   
    }
  
  }

/**
 * Writes one text line in the same DT80 layout as GE comments, sharing their numbering counter.
 */
public void formatTextLine(PacTextConverter.PacTextLineCommonModel textLine) {
  
  String rangDataAggregate03 = "002";
  String debEnreg = rangDataAggregate03.concat("G");
  
  DT80 textLineDA = new DT80();
  textLineDA.get_GRCLEDT_Groupe_Value().get_GRCLEDTP_Groupe_Value().set_COSDT_Value("X");
  textLineDA.get_GRCLEDT_Groupe_Value().get_GRCLEDTP_Groupe_Value().set_NUTAB_Value(this.tableNumber06);
  textLineDA.get_GRCLEDT_Groupe_Value().get_GRCLEDTP_Groupe_Value().get_GRRANR_Groupe_Value().
    set_RANRU_Value("00");
  textLineDA.get_GRCLEDT_Groupe_Value().set_CLHTA_Value("99999999");
  
  this.nuligCommentDA++;
  String nuldt = ("0000" + nuligCommentDA).substring(("0000" + nuligCommentDA).length() - 2);
  textLineDA.get_GRCLEDT_Groupe_Value().get_GRNULDTX_Groupe_Value().set_NULDT_Value(nuldt);
    
  textLineDA.set_CODDT_Value("C");
  

  // A null line text is written as an empty string.
  if(textLine.getLineText() != null){
    textLineDA.set_SYNGR_Value(textLine.getLineText());
  }
  else
    textLineDA.set_SYNGR_Value("");

  // For line types 1 to 9, SAVED receives the second character of the type literal; other types
  // leave SAVED unset.
  if ((textLine.getLineType().equals(PacTextLineTypeValues._1_LITERAL))||
      (textLine.getLineType().equals(PacTextLineTypeValues._2_LITERAL))||
      (textLine.getLineType().equals(PacTextLineTypeValues._3_LITERAL))||
      (textLine.getLineType().equals(PacTextLineTypeValues._4_LITERAL))||
      (textLine.getLineType().equals(PacTextLineTypeValues._5_LITERAL))||
      (textLine.getLineType().equals(PacTextLineTypeValues._6_LITERAL))||
      (textLine.getLineType().equals(PacTextLineTypeValues._7_LITERAL))||
      (textLine.getLineType().equals(PacTextLineTypeValues._8_LITERAL))||
      (textLine.getLineType().equals(PacTextLineTypeValues._9_LITERAL))){
    textLineDA.set_SAVED_Value(textLine.getLineType().getLiteral().substring(1, 2));
  }
  

  String alltextLineDA = debEnreg.concat(textLineDA.getCompleteContentForSegment());
  this.extractLines.add(alltextLineDA);  

}

/**
 * Writes one A82G sub-schema or sub-system line behind a 26-character NR00 prefix with COSNM "2"
 * and COSDT "1".
 */
public void formatSsLines(PacSubSchemaSubSystemDefinition ssLine) {

  NR00 prefixLine = new NR00();
  prefixLine.set_GRNULI8_Value("000"); //$NON-NLS-1$
  prefixLine.set_COSNM_Value("2"); //$NON-NLS-1$

  prefixLine.get_GRDT00_Groupe_Value().get_GRCLEDT_Groupe_Value().get_GRCLEDTP_Groupe_Value().set_COSDT_Value("1");

  prefixLine.get_GRDT00_Groupe_Value().get_GRCLEDT_Groupe_Value().get_GRCLEDTP_Groupe_Value().
    get_GRRANR_Groupe_Value().set_RANRU_Value("00");

  
  // Pre-increment, so numbering starts at 1. Padded to four digits: 12 gives "0012".
  String nbCorubValue = String.valueOf(++this.nuligSs);
  String nbCorubDigit = ("0000" + nbCorubValue).substring(("0000" + nbCorubValue).length() - 4);
  prefixLine.get_GRDT00_Groupe_Value().get_GRCLEDT_Groupe_Value().get_GRNULDTX_Groupe_Value().
      set_NULDT_Value(nbCorubDigit);
  
  A82G ssline = new A82G();
  
  ssline.get_GRPR2G_Groupe_Value().set_GRFIENR_Value(this.nameDataAggregate);
  // TYDSD is the table line type literal without its first character.
  ssline.get_GRPR2G_Groupe_Value().set_TYDSD_Value((ssLine.getTableLineType().getLiteral().substring(1)));
  // The number is written as plain decimal text, with no padding.
  String nuscyValue = String.valueOf(ssLine.getNumber());
  
  ssline.get_GRPR2G_Groupe_Value().set_NUSCY_Value(nuscyValue);
  ssline.get_GRPR2G_Groupe_Value().set_LISTD_Value(ssLine.getSubSchemaOrSystemName());
  ssline.get_GRPR2G_Groupe_Value().set_NBENR_Value(ssLine.getMaxOccurrencesNumber());
  

  
  this.extractLines.add(prefixLine.getCompleteContentForSegment().substring(0,26).concat(ssline.getCompleteContentForSegment()));
  
}

  /**
   * Returns the live list, not a copy, so later visits keep appending to what a caller already
   * holds.
   */
  public List getExtractLines() {
    return extractLines;
  }

  
/**
 * Must be called before any data aggregate is visited, because searchVariant uses this name to
 * find the generation library.
 */
public void setNameOfProject(String projectName) {
    this.nameOfProject = projectName;   
  }

  /**
   * getter of the project name
   */
  public String getNameOfProject() {
    return this.nameOfProject;
  }

  /**
   * Without a generation library for the aggregate and project, the default VARIANT is kept.
   * Otherwise the result is the first character of the COBOL type literal after dropping its first
   * character.
   */
  public char searchVariant(DataAggregate dataAggregate) {
    // Default variant 'X', kept when no library is found.
    char variant = VARIANT;
    PacbaseModelService pacModelService = PacbaseModelService.getInstance();
    PacLibrary lib = pacModelService.searchForGenerationParameter(dataAggregate, this.nameOfProject);
    if (lib == null) {
      return variant;
    }
    lib.getAlphanumericDelimiter();
    // Same derivation as variantForBibPda in caseDataAggregate; charAt(0) throws if the literal
    // has only one character.
    String variantForEntity = lib.getCobolType().getLiteral().substring(1);
    variant = variantForEntity.charAt(0);

    return variant;
  }

}
