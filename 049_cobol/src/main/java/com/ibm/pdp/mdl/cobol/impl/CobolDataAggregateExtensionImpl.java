/*
 * Gives an aggregate definition an optional SqlTableDefinition that it owns as a containment
 * child, stored under feature ID 2 after the alias (ID 1) declared by
 * CobolDataDefinitionExtensionImpl. setSqlTableDefinition drives a change of ownership in three
 * steps: it tells the old child to drop its container, tells the new child to attach to this
 * object, then records the field through basicSetSqlTableDefinition. All gathered notifications go
 * out in one dispatch. eInverseRemove is the path the framework takes back into this object when
 * the child is moved elsewhere; it clears the field without touching the child again.
 */
package com.ibm.pdp.mdl.cobol.impl;

import com.ibm.pdp.mdl.cobol.CobolDataAggregateExtension;
import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.cobol.SqlTableDefinition;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * A cobol implementation of the model object '<em><b>Cobol Data Aggregate Extension</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.cobol.impl.CobolDataAggregateExtensionImpl#getSqlTableDefinition <em>Sql Table Definition</em>}</li>
 * </ul>
 */
public class CobolDataAggregateExtensionImpl extends CobolDataDefinitionExtensionImpl implements CobolDataAggregateExtension {
    public static final String copyright = "Northwind Software Confidential\r\n" //$NON-NLS-1$
                               + "OCO Source Materials\r\n" //$NON-NLS-1$
                               + "5725-H03\r\n" //$NON-NLS-1$
                               + "(C) Copyright Northwind Software 2014\r\n" //$NON-NLS-1$
                               + "The source code for this program is not published or \r\n" //$NON-NLS-1$
                               + "otherwise divested of its trade secrets, irrespective of \r\n" //$NON-NLS-1$
                               + "what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    /**
     * The cached value of the '{@link #getSqlTableDefinition() <em>Sql Table Definition</em>}' containment reference.
     * @see #getSqlTableDefinition()
     */
    protected SqlTableDefinition sqlTableDefinition;

    protected CobolDataAggregateExtensionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return CobolPackage.Literals.COBOL_DATA_AGGREGATE_EXTENSION;
    }

    @Override
    public SqlTableDefinition getSqlTableDefinition() {
        return sqlTableDefinition;
    }

    /**
     * Only updates the field and queues a SET event. It does not maintain the child's container
     * link, so the caller (setSqlTableDefinition or eInverseRemove) must handle that. The event is
     * added to msgs, or becomes the chain when msgs is null, and the caller dispatches it.
     */
    public NotificationChain basicSetSqlTableDefinition(SqlTableDefinition newSqlTableDefinition, NotificationChain msgs) {
        SqlTableDefinition oldSqlTableDefinition = sqlTableDefinition;
        sqlTableDefinition = newSqlTableDefinition;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldSqlTableDefinition, newSqlTableDefinition);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setSqlTableDefinition(SqlTableDefinition newSqlTableDefinition) {
        // Identity comparison: only a different object triggers the detach and attach work.
        // Passing the current child again just sends a SET event whose old and new values are
        // equal.
        if (newSqlTableDefinition != sqlTableDefinition) {
            NotificationChain msgs = null;
            // EOPPOSITE_FEATURE_BASE minus the feature ID tells the old child that this object
            // contains it through feature 2, so the child clears that container link.
            if (sqlTableDefinition != null)
                msgs = ((InternalEObject)sqlTableDefinition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
            // Attaching the new child also removes it from any previous container, and those
            // events join the same chain.
            if (newSqlTableDefinition != null)
                msgs = ((InternalEObject)newSqlTableDefinition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
            msgs = basicSetSqlTableDefinition(newSqlTableDefinition, msgs);
            // A single dispatch at the end delivers every queued event in order, after both links
            // and the field have been updated.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, newSqlTableDefinition, newSqlTableDefinition));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 2:
                // Reached when the child is re-parented or removed from its own side. Clearing
                // only the field avoids calling back into the child.
                return basicSetSqlTableDefinition(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 2:
                return getSqlTableDefinition();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 2:
                setSqlTableDefinition((SqlTableDefinition)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 2:
                // Goes through the setter rather than nulling the field, so the current child is
                // detached and listeners are told.
                setSqlTableDefinition((SqlTableDefinition)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 2:
                // A containment reference has no default, so it counts as set exactly when a child
                // is present.
                return sqlTableDefinition != null;
        }
        return super.eIsSet(featureID);
    }

} // CobolDataAggregateExtensionImpl
