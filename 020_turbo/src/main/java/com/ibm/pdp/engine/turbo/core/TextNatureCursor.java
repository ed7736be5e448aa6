package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.util.Iterators;
import com.ibm.pdp.util.diff.DifferenceNature;

import java.util.EnumSet;
import java.util.Iterator;

/**
 * This cursor gives the intervals defined by the same change nature
 */
public class TextNatureCursor extends TextCursor {
 
    /** Change nature sets */
    public static final EnumSet<ChangeNature> UnchangedCodeNature = EnumSet.of(ChangeNature.Unchanged);
    public static final EnumSet<ChangeNature> ReformatedCodeNature = EnumSet.of(ChangeNature.Reformated);
    public static final EnumSet<ChangeNature> ModifiedCodeNature = EnumSet.of(ChangeNature.Modified);
    public static final EnumSet<ChangeNature> DeletedCodeNature = EnumSet.of(ChangeNature.Deleted);
    public static final EnumSet<ChangeNature> InsertedCodeNature = EnumSet.of(ChangeNature.Inserted);
    public static final EnumSet<ChangeNature> ReplacedCodeNature = EnumSet.of(ChangeNature.Replaced);
    public static final EnumSet<ChangeNature> DirtyCodeNature = EnumSet.of(ChangeNature.Dirty);
    /**
     * Generated code is Unchanged or Reformated code; UserCodeNature is every other nature, Dirty
     * included, while NonDirtyCodeNature includes Unchanged.
     */
    public static final EnumSet<ChangeNature> GeneratedCodeNature = EnumSet.of(ChangeNature.Unchanged, ChangeNature.Reformated);
    public static final EnumSet<ChangeNature> UserCodeNature = EnumSet.complementOf(GeneratedCodeNature);
    public static final EnumSet<ChangeNature> NonDirtyCodeNature = EnumSet.complementOf(DirtyCodeNature);
    /**
     * These sets are shared mutable instances. setAcceptedChangeNatures keeps the reference it is
     * given, and only this exact AnyCodeNature instance is read as meaning any nature.
     */
    public static final EnumSet<ChangeNature> AnyCodeNature = EnumSet.allOf(ChangeNature.class);
    
    /** The change natures which are to be found */
    protected EnumSet<ChangeNature> acceptedChangeNatures; // null stands for any nature
    
    /** The least change nature to be searched (shortcut) */
    protected int minChangeNature;
    
    /** The first segment to start the search with */
    protected Segment nextSegment;
    
    /** The rank of the next detailed changes, in case they are required */
    protected int detailedChangeRank;
    
    /** The change nature of the current interval */
    protected ChangeNature nature;
    
    /** Copyright notice */
    public static final String copyright =
        "Licensed Materials - Property of Exemplar\n" + //$NON-NLS-1$
        "5724-T07\n" + //$NON-NLS-1$
        "(C) Copyright Exemplar Ltd. 2010, 2013.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Exemplar Ltd."; //$NON-NLS-1$
    
    public TextNatureCursor(UserChangeSet userChangeSet) {
        super(userChangeSet);
    }
    
    public TextNatureCursor(UserChangeSet userChangeSet, Segment firstSegmentToBrowse, Segment lastSegmentToBrowse) {
        super(userChangeSet, firstSegmentToBrowse, lastSegmentToBrowse);
    }
    
    public TextNatureCursor(UserChangeSet userChangeSet, int beginIndex, int endIndex) {
        super(userChangeSet, beginIndex, endIndex);
    }
    
    /**
     * @return the acceptedChangeNatures
     */
    public EnumSet<ChangeNature> getAcceptedChangeNatures() {
        // A null field reads back as AnyCodeNature, so callers never receive null.
        return acceptedChangeNatures != null? acceptedChangeNatures : AnyCodeNature;
    }

    /**
     * Set changes natures which are accepted
     * @param natures the natures to accept
     * @throws RuntimeException if a search is in progress 
     */
    public void setAcceptedChangeNatures(EnumSet<ChangeNature> natures) {
        if (isSearchStarted()) {
            throw new RuntimeException("Forbidden to change search criteria during search"); //$NON-NLS-1$
        }
        // Identity comparison: passing AnyCodeNature stores null, which lets accept skip the set
        // test, while an equal but distinct full set is kept and tested. An empty set makes the
        // cursor yield nothing.
        this.acceptedChangeNatures = natures != AnyCodeNature? natures : null;
    }

    /////////// Search Capabilities ///////////
    
    /**
     * @see com.ibm.pdp.engine.turbo.core.TextCursor#accept()
     */
    @Override
    protected boolean accept() {
        // The ordinal test only rejects natures below the least accepted one, which the set would
        // reject anyway; contains gives the final answer.
        if (acceptedChangeNatures != null && 
            (nature.ordinal() < minChangeNature || ! acceptedChangeNatures.contains(nature)))
            return false;
        
        return true;
    }

    /**
     * @see com.ibm.pdp.engine.turbo.core.TextCursor#search()
     */
    @Override
    protected boolean search() {
        
        // nextSegment is null at the start and after an interval consumed its segments; otherwise
        // it holds a segment already read from the iterator that still has to be returned.
        if (nextSegment == null) {
            // No segment at hand, let's refresh the iterator
            if (segments == null) initializeSearch();
            if (! segments.hasNext()) {
                
                // There are no segment anymore, let's take the last one
                int maxIdx = lastSegment.endIndex();
                // Text after the last reported interval, up to the end of the last segment, is one
                // Unchanged interval, reported only when the least accepted ordinal is 0. That
                // call sets endIdx to maxIdx, so the next call finishes.
                if (endIdx < maxIdx && minChangeNature == 0) {
                    // The final interval contains Unchanged code
                    return unchangedInterval(endIdx, maxIdx, generatedEndIdx, lastSegment.generatedEndIndex());
                }
                else{
                    // Nothing left to return
                    return finish();
                }
            }
            nextSegment = segments.next();
        }
        
        // A new segment is available : look for detailed changes in it if any
        ChangeNature currentNature = computeChangeNature(nextSegment);
        // Each detailed change is its own interval; nextSegment stays set until the last one has
        // been returned.
        if (searchNextDetailedChange(nextSegment))
            return true;
        
        // There are no detailed changes in this segment : look for changes
        int nextIdx = nextSegment.beginIndex();
        // A gap between the previous interval and this segment is returned first as Unchanged;
        // nextSegment is kept, so the next call returns the segment itself.
        if (nextIdx > endIdx && minChangeNature == 0) {
            // There is unchanged chunk, before the segment
            return unchangedInterval(endIdx, nextIdx, generatedEndIdx, nextSegment.generatedBeginIndex());
        }
            
        // No unchanged segment between found, returns the segment
        int begin = nextIdx;
        int end = nextSegment.endIndex();
        int generatedBegin = nextSegment.generatedBeginIndex();
        int generatedEnd = nextSegment.generatedEndIndex();
        Segment min = nextSegment;
        Segment max = nextSegment;
        // Cleared so the next call reads the iterator, unless the loop below stops on a segment it
        // cannot merge.
        nextSegment = null;
        
        while (segments.hasNext()) {
            Segment segment = segments.next();
            // Only touching segments of the same computed nature are merged: [10,20) and [20,35),
            // both Modified, become [10,35); a segment starting at 21 would start the next
            // interval.
            if (segment.beginIndex() != end || computeChangeNature(segment) != currentNature) {
                // Notifies there is some more work to be done for the next change
                nextSegment = segment;
                break;
            }
            
            // Increase the interval
            end = segment.endIndex();
            generatedEnd = segment.generatedEndIndex();
            max = segment;
        }
        
        return interval(currentNature, begin, end, generatedBegin, generatedEnd, min, max);
    }

    /**
     * Computes an interval
     * @param changeNature the nature of the interval
     * @param beginIndex, generatedBeginIndex begin offsets
     * @param endIndex, generatedEndIndex end offsets 
     * @param min the first segment of the interval
     * @param max the last segment of the interval
     * @return true
     */
    protected boolean interval(ChangeNature changeNature, int beginIndex, int endIndex, int generatedBeginIndex, int generatedEndIndex, Segment min, Segment max) {
        nature = changeNature;
        beginIdx = beginIndex;
        endIdx = endIndex;
        generatedBeginIdx = generatedBeginIndex;
        generatedEndIdx = generatedEndIndex;
        minSegment = min;
        maxSegment = max;
        return true;
    }
    
    /**
     * Computes, returns and stores information about the next interval consisting of unchanged code,
     * between firstSegment or currentSegment (depending which comes last) and nextSegment 
     * (which has been already retrieved) 
     * @param beginIndex, generatedBeginIndex begin offsets
     * @param endIndex, generatedEndIndex end offsets 
     */
    protected boolean unchangedInterval(int beginIndex, int endIndex, int generatedBeginIndex, int generatedEndIndex) {
        nature = ChangeNature.Unchanged;
        beginIdx = beginIndex;
        endIdx = endIndex;
        generatedBeginIdx = generatedBeginIndex;
        generatedEndIdx = generatedEndIndex;
        // Reads the previous interval's last segment before it is overwritten below, so these two
        // assignments must keep this order. If that segment reaches past beginIndex it is shared,
        // otherwise the atom after it starts the gap; with no previous interval the first atom of
        // the range is used.
        minSegment =  maxSegment != null?
                        maxSegment.endIndex() > beginIndex? maxSegment : maxSegment.nextAtom() :
                        firstSegment.firstAtom();
        // Symmetrically, the pending segment ends the gap if it begins before endIndex, otherwise
        // the atom before it does; with none pending the last atom of the range is used.
        maxSegment = nextSegment != null?
                        nextSegment.beginIndex() < endIndex? nextSegment : nextSegment.previousAtom() :
                        lastSegment.lastAtom();
        return true;
    }
    
    
    /**
     * @see com.ibm.pdp.engine.turbo.core.TextCursor#finish()
     */
    @Override
    protected boolean finish() {
        // Turn it into a restartable object
        nature = null;
        nextSegment = null;
        detailedChangeRank = 0;
        return super.finish();
    }
    
    /**
     * Look for detailed changes in the segment given in parameter. 
     * If at least one is found, the current interval is defined with stored results
     * @param segment the Segment to search into
     * @return true iff at least one detailed change has been found
     */
    protected boolean searchNextDetailedChange(Segment segment) {
        
        IDetailedChanges details = segment.detailedChanges();
        if (details == null) {
            // There are no details in the current segment
            detailedChangeRank = 0;
            return false;
        }
 
        // There are details in the segment, let's look for remaining details, if any
        int nbOfChanges = details.getNbOfDifferences();
        int diffRank = detailedChangeRank;
        // Also true when the segment lists no differences, in which case search reports the whole
        // segment instead.
        if (diffRank >= nbOfChanges) {
            // All detailed changes have been processed, does not perform the search later on
            detailedChangeRank = 0;
            return false;
        }
        else {
            // There is some more work to do for the next segment
            
            // Computes the next interval : unchanged code between previous detailed change and the next one
            int shift = segment.beginIndex();
            int genShift = segment.generatedBeginIndex();
            
            ChangeNature changeNature = details.getChangeNature(diffRank);
            int nextIdx = shift + details.getModifiedBeginIndex(diffRank);
            int nextGenIdx = genShift + details.getReferenceBeginIndex(diffRank);
            // The unchanged gap before a detailed change is returned without advancing the rank,
            // so the next call sees endIdx equal to nextIdx and returns the change itself.
            if (nextIdx > endIdx && minChangeNature == 0) {
                // This interval is unchanged code, which should be returned
                return unchangedInterval(endIdx, nextIdx, generatedEndIdx, nextGenIdx);
            }
            else {
                // Gets information about this detailed change and returns it
                int nextEndIdx = shift + details.getModifiedEndIndex(diffRank);    
                int nextGenEndIdx = genShift + details.getReferenceEndIndex(diffRank);
                interval(changeNature, nextIdx, nextEndIdx, nextGenIdx, nextGenEndIdx, segment, segment);
                
                // Prepares for the next call
                if (++detailedChangeRank >= nbOfChanges) {
                    detailedChangeRank = 0;
                    nextSegment = null;
                }
                return true;
            }
        }
    }
    
    /**
     * Converts a difference nature into the corresponding change nature  
     * @param differenceNature the difference nature
     * @return changeNature the corresponding change nature
     */
    protected static ChangeNature differenceToChangeNature(DifferenceNature differenceNature) {
        // Every value not listed maps to Unchanged; a null argument throws NullPointerException
        // from the switch.
        switch (differenceNature) {
            case Insertion:
                return ChangeNature.Inserted;
            case Deletion:
                return ChangeNature.Deleted;
            case Replacement:
                return ChangeNature.Replaced;
        }
        // Identical parts are considered unchanged
        return ChangeNature.Unchanged;
    }
    
    /**
     * Compute the actual change nature of a given segment
     * @param segment the segment to differentiate
     * @return the change nature of the segment, updated by matching when the segment was dirty
     */
    protected ChangeNature computeChangeNature(Segment segment) {
        ChangeNature currentNature = segment.getChangeNature();
        // Without a matcher a Dirty segment stays Dirty. After matching, the nature is read again
        // from the segment, since matching updates it.
        if (currentNature == ChangeNature.Dirty && matcher != null) {
            // Dirty segment : try to match it to refine its nature
            matcher.match(segment); 
            // Returns the updated change nature of the segment
            return segment.getChangeNature();
        }
        
        // By default, the change nature is fine
        return currentNature;
    }

    /**
     * {@inheritDoc}
     * Not implemented
     */
    @Override
    public IGeneratedTag tag() {
        return null;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public ChangeNature changeNature() {
        return nature;
    }
    
    /**
     * {@inheritDoc}
     * Not implemented
     */
    @Override
    public String getProperty(String name) {
        return null;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void rewind() {
        nextSegment = null;
        detailedChangeRank = 0;
        nature = null;
        super.rewind();
    }
    
    /**
     * Creates a new iterator based on the current criteria
     * @return an iterator on the segments to consider
     */
    @Override
    protected Iterator<Segment> newSegmentIterator() {
        
        // Computes the least change nature to be searched
        minChangeNature = computeMinChangeNature();
        
        // Creates an iterator depending on the most discriminating criteria
        if (minChangeNature < 0)
            return Iterators.emptyIterator();
        
        else if (minChangeNature < 2)
            return changedSegments();
        
        else if (minChangeNature < 6)
            return modifiedSegments();
        
        else // dirty for sure
            return dirtySegments();    
    }
    
    /**
     * Iterate on the accepted change nature to get the most discriminating (the smallest rank)
     * @return the minimal value from change nature in acceptedChangeNatures
     */
    protected int computeMinChangeNature() {
        // A null set means any nature, so the least ordinal is 0 and unchanged gaps are reported.
        if (acceptedChangeNatures == null)
            return 0;
        Iterator<ChangeNature> natures = acceptedChangeNatures.iterator();
        // EnumSet iterates in declaration order, so the first element has the smallest ordinal; an
        // empty set gives -1, which makes newSegmentIterator return an empty iterator. The
        // iterator chosen there depends on the declaration order of ChangeNature.
        return natures.hasNext()? natures.next().ordinal() : -1;
    }
    
    /**
     * Gets changed segments in the range criteria 
     * @return a simple iterator over the segments in the range
     */
    protected Iterator<Segment> changedSegments() {
        return new FilteredSegmentIterator(changeSet.atomArray, firstSegment, true, lastSegment, true, false, changeSet.changedSegmentFilter());
    }
    
    /**
     * Gets modified segments in the range criteria 
     * @return a simple iterator over the segments in the range
     */
    protected Iterator<Segment> modifiedSegments() {
        return new FilteredSegmentIterator(changeSet.atomArray, firstSegment, true, lastSegment, true, false, changeSet.modifiedSegmentFilter());
    }
    
    /**
     * Gets dirty segments in the range criteria 
     * @return a simple iterator over the segments in the range
     */
    protected Iterator<Segment> dirtySegments() {
        return new FilteredAtomicSegmentIterator(changeSet.atomArray, firstSegment, true, lastSegment, true, false, changeSet.dirtySegmentFilter());
    }
}
