/*
 * Builds and serves the runtime Ecore metamodel of the kernel model: sixty-five EClasses and four
 * EEnums covering simple types, data descriptions, data calls, entities, values and their
 * extension points. The static init() obtains or constructs the single instance and runs
 * createPackageContents(), which allocates the classes, attributes and references with their
 * numeric IDs. It then runs initializePackageContents(), which wires supertypes, names, types,
 * bounds and flags, and finally freezes the package and registers it under the kernel namespace
 * URI. The getters read private fields that are filled during creation. Feature getters index each
 * class's own feature list, so they return usable objects only after both phases have run.
 */
package com.ibm.pdp.mdl.kernel.impl;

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
import com.ibm.pdp.mdl.kernel.DateCompositionValues;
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
import com.ibm.pdp.mdl.kernel.FloatCapacityValues;
import com.ibm.pdp.mdl.kernel.FloatType;
import com.ibm.pdp.mdl.kernel.FloatTypeExtension;
import com.ibm.pdp.mdl.kernel.FloatValue;
import com.ibm.pdp.mdl.kernel.Identifier;
import com.ibm.pdp.mdl.kernel.IntegerType;
import com.ibm.pdp.mdl.kernel.IntegerTypeExtension;
import com.ibm.pdp.mdl.kernel.IntegerValue;
import com.ibm.pdp.mdl.kernel.Interval;
import com.ibm.pdp.mdl.kernel.IntervalExtension;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.kernel.MetaDataAggregate;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.MetaEntityType;
import com.ibm.pdp.mdl.kernel.MultipleValue;
import com.ibm.pdp.mdl.kernel.PrimitiveTypes.PrimitiveTypesPackage;
import com.ibm.pdp.mdl.kernel.PrimitiveTypes.impl.PrimitiveTypesPackageImpl;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.kernel.ReferenceConstraint;
import com.ibm.pdp.mdl.kernel.ReferenceType;
import com.ibm.pdp.mdl.kernel.ReferenceTypeExtension;
import com.ibm.pdp.mdl.kernel.ReferenceTypeValues;
import com.ibm.pdp.mdl.kernel.ReferenceValue;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.SimpleTypeExtension;
import com.ibm.pdp.mdl.kernel.Sort;
import com.ibm.pdp.mdl.kernel.SortComparator;
import com.ibm.pdp.mdl.kernel.StringCaseValues;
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

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The package implementation of the kernel model.
 *
 * @see com.ibm.pdp.mdl.kernel.KernelFactory
 * @see com.ibm.pdp.mdl.kernel.KernelPackage
 */
public class KernelPackageImpl extends EPackageImpl implements KernelPackage
{
	/**
	 * Each EClass field stays null until createPackageContents() assigns it, so a class getter
	 * called on an instance whose contents were never created returns null, and a feature getter
	 * throws a NullPointerException. init() avoids both by running creation and initialization
	 * before it hands out the package.
	 */
	private EClass byteStringTypeExtensionEClass = null;
	private EClass simpleTypeExtensionEClass = null;
	/**
	 * Entity receives no supertype and no features of its own, yet it is the direct supertype of
	 * most classes. Every class other than Entity and ExportInfo reaches it through a chain; for
	 * example, MetaDataAggregate goes through DataAggregate, DataDefinition and RadicalEntity.
	 */
	private EClass entityEClass = null;
	private EClass dataComponentExtensionEClass = null;
	private EClass dataDescriptionExtensionEClass = null;
	private EClass dateTimeTypeExtensionEClass = null;
	private EClass decimalTypeExtensionEClass = null;
	private EClass floatTypeExtensionEClass = null;
	private EClass integerTypeExtensionEClass = null;
	private EClass intervalExtensionEClass = null;
	private EClass stringTypeExtensionEClass = null;
	private EClass dateTimeTypeEClass = null;
	/**
	 * SimpleType owns two features, extensions and name, with feature IDs 0 and 1. The concrete
	 * type classes that extend it therefore number their own features from 2.
	 */
	private EClass simpleTypeEClass = null;
	private EClass decimalTypeEClass = null;
	private EClass stringTypeEClass = null;
	private EClass floatTypeEClass = null;
	private EClass integerTypeEClass = null;
	private EClass byteStringTypeEClass = null;
	private EClass dataAggregateDescriptionEClass = null;
	/**
	 * DataDescription owns three features, with IDs 0 to 2. Its subclasses
	 * DataAggregateDescription, DataElementDescription and DataUnionDescription therefore number
	 * their own features from 3.
	 */
	private EClass dataDescriptionEClass = null;
	/**
	 * DataComponent owns four features, with IDs 0 to 3. That is why the features of DataCall run
	 * from 4 to 10 and the length of Filler has ID 4.
	 */
	private EClass dataComponentEClass = null;
	private EClass valueEClass = null;
	private EClass sortComparatorEClass = null;
	private EClass identifierEClass = null;
	private EClass uniqueComparatorEClass = null;
	private EClass sortEClass = null;
	private EClass dataDefinitionEClass = null;
	/**
	 * RadicalEntity owns sixteen features, with IDs 0 to 15, which DataDefinition, DataUnit and
	 * UserEntity inherit. DataDefinition's own reference therefore gets ID 16, and MetaEntityType,
	 * which inherits through MetaEntity and DataDefinition, starts at 17.
	 */
	private EClass radicalEntityEClass = null;
	private EClass keywordEClass = null;
	private EClass documentationEClass = null;
	private EClass radicalEntityExtensionEClass = null;
	/**
	 * ExportInfo receives no supertype in initializePackageContents(), so its two features are
	 * numbered 0 and 1 and it stands outside the Entity hierarchy.
	 */
	private EClass exportInfoEClass = null;
	private EClass dataElementDescriptionEClass = null;
	private EClass intervalEClass = null;
	private EClass dataUnionDescriptionEClass = null;
	private EClass dataUnitEClass = null;
	private EClass dataCallEClass = null;
	private EClass uniqueEClass = null;
	private EClass fillerEClass = null;
	private EClass dataElementEClass = null;
	private EClass dataAggregateEClass = null;
	private EClass dataUnionEClass = null;
	private EClass referenceTypeEClass = null;
	private EClass referenceConstraintEClass = null;
	private EClass referenceTypeExtensionEClass = null;
	private EClass metaEntityEClass = null;
	private EClass descriptionTypeEClass = null;
	private EClass metaEntityTypeEClass = null;
	private EClass userEntityReferenceConstraintEClass = null;
	private EClass userEntityEClass = null;
	private EClass fieldEClass = null;
	private EClass abstractValueEClass = null;
	private EClass stringValueEClass = null;
	private EClass integerValueEClass = null;
	private EClass decimalValueEClass = null;
	private EClass floatValueEClass = null;
	private EClass byteStringValueEClass = null;
	private EClass dateTimeValueEClass = null;
	private EClass referenceValueEClass = null;
	private EClass multipleValueEClass = null;
	private EClass voidValueEClass = null;
	private EClass aggregateValueEClass = null;
	private EClass timeStampTypeEClass = null;
	private EClass timeStampValueEClass = null;
	private EClass metaDataAggregateEClass = null;
	/**
	 * The enum fields are created after all classes and take classifier IDs 65 to 68. Their
	 * literals are added only at the end of initializePackageContents().
	 */
	private EEnum floatCapacityValuesEEnum = null;
	private EEnum stringCaseValuesEEnum = null;
	private EEnum referenceTypeValuesEEnum = null;
	private EEnum dateCompositionValuesEEnum = null;
	/**
	   * Creates an instance of the model <b>Package</b>, registered with
	   * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	   * URI value.
	   * <p>Note: the correct way to create the package is via the static
	   * factory method {@link #init init()}, which also performs
	   * initialization of the package, or returns the registered package,
	   * if one already exists.
	   * @see org.eclipse.emf.ecore.EPackage.Registry
	   * @see #init()
	   */
	private KernelPackageImpl() {
		// Being private, this constructor is reached only from init(). The superclass constructor
		// receives the namespace URI and the shared KernelFactory.eINSTANCE, and that factory is
		// what getKernelFactory() later casts back.
		super("http:///kernel.ecore", KernelFactory.eINSTANCE);
	}
	/**
	 * Static guard shared by every call to init(). Once it is true, init() skips construction and
	 * only looks the package up in the registry, so the metamodel is built at most once per loaded
	 * class.
	 */
	private static boolean isInited = false;
	/**
	   * Creates, initializes and registers the package, or returns the registered
	   * package if this was already done.
	   * @see #createPackageContents()
	   * @see #initializePackageContents()
	   */
	public static KernelPackage init() {
		// On a repeated call, the lookup returns whatever is registered under the kernel URI. The
		// cast assumes that entry is a KernelPackage, which holds once the first call has stored
		// this instance there.
		if (isInited) return (KernelPackage)EPackage.Registry.INSTANCE.getEPackage("http:///kernel.ecore");

		// Obtain or create and register package
		KernelPackageImpl theKernelPackage = (KernelPackageImpl)(EPackage.Registry.INSTANCE.get("http:///kernel.ecore") instanceof KernelPackageImpl ? EPackage.Registry.INSTANCE.get("http:///kernel.ecore") : new KernelPackageImpl());
		// The flag is raised before any contents are built. A call to init() that arrives while
		// creation or initialization is still running therefore takes the early return above
		// instead of starting a second build on another instance.
		isInited = true;
		// Initialize simple dependencies
		PrimitiveTypesPackageImpl thePrimitiveTypesPackage = (PrimitiveTypesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///kernel/PrimitiveTypes.ecore") instanceof PrimitiveTypesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///kernel/PrimitiveTypes.ecore") : PrimitiveTypesPackage.eINSTANCE);
		// Create package meta-data objects
		theKernelPackage.createPackageContents();
		// Create package meta-data objects
		thePrimitiveTypesPackage.createPackageContents();

		// Initialize created meta-data
		theKernelPackage.initializePackageContents();
		// Initialize created meta-data
		thePrimitiveTypesPackage.initializePackageContents();

		// Freeze the package
		theKernelPackage.freeze();


		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///kernel.ecore", theKernelPackage);
		// Before this return, both packages created all their objects before either was
		// initialized. That order is required because initializePackageContents() here types
		// several attributes with the int and boolean classifiers of the PrimitiveTypes package,
		// which must already exist at that point.
		return theKernelPackage;
	}
	/**
	 * Plain field read. The value is meaningful only after createPackageContents(), and the
	 * class's supertypes and features are set only after initializePackageContents().
	 */
	public EClass getByteStringTypeExtension() {
		return byteStringTypeExtensionEClass;
	}
	public EClass getSimpleTypeExtension() {
		return simpleTypeExtensionEClass;
	}
	public EClass getEntity() {
		return entityEClass;
	}
	public EClass getDataComponentExtension() {
		return dataComponentExtensionEClass;
	}
	public EClass getDataDescriptionExtension() {
		return dataDescriptionExtensionEClass;
	}
	public EClass getDateTimeTypeExtension() {
		return dateTimeTypeExtensionEClass;
	}
	public EClass getDecimalTypeExtension() {
		return decimalTypeExtensionEClass;
	}
	public EClass getFloatTypeExtension() {
		return floatTypeExtensionEClass;
	}
	public EClass getIntegerTypeExtension() {
		return integerTypeExtensionEClass;
	}
	public EClass getIntervalExtension() {
		return intervalExtensionEClass;
	}
	public EClass getStringTypeExtension() {
		return stringTypeExtensionEClass;
	}
	public EClass getDateTimeType() {
		return dateTimeTypeEClass;
	}
	/**
	 * Feature getters index the class's own EStructuralFeatures list, not the global feature ID.
	 * Format is at position 0 here even though createPackageContents() gave it feature ID 2, after
	 * SimpleType's inherited extensions and name. Each index must follow the order of that class's
	 * createEAttribute and createEReference calls.
	 */
	public EAttribute getDateTimeType_Format() {
		return (EAttribute)dateTimeTypeEClass.getEStructuralFeatures().get(0);
	}
	/**
	 * Position 1 in the local list matches feature ID 3, the second attribute created for
	 * DateTimeType.
	 */
	public EAttribute getDateTimeType_Composition() {
		return (EAttribute)dateTimeTypeEClass.getEStructuralFeatures().get(1);
	}
	public EClass getSimpleType() {
		return simpleTypeEClass;
	}
	/**
	 * The extensions reference of SimpleType was created before its name attribute. It therefore
	 * sits at index 0 with feature ID 0, and name is at index 1 with ID 1.
	 */
	public EReference getSimpleType_Extensions() {
		return (EReference)simpleTypeEClass.getEStructuralFeatures().get(0);
	}
	public EAttribute getSimpleType_Name() {
		return (EAttribute)simpleTypeEClass.getEStructuralFeatures().get(1);
	}
	public EClass getDecimalType() {
		return decimalTypeEClass;
	}
	/**
	 * The local indexes 0 and 1 of DecimalType map to feature IDs 2 and 3. The same offset of two
	 * applies to IntegerType, StringType and TimeStampType, which also extend SimpleType.
	 */
	public EAttribute getDecimalType_MinValue() {
		return (EAttribute)decimalTypeEClass.getEStructuralFeatures().get(0);
	}
	public EAttribute getDecimalType_MaxValue() {
		return (EAttribute)decimalTypeEClass.getEStructuralFeatures().get(1);
	}
	public EClass getStringType() {
		return stringTypeEClass;
	}
	public EAttribute getStringType_MaxLength() {
		return (EAttribute)stringTypeEClass.getEStructuralFeatures().get(0);
	}
	public EAttribute getStringType_Case() {
		return (EAttribute)stringTypeEClass.getEStructuralFeatures().get(1);
	}
	public EClass getFloatType() {
		return floatTypeEClass;
	}
	/**
	 * FloatType has a single own attribute, so capacity is index 0 with feature ID 2.
	 */
	public EAttribute getFloatType_Capacity() {
		return (EAttribute)floatTypeEClass.getEStructuralFeatures().get(0);
	}
	public EClass getIntegerType() {
		return integerTypeEClass;
	}
	public EAttribute getIntegerType_MinValue() {
		return (EAttribute)integerTypeEClass.getEStructuralFeatures().get(0);
	}
	public EAttribute getIntegerType_MaxValue() {
		return (EAttribute)integerTypeEClass.getEStructuralFeatures().get(1);
	}
	public EClass getByteStringType() {
		return byteStringTypeEClass;
	}
	public EAttribute getByteStringType_MaxLength() {
		return (EAttribute)byteStringTypeEClass.getEStructuralFeatures().get(0);
	}
	public EClass getDataAggregateDescription() {
		return dataAggregateDescriptionEClass;
	}
	/**
	 * Components is the only local feature of DataAggregateDescription, at index 0 with feature ID
	 * 3, after the three it inherits from DataDescription.
	 */
	public EReference getDataAggregateDescription_Components() {
		return (EReference)dataAggregateDescriptionEClass.getEStructuralFeatures().get(0);
	}
	public EClass getDataDescription() {
		return dataDescriptionEClass;
	}
	public EReference getDataDescription_Extensions() {
		return (EReference)dataDescriptionEClass.getEStructuralFeatures().get(0);
	}
	public EAttribute getDataDescription_Name() {
		return (EAttribute)dataDescriptionEClass.getEStructuralFeatures().get(1);
	}
	public EAttribute getDataDescription_Label() {
		return (EAttribute)dataDescriptionEClass.getEStructuralFeatures().get(2);
	}
	public EClass getDataComponent() {
		return dataComponentEClass;
	}
	/**
	 * The two cardinality attributes were created before the two references. The indexes therefore
	 * run min, max, extensions, initialValue, matching IDs 0 to 3.
	 */
	public EAttribute getDataComponent_MinimumCardinality() {
		return (EAttribute)dataComponentEClass.getEStructuralFeatures().get(0);
	}
	public EAttribute getDataComponent_MaximumCardinality() {
		return (EAttribute)dataComponentEClass.getEStructuralFeatures().get(1);
	}
	public EReference getDataComponent_Extensions() {
		return (EReference)dataComponentEClass.getEStructuralFeatures().get(2);
	}
	public EReference getDataComponent_InitialValue() {
		return (EReference)dataComponentEClass.getEStructuralFeatures().get(3);
	}
	public EClass getValue() {
		return valueEClass;
	}
	public EAttribute getValue_Name() {
		return (EAttribute)valueEClass.getEStructuralFeatures().get(0);
	}
	public EAttribute getValue_Value() {
		return (EAttribute)valueEClass.getEStructuralFeatures().get(1);
	}
	public EAttribute getValue_Label() {
		return (EAttribute)valueEClass.getEStructuralFeatures().get(2);
	}
	public EClass getSortComparator() {
		return sortComparatorEClass;
	}
	public EReference getSortComparator_Calls() {
		return (EReference)sortComparatorEClass.getEStructuralFeatures().get(0);
	}
	public EClass getIdentifier() {
		return identifierEClass;
	}
	/**
	 * Identifier, SortComparator and UniqueComparator each have a single calls reference at index
	 * 0. All three are configured identically in initializePackageContents().
	 */
	public EReference getIdentifier_Calls() {
		return (EReference)identifierEClass.getEStructuralFeatures().get(0);
	}
	public EClass getUniqueComparator() {
		return uniqueComparatorEClass;
	}
	public EReference getUniqueComparator_Calls() {
		return (EReference)uniqueComparatorEClass.getEStructuralFeatures().get(0);
	}
	public EClass getSort() {
		return sortEClass;
	}
	public EReference getSort_Comparator() {
		return (EReference)sortEClass.getEStructuralFeatures().get(0);
	}
	public EAttribute getSort_Descending() {
		return (EAttribute)sortEClass.getEStructuralFeatures().get(1);
	}
	public EClass getDataDefinition() {
		return dataDefinitionEClass;
	}
	/**
	 * DataDefinition's only own feature is at index 0 of its local list, but its feature ID is 16
	 * because sixteen features come from RadicalEntity.
	 */
	public EReference getDataDefinition_DataDescription() {
		return (EReference)dataDefinitionEClass.getEStructuralFeatures().get(0);
	}
	public EClass getRadicalEntity() {
		return radicalEntityEClass;
	}
	public EAttribute getRadicalEntity_ModelVersion() {
		return (EAttribute)radicalEntityEClass.getEStructuralFeatures().get(0);
	}
	public EAttribute getRadicalEntity_UserInfo() {
		return (EAttribute)radicalEntityEClass.getEStructuralFeatures().get(1);
	}
	/**
	 * Name is at index 3 and label at index 4 because the attributes are created in the order
	 * modelVersion, userInfo, package, name, label. The getters appear in a different order in the
	 * class, so only the index ties each getter to its attribute.
	 */
	public EAttribute getRadicalEntity_Name() {
		return (EAttribute)radicalEntityEClass.getEStructuralFeatures().get(3);
	}
	public EAttribute getRadicalEntity_Label() {
		return (EAttribute)radicalEntityEClass.getEStructuralFeatures().get(4);
	}
	/**
	 * Package is the third attribute created for RadicalEntity, hence index 2, even though its
	 * getter follows those for name and label.
	 */
	public EAttribute getRadicalEntity_Package() {
		return (EAttribute)radicalEntityEClass.getEStructuralFeatures().get(2);
	}
	public EReference getRadicalEntity_Keywords() {
		return (EReference)radicalEntityEClass.getEStructuralFeatures().get(5);
	}
	public EReference getRadicalEntity_TechnicalDocumentation() {
		return (EReference)radicalEntityEClass.getEStructuralFeatures().get(6);
	}
	public EReference getRadicalEntity_FunctionalDocumentation() {
		return (EReference)radicalEntityEClass.getEStructuralFeatures().get(7);
	}
	public EReference getRadicalEntity_UserDocumentation() {
		return (EReference)radicalEntityEClass.getEStructuralFeatures().get(8);
	}
	public EReference getRadicalEntity_Extensions() {
		return (EReference)radicalEntityEClass.getEStructuralFeatures().get(9);
	}
	public EReference getRadicalEntity_ExportInfo() {
		return (EReference)radicalEntityEClass.getEStructuralFeatures().get(10);
	}
	public EReference getRadicalEntity_Field() {
		return (EReference)radicalEntityEClass.getEStructuralFeatures().get(11);
	}
	/**
	 * Index 12 holds metaEntity, the only reference of RadicalEntity that is not containment. The
	 * references at indexes 5 to 13 were all created between the first five attributes and the
	 * last two.
	 */
	public EReference getRadicalEntity_MetaEntity() {
		return (EReference)radicalEntityEClass.getEStructuralFeatures().get(12);
	}
	public EReference getRadicalEntity_DescriptionTypes() {
		return (EReference)radicalEntityEClass.getEStructuralFeatures().get(13);
	}
	/**
	 * The masterStateId and entityVersion attributes were created after all nine references, which
	 * places them at indexes 14 and 15.
	 */
	public EAttribute getRadicalEntity_MasterStateId() {
		return (EAttribute)radicalEntityEClass.getEStructuralFeatures().get(14);
	}
	public EAttribute getRadicalEntity_EntityVersion() {
		return (EAttribute)radicalEntityEClass.getEStructuralFeatures().get(15);
	}
	public EClass getKeyword() {
		return keywordEClass;
	}
	public EAttribute getKeyword_Name() {
		return (EAttribute)keywordEClass.getEStructuralFeatures().get(0);
	}
	public EClass getDocumentation() {
		return documentationEClass;
	}
	public EAttribute getDocumentation_Text() {
		return (EAttribute)documentationEClass.getEStructuralFeatures().get(0);
	}
	public EClass getRadicalEntityExtension() {
		return radicalEntityExtensionEClass;
	}
	public EAttribute getRadicalEntityExtension_Alias() {
		return (EAttribute)radicalEntityExtensionEClass.getEStructuralFeatures().get(0);
	}
	public EClass getExportInfo() {
		return exportInfoEClass;
	}
	public EAttribute getExportInfo_Project() {
		return (EAttribute)exportInfoEClass.getEStructuralFeatures().get(0);
	}
	/**
	 * Paths is typed by ExportInfo itself, so ExportInfo objects can contain further ExportInfo
	 * objects in a tree.
	 */
	public EReference getExportInfo_Paths() {
		return (EReference)exportInfoEClass.getEStructuralFeatures().get(1);
	}
	public EClass getDataElementDescription() {
		return dataElementDescriptionEClass;
	}
	/**
	 * The five DataElementDescription references occupy indexes 0 to 4, matching feature IDs 3 to
	 * 7 in the order type, allowedIntervals, initialValue, allowedValues, types.
	 */
	public EReference getDataElementDescription_Type() {
		return (EReference)dataElementDescriptionEClass.getEStructuralFeatures().get(0);
	}
	public EReference getDataElementDescription_AllowedIntervals() {
		return (EReference)dataElementDescriptionEClass.getEStructuralFeatures().get(1);
	}
	public EReference getDataElementDescription_InitialValue() {
		return (EReference)dataElementDescriptionEClass.getEStructuralFeatures().get(2);
	}
	public EReference getDataElementDescription_AllowedValues() {
		return (EReference)dataElementDescriptionEClass.getEStructuralFeatures().get(3);
	}
	public EReference getDataElementDescription_Types() {
		return (EReference)dataElementDescriptionEClass.getEStructuralFeatures().get(4);
	}
	public EClass getInterval() {
		return intervalEClass;
	}
	public EAttribute getInterval_Name() {
		return (EAttribute)intervalEClass.getEStructuralFeatures().get(0);
	}
	public EAttribute getInterval_MinValueIncluded() {
		return (EAttribute)intervalEClass.getEStructuralFeatures().get(1);
	}
	public EAttribute getInterval_MaxValueIncluded() {
		return (EAttribute)intervalEClass.getEStructuralFeatures().get(2);
	}
	/**
	 * MaxValue was created before minValue, which is why it sits at index 3 and minValue at index
	 * 4, the reverse of the order of their getters.
	 */
	public EReference getInterval_MaxValue() {
		return (EReference)intervalEClass.getEStructuralFeatures().get(3);
	}
	public EReference getInterval_MinValue() {
		return (EReference)intervalEClass.getEStructuralFeatures().get(4);
	}
	public EReference getInterval_Extensions() {
		return (EReference)intervalEClass.getEStructuralFeatures().get(5);
	}
	public EClass getDataUnionDescription() {
		return dataUnionDescriptionEClass;
	}
	public EReference getDataUnionDescription_Redefines() {
		return (EReference)dataUnionDescriptionEClass.getEStructuralFeatures().get(0);
	}
	public EClass getDataUnit() {
		return dataUnitEClass;
	}
	/**
	 * DataUnit inherits RadicalEntity's sixteen features, so its components reference is local
	 * index 0 but feature ID 16.
	 */
	public EReference getDataUnit_Components() {
		return (EReference)dataUnitEClass.getEStructuralFeatures().get(0);
	}
	public EClass getDataCall() {
		return dataCallEClass;
	}
	/**
	 * DataCall's seven own features take local indexes 0 to 6 and feature IDs 4 to 10. UsageName
	 * is first and controlValue last.
	 */
	public EAttribute getDataCall_UsageName() {
		return (EAttribute)dataCallEClass.getEStructuralFeatures().get(0);
	}
	public EReference getDataCall_DataDefinition() {
		return (EReference)dataCallEClass.getEStructuralFeatures().get(1);
	}
	public EReference getDataCall_DataDescription() {
		return (EReference)dataCallEClass.getEStructuralFeatures().get(2);
	}
	public EReference getDataCall_Unique() {
		return (EReference)dataCallEClass.getEStructuralFeatures().get(3);
	}
	public EReference getDataCall_Sort() {
		return (EReference)dataCallEClass.getEStructuralFeatures().get(4);
	}
	public EReference getDataCall_Identifier() {
		return (EReference)dataCallEClass.getEStructuralFeatures().get(5);
	}
	public EAttribute getDataCall_ControlValue() {
		return (EAttribute)dataCallEClass.getEStructuralFeatures().get(6);
	}
	public EClass getUnique() {
		return uniqueEClass;
	}
	public EReference getUnique_Comparator() {
		return (EReference)uniqueEClass.getEStructuralFeatures().get(0);
	}
	public EClass getFiller() {
		return fillerEClass;
	}
	/**
	 * Filler has one own attribute, which takes feature ID 4 after DataComponent's four.
	 */
	public EAttribute getFiller_Length() {
		return (EAttribute)fillerEClass.getEStructuralFeatures().get(0);
	}
	public EClass getDataElement() {
		return dataElementEClass;
	}
	public EClass getDataAggregate() {
		return dataAggregateEClass;
	}
	public EClass getDataUnion() {
		return dataUnionEClass;
	}
	public EClass getReferenceType() {
		return referenceTypeEClass;
	}
	/**
	 * ReferenceType extends StringType, whose full feature set is four features (two from
	 * SimpleType plus maxLength and case). Its referenceConstraints and constraint features
	 * therefore carry IDs 4 and 5.
	 */
	public EReference getReferenceType_ReferenceConstraints() {
		return (EReference)referenceTypeEClass.getEStructuralFeatures().get(0);
	}
	public EAttribute getReferenceType_Constraint() {
		return (EAttribute)referenceTypeEClass.getEStructuralFeatures().get(1);
	}
	public EClass getReferenceConstraint() {
		return referenceConstraintEClass;
	}
	public EAttribute getReferenceConstraint_ReferenceType() {
		return (EAttribute)referenceConstraintEClass.getEStructuralFeatures().get(0);
	}
	public EAttribute getReferenceConstraint_ReferenceTypeName() {
		return (EAttribute)referenceConstraintEClass.getEStructuralFeatures().get(1);
	}
	public EClass getReferenceTypeExtension() {
		return referenceTypeExtensionEClass;
	}
	public EClass getMetaEntity() {
		return metaEntityEClass;
	}
	public EClass getDescriptionType() {
		return descriptionTypeEClass;
	}
	public EReference getDescriptionType_MetaEntityType() {
		return (EReference)descriptionTypeEClass.getEStructuralFeatures().get(0);
	}
	public EReference getDescriptionType_Field() {
		return (EReference)descriptionTypeEClass.getEStructuralFeatures().get(1);
	}
	public EClass getMetaEntityType() {
		return metaEntityTypeEClass;
	}
	/**
	 * MetaEntityType inherits seventeen features: sixteen from RadicalEntity and dataDescription
	 * from DataDefinition. Its typeNames attribute therefore has feature ID 17.
	 */
	public EAttribute getMetaEntityType_TypeNames() {
		return (EAttribute)metaEntityTypeEClass.getEStructuralFeatures().get(0);
	}
	public EClass getUserEntityReferenceConstraint() {
		return userEntityReferenceConstraintEClass;
	}
	/**
	 * The single own attribute of UserEntityReferenceConstraint has ID 2, after the referenceType
	 * and referenceTypeName it inherits from ReferenceConstraint.
	 */
	public EAttribute getUserEntityReferenceConstraint_MetaEntityTypeNames() {
		return (EAttribute)userEntityReferenceConstraintEClass.getEStructuralFeatures().get(0);
	}
	public EClass getUserEntity() {
		return userEntityEClass;
	}
	public EClass getField() {
		return fieldEClass;
	}
	public EAttribute getField_Name() {
		return (EAttribute)fieldEClass.getEStructuralFeatures().get(0);
	}
	/**
	 * Field has name at index 0 and its contained value at index 1. Field has no supertype
	 * features of its own to offset the IDs, because Entity contributes none.
	 */
	public EReference getField_Value() {
		return (EReference)fieldEClass.getEStructuralFeatures().get(1);
	}
	public EClass getAbstractValue() {
		return abstractValueEClass;
	}
	public EClass getStringValue() {
		return stringValueEClass;
	}
	public EAttribute getStringValue_Value() {
		return (EAttribute)stringValueEClass.getEStructuralFeatures().get(0);
	}
	public EClass getIntegerValue() {
		return integerValueEClass;
	}
	public EAttribute getIntegerValue_Value() {
		return (EAttribute)integerValueEClass.getEStructuralFeatures().get(0);
	}
	public EClass getDecimalValue() {
		return decimalValueEClass;
	}
	public EAttribute getDecimalValue_Value() {
		return (EAttribute)decimalValueEClass.getEStructuralFeatures().get(0);
	}
	public EClass getFloatValue() {
		return floatValueEClass;
	}
	public EAttribute getFloatValue_Value() {
		return (EAttribute)floatValueEClass.getEStructuralFeatures().get(0);
	}
	public EClass getByteStringValue() {
		return byteStringValueEClass;
	}
	/**
	 * ByteStringValue's single attribute is typed as a byte array, unlike the string-typed value
	 * attributes of the other value classes.
	 */
	public EAttribute getByteStringValue_Value() {
		return (EAttribute)byteStringValueEClass.getEStructuralFeatures().get(0);
	}
	public EClass getDateTimeValue() {
		return dateTimeValueEClass;
	}
	public EAttribute getDateTimeValue_Value() {
		return (EAttribute)dateTimeValueEClass.getEStructuralFeatures().get(0);
	}
	public EClass getReferenceValue() {
		return referenceValueEClass;
	}
	/**
	 * ReferenceValue holds a string value at index 0 and a non-containment entity reference at
	 * index 1.
	 */
	public EAttribute getReferenceValue_Value() {
		return (EAttribute)referenceValueEClass.getEStructuralFeatures().get(0);
	}
	public EReference getReferenceValue_Entity() {
		return (EReference)referenceValueEClass.getEStructuralFeatures().get(1);
	}
	public EClass getMultipleValue() {
		return multipleValueEClass;
	}
	public EReference getMultipleValue_Values() {
		return (EReference)multipleValueEClass.getEStructuralFeatures().get(0);
	}
	public EClass getVoidValue() {
		return voidValueEClass;
	}
	public EClass getAggregateValue() {
		return aggregateValueEClass;
	}
	public EReference getAggregateValue_Fields() {
		return (EReference)aggregateValueEClass.getEStructuralFeatures().get(0);
	}
	public EClass getTimeStampType() {
		return timeStampTypeEClass;
	}
	public EAttribute getTimeStampType_MinValue() {
		return (EAttribute)timeStampTypeEClass.getEStructuralFeatures().get(0);
	}
	public EAttribute getTimeStampType_MaxValue() {
		return (EAttribute)timeStampTypeEClass.getEStructuralFeatures().get(1);
	}
	public EClass getTimeStampValue() {
		return timeStampValueEClass;
	}
	public EAttribute getTimeStampValue_Value() {
		return (EAttribute)timeStampValueEClass.getEStructuralFeatures().get(0);
	}
	public EClass getMetaDataAggregate() {
		return metaDataAggregateEClass;
	}
	/**
	 * The enum getters return the EEnum objects created last in createPackageContents(). Their
	 * literal lists are filled only by initializePackageContents().
	 */
	public EEnum getFloatCapacityValues() {
		return floatCapacityValuesEEnum;
	}
	public EEnum getStringCaseValues() {
		return stringCaseValuesEEnum;
	}
	public EEnum getReferenceTypeValues() {
		return referenceTypeValuesEEnum;
	}
	public EEnum getDateCompositionValues() {
		return dateCompositionValuesEEnum;
	}
	/**
	 * Returns the factory the constructor installed. The cast holds because that factory is
	 * KernelFactory.eINSTANCE.
	 */
	public KernelFactory getKernelFactory() {
		return (KernelFactory)getEFactoryInstance();
	}
	/**
	 * Instance-level guard that makes createPackageContents() run its body at most once. init()
	 * relies on it because it calls creation on a package that may already have been constructed.
	 */
	private boolean isCreated = false;
	/**
	   * Creates the meta-model objects for the package.  This method is
	   * guarded to have no affect on any invocation but its first.
	   */
	public void createPackageContents() {
		// A repeated call leaves the objects already held in the fields untouched, so classes and
		// features are not added to the package a second time.
		if (isCreated) return;
		// The flag is set before any object is created, so a reentrant call made during creation
		// returns immediately instead of building a second set.
		isCreated = true;

		// Create classes and their features
		byteStringTypeExtensionEClass = createEClass(0);

		// Classifier IDs run without gaps from 0 to 64 for classes, and each createEClass call
		// appends to getEClassifiers(). Each number is therefore also the class's position in that
		// list, and inserting a class means renumbering every later one.
		simpleTypeExtensionEClass = createEClass(1);

		// Entity gets no features here. Whether a class has features depends only on the
		// createEAttribute and createEReference calls that follow its createEClass.
		entityEClass = createEClass(2);

		dataComponentExtensionEClass = createEClass(3);

		dataDescriptionExtensionEClass = createEClass(4);

		dateTimeTypeExtensionEClass = createEClass(5);

		decimalTypeExtensionEClass = createEClass(6);

		floatTypeExtensionEClass = createEClass(7);

		integerTypeExtensionEClass = createEClass(8);

		intervalExtensionEClass = createEClass(9);

		stringTypeExtensionEClass = createEClass(10);

		dateTimeTypeEClass = createEClass(11);
		// Feature IDs count inherited features first. SimpleType contributes 0 for extensions and
		// 1 for name, so DateTimeType's own attributes start at 2, even though the supertype link
		// itself is made only in initializePackageContents().
		createEAttribute(dateTimeTypeEClass, 2);
		createEAttribute(dateTimeTypeEClass, 3);

		simpleTypeEClass = createEClass(12);
		// SimpleType is the base of the type classes, so its features take the lowest IDs, 0 and
		// 1, that its subclasses skip.
		createEReference(simpleTypeEClass, 0);
		createEAttribute(simpleTypeEClass, 1);

		decimalTypeEClass = createEClass(13);
		createEAttribute(decimalTypeEClass, 2);
		createEAttribute(decimalTypeEClass, 3);

		floatTypeEClass = createEClass(14);
		// FloatType adds only capacity, which takes ID 2.
		createEAttribute(floatTypeEClass, 2);

		integerTypeEClass = createEClass(15);
		createEAttribute(integerTypeEClass, 2);
		createEAttribute(integerTypeEClass, 3);

		stringTypeEClass = createEClass(16);
		createEAttribute(stringTypeEClass, 2);
		createEAttribute(stringTypeEClass, 3);

		byteStringTypeEClass = createEClass(17);
		createEAttribute(byteStringTypeEClass, 2);

		dataAggregateDescriptionEClass = createEClass(18);
		// The single reference of DataAggregateDescription takes ID 3, after DataDescription's 0
		// to 2.
		createEReference(dataAggregateDescriptionEClass, 3);

		dataDescriptionEClass = createEClass(19);
		// DataDescription creates its reference before its two attributes. That order gives
		// extensions ID 0 and places it at index 0 of the local list.
		createEReference(dataDescriptionEClass, 0);
		createEAttribute(dataDescriptionEClass, 1);
		createEAttribute(dataDescriptionEClass, 2);

		dataComponentEClass = createEClass(20);
		// DataComponent creates its two cardinality attributes before its two references, giving
		// IDs 0 and 1 to the attributes and 2 and 3 to the references.
		createEAttribute(dataComponentEClass, 0);
		createEAttribute(dataComponentEClass, 1);
		createEReference(dataComponentEClass, 2);
		createEReference(dataComponentEClass, 3);

		valueEClass = createEClass(21);
		createEAttribute(valueEClass, 0);
		createEAttribute(valueEClass, 1);
		createEAttribute(valueEClass, 2);

		dataDefinitionEClass = createEClass(22);
		// ID 16 follows the sixteen features DataDefinition inherits from RadicalEntity.
		createEReference(dataDefinitionEClass, 16);

		radicalEntityEClass = createEClass(23);
		// RadicalEntity creates five attributes, then nine references, then two attributes. That
		// sequence fixes the indexes 0 to 15 that its getters hard-code, so reordering these calls
		// would silently shift which feature each getter returns.
		createEAttribute(radicalEntityEClass, 0);
		createEAttribute(radicalEntityEClass, 1);
		createEAttribute(radicalEntityEClass, 2);
		createEAttribute(radicalEntityEClass, 3);
		createEAttribute(radicalEntityEClass, 4);
		createEReference(radicalEntityEClass, 5);
		createEReference(radicalEntityEClass, 6);
		createEReference(radicalEntityEClass, 7);
		createEReference(radicalEntityEClass, 8);
		createEReference(radicalEntityEClass, 9);
		createEReference(radicalEntityEClass, 10);
		createEReference(radicalEntityEClass, 11);
		createEReference(radicalEntityEClass, 12);
		createEReference(radicalEntityEClass, 13);
		// These last two attributes follow the references, so they get IDs 14 and 15 rather than
		// sitting with the other attributes.
		createEAttribute(radicalEntityEClass, 14);
		createEAttribute(radicalEntityEClass, 15);

		keywordEClass = createEClass(24);
		createEAttribute(keywordEClass, 0);

		documentationEClass = createEClass(25);
		createEAttribute(documentationEClass, 0);

		radicalEntityExtensionEClass = createEClass(26);
		createEAttribute(radicalEntityExtensionEClass, 0);

		exportInfoEClass = createEClass(27);
		// ExportInfo starts at ID 0 because it has no supertype.
		createEAttribute(exportInfoEClass, 0);
		createEReference(exportInfoEClass, 1);

		fieldEClass = createEClass(28);
		createEAttribute(fieldEClass, 0);
		createEReference(fieldEClass, 1);

		// AbstractValue has no own features. The value classes created later each number their
		// single feature from 0 because neither they nor their supertype chain carry earlier
		// features.
		abstractValueEClass = createEClass(29);

		// MetaEntity adds no features to those it inherits through DataDefinition.
		metaEntityEClass = createEClass(30);

		descriptionTypeEClass = createEClass(31);
		createEReference(descriptionTypeEClass, 0);
		createEReference(descriptionTypeEClass, 1);

		metaEntityTypeEClass = createEClass(32);
		// ID 17 counts the sixteen RadicalEntity features plus DataDefinition's dataDescription,
		// inherited through MetaEntity.
		createEAttribute(metaEntityTypeEClass, 17);

		dataElementDescriptionEClass = createEClass(33);
		// DataElementDescription's five references take IDs 3 to 7, after the three inherited
		// DataDescription features.
		createEReference(dataElementDescriptionEClass, 3);
		createEReference(dataElementDescriptionEClass, 4);
		createEReference(dataElementDescriptionEClass, 5);
		createEReference(dataElementDescriptionEClass, 6);
		createEReference(dataElementDescriptionEClass, 7);

		intervalEClass = createEClass(34);
		// Interval creates its three attributes, then maxValue, minValue and extensions, giving
		// IDs 0 to 5 in that order.
		createEAttribute(intervalEClass, 0);
		createEAttribute(intervalEClass, 1);
		createEAttribute(intervalEClass, 2);
		createEReference(intervalEClass, 3);
		createEReference(intervalEClass, 4);
		createEReference(intervalEClass, 5);

		dataUnionDescriptionEClass = createEClass(35);
		createEReference(dataUnionDescriptionEClass, 3);

		dataUnitEClass = createEClass(36);
		// DataUnit's components reference takes ID 16, after the sixteen features inherited from
		// RadicalEntity.
		createEReference(dataUnitEClass, 16);

		dataCallEClass = createEClass(37);
		// DataCall's features run from ID 4 to 10: usageName, five references, then controlValue.
		createEAttribute(dataCallEClass, 4);
		createEReference(dataCallEClass, 5);
		createEReference(dataCallEClass, 6);
		createEReference(dataCallEClass, 7);
		createEReference(dataCallEClass, 8);
		createEReference(dataCallEClass, 9);
		createEAttribute(dataCallEClass, 10);

		uniqueEClass = createEClass(38);
		createEReference(uniqueEClass, 0);

		uniqueComparatorEClass = createEClass(39);
		createEReference(uniqueComparatorEClass, 0);

		sortEClass = createEClass(40);
		createEReference(sortEClass, 0);
		createEAttribute(sortEClass, 1);

		sortComparatorEClass = createEClass(41);
		createEReference(sortComparatorEClass, 0);

		identifierEClass = createEClass(42);
		createEReference(identifierEClass, 0);

		fillerEClass = createEClass(43);
		// Filler's length takes ID 4, after the four inherited DataComponent features.
		createEAttribute(fillerEClass, 4);

		dataElementEClass = createEClass(44);

		dataAggregateEClass = createEClass(45);

		dataUnionEClass = createEClass(46);

		referenceTypeEClass = createEClass(47);
		// ReferenceType's features take IDs 4 and 5 because StringType already accounts for four,
		// two of its own plus two from SimpleType.
		createEReference(referenceTypeEClass, 4);
		createEAttribute(referenceTypeEClass, 5);

		referenceConstraintEClass = createEClass(48);
		createEAttribute(referenceConstraintEClass, 0);
		createEAttribute(referenceConstraintEClass, 1);

		referenceTypeExtensionEClass = createEClass(49);

		userEntityReferenceConstraintEClass = createEClass(50);
		// ID 2 follows the two attributes inherited from ReferenceConstraint.
		createEAttribute(userEntityReferenceConstraintEClass, 2);

		userEntityEClass = createEClass(51);

		stringValueEClass = createEClass(52);
		// StringValue, like each value class from here to 63, has exactly one own feature with ID
		// 0, except ReferenceValue, which has two.
		createEAttribute(stringValueEClass, 0);

		integerValueEClass = createEClass(53);
		createEAttribute(integerValueEClass, 0);

		decimalValueEClass = createEClass(54);
		createEAttribute(decimalValueEClass, 0);

		floatValueEClass = createEClass(55);
		createEAttribute(floatValueEClass, 0);

		byteStringValueEClass = createEClass(56);
		createEAttribute(byteStringValueEClass, 0);

		dateTimeValueEClass = createEClass(57);
		createEAttribute(dateTimeValueEClass, 0);

		referenceValueEClass = createEClass(58);
		createEAttribute(referenceValueEClass, 0);
		createEReference(referenceValueEClass, 1);

		multipleValueEClass = createEClass(59);
		createEReference(multipleValueEClass, 0);

		voidValueEClass = createEClass(60);

		aggregateValueEClass = createEClass(61);
		createEReference(aggregateValueEClass, 0);

		// TimeStampType's attributes start at 2, as with the other classes that extend SimpleType.
		timeStampTypeEClass = createEClass(62);
		createEAttribute(timeStampTypeEClass, 2);
		createEAttribute(timeStampTypeEClass, 3);

		timeStampValueEClass = createEClass(63);
		createEAttribute(timeStampValueEClass, 0);

		// MetaDataAggregate takes the last class ID, 64. It has no own features and inherits
		// through DataAggregate.
		metaDataAggregateEClass = createEClass(64);

		// Create enums
		floatCapacityValuesEEnum = createEEnum(65);
		// Enum classifier IDs continue from the classes, 65 to 68, keeping the classifier list
		// gapless.
		stringCaseValuesEEnum = createEEnum(66);
		referenceTypeValuesEEnum = createEEnum(67);
		dateCompositionValuesEEnum = createEEnum(68);
	}
	/**
	   * Indicates if initializePackageContents has already been called.
	   */
	private boolean isInitialized = false;
	static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
	/**
	   * Complete the initialization of the package and its meta-model.  This
	   * method is guarded to have no affect on any invocation but its first.
	   */
	public void initializePackageContents() {
		// A repeated call returns without re-adding supertypes, subpackages or enum literals, any
		// of which would otherwise be duplicated in their lists.
		if (isInitialized) return;
		// The flag is set before any wiring, so a reentrant call made during initialization
		// returns at once.
		isInitialized = true;

		// Initialize package
		setName("kernel");
		// The name and prefix are both "kernel". The namespace URI set next equals the one passed
		// to the constructor and used as the registry key in init().
		setNsPrefix("kernel");
		// Setting the same URI that init() registers keeps a lookup by namespace URI consistent
		// with this package's own nsURI.
		setNsURI("http:///kernel.ecore");

		// Obtain other dependent packages
		PrimitiveTypesPackage thePrimitiveTypesPackage = (PrimitiveTypesPackage)EPackage.Registry.INSTANCE.getEPackage("http:///kernel/PrimitiveTypes.ecore");

		// Add subpackages
		getESubpackages().add(thePrimitiveTypesPackage);

		// Add supertypes to classes
		byteStringTypeExtensionEClass.getESuperTypes().add(this.getSimpleTypeExtension());
		// Supertypes are added only here because a link needs the target EClass object, which
		// exists only after creation. Each class except Entity and ExportInfo gets one supertype,
		// giving a single-inheritance tree rooted at Entity.
		simpleTypeExtensionEClass.getESuperTypes().add(this.getEntity());
		dataComponentExtensionEClass.getESuperTypes().add(this.getEntity());
		dataDescriptionExtensionEClass.getESuperTypes().add(this.getEntity());
		dateTimeTypeExtensionEClass.getESuperTypes().add(this.getSimpleTypeExtension());
		decimalTypeExtensionEClass.getESuperTypes().add(this.getSimpleTypeExtension());
		floatTypeExtensionEClass.getESuperTypes().add(this.getSimpleTypeExtension());
		integerTypeExtensionEClass.getESuperTypes().add(this.getSimpleTypeExtension());
		intervalExtensionEClass.getESuperTypes().add(this.getEntity());
		stringTypeExtensionEClass.getESuperTypes().add(this.getSimpleTypeExtension());
		dateTimeTypeEClass.getESuperTypes().add(this.getSimpleType());
		simpleTypeEClass.getESuperTypes().add(this.getEntity());
		decimalTypeEClass.getESuperTypes().add(this.getSimpleType());
		floatTypeEClass.getESuperTypes().add(this.getSimpleType());
		integerTypeEClass.getESuperTypes().add(this.getSimpleType());
		stringTypeEClass.getESuperTypes().add(this.getSimpleType());
		byteStringTypeEClass.getESuperTypes().add(this.getSimpleType());
		dataAggregateDescriptionEClass.getESuperTypes().add(this.getDataDescription());
		dataDescriptionEClass.getESuperTypes().add(this.getEntity());
		dataComponentEClass.getESuperTypes().add(this.getEntity());
		valueEClass.getESuperTypes().add(this.getEntity());
		dataDefinitionEClass.getESuperTypes().add(this.getRadicalEntity());
		radicalEntityEClass.getESuperTypes().add(this.getEntity());
		keywordEClass.getESuperTypes().add(this.getEntity());
		documentationEClass.getESuperTypes().add(this.getEntity());
		radicalEntityExtensionEClass.getESuperTypes().add(this.getEntity());
		fieldEClass.getESuperTypes().add(this.getEntity());
		abstractValueEClass.getESuperTypes().add(this.getEntity());
		metaEntityEClass.getESuperTypes().add(this.getDataDefinition());
		descriptionTypeEClass.getESuperTypes().add(this.getEntity());
		metaEntityTypeEClass.getESuperTypes().add(this.getMetaEntity());
		dataElementDescriptionEClass.getESuperTypes().add(this.getDataDescription());
		intervalEClass.getESuperTypes().add(this.getEntity());
		dataUnionDescriptionEClass.getESuperTypes().add(this.getDataDescription());
		dataUnitEClass.getESuperTypes().add(this.getRadicalEntity());
		dataCallEClass.getESuperTypes().add(this.getDataComponent());
		uniqueEClass.getESuperTypes().add(this.getEntity());
		uniqueComparatorEClass.getESuperTypes().add(this.getEntity());
		sortEClass.getESuperTypes().add(this.getEntity());
		sortComparatorEClass.getESuperTypes().add(this.getEntity());
		identifierEClass.getESuperTypes().add(this.getEntity());
		fillerEClass.getESuperTypes().add(this.getDataComponent());
		dataElementEClass.getESuperTypes().add(this.getDataDefinition());
		dataAggregateEClass.getESuperTypes().add(this.getDataDefinition());
		dataUnionEClass.getESuperTypes().add(this.getDataDefinition());
		referenceTypeEClass.getESuperTypes().add(this.getStringType());
		referenceConstraintEClass.getESuperTypes().add(this.getEntity());
		referenceTypeExtensionEClass.getESuperTypes().add(this.getStringTypeExtension());
		userEntityReferenceConstraintEClass.getESuperTypes().add(this.getReferenceConstraint());
		userEntityEClass.getESuperTypes().add(this.getRadicalEntity());
		stringValueEClass.getESuperTypes().add(this.getAbstractValue());
		integerValueEClass.getESuperTypes().add(this.getAbstractValue());
		decimalValueEClass.getESuperTypes().add(this.getAbstractValue());
		floatValueEClass.getESuperTypes().add(this.getAbstractValue());
		byteStringValueEClass.getESuperTypes().add(this.getAbstractValue());
		dateTimeValueEClass.getESuperTypes().add(this.getAbstractValue());
		referenceValueEClass.getESuperTypes().add(this.getAbstractValue());
		multipleValueEClass.getESuperTypes().add(this.getAbstractValue());
		voidValueEClass.getESuperTypes().add(this.getAbstractValue());
		aggregateValueEClass.getESuperTypes().add(this.getAbstractValue());
		timeStampTypeEClass.getESuperTypes().add(this.getSimpleType());
		timeStampValueEClass.getESuperTypes().add(this.getAbstractValue());
		metaDataAggregateEClass.getESuperTypes().add(this.getDataAggregate());

		// Initialize classes and features; add operations and parameters
		initEClass(byteStringTypeExtensionEClass, ByteStringTypeExtension.class, "ByteStringTypeExtension", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// The extension classes, SimpleType, DataDescription, DataComponent, DataDefinition,
		// RadicalEntity, RadicalEntityExtension and AbstractValue are registered as abstract. They
		// act only as supertypes, while the remaining classes are concrete.
		initEClass(simpleTypeExtensionEClass, SimpleTypeExtension.class, "SimpleTypeExtension", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(entityEClass, Entity.class, "Entity", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(dataComponentExtensionEClass, DataComponentExtension.class, "DataComponentExtension", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(dataDescriptionExtensionEClass, DataDescriptionExtension.class, "DataDescriptionExtension", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(dateTimeTypeExtensionEClass, DateTimeTypeExtension.class, "DateTimeTypeExtension", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(decimalTypeExtensionEClass, DecimalTypeExtension.class, "DecimalTypeExtension", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(floatTypeExtensionEClass, FloatTypeExtension.class, "FloatTypeExtension", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(integerTypeExtensionEClass, IntegerTypeExtension.class, "IntegerTypeExtension", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(intervalExtensionEClass, IntervalExtension.class, "IntervalExtension", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(stringTypeExtensionEClass, StringTypeExtension.class, "StringTypeExtension", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(dateTimeTypeEClass, DateTimeType.class, "DateTimeType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Format is a required single String (bounds 1 to 1) defaulting to the empty string. The
		// unique and ordered flags used on nearly every feature affect only many-valued features.
		initEAttribute(getDateTimeType_Format(), ecorePackage.getEString(), "format", "", 1, 1, DateTimeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// Composition is optional (0 to 1) and typed by the DateCompositionValues enum, whose
		// literals are added at the end of this method. Its default literal "date" is resolved
		// against those literals, so it has to match one of them.
		initEAttribute(getDateTimeType_Composition(), this.getDateCompositionValues(), "composition", "date", 0, 1, DateTimeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(simpleTypeEClass, SimpleType.class, "SimpleType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Extensions is a containment list with no opposite and an upper bound of -1, meaning
		// unbounded. A contained extension belongs to exactly one SimpleType, and adding it to
		// another moves it.
		initEReference(getSimpleType_Extensions(), this.getSimpleTypeExtension(), null, "extensions", null, 0, -1, SimpleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getSimpleType_Name(), ecorePackage.getEString(), "name", "", 1, 1, SimpleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(decimalTypeEClass, DecimalType.class, "DecimalType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The decimal bounds are stored as Strings with empty defaults, not as numbers. Any
		// numeric meaning is up to the code that reads them.
		initEAttribute(getDecimalType_MinValue(), ecorePackage.getEString(), "minValue", "", 1, 1, DecimalType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getDecimalType_MaxValue(), ecorePackage.getEString(), "maxValue", "", 1, 1, DecimalType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(floatTypeEClass, FloatType.class, "FloatType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Capacity is typed by FloatCapacityValues and has no default literal. A single-valued
		// enum attribute then defaults to the enum's first literal, here SIMPLE_LITERAL.
		initEAttribute(getFloatType_Capacity(), this.getFloatCapacityValues(), "capacity", null, 1, 1, FloatType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(integerTypeEClass, IntegerType.class, "IntegerType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIntegerType_MinValue(), ecorePackage.getEString(), "minValue", "", 1, 1, IntegerType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getIntegerType_MaxValue(), ecorePackage.getEString(), "maxValue", "", 1, 1, IntegerType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(stringTypeEClass, StringType.class, "StringType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// MaxLength uses Ecore's EInt with default "-1". ByteStringType below uses the
		// PrimitiveTypes int with default "10000".
		initEAttribute(getStringType_MaxLength(), ecorePackage.getEInt(), "maxLength", "-1", 1, 1, StringType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// With no default literal, case falls back to the first StringCaseValues literal, ANY.
		initEAttribute(getStringType_Case(), this.getStringCaseValues(), "case", null, 1, 1, StringType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(byteStringTypeEClass, ByteStringType.class, "ByteStringType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Typing by thePrimitiveTypesPackage.getint() is why init() creates the PrimitiveTypes
		// contents before this method runs. Without them this call would receive a missing
		// classifier.
		initEAttribute(getByteStringType_MaxLength(), thePrimitiveTypesPackage.getint(), "maxLength", "10000", 1, 1, ByteStringType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(dataAggregateDescriptionEClass, DataAggregateDescription.class, "DataAggregateDescription", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// DataAggregateDescription contains its components as an unbounded list of DataComponent.
		// Each component belongs to one owner at a time.
		initEReference(getDataAggregateDescription_Components(), this.getDataComponent(), null, "components", null, 0, -1, DataAggregateDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(dataDescriptionEClass, DataDescription.class, "DataDescription", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDataDescription_Extensions(), this.getDataDescriptionExtension(), null, "extensions", null, 0, -1, DataDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getDataDescription_Name(), ecorePackage.getEString(), "name", "", 1, 1, DataDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getDataDescription_Label(), ecorePackage.getEString(), "label", "", 1, 1, DataDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(dataComponentEClass, DataComponent.class, "DataComponent", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// By default a new DataComponent has minimum cardinality 0 and maximum 1. For example, a
		// component left at its defaults is optional and single.
		initEAttribute(getDataComponent_MinimumCardinality(), thePrimitiveTypesPackage.getint(), "minimumCardinality", "0", 1, 1, DataComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getDataComponent_MaximumCardinality(), thePrimitiveTypesPackage.getint(), "maximumCardinality", "1", 1, 1, DataComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getDataComponent_Extensions(), this.getDataComponentExtension(), null, "extensions", null, 0, -1, DataComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// InitialValue is a required (1 to 1) contained Value. DataElementDescription declares its
		// own initialValue with the same settings.
		initEReference(getDataComponent_InitialValue(), this.getValue(), null, "initialValue", null, 1, 1, DataComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(valueEClass, Value.class, "Value", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getValue_Name(), ecorePackage.getEString(), "name", "", 1, 1, Value.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getValue_Value(), ecorePackage.getEString(), "value", "", 1, 1, Value.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getValue_Label(), ecorePackage.getEString(), "label", "", 1, 1, Value.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(dataDefinitionEClass, DataDefinition.class, "DataDefinition", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Each DataDefinition contains exactly one DataDescription, which may be any concrete
		// subclass such as DataAggregateDescription.
		initEReference(getDataDefinition_DataDescription(), this.getDataDescription(), null, "dataDescription", null, 1, 1, DataDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(radicalEntityEClass, RadicalEntity.class, "RadicalEntity", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// ModelVersion defaults to "1.00", while the other RadicalEntity string attributes default
		// to the empty string.
		initEAttribute(getRadicalEntity_ModelVersion(), ecorePackage.getEString(), "modelVersion", "1.00", 1, 1, RadicalEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getRadicalEntity_UserInfo(), ecorePackage.getEString(), "userInfo", "", 1, 1, RadicalEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getRadicalEntity_Package(), ecorePackage.getEString(), "package", "", 1, 1, RadicalEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getRadicalEntity_Name(), ecorePackage.getEString(), "name", "", 1, 1, RadicalEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getRadicalEntity_Label(), ecorePackage.getEString(), "label", "", 1, 1, RadicalEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// Keywords are contained as an unbounded list, and removing a Keyword from it detaches
		// that object from the entity.
		initEReference(getRadicalEntity_Keywords(), this.getKeyword(), null, "keywords", null, 0, -1, RadicalEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// The three documentation references are separate containments of the same Documentation
		// class. Because a contained object has one container, a single Documentation instance can
		// fill only one of them at a time.
		initEReference(getRadicalEntity_TechnicalDocumentation(), this.getDocumentation(), null, "technicalDocumentation", null, 1, 1, RadicalEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getRadicalEntity_FunctionalDocumentation(), this.getDocumentation(), null, "functionalDocumentation", null, 1, 1, RadicalEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getRadicalEntity_UserDocumentation(), this.getDocumentation(), null, "userDocumentation", null, 1, 1, RadicalEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getRadicalEntity_Extensions(), this.getRadicalEntityExtension(), null, "extensions", null, 0, -1, RadicalEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getRadicalEntity_ExportInfo(), this.getExportInfo(), null, "exportInfo", null, 1, 1, RadicalEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getRadicalEntity_Field(), this.getField(), null, "field", null, 1, 1, RadicalEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// MetaEntity is the only RadicalEntity reference that is neither containment nor
		// unresolved. It points at a MetaEntity held elsewhere, and a proxy in this slot is
		// resolved when read.
		initEReference(getRadicalEntity_MetaEntity(), this.getMetaEntity(), null, "metaEntity", null, 1, 1, RadicalEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// DescriptionTypes is a contained unbounded list. Each DescriptionType then refers,
		// without containing it, to a MetaEntityType.
		initEReference(getRadicalEntity_DescriptionTypes(), this.getDescriptionType(), null, "descriptionTypes", null, 0, -1, RadicalEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getRadicalEntity_MasterStateId(), ecorePackage.getEString(), "masterStateId", "", 1, 1, RadicalEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getRadicalEntity_EntityVersion(), ecorePackage.getEString(), "entityVersion", "", 1, 1, RadicalEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(keywordEClass, Keyword.class, "Keyword", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getKeyword_Name(), ecorePackage.getEString(), "name", "", 1, 1, Keyword.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(documentationEClass, Documentation.class, "Documentation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDocumentation_Text(), ecorePackage.getEString(), "text", "", 1, 1, Documentation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(radicalEntityExtensionEClass, RadicalEntityExtension.class, "RadicalEntityExtension", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRadicalEntityExtension_Alias(), ecorePackage.getEString(), "alias", "", 1, 1, RadicalEntityExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(exportInfoEClass, ExportInfo.class, "ExportInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getExportInfo_Project(), ecorePackage.getEString(), "project", "", 1, 1, ExportInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// Paths contains further ExportInfo objects, so export information can nest to any depth.
		initEReference(getExportInfo_Paths(), this.getExportInfo(), null, "paths", null, 0, -1, ExportInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(fieldEClass, Field.class, "Field", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getField_Name(), ecorePackage.getEString(), "name", "", 1, 1, Field.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// A Field contains exactly one AbstractValue. Since MultipleValue and AggregateValue
		// themselves contain values and fields, values can nest recursively.
		initEReference(getField_Value(), this.getAbstractValue(), null, "value", null, 1, 1, Field.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(abstractValueEClass, AbstractValue.class, "AbstractValue", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(metaEntityEClass, MetaEntity.class, "MetaEntity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(descriptionTypeEClass, DescriptionType.class, "DescriptionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// MetaEntityType is a non-containment reference with proxy resolution, so the
		// DescriptionType shares a type defined elsewhere, while the field on the next line is
		// owned.
		initEReference(getDescriptionType_MetaEntityType(), this.getMetaEntityType(), null, "metaEntityType", null, 1, 1, DescriptionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getDescriptionType_Field(), this.getField(), null, "field", null, 1, 1, DescriptionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(metaEntityTypeEClass, MetaEntityType.class, "MetaEntityType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// TypeNames is a many-valued String attribute (0 to unbounded) with no default, so a new
		// MetaEntityType starts with an empty list.
		initEAttribute(getMetaEntityType_TypeNames(), ecorePackage.getEString(), "typeNames", null, 0, -1, MetaEntityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(dataElementDescriptionEClass, DataElementDescription.class, "DataElementDescription", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Type holds one contained SimpleType, and the types list below contains further
		// SimpleType objects. Both are containments of the same class.
		initEReference(getDataElementDescription_Type(), this.getSimpleType(), null, "type", null, 1, 1, DataElementDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getDataElementDescription_AllowedIntervals(), this.getInterval(), null, "allowedIntervals", null, 0, -1, DataElementDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getDataElementDescription_InitialValue(), this.getValue(), null, "initialValue", null, 1, 1, DataElementDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// AllowedValues is an unbounded contained list of Value, separate from the single
		// contained initialValue above.
		initEReference(getDataElementDescription_AllowedValues(), this.getValue(), null, "allowedValues", null, 0, -1, DataElementDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getDataElementDescription_Types(), this.getSimpleType(), null, "types", null, 0, -1, DataElementDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(intervalEClass, Interval.class, "Interval", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInterval_Name(), ecorePackage.getEString(), "name", "", 1, 1, Interval.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// Both inclusion flags use the PrimitiveTypes boolean and default to "true", so a new
		// Interval has both flags set until changed.
		initEAttribute(getInterval_MinValueIncluded(), thePrimitiveTypesPackage.getboolean(), "minValueIncluded", "true", 1, 1, Interval.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getInterval_MaxValueIncluded(), thePrimitiveTypesPackage.getboolean(), "maxValueIncluded", "true", 1, 1, Interval.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// MaxValue and minValue are each a required contained Value, and their creation order
		// fixed maxValue at index 3 before minValue.
		initEReference(getInterval_MaxValue(), this.getValue(), null, "maxValue", null, 1, 1, Interval.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getInterval_MinValue(), this.getValue(), null, "minValue", null, 1, 1, Interval.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getInterval_Extensions(), this.getIntervalExtension(), null, "extensions", null, 0, -1, Interval.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(dataUnionDescriptionEClass, DataUnionDescription.class, "DataUnionDescription", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Redefines is an unbounded contained list of DataComponent, with the same settings as
		// DataAggregateDescription's components.
		initEReference(getDataUnionDescription_Redefines(), this.getDataComponent(), null, "redefines", null, 0, -1, DataUnionDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(dataUnitEClass, DataUnit.class, "DataUnit", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDataUnit_Components(), this.getDataComponent(), null, "components", null, 0, -1, DataUnit.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(dataCallEClass, DataCall.class, "DataCall", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDataCall_UsageName(), ecorePackage.getEString(), "usageName", "", 1, 1, DataCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// DataDefinition is a non-containment reference with proxy resolution, unlike the
		// contained dataDescription, unique, sort and identifier references that follow. A
		// DataCall therefore points at a shared definition but owns the others.
		initEReference(getDataCall_DataDefinition(), this.getDataDefinition(), null, "dataDefinition", null, 0, 1, DataCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getDataCall_DataDescription(), this.getDataDescription(), null, "dataDescription", null, 0, 1, DataCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getDataCall_Unique(), this.getUnique(), null, "unique", null, 0, 1, DataCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getDataCall_Sort(), this.getSort(), null, "sort", null, 0, 1, DataCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getDataCall_Identifier(), this.getIdentifier(), null, "identifier", null, 0, 1, DataCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// ControlValue is a required PrimitiveTypes boolean with no default literal, so it starts
		// at the data type's default.
		initEAttribute(getDataCall_ControlValue(), thePrimitiveTypesPackage.getboolean(), "controlValue", null, 1, 1, DataCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(uniqueEClass, Unique.class, "Unique", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A Unique optionally contains one UniqueComparator, and a Sort likewise optionally
		// contains one SortComparator.
		initEReference(getUnique_Comparator(), this.getUniqueComparator(), null, "comparator", null, 0, 1, Unique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(uniqueComparatorEClass, UniqueComparator.class, "UniqueComparator", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Calls are non-containment references to DataCall objects with proxy resolution. The
		// comparator lists the calls without owning them, so removing one here does not delete the
		// DataCall.
		initEReference(getUniqueComparator_Calls(), this.getDataCall(), null, "calls", null, 0, -1, UniqueComparator.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(sortEClass, Sort.class, "Sort", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSort_Comparator(), this.getSortComparator(), null, "comparator", null, 0, 1, Sort.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// Descending is a required PrimitiveTypes boolean with no default literal.
		initEAttribute(getSort_Descending(), thePrimitiveTypesPackage.getboolean(), "descending", null, 1, 1, Sort.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(sortComparatorEClass, SortComparator.class, "SortComparator", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSortComparator_Calls(), this.getDataCall(), null, "calls", null, 0, -1, SortComparator.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(identifierEClass, Identifier.class, "Identifier", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getIdentifier_Calls(), this.getDataCall(), null, "calls", null, 0, -1, Identifier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(fillerEClass, Filler.class, "Filler", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Filler length defaults to "1", for example a Filler left at its defaults has length 1.
		initEAttribute(getFiller_Length(), thePrimitiveTypesPackage.getint(), "length", "1", 1, 1, Filler.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(dataElementEClass, DataElement.class, "DataElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(dataAggregateEClass, DataAggregate.class, "DataAggregate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(dataUnionEClass, DataUnion.class, "DataUnion", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(referenceTypeEClass, ReferenceType.class, "ReferenceType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getReferenceType_ReferenceConstraints(), this.getReferenceConstraint(), null, "referenceConstraints", null, 0, -1, ReferenceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// Constraint defaults to "true", and referenceConstraints contains any number of
		// ReferenceConstraint objects, including UserEntityReferenceConstraint.
		initEAttribute(getReferenceType_Constraint(), thePrimitiveTypesPackage.getboolean(), "constraint", "true", 1, 1, ReferenceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(referenceConstraintEClass, ReferenceConstraint.class, "ReferenceConstraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// ReferenceType is typed by ReferenceTypeValues with no default literal, so it falls back
		// to that enum's first literal, ALL.
		initEAttribute(getReferenceConstraint_ReferenceType(), this.getReferenceTypeValues(), "referenceType", null, 1, 1, ReferenceConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getReferenceConstraint_ReferenceTypeName(), ecorePackage.getEString(), "referenceTypeName", null, 1, 1, ReferenceConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(referenceTypeExtensionEClass, ReferenceTypeExtension.class, "ReferenceTypeExtension", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(userEntityReferenceConstraintEClass, UserEntityReferenceConstraint.class, "UserEntityReferenceConstraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// MetaEntityTypeNames is a many-valued String attribute that starts empty, mirroring
		// typeNames on MetaEntityType.
		initEAttribute(getUserEntityReferenceConstraint_MetaEntityTypeNames(), ecorePackage.getEString(), "metaEntityTypeNames", null, 0, -1, UserEntityReferenceConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(userEntityEClass, UserEntity.class, "UserEntity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(stringValueEClass, StringValue.class, "StringValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStringValue_Value(), ecorePackage.getEString(), "value", "", 1, 1, StringValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(integerValueEClass, IntegerValue.class, "IntegerValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// IntegerValue, DecimalValue, FloatValue, DateTimeValue and TimeStampValue all keep their
		// value as a String with an empty default, not as a numeric or temporal Java type.
		initEAttribute(getIntegerValue_Value(), ecorePackage.getEString(), "value", "", 1, 1, IntegerValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(decimalValueEClass, DecimalValue.class, "DecimalValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDecimalValue_Value(), ecorePackage.getEString(), "value", "", 1, 1, DecimalValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(floatValueEClass, FloatValue.class, "FloatValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFloatValue_Value(), ecorePackage.getEString(), "value", "", 1, 1, FloatValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(byteStringValueEClass, ByteStringValue.class, "ByteStringValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// ByteStringValue differs from the other value classes: its type is Ecore's byte array, it
		// is marked not unique, and its default literal is the empty string.
		initEAttribute(getByteStringValue_Value(), ecorePackage.getEByteArray(), "value", "", 1, 1, ByteStringValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(dateTimeValueEClass, DateTimeValue.class, "DateTimeValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDateTimeValue_Value(), ecorePackage.getEString(), "value", "", 1, 1, DateTimeValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(referenceValueEClass, ReferenceValue.class, "ReferenceValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getReferenceValue_Value(), ecorePackage.getEString(), "value", "", 1, 1, ReferenceValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// Entity refers to a RadicalEntity without containing it and resolves proxies, so the
		// referenced entity can live outside the value's own resource.
		initEReference(getReferenceValue_Entity(), this.getRadicalEntity(), null, "entity", null, 1, 1, ReferenceValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(multipleValueEClass, MultipleValue.class, "MultipleValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Values is an unbounded contained list of AbstractValue, so a MultipleValue can hold
		// other MultipleValue or AggregateValue objects.
		initEReference(getMultipleValue_Values(), this.getAbstractValue(), null, "values", null, 0, -1, MultipleValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(voidValueEClass, VoidValue.class, "VoidValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(aggregateValueEClass, AggregateValue.class, "AggregateValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAggregateValue_Fields(), this.getField(), null, "fields", null, 0, -1, AggregateValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(timeStampTypeEClass, TimeStampType.class, "TimeStampType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// TimeStampType bounds are Strings with empty defaults, like the bounds of IntegerType and
		// DecimalType.
		initEAttribute(getTimeStampType_MinValue(), ecorePackage.getEString(), "minValue", "", 1, 1, TimeStampType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTimeStampType_MaxValue(), ecorePackage.getEString(), "maxValue", "", 1, 1, TimeStampType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(timeStampValueEClass, TimeStampValue.class, "TimeStampValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTimeStampValue_Value(), ecorePackage.getEString(), "value", "", 1, 1, TimeStampValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(metaDataAggregateEClass, MetaDataAggregate.class, "MetaDataAggregate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Initialize enums and add enum literals
		initEEnum(floatCapacityValuesEEnum, FloatCapacityValues.class, "FloatCapacityValues");
		// Literals are appended in call order, and the first one added becomes the enum's default.
		// Reordering these calls would change the fallback for attributes with no default literal,
		// such as FloatType capacity.
		addEEnumLiteral(floatCapacityValuesEEnum, FloatCapacityValues.SIMPLE_LITERAL);
		addEEnumLiteral(floatCapacityValuesEEnum, FloatCapacityValues.DOUBLE_LITERAL);

		initEEnum(stringCaseValuesEEnum, StringCaseValues.class, "StringCaseValues");
		// ANY comes first, so StringType case falls back to it.
		addEEnumLiteral(stringCaseValuesEEnum, StringCaseValues.ANY);
		addEEnumLiteral(stringCaseValuesEEnum, StringCaseValues.UPPER);
		addEEnumLiteral(stringCaseValuesEEnum, StringCaseValues.LOWER);

		initEEnum(referenceTypeValuesEEnum, ReferenceTypeValues.class, "ReferenceTypeValues");
		// ALL comes first, so a ReferenceConstraint's referenceType falls back to it.
		addEEnumLiteral(referenceTypeValuesEEnum, ReferenceTypeValues.ALL);
		addEEnumLiteral(referenceTypeValuesEEnum, ReferenceTypeValues.DATA_ELEMENT);
		addEEnumLiteral(referenceTypeValuesEEnum, ReferenceTypeValues.DATA_AGGREGATE);
		addEEnumLiteral(referenceTypeValuesEEnum, ReferenceTypeValues.DATA_UNIT);
		addEEnumLiteral(referenceTypeValuesEEnum, ReferenceTypeValues.META_ENTITY);
		addEEnumLiteral(referenceTypeValuesEEnum, ReferenceTypeValues.USER_ENTITY);

		initEEnum(dateCompositionValuesEEnum, DateCompositionValues.class, "DateCompositionValues");
		// DATE_LITERAL is added first, and the explicit "date" default on DateTimeType composition
		// must correspond to one of these four literals.
		addEEnumLiteral(dateCompositionValuesEEnum, DateCompositionValues.DATE_LITERAL);
		addEEnumLiteral(dateCompositionValuesEEnum, DateCompositionValues.DATE_AND_TIME_LITERAL);
		addEEnumLiteral(dateCompositionValuesEEnum, DateCompositionValues.TIME_LITERAL);
		addEEnumLiteral(dateCompositionValuesEEnum, DateCompositionValues.TIMESTAMP_LITERAL);

		// Create resource
		createResource("http:///kernel.ecore");
	}

} //KernelPackageImpl
