package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * A representation of the model object '<em><b>Field</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacField()
 * @model
 * @generated
 */
public interface PacField extends Entity {

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacField#getName <em>Name</em>}' attribute.
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacField#getValue <em>Value</em>}' attribute.
	 * @generated
	 */
	void setValue(String value);

}
