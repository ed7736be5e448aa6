/*
 * Supplies the text-processing extensions for screen dialogs. Each call builds a new screen
 * edit-tree, screen matching or dialog micro-pattern extension. Reconcile and reformat both return
 * null, unlike the batch variant, which has a reconcile extension. The generated-info object is
 * only stored and returned.
 */
package com.ibm.pdp.pacbase.pattern;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.extension.IEditTreeExtension;
import com.ibm.pdp.engine.extension.IMatchingExtension;
import com.ibm.pdp.engine.extension.IMicroPatternGenerationExtension;
import com.ibm.pdp.engine.extension.IReconcileExtension;
import com.ibm.pdp.engine.extension.IReformatExtension;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.pacbase.extension.matching.CobolScreenMatchingExtension;
import com.ibm.pdp.pacbase.extension.matching.PacScreenEditTreeExtension;
import com.ibm.pdp.pacbase.extension.micropattern.MicroPatternDialogGenerationExtension;

public class PacDialogTextProcessorExtension implements ITextProcessorExtension {

	/**
	 * Null until setGeneratedInfo is called.
	 */
	IGeneratedInfo _generatedInfo;

	public IEditTreeExtension getEditTreeExtension() {
		return new PacScreenEditTreeExtension();
	}

	public IGeneratedInfo getGeneratedInfo() {
		return _generatedInfo;
	}

	public IMatchingExtension getMatchingExtension() {
		return new CobolScreenMatchingExtension();
	}

	public IReconcileExtension getReconcileExtension() {
		// Screens get no reconcile extension; callers receive null.
		return null;
	}

	public IReformatExtension getReformatExtension() {
		return null;
	}

	public void setGeneratedInfo(IGeneratedInfo generatedInfo) {
		_generatedInfo = generatedInfo;
	}
	
    public IMicroPatternGenerationExtension getMicroPatternGenerationExtension() {
    	return new MicroPatternDialogGenerationExtension();
    }

}
