package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.Identifier;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.Sort;
import com.ibm.pdp.mdl.kernel.Unique;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Data Call</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.DataCallImpl#getUsageName <em>Usage Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.DataCallImpl#getDataDefinition <em>Data Definition</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.DataCallImpl#getDataDescription <em>Data Description</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.DataCallImpl#getUnique <em>Unique</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.DataCallImpl#getSort <em>Sort</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.DataCallImpl#getIdentifier <em>Identifier</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.DataCallImpl#isControlValue <em>Control Value</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DataCallImpl extends DataComponentImpl implements DataCall {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	static final String copyright = "Licensed Materials - Property of Example Corp\n" + "5725-H03\n" //$NON-NLS-1$
+ "(C) Copyright Example Corp. 2010, 2013.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * The default value of the '{@link #getUsageName() <em>Usage Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUsageName()
	 * @generated NOT
	 * @ordered
	 */
	protected static final String USAGE_NAME_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getUsageName() <em>Usage Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUsageName()
	 * @generated
	 * @ordered
	 */
	protected String usageName = USAGE_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDataDefinition() <em>Data Definition</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataDefinition()
	 * @generated
	 * @ordered
	 */
	protected DataDefinition dataDefinition;

	/**
	 * The cached value of the '{@link #getDataDescription() <em>Data Description</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataDescription()
	 * @generated
	 * @ordered
	 */
	protected DataDescription dataDescription;

	/**
	 * The cached value of the '{@link #getUnique() <em>Unique</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUnique()
	 * @generated
	 * @ordered
	 */
	protected Unique unique;

	/**
	 * The cached value of the '{@link #getSort() <em>Sort</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSort()
	 * @generated
	 * @ordered
	 */
	protected Sort sort;

	/**
	 * The cached value of the '{@link #getIdentifier() <em>Identifier</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIdentifier()
	 * @generated
	 * @ordered
	 */
	protected Identifier identifier;

	/**
	 * The default value of the '{@link #isControlValue() <em>Control Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isControlValue()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CONTROL_VALUE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isControlValue() <em>Control Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isControlValue()
	 * @generated
	 * @ordered
	 */
	protected boolean controlValue = CONTROL_VALUE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DataCallImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.DATA_CALL;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getUsageName() {
		return usageName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setUsageName(String newUsageName) {
		String oldUsageName = usageName;
		usageName = newUsageName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldUsageName, usageName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DataDefinition getDataDefinition() {
		if (dataDefinition != null && dataDefinition.eIsProxy()) {
			InternalEObject oldDataDefinition = (InternalEObject)dataDefinition;
			dataDefinition = (DataDefinition)eResolveProxy(oldDataDefinition);
			if (dataDefinition != oldDataDefinition) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 5, oldDataDefinition, dataDefinition));
			}
		}
		// keep the resolved entity when it is a data definition
		final RadicalEntity resolvedObject = resolveReference(dataDefinition);
		if (resolvedObject instanceof DataDefinition) {
			dataDefinition = (DataDefinition)resolvedObject;
		}
		return dataDefinition;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DataDefinition basicGetDataDefinition() {
		return dataDefinition;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDataDefinition(DataDefinition newDataDefinition) {
		DataDefinition oldDataDefinition = dataDefinition;
		dataDefinition = newDataDefinition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDataDefinition, dataDefinition));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DataDescription getDataDescription() {
		return dataDescription;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetDataDescription(DataDescription newDataDescription, NotificationChain msgs) {
		DataDescription oldDataDescription = dataDescription;
		dataDescription = newDataDescription;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldDataDescription, newDataDescription);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDataDescription(DataDescription newDataDescription) {
		if (newDataDescription != dataDescription) {
			NotificationChain msgs = null;
			if (dataDescription != null)
				msgs = ((InternalEObject)dataDescription).eInverseRemove(this, -7, null, msgs);
			if (newDataDescription != null)
				msgs = ((InternalEObject)newDataDescription).eInverseAdd(this, -7, null, msgs);
			msgs = basicSetDataDescription(newDataDescription, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newDataDescription, newDataDescription));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Unique getUnique() {
		return unique;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetUnique(Unique newUnique, NotificationChain msgs) {
		Unique oldUnique = unique;
		unique = newUnique;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldUnique, newUnique);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setUnique(Unique newUnique) {
		if (newUnique != unique) {
			NotificationChain msgs = null;
			if (unique != null)
				msgs = ((InternalEObject)unique).eInverseRemove(this, -8, null, msgs);
			if (newUnique != null)
				msgs = ((InternalEObject)newUnique).eInverseAdd(this, -8, null, msgs);
			msgs = basicSetUnique(newUnique, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newUnique, newUnique));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Sort getSort() {
		return sort;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetSort(Sort newSort, NotificationChain msgs) {
		Sort oldSort = sort;
		sort = newSort;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldSort, newSort);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSort(Sort newSort) {
		if (newSort != sort) {
			NotificationChain msgs = null;
			if (sort != null)
				msgs = ((InternalEObject)sort).eInverseRemove(this, -9, null, msgs);
			if (newSort != null)
				msgs = ((InternalEObject)newSort).eInverseAdd(this, -9, null, msgs);
			msgs = basicSetSort(newSort, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newSort, newSort));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Identifier getIdentifier() {
		return identifier;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetIdentifier(Identifier newIdentifier, NotificationChain msgs) {
		Identifier oldIdentifier = identifier;
		identifier = newIdentifier;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldIdentifier, newIdentifier);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIdentifier(Identifier newIdentifier) {
		if (newIdentifier != identifier) {
			NotificationChain msgs = null;
			if (identifier != null)
				msgs = ((InternalEObject)identifier).eInverseRemove(this, -10, null, msgs);
			if (newIdentifier != null)
				msgs = ((InternalEObject)newIdentifier).eInverseAdd(this, -10, null, msgs);
			msgs = basicSetIdentifier(newIdentifier, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newIdentifier, newIdentifier));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isControlValue() {
		return controlValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setControlValue(boolean newControlValue) {
		boolean oldControlValue = controlValue;
		controlValue = newControlValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldControlValue, controlValue));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 6:
				return basicSetDataDescription(null, msgs);
			case 7:
				return basicSetUnique(null, msgs);
			case 8:
				return basicSetSort(null, msgs);
			case 9:
				return basicSetIdentifier(null, msgs);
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
				return getUsageName();
			case 5:
				if (resolve) return getDataDefinition();
				return basicGetDataDefinition();
			case 6:
				return getDataDescription();
			case 7:
				return getUnique();
			case 8:
				return getSort();
			case 9:
				return getIdentifier();
			case 10:
				return isControlValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setUsageName((String)newValue);
				return;
			case 5:
				setDataDefinition((DataDefinition)newValue);
				return;
			case 6:
				setDataDescription((DataDescription)newValue);
				return;
			case 7:
				setUnique((Unique)newValue);
				return;
			case 8:
				setSort((Sort)newValue);
				return;
			case 9:
				setIdentifier((Identifier)newValue);
				return;
			case 10:
				setControlValue((Boolean)newValue);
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
				setUsageName(USAGE_NAME_EDEFAULT);
				return;
			case 5:
				setDataDefinition((DataDefinition)null);
				return;
			case 6:
				setDataDescription((DataDescription)null);
				return;
			case 7:
				setUnique((Unique)null);
				return;
			case 8:
				setSort((Sort)null);
				return;
			case 9:
				setIdentifier((Identifier)null);
				return;
			case 10:
				setControlValue(CONTROL_VALUE_EDEFAULT);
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
				return USAGE_NAME_EDEFAULT == null ? usageName != null : !USAGE_NAME_EDEFAULT.equals(usageName);
			case 5:
				return dataDefinition != null;
			case 6:
				return dataDescription != null;
			case 7:
				return unique != null;
			case 8:
				return sort != null;
			case 9:
				return identifier != null;
			case 10:
				return controlValue != CONTROL_VALUE_EDEFAULT;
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
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (usageName: "); //$NON-NLS-1$
		result.append(usageName);
		result.append(", controlValue: "); //$NON-NLS-1$
		result.append(controlValue);
		result.append(')');
		return result.toString();
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.Entity#isSame(com.ibm.pdp.mdl.kernel.Entity)
	 */
	@Override
	public boolean isSame(Entity eObject) {
		boolean isSame = false;
		if (eObject instanceof DataCall) {
			DataCall inputDataCall = (DataCall)eObject;
			if (getDataDefinition() != null && inputDataCall.getDataDefinition() != null) {
				URI uri = getDataDefinition().getDesignURI();
				URI inputUri = inputDataCall.getDataDefinition().getDesignURI();
				isSame = uri.equals(inputUri) && getUsageName().equals(inputDataCall.getUsageName());
			}
			else if (getDataDescription() != null && inputDataCall.getDataDescription() != null) {
				DataDescription desc = getDataDescription();
				DataDescription inputDesc = inputDataCall.getDataDescription();
				
				isSame = desc.eClass() == inputDesc.eClass()
						&& desc.getName().equals(inputDesc.getName());
			}
		}
		return isSame;
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.Entity#isSameHashCode()
	 */
	@Override
	public int isSameHashCode() {
		int hashCode = eClass().getName().hashCode();
		if (getDataDefinition() != null) {
			hashCode += getDataDefinition().getDesignURI().hashCode();
			hashCode += getUsageName().hashCode();
		}
		else if (getDataDescription() != null) {
			hashCode += getDataDescription().eClass().getName().hashCode();
			hashCode += getDataDescription().getName().hashCode();
		}
		return hashCode;
	}

} //DataCallImpl
