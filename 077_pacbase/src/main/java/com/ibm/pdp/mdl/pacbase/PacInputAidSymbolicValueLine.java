package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * A representation of the model object '<em><b>Input Aid Symbolic Value Line</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacInputAidSymbolicValueLine()
 * @model
 * @generated
 */
public interface PacInputAidSymbolicValueLine extends Entity {

	/**
	 * Returns the value of the '<em><b>Parameter</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getParameter();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacInputAidSymbolicValueLine#getParameter <em>Parameter</em>}' attribute.
	 * @generated
	 */
	void setParameter(String value);

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacInputAidSymbolicValueLine#getValue <em>Value</em>}' attribute.
	 * @generated
	 */
	void setValue(String value);

}
