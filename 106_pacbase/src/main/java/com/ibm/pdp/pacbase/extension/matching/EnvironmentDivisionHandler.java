package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedTag;

/**
 * Handler for the environment division keyword. Its occurrence processing adds nothing to
 * CobolKeywordHandler.
 */
public class EnvironmentDivisionHandler
extends CobolKeywordHandler
{
    /** <code>copyright</code>. */
    @SuppressWarnings("hiding")
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Inc. 2010, 2014."
        + "   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";

    /**
     * Creates a new handler for the environment division keyword.
     *
     * @param tagName name of tag.
     * @param tag generated tag with the modification made by user.
     */
    public EnvironmentDivisionHandler(String tagName, IGeneratedTag tag)
    {
        super(tagName, tag);
    }

    /** {@inheritDoc} */
    @Override
    protected boolean processOccurrence(PacGeneratedTextAnalyzer textAnalyzer, int beginIdx, int endIdx)
    {
        // Delegates unchanged to the superclass, so the result means exactly what
        // CobolKeywordHandler returns.
        return super.processOccurrence(textAnalyzer, beginIdx, endIdx);
    }

}
