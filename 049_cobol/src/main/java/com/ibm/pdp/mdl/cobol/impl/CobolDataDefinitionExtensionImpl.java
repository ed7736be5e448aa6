/*
 * Abstract base that attaches an optional COBOL alias string to a radical entity extension;
 * CobolDataAggregateExtensionImpl extends it. The alias is feature ID 1. Reflective calls for that
 * ID are answered here and all others go to RadicalEntityExtensionImpl, and the subclass shown
 * continues at ID 2. Setting the alias notifies adapters, and toString appends it.
 */
package com.ibm.pdp.mdl.cobol.impl;

import com.ibm.pdp.mdl.cobol.CobolDataDefinitionExtension;
import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.kernel.impl.RadicalEntityExtensionImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Cobol Data Definition Extension</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.cobol.impl.CobolDataDefinitionExtensionImpl#getCobolAlias <em>Cobol Alias</em>}</li>
 * </ul>
 */
public abstract class CobolDataDefinitionExtensionImpl extends RadicalEntityExtensionImpl implements CobolDataDefinitionExtension {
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
     * The class is abstract, so only concrete subclasses run this constructor.
     */
    protected CobolDataDefinitionExtensionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return CobolPackage.Literals.COBOL_DATA_DEFINITION_EXTENSION;
    }

    @Override
    public String getCobolAlias() {
        return cobolAlias;
    }

    @Override
    public void setCobolAlias(String newCobolAlias) {
        String oldCobolAlias = cobolAlias;
        cobolAlias = newCobolAlias;
        // Feature ID 1 must match the case labels in the reflective methods below; otherwise
        // listeners and reflective callers would see the change under a different attribute.
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 1, oldCobolAlias, cobolAlias));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 1:
                return getCobolAlias();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 1:
                setCobolAlias((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 1:
                // Resets to null through the setter, so a SET event from the old alias is still
                // sent.
                setCobolAlias(COBOL_ALIAS_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 1:
                // True for any non-null alias, including an empty string, and false after eUnset.
                return COBOL_ALIAS_EDEFAULT == null ? cobolAlias != null : !COBOL_ALIAS_EDEFAULT.equals(cobolAlias);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        // Example: alias X gives the superclass text plus " (cobolAlias: X)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (cobolAlias: "); //$NON-NLS-1$
        result.append(cobolAlias);
        result.append(')');
        return result.toString();
    }

} // CobolDataDefinitionExtensionImpl
