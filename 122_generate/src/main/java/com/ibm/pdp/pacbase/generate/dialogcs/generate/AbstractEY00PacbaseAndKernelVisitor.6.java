package com.ibm.pdp.pacbase.generate.dialogcs.generate;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacServerDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.impl.PacCSLineDataElementCallImpl;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

 /**
  * Base for the visitors that turn screen and server CS lines into EY2H lines. A null
  * currentScreen selects the server branches throughout, and those branches read currentServer's
  * CS lines, so currentServer must be set whenever currentScreen is null.
  */
 public abstract class AbstractEY00PacbaseAndKernelVisitor {
 
  /** list to generate the WA/...HB */
  protected ArrayList<EY2H> listForWXHB;

  //---------------------------------------------------------------------------
  //various database zones to manage tracability
  //---------------------------------------------------------------------------
  protected PacScreen currentScreen = null;
  protected PacServer currentServer = null;

  /**
   * Copied unchanged into the G2 field of every generated key.
   */
  protected String scrOrSrv; //S=screen, C=server

  protected String currentOrganisation = "";       //H
  protected String currentGenerationLimit;  //10080
  protected String currentSegmentCode;      //XDC7
  protected String currentLogicalViewCode;  //SD43XDC7
  protected String cosegrSegCall;

  //simulates a Pacbase counter to store the order in screen/server
  protected int numberOfCSSegmentCall_Recept = 0;
  protected int numberOfCSSegmentCall_Display = 0;
     
 //--------------------------------------------------------------------
 // list of the logical views found in PB
 //--------------------------------------------------------------------
  protected ArrayList<String> listLogicalView = new ArrayList<String>();
  /**
   * Set when a server call is attached to a logical view, either by the fallback to the first
   * entry of listLogicalView or by the COSEGR chain walk. The walk resets it to null before
   * searching. It is the second choice for the H2 logical view, after currentLogicalViewCode.
   */
  protected String rattachedLogicalCode = null;
  
 //--------------------------------------------------------------------
 //manage the Pacbase segments, found in the PB segments list
 //--------------------------------------------------------------------
  public class AllPBSegment {
     private String currentOrganization;
     private String currentGenerationLimit;
     private String currentUtr;
     private String currentUta;

     String getCurrentOrganization() { return currentOrganization; }
     void setCurrentOrganization(String co){ currentOrganization = co; }

     String getCurrentGenerationLimit() { return currentGenerationLimit;  }
     void setCurrentGenerationLimit(String glv){ currentGenerationLimit = glv;  }
       
     public String getCurrentUtr() { return currentUtr; }
     void setCurrentUtr(String utr){ currentUtr = utr; }
     
     public String getCurrentUta() { return currentUta; }
     void setCurrentUta(String uta){ currentUta = uta; }
  }
  
  //manage the Pacbase segments, found in the PB segments list
  protected HashMap<String, AllPBSegment> allPacbaseSegmt = new HashMap<String, AllPBSegment>();
 
  //--------------------------------------------------------------------
  //state of the previous call, used for the WA/...H2 lines
  //--------------------------------------------------------------------
  private boolean priorWAH2 = false;
  private String priorSegmentcode = "";
  
  /** list to check is a CSLine is the same as a previous one: key=segmt/enr,value=prior segment (used to detect repetitive segments) */
  private HashMap<String,String> listAllCSLinesWithPriorSegm = new HashMap<String, String>();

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
          if (aCSLineSegmentOrServerCall.getSegmentCode().equals(((EY2H)objWXHB).get_GRPR2H_Groupe_Value().get_GRCOSEGE_Groupe_Value())) {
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

}
