/*
 * A LinkN that carries exactly one PatternInfo. Any addition of values turns it into a LinkNValueN
 * whose array starts with this value. Dense and prefixed forms are built over the same arrays and
 * value.
 */
package com.ibm.pdp.util.strings.search.aho;

public class LinkNValue1 extends LinkN {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n"+
											"5724-T07\n"+ 
											"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" +
											"US Government Users Restricted Rights - Use, duplication or disclosure " +
											    "restricted by GSA ADP Schedule Contract with IBM Corp.";
	
    protected PatternInfo value;

	protected LinkNValue1() {
		super();
	}
	
	protected LinkNValue1(State transitionFail, char[] keysArray, State[] successorsArray, PatternInfo v) {
		super(transitionFail, keysArray, successorsArray);
		value = v;
	}
	
	protected LinkNValue1(State transitionFail, char key0, State successor0, char key1, State successor1, PatternInfo v) {
		super(transitionFail, key0, successor0, key1, successor1);
		value = v;
	}
	
    @Override
    protected State addValue(PatternInfo newValue) {
		// Returns a new state and leaves this one unchanged. The original value comes first.
		return new LinkNValueN(fail, keys, successors, new PatternInfo[] {value, newValue});
	}
    
    @Override
    protected int nbValues() {
		return 1;
	}

    @Override
	protected PatternInfo valueAt(int idx) {
		// Only index 0 is valid, since nbValues is always 1.
		if (idx == 0) {
			return value;
		}
		throw new IndexOutOfBoundsException("Only one value");
	}

    @Override
	protected void copyValues(PatternInfo[] to, int toIdx) {
		// Fills one slot, so the caller must size to with room at toIdx.
		to[toIdx] = value;	
	}
	
    @Override
	protected State transferValuesFrom(State from) {
		int nbValuesToTransfer = from.nbValues();
		if (nbValuesToTransfer == 0) {
			return this;
		}
		// Example: if from holds 2 values, a 3-slot array gets this value at 0 and from's values
		// at 1 and 2 through copyValues.
		PatternInfo[] newValues = new PatternInfo[1 + nbValuesToTransfer];
		newValues[0] = value;
		from.copyValues(newValues, 1);
		return new LinkNValueN(fail, keys, successors, newValues);
	}
    
	@Override
	protected State optimizeForSearch(int depth) {
		return isDense(depth)
					? new DenseLinkNValue1(fail, keys, successors, value)
					: this;
	}
	
	@Override
    protected State addPrefix(char prefix, State prefixFail) {
	return new LinkNValue1Prefix1(fail, keys, successors, value, prefix, prefixFail);
    }
    
    @Override
    protected State addPrefix(char[] prefix, State[] prefixFail) {
	return new LinkNValue1PrefixN(fail, keys, successors, value, prefix, prefixFail);
    }

}
