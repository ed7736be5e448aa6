package com.ibm.pdp.w3.generate.mdl.W3Model.impl;

import com.ibm.pdp.w3.generate.mdl.W3Model.W3CommentLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 *
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Comment Line</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 *   <ul>
 *     <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CommentLineImpl#getPartieCommune <em>Partie Commune</em>}</li>
 *     <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CommentLineImpl#getADENR <em>ADENR</em>}</li>
 *     <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CommentLineImpl#getLGDOVR <em>LGDOVR</em>}</li>
 *     <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CommentLineImpl#getNULIG <em>NULIG</em>}</li>
 *     <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CommentLineImpl#getDOCAP <em>DOCAP</em>}</li>
 *     <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CommentLineImpl#getSYNCO <em>SYNCO</em>}</li>
 *     <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CommentLineImpl#getENTITE <em>ENTITE</em>}</li>
 *     <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CommentLineImpl#getNULI8 <em>NULI8</em>}</li>
 *     <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CommentLineImpl#getVCOCA <em>VCOCA</em>}</li>
 *     <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CommentLineImpl#getVB0FAM <em>VB0 FAM</em>}</li>
 *     <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CommentLineImpl#getVB1FAM <em>VB1 FAM</em>}</li>
 *     <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CommentLineImpl#getVB3IPR <em>VB3 IPR</em>}</li>
 *     <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CommentLineImpl#getCOCA <em>COCA</em>}</li>
 *     <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CommentLineImpl#getLGDOC <em>LGDOC</em>}</li>
 *     <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CommentLineImpl#getSYNMO <em>SYNMO</em>}</li>
 *     <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CommentLineImpl#getSYNOP <em>SYNOP</em>}</li>
 *     <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CommentLineImpl#getFILLER <em>FILLER</em>}</li>
 *     <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CommentLineImpl#getSYNNB <em>SYNNB</em>}</li>
 *   </ul>
 * </p>
 *
 * @generated
 */
public class W3CommentLineImpl extends EObjectImpl implements W3CommentLine {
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
   * The default value of the '{@link #getADENR() <em>ADENR</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getADENR()
   * @generated
   * @ordered
   */
  protected static final String ADENR_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getADENR() <em>ADENR</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getADENR()
   * @generated
   * @ordered
   */
  protected String adenr = ADENR_EDEFAULT;

  /**
   * The default value of the '{@link #getLGDOVR() <em>LGDOVR</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getLGDOVR()
   * @generated
   * @ordered
   */
  protected static final String LGDOVR_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getLGDOVR() <em>LGDOVR</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getLGDOVR()
   * @generated
   * @ordered
   */
  protected String lgdovr = LGDOVR_EDEFAULT;

  /**
   * The default value of the '{@link #getNULIG() <em>NULIG</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getNULIG()
   * @generated
   * @ordered
   */
  protected static final String NULIG_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getNULIG() <em>NULIG</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getNULIG()
   * @generated
   * @ordered
   */
  protected String nulig = NULIG_EDEFAULT;

  /**
   * The default value of the '{@link #getDOCAP() <em>DOCAP</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDOCAP()
   * @generated
   * @ordered
   */
  protected static final String DOCAP_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getDOCAP() <em>DOCAP</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDOCAP()
   * @generated
   * @ordered
   */
  protected String docap = DOCAP_EDEFAULT;

  /**
   * The default value of the '{@link #getSYNCO() <em>SYNCO</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSYNCO()
   * @generated
   * @ordered
   */
  protected static final String SYNCO_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getSYNCO() <em>SYNCO</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSYNCO()
   * @generated
   * @ordered
   */
  protected String synco = SYNCO_EDEFAULT;

  /**
   * The default value of the '{@link #getENTITE() <em>ENTITE</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getENTITE()
   * @generated
   * @ordered
   */
  protected static final String ENTITE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getENTITE() <em>ENTITE</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getENTITE()
   * @generated
   * @ordered
   */
  protected String entite = ENTITE_EDEFAULT;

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
   * The default value of the '{@link #getVCOCA() <em>VCOCA</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getVCOCA()
   * @generated
   * @ordered
   */
  protected static final String VCOCA_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getVCOCA() <em>VCOCA</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getVCOCA()
   * @generated
   * @ordered
   */
  protected String vcoca = VCOCA_EDEFAULT;

  /**
   * The default value of the '{@link #getVB0FAM() <em>VB0 FAM</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getVB0FAM()
   * @generated
   * @ordered
   */
  protected static final String VB0FAM_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getVB0FAM() <em>VB0 FAM</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getVB0FAM()
   * @generated
   * @ordered
   */
  protected String vb0FAM = VB0FAM_EDEFAULT;

  /**
   * The default value of the '{@link #getVB1FAM() <em>VB1 FAM</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getVB1FAM()
   * @generated
   * @ordered
   */
  protected static final String VB1FAM_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getVB1FAM() <em>VB1 FAM</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getVB1FAM()
   * @generated
   * @ordered
   */
  protected String vb1FAM = VB1FAM_EDEFAULT;

  /**
   * The default value of the '{@link #getVB3IPR() <em>VB3 IPR</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getVB3IPR()
   * @generated
   * @ordered
   */
  protected static final String VB3IPR_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getVB3IPR() <em>VB3 IPR</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getVB3IPR()
   * @generated
   * @ordered
   */
  protected String vb3IPR = VB3IPR_EDEFAULT;

  /**
   * The default value of the '{@link #getCOCA() <em>COCA</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getCOCA()
   * @generated
   * @ordered
   */
  protected static final String COCA_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getCOCA() <em>COCA</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getCOCA()
   * @generated
   * @ordered
   */
  protected String coca = COCA_EDEFAULT;

  /**
   * The default value of the '{@link #getLGDOC() <em>LGDOC</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getLGDOC()
   * @generated
   * @ordered
   */
  protected static final String LGDOC_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getLGDOC() <em>LGDOC</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getLGDOC()
   * @generated
   * @ordered
   */
  protected String lgdoc = LGDOC_EDEFAULT;

  /**
   * The default value of the '{@link #getSYNMO() <em>SYNMO</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSYNMO()
   * @generated
   * @ordered
   */
  protected static final String SYNMO_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getSYNMO() <em>SYNMO</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSYNMO()
   * @generated
   * @ordered
   */
  protected String synmo = SYNMO_EDEFAULT;

  /**
   * The default value of the '{@link #getSYNOP() <em>SYNOP</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSYNOP()
   * @generated
   * @ordered
   */
  protected static final String SYNOP_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getSYNOP() <em>SYNOP</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSYNOP()
   * @generated
   * @ordered
   */
  protected String synop = SYNOP_EDEFAULT;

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
   * The default value of the '{@link #getSYNNB() <em>SYNNB</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSYNNB()
   * @generated
   * @ordered
   */
  protected static final String SYNNB_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getSYNNB() <em>SYNNB</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSYNNB()
   * @generated
   * @ordered
   */
  protected String synnb = SYNNB_EDEFAULT;

  public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	protected W3CommentLineImpl() {
    super();
  }

  @Override
	protected EClass eStaticClass() {
    return W3ModelPackage.Literals.W3_COMMENT_LINE;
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
	public String getADENR() {
    return adenr;
  }

  @Override
	public void setADENR(String newADENR) {
    String oldADENR = adenr;
    adenr = newADENR;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldADENR, adenr));
  }

  @Override
	public String getLGDOVR() {
    return lgdovr;
  }

  @Override
	public void setLGDOVR(String newLGDOVR) {
    String oldLGDOVR = lgdovr;
    lgdovr = newLGDOVR;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 2, oldLGDOVR, lgdovr));
  }

  @Override
	public String getNULIG() {
    return nulig;
  }

  @Override
	public void setNULIG(String newNULIG) {
    String oldNULIG = nulig;
    nulig = newNULIG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 3, oldNULIG, nulig));
  }

  @Override
	public String getDOCAP() {
    return docap;
  }

  @Override
	public void setDOCAP(String newDOCAP) {
    String oldDOCAP = docap;
    docap = newDOCAP;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 4, oldDOCAP, docap));
  }

  @Override
	public String getSYNCO() {
    return synco;
  }

  @Override
	public void setSYNCO(String newSYNCO) {
    String oldSYNCO = synco;
    synco = newSYNCO;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSYNCO, synco));
  }

  @Override
	public String getENTITE() {
    return entite;
  }

  @Override
	public void setENTITE(String newENTITE) {
    String oldENTITE = entite;
    entite = newENTITE;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 6, oldENTITE, entite));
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
      eNotify(new ENotificationImpl(this, Notification.SET, 7, oldNULI8, nuli8));
  }

  @Override
	public String getVCOCA() {
    return vcoca;
  }

  @Override
	public void setVCOCA(String newVCOCA) {
    String oldVCOCA = vcoca;
    vcoca = newVCOCA;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 8, oldVCOCA, vcoca));
  }

	@Override
	public String getVB0FAM() {
    return vb0FAM;
  }

	@Override
	public void setVB0FAM(String newVB0FAM) {
    String oldVB0FAM = vb0FAM;
    vb0FAM = newVB0FAM;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 9, oldVB0FAM, vb0FAM));
  }

	@Override
	public String getVB1FAM() {
    return vb1FAM;
  }

	@Override
	public void setVB1FAM(String newVB1FAM) {
    String oldVB1FAM = vb1FAM;
    vb1FAM = newVB1FAM;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 10, oldVB1FAM, vb1FAM));
  }

	@Override
	public String getVB3IPR() {
    return vb3IPR;
  }

	@Override
	public void setVB3IPR(String newVB3IPR) {
    String oldVB3IPR = vb3IPR;
    vb3IPR = newVB3IPR;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 11, oldVB3IPR, vb3IPR));
  }

  @Override
	public String getCOCA() {
    return coca;
  }

  @Override
	public void setCOCA(String newCOCA) {
    String oldCOCA = coca;
    coca = newCOCA;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 12, oldCOCA, coca));
  }

  @Override
	public String getLGDOC() {
    return lgdoc;
  }

  @Override
	public void setLGDOC(String newLGDOC) {
    String oldLGDOC = lgdoc;
    lgdoc = newLGDOC;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 13, oldLGDOC, lgdoc));
  }

  @Override
	public String getSYNMO() {
    return synmo;
  }

  @Override
	public void setSYNMO(String newSYNMO) {
    String oldSYNMO = synmo;
    synmo = newSYNMO;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 14, oldSYNMO, synmo));
  }

  @Override
	public String getSYNOP() {
    return synop;
  }

  @Override
	public void setSYNOP(String newSYNOP) {
    String oldSYNOP = synop;
    synop = newSYNOP;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 15, oldSYNOP, synop));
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
      eNotify(new ENotificationImpl(this, Notification.SET, 16, oldFILLER, filler));
  }

  @Override
	public String getSYNNB() {
    return synnb;
  }

  @Override
	public void setSYNNB(String newSYNNB) {
    String oldSYNNB = synnb;
    synnb = newSYNNB;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 17, oldSYNNB, synnb));
  }

  @Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
	switch (featureID) {
      case 0:
        return getPartieCommune();
      case 1:
        return getADENR();
      case 2:
        return getLGDOVR();
      case 3:
        return getNULIG();
      case 4:
        return getDOCAP();
      case 5:
        return getSYNCO();
      case 6:
        return getENTITE();
      case 7:
        return getNULI8();
      case 8:
        return getVCOCA();
      case 9:
        return getVB0FAM();
      case 10:
        return getVB1FAM();
      case 11:
        return getVB3IPR();
      case 12:
        return getCOCA();
      case 13:
        return getLGDOC();
      case 14:
        return getSYNMO();
      case 15:
        return getSYNOP();
      case 16:
        return getFILLER();
      case 17:
        return getSYNNB();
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
        setADENR((String)newValue);
        return;
      case 2:
        setLGDOVR((String)newValue);
        return;
      case 3:
        setNULIG((String)newValue);
        return;
      case 4:
        setDOCAP((String)newValue);
        return;
      case 5:
        setSYNCO((String)newValue);
        return;
      case 6:
        setENTITE((String)newValue);
        return;
      case 7:
        setNULI8((String)newValue);
        return;
      case 8:
        setVCOCA((String)newValue);
        return;
      case 9:
        setVB0FAM((String)newValue);
        return;
      case 10:
        setVB1FAM((String)newValue);
        return;
      case 11:
        setVB3IPR((String)newValue);
        return;
      case 12:
        setCOCA((String)newValue);
        return;
      case 13:
        setLGDOC((String)newValue);
        return;
      case 14:
        setSYNMO((String)newValue);
        return;
      case 15:
        setSYNOP((String)newValue);
        return;
      case 16:
        setFILLER((String)newValue);
        return;
      case 17:
        setSYNNB((String)newValue);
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
        setADENR(ADENR_EDEFAULT);
        return;
      case 2:
        setLGDOVR(LGDOVR_EDEFAULT);
        return;
      case 3:
        setNULIG(NULIG_EDEFAULT);
        return;
      case 4:
        setDOCAP(DOCAP_EDEFAULT);
        return;
      case 5:
        setSYNCO(SYNCO_EDEFAULT);
        return;
      case 6:
        setENTITE(ENTITE_EDEFAULT);
        return;
      case 7:
        setNULI8(NULI8_EDEFAULT);
        return;
      case 8:
        setVCOCA(VCOCA_EDEFAULT);
        return;
      case 9:
        setVB0FAM(VB0FAM_EDEFAULT);
        return;
      case 10:
        setVB1FAM(VB1FAM_EDEFAULT);
        return;
      case 11:
        setVB3IPR(VB3IPR_EDEFAULT);
        return;
      case 12:
        setCOCA(COCA_EDEFAULT);
        return;
      case 13:
        setLGDOC(LGDOC_EDEFAULT);
        return;
      case 14:
        setSYNMO(SYNMO_EDEFAULT);
        return;
      case 15:
        setSYNOP(SYNOP_EDEFAULT);
        return;
      case 16:
        setFILLER(FILLER_EDEFAULT);
        return;
      case 17:
        setSYNNB(SYNNB_EDEFAULT);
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
        return ADENR_EDEFAULT == null ? adenr != null : !ADENR_EDEFAULT.equals(adenr);
      case 2:
        return LGDOVR_EDEFAULT == null ? lgdovr != null : !LGDOVR_EDEFAULT.equals(lgdovr);
      case 3:
        return NULIG_EDEFAULT == null ? nulig != null : !NULIG_EDEFAULT.equals(nulig);
      case 4:
        return DOCAP_EDEFAULT == null ? docap != null : !DOCAP_EDEFAULT.equals(docap);
      case 5:
        return SYNCO_EDEFAULT == null ? synco != null : !SYNCO_EDEFAULT.equals(synco);
      case 6:
        return ENTITE_EDEFAULT == null ? entite != null : !ENTITE_EDEFAULT.equals(entite);
      case 7:
        return NULI8_EDEFAULT == null ? nuli8 != null : !NULI8_EDEFAULT.equals(nuli8);
      case 8:
        return VCOCA_EDEFAULT == null ? vcoca != null : !VCOCA_EDEFAULT.equals(vcoca);
      case 9:
        return VB0FAM_EDEFAULT == null ? vb0FAM != null : !VB0FAM_EDEFAULT.equals(vb0FAM);
      case 10:
        return VB1FAM_EDEFAULT == null ? vb1FAM != null : !VB1FAM_EDEFAULT.equals(vb1FAM);
      case 11:
        return VB3IPR_EDEFAULT == null ? vb3IPR != null : !VB3IPR_EDEFAULT.equals(vb3IPR);
      case 12:
        return COCA_EDEFAULT == null ? coca != null : !COCA_EDEFAULT.equals(coca);
      case 13:
        return LGDOC_EDEFAULT == null ? lgdoc != null : !LGDOC_EDEFAULT.equals(lgdoc);
      case 14:
        return SYNMO_EDEFAULT == null ? synmo != null : !SYNMO_EDEFAULT.equals(synmo);
      case 15:
        return SYNOP_EDEFAULT == null ? synop != null : !SYNOP_EDEFAULT.equals(synop);
      case 16:
        return FILLER_EDEFAULT == null ? filler != null : !FILLER_EDEFAULT.equals(filler);
      case 17:
        return SYNNB_EDEFAULT == null ? synnb != null : !SYNNB_EDEFAULT.equals(synnb);
    }
	return super.eIsSet(featureID);
  }

  @Override
	public String toString() {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (partieCommune: ");
    result.append(partieCommune);
    result.append(", ADENR: ");
    result.append(adenr);
    result.append(", LGDOVR: ");
    result.append(lgdovr);
    result.append(", NULIG: ");
    result.append(nulig);
    result.append(", DOCAP: ");
    result.append(docap);
    result.append(", SYNCO: ");
    result.append(synco);
    result.append(", ENTITE: ");
    result.append(entite);
    result.append(", NULI8: ");
    result.append(nuli8);
    result.append(", VCOCA: ");
    result.append(vcoca);
    result.append(", VB0FAM: ");
    result.append(vb0FAM);
    result.append(", VB1FAM: ");
    result.append(vb1FAM);
    result.append(", VB3IPR: ");
    result.append(vb3IPR);
    result.append(", COCA: ");
    result.append(coca);
    result.append(", LGDOC: ");
    result.append(lgdoc);
    result.append(", SYNMO: ");
    result.append(synmo);
    result.append(", SYNOP: ");
    result.append(synop);
    result.append(", FILLER: ");
    result.append(filler);
    result.append(", SYNNB: ");
    result.append(synnb);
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
} // W3CommentLineImpl
