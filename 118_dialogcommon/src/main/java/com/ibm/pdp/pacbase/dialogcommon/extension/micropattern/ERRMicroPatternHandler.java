/*
 * Generates two COBOL MOVE statements for the ERR micro-pattern in a dialog screen. handleLocal
 * writes only when the status check passes, the micro-pattern references a PacScreen, and the
 * operands are longer than one character. The first operand character is moved to an error field
 * built from the screen name, and the letter E is moved to a category field. Which field prefix,
 * which slice of the screen name and which category name are used depends on whether the skeleton
 * language is the French literal value.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractSimpleMicroPatternHandler;

import java.util.StringTokenizer;

import org.eclipse.emf.ecore.EObject;

/**
 * The MP handler for ERR
 */
@SuppressWarnings("restriction")
public class ERRMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

  /**
   * This property indicates the copyright notice for this class.
   */
  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
      + "5725-H03\n"
      + "(C) Copyright Sample Vendor 2013, 2015.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  // The Id of the MP
  private static final String MPERR_IDENTIFIER = "ERR";

  // Templates for generation
  private static final String ERR11 = "MOVE ";
  /**
   * Surrounding spaces separate the closing delimiter of the error code from the TO keyword in the
   * first MOVE.
   */
  private static final String ERR12 = "   TO    ";
  private static final String ERR2 = " TO ";

  /**
   * {@inheritDoc}
   */
  public String getId() {
    return MPERR_IDENTIFIER;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractSimpleMicroPatternHandler#handleLocal(com.ibm.pdp.engine.IMicroPattern,
   *      java.lang.StringBuilder)
   */
  protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
    // Nothing is appended when the status check fails or the reference is not a PacScreen.
    if (checkStatus(microPattern.getProcessingContext())) {
      EObject obj = searchReference(microPattern);
      if (!(obj instanceof PacScreen)) {
        return;
      }
      PacScreen dialogProgram = (PacScreen) searchReference(microPattern);
      String screenCode = dialogProgram.getName();
      String operandes = operandes(microPattern);
      // At least two characters are required because the target field suffix is taken from index 2
      // onward.
      if (operandes != null && operandes.length() > 1) {
        PacGeneratedSkeletonLanguageValues languageCode = SearchGeneratedSkeletonLanguageFor(dialogProgram,
          microPattern);
        String alphanumeric_Delimiter = microPattern.getProcessingContext().getAttribute(
          "ALPHANUMERIC_DELIMITER");
        String errorCode = " ";
        StringTokenizer st = new StringTokenizer(operandes);
        // If the operands hold only spaces there is no token, and the error code stays a single
        // space.
        if (st.hasMoreTokens()) {
          errorCode = st.nextToken().substring(0, 1);
        }
        contribution.append("           ");
        contribution.append(ERR11);
        contribution.append(alphanumeric_Delimiter);
        // French literal language uses PR- with characters 4-5 of the screen name and category
        // CATG. Other languages use ER- with characters 2-5 and CAT-ER. Example: for screen
        // ABCDEF, operands "X 12" and a quote delimiter, the output is MOVE 'X'   TO
        // ER-CDEF-12, then MOVE 'E' TO CAT-ER. In both branches the screen name needs at least six
        // characters for substring to succeed.
        if (languageCode == PacGeneratedSkeletonLanguageValues._FR_LITERAL) {
          contribution.append(errorCode);
          contribution.append(alphanumeric_Delimiter);
          contribution.append(ERR12);
          contribution.append("PR-");
          contribution.append(screenCode.substring(4, 6));
          contribution.append("-");
          // Everything from index 2 onward, trimmed, becomes the field suffix. The operands are
          // therefore read as a one-character code, a separator, then the suffix.
          contribution.append(operandes.substring(2).trim());
          contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
          contribution.append("           ");
          contribution.append(ERR11);
          contribution.append(alphanumeric_Delimiter);
          contribution.append("E");
          contribution.append(alphanumeric_Delimiter);
          contribution.append(ERR2);
          contribution.append("CATG");
        } else {
          contribution.append(errorCode);
          contribution.append(alphanumeric_Delimiter);
          contribution.append(ERR12);
          contribution.append("ER-");
          contribution.append(screenCode.substring(2, 6));
          contribution.append("-");
          contribution.append(operandes.substring(2).trim());
          contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
          contribution.append("           ");
          contribution.append(ERR11);
          contribution.append(alphanumeric_Delimiter);
          contribution.append("E");
          contribution.append(alphanumeric_Delimiter);
          contribution.append(ERR2);
          contribution.append("CAT-ER");
        }
        // A final newline closes the second MOVE in both branches.
        contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
      }
    }
  }

}
