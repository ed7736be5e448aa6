/*
 * Adds to a data call three optional string attributes and a discriminant flag. The strings hold
 * the depending-on, indexed-by and ascending/descending key parts of an occurs clause. The object
 * also owns a SqlDataCall child. The superclass CobolDataComponentExtensionImpl declares no
 * features, so this class numbers its own from 0 to 4 in declaration order, and every reflective
 * method switches on those numbers before passing any other ID up. The attribute setters just
 * store the value and notify. The SqlDataCall follows the containment protocol: setSqlDataCall
 * moves the child's container link, basicSetSqlDataCall stores the field, and eInverseRemove
 * clears it when the child leaves from its side.
 */
package com.ibm.pdp.mdl.cobol.impl;

import com.ibm.pdp.mdl.cobol.CobolDataCallExtension;
import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.cobol.SqlDataCall;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * A cobol implementation of the model object '<em><b>Cobol Data Call Extension</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.cobol.impl.CobolDataCallExtensionImpl#getOccursDependingOn <em>Occurs Depending On</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.cobol.impl.CobolDataCallExtensionImpl#getOccursIndexedBy <em>Occurs Indexed By</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.cobol.impl.CobolDataCallExtensionImpl#getOccursAscendingDescendingKey <em>Occurs Ascending Descending Key</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.cobol.impl.CobolDataCallExtensionImpl#isDiscriminant <em>Discriminant</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.cobol.impl.CobolDataCallExtensionImpl#getSqlDataCall <em>Sql Data Call</em>}</li>
 * </ul>
 */
public class CobolDataCallExtensionImpl extends CobolDataComponentExtensionImpl implements CobolDataCallExtension {
    public static final String copyright = "Northwind Software Confidential\r\n" //$NON-NLS-1$
                               + "OCO Source Materials\r\n" //$NON-NLS-1$
                               + "5725-H03\r\n" //$NON-NLS-1$
                               + "(C) Copyright Northwind Software 2014\r\n" //$NON-NLS-1$
                               + "The source code for this program is not published or \r\n" //$NON-NLS-1$
                               + "otherwise divested of its trade secrets, irrespective of \r\n" //$NON-NLS-1$
                               + "what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    /**
     * The default value of the '{@link #getOccursDependingOn() <em>Occurs Depending On</em>}' attribute.
     * @see #getOccursDependingOn()
     */
    protected static final String OCCURS_DEPENDING_ON_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getOccursDependingOn() <em>Occurs Depending On</em>}' attribute.
     * @see #getOccursDependingOn()
     */
    protected String occursDependingOn = OCCURS_DEPENDING_ON_EDEFAULT;

    /**
     * The default value of the '{@link #getOccursIndexedBy() <em>Occurs Indexed By</em>}' attribute.
     * @see #getOccursIndexedBy()
     */
    protected static final String OCCURS_INDEXED_BY_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getOccursIndexedBy() <em>Occurs Indexed By</em>}' attribute.
     * @see #getOccursIndexedBy()
     */
    protected String occursIndexedBy = OCCURS_INDEXED_BY_EDEFAULT;

    /**
     * The default value of the '{@link #getOccursAscendingDescendingKey() <em>Occurs Ascending Descending Key</em>}' attribute.
     * @see #getOccursAscendingDescendingKey()
     */
    protected static final String OCCURS_ASCENDING_DESCENDING_KEY_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getOccursAscendingDescendingKey() <em>Occurs Ascending Descending Key</em>}' attribute.
     * @see #getOccursAscendingDescendingKey()
     */
    protected String occursAscendingDescendingKey = OCCURS_ASCENDING_DESCENDING_KEY_EDEFAULT;

    /**
     * The default value of the '{@link #isDiscriminant() <em>Discriminant</em>}' attribute.
     * @see #isDiscriminant()
     */
    protected static final boolean DISCRIMINANT_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isDiscriminant() <em>Discriminant</em>}' attribute.
     * @see #isDiscriminant()
     */
    protected boolean discriminant = DISCRIMINANT_EDEFAULT;

    /**
     * The cached value of the '{@link #getSqlDataCall() <em>Sql Data Call</em>}' containment reference.
     * @see #getSqlDataCall()
     */
    protected SqlDataCall sqlDataCall;

    /**
     * Protected, so only subclasses or code in this package can create instances.
     */
    protected CobolDataCallExtensionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return CobolPackage.Literals.COBOL_DATA_CALL_EXTENSION;
    }

    @Override
    public String getOccursDependingOn() {
        return occursDependingOn;
    }

    @Override
    public void setOccursDependingOn(String newOccursDependingOn) {
        String oldOccursDependingOn = occursDependingOn;
        occursDependingOn = newOccursDependingOn;
        // Feature ID 0. The old value travels in the event so listeners can compare. A null or
        // repeated value is stored and announced the same way.
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 0, oldOccursDependingOn, occursDependingOn));
    }

    @Override
    public String getOccursIndexedBy() {
        return occursIndexedBy;
    }

    @Override
    public void setOccursIndexedBy(String newOccursIndexedBy) {
        String oldOccursIndexedBy = occursIndexedBy;
        occursIndexedBy = newOccursIndexedBy;
        // Same pattern under ID 1. The text is not checked; any string or null is accepted.
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 1, oldOccursIndexedBy, occursIndexedBy));
    }

    @Override
    public String getOccursAscendingDescendingKey() {
        return occursAscendingDescendingKey;
    }

    @Override
    public void setOccursAscendingDescendingKey(String newOccursAscendingDescendingKey) {
        String oldOccursAscendingDescendingKey = occursAscendingDescendingKey;
        occursAscendingDescendingKey = newOccursAscendingDescendingKey;
        // Same pattern under ID 2, matching the case labels used for this attribute in the
        // reflective methods.
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 2, oldOccursAscendingDescendingKey, occursAscendingDescendingKey));
    }

    @Override
    public boolean isDiscriminant() {
        return discriminant;
    }

    @Override
    public void setDiscriminant(boolean newDiscriminant) {
        boolean oldDiscriminant = discriminant;
        discriminant = newDiscriminant;
        // Uses the boolean overload of ENotificationImpl, so the event keeps the primitive old and
        // new flags under ID 3.
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDiscriminant, discriminant));
    }

    @Override
    public SqlDataCall getSqlDataCall() {
        return sqlDataCall;
    }

    /**
     * Stores the child and appends a SET event under ID 4 to msgs, or starts the chain when msgs
     * is null. The caller must handle the child's container link and the dispatch.
     */
    public NotificationChain basicSetSqlDataCall(SqlDataCall newSqlDataCall, NotificationChain msgs) {
        SqlDataCall oldSqlDataCall = sqlDataCall;
        sqlDataCall = newSqlDataCall;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldSqlDataCall, newSqlDataCall);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setSqlDataCall(SqlDataCall newSqlDataCall) {
        // Identity check: reassigning the same object skips the detach and attach work but still
        // emits a SET event with equal old and new values.
        if (newSqlDataCall != sqlDataCall) {
            NotificationChain msgs = null;
            if (sqlDataCall != null)
                msgs = ((InternalEObject)sqlDataCall).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
            if (newSqlDataCall != null)
                msgs = ((InternalEObject)newSqlDataCall).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
            msgs = basicSetSqlDataCall(newSqlDataCall, msgs);
            // Events gathered from both children and from this object are sent together, once
            // every link is updated.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, newSqlDataCall, newSqlDataCall));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 4:
                // Called back when the SqlDataCall leaves this object from its own side, so only
                // the field is cleared.
                return basicSetSqlDataCall(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getOccursDependingOn();
            case 1:
                return getOccursIndexedBy();
            case 2:
                return getOccursAscendingDescendingKey();
            case 3:
                // The flag is autoboxed to Boolean because reflective access returns Object.
                return isDiscriminant();
            case 4:
                return getSqlDataCall();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setOccursDependingOn((String)newValue);
                return;
            case 1:
                setOccursIndexedBy((String)newValue);
                return;
            case 2:
                setOccursAscendingDescendingKey((String)newValue);
                return;
            case 3:
                // Unboxing the Boolean means a null value throws NullPointerException here instead
                // of resetting the flag. eUnset is the way back to false.
                setDiscriminant((Boolean)newValue);
                return;
            case 4:
                setSqlDataCall((SqlDataCall)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                setOccursDependingOn(OCCURS_DEPENDING_ON_EDEFAULT);
                return;
            case 1:
                setOccursIndexedBy(OCCURS_INDEXED_BY_EDEFAULT);
                return;
            case 2:
                setOccursAscendingDescendingKey(OCCURS_ASCENDING_DESCENDING_KEY_EDEFAULT);
                return;
            case 3:
                setDiscriminant(DISCRIMINANT_EDEFAULT);
                return;
            case 4:
                // Goes through the setter so the current child is detached and listeners are told.
                setSqlDataCall((SqlDataCall)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                // With a null default, the attribute counts as set for any non-null text,
                // including an empty string. IDs 1 and 2 follow the same rule.
                return OCCURS_DEPENDING_ON_EDEFAULT == null ? occursDependingOn != null : !OCCURS_DEPENDING_ON_EDEFAULT.equals(occursDependingOn);
            case 1:
                return OCCURS_INDEXED_BY_EDEFAULT == null ? occursIndexedBy != null : !OCCURS_INDEXED_BY_EDEFAULT.equals(occursIndexedBy);
            case 2:
                return OCCURS_ASCENDING_DESCENDING_KEY_EDEFAULT == null ? occursAscendingDescendingKey != null : !OCCURS_ASCENDING_DESCENDING_KEY_EDEFAULT.equals(occursAscendingDescendingKey);
            case 3:
                // The flag counts as set only while it is true, so eIsSet cannot tell
                // setDiscriminant(false) apart from eUnset.
                return discriminant != DISCRIMINANT_EDEFAULT;
            case 4:
                return sqlDataCall != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass text.
        if (eIsProxy()) return super.toString();

        // Appends the four attribute values in feature order, for example " (occursDependingOn: N,
        // occursIndexedBy: null, occursAscendingDescendingKey: null, discriminant: false)". The
        // SqlDataCall child is not printed.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (occursDependingOn: "); //$NON-NLS-1$
        result.append(occursDependingOn);
        result.append(", occursIndexedBy: "); //$NON-NLS-1$
        result.append(occursIndexedBy);
        result.append(", occursAscendingDescendingKey: "); //$NON-NLS-1$
        result.append(occursAscendingDescendingKey);
        result.append(", discriminant: "); //$NON-NLS-1$
        result.append(discriminant);
        result.append(')');
        return result.toString();
    }

} // CobolDataCallExtensionImpl
