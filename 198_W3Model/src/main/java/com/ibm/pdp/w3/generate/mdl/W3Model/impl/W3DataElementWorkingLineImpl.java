package com.ibm.pdp.w3.generate.mdl.W3Model.impl;

import com.ibm.pdp.w3.generate.mdl.W3Model.W3DataElementWorkingLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Data Element Working Line</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementWorkingLineImpl#getPartieCommune <em>Partie Commune</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementWorkingLineImpl#getBLANC1 <em>BLANC1</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementWorkingLineImpl#getNULIM <em>NULIM</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementWorkingLineImpl#getNULI8 <em>NULI8</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementWorkingLineImpl#getSUITE <em>SUITE</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementWorkingLineImpl#getNBNIV <em>NBNIV</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementWorkingLineImpl#getDECLA <em>DECLA</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementWorkingLineImpl#getDIMTA <em>DIMTA</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementWorkingLineImpl#getPROGR <em>PROGR</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementWorkingLineImpl#getCORUM <em>CORUM</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementWorkingLineImpl#getFILLER_A <em>FILLER A</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementWorkingLineImpl#getPICTUC <em>PICTUC</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementWorkingLineImpl#getUSAGEI <em>USAGEI</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementWorkingLineImpl#getXINDC <em>XINDC</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementWorkingLineImpl#getB3UN <em>B3UN</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementWorkingLineImpl#getB1UN <em>B1UN</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementWorkingLineImpl#getXPARM <em>XPARM</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementWorkingLineImpl#getTYBLO2 <em>TYBLO2</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementWorkingLineImpl#getNUVERB <em>NUVERB</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementWorkingLineImpl#getDESCA <em>DESCA</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementWorkingLineImpl#getVARIA <em>VARIA</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementWorkingLineImpl#getCORUB <em>CORUB</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementWorkingLineImpl#getTYRUB <em>TYRUB</em>}</li>
 * </ul>
 *
 * @generated
 */
public class W3DataElementWorkingLineImpl extends EObjectImpl implements W3DataElementWorkingLine {
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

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
	 * The default value of the '{@link #getBLANC1() <em>BLANC1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBLANC1()
	 * @generated
	 * @ordered
	 */
	protected static final String BLANC1_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getBLANC1() <em>BLANC1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBLANC1()
	 * @generated
	 * @ordered
	 */
	protected String blanc1 = BLANC1_EDEFAULT;

	/**
	 * The default value of the '{@link #getNULIM() <em>NULIM</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNULIM()
	 * @generated
	 * @ordered
	 */
	protected static final String NULIM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNULIM() <em>NULIM</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNULIM()
	 * @generated
	 * @ordered
	 */
	protected String nulim = NULIM_EDEFAULT;

	/**
	 * The default value of the '{@link #getNULI8() <em>NULI8</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNULI8()
	 * @generated
	 * @ordered
	 */
	protected static final String NULI8_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNULI8() <em>NULI8</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNULI8()
	 * @generated
	 * @ordered
	 */
	protected String nuli8 = NULI8_EDEFAULT;

	/**
	 * The default value of the '{@link #getSUITE() <em>SUITE</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSUITE()
	 * @generated
	 * @ordered
	 */
	protected static final String SUITE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSUITE() <em>SUITE</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSUITE()
	 * @generated
	 * @ordered
	 */
	protected String suite = SUITE_EDEFAULT;

	/**
	 * The default value of the '{@link #getNBNIV() <em>NBNIV</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNBNIV()
	 * @generated
	 * @ordered
	 */
	protected static final String NBNIV_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNBNIV() <em>NBNIV</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNBNIV()
	 * @generated
	 * @ordered
	 */
	protected String nbniv = NBNIV_EDEFAULT;

	/**
	 * The default value of the '{@link #getDECLA() <em>DECLA</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDECLA()
	 * @generated
	 * @ordered
	 */
	protected static final String DECLA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDECLA() <em>DECLA</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDECLA()
	 * @generated
	 * @ordered
	 */
	protected String decla = DECLA_EDEFAULT;

	/**
	 * The default value of the '{@link #getDIMTA() <em>DIMTA</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDIMTA()
	 * @generated
	 * @ordered
	 */
	protected static final String DIMTA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDIMTA() <em>DIMTA</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDIMTA()
	 * @generated
	 * @ordered
	 */
	protected String dimta = DIMTA_EDEFAULT;

	/**
	 * The default value of the '{@link #getPROGR() <em>PROGR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPROGR()
	 * @generated
	 * @ordered
	 */
	protected static final String PROGR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPROGR() <em>PROGR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPROGR()
	 * @generated
	 * @ordered
	 */
	protected String progr = PROGR_EDEFAULT;

	/**
	 * The default value of the '{@link #getCORUM() <em>CORUM</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCORUM()
	 * @generated
	 * @ordered
	 */
	protected static final String CORUM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCORUM() <em>CORUM</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCORUM()
	 * @generated
	 * @ordered
	 */
	protected String corum = CORUM_EDEFAULT;

	/**
	 * The default value of the '{@link #getFILLER_A() <em>FILLER A</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFILLER_A()
	 * @generated
	 * @ordered
	 */
	protected static final String FILLER_A_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFILLER_A() <em>FILLER A</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFILLER_A()
	 * @generated
	 * @ordered
	 */
	protected String filleR_A = FILLER_A_EDEFAULT;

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
	 * The default value of the '{@link #getUSAGEI() <em>USAGEI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUSAGEI()
	 * @generated
	 * @ordered
	 */
	protected static final String USAGEI_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUSAGEI() <em>USAGEI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUSAGEI()
	 * @generated
	 * @ordered
	 */
	protected String usagei = USAGEI_EDEFAULT;

	/**
	 * The default value of the '{@link #getXINDC() <em>XINDC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXINDC()
	 * @generated
	 * @ordered
	 */
	protected static final String XINDC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getXINDC() <em>XINDC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXINDC()
	 * @generated
	 * @ordered
	 */
	protected String xindc = XINDC_EDEFAULT;

	/**
	 * The default value of the '{@link #getB3UN() <em>B3UN</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getB3UN()
	 * @generated
	 * @ordered
	 */
	protected static final String B3UN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getB3UN() <em>B3UN</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getB3UN()
	 * @generated
	 * @ordered
	 */
	protected String b3UN = B3UN_EDEFAULT;

	/**
	 * The default value of the '{@link #getB1UN() <em>B1UN</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getB1UN()
	 * @generated
	 * @ordered
	 */
	protected static final String B1UN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getB1UN() <em>B1UN</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getB1UN()
	 * @generated
	 * @ordered
	 */
	protected String b1UN = B1UN_EDEFAULT;

	/**
	 * The default value of the '{@link #getXPARM() <em>XPARM</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXPARM()
	 * @generated
	 * @ordered
	 */
	protected static final String XPARM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getXPARM() <em>XPARM</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXPARM()
	 * @generated
	 * @ordered
	 */
	protected String xparm = XPARM_EDEFAULT;

	/**
	 * The default value of the '{@link #getTYBLO2() <em>TYBLO2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTYBLO2()
	 * @generated
	 * @ordered
	 */
	protected static final String TYBLO2_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTYBLO2() <em>TYBLO2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTYBLO2()
	 * @generated
	 * @ordered
	 */
	protected String tyblo2 = TYBLO2_EDEFAULT;

	/**
	 * The default value of the '{@link #getNUVERB() <em>NUVERB</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNUVERB()
	 * @generated
	 * @ordered
	 */
	protected static final String NUVERB_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNUVERB() <em>NUVERB</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNUVERB()
	 * @generated
	 * @ordered
	 */
	protected String nuverb = NUVERB_EDEFAULT;

	/**
	 * The default value of the '{@link #getDESCA() <em>DESCA</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDESCA()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDESCA() <em>DESCA</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDESCA()
	 * @generated
	 * @ordered
	 */
	protected String desca = DESCA_EDEFAULT;

	/**
	 * The default value of the '{@link #getVARIA() <em>VARIA</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVARIA()
	 * @generated
	 * @ordered
	 */
	protected static final String VARIA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVARIA() <em>VARIA</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVARIA()
	 * @generated
	 * @ordered
	 */
	protected String varia = VARIA_EDEFAULT;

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
	 * The default value of the '{@link #getTYRUB() <em>TYRUB</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTYRUB()
	 * @generated
	 * @ordered
	 */
	protected static final String TYRUB_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTYRUB() <em>TYRUB</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTYRUB()
	 * @generated
	 * @ordered
	 */
	protected String tyrub = TYRUB_EDEFAULT;

	protected W3DataElementWorkingLineImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return W3ModelPackage.Literals.W3_DATA_ELEMENT_WORKING_LINE;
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
	public String getBLANC1() {
		return blanc1;
	}

	@Override
	public void setBLANC1(String newBLANC1) {
		String oldBLANC1 = blanc1;
		blanc1 = newBLANC1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldBLANC1, blanc1));
	}

	@Override
	public String getNULIM() {
		return nulim;
	}

	@Override
	public void setNULIM(String newNULIM) {
		String oldNULIM = nulim;
		nulim = newNULIM;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldNULIM, nulim));
	}

	@Override
	public String getNULI8() {
		return nuli8;
	}

	@Override
	public void setNULI8(String newNULI8) {
		String oldNULI8 = nuli8;
		nuli8 = newNULI8;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldNULI8, nuli8));
	}

	@Override
	public String getSUITE() {
		return suite;
	}

	@Override
	public void setSUITE(String newSUITE) {
		String oldSUITE = suite;
		suite = newSUITE;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSUITE, suite));
	}

	@Override
	public String getNBNIV() {
		return nbniv;
	}

	@Override
	public void setNBNIV(String newNBNIV) {
		String oldNBNIV = nbniv;
		nbniv = newNBNIV;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldNBNIV, nbniv));
	}

	@Override
	public String getDECLA() {
		return decla;
	}

	@Override
	public void setDECLA(String newDECLA) {
		String oldDECLA = decla;
		decla = newDECLA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDECLA, decla));
	}

	@Override
	public String getDIMTA() {
		return dimta;
	}

	@Override
	public void setDIMTA(String newDIMTA) {
		String oldDIMTA = dimta;
		dimta = newDIMTA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldDIMTA, dimta));
	}

	@Override
	public String getPROGR() {
		return progr;
	}

	@Override
	public void setPROGR(String newPROGR) {
		String oldPROGR = progr;
		progr = newPROGR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldPROGR, progr));
	}

	@Override
	public String getCORUM() {
		return corum;
	}

	@Override
	public void setCORUM(String newCORUM) {
		String oldCORUM = corum;
		corum = newCORUM;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldCORUM, corum));
	}

	@Override
	public String getFILLER_A() {
		return filleR_A;
	}

	@Override
	public void setFILLER_A(String newFILLERA) {
		String oldFILLERA = filleR_A;
		filleR_A = newFILLERA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldFILLERA, filleR_A));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldPICTUC, pictuc));
	}

	@Override
	public String getUSAGEI() {
		return usagei;
	}

	@Override
	public void setUSAGEI(String newUSAGEI) {
		String oldUSAGEI = usagei;
		usagei = newUSAGEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldUSAGEI, usagei));
	}

	@Override
	public String getXINDC() {
		return xindc;
	}

	@Override
	public void setXINDC(String newXINDC) {
		String oldXINDC = xindc;
		xindc = newXINDC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldXINDC, xindc));
	}

	@Override
	public String getB3UN() {
		return b3UN;
	}

	@Override
	public void setB3UN(String newB3UN) {
		String oldB3UN = b3UN;
		b3UN = newB3UN;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldB3UN, b3UN));
	}

	@Override
	public String getB1UN() {
		return b1UN;
	}

	@Override
	public void setB1UN(String newB1UN) {
		String oldB1UN = b1UN;
		b1UN = newB1UN;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldB1UN, b1UN));
	}

	@Override
	public String getXPARM() {
		return xparm;
	}

	@Override
	public void setXPARM(String newXPARM) {
		String oldXPARM = xparm;
		xparm = newXPARM;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldXPARM, xparm));
	}

	@Override
	public String getTYBLO2() {
		return tyblo2;
	}

	@Override
	public void setTYBLO2(String newTYBLO2) {
		String oldTYBLO2 = tyblo2;
		tyblo2 = newTYBLO2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldTYBLO2, tyblo2));
	}

	@Override
	public String getNUVERB() {
		return nuverb;
	}

	@Override
	public void setNUVERB(String newNUVERB) {
		String oldNUVERB = nuverb;
		nuverb = newNUVERB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldNUVERB, nuverb));
	}

	@Override
	public String getDESCA() {
		return desca;
	}

	@Override
	public void setDESCA(String newDESCA) {
		String oldDESCA = desca;
		desca = newDESCA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldDESCA, desca));
	}

	@Override
	public String getVARIA() {
		return varia;
	}

	@Override
	public void setVARIA(String newVARIA) {
		String oldVARIA = varia;
		varia = newVARIA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldVARIA, varia));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldCORUB, corub));
	}

	@Override
	public String getTYRUB() {
		return tyrub;
	}

	@Override
	public void setTYRUB(String newTYRUB) {
		String oldTYRUB = tyrub;
		tyrub = newTYRUB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldTYRUB, tyrub));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getPartieCommune();
			case 1:
				return getBLANC1();
			case 2:
				return getNULIM();
			case 3:
				return getNULI8();
			case 4:
				return getSUITE();
			case 5:
				return getNBNIV();
			case 6:
				return getDECLA();
			case 7:
				return getDIMTA();
			case 8:
				return getPROGR();
			case 9:
				return getCORUM();
			case 10:
				return getFILLER_A();
			case 11:
				return getPICTUC();
			case 12:
				return getUSAGEI();
			case 13:
				return getXINDC();
			case 14:
				return getB3UN();
			case 15:
				return getB1UN();
			case 16:
				return getXPARM();
			case 17:
				return getTYBLO2();
			case 18:
				return getNUVERB();
			case 19:
				return getDESCA();
			case 20:
				return getVARIA();
			case 21:
				return getCORUB();
			case 22:
				return getTYRUB();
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
				setBLANC1((String)newValue);
				return;
			case 2:
				setNULIM((String)newValue);
				return;
			case 3:
				setNULI8((String)newValue);
				return;
			case 4:
				setSUITE((String)newValue);
				return;
			case 5:
				setNBNIV((String)newValue);
				return;
			case 6:
				setDECLA((String)newValue);
				return;
			case 7:
				setDIMTA((String)newValue);
				return;
			case 8:
				setPROGR((String)newValue);
				return;
			case 9:
				setCORUM((String)newValue);
				return;
			case 10:
				setFILLER_A((String)newValue);
				return;
			case 11:
				setPICTUC((String)newValue);
				return;
			case 12:
				setUSAGEI((String)newValue);
				return;
			case 13:
				setXINDC((String)newValue);
				return;
			case 14:
				setB3UN((String)newValue);
				return;
			case 15:
				setB1UN((String)newValue);
				return;
			case 16:
				setXPARM((String)newValue);
				return;
			case 17:
				setTYBLO2((String)newValue);
				return;
			case 18:
				setNUVERB((String)newValue);
				return;
			case 19:
				setDESCA((String)newValue);
				return;
			case 20:
				setVARIA((String)newValue);
				return;
			case 21:
				setCORUB((String)newValue);
				return;
			case 22:
				setTYRUB((String)newValue);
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
				setBLANC1(BLANC1_EDEFAULT);
				return;
			case 2:
				setNULIM(NULIM_EDEFAULT);
				return;
			case 3:
				setNULI8(NULI8_EDEFAULT);
				return;
			case 4:
				setSUITE(SUITE_EDEFAULT);
				return;
			case 5:
				setNBNIV(NBNIV_EDEFAULT);
				return;
			case 6:
				setDECLA(DECLA_EDEFAULT);
				return;
			case 7:
				setDIMTA(DIMTA_EDEFAULT);
				return;
			case 8:
				setPROGR(PROGR_EDEFAULT);
				return;
			case 9:
				setCORUM(CORUM_EDEFAULT);
				return;
			case 10:
				setFILLER_A(FILLER_A_EDEFAULT);
				return;
			case 11:
				setPICTUC(PICTUC_EDEFAULT);
				return;
			case 12:
				setUSAGEI(USAGEI_EDEFAULT);
				return;
			case 13:
				setXINDC(XINDC_EDEFAULT);
				return;
			case 14:
				setB3UN(B3UN_EDEFAULT);
				return;
			case 15:
				setB1UN(B1UN_EDEFAULT);
				return;
			case 16:
				setXPARM(XPARM_EDEFAULT);
				return;
			case 17:
				setTYBLO2(TYBLO2_EDEFAULT);
				return;
			case 18:
				setNUVERB(NUVERB_EDEFAULT);
				return;
			case 19:
				setDESCA(DESCA_EDEFAULT);
				return;
			case 20:
				setVARIA(VARIA_EDEFAULT);
				return;
			case 21:
				setCORUB(CORUB_EDEFAULT);
				return;
			case 22:
				setTYRUB(TYRUB_EDEFAULT);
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
				return BLANC1_EDEFAULT == null ? blanc1 != null : !BLANC1_EDEFAULT.equals(blanc1);
			case 2:
				return NULIM_EDEFAULT == null ? nulim != null : !NULIM_EDEFAULT.equals(nulim);
			case 3:
				return NULI8_EDEFAULT == null ? nuli8 != null : !NULI8_EDEFAULT.equals(nuli8);
			case 4:
				return SUITE_EDEFAULT == null ? suite != null : !SUITE_EDEFAULT.equals(suite);
			case 5:
				return NBNIV_EDEFAULT == null ? nbniv != null : !NBNIV_EDEFAULT.equals(nbniv);
			case 6:
				return DECLA_EDEFAULT == null ? decla != null : !DECLA_EDEFAULT.equals(decla);
			case 7:
				return DIMTA_EDEFAULT == null ? dimta != null : !DIMTA_EDEFAULT.equals(dimta);
			case 8:
				return PROGR_EDEFAULT == null ? progr != null : !PROGR_EDEFAULT.equals(progr);
			case 9:
				return CORUM_EDEFAULT == null ? corum != null : !CORUM_EDEFAULT.equals(corum);
			case 10:
				return FILLER_A_EDEFAULT == null ? filleR_A != null : !FILLER_A_EDEFAULT.equals(filleR_A);
			case 11:
				return PICTUC_EDEFAULT == null ? pictuc != null : !PICTUC_EDEFAULT.equals(pictuc);
			case 12:
				return USAGEI_EDEFAULT == null ? usagei != null : !USAGEI_EDEFAULT.equals(usagei);
			case 13:
				return XINDC_EDEFAULT == null ? xindc != null : !XINDC_EDEFAULT.equals(xindc);
			case 14:
				return B3UN_EDEFAULT == null ? b3UN != null : !B3UN_EDEFAULT.equals(b3UN);
			case 15:
				return B1UN_EDEFAULT == null ? b1UN != null : !B1UN_EDEFAULT.equals(b1UN);
			case 16:
				return XPARM_EDEFAULT == null ? xparm != null : !XPARM_EDEFAULT.equals(xparm);
			case 17:
				return TYBLO2_EDEFAULT == null ? tyblo2 != null : !TYBLO2_EDEFAULT.equals(tyblo2);
			case 18:
				return NUVERB_EDEFAULT == null ? nuverb != null : !NUVERB_EDEFAULT.equals(nuverb);
			case 19:
				return DESCA_EDEFAULT == null ? desca != null : !DESCA_EDEFAULT.equals(desca);
			case 20:
				return VARIA_EDEFAULT == null ? varia != null : !VARIA_EDEFAULT.equals(varia);
			case 21:
				return CORUB_EDEFAULT == null ? corub != null : !CORUB_EDEFAULT.equals(corub);
			case 22:
				return TYRUB_EDEFAULT == null ? tyrub != null : !TYRUB_EDEFAULT.equals(tyrub);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (partieCommune: ");
		result.append(partieCommune);
		result.append(", BLANC1: ");
		result.append(blanc1);
		result.append(", NULIM: ");
		result.append(nulim);
		result.append(", NULI8: ");
		result.append(nuli8);
		result.append(", SUITE: ");
		result.append(suite);
		result.append(", NBNIV: ");
		result.append(nbniv);
		result.append(", DECLA: ");
		result.append(decla);
		result.append(", DIMTA: ");
		result.append(dimta);
		result.append(", PROGR: ");
		result.append(progr);
		result.append(", CORUM: ");
		result.append(corum);
		result.append(", FILLER_A: ");
		result.append(filleR_A);
		result.append(", PICTUC: ");
		result.append(pictuc);
		result.append(", USAGEI: ");
		result.append(usagei);
		result.append(", XINDC: ");
		result.append(xindc);
		result.append(", B3UN: ");
		result.append(b3UN);
		result.append(", B1UN: ");
		result.append(b1UN);
		result.append(", XPARM: ");
		result.append(xparm);
		result.append(", TYBLO2: ");
		result.append(tyblo2);
		result.append(", NUVERB: ");
		result.append(nuverb);
		result.append(", DESCA: ");
		result.append(desca);
		result.append(", VARIA: ");
		result.append(varia);
		result.append(", CORUB: ");
		result.append(corub);
		result.append(", TYRUB: ");
		result.append(tyrub);
		result.append(')');
		return result.toString();
	}

} //W3DataElementWorkingLineImpl
