/*
 * Compares one or two modified CharSequences with a shared reference and exposes the character
 * differences through cursors. The outer class holds the three sequences and caches one Difference
 * array per side. CharSequenceDiffEngine computes each array on the first cursor request, and any
 * setter that changes that side's inputs clears it. DiffCursorImpl walks one array,
 * binary-searching positions and mapping indices between reference and modified across the
 * unchanged gaps between differences. DetailedDiff3CursorImpl consumes both arrays in reference
 * order and splits overlapping differences into pieces labelled Modified1, Modified2, Reference
 * (both sides made the same change) or All (conflicting changes), while Diff3CursorImpl coalesces
 * touching pieces of such a cursor into single regions. Each cursor keeps its position in fields,
 * so every call continues from the state the previous call left.
 */
package com.ibm.pdp.util.diff;

import com.ibm.pdp.util.Strings;

/**
 * Differences between two CharSequences and the cursor to access these differences.
 * <p>
 * The usage scenario is the following:
 *    CharSequenceDifferencerImpl matching = new CharSequenceDifferencerImpl(originContents, modifiedContents);
 *    DiffCursor diff = matching.newDiffCursor();   // enable to navigate in the differences
 * 
 * This class is not thread-safe.
 */
public class CharSequenceDifferencerImpl implements CharSequenceDifferencer {

    // no difference
    protected static final Difference[] NoDifference = new Difference[0];

    // compared CharSequences
    protected CharSequence reference;
    /**
     * First modified sequence, diffed against reference by newDiffCursor and used as side 1 by
     * newDiff3Cursor.
     */
    protected CharSequence modified1;
    /**
     * Second modified sequence; only newDiff3Cursor reads it, so the two-argument constructor
     * leaves it null without affecting newDiffCursor.
     */
    protected CharSequence modified2;

    /**
     * Cached reference-versus-modified1 differences; null means not computed yet. Both cursor
     * factories share this cache, and setReference and setModified clear it.
     */
    protected Difference[] diff1Results;
    /**
     * Cached reference-versus-modified2 differences, filled only by newDiff3Cursor and cleared by
     * setReference and setModified2.
     */
    protected Difference[] diff2Results;

    /**
     * Empty constructor.
     */
    public CharSequenceDifferencerImpl() {
    }

    /**
     * Constructor from one reference and one modified CharSequence.
     * 
     * @param reference
     * @param modified
     */
    public CharSequenceDifferencerImpl(CharSequence reference, CharSequence modified) {
        // Nothing is computed here; the first cursor request computes and caches the differences.
        this.reference = reference;
        this.modified1 = modified;
    }

    /**
     * Constructor from one reference and two modified CharSequences.
     * 
     * @param reference
     * @param modified1
     * @param modified2
     */
    public CharSequenceDifferencerImpl(CharSequence reference, CharSequence modified1, CharSequence modified2) {
        this.reference = reference;
        this.modified1 = modified1;
        this.modified2 = modified2;
    }

    /**
     * Gets the reference object from matching.
     * 
     * @return the reference
     */
    @Override
    public CharSequence getReference() {
        return reference;
    }

    /**
     * Set the reference CharSequence.<br>
     * Reset differences, the user will have to redo the differences computation if needed by calling the
     * newDiff3Cursor or newDiffCursor method.
     * 
     * @param newReference
     *            the new reference
     */
    @Override
    public void setReference(CharSequence newReference) {
        // A new reference invalidates both cached arrays, since each was computed against the old
        // reference.
        this.diff2Results = null;
        this.diff1Results = null;
        this.reference = newReference;
    }

    /**
     * Gets the modified object from matching.
     * 
     * @return the modified
     */
    @Override
    public CharSequence getModified() {
        return modified1;
    }

    /**
     * Set the new modified CharSequence.
     * 
     * @param newModified
     *            the new modified CharSequence
     */
    @Override
    public void setModified(CharSequence newModified) {
        // Only the side-1 cache depends on modified1, so diff2Results stays valid.
        this.diff1Results = null;
        this.modified1 = newModified;
    }

    /**
     * Gets the second modified object from matching.
     * 
     * @return the modified2
     */
    @Override
    public CharSequence getModified2() {
        return modified2;
    }

    /**
     * Set the new second modified CharSequence.
     * 
     * @param newModified2
     *            the new second modified CharSequence
     */
    @Override
    public void setModified2(CharSequence newModified2) {
        // Only the side-2 cache depends on modified2, so diff1Results stays valid.
        this.diff2Results = null;
        this.modified2 = newModified2;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.pdp.util.diff.CharSequenceDifferencer#newDiff3Cursor()
     */
    @Override
    public Diff3Cursor newDiff3Cursor() {
        // Each side is computed at most once until a setter clears it. A cursor built earlier
        // keeps the array objects it was given, because the setters only null these fields.
        if (diff1Results == null) {
            diff1Results = computeDifferences(reference, modified1);
        }
        if (diff2Results == null) {
            diff2Results = computeDifferences(reference, modified2);
        }
        // Returns the detailed cursor, which reports each overlapping piece separately.
        return new DetailedDiff3CursorImpl(reference, modified1, modified2, diff1Results, diff2Results);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.pdp.util.diff.CharSequenceDifferencer#newDiffCursor()
     */
    @Override
    public DiffCursor newDiffCursor() {
        // Only side 1 is needed here, so modified2 is never diffed on this path.
        if (diff1Results == null) {
            diff1Results = computeDifferences(reference, modified1);
        }
        return new DiffCursorImpl(reference, modified1, diff1Results);
    }

    /**
     * A fresh engine is built per call. The cursors binary-search the returned array, so they
     * depend on its entries being ordered by position and not overlapping.
     */
    protected Difference[] computeDifferences(CharSequence reference, CharSequence modified) {
        DiffEngine engine = new CharSequenceDiffEngine(reference, modified);
        return engine.computeDifferences();
    }

    /**
     * A cursor over differences computed beforehand.
     */
    protected static class DiffCursorImpl implements DiffCursor {
        protected CharSequence reference;
        protected CharSequence modified;
        /**
         * Cursor state: a value i >= 0 means the cursor is on differences[i]. A negative value ~i
         * means it sits in the unchanged gap just before differences[i], and ~differences.length
         * means after the last one. The initial -1 is the gap before the first difference.
         */
        protected int currentPosition;
        protected Difference[] differences;
        /**
         * Reference position used only while in a gap, where the getters report it as an empty
         * range; ignored while on a difference.
         */
        protected int refIdx;
        /**
         * Modified position paired with refIdx, derived from it across the gap so both point at
         * the same unchanged character.
         */
        protected int modIdx;

        /**
         * Stores the array without copying, so the cursor reads the differencer's cached array.
         */
        public DiffCursorImpl(CharSequence ref, CharSequence mod, Difference[] diff) {
            reference = ref;
            modified = mod;
            differences = diff;
            currentPosition = -1;
        }

        /**
         * Any gap position, including the state before the first search, reads as Identical; on a
         * difference its own nature is returned.
         */
        @Override
        public DifferenceNature getDifferenceNature() {
            if (currentPosition < 0)
                return DifferenceNature.Identical;
            else
                return differences[currentPosition].getDifferenceNature();
        }

        public CharSequence getModified() {
            return modified;
        }

        /**
         * On a difference returns its modified begin; in a gap, begin and end both return modIdx,
         * an empty range at the current position.
         */
        @Override
        public int getModifiedBeginIndex() {
            return (currentPosition >= 0)
                ? differences[currentPosition].getModifiedBeginIndex()
                : modIdx;
        }

        @Override
        public int getModifiedEndIndex() {
            return (currentPosition >= 0)
                ? differences[currentPosition].getModifiedEndIndex()
                : modIdx;
        }

        public CharSequence getReference() {
            return reference;
        }

        /**
         * On a difference returns its reference begin; in a gap, begin and end both return refIdx.
         */
        @Override
        public int getReferenceBeginIndex() {
            return (currentPosition >= 0)
                ? differences[currentPosition].getReferenceBeginIndex()
                : refIdx;
        }

        @Override
        public int getReferenceEndIndex() {
            return (currentPosition >= 0)
                ? differences[currentPosition].getReferenceEndIndex()
                : refIdx;
        }

        /**
         * True only while currentPosition names an entry; every gap encoding is negative and
         * yields false.
         */
        @Override
        public boolean hasFoundDifference() {
            if (currentPosition < 0 || currentPosition >= differences.length)
                return false;
            return true;
        }

        /**
         * Places the cursor on the difference covering referenceIndex and returns true, or in the
         * gap containing it with refIdx and modIdx set, and returns false. Coverage includes both
         * ends, so index 5 finds an insertion at 5 and also a difference ending at 5. The current
         * position limits the binary search to one side of it.
         */
        @Override
        public boolean moveToReferenceIndex(int referenceIndex) {
            // low index limit
            if (referenceIndex <= 0) {
                // Indices at or below zero collapse to the start; negative input is not rejected.
                return moveToBegining();
            }
            // high index limit
            if (referenceIndex >= reference.length()) {
                // Indices at or past the reference length collapse to the end.
                return moveToEnd();
            }
            // At difference
            if (currentPosition >= 0) {
                // The target lies beyond the current difference, so only the later entries are
                // searched.
                if (referenceIndex > differences[currentPosition].getReferenceEndIndex())
                    return moveToReferenceIndex(referenceIndex, currentPosition + 1, differences.length - 1);
                if (referenceIndex < differences[currentPosition].getReferenceBeginIndex())
                    return moveToReferenceIndex(referenceIndex, 0, currentPosition - 1);
                // The target is inside the current difference, so nothing moves.
                return true;
            }
            // Between differences
            int nextPosition = ~currentPosition;
            // forward search
            if (referenceIndex >= differenceRefBeginIdx(nextPosition)) {
                // differenceRefBeginIdx returns the reference length when no next difference
                // exists. Larger indices were handled above, so this test then fails.
                return moveToReferenceIndex(referenceIndex, nextPosition, differences.length - 1);
            }
            // backward search
            if (referenceIndex <= differenceRefEndIdx(nextPosition - 1)) {
                // differenceRefEndIdx returns 0 when there is no previous difference, and index 0
                // was handled above, so the backward search is skipped then.
                return moveToReferenceIndex(referenceIndex, 0, nextPosition - 1);
            }
            // position indices
            modIdx = convertRefIdxToModIdx(referenceIndex, nextPosition);
            // The target lies in the current gap: only the two indices move, and currentPosition
            // keeps its gap encoding.
            refIdx = referenceIndex;
            return false;
        }

        /**
         * Binary-searches entries lowPosition..highPosition. On a miss, currentPosition becomes
         * the ~insertion point, the gap before the first difference starting after the index, and
         * the indices are placed in that gap.
         */
        protected boolean moveToReferenceIndex(int referenceIndex, int lowPosition, int highPosition) {
            currentPosition = differenceAtReferenceIndex(referenceIndex, lowPosition, highPosition);
            if (currentPosition >= 0)
                return true;
            // position indices
            modIdx = convertRefIdxToModIdx(referenceIndex, ~currentPosition);
            refIdx = referenceIndex;
            return false;
        }

        /**
         * Maps a reference index inside a gap to the modified index by keeping its distance to the
         * next difference, since gap text is the same on both sides. Example: next difference
         * begins at reference 10 and modified 13, so reference 7 maps to 7 - 10 + 13 = 10.
         */
        protected int convertRefIdxToModIdx(int refIdx, int nextPosition) {
            // With no next difference the gap is the common tail, so the distance to the ends is
            // kept: reference length 20, modified length 23, reference 18 maps to 21.
            if (nextPosition == differences.length)
                return refIdx - reference.length() + modified.length();
            Difference nextDiff = differences[nextPosition];
            return refIdx - nextDiff.getReferenceBeginIndex() + nextDiff.getModifiedBeginIndex();
        }

        /**
         * Moves onto difference 0 when it begins at reference 0; otherwise it moves into the
         * leading gap at indices 0 and 0.
         */
        protected boolean moveToBegining() {
            if (differences.length > 0 && differences[0].getReferenceBeginIndex() == 0) {
                currentPosition = 0;
                return true;
            }
            // indices
            modIdx = 0;
            refIdx = 0;
            // no difference
            currentPosition = -1; // == ~0
            return false;
        }

        /**
         * Moves onto the last difference when it ends at the reference length; otherwise it moves
         * into the gap after all differences, at both sequence lengths.
         */
        protected boolean moveToEnd() {
            if (differences.length > 0 && differences[differences.length - 1].getReferenceEndIndex() == reference.length()) {
                currentPosition = differences.length - 1;
                return true;
            }
            // indices
            refIdx = reference.length();
            modIdx = modified.length();
            // no difference
            currentPosition = ~differences.length;
            return false;
        }

        /**
         * Same algorithm as moveToReferenceIndex, keyed on modified positions; in a gap, refIdx is
         * derived from modifiedIndex instead of the reverse.
         */
        @Override
        public boolean moveToModifiedIndex(int modifiedIndex) {
            // low index limit
            if (modifiedIndex <= 0) {
                return moveToBegining();
            }
            // high index limit
            if (modifiedIndex >= modified.length()) {
                return moveToEnd();
            }
            // At difference 
            if (currentPosition >= 0) {
                // Same both-ends coverage test as the reference variant, applied to modified
                // ranges.
                if (modifiedIndex > differences[currentPosition].getModifiedEndIndex())
                    return moveToModifiedIndex(modifiedIndex, currentPosition + 1, differences.length - 1);
                if (modifiedIndex < differences[currentPosition].getModifiedBeginIndex())
                    return moveToModifiedIndex(modifiedIndex, 0, currentPosition - 1);
                return true;
            }
            // Between differences
            int nextPosition = ~currentPosition;
            // forward search
            if (modifiedIndex >= differenceModBeginIdx(nextPosition)) {
                return moveToModifiedIndex(modifiedIndex, nextPosition, differences.length - 1);
            }
            // backward search
            if (modifiedIndex <= differenceModEndIdx(nextPosition - 1)) {
                return moveToModifiedIndex(modifiedIndex, 0, nextPosition - 1);
            }
            // position indices
            refIdx = convertModIdxToRefIdx(modifiedIndex, nextPosition);
            modIdx = modifiedIndex;
            return false;
        }

        /**
         * On a miss, the ~insertion point from the modified-keyed search becomes the gap encoding,
         * and refIdx is derived for that gap.
         */
        protected boolean moveToModifiedIndex(int modifiedIndex, int lowPosition, int highPosition) {
            currentPosition = differenceAtModifiedIndex(modifiedIndex, lowPosition, highPosition);
            if (currentPosition >= 0)
                return true;
            // position indices
            refIdx = convertModIdxToRefIdx(modifiedIndex, ~currentPosition);
            modIdx = modifiedIndex;
            return false;
        }

        /**
         * Inverse of convertRefIdxToModIdx: modified 10, with the next difference at modified 13
         * and reference 10, gives reference 7.
         */
        protected int convertModIdxToRefIdx(int modIdx, int nextPosition) {
            if (nextPosition == differences.length)
                return modIdx - modified.length() + reference.length();
            Difference nextDiff = differences[nextPosition];
            return modIdx - nextDiff.getModifiedBeginIndex() + nextDiff.getReferenceBeginIndex();
        }

        /**
         * Begin of the difference at position, or the reference length when position is one past
         * the last entry, so forward tests need no bounds check.
         */
        protected int differenceRefBeginIdx(int position) {
            return (position < differences.length)
                ? differences[position].getReferenceBeginIndex()
                : reference.length();
        }

        /**
         * End of the difference at position, or 0 when position is -1, so backward tests need no
         * bounds check.
         */
        protected int differenceRefEndIdx(int position) {
            return (position >= 0)
                ? differences[position].getReferenceEndIndex()
                : 0;
        }

        /**
         * Modified-side counterpart of differenceRefBeginIdx, using the modified length past the
         * last entry.
         */
        protected int differenceModBeginIdx(int position) {
            return (position < differences.length)
                ? differences[position].getModifiedBeginIndex()
                : modified.length();
        }

        /**
         * Modified-side counterpart of differenceRefEndIdx, using 0 before the first entry.
         */
        protected int differenceModEndIdx(int position) {
            return (position >= 0)
                ? differences[position].getModifiedEndIndex()
                : 0;
        }

        @Override
        public boolean searchNextDifference() {
            // From a gap, the next difference is the one encoded in currentPosition. From a
            // difference, it is the next index. Once past the end the position is set to
            // ~differences.length, after the last difference, and false is returned.
            if (currentPosition < 0) {
                // A gap before difference i yields i; if i is in range, the cursor now sits on
                // that difference.
                currentPosition = ~currentPosition;
                if (currentPosition < differences.length)
                    return true;
            }
            // Reached only from a difference, because a gap after the last entry leaves
            // currentPosition equal to the length.
            if (currentPosition < differences.length) {
                ++currentPosition;
                if (currentPosition < differences.length)
                    return true;
            }
            // Past the last difference, or the array is empty: both indices go to the sequence
            // ends, so repeated calls keep returning false.
            refIdx = reference.length();
            modIdx = modified.length();
            currentPosition = ~differences.length;
            return false;
        }

        /**
         * Binary search over low..high for a difference whose reference range covers the index,
         * both ends included. Example with ranges [2,4] and [8,9] and index 6: the first ends
         * before 6, so low becomes 1; the second begins after 6, so high becomes 0; ~1 is
         * returned, the gap before entry 1.
         */
        protected int differenceAtReferenceIndex(int referenceIndex, int low, int high) {
            while (low <= high) {
                int middle = (low + high) >> 1;
                Difference middleDiff = differences[middle];
                if (middleDiff.getReferenceEndIndex() < referenceIndex)
                    low = middle + 1;
                else if (middleDiff.getReferenceBeginIndex() <= referenceIndex)
                    return middle;
                else
                    high = middle - 1;
            }
            // low is the first entry starting after the index, so ~low is the gap encoding that
            // currentPosition uses.
            return ~low; // == ~(high + 1)
        }

        /**
         * Same search as differenceAtReferenceIndex, over modified ranges.
         */
        protected int differenceAtModifiedIndex(int modifiedIndex, int low, int high) {
            while (low <= high) {
                int middle = (low + high) >> 1;
                Difference middleDiff = differences[middle];
                if (middleDiff.getModifiedEndIndex() < modifiedIndex)
                    low = middle + 1;
                else if (middleDiff.getModifiedBeginIndex() <= modifiedIndex)
                    return middle;
                else
                    high = middle - 1;
            }
            return ~low; // == ~(high + 1)
        }

        /**
         * Empty unless on a difference; otherwise a compact form such as +xyz@5, -abc@5 or
         * -abc+xyz@5, where the number is the reference begin index.
         */
        @Override
        public String toString() {
            if (!hasFoundDifference())
                return "";
            StringBuilder builder = new StringBuilder();
            appendDifference(builder);
            return builder.toString();
        }

        protected void appendDifference(StringBuilder builder) {
            // An Identical nature reaches the default branch and appends nothing.
            switch (getDifferenceNature()) {
                case Insertion:
                    builder.append("+");
                    builder.append(getModified().subSequence(getModifiedBeginIndex(), getModifiedEndIndex()));
                    builder.append("@");
                    builder.append(getReferenceBeginIndex());
                    break;
                case Deletion:
                    builder.append("-");
                    builder.append(getReference().subSequence(getReferenceBeginIndex(), getReferenceEndIndex()));
                    builder.append("@");
                    builder.append(getReferenceBeginIndex());
                    break;
                case Replacement:
                    builder.append("-");
                    builder.append(getReference().subSequence(getReferenceBeginIndex(), getReferenceEndIndex()));
                    builder.append("+");
                    builder.append(getModified().subSequence(getModifiedBeginIndex(), getModifiedEndIndex()));
                    builder.append("@");
                    builder.append(getReferenceBeginIndex());
                    break;
                default:
                    break;
            }
        }

    } // DiffCursorImpl

    /**
     * A three-way cursor merging the overlapping detailed differences into one difference.
     */
    protected static class Diff3CursorImpl implements Diff3Cursor {
        /**
         * Underlying detailed cursor. After each search it is left on the first piece that was not
         * merged, and the next search starts from that piece.
         */
        protected DetailedDiff3CursorImpl details;

        // computed difference info
        protected DifferenceLocation diffLocation;
        /**
         * Merged region: the begins come from the first detailed piece, the ends from the last
         * piece merged into it.
         */
        protected int refBeginIdx;
        protected int refEndIdx;
        protected int mod1BeginIdx;
        protected int mod1EndIdx;
        protected int mod2BeginIdx;
        protected int mod2EndIdx;

        /**
         * Builds its own detailed cursor over the same arrays.
         */
        protected Diff3CursorImpl(CharSequence reference, CharSequence modified1, CharSequence modified2, Difference[] diff1, Difference[] diff2) {
            details = new DetailedDiff3CursorImpl(reference, modified1, modified2, diff1, diff2);
        }

        public CharSequence getReference() {
            return details.getReference();
        }

        public CharSequence getModified1() {
            return details.getModified1();
        }

        public CharSequence getModified2() {
            return details.getModified2();
        }

        /**
         * Returns the next merged region. A detailed piece found by the previous call's lookahead
         * is reused rather than skipped; otherwise the detailed cursor advances. Pieces whose
         * reference begin is at or before the current reference end are absorbed, so contiguous
         * pieces become one region: a Modified1 piece over [2,5] followed by a Reference piece
         * over [5,8] becomes one All region over [2,8].
         */
        @Override
        public boolean searchNextDifference() {
            if (details.hasFoundDifference() || details.searchNextDifference()) {
                // initialize difference location
                diffLocation = details.getDifferenceLocation();
                refBeginIdx = details.getReferenceBeginIndex();
                refEndIdx = details.getReferenceEndIndex();
                mod1BeginIdx = details.getModified1BeginIndex();
                mod1EndIdx = details.getModified1EndIndex();
                mod2BeginIdx = details.getModified2BeginIndex();
                mod2EndIdx = details.getModified2EndIndex();
                // increase difference location if several changes
                while (details.searchNextDifference() && details.getReferenceBeginIndex() <= refEndIdx) {
                    // Any merge marks the region All, whatever the pieces' own locations were.
                    diffLocation = DifferenceLocation.All;
                    // update positions
                    refEndIdx = details.getReferenceEndIndex();
                    mod1EndIdx = details.getModified1EndIndex();
                    mod2EndIdx = details.getModified2EndIndex();
                }
                return true;
            }
            // Exhausted: clearing the location makes hasFoundDifference false.
            diffLocation = null;
            return false;
        }

        @Override
        public boolean hasFoundDifference() {
            if (diffLocation != null) {
                return true;
            }
            return false;
        }

        @Override
        public DifferenceLocation getDifferenceLocation() {
            return diffLocation;
        }

        @Override
        public int getReferenceBeginIndex() {
            return refBeginIdx;
        }

        @Override
        public int getReferenceEndIndex() {
            return refEndIdx;
        }

        /**
         * A Modified2-only region leaves side 1 Identical. Otherwise an empty reference range
         * means Insertion, an empty modified1 range means Deletion, and anything else means
         * Replacement.
         */
        @Override
        public DifferenceNature getDifferenceNature1() {
            if (diffLocation == DifferenceLocation.Modified2) {
                return DifferenceNature.Identical; // No change between reference and modified1
            }
            return (refBeginIdx == refEndIdx) ? DifferenceNature.Insertion : (mod1BeginIdx == mod1EndIdx ? DifferenceNature.Deletion : DifferenceNature.Replacement);
        }

        @Override
        public int getModified1BeginIndex() {
            return mod1BeginIdx;
        }

        @Override
        public int getModified1EndIndex() {
            return mod1EndIdx;
        }

        /**
         * Side-2 counterpart: a Modified1-only region leaves side 2 Identical.
         */
        @Override
        public DifferenceNature getDifferenceNature2() {
            if (diffLocation == DifferenceLocation.Modified1) {
                return DifferenceNature.Identical; // No change between reference and modified2
            }
            return (refBeginIdx == refEndIdx) ? DifferenceNature.Insertion : (mod2BeginIdx == mod2EndIdx ? DifferenceNature.Deletion : DifferenceNature.Replacement);
        }

        @Override
        public int getModified2BeginIndex() {
            return mod2BeginIdx;
        }

        @Override
        public int getModified2EndIndex() {
            return mod2EndIdx;
        }

        @Override
        public String toString() {
            return details.toString();
        }

    } // Diff3CursorImpl

    /**
     * A three-way cursor over two sets of differences computed beforehand against the same reference.
     */
    protected static class DetailedDiff3CursorImpl implements Diff3Cursor {
        protected CharSequence reference;
        protected CharSequence modified1;
        protected CharSequence modified2;
        /**
         * Both arrays are indexed against the same reference; the cursor consumes them in parallel
         * to produce pieces in reference order.
         */
        protected Difference[] diff1;
        protected Difference[] diff2;
        /**
         * Index of the next diff1 entry to fetch; only fetchDifference1 advances it.
         */
        protected int rank1;
        /**
         * Index of the next diff2 entry to fetch; only fetchDifference2 advances it.
         */
        protected int rank2;
        /**
         * Pending side-1 difference, or null once it is fully reported. A partly reported
         * difference stays here, and a later search reports its remaining tail.
         */
        protected Difference difference1;
        /**
         * Pending side-2 difference, with the same rules as difference1.
         */
        protected Difference difference2;
        /**
         * Nested two-way cursor over two insertions at the same reference index. It is non-null
         * only while such a pair is being split over several calls.
         */
        protected DiffCursor insertionsCursor;

        // computed difference info
        protected DifferenceLocation diffLocation;
        /**
         * Current piece. After a search, the end indices mark aligned positions in the three
         * sequences, and the next piece is located from them: an unchanged gap of k characters
         * advances every end by k. They start at 0, the shared start of all three sequences.
         */
        protected int refBeginIdx;
        protected int refEndIdx;
        protected int mod1BeginIdx;
        protected int mod1EndIdx;
        protected int mod2BeginIdx;
        protected int mod2EndIdx;

        protected DetailedDiff3CursorImpl(CharSequence reference, CharSequence modified1, CharSequence modified2, Difference[] diff1, Difference[] diff2) {
            this.reference = reference;
            this.modified1 = modified1;
            this.modified2 = modified2;
            this.diff1 = diff1;
            this.diff2 = diff2;
        }

        public CharSequence getReference() {
            return reference;
        }

        public CharSequence getModified1() {
            return modified1;
        }

        public CharSequence getModified2() {
            return modified2;
        }

        /**
         * Each call fetches at most one new difference per side, reports one piece, and leaves
         * unfinished differences pending. Disjoint differences are reported alone in reference
         * order; overlapping ones go to a handler chosen by their two natures.
         */
        @Override
        public boolean searchNextDifference() {
            fetchDifference1();
            fetchDifference2();
            // manage differences for side1
            if (difference1 == null) {
                if (difference2 == null) {
                    // No difference at all
                    diffLocation = null;
                    // Clearing the location makes hasFoundDifference false after the last piece.
                    return false;
                }
                // Take difference 2
                return location2();
            }
            // difference1 != null
            if (difference2 == null) {
                // Only difference 1
                return location1();
            }
            // difference1 != null && difference2 != null
            DifferenceNature nature1 = difference1.getDifferenceNature();
            // Side 1 comes first when it ends at or before side 2's begin, or when it is an
            // insertion at the begin of a non-empty side-2 range; for example, an insertion at 5
            // precedes a replacement of [5,8]. Touching ranges such as [2,5] and [5,8] count as
            // disjoint.
            DifferenceNature nature2 = difference2.getDifferenceNature();
            // both differences are disjoint. 
            if ((difference1.refBeginIdx < difference2.refBeginIdx && difference1.refEndIdx <= difference2.refBeginIdx)
                    || (difference1.refBeginIdx == difference2.refBeginIdx && difference1.refBeginIdx == difference1.refEndIdx && difference1.refEndIdx < difference2.refEndIdx)) {
                return location1();
            } else if ((difference2.refBeginIdx < difference1.refBeginIdx && difference2.refEndIdx <= difference1.refBeginIdx)
                    || (difference2.refBeginIdx == difference1.refBeginIdx && difference2.refBeginIdx == difference2.refEndIdx && difference2.refEndIdx < difference1.refEndIdx)) {
                // The same test with the sides swapped.
                return location2();
            }
            // Intersecting differences
            if (nature1 == DifferenceNature.Insertion && nature2 == DifferenceNature.Insertion) {
                // Both ranges are empty and not disjoint, so both insertions sit at the same
                // reference index.
                return intersectingInsertions();
            } else if (nature1 == DifferenceNature.Deletion && nature2 == DifferenceNature.Deletion) {
                return intersectingDeletions();
            } else if (nature1 == DifferenceNature.Deletion || nature2 == DifferenceNature.Deletion) {
                // Exactly one side deletes, while the other inserts or replaces across the
                // overlap.
                return intersectingChangeAndDeletion();
            }
            // Remaining cases: overlapping replacements, or an insertion strictly inside the other
            // side's replacement.
            return intersectingChanges();
        }

        /* Note: no need to check for previous intersection: the new one starts only at previous difference end */
        protected void fetchDifference1() {
            // Loads the next side-1 entry only when none is pending, so a partly reported
            // difference is never replaced.
            if (difference1 == null && rank1 < diff1.length)
                difference1 = diff1[rank1++];
        }

        /**
         * Side-2 counterpart of fetchDifference1.
         */
        protected void fetchDifference2() {
            if (difference2 == null && rank2 < diff2.length)
                difference2 = diff2[rank2++];
        }

        /**
         * Reports difference1 as a side-1-only piece. The skip from the previous reference end is
         * clamped to 0 when part of difference1 was already reported, so the piece resumes at that
         * end. Modified2 is unchanged here, so its range starts the same skip past its previous
         * end and has the reference range's length. Example: previous reference end 10 and
         * modified2 end 12, difference1 over [15,18]: skip 5, modified2 [17,20].
         */
        protected boolean location1() {
            int refSkipLength = difference1.refBeginIdx - refEndIdx;
            if (refSkipLength < 0)
                refSkipLength = 0;
            refBeginIdx = refEndIdx + refSkipLength;
            refEndIdx = difference1.refEndIdx;
            mod1BeginIdx = difference1.modBeginIdx;
            mod1EndIdx = difference1.modEndIdx;
            mod2BeginIdx = mod2EndIdx + refSkipLength;
            // Uses the freshly set reference range, so refBeginIdx and refEndIdx must be assigned
            // first; mod2BeginIdx was computed from the old mod2EndIdx on the line above.
            mod2EndIdx = mod2BeginIdx + refEndIdx - refBeginIdx;
            diffLocation = DifferenceLocation.Modified1;
            // reset difference 1
            difference1 = null;
            return true;
        }

        /**
         * Mirror of location1 for side 2, carrying modified1 across the unchanged span.
         */
        protected boolean location2() {
            int refSkipLength = difference2.refBeginIdx - refEndIdx;
            if (refSkipLength < 0)
                refSkipLength = 0;
            refBeginIdx = refEndIdx + refSkipLength;
            refEndIdx = difference2.refEndIdx;
            mod1BeginIdx = mod1EndIdx + refSkipLength;
            mod1EndIdx = mod1BeginIdx + refEndIdx - refBeginIdx;
            mod2BeginIdx = difference2.modBeginIdx;
            mod2EndIdx = difference2.modEndIdx;
            diffLocation = DifferenceLocation.Modified2;
            // reset difference 2
            difference2 = null;
            return true;
        }

        // difference1 and difference2 are both insertions at the same reference index
        protected boolean intersectingInsertions() {
            // search differences between insertions
            if (insertionsCursor == null) {
                // First call for this pair: the reference range is fixed at the insertion index
                // for every piece, and the end fields are set to the insertion starts so the first
                // piece begins there.
                insertionsCursor = createInsertionsCursor();
                refBeginIdx = refEndIdx = difference1.refBeginIdx;
                mod1EndIdx = difference1.modBeginIdx;
                mod2EndIdx = difference2.modBeginIdx;
                // Moves the nested cursor onto its first difference, if there is one.
                insertionsCursor.searchNextDifference();
            }
            // set previous ends
            mod1BeginIdx = mod1EndIdx;
            // Each piece starts where the previous piece of this pair ended.
            mod2BeginIdx = mod2EndIdx;
            // With no nested difference left, the rest of both insertions is common text; it is
            // reported as one Reference piece, and the pair is released.
            if (!insertionsCursor.hasFoundDifference()) {
                // End
                mod1EndIdx = difference1.modEndIdx;
                mod2EndIdx = difference2.modEndIdx;
                diffLocation = DifferenceLocation.Reference;
                // reset
                difference2 = null;
                difference1 = null;
                insertionsCursor = null;
                return true;
            } else if (mod1EndIdx < difference1.modBeginIdx + insertionsCursor.getReferenceBeginIndex()) {
                // non-Intersecting insertion(s) 
                mod1EndIdx = difference1.modBeginIdx + insertionsCursor.getReferenceBeginIndex();
                // Common text before the next nested difference is reported first as Reference.
                // The nested reference index is an offset into insertion 1, and the nested
                // modified index an offset into insertion 2.
                mod2EndIdx = difference2.modBeginIdx + insertionsCursor.getModifiedBeginIndex();
                diffLocation = DifferenceLocation.Reference;
                return true;
            }
            // Otherwise the nested difference itself is reported. Text only in insertion 2 gives
            // Modified2, text only in insertion 1 gives Modified1, and different text in both
            // gives All. Example: inserts abXcd and abYcd give ab as Reference, then X against Y
            // as All, then cd as Reference on the next call.
            mod1EndIdx = difference1.modBeginIdx + insertionsCursor.getReferenceEndIndex();
            mod2EndIdx = difference2.modBeginIdx + insertionsCursor.getModifiedEndIndex();
            switch (insertionsCursor.getDifferenceNature()) {
                case Insertion:
                    diffLocation = DifferenceLocation.Modified2;
                    break;
                case Deletion:
                    diffLocation = DifferenceLocation.Modified1;
                    break;
                case Replacement:
                    diffLocation = DifferenceLocation.All;
                    break;
                default:
                    break;
            }
            // Advances the nested cursor for the next call. The pair is released now only when no
            // nested difference remains and insertion 1 is fully reported, which avoids an empty
            // trailing piece.
            if (!insertionsCursor.searchNextDifference() && mod1EndIdx == difference1.modEndIdx) {
                // reset
                difference2 = null;
                difference1 = null;
                insertionsCursor = null;
            }
            return true;
        }

        /**
         * Diffs the two inserted texts with a nested differencer, insertion 1 as reference and
         * insertion 2 as modified, so the nested indices are relative to the insertion starts.
         */
        protected DiffCursor createInsertionsCursor() {
            CharSequence inserted1 = modified1.subSequence(difference1.modBeginIdx, difference1.modEndIdx);
            CharSequence inserted2 = modified2.subSequence(difference2.modBeginIdx, difference2.modEndIdx);
            CharSequenceDifferencer differencer = new CharSequenceDifferencerImpl(inserted1, inserted2);
            return differencer.newDiffCursor();
        }

        // deletion1 && deletion2
        protected boolean intersectingDeletions() {
            int fromRefIdx;
            int toRefIdx;
            // skip non common part
            if (difference1.refBeginIdx < difference2.refBeginIdx && refEndIdx < difference2.refBeginIdx) {
                // A deletion that starts first, with its leading part not yet reported, is
                // reported up to the other deletion's begin as a one-side piece, and both stay
                // pending. Example: deletions over [2,8] and [5,10] give [2,5] for side 1, then
                // [5,8] for both, then [8,10] for side 2.
                return deletion1FirstPart(); // skipping difference1 first part
            } else if (difference2.refBeginIdx < difference1.refBeginIdx && refEndIdx < difference1.refBeginIdx) {
                return deletion2FirstPart(); // skipping difference2 first part
            } else {
                // start of the common part
                fromRefIdx = Math.max(difference1.refBeginIdx, difference2.refBeginIdx);
                // end of the common part
                toRefIdx = Math.min(difference1.refEndIdx, difference2.refEndIdx);
                // Both leading parts are done, so the overlap is reported as deleted on both
                // sides.
                return deletionMiddlePart(fromRefIdx, toRefIdx);
            }
        }

        /**
         * Reports the part of deletion 1 before difference 2's begin. Modified1 is empty at the
         * deletion point; modified2 keeps the same text, placed after the skipped unchanged gap as
         * in location1.
         */
        protected boolean deletion1FirstPart() {
            // begin at the end of the previous difference
            int refSkipLength = difference1.refBeginIdx - refEndIdx;
            if (refSkipLength < 0)
                refSkipLength = 0;
            refBeginIdx = refEndIdx + refSkipLength;
            refEndIdx = difference2.refBeginIdx;
            mod1BeginIdx = mod1EndIdx = difference1.modBeginIdx;
            mod2BeginIdx = mod2EndIdx + refSkipLength;
            mod2EndIdx = mod2BeginIdx + refEndIdx - refBeginIdx;
            diffLocation = DifferenceLocation.Modified1;
            // keep difference 2 and difference 1
            return true;
        }

        /**
         * Mirror of deletion1FirstPart, for deletion 2 starting first.
         */
        protected boolean deletion2FirstPart() {
            // begin at the end of the previous difference
            int refSkipLength = difference2.refBeginIdx - refEndIdx;
            if (refSkipLength < 0)
                refSkipLength = 0;
            refBeginIdx = refEndIdx + refSkipLength;
            refEndIdx = difference1.refBeginIdx;
            mod2BeginIdx = mod2EndIdx = difference2.modBeginIdx;
            mod1BeginIdx = mod1EndIdx + refSkipLength;
            mod1EndIdx = mod1BeginIdx + refEndIdx - refBeginIdx;
            diffLocation = DifferenceLocation.Modified2;
            // keep difference 1 and difference 2
            return true;
        }

        // intersecting deletions
        protected boolean deletionMiddlePart(int fromRefIdx, int toRefIdx) {
            // Both sides delete this range, so both modified ranges are empty at their deletion
            // points.
            refBeginIdx = fromRefIdx;
            refEndIdx = toRefIdx;
            mod1BeginIdx = mod1EndIdx = difference1.modBeginIdx;
            mod2BeginIdx = mod2EndIdx = difference2.modBeginIdx;
            diffLocation = DifferenceLocation.Reference;
            // reset differences
            if (difference1.refEndIdx == toRefIdx)
                difference1 = null;
            // A deletion extending past the overlap stays pending; location1 or location2 reports
            // its tail later, with the skip clamped to 0.
            if (difference2.refEndIdx == toRefIdx)
                difference2 = null;
            return true;
        }

        // difference1 nature is Deletion || difference2 nature is Deletion hence at least a deletion
        protected boolean intersectingChangeAndDeletion() {
            // The deletion side's leading part, if it starts first and is unreported, goes out
            // first as in intersectingDeletions. A replacement or insertion that starts first is
            // instead taken whole into the conflict.
            DifferenceNature nature1 = difference1.getDifferenceNature();
            // skip non common part
            if (nature1 == DifferenceNature.Deletion && difference1.refBeginIdx < difference2.refBeginIdx && refEndIdx < difference2.refBeginIdx) {
                return deletion1FirstPart(); // skipping difference1 first part
            } else if (difference2.getDifferenceNature() == DifferenceNature.Deletion && difference2.refBeginIdx < difference1.refBeginIdx && refEndIdx < difference1.refBeginIdx) {
                return deletion2FirstPart(); // skipping difference2 first part
            }
            // start of the common part
            if (nature1 == DifferenceNature.Deletion) {
                // reference part is given by difference2 for side1 and by difference1 for side2
                int refSkip = difference2.refBeginIdx - refEndIdx;
                // Deletion on side 1: the piece starts at difference 2's begin. Modified1 is
                // unchanged up to there, so its begin is carried from its previous end by the
                // reference skip, which is 0 when the deletion's leading part was just reported.
                refBeginIdx = difference2.refBeginIdx;
                mod1BeginIdx = mod1EndIdx + refSkip;
                mod2BeginIdx = difference2.modBeginIdx;
            } else {
                // Deletion on side 2: the mirror case, starting at difference 1's begin.
                int refSkip = difference1.refBeginIdx - refEndIdx;
                refBeginIdx = difference1.refBeginIdx;
                mod1BeginIdx = difference1.modBeginIdx;
                mod2BeginIdx = mod2EndIdx + refSkip;
            }
            return conflict();
        }

        /**
         * Both sides change text. The piece starts at the earlier begin, and the side whose
         * difference starts later is mapped back by the shift through its unchanged leading text.
         * Example: difference1 maps reference [4,9] to modified1 [4,7], difference2 maps [6,8] to
         * modified2 [10,15]; shift 2, start at reference 4, modified1 4, modified2 8.
         */
        protected boolean intersectingChanges() {
            // start of the common part
            int shift = difference2.refBeginIdx - difference1.refBeginIdx;
            // common beginning is the smallest of common parts
            if (shift >= 0) {
                refBeginIdx = difference1.refBeginIdx;
                // retrieve side 1 and side 2 lower common part using difference1 for side 2 positions
                mod1BeginIdx = difference1.modBeginIdx;
                mod2BeginIdx = difference2.modBeginIdx - shift;
            } else {
                refBeginIdx = difference2.refBeginIdx;
                // retrieve side 1 and side 2 lower common part using difference2 for side 1 positions
                mod1BeginIdx = difference1.modBeginIdx + shift;
                mod2BeginIdx = difference2.modBeginIdx;
            }
            return conflict();
        }

        /**
         * Extends the current piece until both sides' overlapping differences end, then labels it.
         * Each round consumes the difference ending first; a continuing difference fetches the
         * next one from the other side and goes on only if it starts before the continuing end. In
         * the intersectingChanges example, difference2 ends at 8 with modified2 end 15. With no
         * later side-2 difference, modified2 gains the unchanged [8,9), giving reference [4,9],
         * modified1 [4,7], modified2 [8,16].
         */
        protected boolean conflict() {
            // main loop
            while (true) {
                // what is ending first ?
                if (difference1.refEndIdx < difference2.refEndIdx) {
                    // difference1 ends first
                    refEndIdx = difference1.refEndIdx;
                    mod1EndIdx = difference1.modEndIdx;
                    difference1 = null;
                } else if (difference1.refEndIdx > difference2.refEndIdx) {
                    // difference2 ends first
                    refEndIdx = difference2.refEndIdx;
                    mod2EndIdx = difference2.modEndIdx;
                    difference2 = null;
                } else { // difference1.refEndIdx == difference2.refEndIdx 
                    // both differences end together
                    refEndIdx = difference1.refEndIdx;
                    mod1EndIdx = difference1.modEndIdx;
                    mod2EndIdx = difference2.modEndIdx;
                    // Equal ends close the piece with both differences consumed.
                    difference2 = null;
                    difference1 = null;
                    break;
                }
                // check is conflict continue or not ?
                if (difference1 != null) {
                    // search if next difference2 overlaps the remaining difference1
                    if (difference1.getDifferenceNature() == DifferenceNature.Deletion) {
                        // end the conflict detection - no more human intervention is possible
                        mod1EndIdx = difference1.modBeginIdx;
                        // A deletion still running stops the piece at the consumed side's end.
                        // Modified1 ends at its deletion point, and difference1 stays pending, so
                        // its tail is reported later.
                        break;
                    } else {
                        // A replacement still running looks for a side-2 difference that overlaps
                        // its remainder.
                        fetchDifference2();
                        if (difference2 == null || difference2.refBeginIdx >= difference1.refEndIdx) {
                            // end the conflict detection - modified2 loop cannot be continued
                            mod2EndIdx += difference1.refEndIdx - refEndIdx;
                            // No overlap: modified2 is unchanged over the remainder, so its end
                            // advances by the same reference length, and the piece closes at
                            // difference 1's end.
                            refEndIdx = difference1.refEndIdx;
                            mod1EndIdx = difference1.modEndIdx;
                            difference1 = null;
                            break;
                        } // else continue to side 2
                    }
                } else { // difference2 != null
                    // symmetric of above
                    if (difference2.getDifferenceNature() == DifferenceNature.Deletion) {
                        // end the conflict detection - no more human intervention is possible
                        mod2EndIdx = difference2.modBeginIdx;
                        // Mirror of the side-1 deletion stop: modified2 ends at its deletion
                        // point, and difference2 stays pending.
                        break;
                    } else {
                        fetchDifference1();
                        if (difference1 == null || difference1.refBeginIdx >= difference2.refEndIdx) {
                            // end the conflict detection - modified1 loop cannot be continued
                            mod1EndIdx += difference2.refEndIdx - refEndIdx;
                            // Mirror of the side-1 close: modified1 advances over the unchanged
                            // remainder, and the piece ends at difference 2's end.
                            refEndIdx = difference2.refEndIdx;
                            mod2EndIdx = difference2.modEndIdx;
                            difference2 = null;
                            break;
                        }
                        // else continue to side 1
                    }
                }
            }
            // Tested in this order: identical modified texts mean both sides made the same change
            // (Reference); modified1 matching the reference means only side 2 changed; modified2
            // matching means only side 1 changed; anything else is a conflict (All).
            if (sameModifications()) {
                diffLocation = DifferenceLocation.Reference;
            } else if (noDifference1()) {
                diffLocation = DifferenceLocation.Modified2;
            } else if (noDifference2()) {
                diffLocation = DifferenceLocation.Modified1;
            } else {
                diffLocation = DifferenceLocation.All;
            }
            return true;
        }

        /**
         * Lengths are compared first, so the span comparison runs only on equal-length ranges.
         */
        protected boolean sameModifications() {
            int length = mod1EndIdx - mod1BeginIdx;
            if (mod2EndIdx - mod2BeginIdx != length)
                return false;
            return Strings.sameSubSequences(modified1, mod1BeginIdx, modified2, mod2BeginIdx, length);
        }

        /**
         * True when modified1's span reproduces the reference span, meaning side 1 made no net
         * change over the piece.
         */
        protected boolean noDifference1() {
            int length = mod1EndIdx - mod1BeginIdx;
            if (refEndIdx - refBeginIdx != length)
                return false;
            return Strings.sameSubSequences(reference, refBeginIdx, modified1, mod1BeginIdx, length);
        }

        /**
         * True when modified2's span reproduces the reference span, meaning side 2 made no net
         * change over the piece.
         */
        protected boolean noDifference2() {
            int length = mod2EndIdx - mod2BeginIdx;
            if (refEndIdx - refBeginIdx != length)
                return false;
            return Strings.sameSubSequences(reference, refBeginIdx, modified2, mod2BeginIdx, length);
        }

        @Override
        public boolean hasFoundDifference() {
            if (diffLocation != null) {
                return true;
            }
            return false;
        }

        @Override
        public DifferenceLocation getDifferenceLocation() {
            return diffLocation;
        }

        @Override
        public int getReferenceBeginIndex() {
            return refBeginIdx;
        }

        @Override
        public int getReferenceEndIndex() {
            return refEndIdx;
        }

        /**
         * A Modified2-only piece leaves side 1 Identical. Otherwise an empty reference range is an
         * Insertion, an empty modified1 range a Deletion, and the rest a Replacement.
         */
        @Override
        public DifferenceNature getDifferenceNature1() {
            if (diffLocation == DifferenceLocation.Modified2)
                return DifferenceNature.Identical;
            return (refBeginIdx == refEndIdx)
                ? DifferenceNature.Insertion
                : (mod1BeginIdx == mod1EndIdx ? DifferenceNature.Deletion : DifferenceNature.Replacement);
        }

        @Override
        public int getModified1BeginIndex() {
            return mod1BeginIdx;
        }

        @Override
        public int getModified1EndIndex() {
            return mod1EndIdx;
        }

        /**
         * Side-2 counterpart: a Modified1-only piece leaves side 2 Identical.
         */
        @Override
        public DifferenceNature getDifferenceNature2() {
            if (diffLocation == DifferenceLocation.Modified1)
                return DifferenceNature.Identical;
            return (refBeginIdx == refEndIdx)
                ? DifferenceNature.Insertion
                : (mod2BeginIdx == mod2EndIdx ? DifferenceNature.Deletion : DifferenceNature.Replacement);
        }

        @Override
        public int getModified2BeginIndex() {
            return mod2BeginIdx;
        }

        @Override
        public int getModified2EndIndex() {
            return mod2EndIdx;
        }

        /**
         * Formats the piece by location: Reference as 1 followed by side 2's form, e.g. 12+abc@5;
         * Modified1 as e.g. 1-abc@5; Modified2 as e.g. 2+xyz@5; All as both forms, each prefixed
         * by !.
         */
        @Override
        public String toString() {
            if (diffLocation == null)
                return "";
            StringBuilder builder = new StringBuilder();
            switch (diffLocation) {
                case Reference:
                    builder.append("1");
                    appendDifference2(builder);
                    break;
                case Modified1:
                    appendDifference1(builder);
                    break;
                case Modified2:
                    appendDifference2(builder);
                    break;
                case All:
                    builder.append("!");
                    appendDifference1(builder);
                    builder.append(" !");
                    appendDifference2(builder);
                    break;
                default:
                    break;
            }
            return builder.toString();
        }

        /**
         * Writes 1 and then side 1's change, in the same notation as the two-way cursor, at the
         * reference begin; an Identical nature writes only the 1.
         */
        protected void appendDifference1(StringBuilder builder) {
            builder.append("1");
            switch (getDifferenceNature1()) {
                case Insertion:
                    builder.append("+");
                    builder.append(getModified1().subSequence(getModified1BeginIndex(), getModified1EndIndex()));
                    builder.append("@");
                    builder.append(getReferenceBeginIndex());
                    break;
                case Deletion:
                    builder.append("-");
                    builder.append(getReference().subSequence(getReferenceBeginIndex(), getReferenceEndIndex()));
                    builder.append("@");
                    builder.append(getReferenceBeginIndex());
                    break;
                case Replacement:
                    builder.append("-");
                    builder.append(getReference().subSequence(getReferenceBeginIndex(), getReferenceEndIndex()));
                    builder.append("+");
                    builder.append(getModified1().subSequence(getModified1BeginIndex(), getModified1EndIndex()));
                    builder.append("@");
                    builder.append(getReferenceBeginIndex());
                    break;
                default:
                    break;
            }
        }

        /**
         * Side-2 counterpart of appendDifference1, prefixed by 2.
         */
        protected void appendDifference2(StringBuilder builder) {
            builder.append("2");
            switch (getDifferenceNature2()) {
                case Insertion:
                    builder.append("+");
                    builder.append(getModified2().subSequence(getModified2BeginIndex(), getModified2EndIndex()));
                    builder.append("@");
                    builder.append(getReferenceBeginIndex());
                    break;
                case Deletion:
                    builder.append("-");
                    builder.append(getReference().subSequence(getReferenceBeginIndex(), getReferenceEndIndex()));
                    builder.append("@");
                    builder.append(getReferenceBeginIndex());
                    break;
                case Replacement:
                    builder.append("-");
                    builder.append(getReference().subSequence(getReferenceBeginIndex(), getReferenceEndIndex()));
                    builder.append("+");
                    builder.append(getModified2().subSequence(getModified2BeginIndex(), getModified2EndIndex()));
                    builder.append("@");
                    builder.append(getReferenceBeginIndex());
                    break;
                default:
                    break;
            }
        }

    } // DetailedDiff3CursorImpl

}
