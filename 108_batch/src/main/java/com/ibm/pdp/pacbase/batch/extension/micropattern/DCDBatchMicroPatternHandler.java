/*
 * Generates the COBOL for a micro pattern that compares two dates with a relational operator.
 * handleLocalFragment normalises the operands and takes the two dates, the operator and a
 * work-area key for each date. The keys come either from a two-letter first operand or from each
 * date's invocation format. The operator is padded to six characters, and everything is handed to
 * DCMicroPatternUtilities.GenerateLocalFragment, which builds the text.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.pacbase.extension.micropattern.DCMicroPatternUtilities;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;
import com.ibm.pdp.pacbase.extension.micropattern.Messages;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Handler of DCD micro pattern
 *
 */
public class DCDBatchMicroPatternHandler extends AbstractADBatchMicroPatternHandler {

  public static final String copyright ="Licensed Materials - Property of IBM\n" +  //$NON-NLS-1$
                                       "5725-H03\n" + //$NON-NLS-1$
                                       "(C) Copyright IBM Corp. 2016, 2019.   All rights reserved.\n" + //$NON-NLS-1$
                                       "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * {@inheritDoc}
   */
  public String getId() {
    return "DCD"; //$NON-NLS-1$
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getDescription() {
    return DescriptionContentAssistMP.DCDMicroPattern_DESCRIPTION;
  }

  @Override
  /**{@inheritDoc}*/
  protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID(IMicroPatternProcessingContext context) {

    // Declares the work areas, including DATE81 and DATE82 for the two compared dates.
    DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = {LEVEL_01_DAT6,LEVEL_01_DAT8,LEVEL_01_DAT8E,LEVEL_01_DAT6C,LEVEL_01_DAT8C,LEVEL_01_DAT7,
        LEVEL_01_DATSEP,LEVEL_01_DATSET,LEVEL_01_DATSEW,LEVEL_01_DAT_TRANS,
        LEVEL_05_DAT_CTYT,LEVEL_05_DAT_CTY,LEVEL_05_DAT_ADO,LEVEL_05_DATE81,LEVEL_05_DATE82,LEVEL_01_DATCTY,LEVEL_01_DAT7C,LEVEL_01_DAT8G,LEVEL_01_TT_DAT};

    return res;
  }

  /**{@inheritDoc}*/
  protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
    IMicroPatternProcessingContext context = microPattern.getProcessingContext();
    // Analyse declaration
    List<String> operandes = analyseOperande(
        operandes(microPattern),
        context);

    // Generate COBOL fragments
    ModifyOperandesWithLogicalWord(operandes);
    // The list is changed by ModifyOperandesWithLogicalWord before it is counted, so the 3-or-4
    // check applies to the adjusted list. Any other count logs a warning and returns no COBOL.
    if (operandes.size() < 3 || operandes.size() > 4) {
      logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_NUMBER,microPattern);
      return ""; //$NON-NLS-1$
    }

    String xOper1 = null;              // possible value: I, D, M, S, G, E, C
    String date1 = null;
    String xOper2 = null;              // possible value: I, D, M, S, G, E, C
    String date2 = null;
    String ope = null; 
    String testOper = null;
    StringBuilder sb = new StringBuilder(5);
    if (operandes.size() == 3) {    // case  DCD(22,=,'01/01/2014')
      date1 = operandes.get(0);
      date2 = operandes.get(2);
      ope   = operandes.get(1).trim();
      String dateFormat = partInvocationFormat(date1, context);
      // A key is taken only when the format starts with one of the listed letters; otherwise
      // xOper1 stays null for the work-area lookup.
      if (dateFormat != null && dateFormat.length() >= 1 && "I D E S C M G".indexOf(dateFormat.charAt(0))!=-1){ //$NON-NLS-1$
        xOper1 = dateFormat.substring(0, 1);
      }
      dateFormat = partInvocationFormat(date2, context);
      if (dateFormat != null && dateFormat.length() >= 1 && "I D E S C M G".indexOf(dateFormat.charAt(0))!=-1){ //$NON-NLS-1$
        xOper2 = dateFormat.substring(0, 1);
      }
    }
    else {                          // case DCD(DI,22,NOT =,'01/01/2014')
      date1    = operandes.get(1);
      date2    = operandes.get(3);
      ope      = operandes.get(2);
      // With four operands the first is a key pair, so DI gives xOper1 D and xOper2 I. The
      // operator is used untrimmed in this case.
      xOper1   = operandes.get(0).substring(0, 1);
      xOper2   = operandes.get(0).substring(1);
    }

   String convertedXOper1 = getWorkAreaNames().get(xOper1);
   String convertedXOper2 = getWorkAreaNames().get(xOper2);

   // Worked example: NOT= becomes NOT, a space and =, giving NOT =, and the loop then pads it to
   // six characters. A plain = becomes = followed by five blanks. Any text before NOT is dropped.
   int index = ope.indexOf("NOT"); //$NON-NLS-1$
   if (index == -1){
     sb.append(ope); 
   }
   else {             // this case if the operator contains "NOT"
     sb.append(ope.substring(index, index+3));
     sb.append(" ");  //$NON-NLS-1$
     sb.append(ope.substring(index+3));
   }
    for(int i=sb.toString().length();i<6;i++) {
      sb.append(" "); //$NON-NLS-1$
    }
    testOper = sb.toString();
    // The comparison code itself is built by the utility, which receives both dates, their keys
    // and converted work areas, and the padded operator.
    return DCMicroPatternUtilities.GenerateLocalFragment(context,
                                                         subFunctionName(context),
                                                         GetProperty_NEW_LINE(context),
                                                         date1,
                                                         xOper1,
                                                         convertedXOper1,
                                                         date2,
                                                         xOper2,
                                                         convertedXOper2,
                                                         testOper );
  }

  /**{@inheritDoc}*/
  protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
	convertDCDFAmilyToAttributes(microPattern,parameters);
  }

  @Override
  /**{@inheritDoc}*/
  protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
    // A null family result is returned unchanged; otherwise superclass entries overwrite family
    // entries with the same key.
    LinkedHashMap<String, String> result = convertDCDFamilyToParameters(microPattern, operandes);
    if (result == null) {
      return result;
    }
    result.putAll(super.convertToParameters(microPattern, operandes));
    return result;
  }
}
