/*
 * Builds and registers the Ecore metamodel for the cobol package. It has fifteen classes: program
 * and copy sources, COBOL data definition, description, component and call extensions, and SQL
 * row, table and data-call entities. init() gets or makes the one package instance. It has this
 * package and the skeleton, kernel and PrimitiveTypes packages create their classes before any of
 * them is initialized, then freezes this package and puts it in the global EPackage registry.
 * createPackageContents fills the EClass fields and their features in a fixed order, and
 * initializePackageContents then adds supertypes, names, types and multiplicities. The accessors
 * read those fields or index into each class's feature list, so createPackageContents must run
 * before any of them.
 */
package com.ibm.pdp.mdl.cobol.impl;

import com.ibm.pdp.mdl.cobol.CobolDataAggregateDescriptionExtension;
import com.ibm.pdp.mdl.cobol.CobolDataAggregateExtension;
import com.ibm.pdp.mdl.cobol.CobolDataCallExtension;
import com.ibm.pdp.mdl.cobol.CobolDataComponentExtension;
import com.ibm.pdp.mdl.cobol.CobolDataDefinitionExtension;
import com.ibm.pdp.mdl.cobol.CobolDataDescriptionExtension;
import com.ibm.pdp.mdl.cobol.CobolDataElementDescriptionExtension;
import com.ibm.pdp.mdl.cobol.CobolDataElementExtension;
import com.ibm.pdp.mdl.cobol.CobolDataUnionDescriptionExtension;
import com.ibm.pdp.mdl.cobol.CobolDataUnitExtension;
import com.ibm.pdp.mdl.cobol.CobolFactory;
import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.cobol.Copy;
import com.ibm.pdp.mdl.cobol.Program;
import com.ibm.pdp.mdl.cobol.SqlDataCall;
import com.ibm.pdp.mdl.cobol.SqlRowDefinition;
import com.ibm.pdp.mdl.cobol.SqlTableDefinition;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.PrimitiveTypes.PrimitiveTypesPackage;
import com.ibm.pdp.mdl.kernel.PrimitiveTypes.impl.PrimitiveTypesPackageImpl;
import com.ibm.pdp.mdl.kernel.impl.KernelPackageImpl;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.impl.SkeletonPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Only the private constructor makes instances, and the only call to it is in init(), which reuses
 * an instance already registered under this package's URI.
 */
public class CobolPackageImpl extends EPackageImpl implements CobolPackage {
	public static final String copyright = "" +
	"Acme Confidential\r\n" + 
	"OCO Source Materials\r\n" + 
	"5725-H03\r\n" + 
	"(C) Copyright Acme Corp. 2014\r\n" + 
	"The source code for this program is not published or \r\n" + 
	"otherwise divested of its trade secrets, irrespective of \r\n" + 
	"what has been deposited with the U.S. Copyright Office.";

	/**
	 * Each EClass field below stays null until createPackageContents assigns it. Until then the
	 * class getters return null, and the feature getters throw NullPointerException when they
	 * dereference the field.
	 */
	private EClass programEClass = null;

	private EClass copyEClass = null;

	private EClass cobolDataDefinitionExtensionEClass = null;

	private EClass cobolDataElementExtensionEClass = null;

	private EClass sqlRowDefinitionEClass = null;

	private EClass cobolDataAggregateExtensionEClass = null;

	private EClass sqlTableDefinitionEClass = null;

	private EClass cobolDataDescriptionExtensionEClass = null;

	private EClass cobolDataElementDescriptionExtensionEClass = null;

	private EClass cobolDataAggregateDescriptionExtensionEClass = null;

	private EClass cobolDataComponentExtensionEClass = null;

	private EClass cobolDataCallExtensionEClass = null;

	private EClass sqlDataCallEClass = null;

	private EClass cobolDataUnitExtensionEClass = null;

	private EClass cobolDataUnionDescriptionExtensionEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 *
	 * @see #init()
	 */
	private CobolPackageImpl() {
		// The same URI string is the registry key in init() and the nsURI and resource URI in
		// initializePackageContents. All of these must change together or lookups will stop
		// finding this package.
		super("http:///rpp.cobol.ecore", CobolFactory.eINSTANCE);
	}

	/**
	 * Static, so it is shared by every caller in the class loader. Once set, init() skips all
	 * construction and only reads the registry.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 *
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static CobolPackage init() {
		// Shortcut for every call after the first: the package is looked up again by URI instead
		// of being built twice.
		if (isInited) return (CobolPackage)EPackage.Registry.INSTANCE.getEPackage("http:///rpp.cobol.ecore");

		// Obtain or create and register package
		CobolPackageImpl theCobolPackage = (CobolPackageImpl)(EPackage.Registry.INSTANCE.get("http:///rpp.cobol.ecore") instanceof CobolPackageImpl ? EPackage.Registry.INSTANCE.get("http:///rpp.cobol.ecore") : new CobolPackageImpl());

		// Set before the dependent packages are touched, so a second init() reached during the
		// steps below takes the shortcut above instead of building again.
		isInited = true;

		// Obtain or create and register interdependencies
		SkeletonPackageImpl theSkeletonPackage = (SkeletonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///skeleton.ecore") instanceof SkeletonPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///skeleton.ecore") : SkeletonPackage.eINSTANCE);
		// Each dependency uses the registered object when it is already the implementation class.
		// Otherwise it falls back to the interface's eINSTANCE, cast to the implementation type.
		KernelPackageImpl theKernelPackage = (KernelPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///kernel.ecore") instanceof KernelPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///kernel.ecore") : KernelPackage.eINSTANCE);
		PrimitiveTypesPackageImpl thePrimitiveTypesPackage = (PrimitiveTypesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///kernel/PrimitiveTypes.ecore") instanceof PrimitiveTypesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///kernel/PrimitiveTypes.ecore") : PrimitiveTypesPackage.eINSTANCE);

		// Create package meta-data objects
		theCobolPackage.createPackageContents();
		// All four packages create their classes before any is initialized, because
		// initializePackageContents here adds supertypes such as SourceCode and Entity from the
		// other packages. Those EClass objects must already exist at that point.
		theSkeletonPackage.createPackageContents();
		theKernelPackage.createPackageContents();
		thePrimitiveTypesPackage.createPackageContents();

		// Initialize created meta-data
		theCobolPackage.initializePackageContents();
		// Initialization runs in the same package order as creation. Only the cobol package is
		// frozen below; the dependencies are initialized but not frozen here.
		theSkeletonPackage.initializePackageContents();
		theKernelPackage.initializePackageContents();
		thePrimitiveTypesPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theCobolPackage.freeze();

  
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///rpp.cobol.ecore", theCobolPackage);
		// After the put, the registry lookup in the shortcut at the top returns this same
		// instance.
		return theCobolPackage;
	}


	public EClass getProgram() {
		// The class getters return the stored field, while each feature getter picks by position
		// from the class's feature list.
		return programEClass;
	}

	public EAttribute getProgram_ProgramId() {
		// Position 0 is the first feature created for Program in createPackageContents, not the
		// number 22 passed there. The list index follows creation order, so the number passed to
		// createEAttribute never serves as the index.
		return (EAttribute)programEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCopy() {
		return copyEClass;
	}

	public EAttribute getCopy_CopyId() {
		return (EAttribute)copyEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCobolDataDefinitionExtension() {
		return cobolDataDefinitionExtensionEClass;
	}

	public EAttribute getCobolDataDefinitionExtension_CobolAlias() {
		// A separate feature from getCobolDataDescriptionExtension_CobolAlias, although both are
		// given the name cobolAlias; they live on different classes.
		return (EAttribute)cobolDataDefinitionExtensionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCobolDataElementExtension() {
		return cobolDataElementExtensionEClass;
	}

	public EAttribute getCobolDataElementExtension_InternalFormat() {
		// The five features of this class sit at indexes 0 to 4 in creation order: internal,
		// default, input and output format, then the row reference.
		return (EAttribute)cobolDataElementExtensionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCobolDataElementExtension_DefaultFormat() {
		return (EAttribute)cobolDataElementExtensionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCobolDataElementExtension_InputFormat() {
		return (EAttribute)cobolDataElementExtensionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCobolDataElementExtension_OutputFormat() {
		return (EAttribute)cobolDataElementExtensionEClass.getEStructuralFeatures().get(3);
	}

	public EReference getCobolDataElementExtension_SqlRowDefinition() {
		// Index 4 is the fifth feature created for this class: the reference made with number 6,
		// after the four attributes with numbers 2 to 5. Adding a feature earlier in
		// createPackageContents would shift this index and make the cast fail or return the wrong
		// feature.
		return (EReference)cobolDataElementExtensionEClass.getEStructuralFeatures().get(4);
	}

	public EClass getSqlRowDefinition() {
		return sqlRowDefinitionEClass;
	}

	public EAttribute getSqlRowDefinition_RowName() {
		// Row name is at index 0 and SQL format at index 1, matching the order of the two
		// createEAttribute calls for this class.
		return (EAttribute)sqlRowDefinitionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSqlRowDefinition_SqlFormat() {
		return (EAttribute)sqlRowDefinitionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getCobolDataAggregateExtension() {
		return cobolDataAggregateExtensionEClass;
	}

	public EReference getCobolDataAggregateExtension_SqlTableDefinition() {
		// The only feature of this class, so it is at index 0 even though it was created with
		// number 2.
		return (EReference)cobolDataAggregateExtensionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSqlTableDefinition() {
		return sqlTableDefinitionEClass;
	}

	public EAttribute getSqlTableDefinition_TableName() {
		return (EAttribute)sqlTableDefinitionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCobolDataDescriptionExtension() {
		return cobolDataDescriptionExtensionEClass;
	}

	public EAttribute getCobolDataDescriptionExtension_CobolAlias() {
		return (EAttribute)cobolDataDescriptionExtensionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCobolDataDescriptionExtension_Occurs() {
		// Occurs is the second attribute created for this class, so it is at index 1; it is typed
		// as an int in initializePackageContents.
		return (EAttribute)cobolDataDescriptionExtensionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getCobolDataElementDescriptionExtension() {
		return cobolDataElementDescriptionExtensionEClass;
	}

	public EAttribute getCobolDataElementDescriptionExtension_Picture() {
		// Picture is at index 0 and usage at index 1, although they were created with numbers 2
		// and 3.
		return (EAttribute)cobolDataElementDescriptionExtensionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCobolDataElementDescriptionExtension_Usage() {
		return (EAttribute)cobolDataElementDescriptionExtensionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getCobolDataAggregateDescriptionExtension() {
		return cobolDataAggregateDescriptionExtensionEClass;
	}

	public EAttribute getCobolDataAggregateDescriptionExtension_DiscriminantValue() {
		return (EAttribute)cobolDataAggregateDescriptionExtensionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCobolDataComponentExtension() {
		// This class and the unit and union-description classes get no features of their own, so
		// they have only class getters.
		return cobolDataComponentExtensionEClass;
	}

	public EClass getCobolDataCallExtension() {
		return cobolDataCallExtensionEClass;
	}

	public EAttribute getCobolDataCallExtension_OccursDependingOn() {
		// The four attributes of this class sit at indexes 0 to 3, and the SQL data call reference
		// follows at index 4, matching their creation order.
		return (EAttribute)cobolDataCallExtensionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCobolDataCallExtension_OccursIndexedBy() {
		return (EAttribute)cobolDataCallExtensionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCobolDataCallExtension_OccursAscendingDescendingKey() {
		return (EAttribute)cobolDataCallExtensionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCobolDataCallExtension_Discriminant() {
		return (EAttribute)cobolDataCallExtensionEClass.getEStructuralFeatures().get(3);
	}

	public EReference getCobolDataCallExtension_SqlDataCall() {
		// Attributes and references share one feature list, which is why this reference is read
		// from index 4 and then cast to EReference.
		return (EReference)cobolDataCallExtensionEClass.getEStructuralFeatures().get(4);
	}

	public EClass getSqlDataCall() {
		return sqlDataCallEClass;
	}

	public EAttribute getSqlDataCall_Null() {
		// Reads the attribute named null, a boolean, at index 0; primary key order and primary key
		// follow at 1 and 2.
		return (EAttribute)sqlDataCallEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSqlDataCall_PrimaryKeyOrder() {
		return (EAttribute)sqlDataCallEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSqlDataCall_PrimaryKey() {
		return (EAttribute)sqlDataCallEClass.getEStructuralFeatures().get(2);
	}

	public EClass getCobolDataUnitExtension() {
		return cobolDataUnitExtensionEClass;
	}

	public EClass getCobolDataUnionDescriptionExtension() {
		return cobolDataUnionDescriptionExtensionEClass;
	}

	public CobolFactory getCobolFactory() {
		// Returns the factory passed to the superclass constructor, cast back to CobolFactory.
		return (CobolFactory)getEFactoryInstance();
	}

	/**
	 * isCreated is true if the package contents have been created.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.
	 * This method is guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Guarded so that a repeat call, for example through init() after a direct call, leaves
		// the existing EClass objects in place instead of replacing them.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features (class ids, then feature ids)
		programEClass = createEClass(0);
		// The second argument is the feature number, not a list position. The getters still find
		// this attribute at index 0 because it is the first feature created for the class.
		createEAttribute(programEClass, 22);

		copyEClass = createEClass(1);
		createEAttribute(copyEClass, 22);

		cobolDataDefinitionExtensionEClass = createEClass(2);
		// The class numbers passed to createEClass run from 0 to 14 in the order the classes are
		// created.
		createEAttribute(cobolDataDefinitionExtensionEClass, 1);

		cobolDataElementExtensionEClass = createEClass(3);
		createEAttribute(cobolDataElementExtensionEClass, 2);
		createEAttribute(cobolDataElementExtensionEClass, 3);
		createEAttribute(cobolDataElementExtensionEClass, 4);
		createEAttribute(cobolDataElementExtensionEClass, 5);
		// The reference comes after the four attributes, which fixes its list index at 4 for
		// getCobolDataElementExtension_SqlRowDefinition.
		createEReference(cobolDataElementExtensionEClass, 6);

		sqlRowDefinitionEClass = createEClass(4);
		createEAttribute(sqlRowDefinitionEClass, 0);
		createEAttribute(sqlRowDefinitionEClass, 1);

		cobolDataAggregateExtensionEClass = createEClass(5);
		createEReference(cobolDataAggregateExtensionEClass, 2);

		sqlTableDefinitionEClass = createEClass(6);
		createEAttribute(sqlTableDefinitionEClass, 0);

		cobolDataDescriptionExtensionEClass = createEClass(7);
		createEAttribute(cobolDataDescriptionExtensionEClass, 0);
		createEAttribute(cobolDataDescriptionExtensionEClass, 1);

		cobolDataElementDescriptionExtensionEClass = createEClass(8);
		createEAttribute(cobolDataElementDescriptionExtensionEClass, 2);
		createEAttribute(cobolDataElementDescriptionExtensionEClass, 3);

		cobolDataAggregateDescriptionExtensionEClass = createEClass(9);
		createEAttribute(cobolDataAggregateDescriptionExtensionEClass, 2);

		// Created with no features; everything it carries comes from the supertype added in
		// initializePackageContents.
		cobolDataComponentExtensionEClass = createEClass(10);

		cobolDataCallExtensionEClass = createEClass(11);
		createEAttribute(cobolDataCallExtensionEClass, 0);
		createEAttribute(cobolDataCallExtensionEClass, 1);
		createEAttribute(cobolDataCallExtensionEClass, 2);
		createEAttribute(cobolDataCallExtensionEClass, 3);
		createEReference(cobolDataCallExtensionEClass, 4);

		sqlDataCallEClass = createEClass(12);
		createEAttribute(sqlDataCallEClass, 0);
		createEAttribute(sqlDataCallEClass, 1);
		createEAttribute(sqlDataCallEClass, 2);

		cobolDataUnitExtensionEClass = createEClass(13);

		cobolDataUnionDescriptionExtensionEClass = createEClass(14);
	}

	/**
	 * isInitialized specifies if the package contents have been initialized
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Same one-shot guard as createPackageContents, so supertypes are not added twice to the
		// same class.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("cobol");
		setNsPrefix("cobol");
		// Matches the URI given to the constructor and used as the registry key in init().
		setNsURI("http:///rpp.cobol.ecore");

		// Obtain other dependent packages
		SkeletonPackage theSkeletonPackage = (SkeletonPackage)EPackage.Registry.INSTANCE.getEPackage("http:///skeleton.ecore");
		// These registry lookups rely on the skeleton and kernel packages being registered under
		// these URIs, which init() arranges by getting them first. Without them the supertype
		// steps below would dereference a missing package.
		KernelPackage theKernelPackage = (KernelPackage)EPackage.Registry.INSTANCE.getEPackage("http:///kernel.ecore");

		// Add supertypes to classes
		programEClass.getESuperTypes().add(theSkeletonPackage.getSourceCode());
		copyEClass.getESuperTypes().add(theSkeletonPackage.getSourceCode());
		cobolDataDefinitionExtensionEClass.getESuperTypes().add(theKernelPackage.getRadicalEntityExtension());
		// Element, aggregate and unit extensions all extend CobolDataDefinitionExtension, so each
		// inherits its cobolAlias attribute and, through it, the kernel's RadicalEntityExtension.
		cobolDataElementExtensionEClass.getESuperTypes().add(this.getCobolDataDefinitionExtension());
		sqlRowDefinitionEClass.getESuperTypes().add(theKernelPackage.getEntity());
		cobolDataAggregateExtensionEClass.getESuperTypes().add(this.getCobolDataDefinitionExtension());
		sqlTableDefinitionEClass.getESuperTypes().add(theKernelPackage.getEntity());
		cobolDataDescriptionExtensionEClass.getESuperTypes().add(theKernelPackage.getDataDescriptionExtension());
		// Element, aggregate and union descriptions extend CobolDataDescriptionExtension and so
		// inherit both cobolAlias and occurs.
		cobolDataElementDescriptionExtensionEClass.getESuperTypes().add(this.getCobolDataDescriptionExtension());
		cobolDataAggregateDescriptionExtensionEClass.getESuperTypes().add(this.getCobolDataDescriptionExtension());
		cobolDataComponentExtensionEClass.getESuperTypes().add(theKernelPackage.getDataComponentExtension());
		// The call extension reaches the kernel's DataComponentExtension through
		// CobolDataComponentExtension, which adds nothing itself.
		cobolDataCallExtensionEClass.getESuperTypes().add(this.getCobolDataComponentExtension());
		// The three SQL classes all extend the kernel Entity directly instead of any class of this
		// package.
		sqlDataCallEClass.getESuperTypes().add(theKernelPackage.getEntity());
		cobolDataUnitExtensionEClass.getESuperTypes().add(this.getCobolDataDefinitionExtension());
		cobolDataUnionDescriptionExtensionEClass.getESuperTypes().add(this.getCobolDataDescriptionExtension());

		// Initialize classes and features; add operations and parameters
		initEClass(programEClass, Program.class, "Program", !IS_ABSTRACT, !IS_INTERFACE,
		    IS_GENERATED_INSTANCE_CLASS);
		// The arguments give the type, the name, no default value, and bounds 1 to 1, which makes
		// the attribute required and single-valued. The flags make it stored, changeable, not
		// unsettable, not an ID, unique and unordered. Every attribute in this package uses these
		// same flags.
		initEAttribute(getProgram_ProgramId(), ecorePackage.getEString(), "programId", null, 1, 1, Program.class,
		    !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(copyEClass, Copy.class, "Copy", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCopy_CopyId(), ecorePackage.getEString(), "copyId", null, 1, 1, Copy.class, !IS_TRANSIENT,
		    !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		// Marked abstract, one of only two such classes here along with
		// CobolDataDescriptionExtension. Instances exist only as one of their concrete subclasses.
		initEClass(cobolDataDefinitionExtensionEClass, CobolDataDefinitionExtension.class,
		    "CobolDataDefinitionExtension", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCobolDataDefinitionExtension_CobolAlias(), ecorePackage.getEString(), "cobolAlias", null, 1,
		    1, CobolDataDefinitionExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
		    IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(cobolDataElementExtensionEClass, CobolDataElementExtension.class, "CobolDataElementExtension",
		    !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCobolDataElementExtension_InternalFormat(), ecorePackage.getEString(), "internalFormat", null,
		    1, 1, CobolDataElementExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
		    IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getCobolDataElementExtension_DefaultFormat(), ecorePackage.getEString(), "defaultFormat", null, 1,
		    1, CobolDataElementExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
		    IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getCobolDataElementExtension_InputFormat(), ecorePackage.getEString(), "inputFormat", null, 1, 1,
		    CobolDataElementExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
		    IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getCobolDataElementExtension_OutputFormat(), ecorePackage.getEString(), "outputFormat", null, 1,
		    1, CobolDataElementExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
		    IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// Bounds 0 to 1 make the row definition optional. Composite with no proxy resolution means
		// the element extension contains the row definition object, not a cross-reference to it.
		initEReference(getCobolDataElementExtension_SqlRowDefinition(), this.getSqlRowDefinition(), null,
		    "sqlRowDefinition", null, 0, 1, CobolDataElementExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
		    IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(sqlRowDefinitionEClass, SqlRowDefinition.class, "SqlRowDefinition", !IS_ABSTRACT, !IS_INTERFACE,
		    IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSqlRowDefinition_RowName(), ecorePackage.getEString(), "rowName", null, 1, 1,
		    SqlRowDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
		    !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getSqlRowDefinition_SqlFormat(), ecorePackage.getEString(), "sqlFormat", null, 1, 1,
		    SqlRowDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
		    !IS_DERIVED, !IS_ORDERED);

		initEClass(cobolDataAggregateExtensionEClass, CobolDataAggregateExtension.class, "CobolDataAggregateExtension",
		    !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Same containment shape as the row reference: an optional SqlTableDefinition held inside
		// the aggregate extension.
		initEReference(getCobolDataAggregateExtension_SqlTableDefinition(), this.getSqlTableDefinition(), null,
		    "sqlTableDefinition", null, 0, 1, CobolDataAggregateExtension.class, !IS_TRANSIENT, !IS_VOLATILE,
		    IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(sqlTableDefinitionEClass, SqlTableDefinition.class, "SqlTableDefinition", !IS_ABSTRACT,
		    !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSqlTableDefinition_TableName(), ecorePackage.getEString(), "tableName", null, 1, 1,
		    SqlTableDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
		    !IS_DERIVED, !IS_ORDERED);

		initEClass(cobolDataDescriptionExtensionEClass, CobolDataDescriptionExtension.class,
		    "CobolDataDescriptionExtension", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCobolDataDescriptionExtension_CobolAlias(), ecorePackage.getEString(), "cobolAlias", null, 1,
		    1, CobolDataDescriptionExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
		    IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// Typed EInt, unlike the string attributes around it. With no default literal given, an
		// unset value falls back to the data type's default.
		initEAttribute(getCobolDataDescriptionExtension_Occurs(), ecorePackage.getEInt(), "occurs", null, 1, 1,
		    CobolDataDescriptionExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
		    IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(cobolDataElementDescriptionExtensionEClass, CobolDataElementDescriptionExtension.class,
		    "CobolDataElementDescriptionExtension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCobolDataElementDescriptionExtension_Picture(), ecorePackage.getEString(), "picture", null, 1,
		    1, CobolDataElementDescriptionExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
		    !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getCobolDataElementDescriptionExtension_Usage(), ecorePackage.getEString(), "usage", null, 1, 1,
		    CobolDataElementDescriptionExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
		    IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(cobolDataAggregateDescriptionExtensionEClass, CobolDataAggregateDescriptionExtension.class,
		    "CobolDataAggregateDescriptionExtension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCobolDataAggregateDescriptionExtension_DiscriminantValue(), ecorePackage.getEString(),
		    "discriminantValue", null, 1, 1, CobolDataAggregateDescriptionExtension.class, !IS_TRANSIENT, !IS_VOLATILE,
		    IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(cobolDataComponentExtensionEClass, CobolDataComponentExtension.class,
		    "CobolDataComponentExtension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(cobolDataCallExtensionEClass, CobolDataCallExtension.class, "CobolDataCallExtension", !IS_ABSTRACT,
		    !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCobolDataCallExtension_OccursDependingOn(), ecorePackage.getEString(), "occursDependingOn",
		    null, 1, 1, CobolDataCallExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
		    IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getCobolDataCallExtension_OccursIndexedBy(), ecorePackage.getEString(), "occursIndexedBy", null,
		    1, 1, CobolDataCallExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
		    IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getCobolDataCallExtension_OccursAscendingDescendingKey(), ecorePackage.getEString(),
		    "occursAscendingDescendingKey", null, 1, 1, CobolDataCallExtension.class, !IS_TRANSIENT, !IS_VOLATILE,
		    IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// The only non-string attribute of the call extension; the three occurs clauses are kept
		// as plain strings.
		initEAttribute(getCobolDataCallExtension_Discriminant(), ecorePackage.getEBoolean(), "discriminant", null, 1, 1,
		    CobolDataCallExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
		    !IS_DERIVED, !IS_ORDERED);
		// Optional contained SqlDataCall, built the same way as the row and table references.
		initEReference(getCobolDataCallExtension_SqlDataCall(), this.getSqlDataCall(), null, "sqlDataCall", null, 0, 1,
		    CobolDataCallExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
		    !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(sqlDataCallEClass, SqlDataCall.class, "SqlDataCall", !IS_ABSTRACT, !IS_INTERFACE,
		    IS_GENERATED_INSTANCE_CLASS);
		// An attribute named null, typed EBoolean. It sits with an EInt primary key order and an
		// EBoolean primary key flag.
		initEAttribute(getSqlDataCall_Null(), ecorePackage.getEBoolean(), "null", null, 1, 1, SqlDataCall.class,
		    !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getSqlDataCall_PrimaryKeyOrder(), ecorePackage.getEInt(), "primaryKeyOrder", null, 1, 1,
		    SqlDataCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
		    !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getSqlDataCall_PrimaryKey(), ecorePackage.getEBoolean(), "primaryKey", null, 1, 1,
		    SqlDataCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
		    !IS_DERIVED, !IS_ORDERED);

		initEClass(cobolDataUnitExtensionEClass, CobolDataUnitExtension.class, "CobolDataUnitExtension", !IS_ABSTRACT,
		    !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Last class set up. After it, createResource places the package in a new resource under
		// its nsURI, which gives the package a resource URI.
		initEClass(cobolDataUnionDescriptionExtensionEClass, CobolDataUnionDescriptionExtension.class,
		    "CobolDataUnionDescriptionExtension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http:///rpp.cobol.ecore");
	}

} //CobolPackageImpl
