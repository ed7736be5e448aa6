package com.ibm.pdp.w3.generate.mdl.W3Model.impl;

import com.ibm.pdp.w3.generate.mdl.W3Model.W3CDLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>W3CD Line</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getPartieCommune <em>Partie Commune</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getCOFIC <em>COFIC</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getCOFCB <em>COFCB</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getNOEXT <em>NOEXT</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getORGAN <em>ORGAN</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getACCES <em>ACCES</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getRECMO <em>RECMO</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getOUVER <em>OUVER</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getUNITE <em>UNITE</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getBLOCK <em>BLOCK</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getTYBLO <em>TYBLO</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getNOKEY <em>NOKEY</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getREKEY <em>REKEY</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getNBCOU <em>NBCOU</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getNBSYN <em>NBSYN</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getUTFIC <em>UTFIC</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getCOSTR <em>COSTR</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getCOFIR <em>COFIR</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getCOFIS <em>COFIS</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getNIVGR <em>NIVGR</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getLOMAX <em>LOMAX</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getDOSNU <em>DOSNU</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getDOSLP <em>DOSLP</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getARGUM <em>ARGUM</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getTYPIC <em>TYPIC</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getPRVER <em>PRVER</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getTYDES <em>TYDES</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getNIVEN <em>NIVEN</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getEMPLA <em>EMPLA</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getSUIT1 <em>SUIT1</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getPROGR <em>PROGR</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getETPRO <em>ETPRO</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getFICHP <em>FICHP</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getNOMEN <em>NOMEN</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getB1UN <em>B1UN</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getB3UN <em>B3UN</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getINGADR <em>INGADR</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getNUORSD <em>NUORSD</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getNUVERB <em>NUVERB</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getTYBLO2 <em>TYBLO2</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getDESCA <em>DESCA</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl#getVARIA <em>VARIA</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class W3CDLineImpl extends EObjectImpl implements W3CDLine {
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
	 * The default value of the '{@link #getCOFCB() <em>COFCB</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCOFCB()
	 * @generated
	 * @ordered
	 */
	protected static final String COFCB_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCOFCB() <em>COFCB</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCOFCB()
	 * @generated
	 * @ordered
	 */
	protected String cofcb = COFCB_EDEFAULT;

	/**
	 * The default value of the '{@link #getNOEXT() <em>NOEXT</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNOEXT()
	 * @generated
	 * @ordered
	 */
	protected static final String NOEXT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNOEXT() <em>NOEXT</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNOEXT()
	 * @generated
	 * @ordered
	 */
	protected String noext = NOEXT_EDEFAULT;

	/**
	 * The default value of the '{@link #getORGAN() <em>ORGAN</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getORGAN()
	 * @generated
	 * @ordered
	 */
	protected static final String ORGAN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getORGAN() <em>ORGAN</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getORGAN()
	 * @generated
	 * @ordered
	 */
	protected String organ = ORGAN_EDEFAULT;

	/**
	 * The default value of the '{@link #getACCES() <em>ACCES</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getACCES()
	 * @generated
	 * @ordered
	 */
	protected static final String ACCES_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getACCES() <em>ACCES</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getACCES()
	 * @generated
	 * @ordered
	 */
	protected String acces = ACCES_EDEFAULT;

	/**
	 * The default value of the '{@link #getRECMO() <em>RECMO</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRECMO()
	 * @generated
	 * @ordered
	 */
	protected static final String RECMO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRECMO() <em>RECMO</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRECMO()
	 * @generated
	 * @ordered
	 */
	protected String recmo = RECMO_EDEFAULT;

	/**
	 * The default value of the '{@link #getOUVER() <em>OUVER</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOUVER()
	 * @generated
	 * @ordered
	 */
	protected static final String OUVER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOUVER() <em>OUVER</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOUVER()
	 * @generated
	 * @ordered
	 */
	protected String ouver = OUVER_EDEFAULT;

	/**
	 * The default value of the '{@link #getUNITE() <em>UNITE</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUNITE()
	 * @generated
	 * @ordered
	 */
	protected static final String UNITE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUNITE() <em>UNITE</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUNITE()
	 * @generated
	 * @ordered
	 */
	protected String unite = UNITE_EDEFAULT;

	/**
	 * The default value of the '{@link #getBLOCK() <em>BLOCK</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBLOCK()
	 * @generated
	 * @ordered
	 */
	protected static final String BLOCK_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getBLOCK() <em>BLOCK</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBLOCK()
	 * @generated
	 * @ordered
	 */
	protected String block = BLOCK_EDEFAULT;

	/**
	 * The default value of the '{@link #getTYBLO() <em>TYBLO</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTYBLO()
	 * @generated
	 * @ordered
	 */
	protected static final String TYBLO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTYBLO() <em>TYBLO</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTYBLO()
	 * @generated
	 * @ordered
	 */
	protected String tyblo = TYBLO_EDEFAULT;

	/**
	 * The default value of the '{@link #getNOKEY() <em>NOKEY</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNOKEY()
	 * @generated
	 * @ordered
	 */
	protected static final String NOKEY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNOKEY() <em>NOKEY</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNOKEY()
	 * @generated
	 * @ordered
	 */
	protected String nokey = NOKEY_EDEFAULT;

	/**
	 * The default value of the '{@link #getREKEY() <em>REKEY</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getREKEY()
	 * @generated
	 * @ordered
	 */
	protected static final String REKEY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getREKEY() <em>REKEY</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getREKEY()
	 * @generated
	 * @ordered
	 */
	protected String rekey = REKEY_EDEFAULT;

	/**
	 * The default value of the '{@link #getNBCOU() <em>NBCOU</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNBCOU()
	 * @generated
	 * @ordered
	 */
	protected static final String NBCOU_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNBCOU() <em>NBCOU</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNBCOU()
	 * @generated
	 * @ordered
	 */
	protected String nbcou = NBCOU_EDEFAULT;

	/**
	 * The default value of the '{@link #getNBSYN() <em>NBSYN</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNBSYN()
	 * @generated
	 * @ordered
	 */
	protected static final String NBSYN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNBSYN() <em>NBSYN</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNBSYN()
	 * @generated
	 * @ordered
	 */
	protected String nbsyn = NBSYN_EDEFAULT;

	/**
	 * The default value of the '{@link #getUTFIC() <em>UTFIC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUTFIC()
	 * @generated
	 * @ordered
	 */
	protected static final String UTFIC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUTFIC() <em>UTFIC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUTFIC()
	 * @generated
	 * @ordered
	 */
	protected String utfic = UTFIC_EDEFAULT;

	/**
	 * The default value of the '{@link #getCOSTR() <em>COSTR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCOSTR()
	 * @generated
	 * @ordered
	 */
	protected static final String COSTR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCOSTR() <em>COSTR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCOSTR()
	 * @generated
	 * @ordered
	 */
	protected String costr = COSTR_EDEFAULT;

	/**
	 * The default value of the '{@link #getCOFIR() <em>COFIR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCOFIR()
	 * @generated
	 * @ordered
	 */
	protected static final String COFIR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCOFIR() <em>COFIR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCOFIR()
	 * @generated
	 * @ordered
	 */
	protected String cofir = COFIR_EDEFAULT;

	/**
	 * The default value of the '{@link #getCOFIS() <em>COFIS</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCOFIS()
	 * @generated
	 * @ordered
	 */
	protected static final String COFIS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCOFIS() <em>COFIS</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCOFIS()
	 * @generated
	 * @ordered
	 */
	protected String cofis = COFIS_EDEFAULT;

	/**
	 * The default value of the '{@link #getNIVGR() <em>NIVGR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNIVGR()
	 * @generated
	 * @ordered
	 */
	protected static final String NIVGR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNIVGR() <em>NIVGR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNIVGR()
	 * @generated
	 * @ordered
	 */
	protected String nivgr = NIVGR_EDEFAULT;

	/**
	 * The default value of the '{@link #getLOMAX() <em>LOMAX</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLOMAX()
	 * @generated
	 * @ordered
	 */
	protected static final String LOMAX_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLOMAX() <em>LOMAX</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLOMAX()
	 * @generated
	 * @ordered
	 */
	protected String lomax = LOMAX_EDEFAULT;

	/**
	 * The default value of the '{@link #getDOSNU() <em>DOSNU</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDOSNU()
	 * @generated
	 * @ordered
	 */
	protected static final String DOSNU_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDOSNU() <em>DOSNU</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDOSNU()
	 * @generated
	 * @ordered
	 */
	protected String dosnu = DOSNU_EDEFAULT;

	/**
	 * The default value of the '{@link #getDOSLP() <em>DOSLP</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDOSLP()
	 * @generated
	 * @ordered
	 */
	protected static final String DOSLP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDOSLP() <em>DOSLP</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDOSLP()
	 * @generated
	 * @ordered
	 */
	protected String doslp = DOSLP_EDEFAULT;

	/**
	 * The default value of the '{@link #getARGUM() <em>ARGUM</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getARGUM()
	 * @generated
	 * @ordered
	 */
	protected static final String ARGUM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getARGUM() <em>ARGUM</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getARGUM()
	 * @generated
	 * @ordered
	 */
	protected String argum = ARGUM_EDEFAULT;

	/**
	 * The default value of the '{@link #getTYPIC() <em>TYPIC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTYPIC()
	 * @generated
	 * @ordered
	 */
	protected static final String TYPIC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTYPIC() <em>TYPIC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTYPIC()
	 * @generated
	 * @ordered
	 */
	protected String typic = TYPIC_EDEFAULT;

	/**
	 * The default value of the '{@link #getPRVER() <em>PRVER</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPRVER()
	 * @generated
	 * @ordered
	 */
	protected static final String PRVER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPRVER() <em>PRVER</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPRVER()
	 * @generated
	 * @ordered
	 */
	protected String prver = PRVER_EDEFAULT;

	/**
	 * The default value of the '{@link #getTYDES() <em>TYDES</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTYDES()
	 * @generated
	 * @ordered
	 */
	protected static final String TYDES_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTYDES() <em>TYDES</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTYDES()
	 * @generated
	 * @ordered
	 */
	protected String tydes = TYDES_EDEFAULT;

	/**
	 * The default value of the '{@link #getNIVEN() <em>NIVEN</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNIVEN()
	 * @generated
	 * @ordered
	 */
	protected static final String NIVEN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNIVEN() <em>NIVEN</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNIVEN()
	 * @generated
	 * @ordered
	 */
	protected String niven = NIVEN_EDEFAULT;

	/**
	 * The default value of the '{@link #getEMPLA() <em>EMPLA</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEMPLA()
	 * @generated
	 * @ordered
	 */
	protected static final String EMPLA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEMPLA() <em>EMPLA</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEMPLA()
	 * @generated
	 * @ordered
	 */
	protected String empla = EMPLA_EDEFAULT;

	/**
	 * The default value of the '{@link #getSUIT1() <em>SUIT1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSUIT1()
	 * @generated
	 * @ordered
	 */
	protected static final String SUIT1_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSUIT1() <em>SUIT1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSUIT1()
	 * @generated
	 * @ordered
	 */
	protected String suit1 = SUIT1_EDEFAULT;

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
	 * The default value of the '{@link #getETPRO() <em>ETPRO</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getETPRO()
	 * @generated
	 * @ordered
	 */
	protected static final String ETPRO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getETPRO() <em>ETPRO</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getETPRO()
	 * @generated
	 * @ordered
	 */
	protected String etpro = ETPRO_EDEFAULT;

	/**
	 * The default value of the '{@link #getFICHP() <em>FICHP</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFICHP()
	 * @generated
	 * @ordered
	 */
	protected static final String FICHP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFICHP() <em>FICHP</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFICHP()
	 * @generated
	 * @ordered
	 */
	protected String fichp = FICHP_EDEFAULT;

	/**
	 * The default value of the '{@link #getNOMEN() <em>NOMEN</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNOMEN()
	 * @generated
	 * @ordered
	 */
	protected static final String NOMEN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNOMEN() <em>NOMEN</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNOMEN()
	 * @generated
	 * @ordered
	 */
	protected String nomen = NOMEN_EDEFAULT;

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
	 * The default value of the '{@link #getINGADR() <em>INGADR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getINGADR()
	 * @generated
	 * @ordered
	 */
	protected static final String INGADR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getINGADR() <em>INGADR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getINGADR()
	 * @generated
	 * @ordered
	 */
	protected String ingadr = INGADR_EDEFAULT;

	/**
	 * The default value of the '{@link #getNUORSD() <em>NUORSD</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNUORSD()
	 * @generated
	 * @ordered
	 */
	protected static final String NUORSD_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNUORSD() <em>NUORSD</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNUORSD()
	 * @generated
	 * @ordered
	 */
	protected String nuorsd = NUORSD_EDEFAULT;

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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
			"5724-T07\n" +
			"(C) Copyright Example Vendor 2010.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected W3CDLineImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return W3ModelPackage.Literals.W3CD_LINE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getPartieCommune() {
		return partieCommune;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPartieCommune(String newPartieCommune) {
		String oldPartieCommune = partieCommune;
		partieCommune = newPartieCommune;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldPartieCommune, partieCommune));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCOFIC() {
		return cofic;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCOFIC(String newCOFIC) {
		String oldCOFIC = cofic;
		cofic = newCOFIC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldCOFIC, cofic));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCOFCB() {
		return cofcb;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCOFCB(String newCOFCB) {
		String oldCOFCB = cofcb;
		cofcb = newCOFCB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldCOFCB, cofcb));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getNOEXT() {
		return noext;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNOEXT(String newNOEXT) {
		String oldNOEXT = noext;
		noext = newNOEXT;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldNOEXT, noext));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getORGAN() {
		return organ;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setORGAN(String newORGAN) {
		String oldORGAN = organ;
		organ = newORGAN;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldORGAN, organ));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getACCES() {
		return acces;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setACCES(String newACCES) {
		String oldACCES = acces;
		acces = newACCES;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldACCES, acces));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getRECMO() {
		return recmo;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRECMO(String newRECMO) {
		String oldRECMO = recmo;
		recmo = newRECMO;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldRECMO, recmo));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getOUVER() {
		return ouver;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setOUVER(String newOUVER) {
		String oldOUVER = ouver;
		ouver = newOUVER;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldOUVER, ouver));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getUNITE() {
		return unite;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setUNITE(String newUNITE) {
		String oldUNITE = unite;
		unite = newUNITE;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldUNITE, unite));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getBLOCK() {
		return block;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setBLOCK(String newBLOCK) {
		String oldBLOCK = block;
		block = newBLOCK;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldBLOCK, block));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getTYBLO() {
		return tyblo;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTYBLO(String newTYBLO) {
		String oldTYBLO = tyblo;
		tyblo = newTYBLO;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldTYBLO, tyblo));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getNOKEY() {
		return nokey;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNOKEY(String newNOKEY) {
		String oldNOKEY = nokey;
		nokey = newNOKEY;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldNOKEY, nokey));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getREKEY() {
		return rekey;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setREKEY(String newREKEY) {
		String oldREKEY = rekey;
		rekey = newREKEY;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldREKEY, rekey));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getNBCOU() {
		return nbcou;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNBCOU(String newNBCOU) {
		String oldNBCOU = nbcou;
		nbcou = newNBCOU;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldNBCOU, nbcou));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getNBSYN() {
		return nbsyn;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNBSYN(String newNBSYN) {
		String oldNBSYN = nbsyn;
		nbsyn = newNBSYN;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldNBSYN, nbsyn));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getUTFIC() {
		return utfic;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setUTFIC(String newUTFIC) {
		String oldUTFIC = utfic;
		utfic = newUTFIC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldUTFIC, utfic));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCOSTR() {
		return costr;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCOSTR(String newCOSTR) {
		String oldCOSTR = costr;
		costr = newCOSTR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldCOSTR, costr));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCOFIR() {
		return cofir;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCOFIR(String newCOFIR) {
		String oldCOFIR = cofir;
		cofir = newCOFIR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldCOFIR, cofir));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCOFIS() {
		return cofis;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCOFIS(String newCOFIS) {
		String oldCOFIS = cofis;
		cofis = newCOFIS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldCOFIS, cofis));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getNIVGR() {
		return nivgr;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNIVGR(String newNIVGR) {
		String oldNIVGR = nivgr;
		nivgr = newNIVGR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldNIVGR, nivgr));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getLOMAX() {
		return lomax;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLOMAX(String newLOMAX) {
		String oldLOMAX = lomax;
		lomax = newLOMAX;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldLOMAX, lomax));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDOSNU() {
		return dosnu;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDOSNU(String newDOSNU) {
		String oldDOSNU = dosnu;
		dosnu = newDOSNU;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldDOSNU, dosnu));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDOSLP() {
		return doslp;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDOSLP(String newDOSLP) {
		String oldDOSLP = doslp;
		doslp = newDOSLP;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldDOSLP, doslp));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getARGUM() {
		return argum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setARGUM(String newARGUM) {
		String oldARGUM = argum;
		argum = newARGUM;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldARGUM, argum));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getTYPIC() {
		return typic;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTYPIC(String newTYPIC) {
		String oldTYPIC = typic;
		typic = newTYPIC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldTYPIC, typic));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getPRVER() {
		return prver;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPRVER(String newPRVER) {
		String oldPRVER = prver;
		prver = newPRVER;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldPRVER, prver));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getTYDES() {
		return tydes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTYDES(String newTYDES) {
		String oldTYDES = tydes;
		tydes = newTYDES;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldTYDES, tydes));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getNIVEN() {
		return niven;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNIVEN(String newNIVEN) {
		String oldNIVEN = niven;
		niven = newNIVEN;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldNIVEN, niven));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getEMPLA() {
		return empla;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setEMPLA(String newEMPLA) {
		String oldEMPLA = empla;
		empla = newEMPLA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldEMPLA, empla));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getSUIT1() {
		return suit1;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSUIT1(String newSUIT1) {
		String oldSUIT1 = suit1;
		suit1 = newSUIT1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldSUIT1, suit1));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getPROGR() {
		return progr;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPROGR(String newPROGR) {
		String oldPROGR = progr;
		progr = newPROGR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldPROGR, progr));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getETPRO() {
		return etpro;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setETPRO(String newETPRO) {
		String oldETPRO = etpro;
		etpro = newETPRO;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldETPRO, etpro));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getFICHP() {
		return fichp;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setFICHP(String newFICHP) {
		String oldFICHP = fichp;
		fichp = newFICHP;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldFICHP, fichp));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getNOMEN() {
		return nomen;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNOMEN(String newNOMEN) {
		String oldNOMEN = nomen;
		nomen = newNOMEN;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 33, oldNOMEN, nomen));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getB1UN() {
		return b1UN;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setB1UN(String newB1UN) {
		String oldB1UN = b1UN;
		b1UN = newB1UN;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 34, oldB1UN, b1UN));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getB3UN() {
		return b3UN;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setB3UN(String newB3UN) {
		String oldB3UN = b3UN;
		b3UN = newB3UN;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 35, oldB3UN, b3UN));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getINGADR() {
		return ingadr;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setINGADR(String newINGADR) {
		String oldINGADR = ingadr;
		ingadr = newINGADR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 36, oldINGADR, ingadr));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getNUORSD() {
		return nuorsd;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNUORSD(String newNUORSD) {
		String oldNUORSD = nuorsd;
		nuorsd = newNUORSD;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 37, oldNUORSD, nuorsd));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getNUVERB() {
		return nuverb;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNUVERB(String newNUVERB) {
		String oldNUVERB = nuverb;
		nuverb = newNUVERB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 38, oldNUVERB, nuverb));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getTYBLO2() {
		return tyblo2;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTYBLO2(String newTYBLO2) {
		String oldTYBLO2 = tyblo2;
		tyblo2 = newTYBLO2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 39, oldTYBLO2, tyblo2));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDESCA() {
		return desca;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDESCA(String newDESCA) {
		String oldDESCA = desca;
		desca = newDESCA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 40, oldDESCA, desca));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getVARIA() {
		return varia;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setVARIA(String newVARIA) {
		String oldVARIA = varia;
		varia = newVARIA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 41, oldVARIA, varia));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Feature IDs follow the attribute order of the W3CD Line class.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getPartieCommune();
			case 1:
				return getCOFIC();
			case 2:
				return getCOFCB();
			case 3:
				return getNOEXT();
			case 4:
				return getORGAN();
			case 5:
				return getACCES();
			case 6:
				return getRECMO();
			case 7:
				return getOUVER();
			case 8:
				return getUNITE();
			case 9:
				return getBLOCK();
			case 10:
				return getTYBLO();
			case 11:
				return getNOKEY();
			case 12:
				return getREKEY();
			case 13:
				return getNBCOU();
			case 14:
				return getNBSYN();
			case 15:
				return getUTFIC();
			case 16:
				return getCOSTR();
			case 17:
				return getCOFIR();
			case 18:
				return getCOFIS();
			case 19:
				return getNIVGR();
			case 20:
				return getLOMAX();
			case 21:
				return getDOSNU();
			case 22:
				return getDOSLP();
			case 23:
				return getARGUM();
			case 24:
				return getTYPIC();
			case 25:
				return getPRVER();
			case 26:
				return getTYDES();
			case 27:
				return getNIVEN();
			case 28:
				return getEMPLA();
			case 29:
				return getSUIT1();
			case 30:
				return getPROGR();
			case 31:
				return getETPRO();
			case 32:
				return getFICHP();
			case 33:
				return getNOMEN();
			case 34:
				return getB1UN();
			case 35:
				return getB3UN();
			case 36:
				return getINGADR();
			case 37:
				return getNUORSD();
			case 38:
				return getNUVERB();
			case 39:
				return getTYBLO2();
			case 40:
				return getDESCA();
			case 41:
				return getVARIA();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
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
				setCOFCB((String)newValue);
				return;
			case 3:
				setNOEXT((String)newValue);
				return;
			case 4:
				setORGAN((String)newValue);
				return;
			case 5:
				setACCES((String)newValue);
				return;
			case 6:
				setRECMO((String)newValue);
				return;
			case 7:
				setOUVER((String)newValue);
				return;
			case 8:
				setUNITE((String)newValue);
				return;
			case 9:
				setBLOCK((String)newValue);
				return;
			case 10:
				setTYBLO((String)newValue);
				return;
			case 11:
				setNOKEY((String)newValue);
				return;
			case 12:
				setREKEY((String)newValue);
				return;
			case 13:
				setNBCOU((String)newValue);
				return;
			case 14:
				setNBSYN((String)newValue);
				return;
			case 15:
				setUTFIC((String)newValue);
				return;
			case 16:
				setCOSTR((String)newValue);
				return;
			case 17:
				setCOFIR((String)newValue);
				return;
			case 18:
				setCOFIS((String)newValue);
				return;
			case 19:
				setNIVGR((String)newValue);
				return;
			case 20:
				setLOMAX((String)newValue);
				return;
			case 21:
				setDOSNU((String)newValue);
				return;
			case 22:
				setDOSLP((String)newValue);
				return;
			case 23:
				setARGUM((String)newValue);
				return;
			case 24:
				setTYPIC((String)newValue);
				return;
			case 25:
				setPRVER((String)newValue);
				return;
			case 26:
				setTYDES((String)newValue);
				return;
			case 27:
				setNIVEN((String)newValue);
				return;
			case 28:
				setEMPLA((String)newValue);
				return;
			case 29:
				setSUIT1((String)newValue);
				return;
			case 30:
				setPROGR((String)newValue);
				return;
			case 31:
				setETPRO((String)newValue);
				return;
			case 32:
				setFICHP((String)newValue);
				return;
			case 33:
				setNOMEN((String)newValue);
				return;
			case 34:
				setB1UN((String)newValue);
				return;
			case 35:
				setB3UN((String)newValue);
				return;
			case 36:
				setINGADR((String)newValue);
				return;
			case 37:
				setNUORSD((String)newValue);
				return;
			case 38:
				setNUVERB((String)newValue);
				return;
			case 39:
				setTYBLO2((String)newValue);
				return;
			case 40:
				setDESCA((String)newValue);
				return;
			case 41:
				setVARIA((String)newValue);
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
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setPartieCommune(PARTIE_COMMUNE_EDEFAULT);
				return;
			case 1:
				setCOFIC(COFIC_EDEFAULT);
				return;
			case 2:
				setCOFCB(COFCB_EDEFAULT);
				return;
			case 3:
				setNOEXT(NOEXT_EDEFAULT);
				return;
			case 4:
				setORGAN(ORGAN_EDEFAULT);
				return;
			case 5:
				setACCES(ACCES_EDEFAULT);
				return;
			case 6:
				setRECMO(RECMO_EDEFAULT);
				return;
			case 7:
				setOUVER(OUVER_EDEFAULT);
				return;
			case 8:
				setUNITE(UNITE_EDEFAULT);
				return;
			case 9:
				setBLOCK(BLOCK_EDEFAULT);
				return;
			case 10:
				setTYBLO(TYBLO_EDEFAULT);
				return;
			case 11:
				setNOKEY(NOKEY_EDEFAULT);
				return;
			case 12:
				setREKEY(REKEY_EDEFAULT);
				return;
			case 13:
				setNBCOU(NBCOU_EDEFAULT);
				return;
			case 14:
				setNBSYN(NBSYN_EDEFAULT);
				return;
			case 15:
				setUTFIC(UTFIC_EDEFAULT);
				return;
			case 16:
				setCOSTR(COSTR_EDEFAULT);
				return;
			case 17:
				setCOFIR(COFIR_EDEFAULT);
				return;
			case 18:
				setCOFIS(COFIS_EDEFAULT);
				return;
			case 19:
				setNIVGR(NIVGR_EDEFAULT);
				return;
			case 20:
				setLOMAX(LOMAX_EDEFAULT);
				return;
			case 21:
				setDOSNU(DOSNU_EDEFAULT);
				return;
			case 22:
				setDOSLP(DOSLP_EDEFAULT);
				return;
			case 23:
				setARGUM(ARGUM_EDEFAULT);
				return;
			case 24:
				setTYPIC(TYPIC_EDEFAULT);
				return;
			case 25:
				setPRVER(PRVER_EDEFAULT);
				return;
			case 26:
				setTYDES(TYDES_EDEFAULT);
				return;
			case 27:
				setNIVEN(NIVEN_EDEFAULT);
				return;
			case 28:
				setEMPLA(EMPLA_EDEFAULT);
				return;
			case 29:
				setSUIT1(SUIT1_EDEFAULT);
				return;
			case 30:
				setPROGR(PROGR_EDEFAULT);
				return;
			case 31:
				setETPRO(ETPRO_EDEFAULT);
				return;
			case 32:
				setFICHP(FICHP_EDEFAULT);
				return;
			case 33:
				setNOMEN(NOMEN_EDEFAULT);
				return;
			case 34:
				setB1UN(B1UN_EDEFAULT);
				return;
			case 35:
				setB3UN(B3UN_EDEFAULT);
				return;
			case 36:
				setINGADR(INGADR_EDEFAULT);
				return;
			case 37:
				setNUORSD(NUORSD_EDEFAULT);
				return;
			case 38:
				setNUVERB(NUVERB_EDEFAULT);
				return;
			case 39:
				setTYBLO2(TYBLO2_EDEFAULT);
				return;
			case 40:
				setDESCA(DESCA_EDEFAULT);
				return;
			case 41:
				setVARIA(VARIA_EDEFAULT);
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
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return PARTIE_COMMUNE_EDEFAULT == null ? partieCommune != null : !PARTIE_COMMUNE_EDEFAULT.equals(partieCommune);
			case 1:
				return COFIC_EDEFAULT == null ? cofic != null : !COFIC_EDEFAULT.equals(cofic);
			case 2:
				return COFCB_EDEFAULT == null ? cofcb != null : !COFCB_EDEFAULT.equals(cofcb);
			case 3:
				return NOEXT_EDEFAULT == null ? noext != null : !NOEXT_EDEFAULT.equals(noext);
			case 4:
				return ORGAN_EDEFAULT == null ? organ != null : !ORGAN_EDEFAULT.equals(organ);
			case 5:
				return ACCES_EDEFAULT == null ? acces != null : !ACCES_EDEFAULT.equals(acces);
			case 6:
				return RECMO_EDEFAULT == null ? recmo != null : !RECMO_EDEFAULT.equals(recmo);
			case 7:
				return OUVER_EDEFAULT == null ? ouver != null : !OUVER_EDEFAULT.equals(ouver);
			case 8:
				return UNITE_EDEFAULT == null ? unite != null : !UNITE_EDEFAULT.equals(unite);
			case 9:
				return BLOCK_EDEFAULT == null ? block != null : !BLOCK_EDEFAULT.equals(block);
			case 10:
				return TYBLO_EDEFAULT == null ? tyblo != null : !TYBLO_EDEFAULT.equals(tyblo);
			case 11:
				return NOKEY_EDEFAULT == null ? nokey != null : !NOKEY_EDEFAULT.equals(nokey);
			case 12:
				return REKEY_EDEFAULT == null ? rekey != null : !REKEY_EDEFAULT.equals(rekey);
			case 13:
				return NBCOU_EDEFAULT == null ? nbcou != null : !NBCOU_EDEFAULT.equals(nbcou);
			case 14:
				return NBSYN_EDEFAULT == null ? nbsyn != null : !NBSYN_EDEFAULT.equals(nbsyn);
			case 15:
				return UTFIC_EDEFAULT == null ? utfic != null : !UTFIC_EDEFAULT.equals(utfic);
			case 16:
				return COSTR_EDEFAULT == null ? costr != null : !COSTR_EDEFAULT.equals(costr);
			case 17:
				return COFIR_EDEFAULT == null ? cofir != null : !COFIR_EDEFAULT.equals(cofir);
			case 18:
				return COFIS_EDEFAULT == null ? cofis != null : !COFIS_EDEFAULT.equals(cofis);
			case 19:
				return NIVGR_EDEFAULT == null ? nivgr != null : !NIVGR_EDEFAULT.equals(nivgr);
			case 20:
				return LOMAX_EDEFAULT == null ? lomax != null : !LOMAX_EDEFAULT.equals(lomax);
			case 21:
				return DOSNU_EDEFAULT == null ? dosnu != null : !DOSNU_EDEFAULT.equals(dosnu);
			case 22:
				return DOSLP_EDEFAULT == null ? doslp != null : !DOSLP_EDEFAULT.equals(doslp);
			case 23:
				return ARGUM_EDEFAULT == null ? argum != null : !ARGUM_EDEFAULT.equals(argum);
			case 24:
				return TYPIC_EDEFAULT == null ? typic != null : !TYPIC_EDEFAULT.equals(typic);
			case 25:
				return PRVER_EDEFAULT == null ? prver != null : !PRVER_EDEFAULT.equals(prver);
			case 26:
				return TYDES_EDEFAULT == null ? tydes != null : !TYDES_EDEFAULT.equals(tydes);
			case 27:
				return NIVEN_EDEFAULT == null ? niven != null : !NIVEN_EDEFAULT.equals(niven);
			case 28:
				return EMPLA_EDEFAULT == null ? empla != null : !EMPLA_EDEFAULT.equals(empla);
			case 29:
				return SUIT1_EDEFAULT == null ? suit1 != null : !SUIT1_EDEFAULT.equals(suit1);
			case 30:
				return PROGR_EDEFAULT == null ? progr != null : !PROGR_EDEFAULT.equals(progr);
			case 31:
				return ETPRO_EDEFAULT == null ? etpro != null : !ETPRO_EDEFAULT.equals(etpro);
			case 32:
				return FICHP_EDEFAULT == null ? fichp != null : !FICHP_EDEFAULT.equals(fichp);
			case 33:
				return NOMEN_EDEFAULT == null ? nomen != null : !NOMEN_EDEFAULT.equals(nomen);
			case 34:
				return B1UN_EDEFAULT == null ? b1UN != null : !B1UN_EDEFAULT.equals(b1UN);
			case 35:
				return B3UN_EDEFAULT == null ? b3UN != null : !B3UN_EDEFAULT.equals(b3UN);
			case 36:
				return INGADR_EDEFAULT == null ? ingadr != null : !INGADR_EDEFAULT.equals(ingadr);
			case 37:
				return NUORSD_EDEFAULT == null ? nuorsd != null : !NUORSD_EDEFAULT.equals(nuorsd);
			case 38:
				return NUVERB_EDEFAULT == null ? nuverb != null : !NUVERB_EDEFAULT.equals(nuverb);
			case 39:
				return TYBLO2_EDEFAULT == null ? tyblo2 != null : !TYBLO2_EDEFAULT.equals(tyblo2);
			case 40:
				return DESCA_EDEFAULT == null ? desca != null : !DESCA_EDEFAULT.equals(desca);
			case 41:
				return VARIA_EDEFAULT == null ? varia != null : !VARIA_EDEFAULT.equals(varia);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (partieCommune: ");
		result.append(partieCommune);
		result.append(", COFIC: ");
		result.append(cofic);
		result.append(", COFCB: ");
		result.append(cofcb);
		result.append(", NOEXT: ");
		result.append(noext);
		result.append(", ORGAN: ");
		result.append(organ);
		result.append(", ACCES: ");
		result.append(acces);
		result.append(", RECMO: ");
		result.append(recmo);
		result.append(", OUVER: ");
		result.append(ouver);
		result.append(", UNITE: ");
		result.append(unite);
		result.append(", BLOCK: ");
		result.append(block);
		result.append(", TYBLO: ");
		result.append(tyblo);
		result.append(", NOKEY: ");
		result.append(nokey);
		result.append(", REKEY: ");
		result.append(rekey);
		result.append(", NBCOU: ");
		result.append(nbcou);
		result.append(", NBSYN: ");
		result.append(nbsyn);
		result.append(", UTFIC: ");
		result.append(utfic);
		result.append(", COSTR: ");
		result.append(costr);
		result.append(", COFIR: ");
		result.append(cofir);
		result.append(", COFIS: ");
		result.append(cofis);
		result.append(", NIVGR: ");
		result.append(nivgr);
		result.append(", LOMAX: ");
		result.append(lomax);
		result.append(", DOSNU: ");
		result.append(dosnu);
		result.append(", DOSLP: ");
		result.append(doslp);
		result.append(", ARGUM: ");
		result.append(argum);
		result.append(", TYPIC: ");
		result.append(typic);
		result.append(", PRVER: ");
		result.append(prver);
		result.append(", TYDES: ");
		result.append(tydes);
		result.append(", NIVEN: ");
		result.append(niven);
		result.append(", EMPLA: ");
		result.append(empla);
		result.append(", SUIT1: ");
		result.append(suit1);
		result.append(", PROGR: ");
		result.append(progr);
		result.append(", ETPRO: ");
		result.append(etpro);
		result.append(", FICHP: ");
		result.append(fichp);
		result.append(", NOMEN: ");
		result.append(nomen);
		result.append(", B1UN: ");
		result.append(b1UN);
		result.append(", B3UN: ");
		result.append(b3UN);
		result.append(", INGADR: ");
		result.append(ingadr);
		result.append(", NUORSD: ");
		result.append(nuorsd);
		result.append(", NUVERB: ");
		result.append(nuverb);
		result.append(", TYBLO2: ");
		result.append(tyblo2);
		result.append(", DESCA: ");
		result.append(desca);
		result.append(", VARIA: ");
		result.append(varia);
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
} //W3CDLineImpl
