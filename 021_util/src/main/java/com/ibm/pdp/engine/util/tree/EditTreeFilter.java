package com.ibm.pdp.engine.util.tree;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.util.Iterators;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * {@link IEditTree Edit tree} worker which do filter and iterators based on a {@link ITextNodeFilter text nodes filter}
 * 
 */
public class EditTreeFilter {

	/**
	 * Iterator over text nodes with a filter
	 */
	protected static class FilterIterator implements Iterator<ITextNode> {

		/** filter to apply */
		protected ITextNodeFilter filter;
		/** successor to return next */
		protected ITextNode nextOne;
		/** current nodes iterator */
		protected Iterator<ITextNode> nodes;
		/** current depth */
		protected int depth;
		/** stack for previous nodes iterators */
		protected List<Iterator<ITextNode>> stack;

		/**
		 * Constructor
		 * 
		 * @param roots roots nodes iterator
		 * @param nodesFilter filter (never null)
		 */
		protected FilterIterator(Iterator<ITextNode> roots, ITextNodeFilter nodesFilter) {
			super();
			filter= nodesFilter;
			nodes= roots;
		}

		/**
		 * {@inheritDoc}
		 */
		public boolean hasNext() {
			// A found node is cached in nextOne, so repeated hasNext calls do not advance the
			// traversal.
			if (nextOne == null && !findNextOne()) {
				return false;
			}
			return true;
		}

		/**
		 * {@inheritDoc}
		 */
		public ITextNode next() {
			if (!hasNext()) {
				throw new NoSuchElementException("Text node filter iterator : no next node");
			}
			ITextNode toReturn= nextOne;
			nextOne= null;
			return toReturn;
		}

		/**
		 * Find next node
		 * 
		 * @return true if a next node was found
		 */
		protected boolean findNextOne() {
			// This is a depth-first walk. A node that is not skipped is returned without
			// descending into it. A skipped node is replaced by its sons unless skipSubNodes hides
			// them too.
			Iterator<ITextNode> topNodes= nodes;
			ITextNode candidate;
			while (topNodes.hasNext()) {
				if (!filter.skipNode(candidate= topNodes.next())) {
					nextOne= candidate;
					// The resume position is remembered here, and outer iterators stay on the
					// stack for the next call.
					nodes= topNodes;
					return true;
				}
				if (!filter.skipSubNodes(candidate)) {
					// An exhausted iterator is never pushed, so every popped one has a next
					// element. This is what lets the loop below call next before hasNext.
					if (topNodes.hasNext()) {
						if (stack == null) {
							stack= new ArrayList<Iterator<ITextNode>>();
						}
						stack.add(topNodes);
						++depth;
					}
					// The sons may be empty, in which case the loop condition ends this level.
					topNodes= candidate.sons();
				}
			}
			// depth always equals the stack size, and the stack is non-null whenever depth is
			// positive.
			while (depth > 0) {
				topNodes= stack.remove(--depth);
				do {
					if (!filter.skipNode(candidate= topNodes.next())) {
						nextOne= candidate;
						nodes= topNodes;
						return true;
					}
					if (!filter.skipSubNodes(candidate)) {
						if (topNodes.hasNext()) {
							stack.add(topNodes);
							++depth;
						}
						topNodes= candidate.sons();
					}
				} while (topNodes.hasNext());
			}
			return false;
		}

		/**
		 * Remove not supported
		 */
		public void remove() {
			throw new UnsupportedOperationException("Text node filter iterator : remove");
		}
	}

	/** filter */
	protected ITextNodeFilter filter;

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	/**
	 * Constructor
	 */
	public EditTreeFilter() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param nodesFilter node filter
	 */
	public EditTreeFilter(ITextNodeFilter nodesFilter) {
		super();
		filter= nodesFilter;
	}

	/**
	 * @return current node filter
	 */
	public ITextNodeFilter getNodeFilter() {
		return filter;
	}

	/**
	 * Set new node filter
	 * 
	 * @param newFilter new node filter
	 */
	public void setNodeFilter(ITextNodeFilter newFilter) {
		filter= newFilter;
	}

	/**
	 * @param tree edit tree
	 * 
	 * @return number of filtered roots
	 */
	public int nbOfRoots(IEditTree tree) {
		Iterator<ITextNode> roots= tree.rootNodes();
		// No filter iterator is allocated when there are no roots.
		if (!roots.hasNext()) {
			return 0;
		}
		int count= 0;
		for (roots= newFilterIterator(roots, filter); roots.hasNext(); roots.next()) {
			++count;
		}
		return count;
	}

	/**
	 * @param tree edit tree
	 * 
	 * @return filtered iterator over roots
	 */
	public Iterator<ITextNode> rootNodes(IEditTree tree) {
		Iterator<ITextNode> roots= tree.rootNodes();
		return roots.hasNext() ? newFilterIterator(roots, filter) : roots;
	}

	/**
	 * @param node text node
	 * 
	 * @return number of filtered sons
	 */
	public int nbOfSons(ITextNode node) {
		Iterator<ITextNode> sons= node.sons();
		// skipSubNodes on the node hides all sons, whatever the filter says about each one.
		if (!sons.hasNext() || filter.skipSubNodes(node)) {
			return 0;
		}
		int count= 0;
		for (sons= newFilterIterator(sons, filter); sons.hasNext(); sons.next()) {
			++count;
		}
		return count;
	}

	/**
	 * @param node text node
	 * 
	 * @return filtered iterator over sons
	 */
	public Iterator<ITextNode> sons(ITextNode node) {
		Iterator<ITextNode> sons= node.sons();
		return sons.hasNext() && !filter.skipSubNodes(node) ? newFilterIterator(sons, filter) : Iterators
				.<ITextNode> emptyIterator();
	}

	/**
	 * @param node text node
	 * 
	 * @return filtered parent of node
	 */
	public ITextNode parentNode(ITextNode node) {
		// The parent is lifted to the nearest visible ancestor, so the result may be several
		// levels up.
		return (node = node.parentNode()) != null ? visibleNode(node) : null;
	}

	/**
	 * Filter node with filter
	 * 
	 * @param node text node
	 * 
	 * @return true if node is visible
	 */
	public boolean isVisible(ITextNode node) {
		// A node is hidden if it is skipped itself or if any ancestor hides its subtree. A skipped
		// ancestor alone does not hide it.
		if (filter.skipNode(node)) {
			return false;
		}
		for (node= node.parentNode(); node != null; node= node.parentNode()) {
			if (filter.skipSubNodes(node)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Filter node with filter
	 * 
	 * @param node text node
	 * 
	 * @return visible node starting from node
	 */
	public ITextNode visibleNode(ITextNode node) {
		// This climbs to the first non-skipped node. Then, for each ancestor hiding its subtree,
		// the node is replaced by the nearest non-skipped node at or above that ancestor. For A >
		// B > C where A hides its sons, visibleNode(C) returns A if A is not skipped. The result
		// is null when no candidate remains.
		do {
			if (!filter.skipNode(node)) {
				for (ITextNode parent= node.parentNode(); parent != null; parent= parent.parentNode()) {
					if (filter.skipSubNodes(parent)) {
						do {
							if (!filter.skipNode(parent)) {
								node= parent;
								break;
							}
						} while ((parent= parent.parentNode()) != null);
						if (parent == null) {
							return null;
						}
					}
				}
				return node;
			}
		} while ((node= node.parentNode()) != null);
		return null;
	}

	/**
	 * Find including node with filter
	 * 
	 * @param tree edit tree
	 * @param beginIdx begin index
	 * @param endIdx end index
	 * 
	 * @return smallest including visible node
	 */
	public ITextNode includingNode(IEditTree tree, int beginIdx, int endIdx) {
		ITextNode node= tree.includingNode(beginIdx, endIdx);
		return node != null ? visibleNode(node) : null;
	}

	/**
	 * Find node with filter
	 * 
	 * @param tree edit tree
	 * @param tagName tag name
	 * 
	 * @return first visible node with given tag name
	 */
	public ITextNode nodeFromTagName(IEditTree tree, String tagName) {
		ITextNode node= tree.nodeFromTagName(tagName);
		// If the node returned by the tree is hidden, null is returned, and no other node with
		// that name is tried.
		return node != null && isVisible(node) ? node : null;
	}

	/**
	 * Create filtered iterator with this filter
	 */
	protected Iterator<ITextNode> newFilterIterator(Iterator<ITextNode> nodes, ITextNodeFilter filter) {
		return new FilterIterator(nodes, filter);
	}
}
