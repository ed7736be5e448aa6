/*
 * Receives design change events and dirty-state updates from a design.
 */
package com.ibm.pdp.framework.interfaces;

import com.ibm.pdp.framework.events.DesignChangeEvent;

public interface IDesignChangeListener {

	public void notifyChanged(DesignChangeEvent event);

	public void dirty(boolean dirty);
}
