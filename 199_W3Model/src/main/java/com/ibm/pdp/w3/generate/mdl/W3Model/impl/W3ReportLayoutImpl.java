package com.ibm.pdp.w3.generate.mdl.W3Model.impl;

import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelPackage;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportLayout;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Report Layout</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportLayoutImpl#getPartieCommune <em>Partie Commune</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportLayoutImpl#getCOFIC <em>COFIC</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportLayoutImpl#getCOETA <em>COETA</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportLayoutImpl#getNULIB <em>NULIB</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportLayoutImpl#getNULI4 <em>NULI4</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportLayoutImpl#getSAVED9 <em>SAVED9</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportLayoutImpl#getNUPOL <em>NUPOL</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportLayoutImpl#getLOLIB <em>LOLIB</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportLayoutImpl#getLIBELL <em>LIBELL</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportLayoutImpl#getFILLER <em>FILLER</em>}</li>
 * </ul>
 */
public class W3ReportLayoutImpl extends EObjectImpl implements W3ReportLayout {
	/**
	 * The default value of the '{@link #getPartieCommune() <em>Partie Commune</em>}' attribute.
	 * @see #getPartieCommune()
	 */
	protected static final String PARTIE_COMMUNE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPartieCommune() <em>Partie Commune</em>}' attribute.
	 * @see #getPartieCommune()
	 */
	protected String partieCommune = PARTIE_COMMUNE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCOFIC() <em>COFIC</em>}' attribute.
	 * @see #getCOFIC()
	 */
	protected static final String COFIC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCOFIC() <em>COFIC</em>}' attribute.
	 * @see #getCOFIC()
	 */
	protected String cofic = COFIC_EDEFAULT;

	/**
	 * The default value of the '{@link #getCOETA() <em>COETA</em>}' attribute.
	 * @see #getCOETA()
	 */
	protected static final String COETA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCOETA() <em>COETA</em>}' attribute.
	 * @see #getCOETA()
	 */
	protected String coeta = COETA_EDEFAULT;

	/**
	 * The default value of the '{@link #getNULIB() <em>NULIB</em>}' attribute.
	 * @see #getNULIB()
	 */
	protected static final String NULIB_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNULIB() <em>NULIB</em>}' attribute.
	 * @see #getNULIB()
	 */
	protected String nulib = NULIB_EDEFAULT;

	/**
	 * The default value of the '{@link #getNULI4() <em>NULI4</em>}' attribute.
	 * @see #getNULI4()
	 */
	protected static final String NULI4_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNULI4() <em>NULI4</em>}' attribute.
	 * @see #getNULI4()
	 */
	protected String nuli4 = NULI4_EDEFAULT;

	/**
	 * The default value of the '{@link #getSAVED9() <em>SAVED9</em>}' attribute.
	 * @see #getSAVED9()
	 */
	protected static final String SAVED9_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSAVED9() <em>SAVED9</em>}' attribute.
	 * @see #getSAVED9()
	 */
	protected String saved9 = SAVED9_EDEFAULT;

	/**
	 * The default value of the '{@link #getNUPOL() <em>NUPOL</em>}' attribute.
	 * @see #getNUPOL()
	 */
	protected static final String NUPOL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNUPOL() <em>NUPOL</em>}' attribute.
	 * @see #getNUPOL()
	 */
	protected String nupol = NUPOL_EDEFAULT;

	/**
	 * The default value of the '{@link #getLOLIB() <em>LOLIB</em>}' attribute.
	 * @see #getLOLIB()
	 */
	protected static final String LOLIB_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLOLIB() <em>LOLIB</em>}' attribute.
	 * @see #getLOLIB()
	 */
	protected String lolib = LOLIB_EDEFAULT;

	/**
	 * The default value of the '{@link #getLIBELL() <em>LIBELL</em>}' attribute.
	 * @see #getLIBELL()
	 */
	protected static final String LIBELL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLIBELL() <em>LIBELL</em>}' attribute.
	 * @see #getLIBELL()
	 */
	protected String libell = LIBELL_EDEFAULT;

	/**
	 * The default value of the '{@link #getFILLER() <em>FILLER</em>}' attribute.
	 * @see #getFILLER()
	 */
	protected static final String FILLER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFILLER() <em>FILLER</em>}' attribute.
	 * @see #getFILLER()
	 */
	protected String filler = FILLER_EDEFAULT;

	/**
	 * Not a model feature: it does not appear in eGet, eSet, eUnset, eIsSet or toString.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Being protected, this constructor cannot be called with new outside this package or a
	 * subclass.
	 */
	protected W3ReportLayoutImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// This EClass is what reflective callers see; the W3_REPORT_LAYOUT__ IDs handled in the
		// switches below must match its feature numbering, or a reflective get or set would reach
		// the wrong attribute.
		return W3ModelPackage.Literals.W3_REPORT_LAYOUT;
	}

	public String getPartieCommune() {
		return partieCommune;
	}

	public void setPartieCommune(String newPartieCommune) {
		// Capturing the previous value first lets the event report old and new together. There is
		// no equality test, so repeating the current value still raises an event.
		String oldPartieCommune = partieCommune;
		partieCommune = newPartieCommune;
		// The check avoids allocating a notification when no adapter is listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_LAYOUT__PARTIE_COMMUNE, oldPartieCommune, partieCommune));
	}

	public String getCOFIC() {
		return cofic;
	}

	public void setCOFIC(String newCOFIC) {
		String oldCOFIC = cofic;
		cofic = newCOFIC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_LAYOUT__COFIC, oldCOFIC, cofic));
	}

	public String getCOETA() {
		return coeta;
	}

	public void setCOETA(String newCOETA) {
		String oldCOETA = coeta;
		coeta = newCOETA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_LAYOUT__COETA, oldCOETA, coeta));
	}

	public String getNULIB() {
		return nulib;
	}

	public void setNULIB(String newNULIB) {
		String oldNULIB = nulib;
		nulib = newNULIB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_LAYOUT__NULIB, oldNULIB, nulib));
	}

	public String getNULI4() {
		return nuli4;
	}

	public void setNULI4(String newNULI4) {
		String oldNULI4 = nuli4;
		nuli4 = newNULI4;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_LAYOUT__NULI4, oldNULI4, nuli4));
	}

	public String getSAVED9() {
		return saved9;
	}

	public void setSAVED9(String newSAVED9) {
		String oldSAVED9 = saved9;
		saved9 = newSAVED9;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_LAYOUT__SAVED9, oldSAVED9, saved9));
	}

	public String getNUPOL() {
		return nupol;
	}

	public void setNUPOL(String newNUPOL) {
		String oldNUPOL = nupol;
		nupol = newNUPOL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_LAYOUT__NUPOL, oldNUPOL, nupol));
	}

	public String getLOLIB() {
		return lolib;
	}

	public void setLOLIB(String newLOLIB) {
		String oldLOLIB = lolib;
		lolib = newLOLIB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_LAYOUT__LOLIB, oldLOLIB, lolib));
	}

	public String getLIBELL() {
		return libell;
	}

	public void setLIBELL(String newLIBELL) {
		String oldLIBELL = libell;
		libell = newLIBELL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_LAYOUT__LIBELL, oldLIBELL, libell));
	}

	public String getFILLER() {
		return filler;
	}

	public void setFILLER(String newFILLER) {
		String oldFILLER = filler;
		filler = newFILLER;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_LAYOUT__FILLER, oldFILLER, filler));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// For these String attributes, resolve and coreType have no effect; they are passed on
		// only when the superclass handles the ID.
		switch (featureID) {
		case W3ModelPackage.W3_REPORT_LAYOUT__PARTIE_COMMUNE:
			return getPartieCommune();
		case W3ModelPackage.W3_REPORT_LAYOUT__COFIC:
			return getCOFIC();
		case W3ModelPackage.W3_REPORT_LAYOUT__COETA:
			return getCOETA();
		case W3ModelPackage.W3_REPORT_LAYOUT__NULIB:
			return getNULIB();
		case W3ModelPackage.W3_REPORT_LAYOUT__NULI4:
			return getNULI4();
		case W3ModelPackage.W3_REPORT_LAYOUT__SAVED9:
			return getSAVED9();
		case W3ModelPackage.W3_REPORT_LAYOUT__NUPOL:
			return getNUPOL();
		case W3ModelPackage.W3_REPORT_LAYOUT__LOLIB:
			return getLOLIB();
		case W3ModelPackage.W3_REPORT_LAYOUT__LIBELL:
			return getLIBELL();
		case W3ModelPackage.W3_REPORT_LAYOUT__FILLER:
			return getFILLER();
		}
		// Any ID not matched above is left to the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case W3ModelPackage.W3_REPORT_LAYOUT__PARTIE_COMMUNE:
			// A non-String value fails here with ClassCastException; null is accepted and clears
			// the attribute.
			setPartieCommune((String)newValue);
			return;
		case W3ModelPackage.W3_REPORT_LAYOUT__COFIC:
			setCOFIC((String)newValue);
			return;
		case W3ModelPackage.W3_REPORT_LAYOUT__COETA:
			setCOETA((String)newValue);
			return;
		case W3ModelPackage.W3_REPORT_LAYOUT__NULIB:
			setNULIB((String)newValue);
			return;
		case W3ModelPackage.W3_REPORT_LAYOUT__NULI4:
			setNULI4((String)newValue);
			return;
		case W3ModelPackage.W3_REPORT_LAYOUT__SAVED9:
			setSAVED9((String)newValue);
			return;
		case W3ModelPackage.W3_REPORT_LAYOUT__NUPOL:
			setNUPOL((String)newValue);
			return;
		case W3ModelPackage.W3_REPORT_LAYOUT__LOLIB:
			setLOLIB((String)newValue);
			return;
		case W3ModelPackage.W3_REPORT_LAYOUT__LIBELL:
			setLIBELL((String)newValue);
			return;
		case W3ModelPackage.W3_REPORT_LAYOUT__FILLER:
			setFILLER((String)newValue);
			return;
		}
		// Unmatched IDs are passed on to the superclass.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case W3ModelPackage.W3_REPORT_LAYOUT__PARTIE_COMMUNE:
			// Resetting uses the setter rather than writing the field, so listeners still hear
			// about the change, as a SET event carrying the null default; afterwards eIsSet
			// returns false for that ID.
			setPartieCommune(PARTIE_COMMUNE_EDEFAULT);
			return;
		case W3ModelPackage.W3_REPORT_LAYOUT__COFIC:
			setCOFIC(COFIC_EDEFAULT);
			return;
		case W3ModelPackage.W3_REPORT_LAYOUT__COETA:
			setCOETA(COETA_EDEFAULT);
			return;
		case W3ModelPackage.W3_REPORT_LAYOUT__NULIB:
			setNULIB(NULIB_EDEFAULT);
			return;
		case W3ModelPackage.W3_REPORT_LAYOUT__NULI4:
			setNULI4(NULI4_EDEFAULT);
			return;
		case W3ModelPackage.W3_REPORT_LAYOUT__SAVED9:
			setSAVED9(SAVED9_EDEFAULT);
			return;
		case W3ModelPackage.W3_REPORT_LAYOUT__NUPOL:
			setNUPOL(NUPOL_EDEFAULT);
			return;
		case W3ModelPackage.W3_REPORT_LAYOUT__LOLIB:
			setLOLIB(LOLIB_EDEFAULT);
			return;
		case W3ModelPackage.W3_REPORT_LAYOUT__LIBELL:
			setLIBELL(LIBELL_EDEFAULT);
			return;
		case W3ModelPackage.W3_REPORT_LAYOUT__FILLER:
			setFILLER(FILLER_EDEFAULT);
			return;
		}
		// The superclass unsets any ID that is not one of these ten attributes.
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case W3ModelPackage.W3_REPORT_LAYOUT__PARTIE_COMMUNE:
			// All defaults are null, so an attribute reads as set whenever it holds any non-null
			// String, including an empty one. If a default were ever made non-null, the equals
			// branch would take over without further change.
			return PARTIE_COMMUNE_EDEFAULT == null ? partieCommune != null : !PARTIE_COMMUNE_EDEFAULT.equals(partieCommune);
		case W3ModelPackage.W3_REPORT_LAYOUT__COFIC:
			return COFIC_EDEFAULT == null ? cofic != null : !COFIC_EDEFAULT.equals(cofic);
		case W3ModelPackage.W3_REPORT_LAYOUT__COETA:
			return COETA_EDEFAULT == null ? coeta != null : !COETA_EDEFAULT.equals(coeta);
		case W3ModelPackage.W3_REPORT_LAYOUT__NULIB:
			return NULIB_EDEFAULT == null ? nulib != null : !NULIB_EDEFAULT.equals(nulib);
		case W3ModelPackage.W3_REPORT_LAYOUT__NULI4:
			return NULI4_EDEFAULT == null ? nuli4 != null : !NULI4_EDEFAULT.equals(nuli4);
		case W3ModelPackage.W3_REPORT_LAYOUT__SAVED9:
			return SAVED9_EDEFAULT == null ? saved9 != null : !SAVED9_EDEFAULT.equals(saved9);
		case W3ModelPackage.W3_REPORT_LAYOUT__NUPOL:
			return NUPOL_EDEFAULT == null ? nupol != null : !NUPOL_EDEFAULT.equals(nupol);
		case W3ModelPackage.W3_REPORT_LAYOUT__LOLIB:
			return LOLIB_EDEFAULT == null ? lolib != null : !LOLIB_EDEFAULT.equals(lolib);
		case W3ModelPackage.W3_REPORT_LAYOUT__LIBELL:
			return LIBELL_EDEFAULT == null ? libell != null : !LIBELL_EDEFAULT.equals(libell);
		case W3ModelPackage.W3_REPORT_LAYOUT__FILLER:
			return FILLER_EDEFAULT == null ? filler != null : !FILLER_EDEFAULT.equals(filler);
		}
		// The superclass answers for IDs outside this list.
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy, only the superclass form is printed, and none of this class's attributes
		// are listed.
		if (eIsProxy())
			return super.toString();

		// Fields are written in declaration order, from partieCommune through FILLER; a null field
		// shows as the text null, so a new instance prints "(partieCommune: null, COFIC: null,
		// ...)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (partieCommune: "); //$NON-NLS-1$
		result.append(partieCommune);
		result.append(", COFIC: "); //$NON-NLS-1$
		result.append(cofic);
		result.append(", COETA: "); //$NON-NLS-1$
		result.append(coeta);
		result.append(", NULIB: "); //$NON-NLS-1$
		result.append(nulib);
		result.append(", NULI4: "); //$NON-NLS-1$
		result.append(nuli4);
		result.append(", SAVED9: "); //$NON-NLS-1$
		result.append(saved9);
		result.append(", NUPOL: "); //$NON-NLS-1$
		result.append(nupol);
		result.append(", LOLIB: "); //$NON-NLS-1$
		result.append(lolib);
		result.append(", LIBELL: "); //$NON-NLS-1$
		result.append(libell);
		result.append(", FILLER: "); //$NON-NLS-1$
		result.append(filler);
		result.append(')');
		return result.toString();
	}

	/**
	 * Returns the W3 line: the values of the attributes side by side, in their order.
	 */
	public StringBuilder toStringW3() {
		StringBuilder result = new StringBuilder();
		for (EAttribute attribute : eClass().getEAllAttributes()) {
			if (eGet(attribute) != null) result.append(eGet(attribute));
		}
		return result;
	}
} //W3ReportLayoutImpl
