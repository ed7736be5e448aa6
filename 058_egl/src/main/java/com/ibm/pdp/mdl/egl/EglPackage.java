package com.ibm.pdp.mdl.egl;

import com.ibm.pdp.mdl.egl.impl.EglPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * @see com.ibm.pdp.mdl.egl.EglFactory
 */
public interface EglPackage extends EPackage {

	/**
	 * The int ids below are compile-time constants and are inlined into every class that reads
	 * them, so changing one requires recompiling those readers. Class ids run from 0 to 9 in
	 * declaration order, and enum ids continue from 10 to 14, so inserting a class shifts every
	 * enum id after it. Feature ids restart at 0 inside each class, and each FEATURE_COUNT equals
	 * the number of feature ids declared for that class. For example, Property has Name 0 and
	 * Value 1, giving a count of 2, while Data Aggregate Description has Properties 0 and Nature
	 * 1, also 2. Reading these constants, or this notice, does not initialize the interface. The
	 * first use of eINSTANCE does, and so does reading any field of Literals, since each of those
	 * fields is taken from eINSTANCE.
	 */
	String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * The package name.
	 */
	String eNAME = "egl";

	/**
	 * The package namespace URI.
	 */
	String eNS_URI = "http:///egl.ecore";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "egl";

	/**
	 * The singleton instance of the package.
	 */
	EglPackage eINSTANCE = EglPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.ibm.pdp.mdl.egl.impl.EglDataElementDescriptionImpl <em>Data Element Description</em>}' class.
	 * @see com.ibm.pdp.mdl.egl.impl.EglDataElementDescriptionImpl
	 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglDataElementDescription()
	 */
	int EGL_DATA_ELEMENT_DESCRIPTION = 0;

	/**
	 * The feature id for the '<em><b>Properties</b></em>' containment reference list.
	 */
	int EGL_DATA_ELEMENT_DESCRIPTION__PROPERTIES = 0;

	/**
	 * The number of structural features of the '<em>Data Element Description</em>' class.
	 */
	int EGL_DATA_ELEMENT_DESCRIPTION_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.ibm.pdp.mdl.egl.impl.EglPropertyImpl <em>Property</em>}' class.
	 * @see com.ibm.pdp.mdl.egl.impl.EglPropertyImpl
	 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglProperty()
	 */
	int EGL_PROPERTY = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int EGL_PROPERTY__NAME = 0;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 */
	int EGL_PROPERTY__VALUE = 1;

	/**
	 * The number of structural features of the '<em>Property</em>' class.
	 */
	int EGL_PROPERTY_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.ibm.pdp.mdl.egl.impl.EglDataCallImpl <em>Data Call</em>}' class.
	 * @see com.ibm.pdp.mdl.egl.impl.EglDataCallImpl
	 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglDataCall()
	 */
	int EGL_DATA_CALL = 2;

	/**
	 * The feature id for the '<em><b>Properties</b></em>' containment reference list.
	 */
	int EGL_DATA_CALL__PROPERTIES = 0;

	/**
	 * The number of structural features of the '<em>Data Call</em>' class.
	 */
	int EGL_DATA_CALL_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.ibm.pdp.mdl.egl.impl.EglStringTypeImpl <em>String Type</em>}' class.
	 * @see com.ibm.pdp.mdl.egl.impl.EglStringTypeImpl
	 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglStringType()
	 */
	int EGL_STRING_TYPE = 3;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 */
	int EGL_STRING_TYPE__TYPE = 0;

	/**
	 * The number of structural features of the '<em>String Type</em>' class.
	 */
	int EGL_STRING_TYPE_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.ibm.pdp.mdl.egl.impl.EglIntegerTypeImpl <em>Integer Type</em>}' class.
	 * @see com.ibm.pdp.mdl.egl.impl.EglIntegerTypeImpl
	 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglIntegerType()
	 */
	int EGL_INTEGER_TYPE = 4;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 */
	int EGL_INTEGER_TYPE__TYPE = 0;

	/**
	 * The number of structural features of the '<em>Integer Type</em>' class.
	 */
	int EGL_INTEGER_TYPE_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.ibm.pdp.mdl.egl.impl.EglDecimalTypeImpl <em>Decimal Type</em>}' class.
	 * @see com.ibm.pdp.mdl.egl.impl.EglDecimalTypeImpl
	 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglDecimalType()
	 */
	int EGL_DECIMAL_TYPE = 5;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 */
	int EGL_DECIMAL_TYPE__TYPE = 0;

	/**
	 * The number of structural features of the '<em>Decimal Type</em>' class.
	 */
	int EGL_DECIMAL_TYPE_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.ibm.pdp.mdl.egl.impl.EglByteStringTypeImpl <em>Byte String Type</em>}' class.
	 * @see com.ibm.pdp.mdl.egl.impl.EglByteStringTypeImpl
	 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglByteStringType()
	 */
	int EGL_BYTE_STRING_TYPE = 6;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 */
	int EGL_BYTE_STRING_TYPE__TYPE = 0;

	/**
	 * The number of structural features of the '<em>Byte String Type</em>' class.
	 */
	int EGL_BYTE_STRING_TYPE_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.ibm.pdp.mdl.egl.impl.EglDataAggregateDescriptionImpl <em>Data Aggregate Description</em>}' class.
	 * @see com.ibm.pdp.mdl.egl.impl.EglDataAggregateDescriptionImpl
	 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglDataAggregateDescription()
	 */
	int EGL_DATA_AGGREGATE_DESCRIPTION = 7;

	/**
	 * The feature id for the '<em><b>Properties</b></em>' containment reference list.
	 */
	int EGL_DATA_AGGREGATE_DESCRIPTION__PROPERTIES = 0;

	/**
	 * The feature id for the '<em><b>Nature</b></em>' attribute.
	 */
	int EGL_DATA_AGGREGATE_DESCRIPTION__NATURE = 1;

	/**
	 * The number of structural features of the '<em>Data Aggregate Description</em>' class.
	 */
	int EGL_DATA_AGGREGATE_DESCRIPTION_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.ibm.pdp.mdl.egl.impl.EglDataAggregateImpl <em>Data Aggregate</em>}' class.
	 * @see com.ibm.pdp.mdl.egl.impl.EglDataAggregateImpl
	 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglDataAggregate()
	 */
	int EGL_DATA_AGGREGATE = 8;

	/**
	 * The feature id for the '<em><b>Alias</b></em>' attribute.
	 */
	int EGL_DATA_AGGREGATE__ALIAS = 0;

	/**
	 * The number of structural features of the '<em>Data Aggregate</em>' class.
	 */
	int EGL_DATA_AGGREGATE_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.ibm.pdp.mdl.egl.impl.EglDataElementImpl <em>Data Element</em>}' class.
	 * @see com.ibm.pdp.mdl.egl.impl.EglDataElementImpl
	 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglDataElement()
	 */
	int EGL_DATA_ELEMENT = 9;

	/**
	 * The feature id for the '<em><b>Alias</b></em>' attribute.
	 */
	int EGL_DATA_ELEMENT__ALIAS = 0;

	/**
	 * The number of structural features of the '<em>Data Element</em>' class.
	 */
	int EGL_DATA_ELEMENT_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.ibm.pdp.mdl.egl.EglRecordNatureValues <em>Record Nature Values</em>}' enum.
	 * @see com.ibm.pdp.mdl.egl.EglRecordNatureValues
	 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglRecordNatureValues()
	 */
	int EGL_RECORD_NATURE_VALUES = 10;

	/**
	 * The meta object id for the '{@link com.ibm.pdp.mdl.egl.EglStringTypeValues <em>String Type Values</em>}' enum.
	 * @see com.ibm.pdp.mdl.egl.EglStringTypeValues
	 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglStringTypeValues()
	 */
	int EGL_STRING_TYPE_VALUES = 11;

	/**
	 * The meta object id for the '{@link com.ibm.pdp.mdl.egl.EglIntegerTypeValues <em>Integer Type Values</em>}' enum.
	 * @see com.ibm.pdp.mdl.egl.EglIntegerTypeValues
	 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglIntegerTypeValues()
	 */
	int EGL_INTEGER_TYPE_VALUES = 12;

	/**
	 * The meta object id for the '{@link com.ibm.pdp.mdl.egl.EglDecimalTypeValues <em>Decimal Type Values</em>}' enum.
	 * @see com.ibm.pdp.mdl.egl.EglDecimalTypeValues
	 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglDecimalTypeValues()
	 */
	int EGL_DECIMAL_TYPE_VALUES = 13;

	/**
	 * The meta object id for the '{@link com.ibm.pdp.mdl.egl.EglByteStringTypeValues <em>Byte String Type Values</em>}' enum.
	 * @see com.ibm.pdp.mdl.egl.EglByteStringTypeValues
	 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglByteStringTypeValues()
	 */
	int EGL_BYTE_STRING_TYPE_VALUES = 14;

	/**
	 * Returns the meta object for class '{@link com.ibm.pdp.mdl.egl.EglDataElementDescription <em>Data Element Description</em>}'.
	 * @return the meta object for class '<em>Data Element Description</em>'.
	 * @see com.ibm.pdp.mdl.egl.EglDataElementDescription
	 */
	EClass getEglDataElementDescription();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.pdp.mdl.egl.EglDataElementDescription#getProperties <em>Properties</em>}'.
	 * @return the meta object for the containment reference list '<em>Properties</em>'.
	 * @see com.ibm.pdp.mdl.egl.EglDataElementDescription#getProperties()
	 * @see #getEglDataElementDescription()
	 */
	EReference getEglDataElementDescription_Properties();

	/**
	 * Returns the meta object for class '{@link com.ibm.pdp.mdl.egl.EglProperty <em>Property</em>}'.
	 * @return the meta object for class '<em>Property</em>'.
	 * @see com.ibm.pdp.mdl.egl.EglProperty
	 */
	EClass getEglProperty();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.egl.EglProperty#getName <em>Name</em>}'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.pdp.mdl.egl.EglProperty#getName()
	 * @see #getEglProperty()
	 */
	EAttribute getEglProperty_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.egl.EglProperty#getValue <em>Value</em>}'.
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.ibm.pdp.mdl.egl.EglProperty#getValue()
	 * @see #getEglProperty()
	 */
	EAttribute getEglProperty_Value();

	/**
	 * Returns the meta object for class '{@link com.ibm.pdp.mdl.egl.EglDataCall <em>Data Call</em>}'.
	 * @return the meta object for class '<em>Data Call</em>'.
	 * @see com.ibm.pdp.mdl.egl.EglDataCall
	 */
	EClass getEglDataCall();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.pdp.mdl.egl.EglDataCall#getProperties <em>Properties</em>}'.
	 * @return the meta object for the containment reference list '<em>Properties</em>'.
	 * @see com.ibm.pdp.mdl.egl.EglDataCall#getProperties()
	 * @see #getEglDataCall()
	 */
	EReference getEglDataCall_Properties();

	/**
	 * Returns the meta object for class '{@link com.ibm.pdp.mdl.egl.EglStringType <em>String Type</em>}'.
	 * @return the meta object for class '<em>String Type</em>'.
	 * @see com.ibm.pdp.mdl.egl.EglStringType
	 */
	EClass getEglStringType();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.egl.EglStringType#getType <em>Type</em>}'.
	 * @return the meta object for the attribute '<em>Type</em>'.
	 * @see com.ibm.pdp.mdl.egl.EglStringType#getType()
	 * @see #getEglStringType()
	 */
	EAttribute getEglStringType_Type();

	/**
	 * Returns the meta object for class '{@link com.ibm.pdp.mdl.egl.EglIntegerType <em>Integer Type</em>}'.
	 * @return the meta object for class '<em>Integer Type</em>'.
	 * @see com.ibm.pdp.mdl.egl.EglIntegerType
	 */
	EClass getEglIntegerType();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.egl.EglIntegerType#getType <em>Type</em>}'.
	 * @return the meta object for the attribute '<em>Type</em>'.
	 * @see com.ibm.pdp.mdl.egl.EglIntegerType#getType()
	 * @see #getEglIntegerType()
	 */
	EAttribute getEglIntegerType_Type();

	/**
	 * Returns the meta object for class '{@link com.ibm.pdp.mdl.egl.EglDecimalType <em>Decimal Type</em>}'.
	 * @return the meta object for class '<em>Decimal Type</em>'.
	 * @see com.ibm.pdp.mdl.egl.EglDecimalType
	 */
	EClass getEglDecimalType();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.egl.EglDecimalType#getType <em>Type</em>}'.
	 * @return the meta object for the attribute '<em>Type</em>'.
	 * @see com.ibm.pdp.mdl.egl.EglDecimalType#getType()
	 * @see #getEglDecimalType()
	 */
	EAttribute getEglDecimalType_Type();

	/**
	 * Returns the meta object for class '{@link com.ibm.pdp.mdl.egl.EglByteStringType <em>Byte String Type</em>}'.
	 * @return the meta object for class '<em>Byte String Type</em>'.
	 * @see com.ibm.pdp.mdl.egl.EglByteStringType
	 */
	EClass getEglByteStringType();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.egl.EglByteStringType#getType <em>Type</em>}'.
	 * @return the meta object for the attribute '<em>Type</em>'.
	 * @see com.ibm.pdp.mdl.egl.EglByteStringType#getType()
	 * @see #getEglByteStringType()
	 */
	EAttribute getEglByteStringType_Type();

	/**
	 * Returns the meta object for class '{@link com.ibm.pdp.mdl.egl.EglDataAggregateDescription <em>Data Aggregate Description</em>}'.
	 * @return the meta object for class '<em>Data Aggregate Description</em>'.
	 * @see com.ibm.pdp.mdl.egl.EglDataAggregateDescription
	 */
	EClass getEglDataAggregateDescription();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.pdp.mdl.egl.EglDataAggregateDescription#getProperties <em>Properties</em>}'.
	 * @return the meta object for the containment reference list '<em>Properties</em>'.
	 * @see com.ibm.pdp.mdl.egl.EglDataAggregateDescription#getProperties()
	 * @see #getEglDataAggregateDescription()
	 */
	EReference getEglDataAggregateDescription_Properties();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.egl.EglDataAggregateDescription#getNature <em>Nature</em>}'.
	 * @return the meta object for the attribute '<em>Nature</em>'.
	 * @see com.ibm.pdp.mdl.egl.EglDataAggregateDescription#getNature()
	 * @see #getEglDataAggregateDescription()
	 */
	EAttribute getEglDataAggregateDescription_Nature();

	/**
	 * Returns the meta object for class '{@link com.ibm.pdp.mdl.egl.EglDataAggregate <em>Data Aggregate</em>}'.
	 * @return the meta object for class '<em>Data Aggregate</em>'.
	 * @see com.ibm.pdp.mdl.egl.EglDataAggregate
	 */
	EClass getEglDataAggregate();

	/**
	 * Returns the meta object for class '{@link com.ibm.pdp.mdl.egl.EglDataElement <em>Data Element</em>}'.
	 * @return the meta object for class '<em>Data Element</em>'.
	 * @see com.ibm.pdp.mdl.egl.EglDataElement
	 */
	EClass getEglDataElement();

	/**
	 * Returns the meta object for enum '{@link com.ibm.pdp.mdl.egl.EglRecordNatureValues <em>Record Nature Values</em>}'.
	 * @return the meta object for enum '<em>Record Nature Values</em>'.
	 * @see com.ibm.pdp.mdl.egl.EglRecordNatureValues
	 */
	EEnum getEglRecordNatureValues();

	/**
	 * Returns the meta object for enum '{@link com.ibm.pdp.mdl.egl.EglStringTypeValues <em>String Type Values</em>}'.
	 * @return the meta object for enum '<em>String Type Values</em>'.
	 * @see com.ibm.pdp.mdl.egl.EglStringTypeValues
	 */
	EEnum getEglStringTypeValues();

	/**
	 * Returns the meta object for enum '{@link com.ibm.pdp.mdl.egl.EglIntegerTypeValues <em>Integer Type Values</em>}'.
	 * @return the meta object for enum '<em>Integer Type Values</em>'.
	 * @see com.ibm.pdp.mdl.egl.EglIntegerTypeValues
	 */
	EEnum getEglIntegerTypeValues();

	/**
	 * Returns the meta object for enum '{@link com.ibm.pdp.mdl.egl.EglDecimalTypeValues <em>Decimal Type Values</em>}'.
	 * @return the meta object for enum '<em>Decimal Type Values</em>'.
	 * @see com.ibm.pdp.mdl.egl.EglDecimalTypeValues
	 */
	EEnum getEglDecimalTypeValues();

	/**
	 * Returns the meta object for enum '{@link com.ibm.pdp.mdl.egl.EglByteStringTypeValues <em>Byte String Type Values</em>}'.
	 * @return the meta object for enum '<em>Byte String Type Values</em>'.
	 * @see com.ibm.pdp.mdl.egl.EglByteStringTypeValues
	 */
	EEnum getEglByteStringTypeValues();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	EglFactory getEglFactory();

	/**
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.ibm.pdp.mdl.egl.impl.EglDataElementDescriptionImpl <em>Data Element Description</em>}' class.
		 * @see com.ibm.pdp.mdl.egl.impl.EglDataElementDescriptionImpl
		 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglDataElementDescription()
		 */
		EClass EGL_DATA_ELEMENT_DESCRIPTION = eINSTANCE.getEglDataElementDescription();

		/**
		 * The meta object literal for the '<em><b>Properties</b></em>' containment reference list feature.
		 */
		EReference EGL_DATA_ELEMENT_DESCRIPTION__PROPERTIES = eINSTANCE.getEglDataElementDescription_Properties();

		/**
		 * The meta object literal for the '{@link com.ibm.pdp.mdl.egl.impl.EglPropertyImpl <em>Property</em>}' class.
		 * @see com.ibm.pdp.mdl.egl.impl.EglPropertyImpl
		 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglProperty()
		 */
		EClass EGL_PROPERTY = eINSTANCE.getEglProperty();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 */
		EAttribute EGL_PROPERTY__NAME = eINSTANCE.getEglProperty_Name();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 */
		EAttribute EGL_PROPERTY__VALUE = eINSTANCE.getEglProperty_Value();

		/**
		 * The meta object literal for the '{@link com.ibm.pdp.mdl.egl.impl.EglDataCallImpl <em>Data Call</em>}' class.
		 * @see com.ibm.pdp.mdl.egl.impl.EglDataCallImpl
		 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglDataCall()
		 */
		EClass EGL_DATA_CALL = eINSTANCE.getEglDataCall();

		/**
		 * The meta object literal for the '<em><b>Properties</b></em>' containment reference list feature.
		 */
		EReference EGL_DATA_CALL__PROPERTIES = eINSTANCE.getEglDataCall_Properties();

		/**
		 * The meta object literal for the '{@link com.ibm.pdp.mdl.egl.impl.EglStringTypeImpl <em>String Type</em>}' class.
		 * @see com.ibm.pdp.mdl.egl.impl.EglStringTypeImpl
		 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglStringType()
		 */
		EClass EGL_STRING_TYPE = eINSTANCE.getEglStringType();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
		 */
		EAttribute EGL_STRING_TYPE__TYPE = eINSTANCE.getEglStringType_Type();

		/**
		 * The meta object literal for the '{@link com.ibm.pdp.mdl.egl.impl.EglIntegerTypeImpl <em>Integer Type</em>}' class.
		 * @see com.ibm.pdp.mdl.egl.impl.EglIntegerTypeImpl
		 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglIntegerType()
		 */
		EClass EGL_INTEGER_TYPE = eINSTANCE.getEglIntegerType();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
		 */
		EAttribute EGL_INTEGER_TYPE__TYPE = eINSTANCE.getEglIntegerType_Type();

		/**
		 * The meta object literal for the '{@link com.ibm.pdp.mdl.egl.impl.EglDecimalTypeImpl <em>Decimal Type</em>}' class.
		 * @see com.ibm.pdp.mdl.egl.impl.EglDecimalTypeImpl
		 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglDecimalType()
		 */
		EClass EGL_DECIMAL_TYPE = eINSTANCE.getEglDecimalType();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
		 */
		EAttribute EGL_DECIMAL_TYPE__TYPE = eINSTANCE.getEglDecimalType_Type();

		/**
		 * The meta object literal for the '{@link com.ibm.pdp.mdl.egl.impl.EglByteStringTypeImpl <em>Byte String Type</em>}' class.
		 * @see com.ibm.pdp.mdl.egl.impl.EglByteStringTypeImpl
		 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglByteStringType()
		 */
		EClass EGL_BYTE_STRING_TYPE = eINSTANCE.getEglByteStringType();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
		 */
		EAttribute EGL_BYTE_STRING_TYPE__TYPE = eINSTANCE.getEglByteStringType_Type();

		/**
		 * The meta object literal for the '{@link com.ibm.pdp.mdl.egl.impl.EglDataAggregateDescriptionImpl <em>Data Aggregate Description</em>}' class.
		 * @see com.ibm.pdp.mdl.egl.impl.EglDataAggregateDescriptionImpl
		 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglDataAggregateDescription()
		 */
		EClass EGL_DATA_AGGREGATE_DESCRIPTION = eINSTANCE.getEglDataAggregateDescription();

		/**
		 * The meta object literal for the '<em><b>Properties</b></em>' containment reference list feature.
		 */
		EReference EGL_DATA_AGGREGATE_DESCRIPTION__PROPERTIES = eINSTANCE.getEglDataAggregateDescription_Properties();

		/**
		 * The meta object literal for the '<em><b>Nature</b></em>' attribute feature.
		 */
		EAttribute EGL_DATA_AGGREGATE_DESCRIPTION__NATURE = eINSTANCE.getEglDataAggregateDescription_Nature();

		/**
		 * The meta object literal for the '{@link com.ibm.pdp.mdl.egl.impl.EglDataAggregateImpl <em>Data Aggregate</em>}' class.
		 * @see com.ibm.pdp.mdl.egl.impl.EglDataAggregateImpl
		 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglDataAggregate()
		 */
		EClass EGL_DATA_AGGREGATE = eINSTANCE.getEglDataAggregate();

		/**
		 * The meta object literal for the '{@link com.ibm.pdp.mdl.egl.impl.EglDataElementImpl <em>Data Element</em>}' class.
		 * @see com.ibm.pdp.mdl.egl.impl.EglDataElementImpl
		 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglDataElement()
		 */
		EClass EGL_DATA_ELEMENT = eINSTANCE.getEglDataElement();

		/**
		 * The meta object literal for the '{@link com.ibm.pdp.mdl.egl.EglRecordNatureValues <em>Record Nature Values</em>}' enum.
		 * @see com.ibm.pdp.mdl.egl.EglRecordNatureValues
		 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglRecordNatureValues()
		 */
		EEnum EGL_RECORD_NATURE_VALUES = eINSTANCE.getEglRecordNatureValues();

		/**
		 * The meta object literal for the '{@link com.ibm.pdp.mdl.egl.EglStringTypeValues <em>String Type Values</em>}' enum.
		 * @see com.ibm.pdp.mdl.egl.EglStringTypeValues
		 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglStringTypeValues()
		 */
		EEnum EGL_STRING_TYPE_VALUES = eINSTANCE.getEglStringTypeValues();

		/**
		 * The meta object literal for the '{@link com.ibm.pdp.mdl.egl.EglIntegerTypeValues <em>Integer Type Values</em>}' enum.
		 * @see com.ibm.pdp.mdl.egl.EglIntegerTypeValues
		 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglIntegerTypeValues()
		 */
		EEnum EGL_INTEGER_TYPE_VALUES = eINSTANCE.getEglIntegerTypeValues();

		/**
		 * The meta object literal for the '{@link com.ibm.pdp.mdl.egl.EglDecimalTypeValues <em>Decimal Type Values</em>}' enum.
		 * @see com.ibm.pdp.mdl.egl.EglDecimalTypeValues
		 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglDecimalTypeValues()
		 */
		EEnum EGL_DECIMAL_TYPE_VALUES = eINSTANCE.getEglDecimalTypeValues();

		/**
		 * The meta object literal for the '{@link com.ibm.pdp.mdl.egl.EglByteStringTypeValues <em>Byte String Type Values</em>}' enum.
		 * @see com.ibm.pdp.mdl.egl.EglByteStringTypeValues
		 * @see com.ibm.pdp.mdl.egl.impl.EglPackageImpl#getEglByteStringTypeValues()
		 */
		EEnum EGL_BYTE_STRING_TYPE_VALUES = eINSTANCE.getEglByteStringTypeValues();

	}

} //EglPackage
