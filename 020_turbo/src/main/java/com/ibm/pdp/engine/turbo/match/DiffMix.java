package com.ibm.pdp.engine.turbo.match;

import com.ibm.pdp.engine.extension.TextToken;
import com.ibm.pdp.engine.turbo.core.AppendedDictionary;
import com.ibm.pdp.engine.turbo.core.ISubTextPartition;
import com.ibm.pdp.engine.turbo.core.IWord;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.TextPartitionTranslator;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;
import com.ibm.pdp.util.Ints;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.ints.ArrayIntSequence;
import com.ibm.pdp.util.ints.IntSequence;

import java.util.Arrays;

/**
 * Aligns atoms of a matching zone against the residual text. Each partition is turned into one id
 * per word and one id per non-word character, the two id sequences are diffed, and each atom from
 * after start up to end gets a residual begin index. The per-instance state is only valid during
 * and after diffMixMatch.
 */
public class DiffMix {

    /** The generated text partition */
    private ISubTextPartition   generatedTextPartition;
    /** The text partition */
    private ISubTextPartition   textPartition;
    /** The local dictionnary */
    private AppendedDictionary  dic;
    /**
     * When we iterate on the differences, we store here the index of the last difference encountered in the original
     * text
     */
    private int                 currentAtomGeneratedIndex;
    /** idem, in the resdiual text */
    private int                 currentAtomTextIndex;
    /** The user change set */
    private UserChangeSet       userChangeSet;
    /**
     * Map each word from the diffMix to its corresponding begin index in the text partition (before diffMix apply)
     */
    private int[]               spaceAndWordsPositions;
    /**
     * Map each word from the diffMix to its corresponding begin index in the generated text partition (before diffMix
     * apply)
     */
    private int[]               generatedSpaceAndWordsPositions;
    /** The character sequence corresponding to the generated text */
    private IntSequence         generatedSequenceToCompare;
    /** The character sequence corresponding to the residual text */
    private IntSequence         sequenceToCompare;
    /** The space category index */
    public static final int     SPACE_CATEGORY   = -24356;
    /** The weight of a new line when computing the diffMix between 2 text partitions */
    static final int            NEW_LINE_WEIGHT  = 10;
    /** The weight of a tab when computing the diffMix between 2 text partitions */
    static final int            TAB_WEIGHT       = 4;

    static final int            OTHER_WEIGHT     = 2;

    /**
     * Return the index in the (generated) root text of the last "diff" encountered, or -1 before the first one.
     */
    public int getCurrentAtomGeneratedIndex() {
        return this.currentAtomGeneratedIndex;
    }

    /**
     * Return the index in the (residual) root text of the last "diff" encountered, or -1 before the first one.
     */
    public int getCurrentAtomTextIndex() {
        return this.currentAtomTextIndex;
    }

    /**
     * <b> Little reminder : diffMix did a DiffTravel applied on 2 character sequences. Each common word is replaced by
     * an integer (ID) and each difference is categorized. One token must then be categorized (a space or a word)
     * </b><br>
     * Constructor
     * 
     * @param ucs
     *            The user change set
     * @param generatedTextPartition
     *            The generated text partition
     * @param textPartition
     *            The text partition
     */
    public DiffMix(UserChangeSet ucs,
            ISubTextPartition generatedTextPartition,
            ISubTextPartition textPartition) {
        this.generatedTextPartition = generatedTextPartition;
        this.textPartition = textPartition;
        this.userChangeSet = ucs;
        // Ids for single non-word characters are registered here by buildString, and
        // buildSpaceAndWordPositions looks ids up here to tell spaces from words.
        this.dic = new AppendedDictionary(this.userChangeSet.getDictionary());
    }

    /**
     * <b> Little reminder : diffMix did a DiffTravel applied on 2 character sequences. Each common word is replaced by
     * an integer (ID) and each difference is categorized. One token must then be categorized (a space or a word)
     * </b><br>
     * 
     * Create a sequence of word ids. For each token of the text partition (word or space character), we have one id
     * in the sequence. This sequence will be compared to the generated one, to compute the additional spaces and
     * words added.
     * 
     * @param isGenerated
     *            tell us if we treate the generated (true) or the text (false) text partition
     */
    private void buildString(boolean isGenerated) {

        ISubTextPartition sub = isGenerated ? generatedTextPartition : textPartition;
        CharSequence text = sub.getText();
        int textLength = text.length();
        // Each character adds at most one id, and a word adds one id for all its characters, so 2
        // * textLength is more than enough. The growth checks below still guard every write.
        int[] result = new int[2 * textLength];

        /** The index in the chain of character we are treating */
        int indexInCharChain = 0;
        /** The current word index we treat in words */
        int indexInWords = 0;
        /** The current word begin index */
        int indexInTextPartition = sub.wordBeginIndex(indexInWords);
        /** Int sequence on word indexes */
        IntSequence words = sub.getWords();

        int length = words.length();

        boolean mustJumpNextLineFeed = false;
        String carriageReturn = "\r";
        TextToken token = null;
        // Each pass consumes either one whole word, by jumping the index to the word's last
        // character, or one character outside any word.
        for (int indexInTextPartition2 = 0; indexInTextPartition2 < textLength; indexInTextPartition2++) {
            // We treat a word
            if (indexInTextPartition2 == indexInTextPartition) {
                // We simply jump to the next word
                indexInTextPartition2 = indexInTextPartition + sub.wordLength(indexInWords) - 1;
                // Growth from n to n + n/16 + 4, for example 32 to 38. The +4 makes sure a small
                // array still grows.
                if (result.length == indexInCharChain) {
                    result = Arrays.copyOf(result, indexInCharChain + (indexInCharChain >> 4) + 4);
                }
                // Words keep the id from the partition's own word sequence, so identical words on
                // both sides compare equal.
                result[indexInCharChain++] = words.intAt(indexInWords++);
                // If we are not at the end of the text
                if (indexInWords != length) {
                    // -1 never equals a loop index, so after the last word every remaining
                    // character is taken as a space.
                    indexInTextPartition = sub.wordBeginIndex(indexInWords);
                }
                else {
                    // Don't refer to an impossible index
                    indexInTextPartition = -1;
                }
                // A word between a \r and a \n breaks the pair, so that \n is later treated as a
                // lone line feed.
                mustJumpNextLineFeed = false;
            }
            else {
                // Any character outside a word, not only whitespace, becomes a SPACE_CATEGORY id.
                char ch = text.charAt(indexInTextPartition2);

                // In the case of an "\r\n" we keep the \r and ignore the \n,
                // a lone \n is treated as an \r

                boolean mustReplace = false;
                boolean mustSkip = false;
                // Line ends are unified: "\r\n", a lone "\r" and a lone "\n" each yield exactly
                // one \r id. So "a\r\nb" and "a\nb" produce the same sequence.
                switch (ch) {
                    case '\r':
                        mustJumpNextLineFeed = true;
                        break;

                    case '\n':
                        if (mustJumpNextLineFeed) {
                            mustJumpNextLineFeed = false;
                            mustSkip = true;
                            break;
                        }
                        mustReplace = true;
                        break;

                    default:
                        mustJumpNextLineFeed = false;
                        break;

                }

                if (mustReplace) {
                    // The lone \n is registered under the "\r" string with a 0..1 span, so it gets
                    // the same id as a real \r.
                    ch = '\r';
                    // One TextToken object is reused for every character. Its span and hash are
                    // reset before each addWord.
                    if (token == null) {
                        token = new TextToken(0, 1, SPACE_CATEGORY, false,
                                ch);
                    }
                    else {
                        token.beginIdx = 0;
                        token.endIdx = 1;
                        token.hash = ch;
                    }
                    IWord word = dic.addWord(carriageReturn, token);
                    if (result.length == indexInCharChain) {
                        result = Arrays.copyOf(result, indexInCharChain + (indexInCharChain >> 4) + 4);
                    }
                    result[indexInCharChain++] = word.getId();
                }
                else if (!mustSkip) {

                    if (token == null) {
                        // The token spans the single character at this offset in text.
                        token = new TextToken(indexInTextPartition2, indexInTextPartition2 + 1,
                                SPACE_CATEGORY, false, ch);
                    }
                    else {
                        token.beginIdx = indexInTextPartition2;
                        token.endIdx = indexInTextPartition2 + 1;
                        token.hash = ch;
                    }
                    IWord word = dic.addWord(text, token);
                    if (result.length == indexInCharChain) {
                        result = Arrays.copyOf(result, indexInCharChain + (indexInCharChain >> 4) + 4);
                    }
                    result[indexInCharChain++] = word.getId();

                }
            }
        } // Now we know the final content of the sequence

        // The used part is trimmed off twice: one copy is kept for the diff, the other is handed
        // to buildSpaceAndWordPositions to map each id back to a text offset.
        if (isGenerated) {
            this.generatedSequenceToCompare = new ArrayIntSequence(Arrays.copyOf(result, indexInCharChain));
        }
        else {
            this.sequenceToCompare = new ArrayIntSequence(Arrays.copyOf(result, indexInCharChain));
        }

        // Now we go the compute the tables giving positions !
        buildSpaceAndWordPositions(isGenerated, sub, new ArrayIntSequence(Arrays.copyOf(result, indexInCharChain)));
    }

    /**
     * Static and unsynchronized: counts buildSpaceAndWordPositions calls across all instances.
     */
    static int count = 0;
    public static final String copyright = "Licensed Materials - Property of Example Software\n5725-H03\n(C) Copyright Example Software 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software.";

    /**
     * Pre-treatment used to retain some informations to method buildString(...) : create a table containing the
     * begin index of each token in the chain of characters
     * 
     * @param isGenerated
     *            tell us is we treat a generated text partition
     * @param partition
     *            the partition
     * @param sequenceToCompare
     *            the diffMix atom word list
     */
    private void buildSpaceAndWordPositions(boolean isGenerated, ISubTextPartition partition,
            IntSequence sequenceToCompare) {
        count++;
        int end = sequenceToCompare.length();

        // result[i] is the offset in the partition text where the i-th id of the sequence begins.
        int[] result = new int[end];

        /** String Builder containing the object text partition text. */
        CharSequence text = partition.getText();

        IWord word;
        /** The index in the word list we are treating */
        int indexInSequence = 0;
        /** The index in the words from the text partition */
        int indexInPartitionWords = 0;
        /** The index in the text we are treating */
        int indexInText = 0;
        // if we found a NewLine
        boolean endOfLineFound = false;
        // Now we parse the word list
        for (; indexInSequence < end; indexInSequence++) {
            // We get the current word
            word = this.dic.getWordFromId(sequenceToCompare.intAt(indexInSequence));
            // A space id has no partition word, so its offset is found by scanning the text
            // forward from the end of the previous token.
            if (word.getCategory() == SPACE_CATEGORY) {
                // If we had a space, we cannot use the getWord() function.
                // We will have to try to find the first char in a "jump" table
                char firstValidChar = word.charAt(0);
                char currentChar;
                // The scan must match the very next character, after at most one skipped \n of a
                // \r\n pair. Anything else throws, so the sequence must come from buildString on
                // this same partition.
                for (;;) {
                    currentChar = text.charAt(indexInText);
                    switch (currentChar) {
                        // /////////////////////////////////////////////////////////////////////////////
                        // / WORKING ON ENCOUNTERED NEW LINE //
                        // ////////////////////////////////////////////////////////////////////////////
                        case '\r':
                            // In the case we encounter a \r character, we tell
                            // that we found a new line
                            endOfLineFound = true;
                            // A \r is remembered so that an immediately following \n can be
                            // skipped, as buildString gave that \n no id.
                            break;

                        // ///////////////////////////////////////////////////////////////////////////
                        // /To handle an \r\n, we ignore the \n //
                        // ////////////////////////////////////////////////////////////////////////
                        case '\n':
                            if (endOfLineFound) {
                                endOfLineFound = false;
                                // We continue the while loop in order to be still able to
                                // check word, next char
                                indexInText++;
                                currentChar = text.charAt(indexInText);
                                // Goes back to the switch with the character after the skipped \n.
                                continue;
                            }
                            // In each case we tell we found no new line
                        default:
                            // A lone \n also lands here and clears the pair flag.
                            endOfLineFound = false;
                            break;
                    }

                    // If the current char is equal in generated text and residual text
                    if (currentChar == firstValidChar) {
                        result[indexInSequence] = indexInText++;
                        break;
                    }
                    // Special case : if the right token value is a \r and in the text it's a
                    // \n
                    if (currentChar == '\n' && firstValidChar == '\r') {
                        result[indexInSequence] = indexInText++;
                        break;
                    }
                    // Otherwise
                    throw new RuntimeException("DiffMix : buildString incorect");
                }
            }
            else {
                // A word breaks any pending \r\n pair. The next scan starts right after the word.
                endOfLineFound = false;
                // Word ids appear in the same order as the partition's words, so the k-th word id
                // maps to the k-th word.
                result[indexInSequence] = partition.wordBeginIndex(indexInPartitionWords++);
                indexInText = result[indexInSequence] + partition.wordLength(indexInPartitionWords - 1);
            }
        }
        if (isGenerated) {
            this.generatedSpaceAndWordsPositions = result;
        }
        else {
            this.spaceAndWordsPositions = result;
        }
    }

    /**
     * Transform an index from the text char chain into an index in the original text that was treated
     * 
     * @param index
     * @param isGenerated
     */
    private int convertDiffMixIndexToRootIndex(int index, boolean isGenerated) {
        // index may be one past the last id, meaning the end of the sequence; it maps to the
        // partition text length. Example: offsets [0,4,5] and text length 9, so index 3 gives 9.
        // The sub-partition offset is then translated to the change set's root partition.
        if (isGenerated) {
            int indexInSubText = index == this.generatedSpaceAndWordsPositions.length
                    ? this.generatedTextPartition.getTextLength() : this.generatedSpaceAndWordsPositions[index];
            return TextPartitionTranslator.translateIndex(indexInSubText,
                    this.generatedTextPartition,
                    this.userChangeSet.generatedTextPartition());
        }
        int indexInSubText = index == this.spaceAndWordsPositions.length ? this.textPartition.getTextLength()
                : this.spaceAndWordsPositions[index];
        return TextPartitionTranslator.translateIndex(indexInSubText, this.textPartition,
                this.userChangeSet.textPartition());
    }

    /**
     * Use the diffMix result to find the additional words and spaces inserted in the text
     * 
     * @param start
     *            the segment before the first segment on which we apply the diffMix
     * @param end
     *            the last segment on which we apply the diffMix
     * @param endOfZoneSegment
     *            the last atom of the matching zone
     */
    public void diffMixMatch(Segment start, Segment end, Segment endOfZoneSegment) {

        // The getters report -1 until the first difference has been processed.
        this.currentAtomGeneratedIndex = -1;
        this.currentAtomTextIndex = -1;

        // The following variables contain an index in the char chain
        // corresponding to the text build to do diffMix.
        int generatedDiffMixBeginEqualityIndex;
        int generatedDiffMixBeginDifferenceIndex;
        int generatedDiffMixEndDifferenceIndex;

        // These variables contain an index in the text from which we look
        // in order to do diffmix
        // in the residual text
        int textEndEqualityIndex;
        int textBeginDifferenceIndex = 0;
        int textEndDifferenceIndex = 0;
        // in the generated text
        int generatedTextEndEqualityIndex;
        int generatedTextBeginDifferenceIndex;
        int generatedTextEndDifferenceIndex;

        // Both sides, with their position tables, must be built before diffing. The generated
        // sequence is the cursor's reference and the residual sequence is its modified side.
        this.buildString(true);
        this.buildString(false);

        // Now do the diffMix and find all the differences !!!!!!!
        DiffCursor cursor = Ints.newDiffCursor(this.generatedSequenceToCompare,
                this.sequenceToCompare);

        boolean differenceFound = cursor.searchNextDifference();
        // Identical id sequences are treated as an error, so callers must only invoke this when
        // the texts differ.
        if (!differenceFound) {
            throw new RuntimeException("DiffMix:diffMixMatch() no difference found.");
        }
        // Tracks the last atom whose residual begin index is settled. It starts at the atom before
        // the zone.
        Segment segmentEndOfLastEquality = start;

        Segment segment = segmentEndOfLastEquality.nextAtom();

        generatedDiffMixBeginEqualityIndex = 0;

        do {
            // The ids from generatedDiffMixBeginEqualityIndex up to this index are equal on both
            // sides.
            generatedDiffMixBeginDifferenceIndex = cursor.getReferenceBeginIndex();
            // If we have reached the end of the atom list, stop.
            if (segmentEndOfLastEquality == endOfZoneSegment) {
                return;
            }
            // If we have reached the end of the diffMix, stop.
            if (segment == null) {
                return;
            }
            // If the first index is not 0 (empty generated atom)
            if (generatedDiffMixBeginDifferenceIndex != generatedDiffMixBeginEqualityIndex) {
                generatedDiffMixBeginEqualityIndex = generatedDiffMixBeginDifferenceIndex;

                generatedTextEndEqualityIndex = convertDiffMixIndexToRootIndex(generatedDiffMixBeginEqualityIndex, true);
                this.currentAtomGeneratedIndex = generatedTextEndEqualityIndex;

                // Atoms starting inside, or exactly at the end of, the equal run are placed by
                // offset. Equal stretches have the same length on both sides, so an atom's
                // residual begin is the residual end of the run minus its distance to the run's
                // end. Example: the run ends at generated 50 and residual 62, so an atom at
                // generated 45 gets 57.
                boolean isEqualityOnMultipldeSegment = (segmentEndOfLastEquality != end) && (segment != null)
                        && segment.generatedBeginIndex() <= generatedTextEndEqualityIndex;

                if (isEqualityOnMultipldeSegment) {
                    // The entry test uses <=, but the repeat test uses <. An atom starting exactly
                    // at the run end is placed once, with delta 0, and the walk stops there.
                    do {
                        // There may be several common atoms. In any case they have the same length in the
                        // text and the
                        // residual as they are equal ...
                        // And as we have text= generatedText + a and generatedText = text + b
                        // therefore a==b
                        int delta = generatedTextEndEqualityIndex - segment.generatedBeginIndex();
                        segmentEndOfLastEquality = segment;
                        textEndEqualityIndex = convertDiffMixIndexToRootIndex(cursor.getModifiedBeginIndex(),
                                false);
                        this.currentAtomTextIndex = textEndEqualityIndex - delta;
                        slideBeginIndexes(segmentEndOfLastEquality, textEndEqualityIndex - delta,
                                endOfZoneSegment);
                        segment = segmentEndOfLastEquality.nextAtom();
                    }
                    // The begin index of the next atom is lower than the end of the equality
                    // in the generated text
                    while ((segment != null) && segment.generatedBeginIndex() < generatedTextEndEqualityIndex);

                }
                else {
                    // The length of matching portions are not equal. So there are some insertions of spaces or
                    // words :
                    // add this length in the list of words or spaces.

                    generatedDiffMixBeginDifferenceIndex = cursor.getModifiedBeginIndex();
                    // The variable here holds a residual-side index: the residual end of the equal
                    // run.
                    textEndEqualityIndex = convertDiffMixIndexToRootIndex(generatedDiffMixBeginDifferenceIndex, false);
                    this.currentAtomTextIndex = textEndEqualityIndex;
                }
            }

            // Case where we are at the end of the reference : for instance if
            // the text is "aaaa"
            // and the generated is "aaaa9999", when we hav aall the "a" in both the generated
            // and the text, "9999" fall in the case bellow
            if (segment == null) {
                return;
            }
            cursor.getDifferenceNature();

            generatedDiffMixEndDifferenceIndex = cursor.getReferenceEndIndex();

            // Generated root index where the current difference ends.
            generatedTextEndDifferenceIndex = convertDiffMixIndexToRootIndex(generatedDiffMixEndDifferenceIndex, true);
            this.currentAtomGeneratedIndex = generatedTextEndDifferenceIndex;

            // At least one atom starts within the generated span of this difference.
            boolean differenceOnMultipleGeneratedAtoms = (segmentEndOfLastEquality != end) && (segment != null)
                    && segment.generatedBeginIndex() <= generatedTextEndDifferenceIndex;
            if (differenceOnMultipleGeneratedAtoms) {
                do {
                    // There may be several atoms that matches a same difference
                    // in the generated text
                    generatedTextBeginDifferenceIndex = convertDiffMixIndexToRootIndex(
                            generatedDiffMixBeginEqualityIndex, true);

                    Segment tmpSegment = segment;

                    // Extends to the last atom starting at or before the difference end, never
                    // past end. Each nextAtom up to end must exist.
                    while ((tmpSegment != end)
                            && (tmpSegment.nextAtom().generatedBeginIndex() <= generatedTextEndDifferenceIndex))
                    {
                        // Set the end of the segment :
                        tmpSegment = tmpSegment.nextAtom();
                    }

                    // Residual span of the difference, as root indexes.
                    textBeginDifferenceIndex = convertDiffMixIndexToRootIndex(cursor.getModifiedBeginIndex(), false);
                    textEndDifferenceIndex = convertDiffMixIndexToRootIndex(cursor.getModifiedEndIndex(), false);

                    matchDiffMixDifference(cursor, segmentEndOfLastEquality, tmpSegment,
                            generatedTextBeginDifferenceIndex, generatedTextEndDifferenceIndex,
                            textBeginDifferenceIndex, textEndDifferenceIndex, endOfZoneSegment);

                    this.currentAtomTextIndex = textEndDifferenceIndex;

                    // After end has been handled the inner loop stops, but the outer loop still
                    // consumes any remaining differences.
                    segmentEndOfLastEquality = tmpSegment;
                    // Stop once the last segment has been treated
                    if (tmpSegment == end) {
                        break;
                    }
                    segment = segmentEndOfLastEquality.nextAtom();

                }
                // The begin index of the next atom is lower than the end of the equality
                // in the generated text
                while ((segment != null)
                        && segment.generatedBeginIndex() <= generatedTextEndDifferenceIndex);
            }
            else {
                // In the case :
                // gt #gtag t #gtag t#tm tx
                // In the residual text, for the common word #gtag t, we have
                // no interest treating as diff the words contained into it,
                // that is #gtag t => we will not take generatedTextBeginDifferenceIndex

                // Note that the empty atom cases is treated in this sub condition
                // Indeed they are never separated by a comparison

                if (segmentEndOfLastEquality == endOfZoneSegment) {
                    // The segment we can modify are done
                    return;
                }

                // No atom starts in this difference, so only the residual position advances.
                int textDiffMixEndDifferenceIndex = cursor.getModifiedEndIndex();

                int textEndDiffernceIndex = convertDiffMixIndexToRootIndex(textDiffMixEndDifferenceIndex, false);
                this.currentAtomTextIndex = textEndDiffernceIndex;

                // The equality with the desired text is not broken
                // and we cannot have 2 same atom (text to generated)

            }

            // Now we can reinit the begin of the last equality to the end of the
            // last difference
            generatedDiffMixBeginEqualityIndex = generatedDiffMixEndDifferenceIndex;
            // We repeat this loop until we find a new difference
        }
        while (differenceFound = cursor.searchNextDifference());

        // Now, we are at the end of the differences / similarities list.
        // We deal here with the cases where we have not touched all the equalities
        // In this case the generated text partition is larger than the original text

        if (this.generatedSequenceToCompare.length() != generatedDiffMixBeginEqualityIndex) {
            // A trailing equal run remains after the last difference. It extends to the end of
            // both sequences.
            generatedTextEndEqualityIndex = convertDiffMixIndexToRootIndex(this.generatedSequenceToCompare.length(),
                    true);
            this.currentAtomGeneratedIndex = generatedTextEndEqualityIndex;

            // Same placement by offset as inside the loop, but the entry test here is strict.
            boolean isEqualityInOnlyOneSegment = (segmentEndOfLastEquality != end) && (segment != null)
                    && segment.generatedBeginIndex() < generatedTextEndEqualityIndex;
            if (isEqualityInOnlyOneSegment) {
                do {
                    // There may be several common atoms. In any case they have the same length in the
                    // text and the
                    // residual as they are equal ...
                    // And as we have text= generatedText + a and generatedText = text + b
                    // therefore a==b
                    int delta = generatedTextEndEqualityIndex - segment.generatedBeginIndex();
                    segmentEndOfLastEquality = segment;
                    // The residual end of the trailing run is the end of the residual sequence.
                    textEndEqualityIndex = convertDiffMixIndexToRootIndex(this.sequenceToCompare.length(), false);
                    this.currentAtomTextIndex = textEndEqualityIndex - delta;
                    slideBeginIndexes(segmentEndOfLastEquality, textEndEqualityIndex - delta, endOfZoneSegment);
                    segment = segmentEndOfLastEquality.nextAtom();
                }
                // The begin index of the next atom is lower than the end of the equality
                // in the generated text
                while ((segment != null) && segment.generatedBeginIndex() < generatedTextEndEqualityIndex);
            }
            else {
                // The lenghts of matching portions are not equal. So there are some insertions of spaces or words
                // =>
                // add this legnth in the list of words or spaces.
                generatedDiffMixBeginDifferenceIndex = this.sequenceToCompare.length();
                textEndEqualityIndex = convertDiffMixIndexToRootIndex(generatedDiffMixBeginDifferenceIndex, false);
                this.currentAtomTextIndex = textEndEqualityIndex;
            }
        }
        // Every atom up to end, by rank, that still has begin index -1 is pinned to the last known
        // residual position.
        while (segment != null && segment.minRank() <= end.minRank()) {
            if (segment.beginIndex() == -1) {
                slideBeginIndexes(segment, this.currentAtomTextIndex, end);
            }
            segment = segment.nextAtom();
        }
    }

    /**
     * This method affects the begin index to the given segment.
     * 
     * @param firstSegment
     *            the segment
     * @param beginIndex
     *            the index we affect to the segment
     * @param lastDirtyZoneAtom
     *            the last segment of the dirty zone
     */
    public static void slideBeginIndexes(Segment firstSegment,
            int beginIndex,
            Segment lastDirtyZoneAtom) {
        // Only firstSegment is modified. The third argument has no effect here.
        firstSegment.setBeginIndex(beginIndex);
    }

    /**
     * Match the additional spaces and words in the original text during a difference of the the diff
     * 
     * @param segmentEndOfLastEquality
     *            the segment before the first segment concerned by the difference
     * @param end
     *            the last segment concerned by the difference
     * @param generatedTextBeginDifferenceIndex
     *            idem represents the begin diff index, but in the generated char chain
     * @param generatedTextEndDifferenceIndex
     *            represents the index at the end of the diff index, but in the generated char chain
     * @param textBeginDifferenceIndex
     *            the begin diff index of the residual text char chain
     * @param textEndDifferenceIndex
     *            represents the end diff index in the residual char chain
     */
    private void matchDiffMixDifference(DiffCursor cursor,
            Segment segmentEndOfLastEquality,
            Segment end,
            int generatedTextBeginDifferenceIndex,
            int generatedTextEndDifferenceIndex,
            int textBeginDifferenceIndex,
            int textEndDifferenceIndex,
            Segment endOfZoneSegment) {
        // The difference is empty on the residual side, so every atom after
        // segmentEndOfLastEquality through end collapses to the same residual index. end must be
        // reachable by nextAtom.
        if (textBeginDifferenceIndex == textEndDifferenceIndex) {
            Segment segment = segmentEndOfLastEquality.nextAtom();
            do {
                // There may be several atoms that matches a same difference
                // in the generated text
                slideBeginIndexes(segment, textBeginDifferenceIndex, endOfZoneSegment);
                if (segment == end) {
                    return;
                }
                segment = segment.nextAtom();
            }
            while (true);
        }
        // The generated span is not empty. If it is empty, nothing was removed and the general
        // insertion pick below applies.
        if (generatedTextBeginDifferenceIndex != generatedTextEndDifferenceIndex) {
            Segment bestCandidateForInsertion = null;
            // Look for a segment containing the whole difference in the generated text
            Segment segment = segmentEndOfLastEquality;
            Segment tag = segment.nextAtom();
            do {
                if (tag.generatedBeginIndex() <= generatedTextBeginDifferenceIndex) {
                    if (tag.generatedEndIndex() >= generatedTextEndDifferenceIndex) {
                        bestCandidateForInsertion = tag;
                        break;
                    }
                }
                else {
                    break;
                }
                if (tag == end) {
                    break;
                }
                tag = tag.nextAtom();
            }
            while (true);

            // Atoms up to and including the covering one start at the residual begin, and later
            // ones start at the residual end, so the whole residual replacement falls in the
            // covering atom. Example: atoms A, B, C with B covering and a residual span of 20..35
            // give A 20, B 20, C 35.
            tag = segmentEndOfLastEquality.nextAtom();
            if (bestCandidateForInsertion != null) {
                boolean oneMoreBlock = false;
                do {
                    if (oneMoreBlock == false) {
                        slideBeginIndexes(tag, textBeginDifferenceIndex, endOfZoneSegment);
                    }
                    else {
                        slideBeginIndexes(tag, textEndDifferenceIndex, endOfZoneSegment);
                    }
                    if (tag == bestCandidateForInsertion) {
                        oneMoreBlock = true;
                    }

                    if (tag == end) {
                        return;
                    }
                    tag = tag.nextAtom();

                }
                while (true);
            }
            else {
                // **
                // ** If there are some empty generated tags at the end of the diffmix
                // ** move all the portion that who match into the first tag
                // ** And trim the set of tag
                Segment[] segmentInterval = {
                    segmentEndOfLastEquality, end
                };
                // No single atom covers the difference, so empty generated atoms are trimmed at
                // both ends. Only the narrowed end is used below; the pick still starts after
                // segmentEndOfLastEquality.
                this.trimEmptyGeneratedSegment(segmentInterval, generatedTextEndDifferenceIndex,
                        textEndDifferenceIndex, endOfZoneSegment);
                Segment firstSegment = segmentInterval[0];
                end = segmentInterval[1];
                // A single atom is left, and the trim has already set the begin indexes.
                if (firstSegment == end) {
                    return;
                }
            }
        }
        // Reduces pairwise over the atoms up to end to one atom that receives the inserted
        // residual text.
        Segment tag = segmentEndOfLastEquality;
        Segment bestCandidateForInsertion = segmentEndOfLastEquality.nextAtom();
        // While the last tag is not reached
        do {
            tag = tag.nextAtom();
            // We determine wich tag to treate
            bestCandidateForInsertion = Matcher.getBestCandidateForInsertion(
                    bestCandidateForInsertion, tag);
        }
        while (tag != end);
        // Same split as above: atoms through the chosen one start at the residual begin, the rest
        // at the residual end.
        tag = segmentEndOfLastEquality.nextAtom();
        boolean oneMoreBlock = false;
        do {
            if (oneMoreBlock == false) {
                slideBeginIndexes(tag, textBeginDifferenceIndex, endOfZoneSegment);
            }
            else {
                slideBeginIndexes(tag, textEndDifferenceIndex, endOfZoneSegment);
            }

            if (tag == bestCandidateForInsertion) {
                oneMoreBlock = true;
            }
            if (tag == end) {
                break;
            }
            tag = tag.nextAtom();
        }
        while (true);
    }

    /**
     * That method walk the begin and the end of the block on which the diff is applied, and do the following : <br>
     * If there are some empty generated tags, move all the text [so the spaces and words] in the next token. <br>
     * This treatment is done from the beginning and from the end of the dirty zone.
     * 
     * @param segmentInterval
     * @param generatedTextEndDifferenceIndex
     * @param textEndDifferenceIndex
     * @param endOfZoneSegment
     */
    private void trimEmptyGeneratedSegment(Segment[] segmentInterval,
            int generatedTextEndDifferenceIndex,
            int textEndDifferenceIndex,
            Segment endOfZoneSegment) {
        // segmentInterval is in/out: [0] is the first atom and [1] the last, and both are narrowed
        // in place for the caller.
        Segment startSegment = segmentInterval[0];
        Segment endSegment = segmentInterval[1];

        if (startSegment == endSegment)
            return;
        // If there is at least two segment
        /**
         * First walk to the right (or next).
         **/
        Segment segment = startSegment;
        // Leading atoms with an empty generated text hand startSegment's begin index forward. The
        // first non-empty atom becomes the new interval start.
        while (segment != null && segment.generatedLength() == 0) {
            segment = segment.nextAtom();
            if (segment == null)
                return; // Return when there is no next atom
            // The previous segment is an empty tag !
            // Remember that !aaa is different from !aa ===> cannot have 2
            // same segmens (with same identicator)
            // So what we have too move in the segment, we move in the next
            // segment.
            // As the next atom can be empty too, we throw away this possibility by evaluating
            // the new interval before following method call
            segment.setBeginIndex(startSegment.beginIndex());
            segmentInterval[0] = segment;
            // If we are at the end of the tag list return
            if (segment == endSegment)
                return;
        }
        // ********************************************************************
        // ********************************************************************
        // Now we start walking to the left.
        segment = endSegment; // Restart to the end
        int previousBegin;
        // The last atom starts exactly where the difference ends in the generated text, so it
        // follows the difference. It takes the residual end and leaves the interval.
        if (segment != null && segment.generatedBeginIndex() == generatedTextEndDifferenceIndex) {
            // First case:
            segment.setBeginIndex(textEndDifferenceIndex);
            previousBegin = textEndDifferenceIndex;
            segment = segment.previousAtom();
            segmentInterval[1] = segment;
        }
        else if (endSegment != null) {
            // Second case:
            if (endSegment == endOfZoneSegment) {
                Segment nextSegmentOfDirtyZone = endOfZoneSegment.nextAtom();
                if (nextSegmentOfDirtyZone == null) {
                    previousBegin = segment.getChangeSet().getText().length();
                }
                else {
                    previousBegin = nextSegmentOfDirtyZone.beginIndex();
                }
            }
            else {
                previousBegin = textEndDifferenceIndex;
            }
        }
        else {
            return; // The last segment is not significant
        }
        // Trailing atoms with an empty generated text take previousBegin, walking backwards. This
        // shrinks the interval end.
        while ((segment != null) && segment.generatedLength() == 0) {
            segment.setBeginIndex(previousBegin);
            segment = segment.previousAtom();
            segmentInterval[1] = segment;

        }
    }
}
