package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * A representation of the model object '<em><b>Reference Constraint</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacReferenceConstraint()
 * @model
 * @generated
 */
public interface PacReferenceConstraint extends Entity {

	/**
	 * Returns the value of the '<em><b>Reference Type</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacReferenceTypeValues getReferenceType();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacReferenceConstraint#getReferenceType <em>Reference Type</em>}' attribute.
	 * @generated
	 */
	void setReferenceType(PacReferenceTypeValues value);

}
