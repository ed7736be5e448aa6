package com.ibm.pdp.util;

import com.ibm.pdp.util.events.ChangeEmitter;
import com.ibm.pdp.util.events.ChangeEventRedirector;
import com.ibm.pdp.util.events.DefaultEventRedirector;
import com.ibm.pdp.util.events.FieldChangeEvent;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Iterator;

/**
 * This class represents the properties of an object.
 * It manages the logic of nested properties in order to dynamically inherit from
 * an outer object props.
 * 
 *
 */
public abstract class ActiveProperties implements CloneEnabled, Serializable, ChangeEmitter {

    private static final long serialVersionUID = 1064351960914284399L;

    /**
     * Outer properties that this instance inherits from; null means no inheritance.
     */
    protected ActiveProperties defaultProperties;
    
    /**
     * Created on demand by getTransmitter and registered on defaultProperties only while this
     * instance has listeners.
     */
    protected PropertyChangeTransmitter transmitter;
    
    /**
     * Null exactly when there are no local listeners; this is also the sign that the transmitter
     * is not registered on the defaults.
     */
    protected ChangeEventRedirector listeners;

    /**
     * Constant used for copyright information.
     */
    public static final String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft Ltd. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";

    /**
     * Constructor
     */
    public ActiveProperties() {
	this(null);
    }

    /**
     * Constructor with default properties
     * 
     * @param newDefaultProperties the default properties
     */
    public ActiveProperties(ActiveProperties newDefaultProperties) {
	defaultProperties = newDefaultProperties;
    }
    
    /**
     * Create a new properties instance embedding the current properties as default.
     * 
     * @return the new properties instance
     */
    public abstract ActiveProperties newProperties();
    
    /**
     * Accessor to default properties
     * 
     * @return the default properties
     */
    public ActiveProperties getDefaultProperties() {
	return defaultProperties;
    }
    
    /**
     * Set the default properties.
     * Take care of updating listeners in the graph.
     * 
     * @param newDefaultProperties the new default properties
     */
    public void setDefaultProperties(ActiveProperties newDefaultProperties) {
	// Same object: detaching and re-attaching the transmitter is skipped.
	if ( newDefaultProperties == defaultProperties )
	    return;
	// Detach from the old defaults first so they stop forwarding into this instance.
	if ( defaultProperties != null && transmitter != null )
	    defaultProperties.removePropertyChangeListener(transmitter);
	defaultProperties = newDefaultProperties;
	// Re-attach only if local listeners exist, keeping the same rule as addPropertyChangeListener.
	if ( listeners != null && newDefaultProperties != null )
	    newDefaultProperties.addPropertyChangeListener(getTransmitter());
    }

    /**
     * Return the property value associated with the given key
     * by calling the corresponding getter.
     * 
     * @param key the property key
     * @return the property value
     * @throws NullPointerException if no such property
     */
    public Object getProperty(String key) {

	// Builds the getter name, e.g. key "color" gives "getColor". An empty key fails in charAt(0).
	String upKey = new StringBuilder("get").append(Character.toUpperCase(key.charAt(0)))
		.append(key.substring(1))
		.toString();
	// Only public methods are listed, inherited ones included. The first one with a matching name
	// is invoked with no arguments.
	Method[] methods = getClass().getMethods();
	try {
	    for ( int i = 0 ; i < methods.length ; i++ ) {
		if ( methods[i].getName().equals(upKey) )
		    return methods[i].invoke( this );
	    }
	} catch (InvocationTargetException e) {
	} catch (IllegalAccessException e) {
	}
	// Reached when no getter matches, and also when the getter itself throws.
	throw new NullPointerException();

    }

    /**
     * Set the property value associated with the given key.
     * 
     * @param key the property key
     * @param newValue the new value
     * @throws NullPointerException if the setter cannot be invoked
     */
    public void setProperty(String key, Object newValue) {

	// Builds the setter name, e.g. "color" gives "setColor".
	String upKey = new StringBuilder("set").append(Character.toUpperCase(key.charAt(0)))
		.append(key.substring(1))
		.toString();
	Method[] methods = getClass().getMethods();
	try {
	    // The loop does not stop at a match, so every public method with this name is invoked.
	    // When none exists, the call does nothing.
	    for ( int i = 0 ; i < methods.length ; i++ ) {
		if ( methods[i].getName().equals(upKey) )
		    methods[i].invoke( this, newValue );
	    }
	} catch (InvocationTargetException e) {
	    throw new NullPointerException();
	} catch (IllegalAccessException e) {
	    throw new NullPointerException();
	}

    }
    
    /**
     * Unset the property value associated with the given key.
     * 
     * @param key the property key
     * @throws NullPointerException if no such property
     */
    public void unsetProperty(String key) {

	// "color" gives "unsetColor", which must be a public method with no parameters.
	String upKey = new StringBuilder("unset").append(Character.toUpperCase(key.charAt(0)))
		.append(key.substring(1))
		.toString();
	try {
	    Method m = getClass().getMethod(upKey);
	    m.invoke(this);
	} catch (NoSuchMethodException e) {
	    throw new NullPointerException();
	} catch (InvocationTargetException e) {
	    throw new NullPointerException();
	} catch (IllegalAccessException e) {
	    throw new NullPointerException();
	}

    }
    
    /**
     * Test if a specific property has been set.
     * 
     * @param key the property key
     * @return whether the corresponding property has been explicitly set
     */
    public boolean isSet(String key) {
	
	// "color" gives "isColorSet". The method must return a Boolean, and any reflection failure
	// yields false.
	String upKey = new StringBuilder("is").append(Character.toUpperCase(key.charAt(0)))
		.append(key.substring(1)).append( "Set" )
		.toString();
	
	try {
	    Method m = getClass().getMethod(upKey);
	    return ((Boolean) m.invoke(this)).booleanValue();
	} catch (NoSuchMethodException e) {
	    return false;
	} catch (InvocationTargetException e) {
	    return false;
	} catch (IllegalAccessException e) {
	    return false;
	}
	
    }
    
    @Override
    public void addPropertyChangeListener(PropertyChangeListener cl) {
	if ( listeners == null ) {
	    // The first listener creates the redirector and subscribes the transmitter to the
	    // defaults, so inherited changes reach local listeners.
	    listeners = newEventRedirector();
	    if ( defaultProperties != null ) {
		defaultProperties.addPropertyChangeListener(getTransmitter());
	    }
	}
	listeners.addPropertyChangeListener(cl);
    }
    
    @Override
    public void addPropertyChangeListener(PropertyChangeListener cl, boolean isTransient, boolean isWeak) {
	if ( listeners == null ) {
	    listeners = newEventRedirector();
	    if ( defaultProperties != null ) {
		// The transient and weak flags of the first listener also apply to the transmitter's
		// registration on the defaults.
		defaultProperties.addPropertyChangeListener(getTransmitter(), isTransient, isWeak);
	    }
	}
	listeners.addPropertyChangeListener(cl, isTransient, isWeak);
    }
    
    @Override
    public void removePropertyChangeListener(PropertyChangeListener cl) {
	if ( listeners == null )
	    return;
	listeners.removePropertyChangeListener(cl);
	// After the last listener is removed, the redirector is dropped and the defaults stop
	// forwarding. The transmitter is kept for reuse.
	if ( ! listeners.hasListener() ) {
	    listeners = null;
	    if ( defaultProperties != null && transmitter != null ) {
		defaultProperties.removePropertyChangeListener(transmitter);
	    }
	}
    }
    
    @Override
    public Iterator<PropertyChangeListener> propertyChangeListeners() {
	return ( listeners != null ) ? listeners.propertyChangeListeners() : Collections.EMPTY_SET.iterator();
    }

    @Override
    public boolean hasListener() {
        if (listeners != null) {
            return true;
        }
        return false;
    }

    /**
     * Create default change event redirector.
     * 
     * @return a new change event redirector
     */
    protected ChangeEventRedirector newEventRedirector() {
	return new DefaultEventRedirector();
    }

    @Override
    public Object clone() {
	// A copied transmitter would still point at the original outer instance, since it is an inner
	// class. The clone therefore starts with no listeners and creates its own transmitter later.
	ActiveProperties newProperties = (ActiveProperties) defaultClone();
	newProperties.transmitter = null;
	newProperties.listeners = null;
	return newProperties;
    }
    
    @Override
    public Object newInstance() {
	return newProperties();
    }
    
    /**
     * Default clone implementation.
     * Inherits the default properties when copying them.
     * 
     * @return the new clone
     */
    protected Object defaultClone() {
	try {
	    return super.clone();
	} catch (CloneNotSupportedException e) {
	    // Not reached for these classes, since CloneEnabled extends Cloneable.
	    return null;
	}
    }
    
    /**
     * Accessor to the event transmitter.
     * 
     * @return the change event transmitter
     */
    protected PropertyChangeTransmitter getTransmitter() {
        // One instance must be reused so that removePropertyChangeListener removes the same object
        // that was added.
        if ( transmitter == null )
            transmitter = newEventTransmitter();
        return transmitter;
    }
    
    /**
     * Fires integer property changes
     * 
     * @param name The name of the property that was set.
     * @param oldValue The old value
     * @param newValue The new value
     */
    protected void firePropertyChange(String name, int oldValue, int newValue ) {
	// An event is fired only when there are listeners and the value actually differs.
	if ( listeners != null && oldValue != newValue )
	    firePropertyChange( newPropertyChangeEvent(name, new Integer(oldValue), new Integer(newValue)) );
    }
    
    /**
     * Fires boolean property changes
     * 
     * @param name The name of the property that was set.
     * @param oldValue The old value
     * @param newValue The new value
     */
    protected void firePropertyChange(String name, boolean oldValue, boolean newValue ) {
	if ( listeners != null && oldValue != newValue )
	    firePropertyChange( newPropertyChangeEvent(name, new Boolean(oldValue), new Boolean(newValue)) );
    }
    
    /**
     * Fires any property changes.
     * 
     * @param name  The name of the property that was set.
     * @param oldValue The old value
     * @param newValue The new value
     */
    protected void firePropertyChange(String name, Object oldValue, Object newValue ) {
	// Either value may be null.
	if ( listeners != null && ! (oldValue == null ? newValue == null : oldValue.equals(newValue)) )
	    firePropertyChange( newPropertyChangeEvent(name, oldValue, newValue) );
    }

    /**
     * Notify the listeners of the given change.
     * @param event the change event
     */
    protected void firePropertyChange(PropertyChangeEvent event) {
	// The caller must ensure listeners is not null.
	listeners.propertyChange( event );
    }
    
    /**
     * Create a new property change event.
     * Intended to be overriden.
     * 
     * @param name the property name
     * @param oldValue the old value
     * @param newValue the new value
     * 
     * @return the event
     */
    protected PropertyChangeEvent newPropertyChangeEvent(String name, Object oldValue, Object newValue) {
	return new FieldChangeEvent<Object>( this, name, oldValue, newValue );
    }
    
    /**
     * Create a new property change transmitter.
     * This transmitter forwards the changes of the default properties to the local listeners.
     * 
     * @return a new transmitter
     */
    protected PropertyChangeTransmitter newEventTransmitter() {
        return new PropertyChangeTransmitter();
    }
    
    /**
     * Transmitter forwarding a change of the default properties to the local listeners
     * when the changed property is not set locally.
     * 
     *
     */
    protected class PropertyChangeTransmitter implements PropertyChangeListener, Serializable {

        private static final long serialVersionUID = 2796225142409446603L;

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
    	    // A locally set value hides the inherited change, so it is not forwarded. The event is
    	    // passed on unchanged and keeps the defaults as its source.
    	    if ( listeners != null && ! isSet(evt.getPropertyName()) )
    		firePropertyChange( evt );
        }
        
    }
    
}
