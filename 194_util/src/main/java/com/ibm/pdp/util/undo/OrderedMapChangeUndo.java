package com.ibm.pdp.util.undo;

import com.ibm.pdp.util.containers.OrderedMap;

import java.util.Map;

/**
 * Specific implementation of undo/redo for {@link OrderedMap}, enabling to
 * restore the initial entry order.
 * 
 * @param <K> key type
 * @param <V> value type
 */
public class OrderedMapChangeUndo<K, V> extends MapChangeUndo<K, V> {

	/*
	 * Fields
	 */
	/**
	 * Known following element (if not <code>null</code>).
	 */
	protected K nextKey;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n(C) Copyright Example Vendor 2010.   All rights reserved.";

	/*
	 * Constructors
	 */
	/**
	 * Constructor that takes all required members.
	 * 
	 * @param sourceMap modified map
	 * @param removedElems entries that were removed
	 * @param addedElems entry that were added to the map
	 */
	public OrderedMapChangeUndo(Map<K, V> sourceMap,
			OrderedMap<K, V> removedElems,
			OrderedMap<K, V> addedElems) {
		// With this constructor nextKey stays null.
		super(sourceMap, removedElems, addedElems);
	}

	/**
	 * Constructor that includes the knowledge of the following key if known.
	 * 
	 * @param sourceMap modified map
	 * @param removedElems entries that were removed
	 * @param addedElems entry that were added to the map
	 * @param nextElemKey next key in the map (can be <code>null</code>)
	 */
	public OrderedMapChangeUndo(Map<K, V> sourceMap,
			OrderedMap<K, V> removedElems,
			OrderedMap<K, V> addedElems, K nextElemKey) {
		super(sourceMap, removedElems, addedElems);
		nextKey = nextElemKey;
	}

	/**
	 * The modified map must be an OrderedMap, or this cast throws ClassCastException. Re-added
	 * entries go before nextKey so that they get back their former position.
	 */
	@Override
	protected void addEntries(Map<K, V> elems) {
		((OrderedMap<K, V>) map).putAllBefore(elems, nextKey);
	}

}
