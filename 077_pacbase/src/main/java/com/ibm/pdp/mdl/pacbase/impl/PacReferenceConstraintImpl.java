/*
 * Holds one enumerated reference type on a model entity, defaulting to the library literal, and
 * exposes it through typed accessors and through the reflective eGet, eSet, eUnset and eIsSet
 * switch on local feature 0. The setter turns null into the default, so the field stays non-null,
 * which isSame and isSameHashCode rely on when they call methods on it. Two constraints count as
 * the same when their reference types are equal, and the hash adds the class-name hash to the type
 * hash so that equal constraints hash alike.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacReferenceConstraint;
import com.ibm.pdp.mdl.pacbase.PacReferenceTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Reference Constraint</b></em>'.
 * 
 */
public class PacReferenceConstraintImpl extends EntityImpl implements PacReferenceConstraint {
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	        "5725-H03\n" + //$NON-NLS-1$
	        "(C) Copyright IBM Corp. 2011, 2014.   All rights reserved.\n" + //$NON-NLS-1$
	        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * The default value of the '{@link #getReferenceType() <em>Reference Type</em>}' attribute.
	 * @see #getReferenceType()
	 */
	protected static final PacReferenceTypeValues REFERENCE_TYPE_EDEFAULT = PacReferenceTypeValues.LIBRARY_LITERAL;

	/**
	 * The cached value of the '{@link #getReferenceType() <em>Reference Type</em>}' attribute.
	 * @see #getReferenceType()
	 */
	protected PacReferenceTypeValues referenceType = REFERENCE_TYPE_EDEFAULT;

	protected PacReferenceConstraintImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_REFERENCE_CONSTRAINT;
	}

	@Override
	public PacReferenceTypeValues getReferenceType() {
		return referenceType;
	}

	@Override
	public void setReferenceType(PacReferenceTypeValues newReferenceType) {
		PacReferenceTypeValues oldReferenceType = referenceType;
		// A null argument stores the default instead, so a constraint always holds a type; the
		// notification then reports the stored default as the new value, not the null that was
		// passed.
		referenceType = newReferenceType == null? REFERENCE_TYPE_EDEFAULT : newReferenceType;
		// Feature id 0 in the notification is the same id that case 0 uses in the reflective
		// switches below.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldReferenceType, referenceType));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getReferenceType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setReferenceType((PacReferenceTypeValues)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting simply stores the default through the setter, which fires a SET
				// notification and makes eIsSet report false afterwards.
				setReferenceType(REFERENCE_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// An identity check is enough because the values are enum literals; after eUnset
				// or setReferenceType(null) this returns false.
				return referenceType != REFERENCE_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (referenceType: "); //$NON-NLS-1$
		result.append(referenceType);
		result.append(')');
		return result.toString();
	}

	/**
     * true when eObject is the same as this.
     * 
     * {@inheritDoc}
     */
    @Override
    public boolean isSame(Entity eObject) {
        boolean isSame = false;
        if (eObject instanceof PacReferenceConstraint) {
            PacReferenceConstraint inputRC = (PacReferenceConstraint) eObject;
            // Objects that are not PacReferenceConstraint keep the initial false; getReferenceType
            // is not null here because the field starts at the default and the setter replaces
            // null with it.
            isSame = getReferenceType().equals(inputRC.getReferenceType());
        }
        return isSame;
    }

	@Override
	public int isSameHashCode() {
        // Example: two constraints that both hold the library literal get the same class-name hash
        // plus the same enum hash, matching the true result of isSame.
        int hashCode = eClass().getName().hashCode();
        hashCode += getReferenceType().hashCode();
        return hashCode;
    }

} //PacReferenceConstraintImpl
