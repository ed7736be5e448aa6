package com.ibm.pdp.util.events;

import com.ibm.pdp.util.containers.OrderedSet;
import com.ibm.pdp.util.undo.OrderedSetChangeUndo;
import com.ibm.pdp.util.undo.Undoable;

import java.util.Set;

/**
 * A change event that indicates that an ordered set has been modified.
 *
 * @param <E> the type of elements in the ordered set
 */
public class OrderedSetChangeEvent<E> extends SetChangeEvent<E> {
	/**
	 * Generated serial version UID.
	 */
	private static final long serialVersionUID = 6611091361634880621L;

	/** The next element after the inserted sub-list. */
	protected E nextElement;

	public static final String copyright =
			"Licensed Materials - Property of Example\n" //$NON-NLS-1$
			    + "5724-T07\n" //$NON-NLS-1$
			    + "(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\n" //$NON-NLS-1$
			    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Creates a new <code>OrderedSetChangeEvent</code>.
	 */
	public OrderedSetChangeEvent() {
		this(null, null, null, null);
	}

	/**
	 * Creates a new <code>OrderedSetChangeEvent</code>.
	 * @param source the source of the event (may be null)
	 */
	public OrderedSetChangeEvent(Object source) {
		this(source, null, null, null);
	}

	/**
	 * Creates a new <code>OrderedSetChangeEvent</code>.
	 * @param source the source of the event (may be null)
	 * @param removedElems the elements removed from the set.
	 * @param addedElems the elements added to the set.
	 */
	public OrderedSetChangeEvent(Object source, Set<E> removedElems, Set<E> addedElems) {
		// No next element is given, so nextElement is null.
		this(source, removedElems, addedElems, null);
	}

	/**
	 * Creates a new <code>OrderedSetChangeEvent</code>.
	 * @param source the source of the event (may be null)
	 * @param removedElems the elements removed from the set.
	 * @param addedElems the elements added to the set.
	 * @param nextOne the next element in the set after the added or removed sub-list.
	 */
	public OrderedSetChangeEvent(Object source, Set<E> removedElems, Set<E> addedElems, E nextOne) {
		// SetChangeEvent marks the event undoable; nextElement is stored separately and may be
		// null.
		super(source, removedElems, addedElems);
		nextElement = nextOne;
	}

	/* Accessors
	 * --------- */

	/**
	 * Returns the next element in the set after the added or removed sub-list.
	 *
	 * @return the next element in the set after the added or removed sub-list.
	 */
	public E getNextElement() {
		return nextElement;
	}

	/**
	 * Sets the next element in the set after the added or removed sub-list.
	 *
	 * @param newNextElement the next element in the set after the added or removed sub-list.
	 */
	public void setNextElement(E newNextElement) {
		nextElement = newNextElement;
	}

	/**
	 * Creates the undo that reverts this change on the given target ordered set.
	 */
	@SuppressWarnings("unchecked")
	public Undoable newUndo(Object target) {
		// The target must be an OrderedSet, otherwise the cast throws ClassCastException. Unlike
		// SetChangeEvent, nextElement is handed to the undo along with both sets.
		return new OrderedSetChangeUndo<E>((OrderedSet<E>) target, removedElements, addedElements, nextElement);
	}

	/* Merging change events 
	 * --------------------- */

	/**
	 * {@inheritDoc}
	 */
	public ChangeEvent specificMerge(ChangeEvent latter) {
		// Always returns null instead of combining the sets as SetChangeEvent does, while the
		// inherited canMergeWith still accepts any SetChangeEvent with the same source. This
		// override is public where the parent's is protected.
		return null;
	}

}
