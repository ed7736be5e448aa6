package com.ibm.pdp.util.strings.search.aho;

import java.util.Arrays;

/**
 * A state with several keys, one value (pattern) and a prefix.
 * 
 * Prefix splits create as many states as the case requires.
 */
public class LinkNValue1PrefixN extends LinkNValue1
{
    /**
     * Remaining of the pattern, which is a prefix of the pattern suffix.
     * 
     * Index in the prefix string to check is given by index in prefixFail array.
     */
    protected  char[] prefix;
    
    
    /**
     * For each position in the prefix to check, the state when the check fails.
     */
    protected  State[] prefixFail;
    
    
    /**
     * Default constructor.
     */
    public LinkNValue1PrefixN()
    {
        super();
    }
    
    
    /**
     * Constructor with arrays of keys and successors.
     * 
     * @param transitionFail Transition fail.
     * @param keysArray Keys for successor states, sorted in increasing
     *          order.
     * @param successorsArray Successor states. Have same count as keys and match them one to one.
     * @param patternValue Only pattern associated with this state.
     * @param prefixChars Prefix at depth, owner of prefixFail at depth.
     * @param prefixFailStates Fail states for prefix at depth, owner of prefix at depth.
     */
    public LinkNValue1PrefixN(State transitionFail, char[] keysArray, State[] successorsArray, PatternInfo patternValue, char[] prefixChars, State[] prefixFailStates)
    {
        super(transitionFail, keysArray, successorsArray, patternValue);
        
        // The fail table may be null or shorter than the prefix. Positions it does not cover read
        // as unset through prefixFail(int).
        this.prefix = prefixChars;
        this.prefixFail = prefixFailStates;
    }
    
    
    /**
     * Constructor with two keys and their successors.
     * 
     * @param transitionFail Transition fail.
     * @param key0 Key #0 for successor state #0.
     * @param successor0 Successor #0.
     * @param key1 Key #1 for successor state #1. Greater than key0.
     * @param successor1 Successor #1.
     * @param patternValue Only pattern associated with this state.
     * @param prefixChars Prefix at depth, owner of prefixFail at depth.
     * @param prefixFailStates Fail states for prefix at depth, owner of prefix at depth.
     */
    public LinkNValue1PrefixN(State transitionFail, char key0, State successor0, char key1, State successor1, PatternInfo patternValue, char[] prefixChars, State[] prefixFailStates)
    {
        super(transitionFail, key0, successor0, key1, successor1, patternValue);
        
        this.prefix = prefixChars;
        this.prefixFail = prefixFailStates;
    }
    
    
    
    /**
     * A second pattern needs a multi-value state. The existing pattern stays first, and the prefix
     * and its fail table are passed on.
     */
    @Override
    protected State addValue(PatternInfo newValue)
    {
        return new LinkNValueNPrefixN(fail, keys, successors, new PatternInfo[] {value, newValue}, prefix, prefixFail);
    }
    
    
    @Override
    protected State transferValuesFrom(State from)
    {
        int nbValuesToTransfer = from.nbValues();
        
        // With no values to take, this state is returned unchanged.
        if ( nbValuesToTransfer == 0 )
        {
            return this;
        }
        
        // This state's own pattern takes slot 0 and the transferred ones follow from slot 1. For
        // example, 2 values in from give an array of 3.
        PatternInfo[] newValues = new PatternInfo[1 + nbValuesToTransfer];
        newValues[0] = value;
        
        from.copyValues(newValues, 1);
        
        return new LinkNValueNPrefixN(fail, keys, successors, newValues, prefix, prefixFail);
    }
    
    
    /**
     * A state dense enough at this depth is replaced for searching; otherwise this same object is
     * kept.
     */
    @Override
    protected State optimizeForSearch(int depth)
    {
        return isDense(depth) ? new DenseLinkNValue1PrefixN(fail, keys, successors, value, prefix, prefixFail) : this;
    }
    
    
    @Override
    protected int prefixLength()
    {
        return prefix.length;
    }
    
    
    @Override
    protected char prefixCharAt(int prefixIdx)
    {
        return prefix[prefixIdx];
    }
    
    
    @Override
    protected State getPrefixFailAt(int prefixIdx)
    {
        // Unlike prefixFail(int), this reads the table directly, so the caller must pass an index
        // inside the table's current length.
        return prefixFail[prefixIdx];
    }
    
    
    @Override
    protected int prefixMatchLength(CharSequence seq, int seqIdx, int seqLength)
    {
        int count = 0;
        char[] pfx = prefix;
        
        // Matching stops at the end of the prefix or the end of the sequence, whichever comes
        // first. For example, prefix "abc" with sequence "xabd", seqIdx 1 and seqLength 4 gives
        // max 3 and returns 2, because 'd' differs from 'c'.
        final int max = Math.min(pfx.length, seqLength-seqIdx);
        
        // seqIdx is the parameter copy, so advancing it here does not move the caller's index.
        while ( count < max && seq.charAt(seqIdx++) == pfx[count] )
        {
            ++count;
        }
        
        return count;
    }
    
    
    /**
     * Get the fail link at position prefixIdx, null if none is set before.
     * @param prefixIdx Index in prefix for table of fail links.
     * @return The fail link, null if not set before.
     */
    protected State prefixFail(int prefixIdx)
    {
        // A null table and an index past the end of the table both read as "no fail link set".
        // This is because the table may be shorter than the prefix.
        return prefixFail != null && prefixIdx < prefixFail.length ? prefixFail[prefixIdx] : null;
    }

    
    /**
     * Initialize the fail link at position prefixIdx.
     * Create or enlarge if needed the table.
     * 
     * @param prefixIdx Index in prefix for table of fail links.
     * @param newFail The fail link at position prefixIdx.
     */
    protected void setPrefixFailAtNew(int prefixIdx, State newFail)
    {
        int prefixLength = prefix.length;
        
        if ( prefixFail == null )
        {
            // The table grows lazily: the first allocation covers prefixIdx plus about a sixteenth
            // more plus 8 slots, capped at the prefix length. For example, prefixIdx 40 with a
            // 100-char prefix gives 40 + 2 + 8 = 50 slots; with a 45-char prefix it gives 45. A
            // table therefore never has more slots than the prefix has chars.
            int newLength = prefixIdx + (prefixIdx >> 4) + 8;
            prefixFail = new State[newLength < prefixLength ? newLength : prefixLength];
        }
        else
        {
            if ( prefixFail.length <= prefixIdx )
            {
                // Only the growth path checks the index, and it throws when prefixIdx is not a
                // position inside the prefix.
                if ( prefixIdx >= prefixLength ) throw new IndexOutOfBoundsException("Wrong prefix index");
                
                // Same sizing rule as the first allocation. The old entries are copied over and
                // the new slots start as null, meaning no fail link is set there.
                int newLength = prefixIdx + (prefixIdx>>4) + 8;
                State[] newPrefixFail = new State[newLength < prefixLength ? newLength : prefixLength];
                
                System.arraycopy(prefixFail, 0, newPrefixFail, 0, prefixFail.length);
                
                prefixFail = newPrefixFail;
            }
        }
        
        //Set the new fail link
        prefixFail[prefixIdx] = newFail;
    }
    

    /**
     * Create new states when a prefix state splits.
     * 
     * Create as many states as the case requires.
     * 
     * @param prefixIdx Index of the prefix char that differs.
     * @return The state to replace the current prefix state.
     */
    protected State prefixSplitNew(int prefixIdx)
    {
        // A split keeps each fail link with its char. The left chars keep theirs, the fail of the
        // split char goes to the new link state, and the right chars keep theirs, shifted to start
        // at 0.
        int prefixLength = prefix.length;
        
        assert prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength;
        
        // An index equal to the prefix length means the whole prefix matched, so nothing is split
        // and this state stays as it is.
        if ( prefixIdx == prefixLength ) return this;

        // The differing char becomes the key of the new link, so the right part is what follows
        // it. For example, "abcde" split at 2 gives the left "ab", the link key 'c' and the right
        // "de" of length 2.
        int rightPrefixLength = prefixLength-prefixIdx-1;
        
        // With at least 2 prefix chars, a split at 0 always leaves a right part of 1 or more
        // chars, so there is no _0_0 case.
        if ( prefixIdx == 0 )
        {
            return rightPrefixLength == 1 ? prefixSplit_0_1() : prefixSplit_0_N(rightPrefixLength);
        }

        if ( prefixIdx == 1 )
        {
            return rightPrefixLength == 0 ? prefixSplit_1_0() 
                 : rightPrefixLength == 1 ? prefixSplit_1_1() : prefixSplit_1_N(rightPrefixLength);
        }
        
        // From index 2 on, the left part keeps a char array. The right part is either dropped,
        // kept as one char, or kept as an array.
        return rightPrefixLength == 0 ? prefixSplit_N_0(prefixIdx)
             : rightPrefixLength == 1 ? prefixSplit_N_1(prefixIdx)
             : prefixSplit_N_N(prefixIdx, rightPrefixLength);
    }
    
    
    /**
     * Split prefix of 2 chars at position 0.
     * @return A replacement state = Link1(prefixFail) --> LinkNValue1Prefix1(this)
     */
    protected State prefixSplit_0_1()
    {
        // Prefix of exactly 2 chars. Char 0 becomes the link key with the fail of position 0. Char
        // 1 and its fail become the one-char prefix of a new tail state, which takes this state's
        // keys, successors and value. This object is not reused.
        return new Link1(prefixFail(0), prefix[0],
                         new LinkNValue1Prefix1(fail, keys, successors, value, 
                                                prefix[1], prefixFail(1)));
    }
    
    
    /**
     * Split prefix of N chars at position 0.
     * @param rightPrefixLength Length of right prefix.
     * @return A replacement state = Link1(prefixFail) --> this.
     */
    protected State prefixSplit_0_N(int rightPrefixLength)
    {
        //Get the key in the link to new state
        char linkKey = prefix[0];
        
        
        //Update prefix
        char[] rightPrefix = new char[rightPrefixLength];
        // This state is reused as the tail, so its prefix is replaced by the chars after the link
        // key. Callers must use the returned state from here on.
        System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        
        
        //Setup links and prefix fails
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        
        if ( rightPrefixFail != null )
        {
            int length = rightPrefixFail.length;
            
            // The table is never longer than the prefix (rightPrefixLength + 1), so a longer table
            // than the right part covers every position. Slot 0 goes to the link and the rest goes
            // to a new table of exactly rightPrefixLength.
            if ( length > rightPrefixLength )
            {
                //First prefix position moves to the link
                linkFail = rightPrefixFail[0];
                
                //Will need a smaller table
                rightPrefixFail = new State[rightPrefixLength];
                System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
                
                prefixFail = rightPrefixFail;
            }
            else if ( length > 1 )
            {
                // A shorter table still fits the shortened prefix, so it is shifted left by one in
                // place. Its vacated last slot is cleared so the last fail link does not appear
                // twice.
                linkFail = rightPrefixFail[0];
                
                System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length-1);
                
                rightPrefixFail[length-1] = null;
            }
            else if ( length > 0 )
            {
                // A one-slot table gives its only entry to the link and is kept empty for the
                // right part.
                linkFail = rightPrefixFail[0];
                rightPrefixFail[0] = null;
            }
        }

        // The link state gets the first char and its fail; this state, now holding only the right
        // part, becomes its successor.
        return new Link1(linkFail, linkKey, this);
    }
    
    
    /**
     * Split prefix of 2 chars at position 1, after a prefix of 1 char at pos 0.
     * @return A replacement state = Link1Prefix1(prefixFail) --> LinkNValue1.
     */
    protected State prefixSplit_1_0()
    {
        // Prefix of exactly 2 chars split at 1. Char 0 stays as a one-char prefix with fail 0, and
        // char 1 becomes the link key with fail 1. A new tail without a prefix takes the keys,
        // successors and value.
        return new Link1Prefix1(prefixFail(1), prefix[1],
                                new LinkNValue1(fail, keys, successors, value),
                                prefix[0], prefixFail(0));
    }
    
    
    /**
     * Split prefix of 3 chars at position 1.
     * @return A replacement state = Link1Prefix1(prefixFail) --> LinkNValue1Prefix1(this)
     */
    protected State prefixSplit_1_1()
    {
        // Prefix of exactly 3 chars split at 1. This is like _1_0, except that char 2 and its fail
        // become the one-char prefix of the new tail.
        return new Link1Prefix1(prefixFail(1), prefix[1],
                                new LinkNValue1Prefix1(fail, keys, successors, value,
                                                       prefix[2], prefixFail(2)),
                                prefix[0], prefixFail(0));
    }
    
    
    /**
     * Split prefix of N chars at position 1, after a prefix of 1 char at pos 0.
     * @param rightPrefixLength Length of right prefix.
     * @return A replacement state = Link1Prefix1(prefixFail) --> this.
     */
    protected State prefixSplit_1_N(int rightPrefixLength)
    {
        assert rightPrefixLength >= 2;
        
        //Initialize left prefix chars
        char leftPrefix = prefix[0];
        
        //Get the key in the link to new state
        char linkKey = prefix[1];
        
        
        //Update prefix
        char[] rightPrefix = new char[rightPrefixLength];
        // For example, "abcde" split at 1 gives the left char 'a', the link key 'b' and the right
        // part "cde". Chars 0 and 1 are read before the prefix field is overwritten.
        System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        
        
        //Setup links and prefix fails
        State leftFail = null;
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        
        if ( rightPrefixFail != null )
        {
            int length = rightPrefixFail.length;
            
            // A table longer than the right part gives slot 0 to the left char and slot 1 to the
            // link. The rest goes to a new table of exactly rightPrefixLength.
            if ( length > rightPrefixLength )
            {
                //First two prefix positions move to the left prefix and the link
                leftFail = rightPrefixFail[0];
                linkFail = rightPrefixFail[1];
                
                //Will need a smaller table
                rightPrefixFail = new State[rightPrefixLength];
                // Because the table is never longer than rightPrefixLength + 2, length - 2 is at
                // most rightPrefixLength. The min only bounds the copy.
                System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(length-2, rightPrefixLength));
                
                prefixFail = rightPrefixFail;
            }
            else if ( length > 2 )
            {
                leftFail = rightPrefixFail[0];
                linkFail = rightPrefixFail[1];
                
                // A table with 3 up to rightPrefixLength slots keeps its size and is shifted left
                // by two in place. Its last two slots are then cleared.
                System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length-2);
                
                rightPrefixFail[length-2] = null;
                rightPrefixFail[length-1] = null;
            }
            else if ( length > 1 )
            {
                leftFail = rightPrefixFail[0];
                linkFail = rightPrefixFail[1];
                rightPrefixFail[0] = null;
                rightPrefixFail[1] = null;
            }
            else if ( length > 0 )
            {
                leftFail = rightPrefixFail[0];
                rightPrefixFail[0] = null;
            }
        }
        
        // The left char and its fail go into the replacing link state, and this state becomes its
        // successor.
        return new Link1Prefix1(linkFail, linkKey, this, leftPrefix, leftFail);
    }
    
    
    /**
     * Split prefix of N chars at position N, without right prefix.
     * @param leftPrefixLength Length of left prefix.
     * @return A replacement state = Link1PrefixN(prefixFail) --> LinkNValue1.
     */
    protected State prefixSplit_N_0(int leftPrefixLength)
    {
        assert leftPrefixLength >= 2;
        
        //Get the key in the link to new state
        char linkKey = prefix[leftPrefixLength];
        
        
        //Update and set the left prefix
        char[] leftPrefix = new char[leftPrefixLength];
        // The left part is chars 0 to leftPrefixLength - 1. The char at leftPrefixLength is the
        // link key, and no char follows it.
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        
        
        //Setup links and prefix fails
        State linkFail = null;
        // A table no longer than the left part has nothing for the link, so it is handed to the
        // left part as it is, not copied.
        State[] leftPrefixFail = prefixFail;
        
        if ( leftPrefixFail != null )
        {
            int length = leftPrefixFail.length;
            
            // The table never exceeds leftPrefixLength + 1 slots, so a longer table has exactly
            // one extra slot, which goes to the link. The left part gets a copy trimmed to
            // leftPrefixLength.
            if ( length > leftPrefixLength )
            {
                //Will need a smaller table
                linkFail = leftPrefixFail[leftPrefixLength];
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
            }
            //else nothing beyond left prefix to keep
        }

        // This object is not reused: a new tail without a prefix takes its keys, successors and
        // value.
        return new Link1PrefixN(linkFail, linkKey,
                                new LinkNValue1(fail, keys, successors, value),
                                leftPrefix, leftPrefixFail);
    }
    
    
    /**
     * Split prefix of N chars at position N with 1 char right prefix.
     * @param leftPrefixLength Length of left prefix.
     * @return A replacement state = Link1PrefixN(prefixFail) --> LinkNValue1Prefix1.
     */
    protected State prefixSplit_N_1(int leftPrefixLength)
    {
        assert leftPrefixLength >= 2;
        
        //Get the key in the link to new state
        char linkKey = prefix[leftPrefixLength];
        
        //Initialize right prefix char
        char rightPrefix = prefix[leftPrefixLength+1];
        
        
        //Update and set the left prefix
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        
        
        //Setup links and prefix fails
        State linkFail = null;
        State rightPrefixFail = null;
        State[] leftPrefixFail = prefixFail;
        
        if ( leftPrefixFail != null )
        {
            int length = leftPrefixFail.length;
            
            if ( length > leftPrefixLength )
            {
                //Will need a smaller table
                linkFail = leftPrefixFail[leftPrefixLength];
                
                // The right char's fail exists only when the table covers all leftPrefixLength + 2
                // positions; otherwise it stays null.
                if ( length > leftPrefixLength+1 )
                {
                    rightPrefixFail = leftPrefixFail[leftPrefixLength+1];
                }
                
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
            }
            //else nothing beyond left prefix to keep
        }

        // As in _N_0, a new tail takes this state's keys, successors and value, here with a
        // one-char prefix.
        return new Link1PrefixN(linkFail, linkKey,
                                new LinkNValue1Prefix1(fail, keys, successors, value,
                                                       rightPrefix, rightPrefixFail),
                                leftPrefix, leftPrefixFail);
    }
    
    
    /**
     * Split prefix of N chars at position N with N chars right prefix.
     * @param leftPrefixLength Length of left prefix.
     * @param rightPrefixLength Length of right prefix.
     * @return A replacement state = Link1PrefixN(prefixFail) --> this
     */
    protected State prefixSplit_N_N(int leftPrefixLength, int rightPrefixLength)
    {
        assert leftPrefixLength >= 2 && rightPrefixLength >= 2;
        
        //Get the key in the link to new state
        char linkKey = prefix[leftPrefixLength];
        
        //Update and set the left prefix
        char[] leftPrefix = new char[leftPrefixLength];
        // Both parts and the link key are read before the prefix field is replaced by the right
        // part. This state is reused as the tail.
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        
        //Set the right prefix
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, leftPrefixLength+1, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        
        
        //Setup links and prefix fails
        State linkFail = null;
        State[] leftPrefixFail = null;
        State[] rightPrefixFail = prefixFail;
        
        if ( rightPrefixFail != null )
        {
            int length = rightPrefixFail.length;
            
            // A table no longer than the left part has no entry for the link or the right part. It
            // moves whole to the left state, and the right part starts without a table.
            if ( length <= leftPrefixLength )
            {
                //Current table only covers the left prefix
                leftPrefixFail = rightPrefixFail;
                
                //The right prefix table should be reset
                prefixFail = null;
            }
            else if ( length <= rightPrefixLength )
            {
                //Set the left prefix table
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);

                //The current table can be reused for right prefix
                if ( length > leftPrefixLength+1 )
                {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    
                    // The entries after the link position are shifted to the front of the same
                    // table.
                    System.arraycopy(rightPrefixFail, leftPrefixLength+1, rightPrefixFail, 0, length-leftPrefixLength-1);
                    
                    Arrays.fill(rightPrefixFail, length-leftPrefixLength-1, length, null);
                }
                else  if ( length > leftPrefixLength )
                {
                    // A table ending exactly at the link position gives its last slot to the link
                    // and is kept, emptied, for the right part.
                    linkFail = rightPrefixFail[leftPrefixLength];
                    //prefixFail remains the same
                    Arrays.fill(rightPrefixFail, null);
                }
                else
                {
                    //Table for right prefix is not required anymore
                    Arrays.fill(rightPrefixFail, null);
                }
            }
            else //current table is bigger than the right prefix
            {
                //Set the left prefix table
                leftPrefixFail = new State[leftPrefixLength];
                // A table longer than the right part also has more than leftPrefixLength slots
                // here. Its left slots are copied out and the link slot is taken.
                System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
                
                if ( length > leftPrefixLength+1 )
                {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    
                    //Should create a smaller right prefix table
                    rightPrefixFail = new State[length-leftPrefixLength-1];
                    
                    // The remaining entries go to a new table of length - leftPrefixLength - 1
                    // slots. For example, a table of 8 with a left part of 3 gives a right table
                    // of 4.
                    System.arraycopy(prefixFail, leftPrefixLength+1, rightPrefixFail, 0, length-leftPrefixLength-1);
                    
                    prefixFail = rightPrefixFail;
                }
                else  if ( length > leftPrefixLength )
                {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    //The right prefix table is not required anymore
                    prefixFail = null;
                }
                else
                {
                    //The right prefix table is not required anymore
                    prefixFail = null;
                }
            }
        }

        
        // The link state gets the left chars and their fails, with this state as its successor.
        return new Link1PrefixN(linkFail, linkKey, this, leftPrefix, leftPrefixFail);
    }
    
    
    /**
     * Create new states, adding a new pattern, when a prefix state splits.
     * 
     * Create as many states as the case requires.
     * 
     * @param prefixIdx Index of the prefix char that differs.
     * @param newValue New pattern to add.
     * @return New replacement state.
     */
    protected State prefixSplitAddValueNew(int prefixIdx, PatternInfo newValue)
    {
        int prefixLength = prefix.length;
        
        assert prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength;
        
        // A full match splits nothing, so the pattern is added to this state itself.
        if ( prefixIdx == prefixLength ) return addValue(newValue);

        int rightPrefixLength = prefixLength-prefixIdx-1;
        
        if ( prefixIdx == 0 )
        {
            // Same split cases as prefixSplitNew, but the new pattern is attached to the new link
            // state. It therefore ends at the split char, not at this state.
            return rightPrefixLength == 1 ? prefixSplitAddValue_0_1(newValue) : prefixSplitAddValue_0_N(rightPrefixLength, newValue);
        }

        if ( prefixIdx == 1 )
        {
            return rightPrefixLength == 0 ? prefixSplitAddValue_1_0(newValue)
                 : rightPrefixLength == 1 ? prefixSplitAddValue_1_1(newValue)
                 : prefixSplitAddValue_1_N(rightPrefixLength, newValue);
        }
        
        return rightPrefixLength == 0 ? prefixSplitAddValue_N_0(prefixIdx, newValue)
             : rightPrefixLength == 1 ? prefixSplitAddValue_N_1(prefixIdx, newValue)
             : prefixSplitAddValue_N_N(prefixIdx, rightPrefixLength, newValue);
    }
    
    
    /**
     * Split prefix of 2 chars at position 0, adding a pattern.
     * @return A replacement state = Link1Value1(prefixFail) --> LinkNValue1Prefix1(this)(newValue)
     */
    protected State prefixSplitAddValue_0_1(PatternInfo newValue)
    {
        // Same shape as prefixSplit_0_1, with newValue held by the link state.
        return new Link1Value1(prefixFail(0), prefix[0],
                        new LinkNValue1Prefix1(fail, keys, successors, value, 
                                               prefix[1], prefixFail(1)),
                        newValue);
    }
    
    
    /**
     * Split prefix of N chars at position 0 adding a pattern.
     * @param rightPrefixLength Length of right prefix.
     * @param newValue New pattern to add.
     * @return A replacement state = Link1Value1(prefixFail) --> this(newValue).
     */
    protected State prefixSplitAddValue_0_N(int rightPrefixLength, PatternInfo newValue)
    {
        //Get the key in the link to new state
        char linkKey = prefix[0];
        
        
        //Update prefix
        char[] rightPrefix = new char[rightPrefixLength];
        // This state is reused as the tail, as in prefixSplit_0_N, and the callers must switch to
        // the returned state.
        System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        
        
        //Setup links and prefix fails
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        
        if ( rightPrefixFail != null )
        {
            int length = rightPrefixFail.length;
            
            // The fail table moves exactly as in prefixSplit_0_N: slot 0 goes to the link and the
            // rest shifts down by one.
            if ( length > rightPrefixLength )
            {
                //First prefix position moves to the link
                linkFail = rightPrefixFail[0];
                
                //Will need a smaller table
                rightPrefixFail = new State[rightPrefixLength];
                System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
                
                prefixFail = rightPrefixFail;
            }
            else if ( length > 1 )
            {
                linkFail = rightPrefixFail[0];
                
                System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length-1);
                
                rightPrefixFail[length-1] = null;
            }
            else if ( length > 0 )
            {
                linkFail = rightPrefixFail[0];
                rightPrefixFail[0] = null;
            }
        }

        // The new pattern sits on the link state for the first char. This state keeps its own
        // pattern.
        return new Link1Value1(linkFail, linkKey, this, newValue);
    }
    
    
    /**
     * Split prefix of 2 chars at position 1, adding a pattern, after a prefix of 1 char at pos 0.
     * @param newValue New pattern to add.
     * @return A replacement state = Link1Value1Prefix1(prefixFail) --> LinkNValue1(newValue).
     */
    protected State prefixSplitAddValue_1_0(PatternInfo newValue)
    {
        // Same shape as prefixSplit_1_0, with newValue held by the link state at char 1.
        return new Link1Value1Prefix1(prefixFail(1), prefix[1],
                                new LinkNValue1(fail, keys, successors, value),
                                newValue,
                                prefix[0], prefixFail(0));
    }
    
    
    /**
     * Split prefix of 3 chars at position 1, adding a pattern.
     * @param newValue New pattern to add.
     * @return A replacement state = Link1Value1Prefix1(prefixFail) --> LinkNValue1Prefix1(this)(newValue)
     */
    protected State prefixSplitAddValue_1_1(PatternInfo newValue)
    {
        // Same shape as prefixSplit_1_1, with newValue held by the link state at char 1.
        return new Link1Value1Prefix1(prefixFail(1), prefix[1],
                                new LinkNValue1Prefix1(fail, keys, successors, value,
                                                       prefix[2], prefixFail(2)),
                                newValue,
                                prefix[0], prefixFail(0));
    }
    
    
    /**
     * Split prefix of N chars at position 1 adding a pattern.
     * @param newValue New pattern to add.
     * @return A replacement state = Link1Value1Prefix1(prefixFail) --> this(newValue).
     */
    protected State prefixSplitAddValue_1_N(int rightPrefixLength, PatternInfo newValue)
    {
        assert rightPrefixLength >= 2;
        
        //Initialize left prefix chars
        char leftPrefix = prefix[0];
        
        //Get the key in the link to new state
        char linkKey = prefix[1];
        
        //Update prefix
        char[] rightPrefix = new char[rightPrefixLength];
        // The left char and the link key are read before the prefix is replaced by the chars from
        // index 2 on.
        System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        
        //Setup links and prefix fails
        State leftFail = null;
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        
        if ( rightPrefixFail != null )
        {
            int length = rightPrefixFail.length;
            
            // The fail table splits exactly as in prefixSplit_1_N: slot 0 goes to the left char,
            // slot 1 to the link, and the rest to the right part.
            if ( length > rightPrefixLength )
            {
                //First two prefix positions move to the left prefix and the link
                leftFail = rightPrefixFail[0];
                linkFail = rightPrefixFail[1];
                
                //Will need a smaller table
                rightPrefixFail = new State[rightPrefixLength];
                System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(length-2, rightPrefixLength));
                
                prefixFail = rightPrefixFail;
            }
            else if ( length > 2 )
            {
                leftFail = rightPrefixFail[0];
                linkFail = rightPrefixFail[1];
                
                System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length-2);
                
                rightPrefixFail[length-2] = null;
                rightPrefixFail[length-1] = null;
            }
            else if ( length > 1 )
            {
                leftFail = rightPrefixFail[0];
                linkFail = rightPrefixFail[1];
                rightPrefixFail[0] = null;
                rightPrefixFail[1] = null;
            }
            else if ( length > 0 )
            {
                leftFail = rightPrefixFail[0];
                rightPrefixFail[0] = null;
            }
        }
        
        // The link state holds the left char, the link key and the new pattern; this state is its
        // successor.
        return new Link1Value1Prefix1(linkFail, linkKey, this, newValue, leftPrefix, leftFail);
    }
    
    
    /**
     * Split prefix of N chars at position N, without right prefix, adding a pattern.
     * @param leftPrefixLength Length of left prefix.
     * @param newValue New pattern to add.
     * @return A replacement state = Link1Value1PrefixN(prefixFail)(newValue) --> LinkNValue1.
     */
    protected State prefixSplitAddValue_N_0(int leftPrefixLength, PatternInfo newValue)
    {
        assert leftPrefixLength >= 2;
        
        //Get the key in the link to new state
        char linkKey = prefix[leftPrefixLength];
        
        
        //Update and set the left prefix
        char[] leftPrefix = new char[leftPrefixLength];
        // The left part copies chars 0 to leftPrefixLength - 1, and the char at leftPrefixLength
        // is the link key.
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        
        
        //Setup links and prefix fails
        State linkFail = null;
        State[] leftPrefixFail = prefixFail;
        
        if ( leftPrefixFail != null )
        {
            int length = leftPrefixFail.length;
            
            // As in prefixSplit_N_0, only a table covering all leftPrefixLength + 1 positions has
            // a fail for the link.
            if ( length > leftPrefixLength )
            {
                //Will need a smaller table
                linkFail = leftPrefixFail[leftPrefixLength];
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
            }
            //else nothing beyond left prefix to keep
        }

        // A new tail without a prefix takes this state's keys, successors and pattern, and the new
        // pattern goes on the link state.
        return new Link1Value1PrefixN(linkFail, linkKey,
                                new LinkNValue1(fail, keys, successors, value),
                                newValue, leftPrefix, leftPrefixFail);
    }
    
    
    /**
     * Split prefix of N chars at position N with 1 char right prefix, adding a pattern.
     * @param leftPrefixLength Length of left prefix.
     * @param newValue New pattern to add.
     * @return A replacement state = Link1Value1PrefixN(prefixFail)(newValue) --> LinkNValue1Prefix1.
     */
    protected State prefixSplitAddValue_N_1(int leftPrefixLength, PatternInfo newValue)
    {
        assert leftPrefixLength >= 2;
        
        //Get the key in the link to new state
        char linkKey = prefix[leftPrefixLength];
        
        //Initialize right prefix char
        char rightPrefix = prefix[leftPrefixLength+1];
        
        //Update and set the left prefix
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        
        
        //Setup links and prefix fails
        State linkFail = null;
        State rightPrefixFail = null;
        State[] leftPrefixFail = prefixFail;
        
        if ( leftPrefixFail != null )
        {
            int length = leftPrefixFail.length;
            
            if ( length > leftPrefixLength )
            {
                //Will need a smaller table
                linkFail = leftPrefixFail[leftPrefixLength];
                
                // The right char's fail is set only when the table covers every prefix position.
                if ( length > leftPrefixLength+1 )
                {
                    rightPrefixFail = leftPrefixFail[leftPrefixLength+1];
                }
                
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
            }
            //else nothing beyond left prefix to keep
        }

        return new Link1Value1PrefixN(linkFail, linkKey,
                                new LinkNValue1Prefix1(fail, keys, successors, value, 
                                                       rightPrefix, rightPrefixFail),
                                newValue, leftPrefix, leftPrefixFail);
    }
    
    
    /**
     * Split prefix of N chars at position N with N chars right prefix, adding a pattern.
     * @param leftPrefixLength Length of left prefix.
     * @param newValue New pattern to add.
     * @return A replacement state = Link1Value1PrefixN(prefixFail)(newValue) --> this
     */
    protected State prefixSplitAddValue_N_N(int leftPrefixLength, int rightPrefixLength, PatternInfo newValue)
    {
        assert leftPrefixLength >= 2 && rightPrefixLength >= 2;
        
        //Get the key in the link to new state
        char linkKey = prefix[leftPrefixLength];
        
        //Update and set the left prefix
        char[] leftPrefix = new char[leftPrefixLength];
        // Both parts are copied out before the prefix field is replaced by the right part.
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        
        //Set the right prefix
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, leftPrefixLength+1, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        
        
        //Setup links and prefix fails
        State linkFail = null;
        State[] leftPrefixFail = null;
        State[] rightPrefixFail = prefixFail;
        
        if ( rightPrefixFail != null )
        {
            int length = rightPrefixFail.length;
            
            // The table handling is the same as in prefixSplit_N_N; only the returned link state
            // differs, because it also holds newValue.
            if ( length <= leftPrefixLength )
            {
                //Current table only covers the left prefix
                leftPrefixFail = rightPrefixFail;
                
                //The right prefix table should be reset
                prefixFail = null;
            }
            else if ( length <= rightPrefixLength )
            {
                //Set the left prefix table
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);

                //The current table can be reused for right prefix
                if ( length > leftPrefixLength+1 )
                {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    
                    System.arraycopy(rightPrefixFail, leftPrefixLength+1, rightPrefixFail, 0, length-leftPrefixLength-1);
                    
                    Arrays.fill(rightPrefixFail, length-leftPrefixLength-1, length, null);
                }
                else  if ( length > leftPrefixLength )
                {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    //prefixFail remains the same
                    Arrays.fill(rightPrefixFail, null);
                }
                else
                {
                    //Table for right prefix is not required anymore
                    Arrays.fill(rightPrefixFail, null);
                }
            }
            else //current table is bigger than the right prefix
            {
                //Set the left prefix table
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
                
                if ( length > leftPrefixLength+1 )
                {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    
                    //Should create a smaller right prefix table
                    rightPrefixFail = new State[length-leftPrefixLength-1];
                    
                    System.arraycopy(prefixFail, leftPrefixLength+1, rightPrefixFail, 0, length-leftPrefixLength-1);
                    
                    prefixFail = rightPrefixFail;
                }
                else  if ( length > leftPrefixLength )
                {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    //The right prefix table is not required anymore
                    prefixFail = null;
                }
                else
                {
                    //The right prefix table is not required anymore
                    prefixFail = null;
                }
            }
        }

        
        // The link state carries the left part and the new pattern, and this state is its
        // successor.
        return new Link1Value1PrefixN(linkFail, linkKey, this, newValue, leftPrefix, leftPrefixFail);
    }
    
    
    /**
     * Create new states, adding a new key, when a prefix state splits. 
     * Create as many states as the case requires.
     * 
     * @param prefixIdx Index of the prefix char that differs.
     * @param newKey The key for the new link.
     * @param newSuccessor Successor for the new link.
     * @return New replacement state.
     */
    protected State prefixSplitPutSuccessorNew(int prefixIdx, char newKey, State newSuccessor)
    {
        int prefixLength = prefix.length;
        
        assert prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength;
        
        // A full match splits nothing, so the new key is added to this state's own successors.
        if ( prefixIdx == prefixLength ) return putSuccessor(newKey, newSuccessor);
        
        int rightPrefixLength = prefixLength-prefixIdx-1;
        
        if ( prefixIdx == 0 )
        {
            // Same split cases as prefixSplitNew. The new link state gets two keys, the split char
            // and newKey, so the new successor branches off at the split position.
            return rightPrefixLength == 1 ? prefixSplitPutSuccessor_0_1(newKey, newSuccessor)
                                          : prefixSplitPutSuccessor_0_N(rightPrefixLength, newKey, newSuccessor);
        }

        if ( prefixIdx == 1 )
        {
            return rightPrefixLength == 0 ? prefixSplitPutSuccessor_1_0(newKey, newSuccessor) 
                 : rightPrefixLength == 1 ? prefixSplitPutSuccessor_1_1(newKey, newSuccessor) 
                 : prefixSplitPutSuccessor_1_N(rightPrefixLength, newKey, newSuccessor);
        }
        
        return rightPrefixLength == 0 ? prefixSplitPutSuccessor_N_0(prefixIdx, newKey, newSuccessor)
             : rightPrefixLength == 1 ? prefixSplitPutSuccessor_N_1(prefixIdx, newKey, newSuccessor)
             : prefixSplitPutSuccessor_N_N(prefixIdx, rightPrefixLength, newKey, newSuccessor);
    }
    
    
    /**
     * Split prefix of 2 chars at position 0, adding a link.
     * @return A replacement state = LinkN(prefixFail) --> LinkNValue1Prefix1(this)
     */
    protected State prefixSplitPutSuccessor_0_1(char newKey, State newSuccessor)
    {
        // Prefix of exactly 2 chars. The link state maps char 0 to a new tail with char 1 as its
        // prefix, and maps newKey to newSuccessor.
        return new LinkN(prefixFail(0), prefix[0],
                         new LinkNValue1Prefix1(fail, keys, successors, value, 
                                                prefix[1], prefixFail(1)),
                         newKey, newSuccessor);
    }
    
    
    /**
     * Split prefix of N chars at position 0 adding a link.
     * @param rightPrefixLength Length of right prefix.
     * @param newKey The key for the new link.
     * @param newSuccessor Successor for the new link.
     * @return A replacement state = LinkN(prefixFail) --> this.
     */
    protected State prefixSplitPutSuccessor_0_N(int rightPrefixLength, char newKey, State newSuccessor)
    {
        //Get the key in the link to new state
        char linkKey = prefix[0];
        
        
        //Update prefix
        char[] rightPrefix = new char[rightPrefixLength];
        // This state is reused as the tail, with the first char removed from its prefix.
        System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        
        
        //Setup links and prefix fails
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        
        if ( rightPrefixFail != null )
        {
            int length = rightPrefixFail.length;
            
            // The fail table moves exactly as in prefixSplit_0_N.
            if ( length > rightPrefixLength )
            {
                //First prefix position moves to the link
                linkFail = rightPrefixFail[0];
                
                //Will need a smaller table
                rightPrefixFail = new State[rightPrefixLength];
                System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
                
                prefixFail = rightPrefixFail;
            }
            else if ( length > 1 )
            {
                linkFail = rightPrefixFail[0];
                
                System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length-1);
                
                rightPrefixFail[length-1] = null;
            }
            else if ( length > 0 )
            {
                linkFail = rightPrefixFail[0];
                rightPrefixFail[0] = null;
            }
        }

        // Both the first char and newKey leave from the link state; the first char leads to this
        // state.
        return new LinkN(linkFail, linkKey, this, newKey, newSuccessor);
    }
    /**
     * Prefix of exactly 2 chars split at 1. Char 0 stays as a one-char prefix of the link state,
     * char 1 and newKey become its keys, and a new tail without a prefix takes the keys,
     * successors and value.
     */
    protected  State prefixSplitPutSuccessor_1_0(char newKey, State newSuccessor)
    {
        return new LinkNPrefix1(prefixFail(1), prefix[1],
                                new LinkNValue1(fail, keys, successors, value),
                                newKey, newSuccessor,
                                prefix[0], prefixFail(0));
    }
    /**
     * Prefix of exactly 3 chars split at 1. This is like _1_0, except that char 2 and its fail
     * become the one-char prefix of the new tail.
     */
    protected State prefixSplitPutSuccessor_1_1(char newKey, State newSuccessor)
    {
        return new LinkNPrefix1(prefixFail(1), prefix[1],
                                new LinkNValue1Prefix1(fail, keys, successors, value,
                                                       prefix[2], prefixFail(2)),
                                newKey, newSuccessor,
                                prefix[0], prefixFail(0));
    }
    /**
     * Prefix of 4 or more chars split at 1. Char 0 becomes the link state's one-char prefix, char
     * 1 and newKey become its keys, and this state keeps the chars from index 2 on.
     */
    protected State prefixSplitPutSuccessor_1_N(int rightPrefixLength, char newKey, State newSuccessor)
    {
        assert rightPrefixLength >= 2;
        
        //Initialize left prefix chars
        char leftPrefix = prefix[0];
        
        //Get the key in the link to new state
        char linkKey = prefix[1];
        
        //Update prefix
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        
        //Setup links and prefix fails
        State leftFail = null;
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        
        if ( rightPrefixFail != null )
        {
            int length = rightPrefixFail.length;
            
            // The fail table splits exactly as in prefixSplit_1_N.
            if ( length > rightPrefixLength )
            {
                //First two prefix positions move to the left prefix and the link
                leftFail = rightPrefixFail[0];
                linkFail = rightPrefixFail[1];
                
                //Will need a smaller table
                rightPrefixFail = new State[rightPrefixLength];
                System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(length-2, rightPrefixLength));
                
                prefixFail = rightPrefixFail;
            }
            else if ( length > 2 )
            {
                leftFail = rightPrefixFail[0];
                linkFail = rightPrefixFail[1];
                
                System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length-2);
                
                rightPrefixFail[length-2] = null;
                rightPrefixFail[length-1] = null;
            }
            else if ( length > 1 )
            {
                leftFail = rightPrefixFail[0];
                linkFail = rightPrefixFail[1];
                rightPrefixFail[0] = null;
                rightPrefixFail[1] = null;
            }
            else if ( length > 0 )
            {
                leftFail = rightPrefixFail[0];
                rightPrefixFail[0] = null;
            }
        }
        
        return new LinkNPrefix1(linkFail, linkKey, this, newKey, newSuccessor, leftPrefix, leftFail);
    }
    
    
    /**
     * Split prefix of N chars at position N, without right prefix.
     * @param leftPrefixLength Length of left prefix.
     * @param newKey The key for the new link.
     * @param newSuccessor Successor for the new link.
     * @return A replacement state = LinkNPrefixN(prefixFail) --> LinkNValue1.
     */
    protected State prefixSplitPutSuccessor_N_0(int leftPrefixLength, char newKey, State newSuccessor)
    {
        // The split char is the last one, so no right part remains.
        assert leftPrefixLength >= 2;
        
        //Get the key in the link to new state
        char linkKey = prefix[leftPrefixLength];
        
        
        //Update and set the left prefix
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        
        
        //Setup links and prefix fails
        State linkFail = null;
        State[] leftPrefixFail = prefixFail;
        
        if ( leftPrefixFail != null )
        {
            int length = leftPrefixFail.length;
            
            // As in prefixSplit_N_0, only a full-length table has a slot for the link.
            if ( length > leftPrefixLength )
            {
                //Will need a smaller table
                linkFail = leftPrefixFail[leftPrefixLength];
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
            }
            //else nothing beyond left prefix to keep
        }

        // A new tail without a prefix takes this state's keys, successors and value; newKey
        // branches off beside the split char.
        return new LinkNPrefixN(linkFail, linkKey,
                                new LinkNValue1(fail, keys, successors, value),
                                newKey, newSuccessor,
                                leftPrefix, leftPrefixFail);
    }
    
    
    /**
     * Split prefix of N chars at position N with 1 char right prefix.
     * @param leftPrefixLength Length of left prefix.
     * @param newKey The key for the new link.
     * @param newSuccessor Successor for the new link.
     * @return A replacement state = LinkNPrefixN(prefixFail) --> LinkNValue1Prefix1.
     */
    protected State prefixSplitPutSuccessor_N_1(int leftPrefixLength, char newKey, State newSuccessor)
    {
        assert leftPrefixLength >= 2;
        
        //Get the key in the link to new state
        char linkKey = prefix[leftPrefixLength];
        
        //Initialize right prefix char
        char rightPrefix = prefix[leftPrefixLength+1];
        
        
        //Update and set the left prefix
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        
        
        //Setup links and prefix fails
        State linkFail = null;
        State rightPrefixFail = null;
        State[] leftPrefixFail = prefixFail;
        
        if ( leftPrefixFail != null )
        {
            int length = leftPrefixFail.length;
            
            if ( length > leftPrefixLength )
            {
                //Will need a smaller table
                linkFail = leftPrefixFail[leftPrefixLength];
                
                // The right char's fail is set only when the table covers every prefix position.
                if ( length > leftPrefixLength+1 )
                {
                    rightPrefixFail = leftPrefixFail[leftPrefixLength+1];
                }
                
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
            }
            //else nothing beyond left prefix to keep
        }

        return new LinkNPrefixN(linkFail, linkKey,
                                new LinkNValue1Prefix1(fail, keys, successors, value,
                                                       rightPrefix, rightPrefixFail),
                                newKey, newSuccessor, leftPrefix, leftPrefixFail);
    }
    
    
    /**
     * Split prefix of N chars at position N with N chars right prefix.
     * @param leftPrefixLength Length of left prefix.
     * @param newKey The key for the new link.
     * @param newSuccessor Successor for the new link.
     * @return A replacement state = LinkNPrefixN(prefixFail) --> this
     */
    protected State prefixSplitPutSuccessor_N_N(int leftPrefixLength, int rightPrefixLength, char newKey, State newSuccessor)
    {
        assert leftPrefixLength >= 2 && rightPrefixLength >= 2;
        
        //Get the key in the link to new state
        char linkKey = prefix[leftPrefixLength];
        
        //Update and set the left prefix
        char[] leftPrefix = new char[leftPrefixLength];
        // Both parts are copied out before the prefix field is replaced, and this state is reused
        // as the tail.
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        
        //Set the right prefix
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, leftPrefixLength+1, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        
        
        //Setup links and prefix fails
        State linkFail = null;
        State[] leftPrefixFail = null;
        State[] rightPrefixFail = prefixFail;
        
        if ( rightPrefixFail != null )
        {
            int length = rightPrefixFail.length;
            
            // The table handling is the same as in prefixSplit_N_N.
            if ( length <= leftPrefixLength )
            {
                //Current table only covers the left prefix
                leftPrefixFail = rightPrefixFail;
                
                //The right prefix table should be reset
                prefixFail = null;
            }
            else if ( length <= rightPrefixLength )
            {
                //Set the left prefix table
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);

                //The current table can be reused for right prefix
                if ( length > leftPrefixLength+1 )
                {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    
                    System.arraycopy(rightPrefixFail, leftPrefixLength+1, rightPrefixFail, 0, length-leftPrefixLength-1);
                    
                    Arrays.fill(rightPrefixFail, length-leftPrefixLength-1, length, null);
                }
                else  if ( length > leftPrefixLength )
                {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    //prefixFail remains the same
                    Arrays.fill(rightPrefixFail, null);
                }
                else
                {
                    //Table for right prefix is not required anymore
                    Arrays.fill(rightPrefixFail, null);
                }
            }
            else //current table is bigger than the right prefix
            {
                //Set the left prefix table
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
                
                if ( length > leftPrefixLength+1 )
                {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    
                    //Should create a smaller right prefix table
                    rightPrefixFail = new State[length-leftPrefixLength-1];
                    
                    System.arraycopy(prefixFail, leftPrefixLength+1, rightPrefixFail, 0, length-leftPrefixLength-1);
                    
                    prefixFail = rightPrefixFail;
                }
                else  if ( length > leftPrefixLength )
                {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    //The right prefix table is not required anymore
                    prefixFail = null;
                }
                else
                {
                    //The right prefix table is not required anymore
                    prefixFail = null;
                }
            }
        }

        
        // The link state carries the left part and two keys: the split char leading to this state,
        // and newKey.
        return new LinkNPrefixN(linkFail, linkKey, this, newKey, newSuccessor, leftPrefix, leftPrefixFail);
    }
    
    
    /**
     * Create new states, transferring values from another state, 
     * when a prefix state splits. Create as many states as the case requires.
     * @param prefixIdx Index of the prefix char that differs.
     * @param from State whose values are copied.
     * @return New replacement state.
     */
    protected State prefixSplitTransferValuesFromNew(int prefixIdx, State from)
    {
        int prefixLength = prefix.length;
        
        assert prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength;
        
        // A full match splits nothing, so the values are transferred to this state itself.
        if ( prefixIdx == prefixLength ) return transferValuesFrom(from);
        
        // With no values to transfer, a plain split is done, so no link state is built with an
        // empty value list.
        if ( from.nbValues() == 0 ) return prefixSplit(prefixIdx);
        
        int rightPrefixLength = prefixLength-prefixIdx-1;
        
        if ( prefixIdx == 0 )
        {
            // The split cases are the same as in prefixSplitNew. The transferred values go on the
            // new link state.
            return rightPrefixLength == 1 ? prefixSplitTransferValuesFrom_0_1(from)
                                          : prefixSplitTransferValuesFrom_0_N(rightPrefixLength, from);
        }

        if ( prefixIdx == 1 )
        {
            return rightPrefixLength == 0 ? prefixSplitTransferValuesFrom_1_0(from) 
                 : rightPrefixLength == 1 ? prefixSplitTransferValuesFrom_1_1(from) 
                 : prefixSplitTransferValuesFrom_1_N(rightPrefixLength, from);
        }
        
        return rightPrefixLength == 0 ? prefixSplitTransferValuesFrom_N_0(prefixIdx, from)
             : rightPrefixLength == 1 ? prefixSplitTransferValuesFrom_N_1(prefixIdx, from)
             : prefixSplitTransferValuesFrom_N_N(prefixIdx, rightPrefixLength, from);
    }
    
    
    /**
     * Split prefix of 2 chars at position 0, transferring values.
     * @param from State whose values are copied.
     * @return A replacement state = Link1Value1(prefixFail) --> LinkNValue1Prefix1(this).
     */
    protected State prefixSplitTransferValuesFrom_0_1(State from)
    {
        // A single value uses a one-value link state; more values use the ValueN form with
        // from.values().
        if ( from.nbValues() == 1 )
        {
            return new Link1Value1(prefixFail(0), prefix[0],
                            new LinkNValue1Prefix1(fail, keys, successors, value, 
                                                   prefix[1], prefixFail(1)),
                            from.valueAt(0));
        }
        else
        {
            return new Link1ValueN(prefixFail(0), prefix[0],
                            new LinkNValue1Prefix1(fail, keys, successors, value, 
                                                   prefix[1], prefixFail(1)),
                            from.values());
        }
    }
    
    
    /**
     * Split prefix of N chars at position 0, transferring values.
     * @param rightPrefixLength Length of right prefix.
     * @param from State whose values are copied.
     * @return A replacement state = Link1Value1(prefixFail) --> this.
     */
    protected State prefixSplitTransferValuesFrom_0_N(int rightPrefixLength, State from)
    {
        //Get the key in the link to new state
        char linkKey = prefix[0];
        
        
        //Update prefix
        char[] rightPrefix = new char[rightPrefixLength];
        // This state is reused as the tail, with the first char removed from its prefix.
        System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        
        
        //Setup links and prefix fails
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        
        if ( rightPrefixFail != null )
        {
            int length = rightPrefixFail.length;
            
            // The fail table moves exactly as in prefixSplit_0_N.
            if ( length > rightPrefixLength )
            {
                //First prefix position moves to the link
                linkFail = rightPrefixFail[0];
                
                //Will need a smaller table
                rightPrefixFail = new State[rightPrefixLength];
                System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
                
                prefixFail = rightPrefixFail;
            }
            else if ( length > 1 )
            {
                linkFail = rightPrefixFail[0];
                
                System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length-1);
                
                rightPrefixFail[length-1] = null;
            }
            else if ( length > 0 )
            {
                linkFail = rightPrefixFail[0];
                rightPrefixFail[0] = null;
            }
        }

        
        // nbValues() is at least 1 here, because the dispatcher already handled 0.
        if ( from.nbValues() == 1 )
        {
            return new Link1Value1(linkFail, linkKey, this, from.valueAt(0));
        }
        else
        {
            return new Link1ValueN(linkFail, linkKey, this, from.values());
        }
    }
    /**
     * Prefix of exactly 2 chars split at 1, with the values of from held by the link state at char
     * 1. A new tail without a prefix takes the keys, successors and value.
     */
    protected State prefixSplitTransferValuesFrom_1_0(State from)
    {
        if ( from.nbValues() == 1 )
        {
            return new Link1Value1Prefix1(prefixFail(1), prefix[1],
                                new LinkNValue1(fail, keys, successors, value),
                                from.valueAt(0),
                                prefix[0], prefixFail(0));
        }
        else
        {
            return new Link1ValueNPrefix1(prefixFail(1), prefix[1],
                                new LinkNValue1(fail, keys, successors, value),
                                from.values(),
                                prefix[0], prefixFail(0));
        }
    }
    /**
     * Prefix of exactly 3 chars split at 1. This is like _1_0, except that char 2 and its fail
     * become the new tail's one-char prefix.
     */
    protected State prefixSplitTransferValuesFrom_1_1(State from)
    {
        if ( from.nbValues() == 1 )
        {
            return new Link1Value1Prefix1(prefixFail(1), prefix[1],
                        new LinkNValue1Prefix1(fail, keys, successors, value,
                                               prefix[2], prefixFail(2)),
                        from.valueAt(0),
                        prefix[0], prefixFail(0));
        }
        else
        {
            return new Link1ValueNPrefix1(prefixFail(1), prefix[1],
                        new LinkNValue1Prefix1(fail, keys, successors, value,
                                               prefix[2], prefixFail(2)),
                        from.values(),
                        prefix[0], prefixFail(0));
        }
    }
    /**
     * Prefix of 4 or more chars split at 1. The link state holds char 0 as its prefix, char 1 as
     * its key, and the values of from; this state keeps the chars from index 2 on.
     */
    protected State prefixSplitTransferValuesFrom_1_N(int rightPrefixLength, State from)
    {
        assert rightPrefixLength >= 2;
        
        //Initialize left prefix chars
        char leftPrefix = prefix[0];
        
        //Get the key in the link to new state
        char linkKey = prefix[1];
        
        //Update prefix
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        
        //Setup links and prefix fails
        State leftFail = null;
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        
        if ( rightPrefixFail != null )
        {
            int length = rightPrefixFail.length;
            
            // The fail table splits exactly as in prefixSplit_1_N.
            if ( length > rightPrefixLength )
            {
                //First two prefix positions move to the left prefix and the link
                leftFail = rightPrefixFail[0];
                linkFail = rightPrefixFail[1];
                
                //Will need a smaller table
                rightPrefixFail = new State[rightPrefixLength];
                System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(length-2, rightPrefixLength));
                
                prefixFail = rightPrefixFail;
            }
            else if ( length > 2 )
            {
                leftFail = rightPrefixFail[0];
                linkFail = rightPrefixFail[1];
                
                System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length-2);
                
                rightPrefixFail[length-2] = null;
                rightPrefixFail[length-1] = null;
            }
            else if ( length > 1 )
            {
                leftFail = rightPrefixFail[0];
                linkFail = rightPrefixFail[1];
                rightPrefixFail[0] = null;
                rightPrefixFail[1] = null;
            }
            else if ( length > 0 )
            {
                leftFail = rightPrefixFail[0];
                rightPrefixFail[0] = null;
            }
        }

        
        if ( from.nbValues() == 1 )
        {
            return new Link1Value1Prefix1(linkFail, linkKey, this, from.valueAt(0), leftPrefix, leftFail);
        }
        else
        {
            return new Link1ValueNPrefix1(linkFail, linkKey, this, from.values(), leftPrefix, leftFail);
        }
    }
    /**
     * The split char is the last one. A new tail without a prefix takes this state's content, and
     * the link state holds the left part and the values of from.
     */
    protected State prefixSplitTransferValuesFrom_N_0(int leftPrefixLength, State from)
    {
        assert leftPrefixLength >= 2;
        
        //Get the key in the link to new state
        char linkKey = prefix[leftPrefixLength];
        
        
        //Update and set the left prefix
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        
        
        //Setup links and prefix fails
        State linkFail = null;
        State[] leftPrefixFail = prefixFail;
        
        if ( leftPrefixFail != null )
        {
            int length = leftPrefixFail.length;
            
            // As in prefixSplit_N_0, only a full-length table has a slot for the link.
            if ( length > leftPrefixLength )
            {
                //Will need a smaller table
                linkFail = leftPrefixFail[leftPrefixLength];
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
            }
            //else nothing beyond left prefix to keep
        }

        
        if ( from.nbValues() == 1 )
        {
            return new Link1Value1PrefixN(linkFail, linkKey,
                                    new LinkNValue1(fail, keys, successors, value),
                                    from.valueAt(0),
                                    leftPrefix, leftPrefixFail);
        }
        else
        {
            return new Link1ValueNPrefixN(linkFail, linkKey,
                                    new LinkNValue1(fail, keys, successors, value),
                                    from.values(),
                                    leftPrefix, leftPrefixFail);
        }
    }
    /**
     * The last char becomes the new tail's one-char prefix, and the link state holds the left part
     * and the values of from.
     */
    protected State prefixSplitTransferValuesFrom_N_1(int leftPrefixLength, State from)
    {
        assert leftPrefixLength >= 2;
        
        //Get the key in the link to new state
        char linkKey = prefix[leftPrefixLength];
        
        //Initialize right prefix char
        char rightPrefix = prefix[leftPrefixLength+1];
        
        
        //Update and set the left prefix
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        
        
        //Setup links and prefix fails
        State linkFail = null;
        State rightPrefixFail = null;
        State[] leftPrefixFail = prefixFail;
        
        if ( leftPrefixFail != null )
        {
            int length = leftPrefixFail.length;
            
            if ( length > leftPrefixLength )
            {
                //Will need a smaller table
                linkFail = leftPrefixFail[leftPrefixLength];
                
                // The right char's fail is set only when the table covers every prefix position.
                if ( length > leftPrefixLength+1 )
                {
                    rightPrefixFail = leftPrefixFail[leftPrefixLength+1];
                }
                
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
            }
            //else nothing beyond left prefix to keep
        }

        
        if ( from.nbValues() == 1 )
        {
            return new Link1Value1PrefixN(linkFail, linkKey,
                                    new LinkNValue1Prefix1(fail, keys, successors, value, 
                                                           rightPrefix, rightPrefixFail),
                                    from.valueAt(0),
                                    leftPrefix, leftPrefixFail);
        }
        else
        {
            return new Link1ValueNPrefixN(linkFail, linkKey,
                                    new LinkNValue1Prefix1(fail, keys, successors, value, 
                                                           rightPrefix, rightPrefixFail),
                                    from.values(),
                                    leftPrefix, leftPrefixFail);
        }
    }
    /**
     * The right part keeps 2 or more chars, so this state is reused as the tail, and the link
     * state holds the left part and the values of from.
     */
    protected State prefixSplitTransferValuesFrom_N_N(int leftPrefixLength, int rightPrefixLength, State from)
    {
        assert leftPrefixLength >= 2 && rightPrefixLength >= 2;
        
        //Get the key in the link to new state
        char linkKey = prefix[leftPrefixLength];
        
        //Update and set the left prefix
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        
        //Set the right prefix
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, leftPrefixLength+1, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        
        
        //Setup links and prefix fails
        State linkFail = null;
        State[] leftPrefixFail = null;
        State[] rightPrefixFail = prefixFail;
        
        if ( rightPrefixFail != null )
        {
            int length = rightPrefixFail.length;
            
            // The table handling is the same as in prefixSplit_N_N.
            if ( length <= leftPrefixLength )
            {
                //Current table only covers the left prefix
                leftPrefixFail = rightPrefixFail;
                
                //The right prefix table should be reset
                prefixFail = null;
            }
            else if ( length <= rightPrefixLength )
            {
                //Set the left prefix table
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);

                //The current table can be reused for right prefix
                if ( length > leftPrefixLength+1 )
                {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    
                    System.arraycopy(rightPrefixFail, leftPrefixLength+1, rightPrefixFail, 0, length-leftPrefixLength-1);
                    
                    Arrays.fill(rightPrefixFail, length-leftPrefixLength-1, length, null);
                }
                else  if ( length > leftPrefixLength )
                {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    //prefixFail remains the same
                    Arrays.fill(rightPrefixFail, null);
                }
                else
                {
                    //Table for right prefix is not required anymore
                    Arrays.fill(rightPrefixFail, null);
                }
            }
            else //current table is bigger than the right prefix
            {
                //Set the left prefix table
                leftPrefixFail = new State[leftPrefixLength];
                System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
                
                if ( length > leftPrefixLength+1 )
                {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    
                    //Should create a smaller right prefix table
                    rightPrefixFail = new State[length-leftPrefixLength-1];
                    
                    System.arraycopy(prefixFail, leftPrefixLength+1, rightPrefixFail, 0, length-leftPrefixLength-1);
                    
                    prefixFail = rightPrefixFail;
                }
                else  if ( length > leftPrefixLength )
                {
                    linkFail = rightPrefixFail[leftPrefixLength];
                    //The right prefix table is not required anymore
                    prefixFail = null;
                }
                else
                {
                    //The right prefix table is not required anymore
                    prefixFail = null;
                }
            }
        }

        // A single value uses a one-value link state; more values use the ValueN form.
        if ( from.nbValues() == 1 )
        {
            return new Link1Value1PrefixN(linkFail, linkKey, this, from.valueAt(0), leftPrefix, leftPrefixFail);
        }
        else
        {
            return new Link1ValueNPrefixN(linkFail, linkKey, this, from.values(), leftPrefix, leftPrefixFail);
        }
    }
    
    
    /**
     * The split and fail-table hooks of the base class delegate to the ...New methods of this
     * class.
     */
    @Override
    protected void setPrefixFailAt(int prefixIdx, State newFail)
    {
        setPrefixFailAtNew(prefixIdx, newFail);
    }
    
    
    @Override
    protected State prefixSplit(int prefixIdx)
    {
        return prefixSplitNew(prefixIdx);
    }
    
    
    @Override
    protected State prefixSplitAddValue(int prefixIdx, PatternInfo newValue)
    {
        return prefixSplitAddValueNew(prefixIdx, newValue);
    }
    
    
    @Override
    protected State prefixSplitPutSuccessor(int prefixIdx, char newKey, State newSuccessor)
    {
        return prefixSplitPutSuccessorNew(prefixIdx, newKey, newSuccessor);
    }
    
    
    @Override
    protected State prefixSplitTransferValuesFrom(int prefixIdx, State from)
    {
        return prefixSplitTransferValuesFromNew(prefixIdx, from);
    }
    

}
