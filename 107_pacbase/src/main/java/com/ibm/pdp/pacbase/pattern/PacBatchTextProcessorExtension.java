/*
 * Supplies the text-processing extensions for batch programs. Each getter builds a new edit-tree,
 * matching, reconcile or micro-pattern extension object on every call, while reformatting has
 * none. The generated-info object is only stored and returned, and it stays null until
 * setGeneratedInfo is called.
 */
package com.ibm.pdp.pacbase.pattern;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.extension.IEditTreeExtension;
import com.ibm.pdp.engine.extension.IMatchingExtension;
import com.ibm.pdp.engine.extension.IMicroPatternGenerationExtension;
import com.ibm.pdp.engine.extension.IReconcileExtension;
import com.ibm.pdp.engine.extension.IReformatExtension;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.pacbase.extension.PacbaseReconcileExtension;
import com.ibm.pdp.pacbase.extension.matching.CobolProgramMatchingExtension;
import com.ibm.pdp.pacbase.extension.matching.PacProgramEditTreeExtension;
import com.ibm.pdp.pacbase.extension.micropattern.MicroPatternProgramGenerationExtension;

public class PacBatchTextProcessorExtension implements ITextProcessorExtension {

	IGeneratedInfo _generatedInfo;

	public IEditTreeExtension getEditTreeExtension() {
		return new PacProgramEditTreeExtension();
	}

	public IGeneratedInfo getGeneratedInfo() {
		return _generatedInfo;
	}

	public IMatchingExtension getMatchingExtension() {
		return new CobolProgramMatchingExtension();
	}

	public IReconcileExtension getReconcileExtension() {
		return new PacbaseReconcileExtension();
	}

	public IReformatExtension getReformatExtension() {
		// Batch programs get no reformat extension; callers receive null.
		return null;
	}
	
    public IMicroPatternGenerationExtension getMicroPatternGenerationExtension() {
        	return new MicroPatternProgramGenerationExtension();
    }

	public void setGeneratedInfo(IGeneratedInfo generatedInfo) {
		_generatedInfo = generatedInfo;
	}
}
