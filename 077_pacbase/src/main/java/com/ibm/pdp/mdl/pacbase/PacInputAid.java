package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Input Aid</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacInputAid()
 * @model
 * @generated
 */
public interface PacInputAid extends RadicalEntity {

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacInputAidTypeValues getType();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacInputAid#getType <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(PacInputAidTypeValues value);

	/**
	 * Returns the value of the '<em><b>Symbolic Value Lines</b></em>' reference.
	 * @model
	 * @generated
	 */
	EList getSymbolicValueLines();

	/**
	 * Returns the value of the '<em><b>Description Lines</b></em>' reference.
	 * @model
	 * @generated
	 */
	EList getDescriptionLines();

	/**
	 * Returns the value of the '<em><b>GC Lines</b></em>' reference.
	 * @model
	 * @generated
	 */
	EList getGCLines();

}
