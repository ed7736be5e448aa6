/*
 * Adds an integer line number and sub-line number to the G-line model class it extends, as feature
 * IDs 3 and 4. Both have notifying setters and reflective access that boxes the ints, and every
 * other feature ID is passed to the superclass. Both default to 0, which eIsSet treats as unset.
 * Comparison support is inherited, except that isSameHashCode mixes the concrete class name into
 * the superclass hash.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class PacBlockBaseGenerationElementImpl extends PacGLineImpl implements PacBlockBaseGenerationElement {
  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
                                            "5724-T07\n" + //$NON-NLS-1$
                                            "(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\n" + //$NON-NLS-1$
                                            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  
  /**
   * The default value of the '{@link #getLineNumber() <em>Line Number</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getLineNumber()
   * @ordered
   */
  protected static final int LINE_NUMBER_EDEFAULT = 0;
  
  /**
   * The cached value of the '{@link #getLineNumber() <em>Line Number</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getLineNumber()
   * @ordered
   */
  protected int lineNumber = LINE_NUMBER_EDEFAULT;
  
  /**
   * The default value of the '{@link #getSubLineNumber() <em>Sub Line Number</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getSubLineNumber()
   * @ordered
   */
  protected static final int SUB_LINE_NUMBER_EDEFAULT = 0;
  
  /**
   * The cached value of the '{@link #getSubLineNumber() <em>Sub Line Number</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getSubLineNumber()
   * @ordered
   */
  protected int subLineNumber = SUB_LINE_NUMBER_EDEFAULT;
  
  protected PacBlockBaseGenerationElementImpl() {
    super();
  }
  
  /**
   * @see com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement#getLineNumber()
   */
  public int getLineNumber() {
    return lineNumber;
  }
  
  /**
   * @see com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement#setLineNumber(int)
   */
  public void setLineNumber(int newLineNumber) {
    int oldLineNumber = lineNumber;
    lineNumber = newLineNumber;
    // Sends the notification even when the value is unchanged.
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 3, oldLineNumber, lineNumber));
    }
  }
  
  /**
   * @see com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement#getSubLineNumber()
   */
  public int getSubLineNumber() {
    return subLineNumber;
  }
  
  /**
   * @see com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement#setSubLineNumber(int)
   */
  public void setSubLineNumber(int newSubLineNumber) {
    int oldSubLineNumber = subLineNumber;
    subLineNumber = newSubLineNumber;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSubLineNumber, subLineNumber));
    }
  }
  
  /**
   * @see com.ibm.pdp.mdl.kernel.impl.EntityImpl#eStaticClass()
   */
  protected EClass eStaticClass() {
    // Reflective lookups for IDs 3 and 4 are resolved against this model class.
    return PacbasePackage.Literals.PAC_BLOCK_BASE_GENERATION_ELEMENT;
  }
  
  /**
   * @see com.ibm.pdp.mdl.kernel.impl.EntityImpl#eGet(int, boolean, boolean)
   */
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 3:
        // Boxes the int for the Object-typed reflective API, so the line number comes back as an
        // Integer even when it is 0.
        return new Integer(getLineNumber());
      case 4:
        return new Integer(getSubLineNumber());
    }
    return super.eGet(featureID, resolve, coreType);
  }
  
  /**
   * @see com.ibm.pdp.mdl.kernel.impl.EntityImpl#eSet(int, java.lang.Object)
   */
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 3:
        // Expects an Integer. A null value would throw NullPointerException when unboxed, so
        // resetting goes through eUnset instead.
        setLineNumber(((Integer)newValue).intValue());
        return;
      case 4:
        setSubLineNumber(((Integer)newValue).intValue());
        return;
    }
    super.eSet(featureID, newValue);
  }
  
  /**
   * @see com.ibm.pdp.mdl.kernel.impl.EntityImpl#eUnset(int)
   */
  public void eUnset(int featureID) {
    switch (featureID) {
      case 3:
        // Resets to 0, which makes eIsSet report the feature as unset.
        setLineNumber(LINE_NUMBER_EDEFAULT);
        return;
      case 4:
        setSubLineNumber(SUB_LINE_NUMBER_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }
  
  /**
   * @see com.ibm.pdp.mdl.kernel.impl.EntityImpl#eIsSet(int)
   */
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 3:
        // A value explicitly set to 0 cannot be told apart from one that was never set.
        return lineNumber != LINE_NUMBER_EDEFAULT;
      case 4:
        return subLineNumber != SUB_LINE_NUMBER_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }
  
  /**
   * @see com.ibm.pdp.mdl.kernel.impl.EntityImpl#toString()
   */
  public String toString() {
    // A proxy has no loaded attribute values, so only the superclass text is returned.
    if (eIsProxy()) {
      return super.toString();
    }
    
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (lineNumber: "); //$NON-NLS-1$
    result.append(lineNumber);
    result.append(", subLineNumber: "); //$NON-NLS-1$
    result.append(subLineNumber);
    result.append(')');
    return result.toString();
  }
  
  @Override
  public boolean isSame(
      Entity eObject) {
    // Equality is decided entirely by the superclass; this override does not change it.
    return super.isSame(eObject);
  }
  
  /**
   * @see com.ibm.pdp.mdl.kernel.impl.EntityImpl#isSameHashCode()
   */
  @Override
  public int isSameHashCode() {
    int hashCode = super.isSameHashCode();
    // Adding the hash of the concrete class name separates objects of different subclasses that
    // would otherwise hash alike. The int addition wraps silently on overflow.
    hashCode += this.eClass().getName().hashCode();
    return hashCode;
  }
  
} // PacBlockBaseGenerationElementImpl
