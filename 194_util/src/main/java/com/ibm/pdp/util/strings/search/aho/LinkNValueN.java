/*
 * A LinkN that holds any number of PatternInfo values in an array. Unlike the single-value form,
 * adding or transferring values swaps in a longer copy inside this object and returns this, so
 * subclasses keep their type and prefix. values() returns the internal array itself, so other
 * states built from it share the same array.
 */
package com.ibm.pdp.util.strings.search.aho;

public class LinkNValueN extends LinkN {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n"+
											"5724-T07\n"+ 
											"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" +
											"US Government Users Restricted Rights - Use, duplication or disclosure " +
											    "restricted by GSA ADP Schedule Contract with IBM Corp.";
	
    protected PatternInfo[] values;

	protected LinkNValueN() {
		super();
	}
	
	protected LinkNValueN(State transitionFail, char[] keysArray, State[] successorsArray, PatternInfo[] valuesArray) {
		super(transitionFail, keysArray, successorsArray);
		values = valuesArray;
	}
	
	protected LinkNValueN(State transitionFail, char key0, State successor0, char key1, State successor1, PatternInfo[] valuesArray) {
		super(transitionFail, key0, successor0, key1, successor1);
		values = valuesArray;
	}
	
    @Override
    protected State addValue(PatternInfo value) {
		// Each call copies the whole array, so n additions copy on the order of n squared entries.
		int nbValues = values.length;
		PatternInfo[] newValues = new PatternInfo[nbValues + 1];
		System.arraycopy(values, 0, newValues, 0, nbValues);
		values = newValues;
		values[nbValues] = value;
		return this;
	}
	
    @Override
    protected int nbValues() {
		return values.length;
	}

    @Override
	protected PatternInfo valueAt(int idx) {
		// No check of its own: a bad index raises the array's exception.
		return values[idx];
	}

    @Override
	protected PatternInfo[] values() {
		return values;
	}

    @Override
	protected void copyValues(PatternInfo[] to, int toIdx) {
		System.arraycopy(values, 0, to, toIdx, values.length);	
	}
	
    @Override
	protected State transferValuesFrom(State from) {
		int nbValuesToTransfer = from.nbValues();
		if (nbValuesToTransfer == 0) {
			return this;
		}
		// Example: 2 values plus 3 transferred give a 5-slot array, with from's values at indexes
		// 2 to 4.
		int nbValues = values.length;
		PatternInfo[] newValues = new PatternInfo[nbValues + nbValuesToTransfer];
		System.arraycopy(values, 0, newValues, 0, nbValues);
		from.copyValues(newValues, nbValues);
		values = newValues;
		return this;
	}
    
	@Override
	protected State optimizeForSearch(int depth) {
		return isDense(depth)
					? new DenseLinkNValueN(fail, keys, successors, values)
					: this;
	}
	
	@Override
    protected State addPrefix(char prefix, State prefixFail) {
	// The prefixed form reuses this values array rather than a copy.
	return new LinkNValueNPrefix1(fail, keys, successors, values, prefix, prefixFail);
    }
    
    @Override
    protected State addPrefix(char[] prefix, State[] prefixFail) {
	return new LinkNValueNPrefixN(fail, keys, successors, values, prefix, prefixFail);
    }

}
