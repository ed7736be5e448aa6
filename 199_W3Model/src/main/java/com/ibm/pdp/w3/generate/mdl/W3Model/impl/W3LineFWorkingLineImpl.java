/*
 * EMF model object holding 38 String attributes, all null until set. Typed setters store the value
 * first and then, when eNotificationRequired() is true, send a SET notification with the old and
 * new value under the matching W3_LINE_FWORKING_LINE__ feature ID from W3ModelPackage. eGet, eSet,
 * eUnset and eIsSet turn an ID back into a call on the typed getter or setter or a test of the
 * field, so reflective access and direct calls share one path and one notification; IDs outside
 * the switch go to EObjectImpl. toString gives the inherited text plus every attribute with its
 * label, and this class declares no method that joins the raw values.
 */
package com.ibm.pdp.w3.generate.mdl.W3Model.impl;

import com.ibm.pdp.w3.generate.mdl.W3Model.W3LineFWorkingLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>W3LineFWorkingLine</b></em>'. Each feature is a String
 * attribute; its feature ID is the W3ModelPackage constant of the same name.
 */
public class W3LineFWorkingLineImpl extends EObjectImpl implements W3LineFWorkingLine {
	/**
	 * Each _EDEFAULT constant below is null, so eUnset resets a field to null and eIsSet reports a
	 * field as set just when it holds a non-null String.
	 */
	protected static final String PARTIE_COMMUNE_EDEFAULT = null;
	/**
	 * partieCommune is the only attribute with a mixed-case name; its feature ID is
	 * W3_LINE_FWORKING_LINE__PARTIE_COMMUNE and its label in toString is partieCommune.
	 */
	protected String partieCommune = PARTIE_COMMUNE_EDEFAULT;

	protected static final String NOEXT_EDEFAULT = null;
	protected String noext = NOEXT_EDEFAULT;

	protected static final String ORGAN_EDEFAULT = null;
	protected String organ = ORGAN_EDEFAULT;

	protected static final String ACCES_EDEFAULT = null;
	protected String acces = ACCES_EDEFAULT;

	protected static final String RECMO_EDEFAULT = null;
	protected String recmo = RECMO_EDEFAULT;

	protected static final String OUVER_EDEFAULT = null;
	protected String ouver = OUVER_EDEFAULT;

	protected static final String UNITE_EDEFAULT = null;
	protected String unite = UNITE_EDEFAULT;

	protected static final String BLOCK_EDEFAULT = null;
	protected String block = BLOCK_EDEFAULT;

	/**
	 * tyblo and tyblo2 are two independent attributes with their own IDs, TYBLO and TYBLO2;
	 * writing one never touches the other.
	 */
	protected static final String TYBLO_EDEFAULT = null;
	protected String tyblo = TYBLO_EDEFAULT;

	protected static final String NOKEY_EDEFAULT = null;
	protected String nokey = NOKEY_EDEFAULT;

	protected static final String REKEY_EDEFAULT = null;
	protected String rekey = REKEY_EDEFAULT;

	protected static final String NBCOU_EDEFAULT = null;
	protected String nbcou = NBCOU_EDEFAULT;

	protected static final String NBSYN_EDEFAULT = null;
	protected String nbsyn = NBSYN_EDEFAULT;

	protected static final String UTFIC_EDEFAULT = null;
	protected String utfic = UTFIC_EDEFAULT;

	protected static final String COSTR_EDEFAULT = null;
	protected String costr = COSTR_EDEFAULT;

	protected static final String COFIR_EDEFAULT = null;
	protected String cofir = COFIR_EDEFAULT;

	protected static final String COFIS_EDEFAULT = null;
	protected String cofis = COFIS_EDEFAULT;

	protected static final String NIVGR_EDEFAULT = null;
	protected String nivgr = NIVGR_EDEFAULT;

	/**
	 * Like every field here, lomax is a String; nothing in this class parses or checks it, so "12"
	 * and "x" are stored alike.
	 */
	protected static final String LOMAX_EDEFAULT = null;
	protected String lomax = LOMAX_EDEFAULT;

	protected static final String DOSNU_EDEFAULT = null;
	protected String dosnu = DOSNU_EDEFAULT;

	protected static final String DOSLP_EDEFAULT = null;
	protected String doslp = DOSLP_EDEFAULT;

	protected static final String ARGUM_EDEFAULT = null;
	protected String argum = ARGUM_EDEFAULT;

	protected static final String TYPIC_EDEFAULT = null;
	protected String typic = TYPIC_EDEFAULT;

	protected static final String PRVER_EDEFAULT = null;
	protected String prver = PRVER_EDEFAULT;

	protected static final String TYDES_EDEFAULT = null;
	protected String tydes = TYDES_EDEFAULT;

	protected static final String NIVEN_EDEFAULT = null;
	protected String niven = NIVEN_EDEFAULT;

	protected static final String EMPLA_EDEFAULT = null;
	protected String empla = EMPLA_EDEFAULT;

	protected static final String GLMAT_EDEFAULT = null;
	protected String glmat = GLMAT_EDEFAULT;

	protected static final String GNBFI_EDEFAULT = null;
	protected String gnbfi = GNBFI_EDEFAULT;

	protected static final String GNBVA_EDEFAULT = null;
	protected String gnbva = GNBVA_EDEFAULT;

	protected static final String GTSOC_EDEFAULT = null;
	protected String gtsoc = GTSOC_EDEFAULT;

	protected static final String GIEMC_EDEFAULT = null;
	protected String giemc = GIEMC_EDEFAULT;

	/**
	 * Its accessors are getTA and setTA and its feature ID is W3_LINE_FWORKING_LINE__TA.
	 */
	protected static final String TA_EDEFAULT = null;
	protected String ta = TA_EDEFAULT;

	protected static final String NULI8_EDEFAULT = null;
	protected String nuli8 = NULI8_EDEFAULT;

	protected static final String FILLER_A_EDEFAULT = null;
	/**
	 * Spelled filleR_A, while its accessors and feature ID use FILLER_A; a search for the field by
	 * its accessor name will not find it.
	 */
	protected String filleR_A = FILLER_A_EDEFAULT;

	protected static final String NUVERB_EDEFAULT = null;
	protected String nuverb = NUVERB_EDEFAULT;

	protected static final String TYBLO2_EDEFAULT = null;
	protected String tyblo2 = TYBLO2_EDEFAULT;

	/**
	 * Each attribute, desca included, appears in all four reflective switches and in toString; an
	 * attribute missing from one switch would fall to EObjectImpl there.
	 */
	protected static final String DESCA_EDEFAULT = null;
	protected String desca = DESCA_EDEFAULT;

	/**
	 * Protected constructor: only this package or a subclass can call it directly, and the fields
	 * start from their null defaults.
	 */
	protected W3LineFWorkingLineImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// This EClass literal is what eClass() returns unless another class is set; the feature
		// IDs in the switches below carry the same W3_LINE_FWORKING_LINE prefix.
		return W3ModelPackage.Literals.W3_LINE_FWORKING_LINE;
	}

	/**
	 * Returns the stored reference as is, null before the first set or after eUnset.
	 */
	public String getPartieCommune() {
		return partieCommune;
	}

	public void setPartieCommune(String newPartieCommune) {
		// Keeping the old value first lets the notification report what was replaced; the
		// assignment happens even when no listener is attached.
		String oldPartieCommune = partieCommune;
		partieCommune = newPartieCommune;
		// Only when listeners need it is an ENotificationImpl built, so with no adapters a setter
		// is just a field write.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__PARTIE_COMMUNE, oldPartieCommune, partieCommune));
	}

	public String getNOEXT() {
		return noext;
	}

	/**
	 * setNOEXT accepts null and any String without checks; a null value is the same as the
	 * default, so eIsSet for NOEXT turns false afterwards.
	 */
	public void setNOEXT(String newNOEXT) {
		String oldNOEXT = noext;
		noext = newNOEXT;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__NOEXT, oldNOEXT, noext));
	}

	public String getORGAN() {
		return organ;
	}

	/**
	 * No equality test guards the notification: setORGAN("A") twice sends two SET notifications,
	 * the second with "A" as both old and new value, when listeners need them.
	 */
	public void setORGAN(String newORGAN) {
		String oldORGAN = organ;
		organ = newORGAN;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__ORGAN, oldORGAN, organ));
	}

	public String getACCES() {
		return acces;
	}

	/**
	 * Any String is accepted, including one equal to the current value; the SET notification is
	 * built from the two references as they are.
	 */
	public void setACCES(String newACCES) {
		String oldACCES = acces;
		acces = newACCES;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__ACCES, oldACCES, acces));
	}

	public String getRECMO() {
		return recmo;
	}

	/**
	 * The order inside each setter, save old, assign, then notify, means a listener that calls
	 * getRECMO() sees the new value.
	 */
	public void setRECMO(String newRECMO) {
		String oldRECMO = recmo;
		recmo = newRECMO;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__RECMO, oldRECMO, recmo));
	}

	public String getOUVER() {
		return ouver;
	}

	/**
	 * A setter has no return value and no exception path of its own; the only failure before it
	 * runs is a ClassCastException in eSet.
	 */
	public void setOUVER(String newOUVER) {
		String oldOUVER = ouver;
		ouver = newOUVER;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__OUVER, oldOUVER, ouver));
	}

	public String getUNITE() {
		return unite;
	}

	public void setUNITE(String newUNITE) {
		String oldUNITE = unite;
		unite = newUNITE;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__UNITE, oldUNITE, unite));
	}

	public String getBLOCK() {
		return block;
	}

	/**
	 * Notifies under W3_LINE_FWORKING_LINE__BLOCK; a listener that switches on feature IDs must
	 * use that constant to see BLOCK changes.
	 */
	public void setBLOCK(String newBLOCK) {
		String oldBLOCK = block;
		block = newBLOCK;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__BLOCK, oldBLOCK, block));
	}

	public String getTYBLO() {
		return tyblo;
	}

	/**
	 * setTYBLO changes only tyblo and notifies with the TYBLO ID; tyblo2 has its own setter
	 * further down.
	 */
	public void setTYBLO(String newTYBLO) {
		String oldTYBLO = tyblo;
		tyblo = newTYBLO;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__TYBLO, oldTYBLO, tyblo));
	}

	public String getNOKEY() {
		return nokey;
	}

	public void setNOKEY(String newNOKEY) {
		String oldNOKEY = nokey;
		nokey = newNOKEY;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__NOKEY, oldNOKEY, nokey));
	}

	public String getREKEY() {
		return rekey;
	}

	/**
	 * NOKEY and REKEY are separate attributes; each setter notifies under its own ID, so a
	 * listener matching one ID does not see changes of the other.
	 */
	public void setREKEY(String newREKEY) {
		String oldREKEY = rekey;
		rekey = newREKEY;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__REKEY, oldREKEY, rekey));
	}

	public String getNBCOU() {
		return nbcou;
	}

	/**
	 * Stores the text as given with no trimming or conversion; a caller that needs another type
	 * must convert the result of getNBCOU and allow for null.
	 */
	public void setNBCOU(String newNBCOU) {
		String oldNBCOU = nbcou;
		nbcou = newNBCOU;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__NBCOU, oldNBCOU, nbcou));
	}

	public String getNBSYN() {
		return nbsyn;
	}

	public void setNBSYN(String newNBSYN) {
		String oldNBSYN = nbsyn;
		nbsyn = newNBSYN;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__NBSYN, oldNBSYN, nbsyn));
	}

	public String getUTFIC() {
		return utfic;
	}

	/**
	 * Storing null here makes eIsSet for UTFIC false and toString show UTFIC: null, the same state
	 * as a new object.
	 */
	public void setUTFIC(String newUTFIC) {
		String oldUTFIC = utfic;
		utfic = newUTFIC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__UTFIC, oldUTFIC, utfic));
	}

	public String getCOSTR() {
		return costr;
	}

	public void setCOSTR(String newCOSTR) {
		String oldCOSTR = costr;
		costr = newCOSTR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__COSTR, oldCOSTR, costr));
	}

	public String getCOFIR() {
		return cofir;
	}

	public void setCOFIR(String newCOFIR) {
		String oldCOFIR = cofir;
		cofir = newCOFIR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__COFIR, oldCOFIR, cofir));
	}

	public String getCOFIS() {
		return cofis;
	}

	/**
	 * COFIR and COFIS differ by one letter but are separate attributes with separate IDs; each
	 * setter touches only its own field.
	 */
	public void setCOFIS(String newCOFIS) {
		String oldCOFIS = cofis;
		cofis = newCOFIS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__COFIS, oldCOFIS, cofis));
	}

	public String getNIVGR() {
		return nivgr;
	}

	/**
	 * The notification kind is always Notification.SET, never UNSET, even when null is stored or
	 * the call comes from eUnset.
	 */
	public void setNIVGR(String newNIVGR) {
		String oldNIVGR = nivgr;
		nivgr = newNIVGR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__NIVGR, oldNIVGR, nivgr));
	}

	public String getLOMAX() {
		return lomax;
	}

	public void setLOMAX(String newLOMAX) {
		String oldLOMAX = lomax;
		lomax = newLOMAX;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__LOMAX, oldLOMAX, lomax));
	}

	public String getDOSNU() {
		return dosnu;
	}

	public void setDOSNU(String newDOSNU) {
		String oldDOSNU = dosnu;
		dosnu = newDOSNU;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__DOSNU, oldDOSNU, dosnu));
	}

	public String getDOSLP() {
		return doslp;
	}

	/**
	 * The notification is skipped only when no adapters are attached or delivery is turned off,
	 * the two conditions eNotificationRequired() checks.
	 */
	public void setDOSLP(String newDOSLP) {
		String oldDOSLP = doslp;
		doslp = newDOSLP;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__DOSLP, oldDOSLP, doslp));
	}

	public String getARGUM() {
		return argum;
	}

	public void setARGUM(String newARGUM) {
		String oldARGUM = argum;
		argum = newARGUM;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__ARGUM, oldARGUM, argum));
	}

	public String getTYPIC() {
		return typic;
	}

	/**
	 * Old and new values in the notification are references, so a listener compares them with
	 * equals to tell a real change from a repeated value.
	 */
	public void setTYPIC(String newTYPIC) {
		String oldTYPIC = typic;
		typic = newTYPIC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__TYPIC, oldTYPIC, typic));
	}

	public String getPRVER() {
		return prver;
	}

	public void setPRVER(String newPRVER) {
		String oldPRVER = prver;
		prver = newPRVER;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__PRVER, oldPRVER, prver));
	}

	public String getTYDES() {
		return tydes;
	}

	public void setTYDES(String newTYDES) {
		String oldTYDES = tydes;
		tydes = newTYDES;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__TYDES, oldTYDES, tydes));
	}

	public String getNIVEN() {
		return niven;
	}

	public void setNIVEN(String newNIVEN) {
		String oldNIVEN = niven;
		niven = newNIVEN;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__NIVEN, oldNIVEN, niven));
	}

	public String getEMPLA() {
		return empla;
	}

	/**
	 * The field is assigned before eNotify, so if a listener throws, the new value is already
	 * stored.
	 */
	public void setEMPLA(String newEMPLA) {
		String oldEMPLA = empla;
		empla = newEMPLA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__EMPLA, oldEMPLA, empla));
	}

	public String getGLMAT() {
		return glmat;
	}

	public void setGLMAT(String newGLMAT) {
		String oldGLMAT = glmat;
		glmat = newGLMAT;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__GLMAT, oldGLMAT, glmat));
	}

	public String getGNBFI() {
		return gnbfi;
	}

	public void setGNBFI(String newGNBFI) {
		String oldGNBFI = gnbfi;
		gnbfi = newGNBFI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__GNBFI, oldGNBFI, gnbfi));
	}

	public String getGNBVA() {
		return gnbva;
	}

	public void setGNBVA(String newGNBVA) {
		String oldGNBVA = gnbva;
		gnbva = newGNBVA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__GNBVA, oldGNBVA, gnbva));
	}

	public String getGTSOC() {
		return gtsoc;
	}

	/**
	 * The five attributes from GLMAT to GIEMC each have their own field, setter and ID; none of
	 * their setters reads or changes another field.
	 */
	public void setGTSOC(String newGTSOC) {
		String oldGTSOC = gtsoc;
		gtsoc = newGTSOC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__GTSOC, oldGTSOC, gtsoc));
	}

	public String getGIEMC() {
		return giemc;
	}

	public void setGIEMC(String newGIEMC) {
		String oldGIEMC = giemc;
		giemc = newGIEMC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__GIEMC, oldGIEMC, giemc));
	}

	public String getTA() {
		return ta;
	}

	public void setTA(String newTA) {
		String oldTA = ta;
		ta = newTA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__TA, oldTA, ta));
	}

	public String getNULI8() {
		return nuli8;
	}

	/**
	 * The feature ID is W3_LINE_FWORKING_LINE__NULI8, with the digit, matching the field nuli8 and
	 * the label NULI8 in toString.
	 */
	public void setNULI8(String newNULI8) {
		String oldNULI8 = nuli8;
		nuli8 = newNULI8;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__NULI8, oldNULI8, nuli8));
	}

	public String getFILLER_A() {
		return filleR_A;
	}

	/**
	 * Old and new values are taken from filleR_A, so listeners of FILLER_A get that field's values
	 * despite the different spelling.
	 */
	public void setFILLER_A(String newFILLER_A) {
		String oldFILLER_A = filleR_A;
		filleR_A = newFILLER_A;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__FILLER_A, oldFILLER_A, filleR_A));
	}

	public String getNUVERB() {
		return nuverb;
	}

	/**
	 * The String is kept as passed, so getNUVERB returns the same reference that was set here.
	 */
	public void setNUVERB(String newNUVERB) {
		String oldNUVERB = nuverb;
		nuverb = newNUVERB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__NUVERB, oldNUVERB, nuverb));
	}

	public String getTYBLO2() {
		return tyblo2;
	}

	/**
	 * Independent of setTYBLO: a notification from here carries the TYBLO2 ID, and tyblo keeps its
	 * value.
	 */
	public void setTYBLO2(String newTYBLO2) {
		String oldTYBLO2 = tyblo2;
		tyblo2 = newTYBLO2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__TYBLO2, oldTYBLO2, tyblo2));
	}

	public String getDESCA() {
		return desca;
	}

	/**
	 * Last typed setter; its ID, DESCA, is also the last case of each switch.
	 */
	public void setDESCA(String newDESCA) {
		String oldDESCA = desca;
		desca = newDESCA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_LINE_FWORKING_LINE__DESCA, oldDESCA, desca));
	}

	/**
	 * Reflective read: the ID is matched to a typed getter, so this returns the same String a
	 * direct call returns; resolve and coreType are ignored since no case holds a reference.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case W3ModelPackage.W3_LINE_FWORKING_LINE__PARTIE_COMMUNE:
				// Going through the getter rather than the field means an overriding getter in a
				// subclass is also what reflective readers see.
				return getPartieCommune();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NOEXT:
				return getNOEXT();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__ORGAN:
				return getORGAN();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__ACCES:
				return getACCES();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__RECMO:
				return getRECMO();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__OUVER:
				return getOUVER();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__UNITE:
				return getUNITE();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__BLOCK:
				return getBLOCK();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__TYBLO:
				return getTYBLO();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NOKEY:
				return getNOKEY();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__REKEY:
				return getREKEY();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NBCOU:
				return getNBCOU();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NBSYN:
				return getNBSYN();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__UTFIC:
				return getUTFIC();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__COSTR:
				return getCOSTR();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__COFIR:
				return getCOFIR();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__COFIS:
				return getCOFIS();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NIVGR:
				return getNIVGR();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__LOMAX:
				return getLOMAX();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__DOSNU:
				return getDOSNU();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__DOSLP:
				return getDOSLP();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__ARGUM:
				return getARGUM();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__TYPIC:
				return getTYPIC();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__PRVER:
				return getPRVER();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__TYDES:
				return getTYDES();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NIVEN:
				return getNIVEN();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__EMPLA:
				return getEMPLA();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__GLMAT:
				return getGLMAT();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__GNBFI:
				return getGNBFI();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__GNBVA:
				return getGNBVA();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__GTSOC:
				return getGTSOC();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__GIEMC:
				return getGIEMC();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__TA:
				return getTA();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NULI8:
				return getNULI8();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__FILLER_A:
				return getFILLER_A();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NUVERB:
				return getNUVERB();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__TYBLO2:
				return getTYBLO2();
			case W3ModelPackage.W3_LINE_FWORKING_LINE__DESCA:
				return getDESCA();
		}
		// IDs with no case here fall to EObjectImpl, which handles the features this switch does
		// not list.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write: each case casts to String and calls the typed setter, so the notification
	 * rules of the setters hold here too.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case W3ModelPackage.W3_LINE_FWORKING_LINE__PARTIE_COMMUNE:
				// A value that is not a String throws ClassCastException at this cast before the
				// setter runs, leaving the field and listeners untouched; null passes the cast and
				// clears the field.
				setPartieCommune((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NOEXT:
				setNOEXT((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__ORGAN:
				setORGAN((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__ACCES:
				setACCES((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__RECMO:
				setRECMO((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__OUVER:
				setOUVER((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__UNITE:
				setUNITE((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__BLOCK:
				setBLOCK((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__TYBLO:
				setTYBLO((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NOKEY:
				setNOKEY((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__REKEY:
				setREKEY((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NBCOU:
				setNBCOU((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NBSYN:
				setNBSYN((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__UTFIC:
				setUTFIC((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__COSTR:
				setCOSTR((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__COFIR:
				setCOFIR((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__COFIS:
				setCOFIS((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NIVGR:
				setNIVGR((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__LOMAX:
				setLOMAX((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__DOSNU:
				setDOSNU((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__DOSLP:
				setDOSLP((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__ARGUM:
				setARGUM((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__TYPIC:
				setTYPIC((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__PRVER:
				setPRVER((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__TYDES:
				setTYDES((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NIVEN:
				setNIVEN((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__EMPLA:
				setEMPLA((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__GLMAT:
				setGLMAT((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__GNBFI:
				setGNBFI((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__GNBVA:
				setGNBVA((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__GTSOC:
				setGTSOC((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__GIEMC:
				setGIEMC((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__TA:
				setTA((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NULI8:
				setNULI8((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__FILLER_A:
				setFILLER_A((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NUVERB:
				setNUVERB((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__TYBLO2:
				setTYBLO2((String)newValue);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__DESCA:
				setDESCA((String)newValue);
				// Each case ends with return, so no case falls through into the next one or into
				// super.eSet.
				return;
		}
		// Every attribute returns from its case; only unknown IDs reach EObjectImpl.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unset goes through the typed setter with the null default, so it notifies like any set,
		// with the replaced value as the old value.
		switch (featureID) {
			case W3ModelPackage.W3_LINE_FWORKING_LINE__PARTIE_COMMUNE:
				// Using the constant keeps eUnset aligned with eIsSet, which tests the field
				// against the same constant: after this line eIsSet for PARTIE_COMMUNE is false.
				setPartieCommune(PARTIE_COMMUNE_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NOEXT:
				setNOEXT(NOEXT_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__ORGAN:
				setORGAN(ORGAN_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__ACCES:
				setACCES(ACCES_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__RECMO:
				setRECMO(RECMO_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__OUVER:
				setOUVER(OUVER_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__UNITE:
				setUNITE(UNITE_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__BLOCK:
				setBLOCK(BLOCK_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__TYBLO:
				setTYBLO(TYBLO_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NOKEY:
				setNOKEY(NOKEY_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__REKEY:
				setREKEY(REKEY_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NBCOU:
				setNBCOU(NBCOU_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NBSYN:
				setNBSYN(NBSYN_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__UTFIC:
				setUTFIC(UTFIC_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__COSTR:
				setCOSTR(COSTR_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__COFIR:
				setCOFIR(COFIR_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__COFIS:
				setCOFIS(COFIS_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NIVGR:
				setNIVGR(NIVGR_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__LOMAX:
				setLOMAX(LOMAX_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__DOSNU:
				setDOSNU(DOSNU_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__DOSLP:
				setDOSLP(DOSLP_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__ARGUM:
				setARGUM(ARGUM_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__TYPIC:
				setTYPIC(TYPIC_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__PRVER:
				setPRVER(PRVER_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__TYDES:
				setTYDES(TYDES_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NIVEN:
				setNIVEN(NIVEN_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__EMPLA:
				setEMPLA(EMPLA_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__GLMAT:
				setGLMAT(GLMAT_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__GNBFI:
				setGNBFI(GNBFI_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__GNBVA:
				setGNBVA(GNBVA_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__GTSOC:
				setGTSOC(GTSOC_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__GIEMC:
				setGIEMC(GIEMC_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__TA:
				setTA(TA_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NULI8:
				setNULI8(NULI8_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__FILLER_A:
				setFILLER_A(FILLER_A_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NUVERB:
				setNUVERB(NUVERB_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__TYBLO2:
				setTYBLO2(TYBLO2_EDEFAULT);
				return;
			case W3ModelPackage.W3_LINE_FWORKING_LINE__DESCA:
				setDESCA(DESCA_EDEFAULT);
				// Each case returns after its setter, so EObjectImpl's eUnset runs only for IDs
				// not listed.
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Because each default is null, only the first branch of each conditional is taken, so an
		// attribute is set just when its field is not null. After setACCES("X"), ACCES reports
		// true; after eUnset of ACCES, false.
		switch (featureID) {
			case W3ModelPackage.W3_LINE_FWORKING_LINE__PARTIE_COMMUNE:
				// The !equals part is there for a non-null default and, with these constants, is
				// never evaluated.
				return PARTIE_COMMUNE_EDEFAULT == null ? partieCommune != null : !PARTIE_COMMUNE_EDEFAULT.equals(partieCommune);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NOEXT:
				return NOEXT_EDEFAULT == null ? noext != null : !NOEXT_EDEFAULT.equals(noext);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__ORGAN:
				return ORGAN_EDEFAULT == null ? organ != null : !ORGAN_EDEFAULT.equals(organ);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__ACCES:
				return ACCES_EDEFAULT == null ? acces != null : !ACCES_EDEFAULT.equals(acces);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__RECMO:
				return RECMO_EDEFAULT == null ? recmo != null : !RECMO_EDEFAULT.equals(recmo);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__OUVER:
				return OUVER_EDEFAULT == null ? ouver != null : !OUVER_EDEFAULT.equals(ouver);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__UNITE:
				return UNITE_EDEFAULT == null ? unite != null : !UNITE_EDEFAULT.equals(unite);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__BLOCK:
				return BLOCK_EDEFAULT == null ? block != null : !BLOCK_EDEFAULT.equals(block);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__TYBLO:
				return TYBLO_EDEFAULT == null ? tyblo != null : !TYBLO_EDEFAULT.equals(tyblo);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NOKEY:
				return NOKEY_EDEFAULT == null ? nokey != null : !NOKEY_EDEFAULT.equals(nokey);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__REKEY:
				return REKEY_EDEFAULT == null ? rekey != null : !REKEY_EDEFAULT.equals(rekey);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NBCOU:
				return NBCOU_EDEFAULT == null ? nbcou != null : !NBCOU_EDEFAULT.equals(nbcou);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NBSYN:
				return NBSYN_EDEFAULT == null ? nbsyn != null : !NBSYN_EDEFAULT.equals(nbsyn);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__UTFIC:
				return UTFIC_EDEFAULT == null ? utfic != null : !UTFIC_EDEFAULT.equals(utfic);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__COSTR:
				return COSTR_EDEFAULT == null ? costr != null : !COSTR_EDEFAULT.equals(costr);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__COFIR:
				return COFIR_EDEFAULT == null ? cofir != null : !COFIR_EDEFAULT.equals(cofir);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__COFIS:
				return COFIS_EDEFAULT == null ? cofis != null : !COFIS_EDEFAULT.equals(cofis);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NIVGR:
				return NIVGR_EDEFAULT == null ? nivgr != null : !NIVGR_EDEFAULT.equals(nivgr);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__LOMAX:
				return LOMAX_EDEFAULT == null ? lomax != null : !LOMAX_EDEFAULT.equals(lomax);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__DOSNU:
				return DOSNU_EDEFAULT == null ? dosnu != null : !DOSNU_EDEFAULT.equals(dosnu);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__DOSLP:
				return DOSLP_EDEFAULT == null ? doslp != null : !DOSLP_EDEFAULT.equals(doslp);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__ARGUM:
				return ARGUM_EDEFAULT == null ? argum != null : !ARGUM_EDEFAULT.equals(argum);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__TYPIC:
				return TYPIC_EDEFAULT == null ? typic != null : !TYPIC_EDEFAULT.equals(typic);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__PRVER:
				return PRVER_EDEFAULT == null ? prver != null : !PRVER_EDEFAULT.equals(prver);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__TYDES:
				return TYDES_EDEFAULT == null ? tydes != null : !TYDES_EDEFAULT.equals(tydes);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NIVEN:
				return NIVEN_EDEFAULT == null ? niven != null : !NIVEN_EDEFAULT.equals(niven);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__EMPLA:
				return EMPLA_EDEFAULT == null ? empla != null : !EMPLA_EDEFAULT.equals(empla);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__GLMAT:
				return GLMAT_EDEFAULT == null ? glmat != null : !GLMAT_EDEFAULT.equals(glmat);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__GNBFI:
				return GNBFI_EDEFAULT == null ? gnbfi != null : !GNBFI_EDEFAULT.equals(gnbfi);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__GNBVA:
				return GNBVA_EDEFAULT == null ? gnbva != null : !GNBVA_EDEFAULT.equals(gnbva);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__GTSOC:
				return GTSOC_EDEFAULT == null ? gtsoc != null : !GTSOC_EDEFAULT.equals(gtsoc);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__GIEMC:
				return GIEMC_EDEFAULT == null ? giemc != null : !GIEMC_EDEFAULT.equals(giemc);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__TA:
				return TA_EDEFAULT == null ? ta != null : !TA_EDEFAULT.equals(ta);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NULI8:
				return NULI8_EDEFAULT == null ? nuli8 != null : !NULI8_EDEFAULT.equals(nuli8);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__FILLER_A:
				return FILLER_A_EDEFAULT == null ? filleR_A != null : !FILLER_A_EDEFAULT.equals(filleR_A);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__NUVERB:
				return NUVERB_EDEFAULT == null ? nuverb != null : !NUVERB_EDEFAULT.equals(nuverb);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__TYBLO2:
				return TYBLO2_EDEFAULT == null ? tyblo2 != null : !TYBLO2_EDEFAULT.equals(tyblo2);
			case W3ModelPackage.W3_LINE_FWORKING_LINE__DESCA:
				// DESCA, like every case here, is answered from the field alone, without calling
				// the getter.
				return DESCA_EDEFAULT == null ? desca != null : !DESCA_EDEFAULT.equals(desca);
		}
		// An ID outside this list gets its answer from EObjectImpl.
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy object shows only the inherited text, without any attribute value.
		if (eIsProxy()) return super.toString();

		// Starts from the inherited text, then adds each attribute as label and value, in the
		// order of the fields above, inside one pair of parentheses.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (partieCommune: "); //$NON-NLS-1$
		// A null field is written as the text null by StringBuffer.append, so an unset attribute
		// shows as, for example, partieCommune: null.
		result.append(partieCommune);
		// Labels are the upper-case names used in the accessors, while the values come straight
		// from the fields, not from the getters.
		result.append(", NOEXT: "); //$NON-NLS-1$
		result.append(noext);
		result.append(", ORGAN: "); //$NON-NLS-1$
		result.append(organ);
		result.append(", ACCES: "); //$NON-NLS-1$
		result.append(acces);
		result.append(", RECMO: "); //$NON-NLS-1$
		result.append(recmo);
		result.append(", OUVER: "); //$NON-NLS-1$
		result.append(ouver);
		result.append(", UNITE: "); //$NON-NLS-1$
		result.append(unite);
		result.append(", BLOCK: "); //$NON-NLS-1$
		result.append(block);
		result.append(", TYBLO: "); //$NON-NLS-1$
		result.append(tyblo);
		result.append(", NOKEY: "); //$NON-NLS-1$
		result.append(nokey);
		result.append(", REKEY: "); //$NON-NLS-1$
		result.append(rekey);
		result.append(", NBCOU: "); //$NON-NLS-1$
		result.append(nbcou);
		result.append(", NBSYN: "); //$NON-NLS-1$
		result.append(nbsyn);
		result.append(", UTFIC: "); //$NON-NLS-1$
		result.append(utfic);
		result.append(", COSTR: "); //$NON-NLS-1$
		result.append(costr);
		result.append(", COFIR: "); //$NON-NLS-1$
		result.append(cofir);
		result.append(", COFIS: "); //$NON-NLS-1$
		result.append(cofis);
		result.append(", NIVGR: "); //$NON-NLS-1$
		result.append(nivgr);
		result.append(", LOMAX: "); //$NON-NLS-1$
		result.append(lomax);
		result.append(", DOSNU: "); //$NON-NLS-1$
		result.append(dosnu);
		result.append(", DOSLP: "); //$NON-NLS-1$
		result.append(doslp);
		result.append(", ARGUM: "); //$NON-NLS-1$
		result.append(argum);
		result.append(", TYPIC: "); //$NON-NLS-1$
		result.append(typic);
		result.append(", PRVER: "); //$NON-NLS-1$
		result.append(prver);
		result.append(", TYDES: "); //$NON-NLS-1$
		result.append(tydes);
		result.append(", NIVEN: "); //$NON-NLS-1$
		result.append(niven);
		result.append(", EMPLA: "); //$NON-NLS-1$
		result.append(empla);
		result.append(", GLMAT: "); //$NON-NLS-1$
		result.append(glmat);
		result.append(", GNBFI: "); //$NON-NLS-1$
		result.append(gnbfi);
		result.append(", GNBVA: "); //$NON-NLS-1$
		result.append(gnbva);
		result.append(", GTSOC: "); //$NON-NLS-1$
		result.append(gtsoc);
		result.append(", GIEMC: "); //$NON-NLS-1$
		result.append(giemc);
		result.append(", TA: "); //$NON-NLS-1$
		result.append(ta);
		result.append(", NULI8: "); //$NON-NLS-1$
		result.append(nuli8);
		result.append(", FILLER_A: "); //$NON-NLS-1$
		result.append(filleR_A);
		result.append(", NUVERB: "); //$NON-NLS-1$
		result.append(nuverb);
		result.append(", TYBLO2: "); //$NON-NLS-1$
		result.append(tyblo2);
		result.append(", DESCA: "); //$NON-NLS-1$
		result.append(desca);
		// The closing parenthesis ends the list opened before partieCommune; the result holds 38
		// label and value pairs separated by commas.
		result.append(')');
		return result.toString();
	}

} //W3LineFWorkingLineImpl
