package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * A representation of the model object '<em><b>Screen Called Monitor</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacScreenCalledMonitor()
 * @model
 * @generated
 */
public interface PacScreenCalledMonitor extends Entity {

	/**
	 * Returns the value of the '<em><b>Pac Screen</b></em>' reference.
	 * @model
	 * @generated
	 */
	PacScreen getPacScreen();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacScreenCalledMonitor#getPacScreen <em>Pac Screen</em>}' reference.
	 * @generated
	 */
	void setPacScreen(PacScreen value);

	/**
	 * Returns the value of the '<em><b>Call Type</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacDialogMonitorCallTypeValues getCallType();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacScreenCalledMonitor#getCallType <em>Call Type</em>}' attribute.
	 * @generated
	 */
	void setCallType(PacDialogMonitorCallTypeValues value);

}
