package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * PacBase Source Line
 */
public interface PacSourceLine extends Entity {

	/**
	 * All five attributes are plain Strings, Continued and Condition included, so this interface
	 * limits none of them to a fixed set of values or a length. Null and empty are both allowed by
	 * the type and are different values; callers must agree on the format themselves.
	 */
	final public static String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Returns the value of the '<em><b>Continued</b></em>' attribute.
	 */
	String getContinued();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSourceLine#getContinued <em>Continued</em>}' attribute.
	 */
	void setContinued(String value);

	/**
	 * Returns the value of the '<em><b>Operation</b></em>' attribute.
	 */
	String getOperation();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSourceLine#getOperation <em>Operation</em>}' attribute.
	 */
	void setOperation(String value);

	/**
	 * Returns the value of the '<em><b>Ws Prefix</b></em>' attribute.
	 */
	String getWsPrefix();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSourceLine#getWsPrefix <em>Ws Prefix</em>}' attribute.
	 */
	void setWsPrefix(String value);

	/**
	 * Returns the value of the '<em><b>Source</b></em>' attribute.
	 */
	String getSource();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSourceLine#getSource <em>Source</em>}' attribute.
	 */
	void setSource(String value);

	/**
	 * Returns the value of the '<em><b>Condition</b></em>' attribute.
	 */
	String getCondition();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSourceLine#getCondition <em>Condition</em>}' attribute.
	 */
	void setCondition(String value);
}
