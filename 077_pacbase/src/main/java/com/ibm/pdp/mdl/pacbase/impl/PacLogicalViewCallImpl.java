package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.pacbase.PacLVPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacLogicalViewDataTypeValues;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaAssignment;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pac Logical View Call</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacLogicalViewCallImpl#getDataType <em>Data Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacLogicalViewCallImpl#getPresence <em>Presence</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacLogicalViewCallImpl#getSubSchemaAssignment <em>Sub Schema Assignment</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PacLogicalViewCallImpl extends PacDataComponentImpl implements PacLogicalViewCall {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * The default value of the '{@link #getDataType() <em>Data Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataType()
	 * @generated
	 * @ordered
	 */
	protected static final PacLogicalViewDataTypeValues DATA_TYPE_EDEFAULT = PacLogicalViewDataTypeValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getDataType() <em>Data Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataType()
	 * @generated
	 * @ordered
	 */
	protected PacLogicalViewDataTypeValues dataType = DATA_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPresence() <em>Presence</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPresence()
	 * @generated
	 * @ordered
	 */
	protected static final PacLVPresenceCheckValues PRESENCE_EDEFAULT = PacLVPresenceCheckValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getPresence() <em>Presence</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPresence()
	 * @generated
	 * @ordered
	 */
	protected PacLVPresenceCheckValues presence = PRESENCE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSubSchemaAssignment() <em>Sub Schema Assignment</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSubSchemaAssignment()
	 * @generated
	 * @ordered
	 */
	protected PacSubSchemaAssignment subSchemaAssignment;

	protected PacLogicalViewCallImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_LOGICAL_VIEW_CALL;
	}

	public PacLogicalViewDataTypeValues getDataType() {
		return dataType;
	}

	public void setDataType(PacLogicalViewDataTypeValues newDataType) {
		PacLogicalViewDataTypeValues oldDataType = dataType;
		dataType = newDataType == null ? DATA_TYPE_EDEFAULT : newDataType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldDataType, dataType));
	}

	public PacLVPresenceCheckValues getPresence() {
		return presence;
	}

	public void setPresence(PacLVPresenceCheckValues newPresence) {
		PacLVPresenceCheckValues oldPresence = presence;
		presence = newPresence == null ? PRESENCE_EDEFAULT : newPresence;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldPresence, presence));
	}

	public PacSubSchemaAssignment getSubSchemaAssignment() {
		return subSchemaAssignment;
	}

	public NotificationChain basicSetSubSchemaAssignment(PacSubSchemaAssignment newSubSchemaAssignment, NotificationChain msgs) {
		PacSubSchemaAssignment oldSubSchemaAssignment = subSchemaAssignment;
		subSchemaAssignment = newSubSchemaAssignment;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					9, oldSubSchemaAssignment, newSubSchemaAssignment);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	public void setSubSchemaAssignment(PacSubSchemaAssignment newSubSchemaAssignment) {
		if (newSubSchemaAssignment != subSchemaAssignment) {
			NotificationChain msgs = null;
			if (subSchemaAssignment != null)
				msgs = ((InternalEObject) subSchemaAssignment).eInverseRemove(this, -10,
						null, msgs);
			if (newSubSchemaAssignment != null)
				msgs = ((InternalEObject) newSubSchemaAssignment).eInverseAdd(this, -10,
						null, msgs);
			msgs = basicSetSubSchemaAssignment(newSubSchemaAssignment, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newSubSchemaAssignment,
					newSubSchemaAssignment));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 9:
				return basicSetSubSchemaAssignment(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 7:
				return getDataType();
			case 8:
				return getPresence();
			case 9:
				return getSubSchemaAssignment();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 7:
				setDataType((PacLogicalViewDataTypeValues) newValue);
				return;
			case 8:
				setPresence((PacLVPresenceCheckValues) newValue);
				return;
			case 9:
				setSubSchemaAssignment((PacSubSchemaAssignment) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 7:
				setDataType(DATA_TYPE_EDEFAULT);
				return;
			case 8:
				setPresence(PRESENCE_EDEFAULT);
				return;
			case 9:
				setSubSchemaAssignment((PacSubSchemaAssignment) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 7:
				return dataType != DATA_TYPE_EDEFAULT;
			case 8:
				return presence != PRESENCE_EDEFAULT;
			case 9:
				return subSchemaAssignment != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dataType: "); //$NON-NLS-1$
		result.append(dataType);
		result.append(", presence: "); //$NON-NLS-1$
		result.append(presence);
		result.append(')');
		return result.toString();
	}

} //PacLogicalViewCallImpl
