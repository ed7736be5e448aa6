package com.ibm.pdp.engine.turbo.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over segments in forward or backward order, using an array of
 * atomic segments indexed by rank. The iteration stops at the rank and level
 * computed from the stop segment.
 */

public class SegmentIterator implements Iterator<Segment> {

	/**
	 * Atomic segments indexed by rank. 
	 */
	protected Object[] atom;
	/**
	 * found holds the segment that the next call to next() returns, or null when it is not yet
	 * computed. lastReturned is where the next search resumes.
	 */
	protected Segment found, lastReturned;
	protected int stopRank, stopLevel;
	protected boolean reverse;

	// Copyright.

	public final static String copyright =
		"Licensed Materials - Property of Sample Vendor\n5724-T07\n" +
		"(C) Copyright Sample Vendor 2010.   " +
		"All rights reserved.\nUS Government Users Restricted Rights - " +
		"Use, duplication or disclosure restricted " +
		"by GSA ADP Schedule Contract with Sample Vendor." ;

	/**
	 * Protected void constructor for subclasses.
	 */
	protected SegmentIterator() {
	
		super();
		
	}
	
	/**
	 * Create a segment iterator that starts with the given segment and
	 * gives segments one by one in a backward or forward order.
	 * 
	 * @param selection atomic segments indexed by rank
	 * @param start first segment of the iteration (null to start at the root)
	 * @param startIncluded should the start segment be included in the scan
	 * @param stop stop segment of the iteration (null to stop at the last atomic segment)
	 * @param stopIncluded should the stop segment be included in the scan
	 * @param reverse order of segments
	 */
	protected SegmentIterator(Object[] selection, Segment start, boolean startIncluded, Segment stop, boolean stopIncluded, boolean reverse) {

		atom = selection ;
		this.reverse = reverse ;
		if (start == null) {
			// With no start, the iteration starts at the root of the first atom, or of the last
			// atom in reverse, and that root is always included.
			start = reverse ? ((Segment) selection[selection.length - 1]).root() : ((Segment) selection[0]).root();
			startIncluded = true ;
		}
		if (startIncluded) {
			found = start;
		} else {
			// An excluded start only seeds the search, so the first hasNext() looks past it.
			lastReturned = start;
		}

		if (stop == null) {
			stop = reverse ? (Segment) selection[0] : (Segment) selection[selection.length-1] ;
		} else if (!stopIncluded) {
			// An excluded stop is replaced by the segment before it in the iteration direction, so
			// the iteration ends there.
			stop = previous(stop);
		}
		// Going forward the stop is tested on its first rank, and going backward on its last rank.
		stopRank = reverse ? stop.maxRank() : stop.minRank() ;
		stopLevel = stop.generatedLevel() ;

	}

	/**
	 * Get the previous segment in the direction of the iteration.
	 *  
	 * @param segment initial segment
	 * 
	 * @return previous segment in the given direction of the iteration
	 */
	protected Segment previous(Segment segment) {
			
		return reverse ? previousBackward(segment) : previousForward(segment);
		
	}

	/**
	 * Get the previous segment in the forward direction.
	 *  
	 * @param segment initial segment
	 * 
	 * @return previous segment in forward direction
	 */
	protected Segment previousForward(Segment segment) {
		
		Segment previous = segment.previousBrother();

		if (previous != null) {
			
			// Last atomic segment of the previous brother. 

			return (Segment) atom[previous.maxRank()];

		} else {
			
			// The parent of the segment, or the last atomic segment.
			
			previous = segment.parent;
			
			// With no brother and no parent, this returns the last atom of the array.
			return previous != null ? previous : (Segment) atom[atom.length-1];
			
		}
		
	}

	/**
	 * Get the previous segment in the backward direction.
	 *  
	 * @param segment initial segment
	 * 
	 * @return previous segment in backward direction
	 */
	protected Segment previousBackward(Segment segment) {
		
		Segment next = segment.nextBrother();

		if (next != null) {
			
			// First atomic segment of the next brother. 

			return (Segment) atom[next.minRank()];

		} else {
			
			// The parent of the segment, or the first atomic segment.
			
			next = segment.parent;
			
			return next != null ? next : (Segment) atom[0];
			
		}
		
	}

	@Override
	public boolean hasNext() {

		// hasNext() caches the segment in found, so repeated calls do not advance the iteration.
		return found != null || (reverse ? findBackward(lastReturned) : findForward(lastReturned)) ;
		
	}

	@Override
	public Segment next() {
		
		if (hasNext()) {
			
			lastReturned = found;
			found = null;
			return lastReturned;
			
		} else {
			
			throw new NoSuchElementException("SegmentIterator.next") ;
			
		}
		
	}

	@Override
	public void remove() {
		
		// Removal is not supported.
		
		throw new UnsupportedOperationException("SegmentIterator.remove") ;
		
	}

	/**
	 * Find in forward direction the next segment to return.
	 * 
	 * @param segment current segment
	 * 
	 * @return true if a segment matching the iteration has been set
	 */
	protected boolean findForward(Segment segment) {
		
		Segment candidate = forwardCandidate(segment);
		
		if (candidate == null) {
			
			found = null;
			return false;
			
		} else {
			
			found = nextToReturn(segment, candidate);
			
			return true;
			
		}
		
	}

	/**
	 * Find in forward direction the candidate atomic segment following the segment.
	 * 
	 * @param segment current segment
	 * 
	 * @return the next candidate segment, null if the stop is reached
	 */
	protected Segment forwardCandidate(Segment segment) {
		
		// Past stopRank the iteration ends. At stopRank it goes on only while the segment is
		// strictly above the stop level. For example, with stop at rank 10 and level 3, a segment
		// at rank 10 and level 2 continues, but one at level 3 ends. A non-atomic segment's
		// candidate is its own first atom, and an atom's candidate is the next rank.
		int rank = segment.minRank();
		
		// Exclude segments outside the real interval.

		if (rank >= stopRank && (rank != stopRank || segment.generatedLevel() >= stopLevel)) return null;
		
		// An atomic segment is followed by the next rank.

		return (Segment) atom[segment.isAtomic() ? rank + 1 : rank];
		
	}

	/**
	 * Find in backward direction the next segment to return.
	 * 
	 * @param segment current segment
	 * 
	 * @return true if a segment matching the iteration has been set
	 */
	protected boolean findBackward(Segment segment) {

		Segment candidate = backwardCandidate(segment);
		
		if (candidate == null) {
			
			found = null;
			return false;
			
		} else {
			
			found = nextToReturn(segment, candidate);
			
			return true;
			
		}
		
	}

	/**
	 * Find in backward direction the candidate atomic segment preceding the segment.
	 * 
	 * @param segment current segment
	 * 
	 * @return the next candidate segment, null if the stop is reached
	 */
	protected Segment backwardCandidate(Segment segment) {
		
		int rank = segment.maxRank();
		
		// This mirrors forwardCandidate: at stopRank the iteration goes on only above the stop
		// level.
		if (rank <= stopRank && (rank != stopRank || segment.generatedLevel() >= stopLevel)) return null;
		
		// An atomic segment is followed by the previous rank.

		return (Segment) atom[segment.isAtomic() ? rank-1 : rank];
		
	}

	/**
	 * From the candidate computed in the {@link #findForward(Segment)} and {@link #findBackward(Segment)}
	 * methods, compute the segment to return.
	 * 
	 * @param previous the last scanned segment
	 * @param candidate the candidate segment
	 * 
	 * @return the next segment to return
	 */
	protected Segment nextToReturn(Segment previous, Segment candidate) {
		
		// The segment to return is the ancestor of the candidate whose parent
		// is a common ancestor of the previous and candidate segments.

		int level1 = previous != null ? previous.generatedLevel() : -1, level2 = candidate.generatedLevel() - 1, level = level1 - level2;
		
		// Adjust the levels of the two segment.

		if (level > 0) {
			
			// For example, a previous segment at level 4 and a candidate atom at level 6 give
			// level2 5 and level -1, so the candidate climbs once. A null previous counts as level
			// -1, which lifts the candidate to level 0.
			do {
				previous = previous.parent;
			} while (--level != 0);
			
		} else if (level < 0) {
			
			do {
				candidate = candidate.parent;
			} while (++level != 0);
			
		}
		
		// Climb until the parent of the candidate is the previous segment.
		
		while (candidate.parent != previous) {
			// The loop ends when the candidate is a son of previous's ancestor. With a null
			// previous, it ends at the root.
			candidate = candidate.parent;
			previous = previous.parent;
		}

		// The result is a son of the common ancestor, which gives pre-order: a non-atomic segment
		// is followed by its first son.
		return candidate;
		
	}

}
