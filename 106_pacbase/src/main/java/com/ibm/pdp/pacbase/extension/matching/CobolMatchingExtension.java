package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.icu.lang.UCharacter;
import com.ibm.pdp.engine.draft.changes.MatchingContext;
import com.ibm.pdp.engine.draft.changes.MatchingExtension;
import com.ibm.pdp.engine.extension.IPatternAnalyzer;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextMatcher;
import com.ibm.pdp.engine.extension.ITextPartitioner;
import com.ibm.pdp.framework.cobol.matching.CobolFullLinePartitioner;

import java.io.Serializable;

/**
 * Decides which characters of the text and the reference text count for matching. Each text has
 * its own cached bit set, one bit per character, rebuilt lazily from the first changed line.
 */
public class CobolMatchingExtension implements MatchingExtension, Serializable
{
    /** Context of matching. */
    protected MatchingContext context;

    /** Bits of the significant characters bit set of referenced text. */
    protected transient long[] significantBitsRef;

    /** Number of computed bits of the significant characters bit set of referenced text. */
    protected transient int nbComputedBitsRef;

    /** Bits of the significant characters bit set. */
    protected transient long[] significantBits;

    /** Number of computed bits of the significant characters bit set. */
    protected transient int nbComputedBits;

    /** Text matcher. */
    protected ITextMatcher textMatcher;

    /** <code>copyright</code>. */
    @SuppressWarnings("hiding")
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Inc. 2010, 2015.   All rights reserved."
        + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";

    /** {@inheritDoc} */
    public void setMatchingContext(MatchingContext newContext)
    {
        // Reset values
        nbComputedBitsRef = 0;
        // Dropping the counts makes the next query rebuild both bit sets from the new context's
        // texts, while the existing arrays are kept for reuse.
        nbComputedBits = 0;
        context = newContext;
    }

    /** {@inheritDoc} */
    public boolean isSignificantChar(int idx)
    {
        // Compute lacking significant bits
        if (idx >= nbComputedBits)
        {
            // The bit sets are transient, so after deserialization the array is null and the count
            // 0; the first query then rebuilds everything here.
            computeSignificantBits();
        }

        // Returns if the character is significant
        if ((significantBits[idx / 64] & (1L << (idx % 64))) == 0)
        {
            return true;
        }
        return false;
    }

    /**
     * Computes the significant characters bit set.
     */
    protected void computeSignificantBits()
    {
        CharSequence text = context.getText();
        significantBits = computeBits(nbComputedBits, significantBits, text);
        nbComputedBits   = text.length();
    }

    /** {@inheritDoc} */
    public boolean isSignificantReferenceChar(int refIdx)
    {
        // Compute lacking significant bits
        if (refIdx >= nbComputedBitsRef)
        {
            computeSignificantRefBits();
        }

        // Returns if the character is significant
        if ((significantBitsRef[refIdx / 64] & (1L << (refIdx % 64))) == 0)
        {
            return true;
        }
        return false;
    }

    /**
     * Computes the significant characters bit set of reference text.
     */
    protected void computeSignificantRefBits()
    {
        CharSequence textRef = context.getReferenceText();
        significantBitsRef = computeBits(nbComputedBitsRef, significantBitsRef, textRef);
        nbComputedBitsRef   = textRef.length();
    }

    /**
     * Computes the significant characters bit set.
     *
     * @param alreadyComputedBits number of bits already computed into bits array parameter.
     * @param bits the bit set and becomes the result (if null, created, if not long enough, new bigger one is created). 
     * @param text the text to analyze.
     * @return the not null bitSet.
     */
    protected long[] computeBits(int alreadyComputedBits, long[] bits, CharSequence text)
    {
        int textLength = text.length();
        // Words needed, rounded up. For 130 characters, (130 + 63) / 64 = 3 longs, and one extra
        // word is allocated.
        int arrayMinimumLength = (textLength + (Long.SIZE -1) ) / 64;
        if (bits == null)
        {
            bits = new long[1 + arrayMinimumLength];
        }
        else if (bits.length < arrayMinimumLength)
        {
            long[] newBits = new long[1 + arrayMinimumLength];
            // Only the words holding bits already computed are copied, because the rest are
            // rewritten below.
            System.arraycopy(bits, 0, newBits, 0, (alreadyComputedBits + (Long.SIZE -1) ) / 64);
            bits = newBits;
        }
        // Recomputation restarts at a line boundary at or before the first stale index, with
        // column 0 there.
        int beginIdx = findLineBeginIdx(alreadyComputedBits, text);
        computeBits(0, beginIdx, textLength, bits, text);
        return bits;
    }

    /**
     *
     * @param idx index at which we want find the begin line.
     * @param text the text to analyze.
     * @return then begin index of the line containing text at index parameter.
     */
    protected int findLineBeginIdx(int idx, CharSequence text)
    {
        // Walks back to the nearest '\r' or '\n' and returns its own index, not the one after it.
        // Returns 0 when none is found.
        while (idx > 0)
        {
            char c = text.charAt(idx);
            if (c == '\r' || c == '\n')
            {
                return idx;
            }
            idx -= 1;
        }
        return idx;
    }

    /**
     * Computes the bit set for each char of text (bit set to one means not significant).
     * <code>'\n'</code>, <code>'\r'</code> and white spaces are not significant.
     *
     * @param column column index of the character at begin parameter.
     * @param beginIdx the begin index to consider.
     * @param endIdx end index at <i>excluded</i>.
     * @param bits the bit set to update.
     * @param text the text to analyze.
     * @return the current column indent.
     */
    protected int computeBits(int column, int beginIdx, int endIdx, long[] bits, CharSequence text)
    {
        // idx and shift always give the word and bit of position i, so beginIdx may fall in the
        // middle of a word.
        int idx = beginIdx / 64;
        int shift = beginIdx % 64;
        for (int i = beginIdx; i < endIdx; i++)
        {
            char c = text.charAt(i);
            if (c == '\n' || c == '\r')
            {
                bits[idx] |= 1L << shift;
                // Set to -1 so that the increment below makes the next line's first character
                // column 0.
                column = -1;
            }
            else if (UCharacter.isWhitespace(c))
            {
                bits[idx] |= 1L << shift;
            }
            else
            {
                // Cleared explicitly because a reused array may still hold a bit from an earlier
                // text.
                bits[idx] &= ~ (1L << shift);
            }
            shift += 1;
            if (shift == 64)
            {
                idx += 1;
                shift = 0;
            }
            column += 1;
        }
        return column;
    }

    /**
     * Computes the bit set for each char of text (bit set to one means not significant).
     * <code>'\n'</code> and <code>'\r'</code> means end of line.
     *
     * @param column column index of the character at begin parameter.
     * @param beginIdx the begin index to consider.
     * @param endIdx end index at <i>excluded</i>.
     * @param bits the bit set to update.
     * @param text the text to analyze.
     * @return the current column indent.
     */
    protected int computeBitsInitial(int column, int beginIdx, int endIdx, long[] bits, CharSequence text)
    {
        int idx = beginIdx / 64;
        int shift = beginIdx % 64;
        boolean ignoreToEndOfLine = false;
        for (int i = beginIdx; i < endIdx; i++)
        {
            char c = text.charAt(i);
            if (c == '\n' || c == '\r')
            {
                bits[idx] |= 1L << shift;
                ignoreToEndOfLine = false;
                column = -1;
            }
            else if (column == 6)
            {
                // Rule 1: a '*' at column 6 makes the rest of the line ignored
                if (c == '*')
                {
                    ignoreToEndOfLine = true;
                }
                bits[idx] &= ~ (1L << shift);
            }
            else if (!ignoreToEndOfLine && column >= 6 && column <= 71 && !UCharacter.isWhitespace(c))
            {
                // Rule 2: only spaces are ignored between 6 and 71
                bits[idx] &= ~ (1L << shift);
            }
            else
            {
                bits[idx] |= 1L << shift;
            }
            shift += 1;
            if (shift == 64)
            {
                idx += 1;
                shift = 0;
            }
            column += 1;
        }
        return column;
    }

    /**
     * Look if the column must be ignored. For columns <code>[6, 71]</code> only spaces are ignored.
     *
     * @param column the column index.
     * @return true if the column must be ignored.
     */
    protected boolean isColumnIgnored(int column)
    {
        // Uses the same bounds as computeBitsInitial, so anything before 6 or after 71 is ignored.
        if (column < 6 || column > 71)
        {
            return true;
        }
        return false;
    }

    /** {@inheritDoc} */
    public void referenceTextChanged(int beginIdx, CharSequence oldText, CharSequence newText)
    {
        // Update the significant characters bit set
        if (beginIdx < nbComputedBitsRef)
        {
            // Only the count is cut back, and the next query rebuilds from the line containing
            // beginIdx. Edits past the computed part need nothing.
            nbComputedBitsRef = beginIdx;
        }
    }

    /** {@inheritDoc} */
    public void textChanged(int beginIdx, CharSequence oldText, CharSequence newText)
    {
        // Update the significant characters bit set
        if (beginIdx < nbComputedBits)
        {
            // Same rule as for the reference text: computed bits at or after beginIdx become
            // stale.
            nbComputedBits = beginIdx;
        }
    }

    /** {@inheritDoc} */
    public ITextPartitioner newTextPartitioner()
    {
        return new CobolFullLinePartitioner();
    }

    /** {@inheritDoc} */
    public IPatternAnalyzer newPatternAnalyser()
    {
        return null;
    }

    /** {@inheritDoc} */
    public ITextAnalyzer newTextAnalyzer()
    {
        return null;
    }

    /** {@inheritDoc} */
    public ITextMatcher newTextMatcher()
    {
        // Created once and then returned on every call. It is not transient, so it is serialized
        // with the extension.
        if (textMatcher == null)
        {
            textMatcher = new CobolTextMatcher();
        }
        return textMatcher;
    }
}
