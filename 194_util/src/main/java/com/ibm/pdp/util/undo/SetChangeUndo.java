package com.ibm.pdp.util.undo;

import java.util.Collection;
import java.util.Set;

/**
 * Generic implementation of undo/redo for {@link Set} modifications.
 * 
 * @param <E> element type
 */
public class SetChangeUndo<E> implements Undoable {

	/*
	 * Fields
	 */
	/**
	 * Modified Set.
	 */
	protected Set<E> set;

	/**
	 * Removed elements.
	 */
	protected Set<E> removedElements;

	/**
	 * Added elements.
	 */
	protected Set<E> addedElements;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n(C) Copyright Example Vendor 2010.   All rights reserved.";

	/*
	 * Constructors
	 */
	/**
	 * Constructor that takes all required members.
	 * 
	 * @param modifiedSet set to be modified
	 * @param removedElems removed elements
	 * @param addedElems added elements
	 */
	public SetChangeUndo(Set<E> modifiedSet, Set<E> removedElems,
			Set<E> addedElems) {
		set = modifiedSet;
		removedElements = removedElems;
		addedElements = addedElems;
	}

	/*
	 * Target methods
	 */
	// documented in parent
	@Override
	public void undo() {
		// Added elements are removed before the removed ones are restored, so an element present
		// in both sets ends up present.
		if (addedElements != null) {
			removeElements(addedElements);
		}
		if (removedElements != null) {
			addElements(removedElements);
		}
	}

	// documented in parent
	@Override
	public void redo() {
		// This is the reverse of undo's order. An element present in both sets is again present
		// afterwards.
		if (removedElements != null) {
			removeElements(removedElements);
		}
		if (addedElements != null) {
			addElements(addedElements);
		}
	}

	/**
	 * Remove elements when undoing/redoing.
	 * 
	 * @param elementsToRemove elements to remove
	 */
	protected void removeElements(Collection<E> elementsToRemove) {
		// Elements are matched by equality. Absent elements are ignored here, and elements already
		// present are ignored by addAll.
		set.removeAll(elementsToRemove);
	}

	/**
	 * Add the removed elements when undoing/redoing.
	 * 
	 * @param elementsToAdd elements to add
	 */
	protected void addElements(Collection<E> elementsToAdd) {
		set.addAll(elementsToAdd);
	}

}
