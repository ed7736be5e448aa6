/*
 * Gives every library substitution generation header the same translated label: getText ignores
 * its argument and returns a message read once from the package's Messages class.
 */
package com.ibm.pdp.pacbase.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;

/**
 * PacLibrarySubstitutionGenerationHeader labelProvider
 */
public class PacLibrarySubstitutionGenerationHeaderLabelProvider extends CommonLabelProvider {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	/**
	 * Read from Messages when this class is initialized; the same string is shared by all
	 * instances and returned for every header.
	 */
	private static String LIBRARY_SUBSTITUTION = Messages.PacLibrarySubstitutionGenerationHeaderLabelProvider_LIBRARY_SUBSTITUTION;
	
	/**
	 * Gets the text for the specified element
	 * 
	 * @param sourceInheritance
	 *            a specified element
	 * @return the text
	 */
	public String getText(PacLibrarySubstitutionGenerationHeader sourceInheritance) {
		// The argument is never read, so a null header still gets the label.
		return LIBRARY_SUBSTITUTION;
	}

}
