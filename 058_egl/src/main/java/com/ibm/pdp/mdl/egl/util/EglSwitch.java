package com.ibm.pdp.mdl.egl.util;

import com.ibm.pdp.mdl.egl.EglByteStringType;
import com.ibm.pdp.mdl.egl.EglDataAggregate;
import com.ibm.pdp.mdl.egl.EglDataAggregateDescription;
import com.ibm.pdp.mdl.egl.EglDataCall;
import com.ibm.pdp.mdl.egl.EglDataElement;
import com.ibm.pdp.mdl.egl.EglDataElementDescription;
import com.ibm.pdp.mdl.egl.EglDecimalType;
import com.ibm.pdp.mdl.egl.EglIntegerType;
import com.ibm.pdp.mdl.egl.EglPackage;
import com.ibm.pdp.mdl.egl.EglProperty;
import com.ibm.pdp.mdl.egl.EglStringType;
import com.ibm.pdp.mdl.kernel.ByteStringTypeExtension;
import com.ibm.pdp.mdl.kernel.DataComponentExtension;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DecimalTypeExtension;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.IntegerTypeExtension;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.kernel.SimpleTypeExtension;
import com.ibm.pdp.mdl.kernel.StringTypeExtension;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.ibm.pdp.mdl.egl.EglPackage
 * @generated
 */
public class EglSwitch {
    /**
     * <!-- begin-user-doc -->
     * The cached model package
     * <!-- end-user-doc -->
     * @generated
     */
    protected static EglPackage modelPackage;

    /**
     * <!-- begin-user-doc -->
     * Creates an instance of the switch.
     * <!-- end-user-doc -->
     * @generated
     */
    public EglSwitch() {
        if (modelPackage == null) {
            modelPackage = EglPackage.eINSTANCE;
        }
    }

    /**
     * <!-- begin-user-doc -->
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    public Object doSwitch(EObject theEObject) {
        return doSwitch(theEObject.eClass(), theEObject);
    }

    /**
     * <!-- begin-user-doc -->
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    protected Object doSwitch(EClass theEClass, EObject theEObject) {
        if (theEClass.eContainer() == modelPackage) {
            return doSwitch(theEClass.getClassifierID(), theEObject);
        }
        else {
            List<EClass> eSuperTypes = theEClass.getESuperTypes();
            return
                eSuperTypes.isEmpty() ?
                    defaultCase(theEObject) :
                    doSwitch(eSuperTypes.get(0), theEObject);
        }
    }

    /**
     * <!-- begin-user-doc -->
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    protected Object doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            case 0: {
                EglDataElementDescription eglDataElementDescription = (EglDataElementDescription)theEObject;
                Object result = caseEglDataElementDescription(eglDataElementDescription);
                if (result == null) result = caseDataDescriptionExtension(eglDataElementDescription);
                if (result == null) result = caseEntity(eglDataElementDescription);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 1: {
                EglProperty eglProperty = (EglProperty)theEObject;
                Object result = caseEglProperty(eglProperty);
                if (result == null) result = caseEntity(eglProperty);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 2: {
                EglDataCall eglDataCall = (EglDataCall)theEObject;
                Object result = caseEglDataCall(eglDataCall);
                if (result == null) result = caseDataComponentExtension(eglDataCall);
                if (result == null) result = caseEntity(eglDataCall);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 3: {
                EglStringType eglStringType = (EglStringType)theEObject;
                Object result = caseEglStringType(eglStringType);
                if (result == null) result = caseStringTypeExtension(eglStringType);
                if (result == null) result = caseSimpleTypeExtension(eglStringType);
                if (result == null) result = caseEntity(eglStringType);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 4: {
                EglIntegerType eglIntegerType = (EglIntegerType)theEObject;
                Object result = caseEglIntegerType(eglIntegerType);
                if (result == null) result = caseIntegerTypeExtension(eglIntegerType);
                if (result == null) result = caseSimpleTypeExtension(eglIntegerType);
                if (result == null) result = caseEntity(eglIntegerType);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 5: {
                EglDecimalType eglDecimalType = (EglDecimalType)theEObject;
                Object result = caseEglDecimalType(eglDecimalType);
                if (result == null) result = caseDecimalTypeExtension(eglDecimalType);
                if (result == null) result = caseSimpleTypeExtension(eglDecimalType);
                if (result == null) result = caseEntity(eglDecimalType);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 6: {
                EglByteStringType eglByteStringType = (EglByteStringType)theEObject;
                Object result = caseEglByteStringType(eglByteStringType);
                if (result == null) result = caseByteStringTypeExtension(eglByteStringType);
                if (result == null) result = caseSimpleTypeExtension(eglByteStringType);
                if (result == null) result = caseEntity(eglByteStringType);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 7: {
                EglDataAggregateDescription eglDataAggregateDescription = (EglDataAggregateDescription)theEObject;
                Object result = caseEglDataAggregateDescription(eglDataAggregateDescription);
                if (result == null) result = caseDataDescriptionExtension(eglDataAggregateDescription);
                if (result == null) result = caseEntity(eglDataAggregateDescription);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 8: {
                EglDataAggregate eglDataAggregate = (EglDataAggregate)theEObject;
                Object result = caseEglDataAggregate(eglDataAggregate);
                if (result == null) result = caseRadicalEntityExtension(eglDataAggregate);
                if (result == null) result = caseEntity(eglDataAggregate);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 9: {
                EglDataElement eglDataElement = (EglDataElement)theEObject;
                Object result = caseEglDataElement(eglDataElement);
                if (result == null) result = caseRadicalEntityExtension(eglDataElement);
                if (result == null) result = caseEntity(eglDataElement);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            default: return defaultCase(theEObject);
        }
    }

    /**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>Data Element Description</em>'.
     * <!-- end-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Data Element Description</em>'.
     * @see #doSwitch(EObject)
     * @generated
     */
    public Object caseEglDataElementDescription(EglDataElementDescription object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>Property</em>'.
     * <!-- end-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Property</em>'.
     * @see #doSwitch(EObject)
     * @generated
     */
    public Object caseEglProperty(EglProperty object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>Data Call</em>'.
     * <!-- end-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Data Call</em>'.
     * @see #doSwitch(EObject)
     * @generated
     */
    public Object caseEglDataCall(EglDataCall object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>String Type</em>'.
     * <!-- end-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>String Type</em>'.
     * @see #doSwitch(EObject)
     * @generated
     */
    public Object caseEglStringType(EglStringType object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>Integer Type</em>'.
     * <!-- end-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Integer Type</em>'.
     * @see #doSwitch(EObject)
     * @generated
     */
    public Object caseEglIntegerType(EglIntegerType object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>Decimal Type</em>'.
     * <!-- end-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Decimal Type</em>'.
     * @see #doSwitch(EObject)
     * @generated
     */
    public Object caseEglDecimalType(EglDecimalType object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>Byte String Type</em>'.
     * <!-- end-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Byte String Type</em>'.
     * @see #doSwitch(EObject)
     * @generated
     */
    public Object caseEglByteStringType(EglByteStringType object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>Data Aggregate Description</em>'.
     * <!-- end-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Data Aggregate Description</em>'.
     * @see #doSwitch(EObject)
     * @generated
     */
    public Object caseEglDataAggregateDescription(EglDataAggregateDescription object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>Data Aggregate</em>'.
     * <!-- end-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Data Aggregate</em>'.
     * @see #doSwitch(EObject)
     * @generated
     */
    public Object caseEglDataAggregate(EglDataAggregate object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>Data Element</em>'.
     * <!-- end-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Data Element</em>'.
     * @see #doSwitch(EObject)
     * @generated
     */
    public Object caseEglDataElement(EglDataElement object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>Entity</em>'.
     * <!-- end-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Entity</em>'.
     * @see #doSwitch(EObject)
     * @generated
     */
    public Object caseEntity(Entity object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>Data Description Extension</em>'.
     * <!-- end-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Data Description Extension</em>'.
     * @see #doSwitch(EObject)
     * @generated
     */
    public Object caseDataDescriptionExtension(DataDescriptionExtension object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>Data Component Extension</em>'.
     * <!-- end-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Data Component Extension</em>'.
     * @see #doSwitch(EObject)
     * @generated
     */
    public Object caseDataComponentExtension(DataComponentExtension object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>Simple Type Extension</em>'.
     * <!-- end-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Simple Type Extension</em>'.
     * @see #doSwitch(EObject)
     * @generated
     */
    public Object caseSimpleTypeExtension(SimpleTypeExtension object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>String Type Extension</em>'.
     * <!-- end-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>String Type Extension</em>'.
     * @see #doSwitch(EObject)
     * @generated
     */
    public Object caseStringTypeExtension(StringTypeExtension object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>Integer Type Extension</em>'.
     * <!-- end-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Integer Type Extension</em>'.
     * @see #doSwitch(EObject)
     * @generated
     */
    public Object caseIntegerTypeExtension(IntegerTypeExtension object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>Decimal Type Extension</em>'.
     * <!-- end-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Decimal Type Extension</em>'.
     * @see #doSwitch(EObject)
     * @generated
     */
    public Object caseDecimalTypeExtension(DecimalTypeExtension object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>Byte String Type Extension</em>'.
     * <!-- end-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Byte String Type Extension</em>'.
     * @see #doSwitch(EObject)
     * @generated
     */
    public Object caseByteStringTypeExtension(ByteStringTypeExtension object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>Radical Entity Extension</em>'.
     * <!-- end-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Radical Entity Extension</em>'.
     * @see #doSwitch(EObject)
     * @generated
     */
    public Object caseRadicalEntityExtension(RadicalEntityExtension object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
     * <!-- end-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public Object defaultCase(EObject object) {
        return null;
    }

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
			"5724-T07\n" +
			"(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
  
} //EglSwitch
