package com.ibm.pdp.framework;

import com.ibm.pdp.engine.tree.ITextNode;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Stack;

/**
 * Iterator on the nodes marked as generated tags, reached depth first
 * from the given iterator. Sons of a generated tag are not visited.
 */

public class SonsGeneratedTagIterator implements Iterator<ITextNode> {

	/**
	 * Keep all currently pendant iterators : the peek is the iterator
	 * from which next has been found to be returned by next().
	 */
	private Stack<Iterator<ITextNode>> stackIters;
	/**
	 * True when a new call of next() will return next instead of search a new next.
	 */
	private boolean foundNext = false;
	/**
	 * Result of last search.
	 */
	private ITextNode next;
	
	public static final String copyright = "Licensed Materials - Property of Acme Software\n"//$NON-NLS-1$
		+ "5724-T07\n"//$NON-NLS-1$
		+ "(C) Copyright Acme Software 2010.   All rights reserved.\n"//$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software";

	/**
	 * The given iterator is the top level. Its nodes are candidates themselves, not only their
	 * sons.
	 */
	public SonsGeneratedTagIterator(Iterator<ITextNode> iterator) {
		stackIters = new Stack<Iterator<ITextNode>>();
		stackIters.push(iterator);
	}
	
	/** Update internal state to find a next tag and returns true if such tag exists. 
	 *  next() can be used to get the value of the next tag.
	 */
	@Override
	public boolean hasNext() {
		// Repeated calls do not advance. A found node is kept until next() consumes it.
		if (foundNext) return true;
		foundNext = searchNext();
		return foundNext;
	}

	@Override
	public ITextNode next() {
		if (hasNext()) {
			foundNext = false;
			ITextNode result = next;
			next = null; // do not keep reference to come back later
			return result;
		}
		throw new NoSuchElementException("SonsGeneratedTagIterator.next"); //$NON-NLS-1$
	}

	@Override
	public void remove() {
		// not used
	}
		
	/**
	 * @return True if a tag marked for generation has been found in tree
	 */
	private boolean searchNext() {
		// Depth first: a node that is not a tag gets its sons' iterator pushed, so its descendants
		// come before its later siblings. Exhausted iterators are popped, and an empty stack ends
		// the search.
		while (true) {
			if (stackIters.isEmpty()) break;
			Iterator<ITextNode> iterator = stackIters.peek();
			if (iterator.hasNext()) {
				ITextNode textNode = iterator.next();
				// The sons of a generated tag are never pushed, so tags nested inside it are never
				// returned.
				if (textNode.isGeneratedTag()) {
					next = textNode;
					return true;
				}
				stackIters.push(textNode.sons());
			}
			else {
				stackIters.pop();
			}	
		}
		return false;
	}
}
