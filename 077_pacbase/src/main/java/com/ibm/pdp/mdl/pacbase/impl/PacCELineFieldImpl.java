package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacColorAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementTypeValues;
import com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPositionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;
import com.ibm.pdp.mdl.pacbase.util.PacExtensionsUtilities;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * EMF implementation of a CE line field. It handles feature IDs 4 to 18 itself, and all other IDs
 * are passed to PacAbstractCELineImpl. These IDs must stay in step with the notification IDs used
 * in the setters.
 */
public class PacCELineFieldImpl extends PacAbstractCELineImpl implements PacCELineField {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * The default value of the '{@link #getFieldType() <em>Field Type</em>}' attribute.
	 * @see #getFieldType()
	 */
	protected static final PacScreenFieldTypeValues FIELD_TYPE_EDEFAULT = PacScreenFieldTypeValues._STANDARD_LITERAL;
	/**
	 * The cached value of the '{@link #getFieldType() <em>Field Type</em>}' attribute.
	 * @see #getFieldType()
	 */
	protected PacScreenFieldTypeValues fieldType = FIELD_TYPE_EDEFAULT;
	/**
	 * The default value of the '{@link #getFieldNature() <em>Field Nature</em>}' attribute.
	 * @see #getFieldNature()
	 */
	protected static final PacScreenFieldNatureValues FIELD_NATURE_EDEFAULT = PacScreenFieldNatureValues._F_LITERAL;
	/**
	 * The cached value of the '{@link #getFieldNature() <em>Field Nature</em>}' attribute.
	 * @see #getFieldNature()
	 */
	protected PacScreenFieldNatureValues fieldNature = FIELD_NATURE_EDEFAULT;
	/**
	 * The default value of the '{@link #getCursor() <em>Cursor</em>}' attribute.
	 * @see #getCursor()
	 */
	protected static final String CURSOR_EDEFAULT = ""; //$NON-NLS-1$
	/**
	 * The cached value of the '{@link #getCursor() <em>Cursor</em>}' attribute.
	 * @see #getCursor()
	 */
	protected String cursor = CURSOR_EDEFAULT;
	/**
	 * The default value of the '{@link #getHorizontalRepetition() <em>Horizontal Repetition</em>}' attribute.
	 * @see #getHorizontalRepetition()
	 */
	protected static final int HORIZONTAL_REPETITION_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getHorizontalRepetition() <em>Horizontal Repetition</em>}' attribute.
	 * @see #getHorizontalRepetition()
	 */
	protected int horizontalRepetition = HORIZONTAL_REPETITION_EDEFAULT;
	/**
	 * The default value of the '{@link #getVerticalRepetition() <em>Vertical Repetition</em>}' attribute.
	 * @see #getVerticalRepetition()
	 */
	protected static final int VERTICAL_REPETITION_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getVerticalRepetition() <em>Vertical Repetition</em>}' attribute.
	 * @see #getVerticalRepetition()
	 */
	protected int verticalRepetition = VERTICAL_REPETITION_EDEFAULT;
	/**
	 * The default value of the '{@link #getFieldIntensityAtt() <em>Field Intensity Att</em>}' attribute.
	 * @see #getFieldIntensityAtt()
	 */
	protected static final PacIntensityAttributeValues FIELD_INTENSITY_ATT_EDEFAULT = PacIntensityAttributeValues._NONE_LITERAL;
	/**
	 * The cached value of the '{@link #getFieldIntensityAtt() <em>Field Intensity Att</em>}' attribute.
	 * @see #getFieldIntensityAtt()
	 */
	protected PacIntensityAttributeValues fieldIntensityAtt = FIELD_INTENSITY_ATT_EDEFAULT;
	/**
	 * The default value of the '{@link #getFieldPresentationAtt() <em>Field Presentation Att</em>}' attribute.
	 * @see #getFieldPresentationAtt()
	 */
	protected static final PacPresentationAttributeValues FIELD_PRESENTATION_ATT_EDEFAULT = PacPresentationAttributeValues._NONE_LITERAL;
	/**
	 * The cached value of the '{@link #getFieldPresentationAtt() <em>Field Presentation Att</em>}' attribute.
	 * @see #getFieldPresentationAtt()
	 */
	protected PacPresentationAttributeValues fieldPresentationAtt = FIELD_PRESENTATION_ATT_EDEFAULT;
	/**
	 * The default value of the '{@link #getFieldColorAtt() <em>Field Color Att</em>}' attribute.
	 * @see #getFieldColorAtt()
	 */
	protected static final PacColorAttributeValues FIELD_COLOR_ATT_EDEFAULT = PacColorAttributeValues._NONE_LITERAL;
	/**
	 * The cached value of the '{@link #getFieldColorAtt() <em>Field Color Att</em>}' attribute.
	 * @see #getFieldColorAtt()
	 */
	protected PacColorAttributeValues fieldColorAtt = FIELD_COLOR_ATT_EDEFAULT;
	/**
	 * The default value of the '{@link #getLabelIntensityAtt() <em>Label Intensity Att</em>}' attribute.
	 * @see #getLabelIntensityAtt()
	 */
	protected static final PacIntensityAttributeValues LABEL_INTENSITY_ATT_EDEFAULT = PacIntensityAttributeValues._NONE_LITERAL;
	/**
	 * The cached value of the '{@link #getLabelIntensityAtt() <em>Label Intensity Att</em>}' attribute.
	 * @see #getLabelIntensityAtt()
	 */
	protected PacIntensityAttributeValues labelIntensityAtt = LABEL_INTENSITY_ATT_EDEFAULT;
	/**
	 * The default value of the '{@link #getLabelPresentationAtt() <em>Label Presentation Att</em>}' attribute.
	 * @see #getLabelPresentationAtt()
	 */
	protected static final PacPresentationAttributeValues LABEL_PRESENTATION_ATT_EDEFAULT = PacPresentationAttributeValues._NONE_LITERAL;
	/**
	 * The cached value of the '{@link #getLabelPresentationAtt() <em>Label Presentation Att</em>}' attribute.
	 * @see #getLabelPresentationAtt()
	 */
	protected PacPresentationAttributeValues labelPresentationAtt = LABEL_PRESENTATION_ATT_EDEFAULT;
	/**
	 * The default value of the '{@link #getLabelColorAtt() <em>Label Color Att</em>}' attribute.
	 * @see #getLabelColorAtt()
	 */
	protected static final PacColorAttributeValues LABEL_COLOR_ATT_EDEFAULT = PacColorAttributeValues._NONE_LITERAL;
	/**
	 * The cached value of the '{@link #getLabelColorAtt() <em>Label Color Att</em>}' attribute.
	 * @see #getLabelColorAtt()
	 */
	protected PacColorAttributeValues labelColorAtt = LABEL_COLOR_ATT_EDEFAULT;
	/**
	 * The default value of the '{@link #getInitialValue() <em>Initial Value</em>}' attribute.
	 * @see #getInitialValue()
	 */
	protected static final String INITIAL_VALUE_EDEFAULT = ""; //$NON-NLS-1$
	/**
	 * The cached value of the '{@link #getInitialValue() <em>Initial Value</em>}' attribute.
	 * @see #getInitialValue()
	 */
	protected String initialValue = INITIAL_VALUE_EDEFAULT;
	/**
	 * The default value of the '{@link #getSimulationValue() <em>Simulation Value</em>}' attribute.
	 * @see #getSimulationValue()
	 */
	protected static final String SIMULATION_VALUE_EDEFAULT = ""; //$NON-NLS-1$
	/**
	 * The cached value of the '{@link #getSimulationValue() <em>Simulation Value</em>}' attribute.
	 * @see #getSimulationValue()
	 */
	protected String simulationValue = SIMULATION_VALUE_EDEFAULT;
	/**
	 * The cached value of the '{@link #getDataElement() <em>Data Element</em>}' reference.
	 * @see #getDataElement()
	 */
	protected DataElement dataElement;
	/**
	 * The cached value of the '{@link #getComplements() <em>Complements</em>}' containment reference list.
	 * @see #getComplements()
	 */
	/**
	 * The default value of the '{@link #getIndAttributePosition() <em>Ind Attribute Position</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String IND_ATTRIBUTE_POSITION_EDEFAULT = "";

	/**
	 * @generated
	 * @ordered
	 */
	protected String indAttributePosition = IND_ATTRIBUTE_POSITION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getIndicators() <em>Indicators</em>}' containment reference list.
	 * @generated
	 * @ordered
	 */
	protected EList indicators;

	protected EList complements;

	protected PacCELineFieldImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_CE_LINE_FIELD;
	}

	public PacScreenFieldTypeValues getFieldType() {
		return fieldType;
	}

	public void setFieldType(PacScreenFieldTypeValues newFieldType) {
		PacScreenFieldTypeValues oldFieldType = fieldType;
		// A null enum value is stored as the default literal, so these enum fields are never null.
		// The String setters below keep null as passed, and the int setters have no null case.
		fieldType = newFieldType == null ? FIELD_TYPE_EDEFAULT : newFieldType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldFieldType, fieldType));
	}

	public PacScreenFieldNatureValues getFieldNature() {
		return fieldNature;
	}

	public void setFieldNature(PacScreenFieldNatureValues newFieldNature) {
		PacScreenFieldNatureValues oldFieldNature = fieldNature;
		fieldNature = newFieldNature == null ? FIELD_NATURE_EDEFAULT : newFieldNature;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldFieldNature, fieldNature));
	}

	public String getCursor() {
		return cursor;
	}

	public void setCursor(String newCursor) {
		String oldCursor = cursor;
		cursor = newCursor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldCursor, cursor));
	}

	public String getInitialValue() {
		return initialValue;
	}

	public void setInitialValue(String newInitialValue) {
		String oldInitialValue = initialValue;
		initialValue = newInitialValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldInitialValue, initialValue));
	}

	public String getSimulationValue() {
		return simulationValue;
	}

	public void setSimulationValue(String newSimulationValue) {
		String oldSimulationValue = simulationValue;
		simulationValue = newSimulationValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldSimulationValue, simulationValue));
	}

	public int getVerticalRepetition() {
		return verticalRepetition;
	}

	public void setVerticalRepetition(int newVerticalRepetition) {
		int oldVerticalRepetition = verticalRepetition;
		verticalRepetition = newVerticalRepetition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldVerticalRepetition, verticalRepetition));
	}

	public PacIntensityAttributeValues getFieldIntensityAtt() {
		return fieldIntensityAtt;
	}

	public void setFieldIntensityAtt(PacIntensityAttributeValues newFieldIntensityAtt) {
		PacIntensityAttributeValues oldFieldIntensityAtt = fieldIntensityAtt;
		fieldIntensityAtt = newFieldIntensityAtt == null ? FIELD_INTENSITY_ATT_EDEFAULT : newFieldIntensityAtt;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldFieldIntensityAtt, fieldIntensityAtt));
	}

	public PacPresentationAttributeValues getFieldPresentationAtt() {
		return fieldPresentationAtt;
	}

	public void setFieldPresentationAtt(PacPresentationAttributeValues newFieldPresentationAtt) {
		PacPresentationAttributeValues oldFieldPresentationAtt = fieldPresentationAtt;
		fieldPresentationAtt = newFieldPresentationAtt == null ? FIELD_PRESENTATION_ATT_EDEFAULT : newFieldPresentationAtt;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldFieldPresentationAtt, fieldPresentationAtt));
	}

	public PacColorAttributeValues getFieldColorAtt() {
		return fieldColorAtt;
	}

	public void setFieldColorAtt(PacColorAttributeValues newFieldColorAtt) {
		PacColorAttributeValues oldFieldColorAtt = fieldColorAtt;
		fieldColorAtt = newFieldColorAtt == null ? FIELD_COLOR_ATT_EDEFAULT : newFieldColorAtt;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldFieldColorAtt, fieldColorAtt));
	}

	public PacIntensityAttributeValues getLabelIntensityAtt() {
		return labelIntensityAtt;
	}

	public void setLabelIntensityAtt(PacIntensityAttributeValues newLabelIntensityAtt) {
		PacIntensityAttributeValues oldLabelIntensityAtt = labelIntensityAtt;
		labelIntensityAtt = newLabelIntensityAtt == null ? LABEL_INTENSITY_ATT_EDEFAULT : newLabelIntensityAtt;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldLabelIntensityAtt, labelIntensityAtt));
	}

	public PacPresentationAttributeValues getLabelPresentationAtt() {
		return labelPresentationAtt;
	}

	public void setLabelPresentationAtt(PacPresentationAttributeValues newLabelPresentationAtt) {
		PacPresentationAttributeValues oldLabelPresentationAtt = labelPresentationAtt;
		labelPresentationAtt = newLabelPresentationAtt == null ? LABEL_PRESENTATION_ATT_EDEFAULT : newLabelPresentationAtt;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldLabelPresentationAtt, labelPresentationAtt));
	}

	public PacColorAttributeValues getLabelColorAtt() {
		return labelColorAtt;
	}

	public void setLabelColorAtt(PacColorAttributeValues newLabelColorAtt) {
		PacColorAttributeValues oldLabelColorAtt = labelColorAtt;
		labelColorAtt = newLabelColorAtt == null ? LABEL_COLOR_ATT_EDEFAULT : newLabelColorAtt;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldLabelColorAtt, labelColorAtt));
	}

	public int getHorizontalRepetition() {
		return horizontalRepetition;
	}

	public void setHorizontalRepetition(int newHorizontalRepetition) {
		int oldHorizontalRepetition = horizontalRepetition;
		horizontalRepetition = newHorizontalRepetition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldHorizontalRepetition, horizontalRepetition));
	}

	public DataElement getDataElement() {
		// Resolution runs in two stages. A proxy is first swapped through eResolveProxy, and a
		// RESOLVE notification is sent only when that yields a different object. The result then
		// goes through resolveReference, which may replace the cached element again without any
		// notification. Callers that need the stored value untouched must use basicGetDataElement.
		if (dataElement != null && dataElement.eIsProxy()) {
			InternalEObject oldDataElement = (InternalEObject)dataElement;
			dataElement = (DataElement)eResolveProxy(oldDataElement);
			if (dataElement != oldDataElement) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 17, oldDataElement, dataElement));
			}
		}
		RadicalEntity resolvedObject = resolveReference(dataElement);
		// The cached reference is replaced only when resolveReference returns a DataElement. Any
		// other result, including null, leaves the value from the proxy stage in place.
		if (resolvedObject instanceof DataElement) 
			dataElement = (DataElement)resolvedObject;
		return dataElement;
	}

	public DataElement basicGetDataElement() {
		return dataElement;
	}

	public void setDataElement(DataElement newDataElement) {
		DataElement oldDataElement = dataElement;
		dataElement = newDataElement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldDataElement, dataElement));
	}

	public EList getComplements() {
		if (complements == null) {
			// The list is created lazily with feature ID 18. Removing a complement from it, or
			// adding one to it, updates that complement's container to this object.
			complements = new EObjectContainmentEList(PacCELineFieldComplement.class, this, 18);
		}
		return complements;
	}

	/**
	 * @generated
	 */
	public String getIndAttributePosition() {
		return indAttributePosition;
	}

	/**
	 * @generated
	 */
	public void setIndAttributePosition(String newIndAttributePosition) {
		String oldIndAttributePosition = indAttributePosition;
		indAttributePosition = newIndAttributePosition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldIndAttributePosition, indAttributePosition));
	}

	/**
	 * @generated
	 */
	public EList getIndicators() {
		if (indicators == null) {
			indicators = new EObjectContainmentEList(PacCELineFieldIndicator.class, this, 20);
		}
		return indicators;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 18:
				// Called when a contained complement is detached from this object, so it leaves
				// the complements list without a second notification round trip.
				return ((InternalEList)getComplements()).basicRemove(otherEnd, msgs);
			case 20:
				return ((InternalEList)getIndicators()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getFieldType();
			case 5:
				return getFieldNature();
			case 6:
				return getCursor();
			case 7:
				// The reflective API returns objects, so ints are boxed here. eSet expects an
				// Integer back.
				return new Integer(getHorizontalRepetition());
			case 8:
				return new Integer(getVerticalRepetition());
			case 9:
				return getFieldIntensityAtt();
			case 10:
				return getFieldPresentationAtt();
			case 11:
				return getFieldColorAtt();
			case 12:
				return getLabelIntensityAtt();
			case 13:
				return getLabelPresentationAtt();
			case 14:
				return getLabelColorAtt();
			case 15:
				return getInitialValue();
			case 16:
				return getSimulationValue();
			case 17:
				// With resolve false, the stored reference is returned as is, possibly an
				// unresolved proxy.
				if (resolve) return getDataElement();
				return basicGetDataElement();
			case 18:
				return getComplements();
			case 19:
				return getIndAttributePosition();
			case 20:
				return getIndicators();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setFieldType((PacScreenFieldTypeValues)newValue);
				return;
			case 5:
				setFieldNature((PacScreenFieldNatureValues)newValue);
				return;
			case 6:
				setCursor((String)newValue);
				return;
			case 7:
				// newValue must be a non-null Integer for the two repetition features, since it is
				// unboxed directly.
				setHorizontalRepetition(((Integer)newValue).intValue());
				return;
			case 8:
				setVerticalRepetition(((Integer)newValue).intValue());
				return;
			case 9:
				setFieldIntensityAtt((PacIntensityAttributeValues)newValue);
				return;
			case 10:
				setFieldPresentationAtt((PacPresentationAttributeValues)newValue);
				return;
			case 11:
				setFieldColorAtt((PacColorAttributeValues)newValue);
				return;
			case 12:
				setLabelIntensityAtt((PacIntensityAttributeValues)newValue);
				return;
			case 13:
				setLabelPresentationAtt((PacPresentationAttributeValues)newValue);
				return;
			case 14:
				setLabelColorAtt((PacColorAttributeValues)newValue);
				return;
			case 15:
				setInitialValue((String)newValue);
				return;
			case 16:
				setSimulationValue((String)newValue);
				return;
			case 17:
				setDataElement((DataElement)newValue);
				return;
			case 18:
				// Setting complements replaces the whole content. The old entries are removed
				// before the new collection is added.
				getComplements().clear();
				getComplements().addAll((Collection)newValue);
				return;
			case 19:
				setIndAttributePosition((String)newValue);
				return;
			case 20:
				getIndicators().clear();
				getIndicators().addAll((java.util.Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setFieldType(FIELD_TYPE_EDEFAULT);
				return;
			case 5:
				setFieldNature(FIELD_NATURE_EDEFAULT);
				return;
			case 6:
				setCursor(CURSOR_EDEFAULT);
				return;
			case 7:
				setHorizontalRepetition(HORIZONTAL_REPETITION_EDEFAULT);
				return;
			case 8:
				setVerticalRepetition(VERTICAL_REPETITION_EDEFAULT);
				return;
			case 9:
				setFieldIntensityAtt(FIELD_INTENSITY_ATT_EDEFAULT);
				return;
			case 10:
				setFieldPresentationAtt(FIELD_PRESENTATION_ATT_EDEFAULT);
				return;
			case 11:
				setFieldColorAtt(FIELD_COLOR_ATT_EDEFAULT);
				return;
			case 12:
				setLabelIntensityAtt(LABEL_INTENSITY_ATT_EDEFAULT);
				return;
			case 13:
				setLabelPresentationAtt(LABEL_PRESENTATION_ATT_EDEFAULT);
				return;
			case 14:
				setLabelColorAtt(LABEL_COLOR_ATT_EDEFAULT);
				return;
			case 15:
				setInitialValue(INITIAL_VALUE_EDEFAULT);
				return;
			case 16:
				setSimulationValue(SIMULATION_VALUE_EDEFAULT);
				return;
			case 17:
				// Unsetting clears the reference. eIsSet then reports false, since it only tests
				// for null.
				setDataElement((DataElement)null);
				return;
			case 18:
				getComplements().clear();
				return;
			case 19:
				setIndAttributePosition(IND_ATTRIBUTE_POSITION_EDEFAULT);
				return;
			case 20:
				getIndicators().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return fieldType != FIELD_TYPE_EDEFAULT;
			case 5:
				return fieldNature != FIELD_NATURE_EDEFAULT;
			case 6:
				// The default is "" and setCursor stores null as given, so a null cursor counts as
				// set. Only the exact empty string counts as unset. The same holds for the initial
				// and simulation values below.
				return CURSOR_EDEFAULT == null ? cursor != null : !CURSOR_EDEFAULT.equals(cursor);
			case 7:
				return horizontalRepetition != HORIZONTAL_REPETITION_EDEFAULT;
			case 8:
				return verticalRepetition != VERTICAL_REPETITION_EDEFAULT;
			case 9:
				return fieldIntensityAtt != FIELD_INTENSITY_ATT_EDEFAULT;
			case 10:
				return fieldPresentationAtt != FIELD_PRESENTATION_ATT_EDEFAULT;
			case 11:
				return fieldColorAtt != FIELD_COLOR_ATT_EDEFAULT;
			case 12:
				return labelIntensityAtt != LABEL_INTENSITY_ATT_EDEFAULT;
			case 13:
				return labelPresentationAtt != LABEL_PRESENTATION_ATT_EDEFAULT;
			case 14:
				return labelColorAtt != LABEL_COLOR_ATT_EDEFAULT;
			case 15:
				return INITIAL_VALUE_EDEFAULT == null ? initialValue != null : !INITIAL_VALUE_EDEFAULT.equals(initialValue);
			case 16:
				return SIMULATION_VALUE_EDEFAULT == null ? simulationValue != null : !SIMULATION_VALUE_EDEFAULT.equals(simulationValue);
			case 17:
				// Tests the stored field directly, so a proxy counts as set without being
				// resolved.
				return dataElement != null;
			case 18:
				// Checks the field rather than calling getComplements, so asking whether it is set
				// never creates the list.
				return complements != null && !complements.isEmpty();
			case 19:
				return IND_ATTRIBUTE_POSITION_EDEFAULT == null ? indAttributePosition != null : !IND_ATTRIBUTE_POSITION_EDEFAULT.equals(indAttributePosition);
			case 20:
				return indicators != null && !indicators.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fieldType: "); //$NON-NLS-1$
		result.append(fieldType);
		result.append(", fieldNature: "); //$NON-NLS-1$
		result.append(fieldNature);
		result.append(", cursor: "); //$NON-NLS-1$
		result.append(cursor);
		result.append(", horizontalRepetition: "); //$NON-NLS-1$
		result.append(horizontalRepetition);
		result.append(", verticalRepetition: "); //$NON-NLS-1$
		result.append(verticalRepetition);
		result.append(", fieldIntensityAtt: "); //$NON-NLS-1$
		result.append(fieldIntensityAtt);
		result.append(", fieldPresentationAtt: "); //$NON-NLS-1$
		result.append(fieldPresentationAtt);
		result.append(", fieldColorAtt: "); //$NON-NLS-1$
		result.append(fieldColorAtt);
		result.append(", labelIntensityAtt: "); //$NON-NLS-1$
		result.append(labelIntensityAtt);
		result.append(", labelPresentationAtt: "); //$NON-NLS-1$
		result.append(labelPresentationAtt);
		result.append(", labelColorAtt: "); //$NON-NLS-1$
		result.append(labelColorAtt);
		result.append(", initialValue: "); //$NON-NLS-1$
		result.append(initialValue);
		result.append(", simulationValue: "); //$NON-NLS-1$
		result.append(simulationValue);
		result.append(')');
		return result.toString();
	}

	/**
	 * Passing null means markers are only recorded on the resource, and only when markResource is
	 * true.
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		return checkMarkers(isRecursive, markResource, paths, null);
	}
	
	/**
	 * Each check below raises severity with Math.max to at least 2, so the result is never lower
	 * than what the superclass reported. A marker goes onto the resource only when markResource is
	 * true, and into the markers list only when that list is non-null. Both can happen, or
	 * neither.
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
				
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		
		// Mandatory field Complements in PacCeLine field 
		if (getComplements() == null || getComplements().isEmpty()) {
			severity = Math.max(severity, 2);

			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineField_Complements();
			String disp = "";
			// Without a data element, the field is identified by its position instead. For
			// example, line 3 and column 12 give "l: 3, c: 12".
			if(getDataElement() == null){
				disp = "l: " + getLinePosition() + ", c: " + getColumnPosition(); 
			}else{
				disp = getDataElement().getName();
			}
			String[] array = new String[] { disp };
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCELineFieldImpl_MISSING_COMPLEMENT, array);

			if (markResource)
				addMarker(feature, message, 2, 2);
			if (markers != null)
				markers.add(new Marker(2, feature, message));
		}
		
		// For position type A the line position cannot be 0
		if (getPositionType() == PacScreenPositionTypeValues._A_LITERAL && getLinePosition() == 0) {
			severity = Math.max(severity, 2);

			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractCELine_LinePosition();
			StringBuilder disp = new StringBuilder();
			if(getDataElement() == null){
				disp.append("l: ");
				disp.append(getLinePosition()); 
				disp.append(", c: ");
				disp.append(getColumnPosition());
			}else{
				disp.append(getDataElement().getName()); 
			}
			
			String[] array = new String[] { disp.toString() };
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCELineFieldImpl_MISSING_LINE_POSITION, array);

			if (markResource)
				addMarker(feature, message, 2, 2);
			if (markers != null)
				markers.add(new Marker(2, feature, message));
		}
		// For field type standard, the type of PacDataElementDescription shouldn't be U
		// (UNICODE type not allowed)
		if (getFieldType() == PacScreenFieldTypeValues._STANDARD_LITERAL && getDataElement() != null) {
			
			PacDataElementDescription descriptionDE = PacExtensionsUtilities.GetPacDEExtension((DataElementDescription) getDataElement().getDataDescription());
			
			PacDataElementDescription descriptionParent = null;
			if(descriptionDE != null){
				
				PacDataElementTypeValues deType = descriptionDE.getType();

			
				// When the DE description type is INHERITED, we have to get the type from the
				// parent DE description
				if (descriptionDE.getParent() != null && deType == PacDataElementTypeValues._INHERITED_LITERAL) {
					
					descriptionParent = PacExtensionsUtilities.GetPacDEExtension((DataElementDescription) descriptionDE.getParent().getDataDescription());
					if (descriptionParent != null) {
						deType = descriptionParent.getType();
					}
				}
				if (deType == PacDataElementTypeValues._U_LITERAL) {
					severity = Math.max(severity, 2);
					
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineField_DataElement();
					
					StringBuilder disp = new StringBuilder();
					if(getDataElement() == null){
						disp.append("l: ");
						disp.append(getLinePosition()); 
						disp.append(", c: ");
						disp.append(getColumnPosition());
					}else{
						disp.append(getDataElement().getName());	
					}
					
					String[] array = new String[] {disp.toString()};
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCELineFieldImpl_UNICOE_TYPE_NOT_ALLOWED, array);
					
					if (markResource)
						addMarker(feature, message, 2, 2);
					if (markers != null)
						markers.add(new Marker(2, feature, message));
				}
			}
		}
		
		// For password fields, the format must be alphanumeric with at most 8 characters
		if (getFieldType() == PacScreenFieldTypeValues._PASSWORD_LITERAL && getDataElement() != null) {

			PacDataElementDescription descriptionDE = PacExtensionsUtilities.GetPacDEExtension((DataElementDescription) getDataElement().getDataDescription());
			PacDataElementDescription descriptionParent = null;
			
			if(descriptionDE != null){
				String deFormat = descriptionDE.getInternalFormat();
				
				// When the DE description has no format, we have to get the format from the
				// parent DE description
				if (descriptionDE.getParent() != null && deFormat.length() == 0) {
					descriptionParent = PacExtensionsUtilities.GetPacDEExtension((DataElementDescription)descriptionDE.getParent().getDataDescription());
					if (descriptionParent != null) {
						deFormat = descriptionParent.getInternalFormat(); 
					}
				}

			
				// For a non-alphanumeric picture len stays 0, so the message reports 0. For an
				// alphanumeric one it reports the capacity. For example, capacity 10 gives a
				// marker showing "10", while capacity 8 or less passes.
				int len = 0;
				PacPictureParser pictureparser = null;
				pictureparser = new PacPictureParser(deFormat);
				
				if(pictureparser.isAlphanumeric()){
					len = pictureparser.getCapacity();
				}
				
				if(len > 8 || !pictureparser.isAlphanumeric()){
					
					severity = Math.max(severity, 2);
					
					String[] array = new String[] {String.valueOf(len)};
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCELineFieldImpl_INVALID_FORMAT_PASWD, array);
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineField_DataElement();
					
					if (markResource)
						addMarker(feature, message, 2, 2);
					if (markers != null)
						markers.add(new Marker(2, feature, message));
				}
			}
		}
		
		// This local shadows the field and holds the already resolved element. The check flags an
		// element that isResolved rejects for the given paths. The message names it by its proxy
		// name.
		DataElement dataElement = getDataElement();
		if (dataElement != null && ! dataElement.isResolved(paths)) {
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineField_DataElement();
			severity = Math.max(severity, 2);
			
			String[] array = new String[] {dataElement.getProxyName()};
			String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
			
			if (markResource)
				addMarker(feature, message, 2, 2);
			if (markers != null)
				markers.add(new Marker(2, feature, message));
		}
			
		// Complements are checked with this call's markers list. Their findings therefore
		// raise severity, may mark the resource, and are added to the markers list when it is
		// non-null.
		if (isRecursive && getComplements() != null && !getComplements().isEmpty()) {
			for (Iterator iterator = getComplements().iterator(); iterator.hasNext();) {
				PacCELineFieldComplement compline =  (PacCELineFieldComplement) iterator.next();
					severity = Math.max(severity, compline.checkMarkers(isRecursive, markResource, paths, markers));
			}
			return severity;
		}
		return severity;
	}

	/**
	 * Data element URIs are compared only when both lines have a data element. If either side
	 * lacks one, the superclass result stands unchanged.
	 */
	public boolean isSame(Entity eObject) {
		boolean isSame = super.isSame(eObject); 
		if (isSame && eObject instanceof PacCELineField){
			PacCELineField inputCELineF = (PacCELineField) eObject;

			if (getDataElement() != null){
				if (inputCELineF.getDataElement() != null){
					URI uri = getDataElement().getDesignURI(); 
					URI inputUri = inputCELineF.getDataElement().getDesignURI();
					isSame = uri.equals(inputUri);
				}
			}
		}
		return isSame;
	}
	/**
	 * 
	 * Add attributes contribution to super.isSameHashCode().
	 */
	public int isSameHashCode() {
		int hashCode = super.isSameHashCode();
		
		hashCode += eClass().getName().hashCode();
		
		if (getDataElement() != null) {
			hashCode += getDataElement().getDesignURI().hashCode();
		}
		
		return hashCode;
	}
} //PacCELineFieldImpl
