/*
 * EMF model object holding 17 String attributes that all start as null. Each typed setter stores
 * the new value and, when eNotificationRequired() is true, sends a SET notification carrying the
 * old and new value under the attribute's W3ModelPackage feature ID. The reflective eGet, eSet,
 * eUnset and eIsSet switch on that same ID and route to the typed getters and setters, so
 * reflective changes notify just as direct ones do, while any other ID goes to EObjectImpl.
 * toString lists the attributes with labels, and toStringW3 joins the non-null values with no
 * separator, in the order the class's EAttributes are listed.
 */
package com.ibm.pdp.w3.generate.mdl.W3Model.impl;

import com.ibm.pdp.w3.generate.mdl.W3Model.W3CalledMacro;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>W3CalledMacro</b></em>'. Each feature is a String
 * attribute; its feature ID is the W3ModelPackage constant of the same name.
 */
public class W3CalledMacroImpl extends EObjectImpl implements W3CalledMacro {
	/**
	 * Every default in this class is null, so a new object has all 17 fields null, eUnset puts a
	 * field back to null and eIsSet comes down to a non-null test.
	 */
	protected static final String PARTIE_COMMUNE_EDEFAULT = null;
	protected String partieCommune = PARTIE_COMMUNE_EDEFAULT;

	protected static final String NULIM_EDEFAULT = null;
	/**
	 * Held as a String like every attribute here; no setter checks length, content or format, so
	 * any value, null included, is stored as given.
	 */
	protected String nulim = NULIM_EDEFAULT;

	protected static final String FILLER_EDEFAULT = null;
	protected String filler = FILLER_EDEFAULT;

	protected static final String PROGR_EDEFAULT = null;
	protected String progr = PROGR_EDEFAULT;

	protected static final String NOMEN_EDEFAULT = null;
	protected String nomen = NOMEN_EDEFAULT;

	protected static final String ZOPAR_EDEFAULT = null;
	protected String zopar = ZOPAR_EDEFAULT;

	protected static final String DELIM_EDEFAULT = null;
	protected String delim = DELIM_EDEFAULT;

	protected static final String XVENT_EDEFAULT = null;
	protected String xvent = XVENT_EDEFAULT;

	protected static final String FILLER_A_EDEFAULT = null;
	/**
	 * The field is spelled filleR_A while its accessors are getFILLER_A and setFILLER_A and its
	 * feature ID is W3_CALLED_MACRO__FILLER_A; filleR_B follows the same spelling.
	 */
	protected String filleR_A = FILLER_A_EDEFAULT;

	protected static final String SUITEM_EDEFAULT = null;
	protected String suitem = SUITEM_EDEFAULT;

	protected static final String TVPAR_EDEFAULT = null;
	protected String tvpar = TVPAR_EDEFAULT;

	protected static final String XINDM_EDEFAULT = null;
	protected String xindm = XINDM_EDEFAULT;

	protected static final String FILLER_B_EDEFAULT = null;
	protected String filleR_B = FILLER_B_EDEFAULT;

	/**
	 * b1UNB and b1UN, like b3UN and b3UNB, are separate attributes with their own feature IDs;
	 * setting one leaves the other as it was.
	 */
	protected static final String B1UNB_EDEFAULT = null;
	protected String b1UNB = B1UNB_EDEFAULT;

	protected static final String B1UN_EDEFAULT = null;
	protected String b1UN = B1UN_EDEFAULT;

	protected static final String B3UN_EDEFAULT = null;
	protected String b3UN = B3UN_EDEFAULT;

	protected static final String B3UNB_EDEFAULT = null;
	protected String b3UNB = B3UNB_EDEFAULT;

	/**
	 * Protected, so only code in this package or a subclass can create an instance directly.
	 */
	protected W3CalledMacroImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Gives the EClass literal for this object; EObjectImpl's eClass() returns it unless
		// another class was set, and toStringW3 reads the attribute list from it.
		return W3ModelPackage.Literals.W3_CALLED_MACRO;
	}

	/**
	 * Returns the field as stored, null until a value is set.
	 */
	public String getPartieCommune() {
		return partieCommune;
	}

	public void setPartieCommune(String newPartieCommune) {
		// The old value is read before the assignment so the notification can carry both; the
		// field changes whether or not anyone listens.
		String oldPartieCommune = partieCommune;
		partieCommune = newPartieCommune;
		// No comparison of old and new is made, so setting the same value again still builds a SET
		// notification when listeners need one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_CALLED_MACRO__PARTIE_COMMUNE, oldPartieCommune, partieCommune));
	}

	public String getNULIM() {
		return nulim;
	}

	public void setNULIM(String newNULIM) {
		String oldNULIM = nulim;
		nulim = newNULIM;
		// Notification is sent after the field is updated, so a listener reading getNULIM() during
		// eNotify sees the new value.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_CALLED_MACRO__NULIM, oldNULIM, nulim));
	}

	public String getFILLER() {
		return filler;
	}

	public void setFILLER(String newFILLER) {
		String oldFILLER = filler;
		filler = newFILLER;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_CALLED_MACRO__FILLER, oldFILLER, filler));
	}

	public String getPROGR() {
		return progr;
	}

	/**
	 * setPROGR keeps the same store-then-notify order with feature ID W3_CALLED_MACRO__PROGR; code
	 * watching PROGR must compare that ID, not the field name.
	 */
	public void setPROGR(String newPROGR) {
		String oldPROGR = progr;
		progr = newPROGR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_CALLED_MACRO__PROGR, oldPROGR, progr));
	}

	public String getNOMEN() {
		return nomen;
	}

	public void setNOMEN(String newNOMEN) {
		String oldNOMEN = nomen;
		nomen = newNOMEN;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_CALLED_MACRO__NOMEN, oldNOMEN, nomen));
	}

	public String getZOPAR() {
		return zopar;
	}

	public void setZOPAR(String newZOPAR) {
		String oldZOPAR = zopar;
		zopar = newZOPAR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_CALLED_MACRO__ZOPAR, oldZOPAR, zopar));
	}

	public String getDELIM() {
		return delim;
	}

	public void setDELIM(String newDELIM) {
		String oldDELIM = delim;
		delim = newDELIM;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_CALLED_MACRO__DELIM, oldDELIM, delim));
	}

	public String getXVENT() {
		return xvent;
	}

	public void setXVENT(String newXVENT) {
		String oldXVENT = xvent;
		xvent = newXVENT;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_CALLED_MACRO__XVENT, oldXVENT, xvent));
	}

	public String getFILLER_A() {
		return filleR_A;
	}

	public void setFILLER_A(String newFILLER_A) {
		String oldFILLER_A = filleR_A;
		filleR_A = newFILLER_A;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_CALLED_MACRO__FILLER_A, oldFILLER_A, filleR_A));
	}

	public String getSUITEM() {
		return suitem;
	}

	public void setSUITEM(String newSUITEM) {
		String oldSUITEM = suitem;
		suitem = newSUITEM;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_CALLED_MACRO__SUITEM, oldSUITEM, suitem));
	}

	public String getTVPAR() {
		return tvpar;
	}

	/**
	 * While no adapters are attached this only stores the value: eNotificationRequired() is false
	 * then and no ENotificationImpl is built.
	 */
	public void setTVPAR(String newTVPAR) {
		String oldTVPAR = tvpar;
		tvpar = newTVPAR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_CALLED_MACRO__TVPAR, oldTVPAR, tvpar));
	}

	public String getXINDM() {
		return xindm;
	}

	public void setXINDM(String newXINDM) {
		String oldXINDM = xindm;
		xindm = newXINDM;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_CALLED_MACRO__XINDM, oldXINDM, xindm));
	}

	public String getFILLER_B() {
		return filleR_B;
	}

	public void setFILLER_B(String newFILLER_B) {
		String oldFILLER_B = filleR_B;
		filleR_B = newFILLER_B;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_CALLED_MACRO__FILLER_B, oldFILLER_B, filleR_B));
	}

	public String getB1UNB() {
		return b1UNB;
	}

	public void setB1UNB(String newB1UNB) {
		String oldB1UNB = b1UNB;
		b1UNB = newB1UNB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_CALLED_MACRO__B1UNB, oldB1UNB, b1UNB));
	}

	public String getB1UN() {
		return b1UN;
	}

	public void setB1UN(String newB1UN) {
		String oldB1UN = b1UN;
		b1UN = newB1UN;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_CALLED_MACRO__B1UN, oldB1UN, b1UN));
	}

	public String getB3UN() {
		return b3UN;
	}

	public void setB3UN(String newB3UN) {
		String oldB3UN = b3UN;
		b3UN = newB3UN;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_CALLED_MACRO__B3UN, oldB3UN, b3UN));
	}

	public String getB3UNB() {
		return b3UNB;
	}

	public void setB3UNB(String newB3UNB) {
		String oldB3UNB = b3UNB;
		b3UNB = newB3UNB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_CALLED_MACRO__B3UNB, oldB3UNB, b3UNB));
	}

	/**
	 * Reflective read used by EMF tools and by toStringW3 through eGet(EAttribute); resolve and
	 * coreType change nothing here because each case only returns a String field.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			// Each case calls the getter rather than reading the field, so a subclass overriding a
			// getter also changes what reflective readers see.
			case W3ModelPackage.W3_CALLED_MACRO__PARTIE_COMMUNE:
				return getPartieCommune();
			case W3ModelPackage.W3_CALLED_MACRO__NULIM:
				return getNULIM();
			case W3ModelPackage.W3_CALLED_MACRO__FILLER:
				return getFILLER();
			case W3ModelPackage.W3_CALLED_MACRO__PROGR:
				return getPROGR();
			case W3ModelPackage.W3_CALLED_MACRO__NOMEN:
				return getNOMEN();
			case W3ModelPackage.W3_CALLED_MACRO__ZOPAR:
				return getZOPAR();
			case W3ModelPackage.W3_CALLED_MACRO__DELIM:
				return getDELIM();
			case W3ModelPackage.W3_CALLED_MACRO__XVENT:
				return getXVENT();
			case W3ModelPackage.W3_CALLED_MACRO__FILLER_A:
				return getFILLER_A();
			case W3ModelPackage.W3_CALLED_MACRO__SUITEM:
				return getSUITEM();
			case W3ModelPackage.W3_CALLED_MACRO__TVPAR:
				return getTVPAR();
			case W3ModelPackage.W3_CALLED_MACRO__XINDM:
				return getXINDM();
			case W3ModelPackage.W3_CALLED_MACRO__FILLER_B:
				return getFILLER_B();
			case W3ModelPackage.W3_CALLED_MACRO__B1UNB:
				return getB1UNB();
			case W3ModelPackage.W3_CALLED_MACRO__B1UN:
				return getB1UN();
			case W3ModelPackage.W3_CALLED_MACRO__B3UN:
				return getB3UN();
			case W3ModelPackage.W3_CALLED_MACRO__B3UNB:
				return getB3UNB();
		}
		// Any ID without a case above is left to EObjectImpl.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case W3ModelPackage.W3_CALLED_MACRO__PARTIE_COMMUNE:
				setPartieCommune((String)newValue);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__NULIM:
				setNULIM((String)newValue);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__FILLER:
				setFILLER((String)newValue);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__PROGR:
				setPROGR((String)newValue);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__NOMEN:
				setNOMEN((String)newValue);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__ZOPAR:
				setZOPAR((String)newValue);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__DELIM:
				setDELIM((String)newValue);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__XVENT:
				setXVENT((String)newValue);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__FILLER_A:
				setFILLER_A((String)newValue);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__SUITEM:
				setSUITEM((String)newValue);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__TVPAR:
				setTVPAR((String)newValue);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__XINDM:
				setXINDM((String)newValue);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__FILLER_B:
				setFILLER_B((String)newValue);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__B1UNB:
				setB1UNB((String)newValue);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__B1UN:
				setB1UN((String)newValue);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__B3UN:
				setB3UN((String)newValue);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__B3UNB:
				setB3UNB((String)newValue);
				return;
		}
		// IDs without a case fall through the switch to EObjectImpl.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case W3ModelPackage.W3_CALLED_MACRO__PARTIE_COMMUNE:
				// Passing the default constant rather than a literal null keeps eUnset in line
				// with eIsSet, which tests against the same constants.
				setPartieCommune(PARTIE_COMMUNE_EDEFAULT);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__NULIM:
				setNULIM(NULIM_EDEFAULT);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__FILLER:
				setFILLER(FILLER_EDEFAULT);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__PROGR:
				setPROGR(PROGR_EDEFAULT);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__NOMEN:
				setNOMEN(NOMEN_EDEFAULT);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__ZOPAR:
				setZOPAR(ZOPAR_EDEFAULT);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__DELIM:
				setDELIM(DELIM_EDEFAULT);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__XVENT:
				setXVENT(XVENT_EDEFAULT);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__FILLER_A:
				setFILLER_A(FILLER_A_EDEFAULT);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__SUITEM:
				setSUITEM(SUITEM_EDEFAULT);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__TVPAR:
				setTVPAR(TVPAR_EDEFAULT);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__XINDM:
				setXINDM(XINDM_EDEFAULT);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__FILLER_B:
				setFILLER_B(FILLER_B_EDEFAULT);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__B1UNB:
				setB1UNB(B1UNB_EDEFAULT);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__B1UN:
				setB1UN(B1UN_EDEFAULT);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__B3UN:
				setB3UN(B3UN_EDEFAULT);
				return;
			case W3ModelPackage.W3_CALLED_MACRO__B3UNB:
				setB3UNB(B3UNB_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case W3ModelPackage.W3_CALLED_MACRO__PARTIE_COMMUNE:
				// The equals branch would only matter if a default were not null; with these
				// constants it is never reached.
				return PARTIE_COMMUNE_EDEFAULT == null ? partieCommune != null : !PARTIE_COMMUNE_EDEFAULT.equals(partieCommune);
			case W3ModelPackage.W3_CALLED_MACRO__NULIM:
				return NULIM_EDEFAULT == null ? nulim != null : !NULIM_EDEFAULT.equals(nulim);
			case W3ModelPackage.W3_CALLED_MACRO__FILLER:
				return FILLER_EDEFAULT == null ? filler != null : !FILLER_EDEFAULT.equals(filler);
			case W3ModelPackage.W3_CALLED_MACRO__PROGR:
				return PROGR_EDEFAULT == null ? progr != null : !PROGR_EDEFAULT.equals(progr);
			case W3ModelPackage.W3_CALLED_MACRO__NOMEN:
				return NOMEN_EDEFAULT == null ? nomen != null : !NOMEN_EDEFAULT.equals(nomen);
			case W3ModelPackage.W3_CALLED_MACRO__ZOPAR:
				return ZOPAR_EDEFAULT == null ? zopar != null : !ZOPAR_EDEFAULT.equals(zopar);
			case W3ModelPackage.W3_CALLED_MACRO__DELIM:
				return DELIM_EDEFAULT == null ? delim != null : !DELIM_EDEFAULT.equals(delim);
			case W3ModelPackage.W3_CALLED_MACRO__XVENT:
				return XVENT_EDEFAULT == null ? xvent != null : !XVENT_EDEFAULT.equals(xvent);
			case W3ModelPackage.W3_CALLED_MACRO__FILLER_A:
				return FILLER_A_EDEFAULT == null ? filleR_A != null : !FILLER_A_EDEFAULT.equals(filleR_A);
			case W3ModelPackage.W3_CALLED_MACRO__SUITEM:
				return SUITEM_EDEFAULT == null ? suitem != null : !SUITEM_EDEFAULT.equals(suitem);
			case W3ModelPackage.W3_CALLED_MACRO__TVPAR:
				return TVPAR_EDEFAULT == null ? tvpar != null : !TVPAR_EDEFAULT.equals(tvpar);
			case W3ModelPackage.W3_CALLED_MACRO__XINDM:
				return XINDM_EDEFAULT == null ? xindm != null : !XINDM_EDEFAULT.equals(xindm);
			case W3ModelPackage.W3_CALLED_MACRO__FILLER_B:
				return FILLER_B_EDEFAULT == null ? filleR_B != null : !FILLER_B_EDEFAULT.equals(filleR_B);
			case W3ModelPackage.W3_CALLED_MACRO__B1UNB:
				return B1UNB_EDEFAULT == null ? b1UNB != null : !B1UNB_EDEFAULT.equals(b1UNB);
			case W3ModelPackage.W3_CALLED_MACRO__B1UN:
				return B1UN_EDEFAULT == null ? b1UN != null : !B1UN_EDEFAULT.equals(b1UN);
			case W3ModelPackage.W3_CALLED_MACRO__B3UN:
				return B3UN_EDEFAULT == null ? b3UN != null : !B3UN_EDEFAULT.equals(b3UN);
			case W3ModelPackage.W3_CALLED_MACRO__B3UNB:
				return B3UNB_EDEFAULT == null ? b3UNB != null : !B3UNB_EDEFAULT.equals(b3UNB);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy gets only the inherited text, without the attribute values.
		if (eIsProxy()) return super.toString();

		// The inherited text is followed by each attribute as label and value in parentheses;
		// StringBuffer.append writes a null field as the four letters null.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (partieCommune: "); //$NON-NLS-1$
		result.append(partieCommune);
		result.append(", NULIM: "); //$NON-NLS-1$
		result.append(nulim);
		result.append(", FILLER: "); //$NON-NLS-1$
		result.append(filler);
		result.append(", PROGR: "); //$NON-NLS-1$
		result.append(progr);
		result.append(", NOMEN: "); //$NON-NLS-1$
		result.append(nomen);
		result.append(", ZOPAR: "); //$NON-NLS-1$
		result.append(zopar);
		result.append(", DELIM: "); //$NON-NLS-1$
		result.append(delim);
		result.append(", XVENT: "); //$NON-NLS-1$
		result.append(xvent);
		result.append(", FILLER_A: "); //$NON-NLS-1$
		result.append(filleR_A);
		result.append(", SUITEM: "); //$NON-NLS-1$
		result.append(suitem);
		result.append(", TVPAR: "); //$NON-NLS-1$
		result.append(tvpar);
		result.append(", XINDM: "); //$NON-NLS-1$
		result.append(xindm);
		result.append(", FILLER_B: "); //$NON-NLS-1$
		result.append(filleR_B);
		result.append(", B1UNB: "); //$NON-NLS-1$
		result.append(b1UNB);
		result.append(", B1UN: "); //$NON-NLS-1$
		result.append(b1UN);
		result.append(", B3UN: "); //$NON-NLS-1$
		result.append(b3UN);
		result.append(", B3UNB: "); //$NON-NLS-1$
		// This order is fixed by the appends here, whereas toStringW3 follows the order of
		// getEAllAttributes.
		result.append(b3UNB);
		result.append(')');
		return result.toString();
	}

	/**
	 * Returns the W3 line: the values of the attributes side by side, in their order.
	 */
	public StringBuilder toStringW3() {
		// Unlike toString, no labels or separators are written and null values are skipped, so the
		// result is the non-null values joined end to end.
		StringBuilder result = new StringBuilder();
		// getEAllAttributes lists the class's attributes, inherited ones included, in model order;
		// that order, not the field order here, decides the position of each value. If only NULIM
		// holds "01" and PROGR holds "AB", the result is those two strings joined in the order the
		// list gives them, such as "01AB".
		for (EAttribute attribute : eClass().getEAllAttributes()) {
			// eGet(attribute) is called twice, once for the null test and once for the append;
			// each call reaches the feature ID switch above, and a value is written exactly as
			// stored, with no padding to a fixed width.
			if (eGet(attribute) != null) result.append(eGet(attribute));
		}
		// Returns the builder itself, so the caller can keep appending to it.
		return result;
	}
} //W3CalledMacroImpl
