package com.ibm.pdp.explorer.model.reference;

/**
 * Provides tooltip for the object
 * 
 *
 */
public interface IPTTooltipProvider {

	/**
	 * Interface fields are implicitly public static final, so every implementor inherits this
	 * constant.
	 */
	String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * @return the textual tooltip
	 */
	public String getTooltip();
}
