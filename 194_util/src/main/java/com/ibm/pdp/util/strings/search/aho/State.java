package com.ibm.pdp.util.strings.search.aho;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Base class for all states in an Aho-Corasick search graph
 */
public class State
{
	/** Iterator on outgoing transitions from a State */
	protected interface SuccessorIterator extends Iterator<State>
	{
		/**
		 * Returns the key requesting the last successor returned by next()
		 * 
		 * @return The key requesting the successor
		 */
		public char getKey();

		/**
		 * Replaces the last element returned by next() with the specified state. This call can be made
		 * only once per call to next.
		 * 
		 * @param newState
		 *            State to replace the last iterated one
		 */
		public void replace(final State newState);
	}

	/** Fail state for failure transitions from this */
	protected State fail;

	/** Empty iterator */
	protected static class EmptySuccessorIter implements SuccessorIterator
	{
		/**
		 * This iterator holds no state, so one shared instance serves every state without
		 * successors.
		 */
		public EmptySuccessorIter()
		{
		}

		public boolean hasNext()
		{
			return false;
		}

		public State next()
		{
			// No element !
			throw new NoSuchElementException("next : empty iterator");
		}

		public char getKey()
		{
			throw new NoSuchElementException("empty iterator");
		}

		public void replace(final State newState)
		{
			// Always throws, as the Iterator contract requires when next() has never returned an
			// element.
			throw new IllegalStateException("empty iterator");
		}

		public void remove()
		{
			throw new IllegalStateException("empty iterator");
		}
	}

	/** Default constructor */
	protected State()
	{
	}

	/**
	 * Constructor with the failure transition from this State
	 * 
	 * @param transitionFail
	 *            Fail state for the failure transition from this State
	 */
	protected State(final State transitionFail)
	{
		// Every upgrade (putSuccessor, addValue, transferValuesFrom, addPrefix) passes this fail
		// along, so the replacing state keeps the same failure transition.
		fail = transitionFail;
	}

	/**
	 * Tests if this State has outgoing transitions
	 * 
	 * @return True when this State has transitions, false otherwise
	 */
	protected boolean hasSuccessor()
	{
		return false;
	}

	/**
	 * Returns the State reachable from this one with the input character
	 * 
	 * @param c
	 *            Input character to be matched with the transition
	 * 
	 * @return The State reachable with the input character from this State
	 */
	protected State successor(final char c)
	{
		// Null means there is no transition for c. This base state has no links at all.
		return null;
	}

	/**
	 * Adds a new link to this State
	 * 
	 * @param key
	 *            Character associated with the link
	 * @param successor
	 *            State to associate with the link
	 * @return The state holding the new link
	 */
	protected State putSuccessor(final char key, final State successor)
	{
		// Upgrade this state to a single link state
		return new Link1(fail, key, successor);
	}

	/**
	 * Returns a valid iterator on this State successors
	 * 
	 * @return valid iterator on this State successors
	 */
	protected SuccessorIterator successors()
	{
		// The same shared iterator is returned on every call, so no object is allocated per call.
		return emptySuccessorIterator();
	}

	/**
	 * Appends a new value to this State
	 * 
	 * @param value
	 *            New value corresponding to a matched sequence
	 * @return The state holding the new value
	 */
	protected State addValue(final PatternInfo value)
	{
		// By default, upgrade this state to value state
		return new Value1(fail, value);
	}

	/**
	 * Returns the number of values available in this state
	 * 
	 * @return The number of values
	 */
	protected int nbValues()
	{
		// Callers size the destination of copyValues() with this count, so the two must agree.
		return 0;
	}

	/**
	 * Returns the value at given index
	 * 
	 * @param idx
	 *            Index of the value
	 * @return The requested value
	 * @throws IndexOutOfBoundsException
	 *             When no value is available at the given index
	 */
	protected PatternInfo valueAt(final int idx)
	{
		// Every index is invalid, since nbValues() is 0.
		throw new IndexOutOfBoundsException("Wrong value index : no value");
	}

	/**
	 * Returns the values of this state
	 * 
	 * @return The array of values, or null when this state has no value array
	 */
	protected PatternInfo[] values()
	{
		return null;
	}

	/**
	 * Tries to transfer values from the given state to this one
	 * 
	 * @param from
	 *            From which transfer is to be tried
	 * @return The state holding the transferred values
	 */
	protected State transferValuesFrom(final State from)
	{
		// Upgrade this state according to the number of values to transfer
		final int nbValuesToTransfer = from.nbValues();
		// Mutators return the state that holds the result, which may be a new object of another
		// class. Callers must store the returned state in place of this one. With nothing to
		// transfer, this is returned unchanged.
		if (nbValuesToTransfer == 0) return this;
		// One value upgrades to Value1, and more upgrade to ValueN built on from.values(). In that
		// case from.values() must return a non-null array of exactly nbValues() entries, since the
		// base values() returns null. Either way the result keeps this state's fail, not the fail
		// of from.
		if (nbValuesToTransfer == 1) return new Value1(fail, from.valueAt(0));

		// More than 1 : upgrade to ValueN
		return new ValueN(fail, from.values());
	}

	/**
	 * Copy values to array at given index
	 * 
	 * @param to
	 *            Destination array
	 * @param toIdx
	 *            Destination array index
	 */
	protected void copyValues(final PatternInfo[] to, final int toIdx)
	{
		// No value to copy
	}

	/**
	 * Adds a new prefix to this state
	 * 
	 * @param prefix
	 *            Char corresponding to the prefix
	 * @param prefixFail
	 *            Fail State of the prefix
	 * @return The prefixed state
	 */
	protected State addPrefix(final char prefix, final State prefixFail)
	{
		// No prefix possible in this simple case
		throw new IllegalStateException(
				"Can't add a prefix : only states with either multiple links or at least one value can receive a prefix");
	}

	/**
	 * Adds a new prefix to this state
	 * 
	 * @param prefix
	 *            Chars corresponding to the prefix
	 * @param prefixFail
	 *            Fail States of the prefix
	 * @return The prefixed state
	 */
	protected State addPrefix(final char[] prefix, final State[] prefixFail)
	{
		// No prefix possible in this simple case
		throw new IllegalStateException(
				"Can't add a prefix : only states with either multiple links or at least one value can receive a prefix");
	}

	/**
	 * Return the length of the prefix of this state
	 * 
	 * @return The length of the prefix of this state
	 */
	protected int prefixLength()
	{
		// Zero means no prefix chars precede this state. Every prefix accessor below then rejects
		// any index.
		return 0;
	}

	/**
	 * Return the char at a given index in a prefix
	 * 
	 * @param prefixIdx
	 *            The index requested
	 * @return A char from the prefix
	 */
	protected char prefixCharAt(final int prefixIdx)
	{
		throw new IndexOutOfBoundsException("Wrong prefix index");
	}

	/**
	 * Returns the number of matched chars from a given index in a sequence
	 * 
	 * @param seq
	 *            The input sequence
	 * @param seqIdx
	 *            The index of the char in sequence (start of comparison)
	 * @param seqLength
	 *            The maximum index+1 that can be tested
	 * @return The number of chars matched
	 */
	protected int prefixMatchLength(final CharSequence seq, final int seqIdx, final int seqLength)
	{
		// No prefix and then no prefix matched
		return 0;
	}

	/**
	 * Returns the fail State of a prefix at given index
	 * 
	 * @param prefixIdx
	 *            Index of the prefix fail requested
	 * @return The fail State of the requested prefix
	 */
	protected State getPrefixFailAt(final int prefixIdx)
	{
		throw new IndexOutOfBoundsException("Wrong prefix index");
	}

	/**
	 * Sets the new fail state of a prefix
	 * 
	 * @param prefixIdx
	 *            Index of the prefix to changed
	 * @param newFail
	 *            The new fail state
	 */
	protected void setPrefixFailAt(final int prefixIdx, final State newFail)
	{
		throw new IndexOutOfBoundsException("Wrong prefix index");
	}

	/**
	 * Splits a prefix at given index
	 * 
	 * @param prefixIdx
	 *            Index of the prefix to be split
	 * @return The state from which to go further
	 */
	protected State prefixSplit(final int prefixIdx)
	{
		// In subclasses, an index equal to prefixLength() means the split point lies after the
		// whole prefix, and this state is returned unchanged. A smaller index turns prefix chars
		// into explicit link states.
		throw new IndexOutOfBoundsException("Wrong prefix index");
	}

	/**
	 * Adds a new value by splitting a prefix
	 * 
	 * @param prefixIdx
	 *            Index of the prefix to be split
	 * @param newValue
	 *            Value to add
	 * @return The state from which to go further
	 */
	protected State prefixSplitAddValue(final int prefixIdx, final PatternInfo newValue)
	{
		throw new IndexOutOfBoundsException("Wrong prefix index");
	}

	/**
	 * Adds a new link by splitting a prefix
	 * 
	 * @param prefixIdx
	 *            Index of the prefix to be split
	 * @param newKey
	 *            Key of link to add
	 * @param newSuccessor
	 *            Successor of link to add
	 * @return The state from which to go further
	 */
	protected State prefixSplitPutSuccessor(final int prefixIdx, final char newKey, final State newSuccessor)
	{
		throw new IndexOutOfBoundsException("Wrong prefix index");
	}

	/**
	 * Transfers values by splitting a prefix
	 * 
	 * @param prefixIdx
	 *            Index of the prefix to be split
	 * @param from
	 *            From which values are to be transferred
	 * @return The state from which to go further
	 */
	protected State prefixSplitTransferValuesFrom(final int prefixIdx, final State from)
	{
		throw new IndexOutOfBoundsException("Wrong prefix index");
	}

	/**
	 * Called when the whole graph is built, and the graph should be optimized for search. In other words, each state is
	 * given a chance to change to another type of state
	 * 
	 * @param depth
	 *            Depth of this state within the graph
	 * @return The new optimized state
	 */
	protected State optimizeForSearch(final int depth)
	{
		// Subclasses may return a different state, and the caller must put the returned state into
		// the graph in place of this one.
		return this;
	}

	/** Static empty iterator */
	protected static final SuccessorIterator emptySuccessorIter = new EmptySuccessorIter();

	/**
	 * Returns a static iterator which does nothing at all
	 * 
	 * @return A static empty iterator
	 */
	protected static SuccessorIterator emptySuccessorIterator()
	{
		// Every caller gets the same object.
		return emptySuccessorIter;
	}

	/** AUDIT copyright mention */
	public static final String copyright = "Licensed Materials - Property of Example Systems" + "\n5724-T07"
			+ "\n(C) Copyright Example Systems 2010.   All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Systems.";
}
