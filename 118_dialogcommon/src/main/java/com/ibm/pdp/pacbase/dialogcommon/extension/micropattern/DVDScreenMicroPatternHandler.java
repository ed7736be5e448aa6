/*
 * Handles the DVD screen micro-pattern on top of the common dialog handler. It declares which date
 * working levels apply to this identifier and builds its local fragment through the shared DIDV
 * generator. After the inherited fragments, it adds a function fragment whose text is a generated
 * date function. The function name comes from the processing context, and the text depends on the
 * newline property and on the skeleton language of the entity the micro-pattern references.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.extension.micropattern.DIDVMicroPatternUtilities;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;

/**
 * The MP handler for DVD
 */
public class DVDScreenMicroPatternHandler extends ADDialogMicroPatternHandler {

  /**
   * This property indicates the copyright notice for this class.
   */
  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
      + "5725-H03\n"
      + "(C) Copyright Sample Vendor 2015.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.ADDialogMicroPatternHandler#getId()
   */
  public String getId() {
    return "DVD";
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.ADDialogMicroPatternHandler#getLevelsForThisID(IMicroPatternProcessingContext)
   */
  protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID(IMicroPatternProcessingContext context) {
    // Sixteen levels are returned: the 01-level date formats, separators, transaction and century
    // items, plus three 05-level sub-items. A new array is built on each call.
    DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = { LEVEL_01_DAT6, LEVEL_01_DAT7, LEVEL_01_DAT8, LEVEL_01_DATSEP, LEVEL_01_DATSET,
        LEVEL_01_DATSEW, LEVEL_01_DAT_TRANS, LEVEL_05_DAT_CTYT, LEVEL_05_DAT_CTY, LEVEL_05_DAT_ADO, LEVEL_01_DATCTY,
        LEVEL_01_DAT6C, LEVEL_01_DAT7C, LEVEL_01_DAT8C, LEVEL_01_DAT8G, LEVEL_01_TT_DAT };
    return res;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.ADDialogMicroPatternHandler#addOtherFragments(com.ibm.pdp.engine.IMicroPattern,
   *      com.ibm.pdp.engine.IGenInfoBuilder)
   */
  protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
    // Inherited fragments are added before the function date fragment. DVF, which extends this
    // class, adds its own fragment after both.
    super.addOtherFragments(microPattern, genInfoBuilder);
    addFunctionDateFragment(microPattern, genInfoBuilder);
  }

  /**
   * Generates the local fragment
   * 
   * @param microPattern the microPattern to manage
   * @param genInfoBuilder the genInfoBuilder
   * @return the generated fragment
   */
  protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
    // Local code comes entirely from the inherited DIDV local-fragment generator; this class adds
    // nothing to it.
    return generateLocalFragmentForDIDV(microPattern, genInfoBuilder);
  }

  /**
   * Add the function date fragment
   * 
   * @param microPattern the microPattern to manage
   * @param genInfoBuilder the genInfoBuilder
   */
  private void addFunctionDateFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
    // The same sub-function name is used twice: once to create the function fragment's tag and
    // once to generate the text placed in that tag.
    String fct = subFunctionName(microPattern.getProcessingContext());
    IBuilderTag tag = DIDVMicroPatternUtilities.AddFunctionFragment(microPattern, genInfoBuilder, fct);
    // The referenced entity is cast to RadicalEntity so that its generated skeleton language can
    // be looked up and passed to the function text generator together with the newline string.
    tag.setText(DIDVScreenMicroPatternUtilities.GenerateFuntionER(microPattern, fct, GetProperty_NEW_LINE(microPattern.getProcessingContext()),
      SearchGeneratedSkeletonLanguageFor((RadicalEntity) searchReference(microPattern), microPattern)));
  }

}
