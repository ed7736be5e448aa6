/*
 * Produces COBOL working-storage text for one screen segment by appending lines to StringBuilders,
 * built from the segment code, a newline string and the parameters held in the shared WF
 * generation context (LEV, DES, ORG, SSC, maximum aggregate length, multi-segment flag). Some
 * methods add whole lines around the segment: a group line before it, FILLER padding after it, and
 * a REDEFINES table after its description. The others supply OCCURS and VALUE fragments, yes/no
 * switches, and fixed padded labels whose spaces set the column positions of the generated text.
 * The two tag methods reset firstTime before they rebuild the description. generateAfterSegment
 * can clear the context's segment-empty flag, which is state shared beyond this object.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.lal.util.GenerationContext;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;
import com.ibm.pdp.pacbase.extension.micropattern.WFGenerationContext;
import com.ibm.pdp.pacbase.extension.micropattern.WFSegmentGenerator;

public class WFScreenSegmentGenerator extends WFSegmentGenerator {

  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  protected WFScreenSegmentGenerator(DataAggregate dataAggregate, GenerationContext ctx, WFGenerationContext wfCtx,
                                     WFScreenMicroPatternHandler handler) {
    super(dataAggregate, ctx, wfCtx, handler);
  }

  /**
   * Emits a level-02 group line named after the segment code with a "T." suffix only when LEV is 3
   * and DES is 4; every other combination adds nothing, e.g. code "AB00" gives a line ending
   * "AB00T.".
   */
  protected void generateBeforeSegment(StringBuilder result) {

    if (wfCtx.getParam_LEV() == 3 && wfCtx.getParam_DES() == 4) {
      // segment code
      result.append("      ").append("      02      ").append("      ");
      result.append(segmentCode).append("T.").append(newLine);
    }
  }

  /**
   * Pads a segment up to the aggregate's maximum length, and only when DES is 0; a single-segment
   * context skips the "00" segment entirely.
   */
  protected void generateAfterSegment(StringBuilder result, boolean first) {
    if (!wfCtx.isMultiSegments() && segmentCode.endsWith("00")) {
      return;
    }

    if (wfCtx.getParam_DES() == 0) {
      // The "00" segment with a positive maximum length gets a 10-level "-SUITE" group holding one
      // 15-level FILLER as wide as the whole maximum length, formatted to 5 characters.
      if (segmentCode.endsWith("00") && wfCtx.getDaMaxLength() > 0) {
        result.append("          ").append("    10    ").append("      ");
        result.append(segmentCode).append("-SUITE.").append(newLine);
        result.append("            ").append("   15   ").append("      FILLER      PICTURE X(");
        result.append(WFGenerationContext.getNCaractersNumeric(wfCtx.getDaMaxLength(), 5));
        result.append(").").append(newLine);
        // A FILLER line was written, so the shared context must no longer treat the segment as
        // empty.
        wfCtx.setSegmentEmpty(false);
      } else {
        // Other segments are padded only when SSC is blank after trimming and the segment is
        // shorter than the maximum, e.g. maximum 120 and getLength() 80 give a FILLER of 40; equal
        // or longer segments get nothing.
        if (wfCtx.getParam_SSC().trim().length() == 0 && wfCtx.getDaMaxLength() - getLength() > 0) {
          result.append(getFillerComplementLabel());
          result.append(WFGenerationContext.getNCaractersNumeric(wfCtx.getDaMaxLength() - getLength(), 5));
          result.append(").").append(newLine);
        }
      }
    }
  }

  /**
   * Starts from the inherited description and, with global contribution on and ORG "2", adds a
   * 01-level REDEFINES of the V-prefixed segment record and a 05-level S9(4) array occurring
   * nbDatas times, built from the context's SQL prefix pieces.
   */
  @Override
  public StringBuilder generateSpecificDesc() {
    StringBuilder result = new StringBuilder();
    result.append(super.generateSpecificDesc());
    if (wfCtx.isGlobalContrib() && wfCtx.getParam_ORG().equals("2")) {
      // Redefines the segment with an OCCURS table
      result.append("       01                 ").append("V").append(wfCtx.getSQLSegmentPrefixDash());
      result.append(segmentCode).append(wfCtx.getSQLSegmentPrefixDash1()).append("R REDEFINES   ")
          .append("V").append(wfCtx.getSQLSegmentPrefixDash());
      result.append(segmentCode).append(".").append(newLine);
      result.append("            05            ").append("V").append(wfCtx.getSQLSegmentPrefixDash());
      result.append(segmentCode).append(wfCtx.getSQLSegmentPrefixDash1()).append("A PIC S9(4) ")
          .append(getSQLComplement()).append("     OCCURS ");
      result.append(WFGenerationContext.getNCaractersNumeric(nbDatas, 4)).append(".").append(newLine);
    }
    return result;
  }

  /**
   * Resets firstTime so the next line prefix is computed as a first line, then returns the
   * specific description for ORG "M" only; any other ORG returns an empty builder.
   */
  public StringBuilder generateVariablesInPFkeyTag() {
    StringBuilder result = new StringBuilder();
    firstTime = true;

    if (wfCtx.getParam_ORG().equals("M")) {
      result.append(this.generateSpecificDesc());
    }
    return result;
  }

  /**
   * Same as the PF-key variant but for ORG "2", the organization for which generateSpecificDesc
   * can also add the REDEFINES table.
   */
  public StringBuilder generateVariablesInWSSContinuationTag() {
    StringBuilder result = new StringBuilder();
    firstTime = true;
    if (wfCtx.getParam_ORG().equals("2")) {
      result.append(this.generateSpecificDesc());
    }
    return result;
  }

  /**
   * VALUE text is placed before OCCURS text, and the output follows that order.
   */
  protected StringBuilder generateOccursAndValues(PacbaseLalDescription pld) {
    StringBuilder result = new StringBuilder();
    result.append(generateValueClause(pld));
    result.append(generateOccursClauseForData(pld));
    return result;
  }

  protected StringBuilder generateOccursClauseForData(PacbaseLalDescription pld) {
    return generateOccursClauseForData(pld, true);
  }

  /**
   * Since && binds tighter than ||, the segment gets OCCURS only for DES 3 with LEV below 4, or
   * DES 4 with LEV exactly 3; otherwise the builder stays empty.
   */
  protected StringBuilder generateOccursClauseForSegment(PacbaseLalDescription pld) {
    StringBuilder result = new StringBuilder();
    if (wfCtx.getParam_DES() == 3 && wfCtx.getParam_LEV() < 4 ||
      wfCtx.getParam_DES() == 4 && wfCtx.getParam_LEV() == 3) {
      result.append(getOccursLabelForSegment());
      result.append(WFGenerationContext.getNCaractersNumeric(pld.getOccurs(), 4));
    }
    return result;
  }

  /**
   * When LEV is below 4, appends to the inherited text the line start chosen by the context from
   * the level, firstTime and whether the code ends in "00", then the segment code.
   */
  @Override
  protected StringBuilder generateSegmentCodeLevel(int level) {
    StringBuilder result = super.generateSegmentCodeLevel(level);
    if (wfCtx.getParam_LEV() < 4) {
      result.append(wfCtx.getBeginningOfTheLine(level, firstTime, segmentCode.endsWith("00"), false));
      result.append(segmentCode);
    }
    return result;
  }

  /**
   * Returns a fixed COSEGCORUB record with no VALUE clauses: an 04 PARAM group of three binary
   * S9(4) fields, code and name fields, then a FILSYS group holding a user code and a 24-byte
   * FILLER; the text is the same for any argument.
   */
  protected String getCommonDataForOrganizationG(String level) {
    StringBuilder result = new StringBuilder();
    result.append("       01               ").append("COSEGCORUB.").append(newLine);
    result.append("            04          ").append("COSEGCORUB-PARAM.").append(newLine);
    result.append("              10        COSEGCORUB-LOZTR  PICTURE S9(4) ").append("COMPUTATIONAL.").
        append(newLine);
    result.append("              10        COSEGCORUB-ADRCLE PICTURE S9(4) ").append("COMPUTATIONAL.").
        append(newLine);
    result.append("              10        COSEGCORUB-LOCLE  PICTURE S9(4) ").append("COMPUTATIONAL.").
        append(newLine);
    result.append("              10        COSEGCORUB-NUAPP  PICTURE 99.").append(newLine);
    result.append("              10        COSEGCORUB-NUTAB  PICTURE X(6).").append(newLine);
    result.append("              10        COSEGCORUB-TABFO  PICTURE XX.").append(newLine);
    result.append("              10        COSEGCORUB-TABCR  PICTURE XX.").append(newLine);
    result.append("              10        COSEGCORUB-DAHTA  PICTURE X(6).").append(newLine);
    result.append("              10        COSEGCORUB-NUSSC  PICTURE X.").append(newLine);
    result.append("              10        COSEGCORUB-NUSSY  PICTURE X.").append(newLine);
    result.append("              10        COSEGCORUB-TRANID PICTURE X(4).").append(newLine);
    result.append("              10        COSEGCORUB-FILSYS.").append(newLine);
    result.append("                15      COSEGCORUB-USERC  PICTURE X(6).").append(newLine);
    result.append("                15      FILLER        PICTURE X(24).").append(newLine);
    return result.toString();
  }

  /**
   * Builds the same field list as getCommonDataForOrganizationG in the same order, with initial
   * values added: the three binary fields and NUTAB take PPP- names on continuation lines, NUAPP
   * takes ZERO and the rest take spaces; output does not vary with keyFound or level.
   */
  protected String getCommonDataForOrganizationGWithValues(boolean keyFound, String level) {
    StringBuilder result = new StringBuilder();
    result.append("       01               ").append("COSEGCORUB.").append(newLine);
    result.append("            04          ").append("COSEGCORUB-PARAM.").append(newLine);
    result.append("              10        COSEGCORUB-LOZTR  PICTURE S9(4) ").append("COMPUTATIONAL").append(newLine);
    result.append("                              ").append("VALUE PPP-LOZTR.").append(newLine);
    result.append("              10        COSEGCORUB-ADRCLE PICTURE S9(4) ").append("COMPUTATIONAL").append(newLine);
    result.append("                              ").append("VALUE PPP-ADRCLE.").append(newLine);
    result.append("              10        COSEGCORUB-LOCLE  PICTURE S9(4) ").append("COMPUTATIONAL").append(newLine);
    result.append("                              ").append("VALUE PPP-LOCLE.").append(newLine);
    result.append("              10        COSEGCORUB-NUAPP  PICTURE 99").append(newLine);
    result.append("                              ").append("VALUE  ZERO.").append(newLine);
    result.append("              10        COSEGCORUB-NUTAB  PICTURE X(6)").append(newLine);
    result.append("                              ").append("VALUE  PPP-NUTAB.").append(newLine);
    result.append("              10        COSEGCORUB-TABFO  PICTURE XX   VALUE SPACE.").append(newLine);
    result.append("              10        COSEGCORUB-TABCR  PICTURE XX   VALUE SPACE.").append(newLine);
    result.append("              10        COSEGCORUB-DAHTA  PICTURE X(6) VALUE SPACE.").append(newLine);
    result.append("              10        COSEGCORUB-NUSSC  PICTURE X  VALUE  ' '.").append(newLine);
    result.append("              10        COSEGCORUB-NUSSY  PICTURE X  VALUE SPACE.").append(newLine);
    result.append("              10        COSEGCORUB-TRANID PICTURE X(4)  VALUE SPACE.").append(newLine);
    result.append("              10        COSEGCORUB-FILSYS.").append(newLine);
    result.append("                15      COSEGCORUB-USERC  PICTURE X(6) VALUE SPACE.").append(newLine);
    result.append("                15      FILLER        PICTURE X(24) VALUE SPACE.").append(newLine);
    return result.toString();
  }

  /**
   * Ends at "PICTURE X(" so the caller appends the width and "). " as generateAfterSegment does.
   */
  protected String getFillerComplementLabel() {
    return "              10          FILLER      PICTURE X(";
  }

  /**
   * These label getters return fixed padded strings; their lengths place the generated text in
   * columns, so changing a string shifts the layout.
   */
  protected String getBlankAfterPicture() {
    return "";
  }

  protected String getBlankBeforeLabelSSA() {
    return "                          ";
  }

  protected String getBlankBeforeValueForG() {
    return "     ";
  }

  protected String getBlankBeforePictureInRedefines() {
    return "                                 ";
  }

  protected String getOccursLabel() {
    return "OCCURS ";
  }

  protected String getOccursLabelForSegment() {
    return "        OCCURS  ";
  }

  protected String getPictureLabel() {
    return "PICTURE ";
  }

  protected String getRedefinesSegmentLabel() {
    return "     REDEFINES  ";
  }

  protected String getRedefinesDataLabel() {
    return "REDEFINES      ";
  }

  protected String getValueLabel() {
    return "VALUE  ";
  }

  protected boolean is00PartGenerate() {
    return true;
  }

  /**
   * Keeps the inherited variable-length result except for ORG "P", where it is forced to false.
   */
  @Override
  protected boolean isDataWithVariableLength(PacbaseLalDescription pld) {
    boolean b = super.isDataWithVariableLength(pld);
    if (b && wfCtx.getParam_ORG().equals("P")) {
      b = false;
    }
    return b;
  }

  protected boolean isOccursGeneratedWithTimesClause() {
    return false;
  }

  protected boolean isValueGeneratedInFirstPosition() {
    return false;
  }

  /**
   * For pattern variant '4', VALUE is suppressed on an item that repeats or whose direct parent
   * repeats; only the immediate parent is checked, and other cases use the inherited rule.
   */
  @Override
  protected boolean isValueToGenerate(PacbaseLalDescription pld) {
    if (generationContext.getPatternVariant() == '4' && (pld.getOccurs() > 0 ||
      (pld.getParent() != null && pld.getParent().getOccurs() > 0))) {
      return false;
    }
    return super.isValueToGenerate(pld);
  }
}
