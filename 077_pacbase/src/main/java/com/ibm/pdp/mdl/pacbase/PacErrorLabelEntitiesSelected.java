package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

/**
 * A representation of the model object '<em><b>Error Label Entities Selected</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacErrorLabelEntitiesSelected()
 * @model
 * @generated
 */
public interface PacErrorLabelEntitiesSelected extends Entity {

	/**
	 * Returns the value of the '<em><b>Radical Entity</b></em>' reference.
	 * @model
	 * @generated
	 */
	RadicalEntity getRadicalEntity();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabelEntitiesSelected#getRadicalEntity <em>Radical Entity</em>}' reference.
	 * @generated
	 */
	void setRadicalEntity(RadicalEntity value);

}
