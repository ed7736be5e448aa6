/*
 * Significance is read live from the context's mixed or generated text at the given index, so
 * setMatchingContext must run before either query, and edits need no bookkeeping.
 */
package com.ibm.pdp.engine.draft.editor.core;

import com.ibm.pdp.engine.draft.changes.MatchingContext;
import com.ibm.pdp.engine.draft.changes.MatchingExtension;
import com.ibm.pdp.engine.extension.IPatternAnalyzer;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextMatcher;
import com.ibm.pdp.engine.extension.ITextPartitioner;

/**
 * Default matching extension: every character but white space is significant. It supplies no
 * partitioner, analyzer or matcher.
 */
public class IgnoreSpaceMatchingExtension implements MatchingExtension {

    /**
     * Assigned only by setMatchingContext; both queries dereference it, so they fail while it is
     * unset.
     */
    protected MatchingContext context;

    @Override
    public void setMatchingContext(MatchingContext newContext) {
        context = newContext;
    }

    @Override
    public boolean isSignificantChar(int idx) {
        // The index refers to the mixed text; for example, a tab or line break gives false and a
        // letter gives true. An index outside the text makes charAt fail.
        return !Character.isWhitespace(context.getText().charAt(idx));
    }

    @Override
    public boolean isSignificantReferenceChar(int refIdx) {
        // The same test on the generated text. Its indexes differ from those of the mixed text
        // wherever user changes are inserted.
        return !Character.isWhitespace(context.getReferenceText().charAt(refIdx));
    }

    @Override
    public void textChanged(int startChangeIndex, CharSequence oldText, CharSequence newText) {
        // Nothing is cached
    }

    @Override
    public void referenceTextChanged(int startChangeIndex, CharSequence oldText, CharSequence newText) {
        // Nothing is cached
    }

    @Override
    public ITextPartitioner newTextPartitioner() {
        return null;
    }

    @Override
    public ITextAnalyzer newTextAnalyzer() {
        return null;
    }

    @Override
    public ITextMatcher newTextMatcher() {
        return null;
    }

    @Override
    public IPatternAnalyzer newPatternAnalyser() {
        return null;
    }
}
