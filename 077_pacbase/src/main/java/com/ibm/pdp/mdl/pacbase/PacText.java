package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.common.util.EList;

/**
 * The concrete sub metamodel specific 'Text' role of the 'Radical Entity'
 * universal element.
 */
public interface PacText extends RadicalEntity {
	/**
	 * Text Type and Section Type are free Strings, not enumerators, so no value is rejected by
	 * type. Sections and GCLines have getters only and are edited through the returned EList.
	 */
	public final static String copyright = "" + //$NON-NLS-1$
			"Licensed Materials - Property of Example Vendor\n"
			+ "5724-T07\n"
			+ "(C) Copyright Example Vendor 2010, 2012.   "
			+ "All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Return the value of the 'Text Type' attribute.
	 */
	String getTextType();

	/**
	 * Set the value of the 'Text Type' attribute.
	 */
	void setTextType(String value);

	/**
	 * Return the value of the 'Section Type' attribute.
	 */
	String getSectionType();

	/**
	 * Set the value of the 'Section Type' attribute.
	 */
	void setSectionType(String value);

	/**
	 * Return the value of the 'Sections' reference list.
	 */
	EList getSections();

	/**
	 * Return the value of the 'GCLines' reference list.
	 */
	EList getGCLines();

} // PacText
