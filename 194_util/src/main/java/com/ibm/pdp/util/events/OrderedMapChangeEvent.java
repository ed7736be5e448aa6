package com.ibm.pdp.util.events;

import com.ibm.pdp.util.containers.OrderedMap;

/**
 * A change event that indicates that an ordered map has been modified.
 *
 * @param <K> the type of keys maintained by the map
 * @param <V> the type of mapped values
 */
public class OrderedMapChangeEvent<K, V> extends MapChangeEvent<K, V> {
	/**
	 * Generated serial version UID.
	 */
	private static final long serialVersionUID = 1459388020266027624L;

	/** The key of the next entry after the added or removed sub-sequence. */
	protected K nextKey;

	public static final String copyright =
			"Licensed Materials - Property of Example\n" //$NON-NLS-1$
			    + "5724-T07\n" //$NON-NLS-1$
			    + "(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\n" //$NON-NLS-1$
			    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Creates a new <code>OrderedMapChangeEvent</code>.
	 */
	public OrderedMapChangeEvent() {
		// No source, no maps and no next key; the maps read as empty through the inherited
		// accessors.
		this(null, null, null, null);
	}

	/**
	 * Creates a new <code>OrderedMapChangeEvent</code>.
	 * @param source the source of the event (may be null)
	 */
	public OrderedMapChangeEvent(Object source) {
		this(source, null, null, null);
	}

	/**
	 * Creates a new <code>OrderedMapChangeEvent</code>.
	 * @param source the source of the event (may be null)
	 * @param removedElems the elements removed from the map.
	 * @param addedElems the elements added to the map.
	 */
	public OrderedMapChangeEvent(Object source, OrderedMap<K, V> removedElems, OrderedMap<K, V> addedElems) {
		// No next key is given, so nextKey is null.
		this(source, removedElems, addedElems, null);
	}

	/**
	 * Creates a new <code>OrderedMapChangeEvent</code>.
	 * @param source the source of the event (may be null)
	 * @param removedElems the elements removed from the map.
	 * @param addedElems the elements added to the map.
	 * @param nextElemKey the key of the next element in the map after the added or removed sub-sequence.
	 */
	public OrderedMapChangeEvent(Object source, OrderedMap<K, V> removedElems, OrderedMap<K, V> addedElems, K nextElemKey) {
		// Only the maps go to MapChangeEvent. newUndo and specificMerge are inherited, so the undo
		// is built without nextKey and a merged event keeps the nextKey of whichever event
		// receives the changes.
		super(source, removedElems, addedElems);
		nextKey = nextElemKey;
	}

	/* Accessors
	 * --------- */

	/**
	 * Returns the key of the next element in the map after the added or removed sub-sequence.
	 *
	 * @return the key of the next element in the map after the added or removed sub-sequence.
	 */
	public K getNextKey() {
		return nextKey;
	}

	/**
	 * Sets the key of the next element in the map after the added or removed sub-sequence.
	 *
	 * @param newNextKey the key of the next element in the map after the added or removed sub-sequence.
	 */
	public void setNextKey(K newNextKey) {
		nextKey = newNextKey;
	}
}
