/*
 * Gives every source inheritance generation header the same translated label: getText ignores its
 * argument and returns a message read once from the package's Messages class.
 */
package com.ibm.pdp.pacbase.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;

/**
 * PacSourceInheritanceGenerationHeader labelProvider
 */
public class PacSourceInheritanceGenerationHeaderLabelProvider extends CommonLabelProvider {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	/**
	 * Loaded from Messages when this class is initialized and then shared by all instances.
	 */
	private static String SOURCE_INHERITANCE = Messages.PacSourceInheritanceGenerationHeaderLabelProvider_SOURCE_INHERITANCE;
	
	/**
	 * Gets the text for the specified element
	 * 
	 * @param sourceInheritance
	 *            a specified element
	 * @return the text
	 */
	public String getText(PacSourceInheritanceGenerationHeader sourceInheritance) {
		// The argument is never read, so a null header still gets this label.
		return SOURCE_INHERITANCE;
	}

}
