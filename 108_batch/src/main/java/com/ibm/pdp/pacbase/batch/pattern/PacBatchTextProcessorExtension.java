/*
 * Supplies the batch pattern's text-processing hooks: each getter builds a new edit-tree, matching
 * or reconcile extension on every call, and the pattern ID ties this extension to the batch
 * pattern.
 */
package com.ibm.pdp.pacbase.batch.pattern;

import com.ibm.pdp.engine.extension.IEditTreeExtension;
import com.ibm.pdp.engine.extension.IMatchingExtension;
import com.ibm.pdp.engine.extension.IReconcileExtension;
import com.ibm.pdp.pacbase.batch.extension.reconciler.PacBatchPacbaseReconcileExtension;
import com.ibm.pdp.pacbase.extension.matching.CobolProgramMatchingExtension;
import com.ibm.pdp.pacbase.extension.matching.PacProgramEditTreeExtension;
import com.ibm.pdp.pacbase.pattern.PacDefaultTextProcessorExtension;

public class PacBatchTextProcessorExtension extends PacDefaultTextProcessorExtension {

  /**
   * Copyright
   */
  public static final String copyright =
      "Licensed Materials - Property of IBM\n" + "5725-H03\n"
          + "(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\n"
          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * {@inheritDoc}
   */
  @Override
  public IEditTreeExtension getEditTreeExtension() {
    // Passes this extension in, so the edit-tree extension has a reference back to it.
    return new PacProgramEditTreeExtension(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IMatchingExtension getMatchingExtension() {
    // A new instance is built on each call.
    return new CobolProgramMatchingExtension();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IReconcileExtension getReconcileExtension() {
    return new PacBatchPacbaseReconcileExtension();
  }

  @Override
  protected String getPatternID() {
    // Same identifier that PacbaseBatchPattern.getName returns.
    return "com.ibm.pdp.pacbase.batch"; //$NON-NLS-1$
  }

}
