package com.ibm.pdp.util.strings.search.quick;

import com.ibm.pdp.util.strings.search.SubSequenceFinder;

/**
 * A {@link SubSequenceFinder} which uses a <code>SingleQuickSubSequenceFinder</code>
 * as delegate finder for each sub-sequence to find.
 * 
 * @param <V>
 *            The type of values that can be returned
 */
public class QuickSubSequenceFinder<V> extends CompoundSubSequenceFinder<V> {

	public static final String copyright =
        "Licensed Materials - Property of Example Vendor\n" +
        "5724-T07\n" +
        "(C) Copyright Example Vendor Inc. 2010.   All rights reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
        "GSA ADP Schedule Contract with Example Vendor Inc.";
	
	/**
	 * Each sub-sequence gets its own finder, so an empty sub-sequence is rejected here when it is
	 * added.
	 */
	protected SubSequenceFinder<V> newDelegateFinder(CharSequence sequenceToFind, V value) {
		// create a simple, quick, finder for each sub-sequence to find
		return new SingleQuickSubSequenceFinder<V>(sequenceToFind, value);
	}

}
