/*
 * Supplies the COBOL-specific helpers that the generation engine requests through the
 * text-processor extension interface, building fresh objects on every call. Generated info is held
 * in one field that is filled by setGeneratedInfo and read back by getGeneratedInfo. Analysis uses
 * a CobolAnalyzer, matching uses a full-line partitioner, and micro-pattern generation uses a
 * COBOL parser and header helper. Reconcile, reformat and post-processor requests return null.
 */
package com.ibm.pdp.skeleton.pattern.cobol.generate;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.extension.IEditTreeExtension;
import com.ibm.pdp.engine.extension.IGenerationPostProcessorExtension;
import com.ibm.pdp.engine.extension.IMatchingExtension;
import com.ibm.pdp.engine.extension.IMicroPatternHandlerManager;
import com.ibm.pdp.engine.extension.IPatternAnalyzer;
import com.ibm.pdp.engine.extension.IReconcileExtension;
import com.ibm.pdp.engine.extension.IReformatExtension;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextMatcher;
import com.ibm.pdp.engine.extension.ITextPartitioner;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.framework.cobol.matching.CobolAnalyzer;
import com.ibm.pdp.framework.cobol.matching.CobolFullLinePartitioner;
import com.ibm.pdp.framework.cobol.micropattern.CobolMicroPatternHeaderHelper;
import com.ibm.pdp.framework.cobol.micropattern.CobolMicroPatternParser;
import com.ibm.pdp.framework.util.PdpUtil;

public class CobolTextProcessorExtension implements ITextProcessorExtension {
	
	/** The copyright. */
	public static final String copyright = 
        "Licensed Materials - Property of Example Vendor" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$ 
        "5725-H03" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$ 
        "(C) Copyright Example Vendor 2014." +  "   " + //$NON-NLS-1$ //$NON-NLS-2$ 
        "All rights reserved." + "\n" + //$NON-NLS-1$ //$NON-NLS-2$ 
        "US Government Users Restricted Rights - " + //$NON-NLS-1$ 
        "Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$ 
        "Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Each call returns a new anonymous extension, and each newTextAnalyzer call on it creates a
	 * separate CobolAnalyzer.
	 */
	public IEditTreeExtension getEditTreeExtension() {		
		return new IEditTreeExtension() {
			@Override
			public ITextAnalyzer newTextAnalyzer() {
				return new CobolAnalyzer();
			}
		};
	}

	/**
	 * Package-private; it stays null until setGeneratedInfo is called.
	 */
	IGeneratedInfo _generatedInfo;
	
	public IGeneratedInfo getGeneratedInfo() {
		return _generatedInfo;
	}

	/**
	 * Of the four factories, only newTextPartitioner returns an object; the matcher, analyzer and
	 * pattern-analyser factories return null.
	 */
	public IMatchingExtension getMatchingExtension() {
		return new IMatchingExtension() {
			@Override
			public ITextPartitioner newTextPartitioner() {
				return new CobolFullLinePartitioner();
			}

			@Override
			public ITextMatcher newTextMatcher() {
				return null;
			}

			@Override
			public ITextAnalyzer newTextAnalyzer() {
				return null;
			}

			@Override
			public IPatternAnalyzer newPatternAnalyser() {
				return null;
			}
		};
	}

	public IReconcileExtension getReconcileExtension() {
		return null;
	}

	public IReformatExtension getReformatExtension() {
		return null;
	}

	/**
	 * Creates a new manager on each call, keyed by the same string the COBOL launcher reports from
	 * getName, and attaches the parser and header helper before returning it, so callers receive
	 * it already configured.
	 */
	public IMicroPatternHandlerManager getMicroPatternGenerationExtension() {
		IMicroPatternHandlerManager microPatternManager = PdpUtil.newMicroPatternHandlerManager("com.ibm.pdp.skeleton.pattern.cobol"); //$NON-NLS-1$
		microPatternManager.setParser(new CobolMicroPatternParser());
		microPatternManager.setMicroPatternHeaderHelper(new CobolMicroPatternHeaderHelper());
		return microPatternManager;
	}

	/**
	 * There is no null check, so passing null clears the stored info.
	 */
	public void setGeneratedInfo(IGeneratedInfo id) {
		_generatedInfo = id;
	}
	
	public IGenerationPostProcessorExtension getGenerationPostProcessorExtension() {
		return null;
	}

}
