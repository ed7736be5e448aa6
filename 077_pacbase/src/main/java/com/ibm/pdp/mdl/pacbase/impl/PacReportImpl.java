package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl;
import com.ibm.pdp.mdl.pacbase.PacCategory;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacLabel;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacNamespace;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacReportNatureValues;
import com.ibm.pdp.mdl.pacbase.PacReportTypeValues;
import com.ibm.pdp.mdl.pacbase.PacSpoolStructure;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.mdl.pacbase.PacWriteOptionValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Report</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacReportImpl#getReportType <em>Report Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacReportImpl#getReportNature <em>Report Nature</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacReportImpl#getLabelLength <em>Label Length</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacReportImpl#getIntegerPartLength <em>Integer Part Length</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacReportImpl#getDecimalPartLength <em>Decimal Part Length</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacReportImpl#getReportComment <em>Report Comment</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacReportImpl#getLineLength <em>Line Length</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacReportImpl#getLinesPerPage <em>Lines Per Page</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacReportImpl#getTableSize <em>Table Size</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacReportImpl#getWriteOption <em>Write Option</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacReportImpl#getSectionPriority <em>Section Priority</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacReportImpl#getEditionComment <em>Edition Comment</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacReportImpl#getEditionCondition <em>Edition Condition</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacReportImpl#getNamespace <em>Namespace</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacReportImpl#getCELines <em>CE Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacReportImpl#getSpoolStructure <em>Spool Structure</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacReportImpl#getDLines <em>DLines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacReportImpl#getLLines <em>LLines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacReportImpl#getGCLines <em>GC Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacReportImpl#getGenerationParameter <em>Generation Parameter</em>}</li>
 * </ul>
 * </p>
 */
public class PacReportImpl extends RadicalEntityImpl implements PacReport {
  public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  protected static final PacReportTypeValues REPORT_TYPE_EDEFAULT = PacReportTypeValues._L_LITERAL;

  protected PacReportTypeValues reportType = REPORT_TYPE_EDEFAULT;

  protected static final PacReportNatureValues REPORT_NATURE_EDEFAULT = PacReportNatureValues._E_LITERAL;

  protected PacReportNatureValues reportNature = REPORT_NATURE_EDEFAULT;

  protected static final int LABEL_LENGTH_EDEFAULT = 132;

  protected int labelLength = LABEL_LENGTH_EDEFAULT;

  protected static final int INTEGER_PART_LENGTH_EDEFAULT = 11;

  protected int integerPartLength = INTEGER_PART_LENGTH_EDEFAULT;

  protected static final int DECIMAL_PART_LENGTH_EDEFAULT = 7;

  protected int decimalPartLength = DECIMAL_PART_LENGTH_EDEFAULT;

  protected static final String REPORT_COMMENT_EDEFAULT = "";

  protected String reportComment = REPORT_COMMENT_EDEFAULT;

  protected static final int LINE_LENGTH_EDEFAULT = 132;

  protected int lineLength = LINE_LENGTH_EDEFAULT;

  protected static final int LINES_PER_PAGE_EDEFAULT = 60;

  protected int linesPerPage = LINES_PER_PAGE_EDEFAULT;

  protected static final String TABLE_SIZE_EDEFAULT = "";

  protected String tableSize = TABLE_SIZE_EDEFAULT;

  protected static final PacWriteOptionValues WRITE_OPTION_EDEFAULT = PacWriteOptionValues._NONE_LITERAL;

  protected PacWriteOptionValues writeOption = WRITE_OPTION_EDEFAULT;

  protected static final String SECTION_PRIORITY_EDEFAULT = "";

  protected String sectionPriority = SECTION_PRIORITY_EDEFAULT;

  protected static final String EDITION_COMMENT_EDEFAULT = "";

  protected String editionComment = EDITION_COMMENT_EDEFAULT;

  protected static final String EDITION_CONDITION_EDEFAULT = "";

  protected String editionCondition = EDITION_CONDITION_EDEFAULT;

  /**
   * The cached value of the '{@link #getNamespace() <em>Namespace</em>}' containment reference.
   * 
   * @see #getNamespace()
   * @generated
   * @ordered
   */
  protected PacNamespace namespace;

  /**
   * The cached value of the '{@link #getCELines() <em>CE Lines</em>}' containment reference list.
   * 
   * @see #getCELines()
   * @generated
   * @ordered
   */
  protected EList ceLines;

  /**
   * The cached value of the '{@link #getSpoolStructure() <em>Spool Structure</em>}' containment reference.
   * 
   * @see #getSpoolStructure()
   * @generated
   * @ordered
   */
  protected PacSpoolStructure spoolStructure;

  /**
   * The cached value of the '{@link #getDLines() <em>DLines</em>}' containment reference list.
   * 
   * @see #getDLines()
   * @generated
   * @ordered
   */
  protected EList dLines;

  /**
   * The cached value of the '{@link #getLLines() <em>LLines</em>}' containment reference list.
   * 
   * @see #getLLines()
   * @generated
   * @ordered
   */
  protected EList lLines;

  /**
   * The cached value of the '{@link #getGCLines() <em>GC Lines</em>}' containment reference list.
   * 
   * @see #getGCLines()
   * @generated
   * @ordered
   */
  protected EList gcLines;

  /**
   * The cached value of the '{@link #getGenerationParameter() <em>Generation Parameter</em>}' reference.
   * 
   * @see #getGenerationParameter()
   * @generated
   * @ordered
   */
  protected PacLibrary generationParameter;
  
  protected PacReportImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return PacbasePackage.Literals.PAC_REPORT;
  }

  @Override
  public String getReportComment() {
    return reportComment;
  }

  @Override
  public void setReportComment(String newReportComment) {
    String oldReportComment = reportComment;
    reportComment = newReportComment;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 21, oldReportComment, reportComment));
  }

  @Override
  public int getDecimalPartLength() {
    return decimalPartLength;
  }

  @Override
  public void setDecimalPartLength(int newDecimalPartLength) {
    int oldDecimalPartLength = decimalPartLength;
    decimalPartLength = newDecimalPartLength;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 20, oldDecimalPartLength,
          decimalPartLength));
  }

  @Override
  public int getLineLength() {
    return lineLength;
  }

  @Override
  public void setLineLength(int newLineLength) {
    int oldLineLength = lineLength;
    lineLength = newLineLength;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 22, oldLineLength, lineLength));
  }

  @Override
  public int getLabelLength() {
    return labelLength;
  }

  @Override
  public void setLabelLength(int newLabelLength) {
    int oldLabelLength = labelLength;
    labelLength = newLabelLength;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 18, oldLabelLength, labelLength));
  }

  @Override
  public int getLinesPerPage() {
    return linesPerPage;
  }

  @Override
  public void setLinesPerPage(int newLinesPerPage) {
    int oldLinesPerPage = linesPerPage;
    linesPerPage = newLinesPerPage;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 23, oldLinesPerPage, linesPerPage));
  }

  @Override
  public PacWriteOptionValues getWriteOption() {
    return writeOption;
  }

  @Override
  public void setWriteOption(PacWriteOptionValues newWriteOption) {
    PacWriteOptionValues oldWriteOption = writeOption;
    writeOption = newWriteOption == null ? WRITE_OPTION_EDEFAULT : newWriteOption;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 25, oldWriteOption, writeOption));
  }

  @Override
  public String getSectionPriority() {
    return sectionPriority;
  }

  @Override
  public void setSectionPriority(String newSectionPriority) {
    String oldSectionPriority = sectionPriority;
    sectionPriority = newSectionPriority;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 26, oldSectionPriority, sectionPriority));
  }

  @Override
  public PacReportTypeValues getReportType() {
    return reportType;
  }

  @Override
  public void setReportType(PacReportTypeValues newReportType) {
    PacReportTypeValues oldReportType = reportType;
    reportType = newReportType == null ? REPORT_TYPE_EDEFAULT : newReportType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 16, oldReportType, reportType));
  }

  @Override
  public PacReportNatureValues getReportNature() {
    return reportNature;
  }

  @Override
  public void setReportNature(PacReportNatureValues newReportNature) {
    PacReportNatureValues oldReportNature = reportNature;
    reportNature = newReportNature == null ? REPORT_NATURE_EDEFAULT : newReportNature;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 17, oldReportNature, reportNature));
  }

  @Override
  public String getEditionComment() {
    return editionComment;
  }

  @Override
  public void setEditionComment(String newEditionComment) {
    String oldEditionComment = editionComment;
    editionComment = newEditionComment;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 27, oldEditionComment, editionComment));
  }

  @Override
  public String getTableSize() {
    return tableSize;
  }

  @Override
  public void setTableSize(String newTableSize) {
    String oldTableSize = tableSize;
    tableSize = newTableSize;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 24, oldTableSize, tableSize));
  }

  @Override
  public int getIntegerPartLength() {
    return integerPartLength;
  }

  @Override
  public void setIntegerPartLength(int newIntegerPartLength) {
    int oldIntegerPartLength = integerPartLength;
    integerPartLength = newIntegerPartLength;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 19, oldIntegerPartLength,
          integerPartLength));
  }

  @Override
  public String getEditionCondition() {
    return editionCondition;
  }

  @Override
  public void setEditionCondition(String newEditionCondition) {
    String oldEditionCondition = editionCondition;
    editionCondition = newEditionCondition;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 28, oldEditionCondition,
          editionCondition));
  }

  @Override
  public PacNamespace getNamespace() {
    return namespace;
  }

  public NotificationChain basicSetNamespace(PacNamespace newNamespace, NotificationChain msgs) {
    PacNamespace oldNamespace = namespace;
    namespace = newNamespace;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 29, oldNamespace,
          newNamespace);
      if (msgs == null)
        msgs = notification;
      else
        msgs.add(notification);
    }
    return msgs;
  }

  @Override
  public void setNamespace(PacNamespace newNamespace) {
    if (newNamespace != namespace) {
      NotificationChain msgs = null;
      if (namespace != null)
        msgs = ((InternalEObject) namespace).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 29, null, msgs);
      if (newNamespace != null)
        msgs = ((InternalEObject) newNamespace).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 29, null, msgs);
      msgs = basicSetNamespace(newNamespace, msgs);
      if (msgs != null)
        msgs.dispatch();
    } else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 29, newNamespace, newNamespace));
  }

  @Override
  public EList getCELines() {
    if (ceLines == null) {
      ceLines = new EObjectContainmentEList(PacStructure.class, this, 30);
    }
    return ceLines;
  }

  @Override
  public PacSpoolStructure getSpoolStructure() {
    return spoolStructure;
  }

  public NotificationChain basicSetSpoolStructure(PacSpoolStructure newSpoolStructure, NotificationChain msgs) {
    PacSpoolStructure oldSpoolStructure = spoolStructure;
    spoolStructure = newSpoolStructure;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 31,
          oldSpoolStructure, newSpoolStructure);
      if (msgs == null)
        msgs = notification;
      else
        msgs.add(notification);
    }
    return msgs;
  }

  @Override
  public void setSpoolStructure(PacSpoolStructure newSpoolStructure) {
    if (newSpoolStructure != spoolStructure) {
      NotificationChain msgs = null;
      if (spoolStructure != null)
        msgs = ((InternalEObject) spoolStructure).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 31,
            null, msgs);
      if (newSpoolStructure != null)
        msgs = ((InternalEObject) newSpoolStructure).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 31,
            null, msgs);
      msgs = basicSetSpoolStructure(newSpoolStructure, msgs);
      if (msgs != null)
        msgs.dispatch();
    } else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 31, newSpoolStructure,
          newSpoolStructure));
  }

  @Override
  public EList getDLines() {
    if (dLines == null) {
      dLines = new EObjectContainmentEList(PacCategory.class, this, 32);
    }
    return dLines;
  }

  @Override
  public EList getLLines() {
    if (lLines == null) {
      lLines = new EObjectContainmentEList(PacLabel.class, this, 33);
    }
    return lLines;
  }

  @Override
  public EList getGCLines() {
    if (gcLines == null) {
      gcLines = new EObjectContainmentEList(PacGLine.class, this, 34);
    }
    return gcLines;
  }

  @Override
  public PacLibrary getGenerationParameter() {
    if (generationParameter != null && generationParameter.eIsProxy()) {
      InternalEObject oldGenerationParameter = (InternalEObject)generationParameter;
      generationParameter = (PacLibrary)eResolveProxy(oldGenerationParameter);
      if (generationParameter != oldGenerationParameter) {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 35, oldGenerationParameter, generationParameter));
      }
    }
    RadicalEntity resolvedObject = resolveReference(generationParameter);
    if (resolvedObject instanceof PacLibrary) {
      generationParameter = (PacLibrary)resolvedObject;
    }
    return generationParameter;
  }

  public PacLibrary basicGetGenerationParameter() {
    return generationParameter;
  }

  @Override
  public void setGenerationParameter(PacLibrary newGenerationParameter) {
    PacLibrary oldGenerationParameter = generationParameter;
    generationParameter = newGenerationParameter;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 35, oldGenerationParameter, generationParameter));
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case 29:
        return basicSetNamespace(null, msgs);
      case 30:
        return ((InternalEList<?>)getCELines()).basicRemove(otherEnd, msgs);
      case 31:
        return basicSetSpoolStructure(null, msgs);
      case 32:
        return ((InternalEList<?>)getDLines()).basicRemove(otherEnd, msgs);
      case 33:
        return ((InternalEList<?>)getLLines()).basicRemove(otherEnd, msgs);
      case 34:
        return ((InternalEList<?>)getGCLines()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 16:
        return getReportType();
      case 17:
        return getReportNature();
      case 18:
        return new Integer(getLabelLength());
      case 19:
        return new Integer(getIntegerPartLength());
      case 20:
        return new Integer(getDecimalPartLength());
      case 21:
        return getReportComment();
      case 22:
        return new Integer(getLineLength());
      case 23:
        return new Integer(getLinesPerPage());
      case 24:
        return getTableSize();
      case 25:
        return getWriteOption();
      case 26:
        return getSectionPriority();
      case 27:
        return getEditionComment();
      case 28:
        return getEditionCondition();
      case 29:
        return getNamespace();
      case 30:
        return getCELines();
      case 31:
        return getSpoolStructure();
      case 32:
        return getDLines();
      case 33:
        return getLLines();
      case 34:
        return getGCLines();
      case 35:
        if (resolve)
          return getGenerationParameter();
        return basicGetGenerationParameter();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 16:
        setReportType((PacReportTypeValues)newValue);
        return;
      case 17:
        setReportNature((PacReportNatureValues)newValue);
        return;
      case 18:
        setLabelLength(((Integer)newValue).intValue());
        return;
      case 19:
        setIntegerPartLength(((Integer)newValue).intValue());
        return;
      case 20:
        setDecimalPartLength(((Integer)newValue).intValue());
        return;
      case 21:
        setReportComment((String)newValue);
        return;
      case 22:
        setLineLength(((Integer)newValue).intValue());
        return;
      case 23:
        setLinesPerPage(((Integer)newValue).intValue());
        return;
      case 24:
        setTableSize((String)newValue);
        return;
      case 25:
        setWriteOption((PacWriteOptionValues)newValue);
        return;
      case 26:
        setSectionPriority((String)newValue);
        return;
      case 27:
        setEditionComment((String)newValue);
        return;
      case 28:
        setEditionCondition((String)newValue);
        return;
      case 29:
        setNamespace((PacNamespace)newValue);
        return;
      case 30:
        getCELines().clear();
        getCELines().addAll((Collection)newValue);
        return;
      case 31:
        setSpoolStructure((PacSpoolStructure)newValue);
        return;
      case 32:
        getDLines().clear();
        getDLines().addAll((Collection)newValue);
        return;
      case 33:
        getLLines().clear();
        getLLines().addAll((Collection)newValue);
        return;
      case 34:
        getGCLines().clear();
        getGCLines().addAll((Collection)newValue);
        return;
      case 35:
        setGenerationParameter((PacLibrary)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 16:
        setReportType(REPORT_TYPE_EDEFAULT);
        return;
      case 17:
        setReportNature(REPORT_NATURE_EDEFAULT);
        return;
      case 18:
        setLabelLength(LABEL_LENGTH_EDEFAULT);
        return;
      case 19:
        setIntegerPartLength(INTEGER_PART_LENGTH_EDEFAULT);
        return;
      case 20:
        setDecimalPartLength(DECIMAL_PART_LENGTH_EDEFAULT);
        return;
      case 21:
        setReportComment(REPORT_COMMENT_EDEFAULT);
        return;
      case 22:
        setLineLength(LINE_LENGTH_EDEFAULT);
        return;
      case 23:
        setLinesPerPage(LINES_PER_PAGE_EDEFAULT);
        return;
      case 24:
        setTableSize(TABLE_SIZE_EDEFAULT);
        return;
      case 25:
        setWriteOption(WRITE_OPTION_EDEFAULT);
        return;
      case 26:
        setSectionPriority(SECTION_PRIORITY_EDEFAULT);
        return;
      case 27:
        setEditionComment(EDITION_COMMENT_EDEFAULT);
        return;
      case 28:
        setEditionCondition(EDITION_CONDITION_EDEFAULT);
        return;
      case 29:
        setNamespace((PacNamespace)null);
        return;
      case 30:
        getCELines().clear();
        return;
      case 31:
        setSpoolStructure((PacSpoolStructure)null);
        return;
      case 32:
        getDLines().clear();
        return;
      case 33:
        getLLines().clear();
        return;
      case 34:
        getGCLines().clear();
        return;
      case 35:
        setGenerationParameter((PacLibrary)null);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 16:
        return reportType != REPORT_TYPE_EDEFAULT;
      case 17:
        return reportNature != REPORT_NATURE_EDEFAULT;
      case 18:
        return labelLength != LABEL_LENGTH_EDEFAULT;
      case 19:
        return integerPartLength != INTEGER_PART_LENGTH_EDEFAULT;
      case 20:
        return decimalPartLength != DECIMAL_PART_LENGTH_EDEFAULT;
      case 21:
        return REPORT_COMMENT_EDEFAULT == null ? reportComment != null : !REPORT_COMMENT_EDEFAULT.equals(reportComment);
      case 22:
        return lineLength != LINE_LENGTH_EDEFAULT;
      case 23:
        return linesPerPage != LINES_PER_PAGE_EDEFAULT;
      case 24:
        return TABLE_SIZE_EDEFAULT == null ? tableSize != null : !TABLE_SIZE_EDEFAULT.equals(tableSize);
      case 25:
        return writeOption != WRITE_OPTION_EDEFAULT;
      case 26:
        return SECTION_PRIORITY_EDEFAULT == null ? sectionPriority != null : !SECTION_PRIORITY_EDEFAULT.equals(sectionPriority);
      case 27:
        return EDITION_COMMENT_EDEFAULT == null ? editionComment != null : !EDITION_COMMENT_EDEFAULT.equals(editionComment);
      case 28:
        return EDITION_CONDITION_EDEFAULT == null ? editionCondition != null : !EDITION_CONDITION_EDEFAULT.equals(editionCondition);
      case 29:
        return namespace != null;
      case 30:
        return ceLines != null && !ceLines.isEmpty();
      case 31:
        return spoolStructure != null;
      case 32:
        return dLines != null && !dLines.isEmpty();
      case 33:
        return lLines != null && !lLines.isEmpty();
      case 34:
        return gcLines != null && !gcLines.isEmpty();
      case 35:
        return generationParameter != null;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    if (eIsProxy())
      return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (reportType: ");
    result.append(reportType);
    result.append(", reportNature: ");
    result.append(reportNature);
    result.append(", labelLength: ");
    result.append(labelLength);
    result.append(", integerPartLength: ");
    result.append(integerPartLength);
    result.append(", decimalPartLength: ");
    result.append(decimalPartLength);
    result.append(", reportComment: ");
    result.append(reportComment);
    result.append(", lineLength: ");
    result.append(lineLength);
    result.append(", linesPerPage: ");
    result.append(linesPerPage);
    result.append(", tableSize: ");
    result.append(tableSize);
    result.append(", writeOption: ");
    result.append(writeOption);
    result.append(", sectionPriority: ");
    result.append(sectionPriority);
    result.append(", editionComment: ");
    result.append(editionComment);
    result.append(", editionCondition: ");
    result.append(editionCondition);
    result.append(')');
    return result.toString();
  }

} // PacReportImpl
