package com.ibm.pdp.mdl.pacbase;

/**
 * A representation of the model object '<em><b>CE Line Category</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacCELineCategory()
 * @model
 * @generated
 */
public interface PacCELineCategory extends PacAbstractCELine {

	/**
	 * Returns the value of the '<em><b>Category Nature</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacScreenCECategoryNatureValues getCategoryNature();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineCategory#getCategoryNature <em>Category Nature</em>}' attribute.
	 * @generated
	 */
	void setCategoryNature(PacScreenCECategoryNatureValues value);

	/**
	 * Returns the value of the '<em><b>Category Name</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getCategoryName();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineCategory#getCategoryName <em>Category Name</em>}' attribute.
	 * @generated
	 */
	void setCategoryName(String value);

	/**
	 * Returns the value of the '<em><b>Vertical Repetition</b></em>' attribute.
	 * @model
	 * @generated
	 */
	int getVerticalRepetition();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineCategory#getVerticalRepetition <em>Vertical Repetition</em>}' attribute.
	 * @generated
	 */
	void setVerticalRepetition(int value);

	/**
	 * Returns the value of the '<em><b>Horizontal Repetition</b></em>' attribute.
	 * @model
	 * @generated
	 */
	int getHorizontalRepetition();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineCategory#getHorizontalRepetition <em>Horizontal Repetition</em>}' attribute.
	 * @generated
	 */
	void setHorizontalRepetition(int value);

	/**
	 * Returns the value of the '<em><b>Field Intensity Att</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacIntensityAttributeValues getFieldIntensityAtt();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineCategory#getFieldIntensityAtt <em>Field Intensity Att</em>}' attribute.
	 * @generated
	 */
	void setFieldIntensityAtt(PacIntensityAttributeValues value);

	/**
	 * Returns the value of the '<em><b>Field Presentation Att</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacPresentationAttributeValues getFieldPresentationAtt();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineCategory#getFieldPresentationAtt <em>Field Presentation Att</em>}' attribute.
	 * @generated
	 */
	void setFieldPresentationAtt(PacPresentationAttributeValues value);

	/**
	 * Returns the value of the '<em><b>Field Color Att</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacColorAttributeValues getFieldColorAtt();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineCategory#getFieldColorAtt <em>Field Color Att</em>}' attribute.
	 * @generated
	 */
	void setFieldColorAtt(PacColorAttributeValues value);

	/**
	 * Returns the value of the '<em><b>Label Intensity Att</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacIntensityAttributeValues getLabelIntensityAtt();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineCategory#getLabelIntensityAtt <em>Label Intensity Att</em>}' attribute.
	 * @generated
	 */
	void setLabelIntensityAtt(PacIntensityAttributeValues value);

	/**
	 * Returns the value of the '<em><b>Label Presentation Att</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacPresentationAttributeValues getLabelPresentationAtt();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineCategory#getLabelPresentationAtt <em>Label Presentation Att</em>}' attribute.
	 * @generated
	 */
	void setLabelPresentationAtt(PacPresentationAttributeValues value);

	/**
	 * Returns the value of the '<em><b>Label Color Att</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacColorAttributeValues getLabelColorAtt();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineCategory#getLabelColorAtt <em>Label Color Att</em>}' attribute.
	 * @generated
	 */
	void setLabelColorAtt(PacColorAttributeValues value);

	/**
	 * Returns the value of the '<em><b>Initial Value</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getInitialValue();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineCategory#getInitialValue <em>Initial Value</em>}' attribute.
	 * @generated
	 */
	void setInitialValue(String value);

	/**
	 * Returns the value of the '<em><b>Simulation Value</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getSimulationValue();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineCategory#getSimulationValue <em>Simulation Value</em>}' attribute.
	 * @generated
	 */
	void setSimulationValue(String value);

}
