package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.ReferenceConstraint;
import com.ibm.pdp.mdl.kernel.ReferenceType;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * 
 *         <b>The following features are supported:</b>
 *         <ul>
 *         <li>
 *         {@link com.ibm.pdp.mdl.kernel.impl.ReferenceTypeImpl#getReferenceConstraints
 *         <em>Reference Constraints</em>}</li>
 *         <li>{@link com.ibm.pdp.mdl.kernel.impl.ReferenceTypeImpl#isConstraint
 *         <em>Constraint</em>}</li>
 *         </ul>
 *         </p>
 * @see com.ibm.pdp.mdl.kernel.KernelPackage#getReferenceType()
 */
public class ReferenceTypeImpl extends StringTypeImpl implements ReferenceType {
	public static final String copyright =
			"Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
					"5725-H03\n" + //$NON-NLS-1$
					"(C) Copyright Sample Vendor 2011, 2013.   All rights reserved.\n" + //$NON-NLS-1$
					"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getReferenceConstraints() <em>Reference Constraints</em>}'
	 * containment reference list. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Reference Constraints</em>' containment reference list isn't clear, there really
	 * should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #getReferenceConstraints()
	 * @generated
	 * @ordered
	 */
	protected EList<ReferenceConstraint> referenceConstraints;

	/**
	 * The default value of the '{@link #isConstraint() <em>Constraint</em>}' attribute. <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isConstraint()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CONSTRAINT_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isConstraint() <em>Constraint</em>}' attribute. <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isConstraint()
	 * @generated
	 * @ordered
	 */
	protected boolean constraint = CONSTRAINT_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ReferenceTypeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.REFERENCE_TYPE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ReferenceConstraint> getReferenceConstraints() {
		if (referenceConstraints == null) {
			referenceConstraints =
					new EObjectContainmentEList<ReferenceConstraint>(ReferenceConstraint.class,
							this, 4);
		}
		return referenceConstraints;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isConstraint() {
		return constraint;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setConstraint(boolean newConstraint) {
		boolean oldConstraint = constraint;
		constraint = newConstraint;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					5, oldConstraint, constraint));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("restriction")
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
			case 4:
				return ((InternalEList<?>) getReferenceConstraints()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getReferenceConstraints();
			case 5:
				return isConstraint();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				getReferenceConstraints().clear();
				getReferenceConstraints().addAll(
						(Collection<? extends ReferenceConstraint>) newValue);
				return;
			case 5:
				setConstraint((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				getReferenceConstraints().clear();
				return;
			case 5:
				setConstraint(CONSTRAINT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return referenceConstraints != null && !referenceConstraints.isEmpty();
			case 5:
				return constraint != CONSTRAINT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (constraint: "); //$NON-NLS-1$
		result.append(constraint);
		result.append(')');
		return result.toString();
	}

	public boolean isValidValueForSimpleType( String val ) {
		return true;
	}
} //ReferenceTypeImpl
