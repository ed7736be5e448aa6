/*
 * Represents one state of a char-keyed search automaton: a single outgoing link (a key char and
 * its successor), one pattern value, and a run of two or more chars, the prefix, that are matched
 * in order before the link key. Each prefix position may have its own fail state. Every mutating
 * method returns the state the caller should use from then on: this object updated in place, a new
 * node with more links or values, or two chained nodes made by splitting the prefix. In a split,
 * the char at the split index becomes the key of a new outer node, and the chars before it become
 * that node's prefix. The chars after it stay as the prefix of an inner node that keeps the
 * original key, successor and value. When two or more chars remain on the right, this object is
 * trimmed and reused as that inner node.
 */
package com.ibm.pdp.util.strings.search.aho;

import java.util.Arrays;

/**
 * The split methods assert a prefix of at least two chars. Shorter leftovers are placed in the
 * single-char-prefix or prefix-less node types that the splits build.
 */
public class Link1Value1PrefixN extends Link1Value1 {
    /**
     * Chars matched in order ahead of the link key. The split methods may replace this array with
     * a shorter copy that holds only the chars after the split.
     */
    protected char[]  prefix;
    /**
     * Fail state for each prefix position, indexed like prefix. The array may be null or shorter
     * than prefix, and a position it does not reach counts as having no fail state. The split
     * methods may hand this array to another node, shrink it in place, or replace it.
     */
    protected State[] prefixFail;
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n(C) Copyright Example Vendor. All rights reserved.";

    /**
     * Leaves prefix and prefixFail null, so prefixLength, prefixCharAt and every split method need
     * prefix to be set before they are called.
     */
    public Link1Value1PrefixN() {
        super();
    }

    /**
     * Both arrays are stored as given, not copied, so any later in-place trimming by a split also
     * changes the arrays the caller passed in.
     */
    public Link1Value1PrefixN(State transitionFail, char k, State s, PatternInfo v, char[] prefixChars,
                              State[] prefixFailStates) {
        super(transitionFail, k, s, v);
        this.prefix = prefixChars;
        this.prefixFail = prefixFailStates;
    }

    @Override
    protected State putSuccessor(char newKey, State newSuccessor) {
        // A different key needs a second link, so a new two-link node is built from this node's
        // fail, key, successor, value and the same prefix arrays. This object is left unchanged
        // and should be dropped by the caller.
        if (key != newKey) {
            return new LinkNValue1PrefixN(fail, key, successor, newKey, newSuccessor, value, prefix, prefixFail);
        }
        // Same key: the successor is replaced in place and no new node is needed.
        successor = newSuccessor;
        return this;
    }

    @Override
    protected State addValue(PatternInfo newValue) {
        // There is only one value slot here, so a second value always produces a new multi-value
        // node. The existing value comes first and newValue second, and the node shares this
        // node's prefix arrays.
        return new Link1ValueNPrefixN(fail, key, successor, new PatternInfo[] { value, newValue }, prefix, prefixFail);
    }

    @Override
    protected State transferValuesFrom(State from) {
        // An empty source leaves this node as it is. Otherwise the own value goes to slot 0 and
        // the source's values fill from slot 1. For example, two values in from give an array of
        // three.
        int nbValuesToTransfer = from.nbValues();
        if (nbValuesToTransfer == 0) {
            return this;
        }
        PatternInfo[] values = new PatternInfo[1 + nbValuesToTransfer];
        values[0] = value;
        from.copyValues(values, 1);
        return new Link1ValueNPrefixN(fail, key, successor, values, prefix, prefixFail);
    }

    @Override
    protected int prefixLength() {
        return prefix.length;
    }

    @Override
    protected char prefixCharAt(int prefixIdx) {
        return prefix[prefixIdx];
    }

    @Override
    protected State getPrefixFailAt(int prefixIdx) {
        // Goes through prefixFail(int), so a position past the end of the lazily sized array reads
        // as null instead of throwing.
        return prefixFail(prefixIdx);
    }

    @Override
    protected int prefixMatchLength(CharSequence seq, int seqIdx, int seqLength) {
        // Counts how many leading prefix chars match seq from seqIdx and stops at the first
        // mismatch. Example: prefix "abc", seq "xabd", seqIdx 1 gives max = min(3, 3) = 3; 'a' and
        // 'b' match, 'd' differs from 'c', so the result is 2.
        int count = 0;
        char[] pfx = prefix;
        // Caps the comparison at the shorter of the prefix and the rest of seq, so neither index
        // can run past its end.
        int max = Math.min(pfx.length, seqLength - seqIdx);
        // The post-increment walks seq one char per loop; the comparison runs only while count <
        // max.
        while (count < max && (seq.charAt(seqIdx++) == pfx[count])) {
            count++;
        }
        return count;
    }

    protected State prefixFail(int prefixIdx) {
        // A null array or an index at or past its length both mean there is no fail state at that
        // position.
        return prefixFail != null && prefixIdx < prefixFail.length ? prefixFail[prefixIdx] : null;
    }

    protected void setPrefixFailAtNew(int prefixIdx, State newFail) {
        // Grows prefixFail only far enough to hold prefixIdx, plus some slack, and never beyond
        // the prefix length. Other readers go through prefixFail(int), so unused slots are
        // harmless.
        int prefixLength = prefix.length;
        if (prefixFail == null) {
            // First allocation, sized prefixIdx + prefixIdx/16 + 8 and capped at the prefix
            // length. Example: prefix length 40 and index 20 give 20 + 1 + 8 = 29 slots; prefix
            // length 5 and index 3 give min(11, 5) = 5. An index at or past the prefix length then
            // fails on the store below.
            int newLength = prefixIdx + (prefixIdx >> 4) + 8;
            prefixFail = new State[newLength < prefixLength ? newLength : prefixLength];
        } else if (prefixFail.length <= prefixIdx) {
            // Growth past the end of the prefix is refused: no prefix char exists at that index.
            if (prefixIdx >= prefixLength) {
                throw new IndexOutOfBoundsException("Wrong prefix index");
            }
            // Same sizing rule as the first allocation. The old entries are copied to the front,
            // so existing fail states keep their positions.
            int newLength = prefixIdx + (prefixIdx >> 4) + 8;
            State[] newPrefixFail = new State[newLength < prefixLength ? newLength : prefixLength];
            System.arraycopy(prefixFail, 0, newPrefixFail, 0, prefixFail.length);
            prefixFail = newPrefixFail;
        }
        prefixFail[prefixIdx] = newFail;
    }

    // The prefix char at prefixIdx becomes a link key; the chars before and after it stay prefixes.
    protected State prefixSplitNew(int prefixIdx) {
        // The left length (prefixIdx) and the right length are each classed as 0, 1 or N (two or
        // more) to pick the node shapes. Index 0 never has a right length of 0, because the prefix
        // holds at least two chars.
        int prefixLength = prefix.length;
        assert prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength;
        // A split at the very end leaves no char to turn into a key, so the node is returned
        // unchanged.
        if (prefixIdx == prefixLength) {
            return this;
        }
        // Chars after the split char. Example: prefix "abcde" split at 2 keeps "ab" on the left,
        // makes 'c' the link key, and leaves "de" on the right, which is the N_N case.
        int rightPrefixLength = prefixLength - prefixIdx - 1;
        if (prefixIdx == 0) {
            return (rightPrefixLength == 1 ? prefixSplit_0_1() : prefixSplit_0_N(rightPrefixLength));
        }
        if (prefixIdx == 1) {
            return (rightPrefixLength == 0 ? prefixSplit_1_0()
                                           : rightPrefixLength == 1 ? prefixSplit_1_1() : prefixSplit_1_N(rightPrefixLength));
        }
        return (rightPrefixLength == 0 ? prefixSplit_N_0(prefixIdx)
                                       : rightPrefixLength == 1 ? prefixSplit_N_1(prefixIdx)
                                                                : prefixSplit_N_N(prefixIdx, rightPrefixLength));
    }

    /**
     * Two-char prefix split at 0. The outer plain link is keyed by prefix[0] and fails to that
     * position's fail state. A new inner node carries prefix[1] as its single-char prefix, so this
     * object is not reused.
     */
    protected State prefixSplit_0_1() {
        return new Link1(prefixFail(0), prefix[0],
                         new Link1Value1Prefix1(fail, key, successor, value, prefix[1], prefixFail(1)));
    }

    /**
     * The right part has two or more chars, so this object becomes the inner node. Its prefix
     * loses the first char, and its fail array loses slot 0, which becomes the fail state of the
     * new outer link.
     */
    protected State prefixSplit_0_N(int rightPrefixLength) {
        char linkKey = prefix[0];
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
        // The prefix is reassigned before the fail array is reshaped. From here on, this object
        // describes only the chars after the link key.
        prefix = rightPrefix;
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        if (rightPrefixFail != null) {
            int length = rightPrefixFail.length;
            // The array is longer than the new prefix, so an exact-size array is allocated and
            // slots 1 onward are copied. This keeps the fail array no longer than the prefix it
            // indexes.
            if (length > rightPrefixLength) {
                linkFail = rightPrefixFail[0];
                rightPrefixFail = new State[rightPrefixLength];
                System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
                prefixFail = rightPrefixFail;
            } else if (length > 1) {
                linkFail = rightPrefixFail[0];
                System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length - 1);
                rightPrefixFail[length - 1] = null;
            } else if (length > 0) {
                linkFail = rightPrefixFail[0];
                rightPrefixFail[0] = null;
            } // else NOP
        } // else NOP
        // The caller receives the outer link, and this trimmed object is now its successor.
        return new Link1(linkFail, linkKey, this);
    }

    /**
     * Two-char prefix split at 1. The outer node is keyed by prefix[1] and keeps prefix[0] as its
     * one-char prefix. The inner node is a fresh prefix-less copy of this node's link and value.
     */
    protected State prefixSplit_1_0() {
        return new Link1Prefix1(prefixFail(1), prefix[1], new Link1Value1(fail, key, successor, value), prefix[0],
                prefixFail(0));
    }

    /**
     * Three-char prefix split at 1. prefix[0] stays on the outer node, prefix[1] becomes its key,
     * and prefix[2] becomes the inner node's one-char prefix. Each char takes along the fail state
     * at its index.
     */
    protected State prefixSplit_1_1() {
        return new Link1Prefix1(prefixFail(1), prefix[1], new Link1Value1Prefix1(fail, key, successor, value, prefix[2],
                prefixFail(2)), prefix[0], prefixFail(0));
    }

    /**
     * Two leading chars leave the prefix: slot 0 becomes the outer node's one-char prefix, and
     * slot 1 becomes its link key. This object keeps the remaining chars, and its fail slots shift
     * down by two.
     */
    protected State prefixSplit_1_N(int rightPrefixLength) {
        assert (rightPrefixLength >= 2);
        char leftPrefix = prefix[0];
        char linkKey = prefix[1];
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        State leftFail = null;
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        if (rightPrefixFail != null) {
            int length = rightPrefixFail.length;
            // The array is longer than the new prefix, so a new array of exactly the right length
            // is allocated. Example: right length 3 and an old length of 4 copy only min(2, 3) = 2
            // slots, and the third stays null.
            if (length > rightPrefixLength) {
                leftFail = rightPrefixFail[0];
                linkFail = rightPrefixFail[1];
                rightPrefixFail = new State[rightPrefixLength];
                System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(length - 2, rightPrefixLength));
                prefixFail = rightPrefixFail;
            } else if (length > 2) {
                leftFail = rightPrefixFail[0];
                linkFail = rightPrefixFail[1];
                System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length - 2);
                rightPrefixFail[length - 2] = null;
                rightPrefixFail[length - 1] = null;
            } else if (length > 1) {
                leftFail = rightPrefixFail[0];
                linkFail = rightPrefixFail[1];
                rightPrefixFail[0] = null;
                rightPrefixFail[1] = null;
            } else if (length > 0) {
                leftFail = rightPrefixFail[0];
                rightPrefixFail[0] = null;
            } // else NOP
        } // else NOP
        return new Link1Prefix1(linkFail, linkKey, this, leftPrefix, leftFail);
    }

    /**
     * The split char is the last one, so nothing remains on the right. The inner node is a fresh
     * prefix-less copy, and the chars before the split move, copied, to the outer node's prefix.
     * This object is not reused.
     */
    protected State prefixSplit_N_0(int leftPrefixLength) {
        assert (leftPrefixLength >= 2);
        char linkKey = prefix[leftPrefixLength];
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        State linkFail = null;
        State[] leftPrefixFail = prefixFail;
        if (leftPrefixFail != null) {
            int length = leftPrefixFail.length;
            // If the array reaches the link slot, that slot becomes the link's fail state and the
            // left slots are copied into an exact-size array. Otherwise the existing array already
            // fits the left prefix and is handed over unchanged, which includes a null array.
            if (length > leftPrefixLength) {
                linkFail = leftPrefixFail[leftPrefixLength];
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
            }
        } // else NOP
        return new Link1PrefixN(linkFail, linkKey, new Link1Value1(fail, key, successor, value), leftPrefix,
                leftPrefixFail);
    }

    /**
     * One char remains on the right. It becomes the inner node's one-char prefix, and its fail
     * state is taken only if the array reaches index leftPrefixLength + 1.
     */
    protected State prefixSplit_N_1(int leftPrefixLength) {
        assert (leftPrefixLength >= 2);
        char linkKey = prefix[leftPrefixLength];
        char rightPrefix = prefix[leftPrefixLength + 1];
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        State linkFail = null;
        State rightPrefixFail = null;
        State[] leftPrefixFail = prefixFail;
        if (leftPrefixFail != null) {
            int length = leftPrefixFail.length;
            // The array is cut to the left length only when it reaches the link slot. A shorter
            // array is passed to the outer node as it stands.
            if (length > leftPrefixLength) {
                linkFail = leftPrefixFail[leftPrefixLength];
                if (length > leftPrefixLength + 1) {
                    rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
                } // else rightPrefixFail == null
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
            }
        } // else NOP
        return new Link1PrefixN(linkFail, linkKey, new Link1Value1Prefix1(fail, key, successor, value, rightPrefix,
                rightPrefixFail), leftPrefix, leftPrefixFail);
    }

    /**
     * Both sides keep two or more chars. This object is reused as the inner node with the right
     * prefix, and the outer node gets a copy of the left chars. The single old fail array is split
     * across left, link and right in three ways, depending on where it ends.
     */
    protected State prefixSplit_N_N(int leftPrefixLength, int rightPrefixLength) {
        assert (leftPrefixLength >= 2 && rightPrefixLength >= 2);
        char linkKey = prefix[leftPrefixLength];
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, leftPrefixLength + 1, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        State linkFail = null;
        State[] leftPrefixFail = null;
        State[] rightPrefixFail = prefixFail;
        if (rightPrefixFail != null) {
            int length = rightPrefixFail.length;
            // The array ends inside the left part, so it holds fail states only for left chars. It
            // moves whole to the outer node, and this node keeps none. Example: left 3, right 2,
            // length 2.
            if (length <= leftPrefixLength) {
                // Case 1: shrink left.
                leftPrefixFail = rightPrefixFail;
                prefixFail = null;
            } else if (length <= rightPrefixLength) {
                // Case 2: shrink both left and right but share array.
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
                if (length > leftPrefixLength + 1) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    // Shift.
                    System.arraycopy(rightPrefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength
                                                                                                - 1);
                    Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);
                } else if (length > leftPrefixLength) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    Arrays.fill(rightPrefixFail, null);
                } else {
                    Arrays.fill(rightPrefixFail, null);
                }
            } else {
                // Case 3: shrink both left and right and use different arrays.
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
                if (length > leftPrefixLength + 1) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    rightPrefixFail = new State[length - leftPrefixLength - 1];
                    System.arraycopy(prefixFail, leftPrefixLength + 1, rightPrefixFail, 0,
                                     length - leftPrefixLength - 1);
                    prefixFail = rightPrefixFail;
                } else if (length > leftPrefixLength) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    prefixFail = null;
                } else {
                    prefixFail = null;
                }
            }
        } // else NOP
        // The outer node uses the left fail copy built above, or null when the old array was null.
        return new Link1PrefixN(linkFail, linkKey, this, leftPrefix, leftPrefixFail);
    }

    /**
     * Works like prefixSplitNew, but the new outer node also carries newValue, so the value sits
     * on the state reached just before the split char. The inner node and the handling of the fail
     * arrays are the same as in the plain split. A split at the end simply adds the value to this
     * node.
     */
    protected State prefixSplitAddValueNew(int prefixIdx, PatternInfo newValue) {
        int prefixLength = prefix.length;
        assert prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength;
        if (prefixIdx == prefixLength) {
            return addValue(newValue);
        }
        int rightPrefixLength = prefixLength - prefixIdx - 1;
        if (prefixIdx == 0) {
            return rightPrefixLength == 1 ? prefixSplitAddValue_0_1(newValue)
                                          : prefixSplitAddValue_0_N(rightPrefixLength, newValue);
        }
        if (prefixIdx == 1) {
            return rightPrefixLength == 0 ? prefixSplitAddValue_1_0(newValue)
                                          : rightPrefixLength == 1 ? prefixSplitAddValue_1_1(newValue)
                                                                   : prefixSplitAddValue_1_N(rightPrefixLength,
                                                                                             newValue);
        }
        return rightPrefixLength == 0 ? prefixSplitAddValue_N_0(prefixIdx, newValue)
                                      : rightPrefixLength == 1 ? prefixSplitAddValue_N_1(prefixIdx, newValue)
                                                               : prefixSplitAddValue_N_N(prefixIdx,
                                                                                         rightPrefixLength, newValue);
    }

    /**
     * Two-char prefix split at 0, with the new value placed on the outer link keyed by prefix[0].
     * The inner node is freshly built, so this object is dropped.
     */
    protected State prefixSplitAddValue_0_1(PatternInfo newValue) {
        return new Link1Value1(prefixFail(0), prefix[0], new Link1Value1Prefix1(fail, key, successor, value, prefix[1],
                prefixFail(1)), newValue);
    }

    /**
     * Same trimming of this object and its fail array as prefixSplit_0_N. Only the outer node type
     * differs: it also carries newValue.
     */
    protected State prefixSplitAddValue_0_N(int rightPrefixLength, PatternInfo newValue) {
        char linkKey = prefix[0];
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        if (rightPrefixFail != null) {
            int length = rightPrefixFail.length;
            // The array is longer than the new prefix: allocate an exact-size array from slot 1,
            // as in the plain split.
            if (length > rightPrefixLength) {
                linkFail = rightPrefixFail[0];
                rightPrefixFail = new State[rightPrefixLength];
                System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
                prefixFail = rightPrefixFail;
            } else if (length > 1) {
                linkFail = rightPrefixFail[0];
                System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length - 1);
                rightPrefixFail[length - 1] = null;
            } else if (length > 0) {
                linkFail = rightPrefixFail[0];
                rightPrefixFail[0] = null;
            } // else NOP
        } // else NOP
        return new Link1Value1(linkFail, linkKey, this, newValue);
    }

    /**
     * Two-char prefix split at 1. The outer node holds newValue, the key prefix[1] and the
     * one-char prefix prefix[0]. The inner node is a fresh prefix-less copy.
     */
    protected State prefixSplitAddValue_1_0(PatternInfo newValue) {
        return new Link1Value1Prefix1(prefixFail(1), prefix[1], new Link1Value1(fail, key, successor, value), newValue,
                prefix[0], prefixFail(0));
    }

    /**
     * Three-char prefix split at 1, with newValue on the outer node and prefix[2] moved to the
     * inner node's one-char prefix.
     */
    protected State prefixSplitAddValue_1_1(PatternInfo newValue) {
        return new Link1Value1Prefix1(prefixFail(1), prefix[1], new Link1Value1Prefix1(fail, key, successor, value,
                prefix[2], prefixFail(2)), newValue, prefix[0], prefixFail(0));
    }

    /**
     * Same two-char trim and fail shift as prefixSplit_1_N. The outer node adds newValue alongside
     * the left char and the link key.
     */
    protected State prefixSplitAddValue_1_N(int rightPrefixLength, PatternInfo newValue) {
        assert (rightPrefixLength >= 2);
        char leftPrefix = prefix[0];
        char linkKey = prefix[1];
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        State leftFail = null;
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        if (rightPrefixFail != null) {
            int length = rightPrefixFail.length;
            // An exact-size copy of the slots after the first two, limited to the slots that
            // actually exist.
            if (length > rightPrefixLength) {
                leftFail = rightPrefixFail[0];
                linkFail = rightPrefixFail[1];
                rightPrefixFail = new State[rightPrefixLength];
                System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(length - 2, rightPrefixLength));
                prefixFail = rightPrefixFail;
            } else if (length > 2) {
                leftFail = rightPrefixFail[0];
                linkFail = rightPrefixFail[1];
                System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length - 2);
                rightPrefixFail[length - 2] = null;
                rightPrefixFail[length - 1] = null;
            } else if (length > 1) {
                leftFail = rightPrefixFail[0];
                linkFail = rightPrefixFail[1];
                rightPrefixFail[0] = null;
                rightPrefixFail[1] = null;
            } else if (length > 0) {
                leftFail = rightPrefixFail[0];
                rightPrefixFail[0] = null;
            } // else NOP
        } // else NOP
        return new Link1Value1Prefix1(linkFail, linkKey, this, newValue, leftPrefix, leftFail);
    }

    /**
     * Left-only split, as in prefixSplit_N_0. The outer multi-char-prefix node carries newValue,
     * and the inner node is a fresh prefix-less copy.
     */
    protected State prefixSplitAddValue_N_0(int leftPrefixLength, PatternInfo newValue) {
        assert (leftPrefixLength >= 2);
        char linkKey = prefix[leftPrefixLength];
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        State linkFail = null;
        State[] leftPrefixFail = prefixFail;
        if (leftPrefixFail != null) {
            int length = leftPrefixFail.length;
            // The fail array is cut to the left length only if it reaches the link slot; otherwise
            // it is passed over as it stands.
            if (length > leftPrefixLength) {
                linkFail = leftPrefixFail[leftPrefixLength];
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
            }
        } // else NOP
        return new Link1Value1PrefixN(linkFail, linkKey, new Link1Value1(fail, key, successor, value), newValue,
                leftPrefix, leftPrefixFail);
    }

    /**
     * As prefixSplit_N_1, with newValue added to the outer node. The single right char and its
     * fail state, if present, go to a fresh inner node.
     */
    protected State prefixSplitAddValue_N_1(int leftPrefixLength, PatternInfo newValue) {
        assert (leftPrefixLength >= 2);
        char linkKey = prefix[leftPrefixLength];
        char rightPrefix = prefix[leftPrefixLength + 1];
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        State linkFail = null;
        State rightPrefixFail = null;
        State[] leftPrefixFail = prefixFail;
        if (leftPrefixFail != null) {
            int length = leftPrefixFail.length;
            if (length > leftPrefixLength) {
                linkFail = leftPrefixFail[leftPrefixLength];
                if (length > leftPrefixLength + 1) {
                    rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
                } // else rightPrefixFail == null
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
            }
        } // else NOP
        return new Link1Value1PrefixN(linkFail, linkKey, new Link1Value1Prefix1(fail, key, successor, value, rightPrefix,
                rightPrefixFail), newValue, leftPrefix, leftPrefixFail);
    }

    /**
     * As prefixSplit_N_N: this object keeps the right prefix and the outer node gets the left
     * copy. The outer node also carries newValue.
     */
    protected State prefixSplitAddValue_N_N(int leftPrefixLength, int rightPrefixLength, PatternInfo newValue) {
        assert (leftPrefixLength >= 2 && rightPrefixLength >= 2);
        char linkKey = prefix[leftPrefixLength];
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, leftPrefixLength + 1, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        State linkFail = null;
        State[] leftPrefixFail = null;
        State[] rightPrefixFail = prefixFail;
        if (rightPrefixFail != null) {
            int length = rightPrefixFail.length;
            // The array ends within the left part; it all goes to the outer node.
            if (length <= leftPrefixLength) {
                // Case 1: shrink left.
                leftPrefixFail = rightPrefixFail;
                prefixFail = null;
            } else if (length <= rightPrefixLength) {
                // Case 2: shrink both left and right but share array.
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
                if (length > leftPrefixLength + 1) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    // Shift.
                    System.arraycopy(rightPrefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength
                                                                                                - 1);
                    Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);
                } else if (length > leftPrefixLength) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    Arrays.fill(rightPrefixFail, null);
                } else {
                    Arrays.fill(rightPrefixFail, null);
                }
            } else {
                // Case 3: shrink both left and right and use different arrays.
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
                if (length > leftPrefixLength + 1) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    rightPrefixFail = new State[length - leftPrefixLength - 1];
                    System.arraycopy(prefixFail, leftPrefixLength + 1, rightPrefixFail, 0,
                                     length - leftPrefixLength - 1);
                    prefixFail = rightPrefixFail;
                } else if (length > leftPrefixLength) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    prefixFail = null;
                } else {
                    prefixFail = null;
                }
            }
        } // else NOP
        // The returned outer node now holds newValue, and this object, trimmed, is its successor.
        return new Link1Value1PrefixN(linkFail, linkKey, this, newValue, leftPrefix, leftPrefixFail);
    }

    /**
     * Works like prefixSplitNew, but the new outer node gets a second link from newKey to
     * newSuccessor beside the split char's link to the inner node. A split at the end adds the
     * link to this node through putSuccessor, which also covers the case where newKey equals the
     * existing key.
     */
    protected State prefixSplitPutSuccessorNew(int prefixIdx, char newKey, State newSuccessor) {
        int prefixLength = prefix.length;
        assert prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength;
        if (prefixIdx == prefixLength) {
            return putSuccessor(newKey, newSuccessor);
        }
        int rightPrefixLength = prefixLength - prefixIdx - 1;
        if (prefixIdx == 0) {
            return rightPrefixLength == 1 ? prefixSplitPutSuccessor_0_1(newKey, newSuccessor)
                                          : prefixSplitPutSuccessor_0_N(rightPrefixLength, newKey, newSuccessor);
        }
        if (prefixIdx == 1) {
            return rightPrefixLength == 0 ? prefixSplitPutSuccessor_1_0(newKey, newSuccessor)
                                          : rightPrefixLength == 1 ? prefixSplitPutSuccessor_1_1(newKey, newSuccessor)
                                                                   : prefixSplitPutSuccessor_1_N(rightPrefixLength,
                                                                                                 newKey, newSuccessor);
        }
        return rightPrefixLength == 0 ? prefixSplitPutSuccessor_N_0(prefixIdx, newKey, newSuccessor)
                                      : rightPrefixLength == 1 ? prefixSplitPutSuccessor_N_1(prefixIdx, newKey,
                                                                                             newSuccessor)
                                                               : prefixSplitPutSuccessor_N_N(prefixIdx,
                                                                                             rightPrefixLength,
                                                                                             newKey, newSuccessor);
    }

    /**
     * Two-char prefix split at 0. The outer two-link node has no prefix, and the inner node is
     * freshly built, so this object is dropped.
     */
    protected State prefixSplitPutSuccessor_0_1(char newKey, State newSuccessor) {
        return new LinkN(prefixFail(0), prefix[0], new Link1Value1Prefix1(fail, key, successor, value, prefix[1],
                prefixFail(1)), newKey, newSuccessor);
    }

    /**
     * Same trim of this object and its fail array as prefixSplit_0_N. The outer node links both
     * the split char and newKey.
     */
    protected State prefixSplitPutSuccessor_0_N(int rightPrefixLength, char newKey, State newSuccessor) {
        char linkKey = prefix[0];
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        if (rightPrefixFail != null) {
            int length = rightPrefixFail.length;
            // Exact-size copy from slot 1 when the old array is longer than the new prefix.
            if (length > rightPrefixLength) {
                linkFail = rightPrefixFail[0];
                rightPrefixFail = new State[rightPrefixLength];
                System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
                prefixFail = rightPrefixFail;
            } else if (length > 1) {
                linkFail = rightPrefixFail[0];
                System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length - 1);
                rightPrefixFail[length - 1] = null;
            } else if (length > 0) {
                linkFail = rightPrefixFail[0];
                rightPrefixFail[0] = null;
            } // else NOP
        } // else NOP
        return new LinkN(linkFail, linkKey, this, newKey, newSuccessor);
    }

    /**
     * Two-char prefix split at 1. The two-link outer node keeps prefix[0] as its one-char prefix,
     * and the inner node is a prefix-less copy.
     */
    protected State prefixSplitPutSuccessor_1_0(char newKey, State newSuccessor) {
        return new LinkNPrefix1(prefixFail(1), prefix[1], new Link1Value1(fail, key, successor, value), newKey,
                newSuccessor, prefix[0], prefixFail(0));
    }

    /**
     * Three-char prefix split at 1. prefix[2] goes to the inner node, and the outer node links
     * prefix[1] and newKey.
     */
    protected State prefixSplitPutSuccessor_1_1(char newKey, State newSuccessor) {
        return new LinkNPrefix1(prefixFail(1), prefix[1], new Link1Value1Prefix1(fail, key, successor, value, prefix[2],
                prefixFail(2)), newKey, newSuccessor, prefix[0], prefixFail(0));
    }

    /**
     * Same two-char trim as prefixSplit_1_N, ending in a two-link outer node with a one-char
     * prefix.
     */
    protected State prefixSplitPutSuccessor_1_N(int rightPrefixLength, char newKey, State newSuccessor) {
        assert (rightPrefixLength >= 2);
        char leftPrefix = prefix[0];
        char linkKey = prefix[1];
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        State leftFail = null;
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        if (rightPrefixFail != null) {
            int length = rightPrefixFail.length;
            // Exact-size copy of the remaining slots when the array is longer than the new prefix.
            if (length > rightPrefixLength) {
                leftFail = rightPrefixFail[0];
                linkFail = rightPrefixFail[1];
                rightPrefixFail = new State[rightPrefixLength];
                System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(length - 2, rightPrefixLength));
                prefixFail = rightPrefixFail;
            } else if (length > 2) {
                leftFail = rightPrefixFail[0];
                linkFail = rightPrefixFail[1];
                System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length - 2);
                rightPrefixFail[length - 2] = null;
                rightPrefixFail[length - 1] = null;
            } else if (length > 1) {
                leftFail = rightPrefixFail[0];
                linkFail = rightPrefixFail[1];
                rightPrefixFail[0] = null;
                rightPrefixFail[1] = null;
            } else if (length > 0) {
                leftFail = rightPrefixFail[0];
                rightPrefixFail[0] = null;
            } // else NOP
        } // else NOP
        return new LinkNPrefix1(linkFail, linkKey, this, newKey, newSuccessor, leftPrefix, leftFail);
    }

    /**
     * Left-only split. The two-link outer node takes the copied left chars, and the inner node is
     * a fresh prefix-less copy.
     */
    protected State prefixSplitPutSuccessor_N_0(int leftPrefixLength, char newKey, State newSuccessor) {
        assert (leftPrefixLength >= 2);
        char linkKey = prefix[leftPrefixLength];
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        State linkFail = null;
        State[] leftPrefixFail = prefixFail;
        if (leftPrefixFail != null) {
            int length = leftPrefixFail.length;
            if (length > leftPrefixLength) {
                linkFail = leftPrefixFail[leftPrefixLength];
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
            }
        } // else NOP
        return new LinkNPrefixN(linkFail, linkKey, new Link1Value1(fail, key, successor, value), newKey, newSuccessor,
                leftPrefix, leftPrefixFail);
    }

    /**
     * One right char. It and its fail state, if the array reaches it, go to a fresh inner node,
     * and the outer node gets both links.
     */
    protected State prefixSplitPutSuccessor_N_1(int leftPrefixLength, char newKey, State newSuccessor) {
        assert (leftPrefixLength >= 2);
        char linkKey = prefix[leftPrefixLength];
        char rightPrefix = prefix[leftPrefixLength + 1];
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        State linkFail = null;
        State rightPrefixFail = null;
        State[] leftPrefixFail = prefixFail;
        if (leftPrefixFail != null) {
            int length = leftPrefixFail.length;
            if (length > leftPrefixLength) {
                linkFail = leftPrefixFail[leftPrefixLength];
                if (length > leftPrefixLength + 1) {
                    rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
                } // else rightPrefixFail == null
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
            }
        } // else NOP
        return new LinkNPrefixN(linkFail, linkKey, new Link1Value1Prefix1(fail, key, successor, value, rightPrefix,
                rightPrefixFail), newKey, newSuccessor, leftPrefix, leftPrefixFail);
    }

    /**
     * Both sides keep two or more chars. This object keeps the right prefix, and the outer node
     * gets the left copy and both links.
     */
    protected State prefixSplitPutSuccessor_N_N(int leftPrefixLength, int rightPrefixLength, char newKey,
                                                State newSuccessor) {
        assert (leftPrefixLength >= 2 && rightPrefixLength >= 2);
        char linkKey = prefix[leftPrefixLength];
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, leftPrefixLength + 1, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        State linkFail = null;
        State[] leftPrefixFail = null;
        State[] rightPrefixFail = prefixFail;
        if (rightPrefixFail != null) {
            int length = rightPrefixFail.length;
            // The array ends within the left part, so it moves whole to the outer node.
            if (length <= leftPrefixLength) {
                // Case 1: shrink left.
                leftPrefixFail = rightPrefixFail;
                prefixFail = null;
            } else if (length <= rightPrefixLength) {
                // Case 2: shrink both left and right but share array.
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
                if (length > leftPrefixLength + 1) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    // Shift.
                    System.arraycopy(rightPrefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength
                                                                                                - 1);
                    Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);
                } else if (length > leftPrefixLength) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    Arrays.fill(rightPrefixFail, null);
                } else {
                    Arrays.fill(rightPrefixFail, null);
                }
            } else {
                // Case 3: shrink both left and right and use different arrays.
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
                if (length > leftPrefixLength + 1) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    rightPrefixFail = new State[length - leftPrefixLength - 1];
                    System.arraycopy(prefixFail, leftPrefixLength + 1, rightPrefixFail, 0,
                                     length - leftPrefixLength - 1);
                    prefixFail = rightPrefixFail;
                } else if (length > leftPrefixLength) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    prefixFail = null;
                } else {
                    prefixFail = null;
                }
            }
        } // else NOP
        return new LinkNPrefixN(linkFail, linkKey, this, newKey, newSuccessor, leftPrefix, leftPrefixFail);
    }

    /**
     * Works like the other split families, but the outer node takes over the values of from. A
     * split at the end goes straight to transferValuesFrom.
     */
    protected State prefixSplitTransferValuesFromNew(int prefixIdx, State from) {
        int prefixLength = prefix.length;
        assert prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength;
        if (prefixIdx == prefixLength) {
            return transferValuesFrom(from);
        }
        // With nothing to transfer this is a plain split. The helpers below choose a single- or
        // multi-value node only by testing for exactly one value, so they expect at least one.
        if (from.nbValues() == 0) {
            return prefixSplit(prefixIdx);
        }
        int rightPrefixLength = prefixLength - prefixIdx - 1;
        if (prefixIdx == 0) {
            return rightPrefixLength == 1 ? prefixSplitTransferValuesFrom_0_1(from)
                                          : prefixSplitTransferValuesFrom_0_N(rightPrefixLength, from);
        }
        if (prefixIdx == 1) {
            return rightPrefixLength == 0 ? prefixSplitTransferValuesFrom_1_0(from)
                                          : rightPrefixLength == 1 ? prefixSplitTransferValuesFrom_1_1(from)
                                                                   : prefixSplitTransferValuesFrom_1_N(rightPrefixLength,
                                                                                                       from);
        }
        return rightPrefixLength == 0 ? prefixSplitTransferValuesFrom_N_0(prefixIdx, from)
                                      : rightPrefixLength == 1 ? prefixSplitTransferValuesFrom_N_1(prefixIdx, from)
                                                               : prefixSplitTransferValuesFrom_N_N(prefixIdx,
                                                                                                   rightPrefixLength,
                                                                                                   from);
    }

    /**
     * One value from from gives a single-value outer node; more give a multi-value node built from
     * from.values(). The inner node is freshly built, so this object is dropped.
     */
    protected State prefixSplitTransferValuesFrom_0_1(State from) {
        if (from.nbValues() == 1) {
            return new Link1Value1(prefixFail(0), prefix[0], new Link1Value1Prefix1(fail, key, successor, value,
                    prefix[1], prefixFail(1)), from.valueAt(0));
        }
        return new Link1ValueN(prefixFail(0), prefix[0], new Link1Value1Prefix1(fail, key, successor, value, prefix[1],
                prefixFail(1)), from.values());
    }

    /**
     * Same trim of this object and its fail array as prefixSplit_0_N. The outer link then receives
     * from's values.
     */
    protected State prefixSplitTransferValuesFrom_0_N(int rightPrefixLength, State from) {
        char linkKey = prefix[0];
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        if (rightPrefixFail != null) {
            int length = rightPrefixFail.length;
            if (length > rightPrefixLength) {
                linkFail = rightPrefixFail[0];
                rightPrefixFail = new State[rightPrefixLength];
                System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
                prefixFail = rightPrefixFail;
            } else if (length > 1) {
                linkFail = rightPrefixFail[0];
                System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length - 1);
                rightPrefixFail[length - 1] = null;
            } else if (length > 0) {
                linkFail = rightPrefixFail[0];
                rightPrefixFail[0] = null;
            } // else NOP
        } // else NOP
        // Exactly one source value uses the single-value node type; otherwise the multi-value type
        // takes the whole array.
        if (from.nbValues() == 1) {
            return new Link1Value1(linkFail, linkKey, this, from.valueAt(0));
        }
        return new Link1ValueN(linkFail, linkKey, this, from.values());
    }

    /**
     * Two-char prefix split at 1. The outer node takes from's values with prefix[1] as key and
     * prefix[0] as its one-char prefix.
     */
    protected State prefixSplitTransferValuesFrom_1_0(State from) {
        if (from.nbValues() == 1) {
            return new Link1Value1Prefix1(prefixFail(1), prefix[1], new Link1Value1(fail, key, successor, value), from.valueAt(0),
                    prefix[0], prefixFail(0));
        }
        return new Link1ValueNPrefix1(prefixFail(1), prefix[1], new Link1Value1(fail, key, successor, value), from.values(),
                prefix[0], prefixFail(0));
    }

    /**
     * Three-char prefix split at 1. prefix[2] moves to a fresh inner node, and the outer node
     * takes from's values.
     */
    protected State prefixSplitTransferValuesFrom_1_1(State from) {
        if (from.nbValues() == 1) {
            return new Link1Value1Prefix1(prefixFail(1), prefix[1], new Link1Value1Prefix1(fail, key, successor, value, prefix[2],
                    prefixFail(2)), from.valueAt(0), prefix[0], prefixFail(0));
        }
        return new Link1ValueNPrefix1(prefixFail(1), prefix[1], new Link1Value1Prefix1(fail, key, successor, value, prefix[2],
                prefixFail(2)), from.values(), prefix[0], prefixFail(0));
    }

    /**
     * Same two-char trim as prefixSplit_1_N, ending in an outer node with a one-char prefix that
     * carries from's values.
     */
    protected State prefixSplitTransferValuesFrom_1_N(int rightPrefixLength, State from) {
        assert (rightPrefixLength >= 2);
        char leftPrefix = prefix[0];
        char linkKey = prefix[1];
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        State leftFail = null;
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        if (rightPrefixFail != null) {
            int length = rightPrefixFail.length;
            // Exact-size copy of the remaining slots when the array is longer than the new prefix.
            if (length > rightPrefixLength) {
                leftFail = rightPrefixFail[0];
                linkFail = rightPrefixFail[1];
                rightPrefixFail = new State[rightPrefixLength];
                System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(length - 2, rightPrefixLength));
                prefixFail = rightPrefixFail;
            } else if (length > 2) {
                leftFail = rightPrefixFail[0];
                linkFail = rightPrefixFail[1];
                System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length - 2);
                rightPrefixFail[length - 2] = null;
                rightPrefixFail[length - 1] = null;
            } else if (length > 1) {
                leftFail = rightPrefixFail[0];
                linkFail = rightPrefixFail[1];
                rightPrefixFail[0] = null;
                rightPrefixFail[1] = null;
            } else if (length > 0) {
                leftFail = rightPrefixFail[0];
                rightPrefixFail[0] = null;
            } // else NOP
        } // else NOP
        // The node type depends on the number of values: one value or several.
        if (from.nbValues() == 1) {
            return new Link1Value1Prefix1(linkFail, linkKey, this, from.valueAt(0), leftPrefix, leftFail);
        }
        return new Link1ValueNPrefix1(linkFail, linkKey, this, from.values(), leftPrefix, leftFail);
    }

    /**
     * Left-only split, as prefixSplit_N_0. The outer node with the copied left prefix receives
     * from's values.
     */
    protected State prefixSplitTransferValuesFrom_N_0(int leftPrefixLength, State from) {
        assert (leftPrefixLength >= 2);
        char linkKey = prefix[leftPrefixLength];
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        State linkFail = null;
        State[] leftPrefixFail = prefixFail;
        if (leftPrefixFail != null) {
            int length = leftPrefixFail.length;
            // The array is cut to the left length only when it reaches the link slot.
            if (length > leftPrefixLength) {
                linkFail = leftPrefixFail[leftPrefixLength];
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
            }
        } // else NOP
        if (from.nbValues() == 1) {
            return new Link1Value1PrefixN(linkFail, linkKey, new Link1Value1(fail, key, successor, value), from.valueAt(0),
                    leftPrefix, leftPrefixFail);
        }
        return new Link1ValueNPrefixN(linkFail, linkKey, new Link1Value1(fail, key, successor, value), from.values(),
                leftPrefix, leftPrefixFail);
    }

    /**
     * One right char, moved with its fail state into a fresh inner node. The outer node receives
     * from's values.
     */
    protected State prefixSplitTransferValuesFrom_N_1(int leftPrefixLength, State from) {
        assert (leftPrefixLength >= 2);
        char linkKey = prefix[leftPrefixLength];
        char rightPrefix = prefix[leftPrefixLength + 1];
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        State linkFail = null;
        State rightPrefixFail = null;
        State[] leftPrefixFail = prefixFail;
        if (leftPrefixFail != null) {
            int length = leftPrefixFail.length;
            if (length > leftPrefixLength) {
                linkFail = leftPrefixFail[leftPrefixLength];
                if (length > leftPrefixLength + 1) {
                    rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
                } // else rightPrefixFail == null
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
            }
        } // else NOP
        if (from.nbValues() == 1) {
            return new Link1Value1PrefixN(linkFail, linkKey, new Link1Value1Prefix1(fail, key, successor, value, rightPrefix,
                    rightPrefixFail), from.valueAt(0), leftPrefix, leftPrefixFail);
        }
        return new Link1ValueNPrefixN(linkFail, linkKey, new Link1Value1Prefix1(fail, key, successor, value, rightPrefix,
                rightPrefixFail), from.values(), leftPrefix, leftPrefixFail);
    }

    /**
     * Both sides keep two or more chars. This object keeps the right prefix, and the outer node
     * gets the left copy and from's values.
     */
    protected State prefixSplitTransferValuesFrom_N_N(int leftPrefixLength, int rightPrefixLength, State from) {
        assert (leftPrefixLength >= 2 && rightPrefixLength >= 2);
        char linkKey = prefix[leftPrefixLength];
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, leftPrefixLength + 1, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        State linkFail = null;
        State[] leftPrefixFail = null;
        State[] rightPrefixFail = prefixFail;
        if (rightPrefixFail != null) {
            int length = rightPrefixFail.length;
            // The array ends within the left part; it moves whole to the outer node.
            if (length <= leftPrefixLength) {
                // Case 1: shrink left.
                leftPrefixFail = rightPrefixFail;
                prefixFail = null;
            } else if (length <= rightPrefixLength) {
                // Case 2: shrink both left and right but share array.
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
                if (length > leftPrefixLength + 1) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    // Shift.
                    System.arraycopy(rightPrefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength
                                                                                                - 1);
                    Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);
                } else if (length > leftPrefixLength) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    Arrays.fill(rightPrefixFail, null);
                } else {
                    Arrays.fill(rightPrefixFail, null);
                }
            } else {
                // Case 3: shrink both left and right and use different arrays.
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
                if (length > leftPrefixLength + 1) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    rightPrefixFail = new State[length - leftPrefixLength - 1];
                    System.arraycopy(prefixFail, leftPrefixLength + 1, rightPrefixFail, 0,
                                     length - leftPrefixLength - 1);
                    prefixFail = rightPrefixFail;
                } else if (length > leftPrefixLength) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    prefixFail = null;
                } else {
                    prefixFail = null;
                }
            }
        } // else NOP
        // A single transferred value gives the single-value outer node; otherwise all values go
        // into the multi-value outer node.
        if (from.nbValues() == 1) {
            return new Link1Value1PrefixN(linkFail, linkKey, this, from.valueAt(0), leftPrefix, leftPrefixFail);
        }
        return new Link1ValueNPrefixN(linkFail, linkKey, this, from.values(), leftPrefix, leftPrefixFail);
    }

	/**
	 * Each override in this group forwards the inherited hook to the method of this class with the
	 * same name ending in New, so the logic lives in one place.
	 */
	@Override
	protected void setPrefixFailAt(int prefixIdx, State newFail) {
		// Grows the fail array lazily, as described in setPrefixFailAtNew.
		setPrefixFailAtNew(prefixIdx, newFail);
	}

	@Override
	protected State prefixSplit(int prefixIdx) {
		// Returns this node or the outer node of a split pair. Callers must replace their
		// reference with the returned state.
		return prefixSplitNew(prefixIdx);
	}

	@Override
	protected State prefixSplitAddValue(int prefixIdx, PatternInfo newValue) {
		return prefixSplitAddValueNew(prefixIdx, newValue);
	}

	@Override
	protected State prefixSplitPutSuccessor(int prefixIdx, char newKey, State newSuccessor) {
		return prefixSplitPutSuccessorNew(prefixIdx, newKey, newSuccessor);
	}

	@Override
	protected State prefixSplitTransferValuesFrom(int prefixIdx, State from) {
		// An empty source falls back to a plain prefix split.
		return prefixSplitTransferValuesFromNew(prefixIdx, from);
	}
}
