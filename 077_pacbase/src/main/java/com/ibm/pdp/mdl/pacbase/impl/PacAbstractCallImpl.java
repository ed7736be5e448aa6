package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractCall;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Abstract Call</b></em>'.
 * <!-- end-user-doc -->
 */
public abstract class PacAbstractCallImpl
    extends EntityImpl
    implements PacAbstractCall {
  /** Copyright */
  public static final String copyright = "Licensed Materials - Property of Example Corp\n"
      + "5724-T07\n"
      + "(C) Copyright Example Corp. 2012.   All rights reserved.\n"
      + "US Government Users Restricted Rights - "
      + "Use, duplication or disclosure restricted by GSA ADP Schedule "
      + "Contract with Example Corp.";

  /** 
   * The default value of the '{@link #getCobolPosition() <em>Cobol Position</em>}' attribute. 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc --> 
   * @see #getCobolPosition() 
   * @generated 
   * @ordered 
   */
  protected static final String COBOL_POSITION_EDEFAULT = ""; //$NON-NLS-1$

  /** 
   * The cached value of the '{@link #getCobolPosition() <em>Cobol Position</em>}' attribute. 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc --> 
   * @see #getCobolPosition() 
   * @generated 
   * @ordered 
   */
  protected String cobolPosition = COBOL_POSITION_EDEFAULT;

  /** 
   * <!-- begin-user-doc --> 
   * <!-- end-user-doc --> 
   * @generated 
   */
  protected PacAbstractCallImpl() {
    super();
  }

  /** 
   * <!-- begin-user-doc --> 
   * <!-- end-user-doc --> 
   * @generated 
   */
  @Override
  protected EClass eStaticClass() {
    return PacbasePackage.Literals.PAC_ABSTRACT_CALL;
  }

  /** 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String getCobolPosition() {
    return cobolPosition;
  }

  /** 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setCobolPosition(String newCobolPosition) {
    String oldCobolPosition = cobolPosition;
    cobolPosition = newCobolPosition;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
          0, oldCobolPosition,
          cobolPosition));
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
      return getCobolPosition();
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
      setCobolPosition((String) newValue);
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
      setCobolPosition(COBOL_POSITION_EDEFAULT);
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
      return COBOL_POSITION_EDEFAULT == null ? cobolPosition != null
          : !COBOL_POSITION_EDEFAULT.equals(cobolPosition);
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
    result.append(" (cobolPosition: "); //$NON-NLS-1$
    result.append(cobolPosition);
    result.append(')');
    return result.toString();
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.mdl.kernel.impl.EntityImpl#checkMarkers(boolean, boolean, List)
   */
  @Override
  public int checkMarkers(boolean isRecursive,
                          boolean markResource,
                          List paths) {
    return checkMarkers(isRecursive, markResource, paths, null);
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.mdl.kernel.impl.EntityImpl#checkMarkers(boolean, boolean, List, List)
   */
  @Override
  public int checkMarkers(boolean isRecursive,
                          boolean markResource,
                          List paths,
                          List markers) {
    int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
    EStructuralFeature feature = null;
    PacOrganizationValues organis = null;
    if (this instanceof PacSegmentCall) {
      feature = PacbasePackage.eINSTANCE.getPacSegmentCall_Segment();
      if (this.eContainer.eContainer() instanceof PacCDLineDataStructureImpl) {
        PacCDLineDataStructureImpl pacCDLine = (PacCDLineDataStructureImpl) this.eContainer.eContainer();
        organis = pacCDLine.getCommonDescription().getOrganization();
      }
    }
    if (this instanceof PacDataStructureCall) {
      feature = PacbasePackage.eINSTANCE.getPacDataStructureCall_DataStructure();
      if (this.eContainer instanceof PacCDLineDataStructureImpl) {
        PacCDLineDataStructureImpl pacCDLine = (PacCDLineDataStructureImpl) this.eContainer();
        organis = pacCDLine.getCommonDescription().getOrganization();
      }
    }
    // A COBOL position is only allowed for the organizations listed here
    if ((organis != PacOrganizationValues._L_LITERAL)
        && (organis != PacOrganizationValues._4_LITERAL)
        && (organis != PacOrganizationValues._2_LITERAL)
        && (organis != PacOrganizationValues._O_LITERAL)
        && (organis != PacOrganizationValues._Q_LITERAL)
        && (organis != PacOrganizationValues._Z_LITERAL)
        && (organis != PacOrganizationValues._R_LITERAL)
        && (organis != PacOrganizationValues._F_LITERAL)
        && (organis != PacOrganizationValues._M_LITERAL)
        && (organis != PacOrganizationValues._N_LITERAL)
        && (organis != PacOrganizationValues._T_LITERAL)
        && (organis != PacOrganizationValues._P_LITERAL)
        && (organis != PacOrganizationValues._9_LITERAL)
        && (organis != PacOrganizationValues._A_LITERAL)
        && (organis != PacOrganizationValues._B_LITERAL)
        && (organis != PacOrganizationValues._C_LITERAL)
        && (organis != PacOrganizationValues._D_LITERAL)
        && (organis != PacOrganizationValues._G_LITERAL)) {
      if ((getCobolPosition().trim().length() > 0) && (!getCobolPosition().trim().equalsIgnoreCase("00"))) { //$NON-NLS-1$
        severity = Math.max(severity, 2);
        String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCDLineDataStructureImpl_CDLINE_WRONG_PRESENCE_OF_COBOL_POSITION);
        if (markers != null) {
          markers.add(new Marker(2, feature, message));
        }
        if (markResource) {
          addMarker(feature, message, 2, 2);
        }
      }
    }
    return severity;
  }

} // end of class PacAbstractCallImpl
