package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.ByteStringType;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.SimpleType;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 ************************************************
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Byte String Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.ByteStringTypeImpl#getMaxLength <em>Max Length</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 ************************************************
 */
public class ByteStringTypeImpl extends SimpleTypeImpl
  implements ByteStringType {

	public static final String copyright =
		"Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * The default value of the '{@link #getMaxLength() <em>Max Length</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getMaxLength()
   * @generated
   * @ordered
   */
  protected static final int MAX_LENGTH_EDEFAULT = 10000;

  /**
   * The cached value of the '{@link #getMaxLength() <em>Max Length</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getMaxLength()
   * @generated
   * @ordered
   */
  protected int maxLength = MAX_LENGTH_EDEFAULT;

  /**
   * <!-- begin-user-doc -->
   * Constructs a new '<em><b>Byte String Type</b></em>' instance.
   * <!-- end-user-doc -->
   * @see #eStaticClass()
   * @generated
   */
  protected ByteStringTypeImpl()
  {
    super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass()
  {
    return KernelPackage.Literals.BYTE_STRING_TYPE;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public int getMaxLength()
  {
    return maxLength;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setMaxLength(int newMaxLength)
  {
    int oldMaxLength = maxLength;
    maxLength = newMaxLength;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.BYTE_STRING_TYPE__MAX_LENGTH, oldMaxLength, maxLength));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case KernelPackage.BYTE_STRING_TYPE__MAX_LENGTH:
        return getMaxLength();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case KernelPackage.BYTE_STRING_TYPE__MAX_LENGTH:
        setMaxLength((Integer)newValue);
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
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case KernelPackage.BYTE_STRING_TYPE__MAX_LENGTH:
        setMaxLength(MAX_LENGTH_EDEFAULT);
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
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case KernelPackage.BYTE_STRING_TYPE__MAX_LENGTH:
        return maxLength != MAX_LENGTH_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (maxLength: ");
    result.append(maxLength);
    result.append(')');
    return result.toString();
  }

	
	/**
	 * Overrides isCompatible(SimpleType) from <code>SimpleType</code> object.
	 * Returns true if <code>simpleType</code> is a <code>ByteStringType</code>
	 * with the same characteristics (maxLength, ...), false otherwise.
	 * @see com.ibm.pdp.mdl.kernel.SimpleType#isCompatible(com.ibm.pdp.mdl.kernel.SimpleType)
	 */
	public boolean isCompatible(SimpleType simpleType) {
		if (simpleType == null)
			return true;
		if (! (simpleType instanceof ByteStringType))
			return false;
		ByteStringType bsType = (ByteStringType)simpleType;
		if (bsType.getMaxLength() != getMaxLength())
			return false;
		return true;
	}
	
	/**
	 * Overrides isValidValueForSimpleType(String, List<String>) from
	 * <code>SimpleType</code> object.
	 * <p>Always returns true: no value is checked.</p>
	 * @see com.ibm.pdp.mdl.kernel.SimpleType#isValidValueForSimpleType(java.lang.String, java.util.List)
	 */
	public boolean isValidValueForSimpleType(String value, List<String> validationResult) {
		return true;
	}	

} // ByteStringTypeImpl
