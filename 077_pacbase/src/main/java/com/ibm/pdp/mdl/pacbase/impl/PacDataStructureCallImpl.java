package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Data Structure Call</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataStructureCallImpl#getSegmentCalls <em>Segment Calls</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataStructureCallImpl#getDataStructure <em>Data Structure</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PacDataStructureCallImpl extends PacAbstractCallImpl implements PacDataStructureCall {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
			+ "5724-T07\n"
			+ "(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getSegmentCalls() <em>Segment Calls</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSegmentCalls()
	 * @generated
	 * @ordered
	 */
	protected EList segmentCalls;

	/**
	 * The cached value of the '{@link #getDataStructure() <em>Data Structure</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataStructure()
	 * @generated
	 * @ordered
	 */
	protected DataUnit dataStructure;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PacDataStructureCallImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_DATA_STRUCTURE_CALL;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getSegmentCalls() {
		if (segmentCalls == null) {
			segmentCalls = new EObjectContainmentEList(PacSegmentCall.class, this, 1);
		}
		return segmentCalls;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DataUnit getDataStructure() {
		if (dataStructure != null && dataStructure.eIsProxy()) {
			InternalEObject oldDataStructure = (InternalEObject) dataStructure;
			dataStructure = (DataUnit) eResolveProxy(oldDataStructure);
			if (dataStructure != oldDataStructure) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldDataStructure, dataStructure));
			}
		}
		RadicalEntity resolveReference = resolveReference(dataStructure);
		if (resolveReference instanceof DataUnit) {
			dataStructure = (DataUnit) resolveReference;
		}
		return dataStructure;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DataUnit basicGetDataStructure() {
		return dataStructure;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDataStructure(DataUnit newDataStructure) {
		DataUnit oldDataStructure = dataStructure;
		dataStructure = newDataStructure;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDataStructure, dataStructure));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return ((InternalEList)getSegmentCalls()).basicRemove(otherEnd, msgs);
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
			case 1:
				return getSegmentCalls();
			case 2:
				if (resolve) return getDataStructure();
				return basicGetDataStructure();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				getSegmentCalls().clear();
				getSegmentCalls().addAll((Collection) newValue);
				return;
			case 2:
				setDataStructure((DataUnit) newValue);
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
			case 1:
				getSegmentCalls().clear();
				return;
			case 2:
				setDataStructure((DataUnit) null);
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
			case 1:
				return segmentCalls != null && !segmentCalls.isEmpty();
			case 2:
				return dataStructure != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Calls the marker checks without collecting markers in a list.
	 * @generated NOT
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);

		EStructuralFeature feature;
		String message;

		//Unresolved data structure call
		feature = PacbasePackage.eINSTANCE.getPacDataStructureCall_DataStructure();
		DataUnit dataUnit = getDataStructure();
		if ( (dataUnit != null) && !dataUnit.isResolved(paths)) {
				severity = Math.max(severity, org.eclipse.core.resources.IMarker.SEVERITY_ERROR);
				String[] args = new String[]{dataUnit.getProxyName()};
				message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, args);
				if (markResource) {
					addMarker(feature, message, org.eclipse.core.resources.IMarker.SEVERITY_ERROR, org.eclipse.core.resources.IMarker.PRIORITY_HIGH);
				}
				if (markers != null) {
					markers.add(new Marker(severity, feature, message));
				}
		}

		// recursive call
		if (isRecursive) {
			for (Iterator pSCs = getSegmentCalls().iterator(); pSCs.hasNext();) {
				PacSegmentCall pSC = (PacSegmentCall) pSCs.next();
				severity = Math.max(severity, pSC.checkMarkers(isRecursive, markResource, paths, markers));
			}
		}
		return severity;
	}

	/**
	 * {@inheritDoc}
	 * <br>
	 * NOTE: pds are equals if the target datastructure design URI are equals 
	 * <br>
	 * @see com.ibm.pdp.mdl.kernel.Entity#isSame(com.ibm.pdp.mdl.kernel.Entity)
	 * @generated NOT
	 */
	public boolean isSame (Entity eObject) {
		boolean isSame = false;
		if (eObject instanceof PacDataStructureCall) {
			PacDataStructureCall inputPdsCall = (PacDataStructureCall) eObject;
			if (getDataStructure() != null && inputPdsCall.getDataStructure() != null) {
				isSame = getDataStructure().getDesignURI().equals(inputPdsCall.getDataStructure().getDesignURI());
			}
		}
		return isSame;
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.mdl.kernel.Entity#isSameHashCode()
	 */
	public int isSameHashCode() {
		int hashCode = eClass().getName().hashCode();
		if (getDataStructure() != null) {
			hashCode += getDataStructure().getDesignURI().hashCode();
		}
		return hashCode;
	}

} //PacDataStructureCallImpl
