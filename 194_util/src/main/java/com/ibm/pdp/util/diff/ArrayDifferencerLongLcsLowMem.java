package com.ibm.pdp.util.diff;

import com.ibm.pdp.util.containers.Appender;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Implements NxM array differences based on the longest common sub-sequence approach. This implementation uses LowMem
 * memory optimizations.
 * 
 * <br>
 * Time complexity in the worst case: O(E.N).
 * <br>
 * Time complexity in normal usage cases: O(N).
 * <br>
 * Memory complexity: O(N).
 * <p>
 * Type parameters:<ul><li>
 *   T: the type of the compared elements of the arrays
 * </li></ul>
 */
public class ArrayDifferencerLongLcsLowMem<T> extends AbstractArrayDifferencer<T> {

	/** The copyright statement. */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /** Constructor for ArrayDifferencerLongLcsLowMem. */
    public ArrayDifferencerLongLcsLowMem() {
    }

    /**
     * Constructor for ArrayDifferencerLongLcsLowMem.
     *
     * @param reference the reference array.
     * @param modified the modified array.
     */
    public ArrayDifferencerLongLcsLowMem(T[] reference, T[] modified) {
        super(reference, modified);
    }

    /**
     * Constructor for ArrayDifferencerLongLcsLowMem.
     *
     * @param reference the original reference array.
     * @param modified1 the first modified array.
     * @param modified2 the second modified array.
     */
    public ArrayDifferencerLongLcsLowMem(T[] reference, T[] modified1, T[] modified2) {
        super(reference, modified1, modified2);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.ibm.pdp.util.diff.AbstractArrayDifferencer#computeDifferencesSpecific(Object[], int, int, Object[], int, int)
     */
    @Override
    protected Difference[] computeDifferencesSpecific(T[] reference, int refBeginIdx, int refEndIdx,
                                                      T[] modified, int modBeginIdx, int modEndIdx) {
        // Deleting every reference element and inserting every modified one always suffices, so
        // this limit never makes the search give up. Two empty sub-arrays give 0: the loop does
        // not run, the path is null, and the result is empty.
        int maxEditDistance = refEndIdx - refBeginIdx + modEndIdx - modBeginIdx;
        Mismatch path = findDifferencePathReuseMismatch(refBeginIdx, refEndIdx, reference, modBeginIdx, modEndIdx, modified, maxEditDistance);
        // Path indices are relative to the sub-arrays, so the begin indices are added back.
        return buildDifferencesMismatch(refBeginIdx, modBeginIdx, path);
    }

    /**
     * Finds the shortest differences path.
     *
     * @param refBeginIdx the index of the first element in the compared sub-array of the reference.
     * @param refEndIdx the index of the last element (excluded) in the compared sub-array of the reference.
     * @param ref the reference array.
     * @param modBeginIdx the index of the first element in the compared sub-array of the modification.
     * @param modEndIdx the last element (excluded) in the compared sub-array of the modification.
     * @param mod the modified array.
     * @param maxEditDistance the edition distance to stop program after differences values.
     * @return the differences path, or null if the edit distance exceeds maxEditDistance.
     */
    protected LinkedDifference findDifferencePath(int refBeginIdx, int refEndIdx, T[] ref,
                                                  int modBeginIdx, int modEndIdx, T[] mod,
                                                  int maxEditDistance) {
        return findDifferencePathReuse(refBeginIdx, refEndIdx, ref, modBeginIdx, modEndIdx, mod, maxEditDistance);
    }

    /**
     * Finds the shortest differences path.
     *
     * @param refBeginIdx the index of the first element in the compared sub-array of the reference.
     * @param refEndIdx the index of the last element (excluded) in the compared sub-array of the reference.
     * @param ref the reference array.
     * @param modBeginIdx the index of the first element in the compared sub-array of the modification.
     * @param modEndIdx the last element (excluded) in the compared sub-array of the modification.
     * @param mod the modified array.
     * @param maxEditDistance the edition distance to stop program after differences values.
     * @return the differences path, or null if the edit distance exceeds maxEditDistance.
     */
    protected LinkedDifference findDifferencePathNoReuse(int refBeginIdx, int refEndIdx, T[] ref,
                                                         int modBeginIdx, int modEndIdx, T[] mod,
                                                         int maxEditDistance) {
        int refLength = refEndIdx - refBeginIdx;
        int modLength = modEndIdx - modBeginIdx;

        // Prepare differences weight.
        int origin = Math.min(maxEditDistance, Math.max(modLength, refLength));
        // N.B.: modLength = refLength + insertedCount - deletedCount
        //       insertionCount + refLength = deletedCount + modLength
        // and the limit edition distance is:
        //       deletionCount + insertionCount = maxEditDistance <= modLength + refLength
        int diagLength = 1 + (origin << 1);
        // Slot k stands for diagonal refIdx - modIdx = k - origin. Reachable diagonals run from
        // -modLength to refLength, and never past ±maxEditDistance, so 1 + 2*origin slots suffice.
        // Example: refLength 5, modLength 3 and a large limit give origin 5, 11 slots, and k from
        // 2 to 10.
        int[] diagonal = new int[diagLength];
        LinkedDifference[] path = new LinkedDifference[diagLength];
        // Top and bottom diagonal.
        int lower = origin - 1;
        // The first round opens the two neighbours of the centre diagonal. diagonal[origin] is
        // still 0 there, the point (0,0), and no snake is followed from it, so edit distance 0 is
        // never tried.
        int upper = origin + 1;

        // For each edit distance.
        for (int editDistance = 1; editDistance <= maxEditDistance; editDistance++) {
            // Limit diagonal offsets.
            int min = origin - editDistance;
            // min and max are the outermost diagonals reachable with editDistance edits. There
            // only one neighbour exists, so the edge is entered from the inner side. Elsewhere the
            // neighbour reaching further along mod wins, and the deletion wins on a tie.
            int max = origin + editDistance;

            // For each open diagonal.
            for (int k = lower; k <= upper; k += 2) {
                // Find the end modIdx of the furthest reaching forward D-path in diagonal k
                // and the associated reference index.
                int modIdx, refIdx;
                // Reference and modification shifts.
                // To get past edges of the edit graph diagonal.
                if (k != min && (k == max || diagonal[k+1] < diagonal[k-1])) {
                    // Down.
                    // Shift on modification.
                    modIdx = diagonal[k-1];
                    // Down is a deletion: modIdx stays and refIdx advances by one.
                    refIdx = modIdx + k - origin;

                    // The previous node extends the run only when no matched elements followed it,
                    // which is when its end is exactly one reference element before this one. Even
                    // then a new node is made instead of extending previous, because path[k-1] may
                    // still head diagonal k-1 and be linked from other lists.
                    LinkedDifference previous = path[k-1];
                    // Starting point.
                    if (previous != null && previous.isDeletion() && previous.refBeginIdx == refIdx - 1) {
                        // Deletion continuing.
                        path[k] = new MultiDeletion(previous.next, refIdx, modIdx, 1 + previous.length());
                    }
                    else {
                        // Deletion start.
                        path[k] = new Deletion(previous, refIdx, modIdx);
                    }
                }
                else {
                    // Right.
                    // Shift on modification.
                    modIdx = diagonal[k+1] + 1;
                    // Right is an insertion: modIdx advances by one and refIdx stays.
                    refIdx = modIdx + k - origin;
                    
                    // The previous insertion extends the run only when no snake followed it. It is
                    // not modified in place, because path[k+1] may still be shared.
                    LinkedDifference next = path[k+1];
                    // Starting point.
                    if (next != null && next.isInsertion() && next.modBeginIdx == modIdx - 1) {
                        // Insertion continuing.
                        path[k] = new MultiInsertion(next.next, refIdx, modIdx, 1 + next.length());
                    }
                    else {
                        // Insertion start.
                        path[k] = new Insertion(next, refIdx, modIdx);
                    }
                }

                // In this case, both original and modified get incremented at the same time.
                // then a snake.
                snake: {
                    // Nodes record the point after the edit, before the snake. The snake is
                    // implied by the next node's indices.
                    if (modIdx == modLength) {
                        if (refIdx == refLength) {
                            // Path found.
                            return path[k];
                        }
                        // Next diagonal we have to continue.
                        lower = k + 2;
                    }
                    else if (refIdx != refLength) {
                        // Equal elements advance both indices at no cost. Only the furthest point
                        // is kept.
                        do {
                            if (!sameElements(mod[modBeginIdx+modIdx], ref[refBeginIdx+refIdx])) {
                                break snake;
                            }
                            // When mod runs out, no later move on this diagonal can insert.
                            // Diagonals from k down are closed, and after lower-- the next round
                            // starts at k+1.
                            if (++modIdx == modLength) {
                                // Next diagonal we have to continue.
                                lower = k + 2;
                                break snake;
                            }
                        }
                        while (++refIdx != refLength);
                        // Next diagonal we have to end.
                        upper = k - 2;
                    }
                    else {
                        // Next diagonal we have to end.
                        upper = k - 2;
                    }
                }

                // Only modIdx is stored. refIdx follows from k.
                diagonal[k] = modIdx;
            }
            // Increment lower and higher diagonals.
            lower--;
            // Each round reaches one diagonal further on each side, and its diagonals have the
            // other parity.
            upper++;
        }
        // Too much differences
        return null;
    }

    /**
     * This is the same search as findDifferencePathNoReuse, but nodes owned by one diagonal are
     * overwritten instead of reallocated.
     */
    protected LinkedDifference findDifferencePathReuse(int refBeginIdx, int refEndIdx, T[] ref,
                                                         int modBeginIdx, int modEndIdx, T[] mod,
                                                         int maxEditDistance) {
        int refLength = refEndIdx - refBeginIdx;
        int modLength = modEndIdx - modBeginIdx;

        // Prepare differences weight.
        int origin = Math.max(modLength, refLength);
        // N.B.: modLength = refLength + insertedCount - deletedCount
        //       insertionCount + refLength = deletedCount + modLength
        // and the limit edition distance is:
        //       deletionCount + insertionCount = maxEditDistance <= modLength + refLength
        int diagLength = 1 + (origin << 1);
        // Here origin is not capped by maxEditDistance, so these arrays are sized by the longer
        // sub-array even when the limit is small.
        int[] diagonal = new int[diagLength];
        LinkedDifference[] path = new LinkedDifference[diagLength];
        // Ownership codes: 0 means path[k] is linked from some other list and must not be
        // modified. 1, 2, 3 and 4 mean path[k] is a Deletion, Insertion, MultiDeletion or
        // MultiInsertion used only by diagonal k, so it may be overwritten in place.
        byte[] reusable = new byte[diagLength];

        // Top and bottom diagonal.
        int lower = origin - 1;
        int upper = origin + 1;

        // For each edit distance.
        for (int editDistance = 1; editDistance <= maxEditDistance; editDistance++) {
            // Limit diagonal offsets.
            int min = origin - editDistance;
            int max = origin + editDistance;

            // For each open diagonal.
            for (int k = lower; k <= upper; k += 2) {
                // Find the end modIdx of the furthest reaching forward D-path in diagonal k
                // and the associated reference index.
                int modIdx, refIdx;
                // Reference and modification shifts.
                // To get past edges of the edit graph diagonal.
                if (k != min && (k == max || diagonal[k+1] < diagonal[k-1])) {
                    // Down.
                    // Shift on modification.
                    modIdx = diagonal[k-1];
                    refIdx = modIdx + k - origin;

                    LinkedDifference previous = path[k-1];
                    // Starting point.
                    if (previous != null && previous.isDeletion() && previous.refBeginIdx == refIdx - 1) {
                        // Deletion continuing.
                        if (reusable[k] == 3) {
                            // The cast holds because code 3 is set only together with a
                            // MultiDeletion at path[k]. Overwriting it is sound because no other
                            // list links to it.
                            MultiDeletion md = (MultiDeletion)path[k];
                            md.refBeginIdx = refIdx;
                            md.modBeginIdx = modIdx;
                            md.length = 1 + previous.length();
                            md.next = previous.next;
                        }
                        else {
                            // A node of another kind held at k is dropped here, and the slot takes
                            // the new node.
                            path[k] = new MultiDeletion(previous.next, refIdx, modIdx, 1 + previous.length());
                            reusable[k] = 3;
                        }
                    }
                    else {
                        // Deletion start.
                        if (reusable[k] == 1) {
                            Deletion d = (Deletion)path[k];
                            d.refBeginIdx = refIdx;
                            d.modBeginIdx = modIdx;
                            d.next = previous;
                        }
                        else {
                            path[k] = new Deletion(previous, refIdx, modIdx);
                            reusable[k] = 1;
                        }
                        // The new start node links to path[k-1], so that node is now shared and
                        // loses its code. A continuing node links to previous.next instead and
                        // leaves previous free.
                        reusable[k-1] = 0;
                    }
                }
                else {
                    // Right.
                    // Shift on modification.
                    modIdx = diagonal[k+1] + 1;
                    refIdx = modIdx + k - origin;

                    LinkedDifference next = path[k+1];
                    // Starting point.
                    if (next != null && next.isInsertion() && next.modBeginIdx == modIdx - 1) {
                        // Insertion continuing.
                        if (reusable[k] == 4) {
                            MultiInsertion mi = (MultiInsertion)path[k];
                            mi.refBeginIdx = refIdx;
                            mi.modBeginIdx = modIdx;
                            mi.length = 1 + next.length();
                            mi.next = next.next;
                        }
                        else {
                            path[k] = new MultiInsertion(next.next, refIdx, modIdx, 1 + next.length());
                            reusable[k] = 4;
                        }
                    }
                    else {
                        // Insertion start.
                        if (reusable[k] == 2) {
                            Insertion i = (Insertion)path[k];
                            i.refBeginIdx = refIdx;
                            i.modBeginIdx = modIdx;
                            i.next = next;
                        }
                        else {
                            path[k] = new Insertion(next, refIdx, modIdx);
                            reusable[k] = 2;
                        }
                        // The new start node links to path[k+1], so that node is now shared and
                        // must not be overwritten later.
                        reusable[k+1] = 0;
                    }
                }

                // In this case, both original and modified get incremented at the same time.
                // then a snake.
                snake: {
                    if (modIdx == modLength) {
                        if (refIdx == refLength) {
                            // Path found.
                            return path[k];
                        }
                        // Next diagonal we have to continue.
                        lower = k + 2;
                    }
                    else if (refIdx != refLength) {
                        do {
                            if (!sameElements(mod[modBeginIdx+modIdx], ref[refBeginIdx+refIdx])) {
                                break snake;
                            }
                            if (++modIdx == modLength) {
                                // Next diagonal we have to continue.
                                lower = k + 2;
                                break snake;
                            }
                        }
                        while (++refIdx != refLength);
                        // Next diagonal we have to end.
                        upper = k - 2;
                    }
                    else {
                        // Next diagonal we have to end.
                        upper = k - 2;
                    }
                }

                diagonal[k] = modIdx;
            }
            // Increment lower and higher diagonals.
            lower--;
            upper++;
        }
        // Too much differences
        return null;
    }

    /**
     * This is like findDifferencePathReuse, but a displaced owned node goes to a per-kind free
     * list instead of being dropped.
     */
    protected LinkedDifference findDifferencePathKeepAll(int refBeginIdx, int refEndIdx, T[] ref,
            int modBeginIdx, int modEndIdx, T[] mod,
            int maxEditDistance) {
        int refLength = refEndIdx - refBeginIdx;
        int modLength = modEndIdx - modBeginIdx;

        // Prepare differences weight.
        int origin = Math.max(modLength, refLength);
        // N.B.: modLength = refLength + insertedCount - deletedCount
        //       insertionCount + refLength = deletedCount + modLength
        // and the limit edition distance is:
        //       deletionCount + insertionCount = maxEditDistance <= modLength + refLength
        int diagLength = 1 + (origin << 1);
        int[] diagonal = new int[diagLength];
        LinkedDifference[] path = new LinkedDifference[diagLength];
        byte[] reusable = new byte[diagLength];
        // One free list per ownership code, chained through next. Index 0 is never used, because
        // shared nodes are never pushed.
        LinkedDifference[] reuse = new LinkedDifference[5];

        // Top and bottom diagonal.
        int lower = origin - 1;
        int upper = origin + 1;

        // For each edit distance.
        for (int editDistance = 1; editDistance <= maxEditDistance; editDistance++) {
            // Limit diagonal offsets.
            int min = origin - editDistance;
            int max = origin + editDistance;

            // For each open diagonal.
            for (int k = lower; k <= upper; k += 2) {
                // Find the end modIdx of the furthest reaching forward D-path in diagonal k
                // and the associated reference index.
                int modIdx, refIdx;
                // The code of the node currently at k is read before any change. It decides
                // whether that node may be recycled.
                int type = reusable[k];
                // Reference and modification shifts.
                // To get past edges of the edit graph diagonal.
                if (k != min && (k == max || diagonal[k+1] < diagonal[k-1])) {
                    // Down.
                    // Shift on modification.
                    modIdx = diagonal[k-1];
                    refIdx = modIdx + k - origin;

                    LinkedDifference previous = path[k-1];
                    // Starting point.
                    if (previous != null && previous.isDeletion() && previous.refBeginIdx == refIdx - 1) {
                        // Deletion continuing.
                        if (type == 3) {
                            MultiDeletion md = (MultiDeletion)path[k];
                            md.refBeginIdx = refIdx;
                            md.modBeginIdx = modIdx;
                            md.length = 1 + previous.length();
                            md.next = previous.next;
                        }
                        else { /* 0, 1, 2, 4 */
                            if (type != 0) {
                                // A nonzero code means no list links to path[k], so its next can
                                // be overwritten to push it onto the free list of its own kind.
                                // With code 0 it is left as it is.
                                path[k].next = reuse[type];
                                reuse[type] = path[k];
                            }
                            reusable[k] = 3;
                            if (reuse[3] != null) {
                                // Only code-3 nodes are pushed to reuse[3], so the cast holds.
                                MultiDeletion md = (MultiDeletion)reuse[3];
                                reuse[3] = md.next;
                                md.refBeginIdx = refIdx;
                                md.modBeginIdx = modIdx;
                                md.length = 1 + previous.length();
                                md.next = previous.next;
                                path[k] = md;
                            }
                            else {
                                path[k] = new MultiDeletion(previous.next, refIdx, modIdx, 1 + previous.length());
                            }
                        }
                    }
                    else {
                        // Deletion start.
                        if (type == 1) {
                            Deletion d = (Deletion)path[k];
                            d.refBeginIdx = refIdx;
                            d.modBeginIdx = modIdx;
                            d.next = previous;
                        }
                        else { /* 0, 2, 3, 4 */
                            if (type != 0) {
                                path[k].next = reuse[type];
                                reuse[type] = path[k];
                            }
                            reusable[k] = 1;
                            if (reuse[1] != null) {
                                Deletion d = (Deletion)reuse[1];
                                reuse[1] = d.next;
                                d.refBeginIdx = refIdx;
                                d.modBeginIdx = modIdx;
                                d.next = previous;
                                path[k] = d;
                            }
                            else {
                                path[k] = new Deletion(previous, refIdx, modIdx);
                            }
                        }
                        // The new start node links to path[k-1], which therefore becomes shared.
                        reusable[k-1] = 0;
                    }
                }
                else {
                    // Right.
                    // Shift on modification.
                    modIdx = diagonal[k+1] + 1;
                    refIdx = modIdx + k - origin;

                    LinkedDifference next = path[k+1];
                    // Starting point.
                    if (next != null && next.isInsertion() && next.modBeginIdx == modIdx - 1) {
                        // Insertion continuing.
                        if (type == 4) {
                            MultiInsertion mi = (MultiInsertion)path[k];
                            mi.refBeginIdx = refIdx;
                            mi.modBeginIdx = modIdx;
                            mi.length = 1 + next.length();
                            mi.next = next.next;
                        }
                        else { /* 0, 1, 2, 3 */
                            if (type != 0) {
                                path[k].next = reuse[type];
                                reuse[type] = path[k];
                            }
                            reusable[k] = 4;
                            if (reuse[4] != null) {
                                MultiInsertion mi = (MultiInsertion)reuse[4];
                                reuse[4] = mi.next;
                                mi.refBeginIdx = refIdx;
                                mi.modBeginIdx = modIdx;
                                mi.length = 1 + next.length();
                                mi.next = next.next;
                                path[k] = mi;
                            }
                            else {
                                path[k] = new MultiInsertion(next.next, refIdx, modIdx, 1 + next.length());
                            }
                        }
                    }
                    else {
                        // Insertion start.
                        if (type == 2) {
                            Insertion i = (Insertion)path[k];
                            i.refBeginIdx = refIdx;
                            i.modBeginIdx = modIdx;
                            i.next = next;
                        }
                        else { /* 0, 1, 3, 4 */
                            if (type != 0) {
                                path[k].next = reuse[type];
                                reuse[type] = path[k];
                            }
                            reusable[k] = 2;
                            if (reuse[2] != null) {
                                Insertion i = (Insertion)reuse[2];
                                reuse[2] = i.next;
                                i.refBeginIdx = refIdx;
                                i.modBeginIdx = modIdx;
                                i.next = next;
                                path[k] = i;
                            }
                            else {
                                path[k] = new Insertion(next, refIdx, modIdx);
                            }
                        }
                        // The new start node links to path[k+1], which therefore becomes shared.
                        reusable[k+1] = 0;
                    }
                }

                // In this case, both original and modified get incremented at the same time.
                // then a snake.
                snake: {
                    if (modIdx == modLength) {
                        if (refIdx == refLength) {
                            // Path found.
                            return path[k];
                        }
                        // Next diagonal we have to continue.
                        lower = k + 2;
                    }
                    else if (refIdx != refLength) {
                        do {
                            if (!sameElements(mod[modBeginIdx+modIdx], ref[refBeginIdx+refIdx])) {
                                break snake;
                            }
                            if (++modIdx == modLength) {
                                // Next diagonal we have to continue.
                                lower = k + 2;
                                break snake;
                            }
                        }
                        while (++refIdx != refLength);
                        // Next diagonal we have to end.
                        upper = k - 2;
                    }
                    else {
                        // Next diagonal we have to end.
                        upper = k - 2;
                    }
                }

                diagonal[k] = modIdx;
            }
            // Increment lower and higher diagonals.
            lower--;
            upper++;
        }
        // Too much differences
        return null;
    }

    /**
     * Builds the array of differences for the LCS script.
     *
     * @param refBeginIdx the index of the first element in the compared sub-array of the reference.
     * @param modBeginIdx the index of the first element in the compared sub-array of the modification.
     * @param path the edit script.
     * @return the array of differences for the given edit script and the given first/last elements indexes.
     */
    protected Difference[] buildDifferences(int refBeginIdx, int modBeginIdx, LinkedDifference path) { 
        // reversePath relinks and shifts the nodes in place, so the search result cannot be used
        // again afterwards.
        path = reversePath(refBeginIdx, modBeginIdx, path);
        ArrayList<Difference> result = new ArrayList<Difference>();
        // Build differences based on LinkedDifference.
        while (path != null) {
            int refLength = 0; // Deleted.
            int modLength = 0; // Inserted.
            if (path.isDeletion()) {
                // Start of difference.
                refBeginIdx = path.refBeginIdx - 1;
                modBeginIdx = path.modBeginIdx;
                // Compute difference length.
                refLength = path.length();
                path = path.next;
                // Deletions at the same mod position have no matched element between them, so they
                // form one contiguous reference range.
                while (path != null && path.isDeletion() && path.modBeginIdx == modBeginIdx) {
                    refLength += path.length();
                    path = path.next;
                }
            }
            else {
                // Insertion.
                // Start of difference.
                refBeginIdx = path.refBeginIdx;
                modBeginIdx = path.modBeginIdx - 1;
                // Compute difference length.
                do {
                    int previousModBeginIdx = path.modBeginIdx;
                    int previousLength = path.length();
                    modLength += previousLength;
                    path = path.next;
                    // Insertion runs join only while each one starts where the previous one ended
                    // in mod.
                    if (path == null || !path.isInsertion() || path.modBeginIdx != previousModBeginIdx + previousLength) break;
                }
                while (true);
                // Deletion.
                if (path != null && path.isDeletion() && path.modBeginIdx == modBeginIdx + modLength) {
                    // Added deletion.
                    refLength = path.length();
                    // A deletion starting where the inserted run ends joins the same difference as
                    // a replacement. Example: inserting mod 4..6 at ref 3 and then deleting 2 from
                    // ref 3 gives Difference(3, 5, 4, 6).
                    path = path.next;
                    while (path != null && path.isDeletion() && path.modBeginIdx == modBeginIdx + modLength) {
                        refLength += path.length();
                        path = path.next;
                    }
                }
            }
            // Store difference.
            result.add(new Difference(refBeginIdx, refBeginIdx+refLength, modBeginIdx, modBeginIdx+modLength));
        }
        return result.toArray(NoDifference);
    }

    /**
     * Reverses the edit script and shifts its indexes.
     */
    protected LinkedDifference reversePath(int refShift, int modShift, LinkedDifference script) {
        // Reverse list and shift.
        LinkedDifference previous = null;
        while (script != null) {
            // Next element.
            LinkedDifference next = script.next;
            // Make inversion.
            if (script.isInsertion()) {
                // Nodes hold end points. The begin index is stored one past the true start, and
                // buildDifferences subtracts 1. Example: an insertion ending at mod 5, length 2,
                // modShift 10 gives 14, and buildDifferences uses 13 for the run 13..15.
                script.refBeginIdx += refShift;
                script.modBeginIdx += modShift - script.length() + 1;
            }
            else {
                // Same rule for deletions, along the reference.
                script.refBeginIdx += refShift - script.length() + 1;
                script.modBeginIdx += modShift;
            }
            // After relinking, the list runs from the first edit to the last.
            script.next = previous;
            previous = script;
            script = next;
        }
        return previous;
    }

    /**
     * One node class serves both kinds, so any node owned by a single diagonal can be reused
     * whatever its kind. refIdx and modIdx give the point after the edit, relative to the
     * sub-array, and length counts the elements in the run.
     */
    private static class Mismatch {
        protected Mismatch next;
        protected int refIdx, modIdx;
        protected int length;
        protected boolean insertion;
        
        protected Mismatch(Mismatch next, int refIdx, int modIdx, boolean insertion) {
            super();
            this.next = next;
            this.refIdx = refIdx;
            this.modIdx = modIdx;
            this.length = 1;
            this.insertion = insertion;
        }
        protected Mismatch(Mismatch next, int refIdx, int modIdx, int length, boolean insertion) {
            super();
            this.next = next;
            this.refIdx = refIdx;
            this.modIdx = modIdx;
            this.length = length;
            this.insertion = insertion;
        }
    }

    /**
     * The result lists the last edit first. null means the limit was exceeded.
     */
    protected Mismatch findDifferencePathReuseMismatch(int refBeginIdx, int refEndIdx, T[] ref,
            int modBeginIdx, int modEndIdx, T[] mod,
            int maxEditDistance) {
        int refLength = refEndIdx - refBeginIdx;
        int modLength = modEndIdx - modBeginIdx;

        // Prepare differences weight.
        int origin = Math.min(maxEditDistance, Math.max(modLength, refLength));
        // N.B.: modLength = refLength + insertedCount - deletedCount
        //       insertionCount + refLength = deletedCount + modLength
        // and the limit edition distance is:
        //       deletionCount + insertionCount = maxEditDistance <= modLength + refLength
        int diagLength = 1 + (origin << 1);
        int[] diagonal = new int[diagLength];
        Mismatch[] path = new Mismatch[diagLength];
        // true means path[k] is used only by diagonal k and may be overwritten. It is cleared when
        // a neighbouring start node links to it.
        boolean[] reusable = new boolean[diagLength];

        // Top and bottom diagonal.
        int lower = origin - 1;
        int upper = origin + 1;

        // For each edit distance.
        for (int editDistance = 1; editDistance <= maxEditDistance; editDistance++) {
            // Limit diagonal offsets.
            int min = origin - editDistance;
            int max = origin + editDistance;

            // For each open diagonal.
            for (int k = lower; k <= upper; k += 2) {
                // Find the end modIdx of the furthest reaching forward D-path in diagonal k
                // and the associated reference index.
                int modIdx, refIdx;
                // Reference and modification shifts.
                // To get past edges of the edit graph diagonal.
                if (k != min && (k == max || diagonal[k+1] < diagonal[k-1])) {
                    // Down.
                    // Shift on modification.
                    modIdx = diagonal[k-1];
                    refIdx = modIdx + k - origin;

                    Mismatch previous = path[k-1];
                    // Starting point.
                    if (previous != null && !previous.insertion && previous.refIdx == refIdx - 1) {
                        // Deletion continuing.
                        if (reusable[k]) {
                            Mismatch md = path[k];
                            md.refIdx = refIdx;
                            md.modIdx = modIdx;
                            md.length = 1 + previous.length;
                            md.insertion = false;
                            md.next = previous.next;
                        }
                        else {
                            path[k] = new Mismatch(previous.next, refIdx, modIdx, 1 + previous.length, false);
                            reusable[k] = true;
                        }
                    }
                    else {
                        // Deletion start.
                        if (reusable[k]) {
                            Mismatch d = path[k];
                            d.refIdx = refIdx;
                            d.modIdx = modIdx;
                            // A recycled node may have held a run, so its length and kind are both
                            // reset.
                            d.length = 1;
                            d.insertion = false;
                            d.next = previous;
                        }
                        else {
                            path[k] = new Mismatch(previous, refIdx, modIdx, false);
                            reusable[k] = true;
                        }
                        // The new start node links to path[k-1], which becomes shared.
                        reusable[k-1] = false;
                    }
                }
                else {
                    // Right.
                    // Shift on modification.
                    modIdx = diagonal[k+1] + 1;
                    refIdx = modIdx + k - origin;

                    Mismatch next = path[k+1];
                    // Starting point.
                    if (next != null && next.insertion && next.modIdx == modIdx - 1) {
                        // Insertion continuing.
                        if (reusable[k]) {
                            Mismatch mi = path[k];
                            mi.refIdx = refIdx;
                            mi.modIdx = modIdx;
                            mi.length = 1 + next.length;
                            mi.insertion = true;
                            mi.next = next.next;
                        }
                        else {
                            path[k] = new Mismatch(next.next, refIdx, modIdx, 1 + next.length, true);
                            reusable[k] = true;
                        }
                    }
                    else {
                        // Insertion start.
                        if (reusable[k]) {
                            Mismatch i = path[k];
                            i.refIdx = refIdx;
                            i.modIdx = modIdx;
                            i.length = 1;
                            i.insertion = true;
                            i.next = next;
                        }
                        else {
                            path[k] = new Mismatch(next, refIdx, modIdx, true);
                            reusable[k] = true;
                        }
                        // The new start node links to path[k+1], which becomes shared.
                        reusable[k+1] = false;
                    }
                }

                // In this case, both original and modified get incremented at the same time.
                // then a snake.
                snake: {
                    if (modIdx == modLength) {
                        if (refIdx == refLength) {
                            // Path found.
                            return path[k];
                        }
                        // Next diagonal we have to continue.
                        lower = k + 2;
                    }
                    else if (refIdx != refLength) {
                        do {
                            if (!sameElements(mod[modBeginIdx+modIdx], ref[refBeginIdx+refIdx])) {
                                break snake;
                            }
                            if (++modIdx == modLength) {
                                // Next diagonal we have to continue.
                                lower = k + 2;
                                break snake;
                            }
                        }
                        while (++refIdx != refLength);
                        // Next diagonal we have to end.
                        upper = k - 2;
                    }
                    else {
                        // Next diagonal we have to end.
                        upper = k - 2;
                    }
                }

                diagonal[k] = modIdx;
            }
            // Increment lower and higher diagonals.
            lower--;
            upper++;
        }
        // Too much differences
        return null;
    }

    /**
     * The path runs from the last edit back to the first, so differences are appended in
     * descending position order.
     */
    protected static Difference[] buildDifferencesMismatch(int refBeginIdx, int modBeginIdx, Mismatch path) { 
        Appender<Difference> differences = new Appender<Difference>();
        // Build differences based on Mismatch.
        while (path != null) {
            int refLength; // Deleted.
            int modLength; // Inserted.
            int refIdx, modIdx;
            // Transform Mismatch to Difference.
            if (path.insertion) {
                // Insertion.
                refLength = 0;
                modLength = path.length;
                refIdx = path.refIdx + refBeginIdx;
                // Example: node refIdx 2, modIdx 5, length 2, with begin indices 10 and 20, gives
                // ref 12..12 and mod 23..25.
                modIdx = path.modIdx + modBeginIdx - modLength;
                path = path.next;
            }
            else {
                // Deletion.
                refLength = path.length;
                modLength = 0;
                // Example: node refIdx 4, modIdx 3, length 2, with begin indices 0, deletes ref
                // 2..4 at mod 3.
                refIdx = path.refIdx + refBeginIdx - refLength;
                modIdx = path.modIdx + modBeginIdx;
                path = path.next;
                if (path != null && path.insertion) {
                    // Added insertion.
                    int nextModLength = path.length;
                    int nextRefIdx = path.refIdx + refBeginIdx;
                    int nextModIdx = path.modIdx + modBeginIdx - nextModLength;
                    // The earlier insertion is merged only if it ends exactly at the deletion's
                    // mod position, so no snake lies between them. Example: an insertion node
                    // refIdx 2, modIdx 3, length 1 and that deletion give Difference(2, 4, 2, 3).
                    // Other adjacent pairs stay separate.
                    if (nextModIdx + nextModLength == modIdx) {
                        // Aggregate.
                        modLength = nextModLength;
                        refIdx = nextRefIdx;
                        modIdx = nextModIdx;
                        path = path.next;
                    }
                }
            }
            // Store difference.
            differences.append(new Difference(refIdx, refIdx+refLength, modIdx, modIdx+modLength));
        }
        return buildDifferenceArray(differences);
    }

    protected static Difference[] buildDifferenceArray(Appender<Difference> differences) {
        Difference[] array = new Difference[differences.size()];
        // Invert the array so that differences are ordered in the wanted way.
        Iterator<Difference> iter = differences.iterator();
        // Entries were appended last-first, so filling from the last slot gives ascending
        // positions.
        for (int i = array.length-1; i >= 0; i--) {
            array[i] = iter.next();
        }
        return array;
    }
}
