package com.ibm.pdp.w3.generate.mdl.W3Model.impl;

import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelPackage;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Report Element Call</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportElementCallImpl#getPartieCommune <em>Partie Commune</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportElementCallImpl#getCOFIC <em>COFIC</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportElementCallImpl#getCOETA <em>COETA</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportElementCallImpl#getSTRUC <em>STRUC</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportElementCallImpl#getDEBRU <em>DEBRU</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportElementCallImpl#getNULRU <em>NULRU</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportElementCallImpl#getCORUB <em>CORUB</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportElementCallImpl#getLORUBS <em>LORUBS</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportElementCallImpl#getPICTUS <em>PICTUS</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportElementCallImpl#getOPERA <em>OPERA</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportElementCallImpl#getRUSOUW <em>RUSOUW</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportElementCallImpl#getRUSOUF <em>RUSOUF</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportElementCallImpl#getRUSOUE <em>RUSOUE</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportElementCallImpl#getRUSOUR <em>RUSOUR</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportElementCallImpl#getRUSOUI <em>RUSOUI</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportElementCallImpl#getCONDIE <em>CONDIE</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportElementCallImpl#getPICTUC <em>PICTUC</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportElementCallImpl#getLIRUB <em>LIRUB</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportElementCallImpl#getFILLER <em>FILLER</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportElementCallImpl#getNBCRU <em>NBCRU</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportElementCallImpl#getSUPIC <em>SUPIC</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportElementCallImpl#getSUCON <em>SUCON</em>}</li>
 * </ul>
 *
 * @generated
 */
public class W3ReportElementCallImpl extends EObjectImpl implements W3ReportElementCall {
	/**
	 * The default value of the '{@link #getPartieCommune() <em>Partie Commune</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPartieCommune()
	 * @generated
	 * @ordered
	 */
	protected static final String PARTIE_COMMUNE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPartieCommune() <em>Partie Commune</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPartieCommune()
	 * @generated
	 * @ordered
	 */
	protected String partieCommune = PARTIE_COMMUNE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCOFIC() <em>COFIC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCOFIC()
	 * @generated
	 * @ordered
	 */
	protected static final String COFIC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCOFIC() <em>COFIC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCOFIC()
	 * @generated
	 * @ordered
	 */
	protected String cofic = COFIC_EDEFAULT;

	/**
	 * The default value of the '{@link #getCOETA() <em>COETA</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCOETA()
	 * @generated
	 * @ordered
	 */
	protected static final String COETA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCOETA() <em>COETA</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCOETA()
	 * @generated
	 * @ordered
	 */
	protected String coeta = COETA_EDEFAULT;

	/**
	 * The default value of the '{@link #getSTRUC() <em>STRUC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSTRUC()
	 * @generated
	 * @ordered
	 */
	protected static final String STRUC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSTRUC() <em>STRUC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSTRUC()
	 * @generated
	 * @ordered
	 */
	protected String struc = STRUC_EDEFAULT;

	/**
	 * The default value of the '{@link #getDEBRU() <em>DEBRU</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDEBRU()
	 * @generated
	 * @ordered
	 */
	protected static final String DEBRU_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDEBRU() <em>DEBRU</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDEBRU()
	 * @generated
	 * @ordered
	 */
	protected String debru = DEBRU_EDEFAULT;

	/**
	 * The default value of the '{@link #getNULRU() <em>NULRU</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNULRU()
	 * @generated
	 * @ordered
	 */
	protected static final String NULRU_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNULRU() <em>NULRU</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNULRU()
	 * @generated
	 * @ordered
	 */
	protected String nulru = NULRU_EDEFAULT;

	/**
	 * The default value of the '{@link #getCORUB() <em>CORUB</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCORUB()
	 * @generated
	 * @ordered
	 */
	protected static final String CORUB_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCORUB() <em>CORUB</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCORUB()
	 * @generated
	 * @ordered
	 */
	protected String corub = CORUB_EDEFAULT;

	/**
	 * The default value of the '{@link #getLORUBS() <em>LORUBS</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLORUBS()
	 * @generated
	 * @ordered
	 */
	protected static final String LORUBS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLORUBS() <em>LORUBS</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLORUBS()
	 * @generated
	 * @ordered
	 */
	protected String lorubs = LORUBS_EDEFAULT;

	/**
	 * The default value of the '{@link #getPICTUS() <em>PICTUS</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPICTUS()
	 * @generated
	 * @ordered
	 */
	protected static final String PICTUS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPICTUS() <em>PICTUS</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPICTUS()
	 * @generated
	 * @ordered
	 */
	protected String pictus = PICTUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getOPERA() <em>OPERA</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOPERA()
	 * @generated
	 * @ordered
	 */
	protected static final String OPERA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOPERA() <em>OPERA</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOPERA()
	 * @generated
	 * @ordered
	 */
	protected String opera = OPERA_EDEFAULT;

	/**
	 * The default value of the '{@link #getRUSOUW() <em>RUSOUW</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRUSOUW()
	 * @generated
	 * @ordered
	 */
	protected static final String RUSOUW_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRUSOUW() <em>RUSOUW</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRUSOUW()
	 * @generated
	 * @ordered
	 */
	protected String rusouw = RUSOUW_EDEFAULT;

	/**
	 * The default value of the '{@link #getRUSOUF() <em>RUSOUF</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRUSOUF()
	 * @generated
	 * @ordered
	 */
	protected static final String RUSOUF_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRUSOUF() <em>RUSOUF</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRUSOUF()
	 * @generated
	 * @ordered
	 */
	protected String rusouf = RUSOUF_EDEFAULT;

	/**
	 * The default value of the '{@link #getRUSOUE() <em>RUSOUE</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRUSOUE()
	 * @generated
	 * @ordered
	 */
	protected static final String RUSOUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRUSOUE() <em>RUSOUE</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRUSOUE()
	 * @generated
	 * @ordered
	 */
	protected String rusoue = RUSOUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getRUSOUR() <em>RUSOUR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRUSOUR()
	 * @generated
	 * @ordered
	 */
	protected static final String RUSOUR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRUSOUR() <em>RUSOUR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRUSOUR()
	 * @generated
	 * @ordered
	 */
	protected String rusour = RUSOUR_EDEFAULT;

	/**
	 * The default value of the '{@link #getRUSOUI() <em>RUSOUI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRUSOUI()
	 * @generated
	 * @ordered
	 */
	protected static final String RUSOUI_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRUSOUI() <em>RUSOUI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRUSOUI()
	 * @generated
	 * @ordered
	 */
	protected String rusoui = RUSOUI_EDEFAULT;

	/**
	 * The default value of the '{@link #getCONDIE() <em>CONDIE</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCONDIE()
	 * @generated
	 * @ordered
	 */
	protected static final String CONDIE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCONDIE() <em>CONDIE</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCONDIE()
	 * @generated
	 * @ordered
	 */
	protected String condie = CONDIE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPICTUC() <em>PICTUC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPICTUC()
	 * @generated
	 * @ordered
	 */
	protected static final String PICTUC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPICTUC() <em>PICTUC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPICTUC()
	 * @generated
	 * @ordered
	 */
	protected String pictuc = PICTUC_EDEFAULT;

	/**
	 * The default value of the '{@link #getLIRUB() <em>LIRUB</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLIRUB()
	 * @generated
	 * @ordered
	 */
	protected static final String LIRUB_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLIRUB() <em>LIRUB</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLIRUB()
	 * @generated
	 * @ordered
	 */
	protected String lirub = LIRUB_EDEFAULT;

	/**
	 * The default value of the '{@link #getFILLER() <em>FILLER</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFILLER()
	 * @generated
	 * @ordered
	 */
	protected static final String FILLER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFILLER() <em>FILLER</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFILLER()
	 * @generated
	 * @ordered
	 */
	protected String filler = FILLER_EDEFAULT;

	/**
	 * The default value of the '{@link #getNBCRU() <em>NBCRU</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNBCRU()
	 * @generated
	 * @ordered
	 */
	protected static final String NBCRU_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNBCRU() <em>NBCRU</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNBCRU()
	 * @generated
	 * @ordered
	 */
	protected String nbcru = NBCRU_EDEFAULT;

	/**
	 * The default value of the '{@link #getSUPIC() <em>SUPIC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSUPIC()
	 * @generated
	 * @ordered
	 */
	protected static final String SUPIC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSUPIC() <em>SUPIC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSUPIC()
	 * @generated
	 * @ordered
	 */
	protected String supic = SUPIC_EDEFAULT;

	/**
	 * The default value of the '{@link #getSUCON() <em>SUCON</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSUCON()
	 * @generated
	 * @ordered
	 */
	protected static final String SUCON_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSUCON() <em>SUCON</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSUCON()
	 * @generated
	 * @ordered
	 */
	protected String sucon = SUCON_EDEFAULT;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	protected W3ReportElementCallImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return W3ModelPackage.Literals.W3_REPORT_ELEMENT_CALL;
	}

	@Override
	public String getPartieCommune() {
		return partieCommune;
	}

	@Override
	public void setPartieCommune(String newPartieCommune) {
		String oldPartieCommune = partieCommune;
		partieCommune = newPartieCommune;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldPartieCommune, partieCommune));
	}

	@Override
	public String getCOFIC() {
		return cofic;
	}

	@Override
	public void setCOFIC(String newCOFIC) {
		String oldCOFIC = cofic;
		cofic = newCOFIC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldCOFIC, cofic));
	}

	@Override
	public String getCOETA() {
		return coeta;
	}

	@Override
	public void setCOETA(String newCOETA) {
		String oldCOETA = coeta;
		coeta = newCOETA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldCOETA, coeta));
	}

	@Override
	public String getSTRUC() {
		return struc;
	}

	@Override
	public void setSTRUC(String newSTRUC) {
		String oldSTRUC = struc;
		struc = newSTRUC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSTRUC, struc));
	}

	@Override
	public String getDEBRU() {
		return debru;
	}

	@Override
	public void setDEBRU(String newDEBRU) {
		String oldDEBRU = debru;
		debru = newDEBRU;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldDEBRU, debru));
	}

	@Override
	public String getNULRU() {
		return nulru;
	}

	@Override
	public void setNULRU(String newNULRU) {
		String oldNULRU = nulru;
		nulru = newNULRU;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldNULRU, nulru));
	}

	@Override
	public String getCORUB() {
		return corub;
	}

	@Override
	public void setCORUB(String newCORUB) {
		String oldCORUB = corub;
		corub = newCORUB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldCORUB, corub));
	}

	@Override
	public String getLORUBS() {
		return lorubs;
	}

	@Override
	public void setLORUBS(String newLORUBS) {
		String oldLORUBS = lorubs;
		lorubs = newLORUBS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldLORUBS, lorubs));
	}

	@Override
	public String getPICTUS() {
		return pictus;
	}

	@Override
	public void setPICTUS(String newPICTUS) {
		String oldPICTUS = pictus;
		pictus = newPICTUS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldPICTUS, pictus));
	}

	@Override
	public String getOPERA() {
		return opera;
	}

	@Override
	public void setOPERA(String newOPERA) {
		String oldOPERA = opera;
		opera = newOPERA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldOPERA, opera));
	}

	@Override
	public String getRUSOUW() {
		return rusouw;
	}

	@Override
	public void setRUSOUW(String newRUSOUW) {
		String oldRUSOUW = rusouw;
		rusouw = newRUSOUW;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldRUSOUW, rusouw));
	}

	@Override
	public String getRUSOUF() {
		return rusouf;
	}

	@Override
	public void setRUSOUF(String newRUSOUF) {
		String oldRUSOUF = rusouf;
		rusouf = newRUSOUF;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldRUSOUF, rusouf));
	}

	@Override
	public String getRUSOUE() {
		return rusoue;
	}

	@Override
	public void setRUSOUE(String newRUSOUE) {
		String oldRUSOUE = rusoue;
		rusoue = newRUSOUE;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldRUSOUE, rusoue));
	}

	@Override
	public String getRUSOUR() {
		return rusour;
	}

	@Override
	public void setRUSOUR(String newRUSOUR) {
		String oldRUSOUR = rusour;
		rusour = newRUSOUR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldRUSOUR, rusour));
	}

	@Override
	public String getRUSOUI() {
		return rusoui;
	}

	@Override
	public void setRUSOUI(String newRUSOUI) {
		String oldRUSOUI = rusoui;
		rusoui = newRUSOUI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldRUSOUI, rusoui));
	}

	@Override
	public String getCONDIE() {
		return condie;
	}

	@Override
	public void setCONDIE(String newCONDIE) {
		String oldCONDIE = condie;
		condie = newCONDIE;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldCONDIE, condie));
	}

	@Override
	public String getPICTUC() {
		return pictuc;
	}

	@Override
	public void setPICTUC(String newPICTUC) {
		String oldPICTUC = pictuc;
		pictuc = newPICTUC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldPICTUC, pictuc));
	}

	@Override
	public String getLIRUB() {
		return lirub;
	}

	@Override
	public void setLIRUB(String newLIRUB) {
		String oldLIRUB = lirub;
		lirub = newLIRUB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldLIRUB, lirub));
	}

	@Override
	public String getFILLER() {
		return filler;
	}

	@Override
	public void setFILLER(String newFILLER) {
		String oldFILLER = filler;
		filler = newFILLER;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldFILLER, filler));
	}

	@Override
	public String getNBCRU() {
		return nbcru;
	}

	@Override
	public void setNBCRU(String newNBCRU) {
		String oldNBCRU = nbcru;
		nbcru = newNBCRU;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldNBCRU, nbcru));
	}

	@Override
	public String getSUPIC() {
		return supic;
	}

	@Override
	public void setSUPIC(String newSUPIC) {
		String oldSUPIC = supic;
		supic = newSUPIC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldSUPIC, supic));
	}

	@Override
	public String getSUCON() {
		return sucon;
	}

	@Override
	public void setSUCON(String newSUCON) {
		String oldSUCON = sucon;
		sucon = newSUCON;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldSUCON, sucon));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getPartieCommune();
			case 1:
				return getCOFIC();
			case 2:
				return getCOETA();
			case 3:
				return getSTRUC();
			case 4:
				return getDEBRU();
			case 5:
				return getNULRU();
			case 6:
				return getCORUB();
			case 7:
				return getLORUBS();
			case 8:
				return getPICTUS();
			case 9:
				return getOPERA();
			case 10:
				return getRUSOUW();
			case 11:
				return getRUSOUF();
			case 12:
				return getRUSOUE();
			case 13:
				return getRUSOUR();
			case 14:
				return getRUSOUI();
			case 15:
				return getCONDIE();
			case 16:
				return getPICTUC();
			case 17:
				return getLIRUB();
			case 18:
				return getFILLER();
			case 19:
				return getNBCRU();
			case 20:
				return getSUPIC();
			case 21:
				return getSUCON();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setPartieCommune((String)newValue);
				return;
			case 1:
				setCOFIC((String)newValue);
				return;
			case 2:
				setCOETA((String)newValue);
				return;
			case 3:
				setSTRUC((String)newValue);
				return;
			case 4:
				setDEBRU((String)newValue);
				return;
			case 5:
				setNULRU((String)newValue);
				return;
			case 6:
				setCORUB((String)newValue);
				return;
			case 7:
				setLORUBS((String)newValue);
				return;
			case 8:
				setPICTUS((String)newValue);
				return;
			case 9:
				setOPERA((String)newValue);
				return;
			case 10:
				setRUSOUW((String)newValue);
				return;
			case 11:
				setRUSOUF((String)newValue);
				return;
			case 12:
				setRUSOUE((String)newValue);
				return;
			case 13:
				setRUSOUR((String)newValue);
				return;
			case 14:
				setRUSOUI((String)newValue);
				return;
			case 15:
				setCONDIE((String)newValue);
				return;
			case 16:
				setPICTUC((String)newValue);
				return;
			case 17:
				setLIRUB((String)newValue);
				return;
			case 18:
				setFILLER((String)newValue);
				return;
			case 19:
				setNBCRU((String)newValue);
				return;
			case 20:
				setSUPIC((String)newValue);
				return;
			case 21:
				setSUCON((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setPartieCommune(PARTIE_COMMUNE_EDEFAULT);
				return;
			case 1:
				setCOFIC(COFIC_EDEFAULT);
				return;
			case 2:
				setCOETA(COETA_EDEFAULT);
				return;
			case 3:
				setSTRUC(STRUC_EDEFAULT);
				return;
			case 4:
				setDEBRU(DEBRU_EDEFAULT);
				return;
			case 5:
				setNULRU(NULRU_EDEFAULT);
				return;
			case 6:
				setCORUB(CORUB_EDEFAULT);
				return;
			case 7:
				setLORUBS(LORUBS_EDEFAULT);
				return;
			case 8:
				setPICTUS(PICTUS_EDEFAULT);
				return;
			case 9:
				setOPERA(OPERA_EDEFAULT);
				return;
			case 10:
				setRUSOUW(RUSOUW_EDEFAULT);
				return;
			case 11:
				setRUSOUF(RUSOUF_EDEFAULT);
				return;
			case 12:
				setRUSOUE(RUSOUE_EDEFAULT);
				return;
			case 13:
				setRUSOUR(RUSOUR_EDEFAULT);
				return;
			case 14:
				setRUSOUI(RUSOUI_EDEFAULT);
				return;
			case 15:
				setCONDIE(CONDIE_EDEFAULT);
				return;
			case 16:
				setPICTUC(PICTUC_EDEFAULT);
				return;
			case 17:
				setLIRUB(LIRUB_EDEFAULT);
				return;
			case 18:
				setFILLER(FILLER_EDEFAULT);
				return;
			case 19:
				setNBCRU(NBCRU_EDEFAULT);
				return;
			case 20:
				setSUPIC(SUPIC_EDEFAULT);
				return;
			case 21:
				setSUCON(SUCON_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return PARTIE_COMMUNE_EDEFAULT == null ? partieCommune != null : !PARTIE_COMMUNE_EDEFAULT.equals(partieCommune);
			case 1:
				return COFIC_EDEFAULT == null ? cofic != null : !COFIC_EDEFAULT.equals(cofic);
			case 2:
				return COETA_EDEFAULT == null ? coeta != null : !COETA_EDEFAULT.equals(coeta);
			case 3:
				return STRUC_EDEFAULT == null ? struc != null : !STRUC_EDEFAULT.equals(struc);
			case 4:
				return DEBRU_EDEFAULT == null ? debru != null : !DEBRU_EDEFAULT.equals(debru);
			case 5:
				return NULRU_EDEFAULT == null ? nulru != null : !NULRU_EDEFAULT.equals(nulru);
			case 6:
				return CORUB_EDEFAULT == null ? corub != null : !CORUB_EDEFAULT.equals(corub);
			case 7:
				return LORUBS_EDEFAULT == null ? lorubs != null : !LORUBS_EDEFAULT.equals(lorubs);
			case 8:
				return PICTUS_EDEFAULT == null ? pictus != null : !PICTUS_EDEFAULT.equals(pictus);
			case 9:
				return OPERA_EDEFAULT == null ? opera != null : !OPERA_EDEFAULT.equals(opera);
			case 10:
				return RUSOUW_EDEFAULT == null ? rusouw != null : !RUSOUW_EDEFAULT.equals(rusouw);
			case 11:
				return RUSOUF_EDEFAULT == null ? rusouf != null : !RUSOUF_EDEFAULT.equals(rusouf);
			case 12:
				return RUSOUE_EDEFAULT == null ? rusoue != null : !RUSOUE_EDEFAULT.equals(rusoue);
			case 13:
				return RUSOUR_EDEFAULT == null ? rusour != null : !RUSOUR_EDEFAULT.equals(rusour);
			case 14:
				return RUSOUI_EDEFAULT == null ? rusoui != null : !RUSOUI_EDEFAULT.equals(rusoui);
			case 15:
				return CONDIE_EDEFAULT == null ? condie != null : !CONDIE_EDEFAULT.equals(condie);
			case 16:
				return PICTUC_EDEFAULT == null ? pictuc != null : !PICTUC_EDEFAULT.equals(pictuc);
			case 17:
				return LIRUB_EDEFAULT == null ? lirub != null : !LIRUB_EDEFAULT.equals(lirub);
			case 18:
				return FILLER_EDEFAULT == null ? filler != null : !FILLER_EDEFAULT.equals(filler);
			case 19:
				return NBCRU_EDEFAULT == null ? nbcru != null : !NBCRU_EDEFAULT.equals(nbcru);
			case 20:
				return SUPIC_EDEFAULT == null ? supic != null : !SUPIC_EDEFAULT.equals(supic);
			case 21:
				return SUCON_EDEFAULT == null ? sucon != null : !SUCON_EDEFAULT.equals(sucon);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (partieCommune: "); //$NON-NLS-1$
		result.append(partieCommune);
		result.append(", COFIC: "); //$NON-NLS-1$
		result.append(cofic);
		result.append(", COETA: "); //$NON-NLS-1$
		result.append(coeta);
		result.append(", STRUC: "); //$NON-NLS-1$
		result.append(struc);
		result.append(", DEBRU: "); //$NON-NLS-1$
		result.append(debru);
		result.append(", NULRU: "); //$NON-NLS-1$
		result.append(nulru);
		result.append(", CORUB: "); //$NON-NLS-1$
		result.append(corub);
		result.append(", LORUBS: "); //$NON-NLS-1$
		result.append(lorubs);
		result.append(", PICTUS: "); //$NON-NLS-1$
		result.append(pictus);
		result.append(", OPERA: "); //$NON-NLS-1$
		result.append(opera);
		result.append(", RUSOUW: "); //$NON-NLS-1$
		result.append(rusouw);
		result.append(", RUSOUF: "); //$NON-NLS-1$
		result.append(rusouf);
		result.append(", RUSOUE: "); //$NON-NLS-1$
		result.append(rusoue);
		result.append(", RUSOUR: "); //$NON-NLS-1$
		result.append(rusour);
		result.append(", RUSOUI: "); //$NON-NLS-1$
		result.append(rusoui);
		result.append(", CONDIE: "); //$NON-NLS-1$
		result.append(condie);
		result.append(", PICTUC: "); //$NON-NLS-1$
		result.append(pictuc);
		result.append(", LIRUB: "); //$NON-NLS-1$
		result.append(lirub);
		result.append(", FILLER: "); //$NON-NLS-1$
		result.append(filler);
		result.append(", NBCRU: "); //$NON-NLS-1$
		result.append(nbcru);
		result.append(", SUPIC: "); //$NON-NLS-1$
		result.append(supic);
		result.append(", SUCON: "); //$NON-NLS-1$
		result.append(sucon);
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
} //W3ReportElementCallImpl
