package com.ibm.pdp.mdl.pacbase;

import org.eclipse.emf.common.util.EList;

/**
 * PacBase Search Request
 */
public interface PacSearchRequest extends PacRequest {

	/**
	 * Search For is the only feature here with no setter: it is a reference list, so callers
	 * change it through the EList that getSearchFor returns. Case Sensitive is a primitive boolean
	 * and so always has a value, while Expression and Context are Strings whose type allows null.
	 */
	final public static String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2014.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Returns the value of the '<em><b>Expression</b></em>' attribute.
	 */
	String getExpression();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSearchRequest#getExpression <em>Expression</em>}' attribute.
	 */
	void setExpression(String value);

	/**
	 * Returns the value of the '<em><b>Case Sensitive</b></em>' attribute.
	 */
	boolean isCaseSensitive();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSearchRequest#isCaseSensitive <em>Case Sensitive</em>}' attribute.
	 */
	void setCaseSensitive(boolean value);

	/**
	 * Returns the value of the '<em><b>Search For</b></em>' reference list.
	 */
	EList<String> getSearchFor();

	/**
	 * Returns the value of the '<em><b>Limit To</b></em>' attribute.
	 */
	PacLimitToValues getLimitTo();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSearchRequest#getLimitTo <em>Limit To</em>}' attribute.
	 */
	void setLimitTo(PacLimitToValues value);

	/**
	 * Returns the value of the '<em><b>Context</b></em>' attribute.
	 */
	String getContext();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSearchRequest#getContext <em>Context</em>}' attribute.
	 */
	void setContext(String value);

	/**
	 * Returns the value of the '<em><b>Vision</b></em>' attribute.
	 */
	PacVisionValues getVision();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSearchRequest#getVision <em>Vision</em>}' attribute.
	 */
	void setVision(PacVisionValues value);
}
