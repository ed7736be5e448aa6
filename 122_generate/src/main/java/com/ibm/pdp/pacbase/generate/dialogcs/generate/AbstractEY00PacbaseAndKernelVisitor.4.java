package com.ibm.pdp.pacbase.generate.dialogcs.generate;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacServerOrganizationValues;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY01;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY12;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1C;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1L;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY4H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Abstract visitor that turns Pacbase dialog servers, libraries and their
 * lines into EY segment lines.
 */
public abstract class AbstractEY00PacbaseAndKernelVisitor {

  //List of the lines corresponding to Segments in the EY Model related to the Pacbase PacDialog/PacDialogServer/PacLibrary
  protected ArrayList<PacbaseSegment> screenLines = new ArrayList<PacbaseSegment>();

  /**
   * Holds M-key copies of the EY12 and EY13 lines of non-proxy servers.
   */
  protected ArrayList<PacbaseSegment> listForMG7 = new ArrayList<PacbaseSegment>();

  // Current Pacbase PacDialogServer/PacDialog/PacLibrary
  protected PacDialogServer currentDialogServer; 
  protected PacLibrary currentLibrary;
  protected PacScreen currentScreen = null; 
  protected PacServer currentServer = null; 
  
  /**
   * Holds the screen name, or the server name when no screen is current.
   */
  protected String scrOrSrv;
  
  //Protected to compute the order Id of the differents GG lines in the GG Block of the screen
  protected int nuligGG = 0;
  
  //Store the current segment code of the Screen to consider it in the WRITE Lines
  protected String currentSegmentCodeDialogServeur;
  
  //Store the current segment code of the Call CS Lines of Screen or Server
  protected String currentSegmentCode;
  
  /**
   * Shared by every instance of the visitor.
   */
  private static PacInputAidCompletedDetailManager detailManager = new PacInputAidCompletedDetailManager();
  
  /**
   * Filled from the GO option lines. FORMAT and SRVMGR are read back by key.
   */
  protected Map<String, String> tabOptionsDialogServerCS = new HashMap<String, String>();
  
  protected EY4H dialogServerComplement = null;

  /**
   * Starts true and is recomputed for every segment line a dialog server adds.
   */
  protected boolean optSRVMGR = true; 
  
  protected boolean optFORMATEXTENDED = false; 
  
  /**
   * Reset to 100 before the DH lines of a block base are written.
   */
  private int pcbline = 0;
  
  // Bibli Generate Parameters for Library Generation
  protected String variantGenerateBib;
  protected String delimGenerateBib;
  
  public PacbaseLinksEntitiesService ples;
  protected RadicalEntity generationEntryPoint;
  
  
  
  protected void prepW_IKLineForComMonitor(PacServer server, EY13 ps) {
    EY1C lineWB_IK = new EY1C();
    EY13 keyForWorkFile = (EY13) ps;
    String nameOfKey = ((EY13) ps).get_CORUB_Value();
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
      		PacInputAidCompletedDetailManager.AsGLine iacdm = (PacInputAidCompletedDetailManager.AsGLine) it.next();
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
        PacDHLine dhLine = (PacDHLine) dhLinesIterator.next();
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
  private HashMap<String, String> listAllCSLinesWithLibrarySegm = new HashMap<String, String>();
  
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
}
