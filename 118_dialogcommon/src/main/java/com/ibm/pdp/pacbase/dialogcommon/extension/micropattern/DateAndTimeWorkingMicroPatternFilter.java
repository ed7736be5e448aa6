/*
 * Adapts the generic date and time working filter to dialog programs. It finds or creates the
 * first DATE_WORKING tag, named after the DATCE level with WSS-CONTINUATION as its related tag
 * name, and reports the dialog handlers' full level table. In specialTreatment it locates the
 * TT_DAT working part inside the AA200 tag and wraps it in a new hidden DATE_WORKING tag, unless a
 * specific tag already covers it. When that tag already exists, it only hides it. The
 * micro-pattern list is returned as received; only generated-info tags are changed.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternFilter;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;

import java.util.List;

/**
 * The filter to manage the DATE_WORKING tag in AA200
 */
public class DateAndTimeWorkingMicroPatternFilter extends com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeWorkingMicroPatternFilter
  implements IMicroPatternFilter, MicroPatternConstants {

  /**
   * This property indicates the copyright notice for this class.
   */
  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
    + "5725-H03\n"
    + "(C) Copyright Sample Vendor 2015.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.engine.IMicroPatternFilter#getName()
   */
  public String getName() {
    return "Date and Time Working Filter for Dialog Pattern";
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeWorkingMicroPatternFilter#searchFirstTag(com.ibm.pdp.engine.IGenInfoBuilder)
   */
  public IBuilderTag searchFirstTag(IGenInfoBuilder giBuilder) {
    return giBuilder.tagFromName("DATE_WORKING_" + DateAndTimeMicroPatternHandler.LEVEL_01_DATCE.getName());
  }
  
  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeWorkingMicroPatternFilter#createFirstTag(com.ibm.pdp.engine.IGenInfoBuilder,
   *      int, int)
   */
  public IBuilderTag createFirstTag(IGenInfoBuilder giBuilder, int beginIndex, int endIndex) {
    // The new tag covers beginIndex to endIndex of the generated text.
    return AbstractCommonMicroPatternHandler.AddTag(giBuilder, beginIndex, endIndex,
      "DATE_WORKING_" + DateAndTimeMicroPatternHandler.LEVEL_01_DATCE, "WSS-CONTINUATION");

  }
  
  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeWorkingMicroPatternFilter#getAllLevels()
   */
  public DateAndTimeMicroPatternHandler.TagNameAndLevel[] getAllLevels() {
    // Uses the dialog handler's shared AllLevels table, so working-part searches here see the same
    // level set the dialog handlers declare.
    return ADDialogMicroPatternHandler.AllLevels;
  }
  
  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.engine.IMicroPatternFilter#specialTreatment(java.util.List,
   *      com.ibm.pdp.engine.IMicroPatternProcessingContext)
   */
  public List<IMicroPattern> specialTreatment(List<IMicroPattern> microPatterns,
      IMicroPatternProcessingContext context) {
    IGenInfoBuilder genInfoBuilder = context.getGeneratedInfo().toGeneratedInfoBuilder();
    IBuilderTag tag = genInfoBuilder.tagFromName("AA200");
    // Without an AA200 tag there is no text to search, so the list is returned untouched.
    if (tag == null) {
      return microPatterns;
    }
    String text = tag.getText().toString();
    // The line delimiter is detected from the AA200 text itself, so the search splits lines the
    // same way that text is written.
    String NEW_LINE = PdpTool.determineDelimiterOfV2(text);

    String tagName = "DATE_WORKING_" + DateAndTimeMicroPatternHandler.LEVEL_01_TT_DAT.getName();
    IBuilderTag current = genInfoBuilder.tagFromName(tagName);
    // The text is searched only when no TT_DAT working tag exists yet; an existing one is just
    // marked hidden.
    if (current == null) {
      int index = tag.getBeginIndex();
      // The search starts at offset 0 of the AA200 text. It returns begin and end offsets relative
      // to that text, with -1 in the first slot when the level is not found.
      int[] res = SearchIndicesForWorkingPart(text, DateAndTimeMicroPatternHandler.LEVEL_01_TT_DAT, 0, getAllLevels(), NEW_LINE);
      if (res[0] != -1) {
        // Offsets are shifted by the AA200 tag's begin index to become positions in the whole
        // generated text. For example, a match at 120..180 inside a tag beginning at 5000 becomes
        // 5120..5180.
        res[0] += index;
        res[1] += index;
        current = genInfoBuilder.includingTag(res[0], res[1]);
        // If the innermost tag already covering the range carries a SpecificTag property, it is
        // left as is and no working tag is added.
        if (current.getProperty("SpecificTag") == null) {
          // The new tag takes the name of the tag that currently includes the range as its related
          // tag name, and is then hidden.
          current = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, res[0], res[1], tagName, 
            genInfoBuilder.includingTag(res[0], res[1]).getName());
          current.setProperty("hidden", "true");
        } 
      }
    } else {
      current.setProperty("hidden", "true");
    }

    return microPatterns;
  }

}
