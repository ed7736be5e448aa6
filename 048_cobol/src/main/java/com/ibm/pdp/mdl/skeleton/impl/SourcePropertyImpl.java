/*
 * Represents a model entity with three string attributes, name, value and description, each
 * starting as null. Each typed setter stores the new value and, if notification is required, sends
 * listeners a SET notification holding the old and new values. The reflective eGet, eSet, eUnset
 * and eIsSet methods route the three SkeletonPackage feature IDs to those accessors and hand every
 * other ID to the EntityImpl superclass, so inherited features keep working. toString adds the
 * three values to the inherited text unless the object is a proxy.
 */
package com.ibm.pdp.mdl.skeleton.impl;

import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.SourceProperty;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SourceProperty</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.skeleton.impl.SourcePropertyImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.skeleton.impl.SourcePropertyImpl#getValue <em>Value</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.skeleton.impl.SourcePropertyImpl#getDescription <em>Description</em>}</li>
 * </ul>
 * </p>
 */
public class SourcePropertyImpl extends EntityImpl implements SourceProperty {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
	 */
	protected static final String VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
	 */
	protected String value = VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	protected SourcePropertyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returns the SourceProperty class literal, which EMF's reflective machinery uses as this
		// object's class.
		return SkeletonPackage.Literals.SOURCE_PROPERTY;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		// The old value is captured before the assignment so the notification can carry both
		// values; a notification goes out even when the new value equals the old one.
		String oldName = name;
		name = newName;
		// eNotificationRequired lets the setter skip building a notification object when no
		// listener would receive it.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SkeletonPackage.SOURCE_PROPERTY__NAME, oldName, name));
	}

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SkeletonPackage.SOURCE_PROPERTY__VALUE, oldValue, value));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SkeletonPackage.SOURCE_PROPERTY__DESCRIPTION, oldDescription, description));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// resolve and coreType are ignored for these three plain string attributes.
		switch (featureID) {
			case SkeletonPackage.SOURCE_PROPERTY__NAME:
				return getName();
			case SkeletonPackage.SOURCE_PROPERTY__VALUE:
				return getValue();
			case SkeletonPackage.SOURCE_PROPERTY__DESCRIPTION:
				return getDescription();
		}
		// Any ID not handled above, such as one for an inherited feature, is answered by the
		// superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SkeletonPackage.SOURCE_PROPERTY__NAME:
				// A non-String value throws ClassCastException; null passes the cast and stores
				// null.
				setName((String)newValue);
				return;
			case SkeletonPackage.SOURCE_PROPERTY__VALUE:
				setValue((String)newValue);
				return;
			case SkeletonPackage.SOURCE_PROPERTY__DESCRIPTION:
				setDescription((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting goes through the setter, so listeners receive an ordinary SET notification
		// back to null.
		switch (featureID) {
			case SkeletonPackage.SOURCE_PROPERTY__NAME:
				setName(NAME_EDEFAULT);
				return;
			case SkeletonPackage.SOURCE_PROPERTY__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
			case SkeletonPackage.SOURCE_PROPERTY__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SkeletonPackage.SOURCE_PROPERTY__NAME:
				// With a null default this is just a null check: after setName("x") it returns
				// true, and after setName(null) or eUnset it returns false.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case SkeletonPackage.SOURCE_PROPERTY__VALUE:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case SkeletonPackage.SOURCE_PROPERTY__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy shows only the inherited text, without the attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		// Null fields print as the word null, e.g. " (name: n, value: null, description: null)"
		// after the inherited text.
		result.append(" (name: ");
		result.append(name);
		result.append(", value: ");
		result.append(value);
		result.append(", description: ");
		result.append(description);
		result.append(')');
		return result.toString();
	}
} //SourcePropertyImpl
