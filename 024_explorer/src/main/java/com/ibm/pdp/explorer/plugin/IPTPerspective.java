package com.ibm.pdp.explorer.plugin;

import java.util.List;

/**
 * 5724-T07
 * Perspective Plugin API.
 */
public interface IPTPerspective {
	/**
	 * The copyright.
	 */
	static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Return the list of static views on the top-left of the perspective.
	 * 
	 * @return the list of views
	 */
	List<String> getTopLeftViewIDs();

	/**
	 * Return the list of static views on the bottom-left of the perspective.
	 * 
	 * @return the list of views
	 */
	List<String> getBottomLeftViewIDs();

	/**
	 * Return the list of static views on the bottom-right of the perspective.
	 * 
	 * @return the list of views
	 */
	List<String> getBottomRightViewIDs();

	/**
	 * Return the list of shortcut views of the perspective.
	 * 
	 * @return the list of views
	 */
	List<String> getViewShortcuts();

}
