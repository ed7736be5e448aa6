package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.pacbase.PacOptionLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Option Line</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacOptionLineImpl#getOptions <em>Options</em>}</li>
 * </ul>
 * </p>
 */
public class PacOptionLineImpl extends PacVolumeLineImpl implements PacOptionLine {
  /**
   * <!-- begin-user-doc -->
   * copyright info
   * <!-- end-user-doc -->
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
          + "5725-H03\n" //$NON-NLS-1$
          + "(C) Copyright IBM Corp. 2017.   All rights reserved.\n" //$NON-NLS-1$
          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * The default value of the '{@link #getOptions() <em>Options</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getOptions()
   */
  protected static final String OPTIONS_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getOptions() <em>Options</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getOptions()
   */
  protected String options = OPTIONS_EDEFAULT;

  /**
   * Instances are created through the package factory; the constructor stays protected.
   */
  protected PacOptionLineImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return PacbasePackage.Literals.PAC_OPTION_LINE;
  }

  /**
   * Options is feature 5. The ID must match in the setter, eGet, eSet, eUnset and eIsSet.
   */
  @Override
  public String getOptions() {
    return options;
  }

  @Override
  public void setOptions(String newOptions) {
    String oldOptions = options;
    options = newOptions;
    // A SET notification is sent even when the value is unchanged. Nothing is built when no
    // adapter is attached.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 5, oldOptions, options));
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
    case 5:
      return getOptions();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
    case 5:
      setOptions((String) newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
    case 5:
      // The default is null, so unsetting clears the value.
      setOptions(OPTIONS_EDEFAULT);
      return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
    case 5:
      // With a null default, any non-null value counts as set, including an empty string.
      return OPTIONS_EDEFAULT == null ? options != null : !OPTIONS_EDEFAULT.equals(options);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    // For a proxy, only the inherited description is returned and options is skipped.
    if (eIsProxy())
      return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (options: "); //$NON-NLS-1$
    // A null options value is printed as "null".
    result.append(options);
    result.append(')');
    return result.toString();
  }

} //PacOptionLineImpl
