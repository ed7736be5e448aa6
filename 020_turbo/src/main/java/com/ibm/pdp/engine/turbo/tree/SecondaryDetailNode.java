package com.ibm.pdp.engine.turbo.tree;

import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.core.IDetailedChanges;
import com.ibm.pdp.engine.turbo.core.ITextPartition;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.util.Iterators;

import java.util.Iterator;

/**
 * A tree node attached to a "secondary segment node"
 * (see {@link SegmentNode}) as a child of its parent node.
 * Such a tree node describes a detailed difference in the
 * latter segment. 
 *
 */
public class SecondaryDetailNode extends SegmentNode {
    
    // The rank of this detail node inside the detail list
    // of its segment
    protected int diffRank;

    /**
     * Constructor.<br>
     * <i>Note: the parent node of a SecondaryDetailNode is
     * the visible node associated to the same segment.</i>
     * 
     * @param segment the segment of this node
     * @param differenceRank the rank of this node inside the
     * 			detail set of the latter segment
     */
    public SecondaryDetailNode(Segment segment, int differenceRank) {
    	super(segment);
    	diffRank = differenceRank;
    }
    
    /**
     * Return the set of detailed changes of this node's segment,
     * iff this node is not dead
     */
    protected IDetailedChanges details() {
    	IDetailedChanges details = segment.detailedChanges();
    	return (((details != null) && (details.textNode(segment,diffRank) == this)) ?
    										   details : null);
    }

    @Override
    protected CharSequence buildLabel() {
    	if ((details() == null))
        	return "(Dead)"; //TODO I18N
        else { //create a label only if the node is on
	        ITextPartition partition = segment.getChangeSet().textPartition().subTextPartition(beginIndex(),endIndex());
	        ITextPartition genPartition = segment.getChangeSet().generatedTextPartition().subTextPartition(generatedBeginIndex(),generatedEndIndex());
	        return buildModifiedPartLabel(partition, genPartition);
        }
    }

    /**
     * @return the visible node associated to the
     * segment, which is this one's logical parent
     */
    public ITextNode parentNode() {
    	return EditTree.visibleNode(segment);
	}

    /**
     * @return always 0 (secondary detailed nodes are leaves)
     */
    public int nbOfSons() {
        return 0;
    }
    
    /**
     * @return always an empty iterator (secondary detailed
     * 			nodes are leaves)
     */
    public Iterator<ITextNode> sons() {
    	return Iterators.emptyIterator();
    }

	@Override
    public boolean includeChangedText() {
    	return true;
    }

	@Override
    public boolean includeUserSubNode() {
    	return false;
    }
    
    @Override
    public boolean isTagged() {
    	return false;
    }

    @Override
	public TextStatus getTextStatus() {
    	IDetailedChanges details = details();
    	return ((details == null) ?
    			EditTree.textStatusFromChangeNature(segment.getChangeNature()) :
    			details.getTextStatus(diffRank));
	}

    // Returns the begin index of this modified segment
    // in the entire textPartition.
    @Override
	public int beginIndex() {
    	IDetailedChanges details = details();
    	return ((details == null) ?
    			segment.beginIndex() :
    			segment.beginIndex() + details.getModifiedBeginIndex(diffRank));
	}
    
    @Override
    public int endIndex() {
    	IDetailedChanges details = details();
    	return ((details == null) ?
    			segment.endIndex() :
    			segment.beginIndex() + details.getModifiedEndIndex(diffRank));
    }
    
    @Override
    public int length() {
    	IDetailedChanges details = details();
    	return ((details == null) ?
    			segment.length() :
    			details.getModifiedEndIndex(diffRank) - details.getModifiedBeginIndex(diffRank));
    }
    
    // Returns the begin index of the original segment of this modified segment
    // in the entire generated text partition.
    @Override
    public int generatedBeginIndex() {
       	IDetailedChanges details = details();
    	return ((details == null) ?
    			segment.generatedBeginIndex() :
    			segment.generatedBeginIndex() + details.getReferenceBeginIndex(diffRank));
    }
    
    @Override
    public int generatedEndIndex() {
       	IDetailedChanges details = details();
    	return ((details == null) ?
    			segment.generatedEndIndex() :
    			segment.generatedBeginIndex() + details.getReferenceEndIndex(diffRank));
    }
    
    @Override
    public int generatedLength() {
    	IDetailedChanges details = details();
    	return ((details == null) ?
    			segment.generatedLength() :
    			details.getReferenceEndIndex(diffRank) - details.getReferenceBeginIndex(diffRank));
    }
    
}
