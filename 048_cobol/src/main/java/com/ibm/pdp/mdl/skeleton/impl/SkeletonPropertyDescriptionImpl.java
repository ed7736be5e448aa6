/*
 * Holds one skeleton property description (name, description, default value and override flag) as
 * a kernel Entity, reachable both through typed accessors and through EMF's reflective feature-ID
 * switches. Each setter stores the new value and, only when a listener needs it, sends a SET
 * notification carrying the old and new values. eGet, eSet, eUnset and eIsSet dispatch to those
 * accessors and pass any feature ID they do not handle, such as inherited Entity features, to the
 * superclass. Unsetting restores the defaults, which are null for the three strings and false for
 * override.
 */
package com.ibm.pdp.mdl.skeleton.impl;

import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SkeletonPropertyDescription</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.skeleton.impl.SkeletonPropertyDescriptionImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.skeleton.impl.SkeletonPropertyDescriptionImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.skeleton.impl.SkeletonPropertyDescriptionImpl#getDefaultValue <em>DefaultValue</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.skeleton.impl.SkeletonPropertyDescriptionImpl#isOverride <em>Override</em>}</li>
 * </ul>
 * </p>
 */
public class SkeletonPropertyDescriptionImpl extends EntityImpl implements SkeletonPropertyDescription {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultValue() <em>DefaultValue</em>}' attribute.
	 */
	protected static final String DEFAULT_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDefaultValue() <em>DefaultValue</em>}' attribute.
	 */
	protected String defaultValue = DEFAULT_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #isOverride() <em>Override</em>}' attribute.
	 */
	protected static final boolean OVERRIDE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isOverride() <em>Override</em>}' attribute.
	 */
	protected boolean override = OVERRIDE_EDEFAULT;

	protected SkeletonPropertyDescriptionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returns the SkeletonPropertyDescription class built by SkeletonPackageImpl; the feature
		// ID constants used in the switches below are relative to it.
		return SkeletonPackage.Literals.SKELETON_PROPERTY_DESCRIPTION;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// The value does not have to change: assigning the same name still sends a SET
		// notification when one is required.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SkeletonPackage.SKELETON_PROPERTY_DESCRIPTION__NAME, oldName, name));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SkeletonPackage.SKELETON_PROPERTY_DESCRIPTION__DESCRIPTION, oldDescription, description));
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String newDefaultValue) {
		String oldDefaultValue = defaultValue;
		defaultValue = newDefaultValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SkeletonPackage.SKELETON_PROPERTY_DESCRIPTION__DEFAULT_VALUE, oldDefaultValue, defaultValue));
	}

	public boolean isOverride() {
		return override;
	}

	public void setOverride(boolean newOverride) {
		boolean oldOverride = override;
		override = newOverride;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SkeletonPackage.SKELETON_PROPERTY_DESCRIPTION__OVERRIDE, oldOverride, override));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SkeletonPackage.SKELETON_PROPERTY_DESCRIPTION__NAME:
				return getName();
			case SkeletonPackage.SKELETON_PROPERTY_DESCRIPTION__DESCRIPTION:
				return getDescription();
			case SkeletonPackage.SKELETON_PROPERTY_DESCRIPTION__DEFAULT_VALUE:
				return getDefaultValue();
			case SkeletonPackage.SKELETON_PROPERTY_DESCRIPTION__OVERRIDE:
				// The primitive boolean is returned boxed as a Boolean.
				return isOverride();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SkeletonPackage.SKELETON_PROPERTY_DESCRIPTION__NAME:
				setName((String)newValue);
				return;
			case SkeletonPackage.SKELETON_PROPERTY_DESCRIPTION__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case SkeletonPackage.SKELETON_PROPERTY_DESCRIPTION__DEFAULT_VALUE:
				setDefaultValue((String)newValue);
				return;
			case SkeletonPackage.SKELETON_PROPERTY_DESCRIPTION__OVERRIDE:
				// newValue is cast to Boolean and unboxed, so a null value throws a
				// NullPointerException here.
				setOverride((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SkeletonPackage.SKELETON_PROPERTY_DESCRIPTION__NAME:
				// Unset goes through the setter, so listeners get a SET notification back to the
				// default.
				setName(NAME_EDEFAULT);
				return;
			case SkeletonPackage.SKELETON_PROPERTY_DESCRIPTION__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case SkeletonPackage.SKELETON_PROPERTY_DESCRIPTION__DEFAULT_VALUE:
				setDefaultValue(DEFAULT_VALUE_EDEFAULT);
				return;
			case SkeletonPackage.SKELETON_PROPERTY_DESCRIPTION__OVERRIDE:
				setOverride(OVERRIDE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SkeletonPackage.SKELETON_PROPERTY_DESCRIPTION__NAME:
				// Because the default is null, any non-null name counts as set, including an empty
				// string: "" gives true and null gives false.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case SkeletonPackage.SKELETON_PROPERTY_DESCRIPTION__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case SkeletonPackage.SKELETON_PROPERTY_DESCRIPTION__DEFAULT_VALUE:
				return DEFAULT_VALUE_EDEFAULT == null ? defaultValue != null : !DEFAULT_VALUE_EDEFAULT.equals(defaultValue);
			case SkeletonPackage.SKELETON_PROPERTY_DESCRIPTION__OVERRIDE:
				// True only while override is true, since the default is false.
				return override != OVERRIDE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text, without the attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", defaultValue: ");
		result.append(defaultValue);
		result.append(", override: ");
		// Example result: the superclass text followed by " (name: x, description: null,
		// defaultValue: null, override: false)".
		result.append(override);
		result.append(')');
		return result.toString();
	}
} //SkeletonPropertyDescriptionImpl
