package com.ibm.pdp.pacbase.generate.dialogcs.generate;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.PacQuoteConverter;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1C;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1L;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1O;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2L;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY4H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.eclipse.emf.ecore.EObject;

/**
 * Base for the visitors that build EY segments. It keeps the state of one generation: the
 * collected lines, the lines stored per identifier and the PCB line counter. Subclasses supply the
 * key of each EY segment type.
 */
public abstract class AbstractEY00PacbaseAndKernelVisitor {

  /** generation data */
  protected ArrayList<PacbaseSegment> screenLines = new ArrayList<PacbaseSegment>(); // the generated lines

  /** Value written into the G2 field of the EY keys */
  protected String scrOrSrv;

  /** key = identifier, value = lines already generated for it */
  protected HashMap<String, ArrayList<PacbaseSegment>> wLinesIdentifierDone =
      new HashMap<String, ArrayList<PacbaseSegment>>();

  /** numline PCB : number of line of PCB */
  private int pcbline = 0;

  /** description of the R line of the element when no EY13 segment is given */
  private String LIRUBCforDE = null;

  /** Target variant used for delimiter conversion */
  protected String variantGenerateBib;

  /** Target delimiter used for delimiter conversion */
  protected String delimGenerateBib;

  /** The entity the generation was started from */
  protected RadicalEntity generationEntryPoint;

  // list used to hold description aggregate lines
  List<PacbaseSegment> descriptionAggregateLines = new ArrayList<PacbaseSegment>();

  /** screenLines saved while the lines of a macro are generated */
  ArrayList<PacbaseSegment> screenLinesBeforeWLines;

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
        for (Iterator<RadicalEntityExtension> extensionsElt = ((DataElement) elt).getExtensions().iterator(); extensionsElt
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
      for (Iterator<RadicalEntityExtension> extensionsElt = ((DataElement) elt).getExtensions().iterator(); extensionsElt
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
            for (Iterator<RadicalEntityExtension> extensionsEltP = ((DataElement) parentDataElement).getExtensions()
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
