package com.ibm.pdp.w3.generate.mdl.W3Model.impl;

import com.ibm.pdp.w3.generate.mdl.W3Model.Class1;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3CDLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3CalledMacro;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3CommentLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3DataElement;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3DataElementDocumentation;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3DataElementWorkingLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3Library;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3LineFWorkingLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelPackage;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3OccursWorkingLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3Program;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3Report;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportDescription;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportLayout;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3dataStructure;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Program</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getW3library <em>W3library</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getW3cdline <em>W3cdline</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getW3segment <em>W3segment</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getPartieCommune <em>Partie Commune</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getBLANC1 <em>BLANC1</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getPROGR <em>PROGR</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getNOMEN <em>NOMEN</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getAUTEU <em>AUTEU</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getVARIA <em>VARIA</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getCATAL <em>CATAL</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getCONTI <em>CONTI</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getFILLER_A <em>FILLER A</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getXSQLRE <em>XSQLRE</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getOPAVP <em>OPAVP</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getOPAPR <em>OPAPR</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getCPCOB <em>CPCOB</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getTYPRO <em>TYPRO</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getNAPRO <em>NAPRO</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getTYPRE <em>TYPRE</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getSESSIG <em>SESSIG</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getNATEC <em>NATEC</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getSYFPR <em>SYFPR</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getCOUMAX <em>COUMAX</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getSYMIN <em>SYMIN</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getOPTET <em>OPTET</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getOPQUE <em>OPQUE</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getBLANC <em>BLANC</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getSESSID <em>SESSID</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getFILLER_B <em>FILLER B</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getNUVERG <em>NUVERG</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getCOFIM <em>COFIM</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getNBGEN <em>NBGEN</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getETPRO <em>ETPRO</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getW3dataelement <em>W3dataelement</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getW3linefworkingline <em>W3linefworkingline</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getW3dataelementworkingline <em>W3dataelementworkingline</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getW3textworkingline <em>W3textworkingline</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getW3occursworkingline <em>W3occursworkingline</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getW3calledmacro <em>W3calledmacro</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getW3datastructure <em>W3datastructure</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getW3dataelementdocumentation <em>W3dataelementdocumentation</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getW3report <em>W3report</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getW3program <em>W3program</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getW3reportlayout <em>W3reportlayout</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getW3reportdescription <em>W3reportdescription</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getW3reportelementcall <em>W3reportelementcall</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getClass1 <em>Class1</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl#getW3commentline <em>W3commentline</em>}</li>
 * </ul>
 * </p>
 */
public class W3ProgramImpl extends EObjectImpl implements W3Program {
	/**
	 * The cached value of the '{@link #getW3library() <em>W3library</em>}' containment reference list.
	 * @see #getW3library()
	 */
	protected EList w3library = null;

	/**
	 * The cached value of the '{@link #getW3cdline() <em>W3cdline</em>}' containment reference list.
	 * @see #getW3cdline()
	 */
	protected EList w3cdline = null;

	/**
	 * The cached value of the '{@link #getW3segment() <em>W3segment</em>}' containment reference list.
	 * @see #getW3segment()
	 */
	protected EList w3segment = null;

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
	 * The default value of the '{@link #getBLANC1() <em>BLANC1</em>}' attribute.
	 * @see #getBLANC1()
	 */
	protected static final String BLANC1_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getBLANC1() <em>BLANC1</em>}' attribute.
	 * @see #getBLANC1()
	 */
	protected String blanc1 = BLANC1_EDEFAULT;

	/**
	 * The default value of the '{@link #getPROGR() <em>PROGR</em>}' attribute.
	 * @see #getPROGR()
	 */
	protected static final String PROGR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPROGR() <em>PROGR</em>}' attribute.
	 * @see #getPROGR()
	 */
	protected String progr = PROGR_EDEFAULT;

	/**
	 * The default value of the '{@link #getNOMEN() <em>NOMEN</em>}' attribute.
	 * @see #getNOMEN()
	 */
	protected static final String NOMEN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNOMEN() <em>NOMEN</em>}' attribute.
	 * @see #getNOMEN()
	 */
	protected String nomen = NOMEN_EDEFAULT;

	/**
	 * The default value of the '{@link #getAUTEU() <em>AUTEU</em>}' attribute.
	 * @see #getAUTEU()
	 */
	protected static final String AUTEU_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAUTEU() <em>AUTEU</em>}' attribute.
	 * @see #getAUTEU()
	 */
	protected String auteu = AUTEU_EDEFAULT;

	/**
	 * The default value of the '{@link #getVARIA() <em>VARIA</em>}' attribute.
	 * @see #getVARIA()
	 */
	protected static final String VARIA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVARIA() <em>VARIA</em>}' attribute.
	 * @see #getVARIA()
	 */
	protected String varia = VARIA_EDEFAULT;

	/**
	 * The default value of the '{@link #getCATAL() <em>CATAL</em>}' attribute.
	 * @see #getCATAL()
	 */
	protected static final String CATAL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCATAL() <em>CATAL</em>}' attribute.
	 * @see #getCATAL()
	 */
	protected String catal = CATAL_EDEFAULT;

	/**
	 * The default value of the '{@link #getCONTI() <em>CONTI</em>}' attribute.
	 * @see #getCONTI()
	 */
	protected static final String CONTI_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCONTI() <em>CONTI</em>}' attribute.
	 * @see #getCONTI()
	 */
	protected String conti = CONTI_EDEFAULT;

	/**
	 * The default value of the '{@link #getFILLER_A() <em>FILLER A</em>}' attribute.
	 * @see #getFILLER_A()
	 */
	protected static final String FILLER_A_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFILLER_A() <em>FILLER A</em>}' attribute.
	 * @see #getFILLER_A()
	 */
	protected String filleR_A = FILLER_A_EDEFAULT;

	/**
	 * The default value of the '{@link #getXSQLRE() <em>XSQLRE</em>}' attribute.
	 * @see #getXSQLRE()
	 */
	protected static final String XSQLRE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getXSQLRE() <em>XSQLRE</em>}' attribute.
	 * @see #getXSQLRE()
	 */
	protected String xsqlre = XSQLRE_EDEFAULT;

	/**
	 * The default value of the '{@link #getOPAVP() <em>OPAVP</em>}' attribute.
	 * @see #getOPAVP()
	 */
	protected static final String OPAVP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOPAVP() <em>OPAVP</em>}' attribute.
	 * @see #getOPAVP()
	 */
	protected String opavp = OPAVP_EDEFAULT;

	/**
	 * The default value of the '{@link #getOPAPR() <em>OPAPR</em>}' attribute.
	 * @see #getOPAPR()
	 */
	protected static final String OPAPR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOPAPR() <em>OPAPR</em>}' attribute.
	 * @see #getOPAPR()
	 */
	protected String opapr = OPAPR_EDEFAULT;

	/**
	 * The default value of the '{@link #getCPCOB() <em>CPCOB</em>}' attribute.
	 * @see #getCPCOB()
	 */
	protected static final String CPCOB_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCPCOB() <em>CPCOB</em>}' attribute.
	 * @see #getCPCOB()
	 */
	protected String cpcob = CPCOB_EDEFAULT;

	/**
	 * The default value of the '{@link #getTYPRO() <em>TYPRO</em>}' attribute.
	 * @see #getTYPRO()
	 */
	protected static final String TYPRO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTYPRO() <em>TYPRO</em>}' attribute.
	 * @see #getTYPRO()
	 */
	protected String typro = TYPRO_EDEFAULT;

	/**
	 * The default value of the '{@link #getNAPRO() <em>NAPRO</em>}' attribute.
	 * @see #getNAPRO()
	 */
	protected static final String NAPRO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNAPRO() <em>NAPRO</em>}' attribute.
	 * @see #getNAPRO()
	 */
	protected String napro = NAPRO_EDEFAULT;

	/**
	 * The default value of the '{@link #getTYPRE() <em>TYPRE</em>}' attribute.
	 * @see #getTYPRE()
	 */
	protected static final String TYPRE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTYPRE() <em>TYPRE</em>}' attribute.
	 * @see #getTYPRE()
	 */
	protected String typre = TYPRE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSESSIG() <em>SESSIG</em>}' attribute.
	 * @see #getSESSIG()
	 */
	protected static final String SESSIG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSESSIG() <em>SESSIG</em>}' attribute.
	 * @see #getSESSIG()
	 */
	protected String sessig = SESSIG_EDEFAULT;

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
	 * The default value of the '{@link #getSYFPR() <em>SYFPR</em>}' attribute.
	 * @see #getSYFPR()
	 */
	protected static final String SYFPR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSYFPR() <em>SYFPR</em>}' attribute.
	 * @see #getSYFPR()
	 */
	protected String syfpr = SYFPR_EDEFAULT;

	/**
	 * The default value of the '{@link #getCOUMAX() <em>COUMAX</em>}' attribute.
	 * @see #getCOUMAX()
	 */
	protected static final String COUMAX_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCOUMAX() <em>COUMAX</em>}' attribute.
	 * @see #getCOUMAX()
	 */
	protected String coumax = COUMAX_EDEFAULT;

	/**
	 * The default value of the '{@link #getSYMIN() <em>SYMIN</em>}' attribute.
	 * @see #getSYMIN()
	 */
	protected static final String SYMIN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSYMIN() <em>SYMIN</em>}' attribute.
	 * @see #getSYMIN()
	 */
	protected String symin = SYMIN_EDEFAULT;

	/**
	 * The default value of the '{@link #getOPTET() <em>OPTET</em>}' attribute.
	 * @see #getOPTET()
	 */
	protected static final String OPTET_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOPTET() <em>OPTET</em>}' attribute.
	 * @see #getOPTET()
	 */
	protected String optet = OPTET_EDEFAULT;

	/**
	 * The default value of the '{@link #getOPQUE() <em>OPQUE</em>}' attribute.
	 * @see #getOPQUE()
	 */
	protected static final String OPQUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOPQUE() <em>OPQUE</em>}' attribute.
	 * @see #getOPQUE()
	 */
	protected String opque = OPQUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getBLANC() <em>BLANC</em>}' attribute.
	 * @see #getBLANC()
	 */
	protected static final String BLANC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getBLANC() <em>BLANC</em>}' attribute.
	 * @see #getBLANC()
	 */
	protected String blanc = BLANC_EDEFAULT;

	/**
	 * The default value of the '{@link #getSESSID() <em>SESSID</em>}' attribute.
	 * @see #getSESSID()
	 */
	protected static final String SESSID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSESSID() <em>SESSID</em>}' attribute.
	 * @see #getSESSID()
	 */
	protected String sessid = SESSID_EDEFAULT;

	/**
	 * The default value of the '{@link #getFILLER_B() <em>FILLER B</em>}' attribute.
	 * @see #getFILLER_B()
	 */
	protected static final String FILLER_B_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFILLER_B() <em>FILLER B</em>}' attribute.
	 * @see #getFILLER_B()
	 */
	protected String filleR_B = FILLER_B_EDEFAULT;

	/**
	 * The default value of the '{@link #getNUVERG() <em>NUVERG</em>}' attribute.
	 * @see #getNUVERG()
	 */
	protected static final String NUVERG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNUVERG() <em>NUVERG</em>}' attribute.
	 * @see #getNUVERG()
	 */
	protected String nuverg = NUVERG_EDEFAULT;

	/**
	 * The default value of the '{@link #getCOFIM() <em>COFIM</em>}' attribute.
	 * @see #getCOFIM()
	 */
	protected static final String COFIM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCOFIM() <em>COFIM</em>}' attribute.
	 * @see #getCOFIM()
	 */
	protected String cofim = COFIM_EDEFAULT;

	/**
	 * The default value of the '{@link #getNBGEN() <em>NBGEN</em>}' attribute.
	 * @see #getNBGEN()
	 */
	protected static final String NBGEN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNBGEN() <em>NBGEN</em>}' attribute.
	 * @see #getNBGEN()
	 */
	protected String nbgen = NBGEN_EDEFAULT;

	/**
	 * The default value of the '{@link #getETPRO() <em>ETPRO</em>}' attribute.
	 * @see #getETPRO()
	 */
	protected static final String ETPRO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getETPRO() <em>ETPRO</em>}' attribute.
	 * @see #getETPRO()
	 */
	protected String etpro = ETPRO_EDEFAULT;

	/**
	 * The cached value of the '{@link #getW3dataelement() <em>W3dataelement</em>}' containment reference list.
	 * @see #getW3dataelement()
	 */
	protected EList w3dataelement = null;

	/**
	 * The cached value of the '{@link #getW3linefworkingline() <em>W3linefworkingline</em>}' containment reference list.
	 * @see #getW3linefworkingline()
	 */
	protected EList w3linefworkingline = null;

	/**
	 * The cached value of the '{@link #getW3dataelementworkingline() <em>W3dataelementworkingline</em>}' containment reference list.
	 * @see #getW3dataelementworkingline()
	 */
	protected EList w3dataelementworkingline = null;

	/**
	 * The cached value of the '{@link #getW3textworkingline() <em>W3textworkingline</em>}' containment reference list.
	 * @see #getW3textworkingline()
	 */
	protected EList w3textworkingline = null;

	/**
	 * The cached value of the '{@link #getW3occursworkingline() <em>W3occursworkingline</em>}' containment reference list.
	 * @see #getW3occursworkingline()
	 */
	protected EList w3occursworkingline = null;

	/**
	 * The cached value of the '{@link #getW3calledmacro() <em>W3calledmacro</em>}' containment reference list.
	 * @see #getW3calledmacro()
	 */
	protected EList w3calledmacro = null;

	/**
	 * The cached value of the '{@link #getW3datastructure() <em>W3datastructure</em>}' containment reference list.
	 * @see #getW3datastructure()
	 */
	protected EList w3datastructure = null;

	/**
	 * The cached value of the '{@link #getW3dataelementdocumentation() <em>W3dataelementdocumentation</em>}' containment reference list.
	 * @see #getW3dataelementdocumentation()
	 */
	protected EList w3dataelementdocumentation = null;

	/**
	 * The cached value of the '{@link #getW3report() <em>W3report</em>}' containment reference list.
	 * @see #getW3report()
	 */
	protected EList w3report = null;

	/**
	 * The cached value of the '{@link #getW3program() <em>W3program</em>}' containment reference list.
	 * @see #getW3program()
	 */
	protected EList w3program = null;

	/**
	 * The cached value of the '{@link #getW3reportlayout() <em>W3reportlayout</em>}' containment reference list.
	 * @see #getW3reportlayout()
	 */
	protected EList w3reportlayout = null;

	/**
	 * The cached value of the '{@link #getW3reportdescription() <em>W3reportdescription</em>}' containment reference list.
	 * @see #getW3reportdescription()
	 */
	protected EList w3reportdescription = null;

	/**
	 * The cached value of the '{@link #getW3reportelementcall() <em>W3reportelementcall</em>}' containment reference list.
	 * @see #getW3reportelementcall()
	 */
	protected EList w3reportelementcall = null;

	/**
	 * The cached value of the '{@link #getClass1() <em>Class1</em>}' containment reference list.
	 * @see #getClass1()
	 */
	protected EList class1 = null;

	/**
	 * The cached value of the '{@link #getW3commentline() <em>W3commentline</em>}' containment reference list.
	 * @see #getW3commentline()
	 */
	protected EList w3commentline = null;

	public static final String copyright = "Licensed Materials - Property of Acme\n5724-T07\n(C) Copyright Acme Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

	/**
	 * Protected, so only subclasses and classes in this package can create instances directly.
	 */
	protected W3ProgramImpl() {
		super();
	}

	/**
	 * The EClass whose feature list the IDs 0 to 47 used throughout this class index into.
	 */
	protected EClass eStaticClass() {
		return W3ModelPackage.Literals.W3_PROGRAM;
	}

	/**
	 * The list is created on first access, so the field stays null until someone asks for it. The
	 * third argument, 0, is this list's feature ID. It must equal the case label used for this
	 * list in eGet, eSet, eUnset, eIsSet and eInverseRemove, or reflective access and child
	 * removal would reach the wrong list. This is a containment list: adding an element makes this
	 * object its container and takes it out of any container it had before. An element therefore
	 * sits in at most one containment list at a time.
	 */
	public EList getW3library() {
		if (w3library == null) {
			w3library = new EObjectContainmentEList(W3Library.class, this, 0);
		}
		return w3library;
	}

	/**
	 * Feature ID 1; created on first access like getW3library.
	 */
	public EList getW3cdline() {
		if (w3cdline == null) {
			w3cdline = new EObjectContainmentEList(W3CDLine.class, this, 1);
		}
		return w3cdline;
	}

	/**
	 * Feature ID 2; created on first access like getW3library.
	 */
	public EList getW3segment() {
		if (w3segment == null) {
			w3segment = new EObjectContainmentEList(W3Segment.class, this, 2);
		}
		return w3segment;
	}

	public String getPartieCommune() {
		return partieCommune;
	}

	/**
	 * The old value is kept before assignment so the notification carries both old and new. There
	 * is no equality check: setting the same value again still sends a SET notification whenever
	 * listeners are attached. eNotificationRequired avoids building the notification object when
	 * nobody listens. Feature ID 3 must match the case labels for this attribute in the reflective
	 * methods.
	 */
	public void setPartieCommune(String newPartieCommune) {
		String oldPartieCommune = partieCommune;
		partieCommune = newPartieCommune;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldPartieCommune, partieCommune));
	}

	public String getBLANC1() {
		return blanc1;
	}

	/**
	 * Feature ID 4; same notification pattern as setPartieCommune.
	 */
	public void setBLANC1(String newBLANC1) {
		String oldBLANC1 = blanc1;
		blanc1 = newBLANC1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldBLANC1, blanc1));
	}

	public String getPROGR() {
		return progr;
	}

	/**
	 * Feature ID 5; same notification pattern as setPartieCommune.
	 */
	public void setPROGR(String newPROGR) {
		String oldPROGR = progr;
		progr = newPROGR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldPROGR, progr));
	}

	public String getNOMEN() {
		return nomen;
	}

	/**
	 * Feature ID 6; same notification pattern as setPartieCommune.
	 */
	public void setNOMEN(String newNOMEN) {
		String oldNOMEN = nomen;
		nomen = newNOMEN;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldNOMEN, nomen));
	}

	public String getAUTEU() {
		return auteu;
	}

	/**
	 * Feature ID 7; same notification pattern as setPartieCommune.
	 */
	public void setAUTEU(String newAUTEU) {
		String oldAUTEU = auteu;
		auteu = newAUTEU;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldAUTEU, auteu));
	}

	public String getVARIA() {
		return varia;
	}

	/**
	 * Feature ID 8; same notification pattern as setPartieCommune.
	 */
	public void setVARIA(String newVARIA) {
		String oldVARIA = varia;
		varia = newVARIA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldVARIA, varia));
	}

	public String getCATAL() {
		return catal;
	}

	/**
	 * Feature ID 9; same notification pattern as setPartieCommune.
	 */
	public void setCATAL(String newCATAL) {
		String oldCATAL = catal;
		catal = newCATAL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldCATAL, catal));
	}

	public String getCONTI() {
		return conti;
	}

	/**
	 * Feature ID 10; same notification pattern as setPartieCommune.
	 */
	public void setCONTI(String newCONTI) {
		String oldCONTI = conti;
		conti = newCONTI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldCONTI, conti));
	}

	public String getFILLER_A() {
		return filleR_A;
	}

	/**
	 * Feature ID 11; same notification pattern as setPartieCommune.
	 */
	public void setFILLER_A(String newFILLER_A) {
		String oldFILLER_A = filleR_A;
		filleR_A = newFILLER_A;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldFILLER_A, filleR_A));
	}

	public String getXSQLRE() {
		return xsqlre;
	}

	/**
	 * Feature ID 12; same notification pattern as setPartieCommune.
	 */
	public void setXSQLRE(String newXSQLRE) {
		String oldXSQLRE = xsqlre;
		xsqlre = newXSQLRE;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldXSQLRE, xsqlre));
	}

	public String getOPAVP() {
		return opavp;
	}

	/**
	 * Feature ID 13; same notification pattern as setPartieCommune.
	 */
	public void setOPAVP(String newOPAVP) {
		String oldOPAVP = opavp;
		opavp = newOPAVP;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldOPAVP, opavp));
	}

	public String getOPAPR() {
		return opapr;
	}

	/**
	 * Feature ID 14; same notification pattern as setPartieCommune.
	 */
	public void setOPAPR(String newOPAPR) {
		String oldOPAPR = opapr;
		opapr = newOPAPR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldOPAPR, opapr));
	}

	public String getCPCOB() {
		return cpcob;
	}

	/**
	 * Feature ID 15; same notification pattern as setPartieCommune.
	 */
	public void setCPCOB(String newCPCOB) {
		String oldCPCOB = cpcob;
		cpcob = newCPCOB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldCPCOB, cpcob));
	}

	public String getTYPRO() {
		return typro;
	}

	/**
	 * Feature ID 16; same notification pattern as setPartieCommune.
	 */
	public void setTYPRO(String newTYPRO) {
		String oldTYPRO = typro;
		typro = newTYPRO;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldTYPRO, typro));
	}

	public String getNAPRO() {
		return napro;
	}

	/**
	 * Feature ID 17; same notification pattern as setPartieCommune.
	 */
	public void setNAPRO(String newNAPRO) {
		String oldNAPRO = napro;
		napro = newNAPRO;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldNAPRO, napro));
	}

	public String getTYPRE() {
		return typre;
	}

	/**
	 * Feature ID 18; same notification pattern as setPartieCommune.
	 */
	public void setTYPRE(String newTYPRE) {
		String oldTYPRE = typre;
		typre = newTYPRE;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldTYPRE, typre));
	}

	public String getSESSIG() {
		return sessig;
	}

	/**
	 * Feature ID 19; same notification pattern as setPartieCommune.
	 */
	public void setSESSIG(String newSESSIG) {
		String oldSESSIG = sessig;
		sessig = newSESSIG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldSESSIG, sessig));
	}

	public String getNATEC() {
		return natec;
	}

	/**
	 * Feature ID 20; same notification pattern as setPartieCommune.
	 */
	public void setNATEC(String newNATEC) {
		String oldNATEC = natec;
		natec = newNATEC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldNATEC, natec));
	}

	public String getSYFPR() {
		return syfpr;
	}

	/**
	 * Feature ID 21; same notification pattern as setPartieCommune.
	 */
	public void setSYFPR(String newSYFPR) {
		String oldSYFPR = syfpr;
		syfpr = newSYFPR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldSYFPR, syfpr));
	}

	public String getCOUMAX() {
		return coumax;
	}

	/**
	 * Feature ID 22. The value is held as a String like the others, with no numeric parsing or
	 * range check.
	 */
	public void setCOUMAX(String newCOUMAX) {
		String oldCOUMAX = coumax;
		coumax = newCOUMAX;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldCOUMAX, coumax));
	}

	public String getSYMIN() {
		return symin;
	}

	/**
	 * Feature ID 23; same notification pattern as setPartieCommune.
	 */
	public void setSYMIN(String newSYMIN) {
		String oldSYMIN = symin;
		symin = newSYMIN;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldSYMIN, symin));
	}

	public String getOPTET() {
		return optet;
	}

	/**
	 * Feature ID 24; same notification pattern as setPartieCommune.
	 */
	public void setOPTET(String newOPTET) {
		String oldOPTET = optet;
		optet = newOPTET;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldOPTET, optet));
	}

	public String getOPQUE() {
		return opque;
	}

	/**
	 * Feature ID 25; same notification pattern as setPartieCommune.
	 */
	public void setOPQUE(String newOPQUE) {
		String oldOPQUE = opque;
		opque = newOPQUE;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldOPQUE, opque));
	}

	public String getBLANC() {
		return blanc;
	}

	/**
	 * Feature ID 26. This is a separate attribute from the one set by setBLANC1, which uses ID 4.
	 */
	public void setBLANC(String newBLANC) {
		String oldBLANC = blanc;
		blanc = newBLANC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldBLANC, blanc));
	}

	public String getSESSID() {
		return sessid;
	}

	/**
	 * Feature ID 27; same notification pattern as setPartieCommune.
	 */
	public void setSESSID(String newSESSID) {
		String oldSESSID = sessid;
		sessid = newSESSID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldSESSID, sessid));
	}

	public String getFILLER_B() {
		return filleR_B;
	}

	/**
	 * Feature ID 28; same notification pattern as setPartieCommune.
	 */
	public void setFILLER_B(String newFILLER_B) {
		String oldFILLER_B = filleR_B;
		filleR_B = newFILLER_B;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldFILLER_B, filleR_B));
	}

	public String getNUVERG() {
		return nuverg;
	}

	/**
	 * Feature ID 29; same notification pattern as setPartieCommune.
	 */
	public void setNUVERG(String newNUVERG) {
		String oldNUVERG = nuverg;
		nuverg = newNUVERG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldNUVERG, nuverg));
	}

	public String getCOFIM() {
		return cofim;
	}

	/**
	 * Feature ID 30; same notification pattern as setPartieCommune.
	 */
	public void setCOFIM(String newCOFIM) {
		String oldCOFIM = cofim;
		cofim = newCOFIM;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldCOFIM, cofim));
	}

	public String getNBGEN() {
		return nbgen;
	}

	/**
	 * Feature ID 31. The value is held as a String, with no numeric parsing or range check.
	 */
	public void setNBGEN(String newNBGEN) {
		String oldNBGEN = nbgen;
		nbgen = newNBGEN;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldNBGEN, nbgen));
	}

	public String getETPRO() {
		return etpro;
	}

	/**
	 * Feature ID 32, the last attribute ID. The list IDs resume at 33.
	 */
	public void setETPRO(String newETPRO) {
		String oldETPRO = etpro;
		etpro = newETPRO;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldETPRO, etpro));
	}

	/**
	 * Feature ID 33. The list IDs jump from 2 to 33 because IDs 3 to 32 belong to the thirty
	 * string attributes between them.
	 */
	public EList getW3dataelement() {
		if (w3dataelement == null) {
			w3dataelement = new EObjectContainmentEList(W3DataElement.class, this, 33);
		}
		return w3dataelement;
	}

	/**
	 * Feature ID 34; created on first access like getW3library.
	 */
	public EList getW3linefworkingline() {
		if (w3linefworkingline == null) {
			w3linefworkingline = new EObjectContainmentEList(W3LineFWorkingLine.class, this, 34);
		}
		return w3linefworkingline;
	}

	/**
	 * Feature ID 35; created on first access like getW3library.
	 */
	public EList getW3dataelementworkingline() {
		if (w3dataelementworkingline == null) {
			w3dataelementworkingline = new EObjectContainmentEList(W3DataElementWorkingLine.class, this, 35);
		}
		return w3dataelementworkingline;
	}

	/**
	 * Feature ID 36; created on first access like getW3library.
	 */
	public EList getW3textworkingline() {
		if (w3textworkingline == null) {
			w3textworkingline = new EObjectContainmentEList(W3TextWorkingLine.class, this, 36);
		}
		return w3textworkingline;
	}

	/**
	 * Feature ID 37; created on first access like getW3library.
	 */
	public EList getW3occursworkingline() {
		if (w3occursworkingline == null) {
			w3occursworkingline = new EObjectContainmentEList(W3OccursWorkingLine.class, this, 37);
		}
		return w3occursworkingline;
	}

	/**
	 * Feature ID 38; created on first access like getW3library.
	 */
	public EList getW3calledmacro() {
		if (w3calledmacro == null) {
			w3calledmacro = new EObjectContainmentEList(W3CalledMacro.class, this, 38);
		}
		return w3calledmacro;
	}

	/**
	 * Feature ID 39; created on first access like getW3library.
	 */
	public EList getW3datastructure() {
		if (w3datastructure == null) {
			w3datastructure = new EObjectContainmentEList(W3dataStructure.class, this, 39);
		}
		return w3datastructure;
	}

	/**
	 * Feature ID 40; created on first access like getW3library.
	 */
	public EList getW3dataelementdocumentation() {
		if (w3dataelementdocumentation == null) {
			w3dataelementdocumentation = new EObjectContainmentEList(W3DataElementDocumentation.class, this, 40);
		}
		return w3dataelementdocumentation;
	}

	/**
	 * Feature ID 41; created on first access like getW3library.
	 */
	public EList getW3report() {
		if (w3report == null) {
			w3report = new EObjectContainmentEList(W3Report.class, this, 41);
		}
		return w3report;
	}

	/**
	 * Feature ID 42. The element type is the interface this class implements, so programs can
	 * contain other programs through this list.
	 */
	public EList getW3program() {
		if (w3program == null) {
			w3program = new EObjectContainmentEList(W3Program.class, this, 42);
		}
		return w3program;
	}

	/**
	 * Feature ID 43; created on first access like getW3library.
	 */
	public EList getW3reportlayout() {
		if (w3reportlayout == null) {
			w3reportlayout = new EObjectContainmentEList(W3ReportLayout.class, this, 43);
		}
		return w3reportlayout;
	}

	/**
	 * Feature ID 44; created on first access like getW3library.
	 */
	public EList getW3reportdescription() {
		if (w3reportdescription == null) {
			w3reportdescription = new EObjectContainmentEList(W3ReportDescription.class, this, 44);
		}
		return w3reportdescription;
	}

	/**
	 * Feature ID 45; created on first access like getW3library.
	 */
	public EList getW3reportelementcall() {
		if (w3reportelementcall == null) {
			w3reportelementcall = new EObjectContainmentEList(W3ReportElementCall.class, this, 45);
		}
		return w3reportelementcall;
	}

	/**
	 * Feature ID 46; created on first access like getW3library.
	 */
	public EList getClass1() {
		if (class1 == null) {
			class1 = new EObjectContainmentEList(Class1.class, this, 46);
		}
		return class1;
	}

	/**
	 * Feature ID 47, the highest ID handled by this class. Larger IDs reach the superclass in
	 * every reflective method.
	 */
	public EList getW3commentline() {
		if (w3commentline == null) {
			w3commentline = new EObjectContainmentEList(W3CommentLine.class, this, 47);
		}
		return w3commentline;
	}

	// Case labels below are the feature IDs of W3_PROGRAM, in declaration order.
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called with the ID of one of this object's containment lists when a child leaves it, for
		// example because the child was added to another container. basicRemove drops the child
		// without asking it to update its own side again, which keeps the two ends from calling
		// each other in a loop. Only list IDs appear here; attribute IDs 3 to 32 have no inverse
		// end and fall through to the superclass. Calling the getter creates an empty list if none
		// existed yet.
		switch (featureID) {
			case 0:
				return ((InternalEList)getW3library()).basicRemove(otherEnd, msgs);
			case 1:
				return ((InternalEList)getW3cdline()).basicRemove(otherEnd, msgs);
			case 2:
				return ((InternalEList)getW3segment()).basicRemove(otherEnd, msgs);
			case 33:
				return ((InternalEList)getW3dataelement()).basicRemove(otherEnd, msgs);
			case 34:
				return ((InternalEList)getW3linefworkingline()).basicRemove(otherEnd, msgs);
			case 35:
				return ((InternalEList)getW3dataelementworkingline()).basicRemove(otherEnd, msgs);
			case 36:
				return ((InternalEList)getW3textworkingline()).basicRemove(otherEnd, msgs);
			case 37:
				return ((InternalEList)getW3occursworkingline()).basicRemove(otherEnd, msgs);
			case 38:
				return ((InternalEList)getW3calledmacro()).basicRemove(otherEnd, msgs);
			case 39:
				return ((InternalEList)getW3datastructure()).basicRemove(otherEnd, msgs);
			case 40:
				return ((InternalEList)getW3dataelementdocumentation()).basicRemove(otherEnd, msgs);
			case 41:
				return ((InternalEList)getW3report()).basicRemove(otherEnd, msgs);
			case 42:
				return ((InternalEList)getW3program()).basicRemove(otherEnd, msgs);
			case 43:
				return ((InternalEList)getW3reportlayout()).basicRemove(otherEnd, msgs);
			case 44:
				return ((InternalEList)getW3reportdescription()).basicRemove(otherEnd, msgs);
			case 45:
				return ((InternalEList)getW3reportelementcall()).basicRemove(otherEnd, msgs);
			case 46:
				return ((InternalEList)getClass1()).basicRemove(otherEnd, msgs);
			case 47:
				return ((InternalEList)getW3commentline()).basicRemove(otherEnd, msgs);
		}
		// Reached for attribute IDs and for any ID this class does not define.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * The resolve and coreType flags are ignored for every feature handled here. List cases return
	 * the live list, not a copy, and create it on first use. Changes a caller makes to the
	 * returned list go straight into this object.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getW3library();
			case 1:
				return getW3cdline();
			case 2:
				return getW3segment();
			case 3:
				return getPartieCommune();
			case 4:
				return getBLANC1();
			case 5:
				return getPROGR();
			case 6:
				return getNOMEN();
			case 7:
				return getAUTEU();
			case 8:
				return getVARIA();
			case 9:
				return getCATAL();
			case 10:
				return getCONTI();
			case 11:
				return getFILLER_A();
			case 12:
				return getXSQLRE();
			case 13:
				return getOPAVP();
			case 14:
				return getOPAPR();
			case 15:
				return getCPCOB();
			case 16:
				return getTYPRO();
			case 17:
				return getNAPRO();
			case 18:
				return getTYPRE();
			case 19:
				return getSESSIG();
			case 20:
				return getNATEC();
			case 21:
				return getSYFPR();
			case 22:
				return getCOUMAX();
			case 23:
				return getSYMIN();
			case 24:
				return getOPTET();
			case 25:
				return getOPQUE();
			case 26:
				return getBLANC();
			case 27:
				return getSESSID();
			case 28:
				return getFILLER_B();
			case 29:
				return getNUVERG();
			case 30:
				return getCOFIM();
			case 31:
				return getNBGEN();
			case 32:
				return getETPRO();
			case 33:
				return getW3dataelement();
			case 34:
				return getW3linefworkingline();
			case 35:
				return getW3dataelementworkingline();
			case 36:
				return getW3textworkingline();
			case 37:
				return getW3occursworkingline();
			case 38:
				return getW3calledmacro();
			case 39:
				return getW3datastructure();
			case 40:
				return getW3dataelementdocumentation();
			case 41:
				return getW3report();
			case 42:
				return getW3program();
			case 43:
				return getW3reportlayout();
			case 44:
				return getW3reportdescription();
			case 45:
				return getW3reportelementcall();
			case 46:
				return getClass1();
			case 47:
				return getW3commentline();
		}
		// Reached only for IDs outside 0 to 47.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write, keyed by feature ID. For IDs 3 to 32, newValue must be a String or null;
	 * any other type fails the cast with ClassCastException before the field changes. For list
	 * IDs, newValue must be a non-null Collection of the list's element type. The list is emptied
	 * first and then refilled, so removed children stop having this object as container and added
	 * children gain it. IDs not listed here go to the superclass.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// newValue must not be the list this getter returns. The clear empties it first,
				// so addAll would then copy nothing back. The same holds for every list case
				// below.
				getW3library().clear();
				getW3library().addAll((Collection)newValue);
				return;
			case 1:
				getW3cdline().clear();
				getW3cdline().addAll((Collection)newValue);
				return;
			case 2:
				getW3segment().clear();
				getW3segment().addAll((Collection)newValue);
				return;
			case 3:
				// Attribute cases go through the public setters, so reflective writes notify
				// listeners exactly like direct calls.
				setPartieCommune((String)newValue);
				return;
			case 4:
				setBLANC1((String)newValue);
				return;
			case 5:
				setPROGR((String)newValue);
				return;
			case 6:
				setNOMEN((String)newValue);
				return;
			case 7:
				setAUTEU((String)newValue);
				return;
			case 8:
				setVARIA((String)newValue);
				return;
			case 9:
				setCATAL((String)newValue);
				return;
			case 10:
				setCONTI((String)newValue);
				return;
			case 11:
				setFILLER_A((String)newValue);
				return;
			case 12:
				setXSQLRE((String)newValue);
				return;
			case 13:
				setOPAVP((String)newValue);
				return;
			case 14:
				setOPAPR((String)newValue);
				return;
			case 15:
				setCPCOB((String)newValue);
				return;
			case 16:
				setTYPRO((String)newValue);
				return;
			case 17:
				setNAPRO((String)newValue);
				return;
			case 18:
				setTYPRE((String)newValue);
				return;
			case 19:
				setSESSIG((String)newValue);
				return;
			case 20:
				setNATEC((String)newValue);
				return;
			case 21:
				setSYFPR((String)newValue);
				return;
			case 22:
				setCOUMAX((String)newValue);
				return;
			case 23:
				setSYMIN((String)newValue);
				return;
			case 24:
				setOPTET((String)newValue);
				return;
			case 25:
				setOPQUE((String)newValue);
				return;
			case 26:
				setBLANC((String)newValue);
				return;
			case 27:
				setSESSID((String)newValue);
				return;
			case 28:
				setFILLER_B((String)newValue);
				return;
			case 29:
				setNUVERG((String)newValue);
				return;
			case 30:
				setCOFIM((String)newValue);
				return;
			case 31:
				setNBGEN((String)newValue);
				return;
			case 32:
				setETPRO((String)newValue);
				return;
			case 33:
				getW3dataelement().clear();
				getW3dataelement().addAll((Collection)newValue);
				return;
			case 34:
				getW3linefworkingline().clear();
				getW3linefworkingline().addAll((Collection)newValue);
				return;
			case 35:
				getW3dataelementworkingline().clear();
				getW3dataelementworkingline().addAll((Collection)newValue);
				return;
			case 36:
				getW3textworkingline().clear();
				getW3textworkingline().addAll((Collection)newValue);
				return;
			case 37:
				getW3occursworkingline().clear();
				getW3occursworkingline().addAll((Collection)newValue);
				return;
			case 38:
				getW3calledmacro().clear();
				getW3calledmacro().addAll((Collection)newValue);
				return;
			case 39:
				getW3datastructure().clear();
				getW3datastructure().addAll((Collection)newValue);
				return;
			case 40:
				getW3dataelementdocumentation().clear();
				getW3dataelementdocumentation().addAll((Collection)newValue);
				return;
			case 41:
				getW3report().clear();
				getW3report().addAll((Collection)newValue);
				return;
			case 42:
				getW3program().clear();
				getW3program().addAll((Collection)newValue);
				return;
			case 43:
				getW3reportlayout().clear();
				getW3reportlayout().addAll((Collection)newValue);
				return;
			case 44:
				getW3reportdescription().clear();
				getW3reportdescription().addAll((Collection)newValue);
				return;
			case 45:
				getW3reportelementcall().clear();
				getW3reportelementcall().addAll((Collection)newValue);
				return;
			case 46:
				getClass1().clear();
				getClass1().addAll((Collection)newValue);
				return;
			case 47:
				getW3commentline().clear();
				getW3commentline().addAll((Collection)newValue);
				return;
		}
		// Reached only for IDs outside 0 to 47.
		super.eSet(featureID, newValue);
	}

	/**
	 * Lists are cleared rather than set back to null. The list object stays allocated, but eIsSet
	 * still reports false because it is empty. Attributes return to their null defaults through
	 * the public setters, so listeners receive a Notification.SET whose new value is null, not an
	 * UNSET event.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// The list stays allocated; only its contents are removed, and each removed child
				// loses this object as its container.
				getW3library().clear();
				return;
			case 1:
				getW3cdline().clear();
				return;
			case 2:
				getW3segment().clear();
				return;
			case 3:
				// The default is null, so this leaves the attribute unset as seen by eIsSet.
				setPartieCommune(PARTIE_COMMUNE_EDEFAULT);
				return;
			case 4:
				setBLANC1(BLANC1_EDEFAULT);
				return;
			case 5:
				setPROGR(PROGR_EDEFAULT);
				return;
			case 6:
				setNOMEN(NOMEN_EDEFAULT);
				return;
			case 7:
				setAUTEU(AUTEU_EDEFAULT);
				return;
			case 8:
				setVARIA(VARIA_EDEFAULT);
				return;
			case 9:
				setCATAL(CATAL_EDEFAULT);
				return;
			case 10:
				setCONTI(CONTI_EDEFAULT);
				return;
			case 11:
				setFILLER_A(FILLER_A_EDEFAULT);
				return;
			case 12:
				setXSQLRE(XSQLRE_EDEFAULT);
				return;
			case 13:
				setOPAVP(OPAVP_EDEFAULT);
				return;
			case 14:
				setOPAPR(OPAPR_EDEFAULT);
				return;
			case 15:
				setCPCOB(CPCOB_EDEFAULT);
				return;
			case 16:
				setTYPRO(TYPRO_EDEFAULT);
				return;
			case 17:
				setNAPRO(NAPRO_EDEFAULT);
				return;
			case 18:
				setTYPRE(TYPRE_EDEFAULT);
				return;
			case 19:
				setSESSIG(SESSIG_EDEFAULT);
				return;
			case 20:
				setNATEC(NATEC_EDEFAULT);
				return;
			case 21:
				setSYFPR(SYFPR_EDEFAULT);
				return;
			case 22:
				setCOUMAX(COUMAX_EDEFAULT);
				return;
			case 23:
				setSYMIN(SYMIN_EDEFAULT);
				return;
			case 24:
				setOPTET(OPTET_EDEFAULT);
				return;
			case 25:
				setOPQUE(OPQUE_EDEFAULT);
				return;
			case 26:
				setBLANC(BLANC_EDEFAULT);
				return;
			case 27:
				setSESSID(SESSID_EDEFAULT);
				return;
			case 28:
				setFILLER_B(FILLER_B_EDEFAULT);
				return;
			case 29:
				setNUVERG(NUVERG_EDEFAULT);
				return;
			case 30:
				setCOFIM(COFIM_EDEFAULT);
				return;
			case 31:
				setNBGEN(NBGEN_EDEFAULT);
				return;
			case 32:
				setETPRO(ETPRO_EDEFAULT);
				return;
			case 33:
				getW3dataelement().clear();
				return;
			case 34:
				getW3linefworkingline().clear();
				return;
			case 35:
				getW3dataelementworkingline().clear();
				return;
			case 36:
				getW3textworkingline().clear();
				return;
			case 37:
				getW3occursworkingline().clear();
				return;
			case 38:
				getW3calledmacro().clear();
				return;
			case 39:
				getW3datastructure().clear();
				return;
			case 40:
				getW3dataelementdocumentation().clear();
				return;
			case 41:
				getW3report().clear();
				return;
			case 42:
				getW3program().clear();
				return;
			case 43:
				getW3reportlayout().clear();
				return;
			case 44:
				getW3reportdescription().clear();
				return;
			case 45:
				getW3reportelementcall().clear();
				return;
			case 46:
				getClass1().clear();
				return;
			case 47:
				getW3commentline().clear();
				return;
		}
		// Reached only for IDs outside 0 to 47.
		super.eUnset(featureID);
	}

	/**
	 * Reflective test of whether a feature holds a non-default value. List cases read the fields
	 * directly instead of calling the getters, so asking never allocates a list. A list that was
	 * never created, or that is empty, counts as unset.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// The field is read directly, not through the getter, so a list never created
				// counts as unset without being allocated.
				return w3library != null && !w3library.isEmpty();
			case 1:
				return w3cdline != null && !w3cdline.isEmpty();
			case 2:
				return w3segment != null && !w3segment.isEmpty();
			case 3:
				// Every attribute default in this class is null, so only the first branch ever
				// runs. Any non-null value counts as set, and only null counts as unset. The
				// equals branch would matter only if a default were made non-null.
				return PARTIE_COMMUNE_EDEFAULT == null ? partieCommune != null : !PARTIE_COMMUNE_EDEFAULT.equals(partieCommune);
			case 4:
				return BLANC1_EDEFAULT == null ? blanc1 != null : !BLANC1_EDEFAULT.equals(blanc1);
			case 5:
				return PROGR_EDEFAULT == null ? progr != null : !PROGR_EDEFAULT.equals(progr);
			case 6:
				return NOMEN_EDEFAULT == null ? nomen != null : !NOMEN_EDEFAULT.equals(nomen);
			case 7:
				return AUTEU_EDEFAULT == null ? auteu != null : !AUTEU_EDEFAULT.equals(auteu);
			case 8:
				return VARIA_EDEFAULT == null ? varia != null : !VARIA_EDEFAULT.equals(varia);
			case 9:
				return CATAL_EDEFAULT == null ? catal != null : !CATAL_EDEFAULT.equals(catal);
			case 10:
				return CONTI_EDEFAULT == null ? conti != null : !CONTI_EDEFAULT.equals(conti);
			case 11:
				return FILLER_A_EDEFAULT == null ? filleR_A != null : !FILLER_A_EDEFAULT.equals(filleR_A);
			case 12:
				return XSQLRE_EDEFAULT == null ? xsqlre != null : !XSQLRE_EDEFAULT.equals(xsqlre);
			case 13:
				return OPAVP_EDEFAULT == null ? opavp != null : !OPAVP_EDEFAULT.equals(opavp);
			case 14:
				return OPAPR_EDEFAULT == null ? opapr != null : !OPAPR_EDEFAULT.equals(opapr);
			case 15:
				return CPCOB_EDEFAULT == null ? cpcob != null : !CPCOB_EDEFAULT.equals(cpcob);
			case 16:
				return TYPRO_EDEFAULT == null ? typro != null : !TYPRO_EDEFAULT.equals(typro);
			case 17:
				return NAPRO_EDEFAULT == null ? napro != null : !NAPRO_EDEFAULT.equals(napro);
			case 18:
				return TYPRE_EDEFAULT == null ? typre != null : !TYPRE_EDEFAULT.equals(typre);
			case 19:
				return SESSIG_EDEFAULT == null ? sessig != null : !SESSIG_EDEFAULT.equals(sessig);
			case 20:
				return NATEC_EDEFAULT == null ? natec != null : !NATEC_EDEFAULT.equals(natec);
			case 21:
				return SYFPR_EDEFAULT == null ? syfpr != null : !SYFPR_EDEFAULT.equals(syfpr);
			case 22:
				return COUMAX_EDEFAULT == null ? coumax != null : !COUMAX_EDEFAULT.equals(coumax);
			case 23:
				return SYMIN_EDEFAULT == null ? symin != null : !SYMIN_EDEFAULT.equals(symin);
			case 24:
				return OPTET_EDEFAULT == null ? optet != null : !OPTET_EDEFAULT.equals(optet);
			case 25:
				return OPQUE_EDEFAULT == null ? opque != null : !OPQUE_EDEFAULT.equals(opque);
			case 26:
				return BLANC_EDEFAULT == null ? blanc != null : !BLANC_EDEFAULT.equals(blanc);
			case 27:
				return SESSID_EDEFAULT == null ? sessid != null : !SESSID_EDEFAULT.equals(sessid);
			case 28:
				return FILLER_B_EDEFAULT == null ? filleR_B != null : !FILLER_B_EDEFAULT.equals(filleR_B);
			case 29:
				return NUVERG_EDEFAULT == null ? nuverg != null : !NUVERG_EDEFAULT.equals(nuverg);
			case 30:
				return COFIM_EDEFAULT == null ? cofim != null : !COFIM_EDEFAULT.equals(cofim);
			case 31:
				return NBGEN_EDEFAULT == null ? nbgen != null : !NBGEN_EDEFAULT.equals(nbgen);
			case 32:
				return ETPRO_EDEFAULT == null ? etpro != null : !ETPRO_EDEFAULT.equals(etpro);
			case 33:
				return w3dataelement != null && !w3dataelement.isEmpty();
			case 34:
				return w3linefworkingline != null && !w3linefworkingline.isEmpty();
			case 35:
				return w3dataelementworkingline != null && !w3dataelementworkingline.isEmpty();
			case 36:
				return w3textworkingline != null && !w3textworkingline.isEmpty();
			case 37:
				return w3occursworkingline != null && !w3occursworkingline.isEmpty();
			case 38:
				return w3calledmacro != null && !w3calledmacro.isEmpty();
			case 39:
				return w3datastructure != null && !w3datastructure.isEmpty();
			case 40:
				return w3dataelementdocumentation != null && !w3dataelementdocumentation.isEmpty();
			case 41:
				return w3report != null && !w3report.isEmpty();
			case 42:
				return w3program != null && !w3program.isEmpty();
			case 43:
				return w3reportlayout != null && !w3reportlayout.isEmpty();
			case 44:
				return w3reportdescription != null && !w3reportdescription.isEmpty();
			case 45:
				return w3reportelementcall != null && !w3reportelementcall.isEmpty();
			case 46:
				return class1 != null && !class1.isEmpty();
			case 47:
				return w3commentline != null && !w3commentline.isEmpty();
		}
		// Reached only for IDs outside 0 to 47.
		return super.eIsSet(featureID);
	}

	/**
	 * Lists the thirty string attributes in feature-ID order. Containment lists are left out, so
	 * the text stays short however many children exist. A null attribute prints as the word null.
	 */
	public String toString() {
		// A proxy stands in for an object not yet loaded, so its attribute fields hold nothing
		// meaningful. Only the superclass text, which includes the proxy URI, is returned.
		if (eIsProxy()) return super.toString();

		// Attribute values are appended after the superclass text, inside parentheses.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (partieCommune: ");
		result.append(partieCommune);
		result.append(", BLANC1: ");
		result.append(blanc1);
		result.append(", PROGR: ");
		result.append(progr);
		result.append(", NOMEN: ");
		result.append(nomen);
		result.append(", AUTEU: ");
		result.append(auteu);
		result.append(", VARIA: ");
		result.append(varia);
		result.append(", CATAL: ");
		result.append(catal);
		result.append(", CONTI: ");
		result.append(conti);
		result.append(", FILLER_A: ");
		result.append(filleR_A);
		result.append(", XSQLRE: ");
		result.append(xsqlre);
		result.append(", OPAVP: ");
		result.append(opavp);
		result.append(", OPAPR: ");
		result.append(opapr);
		result.append(", CPCOB: ");
		result.append(cpcob);
		result.append(", TYPRO: ");
		result.append(typro);
		result.append(", NAPRO: ");
		result.append(napro);
		result.append(", TYPRE: ");
		result.append(typre);
		result.append(", SESSIG: ");
		result.append(sessig);
		result.append(", NATEC: ");
		result.append(natec);
		result.append(", SYFPR: ");
		result.append(syfpr);
		result.append(", COUMAX: ");
		result.append(coumax);
		result.append(", SYMIN: ");
		result.append(symin);
		result.append(", OPTET: ");
		result.append(optet);
		result.append(", OPQUE: ");
		result.append(opque);
		result.append(", BLANC: ");
		result.append(blanc);
		result.append(", SESSID: ");
		result.append(sessid);
		result.append(", FILLER_B: ");
		result.append(filleR_B);
		result.append(", NUVERG: ");
		result.append(nuverg);
		result.append(", COFIM: ");
		result.append(cofim);
		result.append(", NBGEN: ");
		result.append(nbgen);
		result.append(", ETPRO: ");
		result.append(etpro);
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
} //W3ProgramImpl
