package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * A representation of the model object '<em><b>Data Element Timestamp</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacDataElementTimestamp()
 * @model
 * @generated
 */
public interface PacDataElementTimestamp extends Entity {

	/**
	 * Returns the value of the '<em><b>Fraction</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacTimestampFractionValues getFraction();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataElementTimestamp#getFraction <em>Fraction</em>}' attribute.
	 * @generated
	 */
	void setFraction(PacTimestampFractionValues value);

	/**
	 * Returns the value of the '<em><b>Timezone</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacTimezoneValues getTimezone();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataElementTimestamp#getTimezone <em>Timezone</em>}' attribute.
	 * @generated
	 */
	void setTimezone(PacTimezoneValues value);

}
