package com.ibm.pdp.w3.generate.mdl.W3Model.impl;

import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelPackage;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Text Working Line</b></em>'.
 * <!-- end-user-doc -->
 * <p> The following features are implemented: <ul> <li>
 * {@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getPartieCommune <em>partieCommune</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getBLANC1 <em>BLANC1</em>}</li> <li>
 * {@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getNULIM <em>NULIM</em>}</li> <li>
 * {@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getNULI8 <em>NULI8</em>}</li> <li>
 * {@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getSUITE <em>SUITE</em>}</li> <li>
 * {@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getTEXT <em>TEXT</em>}</li> <li>
 * {@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getDIMTA <em>DIMTA</em>}</li> <li>
 * {@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getPROGR <em>PROGR</em>}</li> <li>
 * {@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getCORUM <em>CORUM</em>}</li> <li>
 * {@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getFILLER_A <em>FILLER A</em>}</li> <li>
 * {@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getPICTUC <em>PICTUC</em>}</li> <li>
 * {@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getUSAGEI <em>USAGEI</em>}</li> <li>
 * {@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getXINDC <em>XINDC</em>}</li> <li>
 * {@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getB3UN <em>B3UN</em>}</li> <li>
 * {@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getB1UN <em>B1UN</em>}</li> <li>
 * {@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getXPARM <em>XPARM</em>}</li> <li>
 * {@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getTYBLO2 <em>TYBLO2</em>}</li> <li>
 * {@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getNUVERB <em>NUVERB</em>}</li> <li>
 * {@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getDESCA <em>DESCA</em>}</li> <li>
 * {@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getVARIA <em>VARIA</em>}</li> <li>
 * {@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getCORUB <em>CORUB</em>}</li> <li>
 * {@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getTYRUB <em>TYRUB</em>}</li> </ul> </p>
 * 
 * @generated
 */
public class W3TextWorkingLineImpl extends EObjectImpl implements W3TextWorkingLine {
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
	 * The default value of the '{@link #getTEXT() <em>TEXT</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTEXT()
	 * @generated
	 * @ordered
	 */
	protected static final String TEXT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTEXT() <em>TEXT</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTEXT()
	 * @generated
	 * @ordered
	 */
	protected String text = TEXT_EDEFAULT;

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

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	/**
	 * Constructs a new Text Working Line object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected W3TextWorkingLineImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return W3ModelPackage.Literals.W3_TEXT_WORKING_LINE;
	}

	/**
	 * Returns the value of the '<em><b>Partie Commune</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Partie Commune</em>' attribute.
	 * @see #setPartieCommune(String)
	 * @generated
	 */
	public String getPartieCommune() {
		return partieCommune;
	}

	/**
	 * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getPartieCommune <em>Partie Commune</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newPartieCommune the new value of the '<em>Partie Commune</em>' attribute.
	 * @see #getPartieCommune()
	 * @generated
	 */
	public void setPartieCommune(String newPartieCommune) {
		String oldPartieCommune = partieCommune;
		partieCommune = newPartieCommune;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldPartieCommune, partieCommune));
	}

	/**
	 * Returns the value of the '<em><b>BLANC1</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>BLANC1</em>' attribute.
	 * @see #setBLANC1(String)
	 * @generated
	 */
	public String getBLANC1() {
		return blanc1;
	}

	/**
	 * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getBLANC1 <em>BLANC1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newBLANC1 the new value of the '<em>BLANC1</em>' attribute.
	 * @see #getBLANC1()
	 * @generated
	 */
	public void setBLANC1(String newBLANC1) {
		String oldBLANC1 = blanc1;
		blanc1 = newBLANC1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldBLANC1, blanc1));
	}

	/**
	 * Returns the value of the '<em><b>NULIM</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>NULIM</em>' attribute.
	 * @see #setNULIM(String)
	 * @generated
	 */
	public String getNULIM() {
		return nulim;
	}

	/**
	 * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getNULIM <em>NULIM</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newNULIM the new value of the '<em>NULIM</em>' attribute.
	 * @see #getNULIM()
	 * @generated
	 */
	public void setNULIM(String newNULIM) {
		String oldNULIM = nulim;
		nulim = newNULIM;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldNULIM, nulim));
	}

	/**
	 * Returns the value of the '<em><b>NULI8</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>NULI8</em>' attribute.
	 * @see #setNULI8(String)
	 * @generated
	 */
	public String getNULI8() {
		return nuli8;
	}

	/**
	 * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getNULI8 <em>NULI8</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newNULI8 the new value of the '<em>NULI8</em>' attribute.
	 * @see #getNULI8()
	 * @generated
	 */
	public void setNULI8(String newNULI8) {
		String oldNULI8 = nuli8;
		nuli8 = newNULI8;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldNULI8, nuli8));
	}

	/**
	 * Returns the value of the '<em><b>SUITE</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>SUITE</em>' attribute.
	 * @see #setSUITE(String)
	 * @generated
	 */
	public String getSUITE() {
		return suite;
	}

	/**
	 * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getSUITE <em>SUITE</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newSUITE the new value of the '<em>SUITE</em>' attribute.
	 * @see #getSUITE()
	 * @generated
	 */
	public void setSUITE(String newSUITE) {
		String oldSUITE = suite;
		suite = newSUITE;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSUITE, suite));
	}

	/**
	 * Returns the value of the '<em><b>TEXT</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>TEXT</em>' attribute.
	 * @see #setTEXT(String)
	 * @generated
	 */
	public String getTEXT() {
		return text;
	}

	/**
	 * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getTEXT <em>TEXT</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newTEXT the new value of the '<em>TEXT</em>' attribute.
	 * @see #getTEXT()
	 * @generated
	 */
	public void setTEXT(String newTEXT) {
		String oldTEXT = text;
		text = newTEXT;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldTEXT, text));
	}

	/**
	 * Returns the value of the '<em><b>DIMTA</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>DIMTA</em>' attribute.
	 * @see #setDIMTA(String)
	 * @generated
	 */
	public String getDIMTA() {
		return dimta;
	}

	/**
	 * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getDIMTA <em>DIMTA</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newDIMTA the new value of the '<em>DIMTA</em>' attribute.
	 * @see #getDIMTA()
	 * @generated
	 */
	public void setDIMTA(String newDIMTA) {
		String oldDIMTA = dimta;
		dimta = newDIMTA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDIMTA, dimta));
	}

	/**
	 * Returns the value of the '<em><b>PROGR</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>PROGR</em>' attribute.
	 * @see #setPROGR(String)
	 * @generated
	 */
	public String getPROGR() {
		return progr;
	}

	/**
	 * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getPROGR <em>PROGR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newPROGR the new value of the '<em>PROGR</em>' attribute.
	 * @see #getPROGR()
	 * @generated
	 */
	public void setPROGR(String newPROGR) {
		String oldPROGR = progr;
		progr = newPROGR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldPROGR, progr));
	}

	/**
	 * Returns the value of the '<em><b>CORUM</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>CORUM</em>' attribute.
	 * @see #setCORUM(String)
	 * @generated
	 */
	public String getCORUM() {
		return corum;
	}

	/**
	 * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getCORUM <em>CORUM</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newCORUM the new value of the '<em>CORUM</em>' attribute.
	 * @see #getCORUM()
	 * @generated
	 */
	public void setCORUM(String newCORUM) {
		String oldCORUM = corum;
		corum = newCORUM;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldCORUM, corum));
	}

	/**
	 * Returns the value of the '<em><b>FILLER A</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>FILLER A</em>' attribute.
	 * @see #setFILLER_A(String)
	 * @generated
	 */
	public String getFILLER_A() {
		return filleR_A;
	}

	/**
	 * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getFILLER_A <em>FILLER A</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newFILLER_A the new value of the '<em>FILLER A</em>' attribute.
	 * @see #getFILLER_A()
	 * @generated
	 */
	public void setFILLER_A(String newFILLER_A) {
		String oldFILLER_A = filleR_A;
		filleR_A = newFILLER_A;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldFILLER_A, filleR_A));
	}

	/**
	 * Returns the value of the '<em><b>PICTUC</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>PICTUC</em>' attribute.
	 * @see #setPICTUC(String)
	 * @generated
	 */
	public String getPICTUC() {
		return pictuc;
	}

	/**
	 * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getPICTUC <em>PICTUC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newPICTUC the new value of the '<em>PICTUC</em>' attribute.
	 * @see #getPICTUC()
	 * @generated
	 */
	public void setPICTUC(String newPICTUC) {
		String oldPICTUC = pictuc;
		pictuc = newPICTUC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldPICTUC, pictuc));
	}

	/**
	 * Returns the value of the '<em><b>USAGEI</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>USAGEI</em>' attribute.
	 * @see #setUSAGEI(String)
	 * @generated
	 */
	public String getUSAGEI() {
		return usagei;
	}

	/**
	 * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getUSAGEI <em>USAGEI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newUSAGEI the new value of the '<em>USAGEI</em>' attribute.
	 * @see #getUSAGEI()
	 * @generated
	 */
	public void setUSAGEI(String newUSAGEI) {
		String oldUSAGEI = usagei;
		usagei = newUSAGEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldUSAGEI, usagei));
	}

	/**
	 * Returns the value of the '<em><b>XINDC</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>XINDC</em>' attribute.
	 * @see #setXINDC(String)
	 * @generated
	 */
	public String getXINDC() {
		return xindc;
	}

	/**
	 * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getXINDC <em>XINDC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newXINDC the new value of the '<em>XINDC</em>' attribute.
	 * @see #getXINDC()
	 * @generated
	 */
	public void setXINDC(String newXINDC) {
		String oldXINDC = xindc;
		xindc = newXINDC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldXINDC, xindc));
	}

	/**
	 * Returns the value of the '<em><b>B3UN</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>B3UN</em>' attribute.
	 * @see #setB3UN(String)
	 * @generated
	 */
	public String getB3UN() {
		return b3UN;
	}

	/**
	 * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getB3UN <em>B3UN</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newB3UN the new value of the '<em>B3UN</em>' attribute.
	 * @see #getB3UN()
	 * @generated
	 */
	public void setB3UN(String newB3UN) {
		String oldB3UN = b3UN;
		b3UN = newB3UN;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldB3UN, b3UN));
	}

	/**
	 * Returns the value of the '<em><b>B1UN</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>B1UN</em>' attribute.
	 * @see #setB1UN(String)
	 * @generated
	 */
	public String getB1UN() {
		return b1UN;
	}

	/**
	 * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getB1UN <em>B1UN</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newB1UN the new value of the '<em>B1UN</em>' attribute.
	 * @see #getB1UN()
	 * @generated
	 */
	public void setB1UN(String newB1UN) {
		String oldB1UN = b1UN;
		b1UN = newB1UN;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldB1UN, b1UN));
	}

	/**
	 * Returns the value of the '<em><b>XPARM</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>XPARM</em>' attribute.
	 * @see #setXPARM(String)
	 * @generated
	 */
	public String getXPARM() {
		return xparm;
	}

	/**
	 * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getXPARM <em>XPARM</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newXPARM the new value of the '<em>XPARM</em>' attribute.
	 * @see #getXPARM()
	 * @generated
	 */
	public void setXPARM(String newXPARM) {
		String oldXPARM = xparm;
		xparm = newXPARM;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldXPARM, xparm));
	}

	/**
	 * Returns the value of the '<em><b>TYBLO2</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>TYBLO2</em>' attribute.
	 * @see #setTYBLO2(String)
	 * @generated
	 */
	public String getTYBLO2() {
		return tyblo2;
	}

	/**
	 * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getTYBLO2 <em>TYBLO2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newTYBLO2 the new value of the '<em>TYBLO2</em>' attribute.
	 * @see #getTYBLO2()
	 * @generated
	 */
	public void setTYBLO2(String newTYBLO2) {
		String oldTYBLO2 = tyblo2;
		tyblo2 = newTYBLO2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldTYBLO2, tyblo2));
	}

	/**
	 * Returns the value of the '<em><b>NUVERB</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>NUVERB</em>' attribute.
	 * @see #setNUVERB(String)
	 * @generated
	 */
	public String getNUVERB() {
		return nuverb;
	}

	/**
	 * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getNUVERB <em>NUVERB</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newNUVERB the new value of the '<em>NUVERB</em>' attribute.
	 * @see #getNUVERB()
	 * @generated
	 */
	public void setNUVERB(String newNUVERB) {
		String oldNUVERB = nuverb;
		nuverb = newNUVERB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldNUVERB, nuverb));
	}

	/**
	 * Returns the value of the '<em><b>DESCA</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>DESCA</em>' attribute.
	 * @see #setDESCA(String)
	 * @generated
	 */
	public String getDESCA() {
		return desca;
	}

	/**
	 * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getDESCA <em>DESCA</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newDESCA the new value of the '<em>DESCA</em>' attribute.
	 * @see #getDESCA()
	 * @generated
	 */
	public void setDESCA(String newDESCA) {
		String oldDESCA = desca;
		desca = newDESCA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldDESCA, desca));
	}

	/**
	 * Returns the value of the '<em><b>VARIA</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>VARIA</em>' attribute.
	 * @see #setVARIA(String)
	 * @generated
	 */
	public String getVARIA() {
		return varia;
	}

	/**
	 * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getVARIA <em>VARIA</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newVARIA the new value of the '<em>VARIA</em>' attribute.
	 * @see #getVARIA()
	 * @generated
	 */
	public void setVARIA(String newVARIA) {
		String oldVARIA = varia;
		varia = newVARIA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldVARIA, varia));
	}

	/**
	 * Returns the value of the '<em><b>CORUB</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>CORUB</em>' attribute.
	 * @see #setCORUB(String)
	 * @generated
	 */
	public String getCORUB() {
		return corub;
	}

	/**
	 * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getCORUB <em>CORUB</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newCORUB the new value of the '<em>CORUB</em>' attribute.
	 * @see #getCORUB()
	 * @generated
	 */
	public void setCORUB(String newCORUB) {
		String oldCORUB = corub;
		corub = newCORUB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldCORUB, corub));
	}

	/**
	 * Returns the value of the '<em><b>TYRUB</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>TYRUB</em>' attribute.
	 * @see #setTYRUB(String)
	 * @generated
	 */
	public String getTYRUB() {
		return tyrub;
	}

	/**
	 * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl#getTYRUB <em>TYRUB</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newTYRUB the new value of the '<em>TYRUB</em>' attribute.
	 * @see #getTYRUB()
	 * @generated
	 */
	public void setTYRUB(String newTYRUB) {
		String oldTYRUB = tyrub;
		tyrub = newTYRUB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldTYRUB, tyrub));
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
				return getTEXT();
			case 6:
				return getDIMTA();
			case 7:
				return getPROGR();
			case 8:
				return getCORUM();
			case 9:
				return getFILLER_A();
			case 10:
				return getPICTUC();
			case 11:
				return getUSAGEI();
			case 12:
				return getXINDC();
			case 13:
				return getB3UN();
			case 14:
				return getB1UN();
			case 15:
				return getXPARM();
			case 16:
				return getTYBLO2();
			case 17:
				return getNUVERB();
			case 18:
				return getDESCA();
			case 19:
				return getVARIA();
			case 20:
				return getCORUB();
			case 21:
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
				setTEXT((String)newValue);
				return;
			case 6:
				setDIMTA((String)newValue);
				return;
			case 7:
				setPROGR((String)newValue);
				return;
			case 8:
				setCORUM((String)newValue);
				return;
			case 9:
				setFILLER_A((String)newValue);
				return;
			case 10:
				setPICTUC((String)newValue);
				return;
			case 11:
				setUSAGEI((String)newValue);
				return;
			case 12:
				setXINDC((String)newValue);
				return;
			case 13:
				setB3UN((String)newValue);
				return;
			case 14:
				setB1UN((String)newValue);
				return;
			case 15:
				setXPARM((String)newValue);
				return;
			case 16:
				setTYBLO2((String)newValue);
				return;
			case 17:
				setNUVERB((String)newValue);
				return;
			case 18:
				setDESCA((String)newValue);
				return;
			case 19:
				setVARIA((String)newValue);
				return;
			case 20:
				setCORUB((String)newValue);
				return;
			case 21:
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
				setTEXT(TEXT_EDEFAULT);
				return;
			case 6:
				setDIMTA(DIMTA_EDEFAULT);
				return;
			case 7:
				setPROGR(PROGR_EDEFAULT);
				return;
			case 8:
				setCORUM(CORUM_EDEFAULT);
				return;
			case 9:
				setFILLER_A(FILLER_A_EDEFAULT);
				return;
			case 10:
				setPICTUC(PICTUC_EDEFAULT);
				return;
			case 11:
				setUSAGEI(USAGEI_EDEFAULT);
				return;
			case 12:
				setXINDC(XINDC_EDEFAULT);
				return;
			case 13:
				setB3UN(B3UN_EDEFAULT);
				return;
			case 14:
				setB1UN(B1UN_EDEFAULT);
				return;
			case 15:
				setXPARM(XPARM_EDEFAULT);
				return;
			case 16:
				setTYBLO2(TYBLO2_EDEFAULT);
				return;
			case 17:
				setNUVERB(NUVERB_EDEFAULT);
				return;
			case 18:
				setDESCA(DESCA_EDEFAULT);
				return;
			case 19:
				setVARIA(VARIA_EDEFAULT);
				return;
			case 20:
				setCORUB(CORUB_EDEFAULT);
				return;
			case 21:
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
				return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
			case 6:
				return DIMTA_EDEFAULT == null ? dimta != null : !DIMTA_EDEFAULT.equals(dimta);
			case 7:
				return PROGR_EDEFAULT == null ? progr != null : !PROGR_EDEFAULT.equals(progr);
			case 8:
				return CORUM_EDEFAULT == null ? corum != null : !CORUM_EDEFAULT.equals(corum);
			case 9:
				return FILLER_A_EDEFAULT == null ? filleR_A != null : !FILLER_A_EDEFAULT.equals(filleR_A);
			case 10:
				return PICTUC_EDEFAULT == null ? pictuc != null : !PICTUC_EDEFAULT.equals(pictuc);
			case 11:
				return USAGEI_EDEFAULT == null ? usagei != null : !USAGEI_EDEFAULT.equals(usagei);
			case 12:
				return XINDC_EDEFAULT == null ? xindc != null : !XINDC_EDEFAULT.equals(xindc);
			case 13:
				return B3UN_EDEFAULT == null ? b3UN != null : !B3UN_EDEFAULT.equals(b3UN);
			case 14:
				return B1UN_EDEFAULT == null ? b1UN != null : !B1UN_EDEFAULT.equals(b1UN);
			case 15:
				return XPARM_EDEFAULT == null ? xparm != null : !XPARM_EDEFAULT.equals(xparm);
			case 16:
				return TYBLO2_EDEFAULT == null ? tyblo2 != null : !TYBLO2_EDEFAULT.equals(tyblo2);
			case 17:
				return NUVERB_EDEFAULT == null ? nuverb != null : !NUVERB_EDEFAULT.equals(nuverb);
			case 18:
				return DESCA_EDEFAULT == null ? desca != null : !DESCA_EDEFAULT.equals(desca);
			case 19:
				return VARIA_EDEFAULT == null ? varia != null : !VARIA_EDEFAULT.equals(varia);
			case 20:
				return CORUB_EDEFAULT == null ? corub != null : !CORUB_EDEFAULT.equals(corub);
			case 21:
				return TYRUB_EDEFAULT == null ? tyrub != null : !TYRUB_EDEFAULT.equals(tyrub);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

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
		result.append(", TEXT: ");
		result.append(text);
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

}
