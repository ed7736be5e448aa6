package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.mdl.pacbase.PacReportCall;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>CD Line Report</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCDLineReportImpl#getReportCalls <em>Report Calls</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PacCDLineReportImpl extends PacAbstractCDLineImpl implements PacCDLineReport {
	/**
	 * The cached value of the '{@link #getReportCalls() <em>Report Calls</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReportCalls()
	 * @generated
	 * @ordered
	 */
	protected EList reportCalls;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	protected PacCDLineReportImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_CD_LINE_REPORT;
	}

	@SuppressWarnings("unchecked")
	public EList getReportCalls() {
		if (reportCalls == null) {
			reportCalls = new EObjectContainmentEList(PacReportCall.class, this, 11);
		}
		return reportCalls;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 11:
				return ((InternalEList)getReportCalls()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

    public boolean isSame(Entity eObject) {
     	boolean isSame = false;
     	if (eObject instanceof PacCDLineReport) {
     		PacCDLineReport inputCDLine = (PacCDLineReport) eObject;
     		isSame = getCommonDescription().getCodeInProgram().equals(inputCDLine.getCommonDescription().getCodeInProgram());
     	}
     	return isSame;
    }

    public int isSameHashCode() {
      int hashCode = this.eClass().getName().hashCode();
      hashCode += getCommonDescription().getCodeInProgram().hashCode();
      return hashCode;
    }

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 11:
				return getReportCalls();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 11:
				getReportCalls().clear();
				getReportCalls().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 11:
				getReportCalls().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 11:
				return reportCalls != null && !reportCalls.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //PacCDLineReportImpl
