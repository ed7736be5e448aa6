package com.ibm.pdp.w3.generate.mdl.W3Model.impl;

import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelPackage;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3Report;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Report</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportImpl#getPartieCommune <em>Partie Commune</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportImpl#getCOFIC <em>COFIC</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportImpl#getCOETA <em>COETA</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportImpl#getLIETA <em>LIETA</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportImpl#getETCOM <em>ETCOM</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportImpl#getNATEC <em>NATEC</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportImpl#getTYETA <em>TYETA</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportImpl#getLOLIB <em>LOLIB</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportImpl#getNBCAV <em>NBCAV</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportImpl#getNBCAP <em>NBCAP</em>}</li>
 * </ul>
 */
public class W3ReportImpl extends EObjectImpl implements W3Report {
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
	 * The default value of the '{@link #getLIETA() <em>LIETA</em>}' attribute.
	 * @see #getLIETA()
	 */
	protected static final String LIETA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLIETA() <em>LIETA</em>}' attribute.
	 * @see #getLIETA()
	 */
	protected String lieta = LIETA_EDEFAULT;

	/**
	 * The default value of the '{@link #getETCOM() <em>ETCOM</em>}' attribute.
	 * @see #getETCOM()
	 */
	protected static final String ETCOM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getETCOM() <em>ETCOM</em>}' attribute.
	 * @see #getETCOM()
	 */
	protected String etcom = ETCOM_EDEFAULT;

	/**
	 * The default value of the '{@link #getNATEC() <em>NATEC</em>}' attribute.
	 * @see #getNATEC()
	 */
	protected static final String NATEC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNATEC() <em>NATEC</em>}' attribute.
	 * @see #getNATEC()
	 */
	protected String natec = NATEC_EDEFAULT;

	/**
	 * The default value of the '{@link #getTYETA() <em>TYETA</em>}' attribute.
	 * @see #getTYETA()
	 */
	protected static final String TYETA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTYETA() <em>TYETA</em>}' attribute.
	 * @see #getTYETA()
	 */
	protected String tyeta = TYETA_EDEFAULT;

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
	 * The default value of the '{@link #getNBCAV() <em>NBCAV</em>}' attribute.
	 * @see #getNBCAV()
	 */
	protected static final String NBCAV_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNBCAV() <em>NBCAV</em>}' attribute.
	 * @see #getNBCAV()
	 */
	protected String nbcav = NBCAV_EDEFAULT;

	/**
	 * The default value of the '{@link #getNBCAP() <em>NBCAP</em>}' attribute.
	 * @see #getNBCAP()
	 */
	protected static final String NBCAP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNBCAP() <em>NBCAP</em>}' attribute.
	 * @see #getNBCAP()
	 */
	protected String nbcap = NBCAP_EDEFAULT;

	/**
	 * This constant is not a model feature, so it is absent from the reflective switches and from
	 * toString.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Being protected, this constructor cannot be called with new outside this package or a
	 * subclass.
	 */
	protected W3ReportImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returning this EClass ties the class to its model metadata. The feature IDs tested in
		// eGet, eSet, eUnset and eIsSet below must follow that EClass's numbering, or reflective
		// access would read or write the wrong attribute.
		return W3ModelPackage.Literals.W3_REPORT;
	}

	public String getPartieCommune() {
		return partieCommune;
	}

	public void setPartieCommune(String newPartieCommune) {
		// The old value is read before the assignment so the notification can carry both values.
		// Nothing compares old and new, so storing the same value again still notifies.
		String oldPartieCommune = partieCommune;
		partieCommune = newPartieCommune;
		// When no listener needs events, the notification object is never built, so a plain set
		// costs only the field write.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT__PARTIE_COMMUNE, oldPartieCommune, partieCommune));
	}

	public String getCOFIC() {
		return cofic;
	}

	public void setCOFIC(String newCOFIC) {
		String oldCOFIC = cofic;
		cofic = newCOFIC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT__COFIC, oldCOFIC, cofic));
	}

	public String getCOETA() {
		return coeta;
	}

	public void setCOETA(String newCOETA) {
		String oldCOETA = coeta;
		coeta = newCOETA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT__COETA, oldCOETA, coeta));
	}

	public String getLIETA() {
		return lieta;
	}

	public void setLIETA(String newLIETA) {
		String oldLIETA = lieta;
		lieta = newLIETA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT__LIETA, oldLIETA, lieta));
	}

	public String getETCOM() {
		return etcom;
	}

	public void setETCOM(String newETCOM) {
		String oldETCOM = etcom;
		etcom = newETCOM;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT__ETCOM, oldETCOM, etcom));
	}

	public String getNATEC() {
		return natec;
	}

	public void setNATEC(String newNATEC) {
		String oldNATEC = natec;
		natec = newNATEC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT__NATEC, oldNATEC, natec));
	}

	public String getTYETA() {
		return tyeta;
	}

	public void setTYETA(String newTYETA) {
		String oldTYETA = tyeta;
		tyeta = newTYETA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT__TYETA, oldTYETA, tyeta));
	}

	public String getLOLIB() {
		return lolib;
	}

	public void setLOLIB(String newLOLIB) {
		String oldLOLIB = lolib;
		lolib = newLOLIB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT__LOLIB, oldLOLIB, lolib));
	}

	public String getNBCAV() {
		return nbcav;
	}

	public void setNBCAV(String newNBCAV) {
		String oldNBCAV = nbcav;
		nbcav = newNBCAV;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT__NBCAV, oldNBCAV, nbcav));
	}

	public String getNBCAP() {
		return nbcap;
	}

	public void setNBCAP(String newNBCAP) {
		String oldNBCAP = nbcap;
		nbcap = newNBCAP;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT__NBCAP, oldNBCAP, nbcap));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The resolve and coreType flags make no difference for these plain String attributes;
		// they matter only for IDs passed on to the superclass.
		switch (featureID) {
		case W3ModelPackage.W3_REPORT__PARTIE_COMMUNE:
			return getPartieCommune();
		case W3ModelPackage.W3_REPORT__COFIC:
			return getCOFIC();
		case W3ModelPackage.W3_REPORT__COETA:
			return getCOETA();
		case W3ModelPackage.W3_REPORT__LIETA:
			return getLIETA();
		case W3ModelPackage.W3_REPORT__ETCOM:
			return getETCOM();
		case W3ModelPackage.W3_REPORT__NATEC:
			return getNATEC();
		case W3ModelPackage.W3_REPORT__TYETA:
			return getTYETA();
		case W3ModelPackage.W3_REPORT__LOLIB:
			return getLOLIB();
		case W3ModelPackage.W3_REPORT__NBCAV:
			return getNBCAV();
		case W3ModelPackage.W3_REPORT__NBCAP:
			return getNBCAP();
		}
		// IDs not listed above are left to the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case W3ModelPackage.W3_REPORT__PARTIE_COMMUNE:
			// The cast throws ClassCastException for any value that is not a String. Null passes
			// the cast and clears the attribute.
			setPartieCommune((String)newValue);
			return;
		case W3ModelPackage.W3_REPORT__COFIC:
			setCOFIC((String)newValue);
			return;
		case W3ModelPackage.W3_REPORT__COETA:
			setCOETA((String)newValue);
			return;
		case W3ModelPackage.W3_REPORT__LIETA:
			setLIETA((String)newValue);
			return;
		case W3ModelPackage.W3_REPORT__ETCOM:
			setETCOM((String)newValue);
			return;
		case W3ModelPackage.W3_REPORT__NATEC:
			setNATEC((String)newValue);
			return;
		case W3ModelPackage.W3_REPORT__TYETA:
			setTYETA((String)newValue);
			return;
		case W3ModelPackage.W3_REPORT__LOLIB:
			setLOLIB((String)newValue);
			return;
		case W3ModelPackage.W3_REPORT__NBCAV:
			setNBCAV((String)newValue);
			return;
		case W3ModelPackage.W3_REPORT__NBCAP:
			setNBCAP((String)newValue);
			return;
		}
		// Any other ID is passed to the superclass unchanged.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case W3ModelPackage.W3_REPORT__PARTIE_COMMUNE:
			// Unsetting goes through the setter, so listeners receive an ordinary SET notification
			// whose new value is the null default, and eIsSet reports false afterwards.
			setPartieCommune(PARTIE_COMMUNE_EDEFAULT);
			return;
		case W3ModelPackage.W3_REPORT__COFIC:
			setCOFIC(COFIC_EDEFAULT);
			return;
		case W3ModelPackage.W3_REPORT__COETA:
			setCOETA(COETA_EDEFAULT);
			return;
		case W3ModelPackage.W3_REPORT__LIETA:
			setLIETA(LIETA_EDEFAULT);
			return;
		case W3ModelPackage.W3_REPORT__ETCOM:
			setETCOM(ETCOM_EDEFAULT);
			return;
		case W3ModelPackage.W3_REPORT__NATEC:
			setNATEC(NATEC_EDEFAULT);
			return;
		case W3ModelPackage.W3_REPORT__TYETA:
			setTYETA(TYETA_EDEFAULT);
			return;
		case W3ModelPackage.W3_REPORT__LOLIB:
			setLOLIB(LOLIB_EDEFAULT);
			return;
		case W3ModelPackage.W3_REPORT__NBCAV:
			setNBCAV(NBCAV_EDEFAULT);
			return;
		case W3ModelPackage.W3_REPORT__NBCAP:
			setNBCAP(NBCAP_EDEFAULT);
			return;
		}
		// IDs outside this class's attributes are unset by the superclass.
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case W3ModelPackage.W3_REPORT__PARTIE_COMMUNE:
			// Every default here is null, so "set" simply means non-null: an empty string counts
			// as set, null does not. The ternary form stays correct if a non-null default is ever
			// given, because equals is then used instead.
			return PARTIE_COMMUNE_EDEFAULT == null ? partieCommune != null : !PARTIE_COMMUNE_EDEFAULT.equals(partieCommune);
		case W3ModelPackage.W3_REPORT__COFIC:
			return COFIC_EDEFAULT == null ? cofic != null : !COFIC_EDEFAULT.equals(cofic);
		case W3ModelPackage.W3_REPORT__COETA:
			return COETA_EDEFAULT == null ? coeta != null : !COETA_EDEFAULT.equals(coeta);
		case W3ModelPackage.W3_REPORT__LIETA:
			return LIETA_EDEFAULT == null ? lieta != null : !LIETA_EDEFAULT.equals(lieta);
		case W3ModelPackage.W3_REPORT__ETCOM:
			return ETCOM_EDEFAULT == null ? etcom != null : !ETCOM_EDEFAULT.equals(etcom);
		case W3ModelPackage.W3_REPORT__NATEC:
			return NATEC_EDEFAULT == null ? natec != null : !NATEC_EDEFAULT.equals(natec);
		case W3ModelPackage.W3_REPORT__TYETA:
			return TYETA_EDEFAULT == null ? tyeta != null : !TYETA_EDEFAULT.equals(tyeta);
		case W3ModelPackage.W3_REPORT__LOLIB:
			return LOLIB_EDEFAULT == null ? lolib != null : !LOLIB_EDEFAULT.equals(lolib);
		case W3ModelPackage.W3_REPORT__NBCAV:
			return NBCAV_EDEFAULT == null ? nbcav != null : !NBCAV_EDEFAULT.equals(nbcav);
		case W3ModelPackage.W3_REPORT__NBCAP:
			return NBCAP_EDEFAULT == null ? nbcap != null : !NBCAP_EDEFAULT.equals(nbcap);
		}
		// Other IDs are answered by the superclass.
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy, only the superclass form is printed; none of this class's fields are
		// listed.
		if (eIsProxy())
			return super.toString();

		// Attributes are appended in declaration order, and a null field prints as the text null,
		// e.g. "... (partieCommune: null, COFIC: null, ...)" for a fresh instance.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (partieCommune: "); //$NON-NLS-1$
		result.append(partieCommune);
		result.append(", COFIC: "); //$NON-NLS-1$
		result.append(cofic);
		result.append(", COETA: "); //$NON-NLS-1$
		result.append(coeta);
		result.append(", LIETA: "); //$NON-NLS-1$
		result.append(lieta);
		result.append(", ETCOM: "); //$NON-NLS-1$
		result.append(etcom);
		result.append(", NATEC: "); //$NON-NLS-1$
		result.append(natec);
		result.append(", TYETA: "); //$NON-NLS-1$
		result.append(tyeta);
		result.append(", LOLIB: "); //$NON-NLS-1$
		result.append(lolib);
		result.append(", NBCAV: "); //$NON-NLS-1$
		result.append(nbcav);
		result.append(", NBCAP: "); //$NON-NLS-1$
		result.append(nbcap);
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
} //W3ReportImpl
