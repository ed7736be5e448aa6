package com.ibm.pdp.mdl.pacbase;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>User Entity</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacUserEntity()
 * @model
 * @generated
 */
public interface PacUserEntity extends PacRadicalEntity {

	/**
	 * Returns the value of the '<em><b>GC Lines</b></em>' reference.
	 * @model
	 * @generated
	 */
	EList getGCLines();

}
