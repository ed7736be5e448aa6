package com.ibm.pdp.mdl.pacbase;

/**
 * The concrete sub metamodel specific 'Text Line' role of the 'Abstract text
 * Line' universal element.
 */
public interface PacTextLine extends PacAbstracttextLine {
	/**
	 * This adds only the line text to PacAbstracttextLine. The text is an unbounded String here,
	 * so no length limit is enforced by this interface.
	 */
	public final static String copyright = "" + //$NON-NLS-1$
			"Licensed Materials - Property of Example Vendor\n"
			+ "5724-T07\n"
			+ "(C) Copyright Example Vendor 2010, 2012.   "
			+ "All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Return the value of the 'Line Text' attribute.
	 */
	String getLineText();

	/**
	 * Set the value of the 'Line Text' attribute.
	 */
	void setLineText(String value);

} // PacTextLine
