/*
 * Walks a node subtree depth-first, parents before children: from each node it steps to a tag's
 * first child, else to the next sibling, else climbs parents until one has a sibling, stopping at
 * the start node. hasNext computes the one-node lookahead into next, and next() moves it into
 * previous.
 */
package com.ibm.pdp.macro.common.merge;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Iterator on nodetree
 */
public class SubNodeIter<T extends Node> implements Iterator<T> {

	protected Node rootNode;
	protected T next;
	protected T previous;

	/**
	 * With included true the start node is returned first; otherwise it is only the point after
	 * which iteration begins.
	 */
	protected SubNodeIter(Node startNode, boolean included) {
		rootNode = startNode;
		if (included) {
			next = (T) startNode;
		} else {
			previous = (T) startNode;
		}
	}

	public boolean hasNext() {
		if (next != null) {
			return true;
		}

		next = findNext(previous);
		if (next != null) {
			return true;
		}
		return false;
	}

	public T next() {
		if (!hasNext()) {
			throw new NoSuchElementException("SubNodeIter"); //$NON-NLS-1$
		}

		previous = next;
		next = null;
		return previous;
	}

	public void remove() {
		throw new UnsupportedOperationException("SubNodeIter.remove"); //$NON-NLS-1$
	}

	protected T findNext(Node node) {
		if (node instanceof NodeTag) {
			List<Node> children = ((NodeTag) node).getChildren();
			if (!children.isEmpty()) {
				return (T) children.get(0);
			}
		}
		if (node == rootNode) {
			return null;
		}

		Node nextSibling = node.getNextSibling();
		while (nextSibling == null) {
			node = node.getParentNode();
			if (node == rootNode) {
				return null;
			}
			nextSibling = node.getNextSibling();
		}

		return (T) nextSibling;
	}
}
