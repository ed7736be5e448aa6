package com.ibm.pdp.pacbase.generate.ebusiness.generate;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1O;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Common state for the EY00 visitors: the generation entry point, the current dialog monitor or
 * server, and the GROPTION handling shared by both.
 */
public abstract class AbstractEY00PacbaseAndKernelVisitor
{

  public PacbaseLinksEntitiesService ples;

  // current entry point
  protected RadicalEntity            generationEntryPoint;

  protected PacDialogCommunicationMonitor currentDialogComMonitor = null;

  protected PacDialogServer currentDialogServer = null;

  protected String            currentNodeCode;

  protected boolean dialogComMonitor = false;
  protected boolean dialogServer     = false;

  /**
   * Keyed by segment code followed by "R". A second segment-call line with the same segment code
   * replaces the first entry.
   */
  private HashMap<String, EY2H> allCSLinesCreated = new HashMap<String, EY2H>();
  
 //Liste des vues logiques unique
  protected ArrayList<String>  listLogicalView = new ArrayList<String>();

  /**
   * Options declared on the dialog server itself. An INITSERV entry here overrides the INITSERV
   * option value.
   */
  protected Map<String, String> tabOptionsDialogServer = new HashMap<String, String>();

  protected boolean isGCLine = false;


  /**
   * set GROPTION mandatory options with defaults except initialized values are set from <code>tabOptionCS</code>.
   */
  protected EY1O setEY1OOption(Set<String> tabOptionCS, EY1O ey1o, String varia, String varib)
  {
    String vari = varia.concat(varib);
    EY1O.GROPTION groption = ey1o.get_GROPTION_Groupe_Value();
    initOptionCS(groption,ey1o,varia);
    int possep;
    RadicalEntity obj = null;
    PacBlockBase bloc = null;
    PacServer ps = null;
    String valueopt;
    Iterator<String> lsopt = tabOptionCS.iterator();
    // Options are matched with contains(), and the first branch that matches wins. "WAITINT1" must
    // therefore be tested before "WAITINT", or it would land in the wrong field. The order of
    // processing follows the Set's iterator, so when two options write the same field, that order
    // decides which value is kept.
    while (lsopt.hasNext()) {
      String option = lsopt.next();
      // An option without '=' gives an index of -1, so the value becomes the whole option text.
      // "CHECKSER" is matched without '=' and is still handled that way.
      possep = option.indexOf('=');
      valueopt = option.substring(possep + 1);
      if (option.contains("MONSER=")) {
        groption.set_NOMEXS_Value(valueopt);
        obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, valueopt.trim(), "dataunit", ples);
        if (obj != null) {
          if(obj instanceof PacServer)
          {
           ps = (PacServer)obj;
          getPacLinksEntitiesService().registerReference(obj);
          if (ps.getProgramExternalName().trim().length() > 0) {
            groption.set_NOMEXS_Value(ps.getProgramExternalName());
          }
          // vari joins varia and varib, so the transaction code replaces the external name only
          // for the 01, X1, 03 and X3 variants with call type "H". TYCALL is read at this point,
          // so a CALLTYPE=CHNG option processed after MONSER has no effect here.
          if ((vari.equals("01") || vari.equals("X1") || vari.equals("03") || vari.equals("X3"))) {
            if (groption.get_TYCALL_Value().equals("H")) {
              if (ps.getTransactionCode().trim().length() > 0) {
                groption.set_NOMEXS_Value(ps.getTransactionCode());
              }
            }
          }
        }
        }
      } else if (option.contains("MONCLI=")) {
        groption.set_NOMEXT_Value(valueopt);
      } else if (option.contains("PACTABLE=")) {
        groption.set_NOMEXPPREFIX_Value(valueopt);
      } else if (option.contains("CHECKSER")) {
        if (valueopt.equals("YES")) {
          groption.set_CONTRV_Value("Y");
        }
        if (valueopt.equals("NO")) {
          groption.set_CONTRV_Value("N");
        }
      } else if (option.contains("DATAERR=")) {
        groption.get_GRXNBERS_Groupe_Value().set_NBERRS_Value(valueopt);
      } else if (option.contains("STRCOMM=")) {
        groption.set_STRZCO_Value(valueopt);
      } else if (option.contains("CALLTYPE=")) {
        if (valueopt.equals("CALL")) {
          groption.set_TYCALL_Value("C");
        }
        if (valueopt.equals("PATHSEND")) {
          groption.set_TYCALL_Value("P");
        }
        if (valueopt.equals("LINK")) {
          groption.set_TYCALL_Value("L");
        }
        if (valueopt.equals("CHNG")) {
          groption.set_TYCALL_Value("H");
        }
        if (valueopt.equals("NTPR")) {
          groption.set_TYCALL_Value("N");
        }
      } else if (option.contains("FORMAT=")) {
        if (valueopt.equals("INTERNAL")) {
          groption.set_TYFORM_Value("I");
        }
        if (valueopt.equals("EXTENDED")) {
          groption.set_TYFORM_Value("E");
        }
      } else if (option.contains("SCLUPDT=")) {
        if (valueopt.equals("YES")) {
          groption.set_TYACC_Value("Y");
        }
        if (valueopt.equals("NO")) {
          groption.set_TYACC_Value("N");
        }
      } else if (option.contains("LGCOMM=")) {
        // parseInt throws NumberFormatException on a blank or non-numeric value. The same holds
        // for ACCESERR, LTHSCREEN/TIMEOUT, LTHENATT/WAITINT1 and LTHREPET/WAITINT.
        groption.get_GRLOCOMX_Groupe_Value().set_LOCOME_Value(Integer.parseInt(valueopt));
      } else if (option.contains("LGCOMZS=")) {
        groption.set_LCOMZX_Value(valueopt);
      } else if (option.contains("ACCESERR=")) {
        groption.get_GRNBERRX_Groupe_Value().set_NBERR_Value(Integer.parseInt(valueopt));
      } else if (option.contains("CONNECT=")) {
        if (valueopt.equals("YES")) {
          groption.set_CONNCT_Value("Y");
        }
        if (valueopt.equals("NO")) {
          groption.set_CONNCT_Value("N");
        }
      } else if (option.contains("CALLSPG=")) {
        if (valueopt.equals("CALL")) {
          groption.set_TYSPGM_Value("C");
        }
        if (valueopt.equals("LINK")) {
          groption.set_TYSPGM_Value("L");
        }
      } else if (option.contains("NUVERS=")) {
        groption.set_GRSESSI_Value(valueopt);
      } else if (option.contains("LTHSCREEN=") || option.contains("TIMEOUT")) {
        groption.set_LECRANTIMEOUT_Value(Integer.parseInt(valueopt));
      } else if (option.contains("LTHENATT=") || option.contains("WAITINT1")) {
        groption.set_LENGERWAIT1_Value(Integer.parseInt(valueopt));
      } else if (option.contains("LTHREPET=") || option.contains("WAITINT")) {
        groption.set_LTHPOSWAITIN_Value(Integer.parseInt(valueopt));
      } else if (option.contains("TRAN=")) {
        if (valueopt.equals("YES")) {
          groption.set_TPTRAN_Value("Y");
        }
        if (valueopt.equals("NO")) {
          groption.set_TPTRAN_Value("N");
        }
      } else if (option.contains("VECTPRES=")) {
        if (valueopt.equals("YES")) {
          groption.set_VECPRS_Value("Y");
        }
        if (valueopt.equals("NO")) {
          groption.set_VECPRS_Value("N");
        }
      } else if (option.contains("MONCOM=")) {
        groption.set_NOMEXV_Value(valueopt);
      } else if (option.contains("TYPECOMM=") && (valueopt.equals("ECIEXT") || valueopt.equals("ECONOEXT") || valueopt.equals("IMSCPIC")
        || valueopt.equals("TUXEDOXA") || valueopt.equals("TUXEDONX") || valueopt.equals("CICSCPIC")
        || valueopt.equals("XCP2") || valueopt.equals("MQSERIES") || valueopt.equals("SOCKET") || valueopt.equals("LOCAL")
        || valueopt.equals("NOCOM") || valueopt.equals("TCIS"))) {
          groption.set_TYCOMM_Value(valueopt);
      } else if (option.contains("CHANGE=")) {
        if (valueopt.equals("YES")) {
          groption.set_TPCHNG_Value("Y");
        }
        if (valueopt.equals("NO")) {
          groption.set_TPCHNG_Value("N");
        }
      } else if (option.contains("ERRLAB=")) {
        if (valueopt.equals("YES")) {
          groption.set_ERRLAB_Value("1");
        }
        if (valueopt.equals("NO")) {
          groption.set_ERRLAB_Value("0");
        }
      } else if (option.contains("ERRSERV=")) {
        groption.set_ERRSRV_Value(valueopt);
        ey1o.set_ERRSRW_Value(valueopt);
        obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, valueopt.trim(), "pacserver", ples);
        if (obj != null) {
          if(obj instanceof PacServer)
          {
          ps = (PacServer)obj;
          getPacLinksEntitiesService().registerReference(obj);
          if (ps.getProgramExternalName().trim().length() > 0) {
            groption.set_ERRSRV_Value(ps.getProgramExternalName());
          }
        }
        }
      } else if (option.contains("LOCALBUF=")) {
        // The value needs at least four characters. The class part starts at index 5, after a
        // one-character separator. For example, "ABCD,XYZ" gives segment "ABCD" and class "XYZ".
        groption.set_LBSEGM_Value(valueopt.substring(0, 4));
        if (valueopt.trim().length() > 4) {
          groption.set_LBCLAS_Value(valueopt.substring(5));
        }
      } else if (option.contains("BASE=")) {
         obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, valueopt.trim(), "pacblockbase", ples);
        if (obj != null) {
          if(obj instanceof PacBlockBase)
         {
           bloc = (PacBlockBase)obj;
           getPacLinksEntitiesService().registerReference(obj);
           String tybase = bloc.getBlockType().getLiteral();
           // The literal's first two characters are dropped. A literal of exactly two characters
           // passes this test and sets an empty TYBASE.
           if ((tybase != null) && (tybase.trim().length() > 1)) {
              ey1o.set_TYBASE_Value(tybase.substring(2));
            }
           // This overwrites the NOMEXT set by MONCLI=. Whichever of the two is processed last is
           // kept.
           ey1o.get_GROPTION_Groupe_Value().set_NOMEXT_Value(bloc.getExternalName());
        }
        }
      } else if (option.contains("BASELOC=")) {
        if (valueopt.equals("LOCAL")) {
          ey1o.set_LOCBAS_Value("1");
        }
        if (valueopt.equals("REMOTE")) {
          ey1o.set_LOCBAS_Value("2");
        }
      } else if (option.contains("ERRSRW=")) {
          ey1o.set_ERRSRW_Value(valueopt);
      } else if (option.contains("INISER=")) {
        ey1o.set_INISEX_Value(valueopt);
      }
      else if (option.contains("INITSERV=")) {
        ey1o.set_INISEX_Value(valueopt);
        // CSIIDE takes the raw option value. Only INISEX is replaced by the server's external
        // name.
        ey1o.set_CSIIDE_Value(valueopt);
        obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, valueopt.trim(), "pacserver", ples);
        if (obj != null) {
          if(obj instanceof PacServer)
          {
            ps = (PacServer)obj;
          getPacLinksEntitiesService().registerReference(obj);
          if (ps.getProgramExternalName().trim().length() > 0) {
            ey1o.set_INISEX_Value(ps.getProgramExternalName());
          }
          // the dialog server's own INITSERV option takes precedence
          if (tabOptionsDialogServer.containsKey("INITSERV")) {
            ey1o.set_INISEX_Value(tabOptionsDialogServer.get("INITSERV"));
            ey1o.set_CSIIDE_Value(tabOptionsDialogServer.get("INITSERV"));
          }
        }
        }
      } else if (option.contains("NULLMNGT=") && valueopt.equals("YES") && currentNodeCode == null) {
          ey1o.set_NULLMN_Value("1");
          ey1o.get_GROPTION_Groupe_Value().set_VECPRS_Value("Y");
      } else if (option.contains("CURSUFF=")) {
        if (valueopt.equals("YES")) {
          ey1o.set_CURSUF_Value("1");
        }
        if (valueopt.equals("NO")) {
          ey1o.set_CURSUF_Value("0");
        }
      } else if (option.contains("CSIIDE=")) {
        ey1o.set_CSIIDE_Value(valueopt);
      } else if (option.contains("BREAKDATE=YES")) {
        ey1o.set_XBREAK_Value("1");
      }
    }
    return ey1o;
  }

  /**
   * Resets every GROPTION field and the EY1O option fields to their defaults before the options
   * are applied. Blank strings keep each field at its fixed width, for example eight spaces for
   * the external names.
   */
  protected void initOptionCS(EY1O.GROPTION groption, EY1O ey1o, String varia)
  {
    groption.set_NOMEXS_Value("        ");
    groption.set_NOMEXT_Value("        ");
    groption.set_NOMEXPPREFIX_Value("PACTABLE");
    groption.set_CONTRV_Value("N");
    groption.get_GRXNBERS_Groupe_Value().set_NBERRS_Value(1);
    groption.set_STRZCO_Value("S");
    groption.set_TYCALL_Value("L");
    if (varia.equals("R")) {
      groption.set_TYFORM_Value("I");
    } else {
      groption.set_TYFORM_Value("I");
    }
    groption.set_TYACC_Value("Y");
    groption.get_GRLOCOMX_Groupe_Value().set_LOCOME_Value(0);
    groption.set_LCOMZX_Value("32000");
    groption.get_GRNBERRX_Groupe_Value().set_NBERR_Value(1);
    groption.set_CONNCT_Value("Y");
    groption.set_TYSPGM_Value("L");
    groption.set_GRSESSI_Value("        ");
    groption.set_LECRANTIMEOUT_Value(1800);
    groption.set_LENGERWAIT1_Value(0);
    groption.set_LTHPOSWAITIN_Value(1);
    groption.set_TPTRAN_Value("Y");
    groption.set_VECPRS_Value("N");
    groption.set_NOMEXV_Value("        ");
    groption.set_TPCHNG_Value("N");
    groption.set_TYCOMM_Value("        ");
    groption.set_ERRLAB_Value("1");
    groption.set_ERRSRV_Value("        ");
    groption.set_LBSEGM_Value("    ");
    groption.set_LBCLAS_Value("                    ");
    ey1o.set_TYBASE_Value(" ");
    ey1o.set_LOCBAS_Value("1");
    ey1o.set_ERRSRW_Value("        ");
    ey1o.set_INISEX_Value("        ");
    ey1o.set_NULLMN_Value("0");
    ey1o.set_CURSUF_Value("0");
    ey1o.set_CSIIDE_Value("      ");
    ey1o.set_XBREAK_Value(" ");
  }

  protected boolean isGCLine()
  {
    return isGCLine;
  }

  protected void setIsGCLine(boolean isGCLine)
  {
    this.isGCLine = isGCLine;
  }

  protected PacDialogCommunicationMonitor getDialogCM() {
    return currentDialogComMonitor;
  }
  
  protected boolean isDialogCM() {
    return dialogComMonitor;
  }
  
  protected PacDialogServer getDialogS() {
    return currentDialogServer;
  }
  
  protected boolean isDialogS() {
    return dialogServer;
  }
  
  /**
   * Prepares the CS lines of a server in three passes, each on a fresh iterator.
   */
  protected void prepMA_H2Line(PacServer aPacserver)
  {
    Iterator<PacAbstractCSLine> csLinesAll = aPacserver.getCSLines().iterator();
    while(csLinesAll.hasNext())
    {
      // The first pass records every logical view call, with repeats, and formats an EY2H for each
      // segment call.
      Object objCS = csLinesAll.next();
      // liste unique pour l'appel
      if(objCS instanceof PacCSLineLogicalViewCall)
      {
        PacCSLineLogicalViewCall aCSLineLogicalViewCall = (PacCSLineLogicalViewCall)objCS;
        listLogicalView.add(aCSLineLogicalViewCall.getSegmentCode());
      }
      if(objCS instanceof PacCSLineSegmentCall)
      {
      PacCSLineSegmentCall aCSLineSegmentCall = (PacCSLineSegmentCall)objCS;
      EY2H aEY2H = formatEY2H((PacCSLineSegmentCall)objCS);
      aEY2H= formatEY2HSpecificSegment(aCSLineSegmentCall,aEY2H);  
      allCSLinesCreated.put(((PacCSLineSegmentCall)objCS).getSegmentCode()+"R", aEY2H);
      }
    }

    // This runs only after the first pass has filled listLogicalView and allCSLinesCreated.
    Iterator<PacAbstractCSLine> csLinesIt = aPacserver.getCSLines().iterator();
    initializeDatasForCsLines(csLinesIt);

    Iterator<PacAbstractCSLine> csLinesIterator = aPacserver.getCSLines().iterator();
    Object obj = null;
    PacAbstractCSLine abstractCSLine= null;
    // The last pass numbers and prepares only segment calls and data element calls. Logical view
    // calls and any other line types are skipped here.
    while (csLinesIterator.hasNext()){
      obj = csLinesIterator.next();
      if(obj instanceof PacCSLineSegmentCall){
        PacCSLineSegmentCall csLineSegmCall = (PacCSLineSegmentCall)obj;
        abstractCSLine= csLineSegmCall;
        initializeNumbersForCSLines(abstractCSLine);
        prepMA_H2Line_SegmentCall(csLineSegmCall);
      }else if( obj instanceof PacCSLineDataElementCall){
        PacCSLineDataElementCall csLineDataEltCall = (PacCSLineDataElementCall)obj;
        abstractCSLine= csLineDataEltCall;
        initializeNumbersForCSLines(abstractCSLine);
        prepMA_H2Line_DataEltCall(csLineDataEltCall);
      }
    }
  }

}
