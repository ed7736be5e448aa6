package com.ibm.pdp.mdl.kernel;

/**
 * A representation of the model object '<em><b>String Type</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.StringType#getMaxLength <em>Max Length</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.StringType#getCase <em>Case</em>}</li>
 * </ul>
 * </p>
 */
public interface StringType extends SimpleType {
	String copyright = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5724-T07\n" +
		"(C) Copyright Example Vendor Ltd. 2010, 2012.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.";

	/**
	 * Returns the value of the '<em><b>Max Length</b></em>' attribute.
	 * @return the value of the '<em>Max Length</em>' attribute.
	 * @see #setMaxLength(int)
	 */
	int getMaxLength();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.StringType#getMaxLength <em>Max Length</em>}' attribute.
	 * @param value the new value of the '<em>Max Length</em>' attribute.
	 * @see #getMaxLength()
	 */
	void setMaxLength(int value);

	/**
	 * Returns the value of the '<em><b>Case</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.kernel.StringCaseValues}.
	 * @return the value of the '<em>Case</em>' attribute.
	 * @see com.ibm.pdp.mdl.kernel.StringCaseValues
	 * @see #setCase(StringCaseValues)
	 */
	StringCaseValues getCase();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.StringType#getCase <em>Case</em>}' attribute.
	 * @param value the new value of the '<em>Case</em>' attribute.
	 * @see com.ibm.pdp.mdl.kernel.StringCaseValues
	 * @see #getCase()
	 */
	void setCase(StringCaseValues value);

} // StringType
