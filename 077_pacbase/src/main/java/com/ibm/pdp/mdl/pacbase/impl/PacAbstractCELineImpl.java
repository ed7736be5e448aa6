package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPositionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Abstract CE Line</b></em>'.
 * <!-- end-user-doc -->
 */
public abstract class PacAbstractCELineImpl
    extends EntityImpl
    implements PacAbstractCELine {
  /** Copyright */
  public static final String copyright = "Licensed Materials - Property of Example Corp\n"
      + "5724-T07\n"
      + "(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\n"
      + "US Government Users Restricted Rights - "
      + "Use, duplication or disclosure restricted by GSA ADP Schedule "
      + "Contract with Example Corp.";

  /** 
   * The default value of the '{@link #getPositionType() <em>Position Type</em>}' attribute. 
   * <!-- begin-user-doc --> 
   * <!-- end-user-doc --> 
   * @see #getPositionType() 
   * @generated 
   * @ordered 
   */
  protected static final PacScreenPositionTypeValues POSITION_TYPE_EDEFAULT = PacScreenPositionTypeValues._NONE_LITERAL;

  /** 
   * The cached value of the '{@link #getPositionType() <em>Position Type</em>}' attribute. 
   * <!-- begin-user-doc --> 
   * <!-- end-user-doc --> 
   * @see #getPositionType() 
   * @generated 
   * @ordered 
   */
  protected PacScreenPositionTypeValues positionType = POSITION_TYPE_EDEFAULT;

  /** 
   * The default value of the '{@link #getLinePosition() <em>Line Position</em>}' attribute. 
   * <!-- begin-user-doc --> 
   * <!-- end-user-doc --> 
   * @see #getLinePosition() 
   * @generated 
   * @ordered 
   */
  protected static final int LINE_POSITION_EDEFAULT = 0;

  /** 
   * The cached value of the '{@link #getLinePosition() <em>Line Position</em>}' attribute. 
   * <!-- begin-user-doc --> 
   * <!-- end-user-doc --> 
   * @see #getLinePosition() 
   * @generated 
   * @ordered 
   */
  protected int linePosition = LINE_POSITION_EDEFAULT;

  /** 
   * The default value of the '{@link #getColumnPosition() <em>Column Position</em>}' attribute. 
   * <!-- begin-user-doc --> 
   * <!-- end-user-doc --> 
   * @see #getColumnPosition() 
   * @generated 
   * @ordered 
   */
  protected static final int COLUMN_POSITION_EDEFAULT = 0;

  /** 
   * The cached value of the '{@link #getColumnPosition() <em>Column Position</em>}' attribute. 
   * <!-- begin-user-doc --> 
   * <!-- end-user-doc --> 
   * @see #getColumnPosition() 
   * @generated 
   * @ordered 
   */
  protected int columnPosition = COLUMN_POSITION_EDEFAULT;

  /** 
   * The default value of the '{@link #getLabelPresentation() <em>Label Presentation</em>}' attribute. 
   * <!-- begin-user-doc --> 
   * <!-- end-user-doc --> 
   * @see #getLabelPresentation() 
   * @generated 
   * @ordered 
   */
  protected static final PacLabelPresentationValues LABEL_PRESENTATION_EDEFAULT = PacLabelPresentationValues._NONE_LITERAL;

  /** 
   * The cached value of the '{@link #getLabelPresentation() <em>Label Presentation</em>}' attribute. 
   * <!-- begin-user-doc --> 
   * <!-- end-user-doc --> 
   * @see #getLabelPresentation() 
   * @generated 
   * @ordered 
   */
  protected PacLabelPresentationValues labelPresentation = LABEL_PRESENTATION_EDEFAULT;

  /** 
   * <!-- begin-user-doc --> 
   * <!-- end-user-doc --> 
   * @generated 
   */
  protected PacAbstractCELineImpl() {
    super();
  }

  /** 
   * <!-- begin-user-doc --> 
   * <!-- end-user-doc --> 
   * @generated 
   */
  @Override
  protected EClass eStaticClass() {
    return PacbasePackage.Literals.PAC_ABSTRACT_CE_LINE;
  }

  /** 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public PacScreenPositionTypeValues getPositionType() {
    return positionType;
  }

  /** 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setPositionType(PacScreenPositionTypeValues newPositionType) {
    PacScreenPositionTypeValues oldPositionType = positionType;
    positionType = newPositionType == null ? POSITION_TYPE_EDEFAULT
        : newPositionType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
          0,
          oldPositionType, positionType));
  }

  /** 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public int getLinePosition() {
    return linePosition;
  }

  /** 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setLinePosition(int newLinePosition) {
    int oldLinePosition = linePosition;
    linePosition = newLinePosition;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
          1, oldLinePosition,
          linePosition));
  }

  /** 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public int getColumnPosition() {
    return columnPosition;
  }

  /** 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setColumnPosition(int newColumnPosition) {
    int oldColumnPosition = columnPosition;
    columnPosition = newColumnPosition;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
          2,
          oldColumnPosition, columnPosition));
  }

  /** 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public PacLabelPresentationValues getLabelPresentation() {
    return labelPresentation;
  }

  /** 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setLabelPresentation(
      PacLabelPresentationValues newLabelPresentation) {
    PacLabelPresentationValues oldLabelPresentation = labelPresentation;
    labelPresentation = newLabelPresentation == null ? LABEL_PRESENTATION_EDEFAULT
        : newLabelPresentation;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
          3,
          oldLabelPresentation, labelPresentation));
  }

  /** 
   * <!-- begin-user-doc --> 
   * <!-- end-user-doc --> 
   * @generated 
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
    case 0:
      return getPositionType();
    case 1:
      return new Integer(getLinePosition());
    case 2:
      return new Integer(getColumnPosition());
    case 3:
      return getLabelPresentation();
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
      setPositionType((PacScreenPositionTypeValues) newValue);
      return;
    case 1:
      setLinePosition(((Integer) newValue).intValue());
      return;
    case 2:
      setColumnPosition(((Integer) newValue).intValue());
      return;
    case 3:
      setLabelPresentation((PacLabelPresentationValues) newValue);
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
      setPositionType(POSITION_TYPE_EDEFAULT);
      return;
    case 1:
      setLinePosition(LINE_POSITION_EDEFAULT);
      return;
    case 2:
      setColumnPosition(COLUMN_POSITION_EDEFAULT);
      return;
    case 3:
      setLabelPresentation(LABEL_PRESENTATION_EDEFAULT);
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
      return positionType != POSITION_TYPE_EDEFAULT;
    case 1:
      return linePosition != LINE_POSITION_EDEFAULT;
    case 2:
      return columnPosition != COLUMN_POSITION_EDEFAULT;
    case 3:
      return labelPresentation != LABEL_PRESENTATION_EDEFAULT;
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
    if (eIsProxy())
      return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (positionType: "); //$NON-NLS-1$
    result.append(positionType);
    result.append(", linePosition: "); //$NON-NLS-1$
    result.append(linePosition);
    result.append(", columnPosition: "); //$NON-NLS-1$
    result.append(columnPosition);
    result.append(", labelPresentation: "); //$NON-NLS-1$
    result.append(labelPresentation);
    result.append(')');
    return result.toString();
  }

  /**
   * {@inheritDoc}
   */
  public boolean isSame(Entity eObject) {
    boolean isSame = false;
    if (eObject instanceof PacAbstractCELine) {
      PacAbstractCELine inputCELine = (PacAbstractCELine) eObject;
      isSame = getPositionType().equals(inputCELine.getPositionType());
      if (isSame) {
        isSame = getLinePosition() == inputCELine.getLinePosition();
      }
      if (isSame) {
        isSame = getColumnPosition() == inputCELine.getColumnPosition();
      }
    }
    return isSame;
  }

  /**
   * {@inheritDoc}
   */
  public int isSameHashCode() {
    int hashCode = eClass().getName().hashCode();
    hashCode += getPositionType().hashCode();
    hashCode += getLinePosition();
    hashCode += getColumnPosition();
    return hashCode;
  }

} //PacAbstractCELineImpl
