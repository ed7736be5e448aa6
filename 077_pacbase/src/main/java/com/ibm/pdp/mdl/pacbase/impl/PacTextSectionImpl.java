/*
 * Models a section of a text entity: a section code, an ordered containment list of lines, and a
 * source string, reachable reflectively through feature IDs 0, 1 and 2. checkMarkers runs the
 * inherited checks first. It then flags a section code repeated among the sibling sections of the
 * owning PacText, and each called reference found in the section that cannot be resolved against
 * the given paths. When the check is recursive, it also folds in the checks of each assignment
 * line. isSame and isSameHashCode compare sections by section code alone.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstracttextLine;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacTextAssignmentLine;
import com.ibm.pdp.mdl.pacbase.PacTextSection;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacTextSectionLinkUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Text Section</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacTextSectionImpl#getSectionCode <em>Section Code</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacTextSectionImpl#getLines <em>Lines</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacTextSectionImpl#getSource <em>Source</em>}</li>
 * </ul>
 * </p>
 */
public class PacTextSectionImpl extends EntityImpl implements PacTextSection {
    public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * The default value of the '{@link #getSectionCode() <em>Section Code</em>}' attribute.
     * @see #getSectionCode()
     */
    protected static final String SECTION_CODE_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getSectionCode() <em>Section Code</em>}' attribute.
     * @see #getSectionCode()
     */
    protected String sectionCode = SECTION_CODE_EDEFAULT;

    /**
     * The cached value of the '{@link #getLines() <em>Lines</em>}' containment reference list.
     * @see #getLines()
     */
    protected EList lines;

    /**
     * The default value of the '{@link #getSource() <em>Source</em>}' attribute.
     * @see #getSource()
     */
    protected static final String SOURCE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSource() <em>Source</em>}' attribute.
     * @see #getSource()
     */
    protected String source = SOURCE_EDEFAULT;

    protected PacTextSectionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return PacbasePackage.Literals.PAC_TEXT_SECTION;
    }

    public String getSectionCode() {
        return sectionCode;
    }

    /**
     * Fires a SET notification for feature ID 0 only when listeners are attached. The old value is
     * kept so the notification carries both values.
     */
    public void setSectionCode(String newSectionCode) {
        String oldSectionCode = sectionCode;
        sectionCode = newSectionCode;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldSectionCode,
                            sectionCode));
        }
    }

    /**
     * The list is created lazily on the first call, so the lines field stays null until then.
     * Because it is a containment list with feature ID 1, adding a line makes this section its
     * container. The list accepts only PacAbstracttextLine elements.
     */
    public EList getLines() {
        if (lines == null) {
            lines = new EObjectContainmentEList(PacAbstracttextLine.class, this, 1);
        }
        return lines;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String newSource) {
        String oldSource = source;
        source = newSource;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSource, source));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 1:
                // EMF calls this when a contained line is moved or removed from the other end.
                // basicRemove drops the line from the list without sending the inverse update back
                // to the line.
                return ((InternalEList)getLines()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getSectionCode();
            case 1:
                return getLines();
            case 2:
                return getSource();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setSectionCode((String)newValue);
                return;
            case 1:
                // Replacing the lines clears the list and then adds the new collection, keeping
                // the same list object. In EMF, a line added to a containment list leaves any
                // previous container.
                getLines().clear();
                getLines().addAll((Collection)newValue);
                return;
            case 2:
                setSource((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                setSectionCode(SECTION_CODE_EDEFAULT);
                return;
            case 1:
                // Unsetting empties the list but keeps the list object, so getLines still returns
                // the same instance.
                getLines().clear();
                return;
            case 2:
                setSource(SOURCE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                // The section code default is non-null, so this is a not-equals test, and a null
                // code counts as set.
                return SECTION_CODE_EDEFAULT == null ? sectionCode != null : !SECTION_CODE_EDEFAULT.equals(sectionCode);
            case 1:
                // The lines count as unset either when the list was never created or when it
                // exists but is empty.
                return lines != null && !lines.isEmpty();
            case 2:
                // The source default is null, so any non-null source, even an empty one, counts as
                // set.
                return SOURCE_EDEFAULT == null ? source != null : !SOURCE_EDEFAULT.equals(source);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (sectionCode: ");
        result.append(sectionCode);
        result.append(", source: ");
        result.append(source);
        result.append(')');
        return result.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
        // Passes null for the markers list, so problems are reported only as resource markers, and
        // only when markResource is true.
        return checkMarkers(isRecursive, markResource, paths, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
        // Every later step only raises this value through Math.max, so the result is the highest
        // severity found, including the superclass's.
        int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
        // unicity test
        if (!isUnique()) {
            // The section code becomes the single argument of the localized duplicate-section
            // message.
            String key = String.valueOf(getSectionCode());
            EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacTextSection_SectionCode();
            // A duplicate section code raises the severity to at least 2. The same severity and
            // feature are used for the resource marker and for the Marker added to the list.
            severity = Math.max(severity, 2);
            String[] array = { key };
            String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacTextSectionImpl_SECTION_UNICITY, array);
            if (markResource) {
                addMarker(feature, message, 2, 2);
            }
            if (markers != null) {
                markers.add(new Marker(2, feature, message));
            }
        }
        // Called program links test
        Map calledInstances = new HashMap();
        PacTextSectionLinkUtil.collectCalledReferences(this, calledInstances);
        Iterator iterator = calledInstances.keySet().iterator();
        while (iterator.hasNext()) {
            RadicalEntity radicalEntity = (RadicalEntity)iterator.next();
            // Each called entity is checked against the given paths. An unresolved one raises the
            // severity to at least 1 and produces a message naming its proxy name. That message is
            // attached to the source feature, not to the section code.
            if (!radicalEntity.isResolved(paths)) {
                EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacTextSection_Source();
                severity = Math.max(severity, 1);
                String[] array = { radicalEntity.getProxyName() };
                String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
                if (markResource) {
                    addMarker(feature, message, 1, 2);
                }
                if (markers != null)
                    markers.add(new Marker(1, feature, message));
            }
        }
        // When the check is not recursive, only the section-level checks above apply and the lines
        // are left unchecked.
        if (!isRecursive) {
            return severity;
        }
        if (getLines() != null && !getLines().isEmpty()) {
            Object line;
            PacTextAssignmentLine assLine;
            iterator = getLines().iterator();
            while (iterator.hasNext()) {
                line = iterator.next();
                // Only assignment lines have their own checks run. Other line kinds are skipped.
                // Each line's severity is folded in with Math.max.
                if (line instanceof PacTextAssignmentLine) {
                    assLine = (PacTextAssignmentLine)line;
                    severity = Math.max(severity, assLine.checkMarkers(isRecursive, markResource, paths, markers));
                }
            }
        }
        return severity;
    }

    /**
     * Checks that no other section of the owning text has the same section code.
     */
    private boolean isUnique() {
        // A null owner, or one that is not a PacText, makes the section count as unique.
        RadicalEntity radicalObject = getOwner();
        // The owner's section list includes this section, so the identity test skips it. Any other
        // section with an equal code makes both sections non-unique. For example, with codes A, B,
        // A in that order, both A sections are reported.
        if (radicalObject instanceof PacText) {
            PacText pacText = (PacText)radicalObject;
            Iterator sections = pacText.getSections().iterator();
            while (sections.hasNext()) {
                PacTextSection aSection = (PacTextSection)sections.next();
                // This section's code must be non-null, or equals throws.
                if (aSection != this && getSectionCode().equals(aSection.getSectionCode())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSame(Entity eObject) {
        boolean isSame = false;
        if (eObject instanceof PacTextSection) {
            PacTextSection inputSection = (PacTextSection)eObject;
            // Lines and source play no part, so two sections with the same code match even when
            // their contents differ.
            isSame = getSectionCode().equals(inputSection.getSectionCode());
        }
        return isSame;
    }

    /**
     * {@inheritDoc}
     */
    public int isSameHashCode() {
        // The class name hash plus the code hash, matching the single field that isSame compares.
        int hashCode = eClass().getName().hashCode();
        hashCode += getSectionCode().hashCode();
        return hashCode;
    }
} // PacTextSectionImpl
