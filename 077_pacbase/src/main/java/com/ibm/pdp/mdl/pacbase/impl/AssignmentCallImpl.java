package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.AssignmentCall;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Assignment Call</b></em>'.
 * 
 */
public class AssignmentCallImpl extends EntityImpl implements AssignmentCall {
	/**
	 * The copyright.
	 * 
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
			"5725-H03\n" +
			"(C) Copyright Example Vendor 2014, 2015.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * The cached value of the '{@link #getRadicalEntity() <em>Radical Entity</em>}' reference.
	 * 
	 * @see #getRadicalEntity()
	 */
	protected RadicalEntity radicalEntity;

	/**
	 * Constructor.
	 * 
	 */
	protected AssignmentCallImpl()
	{
		super();
	}

	/**
	 * Returns the static eClass.
	 * 
	 * @return
	 * 		EClass
	 */
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.ASSIGNMENT_CALL;
	}

	/**
	 * Returns the radicalEntity.
	 * 
	 * @return	RadicalEntity	
	 */
	public RadicalEntity getRadicalEntity() {
		// Resolves a proxy first (and fires RESOLVE if the object changed); the returned value is
		// unused because the call updates the field itself.
		getRadicalEntityGen();
		/* if radical entity is in a partial state, resolve it */
		RadicalEntity newRadicalEntity = resolveReference(radicalEntity);
		/* if new instance is same type than the old one */
		if (newRadicalEntity instanceof RadicalEntity) {
			// A null result fails the instanceof test, so the field keeps its previous value
			// rather than being cleared.
			radicalEntity = newRadicalEntity;
		}
		return radicalEntity;
	}

	/**
	 * Returns the radicalEntity.
	 * 
	 * @return radicalEntity
	 */
	public RadicalEntity getRadicalEntityGen() {
		// A null reference is returned as is; only a proxy is resolved.
		if (radicalEntity != null && radicalEntity.eIsProxy()) {
			InternalEObject oldRadicalEntity = (InternalEObject)radicalEntity;
			radicalEntity = (RadicalEntity)eResolveProxy(oldRadicalEntity);
			// Listeners hear of a resolution only when a different object came back; a proxy that
			// cannot be resolved stays in place silently.
			if (radicalEntity != oldRadicalEntity) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldRadicalEntity, radicalEntity));
			}
		}
		return radicalEntity;
	}

	/**
	 * Returns the radicalEntity without resolving it.
	 * 
	 * @return radicalEntity
	 */
	public RadicalEntity basicGetRadicalEntity() {
		return radicalEntity;
	}

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.AssignmentCall#getRadicalEntity() <em>RadicalEntity</em>}' reference.
	 * 
	 * @param newRadicalEntity The object to set.
	 * @see com.ibm.pdp.mdl.pacbase.AssignmentCall#getRadicalEntity()
	 */
	public void setRadicalEntity(RadicalEntity newRadicalEntity) {
		RadicalEntity oldRadicalEntity = radicalEntity;
		radicalEntity = newRadicalEntity;
		// Notifies even when the new value equals the old one; the old value is captured first so
		// the event carries both.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldRadicalEntity, radicalEntity));
	}

	/**
	 * Returns the value of the feature with the given ID.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				// Feature 0 is the radical entity; with resolve false the raw field is returned,
				// possibly still a proxy.
				if (resolve) return getRadicalEntity();
				return basicGetRadicalEntity();
		}
		return super.eGet(featureID, resolve, coreType);
	}


	/**
	 * Sets the value of the feature with the given ID.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setRadicalEntity((RadicalEntity)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets the feature with the given ID to its default value.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting means null, matching eIsSet, which counts any non-null reference as
				// set.
				setRadicalEntity((RadicalEntity)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Tells whether the feature with the given ID differs from its default value.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return radicalEntity != null;
		}
		return super.eIsSet(featureID);
	}
} //AssignmentCallImpl
