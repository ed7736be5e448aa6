package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * A representation of the model object '<em><b>CE Line Field Complement</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacCELineFieldComplement()
 * @model
 * @generated
 */
public interface PacCELineFieldComplement extends Entity {

	/**
	 * Returns the value of the '<em><b>Presence Check</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacScreenPresenceCheckValues getPresenceCheck();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement#getPresenceCheck <em>Presence Check</em>}' attribute.
	 * @generated
	 */
	void setPresenceCheck(PacScreenPresenceCheckValues value);

	/**
	 * Returns the value of the '<em><b>Action Code</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacScreenActionCodeValues getActionCode();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement#getActionCode <em>Action Code</em>}' attribute.
	 * @generated
	 */
	void setActionCode(PacScreenActionCodeValues value);

	/**
	 * Returns the value of the '<em><b>Update Option</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacScreenUpdateOptionValues getUpdateOption();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement#getUpdateOption <em>Update Option</em>}' attribute.
	 * @generated
	 */
	void setUpdateOption(PacScreenUpdateOptionValues value);

	/**
	 * Returns the value of the '<em><b>Update Segment Code</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getUpdateSegmentCode();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement#getUpdateSegmentCode <em>Update Segment Code</em>}' attribute.
	 * @generated
	 */
	void setUpdateSegmentCode(String value);

	/**
	 * Returns the value of the '<em><b>Source Type</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacScreenSourceTypeValues getSourceType();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement#getSourceType <em>Source Type</em>}' attribute.
	 * @generated
	 */
	void setSourceType(PacScreenSourceTypeValues value);

	/**
	 * Returns the value of the '<em><b>Display Segment Code</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getDisplaySegmentCode();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement#getDisplaySegmentCode <em>Display Segment Code</em>}' attribute.
	 * @generated
	 */
	void setDisplaySegmentCode(String value);

	/**
	 * Returns the value of the '<em><b>Generate Level</b></em>' attribute.
	 * @model
	 * @generated
	 */
	int getGenerateLevel();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement#getGenerateLevel <em>Generate Level</em>}' attribute.
	 * @generated
	 */
	void setGenerateLevel(int value);

	/**
	 * Returns the value of the '<em><b>Screen</b></em>' reference.
	 * @model
	 * @generated
	 */
	PacScreen getScreen();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement#getScreen <em>Screen</em>}' reference.
	 * @generated
	 */
	void setScreen(PacScreen value);

}
