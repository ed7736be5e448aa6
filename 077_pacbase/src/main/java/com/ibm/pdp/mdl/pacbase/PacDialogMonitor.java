package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Dialog Monitor</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacDialogMonitor()
 * @model
 * @generated
 */
public interface PacDialogMonitor extends Entity {

	/**
	 * Returns the value of the '<em><b>Monitor</b></em>' reference.
	 * @model
	 * @generated
	 */
	PacScreen getMonitor();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDialogMonitor#getMonitor <em>Monitor</em>}' reference.
	 * @generated
	 */
	void setMonitor(PacScreen value);

	/**
	 * Returns the value of the '<em><b>Pac Screens Called</b></em>' reference.
	 * @model
	 * @generated
	 */
	EList<PacScreenCalledMonitor> getPacScreensCalled();

}
