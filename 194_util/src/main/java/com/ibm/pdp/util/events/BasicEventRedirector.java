package com.ibm.pdp.util.events;

import com.ibm.pdp.util.containers.AttributedSet;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

/**
 * An implementation of ChangeEventRedirector that just offer a collection of listeners to redirect to.
 */
public class BasicEventRedirector extends AttributedSet<PropertyChangeListener> implements ChangeEventRedirector
{
	private static final long serialVersionUID = -4386659247887831270L;

	/**
	 * No remove policy set
	 */
	public BasicEventRedirector() 
	{
		super();
	}

	/**
	 * Set the remove policy
	 * @param transientByDefault return true if listeners are transient by default
	 * @param weakByDefault return true if listeners are weak by default
	 */
	public BasicEventRedirector(boolean transientByDefault, boolean weakByDefault) 
	{
		super(transientByDefault, weakByDefault);
	}
	
	/**
	 * @see com.ibm.pdp.util.events.ChangeEmitter#addPropertyChangeListener(java.beans.PropertyChangeListener)
	 */
	public void addPropertyChangeListener(PropertyChangeListener l) 
	{
		add(l);
	}
	
	/**
	 * @see com.ibm.pdp.util.events.ChangeEmitter#addPropertyChangeListener(java.beans.PropertyChangeListener, boolean, boolean)
	 */
	public void addPropertyChangeListener(PropertyChangeListener l, boolean isTransient, boolean isWeak) 
	{
		add(l, isTransient, isWeak);
	}
	
	/**
	 * @see com.ibm.pdp.util.events.ChangeEmitter#removePropertyChangeListener(java.beans.PropertyChangeListener)
	 */
	public void removePropertyChangeListener(PropertyChangeListener l) 
	{
		remove(l);
	}
	
	/**
	 * @see com.ibm.pdp.util.events.ChangeEmitter#propertyChangeListeners()
	 */
	public Iterator<PropertyChangeListener> propertyChangeListeners()
	{
		return iterator();
	}

	/**
	 * @see com.ibm.pdp.util.events.ChangeEmitter#hasListener()
	 */
	public boolean hasListener() 
	{
		// True as soon as the set holds at least one listener.
		return !isEmpty();
	}

	/**
	 * @see java.beans.PropertyChangeListener#propertyChange(PropertyChangeEvent)
	 */
	public void propertyChange(PropertyChangeEvent evt) 
	{
		// ChangeEvents go through signalTo, which can skip listeners that already got the event
		// and which locks it. Plain PropertyChangeEvents are passed straight to every listener,
		// with no such bookkeeping.
		if (evt instanceof ChangeEvent) 
		{
			fireChange((ChangeEvent) evt);
		}
		else fireLegacyChange(evt);
	}
	
	/**
	 * Signal the change to our listeners
	 * @param event
	 */
	protected void fireChange(ChangeEvent event) 
	{
		// Each listener is reached through signalTo. So a listener may be skipped when the event
		// remembers signaled listeners, and the event is locked before its first delivery.
		Iterator<PropertyChangeListener> listeners = iterator();
		while (listeners.hasNext()) 
		{
			event.signalTo(listeners.next());
		}
	}
	
	/**
	 * Signal the legacy change to our listeners
	 * @param event
	 */
	protected void fireLegacyChange(PropertyChangeEvent event) 
	{
		Iterator<PropertyChangeListener> listeners = iterator();
		while (listeners.hasNext()) 
		{
			listeners.next().propertyChange(event);
		}
	}
	
}
