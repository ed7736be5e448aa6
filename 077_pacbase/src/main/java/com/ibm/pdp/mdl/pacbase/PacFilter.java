package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Filter</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacFilter()
 * @model
 * @generated
 */
public interface PacFilter extends Entity {

	/**
	 * Returns the value of the '<em><b>Classes</b></em>' attribute.
	 * @model
	 * @generated
	 */
	EList getClasses();

	/**
	 * Returns the value of the '<em><b>Retained Classes</b></em>' reference.
	 * @model
	 * @generated
	 */
	EList<PacClass> getRetainedClasses();

}
