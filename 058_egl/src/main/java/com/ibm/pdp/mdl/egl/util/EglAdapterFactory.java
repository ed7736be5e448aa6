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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The Adapter Factory for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.pdp.mdl.egl.EglPackage
 * @generated
 */
public class EglAdapterFactory extends AdapterFactoryImpl {
    /**
     * <!-- begin-user-doc -->
     * The cached model package.
     * <!-- end-user-doc -->
     * @generated
     */
    protected static EglPackage modelPackage;

    /**
     * <!-- begin-user-doc -->
     * Creates an instance of the adapter factory.
     * <!-- end-user-doc -->
     * @generated
     */
    public EglAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = EglPackage.eINSTANCE;
        }
    }

    /**
     * <!-- begin-user-doc -->
     * Returns whether this factory is applicable for the type of the object.
     * <!-- end-user-doc -->
     * @return whether this factory is applicable for the type of the object.
     * @generated
     */
    @Override
    public boolean isFactoryForType(Object object) {
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            return ((EObject)object).eClass().getEPackage() == modelPackage;
        }
        return false;
    }

    /**
     * <!-- begin-user-doc -->
     * The switch that delegates to the <code>createXXX</code> methods.
     * <!-- end-user-doc -->
     * @generated
     */
    protected EglSwitch modelSwitch =
        new EglSwitch() {
            @Override
            public Object caseEglDataElementDescription(EglDataElementDescription object) {
                return createEglDataElementDescriptionAdapter();
            }
            @Override
            public Object caseEglProperty(EglProperty object) {
                return createEglPropertyAdapter();
            }
            @Override
            public Object caseEglDataCall(EglDataCall object) {
                return createEglDataCallAdapter();
            }
            @Override
            public Object caseEglStringType(EglStringType object) {
                return createEglStringTypeAdapter();
            }
            @Override
            public Object caseEglIntegerType(EglIntegerType object) {
                return createEglIntegerTypeAdapter();
            }
            @Override
            public Object caseEglDecimalType(EglDecimalType object) {
                return createEglDecimalTypeAdapter();
            }
            @Override
            public Object caseEglByteStringType(EglByteStringType object) {
                return createEglByteStringTypeAdapter();
            }
            @Override
            public Object caseEglDataAggregateDescription(EglDataAggregateDescription object) {
                return createEglDataAggregateDescriptionAdapter();
            }
            @Override
            public Object caseEglDataAggregate(EglDataAggregate object) {
                return createEglDataAggregateAdapter();
            }
            @Override
            public Object caseEglDataElement(EglDataElement object) {
                return createEglDataElementAdapter();
            }
            @Override
            public Object caseEntity(Entity object) {
                return createEntityAdapter();
            }
            @Override
            public Object caseDataDescriptionExtension(DataDescriptionExtension object) {
                return createDataDescriptionExtensionAdapter();
            }
            @Override
            public Object caseDataComponentExtension(DataComponentExtension object) {
                return createDataComponentExtensionAdapter();
            }
            @Override
            public Object caseSimpleTypeExtension(SimpleTypeExtension object) {
                return createSimpleTypeExtensionAdapter();
            }
            @Override
            public Object caseStringTypeExtension(StringTypeExtension object) {
                return createStringTypeExtensionAdapter();
            }
            @Override
            public Object caseIntegerTypeExtension(IntegerTypeExtension object) {
                return createIntegerTypeExtensionAdapter();
            }
            @Override
            public Object caseDecimalTypeExtension(DecimalTypeExtension object) {
                return createDecimalTypeExtensionAdapter();
            }
            @Override
            public Object caseByteStringTypeExtension(ByteStringTypeExtension object) {
                return createByteStringTypeExtensionAdapter();
            }
            @Override
            public Object caseRadicalEntityExtension(RadicalEntityExtension object) {
                return createRadicalEntityExtensionAdapter();
            }
            @Override
            public Object defaultCase(EObject object) {
                return createEObjectAdapter();
            }
        };

    /**
     * <!-- begin-user-doc -->
     * Creates an adapter for the <code>target</code>.
     * <!-- end-user-doc -->
     * @param target the object to adapt.
     * @return the adapter for the <code>target</code>.
     * @generated
     */
    @Override
    public Adapter createAdapter(Notifier target) {
        return (Adapter)modelSwitch.doSwitch((EObject)target);
    }


    /**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.egl.EglDataElementDescription <em>Data Element Description</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.egl.EglDataElementDescription
     * @generated
     */
    public Adapter createEglDataElementDescriptionAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.egl.EglProperty <em>Property</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.egl.EglProperty
     * @generated
     */
    public Adapter createEglPropertyAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.egl.EglDataCall <em>Data Call</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.egl.EglDataCall
     * @generated
     */
    public Adapter createEglDataCallAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.egl.EglStringType <em>String Type</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.egl.EglStringType
     * @generated
     */
    public Adapter createEglStringTypeAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.egl.EglIntegerType <em>Integer Type</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.egl.EglIntegerType
     * @generated
     */
    public Adapter createEglIntegerTypeAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.egl.EglDecimalType <em>Decimal Type</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.egl.EglDecimalType
     * @generated
     */
    public Adapter createEglDecimalTypeAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.egl.EglByteStringType <em>Byte String Type</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.egl.EglByteStringType
     * @generated
     */
    public Adapter createEglByteStringTypeAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.egl.EglDataAggregateDescription <em>Data Aggregate Description</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.egl.EglDataAggregateDescription
     * @generated
     */
    public Adapter createEglDataAggregateDescriptionAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.egl.EglDataAggregate <em>Data Aggregate</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.egl.EglDataAggregate
     * @generated
     */
    public Adapter createEglDataAggregateAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.egl.EglDataElement <em>Data Element</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.egl.EglDataElement
     * @generated
     */
    public Adapter createEglDataElementAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.kernel.Entity <em>Entity</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.Entity
     * @generated
     */
    public Adapter createEntityAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.kernel.DataDescriptionExtension <em>Data Description Extension</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.DataDescriptionExtension
     * @generated
     */
    public Adapter createDataDescriptionExtensionAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.kernel.DataComponentExtension <em>Data Component Extension</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.DataComponentExtension
     * @generated
     */
    public Adapter createDataComponentExtensionAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.kernel.SimpleTypeExtension <em>Simple Type Extension</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.SimpleTypeExtension
     * @generated
     */
    public Adapter createSimpleTypeExtensionAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.kernel.StringTypeExtension <em>String Type Extension</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.StringTypeExtension
     * @generated
     */
    public Adapter createStringTypeExtensionAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.kernel.IntegerTypeExtension <em>Integer Type Extension</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.IntegerTypeExtension
     * @generated
     */
    public Adapter createIntegerTypeExtensionAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.kernel.DecimalTypeExtension <em>Decimal Type Extension</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.DecimalTypeExtension
     * @generated
     */
    public Adapter createDecimalTypeExtensionAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.kernel.ByteStringTypeExtension <em>Byte String Type Extension</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.ByteStringTypeExtension
     * @generated
     */
    public Adapter createByteStringTypeExtensionAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.kernel.RadicalEntityExtension <em>Radical Entity Extension</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.RadicalEntityExtension
     * @generated
     */
    public Adapter createRadicalEntityExtensionAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Creates a new adapter for the default case.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @generated
     */
    public Adapter createEObjectAdapter() {
        return null;
    }

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
			"5724-T07\n" +
			"(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
  
} //EglAdapterFactory
