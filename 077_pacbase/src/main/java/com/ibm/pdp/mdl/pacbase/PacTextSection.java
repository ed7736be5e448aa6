package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

import org.eclipse.emf.common.util.EList;

/**
 * The concrete sub metamodel specific 'Text Section' role of the 'Entity'
 * universal element.
 */
public interface PacTextSection extends Entity {
	/**
	 * Section Code and Source are plain Strings. Lines has a getter only, so its content is
	 * changed through the returned EList, and the raw EList leaves element types unchecked.
	 */
	public final static String copyright = "" + //$NON-NLS-1$
			"Licensed Materials - Property of Example Vendor\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Vendor 2010, 2015.   "
			+ "All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Return the value of the 'Section Code' attribute.
	 */
	String getSectionCode();

	/**
	 * Set the value of the 'Section Code' attribute.
	 */
	void setSectionCode(String value);

	/**
	 * Return the value of the 'Lines' reference list.
	 */
	EList getLines();

	/**
	 * Return the value of the 'Source' attribute.
	 */
	String getSource();

	/**
	 * Set the value of the 'Source' attribute.
	 */
	void setSource(String value);

} // PacTextSection
