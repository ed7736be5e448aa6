/*
 * Handles the DVF screen micro-pattern as a DVD handler with one extra step. After all DVD
 * fragments, including the function date fragment, it adds a next-sentence fragment at the current
 * tag. That fragment uses the newline property from the processing context and whether the
 * micro-pattern sits in specific code. The date levels and the local fragment are inherited from
 * DVD unchanged.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.DIDVMicroPatternUtilities;

/**
 * The MP handler for DVF
 */
public class DVFScreenMicroPatternHandler extends DVDScreenMicroPatternHandler {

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
   * @see com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.DVDScreenMicroPatternHandler#getId()
   */
  public String getId() {
    return "DVF";
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.DVDScreenMicroPatternHandler#addOtherFragments(com.ibm.pdp.engine.IMicroPattern,
   *      com.ibm.pdp.engine.IGenInfoBuilder)
   */
  protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
    // Calling super first keeps the next-sentence fragment after the DVD function date fragment.
    super.addOtherFragments(microPattern, genInfoBuilder);
    DIDVMicroPatternUtilities.AddNextSentenceFragment(CurrentTag(microPattern), microPattern,
      genInfoBuilder, GetProperty_NEW_LINE(microPattern.getProcessingContext()), IsInSpecificCode(microPattern));
  }
}
