package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * A representation of the model object '<em><b>Feature</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacFeature()
 * @model
 * @generated
 */
public interface PacFeature extends Entity {

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacFeature#getName <em>Name</em>}' attribute.
	 * @generated
	 */
	void setName(String value);

}
