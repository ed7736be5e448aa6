package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>CS Line Logical View Call</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCSLineLogicalViewCallImpl#getLogicalView <em>Logical View</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PacCSLineLogicalViewCallImpl extends PacAbstractCSLineImpl implements PacCSLineLogicalViewCall {
	
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 
	/**
	 * The cached value of the '{@link #getLogicalView() <em>Logical View</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogicalView()
	 * @generated
	 * @ordered
	 */
	protected DataAggregate logicalView;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PacCSLineLogicalViewCallImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_CS_LINE_LOGICAL_VIEW_CALL;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DataAggregate getLogicalView() {
		if (logicalView != null && logicalView.eIsProxy()) {
			InternalEObject oldLogicalView = (InternalEObject)logicalView;
			logicalView = (DataAggregate)eResolveProxy(oldLogicalView);
			if (logicalView != oldLogicalView) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PacbasePackage.PAC_CS_LINE_LOGICAL_VIEW_CALL__LOGICAL_VIEW, oldLogicalView, logicalView));
			}
		}
		RadicalEntity radicalObject = resolveReference(logicalView);
		if (radicalObject instanceof DataAggregate) logicalView = (DataAggregate)radicalObject;
		return logicalView;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DataAggregate basicGetLogicalView() {
		return logicalView;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLogicalView(DataAggregate newLogicalView) {
		DataAggregate oldLogicalView = logicalView;
		logicalView = newLogicalView;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_CS_LINE_LOGICAL_VIEW_CALL__LOGICAL_VIEW, oldLogicalView, logicalView));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PacbasePackage.PAC_CS_LINE_LOGICAL_VIEW_CALL__LOGICAL_VIEW:
				if (resolve) return getLogicalView();
				return basicGetLogicalView();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PacbasePackage.PAC_CS_LINE_LOGICAL_VIEW_CALL__LOGICAL_VIEW:
				setLogicalView((DataAggregate)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case PacbasePackage.PAC_CS_LINE_LOGICAL_VIEW_CALL__LOGICAL_VIEW:
				setLogicalView((DataAggregate)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PacbasePackage.PAC_CS_LINE_LOGICAL_VIEW_CALL__LOGICAL_VIEW:
				return logicalView != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * {@inheritDoc}
	 * @generated NOT
	 */
	public int checkMarkers(boolean recursively, boolean markResources, List paths) {
		return checkMarkers(recursively, markResources, paths, null);
	}

	/**
	 * {@inheritDoc}
	 * @generated NOT
	 */
	public int checkMarkers(boolean recursively, boolean markResources, List paths, List markers) {
		int severity = super.checkMarkers(recursively, markResources, paths, markers);
		EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCSLineLogicalViewCall_LogicalView();
		DataAggregate segment = getLogicalView();
		if (segment != null && !segment.isResolved(paths)) {
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String[] array = new String[] { segment.getProxyName() };
			String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
			if (markResources) addMarker(feature, message, IMarker.PRIORITY_HIGH, IMarker.SEVERITY_ERROR);
			if (markers != null) markers.add(new Marker(severity, feature, message));
		}
		return severity;
	}

} //PacCSLineLogicalViewCallImpl
