/*
 * A factory for the kernel model that turns EMF class and data-type descriptors into concrete
 * implementation objects and converts enumeration values to and from their string form. Callers
 * normally obtain the instance through init, which prefers a factory already registered for the
 * package namespace and otherwise builds a fresh one. The generic create, createFromString and
 * convertToString entry points switch on the classifier ID of the descriptor passed in and
 * delegate to one typed method per class or enum. The typed create methods hold no state and
 * return a new, unattached object on every call.
 */
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.AggregateValue;
import com.ibm.pdp.mdl.kernel.ByteStringType;
import com.ibm.pdp.mdl.kernel.ByteStringValue;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnion;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.DateTimeType;
import com.ibm.pdp.mdl.kernel.DateTimeValue;
import com.ibm.pdp.mdl.kernel.DecimalType;
import com.ibm.pdp.mdl.kernel.DecimalValue;
import com.ibm.pdp.mdl.kernel.DescriptionType;
import com.ibm.pdp.mdl.kernel.Documentation;
import com.ibm.pdp.mdl.kernel.ExportInfo;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.FloatCapacityValues;
import com.ibm.pdp.mdl.kernel.FloatType;
import com.ibm.pdp.mdl.kernel.FloatValue;
import com.ibm.pdp.mdl.kernel.Identifier;
import com.ibm.pdp.mdl.kernel.IntegerType;
import com.ibm.pdp.mdl.kernel.IntegerValue;
import com.ibm.pdp.mdl.kernel.Interval;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.kernel.MetaDataAggregate;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.MetaEntityType;
import com.ibm.pdp.mdl.kernel.MultipleValue;
import com.ibm.pdp.mdl.kernel.ReferenceConstraint;
import com.ibm.pdp.mdl.kernel.ReferenceType;
import com.ibm.pdp.mdl.kernel.ReferenceTypeValues;
import com.ibm.pdp.mdl.kernel.ReferenceValue;
import com.ibm.pdp.mdl.kernel.Sort;
import com.ibm.pdp.mdl.kernel.SortComparator;
import com.ibm.pdp.mdl.kernel.StringCaseValues;
import com.ibm.pdp.mdl.kernel.StringType;
import com.ibm.pdp.mdl.kernel.StringValue;
import com.ibm.pdp.mdl.kernel.TimeStampType;
import com.ibm.pdp.mdl.kernel.TimeStampValue;
import com.ibm.pdp.mdl.kernel.Unique;
import com.ibm.pdp.mdl.kernel.UniqueComparator;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.kernel.UserEntityReferenceConstraint;
import com.ibm.pdp.mdl.kernel.Value;
import com.ibm.pdp.mdl.kernel.VoidValue;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class KernelFactoryImpl extends EFactoryImpl implements KernelFactory {
	/**
	 * Package-private constant carrying the licence notice; no code in this class reads it.
	 */
	static final String copyright = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5725-H03\n" +
		"(C) Copyright Example Vendor Inc. 2010, 2013.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$

    /**
     * Returns the factory registered for the kernel package namespace in the global EMF registry,
     * falling back to a new instance.
     */
    public static KernelFactory init() {
        try {
            // The cast assumes the registered factory implements KernelFactory; if it does not,
            // the ClassCastException is caught below like any other failure.
            KernelFactory theKernelFactory = (KernelFactory)EPackage.Registry.INSTANCE.getEFactory("http:///kernel.ecore"); //$NON-NLS-1$
            // A null result means nothing is registered for that namespace yet, so control falls
            // through to the constructor call.
            if (theKernelFactory != null) {
                return theKernelFactory;
            }
        }
        catch (Exception exception) {
            // The failure is only logged, never rethrown, so callers always receive a usable
            // factory.
            EcorePlugin.INSTANCE.log(exception);
        }
        // This instance is returned without being put in the registry here, so a later init call
        // may still look up and return a different object.
        return new KernelFactoryImpl();
    }

    /**
     * Public so that init and the EMF package setup can instantiate it; the created object holds
     * no fields of its own.
     */
    public KernelFactoryImpl() {
        super();
    }

    /**
     * Generic creation path used by EMF when deserialising or copying objects: the classifier ID
     * of the given EClass selects one typed create method. For example, an EClass whose ID is 36
     * yields a new DataUnit from createDataUnit.
     */
    public EObject create(EClass eClass) {
        // IDs with no case here, such as 12, 19, 20, 22, 23, 26, 29 and 49, and any ID of 65 or
        // above, reach the default branch and throw.
        switch (eClass.getClassifierID()) {
            case 11: return createDateTimeType();
            case 13: return createDecimalType();
            case 14: return createFloatType();
            case 15: return createIntegerType();
            case 16: return createStringType();
            case 17: return createByteStringType();
            case 18: return createDataAggregateDescription();
            case 21: return createValue();
            case 24: return createKeyword();
            case 25: return createDocumentation();
            case 27: return createExportInfo();
            case 28: return createField();
            case 30: return createMetaEntity();
            case 31: return createDescriptionType();
            case 32: return createMetaEntityType();
            case 33: return createDataElementDescription();
            case 34: return createInterval();
            case 35: return createDataUnionDescription();
            case 36: return createDataUnit();
            case 37: return createDataCall();
            case 38: return createUnique();
            case 39: return createUniqueComparator();
            case 40: return createSort();
            case 41: return createSortComparator();
            case 42: return createIdentifier();
            case 43: return createFiller();
            case 44: return createDataElement();
            case 45: return createDataAggregate();
            case 46: return createDataUnion();
            case 47: return createReferenceType();
            case 48: return createReferenceConstraint();
            case 50: return createUserEntityReferenceConstraint();
            case 51: return createUserEntity();
            case 52: return createStringValue();
            case 53: return createIntegerValue();
            case 54: return createDecimalValue();
            case 55: return createFloatValue();
            case 56: return createByteStringValue();
            case 57: return createDateTimeValue();
            case 58: return createReferenceValue();
            case 59: return createMultipleValue();
            case 60: return createVoidValue();
            case 61: return createAggregateValue();
            case 62: return createTimeStampType();
            case 63: return createTimeStampValue();
            case 64: return createMetaDataAggregate();
            default:
                // The message uses the EClass name rather than its ID, so an unexpected descriptor
                // can be identified from the exception text alone.
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * Parses a literal for one of the three enumeration data types, chosen by the data type's
     * classifier ID. For instance ID 66 routes to createStringCaseValuesFromString, which throws
     * if the text matches no enumerator.
     */
    public Object createFromString(EDataType eDataType, String initialValue) {
        switch (eDataType.getClassifierID()) {
            case 65:
                return createFloatCapacityValuesFromString(eDataType, initialValue);
            case 66:
                return createStringCaseValuesFromString(eDataType, initialValue);
            case 67:
                return createReferenceTypeValuesFromString(eDataType, initialValue);
            default:
                // Data types whose ID is not 65, 66 or 67, including any class ID passed in by
                // mistake, are rejected here.
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * Reverse of createFromString, using the same ID-to-type table; the value's class is not
     * checked against the data type before conversion.
     */
    public String convertToString(EDataType eDataType, Object instanceValue) {
        switch (eDataType.getClassifierID()) {
            case 65:
                return convertFloatCapacityValuesToString(eDataType, instanceValue);
            case 66:
                return convertStringCaseValuesToString(eDataType, instanceValue);
            case 67:
                return convertReferenceTypeValuesToString(eDataType, instanceValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * Each typed create method from here on instantiates the matching Impl class through its
     * constructor and returns it with default feature values, no container and no resource.
     */
    public DateTimeType createDateTimeType() {
        DateTimeTypeImpl dateTimeType = new DateTimeTypeImpl();
        return dateTimeType;
    }

    public DecimalType createDecimalType() {
        DecimalTypeImpl decimalType = new DecimalTypeImpl();
        return decimalType;
    }

    public StringType createStringType() {
        StringTypeImpl stringType = new StringTypeImpl();
        return stringType;
    }

    public FloatType createFloatType() {
        FloatTypeImpl floatType = new FloatTypeImpl();
        return floatType;
    }

    public IntegerType createIntegerType() {
        IntegerTypeImpl integerType = new IntegerTypeImpl();
        return integerType;
    }

    public ByteStringType createByteStringType() {
        ByteStringTypeImpl byteStringType = new ByteStringTypeImpl();
        return byteStringType;
    }

    public DataAggregateDescription createDataAggregateDescription() {
        DataAggregateDescriptionImpl dataAggregateDescription = new DataAggregateDescriptionImpl();
        return dataAggregateDescription;
    }

    /**
     * Backs classifier ID 21; the result is a plain ValueImpl, distinct from the specialised value
     * classes created for IDs 52 to 63.
     */
    public Value createValue() {
        ValueImpl value = new ValueImpl();
        return value;
    }

    public SortComparator createSortComparator() {
        SortComparatorImpl sortComparator = new SortComparatorImpl();
        return sortComparator;
    }

    public Identifier createIdentifier() {
        IdentifierImpl identifier = new IdentifierImpl();
        return identifier;
    }

    public UniqueComparator createUniqueComparator() {
        UniqueComparatorImpl uniqueComparator = new UniqueComparatorImpl();
        return uniqueComparator;
    }

    public Sort createSort() {
        SortImpl sort = new SortImpl();
        return sort;
    }

    public Keyword createKeyword() {
        KeywordImpl keyword = new KeywordImpl();
        return keyword;
    }

    public Documentation createDocumentation() {
        DocumentationImpl documentation = new DocumentationImpl();
        return documentation;
    }

    public ExportInfo createExportInfo() {
        ExportInfoImpl exportInfo = new ExportInfoImpl();
        return exportInfo;
    }

    public DataElementDescription createDataElementDescription() {
        DataElementDescriptionImpl dataElementDescription = new DataElementDescriptionImpl();
        return dataElementDescription;
    }

    /**
     * Backs classifier ID 34 in the create switch.
     */
    public Interval createInterval() {
        IntervalImpl interval = new IntervalImpl();
        return interval;
    }

    public DataUnionDescription createDataUnionDescription() {
        DataUnionDescriptionImpl dataUnionDescription = new DataUnionDescriptionImpl();
        return dataUnionDescription;
    }

    public DataUnit createDataUnit() {
        DataUnitImpl dataUnit = new DataUnitImpl();
        return dataUnit;
    }

    public DataCall createDataCall() {
        DataCallImpl dataCall = new DataCallImpl();
        return dataCall;
    }

    public Unique createUnique() {
        UniqueImpl unique = new UniqueImpl();
        return unique;
    }

    public Filler createFiller() {
        FillerImpl filler = new FillerImpl();
        return filler;
    }

    public DataElement createDataElement() {
        DataElementImpl dataElement = new DataElementImpl();
        return dataElement;
    }

    public DataAggregate createDataAggregate() {
        DataAggregateImpl dataAggregate = new DataAggregateImpl();
        return dataAggregate;
    }

    public DataUnion createDataUnion() {
        DataUnionImpl dataUnion = new DataUnionImpl();
        return dataUnion;
    }

    public ReferenceType createReferenceType() {
        ReferenceTypeImpl referenceType = new ReferenceTypeImpl();
        return referenceType;
    }

    public ReferenceConstraint createReferenceConstraint() {
        ReferenceConstraintImpl referenceConstraint = new ReferenceConstraintImpl();
        return referenceConstraint;
    }

    /**
     * Backs classifier ID 30; MetaEntityType (ID 32) and MetaDataAggregate (ID 64) have their own
     * methods below.
     */
    public MetaEntity createMetaEntity() {
        MetaEntityImpl metaEntity = new MetaEntityImpl();
        return metaEntity;
    }

    public DescriptionType createDescriptionType() {
        DescriptionTypeImpl descriptionType = new DescriptionTypeImpl();
        return descriptionType;
    }

    public MetaEntityType createMetaEntityType() {
        MetaEntityTypeImpl metaEntityType = new MetaEntityTypeImpl();
        return metaEntityType;
    }

    public UserEntityReferenceConstraint createUserEntityReferenceConstraint() {
        UserEntityReferenceConstraintImpl userEntityReferenceConstraint = new UserEntityReferenceConstraintImpl();
        return userEntityReferenceConstraint;
    }

    public UserEntity createUserEntity() {
        UserEntityImpl userEntity = new UserEntityImpl();
        return userEntity;
    }

    public Field createField() {
        FieldImpl field = new FieldImpl();
        return field;
    }

    public StringValue createStringValue() {
        StringValueImpl stringValue = new StringValueImpl();
        return stringValue;
    }

    public IntegerValue createIntegerValue() {
        IntegerValueImpl integerValue = new IntegerValueImpl();
        return integerValue;
    }

    public DecimalValue createDecimalValue() {
        DecimalValueImpl decimalValue = new DecimalValueImpl();
        return decimalValue;
    }

    public FloatValue createFloatValue() {
        FloatValueImpl floatValue = new FloatValueImpl();
        return floatValue;
    }

    public ByteStringValue createByteStringValue() {
        ByteStringValueImpl byteStringValue = new ByteStringValueImpl();
        return byteStringValue;
    }

    public DateTimeValue createDateTimeValue() {
        DateTimeValueImpl dateTimeValue = new DateTimeValueImpl();
        return dateTimeValue;
    }

    public ReferenceValue createReferenceValue() {
        ReferenceValueImpl referenceValue = new ReferenceValueImpl();
        return referenceValue;
    }

    /**
     * Backs classifier ID 59; like the other value factories it attaches no contents to the new
     * object.
     */
    public MultipleValue createMultipleValue() {
    	MultipleValueImpl multipleValue = new MultipleValueImpl();
    	return multipleValue;
    }
    
    public VoidValue createVoidValue() {
    	VoidValueImpl voidValue = new VoidValueImpl();
    	return voidValue;
    }
    
    public AggregateValue createAggregateValue() {
    	AggregateValueImpl aggregateValue = new AggregateValueImpl();
    	return aggregateValue;
    }
    
    /**
     * Backs classifier ID 62; the matching value class, TimeStampValue, is created for ID 63 by
     * the next method.
     */
    public TimeStampType createTimeStampType() {
        TimeStampTypeImpl timeStampType = new TimeStampTypeImpl();
        return timeStampType;
    }

    public TimeStampValue createTimeStampValue() {
        TimeStampValueImpl timeStampValue = new TimeStampValueImpl();
        return timeStampValue;
    }

    /**
     * Backs classifier ID 64, the highest class ID handled by create.
     */
    public MetaDataAggregate createMetaDataAggregate() {
        MetaDataAggregateImpl metaDataAggregate = new MetaDataAggregateImpl();
        return metaDataAggregate;
    }

    /**
     * Looks up the enumerator whose literal matches the text through FloatCapacityValues.get. An
     * unknown literal returns null there and is turned into an IllegalArgumentException naming
     * both the text and the data type.
     */
    public FloatCapacityValues createFloatCapacityValuesFromString(EDataType eDataType, String initialValue) {
        FloatCapacityValues result = FloatCapacityValues.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        return result;
    }


    /**
     * A null value converts to null rather than raising an error; any other object is rendered
     * through its own toString, which for the enumerator is expected to give back the literal
     * createFromString accepts.
     */
    public String convertFloatCapacityValuesToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Same lookup-or-throw rule as the float capacity parser, applied to StringCaseValues; a text
     * with no matching enumerator always throws.
     */
    public StringCaseValues createStringCaseValuesFromString(EDataType eDataType, String initialValue) {
        StringCaseValues result = StringCaseValues.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        return result;
    }

    /**
     * Null in gives null out, so unset enum attributes serialise as absent values instead of
     * failing.
     */
    public String convertStringCaseValuesToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Same lookup-or-throw rule, applied to ReferenceTypeValues for classifier ID 67.
     */
    public ReferenceTypeValues createReferenceTypeValuesFromString(EDataType eDataType, String initialValue) {
        ReferenceTypeValues result = ReferenceTypeValues.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        return result;
    }

    /**
     * As with the other two converters, only null is special-cased; the data type argument is
     * ignored.
     */
    public String convertReferenceTypeValuesToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }


    /**
     * Returns the package this factory was bound to, cast to the kernel package type; the cast
     * fails if the factory is attached to some other package.
     */
    public KernelPackage getKernelPackage() {
        return (KernelPackage)getEPackage();
    }

    /**
	 * @deprecated
	 */
    @Deprecated
    public static KernelPackage getPackage() {
        // Static access that bypasses the factory instance and goes straight to the package
        // singleton.
        return KernelPackage.eINSTANCE;
    }

} //KernelFactoryImpl
