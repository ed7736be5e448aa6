package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Volume</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacVolume()
 * @model
 * @generated
 */
public interface PacVolume extends RadicalEntity {

	/**
	 * Returns the value of the '<em><b>D Lines</b></em>' reference.
	 * @model
	 * @generated
	 */
	EList getDLines();

	/**
	 * Returns the value of the '<em><b>GC Lines</b></em>' reference.
	 * @model
	 * @generated
	 */
	EList getGCLines();

}
