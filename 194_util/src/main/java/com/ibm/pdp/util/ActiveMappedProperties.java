/*
 * Stores properties in a lazily created map and falls back to the default properties for any key
 * not held locally. Setting or unsetting a key fires a change event that compares the value
 * visible before and after, so an inherited value counts as the old value. Keys stored with a null
 * value still count as set.
 */
package com.ibm.pdp.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A mapped variation of the ActiveProperties class
 * 
 *
 */
public class ActiveMappedProperties extends ActiveProperties {
    static final long serialVersionUID = 1L;

    /**
     * Null until the first setProperty; a key counts as set only when it is present here.
     */
    protected Map<String,Object> values;

    /**
     * Constant used for copyright information.
     */
    public static final String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft Ltd. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";

    /**
     * Constructor
     */
    public ActiveMappedProperties() {
	this(null);
    }

    /**
     * Constructor with default properties
     * 
     * @param newDefaultProperties the default properties
     */
    public ActiveMappedProperties(ActiveProperties newDefaultProperties) {
	super(newDefaultProperties);
    }
    
    @Override
    public Object getProperty(String key) {
	// containsKey rather than a null test on get, so a null stored locally hides the default
	// value.
	return values != null && values.containsKey( key ) ? values.get( key ) : getDefaultProperties() != null ? getDefaultProperties().getProperty( key ) : null;
    }
    
    @Override
    public void setProperty(String key, Object newValue) {
	// Read before the put so the event carries the value visible until now, whether local or
	// inherited.
	Object oldValue = getProperty( key );
	if ( values == null )
	    values = newValuesMap();
	values.put( key, newValue );
	firePropertyChange( key , oldValue, newValue );
    }
    
    @Override
    public void unsetProperty(String key) {
	if ( values != null && values.containsKey( key ) ) {
	    Object oldValue = values.remove( key );
	    // Once removed, the visible value is the default one, so that is reported as the new
	    // value.
	    Object newValue = getDefaultProperties() != null ? getDefaultProperties().getProperty( key ) : null;
	    firePropertyChange( key , oldValue, newValue );
	}
    }
    
    @Override
    public boolean isSet(String key) {
	if ( values != null && values.containsKey( key ) )
	    return true;
	else
	    return false;
    }

    @Override
    public ActiveProperties newProperties() {
	// The new instance reads through to this one for every key it has not set.
	return new ActiveMappedProperties(this);
    }

    @Override
    public Object clone() {
	ActiveMappedProperties newProperties = (ActiveMappedProperties) defaultClone();
	// The shallow clone from defaultClone would otherwise share this map with the original.
	newProperties.values = Util.cloneObject( values );
	return newProperties;
    }
    
    /**
     * Create a new values map.
     * 
     * @return the new map
     */
    protected Map<String,Object> newValuesMap() {
	// Overridable hook; subclasses may supply another map type.
	return new HashMap<String,Object>();
    }

}
