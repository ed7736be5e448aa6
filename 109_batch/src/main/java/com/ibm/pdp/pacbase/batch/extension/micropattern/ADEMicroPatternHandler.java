/*
 * Handles the ADE micro-pattern by handing the procedure text entirely to the inherited
 * generateProcedureForADE. The base class contributes no function fragment. It allows only a
 * single operand line and declares the four date levels DAT6, DAT8, DATSEP and DATSEW.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;

public class ADEMicroPatternHandler extends ADBatchMicroPatternWithoutFunctionFragment {
  public static final String copyright = "Licensed Materials - Property of Examplesoft\n"
      + "5725-H03\n"
      + "(C) Copyright Examplesoft Corp. 2011, 2015. "
      + "  All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure "
      + "restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

  /*
   **************************************************************************************************
   ************** ADE Micro-Pattern ID
   **************************************************************************************************
   */
  public String getId() {
    return "ADE";
  }

  /*
   **************************************************************************************************
   ************** ADE Handler
   **************************************************************************************************
   */

  @Override
  protected String handleLocalFragment(IMicroPattern microPattern,
      IGenInfoBuilder genInfoBuilder) {
    // The pattern and the generation-info builder pass through unchanged; all operand handling and
    // output formatting happen in the inherited method.
    return generateProcedureForADE(microPattern, genInfoBuilder);
  }

  /**
   * Returning false means ADE operands may not span several lines.
   */
  @Override
  public boolean isMultipleLinesAllowed() {
    return false;
  }

  /**
   * The level set is fixed and does not depend on the referenced entity, unlike ADC's.
   */
  @Override
  protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID() {
    DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = { LEVEL_01_DAT6, LEVEL_01_DAT8,
        LEVEL_01_DATSEP, LEVEL_01_DATSEW };
    return res;
  }
}
