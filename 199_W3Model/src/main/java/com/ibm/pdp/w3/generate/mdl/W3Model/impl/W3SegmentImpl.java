package com.ibm.pdp.w3.generate.mdl.W3Model.impl;

import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelPackage;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Segment</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3SegmentImpl#getPartieCommune <em>Partie Commune</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3SegmentImpl#getCOFIC <em>COFIC</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3SegmentImpl#getNUENR <em>NUENR</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3SegmentImpl#getFILLER_C <em>FILLERC</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3SegmentImpl#getFILLER_B <em>FILLERB</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3SegmentImpl#getVALST <em>VALST</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3SegmentImpl#getCOMOU <em>COMOU</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3SegmentImpl#getVALMO1 <em>VALMO1</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3SegmentImpl#getVALMO2 <em>VALMO2</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3SegmentImpl#getVALMO3 <em>VALMO3</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3SegmentImpl#getVALMO4 <em>VALMO4</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3SegmentImpl#getVALMO5 <em>VALMO5</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3SegmentImpl#getVALMO6 <em>VALMO6</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3SegmentImpl#getSTECO1 <em>STECO1</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3SegmentImpl#getSTECO2 <em>STECO2</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3SegmentImpl#getSTECO3 <em>STECO3</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3SegmentImpl#getSTECO4 <em>STECO4</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3SegmentImpl#getSTECO5 <em>STECO5</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3SegmentImpl#getSTECO6 <em>STECO6</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3SegmentImpl#getNBENR <em>NBENR</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3SegmentImpl#getNBOCC <em>NBOCC</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3SegmentImpl#getBLANC <em>BLANC</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3SegmentImpl#getLIBSEG <em>LIBSEG</em>}</li>
 * </ul>
 *
 * @generated
 */
public class W3SegmentImpl extends EObjectImpl implements W3Segment {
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
	 * The default value of the '{@link #getNUENR() <em>NUENR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNUENR()
	 * @generated
	 * @ordered
	 */
	protected static final String NUENR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNUENR() <em>NUENR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNUENR()
	 * @generated
	 * @ordered
	 */
	protected String nuenr = NUENR_EDEFAULT;

	/**
	 * The default value of the '{@link #getFILLER_C() <em>FILLERC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFILLER_C()
	 * @generated
	 * @ordered
	 */
	protected static final String FILLER_C_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFILLER_C() <em>FILLERC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFILLER_C()
	 * @generated
	 * @ordered
	 */
	protected String filleR_C = FILLER_C_EDEFAULT;

	/**
	 * The default value of the '{@link #getFILLER_B() <em>FILLERB</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFILLER_B()
	 * @generated
	 * @ordered
	 */
	protected static final String FILLER_B_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFILLER_B() <em>FILLERB</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFILLER_B()
	 * @generated
	 * @ordered
	 */
	protected String filleR_B = FILLER_B_EDEFAULT;

	/**
	 * The default value of the '{@link #getVALST() <em>VALST</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVALST()
	 * @generated
	 * @ordered
	 */
	protected static final String VALST_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVALST() <em>VALST</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVALST()
	 * @generated
	 * @ordered
	 */
	protected String valst = VALST_EDEFAULT;

	/**
	 * The default value of the '{@link #getCOMOU() <em>COMOU</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCOMOU()
	 * @generated
	 * @ordered
	 */
	protected static final String COMOU_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCOMOU() <em>COMOU</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCOMOU()
	 * @generated
	 * @ordered
	 */
	protected String comou = COMOU_EDEFAULT;

	/**
	 * The default value of the '{@link #getVALMO1() <em>VALMO1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVALMO1()
	 * @generated
	 * @ordered
	 */
	protected static final String VALMO1_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVALMO1() <em>VALMO1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVALMO1()
	 * @generated
	 * @ordered
	 */
	protected String valmo1 = VALMO1_EDEFAULT;

	/**
	 * The default value of the '{@link #getVALMO2() <em>VALMO2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVALMO2()
	 * @generated
	 * @ordered
	 */
	protected static final String VALMO2_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVALMO2() <em>VALMO2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVALMO2()
	 * @generated
	 * @ordered
	 */
	protected String valmo2 = VALMO2_EDEFAULT;

	/**
	 * The default value of the '{@link #getVALMO3() <em>VALMO3</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVALMO3()
	 * @generated
	 * @ordered
	 */
	protected static final String VALMO3_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVALMO3() <em>VALMO3</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVALMO3()
	 * @generated
	 * @ordered
	 */
	protected String valmo3 = VALMO3_EDEFAULT;

	/**
	 * The default value of the '{@link #getVALMO4() <em>VALMO4</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVALMO4()
	 * @generated
	 * @ordered
	 */
	protected static final String VALMO4_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVALMO4() <em>VALMO4</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVALMO4()
	 * @generated
	 * @ordered
	 */
	protected String valmo4 = VALMO4_EDEFAULT;

	/**
	 * The default value of the '{@link #getVALMO5() <em>VALMO5</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVALMO5()
	 * @generated
	 * @ordered
	 */
	protected static final String VALMO5_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVALMO5() <em>VALMO5</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVALMO5()
	 * @generated
	 * @ordered
	 */
	protected String valmo5 = VALMO5_EDEFAULT;

	/**
	 * The default value of the '{@link #getVALMO6() <em>VALMO6</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVALMO6()
	 * @generated
	 * @ordered
	 */
	protected static final String VALMO6_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVALMO6() <em>VALMO6</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVALMO6()
	 * @generated
	 * @ordered
	 */
	protected String valmo6 = VALMO6_EDEFAULT;

	/**
	 * The default value of the '{@link #getSTECO1() <em>STECO1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSTECO1()
	 * @generated
	 * @ordered
	 */
	protected static final String STECO1_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSTECO1() <em>STECO1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSTECO1()
	 * @generated
	 * @ordered
	 */
	protected String steco1 = STECO1_EDEFAULT;

	/**
	 * The default value of the '{@link #getSTECO2() <em>STECO2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSTECO2()
	 * @generated
	 * @ordered
	 */
	protected static final String STECO2_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSTECO2() <em>STECO2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSTECO2()
	 * @generated
	 * @ordered
	 */
	protected String steco2 = STECO2_EDEFAULT;

	/**
	 * The default value of the '{@link #getSTECO3() <em>STECO3</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSTECO3()
	 * @generated
	 * @ordered
	 */
	protected static final String STECO3_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSTECO3() <em>STECO3</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSTECO3()
	 * @generated
	 * @ordered
	 */
	protected String steco3 = STECO3_EDEFAULT;

	/**
	 * The default value of the '{@link #getSTECO4() <em>STECO4</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSTECO4()
	 * @generated
	 * @ordered
	 */
	protected static final String STECO4_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSTECO4() <em>STECO4</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSTECO4()
	 * @generated
	 * @ordered
	 */
	protected String steco4 = STECO4_EDEFAULT;

	/**
	 * The default value of the '{@link #getSTECO5() <em>STECO5</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSTECO5()
	 * @generated
	 * @ordered
	 */
	protected static final String STECO5_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSTECO5() <em>STECO5</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSTECO5()
	 * @generated
	 * @ordered
	 */
	protected String steco5 = STECO5_EDEFAULT;

	/**
	 * The default value of the '{@link #getSTECO6() <em>STECO6</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSTECO6()
	 * @generated
	 * @ordered
	 */
	protected static final String STECO6_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSTECO6() <em>STECO6</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSTECO6()
	 * @generated
	 * @ordered
	 */
	protected String steco6 = STECO6_EDEFAULT;

	/**
	 * The default value of the '{@link #getNBENR() <em>NBENR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNBENR()
	 * @generated
	 * @ordered
	 */
	protected static final String NBENR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNBENR() <em>NBENR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNBENR()
	 * @generated
	 * @ordered
	 */
	protected String nbenr = NBENR_EDEFAULT;

	/**
	 * The default value of the '{@link #getNBOCC() <em>NBOCC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNBOCC()
	 * @generated
	 * @ordered
	 */
	protected static final String NBOCC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNBOCC() <em>NBOCC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNBOCC()
	 * @generated
	 * @ordered
	 */
	protected String nbocc = NBOCC_EDEFAULT;

	/**
	 * The default value of the '{@link #getBLANC() <em>BLANC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBLANC()
	 * @generated
	 * @ordered
	 */
	protected static final String BLANC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getBLANC() <em>BLANC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBLANC()
	 * @generated
	 * @ordered
	 */
	protected String blanc = BLANC_EDEFAULT;

	/**
	 * The default value of the '{@link #getLIBSEG() <em>LIBSEG</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLIBSEG()
	 * @generated
	 * @ordered
	 */
	protected static final String LIBSEG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLIBSEG() <em>LIBSEG</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLIBSEG()
	 * @generated
	 * @ordered
	 */
	protected String libseg = LIBSEG_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * The copyright string.
	 * <!-- end-user-doc -->
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor" + "\n" + //
			"5724-T07" + "\n" + //
			"(C) Copyright Example Vendor 2010.   All rights reserved." + "\n" + //
			"US Government Users Restricted Rights - Use, duplication or disclosure" + " " + //
			"restricted by GSA ADP Schedule Contract with Example Vendor.";

	protected W3SegmentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return W3ModelPackage.Literals.W3_SEGMENT;
	}

	public String getPartieCommune() {
		return partieCommune;
	}

	public void setPartieCommune(String newPartieCommune) {
		String oldPartieCommune = partieCommune;
		partieCommune = newPartieCommune;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldPartieCommune, partieCommune));
	}

	public String getCOFIC() {
		return cofic;
	}

	public void setCOFIC(String newCOFIC) {
		String oldCOFIC = cofic;
		cofic = newCOFIC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldCOFIC, cofic));
	}

	public String getNUENR() {
		return nuenr;
	}

	public void setNUENR(String newNUENR) {
		String oldNUENR = nuenr;
		nuenr = newNUENR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldNUENR, nuenr));
	}

	public String getFILLER_C() {
		return filleR_C;
	}

	public void setFILLER_C(String newFILLER_C) {
		String oldFILLER_C = filleR_C;
		filleR_C = newFILLER_C;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldFILLER_C, filleR_C));
	}

	public String getFILLER_B() {
		return filleR_B;
	}

	public void setFILLER_B(String newFILLER_B) {
		String oldFILLER_B = filleR_B;
		filleR_B = newFILLER_B;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldFILLER_B, filleR_B));
	}

	public String getVALST() {
		return valst;
	}

	public void setVALST(String newVALST) {
		String oldVALST = valst;
		valst = newVALST;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldVALST, valst));
	}

	public String getCOMOU() {
		return comou;
	}

	public void setCOMOU(String newCOMOU) {
		String oldCOMOU = comou;
		comou = newCOMOU;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldCOMOU, comou));
	}

	public String getVALMO1() {
		return valmo1;
	}

	public void setVALMO1(String newVALMO1) {
		String oldVALMO1 = valmo1;
		valmo1 = newVALMO1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldVALMO1, valmo1));
	}

	public String getVALMO2() {
		return valmo2;
	}

	public void setVALMO2(String newVALMO2) {
		String oldVALMO2 = valmo2;
		valmo2 = newVALMO2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldVALMO2, valmo2));
	}

	public String getVALMO3() {
		return valmo3;
	}

	public void setVALMO3(String newVALMO3) {
		String oldVALMO3 = valmo3;
		valmo3 = newVALMO3;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldVALMO3, valmo3));
	}

	public String getVALMO4() {
		return valmo4;
	}

	public void setVALMO4(String newVALMO4) {
		String oldVALMO4 = valmo4;
		valmo4 = newVALMO4;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldVALMO4, valmo4));
	}

	public String getVALMO5() {
		return valmo5;
	}

	public void setVALMO5(String newVALMO5) {
		String oldVALMO5 = valmo5;
		valmo5 = newVALMO5;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldVALMO5, valmo5));
	}

	public String getVALMO6() {
		return valmo6;
	}

	public void setVALMO6(String newVALMO6) {
		String oldVALMO6 = valmo6;
		valmo6 = newVALMO6;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldVALMO6, valmo6));
	}

	public String getSTECO1() {
		return steco1;
	}

	public void setSTECO1(String newSTECO1) {
		String oldSTECO1 = steco1;
		steco1 = newSTECO1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldSTECO1, steco1));
	}

	public String getSTECO2() {
		return steco2;
	}

	public void setSTECO2(String newSTECO2) {
		String oldSTECO2 = steco2;
		steco2 = newSTECO2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldSTECO2, steco2));
	}

	public String getSTECO3() {
		return steco3;
	}

	public void setSTECO3(String newSTECO3) {
		String oldSTECO3 = steco3;
		steco3 = newSTECO3;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldSTECO3, steco3));
	}

	public String getSTECO4() {
		return steco4;
	}

	public void setSTECO4(String newSTECO4) {
		String oldSTECO4 = steco4;
		steco4 = newSTECO4;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldSTECO4, steco4));
	}

	public String getSTECO5() {
		return steco5;
	}

	public void setSTECO5(String newSTECO5) {
		String oldSTECO5 = steco5;
		steco5 = newSTECO5;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldSTECO5, steco5));
	}

	public String getSTECO6() {
		return steco6;
	}

	public void setSTECO6(String newSTECO6) {
		String oldSTECO6 = steco6;
		steco6 = newSTECO6;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldSTECO6, steco6));
	}

	public String getNBENR() {
		return nbenr;
	}

	public void setNBENR(String newNBENR) {
		String oldNBENR = nbenr;
		nbenr = newNBENR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldNBENR, nbenr));
	}

	public String getNBOCC() {
		return nbocc;
	}

	public void setNBOCC(String newNBOCC) {
		String oldNBOCC = nbocc;
		nbocc = newNBOCC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldNBOCC, nbocc));
	}

	public String getBLANC() {
		return blanc;
	}

	public void setBLANC(String newBLANC) {
		String oldBLANC = blanc;
		blanc = newBLANC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldBLANC, blanc));
	}

	public String getLIBSEG() {
		return libseg;
	}

	public void setLIBSEG(String newLIBSEG) {
		String oldLIBSEG = libseg;
		libseg = newLIBSEG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldLIBSEG, libseg));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getPartieCommune();
			case 1:
				return getCOFIC();
			case 2:
				return getNUENR();
			case 3:
				return getFILLER_C();
			case 4:
				return getFILLER_B();
			case 5:
				return getVALST();
			case 6:
				return getCOMOU();
			case 7:
				return getVALMO1();
			case 8:
				return getVALMO2();
			case 9:
				return getVALMO3();
			case 10:
				return getVALMO4();
			case 11:
				return getVALMO5();
			case 12:
				return getVALMO6();
			case 13:
				return getSTECO1();
			case 14:
				return getSTECO2();
			case 15:
				return getSTECO3();
			case 16:
				return getSTECO4();
			case 17:
				return getSTECO5();
			case 18:
				return getSTECO6();
			case 19:
				return getNBENR();
			case 20:
				return getNBOCC();
			case 21:
				return getBLANC();
			case 22:
				return getLIBSEG();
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
				setNUENR((String)newValue);
				return;
			case 3:
				setFILLER_C((String)newValue);
				return;
			case 4:
				setFILLER_B((String)newValue);
				return;
			case 5:
				setVALST((String)newValue);
				return;
			case 6:
				setCOMOU((String)newValue);
				return;
			case 7:
				setVALMO1((String)newValue);
				return;
			case 8:
				setVALMO2((String)newValue);
				return;
			case 9:
				setVALMO3((String)newValue);
				return;
			case 10:
				setVALMO4((String)newValue);
				return;
			case 11:
				setVALMO5((String)newValue);
				return;
			case 12:
				setVALMO6((String)newValue);
				return;
			case 13:
				setSTECO1((String)newValue);
				return;
			case 14:
				setSTECO2((String)newValue);
				return;
			case 15:
				setSTECO3((String)newValue);
				return;
			case 16:
				setSTECO4((String)newValue);
				return;
			case 17:
				setSTECO5((String)newValue);
				return;
			case 18:
				setSTECO6((String)newValue);
				return;
			case 19:
				setNBENR((String)newValue);
				return;
			case 20:
				setNBOCC((String)newValue);
				return;
			case 21:
				setBLANC((String)newValue);
				return;
			case 22:
				setLIBSEG((String)newValue);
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
				setNUENR(NUENR_EDEFAULT);
				return;
			case 3:
				setFILLER_C(FILLER_C_EDEFAULT);
				return;
			case 4:
				setFILLER_B(FILLER_B_EDEFAULT);
				return;
			case 5:
				setVALST(VALST_EDEFAULT);
				return;
			case 6:
				setCOMOU(COMOU_EDEFAULT);
				return;
			case 7:
				setVALMO1(VALMO1_EDEFAULT);
				return;
			case 8:
				setVALMO2(VALMO2_EDEFAULT);
				return;
			case 9:
				setVALMO3(VALMO3_EDEFAULT);
				return;
			case 10:
				setVALMO4(VALMO4_EDEFAULT);
				return;
			case 11:
				setVALMO5(VALMO5_EDEFAULT);
				return;
			case 12:
				setVALMO6(VALMO6_EDEFAULT);
				return;
			case 13:
				setSTECO1(STECO1_EDEFAULT);
				return;
			case 14:
				setSTECO2(STECO2_EDEFAULT);
				return;
			case 15:
				setSTECO3(STECO3_EDEFAULT);
				return;
			case 16:
				setSTECO4(STECO4_EDEFAULT);
				return;
			case 17:
				setSTECO5(STECO5_EDEFAULT);
				return;
			case 18:
				setSTECO6(STECO6_EDEFAULT);
				return;
			case 19:
				setNBENR(NBENR_EDEFAULT);
				return;
			case 20:
				setNBOCC(NBOCC_EDEFAULT);
				return;
			case 21:
				setBLANC(BLANC_EDEFAULT);
				return;
			case 22:
				setLIBSEG(LIBSEG_EDEFAULT);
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
				return NUENR_EDEFAULT == null ? nuenr != null : !NUENR_EDEFAULT.equals(nuenr);
			case 3:
				return FILLER_C_EDEFAULT == null ? filleR_C != null : !FILLER_C_EDEFAULT.equals(filleR_C);
			case 4:
				return FILLER_B_EDEFAULT == null ? filleR_B != null : !FILLER_B_EDEFAULT.equals(filleR_B);
			case 5:
				return VALST_EDEFAULT == null ? valst != null : !VALST_EDEFAULT.equals(valst);
			case 6:
				return COMOU_EDEFAULT == null ? comou != null : !COMOU_EDEFAULT.equals(comou);
			case 7:
				return VALMO1_EDEFAULT == null ? valmo1 != null : !VALMO1_EDEFAULT.equals(valmo1);
			case 8:
				return VALMO2_EDEFAULT == null ? valmo2 != null : !VALMO2_EDEFAULT.equals(valmo2);
			case 9:
				return VALMO3_EDEFAULT == null ? valmo3 != null : !VALMO3_EDEFAULT.equals(valmo3);
			case 10:
				return VALMO4_EDEFAULT == null ? valmo4 != null : !VALMO4_EDEFAULT.equals(valmo4);
			case 11:
				return VALMO5_EDEFAULT == null ? valmo5 != null : !VALMO5_EDEFAULT.equals(valmo5);
			case 12:
				return VALMO6_EDEFAULT == null ? valmo6 != null : !VALMO6_EDEFAULT.equals(valmo6);
			case 13:
				return STECO1_EDEFAULT == null ? steco1 != null : !STECO1_EDEFAULT.equals(steco1);
			case 14:
				return STECO2_EDEFAULT == null ? steco2 != null : !STECO2_EDEFAULT.equals(steco2);
			case 15:
				return STECO3_EDEFAULT == null ? steco3 != null : !STECO3_EDEFAULT.equals(steco3);
			case 16:
				return STECO4_EDEFAULT == null ? steco4 != null : !STECO4_EDEFAULT.equals(steco4);
			case 17:
				return STECO5_EDEFAULT == null ? steco5 != null : !STECO5_EDEFAULT.equals(steco5);
			case 18:
				return STECO6_EDEFAULT == null ? steco6 != null : !STECO6_EDEFAULT.equals(steco6);
			case 19:
				return NBENR_EDEFAULT == null ? nbenr != null : !NBENR_EDEFAULT.equals(nbenr);
			case 20:
				return NBOCC_EDEFAULT == null ? nbocc != null : !NBOCC_EDEFAULT.equals(nbocc);
			case 21:
				return BLANC_EDEFAULT == null ? blanc != null : !BLANC_EDEFAULT.equals(blanc);
			case 22:
				return LIBSEG_EDEFAULT == null ? libseg != null : !LIBSEG_EDEFAULT.equals(libseg);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (partieCommune: ");
		result.append(partieCommune);
		result.append(", COFIC: ");
		result.append(cofic);
		result.append(", NUENR: ");
		result.append(nuenr);
		result.append(", FILLER_C: ");
		result.append(filleR_C);
		result.append(", FILLER_B: ");
		result.append(filleR_B);
		result.append(", VALST: ");
		result.append(valst);
		result.append(", COMOU: ");
		result.append(comou);
		result.append(", VALMO1: ");
		result.append(valmo1);
		result.append(", VALMO2: ");
		result.append(valmo2);
		result.append(", VALMO3: ");
		result.append(valmo3);
		result.append(", VALMO4: ");
		result.append(valmo4);
		result.append(", VALMO5: ");
		result.append(valmo5);
		result.append(", VALMO6: ");
		result.append(valmo6);
		result.append(", STECO1: ");
		result.append(steco1);
		result.append(", STECO2: ");
		result.append(steco2);
		result.append(", STECO3: ");
		result.append(steco3);
		result.append(", STECO4: ");
		result.append(steco4);
		result.append(", STECO5: ");
		result.append(steco5);
		result.append(", STECO6: ");
		result.append(steco6);
		result.append(", NBENR: ");
		result.append(nbenr);
		result.append(", NBOCC: ");
		result.append(nbocc);
		result.append(", BLANC: ");
		result.append(blanc);
		result.append(", LIBSEG: ");
		result.append(libseg);
		result.append(')');
		return result.toString();
	}

	/**
	 * Returns the W3 line: the values of the attributes side by side, in their order.
	 */
	public String toStringW3() {
		StringBuilder result = new StringBuilder();
		for (EAttribute attribute : eClass().getEAllAttributes()) {
			if (eGet(attribute) != null) result.append(eGet(attribute));
		}
		return result.toString();
	}
} //W3SegmentImpl
