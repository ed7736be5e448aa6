package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.impl.DataComponentExtensionImpl;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacSQLDataBaseElement;
import com.ibm.pdp.mdl.pacbase.PacSocrateElement;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Data Component</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataComponentImpl#getGCLines <em>GC Lines</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataComponentImpl#getGELines <em>GE Lines</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataComponentImpl#getGGLines <em>GG Lines</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataComponentImpl#getMoreLines <em>More Lines</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataComponentImpl#getDbeLine <em>Dbe Line</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataComponentImpl#getSeLine <em>Se Line</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataComponentImpl#getSortKey <em>Sort Key</em>}</li>
 * </ul>
 * <p>
 * </p>
 * 
 * @generated
 */
public abstract class PacDataComponentImpl extends DataComponentExtensionImpl implements PacDataComponent {
    /**
     * The cached value of the '{@link #getGCLines() <em>GC Lines</em>}' containment reference list. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getGCLines()
     * @generated
     * @ordered
     */
    protected EList gcLines;
    /**
     * The cached value of the '{@link #getGELines() <em>GE Lines</em>}' containment reference list. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getGELines()
     * @generated
     * @ordered
     */
    protected EList geLines;
    /**
     * The cached value of the '{@link #getGGLines() <em>GG Lines</em>}' containment reference list. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getGGLines()
     * @generated
     * @ordered
     */
    protected EList ggLines;
    /**
     * The cached value of the '{@link #getMoreLines() <em>More Lines</em>}' containment reference list. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getMoreLines()
     * @generated
     * @ordered
     */
    protected EList moreLines;
    /**
     * The cached value of the '{@link #getDbeLine() <em>Dbe Line</em>}' containment reference. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #getDbeLine()
     * @generated
     * @ordered
     */
    protected PacSQLDataBaseElement dbeLine;
    /**
     * The cached value of the '{@link #getSeLine() <em>Se Line</em>}' containment reference. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #getSeLine()
     * @generated
     * @ordered
     */
    protected PacSocrateElement seLine;
    /**
     * The default value of the '{@link #getSortKey() <em>Sort Key</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #getSortKey()
     * @generated
     * @ordered
     */
    protected static final String SORT_KEY_EDEFAULT = "";//$NON-NLS-1$
    /**
     * The cached value of the '{@link #getSortKey() <em>Sort Key</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #getSortKey()
     * @generated
     * @ordered
     */
    protected String sortKey = SORT_KEY_EDEFAULT;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected PacDataComponentImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return PacbasePackage.Literals.PAC_DATA_COMPONENT;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public EList getGCLines() {
        if (gcLines == null) {
            gcLines = new EObjectContainmentEList(PacGLine.class, this,
                    0);
        }
        return gcLines;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public EList getGELines() {
        if (geLines == null) {
            geLines = new EObjectContainmentEList(PacGLine.class, this,
                    1);
        }
        return geLines;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public EList getGGLines() {
        if (ggLines == null) {
            ggLines = new EObjectContainmentEList(PacGLine.class,
                    this, 2);
        }
        return ggLines;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public EList getMoreLines() {
        if (moreLines == null) {
            moreLines = new EObjectContainmentEList(
                    PacDataCallMore.class, this,
                    3);
        }
        return moreLines;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public PacSQLDataBaseElement getDbeLine() {
        return dbeLine;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public NotificationChain basicSetDbeLine(PacSQLDataBaseElement newDbeLine,
            NotificationChain msgs) {
        PacSQLDataBaseElement oldDbeLine = dbeLine;
        dbeLine = newDbeLine;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(
                    this, Notification.SET,
                    4,
                    oldDbeLine, newDbeLine);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void setDbeLine(PacSQLDataBaseElement newDbeLine) {
        if (newDbeLine != dbeLine) {
            NotificationChain msgs = null;
            if (dbeLine != null)
                msgs = ((InternalEObject) dbeLine).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE
                                - 4,
                        null, msgs);
            if (newDbeLine != null)
                msgs = ((InternalEObject) newDbeLine).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE
                                - 4,
                        null, msgs);
            msgs = basicSetDbeLine(newDbeLine, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    4,
                    newDbeLine, newDbeLine));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public PacSocrateElement getSeLine() {
        return seLine;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public NotificationChain basicSetSeLine(PacSocrateElement newSeLine,
            NotificationChain msgs) {
        PacSocrateElement oldSeLine = seLine;
        seLine = newSeLine;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(
                    this, Notification.SET,
                    5, oldSeLine,
                    newSeLine);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void setSeLine(PacSocrateElement newSeLine) {
        if (newSeLine != seLine) {
            NotificationChain msgs = null;
            if (seLine != null)
                msgs = ((InternalEObject) seLine).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE
                                - 5,
                        null, msgs);
            if (newSeLine != null)
                msgs = ((InternalEObject) newSeLine).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE
                                - 5,
                        null, msgs);
            msgs = basicSetSeLine(newSeLine, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    5, newSeLine,
                    newSeLine));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public String getSortKey() {
        return sortKey;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void setSortKey(String newSortKey) {
        String oldSortKey = sortKey;
        sortKey = newSortKey;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    6, oldSortKey,
                    sortKey));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd,
            int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 0:
                return ((InternalEList) getGCLines()).basicRemove(otherEnd,
                        msgs);
            case 1:
                return ((InternalEList) getGELines()).basicRemove(otherEnd,
                        msgs);
            case 2:
                return ((InternalEList) getGGLines()).basicRemove(otherEnd,
                        msgs);
            case 3:
                return ((InternalEList) getMoreLines()).basicRemove(otherEnd,
                        msgs);
            case 4:
                return basicSetDbeLine(null, msgs);
            case 5:
                return basicSetSeLine(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getGCLines();
            case 1:
                return getGELines();
            case 2:
                return getGGLines();
            case 3:
                return getMoreLines();
            case 4:
                return getDbeLine();
            case 5:
                return getSeLine();
            case 6:
                return getSortKey();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                getGCLines().clear();
                getGCLines().addAll((Collection) newValue);
                return;
            case 1:
                getGELines().clear();
                getGELines().addAll((Collection) newValue);
                return;
            case 2:
                getGGLines().clear();
                getGGLines().addAll((Collection) newValue);
                return;
            case 3:
                getMoreLines().clear();
                getMoreLines().addAll((Collection) newValue);
                return;
            case 4:
                setDbeLine((PacSQLDataBaseElement) newValue);
                return;
            case 5:
                setSeLine((PacSocrateElement) newValue);
                return;
            case 6:
                setSortKey((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                getGCLines().clear();
                return;
            case 1:
                getGELines().clear();
                return;
            case 2:
                getGGLines().clear();
                return;
            case 3:
                getMoreLines().clear();
                return;
            case 4:
                setDbeLine((PacSQLDataBaseElement) null);
                return;
            case 5:
                setSeLine((PacSocrateElement) null);
                return;
            case 6:
                setSortKey(SORT_KEY_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return gcLines != null && !gcLines.isEmpty();
            case 1:
                return geLines != null && !geLines.isEmpty();
            case 2:
                return ggLines != null && !ggLines.isEmpty();
            case 3:
                return moreLines != null && !moreLines.isEmpty();
            case 4:
                return dbeLine != null;
            case 5:
                return seLine != null;
            case 6:
                return SORT_KEY_EDEFAULT == null ? sortKey != null : !SORT_KEY_EDEFAULT.equals(sortKey);
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (sortKey: ");//$NON-NLS-1$
        result.append(sortKey);
        result.append(')');
        return result.toString();
    }

    /**
     * This method is defined as a part of a small marker aspect for the EClasse
     * "PacDataComponent". It aims to check every errors related to a defective
     * EMF model. This recursive method will scan through the entire model and
     * add EMF markers in case of errors.
     * 
     * @param isRecursive
     *            indicates that a recursive called must be performed from the
     *            current method to check marker
     * @param markResource
     *            indicates that markers must be posted on the resources
     * @param paths
     *            is a collection of resources audited to check if they are
     *            resolved or not
     * @return the severity of errors reached by the audit for the current set
     *         of paths
     */
    @Override
    public int checkMarkers(boolean isRecursive, boolean markResource,
            List paths) {
        return checkMarkers(isRecursive, markResource, paths, null);
    }

    /**
     * This method is defined as a part of a small marker aspect for the EClasse
     * "PacDataComponent". It aims to check every errors related to a defective
     * EMF model. This recursive method will scan through the entire model and
     * add EMF markers in case of errors.
     * 
     * @param isRecursive
     *            indicates that a recursive called must be performed from the
     *            current method to check marker
     * @param markResource
     *            indicates that markers must be posted on the resources
     * @param paths
     *            is a collection of resources audited to check if they are
     *            resolved or not
     * @param markers
     *            list of markers to add in nested elements (instead of mark the
     *            resource)
     * @return the severity of errors reached by the audit for the current set
     *         of paths
     */
    @Override
    public int checkMarkers(boolean isRecursive, boolean markResource,
            List paths, List markers) {
        int severity = super.checkMarkers(isRecursive, markResource, paths,
                markers);

        // Check the contained more lines and GE lines
        severity = Math.max(checkCompatibilityMarkers(isRecursive,
                markResource, paths, severity, markers), severity);
        return severity;
    }

    /**
     * This method is defined as a part of a small marker aspect for the EClasse
     * "PacDataComponent". It checks the contained more lines and GE lines when
     * the check is recursive.
     * 
     * @param isRecursive
     *            indicates that a recursive called must be performed from the
     *            current method to check marker
     * @param markResource
     *            indicates that markers must be posted on the resources
     * @param paths
     *            is a collection of resources audited to check if they are
     *            resolved or not
     * @param severity
     *            the current severity of errors reached for the current set of
     *            paths
     * @param markers
     *            list of markers to add in nested elements (instead of mark the
     *            resource)
     * @return the severity of errors reached by the audit for the current set
     *         of paths
     */
    private int checkCompatibilityMarkers(boolean isRecursive,
            boolean markResource, List paths, int severity, List markers) {
        if (isRecursive) {

            // Check recursively contained more lines
            for (int i = 0; i < getMoreLines().size(); i++) {
                Object object = getMoreLines().get(i);
                PacDataCallMore moreline = (PacDataCallMore) object;
                severity = Math.max(severity, moreline.checkMarkers(
                        isRecursive, markResource, paths, markers));
            }
            for (int i = 0; i < getGELines().size(); i++) {
                Object object = getGELines().get(i);
                PacGLine geLine = (PacGLine) object;
                severity = Math.max(severity, geLine.checkMarkers(isRecursive,
                        markResource, paths, markers));
            }

        }
        return severity;
    }

} //PacDataComponentImpl
