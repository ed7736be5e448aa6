package com.ibm.pdp.explorer.view.provider;

/**
 * Interface to the content provider defined by PTExplorer
 */
public interface IPTContentProvider {

	/**
	 * Sets the top-level mode
	 * 
	 * @param topLevelMode
	 *            the constant defining the top-level mode to be used
	 */
	void setTopLevelMode(int topLevelMode);

	/** Copyright */
	final static String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
}
