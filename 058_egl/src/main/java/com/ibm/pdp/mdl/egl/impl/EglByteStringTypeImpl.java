/*
 * Adds an EGL-specific kind, an enum attribute defaulting to BYTE_ARRAY_LITERAL, to the kernel
 * byte string type extension. The attribute can be read and written through getType/setType and
 * through EMF's reflective eGet, eSet, eUnset and eIsSet. Those switch on the feature ID and hand
 * every other ID to the superclass. eSet and eUnset both write through setType, so its
 * null-to-default rule and its notification apply on every path.
 */
package com.ibm.pdp.mdl.egl.impl;

import com.ibm.pdp.mdl.egl.EglPackage;
import com.ibm.pdp.mdl.egl.EglByteStringType;
import com.ibm.pdp.mdl.egl.EglByteStringTypeValues;
import com.ibm.pdp.mdl.kernel.impl.ByteStringTypeExtensionImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Byte String Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.egl.impl.EglByteStringTypeImpl#getType <em>Type</em>}</li>
 * </ul>
 */
public class EglByteStringTypeImpl extends ByteStringTypeExtensionImpl implements EglByteStringType {
	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final EglByteStringTypeValues TYPE_EDEFAULT = EglByteStringTypeValues.BYTE_ARRAY_LITERAL;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected EglByteStringTypeValues type = TYPE_EDEFAULT;

	/**
	 * Protected, so instances come from EglFactoryImpl.createEglByteStringType rather than from
	 * callers directly.
	 */
	protected EglByteStringTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reflection and the factory's create switch identify this class by this classifier.
		return EglPackage.Literals.EGL_BYTE_STRING_TYPE;
	}

	public EglByteStringTypeValues getType() {
		return type;
	}

	public void setType(EglByteStringTypeValues newType) {
		EglByteStringTypeValues oldType = type;
		// Null stores the default, so getType never returns null; setType(null) from any other
		// kind leaves BYTE_ARRAY_LITERAL and notifies with the old kind.
		type = newType == null ? TYPE_EDEFAULT : newType;
		// Adapters are told only when some are attached, and they are told even if old and new are
		// the same enumerator.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EglPackage.EGL_BYTE_STRING_TYPE__TYPE, oldType, type));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EglPackage.EGL_BYTE_STRING_TYPE__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EglPackage.EGL_BYTE_STRING_TYPE__TYPE:
				// A value of another class fails the cast with ClassCastException; null passes and
				// becomes the default.
				setType((EglByteStringTypeValues)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case EglPackage.EGL_BYTE_STRING_TYPE__TYPE:
				// Unset is written as a set to the default, so listeners receive a SET
				// notification, not an UNSET.
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EglPackage.EGL_BYTE_STRING_TYPE__TYPE:
				// Enumerator literals are single instances, so identity works; explicitly setting
				// BYTE_ARRAY_LITERAL therefore reads as not set.
				return type != TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited text, without the type.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //EglByteStringTypeImpl
