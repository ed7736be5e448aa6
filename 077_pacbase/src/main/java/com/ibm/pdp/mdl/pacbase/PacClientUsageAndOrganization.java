package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * A representation of the model object ' <em><b>Client Usage And Organization</b></em>'.
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.ibm.pdp.mdl.pacbase.PacClientUsageAndOrganization#getOrganization <em>Organization</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.PacClientUsageAndOrganization#getReceptionUse <em>Reception Use</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.PacClientUsageAndOrganization#getDisplayUse <em>Display Use</em>}</li>
 * </ul>
 */
public interface PacClientUsageAndOrganization extends Entity {
	/**
	 * Three attributes, each typed by its own enumeration class. An int or string code is turned
	 * into a literal with that class's get(int) or get(String), and both return null for unknown
	 * codes.
	 */
	String copyright = "Licensed Materials - Property of Example Software Ltd.\n5724-T07\n(C) Copyright Example Software Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Ltd."; //$NON-NLS-1$

	/**
	 * Returns the value of the '<em><b>Organization</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacClientOrganizationValues}.
	 * @return the value of the '<em>Organization</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacClientOrganizationValues
	 * @see #setOrganization(PacClientOrganizationValues)
	 */
	PacClientOrganizationValues getOrganization();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacClientUsageAndOrganization#getOrganization <em>Organization</em>}' attribute.
	 * @param value the new value of the '<em>Organization</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacClientOrganizationValues
	 * @see #getOrganization()
	 */
	void setOrganization(PacClientOrganizationValues value);

	/**
	 * Returns the value of the '<em><b>Reception Use</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues}.
	 * @return the value of the '<em>Reception Use</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues
	 * @see #setReceptionUse(PacClientReceptionUseValues)
	 */
	PacClientReceptionUseValues getReceptionUse();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacClientUsageAndOrganization#getReceptionUse <em>Reception Use</em>}' attribute.
	 * @param value the new value of the '<em>Reception Use</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues
	 * @see #getReceptionUse()
	 */
	void setReceptionUse(PacClientReceptionUseValues value);

	/**
	 * Returns the value of the '<em><b>Display Use</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacClientDisplayUseValues}.
	 * @return the value of the '<em>Display Use</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacClientDisplayUseValues
	 * @see #setDisplayUse(PacClientDisplayUseValues)
	 */
	PacClientDisplayUseValues getDisplayUse();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacClientUsageAndOrganization#getDisplayUse <em>Display Use</em>}' attribute.
	 * @param value the new value of the '<em>Display Use</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacClientDisplayUseValues
	 * @see #getDisplayUse()
	 */
	void setDisplayUse(PacClientDisplayUseValues value);

} // PacClientUsageAndOrganization
