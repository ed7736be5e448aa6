/*
 * Handles the ADI micro-pattern by handing the procedure text to the inherited
 * generateProcedureForADI, with the flag set to true. The base class contributes no function
 * fragment. It allows only a single operand line and declares the four date levels DAT6, DAT8,
 * DATSEP and DATSEW.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;

public class ADIMicroPatternHandler extends ADBatchMicroPatternWithoutFunctionFragment {
  public static final String copyright = "Licensed Materials - Property of Examplesoft\n"
      + "5725-H03\n"
      + "(C) Copyright Examplesoft Corp. 2011, 2015. "
      + "  All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure "
      + "restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

  /*
   **************************************************************************************************
   ************** ADI Micro-Pattern ID
   **************************************************************************************************
   */

  public String getId() {
    return "ADI";
  }

  /*
   **************************************************************************************************
   ************** ADI Handler
   **************************************************************************************************
   */
  protected String handleLocalFragment(IMicroPattern microPattern,
      IGenInfoBuilder genInfoBuilder) {
    // The trailing true is the only argument added to a plain pass-through; its effect is decided
    // inside generateProcedureForADI.
    return generateProcedureForADI(microPattern, genInfoBuilder, true);
  }

  /**
   * Returning false means ADI operands may not span several lines.
   */
  @Override
  public boolean isMultipleLinesAllowed() {
    return false;
  }

  /**
   * The level set is fixed and identical to ADE's, whatever the referenced entity.
   */
  @Override
  protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID() {
    DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = { LEVEL_01_DAT6, LEVEL_01_DAT8,
        LEVEL_01_DATSEP, LEVEL_01_DATSEW };
    return res;
  }

}
