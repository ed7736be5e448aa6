/*
 * Models a volume entity that holds two containment lists, D lines as feature ID 16 and GC lines
 * as feature ID 17, on top of the radical-entity base. The reflective methods route those two IDs
 * to the lists and delegate every other ID. checkMarkers extends the inherited validation with two
 * checks on the label, both of severity 2. The first flags a label that contains the platform line
 * separator. The second flags a label whose length, after removing separators, is zero or more
 * than 36.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.mdl.pacbase.PacVolumeLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Pac Volume</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacVolumeImpl#getDLines <em>DLines</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacVolumeImpl#getGCLines <em>GC Lines</em>}</li>
 * </ul>
 * </p>
 */
public class PacVolumeImpl extends RadicalEntityImpl implements PacVolume {
    public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * The cached value of the '{@link #getDLines() <em>DLines</em>}' containment reference list.
     * @see #getDLines()
     */
    protected EList dLines;

    /**
     * The cached value of the '{@link #getGCLines() <em>GC Lines</em>}' containment reference list.
     * @see #getGCLines()
     */
    protected EList gcLines;

    protected PacVolumeImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return PacbasePackage.Literals.PAC_VOLUME;
    }

    /**
     * The list is created on first access. It accepts only PacVolumeLine elements, and its ID 16
     * routes inverse removals to the matching case below.
     */
    public EList getDLines() {
        if (dLines == null) {
            dLines = new EObjectContainmentEList(PacVolumeLine.class, this, 16);
        }
        return dLines;
    }

    /**
     * The list is created on first access. It accepts only PacGLine elements and uses ID 17.
     */
    public EList getGCLines() {
        if (gcLines == null) {
            gcLines = new EObjectContainmentEList(PacGLine.class, this, 17);
        }
        return gcLines;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 16:
                // basicRemove takes a contained line out of the matching list without sending the
                // inverse update back.
                return ((InternalEList)getDLines()).basicRemove(otherEnd, msgs);
            case 17:
                return ((InternalEList)getGCLines()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 16:
                return getDLines();
            case 17:
                return getGCLines();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 16:
                // Each list is replaced by clearing it and adding the new collection, so the list
                // object stays the same.
                getDLines().clear();
                getDLines().addAll((Collection)newValue);
                return;
            case 17:
                getGCLines().clear();
                getGCLines().addAll((Collection)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 16:
                getDLines().clear();
                return;
            case 17:
                getGCLines().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 16:
                // A list counts as set only when it has been created and is non-empty.
                return dLines != null && !dLines.isEmpty();
            case 17:
                return gcLines != null && !gcLines.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
        // Passes null for the markers list, so results appear only as resource markers, and only
        // when markResource is true.
        return checkMarkers(isRecursive, markResource, paths, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
        // Later checks only raise this value through Math.max, so the inherited severity is never
        // lowered.
        int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
        EStructuralFeature featureLabel = KernelPackage.eINSTANCE.getRadicalEntity_Label();
        // checks <cr> only
        if (getLabel().contains(System.getProperty("line.separator"))) {
            severity = Math.max(severity, 2);
            String message = PacbaseLabel.getString(PacbaseLabel._CR_PRESENCE_LABEL);
            if (markResource) {
                addMarker(featureLabel, message, 2, 2);
            }
            if (markers != null) {
                markers.add(new Marker(2, featureLabel, message));
            }
        }
        // checks label length
        String realLabel = getLabel().replaceAll(System.getProperty("line.separator"), "");
        // This check runs even when the separator check fired. A label made only of separators
        // therefore gets two markers: once for the separator and once for its zero length after
        // removal.
        if (realLabel.length() == 0 || realLabel.length() > 36) {
            severity = Math.max(severity, 2);
            String message = PacbaseLabel.getString(PacbaseLabel._PROGRAM_LABEL_LENGTH);
            if (markResource) {
                addMarker(featureLabel, message, 2, 2);
            }
            if (markers != null) {
                markers.add(new Marker(2, featureLabel, message));
            }
        }
        return severity;
    }

} // PacVolumeImpl
