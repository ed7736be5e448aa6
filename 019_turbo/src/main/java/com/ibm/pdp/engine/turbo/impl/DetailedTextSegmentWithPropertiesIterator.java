/*
 * Produces the same look-ahead walk of text segments as the single-property iterator, but the
 * marked portions come from a cursor that scans a set of property names. A portion from the nature
 * cursor is returned whole when it is user code or when no marked portion is found. Otherwise it
 * is split at the borders of the marked portions, and the marked pieces get the 4 bit added to
 * their status. The segment end stored in lastOne decides where each search resumes, and finish
 * resets that state once the nature cursor runs out of portions.
 */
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

// ------------------------------------------------------------------------------
// Enumerates the textSegments of a user code
// ------------------------------------------------------------------------------
public class DetailedTextSegmentWithPropertiesIterator implements Iterator<ITextSegment> {
	protected UserChangeSet changes;
	protected TextNatureCursor natures;
	protected TextPropertiesCursor msp;
	protected TextSegment nextOne;
	protected TextSegment lastOne;
	public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Corp.2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosurerestricted by GSA ADP Schedule Contract with Acme Corp.";

	protected DetailedTextSegmentWithPropertiesIterator() {
	}

	/**
	 * Without a range, the properties cursor is given an empty set of names to scan.
	 */
	protected DetailedTextSegmentWithPropertiesIterator(final TextProcessor processor) {
		changes = processor.getChangeSet();
		final IMatcher matcher = processor.getMatcher();
		natures = new TextNatureCursor(changes);
		natures.setMatcher(matcher);
		msp = new TextPropertiesCursor(changes);
		msp.setMatcher(matcher);
		msp.setScannedProperties(new HashSet<String>());
	}

	/**
	 * Both cursors are bounded by fromIdx..toIdx, and the caller's propertyNames set is handed
	 * straight to the properties cursor.
	 */
	protected DetailedTextSegmentWithPropertiesIterator(final TextProcessor processor, final int fromIdx,
			final int toIdx, Set<String> propertyNames) {
		changes = processor.getChangeSet();
		final IMatcher matcher = processor.getMatcher();
		natures = new TextNatureCursor(changes, fromIdx, toIdx);
		natures.setMatcher(matcher);
		msp = new TextPropertiesCursor(changes, fromIdx, toIdx);
		msp.setMatcher(matcher);
		msp.setScannedProperties(propertyNames);
	}

	/**
	 * Returns true without searching while an unconsumed segment waits in nextOne.
	 */
	public boolean hasNext() {
		if (nextOne == null && !findNextOne()) {
			return false;
		}
		return true;
	}

	/**
	 * Throws NoSuchElementException when no segment is left. Otherwise it clears the look-ahead,
	 * so the next hasNext searches onward from this segment's end.
	 */
	public ITextSegment next() {
		if (!hasNext()) {
			throw new NoSuchElementException("ITextProcessor.segments");
		}
		lastOne = nextOne;
		nextOne = null;

		return lastOne;
	}

	public void remove() {
		throw new UnsupportedOperationException("TextSegmentIterator.remove");
	}

	protected boolean findNextOne() {
		int genBeginIdx;
		int beginIdx;
		if (lastOne != null) {
			// Resuming at the previous end lets a nature portion be split into several segments
			// over successive calls.
			beginIdx = lastOne.actualEndIdx;
			genBeginIdx = lastOne.referenceEndIdx;
			if (natures.endIndex() <= beginIdx && !natures.searchNextTextPortion()) {
				return finish();
			}
			if (msp.hasFoundTextPortion() && msp.endIndex() <= beginIdx) {
				msp.searchNextTextPortion();
			}
		} else {
			if (!natures.searchNextTextPortion()) {
				return finish();
			}
			msp.searchNextTextPortion();
			beginIdx = natures.beginIndex();
			genBeginIdx = natures.generatedBeginIndex();
		}

		final int endIdx = natures.endIndex();
		final int genEndIdx = natures.generatedEndIndex();
		final ChangeNature nature = natures.changeNature();
		if (nature.isUserCode() || !msp.hasFoundTextPortion()) {
			return nextTextSegment(beginIdx, endIdx, status(nature), genBeginIdx, genEndIdx);
		}

		// Checks a marked portion that ends past beginIdx in this order. If it starts at or beyond
		// endIdx, the rest is unmarked. If it starts later than beginIdx, the unmarked stretch
		// before it is returned. If it ends before endIdx, the marked stretch up to its end is
		// returned. Otherwise the marked flag covers beginIdx..endIdx.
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

		// Reached when the properties cursor finds no portion ending past beginIdx, so the
		// remainder is returned unmarked.
		return nextTextSegment(beginIdx, endIdx, status(nature), genBeginIdx, genEndIdx);

	} // findNextOne

	protected boolean nextTextSegment(final int beginIdx, final int endIdx, final int status, final int genBeginIdx,
			final int genEndIdx) {
		nextOne = newTextSegment(beginIdx, endIdx, status, genBeginIdx, genEndIdx);
		return true;
	}

	protected TextSegment newTextSegment(final int beginIdx, final int endIdx, final int status, final int genBeginIdx,
			final int genEndIdx) {
		TextSegment res = new TextSegment(changes.getText(), beginIdx, endIdx, status, changes.generatedText(),
				genBeginIdx, genEndIdx);
		return res;
	}

	protected boolean finish() {
		lastOne = null;
		return false;
	}

	// status of the nature with the msp flag added
	protected int mspStatus(final ChangeNature nature) {
		// Example: Inserted gives 24 | 4 = 28, and Reformated gives 3 | 4 = 7.
		return status(nature) | 4;
	}

	// status code of a text segment according to its change nature
	protected int status(final ChangeNature nature) {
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

} // DetailedTextSegmentWithPropertiesIterator
