/*
 * A multi-value branching state preceded by one prefix character whose position fails to
 * prefixFail. It inherits addValue and transferValuesFrom, which grow the array in place and
 * return this, so the prefix survives value changes. The split methods accept indexes 0 and 1.
 * Splitting at index 0 moves the values to an inner LinkNValueN that shares this state's values
 * array.
 */
package com.ibm.pdp.util.strings.search.aho;

public class LinkNValueNPrefix1 extends LinkNValueN {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n"+
											"5724-T07\n"+ 
											"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" +
											"US Government Users Restricted Rights - Use, duplication or disclosure " +
											    "restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	protected char prefix;
	protected State prefixFail;

	public LinkNValueNPrefix1() {
		super();
	}
	
	public LinkNValueNPrefix1(State transitionFail, char[] keysArray, State[] successorsArray,
			PatternInfo[] valuesArray, char prefixChar, State prefixFailState) {
		super(transitionFail, keysArray, successorsArray, valuesArray);
		prefix = prefixChar;
		prefixFail = prefixFailState;
	}
	
	public LinkNValueNPrefix1(State transitionFail, char key0, State successor0, char key1, State successor1,
			PatternInfo[] valuesArray, char prefixChar, State prefixFailState) {
		super(transitionFail, key0, successor0, key1, successor1, valuesArray);
		prefix = prefixChar;
		prefixFail = prefixFailState;
	}

	@Override
	protected State optimizeForSearch(int depth) {
		return isDense(depth)
					? new DenseLinkNValueNPrefix1(fail, keys, successors, values, prefix, prefixFail)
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
		// of 1 means the prefix matched.
		if ((seqIdx < seqLength) && (seq.charAt(seqIdx) == prefix)) {
			return 1;
		}
		return 0;	
	}
    
    // Fail
    @Override
    protected void setPrefixFailAt(int prefixIdx, State newFail) {
		// Lets fail computation set the prefix position's fail state after construction.
		if (prefixIdx == 0) {
			prefixFail = newFail;
			return;
		}
		throw new IndexOutOfBoundsException("Wrong prefix index");
	}
    
    // Register
    @Override
    protected State prefixSplit(int prefixIdx) {
		// Index 1 is this state unchanged. Index 0 becomes a Link1 on prefix, failing to
		// prefixFail, leading to a LinkNValueN over the same fail, keys, successors and values.
		if (prefixIdx == 1)	{
			return this;
		}
		if (prefixIdx == 0) {
			return new Link1(prefixFail, prefix, new LinkNValueN(fail, keys, successors, values));
		}
		throw new IndexOutOfBoundsException("Wrong prefix index");
	}
    
    @Override
    protected State prefixSplitAddValue(int prefixIdx, PatternInfo newValue) {
		if (prefixIdx == 1) {
			return addValue(newValue);
		}
		if (prefixIdx == 0) {
			// The new value goes to the outer prefix state. The existing values stay on the inner
			// node.
			return new Link1Value1(prefixFail, prefix, new LinkNValueN(fail, keys, successors, values), newValue);
		}
		throw new IndexOutOfBoundsException("Wrong prefix index");
	}
    
    @Override
    protected State prefixSplitPutSuccessor(int prefixIdx, char newKey, State newSuccessor) {
		if (prefixIdx == 1) {
			return putSuccessor(newKey, newSuccessor);
		}
		if (prefixIdx == 0) {
			// The prefix state gains newKey beside prefix, so a two-key LinkN is built and sorts
			// them.
			return new LinkN(prefixFail, prefix, new LinkNValueN(fail, keys, successors, values), newKey, newSuccessor);
		}
		throw new IndexOutOfBoundsException("Wrong prefix index");
	}

	@Override
	protected State prefixSplitTransferValuesFrom(int prefixIdx, State from) {
		if (prefixIdx == 1) {
			return transferValuesFrom(from);
		}
		if (prefixIdx == 0) {
			// Zero values leave this unsplit. One or more become a Link1Value1 or Link1ValueN for
			// the prefix position.
			int nbValuesToTransfer = from.nbValues();
			if (nbValuesToTransfer == 0) {
				return this;
			}
			if (nbValuesToTransfer == 1) {
				return new Link1Value1(prefixFail, prefix, new LinkNValueN(fail, keys, successors, values), from.valueAt(0));
			}
			return new Link1ValueN(prefixFail, prefix, new LinkNValueN(fail, keys, successors, values), from.values());
		}
		throw new IndexOutOfBoundsException("Wrong prefix index");
	}

}
