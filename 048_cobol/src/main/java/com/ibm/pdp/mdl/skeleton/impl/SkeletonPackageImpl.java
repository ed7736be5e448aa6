/*
 * Builds and registers the Ecore metamodel for the skeleton model: seven classes, their attributes
 * and references, and their supertypes taken from the kernel package. init() is the entry point.
 * It finds or creates the single package instance and pulls in the kernel and primitive-types
 * packages. It then runs createPackageContents on all three before initializePackageContents on
 * any, freezes this package and registers it. The feature getters read the class fields and the
 * features' positions that createPackageContents produced, so they only work after that method has
 * run.
 */
package com.ibm.pdp.mdl.skeleton.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.PrimitiveTypes.PrimitiveTypesPackage;
import com.ibm.pdp.mdl.kernel.PrimitiveTypes.impl.PrimitiveTypesPackageImpl;
import com.ibm.pdp.mdl.kernel.impl.KernelPackageImpl;
import com.ibm.pdp.mdl.skeleton.MicroPatternCode;
import com.ibm.pdp.mdl.skeleton.MicroPatternCodeFragment;
import com.ibm.pdp.mdl.skeleton.MicroPatternTagFragment;
import com.ibm.pdp.mdl.skeleton.Skeleton;
import com.ibm.pdp.mdl.skeleton.SkeletonFactory;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.mdl.skeleton.SourceProperty;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class SkeletonPackageImpl extends EPackageImpl implements SkeletonPackage {
	/**
	 * Each EClass field stays null until createPackageContents assigns it, so getSkeleton()
	 * returns null before then, and getSkeleton_Source() and similar getters throw a
	 * NullPointerException.
	 */
	private EClass skeletonEClass = null;

	private EClass sourceCodeEClass = null;

	private EClass sourcePropertyEClass = null;

	private EClass skeletonPropertyDescriptionEClass = null;

	private EClass microPatternCodeEClass = null;

	private EClass microPatternCodeFragmentEClass = null;

	private EClass microPatternTagFragmentEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#eNS_URI
	 * @see #init()
	 */
	private SkeletonPackageImpl() {
		// The factory passed here becomes this package's EFactory instance, which
		// getSkeletonFactory later casts back to SkeletonFactory.
		super(eNS_URI, SkeletonFactory.eINSTANCE);
	}

	/**
	 * Static flag shared by every call to init(); once it is true, init() skips all building and
	 * answers from the global registry.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * <p>This method is used to initialize {@link SkeletonPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static SkeletonPackage init() {
		// On a repeat call the package is already built and registered, so the registry lookup
		// under eNS_URI returns it.
		if (isInited) return (SkeletonPackage)EPackage.Registry.INSTANCE.getEPackage(SkeletonPackage.eNS_URI);

		// Obtain or create and register package
		SkeletonPackageImpl theSkeletonPackage = (SkeletonPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof SkeletonPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new SkeletonPackageImpl());

		// The flag is set before the dependent packages are touched, so if initializing them calls
		// back into this init(), that call returns early instead of recursing.
		isInited = true;

		// Obtain or create and register interdependencies
		KernelPackageImpl theKernelPackage = (KernelPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(KernelPackage.eNS_URI) instanceof KernelPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(KernelPackage.eNS_URI) : KernelPackage.eINSTANCE);
		// Each dependency is reused from the registry when an Impl instance is already registered
		// under its URI; otherwise reading its eINSTANCE field supplies it. Both casts assume the
		// result is the Impl class.
		PrimitiveTypesPackageImpl thePrimitiveTypesPackage = (PrimitiveTypesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(PrimitiveTypesPackage.eNS_URI) instanceof PrimitiveTypesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(PrimitiveTypesPackage.eNS_URI) : PrimitiveTypesPackage.eINSTANCE);

		// Create package meta-data objects
		theSkeletonPackage.createPackageContents();
		// Every package creates its classes before any of them is initialized, because
		// initializePackageContents here looks up the kernel's RadicalEntity and Entity classes as
		// supertypes, and those must already exist.
		theKernelPackage.createPackageContents();
		thePrimitiveTypesPackage.createPackageContents();

		// Initialize created meta-data
		theSkeletonPackage.initializePackageContents();
		// Initialization fills in names, supertypes and feature types across packages; this
		// package is then frozen so its metamodel can no longer change.
		theKernelPackage.initializePackageContents();
		thePrimitiveTypesPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theSkeletonPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(SkeletonPackage.eNS_URI, theSkeletonPackage);
		// The put stores the fully built instance under eNS_URI, so later init() calls and
		// registry lookups get this same object.
		return theSkeletonPackage;
	}

	public EClass getSkeleton() {
		return skeletonEClass;
	}

	public EReference getSkeleton_SkeletonProperties() {
		// The index is the feature's position in the order createPackageContents adds it:
		// skeletonProperties is 0, then source, type and sourceCodeExtension are 1 to 3.
		// Reordering those create calls would make these casts fail or return the wrong feature.
		return (EReference)skeletonEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSkeleton_Source() {
		return (EAttribute)skeletonEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSkeleton_Type() {
		return (EAttribute)skeletonEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSkeleton_SourceCodeExtension() {
		return (EAttribute)skeletonEClass.getEStructuralFeatures().get(3);
	}

	public EClass getSourceCode() {
		return sourceCodeEClass;
	}

	public EReference getSourceCode_Properties() {
		// SourceCode's features sit in creation order: properties 0, skeleton 1, targetProject 2,
		// targetFolder 3, sourceCodeId 4, extension 5.
		return (EReference)sourceCodeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSourceCode_Skeleton() {
		return (EReference)sourceCodeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSourceCode_TargetProject() {
		return (EAttribute)sourceCodeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSourceCode_TargetFolder() {
		return (EAttribute)sourceCodeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getSourceCode_SourceCodeId() {
		return (EAttribute)sourceCodeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getSourceCode_Extension() {
		return (EAttribute)sourceCodeEClass.getEStructuralFeatures().get(5);
	}

	public EClass getSourceProperty() {
		return sourcePropertyEClass;
	}

	public EAttribute getSourceProperty_Name() {
		return (EAttribute)sourcePropertyEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSourceProperty_Value() {
		return (EAttribute)sourcePropertyEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSourceProperty_Description() {
		return (EAttribute)sourcePropertyEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSkeletonPropertyDescription() {
		return skeletonPropertyDescriptionEClass;
	}

	public EAttribute getSkeletonPropertyDescription_Name() {
		return (EAttribute)skeletonPropertyDescriptionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSkeletonPropertyDescription_Description() {
		return (EAttribute)skeletonPropertyDescriptionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSkeletonPropertyDescription_DefaultValue() {
		return (EAttribute)skeletonPropertyDescriptionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSkeletonPropertyDescription_Override() {
		return (EAttribute)skeletonPropertyDescriptionEClass.getEStructuralFeatures().get(3);
	}

	public EClass getMicroPatternCode() {
		return microPatternCodeEClass;
	}

	public EReference getMicroPatternCode_Fragments() {
		// fragments is created before type, so it is feature 0 and type is feature 1.
		return (EReference)microPatternCodeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getMicroPatternCode_Type() {
		return (EAttribute)microPatternCodeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getMicroPatternCodeFragment() {
		return microPatternCodeFragmentEClass;
	}

	public EAttribute getMicroPatternCodeFragment_Id() {
		return (EAttribute)microPatternCodeFragmentEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getMicroPatternCodeFragment_Source() {
		return (EAttribute)microPatternCodeFragmentEClass.getEStructuralFeatures().get(1);
	}

	public EReference getMicroPatternCodeFragment_TagFragments() {
		// tagFragments is index 2 because it is created after the id and source attributes.
		return (EReference)microPatternCodeFragmentEClass.getEStructuralFeatures().get(2);
	}

	public EClass getMicroPatternTagFragment() {
		return microPatternTagFragmentEClass;
	}

	public EAttribute getMicroPatternTagFragment_TagName() {
		return (EAttribute)microPatternTagFragmentEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getMicroPatternTagFragment_Source() {
		return (EAttribute)microPatternTagFragmentEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getMicroPatternTagFragment_Unique() {
		return (EAttribute)microPatternTagFragmentEClass.getEStructuralFeatures().get(2);
	}

	public SkeletonFactory getSkeletonFactory() {
		// Returns the factory that the private constructor passed to the superclass, cast to this
		// model's factory interface.
		return (SkeletonFactory)getEFactoryInstance();
	}

	/**
	 * Per-instance guard so createPackageContents builds the classes only once, even though init()
	 * calls it explicitly.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		skeletonEClass = createEClass(SKELETON);
		// Each create call appends a feature to the class's feature list, so the order of these
		// calls fixes the indexes that the getters above read.
		createEReference(skeletonEClass, SKELETON__SKELETON_PROPERTIES);
		createEAttribute(skeletonEClass, SKELETON__SOURCE);
		createEAttribute(skeletonEClass, SKELETON__TYPE);
		createEAttribute(skeletonEClass, SKELETON__SOURCE_CODE_EXTENSION);

		sourceCodeEClass = createEClass(SOURCE_CODE);
		createEReference(sourceCodeEClass, SOURCE_CODE__PROPERTIES);
		createEReference(sourceCodeEClass, SOURCE_CODE__SKELETON);
		createEAttribute(sourceCodeEClass, SOURCE_CODE__TARGET_PROJECT);
		createEAttribute(sourceCodeEClass, SOURCE_CODE__TARGET_FOLDER);
		createEAttribute(sourceCodeEClass, SOURCE_CODE__SOURCE_CODE_ID);
		createEAttribute(sourceCodeEClass, SOURCE_CODE__EXTENSION);

		sourcePropertyEClass = createEClass(SOURCE_PROPERTY);
		createEAttribute(sourcePropertyEClass, SOURCE_PROPERTY__NAME);
		createEAttribute(sourcePropertyEClass, SOURCE_PROPERTY__VALUE);
		createEAttribute(sourcePropertyEClass, SOURCE_PROPERTY__DESCRIPTION);

		skeletonPropertyDescriptionEClass = createEClass(SKELETON_PROPERTY_DESCRIPTION);
		createEAttribute(skeletonPropertyDescriptionEClass, SKELETON_PROPERTY_DESCRIPTION__NAME);
		createEAttribute(skeletonPropertyDescriptionEClass, SKELETON_PROPERTY_DESCRIPTION__DESCRIPTION);
		createEAttribute(skeletonPropertyDescriptionEClass, SKELETON_PROPERTY_DESCRIPTION__DEFAULT_VALUE);
		createEAttribute(skeletonPropertyDescriptionEClass, SKELETON_PROPERTY_DESCRIPTION__OVERRIDE);

		microPatternCodeEClass = createEClass(MICRO_PATTERN_CODE);
		createEReference(microPatternCodeEClass, MICRO_PATTERN_CODE__FRAGMENTS);
		createEAttribute(microPatternCodeEClass, MICRO_PATTERN_CODE__TYPE);

		microPatternCodeFragmentEClass = createEClass(MICRO_PATTERN_CODE_FRAGMENT);
		createEAttribute(microPatternCodeFragmentEClass, MICRO_PATTERN_CODE_FRAGMENT__ID);
		createEAttribute(microPatternCodeFragmentEClass, MICRO_PATTERN_CODE_FRAGMENT__SOURCE);
		createEReference(microPatternCodeFragmentEClass, MICRO_PATTERN_CODE_FRAGMENT__TAG_FRAGMENTS);

		microPatternTagFragmentEClass = createEClass(MICRO_PATTERN_TAG_FRAGMENT);
		createEAttribute(microPatternTagFragmentEClass, MICRO_PATTERN_TAG_FRAGMENT__TAG_NAME);
		createEAttribute(microPatternTagFragmentEClass, MICRO_PATTERN_TAG_FRAGMENT__SOURCE);
		createEAttribute(microPatternTagFragmentEClass, MICRO_PATTERN_TAG_FRAGMENT__UNIQUE);
	}

	/**
	 * Per-instance guard that keeps supertypes and features from being added twice if
	 * initializePackageContents is called again.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		// The name, prefix and namespace URI come from constants in SkeletonPackage; eNS_URI is
		// also the key used for registry lookups in init().
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		KernelPackage theKernelPackage = (KernelPackage)EPackage.Registry.INSTANCE.getEPackage(KernelPackage.eNS_URI);

		// Add supertypes to classes
		skeletonEClass.getESuperTypes().add(theKernelPackage.getRadicalEntity());
		// Skeleton, SourceCode and MicroPatternCode extend the kernel RadicalEntity;
		// SourceProperty, SkeletonPropertyDescription and both fragment classes extend Entity. The
		// Impl classes mirror this, for example SourceCodeImpl extends RadicalEntityImpl.
		sourceCodeEClass.getESuperTypes().add(theKernelPackage.getRadicalEntity());
		sourcePropertyEClass.getESuperTypes().add(theKernelPackage.getEntity());
		skeletonPropertyDescriptionEClass.getESuperTypes().add(theKernelPackage.getEntity());
		microPatternCodeEClass.getESuperTypes().add(theKernelPackage.getRadicalEntity());
		microPatternCodeFragmentEClass.getESuperTypes().add(theKernelPackage.getEntity());
		microPatternTagFragmentEClass.getESuperTypes().add(theKernelPackage.getEntity());

		// Initialize classes and features; add operations and parameters
		initEClass(skeletonEClass, Skeleton.class, "Skeleton", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Containment list (lower 0, upper -1 meaning unbounded) of SkeletonPropertyDescription,
		// without proxy resolution: a Skeleton owns its property descriptions.
		initEReference(getSkeleton_SkeletonProperties(), this.getSkeletonPropertyDescription(), null, "skeletonProperties", null, 0, -1, Skeleton.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// source, type and sourceCodeExtension are optional single strings (0..1) with no default
		// value, so unset reads as null.
		initEAttribute(getSkeleton_Source(), ecorePackage.getEString(), "source", null, 0, 1, Skeleton.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSkeleton_Type(), ecorePackage.getEString(), "type", null, 0, 1, Skeleton.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSkeleton_SourceCodeExtension(), ecorePackage.getEString(), "sourceCodeExtension", null, 0, 1, Skeleton.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sourceCodeEClass, SourceCode.class, "SourceCode", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A SourceCode owns an unbounded, ordered containment list of SourceProperty children.
		initEReference(getSourceCode_Properties(), this.getSourceProperty(), null, "properties", null, 0, -1, SourceCode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A plain reference (not composite) to at most one Skeleton, with proxy resolution on, so
		// the Skeleton can live outside this SourceCode; SourceCodeImpl.getSkeleton resolves it
		// lazily.
		initEReference(getSourceCode_Skeleton(), this.getSkeleton(), null, "skeleton", null, 0, 1, SourceCode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSourceCode_TargetProject(), ecorePackage.getEString(), "targetProject", null, 0, 1, SourceCode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSourceCode_TargetFolder(), ecorePackage.getEString(), "targetFolder", null, 0, 1, SourceCode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSourceCode_SourceCodeId(), ecorePackage.getEString(), "sourceCodeId", null, 0, 1, SourceCode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSourceCode_Extension(), ecorePackage.getEString(), "extension", null, 0, 1, SourceCode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sourcePropertyEClass, SourceProperty.class, "SourceProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSourceProperty_Name(), ecorePackage.getEString(), "name", null, 0, 1, SourceProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSourceProperty_Value(), ecorePackage.getEString(), "value", null, 0, 1, SourceProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSourceProperty_Description(), ecorePackage.getEString(), "description", null, 0, 1, SourceProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(skeletonPropertyDescriptionEClass, SkeletonPropertyDescription.class, "SkeletonPropertyDescription", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSkeletonPropertyDescription_Name(), ecorePackage.getEString(), "name", null, 0, 1, SkeletonPropertyDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSkeletonPropertyDescription_Description(), ecorePackage.getEString(), "description", null, 0, 1, SkeletonPropertyDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSkeletonPropertyDescription_DefaultValue(), ecorePackage.getEString(), "defaultValue", null, 0, 1, SkeletonPropertyDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// override is the only boolean in this class; the other three attributes are strings.
		initEAttribute(getSkeletonPropertyDescription_Override(), ecorePackage.getEBoolean(), "override", null, 0, 1, SkeletonPropertyDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(microPatternCodeEClass, MicroPatternCode.class, "MicroPatternCode", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// MicroPatternCode contains its fragments, and each fragment contains its tag fragments,
		// which gives a three-level containment tree.
		initEReference(getMicroPatternCode_Fragments(), this.getMicroPatternCodeFragment(), null, "fragments", null, 0, -1, MicroPatternCode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMicroPatternCode_Type(), ecorePackage.getEString(), "type", null, 0, 1, MicroPatternCode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(microPatternCodeFragmentEClass, MicroPatternCodeFragment.class, "MicroPatternCodeFragment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMicroPatternCodeFragment_Id(), ecorePackage.getEString(), "id", null, 0, 1, MicroPatternCodeFragment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMicroPatternCodeFragment_Source(), ecorePackage.getEString(), "source", null, 0, 1, MicroPatternCodeFragment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMicroPatternCodeFragment_TagFragments(), this.getMicroPatternTagFragment(), null, "tagFragments", null, 0, -1, MicroPatternCodeFragment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(microPatternTagFragmentEClass, MicroPatternTagFragment.class, "MicroPatternTagFragment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMicroPatternTagFragment_TagName(), ecorePackage.getEString(), "tagName", null, 0, 1, MicroPatternTagFragment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMicroPatternTagFragment_Source(), ecorePackage.getEString(), "source", null, 0, 1, MicroPatternTagFragment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// unique is a boolean; tagName and source are strings.
		initEAttribute(getMicroPatternTagFragment_Unique(), ecorePackage.getEBoolean(), "unique", null, 0, 1, MicroPatternTagFragment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //SkeletonPackageImpl
