/*
 * Adds one optional string attribute, the discriminant value, to the alias and occurs count
 * inherited from CobolDataDescriptionExtensionImpl. The value is reachable through typed accessors
 * and through EMF's reflective eGet, eSet, eUnset and eIsSet under feature ID 2. The superclass
 * answers IDs 0 and 1, so each reflective method here handles ID 2 and passes every other ID up
 * the chain. The setter sends a SET notification to attached adapters, and toString appends the
 * value after the superclass's text.
 */
package com.ibm.pdp.mdl.cobol.impl;

import com.ibm.pdp.mdl.cobol.CobolDataAggregateDescriptionExtension;
import com.ibm.pdp.mdl.cobol.CobolPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * A cobol implementation of the model object '<em><b>Cobol Data Aggregate Description Extension</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.cobol.impl.CobolDataAggregateDescriptionExtensionImpl#getDiscriminantValue <em>Discriminant Value</em>}</li>
 * </ul>
 */
public class CobolDataAggregateDescriptionExtensionImpl extends CobolDataDescriptionExtensionImpl implements CobolDataAggregateDescriptionExtension {
    public static final String copyright = "Northwind Software Confidential\r\n" //$NON-NLS-1$
                               + "OCO Source Materials\r\n" //$NON-NLS-1$
                               + "5725-H03\r\n" //$NON-NLS-1$
                               + "(C) Copyright Northwind Software 2014\r\n" //$NON-NLS-1$
                               + "The source code for this program is not published or \r\n" //$NON-NLS-1$
                               + "otherwise divested of its trade secrets, irrespective of \r\n" //$NON-NLS-1$
                               + "what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    /**
     * The default value of the '{@link #getDiscriminantValue() <em>Discriminant Value</em>}' attribute.
     * @see #getDiscriminantValue()
     */
    protected static final String DISCRIMINANT_VALUE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDiscriminantValue() <em>Discriminant Value</em>}' attribute.
     * @see #getDiscriminantValue()
     */
    protected String discriminantValue = DISCRIMINANT_VALUE_EDEFAULT;

    /**
     * Protected, so only subclasses or code in this package can create instances.
     */
    protected CobolDataAggregateDescriptionExtensionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Names the metaclass of this object; reflective access and eClass() rely on it agreeing
        // with the feature IDs used below.
        return CobolPackage.Literals.COBOL_DATA_AGGREGATE_DESCRIPTION_EXTENSION;
    }

    @Override
    public String getDiscriminantValue() {
        return discriminantValue;
    }

    @Override
    public void setDiscriminantValue(String newDiscriminantValue) {
        String oldDiscriminantValue = discriminantValue;
        discriminantValue = newDiscriminantValue;
        // The old value is captured before the assignment so that the event carries both values.
        // No event is built when no adapter is listening. Setting the same value again still
        // notifies.
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDiscriminantValue, discriminantValue));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 2:
                return getDiscriminantValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 2:
                setDiscriminantValue((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 2:
                // Unsetting goes through the setter to restore the null default, so listeners see
                // a SET event from the old value to null.
                setDiscriminantValue(DISCRIMINANT_VALUE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 2:
                // With a null default this reduces to a non-null test: an empty string counts as
                // set, and null does not.
                return DISCRIMINANT_VALUE_EDEFAULT == null ? discriminantValue != null : !DISCRIMINANT_VALUE_EDEFAULT.equals(discriminantValue);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy is not resolved yet, so only the superclass text is returned, without field
        // values.
        if (eIsProxy()) return super.toString();

        // Example: a value of A yields the superclass text followed by " (discriminantValue: A)".
        // An unset value prints as null.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (discriminantValue: "); //$NON-NLS-1$
        result.append(discriminantValue);
        result.append(')');
        return result.toString();
    }

} // CobolDataAggregateDescriptionExtensionImpl
