/*
 * Implements the MicroPatternCode model object, which has an owned, lazily created list of
 * MicroPatternCodeFragment objects and a type string. The typed accessors and the reflective eGet,
 * eSet, eUnset and eIsSet switches, keyed on SkeletonPackage feature IDs, work on the same two
 * fields. eInverseRemove keeps the fragment list in step when EMF detaches a fragment. The class
 * extends RadicalEntityImpl, so any feature ID not matched here is handed to that base class.
 */
package com.ibm.pdp.mdl.skeleton.impl;

import com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl;
import com.ibm.pdp.mdl.skeleton.MicroPatternCode;
import com.ibm.pdp.mdl.skeleton.MicroPatternCodeFragment;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;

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
 * An implementation of the model object '<em><b>MicroPatternCode</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.skeleton.impl.MicroPatternCodeImpl#getFragments <em>Fragments</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.skeleton.impl.MicroPatternCodeImpl#getType <em>Type</em>}</li>
 * </ul>
 * </p>
 */
public class MicroPatternCodeImpl extends RadicalEntityImpl implements MicroPatternCode {
	/**
	 * The cached value of the '{@link #getFragments() <em>Fragments</em>}' containment reference list.
	 */
	protected EList<MicroPatternCodeFragment> fragments;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * Protected; outside this package and its subclasses, instances come from
	 * SkeletonFactoryImpl.createMicroPatternCode.
	 */
	protected MicroPatternCodeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SkeletonPackage.Literals.MICRO_PATTERN_CODE;
	}

	public EList<MicroPatternCodeFragment> getFragments() {
		if (fragments == null) {
			// Built on first access. As a containment list, it makes this object the container of
			// every fragment added, and its notifications carry the FRAGMENTS feature ID.
			fragments = new EObjectContainmentEList<MicroPatternCodeFragment>(MicroPatternCodeFragment.class, this, SkeletonPackage.MICRO_PATTERN_CODE__FRAGMENTS);
		}
		return fragments;
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		// The old type is captured before assignment so that the SET notification reports both
		// values. No notification object is allocated when nobody listens.
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SkeletonPackage.MICRO_PATTERN_CODE__TYPE, oldType, type));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SkeletonPackage.MICRO_PATTERN_CODE__FRAGMENTS:
				// Runs when a contained fragment is being detached from this object, for instance
				// when it is added to another container. basicRemove takes it out without
				// triggering the inverse step again.
				return ((InternalEList<?>)getFragments()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SkeletonPackage.MICRO_PATTERN_CODE__FRAGMENTS:
				return getFragments();
			case SkeletonPackage.MICRO_PATTERN_CODE__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SkeletonPackage.MICRO_PATTERN_CODE__FRAGMENTS:
				// The list is replaced wholesale: it is cleared first, which releases the current
				// fragments from this container, and then the new collection is added. newValue
				// must be a Collection.
				getFragments().clear();
				getFragments().addAll((Collection<? extends MicroPatternCodeFragment>)newValue);
				return;
			case SkeletonPackage.MICRO_PATTERN_CODE__TYPE:
				setType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SkeletonPackage.MICRO_PATTERN_CODE__FRAGMENTS:
				// Unsetting clears the list but keeps the list object, so getFragments afterwards
				// returns the same, now empty, instance.
				getFragments().clear();
				return;
			case SkeletonPackage.MICRO_PATTERN_CODE__TYPE:
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SkeletonPackage.MICRO_PATTERN_CODE__FRAGMENTS:
				// A list that was never created, or is empty, reports unset. Reading the field
				// avoids creating the list.
				return fragments != null && !fragments.isEmpty();
			case SkeletonPackage.MICRO_PATTERN_CODE__TYPE:
				// TYPE_EDEFAULT is null, so any non-null type, including "", counts as set.
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies get only the inherited text; the type is not appended.
		if (eIsProxy()) return super.toString();

		// For example, type "T" yields the inherited text plus " (type: T)". Fragments are not
		// printed.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}
} //MicroPatternCodeImpl
