package com.ibm.pdp.engine.turbo.tree;

import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.core.IDetailedChanges;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.match.IMatcher;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator that provides the ITextNode objects contained in the passed segment(s),
 *	by a sequential traversal of segments and their detailed differences.
 */
public class TextNodeIterator implements Iterator<ITextNode> {

    protected IMatcher matcher;
    
    protected Segment[] segments;
    protected int segmentIdx;
    protected int endSegmentIdx;
    protected Segment segment;	// segment from where to get the diff text coordinates
    protected int diffRank;	// rank of the diff text
    protected ITextNode nextOne;
    
    // Special dedicated constructors for imbedded iterators
    protected TextNodeIterator (Segment[] segments) {
    	this.segments = segments; 
    	this.endSegmentIdx = this.segments.length;
    }
    protected TextNodeIterator (Segment segment) {
    	// With an atomic segment, segments stays null and endSegmentIdx stays 0, so findNextOne
    	// stops before indexing the array.
    	if (!segment.isAtomic()) {
    		this.segments = segment.sons(); 
    		this.endSegmentIdx = this.segments.length;
    	} else if (segment.detailedChanges() != null) {
          this.segment = segment;
    	}
    } 
    
	@Override
    public boolean hasNext() {
		// Caches the found node in nextOne, so repeated calls to hasNext do not advance the
		// iteration.
		if ((this.nextOne == null) && ! findNextOne()) {
			return false;
		}
		return true;
    }

	@Override
    public ITextNode next() {
		if (! hasNext()) {
			throw new NoSuchElementException("TextNodeIterator"); //$NON-NLS-1$
		}
		final ITextNode next = this.nextOne;
		// Clearing nextOne makes the following hasNext search again.
		this.nextOne = null;
		return next;
    }

	@Override
    public void remove() {
		throw new UnsupportedOperationException("TextNodeIterator.remove"); //$NON-NLS-1$
    }

	/**
	 * Searches the next text node
	 * @return a boolean to indicate whether a next one has been found
	 */
	protected boolean findNextOne() {

		// Before getting the next segment, is some diff text(s) still out there?
		if ((this.segment != null) && nextDetailNode (this.segment)) {
			return true;
		}
		Segment segment;
		do {
			if (this.segmentIdx >= this.endSegmentIdx) {
				return false;
			}
			segment = this.segments[this.segmentIdx++];
			// A part segment that has detailed differences yields only its difference nodes,
			// because segmentIdx has already moved past it.
			if (segment.isPart() && nextDetailNode (segment)) {
				return true;
			}
		} while (! nextSegmentNode (segment)); // until there is something that is not generated
		return true; // exit on something to provide
	}

	/**
	 * Sets the next detailed node of the segment, if any
	 * @param segment the segment
	 * @return whether a detailed node has been found
	 */
	protected boolean nextDetailNode (Segment segment) {
		final IDetailedChanges detailedDiffs = segment.detailedChanges();
		if (detailedDiffs == null) {
			this.diffRank = 0;
			return false;
		}
		final int nbOfDifferences = detailedDiffs.getNbOfDifferences();
		// diffRank is reset to 0 so the next segment's differences start from the first one.
		if (this.diffRank >= nbOfDifferences) {
			// nothing more to do in this segment
			this.diffRank = 0;
			return false;
		}
		this.nextOne = detailedDiffs.textNode(segment, this.diffRank);
		// Keeping this.segment lets findNextOne resume this segment's remaining differences before
		// taking the next segment.
		if (++this.diffRank >= nbOfDifferences) {
			// no more detail difference
			this.segment = null;
			this.diffRank = 0;
		} else this.segment = segment;
		return true;
	}
	
	protected boolean nextSegmentNode (Segment segment) {
		// skip generated code of a part segment
		if (segment.isPart() && segment.getChangeNature().isGeneratedCode()) return false;
		this.nextOne = EditTree.linkedNode (segment);
		return true;
	}
		
}
