package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacSourceLine;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pac Target</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacTargetImpl#getDataDefinition <em>Data Definition</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacTargetImpl#getColumn <em>Column</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacTargetImpl#getSourceLines <em>Source Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacTargetImpl#getDataDescription <em>Data Description</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PacTargetImpl extends EntityImpl implements PacTarget
{
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * The cached value of the '{@link #getDataDefinition() <em>Data Definition</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDataDefinition()
     * @generated
     * @ordered
     */
    protected DataElement dataDefinition;

    /**
     * The default value of the '{@link #getColumn() <em>Column</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getColumn()
     * @generated
     * @ordered
     */
    protected static final int COLUMN_EDEFAULT = 1;

    /**
     * The cached value of the '{@link #getColumn() <em>Column</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getColumn()
     * @generated
     * @ordered
     */
    protected int column = COLUMN_EDEFAULT;

    /**
     * The cached value of the '{@link #getSourceLines() <em>Source Lines</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSourceLines()
     * @generated
     * @ordered
     */
    protected EList sourceLines;

    /**
     * The cached value of the '{@link #getDataDescription() <em>Data Description</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDataDescription()
     * @generated
     * @ordered
     */
    protected DataElementDescription dataDescription;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected PacTargetImpl()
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
        return PacbasePackage.Literals.PAC_TARGET;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public DataElement getDataDefinition()
    {
        if(dataDefinition != null && dataDefinition.eIsProxy())
        {
            InternalEObject oldDataDefinition = (InternalEObject)dataDefinition;
            dataDefinition = (DataElement)eResolveProxy(oldDataDefinition);
            if(dataDefinition != oldDataDefinition)
            {
                if(eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldDataDefinition, dataDefinition));
            }
        }

        RadicalEntity resolvedObject = this.resolveReference(dataDefinition);
        if(resolvedObject instanceof DataElement)
        {
            dataDefinition = (DataElement)resolvedObject;
        }
        return dataDefinition;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public DataElement basicGetDataDefinition()
    {
        return dataDefinition;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setDataDefinition(DataElement newDataDefinition)
    {
        DataElement oldDataDefinition = dataDefinition;
        dataDefinition = newDataDefinition;
        if(eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 0, oldDataDefinition, dataDefinition));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public int getColumn()
    {
        return column;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setColumn(int newColumn)
    {
        int oldColumn = column;
        column = newColumn;
        if(eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 1, oldColumn, column));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EList getSourceLines()
    {
        if(sourceLines == null)
        {
            sourceLines = new EObjectContainmentEList(PacSourceLine.class, this, 2);
        }
        return sourceLines;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public DataElementDescription getDataDescription()
    {
        return dataDescription;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetDataDescription(DataElementDescription newDataDescription, NotificationChain msgs)
    {
        DataElementDescription oldDataDescription = dataDescription;
        dataDescription = newDataDescription;
        if(eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldDataDescription, newDataDescription);
            if(msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setDataDescription(DataElementDescription newDataDescription)
    {
        if(newDataDescription != dataDescription)
        {
            NotificationChain msgs = null;
            if(dataDescription != null) msgs = ((InternalEObject)dataDescription).eInverseRemove(this, -4, null, msgs);
            if(newDataDescription != null) msgs = ((InternalEObject)newDataDescription).eInverseAdd(this, -4, null, msgs);
            msgs = basicSetDataDescription(newDataDescription, msgs);
            if(msgs != null) msgs.dispatch();
        }
        else if(eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 3, newDataDescription, newDataDescription));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch(featureID)
        {
            case 2:
                return ((InternalEList)getSourceLines()).basicRemove(otherEnd, msgs);
            case 3:
                return basicSetDataDescription(null, msgs);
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
        switch(featureID)
        {
            case 0:
                if(resolve) return getDataDefinition();
                return basicGetDataDefinition();
            case 1:
                return new Integer(getColumn());
            case 2:
                return getSourceLines();
            case 3:
                return getDataDescription();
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
        switch(featureID)
        {
            case 0:
                setDataDefinition((DataElement)newValue);
                return;
            case 1:
                setColumn(((Integer)newValue).intValue());
                return;
            case 2:
                getSourceLines().clear();
                getSourceLines().addAll((Collection)newValue);
                return;
            case 3:
                setDataDescription((DataElementDescription)newValue);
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
        switch(featureID)
        {
            case 0:
                setDataDefinition((DataElement)null);
                return;
            case 1:
                setColumn(COLUMN_EDEFAULT);
                return;
            case 2:
                getSourceLines().clear();
                return;
            case 3:
                setDataDescription((DataElementDescription)null);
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
        switch(featureID)
        {
            case 0:
                return dataDefinition != null;
            case 1:
                return column != COLUMN_EDEFAULT;
            case 2:
                return sourceLines != null && !sourceLines.isEmpty();
            case 3:
                return dataDescription != null;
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
        if(eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (column: ");
        result.append(column);
        result.append(')');
        return result.toString();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public int checkMarkers(boolean isRecursive, boolean markResource, List paths)
    {
        return this.checkMarkers(isRecursive, markResource, paths, null);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers)
    {
        int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
        EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacTarget_DataDefinition();

        DataElement dataElement = this.getDataDefinition();
        if(dataElement != null && dataElement.isResolved(paths) == false)
        {
            severity = Math.max(severity, 2);
            String[] array = new String[] { dataElement.getProxyName()};
            final String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
            if(markResource)
            {
                this.addMarker(feature, message, 2, 2);
            }
            if(markers != null)
            {
                markers.add(new Marker(2, feature, message));
            }
        }

        if(this.getColumn() == 0)
        {
            severity = Math.max(severity, 2);
            feature = PacbasePackage.eINSTANCE.getPacTarget_Column();
            String[] array = new String[0];
            final String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacTargetImpl_INVALID_COLUMN, array);
            if(markResource)
            {
                this.addMarker(feature, message, 2, 2);
            }
            if(markers != null)
            {
                markers.add(new Marker(2, feature, message));
            }
        }

        DataElementDescription description = this.getDataDescription();
        if(description != null && this.getOutputFormat(description).trim().length() == 0)
        {
            severity = Math.max(severity, 2);
            feature = PacbasePackage.eINSTANCE.getPacTarget_DataDescription();
            String[] array = new String[] { description.getName()};
            final String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacTargetImpl_INVALID_OUTPUT_FORMAT, array);
            if(markResource)
            {
                this.addMarker(feature, message, 2, 2);
            }
            if(markers != null)
            {
                markers.add(new Marker(2, feature, message));
            }
        }

        if(isRecursive && this.getSourceLines() != null && this.getSourceLines().isEmpty() == false)
        {
            for(Iterator iterator = this.getSourceLines().iterator(); iterator.hasNext();)
            {
                PacSourceLine sourceLine = (PacSourceLine)iterator.next();
                severity = Math.max(severity, sourceLine.checkMarkers(isRecursive, markResource, paths, markers));
            }
        }
        return severity;
    }

    /**
     * Gets the output format of the PacDataElementDescription associated to the specified DataElementDescription.
     * 
     * @param descr the DataElementDescription
     * @return Returns the output format, or an empty string if there is no PacDataElementDescription
     */
    private String getOutputFormat(DataElementDescription descr)
    {
        String format = "";
        PacDataElementDescription pacDescription = getPacDescription(descr);
        if(pacDescription != null)
        {
            format = pacDescription.getOutputFormat();
        }
        return format;
    }

    /**
     * Gets the PacDataElementDescription associated to the specified DataElementDescription.
     * 
     * @param description the DataElementDescription
     * @return Returns the PacDataElementDescription which extends the specified DataElementDescription
     */
    private PacDataElementDescription getPacDescription(DataElementDescription description)
    {
        PacDataElementDescription pacDescription = null;
        List extensions = description.getExtensions();
        for(int i = 0; i < extensions.size(); i++)
        {
            Object object = extensions.get(i);
            if(object instanceof PacDataElementDescription)
            {
                pacDescription = (PacDataElementDescription)object;
                break;
            }
        }
        return pacDescription;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isSame(Entity eObject)
    {
        boolean isSame = false;

        if(eObject instanceof PacTarget)
        {
            PacTarget inputTarget = (PacTarget)eObject;
            isSame = this.getColumn() == inputTarget.getColumn();
        }

        return isSame;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public int isSameHashCode()
    {
        int hashCode = this.eClass().getName().hashCode();

        hashCode += this.getColumn();
        return hashCode;
    }

} //PacTargetImpl
