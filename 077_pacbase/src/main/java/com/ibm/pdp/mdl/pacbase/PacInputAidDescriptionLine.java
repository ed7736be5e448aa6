package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * A representation of the model object '<em><b>Input Aid Description Line</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacInputAidDescriptionLine()
 * @model
 * @generated
 */
public interface PacInputAidDescriptionLine extends Entity {

	/**
	 * Returns the value of the '<em><b>Line Type</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacInputAidDescriptionLineTypeValues getLineType();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine#getLineType <em>Line Type</em>}' attribute.
	 * @generated
	 */
	void setLineType(PacInputAidDescriptionLineTypeValues value);

	/**
	 * Returns the value of the '<em><b>Fixed Label</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getFixedLabel();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine#getFixedLabel <em>Fixed Label</em>}' attribute.
	 * @generated
	 */
	void setFixedLabel(String value);

	/**
	 * Returns the value of the '<em><b>Variable Label</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getVariableLabel();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine#getVariableLabel <em>Variable Label</em>}' attribute.
	 * @generated
	 */
	void setVariableLabel(String value);

	/**
	 * Returns the value of the '<em><b>Length</b></em>' attribute.
	 * @model
	 * @generated
	 */
	int getLength();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine#getLength <em>Length</em>}' attribute.
	 * @generated
	 */
	void setLength(int value);

	/**
	 * Returns the value of the '<em><b>Call Type Line</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacInputAidCallTypeLineValues getCallTypeLine();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine#getCallTypeLine <em>Call Type Line</em>}' attribute.
	 * @generated
	 */
	void setCallTypeLine(PacInputAidCallTypeLineValues value);

	/**
	 * Returns the value of the '<em><b>X Ref Key</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getXRefKey();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine#getXRefKey <em>X Ref Key</em>}' attribute.
	 * @generated
	 */
	void setXRefKey(String value);

	/**
	 * Returns the value of the '<em><b>Symbolic Parameter</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getSymbolicParameter();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine#getSymbolicParameter <em>Symbolic Parameter</em>}' attribute.
	 * @generated
	 */
	void setSymbolicParameter(String value);

}
