package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDialogMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogMonitorCallTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCalledMonitor;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pac Screen Called Monitor</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacScreenCalledMonitorImpl#getPacScreen <em>Pac Screen</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacScreenCalledMonitorImpl#getCallType <em>Call Type</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PacScreenCalledMonitorImpl extends EntityImpl implements PacScreenCalledMonitor {
	/**
	 * The cached value of the '{@link #getPacScreen() <em>Pac Screen</em>}' reference.
	 * 
	 * @see #getPacScreen()
	 * @generated
	 * @ordered
	 */
	protected PacScreen pacScreen;

	/**
	 * The default value of the '{@link #getCallType() <em>Call Type</em>}' attribute.
	 * 
	 * @see #getCallType()
	 * @generated
	 * @ordered
	 */
	protected static final PacDialogMonitorCallTypeValues CALL_TYPE_EDEFAULT = PacDialogMonitorCallTypeValues._D_LITERAL;

	/**
	 * The cached value of the '{@link #getCallType() <em>Call Type</em>}' attribute.
	 * 
	 * @see #getCallType()
	 * @generated
	 * @ordered
	 */
	protected PacDialogMonitorCallTypeValues callType = CALL_TYPE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected PacScreenCalledMonitorImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_SCREEN_CALLED_MONITOR;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public PacScreen getPacScreen() {
		if (pacScreen != null && pacScreen.eIsProxy()) {
			InternalEObject oldPacScreen = (InternalEObject) pacScreen;
			pacScreen = (PacScreen) eResolveProxy(oldPacScreen);
			if (pacScreen != oldPacScreen) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldPacScreen, pacScreen));
			}
		}
		return pacScreen;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public PacScreen basicGetPacScreen() {
		return pacScreen;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setPacScreen(PacScreen newPacScreen) {
		PacScreen oldPacScreen = pacScreen;
		pacScreen = newPacScreen;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldPacScreen, pacScreen));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public PacDialogMonitorCallTypeValues getCallType() {
		return callType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setCallType(PacDialogMonitorCallTypeValues newCallType) {
		PacDialogMonitorCallTypeValues oldCallType = callType;
		callType = newCallType == null ? CALL_TYPE_EDEFAULT : newCallType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldCallType, callType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				if (resolve)
					return getPacScreen();
				return basicGetPacScreen();
			case 1:
				return getCallType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setPacScreen((PacScreen) newValue);
				return;
			case 1:
				setCallType((PacDialogMonitorCallTypeValues) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setPacScreen((PacScreen) null);
				return;
			case 1:
				setCallType(CALL_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return pacScreen != null;
			case 1:
				return callType != CALL_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (callType: ");
		result.append(callType);
		result.append(')');
		return result.toString();
	}

	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDialogMonitor_PacScreensCalled();

		// checking unicity
		if (!isUnique()) {
			// gravity
			severity = Math.max(severity, 1);
			// message formalism
			String[] array = { getPacScreen().getProxyName() };
			String message = PacbaseImplLabel
					.getString(PacbaseImplLabel.PacDialogMonitorImpl_MONITOR_SCREEN_CALLED_UNICITY, array);
			// marker creation
			if (markResource) {
				addMarker(feature, message, 1, 2);
			}
			if (markers != null) {
				markers.add(new Marker(1, feature, message));
			}
		}
		return severity;
	}

	/**
	 * Checks unicity condition
	 */
	private boolean isUnique() {
		if (eContainer instanceof PacDialogMonitor) {
			PacDialogMonitor monitor = (PacDialogMonitor) eContainer;
			Iterator screens = monitor.getPacScreensCalled().iterator();
			while (screens.hasNext()) {
				PacScreenCalledMonitor aScreen = (PacScreenCalledMonitor) screens.next();
				if (aScreen != this && getPacScreen() != null && aScreen.getPacScreen() != null) {
					if (getPacScreen().getProxyName().equals(aScreen.getPacScreen().getProxyName())) {
						return false;
					}
				}
			}
		}
		return true;
	}

	public boolean isSame(Entity eObject) {
		boolean isSame = false;
		if (eObject instanceof PacScreenCalledMonitor) {
			PacScreenCalledMonitor inputScreenCalled = (PacScreenCalledMonitor) eObject;
			if (getPacScreen() != null && inputScreenCalled.getPacScreen() != null) {
				URI uri = getPacScreen().getDesignURI();
				URI inputUri = inputScreenCalled.getPacScreen().getDesignURI();
				isSame = uri.equals(inputUri);
			}
		}
		return isSame;
	}

	/**
	 * Returns a hashcode code identifying this element structural attributes. Two elements with same attribute values must have same hashcode (used to compare elements).
	 * 
	 * @return a hashcode identifier for the given structural attributes
	 */
	public int isSameHashCode() {
		int hashCode = eClass().getName().hashCode();
		if (getPacScreen() != null) {
			hashCode += getPacScreen().getDesignURI().hashCode();
		}
		return hashCode;
	}

} // PacScreenCalledMonitorImpl
