/*
 * Handles the DIF screen micro-pattern by reusing the DID handler's generation and then adding one
 * more fragment. addOtherFragments first lets the superclass add its fragments. It then adds a
 * next-sentence fragment at the micro-pattern's current tag, using the newline property from the
 * processing context and whether the micro-pattern sits in specific code.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.DIDVMicroPatternUtilities;

/**
 * The MP handler for DIF
 */
public class DIFScreenMicroPatternHandler extends DIDScreenMicroPatternHandler {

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
   * @see com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.DIDScreenMicroPatternHandler#getId()
   */
  public String getId() {
    return "DIF";
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.DIDScreenMicroPatternHandler#addOtherFragments(com.ibm.pdp.engine.IMicroPattern,
   *      com.ibm.pdp.engine.IGenInfoBuilder)
   */
  protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
    // The superclass call comes first, so the next-sentence fragment is only added once the DID
    // fragments are in place.
    super.addOtherFragments(microPattern, genInfoBuilder);
    DIDVMicroPatternUtilities.AddNextSentenceFragment(CurrentTag(microPattern), microPattern,
      genInfoBuilder, GetProperty_NEW_LINE(microPattern.getProcessingContext()), IsInSpecificCode(microPattern));
  }
}
