package com.ibm.pdp.mdl.pacbase;

/**
 * The concrete sub metamodel specific 'Text Assignment Text' role of the
 * 'Abstract text Line' universal element.
 */
public interface PacTextAssignmentText extends PacAbstracttextLine {
	/**
	 * Referenced Text and Section Code are set separately, and this interface does not check that
	 * the code names a section of the referenced text. Unknown text is a separate String
	 * attribute.
	 */
	public final static String copyright = "" + //$NON-NLS-1$
			"Licensed Materials - Property of Example Vendor\n"
			+ "5724-T07\n"
			+ "(C) Copyright Example Vendor 2010, 2012.   "
			+ "All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Return the value of the 'Referenced Text' reference.
	 */
	PacText getReferencedText();

	/**
	 * Set the value of the 'Referenced Text' reference.
	 */
	void setReferencedText(PacText value);

	/**
	 * Return the value of the 'Section Code' attribute.
	 */
	String getSectionCode();

	/**
	 * Set the value of the 'Section Code' attribute.
	 */
	void setSectionCode(String value);

	/**
	 * Return the value of the 'Unknown text' attribute.
	 */
	String getUnknownText();

	/**
	 * Set the value of the 'Unknown text' attribute.
	 */
	void setUnknownText(String value);

} // PacTextAssignmentText
