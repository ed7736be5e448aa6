/*
 * Keeps all inherited COBOL matching behaviour (whitespace bit sets, full-line partitioner, cached
 * text matcher) and supplies the program text analyzer that the parent leaves null.
 */
package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.extension.ITextAnalyzer;

public class CobolProgramMatchingExtension
extends CobolMatchingExtension
{

    /** <code>copyright</code>. */
    @SuppressWarnings("hiding")
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Inc. 2010."
        + "   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";

    /** {@inheritDoc} */
    @Override
    public ITextAnalyzer newTextAnalyzer()
    {
        // Builds a new analyzer on every call, unlike the inherited text matcher, which is created
        // once and reused.
        return new PacGeneratedProgramTextAnalyzer();
    }
}
