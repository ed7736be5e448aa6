/*
 * Extends a request with three features: a lazily resolved link to a source entity, a recursive
 * flag and a direction that defaults to the sub-reference literal. Typed getters and setters fire
 * EMF notifications, and the reflective switch maps local feature ids 0, 1 and 2 onto them before
 * handing any other id to the parent request class. The link is stored as assigned, possibly as a
 * proxy, and is swapped for the resolved object the first time getFromInstance runs, which
 * announces the swap as a RESOLVE notification.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDirectionValues;
import com.ibm.pdp.mdl.pacbase.PacReferenceRequest;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Reference Request</b></em>'.
 * 
 */
public class PacReferenceRequestImpl extends PacRequestImpl implements PacReferenceRequest {
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	        "5725-H03\n" + //$NON-NLS-1$
	        "(C) Copyright IBM Corp. 2014.   All rights reserved.\n" + //$NON-NLS-1$
	        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getFromInstance() <em>From Instance</em>}' reference.
	 * @see #getFromInstance()
	 */
	protected RadicalEntity fromInstance;

	/**
	 * The default value of the '{@link #isRecursive() <em>Recursive</em>}' attribute.
	 * @see #isRecursive()
	 */
	protected static final boolean RECURSIVE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRecursive() <em>Recursive</em>}' attribute.
	 * @see #isRecursive()
	 */
	protected boolean recursive = RECURSIVE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDirection() <em>Direction</em>}' attribute.
	 * @see #getDirection()
	 */
	protected static final PacDirectionValues DIRECTION_EDEFAULT = PacDirectionValues._SUB_REF_LITERAL;

	/**
	 * The cached value of the '{@link #getDirection() <em>Direction</em>}' attribute.
	 * @see #getDirection()
	 */
	protected PacDirectionValues direction = DIRECTION_EDEFAULT;

	protected PacReferenceRequestImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_REFERENCE_REQUEST;
	}

	@Override
	public RadicalEntity getFromInstance() {
		// Only a proxy is resolved; if resolution yields the same object, the identity check fails
		// and no notification is sent.
		if (fromInstance != null && fromInstance.eIsProxy()) {
			InternalEObject oldFromInstance = (InternalEObject)fromInstance;
			fromInstance = (RadicalEntity)eResolveProxy(oldFromInstance);
			if (fromInstance != oldFromInstance) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldFromInstance, fromInstance));
			}
		}
		return fromInstance;
	}

	/**
	 * Returns the stored value without resolving it, so it may still be a proxy; eGet uses it when
	 * resolve is false.
	 */
	public RadicalEntity basicGetFromInstance() {
		return fromInstance;
	}

	@Override
	public void setFromInstance(RadicalEntity newFromInstance) {
		RadicalEntity oldFromInstance = fromInstance;
		fromInstance = newFromInstance;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldFromInstance, fromInstance));
	}

	@Override
	public boolean isRecursive() {
		return recursive;
	}

	@Override
	public void setRecursive(boolean newRecursive) {
		boolean oldRecursive = recursive;
		recursive = newRecursive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldRecursive, recursive));
	}

	@Override
	public PacDirectionValues getDirection() {
		return direction;
	}

	@Override
	public void setDirection(PacDirectionValues newDirection) {
		PacDirectionValues oldDirection = direction;
		// Null is replaced by the default direction, so getDirection never returns null and eIsSet
		// then reports the feature as unset.
		direction = newDirection == null? DIRECTION_EDEFAULT : newDirection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDirection, direction));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				if (resolve) return getFromInstance();
				return basicGetFromInstance();
			case 1:
				// The primitive flag is boxed to the shared Boolean constants, as the reflective
				// API works on objects.
				return isRecursive() ? Boolean.TRUE : Boolean.FALSE;
			case 2:
				return getDirection();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setFromInstance((RadicalEntity)newValue);
				return;
			case 1:
				// The Boolean is unboxed, so a null value throws NullPointerException here instead
				// of resetting the flag; eUnset is the way to restore the default.
				setRecursive((Boolean)newValue);
				return;
			case 2:
				setDirection((PacDirectionValues)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting stores null, which is exactly what case 0 of eIsSet tests for.
				setFromInstance((RadicalEntity)null);
				return;
			case 1:
				setRecursive(RECURSIVE_EDEFAULT);
				return;
			case 2:
				setDirection(DIRECTION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Reads the raw field, so a still-unresolved proxy counts as set and checking
				// never triggers resolution.
				return fromInstance != null;
			case 1:
				return recursive != RECURSIVE_EDEFAULT;
			case 2:
				return direction != DIRECTION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		// The link to the source entity is not printed; only the two attributes are appended after
		// the parent's text.
		result.append(" (recursive: "); //$NON-NLS-1$
		result.append(recursive);
		result.append(", direction: "); //$NON-NLS-1$
		result.append(direction);
		result.append(')');
		return result.toString();
	}

} //PacReferenceRequestImpl
