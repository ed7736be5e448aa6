package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.framework.PdpTool;

/**
 * Marks the end of a Pacbase function. Its position is the end of the line holding the keyword,
 * not the keyword start.
 */
public class EndPacFunctionHandler
extends PacFunctionHandler
{
    /** <code>copyright</code>. */
    @SuppressWarnings("hiding")
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Inc. 2010, 2014."
        + "   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";

    /**
     * Creates a new handler for the end of a Pacbase function.
     *
     * @param tagName name of tag.
     * @param tag generated tag with the modification made by user.
     */
    public EndPacFunctionHandler(String tagName, IGeneratedTag tag)
    {
        super(tagName, tag);
    }

    /** {@inheritDoc} */
    @Override
    protected boolean processOccurrence(PacGeneratedTextAnalyzer textAnalyzer, int beginIdx, int endIdx)
    {
        // The superclass result tells whether the occurrence lies in area A.
        boolean isInTheACobolArea = super.processOccurrence(textAnalyzer, beginIdx, endIdx);
        if (!isInTheACobolArea)
        {
            // Outside area A the line-end offset is left untouched.
            return false; // is not in area A
        }
        CharSequence text = textAnalyzer.getText();
        // Recorded only on acceptance, then reported by index().
        _lineEndOffset = PdpTool.getLineEndOffset(text, beginIdx);
        return true; // in area A
    }

    /** {@inheritDoc} */
    @Override
    public boolean isBeginIndex()
    {
        // The index reported by this handler is an end position.
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public int index()
    {
        return get_lineEndOffset();
    }

}
