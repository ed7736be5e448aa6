package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.ITextArtefactLocation;
import com.ibm.pdp.engine.extension.TextArtefactLocation;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.lal.util.GenerationContext;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.WFGenerationContext;
import com.ibm.pdp.pacbase.extension.micropattern.WFMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.WFSegmentGenerator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Micro Pattern Pacbatch Segment Generator
 */
public class WFBatchSegmentGenerator extends WFSegmentGenerator {

  /**
   * The order is a priority order used by getLocationForDLI: the first name found decides where
   * DLI contributions start.
   */
  private String[] tagsListForSSA = new String[] { "LABEL", "REPORT-VAR", "CAT-TAB", "FILE-COUNTERS", "INDEXES" };

  /** The List of PLD to generate */
  private ArrayList<PacbaseLalDescription> plds;

  private Set<String> valuesToGenerateSign = null;

  /** Names of the generated error data */
  private static final String[] ERROR_DATA_NAMES = new String[] { "ENPR", "GRPR", "ERUT" };


  /**
   * Segment Generator constructor
   * 
   * @param aDataAggregate
   * @param ctx
   * @param wfCtx
   * @param handler
   */
  protected WFBatchSegmentGenerator(DataAggregate aDataAggregate, GenerationContext ctx, WFGenerationContext wfCtx, WFMicroPatternHandler handler) {
    super(aDataAggregate, ctx, wfCtx, handler);
    
    //build the plds list, removing the error data
    ArrayList<PacbaseLalDescription> lines = lpv.getTopParentLal().getChildren();
    // Only direct children of the top data are kept, minus the error data. This list feeds the
    // length computations in getLength.
    plds = new ArrayList<PacbaseLalDescription>();
    for (int i = 0; i < lines.size(); i++) {
      PacbaseLalDescription lal = lines.get(i);
      boolean generated = true;
      for (String dataName : ERROR_DATA_NAMES) {
        if (dataName.equals(lal.getName())) {
          generated = false;
          break;
        }
      }
      if (generated) {
        plds.add(lal);
      }
    }
  }

  /**
   * Generates the lines placed before the segment.
   */
  protected void generateBeforeSegment(StringBuilder result) {
    // Only LEV 3 with DES 4 adds the level 02 group named after the segment code with a "T"
    // suffix.
    if (((((wfCtx.getParam_LEV() == 3) && (wfCtx.getParam_DES() == 4)))))
    {
      result.append("            02            ");
      result.append(segmentCode);
      result.append("T.");
      result.append(newLine);
    }

    // Organization 2 opens a "*BEGIN DB2" comment line. Every path of generateAfterSegment closes
    // it with "*END DB2".
    if ((wfCtx.getParam_ORG().equals("2")))
    {
      result.append("      *BEGIN DB2          ");
      result.append(segmentCode);
      result.append(newLine);
    }
  }

  /**
   * Generates the lines placed after the segment.
   */
  protected void generateAfterSegment(StringBuilder result, boolean first) {
    // A single-segment 00 only closes the DB2 block. It gets no FILLER, no SUITE and no global
    // contribution.
    if (!wfCtx.isMultiSegments() && segmentCode.endsWith("00")) {
      if ((wfCtx.getParam_ORG().equals("2"))){
        result.append("      *END DB2");
        result.append(newLine);
      }
      return;
    }
    
    if (wfCtx.getParam_DES() == 0) {
      // Generate the segment suite for the segment 00
      if (segmentCode.endsWith("00") && (wfCtx.getDaMaxLength() > 0)) {
        if (first) { 
          result.append(
              "          05              ");
          result.append(segmentCode);
          result.append("-SUITE.");
          result.append(newLine);

          result.append(
              "            15       FILLER         PICTURE  X(");
          result.append(WFGenerationContext.getNCaractersNumeric(wfCtx.getDaMaxLength(), 5));
          result.append(").");
          result.append(newLine);
        }
      } else if (wfCtx.getDaMaxLength() - getNewLength() > 0) {
        result.append(getFillerComplementLabel());
        result.append(WFGenerationContext.getNCaractersNumeric(wfCtx.getDaMaxLength() - getNewLength(), 5));
        result.append(").");
        result.append(newLine);
      }
    }

    if ((wfCtx.getParam_ORG().equals("2")))
    {
      result.append("      *END DB2");
      result.append(newLine);
    }

    // for organization P with a two characters PLT containing a non letter,
    // generate the global contribution after the segment
    if (wfCtx.getParam_ORG().equals("P") 
        && wfCtx.getParam_PLT() != null
        && wfCtx.getParam_PLT().length() == 2
        && (!Character.isLetter(wfCtx.getParam_PLT().charAt(0)) || !Character.isLetter(wfCtx.getParam_PLT().charAt(1)))) {
      // firstTime is reset so this pass counts as a first one. The global flag is set only around
      // this call because isDataToGenerate and generateSpecificDesc read it.
      firstTime = true;
      wfCtx.setGlobalContrib(true);
      result.append(generateSpecificDesc(lpv.getTopParentLal()));
      wfCtx.setGlobalContrib(false);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public StringBuilder generateSpecificDesc() {
    StringBuilder result = new StringBuilder();

    result.append(super.generateSpecificDesc());
    if (wfCtx.isGlobalContrib() && (wfCtx.getParam_ORG().equals("2"))) {
      String segmentCodeWithoutPrefix = segmentCode;
     
      // The prefix is removed by its length only. A SIP of at most 10 characters then replaces the
      // result entirely.
      if (wfCtx.getParam_PFX() != null && !"".equals(wfCtx.getParam_PFX())) {
        segmentCodeWithoutPrefix = segmentCode.substring(wfCtx.getParam_PFX().length());
      }
      if (wfCtx.getParam_SIP() != null && !"".equals(wfCtx.getParam_SIP()) && wfCtx.getParam_SIP().length() <= 10 ) {
        segmentCodeWithoutPrefix = wfCtx.getParam_SIP();
      }
      
      // Emits an "R" level 01 that redefines the V structure as an "A" array with nbDatas
      // occurrences.
      result.append("        01                ");
      result.append("V").append(wfCtx.getSQLSegmentPrefixDash());
      result.append(segmentCodeWithoutPrefix);
      result.append(wfCtx.getSQLSegmentPrefixDash()).append("R    REDEFINES  ");
      result.append("V").append(wfCtx.getSQLSegmentPrefixDash()).append(segmentCodeWithoutPrefix).append(".");
      result.append(newLine);
      result.append("          05              ");
      result.append("V").append(wfCtx.getSQLSegmentPrefixDash());
      result.append(segmentCodeWithoutPrefix);
      result.append(wfCtx.getSQLSegmentPrefixDash());
      result.append("A      ").append(pictureS94).append(comp);

      result.append(newLine);
      result.append("                          OCCURS                      ");
      result.append(WFGenerationContext.getNCaractersNumeric(nbDatas, 4));
      result.append(".");
      result.append(newLine);
    }
    
    return result;
  }

  /**
   * Returns the variables generated after the user tag.
   * 
   * @return the generated variables
   */
  public StringBuilder generateVariablesAfterUserTag() {
    StringBuilder result = new StringBuilder();

    //for org = P, a two characters PLT containing a non letter is generated after the segment instead
    boolean pltOK = true;
    // This mirrors the test in generateAfterSegment, so for organization P exactly one of the two
    // places emits the global contribution. A null PLT keeps pltOK true.
    if (wfCtx.getParam_PLT() != null && wfCtx.getParam_PLT().length() == 2
        && (!Character.isLetter(wfCtx.getParam_PLT().charAt(0)) || !Character.isLetter(wfCtx.getParam_PLT().charAt(1)))) {
      pltOK = false;
    }
    if (wfCtx.getParam_ORG().equals("9") ||
        (wfCtx.getParam_ORG().equals("P") && pltOK) ||
        wfCtx.getParam_ORG().equals("M")){
      firstTime = true;
      result.append(generateSpecificDesc(lpv.getTopParentLal()));
    }
    
    return result;

  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected StringBuilder generateSegmentCodeLevel(int level) {
    StringBuilder result = super.generateSegmentCodeLevel(level);
    // From LEV 4 upward, segments whose code ends with the first segment code get no line here.
    if (wfCtx.getParam_LEV() < 4 || (wfCtx.getParam_LEV() > 3 && !(segmentCode.endsWith(wfCtx.getFirstSegmentCode())))) {
      result.append(wfCtx.getBeginningOfTheLine(level, firstTime, segmentCode.endsWith("00"), false));
      result.append(segmentCode);
    }
    return result;
  }
  
  /**
   * Adds the SSA code for the DLI segment.
   * 
   * @param pld
   *            the PLD object
   * @param resultDLI
   *            the Result Builder
   */
  protected void generateDLIKeysSSA(PacbaseLalDescription pld, ArrayList<StringBuilder> resultDLI) {
    StringBuilder result = new StringBuilder();
    String key = getSortKey(pld.getName());
    String parentKey= "";

    int initialLevel = 10;
    if (wfCtx.getParam_LEV()  > 4) {
      // With LEV above 4 the starting level is 9 minus LEV (LEV 5 gives 4, LEV 6 gives 3). LEV 4
      // gives 2, and anything below 4 keeps 10. One is then added per ancestor, so LEV 5 with two
      // ancestors yields level 06.
      initialLevel = 9 - wfCtx.getParam_LEV();
    }
    if (wfCtx.getParam_LEV() == 4) {
      initialLevel = 2;
    }
    int lev = initialLevel;
    PacbaseLalDescription parent = pld.getParent();
    while (parent != null) {
      // Keeps the sort key of the nearest ancestor whose key is not blank. Ancestors further up
      // are still walked, but only to count levels.
      if (parentKey.trim().length() == 0) {
        parentKey = getSortKey(parent.getName());
      }
      parent = parent.getParent();
      lev++;
    }
    String level = WFGenerationContext.getNCaractersNumeric(lev, 2);
    String newSegmentCode = "";

    boolean corub = false;
    // A key of "0" is treated like a blank key, meaning the data has no SSA key of its own.
    if (key.trim().length() > 0 && !key.equals("0")) {
      // The key is inserted after the first two characters of the segment code. For example,
      // segment code "AB10" with key "5" gives "AB510".
      newSegmentCode = new StringBuilder(
          segmentCode.substring(0,2))
          .append(key).append(segmentCode.substring(2, 4)).toString();
      result.append(generateDLISegmentSSA(newSegmentCode, false, level));

      result.append("            ").append(level).append("            ");
      result.append("S1-").append(newSegmentCode).append("-FLDNAM PICTURE X(9)");
      result.append(newLine);

      result.append("                                       VALUE ").append(generationContext.getAlphanumericDelimiter())
      .append("(");
      boolean isNumericKey = true;
      // A key that parses as an int makes the field name get an "X" prefix inside the VALUE.
      try {
        Integer.parseInt(key);
      } catch (NumberFormatException e) {
        isNumericKey = false;
      }
      String fldnam = getFldName(pld.getName());
      if (isNumericKey) {
        result.append("X");
      }
      result.append(fldnam).append(generationContext.getAlphanumericDelimiter()).append(".");
      result.append(newLine);

      result.append("            ").append(level).append("            ");
      // " =" is exactly two characters, matching PICTURE XX.
      result.append("S-").append(newSegmentCode).append("-OPER PICTURE XX VALUE ").append(generationContext.getAlphanumericDelimiter())
      .append(" =").append(generationContext.getAlphanumericDelimiter()).append(".");
      result.append(newLine);

      result.append("            ").append(level).append("            ");
      corub = true;

    } else if (parentKey.trim().length() > 0 && !parentKey.equals("0")) {
      result.append("            ").append(level).append("            ");
      corub = true;
      // If the data has no key but an ancestor does, the field is written under the ancestor's
      // key, into that ancestor's SSA entry.
      key = parentKey;
    }
    // -1 means the SSA table has not been searched yet. It is searched again below if still
    // negative.
    int indexInTable = -1;
    if (corub) {
      newSegmentCode = new StringBuilder(segmentCode.substring(0, 2)).append(key).append(segmentCode.substring(2, 4))
          .toString();
      result.append("S-").append(newSegmentCode).append("-").append(pld.getName());
      if (pld.getChildren().size() > 0) {
        result.append(".");
      } else {
        // The padding shrinks as the name grows. A 4-character name gets 3 spaces before the
        // picture.
        result.append("      ".substring(pld.getName().length() - 1));
        result.append(getPictureLabel()).append(getPicture(pld, ""));
        String comment = getComments(pld);
        if (comment.length() > 0) {
          result.append(newLine);
          result.append(wfCtx.getBlankBeforeLabel()).append(comment);
        } else {
          result.append(".");
        }

        // Don't insert FILLER if it's not the last children
        if (pld.getParent() == null ||
            pld.getParent().getChildren().get(pld.getParent().getChildren().size() - 1)
            .equals(pld) || (pld.getParent() != null && parentKey.trim().length() == 0)) {
          result.append(newLine);
      
          String l = WFGenerationContext.getNCaractersNumeric(lev, 2);
          // Don't duplicate the FILLER if there is one in resultDLI
          indexInTable = getIndexForSsaTable(resultDLI, newSegmentCode);
          // If an SSA entry for this code already exists, the FILLER reuses that entry's level:
          // the first two characters of the line after its "-SSA" line.
          if (indexInTable > -1) {
            String text = resultDLI.get(indexInTable).toString().trim();
            text = text.substring(text.indexOf("-SSA"));
            text = text.substring(text.indexOf(newLine) + newLine.length());
            l = text.trim().substring(0, 2);
          }
          // This ")" closes the "(" opened in the FLDNAM VALUE above.
          result.append("            ").append(l).append("  FILLER   PICTURE X    VALUE ")
          .append(generationContext.getAlphanumericDelimiter()).append(")").append(generationContext.getAlphanumericDelimiter()).append(".");
        }

      }
      result.append(newLine);
    }

    // There is one StringBuilder per generated segment code in resultDLI. Later fields for the
    // same code are appended to the existing entry, so the list keeps first-seen order.
    if (result.toString().trim().length() >  0) {
      if (indexInTable < 0) {
        indexInTable = getIndexForSsaTable(resultDLI, newSegmentCode);
      }
      if (indexInTable < 0) {
        resultDLI.add(result);
      } else {
        resultDLI.set(indexInTable, resultDLI.get(indexInTable).append(result));
      }
    }
  }

  /**
   * Returns the index variable L, R or M, generated only for DES 3 or 4
   * when the top data has occurs.
   * 
   * @param suffix
   *            the suffix of the variable
   * @param segmentCode
   *            the segment code
   * @return the index variable according to the DES parameter
   */
  public StringBuilder generateIndexesVariables(String suffix, String segmentCode) {
    StringBuilder result = new StringBuilder();
    String picture = pictureS94;
    // Variant 4 replaces the picture with blanks in the index variables.
    if (generationContext.getPatternVariant() == '4') {
      picture = "              ";
    }
    // Index variables are produced only for DES 3 or 4 when the top data has occurs. Any other
    // suffix returns an empty builder.
    if (((wfCtx.getParam_DES() == 3) || (wfCtx.getParam_DES() == 4))
        && (lpv.getTopParentLal().getOccurs() > 0)) {
      if ("L".equals(suffix)) {
        result.append("          05            I");
        result.append(segmentCode).append("L").append(picture)
        .append("VALUE  ZERO.");
        result.append(newLine);
      } else if ("R".equals(suffix)) {
        result.append("          05            I");
        result.append(segmentCode).append("R").append(picture)
        .append("VALUE  ZERO.");
        result.append(newLine);
      } else if ("M".equals(suffix)) {
        result.append("          05            I");
        // M starts at the occurs count of the top data. For example, occurs 12 gives VALUE +
        // followed by 12 in 4 characters.
        result.append(segmentCode).append("M").append(picture).append("VALUE  +");
        result.append(WFGenerationContext.getNCaractersNumeric(lpv.getTopParentLal().getOccurs(), 4))
        .append(".");
        result.append(newLine);
      }
    }
    return result;
  }

  /**
   * Returns the occurs clause of the data.
   */
  protected StringBuilder generateOccursClauseForData(PacbaseLalDescription pld) {
    // The occurs clause is requested for any DES above 0, and for DES 0 only on segment 00. A
    // negative DES never gets it.
    return super.generateOccursClauseForData(pld, (wfCtx.getParam_DES() > 0 || ((wfCtx.getParam_DES() == 0) && segmentCode.endsWith("00"))));
  }
  
  /**
   * Returns the redefinition of the structure SQL
   * 
   * @return the redefinition of the structure SQL
   */
  public StringBuilder generateSQLVariables() {
    StringBuilder result = new StringBuilder();

    if ((wfCtx.getParam_ORG().equals("2"))){
      result.append(generateSpecificDesc());
    }

    return result;
  }

  /**
   * Returns a part specific generation of segment
   * 
   * @return Builder
   */
  protected StringBuilder generateSpecificSegment00() {
    StringBuilder result = new StringBuilder();
    result.append("          05              ");
    result.append(segmentCode);
    result.append("-00");
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getLength() {
    // We need to calculate the internal length, input length or output length case by case
    int l = super.getLength();
    if (pldSsc.isEmpty()) {
      if ("E".equals(wfCtx.getParam_FOR())) {
        return lpv.getTopParentLal().calculateTotalInputLength(plds, 0, 1);
      } else if ("I".equals(wfCtx.getParam_FOR())) {
        return lpv.getTopParentLal().calculateTotalInternalLength(plds, 0, 1);
      } else if ("S".equals(wfCtx.getParam_FOR())) {
        return lpv.getTopParentLal().calculateTotalOutputLength(plds, 0, 1);
      }
    }
    return l;
  }

  /**
   * Returns the common data description for organization G.
   * 
   * @param level
   *            the level, replaced by 01 when greater than 03
   * @return the common data description
   */
  protected String getCommonDataForOrganizationG(String level) {
    StringBuilder result = new StringBuilder();
    // Levels are compared as text, so two-digit strings are expected. "05" becomes "01" and "02"
    // is kept.
    if (level.compareTo("03") > 0) {
      level = "01";
    }
    result.append("       ").append(level).append("        COSEGCORUB.").append(newLine);
    result.append("           04    COSEGCORUB-PARAM.").append(newLine);
    result.append("             10  COSEGCORUB-LOZTR ").append(pictureS94).append(computational).append(".").append(newLine);
    result.append("             10  COSEGCORUB-ADRCLE").append(pictureS94).append(computational).append(".").append(newLine);
    result.append("             10  COSEGCORUB-LOCLE ").append(pictureS94).append(computational).append(".").append(newLine);
    result.append("             10  COSEGCORUB-NUAPP  PICTURE 99.").append(newLine);
    result.append("             10  COSEGCORUB-NUTAB  PICTURE X(6).").append(newLine);
    result.append("             10  COSEGCORUB-TABFO  PICTURE XX.").append(newLine);
    result.append("             10  COSEGCORUB-TABCR  PICTURE XX.").append(newLine);
    result.append("             10  COSEGCORUB-DAHTA  PICTURE X(6).").append(newLine);
    result.append("             10  COSEGCORUB-NUSSC  PICTURE X.").append(newLine);
    result.append("             10  COSEGCORUB-NUSSY  PICTURE X.").append(newLine);
    result.append("             10  COSEGCORUB-TRANID PICTURE X(4).").append(newLine);
    result.append("             10  COSEGCORUB-FILSYS.").append(newLine);
    result.append("             15  COSEGCORUB-USERC  PICTURE X(6).").append(newLine);
    result.append("             15  FILLER       PICTURE X(24).").append(newLine);
    return result.toString();
  }

  /**
   * Returns the common data description for organization G, with values.
   * 
   * @param keyFound
   *            true to generate the values of ADRCLE and LOCLE
   * @param level
   *            the level, replaced by 01 when greater than 03
   * @return the common data description with values
   */
  protected String getCommonDataForOrganizationGWithValues(boolean keyFound, String level) {
    StringBuilder result = new StringBuilder();
    if (level.compareTo("03") > 0) {
      level = "01";
    }
    result.append("       ").append(level).append("        COSEGCORUB.").append(newLine);
    result.append("           04    COSEGCORUB-PARAM.").append(newLine);
    result.append("             10  COSEGCORUB-LOZTR ").append(pictureS94).append(computational).append(newLine);
    result.append("                        VALUE PPP-LOZTR.").append(newLine);
    result.append("             10  COSEGCORUB-ADRCLE").append(pictureS94).append(computational);
    // Without a key, ADRCLE and LOCLE get no VALUE, but the period still closes each clause.
    if (keyFound) {
      result.append(newLine);
      result.append("                        VALUE PPP-ADRCLE");
    }
    result.append(".").append(newLine);
    result.append("             10  COSEGCORUB-LOCLE ").append(pictureS94).append(computational);
    if (keyFound) {
      result.append(newLine);
      result.append("                        VALUE PPP-LOCLE");
    }
    result.append(".").append(newLine);
    result.append("             10  COSEGCORUB-NUAPP  PICTURE 99").append(newLine);
    result.append("                        VALUE       0.").append(newLine);
    result.append("             10  COSEGCORUB-NUTAB  PICTURE X(6)").append(newLine);
    result.append("                        VALUE PPP-NUTAB.").append(newLine);
    result.append("             10  COSEGCORUB-TABFO  PICTURE XX                 VALUE SPACE.").append(newLine);
    result.append("             10  COSEGCORUB-TABCR  PICTURE XX                 VALUE SPACE.").append(newLine);
    result.append("             10  COSEGCORUB-DAHTA  PICTURE X(6)               VALUE SPACE.").append(newLine);
    result.append("             10  COSEGCORUB-NUSSC  PICTURE X  VALUE   ")
    .append(generationContext.getAlphanumericDelimiter()).append(" ")
    .append(generationContext.getAlphanumericDelimiter()).append(".").append(newLine);
    result.append("             10  COSEGCORUB-NUSSY  PICTURE X                  VALUE SPACE.").append(newLine);
    result.append("             10  COSEGCORUB-TRANID PICTURE X(4)               VALUE SPACE.").append(newLine);
    result.append("             10  COSEGCORUB-FILSYS.").append(newLine);
    result.append("             15  COSEGCORUB-USERC  PICTURE X(6)               VALUE SPACE.").append(newLine);
    result.append("             15  FILLER        PICTURE X(24)              VALUE SPACE.").append(newLine);
    return result.toString();
  }

  /**
   * Returns the values for which the sign is generated, built on first call.
   * 
   * @return the set of values
   */
  protected Set<String> getValuesToGenerateSign() {
    // Built once on first call and reused afterwards.
    if (valuesToGenerateSign == null) {
      String[] valuesTab = new String[] { "2C", "23", "OC", "OJ", "OP", "O5", "O6", "OT", "OQ", "O3", "O8", "O9", "OW", "PC",
          "PJ", "PP", "P5", "P6", "PT", "PQ", "P3", "P8", "P9", "PW" };
      valuesToGenerateSign = new HashSet<String>();
      for (String value : valuesTab) {
        valuesToGenerateSign.add(value);
      }
    }
    return valuesToGenerateSign;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected boolean is00PartGenerate() {
  // if there is a multi segment and data 00 length > 0, we need to generate the 00 part
    if (wfCtx.getDa00Length() > 0 && wfCtx.isMultiSegments()) {
      return true;
    }
    else {
      return super.is00PartGenerate();
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected boolean isDataToGenerate(PacbaseLalDescription pld) {
    // for organization 2 and global contributions, groups are generated only the first time
    if (wfCtx.isGlobalContrib() && 
        wfCtx.getParam_ORG().equals("2") && 
        !this.firstTime && 
        !pld.getChildren().isEmpty()) {
      return false;
    }
    // for organization D or G no data is generated for global contributions
    if (wfCtx.isGlobalContrib()  && 
        (wfCtx.getParam_ORG().equals("D") || wfCtx.getParam_ORG().equals("G")))  {
      return false;
    }
    
    //check if the data is one of "generated data" (errors)
    PacbaseLalDescription pldToAnalyse = pld;
    // Ancestors are checked too, so any data nested under ENPR, GRPR or ERUT is skipped, not only
    // the top-level ones removed in the constructor.
    while (pldToAnalyse != null) {
      for (String dataName : ERROR_DATA_NAMES) {
        if (dataName.equals(pldToAnalyse.getName())) {
          return false;
        }
      }
      pldToAnalyse = pldToAnalyse.getParent();
    }
    return super.isDataToGenerate(pld);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected boolean isValueToGenerate(PacbaseLalDescription pld) {
    // Occurs values are not generated for variant 4
    if ((generationContext.getPatternVariant() == '4') && isAnOccursData(pld)) {
      return false;
    }
    //Do not generate the value for the internal format with usage W
    if ("I".equals(wfCtx.getParam_FOR()) && pld.getUsageAfterConversion().equals("W")) {
      return false;
    }
    return super.isValueToGenerate(pld);
  }

  /**
   * Create a tag with the given name surrounding the given StringBuilder
   * 
   * @param  sb      The StringBuilder to put inside the tag
   * @param  tagName The name of the tag to create
   */
  protected void locateDLIContributions(StringBuilder sb, String tagName) {
    if(firstTime) {
      
      // Retrieve the location for placing DLI Contributions
      ITextArtefactLocation loc = getLocationForDLI();
      if (loc != null) {
        String beforeUserAreaText = new StringBuilder(getGeneratedInfoBuilder().getText().subSequence(loc.getBeginIndex(), loc.getEndIndex())).toString();
        String[] beforeUserAreaLines = PdpTool.splitTextIntoArrayLines(beforeUserAreaText);
        
        ITextArtefactLocation newLoc = WFMicroPatternHandler.getLocationForMPMacro(beforeUserAreaLines, sb, loc, true, newLine);
        // The tag is only inserted when the returned location has a positive begin and an end of
        // 0.
        if (newLoc.getBeginIndex()>0 && newLoc.getEndIndex() == 0) {
          IBuilderTag tag = AbstractCommonMicroPatternHandler.AddTag(getGeneratedInfoBuilder(), newLoc.getBeginIndex(), newLoc.getBeginIndex(), tagName, "WSS-CONTINUATION");
          tag.setText(sb);
        }
      }
    }
    else {
      //Search the *-SSA tag after which the new tag is placed, in EBCDIC order of the tag names,
      //and add the generated text in a new tag
      IBuilderTag tag = getGeneratedInfoBuilder().tagFromName(segmentCode + "-SSA");
      if (tag != null) {
        // Walks the chain of "-SSA" tags that follow this segment's "-SSA" tag. It stops before
        // the first one whose name sorts at or after tagName in EBCDIC, so SSA tags stay ordered
        // by name. If this segment's "-SSA" tag is absent, nothing is added.
        while (tag.nextTag() != null && tag.nextTag().getName().endsWith("-SSA")) {
          String name = tag.nextTag().getName();
          if (Ebcdic.stringCompare(name, tagName) >= 0) {
            break;
          }
          tag = tag.nextTag();
        }
        IBuilderTag newTag = AbstractCommonMicroPatternHandler.AddTag(getGeneratedInfoBuilder(), tag.getEndIndex(), tag.getEndIndex(), tagName);
        if (newTag != null) {
          newTag.setText(sb);
        }
      }
    }
  }

  /**
   * Returns the location of the beginning and the end of the DLI macro
   * We seek to write in the user zone, after all sequences of MACRO generated.
   * @return the location
   */
  protected ITextArtefactLocation getLocationForDLI() {
    IBuilderTag wssTag = getGeneratedInfoBuilder().tagFromName("WSS-CONTINUATION");
    int startIndex = wssTag.getBeginIndex();
    int endIndex = 0;
    IBuilderTag tag = null;
     // The start is the end of the first tag found in the order of tagsListForSSA, not the first
     // in text position. If none is found, the start stays at the beginning of WSS-CONTINUATION
     // and the end stays 0.
     for (int i=0; i<tagsListForSSA.length; i++) {
       tag = getGeneratedInfoBuilder().tagFromName(tagsListForSSA[i]);
       if (tag != null) {
         startIndex = tag.getEndIndex();
         break;
      }
    }
    if (tag != null) {
      tag = tag.nextTag();
       // The end is the start of the first following tag named W... or V..., except those ending
       // in SQL-INDICATORS. Any "-SSA" tag met before that pushes the end to that tag's end.
       while (tag != null) {
        if (tag.getName().startsWith("W") || (tag.getName().startsWith("V") && !tag.getName().endsWith("SQL-INDICATORS")) ) {
            endIndex = tag.getBeginIndex();
            break;
         }
         if (tag.getName().endsWith("-SSA")) {
           endIndex = tag.getEndIndex();
        }
        tag = tag.nextTag();
      }
    }
    return new TextArtefactLocation(startIndex, endIndex);
  }

  
  /**
   * Returns the location of the beginning and the end of the DLI macro
   * We seek to write in the user zone, after all sequences of MACRO generated.
   * @return the location, or null if the location has not been found
   */
  protected ITextArtefactLocation getLocationForDLIold() {
    IBuilderTag wssTag = getGeneratedInfoBuilder().tagFromName("WSS-CONTINUATION");
    if (wssTag != null) {
      IBuilderTag tgt = wssTag.firstSon();
      int startIndex = wssTag.getBeginIndex();
      int endIndex = 0;
      while (tgt != null) {
        if (tgt.getName().startsWith("W") || tgt.getName().startsWith("V-")) {
          endIndex = tgt.getBeginIndex();
          break;
        }
        for (int i=0; i<tagsListForSSA.length; i++) {
          if (tgt.getName().equals(tagsListForSSA[i]) || tgt.getName().startsWith("V")) {
            startIndex = tgt.getEndIndex();
            break;
          }
        }
        tgt = tgt.nextTag();
      }
      if (endIndex == 0) {
        IBuilderTag userAreaTag = getGeneratedInfoBuilder().tagFromName("USERS-AREAS") ;
        endIndex = userAreaTag.getBeginIndex();
      }
      return new TextArtefactLocation(startIndex, endIndex);
    }
    return null;
  }
  
  @Override
  protected String getSegmentCode() {
      return super.getSegmentCode();
  }
  
}
