package com.ibm.pdp.util.strings.search.quick;

import com.ibm.pdp.util.strings.search.SearchCursor;
import com.ibm.pdp.util.strings.search.SubSequenceFinder;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A {@link SubSequenceFinder} to use for searching several sub-sequences
 *  in a source char sequence, each sub-sequence having its own value
 *  (of type <code>V</code>) so that the search can return the found
 *  values (and their location).
 * <p>Note that the implementation is generic. Its SearchCursor delegates
 *  the search job to a set of SearchCursor (one per delegate finder),
 *  used one after the other.<br>
 *  Sub-classes can override {@link #newDelegateFinder(CharSequence, Object)}
 *  to create the delegate finder of each sub-sequence to find.</p>
 * 
 * @param <V>
 *            The type of values that can be returned
 */
public class CompoundSubSequenceFinder<V> implements SubSequenceFinder<V> {
    /**
     * Adding A, B, C, D in that order gives firstFinder=A, middleFinders=[B, C], lastFinder=D, so
     * insertion order is kept.
     */
    protected SubSequenceFinder<V> firstFinder;  // delegate finders (if empty=null, if one=firstFinder, if 2 = firstFinder,lastFinder,  otherwise=firstFinder,middleFinders,lastFinder)
    protected Collection<SubSequenceFinder<V>> middleFinders;
    protected SubSequenceFinder<V> lastFinder;

	public static final String copyright =
        "Licensed Materials - Property of Example Vendor\n" +
        "5724-T07\n" +
        "(C) Copyright Example Vendor Inc. 2010.   All rights reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
        "GSA ADP Schedule Contract with Example Vendor Inc.";

	public void addSubSequenceToFind(CharSequence sequenceToFind, V value) {
		addDelegateFinder(newDelegateFinder(sequenceToFind, value));
	}
	
	public void addDelegateFinder(SubSequenceFinder<V> finder) { 
	    if (firstFinder==null) {
	    	firstFinder = finder;
	    } else if (lastFinder==null) {
	    	lastFinder = finder;
	    } else {
	    	if (middleFinders==null) {
	    		middleFinders = newFinderCollection();
	    	}
	    	// The previous last finder moves into the middle so the new finder is always the last
	    	// one.
	    	middleFinders.add(lastFinder);
	    	lastFinder = finder;
	    }
	}
	
	/**
	 * Zero finders give a void cursor, one gives the delegate's own cursor unwrapped, and two or
	 * more give a compound cursor.
	 */
	public SearchCursor<V> newSearchCursor(CharSequence sequenceToScan) {
		if (firstFinder==null) {
			return new VoidSearchCursor<V>(sequenceToScan);
		} else if (lastFinder==null) {
			return firstFinder.newSearchCursor(sequenceToScan);
		} else {
			// middleFinders may still be null here when exactly two finders were added.
			return new CompoundSearchCursor<V>(firstFinder, middleFinders, lastFinder, sequenceToScan);
		}
	}

	/**
	 * Cursors already created keep their own delegate cursors and are not affected.
	 */
	public void removeAllSubSequenceToFind() {
		lastFinder = null;
		firstFinder = null;
		middleFinders = null;
	}
	
	/**
	 * The base class cannot build a delegate itself; delegates must come from addDelegateFinder or
	 * from an override.
	 */
	protected SubSequenceFinder<V> newDelegateFinder(CharSequence sequenceToFind, V value) {
		throw new RuntimeException("Subsequences to find must be added to the delegate finders");
	}
	
	/**
	 * The iteration order of this collection decides the order in which middle cursors are
	 * searched.
	 */
	protected Collection<SubSequenceFinder<V>> newFinderCollection() {
		return new ArrayList<SubSequenceFinder<V>>();
	}

}
