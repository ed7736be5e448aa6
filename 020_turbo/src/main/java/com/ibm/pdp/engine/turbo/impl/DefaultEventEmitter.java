package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.util.containers.AttributedHashBag;

import java.util.Iterator;

/**
 * This is the default event emitter. It can be used as delegate (has-a
 * relationship) or by extension (is-a relationship).
 */
public class DefaultEventEmitter<ListenerT> extends AttributedHashBag<ListenerT> implements EventEmitter<ListenerT> {
	
    public static final String copyright = "Licensed Materials - Property of Acme\n5724-T07\n" +
    "(C) Copyright Acme Ltd. 2010.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure " +
    "restricted by GSA ADP Schedule Contract with Acme Ltd.";

	/**
	 * Registers a new listener by adding it to the listener bag.
	 * 
	 * @param listener
	 * listener to be registered
	 */
	public void addListener(final ListenerT listener) {
		add(listener);
	}

	/**
	 * Registers a new listener by adding it to the listener bag.
	 * 
	 * @param listener
	 * listener to be registered
	 * @param isTransient
	 * identifies the listener as transient (or not)
	 * @param isWeak
	 * identifies the listener as weakly referenced (or not)
	 */
	public void addListener(final ListenerT listener, boolean isTransient, boolean isWeak) {
		// The flags are passed unchanged to the bag, which decides how transient and weak
		// listeners are held.
		add(listener, isTransient, isWeak);
	}

	/**
	 * Unregisters an already registered listener by removing it from the
	 * listener bag.
	 * 
	 * @param listener
	 * listener to be unregistered
	 */
	public void removeListener(final ListenerT listener) {
		remove(listener);
	}
	
	/**
	 * Returns an iterator on the listeners.
	 * 
	 * @return List of listeners
	 */
	public Iterator<ListenerT> listeners() {
		return iterator();
	}

	/**
	 * Tells whether there's at least one registered listener.
	 * 
	 * @return true is at least one listener is registered, otherwise false
	 */
	public boolean hasListener() {
		return !isEmpty();
	}

	/**
	 * Consider all emitters as distinct!
	 */
	@Override
	public boolean equals (Object other) {
	  // Equality is identity only, so two emitters holding the same listeners stay distinct in
	  // hash collections.
	  if (this == other) {
	    return true;
	  }		
	  return false;
	}

	@Override
	public int hashCode () {
	  // Identity hash is used to stay consistent with equals.
	  return System.identityHashCode(this);
	}
}
