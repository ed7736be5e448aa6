/*
 * Generates the COBOL for a micro pattern that counts the days between two dates, building on the
 * shared date handling inherited from AbstractADBatchMicroPatternHandler. The first date is moved
 * into DATE81 and the second into DATE82. When a date's work area maps back to the key S, it is
 * moved directly. Otherwise it goes through its converted work area, a PERFORM of the matching
 * sub-function paragraph and a MOVE of DAT6C. A final COMPUTE stores in NUM-DAYS the FUNCTION
 * INTEGER-OF-DATE of DATE81 minus that of DATE82.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Handler of DAD micro pattern
 *
 */
public class DADBatchMicroPatternHandler extends AbstractADBatchMicroPatternHandler {

  public static final String copyright ="Licensed Materials - Property of IBM\n" +  //$NON-NLS-1$
                                       "5725-H03\n" + //$NON-NLS-1$
                                       "(C) Copyright IBM Corp. 2011, 2019.   All rights reserved.\n" + //$NON-NLS-1$
                                       "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * {@inheritDoc}
   */
  public String getId() {
    return "DAD"; //$NON-NLS-1$
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getDescription() {
    return DescriptionContentAssistMP.DADMicroPattern_DESCRIPTION;
  }

  /**
   * Emits the opening line that sets DAT-ADO to the literal 0, quoted with the context's
   * alphanumeric delimiter. With a delimiter of ' the text reads MOVE '0'    TO DAT-ADO, followed
   * by the context's newline.
   */
  @Override
  /**{@inheritDoc}*/
  protected StringBuilder addFirstFormattedCobolLine(IMicroPatternProcessingContext context) {
    String alphanumeric_Delimiter = GetProperty_ALPHA_NUMERIC_DELIMITER(context);
    StringBuilder sb = addFormattedCobolLineWithoutNewLine("     MOVE "); //$NON-NLS-1$
    sb.append(alphanumeric_Delimiter);
    sb.append("0"); //$NON-NLS-1$
    sb.append(alphanumeric_Delimiter);
    sb.append("    TO DAT-ADO"); //$NON-NLS-1$
    sb.append(GetProperty_NEW_LINE(context));
    return sb;
  }

  /**
   * Builds the lines that load the first date into DATE81, recovering the work-area key from
   * convertedOper with getOperFor. For a key such as D it moves dat to convertedOper, performs
   * <subfunction>-D THRU <subfunction>-Z and moves DAT6C to DATE81. For S it moves dat straight to
   * DATE81. The returned text leaves its last line without a newline.
   */
  @Override
  /**{@inheritDoc}*/
  protected String addSpecificLocalFragment(String dat, String convertedOper, String separator, IMicroPatternProcessingContext context) {
    StringBuilder sb = new StringBuilder();
    sb.append(new StringBuilder("     MOVE        ").append(dat).toString()); //$NON-NLS-1$
    sb.append(GetProperty_NEW_LINE(context));
    String xOper = getOperFor(convertedOper);
    if (!xOper.equals("S")){
      sb.append(new StringBuilder("           TO     ").append(convertedOper).toString()); //$NON-NLS-1$
      sb.append(GetProperty_NEW_LINE(context));
      sb.append(addFormattedCobolLine(new StringBuilder("     PERFORM  ").append(subFunctionName(context)).append("-").append(xOper).append("  THRU   ").append(subFunctionName(context)).append("-Z").toString(),context)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
      sb.append(addFormattedCobolLineWithoutNewLine("     MOVE DAT6C TO DATE81")); //$NON-NLS-1$
      }
    else {
      sb.append("           TO     DATE81"); //$NON-NLS-1$
    }
    return sb.toString();
  }
 
  /**
   * Follows the same steps as the first date but targets DATE82, starting from a MOVE of
   * lastOperande. It ends with the two-line COMPUTE of NUM-DAYS. Unlike addSpecificLocalFragment,
   * every line here, including the S branch, ends with a newline.
   */
  @Override
  protected StringBuilder addLastFormattedCobolLine(String subFunctionName, String xOper, String convertedYOper,String lastOperande, IMicroPatternProcessingContext context){
    StringBuilder sb = new StringBuilder();
    sb.append(addFormattedCobolLine(new StringBuilder("     MOVE             ").append(lastOperande).toString(), context)); //$NON-NLS-1$
    String yOper = getOperFor(convertedYOper);
    if (!yOper.equals("S")){
      sb.append(new StringBuilder("           TO     ").append(convertedYOper).toString()); //$NON-NLS-1$
      sb.append(GetProperty_NEW_LINE(context));
      sb.append(addFormattedCobolLine(new StringBuilder("     PERFORM  ").append(subFunctionName(context)).append("-").append(yOper).append("  THRU   ").append(subFunctionName(context)).append("-Z").toString(),context)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
      sb.append(addFormattedCobolLine("     MOVE DAT6C TO DATE82",context)); //$NON-NLS-1$
    }
    else {
      sb.append("           TO     DATE82"); //$NON-NLS-1$
      sb.append(GetProperty_NEW_LINE(context));
    }
    // The difference is DATE81 minus DATE82, so NUM-DAYS is negative when the first date is the
    // earlier one.
    sb.append(addFormattedCobolLine("     COMPUTE NUM-DAYS = FUNCTION INTEGER-OF-DATE",context)); //$NON-NLS-1$
    sb.append(addFormattedCobolLine("     (DATE81) - FUNCTION INTEGER-OF-DATE(DATE82)",context)); //$NON-NLS-1$
    return sb;
  }

  /**
   * Reverse lookup in getWorkAreaNames(): returns the first key, in the map's iteration order,
   * whose value equals operValue, or an empty string when none matches. operValue must not be
   * null, since equals is called on it.
   */
  protected String getOperFor(String operValue){
    Iterator<String> its = getWorkAreaNames().keySet().iterator();
    String current = null;
    while (its.hasNext()){
      current = its.next();
      if (operValue.equals(getWorkAreaNames().get(current))){
        return current;
      }
    }
    return ""; //$NON-NLS-1$
  }
  @Override
  /**{@inheritDoc}*/
  protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID(IMicroPatternProcessingContext context) {

    // Declares the work-area levels the generated code relies on. Besides the shared date areas,
    // this list includes DATE81, DATE82 and the NUM-DAYS level that the COMPUTE fills.
    DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = {LEVEL_01_DAT6,LEVEL_01_DAT8,LEVEL_01_DAT8E,LEVEL_01_DAT6C,LEVEL_01_DAT8C,LEVEL_01_DAT7,
                             LEVEL_01_DATSEP,LEVEL_01_DATSET,LEVEL_01_DATSEW,LEVEL_01_DAT_TRANS,
                             LEVEL_05_DAT_CTYT,LEVEL_05_DAT_CTY,LEVEL_05_DAT_ADO,LEVEL_05_DATE81,LEVEL_05_DATE82,LEVEL_05_NUMDAYS,LEVEL_01_DATCTY,LEVEL_01_DAT7C,LEVEL_01_DAT8G,LEVEL_01_TT_DAT};

    return res;
  }

  /**{@inheritDoc}*/
  protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
    convertADFAmilyToAttributes(microPattern,parameters);
  }

  @Override
  /**{@inheritDoc}*/
  protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
    // A null result from the family conversion is returned as is, skipping the superclass merge.
    // Otherwise putAll lets superclass entries replace family entries with the same key, and those
    // keys keep their original position in the LinkedHashMap.
    LinkedHashMap<String, String> result = convertADFamilyToParameters(microPattern, operandes);
    if (result == null) {
      return result;
    }
    result.putAll(super.convertToParameters(microPattern, operandes));
    return result;
  }
}
