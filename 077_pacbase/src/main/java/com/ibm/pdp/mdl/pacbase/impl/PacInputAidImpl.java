/*
 * Implements the model object for an input aid: an enumerated type plus three owned lists
 * (symbolic value lines, description lines and PacGLine entries). It exposes these both through
 * typed accessors and through EMF's reflective eGet/eSet/eUnset/eIsSet, keyed by feature IDs 16 to
 * 19. The lists are created lazily on first access and own their elements, so eInverseRemove
 * routes a child's removal back to the list that holds it. checkMarkers adds label checks on top
 * of the inherited validation, raising the returned severity and recording markers on the
 * resource, in a caller's list, or both.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidSymbolicValueLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.Collection;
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

public class PacInputAidImpl extends RadicalEntityImpl implements PacInputAid {
	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2013, 2015.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	protected static final PacInputAidTypeValues TYPE_EDEFAULT = PacInputAidTypeValues._C_LITERAL;

	/**
	 * Never null, because setType maps null back to TYPE_EDEFAULT; this lets eIsSet test against
	 * the default by identity.
	 */
	protected PacInputAidTypeValues type = TYPE_EDEFAULT;

	/**
	 * Created on the first call to getSymbolicValueLines and null until then, which eIsSet treats
	 * the same as an empty list.
	 */
	protected EList symbolicValueLines;

	protected EList descriptionLines;

	protected EList gcLines;

	protected PacInputAidImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_INPUT_AID;
	}

	@Override
	public PacInputAidTypeValues getType() {
		return type;
	}

	@Override
	public void setType(PacInputAidTypeValues newType) {
		PacInputAidTypeValues oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldType, type));
	}

	@Override
	public EList getSymbolicValueLines() {
		if (symbolicValueLines == null) {
			// A containment list: adding a line makes this aid its container, and feature ID 17 is
			// what the child passes back to eInverseRemove when it leaves.
			symbolicValueLines = new EObjectContainmentEList(PacInputAidSymbolicValueLine.class, this,
					17);
		}
		return symbolicValueLines;
	}

	@Override
	public EList getDescriptionLines() {
		if (descriptionLines == null) {
			descriptionLines = new EObjectContainmentEList(PacInputAidDescriptionLine.class, this,
					18);
		}
		return descriptionLines;
	}

	@Override
	public EList getGCLines() {
		if (gcLines == null) {
			gcLines = new EObjectContainmentEList(PacGLine.class, this, 19);
		}
		return gcLines;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called when a contained child is detached or moved. Each case removes the child from its
		// own list through basicRemove, which does not call back into the child, and other IDs go
		// to the superclass.
		switch (featureID) {
		case 17:
			return ((InternalEList) getSymbolicValueLines()).basicRemove(otherEnd, msgs);
		case 18:
			return ((InternalEList) getDescriptionLines()).basicRemove(otherEnd, msgs);
		case 19:
			return ((InternalEList) getGCLines()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 16:
			return getType();
		case 17:
			return getSymbolicValueLines();
		case 18:
			return getDescriptionLines();
		case 19:
			return getGCLines();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 16:
			setType((PacInputAidTypeValues) newValue);
			return;
		case 17:
			// Setting a list feature replaces its whole content: the list is cleared first, then
			// every element of the given value, cast to Collection, is added.
			getSymbolicValueLines().clear();
			getSymbolicValueLines().addAll((Collection) newValue);
			return;
		case 18:
			getDescriptionLines().clear();
			getDescriptionLines().addAll((Collection) newValue);
			return;
		case 19:
			getGCLines().clear();
			getGCLines().addAll((Collection) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 16:
			setType(TYPE_EDEFAULT);
			return;
		case 17:
			getSymbolicValueLines().clear();
			return;
		case 18:
			getDescriptionLines().clear();
			return;
		case 19:
			getGCLines().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 16:
			return type != TYPE_EDEFAULT;
		case 17:
			// An empty list counts as unset, whether or not it has been created yet.
			return symbolicValueLines != null && !symbolicValueLines.isEmpty();
		case 18:
			return descriptionLines != null && !descriptionLines.isEmpty();
		case 19:
			return gcLines != null && !gcLines.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: "); //$NON-NLS-1$
		result.append(type);
		result.append(')');
		return result.toString();
	}

	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
		// Starts from the inherited severity and only ever raises it with Math.max, so a stronger
		// result from the superclass survives these checks.
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		EStructuralFeature featureLabel = KernelPackage.eINSTANCE.getRadicalEntity_Label();
		// A label containing the platform line separator is flagged at severity 2. The marker goes
		// on the resource when markResource is set and into markers when that list is given, each
		// independently of the other.
		if (getLabel().contains(System.getProperty("line.separator"))) //$NON-NLS-1$
		{
			severity = Math.max(severity, 2);
			String message = PacbaseLabel.getString(PacbaseLabel._CR_PRESENCE_LABEL);
			if (markResource)
				addMarker(featureLabel, message, 2, 2);
			if (markers != null)
				markers.add(new Marker(2, featureLabel, message));
		}
		// The length check runs on the label with separators stripped. So "ABC" + separator +
		// "DEF" is reported above for the separator but passes here as six characters, while an
		// empty result or one over 36 characters is flagged.
		String realLabel = getLabel().replaceAll(System.getProperty("line.separator"), ""); //$NON-NLS-1$ //$NON-NLS-2$
		if (realLabel.length() == 0 || realLabel.length() > 36) {
			severity = Math.max(severity, 2);
			String message = PacbaseLabel.getString(PacbaseLabel._PROGRAM_LABEL_LENGTH);
			if (markResource)
				addMarker(featureLabel, message, 2, 2);
			if (markers != null)
				markers.add(new Marker(2, featureLabel, message));
		}

		KernelPackage.eINSTANCE.getRadicalEntity_Name();

		return severity;
	}
}
