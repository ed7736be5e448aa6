package com.ibm.pdp.util.strings.search.quick;

import com.ibm.pdp.util.strings.search.SearchCursor;

/**
 * An empty {@link SearchCursor} returned when the finder contains no pattern to find.
 * 
 * @param <V>
 *            The type of values that can be returned
 */
public class VoidSearchCursor<V> implements SearchCursor<V> {
	/**
	 * Stands for a finder with no sub-sequence: search always fails and the getters throw, since
	 * nothing can ever be found.
	 */
	protected CharSequence toScan;         // sequence to scan
	
	public static final String copyright =
        "Licensed Materials - Property of Example Vendor\n" +
        "5724-T07\n" +
        "(C) Copyright Example Vendor Inc. 2010.   All rights reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
        "GSA ADP Schedule Contract with Example Vendor Inc.";

	/**
	 * Empty constructor, for use in sub-classes
	 */
	public VoidSearchCursor() {
	}
	
	/**
	 * Constructs a void search cursor
	 */
	public VoidSearchCursor(CharSequence sequenceToScan) {
		toScan = sequenceToScan;
	}
	
	public CharSequence getSequenceToScan() {
		return toScan;
	}
	
	/**
	 * There is nothing to scan, so the window is ignored rather than rejected.
	 */
	public void changeScanningWindow(int beginIdx, int endIdx) {
		// nothing to do
	}

	public boolean search() {
		return false;
	}

	public boolean hasFoundSubSequence() {
		return false;
	}

	public int getSubSequenceBeginIndex() {
		throw new RuntimeException("No sub-sequence found");
	}

	public int getSubSequenceEndIndex() {
		throw new RuntimeException("No sub-sequence found");
	}

	public V getValue() {
		throw new RuntimeException("No sub-sequence found");
	}

	public void resetSearch() {
		// nothing to do
	}

}
