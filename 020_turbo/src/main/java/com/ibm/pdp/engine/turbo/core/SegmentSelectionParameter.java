package com.ibm.pdp.engine.turbo.core;

/**
 * Parameter specifications for selection of segments inside some interval,
 * forward or backward, with an optional filter.
 */

public class SegmentSelectionParameter {

	/**
	 * Enclosing change set.
	 */
	protected UserChangeSet changeSet;
	
	/**
	 * Atomic selection is selection in the atomic segments.
	 */
	protected boolean atomic ;
	
	/**
	 * Start segment of the selection.
	 */
	protected Segment start ;
	
	/**
	 * Should the start segment be included in the selection.
	 */
	protected boolean startIncluded;
	
	/**
	 * Stop segment of the selection.
	 */
	protected Segment stop ;
	
	/**
	 * Should the stop segment be included in the selection.
	 */
	protected boolean stopIncluded;

	/**
	 * Reverse order of segments in the selection.
	 */
	protected boolean reverseOrder ;
		
	/**
	 * Optional filter for canceling selection of some segments.
	 */
	protected SegmentFilter filter;
	
	// Copyright.

	public final static String copyright =
		"Licensed Materials - Property of Sample Vendor\n5724-T07\n" +
		"(C) Copyright Sample Vendor 2010.   " +
		"All rights reserved.\nUS Government Users Restricted Rights - " +
		"Use, duplication or disclosure restricted " +
		"by GSA ADP Schedule Contract with Sample Vendor." ;

	/**
	 * Default empty selection parameter.
	 */
	public SegmentSelectionParameter() {
		
		super() ;
		
	}

	/**
	 * Initialization of the selection parameter.
	 * 
	 * @param changeSet the enclosing change set
	 * @param atomic atomic selection
	 * @param start start segment of the selection
	 * @param includeStart should the start segment be included in the selection
	 * @param stop stop segment of the selection
	 * @param includeStop should the stop segment be included in the selection
	 * @param reverseOrder reverse order of segments in the selection
	 */
	public SegmentSelectionParameter(
		UserChangeSet changeSet, boolean atomic, 
		Segment start, boolean includeStart,
		Segment stop, boolean includeStop, boolean reverseOrder
	) {

		super();
		
		// Start and stop may be null, but a non-null one must belong to this change set. The check
		// runs before any field is set.
		if (
			(start != null && start.changeSet != changeSet) || 
			(stop != null && stop.changeSet != changeSet)
		) {

			throw new RuntimeException("Start or stop segment do not belong to the right change set.");
			
		}

		this.changeSet = changeSet;
		this.atomic = atomic;
		this.start = start;
		this.startIncluded = includeStart;
		this.stop = stop;
		this.stopIncluded = includeStop;
		this.reverseOrder = reverseOrder;

	}

	/**
	 * Is selection atomic?
	 * 
	 * @return true if the selection is atomic
	 */
	public boolean getAtomic() {

		return atomic;

	}

	/**
	 * Get start segment of the selection.
	 * 
	 * @return start segment of the selection
	 */
	public Segment getStart() {

		return start;

	}

	/**
	 * Set the selection start segment.
	 * 
	 * @param start the selection start segment
	 */
	public void setStart(Segment start) {

		// Null is always accepted. After the default constructor changeSet is null, so only
		// segments with a null change set pass.
		if (start != null && start.changeSet != changeSet) {
			
			throw new RuntimeException("Start segment do not belong to the right change set.");
			
		}
		
		this.start = start ;

	}

	/**
	 * Should the start segment be included in the selection.
	 * 
	 * @return true if the start segment belongs to the selection
	 */
	public boolean getStartIncluded() {

		return startIncluded;

	}

	/**
	 * Change start inclusion in the selection.
	 * 
	 * @param startIncluded should the start segment belong to the selection
	 */
	public void setStartIncluded(boolean startIncluded) {

		this.startIncluded = startIncluded;

	}

	/**
	 * Get stop segment of the selection.
	 * 
	 * @return stop segment of the selection
	 */
	public Segment getStop() {

		return stop;

	}

	/**
	 * Set the selection stop segment.
	 * 
	 * @param stop the selection end segment
	 */
	public void setStop(Segment stop) {

		if (stop != null && stop.changeSet != changeSet) {
			
			throw new RuntimeException("Stop segment do not belong to the right change set.");
			
		}
		
		this.stop = stop;

	}

	/**
	 * Should the stop segment be included in the selection.
	 * 
	 * @return true if the stop segment belongs to the selection
	 */
	public boolean getStopIncluded() {

		return stopIncluded;

	}

	/**
	 * Change stop inclusion in the selection.
	 * 
	 * @param stopIncluded should the stop segment belong to the selection
	 */
	public void setStopIncluded(boolean stopIncluded) {

		this.stopIncluded = stopIncluded;

	}

	/**
	 * Use reverse order of segments in the selection.
	 * 
	 * @return true if the segments are reverse ordered in the selection
	 */
	public boolean getReverseOrder() {

		return reverseOrder;

	}

	/**
	 * Get current filter for selecting segments during iteration.
	 * 
	 * @return the current filter (can be null)
	 */
	public SegmentFilter getFilter() {

		return filter;

	}

	/**
	 * Set a filter for selecting segments during iteration.
	 * 
	 * @param filter the filter or null if no filter is used
	 */
	public void setFilter(SegmentFilter filter) {

		this.filter = filter ;

	}

	/**
	 * Is the selection an empty selection?
	 * 
	 * @return true if the selection is empty
	 */
	public boolean isEmptySelection() {
		
		return isEmptyInterval();
		
	}

	/**
	 * Is the selection an empty interval?
	 * 
	 * @return true if the selection interval is empty
	 */
	protected boolean isEmptyInterval() {
		
		if (atomic) return isEmptyAtomicInterval() ;
		
		// Start and stop must be non-null here. The interval is empty when stop is an ancestor of
		// start, or when they are the same segment and either bound is excluded.
		return stop.isAncestorOf(start) || (start == stop && (!startIncluded || !stopIncluded)) ;
		
	}

	/**
	 * Is the atomic selection an empty interval?
	 * 
	 * @return true if the atomic selection interval is empty
	 */
	protected boolean isEmptyAtomicInterval() {
		
		// Compare the left and right rank bounds of the selection.
		
		int begin, end ;
		
		// In reverse the interval runs from begin (exclusive) to end (inclusive). For example, an
		// included start with ranks 10..12 gives end 12, and an included stop at rank 4 gives
		// begin 3, so the interval is not empty.
		if (reverseOrder) {
			
			end = startIncluded ? start.maxRank() : start.minRank() - 1 ;
			begin = stopIncluded ? stop.minRank() - 1 : stop.maxRank() ;
			
		} else {
			
			// Going forward the interval is half-open, from begin to end. For example, an included
			// start with ranks 3..5 and an included stop at rank 8 give begin 3 and end 9.
			// Excluding the start moves begin to 6, and excluding the stop moves end to 8.
			begin = startIncluded ? start.minRank() : start.maxRank() + 1 ;
			end = stopIncluded ? stop.maxRank() + 1 : stop.minRank() ;
			
		}
		
		return begin >= end ;
		
	}

}
