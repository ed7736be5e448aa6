/*
 * Generates the COBOL that loads the current date for the ADC micro-pattern and, when an operand
 * is given, moves it there. The referenced entity's century system date value chooses the branch:
 * C uses FUNCTION CURRENT-DATE into DATCE, N or W use ACCEPT DATOR FROM DATE with a century test,
 * and any other value yields an empty fragment. getDATCEorDATOR is a hook, overridden by ADT, that
 * names the field moved to the operand. getLevelsForThisID adds the DAT_TRANS level only for N and
 * W.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCenturySystemDateValues;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;

import org.eclipse.emf.ecore.EObject;

public class ADCMicroPatternHandler extends ADBatchMicroPatternWithoutFunctionFragment {
  public static final String copyright = "Licensed Materials - Property of Examplesoft\n"
      + "5725-H03\n"
      + "(C) Copyright Examplesoft Corp. 2011, 2015. "
      + "  All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure "
      + "restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

  /*
   **************************************************************************************************
   ************** ADC Micro-Pattern ID
   **************************************************************************************************
   */

  public String getId() {
    return "ADC";
  }

  /*
   **************************************************************************************************
   ************** ADC Handler
   **************************************************************************************************
   */
  protected String handleLocalFragment(IMicroPattern microPattern,
      IGenInfoBuilder genInfoBuilder) {
    // When the reference is not a RadicalEntity, the method returns an empty string and generates
    // nothing.
    EObject obj = searchReference(microPattern);

    if (obj instanceof RadicalEntity) {
      RadicalEntity re = (RadicalEntity) obj;

      PacCenturySystemDateValues cent = SearchCenturySystemDateFor(re);

      String alphanumeric_Delimiter = microPattern.getProcessingContext().getAttribute(
          "ALPHANUMERIC_DELIMITER");
      // This is null when there is no operand; then only the date-loading statements are produced.
      String date = operandes(microPattern);
      StringBuilder result = new StringBuilder(160);

      if (cent == PacCenturySystemDateValues._C_LITERAL) {
        result.append("           ");
        result.append("MOVE");
        result.append(" ");
        result.append("FUNCTION CURRENT-DATE TO DATCE");
        result.append(NEW_LINE);

        // The operand goes through addSeveralCobolLines with the same 11-space indent that every
        // statement here starts with.
        if (date != null) {
          result.append("           ");
          result.append("MOVE");
          result.append("   ");
          result.append(getDATCEorDATOR());
          result.append(" ");
          result.append("TO");
          result.append(" ");
          result.append(addSeveralCobolLines(date, "           "));
          result.append(NEW_LINE);
        }
      } else if (cent == PacCenturySystemDateValues._N_LITERAL
          || cent == PacCenturySystemDateValues._W_LITERAL) {
        result.append("           ");
        result.append("ACCEPT");
        result.append(" ");
        result.append("DATOR FROM DATE");
        result.append(NEW_LINE);

        // This is emitted on one line as IF DATOA < DAT-CTYD MOVE d20d TO CENTUR END-IF, where d
        // is the ALPHANUMERIC_DELIMITER attribute value.
        result.append("           ");
        result.append("IF");
        result.append(" ");
        result.append("DATOA < DAT-CTYD");
        result.append(" ");
        result.append("MOVE");
        result.append(" ");
        result.append(alphanumeric_Delimiter);
        result.append("20");
        result.append(alphanumeric_Delimiter);
        result.append(" ");
        result.append("TO");
        result.append(" ");
        result.append("CENTUR");
        result.append(" ");
        result.append("END-IF");
        result.append(NEW_LINE);

        if (date != null) {
          result.append("           ");
          result.append("MOVE");
          result.append(" ");
          result.append(getDATCEorDATOR());
          result.append(" ");
          result.append("TO");
          result.append(" ");
          result.append(addSeveralCobolLines(date, "           "));
          result.append(NEW_LINE);
        }
      }
      // If the century value is none of C, N or W, no branch runs, and the empty builder yields an
      // empty string rather than null.
      return result.toString();
    }
    return "";
  }

  /**
   * Hook that names the source field of the final MOVE: DATCE here, DATOR in
   * ADTMicroPatternHandler.
   */
  protected String getDATCEorDATOR() {
    return "DATCE";
  }

  @Override
  protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID() {
    // This uses the no-argument searchReference, unlike handleLocalFragment, and falls back to the
    // four base levels when the result is not a RadicalEntity.
    EObject obj = searchReference();
    if (obj instanceof RadicalEntity) {
      RadicalEntity re = (RadicalEntity) obj;

      PacCenturySystemDateValues cent = SearchCenturySystemDateFor(re);
      if (cent == PacCenturySystemDateValues._N_LITERAL
          || cent == PacCenturySystemDateValues._W_LITERAL) {
        // Only N and W add LEVEL_01_DAT_TRANS to the four levels that every other case returns,
        // matching the branch that emits ACCEPT DATOR and the DAT-CTYD test.
        DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = { LEVEL_01_DAT6, LEVEL_01_DAT8,
            LEVEL_01_DATSEP, LEVEL_01_DATSEW, LEVEL_01_DAT_TRANS };
        return res;
      }
    }
    DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = { LEVEL_01_DAT6, LEVEL_01_DAT8,
        LEVEL_01_DATSEP, LEVEL_01_DATSEW };
    return res;
  }

  /**
   * Returning true lets the operand span several lines, which addSeveralCobolLines then lays out.
   */
  @Override
  public boolean isMultipleLinesAllowed() {
    return true;
  }

}
