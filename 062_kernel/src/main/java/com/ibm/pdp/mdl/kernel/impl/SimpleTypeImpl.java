package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.SimpleTypeExtension;
import com.ibm.pdp.mdl.kernel.util.Util;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Simple Type</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.SimpleTypeImpl#getExtensions <em>Extensions</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.SimpleTypeImpl#getName <em>Name</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public abstract class SimpleTypeImpl extends EntityImpl implements SimpleType {
	/**
	 * The cached value of the '{@link #getExtensions() <em>Extensions</em>}' containment reference list.
	 * @see #getExtensions()
	 * @generated
	 * @ordered
	 */
	protected EList<SimpleTypeExtension> extensions;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * Constructs a new '<em><b>Simple Type</b></em>' instance; the factory calls it.
	 * @generated
	 */
	protected SimpleTypeImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.SIMPLE_TYPE;
	}

	/**
	 * @generated
	 */
	public EList<SimpleTypeExtension> getExtensions() {
		if (extensions == null) {
			extensions = new EObjectContainmentEList<SimpleTypeExtension>(SimpleTypeExtension.class, this, KernelPackage.SIMPLE_TYPE__EXTENSIONS);
		}
		return extensions;
	}

	/**
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * @generated
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.SIMPLE_TYPE__NAME, oldName, name));
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case KernelPackage.SIMPLE_TYPE__EXTENSIONS:
				return ((InternalEList<?>)getExtensions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case KernelPackage.SIMPLE_TYPE__EXTENSIONS:
				return getExtensions();
			case KernelPackage.SIMPLE_TYPE__NAME:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case KernelPackage.SIMPLE_TYPE__EXTENSIONS:
				getExtensions().clear();
				getExtensions().addAll((Collection<? extends SimpleTypeExtension>)newValue);
				return;
			case KernelPackage.SIMPLE_TYPE__NAME:
				setName((String)newValue);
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
			case KernelPackage.SIMPLE_TYPE__EXTENSIONS:
				getExtensions().clear();
				return;
			case KernelPackage.SIMPLE_TYPE__NAME:
				setName(NAME_EDEFAULT);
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
			case KernelPackage.SIMPLE_TYPE__EXTENSIONS:
				return extensions != null && !extensions.isEmpty();
			case KernelPackage.SIMPLE_TYPE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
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
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

	/**
	 * A null type is compatible. Otherwise the type must be of the same class, with the same
	 * characteristics: every attribute but the name (lengths, bounds, case, format...).
	 */
	public boolean isCompatible(SimpleType simpleType) {
		if (simpleType == null)
			return true;
		if (simpleType.eClass() != eClass())
			return false;
		for (EAttribute eAttribute : eClass().getEAllAttributes()) {
			if (eAttribute != KernelPackage.Literals.SIMPLE_TYPE__NAME) {
				Object value = eGet(eAttribute);
				Object otherValue = simpleType.eGet(eAttribute);
				if (value == null ? otherValue != null : !value.equals(otherValue))
					return false;
			}
		}
		return true;
	}

	/**
	 * A value is valid when it has the format and stays within the bounds of this type.
	 * @see Util#isValidValueFormatForType(SimpleType, String, List)
	 */
	public boolean isValidValueForSimpleType(String value, List<String> paths) {
		return Util.isValidValueFormatForType(this, value, paths);
	}

} //SimpleTypeImpl
