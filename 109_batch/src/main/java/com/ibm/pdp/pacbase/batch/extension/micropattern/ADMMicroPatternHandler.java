/*
 * Generates COBOL for the ADM micro-pattern. The first operand is moved into DAT8E and DAT6C. The
 * three parts of DAT6C are copied into the parts of DAT8C, with DATSEP placed in both separator
 * fields, and DAT8C is then moved to a target. The target is the second operand, or the first when
 * only one is given. Operands come from analyseOperande; if there are fewer than one, a warning is
 * logged and the fragment is empty.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.Messages;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class ADMMicroPatternHandler extends ADBatchMicroPatternWithoutFunctionFragment {
  public static final String copyright = "Licensed Materials - Property of Examplesoft\n"
      + "5725-H03\n"
      + "(C) Copyright Examplesoft Corp. 2011, 2015. "
      + "  All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure "
      + "restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

  /*
   **************************************************************************************************
   ************** ADM Micro-Pattern ID
   **************************************************************************************************
   */
  public String getId() {
    return "ADM";
  }

  /*
   **************************************************************************************************
   ************** ADM Handler
   **************************************************************************************************
   */
  protected String handleLocalFragment(IMicroPattern microPattern,
      IGenInfoBuilder genInfoBuilder) {
    // The reference is looked up from the processing context; anything other than a RadicalEntity
    // produces an empty string.
    EObject obj = searchReference(microPattern.getProcessingContext());

    if (obj instanceof RadicalEntity) {
      List<String> operandes = analyseOperande(operandes(microPattern));

      if (operandes.size() < 1) {
        logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_NUMBER, microPattern);
        return "";
      }

      String dat1 = null;
      String dat2 = null;

      if (operandes.size() > 0) {
        dat1 = operandes.get(0);
      }
      if (operandes.size() > 1) {
        dat2 = operandes.get(1);
      } else {
        // With a single operand, a CRLF inside it splits it into source and target, so "A\r\nB"
        // gives dat1 "A" and dat2 "B". A CRLF at index 0 is not split, because del2 must be
        // positive.
        if (dat1 != null && dat1.length() > 0) {
          int del2 = dat1.indexOf("\r\n");
          if (del2 > 0) {
            dat2 = dat1.substring(del2 + 2);
            dat1 = dat1.substring(0, del2);
          }
        }
      }

      // Operands after the second are joined onto the target with CRLF, so ["X","Y","Z"] gives
      // dat2 "Y\r\nZ".
      if (operandes.size() > 2) {
        int index = 2;
        int all = operandes.size();
        while (index < all) {
          dat2 = dat2.concat("\r\n").concat(operandes.get(index++));
        }
      }
      // Each CRLF in the target gets the 11-space indent after it, turning "Y\r\nZ" into "Y\r\n
      // Z". If the first break sits at index 0, no break is indented.
      if (dat2 != null && dat2.length() > 0) {
        int del2 = dat2.indexOf("\r\n");
        if (del2 > 0) {
          dat2 = dat2.replace("\r\n", ("\r\n" + "           "));
        }
      }

      StringBuilder result = new StringBuilder(160);
      result.append("           ");
      result.append("MOVE        ");

      if (dat1 != null) {
        result.append(dat1);
      }
      result.append(NEW_LINE);
      result.append("           ");
      result.append("TO");
      result.append(" ");
      result.append("DAT8E DAT6C");
      result.append(NEW_LINE);

      result.append("           ");
      result.append("MOVE");
      result.append(" ");
      result.append("DAT61C TO DAT81C MOVE DAT62C TO DAT82C");
      result.append(NEW_LINE);

      result.append("           ");
      result.append("MOVE");
      result.append(" ");
      result.append("DAT63C TO DAT83C  MOVE DATSEP TO DAT8S1C DAT8S2C");
      result.append(NEW_LINE);

      result.append("           ");

      // With one operand and no CRLF, the target is dat1 itself, so the reformatted date is moved
      // back into the source field.
      if (dat2 != null) {
        result.append("MOVE   DAT8C ");
        result.append("TO");
        result.append("  ");
        result.append(dat2);
      } else if (dat1 != null) {
        result.append("MOVE   DAT8C ");
        result.append("TO");
        result.append("  ");
        result.append(dat1);
      }
      result.append(NEW_LINE);
      return result.toString();
    }
    return "";
  }

  @Override
  public boolean isMultipleLinesAllowed() {
    return true;
  }

  @Override
  protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID() {
    DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = { LEVEL_01_DAT6, LEVEL_01_DAT8,
        LEVEL_01_DAT8E, LEVEL_01_DAT6C, LEVEL_01_DAT8C, LEVEL_01_DATSEP, LEVEL_01_DATSEW };
    return res;
  }

}
