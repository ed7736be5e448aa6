/*
 * Event passed to design change listeners; it carries no data.
 */
package com.ibm.pdp.framework.events;

public class DesignChangeEvent {

	public DesignChangeEvent() {
		super();
	}
}
