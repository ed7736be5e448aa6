package com.ibm.pdp.util.events;

import java.beans.PropertyChangeListener;
import java.util.Iterator;

/**
 * 
 * An interface for a change event emitter.
 **/
public interface ChangeEmitter 
{	
	/**
	 * Add a new standard root listener.
	 * The source of the event is <code>this</code>.
	 * This listener is neither transient, nor weak.
	 * 
	 * @see java.beans.PropertyChangeSupport#addPropertyChangeListener(java.beans.PropertyChangeListener)
	 */	
    void addPropertyChangeListener(PropertyChangeListener listener);
    
	/**
	 * Add a new standard root listener.
	 * The source of the event is <code>this</code>.
	 * 
	 * @param listener
	 * @param isTransient true if the listener should be considered transient by the BasicObject
	 * @param isWeak true if the listener should be considered weak by the BasicObject
	 */	
	void addPropertyChangeListener(PropertyChangeListener listener, boolean isTransient, boolean isWeak);
	
	/**
	 * Remove a standard root listener 
	 * 
	 * @see java.beans.PropertyChangeSupport#removePropertyChangeListener(java.beans.PropertyChangeListener)
	 */	
	void removePropertyChangeListener(PropertyChangeListener listener);
	
	
	/**
	 * @return the standard root property change listeners
	 */	
	Iterator<PropertyChangeListener> propertyChangeListeners(); 

	/**
	 * @return true if this object has listeners
	 */
	boolean hasListener();

}
