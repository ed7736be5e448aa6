package com.ibm.pdp.util.events;

import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.undo.MapChangeUndo;
import com.ibm.pdp.util.undo.Undoable;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A change event that indicates that a <code>java.util.Map&lt;K,V&gt;</code> has been modified.
 *
 * @param <K> the type of keys maintained by the map
 * @param <V> the type of mapped values
 */
public class MapChangeEvent<K, V> extends ChangeEvent
		 implements CollectionChangeEvent<Map.Entry<K, V>> {
	/**
	 * Generated serial version UID.
	 */
	private static final long serialVersionUID = 3672926480932648152L;

	/** The elements removed from the map. */
	protected Map<K, V> removedElements;

	/** The elements added to the map. */
	protected Map<K, V> addedElements;

	public static final String copyright =
			"Licensed Materials - Property of Example\n" //$NON-NLS-1$
			    + "5724-T07\n" //$NON-NLS-1$
			    + "(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\n" //$NON-NLS-1$
			    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Invariant: all pairs in {@link #addedElements} are not in {@link #removedElements}.
	 */

	/**
	 * Creates a new <code>MapChangeEvent</code>.
	 */
	public MapChangeEvent() {
		// No source and null maps; hasAddedElements, hasRemovedElements and the iterators treat a
		// null map as empty.
		this(null, null, null);
	}

	/**
	 * Creates a new <code>MapChangeEvent</code>.
	 * @param source the source of the event (may be null)
	 */
	public MapChangeEvent(Object source) {
		this(source, null, null);
	}

	/**
	 * Creates a new <code>MapChangeEvent</code>.
	 * @param source the source of the event (may be null)
	 * @param removedElems the elements removed from the map.
	 * @param addedElems the elements added to the map.
	 */
	public MapChangeEvent(Object source, Map<K, V> removedElems, Map<K, V> addedElems) {
		super(source);
		removedElements = removedElems;
		addedElements = addedElems;
	}

	/* Accessors
	 * --------- */

	public boolean hasAddedElements() {
		if (addedElements != null && !addedElements.isEmpty()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the elements added to the map.
	 *
	 * @return the elements added to the map.
	 */
	public Map<K, V> getAddedElements() {
		return addedElements;
	}

	/**
	 * Sets the elements added to the map.
	 *
	 * @param newAddedElements the elements added to the map.
	 */
	public void setAddedElements(Map<K, V> newAddedElements) {
		addedElements = newAddedElements;
	}

	public boolean hasRemovedElements() {
		if (removedElements != null && !removedElements.isEmpty()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the elements removed from the map.
	 *
	 * @return the elements removed from the map.
	 */
	public Map<K, V> getRemovedElements() {
		return removedElements;
	}

	/**
	 * Sets the elements removed from the map.
	 *
	 * @param newRemovedElements the elements removed from the map.
	 */
	public void setRemovedElements(Map<K, V> newRemovedElements) {
		removedElements = newRemovedElements;
	}

	/**
	 * Creates the undo that reverts this change on the given target map.
	 */
	@SuppressWarnings("unchecked")
	public Undoable newUndo(Object target) {
		// The target must be a Map, otherwise the cast throws ClassCastException; the type
		// arguments are not checked.
		return new MapChangeUndo<K, V>((Map<K, V>) target, removedElements, addedElements);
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
	protected ChangeEvent specificMerge(ChangeEvent latter) {
		MapChangeEvent<K, V> mergedEvent;
		MapChangeEvent<K, V> other;
		
		// A locked event is never modified here. If both are locked, a clone of this event
		// receives the latter's changes; if only this one is locked, the latter receives this
		// event's changes instead.
		if (locked) {
			if (latter.locked) {
				mergedEvent = (MapChangeEvent<K, V>) this.clone();
				other = (MapChangeEvent<K, V>) latter;
			}
			else {
				mergedEvent = (MapChangeEvent<K, V>) latter;
				other = this;
			}
		}
		else {
			mergedEvent = this;
			other = (MapChangeEvent<K, V>)latter;
		}
		
		mergedEvent.addRemovedElements(other.removedElements);
		mergedEvent.addAddedElements(other.addedElements);
		return mergedEvent;
	}
	
	protected void addRemovedElements(Map<K, V> newRemovedElements) {
		// Null or empty input leaves the event unchanged.
		if (newRemovedElements == null || newRemovedElements.isEmpty()) {
			return;
		}
		if (removedElements == null) {
			// The first removals are taken through Util.cloneObject rather than stored as given;
			// simplify then drops pairs now in both maps.
			removedElements = Util.cloneObject(newRemovedElements);
			simplify();
			return;
		}
		// Ensure that the elements added to the removed elements are removed from the "added"
		// elements if present, added otherwise
		Iterator<Map.Entry<K, V>> newRemovedEntriesIter = newRemovedElements.entrySet().iterator();
		// Entry sets make a pair match only when key and value are both equal, so removing a=2
		// does not cancel an addition of a=1.
		if (addedElements != null) {
			Set<Map.Entry<K, V>> addedEntries   = addedElements  .entrySet();
			// A pair that was added and is now removed cancels out. Example: added {a=1}, new
			// removals {a=1, b=2} give added {} and removals gaining b=2. Once added is empty, the
			// rest go to the loop below.
			while (!addedElements.isEmpty() && newRemovedEntriesIter.hasNext()) {
				Map.Entry<K, V> element = newRemovedEntriesIter.next();
				if (!addedEntries.remove(element)) {
					removedElements.put(element.getKey(), element.getValue());
				}
			}
		}
		// Ensure that the remaining elements added to the removed elements are added to the
		// "removed" elements
		while (newRemovedEntriesIter.hasNext()) {
			Map.Entry<K, V> element = newRemovedEntriesIter.next();
			removedElements.put(element.getKey(), element.getValue());
		}
	}

	protected void addAddedElements(Map<K, V> newAddedElements) {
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
		Iterator<Map.Entry<K, V>> newAddedEntriesIter = newAddedElements.entrySet().iterator();
		if (removedElements != null) {
			Set<Map.Entry<K, V>> removedEntries = removedElements.entrySet();
			// Mirror of addRemovedElements: a re-added pair leaves the removed map instead of
			// joining the added map.
			while (!removedElements.isEmpty() && newAddedEntriesIter.hasNext()) {
				Map.Entry<K, V> element = newAddedEntriesIter.next();
				if (!removedEntries.remove(element)) {
					addedElements.put(element.getKey(), element.getValue());
				}
			}
		}
		// Ensure that the remaining elements added to the added elements are added to the
		// "added" elements
		while (newAddedEntriesIter.hasNext()) {
			Map.Entry<K, V> element = newAddedEntriesIter.next();
			addedElements.put(element.getKey(), element.getValue());
		}
	}

	protected void simplify() {
		if (removedElements == null || addedElements == null) {
			return;
		}
		// Iterate over the smaller map and delete from the larger, so lookups equal the smaller
		// size, e.g. 3 rather than 100.
		if (addedElements.size() < removedElements.size()) {
			removeIntersection(addedElements, removedElements);
		}
		else {
			removeIntersection(removedElements, addedElements);
		}
	}
	
	protected void removeIntersection(Map<K, V> small, Map<K, V> large) {
		Iterator<Map.Entry<K, V>> iter = small.entrySet().iterator();
		Set<Map.Entry<K, V>> largeEntries = large.entrySet();
		while (iter.hasNext()) {
			// A pair in both maps is dropped from both; iter.remove keeps the iteration over the
			// smaller map valid.
			if (largeEntries.remove(iter.next())) {
				iter.remove();
			}
		}
	}
	
	/* Generic
	 * ------- */

	/**
	 * Returns a copy of this <code>MapChangeEvent</code>.
	 *
	 * @return a copy of this <code>MapChangeEvent</code>.
	 * @see java.lang.Object#clone()
	 */
	public Object clone() {
		@SuppressWarnings("unchecked")
		MapChangeEvent<K, V> newEvent = (MapChangeEvent<K, V>) super.clone();

		// specificMerge edits this clone when both events are locked, so its maps are set through
		// Util.cloneObject instead of kept as super.clone() left them.
		newEvent.removedElements = Util.cloneObject(removedElements);
		newEvent.addedElements   = Util.cloneObject(addedElements);

		return newEvent;
	}

	/**
	 * Returns a new instance of this <code>MapChangeEvent</code>.
	 *
	 * @return a new instance of this <code>MapChangeEvent</code>.
	 * @see com.ibm.pdp.util.Cloneable#newInstance()
	 */
	public Object newInstance() {
		return new MapChangeEvent<K, V>(null, null, null);
	}

	/* Iterators
	 * --------- */
	
	/**
	 * {@inheritDoc}
	 */
	public Iterator<Map.Entry<K, V>> addedElementsIterator() {
		// A null map gives an empty iterator; the raw EMPTY_SET makes this an unchecked
		// conversion.
		return (addedElements == null ? Collections.EMPTY_SET : addedElements.entrySet()).iterator();
	}

	/**
	 * {@inheritDoc}
	 */
	public Iterator<Map.Entry<K, V>> removedElementsIterator() {
		return (removedElements == null ? Collections.EMPTY_SET : removedElements.entrySet()).iterator();
	}

}
