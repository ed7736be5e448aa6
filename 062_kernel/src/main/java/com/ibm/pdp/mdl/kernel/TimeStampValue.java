package com.ibm.pdp.mdl.kernel;

/**
 * A representation of the model object '<em><b>Time Stamp Value</b></em>'.
 */
public interface TimeStampValue extends AbstractValue {
	/**
	 * The timestamp is held as a String, the same type as the bounds of TimeStampType.
	 */
	String copyright = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5724-T07\n" +
		"(C) Copyright Example Vendor Ltd. 2011, 2012.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.";

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * @return the value of the '<em>Value</em>' attribute.
	 * @see #setValue(String)
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.TimeStampValue#getValue <em>Value</em>}' attribute.
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #getValue()
	 */
	void setValue(String value);

} // TimeStampValue
