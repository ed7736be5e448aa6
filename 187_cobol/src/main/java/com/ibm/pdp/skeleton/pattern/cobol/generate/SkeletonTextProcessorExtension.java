/*
 * Supplies COBOL-specific pieces to the text processing engine: a COBOL analyzer for edit trees, a
 * full-line COBOL partitioner for matching, and a micro-pattern handler manager wired with a COBOL
 * parser and header helper. Every getter builds new objects on each call. The exception is the
 * generated info, the only state the instance holds, which setGeneratedInfo stores and
 * getGeneratedInfo reads back. The reconcile, reformat and post-processing extensions return null,
 * as do the matcher, analyzer and pattern analyser of the matching extension.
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

/**
 * This class holds the extensions implementations
 *
 */
public class SkeletonTextProcessorExtension implements ITextProcessorExtension {

    /** Plugin copyright */
    public static final String copyright = "Licensed Materials - Property of Example Corp." + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
            "5725-H03" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
            "(C) Copyright Example Corp. 2014." + "   " + "All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

    /** The generator info */
    IGeneratedInfo _generatedInfo;

    @Override
    public IEditTreeExtension getEditTreeExtension() {
        // Anonymous extension whose newTextAnalyzer creates a fresh COBOL analyzer on every call.
        return new IEditTreeExtension() {

            @Override
            public ITextAnalyzer newTextAnalyzer() {
                return new CobolAnalyzer();
            }
        };
    }

    @Override
    public IGeneratedInfo getGeneratedInfo() {
        // Null until setGeneratedInfo has been called on this instance.
        return _generatedInfo;
    }

    @Override
    public IMatchingExtension getMatchingExtension() {
        return new IMatchingExtension() {
            @Override
            public ITextPartitioner newTextPartitioner() {
                // The partitioner is the only factory here that returns an object; the matcher,
                // analyzer and pattern analyser return null.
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

    @Override
    public IReconcileExtension getReconcileExtension() {
        return null;
    }

    @Override
    public IReformatExtension getReformatExtension() {
        return null;
    }

    @Override
    public IMicroPatternHandlerManager getMicroPatternGenerationExtension() {

        // The manager is created for the same pattern identifier used in the pattern class. It
        // receives the COBOL parser and header helper before it is returned, and a new manager is
        // built on every call.
        IMicroPatternHandlerManager microPatternManager =
                PdpUtil.newMicroPatternHandlerManager("com.ibm.pdp.skeleton.pattern.cobol"); //$NON-NLS-1$
        microPatternManager.setParser(new CobolMicroPatternParser());
        microPatternManager.setMicroPatternHeaderHelper(new CobolMicroPatternHeaderHelper());
        return microPatternManager;
    }

    @Override
    public void setGeneratedInfo(IGeneratedInfo newGeneratedInfo) {
        // Replaces any earlier value; a null argument is stored as is and then returned by
        // getGeneratedInfo.
        _generatedInfo = newGeneratedInfo;
    }
    
    @Override
    public IGenerationPostProcessorExtension getGenerationPostProcessorExtension() {
        return null;
    }

}
