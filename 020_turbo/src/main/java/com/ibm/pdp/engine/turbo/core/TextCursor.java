package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.turbo.match.IMatcher;

import java.util.Iterator;

/**
 * This class goes forward in the atomic segments, providing standard textual information
 * of the current segment:
 * <ul>
 *   <li> enclosing tag.</li>
 *   <li> change nature.</li>
 *   <li> segment begin and end indices.</li>
 *   <li> generated segment begin and end indices.</li>
 * </ul>
 * 
 */
public class TextCursor {
	
	/** The user change set.    */
	protected UserChangeSet	 	changeSet;
	
	/** The matcher that must be called just before using a dirty segment. */ 
	protected IMatcher			matcher;
	
	/** The first segment of the text targeted by the search. */
	protected Segment			firstSegment;
	
	/** The last segment of the text targeted by the search. */
	protected Segment			lastSegment;
	
	/** The beginning index in the current resource text of the text portion targeted by the search. */
	protected int				startIdx;

	/** The end index in the current resource text of the text portion targeted by the search. */
	protected int				stopIdx;

	/** The segment iterator used for conducting the search. */
	protected Iterator<Segment>	segments;
	
	/** The lower segment of the current text portion, null when none is found. */
	protected Segment			minSegment;
	
	/** The upper segment of the current text portion, null when none is found. */
	protected Segment			maxSegment;
	
	/** The beginning index in the current resource text of the current segment. */
	protected int				beginIdx;
	
	/** The end index in the current resource text of the current segment. */
	protected int				endIdx;
	
	/** The beginning index in the generated program of the current segment. */
	protected int				generatedBeginIdx;

	/** The end index in the generated program of the current segment. */
	protected int				generatedEndIdx;
	

	//--------------------------------------------- CONSTRUCTORS ---------------------------------------------
	
	
	/**
	 * Constructor with one parameter and a default search interval which goes from
	 * the null string position to the end of the provided change set target text
	 * (that is well from the root segment to the last atom segment).
	 * @param userChangeSet The change set holding the text that must be browsed.
	 */
	public TextCursor(UserChangeSet userChangeSet) {
		// The whole text is browsed, from the first root segment to the last atom, and indices run
		// from 0 to the text length.
		changeSet  = userChangeSet;
		firstSegment = userChangeSet.rootSegments()[0];
		lastSegment = userChangeSet.lastAtom();
		startIdx   = 0;
		stopIdx    = userChangeSet.length();
	}
	
	/**
	 * Constructor with three parameters where the search is bounded by segments.
	 * @param userChangeSet The change set holding the text that must be browsed.
	 * @param firstSegmentToBrowse The segment where the browsing must start.
	 * @param lastSegmentToBrowse The segment where the browsing must stop.
	 */
	public TextCursor(UserChangeSet userChangeSet, Segment firstSegmentToBrowse, Segment lastSegmentToBrowse) {
		changeSet   = userChangeSet;
		firstSegment  = firstSegmentToBrowse;
		lastSegment = lastSegmentToBrowse;
		// The value -1 marks the indices as not yet known. They are derived from the segments on
		// first demand.
		stopIdx   = -1;
		startIdx  = -1;
	}
	
	/**
	 * Constructor with three parameters where the search is bounded by indices.
	 * @param userChangeSet The change set holding the text that must be browsed.
	 * @param beginIndex The beginning index of the text interval targeted by the search.
	 * @param endIndex The end index of the text interval targeted by the search.
	 */
	public TextCursor(UserChangeSet userChangeSet, int beginIndex, int endIndex) {
		changeSet   = userChangeSet;
		// Null segments mark the bounds as not yet known. They are derived from the indices on
		// first demand.
		lastSegment = null;
		firstSegment  = null;
		startIdx  = beginIndex;
		stopIdx   = endIndex;
	}
	
	
	//--------------------------------------------- SEARCH INITIALIZATION METHODS ---------------------------------------------
	
	
	/**
	 * Answers the matcher that must be called when reaching
	 * a dirty segment during the cursor progression.
	 * @return The matcher that must be called when reaching
	 * a dirty segment during the cursor progression.
	 */
	public IMatcher getMatcher() {
		return matcher;
	}

	/**
	 * Sets a matcher that must be called when reaching
	 * a dirty segment during the cursor progression.
	 * @param newMatcher The new matcher that must be called when reaching
	 * a dirty segment during the cursor progression.
	 */
	public void setMatcher(IMatcher newMatcher) {
		matcher = newMatcher;
	}
	
	/**
	 * Answers the segment bounding  the text that must be browsed from below.
	 * @return The segment bounding  the text that must be browsed from below.
	 */
	public Segment getFirstSegment() {
		// If no atom touches the index interval, the computation leaves the bound null. This
		// getter then answers null and recomputes on every call.
		if (firstSegment == null) {
			computeSegmentsFromIndexes(startIdx, stopIdx);
		}
		return firstSegment;
	}
	
	/**
	 * Answers the segment bounding  the text that must be browsed from above.
	 * @return The segment bounding  the text that must be browsed from above.
	 */
	public Segment getLastSegment() {
		if (lastSegment == null) {
			computeSegmentsFromIndexes(startIdx, stopIdx);
		}
		return lastSegment;
	}
	
	/**
	 * Sets the interval of segments by which the browse is bounded.
	 * @param firstSegmentToBrowse The segment bounding  the text that must be browsed from below.
	 * @param lastSegmentToBrowse The segment bounding  the text that must be browsed from above.
	 */
	public void setSegmentsToBrowse(Segment firstSegmentToBrowse, Segment lastSegmentToBrowse) {
		// Once the segment iterator exists the interval is frozen. rewind() clears the iterator
		// and allows changes again.
		if (isSearchStarted()) {
			throw new RuntimeException("Forbidden to change search interval during search"); //$NON-NLS-1$
		}
		// A null bound defaults to the matching end of the whole text.
		firstSegment  = firstSegmentToBrowse != null ?
			firstSegmentToBrowse :
			changeSet.rootSegments()[0];
		lastSegment = lastSegmentToBrowse != null ?
			lastSegmentToBrowse :
			changeSet.lastAtom();
		stopIdx   = -1;
		startIdx  = -1;
	}
	
	/**
	 * Answers the begin index of the interval in which the browse is done.
	 * @return The begin index of the interval in which the browse is done.
	 */
	public int getStartIndex() {
		// Because -1 is the "not yet known" marker, a real start index of -1 is recomputed from
		// the segments.
		if (startIdx == -1) {
			computeIndexesFromSegments(firstSegment, lastSegment);
		}
		return startIdx;
	}

	/**
	 * Answers the end index of the interval in which the browse is done.
	 * @return The end index of the interval in which the browse is done.
	 */
	public int getStopIndex() {
		if (stopIdx == -1) {
			computeIndexesFromSegments(firstSegment, lastSegment);
		}
		return stopIdx;
	}
	
	/**
	 * Sets the interval of text where the browsing must be executed.
	 * @param startIndex The beginning index of the text interval targeted by the search.
	 * @param stopIndex The end index of the text interval targeted by the search.
	 */
	public void setSearchInterval(int startIndex, int stopIndex) {
		if (isSearchStarted()) {
			throw new RuntimeException("Forbidden to change search interval during search"); //$NON-NLS-1$
		}
		startIdx  = startIndex;
		stopIdx   = stopIndex;
		lastSegment = null;
		firstSegment  = null;
	}
	
	/**
	 * Determines if the search is already launched
	 * @return True when the search is already started, false otherwise.
	 */
	public boolean isSearchStarted() {
		if (segments != null) return true;
		return false;
	}
	

	//--------------------------------------------- SEARCH METHODS ---------------------------------------------
	
	
	/**
	 * Progresses search further. Answer if a new text portion has been found or not.
	 * @return True if a new text portion has been found. False otherwise.
	 */
	public boolean searchNextTextPortion() {
		// Portions before the interval are skipped. The first portion after it ends the search
		// through finish(). Portions inside the interval are offered to accept(), and a rejected
		// one keeps the loop going.
		while (search()) {
			if (isBeforeTargetInterval()) {
				continue;
			}
			if (isAfterTargetInterval()) {
				return finish();
			}
			if (accept()) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Answers true when current text portion is entirely located before the target interval.
	 * An empty portion located at the start index is not considered before the interval.
	 * @return True when current position is definitively located before the target interval. 
	 */
	protected boolean isBeforeTargetInterval() {
		// This example uses startIdx 10. The segment [3,8] is before the interval, and so is
		// [8,10], since it is non-empty and only touches the start. The empty [10,10] and the
		// overlapping [9,12] are not before it.
		if (endIdx >= startIdx) {
			if (endIdx != startIdx) {
				return false;
			}
			if (beginIdx >= endIdx) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Answers true when current text portion is entirely located after the target interval,
	 * that is well the search is over.
	 * An empty portion located at the stop index is not considered after the interval.
	 * @return True when current position is definitively located after the target interval.
	 */
	protected boolean isAfterTargetInterval() {
		// This example uses stopIdx 20. The segments [21,25] and [20,24] are after the interval.
		// The empty [20,20] and the overlapping [18,22] are not.
		if (beginIdx > stopIdx) {
			return true;
		}
		if (beginIdx == stopIdx && endIdx > beginIdx) {
			return true;
		}
		return false;
	}
	
	/**
	 * Answers true when current text portion should be accepted in terms of additional criteria.
	 * Accepts everything by default; subclasses may override it.
	 * @return True when current text portion should be accepted in terms of additional criteria.
	 */
	protected boolean accept() {
		return true;
	}

	/**
	 * Progresses search algorithm further. Answer if a new text portion has been found or not.
	 * @return True if a new text portion has been found. False otherwise.
	 */
	protected boolean search() {
		Segment	segment;
		
		// The first call fixes the bounds and builds the iterator, so the interval setters must be
		// used before it.
		if (segments == null) {
			initializeSearch();
		}
		if (!segments.hasNext()) {
			return finish();
		}
		segment = segments.next();
		beginIdx   		= segment.beginIndex();
		endIdx     		= segment.endIndex();
		generatedBeginIdx  = segment.generatedBeginIndex();
		generatedEndIdx    = segment.generatedEndIndex();
		// Each portion found here is a single segment, so the lower and upper segments are the
		// same.
		maxSegment    	= segment;
		minSegment    	= segment;
		return true;
	}


	//--------------------------------------------- SEARCH INITIALIZATION AND TERMINATION METHODS ---------------------------------------------
	
	
	/**
	 * Initializes the search.
	 */
	protected void initializeSearch() {
		// The bounds must be resolved first, because the initial portion reads firstSegment and
		// the iterator is built from both bounds.
		initializeBounds();
		initializeTextPortion();
		segments  = newSegmentIterator();
	}
	
	/**
	 * Initialize the segments used to bound the searched interval.
	 */
	protected void initializeBounds() {
		// If either index is unknown, the segments take precedence, defaulting to the whole text,
		// and both indices are recomputed. Otherwise the segments are derived from the indices
		// only when one of them is missing.
		if (startIdx == -1 || stopIdx == -1) {
			if (firstSegment == null) {
				firstSegment = changeSet.rootSegments()[0];
			}
			if (lastSegment == null) {
				lastSegment = changeSet.lastAtom();
			}
			computeIndexesFromSegments(firstSegment, lastSegment);
		} else {
			if (firstSegment == null || lastSegment == null) {
				computeSegmentsFromIndexes(startIdx, stopIdx);
			}
		}
	}
	
	/**
	 * Initializes the current text portion.
	 */
	protected void initializeTextPortion() {
		// Before the first segment is read, the portion is the empty position at the start of the
		// first bound.
		beginIdx = endIdx = firstSegment.beginIndex();
		generatedBeginIdx   = generatedEndIdx   = firstSegment.generatedBeginIndex();
	}
	
	/**
	 * Ends the search and initialize the context to deliver that this is over.
	 * Answer false, which is the host method response in case of search completion,
	 * @return false
	 */
	protected boolean finish() {
		// After the search, the portion is the empty position at the end of the last bound. Min
		// and max are cleared so that hasFoundTextPortion() answers false.
		beginIdx = endIdx = lastSegment.endIndex();
		generatedBeginIdx = generatedEndIdx = lastSegment.generatedEndIndex();
		maxSegment    = null;
		minSegment    = null;
		return false;
	}
	
	
	//--------------------------------------------- SEARCH RESULT METHODS ---------------------------------------------

	
	/**
	 * Determine whether a text portion has been found.
	 * This is specified by the position of the minSegment attribute.
	 * @return True when a text portion has been found.
	 */
	public boolean hasFoundTextPortion() {
		if (minSegment != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Answers the enclosing tag of the current segment.
	 * Equivalent to minSegment().enclosingTag().
	 * @return The enclosing tag of the current segment.
	 */
	public IGeneratedTag tag() {
		// This requires a found portion. After finish() or rewind(), minSegment is null and this
		// call throws NullPointerException, as do changeNature() and getProperty().
		return minSegment.enclosingTag();
	}

	/**
	 * Answers the change nature of the current segment.
	 * @return The change nature of the current segment.
	 */
	public ChangeNature changeNature() {
		return minSegment.getChangeNature();
	}
	
	/**
	 * Answers a static property in the property table of the enclosing tag
	 * for the current text portion. The property of interest is given as a parameter.
	 * @param name The name of the searched property.
	 * @return The searched property when found, null otherwise.
	 */
	public String getProperty(String name) { 
		return minSegment.getTagProperties().getProperty(name);
	}

	/**
	 * Answers the begin index of the current segment in the text of interest.
	 * This text of interest can differ from the resource text when generated segments
	 * are included in this text.
	 * @return The begin index of the current segment in the text of interest.
	 */
	public int beginIndex() { 
		return beginIdx; 
	}
	
	/**
	 * Answers the end index of the current segment in the text of interest.
	 * This text of interest can differ from the resource text when generated segments
	 * are included in this text.
	 * @return The end index of the current segment in the text of interest.
	 */
	public int endIndex() { 
		return endIdx; 
	}

	/**
	 * Answers the begin index of the current segment in the generated program text.
	 * @return The begin index of the current segment in the generated program text.
	 */
	public int generatedBeginIndex() { 
		return generatedBeginIdx; 
	}
	
	/**
	 * Answers the end index of the current segment in the generated program text.
	 * @return The end index of the current segment in the generated program text.
	 */
	public int generatedEndIndex() { 
		return generatedEndIdx; 
	}
	
	/**
	 * Answers the lower segment of the current text portion.
	 * @return The lower segment of the current text portion, null when none is found.
	 */
	public Segment minSegment() {
		return minSegment;
	}

	/**
	 * Answers the upper segment of the current text portion.
	 * @return The upper segment of the current text portion, null when none is found.
	 */
	public Segment maxSegment() {
		return maxSegment;
	}
	
	/**
	 * Rewinds the cursor so that the search restarts from the first segment.
	 */
	public void rewind() {
		// Computed bounds and indices are kept, so the next search reuses them unless a setter is
		// called first.
		this.segments = null;
		beginIdx   = endIdx   = firstSegment.beginIndex();
		generatedBeginIdx = generatedEndIdx = firstSegment.generatedBeginIndex();
		maxSegment  = null;
		minSegment  = null;
	}
	
	
	//--------------------------------------------- UTILITY METHODS ---------------------------------------------
	
	
	/**
	 * Factory of the segment iterator used by the search.
	 * @return The segment iterator used by the search.
	 */
	protected Iterator<Segment> newSegmentIterator() {
		return new AtomicSegmentIterator(changeSet.atomArray, firstSegment, true, lastSegment, true, false);
	}
	
	/**
	 * Compute the indexes which bound an interval that spans the interval delimited by
	 * the provided segments.
	 * @param minSegment The segment that defines the lower border of the interval of interest.
	 * @param maxSegment The segment that defines the upper border of the interval of interest.
	 */
	protected void computeIndexesFromSegments(Segment minSegment, Segment maxSegment) {
		// Dirty bound segments are matched before their indices are read, but only when a matcher
		// is set.
		if (matcher != null) {
			if (minSegment.getChangeNature() == ChangeNature.Dirty) {
				matcher.match(minSegment);
			}
			if (maxSegment != minSegment) {
				if (maxSegment.getChangeNature() == ChangeNature.Dirty) {
					matcher.match(maxSegment);
				}
			}
		}
		startIdx = minSegment.beginIndex();
		stopIdx  = maxSegment.endIndex();
	}
	
	/**
	 * Compute the bounding segments of the interval of segments that intersects a given interval on
	 * the origins text.
	 * @param beginIndex The begin index of the given interval of interest.
	 * @param endIndex The end index of the given interval of interest.
	 */
	protected void computeSegmentsFromIndexes(int beginIndex, int endIndex) {
		if (matcher == null) {
			computeSegmentsFromIndexesNoMatch(beginIndex, endIndex);
		} else {
			computeSegmentsFromIndexesMatch(beginIndex, endIndex);
		}
	}
	
	/**
	 * Compute the bounding segments of the interval of segments that intersects a given interval on
	 * the origins text. The dirty segments are taken 'as is'.
	 * @param beginIndex The begin index of the given interval of interest.
	 * @param endIndex The end index of the given interval of interest.
	 */
	protected void computeSegmentsFromIndexesNoMatch(int beginIndex, int endIndex) {
		Segment segment;
		int beginAtomRank;
		int endAtomRank;
		int middleAtomRank;
		
		// Dichotomic search in atom array
		beginAtomRank = 0;
		// This binary search runs over atom ranks [0, count) for any atom touching [beginIndex,
		// endIndex]. It relies on atoms being ordered by index. An atom that only shares a border
		// index still counts as touching.
		endAtomRank   = changeSet.nbOfAtomicSegments();
		for (;;) {
			if (beginAtomRank >= endAtomRank) {
				// When nothing touches the interval, both bound fields are left unchanged.
				return; // no atom introduces this intersection !!
			}
			middleAtomRank   = (beginAtomRank + endAtomRank) >> 1;
			segment = changeSet.atomAt(middleAtomRank);
			if (segment.beginIndex() > endIndex) {
				endAtomRank = middleAtomRank;
				continue;
			}
			if (segment.endIndex() < beginIndex) {
				beginAtomRank = middleAtomRank + 1;
				continue;
			}
			break;
		}
		
		// Get all preceding atoms that touch the first interval border 
		beginAtomRank = leftAtomTouchingNoMatch(beginIndex, beginAtomRank, middleAtomRank + 1);
		
		// Get all succeeding atoms that touch the second interval border
		endAtomRank = rightAtomTouchingNoMatch(endIndex, middleAtomRank, endAtomRank);
		
		// Set bounding segments accordingly
		firstSegment  = changeSet.atomAt(beginAtomRank).supersedingSegment();
		// The right search answers one past the last touching atom. For example, with atoms [0,5],
		// [5,9] and [9,14] and the interval [5,9], the left rank is 0, the right search answers 3,
		// and the upper bound is atom 2. Border-touching atoms on both sides are therefore
		// included.
		lastSegment = changeSet.atomAt(endAtomRank - 1);
	}
	
	/**
	 * Progress in an atom array to seek for first atom that touches the provided index.
	 * Assume such an atom exists.
	 * @param index The index of interest.
	 * @param beginAtomRank The search lower bound.
	 * @param endAtomRank The search upper bound.
	 * @return The rank of the leftmost searched atom.
	 */
	protected int leftAtomTouchingNoMatch(int index, int beginAtomRank, int endAtomRank) {
		int middleAtomRank;
		
		// This finds the first rank whose atom ends at or after the index. The caller passes
		// middle+1 as the upper limit because the found middle atom already qualifies.
		while (beginAtomRank < endAtomRank) {
			middleAtomRank = (beginAtomRank+endAtomRank)>>1;
			if (changeSet.atomAt(middleAtomRank).endIndex() < index) {
				beginAtomRank = middleAtomRank + 1;
				continue;
			}
			endAtomRank = middleAtomRank;
		}
		return beginAtomRank;
	}
	
	/**
	 * Progress in an atom array to seek for last atom that touches the provided index.
	 * Assume such an atom exists.
	 * @param index The index of interest.
	 * @param beginAtomRank The search lower bound.
	 * @param endAtomRank The search upper bound.
	 * @return The rank following the rightmost searched atom.
	 */
	protected int rightAtomTouchingNoMatch(int index, int beginAtomRank, int endAtomRank) {
		int middleAtomRank;
		
		// This finds the first rank whose atom begins after the index. The caller subtracts one to
		// get the last touching atom.
		while (beginAtomRank < endAtomRank) {
			middleAtomRank = (beginAtomRank+endAtomRank)>>1;
			if (changeSet.atomAt(middleAtomRank).beginIndex() > index) {
				endAtomRank = middleAtomRank;
				continue;
			}
			beginAtomRank = middleAtomRank + 1;
		}
		return beginAtomRank;
	}
	
	/**
	 * Compute the bounding segments of the interval of segments that intersects a given interval on
	 * the origins text. The dirty segments reached are matched.
	 * @param beginIndex The begin index of the given interval of interest.
	 * @param endIndex The end index of the given interval of interest.
	 */
	protected void computeSegmentsFromIndexesMatch(int beginIndex, int endIndex) {
		Segment segment;
		int beginAtomRank;
		int endAtomRank;
		int middleAtomRank;
		
		// Dichotomic search in atom array
		beginAtomRank = 0;
		endAtomRank   = changeSet.nbOfAtomicSegments();
		for (;;) {
			if (beginAtomRank >= endAtomRank) {
				return; // no atom introduces this intersection !!
			}
			middleAtomRank   = (beginAtomRank + endAtomRank) >> 1;
			segment = changeSet.atomAt(middleAtomRank);
			// Only the atoms actually probed are matched, each before its indices are compared.
			// Dirty atoms the search skips over stay unmatched.
			if (segment.getChangeNature() == ChangeNature.Dirty) {
				matcher.match(segment);
			}
			if (segment.beginIndex() > endIndex) {
				endAtomRank = middleAtomRank;
				continue;
			}
			if (segment.endIndex() < beginIndex) {
				beginAtomRank = middleAtomRank + 1;
				continue;
			}
			break;
		}
		
		// Get all preceding atoms that touch the first interval border 
		beginAtomRank = leftAtomTouchingMatch(beginIndex, beginAtomRank, middleAtomRank + 1);
		
		// Get all succeeding atoms that touch the second interval border
		endAtomRank = rightAtomTouchingMatch(endIndex, middleAtomRank, endAtomRank);
		
		// Set bounding segments accordingly
		firstSegment  = changeSet.atomAt(beginAtomRank).supersedingSegment();
		lastSegment = changeSet.atomAt(endAtomRank - 1);
	}
	
	/**
	 * Progress in an atom array to seek for first atom that touches the provided index.
	 * Assume such an atom exists.
	 * @param index The index of interest.
	 * @param beginAtomRank The search lower bound.
	 * @param endAtomRank The search upper bound.
	 * @return The rank of the leftmost searched atom.
	 */
	protected int leftAtomTouchingMatch(int index, int beginAtomRank, int endAtomRank) {
		int middleAtomRank;
		Segment segment;
		
		while (beginAtomRank < endAtomRank) {
			middleAtomRank = (beginAtomRank+endAtomRank)>>1;
			segment = changeSet.atomAt(middleAtomRank);
			// A probed dirty atom is matched before its end index is compared.
			if (segment.getChangeNature() == ChangeNature.Dirty) {
				matcher.match(segment);
			}
			if (segment.endIndex() < index) {
				beginAtomRank = middleAtomRank + 1;
				continue;
			}
			endAtomRank = middleAtomRank;
		}
		return beginAtomRank;
	}
	
	/**
	 * Progress in an atom array to seek for last atom that touches the provided index.
	 * Assume such an atom exists.
	 * @param index The index of interest.
	 * @param beginAtomRank The search lower bound.
	 * @param endAtomRank The search upper bound.
	 * @return The rank following the rightmost searched atom.
	 */
	protected int rightAtomTouchingMatch(int index, int beginAtomRank, int endAtomRank) {
		int middleAtomRank;
		Segment segment;
		
		while (beginAtomRank < endAtomRank) {
			middleAtomRank = (beginAtomRank+endAtomRank)>>1;
			segment = changeSet.atomAt(middleAtomRank);
			// A probed dirty atom is matched before its begin index is compared.
			if (segment.getChangeNature() == ChangeNature.Dirty) {
				matcher.match(segment);
			}
			if (segment.beginIndex() > index) {
				endAtomRank = middleAtomRank;
				continue;
			}
			beginAtomRank = middleAtomRank + 1;
		}
		return beginAtomRank;
	}
	
	
}
