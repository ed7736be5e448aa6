package com.ibm.pdp.util.strings.lcs;

import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.diff.CharSequenceDifferencer;
import com.ibm.pdp.util.diff.Diff3Cursor;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.Difference;
import com.ibm.pdp.util.diff.DifferenceLocation;
import com.ibm.pdp.util.diff.DifferenceNature;

import java.util.ArrayList;

/**
 * Charsequence differencer (LCS algorithm). One line version: search for a common prefix, a common suffix and then
 * compute differences between the stripped reference and modified.
 * 
 */
public class CharSequenceDifferencerImpl2 implements CharSequenceDifferencer {

    /** Empty Difference array. */
    protected final static Difference[] NoDifference = new Difference[0];

    /** The reference. */
    protected CharSequence reference;

    /** The modified character sequence to compare. */
    protected CharSequence modified1;

    /** The modified character sequence to compare. */
    protected CharSequence modified2;

    /** The difference between reference and modified 1. */
    protected Difference[] diff1Results;

    /** The difference between reference and modified 2. */
    protected Difference[] diff2Results;

    /** Copyright. */
    public static final String copyright =
           "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
           + "5724-T07\n" + "(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$ //$NON-NLS-2$
           + "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
           + "restricted by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$

    /**
     * Constructor.
     */
    public CharSequenceDifferencerImpl2() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param reference
     *            the reference character sequence to set or null.
     * @param modified
     *            the modified character sequence to set or null.
     */
    public CharSequenceDifferencerImpl2(CharSequence reference, CharSequence modified) {
        super();
        this.reference = reference;
        this.modified1 = modified;
    }

    /**
     * Constructor.
     * 
     * @param reference
     *            the reference character sequence to set or null.
     * @param modified1
     *            the first modified character sequence to set or null.
     * @param modified2
     *            the second modified character sequence to set or null.
     */
    public CharSequenceDifferencerImpl2(CharSequence reference, CharSequence modified1, CharSequence modified2) {
        super();
        this.reference = reference;
        this.modified1 = modified1;
        this.modified2 = modified2;
    }

    /**
     * Gets the reference character sequence.
     * 
     * @return the character sequence or null.
     */
    @Override
    public CharSequence getReference() {
        return reference;
    }

    /**
     * Sets the reference character sequence.
     * 
     * @param newReference
     *            the new character sequence or null.
     */
    @Override
    public void setReference(CharSequence newReference) {
        // A new reference invalidates both cached difference arrays.
        diff2Results = null;
        diff1Results = null;
        reference = newReference;
    }

    /**
     * Gets the modified1 character sequence.
     * 
     * @return the character sequence or null.
     */
    @Override
    public CharSequence getModified() {
        return modified1;
    }

    /**
     * Sets the modified1 character sequence.
     * 
     * @param newModified
     *            the character sequence or null.
     */
    @Override
    public void setModified(CharSequence newModified) {
        // Only the reference-to-modified1 array depends on modified1.
        diff1Results = null;
        modified1 = newModified;
    }

    /**
     * Gets the modified2 character sequence.
     * 
     * @return the character sequence or null.
     */
    @Override
    public CharSequence getModified2() {
        return modified2;
    }

    /**
     * Sets the modified2 character sequence.
     * 
     * @param newModified2
     *            the character sequence or null.
     */
    @Override
    public void setModified2(CharSequence newModified2) {
        // Only the reference-to-modified2 array depends on modified2.
        diff2Results = null;
        modified2 = newModified2;
    }

    @Override
    public Diff3Cursor newDiff3Cursor() {
        // Arrays are computed lazily and cached until a setter clears them. The sequences must be
        // non-null here, because computeDifferences calls length() on them.
        if (diff1Results == null) {
            diff1Results = computeDifferences(reference, modified1);
        }
        if (diff2Results == null) {
            diff2Results = computeDifferences(reference, modified2);
        }
        // The cached arrays are passed to the cursor by reference, so cursors and later calls
        // share them.
        return new DetailedDiff3CursorImpl(reference, modified1, modified2, diff1Results, diff2Results);
    }

    @Override
    public DiffCursor newDiffCursor() {
        // Requires non-null reference and modified1. Only the first cached array is needed.
        if (diff1Results == null) {
            diff1Results = computeDifferences(reference, modified1);
        }
        return new DiffCursorImpl(reference, modified1, diff1Results);
    }

    /**
     * Compute the differences between reference and modified.
     * 
     * @param reference
     *            the reference. Non null.
     * @param modified
     *            the modified. Non null.
     * @return the difference array.
     */
    protected Difference[] computeDifferences(CharSequence reference, CharSequence modified) {
        int refLength = reference.length();
        int modLength = modified.length();

        // Both empty gives no difference. One empty gives a single whole insertion or deletion;
        // for example, "" against "abc" gives (0, 0, 0, 3).
        if (refLength == 0) {
            if (modLength == 0) {
                return NoDifference;
            }
            return new Difference[] { new Difference(0, 0, 0, modLength) };
        } else if (modLength == 0) {
            return new Difference[] { new Difference(0, refLength, 0, 0) };
        }

        // search common segment begining and end
        int startIdx = 0; // Index of the first different character
        if (refLength <= modLength) {
            do {
                if (reference.charAt(startIdx) != modified.charAt(startIdx)) {
                    int refMax = refLength;
                    int modMax = modLength;
                    // The suffix scan stops at startIdx in the shorter reference, so prefix and
                    // suffix never overlap there. The modified range keeps at least as many
                    // characters, since modMax never falls below refMax.
                    do {
                        refMax--;
                        if (reference.charAt(refMax) != modified.charAt(--modMax)) {
                            // End indexes are exclusive; the mismatching characters at refMax and
                            // modMax belong to the differing middle.
                            refLength = refMax + 1;
                            modLength = modMax + 1;
                            return computeDifferencesStripped(reference, startIdx, refLength, modified, startIdx, modLength);
                        }
                    } while (refMax != startIdx);
                    // Every reference character from startIdx on matched the suffix, so the extra
                    // modified characters form one insertion at startIdx. For example, "ac"
                    // against "abc" gives startIdx 1 and the insertion (1, 1, 1, 2).
                    return extremitiesFullMatch(refLength, startIdx, modLength);
                }
            } while (++startIdx != refLength);
            // The whole reference is a prefix of modified, so the tail of modified is inserted at
            // the reference end.
            return extremitiesFullMatch(refLength, refLength, modLength);
        }

        // refLength > modLength
        while (reference.charAt(startIdx) == modified.charAt(startIdx)) {
            if (++startIdx == modLength) {
                // Modified is a prefix of the reference, so the reference tail from modLength on
                // is deleted.
                return extremitiesFullMatch(refLength, modLength, modLength);
            }
        }
        int refMax = refLength;
        int modMax = modLength;
        // Same suffix scan as above, bounded by startIdx in the shorter modified sequence.
        do {
            refMax--;
            if (reference.charAt(refMax) != modified.charAt(--modMax)) {
                refLength = refMax + 1;
                modLength = modMax + 1;
                return computeDifferencesStripped(reference, startIdx, refLength, modified, startIdx, modLength);
            }
        } while (modMax != startIdx);
        return extremitiesFullMatch(refLength, startIdx, modLength);

    }

    /**
     * Compute differences between reference and modified when one string is included in the other one. See
     * {@link #computeDifferences(CharSequence, CharSequence)}.
     * 
     * @param refLength
     *            reference length.
     * @param diffIdx
     *            Index of the first different character.
     * @param modLength
     *            modified length.
     * @return the difference array.
     */
    protected Difference[] extremitiesFullMatch(int refLength, int diffIdx, int modLength) {
        if (refLength < modLength) {
            return new Difference[] { new Difference(diffIdx, diffIdx, diffIdx, modLength - refLength + diffIdx) };
        } else if (refLength > modLength) {
            return new Difference[] { new Difference(diffIdx, refLength - modLength + diffIdx, diffIdx, diffIdx) };
        }
        return NoDifference;
    }

    /**
     * Compute the differences between stripped reference and stripped modified. See
     * {@link #computeDifferences(CharSequence, CharSequence)}.
     * 
     * @param reference
     *            the reference. Non null.
     * @param refBeginIdx
     *            the begin index in reference to compare.
     * @param refEndIdx
     *            the end index in reference to compare.
     * @param modified
     *            the modified. Non null.
     * @param modBeginIdx
     *            the begin index in modified to compare.
     * @param modEndIdx
     *            the end index in modified to compare.
     * @return the difference array.
     */
    protected Difference[] computeDifferencesStripped(CharSequence reference, int refBeginIdx, int refEndIdx,
            CharSequence modified, int modBeginIdx, int modEndIdx) {
        int refLength = refEndIdx - refBeginIdx;
        int modLength = modEndIdx - modBeginIdx;
        if (refLength == 1) {
            if (modLength == 1) {
                // One character on each side, known to differ, gives a single replacement.
                return new Difference[] { new Difference(refBeginIdx, refEndIdx, modBeginIdx, modEndIdx) };
            }
            return computeDifferencesStripped(reference.charAt(refBeginIdx), refBeginIdx, modified,
                    modBeginIdx, modEndIdx);
        } else if (modLength == 1) {
            return computeDifferencesStripped(reference, refBeginIdx, refEndIdx, modified.charAt(modBeginIdx),
                    modBeginIdx);
        }
        // The path search runs on char arrays of just the differing middle; buildDifferences makes
        // the indexes absolute again.
        char[] refChars = new char[refLength];
        Strings.copySubSequence(reference, refBeginIdx, refEndIdx, refChars, 0);
        char[] modChars = new char[modLength];
        Strings.copySubSequence(modified, modBeginIdx, modEndIdx, modChars, 0);
        // The sum of lengths bounds the edit distance, since deleting everything and inserting
        // everything always works.
        LinkedDifference path = findDifferencePath(refChars, modChars, refLength + modLength);
        return buildDifferences(refBeginIdx, modBeginIdx, path);
    }

    /**
     * Compute differences between a character and a character sequence. See
     * {@link #computeDifferences(CharSequence, CharSequence)}.
     * 
     * @param refChar
     *            the character in reference.
     * @param refBeginIdx
     *            the begin index in reference to compare.
     * @param modified
     *            the modified. Non null.
     * @param modBeginIdx
     *            the begin index in modified to compare.
     * @param modEndIdx
     *            the end index in modified to compare.
     * @return the difference array.
     */
    protected Difference[] computeDifferencesStripped(char refChar, int refBeginIdx, CharSequence modified,
            int modBeginIdx, int modEndIdx) {
        int refEndIdx = refBeginIdx + 1;
        // The range's first and last characters are known to differ from refChar, so the search is
        // narrowed to the characters between them.
        int index = Strings.indexOf(refChar, modified, modBeginIdx + 1, modEndIdx - 1);
        if (index < 0) {
            return new Difference[] { new Difference(refBeginIdx, refEndIdx, modBeginIdx, modEndIdx) };
        }
        // The reference character is kept, and the text on each side of it is inserted; both parts
        // are non-empty since the match lies strictly inside. For example, "pxq" against "paxbq"
        // strips to "x" against "axb" and gives (1, 1, 1, 2) and (2, 2, 3, 4).
        return new Difference[] { //
                new Difference(refBeginIdx, refBeginIdx, modBeginIdx, index),
                new Difference(refEndIdx, refEndIdx, index + 1, modEndIdx) };
    }

    /**
     * Compute differences between a character sequence and a character. See
     * {@link #computeDifferences(CharSequence, CharSequence)}.
     * 
     * @param reference
     *            the reference. Non null.
     * @param refBeginIdx
     *            the begin index in reference to compare.
     * @param refEndIdx
     *            the end index in reference to compare.
     * @param modChar
     *            the character in modified.
     * @param modBeginIdx
     *            the begin index in modified to compare.
     * @return the difference array.
     */
    protected Difference[] computeDifferencesStripped(CharSequence reference, int refBeginIdx, int refEndIdx,
            char modChar, int modBeginIdx) {
        int modEndIdx = modBeginIdx + 1;
        int index = Strings.indexOf(modChar, reference, refBeginIdx + 1, refEndIdx - 1);
        if (index < 0) {
            return new Difference[] { new Difference(refBeginIdx, refEndIdx, modBeginIdx, modEndIdx) };
        }
        // Mirror case: the modified character is kept, and the reference text on each side of it
        // is deleted.
        return new Difference[] { //
                new Difference(refBeginIdx, index, modBeginIdx, modBeginIdx),
                new Difference(index + 1, refEndIdx, modEndIdx, modEndIdx) };
    }

    /** Linked list building for holding long diff path ! */
    protected static LinkedDifference findDifferencePath(final char[] ref, final char[] mod, int maxEditDistance) {
        final int refLength = ref.length;
        final int modLength = mod.length;
        // Taking the larger length as origin keeps every k within 0..2*origin, since k stays
        // between origin - modLength and origin + refLength.
        final int origin = Math.max(modLength, refLength);
        final int diagLength = 1 + (origin << 1); // origin * 2 + 1
        final int[] diagonal = new int[diagLength];
        final LinkedDifference[] path = new LinkedDifference[diagLength];
        int lower = origin - 1;
        int upper = origin + 1;

        // The search starts at distance one with no initial snake. When called from
        // computeDifferencesStripped, ref[0] and mod[0] always differ because the common prefix
        // was stripped.
        for (int editDistance = 1; editDistance <= maxEditDistance; editDistance++) {
            int ome = origin - editDistance; // deletion tested boundary
            int ope = origin + editDistance; // insertion tested boundary

            // Stepping by two keeps k at one parity per round, so diagonal[k - 1] and diagonal[k +
            // 1] still hold the previous distance's values while diagonal[k] is rewritten.
            for (int k = lower; k <= upper; k += 2) {
                int modIdx;
                int refIdx;

                // On the lowest diagonal of the band only an insertion can reach k, and on the
                // highest only a deletion. Elsewhere the step landing further along modified wins;
                // when both land on the same index, the deletion is taken.
                if (k != ome && (k == ope || diagonal[k + 1] < diagonal[k - 1])) {
                    // down
                    modIdx = diagonal[k - 1];
                    refIdx = modIdx + k - origin;
                    // A deletion consumes one reference character: modIdx is kept and refIdx ends
                    // one past the deleted character.
                    path[k] = new Deletion(path[k - 1], refIdx, modIdx);
                } else {
                    // right
                    modIdx = diagonal[k + 1] + 1;
                    refIdx = modIdx + k - origin;
                    // An insertion consumes one modified character, so modIdx ends one past the
                    // inserted character.
                    path[k] = new Insertion(path[k + 1], refIdx, modIdx);
                }

                // follow the matching characters along the diagonal
                snake: {
                    // Reaching the end of both sequences ends the search. Reaching the end of
                    // modified on diagonal k means lower diagonals are no longer extended, hence
                    // lower = k + 2.
                    if (modIdx == modLength) {
                        if (refIdx == refLength) {
                            return path[k];
                        }
                        lower = k + 2;
                    } else if (refIdx == refLength) {
                        // With the reference exhausted on diagonal k, diagonals above it are
                        // dropped in the same way.
                        upper = k - 2;
                    } else {
                        // Follows matching characters until a mismatch or the end of either
                        // sequence, trimming the band as above.
                        do {
                            if (mod[modIdx] != ref[refIdx]) {
                                break snake;
                            }
                            if (++modIdx == modLength) {
                                lower = k + 2;
                                break snake;
                            }
                        } while (++refIdx != refLength);
                        upper = k - 2;
                    }
                }

                // update the diagonal
                diagonal[k] = modIdx;

            }
            // Widening the band by one on each side flips its parity for the next distance.
            --lower;
            ++upper;

        }
        // Reached only when maxEditDistance is too small for these inputs.
        return null;
    }

    /**
     * Build diff array from a linked difference path.
     * 
     * @param refBeginIdx
     *            reference difference offset
     * @param modBeginIdx
     *            modified difference offset
     * @param path
     *            diff path
     * @return difference array
     */
    protected Difference[] buildDifferences(int refBeginIdx, int modBeginIdx, LinkedDifference path) {
        // reversePath relinks the nodes in place and shifts their indexes, so a path can be turned
        // into differences only once.
        path = reversePath(refBeginIdx, modBeginIdx, path);
        int refLength;
        int modLength;
        ArrayList<Difference> result = new ArrayList<Difference>();
        while (path != null) {
            int previousModBeginIdx;
            refLength = 0;
            modLength = 0;
            if (path.isDeletion()) {
                // A deletion node records the reference index just after the deleted character, so
                // one is subtracted to get where the run begins. For example, a node at reference
                // 5 deletes the character at 4.
                refBeginIdx = path.refBeginIdx - (1);
                modBeginIdx = path.modBeginIdx;
                // Consecutive deletions sharing one modified index are contiguous in the reference
                // and form a single deletion difference.
                do {
                    ++refLength;
                    path = path.next;
                } while (path != null && path.isDeletion() && path.modBeginIdx == modBeginIdx);
            } else {
                refBeginIdx = path.refBeginIdx;
                // An insertion node records the modified index just after the inserted character,
                // so one is subtracted to get where the run begins.
                modBeginIdx = path.modBeginIdx - (1);
                do {
                    // Insertions are grouped only while their modified indexes rise by exactly
                    // one, which means no matching character lies between them.
                    previousModBeginIdx = path.modBeginIdx;
                    ++modLength;
                    path = path.next;
                } while (path != null && path.isInsertion() && path.modBeginIdx == previousModBeginIdx + 1);
                // Deletions at the modified index where an insertion run ends are merged into it,
                // making a replacement. A deletion run followed by insertions is never merged this
                // way and stays as two adjacent differences.
                while (path != null && path.isDeletion() && path.modBeginIdx == previousModBeginIdx) {
                    ++refLength;
                    path = path.next;
                }
            }
            result.add(new Difference(refBeginIdx, refBeginIdx + refLength, modBeginIdx, modBeginIdx + modLength));
        }
        return result.toArray(NoDifference);
    }

    /**
     * Transform a traversed path (diff links were linked in the reversed order) from reference and modified begin
     * indexes.
     * 
     * @param refShift
     *            the shift to add to a reference index
     * @param modShift
     *            the shift to add to a modified index
     * @param script
     *            the diff path
     * @return the shifted diff path
     */
    protected LinkedDifference reversePath(int refShift, int modShift, LinkedDifference script) {
        LinkedDifference previous = null;
        LinkedDifference next;
        while (script != null) {
            next = script.next;
            // Adding the stripped offsets turns indexes in the char arrays back into absolute
            // positions in the full sequences.
            script.refBeginIdx = script.refBeginIdx + refShift;
            script.modBeginIdx = script.modBeginIdx + modShift;
            // Nodes were linked from the last edit back to the first, so pointing next at the
            // previous node gives first-to-last order.
            script.next = previous;
            previous = script;
            script = next;
        }
        return previous;
    }

    /**
     * Implementation of {@link DiffCursor}.
     */
    protected static class DiffCursorImpl implements DiffCursor {

        /** The reference character sequence. */
        protected CharSequence reference;

        /** The modified character sequence to compare. */
        protected CharSequence modified;

        /** The current position or search. */
        protected int currentPosition;

        /** The difference array. */
        protected Difference[] differences;

        /** The searched reference index. */
        protected int refIdx;

        /** The searched modified index. */
        protected int modIdx;

        /**
         * Constructor.
         * 
         * @param ref
         *            the reference character sequence.
         * @param mod
         *            the modified character sequence to compare.
         * @param diff
         *            the difference array.
         */
        public DiffCursorImpl(CharSequence ref, CharSequence mod, Difference[] diff) {
            super();
            reference = ref;
            modified = mod;
            differences = diff;
            // currentPosition >= 0 is the index of the difference the cursor is on. A negative
            // value v means the cursor sits between differences, before difference ~v (which may
            // equal differences.length), at refIdx and modIdx. The initial -1 is before difference
            // 0, at index 0 of both sequences.
            currentPosition = -1;
        }

        @Override
        public DifferenceNature getDifferenceNature() {
            if (currentPosition < 0) {
                return DifferenceNature.Identical;
            }
            return differences[currentPosition].getDifferenceNature();
        }

        public CharSequence getModified() {
            return modified;
        }

        @Override
        public int getModifiedBeginIndex() {
            // Off a difference, the range is empty at the cursor position.
            return currentPosition >= 0 ? differences[currentPosition].getModifiedBeginIndex() : modIdx;
        }

        @Override
        public int getModifiedEndIndex() {
            return currentPosition >= 0 ? differences[currentPosition].getModifiedEndIndex() : modIdx;
        }

        public CharSequence getReference() {
            return reference;
        }

        @Override
        public int getReferenceBeginIndex() {
            return currentPosition >= 0 ? differences[currentPosition].getReferenceBeginIndex() : refIdx;
        }

        @Override
        public int getReferenceEndIndex() {
            return currentPosition >= 0 ? differences[currentPosition].getReferenceEndIndex() : refIdx;
        }

        @Override
        public boolean hasFoundDifference() {
            if (currentPosition >= 0 && currentPosition < differences.length) {
                return true;
            }
            return false;
        }

        @Override
        public boolean moveToReferenceIndex(int referenceIndex) {
            // Indexes outside the reference are clamped to its start or end.
            if (referenceIndex <= 0) {
                return moveToBegining();
            }
            if (referenceIndex >= reference.length()) {
                return moveToEnd();
            }
            if (currentPosition >= 0) {
                // An index within the current difference, its end included, keeps the cursor
                // there; otherwise only the side beyond it is searched.
                if (referenceIndex > differences[currentPosition].getReferenceEndIndex()) {
                    return moveToReferenceIndex(referenceIndex, currentPosition + 1, differences.length - 1);
                } else if (referenceIndex < differences[currentPosition].getReferenceBeginIndex()) {
                    return moveToReferenceIndex(referenceIndex, 0, currentPosition - 1);
                }
                return true;
            }
            int nextPosition = ~currentPosition;
            // Between differences, only the side holding the index is searched.
            // differenceRefEndIdx(-1) gives 0 and differenceRefBeginIdx(differences.length) gives
            // the reference length, so a missing neighbour never starts a search, as the index
            // here lies strictly inside the reference.
            if (referenceIndex >= differenceRefBeginIdx(nextPosition)) {
                return moveToReferenceIndex(referenceIndex, nextPosition, differences.length - 1);
            } else if (referenceIndex <= differenceRefEndIdx(nextPosition - 1)) {
                return moveToReferenceIndex(referenceIndex, 0, nextPosition - 1);
            }
            // The index lies in the unchanged stretch before the next difference.
            modIdx = convertRefIdxToModIdx(referenceIndex, nextPosition);
            refIdx = referenceIndex;
            return false;
        }

        /**
         * Moves the cursor to the difference at the reference index.
         * 
         * @param referenceIndex
         *            the searched index.
         * @param lowPosition
         *            the low bound position.
         * @param highPosition
         *            the high bound position.
         * @return true if a difference is found.
         */
        protected boolean moveToReferenceIndex(int referenceIndex, int lowPosition, int highPosition) {
            currentPosition = differenceAtReferenceIndex(referenceIndex, lowPosition, highPosition);
            if (currentPosition >= 0) {
                return true;
            }
            modIdx = convertRefIdxToModIdx(referenceIndex, ~currentPosition);
            refIdx = referenceIndex;
            return false;
        }

        /**
         * Converts a reference index into a modified index.
         * 
         * @param refIdx
         *            the reference index to convert.
         * @param nextPosition
         *            the position of the next difference (starting from the end if no difference is found).
         * @return the equivalent modified index.
         */
        protected int convertRefIdxToModIdx(int refIdx, int nextPosition) {
            if (nextPosition == differences.length) {
                // Past the last difference the sequences match up to their ends, so the offset is
                // taken from the ends. With lengths 20 and 22, reference index 15 maps to 17.
                return refIdx - reference.length() + modified.length();
            }
            Difference nextDiff = differences[nextPosition];
            // Unchanged text before a difference maps one to one. With the next difference at
            // reference 10 and modified 12, reference 7 maps to 9.
            return refIdx - nextDiff.getReferenceBeginIndex() + nextDiff.getModifiedBeginIndex();
        }

        /**
         * Moves the cursor to the beginning of the cursor.
         * 
         * @return true if a difference is found.
         */
        protected boolean moveToBegining() {
            // Only a difference starting at reference index 0 counts as found at the beginning.
            if (differences.length > 0 && differences[0].getReferenceBeginIndex() == 0) {
                currentPosition = 0;
                return true;
            }
            modIdx = refIdx = 0;
            currentPosition = -1;
            return false;
        }

        /**
         * Moves the cursor to the end reference of the cursor.
         * 
         * @return true if a difference is found.
         */
        protected boolean moveToEnd() {
            // Only a difference ending at the reference length counts as found at the end.
            if (differences.length > 0 && differences[differences.length - 1].getReferenceEndIndex() == reference.length()) {
                currentPosition = differences.length - 1;
                return true;
            }
            refIdx = reference.length();
            modIdx = modified.length();
            // Encodes a position after the last difference.
            currentPosition = ~differences.length;
            return false;
        }

        @Override
        public boolean moveToModifiedIndex(int modifiedIndex) {
            if (modifiedIndex <= 0) {
                return moveToBegining();
            }
            if (modifiedIndex >= modified.length()) {
                return moveToEnd();
            }
            if (currentPosition >= 0) {
                if (modifiedIndex > differences[currentPosition].getModifiedEndIndex()) {
                    return moveToModifiedIndex(modifiedIndex, currentPosition + 1, differences.length - 1);
                } else if (modifiedIndex < differences[currentPosition].getModifiedBeginIndex()) {
                    return moveToModifiedIndex(modifiedIndex, 0, currentPosition - 1);
                }
                return true;
            }
            int nextPosition = ~currentPosition;
            if (modifiedIndex >= differenceModBeginIdx(nextPosition)) {
                return moveToModifiedIndex(modifiedIndex, nextPosition, differences.length - 1);
            } else if (modifiedIndex <= differenceModEndIdx(nextPosition - 1)) {
                return moveToModifiedIndex(modifiedIndex, 0, nextPosition - 1);
            }
            // Mirror of the reference case: the index lies in an unchanged stretch.
            refIdx = convertModIdxToRefIdx(modifiedIndex, nextPosition);
            modIdx = modifiedIndex;
            return false;
        }

        /**
         * Moves the cursor to the difference at the modified index.
         * 
         * @param modifiedIndex
         *            the searched index.
         * @param lowPosition
         *            the low bound position.
         * @param highPosition
         *            the high bound position.
         * @return true if a difference is found.
         */
        protected boolean moveToModifiedIndex(int modifiedIndex, int lowPosition, int highPosition) {
            currentPosition = differenceAtModifiedIndex(modifiedIndex, lowPosition, highPosition);
            if (currentPosition >= 0) {
                return true;
            }
            refIdx = convertModIdxToRefIdx(modifiedIndex, ~currentPosition);
            modIdx = modifiedIndex;
            return false;
        }

        /**
         * Converts a modified index into a reference index.
         * 
         * @param modIdx
         *            the modified index to convert.
         * @param nextPosition
         *            the position of the next difference (starting from the end if no difference is found).
         * @return the equivalent reference index.
         */
        protected int convertModIdxToRefIdx(int modIdx, int nextPosition) {
            if (nextPosition == differences.length) {
                return modIdx - modified.length() + reference.length();
            }
            Difference nextDiff = differences[nextPosition];
            return modIdx - nextDiff.getModifiedBeginIndex() + nextDiff.getReferenceBeginIndex();
        }

        /**
         * Gives the reference begin index of a difference.
         * 
         * @param position
         *            the position of the searched difference.
         * @return the reference begin index.
         */
        protected int differenceRefBeginIdx(int position) {
            return position < differences.length ? differences[position].getReferenceBeginIndex() : reference.length();
        }

        /**
         * Gives the reference end index of a difference.
         * 
         * @param position
         *            the position of the searched difference.
         * @return the reference end index.
         */
        protected int differenceRefEndIdx(int position) {
            return position >= 0 ? differences[position].getReferenceEndIndex() : 0;
        }

        /**
         * Gives the modified begin index of a difference.
         * 
         * @param position
         *            the position of the searched difference.
         * @return the modified begin index.
         */
        protected int differenceModBeginIdx(int position) {
            return position < differences.length ? differences[position].getModifiedBeginIndex() : modified.length();
        }

        /**
         * Gives the modified end index of a difference.
         * 
         * @param position
         *            the position of the searched difference.
         * @return the modified end index.
         */
        protected int differenceModEndIdx(int position) {
            return position >= 0 ? differences[position].getModifiedEndIndex() : 0;
        }

        @Override
        public boolean searchNextDifference() {
            if (currentPosition < 0) {
                // XOR with all bits set equals ~, moving the cursor onto the difference it sat
                // before.
                currentPosition ^= 0xffffffff;
                if (currentPosition < differences.length) {
                    return true;
                }
            }
            if (currentPosition < differences.length) {
                if (++currentPosition < differences.length) {
                    return true;
                }
            }
            // Stepping off the end leaves the cursor after the last difference, at the end of both
            // sequences, from which later calls return false.
            refIdx = reference.length();
            modIdx = modified.length();
            currentPosition = ~differences.length;
            return false;
        }

        /**
         * Searches the difference the searched reference index is located or the position of the next difference.
         * 
         * @param referenceIndex
         *            The reference index to search.
         * @param low
         *            the low bound of the searched area.
         * @param high
         *            The high bound.
         * @return the difference at the reference index or the position of the next difference.
         */
        protected int differenceAtReferenceIndex(int referenceIndex, int low, int high) {
            while (low <= high) {
                int middle = (low + high) >> 1;
                Difference middleDiff = differences[middle];
                // End indexes count as inside, so an insertion (begin equal to end), or an index
                // just after a difference, is found in that difference.
                if (middleDiff.getReferenceEndIndex() < referenceIndex) {
                    low = middle + 1;
                } else if (middleDiff.getReferenceBeginIndex() <= referenceIndex) {
                    return middle;
                } else {
                    high = middle - 1;
                }
            }
            // When nothing matches, the position of the next difference is returned encoded with
            // ~, as the negative currentPosition expects.
            return ~low;
        }

        /**
         * Searches the difference the searched modified index is located or the position of the next difference.
         * 
         * @param modifiedIndex
         *            The modified index to search.
         * @param low
         *            the low bound of the searched area.
         * @param high
         *            The high bound.
         * @return the difference at the modified index or the position of the next difference.
         */
        protected int differenceAtModifiedIndex(int modifiedIndex, int low, int high) {
            while (low <= high) {
                int middle = (low + high) >> 1;
                Difference middleDiff = differences[middle];
                if (middleDiff.getModifiedEndIndex() < modifiedIndex) {
                    low = middle + 1;
                } else if (middleDiff.getModifiedBeginIndex() <= modifiedIndex) {
                    return middle;
                } else {
                    high = middle - 1;
                }
            }
            return ~low;
        }

        @Override
        public String toString() {
            if (!hasFoundDifference()) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            appendDifference(builder);
            return builder.toString();
        }

        /**
         * Appends string description of the difference.
         * 
         * @param builder
         *            the string builder.
         */
        protected void appendDifference(StringBuilder builder) {
            // Formats as "+ins@r", "-del@r" or "-old+new@r", where r is the reference begin index.
            // For example, replacing "b" by "xy" at 1 gives "-b+xy@1".
            switch (getDifferenceNature()) {
            case Insertion:
                builder.append("+");
                builder.append(getModified().subSequence(getModifiedBeginIndex(), getModifiedEndIndex()));
                builder.append("@");
                builder.append(getReferenceBeginIndex());
                break;
            case Deletion:
                builder.append("-");
                builder.append(getReference().subSequence(getReferenceBeginIndex(),
                        getReferenceEndIndex()));
                builder.append("@");
                builder.append(getReferenceBeginIndex());
                break;
            case Replacement:
                builder.append("-");
                builder.append(getReference().subSequence(getReferenceBeginIndex(),
                        getReferenceEndIndex()));
                builder.append("+");
                builder.append(getModified().subSequence(getModifiedBeginIndex(), getModifiedEndIndex()));
                builder.append("@");
                builder.append(getReferenceBeginIndex());
                break;
            default:
                break;
            }
        }

    }

    /**
     * Implementation of {@link Diff3Cursor}.
     */
    protected static class Diff3CursorImpl implements Diff3Cursor {

        /** The detailled implementation. */
        protected DetailedDiff3CursorImpl details;

        /** The difference location. */
        protected DifferenceLocation diffLocation;

        /** The difference begin index in reference. */
        protected int refBeginIdx;

        /** The difference end index in reference. */
        protected int refEndIdx;

        /** The difference begin index in modified 1. */
        protected int mod1BeginIdx;

        /** The difference end index in modified 1. */
        protected int mod1EndIdx;

        /** The difference begin index in modified 2. */
        protected int mod2BeginIdx;

        /** The difference end index in modified 2. */
        protected int mod2EndIdx;

        /**
         * Default constructor.
         * 
         * Each difference array must be sorted by ascending order and non overlapping.
         * 
         * @param reference
         *            The reference sequence.
         * @param modified1
         *            The first modified sequence.
         * @param modified2
         *            The second modified sequence.
         * @param diff1
         *            The first difference array.
         * @param diff2
         *            The second difference array.
         */
        protected Diff3CursorImpl(CharSequence reference, CharSequence modified1, CharSequence modified2,
                Difference[] diff1, Difference[] diff2) {
            super();
            this.details = new DetailedDiff3CursorImpl(reference, modified1, modified2, diff1, diff2);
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

        @Override
        public boolean searchNextDifference() {
            // The merge loop below leaves details on the first difference it did not merge, so
            // that one is taken as it stands rather than searched past.
            if (!details.hasFoundDifference()) {
                if (!details.searchNextDifference()) {
                    diffLocation = null;
                    return false;
                }
            }
            diffLocation = details.getDifferenceLocation();
            refBeginIdx = details.getReferenceBeginIndex();
            refEndIdx = details.getReferenceEndIndex();
            mod1BeginIdx = details.getModified1BeginIndex();
            mod1EndIdx = details.getModified1EndIndex();
            mod2BeginIdx = details.getModified2BeginIndex();
            mod2EndIdx = details.getModified2EndIndex();
            // Differences beginning no later than the current end, touching ones included, are
            // merged into one region. Any merge reports the region as All, whatever the parts
            // were.
            while (details.searchNextDifference()) {
                if (details.getReferenceBeginIndex() > refEndIdx) {
                    break;
                }
                diffLocation = DifferenceLocation.All;
                refEndIdx = details.getReferenceEndIndex();
                mod1EndIdx = details.getModified1EndIndex();
                mod2EndIdx = details.getModified2EndIndex();
            }
            return true;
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

        @Override
        public DifferenceNature getDifferenceNature1() {
            if (diffLocation == DifferenceLocation.Modified2) {
                return DifferenceNature.Identical;
            }
            // Nature follows from the ranges: an empty reference range is an insertion, an empty
            // modified1 range a deletion, and anything else a replacement. In a Modified2 region
            // modified1 is unchanged.
            return refBeginIdx == refEndIdx ? DifferenceNature.Insertion : mod1BeginIdx == mod1EndIdx ? DifferenceNature.Deletion
                    : DifferenceNature.Replacement;
        }

        @Override
        public int getModified1BeginIndex() {
            return mod1BeginIdx;
        }

        @Override
        public int getModified1EndIndex() {
            return mod1EndIdx;
        }

        @Override
        public DifferenceNature getDifferenceNature2() {
            if (diffLocation == DifferenceLocation.Modified1) {
                return DifferenceNature.Identical;
            }
            return refBeginIdx == refEndIdx ? DifferenceNature.Insertion : mod2BeginIdx == mod2EndIdx ? DifferenceNature.Deletion
                    : DifferenceNature.Replacement;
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

    }

    /**
     * Implementation of {@link Diff3Cursor}.
     */
    protected static class DetailedDiff3CursorImpl implements Diff3Cursor {

        /** The reference sequence. */
        protected CharSequence reference;

        /** The first modified sequence. */
        protected CharSequence modified1;

        /** The second modified sequence. */
        protected CharSequence modified2;

        /** The first difference array. */
        protected Difference[] diff1;

        /** The second difference array. */
        protected Difference[] diff2;

        /** The first difference array current rank. */
        protected int rank1;

        /** The second difference array current rank. */
        protected int rank2;

        /** The current difference 1. */
        protected Difference difference1;

        /** The current difference 2. */
        protected Difference difference2;

        /** The insertions difference cursor : when an insertion is discovered in both modified. */
        protected DiffCursor insertionsCursor;

        /** The difference location. */
        protected DifferenceLocation diffLocation;

        /** The difference begin index in reference. */
        protected int refBeginIdx;

        /** The difference end index in reference. */
        protected int refEndIdx;

        /** The difference begin index in modified 1. */
        protected int mod1BeginIdx;

        /** The difference end index in modified 1. */
        protected int mod1EndIdx;

        /** The difference begin index in modified 2. */
        protected int mod2BeginIdx;

        /** The difference end index in modified 2. */
        protected int mod2EndIdx;

        /**
         * Default constructor.
         * 
         * Each difference array must be sorted by ascending order and non overlapping.
         * 
         * @param reference
         *            The reference sequence.
         * @param modified1
         *            The first modified sequence.
         * @param modified2
         *            The second modified sequence.
         * @param diff1
         *            The first difference array.
         * @param diff2
         *            The second difference array.
         */
        protected DetailedDiff3CursorImpl(CharSequence reference, CharSequence modified1, CharSequence modified2,
                Difference[] diff1, Difference[] diff2) {
            super();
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

        @Override
        public boolean searchNextDifference() {
            // Walks both difference arrays in reference order. difference1 and difference2 hold
            // each array's pending entry and are null once it is fully reported. refEndIdx,
            // mod1EndIdx and mod2EndIdx keep the end of the last reported region and anchor the
            // next one. Modified1 or Modified2 means only that side changed, Reference means both
            // sides made the same change, and All means they conflict.
            fetchDifference1();
            fetchDifference2();
            if (difference1 == null) {
                if (difference2 == null) {
                    diffLocation = null;
                    return false;
                }
                return location2();
            }
            if (difference2 == null) {
                return location1();
            }
            DifferenceNature nature1 = difference1.getDifferenceNature();
            DifferenceNature nature2 = difference2.getDifferenceNature();
            // difference1 is reported alone when it ends no later than difference2 begins. It is
            // also reported alone when it is an insertion at the same begin as a longer
            // difference2, so the insertion comes before the change there.
            if ((difference1.refBeginIdx < difference2.refBeginIdx && difference1.refEndIdx <= difference2.refBeginIdx)
                    || (difference1.refBeginIdx == difference2.refBeginIdx
                            && difference1.refBeginIdx == difference1.refEndIdx && difference1.refEndIdx < difference2.refEndIdx)) {
                return location1();
            } else if ((difference2.refBeginIdx < difference1.refBeginIdx && difference2.refEndIdx <= difference1.refBeginIdx)
                    || (difference2.refBeginIdx == difference1.refBeginIdx
                            && difference2.refBeginIdx == difference2.refEndIdx && difference2.refEndIdx < difference1.refEndIdx)) {
                return location2();
            } else if (nature1 == DifferenceNature.Insertion && nature2 == DifferenceNature.Insertion) {
                return intersectingInsertions();
            } else if (nature1 == DifferenceNature.Deletion && nature2 == DifferenceNature.Deletion) {
                return intersectingDeletions();
            } else if (nature1 != DifferenceNature.Deletion && nature2 != DifferenceNature.Deletion) {
                return intersectingChanges();
            }
            return intersectingChangeAndDeletion();
        }

        /**
         * Updates {@link #difference1}.
         */
        protected void fetchDifference1() {
            if (difference1 == null && rank1 < diff1.length) {
                difference1 = diff1[rank1++];
            }
        }

        /**
         * Updates {@link #difference2}.
         */
        protected void fetchDifference2() {
            if (difference2 == null && rank2 < diff2.length) {
                difference2 = diff2[rank2++];
            }
        }

        /**
         * Moves the location at the start of difference 1.
         * 
         * @return true if a difference is found.
         */
        protected boolean location1() {
            // The clamp to zero resumes a difference already partly reported; the region then
            // starts at the previous end rather than at the difference's begin.
            int refSkipLength = difference1.refBeginIdx - refEndIdx;
            if (refSkipLength < 0) {
                refSkipLength = 0;
            }
            refBeginIdx = refEndIdx + refSkipLength;
            refEndIdx = difference1.refEndIdx;
            mod1BeginIdx = difference1.modBeginIdx;
            mod1EndIdx = difference1.modEndIdx;
            // Outside its own differences modified2 equals the reference, so its range moves by
            // the same skip and spans as many characters. For example, with the previous end at
            // reference 10 and modified2 12, and difference1 over reference 15..18, the modified2
            // range is 17..20.
            mod2BeginIdx = mod2EndIdx + refSkipLength;
            mod2EndIdx = mod2BeginIdx + refEndIdx - refBeginIdx;
            diffLocation = DifferenceLocation.Modified1;
            difference1 = null;
            return true;
        }

        /**
         * Moves the location at the start of difference 2.
         * 
         * @return true if a difference is found.
         */
        protected boolean location2() {
            int refSkipLength = difference2.refBeginIdx - refEndIdx;
            if (refSkipLength < 0) {
                refSkipLength = 0;
            }
            refBeginIdx = refEndIdx + refSkipLength;
            refEndIdx = difference2.refEndIdx;
            // Mirror of location1: modified1 equals the reference here.
            mod1BeginIdx = mod1EndIdx + refSkipLength;
            mod1EndIdx = mod1BeginIdx + refEndIdx - refBeginIdx;
            mod2BeginIdx = difference2.modBeginIdx;
            mod2EndIdx = difference2.modEndIdx;
            diffLocation = DifferenceLocation.Modified2;
            difference2 = null;
            return true;
        }

        /**
         * Moves the location at the start of common insertions in {@link #modified1} and {@link #modified2}.
         * 
         * @return true if a difference is found.
         */
        protected boolean intersectingInsertions() {
            // The sub-cursor persists across calls until both insertions are fully reported, one
            // piece per call.
            if (insertionsCursor == null) {
                // The sub-cursor compares the modified1 insertion, as its reference, with the
                // modified2 insertion. Its reference indexes are therefore offsets into the first
                // insertion, and its modified indexes offsets into the second.
                insertionsCursor = createInsertionsCursor();
                refBeginIdx = refEndIdx = difference1.refBeginIdx;
                mod1EndIdx = difference1.modBeginIdx;
                mod2EndIdx = difference2.modBeginIdx;
                insertionsCursor.searchNextDifference();
            }
            mod1BeginIdx = mod1EndIdx;
            mod2BeginIdx = mod2EndIdx;
            // With no sub-difference left, the rest of both insertions is the same text and is
            // reported as Reference.
            if (!insertionsCursor.hasFoundDifference()) {
                mod1EndIdx = difference1.modEndIdx;
                mod2EndIdx = difference2.modEndIdx;
                diffLocation = DifferenceLocation.Reference;
                difference1 = difference2 = null;
                insertionsCursor = null;
                return true;
            }
            // A common stretch before the next sub-difference is reported first; the
            // sub-difference itself comes on the next call.
            if (mod1EndIdx < (difference1.modBeginIdx + insertionsCursor.getReferenceBeginIndex())) {
                mod1EndIdx = difference1.modBeginIdx + insertionsCursor.getReferenceBeginIndex();
                mod2EndIdx = difference2.modBeginIdx + insertionsCursor.getModifiedBeginIndex();
                diffLocation = DifferenceLocation.Reference;
                return true;
            }
            mod1EndIdx = difference1.modBeginIdx + insertionsCursor.getReferenceEndIndex();
            mod2EndIdx = difference2.modBeginIdx + insertionsCursor.getModifiedEndIndex();
            // A sub-insertion exists only in modified2, a sub-deletion only in modified1, and a
            // sub-replacement differs on both sides.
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
            default: // case identical impossible
                break;
            }
            // If the last sub-difference ends where the modified1 insertion ends, nothing common
            // remains and the pair is done. Otherwise the trailing common part is reported on the
            // next call through the branch above.
            if (!insertionsCursor.searchNextDifference()) {
                if (mod1EndIdx == difference1.modEndIdx) {
                    difference1 = difference2 = null;
                    insertionsCursor = null;
                }
            }
            return true;
        }

        /**
         * Creates a cursor setted with the insertions in reference.
         * <p>
         * The difference cursor must find only differences. If no difference is found : it means {@link #modified1} and
         * {@link #modified2} are identical in {@link #difference1} and {@link #difference2}.
         * 
         * @return a difference cursor.
         */
        protected DiffCursor createInsertionsCursor() {
            // Two identical insertions give a cursor that finds no difference at all.
            CharSequence inserted1 = modified1.subSequence(difference1.modBeginIdx, difference1.modEndIdx);
            CharSequence inserted2 = modified2.subSequence(difference2.modBeginIdx, difference2.modEndIdx);
            CharSequenceDifferencer differencer = new CharSequenceDifferencerImpl2(inserted1, inserted2);
            return differencer.newDiffCursor();
        }

        /**
         * Moves the locations at the start of common deletions in {@link #difference1} and {@link #difference2}.
         * 
         * @return true if a difference is found.
         */
        protected boolean intersectingDeletions() {
            // Overlapping deletions are reported in up to three parts: the part deleted on one
            // side only, then the part both deleted, then the remaining tail via location1 or
            // location2. For example, deletions over 5..15 and 8..12 give 5..8 as Modified1, 8..12
            // as Reference, then 12..15 as Modified1.
            if (difference1.refBeginIdx < difference2.refBeginIdx && refEndIdx < difference2.refBeginIdx) {
                return deletion1FirstPart();
            } else if (difference2.refBeginIdx < difference1.refBeginIdx && refEndIdx < difference1.refBeginIdx) {
                return deletion2FirstPart();
            }
            return deletionMiddlePart(Math.max(difference1.refBeginIdx, difference2.refBeginIdx), //
                    Math.min(difference1.refEndIdx, difference2.refEndIdx));
        }

        /**
         * Moves the locations at the start of {@link #difference1}.
         * 
         * @return true if a difference is found.
         */
        protected boolean deletion1FirstPart() {
            int refSkipLength = difference1.refBeginIdx - refEndIdx;
            if (refSkipLength < 0) {
                refSkipLength = 0;
            }
            refBeginIdx = refEndIdx + refSkipLength;
            // The leading part stops where difference2 begins; difference1 stays pending for the
            // overlap.
            refEndIdx = difference2.refBeginIdx;
            mod1BeginIdx = mod1EndIdx = difference1.modBeginIdx;
            mod2BeginIdx = mod2EndIdx + refSkipLength;
            mod2EndIdx = mod2BeginIdx + refEndIdx - refBeginIdx;
            diffLocation = DifferenceLocation.Modified1;
            return true;
        }

        /**
         * Moves the locations at the start of {@link #difference2}.
         * 
         * @return true if a difference is found.
         */
        protected boolean deletion2FirstPart() {
            int refSkipLength = difference2.refBeginIdx - refEndIdx;
            if (refSkipLength < 0) {
                refSkipLength = 0;
            }
            refBeginIdx = refEndIdx + refSkipLength;
            refEndIdx = difference1.refBeginIdx;
            mod2BeginIdx = mod2EndIdx = difference2.modBeginIdx;
            mod1BeginIdx = mod1EndIdx + refSkipLength;
            mod1EndIdx = mod1BeginIdx + refEndIdx - refBeginIdx;
            diffLocation = DifferenceLocation.Modified2;
            return true;
        }

        /**
         * Moves the locations at the start of the delection in reference between {@link #difference1} and
         * {@link #difference2}.
         * 
         * @param fromRefIdx
         *            : first included, deleted reference index.
         * @param toRefIdx
         *            : last excluded, deleted reference index.
         * @return true if a difference is found.
         */
        protected boolean deletionMiddlePart(int fromRefIdx, int toRefIdx) {
            refBeginIdx = fromRefIdx;
            refEndIdx = toRefIdx;
            mod1BeginIdx = mod1EndIdx = difference1.modBeginIdx;
            mod2BeginIdx = mod2EndIdx = difference2.modBeginIdx;
            diffLocation = DifferenceLocation.Reference;
            // Only a deletion ending at toRefIdx is consumed; a longer one stays pending for its
            // tail.
            if (difference1.refEndIdx == toRefIdx) {
                difference1 = null;
            }
            if (difference2.refEndIdx == toRefIdx) {
                difference2 = null;
            }
            return true;
        }

        /**
         * Moves the locations at the start of a deletion and a change between {@link #difference1} and
         * {@link #difference2}.
         * 
         * @return true if a difference is found.
         */
        protected boolean intersectingChangeAndDeletion() {
            DifferenceNature nature1 = difference1.getDifferenceNature();
            // A deletion starting first gets its own leading part, as with two deletions; the rest
            // joins the conflict.
            if (nature1 == DifferenceNature.Deletion && difference1.refBeginIdx < difference2.refBeginIdx
                    && refEndIdx < difference2.refBeginIdx) {
                return deletion1FirstPart();
            } else if (difference2.getDifferenceNature() == DifferenceNature.Deletion
                    && difference2.refBeginIdx < difference1.refBeginIdx && refEndIdx < difference1.refBeginIdx) {
                return deletion2FirstPart();
            }
            // The conflict starts at the change's begin. The deleting side's modified index
            // advances by the unchanged stretch since the last region.
            if (nature1 == DifferenceNature.Deletion) {
                int refSkip = difference2.refBeginIdx - refEndIdx; // strict positive length
                refBeginIdx = difference2.refBeginIdx;
                mod1BeginIdx = mod1EndIdx + refSkip;
                mod2BeginIdx = difference2.modBeginIdx;
            } else {
                int refSkip = difference1.refBeginIdx - refEndIdx; // strict positive length
                refBeginIdx = difference1.refBeginIdx;
                mod1BeginIdx = difference1.modBeginIdx;
                mod2BeginIdx = mod2EndIdx + refSkip;
            }

            return conflict();
        }

        /**
         * Moves the locations at the start of intersecting changes between {@link #difference1} and
         * {@link #difference2}.
         * 
         * @return true if a difference is found.
         */
        protected boolean intersectingChanges() {
            // The conflict starts at the earlier begin. The other side equals the reference up to
            // its own difference, so its modified begin is moved back by the gap. For example,
            // difference1 at reference 10 and modified1 11, with difference2 at reference 13 and
            // modified2 20, gives a modified2 begin of 17.
            int shift = difference2.refBeginIdx - difference1.refBeginIdx;
            if (shift >= 0) {
                refBeginIdx = difference1.refBeginIdx;
                mod1BeginIdx = difference1.modBeginIdx;
                mod2BeginIdx = difference2.modBeginIdx - shift;
            } else {
                refBeginIdx = difference2.refBeginIdx;
                mod1BeginIdx = difference1.modBeginIdx + shift;
                mod2BeginIdx = difference2.modBeginIdx;
            }
            return conflict();
        }

        /**
         * Set the location from the beginning to the end of a conflict between {@link #difference1} and
         * {@link #difference2}.
         * 
         * @return always true to ease returning.
         */
        protected boolean conflict() {
            // Extends the region while the pending differences overlap, consuming whichever ends
            // first in the reference. A next difference on the other side that begins before the
            // survivor ends is chained into the same conflict.
            do {
                if (difference1.refEndIdx < difference2.refEndIdx) {
                    refEndIdx = difference1.refEndIdx;
                    mod1EndIdx = difference1.modEndIdx;
                    difference1 = null;
                } else if (difference1.refEndIdx > difference2.refEndIdx) {
                    refEndIdx = difference2.refEndIdx;
                    mod2EndIdx = difference2.modEndIdx;
                    difference2 = null;
                } else {
                    refEndIdx = difference1.refEndIdx;
                    mod1EndIdx = difference1.modEndIdx;
                    mod2EndIdx = difference2.modEndIdx;
                    difference1 = difference2 = null;
                    break;
                }
                if (difference1 != null) {
                    // A surviving deletion is cut at the region end with an empty modified range,
                    // and its tail stays pending.
                    if (difference1.getDifferenceNature() == DifferenceNature.Deletion) {
                        mod1EndIdx = difference1.modBeginIdx;
                        break;
                    } else {
                        fetchDifference2();
                        if (difference2 == null || difference2.refBeginIdx >= difference1.refEndIdx) {
                            // With no further overlap, the survivor is taken whole. The other side
                            // equals the reference past its last difference, so it grows by the
                            // same reference length. For example, difference1 over 10..20 and
                            // difference2 ending at 15 make the modified2 end grow by 5.
                            mod2EndIdx += difference1.refEndIdx - refEndIdx;
                            refEndIdx = difference1.refEndIdx;
                            mod1EndIdx = difference1.modEndIdx;
                            difference1 = null;
                            break;
                        }
                    }
                } else {
                    if (difference2.getDifferenceNature() == DifferenceNature.Deletion) {
                        mod2EndIdx = difference2.modBeginIdx;
                        break;
                    } else {
                        fetchDifference1();
                        if (difference1 == null || difference1.refBeginIdx >= difference2.refEndIdx) {
                            mod1EndIdx += difference2.refEndIdx - refEndIdx;
                            refEndIdx = difference2.refEndIdx;
                            mod2EndIdx = difference2.modEndIdx;
                            difference2 = null;
                            break;
                        }
                    }
                }
            } while (true);

            // Identical changes on both sides are checked first and are not a conflict even though
            // they differ from the reference. A side equal to the reference leaves the change to
            // the other side.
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
         * Checks if {@link #modified1} and {@link #modified2} are equivalent in the current conflictual location.
         * 
         * @return true if both modifications are the same.
         */
        protected boolean sameModifications() {
            // Lengths are compared before content, so content is compared only over equal-length
            // ranges.
            int length = mod1EndIdx - mod1BeginIdx;
            if (mod2EndIdx - mod2BeginIdx != length) {
                return false;
            }
            return Strings.sameSubSequences(modified1, mod1BeginIdx, modified2, mod2BeginIdx,
                    length);
        }

        /**
         * Checks if {@link #reference} and {@link #modified1} are equivalent in the current conflictual location.
         * 
         * @return true if modified 1 equals the reference there.
         */
        protected boolean noDifference1() {
            int length = mod1EndIdx - mod1BeginIdx;
            if (refEndIdx - refBeginIdx != length) {
                return false;
            }
            return Strings.sameSubSequences(reference, refBeginIdx, modified1, mod1BeginIdx, length);
        }

        /**
         * Checks if {@link #reference} and {@link #modified2} are equivalent in the current conflictual location.
         * 
         * @return true if modified 2 equals the reference there.
         */
        protected boolean noDifference2() {
            int length = mod2EndIdx - mod2BeginIdx;
            if (refEndIdx - refBeginIdx != length) {
                return false;
            }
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

        @Override
        public DifferenceNature getDifferenceNature1() {
            if (diffLocation == DifferenceLocation.Modified2) {
                return DifferenceNature.Identical;
            }
            return refBeginIdx == refEndIdx ? DifferenceNature.Insertion : mod1BeginIdx == mod1EndIdx ? DifferenceNature.Deletion
                    : DifferenceNature.Replacement;
        }

        @Override
        public int getModified1BeginIndex() {
            return mod1BeginIdx;
        }

        @Override
        public int getModified1EndIndex() {
            return mod1EndIdx;
        }

        @Override
        public DifferenceNature getDifferenceNature2() {
            if (diffLocation == DifferenceLocation.Modified1) {
                return DifferenceNature.Identical;
            }
            return refBeginIdx == refEndIdx ? DifferenceNature.Insertion : mod2BeginIdx == mod2EndIdx ? DifferenceNature.Deletion
                    : DifferenceNature.Replacement;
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
            if (diffLocation == null) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            // A Reference region prints "1" and then the "2" description, so "12+ab@3" means both
            // sides inserted "ab" at reference 3. An All region prints both descriptions, each
            // after "!".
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
         * Appends string description of the difference 1.
         * 
         * @param builder
         *            the string builder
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
         * Appends string description of the difference 2.
         * 
         * @param builder
         *            the string builder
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

    }

}
