package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.ReferenceTypeExtension;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Reference Type</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacReferenceType()
 * @model
 * @generated
 */
public interface PacReferenceType extends ReferenceTypeExtension {

	/**
	 * Returns the value of the '<em><b>Reference Constraints</b></em>' reference.
	 * @model
	 * @generated
	 */
	EList getReferenceConstraints();

}
