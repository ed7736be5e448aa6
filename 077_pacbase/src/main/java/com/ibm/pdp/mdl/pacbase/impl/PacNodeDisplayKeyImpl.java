/*
 * Model object whose key is made of two non-containment references to DataElement: the key element
 * (feature 0) and the source element (feature 1). The public getters resolve in two stages. First
 * an EMF proxy is resolved through the Gen method, then resolveReference is applied, and the field
 * is replaced only when that returns a DataElement. basicGet methods return the raw field with no
 * resolution. isSame compares the two references by design URI, and isSameHashCode sums hashes of
 * the same URIs so that keys judged the same hash alike.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacNodeDisplayKey;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Node Display Key</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacNodeDisplayKeyImpl#getDataElementKey <em>Data Element Key</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacNodeDisplayKeyImpl#getDataElementSource <em>Data Element Source</em>}</li>
 * </ul>
 * </p>
 */
public class PacNodeDisplayKeyImpl extends EntityImpl implements PacNodeDisplayKey {
  /**
   * <!-- begin-user-doc -->
   * copyright info
   * <!-- end-user-doc -->
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
          + "5725-H03\n" //$NON-NLS-1$
          + "(C) Copyright IBM Corp. 2015, 2017.   All rights reserved.\n" //$NON-NLS-1$
          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * The cached value of the '{@link #getDataElementKey() <em>Data Element Key</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDataElementKey()
   */
  protected DataElement dataElementKey;

  /**
   * The cached value of the '{@link #getDataElementSource() <em>Data Element Source</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDataElementSource()
   */
  protected DataElement dataElementSource;

  protected PacNodeDisplayKeyImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return PacbasePackage.Literals.PAC_NODE_DISPLAY_KEY;
  }

  /**
   * The Gen call may replace a proxy in the field and fire a RESOLVE notification.
   * resolveReference then works on that value. A non-DataElement result, including null, leaves
   * the field as the Gen step left it, while a DataElement result is cached in the field for later
   * calls.
   */
  public DataElement getDataElementSource() {
    getDataElementSourceGen();
    RadicalEntity resolvedObject = resolveReference(dataElementSource);
    if (resolvedObject instanceof DataElement)
      dataElementSource = (DataElement) resolvedObject;
    return dataElementSource;
  }

  public DataElement getDataElementSourceGen() {
    // Only a non-null proxy is resolved. A null or already resolved reference is returned as it
    // is.
    if (dataElementSource != null && dataElementSource.eIsProxy()) {
      InternalEObject oldDataElementSource = (InternalEObject) dataElementSource;
      dataElementSource = (DataElement) eResolveProxy(oldDataElementSource);
      // The check is by identity, so a RESOLVE notification is sent only when proxy resolution
      // produced a different object.
      if (dataElementSource != oldDataElementSource) {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldDataElementSource, dataElementSource));
      }
    }
    return dataElementSource;
  }

  /**
   * This gives the stored reference with no resolution. eGet uses it when resolve is false.
   */
  public DataElement basicGetDataElementSource() {
    return dataElementSource;
  }

  /**
   * This is a plain reference with no inverse end, so only this object changes and a SET
   * notification carries the old and new values.
   */
  public void setDataElementSource(DataElement newDataElementSource) {
    DataElement oldDataElementSource = dataElementSource;
    dataElementSource = newDataElementSource;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDataElementSource, dataElementSource));
  }

  /**
   * The key getter follows the same two-stage resolution as the source getter, with feature ID 0
   * in the notifications.
   */
  public DataElement getDataElementKey() {
    getDataElementKeyGen();
    RadicalEntity resolvedObject = resolveReference(dataElementKey);
    if (resolvedObject instanceof DataElement)
      dataElementKey = (DataElement) resolvedObject;
    return dataElementKey;
  }

  public DataElement getDataElementKeyGen() {
    if (dataElementKey != null && dataElementKey.eIsProxy()) {
      InternalEObject oldDataElementKey = (InternalEObject) dataElementKey;
      dataElementKey = (DataElement) eResolveProxy(oldDataElementKey);
      if (dataElementKey != oldDataElementKey) {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldDataElementKey, dataElementKey));
      }
    }
    return dataElementKey;
  }

  public DataElement basicGetDataElementKey() {
    return dataElementKey;
  }

  public void setDataElementKey(DataElement newDataElementKey) {
    DataElement oldDataElementKey = dataElementKey;
    dataElementKey = newDataElementKey;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 0, oldDataElementKey, dataElementKey));
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
    case 0:
      // The resolve flag selects the resolving getter or the raw field.
      if (resolve)
        return getDataElementKey();
      return basicGetDataElementKey();
    case 1:
      if (resolve)
        return getDataElementSource();
      return basicGetDataElementSource();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
    case 0:
      // newValue must be a DataElement or null, or the cast fails.
      setDataElementKey((DataElement) newValue);
      return;
    case 1:
      setDataElementSource((DataElement) newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
    case 0:
      // Unset stores null, which eIsSet then reports as unset.
      setDataElementKey((DataElement) null);
      return;
    case 1:
      setDataElementSource((DataElement) null);
      return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
    case 0:
      // Set means non-null, so an unresolved proxy still counts as set.
      return dataElementKey != null;
    case 1:
      return dataElementSource != null;
    }
    return super.eIsSet(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * Tells if this object is semantically identical to a given object
   * <!-- end-user-doc -->
   */
  @Override
  public boolean isSame(Entity eObject) {
    // The result stays false unless the other object is a PacNodeDisplayKey and both keys are
    // non-null. Two keys that both have null key elements are therefore not the same.
    boolean isSame = false;
    if (eObject instanceof PacNodeDisplayKey) {
      PacNodeDisplayKey inputKey = (PacNodeDisplayKey) eObject;

      if (getDataElementKey() != null && inputKey.getDataElementKey() != null) {
        // The key elements are compared by design URI, not by object identity, and the getters
        // resolve references before comparing.
        URI uri = getDataElementKey().getDesignURI();
        URI inputUri = inputKey.getDataElementKey().getDesignURI();
        isSame = uri.equals(inputUri);

        if (isSame) {
          // Sources are compared when both sides have one. A key pair with matching keys and
          // a source on only one side does not count as the same.
          if (getDataElementSource() != null && inputKey.getDataElementSource() != null) {
            uri = getDataElementSource().getDesignURI();
            inputUri = inputKey.getDataElementSource().getDesignURI();
            isSame = uri.equals(inputUri);
          } else if (getDataElementSource() != null || inputKey.getDataElementSource() != null) {
            isSame = false;
          }
        }
      }
    }
    return isSame;
  }

  /**
   * Hash code to redefine so as to be congruent with isSame
   */
  @Override
  public int isSameHashCode() {
    // The metaclass name's hash is added so that other kinds of entities with the same key URIs
    // usually differ. Key and source URI hashes are added only when present. For example, with key
    // URI hash k and no source, the result is super + nameHash + k. Two keys that isSame accepts,
    // with the same metaclass, have equal key URIs and either equal source URIs or none on both
    // sides, so they give the same sum.
    int hashCode = super.isSameHashCode();
    hashCode += eClass().getName().hashCode();
    if (getDataElementKey() != null)
      hashCode += getDataElementKey().getDesignURI().hashCode();
    if (getDataElementSource() != null)
      hashCode += getDataElementSource().getDesignURI().hashCode();
    return hashCode;
  }

} //PacNodeDisplayKeyImpl
