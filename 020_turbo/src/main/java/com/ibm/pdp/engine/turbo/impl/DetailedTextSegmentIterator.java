/*
 * Walks a processor's change set and yields text segments by moving two cursors together: one over
 * change-nature portions and one over portions carrying the "msp" property. Each nature portion is
 * cut where an msp portion starts or ends inside it, so every segment has one nature and lies
 * either inside or outside msp text. hasNext computes the next segment lazily through findNextOne
 * and caches it in nextOne. next hands it out and keeps it as lastOne, whose end indexes are where
 * the following search resumes. Each segment carries both an actual and a generated text range.
 */
package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.engine.turbo.core.ChangeNature;
import com.ibm.pdp.engine.turbo.core.TextNatureCursor;
import com.ibm.pdp.engine.turbo.core.TextPropertyCursor;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;
import com.ibm.pdp.engine.turbo.match.IMatcher;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class DetailedTextSegmentIterator implements Iterator<ITextSegment>
{
    protected UserChangeSet         changes;
    protected TextNatureCursor      natures;
    protected TextPropertyCursor    msp;
    
    /**
     * nextOne is a computed segment not yet returned; lastOne is the one most recently returned,
     * null before the first call and after finish.
     */
    protected TextSegment           nextOne;
    protected TextSegment           lastOne;
    
    protected static final String   mspProperty = "msp";
    
    public static final String copyright = "Licensed Materials - Property of Acme\n5724-T07\n" +
    "(C) Copyright Acme Ltd. 2010.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure " +
    "restricted by GSA ADP Schedule Contract with Acme Ltd.";
    
    protected DetailedTextSegmentIterator()
    {
    }
    
    protected DetailedTextSegmentIterator(TextProcessor processor)
    {
        changes = processor.getChangeSet();
        IMatcher matcher = processor.getMatcher();
        
        natures = new TextNatureCursor(changes);
        natures.setMatcher(matcher);
        
        msp = new TextPropertyCursor(changes);
        msp.setMatcher(matcher);
        msp.setScannedProperty(mspProperty);
    }
    
    /**
     * Same as above, but both cursors are limited to the interval fromIdx to toIdx.
     */
    protected DetailedTextSegmentIterator(TextProcessor processor, int fromIdx, int toIdx)
    {
        changes = processor.getChangeSet();
        IMatcher matcher = processor.getMatcher();
        
        natures = new TextNatureCursor(changes, fromIdx, toIdx);
        natures.setMatcher(matcher);
        
        msp = new TextPropertyCursor(changes, fromIdx, toIdx);
        msp.setMatcher(matcher);
        msp.setScannedProperty(mspProperty);
    }
    
    public boolean hasNext()
    {
        // Repeated calls do not advance, since a cached nextOne is kept until next takes it.
        if (nextOne == null && ! findNextOne()) 
            return false;
        return true;
    }

    public ITextSegment next()
    {
        if (!hasNext()) 
            throw new NoSuchElementException("ITextProcessor.segments");
        // Clearing nextOne makes the next hasNext compute a fresh segment starting from lastOne.
        lastOne = nextOne;
        nextOne = null;
        return lastOne;
    }

    public void remove()
    {
        throw new UnsupportedOperationException("TextSegmentIterator.remove");
    }
    
    /**
     * Computes the next segment, splitting nature portions on msp portions.
     * 
     * @return true if a next segment was found
     */
    protected boolean findNextOne()
    {
        int beginIdx;
        int genBeginIdx;
        if (lastOne != null) {
            // advances
            beginIdx = lastOne.actualEndIdx;
            genBeginIdx = lastOne.referenceEndIdx;
            if (natures.endIndex() <= beginIdx && !natures.searchNextTextPortion()) {
                return finish();
            }
            if (msp.hasFoundTextPortion() && msp.endIndex() <= beginIdx)
                msp.searchNextTextPortion();
        } else {
            // first
            if (!natures.searchNextTextPortion()) {
                return finish();
            }
            msp.searchNextTextPortion();
            beginIdx = natures.beginIndex();
            genBeginIdx = natures.generatedBeginIndex();
        }
            
        int endIdx = natures.endIndex();
        int genEndIdx = natures.generatedEndIndex();
        ChangeNature nature = natures.changeNature();
        
        // User-code portions, and text with no msp portion, are returned whole without being
        // split.
        if (nature.isUserCode() || ! msp.hasFoundTextPortion()) {
            return nextTextSegment(beginIdx, endIdx, status(nature), genBeginIdx, genEndIdx);
        }
                    
        // Example: nature portion 10..30, msp portion 15..20. The first call gives 10..15 with the
        // plain status. The next call starts at 15 and gives 15..20 with the msp status. The call
        // after that starts at 20, advances msp past 20, and if the next msp portion starts at 40,
        // gives 20..30 plain.
        do {
            // An msp portion ending at or before beginIdx is skipped by the loop, and the test is
            // repeated with the following one.
            if (msp.endIndex() <= beginIdx) {
                // no msp overlap
            } else if (msp.beginIndex() >= endIdx) {
                return nextTextSegment(beginIdx, endIdx, status(nature), genBeginIdx, genEndIdx);
            } else if (msp.beginIndex() > beginIdx) {
                return nextTextSegment(beginIdx, msp.beginIndex(), status(nature), genBeginIdx, msp.generatedBeginIndex());
            } else if (msp.endIndex() < endIdx) {
                return nextTextSegment(beginIdx, msp.endIndex(), mspStatus(nature), genBeginIdx, msp.generatedEndIndex());
            } else {
                return nextTextSegment(beginIdx, endIdx, mspStatus(nature), genBeginIdx, genEndIdx);
            }
        } while (msp.searchNextTextPortion()) ;
        // Reached when no msp portion is left, so the rest of the nature portion is returned as
        // plain.
        return nextTextSegment(beginIdx, endIdx, status(nature), genBeginIdx, genEndIdx);
    }

    protected boolean nextTextSegment(int beginIdx, int endIdx, int status, int genBeginIdx, int genEndIdx)
    {
        nextOne = newTextSegment(beginIdx, endIdx, status, genBeginIdx, genEndIdx);
        return true;
    }

    protected TextSegment newTextSegment(int beginIdx, int endIdx, int status, int genBeginIdx, int genEndIdx)
    {
        return new TextSegment(changes.getText(), beginIdx, endIdx, status, 
                changes.generatedText(), genBeginIdx, genEndIdx);
    }
    
    protected boolean finish()
    {
        lastOne = null;
        return false;
    }

    protected int mspStatus(ChangeNature nature)
    {
        // None of the values from status has bit 4 set, so the OR keeps msp segments distinct; for
        // example, Unchanged inside msp gives 5.
        return status(nature) | 4;
    }

    /**
     * Maps a change nature to the status bits of a segment.
     */
    protected int status(ChangeNature nature)
    {
        switch (nature) {
            case Unchanged:
                return 1;
            case Reformated:
                return 3;
            case Deleted:
                return 40;
            case Inserted:
                return 24;
            default:
            	return 8;
        }
    }
}
