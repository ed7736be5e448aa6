/*
 * Describes a byte string simple type whose one attribute is a maximum length, held as feature 2
 * with a default of 10000. The typed accessors and the reflective eGet, eSet, eUnset and eIsSet
 * all go through maxLength, and setMaxLength sends a change notification. isCompatible matches
 * another type on that length alone, and any string value is accepted as valid.
 */
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.ByteStringType;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.SimpleType;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Byte String Type</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.ByteStringTypeImpl#getMaxLength <em>Max Length</em>}</li>
 * </ul>
 * </p>
 */
public class ByteStringTypeImpl extends SimpleTypeImpl implements ByteStringType {
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

    /**
     * The default value of the '{@link #getMaxLength() <em>Max Length</em>}' attribute.
     * @see #getMaxLength()
     */
    protected static final int MAX_LENGTH_EDEFAULT = 10000;

    /**
     * The cached value of the '{@link #getMaxLength() <em>Max Length</em>}' attribute.
     * @see #getMaxLength()
     */
    protected int maxLength = MAX_LENGTH_EDEFAULT;

    protected ByteStringTypeImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return KernelPackage.Literals.BYTE_STRING_TYPE;
    }

    public int getMaxLength() {
        return maxLength;
    }

    /**
     * The field is updated in every case. A SET notification carrying the old and new lengths is
     * sent only when listeners are attached, even if both lengths are equal.
     */
    public void setMaxLength(int newMaxLength) {
        int oldMaxLength = maxLength;
        maxLength = newMaxLength;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldMaxLength, maxLength));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 2:
                return getMaxLength();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 2:
                // newValue is unboxed, so it must be an Integer.
                setMaxLength((Integer)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 2:
                // Unsetting restores 10000 and notifies like any other set.
                setMaxLength(MAX_LENGTH_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 2:
                // Set means different from the default, so an explicit 10000 reports as unset.
                // Example: 255 is set, 10000 is not.
                return maxLength != MAX_LENGTH_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // Proxies are printed without the length.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (maxLength: ");
        result.append(maxLength);
        result.append(')');
        return result.toString();
    }

    /**
     * A null type counts as compatible. Otherwise the other type must be a byte string type with
     * the same maximum length. Example: 80 against 80 is compatible, 80 against 10000 is not.
     */
    @Override
    public boolean isCompatible(SimpleType simpleType) {
        if (simpleType == null) {
            return true;
        }
        if (!(simpleType instanceof ByteStringType)) {
            return false;
        }
        ByteStringType byteStringType = (ByteStringType) simpleType;
        if (byteStringType.getMaxLength() != getMaxLength()) {
            return false;
        }
        return true;
    }

    /**
     * Returns true for every value; neither maxLength nor paths is consulted.
     */
    public boolean isValidValueForSimpleType(String value, List<String> paths) {
        return true;
    }

} //ByteStringTypeImpl
