package com.ibm.pdp.engine.turbo.core;

/**
 * Translate textual information between partitions
 * 
 */
public class TextPartitionTranslator {

    /** Copyright notice */
    public static final String copyright =
        "Licensed Materials - Property of Exemplar\n" + //$NON-NLS-1$
        "5724-T07\n" + //$NON-NLS-1$
        "(C) Copyright Exemplar Ltd. 2010.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Exemplar Ltd."; //$NON-NLS-1$
    
    /**
     * Translates a text position from a partition to another
     * @param index the input text offset
     * @param from the partition the input offset comes from
     * @param to the partition the output offset goes to
     * @return the output offset
     */
    public static int translateIndex(int index, ITextPartition from, ITextPartition to) {
        // Four cases by partition kind; every path checks that both sides belong to the same main
        // partition, compared by identity, and throws RuntimeException otherwise.
        if (from instanceof ISubTextPartition) {
            if (to instanceof ISubTextPartition) 
                return translateIndexSubSub(index, (ISubTextPartition) from, (ISubTextPartition) to);
            else
                return translateIndexSubMain(index, (ISubTextPartition) from, to);
        }
        else {
            if (to instanceof ISubTextPartition) 
                return translateIndexMainSub(index, from, (ISubTextPartition) to);
            else {
                checkSamePartition(from, to);
                return index;
            }
        }
    }

    /**
     * Translates a text position from a sub-partition to another
     * @param index the input offset
     * @param from the input sub-partition
     * @param to the output sub-partition
     * @return the output offset
     */
    protected static int translateIndexSubSub(int index, ISubTextPartition from, ISubTextPartition to) {
        checkSamePartition(from.getMainPartition(), to.getMainPartition());
        // Both begin offsets are relative to the same main partition: with from beginning at 100
        // and to at 40, index 5 becomes 65.
        return index + from.getBeginIndex() - to.getBeginIndex();
    }

    /**
     * Translates a text position from a sub-partition to its main partition
     * @param index the input offset
     * @param from the input sub-partition
     * @param to the output main partition
     * @return the output offset
     */
    protected static int translateIndexSubMain(int index, ISubTextPartition from, ITextPartition to) {
        checkSamePartition(from.getMainPartition(), to);
        // Index 5 in a sub-partition beginning at 100 is index 105 in the main partition.
        return index + from.getBeginIndex();
    }

    /**
     * Translates a text position from a main partition to its sub-partition
     * @param index the input offset
     * @param from the input main partition
     * @param to the output sub-partition
     * @return the output offset
     */
    protected static int translateIndexMainSub(int index, ITextPartition from, ISubTextPartition to) {
        checkSamePartition(from, to.getMainPartition());
        // The result is not range-checked: an index before the sub-partition's beginning gives a
        // negative value, so 30 with a begin of 40 gives -10.
        return index - to.getBeginIndex();
    }
    
    /**
     * Translates a word offset from a partition to another
     * @param wordRank the input word offset
     * @param from the partition the input offset comes from
     * @param to the partition the output offset goes to
     * @return the output offset
     */
    public static int translateWordRank(int wordRank, ITextPartition from, ITextPartition to) {
        if (from instanceof ISubTextPartition) {
            if (to instanceof ISubTextPartition) 
                return translateWordRankSubSub(wordRank, (ISubTextPartition) from, (ISubTextPartition) to);
            else
                return translateWordRankSubMain(wordRank, (ISubTextPartition) from, to);
        }
        else {
            if (to instanceof ISubTextPartition) 
                return translateWordRankMainSub(wordRank, from, (ISubTextPartition) to);
            else {
                checkSamePartition(from, to);
                return wordRank;
            }
        }
    }

    /**
     * Translates a word offset from a sub-partition to another
     * @param wordRank the input offset
     * @param from the input sub-partition
     * @param to the output sub-partition
     * @return the output offset
     */
    protected static int translateWordRankSubSub(int wordRank, ISubTextPartition from, ISubTextPartition to) {
        checkSamePartition(from.getMainPartition(), to.getMainPartition());
        // Same arithmetic as translateIndexSubSub, applied to word ranks instead of character
        // offsets.
        return wordRank + from.getBeginWordRank() - to.getBeginWordRank();
    }

    /**
     * Translates a word offset from a sub-partition to its main partition
     * @param wordRank the input offset
     * @param from the input sub-partition
     * @param to the output main partition
     * @return the output offset
     */
    protected static int translateWordRankSubMain(int wordRank, ISubTextPartition from, ITextPartition to) {
        checkSamePartition(from.getMainPartition(), to);
        return wordRank + from.getBeginWordRank();
    }

    /**
     * Translates a word offset from a main partition to its sub-partition
     * @param wordRank the input offset
     * @param from the input main partition
     * @param to the output sub-partition
     * @return the output offset
     */
    protected static int translateWordRankMainSub(int wordRank, ITextPartition from, ISubTextPartition to) {
        checkSamePartition(from, to.getMainPartition());
        return wordRank - to.getBeginWordRank();
    }
    
    /**
     * Checks both partitions are the same
     * @param left a partition
     * @param right another partition
     * @throws RuntimeException if the partitions are not the same
     */
    protected static void checkSamePartition(ITextPartition left, ITextPartition right) {
        // Identity, not equals: two equal but distinct partition objects are treated as
        // incompatible.
        if (left != right)
            throw new RuntimeException("Incompatible partitions"); //$NON-NLS-1$
    }
}
