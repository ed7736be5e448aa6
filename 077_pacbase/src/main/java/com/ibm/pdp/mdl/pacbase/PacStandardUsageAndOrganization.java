package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * The concrete sub metamodel specific 'Standard Usage And Organization' role of
 * the 'Entity' universal element.
 */
public interface PacStandardUsageAndOrganization extends Entity {
	/**
	 * Each attribute is typed by its own enumerator class rather than a String or int. A setter
	 * therefore accepts only one of that class's fixed instances, or null, which the signature
	 * does not exclude.
	 */
	public final static String copyright = "" + //$NON-NLS-1$
			"Licensed Materials - Property of Example Vendor\n"
			+ "5724-T07\n"
			+ "(C) Copyright Example Vendor 2010, 2012.   "
			+ "All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Return the value of the 'Organization' attribute.
	 */
	PacScreenOrganizationValues getOrganization();

	/**
	 * Set the value of the 'Organization' attribute.
	 */
	void setOrganization(PacScreenOrganizationValues value);

	/**
	 * Return the value of the 'Reception Use' attribute.
	 */
	PacScreenReceptionUseValues getReceptionUse();

	/**
	 * Set the value of the 'Reception Use' attribute.
	 */
	void setReceptionUse(PacScreenReceptionUseValues value);

	/**
	 * Return the value of the 'Display Use' attribute.
	 */
	PacScreenDisplayUseValues getDisplayUse();

	/**
	 * Set the value of the 'Display Use' attribute.
	 */
	void setDisplayUse(PacScreenDisplayUseValues value);

} // PacStandardUsageAndOrganization
