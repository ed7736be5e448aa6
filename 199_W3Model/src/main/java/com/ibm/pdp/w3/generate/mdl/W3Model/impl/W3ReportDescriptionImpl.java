package com.ibm.pdp.w3.generate.mdl.W3Model.impl;

import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelPackage;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportDescription;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object
 * '<em><b>W3 Report Description</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportDescriptionImpl#getPartieCommune <em>Partie Commune</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportDescriptionImpl#getCOFIC <em>COFIC</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportDescriptionImpl#getCOETA <em>COETA</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportDescriptionImpl#getBLANC1 <em>BLANC1</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportDescriptionImpl#getNULIG <em>NULIG</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportDescriptionImpl#getCATEG <em>CATEG</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportDescriptionImpl#getBLANC2 <em>BLANC2</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportDescriptionImpl#getTYCAT <em>TYCAT</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportDescriptionImpl#getCARAC <em>CARAC</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportDescriptionImpl#getSTRUC <em>STRUC</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportDescriptionImpl#getNLIB5 <em>NLIB5</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportDescriptionImpl#getSAUT <em>SAUT</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportDescriptionImpl#getTYSAU <em>TYSAU</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportDescriptionImpl#getLIMAX <em>LIMAX</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportDescriptionImpl#getPERFF <em>PERFF</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportDescriptionImpl#getPERFS <em>PERFS</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportDescriptionImpl#getSECTI <em>SECTI</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportDescriptionImpl#getBLANC3 <em>BLANC3</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportDescriptionImpl#getCONDI <em>CONDI</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportDescriptionImpl#getFILLER <em>FILLER</em>}</li>
 * </ul>
 * </p>
 */
public class W3ReportDescriptionImpl extends EObjectImpl implements W3ReportDescription {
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
   * The default value of the '{@link #getCOFIC() <em>COFIC</em>}' attribute.
   * @see #getCOFIC()
   */
  protected static final String COFIC_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getCOFIC() <em>COFIC</em>}' attribute.
   * @see #getCOFIC()
   */
  protected String cofic = COFIC_EDEFAULT;

  /**
   * The default value of the '{@link #getCOETA() <em>COETA</em>}' attribute.
   * @see #getCOETA()
   */
  protected static final String COETA_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getCOETA() <em>COETA</em>}' attribute.
   * @see #getCOETA()
   */
  protected String coeta = COETA_EDEFAULT;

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
   * The default value of the '{@link #getNULIG() <em>NULIG</em>}' attribute.
   * @see #getNULIG()
   */
  protected static final String NULIG_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getNULIG() <em>NULIG</em>}' attribute.
   * @see #getNULIG()
   */
  protected String nulig = NULIG_EDEFAULT;

  /**
   * The default value of the '{@link #getCATEG() <em>CATEG</em>}' attribute.
   * @see #getCATEG()
   */
  protected static final String CATEG_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getCATEG() <em>CATEG</em>}' attribute.
   * @see #getCATEG()
   */
  protected String categ = CATEG_EDEFAULT;

  /**
   * The default value of the '{@link #getBLANC2() <em>BLANC2</em>}' attribute.
   * @see #getBLANC2()
   */
  protected static final String BLANC2_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getBLANC2() <em>BLANC2</em>}' attribute.
   * @see #getBLANC2()
   */
  protected String blanc2 = BLANC2_EDEFAULT;

  /**
   * The default value of the '{@link #getTYCAT() <em>TYCAT</em>}' attribute.
   * @see #getTYCAT()
   */
  protected static final String TYCAT_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getTYCAT() <em>TYCAT</em>}' attribute.
   * @see #getTYCAT()
   */
  protected String tycat = TYCAT_EDEFAULT;

  /**
   * The default value of the '{@link #getCARAC() <em>CARAC</em>}' attribute.
   * @see #getCARAC()
   */
  protected static final String CARAC_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getCARAC() <em>CARAC</em>}' attribute.
   * @see #getCARAC()
   */
  protected String carac = CARAC_EDEFAULT;

  /**
   * The default value of the '{@link #getSTRUC() <em>STRUC</em>}' attribute.
   * @see #getSTRUC()
   */
  protected static final String STRUC_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getSTRUC() <em>STRUC</em>}' attribute.
   * @see #getSTRUC()
   */
  protected String struc = STRUC_EDEFAULT;

  /**
   * The default value of the '{@link #getNLIB5() <em>NLIB5</em>}' attribute.
   * @see #getNLIB5()
   */
  protected static final String NLIB5_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getNLIB5() <em>NLIB5</em>}' attribute.
   * @see #getNLIB5()
   */
  protected String nlib5 = NLIB5_EDEFAULT;

  /**
   * The default value of the '{@link #getSAUT() <em>SAUT</em>}' attribute.
   * @see #getSAUT()
   */
  protected static final String SAUT_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getSAUT() <em>SAUT</em>}' attribute.
   * @see #getSAUT()
   */
  protected String saut = SAUT_EDEFAULT;

  /**
   * The default value of the '{@link #getTYSAU() <em>TYSAU</em>}' attribute.
   * @see #getTYSAU()
   */
  protected static final String TYSAU_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getTYSAU() <em>TYSAU</em>}' attribute.
   * @see #getTYSAU()
   */
  protected String tysau = TYSAU_EDEFAULT;

  /**
   * The default value of the '{@link #getLIMAX() <em>LIMAX</em>}' attribute.
   * @see #getLIMAX()
   */
  protected static final String LIMAX_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getLIMAX() <em>LIMAX</em>}' attribute.
   * @see #getLIMAX()
   */
  protected String limax = LIMAX_EDEFAULT;

  /**
   * The default value of the '{@link #getPERFF() <em>PERFF</em>}' attribute.
   * @see #getPERFF()
   */
  protected static final String PERFF_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getPERFF() <em>PERFF</em>}' attribute.
   * @see #getPERFF()
   */
  protected String perff = PERFF_EDEFAULT;

  /**
   * The default value of the '{@link #getPERFS() <em>PERFS</em>}' attribute.
   * @see #getPERFS()
   */
  protected static final String PERFS_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getPERFS() <em>PERFS</em>}' attribute.
   * @see #getPERFS()
   */
  protected String perfs = PERFS_EDEFAULT;

  /**
   * The default value of the '{@link #getSECTI() <em>SECTI</em>}' attribute.
   * @see #getSECTI()
   */
  protected static final String SECTI_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getSECTI() <em>SECTI</em>}' attribute.
   * @see #getSECTI()
   */
  protected String secti = SECTI_EDEFAULT;

  /**
   * The default value of the '{@link #getBLANC3() <em>BLANC3</em>}' attribute.
   * @see #getBLANC3()
   */
  protected static final String BLANC3_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getBLANC3() <em>BLANC3</em>}' attribute.
   * @see #getBLANC3()
   */
  protected String blanc3 = BLANC3_EDEFAULT;

  /**
   * The default value of the '{@link #getCONDI() <em>CONDI</em>}' attribute.
   * @see #getCONDI()
   */
  protected static final String CONDI_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getCONDI() <em>CONDI</em>}' attribute.
   * @see #getCONDI()
   */
  protected String condi = CONDI_EDEFAULT;

  /**
   * The default value of the '{@link #getFILLER() <em>FILLER</em>}' attribute.
   * @see #getFILLER()
   */
  protected static final String FILLER_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getFILLER() <em>FILLER</em>}' attribute.
   * @see #getFILLER()
   */
  protected String filler = FILLER_EDEFAULT;

  /**
   * This constant is not a model feature. No switch or toString refers to it.
   */
  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
  + "5724-T07\n" + "(C) Copyright Sample Vendor 2010.   All rights reserved.\n"
  + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  /**
   * The constructor is protected, so only subclasses and classes in this package can create
   * instances directly. Every field starts at its null default, so a new object reports all twenty
   * features as unset.
   */
  protected W3ReportDescriptionImpl() {
    super();
  }

  /**
   * The metaclass returned here is the one whose feature IDs the switches below dispatch on.
   * Returning a different literal would break reflective access for every feature.
   */
  @Override
  protected EClass eStaticClass() {
    return W3ModelPackage.Literals.W3_REPORT_DESCRIPTION;
  }

  /**
   * Returns the field as stored. It is null until a value is set, and again after eUnset.
   */
  @Override
  public String getPartieCommune() {
    return partieCommune;
  }

  /**
   * Setter pattern shared by all twenty attributes: remember the old value, assign, then notify
   * with this feature's ID.
   */
  @Override
  public void setPartieCommune(String newPartieCommune) {
    // The old value is captured before the assignment so the notification can carry both old and
    // new values. There is no equality check, so assigning the value already held still sends a
    // notification.
    String oldPartieCommune = partieCommune;
    partieCommune = newPartieCommune;
    // The notification object is built only when eNotificationRequired() reports listeners to
    // deliver to. An object with no adapters pays only for the assignment.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_DESCRIPTION__PARTIE_COMMUNE, oldPartieCommune, partieCommune));
  }

  @Override
  public String getCOFIC() {
    return cofic;
  }

  /**
   * The notification carries the COFIC feature ID, the same ID used for this attribute in the
   * reflective switches.
   */
  @Override
  public void setCOFIC(String newCOFIC) {
    String oldCOFIC = cofic;
    cofic = newCOFIC;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_DESCRIPTION__COFIC, oldCOFIC, cofic));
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
      eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_DESCRIPTION__COETA, oldCOETA, coeta));
  }

  @Override
  public String getBLANC1() {
    return blanc1;
  }

  /**
   * The notification carries the BLANC1 feature ID, so a listener sees which of the three BLANC
   * attributes changed.
   */
  @Override
  public void setBLANC1(String newBLANC1) {
    String oldBLANC1 = blanc1;
    blanc1 = newBLANC1;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_DESCRIPTION__BLANC1, oldBLANC1, blanc1));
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
      eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_DESCRIPTION__NULIG, oldNULIG, nulig));
  }

  @Override
  public String getCATEG() {
    return categ;
  }

  /**
   * The notification carries the CATEG feature ID.
   */
  @Override
  public void setCATEG(String newCATEG) {
    String oldCATEG = categ;
    categ = newCATEG;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_DESCRIPTION__CATEG, oldCATEG, categ));
  }

  @Override
  public String getBLANC2() {
    return blanc2;
  }

  @Override
  public void setBLANC2(String newBLANC2) {
    String oldBLANC2 = blanc2;
    blanc2 = newBLANC2;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_DESCRIPTION__BLANC2, oldBLANC2, blanc2));
  }

  @Override
  public String getTYCAT() {
    return tycat;
  }

  @Override
  public void setTYCAT(String newTYCAT) {
    String oldTYCAT = tycat;
    tycat = newTYCAT;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_DESCRIPTION__TYCAT, oldTYCAT, tycat));
  }

  @Override
  public String getCARAC() {
    return carac;
  }

  @Override
  public void setCARAC(String newCARAC) {
    String oldCARAC = carac;
    carac = newCARAC;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_DESCRIPTION__CARAC, oldCARAC, carac));
  }

  @Override
  public String getSTRUC() {
    return struc;
  }

  /**
   * The notification carries the STRUC feature ID.
   */
  @Override
  public void setSTRUC(String newSTRUC) {
    String oldSTRUC = struc;
    struc = newSTRUC;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_DESCRIPTION__STRUC, oldSTRUC, struc));
  }

  @Override
  public String getNLIB5() {
    return nlib5;
  }

  @Override
  public void setNLIB5(String newNLIB5) {
    String oldNLIB5 = nlib5;
    nlib5 = newNLIB5;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_DESCRIPTION__NLIB5, oldNLIB5, nlib5));
  }

  @Override
  public String getSAUT() {
    return saut;
  }

  /**
   * The notification carries the SAUT feature ID.
   */
  @Override
  public void setSAUT(String newSAUT) {
    String oldSAUT = saut;
    saut = newSAUT;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_DESCRIPTION__SAUT, oldSAUT, saut));
  }

  @Override
  public String getTYSAU() {
    return tysau;
  }

  @Override
  public void setTYSAU(String newTYSAU) {
    String oldTYSAU = tysau;
    tysau = newTYSAU;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_DESCRIPTION__TYSAU, oldTYSAU, tysau));
  }

  @Override
  public String getLIMAX() {
    return limax;
  }

  /**
   * Accepts any String, including null or text that is not a number. No range or format is checked
   * here.
   */
  @Override
  public void setLIMAX(String newLIMAX) {
    String oldLIMAX = limax;
    limax = newLIMAX;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_DESCRIPTION__LIMAX, oldLIMAX, limax));
  }

  @Override
  public String getPERFF() {
    return perff;
  }

  /**
   * The notification carries the PERFF feature ID; PERFS has its own ID and setter.
   */
  @Override
  public void setPERFF(String newPERFF) {
    String oldPERFF = perff;
    perff = newPERFF;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_DESCRIPTION__PERFF, oldPERFF, perff));
  }

  @Override
  public String getPERFS() {
    return perfs;
  }

  @Override
  public void setPERFS(String newPERFS) {
    String oldPERFS = perfs;
    perfs = newPERFS;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_DESCRIPTION__PERFS, oldPERFS, perfs));
  }

  @Override
  public String getSECTI() {
    return secti;
  }

  /**
   * The notification carries the SECTI feature ID.
   */
  @Override
  public void setSECTI(String newSECTI) {
    String oldSECTI = secti;
    secti = newSECTI;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_DESCRIPTION__SECTI, oldSECTI, secti));
  }

  @Override
  public String getBLANC3() {
    return blanc3;
  }

  @Override
  public void setBLANC3(String newBLANC3) {
    String oldBLANC3 = blanc3;
    blanc3 = newBLANC3;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_DESCRIPTION__BLANC3, oldBLANC3, blanc3));
  }

  @Override
  public String getCONDI() {
    return condi;
  }

  /**
   * Accepts any String, including null. No validation is done here.
   */
  @Override
  public void setCONDI(String newCONDI) {
    String oldCONDI = condi;
    condi = newCONDI;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_DESCRIPTION__CONDI, oldCONDI, condi));
  }

  @Override
  public String getFILLER() {
    return filler;
  }

  /**
   * The notification carries the FILLER feature ID. Like every other attribute, FILLER counts as
   * set whenever it is non-null.
   */
  @Override
  public void setFILLER(String newFILLER) {
    String oldFILLER = filler;
    filler = newFILLER;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_REPORT_DESCRIPTION__FILLER, oldFILLER, filler));
  }

  /**
   * Reflective getter. It returns the same value as the typed getter for each listed ID, with null
   * for an unset feature.
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    // None of these cases uses resolve or coreType, since all twenty features are plain String
    // attributes returned as stored. The flags only matter for IDs passed on to the superclass.
    switch (featureID) {
      // The case labels are this class's feature IDs from W3ModelPackage. The same twenty IDs must
      // appear in eGet, eSet, eUnset and eIsSet. An ID left out of one switch silently reaches the
      // superclass for that operation instead.
      case W3ModelPackage.W3_REPORT_DESCRIPTION__PARTIE_COMMUNE:
        return getPartieCommune();
      case W3ModelPackage.W3_REPORT_DESCRIPTION__COFIC:
        return getCOFIC();
      case W3ModelPackage.W3_REPORT_DESCRIPTION__COETA:
        return getCOETA();
      case W3ModelPackage.W3_REPORT_DESCRIPTION__BLANC1:
        return getBLANC1();
      case W3ModelPackage.W3_REPORT_DESCRIPTION__NULIG:
        return getNULIG();
      case W3ModelPackage.W3_REPORT_DESCRIPTION__CATEG:
        return getCATEG();
      case W3ModelPackage.W3_REPORT_DESCRIPTION__BLANC2:
        return getBLANC2();
      case W3ModelPackage.W3_REPORT_DESCRIPTION__TYCAT:
        return getTYCAT();
      case W3ModelPackage.W3_REPORT_DESCRIPTION__CARAC:
        return getCARAC();
      case W3ModelPackage.W3_REPORT_DESCRIPTION__STRUC:
        return getSTRUC();
      case W3ModelPackage.W3_REPORT_DESCRIPTION__NLIB5:
        return getNLIB5();
      case W3ModelPackage.W3_REPORT_DESCRIPTION__SAUT:
        return getSAUT();
      case W3ModelPackage.W3_REPORT_DESCRIPTION__TYSAU:
        return getTYSAU();
      case W3ModelPackage.W3_REPORT_DESCRIPTION__LIMAX:
        return getLIMAX();
      case W3ModelPackage.W3_REPORT_DESCRIPTION__PERFF:
        return getPERFF();
      case W3ModelPackage.W3_REPORT_DESCRIPTION__PERFS:
        return getPERFS();
      case W3ModelPackage.W3_REPORT_DESCRIPTION__SECTI:
        return getSECTI();
      case W3ModelPackage.W3_REPORT_DESCRIPTION__BLANC3:
        return getBLANC3();
      case W3ModelPackage.W3_REPORT_DESCRIPTION__CONDI:
        return getCONDI();
      case W3ModelPackage.W3_REPORT_DESCRIPTION__FILLER:
        return getFILLER();
    }
    // IDs not listed above, such as those of inherited features, are answered by the superclass.
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * Reflective setter. It routes through the typed setters so reflective writes notify exactly
   * like direct ones.
   */
  @Override
  public void eSet(int featureID, Object newValue) {
    // The cast lets null through, which stores null and leaves the feature unset as eIsSet judges
    // it. Any non-String value throws ClassCastException before the field is touched.
    switch (featureID) {
      case W3ModelPackage.W3_REPORT_DESCRIPTION__PARTIE_COMMUNE:
        setPartieCommune((String)newValue);
        // Without this return, Java's switch fall-through would run the next case as well, storing
        // the same value into the following feature. The last case would then also reach
        // super.eSet.
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__COFIC:
        setCOFIC((String)newValue);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__COETA:
        setCOETA((String)newValue);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__BLANC1:
        setBLANC1((String)newValue);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__NULIG:
        setNULIG((String)newValue);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__CATEG:
        setCATEG((String)newValue);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__BLANC2:
        setBLANC2((String)newValue);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__TYCAT:
        setTYCAT((String)newValue);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__CARAC:
        setCARAC((String)newValue);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__STRUC:
        setSTRUC((String)newValue);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__NLIB5:
        setNLIB5((String)newValue);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__SAUT:
        setSAUT((String)newValue);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__TYSAU:
        setTYSAU((String)newValue);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__LIMAX:
        setLIMAX((String)newValue);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__PERFF:
        setPERFF((String)newValue);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__PERFS:
        setPERFS((String)newValue);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__SECTI:
        setSECTI((String)newValue);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__BLANC3:
        setBLANC3((String)newValue);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__CONDI:
        setCONDI((String)newValue);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__FILLER:
        setFILLER((String)newValue);
        return;
    }
    // Reached only for IDs with no case above, because each listed case returns first.
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    // Unsetting goes through the public setters rather than assigning the field. Listeners
    // therefore receive a SET notification whose new value is null, not a separate unset event.
    switch (featureID) {
      case W3ModelPackage.W3_REPORT_DESCRIPTION__PARTIE_COMMUNE:
        setPartieCommune(PARTIE_COMMUNE_EDEFAULT);
        // As in eSet, each return stops fall-through. Without it, one unset would also reset the
        // next feature and then call super.eUnset.
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__COFIC:
        setCOFIC(COFIC_EDEFAULT);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__COETA:
        setCOETA(COETA_EDEFAULT);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__BLANC1:
        setBLANC1(BLANC1_EDEFAULT);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__NULIG:
        setNULIG(NULIG_EDEFAULT);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__CATEG:
        setCATEG(CATEG_EDEFAULT);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__BLANC2:
        setBLANC2(BLANC2_EDEFAULT);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__TYCAT:
        setTYCAT(TYCAT_EDEFAULT);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__CARAC:
        setCARAC(CARAC_EDEFAULT);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__STRUC:
        setSTRUC(STRUC_EDEFAULT);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__NLIB5:
        setNLIB5(NLIB5_EDEFAULT);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__SAUT:
        setSAUT(SAUT_EDEFAULT);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__TYSAU:
        setTYSAU(TYSAU_EDEFAULT);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__LIMAX:
        setLIMAX(LIMAX_EDEFAULT);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__PERFF:
        setPERFF(PERFF_EDEFAULT);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__PERFS:
        setPERFS(PERFS_EDEFAULT);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__SECTI:
        setSECTI(SECTI_EDEFAULT);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__BLANC3:
        setBLANC3(BLANC3_EDEFAULT);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__CONDI:
        setCONDI(CONDI_EDEFAULT);
        return;
      case W3ModelPackage.W3_REPORT_DESCRIPTION__FILLER:
        setFILLER(FILLER_EDEFAULT);
        return;
    }
    // Reached only for IDs with no case above.
    super.eUnset(featureID);
  }

  /**
   * Reflective "is set" test. It compares each field with its default rather than tracking whether
   * a setter was ever called.
   */
  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case W3ModelPackage.W3_REPORT_DESCRIPTION__PARTIE_COMMUNE:
        // Every default in this class is null, so each case reduces to a null test: a feature
        // counts as set exactly when its field is non-null. An empty string therefore counts as
        // set. Assigning null through a setter makes the feature report unset again, the same
        // state eUnset leaves behind.
        return PARTIE_COMMUNE_EDEFAULT == null ? partieCommune != null : !PARTIE_COMMUNE_EDEFAULT.equals(partieCommune);
      case W3ModelPackage.W3_REPORT_DESCRIPTION__COFIC:
        return COFIC_EDEFAULT == null ? cofic != null : !COFIC_EDEFAULT.equals(cofic);
      case W3ModelPackage.W3_REPORT_DESCRIPTION__COETA:
        return COETA_EDEFAULT == null ? coeta != null : !COETA_EDEFAULT.equals(coeta);
      case W3ModelPackage.W3_REPORT_DESCRIPTION__BLANC1:
        return BLANC1_EDEFAULT == null ? blanc1 != null : !BLANC1_EDEFAULT.equals(blanc1);
      case W3ModelPackage.W3_REPORT_DESCRIPTION__NULIG:
        return NULIG_EDEFAULT == null ? nulig != null : !NULIG_EDEFAULT.equals(nulig);
      case W3ModelPackage.W3_REPORT_DESCRIPTION__CATEG:
        return CATEG_EDEFAULT == null ? categ != null : !CATEG_EDEFAULT.equals(categ);
      case W3ModelPackage.W3_REPORT_DESCRIPTION__BLANC2:
        return BLANC2_EDEFAULT == null ? blanc2 != null : !BLANC2_EDEFAULT.equals(blanc2);
      case W3ModelPackage.W3_REPORT_DESCRIPTION__TYCAT:
        return TYCAT_EDEFAULT == null ? tycat != null : !TYCAT_EDEFAULT.equals(tycat);
      case W3ModelPackage.W3_REPORT_DESCRIPTION__CARAC:
        return CARAC_EDEFAULT == null ? carac != null : !CARAC_EDEFAULT.equals(carac);
      case W3ModelPackage.W3_REPORT_DESCRIPTION__STRUC:
        return STRUC_EDEFAULT == null ? struc != null : !STRUC_EDEFAULT.equals(struc);
      case W3ModelPackage.W3_REPORT_DESCRIPTION__NLIB5:
        return NLIB5_EDEFAULT == null ? nlib5 != null : !NLIB5_EDEFAULT.equals(nlib5);
      case W3ModelPackage.W3_REPORT_DESCRIPTION__SAUT:
        return SAUT_EDEFAULT == null ? saut != null : !SAUT_EDEFAULT.equals(saut);
      case W3ModelPackage.W3_REPORT_DESCRIPTION__TYSAU:
        return TYSAU_EDEFAULT == null ? tysau != null : !TYSAU_EDEFAULT.equals(tysau);
      case W3ModelPackage.W3_REPORT_DESCRIPTION__LIMAX:
        return LIMAX_EDEFAULT == null ? limax != null : !LIMAX_EDEFAULT.equals(limax);
      case W3ModelPackage.W3_REPORT_DESCRIPTION__PERFF:
        return PERFF_EDEFAULT == null ? perff != null : !PERFF_EDEFAULT.equals(perff);
      case W3ModelPackage.W3_REPORT_DESCRIPTION__PERFS:
        return PERFS_EDEFAULT == null ? perfs != null : !PERFS_EDEFAULT.equals(perfs);
      case W3ModelPackage.W3_REPORT_DESCRIPTION__SECTI:
        return SECTI_EDEFAULT == null ? secti != null : !SECTI_EDEFAULT.equals(secti);
      case W3ModelPackage.W3_REPORT_DESCRIPTION__BLANC3:
        return BLANC3_EDEFAULT == null ? blanc3 != null : !BLANC3_EDEFAULT.equals(blanc3);
      case W3ModelPackage.W3_REPORT_DESCRIPTION__CONDI:
        return CONDI_EDEFAULT == null ? condi != null : !CONDI_EDEFAULT.equals(condi);
      case W3ModelPackage.W3_REPORT_DESCRIPTION__FILLER:
        return FILLER_EDEFAULT == null ? filler != null : !FILLER_EDEFAULT.equals(filler);
    }
    // IDs not owned by this class are judged by the superclass.
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    // For a proxy only the superclass text is returned, without the attribute list.
    if (eIsProxy()) return super.toString();

    // Null fields print as the text "null", because StringBuffer.append of a null String appends
    // those four letters. An empty string prints as nothing between the colon and the next comma,
    // so the two cases can be told apart here.
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (partieCommune: ");
    // The label for this field is written in lower case, unlike the others. Text that parses this
    // output must match it as written.
    result.append(partieCommune);
    result.append(", COFIC: ");
    result.append(cofic);
    result.append(", COETA: ");
    result.append(coeta);
    result.append(", BLANC1: ");
    result.append(blanc1);
    result.append(", NULIG: ");
    result.append(nulig);
    result.append(", CATEG: ");
    result.append(categ);
    result.append(", BLANC2: ");
    result.append(blanc2);
    result.append(", TYCAT: ");
    result.append(tycat);
    result.append(", CARAC: ");
    result.append(carac);
    result.append(", STRUC: ");
    result.append(struc);
    result.append(", NLIB5: ");
    result.append(nlib5);
    result.append(", SAUT: ");
    result.append(saut);
    result.append(", TYSAU: ");
    result.append(tysau);
    result.append(", LIMAX: ");
    result.append(limax);
    result.append(", PERFF: ");
    result.append(perff);
    result.append(", PERFS: ");
    result.append(perfs);
    result.append(", SECTI: ");
    result.append(secti);
    result.append(", BLANC3: ");
    result.append(blanc3);
    result.append(", CONDI: ");
    result.append(condi);
    result.append(", FILLER: ");
    result.append(filler);
    // The attribute list is closed in the same order the fields are declared. Adding a feature
    // means adding a label and a value before this line.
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
} // W3ReportDescriptionImpl
