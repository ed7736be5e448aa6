package com.ibm.pdp.mdl.kernel;

/**
 * A representation of the model object '<em><b>Time Stamp Type</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.TimeStampType#getMinValue <em>Min Value</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.TimeStampType#getMaxValue <em>Max Value</em>}</li>
 * </ul>
 * </p>
 */
public interface TimeStampType extends SimpleType {
	String copyright = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5724-T07\n" +
		"(C) Copyright Example Vendor Ltd. 2011, 2012.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.";

	/**
	 * Returns the value of the '<em><b>Min Value</b></em>' attribute.
	 * @return the value of the '<em>Min Value</em>' attribute.
	 * @see #setMinValue(String)
	 */
	String getMinValue();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.TimeStampType#getMinValue <em>Min Value</em>}' attribute.
	 * @param value the new value of the '<em>Min Value</em>' attribute.
	 * @see #getMinValue()
	 */
	void setMinValue(String value);

	/**
	 * Returns the value of the '<em><b>Max Value</b></em>' attribute.
	 * @return the value of the '<em>Max Value</em>' attribute.
	 * @see #setMaxValue(String)
	 */
	String getMaxValue();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.TimeStampType#getMaxValue <em>Max Value</em>}' attribute.
	 * @param value the new value of the '<em>Max Value</em>' attribute.
	 * @see #getMaxValue()
	 */
	void setMaxValue(String value);

} // TimeStampType
