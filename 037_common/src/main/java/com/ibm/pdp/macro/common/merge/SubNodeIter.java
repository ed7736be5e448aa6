package com.ibm.pdp.macro.common.merge;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Iterator on the sub-tree starting with a given root node
 *
 */
public class SubNodeIter<T extends Node> implements Iterator<T> {
	
	/** root node of the sub-tree, aka the top node */
	protected Node rootNode;
	/** next node to return */
	protected T next;
	
	/** current node */
	protected T previous;

	/** CopyRight */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010. " //$NON-NLS-1$
			+ "  All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * Constructor
	 * @param rootNode Root node of the sub-tree
	 * @param included True:the top node is included in the iterator, false otherwise.
	 */
	protected SubNodeIter(Node rootNode, boolean included) {
		this.rootNode = rootNode;
		// When included, the root is the first element returned.
		if (included) {
			next = (T)rootNode;
		} else {
			// When excluded, the root is treated as already returned, so the first findNext starts
			// at its first child.
			previous = (T)rootNode; 
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean hasNext() {
		// A cached next is kept until next() takes it, so repeated hasNext calls do not advance.
		if (next != null) {
			return true;
		}
		next = findNext(previous);
		if (next != null) {
			return true;
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public T next() {
		if (! hasNext()) {
			throw new NoSuchElementException("SubNodeIter");
		}
		// previous is the cursor that the next findNext starts from.
		previous = next;
		next = null;
		return previous;
		}

	/**
	 * {@inheritDoc}
	 */
	public void remove() {
		throw new UnsupportedOperationException("SubNodeIter.remove");
	}

	/**
	 * Find next Node of type T from a current node
	 * @param startNode Current Node.
	 * @return Next node.
	 */
	@SuppressWarnings("unchecked")
	protected T findNext(Node startNode) {
		// Depth-first pre-order: first child, then next sibling, then the sibling of the nearest
		// ancestor below rootNode.
		Node top = startNode;
		// if the current node is a NodeTag with subNodes, next node is the first subnode
		if (startNode instanceof NodeTag) {
			List<Node> nodes = ((NodeTag) startNode).getChildren();
			if (! nodes.isEmpty()) {
				return (T) nodes.get(0);
			}
		}
		// no subnode, next find a subnode of "sibling" node in top-parent tree
		// if we are on the top, we shall stop the search
		if (top == rootNode) {
			return null;
		}
		Node next;
		do {
			next = top.getNextSibling();
			if (next != null) {
				return (T)next;
			}
			// there is no more sibling, go one level up
			top = top.getParentNode();
			// Climbing back to rootNode ends the walk, so siblings of the root are never visited.
			if (top == rootNode) {
				// we reached the top node, stop the search
				return null;
			}
		} while (next == null);
		return (T)next;
	}

}
