/*
 * Holds one working line of a generated model as four String attributes in an EMF object, all null
 * by default. Each setter stores the new value and, when any listener is attached, sends a SET
 * notification carrying the old and new values. The reflective eGet, eSet, eUnset and eIsSet
 * methods map each W3ModelPackage feature ID onto these accessors. IDs they do not know are passed
 * on to EObjectImpl.
 */
package com.ibm.pdp.w3.generate.mdl.W3Model.impl;

import com.ibm.pdp.w3.generate.mdl.W3Model.W3OccursWorkingLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>W3OccursWorkingLine</b></em>'. Each feature is a String
 * attribute; its feature ID is the W3ModelPackage constant of the same name.
 */
public class W3OccursWorkingLineImpl extends EObjectImpl implements W3OccursWorkingLine {
	/**
	 * Each null default is the value eUnset restores and the value eIsSet compares against, so
	 * changing one changes both behaviours.
	 */
	protected static final String PARTIE_COMMUNE_EDEFAULT = null;
	protected String partieCommune = PARTIE_COMMUNE_EDEFAULT;

	protected static final String FILLER_A_EDEFAULT = null;
	protected String filleR_A = FILLER_A_EDEFAULT;

	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;

	protected static final String OCCURS_EDEFAULT = null;
	protected String occurs = OCCURS_EDEFAULT;

	/**
	 * Because the constructor is protected, Java only lets code in this package or a subclass
	 * create instances directly.
	 */
	protected W3OccursWorkingLineImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The reflective methods resolve the feature IDs they receive against the metaclass
		// returned here.
		return W3ModelPackage.Literals.W3_OCCURS_WORKING_LINE;
	}

	public String getPartieCommune() {
		return partieCommune;
	}

	public void setPartieCommune(String newPartieCommune) {
		// The old value is captured before it is overwritten so the notification can carry both
		// values. A notification is sent even when the new value equals the old one, for example
		// setting null over null.
		String oldPartieCommune = partieCommune;
		partieCommune = newPartieCommune;
		// eNotificationRequired lets the method skip building the event when nothing is listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_OCCURS_WORKING_LINE__PARTIE_COMMUNE, oldPartieCommune, partieCommune));
	}

	public String getFILLER_A() {
		return filleR_A;
	}

	public void setFILLER_A(String newFILLER_A) {
		String oldFILLER_A = filleR_A;
		filleR_A = newFILLER_A;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_OCCURS_WORKING_LINE__FILLER_A, oldFILLER_A, filleR_A));
	}

	public String getNAME() {
		return name;
	}

	public void setNAME(String newNAME) {
		String oldNAME = name;
		name = newNAME;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_OCCURS_WORKING_LINE__NAME, oldNAME, name));
	}

	public String getOCCURS() {
		return occurs;
	}

	public void setOCCURS(String newOCCURS) {
		String oldOCCURS = occurs;
		occurs = newOCCURS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_OCCURS_WORKING_LINE__OCCURS, oldOCCURS, occurs));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The cases are matched by feature ID only, so resolve and coreType make no difference for
		// these String attributes.
		switch (featureID) {
			case W3ModelPackage.W3_OCCURS_WORKING_LINE__PARTIE_COMMUNE:
				return getPartieCommune();
			case W3ModelPackage.W3_OCCURS_WORKING_LINE__FILLER_A:
				return getFILLER_A();
			case W3ModelPackage.W3_OCCURS_WORKING_LINE__NAME:
				return getNAME();
			case W3ModelPackage.W3_OCCURS_WORKING_LINE__OCCURS:
				return getOCCURS();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case W3ModelPackage.W3_OCCURS_WORKING_LINE__PARTIE_COMMUNE:
				// A value that is not a String fails this cast with a ClassCastException before
				// any field changes.
				setPartieCommune((String)newValue);
				return;
			case W3ModelPackage.W3_OCCURS_WORKING_LINE__FILLER_A:
				setFILLER_A((String)newValue);
				return;
			case W3ModelPackage.W3_OCCURS_WORKING_LINE__NAME:
				setNAME((String)newValue);
				return;
			case W3ModelPackage.W3_OCCURS_WORKING_LINE__OCCURS:
				setOCCURS((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case W3ModelPackage.W3_OCCURS_WORKING_LINE__PARTIE_COMMUNE:
				// Unsetting goes through the setter, so listeners get the same SET notification,
				// with null as the new value.
				setPartieCommune(PARTIE_COMMUNE_EDEFAULT);
				return;
			case W3ModelPackage.W3_OCCURS_WORKING_LINE__FILLER_A:
				setFILLER_A(FILLER_A_EDEFAULT);
				return;
			case W3ModelPackage.W3_OCCURS_WORKING_LINE__NAME:
				setNAME(NAME_EDEFAULT);
				return;
			case W3ModelPackage.W3_OCCURS_WORKING_LINE__OCCURS:
				setOCCURS(OCCURS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case W3ModelPackage.W3_OCCURS_WORKING_LINE__PARTIE_COMMUNE:
				// Because every default is null, only the left branch of each test runs, and a
				// feature counts as set exactly when its field is non-null.
				return PARTIE_COMMUNE_EDEFAULT == null ? partieCommune != null : !PARTIE_COMMUNE_EDEFAULT.equals(partieCommune);
			case W3ModelPackage.W3_OCCURS_WORKING_LINE__FILLER_A:
				return FILLER_A_EDEFAULT == null ? filleR_A != null : !FILLER_A_EDEFAULT.equals(filleR_A);
			case W3ModelPackage.W3_OCCURS_WORKING_LINE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case W3ModelPackage.W3_OCCURS_WORKING_LINE__OCCURS:
				return OCCURS_EDEFAULT == null ? occurs != null : !OCCURS_EDEFAULT.equals(occurs);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy returns only the inherited representation, without any attribute values.
		if (eIsProxy()) return super.toString();

		// The result looks like the inherited text followed by " (partieCommune: a, FILLER_A:
		// null, NAME: b, OCCURS: c)", and null fields print as null.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (partieCommune: "); //$NON-NLS-1$
		result.append(partieCommune);
		result.append(", FILLER_A: "); //$NON-NLS-1$
		result.append(filleR_A);
		result.append(", NAME: "); //$NON-NLS-1$
		result.append(name);
		result.append(", OCCURS: "); //$NON-NLS-1$
		result.append(occurs);
		result.append(')');
		return result.toString();
	}

} //W3OccursWorkingLineImpl
