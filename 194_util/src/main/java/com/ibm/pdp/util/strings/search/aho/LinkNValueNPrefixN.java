/*
 * Models a search automaton state that has several keyed successors and several PatternInfo
 * values, and that is entered only after reading a fixed run of characters, the prefix. prefixFail
 * can hold a failure state for each prefix position. prefixMatchLength compares input against the
 * prefix. When a value, an edge or transferred values must attach inside the prefix, the four
 * prefixSplit families cut it into a left part, one link character and a right part. They return a
 * new head state that the caller must put in place of this one. The link leads either to this
 * object, trimmed in place, or to a new state holding this node's fail state, keys, successors and
 * values.
 */
package com.ibm.pdp.util.strings.search.aho;

import java.util.Arrays;

/**
 * Several successors and <i>n</i> values, reached through a prefix of several characters.
 */
public class LinkNValueNPrefixN
    extends LinkNValueN {

    /**
     * Characters read in order between entering this state and reaching its own successors and
     * values. The split methods assert a length of at least two. When a cut leaves a single
     * character on the right, they build a LinkNValueNPrefix1 instead of keeping this class.
     */
    protected char[] prefix;
    
    /**
     * Failure state per prefix position. Entry i belongs to the implicit state that has read i
     * prefix characters and expects prefix[i] next, which is why every split hands entry i to the
     * node whose link key is prefix[i]. The array may be null or shorter than prefix; missing
     * entries read as null through prefixFail(int), and setPrefixFailAtNew grows the array on
     * demand.
     */
    protected State[] prefixFail;

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n(C) Copyright Example Vendor. All rights reserved.";


    /**
     * Leaves prefix and prefixFail null. prefix must be assigned before prefixLength,
     * prefixCharAt, prefixMatchLength or any split runs, because they read prefix.length or index
     * prefix directly.
     */
    public LinkNValueNPrefixN() {
    }

    /**
     * Keeps prefix and prefixFail by reference. Several splits later shift or null prefixFail
     * entries in place, so the array should not be shared with another state that still relies on
     * its contents.
     */
    public LinkNValueNPrefixN(State fail, char[] keys, State[] successors, PatternInfo[] values,
        char[] prefix, State[] prefixFail) {
        super(fail, keys, successors, values);
        this.prefix = prefix;
        this.prefixFail = prefixFail;
    }

    /**
     * Builds the successor table from two key/successor pairs through the superclass constructor,
     * then keeps prefix and prefixFail by reference, as the array constructor does.
     */
    public LinkNValueNPrefixN(State fail, char key0, State successor0, char key1, State successor1,
        PatternInfo[] values, char[] prefix, State[] prefixFail) {
        super(fail, key0, successor0, key1, successor1, values);
        this.prefix = prefix;
        this.prefixFail = prefixFail;
    }

    /**
     * When isDense(maxDepth) holds, returns a DenseLinkNValueNPrefixN built from the same fail
     * state, tables, values, prefix and prefixFail. Otherwise it returns this object, so callers
     * must keep whichever state comes back.
     */
    @Override
    protected State optimizeForSearch(int maxDepth) {
        return isDense(maxDepth) ? new DenseLinkNValueNPrefixN(fail, keys, successors, values, prefix, prefixFail) : this;
    }
   
    @Override
    protected int prefixLength() {
        // Length of the whole prefix, whatever the number of slots prefixFail currently has.
        return prefix.length;
    }
    
    @Override
    protected char prefixCharAt(int prefixIdx) {
        // No check of its own; prefixIdx must lie between 0 and prefix.length - 1.
        return prefix[prefixIdx];
    }
    
    @Override
    protected State getPrefixFailAt(int prefixIdx) {
        // Goes through prefixFail(int), so an index past a short or null array gives null.
        return prefixFail(prefixIdx);
    }
    
    /**
     * Counts the leading prefix characters that match word from wordIndex on, stopping at the
     * first mismatch, the end of the prefix or endOfWord. Example: prefix "abc", word "abx",
     * wordIndex 0 and endOfWord 3 give max 3; 'a' and 'b' match, 'x' fails against 'c', and the
     * result is 2. A result equal to prefix.length means the whole prefix matched.
     */
    @Override
    protected int prefixMatchLength(CharSequence word, int wordIndex, int endOfWord) {
        int result = 0;
        char[] chars = prefix;
        // Bounding by endOfWord - wordIndex keeps charAt inside the word. If wordIndex is at or
        // past endOfWord, max is zero or negative and the loop returns 0 without reading any
        // character.
        int max = Math.min(chars.length, endOfWord - wordIndex);
        // wordIndex is a parameter copy, so advancing it in the condition does not affect the
        // caller. It is also incremented on the failing comparison, but the loop exits right
        // after.
        for (; result < max && word.charAt(wordIndex++) == chars[result]; result++) {
        }
        return result;
    }
    
    /**
     * Null-tolerant read. It returns null when the array was never created or when prefixIdx lies
     * past its current length, and all split helpers rely on this to treat unset trailing entries
     * as absent.
     */
    protected State prefixFail( int prefixIdx) {
        return prefixFail != null && prefixIdx < prefixFail.length ? prefixFail[prefixIdx] : null;
    }

    /**
     * Records the failure state for prefix position prefixIdx. prefixFail is created or enlarged
     * lazily, so a long prefix with few fail states set keeps a short array.
     */
    protected void setPrefixFailAtNew(int prefixIdx, State failState) {
        int prefixLength = prefix.length;
        if (prefixFail == null) { // first time
            // The first allocation takes prefixIdx plus a sixteenth of it plus 8 slots, capped at
            // prefix.length. Example: prefixIdx 3 on a 40-character prefix gives 3 + 0 + 8 = 11
            // slots.
            int prefixFailSize = prefixIdx + (prefixIdx >> 4) + 8;
            prefixFail = new State[prefixFailSize < prefixLength ? prefixFailSize : prefixLength];
            
        } else if  (prefixFail.length <= prefixIdx) {
            // The array grows only when prefixIdx lies outside it, and an index at or beyond
            // prefix.length is rejected before anything is reallocated.
            if (prefixIdx >= prefixLength) {
                throw new IndexOutOfBoundsException("Wrong prefix index");
            }
            // Same sizing rule as the first allocation. For a 40-character prefix, prefixIdx 20
            // gives 20 + 1 + 8 = 29 slots, and prefixIdx 35 gives 45, which is cut to 40. The cap
            // keeps the new array no longer than the prefix.
            int prefixFailSize = prefixIdx + (prefixIdx >> 4) + 8;
            State[] newPrefixFail = new State[prefixFailSize < prefixLength ? prefixFailSize : prefixLength];
            // Existing entries keep their indexes. The new slots start null, the same value
            // prefixFail(int) already returned for them.
            System.arraycopy(prefixFail, 0, newPrefixFail, 0, prefixFail.length);
            prefixFail = newPrefixFail;
        }
        prefixFail[prefixIdx] = failState;
    }
    
    // ---------- prefixSplitNew ----------

    protected State prefixSplitNew(int prefixIdx) {
        // Cuts the prefix at prefixIdx and returns the state that replaces this one.
        // prefix[0..prefixIdx-1] becomes the head's left prefix, prefix[prefixIdx] its single link
        // key, and the characters after it the right prefix in front of this node's successors and
        // values. The helper suffixes give the left and right lengths as 0, 1 or N. Example:
        // prefix "abcde" cut at 2 gives left "ab", key 'c' and right "de", handled by
        // prefixSplit_N_N(2, 2).
        int prefixLength = prefix.length;
        assert (prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength);
        // An index equal to the prefix length places the cut after the last character, where this
        // state already sits, so nothing is split.
        if (prefixIdx == prefixLength) {
            return this;
        }
        // Characters left after the link key. For prefixIdx 0 this is at least 1, since the prefix
        // has two or more characters.
        int rightPrefixLength = prefixLength - prefixIdx - 1;
        if (prefixIdx == 0) {
            return rightPrefixLength == 1 ?
                prefixSplit_0_1() : prefixSplit_0_N(rightPrefixLength);
        } else if (prefixIdx == 1) {
            return rightPrefixLength == 0 ?
                prefixSplit_1_0() :
                rightPrefixLength == 1 ? prefixSplit_1_1() : prefixSplit_1_N(rightPrefixLength);
        } else {
            return rightPrefixLength == 0 ?
                prefixSplit_N_0(prefixIdx) :
                rightPrefixLength == 1 ? prefixSplit_N_1(prefixIdx) :
                    prefixSplit_N_N(prefixIdx, rightPrefixLength);
        }
    }

    /**
     * Two-character prefix cut at 0. A Link1 on prefix[0], failing to prefixFail(0), leads to a
     * new one-character-prefix state on prefix[1] that takes over this node's fail state, keys,
     * successors and values. This object is not reused.
     */
    protected State prefixSplit_0_1() {
        return new Link1(
            prefixFail(0), prefix[0], new LinkNValueNPrefix1(fail, keys, successors, values, prefix[1], prefixFail(1)));
    }

    /**
     * Cut before the first character of a prefix of three or more. This object becomes the
     * successor, with its prefix and prefixFail trimmed in place by one position, and a Link1 on
     * the old first character is put in front of it.
     */
    protected State prefixSplit_0_N(int rightPrefixLength) {
        char linkKey = prefix[0];
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        // Entry 0 moves to the link and the rest shift down by one. If the array has more slots
        // than the new prefix, a fresh array of rightPrefixLength slots is filled from index 1.
        // Otherwise the array is shifted in place and keeps its length. Example: prefix "abcd"
        // with four fail slots gives linkFail = old [0] and a new three-slot array holding old
        // [1..3].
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
                // The vacated last slot must be cleared, or the old entry would stay visible at
                // its former index as the fail state of a different position.
                rightPrefixFail[length - 1] = null;
            } else if (length > 0) {
                linkFail = rightPrefixFail[0];
                rightPrefixFail[0] = null;
            }
        }
        // The caller gets the new Link1 as head, and this state lives on as its successor with the
        // shortened prefix.
        return new Link1(linkFail, linkKey, this);
    }

    /**
     * Two-character prefix cut at 1. A Link1Prefix1 keeps prefix[0] as its one-character prefix,
     * with prefixFail(0), and takes prefixFail(1) as its own fail state. It reads prefix[1] as
     * link key and leads to a prefix-free LinkNValueN holding this node's fail state, tables and
     * values.
     */
    protected State prefixSplit_1_0() {
        return new Link1Prefix1(prefixFail(1), prefix[1], new LinkNValueN(fail, keys, successors, values), prefix[0], prefixFail(0));
    }

    /**
     * Three-character prefix cut at 1. Same as prefixSplit_1_0, except that the successor keeps
     * prefix[2] as a one-character prefix with prefixFail(2).
     */
    protected State prefixSplit_1_1() {
        return new Link1Prefix1(prefixFail(1), prefix[1], 
            new LinkNValueNPrefix1(fail, keys, successors, values, prefix[2], prefixFail(2)), prefix[0], prefixFail(0));
    }

    /**
     * Cut at 1 with two or more characters left on the right. prefix[0] becomes the head's
     * one-character prefix and prefix[1] its link key. This object, trimmed in place by two
     * positions, becomes the link's successor.
     */
    protected State prefixSplit_1_N(int rightPrefixLength) {
        assert(rightPrefixLength >= 2);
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
            // Entries 0 and 1 become the left and link fail states and are dropped from this
            // node's array. When the array is longer than the new prefix, a fresh array is filled
            // from index 2 with as many entries as exist. Example: prefix length 5 and four slots
            // give right length 3, but only two entries are copied, so the third slot stays null.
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
            }
        }
        return new Link1Prefix1(linkFail, linkKey, this, leftPrefix, leftFail); 
    }

    /**
     * Cut at the last character of a prefix of three or more. The head Link1PrefixN reads the
     * first prefixLength - 1 characters and then the final character as link key. The link leads
     * to a new prefix-free LinkNValueN, and this object's prefix and prefixFail are not modified.
     */
    protected State prefixSplit_N_0(int leftPrefixLength) {
        assert(leftPrefixLength >= 2);
        char linkKey = prefix[leftPrefixLength];
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        State linkFail = null;
        State[] leftPrefixFail = prefixFail;
        // Only an array with a slot at leftPrefixLength holds a link fail state, and then the head
        // gets a fresh copy of the first leftPrefixLength entries. A shorter array has no such
        // slot and goes to the head as it is, so the head then shares it with this object.
        if (leftPrefixFail != null) {
            int length = leftPrefixFail.length;
            if (length > leftPrefixLength) {
                linkFail = leftPrefixFail[leftPrefixLength];
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
            }
        }
        return new Link1PrefixN(linkFail, linkKey,
            new LinkNValueN(fail, keys, successors, values), leftPrefix, leftPrefixFail);
    }

    /**
     * Cut one before the last character. The left prefix has two or more characters, the link key
     * is the second-to-last character, and the link leads to a new LinkNValueNPrefix1 on the final
     * character that carries this node's tables.
     */
    protected State prefixSplit_N_1(int leftPrefixLength) {
        assert(leftPrefixLength >= 2);
        char linkKey = prefix[leftPrefixLength];
        char rightPrefix = prefix[leftPrefixLength + 1];
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        State linkFail = null;
        State rightPrefixFail = null;
        State[] leftPrefixFail = prefixFail;
        // Entry leftPrefixLength becomes the link fail state, and entry leftPrefixLength + 1, if
        // present, becomes the fail state of the one-character right prefix. Example: prefix
        // "abcd" cut at 2 with four slots gives linkFail = [2], rightPrefixFail = [3], and a left
        // copy of [0..1].
        if (leftPrefixFail != null) {
            int length = leftPrefixFail.length;
            if (length > leftPrefixLength) {
                linkFail = leftPrefixFail[leftPrefixLength];
                if (length > leftPrefixLength + 1) {
                    rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
                }
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
            }
        }
        return new Link1PrefixN(linkFail, linkKey,  new LinkNValueNPrefix1(
            fail, keys, successors, values, rightPrefix, rightPrefixFail), leftPrefix, leftPrefixFail);
    }

    /**
     * General cut with two or more characters on each side. This object keeps the right prefix and
     * becomes the link's successor, while a new Link1PrefixN holds the left prefix and the link
     * key. Example: prefix "abcdefg" cut at 3 gives left "abc", key 'd' and right "efg".
     */
    protected State prefixSplit_N_N(int leftPrefixLength, int rightPrefixLength) {
        assert(leftPrefixLength >= 2 && rightPrefixLength >= 2);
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
            // prefixFail is split by its length. An array that ends within the left part belongs
            // entirely to the head, which takes it unchanged, and this node is left with none.
            if (length <= leftPrefixLength) {
                leftPrefixFail = rightPrefixFail;
                prefixFail = null;
            } else if (length <= rightPrefixLength) {
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
                if (length > leftPrefixLength + 1) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    System.arraycopy(
                        rightPrefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);
                    Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);
                } else if (length > leftPrefixLength) {
                    // The array ends just after the link entry, so nothing remains for the right
                    // prefix and every slot is cleared.
                    linkFail = rightPrefixFail[leftPrefixLength];
                    Arrays.fill(rightPrefixFail, null);
                } else {
                    Arrays.fill(rightPrefixFail, null);
                }
            } else {
                // The array is longer than the right prefix and cannot be reused, so what follows
                // the link entry goes into a new array of length - leftPrefixLength - 1 slots.
                // Example: "abcdefg" cut at 3 with five slots: left [0..2], linkFail [3], and a
                // one-slot array holding old [4].
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
                if (length > leftPrefixLength + 1) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    rightPrefixFail = new State[length - leftPrefixLength - 1];
                    System.arraycopy(prefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);
                    prefixFail = rightPrefixFail;
                } else if (length > leftPrefixLength) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    // Nothing follows the link entry, so this node keeps no prefixFail.
                    prefixFail = null;
                } else {
                    prefixFail = null;
                }
            }
        }
        // The head replaces this state for the caller, and this state, with its right prefix,
        // becomes the link target.
        return new Link1PrefixN(linkFail, linkKey,  this, leftPrefix, leftPrefixFail);
    }

    // ---------- prefixSplitAddValueNew ----------

    protected State prefixSplitAddValueNew(int prefixIdx, PatternInfo value) {
        // Same cut as prefixSplitNew, but the head state at position prefixIdx also carries value.
        // At the full prefix length no cut is needed, and the value is added to this state through
        // addValue, whose result must replace this one.
        int prefixLength = prefix.length;
        assert (prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength);
        if (prefixIdx == prefixLength) {
            return addValue(value);
        }
        // Dispatch mirrors prefixSplitNew. Each helper builds the value-carrying variant of the
        // head that a plain split would build.
        int rightPrefixLength = prefixLength - prefixIdx - 1;
        if (prefixIdx == 0) {
            return rightPrefixLength == 1 ?
                prefixSplitAddValue_0_1(value) : prefixSplitAddValue_0_N(rightPrefixLength, value);
        } else if (prefixIdx == 1) {
            return rightPrefixLength == 0 ?
                prefixSplitAddValue_1_0(value) :
                rightPrefixLength == 1 ?
                    prefixSplitAddValue_1_1(value) : prefixSplitAddValue_1_N(rightPrefixLength, value);
        } else {
            return rightPrefixLength == 0 ?
                prefixSplitAddValue_N_0(prefixIdx, value) :
                rightPrefixLength == 1 ?
                    prefixSplitAddValue_N_1(prefixIdx, value) :
                        prefixSplitAddValue_N_N(prefixIdx, rightPrefixLength, value);
        }
    }
    
    /**
     * Two-character prefix cut at 0. A Link1Value1 on prefix[0], failing to prefixFail(0) and
     * holding the value, leads to a new one-character-prefix state on prefix[1].
     */
    protected State prefixSplitAddValue_0_1(PatternInfo value) {
        return new Link1Value1(prefixFail(0), prefix[0],
            new LinkNValueNPrefix1(fail, keys, successors, values, prefix[1], prefixFail(1)), value);
    }

    /**
     * Trims this object's prefix and prefixFail by one position, as prefixSplit_0_N does, then
     * puts a Link1Value1 holding the value in front of it.
     */
    protected State prefixSplitAddValue_0_N(int rightPrefixLength, PatternInfo value) {
        char linkKey = prefix[0];
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        // Entry 0 becomes the link's fail state. The rest go to a new array when the old one has
        // more slots than the remaining prefix; otherwise they shift in place and the last slot is
        // cleared.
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
            }
        }
        return new Link1Value1(linkFail, linkKey, this, value);
    }

    /**
     * Two-character prefix cut at 1. The value sits on the Link1Value1Prefix1 head, whose own fail
     * state is prefixFail(1), the entry for the position after prefix[0]. Its successor is a
     * prefix-free LinkNValueN with this node's tables.
     */
    protected State prefixSplitAddValue_1_0(PatternInfo value) {
        return new Link1Value1Prefix1(
            prefixFail(1), prefix[1], new LinkNValueN(fail, keys, successors, values), value, prefix[0], prefixFail(0));
    }

    /**
     * Same as prefixSplitAddValue_1_0, except that the successor keeps prefix[2] and prefixFail(2)
     * as its one-character prefix.
     */
    protected State prefixSplitAddValue_1_1(PatternInfo valueToAdd) {
        return new Link1Value1Prefix1(prefixFail(1), prefix[1],
            new LinkNValueNPrefix1(fail, keys, successors, values, prefix[2], prefixFail(2)), valueToAdd, prefix[0], prefixFail(0));
    }

    /**
     * The first two characters move to the head as its prefix and link key, and the value is
     * attached there. This object keeps prefix[2..] and a prefixFail trimmed by two positions.
     */
    protected State prefixSplitAddValue_1_N(int rightPrefixLength, PatternInfo value) {
        assert(rightPrefixLength >= 2);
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
            // Copying branch. Example: a six-character prefix with six slots gives right length 4,
            // leftFail [0], linkFail [1], and a new four-slot array holding old [2..5].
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
            }
        }
        return new Link1Value1Prefix1(linkFail, linkKey, this, value, leftPrefix, leftFail); 
    }

    /**
     * Last-character cut. The head Link1Value1PrefixN reads the first prefixLength - 1 characters,
     * then the final character as link key, and holds the value. Its successor is a new
     * prefix-free LinkNValueN.
     */
    protected State prefixSplitAddValue_N_0(int leftPrefixLength, PatternInfo value) {
        assert(leftPrefixLength >= 2);
        char linkKey = prefix[leftPrefixLength];
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        State linkFail = null;
        State[] leftPrefixFail = prefixFail;
        // prefixFail is copied only when it has a slot for the link position. A shorter array
        // passes to the head unchanged.
        if (leftPrefixFail != null) {
            int length = leftPrefixFail.length;
            if (length > leftPrefixLength) {
                linkFail = leftPrefixFail[leftPrefixLength];
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
            }
        }
        return new Link1Value1PrefixN(linkFail, linkKey,
            new LinkNValueN(fail, keys, successors, values), value, leftPrefix, leftPrefixFail);
    }

    /**
     * Cut before the last character. Example: prefix "wxyz" cut at 2 gives head prefix "wx", link
     * key 'y' with the value, and a successor with one-character prefix 'z'.
     */
    protected State prefixSplitAddValue_N_1(int leftPrefixLength, PatternInfo value) {
        assert(leftPrefixLength >= 2);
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
                }
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
            }
        }
        return new Link1Value1PrefixN(linkFail, linkKey, new LinkNValueNPrefix1(
            fail, keys, successors, values, rightPrefix, rightPrefixFail), value, leftPrefix, leftPrefixFail);
    }

    /**
     * Both sides have two or more characters. This object keeps the right prefix and becomes the
     * successor of a Link1Value1PrefixN holding the left prefix, the link key and the value.
     * prefixFail is redistributed as in prefixSplit_N_N.
     */
    protected State prefixSplitAddValue_N_N(int leftPrefixLength, int rightPrefixLength, PatternInfo value) {
        assert(leftPrefixLength >= 2 && rightPrefixLength >= 2);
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
            // Example: a seven-character prefix cut at 3 with only two slots. Both entries belong
            // to the left prefix, so the array moves to the head as it is and this node's
            // prefixFail becomes null.
            if (length <= leftPrefixLength) {
                leftPrefixFail = rightPrefixFail;
                prefixFail = null;
            } else if (length <= rightPrefixLength) {
                // The array fits within the right length, so it is kept and compacted in place
                // once the left entries are copied out.
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
                if (length > leftPrefixLength + 1) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    System.arraycopy(
                        rightPrefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);
                    Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);
                } else if (length > leftPrefixLength) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    Arrays.fill(rightPrefixFail, null);
                } else {
                    Arrays.fill(rightPrefixFail, null);
                }
            } else {
                // The array is too long for the right prefix, so the entries after the link slot
                // go to a new array of exact size.
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
                if (length > leftPrefixLength + 1) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    rightPrefixFail = new State[length - leftPrefixLength - 1];
                    System.arraycopy(prefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);
                    prefixFail = rightPrefixFail;
                } else if (length > leftPrefixLength) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    prefixFail = null;
                } else {
                    prefixFail = null;
                }
            }
        }
        return new Link1Value1PrefixN(linkFail, linkKey, this, value, leftPrefix, leftPrefixFail);
    }

    // ---------- prefixSplitPutSuccessorNew ----------

    protected State prefixSplitPutSuccessorNew(int prefixIdx, char key, State successor) {
        // Cuts like prefixSplitNew, but the head gets a second edge from key to successor beside
        // the link on prefix[prefixIdx], which is why LinkN-based classes are built. At the full
        // prefix length the edge is added to this state through putSuccessor, and the result is
        // returned.
        int prefixLength = prefix.length;
        assert (prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength);
        if (prefixIdx == prefixLength) {
            return putSuccessor(key, successor);
        }
        // Same dispatch on left and right lengths as the other split families.
        int rightPrefixLength = prefixLength - prefixIdx - 1;
        if (prefixIdx == 0) {
            return rightPrefixLength == 1 ?
                prefixSplitPutSuccessor_0_1(key, successor) :
                prefixSplitPutSuccessor_0_N(rightPrefixLength, key, successor);
        } else if (prefixIdx == 1) {
            return rightPrefixLength == 0 ?
                prefixSplitPutSuccessor_1_0(key, successor) :
                rightPrefixLength == 1 ?
                    prefixSplitPutSuccessor_1_1(key, successor) :
                        prefixSplitPutSuccessor_1_N(rightPrefixLength, key, successor);
        } else {
            return rightPrefixLength == 0 ?
                prefixSplitPutSuccessor_N_0(prefixIdx, key, successor) :
                rightPrefixLength == 1 ?
                    prefixSplitPutSuccessor_N_1(prefixIdx, key, successor) :
                        prefixSplitPutSuccessor_N_N(prefixIdx, rightPrefixLength, key, successor);
        }
    }

    protected State prefixSplitPutSuccessor_0_1(char key, State successor) {
        // Two-character prefix cut at 0. A LinkN failing to prefixFail(0) gets two edges:
        // prefix[0] to a new one-character-prefix state on prefix[1], and key to successor.
        return new LinkN(
            prefixFail(0), prefix[0], new LinkNValueNPrefix1(fail, keys, successors, values, prefix[1], prefixFail(1)), key , successor);
    }

    /**
     * Trims this object's prefix and prefixFail by one position, then makes it the target of
     * prefix[0] on a LinkN head that also has the key/successor edge.
     */
    protected State prefixSplitPutSuccessor_0_N(int rightPrefixLength, char key, State successor) {
        char linkKey = prefix[0];
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        // Entry 0 goes to the head. The rest move to a new exact-size array when the old one is
        // longer than the remaining prefix; otherwise they shift in place.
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
            }
        }
        return new LinkN(linkFail, linkKey, this, key, successor);
    }

    /**
     * Two-character prefix cut at 1. The head keeps prefix[0] as its one-character prefix with
     * prefixFail(0), and branches on prefix[1] to a prefix-free LinkNValueN or on key to
     * successor.
     */
    protected State prefixSplitPutSuccessor_1_0(char key, State successor) {
        return new LinkNPrefix1(prefixFail(1), prefix[1], new LinkNValueN(fail, keys, successors, values),
            key, successor, prefix[0], prefixFail(0));
    }

    /**
     * Three-character prefix cut at 1. Same as prefixSplitPutSuccessor_1_0, except that the
     * prefix[1] branch leads to a state with one-character prefix prefix[2].
     */
    protected State prefixSplitPutSuccessor_1_1(char key, State successor) {
        return new LinkNPrefix1(prefixFail(1), prefix[1],
            new LinkNValueNPrefix1(fail, keys, successors, values, prefix[2], prefixFail(2)), key, successor, prefix[0], prefixFail(0));
    }

    /**
     * The head gets prefix[0] as its one-character prefix and two edges: prefix[1] to this object,
     * trimmed by two positions, and key to successor.
     */
    protected State prefixSplitPutSuccessor_1_N(int rightPrefixLength, char key, State successor) {
        assert(rightPrefixLength >= 2);
        char leftPrefix = prefix[0];
        char linkKey = prefix[1];
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        State leftFail = null;
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        // Entries 0 and 1 go to the head as its prefix and link fail states. Any remaining entries
        // move to the front of this node's array, or to a new array when the old one exceeds the
        // new prefix length.
        if (rightPrefixFail != null) {
            int length = rightPrefixFail.length;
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
            }
        }
        return new LinkNPrefix1(linkFail, linkKey, this, key, successor, leftPrefix, leftFail); 
    }

    /**
     * Final-character cut. The head LinkNPrefixN reads the first prefixLength - 1 characters and
     * then branches on the last character or on key. The last-character branch leads to a new
     * prefix-free LinkNValueN.
     */
    protected State prefixSplitPutSuccessor_N_0(int leftPrefixLength, char key, State successor) {
        assert(leftPrefixLength >= 2);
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
        }
        return new LinkNPrefixN(linkFail, linkKey,
            new LinkNValueN(fail, keys, successors, values), key, successor, leftPrefix, leftPrefixFail);
    }

    /**
     * Cut before the last character. The head branches on the second-to-last character or on key,
     * and the first branch leads to a LinkNValueNPrefix1 on the final character.
     */
    protected State prefixSplitPutSuccessor_N_1(int leftPrefixLength, char key, State successor) {
        assert(leftPrefixLength >= 2);
        char linkKey = prefix[leftPrefixLength];
        char rightPrefix = prefix[leftPrefixLength + 1];
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        State linkFail = null;
        State rightPrefixFail = null;
        State[] leftPrefixFail = prefixFail;
        // Example: a five-character prefix cut at 3 with three slots has no slot at index 3.
        // linkFail and rightPrefixFail stay null, and the three-slot array goes to the head
        // unchanged.
        if (leftPrefixFail != null) {
            int length = leftPrefixFail.length;
            if (length > leftPrefixLength) {
                linkFail = leftPrefixFail[leftPrefixLength];
                if (length > leftPrefixLength + 1) {
                    rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
                }
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
            }
        }
        return new LinkNPrefixN(linkFail, linkKey, new LinkNValueNPrefix1(
            fail, keys, successors, values, rightPrefix, rightPrefixFail),
            key, successor, leftPrefix, leftPrefixFail);
    }

    /**
     * Both sides have two or more characters. This object keeps the right prefix as the target of
     * the link key, and the head LinkNPrefixN holds the left prefix plus the extra key/successor
     * edge.
     */
    protected State prefixSplitPutSuccessor_N_N(int leftPrefixLength, int rightPrefixLength, char key, State successor) {
        assert(leftPrefixLength >= 2 && rightPrefixLength >= 2);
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
            // prefixFail is redistributed as in prefixSplit_N_N. A short array goes wholly to the
            // head, a mid-sized one is compacted in place, and a long one is split into two new
            // arrays.
            if (length <= leftPrefixLength) {
                leftPrefixFail = rightPrefixFail;
                prefixFail = null;
            } else if (length <= rightPrefixLength) {
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
                if (length > leftPrefixLength + 1) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    System.arraycopy(
                        rightPrefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);
                    Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);
                } else if (length > leftPrefixLength) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    Arrays.fill(rightPrefixFail, null);
                } else {
                    Arrays.fill(rightPrefixFail, null);
                }
            } else {
                // The head gets a copy of the left entries. If entries remain after the link slot,
                // they go into a new exact-size array for this node.
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
                if (length > leftPrefixLength + 1) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    rightPrefixFail = new State[length - leftPrefixLength - 1];
                    System.arraycopy(prefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);
                    prefixFail = rightPrefixFail;
                } else if (length > leftPrefixLength) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    prefixFail = null;
                } else {
                    prefixFail = null;
                }
            }
        }
        return new LinkNPrefixN(linkFail, linkKey, this, key, successor, leftPrefix, leftPrefixFail);
    }

    // ---------- prefixSplitTransferValuesFromNew ----------

    protected State prefixSplitTransferValuesFromNew(int prefixIdx, State from) {
        // Cuts the prefix so that the values held by from end up on the head state for position
        // prefixIdx. At the full prefix length, transferValuesFrom runs on this state instead.
        int prefixLength = prefix.length;
        assert (prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength);
        if (prefixIdx == prefixLength) {
            return transferValuesFrom(from);
        }
        // With nothing to move this is a plain split. Checking here means the helpers below only
        // see one or more values and choose between the single-value and array forms.
        if (from.nbValues() == 0) {
            return prefixSplit(prefixIdx);
        }
        // Same dispatch on left and right lengths as prefixSplitNew.
        int rightPrefixLength = prefixLength - prefixIdx - 1;
        if (prefixIdx == 0) {
            return rightPrefixLength == 1 ?
                prefixSplitTransferValuesFrom_0_1(from) :
                prefixSplitTransferValuesFrom_0_N(rightPrefixLength, from);
        } else if (prefixIdx == 1) {
            return rightPrefixLength == 0 ?
                prefixSplitTransferValuesFrom_1_0(from) :
                rightPrefixLength == 1 ?
                    prefixSplitTransferValuesFrom_1_1(from) :
                        prefixSplitTransferValuesFrom_1_N(rightPrefixLength, from);
        } else {
            return rightPrefixLength == 0 ?
                prefixSplitTransferValuesFrom_N_0(prefixIdx, from) :
                rightPrefixLength == 1 ?
                    prefixSplitTransferValuesFrom_N_1(prefixIdx, from) :
                        prefixSplitTransferValuesFrom_N_N(prefixIdx, rightPrefixLength, from);
        }
    }
    
    /**
     * Two-character prefix cut at 0. A single value goes into a Link1Value1 through valueAt(0);
     * several go into a Link1ValueN with the array from values().
     */
    protected State prefixSplitTransferValuesFrom_0_1(State from) {
        if (from.nbValues() == 1) {
            return new Link1Value1(prefixFail(0), prefix[0],
                new LinkNValueNPrefix1(fail, keys, successors, values, prefix[1], prefixFail(1)),
                    from.valueAt(0));
        }
        return new Link1ValueN(prefixFail(0), prefix[0],
            new LinkNValueNPrefix1(fail, keys, successors, values, prefix[1], prefixFail(1)),
                from.values());
    }
    
    /**
     * Trims this object by one position, as prefixSplit_0_N does, before choosing the head's value
     * form.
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
            }
        }
        // Chosen after the trim: the head shape is the same either way, and only the value holder
        // differs.
        if (from.nbValues() == 1) {
            return new Link1Value1(linkFail, linkKey, this, from.valueAt(0));
        }
        return new Link1ValueN(linkFail, linkKey, this, from.values());
    }
    
    /**
     * Two-character prefix cut at 1. The head keeps prefix[0] as its one-character prefix and
     * holds from's values, and the link on prefix[1] leads to a prefix-free LinkNValueN.
     */
    protected State prefixSplitTransferValuesFrom_1_0(State from) {
        if (from.nbValues() == 1) {
            return new Link1Value1Prefix1(prefixFail(1), prefix[1], 
                new LinkNValueN(fail, keys, successors, values), from.valueAt(0), prefix[0], prefixFail(0));
        }
        return new Link1ValueNPrefix1(prefixFail(1), prefix[1], 
            new LinkNValueN(fail, keys, successors, values), from.values(), prefix[0], prefixFail(0));
    }
                
    /**
     * Three-character prefix cut at 1. Same as prefixSplitTransferValuesFrom_1_0, except that the
     * successor keeps prefix[2] as its one-character prefix.
     */
    protected State prefixSplitTransferValuesFrom_1_1(State from) {
        if (from.nbValues() == 1) {
            return new Link1Value1Prefix1(prefixFail(1), prefix[1],
                new LinkNValueNPrefix1(fail, keys, successors, values, prefix[2], prefixFail(2)),
                    from.valueAt(0), prefix[0], prefixFail(0));
        }
        return new Link1ValueNPrefix1(prefixFail(1), prefix[1], 
            new LinkNValueNPrefix1(fail, keys, successors, values, prefix[2], prefixFail(2)),
                from.values(), prefix[0], prefixFail(0));
    }
                
    /**
     * Moves two characters and their fail entries to the head, which holds from's values, and
     * leaves this object with prefix[2..] as the link target.
     */
    protected State prefixSplitTransferValuesFrom_1_N(int rightPrefixLength, State from) {
        assert(rightPrefixLength >= 2);
        char leftPrefix = prefix[0];
        char linkKey = prefix[1];
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        State leftFail = null;
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        // Same three-way handling as prefixSplit_1_N: a new array when the old one is longer than
        // the new prefix, an in-place shift for three or more slots, and plain clearing for one or
        // two.
        if (rightPrefixFail != null) {
            int length = rightPrefixFail.length;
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
            }
        }
        if (from.nbValues() == 1) {
            return new Link1Value1Prefix1(linkFail, linkKey, this, from.valueAt(0), leftPrefix, leftFail); 
        }
        return new Link1ValueNPrefix1(linkFail, linkKey, this, from.values(), leftPrefix, leftFail); 
    }                
    
    /**
     * Last-character cut. The head holds from's values, and the link on the final character leads
     * to a new prefix-free LinkNValueN.
     */
    protected State prefixSplitTransferValuesFrom_N_0(int leftPrefixLength, State from) {
        assert(leftPrefixLength >= 2);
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
        }
        if (from.nbValues() == 1) {
            return new Link1Value1PrefixN(linkFail, linkKey,
                new LinkNValueN(fail, keys, successors, values), from.valueAt(0), leftPrefix, leftPrefixFail);
        }
        return new Link1ValueNPrefixN(linkFail, linkKey,
            new LinkNValueN(fail, keys, successors, values), from.values(), leftPrefix, leftPrefixFail);
    }

    /**
     * Cut before the last character. The successor is a LinkNValueNPrefix1 on the final character,
     * with the fail entry at leftPrefixLength + 1 if the array has one.
     */
    protected State prefixSplitTransferValuesFrom_N_1(int leftPrefixLength, State from) {
        assert(leftPrefixLength >= 2);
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
                }
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
            }
        }
        if (from.nbValues() == 1) {
            return new Link1Value1PrefixN(linkFail, linkKey, new LinkNValueNPrefix1(
                fail, keys, successors, values, rightPrefix, rightPrefixFail), from.valueAt(0), leftPrefix, leftPrefixFail);
        }
        return new Link1ValueNPrefixN(linkFail, linkKey, new LinkNValueNPrefix1(
            fail, keys, successors, values, rightPrefix, rightPrefixFail), from.values(), leftPrefix, leftPrefixFail);
    }

    /**
     * Both sides have two or more characters. This object keeps the right prefix and prefixFail
     * remainder, and the head carries the left prefix, the link key and from's values.
     */
    protected State prefixSplitTransferValuesFrom_N_N(int leftPrefixLength, int rightPrefixLength, State from) {
        assert(leftPrefixLength >= 2 && rightPrefixLength >= 2);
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
            // Example: a nine-character prefix cut at 4 with six slots. Since 6 exceeds both 4 and
            // the right length 4, the third branch gives the head [0..3], linkFail [4], and this
            // node a one-slot array with old [5].
            if (length <= leftPrefixLength) {
                leftPrefixFail = rightPrefixFail;
                prefixFail = null;
            } else if (length <= rightPrefixLength) {
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
                if (length > leftPrefixLength + 1) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    System.arraycopy(
                        rightPrefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);
                    Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);
                } else if (length > leftPrefixLength) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    Arrays.fill(rightPrefixFail, null);
                } else {
                    Arrays.fill(rightPrefixFail, null);
                }
            } else {
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
                if (length > leftPrefixLength + 1) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    rightPrefixFail = new State[length - leftPrefixLength - 1];
                    System.arraycopy(prefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);
                    prefixFail = rightPrefixFail;
                } else if (length > leftPrefixLength) {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    prefixFail = null;
                } else {
                    prefixFail = null;
                }
            }
        }
        // Only the value holder depends on the count; the prefix redistribution above is the same
        // for one value or many.
        if (from.nbValues() == 1) {
            return new Link1Value1PrefixN(linkFail, linkKey, this, from.valueAt(0), leftPrefix, leftPrefixFail);
        }
        return new Link1ValueNPrefixN(linkFail, linkKey, this, from.values(), leftPrefix, leftPrefixFail);
    }

    /**
     * Routes the inherited prefixFail hook to setPrefixFailAtNew, so growth follows the sizing
     * rule above.
     */
    @Override
    protected void setPrefixFailAt(int prefixIdx, State failState) {
        setPrefixFailAtNew(prefixIdx, failState);
    }
    
    /**
     * prefixSplitTransferValuesFromNew also comes through here when from has no values. Callers
     * must use the returned state, because the split may replace or trim this one.
     */
    @Override
    protected State prefixSplit(int prefixIdx) {
        return prefixSplitNew(prefixIdx);
    }
    
    /**
     * Delegates to prefixSplitAddValueNew, which may return a new head or the result of addValue.
     */
    @Override						
    protected State prefixSplitAddValue(int prefixIdx, PatternInfo value) {
        return prefixSplitAddValueNew(prefixIdx, value);
    }
    
    /**
     * Delegates to prefixSplitPutSuccessorNew; at the full prefix length that becomes putSuccessor
     * on this state.
     */
    @Override
    protected State prefixSplitPutSuccessor(int prefixIdx, char key, State successor) {
        return prefixSplitPutSuccessorNew(prefixIdx, key, successor);
    }
    
    /**
     * Delegates to prefixSplitTransferValuesFromNew, which falls back to prefixSplit or
     * transferValuesFrom where the cut needs no values or no cut is needed.
     */
    @Override
    protected State prefixSplitTransferValuesFrom(int prefixIdx, State from) {
        return prefixSplitTransferValuesFromNew(prefixIdx, from);
    }
}
