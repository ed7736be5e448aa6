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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code>
 * method for each class of the model.
 * 
 * @see com.ibm.pdp.mdl.kernel.KernelPackage
 */
public class KernelAdapterFactory extends AdapterFactoryImpl {

    /**
     * The cached model package.
     */
    protected static KernelPackage modelPackage;

    /**
     * Creates an instance of the adapter factory.
     */
    public KernelAdapterFactory() {
        // modelPackage is static and shared by every factory instance, so only the first
        // construction assigns it and later ones find it already set. isFactoryForType compares
        // against this field by identity, so it has to be filled before any lookup.
        if (modelPackage == null) {
            // eINSTANCE is the single package object for the kernel model, so two threads that
            // both pass the null check store the same reference.
            modelPackage = KernelPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the
     * object. This implementation returns
     * <code>true</code> if the object is either the model's package or is an
     * instance object of the model.
     * 
     * @return whether this factory is applicable for the type of the
     *         object.
     */
    @Override
    public boolean isFactoryForType(Object object) {
        // This is an identity test on the package object itself. Asking whether the factory
        // handles KernelPackage therefore answers true, even though the package is not an instance
        // of a model class.
        if (object == modelPackage) {
            return true;
        }
        // A null argument fails instanceof and ends in false. So does any object that is not an
        // EObject, such as a Class or String passed as a type key.
        if (object instanceof EObject) {
            // Only the package that declares the object's own EClass counts. An EObject whose
            // class is declared in another EPackage returns false here, even if that class extends
            // a kernel class.
            if (((EObject) object).eClass().getEPackage() == modelPackage) {
                return true;
            } else {
                return false;
            }
        }
        // Reached only for null and for arguments that are not EObjects.
        return false;
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods.
     */
    protected KernelSwitch<Adapter> modelSwitch = new KernelSwitch<Adapter>() {

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseByteStringTypeExtension(ByteStringTypeExtension object) {
            // Each case ignores its argument and forwards to the matching create method. To supply
            // an adapter, a subclass overrides the create method, not this case. The switch is an
            // anonymous instance created per factory, so these calls dispatch to the enclosing
            // factory's methods, and subclass overrides take effect here.
            return createByteStringTypeExtensionAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseSimpleTypeExtension(SimpleTypeExtension object) {
            return createSimpleTypeExtensionAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseEntity(Entity object) {
            return createEntityAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseDataComponentExtension(DataComponentExtension object) {
            return createDataComponentExtensionAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseDataDescriptionExtension(DataDescriptionExtension object) {
            return createDataDescriptionExtensionAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseDateTimeTypeExtension(DateTimeTypeExtension object) {
            return createDateTimeTypeExtensionAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseDecimalTypeExtension(DecimalTypeExtension object) {
            return createDecimalTypeExtensionAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseFloatTypeExtension(FloatTypeExtension object) {
            return createFloatTypeExtensionAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseIntegerTypeExtension(IntegerTypeExtension object) {
            return createIntegerTypeExtensionAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseIntervalExtension(IntervalExtension object) {
            return createIntervalExtensionAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseStringTypeExtension(StringTypeExtension object) {
            return createStringTypeExtensionAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseDateTimeType(DateTimeType object) {
            return createDateTimeTypeAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseSimpleType(SimpleType object) {
            return createSimpleTypeAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseDecimalType(DecimalType object) {
            return createDecimalTypeAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseStringType(StringType object) {
            return createStringTypeAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseFloatType(FloatType object) {
            return createFloatTypeAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseIntegerType(IntegerType object) {
            return createIntegerTypeAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseByteStringType(ByteStringType object) {
            return createByteStringTypeAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseDataAggregateDescription(DataAggregateDescription object) {
            return createDataAggregateDescriptionAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseDataDescription(DataDescription object) {
            return createDataDescriptionAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseDataComponent(DataComponent object) {
            return createDataComponentAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseValue(Value object) {
            return createValueAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseDataDefinition(DataDefinition object) {
            return createDataDefinitionAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseRadicalEntity(RadicalEntity object) {
            return createRadicalEntityAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseKeyword(Keyword object) {
            return createKeywordAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseDocumentation(Documentation object) {
            return createDocumentationAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseRadicalEntityExtension(RadicalEntityExtension object) {
            return createRadicalEntityExtensionAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseExportInfo(ExportInfo object) {
            return createExportInfoAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseField(Field object) {
            return createFieldAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseAbstractValue(AbstractValue object) {
            return createAbstractValueAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseMetaEntity(MetaEntity object) {
            return createMetaEntityAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseDescriptionType(DescriptionType object) {
            return createDescriptionTypeAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseMetaEntityType(MetaEntityType object) {
            return createMetaEntityTypeAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseDataElementDescription(DataElementDescription object) {
            return createDataElementDescriptionAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseInterval(Interval object) {
            return createIntervalAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseDataUnionDescription(DataUnionDescription object) {
            return createDataUnionDescriptionAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseDataUnit(DataUnit object) {
            return createDataUnitAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseDataCall(DataCall object) {
            return createDataCallAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseUnique(Unique object) {
            return createUniqueAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseUniqueComparator(UniqueComparator object) {
            return createUniqueComparatorAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseSort(Sort object) {
            return createSortAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseSortComparator(SortComparator object) {
            return createSortComparatorAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseIdentifier(Identifier object) {
            return createIdentifierAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseFiller(Filler object) {
            return createFillerAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseDataElement(DataElement object) {
            return createDataElementAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseDataAggregate(DataAggregate object) {
            return createDataAggregateAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseDataUnion(DataUnion object) {
            return createDataUnionAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseReferenceType(ReferenceType object) {
            return createReferenceTypeAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseReferenceConstraint(ReferenceConstraint object) {
            return createReferenceConstraintAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseReferenceTypeExtension(ReferenceTypeExtension object) {
            return createReferenceTypeExtensionAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseUserEntityReferenceConstraint(UserEntityReferenceConstraint object) {
            return createUserEntityReferenceConstraintAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseUserEntity(UserEntity object) {
            return createUserEntityAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseStringValue(StringValue object) {
            return createStringValueAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseIntegerValue(IntegerValue object) {
            return createIntegerValueAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseDecimalValue(DecimalValue object) {
            return createDecimalValueAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseFloatValue(FloatValue object) {
            return createFloatValueAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseByteStringValue(ByteStringValue object) {
            return createByteStringValueAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseDateTimeValue(DateTimeValue object) {
            return createDateTimeValueAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseReferenceValue(ReferenceValue object) {
            return createReferenceValueAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseMultipleValue(MultipleValue object) {
            return createMultipleValueAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseVoidValue(VoidValue object) {
            return createVoidValueAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseAggregateValue(AggregateValue object) {
            return createAggregateValueAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseTimeStampType(TimeStampType object) {
            return createTimeStampTypeAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseTimeStampValue(TimeStampValue object) {
            return createTimeStampValueAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter caseMetaDataAggregate(MetaDataAggregate object) {
            return createMetaDataAggregateAdapter();
        }

        /**
         * Creates an adapter for the <code>object</code>.
         * 
         * @param object
         *            the object to adapt.
         * @return the adapter for the <code>object</code>.
         */
        @Override
        public Adapter defaultCase(EObject object) {
            // This forwards to createEObjectAdapter. That method returns null unless a subclass
            // overrides it, so by default an object handled here gets no adapter.
            return createEObjectAdapter();
        }

    };

    /**
     * Creates an adapter for the <code>target</code> by delegating to the
     * model switch.
     * 
     * @param target
     *            the object to adapt.
     * @return the adapter for the <code>target</code>.
     */
    public Adapter createAdapter(Notifier target) {
        // The cast throws ClassCastException for a Notifier that is not an EObject, such as a
        // Resource or ResourceSet. A null target passes the cast unchanged. While every create
        // method keeps its default, each case yields null, so the caller receives no adapter. The
        // inherited adapt methods attach only a non-null result to the target.
        return modelSwitch.doSwitch((EObject) target);
    }

    /**
     * Creates a new adapter for an object of class '{@link ByteStringTypeExtension <em>Byte String Type Extension</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.ByteStringTypeExtension
     */
    public Adapter createByteStringTypeExtensionAdapter() {
        // Returning null means this factory creates no adapter for ByteStringTypeExtension
        // objects. Every create method below keeps the same default until a subclass overrides it.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link SimpleTypeExtension <em>Simple Type Extension</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.SimpleTypeExtension
     */
    public Adapter createSimpleTypeExtensionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link Entity <em>Entity</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.Entity
     */
    public Adapter createEntityAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DataComponentExtension <em>Data Component Extension</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.DataComponentExtension
     */
    public Adapter createDataComponentExtensionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DataDescriptionExtension <em>Data Description Extension</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.DataDescriptionExtension
     */
    public Adapter createDataDescriptionExtensionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DateTimeTypeExtension <em>Date Time Type Extension</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.DateTimeTypeExtension
     */
    public Adapter createDateTimeTypeExtensionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DecimalTypeExtension <em>Decimal Type Extension</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.DecimalTypeExtension
     */
    public Adapter createDecimalTypeExtensionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link FloatTypeExtension <em>Float Type Extension</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.FloatTypeExtension
     */
    public Adapter createFloatTypeExtensionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link IntegerTypeExtension <em>Integer Type Extension</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.IntegerTypeExtension
     */
    public Adapter createIntegerTypeExtensionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link IntervalExtension <em>Interval Extension</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.IntervalExtension
     */
    public Adapter createIntervalExtensionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link StringTypeExtension <em>String Type Extension</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.StringTypeExtension
     */
    public Adapter createStringTypeExtensionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DateTimeType <em>Date Time Type</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.DateTimeType
     */
    public Adapter createDateTimeTypeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link SimpleType <em>Simple Type</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.SimpleType
     */
    public Adapter createSimpleTypeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DecimalType <em>Decimal Type</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.DecimalType
     */
    public Adapter createDecimalTypeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link StringType <em>String Type</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.StringType
     */
    public Adapter createStringTypeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link FloatType <em>Float Type</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.FloatType
     */
    public Adapter createFloatTypeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link IntegerType <em>Integer Type</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.IntegerType
     */
    public Adapter createIntegerTypeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link ByteStringType <em>Byte String Type</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.ByteStringType
     */
    public Adapter createByteStringTypeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DataAggregateDescription <em>Data Aggregate Description</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.DataAggregateDescription
     */
    public Adapter createDataAggregateDescriptionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DataDescription <em>Data Description</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.DataDescription
     */
    public Adapter createDataDescriptionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DataComponent <em>Data Component</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.DataComponent
     */
    public Adapter createDataComponentAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link Value <em>Value</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.Value
     */
    public Adapter createValueAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link SortComparator <em>Sort Comparator</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.SortComparator
     */
    public Adapter createSortComparatorAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link Identifier <em>Identifier</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.Identifier
     */
    public Adapter createIdentifierAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link UniqueComparator <em>Unique Comparator</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.UniqueComparator
     */
    public Adapter createUniqueComparatorAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link Sort <em>Sort</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.Sort
     */
    public Adapter createSortAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DataDefinition <em>Data Definition</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.DataDefinition
     */
    public Adapter createDataDefinitionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link RadicalEntity <em>Radical Entity</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.RadicalEntity
     */
    public Adapter createRadicalEntityAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link Keyword <em>Keyword</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.Keyword
     */
    public Adapter createKeywordAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link Documentation <em>Documentation</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.Documentation
     */
    public Adapter createDocumentationAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link RadicalEntityExtension <em>Radical Entity Extension</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.RadicalEntityExtension
     */
    public Adapter createRadicalEntityExtensionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link ExportInfo <em>Export Info</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.ExportInfo
     */
    public Adapter createExportInfoAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DataElementDescription <em>Data Element Description</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.DataElementDescription
     */
    public Adapter createDataElementDescriptionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link Interval <em>Interval</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.Interval
     */
    public Adapter createIntervalAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DataUnionDescription <em>Data Union Description</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.DataUnionDescription
     */
    public Adapter createDataUnionDescriptionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DataUnit <em>Data Unit</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.DataUnit
     */
    public Adapter createDataUnitAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DataCall <em>Data Call</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.DataCall
     */
    public Adapter createDataCallAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link Unique <em>Unique</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.Unique
     */
    public Adapter createUniqueAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link Filler <em>Filler</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.Filler
     */
    public Adapter createFillerAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DataElement <em>Data Element</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.DataElement
     */
    public Adapter createDataElementAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DataAggregate <em>Data Aggregate</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.DataAggregate
     */
    public Adapter createDataAggregateAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DataUnion <em>Data Union</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.DataUnion
     */
    public Adapter createDataUnionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link ReferenceType <em>Reference Type</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.ReferenceType
     */
    public Adapter createReferenceTypeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link ReferenceConstraint <em>Reference Constraint</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.ReferenceConstraint
     */
    public Adapter createReferenceConstraintAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link ReferenceTypeExtension <em>Reference Type Extension</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.ReferenceTypeExtension
     */
    public Adapter createReferenceTypeExtensionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link MetaEntity <em>Meta Entity</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.MetaEntity
     */
    public Adapter createMetaEntityAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DescriptionType <em>Description Type</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.DescriptionType
     */
    public Adapter createDescriptionTypeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link MetaEntityType <em>Meta Entity Type</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.MetaEntityType
     */
    public Adapter createMetaEntityTypeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link UserEntityReferenceConstraint <em>User Entity Reference Constraint</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.UserEntityReferenceConstraint
     */
    public Adapter createUserEntityReferenceConstraintAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link UserEntity <em>User Entity</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.UserEntity
     */
    public Adapter createUserEntityAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link Field <em>Field</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.Field
     */
    public Adapter createFieldAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link AbstractValue <em>Abstract Value</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.AbstractValue
     */
    public Adapter createAbstractValueAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link StringValue <em>String Value</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.StringValue
     */
    public Adapter createStringValueAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link IntegerValue <em>Integer Value</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.IntegerValue
     */
    public Adapter createIntegerValueAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DecimalValue <em>Decimal Value</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.DecimalValue
     */
    public Adapter createDecimalValueAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link FloatValue <em>Float Value</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.FloatValue
     */
    public Adapter createFloatValueAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link ByteStringValue <em>Byte String Value</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.ByteStringValue
     */
    public Adapter createByteStringValueAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DateTimeValue <em>Date Time Value</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.DateTimeValue
     */
    public Adapter createDateTimeValueAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link ReferenceValue <em>Reference Value</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.ReferenceValue
     */
    public Adapter createReferenceValueAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link MultipleValue <em>Multiple Value</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.MultipleValue
     */
    public Adapter createMultipleValueAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link VoidValue <em>Void Value</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.VoidValue
     */
    public Adapter createVoidValueAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link AggregateValue <em>Aggregate Value</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.AggregateValue
     */
    public Adapter createAggregateValueAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link TimeStampType <em>Time Stamp Type</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.TimeStampType
     */
    public Adapter createTimeStampTypeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link TimeStampValue <em>Time Stamp Value</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.TimeStampValue
     */
    public Adapter createTimeStampValueAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link MetaDataAggregate <em>Meta Data Aggregate</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     * @see com.ibm.pdp.mdl.kernel.MetaDataAggregate
     */
    public Adapter createMetaDataAggregateAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for the default case.
     * This default implementation returns null.
     * 
     * @return the new adapter.
     */
    public Adapter createEObjectAdapter() {
        // This is the fallback reached through defaultCase. Overriding it gives such objects an
        // adapter without touching the type-specific create methods.
        return null;
    }

    public static final String copyright = "Licensed Materials - Property of Examplesoft Inc.\n5725-H03\n(C) Copyright Examplesoft Inc. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc.";

} //KernelAdapterFactory
