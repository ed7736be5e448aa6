/*
 * Walks a change set as a sequence of text segments. Each segment pairs a range of the actual text
 * with a range of the generated text and carries a status code. A nature cursor supplies portions
 * of one change nature, and a second cursor scanning the msp property supplies marked portions.
 * Portions that are not user code are cut at the borders of marked portions, and the marked pieces
 * get an extra flag. hasNext looks one segment ahead into nextOne; next hands that segment over
 * and keeps it in lastOne, whose end indices are where the following search starts.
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

//------------------------------------------------------------------------------
// Enumerates the textSegments of a user code
//------------------------------------------------------------------------------
public class DetailedTextSegmentIterator implements Iterator<ITextSegment> {
	protected UserChangeSet changes;
	protected TextNatureCursor natures;
	protected TextPropertyCursor msp;
	/**
	 * nextOne is the look-ahead segment filled by findNextOne and cleared by next. lastOne is the
	 * segment last returned and marks where the next search begins.
	 */
	protected TextSegment nextOne;
	protected TextSegment lastOne;
	protected final static String mspProperty = "msp";
	public static final String copyright = "Licensed Materials - Property of Acme\n5724-T07\n(C) Copyright Acme Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	
	protected DetailedTextSegmentIterator() {
	}
	   
	protected DetailedTextSegmentIterator(final TextProcessor processor) {
	   	changes = processor.getChangeSet();
	   	final IMatcher matcher = processor.getMatcher();
       	natures = new TextNatureCursor(changes);
       	natures.setMatcher(matcher);
       	msp = new TextPropertyCursor(changes);
       	msp.setMatcher(matcher);
       	msp.setScannedProperty(mspProperty);
	}

	/**
	 * Wires the cursors the same way as the other constructor, but both cursors are limited to the
	 * fromIdx..toIdx range.
	 */
	protected DetailedTextSegmentIterator(final TextProcessor processor, final int fromIdx, final int toIdx) {
	   	changes = processor.getChangeSet();
	   	final IMatcher matcher = processor.getMatcher();
       	natures = new TextNatureCursor(changes, fromIdx, toIdx);
       	natures.setMatcher(matcher);
       	msp = new TextPropertyCursor(changes, fromIdx, toIdx);
       	msp.setMatcher(matcher);
       	msp.setScannedProperty(mspProperty);
	}

	/**
	 * Calling this repeatedly is harmless: once nextOne is set, no further search runs until next
	 * consumes it.
	 */
	public boolean hasNext() {
		if (nextOne == null && ! findNextOne()) {
			return false;
		}
		return true;
	}

	public ITextSegment next() {
		if (! hasNext()) {
			throw new NoSuchElementException("ITextProcessor.segments");
		}
		lastOne = nextOne;
		nextOne = null;
		
		return lastOne;
	}

	public void remove() {
		throw new UnsupportedOperationException("TextSegmentIterator.remove");
	}

	/**
	 * Starts at the end of the last segment, so one nature portion can be returned in several
	 * pieces over successive calls. The nature cursor only advances once that end reaches its
	 * portion's end. The msp cursor advances once its portion lies wholly before the start.
	 */
	protected boolean findNextOne() {
		int genBeginIdx;
		int beginIdx;
		if (lastOne != null) {
			beginIdx = lastOne.actualEndIdx;
			genBeginIdx = lastOne.referenceEndIdx;
			if (natures.endIndex() <= beginIdx && ! natures.searchNextTextPortion()) {
				return finish();
			}
			if (msp.hasFoundTextPortion() && msp.endIndex() <= beginIdx) {
				msp.searchNextTextPortion();
			}
		} else {
			if (! natures.searchNextTextPortion()) {
				return finish();
			}
			msp.searchNextTextPortion();
			beginIdx = natures.beginIndex();
			genBeginIdx = natures.generatedBeginIndex();
		}
		
		final int endIdx = natures.endIndex();
		final int genEndIdx = natures.generatedEndIndex();
		final ChangeNature nature = natures.changeNature();
		// User-code portions come back whole with their plain status. So does any portion when the
		// msp cursor has found no portion.
		if (nature.isUserCode() || ! msp.hasFoundTextPortion()) {
			return nextTextSegment(beginIdx, endIdx, status(nature), genBeginIdx, genEndIdx);
		}
		
		// Example: a nature portion 10..30 and an msp portion 15..20 give 10..15 plain, then
		// 15..20 with flag 4, then 20..30. The loop skips msp portions that end at or before the
		// start.
		do {
			if (msp.endIndex() > beginIdx) {
				if (msp.beginIndex() >= endIdx) {
					return nextTextSegment(beginIdx, endIdx, status(nature), genBeginIdx, genEndIdx);
				}
				if (msp.beginIndex() > beginIdx) {
					return nextTextSegment(beginIdx, msp.beginIndex(), status(nature), genBeginIdx,
						msp.generatedBeginIndex());
				}
				if (msp.endIndex() < endIdx) {
					return nextTextSegment(beginIdx, msp.endIndex(), mspStatus(nature), genBeginIdx,
						msp.generatedEndIndex());
				}
				return nextTextSegment(beginIdx, endIdx, mspStatus(nature), genBeginIdx, genEndIdx);
			}
		} while (msp.searchNextTextPortion());

		return nextTextSegment(beginIdx, endIdx, status(nature), genBeginIdx, genEndIdx);

	} // findNextOne

	protected boolean nextTextSegment(final int beginIdx, final int endIdx, final int status, final int genBeginIdx,
		final int genEndIdx) {
		nextOne = newTextSegment(beginIdx, endIdx, status, genBeginIdx, genEndIdx);
		return true;
	}

	protected TextSegment newTextSegment(final int beginIdx, final int endIdx, final int status, final int genBeginIdx,
		final int genEndIdx) {
		TextSegment res= new TextSegment(changes.getText(),
			beginIdx, endIdx, status, 
			changes.generatedText(),
			genBeginIdx, genEndIdx);
		return res;
	}

	/**
	 * Clearing lastOne makes a later search take the first-call branch and ask the nature cursor
	 * for its next portion instead of resuming from an old end index.
	 */
	protected boolean finish() {
		lastOne = null;
		return false;
	}

	// status of the nature with the msp flag added
	protected int mspStatus(final ChangeNature nature) {
		// Example: Deleted gives 40 | 4 = 44, and Unchanged gives 1 | 4 = 5.
		return status(nature) | 4;
	}
	
	// status code of a text segment according to its change nature
	protected int status(final ChangeNature nature) {
		// Any nature not listed here maps to 8.
		switch(nature) {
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

} // DetailedTextSegmentIterator
