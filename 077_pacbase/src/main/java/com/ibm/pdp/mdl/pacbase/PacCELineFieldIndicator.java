package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * A representation of the model object '<em><b>CE Line Field Indicator</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacCELineFieldIndicator()
 * @model
 * @generated
 */
public interface PacCELineFieldIndicator extends Entity {

	/**
	 * Returns the value of the '<em><b>Indicator Number</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getIndicatorNumber();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator#getIndicatorNumber <em>Indicator Number</em>}' attribute.
	 * @generated
	 */
	void setIndicatorNumber(String value);

	/**
	 * Returns the value of the '<em><b>Switch Indicator</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacSwitchIndicatorValues getSwitchIndicator();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator#getSwitchIndicator <em>Switch Indicator</em>}' attribute.
	 * @generated
	 */
	void setSwitchIndicator(PacSwitchIndicatorValues value);

	/**
	 * Returns the value of the '<em><b>Attribute Type</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacAttributeIndicatorTypeValues getAttributeType();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator#getAttributeType <em>Attribute Type</em>}' attribute.
	 * @generated
	 */
	void setAttributeType(PacAttributeIndicatorTypeValues value);

	/**
	 * Returns the value of the '<em><b>Field Attribute</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacAttributeIndicatorValues getFieldAttribute();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator#getFieldAttribute <em>Field Attribute</em>}' attribute.
	 * @generated
	 */
	void setFieldAttribute(PacAttributeIndicatorValues value);

	/**
	 * Returns the value of the '<em><b>Data Attribute</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacAttributeIndicatorValues getDataAttribute();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator#getDataAttribute <em>Data Attribute</em>}' attribute.
	 * @generated
	 */
	void setDataAttribute(PacAttributeIndicatorValues value);

}
