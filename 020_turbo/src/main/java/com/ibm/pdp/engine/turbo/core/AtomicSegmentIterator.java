/*
 * Walks an array of atomic segments by rank, forward or backward, between two inclusive ranks
 * taken from optional start and stop segments or given directly. hasNext looks one element ahead
 * and caches it in found, so calling hasNext again does not advance, and next hands over that
 * cached element and clears it. Removal is not supported. Each slot in the walked range is cast to
 * AtomicSegment when read.
 */
package com.ibm.pdp.engine.turbo.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class AtomicSegmentIterator
implements Iterator<Segment> {

	protected Object[] atom;
	/**
	 * nextRank is the next rank to read and endRank the last one, inclusive; a forward walk stops
	 * once nextRank passes endRank, a backward walk once it drops below it.
	 */
	protected int nextRank, endRank;
	protected boolean reverse;
	/**
	 * Element fetched by hasNext and not yet returned by next; null when nothing is pending.
	 */
	protected AtomicSegment found;
	
	public static final String
	copyright =
		"Licensed Materials - Property of Examplesoft\n" +	//$NON-NLS-1$
		"5724-T07\n" +								//$NON-NLS-1$
		"(C) Copyright Examplesoft 2010.   " + 		//$NON-NLS-1$
			"All rights reserved.\n" +				//$NON-NLS-1$
		"US Government Users Restricted Rights - " + //$NON-NLS-1$
        "Use, duplication or disclosure restricted by " + //$NON-NLS-1$
        "GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$
	
	protected AtomicSegmentIterator() {
	/*
	 * Default constructor for subclasses
	 */
	}
	protected AtomicSegmentIterator(Object[] atomArray,
									Segment startSegment,
									boolean includeStartSegment,
									Segment stopSegment,
									boolean includeStopSegment,
									boolean reverseOrder) {
		// An excluded bound moves past the whole segment in the direction of travel, and a null segment
		// gives -1 for the array end. For example, going forward from an excluded start segment
		// with maxRank 3 begins at rank 4.
		int startRank = startSegment != null ?
				(includeStartSegment ? (reverseOrder ? startSegment.maxRank() : startSegment.minRank())
									 : (reverseOrder ? startSegment.minRank()-1 : startSegment.maxRank()+1))
				: -1,
			stopRank = stopSegment != null ?
				(includeStopSegment ? (reverseOrder ? stopSegment.minRank() : stopSegment.maxRank())
									: (reverseOrder ? stopSegment.maxRank()+1 : stopSegment.minRank()-1))
				: -1;
		init(atomArray,startRank,stopRank,reverseOrder);
		// The computed ranks are set again because init reads -1 as the array end: going backward
		// from an excluded start segment at rank 0 gives -1, and without this the walk would
		// restart at the last element instead of yielding nothing.
		if (startSegment != null) nextRank = startRank;
		if (stopSegment != null) endRank = stopRank;
	}
	protected AtomicSegmentIterator(AtomicSegment[] atomArray,
									int startRank,
									int stopRank,
									boolean reverseOrder) {
		init(atomArray,startRank,stopRank,reverseOrder);
	}
	protected void init(Object[] atomArray,int startRank,int stopRank,boolean reverseOrder) {
		atom = atomArray;
		// A negative rank selects the array end where the walk starts or stops, e.g. a backward
		// walk over 5 elements starts at 4 and ends at 0.
		nextRank = startRank > -1 ? startRank : reverseOrder ? atomArray.length-1 : 0;
		endRank = stopRank > -1 ? stopRank : reverseOrder ? 0 : atomArray.length-1;
		reverse = reverseOrder;
	}	

	/* (non-Javadoc)
	 * @see java.util.Iterator#hasNext()
	 */
	@Override
	public boolean hasNext() {
		if (found != null) {
			return true;
		} else {
			return reverse ? findBackward() : findForward();
		}
	}

	/* (non-Javadoc)
	 * @see java.util.Iterator#next()
	 */
	@Override
	public AtomicSegment next() {
		if (!hasNext()) {
			throw new NoSuchElementException("SegmentIterator.next"); //$NON-NLS-1$
		}
		AtomicSegment toReturn = found;
		found = null;
		return toReturn;
	}

	/* (non-Javadoc)
	 * @see java.util.Iterator#remove()
	 */
	@Override
	public void remove() {
		throw new UnsupportedOperationException("SegmentIterator.remove"); //$NON-NLS-1$
	}
	protected boolean findForward() {
		if (nextRank > endRank) {
			found = null;
			return false;
		} else {
			// Reads, then advances, so a walk from 2 to 3 returns ranks 2 and 3 and then stops
			// with nextRank at 4.
			found = (AtomicSegment)atom[nextRank++];
			return true;
		}
	}
	protected boolean findBackward() {
		if (nextRank < endRank) {
			found = null;
			return false;
		} else {
			found = (AtomicSegment)atom[nextRank--];
			return true;
		}
	}
}
