package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaSubSystemDefinition;
import com.ibm.pdp.mdl.pacbase.PacTableLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pac Sub Schema Sub System Definition</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSubSchemaSubSystemDefinitionImpl#getTableLineType <em>Table Line Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSubSchemaSubSystemDefinitionImpl#getNumber <em>Number</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSubSchemaSubSystemDefinitionImpl#getSubSchemaOrSystemName <em>Sub Schema Or System Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSubSchemaSubSystemDefinitionImpl#getMaxOccurrencesNumber <em>Max Occurrences Number</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PacSubSchemaSubSystemDefinitionImpl extends EntityImpl implements PacSubSchemaSubSystemDefinition
{
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * The default value of the '{@link #getTableLineType() <em>Table Line Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getTableLineType()
     * @generated
     * @ordered
     */
    protected static final PacTableLineTypeValues TABLE_LINE_TYPE_EDEFAULT = PacTableLineTypeValues._S_LITERAL;

    /**
     * The cached value of the '{@link #getTableLineType() <em>Table Line Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getTableLineType()
     * @generated
     * @ordered
     */
    protected PacTableLineTypeValues tableLineType = TABLE_LINE_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getNumber() <em>Number</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getNumber()
     * @generated
     * @ordered
     */
    protected static final int NUMBER_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getNumber() <em>Number</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getNumber()
     * @generated
     * @ordered
     */
    protected int number = NUMBER_EDEFAULT;

    /**
     * The default value of the '{@link #getSubSchemaOrSystemName() <em>Sub Schema Or System Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSubSchemaOrSystemName()
     * @generated
     * @ordered
     */
    protected static final String SUB_SCHEMA_OR_SYSTEM_NAME_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getSubSchemaOrSystemName() <em>Sub Schema Or System Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSubSchemaOrSystemName()
     * @generated
     * @ordered
     */
    protected String subSchemaOrSystemName = SUB_SCHEMA_OR_SYSTEM_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getMaxOccurrencesNumber() <em>Max Occurrences Number</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMaxOccurrencesNumber()
     * @generated
     * @ordered
     */
    protected static final int MAX_OCCURRENCES_NUMBER_EDEFAULT = 100;

    /**
     * The cached value of the '{@link #getMaxOccurrencesNumber() <em>Max Occurrences Number</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMaxOccurrencesNumber()
     * @generated
     * @ordered
     */
    protected int maxOccurrencesNumber = MAX_OCCURRENCES_NUMBER_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected PacSubSchemaSubSystemDefinitionImpl()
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
        return PacbasePackage.Literals.PAC_SUB_SCHEMA_SUB_SYSTEM_DEFINITION;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacTableLineTypeValues getTableLineType()
    {
        return tableLineType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setTableLineType(PacTableLineTypeValues newTableLineType)
    {
        PacTableLineTypeValues oldTableLineType = tableLineType;
        tableLineType = newTableLineType == null ? TABLE_LINE_TYPE_EDEFAULT : newTableLineType;
        if(eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 0, oldTableLineType, tableLineType));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public int getNumber()
    {
        return number;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setNumber(int newNumber)
    {
        int oldNumber = number;
        number = newNumber;
        if(eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 1, oldNumber, number));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getSubSchemaOrSystemName()
    {
        return subSchemaOrSystemName;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setSubSchemaOrSystemName(String newSubSchemaOrSystemName)
    {
        String oldSubSchemaOrSystemName = subSchemaOrSystemName;
        subSchemaOrSystemName = newSubSchemaOrSystemName;
        if(eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSubSchemaOrSystemName, subSchemaOrSystemName));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public int getMaxOccurrencesNumber()
    {
        return maxOccurrencesNumber;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setMaxOccurrencesNumber(int newMaxOccurrencesNumber)
    {
        int oldMaxOccurrencesNumber = maxOccurrencesNumber;
        maxOccurrencesNumber = newMaxOccurrencesNumber;
        if(eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 3, oldMaxOccurrencesNumber, maxOccurrencesNumber));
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
                return getTableLineType();
            case 1:
                return new Integer(getNumber());
            case 2:
                return getSubSchemaOrSystemName();
            case 3:
                return new Integer(getMaxOccurrencesNumber());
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
                setTableLineType((PacTableLineTypeValues)newValue);
                return;
            case 1:
                setNumber(((Integer)newValue).intValue());
                return;
            case 2:
                setSubSchemaOrSystemName((String)newValue);
                return;
            case 3:
                setMaxOccurrencesNumber(((Integer)newValue).intValue());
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
                setTableLineType(TABLE_LINE_TYPE_EDEFAULT);
                return;
            case 1:
                setNumber(NUMBER_EDEFAULT);
                return;
            case 2:
                setSubSchemaOrSystemName(SUB_SCHEMA_OR_SYSTEM_NAME_EDEFAULT);
                return;
            case 3:
                setMaxOccurrencesNumber(MAX_OCCURRENCES_NUMBER_EDEFAULT);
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
                return tableLineType != TABLE_LINE_TYPE_EDEFAULT;
            case 1:
                return number != NUMBER_EDEFAULT;
            case 2:
                return SUB_SCHEMA_OR_SYSTEM_NAME_EDEFAULT == null ? subSchemaOrSystemName != null : !SUB_SCHEMA_OR_SYSTEM_NAME_EDEFAULT.equals(subSchemaOrSystemName);
            case 3:
                return maxOccurrencesNumber != MAX_OCCURRENCES_NUMBER_EDEFAULT;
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
        result.append(" (tableLineType: ");
        result.append(tableLineType);
        result.append(", number: ");
        result.append(number);
        result.append(", subSchemaOrSystemName: ");
        result.append(subSchemaOrSystemName);
        result.append(", maxOccurrencesNumber: ");
        result.append(maxOccurrencesNumber);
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
        EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDataAggregate_SsLines();

        if(this.getTableLineType().equals(PacTableLineTypeValues._S_LITERAL))
        {
            if(this.isUniqueSubSchemaOrSubSystem(this.getTableLineType()) == false)
            {
                severity = Math.max(severity, 2);
                String[] array = new String[] { String.valueOf(getNumber())};
                final String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacSSLineImpl_SUBSCHEMA_UNICITY, array);
                if(markResource)
                {
                    this.addMarker(feature, message, 2, 2);
                }
                if(markers != null)
                {
                    markers.add(new Marker(2, feature, message));
                }
            }
        }
        if(this.getTableLineType().equals(PacTableLineTypeValues._Y_LITERAL))
        {
            if(this.isUniqueSubSchemaOrSubSystem(this.getTableLineType()) == false)
            {
                severity = Math.max(severity, 2);
                String[] array = new String[] { String.valueOf(getNumber())};
                final String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacSSLineImpl_SUBSYSTEM_UNICITY, array);
                if(markResource)
                {
                    this.addMarker(feature, message, 2, 2);
                }
                if(markers != null)
                {
                    markers.add(new Marker(2, feature, message));
                }
            }
        }
        return severity;
    }

    /**
     * Find whether other SUB SCHEMA or SUB SYSTEM lines for the same type have the same number.
     * If so, the current line doesn't have an unique SUB SCHEMA or SUB SYSTEM number.
     * 
     * @param lineType the type of line (S or Y)
     * @return true if the current instance is the only one with its number, otherwise false.
     */
    private boolean isUniqueSubSchemaOrSubSystem(PacTableLineTypeValues lineType)
    {
        // Get the data aggregate associated.
        RadicalEntity radicalObject = this.getOwner();
        if(radicalObject instanceof DataAggregate)
        {
            DataAggregate dag = (DataAggregate)radicalObject;
            PacDataAggregate pacDag = getPacDataAggregate(dag);
            // Search SS Lines having the same number.
            Iterator ssLines = pacDag.getSsLines().iterator();
            while(ssLines.hasNext())
            {
                PacSubSchemaSubSystemDefinition aSubSchemaSubSys = (PacSubSchemaSubSystemDefinition)ssLines.next();
                PacTableLineTypeValues aLineType = aSubSchemaSubSys.getTableLineType();
                if(aSubSchemaSubSys != this)
                {
                    if(this.getNumber() == aSubSchemaSubSys.getNumber() && lineType.equals(aLineType))
                    {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Gets the PacDataAggregate associated to the specified DataAggregate.
     * 
     * @param dataAggregate the DataAggregate
     * @return Returns the PacDataAggregate which extends the specified DataAggregate
     */
    protected static PacDataAggregate getPacDataAggregate(DataAggregate dataAggregate)
    {
        PacDataAggregate pacDataAggregate = null;
        List extensions = dataAggregate.getExtensions();
        for(int i = 0; i < extensions.size(); i++)
        {
            Object object = extensions.get(i);
            if(object instanceof PacDataAggregate)
            {
                pacDataAggregate = (PacDataAggregate)object;
                break;
            }
        }
        return pacDataAggregate;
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

        if(eObject instanceof PacSubSchemaSubSystemDefinition)
        {
            PacSubSchemaSubSystemDefinition inputSsLine = (PacSubSchemaSubSystemDefinition)eObject;

            isSame = this.getTableLineType().equals(inputSsLine.getTableLineType());
            if(isSame)
            {
                isSame = this.getNumber() == inputSsLine.getNumber();
            }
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

        hashCode += this.getTableLineType().hashCode();
        hashCode += this.getNumber();
        return hashCode;
    }

} //PacSubSchemaSubSystemDefinitionImpl
