package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacColorAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenCECategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <p>
 * The PacCELineCategory model object
 * </p>
 * 
 */
public class PacCELineCategoryImpl extends PacAbstractCELineImpl implements PacCELineCategory {

	protected PacCELineCategoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	public static final String copyright = "Licensed Materials - Property of Northwind\n5724-T07\n(C) Copyright Northwind Ltd 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd";

	/**
	 * @generated
	 */
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_CE_LINE_CATEGORY;
	}

	/**
	 * The default value of the '{@link #getCategoryNature() <em>Category Nature</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCategoryNature()
	 * @ordered
	 */
	protected static final PacScreenCECategoryNatureValues CATEGORY_NATURE_EDEFAULT = PacScreenCECategoryNatureValues._R_LITERAL;

	/**
	 * The cached value of the '{@link #getCategoryNature() <em>Category Nature</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCategoryNature()
	 * @ordered
	 */
	protected PacScreenCECategoryNatureValues categoryNature = CATEGORY_NATURE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCategoryName() <em>Category Name</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCategoryName()
	 * @ordered
	 */
	protected static final String		CATEGORY_NAME_EDEFAULT	= "";

	/**
	 * The cached value of the '{@link #getCategoryName() <em>Category Name</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCategoryName()
	 * @ordered
	 */
	protected String					categoryName			= CATEGORY_NAME_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacScreenCECategoryNatureValues getCategoryNature() {
		return categoryNature;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setCategoryNature(PacScreenCECategoryNatureValues newCategoryNature) {
		PacScreenCECategoryNatureValues oldCategoryNature = categoryNature;

		// Begin of PAC Modif
		categoryNature = newCategoryNature == null ? CATEGORY_NATURE_EDEFAULT : newCategoryNature;
		// End of PAC Modif

		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					4, oldCategoryNature,
					categoryNature));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCategoryName() {
		return categoryName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setCategoryName(String newCategoryName) {
		String oldCategoryName = categoryName;
		categoryName = newCategoryName == null ? CATEGORY_NAME_EDEFAULT : newCategoryName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					5, oldCategoryName,
					categoryName));
	}

	/**
	 * The default value of the '{@link #getVerticalRepetition() <em>Vertical Repetition</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVerticalRepetition()
	 * @ordered
	 */
	protected static final int VERTICAL_REPETITION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getVerticalRepetition() <em>Vertical Repetition</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVerticalRepetition()
	 * @ordered
	 */
	protected int verticalRepetition = VERTICAL_REPETITION_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getVerticalRepetition() {
		return verticalRepetition;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setVerticalRepetition(int newVerticalRepetition) {
		int oldVerticalRepetition = verticalRepetition;
		verticalRepetition = newVerticalRepetition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					6,
					oldVerticalRepetition, verticalRepetition));
	}

	/**
	 * The default value of the '{@link #getHorizontalRepetition() <em>Horizontal Repetition</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHorizontalRepetition()
	 * @ordered
	 */
	protected static final int HORIZONTAL_REPETITION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getHorizontalRepetition() <em>Horizontal Repetition</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHorizontalRepetition()
	 * @ordered
	 */
	protected int horizontalRepetition = HORIZONTAL_REPETITION_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getHorizontalRepetition() {
		return horizontalRepetition;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setHorizontalRepetition(int newHorizontalRepetition) {
		int oldHorizontalRepetition = horizontalRepetition;
		horizontalRepetition = newHorizontalRepetition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					7,
					oldHorizontalRepetition, horizontalRepetition));
	}

	/**
	 * The default value of the '{@link #getFieldIntensityAtt() <em>Field Intensity Att</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFieldIntensityAtt()
	 * @ordered
	 */
	protected static final PacIntensityAttributeValues FIELD_INTENSITY_ATT_EDEFAULT = PacIntensityAttributeValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getFieldIntensityAtt() <em>Field Intensity Att</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFieldIntensityAtt()
	 * @ordered
	 */
	protected PacIntensityAttributeValues fieldIntensityAtt = FIELD_INTENSITY_ATT_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacIntensityAttributeValues getFieldIntensityAtt() {
		return fieldIntensityAtt;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setFieldIntensityAtt(PacIntensityAttributeValues newFieldIntensityAtt) {
		PacIntensityAttributeValues oldFieldIntensityAtt = fieldIntensityAtt;
		
		// Begin of PAC Modif
		fieldIntensityAtt = newFieldIntensityAtt == null ? FIELD_INTENSITY_ATT_EDEFAULT : newFieldIntensityAtt;
		// End of PAC Modif
		
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldFieldIntensityAtt, fieldIntensityAtt));
	}

	/**
	 * The default value of the '{@link #getFieldPresentationAtt() <em>Field Presentation Att</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFieldPresentationAtt()
	 * @ordered
	 */
	protected static final PacPresentationAttributeValues FIELD_PRESENTATION_ATT_EDEFAULT = PacPresentationAttributeValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getFieldPresentationAtt() <em>Field Presentation Att</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFieldPresentationAtt()
	 * @ordered
	 */
	protected PacPresentationAttributeValues fieldPresentationAtt = FIELD_PRESENTATION_ATT_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacPresentationAttributeValues getFieldPresentationAtt() {
		return fieldPresentationAtt;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setFieldPresentationAtt(PacPresentationAttributeValues newFieldPresentationAtt) {
		PacPresentationAttributeValues oldFieldPresentationAtt = fieldPresentationAtt;
		
		// Begin of PAC Modif
		fieldPresentationAtt = newFieldPresentationAtt == null ? FIELD_PRESENTATION_ATT_EDEFAULT : newFieldPresentationAtt;
		// End of PAC Modif

		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldFieldPresentationAtt, fieldPresentationAtt));
	}

	/**
	 * The default value of the '{@link #getFieldColorAtt() <em>Field Color Att</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFieldColorAtt()
	 * @ordered
	 */
	protected static final PacColorAttributeValues FIELD_COLOR_ATT_EDEFAULT = PacColorAttributeValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getFieldColorAtt() <em>Field Color Att</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFieldColorAtt()
	 * @ordered
	 */
	protected PacColorAttributeValues fieldColorAtt = FIELD_COLOR_ATT_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacColorAttributeValues getFieldColorAtt() {
		return fieldColorAtt;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setFieldColorAtt(PacColorAttributeValues newFieldColorAtt) {
		PacColorAttributeValues oldFieldColorAtt = fieldColorAtt;
		
		// Begin of PAC Modif
		fieldColorAtt = newFieldColorAtt == null ? FIELD_COLOR_ATT_EDEFAULT : newFieldColorAtt;
		// End of PAC Modif
		
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldFieldColorAtt, fieldColorAtt));
	}

	/**
	 * The default value of the '{@link #getLabelIntensityAtt() <em>Label Intensity Att</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLabelIntensityAtt()
	 * @ordered
	 */
	protected static final PacIntensityAttributeValues LABEL_INTENSITY_ATT_EDEFAULT = PacIntensityAttributeValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getLabelIntensityAtt() <em>Label Intensity Att</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLabelIntensityAtt()
	 * @ordered
	 */
	protected PacIntensityAttributeValues labelIntensityAtt = LABEL_INTENSITY_ATT_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacIntensityAttributeValues getLabelIntensityAtt() {
		return labelIntensityAtt;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setLabelIntensityAtt(PacIntensityAttributeValues newLabelIntensityAtt) {
		PacIntensityAttributeValues oldLabelIntensityAtt = labelIntensityAtt;
		
		// Begin of PAC Modif
		labelIntensityAtt = newLabelIntensityAtt == null ? LABEL_INTENSITY_ATT_EDEFAULT : newLabelIntensityAtt;
		// End of PAC Modif
		
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldLabelIntensityAtt, labelIntensityAtt));
	}

	/**
	 * The default value of the '{@link #getLabelPresentationAtt() <em>Label Presentation Att</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLabelPresentationAtt()
	 * @ordered
	 */
	protected static final PacPresentationAttributeValues LABEL_PRESENTATION_ATT_EDEFAULT = PacPresentationAttributeValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getLabelPresentationAtt() <em>Label Presentation Att</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLabelPresentationAtt()
	 * @ordered
	 */
	protected PacPresentationAttributeValues labelPresentationAtt = LABEL_PRESENTATION_ATT_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacPresentationAttributeValues getLabelPresentationAtt() {
		return labelPresentationAtt;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setLabelPresentationAtt(PacPresentationAttributeValues newLabelPresentationAtt) {
		PacPresentationAttributeValues oldLabelPresentationAtt = labelPresentationAtt;
		
		// Begin of PAC Modif
		labelPresentationAtt = newLabelPresentationAtt == null ? LABEL_PRESENTATION_ATT_EDEFAULT : newLabelPresentationAtt;
		// End of PAC Modif
		
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldLabelPresentationAtt, labelPresentationAtt));
	}

	/**
	 * The default value of the '{@link #getLabelColorAtt() <em>Label Color Att</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLabelColorAtt()
	 * @ordered
	 */
	protected static final PacColorAttributeValues LABEL_COLOR_ATT_EDEFAULT = PacColorAttributeValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getLabelColorAtt() <em>Label Color Att</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLabelColorAtt()
	 * @ordered
	 */
	protected PacColorAttributeValues labelColorAtt = LABEL_COLOR_ATT_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacColorAttributeValues getLabelColorAtt() {
		return labelColorAtt;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setLabelColorAtt(PacColorAttributeValues newLabelColorAtt) {
		PacColorAttributeValues oldLabelColorAtt = labelColorAtt;
		
		// Begin of PAC Modif
		labelColorAtt = newLabelColorAtt == null ? LABEL_COLOR_ATT_EDEFAULT : newLabelColorAtt;
		// End of PAC Modif
		
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldLabelColorAtt, labelColorAtt));
	}

	/**
	 * The default value of the '{@link #getInitialValue() <em>Initial Value</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInitialValue()
	 * @ordered
	 */
	protected static final String INITIAL_VALUE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getInitialValue() <em>Initial Value</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInitialValue()
	 * @ordered
	 */
	protected String initialValue = INITIAL_VALUE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getInitialValue() {
		return initialValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInitialValue(String newInitialValue) {
		String oldInitialValue = initialValue;
		initialValue = newInitialValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					14, oldInitialValue,
					initialValue));
	}

	/**
	 * The default value of the '{@link #getSimulationValue() <em>Simulation Value</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSimulationValue()
	 * @ordered
	 */
	protected static final String SIMULATION_VALUE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getSimulationValue() <em>Simulation Value</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSimulationValue()
	 * @ordered
	 */
	protected String simulationValue = SIMULATION_VALUE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getSimulationValue() {
		return simulationValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSimulationValue(String newSimulationValue) {
		String oldSimulationValue = simulationValue;
		simulationValue = newSimulationValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					15, oldSimulationValue,
					simulationValue));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 4:
			return getCategoryNature();
		case 5:
			return getCategoryName();
		case 6:
			return new Integer(getVerticalRepetition());
		case 7:
			return new Integer(getHorizontalRepetition());
		case 8:
			return getFieldIntensityAtt();
		case 9:
			return getFieldPresentationAtt();
		case 10:
			return getFieldColorAtt();
		case 11:
			return getLabelIntensityAtt();
		case 12:
			return getLabelPresentationAtt();
		case 13:
			return getLabelColorAtt();
		case 14:
			return getInitialValue();
		case 15:
			return getSimulationValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 4:
			setCategoryNature((PacScreenCECategoryNatureValues)newValue);
			return;
		case 5:
			setCategoryName((String)newValue);
			return;
		case 6:
			setVerticalRepetition(((Integer)newValue).intValue());
			return;
		case 7:
			setHorizontalRepetition(((Integer)newValue).intValue());
			return;
		case 8:
			setFieldIntensityAtt((PacIntensityAttributeValues)newValue);
			return;
		case 9:
			setFieldPresentationAtt((PacPresentationAttributeValues)newValue);
			return;
		case 10:
			setFieldColorAtt((PacColorAttributeValues)newValue);
			return;
		case 11:
			setLabelIntensityAtt((PacIntensityAttributeValues)newValue);
			return;
		case 12:
			setLabelPresentationAtt((PacPresentationAttributeValues)newValue);
			return;
		case 13:
			setLabelColorAtt((PacColorAttributeValues)newValue);
			return;
		case 14:
			setInitialValue((String)newValue);
			return;
		case 15:
			setSimulationValue((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
		case 4:
			setCategoryNature(CATEGORY_NATURE_EDEFAULT);
			return;
		case 5:
			setCategoryName(CATEGORY_NAME_EDEFAULT);
			return;
		case 6:
			setVerticalRepetition(VERTICAL_REPETITION_EDEFAULT);
			return;
		case 7:
			setHorizontalRepetition(HORIZONTAL_REPETITION_EDEFAULT);
			return;
		case 8:
			setFieldIntensityAtt(FIELD_INTENSITY_ATT_EDEFAULT);
			return;
		case 9:
			setFieldPresentationAtt(FIELD_PRESENTATION_ATT_EDEFAULT);
			return;
		case 10:
			setFieldColorAtt(FIELD_COLOR_ATT_EDEFAULT);
			return;
		case 11:
			setLabelIntensityAtt(LABEL_INTENSITY_ATT_EDEFAULT);
			return;
		case 12:
			setLabelPresentationAtt(LABEL_PRESENTATION_ATT_EDEFAULT);
			return;
		case 13:
			setLabelColorAtt(LABEL_COLOR_ATT_EDEFAULT);
			return;
		case 14:
			setInitialValue(INITIAL_VALUE_EDEFAULT);
			return;
		case 15:
			setSimulationValue(SIMULATION_VALUE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 4:
			return categoryNature != CATEGORY_NATURE_EDEFAULT;
		case 5:
			return CATEGORY_NAME_EDEFAULT == null ? categoryName != null : !CATEGORY_NAME_EDEFAULT
					.equals(categoryName);
		case 6:
			return verticalRepetition != VERTICAL_REPETITION_EDEFAULT;
		case 7:
			return horizontalRepetition != HORIZONTAL_REPETITION_EDEFAULT;
		case 8:
			return fieldIntensityAtt != FIELD_INTENSITY_ATT_EDEFAULT;
		case 9:
			return fieldPresentationAtt != FIELD_PRESENTATION_ATT_EDEFAULT;
		case 10:
			return fieldColorAtt != FIELD_COLOR_ATT_EDEFAULT;
		case 11:
			return labelIntensityAtt != LABEL_INTENSITY_ATT_EDEFAULT;
		case 12:
			return labelPresentationAtt != LABEL_PRESENTATION_ATT_EDEFAULT;
		case 13:
			return labelColorAtt != LABEL_COLOR_ATT_EDEFAULT;
		case 14:
			return INITIAL_VALUE_EDEFAULT == null ? initialValue != null : !INITIAL_VALUE_EDEFAULT
					.equals(initialValue);
		case 15:
			return SIMULATION_VALUE_EDEFAULT == null ? simulationValue != null
					: !SIMULATION_VALUE_EDEFAULT.equals(simulationValue);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (categoryNature: ");
		result.append(categoryNature);
		result.append(", categoryName: ");
		result.append(categoryName);
		result.append(", verticalRepetition: ");
		result.append(verticalRepetition);
		result.append(", horizontalRepetition: ");
		result.append(horizontalRepetition);
		result.append(", fieldIntensityAtt: ");
		result.append(fieldIntensityAtt);
		result.append(", fieldPresentationAtt: ");
		result.append(fieldPresentationAtt);
		result.append(", fieldColorAtt: ");
		result.append(fieldColorAtt);
		result.append(", labelIntensityAtt: ");
		result.append(labelIntensityAtt);
		result.append(", labelPresentationAtt: ");
		result.append(labelPresentationAtt);
		result.append(", labelColorAtt: ");
		result.append(labelColorAtt);
		result.append(", initialValue: ");
		result.append(initialValue);
		result.append(", simulationValue: ");
		result.append(simulationValue);
		result.append(')');
		return result.toString();
	}

	// Begin of PAC HAND MADE
	/**
	 * {@inheritDoc}
	 */
	public boolean isSame(Entity eObject) {
		boolean isSame = super.isSame(eObject);
		if (isSame && eObject instanceof PacCELineCategory) {
			PacCELineCategory inputCELineCat = (PacCELineCategory) eObject;
			isSame = getCategoryNature().equals(inputCELineCat.getCategoryNature());
			if (isSame) {
				isSame = getCategoryName().equals(inputCELineCat.getCategoryName());
			}
		}
		return isSame;
	}

	/**
	 * {@inheritDoc}
	 */
	public int isSameHashCode() {
		int hashCode = super.isSameHashCode();
		hashCode = hashCode + eClass().getName().hashCode();
		hashCode = hashCode + getCategoryNature().hashCode();
		hashCode = hashCode + getCategoryName().hashCode();
		return hashCode;
	}
	// End of PAC HAND MADE

}
