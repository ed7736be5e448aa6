/*
 * Supplies the text-processor extensions for skeleton source code. The edit-tree extension creates
 * a SkeletonTextAnalyzer for each request. The matching extension contributes only a full-line
 * partitioner. Micro-pattern generation uses a handler manager registered under the skeleton
 * pattern name, with a generic parser keyed on the same "*!" prefix as the analyzer. Reconcile,
 * reformat and post-processing extensions are absent (null). The generated info is only held here
 * for the engine to set and read back.
 */
package com.ibm.pdp.skeleton.framework.pattern;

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
import com.ibm.pdp.framework.service.MicroPatternService;
import com.ibm.pdp.framework.service.TextPartitionerService;
import com.ibm.pdp.framework.util.PdpUtil;
import com.ibm.pdp.skeleton.framework.api.SkeletonConstants;

/**
 * SkeletonTextProcessorExtension builder.
 * 
 * This ITextProcessorExtension provides the edit tree, matching
 * and micro pattern generation extensions.
 * 
 */
public class SkeletonTextProcessorExtension implements ITextProcessorExtension, SkeletonConstants
{
    public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$
            "(C) Copyright IBM Corp. 2014, 2015.   All rights reserved.\n" + //$NON-NLS-1$
	        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Package-private field written only by setGeneratedInfo and returned by getGeneratedInfo. It
	 * is null until set.
	 */
	IGeneratedInfo _generatedInfo;

	/**
	 * {@inheritDoc}
	 */
	public IEditTreeExtension getEditTreeExtension()
	{
	    // Each newTextAnalyzer call returns a separate analyzer, so analyzers never share text or
	    // edit-tree state.
	    return new IEditTreeExtension() {
	    	public ITextAnalyzer newTextAnalyzer()
	    	{
	    		return new SkeletonTextAnalyzer();
			}
			
	    };
	}

	/**
	 * {@inheritDoc}
	 */
	public IGeneratedInfo getGeneratedInfo()
	{
		return _generatedInfo;
	}

	/**
	 * {@inheritDoc}
	 */
	public IMatchingExtension getMatchingExtension()
	{
		// Of the four factories, only the partitioner returns an object. The pattern analyzer,
		// text analyzer and matcher factories all return null.
		return new IMatchingExtension() {
			public IPatternAnalyzer newPatternAnalyser()
			{
				return null;
			}

			public ITextAnalyzer newTextAnalyzer()
			{
				return null;
			}

			public ITextMatcher newTextMatcher()
			{
				return null;
			}

			public ITextPartitioner newTextPartitioner()
			{
				// Basic text partitioner
				return TextPartitionerService.newFullLinePartitioner();
			};
		};
	}

	/**
	 * {@inheritDoc}
	 */
	public IReconcileExtension getReconcileExtension()
	{
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public IReformatExtension getReformatExtension()
	{
		return null;
	}

	/**
	 * Create a new IMicroPatternManager with the parser
	 * 
	 * @see com.ibm.pdp.engine.extension.ITextProcessorExtension#getMicroPatternGenerationExtension()
	 */
	public IMicroPatternHandlerManager getMicroPatternGenerationExtension()
	{
		// The manager id equals SkeletonPattern.getName, which ties generated micro patterns to
		// that pattern.
		IMicroPatternHandlerManager microPatternManager = PdpUtil.newMicroPatternHandlerManager("com.ibm.pdp.skeleton.pattern.sourcecode"); //$NON-NLS-1$
		// "*!" is the micro-pattern start marker and must match the prefix in
		// SkeletonTextAnalyzer.newScanner. "*-" and "/" are passed as the parser's other two
		// delimiters exactly as written.
		microPatternManager.setParser(MicroPatternService.newGenericMicroPatternParser("*!", //$NON-NLS-1$
				"*-", "/")); //$NON-NLS-1$ //$NON-NLS-2$
		return microPatternManager;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setGeneratedInfo(IGeneratedInfo generatedInfo)
	{
		_generatedInfo = generatedInfo;
	}
	
	/**
	 * No post-processing is applied to generated text.
	 */
	public IGenerationPostProcessorExtension getGenerationPostProcessorExtension()
	{
		return null;
	}


}
