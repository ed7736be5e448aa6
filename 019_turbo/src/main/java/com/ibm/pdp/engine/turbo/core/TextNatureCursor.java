/*
 * Walks a user change set as a series of intervals, each tagged with one ChangeNature and
 * optionally filtered by a set of accepted natures. search pulls segments from the iterator chosen
 * by newSegmentIterator. It first emits each detailed difference held inside a segment, then
 * merges abutting segments of equal nature into one interval. When the lowest accepted ordinal is
 * zero, it fills the gaps between them with Unchanged intervals. interval and unchangedInterval
 * store each result in the inherited index fields; nextSegment and detailedChangeRank carry the
 * position between calls, and finish and rewind reset them.
 */
package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.util.Iterators;
import com.ibm.pdp.util.diff.DifferenceNature;

import java.util.EnumSet;
import java.util.Iterator;

public class TextNatureCursor extends TextCursor {
	
	public static final EnumSet<ChangeNature> UnchangedCodeNature = EnumSet.of(ChangeNature.Unchanged);
	public static final EnumSet<ChangeNature> ReformatedCodeNature = EnumSet.of(ChangeNature.Reformated);
	public static final EnumSet<ChangeNature> ModifiedCodeNature = EnumSet.of(ChangeNature.Modified);
	public static final EnumSet<ChangeNature> DeletedCodeNature = EnumSet.of(ChangeNature.Deleted);
	public static final EnumSet<ChangeNature> InsertedCodeNature = EnumSet.of(ChangeNature.Inserted);
	public static final EnumSet<ChangeNature> ReplacedCodeNature = EnumSet.of(ChangeNature.Replaced);
	public static final EnumSet<ChangeNature> DirtyCodeNature = EnumSet.of(ChangeNature.Dirty);
	
	/**
	 * Unchanged and Reformated count as generated code; UserCodeNature is every other nature,
	 * Dirty included.
	 */
	public static final EnumSet<ChangeNature> GeneratedCodeNature = EnumSet.of(ChangeNature.Unchanged, ChangeNature.Reformated);
	public static final EnumSet<ChangeNature> UserCodeNature = EnumSet.complementOf(GeneratedCodeNature);
	public static final EnumSet<ChangeNature> NonDirtyCodeNature = EnumSet.complementOf(DirtyCodeNature);
	public static final EnumSet<ChangeNature> AnyCodeNature = EnumSet.allOf(ChangeNature.class);
	
	/**
	 * Null means every nature is accepted, so accept skips its check; getAcceptedChangeNatures
	 * reports null as AnyCodeNature.
	 */
	protected EnumSet<ChangeNature> acceptedChangeNatures;
        /**
         * Smallest ordinal in the accepted set, set in newSegmentIterator: 0 with no filter, -1
         * for an empty set; gap intervals are produced only when it is 0.
         */
        protected int minChangeNature;
	/**
	 * Segment already fetched but not yet consumed: either it still has detailed differences to
	 * emit, or it is the segment that ended the last merge run.
	 */
	protected Segment nextSegment;
	/**
	 * Index of the next detailed difference to emit from nextSegment; reset to 0 once all have
	 * been emitted.
	 */
	protected int detailedChangeRank;
	protected ChangeNature nature;

	/**
	 * Constructor of {@link TextNatureCursor}.
	 * @param userChangeSet
	 */
	public TextNatureCursor(UserChangeSet userChangeSet) {
		super(userChangeSet);
	}

	/**
	 * Constructor of {@link TextNatureCursor}.
	 * @param userChangeSet
	 * @param firstSegmentToBrowse
	 * @param lastSegmentToBrowse
	 */
	public TextNatureCursor(UserChangeSet userChangeSet, Segment firstSegmentToBrowse, Segment lastSegmentToBrowse) {
		super(userChangeSet, firstSegmentToBrowse, lastSegmentToBrowse);
	}

	/**
	 * Constructor of {@link TextNatureCursor}.
	 * @param userChangeSet
	 * @param beginIndex
	 * @param endIndex
	 */
	public TextNatureCursor(UserChangeSet userChangeSet, int beginIndex, int endIndex) {
		super(userChangeSet, beginIndex, endIndex);
	}

	public EnumSet<ChangeNature> getAcceptedChangeNatures() {
		return acceptedChangeNatures != null ? acceptedChangeNatures : AnyCodeNature;
	}

	public void setAcceptedChangeNatures(EnumSet<ChangeNature> natures) {
		// Criteria are frozen once a search has started.
		if (isSearchStarted())
			throw new RuntimeException("Forbidden to change search criteria during search");
		// This is a reference test: only the AnyCodeNature constant itself becomes null, while an
		// equal but distinct set is stored and still filtered.
		acceptedChangeNatures = natures != AnyCodeNature ? natures : null;
	}

	@Override
	protected boolean accept() {
		if (acceptedChangeNatures != null) {
                   // An interval passes only if its nature is in the set; the ordinal test rejects
                   // it early when it is below the lowest accepted ordinal.
                   if (nature.ordinal() < minChangeNature || ! acceptedChangeNatures.contains(nature))
			return false;
                    }
		return true;
	}
	
	@Override
	protected boolean search() {
		// With no pending segment, the iterator is created on the first call. When no segments
		// remain, the tail up to lastSegment's end becomes an Unchanged interval if gaps are
		// wanted; otherwise the search finishes.
		if (nextSegment == null) {
			if (segments == null)
				initializeSearch();
			if (! segments.hasNext()) {
				int maxIdx = lastSegment.endIndex();
				if (endIdx < maxIdx && minChangeNature == 0)
					return unchangedInterval(endIdx, maxIdx, generatedEndIdx, lastSegment.generatedEndIndex());
				else 
					return finish();
			}
			nextSegment = segments.next();
		}
		// Computed before detailed changes are read, because a Dirty segment may first be
		// re-matched and get a new nature.
		ChangeNature changeNature = computeChangeNature(nextSegment);
		// While the segment has differences left, each call returns one of them (or the Unchanged
		// gap before it) and keeps nextSegment for the next call.
		if (searchNextDetailedChange(nextSegment))
			return true;
		
		int nextIdx = nextSegment.beginIndex();
		// Example: the previous interval ended at 10 and the segment begins at 15, so Unchanged
		// [10,15) is returned and the segment itself comes on the next call.
		if (nextIdx > endIdx && minChangeNature == 0)
			return unchangedInterval(endIdx, nextIdx, generatedEndIdx, nextSegment.generatedBeginIndex());
		
		int begin = nextIdx;
		int end = nextSegment.endIndex();
		int generatedBegin = nextSegment.generatedBeginIndex();
		int generatedEnd = nextSegment.generatedEndIndex();
		Segment min = nextSegment, max = nextSegment;
		nextSegment = null;
		// Example: Modified segments [15,20) and [20,28) merge into [15,28) with min and max set
		// to the two segments. The first segment that does not abut or has another nature is kept
		// in nextSegment.
		while (segments.hasNext()) {
			Segment segment = segments.next();
			if (segment.beginIndex() == end && computeChangeNature(segment) == changeNature) {
				end = segment.endIndex();
				generatedEnd = segment.generatedEndIndex();
				max = segment;
			} else {
				nextSegment = segment;
				break;
			}
		}
		return interval(changeNature, begin, end, generatedBegin, generatedEnd, min, max);
	}

	protected boolean interval(ChangeNature changeNature, int begin, int end, int generatedBegin, int generatedEnd, Segment min, Segment max) {
		nature = changeNature;
		beginIdx = begin;
		endIdx = end;
		generatedBeginIdx = generatedBegin;
		generatedEndIdx = generatedEnd;
		minSegment = min;
		maxSegment = max;
		return true;
	}

	protected boolean unchangedInterval(int begin, int end, int generatedBegin, int generatedEnd) {
		nature = ChangeNature.Unchanged;
		beginIdx = begin;
		endIdx = end;
		generatedBeginIdx = generatedBegin;
		generatedEndIdx = generatedEnd;
		// minSegment is the previous max segment if it reaches past begin, else the atom after it,
		// or the first atom when nothing was returned yet; maxSegment is chosen the same way from
		// the pending segment or the last atom.
		minSegment = maxSegment != null
					?	maxSegment.endIndex() > begin
							?	maxSegment
							:	maxSegment.nextAtom()
					:	firstSegment.firstAtom();
		maxSegment = nextSegment != null
				?	nextSegment.beginIndex() < end
						?	nextSegment
						:	nextSegment.previousAtom()
				:	lastSegment.lastAtom();
		return true;
	}

	@Override
	protected boolean finish() {
		nature = null;
		nextSegment = null;
		detailedChangeRank = 0;
		return super.finish();
	}
	
	/**
	 * Emits the difference at detailedChangeRank, turning its offsets relative to the segment into
	 * absolute ones by adding the segment's begin indexes. Returns false and resets the rank when
	 * there are no details or all have been emitted.
	 */
	protected boolean searchNextDetailedChange(Segment segment) {
		IDetailedChanges details = segment.detailedChanges();
		if (details == null) {
			detailedChangeRank = 0;
			return false;
		}
		int nbOfChanges = details.getNbOfDifferences();
		int diffRank = detailedChangeRank;
		if (diffRank >= nbOfChanges) {
			detailedChangeRank = 0;
			return false;
		}
		int shift = segment.beginIndex();
		int genShift = segment.generatedBeginIndex();
		ChangeNature changeNature = details.getChangeNature(diffRank);
		int nextIdx = shift + details.getModifiedBeginIndex(diffRank);
		int nextGenIdx = genShift + details.getReferenceBeginIndex(diffRank);
		// Example: the segment begins at 100 and the difference at relative 5, so nextIdx is 105.
		// If the previous interval ended at 100, Unchanged [100,105) is returned without advancing
		// the rank.
		if (nextIdx > endIdx && minChangeNature == 0)
			return unchangedInterval(endIdx, nextIdx, generatedEndIdx, nextGenIdx);
		
		int nextEndIdx = shift + details.getModifiedEndIndex(diffRank);
		int nextGenEndIdx = genShift + details.getReferenceEndIndex(diffRank);
		interval(changeNature, nextIdx, nextEndIdx, nextGenIdx, nextGenEndIdx, segment, segment);
		// After the last difference, nextSegment is cleared so the next call fetches a new segment
		// instead of returning this one again as a whole.
		if (++detailedChangeRank >= nbOfChanges) {
			detailedChangeRank = 0;
			nextSegment = null;
		}
		return true;
	}
	
	protected static ChangeNature differenceToChangeNature(DifferenceNature differenceNature) {
		// Any other DifferenceNature maps to Unchanged.
		switch (differenceNature) {
		case Insertion :
			return ChangeNature.Inserted;			
		case Deletion :
			return ChangeNature.Deleted;			
		case Replacement :
			return ChangeNature.Replaced;			
		default:
			return ChangeNature.Unchanged;
		}
	}

	protected ChangeNature computeChangeNature(Segment segment) {
		ChangeNature changeNature = segment.getChangeNature();
		// With a matcher set, a Dirty segment is matched first and its nature read back
		// afterwards.
		if (changeNature == ChangeNature.Dirty && matcher != null) {
			matcher.match(segment);
			return segment.getChangeNature();
		}
		return changeNature;
	}
	
	@Override
	public IGeneratedTag tag() {
		return null;
	}
	
	@Override
	public ChangeNature changeNature() {
		return nature;
	}
	
	@Override
	public String getProperty(String name) {
		return null;
	}
	
	@Override
	public void rewind() {
		nextSegment = null;
		detailedChangeRank = 0;
		nature = null;
		super.rewind();
	}
	
	@Override
	protected Iterator<Segment> newSegmentIterator() {
		// Stored here so that accept, search and the chosen iterator share the same threshold.
		minChangeNature = computeMinChangeNature();
                // An empty accepted set yields no segments; the lower the smallest accepted
                // ordinal, the broader the segment filter used.
                if (minChangeNature < 0)
                    return Iterators.emptyIterator();
                // Thresholds are ordinals of ChangeNature
                if (minChangeNature < 2)
                    return changedSegments();
                if (minChangeNature < 6)
                    return modifiedSegments();
                
		return dirtySegments();
	}
	
        protected int computeMinChangeNature() {
            if (acceptedChangeNatures == null)
                return 0;
            Iterator<ChangeNature> natures = acceptedChangeNatures.iterator();
            // EnumSet iterates in ordinal order, so the first element is the smallest accepted
            // ordinal.
            return natures.hasNext() ? natures.next().ordinal() : -1;
        }
        
	protected Iterator<Segment> changedSegments() {
		return new FilteredSegmentIterator(changeSet.atomArray, firstSegment, true, lastSegment, true, false, changeSet.changedSegmentFilter());
	}

	protected Iterator<Segment> modifiedSegments() {
		return new FilteredSegmentIterator(changeSet.atomArray, firstSegment, true, lastSegment, true, false, changeSet.modifiedSegmentFilter());
	}
	
	protected Iterator<Segment> dirtySegments() {
		// Unlike the two others, this uses the atomic iterator together with the dirty-segment
		// filter.
		return new FilteredAtomicSegmentIterator(changeSet.atomArray, firstSegment, true, lastSegment, true, false, changeSet.dirtySegmentFilter());
	}
	
	public static final String copyright = "Licensed Materials - Property of Northwind Traders\n" //$NON-NLS-1$
		+ "5724-T07\n" //$NON-NLS-1$
		+ "(C) Copyright Northwind Traders 2010, 2013.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Traders."; //$NON-NLS-1$
}
