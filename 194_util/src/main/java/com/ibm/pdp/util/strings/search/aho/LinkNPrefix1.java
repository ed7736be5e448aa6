/*
 * A branching state that is preceded by one prefix character. The prefix position has its own fail
 * state, prefixFail, and the transitions reached after it are inherited from LinkN. Value-adding
 * and dense conversions keep the prefix. The split methods accept only indexes 0 and 1, and the
 * other prefix methods accept only 0. Index 1 acts on the branching node itself. Index 0 builds a
 * Link1 or a two-key LinkN for the prefix position, which leads through prefix to a plain LinkN
 * holding the original fail and arrays.
 */
package com.ibm.pdp.util.strings.search.aho;

public class LinkNPrefix1 extends LinkN {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n"+
											"5724-T07\n"+ 
											"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" +
											"US Government Users Restricted Rights - Use, duplication or disclosure " +
											    "restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	protected char prefix;
	protected State prefixFail;

	public LinkNPrefix1() {
		super();
	}
	
	public LinkNPrefix1(State transitionFail, char[] keysArray, State[] successorsArray, char prefixChar, State prefixFailState) {
		super(transitionFail, keysArray, successorsArray);
		prefix = prefixChar;
		prefixFail = prefixFailState;
	}
	
	public LinkNPrefix1(State transitionFail, char key0, State successor0, char key1, State successor1, char prefixChar, State prefixFailState) {
		super(transitionFail, key0, successor0, key1, successor1);
		prefix = prefixChar;
		prefixFail = prefixFailState;
	}
	
	@Override
    protected State addValue(PatternInfo value) {
		// The value belongs to the branching node after the prefix, so the result keeps the prefix
		// and prefixFail.
		return new LinkNValue1Prefix1(fail, keys, successors, value, prefix, prefixFail);
	}

	@Override
	protected State transferValuesFrom(State from) {
		// Zero values keep this state, one gives LinkNValue1Prefix1, more give LinkNValueNPrefix1,
		// each still carrying the prefix.
		int nbValuesToTransfer = from.nbValues();
		if (nbValuesToTransfer == 0) {
			return this;
		}
		if (nbValuesToTransfer == 1) {
			return new LinkNValue1Prefix1(fail, keys, successors, from.valueAt(0), prefix, prefixFail);
		}
		return new LinkNValueNPrefix1(fail, keys, successors, from.values(), prefix, prefixFail);
	}

	@Override
	protected State optimizeForSearch(int depth) {
		return isDense(depth)
					? new DenseLinkNPrefix1(fail, keys, successors, prefix, prefixFail)
					: this;
	}
    
    // Results
	@Override
	protected int prefixLength() { return 1; }
	
	// Enter
	@Override
	protected char prefixCharAt(int prefixIdx) {
		// Only index 0 exists because the prefix is one character long.
		if (prefixIdx == 0) {
			return prefix;
		}
		throw new IndexOutOfBoundsException("Wrong prefix index");
	}
	
	@Override
	protected State getPrefixFailAt(int prefixIdx) {
		if (prefixIdx == 0) {
			return prefixFail;
		}
		throw new IndexOutOfBoundsException("Wrong prefix index");
	}
	
	// Goto
    @Override
	protected int prefixMatchLength(CharSequence seq, int seqIdx, int seqLength) {
		// The bounds check makes the end of the sequence yield 0 instead of an exception. A result
		// of 1 means the whole prefix matched.
		if ((seqIdx < seqLength) && (seq.charAt(seqIdx) == prefix)) {
			return 1;
		}
		return 0;	
	}
    
    // Fail
    @Override
    protected void setPrefixFailAt(int prefixIdx, State newFail) {
		// Lets fail computation set the fail state of the prefix position after construction.
		if (prefixIdx == 0) {
			prefixFail = newFail;
			return;
		}
		throw new IndexOutOfBoundsException("Wrong prefix index");
	}
    
    // Register
    @Override
    protected State prefixSplit(int prefixIdx) {
		// Index 1, after the prefix, is this state unchanged. Index 0, before the prefix, becomes
		// a Link1 that fails to prefixFail and whose only transition, on prefix, reaches a LinkN
		// keeping the original fail and arrays.
		if (prefixIdx == 1)	{
			return this;
		}
		if (prefixIdx == 0) {
			return new Link1(prefixFail, prefix, new LinkN(fail, keys, successors));
		}
		throw new IndexOutOfBoundsException("Wrong prefix index");
	}
    
    /**
     * At index 0 the new value attaches to the outer prefix state, not to the branching node.
     */
    @Override
    protected State prefixSplitAddValue(int prefixIdx, PatternInfo newValue) {
		if (prefixIdx == 1) {
			return addValue(newValue);
		}
		if (prefixIdx == 0) {
			return new Link1Value1(prefixFail, prefix, new LinkN(fail, keys, successors), newValue);
		}
		throw new IndexOutOfBoundsException("Wrong prefix index");
	}
    
    /**
     * At index 0 the prefix state gains a second transition, so it becomes a two-key LinkN whose
     * constructor sorts prefix and newKey.
     */
    @Override
    protected State prefixSplitPutSuccessor(int prefixIdx, char newKey, State newSuccessor) {
		if (prefixIdx == 1) {
			return putSuccessor(newKey, newSuccessor);
		}
		if (prefixIdx == 0) {
			return new LinkN(prefixFail, prefix, new LinkN(fail, keys, successors), newKey, newSuccessor);
		}
		throw new IndexOutOfBoundsException("Wrong prefix index");
	}

	@Override
	protected State prefixSplitTransferValuesFrom(int prefixIdx, State from) {
		if (prefixIdx == 1) {
			return transferValuesFrom(from);
		}
		// With nothing to transfer, index 0 returns this without splitting. One value or several
		// give a Link1Value1 or Link1ValueN for the prefix state.
		if (prefixIdx == 0) {
			int nbValuesToTransfer = from.nbValues();
			if (nbValuesToTransfer == 0) {
				return this;
			}
			if (nbValuesToTransfer == 1) {
				return new Link1Value1(prefixFail, prefix, new LinkN(fail, keys, successors), from.valueAt(0));
			}
			return new Link1ValueN(prefixFail, prefix, new LinkN(fail, keys, successors), from.values());
		}
		throw new IndexOutOfBoundsException("Wrong prefix index");
	}

}
