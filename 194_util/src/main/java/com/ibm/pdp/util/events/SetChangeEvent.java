package com.ibm.pdp.util.events;

import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.undo.SetChangeUndo;
import com.ibm.pdp.util.undo.Undoable;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * A change event that indicates that a <code>java.util.Set&lt;E&gt;</code> has been modified.
 *
 * @param <E> the type of elements in the set
 */
public class SetChangeEvent<E> extends ChangeEvent
		 implements CollectionChangeEvent<E> {
	/**
	 * Generated serial version UID.
	 */
	private static final long serialVersionUID = -1374262786154369988L;

	/** The elements removed from the set. */
	protected Set<E> removedElements;

	/** The elements added to the set. */
	protected Set<E> addedElements;

	public static final String copyright =
			"Licensed Materials - Property of Example\n" //$NON-NLS-1$
			    + "5724-T07\n" //$NON-NLS-1$
			    + "(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\n" //$NON-NLS-1$
			    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Invariant: all elements in {@link #addedElements} are not in {@link #removedElements}.
	 */

	/**
	 * Creates a new <code>SetChangeEvent</code>.
	 */
	public SetChangeEvent() {
		this(null, null, null);
	}

	/**
	 * Creates a new <code>SetChangeEvent</code>.
	 * @param source the source of the event (may be null)
	 */
	public SetChangeEvent(Object source) {
		this(source, null, null);
	}

	/**
	 * Creates a new <code>SetChangeEvent</code>.
	 * @param source the source of the event (may be null)
	 * @param removedElems the elements removed from the set.
	 * @param addedElems the elements added to the set.
	 */
	public SetChangeEvent(Object source, Set<E> removedElems, Set<E> addedElems) {
		super(source);
		removedElements = removedElems;
		addedElements = addedElems;
		// Every set change event starts out undoable; MapChangeEvent sets no such flag.
		undoable = true;
	}

	/* Accessors
	 * --------- */

	/**
	 * Returns the elements removed from the set.
	 *
	 * @return the elements removed from the set.
	 */
	public Set<E> getRemovedElements() {
		return removedElements;
	}

	/**
	 * Sets the elements removed from the set.
	 *
	 * @param newRemovedElements the elements removed from the set.
	 */
	public void setRemovedElements(Set<E> newRemovedElements) {
		removedElements = newRemovedElements;
	}

	public boolean hasRemovedElements() {
		if (removedElements != null && !removedElements.isEmpty()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the elements added to the set.
	 *
	 * @return the elements added to the set.
	 */
	public Set<E> getAddedElements() {
		return addedElements;
	}

	/**
	 * Sets the elements added to the set.
	 *
	 * @param newAddedElements the elements added to the set.
	 */
	public void setAddedElements(Set<E> newAddedElements) {
		addedElements = newAddedElements;
	}

	public boolean hasAddedElements() {
		if (addedElements != null && !addedElements.isEmpty()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Creates the undo that reverts this change on the given target set.
	 */
	@SuppressWarnings("unchecked")
	public Undoable newUndo(Object target) {
		return new SetChangeUndo<E>((Set<E>) target, removedElements, addedElements);
	}

	public boolean isNoChange() {
		if (!hasRemovedElements() && !hasAddedElements()) {
			return true;
		}
		return false;
	}

	/* Merging change events 
	 * --------------------- */
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean canMergeWith(ChangeEvent other) {
		// Sources are compared by identity, so two events with null sources match; any
		// SetChangeEvent, including an OrderedSetChangeEvent, is accepted.
		if (other.getSource() == source && other instanceof SetChangeEvent<?>) {
			return true;
		}
		return false;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	protected ChangeEvent specificMerge(ChangeEvent latter) {
		SetChangeEvent<E> mergedEvent;
		SetChangeEvent<E> other;
		
		// A locked event is never modified here. If both are locked, a clone of this event
		// receives the latter's changes; if only this one is locked, the latter receives this
		// event's changes instead.
		if (locked) {
			if (latter.locked) {
				mergedEvent = (SetChangeEvent<E>) this.clone();
				other = (SetChangeEvent<E>) latter;
			}
			else {
				mergedEvent = (SetChangeEvent<E>) latter;
				other = this;
			}
		}
		else {
			mergedEvent = this;
			other = (SetChangeEvent<E>)latter;
		}
		
		mergedEvent.addRemovedElements(other.removedElements);
		mergedEvent.addAddedElements(other.addedElements);
		return mergedEvent;
	}
	
	protected void addRemovedElements(Set<E> newRemovedElements) {
		// Null or empty input leaves the event unchanged.
		if (newRemovedElements == null || newRemovedElements.isEmpty()) {
			return;
		}
		if (removedElements == null) {
			// The first removals are taken through Util.cloneObject rather than stored as given;
			// simplify then drops elements now in both sets.
			removedElements = Util.cloneObject(newRemovedElements);
			simplify();
			return;
		}
		// Ensure that the elements added to the removed elements are removed from the "added"
		// elements if present, added otherwise
		Iterator<E> iter = newRemovedElements.iterator();
		if (addedElements != null) {
			// An element that was added and is now removed cancels out. Example: added {a, b}, new
			// removals {b, c} give added {a} and removals gaining c. Once added is empty, the rest
			// skip the lookup.
			while (!addedElements.isEmpty() && iter.hasNext()) {
				E element = iter.next();
				if (!addedElements.remove(element)) {
					removedElements.add(element);
				}
			}
		}
		// Ensure that the remaining elements added to the removed elements are added to the
		// "removed" elements
		while (iter.hasNext()) {
			removedElements.add(iter.next());
		}
	}

	protected void addAddedElements(Set<E> newAddedElements) {
		if (newAddedElements == null || newAddedElements.isEmpty()) {
			return;
		}
		if (addedElements == null) {
			addedElements = Util.cloneObject(newAddedElements);
			simplify();
			return;
		}
		// Ensure that the elements added to the added elements are removed from the "removed"
		// elements if present, added otherwise
		Iterator<E> iter = newAddedElements.iterator();
		if (removedElements != null) {
			// Mirror of addRemovedElements: a re-added element leaves the removed set instead of
			// joining the added set.
			while (!removedElements.isEmpty() && iter.hasNext()) {
				E element = iter.next();
				if (!removedElements.remove(element)) {
					addedElements.add(element);
				}
			}
		}
		// Ensure that the remaining elements added to the added elements are added to the
		// "added" elements
		while (iter.hasNext()) {
			addedElements.add(iter.next());
		}
	}

	protected void simplify() {
		if (removedElements == null || addedElements == null) {
			return;
		}
		// Iterate over the smaller set and delete from the larger, so lookups equal the smaller
		// size.
		if (addedElements.size() < removedElements.size()) {
			removeIntersection(addedElements, removedElements);
		}
		else {
			removeIntersection(removedElements, addedElements);
		}
	}
	
	protected void removeIntersection(Set<E> small, Set<E> large) {
		Iterator<E> iter = small.iterator();
		while (iter.hasNext()) {
			// Removing through iter.remove keeps the iteration over the smaller set valid.
			if (large.remove(iter.next())) {
				iter.remove();
			}
		}
	}

	/* Generic
	 * ------- */

	/**
	 * Returns a copy of this <code>SetChangeEvent</code>.
	 *
	 * @return a copy of this <code>SetChangeEvent</code>.
	 * @see java.lang.Object#clone()
	 */
	@SuppressWarnings("unchecked")
	public Object clone() {
		SetChangeEvent<E> newEvent = (SetChangeEvent<E>) super.clone();

		// specificMerge edits this clone when both events are locked, so its sets go through
		// Util.cloneObject instead of staying as super.clone() left them.
		newEvent.addedElements   = Util.cloneObject(addedElements);
		newEvent.removedElements = Util.cloneObject(removedElements);

		return newEvent;
	}

	/**
	 * Returns a new instance of this <code>SetChangeEvent</code>.
	 *
	 * @return a new instance of this <code>SetChangeEvent</code>.
	 * @see com.ibm.pdp.util.Cloneable#newInstance()
	 */
	public Object newInstance() {
		// The no-arg constructor leaves no source and null sets, but undoable is true.
		return new SetChangeEvent<E>();
	}

	/* Iterators
	 * --------- */
	
	/**
	 * {@inheritDoc}
	 */
	public Iterator<E> addedElementsIterator() {
		return (addedElements == null ? Collections.<E>emptySet() : addedElements).iterator();
	}

	/**
	 * {@inheritDoc}
	 */
	public Iterator<E> removedElementsIterator() {
		return (removedElements == null ? Collections.<E>emptySet() : removedElements).iterator();
	}

}
