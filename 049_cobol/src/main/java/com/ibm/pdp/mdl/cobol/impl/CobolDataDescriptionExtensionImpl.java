/*
 * Abstract base for COBOL data description extensions. It holds an optional alias string (feature
 * ID 0) and an occurs count (feature ID 1) on top of DataDescriptionExtensionImpl. The typed
 * setters store the value and notify listening adapters. The reflective methods switch on these
 * two IDs and forward any other to the superclass, and CobolDataAggregateDescriptionExtensionImpl
 * continues the numbering at 2. The defaults are fixed constants, null and 0, which eIsSet and
 * eUnset compare against.
 */
package com.ibm.pdp.mdl.cobol.impl;

import com.ibm.pdp.mdl.cobol.CobolDataDescriptionExtension;
import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.kernel.impl.DataDescriptionExtensionImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Cobol Data Description Extension</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.cobol.impl.CobolDataDescriptionExtensionImpl#getCobolAlias <em>Cobol Alias</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.cobol.impl.CobolDataDescriptionExtensionImpl#getOccurs <em>Occurs</em>}</li>
 * </ul>
 */
public abstract class CobolDataDescriptionExtensionImpl extends DataDescriptionExtensionImpl implements CobolDataDescriptionExtension {
    public static final String copyright = "Northwind Software Confidential\r\n" //$NON-NLS-1$
                               + "OCO Source Materials\r\n" //$NON-NLS-1$
                               + "5725-H03\r\n" //$NON-NLS-1$
                               + "(C) Copyright Northwind Software 2014\r\n" //$NON-NLS-1$
                               + "The source code for this program is not published or \r\n" //$NON-NLS-1$
                               + "otherwise divested of its trade secrets, irrespective of \r\n" //$NON-NLS-1$
                               + "what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    /**
     * The default value of the '{@link #getCobolAlias() <em>Cobol Alias</em>}' attribute.
     * @see #getCobolAlias()
     */
    protected static final String COBOL_ALIAS_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getCobolAlias() <em>Cobol Alias</em>}' attribute.
     * @see #getCobolAlias()
     */
    protected String cobolAlias = COBOL_ALIAS_EDEFAULT;

    /**
     * The default value of the '{@link #getOccurs() <em>Occurs</em>}' attribute.
     * @see #getOccurs()
     */
    protected static final int OCCURS_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getOccurs() <em>Occurs</em>}' attribute.
     * @see #getOccurs()
     */
    protected int occurs = OCCURS_EDEFAULT;

    /**
     * The class is abstract, so only concrete subclasses run this constructor.
     */
    protected CobolDataDescriptionExtensionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return CobolPackage.Literals.COBOL_DATA_DESCRIPTION_EXTENSION;
    }

    @Override
    public String getCobolAlias() {
        return cobolAlias;
    }

    @Override
    public void setCobolAlias(String newCobolAlias) {
        String oldCobolAlias = cobolAlias;
        cobolAlias = newCobolAlias;
        // Here the alias is feature 0, while in CobolDataDefinitionExtensionImpl it is feature 1.
        // Reflective IDs therefore differ between the two hierarchies even for the same attribute
        // name.
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 0, oldCobolAlias, cobolAlias));
    }

    @Override
    public int getOccurs() {
        return occurs;
    }

    @Override
    public void setOccurs(int newOccurs) {
        int oldOccurs = occurs;
        occurs = newOccurs;
        // Any int is stored, including negative values. The event uses the int overload of
        // ENotificationImpl.
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 1, oldOccurs, occurs));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getCobolAlias();
            case 1:
                // The count is boxed to Integer for the Object return.
                return getOccurs();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setCobolAlias((String)newValue);
                return;
            case 1:
                // Unboxing the Integer means a null value throws NullPointerException instead of
                // clearing the count.
                setOccurs((Integer)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                setCobolAlias(COBOL_ALIAS_EDEFAULT);
                return;
            case 1:
                // Returns to 0 through the setter, so listeners see the change.
                setOccurs(OCCURS_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return COBOL_ALIAS_EDEFAULT == null ? cobolAlias != null : !COBOL_ALIAS_EDEFAULT.equals(cobolAlias);
            case 1:
                // An occurs of 0 counts as not set, so explicitly setting 0 cannot be told apart
                // from never setting it.
                return occurs != OCCURS_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        // Example: alias A and occurs 3 append " (cobolAlias: A, occurs: 3)" to the superclass
        // text.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (cobolAlias: "); //$NON-NLS-1$
        result.append(cobolAlias);
        result.append(", occurs: "); //$NON-NLS-1$
        result.append(occurs);
        result.append(')');
        return result.toString();
    }

} // CobolDataDescriptionExtensionImpl
