package com.ibm.pdp.engine.internal;

/**
 * Text segment as the engines implement it: a char sequence over the full text which also
 * tells whether it comes from a macro.
 */
public interface ITextSegment extends com.ibm.pdp.engine.ITextSegment, CharSequence {

    /**
     * @return the full text the segment is a part of
     */
    CharSequence fullText();

    /**
     * @return whether the segment text comes from a macro
     */
    boolean isFromMacro();
}
