package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.engine.turbo.core.ChangeNature;
import com.ibm.pdp.engine.turbo.core.TextNatureCursor;
import com.ibm.pdp.engine.turbo.core.TextPropertiesCursor;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;
import com.ibm.pdp.engine.turbo.match.IMatcher;

import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * TextSegment iterator on a text processor, providing also multi-line contract / properties
 * <p>
 * In addition to the change nature of each segment, this is adding the <i>contract / properties</i> for the
 * generated segments.
 * <p>
 * Cursors for natures and properties are maintained during the iteration.
 *  
 */
public class DetailedTextSegmentWithPropertiesIterator implements Iterator<ITextSegment>
{  
    /**
     * The set of changes used for building the TextSegment.
     */
    protected UserChangeSet changes;
    
    /**
     * The cursor on ChangeNature properties.
     */
    protected TextNatureCursor natures;
    
    /**
     * The cursor on properties in textual contract
     */
    protected TextPropertiesCursor msp;

	/**
	 * The pre-built, pre-chained nextOne.
	 */
	protected TextSegment nextOne;
	
	/**
	 * The last accessed one.
	 */
	protected TextSegment lastOne;
	
	/**
	 * Get one allocated instance of this
	 */
	protected DetailedTextSegmentWithPropertiesIterator()
	{
		super();
	}
	
	/**
	 * Build a text segment iterator on the whole text changes.
	 * 
	 * @param processor the working text processor.
	 */
    protected DetailedTextSegmentWithPropertiesIterator(TextProcessor processor)
    {
        this.changes = processor.getChangeSet();
        IMatcher matcher = processor.getMatcher();
        this.natures = new TextNatureCursor(this.changes);
        this.natures.setMatcher(matcher);
        this.msp = new TextPropertiesCursor(this.changes);
        this.msp.setMatcher(matcher);
        this.msp.setScannedProperties(new HashSet<String>());
    }

	/**
	 * Build a text segment iterator on the text changes, restricted to an index range and to some properties.
	 * 
	 * @param processor the working text processor
	 * @param fromIdx the begin index of the range
	 * @param toIdx the end index of the range
	 * @param propertyNames the names of the properties to scan
	 */
	protected DetailedTextSegmentWithPropertiesIterator(TextProcessor processor, int fromIdx, int toIdx, Set<String> propertyNames) 
	{
		this.changes = processor.getChangeSet();
        IMatcher matcher = processor.getMatcher();
		this.natures = new TextNatureCursor(this.changes, fromIdx, toIdx);
        this.natures.setMatcher(matcher);
        this.msp = new TextPropertiesCursor(this.changes, fromIdx, toIdx);
        this.msp.setMatcher(matcher);
        this.msp.setScannedProperties(propertyNames);
	}

	public boolean hasNext()
	{
		// The segment is built once and cached in nextOne, so repeated hasNext calls never advance
		// the cursors.
		if (this.nextOne == null)
		{
			if (!findNextOne())
				return false;
		}
		return true;
	}

    public ITextSegment next()
    {
        if (hasNext())
        {
            // lastOne is kept because its end indices are where the next search resumes.
            this.lastOne = this.nextOne;
            this.nextOne = null;
            return this.lastOne;
        }
        throw new NoSuchElementException("ITextProcessor.segments");
    }

    public void remove()
    {
        throw new UnsupportedOperationException("TextSegmentIterator.remove");
    }

    /**
     * Will does its best to find the next TextSegment.
     * <p>
     * First step is to find the next ChangeNature portion.
     * <p>
     * Second step is to add the <i>contract / properties</i> below this text portion in resulting generated segment. 
     *  
     */
    protected boolean findNextOne()
    {
        int beginIdx, genBeginIdx;
        if (this.lastOne != null)
        {
        	// Resume where the previous segment stopped, in both the actual and the generated
        	// text.
        	beginIdx = this.lastOne.actualEndIdx;
        	genBeginIdx = this.lastOne.referenceEndIdx;
            // The nature portion is used up once its end is at or before the resume point.
            if (this.natures.endIndex() <= beginIdx)
                // last one was the last one on current running portion
                if (!this.natures.searchNextTextPortion())
                    return finish();
            // A property portion that ended at or before the resume point is passed over. Cursors
            // only ever move forward.
            if (this.msp.hasFoundTextPortion() && this.msp.endIndex() <= beginIdx)
            	// last one was the last one on current running portion
            	this.msp.searchNextTextPortion();
        }
        else
        {
            // first iteration, scan the first text portion.
            if (!this.natures.searchNextTextPortion()) // could not find one...
                return finish();
            this.msp.searchNextTextPortion();
            beginIdx = this.natures.beginIndex();
            genBeginIdx = this.natures.generatedBeginIndex();
        }
        
        final int endIdx = this.natures.endIndex();
        final int genEndIdx = this.natures.generatedEndIndex();
        final ChangeNature nature = this.natures.changeNature();
        // User code never gets the multi-line flag. With no property portion, the whole nature
        // portion is returned unsplit.
        if (nature.isUserCode() || !this.msp.hasFoundTextPortion()) // nothing to do: no properties to add
        	return nextTextSegment(beginIdx, endIdx, status(nature), genBeginIdx, genEndIdx);
		// Skip property portions that end before this segment starts.
		while (this.msp.endIndex() <= beginIdx) {
			if (!this.msp.searchNextTextPortion()) { // could not find one...
				return nextTextSegment(beginIdx, endIdx, status(nature), genBeginIdx, genEndIdx);
			}
		}
        // The property portion starts after this nature portion, so nothing overlaps it.
        if (this.msp.beginIndex() >= endIdx)
	        return nextTextSegment(beginIdx, endIdx, status(nature), genBeginIdx, genEndIdx);
        // Cut the segment at the property start. For example, with nature [10,50) and property
        // [20,30), the calls return [10,20) plain, then [20,30) flagged, then [30,50) plain.
        if (this.msp.beginIndex() > beginIdx)
	        return nextTextSegment(beginIdx, this.msp.beginIndex(), status(nature), genBeginIdx, this.msp.generatedBeginIndex());
        // The property portion ends inside the nature portion, so the flagged segment stops at the
        // property end.
        if (this.msp.endIndex() < endIdx)
	        return nextTextSegment(beginIdx, this.msp.endIndex(), mspStatus(nature), genBeginIdx, this.msp.generatedEndIndex());
        
        // The property portion covers the rest of the nature portion.
        return nextTextSegment(beginIdx, endIdx, mspStatus(nature), genBeginIdx, genEndIdx);
    }
    
	protected boolean nextTextSegment(int beginIdx, int endIdx, int status, int genBeginIdx, int genEndIdx) 
	{
		this.nextOne = newTextSegment(beginIdx, endIdx, status, genBeginIdx, genEndIdx);
		return true;
	}

	protected TextSegment newTextSegment(int beginIdx, int endIdx, int status, int genBeginIdx, int genEndIdx) 
	{
		return new TextSegment(changes.getText(), beginIdx, endIdx, status, this.changes.generatedText(), genBeginIdx, genEndIdx);
	}

	protected boolean finish() 
	{
		// Clearing lastOne makes a later call take the first-iteration branch.
		this.lastOne = null; 
		return false;
	}

	// adds the multi-line segment flag to the nature status
	protected int mspStatus(final ChangeNature nature)
	{
		// No nature status has bit 4 set, so the flag never overlaps one. For example, Modified
		// gives 8|4 = 12.
		return status(nature)|4;
	}
    
    /*
     * Maps text status initial change nature to generation status.
     */
    protected int status(final ChangeNature nature)
    {
        switch(nature)
        {
        case Unchanged : return 1;
        case Reformated : return 3;
        case Modified : return 8;
        case Inserted : return 24;
        case Deleted : return 40;
        // Any other nature is treated like Modified.
        default : return 8;
        }
    }

}
