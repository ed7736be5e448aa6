/*
 * Generates the COBOL for a micro pattern that shifts a date by a signed number of days and writes
 * the result to a target field. handleLocalFragment reads two to four operands and works out the
 * work-area key, the sign and digits, the source date and the target. It then chains
 * addFirstFormattedCobolLine, addSpecificLocalFragment1 and addSpecificLocalFragment2, with
 * PERFORM lines between them. The date is placed in DATE8S, turned into a day number with FUNCTION
 * INTEGER-OF-DATE, shifted, and turned back with FUNCTION DATE-OF-INTEGER. It is then moved to the
 * target, either from DATE8S (key S) or from the converted work area after a PERFORM of the -S
 * paragraph.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;
import com.ibm.pdp.pacbase.extension.micropattern.Messages;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Handler of DAO micro pattern for Pacbase Batch
 *
 */
public class DAOBatchMicroPatternHandler extends AbstractADBatchMicroPatternHandler {

  public static final String copyright ="Licensed Materials - Property of IBM\n" +  //$NON-NLS-1$
                                       "5725-H03\n" + //$NON-NLS-1$
                                       "(C) Copyright IBM Corp. 2011, 2019.   All rights reserved.\n" + //$NON-NLS-1$
                                       "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Sentinel key used when no work-area key is known. It is looked up in getWorkAreaNames() as a
   * fallback entry and replaced by an empty key before any COBOL is written.
   */
  private static final String NULL	   = "_XNULL"; //$NON-NLS-1$

  /**
   * {@inheritDoc}
   */
  public String getId() {
    return "DAO"; //$NON-NLS-1$
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getDescription() {
    return DescriptionContentAssistMP.DAOMicroPattern_DESCRIPTION;
  }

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
  
  /**{@inheritDoc}*/
  @Override
  public boolean isMultipleLinesAllowed() {
	  return true;
  }


  /**{@inheritDoc}*/
  protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
    // Analyse declaration
    List<String> operandes = analyseOperande(
        operandes(microPattern),
        microPattern.getProcessingContext());
    // Any count outside 2 to 4 logs a warning and produces no COBOL. With three or four operands
    // the layout is key, signed count, date. With two it is signed count, date, and the key comes
    // from the date's invocation format.
    if (operandes.size() < 2 || operandes.size() > 4) {
    	logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_NUMBER,
              microPattern);
    	return ""; //$NON-NLS-1$
    }

    // Generate COBOL fragments
    IMicroPatternProcessingContext context = microPattern.getProcessingContext(); 
    String xOper = null;
    String dat1 = null;
    String signAndDigit = null;
    String sign = null;
    String digit = null;
    String lastOperande = null;
    if (operandes.size() > 2){
      xOper = operandes.get(0);
      signAndDigit = operandes.get(1);
      // dat1 keeps only the first part of the date operand for the source MOVE, while lastOperande
      // keeps the whole operand as the final MOVE target.
      dat1 = firstPartOfOperandes(operandes.get(2),GetProperty_NEW_LINE(context));
      lastOperande = operandes.get(2);
    }
    if (operandes.size() == 2){
      signAndDigit = operandes.get(0);
      dat1 = firstPartOfOperandes(operandes.get(1),GetProperty_NEW_LINE(context));
      lastOperande = operandes.get(1);
      // Starts from the sentinel so that a date without a usable invocation format still maps to
      // the fallback work area. Otherwise the first character of the format, for example G,
      // becomes the key.
      xOper = NULL;
      String dat1Format = partInvocationFormat(dat1, context);
      if (dat1Format != null && dat1Format.length() >= 1){
        xOper = dat1Format.substring(0, 1);
      }
    }
    // signAndDigit must be at least one character long. For +30, sign is + and digit is 30, and
    // both are written as the adjustment inside the COMPUTE.
    sign = signAndDigit.substring(0, 1);
    digit = signAndDigit.substring(1);
    // The lookup happens before the sentinel is cleared, so two operands without a format resolve
    // through the _XNULL entry of the map.
    String convertedXOper = getWorkAreaNames().get(xOper);
    if (NULL.equals(xOper)){
      xOper = "";   //$NON-NLS-1$
    }
    // An unknown key is reported, but generation continues with the sentinel's work area and an
    // empty key. An empty key is not S, so it takes the PERFORM path.
    if (convertedXOper == null) {
      logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_VALUE,
              microPattern);
      if (convertedXOper == null){
        convertedXOper = getWorkAreaNames().get(NULL);
        xOper = ""; //$NON-NLS-1$
      }
    }
    
    StringBuilder result = new StringBuilder();

    result.append(addFirstFormattedCobolLine(context));
    result.append(addFormattedCobolLine(addSpecificLocalFragment1(dat1, convertedXOper, xOper, context),context));
    // The key S is handled directly in DATE8S without a conversion paragraph. Any other key,
    // including the empty one, gets a PERFORM of its own paragraph before the day arithmetic.
    if (!xOper.equals("S")){ //$NON-NLS-1$
      result.append(addFormattedCobolLine(new StringBuilder("     PERFORM  ").append(subFunctionName(context)).append("-").append(xOper).append("  THRU   ").append(subFunctionName(context)).append("-Z").toString(),context)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    }
    result.append(addFormattedCobolLine(addSpecificLocalFragment2(dat1, convertedXOper, sign, digit, xOper, context),context));
    if (!xOper.equals("S")){ //$NON-NLS-1$
      // After the shift, the result is converted back through the -S paragraph and read from the
      // converted work area; with key S it is read from DATE8S instead.
      result.append(addFormattedCobolLine(new StringBuilder("     PERFORM  ").append(subFunctionName(context)).append("-S").append("  THRU   ").append(subFunctionName(context)).append("-Z").toString(),context)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
      result.append(addFormattedCobolLine(new StringBuilder("     MOVE   ").append(convertedXOper).toString(),context)); //$NON-NLS-1$
    }
    else {
      result.append(addFormattedCobolLine("     MOVE   DATE8S",context)); //$NON-NLS-1$
    }
    // The target is written by addSeveralCobolLines, which receives the whole last operand and an
    // eleven-space indent string.
    result.append(addFormattedCobolLineWithoutNewLine("                  TO ")); //$NON-NLS-1$
    result.append(addSeveralCobolLines(lastOperande,"           ", context)); //$NON-NLS-1$
    result.append(GetProperty_NEW_LINE(context));
    return result.toString();
  }

  /**
   * Emits the MOVE of the source date into the converted work area, or into DATE8S when the key is
   * S. The TO line gets no newline here because the caller wraps the text with
   * addFormattedCobolLine.
   */
  protected String addSpecificLocalFragment1(String dat1, String convertedXOper,String xOper, IMicroPatternProcessingContext context) {
    StringBuilder sb = new StringBuilder();
    sb.append(new StringBuilder("     MOVE        ").append(dat1).toString()); //$NON-NLS-1$
    sb.append(GetProperty_NEW_LINE(context));
    if (!xOper.equals("S")){ //$NON-NLS-1$
      sb.append(new StringBuilder("           TO     ").append(convertedXOper).toString()); //$NON-NLS-1$
    }
    else {
      sb.append("           TO     DATE8S"); //$NON-NLS-1$
    }
    return sb.toString();
  }

  /**
   * Builds the day shift. For keys other than S it first copies DAT6C into DATE8S and, after the
   * COMPUTE, moves DATE8S back to DAT6C and sets DATSEW from the separator. For S only the COMPUTE
   * is emitted.
   */
  protected String addSpecificLocalFragment2(String dat1, String convertedXOper, String sign, String digit,String xOper, IMicroPatternProcessingContext context) {
    StringBuilder sb = new StringBuilder();
    if (!xOper.equals("S")){ //$NON-NLS-1$
      sb.append("     MOVE DAT6C TO DATE8S"); //$NON-NLS-1$
      sb.append(GetProperty_NEW_LINE(context)); 
      sb.append("      "); //$NON-NLS-1$
    }
    sb.append("     COMPUTE DATE8S = FUNCTION DATE-OF-INTEGER"); //$NON-NLS-1$
    sb.append(GetProperty_NEW_LINE(context)); 
    sb.append("           (FUNCTION INTEGER-OF-DATE(DATE8S)"); //$NON-NLS-1$
    sb.append(GetProperty_NEW_LINE(context));
    String separator = dateSeparator();
    // Key G uses DATSET as the separator instead of the value from dateSeparator().
    if (xOper.equals("G"))
      separator = "DATSET";
    // Worked example: for digit 30, nbBlanc is 36 - (2 + 4) = 30 blanks before the closing
    // parenthesis. A digit longer than 32 characters gives a negative count and therefore no
    // blanks.
    int nbBlanc = 36-(digit.length()+4); // 36 = column number to add ")"
    String x = BlancToInsert(nbBlanc);      
    sb.append(new StringBuilder("           ").append(sign).append("   ").append(digit).append(x).append(")").toString());  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
    if (!xOper.equals("S")){ //$NON-NLS-1$
      sb.append(GetProperty_NEW_LINE(context));
      sb.append(new StringBuilder("           MOVE DATE8S TO DAT6C     MOVE ").append(separator).append(" TO DATSEW").toString());  //$NON-NLS-1$ //$NON-NLS-2$
    }
    return sb.toString();
  }

  /**
   * Returns a string of nbBlanc spaces; a count of zero or less returns an empty string.
   */
  public static String BlancToInsert (int nbBlanc) {   
    String value = ""; //$NON-NLS-1$
    for(int i=0;i<nbBlanc;i++) {
      value = value.concat(" ");} //$NON-NLS-1$
    return value;
  }


  @Override
  /**{@inheritDoc}*/
  protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID(IMicroPatternProcessingContext context) {

    // Declares the shared date areas plus DATE8S, the single working date that the shift reads and
    // writes.
    DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = {LEVEL_01_DAT6,LEVEL_01_DAT8,LEVEL_01_DAT8E,LEVEL_01_DAT6C,LEVEL_01_DAT8C,LEVEL_01_DAT7,
        LEVEL_01_DATSEP,LEVEL_01_DATSET,LEVEL_01_DATSEW,LEVEL_01_DAT_TRANS,
        LEVEL_05_DAT_CTYT,LEVEL_05_DAT_CTY,LEVEL_05_DAT_ADO,LEVEL_05_DATE8S,LEVEL_01_DATCTY,LEVEL_01_DAT7C,LEVEL_01_DAT8G,LEVEL_01_TT_DAT};

    return res;
  }

  /**{@inheritDoc}*/
  protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
    convertDAOAmilyToAttributes(microPattern,parameters);
  }

  @Override
  /**{@inheritDoc}*/
  protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
    // A null family result is passed through without the superclass merge; otherwise superclass
    // entries overwrite family entries with the same key.
    LinkedHashMap<String, String> result = convertDAOFamilyToParameters(microPattern, operandes);
    if (result == null) {
      return result;
    }
    result.putAll(super.convertToParameters(microPattern, operandes));
    return result;
  }
}
