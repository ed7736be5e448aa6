package com.ibm.pdp.w3.generate.mdl.W3Model.impl;

import com.ibm.pdp.w3.generate.mdl.W3Model.W3Library;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Library</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getPartieCommune <em>Partie Commune</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getAPPLI <em>APPLI</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getLIBIB <em>LIBIB</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getINVDA <em>INVDA</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getCARVE <em>CARVE</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getOPTET <em>OPTET</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getOPQUE <em>OPQUE</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getNLPAG <em>NLPAG</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getSUPSA <em>SUPSA</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getSUPCO <em>SUPCO</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getR7 <em>R7</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getOPAVP <em>OPAVP</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getOPAPR <em>OPAPR</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getLANGA <em>LANGA</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getVARIA <em>VARIA</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getTYPRO <em>TYPRO</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getAPPLIC <em>APPLIC</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getR8 <em>R8</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getNIVEAU <em>NIVEAU</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getETABI <em>ETABI</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getBIPOR <em>BIPOR</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getCVEXT <em>CVEXT</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getQUOTE <em>QUOTE</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getFORDA <em>FORDA</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getDECPO <em>DECPO</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getVARIB <em>VARIB</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getCOFOR <em>COFOR</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getSECUR <em>SECUR</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getCARHO <em>CARHO</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getFILLER <em>FILLER</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getDACTYR <em>DACTYR</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getDACTYV <em>DACTYV</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getDATEC <em>DATEC</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getCODUTI <em>CODUTI</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getSESSI <em>SESSI</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getXLANG <em>XLANG</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getXUTPR <em>XUTPR</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getSIGLE <em>SIGLE</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getCTRAN <em>CTRAN</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getDAT8 <em>DAT8</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getIOVFD <em>IOVFD</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getFORIND <em>FORIND</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getXBREAK <em>XBREAK</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl#getRELEAS <em>RELEAS</em>}</li>
 * </ul>
 *
 * @generated
 */
public class W3LibraryImpl extends EObjectImpl implements W3Library
{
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
	 * The default value of the '{@link #getAPPLI() <em>APPLI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAPPLI()
	 * @generated
	 * @ordered
	 */
	protected static final String APPLI_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAPPLI() <em>APPLI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAPPLI()
	 * @generated
	 * @ordered
	 */
	protected String appli = APPLI_EDEFAULT;

	/**
	 * The default value of the '{@link #getLIBIB() <em>LIBIB</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLIBIB()
	 * @generated
	 * @ordered
	 */
	protected static final String LIBIB_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLIBIB() <em>LIBIB</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLIBIB()
	 * @generated
	 * @ordered
	 */
	protected String libib = LIBIB_EDEFAULT;

	/**
	 * The default value of the '{@link #getINVDA() <em>INVDA</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getINVDA()
	 * @generated
	 * @ordered
	 */
	protected static final String INVDA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getINVDA() <em>INVDA</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getINVDA()
	 * @generated
	 * @ordered
	 */
	protected String invda = INVDA_EDEFAULT;

	/**
	 * The default value of the '{@link #getCARVE() <em>CARVE</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCARVE()
	 * @generated
	 * @ordered
	 */
	protected static final String CARVE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCARVE() <em>CARVE</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCARVE()
	 * @generated
	 * @ordered
	 */
	protected String carve = CARVE_EDEFAULT;

	/**
	 * The default value of the '{@link #getOPTET() <em>OPTET</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOPTET()
	 * @generated
	 * @ordered
	 */
	protected static final String OPTET_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOPTET() <em>OPTET</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOPTET()
	 * @generated
	 * @ordered
	 */
	protected String optet = OPTET_EDEFAULT;

	/**
	 * The default value of the '{@link #getOPQUE() <em>OPQUE</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOPQUE()
	 * @generated
	 * @ordered
	 */
	protected static final String OPQUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOPQUE() <em>OPQUE</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOPQUE()
	 * @generated
	 * @ordered
	 */
	protected String opque = OPQUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getNLPAG() <em>NLPAG</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNLPAG()
	 * @generated
	 * @ordered
	 */
	protected static final String NLPAG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNLPAG() <em>NLPAG</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNLPAG()
	 * @generated
	 * @ordered
	 */
	protected String nlpag = NLPAG_EDEFAULT;

	/**
	 * The default value of the '{@link #getSUPSA() <em>SUPSA</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSUPSA()
	 * @generated
	 * @ordered
	 */
	protected static final String SUPSA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSUPSA() <em>SUPSA</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSUPSA()
	 * @generated
	 * @ordered
	 */
	protected String supsa = SUPSA_EDEFAULT;

	/**
	 * The default value of the '{@link #getSUPCO() <em>SUPCO</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSUPCO()
	 * @generated
	 * @ordered
	 */
	protected static final String SUPCO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSUPCO() <em>SUPCO</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSUPCO()
	 * @generated
	 * @ordered
	 */
	protected String supco = SUPCO_EDEFAULT;

	/**
	 * The default value of the '{@link #getR7() <em>R7</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getR7()
	 * @generated
	 * @ordered
	 */
	protected static final String R7_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getR7() <em>R7</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getR7()
	 * @generated
	 * @ordered
	 */
	protected String r7 = R7_EDEFAULT;

	/**
	 * The default value of the '{@link #getOPAVP() <em>OPAVP</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOPAVP()
	 * @generated
	 * @ordered
	 */
	protected static final String OPAVP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOPAVP() <em>OPAVP</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOPAVP()
	 * @generated
	 * @ordered
	 */
	protected String opavp = OPAVP_EDEFAULT;

	/**
	 * The default value of the '{@link #getOPAPR() <em>OPAPR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOPAPR()
	 * @generated
	 * @ordered
	 */
	protected static final String OPAPR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOPAPR() <em>OPAPR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOPAPR()
	 * @generated
	 * @ordered
	 */
	protected String opapr = OPAPR_EDEFAULT;

	/**
	 * The default value of the '{@link #getLANGA() <em>LANGA</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLANGA()
	 * @generated
	 * @ordered
	 */
	protected static final String LANGA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLANGA() <em>LANGA</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLANGA()
	 * @generated
	 * @ordered
	 */
	protected String langa = LANGA_EDEFAULT;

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
	 * The default value of the '{@link #getTYPRO() <em>TYPRO</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTYPRO()
	 * @generated
	 * @ordered
	 */
	protected static final String TYPRO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTYPRO() <em>TYPRO</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTYPRO()
	 * @generated
	 * @ordered
	 */
	protected String typro = TYPRO_EDEFAULT;

	/**
	 * The default value of the '{@link #getAPPLIC() <em>APPLIC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAPPLIC()
	 * @generated
	 * @ordered
	 */
	protected static final String APPLIC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAPPLIC() <em>APPLIC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAPPLIC()
	 * @generated
	 * @ordered
	 */
	protected String applic = APPLIC_EDEFAULT;

	/**
	 * The default value of the '{@link #getR8() <em>R8</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getR8()
	 * @generated
	 * @ordered
	 */
	protected static final String R8_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getR8() <em>R8</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getR8()
	 * @generated
	 * @ordered
	 */
	protected String r8 = R8_EDEFAULT;

	/**
	 * The default value of the '{@link #getNIVEAU() <em>NIVEAU</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNIVEAU()
	 * @generated
	 * @ordered
	 */
	protected static final String NIVEAU_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNIVEAU() <em>NIVEAU</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNIVEAU()
	 * @generated
	 * @ordered
	 */
	protected String niveau = NIVEAU_EDEFAULT;

	/**
	 * The default value of the '{@link #getETABI() <em>ETABI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getETABI()
	 * @generated
	 * @ordered
	 */
	protected static final String ETABI_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getETABI() <em>ETABI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getETABI()
	 * @generated
	 * @ordered
	 */
	protected String etabi = ETABI_EDEFAULT;

	/**
	 * The default value of the '{@link #getBIPOR() <em>BIPOR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBIPOR()
	 * @generated
	 * @ordered
	 */
	protected static final String BIPOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getBIPOR() <em>BIPOR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBIPOR()
	 * @generated
	 * @ordered
	 */
	protected String bipor = BIPOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getCVEXT() <em>CVEXT</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCVEXT()
	 * @generated
	 * @ordered
	 */
	protected static final String CVEXT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCVEXT() <em>CVEXT</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCVEXT()
	 * @generated
	 * @ordered
	 */
	protected String cvext = CVEXT_EDEFAULT;

	/**
	 * The default value of the '{@link #getQUOTE() <em>QUOTE</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getQUOTE()
	 * @generated
	 * @ordered
	 */
	protected static final String QUOTE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getQUOTE() <em>QUOTE</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getQUOTE()
	 * @generated
	 * @ordered
	 */
	protected String quote = QUOTE_EDEFAULT;

	/**
	 * The default value of the '{@link #getFORDA() <em>FORDA</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFORDA()
	 * @generated
	 * @ordered
	 */
	protected static final String FORDA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFORDA() <em>FORDA</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFORDA()
	 * @generated
	 * @ordered
	 */
	protected String forda = FORDA_EDEFAULT;

	/**
	 * The default value of the '{@link #getDECPO() <em>DECPO</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDECPO()
	 * @generated
	 * @ordered
	 */
	protected static final String DECPO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDECPO() <em>DECPO</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDECPO()
	 * @generated
	 * @ordered
	 */
	protected String decpo = DECPO_EDEFAULT;

	/**
	 * The default value of the '{@link #getVARIB() <em>VARIB</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVARIB()
	 * @generated
	 * @ordered
	 */
	protected static final String VARIB_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVARIB() <em>VARIB</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVARIB()
	 * @generated
	 * @ordered
	 */
	protected String varib = VARIB_EDEFAULT;

	/**
	 * The default value of the '{@link #getCOFOR() <em>COFOR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCOFOR()
	 * @generated
	 * @ordered
	 */
	protected static final String COFOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCOFOR() <em>COFOR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCOFOR()
	 * @generated
	 * @ordered
	 */
	protected String cofor = COFOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getSECUR() <em>SECUR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSECUR()
	 * @generated
	 * @ordered
	 */
	protected static final String SECUR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSECUR() <em>SECUR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSECUR()
	 * @generated
	 * @ordered
	 */
	protected String secur = SECUR_EDEFAULT;

	/**
	 * The default value of the '{@link #getCARHO() <em>CARHO</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCARHO()
	 * @generated
	 * @ordered
	 */
	protected static final String CARHO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCARHO() <em>CARHO</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCARHO()
	 * @generated
	 * @ordered
	 */
	protected String carho = CARHO_EDEFAULT;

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
	 * The default value of the '{@link #getDACTYR() <em>DACTYR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDACTYR()
	 * @generated
	 * @ordered
	 */
	protected static final String DACTYR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDACTYR() <em>DACTYR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDACTYR()
	 * @generated
	 * @ordered
	 */
	protected String dactyr = DACTYR_EDEFAULT;

	/**
	 * The default value of the '{@link #getDACTYV() <em>DACTYV</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDACTYV()
	 * @generated
	 * @ordered
	 */
	protected static final String DACTYV_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDACTYV() <em>DACTYV</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDACTYV()
	 * @generated
	 * @ordered
	 */
	protected String dactyv = DACTYV_EDEFAULT;

	/**
	 * The default value of the '{@link #getDATEC() <em>DATEC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDATEC()
	 * @generated
	 * @ordered
	 */
	protected static final String DATEC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDATEC() <em>DATEC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDATEC()
	 * @generated
	 * @ordered
	 */
	protected String datec = DATEC_EDEFAULT;

	/**
	 * The default value of the '{@link #getCODUTI() <em>CODUTI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCODUTI()
	 * @generated
	 * @ordered
	 */
	protected static final String CODUTI_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCODUTI() <em>CODUTI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCODUTI()
	 * @generated
	 * @ordered
	 */
	protected String coduti = CODUTI_EDEFAULT;

	/**
	 * The default value of the '{@link #getSESSI() <em>SESSI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSESSI()
	 * @generated
	 * @ordered
	 */
	protected static final String SESSI_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSESSI() <em>SESSI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSESSI()
	 * @generated
	 * @ordered
	 */
	protected String sessi = SESSI_EDEFAULT;

	/**
	 * The default value of the '{@link #getXLANG() <em>XLANG</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXLANG()
	 * @generated
	 * @ordered
	 */
	protected static final String XLANG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getXLANG() <em>XLANG</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXLANG()
	 * @generated
	 * @ordered
	 */
	protected String xlang = XLANG_EDEFAULT;

	/**
	 * The default value of the '{@link #getXUTPR() <em>XUTPR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXUTPR()
	 * @generated
	 * @ordered
	 */
	protected static final String XUTPR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getXUTPR() <em>XUTPR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXUTPR()
	 * @generated
	 * @ordered
	 */
	protected String xutpr = XUTPR_EDEFAULT;

	/**
	 * The default value of the '{@link #getSIGLE() <em>SIGLE</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSIGLE()
	 * @generated
	 * @ordered
	 */
	protected static final String SIGLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSIGLE() <em>SIGLE</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSIGLE()
	 * @generated
	 * @ordered
	 */
	protected String sigle = SIGLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCTRAN() <em>CTRAN</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCTRAN()
	 * @generated
	 * @ordered
	 */
	protected static final String CTRAN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCTRAN() <em>CTRAN</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCTRAN()
	 * @generated
	 * @ordered
	 */
	protected String ctran = CTRAN_EDEFAULT;

	/**
	 * The default value of the '{@link #getDAT8() <em>DAT8</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDAT8()
	 * @generated
	 * @ordered
	 */
	protected static final String DAT8_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDAT8() <em>DAT8</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDAT8()
	 * @generated
	 * @ordered
	 */
	protected String dat8 = DAT8_EDEFAULT;

	/**
	 * The default value of the '{@link #getIOVFD() <em>IOVFD</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIOVFD()
	 * @generated
	 * @ordered
	 */
	protected static final String IOVFD_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIOVFD() <em>IOVFD</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIOVFD()
	 * @generated
	 * @ordered
	 */
	protected String iovfd = IOVFD_EDEFAULT;

	/**
	 * The default value of the '{@link #getFORIND() <em>FORIND</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFORIND()
	 * @generated
	 * @ordered
	 */
	protected static final String FORIND_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFORIND() <em>FORIND</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFORIND()
	 * @generated
	 * @ordered
	 */
	protected String forind = FORIND_EDEFAULT;

	/**
	 * The default value of the '{@link #getXBREAK() <em>XBREAK</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXBREAK()
	 * @generated
	 * @ordered
	 */
	protected static final String XBREAK_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getXBREAK() <em>XBREAK</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXBREAK()
	 * @generated
	 * @ordered
	 */
	protected String xbreak = XBREAK_EDEFAULT;

	/**
	 * The default value of the '{@link #getRELEAS() <em>RELEAS</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRELEAS()
	 * @generated
	 * @ordered
	 */
	protected static final String RELEAS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRELEAS() <em>RELEAS</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRELEAS()
	 * @generated
	 * @ordered
	 */
	protected String releas = RELEAS_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public final static String copyright = "Licensed Materials - Property of Acme Ltd.\n5724-T07\n(C) Copyright Acme Ltd. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected W3LibraryImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return W3ModelPackage.Literals.W3_LIBRARY;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getPartieCommune()
	{
		return partieCommune;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPartieCommune(String newPartieCommune)
	{
		String oldPartieCommune = partieCommune;
		partieCommune = newPartieCommune;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					0, oldPartieCommune, partieCommune));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getAPPLI()
	{
		return appli;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAPPLI(String newAPPLI)
	{
		String oldAPPLI = appli;
		appli = newAPPLI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1,
					oldAPPLI, appli));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getLIBIB()
	{
		return libib;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLIBIB(String newLIBIB)
	{
		String oldLIBIB = libib;
		libib = newLIBIB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2,
					oldLIBIB, libib));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getINVDA()
	{
		return invda;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setINVDA(String newINVDA)
	{
		String oldINVDA = invda;
		invda = newINVDA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3,
					oldINVDA, invda));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCARVE()
	{
		return carve;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCARVE(String newCARVE)
	{
		String oldCARVE = carve;
		carve = newCARVE;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4,
					oldCARVE, carve));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getOPTET()
	{
		return optet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setOPTET(String newOPTET)
	{
		String oldOPTET = optet;
		optet = newOPTET;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5,
					oldOPTET, optet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getOPQUE()
	{
		return opque;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setOPQUE(String newOPQUE)
	{
		String oldOPQUE = opque;
		opque = newOPQUE;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6,
					oldOPQUE, opque));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getNLPAG()
	{
		return nlpag;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNLPAG(String newNLPAG)
	{
		String oldNLPAG = nlpag;
		nlpag = newNLPAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7,
					oldNLPAG, nlpag));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getSUPSA()
	{
		return supsa;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSUPSA(String newSUPSA)
	{
		String oldSUPSA = supsa;
		supsa = newSUPSA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8,
					oldSUPSA, supsa));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getSUPCO()
	{
		return supco;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSUPCO(String newSUPCO)
	{
		String oldSUPCO = supco;
		supco = newSUPCO;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9,
					oldSUPCO, supco));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getR7()
	{
		return r7;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setR7(String newR7)
	{
		String oldR7 = r7;
		r7 = newR7;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10,
					oldR7, r7));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getOPAVP()
	{
		return opavp;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setOPAVP(String newOPAVP)
	{
		String oldOPAVP = opavp;
		opavp = newOPAVP;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11,
					oldOPAVP, opavp));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getOPAPR()
	{
		return opapr;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setOPAPR(String newOPAPR)
	{
		String oldOPAPR = opapr;
		opapr = newOPAPR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12,
					oldOPAPR, opapr));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getLANGA()
	{
		return langa;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLANGA(String newLANGA)
	{
		String oldLANGA = langa;
		langa = newLANGA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13,
					oldLANGA, langa));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getVARIA()
	{
		return varia;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setVARIA(String newVARIA)
	{
		String oldVARIA = varia;
		varia = newVARIA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14,
					oldVARIA, varia));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getTYPRO()
	{
		return typro;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTYPRO(String newTYPRO)
	{
		String oldTYPRO = typro;
		typro = newTYPRO;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15,
					oldTYPRO, typro));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getAPPLIC()
	{
		return applic;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAPPLIC(String newAPPLIC)
	{
		String oldAPPLIC = applic;
		applic = newAPPLIC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16,
					oldAPPLIC, applic));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getR8()
	{
		return r8;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setR8(String newR8)
	{
		String oldR8 = r8;
		r8 = newR8;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldR8, r8));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getNIVEAU()
	{
		return niveau;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNIVEAU(String newNIVEAU)
	{
		String oldNIVEAU = niveau;
		niveau = newNIVEAU;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18,
					oldNIVEAU, niveau));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getETABI()
	{
		return etabi;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setETABI(String newETABI)
	{
		String oldETABI = etabi;
		etabi = newETABI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19,
					oldETABI, etabi));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getBIPOR()
	{
		return bipor;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setBIPOR(String newBIPOR)
	{
		String oldBIPOR = bipor;
		bipor = newBIPOR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20,
					oldBIPOR, bipor));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCVEXT()
	{
		return cvext;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCVEXT(String newCVEXT)
	{
		String oldCVEXT = cvext;
		cvext = newCVEXT;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21,
					oldCVEXT, cvext));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getQUOTE()
	{
		return quote;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setQUOTE(String newQUOTE)
	{
		String oldQUOTE = quote;
		quote = newQUOTE;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22,
					oldQUOTE, quote));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getFORDA()
	{
		return forda;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setFORDA(String newFORDA)
	{
		String oldFORDA = forda;
		forda = newFORDA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23,
					oldFORDA, forda));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDECPO()
	{
		return decpo;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDECPO(String newDECPO)
	{
		String oldDECPO = decpo;
		decpo = newDECPO;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24,
					oldDECPO, decpo));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getVARIB()
	{
		return varib;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setVARIB(String newVARIB)
	{
		String oldVARIB = varib;
		varib = newVARIB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25,
					oldVARIB, varib));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCOFOR()
	{
		return cofor;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCOFOR(String newCOFOR)
	{
		String oldCOFOR = cofor;
		cofor = newCOFOR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26,
					oldCOFOR, cofor));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getSECUR()
	{
		return secur;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSECUR(String newSECUR)
	{
		String oldSECUR = secur;
		secur = newSECUR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27,
					oldSECUR, secur));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCARHO()
	{
		return carho;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCARHO(String newCARHO)
	{
		String oldCARHO = carho;
		carho = newCARHO;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28,
					oldCARHO, carho));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getFILLER()
	{
		return filler;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setFILLER(String newFILLER)
	{
		String oldFILLER = filler;
		filler = newFILLER;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29,
					oldFILLER, filler));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDACTYR()
	{
		return dactyr;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDACTYR(String newDACTYR)
	{
		String oldDACTYR = dactyr;
		dactyr = newDACTYR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30,
					oldDACTYR, dactyr));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDACTYV()
	{
		return dactyv;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDACTYV(String newDACTYV)
	{
		String oldDACTYV = dactyv;
		dactyv = newDACTYV;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31,
					oldDACTYV, dactyv));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDATEC()
	{
		return datec;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDATEC(String newDATEC)
	{
		String oldDATEC = datec;
		datec = newDATEC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32,
					oldDATEC, datec));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCODUTI()
	{
		return coduti;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCODUTI(String newCODUTI)
	{
		String oldCODUTI = coduti;
		coduti = newCODUTI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 33,
					oldCODUTI, coduti));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getSESSI()
	{
		return sessi;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSESSI(String newSESSI)
	{
		String oldSESSI = sessi;
		sessi = newSESSI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 34,
					oldSESSI, sessi));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getXLANG()
	{
		return xlang;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setXLANG(String newXLANG)
	{
		String oldXLANG = xlang;
		xlang = newXLANG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 35,
					oldXLANG, xlang));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getXUTPR()
	{
		return xutpr;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setXUTPR(String newXUTPR)
	{
		String oldXUTPR = xutpr;
		xutpr = newXUTPR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 36,
					oldXUTPR, xutpr));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getSIGLE()
	{
		return sigle;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSIGLE(String newSIGLE)
	{
		String oldSIGLE = sigle;
		sigle = newSIGLE;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 37,
					oldSIGLE, sigle));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCTRAN()
	{
		return ctran;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCTRAN(String newCTRAN)
	{
		String oldCTRAN = ctran;
		ctran = newCTRAN;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 38,
					oldCTRAN, ctran));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDAT8()
	{
		return dat8;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDAT8(String newDAT8)
	{
		String oldDAT8 = dat8;
		dat8 = newDAT8;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 39,
					oldDAT8, dat8));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getIOVFD()
	{
		return iovfd;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setIOVFD(String newIOVFD)
	{
		String oldIOVFD = iovfd;
		iovfd = newIOVFD;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 40,
					oldIOVFD, iovfd));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getFORIND()
	{
		return forind;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setFORIND(String newFORIND)
	{
		String oldFORIND = forind;
		forind = newFORIND;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 41,
					oldFORIND, forind));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getXBREAK()
	{
		return xbreak;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setXBREAK(String newXBREAK)
	{
		String oldXBREAK = xbreak;
		xbreak = newXBREAK;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 42,
					oldXBREAK, xbreak));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getRELEAS()
	{
		return releas;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRELEAS(String newRELEAS)
	{
		String oldRELEAS = releas;
		releas = newRELEAS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 43,
					oldRELEAS, releas));
	}

	/**
	 * GENMIP and COPIBM are zones of the library line that the package does not model: they have
	 * no feature ID, are held on this object only and are not saved with it.
	 */
	protected String genmip;

	protected String copibm;

	public String getGENMIP()
	{
		return genmip;
	}

	public void setGENMIP(String newGENMIP)
	{
		genmip = newGENMIP;
	}

	public String getCOPIBM()
	{
		return copibm;
	}

	public void setCOPIBM(String newCOPIBM)
	{
		copibm = newCOPIBM;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 0:
				return getPartieCommune();
			case 1:
				return getAPPLI();
			case 2:
				return getLIBIB();
			case 3:
				return getINVDA();
			case 4:
				return getCARVE();
			case 5:
				return getOPTET();
			case 6:
				return getOPQUE();
			case 7:
				return getNLPAG();
			case 8:
				return getSUPSA();
			case 9:
				return getSUPCO();
			case 10:
				return getR7();
			case 11:
				return getOPAVP();
			case 12:
				return getOPAPR();
			case 13:
				return getLANGA();
			case 14:
				return getVARIA();
			case 15:
				return getTYPRO();
			case 16:
				return getAPPLIC();
			case 17:
				return getR8();
			case 18:
				return getNIVEAU();
			case 19:
				return getETABI();
			case 20:
				return getBIPOR();
			case 21:
				return getCVEXT();
			case 22:
				return getQUOTE();
			case 23:
				return getFORDA();
			case 24:
				return getDECPO();
			case 25:
				return getVARIB();
			case 26:
				return getCOFOR();
			case 27:
				return getSECUR();
			case 28:
				return getCARHO();
			case 29:
				return getFILLER();
			case 30:
				return getDACTYR();
			case 31:
				return getDACTYV();
			case 32:
				return getDATEC();
			case 33:
				return getCODUTI();
			case 34:
				return getSESSI();
			case 35:
				return getXLANG();
			case 36:
				return getXUTPR();
			case 37:
				return getSIGLE();
			case 38:
				return getCTRAN();
			case 39:
				return getDAT8();
			case 40:
				return getIOVFD();
			case 41:
				return getFORIND();
			case 42:
				return getXBREAK();
			case 43:
				return getRELEAS();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 0:
				setPartieCommune((String) newValue);
				return;
			case 1:
				setAPPLI((String) newValue);
				return;
			case 2:
				setLIBIB((String) newValue);
				return;
			case 3:
				setINVDA((String) newValue);
				return;
			case 4:
				setCARVE((String) newValue);
				return;
			case 5:
				setOPTET((String) newValue);
				return;
			case 6:
				setOPQUE((String) newValue);
				return;
			case 7:
				setNLPAG((String) newValue);
				return;
			case 8:
				setSUPSA((String) newValue);
				return;
			case 9:
				setSUPCO((String) newValue);
				return;
			case 10:
				setR7((String) newValue);
				return;
			case 11:
				setOPAVP((String) newValue);
				return;
			case 12:
				setOPAPR((String) newValue);
				return;
			case 13:
				setLANGA((String) newValue);
				return;
			case 14:
				setVARIA((String) newValue);
				return;
			case 15:
				setTYPRO((String) newValue);
				return;
			case 16:
				setAPPLIC((String) newValue);
				return;
			case 17:
				setR8((String) newValue);
				return;
			case 18:
				setNIVEAU((String) newValue);
				return;
			case 19:
				setETABI((String) newValue);
				return;
			case 20:
				setBIPOR((String) newValue);
				return;
			case 21:
				setCVEXT((String) newValue);
				return;
			case 22:
				setQUOTE((String) newValue);
				return;
			case 23:
				setFORDA((String) newValue);
				return;
			case 24:
				setDECPO((String) newValue);
				return;
			case 25:
				setVARIB((String) newValue);
				return;
			case 26:
				setCOFOR((String) newValue);
				return;
			case 27:
				setSECUR((String) newValue);
				return;
			case 28:
				setCARHO((String) newValue);
				return;
			case 29:
				setFILLER((String) newValue);
				return;
			case 30:
				setDACTYR((String) newValue);
				return;
			case 31:
				setDACTYV((String) newValue);
				return;
			case 32:
				setDATEC((String) newValue);
				return;
			case 33:
				setCODUTI((String) newValue);
				return;
			case 34:
				setSESSI((String) newValue);
				return;
			case 35:
				setXLANG((String) newValue);
				return;
			case 36:
				setXUTPR((String) newValue);
				return;
			case 37:
				setSIGLE((String) newValue);
				return;
			case 38:
				setCTRAN((String) newValue);
				return;
			case 39:
				setDAT8((String) newValue);
				return;
			case 40:
				setIOVFD((String) newValue);
				return;
			case 41:
				setFORIND((String) newValue);
				return;
			case 42:
				setXBREAK((String) newValue);
				return;
			case 43:
				setRELEAS((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 0:
				setPartieCommune(PARTIE_COMMUNE_EDEFAULT);
				return;
			case 1:
				setAPPLI(APPLI_EDEFAULT);
				return;
			case 2:
				setLIBIB(LIBIB_EDEFAULT);
				return;
			case 3:
				setINVDA(INVDA_EDEFAULT);
				return;
			case 4:
				setCARVE(CARVE_EDEFAULT);
				return;
			case 5:
				setOPTET(OPTET_EDEFAULT);
				return;
			case 6:
				setOPQUE(OPQUE_EDEFAULT);
				return;
			case 7:
				setNLPAG(NLPAG_EDEFAULT);
				return;
			case 8:
				setSUPSA(SUPSA_EDEFAULT);
				return;
			case 9:
				setSUPCO(SUPCO_EDEFAULT);
				return;
			case 10:
				setR7(R7_EDEFAULT);
				return;
			case 11:
				setOPAVP(OPAVP_EDEFAULT);
				return;
			case 12:
				setOPAPR(OPAPR_EDEFAULT);
				return;
			case 13:
				setLANGA(LANGA_EDEFAULT);
				return;
			case 14:
				setVARIA(VARIA_EDEFAULT);
				return;
			case 15:
				setTYPRO(TYPRO_EDEFAULT);
				return;
			case 16:
				setAPPLIC(APPLIC_EDEFAULT);
				return;
			case 17:
				setR8(R8_EDEFAULT);
				return;
			case 18:
				setNIVEAU(NIVEAU_EDEFAULT);
				return;
			case 19:
				setETABI(ETABI_EDEFAULT);
				return;
			case 20:
				setBIPOR(BIPOR_EDEFAULT);
				return;
			case 21:
				setCVEXT(CVEXT_EDEFAULT);
				return;
			case 22:
				setQUOTE(QUOTE_EDEFAULT);
				return;
			case 23:
				setFORDA(FORDA_EDEFAULT);
				return;
			case 24:
				setDECPO(DECPO_EDEFAULT);
				return;
			case 25:
				setVARIB(VARIB_EDEFAULT);
				return;
			case 26:
				setCOFOR(COFOR_EDEFAULT);
				return;
			case 27:
				setSECUR(SECUR_EDEFAULT);
				return;
			case 28:
				setCARHO(CARHO_EDEFAULT);
				return;
			case 29:
				setFILLER(FILLER_EDEFAULT);
				return;
			case 30:
				setDACTYR(DACTYR_EDEFAULT);
				return;
			case 31:
				setDACTYV(DACTYV_EDEFAULT);
				return;
			case 32:
				setDATEC(DATEC_EDEFAULT);
				return;
			case 33:
				setCODUTI(CODUTI_EDEFAULT);
				return;
			case 34:
				setSESSI(SESSI_EDEFAULT);
				return;
			case 35:
				setXLANG(XLANG_EDEFAULT);
				return;
			case 36:
				setXUTPR(XUTPR_EDEFAULT);
				return;
			case 37:
				setSIGLE(SIGLE_EDEFAULT);
				return;
			case 38:
				setCTRAN(CTRAN_EDEFAULT);
				return;
			case 39:
				setDAT8(DAT8_EDEFAULT);
				return;
			case 40:
				setIOVFD(IOVFD_EDEFAULT);
				return;
			case 41:
				setFORIND(FORIND_EDEFAULT);
				return;
			case 42:
				setXBREAK(XBREAK_EDEFAULT);
				return;
			case 43:
				setRELEAS(RELEAS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 0:
				return PARTIE_COMMUNE_EDEFAULT == null ? partieCommune != null : !PARTIE_COMMUNE_EDEFAULT
						.equals(partieCommune);
			case 1:
				return APPLI_EDEFAULT == null ? appli != null : !APPLI_EDEFAULT.equals(appli);
			case 2:
				return LIBIB_EDEFAULT == null ? libib != null : !LIBIB_EDEFAULT.equals(libib);
			case 3:
				return INVDA_EDEFAULT == null ? invda != null : !INVDA_EDEFAULT.equals(invda);
			case 4:
				return CARVE_EDEFAULT == null ? carve != null : !CARVE_EDEFAULT.equals(carve);
			case 5:
				return OPTET_EDEFAULT == null ? optet != null : !OPTET_EDEFAULT.equals(optet);
			case 6:
				return OPQUE_EDEFAULT == null ? opque != null : !OPQUE_EDEFAULT.equals(opque);
			case 7:
				return NLPAG_EDEFAULT == null ? nlpag != null : !NLPAG_EDEFAULT.equals(nlpag);
			case 8:
				return SUPSA_EDEFAULT == null ? supsa != null : !SUPSA_EDEFAULT.equals(supsa);
			case 9:
				return SUPCO_EDEFAULT == null ? supco != null : !SUPCO_EDEFAULT.equals(supco);
			case 10:
				return R7_EDEFAULT == null ? r7 != null : !R7_EDEFAULT.equals(r7);
			case 11:
				return OPAVP_EDEFAULT == null ? opavp != null : !OPAVP_EDEFAULT.equals(opavp);
			case 12:
				return OPAPR_EDEFAULT == null ? opapr != null : !OPAPR_EDEFAULT.equals(opapr);
			case 13:
				return LANGA_EDEFAULT == null ? langa != null : !LANGA_EDEFAULT.equals(langa);
			case 14:
				return VARIA_EDEFAULT == null ? varia != null : !VARIA_EDEFAULT.equals(varia);
			case 15:
				return TYPRO_EDEFAULT == null ? typro != null : !TYPRO_EDEFAULT.equals(typro);
			case 16:
				return APPLIC_EDEFAULT == null ? applic != null : !APPLIC_EDEFAULT.equals(applic);
			case 17:
				return R8_EDEFAULT == null ? r8 != null : !R8_EDEFAULT.equals(r8);
			case 18:
				return NIVEAU_EDEFAULT == null ? niveau != null : !NIVEAU_EDEFAULT.equals(niveau);
			case 19:
				return ETABI_EDEFAULT == null ? etabi != null : !ETABI_EDEFAULT.equals(etabi);
			case 20:
				return BIPOR_EDEFAULT == null ? bipor != null : !BIPOR_EDEFAULT.equals(bipor);
			case 21:
				return CVEXT_EDEFAULT == null ? cvext != null : !CVEXT_EDEFAULT.equals(cvext);
			case 22:
				return QUOTE_EDEFAULT == null ? quote != null : !QUOTE_EDEFAULT.equals(quote);
			case 23:
				return FORDA_EDEFAULT == null ? forda != null : !FORDA_EDEFAULT.equals(forda);
			case 24:
				return DECPO_EDEFAULT == null ? decpo != null : !DECPO_EDEFAULT.equals(decpo);
			case 25:
				return VARIB_EDEFAULT == null ? varib != null : !VARIB_EDEFAULT.equals(varib);
			case 26:
				return COFOR_EDEFAULT == null ? cofor != null : !COFOR_EDEFAULT.equals(cofor);
			case 27:
				return SECUR_EDEFAULT == null ? secur != null : !SECUR_EDEFAULT.equals(secur);
			case 28:
				return CARHO_EDEFAULT == null ? carho != null : !CARHO_EDEFAULT.equals(carho);
			case 29:
				return FILLER_EDEFAULT == null ? filler != null : !FILLER_EDEFAULT.equals(filler);
			case 30:
				return DACTYR_EDEFAULT == null ? dactyr != null : !DACTYR_EDEFAULT.equals(dactyr);
			case 31:
				return DACTYV_EDEFAULT == null ? dactyv != null : !DACTYV_EDEFAULT.equals(dactyv);
			case 32:
				return DATEC_EDEFAULT == null ? datec != null : !DATEC_EDEFAULT.equals(datec);
			case 33:
				return CODUTI_EDEFAULT == null ? coduti != null : !CODUTI_EDEFAULT.equals(coduti);
			case 34:
				return SESSI_EDEFAULT == null ? sessi != null : !SESSI_EDEFAULT.equals(sessi);
			case 35:
				return XLANG_EDEFAULT == null ? xlang != null : !XLANG_EDEFAULT.equals(xlang);
			case 36:
				return XUTPR_EDEFAULT == null ? xutpr != null : !XUTPR_EDEFAULT.equals(xutpr);
			case 37:
				return SIGLE_EDEFAULT == null ? sigle != null : !SIGLE_EDEFAULT.equals(sigle);
			case 38:
				return CTRAN_EDEFAULT == null ? ctran != null : !CTRAN_EDEFAULT.equals(ctran);
			case 39:
				return DAT8_EDEFAULT == null ? dat8 != null : !DAT8_EDEFAULT.equals(dat8);
			case 40:
				return IOVFD_EDEFAULT == null ? iovfd != null : !IOVFD_EDEFAULT.equals(iovfd);
			case 41:
				return FORIND_EDEFAULT == null ? forind != null : !FORIND_EDEFAULT.equals(forind);
			case 42:
				return XBREAK_EDEFAULT == null ? xbreak != null : !XBREAK_EDEFAULT.equals(xbreak);
			case 43:
				return RELEAS_EDEFAULT == null ? releas != null : !RELEAS_EDEFAULT.equals(releas);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (partieCommune: ");
		result.append(partieCommune);
		result.append(", APPLI: ");
		result.append(appli);
		result.append(", LIBIB: ");
		result.append(libib);
		result.append(", INVDA: ");
		result.append(invda);
		result.append(", CARVE: ");
		result.append(carve);
		result.append(", OPTET: ");
		result.append(optet);
		result.append(", OPQUE: ");
		result.append(opque);
		result.append(", NLPAG: ");
		result.append(nlpag);
		result.append(", SUPSA: ");
		result.append(supsa);
		result.append(", SUPCO: ");
		result.append(supco);
		result.append(", R7: ");
		result.append(r7);
		result.append(", OPAVP: ");
		result.append(opavp);
		result.append(", OPAPR: ");
		result.append(opapr);
		result.append(", LANGA: ");
		result.append(langa);
		result.append(", VARIA: ");
		result.append(varia);
		result.append(", TYPRO: ");
		result.append(typro);
		result.append(", APPLIC: ");
		result.append(applic);
		result.append(", R8: ");
		result.append(r8);
		result.append(", NIVEAU: ");
		result.append(niveau);
		result.append(", ETABI: ");
		result.append(etabi);
		result.append(", BIPOR: ");
		result.append(bipor);
		result.append(", CVEXT: ");
		result.append(cvext);
		result.append(", QUOTE: ");
		result.append(quote);
		result.append(", FORDA: ");
		result.append(forda);
		result.append(", DECPO: ");
		result.append(decpo);
		result.append(", VARIB: ");
		result.append(varib);
		result.append(", COFOR: ");
		result.append(cofor);
		result.append(", SECUR: ");
		result.append(secur);
		result.append(", CARHO: ");
		result.append(carho);
		result.append(", FILLER: ");
		result.append(filler);
		result.append(", DACTYR: ");
		result.append(dactyr);
		result.append(", DACTYV: ");
		result.append(dactyv);
		result.append(", DATEC: ");
		result.append(datec);
		result.append(", CODUTI: ");
		result.append(coduti);
		result.append(", SESSI: ");
		result.append(sessi);
		result.append(", XLANG: ");
		result.append(xlang);
		result.append(", XUTPR: ");
		result.append(xutpr);
		result.append(", SIGLE: ");
		result.append(sigle);
		result.append(", CTRAN: ");
		result.append(ctran);
		result.append(", DAT8: ");
		result.append(dat8);
		result.append(", IOVFD: ");
		result.append(iovfd);
		result.append(", FORIND: ");
		result.append(forind);
		result.append(", XBREAK: ");
		result.append(xbreak);
		result.append(", RELEAS: ");
		result.append(releas);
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
} //W3LibraryImpl
