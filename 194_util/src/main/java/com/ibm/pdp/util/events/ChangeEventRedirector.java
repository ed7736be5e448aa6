package com.ibm.pdp.util.events;

import java.beans.PropertyChangeListener;

/**
 * 
 * A redirector is a root listener added on an object,
 * in order to forward received events toward several
 * objects in a compact way.
 */
public interface ChangeEventRedirector extends ChangeEmitter, PropertyChangeListener {

}
