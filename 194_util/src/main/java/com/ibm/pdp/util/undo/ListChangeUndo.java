package com.ibm.pdp.util.undo;

import java.util.Iterator;
import java.util.List;

/**
 * Implementation of undo/redo for {@link List} modifications. The engine
 * internally uses the {@link List} API for the changes. This behavior can be
 * overridden.
 * 
 * @param <E> the type of list elements
 */
public class ListChangeUndo<E> implements Undoable {

	/*
	 * Fields
	 */
	/**
	 * Modified list.
	 */
	protected List<E> list;

	/**
	 * Removed elements.
	 */
	protected List<E> removedElements;

	/**
	 * Added elements.
	 */
	protected List<E> addedElements;

	/**
	 * Index that was modified.
	 */
	protected int index;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n(C) Copyright Example Vendor 2010.   All rights reserved.";

	/*
	 * Constructors
	 */
	/**
	 * Constructor for members init.
	 */
	public ListChangeUndo() {
	}

	/**
	 * Constructor that takes all required members.
	 * 
	 * @param modifiedList list to be modified
	 * @param removed removed elements
	 * @param added added elements
	 * @param changeIdx index set to fill with the removed/added elements
	 */
	public ListChangeUndo(List<E> modifiedList, List<E> removed, List<E> added,
			int changeIdx) {
		// The three lists are kept by reference, so changing them later changes what undo and redo
		// apply.
		list = modifiedList;
		removedElements = removed;
		addedElements = added;
		index = changeIdx;
	}

	/*
	 * Getters & setters
	 */
	/**
	 * Gets the list of the ListChangeUndo object.
	 * 
	 * @return the source list
	 */
	public List<E> getModifiedList() {
		return list;
	}

	/**
	 * Setter for list.
	 * 
	 * @param newList new list value.
	 */
	public void setModifiedList(List<E> newList) {
		list = newList;
	}

	/**
	 * Gets the removed elements from the ListChangeUndo object.
	 * 
	 * @return the removed elements
	 */
	public List<E> getRemovedElements() {
		return removedElements;
	}

	/**
	 * Setter for removedElements.
	 * 
	 * @param newRemovedElements new elements removed.
	 */
	public void setRemovedElements(List<E> newRemovedElements) {
		removedElements = newRemovedElements;
	}

	/**
	 * Gets the added elements from the ListChangeUndo object.
	 * 
	 * @return the added elements
	 */
	public List<E> getAddedElements() {
		return addedElements;
	}

	/**
	 * Setter for addedElements.
	 * 
	 * @param newAddedElements new elements added.
	 */
	public void setAddedElements(List<E> newAddedElements) {
		addedElements = newAddedElements;
	}

	/**
	 * Gets the index from the ListChangeUndo object.
	 * 
	 * @return the index
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Setter for index.
	 * 
	 * @param newIndex new value.
	 */
	public void setIndex(int newIndex) {
		index = newIndex;
	}

	/*
	 * Target methods
	 */

	// documented in parent
	@Override
	public void undo() {
		// Undo swaps the roles: the added elements are what the list now holds at index, so they
		// are replaced by the removed ones.
		replaceElements(index, addedElements, removedElements);
	}

	// documented in parent
	@Override
	public void redo() {
		// Redo returns to the changed state: the removed elements, now back in place, are replaced
		// by the added ones.
		replaceElements(index, removedElements, addedElements);
	}

	/**
	 * Restore implementation that replaces from index some old set of elements
	 * with some new set of elements in the list.
	 * 
	 * @param idx index where to place the first element
	 * @param oldElements list of old elements
	 * @param newElements list of new elements to put in place of olds
	 */
	protected void replaceElements(int idx, List<E> oldElements, List<E> newElements) {
		// A null list counts as empty, so a pure insertion or a pure removal can pass null for the
		// other side.
		int oldSize = (oldElements != null ? oldElements.size() : 0);
		int newSize = (newElements != null ? newElements.size() : 0);
		if (newSize == 0) {
			// no new element => only remove the old ones, if any
			if (oldSize == 0) {
				return;
			}
			removeElements(index, oldElements);
		} else if (oldSize == 0) {
			// old none but some to replace => just add the set
			insertElements(index, newElements);
		} else {
			// both are non-empty
			if (newSize > oldSize) {
				// replace and then insert the exceeding elements
				setElements(index, newElements.subList(0, oldSize));
				// Example: 2 old and 5 new elements. Positions index and index+1 are overwritten,
				// then the other 3 are inserted at index+2, so the 5 stay contiguous. The set must
				// come first, or the inserted items would shift the overwritten range.
				insertElements(index + oldSize, newElements.subList(
						oldSize, newElements.size()));
			} else if (oldSize > newSize) {
				// set and remove the remaining old elements
				setElements(index, newElements);
				// Example: 5 old and 2 new elements. After the 2 are set, the 3 leftover old
				// elements sit at index+2 to index+4 and are cleared.
				removeElements(index + newSize, oldElements.subList(
						newSize, oldElements.size()));
			} else {
				// just set
				setElements(index, newElements);
			}
		}
	}
	
	/**
	 * Inserts new elements by inserting them at consecutive indexes.
	 * 
	 * @param idx index where to insert the first element
	 * @param elements elements to insert
	 */
	protected void insertElements(int idx, List<E> elements) {
		list.addAll(idx, elements);
	}

	/**
	 * Remove elements by clearing the sublist at the right index.
	 * 
	 * @param idx index of the first element to remove
	 * @param elements elements to remove (only their count is used)
	 */
	protected void removeElements(int idx, List<E> elements) {
		// Only the count of elements matters. The list must hold at least idx + elements.size()
		// items, or subList throws IndexOutOfBoundsException.
		list.subList(idx, idx + elements.size()).clear();
	}

	/**
	 * Remove the old elements by setting the new ones at the same indexes.
	 * 
	 * @param idx index of the first element to set
	 * @param elements elements to restore
	 */
	protected void setElements(int idx, List<E> elements) {
		Iterator<E> iter = elements.iterator();
		while (iter.hasNext()) {
			// Overwrites in place without changing the list size. Every position from idx to idx +
			// elements.size() - 1 must already exist.
			list.set(idx++, iter.next());
		}
	}

}
