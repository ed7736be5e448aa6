/*
 * Lists the child nodes of one segment lazily, one lookahead at a time. For a non-atomic parent it
 * walks the son segments: a tagged son becomes a segment node, and an untagged son yields one
 * detail node per difference in its detailed changes. For an atomic parent with detailed changes,
 * it yields one detail node per difference of the parent itself. `findNextOne` fills `nextOne`,
 * and `segment` with `diffRank` remember the position inside a segment's differences between
 * calls.
 */
package com.ibm.pdp.engine.turbo.tree;

import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.core.IDetailedChanges;
import com.ibm.pdp.engine.turbo.core.Segment;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class LightSubNodeIterator implements Iterator<ITextNode> {
	
	// Fields

	protected LightEditTree tree;
	
	protected ITextNode parentNode;

	protected Segment[] segments;

	protected int segmentIdx;

	protected int endSegmentIdx;
	
	protected Segment segment; // active segment for computing details

	protected int diffRank;
	
	protected ITextNode nextOne;
	
    public static final String copyright =
    	"Licensed Materials - Property of Example Corp\n5724-T07\n" +
    	"(C) Copyright Example Corp. 2012.   All rights reserved.\n" +
    	"US Government Users Restricted Rights - Use, duplication "+
    	"or disclosure restricted by GSA ADP Schedule Contract "+
		"with Example Corp.";

	// Constructors
	
	protected LightSubNodeIterator(LightEditTree tree, ITextNode parentNode, Segment parent) {
		this.tree = tree;
		this.parentNode = parentNode;
		// An atomic parent without detailed changes leaves `segments` null and `endSegmentIdx` at
		// 0, so the iterator is empty.
		if (!parent.isAtomic()) {
			segments = parent.sons();
			endSegmentIdx = segments.length;
		} else if (parent.detailedChanges() != null) {
			segment = parent;
		}
	}
	
	// Accessing
	
	@Override
	public boolean hasNext() {
		// The cached `nextOne` makes repeated `hasNext` calls idempotent; only `next` clears it.
		if (nextOne == null) {
			if (!findNextOne()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public ITextNode next() {
		if (!hasNext()) {
			throw new NoSuchElementException("TextNodeIterator");
		}
		ITextNode toReturn = nextOne;
		nextOne = null;
		return toReturn;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException("LightSubNodeIterator.remove");
	}

	// Operations

	protected boolean findNextOne() {
		// Resumes the differences still pending from the previous call before moving on to the
		// next son.
		if (segment != null && (nextDetailNode(segment))) {
			return true;
		}
		while (segmentIdx < endSegmentIdx) {
			Segment nextSegment = segments[segmentIdx ++];
			if (nextSegment.isTagged()) {
				nextOne = tree.newSegmentNode(parentNode, nextSegment);
				return true;
			} else if (nextDetailNode(nextSegment)) {
				return true;
			}
		}
		return false;
	}

	protected boolean nextDetailNode(Segment nextSegment) {
		IDetailedChanges details = nextSegment.detailedChanges();
		if (details == null) {
			diffRank = 0;
			return false;
		} else {
			int nbOfChanges = details.getNbOfDifferences();
			if (diffRank >= nbOfChanges) {
				diffRank = 0;
				return false;
			}
			nextOne = tree.newDetailNode(parentNode, nextSegment, diffRank);
			// With 3 differences, successive calls emit ranks 0, 1 and 2; after rank 2, `segment`
			// is cleared so the next call advances to the following son.
			if (++ diffRank >= nbOfChanges) {
				segment = null;
				diffRank = 0;
			} else {
				segment = nextSegment;
			}
			return true;
		}
	}
}
