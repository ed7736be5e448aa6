package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.Entity;

/**
 * A representation of the model object '<em><b>Copybook Entities Selected</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacCopybookEntitiesSelected()
 * @model
 * @generated
 */
public interface PacCopybookEntitiesSelected extends Entity {

	/**
	 * Returns the value of the '<em><b>Data Aggregate</b></em>' reference.
	 * @model
	 * @generated
	 */
	DataAggregate getDataAggregate();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCopybookEntitiesSelected#getDataAggregate <em>Data Aggregate</em>}' reference.
	 * @generated
	 */
	void setDataAggregate(DataAggregate value);

}
