/*
 * Supplies the first COBOL line for the AD0 micro-pattern, which moves the digit 0, wrapped in the
 * context's ALPHANUMERIC_DELIMITER, into DAT-ADO. The rest of the generation comes from
 * ADBatchMicroPatternHandler.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;

public class AD0BatchMicroPatternHandler extends ADBatchMicroPatternHandler {
  public static final String copyright = "Licensed Materials - Property of Examplesoft\n"
      + "5724-T07\n"
      + "(C) Copyright Examplesoft Corp. 2011. "
      + "  All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure "
      + "restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

  public String getId() {
    return "AD0";
  }

  @Override
  protected StringBuilder addFirstFormattedCobolLine(IMicroPatternProcessingContext context) {
    // The delimiter is read from the context on each call; if its value is a quote, the text after
    // MOVE reads '0'    TO DAT-ADO, followed by a new line.
    String alphanumeric_Delimiter = context.getAttribute(
        "ALPHANUMERIC_DELIMITER");
    StringBuilder sb = addFormattedCobolLineWithoutNewLine("     " + "MOVE" + " ");
    sb.append(alphanumeric_Delimiter);
    sb.append("0");
    sb.append(alphanumeric_Delimiter);
    sb.append("    " + "TO DAT-ADO");
    sb.append(NEW_LINE);
    return sb;
  }

  @Override
  public boolean isMultipleLinesAllowed() {
    return false;
  }
}
