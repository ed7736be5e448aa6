package com.ibm.pdp.explorer.associate;

import org.eclipse.swt.graphics.Image;

/**
 * Association Category <br>
 * 
 */
public interface IPTCategory {

	/**
	 * Copyright notice
	 */
	static final String copyright = "Licensed Materials - Property of Example Vendor"
			+ "\n" + "5724-T07"
			+ "\n"
			+ "(C) Copyright Example Vendor 2010.   All rights reserved."
			+ "\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor";

	/**
	 * Get the image
	 */
	public Image getImage();

	/**
	 * Get the text
	 */
	public String getText();
}
