/*
 * Models a user entity that adds one containment list of G lines, feature ID 3, to the inherited
 * radical-entity behaviour. The reflective methods handle ID 3 by working on that list and pass
 * every other ID to the superclass.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacUserEntity;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em>Pac User Entity</em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacUserEntityImpl#getGCLines <em>GC Lines</em>}</li>
 * </ul>
 * </p>
 */
public class PacUserEntityImpl extends PacRadicalEntityImpl implements PacUserEntity {
    public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * The cached value of the '{@link #getGCLines() <em>GC Lines</em>}' containment reference list.
     * @see #getGCLines()
     */
    protected EList gcLines;

    protected PacUserEntityImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return PacbasePackage.Literals.PAC_USER_ENTITY;
    }

    /**
     * The list is created lazily and accepts only PacGLine elements. Its feature ID 3 makes this
     * entity the container of each added line and routes inverse removals to case 3 below.
     */
    public EList getGCLines() {
        if (gcLines == null) {
            gcLines = new EObjectContainmentEList(PacGLine.class, this, 3);
        }
        return gcLines;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 3:
                // Called when a contained G line is removed from the other end. basicRemove drops
                // it without sending the inverse update back.
                return ((InternalEList)getGCLines()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 3:
                return getGCLines();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 3:
                // Replacing the list clears it and then adds the new collection. The list object
                // itself is kept.
                getGCLines().clear();
                getGCLines().addAll((Collection)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 3:
                getGCLines().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 3:
                // The list counts as set only when it exists and holds at least one line.
                return gcLines != null && !gcLines.isEmpty();
        }
        return super.eIsSet(featureID);
    }

} // PacUserEntityImpl
