/*
 * Model object for a data aggregate description that holds a containment list of EglProperty
 * children and a record nature attribute. getProperties builds the list on first access, and the
 * reflective methods (eGet, eSet, eUnset, eIsSet, eInverseRemove) map feature id 0 to properties
 * and 1 to nature, handing any other id to the superclass. setNature is the only writer of nature,
 * so defaulting and change notification happen in one place.
 */
package com.ibm.pdp.mdl.egl.impl;

import com.ibm.pdp.mdl.egl.EglDataAggregateDescription;
import com.ibm.pdp.mdl.egl.EglPackage;
import com.ibm.pdp.mdl.egl.EglProperty;
import com.ibm.pdp.mdl.egl.EglRecordNatureValues;
import com.ibm.pdp.mdl.kernel.impl.DataDescriptionExtensionImpl;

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
 * An implementation of the model object '<em><b>Data Aggregate Description</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.egl.impl.EglDataAggregateDescriptionImpl#getProperties <em>Properties</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.egl.impl.EglDataAggregateDescriptionImpl#getNature <em>Nature</em>}</li>
 * </ul>
 */
public class EglDataAggregateDescriptionImpl extends DataDescriptionExtensionImpl implements EglDataAggregateDescription {
	public static final String copyright =
		"Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";	//$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getProperties() <em>Properties</em>}' containment reference list.
	 * @see #getProperties()
	 */
	protected EList properties;

	/**
	 * The default value of the '{@link #getNature() <em>Nature</em>}' attribute.
	 * @see #getNature()
	 */
	protected static final EglRecordNatureValues NATURE_EDEFAULT = EglRecordNatureValues.FIXED_LITERAL;

	/**
	 * The cached value of the '{@link #getNature() <em>Nature</em>}' attribute.
	 * @see #getNature()
	 */
	protected EglRecordNatureValues nature = NATURE_EDEFAULT;

	protected EglDataAggregateDescriptionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EglPackage.Literals.EGL_DATA_AGGREGATE_DESCRIPTION;
	}

	public EList getProperties() {
		if (properties == null) {
			// Created lazily so objects that never use properties carry no list; the id 0 given
			// here ties list changes and inverse removals to the same feature the reflective
			// methods number 0.
			properties = new EObjectContainmentEList(EglProperty.class, this, 0);
		}
		return properties;
	}

	public EglRecordNatureValues getNature() {
		return nature;
	}

	public void setNature(EglRecordNatureValues newNature) {
		EglRecordNatureValues oldNature = nature;
		// Null falls back to the default, so nature is never null: setNature(null) stores
		// FIXED_LITERAL and the notification reports that literal as the new value.
		nature = newNature == null ? NATURE_EDEFAULT : newNature;
		// The notification object is built only when adapters are listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldNature, nature));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// A contained property being detached from the other side is dropped with
				// basicRemove, which does not start another round of inverse updates.
				return ((InternalEList)getProperties()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getProperties();
			case 1:
				return getNature();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Emptying first makes the given collection the whole new contents rather than an
				// addition to the old ones.
				getProperties().clear();
				getProperties().addAll((Collection)newValue);
				return;
			case 1:
				setNature((EglRecordNatureValues)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getProperties().clear();
				return;
			case 1:
				// Resetting to the default makes eIsSet report the nature as unset afterwards.
				setNature(NATURE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Reads the field rather than the getter so the check never creates the list; an
				// empty list counts as unset.
				return properties != null && !properties.isEmpty();
			case 1:
				// Reference comparison with the default, so a nature of FIXED_LITERAL is reported
				// as not set.
				return nature != NATURE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy shows only the superclass text; otherwise " (nature: ", the nature and ")" are
		// appended to it.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (nature: ");
		result.append(nature);
		result.append(')');
		return result.toString();
	}

} //EglDataAggregateDescriptionImpl
