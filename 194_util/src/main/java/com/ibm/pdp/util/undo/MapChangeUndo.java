package com.ibm.pdp.util.undo;

import java.util.Iterator;
import java.util.Map;

/**
 * Implementation of undo/redo for {@link Map} modifications.
 * 
 * @param <K> key type
 * @param <V> value type
 */
public class MapChangeUndo<K, V> implements Undoable {

	/*
	 * Fields
	 */
	/**
	 * Modified map.
	 */
	protected Map<K, V> map;

	/**
	 * Removed entries.
	 */
	protected Map<K, V> removedElements;

	/**
	 * Added entries.
	 */
	protected Map<K, V> addedElements;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n(C) Copyright Example Vendor 2010.   All rights reserved.";

	/*
	 * Constructors
	 */
	/**
	 * Constructor that takes all required members.
	 * 
	 * @param sourceMap map to be modified
	 * @param removedElems removed elements
	 * @param addedElems added elements
	 */
	public MapChangeUndo(Map<K, V> sourceMap, Map<K, V> removedElems,
			Map<K, V> addedElems) {
		map = sourceMap;
		removedElements = removedElems;
		addedElements = addedElems;
	}

	/*
	 * Target methods
	 */

	// documented in parent
	@Override
	public void undo() {
		// Added keys are removed before the removed entries are put back. A key whose value was
		// replaced therefore ends with its old value instead of being deleted.
		if (addedElements != null) {
			removeEntries(addedElements);
		}
		if (removedElements != null) {
			addEntries(removedElements);
		}
	}

	// documented in parent
	@Override
	public void redo() {
		// This is the reverse of undo's order, so a key present in both maps ends with the added
		// value.
		if (removedElements != null) {
			removeEntries(removedElements);
		}
		if (addedElements != null) {
			addEntries(addedElements);
		}
	}

	/**
	 * Remove entries when undoing/redoing.
	 * 
	 * @param elems entries to remove
	 */
	protected void removeEntries(Map<K, V> elems) {
		Iterator<K> keys = elems.keySet().iterator();
		while (keys.hasNext()) {
			// Only keys are used; the values in elems are never compared with what the map holds.
			map.remove(keys.next());
		}
	}
	
	/**
	 * Add the removed entries when undoing/redoing.
	 * 
	 * @param elems entries to re-add
	 */
	protected void addEntries(Map<K, V> elems) {
		map.putAll(elems);
	}

}
