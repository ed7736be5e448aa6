package com.ibm.pdp.util.undo;

import com.ibm.pdp.util.containers.OrderedSet;

import java.util.Collection;
import java.util.Set;

/**
 * Specific implementation of undo/redo for {@link OrderedSet}, enabling to
 * restore the initial element order.
 * 
 * @param <E> entry type
 */
public class OrderedSetChangeUndo<E> extends SetChangeUndo<E> {

	/*
	 * Fields
	 */
	/**
	 * Known following element (if not <code>null</code>).
	 */
	protected E nextElement;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n(C) Copyright Example Vendor 2010.   All rights reserved.";

	/*
	 * Constructors
	 */
	/**
	 * Constructor that takes all required members.
	 * 
	 * @param modifiedSet modified set
	 * @param removedElems entries that were removed
	 * @param addedElems entry that were added to the set
	 */
	public OrderedSetChangeUndo(Set<E> modifiedSet, Set<E> removedElems, Set<E> addedElems) {
		// With this constructor nextElement stays null.
		super(modifiedSet, removedElems, addedElems);
	}

	/**
	 * Constructor that includes the knowledge of the following element if known.
	 * 
	 * @param modifiedSet modified set
	 * @param removedElems entries that were removed
	 * @param addedElems entry that were added to the set
	 * @param nextElem next element in the set (can be <code>null</code>)
	 */
	public OrderedSetChangeUndo(Set<E> modifiedSet, Set<E> removedElems, Set<E> addedElems,
			E nextElem) {
		super(modifiedSet, removedElems, addedElems);
		nextElement = nextElem;
	}

	/**
	 * The modified set must be an OrderedSet, or this cast throws ClassCastException. Re-added
	 * elements go before nextElement so that they get back their former position.
	 */
	@Override
	protected void addElements(Collection<E> elems) {
		((OrderedSet<E>) set).addAllBefore(elems, nextElement);
	}

}
