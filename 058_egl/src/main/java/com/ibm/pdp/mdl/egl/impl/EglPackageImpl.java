package com.ibm.pdp.mdl.egl.impl;

import com.ibm.pdp.mdl.egl.EglByteStringType;
import com.ibm.pdp.mdl.egl.EglByteStringTypeValues;
import com.ibm.pdp.mdl.egl.EglDataAggregate;
import com.ibm.pdp.mdl.egl.EglDataAggregateDescription;
import com.ibm.pdp.mdl.egl.EglDataCall;
import com.ibm.pdp.mdl.egl.EglDataElement;
import com.ibm.pdp.mdl.egl.EglDataElementDescription;
import com.ibm.pdp.mdl.egl.EglDecimalType;
import com.ibm.pdp.mdl.egl.EglDecimalTypeValues;
import com.ibm.pdp.mdl.egl.EglFactory;
import com.ibm.pdp.mdl.egl.EglIntegerType;
import com.ibm.pdp.mdl.egl.EglIntegerTypeValues;
import com.ibm.pdp.mdl.egl.EglPackage;
import com.ibm.pdp.mdl.egl.EglProperty;
import com.ibm.pdp.mdl.egl.EglRecordNatureValues;
import com.ibm.pdp.mdl.egl.EglStringType;
import com.ibm.pdp.mdl.egl.EglStringTypeValues;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.PrimitiveTypes.PrimitiveTypesPackage;
import com.ibm.pdp.mdl.kernel.PrimitiveTypes.impl.PrimitiveTypesPackageImpl;
import com.ibm.pdp.mdl.kernel.impl.KernelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!-- end-user-doc -->
 * @generated
 */
public class EglPackageImpl extends EPackageImpl implements EglPackage
{
    /**
     * Creates an instance of the model <b>Package</b>, registered with {@link org.eclipse.emf.ecore.EPackage.Registry
     * EPackage.Registry} by the package package URI value.
     * <p>
     * Note: the correct way to create the package is via the static factory method {@link #init init()}, which also
     * performs initialization of the package, or returns the registered package, if one already exists. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @see org.eclipse.emf.ecore.EPackage.Registry
     * @see com.ibm.pdp.mdl.egl.EglPackage#eNS_URI
     * @see #init()
     * @generated
     */
    private EglPackageImpl()
    {
        super("http:///egl.ecore", EglFactory.eINSTANCE);
    }

    private static boolean isInited = false;

    /**
     * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
     * <p>
     * 
     * This method is used to initialize {@link EglPackage#eINSTANCE} when that field is accessed. Clients should not
     * invoke it directly. Instead, they should simply access that field to obtain the package. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * @see #eNS_URI
     * @see #createPackageContents()
     * @see #initializePackageContents()
     * @generated
     */
    public static EglPackage init()
    {
        if (isInited) return (EglPackage) EPackage.Registry.INSTANCE.getEPackage("http:///egl.ecore");
        // Obtain or create and register package
        EglPackageImpl theEglPackage = (EglPackageImpl) (EPackage.Registry.INSTANCE.get("http:///egl.ecore") instanceof EglPackageImpl ? EPackage.Registry.INSTANCE
                .get("http:///egl.ecore")
                : new EglPackageImpl());
        isInited = true;
        // Obtain or create and register package
        KernelPackageImpl theKernelPackage = (KernelPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///kernel.ecore") instanceof KernelPackageImpl ? EPackage.Registry.INSTANCE
                .getEPackage("http:///kernel.ecore")
                : KernelPackage.eINSTANCE);
        // Obtain or create and register package
        PrimitiveTypesPackageImpl thePrimitiveTypesPackage = (PrimitiveTypesPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///kernel/PrimitiveTypes.ecore") instanceof PrimitiveTypesPackageImpl ? EPackage.Registry.INSTANCE
                .getEPackage("http:///kernel/PrimitiveTypes.ecore")
                : PrimitiveTypesPackage.eINSTANCE);
        // Create package meta-data objects
        theEglPackage.createPackageContents();
        theKernelPackage.createPackageContents();
        thePrimitiveTypesPackage.createPackageContents();
        // Initialize created meta-data
        theEglPackage.initializePackageContents();
        theKernelPackage.initializePackageContents();
        thePrimitiveTypesPackage.initializePackageContents();
        // Mark meta-data to indicate it can't be changed
        theEglPackage.freeze();
        // Update the registry and return the package
        EPackage.Registry.INSTANCE.put("http:///egl.ecore", theEglPackage);
        return theEglPackage;
    }

    private EClass eglDataElementDescriptionEClass = null;

    /**
     * Returns the meta object for class '{@link com.ibm.pdp.mdl.egl.EglDataElementDescription <em>Data Element Description</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for class '<em>Data Element Description</em>'.
     * @see com.ibm.pdp.mdl.egl.EglDataElementDescription
     * @generated
     */
    public EClass getEglDataElementDescription()
    {
        return eglDataElementDescriptionEClass;
    }

    /**
     * Returns the meta object for the containment reference list '{@link com.ibm.pdp.mdl.egl.EglDataElementDescription#getProperties <em>Properties</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Properties</em>'.
     * @see com.ibm.pdp.mdl.egl.EglDataElementDescription#getProperties()
     * @see #getEglDataElementDescription()
     * @generated
     */
    public EReference getEglDataElementDescription_Properties()
    {
        return (EReference) eglDataElementDescriptionEClass.getEStructuralFeatures().get(0);
    }

    private EClass eglPropertyEClass = null;

    /**
     * Returns the meta object for class '{@link com.ibm.pdp.mdl.egl.EglProperty <em>Property</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for class '<em>Property</em>'.
     * @see com.ibm.pdp.mdl.egl.EglProperty
     * @generated
     */
    public EClass getEglProperty()
    {
        return eglPropertyEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.egl.EglProperty#getName <em>Name</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Name</em>'.
     * @see com.ibm.pdp.mdl.egl.EglProperty#getName()
     * @see #getEglProperty()
     * @generated
     */
    public EAttribute getEglProperty_Name()
    {
        return (EAttribute) eglPropertyEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.egl.EglProperty#getValue <em>Value</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Value</em>'.
     * @see com.ibm.pdp.mdl.egl.EglProperty#getValue()
     * @see #getEglProperty()
     * @generated
     */
    public EAttribute getEglProperty_Value()
    {
        return (EAttribute) eglPropertyEClass.getEStructuralFeatures().get(1);
    }

    private EClass eglDataCallEClass = null;

    /**
     * Returns the meta object for class '{@link com.ibm.pdp.mdl.egl.EglDataCall <em>Data Call</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for class '<em>Data Call</em>'.
     * @see com.ibm.pdp.mdl.egl.EglDataCall
     * @generated
     */
    public EClass getEglDataCall()
    {
        return eglDataCallEClass;
    }

    /**
     * Returns the meta object for the containment reference list '{@link com.ibm.pdp.mdl.egl.EglDataCall#getProperties <em>Properties</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Properties</em>'.
     * @see com.ibm.pdp.mdl.egl.EglDataCall#getProperties()
     * @see #getEglDataCall()
     * @generated
     */
    public EReference getEglDataCall_Properties()
    {
        return (EReference) eglDataCallEClass.getEStructuralFeatures().get(0);
    }

    private EClass eglStringTypeEClass = null;

    /**
     * Returns the meta object for class '{@link com.ibm.pdp.mdl.egl.EglStringType <em>String Type</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for class '<em>String Type</em>'.
     * @see com.ibm.pdp.mdl.egl.EglStringType
     * @generated
     */
    public EClass getEglStringType()
    {
        return eglStringTypeEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.egl.EglStringType#getType <em>Type</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Type</em>'.
     * @see com.ibm.pdp.mdl.egl.EglStringType#getType()
     * @see #getEglStringType()
     * @generated
     */
    public EAttribute getEglStringType_Type()
    {
        return (EAttribute) eglStringTypeEClass.getEStructuralFeatures().get(0);
    }

    private EClass eglIntegerTypeEClass = null;

    /**
     * Returns the meta object for class '{@link com.ibm.pdp.mdl.egl.EglIntegerType <em>Integer Type</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for class '<em>Integer Type</em>'.
     * @see com.ibm.pdp.mdl.egl.EglIntegerType
     * @generated
     */
    public EClass getEglIntegerType()
    {
        return eglIntegerTypeEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.egl.EglIntegerType#getType <em>Type</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Type</em>'.
     * @see com.ibm.pdp.mdl.egl.EglIntegerType#getType()
     * @see #getEglIntegerType()
     * @generated
     */
    public EAttribute getEglIntegerType_Type()
    {
        return (EAttribute) eglIntegerTypeEClass.getEStructuralFeatures().get(0);
    }

    private EClass eglDecimalTypeEClass = null;

    /**
     * Returns the meta object for class '{@link com.ibm.pdp.mdl.egl.EglDecimalType <em>Decimal Type</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for class '<em>Decimal Type</em>'.
     * @see com.ibm.pdp.mdl.egl.EglDecimalType
     * @generated
     */
    public EClass getEglDecimalType()
    {
        return eglDecimalTypeEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.egl.EglDecimalType#getType <em>Type</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Type</em>'.
     * @see com.ibm.pdp.mdl.egl.EglDecimalType#getType()
     * @see #getEglDecimalType()
     * @generated
     */
    public EAttribute getEglDecimalType_Type()
    {
        return (EAttribute) eglDecimalTypeEClass.getEStructuralFeatures().get(0);
    }

    private EClass eglByteStringTypeEClass = null;

    /**
     * Returns the meta object for class '{@link com.ibm.pdp.mdl.egl.EglByteStringType <em>Byte String Type</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for class '<em>Byte String Type</em>'.
     * @see com.ibm.pdp.mdl.egl.EglByteStringType
     * @generated
     */
    public EClass getEglByteStringType()
    {
        return eglByteStringTypeEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.egl.EglByteStringType#getType <em>Type</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Type</em>'.
     * @see com.ibm.pdp.mdl.egl.EglByteStringType#getType()
     * @see #getEglByteStringType()
     * @generated
     */
    public EAttribute getEglByteStringType_Type()
    {
        return (EAttribute) eglByteStringTypeEClass.getEStructuralFeatures().get(0);
    }

    private EClass eglDataAggregateDescriptionEClass = null;

    /**
     * Returns the meta object for class '{@link com.ibm.pdp.mdl.egl.EglDataAggregateDescription <em>Data Aggregate Description</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for class '<em>Data Aggregate Description</em>'.
     * @see com.ibm.pdp.mdl.egl.EglDataAggregateDescription
     * @generated
     */
    public EClass getEglDataAggregateDescription()
    {
        return eglDataAggregateDescriptionEClass;
    }

    /**
     * Returns the meta object for the containment reference list '{@link com.ibm.pdp.mdl.egl.EglDataAggregateDescription#getProperties <em>Properties</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Properties</em>'.
     * @see com.ibm.pdp.mdl.egl.EglDataAggregateDescription#getProperties()
     * @see #getEglDataAggregateDescription()
     * @generated
     */
    public EReference getEglDataAggregateDescription_Properties()
    {
        return (EReference) eglDataAggregateDescriptionEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.egl.EglDataAggregateDescription#getNature <em>Nature</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Nature</em>'.
     * @see com.ibm.pdp.mdl.egl.EglDataAggregateDescription#getNature()
     * @see #getEglDataAggregateDescription()
     * @generated
     */
    public EAttribute getEglDataAggregateDescription_Nature()
    {
        return (EAttribute) eglDataAggregateDescriptionEClass.getEStructuralFeatures().get(1);
    }

    private EClass eglDataAggregateEClass = null;

    /**
     * Returns the meta object for class '{@link com.ibm.pdp.mdl.egl.EglDataAggregate <em>Data Aggregate</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for class '<em>Data Aggregate</em>'.
     * @see com.ibm.pdp.mdl.egl.EglDataAggregate
     * @generated
     */
    public EClass getEglDataAggregate()
    {
        return eglDataAggregateEClass;
    }

    private EClass eglDataElementEClass = null;

    /**
     * Returns the meta object for class '{@link com.ibm.pdp.mdl.egl.EglDataElement <em>Data Element</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for class '<em>Data Element</em>'.
     * @see com.ibm.pdp.mdl.egl.EglDataElement
     * @generated
     */
    public EClass getEglDataElement()
    {
        return eglDataElementEClass;
    }

    private EEnum eglRecordNatureValuesEEnum = null;

    /**
     * Returns the meta object for enum '{@link com.ibm.pdp.mdl.egl.EglRecordNatureValues <em>Record Nature Values</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for enum '<em>Record Nature Values</em>'.
     * @see com.ibm.pdp.mdl.egl.EglRecordNatureValues
     * @generated
     */
    public EEnum getEglRecordNatureValues()
    {
        return eglRecordNatureValuesEEnum;
    }

    private EEnum eglStringTypeValuesEEnum = null;

    /**
     * Returns the meta object for enum '{@link com.ibm.pdp.mdl.egl.EglStringTypeValues <em>String Type Values</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for enum '<em>String Type Values</em>'.
     * @see com.ibm.pdp.mdl.egl.EglStringTypeValues
     * @generated
     */
    public EEnum getEglStringTypeValues()
    {
        return eglStringTypeValuesEEnum;
    }

    private EEnum eglIntegerTypeValuesEEnum = null;

    /**
     * Returns the meta object for enum '{@link com.ibm.pdp.mdl.egl.EglIntegerTypeValues <em>Integer Type Values</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for enum '<em>Integer Type Values</em>'.
     * @see com.ibm.pdp.mdl.egl.EglIntegerTypeValues
     * @generated
     */
    public EEnum getEglIntegerTypeValues()
    {
        return eglIntegerTypeValuesEEnum;
    }

    private EEnum eglDecimalTypeValuesEEnum = null;

    /**
     * Returns the meta object for enum '{@link com.ibm.pdp.mdl.egl.EglDecimalTypeValues <em>Decimal Type Values</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for enum '<em>Decimal Type Values</em>'.
     * @see com.ibm.pdp.mdl.egl.EglDecimalTypeValues
     * @generated
     */
    public EEnum getEglDecimalTypeValues()
    {
        return eglDecimalTypeValuesEEnum;
    }

    private EEnum eglByteStringTypeValuesEEnum = null;

    /**
     * Returns the meta object for enum '{@link com.ibm.pdp.mdl.egl.EglByteStringTypeValues <em>Byte String Type Values</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for enum '<em>Byte String Type Values</em>'.
     * @see com.ibm.pdp.mdl.egl.EglByteStringTypeValues
     * @generated
     */
    public EEnum getEglByteStringTypeValues()
    {
        return eglByteStringTypeValuesEEnum;
    }

    /**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    public EglFactory getEglFactory()
    {
        return (EglFactory) getEFactoryInstance();
    }

    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package. This method is guarded to have no affect on any invocation but its
     * first. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void createPackageContents()
    {
        if (isCreated) return;
        isCreated = true;
        // Create classes and their features
        eglDataElementDescriptionEClass = createEClass(0);
        createEReference(eglDataElementDescriptionEClass, 0);
        eglPropertyEClass = createEClass(1);
        createEAttribute(eglPropertyEClass, 0);
        createEAttribute(eglPropertyEClass, 1);
        eglDataCallEClass = createEClass(2);
        createEReference(eglDataCallEClass, 0);
        eglStringTypeEClass = createEClass(3);
        createEAttribute(eglStringTypeEClass, 0);
        eglIntegerTypeEClass = createEClass(4);
        createEAttribute(eglIntegerTypeEClass, 0);
        eglDecimalTypeEClass = createEClass(5);
        createEAttribute(eglDecimalTypeEClass, 0);
        eglByteStringTypeEClass = createEClass(6);
        createEAttribute(eglByteStringTypeEClass, 0);
        eglDataAggregateDescriptionEClass = createEClass(7);
        createEReference(eglDataAggregateDescriptionEClass, 0);
        createEAttribute(eglDataAggregateDescriptionEClass, 1);
        eglDataAggregateEClass = createEClass(8);
        eglDataElementEClass = createEClass(9);
        // Create enums
        eglRecordNatureValuesEEnum = createEEnum(10);
        eglStringTypeValuesEEnum = createEEnum(11);
        eglIntegerTypeValuesEEnum = createEEnum(12);
        eglDecimalTypeValuesEEnum = createEEnum(13);
        eglByteStringTypeValuesEEnum = createEEnum(14);
    }

    private boolean isInitialized = false;

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

    /**
     * Complete the initialization of the package and its meta-model. This method is guarded to have no affect on any
     * invocation but its first. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void initializePackageContents()
    {
        if (isInitialized) return;
        isInitialized = true;
        // Initialize package
        setName("egl");
        setNsPrefix("egl");
        setNsURI("http:///egl.ecore");
        // Obtain other dependent packages
        KernelPackage theKernelPackage = (KernelPackage) EPackage.Registry.INSTANCE.getEPackage("http:///kernel.ecore");
        // Add supertypes to classes
        eglDataElementDescriptionEClass.getESuperTypes().add(theKernelPackage.getDataDescriptionExtension());
        eglPropertyEClass.getESuperTypes().add(theKernelPackage.getEntity());
        eglDataCallEClass.getESuperTypes().add(theKernelPackage.getDataComponentExtension());
        eglStringTypeEClass.getESuperTypes().add(theKernelPackage.getStringTypeExtension());
        eglIntegerTypeEClass.getESuperTypes().add(theKernelPackage.getIntegerTypeExtension());
        eglDecimalTypeEClass.getESuperTypes().add(theKernelPackage.getDecimalTypeExtension());
        eglByteStringTypeEClass.getESuperTypes().add(theKernelPackage.getByteStringTypeExtension());
        eglDataAggregateDescriptionEClass.getESuperTypes().add(theKernelPackage.getDataDescriptionExtension());
        eglDataAggregateEClass.getESuperTypes().add(theKernelPackage.getRadicalEntityExtension());
        eglDataElementEClass.getESuperTypes().add(theKernelPackage.getRadicalEntityExtension());
        // Initialize classes and features; add operations and parameters
        initEClass(eglDataElementDescriptionEClass, EglDataElementDescription.class, "EglDataElementDescription",
                !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getEglDataElementDescription_Properties(), this.getEglProperty(), null, "properties", null, 0,
                -1, EglDataElementDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
                !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEClass(eglPropertyEClass, EglProperty.class, "EglProperty", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getEglProperty_Name(), ecorePackage.getEString(), "name", "", 1, 1, EglProperty.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getEglProperty_Value(), ecorePackage.getEString(), "value", "", 1, 1, EglProperty.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEClass(eglDataCallEClass, EglDataCall.class, "EglDataCall", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        initEReference(getEglDataCall_Properties(), this.getEglProperty(), null, "properties", null, 0, -1,
                EglDataCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
                !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEClass(eglStringTypeEClass, EglStringType.class, "EglStringType", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getEglStringType_Type(), this.getEglStringTypeValues(), "type", "normal", 1, 1,
                EglStringType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                !IS_DERIVED, !IS_ORDERED);
        initEClass(eglIntegerTypeEClass, EglIntegerType.class, "EglIntegerType", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getEglIntegerType_Type(), this.getEglIntegerTypeValues(), "type", "num", 1, 1,
                EglIntegerType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                !IS_DERIVED, !IS_ORDERED);
        initEClass(eglDecimalTypeEClass, EglDecimalType.class, "EglDecimalType", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getEglDecimalType_Type(), this.getEglDecimalTypeValues(), "type", "decimal", 1, 1,
                EglDecimalType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                !IS_DERIVED, !IS_ORDERED);
        initEClass(eglByteStringTypeEClass, EglByteStringType.class, "EglByteStringType", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getEglByteStringType_Type(), this.getEglByteStringTypeValues(), "type", "byteArray", 1, 1,
                EglByteStringType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                !IS_DERIVED, !IS_ORDERED);
        initEClass(eglDataAggregateDescriptionEClass, EglDataAggregateDescription.class,
                "EglDataAggregateDescription", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getEglDataAggregateDescription_Properties(), this.getEglProperty(), null, "properties", null, 0,
                -1, EglDataAggregateDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
                !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getEglDataAggregateDescription_Nature(), this.getEglRecordNatureValues(), "nature", "fixed", 1,
                1, EglDataAggregateDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
                !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEClass(eglDataAggregateEClass, EglDataAggregate.class, "EglDataAggregate", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        initEClass(eglDataElementEClass, EglDataElement.class, "EglDataElement", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        // Initialize enums and add enum literals
        initEEnum(eglRecordNatureValuesEEnum, EglRecordNatureValues.class, "EglRecordNatureValues");
        addEEnumLiteral(eglRecordNatureValuesEEnum, EglRecordNatureValues.FIXED_LITERAL);
        addEEnumLiteral(eglRecordNatureValuesEEnum, EglRecordNatureValues.VARIABLE_LITERAL);
        initEEnum(eglStringTypeValuesEEnum, EglStringTypeValues.class, "EglStringTypeValues");
        addEEnumLiteral(eglStringTypeValuesEEnum, EglStringTypeValues.NORMAL_LITERAL);
        addEEnumLiteral(eglStringTypeValuesEEnum, EglStringTypeValues.CHAR_LITERAL);
        addEEnumLiteral(eglStringTypeValuesEEnum, EglStringTypeValues.DBCHAR_LITERAL);
        addEEnumLiteral(eglStringTypeValuesEEnum, EglStringTypeValues.MBCHAR_LITERAL);
        addEEnumLiteral(eglStringTypeValuesEEnum, EglStringTypeValues.UNICODE_LITERAL);
        addEEnumLiteral(eglStringTypeValuesEEnum, EglStringTypeValues.HEX_LITERAL);
        addEEnumLiteral(eglStringTypeValuesEEnum, EglStringTypeValues.CLOB_LITERAL);
        initEEnum(eglIntegerTypeValuesEEnum, EglIntegerTypeValues.class, "EglIntegerTypeValues");
        addEEnumLiteral(eglIntegerTypeValuesEEnum, EglIntegerTypeValues.SMALL_INT_LITERAL);
        addEEnumLiteral(eglIntegerTypeValuesEEnum, EglIntegerTypeValues.BIG_INT_LITERAL);
        addEEnumLiteral(eglIntegerTypeValuesEEnum, EglIntegerTypeValues.BIN_LITERAL);
        addEEnumLiteral(eglIntegerTypeValuesEEnum, EglIntegerTypeValues.INT_LITERAL);
        addEEnumLiteral(eglIntegerTypeValuesEEnum, EglIntegerTypeValues.NUM_LITERAL);
        addEEnumLiteral(eglIntegerTypeValuesEEnum, EglIntegerTypeValues.NUMC_LITERAL);
        initEEnum(eglDecimalTypeValuesEEnum, EglDecimalTypeValues.class, "EglDecimalTypeValues");
        addEEnumLiteral(eglDecimalTypeValuesEEnum, EglDecimalTypeValues.PACF_LITERAL);
        addEEnumLiteral(eglDecimalTypeValuesEEnum, EglDecimalTypeValues.MONEY_LITERAL);
        addEEnumLiteral(eglDecimalTypeValuesEEnum, EglDecimalTypeValues.DECIMAL_LITERAL);
        initEEnum(eglByteStringTypeValuesEEnum, EglByteStringTypeValues.class, "EglByteStringTypeValues");
        addEEnumLiteral(eglByteStringTypeValuesEEnum, EglByteStringTypeValues.BLOB_LITERAL);
        addEEnumLiteral(eglByteStringTypeValuesEEnum, EglByteStringTypeValues.BYTE_ARRAY_LITERAL);
        // Create resource
        createResource("http:///egl.ecore");
    }
}
