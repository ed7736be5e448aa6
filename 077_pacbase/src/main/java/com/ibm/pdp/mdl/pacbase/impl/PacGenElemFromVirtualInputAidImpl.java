/*
 * Model object for a virtual-based generation element that carries an input aid. It holds a lazily
 * created list of String data lines and a PacInputAid reference that may be a proxy, exposed
 * directly and through EMF's reflective eGet, eSet, eUnset and eIsSet under feature IDs 5 and 6.
 * Validation runs the inherited marker check first. It then has a
 * PacInputAidCompletedDetailManager list the input aid lines and check each line's length, marking
 * every failing line on the data feature and lifting severity to at least 2.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromVirtualInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetail;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * An implementation of the model object '<em><b>Pac Gen Elem From Virtual Input Aid</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacGenElemFromVirtualInputAidImpl#getData <em>Data</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacGenElemFromVirtualInputAidImpl#getPacInputAid <em>Pac Input Aid</em>}</li>
 * </ul>
 */
public class PacGenElemFromVirtualInputAidImpl extends PacGenerationElementFromVirtualImpl implements PacGenElemFromVirtualInputAid {
	/**
	 * The cached value of the '{@link #getData() <em>Data</em>}' attribute list.
	 * @see #getData()
	 */
	protected EList data;

	/**
	 * The cached value of the '{@link #getPacInputAid() <em>Pac Input Aid</em>}' reference.
	 * @see #getPacInputAid()
	 */
	protected PacInputAid pacInputAid;

	/**
	 * The cached copyright string.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	protected PacGenElemFromVirtualInputAidImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID;
	}

	@Override
	public EList getData() {
		// Created on first read rather than in the constructor, so an untouched list stays null
		// and eIsSet reports it unset; the list belongs to this object under feature ID 5.
		if (data == null) {
			data = new EDataTypeEList(String.class, this, 5);
		}
		return data;
	}

	@Override
	public PacInputAid getPacInputAid() {
		// Proxies are resolved on access and the resolved object replaces the field; listeners
		// hear a RESOLVE notification only if the object actually changed.
		if (pacInputAid != null && pacInputAid.eIsProxy()) {
			InternalEObject oldPacInputAid = (InternalEObject)pacInputAid;
			pacInputAid = (PacInputAid)eResolveProxy(oldPacInputAid);
			if (pacInputAid != oldPacInputAid) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 6, oldPacInputAid, pacInputAid));
			}
		}
		return pacInputAid;
	}

	/**
	 * Skips proxy resolution and returns the stored field; eGet calls this when resolve is false.
	 */
	public PacInputAid basicGetPacInputAid() {
		return pacInputAid;
	}

	@Override
	public void setPacInputAid(PacInputAid newPacInputAid) {
		// The previous value is captured before overwriting so the SET notification can report old
		// and new; no equality test is made, so the same object still notifies.
		PacInputAid oldPacInputAid = pacInputAid;
		pacInputAid = newPacInputAid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldPacInputAid, pacInputAid));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Feature IDs other than 5 and 6 belong to inherited features and go to the superclass.
		switch (featureID) {
			case 5:
				return getData();
			case 6:
				if (resolve) return getPacInputAid();
				return basicGetPacInputAid();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				// Clears and refills the list; newValue must be a Collection, or the cast throws.
				getData().clear();
				getData().addAll((Collection)newValue);
				return;
			case 6:
				setPacInputAid((PacInputAid)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				getData().clear();
				return;
			case 6:
				setPacInputAid((PacInputAid)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				// An existing but empty list also counts as unset, which is why eUnset only clears
				// it.
				return data != null && !data.isEmpty();
			case 6:
				return pacInputAid != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (data: "); //$NON-NLS-1$
		// Uses the field directly, so output shows null when getData() was never called.
		result.append(data);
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
		// also check the length validity of the input aid lines
		int compatibilitySeverity = checkCompatibilityMarkers(isRecursive, markResource, paths, severity, markers);
		// Example: inherited severity 2 with failing lines stays 2, and inherited 0 with one
		// failing line becomes 2; the helper is seeded with the inherited value, so the max cannot
		// lower it.
		severity = Math.max(compatibilitySeverity, severity);
		return severity;
	}

	/**
	 * Marks each input aid line that fails the length check on the data feature
	 * and returns the resulting severity.
	 */
	private int checkCompatibilityMarkers(boolean isRecursive, boolean markResource, List paths, int severity, List markers) {
		PacInputAidCompletedDetailManager detailManager = new PacInputAidCompletedDetailManager();
		List list = detailManager.getIACLines(this, null);
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			PacInputAidCompletedDetail detail = (PacInputAidCompletedDetail) iter.next();
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacGenElemFromVirtualInputAid_Data();
			String message = detailManager.checkLengthValidity(detail);
			// Only a non-empty message counts as a failure; other lines do not change severity.
			if (message.length() > 0) {
				severity = java.lang.Math.max(severity, 2);
				if (markResource) {
					addMarker(feature, message, 2, 2);
				}
				if (markers != null) {
					// A Marker per failing line is collected in the caller's list independently of
					// markResource.
					markers.add(new Marker(2, feature, message));
				}
			}
		}
		
		return severity;
	}
} //PacGenElemFromVirtualInputAidImpl
