package com.ibm.pdp.skeleton.pattern.cobol.generate;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.skeleton.framework.pattern.SkeletonGenResult;
import com.ibm.pdp.skeleton.framework.pattern.SkeletonGeneratorLauncher;
import com.ibm.pdp.skeleton.pattern.cobol.api.CobolConstants;

/**
 * Skeleton generator launcher for the COBOL skeleton pattern.
 * 
 * @see SkeletonGeneratorLauncher 
 */
public class CobolGeneratorLauncher extends SkeletonGeneratorLauncher implements CobolConstants {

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
     * @see SkeletonGeneratorLauncher#isGenerationPossible(Object)
     */  
    public boolean isGenerationPossible(Object design) {
        // Generation is accepted for any design object, null included; no check is made on its
        // type or content.
        return true;
    }

    /**
     * @see SkeletonGeneratorLauncher#getName()
     */
    public String getName() {
        // Same identifier string that CobolTextProcessorExtension passes when creating its
        // micro-pattern handler manager.
        return "com.ibm.pdp.skeleton.pattern.cobol"; //$NON-NLS-1$
    }

    /**
     * Returns generation results for a given design element.
     * 
     * @param design source code
     * @param id generated info
     * @return generation results
     * @see SkeletonGeneratorLauncher#getSkeletonGenResult(Object, IGeneratedInfo)
     */
    protected SkeletonGenResult getSkeletonGenResult(Object design, 
                                                     IGeneratedInfo id) {
        // The cast throws ClassCastException when design is not a SourceCode; a null design passes
        // the cast. The inherited references are handed on unchanged.
        return new CobolGenResult((SourceCode)design, id, references);
    }
}
