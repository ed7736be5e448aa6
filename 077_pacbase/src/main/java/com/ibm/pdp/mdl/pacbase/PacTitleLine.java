package com.ibm.pdp.mdl.pacbase;

/**
 * A representation of the model object '<em><b>Title Line</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacTitleLine()
 * @model
 * @generated
 */
public interface PacTitleLine extends PacVolumeLine {

	/**
	 * Returns the value of the '<em><b>Level</b></em>' attribute.
	 * @model
	 * @generated
	 */
	int getLevel();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacTitleLine#getLevel <em>Level</em>}' attribute.
	 * @generated
	 */
	void setLevel(int value);

	/**
	 * Returns the value of the '<em><b>Text</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getText();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacTitleLine#getText <em>Text</em>}' attribute.
	 * @generated
	 */
	void setText(String value);

}
