package com.ibm.pdp.explorer.view.tool;

import com.ibm.pdp.explorer.model.server.PTServerElement;

/**
 * The server "reference" item.
 */
public class PTServerReferenceItem {

	/** The server element. */
	private PTServerElement _element;

	
	/**
	 * Constructor.
	 * 
	 * @param element the server element.
	 */
	public PTServerReferenceItem(PTServerElement element) {
		// The element is stored as given. A null element makes the providers throw when they read
		// it.
		_element = element;
	}

	
	/**
	 * @return the server element.
	 */
	public PTServerElement getElement() {
		return _element;
	}

}
