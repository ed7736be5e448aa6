package com.ibm.pdp.mdl.pacbase;

/**
 * A representation of the model object '<em><b>Request Line</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacRequestLine()
 * @model
 * @generated
 */
public interface PacRequestLine extends PacVolumeLine {

	/**
	 * Returns the value of the '<em><b>Request</b></em>' reference.
	 * @model
	 * @generated
	 */
	PacRequest getRequest();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacRequestLine#getRequest <em>Request</em>}' reference.
	 * @generated
	 */
	void setRequest(PacRequest value);

	/**
	 * Returns the value of the '<em><b>Filter</b></em>' reference.
	 * @model
	 * @generated
	 */
	PacFilter getFilter();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacRequestLine#getFilter <em>Filter</em>}' reference.
	 * @generated
	 */
	void setFilter(PacFilter value);

}
