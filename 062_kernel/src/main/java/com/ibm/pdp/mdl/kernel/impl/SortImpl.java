package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.Sort;
import com.ibm.pdp.mdl.kernel.SortComparator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Sort</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.SortImpl#getComparator <em>Comparator</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.SortImpl#isDescending <em>Descending</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class SortImpl extends EntityImpl implements Sort {
	/**
	 * The cached value of the '{@link #getComparator() <em>Comparator</em>}' containment reference.
	 * @see #getComparator()
	 * @generated
	 * @ordered
	 */
	protected SortComparator comparator;

	/**
	 * The default value of the '{@link #isDescending() <em>Descending</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final boolean DESCENDING_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDescending() <em>Descending</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected boolean descending = DESCENDING_EDEFAULT;

	/**
	 * Constructs a new '<em><b>Sort</b></em>' instance; the factory calls it.
	 * @generated
	 */
	protected SortImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.SORT;
	}

	/**
	 * @generated
	 */
	public SortComparator getComparator() {
		return comparator;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetComparator(SortComparator newComparator, NotificationChain msgs) {
		SortComparator oldComparator = comparator;
		comparator = newComparator;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, KernelPackage.SORT__COMPARATOR, oldComparator, newComparator);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setComparator(SortComparator newComparator) {
		if (newComparator != comparator) {
			NotificationChain msgs = null;
			if (comparator != null)
				msgs = ((InternalEObject)comparator).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - KernelPackage.SORT__COMPARATOR, null, msgs);
			if (newComparator != null)
				msgs = ((InternalEObject)newComparator).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - KernelPackage.SORT__COMPARATOR, null, msgs);
			msgs = basicSetComparator(newComparator, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.SORT__COMPARATOR, newComparator, newComparator));
	}

	/**
	 * @generated
	 */
	public boolean isDescending() {
		return descending;
	}

	/**
	 * @generated
	 */
	public void setDescending(boolean newDescending) {
		boolean oldDescending = descending;
		descending = newDescending;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.SORT__DESCENDING, oldDescending, descending));
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case KernelPackage.SORT__COMPARATOR:
				return basicSetComparator(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case KernelPackage.SORT__COMPARATOR:
				return getComparator();
			case KernelPackage.SORT__DESCENDING:
				return isDescending();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case KernelPackage.SORT__COMPARATOR:
				setComparator((SortComparator)newValue);
				return;
			case KernelPackage.SORT__DESCENDING:
				setDescending((Boolean)newValue);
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
			case KernelPackage.SORT__COMPARATOR:
				setComparator((SortComparator)null);
				return;
			case KernelPackage.SORT__DESCENDING:
				setDescending(DESCENDING_EDEFAULT);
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
			case KernelPackage.SORT__COMPARATOR:
				return comparator != null;
			case KernelPackage.SORT__DESCENDING:
				return descending != DESCENDING_EDEFAULT;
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
		result.append(" (descending: ");
		result.append(descending);
		result.append(')');
		return result.toString();
	}

} //SortImpl
