package com.ibm.pdp.pacbase.pattern;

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
import com.ibm.pdp.framework.cobol.micropattern.CobolMicroPatternParser;
import com.ibm.pdp.framework.pattern.MicroPatternHandlerManager;
import com.ibm.pdp.pacbase.extension.PacGenerationPostProcessor;
import com.ibm.pdp.pacbase.extension.PacOrganizeExtension;
import com.ibm.pdp.pacbase.extension.matching.CobolProgramMatchingExtension;
import com.ibm.pdp.pacbase.extension.matching.PacProgramEditTreeExtension;
import com.ibm.pdp.pacbase.extension.reconciler.PacbaseReconcileExtension;

/**
 * Default extension for the PacbaseGeneratorProcessors
 * 
 */
public class PacDefaultTextProcessorExtension implements ITextProcessorExtension {

    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$   
            + "5725-H03\n" //$NON-NLS-1$ 
            + "(C) Copyright IBM Corp. 2016, 2018.   All rights reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * The generatedInfo
     */
    protected IGeneratedInfo _generatedInfo;

    /**
     * The pac organize extension
     */
    protected PacOrganizeExtension _pacOrgExt;

    /**
     * Null means no pattern was given, and getPatternID then answers "NO_PATTERN". An empty name
     * is kept as it is.
     */
    protected String patternName = null;

    /**
     * Constructor for PacDefaultTextProcessorExtension extension.
     */
    public PacDefaultTextProcessorExtension() {
        super();
    }

    /**
     * Constructor PacDefaultTextProcessorExtension extension.
     * 
     * @param pattern a pattern name
     */
    public PacDefaultTextProcessorExtension(String pattern) {
        this();
        patternName = pattern;
    }

    /**
     * @return the extension needed to create the edittree.
     */
    public IEditTreeExtension getEditTreeExtension() {
        // A fresh edit-tree extension is built on every call and is handed this extension.
        return new PacProgramEditTreeExtension(this);
    }

    /**
     * @return the generatedInfo
     */
    public IGeneratedInfo getGeneratedInfo() {
        // Null until setGeneratedInfo is called.
        return _generatedInfo;
    }

    /**
     * @return the extension needed to create a matching.
     */
    public IMatchingExtension getMatchingExtension() {
        return new CobolProgramMatchingExtension();
    }

    /**
     * @return the extension needed to create a reconcile.
     */
    public IReconcileExtension getReconcileExtension() {
        return new PacbaseReconcileExtension();
    }

    /**
     * @return the extension needed to create a reformat.
     */
    public IReformatExtension getReformatExtension() {
        // No reformat extension is offered, so callers get null here.
        return null;
    }

    /**
     * Returns the ID of the Pattern, or "NO_PATTERN" when no pattern name is set.
     * 
     * @return the name of the pattern
     */
    protected String getPatternID() {
        // Only null falls back. The same test decides the ID for both the micro-pattern manager
        // and the organize extension.
        if (patternName == null) {
            return "NO_PATTERN";
        } else {
            return patternName;
        }
    }

    /**
     * Return the handler Manager used for macro manipulation
     * 
     * @return The associated manager model
     */
    public IMicroPatternHandlerManager getMicroPatternGenerationExtension() {
        // A new manager is made on every call, keyed by the current pattern ID. It gets the COBOL
        // parser and header helper before it is handed out.
        MicroPatternHandlerManager microPatternManager = new MicroPatternHandlerManager(getPatternID());
        microPatternManager.setParser(new CobolMicroPatternParser());
        microPatternManager.setMicroPatternHeaderHelper(new CobolMicroPatternHeaderHelper());
        return microPatternManager;
    }

    /**
     * Set the generated info.
     */
    public void setGeneratedInfo(IGeneratedInfo newGeneratedInfo) {
        _generatedInfo = newGeneratedInfo;
    }

    /**
     * @return the extension needed to post-process all source files after a generation.
     */
    public IGenerationPostProcessorExtension getGenerationPostProcessorExtension() {
        return new PacGenerationPostProcessor();
    }

    /**
     * @return the extension needed to organize source files.
     */
    public IOrganizeExtension getOrganizeExtension() {
        // Built on the first call and reused after that. It keeps the pattern ID it had at that
        // moment, so a later change to patternName does not reach it.
        if (_pacOrgExt == null) {
            _pacOrgExt = new PacOrganizeExtension(getPatternID());
        }
        return _pacOrgExt;

    }

}
