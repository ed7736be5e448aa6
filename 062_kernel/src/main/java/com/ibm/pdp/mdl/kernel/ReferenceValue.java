package com.ibm.pdp.mdl.kernel;

/**
 * A representation of the model object '<em><b>Reference Value</b></em>'.
 */
public interface ReferenceValue extends AbstractValue {
	/**
	 * Implicitly public static final. This type holds both a String value and a RadicalEntity
	 * reference, and the interface declares no link between the two.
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
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.ReferenceValue#getValue <em>Value</em>}' attribute.
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #getValue()
	 */
	void setValue(String value);

	/**
	 * Returns the value of the '<em><b>Entity</b></em>' reference.
	 * @return the value of the '<em>Entity</em>' reference.
	 * @see #setEntity(RadicalEntity)
	 */
	RadicalEntity getEntity();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.ReferenceValue#getEntity <em>Entity</em>}' reference.
	 * @param value the new value of the '<em>Entity</em>' reference.
	 * @see #getEntity()
	 */
	void setEntity(RadicalEntity value);

} // ReferenceValue
