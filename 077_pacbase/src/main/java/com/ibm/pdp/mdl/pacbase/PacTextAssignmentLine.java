package com.ibm.pdp.mdl.pacbase;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Text Assignment Line</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacTextAssignmentLine()
 * @model
 * @generated
 */
public interface PacTextAssignmentLine extends PacAbstracttextLine {

	/**
	 * Returns the value of the '<em><b>Unknown Entities</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getUnknownEntities();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacTextAssignmentLine#getUnknownEntities <em>Unknown Entities</em>}' attribute.
	 * @generated
	 */
	void setUnknownEntities(String value);

	/**
	 * Returns the value of the '<em><b>Assignment Calls</b></em>' reference.
	 * @model
	 * @generated
	 */
	EList getAssignmentCalls();

	/**
	 * Returns the value of the '<em><b>End Assignment Calls</b></em>' reference.
	 * @model
	 * @generated
	 */
	EList getEndAssignmentCalls();

}
