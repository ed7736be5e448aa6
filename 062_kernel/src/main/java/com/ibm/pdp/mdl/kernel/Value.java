package com.ibm.pdp.mdl.kernel;

/**
 * A representation of the model object '<em><b>Value</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.Value#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.Value#getValue <em>Value</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.Value#getLabel <em>Label</em>}</li>
 * </ul>
 * </p>
 */
public interface Value extends Entity {
	/**
	 * Value extends Entity, not AbstractValue, so it is not one of the AbstractValue subtypes such
	 * as StringValue. Its name, value and label are three separate String attributes.
	 */
	String copyright = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5724-T07\n" +
		"(C) Copyright Example Vendor Ltd. 2010, 2012.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.";

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.Value#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * @return the value of the '<em>Value</em>' attribute.
	 * @see #setValue(String)
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.Value#getValue <em>Value</em>}' attribute.
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #getValue()
	 */
	void setValue(String value);

	/**
	 * Returns the value of the '<em><b>Label</b></em>' attribute.
	 * @return the value of the '<em>Label</em>' attribute.
	 * @see #setLabel(String)
	 */
	String getLabel();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.Value#getLabel <em>Label</em>}' attribute.
	 * @param value the new value of the '<em>Label</em>' attribute.
	 * @see #getLabel()
	 */
	void setLabel(String value);

} // Value
