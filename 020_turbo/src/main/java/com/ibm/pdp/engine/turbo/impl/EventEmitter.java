package com.ibm.pdp.engine.turbo.impl;

import java.util.Iterator;

/**
 * This model component emits events.
 * The listener list management.
 * 
 */
public interface EventEmitter <ListenerT>
{
	/**
	 * Add an event listener at tail of listeners collection.
	 * @param listener
	 */
	void addListener (final ListenerT listener);
	
	/**
	 * Add an event listener at tail of listeners collection.
	 * @param listener
	 * @param direct - is it a direct listener (false as 'only for branch' / true as 'general')
	 * @param weak - is it a weak reference
	 */
	void addListener (final ListenerT listener, final boolean direct, final boolean weak);
	
	/**
	 * Remove an event listener from listeners collection.
	 * @param listener
	 */
	void removeListener (final ListenerT listener);
	
	/**
	 * Get the listeners - for emitters use only
	 * @return the internal listeners iterator
	 */
	Iterator<ListenerT> listeners ();

	/**
	 * Tell whether at least one listener is registered.
	 */
	boolean hasListener();

}
