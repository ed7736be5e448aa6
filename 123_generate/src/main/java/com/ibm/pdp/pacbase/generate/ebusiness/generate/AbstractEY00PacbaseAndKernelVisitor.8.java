package com.ibm.pdp.pacbase.generate.ebusiness.generate;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.generate.ebusiness.model.EntityEbusinessDefinition;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class AbstractEY00PacbaseAndKernelVisitor {

  /**
   * This holds the visitor's output. Lines are appended in generation order and never removed
   * here.
   */
  protected ArrayList<PacbaseSegment> entityLines =
      new ArrayList<PacbaseSegment>();

  protected EntityEbusinessDefinition currentEntityEbusiness =
      null;

  protected PacServer currentServer;

  /**
   * This is only read here, where it is rendered as three digits.
   */
  protected int orderNumberForRoot =
      1;

  /**
   * Segment codes in this list are never looked up as prior segments in step 3.
   */
  protected ArrayList<String> listLogicalView =
      new ArrayList<String>();

  /**
   * Entries are keyed by segment code. Step 3 reads only the UTR of the prior segment.
   */
  protected HashMap<String, AllPBSegment> allPacbaseSegmt =
      new HashMap<String, AllPBSegment>();

  /**
   * A "class" representing a Pacbase Segment
   *
   */
  public class AllPBSegment {
    private String currentOrganization;
    private String currentGenerationLimit;
    private String currentUtr;
    private String currentUta;

    String getCurrentOrganization() {
      return currentOrganization;
    }

    void setCurrentOrganization(String co) {
      currentOrganization = co;
    }

    String getCurrentGenerationLimit() {
      return currentGenerationLimit;
    }

    void setCurrentGenerationLimit(String glv) {
      currentGenerationLimit = glv;
    }

    public String getCurrentUtr() {
      return currentUtr;
    }

    void setCurrentUtr(String utr) {
      currentUtr = utr;
    }

    public String getCurrentUta() {
      return currentUta;
    }

    void setCurrentUta(String uta) {
      currentUta = uta;
    }
  }

  /**
  * Generate WA_H2 lines
  * 
  * @param sourceEy2h
  * @param UTFIC
  * @param csLineCall
  * @param nuordSegm
  * @param utfiaDataEltCall
  * @param CLENM
  */
  protected void instantiateWA_H2_Lines(EY2H sourceEy2h, String UTFIC, PacCSLineDataElementCall csLineCall, String nuordSegm,
      String utfiaDataEltCall, String CLENM) {
    
    EY2H ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
    // This copy is rebuilt from the source's full content, so key edits made through cleEY2H do
    // not touch sourceEy2h. Callers must pass a non-null sourceEy2h and UTFIC and must set
    // currentEntityEbusiness first. All three are dereferenced without checks.
    PacbaseSegment.GRCLEEY cleEY2H = ey2h.get_GRCLEEY_Groupe_Value();
    // cleEY2H is the single key object for the whole method. Each emitted line takes a toString
    // snapshot of it, so every field set on it stays set for all later lines, including lines from
    // later blocks.
    String currentSegmentCode =  cleEY2H.get_G2_Value();
    String currentDataElementCode = "";
    
    if (csLineCall != null) {
      currentDataElementCode = csLineCall.getSegmentCode();
    } else {
      currentDataElementCode = currentSegmentCode;
    }

    /* Step 1 - Variable initializations*/
    String numOrdre =  String.valueOf(orderNumberForRoot);
    // Only the last three digits of orderNumberForRoot are kept. For example, 7 gives "0007" and
    // then "007", while 1234 would give "234".
    String paddedNumOrdre = "000"+numOrdre;
    String numOrdreDigit = paddedNumOrdre.substring(paddedNumOrdre.length()-3) ;
    cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(numOrdreDigit);
    
    // The key is marked "R " only for E-type dialog servers on segments LE00 or EM00. The SA line
    // near the end checks this mark before writing "X999".
    if (currentServer != null && currentServer.getDialogType().equals(PacDialogServerTypeValues._E_LITERAL) && 
        (currentSegmentCode.equals("LE00") || currentSegmentCode.equals("EM00") )) {
      cleEY2H.get_GRG4A7_Groupe_Value().set_G7_Value("R ");
    }
    
    String numLineDigitA = "00";
    if (csLineCall != null) {
      // A line number of 5 becomes "005" and then "05". Numbers from 100 upward keep only their
      // last two digits. Without a call line the value stays "00".
      String numLineA = String.valueOf(String.valueOf(csLineCall.getLineNumber()));
      String paddedLineNumber = "00"+numLineA;
      numLineDigitA = paddedLineNumber.substring(paddedLineNumber.length()-2);
    }

    // nuordSegm "4" becomes "004". Longer values keep only their last three characters.
    String numOrdreCS =  String.valueOf(nuordSegm);
    String paddedCSNumber = "000"+numOrdreCS;
    String numOrdreCSDigit = paddedCSNumber.substring(paddedCSNumber.length()-3) ;
    cleEY2H.get_GRG9AB_Groupe_Value().set_GRG9_Value(numOrdreCSDigit);
    // GB is blanked here, so step-4 lines carry no line number. The CLENM and SA blocks below fill
    // it with numLineDigitA.
    cleEY2H.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("   ");

    /* Step 2 - Obtaining utfir attributes for the current segment*/
    String utfir      =  "";
    String utfirRef   =  "";
    String utfia    = "";

    String previousDataElementCode;
    if (csLineCall != null) {
      previousDataElementCode = csLineCall.getSegmentCode();
    } else {
      previousDataElementCode = currentSegmentCode;
    }
    
    // UTFIR decides which step-4 blocks run. A blank UTFIR leaves both utfir and utfirRef empty,
    // so neither step 4 nor the CLENM blocks below emit anything.
    if (ey2h.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIR_Value().trim().length() > 0) {
      utfir     = ey2h.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIR_Value();
      utfirRef = utfir;
    } else {
      utfir     = "";
      if (!currentDataElementCode.equals(previousDataElementCode) && !currentDataElementCode.equals(currentSegmentCode)) {
        utfirRef = "";
      }
    }

    // utfia takes UTFIA only when it is non-blank. Otherwise it is empty, which matches neither
    // "A" nor "N" in the tests below.
    if (ey2h.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIA_Value().trim().length() > 0) {
      utfia   = ey2h.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIA_Value();
      String utfiaCopy = utfia;
    } else {
      utfia    = "";
      if (!currentDataElementCode.equals(previousDataElementCode) && !currentDataElementCode.equals(currentSegmentCode)) {
      }
    }

    // organ "X" or "2" is the organisation that the comments below call MVS or CICS. It splits
    // type X between two step-4 blocks and gates the U lines.
    String organ      =  ey2h.get_GRPR2H_Groupe_Value().get_ORGA_Value();
    String utfirPriorSegment = "";
    String priorSegment = ey2h.get_GRPR2H_Groupe_Value().get_COSEGR_Value();
    
    boolean verifyUtirPriorSegm = false;
    
    if          (utfir != utfirRef) {
      if (!utfirRef.equals("N")) {
        verifyUtirPriorSegm = true;
      }
    }
    
    /* Step 3 - Collecting information about the previous segment*/
    if ( UTFIC.equals("R") &&
        (utfir.trim().length() > 0 || verifyUtirPriorSegm) && 
        ((!utfir.equals("") 
                && !utfir.equals("N")
                && priorSegment.trim().length() > 0) || verifyUtirPriorSegm && priorSegment.trim().length() > 0) && 
                !listLogicalView.contains(priorSegment)  
            ) {
      
      // An unregistered prior segment counts as "N", which holds back the blocks below that need
      // utfirPriorSegment to be non-null and not "N". A registered segment whose UTR is null holds
      // them back too. When this step is skipped, the value stays empty and those blocks run.
      utfirPriorSegment = "N";
      
      // The lookup is by the prior segment's code, so an entry is found only if it was put into
      // allPacbaseSegmt under that code before this call.
      AllPBSegment pbSegment = allPacbaseSegmt.get(priorSegment);
      
      if(pbSegment != null) {
        utfirPriorSegment = pbSegment.getCurrentUtr();
      }
    }

    
    /* Step 4 - Generation of lines related to the definition of the segment*/
    if (UTFIC.equals("R") && utfir.trim().length() > 0 ){
    
      // These fields are cleared on the caller's sourceEy2h itself, so they stay blank in every
      // copy made afterwards.
      if (ey2h.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().get_GB_Value().trim().length() > 0) {
        sourceEy2h.set_NOMEXB_Value("");
        sourceEy2h.set_GRTYBLO2_Value("");
        sourceEy2h.set_GRNUVERB_Value("");
      }

      if  (!utfir.equals("N") && utfirPriorSegment != null && utfirPriorSegment != "N")  {
        // Generate : * (UTR=modifiable)                       
        //            Remarque : la ligne cartouche Notes a une place differente de celle de Bubble             
        // EY2H
        // CLSEG <3><code segment modifie - niveau actuel>_EM00
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        // Each line is a fresh copy of the source with the current key written over it. Later key
        // changes therefore do not alter lines already added to entityLines.
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);
      }
      
      // Type L writes five lines whose keys differ only in G8, in the order L, M, T, E, X. The
      // first line also sets G6BIS to "CC ", and the other four inherit it.
      if (utfir.equals("L") && utfirPriorSegment != null && utfirPriorSegment != "N") {
        // Generer  : * (UTR=modifiable)
        //            Remarque : la ligne cartouche Notes a une place differente de celle de Bubble
        //
        // EY2H
        // CLSEG <ce segment present sur 1 ligne> 

        cleEY2H.set_G8_Value("L");
        cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("CC ");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);

        // EY2H
        // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_EM00
            cleEY2H.set_G8_Value("M");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);

            // EY2H
            // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_TA00
        cleEY2H.set_G8_Value("T");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);

            // EY2H
        // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_AL00
        cleEY2H.set_G8_Value("E");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);

        // EY2H
        // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_EI00
            cleEY2H.set_G8_Value("X");
            ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
            ey2h.set_GRCLEEY_Value(cleEY2H.toString());
            entityLines.add(ey2h);
      }

      // Unlike the neighbouring blocks, this one runs without any check on the prior segment.
      if (utfir.equals("E")||(utfir.equals("X") && (organ.equals("X") || organ.equals("2")))) {
        // EY2H
        // CLSEG <ce segment present sur 1 ligne> <lorsque le segment courant a le type E 
        //                                         ou le type X avec une organisation MVS OU CICS
        //                                         cela affecte egalement son clone>            
        cleEY2H.set_G8_Value("E");
        cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("CC ");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);

        // EY2H
        // CLSEG <verbe cree ou modifie - seg courant a ce  niveau>_EI00
        // <lorsque le segment courant a le type E ou le type X avec une organisation MVS OU CICS>
        cleEY2H.set_G8_Value("X");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);

        // EY2H
        // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_EM00
        // <lorsque le segment courant a le type E ou le type X avec une organisation MVS OU CICS>
        cleEY2H.set_G8_Value("M");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);

            // EY2H
        // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_TA00
        // <lorsque le segment courant a le type E ou le type X avec une organisation MVS OU CICS>                   
        cleEY2H.set_G8_Value("T");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);

        // EY2H
        // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_AL00
        // <lorsque le segment courant a le type E ou le type X avec une organisation MVS OU CICS>                   
        cleEY2H.set_G8_Value("L");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);
      }

      // Type X lands here only when organ is neither "X" nor "2", so it never emits alongside the
      // block above.
      if ((utfir.equals("C")||utfir.equals("M")||utfir.equals("S")||utfir.equals("T")||(utfir.equals("X") && ! (organ.equals("X") || organ.equals("2")))) &&
          utfirPriorSegment != null && utfirPriorSegment != "N") {
          // Generer:                                         
      //   * (UTR=modifiable)
          //     Remarque : la ligne cartouche Notes a une place differente de celle de Bubble
        //                                           
        // EY2H
        // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_EM00
        // <lorsque le segment courant a le type M, S ou T quelle que soit l'organisation 
        //  lorsque le segment courant a le type C, C2 ou >>
        //   une organisation autre que MVS ou CICS (X, X2 et deborde sont proscrits)>
        cleEY2H.set_G8_Value("M");
        cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("CC ");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);

        // EY2H
        // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_TA00
        // <lorsque le segment courant a le type M, S ou T quelle que soit l'organisation 
        //   lorsque le segment courant a le type C, C2 ou une organisation autre que MVS ou CICS (X, X2 et deborde sont proscrits>                    
        cleEY2H.set_G8_Value("T");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);

      // EY2H
      // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_AL00
      // <lorsque le segment courant a le type M, S ou T quelle que soit l'organisation 
      //   lorsque le segment courant a le type C, C2 ou une organisation autre que MVS ou CICS (X, X2 et deborde sont proscrits>
        cleEY2H.set_G8_Value("E");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);

        // EY2H
      // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_EI00
        // <lorsque le segment courant a le type U quelle que soit l'organisation OU
      //   lorsque le segment courant a le type C2 ou un type C precede d'un segment contenant 'L' en modification TC
      //       une organisation autre que MVS ou CICS (X, X2 et deborde sont proscrits>                               
        cleEY2H.set_G8_Value("X");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);

        // EY2H
        // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_EL00
         // <lorsque le segment courant a le type U quelle que soit l'organisation OU
         //   lorsque le segment courant a le type C2 ou un type C precede d'un segment contenant 'L' en modification TC
         //       une organisation autre que MVS ou CICS (X, X2 et deborde sont proscrits>                               
        cleEY2H.set_G8_Value("L");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);
          }


      // Type U emits a single line, and only for organ "X" or "2". Other organisations give no
      // step-4 output for U.
      if (utfir.equals("U") && (organ.equals("X") || organ.equals("2"))) {
        // EY2H
        // CLSEG <ce segment present sur 1 ligne> 
        // <lorsque le segment courant a le type U OU le type C2 ou un type C precede d'un segment
        //  contenant un T en modification TC AVEC une organisation MVS ou CICS>
        cleEY2H.set_G8_Value("U");
        cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("CC ");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);
      }

    }

    // Step 4 and this block test UTFIC against different values, so at most one of them runs. Here
    // ey2h is still the first copy, whose UTFIA is the source of utfia.
    if (UTFIC.equals("A") && ey2h.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIA_Value().trim().length() > 0) {

      // The outer test already ensures utfia is non-blank, so only "N" is excluded here.
      if (utfia.trim().length() > 0 && utfia.equals("N") == false) {
        // EY2H
        // CLSEG <ce segment present sur 1 ligne> 
        // Sans localisation de chacun des niveaux, le numero de ligne est constant = 00      
        cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("A  ");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);
      }

      if  (utfia.equals("A") && ! utfir.equals("E")) {

        // EY2H
        // CLSEG <verbe actif seg courant a ce niveau>_SA00
        // <lorsqu orl applique une regle autre que celle d'etre E en cours ou en Sauve      
        // Sans localisation de chacun des niveaux, le numero de ligne est constant = 00      
        cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("SC  ");
        cleEY2H.set_G8_Value("A");
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());
        entityLines.add(ey2h);
      }

    }

    //XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX
    //                         !($Dialog.DialogRadicalEntity instanceof PDFolder )
    //XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX
    //                           | element clef cree ou modifie        
    //                         (Clenm)                              
    //XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX
    
    if  (!(currentEntityEbusiness.getRadicalEntity() instanceof PacFolder) && UTFIC.equals("R")) {
      // A null or blank CLENM suppresses every localised line in this section.
      if (CLENM != null && CLENM.trim().length() > 0) {

        // numLineDigitA is always two characters cut from an int or "00", so it parses. Only call
        // lines numbered above zero clear the verb and OC, and the change is made on the caller's
        // sourceEy2h. Every later copy and the caller see the blank fields.
        if (Integer.parseInt(numLineDigitA) > 0 ) {
          // the Verb and OC of the line h2 is managed only for the first
          sourceEy2h.set_NOMEXB_Value("");
          sourceEy2h.set_GRTYBLO2_Value("");
          sourceEy2h.set_GRNUVERB_Value("");
        }

        // These blocks test utfirRef, which equals utfir when UTFIR is set and is empty otherwise.
        if (utfirRef.equals("L") && utfirPriorSegment != null && utfirPriorSegment != "N") {
          // EY2H                                                     
          // CLSEG <ce segment present sur 1 ligne> 
          // <lorsque le segment courant a le type L OU le type C2 ou un type C precede                              
          //    d'un segment contenant un L en modification TC>                            
          cleEY2H.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(numLineDigitA);
          cleEY2H.set_G8_Value("L");
          cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("CA ");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h);

          // EY2H                                               
          // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_EM00
          // <lorsque le segment courant a le type L OU le type C2 ou un type C precede d'un segment            
          //   contenant un M ou un S en modification TC>             
          cleEY2H.set_G8_Value("M");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h);

          // EY2H                                               
          // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_TA00
          // <lorsque le segment courant a le type L OU le type C2 ou un type C precede d'un segment            
          //   contenant un M ou un S en modification TC>             
          cleEY2H.set_G8_Value("T");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h);
        }


        if  (utfirRef.equals("E")) {
          // EY2H                                                     
          //CLSEG <ce segment present sur 1 ligne> 
          // Localisation jusqu'au niveau modifie pour le numero de ligne
          // <lorsque le segment courant est en 1re modification C*>
          //localisation du niveau sous-jacent a partir de 02 et du numero d'occurrence a partir de 01         
          cleEY2H.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(numLineDigitA);
          cleEY2H.set_G8_Value("E");
          cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("CA ");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h);

          // EY2H                                                     
          // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_EI00                             
          // <lorsque le segment courant a le type E quelle que soit l'organisation (X, X2 et deborde sont proscrits)>           
          // meme localisation que EL00 (si ce numero de ligne a ete localise une fois, il reste egal a lui-meme jusqu'a ...)
          cleEY2H.set_G8_Value("X");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h);

          // EY2H                                                     
          // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_EL00                             
          // <lorsque le segment courant a le type E quelle que soit l'organisation>                   
          cleEY2H.set_G8_Value("L");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h);

          // EY2H                                                     
          // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_EM00
          // <lorsque le segment courant a le type E OU le type U quelle que soit l'organisation>        
          cleEY2H.set_G8_Value("M");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h);

          // EY2H                                                     
          // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_TA00
          // <lorsque le segment courant a le type E OU le type U quelle que soit l'organisation>        
          cleEY2H.set_G8_Value("T");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h);                   
        }

        // Unlike step 4, type X here emits regardless of organ.
        if (utfirRef.equals("C") || utfirRef.equals("M") || utfirRef.equals("S") || utfirRef.equals("T") || utfirRef.equals("X")) {                              
          // EY2H                                                     
          // CLSEG <ce segment present sur 1 ligne> < Localisation jusqu'au niveau modifie pour le numero de ligne>
          // <lorsque le segment courant a le type M, S, T C, C2, X et X2 quelle que soit l'organisation (deborde est proscrit)>
          // localisation du niveau sous-jacent a partir de 02 et du numero d'occurrence a partir de 01         
          cleEY2H.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(numLineDigitA);
          cleEY2H.set_G8_Value("M");
          cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("CA ");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h); 

          // EY2H                                                     
          // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_TA00
          // <lorsque le segment courant a le type M, S, T C, C2, X et X2 quelle que soit l'organisation (deborde est proscrit)>
          // meme localisation que EM00
          cleEY2H.set_G8_Value("T");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h); 

          // EY2H                                                     
          // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_AL00
          // <lorsque le segment courant a le type M, S ou T quelle que soit l'organisation>
          // meme localisation que EM00
          cleEY2H.set_G8_Value("E");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h); 

          // EY2H                                                     
          // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_EI00                             
          // <lorsque le segment courant a le type U precede d'un segment contenant 'X' en modification TC
          //       une organisation autre que MVS ou CICS (X, X2 et deborde sont proscrits)>
          // meme localisation que EM00
          cleEY2H.set_G8_Value("X");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h); 

          // EY2H                                                     
          // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_EL00                             
          // <lorsque le segment courant a le type U precede d'un segment contenant 'L' en modification TC
          //       une organisation autre que MVS ou CICS (X, X2 et deborde sont proscrits)>
          // meme localisation que EM00
          cleEY2H.set_G8_Value("L");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h); 
        }

        // This is the only block in the section that depends on organ.
        if (utfirRef.equals("U") && ((organ.equals("X") || organ.equals("2")))) {
          // EY2H                                                     
          // CLSEG <ce segment present sur 1 ligne> <Localisation jusqu'au niveau modifie pour le numero de ligne>
          // <lorsque le segment courant a le type U OU le type C2 ou un type C precede d'un segment
          //   contenant un T en modification TC AVEC une organisation MVS ou CICS>
          // meme localisation que EM00
          cleEY2H.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(numLineDigitA);
          cleEY2H.set_G8_Value("U");
          cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("CA ");
          ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
          ey2h.set_GRCLEEY_Value(cleEY2H.toString());
          entityLines.add(ey2h); 
        }
      }
    }

    //XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX
    //                             !($Dialog.DialogRadicalEntity instanceof PDFolder )
    //XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX
    if  (!(currentEntityEbusiness.getRadicalEntity() instanceof PacFolder) && UTFIC.equals("A") ) {
     // This follows the same rule as the R section: only call lines above zero clear the verb and
     // OC, and they are cleared on sourceEy2h.
     if (Integer.parseInt(numLineDigitA) > 0 ) {
        // the Verb and OC of the line h2 is managed only for the first
        sourceEy2h.set_NOMEXB_Value("");
        sourceEy2h.set_GRTYBLO2_Value("");
        sourceEy2h.set_GRNUVERB_Value("");
      }
      // An empty utfia passes the "N" test, so an "A" in utfiaDataEltCall is enough on its own
      // unless utfir is "N". utfiaDataEltCall must be non-null whenever utfia is not "A".
      if (utfia.equals("A") || 
          (utfiaDataEltCall.equals("A") && utfia.equals("N")==false && utfir.equals("N")==false)) {
        // EY2H                                                     
        // CLSEG <verbe cree ou modifie - seg courant a ce niveau>_SA00   
        // <lorsqu or l applique n autre que celle d etre E en cours ou en Sauve>
        // Localisation de chacun des niveaux, le numero de ligne est tire de la ligne d'appel
        cleEY2H.set_G8_Value("A");
        cleEY2H.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("SA ");
        cleEY2H.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(numLineDigitA);

        // This relies on the "R " mark set near the start of the method. The test compares the
        // exact two-character value.
        if (cleEY2H.get_GRG4A7_Groupe_Value().get_G7_Value().equals("R ")) {
          if ((organ.equals("X") || organ.equals("2"))) {
            cleEY2H.set_GRG3BIS_Value("X999");
          }
        }
        ey2h = new EY2H(sourceEy2h.getCompleteContentForSegment());
        ey2h.set_GRCLEEY_Value(cleEY2H.toString());

        // The line is built in every case but added only when CLENM is non-blank.
        if (CLENM != null && CLENM.trim().length() > 0) {
          entityLines.add(ey2h);
        }
      }
    }
    
    if (csLineCall != null) {
      previousDataElementCode = csLineCall.getSegmentCode();
    } else {
      previousDataElementCode = currentSegmentCode;
    }
  }

}
