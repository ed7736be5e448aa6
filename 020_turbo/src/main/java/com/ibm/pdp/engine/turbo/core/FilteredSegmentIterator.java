package com.ibm.pdp.engine.turbo.core;

/**
 * Segment iterator that skips the segments rejected by a segment filter.
 * 
 */
public class FilteredSegmentIterator extends  com.ibm.pdp.engine.turbo.core.SegmentIterator {


	/**
	 * the segment filter
	 */
	protected SegmentFilter filter;



	/**
	 * Protected default constructor
	 */
	protected FilteredSegmentIterator () {
		super ();
	}



	/**
	 * Full constructor
	 * 
	 * @param atom the array of atoms of the root
	 * @param startSegment the segment iterator start
	 * @param includeStartSegment true if the start segment is returned
	 * @param stopSegment the segment iterator end
	 * @param includeStopSegment true if the stop segment is returned
	 * @param reverseOrder true for reverse order iteration
	 * @param segmentFilter the filter to apply
	 */
	protected FilteredSegmentIterator (Object [] atom,
			Segment startSegment, boolean includeStartSegment,
			Segment stopSegment, boolean includeStopSegment,
			boolean reverseOrder, SegmentFilter segmentFilter) {
		super (atom, startSegment, includeStartSegment, stopSegment, includeStopSegment, reverseOrder);
		this.filter = segmentFilter;
		// This must run after the filter is assigned, because skip() delegates to the filter.
		checkStartSegment ();
	}



	/**
	 * Checks that the start segment is valid (may be not if includeStartSegment is true).
	 */
	protected void checkStartSegment () {
		// inspect segment not yet returned => parameter 'found' if not null
		Segment startSegment = found != null ? found : lastReturned;

		// may be skipped
		if (! skip (startSegment))
			return;

		// the ranks have to skip the segment and skipped sons...
		Segment toSkip =  startSegment;
		// Climb to the highest ancestor whose sons are skipped, so the whole subtree is jumped
		// over.
		Segment parent = toSkip.parent;
		while (parent != null && skipSons (parent)) {
			toSkip = parent;
			parent = parent.parent;
		}

		// store the last candidate
		lastReturned = toSkip;
		found = null;
	}



	/**
	 * Finds the segment forward after the current.
	 * 
	 * @return true if a next valid segment is found, false otherwise
	 */
	protected boolean findForward (Segment currentSegment) {
		// Each rejected segment becomes the new current segment, so the search continues until one
		// is accepted or no candidate is left.
		while (true) {
			// compute the next candidate (sub set to the next interesting rank)
			Segment nextCandidate = forwardCandidate (currentSegment);

			// the search fails
			if (nextCandidate == null) {
				found = null;
				return false;
			}

			// the segment to return
			Segment nextSegment = nextToReturn (currentSegment, nextCandidate);

			// accept this segment ?
			if (! skip (nextSegment)) {
				found = nextSegment;
				return true;
			}

			// recurse
			currentSegment = nextSegment;
		}
	}



	/**
	 * Computes the next candidate forward of the current segment.
	 * 
	 * @param currentSegment the segment from which we search the next one
	 * @return the next candidate, or 'null' if no more candidate is found
	 */
	protected Segment forwardCandidate (Segment currentSegment) {
		int rank = currentSegment.minRank ();

		// loop *for over*
		if (rank < stopRank || (rank == stopRank && currentSegment.generatedLevel () < stopLevel)) {

			// atomic or rejected segment, or redefinition: wing to the sister (guaranted valid because rank < stopRank)
			if (currentSegment.isAtomic () || skipSons (currentSegment))
				rank = currentSegment.maxRank () + 1;

			// else, let's try sons...
			return (Segment) atom [rank];
		}
		return null;
	}



	/**
	 * Finds the segment backward to the end.
	 * 
	 * @return true if a previous candidate is found, false otherwise
	 */
	protected boolean findBackward (Segment currentSegment) {
		while (true) {
			// compute the next candidate (decoupled from the current segment)
			Segment nextCandidate = backwardCandidate (currentSegment);

			// search fails: no more candidate
			if (nextCandidate == null) {
				found = null;
				return false;
			}

			// the segment to return
			Segment nextSegment = nextToReturn (currentSegment, nextCandidate);

			// accept this segment ?
			if (! skip (nextSegment)) {
				found = nextSegment;
				return true;
			}

			// recurse
			currentSegment = nextSegment;
		}
	}



	/**
	 * Computes the next candidate backward of the current segment.
	 * 
	 * @param currentSegment the segment from which we search the next one
	 * @return the next candidate, or 'null' if no more candidate is found
	 */
	protected Segment backwardCandidate (Segment currentSegment) {
		int rank = currentSegment.maxRank ();

		// loop *for ever*
		if (rank > stopRank || (rank == stopRank && currentSegment.generatedLevel () < stopLevel)) {

			// atomic or rejected segment, or redefinition: wing to the sister (guaranted valid because rank > stopRank)
			if (currentSegment.isAtomic () || skipSons (currentSegment))
				rank = currentSegment.minRank () - 1;

			// else, let's try sons...
			return (Segment) atom [rank];
		}
		return null;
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
