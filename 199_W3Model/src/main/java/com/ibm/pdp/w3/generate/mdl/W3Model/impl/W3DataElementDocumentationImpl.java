/*
 * Stores the sixteen string attributes of one data element documentation record as an EMF object
 * and turns them into text. Each attribute has a typed getter and setter. The setter swaps the
 * value and, when listeners are attached, sends a SET notification carrying the feature ID, the
 * old value and the new value. The reflective eGet, eSet, eUnset and eIsSet map feature IDs 0 to
 * 15 onto those same accessors, so typed and reflective access share one field per attribute and
 * one notification path. toStringW3 reads the attributes back through eGet in the order the class
 * metadata lists them and joins the non-null values into one line.
 */
package com.ibm.pdp.w3.generate.mdl.W3Model.impl;

import com.ibm.pdp.w3.generate.mdl.W3Model.W3DataElementDocumentation;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class W3DataElementDocumentationImpl extends EObjectImpl implements W3DataElementDocumentation {
	/**
	 * Every default constant is null, so a fresh object holds null in all sixteen fields, and
	 * eIsSet treats a field as set exactly when it is non-null. The same constant-plus-field pair
	 * repeats for each attribute through FILLER_A.
	 */
	protected static final String PARTIE_COMMUNE_EDEFAULT = null;
	protected String partieCommune = PARTIE_COMMUNE_EDEFAULT;
	protected static final String CORUB_EDEFAULT = null;
	protected String corub = CORUB_EDEFAULT;
	protected static final String NULIG_EDEFAULT = null;
	protected String nulig = NULIG_EDEFAULT;
	protected static final String VALRU_EDEFAULT = null;
	protected String valru = VALRU_EDEFAULT;
	protected static final String TYCOD_EDEFAULT = null;
	protected String tycod = TYCOD_EDEFAULT;
	protected static final String SAVED_EDEFAULT = null;
	protected String saved = SAVED_EDEFAULT;
	protected static final String SIGNI_EDEFAULT = null;
	protected String signi = SIGNI_EDEFAULT;
	protected static final String TYVAL_EDEFAULT = null;
	protected String tyval = TYVAL_EDEFAULT;
	protected static final String BORNEI_EDEFAULT = null;
	protected String bornei = BORNEI_EDEFAULT;
	protected static final String TYBORI_EDEFAULT = null;
	protected String tybori = TYBORI_EDEFAULT;
	protected static final String BORNES_EDEFAULT = null;
	protected String bornes = BORNES_EDEFAULT;
	protected static final String TYBORS_EDEFAULT = null;
	protected String tybors = TYBORS_EDEFAULT;
	protected static final String NBLTC_EDEFAULT = null;
	protected String nbltc = NBLTC_EDEFAULT;
	protected static final String LONTC_EDEFAULT = null;
	protected String lontc = LONTC_EDEFAULT;
	protected static final String ADRC_EDEFAULT = null;
	protected String adrc = ADRC_EDEFAULT;
	protected static final String FILLER_A_EDEFAULT = null;
	protected String filleR_A = FILLER_A_EDEFAULT;
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * An implementation of the model object '<em><b>Data Element Documentation</b></em>'.
	 */

	protected W3DataElementDocumentationImpl() {
		// The constructor is protected, so code outside this package and its subclasses gets an
		// instance through W3ModelFactoryImpl.createW3DataElementDocumentation. Every field starts
		// as null.
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EObjectImpl's eClass() falls back to this literal, so toStringW3 and the reflective
		// lookups see the attribute list this package literal describes, in its order.
		return W3ModelPackage.Literals.W3_DATA_ELEMENT_DOCUMENTATION;
	}

	public String getPartieCommune() {
		return partieCommune;
	}

	public void setPartieCommune(String newPartieCommune) {
		// The old value is captured before the overwrite so the notification can report both. No
		// equality check is made, so setting "X" over "X" still notifies, with old and new both
		// "X". The other setters repeat this pattern with feature IDs 1 to 15.
		String oldPartieCommune = partieCommune;
		partieCommune = newPartieCommune;
		// eNotificationRequired is false unless adapters are attached and delivery is enabled, so
		// the ENotificationImpl is only allocated when someone will receive it. Its feature ID 0
		// must match the case used in eGet, eSet, eUnset and eIsSet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldPartieCommune, partieCommune));
	}

	public String getCORUB() {
		return corub;
	}

	public void setCORUB(String newCORUB) {
		String oldCORUB = corub;
		corub = newCORUB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldCORUB, corub));
	}

	public String getNULIG() {
		return nulig;
	}

	public void setNULIG(String newNULIG) {
		String oldNULIG = nulig;
		nulig = newNULIG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldNULIG, nulig));
	}

	public String getVALRU() {
		return valru;
	}

	public void setVALRU(String newVALRU) {
		String oldVALRU = valru;
		valru = newVALRU;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldVALRU, valru));
	}

	public String getTYCOD() {
		return tycod;
	}

	public void setTYCOD(String newTYCOD) {
		String oldTYCOD = tycod;
		tycod = newTYCOD;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldTYCOD, tycod));
	}

	public String getSAVED() {
		return saved;
	}

	public void setSAVED(String newSAVED) {
		String oldSAVED = saved;
		saved = newSAVED;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSAVED, saved));
	}

	public String getSIGNI() {
		return signi;
	}

	public void setSIGNI(String newSIGNI) {
		String oldSIGNI = signi;
		signi = newSIGNI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldSIGNI, signi));
	}

	public String getTYVAL() {
		return tyval;
	}

	public void setTYVAL(String newTYVAL) {
		String oldTYVAL = tyval;
		tyval = newTYVAL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldTYVAL, tyval));
	}

	public String getBORNEI() {
		return bornei;
	}

	public void setBORNEI(String newBORNEI) {
		String oldBORNEI = bornei;
		bornei = newBORNEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldBORNEI, bornei));
	}

	public String getTYBORI() {
		return tybori;
	}

	public void setTYBORI(String newTYBORI) {
		String oldTYBORI = tybori;
		tybori = newTYBORI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldTYBORI, tybori));
	}

	public String getBORNES() {
		return bornes;
	}

	public void setBORNES(String newBORNES) {
		String oldBORNES = bornes;
		bornes = newBORNES;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldBORNES, bornes));
	}

	public String getTYBORS() {
		return tybors;
	}

	public void setTYBORS(String newTYBORS) {
		String oldTYBORS = tybors;
		tybors = newTYBORS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldTYBORS, tybors));
	}

	public String getNBLTC() {
		return nbltc;
	}

	public void setNBLTC(String newNBLTC) {
		String oldNBLTC = nbltc;
		nbltc = newNBLTC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldNBLTC, nbltc));
	}

	public String getLONTC() {
		return lontc;
	}

	public void setLONTC(String newLONTC) {
		String oldLONTC = lontc;
		lontc = newLONTC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldLONTC, lontc));
	}

	public String getADRC() {
		return adrc;
	}

	public void setADRC(String newADRC) {
		String oldADRC = adrc;
		adrc = newADRC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldADRC, adrc));
	}

	public String getFILLER_A() {
		return filleR_A;
	}

	/**
	 * FILLER_A is the last attribute, ID 15, and like the others it has no length or format check:
	 * any string, including null or empty, is stored as given.
	 */
	public void setFILLER_A(String newFILLER_A) {
		String oldFILLER_A = filleR_A;
		filleR_A = newFILLER_A;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldFILLER_A, filleR_A));
	}

	// Feature IDs follow the attribute order: 0 = partieCommune ... 15 = FILLER_A
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// This is reached when a caller asks by feature ID, including through EObjectImpl's
		// eGet(EStructuralFeature), which resolves the feature to its ID first; toStringW3 depends
		// on that route. The resolve and coreType arguments are not used by these cases because
		// every attribute is a plain string.
		switch (featureID) {
		case 0:
			return getPartieCommune();
		case 1:
			return getCORUB();
		case 2:
			return getNULIG();
		case 3:
			return getVALRU();
		case 4:
			return getTYCOD();
		case 5:
			return getSAVED();
		case 6:
			return getSIGNI();
		case 7:
			return getTYVAL();
		case 8:
			return getBORNEI();
		case 9:
			return getTYBORI();
		case 10:
			return getBORNES();
		case 11:
			return getTYBORS();
		case 12:
			return getNBLTC();
		case 13:
			return getLONTC();
		case 14:
			return getADRC();
		case 15:
			return getFILLER_A();
		}
		// IDs outside 0 to 15 are not attributes declared here and are passed on to EObjectImpl's
		// generic handling.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// newValue is cast to String, so passing any other type for IDs 0 to 15 throws
		// ClassCastException before the field changes. Null is accepted and clears the field.
		switch (featureID) {
		case 0:
			setPartieCommune((String) newValue);
			return;
		case 1:
			setCORUB((String) newValue);
			return;
		case 2:
			setNULIG((String) newValue);
			return;
		case 3:
			setVALRU((String) newValue);
			return;
		case 4:
			setTYCOD((String) newValue);
			return;
		case 5:
			setSAVED((String) newValue);
			return;
		case 6:
			setSIGNI((String) newValue);
			return;
		case 7:
			setTYVAL((String) newValue);
			return;
		case 8:
			setBORNEI((String) newValue);
			return;
		case 9:
			setTYBORI((String) newValue);
			return;
		case 10:
			setBORNES((String) newValue);
			return;
		case 11:
			setTYBORS((String) newValue);
			return;
		case 12:
			setNBLTC((String) newValue);
			return;
		case 13:
			setLONTC((String) newValue);
			return;
		case 14:
			setADRC((String) newValue);
			return;
		case 15:
			setFILLER_A((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting goes through the setter with the null default rather than assigning the field,
		// so listeners get a SET notification from the old value to null. Afterwards eIsSet
		// reports false for that ID.
		switch (featureID) {
		case 0:
			setPartieCommune(PARTIE_COMMUNE_EDEFAULT);
			return;
		case 1:
			setCORUB(CORUB_EDEFAULT);
			return;
		case 2:
			setNULIG(NULIG_EDEFAULT);
			return;
		case 3:
			setVALRU(VALRU_EDEFAULT);
			return;
		case 4:
			setTYCOD(TYCOD_EDEFAULT);
			return;
		case 5:
			setSAVED(SAVED_EDEFAULT);
			return;
		case 6:
			setSIGNI(SIGNI_EDEFAULT);
			return;
		case 7:
			setTYVAL(TYVAL_EDEFAULT);
			return;
		case 8:
			setBORNEI(BORNEI_EDEFAULT);
			return;
		case 9:
			setTYBORI(TYBORI_EDEFAULT);
			return;
		case 10:
			setBORNES(BORNES_EDEFAULT);
			return;
		case 11:
			setTYBORS(TYBORS_EDEFAULT);
			return;
		case 12:
			setNBLTC(NBLTC_EDEFAULT);
			return;
		case 13:
			setLONTC(LONTC_EDEFAULT);
			return;
		case 14:
			setADRC(ADRC_EDEFAULT);
			return;
		case 15:
			setFILLER_A(FILLER_A_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// With a null default the test reduces to a non-null check: partieCommune = "" counts
			// as set, while null does not. The equals branch only matters if a default is made
			// non-null.
			return PARTIE_COMMUNE_EDEFAULT == null ? partieCommune != null : !PARTIE_COMMUNE_EDEFAULT.equals(partieCommune);
		case 1:
			return CORUB_EDEFAULT == null ? corub != null : !CORUB_EDEFAULT.equals(corub);
		case 2:
			return NULIG_EDEFAULT == null ? nulig != null : !NULIG_EDEFAULT.equals(nulig);
		case 3:
			return VALRU_EDEFAULT == null ? valru != null : !VALRU_EDEFAULT.equals(valru);
		case 4:
			return TYCOD_EDEFAULT == null ? tycod != null : !TYCOD_EDEFAULT.equals(tycod);
		case 5:
			return SAVED_EDEFAULT == null ? saved != null : !SAVED_EDEFAULT.equals(saved);
		case 6:
			return SIGNI_EDEFAULT == null ? signi != null : !SIGNI_EDEFAULT.equals(signi);
		case 7:
			return TYVAL_EDEFAULT == null ? tyval != null : !TYVAL_EDEFAULT.equals(tyval);
		case 8:
			return BORNEI_EDEFAULT == null ? bornei != null : !BORNEI_EDEFAULT.equals(bornei);
		case 9:
			return TYBORI_EDEFAULT == null ? tybori != null : !TYBORI_EDEFAULT.equals(tybori);
		case 10:
			return BORNES_EDEFAULT == null ? bornes != null : !BORNES_EDEFAULT.equals(bornes);
		case 11:
			return TYBORS_EDEFAULT == null ? tybors != null : !TYBORS_EDEFAULT.equals(tybors);
		case 12:
			return NBLTC_EDEFAULT == null ? nbltc != null : !NBLTC_EDEFAULT.equals(nbltc);
		case 13:
			return LONTC_EDEFAULT == null ? lontc != null : !LONTC_EDEFAULT.equals(lontc);
		case 14:
			return ADRC_EDEFAULT == null ? adrc != null : !ADRC_EDEFAULT.equals(adrc);
		case 15:
			return FILLER_A_EDEFAULT == null ? filleR_A != null : !FILLER_A_EDEFAULT.equals(filleR_A);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy's fields are not loaded, so only the superclass text is returned for it.
		if (eIsProxy())
			return super.toString();

		// The text starts from EObjectImpl's description and appends each attribute under its
		// label. StringBuffer.append writes a null field as the text null, e.g. " (partieCommune:
		// A, CORUB: null, ...)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (partieCommune: ");
		result.append(partieCommune);
		result.append(", CORUB: ");
		result.append(corub);
		result.append(", NULIG: ");
		result.append(nulig);
		result.append(", VALRU: ");
		result.append(valru);
		result.append(", TYCOD: ");
		result.append(tycod);
		result.append(", SAVED: ");
		result.append(saved);
		result.append(", SIGNI: ");
		result.append(signi);
		result.append(", TYVAL: ");
		result.append(tyval);
		result.append(", BORNEI: ");
		result.append(bornei);
		result.append(", TYBORI: ");
		result.append(tybori);
		result.append(", BORNES: ");
		result.append(bornes);
		result.append(", TYBORS: ");
		result.append(tybors);
		result.append(", NBLTC: ");
		result.append(nbltc);
		result.append(", LONTC: ");
		result.append(lontc);
		result.append(", ADRC: ");
		result.append(adrc);
		result.append(", FILLER_A: ");
		result.append(filleR_A);
		result.append(')');
		return result.toString();
	}

	/**
	 * Returns the W3 line: the values of the attributes side by side, in their order.
	 */
	public StringBuilder toStringW3() {
		// Values are concatenated with no separator or padding, so each value's own length fixes
		// where the next one starts. For example, partieCommune "AB", CORUB null, NULIG "01" and
		// all others null gives "AB01".
		StringBuilder result = new StringBuilder();
		// getEAllAttributes lists inherited attributes as well as those declared on this class, in
		// metadata order. Each is read through eGet, which resolves to the feature-ID switch
		// above.
		for (EAttribute attribute : eClass().getEAllAttributes()) {
			// Null values are skipped entirely rather than written as the text null, so an unset
			// attribute contributes nothing to the line.
			if (eGet(attribute) != null) result.append(eGet(attribute));
		}
		// The builder itself is returned, so callers can keep appending to the line before
		// converting it to a string.
		return result;
	}
} //W3DataElementDocumentationImpl
