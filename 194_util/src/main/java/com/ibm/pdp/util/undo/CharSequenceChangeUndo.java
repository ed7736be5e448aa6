package com.ibm.pdp.util.undo;

import java.util.Iterator;
import java.util.List;

/**
 * Undo/redo support for a change made to a List of CharSequence
 */
public class CharSequenceChangeUndo
	implements Undoable {
	
	/** Modified list */
	protected List list;
	
	/** Replaced elements */
	protected List removedElements;
	
	/** Inserted elements */
	protected List addedElements;
	
	/** Index of modification */
	protected int index;
	
	/**
	 * Copyright notice
	 */
	public final static String copyright =
		"Licensed Materials - Property of Acme Software\n" +
		"5724-T07\n" +
		"(C) Copyright Acme Software 2010.   All rights reserved.\n" +
		"US Government Users Restricted Rights - " +
		"Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";
	
	/**
	 * Default constructor
	 */
	public CharSequenceChangeUndo() {
	}

	/**
	 * Full-featured constructor
	 */
	public CharSequenceChangeUndo(List modifiedList, List removed, List added, int changeIdx) {
		// The lists are stored as given, so later changes to them alter what undo and redo apply.
		this.list = modifiedList;
		this.removedElements = removed;
		this.addedElements = added;
		this.index = changeIdx;
	}
	
	/**
	 * @return the modified list
	 */
	public List getModifiedList() {
		return list;
	}

	/**
	 * @param newList the new modified list to set
	 */
	public void setModifiedList(List newList) {
		this.list = newList;
	}

	/**
	 * @return the removed elements
	 */
	public List getRemovedElements() {
		return removedElements;
	}

	/**
	 * @param newRemovedElements the new removed elements to set
	 */
	public void setRemovedElements(List newRemovedElements) {
		this.removedElements = newRemovedElements;
	}

	/**
	 * @return the added elements
	 */
	public List getAddedElements() {
		return addedElements;
	}

	/**
	 * @param newAddedElements the new added elements to set
	 */
	public void setAddedElements(List newAddedElements) {
		this.addedElements = newAddedElements;
	}

	/**
	 * @return the index of modification
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * @param newIndex the new index of modification to set
	 */
	public void setIndex(int newIndex) {
		this.index = newIndex;
	}

	/**
	 * Undo changes
	 */
	public void undo() {
		replaceElements(index, addedElements, removedElements);
	}

	/**
	 * Redo changes
	 */
	public void redo() {
		// Redo swaps the roles that undo uses, so both must run at the same index.
		replaceElements(index, removedElements, addedElements);
	}

	/**
	 * Replace the old elements by the new ones, starting at the index of modification
	 * @param idx index in current list to replace elements
	 * @param oldElements the elements currently in the list
	 * @param newElements the elements to put in their place
	 */
	protected void replaceElements(int idx, List oldElements, List newElements) {
		// A null list counts as empty, so a pure insertion or deletion can pass null for the
		// missing side.
		int oldSize = (oldElements != null) ? oldElements.size() : 0;
		int newSize = (newElements != null) ? newElements.size() : 0;
		if (newSize == 0) {
			if (oldSize == 0) {
				return;
			}
			removeElements(index, oldElements);
		}
		else if (oldSize == 0) {
			insertElements(index, newElements);
		}
		else {
			// overwrite the common part, then insert or remove the rest
			if (newSize > oldSize) {
				// first replace
				setElements(index, newElements.subList(0, oldSize));
				// The common part is overwritten first, so the rest goes in after it. For example,
				// with 2 old and 5 new elements at index 3, positions 3 and 4 are set and 3
				// elements are inserted at 5.
				insertElements(index + oldSize, newElements.subList(oldSize, newElements.size()));
			}
			else if (oldSize > newSize) {
				// first replace
				setElements(index, newElements);
				// For example, with 5 old and 2 new elements at index 3, positions 3 and 4 are set
				// and the 3 entries from position 5 are removed.
				removeElements(index + newSize, oldElements.subList(newSize, oldElements.size()));
			}
			else {
				setElements(index, newElements);
			}
		}	
	}

	/**
	 * Restore inserted elements
	 * @param idx index in current list to insert collection
	 * @param elements the elements to insert
	 */
	protected void insertElements(int idx, List elements) {
		list.addAll(idx, elements);
	}

	/**
	 * Remove as many elements as given, starting at idx
	 * @param idx index in current list of the first element to remove
	 * @param elements the elements to remove
	 */
	protected void removeElements(int idx, List elements) {
		// Removes by count only, so the contents of elements are never compared with the list; the
		// list must hold at least index plus elements.size() entries.
		list.subList(idx, idx + elements.size()).clear();
	}

	/**
	 * Overwrite the list elements starting at idx
	 * @param idx index in current list to replace elements
	 * @param elements the elements to replace
	 */
	protected void setElements(int idx, List elements) {
		Iterator iter = elements.iterator();
		while (iter.hasNext()) {
			// Set keeps the list size, so every position written must already exist.
			list.set(idx++, iter.next());
		}
	}

}
