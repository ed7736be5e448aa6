package com.ibm.pdp.explorer.plugin;

import com.ibm.pdp.explorer.view.context.IPTStatusLineItem;

import java.util.List;

/**
 * 5724-T07
 * Status Bar Plugin API.
 */
public interface IPTStatusBar {
	/**
	 * The copyright.
	 */
	static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Return the list of icons fields to display in the status bar.
	 * 
	 * @return the list of icons.
	 */
	List<IPTStatusLineItem> getStatusLineItems();

}
