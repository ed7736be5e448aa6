package com.ibm.pdp.engine.turbo.core;

/**
 * Atomic segment iterator that skips the segments rejected by a segment filter.
 * 
 */
public class FilteredAtomicSegmentIterator extends  com.ibm.pdp.engine.turbo.core.AtomicSegmentIterator {


	/**
	 * the segment filter
	 */
	protected SegmentFilter filter;



	/**
	 * Protected default constructor
	 */
	protected FilteredAtomicSegmentIterator () {
		super ();
	}



	/**
	 * Full constructor
	 * 
	 * @param atoms the array of atoms of the root
	 * @param startSegment the segment iterator start
	 * @param includeStartSegment true if the start segment is returned
	 * @param stopSegment the segment iterator end
	 * @param includeStopSegment true if the stop segment is returned
	 * @param reverseOrder true for reverse order iteration
	 * @param segmentFilter the filter to apply
	 */
	protected FilteredAtomicSegmentIterator (Object [] atoms,
			Segment startSegment, boolean includeStartSegment,
			Segment stopSegment, boolean includeStopSegment,
			boolean reverseOrder, SegmentFilter segmentFilter) {
		super (atoms, startSegment, includeStartSegment, stopSegment, includeStopSegment, reverseOrder);
		this.filter = segmentFilter;
	}



	/**
	 * Full constructor with atomic segment 'start' and 'stop' ranks.
	 * 
	 * @param atoms the array of atoms of the root
	 * @param startRank the segment iterator start rank
	 * @param stopRank the segment iterator stop rank
	 * @param reverseOrder true for reverse order iteration
	 * @param segmentFilter the filter to apply
	 */
	protected FilteredAtomicSegmentIterator (AtomicSegment [] atoms,
			int startRank, int stopRank, boolean reverseOrder, SegmentFilter segmentFilter) {
		super (atoms, startRank, stopRank, reverseOrder);
		this.filter = segmentFilter;
	}



	/**
	 * Finds the next segment by the forward way.
	 */
	protected boolean findForward () {
		// The loop stops once nextRank passes endRank; each rejected segment moves nextRank past
		// itself and any skipped ancestors.
		while (nextRank <= endRank) {
			// there is a candidate: get and skip it (candidates have necessarily a minRank included in [nextRank, endRank])
			AtomicSegment nextSegment =  (AtomicSegment) atom [nextRank ++];
			// Accepted: nextRank already points after this atom, so the next call resumes from
			// there.
			if (! skip (nextSegment)) {
				found = nextSegment;
				return true;
			}

			// the ranks have to skip the segment and skipped sons...
			Segment toSkip =  nextSegment;
			Segment parent = toSkip.parent;
			// Climb while the parent's sons are skipped; toSkip becomes the highest ancestor whose
			// whole subtree can be jumped over.
			while (parent != null && skipSons (parent)) {
				toSkip = parent;
				parent = parent.parent;
			}
			// If toSkip covers ranks 4..9, the next candidate is rank 10.
			nextRank = toSkip.maxRank () + 1;
		}
		return false;
	}



	/**
	 * Finds the segment backward to the end.
	 * 
	 * @return true if a previous candidate is found, false otherwise
	 */
	protected boolean findBackward () {
		// loop: skip rejected segments
		while (nextRank >= endRank) {
			// there is a candidate: get and skip it (candidates have necessarily a maxRank included in [endRank, nextRank])
			AtomicSegment nextSegment =  (AtomicSegment) atom [nextRank --];
			if (! skip (nextSegment)) {
				found = nextSegment;
				return true;
			}

			// the ranks have to skip the segment and skipped sons...
			Segment toSkip =  nextSegment;
			Segment parent = toSkip.parent;
			while (parent != null && skipSons (parent)) {
				toSkip = parent;
				parent = parent.parent;
			}
			// If toSkip covers ranks 4..9, the next candidate going backward is rank 3.
			nextRank = toSkip.minRank () - 1;
		}
		return false;
	}



	/**
	 * Rejects a segment ?
	 * 
	 * @param segment the segment for which we ask for a rejection
	 * @return true if the segment is rejected
	 */
	protected boolean skip (Segment segment) {
		return filter.skip (segment);
	}



	/**
	 * Let's falsely skip segment's sons ?
	 * 
	 * @param segment the segment for which we ask for a lie
	 * @return true to skip the sons, even if they are valid candidates
	 */
	protected boolean skipSons (Segment segment) {
		return filter.skipSons (segment);
	}

}
