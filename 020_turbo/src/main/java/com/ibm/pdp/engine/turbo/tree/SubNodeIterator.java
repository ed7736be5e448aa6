package com.ibm.pdp.engine.turbo.tree;

import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.core.IDetailedChanges;
import com.ibm.pdp.engine.turbo.core.Segment;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over a segment node's children.
 * An iterator of this class provides the
 * {@link SecondaryDetailNode}s of the segment's
 * own set of detailed changes (see {@link IDetailedChanges}),
 * as well as the nodes of its sub segments and
 * their detail nodes.
 *
 */
public class SubNodeIterator implements Iterator<ITextNode> {

    // An array with all subSegments of the node's corresponding segment
    protected Segment[] segments;
    
    // The current position in the subSegments array
    protected int segmentIdx;
    
    // The end index (exclusive) in the subSegment array
    protected int endSegmentIdx;

    // The next segment to be scanned,
    // hosting the next tree node to provide
    protected Segment segment;
    
    // The rank of the next tree node to provide
    // inside the segment's detail list   
    protected int diffRank;
    
    // The next node found in advance, or null
    // if it has not been searched yet or none remains.
    protected ITextNode nextOne;
    
    
    /**
     * Constructor.
     * 
     * @param parent the segment to scan for its node children
     */
    protected SubNodeIterator(Segment parent) {
    	if (!parent.isLeaf()) {
    		segments = parent.subSegments();
    		endSegmentIdx = segments.length;
    	} else if (parent.detailedChanges() != null) {
    		segment = parent;
    	}
    }   

	public boolean hasNext() {
		if ((nextOne == null) &&
			(!findNextOne())) { //neither a remaining difference nor a remaining subSegment yields a node
			return false;
		}
		return true;
	}

	public ITextNode next() {
		if (!hasNext()) {
			throw new NoSuchElementException("TextNodeIterator");
		}
		ITextNode toReturn = nextOne;
		nextOne = null;
		return toReturn;
	}

	public void remove() {
		throw new UnsupportedOperationException("TextNodeIterator.remove");
	}
	
	/**
	 * Search the next node, and return true if one
	 * has been found.
	 */
	protected boolean findNextOne() {
		if ((segment != null) && (nextDetailNode(segment))) {
			// a secondary detail node for the current segment, found,
			// we provide it even if this segment is embedded in another
			// textNode
			return true; 
		}
		while (segmentIdx < endSegmentIdx) {
			Segment nextSegment = segments[segmentIdx++];
			if (nextSegment.isPart()) {
				Segment enclosing = nextSegment.enclosingSegment();
				if (enclosing.isSyntactic() && !enclosing.isTop()) {
					continue; // don't accept sub part of a syntactic segment
				}
				if (nextDetailNode(nextSegment)) {
					return true;
				}
			}
			if (nextSegmentNode(nextSegment)) {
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
		}
    	int nbOfChanges = details.getNbOfDifferences(); 
    	if (diffRank >= nbOfChanges) {
			diffRank = 0;
    		return false;
		}
		nextOne = details.textNode(nextSegment,diffRank);
    	if (++diffRank >= nbOfChanges) { // that was the last difference
			segment = null; //get the iterator to move to other children in findNextOne() call
			diffRank = 0;
		} else {
			segment = nextSegment; //there are more differences in this segment
		}
		return true;
	}

	protected boolean nextSegmentNode(Segment nextSegment) {
		if (nextSegment.isPart() && nextSegment.getChangeNature().isGeneratedCode()) {
			return false; // generated parts get no node of their own
		}
		nextOne = EditTree.linkedNode(nextSegment);
		return true;
	}
	
}
