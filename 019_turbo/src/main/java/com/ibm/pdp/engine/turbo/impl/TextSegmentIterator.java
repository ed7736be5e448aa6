package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.engine.turbo.core.ChangeNature;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.SegmentSelectionParameter;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;
import com.ibm.pdp.engine.turbo.match.IMatcher;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Turbo implementation of an iterator over ITextSegment: 
 * Intended to be used when applying a change set, that is when
 *  iterating over the original text and the generated text in parallel.
 *  
 * <p>This is an internal class.
 */
public class TextSegmentIterator implements Iterator<ITextSegment> {
	/** the change set currently active */
	protected UserChangeSet changes;
	
	/** the matcher engine */
	protected IMatcher matcher;
	
	/** the changed segments, in sequence */
	protected Iterator<Segment> segments; 
	
	/** the next changed segment, if not yet considered */
	protected Segment nextModifiedSegment;
	
	/** index up to which text has been processed */
	protected int idx;
	
	/** end index of the text to process */
	protected int max;
	
	/** the actual text to process */
	protected CharSequence actualText;
	
	/** the text to get segments from */
	protected CharSequence generatedText;
		
	/** the next object to return */
	protected TextSegment nextOne;
	
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/** needed for generic TextSegmentIterator */
	protected TextSegmentIterator() {
		
	}
	
	/**
	 * Constructs an unbounded iterator on the entire changes.
	 * @param processor  the processor providing the change set and the matcher
	 */
	protected TextSegmentIterator(TextProcessor processor) {
		changes      = processor.getChangeSet();
		matcher      = processor.getMatcher();
		segments     = changes.changedAtomicSegments();
		max          = changes.length();
		actualText   = changes.getText(); 
		generatedText= changes.getGeneratedInfo().getText();
	}
	
	/**
	 * Constructs an iterator on changes limited to [fromIdx,toIdx].
	 * @param processor  the processor providing the change set and the matcher
	 * @param fromIdx    start of the interval
	 * @param toIdx      end of the interval
	 */
	protected TextSegmentIterator(TextProcessor processor, int fromIdx, int toIdx) {
		changes = processor.getChangeSet();
		matcher = processor.getMatcher();
		SegmentSelectionParameter selection = changes.newIntervalSelection(true, fromIdx, toIdx, false);
		selection.setFilter(changes.changedSegmentFilter());
		segments = changes.segments(selection);				
		// The unbounded constructor instead starts idx at 0.
		idx = fromIdx;
		max = toIdx;
		actualText = changes.getText();
		generatedText= changes.getGeneratedInfo().getText();
	}
	
	public boolean hasNext() {
		// hasNext does the search and keeps the result in nextOne, so calling it again returns the
		// same answer without advancing.
		if (nextOne==null  &&  !findNextOne()) return false;
		return true;
	}

	public ITextSegment next() {
		if (!hasNext()) throw new NoSuchElementException("ITextProcessor.segments");
		ITextSegment toReturn = nextOne;
		nextOne = null;
		return toReturn;
	}

	public void remove() {
		throw new UnsupportedOperationException("TextSegmentIterator.remove");
	}
	
	/**
	 * Finds next chunk of text to consider as a possible return value for next.
	 */
	protected boolean findNextOne() {
		// get the next changed segment
		if (nextModifiedSegment==null) {
			if (!segments.hasNext()) {
				// no more, return the remaining text segment
				if (idx>=max) return false;  
				// Trailing unchanged text after the last changed segment, from idx up to max.
				nextOne = new TextSegment(actualText, idx, max, 1, actualText, idx, max); 
				idx = max;
				return true;
			}
			nextModifiedSegment = segments.next();			
		}
		// advance onto next changed segment
		int beginIdx = nextModifiedSegment.beginIndex();
		// Unchanged text before the next changed segment is returned with status 1, taking both
		// sides from the actual text.
		if (beginIdx>idx) {
			// produce a segment for the text up to the begin of next changed segment
			nextOne = new TextSegment(actualText, idx, beginIdx, 1, actualText, idx, beginIdx);
			idx = beginIdx;
			return true;
		}
		// combine adjacent segments with same status
		int status = makeStatusForSegment(nextModifiedSegment);		
		int endIdx = nextModifiedSegment.endIndex();		
		int generatedBeginIdx = nextModifiedSegment.generatedBeginIndex();
		int generatedEndIdx = nextModifiedSegment.generatedEndIndex();
		// This is cleared before merging so that, if the loop uses up the iterator, the next call
		// goes to the tail branch instead of reusing a consumed segment.
		nextModifiedSegment = null;
		while (segments.hasNext()) {
			Segment modifiedSegment = segments.next();
			// A following segment joins the run only if it starts exactly where the run ends and
			// has the same status. For example, reformatted [10,20) and [20,25) become one segment
			// [10,25). Any other segment is kept for the next call.
			if (! (modifiedSegment.beginIndex() == endIdx &&  makeStatusForSegment(modifiedSegment) == status)) {
				nextModifiedSegment = modifiedSegment;
				break;
			}
			endIdx = modifiedSegment.endIndex();
			// The generated range keeps the first segment's begin and grows to the last merged
			// segment's end.
			generatedEndIdx = modifiedSegment.generatedEndIndex();
		}
		// produce a segment for the text found
		nextOne = new TextSegment(actualText, beginIdx, endIdx, status, generatedText, generatedBeginIdx, generatedEndIdx);
		idx = endIdx;
		return true;
	}
	
	/**
	 * Maps the change nature of a segment to a status: 1 unchanged, 3 reformatted, 8 otherwise.
	 * Dirty segments are matched first.
	 */
	protected int makeStatusForSegment(Segment s) {
		ChangeNature nature = s.getChangeNature();
		// Dirty segments are matched first, and the nature is read again because the match may
		// change it.
		if (nature==ChangeNature.Dirty) {
			matcher.match(s);
			nature = s.getChangeNature();
		}
		switch (nature) {
		  case Unchanged:
			return 1;
		  case Reformated:
			return 3;
		}
		// Every other nature maps to 8, including one still Dirty after matching.
		return 8;
	}
}
