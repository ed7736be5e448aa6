/*
 * Data call model object that adds one feature, a containment list of EglProperty children, to its
 * superclass. getProperties builds the list on first use, and the reflective methods route feature
 * id 0 to that list while every other id goes to the superclass.
 */
package com.ibm.pdp.mdl.egl.impl;

import com.ibm.pdp.mdl.egl.EglDataCall;
import com.ibm.pdp.mdl.egl.EglPackage;
import com.ibm.pdp.mdl.egl.EglProperty;
import com.ibm.pdp.mdl.kernel.impl.DataComponentExtensionImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Data Call</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.egl.impl.EglDataCallImpl#getProperties <em>Properties</em>}</li>
 * </ul>
 */
public class EglDataCallImpl extends DataComponentExtensionImpl implements EglDataCall {
	public static final String copyright =
		"Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";	//$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getProperties() <em>Properties</em>}' containment reference list.
	 * @see #getProperties()
	 */
	protected EList properties;

	protected EglDataCallImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EglPackage.Literals.EGL_DATA_CALL;
	}

	public EList getProperties() {
		if (properties == null) {
			// Lazy creation means the field stays null until first read; the id 0 passed here
			// matches the id the reflective switches use for properties.
			properties = new EObjectContainmentEList(EglProperty.class, this, 0);
		}
		return properties;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// When a contained property is removed from its other end, basicRemove takes it
				// out of the list without triggering further inverse handling.
				return ((InternalEList)getProperties()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getProperties();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Clearing before addAll makes eSet a full replacement, not a merge.
				getProperties().clear();
				getProperties().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting empties the list, which eIsSet then treats as unset.
				getProperties().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Uses the field directly so the query never allocates the list; null and empty
				// both mean unset.
				return properties != null && !properties.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //EglDataCallImpl
