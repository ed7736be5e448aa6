package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacClassControlValues;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacPresenceCheck;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaAssignment;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Data Call</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataCallImpl#getPresenceCheck <em>Presence Check</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataCallImpl#getClassControl <em>Class Control</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataCallImpl#getSubSchemaAssignment <em>Sub Schema Assignment</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PacDataCallImpl
    extends PacDataComponentImpl
    implements PacDataCall
{
    /**
     * The cached value of the '{@link #getPresenceCheck() <em>Presence Check</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPresenceCheck()
     * @generated
     * @ordered
     */
    protected PacPresenceCheck presenceCheck;

    /**
     * The default value of the '{@link #getClassControl() <em>Class Control</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getClassControl()
     * @generated
     * @ordered
     */
    protected static final PacClassControlValues CLASS_CONTROL_EDEFAULT = PacClassControlValues._NONE_LITERAL;

    /**
     * The cached value of the '{@link #getClassControl() <em>Class Control</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getClassControl()
     * @generated
     * @ordered
     */
    protected PacClassControlValues classControl = CLASS_CONTROL_EDEFAULT;

    /**
     * The cached value of the '{@link #getSubSchemaAssignment() <em>Sub Schema Assignment</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSubSchemaAssignment()
     * @generated
     * @ordered
     */
    protected PacSubSchemaAssignment subSchemaAssignment;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected PacDataCallImpl()
    {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass()
    {
        return PacbasePackage.Literals.PAC_DATA_CALL;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacPresenceCheck getPresenceCheck()
    {
        return presenceCheck;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetPresenceCheck(PacPresenceCheck newPresenceCheck, NotificationChain msgs)
    {
        PacPresenceCheck oldPresenceCheck = presenceCheck;
        presenceCheck = newPresenceCheck;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldPresenceCheck, newPresenceCheck);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setPresenceCheck(PacPresenceCheck newPresenceCheck)
    {
        if (newPresenceCheck != presenceCheck) {
            NotificationChain msgs = null;
            if (presenceCheck != null)
                msgs = ((InternalEObject)presenceCheck).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
            if (newPresenceCheck != null)
                msgs = ((InternalEObject)newPresenceCheck).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
            msgs = basicSetPresenceCheck(newPresenceCheck, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 7, newPresenceCheck, newPresenceCheck));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacClassControlValues getClassControl()
    {
        return classControl;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setClassControl(PacClassControlValues newClassControl)
    {
        PacClassControlValues oldClassControl = classControl;
        classControl = newClassControl == null ? CLASS_CONTROL_EDEFAULT : newClassControl;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldClassControl, classControl));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacSubSchemaAssignment getSubSchemaAssignment()
    {
        return subSchemaAssignment;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetSubSchemaAssignment(PacSubSchemaAssignment newSubSchemaAssignment, NotificationChain msgs)
    {
        PacSubSchemaAssignment oldSubSchemaAssignment = subSchemaAssignment;
        subSchemaAssignment = newSubSchemaAssignment;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldSubSchemaAssignment, newSubSchemaAssignment);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setSubSchemaAssignment(PacSubSchemaAssignment newSubSchemaAssignment)
    {
        if (newSubSchemaAssignment != subSchemaAssignment) {
            NotificationChain msgs = null;
            if (subSchemaAssignment != null)
                msgs = ((InternalEObject)subSchemaAssignment).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
            if (newSubSchemaAssignment != null)
                msgs = ((InternalEObject)newSubSchemaAssignment).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
            msgs = basicSetSubSchemaAssignment(newSubSchemaAssignment, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 9, newSubSchemaAssignment, newSubSchemaAssignment));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID) {
            case 7:
                return basicSetPresenceCheck(null, msgs);
            case 9:
                return basicSetSubSchemaAssignment(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID) {
            case 7:
                return getPresenceCheck();
            case 8:
                return getClassControl();
            case 9:
                return getSubSchemaAssignment();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID) {
            case 7:
                setPresenceCheck((PacPresenceCheck)newValue);
                return;
            case 8:
                setClassControl((PacClassControlValues)newValue);
                return;
            case 9:
                setSubSchemaAssignment((PacSubSchemaAssignment)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eUnset(int featureID)
    {
        switch (featureID) {
            case 7:
                setPresenceCheck((PacPresenceCheck)null);
                return;
            case 8:
                setClassControl(CLASS_CONTROL_EDEFAULT);
                return;
            case 9:
                setSubSchemaAssignment((PacSubSchemaAssignment)null);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID) {
            case 7:
                return presenceCheck != null;
            case 8:
                return classControl != CLASS_CONTROL_EDEFAULT;
            case 9:
                return subSchemaAssignment != null;
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString()
    {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (classControl: ");
        result.append(classControl);
        result.append(')');
        return result.toString();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public int checkMarkers(boolean recursive, boolean clearAllMarkers, java.util.List paths)
    {
        return checkMarkers(recursive, clearAllMarkers, paths, null);
    }
    
	/**
	 * Extended version that also collects the markers found
	 */
    @Override
    @SuppressWarnings("unchecked")
	public int checkMarkers(boolean recursive, boolean clearAllMarkers, List paths, List markers) {
		int severity = super.checkMarkers(recursive, clearAllMarkers,
				paths, markers);
		severity = Math.max(
				checkCompatibilityMarkers(recursive, clearAllMarkers,
						paths, severity, markers), severity);
		if (recursive) {
			if (getMoreLines() != null && !getMoreLines().isEmpty()) {
				for (Iterator i = getMoreLines().iterator(); i.hasNext();) {
					PacDataCallMore myMoreLine = (PacDataCallMore) i.next();
					severity = Math.max(severity, myMoreLine.checkMarkers(recursive, clearAllMarkers, paths, markers));
				}
			}
		}
		return severity;
	}
    
    /**
     * Checks that a non-blank sort key starts with a digit or an upper-case letter
     * 
	 * @param recursive whether check is recursive
	 * @param clearAllMarkers whether markers are added to the resource
	 * @param paths paths to mark
     * @param severity current severity
     * @param markers list receiving the markers found, may be null
     * @return new severity
     */
	private int checkCompatibilityMarkers(boolean recursive,
			boolean clearAllMarkers, java.util.List paths, int severity,
			List markers) {
		if (getSortKey().trim().length()>0 && !Character.isDigit(getSortKey().charAt(0))
				&& !Character.isUpperCase(getSortKey().charAt(0))) {
		 	// PAC: PAC invalid sortKey
			severity = Math.max(severity, IStatus.WARNING);
			String[] titles = {getSortKey()};
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDataCallImpl_PAC_INVALID_SORTKEY_CHARACTER, titles);
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDataComponent_SortKey();
			if (markers != null) {
				markers.add(new Marker(IStatus.WARNING, feature, message));
			}
			if (clearAllMarkers) {
				addMarker(feature, message, 2, IStatus.WARNING);
			}
		}
		return severity;
	}

	/**
	 * Creates a relationship between a dataElement and a node hierarchy
	 * 
	 * @param nodePath :
	 *            nodes hierarchy
	 * @param freeRelations :
	 *            map of relationships
	 * 
	 * @generated NOT
	 */
    @Override
    protected void _getFreeRelations(String nodePath, Map freeRelations) {
    	if (eContainer instanceof DataCall) {
    		DataCall dc = (DataCall)eContainer();
    		if (dc.getDataDescription() != null && dc.getDataDefinition() == null && dc.getDataDescription() instanceof DataAggregateDescription) {
        		DataAggregateDescription dag = (DataAggregateDescription) dc.getDataDescription();
        		if (dag.getName().length() > 0) {      		
		    		DataElement dataElement = KernelFactory.eINSTANCE.createDataElement();
		    		dataElement.setName(dag.getName().trim());
		            final EAttribute eAttribute = KernelPackage.eINSTANCE.getDataDescription_Name();
		    		registerRelation(nodePath, eAttribute.getName(), dataElement, freeRelations, null);
		    	}
    		}
    	}
    	super._getFreeRelations(nodePath, freeRelations);
    }
}
