package com.ibm.pdp.pacbase.generate.dialogcs.generate;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1C;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import com.ibm.pdp.pacbase.util.sql.PacbaseGeneratorForSQL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Abstract Visitor to extract SQL info and add lines in current screen or server
 */
public abstract class AbstractEY00PacbaseAndKernelVisitor {

  /** line list collecting */
  protected ArrayList<PacbaseSegment> screenLines = new ArrayList<PacbaseSegment>();
  protected PacScreen currentScreen = null;
  protected PacServer currentServer = null;
  protected String scrOrSrv;
  /** Category of the current screen/server */
  protected String currentCategory;
  /** SegmentCode of the current screen/server */
  protected String currentSegmentCode;
  /** Use of the current segment is Display or not */
  String currentDisplayUse = "N";
  /** Use of the current segment is Reception or not */
  String currentReceptionUse = "N";
  /** SQL access Historic */
  public HashMap<String, PacbaseGeneratorForSQL.SQLDag> lsSQLAccess;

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
}
