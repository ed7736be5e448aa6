package com.ibm.pdp.explorer.editor.tool;

/**
 * Listener used by table cell modifier
 * 
 *
 */
public interface IPTCellListener {
	/**
	 * PTCellModifier calls handleCellModified only after it executes a set command for a changed
	 * value, so the model already holds the new value.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + 
    "5724-T07\n" + 
    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + 
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Process event on cell modified
	 * 
	 */
	public void handleCellModified();
}
