package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Class</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacClass()
 * @model
 * @generated
 */
public interface PacClass extends Entity {

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacClass#getName <em>Name</em>}' attribute.
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Retained Features</b></em>' reference.
	 * @model
	 * @generated
	 */
	EList<PacFeature> getRetainedFeatures();

}
