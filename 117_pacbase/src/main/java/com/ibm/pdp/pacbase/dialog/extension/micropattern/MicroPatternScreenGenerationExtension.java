/*
 * Extends the generic micro-pattern generation for dialog screens. On start it computes the rank
 * order of the screen's CS lines once per processing context and stores it under the key
 * CS_LINE_INFORMATIONS, where later micro-patterns can read it. It also reads the alphanumeric
 * delimiter from the screen's generation parameters.
 */
package com.ibm.pdp.pacbase.dialog.extension.micropattern;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.util.PacScreenWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;
import com.ibm.pdp.pacbase.extension.micropattern.MicroPatternGeneration;
import com.ibm.pdp.pacbase.util.PacScreenCsLineRankOrder;

import java.util.List;

/**
 * Micro-pattern generation extension for dialog screens
 *
 */
public class MicroPatternScreenGenerationExtension extends MicroPatternGeneration {

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2011, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * {@inheritDoc}
   */
  @Override
  public void start(IMicroPatternProcessingContext context) {
    super.start(context);

    // Compute the Position Of CS table
    RadicalEntity re = getGenerationEntryPoint(context);
    // Only a PacScreen entry point gets the table, and the null check on the context data keeps a
    // table that is already stored from being rebuilt.
    if (re instanceof PacScreen) {
      PacScreenWrapper currentScreen = new PacScreenWrapper((PacScreen) re);
      List<PacAbstractCSLine> result = (List<PacAbstractCSLine>) currentScreen.getCSLines();

      // Get the line position Of the CS tabulation table
      if (context.getData("CS_LINE_INFORMATIONS") == null && result != null) {
        // Initialisation of the matrix for CS lines ranks

        PacScreenCsLineRankOrder csLineRO = new PacScreenCsLineRankOrder(PacbasePattern.DIALOG);

        csLineRO.initializeDatasForCsLines(result.iterator());
        context.setData("CS_LINE_INFORMATIONS", csLineRO);
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  protected String searchAlphanumericDelimiterFor(RadicalEntity re) {
    String result = "'";
    // Entities whose classifier ID is 70 are cast to PacScreen and read for their delimiter, while
    // any other entity keeps the single-quote default.
    if (re.eClass().getClassifierID() == 70) {
      PacScreenWrapper p = new PacScreenWrapper((PacScreen) re);
      result = p.getGenerationParameter().getAlphanumericDelimiter();
    }
    return result;
  }
}
