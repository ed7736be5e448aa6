/*
 * Owns an ordered list of reference constraints by containment, so each constraint added here gets
 * this object as its container. The list is created lazily on first access, and the reflective
 * switch maps local feature 0 onto it, with any other id going to the parent extension.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.impl.ReferenceTypeExtensionImpl;
import com.ibm.pdp.mdl.pacbase.PacReferenceConstraint;
import com.ibm.pdp.mdl.pacbase.PacReferenceType;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Reference Type</b></em>'.
 * 
 */
public class PacReferenceTypeImpl extends ReferenceTypeExtensionImpl implements PacReferenceType {
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	        "5724-T07\n" + //$NON-NLS-1$
	        "(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\n" + //$NON-NLS-1$
	        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getReferenceConstraints() <em>Reference Constraints</em>}' containment
	 * reference list.
	 * @see #getReferenceConstraints()
	 */
	protected EList referenceConstraints;

	protected PacReferenceTypeImpl() {
		super();
	}

	@Override
    protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_REFERENCE_TYPE;
	}

	@Override
	public EList getReferenceConstraints() {
		// Created on demand; the element type restricts entries to PacReferenceConstraint, and
		// feature id 0 tells the list which feature of this owner it backs for containment and
		// notifications.
		if (referenceConstraints == null) {
			referenceConstraints = new EObjectContainmentEList(PacReferenceConstraint.class, this, 0);
		}
		return referenceConstraints;
	}

	@Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// Runs when a contained constraint is detached from this container; basicRemove
				// drops it from the list without starting another inverse update.
				return ((InternalEList)getReferenceConstraints()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getReferenceConstraints();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
    public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Replaces the whole contents: the list is cleared first, then every element of
				// the given collection is added, so newValue must be a Collection.
				getReferenceConstraints().clear();
				getReferenceConstraints().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
    public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unset empties the list but keeps the list object itself.
				getReferenceConstraints().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
    public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Tests the field instead of calling the getter so that checking does not create a
				// list; an existing but empty list counts as unset.
				return referenceConstraints != null && !referenceConstraints.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //PacReferenceTypeImpl
