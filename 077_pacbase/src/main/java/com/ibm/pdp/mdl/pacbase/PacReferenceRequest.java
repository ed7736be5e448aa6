package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

/**
 * A representation of the model object '<em><b>Reference Request</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacReferenceRequest()
 * @model
 * @generated
 */
public interface PacReferenceRequest extends PacRequest {

	/**
	 * Returns the value of the '<em><b>From Instance</b></em>' reference.
	 * @model
	 * @generated
	 */
	RadicalEntity getFromInstance();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacReferenceRequest#getFromInstance <em>From Instance</em>}' reference.
	 * @generated
	 */
	void setFromInstance(RadicalEntity value);

	/**
	 * Returns the value of the '<em><b>Recursive</b></em>' attribute.
	 * @model
	 * @generated
	 */
	boolean isRecursive();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacReferenceRequest#isRecursive <em>Recursive</em>}' attribute.
	 * @generated
	 */
	void setRecursive(boolean value);

	/**
	 * Returns the value of the '<em><b>Direction</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacDirectionValues getDirection();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacReferenceRequest#getDirection <em>Direction</em>}' attribute.
	 * @generated
	 */
	void setDirection(PacDirectionValues value);

}
