package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataElement;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>CE Line Field</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacCELineField()
 * @model
 * @generated
 */
public interface PacCELineField extends PacAbstractCELine {

	/**
	 * Returns the value of the '<em><b>Field Type</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacScreenFieldTypeValues getFieldType();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getFieldType <em>Field Type</em>}' attribute.
	 * @generated
	 */
	void setFieldType(PacScreenFieldTypeValues value);

	/**
	 * Returns the value of the '<em><b>Field Nature</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacScreenFieldNatureValues getFieldNature();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getFieldNature <em>Field Nature</em>}' attribute.
	 * @generated
	 */
	void setFieldNature(PacScreenFieldNatureValues value);

	/**
	 * Returns the value of the '<em><b>Cursor</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getCursor();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getCursor <em>Cursor</em>}' attribute.
	 * @generated
	 */
	void setCursor(String value);

	/**
	 * Returns the value of the '<em><b>Horizontal Repetition</b></em>' attribute.
	 * @model
	 * @generated
	 */
	int getHorizontalRepetition();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getHorizontalRepetition <em>Horizontal Repetition</em>}' attribute.
	 * @generated
	 */
	void setHorizontalRepetition(int value);

	/**
	 * Returns the value of the '<em><b>Vertical Repetition</b></em>' attribute.
	 * @model
	 * @generated
	 */
	int getVerticalRepetition();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getVerticalRepetition <em>Vertical Repetition</em>}' attribute.
	 * @generated
	 */
	void setVerticalRepetition(int value);

	/**
	 * Returns the value of the '<em><b>Field Intensity Att</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacIntensityAttributeValues getFieldIntensityAtt();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getFieldIntensityAtt <em>Field Intensity Att</em>}' attribute.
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
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getFieldPresentationAtt <em>Field Presentation Att</em>}' attribute.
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
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getFieldColorAtt <em>Field Color Att</em>}' attribute.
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
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getLabelIntensityAtt <em>Label Intensity Att</em>}' attribute.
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
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getLabelPresentationAtt <em>Label Presentation Att</em>}' attribute.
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
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getLabelColorAtt <em>Label Color Att</em>}' attribute.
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
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getInitialValue <em>Initial Value</em>}' attribute.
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
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getSimulationValue <em>Simulation Value</em>}' attribute.
	 * @generated
	 */
	void setSimulationValue(String value);

	/**
	 * Returns the value of the '<em><b>Data Element</b></em>' reference.
	 * @model
	 * @generated
	 */
	DataElement getDataElement();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getDataElement <em>Data Element</em>}' reference.
	 * @generated
	 */
	void setDataElement(DataElement value);

	/**
	 * Returns the value of the '<em><b>Complements</b></em>' reference.
	 * @model
	 * @generated
	 */
	EList getComplements();

	/**
	 * Returns the value of the '<em><b>Ind Attribute Position</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getIndAttributePosition();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getIndAttributePosition <em>Ind Attribute Position</em>}' attribute.
	 * @generated
	 */
	void setIndAttributePosition(String value);

	/**
	 * Returns the value of the '<em><b>Indicators</b></em>' reference.
	 * @model
	 * @generated
	 */
	EList<PacCELineFieldIndicator> getIndicators();

}
