package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.DateCompositionValues;
import com.ibm.pdp.mdl.kernel.DateTimeType;
import com.ibm.pdp.mdl.kernel.KernelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Date Time Type</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.DateTimeTypeImpl#getFormat <em>Format</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class DateTimeTypeImpl extends SimpleTypeImpl implements DateTimeType {
	/**
	 * The default value of the '{@link #getFormat() <em>Format</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String FORMAT_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getFormat() <em>Format</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String format = FORMAT_EDEFAULT;

	/**
	 * The default value of the '{@link #getComposition() <em>Composition</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final DateCompositionValues COMPOSITION_EDEFAULT = DateCompositionValues.DATE_LITERAL;

	/**
	 * @generated
	 * @ordered
	 */
	protected DateCompositionValues composition = COMPOSITION_EDEFAULT;

	/**
	 * Constructs a new '<em><b>Date Time Type</b></em>' instance; the factory calls it.
	 * @generated
	 */
	protected DateTimeTypeImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.DATE_TIME_TYPE;
	}

	/**
	 * @generated
	 */
	public String getFormat() {
		return format;
	}

	/**
	 * @generated
	 */
	public void setFormat(String newFormat) {
		String oldFormat = format;
		format = newFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.DATE_TIME_TYPE__FORMAT, oldFormat, format));
	}

	/**
	 * @generated
	 */
	public DateCompositionValues getComposition() {
		return composition;
	}

	/**
	 * @generated
	 */
	public void setComposition(DateCompositionValues newComposition) {
		DateCompositionValues oldComposition = composition;
		composition = newComposition == null ? COMPOSITION_EDEFAULT : newComposition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.DATE_TIME_TYPE__COMPOSITION, oldComposition, composition));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case KernelPackage.DATE_TIME_TYPE__FORMAT:
				return getFormat();
			case KernelPackage.DATE_TIME_TYPE__COMPOSITION:
				return getComposition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case KernelPackage.DATE_TIME_TYPE__FORMAT:
				setFormat((String)newValue);
				return;
			case KernelPackage.DATE_TIME_TYPE__COMPOSITION:
				setComposition((DateCompositionValues)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case KernelPackage.DATE_TIME_TYPE__FORMAT:
				setFormat(FORMAT_EDEFAULT);
				return;
			case KernelPackage.DATE_TIME_TYPE__COMPOSITION:
				setComposition(COMPOSITION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case KernelPackage.DATE_TIME_TYPE__FORMAT:
				return FORMAT_EDEFAULT == null ? format != null : !FORMAT_EDEFAULT.equals(format);
			case KernelPackage.DATE_TIME_TYPE__COMPOSITION:
				return composition != COMPOSITION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (format: ");
		result.append(format);
		result.append(", composition: ");
		result.append(composition);
		result.append(')');
		return result.toString();
	}

} //DateTimeTypeImpl
