package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacWLineFImpl#getCommonDescription <em>Common Description</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacWLineFImpl#getDataStructure <em>Data Structure</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacWLineFImpl#getSegmentCalls <em>Segment Calls</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacWLineFImpl#isGroupSegments <em>Group Segments</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacWLineFImpl#getNativeCall <em>Native Call</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacWLineFImpl#getNativeSelection <em>Native Selection</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacWLineFImpl#getPacBlockBase <em>Pac Block Base</em>}</li>
 * </ul>
 * <!-- end-user-doc -->
 * @generated
 */
public class PacWLineFImpl extends PacAbstractWLineImpl implements PacWLineF {
  /**
   * The cached value of the '{@link #getCommonDescription() <em>Common Description</em>}' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getCommonDescription()
   * @generated
   * @ordered
   */
  protected PacCommonLineDescription commonDescription;

  /**
   * The cached value of the '{@link #getDataStructure() <em>Data Structure</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDataStructure()
   * @generated
   * @ordered
   */
  protected DataUnit dataStructure;

  /**
   * The cached value of the '{@link #getSegmentCalls() <em>Segment Calls</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSegmentCalls()
   * @generated
   * @ordered
   */
  protected EList segmentCalls;

  /**
   * The default value of the '{@link #isGroupSegments() <em>Group Segments</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isGroupSegments()
   * @generated
   * @ordered
   */
  protected static final boolean GROUP_SEGMENTS_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isGroupSegments() <em>Group Segments</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isGroupSegments()
   * @generated
   * @ordered
   */
  protected boolean groupSegments = GROUP_SEGMENTS_EDEFAULT;

  /**
   * The default value of the '{@link #getNativeCall() <em>Native Call</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getNativeCall()
   * @generated
   * @ordered
   */
  protected static final String NATIVE_CALL_EDEFAULT = "";

  /**
   * The cached value of the '{@link #getNativeCall() <em>Native Call</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getNativeCall()
   * @generated
   * @ordered
   */
  protected String nativeCall = NATIVE_CALL_EDEFAULT;

  /**
   * The default value of the '{@link #getNativeSelection() <em>Native Selection</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getNativeSelection()
   * @generated
   * @ordered
   */
  protected static final String NATIVE_SELECTION_EDEFAULT = "";

  /**
   * The cached value of the '{@link #getNativeSelection() <em>Native Selection</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getNativeSelection()
   * @generated
   * @ordered
   */
  protected String nativeSelection = NATIVE_SELECTION_EDEFAULT;

  /**
   * The cached value of the '{@link #getPacBlockBase() <em>Pac Block Base</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getPacBlockBase()
   * @generated
   * @ordered
   */
  protected PacBlockBase pacBlockBase;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  protected PacWLineFImpl() {
    super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return PacbasePackage.Literals.PAC_WLINE_F;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public PacCommonLineDescription getCommonDescription() {
    return commonDescription;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public NotificationChain basicSetCommonDescription(
      PacCommonLineDescription newCommonDescription, NotificationChain msgs) {
    PacCommonLineDescription oldCommonDescription = commonDescription;
    commonDescription = newCommonDescription;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this,
          Notification.SET,
          3,
          oldCommonDescription, newCommonDescription);
      if (msgs == null) {
        msgs = notification;
      } else {
        msgs.add(notification);
      }
    }
    return msgs;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setCommonDescription(
      PacCommonLineDescription newCommonDescription) {
    if (newCommonDescription != commonDescription) {
      NotificationChain msgs = null;
      if (commonDescription != null)
        msgs = ((InternalEObject)commonDescription).eInverseRemove(this,
            EOPPOSITE_FEATURE_BASE
                - 3,
            null, msgs);
      if (newCommonDescription != null)
        msgs = ((InternalEObject)newCommonDescription).eInverseAdd(this,
            EOPPOSITE_FEATURE_BASE
                - 3,
            null, msgs);
      msgs = basicSetCommonDescription(newCommonDescription, msgs);
      if (msgs != null)
        msgs.dispatch();
    } else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
          3, newCommonDescription,
          newCommonDescription));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public DataUnit getDataStructure() {
    if (dataStructure != null && dataStructure.eIsProxy()) {
      InternalEObject oldDataStructure = (InternalEObject)dataStructure;
      dataStructure = (DataUnit)eResolveProxy(oldDataStructure);
      if (dataStructure != oldDataStructure) {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE,
              4, oldDataStructure,
              dataStructure));
      }
    }
    RadicalEntity _resolvedObject = resolveReference(dataStructure);
    if (_resolvedObject instanceof DataUnit) {
      dataStructure = (DataUnit)_resolvedObject;
    }
    return dataStructure;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public DataUnit basicGetDataStructure() {
    return dataStructure;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setDataStructure(DataUnit newDataStructure) {
    DataUnit oldDataStructure = dataStructure;
    dataStructure = newDataStructure;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
          4, oldDataStructure,
          dataStructure));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EList getSegmentCalls() {
    if (segmentCalls == null) {
      segmentCalls = new EObjectContainmentEList(PacSegmentCall.class, this,
          5);
    }
    return segmentCalls;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean isGroupSegments() {
    return groupSegments;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setGroupSegments(boolean newGroupSegments) {
    boolean oldGroupSegments = groupSegments;
    groupSegments = newGroupSegments;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
          6, oldGroupSegments,
          groupSegments));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String getNativeCall() {
    return nativeCall;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setNativeCall(String newNativeCall) {
    String oldNativeCall = nativeCall;
    nativeCall = newNativeCall;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
          7, oldNativeCall, nativeCall));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String getNativeSelection() {
    return nativeSelection;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setNativeSelection(String newNativeSelection) {
    String oldNativeSelection = nativeSelection;
    nativeSelection = newNativeSelection;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
          8, oldNativeSelection,
          nativeSelection));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public PacBlockBase getPacBlockBase() {
    if (pacBlockBase != null && pacBlockBase.eIsProxy()) {
      InternalEObject oldPacBlockBase = (InternalEObject)pacBlockBase;
      pacBlockBase = (PacBlockBase)eResolveProxy(oldPacBlockBase);
      if (pacBlockBase != oldPacBlockBase) {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE,
              9, oldPacBlockBase,
              pacBlockBase));
      }
    }
    RadicalEntity _resolvedObject = resolveReference(pacBlockBase);
    if (_resolvedObject instanceof PacBlockBase) {
      pacBlockBase = (PacBlockBase)_resolvedObject;
    }
    return pacBlockBase;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public PacBlockBase basicGetPacBlockBase() {
    return pacBlockBase;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setPacBlockBase(PacBlockBase newPacBlockBase) {
    PacBlockBase oldPacBlockBase = pacBlockBase;
    pacBlockBase = newPacBlockBase;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
          9, oldPacBlockBase,
          pacBlockBase));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd,
      int featureID, NotificationChain msgs) {
    switch (featureID) {
    case 3:
      return basicSetCommonDescription(null, msgs);
    case 5:
      return ((InternalEList)getSegmentCalls()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
    case 3:
      return getCommonDescription();
    case 4:
      if (resolve)
        return getDataStructure();
      return basicGetDataStructure();
    case 5:
      return getSegmentCalls();
    case 6:
      return isGroupSegments() ? Boolean.TRUE : Boolean.FALSE;
    case 7:
      return getNativeCall();
    case 8:
      return getNativeSelection();
    case 9:
      if (resolve)
        return getPacBlockBase();
      return basicGetPacBlockBase();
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
    case 3:
      setCommonDescription((PacCommonLineDescription)newValue);
      return;
    case 4:
      setDataStructure((DataUnit)newValue);
      return;
    case 5:
      getSegmentCalls().clear();
      getSegmentCalls().addAll((Collection)newValue);
      return;
    case 6:
      setGroupSegments(((Boolean)newValue).booleanValue());
      return;
    case 7:
      setNativeCall((String)newValue);
      return;
    case 8:
      setNativeSelection((String)newValue);
      return;
    case 9:
      setPacBlockBase((PacBlockBase)newValue);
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
    case 3:
      setCommonDescription((PacCommonLineDescription)null);
      return;
    case 4:
      setDataStructure((DataUnit)null);
      return;
    case 5:
      getSegmentCalls().clear();
      return;
    case 6:
      setGroupSegments(GROUP_SEGMENTS_EDEFAULT);
      return;
    case 7:
      setNativeCall(NATIVE_CALL_EDEFAULT);
      return;
    case 8:
      setNativeSelection(NATIVE_SELECTION_EDEFAULT);
      return;
    case 9:
      setPacBlockBase((PacBlockBase)null);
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
    case 3:
      return commonDescription != null;
    case 4:
      return dataStructure != null;
    case 5:
      return segmentCalls != null && !segmentCalls.isEmpty();
    case 6:
      return groupSegments != GROUP_SEGMENTS_EDEFAULT;
    case 7:
      return NATIVE_CALL_EDEFAULT == null ? nativeCall != null
          : !NATIVE_CALL_EDEFAULT.equals(nativeCall);
    case 8:
      return NATIVE_SELECTION_EDEFAULT == null ? nativeSelection != null
          : !NATIVE_SELECTION_EDEFAULT.equals(nativeSelection);
    case 9:
      return pacBlockBase != null;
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
    result.append(" (groupSegments: ");
    result.append(groupSegments);
    result.append(", nativeCall: ");
    result.append(nativeCall);
    result.append(", nativeSelection: ");
    result.append(nativeSelection);
    result.append(')');
    return result.toString();
  }

  /** Flag indicating if this instance is parameterized */
  private boolean _isParameterized = false;

  /**
   * Get the _isParameterized
   * @return the _isParameterized
   */
  @Override
  public boolean isParameterized() {
    return _isParameterized;
  }

  /**
   * Set the _isParameterized
   * @param isParameterized the isParameterized to set
   */
  @Override
  public void parameterize(boolean isParameterized) {
    this._isParameterized = isParameterized;
  }

  // begin-variable-tag
  public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  // end-variable-tag

  /**
   * Return the severity for the Markers of an Element.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @ordered
   * @generated NOT
   */
  @Override
  public int checkMarkers(boolean isRecursive , boolean markResource , List pathList) {
    return checkMarkers(isRecursive , markResource , pathList , null);
  }
  
  @Override
  public int checkMarkers(boolean isRecursive , boolean markResource , List pathList , List markersToReturn) {
    int severity = super.checkMarkers(isRecursive , markResource , pathList , markersToReturn);
    EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacWLineF_DataStructure();
    DataUnit dataStructure = getDataStructure();
    String nativeCall = getNativeCall();
    if (dataStructure != null) {
      if (! dataStructure.isResolved(pathList)) {
        severity = Math.max(severity , 2);
        String message = KernelLabel.getString(
            KernelLabel._UNRESOLVED_RESOURCE,
            new String[]{dataStructure.getProxyName()});
        if (markResource) {
          addMarker(feature, message, 2, 2);
        }
        if (markersToReturn != null) {
          markersToReturn.add(new Marker(severity, feature, message));
        }
      }
    } else if (nativeCall.length() == 0) {
      // if NativeCall is filled out dataStructure becomes optional
      severity = Math.max(severity , 2);
      String message = PacbaseLabel.getString(
          PacbaseLabel._NO_DATA_STRUCTURE);
      if (markResource) {
        addMarker(feature, message, 2, 2);
      }
      if (markersToReturn != null) {
        markersToReturn.add(new Marker(severity, feature, message));
      }
    }
    if (isRecursive) {
      for (Iterator iter = getSegmentCalls().iterator() ; iter.hasNext() ;) {
	      PacSegmentCall segmentCall = (PacSegmentCall) iter.next();
	      severity = Math.max(severity , segmentCall.checkMarkers(isRecursive , markResource , pathList , markersToReturn));
      }
    }
    return severity;
  }

} // PacWLineFImpl
