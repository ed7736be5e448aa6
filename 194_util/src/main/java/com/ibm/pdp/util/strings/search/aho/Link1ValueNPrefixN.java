package com.ibm.pdp.util.strings.search.aho;

import java.util.Arrays;

/**
 * A state whose key transition and values come after a run of prefix chars held in prefix.
 * prefixFail holds one fail state per prefix position; it may be null or shorter than the prefix,
 * and missing slots read as null. When a pattern diverges inside the prefix, the prefixSplit
 * methods split the run and return the state the caller must use in place of this one.
 */
public class Link1ValueNPrefixN
	extends Link1ValueN
{
    /////////////////////////////////////////////////////////////////////////
    // Fields.
    /////////////////////////////////////////////////////////////////////////

	/** The prefix. */
    protected char[] prefix; 	// [1..]
	/** The prefix fail. */
    protected State[] prefixFail; 	// [0..]: <=> prefix sufixes with a pattern ending here

	public static final String copyright = "Licensed Materials - Property of IBM\n"
		+ "5724-T07\n"
		+ "(C) Copyright IBM Corp. 2010.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - "
		+ "Use, duplication or disclosure restricted by "
		+ "GSA ADP Schedule Contract with IBM Corp.";

	/////////////////////////////////////////////////////////////////////////
	// Constructors.
	/////////////////////////////////////////////////////////////////////////

    /**
     * Constructor.
     */
    public Link1ValueNPrefixN() { }
    
    /**
     * Instantiates a new link1 value n prefix n.
     *
     * @param transitionFail the transition fail
     * @param k the k
     * @param s the s
     * @param valuesArray the values array
     * @param prefixChars the prefix chars [1..]
     * @param prefixFailState the prefix fail state [1..]
     */
    public Link1ValueNPrefixN(State transitionFail, char k, State s, 
    						  PatternInfo[] valuesArray, char[] prefixChars, State[] prefixFailState)
    { 
    	super(transitionFail, k, s, valuesArray);
    	// Both arrays are stored without copying. The split methods later shift and clear
    	// prefixFail in place, so any other holder of that array sees those changes.
    	prefix = prefixChars;
    	prefixFail = prefixFailState;
    }

	/////////////////////////////////////////////////////////////////////////
	// Methods.
	/////////////////////////////////////////////////////////////////////////

    /**
     * putSuccessor method.
     *
     * @param newKey the new key
     * @param newSuccessor the new successor
     * 
     * @return the state (succesor state)
     */
    @Override
    protected State putSuccessor(char newKey, State newSuccessor)
    {
     	// A different key needs two transitions, so a new node is returned. It carries this node's
     	// fail, key, successor, values and the same prefix arrays, and the caller must use it in
     	// place of this one.
     	if (key != newKey) {
     		return new LinkNValueNPrefixN(fail, key, successor, newKey, newSuccessor, values, prefix, prefixFail);
     	}

     	// key == newKey
     	//   => replace the successor
     	successor = newSuccessor;
        // Same key: the successor is replaced in place and this node stays in use.
        return this;
    }

    /**
     * prefixLength method.
     *
     * @return the length of the prefix >= 0
     */
    @Override
    protected int prefixLength() { return prefix.length; }
    
    /**
     * prefixCharAt method.
     *
     * @param prefixIdx the prefix idx in [0..prefixLength] -1
     * 
     * @return the prefix char at idx
     */
    @Override
    protected char prefixCharAt(int prefixIdx) 
    { 
    	return prefix[prefixIdx]; 
    }
    
    /**
     * getPrefixFailAt method.
     *
     * @param prefixIdx the prefix idx in [0..prefixLength] -1
     * 
     * @return the prefix fail at idx
     */
    @Override
    protected State getPrefixFailAt(int prefixIdx)
    {
    	// Like prefixFail(int), a missing array or slot reads as null.
    	return prefixFail(prefixIdx);
    }

    /**
     * prefixMatchLength method.
     *
     * @param seq the seq
     * @param seqIdx the seq idx
     * @param seqLength the seq length
     * 
     * @return the prefix match length
     */
    @Override
    protected int prefixMatchLength(CharSequence seq, int seqIdx, int seqLength)
    {
    	int count = 0;
    	final char[] pfx = prefix;
    	// Matching stops at the shorter of the prefix and the rest of seq, and returns 0 when
    	// seqIdx equals seqLength. Example: prefix "abc", seq "xabd", seqIdx 1, seqLength 4: max
    	// is 3, 'a' and 'b' match, 'd' does not, result 2.
    	int max = Math.min(pfx.length, seqLength- seqIdx);
		// seqIdx is also advanced by the failing comparison, but only the local copy changes.
		while ( (count < max)
			  &&(seq.charAt(seqIdx++) == pfx[count])
			  ) {
			count++;
		}
    	return count;
    }

    /**
     * prefixFail method
     *
     * @param prefixIdx the prefix idx in [0..prefixLength] -1
     * 
     * @return the possible <code>null</code> prefix fail
     */
    protected State prefixFail(int prefixIdx)
    {
    	// The fail array is allocated lazily and may stay shorter than the prefix, so a missing
    	// array or slot reads as null instead of throwing.
    	if ( (prefixFail == null)
		   ||(prefixIdx >= prefixFail.length)
		   ) {
    		return null;
    	} else {
    		return prefixFail[prefixIdx];
    	}
    }

    /**
     * Sets the specified prefix fail at specified index.
     *
     * @param prefixIdx the prefix idx in [0..prefixLength] -1
     * @param newFail the new fail
     */
    protected void setPrefixFailAtNew(int prefixIdx, State newFail)
    {
    	final int prefixLength = prefix.length;
    	// The first allocation does not check prefixIdx. An index at or past the prefix length
    	// makes the store below throw ArrayIndexOutOfBoundsException.
    	if (prefixFail == null) {
    		// Allocate beyond the prefix index with some margin, but never more than the prefix length
    		int newLength = prefixIdx +(prefixIdx /*last index*/ >> 4) +8; 
    		// Example: prefixIdx 0 allocates 8 slots and prefixIdx 32 allocates 32 + 2 + 8 = 42,
    		// each capped at the prefix length; a 5-char prefix gets 5 slots.
    		prefixFail = new State[(newLength < prefixLength) ? newLength : prefixLength];
   	
    	} else if (prefixFail.length <= prefixIdx) {
    		// Growing past the prefix is refused, so a grown fail array is never longer than the
    		// prefix.
    		if (prefixIdx >= prefixLength) {
    			throw new IndexOutOfBoundsException("Wrong prefix index");
    		}
    		int newLength = prefixIdx +(prefixIdx /*last index*/ >> 4) +8; 
    		State[] newPrefixFail = new State[(newLength < prefixLength) ? newLength : prefixLength];
    		// Existing entries keep their positions, and new slots start as null.
    		System.arraycopy(prefixFail, 0, newPrefixFail, 0, prefixFail.length);
    		prefixFail = newPrefixFail;
    	}
 
    	prefixFail[prefixIdx] = newFail;
    }

	/**
	 * prefixSplit method
	 * 
	 * After splitting the prefix at the specified prefix index, 
	 *   a transition with the prefix char at prefix index is appended at the specified position.
	 * 
	 * @param prefixIdx in [0..prefixLength] -1
	 * @return a non <code>null</code> state 
	 */
    protected State prefixSplitNew(int prefixIdx)
    {
    	final int prefixLength = prefix.length;
    	// prefixIdx == prefixLength is allowed and puts the split point past the last char, so
    	// nothing is split.
    	assert (prefixLength >= 2)
    		&&(prefixIdx >= 0)						// allowed, e.g. when pattern being added is a prefix of previous one 
    		&&(prefixIdx <= prefixLength);
    	
    	// Optimisation
    	if (prefixIdx == prefixLength) {
    		return this;
    	}

    	// Counts the chars after the split char. Example: prefix length 5, prefixIdx 2:
    	// prefix[0..1] is the left part, prefix[2] the link key, prefix[3..4] the right part, so
    	// rightPrefixLength is 2.
    	int rightPrefixLength = prefixLength -prefixIdx -1;
    	
    	// A side of length 0, 1 or 2 and more selects a node type with no prefix, a one-char
    	// prefix or a prefix array. With prefixIdx 0 and prefixLength >= 2 the right side has at
    	// least one char, so no 0_0 case exists.
    	if (prefixIdx == 0) {
    		return (rightPrefixLength == 1) 
    			 ? prefixSplit_0_1()
    			 : prefixSplit_0_N(rightPrefixLength);
    	}
    	if (prefixIdx == 1) {
    		return (rightPrefixLength == 0) 
    			 ? prefixSplit_1_0()
    			 : (rightPrefixLength == 1) 
    			 ? prefixSplit_1_1()
    			 : prefixSplit_1_N(rightPrefixLength);
    	}
    	// prefixIdx >= 2

    	return (rightPrefixLength == 0) 
    		 ? prefixSplit_N_0(prefixIdx)
    		 : (rightPrefixLength == 1) 
    		 ? prefixSplit_N_1(prefixIdx)
    		 : prefixSplit_N_N(prefixIdx, rightPrefixLength);
    }

	/**
	 * prefixSplit_0_1 method : 0 --key--> prefix[0]
	 * 
	 * @return the state
	 */
    protected State prefixSplit_0_1()
    {
        // prefixLength is 2 here and this node is not reused. A new head matches prefix[0] with
        // fail prefixFail(0). A new tail takes this node's fail, key, successor and values, with
        // prefix[1] as its one-char prefix.
        return new Link1(
        		prefixFail(0), prefix[0],
        		new Link1ValueNPrefix1(fail, key, successor,
        				values, prefix[1], prefixFail(1))
        		);
    }

	/**
	 * prefixSplit_0_N method : 0 --key0--> left --prefix--> matched 
	 * <br/><code>rightPrefixLength >= 2</code>
	 * 
	 * @param rightPrefixLength in [2..]
	 * @return the state
	 */
    protected State prefixSplit_0_N(int rightPrefixLength)
    {
        // 0 --key0--> left --prefix--> matched 
        char linkKey = prefix[0];
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
        // prefix[0] is already saved in linkKey. From here this node matches only the old
        // prefix[1..] and is changed in place to become the successor of the new head.
        prefix = rightPrefix;
        State linkFail = null;
        // The fail array may be null or shorter than the prefix. Its entry 0 becomes the fail of
        // the new head link, and the rest shift down one slot to match the shortened prefix.
        State[] rightPrefixFail = prefixFail;
        if (rightPrefixFail != null) {
        	int length = rightPrefixFail.length;
        	// The array covers more than the new prefix, so an exact-size array is made. The copy
        	// reads the field before it is replaced.
        	if (length > rightPrefixLength) {
        		linkFail = rightPrefixFail[0];
        		rightPrefixFail = new State[rightPrefixLength];
        		System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
        		prefixFail = rightPrefixFail;
        	} else if (length > 1) {
        		// A shorter array is shifted in place and keeps its length, which still fits the
        		// right prefix. The last slot is cleared so its entry is not held twice.
        		linkFail = rightPrefixFail[0];
        		System.arraycopy(rightPrefixFail, 1, 
        						 rightPrefixFail, 0, 
        						 length -1);
        		rightPrefixFail[length -1] = null;
        	} else if (length > 0) {
        		// The single entry moves to the link, and the array stays as one null slot.
        		linkFail = rightPrefixFail[0];
        		rightPrefixFail[0] = null;
        	}
        }
        
        // The returned state must replace this one: it matches the old prefix[0], then leads to
        // this shortened node.
        return new Link1(
        		linkFail, linkKey, 
        		this
        		);
   }
    
	/**
	 * prefixSplit_1_0 method : 0 --prefix[1]--> left --prefix[0]--> matched
	 * 
	 * @return the state
	 */
    protected State prefixSplit_1_0()
    {
    	// 0 --key--> left --prefix[0]--> matched 
    	return new  Link1Prefix1(
    			prefixFail(1), prefix[1],
    			new Link1ValueN(fail, key, successor, values),
    			prefix[0], prefixFail(0));
    }
    
	/**
	 * prefixSplit_1_1 method : 0 --prefix[1]--> left --key--> right --prefix[0]--> matched
	 * 
	 * @return the state
	 */
    protected State prefixSplit_1_1()
    {
        // 0 --prefix[1]--> left --key--> right --prefix[0]--> matched
        return new Link1Prefix1(
        		prefixFail(1), prefix[1],
        		new Link1ValueNPrefix1(fail, key, successor,
        				values, prefix[2], prefixFail(2)),
        		prefix[0], prefixFail(0));
    }
    
	/**
	 * prefixSplit_1_N method : 0 --prefix[1]--> left --key[2]--> right --prefix[0]--> matched 
	 * <br/><code>rightPrefixLength >= 2</code>
	 * 
	 * @param rightPrefixLength in [2..]
	 * @return the state
	 */
    protected State prefixSplit_1_N(int rightPrefixLength)
    {
    	assert rightPrefixLength >= 2;
    	
        // 0 --prefix[1]--> left --key[2]--> right --prefix[0]--> matched 
        char leftPrefix = prefix[0];
        char linkKey = prefix[1];
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
        // prefix[0] and prefix[1] are saved above. This node keeps prefix[2..] and becomes the
        // successor of a new state with one-char prefix prefix[0] and key prefix[1].
        prefix = rightPrefix;
        State leftFail = null;
        State linkFail = null;
        // Entries 0 and 1 of the fail array go to the new head's one-char prefix and to its link.
        // The rest shift down two slots to match prefix[2..].
        State[] rightPrefixFail = prefixFail;
        if (rightPrefixFail != null) {
        	int length = rightPrefixFail.length;
        	// The array is longer than the new prefix, so an exact-size copy is made from index 2.
        	// At length rightPrefixLength + 1 only length - 2 entries exist and the last slot
        	// stays null. Example: old prefix 6, right 4, length 5: entries 2 to 4 become 0 to 2.
        	if (length > rightPrefixLength) {
        		leftFail = rightPrefixFail[0];
            		linkFail = rightPrefixFail[1];
        		rightPrefixFail = new State[rightPrefixLength];
        		System.arraycopy(prefixFail, 2, 
        						 rightPrefixFail, 0, 
        						 Math.min(length -2, rightPrefixLength));
        		prefixFail = rightPrefixFail;
        	} else if (length > 2) {
        		// Shift in place by two slots and clear the last two, which now lie past the moved
        		// entries; the array keeps a length that fits the shorter prefix.
        		leftFail = rightPrefixFail[0];
        		linkFail = rightPrefixFail[1];
        		System.arraycopy(rightPrefixFail, 2, 
        						 rightPrefixFail, 0, 
        						 length -2);
        		rightPrefixFail[length -2] = null;
        		rightPrefixFail[length -1] = null;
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
        
        return new Link1Prefix1(
        		linkFail, linkKey, 
           		this,
        		leftPrefix, leftFail);
    }
    
	/**
	 * prefixSplit_N_0 method : 0 --prefix[0]--> left --prefix[1]--> right --key[2]--> matched
	 * <br/><code>leftPrefixLength >= 2</code>
	 * 
	 * @param leftPrefixLength in [2..]
	 * @return the state
	 */
    protected State prefixSplit_N_0(int leftPrefixLength)
    {
    	assert leftPrefixLength >= 2;

        // 0 --prefix[0]--> left --prefix[1]--> right --key[2]--> matched
        char linkKey = prefix[leftPrefixLength];
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        State linkFail = null;
        // If the fail array reaches the link index, that entry becomes linkFail and the left part
        // gets an exact-size copy. A shorter array covers only left positions and is passed on as
        // the same object this node still holds.
        State[] leftPrefixFail = prefixFail;
        if (leftPrefixFail != null) {
        	int length = leftPrefixFail.length;
        	if (length > leftPrefixLength) {
        		linkFail = leftPrefixFail[leftPrefixLength];
        		leftPrefixFail = new State[leftPrefixLength];
        		System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
        	}
       }
        
        return new Link1PrefixN(
        		linkFail, linkKey, 
        		new Link1ValueN(fail, key, successor, values),
        		leftPrefix, leftPrefixFail);
   }

	/**
	 * prefixSplit_N_1 method : 0 --prefix[0]--> left --prefix[1]--> right --key[2]--> matched
	 * <br/><code>leftPrefixLength >= 2</code>
	 * 
	 * @param leftPrefixLength in [2..]
	 * @return the state
	 */
    protected State prefixSplit_N_1(int leftPrefixLength)
    {
    	assert leftPrefixLength >= 2;
    	
    	// 0 --prefix[0]--> left --prefix[1]--> right --key[2]--> matched
        char linkKey = prefix[leftPrefixLength];
        // The one char after the split becomes the one-char prefix of the new tail node. Its fail
        // exists only if the array reaches index leftPrefixLength + 1.
        char rightPrefix = prefix[leftPrefixLength +1];
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        State linkFail = null;
        State rightPrefixFail = null;
        State[] leftPrefixFail = prefixFail;
        if (leftPrefixFail != null) {
        	int length = leftPrefixFail.length;
        	if (length > leftPrefixLength) {
        		linkFail = leftPrefixFail[leftPrefixLength];
        		if (length > leftPrefixLength +1) {
        			rightPrefixFail = leftPrefixFail[leftPrefixLength +1];
        		}
        		leftPrefixFail = new State[leftPrefixLength];
        		System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
        	}
       }

       return new Link1PrefixN(
        		linkFail, linkKey, 
       			new Link1ValueNPrefix1(fail, key, successor, values, 
       				   rightPrefix, rightPrefixFail),
       			leftPrefix, leftPrefixFail
       			);
   	}
    
	/**
	 * prefixSplit_N_N method : 0 --prefix[left]--> left --prefix[left+1]--> right --key[left +1+1]--> matched
	 * <br/><code>leftPrefixLength >= 2</code>
	 * <br/><code>rightPrefixLength >= 2</code>
	 * 
	 * @param leftPrefixLength in [2..]
	 * @param rightPrefixLength in [2..]
	 * @return the state
	 */
   protected State prefixSplit_N_N(int leftPrefixLength, int rightPrefixLength)
   {
    	assert (leftPrefixLength >= 2)
    		 &&(rightPrefixLength >= 2);
	
	    // 0 --prefix[leftPrefixLength]--> left --key[leftPrefixLength +1]--> right --prefix[leftPrefixLength +1+1]--> matched
	    char linkKey = prefix[leftPrefixLength];
	   
	    // Example: a 7-char prefix split at 3 gives left prefix[0..2] and linkKey prefix[3]. The
	    // right part prefix[4..6] stays in this node.
	    char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, leftPrefixLength+1, rightPrefix, 0, rightPrefixLength);
        // linkKey and leftPrefix were taken from the old array above; from here this node matches
        // only the right part.
        prefix = rightPrefix;
        
        State linkFail = null;
        State[] leftPrefixFail = null;
        // The fail array is split like the chars. Positions below leftPrefixLength go to the new
        // head's prefix, position leftPrefixLength goes to the link, and later positions shift
        // down for this node's right prefix.
        State[] rightPrefixFail = prefixFail;
        if (rightPrefixFail == null) {
        	// right prefix node: nothing happens
        	
        } else {
        	// right prefix node: shift left, adjust size
        	int length = rightPrefixFail.length;
        	// The whole fail array lies within the left part, so the same array object goes to the
        	// new head and this node keeps none. When length equals leftPrefixLength there is no
        	// entry at the link index, and linkFail stays null.
        	if (length <= leftPrefixLength) {
        		// Transfer all right fail to left
        		leftPrefixFail = rightPrefixFail;
        		prefixFail = null;

        	} else if (length <= rightPrefixLength) {
        		// Here leftPrefixLength < length <= rightPrefixLength. The left side gets its own
        		// copy of the first leftPrefixLength entries. This array is reused in place for
        		// the right prefix because its length still fits the shorter prefix.
        		leftPrefixFail = new State[leftPrefixLength];
        		System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
        		// Move the entries after the link index down to slot 0, then clear the vacated
        		// tail so no slot keeps a fail from another position. Example: left 2, right 5,
        		// length 5. linkFail is entry 2, entries 3 and 4 move to slots 0 and 1, and slots
        		// 2 to 4 are cleared.
        		if (length > leftPrefixLength +1) {
        			linkFail = rightPrefixFail[leftPrefixLength];
        			System.arraycopy(rightPrefixFail, leftPrefixLength +1, 
        							 rightPrefixFail, 0, 
        							 length -leftPrefixLength -1);
        			Arrays.fill(rightPrefixFail/*prefixFail*/, length -leftPrefixLength -1, length, null);
        		} else if (length > leftPrefixLength) {
        			// Only the link entry lies past the left part, so nothing remains for the
        			// right prefix and the whole array is cleared.
        			linkFail = rightPrefixFail[leftPrefixLength];
        			Arrays.fill(rightPrefixFail/*prefixFail*/, null);
        		} else {
        			Arrays.fill(rightPrefixFail/*prefixFail*/, null);
        		}
        		
        	} else {
        		// Here length > rightPrefixLength, which is too long to reuse, so both sides get
        		// exactly sized new arrays. Example: left 2, right 3, length 6. Entries 0 and 1 go
        		// left, entry 2 becomes linkFail, and entries 3 to 5 form the new right array of
        		// 3.
        		leftPrefixFail = new State[leftPrefixLength];
        		System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
        		if (length > leftPrefixLength +1) {
        			linkFail = rightPrefixFail[leftPrefixLength];
        			rightPrefixFail = new State[length -leftPrefixLength -1];
        			// The copy reads the field, which still holds the old array until the next
        			// line replaces it.
        			System.arraycopy(prefixFail, leftPrefixLength +1, 
        							 rightPrefixFail, 0, 
        							 length -leftPrefixLength -1);
        			prefixFail = rightPrefixFail;
        		} else if (length > leftPrefixLength) {
        			// The link entry is the last one, so the right prefix is left without fail
        			// states.
        			linkFail = rightPrefixFail[leftPrefixLength];
        			prefixFail = null;
        		} else {
        			prefixFail = null;
        		}
        	}
        }

    	// The new head matches the left prefix, then linkKey leads into this node, which now holds
    	// only the right prefix. The caller must use the returned state in place of this one.
    	return new Link1PrefixN(linkFail, linkKey,
        		this,
        		leftPrefix, leftPrefixFail);      	      	    
    }
    
	/**
	 * prefixSplitAddValue method
	 * <br/>After splitting the prefix at the specified prefix index, 
	 * <br/>the new pattern info is added to the values at this position.
	 * 
	 * @param prefixIdx in [0..prefixLength] -1
	 * @return a non <code>null</code> state 
	 */
    protected State prefixSplitAddValueNew(int prefixIdx, PatternInfo newValue)
    {
    	final int prefixLength = prefix.length;
    	assert (prefixLength >= 2)
    		&&(prefixIdx >= 0)						// allowed, e.g. when pattern being added is a prefix of previous one 
    		&&(prefixIdx <= prefixLength);
    	
    	// Optimisation
    	if (prefixIdx == prefixLength) {
    		// The split point is past the prefix, so the value is added to this node itself.
    		return addValue(newValue);
    	}

    	// Same dispatch as prefixSplitNew. The new value goes on the state created at the split
    	// point.
    	int rightPrefixLength = prefixLength -prefixIdx -1;
    	if (prefixIdx == 0) {
    		return (rightPrefixLength == 1) 
    			 ? prefixSplitAddValue_0_1(newValue)
    			 : prefixSplitAddValue_0_N(rightPrefixLength, newValue);
    	}
    	if (prefixIdx == 1) {
    		return (rightPrefixLength == 0) 
    			 ? prefixSplitAddValue_1_0(newValue)
    			 : (rightPrefixLength == 1) 
    			 ? prefixSplitAddValue_1_1(newValue)
    			 : prefixSplitAddValue_1_N(rightPrefixLength, newValue);
    	}
    	// prefixIdx >= 2
    	
    	return (rightPrefixLength == 0) 
    		 ? prefixSplitAddValue_N_0(prefixIdx, newValue)
    		 : (rightPrefixLength == 1) 
    		 ? prefixSplitAddValue_N_1(prefixIdx, newValue)
    		 : prefixSplitAddValue_N_N(prefixIdx, rightPrefixLength, newValue);
    }
    
	/**
	 * prefixSplitAddValue_0_1 method
	 * <br/><code>prefix[idx] == 'String.length'</code>
	 * <br/>pattern currently added 
	 * <br/>: 0 --prefix[0]--> left --key[1]--> right --prefix[1]--> right --$--> value[string]
	 * 
	 * @param newValue the new pattern info
	 * @return non <code>null</code> state 
	 */
    protected State prefixSplitAddValue_0_1(PatternInfo newValue)
    {
        // 0 --prefix[0]--> left --key[1]--> right --prefix[1]--> right --$--> value[string]
    	return new Link1Value1(
        		prefixFail(0), prefix[0],
        		new Link1ValueNPrefix1(fail, key, successor,
        				values, prefix[1], prefixFail(1)),
        		newValue
        		);    	
    }

	/**
	 * prefixSplitAddValue_0_N method
	 * <br/><code>prefix[idx] == 'String.length'</code>
	 * <br/><code>rightPrefixLength >= 2</code>
	 * <br/>pattern currently added: 0 --prefix[left]--> left --$--> value[string]
	 * 
	 * @param rightPrefixLength is >= 2
	 * @param newValue the new pattern info
	 * @return non <code>null</code> state 
	 */
    protected State prefixSplitAddValue_0_N(int rightPrefixLength,
										   PatternInfo newValue)
    {
        // 0 --prefix[0]--> left --prefix[1]--> matched --$--> value[string]
		char linkKey = prefix[0];
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        // Same fail-array shift as in prefixSplit_0_N.
        if (rightPrefixFail != null) {
        	int length = rightPrefixFail.length;
        	if (length > rightPrefixLength) {
        		linkFail = rightPrefixFail[0];
        		rightPrefixFail = new State[rightPrefixLength];
        		System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
        		prefixFail = rightPrefixFail;
        	} else if (length > 1) {
        		linkFail = rightPrefixFail[0];
        		System.arraycopy(rightPrefixFail, 1, 
        						 rightPrefixFail, 0, 
        						 length -1);
        		rightPrefixFail[length -1] = null;
        	} else if (length > 0) {
        		linkFail = rightPrefixFail[0];
        		rightPrefixFail[0] = null;
        	}
        }
        
    	// The new head holds newValue and leads on linkKey to this shortened node.
    	return new Link1Value1(
        		linkFail, linkKey,
        		this,
        		newValue
        		);
    }

	/**
	 * prefixSplitAddValue_1_0 method
	 * <br/><code>prefix[idx] == 'String.length'</code>
	 * <br/>pattern currently added: 0 --prefix[1]--> left --prefix[0]--> matched --$--> value[string]
	 * 
	 * @param newValue the new pattern info
	 * @return non <code>null</code> state 
	 */
    protected State prefixSplitAddValue_1_0(PatternInfo newValue)
    {
        // 0 --prefix[1]--> left --prefix[0]--> """matched""" --$--> value[string]
        return new Link1Value1Prefix1(
        		prefixFail(1), prefix[1],
        		new Link1ValueN(fail, key, successor, values),
        		newValue,
        		prefix[0], prefixFail(0)
        		);
    }

	/**
	 * prefixSplitAddValue_1_1 method
	 * <br/><code>prefix[idx] == 'String.length'</code>
	 * <br/>pattern currently added: 0 --prefix[1]--> left --key[2]--> right --prefix[0]-->
	 * <br/>matched --$--> value[string]
	 * 
	 * @param newValue the new pattern info
	 * @return non <code>null</code> state 
	 */
   protected State prefixSplitAddValue_1_1(PatternInfo newValue)
    {
    	// 0 --prefix[1]--> left --key[2]--> right --prefix[0]--> matched
    	// --$--> value[string]
        return new Link1Value1Prefix1(
        		prefixFail(1), prefix[1],
        		new Link1ValueNPrefix1(fail, key, successor,
        				values, prefix[2], prefixFail(2)),
        		newValue,
        		prefix[0], prefixFail(0)
        		);
    }

	/**
	 * prefixSplitAddValue_1_N method
	 * <br/><code>prefix[idx] == 'String.length'</code>
	 * <br/><code>rightPrefixLength >= 2</code>
	 * <br/>pattern currently added: 0 --prefix[1]--> left --key[2]-->
	 * <br/>right --prefix[0]--> matched --$--> value[string]
	 * 
	 * @param rightPrefixLength is >= 2
	 * @param newValue the new pattern info
	 * @return non <code>null</code> state 
	 */
   protected State prefixSplitAddValue_1_N(int rightPrefixLength,
											  PatternInfo newValue)
    {
    	assert rightPrefixLength >= 2;

    	// 0 --prefix[1]--> left --key[2]--> right --prefixFail[last]-->
        // matched --$--> value[string]
        char leftPrefix = prefix[0];
        char linkKey = prefix[1];
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        State leftFail = null;
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        // Same two-slot fail shift as in prefixSplit_1_N.
        if (rightPrefixFail != null) {
        	int length = rightPrefixFail.length;
        	if (length > rightPrefixLength) {
        		leftFail = rightPrefixFail[0];
            		linkFail = rightPrefixFail[1];
        		rightPrefixFail = new State[rightPrefixLength];
        		System.arraycopy(prefixFail, 2, 
        						 rightPrefixFail, 0, 
        						 Math.min(length -2, rightPrefixLength));
        		prefixFail = rightPrefixFail;
        	} else if (length > 2) {
        		leftFail = rightPrefixFail[0];
        		linkFail = rightPrefixFail[1];
        		System.arraycopy(rightPrefixFail, 2, 
        						 rightPrefixFail, 0, 
        						 length -2);
        		rightPrefixFail[length -2] = null;
        		rightPrefixFail[length -1] = null;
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
        
        return new  Link1Value1Prefix1(
        		linkFail, linkKey, 
           		this,
           		newValue,
        		leftPrefix, leftFail
        		);
    }

   /**
    * prefixSplitAddValue_N_0 method
	 * <br/><code>prefix[idx] == 'String.length'</code>
	 * <br/><code>leftPrefixLength >= 2</code>
	 * <br/>pattern currently added: 0 --prefix[0]--> left --prefix[1]-->
	 * <br/>right --key[2]--> matched --$--> value[string]
	 *
   	* @param leftPrefixLength in [2..]
	 * @param newValue the new pattern info
     * @return non <code>null</code> state 
    */
   protected State prefixSplitAddValue_N_0(int leftPrefixLength, 
    										PatternInfo newValue)
    {
    	assert leftPrefixLength >= 2;

    	// 0 --prefix[0]--> left --prefix[1]--> right --key[2]--> matched
    	// --$--> value[string]
        char linkKey = prefix[leftPrefixLength];
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        State linkFail = null;
        State[] leftPrefixFail = prefixFail;
        // Same handling as in prefixSplit_N_0: a short array is shared with the new head.
        if (leftPrefixFail != null) {
        	int length = leftPrefixFail.length;
        	if (length > leftPrefixLength) {
        		linkFail = leftPrefixFail[leftPrefixLength];
        		leftPrefixFail = new State[leftPrefixLength];
        		System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
        	}
       }
        
       return new Link1Value1PrefixN(
    		   linkFail, linkKey, 
    		   new Link1ValueN(fail, key, successor, values),
    		   newValue,
    		   leftPrefix, leftPrefixFail
     		   );
    }
    	
   /**
    * prefixSplitAddValue_N_1 method
	 * <br/><code>prefix[idx] == 'String.length'</code>
	 * <br/><code>leftPrefixLength >= 2</code>
	 * <br/>pattern currently added: 0 --prefix[0]--> left --prefix[1]-->
	 * <br/>right --key[2]--> matched --$--> value[string]
	 *
   	* @param leftPrefixLength in [2..]
	 * @param newValue the new pattern info
    * @return non <code>null</code> state 
    */
   protected State prefixSplitAddValue_N_1(int leftPrefixLength, 
   											  PatternInfo newValue)
    {
    	assert leftPrefixLength >= 2;

    	// 0 --prefix[0]--> left --prefix[1]--> right --key[2]--> matched
    	// --$--> value[string]
        char linkKey = prefix[leftPrefixLength];
        char rightPrefix = prefix[leftPrefixLength +1];
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        State linkFail = null;
        State rightPrefixFail = null;
        State[] leftPrefixFail = prefixFail;
        // Same fail handling as in prefixSplit_N_1.
        if (leftPrefixFail != null) {
        	int length = leftPrefixFail.length;
        	if (length > leftPrefixLength) {
        		linkFail = leftPrefixFail[leftPrefixLength];
        		if (length > leftPrefixLength +1) {
        			rightPrefixFail = leftPrefixFail[leftPrefixLength +1];
        		}
        		leftPrefixFail = new State[leftPrefixLength];
        		System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
        	}
       }

       return new Link1Value1PrefixN(
   		   linkFail, linkKey, 
   		   new Link1ValueNPrefix1(fail, key, successor, values, 
   				   				  rightPrefix, rightPrefixFail),
   		   newValue,
   		   leftPrefix, leftPrefixFail
   		   );
    }
    	
   
   /**
	 * prefixSplitAddValue_N_N method
	 * <br/><code>prefix[idx] == 'String.length'</code>
	 * <br/><code>left-and-right-prefix-lengths >= 2</code>
	 * <br/>pattern currently added: 0 --prefix[left]--> left --prefix[left+1]-->
	 * <br/>right --key[left+1+1]--> matched --$--> value[string]
	 *
   	 * @param leftPrefixLength in [2..]
     * @param rightPrefixLength in [2..]
	 * @param newValue the new pattern info to add
     * @return non <code>null</code> state 
     */
   protected State prefixSplitAddValue_N_N(int leftPrefixLength, int rightPrefixLength,
   		   								   PatternInfo newValue)
   {
	   assert (leftPrefixLength >= 2)
	   		&&(rightPrefixLength >= 2);
	
	   // 0 --prefix[left]--> left --prefix[left +1]--> right --key[left +1+1]-->
	   // matched --$--> value[string]
	    char linkKey = prefix[leftPrefixLength];
	    
	    char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);

        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, leftPrefixLength+1, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;

        State linkFail = null;
        State[] leftPrefixFail = null;
        State[] rightPrefixFail = prefixFail;
        // Same three-way fail split as in prefixSplit_N_N.
        if (rightPrefixFail == null) {
        	// right prefix: still null => nothing happens!
        	
        } else {
        	// right prefix: moves down and adapts its size
        	int length = rightPrefixFail.length;
        	if (length <= leftPrefixLength) {
        		leftPrefixFail = rightPrefixFail;
        		prefixFail = null;
    		
        	} else if (length <= rightPrefixLength) {
        		leftPrefixFail = new State[leftPrefixLength];
        		System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
        		if (length > leftPrefixLength +1) {
        			linkFail = rightPrefixFail[leftPrefixLength];
        			System.arraycopy(rightPrefixFail, leftPrefixLength +1, 
        							 rightPrefixFail, 0, 
        							 length -leftPrefixLength -1);
        			Arrays.fill(rightPrefixFail/*prefixFail*/, length -leftPrefixLength -1, length, null);
        		} else if (length > leftPrefixLength) {
        			linkFail = rightPrefixFail[leftPrefixLength];
        			Arrays.fill(rightPrefixFail/*prefixFail*/, null);
        		} else {
        			Arrays.fill(rightPrefixFail/*prefixFail*/, null);
        		}
        		
        	} else {
        		leftPrefixFail = new State[leftPrefixLength];
        		System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
        		if (length > leftPrefixLength +1) {
        			linkFail = rightPrefixFail[leftPrefixLength];
        			rightPrefixFail = new State[length -leftPrefixLength -1];
        			System.arraycopy(prefixFail, leftPrefixLength +1, 
        							 rightPrefixFail, 0, 
        							 length -leftPrefixLength -1);
        			prefixFail = rightPrefixFail;
        		} else if (length > leftPrefixLength) {
        			linkFail = rightPrefixFail[leftPrefixLength];
        			prefixFail = null;
        		} else {
        			prefixFail = null;
        		}
        	}
        }

    	return new Link1Value1PrefixN(
			linkFail, linkKey,
			this, 
			newValue,
			leftPrefix, leftPrefixFail
			);    	    	
   }
   
	/**
	 * prefixSplitPutSuccessor method
	 * <br/>After splitting the prefix at the specified prefix index, 
	 * <br/>the specified new successor for the specified new key 
	 * <br/>is appended at this new prefix end.
	 * 
	 * @param prefixIdx the prefix idx
	 * @param newKey the new key
	 * @param newSuccessor the new successor
	 * 
	 * @return a non <code>null</code> state 
	 */
    protected State prefixSplitPutSuccessorNew(int prefixIdx, char newKey, State newSuccessor)
    {
    	final int prefixLength = prefix.length;
    	assert (prefixLength >= 2)
    		&&(prefixIdx >= 0)						// allowed, e.g. when pattern being added is a prefix of previous one 
    		&&(prefixIdx <= prefixLength);
    	
    	// The split point is past the prefix, so the transition is added through putSuccessor,
    	// which may itself return a new node.
    	if (prefixIdx == prefixLength) {
    		// Optimisation 
    		return putSuccessor(newKey, newSuccessor);
    	}

    	// Same dispatch as prefixSplitNew. The state at the split point gets two transitions:
    	// linkKey towards the rest of the old prefix, and newKey to newSuccessor.
    	int rightPrefixLength = prefixLength -prefixIdx -1;
    	if (prefixIdx == 0) {
	    		return (rightPrefixLength == 1) 
	    			 ? prefixSplitPutSuccessor_0_1(newKey, newSuccessor)
	    			 : prefixSplitPutSuccessor_0_N(rightPrefixLength, newKey, newSuccessor);
    	}
    	if (prefixIdx == 1) {
    			return (rightPrefixLength == 0) 
    				 ? prefixSplitPutSuccessor_1_0(newKey, newSuccessor)
    				 : (rightPrefixLength == 1) 
    				 ? prefixSplitPutSuccessor_1_1(newKey, newSuccessor)
    				 : prefixSplitPutSuccessor_1_N(rightPrefixLength, newKey, newSuccessor);
    	}
    	
    	// prefixIdx >= 2
    	return (rightPrefixLength == 0) 
    		 ? prefixSplitPutSuccessor_N_0(prefixIdx, newKey, newSuccessor)
    		 : (rightPrefixLength == 1) 
    		 ? prefixSplitPutSuccessor_N_1(prefixIdx, newKey, newSuccessor)
    		 : prefixSplitPutSuccessor_N_N(prefixIdx, rightPrefixLength, newKey, newSuccessor);
    }

    /**
     * prefixSplitPutSuccessor_0_1 method
     * <br/>prefix[idx] == String.length
     * <br/>pattern currently added: 0 --prefix[0]--> left --keyOfThis[1]--> right --prefix[1]-->
     * <br/>right --newKey--> newSuccessor
     *
     * @param newKey the new key
     * @param newSuccessor the new successor
     * 
     * @return a non <code>null</code> state
     */
    protected State prefixSplitPutSuccessor_0_1(char newKey, State newSuccessor)
    {
        // 0 --prefix[0]--> left --keyOfThis[1]--> right --prefix[1]--> right --newKey--> newSuccessor
    	return new LinkN(
        		prefixFail(0), prefix[0],
        		new Link1ValueNPrefix1(fail, key, successor,
        				values, prefix[1], prefixFail(1)),
        		newKey, newSuccessor
        		);    	
    }

    /**
     * prefixSplitPutSuccessor_0_N method
     * <br/>prefix[idx] == String.length
     * <br/><code>right-prefix-lengths >= 2</code>
     * <br/>pattern currently added: 0 --prefix[left]--> left --newKey--> newSuccessor
     *
     * @param rightPrefixLength the right prefix length
     * @param newKey the new key
     * @param newSuccessor the new successor
     * 
     * @return a non <code>null</code> state
     */
    protected State prefixSplitPutSuccessor_0_N(int rightPrefixLength,
										   char newKey, State newSuccessor)
    {
        // 0 --prefix[0]--> left --prefix[1]--> matched --newKey--> newSuccessor
		char linkKey = prefix[0];
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        // Same fail-array shift as in prefixSplit_0_N.
        if (rightPrefixFail != null) {
        	int length = rightPrefixFail.length;
        	if (length > rightPrefixLength) {
        		linkFail = rightPrefixFail[0];
        		rightPrefixFail = new State[rightPrefixLength];
        		System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
        		prefixFail = rightPrefixFail;
        	} else if (length > 1) {
        		linkFail = rightPrefixFail[0];
        		System.arraycopy(rightPrefixFail, 1, 
        						 rightPrefixFail, 0, 
        						 length -1);
        		rightPrefixFail[length -1] = null;
        	} else if (length > 0) {
        		linkFail = rightPrefixFail[0];
        		rightPrefixFail[0] = null;
        	}
        }
        
    	// The new head branches: linkKey leads to this shortened node, and newKey leads to
    	// newSuccessor.
    	return new LinkN(
        		linkFail, linkKey,
        		this,
        		newKey, newSuccessor);
    }

    /**
     * prefixSplitPutSuccessor_1_0 method
     * <br/>prefix[idx] == String.length
     * <br/>pattern currently added: 0 --prefix[1]--> left --prefix[0]--> matched keyOfThis --$--> this
     *
     * @param newKey the new key
     * @param newSuccessor the new successor
     * 
     * @return a non <code>null</code> state
     */
    protected State prefixSplitPutSuccessor_1_0(char newKey, State newSuccessor)
    {
        // 0 --prefix[1]--> left --prefix[0]--> matched keyOfThis --$--> this
        return new LinkNPrefix1(
        		prefixFail(1), prefix[1],
        		new Link1ValueN(fail, key, successor, values),
        		newKey, newSuccessor,
        		prefix[0], prefixFail(0)
        		);
    }

    /**
     * prefixSplitPutSuccessor_1_1 method
     * <br/>prefix[idx] == String.length
     * <br/>pattern currently added: 0 --prefix[1]--> left --prefix[0]--> matched keyOfThis --prefix[left+1]-->
     * <br/>right --keyOfThis--> this
     *
     * @param newKey the new key
     * @param newSuccessor the new successor
     * 
     * @return a non <code>null</code> state
     */
   protected State prefixSplitPutSuccessor_1_1(char newKey, State newSuccessor)
    {
    	// 0 --prefix[1]--> left --key[2]--> right --prefix[0]--> matched-prefix[0]
    	// --newKey--> newSuccessor
        return new LinkNPrefix1(
        		prefixFail(1), prefix[1],
        		new Link1ValueNPrefix1(fail, key, successor,
        				values, prefix[2], prefixFail(2)),
        		newKey, newSuccessor,
        		prefix[0], prefixFail(0)
        		);
    }

    /**
     * prefixSplitPutSuccessor_1_N method
     * <br/>prefix[idx] == String.length
     * <br/><code>rightPrefixLength >= 2</code>
     * <br/>pattern currently added: 0 --prefix[1]--> left --key[2]-->
     * <br/>right --prefix[0]--> matched --newKey--> newSuccessor 
     *
     * @param rightPrefixLength the right prefix length >= 2
     * @param newKey the new key
     * @param newSuccessor the new successor
     * 
     * @return a non <code>null</code> state
     */
   protected State prefixSplitPutSuccessor_1_N(int rightPrefixLength,
											  char newKey,
											  State newSuccessor)
    {
    	assert rightPrefixLength >= 2;

    	// 0 --prefix[1]--> left --key[2]--> right --prefixFail[last]-->
        // matched --newKey--> newSuccessor
        char leftPrefix = prefix[0];
        char linkKey = prefix[1];
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        State leftFail = null;
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        // Same two-slot fail shift as in prefixSplit_1_N.
        if (rightPrefixFail != null) {
        	int length = rightPrefixFail.length;
        	if (length > rightPrefixLength) {
        		leftFail = rightPrefixFail[0];
            		linkFail = rightPrefixFail[1];
        		rightPrefixFail = new State[rightPrefixLength];
        		System.arraycopy(prefixFail, 2, 
        						 rightPrefixFail, 0, 
        						 Math.min(length -2, rightPrefixLength));
        		prefixFail = rightPrefixFail;
        	} else if (length > 2) {
        		leftFail = rightPrefixFail[0];
        		linkFail = rightPrefixFail[1];
        		System.arraycopy(rightPrefixFail, 2, 
        						 rightPrefixFail, 0, 
        						 length -2);
        		rightPrefixFail[length -2] = null;
        		rightPrefixFail[length -1] = null;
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
        
        return new LinkNPrefix1(
        		linkFail, linkKey, 
           		this,
           		newKey, newSuccessor,
        		leftPrefix, leftFail
        		);
    }

   /**
     * prefixSplitPutSuccessor_N_0 method
     * <br/>prefix[idx] == String.length
     * <br/><code>leftPrefixLength >= 2</code>
     * <br/>pattern currently added: 0 --prefix[0]--> left --prefix[1]-->
     * <br/>right --keyOfThis--> matched --newKey--> newSuccessor 
     *
     * @param leftPrefixLength the left prefix length >= 2
     * @param newKey the new key
     * @param newSuccessor the new successor
     * 
     * @return a non <code>null</code> state
    */
   protected State prefixSplitPutSuccessor_N_0(int leftPrefixLength, 
    											char newKey,
    											State newSuccessor)
    {
    	assert leftPrefixLength >= 2;

    	// 0 --prefix[0]--> left --prefix[1]--> right --keyOfThis--> matched
    	// --newKey--> newSuccessor
        char linkKey = prefix[leftPrefixLength];
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        State linkFail = null;
        State[] leftPrefixFail = prefixFail;
        // Same handling as in prefixSplit_N_0: a short array is shared with the new head.
        if (leftPrefixFail != null) {
        	int length = leftPrefixFail.length;
        	if (length > leftPrefixLength) {
        		linkFail = leftPrefixFail[leftPrefixLength];
        		leftPrefixFail = new State[leftPrefixLength];
        		System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
        	}
       }
        
       return new LinkNPrefixN(
    		   linkFail, linkKey, 
    		   new Link1ValueN(fail, key, successor, values),
    		   newKey, newSuccessor,
    		   leftPrefix, leftPrefixFail
     		   );
    }
    	
   /**
     * prefixSplitPutSuccessor_N_1 method
     * <br/>prefix[idx] == String.length
     * <br/><code>leftPrefixLength >= 2</code>
     * <br/>pattern currently added: 0 --prefix[0]--> left --prefix[1]-->
     * <br/>right --keyOfThis--> matched --newKey--> newSuccessor 
     *
     * @param leftPrefixLength the left prefix length >= 2
     * @param newKey the new key
     * @param newSuccessor the new successor
     * 
     * @return a non <code>null</code> state
    */
   protected State prefixSplitPutSuccessor_N_1(int leftPrefixLength, 
	  											  char newKey,
	  											  State newSuccessor)
    {
    	assert leftPrefixLength >= 2;

    	// 0 --prefix[0]--> left --prefix[1]--> right --keyOfThis--> matched
    	// --newKey--> newSuccessor
        char linkKey = prefix[leftPrefixLength];
        char rightPrefix = prefix[leftPrefixLength +1];
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        State linkFail = null;
        State rightPrefixFail = null;
        State[] leftPrefixFail = prefixFail;
        // Same fail handling as in prefixSplit_N_1.
        if (leftPrefixFail != null) {
        	int length = leftPrefixFail.length;
        	if (length > leftPrefixLength) {
        		linkFail = leftPrefixFail[leftPrefixLength];
        		if (length > leftPrefixLength +1) {
        			rightPrefixFail = leftPrefixFail[leftPrefixLength +1];
        		}
        		leftPrefixFail = new State[leftPrefixLength];
        		System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
        	}
       }

       return new LinkNPrefixN(
    		   linkFail, linkKey, 
    		   new Link1ValueNPrefix1(fail, key, successor, values, 
    				   				  rightPrefix, rightPrefixFail),
    		   newKey, newSuccessor,
    		   leftPrefix, leftPrefixFail
    		   );
    }
    
   /**
	 * prefixSplitPutSuccessor_N_N method
	 * <br/>prefix[idx] == String.length
	 * <br/><code>left-and-right-lengths >= 2</code>
	 * <br/>pattern currently added: 0 --prefix[left]--> left --prefix[left+1]-->
	 * <br/>right --keyOfThis--> matched --newKey--> newSuccessor
	 *
   	 * @param leftPrefixLength in [2..]
     * @param rightPrefixLength in [2..]
	 * @param newKey the new key
     * @param newSuccessor the new successor
     * 
     * @return a non <code>null</code> state
     */
   protected State prefixSplitPutSuccessor_N_N(int leftPrefixLength, 
   		   									   int rightPrefixLength,
   		   									   char newKey,
   		   									   State newSuccessor)
   {
	   assert (leftPrefixLength >= 2)
	   		&&(rightPrefixLength >= 2);
	
	   // 0 --prefix[left]--> left --prefix[left +1]--> right --keyOfThis-->
	   // matched --newKey--> newSuccessor
	    char linkKey = prefix[leftPrefixLength];
	    
	    char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);

        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, leftPrefixLength+1, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;

        State linkFail = null;
        State[] leftPrefixFail = null;
        State[] rightPrefixFail = prefixFail;
        // Same three-way fail split as in prefixSplit_N_N.
        if (rightPrefixFail == null) {
        	// right prefix: still null => nothing happens!
        	
        } else {
        	// right prefix: moves down and adapts its size
        	int length = rightPrefixFail.length;
        	if (length <= leftPrefixLength) {
        		leftPrefixFail = rightPrefixFail;
        		prefixFail = null;
    		
        	} else if (length <= rightPrefixLength) {
        		leftPrefixFail = new State[leftPrefixLength];
        		System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
        		if (length > leftPrefixLength +1) {
        			linkFail = rightPrefixFail[leftPrefixLength];
        			System.arraycopy(rightPrefixFail, leftPrefixLength +1, 
        							 rightPrefixFail, 0, 
        							 length -leftPrefixLength -1);
        			Arrays.fill(rightPrefixFail, length -leftPrefixLength -1, length, null);
        		} else if (length > leftPrefixLength) {
        			linkFail = rightPrefixFail[leftPrefixLength];
        			Arrays.fill(rightPrefixFail, null);
        		} else {
        			Arrays.fill(rightPrefixFail, null);
        		}
        		
        	} else {
        		leftPrefixFail = new State[leftPrefixLength];
        		System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
        		if (length > leftPrefixLength +1) {
        			linkFail = rightPrefixFail[leftPrefixLength];
        			rightPrefixFail = new State[length -leftPrefixLength -1];
        			System.arraycopy(prefixFail, leftPrefixLength +1, 
        							 rightPrefixFail, 0, 
        							 length -leftPrefixLength -1);
        			prefixFail = rightPrefixFail;
        		} else if (length > leftPrefixLength) {
        			linkFail = rightPrefixFail[leftPrefixLength];
        			prefixFail = null;
        		} else {
        			prefixFail = null;
        		}
        	}
        }

   		return new LinkNPrefixN(
  				linkFail, linkKey,
				this,
				newKey, newSuccessor,
				leftPrefix, leftPrefixFail
				);    	    	
   }

   /**
    * prefixSplitTransferValuesFrom method
    * <br/>After splitting the prefix at the specified prefix index, 
    * <br/>the values of the specified from state are transferred to the new prefix end.
    * 
    * @param prefixIdx the prefix idx
    * @param from the from state
    * 
    * @return a non <code>null</code> state
    */
    protected State prefixSplitTransferValuesFromNew(int prefixIdx, 
    													  State from)
    {
    	final int prefixLength = prefix.length;
    	assert (prefixLength >= 2)
    		&&(prefixIdx >= 0)						// allowed, e.g. when pattern being added is a prefix of previous one 
    		&&(prefixIdx <= prefixLength);
    	
    	// This is checked before the value count, so a split point past the prefix goes to
    	// transferValuesFrom even when from has no values.
    	if (prefixIdx == prefixLength) {
    		// Optimisation 
    		return transferValuesFrom(from);
    	}
    	// With no values to move, this is a plain split.
    	if (from.nbValues() == 0) {
    		// Optimisation 
    		return prefixSplit(prefixIdx);
    	}

    	// Same dispatch as prefixSplitNew. The state at the split point receives from's values: a
    	// single-value node type for one value, a multi-value type otherwise.
    	int rightPrefixLength = prefixLength -prefixIdx -1;
    	if (prefixIdx == 0) {
    		return (rightPrefixLength == 1) 
    			 ? prefixSplitTransferValuesFrom_0_1(from) 
    			 : prefixSplitTransferValuesFrom_0_N(rightPrefixLength, from);
    	}
    	if (prefixIdx == 1) {
    			return (rightPrefixLength == 0) 
    				 ? prefixSplitTransferValuesFrom_1_0(from)
    				 : (rightPrefixLength == 1) 
    				 ? prefixSplitTransferValuesFrom_1_1(from)
    				 : prefixSplitTransferValuesFrom_1_N(rightPrefixLength, from);
    	}
    	
    	// prefixIdx >= 2
    	return (rightPrefixLength == 0) 
    		 ? prefixSplitTransferValuesFrom_N_0(prefixIdx, from)
    		 : (rightPrefixLength == 1) 
    		 ? prefixSplitTransferValuesFrom_N_1(prefixIdx, from)
    		 : prefixSplitTransferValuesFrom_N_N(prefixIdx, rightPrefixLength, from);
    }

    /**
     * prefixSplitTransferValuesFrom_0_1 method
     * <br/>prefix[idx] == String.length
     * <br/>pattern currently added: 0 --prefix[0]--> left --keyOfThis[1]--> right --prefix[1]-->
     * <br/>right --$--> value[string]
     *
     * @param from the from state
     * 
     * @return a non <code>null</code> state
     */
    protected State prefixSplitTransferValuesFrom_0_1(State from)
    {
    	// One value uses the single-value node type; otherwise all of from's values are passed on.
    	if (from.nbValues() == 1) {
    		// 0 --prefix[0]--> left --keyOfThis[1]--> right --prefix[1]--> right --$--> value[string]
    		return new Link1Value1(
    				prefixFail(0), prefix[0],
    				new Link1ValueNPrefix1(fail, key, successor,
    						values, prefix[1], prefixFail(1)),
    						from.valueAt(0)
    						);    	
    	}

    	// 0 --prefix[0]--> left --keyOfThis[1]--> right --prefix[1]--> right --$--> value[string]
		return new Link1ValueN(
				prefixFail(0), prefix[0],
				new Link1ValueNPrefix1(fail, key, successor,
						values, prefix[1], prefixFail(1)),
						from.values()
						);    	
    }

    /**
     * prefixSplitTransferValuesFrom_0_N method
     * <br/>prefix[idx] == String.length
     * <br/><code>right-prefix-lengths >= 2</code>
     * <br/>pattern currently added: 0 --prefix[left]--> left --$--> from.values
     *
     * @param rightPrefixLength the right prefix length
     * @param from the from state
     * 
     * @return a non <code>null</code> state
     */
    protected State prefixSplitTransferValuesFrom_0_N(int rightPrefixLength,
										   					   State from)
    {
        // 0 --prefix[0]--> left --prefix[1]--> matched --$--> from.values
		char linkKey = prefix[0];
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        // Same fail-array shift as in prefixSplit_0_N.
        if (rightPrefixFail != null) {
        	int length = rightPrefixFail.length;
        	if (length > rightPrefixLength) {
        		linkFail = rightPrefixFail[0];
        		rightPrefixFail = new State[rightPrefixLength];
        		System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
        		prefixFail = rightPrefixFail;
        	} else if (length > 1) {
        		linkFail = rightPrefixFail[0];
        		System.arraycopy(rightPrefixFail, 1, 
        						 rightPrefixFail, 0, 
        						 length -1);
        		rightPrefixFail[length -1] = null;
        	} else if (length > 0) {
        		linkFail = rightPrefixFail[0];
        		rightPrefixFail[0] = null;
        	}
        }
        
        // This node is already shortened above, so both branches use it as the successor.
        if (from.nbValues() == 1) {
        	return new Link1Value1(
        			linkFail, linkKey,
        			this,
        			from.valueAt(0)
        			);
        }
        
      	return new Link1ValueN(
    			linkFail, linkKey,
    			this,
    			from.values()
    			);
    }

    /**
     * prefixSplitTransferValuesFrom_1_0 method
     * <br/>prefix[idx] == String.length
     * <br/>pattern currently added: 0 --prefix[1]--> left --prefix[0]--> matched keyOfThis --$--> this
     *
     * @param from the from state
     * 
     * @return a non <code>null</code> state
     */
    protected State prefixSplitTransferValuesFrom_1_0(State from)
    {
    	if (from.nbValues() == 1) {
    		// 0 --prefix[1]--> left --prefix[0]--> matched keyOfThis --$--> this
    		return new Link1Value1Prefix1(
    				prefixFail(1), prefix[1],
    				new Link1ValueN(fail, key, successor, values),
    				from.valueAt(0),
    				prefix[0], prefixFail(0)
    				);
    	}
    	
        // 0 --prefix[1]--> left --prefix[0]--> matched keyOfThis --$--> this
        return new Link1ValueNPrefix1(
        		prefixFail(1), prefix[1],
        		new Link1ValueN(fail, key, successor, values),
        		from.values(),
        		prefix[0], prefixFail(0)
        		);
    }

    /**
     * prefixSplitTransferValuesFrom_1_1 method
     * <br/>prefix[idx] == String.length
     * <br/>pattern currently added: 0 --prefix[1]--> left --prefix[0]--> matched keyOfThis --prefix[left+1]-->
     * <br/>right --keyOfThis--> this
     *
     * @param from the from state
     * 
     * @return a non <code>null</code> state
     */
   protected State prefixSplitTransferValuesFrom_1_1(State from)
    {
   		if (from.nbValues() == 1) {
   			// 0 --prefix[1]--> left --key[2]--> right --prefix[0]--> matched-prefix[0]
   			// --$--> value[string]
   			return new Link1Value1Prefix1(
   					prefixFail(1), prefix[1],
   					new Link1ValueNPrefix1(fail, key, successor,
   							values, prefix[2], prefixFail(2)),
   							from.valueAt(0),
   							prefix[0], prefixFail(0)
   							);
   		}

   		// 0 --prefix[1]--> left --key[2]--> right --prefix[0]--> matched-prefix[0]
   		// --$--> value[string]
   		return new Link1ValueNPrefix1(
   				prefixFail(1), prefix[1],
   				new Link1ValueNPrefix1(fail, key, successor,
   						values, prefix[2], prefixFail(2)),
   						from.values(),
   						prefix[0], prefixFail(0)
   						);
   }

    /**
     * prefixSplitTransferValuesFrom_1_N method
     * <br/>prefix[idx] == String.length
     * <br/><code>rightPrefixLength >= 2</code>
     * <br/>pattern currently added: 0 --prefix[1]--> left --key[2]-->
     * <br/>right --prefix[0]--> matched --$--> from.values 
     *
     * @param rightPrefixLength the right prefix length >= 2
     * @param from the from state
     * 
     * @return a non <code>null</code> state
     */
   protected State prefixSplitTransferValuesFrom_1_N(int rightPrefixLength,
												  State from)
    {
    	assert rightPrefixLength >= 2;

    	// 0 --prefix[1]--> left --key[2]--> right --prefixFail[last]-->
        // matched --$--> from.values
        char leftPrefix = prefix[0];
        char linkKey = prefix[1];
        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;
        State leftFail = null;
        State linkFail = null;
        State[] rightPrefixFail = prefixFail;
        // Same two-slot fail shift as in prefixSplit_1_N.
        if (rightPrefixFail != null) {
        	int length = rightPrefixFail.length;
        	if (length > rightPrefixLength) {
        		leftFail = rightPrefixFail[0];
            		linkFail = rightPrefixFail[1];
        		rightPrefixFail = new State[rightPrefixLength];
        		System.arraycopy(prefixFail, 2, 
        						 rightPrefixFail, 0, 
        						 Math.min(length -2, rightPrefixLength));
        		prefixFail = rightPrefixFail;
        	} else if (length > 2) {
        		leftFail = rightPrefixFail[0];
        		linkFail = rightPrefixFail[1];
        		System.arraycopy(rightPrefixFail, 2, 
        						 rightPrefixFail, 0, 
        						 length -2);
        		rightPrefixFail[length -2] = null;
        		rightPrefixFail[length -1] = null;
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
        	return new Link1Value1Prefix1(
        			linkFail, linkKey, 
        			this,
        			from.valueAt(0),
        			leftPrefix, leftFail
        			);
        }
        
        return new Link1ValueNPrefix1(
        		linkFail, linkKey, 
        		this,
        		from.values(),
        		leftPrefix, leftFail
        		);
    }

   /**
     * prefixSplitTransferValuesFrom_N_0 method
     * <br/>prefix[idx] == String.length
     * <br/><code>leftPrefixLength >= 2</code>
     * <br/>pattern currently added: 0 --prefix[0]--> left --prefix[1]-->
     * <br/>right --keyOfThis--> matched --$--> from.values 
     *
     * @param leftPrefixLength the left prefix length >= 2
     * @param from the from state
     * 
     * @return a non <code>null</code> state
    */
   protected State prefixSplitTransferValuesFrom_N_0(int leftPrefixLength, 
 													  State from)
    {
    	assert leftPrefixLength >= 2;

    	// 0 --prefix[0]--> left --prefix[1]--> right --keyOfThis--> matched
    	// --$--> from.values
        char linkKey = prefix[leftPrefixLength];
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        State linkFail = null;
        State[] leftPrefixFail = prefixFail;
        // Same handling as in prefixSplit_N_0: a short array is shared with the new head.
        if (leftPrefixFail != null) {
        	int length = leftPrefixFail.length;
        	if (length > leftPrefixLength) {
        		linkFail = leftPrefixFail[leftPrefixLength];
        		leftPrefixFail = new State[leftPrefixLength];
        		System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
        	}
       }
        
        if (from.nbValues() == 1) {
        	return new Link1Value1PrefixN(
        			linkFail, linkKey, 
        			new Link1ValueN(fail, key, successor, values),
        			from.valueAt(0),
        			leftPrefix, leftPrefixFail
        			);
        }
       
        return new Link1ValueNPrefixN(
        		linkFail, linkKey, 
        		new Link1ValueN(fail, key, successor, values),
        		from.values(),
        		leftPrefix, leftPrefixFail
        		);
    }
    	
   /**
     * prefixSplitTransferValuesFrom_N_1 method
     * <br/>prefix[idx] == String.length
     * <br/><code>leftPrefixLength >= 2</code>
     * <br/>pattern currently added: 0 --prefix[0]--> left --prefix[1]-->
     * <br/>right --keyOfThis--> matched --$--> from.values 
     *
     * @param leftPrefixLength the left prefix length >= 2
     * @param from the from state
     * 
     * @return a non <code>null</code> state
    */
   protected State prefixSplitTransferValuesFrom_N_1(int leftPrefixLength, 
	  											  State from)
    {
    	assert leftPrefixLength >= 2;

    	// 0 --prefix[0]--> left --prefix[1]--> right --keyOfThis--> matched
    	// --$--> from.values
        char linkKey = prefix[leftPrefixLength];
        char rightPrefix = prefix[leftPrefixLength +1];
        char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
        State linkFail = null;
        State rightPrefixFail = null;
        State[] leftPrefixFail = prefixFail;
        // Same fail handling as in prefixSplit_N_1.
        if (leftPrefixFail != null) {
        	int length = leftPrefixFail.length;
        	if (length > leftPrefixLength) {
        		linkFail = leftPrefixFail[leftPrefixLength];
        		if (length > leftPrefixLength +1) {
        			rightPrefixFail = leftPrefixFail[leftPrefixLength +1];
        		}
        		leftPrefixFail = new State[leftPrefixLength];
        		System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
        	}
       }

        if (from.nbValues() == 1) {
            return new Link1Value1PrefixN(
            		linkFail, linkKey, 
            		new Link1ValueNPrefix1(fail, key, successor, values, 
            				   				rightPrefix, rightPrefixFail),
                    from.valueAt(0),
            		leftPrefix, leftPrefixFail
            		);
       }
        
        return new Link1ValueNPrefixN(
        		linkFail, linkKey, 
           		new Link1ValueNPrefix1(fail, key, successor, values, 
           							   rightPrefix, rightPrefixFail),
        		from.values(),
        		leftPrefix, leftPrefixFail
        		);
    }
    
	/**
     * prefixSplitTransferValuesFrom_N_N method
	 * <br/>prefix[idx] == String.length
	 * <br/><code>left-and-right-lengths >= 2</code>
	 * <br/>pattern currently added: 0 --prefix[left]--> left --prefix[left+1]-->
	 * <br/>right --keyOfThis--> matched --$--> from.values
	 *
   	 * @param leftPrefixLength in [2..]
     * @param rightPrefixLength in [2..]
     *
	 * @param from the from state
     * 
     * @return a non <code>null</code> state
     */
   protected State prefixSplitTransferValuesFrom_N_N(int leftPrefixLength, 
   		   									    int rightPrefixLength,
   		   									    State from)
   {
	   assert (leftPrefixLength >= 2)
	   		&&(rightPrefixLength >= 2);
	
	   // 0 --prefix[left]--> left --prefix[left +1]--> right --keyOfThis-->
	   // matched --$--> from.values
	    char linkKey = prefix[leftPrefixLength];
	    
	    char[] leftPrefix = new char[leftPrefixLength];
        System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);

        char[] rightPrefix = new char[rightPrefixLength];
        System.arraycopy(prefix, leftPrefixLength+1, rightPrefix, 0, rightPrefixLength);
        prefix = rightPrefix;

        State linkFail = null;
        State[] leftPrefixFail = null;
        State[] rightPrefixFail = prefixFail;
        // Same three-way fail split as in prefixSplit_N_N.
        if (rightPrefixFail == null) {
        	// right prefix: still null => nothing happens!
        	
        } else {
        	// right prefix: moves down and adapts its size
        	int length = rightPrefixFail.length;
        	if (length <= leftPrefixLength) {
        		leftPrefixFail = rightPrefixFail;
        		prefixFail = null;
    		
        	} else if (length <= rightPrefixLength) {
        		leftPrefixFail = new State[leftPrefixLength];
        		System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
        		if (length > leftPrefixLength +1) {
        			linkFail = rightPrefixFail[leftPrefixLength];
        			System.arraycopy(rightPrefixFail, leftPrefixLength +1, 
        							 rightPrefixFail, 0, 
        							 length -leftPrefixLength -1);
        			Arrays.fill(rightPrefixFail, length -leftPrefixLength -1, length, null);
        		} else if (length > leftPrefixLength) {
        			linkFail = rightPrefixFail[leftPrefixLength];
        			Arrays.fill(rightPrefixFail, null);
        		} else {
        			Arrays.fill(rightPrefixFail, null);
        		}
        		
        	} else {
        		leftPrefixFail = new State[leftPrefixLength];
        		System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
        		if (length > leftPrefixLength +1) {
        			linkFail = rightPrefixFail[leftPrefixLength];
        			rightPrefixFail = new State[length -leftPrefixLength -1];
        			System.arraycopy(prefixFail, leftPrefixLength +1, 
        							 rightPrefixFail, 0, 
        							 length -leftPrefixLength -1);
        			prefixFail = rightPrefixFail;
        		} else if (length > leftPrefixLength) {
        			linkFail = rightPrefixFail[leftPrefixLength];
        			prefixFail = null;
        		} else {
        			prefixFail = null;
        		}
        	}
        }
        
        // Optimisation for value of 1
        if (from.nbValues() == 1) {
        	return new  Link1Value1PrefixN(
        			linkFail, linkKey,
        			this, 
        			from.valueAt(0),
        			leftPrefix, leftPrefixFail
        			);    	    	
       }
   
        return new Link1ValueNPrefixN(
    			linkFail, linkKey,
    			this, from.values(),
    			leftPrefix, leftPrefixFail
    			);
    }
 
    /////////////////////////////////////////////////////////////////////////
	// Prefix condition methods: use the new implementation.
	/////////////////////////////////////////////////////////////////////////

   /**
	 * Sets the specified prefix fail at specified index.
	 *
	 * @param prefixIdx the prefix idx in [0..prefixLength] -1
	 * @param newFail the new fail
	 */
   @Override
   protected void setPrefixFailAt(int prefixIdx, State newFail)
   {
	   // This and the overrides below all delegate to the ...New methods of this class.
	   setPrefixFailAtNew(prefixIdx, newFail);
   }

	/**
	 * prefixSplit method
	 * 
	 * After splitting the prefix at the specified prefix index, 
	 *   a transition with the prefix char at prefix index is appended at the specified position.
	 * 
	 * @param prefixIdx in [0..prefixLength] -1
	 * @return a non <code>null</code> state 
	 */
   @Override
   protected State prefixSplit(int prefixIdx)
   {
	   return prefixSplitNew(prefixIdx);
   }
	   
	/**
	 * prefixSplitAddValue method
	 * <br/>After splitting the prefix at the specified prefix index, 
	 * <br/>the new pattern info is added to the values at this position.
	 * 
	 * @param prefixIdx in [0..prefixLength] -1
	 * @return a non <code>null</code> state 
	 */
	@Override
	protected State prefixSplitAddValue(int prefixIdx, PatternInfo newValue)
	{
		return prefixSplitAddValueNew(prefixIdx, newValue);
	}
   
	/**
	 * prefixSplitPutSuccessor method
	 * <br/>After splitting the prefix at the specified prefix index, 
	 * <br/>the specified new successor for the specified new key is appended at this position.
	 * 
	 * @param prefixIdx in [0..prefixLength] -1
	 * @return a non <code>null</code> state 
	 */
   @Override
   protected State prefixSplitPutSuccessor(int prefixIdx, char newKey, State newSuccessor)
   {
	   return prefixSplitPutSuccessorNew(prefixIdx, newKey, newSuccessor);
   }

    /**
     * prefixSplitTransferValuesFrom method
     * <br/>After splitting the prefix at the specified prefix index, 
     * <br/>the values of the specified from state are transferred to the new prefix end.
     * 
     * @param prefixIdx the prefix idx
     * @param from the from state
     * 
     * @return a non <code>null</code> state
     */
  @Override
  protected State prefixSplitTransferValuesFrom(int prefixIdx, State from)
   {
	   return prefixSplitTransferValuesFromNew(prefixIdx, from);
   }
   
}
