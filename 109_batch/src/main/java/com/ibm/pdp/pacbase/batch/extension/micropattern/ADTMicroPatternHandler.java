/*
 * Reuses ADC's generation unchanged, except that the field moved to the operand is DATOR instead
 * of DATCE. Under century value C, the statement after FUNCTION CURRENT-DATE TO DATCE therefore
 * becomes MOVE DATOR TO the operand. Levels come from ADC, and multiple-line support is repeated
 * as true.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

public class ADTMicroPatternHandler extends ADCMicroPatternHandler {
  public static final String copyright = "Licensed Materials - Property of Examplesoft\n"
      + "5724-T07\n"
      + "(C) Copyright Examplesoft Corp. 2011. "
      + "  All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure "
      + "restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

  /*
   **************************************************************************************************
   ************** ADT Micro-Pattern ID
   **************************************************************************************************
   */

  @Override
  public String getId() {
    return "ADT";
  }

  /*
   **************************************************************************************************
   ************** ADT Handler
   **************************************************************************************************
   */
  @Override
  protected String getDATCEorDATOR() {
    // ADC's handleLocalFragment reads this in both of its branches whenever an operand is present.
    return "DATOR";
  }

  @Override
  public boolean isMultipleLinesAllowed() {
    return true;
  }

}
