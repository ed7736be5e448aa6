/*
 * Extends the generic GDI handler by closing the generated code with a GO TO to an
 * end-of-iteration paragraph. When the status check passes, it takes characters 1-2 of the current
 * tag's name as the function number. Numbers before 40 in EBCDIC order jump to F3999-ITER-FI, and
 * all others to F6999-ITER-FI.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractGDIMicroPatternHandler;

/**
 * The MP handler for GDI
 */
public class GDIScreenMicroPatternHandler extends AbstractGDIMicroPatternHandler {

  /**
   * This property indicates the copyright notice for this class.
   */
  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
      + "5725-H03\n"
      + "(C) Copyright Sample Vendor 2010, 2015.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  private static String EndOfReception = "F3999-ITER-FI.";

  private static String EndOfDisplay = "F6999-ITER-FI.";

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractGDIMicroPatternHandler#handleLocal(com.ibm.pdp.engine.IMicroPattern,
   *      java.lang.StringBuilder)
   */
  protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
    super.handleLocal(microPattern, contribution);
    if (checkStatus(microPattern.getProcessingContext())) {
      // GO TO is written before the target is chosen, so both branches only supply the paragraph
      // name.
      contribution.append("GO TO ");
      // The tag name needs at least three characters. For example, F25BB gives 25, which sorts
      // before 40, so F3999-ITER-FI is chosen.
      String function = CurrentTag(microPattern).getName().substring(1, 3);
      if (Ebcdic.stringCompare(function, "40") < 0) {
        contribution.append(EndOfReception);
      } else {
        contribution.append(EndOfDisplay);
      }
      contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
    }
  }
}
