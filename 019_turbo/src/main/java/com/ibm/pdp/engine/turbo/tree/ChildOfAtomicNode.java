package com.ibm.pdp.engine.turbo.tree;

import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.util.Iterators;

import java.util.Iterator;

/**
 * An ITextNode implementation for segments that are
 * children of an atomic section.
 * The API of an ITextNode impl for those nodes
 * is slightly different from the other nodes ones.
 */
public class ChildOfAtomicNode extends TextNode {

	/**
	 * Constructor with the segment for this node
	 * @param segment segment for this node
	 */
	public ChildOfAtomicNode(Segment segment) {
		super(segment);
	}

	// Begin ITextNode API --------------------------------------------------------------------------------------------

	public int nbOfSons() {
		// Children of an atomic section expose no sons, whatever the segment contains.
		return 0;
	}

	public ITextNode parentNode() {
		// A hidden segment reports its nearest visible ancestor. Otherwise the parent is the node
		// EditTree gives for this same segment.
		if (segment.getGeneratedProperties().isHidden()) {
			return super.parentNode();
		}
		return EditTree.convert(segment);
	}

	public Iterator<ITextNode> sons() {
		return Iterators.emptyIterator();
	}

	public boolean hasAlteredSubNodes() {
		return false;
	}

	// End ITextNode API ----------------------------------------------------------------------------------------------

}
