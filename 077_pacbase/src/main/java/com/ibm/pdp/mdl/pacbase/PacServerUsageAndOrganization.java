package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * PacBase Server Usage And Organization
 */
public interface PacServerUsageAndOrganization extends Entity {

	/**
	 * Each of the three attributes is typed by its own enumerator, each with _NONE_LITERAL at
	 * value 0, so "none" is a real value distinct from null. The enumerators are not
	 * interchangeable even where constant names match, such as _S or _U.
	 */
	final public static String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Returns the value of the '<em><b>Organization</b></em>' attribute.
	 */
	PacServerOrganizationValues getOrganization();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacServerUsageAndOrganization#getOrganization <em>Organization</em>}' attribute.
	 */
	void setOrganization(PacServerOrganizationValues value);

	/**
	 * Returns the value of the '<em><b>Reception Use</b></em>' attribute.
	 */
	PacServerReceptionUseValues getReceptionUse();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacServerUsageAndOrganization#getReceptionUse <em>Reception Use</em>}' attribute.
	 */
	void setReceptionUse(PacServerReceptionUseValues value);

	/**
	 * Returns the value of the '<em><b>Display Use</b></em>' attribute.
	 */
	PacServerDisplayUseValues getDisplayUse();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacServerUsageAndOrganization#getDisplayUse <em>Display Use</em>}' attribute.
	 */
	void setDisplayUse(PacServerDisplayUseValues value);
}
