package com.ibm.pdp.util.diff;

import com.ibm.pdp.util.containers.Appender;

import java.util.Iterator;

/**
 * This implementation of {@link IArrayDifferencer} for arrays of elements make
 * differences searching for the <b>Shortest Longest Common Subsequences
 * (SLCS)</b>.<br>
 * In other terms, the differences are searched through matchings of elements
 * that are not contiguous in the arrays.
 * 
 * @param <T>
 *            the class of the elements to compare
 * 
 * @see AbstractArrayDifferencer
 */
public class ArrayDifferencerShortLcs<T> extends AbstractArrayDifferencer<T>
{
    /**
     * Default constructor.
     */
    public ArrayDifferencerShortLcs()
    {}

    /**
     * Constructs a new array differencer for the given array of reference
     * elements and the given array of modified elements.
     * 
     * @param reference
     *            the array of the reference elements
     * @param modified
     *            the array of the modified elements
     */
    public ArrayDifferencerShortLcs(T[] reference, T[] modified)
    {
        super(reference, modified);
    }

    /**
     * Constructs a new array differencer for the given array of reference
     * elements and two given arrays of modified elements.
     * 
     * @param reference
     *            the array of the reference elements
     * @param modified1
     *            the first array of modified elements
     * @param modified2
     *            the second array of modified elements
     */
    public ArrayDifferencerShortLcs(T[] reference, T[] modified1, T[] modified2)
    {
        super(reference, modified1, modified2);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Difference[] computeDifferencesSpecific(T[] reference,
                                                      int refBeginIdx,
                                                      int refEndIdx,
                                                      T[] modified,
                                                      int modBeginIdx,
                                                      int modEndIdx)
    {
        Matching path;
        // The longer range is always searched as the reference side; when
        // the modified range is longer, both sides are swapped and the
        // differences are built back with the swap undone.
        if (refEndIdx - refBeginIdx >= modEndIdx - modBeginIdx)
        {
            // The occurrence bank is built over the modified argument, and links over the shorter
            // length, so passing the longer range as reference keeps the bank on the shorter one.
            path = findMatchingPath(refBeginIdx,
                                    refEndIdx,
                                    reference,
                                    modBeginIdx,
                                    modEndIdx,
                                    modified);
            return buildDifferences(refBeginIdx,
                                    refEndIdx,
                                    modBeginIdx,
                                    modEndIdx,
                                    path);
        }
        else
        {
            path = findMatchingPath(modBeginIdx,
                                    modEndIdx,
                                    modified,
                                    refBeginIdx,
                                    refEndIdx,
                                    reference);
            return buildDifferencesSwapRefMod(modBeginIdx,
                                              modEndIdx,
                                              refBeginIdx,
                                              refEndIdx,
                                              path);
        }
    }

    /**
     * Find a maximum path of matchings between the specified arrays.
     * 
     * @param refBeginIdx
     *            the beginning index in the array of reference elements
     * @param refEndIdx
     *            the end index (exclusive) in the array of reference elements
     * @param ref
     *            the array of reference elements
     * @param modBeginIdx
     *            the beginning index in the array of modified elements
     * @param modEndIdx
     *            the end index (exclusive) in the array of modified elements
     * @param mod
     *            the array of modified elements
     * 
     * @return the path of maximum matchings
     */
    protected Matching findMatchingPath(int refBeginIdx,
                                        int refEndIdx,
                                        T[] ref,
                                        int modBeginIdx,
                                        int modEndIdx,
                                        T[] mod)
    {
        // Uses the variant that reuses unreferenced matchings
        return findMatchingPathWithMemoryReuse(refBeginIdx,
                                               refEndIdx,
                                               ref,
                                               modBeginIdx,
                                               modEndIdx,
                                               mod);
    }

    /** Marks the end of every chain of matchings */
    private static final Matching STOPPER = new Matching(-1, -1, null);

    public static final String copyright = "Licensed Materials - Property of Example Corp.\n0000-X00\n(C) Copyright Example Corp.   All rights reserved.";

    /**
     * Find a maximum path of matchings between two arrays of elements.<br>
     * A new matching is allocated for every insertion in the path.
     * 
     * @param refBeginIdx
     *            the beginning index in the array of reference elements
     * @param refEndIdx
     *            the end index (exclusive) in the array of reference elements
     * @param ref
     *            the array of reference elements
     * @param modBeginIdx
     *            the beginning index in the array of modified elements
     * @param modEndIdx
     *            the end index (exclusive) in the array of modified elements
     * @param mod
     *            the array of modified elements
     * 
     * @return the path of maximum matchings
     */
    protected Matching findMatchingPathWithoutMemoryReuse(int refBeginIdx,
                                                          int refEndIdx,
                                                          T[] ref,
                                                          int modBeginIdx,
                                                          int modEndIdx,
                                                          T[] mod)
    {
        // Fill the occurrence bank
        // (this is the memorization of every occurrence of each element
        // so that the search of a match in every comparison is almost instant)
        OccurrencesBank<T> occurrences = new OccurrencesBank<T>(this);
        // Indexes are added in ascending order, so each element's occurrence list is sorted, which
        // the search below relies on.
        for (int modIdx = modBeginIdx; modIdx < modEndIdx; modIdx++)
        {
            occurrences.addOccurrenceIndex(mod[modIdx], modIdx);
        }
        // Matching path and its length
        int linksLength = 1;
        // The array is sized for the longest possible path right from the
        // start
        Matching[] links = new Matching[1
                                        + Math.min(refEndIdx - refBeginIdx,
                                                   modEndIdx - modBeginIdx)];
        // Marks the begin of the maximum matching path
        links[0] = STOPPER;

        // Find every match between the two arrays and
        // order the matchings according to the modified array indexes
        for (int refIdx = refBeginIdx; refIdx < refEndIdx; refIdx++)
        {
            // null when the element does not occur in the modified range.
            int[] indexes = occurrences.getOccurrenceIndexes(ref[refIdx]);
            if (indexes != null)
            {
                // Indexes were recorded in ascending order, so the last one is the largest and is
                // handled first, for the same reason as the loop below.
                int i = indexes.length - 1;
                int modIdx = indexes[i];
                Matching previous = links[linksLength - 1];
                int lastValue = previous.modIdx;
                int position;
                // lastValue is the modified index ending the longest path so far; since the
                // STOPPER holds -1, the first match always appends.
                if (modIdx < lastValue)
                {
                    // Find the position for this element and insert the match
                    position = addWithoutMemoryReuse(refIdx,
                                                     modIdx,
                                                     links,
                                                     1,
                                                     linksLength - 1);
                }
                else if (modIdx > lastValue)
                {
                    // Append the match as the new longest path end
                    position = linksLength;
                    linksLength++;
                    links[position] = new Matching(refIdx, modIdx, previous);
                }
                else
                {
                    // The match with this modified index is already the
                    // last one of the path
                    position = linksLength - 1;
                }
                // Remaining occurrences are taken from largest to smallest modified index and
                // position never increases, so writes land at or after position while previous is
                // read at position - 1. A matching therefore never chains onto another matching of
                // the same reference element, which would count that element twice in one path.
                while (i > 0)
                {
                    // Similar but considering the matchings added for this
                    // element as previous elements are now considered
                    // ATTENTION: the last added matchings for this element
                    // can have a modified index greater than the current one
                    i--;
                    modIdx = indexes[i];
                    previous = links[position - 1];
                    lastValue = previous.modIdx;
                    if (modIdx < lastValue)
                    {
                        position = addWithoutMemoryReuse(refIdx,
                                                         modIdx,
                                                         links,
                                                         1,
                                                         position - 1);
                    }
                    else if (modIdx > lastValue)
                    {
                        links[position] = new Matching(refIdx, modIdx, previous);
                    }
                    else
                    {
                        // The matchings exists (!!!and its modIdx does not
                        // have to be necessarily the smallest but just
                        // smaller or equal)
                        position--;
                    }
                }
            }
        }

        // The longest path is returned through its last matching; following next walks it back to
        // the STOPPER, which is returned alone when no element matched.
        return links[linksLength - 1];
    }

    private static int addWithoutMemoryReuse(int refIdx,
                                             int modIdx,
                                             Matching[] links,
                                             int begin,
                                             int end)
    {
        // Finds the first slot in [begin, end] whose modIdx is not smaller than modIdx. Callers
        // pass an end whose modIdx is known to be larger, so that slot always exists. Example:
        // modIdx values -1, 2, 5, 9 with begin 1 and end 3; inserting 4 ends at slot 2, replacing
        // the matching with 5 by one with 4 chained to the one with 2.
        while (begin < end)
        {
            int middle = (begin + end) >> 1;
            int value = links[middle].modIdx;
            if (modIdx > value)
            {
                begin = middle + 1;
            }
            else if (modIdx < value)
            {
                end = middle;
            }
            else
            {
                // An equal modIdx means a matching already ends a path of this length at this
                // index, so nothing is inserted.
                return middle;
            }
        }
        // New match insertion without array growing
        links[end] = new Matching(refIdx, modIdx, links[end - 1]);
        return end;
    }

    /**
     * Find a maximum path of matchings between two arrays of elements.<br>
     * This algorithm memorizes every time that a matching is referenced by
     * another one, so that matchings that are no longer referenced are reused
     * instead of allocating new ones.
     * 
     * @param refBeginIdx
     *            the beginning index in the array of reference elements
     * @param refEndIdx
     *            the end index (exclusive) in the array of reference elements
     * @param ref
     *            the array of reference elements
     * @param modBeginIdx
     *            the beginning index in the array of modified elements
     * @param modEndIdx
     *            the end index (exclusive) in the array of modified elements
     * @param mod
     *            the array of modified elements
     * 
     * @return the SLCS (shortest longest common sub-sequence)
     */
    protected Matching findMatchingPathWithMemoryReuse(int refBeginIdx,
                                                       int refEndIdx,
                                                       T[] ref,
                                                       int modBeginIdx,
                                                       int modEndIdx,
                                                       T[] mod)
    {
        // Fill the occurrence bank
        // (this is the memorization of every occurrence of each element
        // so that the search of a match in every comparison is almost instant)
        OccurrencesBank<T> occurrences = new OccurrencesBank<T>(this);
        // Indexes are added in ascending order, so each element's occurrence list is sorted, which
        // the search below relies on.
        for (int modIdx = modBeginIdx; modIdx < modEndIdx; modIdx++)
        {
            occurrences.addOccurrenceIndex(mod[modIdx], modIdx);
        }

        // Initialize the arrays: the maximum possible number of matches is
        // the length of the smallest array
        int maxLcsLength = Math.min(refEndIdx - refBeginIdx,
                                    modEndIdx - modBeginIdx);
        // referenced[k] becomes true once a matching has been chained onto links[k] through next.
        // That object may belong to a path still in use, so it is replaced by a new instance
        // rather than overwritten, and the new instance starts unreferenced.
        boolean[] referenced = new boolean[1 + maxLcsLength];
        // links[k] holds the matching that ends a common subsequence of length k at the smallest
        // modified index found so far, so modIdx strictly increases with k and binary search
        // works. Slot 0 holds the STOPPER, whose modIdx of -1 is below every real index, so no
        // insertion lands at 0 and each one has a predecessor.
        Matching[] links = new Matching[1 + maxLcsLength];
        links[0] = STOPPER;
        int linksLength = 1;

        // Find every match between the two arrays and
        // order the matchings according to the modified array indexes
        for (int refIdx = refBeginIdx; refIdx < refEndIdx; refIdx++)
        {
            int[] indexes = occurrences.getOccurrenceIndexes(ref[refIdx]);
            if (indexes != null)
            {
                int i = indexes.length - 1;
                int modIdx = indexes[i];
                Matching previous = links[linksLength - 1];
                int lastValue = previous.modIdx;
                int position;
                if (modIdx < lastValue)
                {
                    // Find the position for this element and insert the match
                    position = addWithMemoryReuse(refIdx,
                                                  modIdx,
                                                  links,
                                                  1,
                                                  linksLength - 1,
                                                  referenced);
                }
                else if (modIdx > lastValue)
                {
                    // Append the match as the new longest path end
                    links[linksLength] = new Matching(refIdx, modIdx, previous);
                    // The new path end points at the previous one, which must now be preserved.
                    // The new slot's flag is already false, since no earlier step can mark a slot
                    // at or beyond linksLength.
                    referenced[linksLength - 1] = true;
                    position = linksLength;
                    linksLength++;
                }
                else
                {
                    // The match with this modified index is already the
                    // last one of the path
                    position = linksLength - 1;
                }
                while (i > 0)
                {
                    // Similar but considering the matchings added for this
                    // element as previous elements are now considered
                    // ATTENTION: the last added matchings for this element
                    // can have a modified index greater than the current one
                    i--;
                    modIdx = indexes[i];
                    previous = links[position - 1];
                    lastValue = previous.modIdx;
                    if (modIdx < lastValue)
                    {
                        position = addWithMemoryReuse(refIdx,
                                                      modIdx,
                                                      links,
                                                      1,
                                                      position - 1,
                                                      referenced);
                    }
                    else if (modIdx > lastValue)
                    {
                        // When nothing points at links[position], the object is updated in place;
                        // this is often the matching made for the same reference element in the
                        // previous iteration. Otherwise another path may run through it, so a new
                        // one is made and its flag cleared.
                        if (referenced[position])
                        {
                            links[position] = new Matching(refIdx,
                                                           modIdx,
                                                           previous);
                            referenced[position] = false;
                        }
                        else
                        {
                            Matching replaced = links[position];
                            replaced.refIdx = refIdx;
                            replaced.modIdx = modIdx;
                            replaced.next = previous;
                        }
                        // The matching now in position points at links[position - 1], so that
                        // object must not be updated in place from now on.
                        referenced[position - 1] = true;
                    }
                    else
                    {
                        // The matchings exists (!!!and its modIdx does not
                        // have to be necessarily the smallest but just
                        // smaller or equal)
                        position--;
                    }
                }
            }
        }

        // Same result as in findMatchingPathWithoutMemoryReuse.
        return links[linksLength - 1];
    }

    private static int addWithMemoryReuse(int refIdx,
                                          int modIdx,
                                          Matching[] links,
                                          int begin,
                                          int end,
                                          boolean[] referenced)
    {
        // Same search as in addWithoutMemoryReuse.
        while (begin < end)
        {
            int middle = (begin + end) >> 1;
            int value = links[middle].modIdx;
            if (modIdx > value)
            {
                begin = middle + 1;
            }
            else if (modIdx < value)
            {
                end = middle;
            }
            else
            {
                return middle;
            }
        }
        // New match insertion:
        // (position new match in existing instance only if possible and
        // if there is not a reference dealing with that position)
        if (referenced[end])
        {
            links[end] = new Matching(refIdx, modIdx, links[end - 1]);
            referenced[end] = false;
        }
        else
        {
            Matching replaced = links[end];
            replaced.refIdx = refIdx;
            replaced.modIdx = modIdx;
            replaced.next = links[end - 1];
        }
        // Same bookkeeping as in the loop of findMatchingPathWithMemoryReuse: the predecessor is
        // now referenced.
        referenced[end - 1] = true;
        return end;
    }

    /**
     * Construct the differences resulting from the specified SLCS chain of
     * matchings.
     * 
     * @param refBeginIdx
     *            the beginning index in the array of reference elements
     * @param refEndIdx
     *            the end index (exclusive) in the array of reference elements
     * @param modBeginIdx
     *            the beginning index in the array of modified elements
     * @param modEndIdx
     *            the end index (exclusive) in the array of modified elements
     * @param link
     *            the begin of the SLCS chain of matchings
     * 
     * @return an array of differences or NoDifference if there is no
     *         difference
     */
    protected Difference[] buildDifferences(int refBeginIdx,
                                            int refEndIdx,
                                            int modBeginIdx,
                                            int modEndIdx,
                                            Matching link)
    {
        // Find the differences between the matched elements resulting in a
        // sequence that comes from the end to the beginning, so it must be
        // reversed
        Appender<Difference> differences = new Appender<Difference>();
        // These hold the last indexes not yet covered by a later match; starting at end - 1 makes
        // a gap after the final match yield a trailing difference.
        int previousRefIdx = refEndIdx - 1;
        int previousModIdx = modEndIdx - 1;
        while (link != STOPPER)
        {
            // Difference between the current match and the previous match,
            // only when unmatched reference and/or modified elements lie
            // between them
            int refIdx = link.refIdx;
            int modIdx = link.modIdx;
            if ((refIdx < previousRefIdx) || (modIdx < previousModIdx))
            {
                // Each difference spans the half-open gap between two consecutive matches.
                // Example: a match at ref 2, mod 5 before one at ref 6, mod 7 leaves
                // previousRefIdx 5 and previousModIdx 6, giving Difference(3, 6, 6, 7), which
                // covers reference elements 3 to 5 and modified element 6. One side may be empty.
                Difference newDifference = new Difference(refIdx + 1,
                                                          previousRefIdx + 1,
                                                          modIdx + 1,
                                                          previousModIdx + 1);
                differences.append(newDifference);
            }
            previousRefIdx = refIdx - 1;
            previousModIdx = modIdx - 1;
            link = link.next;
        }
        // Difference of the initial part
        if ((previousRefIdx >= refBeginIdx) || (previousModIdx >= modBeginIdx))
        {
            Difference newDifference = new Difference(refBeginIdx,
                                                      previousRefIdx + 1,
                                                      modBeginIdx,
                                                      previousModIdx + 1);
            differences.append(newDifference);
        }

        // Build the results array with the differences reversed
        int differenceCount = differences.size();
        if (differenceCount == 0)
        {
            // Returned when every element matched, including when both ranges are empty.
            return NoDifference;
        }
        Difference[] differencesArray = new Difference[differenceCount];
        Iterator<Difference> diffIter = differences.iterator();
        for (int i = differenceCount - 1; i >= 0; i--)
        {
            differencesArray[i] = diffIter.next();
        }
        return differencesArray;
    }

    /**
     * Construct the differences resulting from the specified SLCS chain of
     * matchings where positions in arrays of reference and modified elements
     * have been swapped.
     * 
     * @param refBeginIdx
     *            the beginning index in the array of reference elements
     * @param refEndIdx
     *            the end index (exclusive) in the array of reference elements
     * @param modBeginIdx
     *            the beginning index in the array of modified elements
     * @param modEndIdx
     *            the end index (exclusive) in the array of modified elements
     * @param link
     *            the begin of the SLCS chain of matchings
     * 
     * @return an array of differences or NoDifference if there is no
     *         difference
     */
    protected Difference[] buildDifferencesSwapRefMod(int refBeginIdx,
                                                      int refEndIdx,
                                                      int modBeginIdx,
                                                      int modEndIdx,
                                                      Matching link)
    {
        // Find the differences between the matched elements resulting in a
        // sequence that comes from the end to the beginning, so it must be
        // reversed
        Appender<Difference> differences = new Appender<Difference>();
        int previousRefIdx = refEndIdx - 1;
        int previousModIdx = modEndIdx - 1;
        while (link != STOPPER)
        {
            // Difference between the current match and the previous match,
            // only when unmatched reference and/or modified elements lie
            // between them
            int refIdx = link.refIdx;
            int modIdx = link.modIdx;
            if ((refIdx < previousRefIdx) || (modIdx < previousModIdx))
            {
                // Here the ref parameters and each matching's refIdx belong to the caller's
                // modified array and the mod ones to its reference array, so each Difference takes
                // the mod values in its reference positions to undo the swap.
                Difference newDifference = new Difference(modIdx + 1,
                                                          previousModIdx + 1,
                                                          refIdx + 1,
                                                          previousRefIdx + 1);
                differences.append(newDifference);
            }
            previousRefIdx = refIdx - 1;
            previousModIdx = modIdx - 1;
            link = link.next;
        }
        // Difference of the initial part
        if ((previousRefIdx >= refBeginIdx) || (previousModIdx >= modBeginIdx))
        {
            Difference newDifference = new Difference(modBeginIdx,
                                                      previousModIdx + 1,
                                                      refBeginIdx,
                                                      previousRefIdx + 1);
            differences.append(newDifference);
        }

        // Build the results array with the differences reversed
        int differenceCount = differences.size();
        if (differenceCount == 0)
        {
            return NoDifference;
        }
        Difference[] differencesArray = new Difference[differenceCount];
        Iterator<Difference> diffIter = differences.iterator();
        for (int i = differenceCount - 1; i >= 0; i--)
        {
            differencesArray[i] = diffIter.next();
        }
        return differencesArray;
    }

    /**
     * Link of a chain of matchings that is ended by the stopper link.<br>
     * A chain is built from its last matching back to its first one.
     */
    private static class Matching
    {
        protected int refIdx;

        protected int modIdx;

        protected Matching next;

        /**
         * leftIdx and rightIdx are stored as the reference and modified indexes; next is the
         * matching before this one on the path.
         */
        protected Matching(int leftIdx, int rightIdx, Matching next)
        {
            this.refIdx = leftIdx;
            this.modIdx = rightIdx;
            this.next = next;
        }
    }

    /**
     * Hash table that for each existing element in the modified array keeps
     * memory of all the indexes where each element occurs.<br>
     * The original element is kept to be able to check whenever there is a
     * collision.
     * 
     * @param <T>
     *            the class of the elements to compare
     */
    private static final class OccurrencesBank<T>
    {
        protected ArrayDifferencerShortLcs<T> differencer;

        protected Occurrences<T>[] table;

        protected int nbOfElements;

        public OccurrencesBank(ArrayDifferencerShortLcs<T> differencer)
        {
            this.differencer = differencer;
            // The length is not a power of two, so indexFromHash takes a remainder rather than
            // masking bits.
            this.table = new Occurrences[12];
        }

        public int[] getOccurrenceIndexes(T element)
        {
            // Return the indexes recorded for the stored element equal to
            // the given one, if any
            int index = indexFromHash(differencer.elementHashCode(element),
                                      this.table.length);
            Occurrences<T> occurrences = this.table[index];
            while (occurrences != null)
            {
                // Equal buckets or hash codes are not enough; sameElements decides, so colliding
                // elements keep separate records.
                if (differencer.sameElements(occurrences.element, element))
                {
                    return occurrences.getIndexes();
                }
                occurrences = occurrences.next;
            }
            return null;
        }

        public int addOccurrenceIndex(T element, int occurrenceIndex)
        {
            // Check if the value is already stored, and in that case, store
            // the new index in the same record
            int hash = differencer.elementHashCode(element);
            int index = indexFromHash(hash, this.table.length);
            Occurrences<T> occurrences = this.table[index];
            while (occurrences != null)
            {
                if (differencer.sameElements(occurrences.element, element))
                {
                    occurrences.addIndex(occurrenceIndex);
                    return occurrences.nbOfIndexes;
                }
                occurrences = occurrences.next;
            }

            // Otherwise, first check if the size has to be increased and
            // recompute the index in that case
            // (the hash code remains the same)
            if (tooMuchElements(nbOfElements, table.length))
            {
                resizeTable(grow(table.length));
                index = indexFromHash(hash, this.table.length);
            }
            // Then create a new occurrence record by pointing to the first
            // record in that index (that may be null) and store it as the
            // first element for the specified value
            Occurrences<T> newOccurrences = new Occurrences<T>(hash,
                                                               element,
                                                               this.table[index],
                                                               occurrenceIndex);
            this.table[index] = newOccurrences;
            nbOfElements++;
            // The return value is the number of indexes now recorded for the element, 1 for a new
            // record.
            return 1;
        }

        // Some methods to compute the table index and to know if the table
        // has to be resized

        private static final int indexFromHash(int hash, int tableLength)
        {
            // Clearing the sign bit keeps the index non-negative for negative hash codes; for
            // example -1 becomes 2147483647, which falls in bucket 7 of 12.
            return (hash & 0x7FFFFFFF) % tableLength;
        }

        private static final boolean tooMuchElements(int elementCount,
                                                     int tableLength)
        {
            // Load limit of two thirds, checked before counting the element being added: with 12
            // buckets, 9 stored elements give 27 > 24, so the table grows while the tenth is
            // added.
            if ((elementCount * 3) > (tableLength << 1))
            {
                return true;
            }
            return false;
        }

        private static final int grow(int tableLength)
        {
            // 12 buckets become 26, then 54, then 110.
            return (1 + tableLength) << 1;
        }

        // Method to adapt the table to the new length

        protected void resizeTable(int newTableLength)
        {
            Occurrences[] newTable = new Occurrences[newTableLength];
            for (int idx = 0; idx < this.table.length; idx++)
            {
                Occurrences<T> link = this.table[idx];
                while (link != null)
                {
                    // Remember the next chain link as it is going to be lost
                    Occurrences<T> nextLink = link.next;
                    // Bucket of the new table for this record
                    int newIdx = indexFromHash(link.hash, newTableLength);
                    // Link it to the chain
                    link.next = newTable[newIdx];
                    newTable[newIdx] = link;
                    link = nextLink;
                }
            }
            this.table = newTable;
        }
    }

    /**
     * Element and the indexes where it occurs.<br>
     * These indexes are kept in the order they were added.
     * 
     * @param <T>
     *            the class for the elements that occur
     */
    private static final class Occurrences<T>
    {
        protected int hash;

        protected T element;

        protected Occurrences<T> next;

        protected int nbOfIndexes;

        protected int[] indexes;

        protected Occurrences(int hash,
                              T element,
                              Occurrences<T> next,
                              int firstOccurrenceIndex)
        {
            this.hash = hash;
            this.element = element;
            this.next = next;
            this.indexes = new int[2];
            this.indexes[0] = firstOccurrenceIndex;
            this.nbOfIndexes = 1;
        }

        protected int[] getIndexes()
        {
            // Trims the array to the exact count because callers take indexes.length - 1 as the
            // last occurrence; the trimmed array is kept, so later calls return it directly.
            if (this.indexes.length > this.nbOfIndexes)
            {
                int[] newIndexes = new int[this.nbOfIndexes];
                System.arraycopy(this.indexes,
                                 0,
                                 newIndexes,
                                 0,
                                 this.nbOfIndexes);
                this.indexes = newIndexes;
            }
            return this.indexes;
        }

        protected void addIndex(int index)
        {
            if (this.nbOfIndexes == this.indexes.length)
            {
                // Grow by an eighth plus 8, keeping the length even
                int newLength = (this.nbOfIndexes + (this.nbOfIndexes >> 3) + 8) & ~1;
                int[] newIndexes = new int[newLength];
                System.arraycopy(this.indexes,
                                 0,
                                 newIndexes,
                                 0,
                                 this.nbOfIndexes);
                this.indexes = newIndexes;
            }
            this.indexes[this.nbOfIndexes++] = index;
        }
    }
}
