/*
 * Drives WF generation for standard dialog screens by plugging WFStandardScreenGenerationContext
 * and WFStandardScreenSegmentGenerator into the inherited handler through its factory methods. For
 * ORG M, Q or N it wraps the segment text in an SQL declare section: the opening text is produced
 * before the micro-pattern body and the closing text after it. It also turns the break-date option
 * off for most ORG values, reports SSA lines that start with V as matching during comparison, and
 * chooses the location where the length field after the index is inserted.
 */
package com.ibm.pdp.pacbase.dialog.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.ITextArtefactLocation;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.lal.util.GenerationContext;
import com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.WFScreenMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.WFGenerationContext;
import com.ibm.pdp.pacbase.extension.micropattern.WFSegmentGenerator;

/**
 * WEBFACING generation extension for standard screen
 * 
 *
 */
public class WFStandardScreenMicroPatternHandler extends WFScreenMicroPatternHandler implements MicroPatternConstants {
  public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Return the Beginning of the SQL for ORG M.
   * @return {@link String}
   */
  private String generateExecBeginSqlForOrgM() {
    return "              EXEC SQL BEGIN DECLARE SECTION END-EXEC"; //$NON-NLS-1$
  }

  /**
   * Return the End of the SQL for ORG M.
   * @return {@link String}
   */
  private String generateExecEndSqlForOrgM() {
    return "              EXEC SQL END   DECLARE SECTION END-EXEC"; //$NON-NLS-1$
  }

  protected boolean isRenamePossible() {
    return false;
  }

  protected String generateTextBeforeMP(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder, WFGenerationContext wfCtx) {

    String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(microPattern.getProcessingContext());
    StringBuilder result = new StringBuilder();

    // ORG M gets the fixed BEGIN DECLARE SECTION text of this class, while ORG Q and N get the
    // inherited one; other ORG values add nothing.
    if (wfCtx.getParam_ORG().equals("M")) {
      result.append(generateExecBeginSqlForOrgM()).append(newLine);
    } else if ((wfCtx.getParam_ORG().equals("Q")) || (wfCtx.getParam_ORG().equals("N"))) {
      result.append(generateExecBeginSql()).append(newLine);
    }

    // Without any segment, global contributions are still produced for the '<DSP>00' aggregate,
    // because is00Generated always returns true here.
    if (!wfCtx.isAtLeastOneSegment()) {
      if (is00Generated(wfCtx))
        generateGlobalContributions(microPattern, null, new StringBuilder(String.valueOf(wfCtx.getParam_DSP())).append("00").toString(), genInfoBuilder, null, true, true, wfCtx); //$NON-NLS-1$
    }
    return result.toString();
  }

  @Override
  protected void generateTextAfterMP(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder, StringBuilder localContrib, StringBuilder otherContrib, WFGenerationContext wfCtx) {

    String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(microPattern.getProcessingContext());
    // When the segment is empty and there are not multiple segments, the local contribution is
    // cleared and no closing text is appended.
    if (wfCtx.isSegmentEmpty() && (!wfCtx.isMultiSegments())) {
      // no segment
      localContrib.delete(0, localContrib.length());
    } else {
      // The closing declare-section text is appended after the inherited text, so it ends the
      // block that generateTextBeforeMP opened.
      super.generateTextAfterMP(microPattern, genInfoBuilder, localContrib, otherContrib, wfCtx);
      if (wfCtx.getParam_ORG().equals("M")) { //$NON-NLS-1$
        localContrib.append(generateExecEndSqlForOrgM()).append(newLine);
      } else if ((wfCtx.getParam_ORG().equals("Q")) || (wfCtx.getParam_ORG().equals("N"))) { //$NON-NLS-1$ //$NON-NLS-2$
        localContrib.append(generateExecEndSql()).append(newLine);
      }
    }

  }

  protected WFSegmentGenerator implementNewSegmentGenerator(DataAggregate da, GenerationContext ctx, WFGenerationContext wfCtx) {
    return new WFStandardScreenSegmentGenerator(da, ctx, wfCtx, this);
  }


  protected WFGenerationContext implementNewWFGenerationContext(IMicroPattern microPattern) {
    return new WFStandardScreenGenerationContext(microPattern);
  }


  public boolean is00Generated(WFGenerationContext wfCtx) {
    return true;
  }

  protected boolean specificCompare(String type, String line, String identLine) {

    // filtre de SSA : si il commence par V, il n'est pas pris en compte
    if (type.endsWith("-SSA") && identLine.length() < 9) {

      // The trimmed line must hold at least two characters. Its first two are skipped, so '05
      // VALUE-X' gives 'VALUE-X', which starts with V and is reported as matching.
      String s = line.trim().substring(2).trim();
      // si le s commence par un V
      if (s.startsWith("V")) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void processBreakDateOption(WFGenerationContext wfCtx) {
    // A non-blank ORG other than G, D or H turns the break-date option off; a blank ORG, G, D and
    // H keep the inherited handling.
    if (wfCtx.getParam_ORG().trim().length() > 0 && (!wfCtx.getParam_ORG().equals("G")) && (!wfCtx.getParam_ORG().equals("D")) && (!wfCtx.getParam_ORG().equals("H"))) {
      wfCtx.setBreakDateOption(false);
    } else {
      super.processBreakDateOption(wfCtx);
    }

  }

  protected ITextArtefactLocation getAfterIndexLocation(IGenInfoBuilder genInfoBuilder, GenerationContext ctx, WFGenerationContext wfCtx, String tagName, RadicalEntity re) {

    ITextArtefactLocation result = null;
    String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(wfCtx.getMicroPattern().getProcessingContext());
    String endText = "05    LTH"; //$NON-NLS-1$

    // The label prefix is 5-LE00 by default and becomes 5-EM00 only for English skeletons.
    String label = "5-LE00";
    PacGeneratedSkeletonLanguageValues languageCode = AbstractCommonMicroPatternHandler.SearchGeneratedSkeletonLanguageFor(re, null);
    if ((languageCode == PacGeneratedSkeletonLanguageValues._EN_LITERAL)) {
      label = "5-EM00";
    }
    // if the tag label-LTH exist then get it ,else if afterindex exist then get it , else get AA200

    IBuilderTag tag = genInfoBuilder.tagFromName(new StringBuilder(label).append("-LTH").toString());  //$NON-NLS-1$

    // Without a '<label>-LTH' tag, the AFTER-INDEX tag is tried, and when that tag is missing too,
    // AA200 is used with the label.
    if (tag == null) {
      tag = genInfoBuilder.tagFromName("AFTER-INDEX");

      // Inside AFTER-INDEX, a blank marker replaces the label when the requested tag name equals
      // the label and appears past the start of the tag text. The same happens when
      // isIMSCobolGeneration holds and the entity name does not end in HELP.
      if (tag == null) {
        result = getLocation("AA200", new String[] { label }, "LINKAGE", endText, genInfoBuilder, newLine); //$NON-NLS-1$
      } else if (label.equals(tagName) && tag.getText().toString().indexOf(tagName) > 0) {
        result = getLocation("AFTER-INDEX", new String[] { " " }, "LINKAGE", endText, genInfoBuilder, newLine); //$NON-NLS-1$
      } else if (isIMSCobolGeneration(re) && !re.getName().endsWith("HELP")) {
        result = getLocation("AFTER-INDEX", new String[] { " " }, "LINKAGE", endText, genInfoBuilder, newLine); //$NON-NLS-1$
      } else {
        result = getLocation("AFTER-INDEX", new String[] { label }, "LINKAGE", endText, genInfoBuilder, newLine); //$NON-NLS-1$
      }

      return result;
    }
    Object object = tag.getProperty("Handler"); //$NON-NLS-1$
    // An existing LTH tag that carries a Handler property sends insertion to AFTER-INDEX;
    // otherwise the LTH tag itself is the location, and both cases use a blank marker.
    if (object != null) {
      result = getLocation("AFTER-INDEX", new String[] { " " }, "LINKAGE", endText, genInfoBuilder, newLine);
    } else {
      result = getLocation(new StringBuilder(label).append("-LTH").toString(), new String[] { " " }, "LINKAGE", endText, genInfoBuilder, newLine);
    }

    return result;

  }
}
