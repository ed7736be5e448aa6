package com.ibm.pdp.mdl.kernel.util;

import com.ibm.pdp.mdl.kernel.AbstractValue;
import com.ibm.pdp.mdl.kernel.AggregateValue;
import com.ibm.pdp.mdl.kernel.ByteStringType;
import com.ibm.pdp.mdl.kernel.ByteStringTypeExtension;
import com.ibm.pdp.mdl.kernel.ByteStringValue;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataComponentExtension;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnion;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.DateTimeType;
import com.ibm.pdp.mdl.kernel.DateTimeTypeExtension;
import com.ibm.pdp.mdl.kernel.DateTimeValue;
import com.ibm.pdp.mdl.kernel.DecimalType;
import com.ibm.pdp.mdl.kernel.DecimalTypeExtension;
import com.ibm.pdp.mdl.kernel.DecimalValue;
import com.ibm.pdp.mdl.kernel.DescriptionType;
import com.ibm.pdp.mdl.kernel.Documentation;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.ExportInfo;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.FloatType;
import com.ibm.pdp.mdl.kernel.FloatTypeExtension;
import com.ibm.pdp.mdl.kernel.FloatValue;
import com.ibm.pdp.mdl.kernel.Identifier;
import com.ibm.pdp.mdl.kernel.IntegerType;
import com.ibm.pdp.mdl.kernel.IntegerTypeExtension;
import com.ibm.pdp.mdl.kernel.IntegerValue;
import com.ibm.pdp.mdl.kernel.Interval;
import com.ibm.pdp.mdl.kernel.IntervalExtension;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.kernel.MetaDataAggregate;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.MetaEntityType;
import com.ibm.pdp.mdl.kernel.MultipleValue;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.kernel.ReferenceConstraint;
import com.ibm.pdp.mdl.kernel.ReferenceType;
import com.ibm.pdp.mdl.kernel.ReferenceTypeExtension;
import com.ibm.pdp.mdl.kernel.ReferenceValue;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.SimpleTypeExtension;
import com.ibm.pdp.mdl.kernel.Sort;
import com.ibm.pdp.mdl.kernel.SortComparator;
import com.ibm.pdp.mdl.kernel.StringType;
import com.ibm.pdp.mdl.kernel.StringTypeExtension;
import com.ibm.pdp.mdl.kernel.StringValue;
import com.ibm.pdp.mdl.kernel.TimeStampType;
import com.ibm.pdp.mdl.kernel.TimeStampValue;
import com.ibm.pdp.mdl.kernel.Unique;
import com.ibm.pdp.mdl.kernel.UniqueComparator;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.kernel.UserEntityReferenceConstraint;
import com.ibm.pdp.mdl.kernel.Value;
import com.ibm.pdp.mdl.kernel.VoidValue;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The Switch for the model's inheritance hierarchy. It
 * supports the call {@link #doSwitch(EObject) doSwitch(object)} to invoke the
 * <code>caseXXX</code> method for each class of the model, starting with the
 * actual class of the object and proceeding up the inheritance hierarchy until
 * a non-null result is returned, which is the result of the switch. <!--
 * end-user-doc -->
 * @see com.ibm.pdp.mdl.kernel.KernelPackage
 */
public class KernelSwitch<T> {
    /**
     * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    protected static KernelPackage modelPackage;

    public static final String copyright = "Licensed Materials - Property of Examplesoft\n"
            + "5725-H03\n"
            + "(C) Copyright Examplesoft 2010, 2013.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
            + "GSA ADP Schedule Contract with Examplesoft.";

    /**
     * Creates an instance of the switch.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    public KernelSwitch() {
        // The package is cached in a static field, so every instance and every subclass shares it.
        // Concurrent constructors may each assign it, but each writes the same
        // KernelPackage.eINSTANCE. It must be set before any doSwitch call, because the identity
        // check there compares against it; a subclass constructor always runs this one first.
        if (modelPackage == null) {
            // Until one instance has been built, modelPackage stays null. A doSwitch reached
            // through a static path before that would treat every class as foreign to this package
            // and climb supertypes instead of using classifier IDs.
            modelPackage = KernelPackage.eINSTANCE;
        }
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns
     * a non null result; it yields that result. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     */
    public T doSwitch(EObject theEObject) {
        // A null argument throws NullPointerException here, since eClass() is called on it. No
        // null check reaches defaultCase. Dispatch starts from the runtime class of the object,
        // not the declared type at the call site, so the most specific caseXXX is tried first.
        return doSwitch(theEObject.eClass(), theEObject);
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns
     * a non null result; it yields that result. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     */
    protected T doSwitch(EClass theEClass, EObject theEObject) {
        // The comparison is by reference identity with the cached package. Only classes whose
        // direct container is that exact package instance use the numeric dispatch below; a class
        // from any other package, including one that extends a kernel class, takes the supertype
        // branch.
        if (theEClass.eContainer() == modelPackage) {
            // The numeric ID is meaningful only within this package. The case labels in the
            // integer switch must match the IDs this package assigns, or the cast in the chosen
            // branch fails with ClassCastException.
            return doSwitch(theEClass.getClassifierID(), theEObject);
        } else {
            // For a class from another package, only its declared supertypes are consulted. Its
            // own caseXXX does not exist in this switch, so the walk moves toward a kernel class.
            List<EClass> eSuperTypes = theEClass.getESuperTypes();
            // Only the first supertype is followed; any further supertypes of a
            // multiply-inheriting foreign class are never visited. A class with no supertypes ends
            // at defaultCase. The recursion depth equals the number of first-supertype steps to a
            // kernel class, and a foreign class with no kernel ancestor on that path also ends at
            // defaultCase.
            return eSuperTypes.isEmpty() ? defaultCase(theEObject)
                    : doSwitch(eSuperTypes.get(0), theEObject);
        }
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns
     * a non null result; it yields that result. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     */
    protected T doSwitch(int classifierID, EObject theEObject) {
        // Each branch casts once, then tries the case methods from the most specific type to the
        // most general, stopping at the first non-null result. defaultCase is tried last and its
        // result is returned even if null, so doSwitch can return null. Because null means "not
        // handled", an override cannot return null as a real answer and still stop the walk; the
        // next, more general case runs instead.
        switch (classifierID) {
            // ByteStringTypeExtension climbs through SimpleTypeExtension to Entity. It never
            // reaches caseByteStringType, so handling the type and its extension together needs
            // both methods overridden.
            case 0: {
                ByteStringTypeExtension byteStringTypeExtension = (ByteStringTypeExtension) theEObject;
                T result = caseByteStringTypeExtension(byteStringTypeExtension);
                if (result == null) {
                    result = caseSimpleTypeExtension(byteStringTypeExtension);
                }
                if (result == null) {
                    result = caseEntity(byteStringTypeExtension);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // SimpleTypeExtension itself goes straight to Entity; the typed extensions below also
            // pass through here before Entity.
            case 1: {
                SimpleTypeExtension simpleTypeExtension = (SimpleTypeExtension) theEObject;
                T result = caseSimpleTypeExtension(simpleTypeExtension);
                if (result == null) {
                    result = caseEntity(simpleTypeExtension);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // Entity is the root of most chains. Its branch offers only caseEntity and then
            // defaultCase.
            case 2: {
                Entity entity = (Entity) theEObject;
                T result = caseEntity(entity);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // DataComponentExtension goes directly to Entity; it does not pass through
            // caseDataComponent.
            case 3: {
                DataComponentExtension dataComponentExtension = (DataComponentExtension) theEObject;
                T result = caseDataComponentExtension(dataComponentExtension);
                if (result == null) {
                    result = caseEntity(dataComponentExtension);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // DataDescriptionExtension goes directly to Entity; it does not pass through
            // caseDataDescription.
            case 4: {
                DataDescriptionExtension dataDescriptionExtension = (DataDescriptionExtension) theEObject;
                T result = caseDataDescriptionExtension(dataDescriptionExtension);
                if (result == null) {
                    result = caseEntity(dataDescriptionExtension);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // DateTimeTypeExtension climbs through SimpleTypeExtension, not through
            // caseDateTimeType or caseSimpleType.
            case 5: {
                DateTimeTypeExtension dateTimeTypeExtension = (DateTimeTypeExtension) theEObject;
                T result = caseDateTimeTypeExtension(dateTimeTypeExtension);
                if (result == null) {
                    result = caseSimpleTypeExtension(dateTimeTypeExtension);
                }
                if (result == null) {
                    result = caseEntity(dateTimeTypeExtension);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // DecimalTypeExtension follows the same path as the other typed extensions: own case,
            // then SimpleTypeExtension, then Entity.
            case 6: {
                DecimalTypeExtension decimalTypeExtension = (DecimalTypeExtension) theEObject;
                T result = caseDecimalTypeExtension(decimalTypeExtension);
                if (result == null) {
                    result = caseSimpleTypeExtension(decimalTypeExtension);
                }
                if (result == null) {
                    result = caseEntity(decimalTypeExtension);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // FloatTypeExtension follows the extension chain; caseFloatType is never tried for it.
            case 7: {
                FloatTypeExtension floatTypeExtension = (FloatTypeExtension) theEObject;
                T result = caseFloatTypeExtension(floatTypeExtension);
                if (result == null) {
                    result = caseSimpleTypeExtension(floatTypeExtension);
                }
                if (result == null) {
                    result = caseEntity(floatTypeExtension);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // IntegerTypeExtension follows the extension chain; caseIntegerType is never tried for
            // it.
            case 8: {
                IntegerTypeExtension integerTypeExtension = (IntegerTypeExtension) theEObject;
                T result = caseIntegerTypeExtension(integerTypeExtension);
                if (result == null) {
                    result = caseSimpleTypeExtension(integerTypeExtension);
                }
                if (result == null) {
                    result = caseEntity(integerTypeExtension);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // IntervalExtension goes directly to Entity and never reaches caseInterval.
            case 9: {
                IntervalExtension intervalExtension = (IntervalExtension) theEObject;
                T result = caseIntervalExtension(intervalExtension);
                if (result == null) {
                    result = caseEntity(intervalExtension);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // StringTypeExtension is also an intermediate step for ReferenceTypeExtension, so an
            // override of caseStringTypeExtension sees both kinds.
            case 10: {
                StringTypeExtension stringTypeExtension = (StringTypeExtension) theEObject;
                T result = caseStringTypeExtension(stringTypeExtension);
                if (result == null) {
                    result = caseSimpleTypeExtension(stringTypeExtension);
                }
                if (result == null) {
                    result = caseEntity(stringTypeExtension);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // DateTimeType climbs to SimpleType, then Entity. TimeStampType does not pass through
            // here.
            case 11: {
                DateTimeType dateTimeType = (DateTimeType) theEObject;
                T result = caseDateTimeType(dateTimeType);
                if (result == null) {
                    result = caseSimpleType(dateTimeType);
                }
                if (result == null) {
                    result = caseEntity(dateTimeType);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // SimpleType is the shared parent for every concrete type branch and for ReferenceType
            // and TimeStampType.
            case 12: {
                SimpleType simpleType = (SimpleType) theEObject;
                T result = caseSimpleType(simpleType);
                if (result == null) {
                    result = caseEntity(simpleType);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // DecimalType climbs through SimpleType to Entity; it is unrelated to
            // DecimalTypeExtension in this walk.
            case 13: {
                DecimalType decimalType = (DecimalType) theEObject;
                T result = caseDecimalType(decimalType);
                if (result == null) {
                    result = caseSimpleType(decimalType);
                }
                if (result == null) {
                    result = caseEntity(decimalType);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // FloatType climbs through SimpleType to Entity.
            case 14: {
                FloatType floatType = (FloatType) theEObject;
                T result = caseFloatType(floatType);
                if (result == null) {
                    result = caseSimpleType(floatType);
                }
                if (result == null) {
                    result = caseEntity(floatType);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // IntegerType climbs through SimpleType to Entity.
            case 15: {
                IntegerType integerType = (IntegerType) theEObject;
                T result = caseIntegerType(integerType);
                if (result == null) {
                    result = caseSimpleType(integerType);
                }
                if (result == null) {
                    result = caseEntity(integerType);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // StringType is also the intermediate step for ReferenceType, so an override of
            // caseStringType also fires for reference types whose own case returned null.
            case 16: {
                StringType stringType = (StringType) theEObject;
                T result = caseStringType(stringType);
                if (result == null) {
                    result = caseSimpleType(stringType);
                }
                if (result == null) {
                    result = caseEntity(stringType);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // ByteStringType climbs through SimpleType to Entity.
            case 17: {
                ByteStringType byteStringType = (ByteStringType) theEObject;
                T result = caseByteStringType(byteStringType);
                if (result == null) {
                    result = caseSimpleType(byteStringType);
                }
                if (result == null) {
                    result = caseEntity(byteStringType);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // DataAggregateDescription climbs through DataDescription to Entity; it does not reach
            // caseDataAggregate.
            case 18: {
                DataAggregateDescription dataAggregateDescription = (DataAggregateDescription) theEObject;
                T result = caseDataAggregateDescription(dataAggregateDescription);
                if (result == null) {
                    result = caseDataDescription(dataAggregateDescription);
                }
                if (result == null) {
                    result = caseEntity(dataAggregateDescription);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // DataDescription is the shared parent of the aggregate, element and union
            // descriptions.
            case 19: {
                DataDescription dataDescription = (DataDescription) theEObject;
                T result = caseDataDescription(dataDescription);
                if (result == null) {
                    result = caseEntity(dataDescription);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // DataComponent is the shared parent of DataCall and Filler in this walk.
            case 20: {
                DataComponent dataComponent = (DataComponent) theEObject;
                T result = caseDataComponent(dataComponent);
                if (result == null) {
                    result = caseEntity(dataComponent);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // Value goes directly to Entity. None of the concrete value classes pass through
            // caseValue; they climb through AbstractValue instead.
            case 21: {
                Value value = (Value) theEObject;
                T result = caseValue(value);
                if (result == null) {
                    result = caseEntity(value);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // DataDefinition climbs through RadicalEntity. It is the intermediate step for the
            // meta entity, element, aggregate and union branches.
            case 22: {
                DataDefinition dataDefinition = (DataDefinition) theEObject;
                T result = caseDataDefinition(dataDefinition);
                if (result == null) {
                    result = caseRadicalEntity(dataDefinition);
                }
                if (result == null) {
                    result = caseEntity(dataDefinition);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // RadicalEntity sits between the definition or unit classes and Entity.
            case 23: {
                RadicalEntity radicalEntity = (RadicalEntity) theEObject;
                T result = caseRadicalEntity(radicalEntity);
                if (result == null) {
                    result = caseEntity(radicalEntity);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // Keyword goes directly to Entity.
            case 24: {
                Keyword keyword = (Keyword) theEObject;
                T result = caseKeyword(keyword);
                if (result == null) {
                    result = caseEntity(keyword);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // Documentation goes directly to Entity.
            case 25: {
                Documentation documentation = (Documentation) theEObject;
                T result = caseDocumentation(documentation);
                if (result == null) {
                    result = caseEntity(documentation);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // RadicalEntityExtension goes directly to Entity and never reaches caseRadicalEntity.
            case 26: {
                RadicalEntityExtension radicalEntityExtension = (RadicalEntityExtension) theEObject;
                T result = caseRadicalEntityExtension(radicalEntityExtension);
                if (result == null) {
                    result = caseEntity(radicalEntityExtension);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // ExportInfo has no Entity step. An override of caseEntity never sees it, and an
            // unhandled instance falls straight to defaultCase.
            case 27: {
                ExportInfo exportInfo = (ExportInfo) theEObject;
                T result = caseExportInfo(exportInfo);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // Field goes directly to Entity.
            case 28: {
                Field field = (Field) theEObject;
                T result = caseField(field);
                if (result == null) {
                    result = caseEntity(field);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // AbstractValue is the shared parent of all concrete value branches, including
            // TimeStampValue.
            case 29: {
                AbstractValue abstractValue = (AbstractValue) theEObject;
                T result = caseAbstractValue(abstractValue);
                if (result == null) {
                    result = caseEntity(abstractValue);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // MetaEntity climbs DataDefinition, then RadicalEntity, then Entity, trying four cases
            // before defaultCase.
            case 30: {
                MetaEntity metaEntity = (MetaEntity) theEObject;
                T result = caseMetaEntity(metaEntity);
                if (result == null) {
                    result = caseDataDefinition(metaEntity);
                }
                if (result == null) {
                    result = caseRadicalEntity(metaEntity);
                }
                if (result == null) {
                    result = caseEntity(metaEntity);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // DescriptionType goes directly to Entity.
            case 31: {
                DescriptionType descriptionType = (DescriptionType) theEObject;
                T result = caseDescriptionType(descriptionType);
                if (result == null) {
                    result = caseEntity(descriptionType);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // MetaEntityType has one of the longest chains: it passes through MetaEntity,
            // DataDefinition and RadicalEntity before Entity, so up to six methods run for an
            // unhandled instance.
            case 32: {
                MetaEntityType metaEntityType = (MetaEntityType) theEObject;
                T result = caseMetaEntityType(metaEntityType);
                if (result == null) {
                    result = caseMetaEntity(metaEntityType);
                }
                if (result == null) {
                    result = caseDataDefinition(metaEntityType);
                }
                if (result == null) {
                    result = caseRadicalEntity(metaEntityType);
                }
                if (result == null) {
                    result = caseEntity(metaEntityType);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // DataElementDescription climbs through DataDescription to Entity and does not reach
            // caseDataElement.
            case 33: {
                DataElementDescription dataElementDescription = (DataElementDescription) theEObject;
                T result = caseDataElementDescription(dataElementDescription);
                if (result == null) {
                    result = caseDataDescription(dataElementDescription);
                }
                if (result == null) {
                    result = caseEntity(dataElementDescription);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // Interval goes directly to Entity; IntervalExtension never passes through here.
            case 34: {
                Interval interval = (Interval) theEObject;
                T result = caseInterval(interval);
                if (result == null) {
                    result = caseEntity(interval);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // DataUnionDescription climbs through DataDescription to Entity and does not reach
            // caseDataUnion.
            case 35: {
                DataUnionDescription dataUnionDescription = (DataUnionDescription) theEObject;
                T result = caseDataUnionDescription(dataUnionDescription);
                if (result == null) {
                    result = caseDataDescription(dataUnionDescription);
                }
                if (result == null) {
                    result = caseEntity(dataUnionDescription);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // DataUnit climbs through RadicalEntity but skips DataDefinition, so
            // caseDataDefinition never sees it.
            case 36: {
                DataUnit dataUnit = (DataUnit) theEObject;
                T result = caseDataUnit(dataUnit);
                if (result == null) {
                    result = caseRadicalEntity(dataUnit);
                }
                if (result == null) {
                    result = caseEntity(dataUnit);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // DataCall climbs through DataComponent to Entity.
            case 37: {
                DataCall dataCall = (DataCall) theEObject;
                T result = caseDataCall(dataCall);
                if (result == null) {
                    result = caseDataComponent(dataCall);
                }
                if (result == null) {
                    result = caseEntity(dataCall);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // Unique, and the four branches after it, have no Entity step. Only their own case and
            // defaultCase are tried.
            case 38: {
                Unique unique = (Unique) theEObject;
                T result = caseUnique(unique);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // UniqueComparator is not routed through caseUnique; each of these classes stands
            // alone in this walk.
            case 39: {
                UniqueComparator uniqueComparator = (UniqueComparator) theEObject;
                T result = caseUniqueComparator(uniqueComparator);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // Sort is tried on its own, then defaultCase.
            case 40: {
                Sort sort = (Sort) theEObject;
                T result = caseSort(sort);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // SortComparator is not routed through caseSort.
            case 41: {
                SortComparator sortComparator = (SortComparator) theEObject;
                T result = caseSortComparator(sortComparator);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // Identifier is tried on its own, then defaultCase; caseEntity is never offered it.
            case 42: {
                Identifier identifier = (Identifier) theEObject;
                T result = caseIdentifier(identifier);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // Filler climbs through DataComponent to Entity, like DataCall.
            case 43: {
                Filler filler = (Filler) theEObject;
                T result = caseFiller(filler);
                if (result == null) {
                    result = caseDataComponent(filler);
                }
                if (result == null) {
                    result = caseEntity(filler);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // DataElement climbs DataDefinition, then RadicalEntity, then Entity.
            case 44: {
                DataElement dataElement = (DataElement) theEObject;
                T result = caseDataElement(dataElement);
                if (result == null) {
                    result = caseDataDefinition(dataElement);
                }
                if (result == null) {
                    result = caseRadicalEntity(dataElement);
                }
                if (result == null) {
                    result = caseEntity(dataElement);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // DataAggregate is also the intermediate step for MetaDataAggregate.
            case 45: {
                DataAggregate dataAggregate = (DataAggregate) theEObject;
                T result = caseDataAggregate(dataAggregate);
                if (result == null) {
                    result = caseDataDefinition(dataAggregate);
                }
                if (result == null) {
                    result = caseRadicalEntity(dataAggregate);
                }
                if (result == null) {
                    result = caseEntity(dataAggregate);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // DataUnion climbs DataDefinition, then RadicalEntity, then Entity.
            case 46: {
                DataUnion dataUnion = (DataUnion) theEObject;
                T result = caseDataUnion(dataUnion);
                if (result == null) {
                    result = caseDataDefinition(dataUnion);
                }
                if (result == null) {
                    result = caseRadicalEntity(dataUnion);
                }
                if (result == null) {
                    result = caseEntity(dataUnion);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // ReferenceType climbs through StringType before SimpleType. A handler that returns
            // non-null in caseStringType therefore claims reference types too, unless
            // caseReferenceType answered first.
            case 47: {
                ReferenceType referenceType = (ReferenceType) theEObject;
                T result = caseReferenceType(referenceType);
                if (result == null) {
                    result = caseStringType(referenceType);
                }
                if (result == null) {
                    result = caseSimpleType(referenceType);
                }
                if (result == null) {
                    result = caseEntity(referenceType);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // ReferenceConstraint goes directly to Entity and is the intermediate step for the
            // user entity constraint.
            case 48: {
                ReferenceConstraint referenceConstraint = (ReferenceConstraint) theEObject;
                T result = caseReferenceConstraint(referenceConstraint);
                if (result == null) {
                    result = caseEntity(referenceConstraint);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // ReferenceTypeExtension mirrors ReferenceType on the extension side:
            // StringTypeExtension, then SimpleTypeExtension, then Entity.
            case 49: {
                ReferenceTypeExtension referenceTypeExtension = (ReferenceTypeExtension) theEObject;
                T result = caseReferenceTypeExtension(referenceTypeExtension);
                if (result == null) {
                    result = caseStringTypeExtension(referenceTypeExtension);
                }
                if (result == null) {
                    result = caseSimpleTypeExtension(referenceTypeExtension);
                }
                if (result == null) {
                    result = caseEntity(referenceTypeExtension);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // UserEntityReferenceConstraint passes through caseReferenceConstraint before Entity.
            case 50: {
                UserEntityReferenceConstraint userEntityReferenceConstraint = (UserEntityReferenceConstraint) theEObject;
                T result = caseUserEntityReferenceConstraint(userEntityReferenceConstraint);
                if (result == null) {
                    result = caseReferenceConstraint(userEntityReferenceConstraint);
                }
                if (result == null) {
                    result = caseEntity(userEntityReferenceConstraint);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // UserEntity climbs through RadicalEntity but not through DataDefinition.
            case 51: {
                UserEntity userEntity = (UserEntity) theEObject;
                T result = caseUserEntity(userEntity);
                if (result == null) {
                    result = caseRadicalEntity(userEntity);
                }
                if (result == null) {
                    result = caseEntity(userEntity);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // StringValue climbs through AbstractValue, not Value, to Entity. The same holds for
            // every value branch up to AggregateValue.
            case 52: {
                StringValue stringValue = (StringValue) theEObject;
                T result = caseStringValue(stringValue);
                if (result == null) {
                    result = caseAbstractValue(stringValue);
                }
                if (result == null) {
                    result = caseEntity(stringValue);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // IntegerValue climbs through AbstractValue to Entity.
            case 53: {
                IntegerValue integerValue = (IntegerValue) theEObject;
                T result = caseIntegerValue(integerValue);
                if (result == null) {
                    result = caseAbstractValue(integerValue);
                }
                if (result == null) {
                    result = caseEntity(integerValue);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // DecimalValue climbs through AbstractValue to Entity.
            case 54: {
                DecimalValue decimalValue = (DecimalValue) theEObject;
                T result = caseDecimalValue(decimalValue);
                if (result == null) {
                    result = caseAbstractValue(decimalValue);
                }
                if (result == null) {
                    result = caseEntity(decimalValue);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // FloatValue climbs through AbstractValue to Entity.
            case 55: {
                FloatValue floatValue = (FloatValue) theEObject;
                T result = caseFloatValue(floatValue);
                if (result == null) {
                    result = caseAbstractValue(floatValue);
                }
                if (result == null) {
                    result = caseEntity(floatValue);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // ByteStringValue climbs through AbstractValue to Entity.
            case 56: {
                ByteStringValue byteStringValue = (ByteStringValue) theEObject;
                T result = caseByteStringValue(byteStringValue);
                if (result == null) {
                    result = caseAbstractValue(byteStringValue);
                }
                if (result == null) {
                    result = caseEntity(byteStringValue);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // DateTimeValue climbs through AbstractValue to Entity; TimeStampValue does not pass
            // through it.
            case 57: {
                DateTimeValue dateTimeValue = (DateTimeValue) theEObject;
                T result = caseDateTimeValue(dateTimeValue);
                if (result == null) {
                    result = caseAbstractValue(dateTimeValue);
                }
                if (result == null) {
                    result = caseEntity(dateTimeValue);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // ReferenceValue climbs through AbstractValue to Entity.
            case 58: {
                ReferenceValue referenceValue = (ReferenceValue) theEObject;
                T result = caseReferenceValue(referenceValue);
                if (result == null) {
                    result = caseAbstractValue(referenceValue);
                }
                if (result == null) {
                    result = caseEntity(referenceValue);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // MultipleValue climbs through AbstractValue to Entity.
            case 59: {
                MultipleValue multipleValue = (MultipleValue) theEObject;
                T result = caseMultipleValue(multipleValue);
                if (result == null) {
                    result = caseAbstractValue(multipleValue);
                }
                if (result == null) {
                    result = caseEntity(multipleValue);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // VoidValue climbs through AbstractValue to Entity.
            case 60: {
                VoidValue voidValue = (VoidValue) theEObject;
                T result = caseVoidValue(voidValue);
                if (result == null) {
                    result = caseAbstractValue(voidValue);
                }
                if (result == null) {
                    result = caseEntity(voidValue);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // AggregateValue climbs through AbstractValue to Entity.
            case 61: {
                AggregateValue aggregateValue = (AggregateValue) theEObject;
                T result = caseAggregateValue(aggregateValue);
                if (result == null) {
                    result = caseAbstractValue(aggregateValue);
                }
                if (result == null) {
                    result = caseEntity(aggregateValue);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // TimeStampType goes to SimpleType directly, skipping caseDateTimeType, so a
            // DateTimeType handler does not cover it.
            case 62: {
                TimeStampType timeStampType = (TimeStampType) theEObject;
                T result = caseTimeStampType(timeStampType);
                if (result == null) {
                    result = caseSimpleType(timeStampType);
                }
                if (result == null) {
                    result = caseEntity(timeStampType);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // TimeStampValue goes to AbstractValue directly, skipping caseDateTimeValue.
            case 63: {
                TimeStampValue timeStampValue = (TimeStampValue) theEObject;
                T result = caseTimeStampValue(timeStampValue);
                if (result == null) {
                    result = caseAbstractValue(timeStampValue);
                }
                if (result == null) {
                    result = caseEntity(timeStampValue);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // MetaDataAggregate has the other longest chain: DataAggregate, DataDefinition,
            // RadicalEntity, Entity, then defaultCase.
            case 64: {
                MetaDataAggregate metaDataAggregate = (MetaDataAggregate) theEObject;
                T result = caseMetaDataAggregate(metaDataAggregate);
                if (result == null) {
                    result = caseDataAggregate(metaDataAggregate);
                }
                if (result == null) {
                    result = caseDataDefinition(metaDataAggregate);
                }
                if (result == null) {
                    result = caseRadicalEntity(metaDataAggregate);
                }
                if (result == null) {
                    result = caseEntity(metaDataAggregate);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // An ID with no label here, such as one added to the package without a matching
            // branch, skips every caseXXX and goes straight to defaultCase.
            default:
                return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Byte
     * String Type Extension</em>'. <!-- begin-user-doc --> This implementation
     * returns null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>Byte String Type Extension</em>'. <!-- begin-user-doc --> <!--
     *         end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseByteStringTypeExtension(ByteStringTypeExtension object) {
        // Reached only for classifier ID 0.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Simple
     * Type Extension</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Simple
     *         Type Extension</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseSimpleTypeExtension(SimpleTypeExtension object) {
        // Reached for IDs 0, 1, 5, 6, 7, 8, 10 and 49, so a non-null result here claims every
        // typed extension whose own case returned null.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Entity</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Entity</em>'.
     *         <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseEntity(Entity object) {
        // Reached for every kernel ID except 27 and 38 to 42, and always last before defaultCase.
        // A non-null result here preempts defaultCase for almost the whole model.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Data
     * Component Extension</em>'. <!-- begin-user-doc --> This implementation
     * returns null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>Data Component Extension</em>'. <!-- begin-user-doc --> <!--
     *         end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseDataComponentExtension(DataComponentExtension object) {
        // Reached only for ID 3.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Data
     * Description Extension</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate
     * the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>Data Description Extension</em>'. <!-- begin-user-doc --> <!--
     *         end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseDataDescriptionExtension(DataDescriptionExtension object) {
        // Reached only for ID 4.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Date
     * Time Type Extension</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate
     * the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>Date Time Type Extension</em>'. <!-- begin-user-doc --> <!--
     *         end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseDateTimeTypeExtension(DateTimeTypeExtension object) {
        // Reached only for ID 5.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Decimal
     * Type Extension</em>'. <!-- begin-user-doc --> This implementation
     * returns null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>Decimal Type Extension</em>'. <!-- begin-user-doc --> <!--
     *         end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseDecimalTypeExtension(DecimalTypeExtension object) {
        // Reached only for ID 6.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Float
     * Type Extension</em>'. <!-- begin-user-doc --> This implementation
     * returns null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>Float Type Extension</em>'. <!-- begin-user-doc --> <!--
     *         end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseFloatTypeExtension(FloatTypeExtension object) {
        // Reached only for ID 7.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Integer
     * Type Extension</em>'. <!-- begin-user-doc --> This implementation
     * returns null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>Integer Type Extension</em>'. <!-- begin-user-doc --> <!--
     *         end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseIntegerTypeExtension(IntegerTypeExtension object) {
        // Reached only for ID 8.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Interval
     * Extension</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>Interval Extension</em>'. <!-- begin-user-doc --> <!--
     *         end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseIntervalExtension(IntervalExtension object) {
        // Reached only for ID 9.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>String
     * Type Extension</em>'. <!-- begin-user-doc --> This implementation
     * returns null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>String Type Extension</em>'. <!-- begin-user-doc --> <!--
     *         end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseStringTypeExtension(StringTypeExtension object) {
        // Reached for IDs 10 and 49; for ID 49 it runs only after caseReferenceTypeExtension
        // returned null.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Date
     * Time Type</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>Date Time Type</em>'. <!-- begin-user-doc --> <!--
     *         end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseDateTimeType(DateTimeType object) {
        // Reached only for ID 11; TimeStampType does not come here.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Simple
     * Type</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Simple
     *         Type</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseSimpleType(SimpleType object) {
        // Reached for IDs 11 to 17, 47 and 62, after the more specific type case returned null.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Decimal
     * Type</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>Decimal Type</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseDecimalType(DecimalType object) {
        // Reached only for ID 13.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>String
     * Type</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>String
     *         Type</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseStringType(StringType object) {
        // Reached for IDs 16 and 47; for ID 47 it runs only after caseReferenceType returned null.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Float
     * Type</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Float
     *         Type</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseFloatType(FloatType object) {
        // Reached only for ID 14.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Integer
     * Type</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Integer
     *         Type</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseIntegerType(IntegerType object) {
        // Reached only for ID 15.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Byte
     * String Type</em>'. <!-- begin-user-doc --> This implementation
     * returns null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Byte
     *         String Type</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseByteStringType(ByteStringType object) {
        // Reached only for ID 17.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Data
     * Aggregate Description</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate
     * the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>Data Aggregate Description</em>'. <!-- begin-user-doc --> <!--
     *         end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseDataAggregateDescription(DataAggregateDescription object) {
        // Reached only for ID 18.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Data
     * Description</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Data
     *         Description</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseDataDescription(DataDescription object) {
        // Reached for IDs 18, 19, 33 and 35.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Data
     * Component</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Data
     *         Component</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseDataComponent(DataComponent object) {
        // Reached for IDs 20, 37 and 43.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Value</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Value</em>'.
     *         <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseValue(Value object) {
        // Reached only for ID 21; the concrete value classes go through caseAbstractValue instead.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Sort
     * Comparator</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Sort
     *         Comparator</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseSortComparator(SortComparator object) {
        // Reached only for ID 41, and followed directly by defaultCase.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Identifier</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Identifier</em>'.
     *         <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseIdentifier(Identifier object) {
        // Reached only for ID 42, and followed directly by defaultCase.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Unique
     * Comparator</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Unique
     *         Comparator</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseUniqueComparator(UniqueComparator object) {
        // Reached only for ID 39, and followed directly by defaultCase.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Sort</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Sort</em>'.
     *         <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseSort(Sort object) {
        // Reached only for ID 40, and followed directly by defaultCase.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Data
     * Definition</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Data
     *         Definition</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseDataDefinition(DataDefinition object) {
        // Reached for IDs 22, 30, 32, 44, 45, 46 and 64.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Radical
     * Entity</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Radical
     *         Entity</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseRadicalEntity(RadicalEntity object) {
        // Reached for IDs 22, 23, 30, 32, 36, 44, 45, 46, 51 and 64.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Keyword</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Keyword</em>'.
     *         <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseKeyword(Keyword object) {
        // Reached only for ID 24.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Documentation</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Documentation</em>'.
     *         <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseDocumentation(Documentation object) {
        // Reached only for ID 25.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Radical
     * Entity Extension</em>'. <!-- begin-user-doc --> This implementation
     * returns null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>Radical Entity Extension</em>'. <!-- begin-user-doc --> <!--
     *         end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseRadicalEntityExtension(RadicalEntityExtension object) {
        // Reached only for ID 26.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Export Info</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Export Info</em>'.
     *         <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseExportInfo(ExportInfo object) {
        // Reached only for ID 27, and followed directly by defaultCase.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Data
     * Element Description</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate
     * the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>Data Element Description</em>'. <!-- begin-user-doc --> <!--
     *         end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseDataElementDescription(DataElementDescription object) {
        // Reached only for ID 33.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Interval</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Interval</em>'.
     *         <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseInterval(Interval object) {
        // Reached only for ID 34; IntervalExtension does not come here.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Data
     * Union Description</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate
     * the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>Data Union Description</em>'. <!-- begin-user-doc --> <!--
     *         end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseDataUnionDescription(DataUnionDescription object) {
        // Reached only for ID 35.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Data
     * Unit</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Data
     *         Unit</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseDataUnit(DataUnit object) {
        // Reached only for ID 36.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Data
     * Call</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Data
     *         Call</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseDataCall(DataCall object) {
        // Reached only for ID 37.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Unique</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Unique</em>'.
     *         <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseUnique(Unique object) {
        // Reached only for ID 38, and followed directly by defaultCase.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Filler</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Filler</em>'.
     *         <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseFiller(Filler object) {
        // Reached only for ID 43.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Data
     * Element</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Data
     *         Element</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseDataElement(DataElement object) {
        // Reached only for ID 44.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Data
     * Aggregate</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Data
     *         Aggregate</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseDataAggregate(DataAggregate object) {
        // Reached for IDs 45 and 64; for ID 64 it runs only after caseMetaDataAggregate returned
        // null.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Data
     * Union</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Data
     *         Union</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseDataUnion(DataUnion object) {
        // Reached only for ID 46.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Reference
     * Type</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Reference
     *         Type</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseReferenceType(ReferenceType object) {
        // Reached only for ID 47, and tried before caseStringType.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Reference
     * Constraint</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Reference
     *         Constraint</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseReferenceConstraint(ReferenceConstraint object) {
        // Reached for IDs 48 and 50.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Reference
     * Type Extension</em>'. <!-- begin-user-doc --> This implementation
     * returns null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>Reference Type Extension</em>'. <!-- begin-user-doc --> <!--
     *         end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseReferenceTypeExtension(ReferenceTypeExtension object) {
        // Reached only for ID 49, and tried before caseStringTypeExtension.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Meta
     * Entity</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Meta
     *         Entity</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseMetaEntity(MetaEntity object) {
        // Reached for IDs 30 and 32; for ID 32 it runs only after caseMetaEntityType returned
        // null.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Description
     * Type</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Description
     *         Type</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseDescriptionType(DescriptionType object) {
        // Reached only for ID 31.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Meta
     * Entity Type</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Meta
     *         Entity Type</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseMetaEntityType(MetaEntityType object) {
        // Reached only for ID 32.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>User
     * Entity Reference Constraint</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate
     * the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>User Entity Reference Constraint</em>'. <!-- begin-user-doc -->
     *         <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseUserEntityReferenceConstraint(UserEntityReferenceConstraint object) {
        // Reached only for ID 50.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>User
     * Entity</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>User
     *         Entity</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseUserEntity(UserEntity object) {
        // Reached only for ID 51.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Field</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Field</em>'.
     *         <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseField(Field object) {
        // Reached only for ID 28.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Abstract
     * Value</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Abstract
     *         Value</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseAbstractValue(AbstractValue object) {
        // Reached for IDs 29, 52 to 61 and 63.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>String
     * Value</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>String
     *         Value</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseStringValue(StringValue object) {
        // Reached only for ID 52.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Integer
     * Value</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Integer
     *         Value</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseIntegerValue(IntegerValue object) {
        // Reached only for ID 53.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Decimal
     * Value</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Decimal
     *         Value</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseDecimalValue(DecimalValue object) {
        // Reached only for ID 54.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Float
     * Value</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Float
     *         Value</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseFloatValue(FloatValue object) {
        // Reached only for ID 55.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Byte
     * String Value</em>'. <!-- begin-user-doc --> This implementation
     * returns null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Byte
     *         String Value</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseByteStringValue(ByteStringValue object) {
        // Reached only for ID 56.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Date
     * Time Value</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Date
     *         Time Value</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseDateTimeValue(DateTimeValue object) {
        // Reached only for ID 57; TimeStampValue does not come here.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Reference
     * Value</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Reference
     *         Value</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseReferenceValue(ReferenceValue object) {
        // Reached only for ID 58.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Multiple
     * Value</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Multiple
     *         Value</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseMultipleValue(MultipleValue object) {
        // Reached only for ID 59.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Void
     * Value</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Void
     *         Value</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseVoidValue(VoidValue object) {
        // Reached only for ID 60.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Aggregate
     * Value</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Aggregate
     *         Value</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseAggregateValue(AggregateValue object) {
        // Reached only for ID 61.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Time
     * Stamp Type</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Time
     *         Stamp Type</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseTimeStampType(TimeStampType object) {
        // Reached only for ID 62.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Time
     * Stamp Value</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Time
     *         Stamp Value</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseTimeStampValue(TimeStampValue object) {
        // Reached only for ID 63.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Meta
     * Data Aggregate</em>'. <!-- begin-user-doc --> This implementation
     * returns null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Meta
     *         Data Aggregate</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseMetaDataAggregate(MetaDataAggregate object) {
        // Reached only for ID 64, the first of its five-step chain.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch, but this is the last case
     * anyway. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     *         <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T defaultCase(EObject object) {
        // Runs when every case on the path returned null, for unknown IDs, and for foreign classes
        // whose first-supertype chain has no kernel class. Whatever it returns, null included, is
        // the result of doSwitch.
        return null;
    }

} //KernelSwitch
