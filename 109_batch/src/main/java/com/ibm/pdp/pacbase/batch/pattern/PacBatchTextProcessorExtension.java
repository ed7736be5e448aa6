/*
 * Supplies the batch pattern's text-processing extensions to the engine. Most getters build a
 * fresh object on each call, the reformat getter returns null, and the organize extension is
 * created once and then reused. The generated info is whatever was last given to setGeneratedInfo,
 * and it is null before that call. The edit tree extension receives this object itself rather than
 * a copy of its state.
 */
package com.ibm.pdp.pacbase.batch.pattern;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.extension.IEditTreeExtension;
import com.ibm.pdp.engine.extension.IGenerationPostProcessorExtension;
import com.ibm.pdp.engine.extension.IMatchingExtension;
import com.ibm.pdp.engine.extension.IMicroPatternHandlerManager;
import com.ibm.pdp.engine.extension.IReconcileExtension;
import com.ibm.pdp.engine.extension.IReformatExtension;
import com.ibm.pdp.engine.internal.IOrganizeExtension;
import com.ibm.pdp.engine.internal.ITextProcessorExtension;
import com.ibm.pdp.framework.cobol.micropattern.CobolMicroPatternHeaderHelper;
import com.ibm.pdp.framework.pattern.MicroPatternHandlerManager;
import com.ibm.pdp.pacbase.batch.extension.reconciler.PacBatchPacbaseReconcileExtension;
import com.ibm.pdp.pacbase.extension.PacGenerationPostProcessor;
import com.ibm.pdp.pacbase.extension.PacOrganizeExtension;
import com.ibm.pdp.pacbase.extension.matching.CobolProgramMatchingExtension;
import com.ibm.pdp.pacbase.extension.matching.PacProgramEditTreeExtension;
import com.ibm.pdp.pacbase.extension.micropattern.CobolMicroPatternParser;

public class PacBatchTextProcessorExtension implements ITextProcessorExtension {

	IGeneratedInfo _generatedInfo;  
	PacOrganizeExtension _pacOrgExt ;  
	
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n"//$NON-NLS-1$
      + "5725-H03\n"//$NON-NLS-1$
      + "(C) Copyright Northwind Systems 2010, 2016.   All rights reserved.\n"//$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP " //$NON-NLS-1$
      + "Schedule Contract with Northwind Systems."; //$NON-NLS-1$
	/**
	 * {@inheritDoc}
	 */
  public IEditTreeExtension getEditTreeExtension() {
    // A new instance is made on each call, bound to this processor so that it sees the current
    // generated info.
    return new PacProgramEditTreeExtension(this);
  }

  /**
   * {@inheritDoc}
   */
  public IGeneratedInfo getGeneratedInfo() {
    return _generatedInfo;
  }

  /**
   * {@inheritDoc}
   */
  public IMatchingExtension getMatchingExtension() {
    return new CobolProgramMatchingExtension();
  }

  /**
	 * {@inheritDoc}
	 */
  public IReconcileExtension getReconcileExtension() {
    return new PacBatchPacbaseReconcileExtension();
  }

  /**
	 * {@inheritDoc}
	 */
  public IReformatExtension getReformatExtension() {
    // Batch programs have no reformat extension here, so callers must accept null.
    return null;
  }

  /**
	 * {@inheritDoc}
	 */
  public IMicroPatternHandlerManager getMicroPatternGenerationExtension() {
  	// Each call builds a separate manager for the "com.ibm.pdp.pacbase.batch" pattern id and wires
  	// in the COBOL parser and header helper before returning it.
  	MicroPatternHandlerManager microPatternManager = new MicroPatternHandlerManager("com.ibm.pdp.pacbase.batch");
	microPatternManager.setParser(new CobolMicroPatternParser());
	microPatternManager.setMicroPatternHeaderHelper(new CobolMicroPatternHeaderHelper());
	return microPatternManager;
 
  }

  /**
   * {@inheritDoc}
   */
  public void setGeneratedInfo(IGeneratedInfo newGeneratedInfo) {

    // Replaces any earlier info; getGeneratedInfo returns exactly this reference.
    _generatedInfo = newGeneratedInfo;
  }

  /**
	 * {@inheritDoc}
	 */
  public IGenerationPostProcessorExtension getGenerationPostProcessorExtension() {
    return new PacGenerationPostProcessor();
  }

  /**
	 * {@inheritDoc}
	 */
  public IOrganizeExtension getOrganizeExtension() {
  	// The organize extension is created on the first call and every later call returns the same
  	// instance. Two threads making the first call at once could each create one.
  	if (_pacOrgExt == null) {
  		_pacOrgExt = new PacOrganizeExtension();
  	}
    return _pacOrgExt;
  }
}
