/*
 * Implements one symbolic value line of an input aid: a pair of parameter and value strings that
 * both default to the empty string, with reflective access under feature IDs 0 and 1. checkMarkers
 * validates the parameter on top of the inherited checks. After trimming, the parameter must start
 * with a dollar sign, and it must not be repeated among the symbolic value lines of the owning
 * input aid. isSame and isSameHashCode extend the inherited comparison with the parameter, so
 * lines of this type are compared by their parameter as well.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidSymbolicValueLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class PacInputAidSymbolicValueLineImpl extends EntityImpl implements PacInputAidSymbolicValueLine {
	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2013, 2014.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	protected static final String PARAMETER_EDEFAULT = "";

	protected String parameter = PARAMETER_EDEFAULT;

	protected static final String VALUE_EDEFAULT = "";

	protected String value = VALUE_EDEFAULT;

	protected PacInputAidSymbolicValueLineImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_INPUT_AID_SYMBOLIC_VALUE_LINE;
	}

	@Override
	public String getParameter() {
		return parameter;
	}

	@Override
	public void setParameter(String newParameter) {
		String oldParameter = parameter;
		// Null is stored as given, not mapped to the default; eIsSet then reports the feature as
		// set, since null does not equal the empty default.
		parameter = newParameter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldParameter, parameter));
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldValue, value));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getParameter();
		case 1:
			return getValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setParameter((String) newValue);
			return;
		case 1:
			setValue((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setParameter(PARAMETER_EDEFAULT);
			return;
		case 1:
			setValue(VALUE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// Compared by equals, not identity, so any non-empty string or null counts as set, and
			// an explicitly assigned empty string does not.
			return PARAMETER_EDEFAULT == null ? parameter != null : !PARAMETER_EDEFAULT.equals(parameter);
		case 1:
			return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (parameter: "); //$NON-NLS-1$
		result.append(parameter);
		result.append(", value: "); //$NON-NLS-1$
		result.append(value);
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

		// String.valueOf turns a null parameter into the text "null", which then fails the dollar
		// check below instead of throwing.
		String key = String.valueOf(getParameter());

		EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacInputAidSymbolicValueLine_Parameter();

		// Leading and trailing blanks are ignored for this check: " $CODE" passes, while "CODE"
		// gets a severity 2 marker naming the parameter as written.
		if (!key.trim().startsWith("$")) //$NON-NLS-1$
		{
			severity = Math.max(severity, 2);
			String[] array = new String[1];
			array[0] = key;
			String message = PacbaseImplLabel
					.getString(PacbaseImplLabel.PacInputAidSymbolicValueLine_PARAMETER_SYNTAX, array);

			if (markResource)
				addMarker(feature, message, 2, 2);
			if (markers != null)
				markers.add(new Marker(2, feature, message));
		}

		// When two lines share a parameter, each of them fails this check on its own, so a
		// duplicate produces a marker on both lines.
		if (!isUnique()) {
			severity = Math.max(severity, 2);
			String[] array = new String[1];
			array[0] = key;
			String message = PacbaseImplLabel
					.getString(PacbaseImplLabel.PacInputAidSymbolicValueLine_PARAMETER_UNICITY, array);

			if (markResource)
				addMarker(feature, message, 2, 2);
			if (markers != null)
				markers.add(new Marker(2, feature, message));
		}

		return severity;
	}

	/**
	 * Scans every sibling in the owner's symbolic value list, skipping this line by identity, and
	 * returns false at the first one with an equal parameter, with null matching null. If the
	 * owner is not a PacInputAid there is nothing to compare, and the line counts as unique. Cost
	 * is linear in the list length, so validating all lines is quadratic.
	 */
	private boolean isUnique() {
		RadicalEntity radicalObject = getOwner();
		if (radicalObject instanceof PacInputAid) {
			PacInputAid pacia = (PacInputAid) radicalObject;
			for (Iterator sblines = pacia.getSymbolicValueLines().iterator(); sblines.hasNext();) {
				PacInputAidSymbolicValueLine aSection = (PacInputAidSymbolicValueLine) sblines.next();
				if (aSection != this) {
					if (getParameter() == null ? aSection.getParameter() == null
							: getParameter().equals(aSection.getParameter())) {
						return false;
					}
				}
			}
		}
		return true;
	}

	@Override
	public boolean isSame(Entity eObject) {
		boolean isSame = super.isSame(eObject);
		if (isSame && eObject instanceof PacInputAidSymbolicValueLine) {
			PacInputAidSymbolicValueLine inputIAsv = (PacInputAidSymbolicValueLine) eObject;
			isSame = getParameter().equals(inputIAsv.getParameter());
		}
		return isSame;
	}

	@Override
	public int isSameHashCode() {
		// Adds the class name and parameter hashes to the inherited value, so lines that isSame
		// matches on parameter also agree on this part of the hash.
		int hashCode = super.isSameHashCode();
		hashCode += eClass().getName().hashCode();
		hashCode += getParameter().hashCode();
		return hashCode;
	}
}
